/*
 * Holds one market detail with its category and bet-type lists, all nullable, mutable and
 * serializable.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class MarketsModel(
    var detail: MarketsResponse? = null,
    var categories: MutableList<CategoryListResponse>? = null,
    var betTypes: MutableList<MarketsByCategoryIdResponse>? = null
):Serializable
