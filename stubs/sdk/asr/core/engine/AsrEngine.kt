// Stand-in for the Youdao streaming ASR SDK's engine (sdk.asr.core; no Maven artifact): the engine
// AsrManager streams audio into.
package sdk.asr.core.engine

interface AsrEngine {
    fun sendAudio(data: ByteArray)
}
