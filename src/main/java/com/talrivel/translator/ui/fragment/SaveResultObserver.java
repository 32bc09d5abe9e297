/*
 * Observer for an event-save response that does nothing with it. Success, error and completion are
 * all ignored, so callers get no feedback.
 */
package com.talrivel.translator.ui.fragment;

import com.talrivel.translator.bean.ResultDataBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class SaveResultObserver implements Observer<ResultDataBean<Object>> {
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
