/*
 * Loads the languages supported by photo translation from the backend and sorts the comm list with
 * LanguageComparator. It publishes the result through the single-shot languageData event; on error
 * it toasts the message and publishes null, so observers can handle failure.
 */
package com.talrivel.translator.ui.photograph

import com.common.frame.base.BaseViewModel
import com.common.frame.bean.SingleLiveEvent
import com.talrivel.translator.bean.LanguageData
import com.talrivel.translator.http.NetManager
import com.talrivel.translator.utils.LanguageComparator
import java.util.Collections

class PhotographViewModel : BaseViewModel() {
    val languageData by lazy { SingleLiveEvent<LanguageData>() }

    /**
     * 获取拍照翻译支持语言列表
     */
    fun getPictureLanguage(){
        request(NetManager.getPictureLanguage(), error = {
            toastEvent.postValue(it.msg)
            languageData.value = null
        }, success = {
            Collections.sort(it.comm,LanguageComparator())
            languageData.value = it
        })
    }

    /**
     * 图片翻译
     */
    fun pictureTranslate() {

    }


    fun getUsageTimes(type: String){

    }

}
