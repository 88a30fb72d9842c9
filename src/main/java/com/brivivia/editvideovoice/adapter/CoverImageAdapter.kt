/*
 * Binds each cover-image candidate to a grid cell. The bean's sel flag picks a highlighted or
 * plain background for the cell wrapper, and Glide loads the image from the bean's path into the
 * inner view.
 */
package com.brivivia.editvideovoice.adapter

import android.widget.ImageView
import android.widget.RelativeLayout

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.bean.CoverImageSelBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CoverImageAdapter(mData: MutableList<CoverImageSelBean>?) : BaseQuickAdapter<CoverImageSelBean, BaseViewHolder>(R.layout.adapter_cover_image_item, mData) {
    override fun convert(holder: BaseViewHolder, item: CoverImageSelBean) {
        val rlItem = holder.getView<RelativeLayout>(R.id.rl_item)
        val imageItem = holder.getView<ImageView>(R.id.image_item)
        // sel is nullable and forced with !!, so a bean whose sel is null throws here instead of
        // rendering as unselected.
        if (item.sel!!){
            rlItem.setBackgroundColor(context.resources.getColor(R.color.main_red))
        }else{
            rlItem.setBackgroundColor(context.resources.getColor(R.color.clr1A))
        }
        Glide.with(context).load(item.path).into(imageItem)
    }
}
