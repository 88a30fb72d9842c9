/*
 * Holds the string fields inside WechatPayBean's data; `package` needs backticks because it is a
 * Kotlin keyword.
 */
package com.brivivia.editvideovoice.bean

data class WechatPayData(
    val appId: String,
    val mchId: String,
    val nonceStr: String,
    val order_no: String,
    val `package`: String,
    val partnerId: String,
    val paySign: String,
    val prepay_id: String,
    val productId: String,
    val timeStamp: String
)
