/*
 * Flat model of strings, booleans, integers and one nested Mp value that extends BaseIMResponse
 * and is Serializable.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

/**
 * No field is nullable or has a default, so any Kotlin call to this constructor must pass all
 * twenty-three values.
 */
data class IMConfigResponse(
    val brcid: String,
    val brsu: String,
    val cc: String,
    val ciu: String,
    val fs: String,
    val ga: String,
    val icyc: Boolean,
    val im: Boolean,
    val ismc: Boolean,
    val isop: Boolean,
    val l: String,
    val lg: String,
    val lgt: Int,
    val mc: String,
    val mi: Int,
    val mn: String,
    val mp: Mp,
    val mu: String,
    val sbt: Boolean,
    val t: String,
    val tc: String,
    val tiu: String,
    val wtc: String
) : BaseIMResponse(), Serializable
