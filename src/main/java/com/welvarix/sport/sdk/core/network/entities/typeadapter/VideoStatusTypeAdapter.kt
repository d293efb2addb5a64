/*
 * Gson adapter for VideoStatus. "NoVideo" maps to a shared object, and the three Configured names
 * each build a new instance. A JSON null gives Default(), and any other string gives Default with
 * that string. Writing outputs the runtime simple class name.
 */
package com.welvarix.sport.sdk.core.network.entities.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel.VideoStatus

class VideoStatusTypeAdapter : TypeAdapter<VideoStatus>() {

    override fun read(input: JsonReader): VideoStatus {
        return if (JsonToken.NULL == input.peek()) {
            input.nextNull()
            VideoStatus.Default()
        } else {
            // Only a string or number token is accepted here; a boolean or an object makes
            // nextString throw.
            when (val value = input.nextString()) {
                "NoVideo" -> VideoStatus.NoVideo
                "ConfiguredButUnavailable" -> VideoStatus.ConfiguredButUnavailable()
                "ConfiguredAvailableButNotYetPlayed" -> VideoStatus.ConfiguredAvailableButNotYetPlayed()
                "ConfiguredAvailablePlaying" -> VideoStatus.ConfiguredAvailablePlaying()
                else -> VideoStatus.Default(value)
            }
        }
    }

    override fun write(out: JsonWriter, value: VideoStatus?) {
        if (value != null) {
            // Example: ConfiguredButUnavailable() writes "ConfiguredButUnavailable", which read
            // maps back to a new ConfiguredButUnavailable().
            out.value(value::class.java.simpleName)
        } else {
            out.nullValue()
        }
    }
}
