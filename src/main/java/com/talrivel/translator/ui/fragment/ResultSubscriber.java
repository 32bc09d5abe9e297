/*
 * Consumes a stream without acting on it. Each item is cast to ResultDataBean, which throws for
 * any other type, and subscription, errors and completion are ignored.
 */
package com.talrivel.translator.ui.fragment;

import com.talrivel.translator.bean.ResultDataBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ResultSubscriber implements Observer {
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSubscribe(final Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        ResultDataBean result = (ResultDataBean) o;
    }

    @Override
    public void onComplete() {

    }
}
