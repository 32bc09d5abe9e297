/*
 * Subscribes to a request that returns a string result and ignores all four callbacks, errors
 * included, so the outcome never reaches the caller.
 */
package com.talrivel.translator.ui.web;

import com.talrivel.translator.bean.ResultDataBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 静默版 Observer，不处理任何回调。
 */
public final class NoOpObserver implements Observer<ResultDataBean<String>> {

    @Override public void onSubscribe(Disposable d) { /* ignored */ }
    @Override public void onNext     (ResultDataBean<String> wrapper) { /* ignored */ }
    @Override public void onError(Throwable e) { /* ignored */ }
    @Override public void onComplete() { /* ignored */ }
}
