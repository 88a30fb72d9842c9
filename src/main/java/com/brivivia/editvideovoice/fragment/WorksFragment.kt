/*
 * Lists the user's saved works in two tabs: videos and GIFs from a DCIM folder, and audio from the
 * public music folder. Each load scans one folder on a background thread and posts the result to
 * mHandler as message 1010, with the tab number in arg1. The handler rebuilds workList only if
 * that number still equals selType. Tapping a row opens a viewer chosen by tab and format, and
 * each row's share and more icons share, delete or rename the file. selType is shared by the click
 * listeners, the loaders and the handler, so it is set before a load starts.
 */
package com.brivivia.editvideovoice.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.activity.BigImageActivity
import com.brivivia.editvideovoice.activity.ListeningTestActivity
import com.brivivia.editvideovoice.activity.VideoTestActivity
import com.brivivia.editvideovoice.adapter.NewFileAdapter
import com.brivivia.editvideovoice.base.BaseFragment
import com.brivivia.editvideovoice.bean.SongBean
import com.brivivia.editvideovoice.dialog.EditDialog
import com.brivivia.editvideovoice.dialog.WorkMoreDialog
import com.brivivia.editvideovoice.utils.FileUtils
import com.brivivia.editvideovoice.utils.SPUtil
import com.brivivia.editvideovoice.utils.ad.BannerUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.tools.ToastUtils

import kotlinx.android.synthetic.main.fragment_works.*

import java.io.File

class WorksFragment : BaseFragment() {

    /**
     * Folder scanned for the audio tab (selType 2); the trailing slash is part of the path.
     */
    var outputPathTQ =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).path + "/AudioEdit/"
    /**
     * Folder scanned for the video tab (selType 1).
     */
    var outputPath =
        Environment.getExternalStorageDirectory().absolutePath + "/DCIM/VideoEdit/" //视频

    var listAdapter: NewFileAdapter? = null
    /**
     * Besides choosing the folder, this value picks the viewer and share MIME type, and it tells
     * the handler which scan results to keep.
     */
    var selType: Int = 1//1是视频，2是声音
    /**
     * Rows shown by the adapter; the handler clears and refills it in place rather than assigning
     * a new list.
     */
    var workList: MutableList<SongBean> = ArrayList()
    override fun isEvent(): Boolean {
        return false
    }

    override fun layoutId(): Int {
        return R.layout.fragment_works
    }

    override fun initView() {
        // The banner loads only when the stored "appIsVip" flag is false (false also when never
        // set); otherwise its frame is hidden.
        if (!SPUtil.getBoolean(context, "appIsVip", false)) {
            BannerUtils.Inst().Init(
                context,
                frameLayoutBanner,
                "YOUR_BANNER_CODE_ID"
            )
        }else{
            frameLayoutBanner.visibility=View.GONE
        }
    }

    /**
     * Every time the fragment becomes visible it asks for storage permissions and rescans the
     * current tab; the loading dialog stays up until a matching result reaches the handler.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.e("fhxx", "isVisibleToUser->" + isVisibleToUser)
        if (isVisibleToUser) {
            permission()
            loadingDialog!!.show()
            object : Thread() {
                override fun run() {
                    var message = Message()
                    message.what = 1010
                    message.arg1 = selType
                    // FileUtils.fileList is shared on FileUtils and is cleared before every scan;
                    // all four loaders repeat this step.
                    FileUtils.fileList.clear()

                    if (selType == 1) {
                        message.obj = FileUtils.getAllDataFileName(outputPath)
                    } else {
                        message.obj = FileUtils.getAllDataFileName(outputPathTQ)
                    }
                    // The list and views are changed only in mHandler, not on this worker thread.
                    mHandler.sendMessage(message)
                }
            }.start()
        }
    }


    override fun initData() {

        //实例化适配
        recycleWorks.layoutManager = LinearLayoutManager(context)
        // The empty-view layout is set on the adapter, while the handler also switches between
        // recycleWorks and ll_empty.
        listAdapter = NewFileAdapter(workList)
        listAdapter!!.setEmptyView(R.layout.include_list_empty)
        listAdapter!!.setTypes(selType)
        recycleWorks.adapter = listAdapter
        //加载列表数据
        object : Thread() {
            override fun run() {
                var message = Message()
                message.what = 1010
                message.arg1 = selType
                FileUtils.fileList.clear()

                if (selType == 1) {
                    message.obj = FileUtils.getAllDataFileName(outputPath)
                } else {
                    message.obj = FileUtils.getAllDataFileName(outputPathTQ)
                }
                mHandler.sendMessage(message)
            }
        }.start()
    }

    override fun initListener() {
        // selType is changed before the scan starts, so a pending audio result (arg1 2) is dropped
        // and this result (arg1 1) is accepted.
        tv_video.setOnClickListener { v: View? ->
            loadingDialog!!.show()
            selType = 1
            selChange(selType)
            //加载列表数据
            object : Thread() {
                override fun run() {
                    var message = Message()
                    message.what = 1010
                    message.arg1 = 1
                    FileUtils.fileList.clear()
                    message.obj = FileUtils.getAllDataFileName(outputPath)
                    mHandler.sendMessage(message)
                }
            }.start()
        }
        tv_voice.setOnClickListener { v: View? ->
            loadingDialog!!.show()
            selType = 2
            selChange(selType)
            //加载列表数据
            object : Thread() {
                override fun run() {
                    var message = Message()
                    message.what = 1010
                    message.arg1 = 2
                    FileUtils.fileList.clear()
                    message.obj = FileUtils.getAllDataFileName(outputPathTQ)
                    mHandler.sendMessage(message)
                }
            }.start()
        }

        // position indexes workList; every activity receives the path under the extra key "paht".
        listAdapter!!.setOnItemClickListener { adapter, view, position ->
            when (selType) {
                1 -> {
                    val intent = Intent()
                    Log.e("fhxx", "格式-->" + workList[position].geshi)
                    // A row whose geshi is "gif" opens BigImageActivity; any other format in the
                    // video tab opens VideoTestActivity.
                    if (workList[position].geshi == "gif") {
                        intent.setClass(requireContext(), BigImageActivity::class.java)
                        intent.putExtra("paht", workList[position].path)
                    } else {
                        intent.setClass(requireContext(), VideoTestActivity::class.java)
                        intent.putExtra("paht", workList[position].path)
                    }
                    startActivity(intent)
                }

                2 -> {
                    val intent = Intent(
                        requireContext(),
                        ListeningTestActivity::class.java
                    )
                    intent.putExtra("paht", workList[position].path)
                    startActivity(intent)
                }
            }
        }
        // Child clicks are reported only for the ids registered here.
        listAdapter!!.addChildClickViewIds(R.id.image_share, R.id.image_more)
        listAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.image_share -> {
                    // The authority is the package name plus ".fileprovider"; getUriForFile throws
                    // IllegalArgumentException when no provider with that authority covers the
                    // file's folder.
                    val fileUri = FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().packageName + ".fileprovider",
                        File(workList[position].path)
                    )
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    if (selType == 1) {
                        var filePath = workList[position].path
                        var geshi = filePath!!.substring(filePath.length - 3, filePath.length)
                        if (geshi == "gif") {
                            shareIntent.type = "image/*"
                        } else {
                            shareIntent.type = "video/*"
                        }
                    } else {
                        shareIntent.type = "audio/*"
                    }
                    shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                    val chooser = Intent.createChooser(shareIntent, "分享到")
                    startActivity(chooser)

                }
                R.id.image_more -> {
                    val file = File(workList[position].path)
                    val moreDialog = WorkMoreDialog(requireContext())
                    moreDialog.show()
                    //删除
                    moreDialog.findViewById<TextView>(R.id.tv_del).setOnClickListener {
                        // If delete returns false, the row stays and the dialog closes.
                        if (file.exists()) {
                            val flag = file.delete()
                            if (flag) {
                                ToastUtils.s(requireContext(), "删除成功")
                                workList.removeAt(position)
                                listAdapter!!.notifyDataSetChanged()
                            } else {
                                ToastUtils.s(requireContext(), "删除失败")
                            }
                            moreDialog.dismiss()
                        } else {
                            // Already gone from storage: only its entry is left to remove.
                            ToastUtils.s(requireContext(), "删除成功")
                            workList.removeAt(position)
                            listAdapter!!.notifyDataSetChanged()
                            moreDialog.dismiss()
                        }
                    }
                    //重命名
                    moreDialog.findViewById<TextView>(R.id.tv_cmm).setOnClickListener {
                        val editDialog = EditDialog(requireContext())
                        editDialog.setTitle("修改名称")
                        editDialog.show()
                        val tv_msg = editDialog.findViewById<EditText>(R.id.tv_msg)
                        editDialog.findViewById<TextView>(R.id.tv_cform).setOnClickListener {
                            // An empty name is refused with a toast, and both dialogs stay open.
                            if (tv_msg.text.toString().length == 0) {
                                ToastUtils.s(requireContext(), "请输入名字")
                                return@setOnClickListener
                            }
                            val oldPath = workList[position].path!!
                            // The folder and the extension after the last dot are kept, e.g.
                            // "/m/AudioEdit/take.mp3" with "intro" becomes
                            // "/m/AudioEdit/intro.mp3".
                            val newPath = oldPath.substring(0, oldPath.lastIndexOf("/") + 1) +
                                    tv_msg.text.toString() +
                                    oldPath.substring(oldPath.lastIndexOf("."), oldPath.length)
                            // The list entry changes only when the rename on disk succeeded, so
                            // the list keeps matching the files. A name taken by another file is
                            // refused, so that file is not replaced.
                            if (!File(newPath).exists() && File(oldPath).renameTo(File(newPath))) {
                                workList[position].path = newPath
                                workList[position].song = tv_msg.text.toString()
                                listAdapter!!.notifyDataSetChanged()
                                ToastUtils.s(requireContext(), "修改成功")
                            } else {
                                ToastUtils.s(requireContext(), "修改失败")
                            }
                            editDialog.dismiss()
                            moreDialog.dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Both tabs are first reset to c_333 text with no background, then the chosen one is
     * highlighted; a type other than 1 or 2 leaves both plain.
     */
    fun selChange(type: Int) {
        tv_video.setTextColor(resources.getColor(R.color.c_333))
        tv_voice.setTextColor(resources.getColor(R.color.c_333))
        tv_video.setBackground(null)
        tv_voice.setBackground(null)
        when (type) {
            1 -> {
                tv_video.setTextColor(resources.getColor(R.color.main_red))
                tv_video.setBackgroundResource(R.drawable.shape_white_10)
            }
            2 -> {
                tv_voice.setTextColor(resources.getColor(R.color.main_red))
                tv_voice.setBackgroundResource(R.drawable.shape_white_10)
            }
        }
    }

    /**
     * Builds the new path the same way as the rename dialog. It returns false when a file with
     * that name already exists or when renameTo fails, and the old file is left as it was.
     */
    fun changeFileName(filePath: String, newName: String): Boolean {
        val oldFile = File(filePath)
        val dirPath = filePath.substring(0, filePath.lastIndexOf("/") + 1)
        val extension = filePath.substring(filePath.lastIndexOf("."), filePath.length)
        val newPath = "$dirPath$newName$extension"
        return !File(newPath).exists() && oldFile.renameTo(File(newPath))
    }

    /**
     * Requests the storage permissions held in `permission`; only the partly granted case shows a
     * message here.
     */
    fun permission() {
        XXPermissions.with(this).permission(permission).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                if (!all) {
                    ToastUtils.s(requireContext(), "获取部分权限成功，但部分权限未正常授予")
                }
            }
        })
    }

    /**
     * Read and write external storage, asked for together in one request.
     */
    var permission: MutableList<String> = mutableListOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )


    /**
     * Handler() with no looper argument binds to the looper of the thread that creates the
     * fragment.
     */
    @SuppressLint("HandlerLeak")
    val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // A scan of the tab left before it ended, or one that ends after the view is gone, is
            // dropped.
            if (msg.what == 1010 && msg.arg1 == selType && view != null) {
                // The adapter is given the tab from the accepted result before the rows are
                // replaced.
                listAdapter!!.setTypes(selType)
                workList.clear()

                // msg.obj is cast without a check to a list of SongBean, the type
                // getAllDataFileName returned on the worker thread.
                workList.addAll(msg.obj as MutableList<SongBean>)
                Log.e("fhxx", "VideoEdit->" + workList)

                listAdapter!!.notifyDataSetChanged()
                // Either the list or ll_empty is shown, so the empty message never overlaps rows.
                if (workList.size > 0) {
                    recycleWorks.visibility = View.VISIBLE
                    ll_empty.visibility = View.GONE
                } else {
                    recycleWorks.visibility = View.GONE
                    ll_empty.visibility = View.VISIBLE
                }
                // The dialog closes only when a result is accepted; a dropped result leaves it
                // showing until the next matching one arrives.
                if (null != loadingDialog) {
                    if (loadingDialog!!.isShowing) {
                        loadingDialog!!.dismiss()
                    }
                }
            }
        }
    }
}
