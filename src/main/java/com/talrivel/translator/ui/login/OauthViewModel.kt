/*
 * Turns a one-tap login token into a user session. oauth sends the token pair through
 * NetManager.oauth; on success it stores userInfo and then myInfo fetches membership, stores
 * isMember and emits "login". On error it emits "loginFail": for code -8 with the server message,
 * otherwise with a blank message plus a toast.
 */
package com.talrivel.translator.ui.login

import androidx.databinding.ObservableField
import com.common.frame.base.BaseViewModel
import com.common.frame.bean.Data
import com.talrivel.translator.bean.UserBean
import com.talrivel.translator.cache.isMember
import com.talrivel.translator.cache.userInfo
import com.talrivel.translator.http.NetManager

open class OauthViewModel : BaseViewModel() {
    var phone = ObservableField<String>()
    var code = ObservableField<String>()
    var isChecked = ObservableField<Boolean>(false)

    /**
     * For example, a null code or 401 emits a blank message and toasts it.msg, while -8 leaves the
     * message for OauthActivity's dialog.
     */
    fun oauth(token: String, accessToken: String) {
        request(NetManager.oauth(token, accessToken),
            error = {
                val code = it.code
                if (code == null || code != -8) {
                    dataEvent.value = Data("loginFail", "")
                    toastEvent.postValue(it.msg)
                } else {
                    dataEvent.value = Data("loginFail", it.msg)
                }

            },
            success = {
                userInfo = it
                myInfo(it)
            })
    }
    private fun myInfo(item: UserBean) {
        // Runs without a loading dialog. "login" is emitted only after membership is stored, so
        // OauthActivity finishes with both caches set.
        launchRequest(
            action = {
                NetManager.myInfo()
            },
            success = {
                isMember = it.isMemberStatus
                dataEvent.value = Data("login", item)
            },
            isShowDialog = false
        )
    }
    fun wxLogin(code: String) {

    }

    fun qqLogin(openId: String, accessToken: String) {

    }
}
