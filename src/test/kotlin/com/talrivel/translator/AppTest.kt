package com.talrivel.translator

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Base of the app's Robolectric tests: the backend stand-in runs on 127.0.0.1 for the whole run (the app's
 * clients keep the base URL they were built with), its state is dropped before each test, and
 * `translator.baseUrl` points the app at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        val baseUrl: String by lazy {
            BackendServer.start().also { System.setProperty("translator.baseUrl", it) }
        }
    }

    @Before
    fun startBackend() {
        baseUrl
        BackendServer.reset()
    }

    /** Runs what is queued on the main thread. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main thread and the app's background work (network, database) run until [done] holds. */
    fun waitFor(what: String, timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
    }

    /** Every text shown in a view tree, depth first. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The view in [root] showing [text], to click it. */
    fun viewWithText(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()
}
