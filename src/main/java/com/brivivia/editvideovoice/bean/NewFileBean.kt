/*
 * Mutable nullable fields; start defaults to false and the strings to empty.
 */
package com.brivivia.editvideovoice.bean

data class NewFileBean(
    var start: Boolean? = false,
    var title: String? = "",
    var time: String? = "",
    var fileSize: String? = "",
    var fileTime: String? = "",
)
