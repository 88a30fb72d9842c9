/*
 * Titled group of ToolItemBean entries, held in a mutable list.
 */
package com.brivivia.editvideovoice.bean

data class ToolBean(
    var title:String,
    var itemList: MutableList<ToolItemBean>
)
