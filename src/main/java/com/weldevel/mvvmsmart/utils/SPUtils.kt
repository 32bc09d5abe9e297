/*
 * Wraps one named SharedPreferences file per instance; puts write asynchronously through apply()
 * and getters return their default for a missing key. getInstance caches one instance per file
 * name under a lock, so callers with the same name share one object.
 */
package com.weldevel.mvvmsmart.utils

import android.content.Context
import android.content.SharedPreferences
import com.common.frame.utils.Utils

/**
 * SharedPreferences of one file ("spUtils" unless named).
 */
class SPUtils private constructor(name: String) {
    private val sp: SharedPreferences = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE)

    fun put(key: String, value: String?) = sp.edit().putString(key, value).apply()
    fun put(key: String, value: Int) = sp.edit().putInt(key, value).apply()
    fun put(key: String, value: Long) = sp.edit().putLong(key, value).apply()
    fun put(key: String, value: Float) = sp.edit().putFloat(key, value).apply()
    fun put(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    @JvmOverloads
    fun getString(key: String, defValue: String = ""): String = sp.getString(key, defValue) ?: defValue

    @JvmOverloads
    fun getInt(key: String, defValue: Int = -1): Int = sp.getInt(key, defValue)

    @JvmOverloads
    fun getLong(key: String, defValue: Long = -1L): Long = sp.getLong(key, defValue)

    @JvmOverloads
    fun getBoolean(key: String, defValue: Boolean = false): Boolean = sp.getBoolean(key, defValue)

    fun contains(key: String): Boolean = sp.contains(key)

    fun remove(key: String) = sp.edit().remove(key).apply()

    fun clear() = sp.edit().clear().apply()

    companion object {
        // Keyed by file name; e.g. getInstance() and getInstance("spUtils") return the same
        // object.
        private val instances = HashMap<String, SPUtils>()

        @JvmStatic
        @JvmOverloads
        fun getInstance(name: String = "spUtils"): SPUtils =
            synchronized(instances) { instances.getOrPut(name) { SPUtils(name) } }
    }
}
