/*
 * Mutable holder for a code, text, two integer arguments and an object.
 */
package com.weldevel.mvvmsmart.event

import androidx.annotation.Keep

@Keep
class Message @JvmOverloads constructor(var code:Int=0, var msg: String="", var arg1:Int=0, var arg2:Int=0, var obj:Any?=null) {}
