package com.brivivia.editvideovoice.bean

/**
 * Data, Message and Status keep capitalised names; name-based mapping depends on this spelling.
 */
data class WaterWarkBean(
    val Data: WaterWarkData,
    val Message: String,
    val Status: Int
)
