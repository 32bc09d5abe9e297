/*
 * Scans external storage for files whose extensions appear in typeList, sorts them newest first
 * and publishes them through a single-fire live event. loadFile clears the shared list, fills it
 * recursively on the IO dispatcher, then sorts and posts it when the flow is collected. search
 * filters that same list, so it only finds files after a scan has finished. typeList has to be set
 * before loading.
 */
package com.talrivel.translator.ui.file

import android.os.Environment
import com.common.frame.base.BaseViewModel
import com.talrivel.translator.bean.FileBean
import com.weldevel.mvvmsmart.event.SingleLiveEvent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SelectFileViewModel : BaseViewModel() {

    val list = mutableListOf<FileBean>()
    val fileList by lazy { SingleLiveEvent<MutableList<FileBean>>() }
    var typeList = listOf<String>()

    fun loadFile(): Job = launchUI {
        list.clear()
        flow<Unit> {
            loadFile(Environment.getExternalStorageDirectory().listFiles())
            emit(Unit)
        }.flowOn(Dispatchers.IO).showLoad().collect {
            if (list.size > 1) {
                list.sortByDescending { it.createTime }
            }
            fileList.value = list
        }
    }

    // Walks the directory tree and collects visible files whose extension is in typeList
    private fun loadFile(files: Array<File>?) {
        if (files != null) {
            for (file in files) {
                if (!file.isHidden) {
                    if (file.isDirectory) {
                        loadFile(file.listFiles())
                    } else {
                        // A name such as report.pdf matches when typeList contains "pdf", while an
                        // empty typeList matches nothing.
                        if (typeList.any { file.name.endsWith(".$it") }) {
                            try {
                                list.add(FileBean(file.name, file.absolutePath, file.lastModified()))
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The match is case-sensitive, and an empty key returns every scanned file as a new list.
     */
    fun search(key: String) {
        fileList.value = list.filter { it.fileName.contains(key) }.toMutableList()
    }

}
