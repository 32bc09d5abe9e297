/*
 * Gives every TTAppDownloadListener callback an empty body, so an ad screen can subclass this open
 * class and override only the download events it cares about, such as progress or install, instead
 * of implementing all six.
 */
package com.talrivel.translator.ad

import com.bytedance.sdk.openadsdk.TTAppDownloadListener

/**
 * 方便实现,这里写了一个适配类
 */
open class AdAppDownloadListener : TTAppDownloadListener {
    override fun onIdle() {

    }

    override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {

    }

    override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {

    }

    override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {

    }

    override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {

    }

    override fun onInstalled(fileName: String, appName: String) {

    }
}
