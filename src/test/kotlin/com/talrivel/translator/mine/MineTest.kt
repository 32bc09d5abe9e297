/*
 * Robolectric tests of Home's 我的 tab, the pages it opens, and the hub's older personal centre.
 * openMine builds Home, taps the 我的 row, waits for the membership status, then empties the list of
 * started intents. started pops the last intent, checks its class and builds the activity, while
 * startedClass only pops and returns the class name or null. Because every pop consumes one intent
 * from a list shared by all activities, each test pops right after each click. post and
 * storedMessages call the server directly, to pay for a membership or to read the stored feedback.
 */
package com.talrivel.translator.mine

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.talrivel.translator.AppTest
import com.talrivel.translator.R
import com.talrivel.translator.bean.SubsetBean
import com.talrivel.translator.cache.appInfo
import com.talrivel.translator.cache.isCloseIndividuation
import com.talrivel.translator.databinding.FragmentMineBinding
import com.talrivel.translator.http.ApiClient
import com.talrivel.translator.ui.MainActivity
import com.talrivel.translator.ui.feel.FeelBackActivity
import com.talrivel.translator.ui.login.OauthActivity
import com.talrivel.translator.ui.mine.MineFragment
import com.talrivel.translator.ui.record.RecordActivity
import com.talrivel.translator.ui.settings.PersonalCenterActivity
import com.talrivel.translator.ui.settings.PrivacySettingActivity
import com.talrivel.translator.ui.vip.VipActivity
import com.talrivel.translator.ui.web.WebActivity
import com.talrivel.translator.ui.web.WebFragment
import com.talrivel.translator.ui.web.WebViewActivity
import com.talrivel.translator.utils.AndroidXunJS
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import prefs.AppPreferences
import java.util.Objects
import com.talrivel.translator.ui.main.MainActivity as HomeActivity

/** The 我的 tab, its pages (feedback, web pages, privacy settings) and the hub's older personal centre. */
class MineTest : AppTest() {

    /**
     * requireNonNull throws if ApiClient's holder has no instance; only then is okHttpClient used
     * for a synchronous POST with an empty form body.
     */
    private fun post(path: String): String {
        Objects.requireNonNull(ApiClient.InstanceHolder.instance)
        return ApiClient.okHttpClient.newCall(Request.Builder().url(baseUrl + path).post(FormBody.Builder().build()).build())
            .execute().body!!.string()
    }

    /**
     * Makes a GET to stub/messages and returns the content field of each entry in the data array,
     * in order; an empty array gives an empty list.
     */
    private fun storedMessages() = JSONObject(ApiClient.okHttpClient.newCall(Request.Builder().url(baseUrl + "stub/messages").build())
        .execute().body!!.string()).getJSONArray("data").let { a -> List(a.length()) { a.getJSONObject(it).getString("content") } }

    /**
     * Climbs the parents until reaching the view whose parent is a RecyclerView. The cast fails
     * for a view that is not inside one.
     */
    private fun rowOf(view: View): View {
        var v = view
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    private lateinit var homeController: ActivityController<HomeActivity>
    private val home: HomeActivity get() = homeController.get()
    /**
     * These getters are read again on each use, so they always follow the current homeController.
     * The cast fails if the third fragment is not MineFragment.
     */
    private val mineFragment get() = home.fragments[2] as MineFragment
    private val mine: FragmentMineBinding get() = mineFragment.binding

    /** Home → 我的, with the account's info loaded. */
    private fun openMine() {
        homeController = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
        rowOf(viewWithText(home.binding.recyclerView, "我的")!!).performClick()
        // The tab is ready once vipStatus holds a value, which the tests take to mean the
        // account's info has loaded.
        waitFor("my info") { mineFragment.viewModel.vipStatus.value != null }
        // the first start's offer page (isPopPage) is not part of these tests
        while (startedClass(home) != null) Unit
    }

    /** The activity [from] started last, built as Android would. */
    private fun <T : Activity> started(from: Activity, cls: Class<T>): T {
        // Takes the intent started last and fails the test if it is for another class.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /** The class of the activity started last (the started list is shared by all activities). */
    private fun startedClass(from: Activity) = shadowOf(from).nextStartedActivity?.component?.className

    @Test
    fun itemsOpenTheirScreensAndVipOnlyForNonMembers() {
        openMine()
        assertEquals("点击登录", mine.userNameView.text.toString())
        // Each click's intent is popped straight away, so each check sees only that click. Two
        // different items both open WebViewActivity.
        for ((item, page) in listOf(mine.vipView to VipActivity::class, mine.loginView to OauthActivity::class,
            mine.historyView to RecordActivity::class, mine.feedbackView to FeelBackActivity::class,
            mine.customerServiceView to WebViewActivity::class, mine.privacySettingView to PrivacySettingActivity::class,
            mine.privacyAgreementView to WebViewActivity::class)) {
            item.performClick()
            assertEquals(page.java.name, startedClass(home))
        }

        // a member: the expiry shows instead of the tip, and the VIP item opens nothing
        post("stub/pay?orderId=" + Regex("out_trade_no=(\\w+)").find(post("auto/azfyg/apppay?paymentId=62"))!!.groupValues[1])
        // The resume reloads the account's info, which now shows an expiry date ending in 到期.
        homeController.pause().resume()
        waitFor("member") { mine.expireDateView.text.endsWith("到期") }
        assertEquals(View.GONE, mine.vipTipView.visibility)
        mine.vipView.performClick()
        // For a member, the VIP item starts nothing, so the started list stays empty.
        assertNull(startedClass(home))
    }

    @Test
    fun feedbackIsSentAndStored() {
        openMine()
        mine.feedbackView.performClick()
        val feedback = started(home, FeelBackActivity::class.java)
        // an empty message is refused by the server: the page stays
        feedback.findViewById<View>(R.id.tv_send).performClick()
        feedback.findViewById<EditText>(R.id.input).setText("识别很准，希望加入粤语")
        feedback.findViewById<View>(R.id.tv_send).performClick()
        // The page finishes only after a successful send.
        waitFor("sent") { feedback.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // Exactly one message is stored, so the refused empty send left nothing behind.
        assertEquals(listOf("识别很准，希望加入粤语"), storedMessages())
    }

    @Test
    fun webPagesOpenWithTheirAddress() {
        // Waits until the agreement addresses in the loaded config point at baseUrl.
        loadConfig { appInfo.dataDictionary.privateAgree?.startsWith(baseUrl) == true }   // the agreement addresses
        openMine()
        fun page(item: View): WebViewActivity {
            item.performClick()
            return started(home, WebViewActivity::class.java)
        }
        val service = page(mine.customerServiceView)
        // The customer service page loads a fixed address rather than one under baseUrl.
        assertEquals("https://translateapi.example/translate/servicefyg.html", shadowOf(service.webView).lastLoadedUrl)
        // Tapping the progress layout reloads the web view exactly once.
        service.findViewById<View>(R.id.progressLayout).performClick()
        assertEquals(1, shadowOf(service.webView).reloadInvocations)
        assertEquals(baseUrl + "page/privateAgree.html", shadowOf(page(mine.privacyAgreementView).webView).lastLoadedUrl)
        // the account's own links (myInfo's dynamic list)
        waitFor("links") { mine.recyclerView.childCount > 0 }
        assertEquals(baseUrl + "page/usehelp.html",
            shadowOf(page(rowOf(viewWithText(mine.recyclerView, "使用帮助")!!)).webView).lastLoadedUrl)

        // a titled page: privacy settings → 个人信息收集清单, a WebFragment in WebActivity
        mine.privacySettingView.performClick()
        val settings = started(home, PrivacySettingActivity::class.java)
        rowOf(viewWithText(settings.window.decorView, "个人信息收集清单")!!).performClick()
        // Popped from the settings activity, since that activity started it.
        val web = started(settings, WebActivity::class.java)
        assertTrue(texts(web).contains("个人信息收集清单"))
        // The page holds exactly one fragment; single() throws otherwise.
        val fragment = web.supportFragmentManager.fragments.single() as WebFragment
        val view = shadowOf(fragment.binding.webView)
        assertEquals("https://carapi.example/dist/agreement/privateAgree/personfy.html", view.lastLoadedUrl)
        // The bridge registered under the name App.
        val bridge = view.getJavascriptInterface("App") as AndroidXunJS
        // Event data is only given to the address the fragment opened; once another address starts
        // loading, getEventData returns null.
        view.webViewClient.onPageStarted(fragment.binding.webView, view.lastLoadedUrl, null)
        assertTrue(bridge.getEventData()!!.contains("\"h5\"")) // the page it opened gets the event data
        view.webViewClient.onPageStarted(fragment.binding.webView, "https://elsewhere.example/page.html", null)
        assertEquals(null, bridge.getEventData()) // a page reached from it gets no device ids
        // a failed load shows the error page; tapping it reloads
        view.webViewClient.onReceivedError(fragment.binding.webView, -2, "net::ERR_NAME_NOT_RESOLVED", view.lastLoadedUrl)
        // After a failed load, the web view is hidden and the container is shown; tapping the
        // container reloads the web view once.
        assertEquals(View.GONE, fragment.binding.webView.visibility)
        assertEquals(View.VISIBLE, fragment.binding.webContainer.visibility)
        fragment.binding.webContainer.performClick()
        assertEquals(1, view.reloadInvocations)
    }

    @Test
    fun personalisedAdsSwitchIsKept() {
        openMine()
        mine.privacySettingView.performClick()
        val first = started(home, PrivacySettingActivity::class.java)
        fun tap(page: Activity, label: String) = rowOf(viewWithText(page.window.decorView, label)!!).performClick()
        /** The page as the restarted app shows it again. */
        fun reopened() = Robolectric.buildActivity(PrivacySettingActivity::class.java).setup().get()

        // The negative button leaves the switch off, and nothing is restarted.
        tap(first, "关闭个性化推荐")
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertEquals(false, isCloseIndividuation)
        tap(first, "关闭个性化推荐")
        // The positive button stores the change, finishes the page and starts the launcher page.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(true, isCloseIndividuation)
        // the app starts over from its launcher page
        assertTrue(first.isFinishing)
        assertTrue(startedClass(first)!!.endsWith("SplashActivity"))

        // Built without an intent, so the label it shows comes only from the stored value.
        val again = reopened()
        assertTrue(texts(again).contains("个性化推荐已关闭，点击可打开"))
        // Turning the switch back on needs no dialog: one tap stores false and restarts the app
        // again.
        tap(again, "个性化推荐已关闭，点击可打开")
        assertEquals(false, isCloseIndividuation)
        assertTrue(startedClass(again)!!.endsWith("SplashActivity"))
        assertTrue(texts(reopened()).contains("关闭个性化推荐"))
    }

    @Test
    fun oldPersonalCentreFromTheHub() {
        // One history record is stored in preferences as a JSON list, for RecordActivity to show
        // later.
        AppPreferences.getInstance().putString("jilu", GsonUtils.toJson(listOf(SubsetBean("输入翻译", "1700000000000", "你好", "Hello", "zh", "en"))))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO)
        homeController = Robolectric.buildActivity(HomeActivity::class.java).setup()
        waitFor("home tiles") { viewWithText(home.window.decorView, "输入翻译") != null }
        rowOf(viewWithText(home.window.decorView, "输入翻译")!!).performClick()
        // The hub is reached through Home's 输入翻译 tile, and its history button opens the older
        // personal centre.
        val hub = started(home, MainActivity::class.java)
        hub.mainBinding.historyButton.performClick()
        val centre = started(hub, PersonalCenterActivity::class.java)
        // The centre is ready once memberStatus holds a value.
        waitFor("my info") { centre.viewModel.memberStatus.value != null }

        centre.binding.feedback.performClick()
        assertEquals(FeelBackActivity::class.java.name, startedClass(centre))
        centre.binding.history.performClick()
        val records = started(centre, RecordActivity::class.java)
        // The first record row's texts, skipping its second text: the type, the source text and
        // the result.
        assertEquals(listOf("输入翻译", "你好", "Hello"), texts(records.recyclerView.getChildAt(0)).let { listOf(it[0], it[2], it[3]) })
        // As with the 我的 items, each intent is popped right after its click.
        for ((item, page) in listOf(centre.binding.vip to VipActivity::class, centre.binding.login to OauthActivity::class,
            centre.binding.privacy to WebViewActivity::class)) {
            item.performClick()
            assertEquals(page.java.name, startedClass(centre))
        }
    }
}
