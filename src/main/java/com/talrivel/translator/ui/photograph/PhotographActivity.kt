/*
 * Hosts the photo-translate screen, with no title bar, as a PhotographFragment placed in
 * R.id.frameLayout. The crop mode is read from the intent extra "cutMethod", defaulting to
 * MyApp.CUTTINGMETHOD, and passed to the fragment through its arguments. initView does this at
 * creation and onNewIntent repeats it when the activity is reused. Back always routes to
 * MainActivity instead of the default finish.
 */
package com.talrivel.translator.ui.photograph

import android.content.Intent
import androidx.fragment.app.FragmentFactory
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.addFragment
import com.common.frame.extension.arrayToBundle
import com.common.frame.extension.navigateTo
import com.common.frame.lifecycle.ActivityManager
import com.talrivel.translator.MyApp
import com.talrivel.translator.R
import com.talrivel.translator.databinding.ActivityPhotographBinding
import com.talrivel.translator.ui.main.MainActivity

/**
 * @Description: 拍照翻译页面
 */
class PhotographActivity : BaseActivity<BaseViewModel, ActivityPhotographBinding>() {
    override fun layoutId() = R.layout.activity_photograph

    override fun containerIsTop() = true
    override fun showTitleBar() = false

    /**
     * @params cutMethod 裁剪方式
     */
    private fun addFragment(cutMethod: Int){
        // The fragment reads the mode back from its arguments under the same "cutMethod" key.
        val bundle = arrayToBundle(arrayOf("cutMethod" to cutMethod))
        val fragmentClass = FragmentFactory.loadFragmentClass(classLoader, PhotographFragment::class.java.name)
        // Reflective creation needs PhotographFragment to keep a public no-argument constructor.
        val fragment = fragmentClass.getConstructor().newInstance()
        // Unparcelling the arguments then uses the fragment's own class loader.
        bundle.classLoader = fragment.javaClass.classLoader
        fragment.arguments = bundle
        addFragment(R.id.frameLayout, fragment as PhotographFragment)
    }

    override fun initView() {
        // A missing "cutMethod" extra falls back to the mode the opening screen set (word learning: 1).
        addFragment(intent.getIntExtra("cutMethod",MyApp.CUTTINGMETHOD))
    }

    override fun initData() {
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reads the new intent parameter, because getIntent() still returns the first intent
        // unless setIntent is called.
        addFragment(intent.getIntExtra("cutMethod",MyApp.CUTTINGMETHOD))
    }

    /**
     * 监听手机按键、返回
     */
    override fun onBackPressed() {
        // super is not called, so back does not finish this activity; if currentActivity is null,
        // nothing happens.
        ActivityManager.currentActivity?.navigateTo(MainActivity::class.java)
    }
}
