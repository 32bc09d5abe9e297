/*
 * Persists values in the app's default SharedPreferences as JSON strings through Kotlin property
 * delegates. Each read or write goes through CommonJsonProperty, which keys the entry by the
 * explicit name, or else the property name. It encodes with the single lazily created Gson and
 * decodes with the TypeToken it was built with. A missing, blank or null-written entry reads back
 * as the default value.
 */
package com.common.frame.cache

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.common.frame.utils.Utils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object DataStoreConfig {
    val gson: Gson by lazy { Gson() }

    open class CommonJsonProperty<T>(val type: TypeToken<T>, val name: String? = null, private val defaultValue: T) :
        ReadWriteProperty<Any?, T> {

        /**
         * Resolved on first read or write, not when the delegate is constructed.
         */
        private val prefs: SharedPreferences by lazy {
            PreferenceManager.getDefaultSharedPreferences(Utils.getApp())
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            return getValue(name ?: property.name, defaultValue)
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            putValue(name ?: property.name, value)
        }

        private fun <T> putValue(name: String, value: T) {
            // A null value is stored as an empty string, which getValue treats as absent and maps
            // to the default.
            prefs.edit().putString(name, if (value == null) "" else gson.toJson(value)).apply()
        }

        fun <T> getValue(name: String, defaultValue: T): T {
            val json = prefs.getString(name, "")
            return if (json.isNullOrBlank()) {
                defaultValue
            } else {
                gson.fromJson<T>(json, type.type)
            }
        }

        /**
         * Removes every key in the default preferences file, not only this property's entry.
         */
        fun clearPreference() {
            prefs.edit().clear().apply()
        }

        fun clearPreference(key: String) {
            prefs.edit().remove(key).apply()
        }

        fun contains(key: String): Boolean {
            return prefs.contains(key)
        }

        fun getAll(): Map<String, *> {
            return prefs.all
        }
    }

    /**
     * Delegate for any type, stored as JSON under the property name (or name); the type comes
     * from T, so generic types survive.
     */
    inline fun <reified T> property(default: T, name: String? = null): CommonJsonProperty<T> =
        CommonJsonProperty(object : TypeToken<T>() {}, name, default)

    /**
     * 数据类型专用
     */
    fun <T> jsonProperty(type: TypeToken<T>, default: T, name: String? = null): CommonJsonProperty<T> =
        CommonJsonProperty(type, name, default)
}
