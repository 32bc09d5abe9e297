package com.talrivel.translator.utils

/**
 * Event record handed to a web page by AndroidXunJS.getEventData, as JSON, in the order the
 * bridge fills it.
 */
data class EventJson(
    var id: String?,
    var udid: String?,
    var userId: String?,
    var source: String?,
    var ip: String?,
    var appName: String?,
    var eventType: String?,
    var title: String?,
    var page: String?,
    var mode: String?,
    var channel: String?,
    var productVersion: String?,
    var sysVersion: String?,
    var createTime: String?,
    var sysOs: String?,
    var apiVersion: String?,
    var mac: String?,
    var imei: String?,
    var umengPid: String?,
    var androidid: String?,
    var deviceBrand: String?,
    var deviceModel: String?,
    var applicationId: String?,
    var oaid: String?
)
