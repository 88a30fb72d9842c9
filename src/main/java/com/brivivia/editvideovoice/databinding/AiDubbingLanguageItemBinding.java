/*
 * Wraps the ai_dubbing_language_item layout, a LinearLayout root with a single TextView, so
 * callers reach that view through a typed final field. inflate creates the tree and calls bind,
 * which throws a NullPointerException naming dubbing_language if that view is absent.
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

public final class AiDubbingLanguageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dubbingLanguage;

  private AiDubbingLanguageItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dubbingLanguage) {
    this.rootView = rootView;
    this.dubbingLanguage = dubbingLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDubbingLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDubbingLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is returned and passed to bind.
    View root = inflater.inflate(R.layout.ai_dubbing_language_item, parent, false);
    // A null parent combined with attachToParent set to true makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDubbingLanguageItemBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the error path can only ever report dubbing_language.
    missingId: {
      id = R.id.dubbing_language;
      TextView dubbingLanguage = rootView.findViewById(id);
      if (dubbingLanguage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AiDubbingLanguageItemBinding((LinearLayout) rootView, dubbingLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
