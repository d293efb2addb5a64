package com.welvarix.sport.sdk.core.data.ob

import android.text.TextUtils
import android.util.ArrayMap

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsByCategoryIdRequest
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

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import retrofit2.Response

/**
 * Starts each sub-request of vRequest as an async child of this scope and writes its response into
 * the matching Ref. A Ref is left null when its request was never started or its await threw. Only
 * the virtualMatches and matchDetail calls are awaited inline, because later requests depend on
 * their data.
 */
private suspend fun CoroutineScope.loadVREventsAndMarkets(
    apiService: OBApiService,
    baseUrl: String,
    model: VREventsAndMarketsModel,
    vRequest: EventsAndMarketsRequest.VRRequest,
    rdm: Long,
    cuid: String,
    videoMaxObj: Ref.ObjectRef<Response<OBHttpResult<ArrayMap<String, String>>>>,
    virtualObj: Ref.ObjectRef<Response<OBHttpResult<VirtualMatchesResponse>>>,
    managementObj: Ref.ObjectRef<Response<OBHttpResult<VirtualMatchResultOthersResponse>>>,
    soccerObj: Ref.ObjectRef<Response<OBHttpResult<MutableList<MutableList<VirtualMatchResultSoccerResponse>>>>>,
    categoryListObj: Ref.ObjectRef<Response<OBHttpResult<MutableList<CategoryListResponse>>>>,
    virtualMatchOddsInfoObj: Ref.ObjectRef<Response<OBHttpResult<MutableList<MarketsByCategoryIdResponse>>>>,
    basketballObj: Ref.ObjectRef<Response<OBHttpResult<ArrayMap<String, VirtualMatchResultBasketballResponse>>>>,
    otherTeamRankingObj: Ref.ObjectRef<Response<OBHttpResult<MutableList<VirtualTeamRankingResponse>>>>,
    soccerTeamRankingObj: Ref.ObjectRef<Response<OBHttpResult<MutableList<VirtualTeamRankingSoccerResponse>>>>,
    soccerGroupRankingObj: Ref.ObjectRef<Response<OBHttpResult<MutableList<VirtualTeamRankingSoccerGroupResponse>>>>,
    soccerFinalRankingObj: Ref.ObjectRef<Response<OBHttpResult<Map<String, MutableList<VirtualTeamRankingSoccerFinalResponse>>>>>
) {
    var videoMaxDeferred: Deferred<Response<OBHttpResult<ArrayMap<String, String>>>>? = null
    var virtualDeferred: Deferred<Response<OBHttpResult<VirtualMatchesResponse>>>? = null
    var categoryListDeferred: Deferred<Response<OBHttpResult<MutableList<CategoryListResponse>>>>? = null
    var managementDeferred: Deferred<Response<OBHttpResult<VirtualMatchResultOthersResponse>>>? = null
    var soccerDeferred: Deferred<Response<OBHttpResult<MutableList<MutableList<VirtualMatchResultSoccerResponse>>>>>? = null
    var virtualMatchOddsInfoDeferred: Deferred<Response<OBHttpResult<MutableList<MarketsByCategoryIdResponse>>>>? = null
    var basketballDeferred: Deferred<Response<OBHttpResult<ArrayMap<String, VirtualMatchResultBasketballResponse>>>>? = null
    var soccerTeamRankingDeferred: Deferred<Response<OBHttpResult<MutableList<VirtualTeamRankingSoccerResponse>>>>? = null
    var otherTeamRankingDeferred: Deferred<Response<OBHttpResult<MutableList<VirtualTeamRankingResponse>>>>? = null
    var soccerGroupRankingDeferred: Deferred<Response<OBHttpResult<MutableList<VirtualTeamRankingSoccerGroupResponse>>>>? = null
    var soccerFinalRankingDeferred: Deferred<Response<OBHttpResult<Map<String, MutableList<VirtualTeamRankingSoccerFinalResponse>>>>>? = null

    // ========== 虚拟赛事逻辑 ==========
    val vm = vRequest.virtualMatches

    if (vm != null) {
        // TextUtils.isEmpty is true for both null and "". This branch runs only when neither a
        // match id nor a category id was supplied.
        if (TextUtils.isEmpty(vm.mid) && TextUtils.isEmpty(vm.selectedOddsCategoryId)) {
            // 未指定赛事和玩法：先同步请求赛事列表，再按首场比赛发起并发请求
            val virtualMsg = apiService.getVirtualMatches(
                "${baseUrl}yewu11/v1/m/virtualMatches",
                vm,
                RequestTag("OB")
            )
            // This call is awaited before anything below, because the first season's csid and mgt
            // drive the concurrent requests. A failed result leaves model.virtualMatches null.
            val virtualMatchesResult = virtualMsg.getResultOrNull()
            model.virtualMatches = virtualMatchesResult

            val csId = vm.csid.toInt()
            val firstSeason = virtualMatchesResult?.data?.firstOrNull()?.matchs?.firstOrNull()
            val matchData = firstSeason?.mgt
            // The replay is only requested for the first match of the first season, and only when
            // its mgt is not greater than rdm. Otherwise virtualDeferred stays null unless
            // virtualReplay or matchDetail assign it below.
            if (matchData != null && matchData.toLong() <= rdm) {
                virtualDeferred = async {
                    apiService.getCurrentMatch("${baseUrl}yewu1/v1/m/matchReplay/getVirtualMatchReplay?vNo=${firstSeason?.m_v_no}&csid=${firstSeason?.csid}")
                }
            }
            // 1001 and 1004 are the csid values routed to the soccer and basketball endpoints
            // below, and this branch skips the category and odds requests for them. If the list is
            // empty, firstSeason is null and the template writes "null" into csid.
            if (csId != 1001 && csId != 1004) {
                categoryListDeferred = async {
                    apiService.getCategoryList(
                        "${baseUrl}yewu1/v1/m/oddsHub/getCategoryList?csid=${firstSeason?.csid}&ty=F&rdm=$rdm",
                        RequestTag("OB")
                    )
                }
                virtualMatchOddsInfoDeferred = async {
                    apiService.getOddsHubOddsInfo(
                        "${baseUrl}yewu1/v1/m/oddsHub/getOddsInfo",
                        MarketsByCategoryIdRequest(firstSeason?.csid.orEmpty(), cuid, "F"),
                        RequestTag("OB")
                    )
                }
            }
        } else {
            // 已指定赛事或玩法：直接并发请求
            categoryListDeferred = async {
                apiService.getCategoryList(
                    "${baseUrl}yewu1/v1/m/oddsHub/getCategoryList?csid=${vm.csid}&ty=F&rdm=$rdm",
                    RequestTag("OB")
                )
            }
            virtualMatchOddsInfoDeferred = async {
                apiService.getOddsHubOddsInfo(
                    "${baseUrl}yewu1/v1/m/oddsHub/getOddsInfo",
                    MarketsByCategoryIdRequest(vm.selectedOddsCategoryId, cuid, "F"),
                    RequestTag("OB")
                )
            }
        }
    }

    // virtualReplay
    vRequest.virtualReplay?.let { vr ->
        virtualDeferred = async {
            // This overwrites any replay Deferred set from the virtualMatches block, so an
            // explicit virtualReplay request takes precedence over the automatic one.
            apiService.getCurrentMatch("${baseUrl}yewu1/v1/m/matchReplay/getVirtualMatchReplay?vNo=${vr.m_v_no}&csid=${vr.csid}")
        }
    }

    // matchResult
    vRequest.matchResult?.let { mr ->
        when (mr.csid.toInt()) {
            1001 -> {
                soccerDeferred = async {
                    apiService.getVirtualMatchResultSoccer("${baseUrl}yewu1/v1/m/matchResult/getSoccerVirtualMatchResultHistory?csid=${mr.csid}")
                }
            }
            1004 -> {
                basketballDeferred = async {
                    apiService.getVirtualMatchResultBasketball("${baseUrl}yewu1/v1/m/matchResult/getBasketBallVirtualMatchResultHistory?csid=${mr.csid}")
                }
            }
            else -> {
                managementDeferred = async {
                    // Unlike the soccer and basketball history calls, this one also sends rdm.
                    apiService.getOtherVirtualMatchResult("${baseUrl}yewu1/v1/m/matchResult/getVirtualMatchResultHistory?csid=${mr.csid}&rdm=${rdm}")
                }
            }
        }
    }

    // matchDetail
    vRequest.matchDetail?.let { md ->
        model.virtualMatchDetail = apiService.getVirtualMatchDetail(
            "${baseUrl}yewu11/v1/m/matchDetail/getVirtualMatchDetail?mid=${md.mid}&rdm=$rdm",
            RequestTag("OB")
        ).getResultOrNull()
        // This replaces any categoryList or oddsInfo Deferred started by the virtualMatches block.
        // The earlier request keeps running, but only the last assignment is awaited, so
        // matchDetail's results win.
        categoryListDeferred = async {
            apiService.getCategoryList(
                "${baseUrl}yewu1/v1/m/oddsHub/getCategoryList?csid=${md.csid}&ty=F&rdm=$rdm",
                RequestTag("OB")
            )
        }
        virtualMatchOddsInfoDeferred = async {
            apiService.getOddsHubOddsInfo(
                "${baseUrl}yewu1/v1/m/oddsHub/getOddsInfo",
                MarketsByCategoryIdRequest(md.mid, cuid, "F"),
                RequestTag("OB")
            )
        }
        // The detail is fetched synchronously above, so its mgt is available here for the replay
        // check.
        val matchData = model.virtualMatchDetail?.data
        val mgt = matchData?.mgt
        // The replay is fetched only when the detail's mgt, read as a Long, is not greater than
        // rdm. When the detail or its mgt is null, virtualDeferred keeps whatever an earlier block
        // assigned.
        if (mgt != null && mgt.toLong() <= rdm) {
            virtualDeferred = async {
                apiService.getCurrentMatch("${baseUrl}yewu1/v1/m/matchReplay/getVirtualMatchReplay?vNo=${matchData?.m_v_no}&csid=${matchData?.csid}")
            }
        }
    }

    // teamRanking
    vRequest.teamRanking?.let { tr ->
        when (tr.csid.toInt()) {
            1001 -> {
                // GROUPS needs only the group table. Knockout rounds Q32 through FINAL fetch both
                // the bracket and the group table. Any other mmp falls back to the plain soccer
                // ranking.
                if (tr.mmp == "GROUPS") {
                    soccerGroupRankingDeferred = async {
                        apiService.getSoccerTeamRanking("${baseUrl}yewu1/v1/m/matchDetail/getGroupVirtualTeamRanking?mid=${tr.mid}")
                    }
                } else if (tr.mmp == "Q32" || tr.mmp == "Q16" || tr.mmp == "Q8" ||
                    tr.mmp == "Q4" || tr.mmp == "SEMIFINAL" || tr.mmp == "FINAL"
                ) {
                    soccerFinalRankingDeferred = async {
                        apiService.getSoccerFinalTeamRanking("${baseUrl}yewu/v1/m/matchDetail/getFinalVirtualTeamRanking?mid=${tr.mid}&rdm=${rdm}")
                    }
                    soccerGroupRankingDeferred = async {
                        apiService.getSoccerTeamRanking("${baseUrl}yewu1/v1/m/matchDetail/getGroupVirtualTeamRanking?mid=${tr.mid}")
                    }
                } else {
                    soccerTeamRankingDeferred = async {
                        apiService.getSoccerVirtualTeamRanking("${baseUrl}yewu1/v1/m/matchDetail/getVirtualTeamRanking?mid=${tr.mid}")
                    }
                }
            }
            else -> {
                otherTeamRankingDeferred = async {
                    apiService.getOtherVirtualTeamRanking("${baseUrl}yewu1/v1/m/matchDetail/getVirtualTeamRanking?mid=${tr.mid}&rdm=${rdm}")
                }
            }
        }
    }

    // videoMaxTime
    vRequest.videoMaxTime?.let { vmt ->
        videoMaxDeferred = async {
            apiService.getVirtualVideoMaxTime("${baseUrl}yewu/v1/m/matchDetail/getVirtualVideoAllMaxTime?mid=${vmt.mid}&rdm=${rdm}&smt=${vmt.smt.toInt()}")
        }
    }

    // 依次等待各并发请求，未发起或失败时结果为 null
    videoMaxObj.element = try { videoMaxDeferred?.await() } catch (e: Exception) { null }
    // Every request has already been started, so the await order does not affect latency. Each
    // catch turns a failure into null for that Ref alone, letting the others still be read.
    virtualObj.element = try { virtualDeferred?.await() } catch (e: Exception) { null }
    managementObj.element = try { managementDeferred?.await() } catch (e: Exception) { null }
    soccerObj.element = try { soccerDeferred?.await() } catch (e: Exception) { null }
    categoryListObj.element = try { categoryListDeferred?.await() } catch (e: Exception) { null }
    virtualMatchOddsInfoObj.element = try { virtualMatchOddsInfoDeferred?.await() } catch (e: Exception) { null }
    basketballObj.element = try { basketballDeferred?.await() } catch (e: Exception) { null }
    otherTeamRankingObj.element = try { otherTeamRankingDeferred?.await() } catch (e: Exception) { null }
    soccerTeamRankingObj.element = try { soccerTeamRankingDeferred?.await() } catch (e: Exception) { null }
    soccerGroupRankingObj.element = try { soccerGroupRankingDeferred?.await() } catch (e: Exception) { null }
    soccerFinalRankingObj.element = try { soccerFinalRankingDeferred?.await() } catch (e: Exception) { null }
}
