/*
 * Drives the hub's real-time dialogue screen under Robolectric. Each test opens the hub through
 * the first home tile, acts through real views (the record button, the text box, row icons and raw
 * touch events), then checks the adapter's rows and what TranslateManager has stored. Spoken input
 * is handed over as the "speech.utterances" system property: say() sets it and firstStart() clears
 * it. The @Before step loads the config, waits for the lone intro record, grants microphone and
 * camera, and pauses the choreographer, which framesAsBefore undoes. pause() and tap() move real
 * time and looper time forward, so the app's tap debounce and double-tap detection see a user's
 * timing.
 */
package com.talrivel.translator.realtime

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talrivel.translator.AppTest
import com.talrivel.translator.R
import com.talrivel.translator.adapter.TranslateAdapter
import com.talrivel.translator.bean.TranslateBean
import com.talrivel.translator.cache.androidId
import com.talrivel.translator.cache.isMember
import com.talrivel.translator.cache.speechTranslateKey
import com.talrivel.translator.db.TranslateManager
import com.talrivel.translator.ui.MainActivity
import com.talrivel.translator.ui.home.HomeFragment
import com.talrivel.translator.ui.main.RealTimeFragment
import com.talrivel.translator.ui.photograph.PhotographActivity
import com.talrivel.translator.ui.vip.VipActivity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Real-time dialogue (mode 1 of the hub): speaking in turn, typing, free uses, the rows' actions. */
class RealTimeTest : AppTest() {

    /**
     * Set only by openHub, so each test has to call openHub before it reads fragment or rows.
     * Otherwise the lateinit throws.
     */
    private lateinit var hub: ActivityController<MainActivity>
    /**
     * Read through hub on every access, so after the hub is reopened this is the new activity's
     * fragment.
     */
    private val fragment: RealTimeFragment get() = hub.get().realTimeFragment
    /**
     * This is the adapter's own list, read again on each access, so a waitFor condition over it
     * sees rows as they arrive.
     */
    private val rows: List<TranslateBean> get() = (fragment.binding.recyclerView.adapter as TranslateAdapter).data

    @Before
    fun firstStart() {
        // Cleared first so that no utterance from an earlier test is heard when recording starts.
        System.clearProperty("speech.utterances")
        // The predicate holds once the cached speech key has the value the config delivers, so
        // later steps run with the config applied.
        loadConfig { speechTranslateKey == "stub-speech-key" }
        // The first start leaves the config's intro as the only record.
        waitFor("intro record") { stored().singleOrNull()?.isCustom == true }
        // With both permissions granted, the record and camera buttons act without permission
        // prompts.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        // The moving sound wave asks for a frame after every frame: frames come only as the test lets time pass.
        ShadowChoreographer.setPaused(true)
    }

    /**
     * ShadowChoreographer's pause is static, so it is lifted again for the tests that run after
     * this one.
     */
    @After
    fun framesAsBefore() = ShadowChoreographer.setPaused(false)

    /**
     * Reads the database on the test thread, so each waitFor condition compares against what is
     * stored at that moment.
     */
    private fun stored() = runBlocking { TranslateManager.getAllData() }

    /** Home tile 0, as the user opens it. */
    private fun openHub() {
        // This is the home tab host from ui.main, not the hub MainActivity imported above.
        val home = Robolectric.buildActivity(com.talrivel.translator.ui.main.MainActivity::class.java).setup().get()
        // A lambda, so the RecyclerView is looked up again on each call. It is null until the
        // fragment has a view.
        val tiles = { (home.fragments[0] as HomeFragment).view?.findViewById<RecyclerView>(R.id.recyclerView) }
        waitFor("home tiles") { tiles()?.findViewHolderForAdapterPosition(0) != null }
        tiles()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The hub is built from the intent that the tile click recorded, so it receives the same
        // extras as in the app.
        hub = Robolectric.buildActivity(MainActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        // At least the intro row must be loaded before the test acts on the list.
        waitFor("records loaded") { rows.isNotEmpty() }
    }

    private fun say(utterance: String) = System.setProperty("speech.utterances", utterance)

    /**
     * Null while no row has this source text, which lets waitFor conditions chain with ?.
     */
    private fun row(text: String) = rows.firstOrNull { it.fromText == text }

    private fun rowView(item: TranslateBean): View {
        val list = fragment.binding.recyclerView
        // Scrolling alone does not bind a holder; one exists only after a layout pass, hence the
        // wait. The index is computed again each time because rows can shift.
        list.scrollToPosition(rows.indexOf(item))
        waitFor("row shown") { list.findViewHolderForAdapterPosition(rows.indexOf(item)) != null }
        return list.findViewHolderForAdapterPosition(rows.indexOf(item))!!.itemView
    }

    private fun type(text: String) {
        // A tap within 500 ms of the previous one would be ignored, so the user's pause comes
        // first.
        pause()
        fragment.binding.llText.performClick()
        fragment.binding.etInput.setText(text)
        fragment.binding.ivSend.performClick()
    }

    /** The VIP offer RouteManager.tipsToVip opens a second after its toast. */
    private fun waitForVipOffer() = waitFor("VIP offer") {
        // Each nextStartedActivity call takes that intent off the queue, so other activities
        // started while waiting are dropped.
        shadowOf(hub.get()).nextStartedActivity?.component?.className == VipActivity::class.java.name
    }

    /** A paid membership for this device, bought from the billing stand-in. */
    private fun payForMembership() {
        val http = OkHttpClient()
        // The u_udid header carries this device's androidId, which ties the order to the device
        // that later checks isMember.
        fun post(path: String) = http.newCall(Request.Builder().url(baseUrl + path).header("u_udid", androidId)
            .post(ByteArray(0).toRequestBody()).build()).execute().body!!.string()
        // The order number is the out_trade_no value in the pay response. The !! fails the test if
        // the value is missing.
        val order = Regex("out_trade_no=(\\w+)").find(post("auto/azfyg/apppay?paymentId=61"))!!.groupValues[1]
        post("stub/pay?orderId=$order")
    }

    @Test
    fun twoSpeakersTakeTurnsAndTheDialogueIsKept() {
        payForMembership()
        openHub()
        waitFor("member") { isMember }
        // The default pair is Chinese on the left and English on the right.
        assertEquals(listOf("中文", "英语"),
            listOf(hub.get().mainBinding.languageLeft.text.toString(), hub.get().mainBinding.languageRight.text.toString()))

        fragment.binding.ivRecord.performClick()
        // The prefix gives the locale of the utterance. Chinese is translated to English, and
        // English to Chinese.
        say("zh-CN:你好")
        waitFor("Chinese speaker") { row("你好")?.toText == "Hello" }
        say("en-US:good morning")
        waitFor("English speaker") { row("good morning")?.toText == "早上好" }
        // The two speakers' rows carry types 2 and 1.
        assertEquals(listOf(2, 1), listOf(row("你好")!!.type, row("good morning")!!.type))
        // Without this pause, the stopping tap would fall within 500 ms of earlier input and be
        // ignored.
        pause()
        fragment.binding.ivRecord.performClick()
        idle()
        // Once stopped, the button is deselected and no row of type 0 is left.
        assertTrue(!fragment.binding.ivRecord.isSelected && rows.none { it.type == 0 })

        // Leave and come back: the dialogue comes from the database.
        hub.pause().stop().destroy()
        openHub()
        waitFor("dialogue reloaded") {
            rows.map { it.fromText to it.toText }.containsAll(listOf("你好" to "Hello", "good morning" to "早上好"))
        }
    }

    @Test
    fun typedSentenceIsTranslatedAfterASwap() {
        openHub()
        // The swap puts English on the left, so "good morning" is translated into Chinese.
        hub.get().mainBinding.tabTwoButton.performClick()
        assertEquals("英语", hub.get().mainBinding.languageLeft.text.toString())
        type("good morning")
        waitFor("typed row") { row("good morning")?.toText == "早上好" }
        // A typed sentence is stored with type 4.
        waitFor("stored") { stored().any { it.fromText == "good morning" && it.toText == "早上好" && it.type == 4 } }
    }

    @Test
    fun freeUsesRunOutIntoTheVipOffer() {
        openHub()
        // Speech: freetimes 3 counts the press, the sentence and its translation.
        fragment.binding.ivRecord.performClick()
        say("zh-CN:你好")
        waitFor("free sentence") { row("你好")?.toText == "Hello" }
        say("en-US:good morning")
        waitForVipOffer()
        // The sentence past the free limit keeps its row with an empty translation, and recording
        // stops.
        assertEquals("", row("good morning")!!.toText)
        assertTrue(!fragment.binding.ivRecord.isSelected)
        // Typing: texttimes 2.
        type("早上好")
        // Compared ignoring case, because the translation's capitalisation may vary.
        waitFor("first typed") { row("早上好")?.toText.equals("good morning", true) }
        type("谢谢")
        waitFor("second typed") { row("谢谢")?.toText?.startsWith("thank", true) == true }
        type("再见")
        waitForVipOffer()
        // The third typed sentence gets no row at all, only the offer.
        assertTrue(row("再见") == null)
    }

    @Test
    fun rowsCanBeCopiedReplayedDeletedAndCleared() {
        openHub()
        type("你好")
        waitFor("typed row") { row("你好")?.toText == "Hello" }
        val item = row("你好")!!

        // The copy icon puts the row's translation, not its source text, on the clipboard.
        rowView(item).findViewById<View>(R.id.image_translate_copy).performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Hello", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Replay: a tap on the speaker fetches the voices of the target language and speaks with the first.
        tap(rowView(item).findViewById(R.id.layout_translate_sound_play), 0)
        waitFor("spoken") { item.speechLanguage == "en-US" && latestDialog()?.isShowing != true }
        // A double tap offers the voices (SpeechLanguageDialog) and speaks with the one picked.
        tap(rowView(item).findViewById(R.id.layout_translate_sound_play), 0, 150)
        waitFor("voices") { latestDialog()?.window?.decorView?.let { viewWithText(it, "英语(英国)") } != null }
        // Walks up from the label to the row view whose parent is the RecyclerView, because the
        // row takes the click.
        generateSequence(viewWithText(latestDialog()!!.window!!.decorView, "英语(英国)")) { it.parent as? View }
            .first { it.parent is RecyclerView }.performClick()
        // The picked British voice must reach the stored record of this row, found by its id.
        waitFor("voice stored") { stored().any { it.id == item.id && it.speechLanguage == "en-GB" } }

        // The intro row has a delete icon.
        val intro = rows.first { it.isCustom }
        rowView(intro).findViewById<View>(R.id.image_translate_delete).performClick()
        waitFor("intro deleted") { rows.none { it.isCustom } && stored().none { it.isCustom } }

        fragment.binding.ivClear.performClick()
        // The clear-all confirmation has to be showing before its OK button can be found.
        waitFor("clear-all popup") { latestDialog()?.window?.decorView?.let { texts(it) }?.contains("确认要删除翻译记录？") == true }
        viewWithText(latestDialog()!!.window!!.decorView, "确定")!!.performClick()
        // Both the list and the database end up empty, including any intro row.
        waitFor("cleared") { rows.isEmpty() && stored().isEmpty() }
    }

    @Test
    fun photoButtonOpensPhotoTranslation() {
        openHub()
        // idle() runs the posted click handling before the started intent is read.
        fragment.binding.ivCamera.performClick()
        idle()
        val next = shadowOf(hub.get()).nextStartedActivity
        assertEquals(PhotographActivity::class.java.name, next.component!!.className)
        // The -1 default makes a missing extra fail the assertion.
        assertEquals(0, next.getIntExtra("cutMethod", -1))
    }

    /** A user's pause: the app ignores a second tap on a button within 500 ms of real time. */
    private fun pause() {
        // The debounce counts real time, so the thread sleeps. The looper is then idled the same
        // 600 ms so posted work and timers run.
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /** Taps starting at the given offsets (ms); a lone tap counts once the double-tap time has passed. */
    private fun tap(view: View, vararg offsets: Long) {
        // Times are taken from the current uptime so the events match the looper clock. Each UP
        // comes 50 ms after its DOWN.
        val t = SystemClock.uptimeMillis()
        for (o in offsets) {
            view.dispatchTouchEvent(MotionEvent.obtain(t + o, t + o, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(t + o, t + o + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        }
        // 400 ms passes the double-tap timeout after the last tap, so a lone tap is delivered
        // before the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }
}
