/*
 * Holds six views of fragment_works: a FrameLayout, a LinearLayout, a RecyclerView and three
 * TextViews, with a ConstraintLayout root. inflate inflates the layout and passes the root to
 * bind, and bind is the only path to the private constructor. bind resolves ids in field order and
 * throws on the first that is absent, so any instance carries six non-null references.
 */
package com.brivivia.editvideovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivivia.editvideovoice.R;

public final class FragmentWorksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutBanner;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView recycleWorks;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVoice;

  private FragmentWorksBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutBanner, @NonNull LinearLayout llTab,
      @NonNull RecyclerView recycleWorks, @NonNull TextView tvTitle, @NonNull TextView tvVideo,
      @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.frameLayoutBanner = frameLayoutBanner;
    this.llTab = llTab;
    this.recycleWorks = recycleWorks;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed here only for layout parameters; the root is added to it afterwards when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frameLayoutBanner;
      FrameLayout frameLayoutBanner = rootView.findViewById(id);
      if (frameLayoutBanner == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      // This id is written recycleWorks in camel case, unlike the snake-case ids around it; the
      // lookup uses the id exactly as declared.
      id = R.id.recycleWorks;
      RecyclerView recycleWorks = rootView.findViewById(id);
      if (recycleWorks == null) {
        break missingId;
      }

      // tv_title is also required by FragmentFileBinding; each binding finds it only within its
      // own root.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      return new FragmentWorksBinding((ConstraintLayout) rootView, frameLayoutBanner, llTab,
          recycleWorks, tvTitle, tvVideo, tvVoice);
    }
    // If tv_video were absent, for example, id would still hold R.id.tv_video here and tv_voice
    // would not have been searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
