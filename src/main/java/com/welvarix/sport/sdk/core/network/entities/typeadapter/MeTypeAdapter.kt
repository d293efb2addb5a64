/*
 * Gson adapter for Me. "Live" and "NotStarted" read as the matching objects, null as Default(),
 * and any other string as Default holding it. Writing emits the runtime class's simple name.
 */
package com.welvarix.sport.sdk.core.network.entities.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.welvarix.sport.sdk.core.common.Me

class MeTypeAdapter : TypeAdapter<Me>() {
    override fun read(input: JsonReader): Me {
        return if (JsonToken.NULL == input.peek()) {
            input.nextNull()
            Me.Default()
        } else {
            // An unknown text such as "Ended" is kept inside Default rather than rejected.
            when (val value = input.nextString()) {
                "Live" -> Me.Live
                "NotStarted" -> Me.NotStarted
                else -> Me.Default(value)
            }
        }
    }

    override fun write(out: JsonWriter, value: Me?) {
        if (value != null) {
            out.value(value::class.java.simpleName)
        } else {
            out.nullValue()
        }
    }
}
