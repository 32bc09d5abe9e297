/*
 * Shows a two-row privacy settings list and acts on a tap by matching the tapped row's text
 * against literal labels. The second row's label comes from the cached isCloseIndividuation flag.
 * Toggling that flag writes it, finishes every activity and starts the app again from its launch
 * intent, so the whole app restarts with the new value. The labels built in initView and the ones
 * compared in initListener must stay identical, or taps fall through to the else branch.
 */
package com.talrivel.translator.ui.settings

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.blankj.utilcode.util.ActivityUtils
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.base.SimpleAdapter
import com.talrivel.translator.R
import com.talrivel.translator.cache.*
import com.talrivel.translator.databinding.ActivityPrivacySettingBinding
import com.talrivel.translator.databinding.ItemPrivacySetBinding
import com.talrivel.translator.ui.web.WebActivity

class PrivacySettingActivity : BaseActivity<BaseViewModel,ActivityPrivacySettingBinding>() {

    lateinit var adapter : SimpleAdapter<String,ItemPrivacySetBinding>

    override fun initView() {
        setToolbarTitle("隐私设置")
        // The list is built once; after a toggle it is not refreshed in place, because the app
        // restarts and this screen is rebuilt.
        val list = mutableListOf("个人信息收集清单",if (isCloseIndividuation) "个性化推荐已关闭，点击可打开" else "关闭个性化推荐")
        // 6 is the data binding variable id of the item
        adapter = SimpleAdapter<String,ItemPrivacySetBinding>(6, R.layout.item_privacy_set, list)

        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
    }

    override fun initListener() {
        // Relies on the lateinit adapter having been assigned in initView; touching it earlier
        // throws.
        adapter.setOnItemClickListener { _, _, position ->
            when(adapter.getItem(position)){
                "个人信息收集清单"->{
                    WebActivity.startTo(this,"https://carapi.example/dist/agreement/privateAgree/personfy.html","个人信息收集清单")
                }
                "关闭个性化推荐"->{
                    // Turning recommendations off asks for confirmation first; the null negative
                    // listener just dismisses the dialog and leaves the flag unchanged.
                    AlertDialog.Builder(this)
                        .setTitle("关闭个性化推荐")
                        .setMessage("关闭后你将无法收到个性化推荐服务")
                        .setNegativeButton("取消",null)
                        .setPositiveButton("确定") {dialog, which ->
                            isCloseIndividuation = true
                            // Clearing all activities and then starting the launch intent with
                            // CLEAR_TOP puts the user back at the app's entry screen.
                            ActivityUtils.finishAllActivities()
                            var intent = packageManager.getLaunchIntentForPackage(application.packageName)
                            intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent)
                        }
                        .show()
                }
                "个性化推荐已关闭，点击可打开"->{
                    // Turning recommendations back on applies at once, with no confirmation
                    // dialog.
                    isCloseIndividuation = false
                    ActivityUtils.finishAllActivities()
                    var intent = packageManager.getLaunchIntentForPackage(application.packageName)
                    intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                }
                else->{
                    // Any label not matched above opens the system's app-details screen for this
                    // package.
                    var intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.parse("package:${packageName}")
                    startActivity(intent)
                }
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_privacy_setting
    }

}
