/*
 * Shows the account-closing screen, where the reason options include the app name. Tapping the
 * close button asks for confirmation in a dialog, and confirming calls zx to post the request.
 * When the server reports success, logout wipes the stored preferences and opens the login screen
 * in a new task. The old task is cleared, so Back cannot return to screens from the closed
 * account.
 */
package com.brivivia.editvideovoice.activity

import android.content.Intent
import android.util.Log
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.app.AppUrl
import com.brivivia.editvideovoice.app.Constant
import com.brivivia.editvideovoice.base.BaseActivity
import com.brivivia.editvideovoice.bean.SucBean
import com.brivivia.editvideovoice.dialog.TipsDialog
import com.brivivia.editvideovoice.utils.SPUtil
import com.google.gson.Gson
import com.luck.picture.lib.tools.ToastUtils
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException

/**注销账号*/
class CloseAnAccountActivity : BaseActivity() {
    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "注销账号"

        // The app name is read from resources at runtime, so these reason texts follow whatever
        // app_name the build defines.
        findViewById<RadioButton>(R.id.rb_two).text = "不需要注册账号也能使用" + resources.getString(R.string.app_name) +"，所以不想要账号了。"
        findViewById<RadioButton>(R.id.rb_three).text = "准备卸载" + resources.getString(R.string.app_name) +"，不想使用产品了。"

    }

    override fun viewListener() {
        findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_zx).setOnClickListener {
            //提示框
            val tipsDialog = TipsDialog(this)
            // The dialog is shown before its title and message are set, so the text is filled in
            // on the visible dialog.
            tipsDialog.show()
            tipsDialog.setTitle("温馨提示")
            tipsDialog.setMsg("确定要注销账号吗？")
            tipsDialog.setOnItemClick(object : TipsDialog.tipClickView {
                override fun onSureClick() {
                    Log.e("fhxx","点击确定")
                    // The request is only sent after confirmation, and the dialog closes right
                    // away without waiting for the network reply.
                    zx()
                    tipsDialog.dismiss()
                }

                override fun onCancelClick() {
                    tipsDialog.dismiss()
                }
            })
        }
    }
    /**
     * Posts the logoff request with the session headers. Only a body status of 200 clears local
     * data and returns to login. Any other status shows the server's message, and a network failure
     * shows its error.
     */
    fun zx(){
        EasyHttp.post(AppUrl.getMyAccountLogoff()).headers(Constant.headers(this))
            .execute(object :
                SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    ToastUtils.s(this@CloseAnAccountActivity, e.message)
                }

                override fun onSuccess(t: String) {
                    var mBean = Gson().fromJson(t, SucBean::class.java)
                    if (mBean.status == 200) {
                        logout()
                        ToastUtils.s(this@CloseAnAccountActivity,"注销成功")
                    }else{
                        ToastUtils.s(this@CloseAnAccountActivity, mBean.message)
                    }
                }

            })
    }
    /**
     * Clearing preferences first drops the stored session, so the login screen starts signed out.
     */
    private fun logout() {
        SPUtil.clearSp(this)
        var intent = Intent(this, LoginActivity::class.java)
        // 新建任务栈并清空原有的活动
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Together with NEW_TASK, CLEAR_TASK removes every activity in the existing task,
        // including this one, before login starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_close_an_account
    }

    override fun isEvent(): Boolean {
        return false
    }
}
