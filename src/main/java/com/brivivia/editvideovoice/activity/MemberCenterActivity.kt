/*
 * Shows the membership screen: on start it requests the product list for a three-column grid and
 * the user's profile, and fills a fixed list of perk rows. Tapping a product makes it the only
 * checked one; the Alipay and WeChat buttons copy the checked product's id into produceId, post an
 * order and hand the returned data to the matching SDK. Alipay's result comes back on a worker
 * thread and reaches the UI through mHandler, while WeChat's outcome is handled in weChatEvent
 * from a WxPayChangeEvent. A successful payment reloads the profile, which rewrites the stored
 * appIsVip flag, and opens PayStatusActivity with the outcome.
 */
package com.brivivia.editvideovoice.activity

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alipay.sdk.app.PayTask
import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.adapter.MemberCenterTcAdapter
import com.brivivia.editvideovoice.adapter.MemberCenterTqAdapter
import com.brivivia.editvideovoice.app.AppUrl
import com.brivivia.editvideovoice.app.Constant
import com.brivivia.editvideovoice.base.BaseActivity
import com.brivivia.editvideovoice.bean.AliPayBean
import com.brivivia.editvideovoice.bean.DataUserInfo
import com.brivivia.editvideovoice.bean.MemberCenterBean
import com.brivivia.editvideovoice.bean.Menu
import com.brivivia.editvideovoice.bean.PayResult
import com.brivivia.editvideovoice.bean.ProduceListBean
import com.brivivia.editvideovoice.bean.UserInfoBean
import com.brivivia.editvideovoice.bean.WechatPayBean
import com.brivivia.editvideovoice.event.WxPayChangeEvent
import com.brivivia.editvideovoice.utils.RoundImageView
import com.brivivia.editvideovoice.utils.SPUtil
import com.brivivia.editvideovoice.utils.TimeUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.luck.picture.lib.tools.ToastUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException

import java.text.SimpleDateFormat
import java.util.Date

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 *功能描述:会员中心
 */
class MemberCenterActivity : BaseActivity() {

    override fun isEvent(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_member_center
    }

    /**
     * Profile from the last successful getUserInfo response; it stays null until one arrives.
     */
    var fromJsonData: DataUserInfo? = null

    /**
     * tqAdapter is built from this instance, so initData changes the list in place instead of
     * reassigning it.
     */
    var mTqList = mutableListOf<MemberCenterBean>()
    var tqAdapter = MemberCenterTqAdapter(mTqList)
    /**
     * Products from the server; each item's is_checked flag records the user's pick and is read by
     * both pay methods.
     */
    var mTcList = mutableListOf<Menu>()

    var tcAdapter = MemberCenterTcAdapter(mTcList)
    var gson = Gson()
    /**
     * Product id sent with the next order; it starts at -1 and keeps the last id found if a later
     * scan finds nothing checked.
     */
    var produceId = -1

    override fun initData() {

        findViewById<TextView>(R.id.tv_title).text = "会员中心"

        // Both requests are started before the views are wired up; their callbacks fill the
        // product list and the profile views when responses arrive.
        getProduceList()
        getUserInfo()
        // Both scroll directions are turned off, so the product grid never scrolls on its own.
        val layoutManager: GridLayoutManager =
            object : GridLayoutManager(this, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }

                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
        findViewById<RecyclerView>(R.id.recycle_vip).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recycle_vip).adapter = tcAdapter

        // Clearing first keeps the six rows from being added twice if initData runs again.
        mTqList.clear()
        // Six fixed rows whose strings and flag go straight to MemberCenterTqAdapter; the last
        // argument alternates true and false from row to row.
        mTqList.add(MemberCenterBean("文字转语音", "免费试用", "无限制", true))
        mTqList.add(MemberCenterBean("视频去水印", "免费试用", "无限制", false))
        mTqList.add(MemberCenterBean("人声提取", "免费试用", "无限制", true))
        mTqList.add(MemberCenterBean("视频镜像", "免费试用", "无限制", false))
        mTqList.add(MemberCenterBean("格式转换", "免费试用", "无限制", true))
        mTqList.add(MemberCenterBean("广告", "有", "无广告", false))
        val tqManager: LinearLayoutManager =
            object : LinearLayoutManager(this) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        findViewById<RecyclerView>(R.id.recycle_tq).layoutManager = tqManager
        findViewById<RecyclerView>(R.id.recycle_tq).adapter = tqAdapter
    }

    override fun viewListener() {
        findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }

        // Single choice: the tapped position becomes the only checked product, e.g. tapping
        // position 1 of three items leaves the flags false, true, false.
        tcAdapter.setOnItemClickListener { adapter, view, position ->
            for (i in 0 until mTcList.size) {
                if (i == position) {
                    mTcList.get(i).is_checked = true
                } else {
                    mTcList.get(i).is_checked = false
                }
            }
            // The whole list is refreshed because the previously checked item can be anywhere in
            // it.
            tcAdapter.notifyDataSetChanged()
        }

        findViewById<LinearLayout>(R.id.ll_alipay).setOnClickListener {
            aliPay()
        }
        findViewById<LinearLayout>(R.id.ll_wechat_pay).setOnClickListener {
            weChatPay()
        }
    }

    /**
     * Runs on the main thread, so it can start activities and show toasts directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun weChatEvent(event: WxPayChangeEvent) {
        // Code 0 reloads the profile and opens the success page, -1 opens the failure page, -2
        // only shows a cancel toast, and any other code is ignored.
        when (event.code) {
            0 -> {
                getUserInfo()
                intentPay(true)
            }
            -1 -> {
                intentPay(false)
            }
            -2 -> {
                ToastUtils.s(this, "支付取消")
            }
        }
    }

    /**
     * PayStatusActivity reads payStatus with a default of false, so this extra decides which page
     * it shows.
     */
    private fun intentPay(type: Boolean) {
        var intent = Intent(this, PayStatusActivity::class.java)
        intent.putExtra("payStatus", type)
        startActivity(intent)
    }

    /**
     * 请求产品列表
     */
    fun getProduceList() {
        // Requests products of type VIDEO; errors are ignored, leaving the grid empty or with its
        // earlier items.
        EasyHttp.get(AppUrl.payGetProductList)
            .headers(Constant.headers(this))
            .params("type_code", "VIDEO")
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {

                }

                override fun onSuccess(t: String) {
                    var produceListBean = gson.fromJson(t, ProduceListBean::class.java)
                    // Only a status of 200 replaces the items, which keep whatever is_checked
                    // values the server sent.
                    if (produceListBean.status == 200) {
                        mTcList.clear()
                        mTcList.addAll(produceListBean.data.menu)
                        tcAdapter.notifyDataSetChanged()
                    }
                }

            })
    }

    /**
     * 微信支付
     */
    fun weChatPay() {
        // If several items are checked, the last one in list order wins; if none is, produceId
        // keeps its earlier value.
        for (i in 0 until mTcList.size) {
            if (mTcList.get(i).is_checked) {
                produceId = mTcList.get(i).product_id
            }
        }
        val map = HashMap<String, Any>()
        map["product_id"] = produceId
        map["pay_type"] = "微信"
        map["app_version"] = resources.getString(R.string.app_name)
        map["app_code"] = "Android"
        // The map becomes the JSON request body; apart from the endpoint, only pay_type differs
        // from the one aliPay sends.
        val json = JSONObject(map)
        EasyHttp.post(AppUrl.payIndex)
            .headers(Constant.headers(this))
            .upJson(json.toString())
            .execute(object : SimpleCallBack<String>() {


                override fun onSuccess(t: String) {
                    // The API object is created for every response, before the status is checked.
                    var iwxapi: IWXAPI = WXAPIFactory.createWXAPI(
                        this@MemberCenterActivity, "YOUR_WECHAT_APP_ID",
                        true
                    )
                    // The response fields are copied one to one into the PayReq; sendReq hands it
                    // to WeChat, and weChatEvent deals with the outcome once a WxPayChangeEvent is
                    // posted.
                    var wechatPayBean = gson.fromJson(t, WechatPayBean::class.java)
                    if (wechatPayBean.status == 200) {
                        var wechatPayData = wechatPayBean.data
                        var payReq = PayReq()
                        payReq.appId = wechatPayData.appId
                        payReq.partnerId = wechatPayData.partnerId
                        payReq.prepayId = wechatPayData.prepay_id
                        payReq.packageValue = wechatPayData.`package`
                        payReq.nonceStr = wechatPayData.nonceStr
                        payReq.timeStamp = wechatPayData.timeStamp
                        payReq.sign = wechatPayData.paySign
                        iwxapi.sendReq(payReq)
                    }
                }

                override fun onError(e: ApiException) {

                }

            })
    }

    /**
     * Carries the Alipay result from the worker thread to the looper this Handler was created on;
     * only messages with what equal to 100 are handled.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 100) {
                val payResult = PayResult(msg.obj as String)
                val resultStatus = payResult.getResultStatus()
                Log.e("fhxx", "payresult-->" + resultStatus)
                // Status 9000 opens the success page and reloads the profile, 6001 shows a cancel
                // toast, and any other status, null included, opens the failure page.
                if (TextUtils.equals(resultStatus, "9000")) {
                    intentPay(true)
                    getUserInfo()
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtils.s(this@MemberCenterActivity, "支付取消")
                } else {
                    intentPay(false)
                }
            }
        }
    }

    /**
     * 支付宝支付
     */
    private fun aliPay() {
        for (i in 0 until mTcList.size) {
            if (mTcList.get(i).is_checked) {
                produceId = mTcList.get(i).product_id
            }
        }
        val map = HashMap<String, Any>()
        map["product_id"] = produceId
        map["pay_type"] = "支付宝"
        map["app_version"] = resources.getString(R.string.app_name)
        map["app_code"] = "Android"
        val json = JSONObject(map)
        EasyHttp.post(AppUrl.payAliIndex)
            .headers(Constant.headers(this))
            .upJson(json.toString())
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {

                }

                override fun onSuccess(t: String) {
                    var aliPayBean = gson.fromJson(t, AliPayBean::class.java)
                    if (aliPayBean.status == 200) {
                        var alipayData = aliPayBean.data
                        // PayTask.pay blocks until Alipay returns, so it runs on a new thread; the
                        // true argument lets the SDK show its own loading indicator.
                        val payRunnable =
                            Runnable {
                                val alipay = PayTask(this@MemberCenterActivity)
                                val result: String =
                                    alipay.pay(alipayData.content, true)
                                // The raw result string is sent with what set to 100, which is the
                                // value handleMessage checks for.
                                val msg = Message()
                                msg.what = 100
                                msg.obj = result
                                mHandler.sendMessage(msg)
                            }
                        val payThread = Thread(payRunnable)
                        payThread.start()
                    }
                }
            })
    }


    /**
     * Formats the current time as text so it can be passed to TimeUtils.getTimeCompareSize
     * alongside vip_time.
     */
    var dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * 请求用户信息
     */
    fun getUserInfo() {
        // Also called after each successful payment, so the avatar, name, level and expiry on this
        // screen reflect the new state.
        EasyHttp.post(AppUrl.mineUserInfo)
            .headers(Constant.headers(this))
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                }

                override fun onSuccess(t: String) {
                    var infoBean = gson.fromJson(t, UserInfoBean::class.java)
                    if (infoBean.status == 200) {
                        fromJsonData = infoBean.data
                        Glide.with(this@MemberCenterActivity).load(fromJsonData!!.headimgurl)
                            .into(findViewById<RoundImageView>(R.id.image_header))
                        findViewById<TextView>(R.id.tv_name).text = fromJsonData!!.nickname
                        findViewById<TextView>(R.id.tv_vip_status).text = fromJsonData!!.vip_level
                        // A result of 1 counts as not a member: the no-VIP text and icon are shown
                        // and appIsVip is stored as false; any other result shows the expiry time
                        // and stores true.
                        if (TimeUtils.getTimeCompareSize(
                                dateFormat.format(Date(System.currentTimeMillis())),
                                fromJsonData!!.vip_time
                            ) == 1
                        ) {
                            findViewById<TextView>(R.id.tv_time_vip).text = "尚未开通会员权益"
                            findViewById<ImageView>(R.id.image_if_vip).setImageResource(R.mipmap.icon_mine_no_vip)
                            SPUtil.putBoolean(this@MemberCenterActivity, "appIsVip", false)
                        } else {
                            findViewById<TextView>(R.id.tv_time_vip).text =
                                "会员到期时间：" + fromJsonData!!.vip_time
                            findViewById<ImageView>(R.id.image_if_vip).setImageResource(R.mipmap.icon_mine_vip)
                            SPUtil.putBoolean(this@MemberCenterActivity, "appIsVip", true)
                        }
                    }
                }

            })
    }

}
