/*
 * Voice list for dubbing: rows come from ai_dubbing_style_item, and a tap goes to the listener
 * given to setOnItemClickListener once the base class marks the row selected.
 */
package com.brivivia.editvideovoice.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.brivivia.editvideovoice.databinding.AiDubbingStyleItemBinding

/**
 * Dubbing voices; a tap selects the row, then tells the listener.
 */
class AiDubbingStyleAdapter(context: Context, list: List<String>, selected: String) :
    AiDubbingTextAdapter(context, list, selected) {
    /**
     * Stays null until set, so earlier taps only move the selection.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun createRow(parent: ViewGroup): Pair<View, TextView> {
        val binding = AiDubbingStyleItemBinding.inflate(LayoutInflater.from(context), parent, false)
        // The base class puts each entry's text into aiStyle and colours it by selection.
        return binding.root to binding.aiStyle
    }

    override fun clicked(view: View, position: Int) {
        listener?.setOnStyleItemClick(view, position)
    }

    interface OnItemClickListener {
        fun setOnStyleItemClick(view: View?, position: Int)
    }
}
