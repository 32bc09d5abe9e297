/*
 * A completion callback that does nothing, for callers with no completion work.
 */
package com.weldevel.mvvmsmart.base

private object NoOpComplete : () -> Unit {
    override fun invoke() {}
}
