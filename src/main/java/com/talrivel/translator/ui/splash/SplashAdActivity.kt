/*
 * Shows a splash ad on its own screen and closes it when the ad closes, when no ad can be shown,
 * or as soon as the screen stops being visible.
 */
package com.talrivel.translator.ui.splash

import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.talrivel.translator.R
import com.talrivel.translator.ad.AdListener
import com.talrivel.translator.ad.AdManager
import com.talrivel.translator.databinding.ActivitySplashAdBinding

class SplashAdActivity : BaseActivity<BaseViewModel, ActivitySplashAdBinding>() {
    override fun layoutId(): Int {
        return R.layout.activity_splash_ad
    }

    override fun onStop() {
        super.onStop()
        // Finishing in onStop means that leaving this screen, for example by opening an ad, ends
        // it instead of returning to it later.
        finish()
    }

    override fun initData() {
        loadAd()
    }

    override fun initView() {
        hideToolbar()
    }

    private fun loadAd() {
        AdManager.loadSplashAd(this, binding.frameLayout, object : AdListener {
            override fun onAdCloseOrNotCanShowAd() {
                finish()
            }
        })
    }
}
