/*
 * Tracks the app's activities through the Application lifecycle callbacks and reports each step as
 * an ActivityStateType on one shared LiveData. Activities are kept as weak references: each is
 * appended on create and moved to the end on resume, so the last live entry is the top activity.
 * Entries for destroyed or collected activities are pruned on resume and on destroy. register must
 * run before the first activity is created for the list to be complete. Observers attach through
 * observe or observeForever and detach with removeObserver.
 */
package com.common.frame.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.lang.ref.WeakReference

/**
 * Keeps the stack of live activities and reports each activity's lifecycle step to observers.
 * Registered on the Application by Utils.init.
 */
object ActivityManager : Application.ActivityLifecycleCallbacks {

    /**
     * Ordered from oldest to most recently resumed. Weak references let a finished activity be
     * collected while still listed, so every reader skips entries whose get() is null.
     */
    private val activities = mutableListOf<WeakReference<Activity>>()

    /**
     * Only the latest step is held, and an observer that attaches later first receives that last
     * step.
     */
    private val state = MutableLiveData<ActivityStateType>()

    private var lastFinishName: String? = null

    /**
     * The activity on top, or null when none is alive.
     */
    @get:JvmName("topActivity")
    val currentActivity: Activity?
        get() = getCurrentActivity()

    @JvmStatic
    fun getCurrentActivity(): Activity? = activities.lastOrNull { it.get() != null }?.get()

    fun register(application: Application) {
        // Removing before adding keeps a repeated register call from installing the callbacks
        // twice, which would add every activity twice and report every step twice.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Simple name of the activity destroyed last.
     */
    fun lastFinishActivityName(): String? = lastFinishName

    /**
     * Finishes every live activity whose simple name is name.
     */
    fun finishActivity(name: String) {
        // Matches on the simple name alone, so same-named classes in different packages are all
        // finished. Collected entries are dropped before matching.
        activities.mapNotNull { it.get() }.filter { it.javaClass.simpleName == name }.forEach { it.finish() }
    }

    fun observeForever(observer: Observer<ActivityStateType>) {
        state.observeForever(observer)
    }

    fun observe(owner: LifecycleOwner, observer: Observer<ActivityStateType>) {
        state.observe(owner, observer)
    }

    fun removeObserver(observer: Observer<ActivityStateType>) {
        state.removeObserver(observer)
    }

    fun removeObserver(owner: LifecycleOwner) {
        state.removeObservers(owner)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(WeakReference(activity))
        state.value = ActivityStateType.ACTIVITY_ON_CREATE
    }

    override fun onActivityStarted(activity: Activity) {
        state.value = ActivityStateType.ACTIVITY_ON_START
    }

    override fun onActivityResumed(activity: Activity) {
        // The resumed activity becomes the top one.
        activities.removeAll { it.get() == null || it.get() === activity }
        activities.add(WeakReference(activity))
        state.value = ActivityStateType.ACTIVITY_ON_RESUME
    }

    override fun onActivityPaused(activity: Activity) {
        state.value = ActivityStateType.ACTIVITY_ON_PAUSE
    }

    override fun onActivityStopped(activity: Activity) {
        state.value = ActivityStateType.ACTIVITY_ON_STOP
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
        // Recorded even when no entry for the activity was found in the list.
        lastFinishName = activity.javaClass.simpleName
        state.value = ActivityStateType.ACTIVITY_ON_DESTROY
    }
}
