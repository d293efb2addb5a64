/*
 * Declares a key-value storage contract with typed getters and setters, removal by key and full
 * clearing. Parcelable and arbitrary entity values are included, and getEntity takes a reflection
 * Type so generic types can be described. Getters that take a default return a non-null type.
 * getString(key), getParcelable and getEntity are nullable.
 */
package com.welvarix.sport.sdk.core.network.repo

import android.os.Parcelable
import com.welvarix.sport.sdk.core.common.IKeepInProguard
import java.lang.reflect.Type

interface Storage: IKeepInProguard {

    /* Part - Get */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun getString(key: String): String?

    fun getString(key: String, defaultValue: String): String

    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T?

    fun <T> getEntity(key: String, type: Type?): T?

    fun getInt(key: String, defaultValue: Int): Int

    fun getLong(key: String, defaultValue: Long): Long

    /* Part - Set */
    fun putBoolean(key: String, value: Boolean)

    fun putString(key: String, value: String?)

    fun putEntity(key: String, obj: Any?)

    fun putParcelable(key: String, value: Parcelable)

    fun putInt(key: String, value: Int)

    fun putLong(key: String, value: Long)

    fun remove(key: String)

    fun clearAll()


}
