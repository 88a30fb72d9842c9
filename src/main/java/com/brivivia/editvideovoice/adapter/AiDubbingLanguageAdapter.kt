package com.brivivia.editvideovoice.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.databinding.AiDubbingLanguageItemBinding

/**
 * Dubbing languages; the selected one is drawn in the accent colour. A tap selects the row, then
 * tells the listener.
 */
class AiDubbingLanguageAdapter(
    private val context: Context,
    private var list: List<String>,
    private var selected: String
) : RecyclerView.Adapter<AiDubbingLanguageAdapter.ViewHolder>() {
    private var listener: OnItemClickListener? = null

    fun setList(list: List<String>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(AiDubbingLanguageItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val text = holder.binding.dubbingLanguage
        text.text = list[position]
        text.setTextColor(context.resources.getColor(if (list[position] == selected) R.color.main_red else R.color.c_333))
        holder.itemView.setOnClickListener { view ->
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            selected = list[pos]
            listener?.setOnLanguageItemClick(view, pos)
        }
    }

    class ViewHolder(val binding: AiDubbingLanguageItemBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun setOnLanguageItemClick(view: View?, position: Int)
    }
}
