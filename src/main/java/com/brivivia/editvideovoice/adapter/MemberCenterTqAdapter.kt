/*
 * Fills one row of the membership privilege comparison table, putting the feature name, the
 * regular-user value and the VIP value into the left, center and right columns. The ifGray flag
 * picks a light gray or white background for the row.
 */
package com.brivivia.editvideovoice.adapter

import android.widget.LinearLayout

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.bean.MemberCenterBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 会员中心特权适配器
 */
class MemberCenterTqAdapter(mData: MutableList<MemberCenterBean>) : BaseQuickAdapter<MemberCenterBean, BaseViewHolder>(R.layout.adapter_member_tq_item, mData) {
    override fun convert(holder: BaseViewHolder, item: MemberCenterBean) {
        val llItem = holder.getView<LinearLayout>(R.id.ll_item)
        // ifGray is forced with !!, so a null value throws during binding.
        if (item.ifGray!!){
            llItem.setBackgroundResource(R.color.clr_f7)
        }else{
            llItem.setBackgroundResource(R.color.white)
        }
        holder.setText(R.id.tv_left, item.gntq)
                .setText(R.id.tv_center, item.ptyh)
                .setText(R.id.tv_right, item.vip)

    }
}
