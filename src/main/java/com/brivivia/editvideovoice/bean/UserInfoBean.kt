package com.brivivia.editvideovoice.bean

/**
 * Uses the same Data, Message and Status envelope as ProduceListBean, with DataUserInfo as the
 * payload.
 */
data class UserInfoBean(
    val Data: DataUserInfo,
    val Message: String,
    val Status: Int
)
