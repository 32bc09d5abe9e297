/*
 * Screen for translating a document from a typed URL or a picked local file, and for listing past
 * translation tasks. The user chooses a source, either through InputUrlDialog or through the file
 * picker that returns by onActivityResult with request code 666, and setTranslationData then swaps
 * the picker panel for a file-info panel and binds the translate button. handleEvent receives
 * outcomes by action name: "docCreate" prepends a new history entry and stores it with
 * addTranslationHistory, while "queryDoc" reloads the list from translationHistoryList.
 * fromLanguage and toLanguage hold the codes sent with each request, and the display names are
 * kept on the view model.
 */
package com.talrivel.translator.ui.doc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.common.frame.base.BaseActivity
import com.common.frame.extension.navigateForResult
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.talrivel.translator.R
import com.talrivel.translator.adapter.HistoryAdapter
import com.talrivel.translator.bean.DocTranslationData
import com.talrivel.translator.bean.FileBean
import com.talrivel.translator.bean.TranslationResultData
import com.talrivel.translator.cache.addTranslationHistory
import com.talrivel.translator.cache.translationHistoryList
import com.talrivel.translator.constant.openFile
import com.talrivel.translator.databinding.ActivityDocTranslationBinding
import com.talrivel.translator.manager.PermissionManager
import com.talrivel.translator.ui.file.SelectFileTypeActivity
import com.talrivel.translator.ui.history.DocHistoryActivity
import com.talrivel.translator.utils.Downloader
import com.talrivel.translator.utils.FileDownloadCallback
import com.talrivel.translator.utils.FileSelectUtil
import com.talrivel.translator.widget.InputUrlDialog
import com.talrivel.translator.widget.SelectLanguageDialog
import java.io.File
import okhttp3.Request

/**
 * 文档翻译
 */
class DocTranslationActivity : BaseActivity<DocTranslationViewModel, ActivityDocTranslationBinding>() {
    lateinit var adapter: HistoryAdapter
    /**
     * Language codes sent with create requests until the user picks others in the language dialog.
     */
    var fromLanguage: String = "zh"
    var toLanguage: String = "en"
    override fun layoutId(): Int = R.layout.activity_doc_translation
    override fun initData() {
        viewModel.getDocLanguage()
    }

    override fun containerIsTop(): Boolean = true

    override fun initView() {
        setToolbarTitle("文档翻译")
        setTitleBarBgColor(R.color.backgroundColor)
        adapter = HistoryAdapter()
        binding.rvHistory.adapter = adapter
        // Fills the list from the stored history at start, hiding the history group when it is
        // empty.
        setHistoryData()
    }

    override fun initListener() {
        binding.tvInputUrl.setSingleClick {
            val dialog = InputUrlDialog()
            // Typed text goes in with isLocal false, so it is shown as entered and later sent
            // through docCreateFromUrl.
            dialog.listener = {
                setTranslationData(false, it)
            }
            dialog.show(this)
        }
        // Both controls return to the picker panel without clearing the shown file name or the
        // bound translate handler.
        arrayOf(binding.ivDelete, binding.tvCancel).forEach { v ->
            v.setSingleClick {
                binding.layoutSelect.visibility = View.VISIBLE
                binding.layoutDocInfo.visibility = View.GONE
            }
        }

        binding.tvUploadLocal.setSingleClick {
            PermissionManager.requireManageStoragePermission("上传本地文档") {
                // Request code 666 must match the check in onActivityResult, or the picked file is
                // never received.
                navigateForResult(this, 666, SelectFileTypeActivity::class.java)
            }
        }
        binding.llFromLanguage.setSingleClick {
            showSelectLanguageDialog { name, language ->
                binding.tvFromLanguage.text = name
                viewModel.fromName = name
                fromLanguage = language
            }
        }
        binding.llToLanguage.setSingleClick {
            showSelectLanguageDialog { name, language ->
                binding.tvToLanguage.text = name
                viewModel.toName = name
                toLanguage = language
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Finished is checked first, so an item flagged both finished and failed still opens
            // the result screen.
            if (item.isTranslationFinish) {
                val bundle = Bundle()
                bundle.putParcelable("data", item)
                navigateTo(this, TranslationResultActivity::class.java, bundle)
            } else if (item.isTranslationFail) {
                ToastUtils.showShort("文件翻译失败")
            } else {
                ToastUtils.showShort("文件翻译中")
            }
        }
        binding.tvMoreHistory.setSingleClick {
            navigateTo(this, DocHistoryActivity::class.java)
        }
    }

    /**
     * 打开文件
     */
    private fun openFile(position: Int) {
        // Opens the translated file directly if it was downloaded before, otherwise downloads it
        // into the external cache "translation/" folder and opens it on success.
        val item = adapter.getItem(position)
        if (item.isDownload) {
            try {
                val localFile = File(item.translationPath)
                // Any exception while opening is caught and ignored, so nothing is shown to the
                // user in that case.
                openFile(this, localFile, FileSelectUtil.getExtensionName(item.translationPath))
            } catch (e: Exception) {

            }
        } else {
            // Only the last entry of files is downloaded; last() throws on an empty list, and a
            // null entry skips the download entirely.
            val doc = item.files.last()
            doc?.let {
                val originFileSaveDir = "${Utils.getApp().externalCacheDir?.absolutePath}/translation/"
                showLoading("下载中...")
                // 初始化下载单例
                if (Downloader.instance == null) {
                    Downloader.instance = Downloader()
                }
                val downloader = Downloader.instance!!
                val listener = object : Downloader.DownloadListener {
                    override fun onDownloading(progress: Int) {

                    }

                    override fun onDownloadSuccess(file: File) {
                        // Marks the item at the same position in both the adapter and the stored
                        // history, which relies on both lists being in the same order.
                        adapter.data[position].isDownload = true
                        adapter.data[position].translationPath = "$originFileSaveDir${doc.filename}"
                        val historyList = translationHistoryList
                        historyList[position].isDownload = true
                        historyList[position].translationPath = "$originFileSaveDir${doc.filename}"
                        // Assigning the list back stores the change through the property's setter,
                        // so the downloaded state survives beyond this screen.
                        translationHistoryList = historyList
                        dismissLoading()
                        try {
                            openFile(this@DocTranslationActivity, file, FileSelectUtil.getExtensionName(doc.filename))
                        } catch (e: Exception) {

                        }
                        ToastUtils.showShort("下载成功")
                    }

                    override fun onDownloadFailed() {
                        dismissLoading()
                        ToastUtils.showShort("下载失败")
                    }
                }
                // FileDownloadCallback receives the listener plus the target folder and file name,
                // so the saved file lands at the same path recorded above.
                val request = Request.Builder().url(doc.url).build()
                downloader.client.newCall(request)
                    .enqueue(FileDownloadCallback(listener, originFileSaveDir, doc.filename))
            }
        }


    }

    /**
     * The default argument reads translationHistoryList on each call, so calling with no argument
     * reloads the stored history.
     */
    private fun setHistoryData(list: MutableList<DocTranslationData> = translationHistoryList) {
        binding.groupHistory.isVisible = list.isNotEmpty()
        adapter.setNewData(list)
    }

    /**
     * 设置doc数据
     */
    fun setTranslationData(isLocal: Boolean, url: String) {
        binding.layoutSelect.visibility = View.GONE
        binding.layoutDocInfo.visibility = View.VISIBLE
        binding.tvFileName.text = if (isLocal) {
            // If the url is blank, the name is left empty. Otherwise it is the text after the last
            // separator, so "/sdcard/Docs/a.pdf" shows "a.pdf". A path with no separator is shown
            // whole.
            if (StringUtils.isSpace(url)) {
                ""
            } else {
                // Uses File.separator, so only that platform separator splits the path.
                val lastIndex = url.lastIndexOf(File.separator)
                if (lastIndex != -1) {
                    url.substring(lastIndex + 1)
                } else {
                    url
                }
            }
        } else {
            url
        }
        // The handler is rebound on each call, capturing isLocal and url, so the most recently
        // chosen source is the one translated.
        binding.tvTranslate.setSingleClick {
            if (isLocal) {
                viewModel.docCreateFromLocal(fromLanguage, toLanguage, url)
            } else {
                viewModel.docCreateFromUrl(fromLanguage, toLanguage, url)
            }
        }
    }


    override fun handleEvent(action: String, result: Any) {
        when (action) {
            "docCreate" -> {
                val data = result as TranslationResultData
                // A local task records its path and file name; a URL task uses the URL as both its
                // location and its shown name.
                val url = if (data.isLocal) {
                    data.localPath
                } else {
                    data.url
                }
                val name = if (data.isLocal) {
                    data.localFileName
                } else {
                    data.url
                }
                // The entry starts with an empty files list, so openFile cannot download it until
                // files are filled in.
                val docTranslationData = DocTranslationData(
                    data.taskId,
                    arrayListOf(),
                    viewModel.fromName,
                    viewModel.toName,
                    url,
                    name,
                    data.isLocal
                )
                // Inserted at index 0 so the newest task is on top; the history group is forced
                // visible because the list is now non-empty.
                adapter.addData(0, docTranslationData)
                addTranslationHistory(docTranslationData)
                binding.layoutSelect.visibility = View.VISIBLE
                binding.layoutDocInfo.visibility = View.GONE
                binding.groupHistory.visibility = View.VISIBLE
            }

            "queryDoc" -> {
                binding.layoutSelect.visibility = View.VISIBLE
                binding.layoutDocInfo.visibility = View.GONE
                // Rebuilds the list from storage so status changes from the query are shown.
                setHistoryData()
            }
        }

    }

    /**
     * 显示选择语言对话框
     */
    private fun showSelectLanguageDialog(onLanguageSelected: (String, String) -> Unit) {
        // One dialog serves both pickers; its callback receives the display name first and the
        // language code second.
        SelectLanguageDialog().apply {
            listener = onLanguageSelected
            show(this@DocTranslationActivity)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 666 with data is used, and only when a FileBean is
        // found under the "data" key.
        if (Activity.RESULT_OK == resultCode && requestCode == 666 && data != null) {
            val parcelableExtra = data.getParcelableExtra<FileBean>("data")
            if (parcelableExtra != null) {
                setTranslationData(true, parcelableExtra.path)
            }
        }
    }
}
