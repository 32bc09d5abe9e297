package com.talrivel.translator.bean

/**
 * Body of an ad or usage report sent to event/save, in the order NetManager.saveAd passes it.
 */
data class SaveAdBean(
    var udid: String?,
    var userId: String?,
    var ip: String?,
    var appName: String?,
    var eventType: String?,
    var title: String?,
    var mode: String?,
    var channel: String?,
    var productVersion: String?,
    var sysOs: String?,
    var sysVersion: String?,
    var apiVersion: String?,
    var mac: String?,
    var imei: String?,
    var umengPid: String?,
    var deviceBrand: String?,
    var deviceModel: String?,
    var androidid: String?,
    var oaid: String?,
    var innerMedia: String?,
    var outerMedia: String?,
    var referer: String?,
    var power: String?
)
