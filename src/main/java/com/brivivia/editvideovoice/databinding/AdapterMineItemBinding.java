/*
 * Binds the adapter_mine_item layout to typed references for one ImageView and one TextView under
 * a ConstraintLayout root. The inflate overloads build the layout and call bind. bind looks up
 * both children by id, icon first, and constructs the binding only if both exist. Otherwise it
 * throws, naming the id that was not found.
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

public final class AdapterMineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView tvTitle;

  private AdapterMineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view. addView attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_mine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMineItemBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups in order. A null at either breaks here, and id then names the failing view for
    // the throw.
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The top view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AdapterMineItemBinding((ConstraintLayout) rootView, imageIcon, tvTitle);
    }
    // Example: if image_icon is found but tv_title is not, id holds R.id.tv_title. The message
    // ends with its package:id/tv_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
