/*
 * Binds the adapter_cover_image_item layout to typed references for its top RelativeLayout and one
 * ImageView. The inflate overloads build the layout and call bind. bind looks up only the
 * ImageView; the rlItem field is the top view itself, so it needs no lookup and cannot be missing.
 * Any returned binding has non-null fields.
 */
package com.brivivia.editvideovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivivia.editvideovoice.R;

public final class AdapterCoverImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageItem;

  /**
   * Refers to the same object as rootView, the layout's top RelativeLayout, under a second name.
   */
  @NonNull
  public final RelativeLayout rlItem;

  private AdapterCoverImageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageItem, @NonNull RelativeLayout rlItem) {
    this.rootView = rootView;
    this.imageItem = imageItem;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCoverImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params. When used in a list, the overload that
    // takes a parent is the one that supplies those params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCoverImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's top view, and addView attaches it only when requested.
    View root = inflater.inflate(R.layout.adapter_cover_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCoverImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Only the image_item lookup can break to the throw. The RelativeLayout reference below is
    // taken from rootView directly.
    missingId: {
      id = R.id.image_item;
      ImageView imageItem = rootView.findViewById(id);
      if (imageItem == null) {
        break missingId;
      }

      // A cast, not a search. It throws ClassCastException if the top view is not a
      // RelativeLayout, and it makes rlItem and getRoot the same view.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      return new AdapterCoverImageItemBinding((RelativeLayout) rootView, imageItem, rlItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
