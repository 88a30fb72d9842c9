/*
 * Builds a home screen of editing tools in three titled groups (video, audio, photo), shown
 * through ToolAdapter, and routes each tool tap to a screen or to an AI photo effect. Taps are
 * gated by the "appIsVip" flag in SPUtil: a non-VIP user gets OpenVipDialog, and homeAppleVip can
 * set that flag from the server reply. Photo tools go through chooseImage, which picks one image
 * and hands its path to faceReenact, faceSmile or aiColor, or to objectSeg after a permission
 * request. Each AI path shows a progress dialog and updates it from engine callbacks. On success
 * it opens a result screen, and on failure it shows a toast.
 */
package com.brivivia.editvideovoice.fragment

import android.Manifest
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.activity.TextToVoiceActivity
import com.brivivia.editvideovoice.activity.AudioRecordingActivity
import com.brivivia.editvideovoice.activity.DownNoWaterMarkActivity
import com.brivivia.editvideovoice.activity.ObjectSegActivity
import com.brivivia.editvideovoice.activity.PhotoDisposeActivity
import com.brivivia.editvideovoice.activity.VideoListActivity
import com.brivivia.editvideovoice.activity.VoiceChooseActivity
import com.brivivia.editvideovoice.adapter.ToolAdapter
import com.brivivia.editvideovoice.app.AppUrl
import com.brivivia.editvideovoice.app.Constant
import com.brivivia.editvideovoice.base.BaseFragment
import com.brivivia.editvideovoice.bean.SucBean
import com.brivivia.editvideovoice.bean.ToolBean
import com.brivivia.editvideovoice.bean.ToolItemBean
import com.brivivia.editvideovoice.dialog.CommonProgressDialog
import com.brivivia.editvideovoice.dialog.MyProgressDialog
import com.brivivia.editvideovoice.dialog.OpenVipDialog
import com.brivivia.editvideovoice.utils.GlideEngine
import com.brivivia.editvideovoice.utils.SPUtil
import com.brivivia.editvideovoice.utils.ad.BannerUtils
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.huawei.hms.videoeditor.ai.HVEAIColor
import com.huawei.hms.videoeditor.ai.HVEAIFaceReenact
import com.huawei.hms.videoeditor.ai.HVEAIFaceSmile
import com.huawei.hms.videoeditor.ai.HVEAIInitialCallback
import com.huawei.hms.videoeditor.ai.HVEAIObjectSeg
import com.huawei.hms.videoeditor.ai.HVEAIProcessCallback
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.thread.PictureThreadUtils
import com.luck.picture.lib.tools.ToastUtils
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException

/**
 * initView, initData and initListener override BaseFragment hooks. initData must fill mToolList
 * before the adapter redraws, and initListener resolves every tap against that same list.
 */
class VideoEditFragment : BaseFragment() {
    /**
     * Shared by reference with toolAdapter, so initData edits this list in place rather than
     * replacing it; assigning a new list here would leave the adapter showing the old one.
     */
    var mToolList: MutableList<ToolBean> = ArrayList()
    var toolAdapter: ToolAdapter = ToolAdapter(mToolList)
    /**
     * Set only by initObjectSegmentationProgressDialog and cleared by that dialog's own callback.
     * The object segmentation callbacks reach it through ?.let, so they skip dialog updates once
     * it is null.
     */
    private var mObjectSegDialog: CommonProgressDialog? = null
    // 声明动态数组permission：
    var permission = mutableListOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE
    )

    override fun layoutId(): Int {
        return R.layout.fragment_video_edit
    }

    override fun initView() {
        // VIP status is read once, when the view is set up. A later change to "appIsVip", for
        // example from homeAppleVip, does not show or hide the banner until the view is built
        // again.
        if (!SPUtil.getBoolean(context, "appIsVip", false)) {
            BannerUtils.Inst().Init(context, requireView().findViewById<FrameLayout>(R.id.frameLayoutBanner), "YOUR_BANNER_AD_ID")
        } else {
            requireView().findViewById<FrameLayout>(R.id.frameLayoutBanner).visibility = View.GONE
        }
    }

    override fun initData() {
        // Attaching the adapter before the list is filled is fine, because notifyDataSetChanged at
        // the end of this method redraws it.
        requireView().findViewById<RecyclerView>(R.id.recycle_video).adapter = toolAdapter
        // Clearing first keeps a repeated call from appending a second copy of all three groups.
        mToolList.clear()
        val videoTools: MutableList<ToolItemBean> = ArrayList()
        val audioTools: MutableList<ToolItemBean> = ArrayList()
        val photoTools: MutableList<ToolItemBean> = ArrayList()
        videoTools.clear()
        audioTools.clear()
        photoTools.clear()
        // These titles are matched as plain strings in the when of initListener. Renaming one here
        // without changing its branch sends the tap to the else branch, which only toasts the
        // title.
        videoTools.add(ToolItemBean(R.mipmap.icon_video_rstq, "视频人声提取"))
        videoTools.add(ToolItemBean(R.mipmap.icon_video_spzm, "视频变速"))
        videoTools.add(ToolItemBean(R.mipmap.icon_video_jxfz, "翻转镜像"))
        videoTools.add(ToolItemBean(R.mipmap.icon_video_gszh, "视频格式转换"))
        videoTools.add(ToolItemBean(R.mipmap.icon_video_tqyp, "提取音频"))
        videoTools.add(ToolItemBean(R.mipmap.icon_video_sp9gg, "视频拼接"))
        videoTools.add(ToolItemBean(R.mipmap.icon_video_spzgif, "视频转GIF"))
        videoTools.add(ToolItemBean(R.mipmap.icon_video_wsysp, "无水印视频"))
        videoTools.add(ToolItemBean(R.mipmap.icon_voice_yyzwz, "AI配音"))
        // Group order sets parentPosition in taps: 0 is video with nine tools, 1 is audio with
        // nine, and 2 is photo with four.
        mToolList.add(ToolBean("视频编辑", videoTools))

        audioTools.add(ToolItemBean(R.mipmap.icon_video_rstq, "人声提取"))
        audioTools.add(ToolItemBean(R.mipmap.icon_voice_drdc, "淡入淡出"))
        audioTools.add(ToolItemBean(R.mipmap.icon_voice_lyj, "录音机"))
        audioTools.add(ToolItemBean(R.mipmap.icon_video_spjj, "音频混音"))
        audioTools.add(ToolItemBean(R.mipmap.icon_voice_yphb, "音频合并"))
        audioTools.add(ToolItemBean(R.mipmap.icon_voice_ypfg, "音频分割"))
        audioTools.add(ToolItemBean(R.mipmap.icon_video_gszh, "格式转换"))
        audioTools.add(ToolItemBean(R.mipmap.icon_video_rstq, "语音变声"))
        audioTools.add(ToolItemBean(R.mipmap.icon_voice_yydf, "音频倒放"))
        mToolList.add(ToolBean("音频编辑", audioTools))

        photoTools.add(ToolItemBean(R.mipmap.icon_photo_dtzp, "动态照片"))
        photoTools.add(ToolItemBean(R.mipmap.icon_photo_yjwx, "一键微笑"))
        photoTools.add(ToolItemBean(R.mipmap.icon_photo_aizs, "AI着色"))
        photoTools.add(ToolItemBean(R.mipmap.icon_photo_mbfg, "目标分割"))
        mToolList.add(ToolBean("照片编辑", photoTools))

        toolAdapter.notifyDataSetChanged()
    }

    override fun initListener() {
        toolAdapter.setItemClick(object : ToolAdapter.itemClick {
            override fun onItemClick(parentPosition: Int, position: Int) {
                // The flag is read on every tap, so a VIP status saved by homeAppleVip takes
                // effect on the next tap without reloading the fragment.
                if (!SPUtil.getBoolean(requireContext(), "appIsVip", false)) {
                    OpenVipDialog(requireContext()).show()
                } else {
                    val intent = Intent()
                    // parentPosition picks the group and position picks the tool inside it. For
                    // example, (1, 2) resolves to "录音机" in the audio group and opens
                    // AudioRecordingActivity with no extra.
                    when (mToolList[parentPosition].itemList[position].title) {
                        "人声提取" -> {
                            // Audio tools open VoiceChooseActivity and pass the action in the
                            // "type" extra, while video tools open VideoListActivity the same way;
                            // context!! and activity!! throw if the fragment is no longer
                            // attached.
                            intent.setClass(context!!, VoiceChooseActivity::class.java)
                            intent.putExtra("type", "人声提取")
                            startActivity(intent)
                        }
                        "视频人声提取" -> {
                            // The extra differs from the title: this video tool passes "人声提取", the
                            // same value as the audio tool, so only the target activity tells them
                            // apart.
                            intent.setClass(activity!!, VideoListActivity::class.java)
                            intent.putExtra("type", "人声提取")
                            startActivity(intent)
                        }
                        "封面修改" -> {
                            intent.setClass(activity!!, VideoListActivity::class.java)
                            intent.putExtra("type", "封面修改")
                            startActivity(intent)
                        }
                        "添加水印" -> {
                            intent.setClass(activity!!, VideoListActivity::class.java)
                            intent.putExtra("type", "添加水印")
                            startActivity(intent)
                        }
                        "格式转换" -> {
                            intent.setClass(context!!, VoiceChooseActivity::class.java)
                            intent.putExtra("type", "格式转换")
                            startActivity(intent)
                        }
                        "视频格式转换" -> {
                            intent.setClass(activity!!, VideoListActivity::class.java)
                            // Likewise, "视频格式转换" passes "格式转换", the same value the audio
                            // conversion tool uses.
                            intent.putExtra("type", "格式转换")
                            startActivity(intent)
                        }
                        "提取音频" -> {
                            intent.setClass(activity!!, VideoListActivity::class.java)
                            intent.putExtra("type", "提取音频")
                            startActivity(intent)
                        }
                        "视频拼接" -> {
                            intent.setClass(activity!!, VideoListActivity::class.java)
                            intent.putExtra("type", "视频拼接")
                            startActivity(intent)
                        }
                        "视频变速" -> {
                            intent.setClass(activity!!, VideoListActivity::class.java)
                            intent.putExtra("type", "视频变速")
                            startActivity(intent)
                        }
                        "视频转GIF" -> {
                            intent.setClass(activity!!, VideoListActivity::class.java)
                            intent.putExtra("type", "视频转GIF")
                            startActivity(intent)
                        }
                        "淡入淡出" -> {
                            intent.setClass(context!!, VoiceChooseActivity::class.java)
                            intent.putExtra("type", "淡入淡出")
                            startActivity(intent)
                        }
                        "翻转镜像" -> {
                            intent.setClass(activity!!, VideoListActivity::class.java)
                            intent.putExtra("type", "翻转镜像")
                            startActivity(intent)
                        }
                        "语音变声" -> {
                            intent.setClass(context!!, VoiceChooseActivity::class.java)
                            // The extra here is "变声", not the tool's title, so the receiving
                            // screen must match that shorter value.
                            intent.putExtra("type", "变声")
                            startActivity(intent)
                        }
                        "音频倒放" -> {
                            intent.setClass(context!!, VoiceChooseActivity::class.java)
                            intent.putExtra("type", "音频倒放")
                            startActivity(intent)
                        }
                        "音频分割" -> {
                            intent.setClass(context!!, VoiceChooseActivity::class.java)
                            intent.putExtra("type", "音频分割")
                            startActivity(intent)
                        }
                        "音频混音" -> {
                            intent.setClass(context!!, VoiceChooseActivity::class.java)
                            intent.putExtra("type", "音频混音")
                            startActivity(intent)
                        }
                        "音频合并" -> {
                            intent.setClass(context!!, VoiceChooseActivity::class.java)
                            intent.putExtra("type", "音频合并")
                            startActivity(intent)
                        }
                        "录音机" -> {
                            intent.setClass(context!!, AudioRecordingActivity::class.java)
                            startActivity(intent)
                        }
                        "无水印视频" -> {
                            intent.setClass(activity!!, DownNoWaterMarkActivity::class.java)
                            startActivity(intent)
                        }
                        "动态照片" -> {
                            // Photo tools start no activity directly. The request code selects
                            // which effect chooseImage runs on the picked image: 2001 reenact,
                            // 2002 smile, 2003 colouring, 2004 object segmentation.
                            chooseImage(2001)
                        }
                        "一键微笑" -> {
                            chooseImage(2002)
                        }
                        "AI着色" -> {
                            chooseImage(2003)
                        }
                        "目标分割" -> {
                            chooseImage(2004)
                        }
                        "AI配音" -> {
                            intent.setClass(context!!, TextToVoiceActivity::class.java)
                            startActivity(intent)
                        }
                        else -> {
                            ToastUtils.s(requireContext(), mToolList[parentPosition].itemList[position].title)
                        }
                    }
                }
            }
        })

        // Tapping the banner image asks the server for VIP status through homeAppleVip.
        requireView().findViewById<ImageView>(R.id.image_banner).setOnClickListener {
            homeAppleVip()
        }
    }

    /**
     * 选择图片
     */
    fun chooseImage(code: Int) {
        // Opens the gallery for a single compressed image, with the camera entry off. code is
        // carried into the result callback; any value other than 2001 to 2004 means the picked
        // image is silently ignored.
        PictureSelector.create(requireActivity())
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .isCamera(false)
            .isCompress(true)
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    // Takes the compressed copy when one exists, otherwise the original path. Only
                    // the first entry is read, because maxSelectNum(1) allows at most one.
                    val imagePath =
                        if (result[0].compressPath.isNullOrEmpty()) result[0].realPath else result[0].compressPath
                    when (code) {
                        2001 -> {
                            //动态照片
                            Log.e("fhxx", "动态照片--》$imagePath")
                            faceReenact(imagePath)
                        }
                        2002 -> {
                            //一键微笑
                            Log.e("fhxx", "一键微笑--》$imagePath")
                            faceSmile(imagePath)
                        }
                        2003 -> {
                            //"AI着色"
                            aiColor(imagePath)
                        }
                        // Object segmentation first needs storage and phone state permissions, so
                        // it goes through permission() rather than straight to objectSeg.
                        2004 -> {
                            //目标分割
                            permission(imagePath)
                        }
                    }
                }

                // Cancelling the picker does nothing; no dialog has been shown at this point.
                override fun onCancel() {
                }
            })
    }

    /**
     * 一键微笑
     */
    fun faceSmile(imagePath: String) {
        // The dialog is shown before processing starts, so the progress callbacks have views to
        // update. Each progress value is written both to the bar and as text, for example 42
        // becomes "42%".
        val faceSmile = HVEAIFaceSmile()
        var myProgressDialog = MyProgressDialog(requireContext()).apply { show() }
        faceSmile.process(imagePath, object : HVEAIProcessCallback<String> {
            override fun onProgress(progress: Int) {
                // Dialog updates and navigation are posted with runOnUiThread, whatever thread the
                // engine calls back on.
                PictureThreadUtils.runOnUiThread {
                    myProgressDialog.findViewById<ProgressBar>(R.id.progress_bar).progress = progress
                    myProgressDialog.findViewById<TextView>(R.id.tv_progress).text = progress.toString() + "%"
                }
            }

            override fun onSuccess(path: String) {
                Log.e("fhxx", "path--->" + path)
                PictureThreadUtils.runOnUiThread {
                    myProgressDialog.dismiss()
                    val intent = Intent(activity, PhotoDisposeActivity::class.java)
                    intent.putExtra("path", path)
                    // isVideo false tells PhotoDisposeActivity that the result path is an image;
                    // faceReenact sends true for the same extra.
                    intent.putExtra("isVideo", false)
                    startActivity(intent)
                }
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                // The engine's own errorMessage argument is only passed in, never shown. The user
                // sees the text that getErrorMessage chooses by errorCode.
                Log.e("fhxx", "errorMessage-->" + getErrorMessage(errorCode))
                PictureThreadUtils.runOnUiThread {
                    myProgressDialog.dismiss()
                    ToastUtils.s(context, getErrorMessage(errorCode))
                }
            }

        })
    }

    /**
     * Maps engine error codes to user-facing text. 20126 and 20107 share the face-not-recognised
     * message, and 20103 and 20106 share the network-retry text. Any other code, such as 20999,
     * falls through to the generic failure message.
     */
    fun getErrorMessage(errorCode: Int): String {
        var errorMessage: String
        when (errorCode) {
            20121 -> {
                errorMessage = "当月使用量超额，请联系运营运维人员，申请更多的配额"
            }
            20122 -> {
                errorMessage = "同时使用数量超额，请联系运营运维人员，申请更多的配额"
            }
            20126, 20107 -> {
                errorMessage = "无法识别人脸"
            }
            20108 -> {
                errorMessage = "请选择正脸照"
            }
            20103-> {
                errorMessage = "网络异常，请重试"
            }
            20104 -> {
                errorMessage = "网络超时"
            }
            20106 -> {
                errorMessage = "网络异常，请重试"
            }
            20128 -> {
                errorMessage = "未开通该AI算法，请联系运营运维人员，申请开通"
            }
            else -> {
                errorMessage = "啊哦~处理异常"
            }
        }
        return errorMessage
    }

    /**
     * AI特效---动态照片
     */
    fun faceReenact(imagePath: String) {
        // Same flow as faceSmile but with HVEAIFaceReenact, and each progress value is also
        // logged.
        val faceReenact = HVEAIFaceReenact()
        var myProgressDialog = MyProgressDialog(requireContext()).apply { show() }
        faceReenact.process(imagePath, object : HVEAIProcessCallback<String> {
            override fun onProgress(progress: Int) {
                Log.e("fhxx", "progress-->" + progress)
                PictureThreadUtils.runOnUiThread {
                    myProgressDialog.findViewById<ProgressBar>(R.id.progress_bar).progress = progress
                    myProgressDialog.findViewById<TextView>(R.id.tv_progress).text = progress.toString() + "%"
                }
            }

            override fun onSuccess(path: String) {
                Log.e("fhxx", "path--->" + path)
                PictureThreadUtils.runOnUiThread {
                    myProgressDialog.dismiss()
                    val intent = Intent(activity, PhotoDisposeActivity::class.java)
                    intent.putExtra("path", path)
                    // The reenact result is passed as a video, so PhotoDisposeActivity receives
                    // isVideo true here, unlike the other two effects.
                    intent.putExtra("isVideo", true)
                    startActivity(intent)
                }
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                Log.e("fhxx", "errorMessage-->" + getErrorMessage(errorCode))
                PictureThreadUtils.runOnUiThread {
                    myProgressDialog.dismiss()
                    ToastUtils.s(context, getErrorMessage(errorCode))
                }
            }

        });
    }


    /**
     * AI特效--AI着色
     */
    fun aiColor(imagePath: String) {
        // Same progress and error flow as faceSmile, using HVEAIColor.
        val aiColor = HVEAIColor()
        var myProgressDialog = MyProgressDialog(requireContext()).apply { show() }
        aiColor.process(imagePath, object : HVEAIProcessCallback<String> {
            override fun onProgress(progress: Int) {
                PictureThreadUtils.runOnUiThread {
                    myProgressDialog.findViewById<ProgressBar>(R.id.progress_bar).progress = progress
                    myProgressDialog.findViewById<TextView>(R.id.tv_progress).text = progress.toString() + "%"
                }
            }

            override fun onSuccess(path: String) {
                myProgressDialog.dismiss()
                Log.e("fhxx", "path--->" + path)
                val intent = Intent(activity, PhotoDisposeActivity::class.java)
                intent.putExtra("path", path)
                intent.putExtra("isVideo", false)
                startActivity(intent)
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                Log.e("fhxx", "errorMessage-->" + getErrorMessage(errorCode))
                PictureThreadUtils.runOnUiThread {
                    myProgressDialog.dismiss()
                    ToastUtils.s(context, getErrorMessage(errorCode))
                }
            }

        })
    }

    /**
     * Shows the segmentation dialog and then initializes the HVEAIObjectSeg engine. The picked
     * image is not processed in this method; its path goes to ObjectSegActivity once the engine
     * reports success.
     */
    fun objectSeg(imagePath: String) {
        initObjectSegmentationProgressDialog()
        val objectSeg = HVEAIObjectSeg()
        objectSeg.initEngine(object : HVEAIInitialCallback {
            override fun onProgress(progress: Int) {
                PictureThreadUtils.runOnUiThread {
                    mObjectSegDialog?.let { dialog ->
                        if (!dialog.isShowing) {
                            dialog.show()
                        }
                        dialog.updateProgress(progress)
                    }
                }
            }

            override fun onSuccess() {
                PictureThreadUtils.runOnUiThread {
                    mObjectSegDialog?.let {
                        it.updateProgress(0)
                        it.dismiss()
                    }
                    // ObjectSegActivity receives the original picked image path, not any engine
                    // output.
                    ObjectSegActivity.startActivity(activity, imagePath)
                }
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                PictureThreadUtils.runOnUiThread {
                    mObjectSegDialog?.let {
                        it.updateProgress(0)
                        it.dismiss()
                    }
                    // Shows a fixed generic message instead of calling getErrorMessage, so the
                    // error code from this engine is discarded.
                    ToastUtils.s(context, "啊哦~处理异常")
                }
            }

        })
    }

    private fun initObjectSegmentationProgressDialog() {
        // The lambda dismisses the dialog and nulls the field; afterwards the engine callbacks
        // find null and stop touching it. When the lambda fires is decided inside
        // CommonProgressDialog.
        mObjectSegDialog = CommonProgressDialog(context) {
            mObjectSegDialog!!.dismiss()
            mObjectSegDialog = null
        }
        mObjectSegDialog?.let {
            it.setTitleValue("智能处理中…")
            // Neither an outside touch nor the back key closes it, so it stays up until an engine
            // callback or its own lambda dismisses it.
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
            it.show()
        }
    }

    /**
     * Requests the permission list field. Only a full grant (all true) continues to objectSeg; a
     * partial grant shows a toast and stops. No denial handling is written here.
     */
    fun permission(imagePath: String) {
        XXPermissions.with(this)
            .permission(permission)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if (all) {
                        objectSeg(imagePath)
                    } else {
                        ToastUtils.s(requireContext(), "获取部分权限成功，但部分权限未正常授予")
                    }
                }
            })
    }

    fun homeAppleVip() {
        // Posts to AppUrl.homeAppleVip with the shared headers from Constant and expects a JSON
        // reply shaped like SucBean.
        EasyHttp.post(AppUrl.homeAppleVip)
            .headers(Constant.headers(requireContext()))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String) {
                    val bean = Gson().fromJson(t, SucBean::class.java)
                    // data must be a Boolean for this cast to succeed. true saves "appIsVip",
                    // while false leaves any earlier value in place, since nothing here writes
                    // false.
                    if (bean.data as Boolean) {
                        SPUtil.putBoolean(context, "appIsVip", true)
                    }
                    // The server message is shown whether or not VIP was granted.
                    ToastUtils.s(context, bean.message)
                }

                // Failures are ignored: no toast is shown and the stored flag stays unchanged.
                override fun onError(e: ApiException) {}
            })
    }

    override fun isEvent(): Boolean {
        return false
    }
}
