/*
 * Gson adapter that turns a JSON string into an AnimationStatus and back. read maps four known
 * names to their variants, a JSON null to Default() with no argument, and any other string to
 * Default carrying that string. write emits the simple name of the value's runtime class, not any
 * string a Default holds.
 */
package com.welvarix.sport.sdk.core.network.entities.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel.AnimationStatus

class AnimationStatusTypeAdapter : TypeAdapter<AnimationStatus>() {
    override fun read(input: JsonReader): AnimationStatus {
        // The null token must be consumed with nextNull, or the reader stays on it and the
        // enclosing parse goes out of step.
        return if (JsonToken.NULL == input.peek()) {
            input.nextNull()
            AnimationStatus.Default()
        } else {
            // nextString also accepts a number token and returns its text, so 3 becomes
            // Default("3"); an object or array throws IllegalStateException.
            when (val value = input.nextString()) {
                "NoAnimation" -> AnimationStatus.NoAnimation
                "ConfiguredButUnavailable" -> AnimationStatus.ConfiguredButUnavailable()
                "ConfiguredAvailableButNotYetPlayed" -> AnimationStatus.ConfiguredAvailableButNotYetPlayed()
                "ConfiguredAvailablePlaying" -> AnimationStatus.ConfiguredAvailablePlaying()
                else -> AnimationStatus.Default(value)
            }
        }
    }

    override fun write(out: JsonWriter, value: AnimationStatus?) {
        if (value != null) {
            // Example: ConfiguredAvailablePlaying() writes "ConfiguredAvailablePlaying", while
            // Default("x") writes "Default".
            out.value(value::class.java.simpleName)
        } else {
            out.nullValue()
        }
    }
}
