/*
 * Binds the activity_video_test layout to typed references for a banner FrameLayout, a
 * SurfaceView, a SeekBar, an ImageView and two TextViews. Both inflate overloads end in bind. bind
 * finds each child by id in field order and builds the binding only when every one is present,
 * otherwise it throws naming the first missing id. One of the ids comes from a library's R class
 * instead of the app's own.
 */
package com.brivivia.editvideovoice.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivivia.editvideovoice.R;

public final class ActivityVideoTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutBanner;

  @NonNull
  public final SurfaceView mVideoPlaySurfaceview;

  @NonNull
  public final SeekBar speedSeek;

  @NonNull
  public final ImageView startAndStop;

  @NonNull
  public final TextView tvNowTime;

  @NonNull
  public final TextView tvTime;

  private ActivityVideoTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutBanner, @NonNull SurfaceView mVideoPlaySurfaceview,
      @NonNull SeekBar speedSeek, @NonNull ImageView startAndStop, @NonNull TextView tvNowTime,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.frameLayoutBanner = frameLayoutBanner;
    this.mVideoPlaySurfaceview = mVideoPlaySurfaceview;
    this.speedSeek = speedSeek;
    this.startAndStop = startAndStop;
    this.tvNowTime = tvNowTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment. The returned binding's root is detached until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view. The parent, if any, only supplies
    // layout params, and the conditional addView does the attaching.
    View root = inflater.inflate(R.layout.activity_video_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTestBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its last assigned value survives a break and names the
    // failing lookup.
    int id;
    // Six lookups in field order. A null at any step jumps past the return to the throw.
    missingId: {
      id = R.id.frameLayoutBanner;
      FrameLayout frameLayoutBanner = rootView.findViewById(id);
      if (frameLayoutBanner == null) {
        break missingId;
      }

      id = R.id.mVideoPlaySurfaceview;
      SurfaceView mVideoPlaySurfaceview = rootView.findViewById(id);
      if (mVideoPlaySurfaceview == null) {
        break missingId;
      }

      id = R.id.speedSeek;
      SeekBar speedSeek = rootView.findViewById(id);
      if (speedSeek == null) {
        break missingId;
      }

      id = R.id.start_and_stop;
      ImageView startAndStop = rootView.findViewById(id);
      if (startAndStop == null) {
        break missingId;
      }

      id = R.id.tv_now_time;
      TextView tvNowTime = rootView.findViewById(id);
      if (tvNowTime == null) {
        break missingId;
      }

      // This id is read from the R class of com.huawei.hms.audioeditor.ui, not the app's R. The
      // lookup succeeds only if the layout's TextView carries that resource id.
      id = com.huawei.hms.audioeditor.ui.R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any
      // binding exists.
      return new ActivityVideoTestBinding((ConstraintLayout) rootView, frameLayoutBanner,
          mVideoPlaySurfaceview, speedSeek, startAndStop, tvNowTime, tvTime);
    }
    // Example: if start_and_stop is missing, id holds R.id.start_and_stop. getResourceName turns
    // it into its package:id/start_and_stop form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
