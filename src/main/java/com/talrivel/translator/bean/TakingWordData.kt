/*
 * Groups lang, src and dst strings with their TakingWordBean entries.
 */
package com.talrivel.translator.bean

data class TakingWordData(var lang: String,
                   var src: String,
                   var dst: String,
                   var list: List<TakingWordBean>)
