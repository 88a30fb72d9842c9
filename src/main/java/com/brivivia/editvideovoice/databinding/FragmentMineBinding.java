/*
 * Binds the fragment_mine layout, whose root is a NestedScrollView rather than the
 * ConstraintLayout used by the other fragment bindings here, to ten typed fields: four TextViews,
 * a RecyclerView, a FrameLayout, a LinearLayout, a RelativeLayout, an ImageView and a
 * RoundImageView. inflate creates the tree and passes it to bind. bind resolves the ten ids in a
 * fixed order and constructs the holder only when all are found; otherwise it throws, naming the
 * first id that was absent.
 */
package com.brivivia.editvideovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivivia.editvideovoice.R;
import com.brivivia.editvideovoice.utils.RoundImageView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout frameLayoutBanner;

  @NonNull
  public final RoundImageView imageHeader;

  @NonNull
  public final ImageView imageIfVip;

  /**
   * Typed as RelativeLayout despite its name, matching the view declared at image_open_vip; treat
   * it as a container, not an image.
   */
  @NonNull
  public final RelativeLayout imageOpenVip;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RecyclerView recycleMine;

  @NonNull
  public final TextView tvCjvip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvVipStatus;

  private FragmentMineBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout frameLayoutBanner, @NonNull RoundImageView imageHeader,
      @NonNull ImageView imageIfVip, @NonNull RelativeLayout imageOpenVip,
      @NonNull LinearLayout llInfo, @NonNull RecyclerView recycleMine, @NonNull TextView tvCjvip,
      @NonNull TextView tvName, @NonNull TextView tvOpenVip, @NonNull TextView tvVipStatus) {
    this.rootView = rootView;
    this.frameLayoutBanner = frameLayoutBanner;
    this.imageHeader = imageHeader;
    this.imageIfVip = imageIfVip;
    this.imageOpenVip = imageOpenVip;
    this.llInfo = llInfo;
    this.recycleMine = recycleMine;
    this.tvCjvip = tvCjvip;
    this.tvName = tvName;
    this.tvOpenVip = tvOpenVip;
    this.tvVipStatus = tvVipStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // frameLayoutBanner is the first id checked, so a layout lacking several of these views
      // reports frameLayoutBanner first; the same id is also required by FragmentVideoEditBinding
      // and FragmentWorksBinding.
      id = R.id.frameLayoutBanner;
      FrameLayout frameLayoutBanner = rootView.findViewById(id);
      if (frameLayoutBanner == null) {
        break missingId;
      }

      id = R.id.image_header;
      // RoundImageView is a project class; findViewById returns its result cast to the assigned
      // type, so the layout must declare that class or a subclass at image_header, or this
      // assignment fails with ClassCastException.
      RoundImageView imageHeader = rootView.findViewById(id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.image_if_vip;
      ImageView imageIfVip = rootView.findViewById(id);
      if (imageIfVip == null) {
        break missingId;
      }

      id = R.id.image_open_vip;
      RelativeLayout imageOpenVip = rootView.findViewById(id);
      if (imageOpenVip == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.recycle_mine;
      RecyclerView recycleMine = rootView.findViewById(id);
      if (recycleMine == null) {
        break missingId;
      }

      id = R.id.tv_cjvip;
      TextView tvCjvip = rootView.findViewById(id);
      if (tvCjvip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = rootView.findViewById(id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_status;
      TextView tvVipStatus = rootView.findViewById(id);
      if (tvVipStatus == null) {
        break missingId;
      }

      // Casting to NestedScrollView means this bind accepts only a root of that type; getRoot then
      // returns it with that type, so callers can scroll it without a cast.
      return new FragmentMineBinding((NestedScrollView) rootView, frameLayoutBanner, imageHeader,
          imageIfVip, imageOpenVip, llInfo, recycleMine, tvCjvip, tvName, tvOpenVip, tvVipStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
