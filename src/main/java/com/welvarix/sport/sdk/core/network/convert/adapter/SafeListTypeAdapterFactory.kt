/*
 * Gson factory that hands a parameterized List type, such as List<String>, to SafeListTypeAdapter
 * built around Gson's adapter for its element type.
 */
package com.welvarix.sport.sdk.core.network.convert.adapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType

class SafeListTypeAdapterFactory : TypeAdapterFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (!MutableList::class.java.isAssignableFrom(type.rawType)) {
            return null
        }
        // A raw List has no element type to read elements with, so returning null leaves it to
        // Gson's other factories.
        val parameterizedType = type.type as? ParameterizedType ?: return null
        val elementType = parameterizedType.actualTypeArguments[0] ?: return null
        val elementAdapter = gson.getAdapter(TypeToken.get(elementType)) as TypeAdapter<Any>
        return SafeListTypeAdapter(elementAdapter) as TypeAdapter<T>
    }
}
