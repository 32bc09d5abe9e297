package com.youdao.ydasr

import com.youdao.ydasr.asrengine.model.AsrResult
import com.youdao.ydasr.asrengine.model.AsrResultCode

/**
 * Callbacks of an AsrManager session, delivered on the main thread.
 */
interface AsrListener {
    /** The connection is up and recognition has started. */
    fun onAsrStart()

    /** The microphone level while connected. */
    fun onAsrVolumeChange(volume: Float)

    /** The session has ended. */
    fun onAsrStop()

    fun onAsrReconnecting()

    /** No result has arrived for the silent start timeout. */
    fun onAsrSilentStart()

    /** No result has arrived for the silent end timeout; the session stops after this. */
    fun onAsrSilentEnd()

    fun onAsrRestart()

    /** A result for segment result.segId; isLast is true once the segment is final. */
    fun onAsrNext(result: AsrResult, isLast: Boolean)

    fun onAsrError(code: AsrResultCode)

    fun onBluetoothAudioConnected()

    fun onBluetoothAudioDisconnected()
}
