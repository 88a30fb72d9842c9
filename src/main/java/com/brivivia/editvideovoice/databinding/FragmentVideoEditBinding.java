/*
 * Gives typed access to a banner container, a banner image and a list from fragment_video_edit.
 * Callers get an instance from inflate, which inflates the layout and calls bind, or from bind on
 * an existing view. Only bind reaches the private constructor, after all three lookups succeed,
 * and a missing view raises an exception naming its resource id.
 */
package com.brivivia.editvideovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivivia.editvideovoice.R;

/**
 * Holds the views of fragment_video_edit. frameLayoutBanner, image_banner and recycle_video must
 * all resolve under a ConstraintLayout root.
 */
public final class FragmentVideoEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutBanner;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final RecyclerView recycleVideo;

  private FragmentVideoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutBanner, @NonNull ImageView imageBanner,
      @NonNull RecyclerView recycleVideo) {
    this.rootView = rootView;
    this.frameLayoutBanner = frameLayoutBanner;
    this.imageBanner = imageBanner;
    this.recycleVideo = recycleVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_edit, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so callers with no container must pass
      // false or use the single-argument inflate.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoEditBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, frameLayoutBanner then image_banner then recycle_video; the
    // first that returns null ends the block with id set to it.
    missingId: {
      id = R.id.frameLayoutBanner;
      FrameLayout frameLayoutBanner = rootView.findViewById(id);
      if (frameLayoutBanner == null) {
        break missingId;
      }

      id = R.id.image_banner;
      ImageView imageBanner = rootView.findViewById(id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.recycle_video;
      RecyclerView recycleVideo = rootView.findViewById(id);
      if (recycleVideo == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check, so a wrong root type surfaces only after all
      // three child views were found.
      return new FragmentVideoEditBinding((ConstraintLayout) rootView, frameLayoutBanner,
          imageBanner, recycleVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
