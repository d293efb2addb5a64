/*
 * Converts a model type T to and from JSON, using a Moshi adapter built once for type. It falls
 * back to the app's Gson when that adapter could not be created or when a Moshi call throws.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.utils.logDataStore
import com.squareup.moshi.JsonAdapter
import java.lang.reflect.Type

/**
 * 默认的基于 Moshi 的转换器
 *
 * @param T 数据模型类型
 */
class DataModelConverter<T>(private val type: Type) : IDataModelConverter<T> {
    private val moshiAdapter: JsonAdapter<T>? = try {
        App.get().moshi.adapter<T>(type)
    } catch (e: Exception) {
        null
    }

    /**
     * Moshi is tried first, and Gson only after Moshi throws. If Gson also fails, the error is
     * printed and logged and null is returned, so callers get null for unreadable JSON.
     */
    override fun fromJson(json: String): T? {
        return if (moshiAdapter != null) {
            try {
                moshiAdapter.fromJson(json)
            } catch (e: Exception) {
                // 如果 Moshi 反序列化失败，则尝试使用 GSON
                try {
                    App.get().gson.fromJson<T>(json, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    logDataStore("DataModelConverter fromJson catch exception: ${e.localizedMessage ?: e.message}")
                    null
                }
            }
        } else {
            // Moshi 不可用时使用 GSON
            try {
                App.get().gson.fromJson<T>(json, type)
            } catch (e: Exception) {
                e.printStackTrace()
                logDataStore("DataModelConverter fromJson catch exception: ${e.localizedMessage ?: e.message}")
                null
            }
        }
    }

    /**
     * The Gson fallback here has no catch of its own, so a Gson failure reaches the caller.
     */
    override fun toJson(data: T): String {
        return if (moshiAdapter != null) {
            try {
                moshiAdapter.toJson(data)
            } catch (e: Exception) {
                // 如果 Moshi 序列化失败，则尝试使用 GSON
                App.get().gson.toJson(data)
            }
        } else {
            App.get().gson.toJson(data)
        }
    }
}
