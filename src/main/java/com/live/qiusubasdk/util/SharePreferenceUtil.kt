/*
 * Acts as a Kotlin property delegate for one key, name, in a private SharedPreferences file chosen
 * by fileName, which is opened lazily on first access. Reads go through findPreference and writes
 * through putPreference. Both pick the storage form from the runtime type: Long, String, Int,
 * Boolean and Float use native accessors, and anything else is kept as a Gson JSON string. Writes
 * use apply, so they are asynchronous.
 */
package com.live.qiusubasdk.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import com.live.qiusubasdk.data.Global
import java.io.IOException
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 说明: sp持久化存储
 */
class SharePreferenceUtil<T>(val ctx: Context, val name: String, private val defaultValue: T, val fileName: String = "default") : ReadWriteProperty<Any?, T> {

    /**
     * Lazy, so the file is opened on first use.
     */
    private val preferences: SharedPreferences by lazy {
        ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

    /**
     * Removes every key in the file, not only name, so other delegates that share fileName lose
     * their values too.
     */
    fun clear() {
        preferences.edit().clear().apply()
    }

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    fun contains(key: String): Boolean {
        return preferences.contains(key)
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun <R> deserialize(json: String?): R {
        val type = object : TypeToken<R>() {}.type
        return Global.GSON.fromJson(json, type)
    }

    @Suppress("UNCHECKED_CAST")
    fun getStoredValue(): T = findPreference(name, defaultValue)

    val allEntries: Map<String, *>
        get() = preferences.all

    @Suppress("UNCHECKED_CAST")
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): T = findPreference(name, defaultValue)

    @Suppress("UNCHECKED_CAST")
    fun <R> findPreference(name: String, default: R): R {
        val res: Any = with(preferences) {
            // Branches on the default's type, so a key must be read with the same kind of default
            // it was written with; reading an Int-stored key with a Long default makes
            // SharedPreferences throw ClassCastException. For an object default, a missing key
            // yields serialize(default), which is parsed back, so the call returns a fresh copy of
            // that default.
            when (default) {
                is Long -> getLong(name, default)
                is String -> getString(name, default)!!
                is Int -> getInt(name, default)
                is Boolean -> getBoolean(name, default)
                is Float -> getFloat(name, default)
                else -> if (default != null && default !is Collection<*> && default !is Map<*, *>) Global.GSON.fromJson(getString(name, serialize(default)), default::class.java) else deserialize(getString(name, serialize(default)))
            }
        }
        return res as R
    }

    @SuppressLint("CommitPrefEdits")
    @Suppress("UNCHECKED_CAST")
    private fun <R> putPreference(name: String, value: R) = with(preferences.edit()) {
        when (value) {
            is Long -> putLong(name, value)
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            else -> putString(name, serialize(value))
        }
    }.apply()

    fun <R> saveValue(value: R) {
        putPreference(name, value = value)
    }

    @Throws(IOException::class)
    private fun <R> serialize(obj: R): String {
        return Global.GSON.toJson(obj)
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        putPreference(name, value)
    }
}
