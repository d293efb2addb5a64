/*
 * Holds one notice record: its text, title, type, top and shuffle flags, and two send-time
 * strings, as a Serializable value.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class Mtl(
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
