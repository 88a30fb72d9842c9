/*
 * Binds the activity_video_list layout to typed references for a banner FrameLayout, a
 * RecyclerView, a RelativeLayout and two TextViews. The inflate overloads build the layout and
 * hand its top view to bind. bind looks up the five children by id in a fixed order and constructs
 * the binding only when all are found; otherwise it throws, naming the first missing id. getRoot
 * returns the ConstraintLayout that bind was given.
 */
package com.brivivia.editvideovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivivia.editvideovoice.R;

public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutBanner;

  @NonNull
  public final RecyclerView recycleVideo;

  @NonNull
  public final RelativeLayout rlHebing;

  @NonNull
  public final TextView tvChooseSize;

  @NonNull
  public final TextView tvType;

  private ActivityVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutBanner, @NonNull RecyclerView recycleVideo,
      @NonNull RelativeLayout rlHebing, @NonNull TextView tvChooseSize, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.frameLayoutBanner = frameLayoutBanner;
    this.recycleVideo = recycleVideo;
    this.rlHebing = rlHebing;
    this.tvChooseSize = tvChooseSize;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent and without attaching it. The caller places getRoot where it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own top view. The parent
    // only supplies layout params, and attaching happens through addView when requested.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw can read the id of whichever lookup failed.
    int id;
    // Each null check breaks here to the throw below, skipping the return, so the constructor
    // never sees a null view.
    missingId: {
      id = R.id.frameLayoutBanner;
      FrameLayout frameLayoutBanner = rootView.findViewById(id);
      if (frameLayoutBanner == null) {
        break missingId;
      }

      id = R.id.recycle_video;
      RecyclerView recycleVideo = rootView.findViewById(id);
      if (recycleVideo == null) {
        break missingId;
      }

      id = R.id.rl_hebing;
      RelativeLayout rlHebing = rootView.findViewById(id);
      if (rlHebing == null) {
        break missingId;
      }

      id = R.id.tv_choose_size;
      TextView tvChooseSize = rootView.findViewById(id);
      if (tvChooseSize == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the layout; another root type throws
      // ClassCastException.
      return new ActivityVideoListBinding((ConstraintLayout) rootView, frameLayoutBanner,
          recycleVideo, rlHebing, tvChooseSize, tvType);
    }
    // Example: if rl_hebing is missing, the first two lookups pass and id is left at
    // R.id.rl_hebing. The exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
