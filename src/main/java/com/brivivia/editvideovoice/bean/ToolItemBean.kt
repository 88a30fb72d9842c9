/*
 * Single tool entry that pairs an Int icon with a title string.
 */
package com.brivivia.editvideovoice.bean

data class ToolItemBean(
    var icon:Int,
    var title:String
)
