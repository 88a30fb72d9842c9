/*
 * Binds the adapter_native_voice_item layout, a ConstraintLayout root holding two ImageViews and
 * three TextViews, to final fields so callers never cast a view themselves. inflate creates the
 * tree and passes its root to bind. bind checks every required id in turn and stops at the first
 * missing view with a NullPointerException, so a successful call yields an object whose fields are
 * all non-null.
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

/**
 * Built only inside bind, because the constructor is private; all views are fixed at construction.
 */
public final class AdapterNativeVoiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageChoose;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final TextView tvVoiceInfo;

  @NonNull
  public final TextView tvVoiceTitle;

  @NonNull
  public final TextView tvVoiceType;

  private AdapterNativeVoiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageChoose, @NonNull ImageView imageLeft, @NonNull TextView tvVoiceInfo,
      @NonNull TextView tvVoiceTitle, @NonNull TextView tvVoiceType) {
    this.rootView = rootView;
    this.imageChoose = imageChoose;
    this.imageLeft = imageLeft;
    this.tvVoiceInfo = tvVoiceInfo;
    this.tvVoiceTitle = tvVoiceTitle;
    this.tvVoiceType = tvVoiceType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNativeVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling this with a null parent means the root's layout_ attributes are not applied against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNativeVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, which bind
    // relies on. The parent, if given, still supplies the layout params.
    View root = inflater.inflate(R.layout.adapter_native_voice_item, parent, false);
    // This branch assumes parent is non-null; a null parent with attachToParent set to true fails
    // inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNativeVoiceItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path. id is left
    // at the value that failed, because checks run from image_choose through tv_voice_type in
    // order.
    missingId: {
      id = R.id.image_choose;
      ImageView imageChoose = rootView.findViewById(id);
      if (imageChoose == null) {
        break missingId;
      }

      id = R.id.image_left;
      ImageView imageLeft = rootView.findViewById(id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.tv_voice_info;
      TextView tvVoiceInfo = rootView.findViewById(id);
      if (tvVoiceInfo == null) {
        break missingId;
      }

      id = R.id.tv_voice_title;
      TextView tvVoiceTitle = rootView.findViewById(id);
      if (tvVoiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_type;
      TextView tvVoiceType = rootView.findViewById(id);
      if (tvVoiceType == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AdapterNativeVoiceItemBinding((ConstraintLayout) rootView, imageChoose, imageLeft,
          tvVoiceInfo, tvVoiceTitle, tvVoiceType);
    }
    // For example, if tv_voice_title is the first view that is absent, the three lookups before it
    // succeed and the message reports tv_voice_title's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
