/*
 * Handles sign-in: WeChat login can start only after the user ticks the agreement box. The login
 * code comes back as a LoginCodeEvent on EventBus and is posted, together with device details, to
 * the login endpoint. A 200 status stores the access token and opens MainActivity. On first use an
 * agreement dialog appears, and declining it closes the screen.
 */
package com.brivivia.editvideovoice.activity

import android.content.Intent
import android.util.Log
import android.widget.TextView

import com.brivivia.editvideovoice.MainActivity
import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.app.AppUrl
import com.brivivia.editvideovoice.app.Constant
import com.brivivia.editvideovoice.base.BaseActivity
import com.brivivia.editvideovoice.bean.WechatCodeBean
import com.brivivia.editvideovoice.dialog.AgreementDialog
import com.brivivia.editvideovoice.event.LoginCodeEvent
import com.brivivia.editvideovoice.utils.PhoneInfoUtils
import com.brivivia.editvideovoice.utils.SPUtil
import com.brivivia.editvideovoice.utils.WxLoginUtil
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.tools.ToastUtils
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException

import java.util.LinkedHashMap

import kotlinx.android.synthetic.main.activity_login.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class LoginActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_login
    /**
     * Held only in memory, so it starts false on every launch and gates the login button.
     */
    var isAgree = false
    var gson = Gson()
    override fun isEvent() = true

    override fun initData() {
        ImmersionBar.with(this).reset().init()
        tv_top_two.text = "欢迎使用" + resources.getString(R.string.app_name)
        // The dialog shows while "isFirst" is missing or true. Accepting stores false, but
        // cancelling finishes the activity without storing anything, so the dialog returns next
        // time.
        if (SPUtil.getBoolean(this, "isFirst", true)) {
            var dialog = AgreementDialog(this)
            dialog.show()
            dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                dialog.dismiss()
                finish()
            }
            dialog.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
                SPUtil.putBoolean(this, "isFirst", false)
                dialog.dismiss()
            }
        }
    }

    override fun viewListener() {
        image_agree.setOnClickListener {
            if (isAgree) {
                image_agree.setImageResource(R.mipmap.icon_check_unsel)
                isAgree = false
            } else {
                image_agree.setImageResource(R.mipmap.icon_check_sel)
                isAgree = true
            }
        }
        // Without agreement only a toast is shown and the WeChat call is never made.
        ll_login.setOnClickListener {
            if (isAgree) {
                WxLoginUtil.loginWx()
            } else ToastUtils.s(this, "请先同意")
        }
        // Both links open WebViewActivity with a title and with a URL made of AppUrl.baseUrl plus
        // a relative path constant.
        tv_yhxy.setOnClickListener {
            startActivity(
                Intent(this@LoginActivity, WebViewActivity::class.java)
                    .putExtra("title", "用户协议")
                    .putExtra("url", AppUrl.baseUrl + Constant.YHXY_URL)
            )
        }
        tv_ysxy.setOnClickListener {
            startActivity(
                Intent(this@LoginActivity, WebViewActivity::class.java)
                    .putExtra("title", "隐私政策")
                    .putExtra("url", AppUrl.baseUrl + Constant.YSXY_URL)
            )
        }
    }

    /**
     * Runs on the main thread for each LoginCodeEvent posted and sends its code straight to login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginMsg(codeEvent: LoginCodeEvent) {
        Log.e("fhxx", "codeEvent-->" + codeEvent)
        login(codeEvent.code)
    }

    fun login(code: String) {
        // Every value is a string, and the map becomes the JSON request body.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["code"] = code
        params["device_brand"] = PhoneInfoUtils.getBrand()
        params["device_id"] = PhoneInfoUtils.getAndroidId(this)
        params["device_info"] = PhoneInfoUtils.getPhoneInfoCertain(this)
        params["user_from"] = "Android"
        val json = JSONObject(params)
        EasyHttp.post(AppUrl.wxLoginUrl)
            .upJson(json.toString())
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException?) {
                    // When e is null the toast gets a null message.
                    ToastUtils.s(this@LoginActivity, e?.message)
                }

                override fun onSuccess(t: String) {
                    Log.e("fhxx", "codeBean->" + t)
                    var codeBean = gson.fromJson(t, WechatCodeBean::class.java)
                    // Any status other than 200 is ignored without feedback.
                    if (codeBean.status == 200) {
                        Log.e("fhxx", "codeBean->" + codeBean.data)
                        // The token is stored with a "SHA256 " prefix, so the token "abc" is saved
                        // as "SHA256 abc" under "appToken".
                        SPUtil.putString(
                            this@LoginActivity,
                            "appToken",
                            "SHA256 " + codeBean.data.access_token
                        )
                        ToastUtils.s(this@LoginActivity, "登录成功")
                        startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                        // Finishing removes this screen, so Back from MainActivity does not return
                        // to login.
                        finish()
                    }
                }
            })
    }
}
