package com.welvarix.sport.sdk.core.data.imservice.model.response

import java.io.Serializable

/**
 * Java serialization needs MarketLine to be Serializable too; id and name may be null.
 */
data class Programme(
    val ProgrammeId: Int?,
    val ProgrammeName: String?,
    val MarketLines: List<MarketLine>
) : Serializable
