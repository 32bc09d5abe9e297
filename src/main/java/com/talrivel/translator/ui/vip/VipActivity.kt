/*
 * Shows payment plans, member rights and user reviews, runs an optional countdown banner, and
 * sends the chosen plan to Alipay or to a web payment page. initView sets up the three lists and
 * asks the view model for plans, and handleEvent receives the results by action name and fills the
 * price and agreement text from the selected plan. The agreement consent flag is
 * logoImageView.isSelected; showTipsDialog checks it before the pay buttons and the new-user
 * dialog go on, and reuses the agreement text that showAgree builds. The countdown Job is kept in
 * topLayout.tag, and the banner's visibility also decides whether a back press shows a retention
 * offer.
 */
package com.talrivel.translator.ui.vip

import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.common.frame.base.BaseActivity
import com.common.frame.base.setHtmlText
import com.common.frame.extension.appendClickable
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.common.frame.extension.setSpannedString
import com.common.frame.utils.TimeUtil
import com.talrivel.translator.R
import com.talrivel.translator.adapter.CommentAdapter
import com.talrivel.translator.adapter.MemberRightsAdapter
import com.talrivel.translator.adapter.VipAdapter
import com.talrivel.translator.bean.PayBean
import com.talrivel.translator.bean.ToolItem
import com.talrivel.translator.cache.appInfo
import com.talrivel.translator.cache.countDownTime
import com.talrivel.translator.cache.isFirstOpenPay
import com.talrivel.translator.cache.isMember
import com.talrivel.translator.cache.isShowNewUser
import com.talrivel.translator.databinding.ActivityVipBinding
import com.talrivel.translator.manager.RouteManager
import com.talrivel.translator.pay.PayListener
import com.talrivel.translator.pay.PayUtil
import com.talrivel.translator.ui.main.MainActivity
import com.talrivel.translator.ui.web.WebActivity
import com.talrivel.translator.widget.CommonTipsDialog
import com.talrivel.translator.widget.LimitedTimeOfferDialog
import com.talrivel.translator.widget.NewUserDialog
import com.talrivel.translator.widget.SubscribeDialog
import kotlinx.coroutines.Job

class VipActivity : BaseActivity<VipViewModel, ActivityVipBinding>() {

    /**
     * Assigned in initView; initListener, handleEvent and onBackPressed all read it, so it must be
     * set before they run.
     */
    lateinit var adapter: VipAdapter
    /**
     * Last agreement text built by showAgree, also shown in the consent dialog; it stays null
     * until a plan has been shown.
     */
    private var spannedString: SpannedString? = null
    /**
     * Set on the first retention offer so that a second back press leaves the screen.
     */
    var isOpenRetain: Boolean = false

    override fun layoutId(): Int = R.layout.activity_vip

    override fun initView() {
        setToolbarVisible(true)
        setToolbarTitle("支付中心")
        val mRights = mutableListOf(
            ToolItem(R.mipmap.ic_payment_realtime, "实时对话&语音翻译"),
            ToolItem(R.mipmap.ic_payment_photo, "拍照翻译"),
            ToolItem(R.mipmap.ic_payment_input, "输入翻译"),
            ToolItem(R.mipmap.ic_payment_document, "文档翻译"),
            ToolItem(R.mipmap.ic_payment_word, "单词&词典"),
            ToolItem(R.mipmap.ic_payment_audio, "录音转文字")
        )
        adapter = VipAdapter()
        binding.firstRecyclerView.adapter = adapter
        binding.thirdRecyclerView.adapter = MemberRightsAdapter(mRights)
        binding.secondRecyclerView.adapter = CommentAdapter(appInfo.dataDictionary.note)
        // The review count is the size of the same note list the comment adapter shows.
        binding.secondText.text = "${appInfo.dataDictionary.note.size}评论"
        viewModel.getPayList()

        //倒计时
        initCountDown()
    }

    private fun initCountDown() {
        val isOpenTime = appInfo.dataDictionary.countdown
        var systemTime = System.currentTimeMillis()
        // counttime is in minutes and is turned into milliseconds, with null meaning 0; for
        // example "30" gives 30 * 60 * 1000 = 1,800,000 ms.
        val countTime =
            (appInfo.dataDictionary.counttime ?: "0").toLong() * 60 * 1000//倒计时总时长
        val sysEndTime = systemTime + countTime
        var residueTime = countTime
        // The first visit stores an absolute end time in the cache. Later visits measure the time
        // left against that stored end, so the countdown keeps running between visits and turns
        // negative once it has passed.
        if (isFirstOpenPay) {//第一次进入支付中心
            isFirstOpenPay = false
            countDownTime = sysEndTime //记录支付中心结束时间
        } else {
            residueTime = countDownTime - systemTime //计算剩余时间
        }
        // The countdown field is parsed as a deadline timestamp. The banner shows only while that
        // deadline lies ahead and this user's own countdown still has time left.
        val openTime = TimeUtil.stringToTimestamp(isOpenTime) - System.currentTimeMillis()
        if (openTime > 0 && residueTime > 0) {
            binding.thirdText.visibility = View.VISIBLE
            binding.topLayout.visibility = View.VISIBLE
            (binding.topLayout.tag as? Job)?.cancel()
            binding.topLayout.tag = TimeUtil.countDown(
                residueTime / 1000,
                {
                    // Splits the remaining seconds into parts; for example 90061 gives minute 1501
                    // and hour 25, which show as day 1, hour 1, minute 1 and second 1.
                    var second = it
                    var minute = second / 60
                    val hour = minute / 60
                    val date = hour / 24
                    val hourLong = hour % 24
                    val minuteLong = minute % 60
                    val secondLong = second % 60
                    binding.firstNoPaddingText.text = TimeUtil.fixNum(date)
                    binding.secondNoPaddingText.text = TimeUtil.fixNum(hourLong)
                    binding.thirdNoPaddingText.text = TimeUtil.fixNum(minuteLong)
                    binding.fourthNoPaddingText.text = TimeUtil.fixNum(secondLong)

                    binding.thirdText.text = "${date}天" +
                            "${TimeUtil.fixNum(hourLong)}时${TimeUtil.fixNum(minuteLong)}分${
                                TimeUtil.fixNum(
                                    secondLong
                                )
                            }秒"
                },
                {
                    // Hiding the banner when the countdown ends also stops onBackPressed from
                    // offering the retention dialog.
                    binding.thirdText.visibility = View.GONE
                    binding.topLayout.visibility = View.GONE
                },
                lifecycleScope
            )
        } else {
            binding.topLayout.visibility = View.GONE
            binding.thirdText.visibility = View.GONE
        }
    }

    private fun setPrice(payBean: PayBean?) {
        binding.sixthText.text = payBean?.money
        binding.seventhText.text = "已选${payBean?.name}"
        binding.fourthText.text = payBean?.message
    }

    /**
     * desc2 is rendered as HTML. The auto-renewal agreement link is added only for plans with
     * apppay, and the finished text is kept in spannedString for the consent dialog.
     */
    private fun showAgree(payBean: PayBean?) {
        binding.eighthText.setHtmlText(payBean?.desc2)
        val builder = SpannableStringBuilder()
        builder.append("支付即表示同意")
        builder.appendClickable(
            "《用户服务协议》", R.color.primary, onClick = {
                WebActivity.startTo(
                    this,
                    "http://cdn.app.example/translate/azfyg/userAgree.html",
                    "用户服务协议"
                )
            }
        )
        if (payBean?.apppay == true) {
            builder.append("、")
            builder.appendClickable(
                "《自动续费协议》", R.color.primary, onClick = {
                    WebActivity.startTo(
                        this,
                        appInfo.dataDictionary.autoAgree,
                        "自动续费协议"
                    )
                }
            )
        }
        builder.append("及")
        builder.appendClickable(
            "《支付协议》", R.color.primary, onClick = {
                WebActivity.startTo(
                    this,
                    appInfo.dataDictionary.paymentAgree,
                    "支付协议"
                )
            }
        )
        spannedString = SpannedString(builder)
        binding.fifthText.setSpannedString(spannedString)
    }

    private fun showSubscribeDialog(payBean: PayBean) {
        // With autotips on, a confirmation dialog pays with the plan its listener passes back;
        // otherwise payment starts after RouteManager.preLogin. In both cases the order result
        // comes back as the "aliPay" event.
        if (appInfo.dataDictionary.autotips) {//开启了弹窗提示
            SubscribeDialog(payBean).apply {
                listener = {
                    viewModel.aliPay(it.id)
                }
                show(this@VipActivity)
            }
        } else {
            RouteManager.preLogin {
                viewModel.aliPay(payBean.id)
            }
        }
    }

    override fun initData() {}

    override fun initListener() {
        // The safe call means the back listener is skipped when the arrow view isn't found.
        findViewById<View?>(R.id.arrowImageView)?.setSingleClick {
            onBackPressed()
        }
        val rect = Rect()
        binding.scrollView.getHitRect(rect)
        binding.firstText.setSingleClick {
            showTipsDialog(callback = {
                pay()
            })
        }
        binding.contentLayout.setSingleClick {
            showTipsDialog(callback = {
                pay()
            })
        }
        // Tapping a plan moves the selection and refreshes the price and agreement text shown for
        // it.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            adapter.setSelect(position)
            setPrice(item)
            showAgree(item)
        }

        // Toggling this view's selected state records agreement consent, which showTipsDialog
        // reads.
        binding.logoImageView.setOnClickListener {
            it.isSelected = !it.isSelected
        }
    }

    override fun handleEvent(action: String, result: Any) {
        when (action) {
            "getMyInfo" -> {
                // A true result closes the screen; this event is requested from onRestart.
                if (result as Boolean) {
                    finish()
                }
            }

            "getPayList" -> {
                val list = result as ArrayList<PayBean>
                if (list.size > 0) {
                    // The first plan with defaultshow == 1 becomes the initial selection.
                    adapter.position = list.indexOfFirst { it.defaultshow == 1 }
                    adapter.setNewData(list)
                    adapter.getItem(adapter.position)?.let {
                        setPrice(it)
                        showAgree(it)
                        // The new-user dialog appears at most once, because the cached flag is
                        // cleared before it shows. Its listener still passes the consent check
                        // before the subscribe flow.
                        if (it.apppay && isShowNewUser) {
                            //打开弹框
                            isShowNewUser = false
                            NewUserDialog(it).apply {
                                listener = {
                                    showTipsDialog(callback = {
                                        showSubscribeDialog(it)
                                    })
                                }
                                show(this@VipActivity)
                            }
                        }
                    }
                }
            }

            "aliPay" -> {
                val data = result as String
                // The view model returns the order string for this call; on success the user is
                // sent to MainActivity.
                PayUtil.startAliPay(
                    this@VipActivity,
                    data,
                    object : PayListener() {
                        override fun paySuccess() {
                            ToastUtils.showShort("支付成功")
                            navigateTo(MainActivity::class.java)
                        }
                    })
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back to this screen, for example from a web payment page, reloads member info,
        // and the "getMyInfo" event then decides whether to close.
        viewModel.getMyInfo()
    }

    fun showTipsDialog(leftCallback: (() -> Unit)? = null, callback: () -> Unit) {
        // If consent was already given, the callback runs at once. Otherwise "继续" records consent
        // and then runs it, while "取消" runs only the optional leftCallback.
        if (binding.logoImageView.isSelected) {
            callback()
        } else {
            CommonTipsDialog().setSpanned(spannedString)
                .setLeftText("取消")
                .setRightText("继续")
                .setLeftCallback {
                    leftCallback?.invoke()
                }
                .setRightCallback {
                    binding.logoImageView.isSelected = true
                    callback()
                }
                .show(this)
        }
    }

    fun pay() {
        // Uses the currently selected plan after preLogin. Auto-renewal plans go through the
        // subscribe flow, and the rest open unlockurl with the plan id inserted after every
        // "paymentId=", so "...?paymentId=" with id 7 becomes "...?paymentId=7".
        RouteManager.preLogin {
            adapter.data[adapter.position].apply {
                if (apppay) {//显示自动续费
                    showSubscribeDialog(this)
                } else {
                    WebActivity.startTo(
                        this@VipActivity,
                        appInfo.dataDictionary.unlockurl.replace(
                            "paymentId=",
                            "paymentId=$id"
                        ),
                        "支付"
                    )
                }
            }
        }
    }

    override fun onBackPressed() {
        // The retention offer is shown only on the first back press, only once plans are loaded,
        // only for non-members, and only while the countdown banner is visible. It uses the first
        // plan whose warn flag is set.
        if (!isOpenRetain && adapter.itemCount > 0 && !isMember && binding.topLayout.visibility == View.VISIBLE) {
            isOpenRetain = true
            adapter.data.first { it.warn }.apply {
                LimitedTimeOfferDialog(this).show(this@VipActivity)
            }
            return
        }
        super.onBackPressed()
    }
}
