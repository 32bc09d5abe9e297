// Stand-in for the Youdao streaming ASR SDK's WebSocket client (sdk.asr.core; no Maven artifact, and
// the cloud it talks to can't be had): an in-process socket whose far end plays the service. It
// takes the speech the run supplies in the system property asr.utterances ("sentence|sentence|..."),
// one sentence at a time off the front, and answers each as the service would: a partial result (its
// first half), then the final one, under a new segId, each with its translation from the session's
// from language into its to language, asked of the translator at translator.baseUrl (lang/text).
// Audio sent to it is accepted; after the end marker {"end": "true"} no more results come, and a
// client that waits for the service to disconnect has the session closed by it.
package sdk.asr.core.common.socket

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.youdao.ydasr.AsrParams
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import sdk.asr.core.common.HandlerUtil
import sdk.asr.core.engine.log.AsrLog
import java.net.SocketTimeoutException

interface SocketListener {
    fun onOpen()
    fun onMessage(text: String)
    fun onClosed(code: Int, reason: String)
    fun onFailure(t: Throwable)
}

class WebSocketClient(
    val context: Context,
    val url: String,
    val autoReconnect: Boolean,
    var params: AsrParams?
) {
    var listeners: MutableList<SocketListener>? = null

    @Volatile
    var isStopped = false

    /** 0 connecting, 1 open, -1 closed. */
    @Volatile
    var status = 0

    /** Nothing goes over the network here, so no client is made. */
    var okHttpClient: OkHttpClient? = null

    var webSocket: WebSocket? = null

    /** Fails the connection when it is not open within the connect timeout. */
    val pendingRunnable = Runnable {
        if (status == 0) {
            each { it.onFailure(SocketTimeoutException("connect timeout")) }
            webSocket?.cancel()
        }
    }

    @Volatile
    private var endRequested = false

    fun connect() {
        status = 0
        endRequested = false
        val socket = StandInSocket()
        webSocket = socket
        HandlerUtil.postDelayed(pendingRunnable, params?.connectTimeout ?: AsrParams.DEFAULT_CONNECT_TIMEOUT)
        Thread({ socket.serve() }, "asr-stand-in").apply { isDaemon = true }.start()
    }

    fun send(bytes: ByteString): Boolean = webSocket?.send(bytes) ?: false

    /** Drops the pending connect check; results not yet delivered are no longer sent. */
    fun reset() {
        HandlerUtil.removeCallbacks(pendingRunnable)
        endRequested = true
    }

    private fun each(action: (SocketListener) -> Unit) {
        listeners?.toList()?.forEach(action)
    }

    private inner class StandInSocket : WebSocket {
        @Volatile
        private var closed = false

        override fun request(): Request = Request.Builder().url(url).build()

        override fun queueSize(): Long = 0

        override fun send(text: String): Boolean = send(text.encodeUtf8())

        override fun send(bytes: ByteString): Boolean {
            if (closed) return false
            if (bytes.size < 64 && bytes.utf8().replace(" ", "") == """{"end":"true"}""") {
                endRequested = true
            }
            return true
        }

        override fun close(code: Int, reason: String?): Boolean {
            if (closed) return false
            closed = true
            status = -1
            each { it.onClosed(code, reason ?: "") }
            return true
        }

        override fun cancel() {
            close(1001, "cancel")
        }

        fun serve() {
            pause(50)
            if (closed) return
            status = 1
            HandlerUtil.removeCallbacks(pendingRunnable)
            each { it.onOpen() }
            var segId = 0
            while (!closed && !endRequested) {
                val sentence = poll()
                if (sentence == null) {
                    pause(100)
                    continue
                }
                segId++
                val text = sentence
                val count = text.codePointCount(0, text.length)
                pause(400)
                if (count > 1 && !closed && !endRequested) {
                    val half = text.substring(0, text.offsetByCodePoints(0, count / 2))
                    deliver(half, translate(half), segId, true)
                    pause(400)
                }
                if (!closed) deliver(text, translate(text), segId, false)
            }
            // a client that waits for the service to disconnect has it close the session once the
            // end marker came; any other client closes the session itself
            if (!closed && params?.isWaitServerDisconnect == true) close(1000, "normal close")
        }

        private fun deliver(text: String, translation: String, segId: Int, partial: Boolean) {
            val result = JsonObject()
            result.addProperty("context", text)
            result.addProperty("tranContent", translation)
            result.addProperty("segId", segId)
            result.addProperty("partial", partial)
            val message = JsonObject()
            message.addProperty("action", "recognition")
            message.addProperty("errorCode", "0")
            message.addProperty("lang", params?.mParas?.get(AsrParams.FROM)?.toString())
            message.add("result", result)
            each { it.onMessage(message.toString()) }
        }

        /** The text in the session's to language; empty when the translator can't be reached. */
        private fun translate(text: String): String {
            val base = System.getProperty("translator.baseUrl") ?: return ""
            val from = params?.mParas?.get(AsrParams.FROM)?.toString() ?: ""
            val to = params?.mParas?.get(AsrParams.TO)?.toString() ?: ""
            return try {
                val form = FormBody.Builder().add("from", from).add("to", to).add("text", text).build()
                val request = Request.Builder().url(base.trimEnd('/') + "/lang/text").post(form).build()
                translator.newCall(request).execute().use { response ->
                    val json = JsonParser.parseString(response.body?.string() ?: "").asJsonObject
                    json.getAsJsonObject("data").getAsJsonArray("text").joinToString("") { it.asString }
                }
            } catch (e: Exception) {
                AsrLog.log("translation failed $e")
                ""
            }
        }

        private fun pause(millis: Long) {
            try {
                Thread.sleep(millis)
            } catch (e: InterruptedException) {
                AsrLog.log("interrupted")
            }
        }
    }

    companion object {
        const val PROPERTY = "asr.utterances"

        private val translator by lazy { OkHttpClient() }

        /** Takes the next sentence off the front of asr.utterances; null when none is left. */
        @Synchronized
        private fun poll(): String? {
            var rest = System.getProperty(PROPERTY) ?: return null
            while (rest.isNotEmpty()) {
                val bar = rest.indexOf('|')
                val head = (if (bar < 0) rest else rest.substring(0, bar)).trim()
                rest = if (bar < 0) "" else rest.substring(bar + 1)
                if (rest.isEmpty()) System.clearProperty(PROPERTY) else System.setProperty(PROPERTY, rest)
                if (head.isNotEmpty()) return head
            }
            return null
        }
    }
}
