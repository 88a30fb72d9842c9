/*
 * Shows the latest output files. Each row's info line combines the stored change date and size
 * with a duration measured by opening the file in a MediaPlayer at bind time. The type field, set
 * through setTypes before the list is bound, picks a video-frame thumbnail (1) or a fixed audio
 * icon (2) for the status image.
 */
package com.brivivia.editvideovoice.adapter

import android.media.MediaPlayer
import android.widget.ImageView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.bean.SongBean
import com.brivivia.editvideovoice.utils.FileUtils
import com.brivivia.editvideovoice.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 最新适配器
 */
class NewFileAdapter(mData: MutableList<SongBean>) : BaseQuickAdapter<SongBean, BaseViewHolder>(R.layout.adapter_new_file_item, mData) {
    /**
     * Values other than 1 and 2 leave the status image untouched.
     */
    var type = 1
    fun setTypes(type: Int){
        this.type = type
    }
    override fun convert(holder: BaseViewHolder, item: SongBean) {
        holder.setText(R.id.tv_title, item.song)
        val changeDataStr = item.changeDataStr.toString()
        val size = item.size.toString()
        val duration = getDuration(item.path)
        // Math.round turns the millisecond duration into a Long, which is then narrowed to Int;
        // for example, 65000.0 becomes 65000 before formatting.
        holder.setText(R.id.tv_file_info, "$changeDataStr  |  $size | ${FileUtils.formatTime( Math.round(duration!!).toInt())}")
        val icon = holder.getView<ImageView>(R.id.image_status)
        when(type){
            1 -> {
                GlideUtils.loadVideoScreenshot(context,item.path , icon, 0);
            }
            2 -> icon.setImageResource(R.mipmap.icon_voice_start)
        }
    }

    /**
     * Creates a throwaway MediaPlayer, prepares it synchronously on the path, reads its duration
     * and releases it. Any exception from setDataSource or prepare is swallowed, and the duration
     * is still read from the player.
     */
    fun getDuration(filePath: String?): Double? {
        val player = MediaPlayer()
        try {
            player.setDataSource(filePath)
            player.prepare()
        } catch (e: java.lang.Exception) {
        }
        val duration = player.duration.toDouble()
        player.release()
        return duration
    }
}
