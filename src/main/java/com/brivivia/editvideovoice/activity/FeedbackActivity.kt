/*
 * Collects a feedback message with a type, an optional phone number and an optional picture, and
 * posts them as JSON. The radio group sets feedType, and the picture button opens a single-image
 * gallery picker whose compressed result is uploaded at once. A successful upload stores the
 * returned address in imageUp and shows it in the button. feedBack reads these fields when the
 * user submits, so a picture is sent only if its upload finished first.
 */
package com.brivivia.editvideovoice.activity

import android.content.Intent
import android.util.Log
import android.widget.RadioGroup
import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.app.AppUrl
import com.brivivia.editvideovoice.base.BaseActivity
import com.brivivia.editvideovoice.bean.SucBean
import com.brivivia.editvideovoice.utils.GlideEngine
import com.brivivia.editvideovoice.utils.PhoneInfoUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.ToastUtils
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.body.ProgressResponseCallBack
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import kotlinx.android.synthetic.main.activity_feedback.*
import org.json.JSONObject
import java.io.File

class FeedbackActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun isEvent(): Boolean {
        return false
    }

    var gson = Gson()
    override fun initData() {
        tv_title.text = "意见反馈"
        // The brand shown here is read back from this label as the "brand" field in feedBack.
        tv_system_version.text = PhoneInfoUtils.getBrand()
    }

    /**
     * Starts at 1, so submitting without touching the group sends type "BUG"; 2 and 3 map to the
     * other two types in feedBack.
     */
    var feedType = 1
    override fun viewListener() {
        // An id not matched below leaves feedType unchanged.
        rg_type.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_bug -> {
                    feedType = 1
                }
                R.id.rb_advice -> {
                    feedType = 2
                }
                R.id.rb_other -> {
                    feedType = 3
                }
            }
            Log.e("fhxx", "feedType->$feedType")
        })

        image_back.setOnClickListener {
            this.finish()
        }

        // Request code 1010 is the one onActivityResult matches.
        image_up_image.setOnClickListener {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                .maxSelectNum(1) // 最大图片选择数量 int
                .isCamera(true) // 是否显示拍照按钮
                .isCompress(true) // 是否压缩
                .forResult(1010)
        }

        tv_commit.setOnClickListener {
            feedBack()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1010 -> {
                    // Only the first item is read, as the picker allows one; compressPath is used
                    // because compression is enabled.
                    val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                    upImage(File(selectList.get(0).compressPath))
                }
            }
        }
    }

    /**
     * Stays empty until an upload succeeds; empty means no picture is sent.
     */
    var imageUp = ""

    /**
     * The response is parsed as SucBean; only status 200 stores data.toString() as the picture
     * address and loads it into the button. Any other status changes nothing and shows nothing.
     */
    fun upImage(file: File) {
        EasyHttp.post(AppUrl.upLoadPic)
            .params("file", file,
                ProgressResponseCallBack { bytesWritten, contentLength, done ->

                })
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException) {
                    ToastUtils.s(this@FeedbackActivity, e.message)
                }

                override fun onSuccess(t: String?) {
                    val bean = gson.fromJson(t, SucBean::class.java)
                    if (bean.status == 200) {
                        Glide.with(this@FeedbackActivity)
                            .load(bean.data.toString())
                            .into(image_up_image)
                        imageUp = bean.data.toString()
                    }
                }
            })
    }

    fun feedBack() {
        // The check counts characters, so text of only spaces still passes.
        val length = et_advice.text.length

        if (length == 0) {
            ToastUtils.s(this, "请输入建议")
            return
        }
        val params = LinkedHashMap<String, String>()
        params["infor"] = et_advice.text.toString()
        when (feedType) {
            1 -> {
                params["type"] = "BUG"
            }
            2 -> {
                params["type"] = "建议"
            }
            3 -> {
                params["type"] = "其他"
            }
        }
        if (et_phone.text.length > 0) {
            params["user_phone"] = et_phone.text.toString()
        }

        // The uploaded picture's address is sent under the key "sys_version".
        if (imageUp.length > 0) {
            params["sys_version"] = imageUp
        }
        params["app_version"] = resources.getString(R.string.app_version_name)
        params["brand"] = tv_system_version.text.toString()
        val json = JSONObject(params)
        EasyHttp.post(AppUrl.homeFeedBack)
            .upJson(json.toString()).execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException) {
                    ToastUtils.s(this@FeedbackActivity, e.message)
                }

                // Only status 200 shows the toast and closes the screen; any other status leaves
                // it open without a message.
                override fun onSuccess(t: String?) {
                    val bean = gson.fromJson(t, SucBean::class.java)
                    if (bean.status == 200) {
                        ToastUtils.s(this@FeedbackActivity, "提交成功")
                        this@FeedbackActivity.finish()
                    }
                }
            })
    }
}
