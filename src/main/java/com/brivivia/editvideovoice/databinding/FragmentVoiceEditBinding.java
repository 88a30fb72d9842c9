/*
 * Binds fragment_voice_edit to five typed views, an ImageView, a LinearLayout, a RecyclerView and
 * two TextViews, all under a ConstraintLayout root. inflate builds the tree and calls bind. bind
 * resolves image_banner, ll_banner_price, recycle_video, tv_banner_tv2 and tv_ljty in that order
 * and constructs the holder only if none is missing. recycleVideo uses the same recycle_video id
 * that FragmentVideoEditBinding looks up, so code working with either binding refers to its list
 * under the same name.
 */
package com.brivivia.editvideovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivivia.editvideovoice.R;

public final class FragmentVoiceEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final LinearLayout llBannerPrice;

  @NonNull
  public final RecyclerView recycleVideo;

  @NonNull
  public final TextView tvBannerTv2;

  @NonNull
  public final TextView tvLjty;

  private FragmentVoiceEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBanner, @NonNull LinearLayout llBannerPrice,
      @NonNull RecyclerView recycleVideo, @NonNull TextView tvBannerTv2, @NonNull TextView tvLjty) {
    this.rootView = rootView;
    this.imageBanner = imageBanner;
    this.llBannerPrice = llBannerPrice;
    this.recycleVideo = recycleVideo;
    this.tvBannerTv2 = tvBannerTv2;
    this.tvLjty = tvLjty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the root no LayoutParams from the layout's layout_
    // attributes; use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_voice_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceEditBinding bind(@NonNull View rootView) {
    int id;
    // The label marks one block; every break leaves it with id set to the lookup that failed, so a
    // layout missing only tv_ljty passes four lookups and then reports tv_ljty.
    missingId: {
      id = R.id.image_banner;
      ImageView imageBanner = rootView.findViewById(id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.ll_banner_price;
      LinearLayout llBannerPrice = rootView.findViewById(id);
      if (llBannerPrice == null) {
        break missingId;
      }

      id = R.id.recycle_video;
      RecyclerView recycleVideo = rootView.findViewById(id);
      if (recycleVideo == null) {
        break missingId;
      }

      id = R.id.tv_banner_tv2;
      TextView tvBannerTv2 = rootView.findViewById(id);
      if (tvBannerTv2 == null) {
        break missingId;
      }

      id = R.id.tv_ljty;
      TextView tvLjty = rootView.findViewById(id);
      if (tvLjty == null) {
        break missingId;
      }

      return new FragmentVoiceEditBinding((ConstraintLayout) rootView, imageBanner, llBannerPrice,
          recycleVideo, tvBannerTv2, tvLjty);
    }
    // Reached only through a break; a successful pass returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
