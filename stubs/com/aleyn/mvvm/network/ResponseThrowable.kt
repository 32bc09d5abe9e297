// Stand-in for the network error type of the aleyn MVVM library (not on Maven Central): a failure
// with a numeric code and a message, as the com.weldevel.mvvmsmart helpers read it.
package com.aleyn.mvvm.network

class ResponseThrowable(val code: Int, val errMsg: String, cause: Throwable? = null) : Exception(errMsg, cause)
