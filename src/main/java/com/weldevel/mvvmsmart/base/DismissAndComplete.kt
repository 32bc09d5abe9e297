/*
 * Runs after a request finishes: it first fires the view model's dismiss-dialog event and then
 * calls the completion callback, in that order.
 */
package com.weldevel.mvvmsmart.base

import kotlinx.coroutines.CoroutineScope

private class DismissAndComplete(
    private val viewModel: BaseViewModel,
    private val complete: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        viewModel.defUI.dismissDialog.call()
        complete.invoke()
    }
}
