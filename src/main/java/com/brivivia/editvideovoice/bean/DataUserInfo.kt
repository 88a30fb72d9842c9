/*
 * Holds one user's account record as an immutable value: profile and location text, device
 * identifiers, money and gold balances, VIP standing, invite data and counters, with no logic of
 * its own.
 */
package com.brivivia.editvideovoice.bean

/**
 * As a data class, equals, hashCode, toString and copy use every constructor property; fields
 * typed Any take any non-null value, so callers must cast them before use.
 */
data class DataUserInfo(
    val all_rmb_amount: Double,
    val app_code: String,
    val app_openid: String,
    val city: String,
    val country: Any,
    val create_time: String,
    val device_brand: String,
    val device_id: String,
    val device_info: String,
    val down_times: Int,
    val editor_code: Any,
    val gold_amount: Int,
    val gold_level: Int,
    val headimgurl: String,
    val id: Int,
    val invite_code: String,
    val invite_userid: Int,
    val jg_deviceId: Any,
    val language: Any,
    val nickname: String,
    val openid: String,
    val province: String,
    val qq_openid: Any,
    val rebate_point: Double,
    val rebate_point2: Double,
    val rmb_amount: Double,
    val sex: Int,
    val unionId: String,
    val user_birthday: Any,
    val user_from: String,
    val user_phone: Any,
    val user_pwd: Any,
    val user_qq: Any,
    val user_weixin: Any,
    val user_weixin_img: Any,
    val userstar: Any,
    val video_count: Int,
    val vip_level: String,
    val vip_time: String
)
