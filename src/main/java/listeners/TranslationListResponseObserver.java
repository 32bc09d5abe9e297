package listeners;

import com.talrivel.translator.bean.ResultDataBean;
import com.talrivel.translator.bean.TranslationListBean;
import com.talrivel.translator.ui.MainViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands the text translation language list to the main screen's view model. Only code "200" is
 * published; other codes and errors leave the previous list in place.
 */
public final class TranslationListResponseObserver implements Observer<ResultDataBean<TranslationListBean>> {
    public final MainViewModel viewModel;

    public TranslationListResponseObserver(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ResultDataBean<TranslationListBean> resultDataBean) {
        if ("200".equals(resultDataBean.getCode())) {
            viewModel.hotTextLiveData.setValue(resultDataBean.getData());
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
