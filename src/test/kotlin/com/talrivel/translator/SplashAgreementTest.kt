/*
 * Checks that a first start of the splash screen shows the agreement popup with its title and both
 * buttons.
 */
package com.talrivel.translator

import com.talrivel.translator.ui.splash.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class SplashAgreementTest : AppTest() {

    @Test
    fun firstStartShowsAgreementPopup() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        // Texts are read from the dialog's own window, not the activity's.
        val popup = texts(latestDialog()!!.window!!.decorView)
        assertTrue(popup.toString(), popup.containsAll(listOf("服务协议和隐私政策", "同意", "暂不使用")))
    }
}
