/*
 * Wraps activity_pay_status with typed fields for a status image and two TextViews. inflate builds
 * the tree and passes it to bind. bind resolves image_status, tv_back_home and tv_status in that
 * order and returns a binding only when all three exist under a ConstraintLayout root.
 */
package com.brivivia.editvideovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivivia.editvideovoice.R;

public final class ActivityPayStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final TextView tvStatus;

  private ActivityPayStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageStatus, @NonNull TextView tvBackHome, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imageStatus = imageStatus;
    this.tvBackHome = tvBackHome;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params; the root joins it through addView only if
   * attachToParent is true, so a null parent with true throws NullPointerException.
   */
  @NonNull
  public static ActivityPayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: for a layout lacking tv_back_home, the image_status lookup passes, then the block
   * breaks out with id equal to R.id.tv_back_home, and the thrown message carries that id's
   * resource name.
   */
  @NonNull
  public static ActivityPayStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_status;
      ImageView imageStatus = rootView.findViewById(id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.tv_back_home;
      TextView tvBackHome = rootView.findViewById(id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ActivityPayStatusBinding((ConstraintLayout) rootView, imageStatus, tvBackHome,
          tvStatus);
    }
    // Only reachable by a break; a successful run returns from inside the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
