/*
 * Mutable record of one file's type, id, name, path, size, timestamps and checked state.
 */
package com.talrivel.translator.bean

data class FileInfo(
    var fileType: Int,
    var fileId: Int,
    var fileName: String,
    var filePath: String,
    var fileSize: Long,
    var createTime: Long,
    var duration: Long = 0,
    var isCheck: Boolean = false,
)
