/*
 * Holds one word entry, and toAsrResult copies its four fields into a W.
 */
package com.youdao.ydasr.asrengine.model

data class NetW(
    val w: String,
    val wp: String,
    val wb: Int,
    val we: Int,
){
    override fun toString(): String {
        return "NetW(w=$w, wp=$wp, wb=$wb, we=$we)"
    }
}
