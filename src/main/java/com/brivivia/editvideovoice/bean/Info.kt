/*
 * Data holder for a user record; user_phone is typed Any.
 */
package com.brivivia.editvideovoice.bean

data class Info(

    val app_code: String,

    val app_openid: String,
    val headimgurl: String,
    val id: Int,
    val nickname: String,
    val openid: String,
    val sex: Int,
    val user_phone: Any
)
