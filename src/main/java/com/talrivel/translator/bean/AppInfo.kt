/*
 * Mutable data holder grouping a DataDictionary with two flags, the paymendId string and
 * maxSiTimes.
 */
package com.talrivel.translator.bean

data class AppInfo(
    var dataDictionary: DataDictionary,
    var popPage: Boolean,
    var paymendId: String,
    var isAdvert: Boolean,
    var maxSiTimes: Int
)
