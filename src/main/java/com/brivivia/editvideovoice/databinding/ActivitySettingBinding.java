/*
 * Wraps activity_setting, giving typed access to two LinearLayouts and two TextViews under a
 * ConstraintLayout root. inflate builds the view tree from the layout and hands it to bind. bind
 * resolves ll_qchc, ll_zxzh, tv_hc_size and tv_logout in that order and constructs the binding
 * only when all four are found, so callers never see a null field.
 */
package com.brivivia.editvideovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivivia.editvideovoice.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llQchc;

  @NonNull
  public final LinearLayout llZxzh;

  @NonNull
  public final TextView tvHcSize;

  @NonNull
  public final TextView tvLogout;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llQchc,
      @NonNull LinearLayout llZxzh, @NonNull TextView tvHcSize, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.llQchc = llQchc;
    this.llZxzh = llZxzh;
    this.tvHcSize = tvHcSize;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only to shape layout params. The root is added with addView afterwards
   * when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing view: with ll_zxzh absent, ll_qchc is found, the thrown message
   * names ll_zxzh, and the later ids are not checked.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_qchc;
      LinearLayout llQchc = rootView.findViewById(id);
      if (llQchc == null) {
        break missingId;
      }

      id = R.id.ll_zxzh;
      LinearLayout llZxzh = rootView.findViewById(id);
      if (llZxzh == null) {
        break missingId;
      }

      id = R.id.tv_hc_size;
      TextView tvHcSize = rootView.findViewById(id);
      if (tvHcSize == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, llQchc, llZxzh, tvHcSize,
          tvLogout);
    }
    // Converts the numeric id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
