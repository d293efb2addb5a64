package com.welvarix.sport.sdk.core.data.ob.model.response

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import java.io.Serializable

/**
 * desc   : 虚拟赛事 -> 赛果
 */
data class VirtualMatchResult(
        val soccer: OBHttpResult<List<List<VirtualMatchResultSoccerResponse>>>? = null,
        val basketball: OBHttpResult<HashMap<String, VirtualMatchResultBasketballResponse>>? = null,
        val others: OBHttpResult<VirtualMatchResultOthersResponse>? = null
) : Serializable
