/*
 * Mutable record of an image id, title, description and hot flag.
 */
package com.talrivel.translator.bean

data class HomeItem(
    var imgId: Int,
    var title: String,
    var desc: String,
    var isHot: Boolean = false)
