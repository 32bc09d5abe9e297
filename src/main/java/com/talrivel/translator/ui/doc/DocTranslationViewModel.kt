/*
 * Gates document translation behind a usage check, then creates a translation task from a local
 * file or a URL, queries task results and loads the supported languages. Task results are sent
 * through dataEvent tagged "docCreate" or "queryDoc", and languages through languageData. fromName
 * and toName are kept here and stamped onto query results saved to history.
 */
package com.talrivel.translator.ui.doc

import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.common.frame.base.BaseViewModel
import com.common.frame.bean.Data
import com.talrivel.translator.bean.SupprotLanguageBean
import com.talrivel.translator.cache.translationHistoryList
import com.talrivel.translator.http.NetManager
import com.talrivel.translator.ui.vip.VipActivity
import com.weldevel.mvvmsmart.event.SingleLiveEvent
import java.io.File

class DocTranslationViewModel : BaseViewModel() {

    val languageData by lazy { SingleLiveEvent<SupprotLanguageBean>() }
    var fromName = "中文"
    var toName = "英文"

    /**
     * The callback runs from the success handler and from the third handler for every code except
     * -3, which instead shows a toast and opens VipActivity.
     */
    fun getUsageTimes(callback: ()->Unit) {
        launchRequest({
            NetManager.getUsageTimes("document")
        }, {
            callback.invoke()
        }, {
            when (it.code) {
                -3 -> {
                    ToastUtils.showLong("您的使用受限制，解锁获取无限权限!")
                    // If there is no top activity, only the toast is shown.
                    ActivityUtils.getTopActivity()?.run { startActivity(Intent(this, VipActivity::class.java)) }
                }
                else -> callback.invoke()
            }
        }, loadingMsg = "正在检验")

    }

    /**
     * 本地文件
     */
    fun docCreateFromLocal(from: String, to: String, path: String) {
        getUsageTimes {
            launchRequest({
                NetManager.docCreateFromLocal(from, to, File(path))
            }, {
                it.isLocal = true
                it.localPath = path
                // file name: the part after the last separator, or "" for a blank path
                it.localFileName = if (StringUtils.isSpace(path)) ""
                else path.lastIndexOf(File.separator).run {
                    if (this != -1) path.substring(this + 1)
                    else path
                }
                dataEvent.value = Data("docCreate", it)
            }, loadingMsg = "正在检验")
        }
    }

    /**
     * 网络文件
     */
    fun docCreateFromUrl(from: String, to: String, url: String) {
        getUsageTimes {
            launchRequest({
                NetManager.docCreateFromUrl(from, to, url)
            }, {
                it.url = url
                dataEvent.value = Data("docCreate", it)
            }, loadingMsg = "正在检验")
        }
    }

    fun queryDoc(taskId: String, isLocal: Boolean, url: String) {
        launchRequest({
            NetManager.queryDoc(taskId)
        }, {
            // Only results with files go into history, newest first at index 0, and the list is
            // assigned back so the property's setter sees it; dataEvent fires either way.
            if (!it.files.isEmpty()) {
                it.url = url
                it.isLocal = isLocal
                // The names are read when the query returns, so a change made after task creation
                // shows up in the saved entry.
                it.from = fromName
                it.to = toName
                translationHistoryList.run {
                    add(0, it)
                    translationHistoryList = this
                }
            }
            dataEvent.value = Data("queryDoc", it)
        })
    }

    fun getDocLanguage() {
        launchRequest({
            NetManager.getDocLanguage()
        }, {
            languageData.value = it
        })
    }
}
