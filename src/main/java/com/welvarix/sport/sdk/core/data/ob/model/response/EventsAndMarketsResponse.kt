package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

/**
 * Properties declared in the body are left out of equals, hashCode, toString and copy.
 */
data class EventsAndMarketsResponse(
    val cto: String,
    val data: List<OBMatch>? = emptyList(),
    val pages: String
): Serializable{

    //收藏赛程数据
    var collectMatchesResponse: CollectMatchesResponse? = null
    //是否为加载更多
    var isLoadmore: Boolean = false
    //是否按ids拉取收藏数据
    var fetchCollectMatchesByIds: Boolean = false
}
