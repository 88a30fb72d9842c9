/*
 * Binds each help-center question bean to a row, putting its ask text in the question view and its
 * answer text in the answer view.
 */
package com.brivivia.editvideovoice.adapter

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.bean.QuestionBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *
 * 帮助中心 常见问题适配器
 */
class QuestionAdapter (mData: MutableList<QuestionBean>) : BaseQuickAdapter<QuestionBean, BaseViewHolder>(R.layout.adapter_question_item, mData) {
    override fun convert(holder: BaseViewHolder, item: QuestionBean) {
        holder.setText(R.id.tv_ask, item.ask)
                .setText(R.id.tv_answer, item.answer)
    }
}
