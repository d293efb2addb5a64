package com.welvarix.sport.sdk.core.network.convert.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import timber.log.Timber

// 通用安全列表适配器
class UniversalSafeListTypeAdapter<T>(
    private val elementAdapter: TypeAdapter<T>
) : TypeAdapter<List<T>?>() {

    /**
     * Same lenient reading as SafeListTypeAdapter: nulls and unreadable elements are dropped, and
     * the result is never null.
     */
    override fun read(`in`: JsonReader): List<T> {
        val list = ArrayList<T>()

        try {
            `in`.beginArray()
            while (`in`.hasNext()) {
                try {
                    when (`in`.peek()) {
                        JsonToken.BEGIN_OBJECT,
                        JsonToken.BEGIN_ARRAY,
                        JsonToken.STRING,
                        JsonToken.NUMBER,
                        JsonToken.BOOLEAN,
                        JsonToken.NULL -> {
                            if (`in`.peek() == JsonToken.NULL) {
                                `in`.nextNull()
                            } else {
                                val element = elementAdapter.read(`in`)
                                if (element != null)
                                    list.add(element)
                            }
                        }

                        else -> {
                            Timber.tag("===OKHTTP===").e("❌[脏数据]" + "未知的 JSON 元素类型，跳过该元素")
                            `in`.skipValue()
                        }
                    }
                } catch (e: Exception) {
                    // skipValue moves past the failed element so the remaining elements are still
                    // read.
                    Timber.tag("===OKHTTP===").e("❌[脏数据]" + "遇到无效数据，跳过该元素: ${e.message}")
                    `in`.skipValue()
                }
            }
        } catch (e: Exception) {
            Timber.tag("===OKHTTP===").e("❌[脏数据]" + "解析数组时遇到错误: ${e.message}")
        } finally {
            try {
                // Runs even after an error so the closing bracket is consumed when possible.
                `in`.endArray()
            } catch (e: Exception) {
                Timber.tag("===OKHTTP===").e("❌[脏数据]" + "无法正确结束数组")
            }
        }
        return list
    }

    override fun write(out: JsonWriter, value: List<T>?) {
        if (value == null) {
            out.nullValue()
            return
        }
        out.beginArray()
        for (item in value) {
            if (item == null) {
                // Null items are written as JSON null, which this adapter's read drops again.
                out.nullValue()
            } else {
                elementAdapter.write(out, item)
            }
        }
        out.endArray()
    }
}
