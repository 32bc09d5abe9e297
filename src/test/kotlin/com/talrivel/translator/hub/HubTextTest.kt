package com.talrivel.translator.hub

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lzj.sidebar.SideBarLayout
import com.talrivel.translator.AppTest
import com.talrivel.translator.R
import com.talrivel.translator.http.ApiClient
import com.talrivel.translator.ui.MainActivity
import com.talrivel.translator.ui.settings.PersonalCenterActivity
import com.talrivel.translator.ui.vip.VipActivity
import okhttp3.FormBody
import prefs.AppPreferences
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.Objects

/** The hub (ui.MainActivity) in text mode, reached from the Home tile "输入翻译". */
class HubTextTest : AppTest() {

    /** The app's preference singleton would keep the previous test's store. */
    @Before
    fun freshPreferences() {
        AppPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Pays for a plan through the stand-in's test-only endpoint, for the account the app's old client speaks for. */
    private fun becomeMember() {
        Objects.requireNonNull(ApiClient.InstanceHolder.instance)
        fun post(path: String) = ApiClient.okHttpClient.newCall(Request.Builder().url(baseUrl + path)
            .post(FormBody.Builder().build()).build()).execute().body!!.string()
        val order = Regex("out_trade_no=(\\w+)").find(post("auto/azfyg/apppay?paymentId=61"))!!.groupValues[1]
        assertTrue(post("stub/pay?orderId=$order").contains("TRADE_SUCCESS"))
    }

    private lateinit var hubController: ActivityController<MainActivity>

    /** Home → the tile [title] → the hub it starts, with its language lists loaded. */
    private fun hubFromHome(title: String): MainActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO)
        val home = Robolectric.buildActivity(com.talrivel.translator.ui.main.MainActivity::class.java).setup().get()
        waitFor("home tiles") { viewWithText(home.window.decorView, title) != null }
        rowOf(viewWithText(home.window.decorView, title)!!).performClick()
        idle()
        return open(shadowOf(home).nextStartedActivity)
    }

    private fun open(intent: Intent): MainActivity {
        hubController = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val hub = hubController.get()
        waitFor("languages") { hub.transHotBeans.isNotEmpty() && hub.inputSortAdapter != null }
        return hub
    }

    /** Leaves the hub and opens it again in text mode, as the Home tile does. */
    private fun reopen(hub: MainActivity): MainActivity {
        hubController.pause().stop()
        return open(Intent(hub, MainActivity::class.java).putExtra("type", 3))
    }

    private fun rowOf(view: View): View {
        var v = view
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /** The side's input button → the input dialog → [text] → 翻译. */
    private fun translate(button: View, text: String) {
        val before = latestDialog()
        button.performClick()
        waitFor("input dialog") { latestDialog() !== before && latestDialog()!!.isShowing }
        val dialog = latestDialog()!!
        dialog.findViewById<EditText>(R.id.dialogInputEdit).setText(text)
        dialog.findViewById<View>(R.id.translate_text).performClick()
        idle()
    }

    private fun rows(hub: MainActivity) = texts(hub.mainBinding.recyclerView)

    /** Classes of the activities started since the last call. */
    private fun started(hub: MainActivity) =
        generateSequence { shadowOf(hub).nextStartedActivity }.map { it.component!!.className }.toList()

    @Test
    fun textJobFromHomeTile() {
        becomeMember()
        val hub = hubFromHome("输入翻译")
        val b = hub.mainBinding
        assertEquals(3, hub.mode)
        assertEquals(listOf("中文", "英文"), listOf(b.languageLeft.text.toString(), b.languageRight.text.toString()))
        assertEquals(View.VISIBLE, b.emptyLayout.visibility)
        assertEquals("点击下方开始输入", b.emptyTitle.text.toString())

        translate(b.inputButtonLeft, "你好")
        waitFor("row") { rows(hub).contains("Hello") }
        assertTrue(rows(hub).contains("你好"))
        // copy the row's translation
        rowOf(viewWithText(b.recyclerView, "Hello")!!).findViewById<View>(R.id.btn_container_bo).performClick()
        val clipboard = hub.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Hello", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // the right side translates English into Chinese
        translate(b.inputButtonRight, "thank you")
        waitFor("second row") { rows(hub).contains("谢谢") }
        assertEquals(2, hub.inputAdapter.itemCount)

        // empty input starts nothing
        translate(b.inputButtonLeft, "")
        waitFor("layout") { b.recyclerView.childCount == 2 }
        assertEquals(2, hub.inputAdapter.itemCount)
    }

    @Test
    fun nonVipTranslatingOpensVip() {
        // A free account: the hub's own checks on entering text mode use up the free text tries,
        // so the button's check answers -3.
        val hub = hubFromHome("输入翻译")
        translate(hub.mainBinding.inputButtonLeft, "你好")
        assertFalse(hub.isVip)
        assertTrue(started(hub).contains(VipActivity::class.java.name))
        assertEquals(0, hub.inputAdapter.itemCount)

        // paying there and coming back: the check on resume lifts the gate
        becomeMember()
        hubController.pause().resume()
        waitFor("check on resume") { hub.isVip }
        translate(hub.mainBinding.inputButtonLeft, "你好")
        waitFor("row") { rows(hub).contains("Hello") }
    }

    @Test
    fun pickLanguagesAndSwap() {
        val hub = hubFromHome("输入翻译")
        val b = hub.mainBinding
        // left: the hot list
        b.languageLeft.performClick()
        waitFor("picker") { hub.languageDialog.isShowing && viewWithText(hub.languageDialog.window!!.decorView, "日语") != null }
        val picker = hub.languageDialog.window!!.decorView
        viewWithText(picker.findViewById(R.id.rc_hot_language), "日语")!!.let { rowOf(it) }.performClick()
        assertFalse(hub.languageDialog.isShowing)
        assertEquals("日语" to "ja", b.languageLeft.text.toString() to hub.sourceLang)

        // right: the full list, reached through its letter bar
        b.languageRight.performClick()
        waitFor("full list") { hub.languageDialog.isShowing && hub.languageDialog.findViewById<RecyclerView>(R.id.language_list).childCount > 0 }
        val list = hub.languageDialog.findViewById<RecyclerView>(R.id.language_list)
        viewWithText(hub.languageDialog.findViewById<SideBarLayout>(R.id.sideBarLayout), "F")!!.performClick()
        waitFor("F rows") { viewWithText(list, "法语") != null }
        rowOf(viewWithText(list, "法语")!!).performClick()
        assertEquals("法语" to "fr", b.languageRight.text.toString() to hub.targetLang)

        // the swap icon between the two names
        b.tabTwoButton.performClick()
        assertEquals(listOf("法语", "日语", "fr", "ja"),
            listOf(b.languageLeft.text.toString(), b.languageRight.text.toString(), hub.sourceLang, hub.targetLang))

        // the pair is kept for the next visit
        val again = reopen(hub)
        assertEquals(listOf("法语", "日语", "fr", "ja"), listOf(again.mainBinding.languageLeft.text.toString(),
            again.mainBinding.languageRight.text.toString(), again.sourceLang, again.targetLang))
    }

    @Test
    fun clearHistoryModesHistoryAndBack() {
        becomeMember()
        var hub = hubFromHome("输入翻译")
        translate(hub.mainBinding.inputButtonLeft, "你好")
        waitFor("row") { rows(hub).contains("Hello") }
        // the rows are kept for the next visit, until cleared
        hub = reopen(hub)
        waitFor("kept row") { rows(hub).contains("Hello") }

        hub.mainBinding.clearButton.performClick()
        waitFor("clear popup") { latestDialog()?.isShowing == true && viewWithText(latestDialog()!!.window!!.decorView, "好的") != null }
        viewWithText(latestDialog()!!.window!!.decorView, "好的")!!.performClick()
        idle()
        assertEquals(0, hub.inputAdapter.itemCount)
        assertEquals("点击下方输入翻译", hub.mainBinding.emptyTitle.text.toString())
        hub = reopen(hub)
        assertEquals(0, hub.inputAdapter.itemCount)
        val b = hub.mainBinding

        // function bar: real-time dialogue, then back to text input
        rowOf(viewWithText(b.funList, "实时对话")!!).performClick()
        idle()
        assertEquals(1, hub.mode)
        assertEquals(View.VISIBLE, b.realTimeLayout.visibility)
        rowOf(viewWithText(b.funList, "输入翻译")!!).performClick()
        idle()
        assertEquals(3, hub.mode)
        assertEquals(View.VISIBLE, b.inputLayout.visibility)

        started(hub)
        b.historyButton.performClick()
        val center = shadowOf(hub).nextStartedActivity
        assertEquals(PersonalCenterActivity::class.java.name, center.component!!.className)
        Robolectric.buildActivity(PersonalCenterActivity::class.java, center).setup()
        hub.onBackPressedDispatcher.onBackPressed()
        assertTrue(hub.isFinishing)
    }
}
