package com.weldevel.mvvmsmart.base

import androidx.lifecycle.ViewModel
import com.weldevel.mvvmsmart.event.Message
import com.weldevel.mvvmsmart.event.SingleLiveEvent

/**
 * View model of this library's BaseFragment: it talks to the page through defUI.
 */
open class BaseViewModel : ViewModel() {

    val defUI: UIChange by lazy { UIChange() }

    /**
     * Events the page acts on: show or dismiss the loading dialog, show a toast, or hand a Message
     * to handleEvent.
     */
    inner class UIChange {
        val showDialog by lazy { SingleLiveEvent<String>() }
        val dismissDialog by lazy { SingleLiveEvent<Void>() }
        val toastEvent by lazy { SingleLiveEvent<String>() }
        val msgEvent by lazy { SingleLiveEvent<Message>() }
    }
}
