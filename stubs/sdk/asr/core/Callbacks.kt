// Stand-in for the Youdao streaming ASR SDK's engine (sdk.asr.core; no Maven artifact, and its cloud
// and microphone can't be had here): the callbacks AsrManager hands to the engine, the recorder and
// the Bluetooth controller. Every AsrListener call is posted to the main thread.
package sdk.asr.core

import audio.AudioListener
import audio.SpeechRecognizerControl
import com.youdao.ydasr.AsrManager
import com.youdao.ydasr.asrengine.model.AsrResult
import com.youdao.ydasr.asrengine.model.AsrResultCode
import sdk.asr.core.common.HandlerUtil
import kotlin.math.log10

/** What the engine reports to AsrManager: the connection, each result, errors and the close. */
class AsrEngineListener(private val manager: AsrManager) {

    /** The socket is open: audio is taken from now on and the silence timers start. */
    fun onConnected() {
        manager.isHasConnected = true
        SpeechRecognizerControl.addListener(manager.mRecorderListener)
        HandlerUtil.post { manager.mAsrListener.onAsrStart() }
        restartSilentTimers()
    }

    fun onResult(result: AsrResult, isLast: Boolean) {
        manager.mLastResult = result
        HandlerUtil.post { manager.mAsrListener.onAsrNext(result, isLast) }
        restartSilentTimers()
    }

    fun onError(code: AsrResultCode) {
        HandlerUtil.post { manager.mAsrListener.onAsrError(code) }
    }

    fun onClosed(code: Int, reason: String) {
        SpeechRecognizerControl.removeListener(manager.mRecorderListener)
        HandlerUtil.removeCallbacks(manager.silentStartRunnable)
        HandlerUtil.removeCallbacks(manager.silentEndRunnable)
        HandlerUtil.post { manager.mAsrListener.onAsrStop() }
    }

    /** Both timers count from the last result; a timeout of 0 or less sets no timer. */
    private fun restartSilentTimers() {
        HandlerUtil.removeCallbacks(manager.silentStartRunnable)
        HandlerUtil.removeCallbacks(manager.silentEndRunnable)
        val params = manager.mAsrParams
        if (params.timeoutStart > 0) HandlerUtil.postDelayed(manager.silentStartRunnable, params.timeoutStart)
        if (params.timeoutEnd > 0) HandlerUtil.postDelayed(manager.silentEndRunnable, params.timeoutEnd)
    }
}

/** No result for the silent start timeout. */
class SilentStartRunnable(private val manager: AsrManager) : Runnable {
    override fun run() {
        manager.mAsrListener.onAsrSilentStart()
    }
}

/** No result for the silent end timeout: the session is stopped. */
class SilentEndRunnable(private val manager: AsrManager) : Runnable {
    override fun run() {
        manager.mAsrListener.onAsrSilentEnd()
        manager.stop()
    }
}

class EmptyRunnable private constructor() : Runnable {
    override fun run() {
    }

    companion object {
        @JvmField
        val instance = EmptyRunnable()
    }
}

/** Microphone PCM while connected: sent to the engine, and its level reported as the volume. */
class RecorderListener(private val manager: AsrManager) : AudioListener {
    override fun onAudio(pcm: ByteArray, length: Int) {
        if (!manager.isHasConnected) return
        val data = pcm.copyOf(length)
        manager.insertAudioBytes(data)
        var sum = 0.0
        for (i in 0 until length / 2) {
            val sample = ((data[2 * i + 1].toInt() shl 8) or (data[2 * i].toInt() and 0xff)).toDouble()
            sum += sample * sample
        }
        // 10·log10 of the mean square, 0 for silence
        val level = if (sum > 0) (10 * log10(sum / (length / 2))).toFloat().coerceAtLeast(0f) else 0f
        HandlerUtil.post { manager.mAsrListener.onAsrVolumeChange(level) }
    }
}

/** The Bluetooth headset's audio link came up or went down. */
class BluetoothCallback(private val manager: AsrManager) {
    fun onConnected() {
        HandlerUtil.post { manager.mAsrListener.onBluetoothAudioConnected() }
    }

    fun onDisconnected() {
        HandlerUtil.post { manager.mAsrListener.onBluetoothAudioDisconnected() }
    }
}
