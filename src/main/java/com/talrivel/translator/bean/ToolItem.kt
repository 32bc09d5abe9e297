/*
 * Pairs imgId, an Int, with a title; both fields are reassignable.
 */
package com.talrivel.translator.bean

data class ToolItem(var imgId: Int,
               var title: String)
