package com.brivivia.editvideovoice.bean

/**
 * data, message and status match the server's lower-case JSON keys, as name-based mapping needs.
 */
data class WaterWarkBean(
    val data: WaterWarkData,
    val message: String,
    val status: Int
)
