/*
 * Binds the adapter_tool_item_item layout, a ConstraintLayout root with one ImageView and one
 * TextView, to final fields. inflate builds the tree and passes its root to bind. bind checks
 * image_header and then tv_title and returns an instance only when both exist; otherwise it throws
 * a NullPointerException carrying the missing view's resource name.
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

public final class AdapterToolItemItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final TextView tvTitle;

  private AdapterToolItemItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageHeader, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageHeader = imageHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterToolItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterToolItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.adapter_tool_item_item, parent, false);
    // attachToParent set to true requires a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterToolItemItemBinding bind(@NonNull View rootView) {
    int id;
    // If image_header is found but tv_title is not, the break leaves id equal to R.id.tv_title,
    // and the message reports that name.
    missingId: {
      id = R.id.image_header;
      ImageView imageHeader = rootView.findViewById(id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the given root is a ConstraintLayout.
      return new AdapterToolItemItemBinding((ConstraintLayout) rootView, imageHeader, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
