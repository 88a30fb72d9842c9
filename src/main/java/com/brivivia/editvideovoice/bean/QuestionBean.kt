/*
 * Question and answer text pair, where both fields are nullable and default to empty strings.
 */
package com.brivivia.editvideovoice.bean

data class QuestionBean(
    var ask: String? = "",
    var answer: String? = ""
)
