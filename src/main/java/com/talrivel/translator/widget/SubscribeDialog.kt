/*
 * Bottom dialog that offers a trial subscription described by a PayBean carried in the fragment
 * arguments. initView fills in the trial dates, the price tips and a clickable auto-renew
 * agreement link. It then locks the subscribe button behind a three-second countdown. Tapping
 * subscribe goes through RouteManager.preLogin first, then hands the PayBean to listener and
 * dismisses the dialog.
 */
package com.talrivel.translator.widget

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import com.common.frame.base.BaseDialogFragment
import com.common.frame.extension.appendClickable
import com.common.frame.extension.setSingleClick
import com.common.frame.extension.setSpannedString
import com.common.frame.utils.TimeUtil
import com.talrivel.translator.R
import com.talrivel.translator.bean.PayBean
import com.talrivel.translator.cache.appInfo
import com.talrivel.translator.databinding.DialogSubscribeBinding
import com.talrivel.translator.manager.RouteManager
import com.talrivel.translator.ui.web.WebActivity

/**
 * 订阅弹窗
 */
class SubscribeDialog() : BaseDialogFragment<DialogSubscribeBinding>() {

    /**
     * Stores the item under "data", the same key that the lazy data property reads back from
     * arguments.
     */
    constructor(item: PayBean?) : this() {
        dialogArgument.putParcelable("data", item)
    }

    /**
     * This is null when no PayBean was supplied; initView then fills nothing, and subscribing only
     * dismisses the dialog.
     */
    private val data by lazy { arguments?.get("data") as? PayBean }

    var listener: ((bean: PayBean) -> Unit)? = null

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_subscribe
    }

    override fun initListener() {
        binding.ivClose.setSingleClick {
            dismissAllowingStateLoss()
        }
        binding.tvSubscribe.setSingleClick {
            RouteManager.preLogin {
                // When data is null the listener is skipped, but the dialog is still dismissed.
                data?.run {
                    listener?.invoke(this)
                }
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initView() {
        data?.run {
            binding.tvStartDate.text = TimeUtil.getCurrentTimeInString(TimeUtil.DATE_FORMAT_DATE)
            // Converts the period in days to milliseconds; for example, 7 days adds 604,800,000
            // ms, and a null period makes the end date today. The 24L keeps the product in Long
            // arithmetic.
            val endDate = System.currentTimeMillis().plus((period ?: 0) * 24L * 60 * 60 * 1000)
            binding.tvEndDate.text = TimeUtil.getTime(endDate, TimeUtil.DATE_FORMAT_DATE)
            binding.tvTips1.text = "${trialAmount}开启${period}天试用体验"
            binding.tvTips2.text = "续费价格为${strmoney}"
            // 自动续费tips
            binding.tvTips3.let {
                val spannableStringBuilder = SpannableStringBuilder()
                spannableStringBuilder.append("开启订阅视为同意")
                // Tapping the link opens WebActivity on the dictionary's autoAgree address.
                spannableStringBuilder.appendClickable(
                    "《自动续费协议》",
                    R.color.color_331FE1
                ) {
                    WebActivity.startTo(
                        context,
                        appInfo.dataDictionary.autoAgree,
                        "自动续费协议"
                    )
                }
                spannableStringBuilder.append("，知晓会员到期后将自动续费时取消；订阅管理请前往会员付费页最下方查看。")
                it.setSpannedString(SpannedString(spannableStringBuilder))
            }
            // The button stays disabled with the locked style until the countdown ends; each tick
            // shows the remaining seconds, and finishing restores subsbutton and enables it.
            // Running on lifecycleScope ties the countdown to this dialog's lifecycle.
            binding.tvSubscribe.setBackgroundResource(R.drawable.shape_lock_button_bg)
            binding.tvSubscribe.isEnabled = false
            TimeUtil.countDown(3, {
                binding.tvSubscribe.text = "请先阅读试用规则（${it}秒）"
            }, {
                binding.tvSubscribe.text = subsbutton
                binding.tvSubscribe.setBackgroundResource(R.drawable.shape_vip_button_bg)
                binding.tvSubscribe.isEnabled = true
            }, lifecycleScope)
        }
    }
}
