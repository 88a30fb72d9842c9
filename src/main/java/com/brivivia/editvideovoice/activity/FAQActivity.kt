/*
 * Shows a fixed list of five question-and-answer pairs in a RecyclerView and closes when the back
 * button is pressed.
 */
package com.brivivia.editvideovoice.activity

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.adapter.QuestionAdapter
import com.brivivia.editvideovoice.base.BaseActivity
import com.brivivia.editvideovoice.bean.QuestionBean

import java.util.ArrayList

class FAQActivity : BaseActivity() {
    var mList :MutableList<QuestionBean> = ArrayList()
    /**
     * The adapter gets mList when it is constructed, so initData fills that same list and then
     * calls notifyDataSetChanged.
     */
    var mAdapter = QuestionAdapter(mList)

    override fun getLayoutId(): Int {
        return R.layout.activity_faq
    }

    override fun isEvent(): Boolean {
        return false
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "常见问题"
        findViewById<RecyclerView>(R.id.questionRecycle).adapter = mAdapter
        // Clearing the list first keeps it at five entries even if initData runs again.
        mList.clear()
        mList.add(QuestionBean("问：更换手机后是否需要重新开通会员？","答：不需要，在新手机上登录原来的账号既可以继续使用。"))
        mList.add(QuestionBean("问：如何使用录音机功能？","答：在音频编辑页找到“录音机”功能即可使用。"))
        mList.add(QuestionBean("问：没有网络的时候可以使用吗？","答：目前仅支持联网状态下使用，网络比较差的情况下容易导致识别中断。"))
        mList.add(QuestionBean("问：软件支持什么格式的音频转换？","答：支持mp3、wav、m4a、amr、wmv、ogg、aac等常用的格式文件。"))
        mList.add(QuestionBean("问：转换出来怎么是乱码？","答：具体效果与文件本身的清晰度，语言标准度，环境等因素有关。"))
        mAdapter.notifyDataSetChanged()
    }

    override fun viewListener() {
        findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }
    }
}
