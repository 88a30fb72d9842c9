/*
 * Shows a list of SongBean items in a RecyclerView through a NativeVoiceAdapter. When the list is
 * empty, the include_list_empty layout is shown instead.
 */
package com.brivivia.editvideovoice.fragment

import androidx.recyclerview.widget.RecyclerView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.adapter.NativeVoiceAdapter
import com.brivivia.editvideovoice.base.BaseFragment
import com.brivivia.editvideovoice.bean.SongBean

class ExternalVoiceFragment : BaseFragment() {

    /**
     * Backing list handed to the adapter by reference in initData.
     */
    var voiceNativeList = mutableListOf<SongBean>()

    override fun layoutId() = R.layout.fragment_external_voice

    override fun initData() {
        voiceNativeAdapter = NativeVoiceAdapter(voiceNativeList)
        requireView().findViewById<RecyclerView>(R.id.recycle_external).adapter = voiceNativeAdapter
        voiceNativeAdapter.setEmptyView(R.layout.include_list_empty)
    }

    /**
     * Assigned only in initData; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var voiceNativeAdapter: NativeVoiceAdapter

    override fun initListener() {
    }

    override fun isEvent(): Boolean {
        return false
    }

    override fun initView() {
    }
}
