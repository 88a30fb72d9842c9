/*
 * Binds the adapter_tool_item layout, a CardView root containing a RecyclerView and a TextView, to
 * final fields. inflate creates the tree and hands its root to bind, which resolves both ids and
 * either returns an instance with both views set or throws a NullPointerException naming the
 * missing one.
 */
package com.brivivia.editvideovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivivia.editvideovoice.R;

public final class AdapterToolItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Nested list view. Its adapter and layout manager are not set here, so the caller must supply
   * them.
   */
  @NonNull
  public final RecyclerView recycleItem;

  @NonNull
  public final TextView tvTitle;

  private AdapterToolItemBinding(@NonNull CardView rootView, @NonNull RecyclerView recycleItem,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recycleItem = recycleItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterToolItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card's layout_ attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterToolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CardView itself; it is added to parent
    // below when requested.
    View root = inflater.inflate(R.layout.adapter_tool_item, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterToolItemBinding bind(@NonNull View rootView) {
    int id;
    // recycle_item is checked first, so if both views are absent, id still names recycle_item when
    // the error is built.
    missingId: {
      id = R.id.recycle_item;
      RecyclerView recycleItem = rootView.findViewById(id);
      if (recycleItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CardView.
      return new AdapterToolItemBinding((CardView) rootView, recycleItem, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
