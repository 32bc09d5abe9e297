/*
 * Robolectric tests that drive the translation hub (ui.MainActivity) in text mode. Each test
 * reaches the hub by clicking a Home tile and then building the hub from the intent Home started.
 * The helpers chain together: hubFromHome opens Home and clicks the tile, open builds the hub and
 * waits for its language data, reopen pauses and stops that hub and builds a new one, and
 * translate fills the input dialog of one side. becomeMember pays over the server so that the
 * test's translations are not gated. The tests check language names and codes, translated rows,
 * copying to the clipboard, the free-try gate, language picking and swapping, clearing history,
 * switching modes and going back.
 */
package com.talrivel.translator.hub

import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.talrivel.translator.AppTest
import com.talrivel.translator.R
import com.talrivel.translator.http.ApiClient
import com.talrivel.translator.ui.MainActivity
import com.talrivel.translator.ui.settings.PersonalCenterActivity
import com.talrivel.translator.ui.vip.VipActivity
import okhttp3.FormBody
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The hub (ui.MainActivity) in text mode, reached from the Home tile "输入翻译". */
class HubTextTest : AppTest() {
    /**
     * Set by every call to open and read by reopen and by the pause/resume calls in the tests, so
     * it always holds only the most recent hub; reopen must therefore follow hubFromHome or open.
     */
    private lateinit var hubController: ActivityController<MainActivity>

    /** Pays through the stand-in's test-only endpoint, for the account the app's old client speaks for. */
    private fun becomeMember() {
        // The result is discarded; the call is made before ApiClient.okHttpClient is read.
        ApiClient.getInstance()
        // Sends a POST with an empty form body to baseUrl + path, waits for the reply and returns
        // its body text; the body!! throws if the reply has no body.
        fun post(path: String) = ApiClient.okHttpClient.newCall(Request.Builder().url(baseUrl + path)
            .post(FormBody.Builder().build()).build()).execute().body!!.string()
        // The order id is the first out_trade_no= match in the pay reply, and the !! fails the
        // test if there is none. For example, a reply containing "out_trade_no=AB12&x=1" gives
        // "AB12", because \w stops at the "&".
        val order = Regex("out_trade_no=(\\w+)").find(post("auto/azfyg/apppay?paymentId=61"))!!.groupValues[1]
        // The membership counts as bought only when the stub pay reply contains TRADE_SUCCESS.
        assertTrue(post("stub/pay?orderId=$order").contains("TRADE_SUCCESS"))
    }

    private fun hubFromHome(): MainActivity {
        // The permissions are granted on the application before any activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO)
        // This is the Home activity from ui.main. It shares a simple name with the hub class but
        // is a different class.
        val home = Robolectric.buildActivity(com.talrivel.translator.ui.main.MainActivity::class.java).setup().get()
        waitFor("home tiles") { viewWithText(home.window.decorView, "输入翻译") != null }
        // The click goes to the tile's row, which is the ancestor whose parent is the
        // RecyclerView, not to the text view itself.
        rowOf(viewWithText(home.window.decorView, "输入翻译")!!).performClick()
        idle()
        // nextStartedActivity pops the intent that Home started last. If Home started nothing, it
        // is null and building the hub fails.
        return open(shadowOf(home).nextStartedActivity)
    }

    private fun open(intent: Intent): MainActivity {
        hubController = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val hub = hubController.get()
        // The hub is ready once its hot languages have loaded and its input sort adapter exists;
        // names() and the language picker depend on both.
        waitFor("languages") { hub.transHotBeans.isNotEmpty() && hub.inputSortAdapter != null }
        return hub
    }

    /** Leaves the hub and opens it again in text mode. */
    private fun reopen(hub: MainActivity): MainActivity {
        // The old hub is paused and stopped but not destroyed, so a new instance built with the
        // same intent extra must load the saved state.
        hubController.pause().stop()
        // The extra type 3 is the same value the tests later read as hub.mode for text mode.
        return open(Intent(hub, MainActivity::class.java).putExtra("type", 3))
    }

    /**
     * Climbs the parents recursively until it reaches the view whose parent is the RecyclerView.
     * For a view outside any RecyclerView, the cast fails once the climb passes the root view.
     */
    private fun rowOf(view: View): View = if (view.parent is RecyclerView) view else rowOf(view.parent as View)

    /** The side's input button → the input dialog → [text] → 翻译. */
    private fun translate(button: View, text: String) {
        // The dialog shown before the click is kept so that the wait can tell, by identity, a
        // newly opened dialog from an old one.
        val before = latestDialog()
        button.performClick()
        waitFor("input dialog") { latestDialog() !== before && latestDialog()!!.isShowing }
        latestDialog()!!.findViewById<EditText>(R.id.dialogInputEdit).setText(text)
        latestDialog()!!.findViewById<View>(R.id.translate_text).performClick()
        idle()
    }

    /**
     * The texts of every view in the hub's result list, for both source and translated rows.
     */
    private fun rows(hub: MainActivity) = texts(hub.mainBinding.recyclerView)
    /**
     * The two displayed language names, followed by the hub's source and target codes.
     */
    private fun names(hub: MainActivity) = hub.mainBinding.run {
        listOf(languageLeft.text.toString(), languageRight.text.toString(), hub.sourceLang, hub.targetLang)
    }

    @Test
    fun textJobFromHomeTile() {
        // Paid first, so that the three translations below are not cut off by the free-try limit.
        becomeMember()
        val hub = hubFromHome()
        val b = hub.mainBinding
        assertEquals(listOf("中文", "英文", "zh-Hans", "en"), names(hub))
        assertEquals(View.VISIBLE, b.emptyLayout.visibility)
        assertEquals("点击下方开始输入", b.emptyTitle.text.toString())

        // The left side translates Chinese into English; the resulting row shows both the source
        // text and the result.
        translate(b.inputButtonLeft, "你好")
        waitFor("row") { rows(hub).containsAll(listOf("你好", "Hello")) }
        // The copy button in the row of the result; the next line checks that the clipboard now
        // holds "Hello".
        rowOf(viewWithText(b.recyclerView, "Hello")!!).findViewById<View>(R.id.btn_container_bo).performClick()
        assertEquals("Hello", hub.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())

        // The right side translates in the other direction, so English input gives a Chinese row.
        translate(b.inputButtonRight, "thank you")
        waitFor("other way") { rows(hub).contains("谢谢") }
        // Empty input adds nothing. After two translations, the layout and the adapter both stay
        // at 2 items.
        translate(b.inputButtonLeft, "")
        waitFor("layout") { b.recyclerView.childCount == 2 }
        assertEquals(2, hub.inputAdapter.itemCount)
    }

    @Test
    fun nonVipTranslatingOpensVip() {
        // free account: its two free text tries go to two translations, the third press's check answers -3
        val hub = hubFromHome()
        // Each pass waits until the adapter holds n items, so the two free tries give exactly two
        // rows.
        for (n in 1..2) {
            translate(hub.mainBinding.inputButtonLeft, "你好")
            waitFor("free row $n") { hub.inputAdapter.itemCount == n }
        }
        // count() pulls intents until none are left, emptying the started list, so the check below
        // only sees what the third press started.
        generateSequence { shadowOf(hub).nextStartedActivity }.count()
        translate(hub.mainBinding.inputButtonLeft, "你好")
        waitFor("gate") { !hub.isVip }
        assertTrue(generateSequence { shadowOf(hub).nextStartedActivity }.any { it.component!!.className == VipActivity::class.java.name })
        // The gated press added no row.
        assertEquals(2, hub.inputAdapter.itemCount)

        // paying there and coming back: the check on resume lifts the gate
        becomeMember()
        // Pausing and resuming stands in for returning from the VIP page; the resume runs the
        // membership check again.
        hubController.pause().resume()
        waitFor("check on resume") { hub.isVip }
        translate(hub.mainBinding.inputButtonLeft, "你好")
        waitFor("row") { rows(hub).contains("Hello") }
    }

    @Test
    fun pickLanguagesAndSwap() {
        val hub = hubFromHome()
        // The left name opens languageDialog, whose hot list is picked from here; picking 日语 sets
        // the source side.
        hub.mainBinding.languageLeft.performClick()
        val picker = hub.languageDialog
        waitFor("hot list") { picker.isShowing && viewWithText(picker.findViewById(R.id.rc_hot_language), "日语") != null }
        rowOf(viewWithText(picker.findViewById(R.id.rc_hot_language), "日语")!!).performClick()

        hub.mainBinding.languageRight.performClick()
        val list = hub.languageDialog.findViewById<RecyclerView>(R.id.language_list)
        waitFor("full list") { list.childCount > 0 }
        // Tapping the side bar's letter brings the 法语 row into the full list before it is clicked.
        viewWithText(hub.languageDialog.findViewById(R.id.sideBarLayout), "F")!!.performClick()
        waitFor("F") { viewWithText(list, "法语") != null }
        rowOf(viewWithText(list, "法语")!!).performClick()
        assertEquals(listOf("日语", "法语", "ja", "fr"), names(hub))

        // The swap button exchanges both the names and the codes.
        hub.mainBinding.tabTwoButton.performClick()
        assertEquals(listOf("法语", "日语", "fr", "ja"), names(hub))
        // A new hub shows the swapped pair too, so the choice is kept beyond the activity
        // instance.
        assertEquals(listOf("法语", "日语", "fr", "ja"), names(reopen(hub)))
    }

    @Test
    fun clearHistoryModesHistoryAndBack() {
        becomeMember()
        // This is a var because each reopen returns a new hub instance.
        var hub = hubFromHome()
        translate(hub.mainBinding.inputButtonLeft, "你好")
        waitFor("row") { rows(hub).contains("Hello") }
        // The row is still there in a new instance, which shows the translation history is stored.
        hub = reopen(hub)
        waitFor("kept row") { rows(hub).contains("Hello") }

        // a cancelled clear keeps the history: the next translation is stored beside it
        hub.mainBinding.clearButton.performClick()
        waitFor("clear popup") { latestDialog()?.isShowing == true && viewWithText(latestDialog()!!.window!!.decorView, "取消") != null }
        viewWithText(latestDialog()!!.window!!.decorView, "取消")!!.performClick()
        translate(hub.mainBinding.inputButtonLeft, "谢谢")
        waitFor("second row") { rows(hub).contains("Thank you") }
        hub = reopen(hub)
        waitFor("both rows kept") { rows(hub).containsAll(listOf("Hello", "Thank you")) }

        // Confirming with 好的 clears the history. The empty title then reads differently from the
        // one shown on first open.
        hub.mainBinding.clearButton.performClick()
        waitFor("clear popup") { latestDialog()?.isShowing == true && viewWithText(latestDialog()!!.window!!.decorView, "好的") != null }
        viewWithText(latestDialog()!!.window!!.decorView, "好的")!!.performClick()
        idle()
        assertEquals("点击下方输入翻译", hub.mainBinding.emptyTitle.text.toString())
        hub = reopen(hub)
        // Still empty after reopening, so the clear is stored as well.
        assertEquals(0, hub.inputAdapter.itemCount)

        val b = hub.mainBinding
        // The function list switches modes inside the same hub: 实时对话 gives mode 1 and shows the
        // real-time layout.
        rowOf(viewWithText(b.funList, "实时对话")!!).performClick()
        idle()
        assertEquals(1 to View.VISIBLE, hub.mode to b.realTimeLayout.visibility)
        rowOf(viewWithText(b.funList, "输入翻译")!!).performClick()
        idle()
        assertEquals(3 to View.VISIBLE, hub.mode to b.inputLayout.visibility)

        // Empties the started list so that nextStartedActivity below returns the history button's
        // intent.
        generateSequence { shadowOf(hub).nextStartedActivity }.count()
        b.historyButton.performClick()
        val center = shadowOf(hub).nextStartedActivity
        assertEquals(PersonalCenterActivity::class.java.name, center.component!!.className)
        // The personal centre is built from that intent, and then back is pressed on the hub,
        // which finishes it.
        Robolectric.buildActivity(PersonalCenterActivity::class.java, center).setup()
        hub.onBackPressedDispatcher.onBackPressed()
        assertTrue(hub.isFinishing)
    }
}
