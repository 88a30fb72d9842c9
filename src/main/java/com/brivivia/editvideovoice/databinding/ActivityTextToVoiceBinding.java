/*
 * Wraps the activity_text_to_voice layout so callers reach its eleven child views through typed
 * final fields instead of repeated id lookups. Both inflate overloads build the layout and pass
 * its top view to bind, and a caller holding an already inflated view can call bind directly. bind
 * looks up every child by id and calls the private constructor only after all of them are found.
 * If any id is absent it throws, so every constructed instance holds a non-null reference in each
 * field. The top view is kept privately and handed out through getRoot.
 */
package com.brivivia.editvideovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivivia.editvideovoice.R;

public final class ActivityTextToVoiceBinding implements ViewBinding {
  /**
   * Set only by the constructor. It is the same ConstraintLayout that bind received, and getRoot
   * returns it as the top of the hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llGncd;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlStyle;

  @NonNull
  public final TextView speakerText;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTextSize;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ActivityTextToVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etMsg,
      @NonNull TextView languageText, @NonNull LinearLayout llBottom, @NonNull LinearLayout llGncd,
      @NonNull LinearLayout llPlay, @NonNull LinearLayout llSave, @NonNull RelativeLayout rlLanguage,
      @NonNull RelativeLayout rlStyle, @NonNull TextView speakerText, @NonNull TextView tvAdd,
      @NonNull TextView tvTextSize) {
    this.rootView = rootView;
    this.etMsg = etMsg;
    this.languageText = languageText;
    this.llBottom = llBottom;
    this.llGncd = llGncd;
    this.llPlay = llPlay;
    this.llSave = llSave;
    this.rlLanguage = rlLanguage;
    this.rlStyle = rlStyle;
    this.speakerText = speakerText;
    this.tvAdd = tvAdd;
    this.tvTextSize = tvTextSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextToVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the view gets no parent layout params and stays detached. The
    // caller must add getRoot to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextToVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, even when attachToParent is true. That keeps its return
    // value the layout's own top view rather than the parent. The parent is still used to build
    // layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_text_to_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextToVoiceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Lookups run in field order. The first null result breaks out of this block, skips the return
    // and lands on the throw below, so only the first missing view is reported.
    missingId: {
      id = R.id.et_msg;
      EditText etMsg = rootView.findViewById(id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.languageText;
      TextView languageText = rootView.findViewById(id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_gncd;
      LinearLayout llGncd = rootView.findViewById(id);
      if (llGncd == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = rootView.findViewById(id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.rl_language;
      RelativeLayout rlLanguage = rootView.findViewById(id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rl_style;
      RelativeLayout rlStyle = rootView.findViewById(id);
      if (rlStyle == null) {
        break missingId;
      }

      id = R.id.speakerText;
      TextView speakerText = rootView.findViewById(id);
      if (speakerText == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_text_size;
      TextView tvTextSize = rootView.findViewById(id);
      if (tvTextSize == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout. Any other root type
      // fails here with a ClassCastException instead of the missing-view error.
      return new ActivityTextToVoiceBinding((ConstraintLayout) rootView, etMsg, languageText,
          llBottom, llGncd, llPlay, llSave, rlLanguage, rlStyle, speakerText, tvAdd, tvTextSize);
    }
    // Example: if speakerText is absent, the first eight lookups succeed and id still equals
    // R.id.speakerText. getResourceName then returns a name of the form package:id/speakerText,
    // and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
