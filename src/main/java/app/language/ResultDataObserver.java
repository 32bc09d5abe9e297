/*
 * RxJava observer whose four callbacks all do nothing, so a subscription using it drops both
 * results and errors.
 */
package app.language;

import com.talrivel.translator.bean.ResultDataBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ResultDataObserver implements Observer<ResultDataBean> {

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onNext(ResultDataBean resultDataBean) {
        ResultDataBean resultDataBean2 = resultDataBean;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }
}
