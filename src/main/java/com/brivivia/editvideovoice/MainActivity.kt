/*
 * Hosts three fragment pages in a ViewPager kept in step with a bottom navigation bar, and
 * refreshes a stored VIP flag from the server each time the screen resumes. initData builds the
 * fragments and the pager adapter, and viewListener wires the two listeners that keep page and tab
 * matched in both directions. getUserInfo parses the server reply and writes the boolean
 * "appIsVip" through SPUtil, where other screens such as BigImageActivity read it to decide
 * whether to show a banner.
 */
package com.brivivia.editvideovoice

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.baidu.mobstat.StatService
import com.brivivia.editvideovoice.app.AppUrl
import com.brivivia.editvideovoice.app.Constant
import com.brivivia.editvideovoice.base.BaseActivity
import com.brivivia.editvideovoice.bean.DataUserInfo
import com.brivivia.editvideovoice.bean.UserInfoBean
import com.brivivia.editvideovoice.fragment.MineFragment
import com.brivivia.editvideovoice.fragment.VideoEditFragment
import com.brivivia.editvideovoice.fragment.WorksFragment
import com.brivivia.editvideovoice.utils.SPUtil
import com.brivivia.editvideovoice.utils.TimeUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import kotlinx.android.synthetic.main.activity_main.*
import java.text.SimpleDateFormat
import java.util.Date

class MainActivity : BaseActivity() {

    var videoEditFragment: VideoEditFragment? = null
    var worksFragment: WorksFragment? = null
    var mineFragment: MineFragment? = null
    /**
     * List order is the page index the navigation listeners use: 0 is VideoEditFragment, 1 is
     * WorksFragment and 2 is MineFragment.
     */
    var mFragmentList: MutableList<Fragment> = ArrayList<Fragment>()
    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun isEvent(): Boolean {
        return false
    }

    override fun initData() {
        ImmersionBar.with(this).reset().statusBarDarkFont(true).navigationBarDarkIcon(true).init()
        StatService.start(this);
        videoEditFragment = VideoEditFragment()
        worksFragment = WorksFragment()
        mineFragment = MineFragment()

        mFragmentList.add(videoEditFragment!!)
        mFragmentList.add(worksFragment!!)
        mFragmentList.add(mineFragment!!)
        // getItem returns the prebuilt instances from mFragmentList by index, so getCount and the
        // page numbers follow that list's size and order.
        viewpager.adapter = object: FragmentStatePagerAdapter(supportFragmentManager){
            override fun getCount(): Int {
                return mFragmentList.size
            }

            override fun getItem(position: Int): Fragment {
                return mFragmentList[position]
            }

        }
    }

    override fun viewListener() {

        navigation.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener)
        viewpager.addOnPageChangeListener(pageChangeListener)


    }


    override fun onResume() {
        super.onResume()
        Log.e("fhxx", "调用了么")
        // Runs on every resume, so coming back from another screen fetches the user info again and
        // updates the VIP flag.
        getUserInfo()
    }

    /**
     * Maps each tab id to its page index and returns true so the tab shows as selected; any other
     * id returns false and leaves the selection unchanged.
     */
    val onNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { menuItem ->
        when (menuItem.itemId) {
            R.id.to_text -> {
                viewpager.currentItem = 0
                return@OnNavigationItemSelectedListener true
            }
            R.id.tool -> {
                viewpager.currentItem = 1
                return@OnNavigationItemSelectedListener true
            }
            R.id.me -> {
                viewpager.currentItem = 2
                return@OnNavigationItemSelectedListener true
            }
        }
        false
    }

    val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        // Mirrors a swipe back onto the tab bar; setting selectedItemId also runs the listener
        // above, which sets the page the pager is already on.
        override fun onPageSelected(position: Int) {
            when (position) {
                0 -> navigation.selectedItemId = R.id.to_text
                1 -> navigation.selectedItemId = R.id.tool
                2 -> navigation.selectedItemId = R.id.me
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Formats the current time as year-month-day hours:minutes:seconds, the text handed to
     * TimeUtils for comparison with vip_time.
     */
    var dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Holds the data part of the last reply whose status was 200; stays null until such a reply
     * arrives.
     */
    var fromJsonData: DataUserInfo? = null
    fun getUserInfo() {
        EasyHttp.post(AppUrl.mineUserInfo)
                .headers(Constant.headers(this))
                .execute(object : SimpleCallBack<String>() {
                    override fun onSuccess(t: String) {
                        // This local shadows the field of the same name; the field is set
                        // explicitly through this@MainActivity below.
                        var fromJsonData = Gson().fromJson(t, UserInfoBean::class.java)
                        if (fromJsonData.status == 200) {
                            this@MainActivity.fromJsonData = fromJsonData.data
                            var sd = dateFormat.format(Date(System.currentTimeMillis()));
                            // A comparison result of 1 stores appIsVip as false; any other result
                            // stores true. A reply with another status stores nothing, so the
                            // previous flag stays.
                            if (TimeUtils.getTimeCompareSize(sd, fromJsonData.data.vip_time) == 1) {
                                SPUtil.putBoolean(this@MainActivity, "appIsVip", false)
                            } else {
                                SPUtil.putBoolean(this@MainActivity, "appIsVip", true)
                            }

                        }

                    }

                    // Errors are ignored, so the flag keeps whatever value was last stored.
                    override fun onError(e: ApiException) {

                    }
                })

    }
}
