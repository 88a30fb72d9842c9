/*
 * Gives typed access to the close icon, progress bar and two text views of the
 * simple_export_dialog layout. Inflating always goes through bind, which searches the root's
 * descendants for each of the four ids and throws on the first one that is absent. Otherwise bind
 * wraps the four views and the root in one object whose fields never change, and getRoot returns
 * that root.
 */
package com.brivivia.editvideovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivivia.editvideovoice.R;

public final class SimpleExportDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvExportProgress;

  @NonNull
  public final TextView tvExportTips;

  private SimpleExportDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ProgressBar progressBar, @NonNull TextView tvExportProgress,
      @NonNull TextView tvExportTips) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.tvExportProgress = tvExportProgress;
    this.tvExportTips = tvExportTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleExportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleExportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still applies the parent's layout parameters. The
    // optional addView below keeps attaching separate from inflating, and it requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.simple_export_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleExportDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so breaking out carries the first failing id to the
    // message. For example, a layout without progress_bar stops at the second check,
    // tv_export_progress and tv_export_tips are never searched, and progress_bar is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_export_progress;
      TextView tvExportProgress = rootView.findViewById(id);
      if (tvExportProgress == null) {
        break missingId;
      }

      id = R.id.tv_export_tips;
      TextView tvExportTips = rootView.findViewById(id);
      if (tvExportTips == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four views are found, so a root of
      // another type fails here with ClassCastException.
      return new SimpleExportDialogBinding((ConstraintLayout) rootView, ivClose, progressBar,
          tvExportProgress, tvExportTips);
    }
    // getResourceName turns the numeric id into its package, type and entry name, so the message
    // names the missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
