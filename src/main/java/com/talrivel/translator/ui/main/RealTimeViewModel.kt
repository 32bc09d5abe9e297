/*
 * Translation screen state: runs Azure language detection and translation with a 15-second timeout
 * and publishes each result as a tagged data event. Non-members have their use counted in the
 * cached free-use counters, and the result is marked free. Loading stored records can also send
 * daily usage totals, using the cached startTime as the reporting window.
 */
package com.talrivel.translator.ui.main

import com.common.frame.base.BaseViewModel
import com.common.frame.extension.flowIO
import com.common.frame.utils.TimeUtil
import com.talrivel.translator.bean.TranslateBean
import com.talrivel.translator.bean.TranslationsData
import com.talrivel.translator.cache.appInfo
import com.talrivel.translator.cache.freeTimes
import com.talrivel.translator.cache.isMember
import com.talrivel.translator.cache.startTime
import com.talrivel.translator.cache.translateAllCount
import com.talrivel.translator.cache.wordFreeTimes
import com.talrivel.translator.db.TranslateManager
import com.talrivel.translator.http.NetManager
import com.talrivel.translator.http.azure.AzureRequest
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf

class RealTimeViewModel : BaseViewModel() {

    private fun postTranslateCount(list: List<TranslateBean>) {

        if (list.isEmpty()) {
            return
        }
        // A zero startTime sends nothing. A startTime from an earlier day sends totals and then
        // moves startTime to now, so the next report covers only newer records.
        if (!TimeUtil.isToday(startTime) && startTime != 0L) {
            var voiceCharCount = 0
            var textCharCount = 0
            var voiceTimes = 0
            var textTimes = 0
            list.forEach {
                // Custom and free records are skipped, as is any record at or before startTime.
                if (!it.isCustom && !it.isFree && it.timestamp > startTime) {

                    // Types below 3 count as voice and the rest as text, so the types 3 and 4
                    // built by detect count as text. Character counts use fromText length.
                    if (it.type < 3) {
                        voiceTimes++
                        voiceCharCount += it.fromText.length
                    } else {
                        textTimes++
                        textCharCount += it.fromText.length
                    }
                }
            }
            NetManager.saveAd("语音翻译使用量", voiceCharCount.toString(), voiceTimes.toString())
            NetManager.saveAd("文本翻译使用量", textCharCount.toString(), textTimes.toString())
            startTime = System.currentTimeMillis()
        }

    }


    fun detect(text: String, fromLanguage: String, toLanguage: String) = launchUI {
        flow {
            withTimeout(15000) {
                emit(AzureRequest.detect(text))
            }
        }.flatMapConcat {
            // An empty detection result passes an empty list on, which the collect check ignores,
            // so no event is sent.
            if (it.isNullOrEmpty()) {
                flowOf(mutableListOf<TranslationsData>())
            } else {

                val subLanguage = it[0].language.getSubLanguage()
                val subLanguage2 = fromLanguage.getSubLanguage()
                // Example: detected "fr" and fromLanguage "en-US" give "fr" and "en", which
                // differ, so the text goes to "en". If "en" were detected, it would go to
                // toLanguage instead.
                val toLanguageNew = if (subLanguage == subLanguage2) toLanguage else subLanguage2
                flowOf(AzureRequest.translate(text, subLanguage, toLanguageNew))
            }
        }.flowIO().collect {
            if (!it.isNullOrEmpty() && !it[0].translations.isNullOrEmpty()) {
                val oldData = it[0].translations!![0]
                val language = oldData.to.getSubLanguage()
                val toLanguageNew =
                    if (language == toLanguage.getSubLanguage()) fromLanguage else toLanguage.getSubLanguage()
                // Type 4 marks a result already in the target's base language, and 3 marks any
                // other.
                val type = if (language == toLanguage.getSubLanguage()) 4 else 3
                val newData = TranslateBean(text, oldData.text, type, toLanguageNew, language, true)
                if (!isMember){
                    wordFreeTimes++
                    newData.isFree = true
                }
                setDataEvent(newData,"wordTranslate")
            }
        }
    }

    /**
     * Examples: "en-US" gives "en", "zh" stays "zh", and "wy-yue" drops its first three characters
     * to give "yue".
     */
    fun String.getSubLanguage(): String {
        return if (this.length > 2) {
            val substring = substring(0, 2)
            if (substring == "wy" && this.length >= 4) {
                substring(3, this.length)
            } else {
                substring
            }

        } else {
            this
        }
    }

    fun getToSpeech(to: String, isSelectLanguage: Boolean) {
        // The same speech request ends in "getToSpeech" when picking a language, or "startSpeech"
        // otherwise.
        request(NetManager.getToSpeech(to.getSubLanguage()), success = {
            if (isSelectLanguage) {
                setDataEvent(it, "getToSpeech")
            } else {
                setDataEvent(it, "startSpeech")
            }
        })
    }

    fun translate(text: String, from: String, to: String) = launchUI {
        flow {
            withTimeout(15000) {
                emit(AzureRequest.translate(text, from, to))
            }
        }.flowIO().collect {
            if (!it.isNullOrEmpty() && !it[0].translations.isNullOrEmpty()) {
                // Members raise only translateAllCount. Non-members raise freeTimes, and the first
                // translation is marked free.
                if(!isMember){
                    freeTimes ++
                    it[0].translations!![0].isFree = true
                }else{
                    translateAllCount++
                }
                // translate 翻译
                setDataEvent(it[0].translations!![0], "translate")
            }
        }
    }

    /**
     * 清除数据库
     */
    fun clearRecordList() = launchUI {
        TranslateManager.deleteAll()
        // Sends an empty list under the load tag so observers clear their records.
        setDataEvent(arrayListOf<TranslateBean>(), "loadRecordList")
    }

    /**
     * 获取数据库记录
     */
    fun loadRecordList() = launchUI {
        val list = TranslateManager.getAllData()
        list?.apply {
            forEach {
                // Custom records show the dictionary descriptions in place of their text, with
                // empty text when a description is null.
                if (it.isCustom){
                    it.fromText = appInfo.dataDictionary.zhdesc?:""
                    it.toText = appInfo.dataDictionary.endesc?:""
                }
            }
        }
        setDataEvent(list ?: arrayListOf<TranslateBean>(), "loadRecordList")
        // A null list becomes empty, which makes postTranslateCount return at once.
        postTranslateCount(list ?: arrayListOf())

    }
}
