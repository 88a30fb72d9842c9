package com.brivivia.editvideovoice.bean

/**
 * Uses the same data, message and status envelope as ProduceListBean, with DataUserInfo as the
 * payload.
 */
data class UserInfoBean(
    val data: DataUserInfo,
    val message: String,
    val status: Int
)
