/*
 * Robolectric tests of logging in and out from Home's 我的 tab, with QuickLogin set up before each
 * test. openLoginFromMine builds Home once per test, switches to the tab, taps the header, pauses
 * Home and builds the OauthActivity it started. oneTapLogin then clicks through the dialogs until
 * isLogin is set, and resumes Home so the tab shows the account. Every activity built here is
 * recorded in opened and torn down in reverse order after each test. backend reads the server's
 * JSON directly, so the tests can check what it holds for an account.
 */
package com.talrivel.translator.login

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netease.nis.quicklogin.QuickLogin
import com.talrivel.translator.AppTest
import com.talrivel.translator.MyApp
import com.talrivel.translator.R
import com.talrivel.translator.cache.isLogin
import com.talrivel.translator.cache.userInfo
import com.talrivel.translator.ui.login.LoginActivity
import com.talrivel.translator.ui.login.OauthActivity
import com.talrivel.translator.ui.login.TransparentLoginActivity
import com.talrivel.translator.ui.main.MainActivity
import com.talrivel.translator.ui.payment.PaymentActivity
import com.blankj.utilcode.util.SPStaticUtils
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

class LoginTest : AppTest() {

    /**
     * Built by the first openLoginFromMine of a test. tab, mine and main.resume all need it, so
     * each test must open the login page before using them.
     */
    private lateinit var main: ActivityController<MainActivity>
    /**
     * Every controller built by this test, in build order, so that the teardown can destroy them
     * newest first.
     */
    private val opened = ArrayList<ActivityController<*>>()

    @Before
    fun quickLoginReady() {
        // what MyApp.init does for quick login once the splash agreement is accepted
        MyApp.quickLogin = QuickLogin.getInstance().apply { init(RuntimeEnvironment.getApplication(), "test") }
    }

    /**
     * Clears the property set by smsLoginWhenQuickLoginFails, so that it cannot reach later tests.
     */
    @After
    fun quickLoginBack() {
        System.clearProperty("quicklogin.unavailable")
        // destroyed as Android would, so no page of this test stays subscribed to the EventBus
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * Pops intents from the application-wide started list, discarding any of other classes, until
     * it finds one for cls. The intent!! fails the test if none is left.
     */
    private fun <T : Activity> started(cls: Class<T>): T {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent = app.nextStartedActivity
        while (intent != null && intent.component?.className != cls.name) intent = app.nextStartedActivity
        return Robolectric.buildActivity(cls, intent!!).setup().also { opened.add(it) }.get()
    }

    /**
     * The most recently shown dialog that is still showing and contains [text], or null if there
     * is none.
     */
    private fun dialogWith(text: String): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && viewWithText(it.window!!.decorView, text) != null }

    /**
     * Waits for the text to appear and then looks the dialog up again, so the click always goes to
     * the dialog that is showing now.
     */
    private fun click(text: String) {
        waitFor("\"$text\" on screen") { dialogWith(text) != null }
        viewWithText(dialogWith(text)!!.window!!.decorView, text)!!.performClick()
        idle()
    }

    /**
     * Clicks the row of the RecyclerView that holds the label. The !! fails if the label is not in
     * Home's window.
     */
    private fun tab(text: String) {
        var v = viewWithText(main.get().window.decorView, text)!!
        while (v.parent !is RecyclerView) v = v.parent as View
        v.performClick()
        idle()
    }

    /**
     * Looks the id up in Home's window, so the 我的 tab must be the one on screen.
     */
    private fun mine(id: Int): View = main.get().findViewById(id)

    /** Home → 我的 → tap the header (openLogin). */
    private fun openLoginFromMine(): OauthActivity {
        // A second login in the same test reuses the Home already built.
        if (!::main.isInitialized) {
            main = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened.add(it) }
            idle()
        }
        tab("我的")
        mine(R.id.loginView).performClick()
        idle()
        // Home is paused as it would be when covered by the login page; oneTapLogin and the SMS
        // test resume it afterwards.
        main.pause()
        return started(OauthActivity::class.java)
    }

    /** One-tap: the login page's button, the agreement tips (继续), the token checked by the backend. */
    private fun oneTapLogin() {
        val oauth = openLoginFromMine()
        click("一键登录")
        // The transparent login page is built before 继续 is looked for in the agreement tips.
        started(TransparentLoginActivity::class.java)
        click("继续")
        // Login counts as done only when the cached login flag is set and the login page is
        // finishing.
        waitFor("logged in") { isLogin && oauth.isFinishing }
        main.resume()
        idle()
    }

    /**
     * With the default empty userId this is a plain GET. With an id, it is a POST carrying the
     * u_userId header. The reply must be JSON, or the JSONObject constructor throws.
     */
    private fun backend(path: String, userId: String = ""): JSONObject {
        val c = URL(baseUrl + path).openConnection() as HttpURLConnection
        if (userId.isNotEmpty()) {
            c.requestMethod = "POST"
            c.setRequestProperty("u_userId", userId)
        }
        return JSONObject(c.inputStream.bufferedReader().readText())
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun oneTapLoginFromMine() {
        oneTapLogin()
        // The header shows the cached user name, and the server knows the same account (code 200).
        assertEquals(userInfo.userName, (mine(R.id.userNameView) as TextView).text.toString())
        assertEquals(View.VISIBLE, mine(R.id.logoutView).visibility)
        assertEquals(200, backend("user/myInfo", userInfo.userId).getInt("code"))
    }

    @Test
    fun wechatButtonFindsNoWechat() {
        // The login path is the same as one-tap; only the button differs, and it ends in a toast.
        val oauth = openLoginFromMine()
        click("微信")
        started(TransparentLoginActivity::class.java)
        click("继续")
        waitFor("not installed") { toast() == "检测到您未安装微信,无法登录" }
        assertFalse(isLogin)
        // The login page stays open after the failure.
        assertFalse(oauth.isFinishing)
    }

    @Test
    fun smsLoginWhenQuickLoginFails() {
        // With this property set, the test expects the one-tap page to finish with a failure toast
        // and start the SMS login page.
        System.setProperty("quicklogin.unavailable", "true")
        val oauth = openLoginFromMine()
        waitFor("fallback") { oauth.isFinishing }
        assertEquals("一键登录拉取失败", toast())
        val login = started(LoginActivity::class.java)
        val phone = login.findViewById<EditText>(R.id.phoneInput)
        val code = login.findViewById<EditText>(R.id.passwordInput)
        // By their labels, loginButton is the get-code button and forgotText is the submit button,
        // as the next assertion shows.
        val getCode = login.findViewById<TextView>(R.id.loginButton)
        val submit = login.findViewById<TextView>(R.id.forgotText)
        assertEquals(listOf("获取验证码", "登录"), listOf(getCode.text.toString(), submit.text.toString()))

        // With an empty phone number, no code is requested; only the toast appears.
        getCode.performClick()
        assertEquals("请先输入账号", toast())
        phone.setText("13800001111")
        getCode.performClick()
        // Sending a code disables the button and shows a countdown ending in "s".
        waitFor("countdown") { !getCode.isEnabled && getCode.text.endsWith("s") }
        // The code the server issued for this phone, read back from its stub.
        val sent = backend("stub/smscode?phone=13800001111").getJSONObject("data").getString("code")

        // unticked agreement: the tips dialog; 取消 sends nothing
        code.setText(if (sent == "000000") "111111" else "000000")
        submit.performClick()
        // Cancelling the tips leaves the agreement box unticked.
        click("取消")
        assertFalse(login.findViewById<android.widget.CheckBox>(R.id.agreeCheck).isChecked)
        // 继续 ticks it and logs in: the wrong code is refused
        submit.performClick()
        click("继续")
        waitFor("wrong code") { toast() == "验证码错误" }
        assertFalse(isLogin)

        // The box was already ticked by 继续, so this submit goes straight to the server with no
        // tips dialog.
        code.setText(sent)
        submit.performClick()
        waitFor("logged in") { isLogin && login.isFinishing }
        main.resume()
        idle()
        // The new account is named 用户 plus the last four digits of the phone, so 13800001111 gives
        // 用户1111.
        assertEquals("用户1111", (mine(R.id.userNameView) as TextView).text.toString())
    }

    @Test
    fun logoutFromMineAndWhenTheBackendSignsOut() {
        oneTapLogin()
        // After logging out, the header shows 点击登录 again and the logout item is hidden.
        mine(R.id.logoutView).performClick()
        click("确定")
        assertFalse(isLogin)
        assertEquals("点击登录", (mine(R.id.userNameView) as TextView).text.toString())
        assertEquals(View.GONE, mine(R.id.logoutView).visibility)

        // signed in again, the account is cancelled elsewhere: the next request answers 666 and the tab host logs out
        oneTapLogin()
        // The account is cancelled on the server only; the app still holds its login until a
        // request answers 666.
        assertEquals(200, backend("user/cancel", userInfo.userId).getInt("code"))
        // The camera permission is granted before the 拍照翻译 tile is tapped; that tap's request is
        // the one expected to come back with 666.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        tab("首页")
        var tile = viewWithText(main.get().window.decorView, "拍照翻译")!!
        while (tile.parent !is RecyclerView) tile = tile.parent as View
        tile.performClick()
        waitFor("logged out by 666") { !isLogin }
    }

    @Test
    fun cancelAccountFromMine() {
        oneTapLogin()
        // The id is kept before cancelling, so the server can be asked about the same account once
        // the app has logged out.
        val id = userInfo.userId
        mine(R.id.cancelAccountView).performClick()
        click("确定")
        waitFor("cancelled") { !isLogin }
        assertEquals("注销成功", toast())
        assertEquals("点击登录", (mine(R.id.userNameView) as TextView).text.toString())
        assertEquals(666, backend("user/myInfo", id).getInt("code"))
    }

    @Test
    fun payOnVivoChannelAsksForLoginFirst() {
        // the channel a vivo build carries (saved channel wins over the manifest's)
        SPStaticUtils.put("MTA_CHANNEL", "vivo")
        // The saved channel is removed in finally, even when an assertion fails, so it does not
        // reach other tests.
        try {
            val pay = Robolectric.buildActivity(PaymentActivity::class.java).setup().also { opened.add(it) }.get()
            idle()
            pay.findViewById<View>(R.id.tvPay).performClick()
            idle()
            // Paying without a login opens the login page, and that page stays open.
            val oauth = started(OauthActivity::class.java)
            waitFor("login page") { dialogWith("一键登录") != null }
            assertFalse(oauth.isFinishing)
        } finally {
            SPStaticUtils.remove("MTA_CHANNEL")
        }
    }
}
