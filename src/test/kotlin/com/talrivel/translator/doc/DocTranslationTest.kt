package com.talrivel.translator.doc

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.talrivel.translator.AppTest
import com.talrivel.translator.R
import com.talrivel.translator.cache.isPopPage
import com.talrivel.translator.cache.translationHistoryList
import com.talrivel.translator.ui.doc.DocTranslationActivity
import com.talrivel.translator.ui.doc.TranslationResultActivity
import com.talrivel.translator.ui.file.SelectFileActivity
import com.talrivel.translator.ui.file.SelectFileTypeActivity
import com.talrivel.translator.ui.history.DocHistoryActivity
import com.talrivel.translator.ui.home.HomeFragment
import com.talrivel.translator.ui.main.MainActivity
import com.talrivel.translator.ui.vip.VipActivity
import com.talrivel.translator.widget.InputUrlDialog
import com.talrivel.translator.widget.SelectLanguageDialog
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

class DocTranslationTest : AppTest() {
    /**
     * A getter, so each use reads the running test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Time of the last guarded tap; starting at 0, the first tapAgain does not wait.
     */
    private var lastTap = 0L

    @Before
    fun setUp() {
        isPopPage = false   // as the splash leaves it from the server's config (popPage false)
        // all-files access: the platform reads it for the first external storage volume
        ShadowEnvironment.addExternalDir("storage")
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // FileProvider keeps the roots of the first test's storage folders in a static cache
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Home tile 2 "文档翻译", with the document languages loaded. */
    private fun openDoc(): DocTranslationActivity {
        // Built directly, skipping the splash; fragment 0 is the home page.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Row 2 is the document tile; the idle before lets the list lay out, or row() finds no
        // holder.
        row((home.fragments[0] as HomeFragment).binding.recyclerView, 2).performClick()
        idle()
        // The started intent is taken from the shadow application and used to build the page.
        val doc = Robolectric.buildActivity(DocTranslationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The page is only usable once its view model holds the languages from the server.
        waitFor("languages") { doc.viewModel.languageData.value != null }
        return doc
    }

    /**
     * Throws when the position has no laid-out holder, e.g. before the first layout pass.
     */
    private fun row(rv: RecyclerView, i: Int): View = rv.findViewHolderForAdapterPosition(i)!!.itemView

    /** A tap on a view tapped before: its click guard lets one tap through per 500 ms. */
    private fun tapAgain(v: View) {
        // Waits for more than 600 ms since the last guarded tap, 100 ms above the guard; e.g. taps
        // at t=0 and t=300 make the second wait until about t=601.
        waitFor("tap interval") { System.currentTimeMillis() - lastTap > 600 }
        lastTap = System.currentTimeMillis()
        v.performClick()
        idle()
    }

    /** The history rows poll the server every 5 s. */
    private fun waitPolled(what: String, done: () -> Boolean) =
        waitFor(what, 30000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); done() }

    /** The text of the last toast (the app's toasts carry their own view). */
    private fun toast() = ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString() }

    private fun enterUrl(doc: DocTranslationActivity, url: String) {
        // Guarded because one test enters several addresses through the same field.
        tapAgain(doc.binding.tvInputUrl)
        // single() fails the test if the dialog did not open or an earlier one is still attached.
        val dialog = doc.supportFragmentManager.fragments.filterIsInstance<InputUrlDialog>().single()
        dialog.binding.urlEditText.setText(url)
        dialog.binding.imageView.performClick()
        idle()
    }

    private fun openResult(list: RecyclerView): TranslationResultActivity {
        // The first row's click starts the result page, which is then built from that intent.
        row(list, 0).performClick(); idle()
        return Robolectric.buildActivity(TranslationResultActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /**
     * hot is a row index in the dialog's first list; e.g. 1 on the to-field gives the label
     * checked below.
     */
    private fun pickLanguage(doc: DocTranslationActivity, field: View, hot: Int) {
        field.performClick(); idle()
        val dialog = doc.supportFragmentManager.fragments.filterIsInstance<SelectLanguageDialog>().single()
        row(dialog.binding.firstRecyclerView, hot).performClick(); idle()
    }

    @Test
    fun localFileFromHomeIsTranslatedDownloadedOpenedAndShared() {
        // One file under Documents and one at the root, so the picker's list of two covers both
        // before the search narrows it.
        val dir = Environment.getExternalStorageDirectory()
        File(dir, "Documents").mkdirs()
        File(dir, "Documents/你好.txt").writeText("你好 我们 今天 天气")
        File(dir, "notes.txt").writeText("x")
        val doc = openDoc()
        pickLanguage(doc, doc.binding.llFromLanguage, 0)
        pickLanguage(doc, doc.binding.llToLanguage, 1)
        assertEquals("英语", doc.binding.tvToLanguage.text.toString())

        doc.binding.tvUploadLocal.performClick(); idle()
        val typeIntent = shadowOf(app).nextStartedActivity
        val types = Robolectric.buildActivity(SelectFileTypeActivity::class.java, typeIntent).setup().get()
        row(types.binding.recyclerView, 4).performClick(); idle()   // "txt"
        val fileIntent = shadowOf(app).nextStartedActivity
        val files = Robolectric.buildActivity(SelectFileActivity::class.java, fileIntent).setup().get()
        // Waits for both files to be listed.
        waitFor("file list") { files.adapter.data.size == 2 }
        // search, then clear the input
        files.binding.editText.setText("你好")
        // Only the key-up is sent, and the assertion below expects the search to have run on it.
        files.binding.editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        idle()
        assertEquals(listOf("你好.txt"), files.adapter.data.map { it.fileName })
        assertEquals(View.VISIBLE, files.binding.imageView.visibility)
        // The clear icon empties the input and hides itself, as the next two asserts check.
        files.binding.imageView.performClick()
        assertEquals("", files.binding.editText.text.toString())
        assertEquals(View.GONE, files.binding.imageView.visibility)
        // Found by name, so the test does not depend on the order of the list after the clear.
        row(files.binding.recyclerView, files.adapter.data.indexOfFirst { it.fileName == "你好.txt" }).performClick()
        // Robolectric delivers no results itself: the file picker's result goes to the type
        // picker, then whatever the type picker set goes to the document page, in reverse order of
        // opening.
        shadowOf(types).receiveResult(fileIntent, shadowOf(files).resultCode, shadowOf(files).resultIntent)
        shadowOf(doc).receiveResult(typeIntent, shadowOf(types).resultCode, shadowOf(types).resultIntent)
        idle()
        assertEquals("你好.txt", doc.binding.tvFileName.text.toString())

        doc.binding.tvTranslate.performClick()
        // The upload adds a row to the page's history list.
        waitFor("upload") { doc.adapter.data.isNotEmpty() }
        val item = row(doc.binding.rvHistory, 0)
        // Name, from language, arrow, to language and the pending status, in this order.
        assertEquals(listOf("你好.txt", "中文", " → ", "英语", "待翻译..."), texts(item).take(5))
        // waitPolled moves the clock a second per loop, so the 5 s polls fire until one sees the
        // job done.
        waitPolled("translation") { item.findViewById<View>(R.id.finishIcon).visibility == View.VISIBLE }

        val result = openResult(doc.binding.rvHistory)
        // firstText downloads, then starts a view intent for the saved file.
        result.binding.firstText.performClick()
        waitFor("download") { shadowOf(app).peekNextStartedActivity() != null }
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("text/plain", view.type)
        // Saved under the external cache's translation folder as the name plus _translated; the
        // four words come back as four English words in order.
        val out = File(app.externalCacheDir, "translation/你好_translated.txt")
        assertEquals("Hello we today weather", out.readText().trim())
        result.binding.secondText.performClick()
        // Sharing is checked through the one log line it writes, which names the translated file.
        assertTrue(ShadowLog.getLogsForTag("UMShare").single().msg.contains("_translated.txt"))
    }

    @Test
    fun webAddressIsTranslatedAndReopensFromHistory() {
        val doc = openDoc()
        enterUrl(doc, "  ")                    // blank: the dialog just closes
        assertEquals(View.VISIBLE, doc.binding.layoutSelect.visibility)
        enterUrl(doc, "www.example")           // not http(s): the server refuses it
        doc.binding.tvTranslate.performClick()
        // The refusal arrives as a toast only once translate is pressed.
        waitFor("refusal") { toast() == "请输入正确的文档地址" }
        assertTrue(translationHistoryList.isEmpty())

        val url = baseUrl + "page/%E4%BD%A0%E5%A5%BD.html"   // a page of the stand-in titled 你好
        enterUrl(doc, url)
        // The address stands in for the file name on the page.
        assertEquals(url, doc.binding.tvFileName.text.toString())
        doc.binding.tvTranslate.performClick()
        waitFor("upload") { doc.adapter.data.isNotEmpty() }
        // Here the finish is read from the cached history list rather than a row's icon.
        waitPolled("translation") { translationHistoryList.firstOrNull()?.isTranslationFinish == true }

        doc.binding.tvMoreHistory.performClick(); idle()
        val history = Robolectric.buildActivity(DocHistoryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        // The history row's first text is the address.
        assertEquals(url, texts(row(history.binding.historyList, 0))[0])
        var result = openResult(history.binding.historyList)
        result.binding.firstText.performClick()
        waitFor("download") { shadowOf(app).peekNextStartedActivity() != null }
        val opened = shadowOf(app).nextStartedActivity.data
        val out = File(app.externalCacheDir, "translation/你好_translated.txt")
        // Translated: the English word appears and the original does not.
        assertTrue(out.readText(), out.readText().contains("hello") && !out.readText().contains("你好"))
        // reopened from the history: the downloaded copy opens at once
        val again = Robolectric.buildActivity(DocHistoryActivity::class.java).setup().get()
        idle()
        result = openResult(again.binding.historyList)
        result.binding.firstText.performClick()
        // Asserted with no waitFor, so the click must start the view intent at once, with the same
        // data as the first download.
        assertEquals(opened, shadowOf(app).nextStartedActivity.data)
    }

    @Test
    fun pastTheFreeDocumentsTheVipPageOpens() {
        val doc = openDoc()
        val url = baseUrl + "page/userAgree.html"
        // Three uploads of one address use the free documents; each waits for the list to reach i
        // rows before the next starts.
        for (i in 1..3) {
            enterUrl(doc, url)
            doc.binding.tvTranslate.performClick()
            waitFor("upload $i") { doc.adapter.data.size == i }
        }
        enterUrl(doc, url)
        doc.binding.tvTranslate.performClick()
        // The fourth press checks usage with the server first, so the VIP intent comes after a
        // network round trip.
        waitFor("usage check") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(VipActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The refused fourth document is not added to the history.
        assertEquals(3, translationHistoryList.size)
    }
}
