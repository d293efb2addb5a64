/*
 * Runs the virtual-sports events-and-markets load on the IO dispatcher inside a supervisor scope.
 * It forwards every argument to fetchVREventsAndMarkets and adds this repository as apiRepository.
 * The eleven Ref.ObjectRef holders are passed through as the same instances, so anything the
 * callee stores in them is visible to the caller once this function returns. The function keeps no
 * state of its own and returns nothing; its only effect is to suspend until that work finishes.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsByCategoryIdResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VREventsAndMarketsModel
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResultBasketballResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResultOthersResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResultSoccerResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchesResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingSoccerFinalResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingSoccerGroupResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualTeamRankingSoccerResponse

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * OB 联赛与盘口（VR）聚合请求的加载体（从 [OBApiRepository.fetchVREventsAndMarkets] 外提）。
 *
 * 在 IO 调度器上执行加载，各结果引用通过传入的 [Ref.ObjectRef] 共享给调用方。
 */
internal suspend fun OBApiRepository.fetchVREventsAndMarketsBody(
    request: EventsAndMarketsRequest.VRRequest,
    videoMaxTimeResult: Ref.ObjectRef<Response<OBHttpResult<HashMap<String, String>>>?>,
    virtualReplayResult: Ref.ObjectRef<Response<OBHttpResult<VirtualMatchesResponse>>?>,
    virtualMatchResultOthers: Ref.ObjectRef<Response<OBHttpResult<VirtualMatchResultOthersResponse>>?>,
    virtualMatchResultSoccer: Ref.ObjectRef<Response<OBHttpResult<List<List<VirtualMatchResultSoccerResponse>>>>?>,
    virtualCategoryListResult: Ref.ObjectRef<Response<OBHttpResult<MutableList<CategoryListResponse>>>?>,
    virtualMatchOddsInfoResult: Ref.ObjectRef<Response<OBHttpResult<MutableList<MarketsByCategoryIdResponse>>>?>,
    virtualMatchResultBasketball: Ref.ObjectRef<Response<OBHttpResult<HashMap<String, VirtualMatchResultBasketballResponse>>>?>,
    virtualOtherTeamRankingResult: Ref.ObjectRef<Response<OBHttpResult<List<VirtualTeamRankingResponse>>>?>,
    virtualSoccerTeamRankingResult: Ref.ObjectRef<Response<OBHttpResult<List<VirtualTeamRankingSoccerResponse>>>?>,
    virtualSoccerGroupTeamRankingResult: Ref.ObjectRef<Response<OBHttpResult<List<VirtualTeamRankingSoccerGroupResponse>>>?>,
    virtualSoccerFinalTeamRankingResult: Ref.ObjectRef<Response<OBHttpResult<MutableMap<String, List<VirtualTeamRankingSoccerFinalResponse>>>>?>,
    response: VREventsAndMarketsModel,
    timestampMillis: Long,
    cuid: String,
) {
    // The caller stays suspended until the whole block has finished, including everything started
    // in the supervisor scope, and then resumes on its own dispatcher. An exception escaping the
    // block is rethrown to the caller.
    withContext(dispatcherProvider.io) {
        // A failing child coroutine started in this scope does not cancel its siblings, and the
        // scope returns only after all children complete. An exception thrown directly by the call
        // itself still propagates out. Inside this lambda a plain this means the CoroutineScope,
        // which is why the repository is passed with the labelled
        // this@fetchVREventsAndMarketsBody.
        supervisorScope { fetchVREventsAndMarkets(
            request = request,
            videoMaxTimeResult = videoMaxTimeResult,
            virtualReplayResult = virtualReplayResult,
            virtualMatchResultOthers = virtualMatchResultOthers,
            virtualMatchResultSoccer = virtualMatchResultSoccer,
            virtualCategoryListResult = virtualCategoryListResult,
            virtualMatchOddsInfoResult = virtualMatchOddsInfoResult,
            virtualMatchResultBasketball = virtualMatchResultBasketball,
            virtualOtherTeamRankingResult = virtualOtherTeamRankingResult,
            virtualSoccerTeamRankingResult = virtualSoccerTeamRankingResult,
            virtualSoccerGroupTeamRankingResult = virtualSoccerGroupTeamRankingResult,
            virtualSoccerFinalTeamRankingResult = virtualSoccerFinalTeamRankingResult,
            apiRepository = this@fetchVREventsAndMarketsBody,
            response = response,
            timestampMillis = timestampMillis,
            cuid = cuid,
        ) }
    }
}
