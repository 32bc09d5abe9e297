/*
 * An RxJava observer for ResultDataBean values whose four callback bodies are all empty, so items,
 * completion, errors and the subscription's Disposable go unused.
 */
package ixletor;

import com.talrivel.translator.bean.ResultDataBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ResultDataObserver implements Observer<ResultDataBean> {
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(ResultDataBean resultDataBean) {
    }

    @Override
    public final void onError(Throwable th) {
    }
}
