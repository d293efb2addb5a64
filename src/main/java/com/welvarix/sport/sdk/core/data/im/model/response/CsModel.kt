/*
 * Serializable response record of ids, names, a boolean flag and a count.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import java.io.Serializable

data class CsModel (
    val sid: Int,
    val cid: Int,
    val cn: String,
    val cic: Boolean,
    val cc: Int,
    val scn: String
): Serializable
