/*
 * Observer that ignores subscription, errors and completion. onNext only casts each value to
 * ResultDataBean, so a value of any other type throws ClassCastException.
 */
package app.result.handlers;

import com.talrivel.translator.bean.ResultDataBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class EmptyObserver implements Observer {
    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(Object value) {
        ResultDataBean data = (ResultDataBean) value;
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
