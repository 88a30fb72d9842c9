/*
 * Carries a single mutable string code, empty by default, as an event value.
 */
package com.brivivia.editvideovoice.event

data class LoginCodeEvent(var code:String = "")
