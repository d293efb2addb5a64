/*
 * Holds the results of several virtual-sport requests together in one serializable object. Each
 * field starts as null, so a caller fills in only the responses it has fetched.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import java.io.Serializable

/**
 * Most fields are wrapped in OBHttpResult. virtualMatchResult and virtualTeamRanking are stored as
 * their own types.
 */
data class VREventsAndMarketsModel(

    var virtualMatches: OBHttpResult<MutableList<VirtualMatchesResponse>>? = null,
    var virtualCategoryList: OBHttpResult<MutableList<CategoryListResponse>>? = null,
    var virtualMatchOddsInfo: OBHttpResult<MutableList<MarketsByCategoryIdResponse>>? = null,
    var virtualReplay: OBHttpResult<VirtualMatchesResponse>? = null,
    var virtualMatchResult: VirtualMatchResult? = null,
    var virtualMatchDetail: OBHttpResult<VRMatch>? = null,
    var virtualTeamRanking: VirtualTeamRanking? = null,
    var virtualVideoMaxTime: OBHttpResult<HashMap<String, String>>? = null,

    ) : Serializable
