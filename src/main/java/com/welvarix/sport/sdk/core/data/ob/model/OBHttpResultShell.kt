/*
 * The same reply envelope as OBHttpResult, but it keeps data as a raw nullable JsonElement, so the
 * envelope can be parsed without knowing the payload type.
 */
package com.welvarix.sport.sdk.core.data.ob.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Result BO
 */
internal data class OBHttpResultShell @JvmOverloads constructor(
    @SerializedName("code") val code: String,
    @SerializedName("msg") val message: String? = null,
    @SerializedName("data") val data: JsonElement?,
    val ts: Long,
) : Serializable {

    override fun toString(): String {
        return "Result{ code=$code, data=$data, message=$message, ts=$ts }"
    }
}
