// Stand-in for the Youdao streaming ASR SDK's engine (sdk.asr.core; no Maven artifact, its cloud
// can't be had): the engine over the stand-in socket. Each message the socket delivers is parsed
// into AsrResult and handed on to AsrManager's engine listener.
package sdk.asr.core.engine

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.youdao.ydasr.AsrParams
import com.youdao.ydasr.asrengine.model.AsrResult
import com.youdao.ydasr.asrengine.model.AsrResultCode
import okio.ByteString.Companion.toByteString
import sdk.asr.core.AsrEngineListener
import sdk.asr.core.common.socket.SocketListener
import sdk.asr.core.common.socket.WebSocketClient
import sdk.asr.core.engine.log.AsrLog

class AsrEngineImpl(
    val mContext: Context,
    private val mListener: AsrEngineListener,
    val mParams: AsrParams
) : AsrEngine {

    var mWebSocketClient: WebSocketClient? = null

    var mUrl: String = ""

    private val gson = Gson()

    val mSocketListener: SocketListener = object : SocketListener {
        override fun onOpen() {
            mListener.onConnected()
        }

        override fun onMessage(text: String) {
            AsrLog.log("message $text")
            val json = JsonParser.parseString(text).asJsonObject
            val result = gson.fromJson(json, AsrResult::class.java)
            if (result.errorCode != null && result.errorCode != AsrResultCode.SUCCESS.code) {
                mListener.onError(AsrResultCode.getEnumByCode(result.errorCode))
            } else if (result.result != null) {
                // a partial result is refined by later messages of the same segId
                val partial = json.getAsJsonObject("result").get("partial")?.asBoolean ?: false
                mListener.onResult(result, !partial)
            }
        }

        override fun onClosed(code: Int, reason: String) {
            AsrLog.log("closed $code $reason")
            mListener.onClosed(code, reason)
        }

        override fun onFailure(t: Throwable) {
            AsrLog.log("failure $t")
            mListener.onError(AsrResultCode.INTERNAL_CONNECT_FAILED)
        }
    }

    /** The session's address: the stand-in service and the session parameters. */
    fun initUrl() {
        mUrl = Uri.parse("wss://asr.stand-in/stream").buildUpon()
            .appendQueryParameter("appKey", mParams.appKey)
            .appendQueryParameter("from", mParams.from)
            .appendQueryParameter("to", mParams.to)
            .appendQueryParameter("transPattern", mParams.transPattern)
            .appendQueryParameter("rate", mParams.recordRate.toString())
            .appendQueryParameter("format", mParams.format)
            .appendQueryParameter("channel", mParams.channel)
            .build().toString()
    }

    override fun sendAudio(data: ByteArray) {
        mWebSocketClient?.send(data.toByteString())
    }
}
