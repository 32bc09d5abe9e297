/*
 * Mutable data class for one detection result; the score is kept as a String, not a number.
 */
package com.talrivel.translator.bean

data class DetectData(
    var language: String,
    var score: String,
    var isTranslationSupported: Boolean,
    var isTransliterationSupported: Boolean
)
