package com.weldevel.mvvmsmart.event

/**
 * The one-shot LiveData of this library is the framework's.
 */
typealias SingleLiveEvent<T> = com.common.frame.bean.SingleLiveEvent<T>
