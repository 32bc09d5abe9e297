/*
 * Wraps the app's server endpoints behind one singleton so screens can call them without building
 * requests themselves. Most calls go through a Retrofit service that is built on first use with a
 * header interceptor and Gson conversion. Some methods suspend and return the server response
 * directly, while others return a suspend lambda that sends the request only when invoked.
 * Fire-and-forget reports and the member-info refresh start their own requests and write results
 * into cached fields and preferences.
 */
package com.talrivel.translator.http

import android.os.Build
import event.EventParams
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.common.frame.bean.HttpResponse
import com.common.frame.bean.MessageEvent
import com.common.frame.extension.toImageMultipartBodyPart
import com.common.frame.net.NetLaunchManager
import com.common.frame.net.RetrofitHelper
import com.common.frame.utils.DeviceUtil
import com.common.frame.utils.NetworkUtil
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.talrivel.translator.MyApp
import com.talrivel.translator.bean.AppInfo
import com.talrivel.translator.bean.DocTranslationData
import com.talrivel.translator.bean.LanguageBean
import com.talrivel.translator.bean.LanguageData
import com.talrivel.translator.bean.PictureTranslationResultBean
import com.talrivel.translator.bean.ResultDataBean
import com.talrivel.translator.bean.SaveAdBean
import com.talrivel.translator.bean.SupprotLanguageBean
import com.talrivel.translator.bean.TakingWordData
import com.talrivel.translator.bean.TranslationResultData
import com.talrivel.translator.bean.UserBean
import com.talrivel.translator.cache.androidId
import com.talrivel.translator.cache.imei
import com.talrivel.translator.cache.infoApiTips
import com.talrivel.translator.cache.isMember
import com.talrivel.translator.cache.mac
import com.talrivel.translator.cache.oaid
import com.talrivel.translator.cache.umPid
import com.talrivel.translator.cache.userId
import com.talrivel.translator.utils.AppUtil
import prefs.AppPreferences
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetManager {
    /**
     * Created on first access only; nothing in the code shown here reads it.
     */
    private val gson by lazy { Gson() }
    /**
     * The lazy block reads BASE_URL only on first use, after the object's initializer has set it.
     * Each later call reuses the same service instance.
     */
    private val apiService by lazy {
        Retrofit.Builder()
            .client(RetrofitHelper.okHttpClient(HeaderInterceptor()))
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .baseUrl(BASE_URL)
            .build()
            .create(HttpApi::class.java)
    }

    //日志保存
    fun save(title: String?, mode: String = "") {
        // Sends the log event through ApiClient rather than apiService, on the IO scheduler. All
        // four observer callbacks are empty, so results, errors and the disposable are all
        // dropped.
        ApiClient.getService().saveEvent(EventParams.create(1, title, mode))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResultDataBean<Any?>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(objectResultDataBean: ResultDataBean<Any?>) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })

    }

    //广告事件上报
    fun saveAd(
        title: String,
        outerMedia: String? = "",
        innerMedia: String? = "",
        errMsg: String? = "",
        power: String? = "",
        reportType: String = ""
    ) {
        // Serializes the report with device and app identifiers read from the cache at call time,
        // mixed with fixed strings and the caller's media, error and power values. Null optional
        // arguments are passed through as they are.
        val data = GsonUtils.toJson(
            SaveAdBean(
                androidId,
                userId,
                "",
                "jiudian",
                "view",
                title,
                reportType,
                AppUtil.channel,
                AppUtils.getAppVersionName(),
                "android",
                Build.VERSION.RELEASE,
                "120",
                mac,
                imei,
                "",
                Build.MANUFACTURER,
                DeviceUtils.getModel(),
                androidId,
                oaid,
                innerMedia,
                outerMedia,
                errMsg,
                power
            )
        )
        // The JSON string is sent as the raw request body with a UTF-8 JSON content type.
        val body: RequestBody =
            RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), data)
        // Only the request lambda is passed in, so this method gives the caller no result or
        // error.
        NetLaunchManager.launchRequest({
            apiService.save(body)
        })
    }

    //查询文档翻译结果
    suspend fun queryDoc(taskId: String?): HttpResponse<DocTranslationData> {
        // A null taskId is passed straight through to the service.
        return apiService.queryDoc(taskId)
    }

    //创建web文件
    suspend fun docCreateFromUrl(
        from: String,
        to: String,
        url: String
    ): HttpResponse<TranslationResultData> {
        // Differs from docCreateFromLocal by the constant passed before the source, here 2 against
        // 1 there.
        return apiService.docCreateFromUrl(from, to, 2, url)
    }

    //创建本地文档
    suspend fun docCreateFromLocal(
        from: String,
        to: String,
        file: File
    ): HttpResponse<TranslationResultData> {
        // Wraps the file as a multipart part named "file", using the file's own name. The body is
        // built from the file, so it should exist when this is called.
        return apiService.docCreateFromLocal(
            MultipartBody.Part.createFormData(
                "file",
                file.name,
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            ),
            from, to, 1
        )

    }

    //文档支持的语言
    suspend fun getDocLanguage(): HttpResponse<SupprotLanguageBean> {
        // Returns the server response unchanged, with no caching.
        return apiService.getDocLanguage()
    }

    //阿里支付
    suspend fun aliPay(paymentId: String): HttpResponse<String> {
        // The paymentId is forwarded as given, and the response body is a plain string.
        return apiService.aliPay(paymentId)
    }

    //支付列表
    suspend fun getPayList() = apiService.getPayList(userId, "android")


    //图片支持的语言
    fun getPictureLanguage(): suspend () -> HttpResponse<LanguageData> = {
        apiService.getPictureLanguage()
    }

    //拍照翻译
    fun getTaking(file: File): suspend () -> HttpResponse<TakingWordData> = {
        apiService.getTaking(file.toImageMultipartBodyPart("img"))
    }

    //图片翻译
    fun getPictureTranslation(
        file: File,
        from: String?,
        to: String?
    ): suspend () -> HttpResponse<PictureTranslationResultBean> = {
        apiService.getPictureTranslation(file.toImageMultipartBodyPart("img"), from, to)
    }

    //获取我的信息
    fun getMyInfo() {
        // On success this clears infoApiTips and saves the member flag under "vipstatus". It posts
        // "memberDue" only when the cached isMember was true and the server now says false.
        NetLaunchManager.launchRequest({ myInfo() }, {
            infoApiTips = ""
            AppPreferences.getInstance().put("vipstatus", it.isMemberStatus)
            if (isMember && !it.isMemberStatus) {
                EventBus.getDefault().post(MessageEvent("memberDue"))
            }
            // Must stay after the check above. Assigning it first would make the true-to-false
            // comparison always fail, so "memberDue" would never be posted.
            isMember = it.isMemberStatus
        },
            {
                // Only error code 606 keeps its message in infoApiTips, but every error message is
                // shown as a toast.
                if (it.code == 606) {
                    infoApiTips = it.msg
                }
                Toaster.show(it.msg)
            })
    }

    //我的信息
    suspend fun myInfo() = apiService.getMyInfo(
        userId,
        sysOs = "android"
    )


    /**
     * No request is sent here; each time the returned lambda is invoked, it calls oauth with the
     * two tokens captured now.
     */
    fun oauth(token: String, accessToken: String): suspend () -> HttpResponse<UserBean> = {
        apiService.oauth(token, accessToken)
    }

    /**
     * Like the other lambda-returning methods, it defers the request until the caller invokes the
     * lambda.
     */
    fun getToSpeech(to: String): suspend () -> HttpResponse<List<LanguageBean>> = {
        apiService.getToSpeech(to)
    }

    //使用多少次
    suspend fun getUsageTimes(type: String) = apiService.getUsageTimes(
        type,
        MyApp.ver,
        AppUtil.channel
    )

    /**
     * The identifiers are read when the lambda runs, not when getAppInfo is called. androidId
     * fills two parameters, and NetworkUtil.isVPN() is checked at that moment.
     */
    fun getAppInfo(): suspend () -> HttpResponse<AppInfo> = {
        apiService.getAppInfo(
            androidId,
            AppUtil.channel,
            "android",
            AppUtil.appVersionName,
            DeviceUtil.getSDKVersionName(),
            DeviceUtil.getManufacturer(),
            DeviceUtil.getModel(),
            androidId,
            imei,
            mac,
            umPid,
            oaid,
            AppUtil.appPackageName,
            "com.talrivel.translator",
            NetworkUtil.isVPN()
        )
    }

    // The system property translator.baseUrl points the client at another server.
    private val BASE_URL = System.getProperty("translator.baseUrl", "https://translate-api.example")
}
