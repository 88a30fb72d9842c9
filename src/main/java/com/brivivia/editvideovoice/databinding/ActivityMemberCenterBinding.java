/*
 * Wraps activity_member_center, giving typed access to ten child views: a RoundImageView, two
 * plain ImageViews, two LinearLayouts, two RecyclerViews and three TextViews. inflate turns the
 * layout into a view tree and hands it to bind. bind resolves every id, and only when all ten are
 * present does it call the private constructor, so no field is ever null. The root must be a
 * ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivivia.editvideovoice.R;
import com.brivivia.editvideovoice.utils.RoundImageView;

public final class ActivityMemberCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's RoundImageView, so the view with id image_header must be that class or
   * a subclass; a plain ImageView there makes the typed assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final RoundImageView imageHeader;

  @NonNull
  public final ImageView imageIfVip;

  @NonNull
  public final ImageView imageTopBg;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWechatPay;

  @NonNull
  public final RecyclerView recycleTq;

  @NonNull
  public final RecyclerView recycleVip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeVip;

  @NonNull
  public final TextView tvVipStatus;

  private ActivityMemberCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView imageHeader, @NonNull ImageView imageIfVip,
      @NonNull ImageView imageTopBg, @NonNull LinearLayout llAlipay,
      @NonNull LinearLayout llWechatPay, @NonNull RecyclerView recycleTq,
      @NonNull RecyclerView recycleVip, @NonNull TextView tvName, @NonNull TextView tvTimeVip,
      @NonNull TextView tvVipStatus) {
    this.rootView = rootView;
    this.imageHeader = imageHeader;
    this.imageIfVip = imageIfVip;
    this.imageTopBg = imageTopBg;
    this.llAlipay = llAlipay;
    this.llWechatPay = llWechatPay;
    this.recycleTq = recycleTq;
    this.recycleVip = recycleVip;
    this.tvName = tvName;
    this.tvTimeVip = tvTimeVip;
    this.tvVipStatus = tvVipStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment: the root is created without container layout params.
   */
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off and adds the root to the parent by hand afterwards, so bind
   * always receives the new root rather than the parent. attachToParent true with a null parent
   * throws at addView.
   */
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten lookups run in field order, and the first that returns null ends the block. Example: if
   * only recycle_vip is missing, the six earlier lookups succeed, the seventh breaks out, and the
   * message names recycle_vip.
   */
  @NonNull
  public static ActivityMemberCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_header;
      RoundImageView imageHeader = rootView.findViewById(id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.image_if_vip;
      ImageView imageIfVip = rootView.findViewById(id);
      if (imageIfVip == null) {
        break missingId;
      }

      id = R.id.image_top_bg;
      ImageView imageTopBg = rootView.findViewById(id);
      if (imageTopBg == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = rootView.findViewById(id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_wechat_pay;
      LinearLayout llWechatPay = rootView.findViewById(id);
      if (llWechatPay == null) {
        break missingId;
      }

      id = R.id.recycle_tq;
      RecyclerView recycleTq = rootView.findViewById(id);
      if (recycleTq == null) {
        break missingId;
      }

      id = R.id.recycle_vip;
      RecyclerView recycleVip = rootView.findViewById(id);
      if (recycleVip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time_vip;
      TextView tvTimeVip = rootView.findViewById(id);
      if (tvTimeVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_status;
      TextView tvVipStatus = rootView.findViewById(id);
      if (tvVipStatus == null) {
        break missingId;
      }

      return new ActivityMemberCenterBinding((ConstraintLayout) rootView, imageHeader, imageIfVip,
          imageTopBg, llAlipay, llWechatPay, recycleTq, recycleVip, tvName, tvTimeVip, tvVipStatus);
    }
    // id still holds the number of the failed lookup, because each successful step overwrites it
    // before the next search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
