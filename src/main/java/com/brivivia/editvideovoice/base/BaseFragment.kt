/*
 * Base for the app's fragments: each subclass names its layout and answers isEvent, and this class
 * inflates the view, then calls initView, initData and initListener in that order once the view
 * exists. With isEvent true the fragment is registered on the default EventBus from view creation
 * to view destruction.
 */
package com.brivivia.editvideovoice.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.brivivia.editvideovoice.dialog.LoadingDialog

import org.greenrobot.eventbus.EventBus

/**
 * Every page: inflates layoutId(), then runs initView, initData and initListener once the view
 * exists. loadingDialog is ready from attach on.
 */
abstract class BaseFragment : Fragment() {
    var loadingDialog: LoadingDialog? = null

    abstract fun layoutId(): Int
    abstract fun isEvent(): Boolean
    abstract fun initView()
    abstract fun initData()
    abstract fun initListener()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        loadingDialog = LoadingDialog(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isEvent()) EventBus.getDefault().register(this)
        initView()
        initData()
        initListener()
    }

    /**
     * Unregistering here rather than in onDestroy pairs with the registration in onViewCreated, so
     * a fragment whose view is rebuilt is registered again without being registered twice.
     */
    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        loadingDialog?.dismiss()
        super.onDestroyView()
    }
}
