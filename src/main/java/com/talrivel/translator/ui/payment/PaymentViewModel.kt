/*
 * Fetches the user's info over the network and posts its member status as a "getMyInfo" data
 * event.
 */
package com.talrivel.translator.ui.payment

import com.common.frame.base.BaseViewModel
import com.common.frame.bean.Data
import com.talrivel.translator.http.NetManager

class PaymentViewModel : BaseViewModel(){

    fun getMyInfo() {
        launchRequest({ NetManager.myInfo() }, { it ->
            dataEvent.value = Data("getMyInfo", it.isMemberStatus)
        })
    }

}
