/*
 * Describes one payment option, with its price and display texts stored as strings.
 */
package com.talrivel.translator.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable implementation, so a PayBean can be passed through a Bundle
 * or an Intent.
 */
@Parcelize
data class PayBean (
    val id: String,//ID
    val name: String, // 显示名称
    val giveDays: String,
    val message: String,
    val memberType: String,
    val money: String,//价格
    val attr: String,
    val desc1: String? = null,
    val desc2: String? = null,
    val warn: Boolean,
    var apppay: Boolean,
    var defaultshow: Int,
    var trialAmount: String?,
    var strmoney: String?,
    var subsbutton: String?,
    var period: Int?,
    var button: String
): Parcelable
