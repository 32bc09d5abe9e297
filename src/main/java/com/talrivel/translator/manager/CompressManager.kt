package com.talrivel.translator.manager

import android.net.Uri
import com.common.frame.utils.Utils
import com.hjq.toast.Toaster
import java.io.File
import r8.e_2
import r8.g_2
import r8.h_2
import r8.j_2

object CompressManager {
  fun compress(file: String, compressSize: Int = 1000, callback: j_2) {
    h_2.a_2(Utils.getApp())
      .apply {
        b(0, file)
        b = compressSize
        c = callback
      }
      .a()
  }

  fun compress(file: String, compressSize: Int = 1000, callback: ((File) -> Unit)? = null) {
    h_2.a_2(Utils.getApp())
      .apply {
        b(0, file)
        b = compressSize
        c = object : j_2 {
          override fun onStart() {
          }

          override fun onSuccess(source: String?, compressFile: File) {
            callback?.invoke(compressFile)
          }

          // Failure only shows a toast; callback is never invoked.
          override fun onError(source: String, e: Throwable?) {
            Toaster.show(source)
          }
        }
      }
      .a()
  }

  fun compress(file: File, compressSize: Int = 1000, callback: ((File) -> Unit)? = null) {
    h_2.a_2(Utils.getApp())
      .apply {
        d.add(e_2(file, 0))
        b = compressSize
        c = object : j_2 {
          override fun onStart() {
          }

          override fun onSuccess(source: String?, compressFile: File) {
            callback?.invoke(compressFile)
          }

          override fun onError(source: String, e: Throwable?) {
            // On failure the original uncompressed file is handed back, so callback still receives
            // a file.
            callback?.invoke(file)
          }
        }
      }
      .a()
  }

  fun compress(file: List<File>, compressSize: Int = 1000, callback: ((List<File>) -> Unit)? = null) {
    // Counts finished items, successes and failures alike, so callback fires once, when the count
    // reaches file.size.
    var position = 0
    // Holds only successful outputs, so it can be shorter than file and its order follows
    // completion.
    val list = arrayListOf<File>()
    h_2.a_2(Utils.getApp())
      .apply {
        file.forEachIndexed { index, item ->
          val any: Any = item
          if (any is String) b(index, any)
          else if (any is File) d.add(e_2(any, index))
          else if (any is Uri) d.add(g_2(this, any, index))
          else throw IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap")
        }
        b = compressSize
        c = object : j_2 {
          override fun onStart() {
          }

          override fun onSuccess(source: String?, compressFile: File) {
            position++
            list.add(compressFile)
            if (position == file.size) callback?.invoke(list)
          }

          override fun onError(source: String, e: Throwable?) {
            // A failure still advances the count so the batch can complete.
            position++
            Toaster.show(source)
            if (position == file.size) callback?.invoke(list)
          }
        }
      }
      .a()
  }
}
