/*
 * An RxJava observer that ignores every callback, errors included. MainViewModel.save uses it so
 * that the event request runs with its result and any failure dropped.
 */
package com.talrivel.translator.ui;

import com.talrivel.translator.bean.ResultDataBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class EmptyObserver implements Observer<ResultDataBean<Object>> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ResultDataBean<Object> resultDataBean) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
