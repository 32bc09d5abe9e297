package com.weldevel.mvvmsmart.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * View model of BaseActivityMVVM; it is created with the Application.
 */
open class BaseViewModelMVVM(application: Application) : AndroidViewModel(application)
