/*
 * Binds each tool entry in a group's grid to a cell with its title and an icon set from the bean's
 * drawable resource id. Clicks on these cells are wired by ToolAdapter rather than here.
 */
package com.brivivia.editvideovoice.adapter

import android.widget.ImageView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.bean.ToolItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ToolItemAdapter(mData:MutableList<ToolItemBean>) : BaseQuickAdapter<ToolItemBean, BaseViewHolder>(R.layout.adapter_tool_item_item,mData) {
        override fun convert(holder: BaseViewHolder, item: ToolItemBean) {
                val icon = holder.getView<ImageView>(R.id.image_header)
                holder.setText(R.id.tv_title,item.title)
                icon.setImageResource(item.icon)
        }
}
