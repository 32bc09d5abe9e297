/*
 * Lets a Gson field take an empty JSON string in place of an object, which deserializes to null.
 * Every other element, including null and non-empty strings, goes back to the context for the
 * declared type.
 */
package com.youdao.ydasr.asrengine.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class EmptyStringAsNullTypeAdapter<T> : JsonDeserializer<T> {
    @Throws(JsonParseException::class)
    override fun deserialize(jsonElement: JsonElement, type: Type, context: JsonDeserializationContext): T? {
        // Convert empty string values to null
        if (jsonElement.isJsonPrimitive) {
            val jsonPrimitive = jsonElement.asJsonPrimitive
            if (jsonPrimitive.isString && jsonPrimitive.asString.isEmpty()) {
                return null
            }
        }
        return context.deserialize(jsonElement, type)
    }
}
