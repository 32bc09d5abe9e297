/*
 * Holds payment prompt strings; payList is nullable, so check it before reading.
 */
package com.talrivel.translator.bean

data class StartPayBean(
    var payDesc: String,// 描述可以变更
    val payButton: String,
    val payTitle3: String,
    val payDetail: String,
    val payTitle: String,
    val payTitle2: String,
    val payList: List<String>?
)
