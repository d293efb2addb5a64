/*
 * Reads a JSON array into a list with Gson while tolerating bad data. A non-array value gives an
 * empty list. Each element is read on its own, so a failing element is logged and dropped, and
 * null elements are left out. An error at the array level stops reading but keeps what was
 * gathered. Writing puts out a null list as JSON null and sends null items through
 * writeDefaultValue.
 */
package com.welvarix.sport.sdk.core.network.convert.adapter

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import timber.log.Timber
import java.io.IOException

class SafeListTypeAdapter<T>(
    private val elementAdapter: TypeAdapter<T>
) : TypeAdapter<List<T>?>() {

    @Throws(IOException::class)
    private fun writeDefaultValue(out: JsonWriter) {
        when (elementAdapter.javaClass) {
            Int::class.java, Int::class.javaPrimitiveType,
            Long::class.java, Long::class.javaPrimitiveType -> out.value(0L)
            Double::class.java, Double::class.javaPrimitiveType -> out.value(0.0)
            Boolean::class.java, Boolean::class.javaPrimitiveType -> out.value(false)
            String::class.java -> out.value("")
            List::class.java, MutableList::class.java -> {
                out.beginArray()
                out.endArray()
            }
            else -> out.nullValue()
        }
    }

    override fun read(`in`: JsonReader): List<T> {
        val list = ArrayList<T>()
        // A null or any other non-array value is passed over whole, so the reader stays in step
        // for the fields after it.
        if (`in`.peek() != JsonToken.BEGIN_ARRAY) {
            `in`.skipValue()
            return list
        }

        try {
            `in`.beginArray()
            while (`in`.hasNext()) {
                var consumed = false
                try {
                    when (`in`.peek()) {
                        JsonToken.BEGIN_OBJECT,
                        JsonToken.BEGIN_ARRAY,
                        JsonToken.STRING,
                        JsonToken.NUMBER,
                        JsonToken.BOOLEAN,
                        JsonToken.NULL -> {
                            // JSON null elements are consumed and never added, so the result holds
                            // no nulls coming from the input.
                            if (`in`.peek() == JsonToken.NULL) {
                                `in`.nextNull()
                            } else {
                                // The element is first parsed whole into a tree, which moves the
                                // reader past it. Only then is it converted, so a conversion
                                // failure must not skip again. For a list of Int, [1, "x", null,
                                // 3] gives [1, 3]: "x" parses as a tree but fails conversion and
                                // is dropped.
                                val tree = JsonParser.parseReader(`in`)
                                consumed = true
                                val element = elementAdapter.fromJsonTree(tree)
                                // A null from the element adapter is dropped as well.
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
                    // skipValue moves past the bad element so the loop can continue with the next
                    // one; an element already read whole is not skipped again.
                    Timber.tag("===OKHTTP===").e("❌[脏数据]" + "遇到无效数据，跳过该元素")
                    if (!consumed) `in`.skipValue()
                }
            }
        } catch (e: Exception) {
            // An error outside a single element ends reading and keeps the elements gathered so
            // far.
            Timber.tag("===OKHTTP===").e("❌[脏数据]" + "解析数组时遇到错误")
        } finally {
            // The try block has no endArray of its own, so this is also where a fully read array
            // is normally closed. After an outer error the close is still tried, and a failure
            // here is only logged.
            try {
                `in`.endArray()
            } catch (e: Exception) {
                Timber.tag("===OKHTTP===").e("❌[脏数据]" + "无法正确结束数组")
            }
        }
        // Never null: an empty list stands for a null, non-array or wholly invalid value.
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
                writeDefaultValue(out)
            } else {
                elementAdapter.write(out, item)
            }
        }
        out.endArray()
    }
}
