/*
 * Renders membership package options as rows with a title, a current price and a struck-through
 * old price, each price prefixed with the yuan sign. The item's is_checked flag switches the
 * background drawable and the current price color between selected and unselected styles.
 */
package com.brivivia.editvideovoice.adapter

import android.graphics.Paint
import android.view.View
import android.widget.TextView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.bean.Menu
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 会员中心套餐适配器
 */
class MemberCenterTcAdapter(mData: MutableList<Menu>) : BaseQuickAdapter<Menu, BaseViewHolder>(R.layout.adapter_member_tc_item, mData) {

    override fun convert(holder: BaseViewHolder, item: Menu) {
        holder.setText(R.id.tv_title, item.product_name)
                .setText(R.id.tv_now_price, "¥${item.price}")
                .setText(R.id.tv_old_price, "¥${item.old_price}")

        val oldPrice = holder.getView<TextView>(R.id.tv_old_price)
        val nowPrice = holder.getView<TextView>(R.id.tv_now_price)
        val viewBg = holder.getView<View>(R.id.view_bg)
        // Both branches set the background and the color, so a recycled row never keeps the
        // previous item's selection look.
        if (item.is_checked) {
            viewBg.setBackgroundResource(R.drawable.shape_member_tc_sel)
            nowPrice.setTextColor(context.resources.getColor(R.color.clrRed))
        } else {
            viewBg.setBackgroundResource(R.drawable.shape_member_tc_unsel)
            nowPrice.setTextColor(context.resources.getColor(R.color.c_333))
        }
        // Assigning flags replaces the paint's existing flags rather than adding to them, leaving
        // exactly strike-through and anti-aliasing set.
        oldPrice.paint.flags =  Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG    //画中划线 + 抗锯齿
    }
}
