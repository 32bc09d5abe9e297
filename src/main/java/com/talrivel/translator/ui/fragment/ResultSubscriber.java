package com.talrivel.translator.ui.fragment;

import com.talrivel.translator.bean.ResultDataBean;

import disposable.Subscription;
import reactive.ResultObserver;

/**
 * Receives the save response and discards it. Errors and completion are ignored.
 */
public final class ResultSubscriber implements ResultObserver {
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSubscribe(final Subscription d) {
    }

    @Override
    public void onNext(Object o) {
        ResultDataBean result = (ResultDataBean) o;
    }

    @Override
    public void onComplete() {

    }
}
