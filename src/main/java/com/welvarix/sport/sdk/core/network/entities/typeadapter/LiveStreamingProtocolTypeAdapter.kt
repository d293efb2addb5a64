/*
 * Gson adapter between a JSON string and LiveStreamingProtocol. "M3U8" and "FLV" map to their
 * fixed variants, a JSON null maps to Default() with no argument, and any other text maps to
 * Default wrapping that text. Writing uses the class's simple name.
 */
package com.welvarix.sport.sdk.core.network.entities.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel

class LiveStreamingProtocolTypeAdapter :
    TypeAdapter<LiveStreamingUrlsUiModel.Info.LiveStreamingProtocol>() {
    override fun read(input: JsonReader): LiveStreamingUrlsUiModel.Info.LiveStreamingProtocol {
        return if (JsonToken.NULL == input.peek()) {
            input.nextNull()
            LiveStreamingUrlsUiModel.Info.LiveStreamingProtocol.Default()
        } else {
            // Matching is exact and case-sensitive, so "m3u8" becomes Default("m3u8").
            when (val value = input.nextString()) {
                "M3U8" -> LiveStreamingUrlsUiModel.Info.LiveStreamingProtocol.M3U8
                "FLV" -> LiveStreamingUrlsUiModel.Info.LiveStreamingProtocol.FLV
                else -> LiveStreamingUrlsUiModel.Info.LiveStreamingProtocol.Default(value)
            }
        }
    }

    override fun write(
        out: JsonWriter,
        value: LiveStreamingUrlsUiModel.Info.LiveStreamingProtocol?
    ) {
        if (value != null) {
            // For nested classes simpleName drops the outer names, so M3U8 writes "M3U8". Example:
            // reading "HLS" gives Default("HLS"), which writes back as "Default".
            out.value(value::class.java.simpleName)
        } else {
            out.nullValue()
        }
    }
}
