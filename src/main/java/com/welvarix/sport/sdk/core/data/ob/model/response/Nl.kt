/*
 * Groups a nullable list of Mtl notices with nen and net values, so callers must handle a null
 * list.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class Nl (
    val mtl: List<Mtl>?,
    val nen: String,
    val net: Int
):Serializable
