package com.brivivia.editvideovoice.bean

/**
 * Same data, message and status shape as the other response wrappers here.
 */
data class WechatCodeBean(
    val data: Data,
    val message: String,
    val status: Int
)
