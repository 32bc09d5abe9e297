package com.youdao.ydasr.asrengine.model

/**
 * One recognised word: its text, its punctuation, and its begin and end time.
 */
data class W(
    val w: String,
    val wp: String,
    val wb: Int,
    val we: Int,
)
