/*
 * Receives the account-cancellation response, toasts the server message in either case, and
 * publishes the response to the view model's logoutResult only when its code is the string "200".
 */
package personalcenter;

import com.talrivel.translator.bean.ResultDataBean;
import com.talrivel.translator.ui.settings.PersonalCotenterViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import toast.ToastUtils2;

/**
 * 注销回调
 */
public final class ResultObserver implements Observer {

    public final PersonalCotenterViewModel viewModel;

    public ResultObserver(PersonalCotenterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(Object o) {
        ResultDataBean resultDataBean = (ResultDataBean) o;
        // The code is compared as text, so only "200" counts as success.
        if (resultDataBean.getCode().equals("200")) {
            ToastUtils2.show(resultDataBean.getMessage());
            viewModel.logoutResult.setValue(resultDataBean);
        } else {
            ToastUtils2.show(resultDataBean.getMessage());
        }
    }

    /**
     * onError does nothing, so a failed request shows no toast and leaves logoutResult unchanged.
     */
    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
