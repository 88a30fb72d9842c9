/*
 * Video details with cover, share and video URLs, where desc is typed Any.
 */
package com.brivivia.editvideovoice.bean

data class VideoInfo (
    val cover: String,
    val desc: Any,
    val share_url: String,
    val url: String,
    val video_url: String
)
