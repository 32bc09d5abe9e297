/*
 * Drives the membership banner through two observable strings, which getUserInfo refreshes from
 * the account request without a loading dialog. Members get their expiry date and a renew label;
 * everyone else gets the default texts.
 */
package com.talrivel.translator.ui.home

import androidx.databinding.ObservableField

import com.common.frame.base.BaseViewModel
import com.common.frame.utils.TimeUtil
import com.talrivel.translator.http.NetManager

class HomeViewModel :BaseViewModel() {

    //会员信息
    var vipDate =ObservableField("您是普通用户")

    var openText =ObservableField("立即开通")

    fun getUserInfo(){
        launchRequest({
            NetManager.myInfo()
        },{
            if (it.isMemberStatus){ //会员
                // expireDate is parsed to a timestamp, then reformatted with DATE_FORMAT_BIAS
                // before it goes into the banner.
                val time =TimeUtil.getTime(TimeUtil.stringToTimestamp(it.expireDate), TimeUtil.DATE_FORMAT_BIAS)
                vipDate.set("您是会员用户（截止日期$time）")
                openText.set("立即续费")
            }else{  //普通用户
                vipDate.set("您是普通用户")
                openText.set("立即开通")
            }
        }, isShowDialog = false)
    }

}
