package com.talrivel.translator.ad

import com.common.frame.bean.MessageEvent
import com.common.frame.extension.debugLog
import com.weldevel.mvvmsmart.event.Message
import org.greenrobot.eventbus.EventBus

/**
 * Tracks, for this process, whether the ad SDK was initialised and started, and what its start
 * callback reported. AdManager.init sets [initialized] and [started]; AdSdkStartCallback sets
 * [ready] and [startError].
 */
internal object AdSdkInitState {
    /** TTAdSdk.init has been called. */
    var initialized = false

    /** TTAdSdk.start has been called (it is issued at most once per process). */
    var started = false

    /** The start callback reported success, so ads can be requested. */
    var ready = false

    /** The code and message of a failed start, or null. */
    var startError: String? = null

    /**
     * Called when init runs again after the SDK was already set up: nothing is rebuilt, the state
     * the SDK reached is only reported, and "adLoad" is posted again for the screen now starting.
     */
    fun initialize() {
        debugLog("ad sdk already set up: started=$started, ready=$ready, error=$startError", AdManager.TAG)
        EventBus.getDefault().post(MessageEvent("adLoad"))
        EventBus.getDefault().post(Message(msg = "adLoad"))
    }
}
