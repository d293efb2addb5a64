/*
 * Serializable holder of an optional CgModel list that defaults to empty.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import java.io.Serializable

data class LeaguesResponse(
    val cg: List<CgModel>? = emptyList(),
): Serializable
