/*
 * Observes an RxJava stream of ResultDataBean items. For each item whose code equals the string
 * "200", it posts the item's data as a Message on the view model's message event. Errors and
 * completion are ignored.
 */
package com.talrivel.translator.ui.fragment;

import com.talrivel.translator.bean.ResultDataBean;
import com.weldevel.mvvmsmart.event.Message;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class MessagePostingObserver implements Observer {

    public final CameraViewModel viewModel;

    public MessagePostingObserver(CameraViewModel cameraViewModel) {
        viewModel = cameraViewModel;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSubscribe(final Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        // The cast throws ClassCastException if the stream emits any other type.
        ResultDataBean result = (ResultDataBean) o;
        // A null code throws here. Any code other than "200" is dropped without a message.
        if (result.getCode().equals("200")) {
            viewModel.getDefUI().getMsgEvent().postValue(new Message(0, "", 0,0, result.getData()));
        }

    }

    @Override
    public void onComplete() {

    }
}
