/*
 * Declares the server endpoints as a Retrofit interface. Paths are relative to the base URL set in
 * ApiClient, and each method returns an RxJava Observable of ResultDataBean that issues the call
 * only when subscribed. Most methods pass the user id in a u_userId header. Parameters travel as
 * form fields for @FormUrlEncoded methods, as URL query strings, as multipart parts, or as a raw
 * body, depending on the annotations on each method.
 */
package com.talrivel.translator.http;

import com.talrivel.translator.bean.LanguageRead;
import com.talrivel.translator.bean.LiteralTranslationBean;
import com.talrivel.translator.bean.MyInfobean;
import com.talrivel.translator.bean.PictureTranslationBean;
import com.talrivel.translator.bean.ResultDataBean;
import com.talrivel.translator.bean.StartBean;
import com.talrivel.translator.bean.SupprotLanguageBean;
import com.talrivel.translator.bean.TakingWorKBean;
import com.talrivel.translator.bean.TextTranslate;
import com.talrivel.translator.bean.TranslationListBean;
import com.talrivel.translator.bean.UserBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface TranslateService {

    /**
     * The header user id and the form fields udid, phone, code and sysOs all go in one
     * form-encoded POST.
     */
    @POST("user/login")
    @FormUrlEncoded
    Observable<ResultDataBean<UserBean>> login(
            @Header("u_userId") String userId,
            @Field("udid") String udid,
            @Field("phone") String phone,
            @Field("code") String code,
            @Field("sysOs") String sysOs
    );

    @POST("user/myInfo")
    @FormUrlEncoded
    Observable<ResultDataBean<MyInfobean>> getMyInfo(
            @Header("u_userId") String userId,
            @Field("sysOs") String sysOs
    );

    /**
     * Sends no body, only the user id header.
     */
    @POST("user/cancel")
    Observable<ResultDataBean<Object>> cancelUser(@Header("u_userId") String userId);

    /**
     * Sends just the phone number as a form field.
     */
    @POST("user/azfygcode")
    @FormUrlEncoded
    Observable<ResultDataBean<Object>> sendAzfyCode(
            @Header("u_userId") String userId,
            @Field("phone") String phone
    );

    @GET("lang/speechtotexthot")
    Observable<ResultDataBean<SupprotLanguageBean>> getSupportLanguages(
            @Header("u_userId") String userId,
            @Query("type") String type
    );

    @GET("lang/speechtosihot")
    Observable<ResultDataBean<SupprotLanguageBean>> getSpeechLanguages(@Header("u_userId") String userId);

    /**
     * Although this is a POST, every argument is a query parameter and the request has no body.
     */
    @POST("lang/zy")
    Observable<ResultDataBean<LiteralTranslationBean>> translateLiteral(
            @Header("u_userId") String userId,
            @Query("from") String from,
            @Query("fromScript") String fromScript,
            @Query("toScript") String toScript,
            @Query("key") String key
    );


    /**
     * This is the only endpoint with a plain value argument but no u_userId header. The int is
     * written into the query string as its decimal text.
     */
    @POST("user/sitimes")
    Observable<ResultDataBean<Object>> reportSiTimes(@Query("sitimes") int sitimes);

    /**
     * The text to translate rides in the query string, so it is URL-encoded into the request line.
     * MainViewModel.translate passes an empty key.
     */
    @POST("lang/text")
    Observable<ResultDataBean<TextTranslate>> translateText(
            @Header("u_userId") String userId,
            @Query("from") String from,
            @Query("to") String to,
            @Query("text") String text,
            @Query("key") String key
    );

    /**
     * The RequestBody is sent as given, with no Gson conversion.
     */
    @POST("event/save")
    Observable<ResultDataBean<Object>> saveEvent(@Body RequestBody body);

    /**
     * Called by MainViewModel.checkPermission with the app version and channel.
     */
    @POST("user/permission")
    Observable<ResultDataBean<Object>> checkPermission(
            @Header("u_userId") String userId,
            @Query("tranType") String tranType,
            @Query("ver") String ver,
            @Query("channel") String channel
    );

    @POST("lang/dictionary")
    @FormUrlEncoded
    Observable<ResultDataBean<TakingWorKBean>> lookupWord(
            @Header("u_userId") String userId,
            @Field("word") String word
    );

    @POST("lang/dictionaryImg")
    @Multipart
    Observable<ResultDataBean<TakingWorKBean>> dictionaryImage(
            @Header("u_userId") String userId,
            @Part MultipartBody.Part file
    );

    @GET("lang/texttranslatehot")
    Observable<ResultDataBean<TranslationListBean>> getTranslationList(
            @Header("u_userId") String userId,
            @Query("type") String type
    );

    /**
     * Retrofit writes the boolean openvp into the form as "true" or "false".
     */
    @POST("azfygstart/up")
    @FormUrlEncoded
    Observable<ResultDataBean<StartBean>> startApp(
            @Header("u_userId") String userId,
            @Field("applicationId") String applicationId,
            @Field("udid") String udid,
            @Field("androidid") String androidid,
            @Field("imei") String imei,
            @Field("channel") String channel,
            @Field("sysOs") String sysOs,
            @Field("sysVersion") String sysVersion,
            @Field("deviceBrand") String deviceBrand,
            @Field("deviceModel") String deviceModel,
            @Field("mac") String mac,
            @Field("umengPid") String umengPid,
            @Field("oaid") String oaid,
            @Field("openvp") boolean openvp
    );

    /**
     * Its list result feeds MainViewModel.languageListLiveData.
     */
    @GET("lang/toSpeech")
    Observable<ResultDataBean<List<LanguageRead>>> getToSpeechLanguages(
            @Header("u_userId") String userId,
            @Query("to") String to
    );

    /**
     * Mixes one multipart file part with from, to and type sent as query parameters.
     */
    @POST("lang/imgNew")
    @Multipart
    Observable<ResultDataBean<PictureTranslationBean>> getPictureTranslation(
            @Header("u_userId") String userId,
            @Part MultipartBody.Part file,
            @Query("from") String from,
            @Query("to") String to,
            @Query("type") String type
    );

    /**
     * Two user ids travel separately: the caller's in the header and targetUserId in the userId
     * form field.
     */
    @POST("lmessage/leaveMessage")
    @FormUrlEncoded
    Observable<ResultDataBean<Object>> leaveMessage(
            @Header("u_userId") String userId,
            @Field("userId") String targetUserId,
            @Field("udid") String udid,
            @Field("content") String content
    );
}
