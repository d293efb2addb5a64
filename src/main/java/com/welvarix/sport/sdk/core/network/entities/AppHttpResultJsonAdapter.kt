/*
 * Reads and writes AppHttpResult as JSON through Moshi, mapping the keys code, message, data and
 * limit to its four constructor arguments. Each field gets its own delegate adapter, and the data
 * adapter is built from the single type argument. fromJson reads the object key by key and picks
 * one of two construction paths, depending on whether message appeared. toJson writes the four
 * keys in a fixed order.
 */
package com.welvarix.sport.sdk.core.network.entities

import com.welvarix.sport.sdk.core.network.convert.adapter.DefaultIfMissing
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class AppHttpResultJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<AppHttpResult<T>>() {
    /**
     * Exactly one type argument, the one for T, is accepted; any other count throws
     * IllegalArgumentException before any adapter is built.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "message", "data", "limit")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(),
            "message")

    private val tNullableAnyAtDefaultIfMissingAdapter: JsonAdapter<T> =
        moshi.adapter<T>(types[0], setOf(DefaultIfMissing("")), "data")

    private val nullableIPLimitAdapter: JsonAdapter<IPLimit?> =
        moshi.adapter<IPLimit?>(IPLimit::class.java, emptySet(),
            "limit")

    override fun toString(): String = "GeneratedJsonAdapter(" + "AppHttpResult" + ")"

    /**
     * Holds the defaults constructor after its first reflective lookup; it is volatile so a value
     * stored on one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<AppHttpResult<T>>? = null
    override fun fromJson(reader: JsonReader): AppHttpResult<T> {
        reader.beginObject()

        var code: String? = null
        var message: String? = null
        var tNullableAny: T? = null
        var limit: IPLimit? = null

        // All bits start set and only bit 1, for message, is ever cleared, so the mask records
        // whether the message key was read.
        var mask1 = -1

        while (reader.hasNext()) {

            when (reader.selectName(options)) {
                0 ->  {
                    // A present but null code fails here with unexpectedNull; an absent code fails
                    // only after the loop, with missingProperty. The same rule holds for data.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                }

                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }

                2 -> {
                    tNullableAny = tNullableAnyAtDefaultIfMissingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                }

                3 -> {
                    limit = nullableIPLimitAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName gives -1 for keys outside options, and both the name and its
                    // value are skipped, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with message present, mask1 becomes -1 and 0xfffffffd, which is 0xfffffffd, so
        // the primary constructor runs; without message, mask1 stays -1 and the reflective path
        // below is taken.
        return if (0xfffffffd.toInt() == mask1) {
            AppHttpResult(
                code ?: throw Util.missingProperty("code", "code", reader),
                message,
                tNullableAny ?: throw Util.missingProperty("data_", "data", reader),
                limit
            )
        } else {
            // The bit left set for message makes AppHttpResult fill message with its own default,
            // while limit is still passed explicitly.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AppHttpResult<T>> = this.constructorRef
                ?: (AppHttpResult::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Any::class.java,
                    IPLimit::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ) as Constructor<AppHttpResult<T>>).also { this.constructorRef = it }
            val result = localConstructor.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader),
                message, tNullableAny ?: throw Util.missingProperty("data_", "data", reader),
                limit, mask1, null
            )
            result
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AppHttpResult<T>?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("data")
        tNullableAnyAtDefaultIfMissingAdapter.toJson(writer, value_.data)
        writer.name("limit")
        nullableIPLimitAdapter.toJson(writer, value_.limit)
        writer.endObject()
    }
}
