package com.brivivia.editvideovoice.bean

/**
 * The server's Alipay order: data.content is the order string handed to PayTask.
 */
data class AliPayBean(
    val data: AliPayData,
    val message: String,
    val status: Int
)

data class AliPayData(
    val content: String
)
