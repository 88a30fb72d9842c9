/*
 * Maps the fragment_natice_voice layout onto four typed views, a RecyclerView, a RelativeLayout
 * and two TextViews, under a ConstraintLayout root. inflate builds the tree and forwards it to
 * bind, which looks the ids up in order and builds the holder only when every one is present.
 */
package com.brivivia.editvideovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivivia.editvideovoice.R;

public final class FragmentNaticeVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleNative;

  @NonNull
  public final RelativeLayout rlHebing;

  @NonNull
  public final TextView tvChooseSize;

  @NonNull
  public final TextView tvHb;

  private FragmentNaticeVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleNative, @NonNull RelativeLayout rlHebing,
      @NonNull TextView tvChooseSize, @NonNull TextView tvHb) {
    this.rootView = rootView;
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
  public static FragmentNaticeVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNaticeVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; parent, when given, only supplies layout parameters, and
    // attaching happens below through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_natice_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNaticeVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the missing id; if recycle_native and
    // rl_hebing resolve but tv_choose_size does not, tv_hb is never searched and the exception
    // text ends with the resource name of tv_choose_size.
    missingId: {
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

      return new FragmentNaticeVoiceBinding((ConstraintLayout) rootView, recycleNative, rlHebing,
          tvChooseSize, tvHb);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
