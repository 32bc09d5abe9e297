/*
 * Turns a string list into JSON text and back with Gson, so Room can store the list in one column.
 */
package com.talrivel.translator.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

// 泛型类型转换
class ListTypeConverter {
    @TypeConverter
    fun fromList(list: List<String>): String {
        val gson = Gson()
        return gson.toJson(list)
    }


    @TypeConverter
    fun toList(jsonString: String): List<String> {
        val gson = Gson()
        // The TypeToken subclass keeps the String element type that generic erasure would
        // otherwise drop.
        val listType = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(jsonString, listType)
    }
}
