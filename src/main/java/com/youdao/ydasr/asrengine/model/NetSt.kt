package com.youdao.ydasr.asrengine.model

/**
 * ws holds the NetW entries; toAsrResult copies each one into a W and joins their words.
 */
data class NetSt(
    val bg: Int,
    val ed: Int,
    val ws: List<NetW>,
    val type: Int
){
    override fun toString(): String {
        return "NetSt(bg=$bg, ed=$ed, ws=$ws, type=$type)"
    }
}
