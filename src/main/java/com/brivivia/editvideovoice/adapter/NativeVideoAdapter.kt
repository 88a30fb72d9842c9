/*
 * Lists local video files with a frame thumbnail, a name and an info line joined from the change
 * date, size and duration strings. For the video splicing type, the row swaps its type label for a
 * checkbox whose image follows the bean's sel flag.
 */
package com.brivivia.editvideovoice.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.bean.SongBean
import com.brivivia.editvideovoice.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NativeVideoAdapter(mData: MutableList<SongBean>) : BaseQuickAdapter<SongBean, BaseViewHolder>(R.layout.adapter_native_video_item, mData) {
    override fun convert(holder: BaseViewHolder, item: SongBean) {
        val imageChoose = holder.getView<ImageView>(R.id.image_choose)
        val imageLeft = holder.getView<ImageView>(R.id.image_left)
        val tvVoiceType = holder.getView<TextView>(R.id.tv_voice_type)
        GlideUtils.loadVideoScreenshot(context, item.path, imageLeft, 1000)
        // The type is compared against the exact literal string, and this is the only branch that
        // shows the checkbox and hides the type label.
        if (item.type == "视频拼接") {      //视频拼接需显示选择框
            imageChoose.visibility = View.VISIBLE
            tvVoiceType.visibility = View.GONE
        }
        // sel is forced with !! for every item, including those whose checkbox stays hidden, so
        // each bean needs a non-null sel.
        if (item.sel!!) {
            imageChoose.setImageResource(R.mipmap.icon_check_sel)
        } else {
            imageChoose.setImageResource(R.mipmap.icon_check_unsel)
        }
        // The name goes through a string template, so a null song shows as the text null rather
        // than throwing.
        holder.setText(R.id.tv_voice_title, "${item.song}")
                .setText(R.id.tv_voice_info, " ${item.changeDataStr} | ${item.size} | ${item.duration}")
                .setText(R.id.tv_voice_type, item.type)
    }
}
