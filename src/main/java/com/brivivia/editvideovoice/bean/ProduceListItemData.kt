/*
 * Payload carrying the menu list inside a ProduceListBean response.
 */
package com.brivivia.editvideovoice.bean

data class ProduceListItemData(
    val menu: List<Menu>
)
