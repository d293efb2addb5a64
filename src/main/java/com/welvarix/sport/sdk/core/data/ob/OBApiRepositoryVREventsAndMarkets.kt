/*
 * Gathers virtual-sport data for one composite request. Each non-null field of the request selects
 * which sub-requests run, and most of them start as async children of the calling scope. Two
 * results, the match list and the match detail, are fetched inline and written straight onto the
 * response model. Every other result is kept in a local Deferred, awaited at the end, and handed
 * back through its Ref, so callers should read the Refs only after this function returns. Later
 * blocks can replace a Deferred that an earlier block set, so the order of the blocks decides
 * which request's result reaches a Ref.
 */
package com.welvarix.sport.sdk.core.data.ob

import android.text.TextUtils

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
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
import com.welvarix.sport.sdk.core.network.entities.RequestTag

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import retrofit2.Response

/**
 * Starts each sub-request of request as an async child of this scope and writes its response into
 * the matching Ref. A Ref is left null when its request was never started or its await threw. Only
 * the virtualMatches and matchDetail calls are awaited inline, because later requests depend on
 * their data.
 */
internal suspend fun CoroutineScope.fetchVREventsAndMarkets(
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
    apiRepository: OBApiRepository,
    response: VREventsAndMarketsModel,
    timestampMillis: Long,
    cuid: String,
) {
    // The same value is sent as the rdm parameter of many requests and is also the upper bound
    // that a match start time (mgt) must not exceed before its replay is requested.
    val rdm = timestampMillis
    // Every Deferred starts null and stays null when its block does not run, so its await at the
    // end yields null through the safe call.
    var videoMaxDeferred: Deferred<Response<OBHttpResult<HashMap<String, String>>>?>? = null
    var virtualDeferred: Deferred<Response<OBHttpResult<VirtualMatchesResponse>>?>? = null
    var categoryListDeferred: Deferred<Response<OBHttpResult<MutableList<CategoryListResponse>>>?>? = null
    var managementDeferred: Deferred<Response<OBHttpResult<VirtualMatchResultOthersResponse>>?>? = null
    var soccerDeferred: Deferred<Response<OBHttpResult<List<List<VirtualMatchResultSoccerResponse>>>>?>? = null
    var virtualMatchOddsInfoDeferred: Deferred<Response<OBHttpResult<MutableList<MarketsByCategoryIdResponse>>>?>? = null
    var basketballDeferred: Deferred<Response<OBHttpResult<HashMap<String, VirtualMatchResultBasketballResponse>>>?>? = null
    var soccerTeamRankingDeferred: Deferred<Response<OBHttpResult<List<VirtualTeamRankingSoccerResponse>>>?>? = null
    var otherTeamRankingDeferred: Deferred<Response<OBHttpResult<List<VirtualTeamRankingResponse>>>?>? = null
    var soccerGroupRankingDeferred: Deferred<Response<OBHttpResult<List<VirtualTeamRankingSoccerGroupResponse>>>?>? = null
    var soccerFinalRankingDeferred: Deferred<Response<OBHttpResult<MutableMap<String, List<VirtualTeamRankingSoccerFinalResponse>>>>?>? = null

    // ========== 虚拟赛事逻辑 ==========
    val vm = request.virtualMatches

    // With no virtualMatches part, none of the requests in this block are made.
    if (vm != null) {
        // TextUtils.isEmpty is true for both null and "". So mid "" with a null
        // selectedOddsCategoryId takes the first branch, while mid "123" takes the else branch.
        if (TextUtils.isEmpty(vm.mid) && TextUtils.isEmpty(vm.selectedOddsCategoryId)) {
            // 未指定赛事和玩法：先同步请求赛事列表，再按首场比赛发起并发请求
            val virtualMsg = apiRepository.apiGsonConverterService.getVirtualMatches(
                "${apiRepository.baseUrl}yewu11/v1/m/virtualMatches",
                vm,
                RequestTag("OB")
            )
            // This call is awaited before anything below, because the first match drives the
            // concurrent requests. A failed result leaves the model's virtualMatches null.
            val virtualMatchesResult = virtualMsg.getResultOrNull()
            // The model is set before the first match is derived, so it holds whatever list came
            // back, even when that list is empty.
            response.virtualMatches = virtualMatchesResult

            // This is null when data or the first batch's matchs list is empty. The category-list
            // and odds requests below are still started, with a null match.
            val firstMatch = virtualMatchesResult?.data?.firstOrNull()?.matchs?.firstOrNull()
            // The replay is only requested for the first match of the first batch, and only once
            // its start time (mgt) is not after rdm.
            val matchStart = firstMatch?.mgt?.toLongOrNull()
            // With rdm 6000, an mgt of "5000" starts the replay, while "7000" does not, and a
            // non-numeric mgt such as "abc" gives null from toLongOrNull and also skips it.
            if (firstMatch != null && matchStart != null && matchStart <= rdm) {
                // This Deferred can later be replaced by the virtualReplay or matchDetail block;
                // if that happens, this request's result is never read here.
                virtualDeferred = async { apiRepository.requestVirtualReplay(firstMatch) }
            }
            // Both of these calls can be replaced by the matchDetail block, which runs later.
            categoryListDeferred = async { apiRepository.requestVirtualCategoryListForMatch(firstMatch, rdm) }
            virtualMatchOddsInfoDeferred = async { apiRepository.requestVirtualMatchOddsInfo(firstMatch, cuid, rdm) }
        } else {
            // 已指定赛事或玩法：直接并发请求
            categoryListDeferred = async { apiRepository.requestVirtualCategoryListForMatches(vm, rdm) }
            // These two requests take the whole virtualMatches request rather than one match, and
            // no replay is requested in this branch.
            virtualMatchOddsInfoDeferred = async { apiRepository.fetchVirtualMatchOddsInfo(vm, cuid, rdm) }
        }
    }

    // virtualReplay
    request.virtualReplay?.let { vr ->
        virtualDeferred = async { apiRepository.fetchVirtualReplay(vr) }
    }

    // matchResult
    request.matchResult?.let { mr ->
        // 1001 and 1004 are the soccer and basketball csid values.
        when (mr.csid.toInt()) {
            // Only one of the three result Deferreds is set for a given csid. The other two stay
            // null and give null Refs.
            1001 -> soccerDeferred = async { apiRepository.fetchVirtualMatchResultForSoccer(mr) }
            // The basketball result is keyed by String in a HashMap, unlike the soccer result,
            // which is a list of lists.
            1004 -> basketballDeferred = async { apiRepository.fetchVirtualMatchResultForBasketball(mr) }
            else -> managementDeferred = async { apiRepository.fetchVirtualMatchResult(mr, rdm) }
        }
    }

    // matchDetail
    request.matchDetail?.let { md ->
        response.virtualMatchDetail = apiRepository.apiGsonConverterService.getVirtualMatchDetail(
            "${apiRepository.baseUrl}yewu11/v1/m/matchDetail/getVirtualMatchDetail?mid=${md.mid}&rdm=$rdm",
            RequestTag("OB")
        ).getResultOrNull()
        // If virtualMatches was also set, these assignments replace the Deferreds from that block,
        // so the category-list and odds Refs get the detail-based results.
        categoryListDeferred = async { apiRepository.fetchVirtualCategoryList(md, rdm) }
        virtualMatchOddsInfoDeferred = async { apiRepository.fetchVirtualMatchOddsInfoForDetail(md, cuid, rdm) }
        // The detail is fetched synchronously above, so its mgt is available here for the replay
        // check. When the detail or its mgt is missing, virtualDeferred keeps whatever an earlier
        // block assigned.
        val match = response.virtualMatchDetail?.data
        // This uses the same rule as for the first match: a missing or non-numeric mgt, or one
        // later than rdm, starts no replay.
        val matchStart = match?.mgt?.toLongOrNull()
        if (match != null && matchStart != null && matchStart <= rdm) {
            // This replaces any replay Deferred set by the virtualMatches or virtualReplay blocks.
            virtualDeferred = async { apiRepository.fetchVirtualReplay(match) }
        }
    }

    // teamRanking
    request.teamRanking?.let { tr ->
        when (tr.csid.toInt()) {
            1001 -> {
                // GROUPS starts only the group ranking. The six knockout stage values start both
                // the final ranking and the alternative group ranking. Any other mmp value, null
                // included, falls through to the plain soccer ranking.
                if (tr.mmp == "GROUPS") {
                    soccerGroupRankingDeferred = async { apiRepository.fetchSoccerGroupRanking(tr) }
                } else if (tr.mmp == "Q32" || tr.mmp == "Q16" || tr.mmp == "Q8" ||
                    tr.mmp == "Q4" || tr.mmp == "SEMIFINAL" || tr.mmp == "FINAL"
                ) {
                    // In knockout stages the group-ranking Ref is filled by
                    // fetchSoccerGroupRankingAlt, not fetchSoccerGroupRanking.
                    soccerFinalRankingDeferred = async { apiRepository.fetchSoccerFinalRanking(tr, rdm) }
                    soccerGroupRankingDeferred = async { apiRepository.fetchSoccerGroupRankingAlt(tr) }
                } else {
                    soccerTeamRankingDeferred = async { apiRepository.fetchSoccerTeamRanking(tr) }
                }
            }
            else -> otherTeamRankingDeferred = async { apiRepository.fetchVirtualMatchDetailCount(tr, rdm) }
        }
    }

    // videoMaxTime
    request.videoMaxTime?.let { vmt ->
        videoMaxDeferred = async { apiRepository.fetchVideoMaxTime(vmt, rdm) }
    }

    // 依次等待各并发请求，未发起或失败时结果为 null
    // Every request has already been started, so the await order does not affect latency. Each
    // catch turns a failure into null for that Ref alone, letting the others still be read.
    videoMaxTimeResult.element = try { videoMaxDeferred?.await() } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
    virtualReplayResult.element = try { virtualDeferred?.await() } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
    virtualMatchResultOthers.element = try { managementDeferred?.await() } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
    virtualMatchResultSoccer.element = try { soccerDeferred?.await() } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
    // This Ref holds the result of the last Deferred assigned to categoryListDeferred, which is
    // the matchDetail request when one was made.
    virtualCategoryListResult.element = try { categoryListDeferred?.await() } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
    virtualMatchOddsInfoResult.element = try { virtualMatchOddsInfoDeferred?.await() } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
    virtualMatchResultBasketball.element = try { basketballDeferred?.await() } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
    virtualOtherTeamRankingResult.element = try { otherTeamRankingDeferred?.await() } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
    virtualSoccerTeamRankingResult.element = try { soccerTeamRankingDeferred?.await() } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
    virtualSoccerGroupTeamRankingResult.element = try { soccerGroupRankingDeferred?.await() } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
    // This Ref is non-null only for the knockout-stage values of mmp when csid is 1001.
    virtualSoccerFinalTeamRankingResult.element = try { soccerFinalRankingDeferred?.await() } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
}
