/*
 * Lets Moshi replace a JSON null in a property marked with DefaultIfMissing by a value parsed from
 * the annotation's string. create strips the qualifier before asking Moshi for the next adapter,
 * so the ordinary adapter for the type still reads every non-null value and does all writing. The
 * wrapper steps in only when the next token is NULL or the end of the document. In that case it
 * consumes the token and returns the parsed default.
 */
package com.welvarix.sport.sdk.core.network.convert.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Never declines a type: unannotated types get the next adapter as is; annotated types get a
 * wrapper, which falls back to the next adapter for non-null values.
 */
internal class DefaultIfMissingAdapterFactory : JsonAdapter.Factory {

    /**
     * Builds an instance through the first public constructor that reflection lists, filling each
     * parameter from getDefaultValue: zero or false for primitives, null for anything else.
     */
    private fun createDefaultInstance(rawType: Class<*>): Any {
        val constructor = rawType.constructors.firstOrNull()
            ?: throw IllegalArgumentException("No default constructor found for $rawType")

        val parameterTypes = constructor.parameterTypes
        val defaultValues = parameterTypes.map { getDefaultValue(it) }

        return constructor.newInstance(*defaultValues.toTypedArray())
    }

    private fun getDefaultValue(clazz: Class<*>): Any? {
        return when (clazz) {
            Boolean::class.javaPrimitiveType -> false
            Char::class.javaPrimitiveType -> '\u0000'
            Byte::class.javaPrimitiveType -> 0.toByte()
            Short::class.javaPrimitiveType -> 0.toShort()
            Int::class.javaPrimitiveType -> 0
            Long::class.javaPrimitiveType -> 0L
            Float::class.javaPrimitiveType -> 0f
            Double::class.javaPrimitiveType -> 0.0
            else -> null
        }
    }

    /**
     * Only String and the primitive int, long, boolean, float and double are matched, so a boxed
     * type such as java.lang.Integer throws. An unparseable number falls back to zero, so "12"
     * gives 12 but "abc" gives 0. Boolean is true only for "true" in any letter case.
     */
    private fun parseDefaultValue(defaultValue: String, type: Type): Any {
        val rawType = Types.getRawType(type)
        return when (rawType) {
            String::class.java -> defaultValue
            Int::class.javaPrimitiveType -> defaultValue.toIntOrNull() ?: 0
            Long::class.javaPrimitiveType -> defaultValue.toLongOrNull() ?: 0L
            Boolean::class.javaPrimitiveType -> defaultValue.toBoolean()
            Float::class.javaPrimitiveType -> defaultValue.toFloatOrNull() ?: 0f
            Double::class.javaPrimitiveType -> defaultValue.toDoubleOrNull() ?: 0.0
            else -> throw IllegalArgumentException("Unsupported default value for type: $rawType")
        }
    }

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*> {
        val defaultIfMissing = annotations.firstOrNull { it is DefaultIfMissing } as? DefaultIfMissing
        // Moshi looks adapters up by type plus qualifiers, so the qualifier must be removed for
        // the plain adapter of the type to be found.
        val delegate = moshi.nextAdapter<Any?>(this, type, annotations.filterNot { it is DefaultIfMissing }.toSet())
        if (defaultIfMissing == null) return delegate

        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? {
                return if (reader.peek() == JsonReader.Token.NULL || reader.peek() == JsonReader.Token.END_DOCUMENT) {
                    reader.skipValue()
                    val finalDefaultValue = defaultIfMissing?.let { DefaultIfMissing ->
                        parseDefaultValue(DefaultIfMissing.defaultValue, type)
                    } ?: createDefaultInstance(Types.getRawType(type))
                    finalDefaultValue

                } else {
                    delegate.fromJson(reader)
                }
            }

            /**
             * Writing is left to the plain adapter, so a default value is written like any other
             * value.
             */
            override fun toJson(writer: JsonWriter, value: Any?) {
                delegate.toJson(writer, value)
            }
        }
    }
}
