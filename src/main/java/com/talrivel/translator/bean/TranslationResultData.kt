package com.talrivel.translator.bean

/**
 * Only isLocal has a default. All other fields must always be supplied.
 */
data class TranslationResultData(

    //task id
    var taskId: String,

    //是否是本地文件
    var isLocal: Boolean = false,

    //本地路径
    var localPath: String,

    //本地文件的名称
    var localFileName: String,

    //地址
    var url: String

)
