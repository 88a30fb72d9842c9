/*
 * Binds the activity_voice_choose layout to typed references for a banner FrameLayout, a
 * RecyclerView, a RelativeLayout and two TextViews. Inflation goes through one of the inflate
 * overloads and then into bind; callers with an existing view use bind directly. bind resolves all
 * five children by id and constructs the binding only if none are missing, otherwise it throws
 * naming the first absent id. getRoot exposes the top ConstraintLayout.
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

public final class ActivityVoiceChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutBanner;

  @NonNull
  public final RecyclerView recycleNative;

  @NonNull
  public final RelativeLayout rlHebing;

  @NonNull
  public final TextView tvChooseSize;

  @NonNull
  public final TextView tvHb;

  private ActivityVoiceChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutBanner, @NonNull RecyclerView recycleNative,
      @NonNull RelativeLayout rlHebing, @NonNull TextView tvChooseSize, @NonNull TextView tvHb) {
    this.rootView = rootView;
    this.frameLayoutBanner = frameLayoutBanner;
    this.recycleNative = recycleNative;
    this.rlHebing = rlHebing;
    this.tvChooseSize = tvChooseSize;
    this.tvHb = tvHb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached, without parent layout params. Adding getRoot to the screen is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's top view. When attachToParent is
    // true, addView attaches it explicitly before binding.
    View root = inflater.inflate(R.layout.activity_voice_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceChooseBinding bind(@NonNull View rootView) {
    // Holds the most recently tried id, which is what the throw reports after a break.
    int id;
    // Lookups proceed in field order. The first missing view breaks to the throw, and later ids
    // are never checked.
    missingId: {
      id = R.id.frameLayoutBanner;
      FrameLayout frameLayoutBanner = rootView.findViewById(id);
      if (frameLayoutBanner == null) {
        break missingId;
      }

      id = R.id.recycle_native;
      RecyclerView recycleNative = rootView.findViewById(id);
      if (recycleNative == null) {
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

      id = R.id.tv_hb;
      TextView tvHb = rootView.findViewById(id);
      if (tvHb == null) {
        break missingId;
      }

      // Requires the top view to be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new ActivityVoiceChooseBinding((ConstraintLayout) rootView, frameLayoutBanner,
          recycleNative, rlHebing, tvChooseSize, tvHb);
    }
    // Example: if only tv_hb is missing, four lookups pass and id ends at R.id.tv_hb. The message
    // then carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
