/*
 * Loads the user's profile and membership, cancels the account and logs click events, each as a
 * TranslateService Rx call that runs on the io scheduler and delivers its result on the main
 * thread. Results go into LiveData that MineFragment observes. Only answers with code "200" change
 * any LiveData, and errors change nothing.
 */
package com.talrivel.translator.ui.mine

import androidx.lifecycle.MutableLiveData
import com.common.frame.base.BaseViewModel
import com.talrivel.translator.bean.MyInfobean
import com.talrivel.translator.bean.ResultDataBean
import com.talrivel.translator.cache.userId
import com.talrivel.translator.http.ApiClient
import com.talrivel.translator.http.TranslateService
import event.EventParams
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import prefs.AppPreferences
import toast.ToastUtils2

class MineViewModel : BaseViewModel() {
    /**
     * Filled from dynamicList on each successful getInfo; MineFragment builds its help-item list
     * from it.
     */
    var list: MutableLiveData<List<MyInfobean.DynamicListBean>> = MutableLiveData()
    var data: MutableLiveData<MyInfobean> = MutableLiveData()
    /**
     * Stays null until the first successful getInfo. MineFragment opens VipActivity only on an
     * explicit false.
     */
    var vipStatus = MutableLiveData<Boolean>()
    /**
     * Set only when a cancellation succeeds, and that is what makes MineFragment log out and
     * reset.
     */
    var cleandata: MutableLiveData<ResultDataBean<Any>> = MutableLiveData()
    fun getInfo() {
        (ApiClient.getService() as TranslateService).getMyInfo(
            userId,
            "android"
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResultDataBean<MyInfobean>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: ResultDataBean<MyInfobean>) {
                    // The code is compared as the string "200", and any other code is ignored.
                    // vipStatus and the "vipstatus" preference are written before data, so the
                    // data observer sees a current membership flag.
                    if (t.code == "200") {
                        vipStatus.value = t.data.isMemberStatus
                        AppPreferences.getInstance().put("vipstatus", t.data.isMemberStatus)
                        data.value = t.data
                        list.value = t.data.dynamicList

                    }

                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })

    }

    fun clean() {
        val message =
            (ApiClient.getService() as TranslateService).cancelUser(userId).subscribeOn(Schedulers.io())

        message.observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResultDataBean<Any>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: ResultDataBean<Any>) {

                    // Both branches show the server message, or an empty toast if it is null. Only
                    // the success branch emits cleandata.
                    if (t.code == "200") {
                        ToastUtils2.show(
                            t.message.orEmpty()
                        )
                        cleandata.value = t

                    } else {
                        ToastUtils2.show(
                            t.message.orEmpty()
                        )

                    }

                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })

    }

    /**
     * Reports a tap as an event: the button name goes in twice, with the number 1. Every callback
     * is empty, so the result and any failure are ignored and callers never wait on it.
     */
    fun save(buttonName: String?) {
        val message =
            (ApiClient.getService() as TranslateService)
                .saveEvent(
                    EventParams.create(
                        1,
                        buttonName,
                        buttonName
                    )
                ).subscribeOn(Schedulers.io())

        message.observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResultDataBean<Any>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: ResultDataBean<Any>) {}
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })

    }

}
