/*
 * One team ranking entry, with an integer form and a mutable list of forecast integers.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class VirtualTeamRankingResponse(
    val forecast: MutableList<Int>,
    val form: Int,
    val name: String,
    val number: String,
    val star: String
): Serializable
