/*
 * Forwards each server reply of the photo-translation check into the view model's resultLiveData;
 * errors, completion and subscription are ignored, so a failed request posts nothing.
 */
package app.photo;

import com.talrivel.translator.bean.ResultDataBean;
import com.talrivel.translator.ui.camera.PhotoViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class PictureResultObserver implements Observer {
    public final PhotoViewModel viewModel;

    @Override
    public final void onNext(Object o) {
        ResultDataBean bean = (ResultDataBean) o;
        // setValue must run on the main thread, which holds when the source is observed on
        // AndroidSchedulers.mainThread as in ClickDispatcher.
        this.viewModel.resultLiveData.setValue(bean);
    }

    public PictureResultObserver(PhotoViewModel model) {
        this.viewModel = model;
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }
}
