// Stand-in for the Youdao streaming ASR SDK's log (sdk.asr.core; no Maven artifact).
package sdk.asr.core.engine.log

import android.util.Log

object AsrLog {
    fun log(message: String) {
        Log.d("AsrLog", message)
    }
}
