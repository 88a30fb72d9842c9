package com.brivivia.editvideovoice.bean

/**
 * One extracted frame offered as a cover; sel marks the chosen one.
 */
data class CoverImageSelBean(
    var sel: Boolean? = false,
    var path: String? = ""
)
