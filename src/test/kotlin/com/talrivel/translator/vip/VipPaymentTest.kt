/*
 * Drives the pay centre end to end under Robolectric. Each test reaches VipActivity through the
 * splash, the agreement and home (openVip), then walks the new-user, agreement and subscription
 * dialogs and checks both the screen and the server's membership answer. The helpers share the
 * application's queue of started activities: started clears it, runs one action and pops what that
 * action launched. The paid test replaces PayTask with PaidPayTask, so the order is settled at the
 * server before Alipay's 9000 reply reaches the app; the unpaid test keeps the real PayTask and
 * waits for its cancel log.
 */
package com.talrivel.translator.vip

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.SPStaticUtils
import com.talrivel.translator.AppTest
import com.talrivel.translator.R
import com.talrivel.translator.cache.androidId
import com.talrivel.translator.cache.canShowAd
import com.talrivel.translator.cache.isMember
import com.talrivel.translator.cache.isPopPage
import com.talrivel.translator.ui.free.FreeTrialActivity
import com.talrivel.translator.ui.login.OauthActivity
import com.talrivel.translator.ui.main.MainActivity
import com.talrivel.translator.ui.payment.PaymentActivity
import com.talrivel.translator.ui.splash.SplashActivity
import com.talrivel.translator.ui.vip.VipActivity
import com.talrivel.translator.ui.web.WebActivity
import com.talrivel.translator.ui.web.WebViewActivity
import com.talrivel.translator.widget.CommonTipsDialog
import com.talrivel.translator.widget.LimitedTimeOfferDialog
import com.talrivel.translator.widget.NewUserDialog
import com.talrivel.translator.widget.SubscribeDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Test-only billing: the order is paid at the backend stand-in (`POST /stub/pay`) and Alipay answers 9000. */
@Implements(PayTask::class)
class PaidPayTask {
    @Implementation
    fun payV2(orderInfo: String, showPayLoading: Boolean): Map<String, String> {
        // The order id is the run of word characters after &out_trade_no=. An orderInfo without
        // that parameter makes find return null, and !! then throws inside the pay call.
        val orderId = Regex("&out_trade_no=(\\w+)").find(orderInfo)!!.groupValues[1]
        val c = URL(AppTest.baseUrl + "stub/pay?orderId=$orderId").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        // Reading the body makes the call wait until the server has answered, so the order is paid
        // before the 9000 status reaches the app; the bytes are thrown away.
        c.inputStream.use { it.readBytes() }
        return mapOf("resultStatus" to "9000", "result" to "", "memo" to "")
    }
}

class VipPaymentTest : AppTest() {

    /**
     * The vivo test writes MTA_CHANNEL into shared preferences; removing it after every test keeps
     * later tests on the default channel.
     */
    @After
    fun dropChannel() = SPStaticUtils.remove("MTA_CHANNEL")

    /** First start (agreement accepted: the config comes from the stand-in) → Home → "立即开通" → the pay centre. */
    private fun openVip(): ActivityController<VipActivity> {
        // setup() takes the splash through create, start and resume; idle then lets the agreement
        // dialog show, so its "同意" button can be found.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        viewWithText(latestDialog()!!.window!!.decorView, "同意")!!.performClick()
        waitFor("config") { splash.isFinishing }
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The pay centre is built from the very intent the home button launched, so that intent's
        // extras reach it; !! fails the test if the click starts nothing.
        val vip = Robolectric.buildActivity(VipActivity::class.java,
            started { viewWithText(home.window.decorView, "立即开通")!!.performClick() }!!).setup()
        // The three plans must be in the adapter before a test reads the texts or clicks position
        // 1.
        waitFor("plans") { vip.get().adapter.itemCount == 3 }
        return vip
    }

    /** The activity [action] starts, if any. */
    private fun started(action: () -> Unit): Intent? {
        // Clearing first makes the returned intent belong to action alone; a start left over in
        // the queue would otherwise be returned.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        action()
        idle()
        // nextStartedActivity pops the queue and gives null when nothing was started, which the
        // unpaid test asserts.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    private inline fun <reified T : Fragment> dialog(vip: VipActivity): T {
        // A dialog counts as shown only once its view exists, because callers go straight to its
        // binding; the class's simple name is the wait label.
        waitFor(T::class.java.simpleName) { vip.supportFragmentManager.fragments.any { it is T && it.view != null } }
        // last() takes the newest instance when the same dialog type was added more than once.
        return vip.supportFragmentManager.fragments.filterIsInstance<T>().last()
    }

    private fun memberAtServer(): Boolean {
        val c = URL(baseUrl + "user/myInfo").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.setRequestProperty("u_udid", androidId)
        // Membership is read as a substring of the raw JSON, so it depends on the exact spelling
        // "memberStatus":true with no spaces; u_udid sends the device's androidId.
        return c.inputStream.use { it.readBytes().decodeToString() }.contains("\"memberStatus\":true")
    }

    /** The subscription dialog keeps its button locked for 3 s of reading, then subscribes. */
    private fun subscribe(vip: VipActivity) {
        val subscribe = dialog<SubscribeDialog>(vip)
        assertFalse(subscribe.binding.tvSubscribe.isEnabled)
        assertTrue(subscribe.binding.tvSubscribe.text.startsWith("请先阅读试用规则"))
        // Idling the main looper for 4 s runs the 3 s lock with a second to spare; the two asserts
        // before it check the locked state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(subscribe.binding.tvSubscribe.isEnabled)
        subscribe.binding.tvSubscribe.performClick()
    }

    @Test
    fun unpaidPaymentLeavesUserNonMember() {
        val vip = openVip().get()
        val shown = texts(vip)
        // The message prints every shown text, so a missing label can be seen in the failure.
        assertTrue(shown.toString(), shown.containsAll(listOf("永久会员", "年度会员", "月度会员", "79", "已选永久会员", "3评论")))
        val comment = vip.binding.secondRecyclerView.getChildAt(0)
        assertEquals("用户A", comment.findViewById<TextView>(R.id.nameText).text.toString())
        assertEquals(View.VISIBLE, vip.binding.topLayout.visibility)
        // The countdown must read 0 days, 00 hours and 10 to 19 minutes, for example 0天00时15分07秒.
        assertTrue(vip.binding.thirdText.text.toString(), vip.binding.thirdText.text.matches(Regex("0天00时1\\d分\\d\\d秒")))
        // first visit: the new-user offer → the agreement prompt → the subscription dialog → Alipay
        dialog<NewUserDialog>(vip).binding.firstTextView.performClick()
        dialog<CommonTipsDialog>(vip).binding.btnRight.performClick()
        // With the real PayTask the test waits for the app's onPayCancel log, and the null from
        // started shows that no page opened after the failed payment.
        assertNull(started {
            subscribe(vip)
            waitFor("Alipay's answer") { ShadowLog.getLogsForTag("debugLog").any { it.msg == "pay : onPayCancel" } }
        })
        // After the cancel, the page stays open, and neither the server nor the local isMember
        // flag records a membership.
        assertFalse(vip.isFinishing)
        assertFalse(memberAtServer())
        assertFalse(isMember)
    }

    @Test
    @Config(shadows = [PaidPayTask::class])
    fun paidPaymentMakesMember() {
        // The controller is kept so that the same VipActivity can later be taken through its
        // lifecycle again.
        val controller = openVip()
        val vip = controller.get()
        // Here imageView closes the new-user offer, so the payment starts from the page's own
        // "立即开通" button rather than from the offer.
        dialog<NewUserDialog>(vip).binding.imageView.performClick()
        // Position 1 is the yearly plan, as the label checked next shows.
        vip.binding.firstRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("已选年度会员", vip.binding.seventhText.text.toString())
        viewWithText(vip.window.decorView, "立即开通")!!.performClick()
        dialog<CommonTipsDialog>(vip).binding.btnRight.performClick()
        // Cleared just before subscribing, so the first start after the payment is the one the
        // paid flow opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        subscribe(vip)
        // peek leaves the intent in the queue for the next line to take.
        waitFor("paid") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val main = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(memberAtServer())
        // Home is built from the intent the payment started, to check that it shows the member
        // label.
        val home = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        waitFor("member label") { texts(home).any { it.startsWith("您是会员用户") } }
        // back to the pay centre: membership is fetched again and the page closes
        controller.pause().stop().restart().start().resume()
        waitFor("pay centre closes") { vip.isFinishing }
        // the next start reads membership: ads are hidden
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitFor("member") { isMember }
        assertFalse(canShowAd)
    }

    @Test
    fun backShowsLimitedOfferThatOpensUnlockPage() {
        val vip = openVip().get()
        dialog<NewUserDialog>(vip).binding.imageView.performClick()
        // Back on the pay centre shows the limited offer and does not close the page.
        vip.onBackPressed()
        val offer = dialog<LimitedTimeOfferDialog>(vip)
        assertFalse(vip.isFinishing)
        assertEquals("79", offer.binding.moneyView.text.toString())
        assertTrue(offer.binding.countDownTextView.text.startsWith("距优惠结束还有"))
        val page = started { offer.binding.buyButton.performClick() }!!
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        // The url must match in full, base url included.
        assertEquals(baseUrl + "page/paynow.html?paymentId=61", page.getStringExtra("url"))
        // Only after the offer is closed does the page finish; idle lets the close run.
        offer.binding.closeView.performClick()
        idle()
        assertTrue(vip.isFinishing)
    }

    @Test
    fun startUpPayPageOpensUnlockPageOrLoginOnVivo() {
        // isPopPage is set before Home starts, and the intent Home starts is reused for both
        // PaymentActivity builds.
        isPopPage = true // as before any start-up config
        val intent = started { Robolectric.buildActivity(MainActivity::class.java).setup() }!!
        val pay = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        val page = started { pay.binding.tvPay.performClick() }!!
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("url")!!.endsWith("paynow.html?paymentId=61"))
        // a vivo build sends a user who is not logged in to the login page first
        SPStaticUtils.put("MTA_CHANNEL", "vivo")
        // A fresh activity from the same intent; only the channel differs from the first build.
        val vivo = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        val login = started { vivo.binding.tvPay.performClick() }!!
        assertEquals(OauthActivity::class.java.name, login.component!!.className)
    }

    @Test
    fun freeTrialPageStartedByIntent() {
        val trial = Robolectric.buildActivity(FreeTrialActivity::class.java).setup().get()
        // The page fills in its texts asynchronously, so the test waits for text in h and children
        // in b before reading the layout.
        waitFor("trial page") { trial.binding.h.text.isNotEmpty() && trial.binding.b.childCount > 0 }
        assertTrue(texts(trial).containsAll(listOf("欢迎使用", "立即开启,极速体验", "手机拍照翻译")))
        // i and k open the user and privacy agreement pages; each started intent carries the page
        // address in its url extra.
        assertEquals(baseUrl + "page/userAgree.html", started { trial.binding.i.performClick() }!!.getStringExtra("url"))
        assertEquals(baseUrl + "page/privateAgree.html", started { trial.binding.k.performClick() }!!.getStringExtra("url"))
        val page = started { trial.binding.h.performClick() }!!
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("url")!!.endsWith("paynow.html?paymentId=61"))
        // Opening the unlock page also finishes the trial page.
        assertTrue(trial.isFinishing)
    }
}
