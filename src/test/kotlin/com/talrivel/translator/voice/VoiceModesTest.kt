/*
 * Exercises the translation hub's voice modes under Robolectric, with the microphone reading a
 * generated WAV tone named in the recorder.wav property. It covers simultaneous interpretation
 * (mode 0), with its sentence list, trial timer and VIP redirect, and recording to text (mode 4),
 * with save, copy, playback, delete and clear. setUp waits for the config's speech key, grants the
 * audio and media permissions, destroys any earlier ASR manager and names the tone file. The
 * recognizer's output is scripted through the asr.utterances and speech.utterances properties.
 * Every hub built through hub() is recorded so tearDown can destroy it, and tearDown then clears
 * the properties and Rx hooks so no test leaks into the next.
 */
package com.talrivel.translator.voice

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talrivel.translator.AppTest
import com.talrivel.translator.R
import com.talrivel.translator.MyApp
import com.talrivel.translator.cache.speechTranslateKey
import com.talrivel.translator.cache.userId
import com.talrivel.translator.http.ApiClient
import com.talrivel.translator.ui.MainActivity
import com.talrivel.translator.ui.vip.VipActivity
import com.talrivel.translator.utils.AppUtil
import com.talrivel.translator.utils.AudioPlayer
import com.talrivel.translator.utils.SpeechControl
import com.youdao.ydasr.asrengine.model.AsrResult
import com.youdao.ydasr.asrengine.model.AsrResultCode
import com.youdao.ydasr.asrengine.model.NewResult
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import jaygoo.widget.wlv.WaveLineView
import okhttp3.FormBody
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.sin

/** The hub's voice modes: 0 simultaneous interpretation (Youdao ASR) and 4 recording to text (Azure). */
@Config(qualifiers = "w360dp-h1200dp")
class VoiceModesTest : AppTest() {

    /**
     * Controllers of every hub built here, kept so tearDown can pause, stop and destroy them and
     * no recording or timer outlives its test.
     */
    private val hubs = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        // loadConfig waits until the speech key holds the value the server config supplies.
        loadConfig { speechTranslateKey == "stub-speech-key" }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO)
        // An engine left over from an earlier test is destroyed, so it does not stay alive into
        // this one.
        SpeechControl.asrManager?.destroy()
        System.setProperty("recorder.wav", toneWav())
    }

    @After
    fun tearDown() {
        hubs.forEach { it.pause().stop().destroy() }
        listOf("recorder.wav", "asr.utterances", "speech.utterances").forEach { System.clearProperty(it) }
        // Undoes the computation scheduler hook that the trial test installs.
        RxJavaPlugins.reset()
    }

    /** 3 s of a 440 Hz tone, 16 kHz mono 16-bit: the microphone hears it, then silence. */
    private fun toneWav(): String {
        val rate = 16000
        val samples = rate * 3
        // A 44-byte PCM WAV header: RIFF size 36 plus the data bytes, a 16-byte fmt chunk, format
        // 1, one channel, 16000 Hz, a byte rate of 32000, a block align of 2, 16 bits, then the
        // data chunk's size. For 3 s that is 48000 samples, 96000 data bytes and 96044 bytes in
        // all.
        val wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(samples * 2)
        // An amplitude of 8000 stays well inside the 16-bit range. For example, sample 9 is
        // 8000·sin(2π·440·9/16000) = 8000·sin(1.555), about 7998.
        for (i in 0 until samples) wav.putShort((8000 * sin(2 * PI * 440 * i / rate)).toInt().toShort())
        // deleteOnExit removes the file when the JVM ends; setUp puts the returned path into
        // recorder.wav.
        return File.createTempFile("voice", ".wav").apply { deleteOnExit(); writeBytes(wav.array()) }.path
    }

    private fun hub(intent: Intent): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        hubs.add(controller)
        return controller.get()
    }

    /** The hub as the app opens it without a mode: simultaneous interpretation, its trial state checked. */
    private fun interpretationHub(): MainActivity {
        val hub = hub(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        // The server's si check and the hot language list must both have arrived before the picker
        // or the buttons are used.
        waitFor("si state and languages") { hub.viewModel.siCodeLiveData.value != null && hub.hotLanguagesLeft.isNotEmpty() }
        assertEquals(0, hub.mode)
        return hub
    }

    /** Opens the language picker with [opener] and taps [name] in its hot list. */
    private fun pick(opener: View, name: String) {
        opener.performClick()
        // The picker is a dialog; the wait lasts until it is showing and its list holds name.
        waitFor("picker") { latestDialog()?.isShowing == true && viewWithText(latestDialog()!!.window!!.decorView, name) != null }
        var item = viewWithText(latestDialog()!!.window!!.decorView, name)!!
        // Climbs from the label to the view that is a direct child of the RecyclerView, so the row
        // itself gets the click.
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
        idle()
    }

    /**
     * Reads WaveLineView's private volume field by reflection; a value above 0 shows that
     * microphone audio reached the wave.
     */
    private fun volume(wave: WaveLineView) = WaveLineView::class.java.getDeclaredField("volume").apply { isAccessible = true }.getInt(wave)

    /** What the server now answers to the interpretation check. */
    private fun siCode(): String = ApiClient.getService().checkPermission(userId, "si", MyApp.ver, AppUtil.channel)
        .subscribeOn(Schedulers.io()).blockingFirst().code

    /**
     * A toast with a custom view gives its texts joined; a plain toast gives its text; no toast
     * gives an empty string, so contains never meets null.
     */
    private fun lastToast(): String = ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString() } ?: ShadowToast.getTextOfLatestToast() ?: ""

    @Test
    fun interpretationShowsEachSentenceWithItsTranslation() {
        val hub = interpretationHub()
        pick(hub.mainBinding.languageLeft, "英语")
        pick(hub.mainBinding.languageRight, "中文")
        // The scripted recognizer output: two sentences separated by |.
        System.setProperty("asr.utterances", "hello|thank you")

        hub.mainBinding.realTimeRetryButton.performClick()
        // The popup counts as open once its root view is attached to the window.
        waitFor("popup") { hub.interpretPopup?.mBinding?.root?.isAttachedToWindow == true }
        val popup = hub.interpretPopup!!
        assertEquals("正在把英语同声传译成中文，请开始说话", popup.mBinding.contentText.text.toString())
        waitFor("the wave line follows the microphone") { volume(popup.mBinding.waveLineView) > 0 }
        waitFor("both sentences and their translations") {
            texts(hub.mainBinding.recyclerView).containsAll(listOf("hello", "你好", "thank you", "谢谢"))
        }
        // subsetList keeps the recognized sentences in order, each by its original text.
        assertEquals(listOf("hello", "thank you"), hub.subsetList.takeLast(2).map { it.originaltext })

        // stop: the popup closes, and the session ends once silence lasts
        popup.mBinding.titleText.performClick()
        assertFalse(popup.mBinding.root.isAttachedToWindow)
        // 11 s on the idle main looper covers the silence that ends the session; a null
        // timerDisposable marks that end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        waitFor("session end") { hub.timerDisposable == null }
        // Stopping adds no rows: the two sentences stay.
        assertEquals(2, hub.mainAdapter.itemCount)

        // a result that carries no segment id is a sentence of its own
        hub.asrListener.onAsrNext(AsrResult(NewResult("good", "好", null), "0", "", "zh-CHS"), false)
        assertEquals(3, hub.mainAdapter.itemCount)

        // the older dialogue on the same engine (mode 1): an error after the final result keeps that result
        var tile = viewWithText(hub.mainBinding.funList, "实时对话")!!
        // The same climb as in pick, so the tile's row is clicked.
        while (tile.parent !is RecyclerView) tile = tile.parent as View
        tile.performClick()
        idle()
        val before = hub.mainAdapter.itemCount
        hub.asrListener.onAsrStart()
        hub.asrListener.onAsrNext(AsrResult(NewResult("see you", "再见", 1), "0", "", "zh-CHS"), true)
        // An error right after a final result must not drop it: the count rises by one and the
        // last row keeps 再见.
        hub.asrListener.onAsrError(AsrResultCode.INTERNAL_CONNECT_FAILED)
        assertEquals(before + 1, hub.mainAdapter.itemCount)
        assertEquals("再见", hub.mainAdapter.items.last().afterText)
    }

    @Test
    fun trialTimeRunsOutAndTheNextStartOpensVipPage() {
        // TestScheduler becomes the computation scheduler, so the trial timer moves only on
        // advanceTimeBy.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val hub = interpretationHub()
        assertEquals("201", hub.viewModel.siCodeLiveData.value)
        // maxTimes is the trial limit in seconds.
        assertEquals(300, hub.maxTimes)
        System.setProperty("asr.utterances", "早上好")
        hub.mainBinding.realTimeRetryButton.performClick()
        waitFor("sentence") { texts(hub.mainBinding.recyclerView).containsAll(listOf("早上好", "Good morning")) }

        // After 298 virtual seconds no time-out toast has shown; one more second, 299 in all, must
        // bring it.
        clock.advanceTimeBy(298, TimeUnit.SECONDS)
        idle()
        assertFalse(lastToast().contains("体验时间已用完"))
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        idle()
        assertTrue(lastToast(), lastToast().contains("体验时间已用完"))

        // the session ends after silence; its seconds are reported, so the next start is refused
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        // Both the session end and the server's code changing to -3 are awaited, so the retry
        // below sees the refused state.
        waitFor("usage reported") { hub.timerDisposable == null && siCode() == "-3" }
        hub.mainBinding.realTimeRetryButton.performClick()
        // The refused start opens VipActivity; peek waits for it without taking it from the queue.
        waitFor("VIP page") { shadowOf(hub).peekNextStartedActivity() != null }
        assertEquals(VipActivity::class.java.name, shadowOf(hub).nextStartedActivity.component!!.className)
    }

    @Test
    fun recordingIsSavedTurnedIntoTextAndListed() {
        // Home is the ui.main MainActivity, a different class from the ui hub imported above,
        // hence the full name.
        val home = Robolectric.buildActivity(com.talrivel.translator.ui.main.MainActivity::class.java).setup().get()
        idle()
        var tile: View = viewWithText(home.window.decorView, "录音转文字")!!
        while (tile.parent !is RecyclerView) tile = tile.parent as View
        tile.performClick()
        idle()
        // The hub is built from the intent that home's tile started, which puts it in mode 4.
        val hub = hub(shadowOf(home).nextStartedActivity)
        assertEquals(4, hub.mode)
        waitFor("languages") { hub.hotLanguagesRight.isNotEmpty() }
        pick(hub.mainBinding.languageLeft, "英语")
        // Picking English on the left sets the recognition language to en-US.
        assertEquals("en-US", hub.recognitionLang)
        // Each scripted entry pairs a language with its text, here en-US:good morning.
        System.setProperty("speech.utterances", "en-US:good morning")

        // record: the dialog shows, its wave line follows the voice, and the stop button ends it
        hub.mainBinding.speechToTextButton.performClick()
        waitFor("record dialog") { hub.recordDialog?.isShowing == true && hub.recordStatusText.text.toString() == "录音中" }
        waitFor("voice heard") { volume(hub.waveView) > 0 }
        // speechRecordLayout is the dialog's stop control; the text appears and the dialog closes
        // after it.
        hub.recordDialog.findViewById<View>(R.id.speechRecordLayout).performClick()
        waitFor("text listed") { texts(hub.mainBinding.recyclerView).contains("good morning") }
        assertFalse(hub.recordDialog.isShowing)
        assertEquals(1, hub.speechToTextAdapter.itemCount)
        val row = hub.speechToTextAdapter.messages[0]
        // The saved file must be longer than 44 bytes, the size of a WAV header, so audio was
        // written.
        assertTrue(File(row.audioPath).length() > 44)

        // copy the row, then play it back
        val item = hub.mainBinding.recyclerView.getChildAt(0)
        item.findViewById<View>(R.id.copy_linearlayout).performClick()
        val clip = (hub.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("good morning", clip.getItemAt(0).text.toString())
        // ShadowMediaPlayer needs media info for the path before playback: 1200 ms long, with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(row.audioPath), ShadowMediaPlayer.MediaInfo(1200, 0))
        item.findViewById<View>(R.id.voice_layout).performClick()
        assertTrue(AudioPlayer.player.isPlaying)

        // as a member (the free tries are used), a second recording, then its delete button: only
        // the first message stays, also in the stored list
        fun post(path: String) = ApiClient.okHttpClient.newCall(Request.Builder().url(baseUrl + path)
            .post(FormBody.Builder().build()).build()).execute().body!!.string()
        // Creates an order, takes its out_trade_no and marks it paid through stub/pay, as
        // PaidPayTask does, so the user becomes a member without the UI.
        post("stub/pay?orderId=" + Regex("out_trade_no=(\\w+)").find(post("auto/azfyg/apppay?paymentId=61"))!!.groupValues[1])
        System.setProperty("speech.utterances", "en-US:thank you")
        hub.mainBinding.speechToTextButton.performClick()
        waitFor("record dialog") { hub.recordDialog?.isShowing == true && hub.recordStatusText.text.toString() == "录音中" }
        hub.recordDialog.findViewById<View>(R.id.speechRecordLayout).performClick()
        waitFor("second text") { texts(hub.mainBinding.recyclerView).contains("thank you") }
        // Row 1 is the second recording; its delete button removes it.
        hub.mainBinding.recyclerView.getChildAt(1).findViewById<View>(R.id.delete_linearlayout).performClick()
        idle()
        assertEquals(listOf("good morning"), hub.speechToTextAdapter.messages.map { it.afterText })
        // voiceTextList is the stored list, checked so the delete is shown to reach beyond the
        // adapter.
        assertEquals(listOf("good morning"), hub.voiceTextList.map { it.afterText })

        // clear, confirming the notice
        hub.mainBinding.clearButton.performClick()
        idle()
        // "好的" confirms the clear notice; the list must then be empty and the empty layout
        // visible.
        viewWithText(latestDialog()!!.window!!.decorView, "好的")!!.performClick()
        idle()
        assertEquals(0, hub.speechToTextAdapter.itemCount)
        assertEquals(View.VISIBLE, hub.mainBinding.emptyLayout.visibility)
    }
}
