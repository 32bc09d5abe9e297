/*
 * Requests the app configuration with a 5000 ms timeout and copies the translation keys from it
 * into the cache. It reports back to SplashActivity by posting an "appInfo" Data on dataEvent:
 * false on error, the showad value on success. On the first request only, both outcomes clear the
 * translate records and set startTime.
 */
package com.talrivel.translator.ui.splash

import com.common.frame.base.BaseViewModel
import com.common.frame.bean.Data
import com.talrivel.translator.cache.*
import com.talrivel.translator.http.NetManager

class SplashViewModel : BaseViewModel() {

    fun getAppInfo() {
        request(NetManager.getAppInfo(), timeout = 5000L, error = {
            if (isFirstRequestStartData){
                isFirstRequestStartData=false
                clearTranslateRecord()
                startTime = System.currentTimeMillis()
            }
            dataEvent.value = Data("appInfo", false)
        }, success = {
            appInfo = it
            var s = appInfo.dataDictionary.speechtextnorth3.split(";")
            var t = appInfo.dataDictionary.texttranseast2.split(";")
            speechTranslateKey = s[0]
            speechTranslateServiceRegion = s[1]
            textTranslateKey = t[0]
            textTranslateServiceRegion = t[1]
            textTranslateKeyUrl = t[2]
            if (isFirstRequestStartData){
                isFirstRequestStartData=false
                clearTranslateRecord()
                startTime = System.currentTimeMillis()
            }
            isPopPage = appInfo.popPage
            dataEvent.value = Data("appInfo", it.dataDictionary.showad)
        })
    }
}
