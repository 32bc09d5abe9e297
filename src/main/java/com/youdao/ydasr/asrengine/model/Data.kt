/*
 * Pairs one recognition segment, st, with its seg_id number.
 */
package com.youdao.ydasr.asrengine.model

data class Data(
    val st: NetSt,
    val seg_id: Int,
){
    override fun toString(): String {
        return "Data(st=$st, seg_id=$seg_id)"
    }
}
