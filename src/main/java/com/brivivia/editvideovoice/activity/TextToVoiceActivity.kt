/*
 * Runs a text-to-speech screen on HAEAiDubbingEngine: the user picks a language and a speaker from
 * bottom dialogs, types text, then either plays it or saves it to a file. The play and save
 * handlers set two flags, generateConfig turns those flags and the chosen language, speaker, speed
 * and volume into a config and the aiMode bitmask, initAiDubbing creates or updates the engine and
 * attaches the shared callback, and speak() submits the text. The callback appends each audio
 * chunk to a PCM file named by task id, turns it into WAV on event 7, and on the save path resets
 * the button and stops the engine. mEngine is shared by every handler and becomes null after
 * stopAiDubbing, so each path rebuilds it before use. A language must be chosen before a speaker,
 * and both before play or save.
 */
package com.brivivia.editvideovoice.activity

import android.app.Dialog
import android.media.AudioFormat
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Pair
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.adapter.AiDubbingLanguageAdapter
import com.brivivia.editvideovoice.adapter.AiDubbingStyleAdapter
import com.brivivia.editvideovoice.base.BaseActivity
import com.brivivia.editvideovoice.bean.TextToSpeechStyleBean
import com.brivivia.editvideovoice.utils.FileUtils
import com.brivivia.editvideovoice.utils.PCMToWav
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingAudioInfo
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingCallback
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingConfig
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingEngine
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingError
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingSpeaker
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingWarn
import com.huawei.hms.audioeditor.sdk.util.FileUtil
import java.util.ArrayList
import java.util.HashMap

/***
 * 文本转语音类
 */
class TextToVoiceActivity : BaseActivity(), AiDubbingLanguageAdapter.OnItemClickListener,
    AiDubbingStyleAdapter.OnItemClickListener {

    /**
     * Set to null by stopAiDubbing, so code that reads it later must first recreate it through
     * initAiDubbing or the rebuild in the rl_language handler.
     */
    private var mEngine: HAEAiDubbingEngine? = null
    private var languageDialog: Dialog? = null
    private var speakerDialog: Dialog? = null
    private var aiDubbingLanguageAdapter: AiDubbingLanguageAdapter? = null
    private var aiDubbingStyleAdapter: AiDubbingStyleAdapter? = null
    /**
     * Read only by generateConfig, where it sets bit 1 of aiMode.
     */
    private var isFlush: Boolean = false
    /**
     * Recomputed by generateConfig and passed to speak(), so it is valid only after generateConfig
     * has run with the current flags.
     */
    private var aiMode: Int = 0
    /**
     * Also decides in onEvent whether a finished task resets the button and stops the engine.
     */
    private var isSpeechNoPreview: Boolean = false
    private var isSaveSpeechToFile: Boolean = true
    var AUDIO_PATH: String? = null
    /**
     * Maps each task id returned by speak() to the text it was given.
     */
    val taskTexts: HashMap<String, String> = HashMap()
    private var speakerList: List<HAEAiDubbingSpeaker>? = null


    /**
     * One callback instance is attached to every engine this screen creates; UI changes inside it
     * are posted through runOnUiThread.
     */
    var callback: HAEAiDubbingCallback = object : HAEAiDubbingCallback {

        /***
         *合成出错时回调，停止合成并提示错误。
         *@param taskId 当前合成任务的id
         *@param err 错误误码和描述
         */
        override fun onError(taskId: String, err: HAEAiDubbingError) {
            // An error stops and discards the engine, so the next play or save rebuilds it through
            // initAiDubbing. A save that fails frees the save button again.
            stopAiDubbing()
            runOnUiThread {
                findViewById<TextView>(R.id.tv_add).text = "开始合成"
            }
            errToast(err)
        }

        /***
         *合成过程中出现警告时回调。
         *@param taskId 当前合成任务的id
         *@param warn 警告的误码和描述
         */
        override fun onWarn(taskId: String, warn: HAEAiDubbingWarn) {
        }

        /**
         * 一段文字开始播放时回调。
         * @param taskId 当前合成任务的id
         * @param start 文字开始位置
         * @param end 文字结束位置
         */
        override fun onRangeStart(taskId: String, start: Int, end: Int) {
        }

        /**
         * 生成的音频数据回调，追加写入以任务id命名的pcm文件。
         * @param taskId 当前合成任务的id
         * @param audioInfo 合成音频的相关信息。
         * @param start_end 当前文字的起始和截至点。
         */
        override fun onAudioAvailable(
            taskId: String,
            audioInfo: HAEAiDubbingAudioInfo,
            offset: Int,
            start_end: Pair<Int, Int>,
            bundle: Bundle
        ) {
            // The path depends only on the task id, so every chunk of one task grows the same
            // file, and onEvent can rebuild that path from the id alone.
            val filePath: String = getAudioFileNameByTask(taskId, PCM_EXT)
            FileUtils.writeBufferToFile(audioInfo.audioData, filePath, true)
        }

        /**
         * 事件回调，事件7时把pcm文件转换为wav文件。
         * @param taskId 当前合成任务的id
         * @param eventID 事件id
         */
        override fun onEvent(taskId: String, eventID: Int, bundle: Bundle) {
            // Both paths come from the same task id, so the WAV file is written next to its PCM
            // source, with the header set for 16000 Hz, mono, 16-bit samples.
            if (eventID == 7) {
                val filePath = getAudioFileNameByTask(taskId, PCM_EXT)
                val outPath = getAudioFileNameByTask(taskId, WAV_EXT)
                val fileName = PCMToWav.convertWaveFile(
                    filePath, outPath, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
                )
                // Only the save path ends here, showing the returned file name and stopping the
                // engine; on the play path the engine is kept.
                if (isSpeechNoPreview) {
                    runOnUiThread {
                        findViewById<TextView>(R.id.tv_add).text = "开始合成"
                        Toast.makeText(this@TextToVoiceActivity, fileName, Toast.LENGTH_SHORT)
                            .show()
                    }
                    stopAiDubbing()
                }
            }
        }

        /**
         * 说话人发生更新，此接口方法将被回调。
         * @param speakerList 音色列表
         */
        override fun onSpeakerUpdate(
            speakerList: List<HAEAiDubbingSpeaker>,
            languages: List<String>,
            languageDescs: List<String>
        ) {
            // Forwards the engine's new speaker and language lists to the open adapters.
            notifySpeaker(speakerList, languages, languageDescs)
        }
    }
    /**
     * Parallel to speakerTypeList: each index holds a speaker's description here and its name
     * there, and setOnStyleItemClick reads both at the clicked position.
     */
    private val speakerCodeList = ArrayList<String>()
    /**
     * Names are parsed with toInt() when chosen, so each must be an integer string.
     */
    private val speakerTypeList = ArrayList<String>()
    /**
     * Parallel to languageDescList by index; setOnLanguageItemClick reads both at the same
     * position.
     */
    private var languageCodeList: List<String> = ArrayList()
    private var languageDescList: List<String> =
        ArrayList()
    /**
     * An empty string means nothing has been chosen yet; the click handlers check this before
     * building a config.
     */
    private var defaultLanguageCode = ""
    private var defaultLanguageDesc = ""
    private var defaultSpeakerCode = ""
    private val listData: ArrayList<TextToSpeechStyleBean> = ArrayList<TextToSpeechStyleBean>()
    /**
     * Speed and volume go into every config that generateConfig builds.
     */
    private var speedVal: Int = 100
    private var volumeVal: Int = 120
    /**
     * -1 means no speaker has been chosen; once set, it is passed to setType in each config.
     */
    private var defaultSpeakerType = -1
    override fun getLayoutId(): Int {
        return R.layout.activity_text_to_voice
    }

    /**
     * This engine has no callback yet; the language, play and save paths attach one before the
     * engine's results are needed.
     */
    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "AI配音"
        mEngine = HAEAiDubbingEngine(
            HAEAiDubbingConfig()
        )
    }

    override fun viewListener() {
        findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }
        //点击选择语言按钮
        findViewById<RelativeLayout>(R.id.rl_language).setOnClickListener(View.OnClickListener {
            // Without an engine or a language list, a fresh engine with the callback is made
            // before the dialog reads the list.
            if (null == mEngine || null == mEngine!!.getLanguages()) {
                mEngine = HAEAiDubbingEngine(
                    HAEAiDubbingConfig()
                )
                mEngine!!.setAiDubbingCallback(callback)
                createLanguageDialog()
                showLanguageDialog()
            } else {
                createLanguageDialog()
                showLanguageDialog()
            }
        })
        //点击发音人按钮
        findViewById<RelativeLayout>(R.id.rl_style).setOnClickListener {
            if (defaultLanguageCode == "" || defaultLanguageDesc == "") {
                Toast.makeText(this, "请选择语言", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // A save or an error discards the engine; it is rebuilt here as for play and save.
            if (mEngine == null) {
                initAiDubbing(null)
            }
            // Only the cached speakers for the current language are read; the dialog opens only
            // when there is at least one.
            speakerList =
                mEngine!!.getSpeakerNoRequest(defaultLanguageCode)
            if (speakerList != null && speakerList!!.size > 0) {
                var list = generateList(speakerList!!)
                createStyleDialog(list)
            }
        }
        //点击播放按钮
        findViewById<LinearLayout>(R.id.ll_play).setOnClickListener {
            if (defaultLanguageCode == "") {
                Toast.makeText(this, "请选择语言", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (defaultSpeakerCode == "") {
                Toast.makeText(this, "请选择风格", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Clearing both flags before generateConfig makes aiMode 0 when isFlush is false, so
            // the text is played and not saved, and onEvent will not stop the engine.
            isSpeechNoPreview = false
            isSaveSpeechToFile = false
            initAiDubbing(generateConfig())
            val content = findViewById<EditText>(R.id.et_msg).text.toString()
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show()
            } else {
                // The id returned here is the same taskId that the callback later uses to name the
                // PCM and WAV files.
                val taskID = mEngine!!.speak(
                    content,
                    aiMode
                )
                // taskTexts keeps the submitted text under the id returned by speak().
                taskTexts[taskID] = content
            }
        }
        //点击保存按钮
        findViewById<LinearLayout>(R.id.ll_save).setOnClickListener {
            if (defaultLanguageCode == "" || defaultLanguageDesc == "") {
                Toast.makeText(this, "请选择语言", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (defaultSpeakerCode == "") {
                Toast.makeText(this, "请选择风格", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The busy check reads the button label rather than a flag. The label is set to "合成中"
            // below and reset in onEvent on the save path, or in onError.
            if (findViewById<TextView>(R.id.tv_add).text.toString() == "合成中") {
                Toast.makeText(this, "合成中", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val content = findViewById<EditText>(R.id.et_msg).text.toString()
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show()
            } else {
                // The label is set before speak(), so a second tap during synthesis is refused by
                // the check above.
                findViewById<TextView>(R.id.tv_add).text = "合成中"
                isSaveSpeechToFile = true
                isSpeechNoPreview = true
                // With both flags set and isFlush false, generateConfig gives aiMode = 0 | 2 | 4 =
                // 6.
                initAiDubbing(generateConfig())
                val taskID = mEngine!!.speak(content, aiMode)
                taskTexts[taskID] = content
            }
        }
        //输入内容 动态显示个数
        findViewById<EditText>(R.id.et_msg).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Shows the current length against 10000, for example 42 characters displays as
            // 42/10000.
            override fun afterTextChanged(editable: Editable) {
                findViewById<TextView>(R.id.tv_text_size).text =
                    editable.length.toString() + "/10000"
            }
        })
    }


    /**
     * 创建语音风格对话框.
     */
    private fun createStyleDialog(styleBeanList: List<TextToSpeechStyleBean?>) {
        // Both lists are cleared so they are rebuilt from styleBeanList each time the dialog
        // opens, keeping their indices aligned with the adapter rows.
        speakerCodeList.clear()
        speakerTypeList.clear()
        speakerDialog = Dialog(this, R.style.MyDialogStyle)
        val window = speakerDialog!!.getWindow()
        val view = View.inflate(this, R.layout.dialog_style, null)
        speakerDialog!!.setContentView(view)
        val dubbingStyleRv = view.findViewById<RecyclerView>(R.id.dubbing_style_rv)
        dubbingStyleRv.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        dubbingStyleRv.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        // The !! holds for lists from generateList, which adds no nulls.
        for (data in styleBeanList) {
            speakerCodeList.add(data!!.speaker.speakerDesc)
            speakerTypeList.add(data.speaker.name)

        }
        // -1 means no speaker has been picked yet, so the first entry becomes the default.
        // styleBeanList must be non-empty, which the rl_style handler checks before calling.
        if (defaultSpeakerType == -1) {
            defaultSpeakerCode = styleBeanList[0]!!.speaker.speakerDesc
            defaultSpeakerType =
                styleBeanList[0]!!.speaker.name.toInt()
            findViewById<TextView>(R.id.speakerText).text = defaultSpeakerCode
        }
        // The adapter gets the description list and the current choice, which it uses as the
        // selected row.
        aiDubbingStyleAdapter = AiDubbingStyleAdapter(
            this,
            speakerCodeList,
            defaultSpeakerCode
        )
        dubbingStyleRv.setAdapter(aiDubbingStyleAdapter)
        aiDubbingStyleAdapter!!.setOnItemClickListener(this)
        speakerDialog!!.setCanceledOnTouchOutside(true)
        // The dialog is shown full width and anchored to the bottom of the screen.
        if (window != null) {
            val wlp = window.attributes
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.gravity = Gravity.BOTTOM
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = wlp
        }
        showStyleDialog()
    }

    private fun showStyleDialog() {
        speakerDialog!!.show()
    }

    /**
     * A new dialog is built on each call, and the language lists are reloaded from the engine each
     * time.
     */
    private fun createLanguageDialog() {
        languageDialog = Dialog(this, R.style.MyDialogStyle)
        val window: Window? = languageDialog!!.getWindow()
        val view = View.inflate(this, R.layout.dialog_dubbing_language, null)
        languageDialog!!.setContentView(view)
        val languageRv = view.findViewById<RecyclerView>(R.id.language_rv)
        languageCodeList = mEngine!!.getLanguages()
        languageDescList = mEngine!!.getLanguagesDesc()

        if (languageCodeList != null && !languageCodeList.isEmpty()) {
            val descList = ArrayList<String>()
            // The first language becomes the default only when none is chosen yet, so reopening
            // the dialog keeps the user's choice.
            if (defaultLanguageCode == "") {
                defaultLanguageCode = languageCodeList[0]
            }
            if (defaultLanguageDesc == "") {
                defaultLanguageDesc = languageDescList[0]
            }
            descList.addAll(languageDescList)
            findViewById<TextView>(R.id.languageText).text = defaultLanguageDesc
            languageRv.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
            languageRv.addItemDecoration(
                DividerItemDecoration(
                    this,
                    DividerItemDecoration.VERTICAL
                )
            )
            aiDubbingLanguageAdapter = AiDubbingLanguageAdapter(
                this,
                descList,
                defaultLanguageDesc
            )
            languageRv.setAdapter(aiDubbingLanguageAdapter)
            aiDubbingLanguageAdapter!!.setOnItemClickListener(this)

            languageDialog!!.setCanceledOnTouchOutside(true)
            if (window != null) {
                val wlp = window.attributes
                wlp.width = WindowManager.LayoutParams.MATCH_PARENT
                wlp.gravity = Gravity.BOTTOM
                wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = wlp
            }
        } else {
            // With no languages, the dialog gets no list; initSpeakerList reattaches the callback
            // and requests speakers for the current language.
            initSpeakerList()
        }
    }

    private fun showLanguageDialog() {
        languageDialog!!.show()
    }

    private fun initSpeakerList() {
        listData.clear()
        initAiDubbing(null)
        speakerList = mEngine!!.getSpeaker(defaultLanguageCode)
    }

    /**
     * A null argument builds the config from the current selection. An existing engine is updated
     * instead of replaced, and the callback is set each time because a newly created engine does
     * not have it yet.
     */
    private fun initAiDubbing(mConfig: HAEAiDubbingConfig?) {
        val config = mConfig ?: generateConfig()
        if (mEngine == null) {
            mEngine = HAEAiDubbingEngine(config)
        } else {
            mEngine!!.updateConfig(config)
        }
        mEngine!!.setAiDubbingCallback(callback)
    }

    /**
     * This has a side effect: besides returning the config, it overwrites aiMode from isFlush,
     * isSpeechNoPreview and isSaveSpeechToFile.
     */
    private fun generateConfig(): HAEAiDubbingConfig {
        // 合成模式位：1 刷新队列，2 不预览，4 保存到文件
        aiMode = if (isFlush) 1 else 0
        if (isSpeechNoPreview) {
            aiMode = aiMode or 2
        }
        if (isSaveSpeechToFile) {
            aiMode = aiMode or 4
        }
        return HAEAiDubbingConfig().setVolume(volumeVal)
            .setSpeed(speedVal)
            .setType(defaultSpeakerType)
            .setLanguage(defaultLanguageCode)
    }

    /**
     * Joins the audio storage directory, the task id and the extension, for example id abc with
     * .pcm gives the directory followed by abc.pcm; an empty id or extension yields an empty
     * string.
     */
    private fun getAudioFileNameByTask(taskId: String, type: String): String {
        return if (!TextUtils.isEmpty(taskId) && !TextUtils.isEmpty(type)) {
            (FileUtil.getAudioFormatStorageDirectory(this@TextToVoiceActivity)
                    + taskId
                    + type)
        } else {
            ""
        }
    }

    /**
     * Wraps each speaker in a bean with false as its second argument, keeping the engine's order.
     */
    private fun generateList(speakerList: List<HAEAiDubbingSpeaker>): List<TextToSpeechStyleBean?> {
        val list = ArrayList<TextToSpeechStyleBean?>()
        for (i in speakerList.indices) {
            list.add(TextToSpeechStyleBean(speakerList[i], false))
        }
        return list
    }

    private fun notifySpeaker(
        speakerList: List<HAEAiDubbingSpeaker>,
        lanList: List<String>,
        lanDescList: List<String>
    ) {
        // Runs on the main thread because it is called from the engine callback. It changes
        // nothing unless the speaker dialog has been opened at least once, since only then does
        // aiDubbingStyleAdapter exist.
        runOnUiThread {
            if (aiDubbingStyleAdapter != null) {
                if (lanDescList != null) {
                    languageCodeList = lanList
                    languageDescList = lanDescList
                    if (aiDubbingLanguageAdapter != null) {
                        aiDubbingLanguageAdapter!!.setList(languageDescList)
                    }
                }
                if (aiDubbingStyleAdapter != null) {
                    // The lists are refilled in place, so later clicks in an open dialog index the
                    // updated speakers.
                    speakerCodeList.clear()
                    speakerTypeList.clear()
                    for (data in generateList(speakerList)) {
                        speakerCodeList.add(data!!.speaker.speakerDesc)
                        speakerTypeList.add(data.speaker.name)
                    }
                    aiDubbingStyleAdapter!!.setList(speakerCodeList)
                }
            }
        }
    }

    /**
     * Stops any running task and drops the engine, so the next play, save or speaker lookup
     * creates a new one.
     */
    private fun stopAiDubbing() {
        if (mEngine != null) {
            mEngine!!.stop()
            mEngine = null
        }
    }

    /**
     * Chooses a string resource by the engine's error id; ids that are not listed show the generic
     * text_to_audio_error message.
     */
    private fun errToast(err: HAEAiDubbingError) {
        runOnUiThread {
            val msg = when (err.errorId) {
                11301 -> resources.getString(R.string.text_to_audio_error_1)
                11302 -> resources.getString(R.string.text_to_audio_error_2)
                11303 -> resources.getString(R.string.text_to_audio_error_3)
                11304 -> resources.getString(R.string.text_to_audio_error_4)
                11305 -> resources.getString(R.string.text_to_audio_error_5)
                11306 -> resources.getString(R.string.text_to_audio_error_6)
                11307 -> resources.getString(R.string.text_to_audio_error_7)
                11398 -> resources.getString(R.string.text_to_audio_error_8)
                11399 -> resources.getString(R.string.text_to_audio_error_9)
                2002 -> resources.getString(R.string.error_2002)
                1012 -> resources.getString(R.string.error_2039)
                80005 -> resources.getString(R.string.error_80005)

                else -> resources.getString(R.string.text_to_audio_error)
            }
            Toast.makeText(this@TextToVoiceActivity, msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Picks the code and description at the same index, then resets the speaker to the first
     * cached speaker of the new language; speakers must be non-empty for [0] to succeed.
     */
    override fun setOnLanguageItemClick(view: View?, position: Int) {
        defaultLanguageCode = languageCodeList[position]
        defaultLanguageDesc = languageDescList[position]
        findViewById<TextView>(R.id.languageText).text = defaultLanguageDesc
        aiDubbingLanguageAdapter!!.notifyDataSetChanged()
        languageDialog!!.dismiss()
        val speakers =
            mEngine!!.getSpeakerNoRequest(defaultLanguageCode)
        defaultSpeakerCode = speakers[0].speakerDesc
        defaultSpeakerType = speakers[0].name.toInt()
        findViewById<TextView>(R.id.speakerText).text = defaultSpeakerCode
    }

    /**
     * Takes the description and the integer type from the parallel lists at the clicked row, so
     * both must still be aligned with the adapter.
     */
    override fun setOnStyleItemClick(view: View?, position: Int) {
        defaultSpeakerCode = speakerCodeList[position]
        defaultSpeakerType = speakerTypeList[position].toInt()
        findViewById<TextView>(R.id.speakerText).text = defaultSpeakerCode
        aiDubbingStyleAdapter!!.notifyDataSetChanged()
        speakerDialog!!.dismiss()
    }


    /**
     * Runs after super.onDestroy, so the engine is stopped and released as the screen goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Playback or a save still running ends with the screen.
        stopAiDubbing()
    }

    private val AI_DUBBING_PATH = "aiDubbing"
    /**
     * Appended to a task id by getAudioFileNameByTask to form the PCM and WAV file paths.
     */
    private val PCM_EXT = ".pcm"
    private val WAV_EXT = ".wav"
    override fun isEvent(): Boolean {
        return false
    }

}
