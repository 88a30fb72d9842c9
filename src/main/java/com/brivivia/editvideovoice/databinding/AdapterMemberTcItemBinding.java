/*
 * Binds the adapter_member_tc_item layout to typed references for three TextViews and a plain
 * View. The inflate overloads create the layout and pass its top view to bind. bind finds each
 * child by id in field order and builds the binding only when all four are present, otherwise it
 * throws naming the first missing id. getRoot returns the top ConstraintLayout.
 */
package com.brivivia.editvideovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivivia.editvideovoice.R;

public final class AdapterMemberTcItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as View, so the lookup accepts a view of any class under that id. Only methods common to
   * all views are available through this field.
   */
  @NonNull
  public final View viewBg;

  private AdapterMemberTcItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNowPrice, @NonNull TextView tvOldPrice, @NonNull TextView tvTitle,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.tvNowPrice = tvNowPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMemberTcItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout params. The caller adds getRoot wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMemberTcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so root is the layout's top view. addView does the attaching
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_member_tc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMemberTcItemBinding bind(@NonNull View rootView) {
    // Kept outside the block so a break leaves it naming the lookup that failed.
    int id;
    // Four lookups in field order. The first null skips the return and reaches the throw.
    missingId: {
      id = R.id.tv_now_price;
      TextView tvNowPrice = rootView.findViewById(id);
      if (tvNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The top view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AdapterMemberTcItemBinding((ConstraintLayout) rootView, tvNowPrice, tvOldPrice,
          tvTitle, viewBg);
    }
    // Example: if view_bg is missing, the three text lookups succeed and id is R.id.view_bg.
    // getResourceName gives its package:id/view_bg form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
