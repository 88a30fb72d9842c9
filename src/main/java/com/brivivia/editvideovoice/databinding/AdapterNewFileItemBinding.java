/*
 * Gives typed access to the seven views of the adapter_new_file_item layout: three ImageViews, a
 * LinearLayout and three TextViews under a ConstraintLayout root. inflate builds the layout and
 * delegates to bind, which resolves each id against the given root and either returns a fully
 * populated instance or throws a NullPointerException for the first id it cannot find. Callers
 * that already hold an inflated view can call bind directly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivivia.editvideovoice.R;

/**
 * Fields are final and set once by the private constructor, which bind calls only after every
 * lookup has succeeded.
 */
public final class AdapterNewFileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private AdapterNewFileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMore, @NonNull ImageView imageShare, @NonNull ImageView imageStatus,
      @NonNull LinearLayout llBottom, @NonNull TextView tvFileInfo, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imageMore = imageMore;
    this.imageShare = imageShare;
    this.imageStatus = imageStatus;
    this.llBottom = llBottom;
    this.tvFileInfo = tvFileInfo;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNewFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_ attributes unresolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not parent. Attaching is
    // done explicitly below so bind still receives the root.
    View root = inflater.inflate(R.layout.adapter_new_file_item, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewFileItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, from image_more down to tv_type, and each one overwrites id
    // before its check. A null result breaks out with id still naming that view, so only the first
    // missing view is reported even when several are absent.
    missingId: {
      id = R.id.image_more;
      ImageView imageMore = rootView.findViewById(id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShare = rootView.findViewById(id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.image_status;
      ImageView imageStatus = rootView.findViewById(id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_file_info;
      TextView tvFileInfo = rootView.findViewById(id);
      if (tvFileInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a
      // ConstraintLayout.
      return new AdapterNewFileItemBinding((ConstraintLayout) rootView, imageMore, imageShare,
          imageStatus, llBottom, tvFileInfo, tvTitle, tvType);
    }
    // Reached only after a break. The message carries the full resource name, e.g.
    // "com.brivivia.editvideovoice:id/ll_bottom" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
