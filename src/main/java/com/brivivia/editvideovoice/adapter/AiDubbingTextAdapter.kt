package com.brivivia.editvideovoice.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brivivia.editvideovoice.R

/**
 * The dubbing lists' rows: one text each, the selected one drawn in the accent colour. A tap
 * selects the row, then [clicked] tells the screen.
 */
abstract class AiDubbingTextAdapter(
    protected val context: Context,
    private var list: List<String>,
    private var selected: String
) : RecyclerView.Adapter<AiDubbingTextAdapter.ViewHolder>() {

    /** A new row and the text view in it. */
    abstract fun createRow(parent: ViewGroup): Pair<View, TextView>

    abstract fun clicked(view: View, position: Int)

    fun setList(list: List<String>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val (row, text) = createRow(parent)
        return ViewHolder(row, text)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.text.text = list[position]
        holder.text.setTextColor(context.resources.getColor(if (list[position] == selected) R.color.main_red else R.color.c_333))
        holder.itemView.setOnClickListener { view ->
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            selected = list[pos]
            clicked(view, pos)
        }
    }

    class ViewHolder(row: View, val text: TextView) : RecyclerView.ViewHolder(row)
}
