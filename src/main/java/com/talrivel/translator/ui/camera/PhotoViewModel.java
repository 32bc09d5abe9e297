/*
 * Holds the photo screen's results as LiveData and uploads a cropped image for translation.
 * getPictureTranslation sends the file with the user id and language pair, runs the request on the
 * IO scheduler and handles the reply on the main thread. A code "200" reply is posted to
 * pictureTranslationLiveData, which UCropActivity observes to open the result screen. Every
 * outcome dismisses the shared LoadingDialog2, and failures become toasts.
 */
package com.talrivel.translator.ui.camera;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talrivel.translator.bean.PictureTranslationBean;
import com.talrivel.translator.bean.ResultDataBean;
import com.talrivel.translator.bean.TakingWorKBean;
import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.http.ApiClient;
import com.talrivel.translator.utils.LoadingDialog2;
import com.weldevel.mvvmsmart.base.BaseViewModelMVVM;

import toast.ToastUtils2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PhotoViewModel extends BaseViewModelMVVM {

    public MutableLiveData<PictureTranslationBean> pictureTranslationLiveData;
    public MutableLiveData<TakingWorKBean> takingWordLiveData;
    public MutableLiveData<Bitmap> bitmapLiveData;
    /**
     * Starts empty rather than null. UCropActivity passes it on as the "image" extra together with
     * the translation result.
     */
    public String imagePath = "";
    public final MutableLiveData<ResultDataBean<Object>> resultLiveData = new MutableLiveData<>();

    public PhotoViewModel(@NonNull Application application) {
        super(application);
        // Fields without initializers are still null when the constructor body runs, so each
        // branch runs and creates a fresh holder.
        if (pictureTranslationLiveData == null) {
            pictureTranslationLiveData = new MutableLiveData<>();
        }
        if (bitmapLiveData == null) {
            bitmapLiveData = new MutableLiveData<>();
        }
        if (takingWordLiveData == null) {
            takingWordLiveData = new MutableLiveData<>();
        }
    }

    //图片翻译
    public void getPictureTranslation(File imgFile, String lanFrom, String lanTo) {
        // The image goes out as form part "img" with its file name and an image/png media type,
        // followed by the source and target language codes and a fixed "2".
        ApiClient.getService()
                .getPictureTranslation(CacheStoreKt.getUserId(),
                        MultipartBody.Part.createFormData("img",
                                imgFile.getName(), RequestBody.create
                                        (MediaType.parse("image/png"), imgFile)), lanFrom, lanTo, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<PictureTranslationBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures arrive here instead of onNext. The dialog
                        // is closed so the screen does not stay blocked, and a fixed timeout
                        // message is shown.
                        LoadingDialog2.dismiss();
                        ToastUtils2.show("连接超时，请重试。");
                    }

                    @Override
                    public void onNext(ResultDataBean<PictureTranslationBean> finalResultBean) {
                        LoadingDialog2.dismiss();
                        // Only code "200" publishes data. "-3" and any other code both show the
                        // server message, so observers never receive a failed result. A null code
                        // would throw here.
                        if (finalResultBean.getCode().equals("200")) {
                            pictureTranslationLiveData.setValue(finalResultBean.getData());
                        } else if (finalResultBean.getCode().equals("-3")) {
                            ToastUtils2.show(finalResultBean.getMessage());
                        } else {
                            ToastUtils2.show(finalResultBean.getMessage());
                        }

                    }

                    @Override
                    public void onComplete() {
                        LoadingDialog2.dismiss();
                    }
                });
    }


}
