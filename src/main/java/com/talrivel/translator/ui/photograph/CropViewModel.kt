/*
 * Runs photo translation and text recognition for the crop screen, under a usage quota.
 * getPictureTranslation sends the file to the app's own backend, while pictureTranslate compresses
 * it, Base64-encodes it and calls the Youdao OCR SDK with server-side rendering. Both translation
 * paths check pictureTranslateCount against the data dictionary's photolimit and bump
 * pictureFreeTimes for non-members before any request. They raise pictureTranslateCount only when
 * a rendered image returns, which they emit tagged "pictureTranslate" and log through
 * NetManager.saveAd; a blank result toasts and fires finishEvent.
 */
package com.talrivel.translator.ui.photograph

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.common.frame.base.BaseViewModel
import com.common.frame.utils.FileUtil
import com.hjq.toast.Toaster
import com.talrivel.translator.cache.appInfo
import com.talrivel.translator.cache.isMember
import com.talrivel.translator.cache.pictureFreeTimes
import com.talrivel.translator.cache.pictureTranslateCount
import com.talrivel.translator.http.NetManager
import com.talrivel.translator.manager.CompressManager
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult
import com.youdao.sdk.ydonlinetranslate.OcrTranslate
import com.youdao.sdk.ydonlinetranslate.OcrTranslateListener
import com.youdao.sdk.ydonlinetranslate.OcrTranslateParameters
import com.youdao.sdk.ydonlinetranslate.SpeechTranslateHelper
import languages.LanguageMapper
import java.io.File

class CropViewModel : BaseViewModel() {
    var bitmap = MutableLiveData<Bitmap>()

    var photoString = ""

    /**
     * 图片翻译
     */
    fun getPictureTranslation(file: File, fromCode: String?, toCode: String?) {
        // Quota gate, for example photolimit 5 and count 5: the toast shows photodesc and no
        // request is sent.
        if (pictureTranslateCount >= appInfo.dataDictionary.photolimit){
            Toaster.show(appInfo.dataDictionary.photodesc)
            return
        }
        // Counted before the request, so attempts that later fail still add to pictureFreeTimes;
        // members are never counted.
        if (!isMember) pictureFreeTimes++
        request(NetManager.getPictureTranslation(file,fromCode,toCode), "翻译中...", success = {
            if (it.image.isNullOrBlank()) {
                Toaster.show("翻译失败")
                finishEvent.call()
            } else {
                // Only a non-blank image counts toward photolimit.
                pictureTranslateCount++
                it.image?.let { image -> setDataEvent(image, "pictureTranslate") }
                //用户拍照翻译广告数据记录
                NetManager.saveAd("拍照翻译成功", toCode,fromCode, null, null,"拍照翻译成功")
            }
        })
    }


    fun getUsageTimes(type: String){
    }

    /**
     * No quota check here; the request is sent only from the compression callback, and its result
     * carries the tag "getTaking" so observers can tell it apart from translations.
     */
    fun getTaking(file: File) {
        if (!isMember) pictureFreeTimes++
        CompressManager.compress(file){
            request(NetManager.getTaking(it), success = {
                setDataEvent(it,"getTaking")
            })
        }
    }

    /**
     * 图片翻译
     */
    fun pictureTranslate(file: File, fromCode: String?, toCode: String?) {
        if (pictureTranslateCount >= appInfo.dataDictionary.photolimit){
            Toaster.show(appInfo.dataDictionary.photodesc)
            return
        }
        if (!isMember){
            pictureFreeTimes++
        }
        // Shown before compression starts and dismissed in both onError and onResult.
        showLoadingDialog.value = "翻译中..."
        CompressManager.compress(file){
            // The compressed file, not the original, is encoded, because lookup takes the image as
            // a string.
            val mImagePath = FileUtil.imageToBase64(it.absolutePath)
            //选择的源语言和目标语言
            val from = LanguageMapper.toLanguage(fromCode)
            // Maps the app's language codes to SDK language values for the request.
            val to = LanguageMapper.toLanguage(toCode)
            //初始化OCR请求的参数，并绑定回调
            val parameters = OcrTranslateParameters.Builder()
                .timeout(6000)
                .from(from)
                .to(to)
                .serverRender(true)
                .build()
            val listener: OcrTranslateListener = object : OcrTranslateListener {
                override fun onError(error: SpeechTranslateHelper.TranslateErrorCode, requestId: String?) {
                    var errorString = error.toString()
                    // Only the SDK's missing-parameter error is replaced with a retry prompt; any
                    // other error is toasted as its raw text.
                    if (errorString.contains("input paramters must be filled")){
                        errorString = "识别失败，请重试"
                    }
                    Toaster.showShort(errorString)
                    dismissLoadingDialog.call()
                }
                override fun onResult(result: OCRTranslateResult?, ocrTranslateInput: String?, requestId: String?) {
                    // Dismissed before the result is checked, so the dialog closes on both
                    // branches.
                    dismissLoadingDialog.call()
                    val renderImage = result?.renderImage
                    if (renderImage.isNullOrBlank()){
                        Toaster.show("翻译失败")
                        finishEvent.call()
                    }else{
                        pictureTranslateCount++
                        result?.renderImage?.let { image -> setDataEvent(image, "pictureTranslate") }
                        //用户拍照翻译广告数据记录
                        NetManager.saveAd("拍照翻译成功", toCode,fromCode, null, null,"拍照翻译成功")
                    }
                }
            }
            //开始请求OCR
            val translate = OcrTranslate.getInstance(parameters)
            translate.lookup(mImagePath, "", listener)
        }
    }
}
