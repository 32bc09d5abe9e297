package asr

/**
 * Recognition options of AsrManager, built with Builder. The builder's timeouts become the
 * session's timers: connectTimeout bounds the connection, readTimeout is how long without a
 * result before silence starts, idleTimeout how long without a new partial before a sentence
 * ends, and maxDuration how long without a result before the session stops; with enableVad false
 * silence never stops the session (a timeout of 0 sets no timer).
 */
class AsrOptions(builder: Builder) {

    class Builder {
        @JvmField
        var model: String = "stream"
        @JvmField
        var readTimeout: Long = 2000L
        @JvmField
        var connectTimeout: Long = 10000L
        @JvmField
        var idleTimeout: Long = 3000L
        @JvmField
        var maxDuration: Long = 120000L
        @JvmField
        var enableVad: Boolean = true
    }

    val transPattern: String = builder.model
    val connectTimeout: Long = builder.connectTimeout
    val silentTimeoutStart: Long = builder.readTimeout
    val sentenceTimeout: Long = builder.idleTimeout
    val silentTimeoutEnd: Long = if (builder.enableVad) builder.maxDuration else 0L
    val waitServerDisconnect: Boolean = false
    val recordSampleRate: Int = 16000
    val format: String = "wav"
    val channel: String = "1"
}
