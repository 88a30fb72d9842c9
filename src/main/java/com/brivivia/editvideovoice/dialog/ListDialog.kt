/*
 * Bottom sheet that shows a string list on a wheel and reports the chosen entry. The caller sets
 * the title, data and listener before the views are built. The wheel's selection events keep selGs
 * current. Sure passes selGs to the listener, and cancel only notifies it; neither button
 * dismisses the dialog here.
 */
package com.brivivia.editvideovoice.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.base.BaseDialog
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView

/**
 * 底部列表选择
 *
 */
class ListDialog(context: Context) : BaseDialog(context, 0) {
    var mListClick: onListItemClick? = null
    var mList: MutableList<String> = mutableListOf()
    /**
     * Starts at the first list item, so pressing sure without scrolling reports the top entry.
     */
    var selGs: String = ""
    var mTitle: String = ""

    fun setTitle(mTitle: String) {
        this.mTitle = mTitle
    }

    /**
     * The list must hold at least one item. The dialog keeps the caller's list object rather than
     * a copy.
     */
    fun setData(mList: MutableList<String>) {
        this.mList = mList
        selGs = mList[0]
    }

    fun setListClick(mListClick: onListItemClick) {
        this.mListClick = mListClick
    }

    /**
     * Pins the window to the bottom at full width and content height before filling the wheel and
     * the title.
     */
    override fun initView() {
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = layoutParams
        findViewById<WheelView>(R.id.wheelView).setData(mList)
        findViewById<TextView>(R.id.tv_title).text = mTitle
    }

    override fun initListener() {
        findViewById<WheelView>(R.id.wheelView).setOnWheelChangedListener(object :
            OnWheelChangedListener {
            override fun onWheelScrollStateChanged(wheelView: WheelView?, state: Int) {

            }

            override fun onWheelScrolled(wheelView: WheelView?, offset: Int) {

            }

            // The position indexes mList, which works because the wheel was given this same list
            // in initView.
            override fun onWheelSelected(wheelView: WheelView?, position: Int) {
                selGs = mList[position]
            }

            override fun onWheelLoopFinished(wheelView: WheelView?) {

            }
        })

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { mListClick?.onCancel() }

        findViewById<TextView>(R.id.tv_sure).setOnClickListener { mListClick?.onSure(selGs) }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_list
    }

    interface onListItemClick {
        fun onSure(sel: String)
        fun onCancel()
    }
}
