package com.welvarix.sport.sdk.core.network.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** JSON helpers on one shared Gson. Malformed JSON throws JsonSyntaxException; "" or "null" gives null. */
object GsonUtils {

    @JvmStatic
    val gson: Gson by lazy { GsonBuilder().disableHtmlEscaping().create() }

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)

    /** The type List<[type]>. */
    @JvmStatic
    fun getListType(type: Type): Type = TypeToken.getParameterized(List::class.java, type).type
}
