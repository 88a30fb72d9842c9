package com.brivivia.editvideovoice.bean

import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingSpeaker

/**
 * One dubbing voice and whether it is the selected one.
 */
data class TextToSpeechStyleBean(
    var speaker: HAEAiDubbingSpeaker,
    var selected: Boolean
)
