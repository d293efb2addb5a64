/*
 * Serializable response record with fields like Com's, but cid and m are strings and there are no
 * flags.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import java.io.Serializable

data class ComModel(
    val c: Int,
    val cid: String,
    val cn: String,
    val m: String,
    val maxdt: String,
    val mindt: String
) : Serializable
