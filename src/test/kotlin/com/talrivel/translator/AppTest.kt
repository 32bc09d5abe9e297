package com.talrivel.translator

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
        init {
            // MyApp.init() installs Bugly's and UMeng's crash handlers; with no handler before them they end the
            // process, here the whole test JVM, on an uncaught exception: give them one that reports it as the JVM does
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                    System.err.print("Exception in thread \"${thread.name}\" ")
                    e.printStackTrace()
                }
            }
        }

        val baseUrl: String by lazy {
            BackendServer.start().also { System.setProperty("translator.baseUrl", it) }
        }
    }

    @Before
    fun startBackend() {
        // Each Robolectric sandbox (other @Config or graphics mode) loads its own server: point the setting at this one
        System.setProperty("translator.baseUrl", baseUrl)
        BackendServer.reset()
        freshCache()
        // what utilcode's own start-up provider does in the merged manifest of a real build
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        // the app's preference singleton would keep the previous test's store
        prefs.AppPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** The config as the splash fetches it (its 5 s limit may pass while the JVM warms up: asked up to 3 times). */
    fun loadConfig(loaded: () -> Boolean) {
        for (i in 1..3) {
            com.talrivel.translator.ui.splash.SplashViewModel().getAppInfo()
            if (runCatching { waitFor("config", 8000, loaded) }.isSuccess) return
        }
    }

    /**
     * The preference delegates of cache/CacheStore.kt (isShowAgreement, userInfo, isMember, appInfo...) keep the
     * SharedPreferences of the test that first read them: point them at this test's, so each test starts fresh.
     */
    private fun freshCache() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        for (field in Class.forName("com.talrivel.translator.cache.CacheStoreKt").declaredFields) {
            if (!field.name.endsWith("\$delegate")) continue
            field.isAccessible = true
            val delegate = field.get(null) ?: continue
            val lazy = delegate.javaClass.declaredFields.firstOrNull { it.name == "prefs\$delegate" } ?: continue
            lazy.isAccessible = true
            lazy.set(delegate, lazyOf(prefs))
        }
    }

    /**
     * Robolectric never destroys the activities of a test, and EventBus is a static: a fresh default bus
     * per test keeps an earlier test's subscribers from reacting to a later test's events.
     */
    @After
    fun freshEventBus() {
        org.greenrobot.eventbus.EventBus::class.java.getDeclaredField("defaultInstance")
            .apply { isAccessible = true }.set(null, null)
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
