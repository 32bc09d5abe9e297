/*
 * Tests the start of the app: the splash with its agreement dialog and config load, the start
 * event reported to the backend, the four-page guide, the guide video, and the tab host. Every
 * activity is built through launch, which records its controller in started. destroyAll tears them
 * down in reverse order and removes the MTA_CHANNEL preference. next() reads the intent a screen
 * started and launches it. If the source is finishing, next() destroys it first, so screens go
 * through the lifecycle as under the system.
 */
package com.talrivel.translator.start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.stx.xhb.androidx.XBanner
import com.talrivel.translator.AppTest
import com.talrivel.translator.R
import com.talrivel.translator.bean.UserBean
import com.talrivel.translator.cache.isFirstStart
import com.talrivel.translator.cache.isMember
import com.talrivel.translator.cache.isPopPage
import com.talrivel.translator.cache.isShowAgreement
import com.talrivel.translator.cache.textTranslateKey
import com.talrivel.translator.cache.userInfo
import com.talrivel.translator.ui.guide.GuideActivity
import com.talrivel.translator.ui.guide.GuideVideoActivity
import com.talrivel.translator.ui.main.MainActivity
import com.talrivel.translator.ui.payment.PaymentActivity
import com.talrivel.translator.ui.splash.SplashActivity
import com.talrivel.translator.ui.web.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.net.URL

/** The start: splash with its agreement, config and splash ad, the guide, and the tab host. */
class StartTest : AppTest() {

    /**
     * Controllers in launch order. ended() removes the ones it destroys so they are not destroyed
     * twice.
     */
    private val started = ArrayList<ActivityController<*>>()

    /** Robolectric leaves a test's activities alive: end them as the system would. */
    @After
    fun destroyAll() {
        // Reversed, so the screens opened later are destroyed before the ones that opened them.
        started.reversed().forEach { it.pause().stop().destroy() }
        SPStaticUtils.remove("MTA_CHANNEL") // the utils' preferences outlive the test
    }

    private fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { started.add(it) }.setup().get()

    /** A finished screen is destroyed, as the system does (it leaves the EventBus). */
    private fun ended(activity: Activity) {
        assertTrue(activity.isFinishing)
        // first() throws if the activity was not built through launch.
        started.first { it.get() === activity }.pause().stop().destroy()
        started.removeIf { it.get() === activity }
    }

    /** The screen [from] opened next, started as the system would. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        if (from.isFinishing) ended(from)
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return launch(cls, intent)
    }

    private fun popupButton(text: String): View? =
        ShadowDialog.getShownDialogs().firstNotNullOfOrNull { viewWithText(it.window!!.decorView, text) }

    /** Taps the tab row showing [text] (the label itself takes no clicks). */
    private fun tab(main: MainActivity, text: String) {
        var v = viewWithText(main.binding.recyclerView, text)!!
        while (v.parent !is RecyclerView) v = v.parent as View
        v.performClick()
        idle()
    }

    private fun tabIcon(main: MainActivity, position: Int): Int {
        // The row must be bound, or the !! fails. The icon is checked by the resource it was
        // created from.
        val row = (main.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView)
        return shadowOf(row.findViewById<ImageView>(R.id.rightIcon).drawable).createdFromResId
    }

    @Test
    fun firstStartAgreementGuideVideoTabHost() {
        val splash = launch(SplashActivity::class.java)
        idle()
        // the agreement text's links open the agreement pages
        val message = texts(latestDialog()!!.window!!.decorView).first { it.contains("《隐私协议》") }
        val content = viewWithText(latestDialog()!!.window!!.decorView, message) as TextView
        val spanned = content.text as Spanned
        // Each clickable span is paired with the text it covers, so the links can be checked by
        // their labels and clicked.
        val links = spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
            .map { spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString() to it }
        assertEquals(listOf("《隐私协议》", "《用户协议》"), links.map { it.first })
        // The second link opens the user agreement page. The first opens WebViewActivity.
        links[1].second.onClick(content)
        assertTrue(shadowOf(splash).nextStartedActivity.getStringExtra("url")!!.endsWith("userAgree.html"))
        links[0].second.onClick(content)
        assertEquals(WebViewActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        popupButton("同意")!!.performClick()
        waitFor("splash to go on") { splash.isFinishing }
        // Agreeing sets the flag, and the splash then goes on by itself.
        assertTrue(isShowAgreement)
        assertEquals("stub-text-key", textTranslateKey) // the config came from the backend
        // Reads the events the backend has recorded and waits until the start event is among them.
        waitFor("the start event") { URL(baseUrl + "stub/events").readText().contains("启动APP") }

        val guide = next(splash, GuideActivity::class.java)
        val pager = guide.findViewById<XBanner>(R.id.guideBanner).getViewPager()
        assertEquals(4, pager.adapter!!.itemCount)
        // Each page must be the current one before its image is tapped. Tapping the last page's
        // image starts the video screen.
        for (page in 0 until 4) {
            assertEquals(page, pager.currentItem)
            val holder = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)!!
            holder.itemView.findViewById<ImageView>(R.id.image).performClick()
            idle()
        }
        val video = next(guide, GuideVideoActivity::class.java)
        // Robolectric's player plays what it is told about: the placeholder video
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video, Uri.parse(video.path)), ShadowMediaPlayer.MediaInfo(3000, 0))
        val surface = video.findViewById<SurfaceView>(R.id.surfaceView)
        // Robolectric creates no surface by itself, so surfaceCreated is called by hand. The
        // player is prepared afterwards.
        shadowOf(surface).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(surface.holder) }
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(video.mPlayer).state)
        video.findViewById<View>(R.id.skipText).performClick()
        val main = next(video, MainActivity::class.java)
        idle()
        assertTrue(texts(main).containsAll(listOf("首页", "记录", "我的")))
    }

    @Test
    fun laterStartGoesStraightToTabHost() {
        // These flags are as after an earlier start, so the splash shows no agreement and skips
        // the guide.
        isShowAgreement = true
        isFirstStart = false
        val splash = launch(SplashActivity::class.java)
        assertNull(popupButton("同意"))
        waitFor("splash to go on") { splash.isFinishing }
        next(splash, MainActivity::class.java)
    }

    @Test
    fun declineClosesVivoLaterAccepts() {
        val splash = launch(SplashActivity::class.java)
        idle()
        // Declining closes the splash and leaves the agreement flag false.
        popupButton("暂不使用")!!.performClick()
        ended(splash)
        assertFalse(isShowAgreement)

        // With the channel set to vivo, the dialog offers "稍后查看", and tapping it accepts the
        // agreement.
        SPStaticUtils.put("MTA_CHANNEL", "vivo")
        val vivo = launch(SplashActivity::class.java)
        idle()
        popupButton("稍后查看")!!.performClick()
        assertTrue(isShowAgreement)
        waitFor("splash to go on") { vivo.isFinishing }
        next(vivo, GuideActivity::class.java)
    }

    @Test
    fun tabHostSwitchesTabsBackGoesHomePopPageOpensPayment() {
        // With isPopPage set, the tab host starts PaymentActivity as soon as it opens.
        isPopPage = true
        val main = launch(MainActivity::class.java)
        idle()
        assertEquals(PaymentActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(R.mipmap.tab_home_select, tabIcon(main, 0))
        tab(main, "我的")
        // Tab "我的" is page 2 of the view pager. Its icon turns selected while the home icon turns
        // default.
        assertEquals(2, main.binding.viewPager.currentItem)
        assertEquals(R.mipmap.tab_mine_select, tabIcon(main, 2))
        assertEquals(R.mipmap.tab_home_default, tabIcon(main, 0))
        tab(main, "首页")
        assertEquals(0, main.binding.viewPager.currentItem)
        assertEquals(R.mipmap.tab_home_select, tabIcon(main, 0))

        // Back sends the user to the home screen through a HOME intent, and the tab host is not
        // finished.
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(shadowOf(main).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        assertFalse(main.isFinishing)
    }

    @Test
    fun unknownUserIsLoggedOutBySplashAndTabHost() {
        // code 666 names a user the backend does not know: "logout" clears the user, myInfo asks again as the device
        isShowAgreement = true
        isFirstStart = false
        // The user id 424242 is unknown to the backend, so the splash resets the user to "0" and
        // clears the membership.
        userInfo = UserBean("424242")
        isMember = true
        val splash = launch(SplashActivity::class.java)
        waitFor("the splash to log out") { userInfo.userId == "0" && !isMember }
        waitFor("splash to go on") { splash.isFinishing }
        // A second unknown user is set, to check that the tab host logs out on its own as well.
        userInfo = UserBean("424243")
        isMember = true
        next(splash, MainActivity::class.java)
        waitFor("the tab host to log out") { userInfo.userId == "0" && !isMember }
    }
}
