/*
 * Holds one translation entry as a Room table row and as a multi-type list item, with defaults so
 * a no-argument instance is valid.
 */
package com.talrivel.translator.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.UUID

/**
 * Each new instance gets a fresh random UUID string as its key unless id is set explicitly.
 */
@Entity
data class TranslateBean(

    var fromText: String = "",//需要翻译的文本

    var toText: String = "", //被翻译的文本

    var type: Int = 1,//item 的类型

    var fromLanguage: String = "",//被翻译的语言

    var toLanguage: String="",//翻译后的语言

    var showIcon: Boolean= true,//是否显示icon 图标

    var showSpeech: Boolean=true, //是否显示朗读按钮

    var timestamp: Long = System.currentTimeMillis(),//创建item 的时间

    @PrimaryKey
    var id: String = UUID.randomUUID().toString(),

    var speechLanguage: String = "",//朗读语言

    //是否是自定义的语言
    var isCustom:Boolean = false,

    //是否是自己提供的免费的语言
    var isFree:Boolean = false

) : MultiItemEntity {

    /**
     * Returns type unchanged, so the type value decides the list item's view type.
     */
    override val itemType: Int
        get() = type
}
