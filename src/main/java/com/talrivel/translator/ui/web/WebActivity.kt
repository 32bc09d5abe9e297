/*
 * startTo packs url and title into the intent's extras; initView reads them back, setting the
 * toolbar title and adding a WebFragment for the url to the container, with a missing extra read
 * as an empty string.
 */
package com.talrivel.translator.ui.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.databinding.ActivityContainerBinding
import com.common.frame.extension.addFragment
import com.talrivel.translator.R

/**
 * Titled page that hosts a WebFragment for the given url (agreements, payment pages).
 */
class WebActivity : BaseActivity<BaseViewModel, ActivityContainerBinding>() {

    override fun layoutId(): Int = R.layout.activity_container

    override fun initData() {
    }

    override fun initView() {
        setToolbarTitle(intent.getStringExtra("title") ?: "")
        addFragment(R.id.layout_fragment, WebFragment(intent.getStringExtra("url") ?: ""))
    }

    companion object {
        @JvmStatic
        fun startTo(context: Context?, url: String?, title: String?) {
            val intent = Intent(context, WebActivity::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; a
            // null context also lands here, and the null-checked call below then starts nothing.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context?.startActivity(intent)
        }
    }
}
