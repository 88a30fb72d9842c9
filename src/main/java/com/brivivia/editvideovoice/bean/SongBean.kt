/*
 * Mutable record of one audio track. Every field is nullable and has a default, so it can be built
 * empty and filled in later. Duration and size default to display text.
 */
package com.brivivia.editvideovoice.bean

data class SongBean(
    var singer: String? ="",//歌手
    var song: String? = "",//歌曲名
    var path: String? = "",//路径
    var duration: String? = "00:00",//时长
    var size: String? ="0k",//大小
    var type: String? = "",//类型
    var changeDataStr: String? = "",
    var changeData: Long? = 0,
    var sel:Boolean? = false,
    var geshi: String? = ""//格式
)
