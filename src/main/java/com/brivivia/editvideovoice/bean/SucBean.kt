package com.brivivia.editvideovoice.bean

/**
 * data is typed Any, so callers must cast the payload themselves.
 */
data class SucBean(
    val data: Any,
    val message: String,
    val status: Int
)
