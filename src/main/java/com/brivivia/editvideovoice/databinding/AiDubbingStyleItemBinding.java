/*
 * Exposes the single TextView of the ai_dubbing_style_item layout, whose root is a LinearLayout.
 * inflate builds the tree and passes its root to bind. bind returns an instance only if ai_style
 * is found and otherwise throws a NullPointerException carrying that view's resource name.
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

public final class AiDubbingStyleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiStyle;

  private AiDubbingStyleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView aiStyle) {
    this.rootView = rootView;
    this.aiStyle = aiStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDubbingStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_ attributes unresolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDubbingStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back for bind; attaching is done below.
    View root = inflater.inflate(R.layout.ai_dubbing_style_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDubbingStyleItemBinding bind(@NonNull View rootView) {
    int id;
    // There is only one check, so a break here always reports ai_style.
    missingId: {
      id = R.id.ai_style;
      TextView aiStyle = rootView.findViewById(id);
      if (aiStyle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new AiDubbingStyleItemBinding((LinearLayout) rootView, aiStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
