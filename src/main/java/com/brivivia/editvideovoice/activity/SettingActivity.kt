/*
 * Settings screen that shows the current cache size, clears the cache, opens
 * CloseAnAccountActivity, and logs out after a confirmation dialog. The cache label is filled in
 * initData and refreshed after clearing. Logging out clears everything SPUtil stores and starts
 * LoginActivity in a fresh task, so the back stack is discarded.
 */
package com.brivivia.editvideovoice.activity

import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.base.BaseActivity
import com.brivivia.editvideovoice.dialog.TipsDialog
import com.brivivia.editvideovoice.utils.DataCleanManager
import com.brivivia.editvideovoice.utils.SPUtil
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.tools.ToastUtils

class SettingActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun isEvent(): Boolean {
        return false
    }

    override fun initData() {
        // Status and navigation bars use clr_f7 with dark icons, and fitsSystemWindows keeps the
        // content from drawing under them.
        ImmersionBar.with(this).reset().statusBarColor(R.color.clr_f7)
            .navigationBarColor(R.color.clr_f7)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .fitsSystemWindows(true)
            .init()
        findViewById<TextView>(R.id.tv_title).text = "应用设置"

        // DataCleanManager returns an already formatted size string, which is shown unchanged.
        val totalCacheSize = DataCleanManager.getTotalCacheSize(this)
        findViewById<TextView>(R.id.tv_hc_size).text = totalCacheSize
    }

    override fun viewListener() {
        val context: Context = this
        findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }

        findViewById<LinearLayout>(R.id.ll_zxzh).setOnClickListener {
            startActivity(Intent(context, CloseAnAccountActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.ll_qchc).setOnClickListener {
            // The clearing runs synchronously in the click handler before the refresh is posted.
            DataCleanManager.clearAllCache(context)
            // The click already runs on the UI thread, so runOnUiThread executes the block at
            // once. The block waits one second, then re-reads the size, so the label and toast
            // reflect the state after clearing.
            runOnUiThread {
                Thread.sleep(1000)
                val totalCacheSize = DataCleanManager.getTotalCacheSize(context)
                findViewById<TextView>(R.id.tv_hc_size).text = totalCacheSize
                ToastUtils.s(context, "清除成功")
            }
        }
        findViewById<TextView>(R.id.tv_logout).setOnClickListener {
            val dialog = TipsDialog(context)
            dialog.show()
            dialog.setTitle("温馨提示")
            dialog.setMsg("确定要退出登录吗？")
            dialog.setOnItemClick(object : TipsDialog.tipClickView {
                override fun onCancelClick() {
                    dialog.dismiss()
                }

                override fun onSureClick() {
                    Log.e("fhxx", "点击确定")
                    // Logout runs before dismiss; the dialog is still dismissed after the new task
                    // has been requested.
                    logout()
                    dialog.dismiss()
                }
            })
        }
    }

    /**
     * 退出方法
     */
    fun logout() {
        val context: Context = this
        // Wipes every preference SPUtil keeps for this context, not only login data.
        SPUtil.clearSp(context)
        val intent = Intent(context, LoginActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, this one
        // included, so Back from the login screen cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

}
