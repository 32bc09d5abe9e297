/*
 * Runs one speech-recognition session at a time through a process-wide singleton. setASRLanguage
 * builds the request parameters. startConnect may start Bluetooth SCO, creates an AsrEngineImpl
 * and opens its WebSocket. insertAudioBytes forwards audio, and stop or destroy tear everything
 * down. mHasStart lets stop do its work only after a start. isHasConnected drops audio until it
 * becomes true, and this class only ever sets it to false. With addWavHead set, the first frame of
 * each session is written into a WAV file on external storage and sent together with its header.
 */
package com.youdao.ydasr

import sdk.asr.core.AsrEngineListener
import sdk.asr.core.BluetoothCallback
import sdk.asr.core.EmptyRunnable
import sdk.asr.core.RecorderListener
import sdk.asr.core.SilentEndRunnable
import sdk.asr.core.SilentStartRunnable
import sdk.asr.core.engine.AsrEngine
import sdk.asr.core.engine.AsrEngineImpl
import sdk.asr.core.engine.log.AsrLog
import sdk.asr.core.common.HandlerUtil
import sdk.asr.core.common.socket.WebSocketClient
import sdk.asr.core.record.AudioRecordConfig
import sdk.asr.core.device.bluetooth.BluetoothController
import sdk.asr.core.wav.WavWriter
import android.Manifest
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.IntentFilter
import android.media.AudioFormat
import android.media.AudioManager
import android.os.Environment
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.youdao.ydasr.asrengine.model.AsrResult
import com.youdao.ydasr.asrengine.model.AsrResultCode
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.WeakReference
import okio.ByteString.Companion.encodeUtf8
import asr.AsrOptions

class AsrManager private constructor(
    context: Context,
    private val mAppKey: String,
    private val asrParams: AsrOptions,
    internal val mAsrListener: AsrListener
) : DefaultLifecycleObserver  {

    /**
     * Set only by setASRLanguage; startConnect checks isInitialized and falls back to zh-CHS to
     * en, so the engine is never built without it.
     */
    internal lateinit var mAsrParams: AsrParams

    // 当前录音格式
    private var mAudioRecordConfig = AudioRecordConfig.SAMPLE_16K_16BIT

    /**
     * Volatile because stop and destroy read it to decide whether teardown is needed; startConnect
     * sets it true before the engine exists.
     */
    @Volatile
    private var mHasStart: Boolean = false

    // 是否是首次发送
    private var mIsFirstFrame = true

    // 当前开始asr的通道id
    private var mLastSegId = -1

    @Volatile
    private var mHasReconnect: Boolean = false

    /**
     * Replaced by a new engine on every startConnect; stop casts it to AsrEngineImpl, the only
     * type assigned here.
     */
    private var mAsrEngine: AsrEngine? = null

    private val mAsrEngineListener = AsrEngineListener(this)

    // 记录最新结果
    internal var mLastResult: AsrResult? = null

    // 静默开始定时器
    internal val silentStartRunnable = SilentStartRunnable(this)

    // 静默结束定时器
    internal val silentEndRunnable = SilentEndRunnable(this)

    // 句尾检测拉截时候的定时器
    private val sentenceRunnable = EmptyRunnable.instance

    //录音录制回调
    internal val mRecorderListener = RecorderListener(this)

    /**
     * Held weakly so the singleton does not keep the context alive; startConnect reports
     * INTERNAL_CONTEXT_LOST once it has been collected.
     */
    private val mContextReference: WeakReference<Context>

    private var mBluetoothController: BluetoothController

    internal var isHasConnected = false

    /**
     * 是否在首次发送wav头数据时一起发送，默认为false，若为true，将wav头保存到本地再从本地读取发送
     */
    @JvmField
    var addWavHead = false

    private var wavByteArray: ByteArray? = null

    @Keep
    companion object {

        /**
         * Volatile so the unsynchronized first check in getInstance sees an instance published by
         * another thread.
         */
        @Volatile
        private var INSTANCE: AsrManager? = null

        /**
         * 获取单例
         * [context] 上下文
         * [appKey]  应用appkey
         * [asrParams] 识别参数
         * [asrListener] 识别监听器
         */
        @JvmStatic
        fun getInstance(
            context: Context, appKey: String, asrParams: AsrOptions,
            asrListener: AsrListener
        ): AsrManager? {
            // The lock is taken only while no instance exists, and the second check stops two
            // racing callers from each building one.
            if (INSTANCE == null) {
                synchronized(AsrManager::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = AsrManager(context, appKey, asrParams, asrListener)
                    }
                }
            }
            // Once an instance exists, later arguments are ignored, so a different appKey or
            // listener applies only after destroy clears INSTANCE.
            return INSTANCE
        }

    }


    //该方法调用时，会停止所有操作，此后应再次调用setASRLanguage方法
    fun destroy() {
        AsrLog.log("Asr Destroy")
        // stop runs while mHasStart is still true, so engine and Bluetooth teardown happens before
        // the flags below are cleared.
        stop()
        INSTANCE = null
        mHasStart = false
        mHasReconnect = false
        mLastResult = null

        // Unlike stop, destroy also removes the sentence-timeout callback.
        HandlerUtil.removeCallbacks(silentStartRunnable)
        HandlerUtil.removeCallbacks(silentEndRunnable)
        HandlerUtil.removeCallbacks(sentenceRunnable)
    }

    fun insertAudioBytes(byteArray: ByteArray) {
        // Audio arriving before the connection flag is set is discarded, not buffered.
        if (!isHasConnected) {
            return
        }
        // Runs once per session because startConnect resets mIsFirstFrame; every later frame goes
        // straight to the engine.
        if (addWavHead && mIsFirstFrame) {
            mIsFirstFrame = false
            //依次发送wav头和pcm数据
            sendHeaderWithData(byteArray)
        } else {
            mAsrEngine?.sendAudio(byteArray)
        }
    }

    /**
     * 发送 WAV 头文件
     *
     * 将wav保存在外部存储的 ydasr/first.wav，读取后统一发送出去
     */
    private fun sendHeaderWithData(data: ByteArray) {
        try {
            val wavPathDir =
                "${File.separator}ydasr${File.separator}"
            // The ydasr folder is created on demand, and first.wav is replaced on every call.
            val wavFolder = File(Environment.getExternalStorageDirectory(), wavPathDir)
            if (!wavFolder.exists() || !wavFolder.isDirectory) {
                wavFolder.mkdirs()
            }
            val wavFile = File(wavFolder, "first.wav")
            if (wavFile.exists()) wavFile.delete()

            //写数据
            val wavWriter = WavWriter()
            // Mono gives 1 channel, stereo 2, and any other mask falls back to 1.
            val channelNum = when (mAudioRecordConfig.channelConfig) {
                AudioFormat.CHANNEL_IN_MONO -> 1
                AudioFormat.CHANNEL_IN_STEREO -> 2
                else -> 1
            }
            // 8-bit PCM gives 8 bits per sample and any other encoding 16, so a mono 16-bit config
            // yields a header of 1 channel and 16 bits at the config's sample rate.
            val bitRate = when (mAudioRecordConfig.audioFormat) {
                AudioFormat.ENCODING_PCM_8BIT -> 8
                AudioFormat.ENCODING_PCM_16BIT -> 16
                else -> 16
            }
            wavWriter.open(wavFile.absolutePath, mAudioRecordConfig.sampleRate, channelNum, bitRate)
            wavWriter.write(data, 0, data.size)
            wavWriter.close()

            //read outByteArray bytes from wavFile
            var outByteArray: ByteArray? = null
            try {
                val bis =
                    BufferedInputStream(FileInputStream(wavFile))
                // available() on a local file stream gives the remaining length, so one array and
                // one read take the header and frame together.
                outByteArray = ByteArray(bis.available())
                bis.read(outByteArray)
                bis.close()
            } catch (e: IOException) {
                e.printStackTrace()
                outByteArray = null
            }

            // If the read fails nothing is sent, and this frame is not retried because
            // mIsFirstFrame is already false.
            if (outByteArray != null) {
                //发送wav头及其数据
                mAsrEngine?.sendAudio(outByteArray)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }


    /**
     * 国际化需求,设置不同的源语言和目标语言
     * src,des的语言表输入(如: en 英语  zh-CHS 中文)
     * [from] 源语言
     * [to] 目标语言
     */
    fun setASRLanguage(from: String, to: String) {
        // A fresh map is built on each call, so every setting comes from the AsrOptions given at
        // construction, with only from, to and APP_KEY added afterwards.
        val params = HashMap<String, Any>()
        params["transPattern"] = asrParams.transPattern
        params["SILENT_TIMEOUT_START"] = asrParams.silentTimeoutStart
        params["SILENT_TIMEOUT_END"] = asrParams.silentTimeoutEnd
        params["SENTENCE_TIMEOUT"] = asrParams.sentenceTimeout
        params["CONNECT_TIMEOUT"] = asrParams.connectTimeout
        params["WAIT_SERVER_DISCONNECT"] = asrParams.waitServerDisconnect
        params["RECORD_SIMPLE_RATE"] = asrParams.recordSampleRate
        params["format"] = asrParams.format
        params["channel"] = asrParams.channel
        // The new params reach the engine only on the next startConnect; an engine that is already
        // running keeps the old ones.
        mAsrParams = AsrParams(params)
        mAsrParams.addParam("from", from)
        mAsrParams.addParam("to", to)
        mAsrParams.addParam("APP_KEY", mAppKey)
    }

    /**
     * 开始 Asr,请保证在调用此方法前已调用 [setASRLanguage] 方法设置语言
     */
    fun startConnect() {
        if (!::mAsrParams.isInitialized) {
            setASRLanguage("zh-CHS", "en")
        }
        // Reset per session so the WAV header path runs again and no result from the previous
        // session remains.
        mIsFirstFrame = true
        mLastResult = null
        val context = mContextReference.get()
        if (context == null) {
            mAsrEngineListener.onError(AsrResultCode.INTERNAL_CONTEXT_LOST)
            return
        }

        // Permissions are checked before stop, so a failed check leaves a running session
        // untouched.
        if (!checkPermission(context, mAsrListener)) return
        // Tears down any previous session; this does nothing when mHasStart is false.
        stop()

        var hasBluetooth = false
        mBluetoothController.apply {
            if (!isStarted) {
                isStarted = true
                if (audioManager.isBluetoothScoAvailableOffCall) {
                    // 注册蓝牙监听
                    mContext.registerReceiver(receiver, IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED))
                    mContext.registerReceiver(receiver, IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED))
                    mContext.registerReceiver(receiver, IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED))
                    startSco()
                    scoStarted = true
                    hasBluetooth = true
                }

                // isStarted stays true only when the receivers were registered; stop relies on
                // this before unregistering them.
                isStarted = hasBluetooth
            }
        }
        // Set before the engine is built so a later stop will tear the connection down.
        mHasStart = true

        mAsrEngine = AsrEngineImpl(context, mAsrEngineListener, mAsrParams).apply {
            // 首次连接时创建 WebSocket 客户端
            if (mWebSocketClient == null) {
                // A WebSocket client is created only when the new engine has none, using its URL
                // and params.
                initUrl()
                mWebSocketClient = WebSocketClient(mContext, mUrl, true, mParams)
            }
            mWebSocketClient?.apply {
                if (listeners == null) {
                    listeners = ArrayList()
                }
                listeners!!.add(mSocketListener)
            }
            mWebSocketClient?.apply {
                isStopped = false
                connect()
            }
        }
    }

    /**
     * 检查权限
     * @param context
     * @param listener 错误监听器
     * @return
     */
    private fun checkPermission(context: Context, listener: AsrListener): Boolean {
        // -1 is PackageManager.PERMISSION_DENIED; storage write and audio record permissions are
        // both required, even when addWavHead is false.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1
            || ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == -1
        ) {
            listener.onAsrError(AsrResultCode.INTERNAL_PERMISSION_ERROR)
            return false
        }
        return true
    }

    /**
     * 结束asr,断开所有连接
     */
    fun stop() {
        // Makes stop a no-op before any start or after an earlier stop, which also makes the call
        // inside startConnect harmless.
        if (!mHasStart) {
            return
        }

        mBluetoothController.apply {
            if (isStarted) {
                isStarted = false
                // Only a controller left started by startConnect has receivers registered, so
                // unregistering happens only on this path.
                release()
                mContext.unregisterReceiver(receiver)
                if (audioManager.isBluetoothScoOn) {
                    // Errors from stopBluetoothSco are logged and swallowed so the rest of the
                    // teardown continues.
                    try {
                        audioManager.stopBluetoothSco()
                    } catch (e: Throwable) {
                        AsrLog.log("stopBluetoothSco throwable")
                    }
                }
            }
        }


        if (mAsrEngine != null) {
            (mAsrEngine as AsrEngineImpl).apply {
                // 通知服务端结束发送
                mWebSocketClient?.send("""{"end": "true"}""".encodeUtf8())
                mWebSocketClient?.apply {
                    isStopped = true
                    // Status -1 is written at the end of this block, so a second teardown skips
                    // the close.
                    if (status != -1) {
                        HandlerUtil.removeCallbacks(pendingRunnable)
                        reset()
                        val p = params
                        // With waitServerDisconnect set, the socket stays open and status is
                        // unchanged so the server can close it; otherwise pending calls are
                        // cancelled and the socket is closed here.
                        if (p == null || !p.isWaitServerDisconnect) {
                            okHttpClient?.dispatcher?.cancelAll()
                            val socket = webSocket
                            // OkHttp's close returns false when the socket is already closing or
                            // closed; listeners are then told directly with code 1001.
                            if (socket != null && !socket.close(1000, "normal close")) {
                                listeners?.forEach { it.onClosed(1001, "abnormal close") }
                            }
                            status = -1
                        }
                    }
                }
            }
        }

        // These flags are cleared whether or not an engine existed, so the next startConnect
        // begins as a first start would.
        mHasStart = false
        mHasReconnect = false
        isHasConnected = false
        mLastResult = null

        HandlerUtil.removeCallbacks(silentStartRunnable)
        HandlerUtil.removeCallbacks(silentEndRunnable)
    }

    /**
     * Once the manager is added as an observer, destruction of the owner calls destroy and clears
     * the singleton.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        destroy()
    }

    init {
        // Runs after every property initializer; the controller is given the context directly,
        // while the manager keeps only a weak reference.
        mContextReference = WeakReference(context)
        mBluetoothController = BluetoothController(context, BluetoothCallback(this))
    }

}
