/*
 * Serializable response record in which every field except bon and hcnr may be null, so readers
 * must handle absent values.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import java.io.Serializable

data class EiModel(
    val srv: String?,
    val bon: Int,
    val hp: String?,
    val ap: String?,
    val hcnr: Boolean,
    val cr: Int?,
    val ci: Double?,
    val pc: Double?,
    val th: Double?,
    val tl: Double?,
    val to: Double?
): Serializable
