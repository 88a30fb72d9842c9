package com.brivivia.editvideovoice.bean

/**
 * Same Data, Message and Status shape as the other response wrappers here.
 */
data class WechatCodeBean(
    val Data: Data,
    val Message: String,
    val Status: Int
)
