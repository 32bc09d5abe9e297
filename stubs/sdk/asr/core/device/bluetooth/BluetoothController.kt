// Stand-in for the Youdao streaming ASR SDK's Bluetooth headset handling (sdk.asr.core; no Maven
// artifact): routes recording through a headset's SCO link while one is connected.
package sdk.asr.core.device.bluetooth

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import sdk.asr.core.BluetoothCallback
import sdk.asr.core.engine.log.AsrLog

class BluetoothController(val mContext: Context, private val callback: BluetoothCallback) {

    /** True while the receiver is registered. */
    var isStarted = false

    /** True while an SCO link was asked for. */
    var scoStarted = false

    val audioManager: AudioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothDevice.ACTION_ACL_CONNECTED -> if (isStarted) startSco()
                BluetoothDevice.ACTION_ACL_DISCONNECTED -> release()
                AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED ->
                    when (intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_ERROR)) {
                        AudioManager.SCO_AUDIO_STATE_CONNECTED -> {
                            audioManager.isBluetoothScoOn = true
                            callback.onConnected()
                        }
                        AudioManager.SCO_AUDIO_STATE_DISCONNECTED -> callback.onDisconnected()
                    }
            }
        }
    }

    fun startSco() {
        try {
            audioManager.startBluetoothSco()
            scoStarted = true
        } catch (e: Throwable) {
            AsrLog.log("startBluetoothSco throwable")
        }
    }

    fun release() {
        if (scoStarted) {
            scoStarted = false
            audioManager.isBluetoothScoOn = false
        }
    }
}
