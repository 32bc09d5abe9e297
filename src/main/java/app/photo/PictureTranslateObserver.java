/*
 * Receives the reply to the image upload. A "200" code posts the response data to
 * takingWordLiveData, and other codes are dropped. A network error closes the loading dialog and
 * shows a connection-timeout toast.
 */
package app.photo;

import toast.ToastUtils2;

import com.talrivel.translator.bean.ResultDataBean;
import com.talrivel.translator.bean.TakingWorKBean;
import com.talrivel.translator.ui.camera.PhotoViewModel;
import com.talrivel.translator.utils.LoadingDialog2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class PictureTranslateObserver implements Observer {
    public final PhotoViewModel viewModel;

    @Override
    public final void onError(Throwable e) {
        LoadingDialog2.dismiss();
        ToastUtils2.show("连接超时，请检查网络");
    }

    @Override
    public final void onNext(Object o) {
        ResultDataBean bean = (ResultDataBean) o;
        if (bean.getCode().equals("200")) {
            // The data is cast to TakingWorKBean, so a 200 reply must carry that type.
            this.viewModel.takingWordLiveData.setValue((TakingWorKBean) bean.getData());
        }
    }

    public PictureTranslateObserver(PhotoViewModel model) {
        this.viewModel = model;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }
}
