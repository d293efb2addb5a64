/*
 * Serializable response record whose leagues accessor returns the cs list unchanged, so it may be
 * null.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import java.io.Serializable

data class CgModel(
    val spn: String?,
    val sid: Int,
    val egtid: Int,
    val pic: Boolean,
    val gic: Boolean,
    val cs: List<CsModel>? = emptyList()
) : Serializable {
    fun leagues(): List<CsModel>? = cs
}
