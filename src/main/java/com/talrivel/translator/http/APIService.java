/*
 * Declares the app's HTTP endpoints as a Retrofit interface, where each annotated method describes
 * one request and returns an RxJava Observable that emits the decoded response. Most methods wrap
 * their payload in ResultDataBean<T> and send the user id as the u_userId header, so the caller
 * supplies that id on every call. Parameters travel in three ways: @Field values go into a
 * form-encoded body, @Query values are appended to the URL, and @Part files go as multipart
 * sections. The methods share no state and need no particular call order. Relative paths resolve
 * against the base URL of whichever Retrofit instance builds the interface.
 */
package com.talrivel.translator.http;

import com.talrivel.translator.bean.LanguageRead;
import com.talrivel.translator.bean.LiteralTranslationBean;
import com.talrivel.translator.bean.LiteralTranslationListBean;
import com.talrivel.translator.bean.LoginBean;
import com.talrivel.translator.bean.MyInfobean;
import com.talrivel.translator.bean.PictureTranslationBean;
import com.talrivel.translator.bean.ResultDataBean;
import com.talrivel.translator.bean.StartBean;
import com.talrivel.translator.bean.SupprotLanguageBean;
import com.talrivel.translator.bean.TakingWorKBean;
import com.talrivel.translator.bean.TextTranslate;
import com.talrivel.translator.bean.TranslationListBean;
import com.talrivel.translator.bean.VipListBean;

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

/**
 * 约束
 */

public interface APIService {

    /**
     * 登录
     */
    @POST("user/login")
    @FormUrlEncoded
    Observable<ResultDataBean<LoginBean>> login(@Header("u_userId") String userId,
                                                @Field("udid") String udid,
                                                @Field("phone") String phone,
                                                @Field("code") String code,
                                                @Field("sysOs") String sysOs);
    /**
     * 开屏
     */
    @POST("azfygstart/up")
    @FormUrlEncoded
    Observable<ResultDataBean<StartBean>> start(@Header("u_userId") String userId,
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
     * 我的
     */
    @POST("user/myInfo")
    @FormUrlEncoded
    Observable<ResultDataBean<MyInfobean>> myInfo(@Header("u_userId") String userId,
                                                  @Field("sysOs") String sysOs);
    /**
     *注销
     */
    @POST("user/cancel")
    Observable<ResultDataBean<Object>> cancel(@Header("u_userId") String userId
                                                  );

    /**
     * 获取语言
     */
    @GET("lang/texttranslatehot")
    Observable<ResultDataBean<TranslationListBean>> getTranslateLang(@Header("u_userId") String userId,
                                                                     @Query("type") String type);
    /**
     * Unlike getLanguage below, this takes no type query and sends only the u_userId header. It
     * still decodes into the same SupprotLanguageBean shape.
     */
    @GET("lang/speechtosihot")
    Observable<ResultDataBean<SupprotLanguageBean>> speechToSiHot(@Header("u_userId") String userId);
    /**
     * 获取语言
     */
    @GET("lang/speechtotexthot")
    Observable<ResultDataBean<SupprotLanguageBean>> getLanguage(@Header("u_userId") String userId,
                                                                     @Query("type") String type);

    /**
     * 获取语言
     */
    @GET("lang/toSpeech")
    Observable<ResultDataBean<List<LanguageRead>>> gettoSpeech(@Header("u_userId") String userId,
                                                               @Query("to") String to);


    /**
     * 文字翻译
     */
    @POST("lang/text")
    Observable<ResultDataBean<TextTranslate>> getTextTranslate(@Header("u_userId") String userId,
                                                               @Query("from") String from,
                                                               @Query("to") String to,
                                                               @Query("text") String text,
                                                               @Query("key") String key);
    /**
     * 获取字典翻译语言
     */
    @POST("lang/dictionaryImg")
    @Multipart
    Observable<ResultDataBean<TakingWorKBean>> getTaking(@Header("u_userId") String userId,
                                                         @Part MultipartBody.Part file

    );

    /**
     * 图片翻译
     */
    @POST("lang/imgNew")
    @Multipart
    Observable<ResultDataBean<PictureTranslationBean>> getPictureTranslation(@Header("u_userId") String userId,
                                                                             @Part MultipartBody.Part file,
                                                                             //来源code
                                                                             @Query("from") String from,
                                                                             //目标code
                                                                             @Query("to") String to,
                                                                             @Query("type") String type
    );

    /**
     *   获取单词翻译
     */
    @POST("lang/dictionary")
    @FormUrlEncoded
    Observable<ResultDataBean<TakingWorKBean>> getword(@Header("u_userId") String userId,
                                                       @Field("word")String word
    );
    /**
     * 支付列表
     */
    @GET("payment/list")
    Observable<ResultDataBean<List<VipListBean>>> getPayList(@Header("u_userId") String userId,
                                            @Query("sysOs") String sysOs
    );


    /**
     *  获取剩余次数和开关控制
     */
    @POST("user/permission")
    Observable<ResultDataBean<Object>> getUsageTimes(@Header("u_userId") String userId,
                                                      @Query("tranType") String tranType,
                                        @Query("ver") String ver,
                                                     @Query("channel") String channel
    );
    /**
     * 获取验证码
     */
    @POST("user/azfygcode")
    @FormUrlEncoded
    Observable<ResultDataBean<Object>> getCode(@Header("u_userId") String userId,
                                                @Field("phone") String phone);

    /**
     *  获取转写语言列表
     */
    @GET("lang/texttransliterate")
    Observable<ResultDataBean<List<LiteralTranslationListBean>>> getLiteralTran(@Header("u_userId") String userId
    );
    @POST("lang/zy")
    Observable<ResultDataBean<LiteralTranslationBean>> getZY(@Header("u_userId") String userId,
                                                   @Query("from") String from,
                                                   @Query("fromScript") String fromScript,
                                                   @Query("toScript") String toScript,
                                                   @Query("key") String key
                                             );
    /**
     * The caller builds the whole RequestBody, including its content type, and Retrofit passes it
     * through without a converter. Unlike most methods here, no u_userId header is added, so any
     * user identity has to be inside the body itself.
     */
    @POST("event/save")
    Observable<ResultDataBean<Object>> save(@Body RequestBody body);

    /**
     *意见反馈
     */
    @POST("lmessage/leaveMessage")
    @FormUrlEncoded
    Observable<ResultDataBean<Object>> feel(@Header("u_userId") String userId,
                                            @Field("userId") String phone,
                                            @Field("udid") String udid,
                                            @Field("content") String content);
    @POST("translate?api-version=3.0")
    Observable<Object> getTran(@Query("to") String to,
                                                   @Body RequestBody body);
    /**
     * Because sitimes is a primitive int, the query parameter is always present; zero is sent as
     * sitimes=0, never left out. There is no u_userId header and no body, so Retrofit posts an
     * empty body, and the user is identified only by whatever the underlying client adds.
     */
    @POST("user/sitimes")
    Observable<ResultDataBean<Object>> sitimes(
            @Query("sitimes") int sitimes);
}
