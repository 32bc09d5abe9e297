/*
 * Holds one word entry's text fields and four string lists; every field is mutable and none
 * accepts null.
 */
package com.talrivel.translator.bean

data class TakingWordBean(var wordName: String,
                   var pinYin: String,
                   var phEn: String,
                   var phAm: String,
                   var part: String,
                   var listSymbols: List<String>,
                   var listMeans: List<String>,
                   var listExchange: List<String>,
                   var listCore: List<String>)
