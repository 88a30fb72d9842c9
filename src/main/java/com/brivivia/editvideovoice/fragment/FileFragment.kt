/*
 * Fragment that inflates the fragment_file layout and adds no views, data or listeners of its own;
 * isEvent returns false.
 */
package com.brivivia.editvideovoice.fragment

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.base.BaseFragment

class FileFragment : BaseFragment() {
    override fun initListener() {

    }

    override fun isEvent(): Boolean {
        return false
    }

    override fun layoutId(): Int {
        return R.layout.fragment_file
    }

    override fun initView() {


    }

    override fun initData() {
    }
}
