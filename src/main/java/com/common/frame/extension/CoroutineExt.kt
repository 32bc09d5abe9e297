package com.common.frame.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

fun CoroutineScope.launchIO(block: suspend CoroutineScope.() -> Unit): Job = launch(Dispatchers.IO, block = block)

fun CoroutineScope.launchMain(block: suspend CoroutineScope.() -> Unit): Job = launch(Dispatchers.Main, block = block)

/**
 * Runs the upstream on the IO dispatcher.
 */
fun <T> Flow<T>.flowIO(): Flow<T> = flowOn(Dispatchers.IO)

/**
 * Ends the flow quietly on an upstream exception, which is printed.
 */
fun <T> Flow<T>.catch_(): Flow<T> = catch { it.printStackTrace() }
