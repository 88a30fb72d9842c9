/*
 * Wraps a WechatPayData payload with the server's message and status fields.
 */
package com.brivivia.editvideovoice.bean

data class WechatPayBean(
    val data: WechatPayData,
    val message: String,
    val status: Int
)
