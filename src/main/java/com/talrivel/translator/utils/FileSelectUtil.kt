/*
 * Lists document files from the device's shared media store as FileInfo records. The query method
 * with a type argument runs one content-resolver query. It matches path suffixes for type 1 and
 * MIME types for any other type. It keeps only rows whose file still exists and has a name, a
 * non-zero size and an extension other than downloading. The Flow overload runs both query kinds,
 * merges them without duplicate paths and sorts the result.
 */
package com.talrivel.translator.utils

import android.database.Cursor
import android.provider.MediaStore
import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import com.talrivel.translator.bean.FileInfo
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.zip

object FileSelectUtil {
    /**
     * Category codes carried by FileInfo; this object only ever produces FILE_TYPE_DOCUMENT.
     */
    var FILE_TYPE_PIC: Int = 1
    var FILE_TYPE_VIDEO: Int = 2
    var FILE_TYPE_AUDIO: Int = 3
    var FILE_TYPE_DOCUMENT: Int = 4


    /**
     * Takes the text after the last dot, e.g. "report.docx" gives "docx"; "archive." (dot is the
     * last character), "noext" and null or empty input all give "".
     */
    fun getExtensionName(filename: String?): String {
        if ((filename != null) && (filename.isNotEmpty())) {
            val dot = filename.lastIndexOf('.')
            if ((dot > -1) && (dot < (filename.length - 1))) {
                val substring = filename.substring(dot + 1)
                return substring
            }
        }
        return ""
    }

    private fun checkImgExists(filePath: String): Boolean {
        return File(filePath).exists()
    }

    fun loadDocumentForSDCard(type: Int): MutableList<FileInfo> {
        val cursor: Cursor?
        val external = MediaStore.Files.getContentUri("external")
        val resolver = Utils.getApp().contentResolver

        val wordSelection: String = "(_data LIKE '%.xls' or _data LIKE '%.docx' or _data LIKE '%.apk' or _data LIKE '%.ppt' or _data LIKE '%.pptx' or _data LIKE '%.xlsx' or _data LIKE '%.rar')"
        val arg = arrayOf(
            "text/plain",
            "application/msword",
            "application/pdf",
            "application/vnd.ms-powerpoint",
            "application/vnd.ms-excel",
            "application/zip"
        )

        val selection = "mime_type= ?  or mime_type = ?  or mime_type = ?  or mime_type = ?  or mime_type = ?  or mime_type = ? "
        var arguments: Array<String>? = null

        // Type 1 uses wordSelection, which has no placeholders, so no arguments may be passed;
        // every other type uses the six-placeholder MIME selection with the six arg values, which
        // must stay equal in number.
        if (type == 1) {
            arguments = null
        } else {
            arguments = arg
        }
        cursor = resolver.query(
            external,
            null,
            if (type == 1) wordSelection else selection,
            arguments,
            null
        )
        val docs = ArrayList<FileInfo>()

        // A null cursor is skipped, so the method then returns an empty list; the cursor is closed
        // only after all rows are read.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val filePath: String = cursor.getString(cursor.getColumnIndexOrThrow("_data"))
                if (checkImgExists((filePath))) {
                    val filePathString = File.separator
                    val lastIndex = filePath.lastIndexOf(filePathString)
                    if (lastIndex != -1) {
                        val id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"))
                        val name = filePath.substring(lastIndex + 1)
                        val createTime =
                            cursor.getLong(cursor.getColumnIndexOrThrow("date_added"))
                        val size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"))
                        // Files whose extension is exactly "downloading" are left out, and the
                        // name and size checks also drop zero-length files.
                        if (("downloading" != (getExtensionName((filePath)))) &&
                            (checkImgExists(filePath))) {
                            if (!(TextUtils.isEmpty((name))) && (size != (0).toLong())) {
                                docs.add(
                                    FileInfo(
                                        FILE_TYPE_DOCUMENT,
                                        id,
                                        name,
                                        filePath,
                                        size,
                                        createTime
                                    )
                                )
                            }
                        }
                    }
                }
            }
            cursor.close()
        }
        // No sort order was passed to the query, so this only reverses whatever order the provider
        // returned the rows in.
        docs.reverse()
        return docs
    }

    fun loadDocumentForSDCard(): Flow<MutableList<FileInfo>> {
        // Merges both queries into the second list, ordered by creation time
        return flow {
            // Each flow emits exactly once, so zip yields one combined list; both queries run in
            // the collector's context because no flowOn is applied.
            val docs: MutableList<FileInfo> = loadDocumentForSDCard(1)
            emit(docs)
        }.zip(
            flow {
                val docs: MutableList<FileInfo> = loadDocumentForSDCard(2)
                emit(docs)
            }
        ) { docs, excels ->
            excels.addAll(docs.filter { doc -> excels.none { it.filePath == doc.filePath } })
            // zip pairs the single list emitted by each flow. The type 1 results that the type 2
            // query did not find too are appended to its list, then sortBy sorts stably in
            // ascending createTime.
            if (excels.size > 1) {
                excels.sortBy {
                    it.createTime
                }
            }
            return@zip excels
        }
    }

}
