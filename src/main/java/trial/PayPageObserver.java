package trial;

import com.talrivel.translator.bean.ResultDataBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Answer of the trial page's event report; nothing is done with it.
 */
public final class PayPageObserver implements Observer<ResultDataBean<Object>> {

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(ResultDataBean<Object> resultDataBean) {
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onComplete() {
    }
}
