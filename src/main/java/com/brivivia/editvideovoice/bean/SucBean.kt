package com.brivivia.editvideovoice.bean

/**
 * Data is typed Any, so callers must cast the payload themselves.
 */
data class SucBean(
    val Data: Any,
    val Message: String,
    val Status: Int
)
