/*
 * Gson adapter for event Status with the same shape as the other adapters. Four exact names map to
 * the objects NotStarted, Live, Paused and Ended, a JSON null maps to Default(), and other text
 * maps to Default wrapping it.
 */
package com.welvarix.sport.sdk.core.network.entities.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel.Status

class StatusTypeAdapter : TypeAdapter<Status>() {

    override fun read(input: JsonReader): Status {
        return if (JsonToken.NULL == input.peek()) {
            input.nextNull()
            Status.Default()
        } else {
            // Example: "Paused" gives Status.Paused, and "paused" gives Default("paused").
            when (val value = input.nextString()) {
                "NotStarted" -> Status.NotStarted
                "Live" -> Status.Live
                "Paused" -> Status.Paused
                "Ended" -> Status.Ended
                else -> Status.Default(value)
            }
        }
    }

    override fun write(out: JsonWriter, value: Status?) {
        if (value != null) {
            // Round trips hold for the four objects; a Default value writes "Default", not its
            // stored text.
            out.value(value::class.java.simpleName)
        } else {
            out.nullValue()
        }
    }

}
