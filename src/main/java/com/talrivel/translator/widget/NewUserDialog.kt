/*
 * Shows the new-user trial offer for one PayBean, built from its period, trial amount and later
 * price. Tapping the first text runs through RouteManager.preLogin, then hands the bean to
 * listener and closes; the image only closes. The bean travels through the fragment arguments
 * under "data".
 */
package com.talrivel.translator.widget

import com.common.frame.base.BaseDialogFragment
import com.common.frame.base.setHtmlText
import com.common.frame.extension.setSingleClick
import com.common.frame.utils.Res
import com.talrivel.translator.R
import com.talrivel.translator.bean.PayBean
import com.talrivel.translator.databinding.DialogNewUserBinding
import com.talrivel.translator.manager.RouteManager

/**
 * des: 新用户专属福利弹窗
 *
 */
class NewUserDialog(): BaseDialogFragment<DialogNewUserBinding>() {

    /**
     * Read lazily and cast safely, so a missing or non-PayBean value leaves the offer texts and
     * the trial click unset.
     */
    private val data by lazy { arguments?.get("data") as? PayBean }

    override fun getLayoutId() = R.layout.dialog_new_user

    /**
     * Set by the caller before the user taps; if it is null, the tap only closes the dialog.
     */
    var listener: ((PayBean) -> Unit)? = null

    constructor(item: PayBean): this() {
        dialogArgument.apply {
            // Stored under the same "data" key that the lazy data reads back.
            putParcelable("data", item)
        }
    }

    override fun initView() {
        data?.apply {
            binding.run {
                secondTextView.setHtmlText(Res.getString(R.string.new_user_title, period, trialAmount))
                firstTextView.text =  "领取${period}天试用体验"
                thirdTextView.text = "${trialAmount}畅享${period}天高级会员，到期自动续费，之后${strmoney}，可随时取消"

                firstTextView.setSingleClick { _ ->
                    RouteManager.preLogin{
                        // this@apply is the PayBean, not the dialog.
                        listener?.invoke(this@apply)
                        dismissAllowingStateLoss()
                    }
                }
            }

        }
        binding.imageView.setSingleClick {
            dismissAllowingStateLoss()
        }
    }
}
