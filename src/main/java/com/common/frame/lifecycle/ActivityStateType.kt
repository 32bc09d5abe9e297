package com.common.frame.lifecycle

/**
 * Lifecycle step of an activity, as ActivityManager reports it to its observers.
 */
enum class ActivityStateType {
    ACTIVITY_ON_CREATE,
    ACTIVITY_ON_START,
    ACTIVITY_ON_RESUME,
    ACTIVITY_ON_PAUSE,
    ACTIVITY_ON_STOP,
    ACTIVITY_ON_DESTROY
}
