/*
 * Tests the translation history, which has two stores: a JSON list of SubsetBean under the "jilu"
 * preference, and TranslateBean rows in the Room database "RecordData". Before each test,
 * reflection clears RecordDb's singleton and resets the lazy dao of both RecordManager and
 * TranslateManager, so each opens the database again on first use instead of keeping an earlier
 * test's dao. The tests drive the home activity's Record and Mine tabs, RecordDetailsActivity and
 * RecordActivity through views and dialogs. They then check both stores outside the UI:
 * storedHistory parses the preference, and storedRows opens a separate Room connection.
 */
package com.talrivel.translator.record

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.blankj.utilcode.util.GsonUtils
import com.talrivel.translator.AppTest
import com.talrivel.translator.R
import com.talrivel.translator.adapter.RecordAdapter
import com.talrivel.translator.bean.SubsetBean
import com.talrivel.translator.bean.TranslateBean
import com.talrivel.translator.db.TranslateManager
import com.talrivel.translator.db.record.RecordDb
import com.talrivel.translator.db.record.RecordManager
import com.talrivel.translator.http.ApiClient
import com.talrivel.translator.ui.MainActivity
import com.talrivel.translator.ui.record.RecordActivity
import com.talrivel.translator.ui.record.RecordDetailsActivity
import com.talrivel.translator.ui.record.RecordFragment
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import java.util.Objects
import com.talrivel.translator.ui.main.MainActivity as HomeActivity

/** Translation history: the Record tab, its details page and RecordActivity (opened from 我的). */
class RecordTest : AppTest() {

    /**
     * A getter, so each access returns the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The stores a fresh start opens: the preference singleton and the record database of this test. */
    @Before
    fun freshStores() {
        // With the static instance set to null, the next RecordDb.get builds a new database for
        // this test's application.
        RecordDb::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        for (manager in listOf(RecordManager, TranslateManager)) {
            // A `by lazy` property keeps its Lazy in the field dao$delegate. Replacing the Lazy's
            // initializer and setting its _value back to UNINITIALIZED_VALUE makes the next dao
            // access build a new dao.
            val lazy = manager.javaClass.getDeclaredField("dao\$delegate").apply { isAccessible = true }.get(manager)
            lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }
                .set(lazy, { RecordDb.get(app).recordDao() })
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
                .set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
        }
    }

    /** What is stored: the "jilu" history and the rows a fresh open of the database file finds. */
    private fun storedHistory(): List<SubsetBean> =
        GsonUtils.fromJson<List<SubsetBean>>(AppPreferences.getInstance().getString("jilu"),
            GsonUtils.getListType(SubsetBean::class.java)) ?: emptyList()

    /**
     * Opens and closes its own connection on each call, so it sees only what has reached the
     * database. The name must match the file that RecordDb uses.
     */
    private fun storedRows(): List<TranslateBean> = runBlocking {
        Room.databaseBuilder(app, RecordDb::class.java, "RecordData").build().run { recordDao().getAll().also { close() } }
    }

    private fun saveHistory(vararg texts: String) = AppPreferences.getInstance().putString("jilu", GsonUtils.toJson(
        texts.mapIndexed { i, t -> SubsetBean("输入翻译", (1_700_000_000_000L + i * 60_000).toString(), t, "$t!", "zh", "en") }))

    private fun rowOf(view: View): View {
        var v = view
        // Climbs to the direct child of a RecyclerView. If the view is not in a list, the cast
        // fails once the parent is no View.
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /**
     * idle() runs the work the activity posted during setup.
     */
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }

    /**
     * Fragment 1 of the home activity is the Record tab.
     */
    private fun recordTab(home: HomeActivity) = (home.fragments[1] as RecordFragment).binding

    private fun tab(home: HomeActivity, name: String) {
        // The tab label itself is not clicked; its row in the tab list is.
        rowOf(viewWithText(home.binding.recyclerView, name)!!).performClick()
        idle()
    }

    private fun <T : Activity> started(from: Activity, cls: Class<T>): T {
        // Takes the next started intent off the queue, checks its class, then builds that activity
        // from it.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    private fun click(text: String) {
        // Waits until a showing dialog contains the text, so a button is not looked up in a dialog
        // that has not appeared yet.
        waitFor("\"$text\"") { latestDialog()?.isShowing == true && viewWithText(latestDialog()!!.window!!.decorView, text) != null }
        viewWithText(latestDialog()!!.window!!.decorView, text)!!.performClick()
        idle()
    }

    @Test
    fun hubTranslationIsListedAndOpensItsDetails() {
        // a member translates "你好" in the hub's text mode, reached from the Home tile
        Objects.requireNonNull(ApiClient.InstanceHolder.instance)
        fun post(path: String) = ApiClient.okHttpClient.newCall(Request.Builder().url(baseUrl + path)
            .post(FormBody.Builder().build()).build()).execute().body!!.string()
        // Creates an order, takes its out_trade_no, and confirms the payment.
        post("stub/pay?orderId=" + Regex("out_trade_no=(\\w+)").find(post("auto/azfyg/apppay?paymentId=61"))!!.groupValues[1])
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO)
        val home = home()
        tab(home, "记录")
        // With nothing translated yet, the Record tab shows its empty hint.
        waitFor("empty hint") { recordTab(home).timeText.visibility == View.VISIBLE }
        tab(home, "首页")
        waitFor("tiles") { viewWithText(home.window.decorView, "输入翻译") != null }
        rowOf(viewWithText(home.window.decorView, "输入翻译")!!).performClick()
        val hubController = Robolectric.buildActivity(MainActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val hub = hubController.get()
        // The input button needs the language lists and the sort adapter in place before it can
        // open the dialog.
        waitFor("languages") { hub.transHotBeans.isNotEmpty() && hub.inputSortAdapter != null }
        hub.mainBinding.inputButtonLeft.performClick()
        waitFor("input dialog") { latestDialog()?.findViewById<EditText>(R.id.dialogInputEdit) != null }
        latestDialog()!!.findViewById<EditText>(R.id.dialogInputEdit).setText("你好")
        latestDialog()!!.findViewById<View>(R.id.translate_text).performClick()
        // Exactly one translation is listed, showing "Hello".
        waitFor("translated") { hub.inputAdapter.itemCount == 1 && viewWithText(hub.mainBinding.recyclerView, "Hello") != null }
        hubController.pause().stop()

        // a dialogue row, stored as the real-time dialogue stores it, a minute later
        TranslateManager.add(TranslateBean("谢谢", "thank you", 1, "zh-CN", "en-US").apply { timestamp = System.currentTimeMillis() + 60_000 })
        waitFor("row stored") { storedRows().size == 1 }
        tab(home, "记录")
        val list = recordTab(home).recordList
        // Both the item count and the child count must reach 2, so both rows are laid out before
        // they are read.
        waitFor("two rows") { list.adapter!!.itemCount == 2 && list.childCount == 2 }
        assertEquals(View.GONE, recordTab(home).timeText.visibility)
        // newest first
        assertEquals(listOf("实时对话", "谢谢", "thank you"), texts(list.getChildAt(0)).let { listOf(it[0], it[2], it[3]) })
        assertEquals(listOf("输入翻译", "你好", "Hello"), texts(list.getChildAt(1)).let { listOf(it[0], it[2], it[3]) })

        // Child 1 is the older hub translation.
        list.getChildAt(1).performClick()
        val details = started(home, RecordDetailsActivity::class.java)
        assertEquals(listOf("输入翻译", "你好", "Hello"),
            listOf(R.id.type, R.id.original, R.id.translation).map { details.findViewById<TextView>(it).text.toString() })
        details.findViewById<View>(R.id.copyImage).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Hello", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // speak: the voices of the translation's language, then one of them
        details.findViewById<View>(R.id.language_constraint).performClick()
        // A voice list with children means the voices have been fetched and bound.
        waitFor("voices") { latestDialog()?.findViewById<RecyclerView>(R.id.read_list)?.childCount ?: 0 > 0 }
        val voices = latestDialog()!!.findViewById<RecyclerView>(R.id.read_list)
        assertTrue(texts(voices).contains("英语(美国)"))
        rowOf(viewWithText(voices, "英语(美国)")!!).performClick()
        val speaking = latestDialog()!!
        // The speaking dialog closes once the speech has been played.
        waitFor("spoken") { !speaking.isShowing }
        details.findViewById<View>(R.id.back).performClick()
        assertTrue(details.isFinishing)

        // a restart finds both stores as they were
        AppPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        assertEquals(listOf("你好"), storedHistory().map { it.originaltext })
        assertEquals(listOf("谢谢"), storedRows().map { it.fromText })
    }

    @Test
    fun detailsOfALanguageWithoutRegionAskForItsVoices() {
        // Cantonese ("yue"): longer than two letters, with no region
        val record = SubsetBean("输入翻译", "1700000000000", "你好", "你好呀", "zh", "yue")
        val details = Robolectric.buildActivity(RecordDetailsActivity::class.java,
            Intent(app, RecordDetailsActivity::class.java).putExtra("details", record)).setup().get()
        idle()
        details.findViewById<View>(R.id.language_constraint).performClick()
        // The test passes once the view model's languages hold a value, so the voices were asked
        // for.
        waitFor("voices asked for") { details.viewModel.languages.value != null }
    }

    @Test
    fun clearAllAfterConfirm() {
        // Two saved entries plus the two rows added below give four items.
        saveHistory("早上好", "晚安")
        TranslateManager.add(TranslateBean("谢谢", "thank you", 1, "zh-CN", "en-US"))
        // This row is one second older than the row added just before it.
        TranslateManager.add(TranslateBean("再见", "goodbye", 1, "zh-CN", "en-US", timestamp = System.currentTimeMillis() - 1000))
        waitFor("rows stored") { storedRows().size == 2 }
        val homeController = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = homeController.get().also { idle() }
        tab(home, "记录")
        val list = recordTab(home).recordList
        waitFor("rows") { list.adapter!!.itemCount == 4 }

        // one saved entry and one database row deleted: back on the tab, they stay deleted
        for (text in listOf("晚安", "再见")) {
            // Scrolls to the entry's adapter position, because its row may be off-screen and
            // unbound.
            list.scrollToPosition((list.adapter as RecordAdapter).records.indexOfFirst { it.originaltext == text })
            waitFor("row $text") { viewWithText(list, text) != null }
            // In this list, the row's playButton deletes the row.
            rowOf(viewWithText(list, text)!!).findViewById<View>(R.id.playButton).performClick()
            idle()
        }
        // Only "再见" is a database row, so one row remains stored.
        waitFor("row deleted") { storedRows().size == 1 }
        // Pausing and resuming makes the tab load again from both stores. The count must drop to
        // 2.
        homeController.pause().resume()
        waitFor("list reloaded") { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("早上好"), storedHistory().map { it.originaltext })

        // The title opens the clear-all dialog. Cancelling it leaves both items in place.
        recordTab(home).titleText.performClick()
        val tapped = System.currentTimeMillis()
        click("取消")
        assertEquals(2, list.adapter!!.itemCount)
        // the button takes one tap per 500 ms
        waitFor("tap interval") { System.currentTimeMillis() - tapped > 500 }
        recordTab(home).titleText.performClick()
        click("确认")
        // After confirming, the list is empty and the empty hint is shown again, and both stores
        // are emptied.
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, recordTab(home).timeText.visibility)
        waitFor("database emptied") { storedRows().isEmpty() }
        assertEquals(emptyList<SubsetBean>(), storedHistory())
    }

    @Test
    fun slideToDeleteInTheHistoryFromMine() {
        saveHistory("一", "二", "三")
        val home = home()
        tab(home, "我的")
        // historyView on the Mine tab starts RecordActivity, which is built from that intent.
        home.findViewById<View>(R.id.historyView).performClick()
        val controller = Robolectric.buildActivity(RecordActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val records = controller.get()
        val list = records.recyclerView
        idle()
        assertEquals(3, list.childCount)

        // a slide to the left opens the row's delete button
        val row = list.getChildAt(0) as android.view.ViewGroup
        // The swipe runs at the row's vertical centre. It moves from x 250 to 180, 70 px left over
        // 300 ms, with one shared downTime.
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 250f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_MOVE to 180f,
            MotionEvent.ACTION_UP to 180f).forEachIndexed { i, (action, x) ->
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100L, action, x, y, 0))
        }
        // A positive scrollX means the row has slid open to show its delete button.
        assertTrue(row.scrollX > 0)
        // two deletes in a row: the second row shifted up removes itself
        row.findViewById<View>(R.id.playButton).performClick()
        idle()
        // After the first delete, the next entry is child 0. Its button is pressed without a swipe
        // of its own.
        list.getChildAt(0).findViewById<View>(R.id.playButton).performClick()
        idle()
        assertEquals(listOf("三"), records.records.map { it.originaltext })
        // The activity is destroyed before the store is checked, so whatever it saves on leaving
        // is included.
        controller.pause().stop().destroy()
        assertEquals(listOf("三"), storedHistory().map { it.originaltext })

        // the last one too: reopened, the history is empty
        val again = Robolectric.buildActivity(RecordActivity::class.java).setup()
        again.get().recyclerView.getChildAt(0).findViewById<View>(R.id.playButton).performClick()
        again.pause().stop().destroy()
        assertEquals(emptyList<SubsetBean>(), storedHistory())
    }
}
