package com.talrivel.translator.bean

/**
 * text and to have no defaults and must be given. isFree falls back to false.
 */
data class TranslationsBean(

    //需要翻译的文本
    var text: String,

    //需要被翻译的语言类型 zh-cn  zh-hk
    var to: String,

    //是否时免费的翻译
    var isFree:Boolean = false

)
