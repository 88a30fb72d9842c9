/*
 * Mutable holder for a priced option; every field is nullable with no default.
 */
package com.brivivia.editvideovoice.bean

data class MemberCenterTcBean(
    var sel: Boolean?,
    var title: String?,
    var nowPrice: Double?,
    var oldPrice: Double?,
)
