/*
 * Lists local audio files with a name and an info line built from the change date, size and
 * duration. For the merge and mix types, the type label is replaced by a checkbox whose image
 * reflects the bean's sel flag.
 */
package com.brivivia.editvideovoice.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.bean.SongBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NativeVoiceAdapter(mData: MutableList<SongBean>) : BaseQuickAdapter<SongBean, BaseViewHolder>(R.layout.adapter_native_voice_item, mData) {
    override fun convert(holder: BaseViewHolder, item: SongBean) {
        val imageChoose = holder.getView<ImageView>(R.id.image_choose)
        val tvVoiceType = holder.getView<TextView>(R.id.tv_voice_type)
        // Both type strings are matched exactly, and only these two types make the checkbox
        // visible and hide the type label.
        if (item.type == "音频合并" || item.type == "音频混音") {
            imageChoose.visibility = View.VISIBLE
            tvVoiceType.visibility = View.GONE
        }

        // sel is forced with !! for every item, whatever its type, so a null sel throws even where
        // the checkbox is hidden.
        if (item.sel!!) {
            imageChoose.setImageResource(R.mipmap.icon_check_sel)
        } else {
            imageChoose.setImageResource(R.mipmap.icon_check_unsel)
        }
        // The template turns a null song into the text null instead of failing.
        holder.setText(R.id.tv_voice_title, "${item.song}")
                .setText(R.id.tv_voice_info, " ${item.changeDataStr} | ${item.size} | ${item.duration}")
                .setText(R.id.tv_voice_type, item.type)
    }
}
