// Stand-in for the Youdao streaming ASR SDK's main-thread handler (sdk.asr.core; no Maven artifact).
package sdk.asr.core.common

import android.os.Handler
import android.os.Looper

object HandlerUtil {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }

    fun removeCallbacks(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }
}
