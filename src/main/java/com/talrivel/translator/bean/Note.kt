/*
 * Holds one note's display fields, with its labels stored in a single comma-joined string.
 */
package com.talrivel.translator.bean

/**
 * 笔记实体类
 */
data class Note(
    var icon: String,//图标
    var date: String,//日期
    var uname: String,
    var title: String,//标题
    var content: String,//内容
    var lable: String
) {
    //获取标签数组
    fun getLabelList () :MutableList<String>{
        // For example, "a,b" gives [a, b], and an empty string gives one empty label.
        return lable!!.split(",").toMutableList()
    }
}
