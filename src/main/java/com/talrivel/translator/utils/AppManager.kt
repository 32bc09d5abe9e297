/*
 * Keeps a process-wide Stack of activities, created on the first addActivity call, whose last
 * element counts as the current one. The finish methods remove activities from the stack and call
 * finish on them; the class-based loops walk a copy, because finishActivity(Activity) removes
 * entries while they run. The stack field is private, so an entry stays until one of these methods
 * removes it or finishAllActivity clears the stack; activitySize and hasActivity read the same
 * stack.
 */
package com.talrivel.translator.utils

import android.app.Activity

import java.util.Stack

/**
 * 堆栈式管理Activity
 */
object AppManager {
    /**
     * 存放所有Activity的栈
     */
    private var mActivityStack: Stack<Activity>? = null

    /**
     * 添加Activity到堆栈
     */
    fun addActivity(activity: Activity) {
        // Created on first use; every other method checks for null first, so calls made before any
        // add just return or report empty.
        if (mActivityStack == null) {
            mActivityStack = Stack<Activity>()
        }
        mActivityStack!!.add(activity)
    }

    /**
     * 获取栈顶的Activity，即当前Activity
     */
    fun currentActivity(): Activity? {
        return if (mActivityStack == null || mActivityStack!!.isEmpty()) {
            null
        } else mActivityStack!!.lastElement()
    }

    /**
     * 结束当前Activity
     */
    fun finishActivity() {
        if (mActivityStack == null || mActivityStack!!.isEmpty()) {
            return
        }
        val activity = mActivityStack!!.lastElement()
        // Finishing goes through the overload that removes the entry, so the next activity becomes
        // the top.
        finishActivity(activity)
    }

    /**
     * 结束指定的Activity
     */
    fun finishActivity(activity: Activity) {
        if (mActivityStack == null) {
            return
        }
        // An activity that is not in the stack is still finished.
        if (mActivityStack!!.contains(activity)) {
            mActivityStack!!.remove(activity)
        }
        activity.finish()
    }

    /**
     * 结束指定类名的Activity
     */
    fun finishActivity(cls: Class<*>) {
        if (mActivityStack == null) {
            return
        }
        // 遍历副本，结束时会从栈中移除
        for (activity in mActivityStack!!.toList()) {
            if (activity.javaClass == cls) {
                finishActivity(activity)
            }
        }
    }

    /**
     * 结束所有的Activity
     */
    fun finishAllActivity() {
        if (mActivityStack == null) {
            return
        }
        // Entries are finished by index without removal, and the single clear at the end empties
        // the stack, so the indexes stay valid during the loop.
        val size = mActivityStack!!.size
        for (i in 0 until size) {
            if (null != mActivityStack!![i]) {
                mActivityStack!![i].finish()
            }
        }
        mActivityStack!!.clear()
    }

    /**
     * Exiting only finishes the activities recorded here; it does not stop the process.
     */
    fun exitApp() {
        finishAllActivity()
    }

    /**
     * 结束其他Activity（该方法通过类名判断）
     */
    fun finishOtherActivity(cls: Class<*>) {
        if (mActivityStack == null) {
            return
        }
        // Only activities of exactly class cls survive; instances of its subclasses are finished.
        for (activity in mActivityStack!!.toList()) {
            if (activity.javaClass != cls) {
                finishActivity(activity)
            }
        }
    }

    /**
     * 结束其他Activity
     */
    fun finishOtherActivity(activity: Activity) {
        if (mActivityStack == null) {
            return
        }
        // Entries are compared with the given activity, so other instances of the same class are
        // finished as well.
        for (cls in mActivityStack!!.toList()) {
            if (cls != activity) {
                finishActivity(cls)
            }
        }
    }

    /**
     * activity是否在任务栈中
     *
     * @param cls 类
     * @return true：存在，false：不存在
     */
    fun hasActivity(cls: Class<*>): Boolean {
        var isHas = false
        if (mActivityStack != null) {
            for (activity in mActivityStack!!) {
                if (activity.javaClass == cls) {
                    isHas = true
                    break
                }
            }
        }
        return isHas
    }

    /**
     * activity是否在任务栈中
     *
     * @param activity activity
     * @return true：存在，false：不存在
     */
    fun hasActivity(activity: Activity): Boolean {
        var isHas = false
        if (mActivityStack != null) {
            for (cls in mActivityStack!!) {
                if (cls == activity) {
                    isHas = true
                    break
                }
            }
        }
        return isHas
    }

    /**
     * 返回任务栈中Activity的个数
     * @return size
     */
    fun activitySize(): Int {
        // Returns 0 before the first addActivity call.
        return if (mActivityStack != null) {
            mActivityStack!!.size
        } else 0
    }

}
