/*
 * Persists key-value pairs through one MMKV instance, chosen by id and process mode, and
 * implements Storage on top of it. The init block must run before the mmkv property is built,
 * because MMKV is initialized once per process from the first instance created, using the
 * application context. Primitive and Parcelable reads and writes catch any exception, print it,
 * and then fall back to the default or do nothing. Entities are stored as JSON strings through
 * GsonUtils, so putEntity and getEntity pair with putString and getString on the same key.
 */
package com.welvarix.sport.sdk.core.network.repo.cache

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.network.repo.Storage
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.tencent.mmkv.MMKV
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

class MMKVStorage @JvmOverloads constructor(context: Context, mmkvId: String?, multiProcess: Boolean = false) : Storage,
    IKeepInProguard {

    /**
     * This runs ahead of the mmkv initializer below because Kotlin executes init blocks and
     * property initializers in declaration order. The shared INITIALIZED flag means only the first
     * instance in the process calls MMKV.initialize, and every later instance reuses that setup.
     */
    init {
        if (INITIALIZED.compareAndSet(false, true)) {
            MMKV.initialize(context.applicationContext)
        }
    }

    /**
     * Multi-process mode is used only when the caller asks for it, since the constructor default
     * is single-process.
     */
    private val mmkv: MMKV = MMKV.mmkvWithID(
        mmkvId, if (multiProcess) MMKV.MULTI_PROCESS_MODE else MMKV.SINGLE_PROCESS_MODE
    )

    override fun clearAll() {
        mmkv.clear()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return try {
            mmkv.decodeBool(key, defaultValue)
        } catch (e: Exception) {
            e.printStackTrace()
            defaultValue
        }
    }

    /**
     * Reads the raw string under key and deserializes it with GsonUtils into type. A missing or
     * empty string returns null without using type.
     */
    override fun <T> getEntity(key: String, type: Type?): T? {
        var entity: T? = null
        val json: String? = mmkv.getString(key, null)
        if (!TextUtils.isEmpty(json)) {
            entity = GsonUtils.fromJson(json, type!!)
        }
        return entity
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return try {
            mmkv.decodeInt(key, defaultValue)
        } catch (e: Exception) {
            e.printStackTrace()
            defaultValue
        }
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return try {
            mmkv.decodeLong(key, defaultValue)
        } catch (e: Exception) {
            e.printStackTrace()
            defaultValue
        }
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return try {
            mmkv.decodeParcelable(key, clazz, null)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun getString(key: String): String? {
        return try {
            mmkv.decodeString(key)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * If decoding throws or yields null, the caller's defaultValue is returned, so the result is
     * never null.
     */
    override fun getString(key: String, defaultValue: String): String {
        var value: String? = null
        try {
            value = mmkv.decodeString(key, defaultValue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value ?: defaultValue
    }

    override fun putBoolean(key: String, value: Boolean) {
        try {
            mmkv.encode(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null object clears the key through putString. An object whose JSON comes out empty writes
     * nothing and leaves any earlier value under key in place.
     */
    override fun putEntity(key: String, obj: Any?) {
        if (obj != null) {
            val json = GsonUtils.toJson(obj)
            if (!TextUtils.isEmpty(json)) {
                putString(key, json)
            }
        } else {
            putString(key, null)
        }
    }

    override fun putInt(key: String, value: Int) {
        try {
            mmkv.encode(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun putLong(key: String, value: Long) {
        try {
            mmkv.encode(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun putParcelable(key: String, value: Parcelable) {
        try {
            mmkv.encode(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Null means delete, so afterwards getString(key) returns null and getString(key, default)
     * returns the default.
     */
    override fun putString(key: String, value: String?) {
        try {
            if (value == null) {
                remove(key)
            } else {
                mmkv.encode(key, value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun remove(key: String) {
        try {
            mmkv.removeValueForKey(key)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val KEY_EXPIRY_TIME_MILLIS = "key_expiry_time_millis" // key的过期时间
        private val INITIALIZED = AtomicBoolean(false) // 确保初始化只执行一次
    }
}
