// Stand-in for the Youdao streaming ASR SDK's recording formats (sdk.asr.core; no Maven artifact).
package sdk.asr.core.record

import android.media.AudioFormat

enum class AudioRecordConfig(val sampleRate: Int, val channelConfig: Int, val audioFormat: Int) {
    SAMPLE_16K_16BIT(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT),
}
