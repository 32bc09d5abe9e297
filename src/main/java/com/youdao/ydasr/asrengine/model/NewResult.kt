package com.youdao.ydasr.asrengine.model

/**
 * The recognised text of one segment and its translation. Results of the same segId refine one
 * sentence; a new segId starts the next.
 */
data class NewResult(
    val context: String?,
    val tranContent: String?,
    val segId: Int?
)
