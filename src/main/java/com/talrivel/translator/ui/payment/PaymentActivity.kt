/*
 * Shows the payment screen. It fills the feature list and the comment list, sets the pay texts
 * from appInfo.dataDictionary, and runs a countdown to a discount deadline. The pay button either
 * sends the user to login or opens a web page with an unlock URL. Each time the activity restarts,
 * for example after the user returns from those screens, the view model fetches the user info.
 * handleEvent then closes the screen when that result is true.
 */
package com.talrivel.translator.ui.payment

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.lifecycle.lifecycleScope

import com.common.frame.base.BaseActivity
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.common.frame.utils.TimeUtil
import com.talrivel.translator.R
import com.talrivel.translator.adapter.CommentAdapter
import com.talrivel.translator.adapter.IntroduceAdapter
import com.talrivel.translator.bean.ToolItem
import com.talrivel.translator.cache.appInfo
import com.talrivel.translator.cache.countDownTime
import com.talrivel.translator.cache.isFirstOpenPay
import com.talrivel.translator.cache.isLogin
import com.talrivel.translator.databinding.ActivityPaymentBinding
import com.talrivel.translator.ui.fragment.MultiActionClickListener
import com.talrivel.translator.ui.login.OauthActivity
import com.talrivel.translator.ui.web.WebActivity
import com.talrivel.translator.utils.ChannelUtils

import kotlinx.coroutines.Job

class PaymentActivity : BaseActivity<PaymentViewModel, ActivityPaymentBinding>() {

    lateinit var adapter: IntroduceAdapter

    lateinit var commentAdapter: CommentAdapter

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun layoutId(): Int {
        return R.layout.activity_payment
    }

    override fun initData() {

    }

    override fun handleEvent(action: String, result: Any){
        if (action == "getMyInfo") {
            // The view model posts a Boolean member status for "getMyInfo". Any other type here
            // would throw a ClassCastException.
            if (result as Boolean) {
                finish()
            }
        }
    }

    override fun initListener() {
        binding.tvPay.setSingleClick {
            // On a channel whose name contains this token, a user who is not logged in must log in
            // before paying.
            if (ChannelUtils.getChannel(this).contains("vivo") && !isLogin) {
                navigateTo(OauthActivity::class.java)
            } else {
                // replace rewrites every occurrence. For example, "a?paymentId=&b" with paymendId
                // 7 becomes "a?paymentId=7&b".
                val unlockUrl = appInfo.dataDictionary.unlockurl.replace("paymentId=", "paymentId=" + appInfo.paymendId)
                WebActivity.startTo(this, unlockUrl, "支付")
            }
        }
        binding.ivClose.setOnClickListener(MultiActionClickListener(this, 2))
    }

    override fun initView() {
        setStatusViewVisible(false)
        val list = arrayListOf<ToolItem>()
        list.add(ToolItem(R.mipmap.payment_item_fun1, "实时对话&语音翻译"))
        list.add(ToolItem(R.mipmap.payment_item_fun1, "拍照翻译"))
        list.add(ToolItem(R.mipmap.payment_item_fun1, "文档翻译"))
        list.add(ToolItem(R.mipmap.payment_item_fun1, "输入翻译"))
        list.add(ToolItem(R.mipmap.payment_item_fun1, "单词&词典"))
        list.add(ToolItem(R.mipmap.payment_item_fun1, "录音转文字"))

        adapter = IntroduceAdapter(list)
        binding.rvIntroduce.adapter = adapter

        commentAdapter = CommentAdapter(appInfo.dataDictionary.note)
        binding.rvComment.adapter = commentAdapter

        binding.tvPayLabel.text = appInfo.dataDictionary.payButtonfyg
        // A null or blank value hides the view instead of showing an empty label. The two
        // description views below follow the same rule.
        binding.tvPayLabel.visibility = if (appInfo.dataDictionary.payButtonfyg.isNullOrBlank()) {
            GONE
        } else {
            VISIBLE
        }
        binding.tvPayDesc1.text = appInfo.dataDictionary.payDescfyg1
        binding.tvPayDesc1.visibility = if (appInfo.dataDictionary.payDescfyg1.isNullOrBlank()) {
            GONE
        } else {
            VISIBLE
        }
        binding.tvPayDesc2.text = appInfo.dataDictionary.payDescfyg2
        binding.tvPayDesc2.visibility = if (appInfo.dataDictionary.payDescfyg2.isNullOrBlank()) {
            GONE
        } else {
            VISIBLE
        }
        binding.tvPay.text = appInfo.dataDictionary.clickDescfyg
        initCountDown()
    }

    private fun initCountDown() {
        val endTime = appInfo.dataDictionary.countdown
        val currentTime = System.currentTimeMillis()
        // counttime is in minutes and is converted to milliseconds, so "15" gives 900000. Null
        // gives 0, which hides the countdown. A non-numeric value throws NumberFormatException.
        val time = (appInfo.dataDictionary.counttime ?: "0").toLong() * 60 * 1000
        var countDown = time
        // The first visit stores an absolute deadline. Later visits compute the time left from
        // that stored deadline, so the countdown carries on across visits instead of restarting.
        if (isFirstOpenPay) {
            isFirstOpenPay = false
            countDownTime = currentTime + countDown
        } else {
            countDown = countDownTime - currentTime
        }
        // The countdown shows only while the dictionary's end time is still in the future and the
        // stored deadline has not passed.
        if (TimeUtil.stringToTimestamp(endTime) - System.currentTimeMillis() > 0 && countDown > 0) {
            binding.llCountDown.visibility = VISIBLE
            // The running job is kept in the view's tag and cancelled first, so two timers never
            // write to the same views.
            val job = binding.llCountDown.tag as? Job
            job?.cancel()
            // The tick receives the seconds left. For example, 90061 s gives min 1501, hour 25 and
            // day 1, which displays as 1 day, 1 hour, 1 minute and 1 second.
            val tag = TimeUtil.countDown(countDown / 1000, {
                val min = it / 60
                val hour = min / 60
                val day = hour / 24
                binding.tvDay.text = TimeUtil.fixNum(day)
                binding.tvHour.text = TimeUtil.fixNum(hour % 24)
                binding.tvMinute.text = TimeUtil.fixNum(min % 60)
                binding.tvSecond.text = TimeUtil.fixNum(it % 60)
            }, {
                // When the timer finishes, the screen switches to the same expired state as the
                // else branch below.
                binding.llCountDown.visibility = GONE
                binding.tvPayDesc1.text = appInfo.dataDictionary.payDescfyg3
                binding.tvPayDesc2.visibility = GONE
                binding.tvPayLabel.text = "折扣"
            }, lifecycleScope)
            binding.llCountDown.tag = tag
        } else {
            binding.llCountDown.visibility = GONE
            binding.tvPayDesc1.text = appInfo.dataDictionary.payDescfyg3
            binding.tvPayDesc2.visibility = GONE
            binding.tvPayLabel.text = "折扣"
        }
    }

    override fun onRestart() {
        super.onRestart()
        // The member status is refreshed on every return, and handleEvent closes the screen once
        // the user has paid.
        viewModel.getMyInfo()
    }

    companion object {
        @JvmStatic
        fun onCloseClick(activity: PaymentActivity, view: View?) {
            activity.finish()
        }
    }
}
