package com.brivivia.editvideovoice.bean

/**
 * WechatCodeBean's payload: the token the server gives for a WeChat code.
 */
data class Data(
    val access_token: String
)
