/*
 * Carries a single mutable integer code, which defaults to minus one when not given.
 */
package com.brivivia.editvideovoice.event

data class WxPayChangeEvent(var code:Int = -1)
