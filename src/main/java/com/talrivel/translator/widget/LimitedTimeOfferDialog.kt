/*
 * Shows a limited-time offer for one PayBean passed in the fragment arguments, with the price,
 * message and a live countdown. initView fills the texts and then starts the countdown;
 * initListener wires the close and buy buttons. The countdown shows only while both the dictionary
 * deadline and the cached countDownTime lie in the future, and it ticks from the cached time.
 * Buying sends users on a channel containing "vivo" who are not logged in to the login screen.
 * Everyone else goes to a payment web page whose URL carries the bean id.
 */
package com.talrivel.translator.widget

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.frame.base.BaseDialogFragment
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.common.frame.utils.ScreenUtil
import com.common.frame.utils.TimeUtil
import com.talrivel.translator.R
import com.talrivel.translator.bean.PayBean
import com.talrivel.translator.cache.appInfo
import com.talrivel.translator.cache.countDownTime
import com.talrivel.translator.cache.isLogin
import com.talrivel.translator.databinding.DialogLimitedTimeOfferBinding
import com.talrivel.translator.ui.login.OauthActivity
import com.talrivel.translator.ui.web.WebActivity
import com.talrivel.translator.utils.ChannelUtils
import kotlinx.coroutines.Job

/**
 * des: 限令时间优惠
 *
 */
class LimitedTimeOfferDialog() : BaseDialogFragment<DialogLimitedTimeOfferBinding>() {

    /**
     * Read lazily from the arguments, so it is null when the no-argument constructor was used and
     * nothing was stored.
     */
    private val data by lazy { arguments?.getParcelable<PayBean>("data") }

    /**
     * Puts the bean in the arguments rather than a field, so the lazy data can read it back under
     * the "data" key.
     */
    constructor(bean: PayBean) : this() {
        val bundle = Bundle()
        bundle.putParcelable("data", bean)
        arguments = bundle
    }

    override fun getLayoutId() = R.layout.dialog_limited_time_offer

    override fun getMargin(): Int = ScreenUtil.dip2px(requireContext(), 21f)

    private fun initCountDown() {
        val countdown = appInfo.dataDictionary.countdown
        // Milliseconds left on the cached deadline; this value drives the ticks.
        val lastCountDown = countDownTime - System.currentTimeMillis()
        val countDown = TimeUtil.stringToTimestamp(countdown) - System.currentTimeMillis()
        // Either deadline being past, or exactly now, hides the countdown and starts no timer.
        if (countDown <= 0 || lastCountDown <= 0) {
            binding.countDownTextView.visibility = View.GONE
            return
        }

        binding.countDownTextView.visibility = View.VISIBLE
        // The running Job is kept in the view's tag, so a repeated call cancels the old timer
        // before starting another one.
        val tag = binding.countDownTextView.tag as? Job
        tag?.cancel()
        val job = TimeUtil.countDown(
            lastCountDown / 1000,
            {
                //秒
                val seconds = it

                //分钟
                val minutes = seconds / 60

                //小时
                var hours = minutes / 60
                // Example: 90061 seconds gives 1501 minutes and 25 hours, so day 1 and hours 1;
                // minutes % 60 is 1 and second is 1.
                val day = hours / 24
                hours %= 24

                //秒
                val second: Long = seconds % 60
                // The day part appears only when at least one whole day remains.
                val text = buildString {
                    if (day > 0) {
                        append("${day}天")
                    }
                }

                binding.countDownTextView.text =
                    "距优惠结束还有  $text ${TimeUtil.fixNum(hours)} 时 ${TimeUtil.fixNum(minutes % 60)} 分 ${
                        TimeUtil.fixNum(second)
                    } 秒"
            }, {
                // When the countdown finishes, the text is hidden.
                binding.countDownTextView.visibility = View.GONE
            }, lifecycleScope
        )
        binding.countDownTextView.tag = job
    }

    override fun initListener() {
        binding.closeView.setSingleClick {
            dismissAllowingStateLoss()
            // Closing also finishes the host activity, not only the dialog.
            activity?.finish()
        }

        binding.buyButton.setSingleClick {
            val channel = ChannelUtils.getChannel(context)
            if (channel.contains("vivo") && !isLogin) {
                navigateTo(OauthActivity::class.java)
            } else {
                val unlockurl =
                    appInfo.dataDictionary.unlockurl.replace("paymentId=", "paymentId=${data?.id}")
                WebActivity.startTo(context, unlockurl, "支付")
            }
        }
    }

    override fun initView() {
        data?.let {
            binding.moneyView.text = it.money
            binding.messageView.text = it.message.replace("原价：", "").replace("元", "")
        }

        initCountDown()
    }
}
