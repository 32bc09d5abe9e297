package com.youdao.ydasr.asrengine.model

/**
 * ws holds the NetW entries, and toAsrResult copies each one into a W.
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
