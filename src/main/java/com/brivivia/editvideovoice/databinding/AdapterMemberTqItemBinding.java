/*
 * Binds the adapter_member_tq_item layout to typed references for its top LinearLayout and three
 * TextViews. Both inflate overloads feed the inflated view into bind. bind takes llItem straight
 * from the top view, then looks up the three text views by id, throwing on the first one missing.
 * rootView and llItem are the same object.
 */
package com.brivivia.editvideovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivivia.editvideovoice.R;

public final class AdapterMemberTqItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private AdapterMemberTqItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView tvCenter, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvCenter = tvCenter;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMemberTqItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMemberTqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's top view. addView attaches it only when asked.
    View root = inflater.inflate(R.layout.adapter_member_tq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMemberTqItemBinding bind(@NonNull View rootView) {
    // Holds the id of the last attempted lookup, which the throw reports after a break.
    int id;
    missingId: {
      // This cast runs before any lookup. A top view that is not a LinearLayout therefore fails
      // with ClassCastException before any missing-view check. It also makes llItem and getRoot
      // the same view.
      LinearLayout llItem = (LinearLayout) rootView;

      // Lookups go center, left, right. The first null one breaks to the throw, and the ids after
      // it are not checked.
      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      return new AdapterMemberTqItemBinding((LinearLayout) rootView, llItem, tvCenter, tvLeft,
          tvRight);
    }
    // Example: if tv_left is missing, tv_center was found and id stays R.id.tv_left. The message
    // carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
