/*
 * Binds each entry of the profile menu list, showing the title text and a drawable resource id
 * taken from the bean.
 */
package com.brivivia.editvideovoice.adapter

import android.widget.ImageView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.bean.MineItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MineItemAdapter(mData:MutableList<MineItemBean>) : BaseQuickAdapter<MineItemBean, BaseViewHolder>(R.layout.adapter_mine_item,mData) {

    override fun convert(holder: BaseViewHolder, item: MineItemBean) {
        holder.setText(R.id.tv_title,item.title)
        // icon is passed straight to setImageResource, so it must hold a valid drawable resource
        // id.
        holder.getView<ImageView>(R.id.image_icon).setImageResource(item.icon)
    }
}
