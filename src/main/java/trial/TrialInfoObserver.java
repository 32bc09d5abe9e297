package trial;

import com.talrivel.translator.bean.ResultDataBean;
import com.talrivel.translator.bean.StartBean;
import com.talrivel.translator.ui.free.FreeTrialViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Start-up answer for the trial page: a "200" answer hands its StartBean to payLiveData, which
 * FreeTrialActivity observes to fill the page.
 */
public final class TrialInfoObserver implements Observer<ResultDataBean<StartBean>> {
    public final FreeTrialViewModel viewModel;

    public TrialInfoObserver(FreeTrialViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(ResultDataBean<StartBean> resultDataBean) {
        if ("200".equals(resultDataBean.getCode())) {
            viewModel.payLiveData.setValue(resultDataBean.getData());
        }
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onComplete() {
    }
}
