/*
 * Builds the account screen: each onResume runs loadData, which fills the name and avatar from
 * cached userInfo and asks MineViewModel for fresh membership data, and the observers in
 * initObserve turn its LiveData into the expiry text, the help-item list and the reset after
 * account cancellation. Most taps first log a click event through viewModel.save and then start
 * another screen. Logout and account cancellation both go through a confirm popup that only its
 * buttons can close. Logout resets the screen at once on the device, while cancellation waits for
 * the server and resets only when cleandata fires. The companion re-exposes the private handlers
 * as static calls.
 */
package com.talrivel.translator.ui.mine

import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.frame.base.BaseFragment
import com.common.frame.base.loadCircleImage
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.talrivel.translator.R
import com.talrivel.translator.adapter.PersonalAdapter
import com.talrivel.translator.cache.appInfo
import com.talrivel.translator.cache.isLogin
import com.talrivel.translator.cache.logout
import com.talrivel.translator.cache.userInfo
import com.talrivel.translator.databinding.FragmentMineBinding
import com.talrivel.translator.ui.feel.FeelBackActivity
import com.talrivel.translator.ui.login.OauthActivity
import com.talrivel.translator.ui.record.RecordActivity
import com.talrivel.translator.ui.settings.PrivacySettingActivity
import com.talrivel.translator.ui.vip.VipActivity
import com.talrivel.translator.ui.web.WebViewActivity
import com.talrivel.translator.utils.ConfirmPopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

class MineFragment : BaseFragment<MineViewModel, FragmentMineBinding>() {
    /**
     * Stays null until the first non-empty list arrives, and is replaced by a new adapter on every
     * later non-empty emission.
     */
    var adapter: PersonalAdapter? = null

    override fun layoutId(): Int = R.layout.fragment_mine
    override fun initData() {

    }

    override fun initObserve() {
        super.initObserve()
        viewModel.data.observe(this) {
            // A member sees the expiry text and no tip. A non-member gets the same look that both
            // reset paths set.
            if (it.isMemberStatus) {
                binding.expireDateView.text = it.expireDate + "到期"
                binding.vipTipView.visibility = View.GONE
            } else {
                binding.expireDateView.text = ""
                binding.vipTipView.visibility = View.VISIBLE
            }

        }
        // Emits only after the server accepts the cancellation with code "200". It then does the
        // same reset as performLogout: the cached session is cleared, the account views are
        // hidden, the placeholder name and avatar are restored, and the info is fetched again.
        viewModel.cleandata.observe(this) {
            logout()
            binding.logoutView.visibility = View.GONE
            binding.cancelAccountView.visibility = View.GONE
            binding.userImageView.setImageResource(R.drawable.image_head)
            binding.expireDateView.text = ""
            binding.userNameView.text = "点击登录"
            binding.vipTipView.visibility = View.VISIBLE
            viewModel.getInfo()

        }
        // An empty list leaves the previous adapter and its items on screen. Each non-empty list
        // builds a new layout manager and a new adapter instead of updating the old ones.
        viewModel.list.observe(this) {
            if (it.isNotEmpty()) {
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
                adapter = PersonalAdapter(context, it)
                binding.recyclerView.adapter = adapter
                // A tap on a list item opens that item's wordUrl in WebViewActivity.
                adapter?.let { items ->
                    items.listener = PersonalAdapter.OnItemClickListener { recyclerView, itemView, v, it ->
                        startActivity(
                            Intent(
                                context,
                                WebViewActivity::class.java
                            ).putExtra("url", it.wordUrl)

                        )
                    }
                }

            }

        }
    }

    override fun initView() {
        binding.vipView.setOnClickListener { openVip(it) }
        binding.feedbackView.setOnClickListener { openFeedback(it) }
        binding.loginView.setOnClickListener { openLogin(it) }

        binding.customerServiceView.setOnClickListener { openCustomerService(it) }
        binding.historyView.setOnClickListener { openRecord(it) }
        binding.logoutView.setOnClickListener { openLogoutDialog(it) }
        binding.privacyAgreementView.setOnClickListener { openPrivacyAgreement(it) }
        binding.cancelAccountView.setOnClickListener { openCleanData(it) }
        binding.privacySettingView.setSingleClick {
            navigateTo(PrivacySettingActivity::class.java)
        }

    }

    /**
     * Logs the click, then opens the fixed service page in WebViewActivity.
     */
    private fun openCustomerService(it: View?) {
        viewModel.save("点击在线客服")
        navigateTo(WebViewActivity::class.java, "url" to "https://translateapi.example/translate/servicefyg.html")

    }

    private fun openRecord(it: View) {
        viewModel.save("点击历史记录")
        startActivity(Intent(context, RecordActivity::class.java))

    }

    private fun openFeedback(it: View?) {
        viewModel.save("点击问题反馈")
        startActivity(Intent(context, FeelBackActivity::class.java))

    }

    /**
     * Acts only when no one is logged in, and the event is logged only in that case. A tap while
     * logged in does nothing.
     */
    private fun openLogin(it: View) {
        if (!isLogin) {
            viewModel.save("进入登陆页面")
            startActivity(Intent(context, OauthActivity::class.java))

        }

    }

    private fun openCleanData(it: View?) {
        cleanData()

    }

    private fun openLogoutDialog(it: View?) {
        logoutData()

    }

    /**
     * vipStatus stays null until the first successful getInfo, so an early tap does nothing, and
     * members (true) get nothing either; only a known false opens VipActivity.
     */
    private fun openVip(it: View) {
        if (viewModel.vipStatus.value == false)
            startActivity(Intent(context, VipActivity::class.java))

    }

    /**
     * The agreement URL comes from the cached appInfo dictionary, not from a fixed string.
     */
    private fun openPrivacyAgreement(it: View?) {
        startActivity(
            Intent(
                context,
                WebViewActivity::class.java
            ).putExtra("url", appInfo.dataDictionary.privateAgree)
        )

    }

    private fun emptyLogoutAction() {}

    private fun emptyCleanAction() {}

    /**
     * Asks before cancelling the account. Back press and outside touch are turned off, so the user
     * must choose a button. Cancel runs an empty action, and confirm calls performClean, which
     * only sends the request.
     */
    private fun cleanData() {
        val text = SpannableStringBuilder()
        text.append("确定要注销吗？")
        val confirmPopupView = ConfirmPopupView(requireContext())
        confirmPopupView.title = ("注销提示")
        confirmPopupView.content = (text)
        confirmPopupView.confirmText = ("确定")
        confirmPopupView.cancelText = ("取消")
        confirmPopupView.cancelListener = OnCancelListener { emptyCleanAction() }
        confirmPopupView.confirmListener = OnConfirmListener { performClean() }
        val info = PopupInfo()
        info.dismissOnBackPressed = false
        info.dismissOnTouchOutside = false
        confirmPopupView.popupInfo = info
        confirmPopupView.show()
    }

    /**
     * Same popup setup as cleanData, but confirming goes to performLogout, which makes no server
     * call before it resets the screen.
     */
    private fun logoutData() {
        val text = SpannableStringBuilder()
        text.append("确定要退出吗？")
        val confirmPopupView = ConfirmPopupView(requireContext())
        confirmPopupView.title = ("退出提示")
        confirmPopupView.content = (text)
        confirmPopupView.confirmText = ("确定")
        confirmPopupView.cancelText = ("取消")
        confirmPopupView.cancelListener = OnCancelListener { emptyLogoutAction() }
        confirmPopupView.confirmListener = OnConfirmListener { performLogout() }
        val info = PopupInfo()
        info.dismissOnBackPressed = false
        info.dismissOnTouchOutside = false
        confirmPopupView.popupInfo = info
        confirmPopupView.show()
    }

    /**
     * logout() runs before getInfo, so the refresh is requested after the cached session has been
     * cleared and reflects the logged-out state.
     */
    private fun performLogout() {
        logout()
        binding.logoutView.visibility = View.GONE
        binding.cancelAccountView.visibility = View.GONE
        binding.userImageView.setImageResource(R.drawable.image_head)
        binding.expireDateView.text = ""
        binding.userNameView.text = "点击登录"
        binding.vipTipView.visibility = View.VISIBLE
        viewModel.getInfo()

    }

    /**
     * Starts the request and returns at once. The screen changes only if the cleandata observer
     * fires, so a failed or rejected cancel leaves the user logged in and only shows the server's
     * message.
     */
    private fun performClean() {
        viewModel.clean()


    }

    /**
     * The avatar is replaced only when headImage is non-empty; otherwise the current image stays.
     * The logout and cancel views are only ever shown here, never hidden here; hiding them is left
     * to performLogout and the cleandata observer.
     */
    private fun loadData() {
        viewModel.getInfo()
        if (userInfo.headImage.isNotEmpty()) {
            binding.userImageView.loadCircleImage(userInfo.headImage, R.drawable.image_head)
        }
        if (userInfo.userName.isEmpty()) {
            binding.userNameView.text = "点击登录"
        } else {
            binding.userNameView.text = userInfo.userName
        }
        if (isLogin) {
            binding.logoutView.visibility = View.VISIBLE
            binding.cancelAccountView.visibility = View.VISIBLE

        }
    }

    /**
     * Runs again whenever the screen comes back, for example after returning from OauthActivity,
     * so a new login shows without any extra callback.
     */
    override fun onResume() {
        super.onResume()
        loadData()

    }

    /**
     * Static entry points for the shared click and callback dispatchers (SwitchClickListener,
     * MultiActionClickListener, Mine*ClickListener, MineCallbacks), onto this screen's handlers.
     */
    companion object {
        @JvmStatic
        fun onFirstActionClick(fragment: MineFragment, view: View) = fragment.openLogoutDialog(view)

        @JvmStatic
        fun onSecondActionClick(fragment: MineFragment, view: View) = fragment.openCleanData(view)

        @JvmStatic
        fun onThirdActionClick(fragment: MineFragment, view: View) = fragment.openLogin(view)

        @JvmStatic
        fun onFirstItemClick(fragment: MineFragment, view: View) = fragment.openRecord(view)

        @JvmStatic
        fun onSecondItemClick(fragment: MineFragment, view: View) = fragment.openFeedback(view)

        @JvmStatic
        fun onFirstMenuClick(fragment: MineFragment, view: View) = fragment.openVip(view)

        @JvmStatic
        fun onSecondMenuClick(fragment: MineFragment, view: View) = fragment.openPrivacyAgreement(view)

        @JvmStatic
        fun onThirdMenuClick(fragment: MineFragment, view: View) = fragment.openCustomerService(view)

        /**
         * Reaches the same handler as onFirstMenuClick; the same holds for openLogin with
         * onThirdActionClick and openRecord with onFirstItemClick.
         */
        @JvmStatic
        fun openVip(fragment: MineFragment, view: View) = fragment.openVip(view)

        @JvmStatic
        fun openLogin(fragment: MineFragment, view: View) = fragment.openLogin(view)

        @JvmStatic
        fun openRecord(fragment: MineFragment, view: View) = fragment.openRecord(view)

        @JvmStatic
        fun performClean(fragment: MineFragment) = fragment.performClean()
    }


}
