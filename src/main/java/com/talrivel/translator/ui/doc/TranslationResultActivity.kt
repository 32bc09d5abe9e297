/*
 * Shows one document-translation record and lets the user open or share its translated file.
 * Opening uses the stored local path when the record passed in the intent is marked as downloaded.
 * Otherwise it downloads the last entry of the record's files into the external cache. On success
 * it updates the matching history entries and the in-memory record, then opens the downloaded
 * file. Sharing builds a web link from that same last file entry.
 */
package com.talrivel.translator.ui.doc

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.setSingleClick
import com.talrivel.translator.R
import com.talrivel.translator.bean.DocTranslationData
import com.talrivel.translator.cache.translationHistoryList
import com.talrivel.translator.constant.openFile
import com.talrivel.translator.databinding.ActivityTranslationResultBinding
import com.talrivel.translator.utils.Downloader
import com.talrivel.translator.utils.FileDownloadCallback
import com.talrivel.translator.utils.FileSelectUtil
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import okhttp3.Request
import java.io.File

class TranslationResultActivity : BaseActivity<BaseViewModel, ActivityTranslationResultBinding>() {
    /**
     * Read once on first access; every use below is null-safe, so a missing extra disables both
     * actions instead of crashing.
     */
    private val data by lazy { intent.getParcelableExtra<DocTranslationData>("data") }
    override fun layoutId(): Int {
        return R.layout.activity_translation_result
    }

    override fun initView() {
        setToolbarTitle("文档翻译历史")

    }
    private fun openFile() {
        // A null record or a null flag counts as not downloaded and falls through to the download
        // branch.
        if (data?.isDownload==true){
            try {
                // A null translationPath becomes File(""); any exception from opening is caught
                // and shown as a toast.
                openFile(this,File(data?.translationPath?:""),FileSelectUtil.getExtensionName(data?.translationPath))
            }catch (e:Exception){
                ToastUtils.showShort("打开失败")
            }
        }else{
            // 未下载时先下载到缓存目录再打开
            val bean =data?.files?.last()?:return
            // This directory and bean.filename go to FileDownloadCallback and are later joined
            // into the stored translationPath, so both must stay in step.
            val downloadPath =Utils.getApp().externalCacheDir?.absolutePath + "/translation/"
            showLoading("加载中...")
            // A single shared Downloader is created on first use, and later downloads reuse its
            // client.
            if (Downloader.instance == null) {
                Downloader.instance = Downloader()
            }
            val downloader = Downloader.instance
            val listener = object :Downloader.DownloadListener{
                // Progress is ignored; only the loading dialog shows activity.
                override fun onDownloading(progress: Int) {

                }

                override fun onDownloadSuccess(file: File) {
                    // 更新历史记录中的下载状态和本地路径
                    val list=  translationHistoryList
                    // Every history entry with the same taskId is updated. The in-memory record
                    // changes only when such an entry exists, and after that a second tap takes
                    // the local-file branch.
                    list.forEach {
                        if (it.taskId==data?.taskId){
                            it.isDownload=true
                            it.translationPath=downloadPath+bean.filename
                            data?.run {
                               isDownload=true
                               translationPath=downloadPath+bean.filename
                           }

                        }
                    }
                    // Assigning the edited list back passes it through translationHistoryList's
                    // setter instead of relying only on the in-place changes.
                    translationHistoryList = list
                    dismissLoading()
                    try {
                        // Opens the File handed over by the callback; the extension comes from
                        // bean.filename.
                        openFile(this@TranslationResultActivity,file, FileSelectUtil.getExtensionName(bean.filename))
                    }catch (e1:Exception){
                        ToastUtils.showShort("打开失败")
                    }

                }

                override fun onDownloadFailed() {
                    dismissLoading()
                    ToastUtils.showShort("打开失败")

                }

            }
            val request = Request.Builder().url(bean.url).build()
            // The call is enqueued, so openFile returns at once and the result arrives only
            // through listener.
            downloader.client.newCall(request).enqueue(FileDownloadCallback(listener, downloadPath, bean.filename))
        }
    }

    private fun shareFile() {
        val url = data?.files?.last()?.url
        val web = UMWeb(url)
        // The title and description fall back to the record's fileName when there is no file entry
        // or it has no filename.
        web.setTitle(data?.files?.last()?.filename ?: data?.fileName)
        val thumb = UMImage(this, R.mipmap.ic_launcher)
        web.setThumb(thumb)
        web.setDescription(data?.files?.last()?.filename ?: data?.fileName)
        // Only WeChat and WeChat Moments are offered as targets.
        ShareAction(this).withMedia(web)
            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).open()
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.firstText.setSingleClick {
            openFile()
        }
        binding.secondText.setSingleClick {
            shareFile()
        }

    }

}
