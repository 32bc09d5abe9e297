package com.youdao.ydasr.asrengine.model

/**
 * 识别语言
 * */
enum class Lang(val lang: String){

    /**
     * 英文
     * */
    EN("en"),

    /**
     * 中文
     * */
    CHS("zh-CHS"),

    /**
     * 自动
     * */
    AUTO("auto"),
}
