/*
 * Wraps the view tree inflated from fragment_external_voice so callers reach its single
 * RecyclerView through a typed field instead of repeated lookups. Callers get an instance from
 * inflate, which inflates the layout and hands the root to bind, or from bind on a view inflated
 * elsewhere. bind checks that recycle_external exists and that the root is a ConstraintLayout
 * before the private constructor stores both.
 */
package com.brivivia.editvideovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivivia.editvideovoice.R;

public final class FragmentExternalVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleExternal;

  private FragmentExternalVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleExternal) {
    this.rootView = rootView;
    this.recycleExternal = recycleExternal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExternalVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExternalVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root afterwards lets parent supply layout parameters while
    // attaching only on request; with attachToParent true, parent must not be null, or addView
    // below throws.
    View root = inflater.inflate(R.layout.fragment_external_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExternalVoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycle_external;
      RecyclerView recycleExternal = rootView.findViewById(id);
      if (recycleExternal == null) {
        break missingId;
      }

      return new FragmentExternalVoiceBinding((ConstraintLayout) rootView, recycleExternal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
