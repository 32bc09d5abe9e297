/*
 * Lets a caller supply a lambda that builds the view model; create returns that lambda's result
 * when it is set, otherwise the default Android factory's.
 */
package com.common.frame.base

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class AndroidViewModelFactory(
    val application: Application,
    var create: (() -> ViewModel)? = null
) : ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return create?.invoke() as? T ?: super.create(modelClass)
    }

}
