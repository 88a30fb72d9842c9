/*
 * Mutable nullable fields; the strings default to empty and ifGray to true.
 */
package com.brivivia.editvideovoice.bean

data class MemberCenterBean constructor(
    var gntq: String? = "",
    var ptyh: String? = "",
    var vip: String? = "",
    var ifGray: Boolean? = true
)
