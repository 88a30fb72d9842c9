/*
 * Data holder for a product record whose only mutable field is is_checked.
 */
package com.brivivia.editvideovoice.bean

data class Menu(

    var is_checked: Boolean,
    val is_show: Boolean,
    val old_price: Int,
    val pid: Int,
    val price: Int,
    val product_days: Int,
    val product_id: Int,
    val product_name: String,
    val rebalte_point: Double,
    val rebalte_point2: Int,
    val remark: String,
    val tid: Int,
    val tip: String,
    val type_code: String
)
