/*
 * Mutable pair of an Int icon and a title string.
 */
package com.brivivia.editvideovoice.bean

data class MineItemBean(
    var icon: Int,
    var title: String
)
