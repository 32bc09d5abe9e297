/*
 * Receives a translation-list response and, on success, passes its data to the view model's
 * default UI message event so the screen can consume it.
 */
package com.talrivel.translator.ui.fragment;

import com.talrivel.translator.bean.ResultDataBean;
import com.talrivel.translator.bean.TranslationListBean;
import com.weldevel.mvvmsmart.event.Message;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class TranslationResultObserver implements Observer<ResultDataBean<TranslationListBean>> {
    public final CameraViewModel viewModel;

    public TranslationResultObserver(CameraViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(ResultDataBean<TranslationListBean> resultDataBean) {
        // Only the string code "200" counts as success. Other codes, and errors from onError, are
        // dropped without any notice.
        if (resultDataBean.getCode().equals("200")) {
            // postValue hands delivery to the main thread even if onNext runs elsewhere. The
            // response data travels as the message's last argument.
            this.viewModel.getDefUI().getMsgEvent().postValue(new Message(0, "", 0, 0, resultDataBean.getData()));
        }
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
