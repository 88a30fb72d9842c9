package com.brivivia.editvideovoice.bean

/**
 * Carries WechatPayData; property names act as keys under name-based mapping.
 */
data class WechatPayBean(
    val Data: WechatPayData,
    val Message: String,
    val Status: Int
)
