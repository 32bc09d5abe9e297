/*
 * Wraps a nullable, mutable list of TranslationsBean text and target-language pairs.
 */
package com.talrivel.translator.bean

class TranslationsData(
    var translations: MutableList<TranslationsBean>?
)
