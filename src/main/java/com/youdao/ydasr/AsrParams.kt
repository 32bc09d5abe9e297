/*
 * Holds a caller-supplied mutable map of recognition settings and exposes each setting as a lazily
 * read, typed property keyed by the companion constants. The four timeout settings and the
 * wait-for-disconnect flag fall back to defaults when absent. Each lazy property caches its first
 * read, so a later addParam for that key is not seen by it.
 */
package com.youdao.ydasr

import androidx.annotation.Keep

class AsrParams(val mParas: MutableMap<String, Any>) {

    @Keep
    companion object {
        const val APP_KEY = "APP_KEY"
        const val TRANSPATTERN = "transPattern"
        const val FROM = "from"
        const val TO = "to"
        const val RECORD_SIMPLE_RATE = "RECORD_SIMPLE_RATE"
        const val FORMAT = "format"
        const val CHANNEL = "channel"
        const val SILENT_TIMEOUT_START = "SILENT_TIMEOUT_START"
        const val SILENT_TIMEOUT_END = "SILENT_TIMEOUT_END"
        const val SENTENCE_TIMEOUT = "SENTENCE_TIMEOUT"
        const val CONNECT_TIMEOUT = "CONNECT_TIMEOUT"
        const val WAIT_SERVER_DISCONNECT = "WAIT_SERVER_DISCONNECT"
        const val DEFAULT_SILENT_TIMEOUT_START = 2000L
        const val DEFAULT_SILENT_TIMEOUT_END = 120000L
        const val DEFAULT_SENTENCE_TIMEOUT = 3000L
        const val DEFAULT_CONNECT_TIMEOUT = 10000L
        const val DEFAULT_WAIT_SERVER_DISCONNECT = false
    }

    /**
     * Throws on first access if the key is absent or holds a non-String value.
     */
    internal val appKey by lazy {
        mParas[APP_KEY] as String
    }

    internal val transPattern by lazy {
        mParas[TRANSPATTERN]  as String
    }

    internal val from by lazy {
        mParas[FROM]  as String
    }

    internal val to by lazy {
        mParas[TO]  as String
    }

    /**
     * The value must be stored as an Int, so a Long here fails the cast.
     */
    internal val recordRate by lazy {
        mParas[RECORD_SIMPLE_RATE]  as Int
    }

    internal val format by lazy {
        mParas[FORMAT]  as String
    }

    internal val channel by lazy {
        mParas[CHANNEL]  as String
    }

    /**
     * An absent key yields 2000, but a value stored as an Int instead of a Long fails the cast.
     */
    internal val timeoutStart by lazy {
        mParas[SILENT_TIMEOUT_START]  as Long? ?: DEFAULT_SILENT_TIMEOUT_START
    }

    internal val timeoutEnd by lazy {
        mParas[SILENT_TIMEOUT_END]  as Long? ?: DEFAULT_SILENT_TIMEOUT_END
    }

    internal val sentenceTimeout by lazy {
        mParas[SENTENCE_TIMEOUT]  as Long? ?: DEFAULT_SENTENCE_TIMEOUT
    }

    internal val connectTimeout by lazy {
        mParas[CONNECT_TIMEOUT]  as Long? ?: DEFAULT_CONNECT_TIMEOUT
    }

    internal val isWaitServerDisconnect by lazy {
        mParas[WAIT_SERVER_DISCONNECT]  as Boolean? ?: DEFAULT_WAIT_SERVER_DISCONNECT
    }


    /**
     * Checks only that the keys for from, to and transPattern are present, not their value types.
     */
    private fun checkNecessaryParam(): Boolean {
        return AsrParams.FROM in mParas.keys && AsrParams.TO in mParas.keys &&  AsrParams.TRANSPATTERN in mParas.keys
    }

    /**
     * Writes into the same map passed to the constructor, replacing any existing value for the
     * key.
     */
    internal fun addParam(key: String, value: Any) {
        mParas[key] = value
    }


}
