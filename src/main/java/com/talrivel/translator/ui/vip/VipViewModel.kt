package com.talrivel.translator.ui.vip

import com.common.frame.base.BaseViewModel
import com.common.frame.bean.Data
import com.talrivel.translator.http.NetManager

/**
 * 支付中心：会员方案列表、支付宝下单和会员状态。
 */
class VipViewModel : BaseViewModel() {

    fun getPayList() {
        // The activity's handleEvent casts this value to ArrayList<PayBean>.
        launchRequest({ NetManager.getPayList() }, {
            dataEvent.value = Data("getPayList", it)
        })
    }

    fun aliPay(paymentId: String) {
        // The order string goes to PayUtil.startAliPay in the activity.
        launchRequest({ NetManager.aliPay(paymentId) }, {
            dataEvent.value = Data("aliPay", it)
        })
    }

    fun getMyInfo() {
        // The activity's handleEvent casts this value to Boolean.
        launchRequest({ NetManager.myInfo() }, {
            dataEvent.value = Data("getMyInfo", it.isMemberStatus)
        })
    }
}
