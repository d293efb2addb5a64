/*
 * Serializable data holder with integer and list fields, where Gson reads the StatusCode key into
 * statusCode and every other field under its own name.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Mp(
    @SerializedName("StatusCode") val statusCode: Int,
    val aot: List<Int>,
    val fbc: List<Int>,
    val fbs: List<Int>,
    val sbst: Int,
    val ses: Int,
    val sot: Int,
    val ss: Int,
    val stz: Int,
    val svt: List<Any>,
):Serializable
