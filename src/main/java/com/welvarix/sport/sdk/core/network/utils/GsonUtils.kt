package com.welvarix.sport.sdk.core.network.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** JSON helpers on one shared Gson. Parsing failures give null instead of throwing. */
object GsonUtils {

    @JvmStatic
    val gson: Gson by lazy { GsonBuilder().disableHtmlEscaping().create() }

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? = try {
        if (json.isNullOrEmpty()) null else gson.fromJson(json, type)
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? = try {
        if (json.isNullOrEmpty()) null else gson.fromJson<T>(json, type)
    } catch (e: Exception) {
        null
    }

    /** The type List<[type]>. */
    @JvmStatic
    fun getListType(type: Type): Type = TypeToken.getParameterized(List::class.java, type).type
}
