/*
 * Shows a fixed menu of audio tools in three titled sections and opens the matching screen when an
 * entry is tapped. initData rebuilds mToolList as ToolBean groups of ToolItemBean entries and
 * refreshes toolAdapter, which was created around that same list. initListener routes each click
 * by the tapped entry's title. Most entries open VoiceChooseActivity with a "type" extra naming
 * the tool, while the AI entry and the recorder open their own activities.
 */
package com.brivivia.editvideovoice.fragment

import android.content.Intent

import androidx.recyclerview.widget.RecyclerView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.activity.TextToVoiceActivity
import com.brivivia.editvideovoice.activity.AudioRecordingActivity
import com.brivivia.editvideovoice.activity.VoiceChooseActivity
import com.brivivia.editvideovoice.adapter.ToolAdapter
import com.brivivia.editvideovoice.base.BaseFragment
import com.brivivia.editvideovoice.bean.ToolBean
import com.brivivia.editvideovoice.bean.ToolItemBean

class VoiceEditFragment : BaseFragment() {
    var mToolList: MutableList<ToolBean> = ArrayList()
    /**
     * The adapter holds the same list instance, so initData refills mToolList in place; assigning
     * a new list to the field would leave the adapter showing the old one.
     */
    var toolAdapter: ToolAdapter = ToolAdapter(mToolList)

    override fun initData() {
        // requireView throws if the fragment has no view yet, so initData has to run after the
        // layout from layoutId is inflated.
        val mRecycleView = requireView().findViewById<RecyclerView>(R.id.recycle_video)
        mRecycleView.adapter = toolAdapter
        // Clearing first keeps a repeated initData call from appending all three sections a second
        // time.
        mToolList.clear()
        val editItems: MutableList<ToolItemBean> = ArrayList()
        val convertItems: MutableList<ToolItemBean> = ArrayList()
        val moreItems: MutableList<ToolItemBean> = ArrayList()
        editItems.clear()
        convertItems.clear()
        moreItems.clear()

        editItems.add(ToolItemBean(R.mipmap.icon_video_spjj, "音频混音"))
        editItems.add(ToolItemBean(R.mipmap.icon_voice_yphb, "音频合并"))
        editItems.add(ToolItemBean(R.mipmap.icon_voice_ypfg, "音频分割"))
        // Click positions index into these groups: section 0 holds three entries, section 1 two
        // and section 2 four.
        mToolList.add(ToolBean("音频剪辑功能", editItems))

        convertItems.add(ToolItemBean(R.mipmap.icon_video_gszh, "格式转换"))
        convertItems.add(ToolItemBean(R.mipmap.icon_voice_yyzwz, "AI配音"))
        mToolList.add(ToolBean("音频转换功能", convertItems))

        moreItems.add(ToolItemBean(R.mipmap.icon_video_rstq, "语音变声"))
        moreItems.add(ToolItemBean(R.mipmap.icon_video_rstq, "人声提取"))
        moreItems.add(ToolItemBean(R.mipmap.icon_voice_yydf, "音频倒放"))
        moreItems.add(ToolItemBean(R.mipmap.icon_voice_lyj, "录音机"))
        mToolList.add(ToolBean("更多功能", moreItems))

        // A full refresh is used because the whole list was rebuilt rather than changed item by
        // item.
        toolAdapter.notifyDataSetChanged()
    }

    override fun initView() {
    }

    override fun layoutId(): Int {
        return R.layout.fragment_voice_edit
    }

    override fun isEvent(): Boolean {
        return false
    }

    override fun initListener() {
        toolAdapter.setItemClick(object : ToolAdapter.itemClick {
            override fun onItemClick(parentPosition: Int, position: Int) {
                val intent = Intent()
                // Dispatch compares the displayed title text, so each branch string must match a
                // title added in initData exactly. For example, parentPosition 1 and position 1
                // give the AI entry, which opens TextToVoiceActivity with no extra.
                when (mToolList[parentPosition].itemList[position].title) {
                    "音频混音" -> {
                        intent.setClass(requireContext(), VoiceChooseActivity::class.java)
                        intent.putExtra("type", "音频混音")
                    }

                    "AI配音" -> {
                        intent.setClass(requireContext(), TextToVoiceActivity::class.java)
                    }

                    "音频分割" -> {
                        intent.setClass(requireContext(), VoiceChooseActivity::class.java)
                        intent.putExtra("type", "音频分割")
                    }

                    "音频合并" -> {
                        intent.setClass(requireContext(), VoiceChooseActivity::class.java)
                        intent.putExtra("type", "音频合并")
                    }

                    "格式转换" -> {
                        intent.setClass(requireContext(), VoiceChooseActivity::class.java)
                        intent.putExtra("type", "格式转换")
                    }

                    "语音变声" -> {
                        intent.setClass(requireContext(), VoiceChooseActivity::class.java)
                        // This is the one VoiceChooseActivity branch whose "type" value differs
                        // from its menu title; every other branch passes the title unchanged.
                        intent.putExtra("type", "变声")
                    }

                    "人声提取" -> {
                        intent.setClass(requireContext(), VoiceChooseActivity::class.java)
                        intent.putExtra("type", "人声提取")
                    }

                    "音频倒放" -> {
                        intent.setClass(requireContext(), VoiceChooseActivity::class.java)
                        intent.putExtra("type", "音频倒放")
                    }

                    "录音机" -> {
                        intent.setClass(requireContext(), AudioRecordingActivity::class.java)
                    }
                }
                // Each of the nine titles added in initData has a branch above, so the intent has
                // a target class by this point.
                startActivity(intent)
            }

        })
    }
}
