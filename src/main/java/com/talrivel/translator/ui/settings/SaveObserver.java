/*
 * Receives the reply to a save request and discards every callback, so neither results nor errors
 * reach the caller.
 */
package com.talrivel.translator.ui.settings;

import com.talrivel.translator.bean.ResultDataBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 保存请求的观察者，不处理返回结果。
 */
public final class SaveObserver implements Observer<ResultDataBean<Object>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ResultDataBean<Object> bean) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
