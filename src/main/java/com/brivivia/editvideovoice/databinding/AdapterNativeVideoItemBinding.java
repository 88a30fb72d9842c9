/*
 * Holds typed references to the five child views of the adapter_native_video_item layout, whose
 * root is a ConstraintLayout holding two images and three text views. An instance comes either
 * from inflate, which builds the view tree and hands it to bind, or from calling bind on a tree
 * that was already inflated. bind looks up each required view by id and throws a
 * NullPointerException naming the first id it cannot find, so any object it returns has every
 * field set.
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
 * The constructor is private, so bind is the only way to create an instance, and each field is
 * assigned once and never changes.
 */
public final class AdapterNativeVideoItemBinding implements ViewBinding {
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

  private AdapterNativeVideoItemBinding(@NonNull ConstraintLayout rootView,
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
  public static AdapterNativeVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the layout_ attributes on its root are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNativeVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // parent; bind needs that root. Layout params are still built from parent when parent is
    // non-null.
    View root = inflater.inflate(R.layout.adapter_native_video_item, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNativeVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id tried most recently, so after a break it names the view whose lookup
    // returned null. Lookups run in field order, so only the first missing view is reported.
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new AdapterNativeVideoItemBinding((ConstraintLayout) rootView, imageChoose, imageLeft,
          tvVoiceInfo, tvVoiceTitle, tvVoiceType);
    }
    // For example, if image_choose is found but image_left is not, id still equals R.id.image_left
    // here, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
