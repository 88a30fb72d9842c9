/*
 * Holds the data payload of WaterWarkBean, including its nested VideoInfo details.
 */
package com.brivivia.editvideovoice.bean

data class WaterWarkData(
    val cover: String,
    val images: List<Any>,
    val platform: String,
    val text: String,
    val type: Int,
    val url: String,
    val video_info: VideoInfo
)
