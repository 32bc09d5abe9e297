package com.talrivel.translator.misc

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SPStaticUtils
import com.google.gson.Gson
import com.talrivel.translator.AppTest
import com.talrivel.translator.ad.AdListener
import com.talrivel.translator.ad.AdManager
import com.talrivel.translator.cache.appInfo
import com.talrivel.translator.cache.canShowAd
import com.talrivel.translator.ui.guide.GuideActivity
import com.talrivel.translator.ui.guide.WelcomeActivity
import com.weldevel.mvvmsmart.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import com.talrivel.translator.ui.ad.SplashAdActivity as OldSplashAdActivity
import com.talrivel.translator.ui.splash.SplashAdActivity as AdManagerSplashAdActivity

/** The screens nothing opens (the old launcher and the two splash-ad screens) and AdManager's loaders, with no ad served. */
class OldScreensAndAdsTest : AppTest() {

    /** The ad reports the backend stored (event/save bodies with outerMedia/innerMedia). */
    @Suppress("UNCHECKED_CAST")
    private fun adReports(): List<Map<String, Any?>> =
        ((Gson().fromJson(URL(baseUrl + "stub/events").readText(), Map::class.java)["data"] as Map<String, Any?>)["ads"]
                as List<Map<String, Any?>>)

    @Test
    fun oldLauncherAndSplashAdScreensRunToTheirJump() {
        // the old launcher: agreement, ad SDK start ("adLoad"), start config, launch event, no splash ad (showad off) → guide
        SPUtils.getInstance().put("isShowAgreement", false) // the old framework's preferences outlive a test
        SPStaticUtils.remove("FirstStartup")
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        idle()
        ShadowDialog.getShownDialogs().firstNotNullOf { viewWithText(it.window!!.decorView, "同意") }.performClick()
        waitFor("the old launcher to go on") { welcome.isFinishing }
        assertEquals(GuideActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        assertTrue(SPUtils.getInstance().getString("fuwu").endsWith("userAgree.html")) // the config came from the backend
        waitFor("the launch event") { URL(baseUrl + "stub/events").readText().contains("启动APP") }

        // the old splash-ad screen: the SDK has no ad, the error is reported, the screen closes
        val old = Robolectric.buildActivity(OldSplashAdActivity::class.java).setup().get()
        waitFor("the old splash ad to close") { old.isFinishing }
        waitFor("its ad report") { adReports().any { it["outerMedia"] == "888163970" && it["title"] == "穿山甲错误码" } }

        // the AdManager splash-ad screen: ads are off in the config, it closes at once
        val current = Robolectric.buildActivity(AdManagerSplashAdActivity::class.java).setup().get()
        idle()
        assertTrue(current.isFinishing)
    }

    @Test
    fun adManagerLoadersReportNoAdToSaveAd() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity: Activity = controller.get()
        AdManager.init(activity.application)
        assertFalse(canShowAd) // the stand-in's config asks for no ads
        appInfo = appInfo.also { it.dataDictionary.showad = true } // the config asks for ads
        val banner = FrameLayout(activity)
        val feed = FrameLayout(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(banner); addView(feed) })
        val errors = ArrayList<Int>()
        val listener = object : AdListener {
            override fun onError(code: Int, message: String) {
                errors.add(code)
            }
        }
        AdManager.loadBannerAd(activity, "banner-key", banner)
        AdManager.loadFeedAd(activity, "feed-key", feed, listener)
        AdManager.loadDrawFeedAd(activity, "draw-key", feed, callback = listener)
        AdManager.loadRewardVideoAd(activity, "reward-key")
        val loading = ShadowDialog.getLatestDialog()
        AdManager.loadInterstitialAd(activity, "full-key", canShow = true, callback = listener)
        waitFor("five ad reports") { adReports().size == 5 }

        val reports = adReports()
        assertEquals(setOf("banner-key", "feed-key", "draw-key", "reward-key", "full-key"), reports.map { it["outerMedia"] }.toSet())
        reports.forEach {
            assertEquals("穿山甲错误码", it["title"])
            assertEquals("20001", it["innerMedia"])
            assertEquals("错误码", it["referer"])
        }
        assertEquals(listOf(20001, 20001, 20001), errors) // feed, draw and interstitial tell their caller
        assertEquals(View.GONE, banner.visibility)
        assertFalse(loading.isShowing) // the reward video's loading dialog closes on the error
        controller.pause().stop().destroy() // AdManager.onDestroy for the page: nothing was loaded to release
    }
}
