/*
 * Converts IPLimit to and from a JSON object with four string fields, and every field is required
 * when reading. fromJson reads the keys in any order through the options table. It keeps each
 * value in a local variable until the object closes, then checks that all four were seen before it
 * builds the result. toJson writes the same four keys back in a fixed order. Both directions use
 * the one shared String adapter.
 */
package com.welvarix.sport.sdk.core.network.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class IPLimitJsonAdapter(moshi: Moshi) : JsonAdapter<IPLimit>() {
    /**
     * selectName returns the position of a key in this list, so the cases 0 to 3 in fromJson must
     * follow this order; the Kotlin property url is read from and written to the key cs_url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ip", "city", "cs_url", "openType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ip")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): IPLimit {
        reader.beginObject()
        var ip: String? = null
        var city: String? = null
        var url: String? = null
        var openType: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not listed in options, and that case sends the key
            // to the skip branch.
            when (reader.selectName(options)) {
                0 -> {
                    ip = stringAdapter.fromJson(reader)
                    if (ip == null) {
                        // An explicit JSON null fails at once, and the error names both the Kotlin
                        // property and the JSON key.
                        throw Util.unexpectedNull("ip", "ip", reader)
                    }
                }

                1 -> {
                    city = stringAdapter.fromJson(reader)
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", reader)
                    }
                }

                2 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        // The error pairs the property name url with the key cs_url, so the
                        // message shows both spellings.
                        throw Util.unexpectedNull("url", "cs_url", reader)
                    }
                }

                3 -> {
                    openType = stringAdapter.fromJson(reader)
                    if (openType == null) {
                        throw Util.unexpectedNull("openType", "openType", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value must both be consumed; otherwise the next selectName
                    // call would read the leftover value as a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject and catch keys that never appeared; if a key appears
        // twice, the later value silently replaces the earlier one.
        if (ip == null) {
            throw Util.missingProperty("ip", "ip", reader)
        }
        if (city == null) {
            throw Util.missingProperty("city", "city", reader)
        }
        if (url == null) {
            throw Util.missingProperty("url", "cs_url", reader)
        }
        if (openType == null) {
            throw Util.missingProperty("openType", "openType", reader)
        }
        return IPLimit(
            ip = ip,
            city = city,
            url = url,
            openType = openType
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: IPLimit?) {
        if (value_ == null) {
            // A null value is rejected here rather than written as JSON null; callers that need
            // null output must wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ip")
        stringAdapter.toJson(writer, value_.ip)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        // Writing url under cs_url keeps the output readable by fromJson.
        writer.name("cs_url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("openType")
        stringAdapter.toJson(writer, value_.openType)
        writer.endObject()
    }

    /**
     * The capacity of 29 is the exact length of "GeneratedJsonAdapter(IPLimit)": 20 + 1 + 7 + 1.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("IPLimit").append(')')
    }
}
