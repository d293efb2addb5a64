/*
 * Serializable response record holding sid, egtid, ono and a nullable sels list.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import java.io.Serializable

data class AleModel(
    val sid: Int,
    val egtid: Int,
    val ono: Int,
    val sels: List<SelsModel>? = emptyList()
) : Serializable
