/*
 * Gives typed access to eight views of the fragment_file layout: an EditText, four ImageViews, a
 * LinearLayout, a RecyclerView and a TextView under a ConstraintLayout root. inflate builds the
 * tree from fragment_file and delegates to bind, which resolves each view by id in a fixed order
 * and only then calls the private constructor, so a constructed instance always holds non-null
 * references. A missing view stops the lookups and raises an exception naming that id.
 */
package com.brivivia.editvideovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivivia.editvideovoice.R;

public final class FragmentFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imageDx;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imagePx;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recycleFile;

  @NonNull
  public final TextView tvTitle;

  private FragmentFileBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView imageDx, @NonNull ImageView imageLeft, @NonNull ImageView imagePx,
      @NonNull ImageView imageSearch, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView recycleFile, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imageDx = imageDx;
    this.imageLeft = imageLeft;
    this.imagePx = imagePx;
    this.imageSearch = imageSearch;
    this.llSearch = llSearch;
    this.recycleFile = recycleFile;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout parameters from
    // a container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, on break, it still holds the id that failed; for
    // example, if et_search and image_dx resolve but image_left does not, the block is left at
    // image_left, the remaining five ids are never searched, and the message names image_left.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.image_dx;
      ImageView imageDx = rootView.findViewById(id);
      if (imageDx == null) {
        break missingId;
      }

      id = R.id.image_left;
      ImageView imageLeft = rootView.findViewById(id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_px;
      ImageView imagePx = rootView.findViewById(id);
      if (imagePx == null) {
        break missingId;
      }

      id = R.id.image_search;
      ImageView imageSearch = rootView.findViewById(id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recycle_file;
      RecyclerView recycleFile = rootView.findViewById(id);
      if (recycleFile == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root of fragment_file to be a ConstraintLayout; any other root type
      // throws ClassCastException here, and only after all eight lookups have succeeded.
      return new FragmentFileBinding((ConstraintLayout) rootView, etSearch, imageDx, imageLeft,
          imagePx, imageSearch, llSearch, recycleFile, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
