/*
 * Reports a request error by posting text of the form "code:errMsg" to the view model's toast
 * event.
 */
package com.weldevel.mvvmsmart.base

import com.aleyn.mvvm.network.ResponseThrowable

private class ToastErrorHandler(private val viewModel: BaseViewModel) :
    (ResponseThrowable) -> Unit {
    override fun invoke(p1: ResponseThrowable) {
        // For code 404 and errMsg "Not Found", the posted text is "404:Not Found".
        viewModel.defUI.toastEvent.postValue("${p1.code}:${p1.errMsg}");
    }
}
