/*
 * Renders tool groups, each as a row with a title and a nested three-column grid backed by a new
 * ToolItemAdapter over the group's itemList. A tap inside a grid is reported through the itemClick
 * interface as the group's index in this adapter plus the tapped item's index within the group.
 */
package com.brivivia.editvideovoice.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.bean.ToolBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ToolAdapter(mData: MutableList<ToolBean>) : BaseQuickAdapter<ToolBean, BaseViewHolder>(R.layout.adapter_tool_item, mData) {

    /**
     * This field is lateinit, so setItemClick must be called before any inner item is tapped, or
     * the click handler throws.
     */
    private lateinit var listener: ToolAdapter.itemClick
    fun setItemClick(listener: ToolAdapter.itemClick) {
        this.listener = listener
    }


    override fun convert(holder: BaseViewHolder, item: ToolBean) {
        holder.setText(R.id.tv_title, item.title)
        val recyclerView = holder.getView<RecyclerView>(R.id.recycle_item)
        val toolItemAdapter = ToolItemAdapter(item.itemList)
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.adapter = toolItemAdapter
        // getItemPosition looks up the group in this adapter's data when the click happens,
        // instead of using the position captured at bind time.
        toolItemAdapter.setOnItemClickListener { adapter, view, position ->
            listener.onItemClick(getItemPosition(item), position)
        }
    }

    public interface itemClick {
        fun onItemClick(parentPosition: Int, position: Int)
    }
}
