/*
 * Builds the account page from three parts: a fixed menu of six items in a non-scrolling list, a
 * banner ad, and a user profile fetched from the server. The banner shows only while the appIsVip
 * flag read through SPUtil is false. initData fills mData and then calls getUserInfo, whose
 * success callback sets the avatar, nickname and membership text. That callback also writes
 * appIsVip back, so later initView calls decide on the banner from the latest response. Menu
 * clicks are matched by item title, so the titles added in initData and the strings in
 * initListener must stay identical.
 */
package com.brivivia.editvideovoice.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.activity.AboutActivity
import com.brivivia.editvideovoice.activity.FAQActivity
import com.brivivia.editvideovoice.activity.FeedbackActivity
import com.brivivia.editvideovoice.activity.MemberCenterActivity
import com.brivivia.editvideovoice.activity.SettingActivity
import com.brivivia.editvideovoice.adapter.MineItemAdapter
import com.brivivia.editvideovoice.app.AppUrl
import com.brivivia.editvideovoice.app.Constant
import com.brivivia.editvideovoice.base.BaseFragment
import com.brivivia.editvideovoice.bean.DataUserInfo
import com.brivivia.editvideovoice.bean.MineItemBean
import com.brivivia.editvideovoice.bean.UserInfoBean
import com.brivivia.editvideovoice.dialog.ContactUsDialog
import com.brivivia.editvideovoice.utils.RoundImageView
import com.brivivia.editvideovoice.utils.SPUtil
import com.brivivia.editvideovoice.utils.TimeUtils
import com.brivivia.editvideovoice.utils.ad.BannerUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class MineFragment : BaseFragment() {
    var mData: MutableList<MineItemBean> = ArrayList()
    /**
     * Built around the same mData instance that initData later clears and refills, so the adapter
     * must be notified after each refill.
     */
    var mAdapter: MineItemAdapter = MineItemAdapter(mData)
    var gson: Gson = Gson()
    /**
     * Stays null until a response with status 200 arrives.
     */
    var fromJsonData: DataUserInfo? = null
    /**
     * Pattern for the current-time string passed to TimeUtils.getTimeCompareSize together with
     * vip_time.
     */
    var dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")


    override fun layoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun isEvent(): Boolean {
        return false
    }

    override fun initView() {
        // Uses whatever value getUserInfo last stored; with nothing stored the default false shows
        // the banner.
        if (!SPUtil.getBoolean(context, "appIsVip", false)) {
            BannerUtils.Inst().Init(context, requireView().findViewById<FrameLayout>(R.id.frameLayoutBanner), "YOUR_BANNER_AD_ID")

        } else {
            requireView().findViewById<FrameLayout>(R.id.frameLayoutBanner).visibility = View.GONE
        }
    }


    override fun initData() {
        // mData is a field that can outlive the view, so clearing it stops a second initData call
        // from doubling the six menu entries.
        mData.clear()
        // The list sits inside a scrolling page, so it must not scroll by itself
        val linearLayoutManager: LinearLayoutManager =
            object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        requireView().findViewById<RecyclerView>(R.id.recycle_mine).layoutManager =
            linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recycle_mine).adapter = mAdapter
        // These titles are matched literally in initListener; a title changed here but not there
        // makes its row do nothing on click.
        mData.add(MineItemBean(R.mipmap.icon_mine_yjfk, "意见反馈"))
        mData.add(MineItemBean(R.mipmap.icon_mine_cjwt, "常见问题"))
        mData.add(MineItemBean(R.mipmap.icon_mine_lxkf, "联系客服"))
        mData.add(MineItemBean(R.mipmap.icon_mine_gghp, "给个好评"))
        mData.add(MineItemBean(R.mipmap.icon_mine_gywm, "关于我们"))
        mData.add(MineItemBean(R.mipmap.icon_mine_yysz, "应用设置"))
        // The adapter got mData before the items were added, so it has to be told the data
        // changed.
        mAdapter.notifyDataSetChanged()

        // Runs after the list is set up, so the menu shows even if the profile request fails or is
        // slow.
        getUserInfo()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun initListener() {

        requireView().findViewById<RelativeLayout>(R.id.image_open_vip)
            .setOnClickListener {
                startActivity(Intent(context, MemberCenterActivity::class.java))
            }

        // Dispatches on the clicked item's title rather than its position; a title with no
        // matching branch falls through with no action.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            when (mData[position].title) {
                "关于我们" -> {
                    startActivity(Intent(context, AboutActivity::class.java))
                }
                "应用设置" -> {
                    startActivity(Intent(context, SettingActivity::class.java))
                }
                "常见问题" -> {
                    startActivity(Intent(context, FAQActivity::class.java))
                }
                "意见反馈" -> {
                    startActivity(Intent(context, FeedbackActivity::class.java))
                }
                "给个好评" -> {
                    // The app's display name becomes the search query for the store.
                    val appName = requireContext().resources.getString(R.string.app_name)
                    openApplicationMarket(appName)
                }
                "联系客服" -> {
                    ContactUsDialog(requireContext()).show()
                }
            }
        }


    }

    /**
     * Posts to AppUrl.mineUserInfo with the headers from Constant.headers.
     */
    fun getUserInfo() {
        EasyHttp.post(AppUrl.mineUserInfo).headers(
            Constant.headers(
                requireContext()
            )
        ).execute(object : SimpleCallBack<String?>() {
            // Errors are ignored, so on failure the header views keep their layout defaults and
            // appIsVip keeps its stored value.
            override fun onError(e: ApiException?) {}
            override fun onSuccess(t: String?) {
                val fromJson: UserInfoBean = gson.fromJson(t, UserInfoBean::class.java)
                // Any other status leaves the views and the stored flag unchanged.
                if (fromJson.status == 200) {
                    fromJsonData = fromJson.data
                    Glide.with(context!!).load(fromJsonData!!.headimgurl)
                        .into(requireView().findViewById<RoundImageView>(R.id.image_header))
                    requireView().findViewById<TextView>(R.id.tv_name).text =
                        fromJsonData!!.nickname
                    val format = dateFormat.format(Date(System.currentTimeMillis()))
                    // Only a result of exactly 1 takes the non-member branch. Every other value
                    // shows vip_time as the expiry and stores appIsVip as true.
                    if (TimeUtils.getTimeCompareSize(format, fromJsonData!!.vip_time) == 1) {
                        requireView().findViewById<TextView>(R.id.tv_vip_status).text = "尚未开通会员权益"
                        requireView().findViewById<ImageView>(R.id.image_if_vip)
                            .setImageResource(R.mipmap.icon_mine_no_vip)
                        SPUtil.putBoolean(requireContext(), "appIsVip", false)
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_vip_status).text =
                            "会员到期时间：" + fromJsonData!!.vip_time
                        requireView().findViewById<ImageView>(R.id.image_if_vip)
                            .setImageResource(R.mipmap.icon_mine_vip)
                        SPUtil.putBoolean(requireContext(), "appIsVip", true)

                    }
                }
            }
        })
    }

    private fun openApplicationMarket(appName: String) {
        try {
            val marketUri = "market://search?q=$appName"
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse(marketUri)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(requireContext(), "打开应用商店失败", Toast.LENGTH_SHORT).show()
        }
    }
}
