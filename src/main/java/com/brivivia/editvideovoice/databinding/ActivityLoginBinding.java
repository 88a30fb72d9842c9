/*
 * Wraps the activity_login layout so callers get typed references to its eight required child
 * views instead of repeated lookups. Callers either call inflate, which builds the view tree and
 * then calls bind, or call bind directly on a tree that already exists. Either way, bind returns a
 * binding whose public final fields and getRoot never change afterwards. The root must be a
 * ConstraintLayout and every listed id must resolve, otherwise an exception is thrown instead of a
 * partly filled binding being returned.
 */
package com.brivivia.editvideovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivivia.editvideovoice.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAgree;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTopTwo;

  @NonNull
  public final TextView tvYhxy;

  @NonNull
  public final TextView tvYsxy;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageAgree,
      @NonNull ImageView imageLogo, @NonNull ImageView imageTop, @NonNull LinearLayout llLogin,
      @NonNull TextView tvTop, @NonNull TextView tvTopTwo, @NonNull TextView tvYhxy,
      @NonNull TextView tvYsxy) {
    this.rootView = rootView;
    this.imageAgree = imageAgree;
    this.imageLogo = imageLogo;
    this.imageTop = imageTop;
    this.llLogin = llLogin;
    this.tvTop = tvTop;
    this.tvTopTwo = tvTopTwo;
    this.tvYhxy = tvYhxy;
    this.tvYsxy = tvYsxy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent: the root gets no layout params from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attachment and adds the root afterwards, so the parent only
   * shapes layout params and bind gets the layout's own root; attachToParent true with a null
   * parent fails at addView.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first miss: if image_agree and tv_ysxy are both
   * absent, the message names only image_agree.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_agree;
      ImageView imageAgree = rootView.findViewById(id);
      if (imageAgree == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.image_top;
      ImageView imageTop = rootView.findViewById(id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_top_two;
      TextView tvTopTwo = rootView.findViewById(id);
      if (tvTopTwo == null) {
        break missingId;
      }

      id = R.id.tv_yhxy;
      TextView tvYhxy = rootView.findViewById(id);
      if (tvYhxy == null) {
        break missingId;
      }

      id = R.id.tv_ysxy;
      TextView tvYsxy = rootView.findViewById(id);
      if (tvYsxy == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if every
      // child was found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, imageAgree, imageLogo, imageTop,
          llLogin, tvTop, tvTopTwo, tvYhxy, tvYsxy);
    }
    // Reached only by a break, with id still holding the number of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
