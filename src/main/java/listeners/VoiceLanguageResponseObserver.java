package listeners;

import com.talrivel.translator.bean.ResultDataBean;
import com.talrivel.translator.bean.SupprotLanguageBean;
import com.talrivel.translator.ui.MainViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands the voice language list (type "1") to the main screen's view model. Only code "200" is
 * published; other codes and errors leave the previous list in place.
 */
public final class VoiceLanguageResponseObserver implements Observer<ResultDataBean<SupprotLanguageBean>> {
    public final MainViewModel viewModel;

    public VoiceLanguageResponseObserver(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ResultDataBean<SupprotLanguageBean> resultDataBean) {
        if ("200".equals(resultDataBean.getCode())) {
            viewModel.hotLanguagesLiveData.setValue(resultDataBean.getData());
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
