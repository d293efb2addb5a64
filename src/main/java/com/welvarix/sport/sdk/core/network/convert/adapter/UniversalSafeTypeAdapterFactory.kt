/*
 * Chooses Gson adapters by type. Any List with a declared element type is wrapped in
 * UniversalSafeListTypeAdapter, built on Gson's own adapter for that element. Kotlin data classes
 * get UniversalSafeObjectTypeAdapter, which also receives this factory. Every other type returns
 * null, so Gson asks its next factory.
 */
package com.welvarix.sport.sdk.core.network.convert.adapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType

class UniversalSafeTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // 1. 检查是否是 List 类型
        if (List::class.java.isAssignableFrom(type.rawType)) {
            // A raw List has no type argument and is not a ParameterizedType, so it is left to
            // other factories. For List<User>, the element type is User.
            val elementType = (type.type as? ParameterizedType)
                ?.actualTypeArguments
                ?.get(0) ?: return null
            val elementAdapter = gson.getAdapter(TypeToken.get(elementType))
            // 元素适配器按 TypeAdapter<Any> 使用
            return UniversalSafeListTypeAdapter(elementAdapter as TypeAdapter<Any>) as TypeAdapter<T>
        }
        // 2. 尝试为 data class 创建适配器
        return if (type.rawType.isDataClass()) {
            UniversalSafeObjectTypeAdapter(gson, type, this) as TypeAdapter<T>
        } else {
            null // 让其他 factory 处理
        }
    }
}

// 扩展函数判断是否为 data class
fun Class<*>.isDataClass(): Boolean =
    kotlin.isData // 使用 Kotlin 反射 API 判断
