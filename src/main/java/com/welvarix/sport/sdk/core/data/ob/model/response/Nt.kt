/*
 * Pairs an integer id with a type string as a Serializable value.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class Nt (
    val id: Int,
    val type: String
):Serializable
