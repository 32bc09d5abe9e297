/*
 * Declares the backend endpoints as Retrofit suspend functions, each parsing its body into
 * HttpResponse with a typed payload. They cover a startup report, account info and login, the
 * payment list and order, usage permission, language lists, image translation, word lookup from a
 * photo, and document translation. Document translation posts to doc/create in one of two ways: as
 * a multipart file upload, or as form fields carrying documentUrl. uploadType is sent in both, and
 * the result is then fetched separately from doc/query by taskId. A failed HTTP call surfaces to
 * the coroutine as an exception thrown by Retrofit.
 */
package com.talrivel.translator.http

import com.common.frame.bean.HttpResponse
import com.talrivel.translator.bean.AppInfo
import com.talrivel.translator.bean.DocTranslationData
import com.talrivel.translator.bean.LanguageBean
import com.talrivel.translator.bean.LanguageData
import com.talrivel.translator.bean.MyInfobean
import com.talrivel.translator.bean.PayBean
import com.talrivel.translator.bean.PictureTranslationResultBean
import com.talrivel.translator.bean.SupprotLanguageBean
import com.talrivel.translator.bean.TakingWordData
import com.talrivel.translator.bean.TranslationResultData
import com.talrivel.translator.bean.UserBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface HttpApi {
  /**
   * With a leading slash, Retrofit resolves the path against the host root and drops any path in
   * the base URL. Unslashed paths such as user/myInfo are appended to the base URL's path instead.
   */
  @POST("/event/save")
  suspend fun save(@Body body: RequestBody): HttpResponse<Any>

  /**
   *用户信息
   */
  @POST("user/myInfo")
  @FormUrlEncoded
  suspend fun getMyInfo(@Header("u_userId") u_userId :String?, @Field("sysOs") sysOs: String?): HttpResponse<MyInfobean>

  //获取支付列表
  @GET("payment/azfyglist")
  suspend fun getPayList(@Header("u_userId") userId: String?, @Query("sysOs") sysOs: String?): HttpResponse<List<PayBean>>

  /**
   * paymentId travels in the query string of a POST without a body, and the payload comes back as
   * a plain String.
   */
  @POST("/auto/azfyg/apppay")
  suspend fun aliPay(@Query("paymentId") paymentId: String): HttpResponse<String>

  @POST("/user/gqfyioneclick")
  suspend fun oauth(@Query("token") token: String, @Query("accessToken") accessToken: String): HttpResponse<UserBean>


  /**
   * Retrofit writes every value into the query string; openVpn goes out under the name openvp as
   * the text true or false.
   */
  @POST("/azfygstart/up")
  suspend fun getAppInfo(
    @Query("udid") udid: String,
    @Query("channel") channel: String,
    @Query("sysOs") sysOs: String,
    @Query("productVersion") productVersion: String,
    @Query("sysVersion") sysVersion: String,
    @Query("deviceBrand") deviceBrand: String,
    @Query("deviceModel") deviceModel: String,
    @Query("androidid") androidid: String,
    @Query("imei") imei: String,
    @Query("mac") mac: String,
    @Query("umengPid") umengPid: String,
    @Query("oaid") oaid: String,
    @Query("efrom") efrom: String,
    @Query("applicationId") applicationId: String,
    @Query("openvp") openVpn: Boolean
  ): HttpResponse<AppInfo>


  @POST("user/permission")
  suspend fun getUsageTimes(
    @Query("tranType") tranType: String?,
    @Query("ver") ver: String?,
    @Query("channel") channel: String?
  ): HttpResponse<Any>


  /**
   *文档语言列表
   */
  @GET("lang/doc")
  suspend fun getDocLanguage(): HttpResponse<SupprotLanguageBean>

  /**
   *图片语言列表
   */
  @GET("lang/phototranslatessfyhot")
  suspend fun getPictureLanguage(): HttpResponse<LanguageData>

  /**
   *获取图片翻译结果
   */
  @Multipart
  @POST("lang/imgv3")
  suspend fun getPictureTranslation(
    @Part img: MultipartBody.Part?,
    @Query("from") from: String?,
    @Query("to") to: String?
  ): HttpResponse<PictureTranslationResultBean>

  /**
   *获取现场翻译语言
   */
  @GET("lang/toSpeech")
  suspend fun getToSpeech(
    @Query("to") to: String
  ): HttpResponse<List<LanguageBean>>


  //获取拍照取词结果
  @Multipart
  @POST("lang/dictionaryImg")
  suspend fun getTaking(@Part img: MultipartBody.Part): HttpResponse<TakingWordData>


  //从文件上传文档翻译
  @Multipart
  @POST("doc/create")
  suspend fun docCreateFromLocal(
    @Part file: MultipartBody.Part,
    @Query("from") from: String,
    @Query("to") to: String,
    @Query("uploadType") uploadType: Int
  ): HttpResponse<TranslationResultData>

  //从url上传文档翻译
  @FormUrlEncoded
  @POST("doc/create")
  suspend fun docCreateFromUrl(
    @Field("from") from: String,
    @Field("to") to: String,
    @Field("uploadType") uploadType: Int,
    @Field("documentUrl") documentUrl: String,
  ): HttpResponse<TranslationResultData>

  //请求文件翻译结果
  @POST("doc/query")
  suspend fun queryDoc(@Query("taskId") taskId: String?): HttpResponse<DocTranslationData>
}
