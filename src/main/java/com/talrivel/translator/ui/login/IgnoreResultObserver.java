/*
 * Observer whose four callbacks do nothing; LoginClickListener uses it for the click-report event,
 * so that event's result and any error are dropped.
 */
package com.talrivel.translator.ui.login;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class IgnoreResultObserver implements Observer {
    @Override // io.reactivex.Observer
    public final void onComplete() {
    }

    @Override // io.reactivex.Observer
    public final void onError(Throwable th) {
    }

    @Override // io.reactivex.Observer
    public final void onNext(Object obj) {
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
    }
}
