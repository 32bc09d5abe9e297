package com.talrivel.translator.photo

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.talrivel.translator.AppTest
import com.talrivel.translator.ui.ixletor.IxleTorActivity
import com.talrivel.translator.ui.main.MainActivity
import com.talrivel.translator.ui.vip.VipActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class WordLearningTest : AppTest() {

    /**
     * A lookup sends its free-use check and the lookup itself at once; on one io thread they reach the
     * backend in the order the screen sends them, so the check never counts the lookup it comes with.
     */
    @Before
    fun requestsInOrder() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.single() }

    @After
    fun defaultIo() = RxJavaPlugins.reset()

    /** Home tab → tile 5 (单词&词典) → the word learning screen, once its free-use check has answered. */
    private fun openFromHome(): IxleTorActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("home tiles") { viewWithText(main.window.decorView, "单词&词典") != null }
        var tile: View = viewWithText(main.window.decorView, "单词&词典")!!
        while (tile.parent !is RecyclerView) tile = tile.parent as View
        tile.performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(IxleTorActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(IxleTorActivity::class.java, started).setup().get()
        waitFor("free-use check") { screen.viewModel.usageResponse.value != null }
        return screen
    }

    private fun lookedUp(screen: IxleTorActivity, list: RecyclerView, word: String) =
        waitFor("entries of $word") {
            screen.binding.progressBar.visibility == View.GONE && list.childCount > 0 &&
                texts(list.getChildAt(0)).first() == word
        }

    @Test
    fun chineseAndEnglishWordsFromHomeTile() {
        val screen = openFromHome()
        val b = screen.binding
        b.editText.setText("苹果")
        b.thirdImageView.performClick()
        lookedUp(screen, b.firstRecyclerView, "苹果")
        assertEquals(listOf("苹果", "píng guǒ", "apple\n"), texts(b.firstRecyclerView.getChildAt(0)))
        assertEquals("translate:Apple", b.secondTextView.text.toString())
        lookedUp(screen, b.secondRecyclerView, "apple")
        assertTrue(texts(b.secondRecyclerView).toString(), texts(b.secondRecyclerView).contains("苹果\n"))
        assertEquals(View.VISIBLE, b.linearLayout.visibility)

        // English, from the keyboard's search key; the trailing period is dropped
        b.editText.setText("water.")
        b.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        lookedUp(screen, b.firstRecyclerView, "water")
        assertEquals("water", b.firstTextView.text.toString())
        assertTrue(texts(b.firstRecyclerView).contains("水\n"))
        assertEquals("翻译:水", b.secondTextView.text.toString())
        lookedUp(screen, b.secondRecyclerView, "水")
        assertEquals(View.VISIBLE, b.linearLayout.visibility)

        // the British speaker of the entry speaks the word (the synthesis stand-in completes silently)
        val uk = b.firstRecyclerView.getChildAt(0).findViewById<View>(com.talrivel.translator.R.id.tv_english)
        uk.performClick()
        val spinner = uk.findViewById<View>(com.talrivel.translator.R.id.progress_bar_uk)
        assertEquals(View.VISIBLE, spinner.visibility)
        waitFor("speech done") { spinner.visibility == View.GONE }
    }

    @Test
    fun wordFromAnotherScreenThenNoFreeUsesLeft() {
        // handed a word (as the hub's input dialog does): the lookup runs on arrival
        val hub = Intent(RuntimeEnvironment.getApplication(), IxleTorActivity::class.java)
            .putExtra("content", "书.").putExtra("input", 2)
        val handed = Robolectric.buildActivity(IxleTorActivity::class.java, hub).setup().get()
        lookedUp(handed, handed.binding.firstRecyclerView, "书")

        // lookups use the free word-taking uses (freetimes 3); then, from Home, the hint shows,
        // nothing is looked up, and submitting opens the VIP page
        var screen = openFromHome()
        for (i in 1..3) {
            if (screen.viewModel.usageResponse.value!!.code == "-3") break
            screen.binding.editText.setText("水")
            screen.binding.thirdImageView.performClick()
            lookedUp(screen, screen.binding.firstRecyclerView, "水")
            screen = openFromHome()
        }
        val b = screen.binding
        assertEquals("-3", screen.viewModel.usageResponse.value!!.code)
        assertEquals(View.VISIBLE, b.secondImageView.visibility)
        assertEquals(View.GONE, b.linearLayout.visibility)
        b.editText.setText("苹果")
        b.thirdImageView.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        idle()
        assertNull(b.firstRecyclerView.adapter)

        // handed a word with no uses left: the VIP page opens at once
        val late = Robolectric.buildActivity(IxleTorActivity::class.java, hub).setup().get()
        waitFor("VIP page") { shadowOf(late).nextStartedActivity?.component?.className == VipActivity::class.java.name }
        assertNull(late.binding.firstRecyclerView.adapter)
    }
}
