/*
 * Response envelope that wraps a ProduceListItemData payload with a message and a numeric status.
 */
package com.brivivia.editvideovoice.bean

data class ProduceListBean(
    val data: ProduceListItemData,
    val message: String,
    val status: Int
)
