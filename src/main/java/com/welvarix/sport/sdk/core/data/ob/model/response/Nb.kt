/*
 * Carries the same nine notice fields as Mtl, but as a separate Serializable type, so the two are
 * not interchangeable.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class Nb(
    val context: String,
    val id: String,
    val isShuf: Int,
    val isTop: Int,
    val noticeType: Int,
    val noticeTypeName: String,
    val sendTime: String,
    val sendTimeOther: String,
    val title: String
): Serializable
