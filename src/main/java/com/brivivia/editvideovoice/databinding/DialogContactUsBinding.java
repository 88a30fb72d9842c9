/*
 * Binds the dialog_contact_us layout, a LinearLayout root with one ImageView and four TextViews,
 * to final fields. inflate builds the tree and passes its root to bind. bind checks image_close,
 * tv_copy_qq, tv_copy_wx, tv_kfqq and tv_kfwx in turn, and returns an instance only if all five
 * exist; otherwise it throws a NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.brivivia.editvideovoice.R;

/**
 * Instances come only from bind through the private constructor, so every field is non-null and
 * fixed.
 */
public final class DialogContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView tvCopyQq;

  @NonNull
  public final TextView tvCopyWx;

  @NonNull
  public final TextView tvKfqq;

  @NonNull
  public final TextView tvKfwx;

  private DialogContactUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageClose,
      @NonNull TextView tvCopyQq, @NonNull TextView tvCopyWx, @NonNull TextView tvKfqq,
      @NonNull TextView tvKfwx) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.tvCopyQq = tvCopyQq;
    this.tvCopyWx = tvCopyWx;
    this.tvKfqq = tvKfqq;
    this.tvKfwx = tvKfwx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is returned for bind rather than parent.
    View root = inflater.inflate(R.layout.dialog_contact_us, parent, false);
    // A null parent with attachToParent set to true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactUsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order and stop at the first null, so id names the earliest missing view.
    // For example, if only tv_kfqq is absent, the four lookups before it succeed and id equals
    // R.id.tv_kfqq when the break happens.
    missingId: {
      id = R.id.image_close;
      ImageView imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.tv_copy_qq;
      TextView tvCopyQq = rootView.findViewById(id);
      if (tvCopyQq == null) {
        break missingId;
      }

      id = R.id.tv_copy_wx;
      TextView tvCopyWx = rootView.findViewById(id);
      if (tvCopyWx == null) {
        break missingId;
      }

      id = R.id.tv_kfqq;
      TextView tvKfqq = rootView.findViewById(id);
      if (tvKfqq == null) {
        break missingId;
      }

      id = R.id.tv_kfwx;
      TextView tvKfwx = rootView.findViewById(id);
      if (tvKfwx == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogContactUsBinding((LinearLayout) rootView, imageClose, tvCopyQq, tvCopyWx,
          tvKfqq, tvKfwx);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
