/*
 * Wraps the Luban compressor in four compress overloads. Each loads the input, passes compressSize
 * to ignoreBy as the threshold below which files are not compressed, and reports back through a
 * listener. The first overload hands the caller's listener straight to Luban. The others adapt it
 * to a lambda and differ on failure: the String version shows a toast and returns the original
 * path as a File, the File version silently returns its input, and the list version collects only
 * successes. Results come through callbacks, not return values.
 */
package com.talrivel.translator.manager

import android.net.Uri
import com.common.frame.utils.Utils
import com.hjq.toast.Toaster
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

object CompressManager {
  /**
   * The caller's listener receives onStart, onSuccess and onError from Luban unchanged.
   */
  fun compress(file: String, compressSize: Int = 1000, callback: OnNewCompressListener) {
    Luban.with(Utils.getApp())
      .apply {
        load(file)
        ignoreBy(compressSize)
        setCompressListener(callback)
      }
      .launch()
  }

  fun compress(file: String, compressSize: Int = 1000, callback: ((File) -> Unit)? = null) {
    Luban.with(Utils.getApp())
      .apply {
        load(file)
        ignoreBy(compressSize)
        setCompressListener(object : OnNewCompressListener {
          override fun onStart() {
          }

          override fun onSuccess(source: String?, compressFile: File) {
            callback?.invoke(compressFile)
          }

          // Failure shows a toast and hands back the original uncompressed file to callback.
          override fun onError(source: String, e: Throwable?) {
            Toaster.show(source)
            callback?.invoke(File(file))
          }
        })
      }
      .launch()
  }

  fun compress(file: File, compressSize: Int = 1000, callback: ((File) -> Unit)? = null) {
    Luban.with(Utils.getApp())
      .apply {
        load(file)
        ignoreBy(compressSize)
        setCompressListener(object : OnNewCompressListener {
          override fun onStart() {
          }

          override fun onSuccess(source: String?, compressFile: File) {
            callback?.invoke(compressFile)
          }

          // No toast here: a failed compression hands back the same File that was passed in.
          override fun onError(source: String, e: Throwable?) {
            callback?.invoke(file)
          }
        })
      }
      .launch()
  }

  fun compress(file: List<File>, compressSize: Int = 1000, callback: ((List<File>) -> Unit)? = null) {
    // position counts every finished file, success or failure, and the callback fires once it
    // equals file.size. For example, with three inputs and one failure, it fires on the third
    // report with two files in list.
    var position = 0
    val list = arrayListOf<File>()
    Luban.with(Utils.getApp())
      .apply {
        file.forEachIndexed { index, item ->
          val any: Any = item
          if (any is String) load(any)
          else if (any is File) load(any)
          else if (any is Uri) load(any)
          else throw IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap")
        }
        ignoreBy(compressSize)
        setCompressListener(object : OnNewCompressListener {
          override fun onStart() {
          }

          override fun onSuccess(source: String?, compressFile: File) {
            position++
            list.add(compressFile)
            if (position == file.size) callback?.invoke(list)
          }

          override fun onError(source: String, e: Throwable?) {
            position++
            Toaster.show(source)
            if (position == file.size) callback?.invoke(list)
          }
        })
      }
      .launch()
  }
}
