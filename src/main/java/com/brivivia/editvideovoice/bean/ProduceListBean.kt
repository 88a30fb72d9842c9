package com.brivivia.editvideovoice.bean

/**
 * Wraps a ProduceListItemData payload together with a message and an integer status.
 */
data class ProduceListBean(
    val Data: ProduceListItemData,
    val Message: String,
    val Status: Int
)
