/*
 * Wraps the adapter Gson would otherwise use for a type, so that a value which fails to parse is
 * logged, skipped and read as null instead of failing the whole response. skipPast must be the
 * factory that creates this adapter, because getDelegateAdapter returns the first matching adapter
 * after that factory.
 */
package com.welvarix.sport.sdk.core.network.convert.adapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import timber.log.Timber

// 通用安全对象适配器 - 用于解析单个对象
class UniversalSafeObjectTypeAdapter<T>(
    private val gson: Gson,
    private val type: TypeToken<T>,
    private val skipPast: TypeAdapterFactory
) : TypeAdapter<T?>() {

    // The adapter Gson would use without the factory that made this one, so reading and writing
    // don't come back here.
    private val delegate: TypeAdapter<T> by lazy { gson.getDelegateAdapter(skipPast, type) }

    override fun read(reader: JsonReader): T? {
        // JSON null is consumed here, so the delegate never sees it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        try {
            return delegate.read(reader)
        } catch (e: Exception) {
            Timber.tag("===OKHTTP===").e("❌[脏数据]" + "解析对象时遇到错误: ${e.message}")
            try {
                // The delegate may have stopped partway into the value, so skipping starts from
                // that point. If the skip fails too, null is still returned.
                reader.skipValue()
            } catch (skipException: Exception) {
                Timber.tag("===OKHTTP===").e("❌[脏数据]" + "无法跳过无效对象")
            }
            return null
        }
    }

    override fun write(out: JsonWriter, value: T?) {
        if (value == null) {
            out.nullValue()
            return
        }
        delegate.write(out, value)
    }
}
