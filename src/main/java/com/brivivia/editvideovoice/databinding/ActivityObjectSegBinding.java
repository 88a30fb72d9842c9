/*
 * Wraps activity_object_seg, which nests an included title layout. bind finds imageView and then
 * the include's root, and wraps that root in IncludeTitleBinding so its children are typed too. It
 * then finds iv_line and builds the binding on a LinearLayout root.
 */
package com.brivivia.editvideovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivivia.editvideovoice.R;

public final class ActivityObjectSegBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds a nested binding rather than a View; the included layout's views are reached through
   * this field.
   */
  @NonNull
  public final IncludeTitleBinding include;

  @NonNull
  public final ImageView ivLine;

  private ActivityObjectSegBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull IncludeTitleBinding include, @NonNull ImageView ivLine) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.include = include;
    this.ivLine = ivLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObjectSegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjectSegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_object_seg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObjectSegBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The include is fetched as a plain View because only its id is needed here; the nested
      // binding decides which of its children it requires.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Runs before iv_line is searched, so an exception raised inside IncludeTitleBinding.bind
      // reaches the caller ahead of any report about a missing iv_line.
      IncludeTitleBinding binding_include = IncludeTitleBinding.bind(include);

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityObjectSegBinding((LinearLayout) rootView, imageView, binding_include,
          ivLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
