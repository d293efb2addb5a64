/*
 * Checks what reaches the screen when an analysis tab or an expert pick cannot get, or is refused,
 * what it asks for, with DetailHarness answering each request path from its canned answers. Tab
 * view models come from one shared ViewModelStore through the assisted factory, and the key keeps
 * each tab a separate instance. The expert-pick view model comes from the same store through its
 * own factory. tearDown clears the store before stopping the harness, so the view models end while
 * the harness is still up. The favourite test replaces one canned answer partway through to change
 * what the server reports.
 */
package com.norvonor.sport.ui.pages.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel_AssistedFactory_Impl
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel_Factory
import com.norvonor.sport.ui.pages.detail.matchAnalysis.test.RedListPushBetOptionsViewModel
import com.norvonor.sport.ui.pages.detail.matchAnalysis.test.RedListPushBetOptionsViewModel_Factory
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.ExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.INanoDataSourcesRequest
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The error paths of the analysis tabs and the expert pick's favourite switch. */
@RunWith(AndroidJUnit4::class)
class MatchAnalysisRulesTest {

    /**
     * OB platform: the harness answers the analysis paths and the OB yewu11 paths used below.
     */
    private val harness = DetailHarness(PlatformIdentifier.OB)
    private val store = ViewModelStore()
    private val analysisFactory = MatchAnalysisViewModel_AssistedFactory_Impl(MatchAnalysisViewModel_Factory.create())

    @Before
    fun setUp() {
        harness.start()
    }

    @After
    fun tearDown() {
        store.clear()
        harness.stop()
    }

    /**
     * The same key returns the instance already in the store, and a new key makes a new one; the
     * trailing 0 is the delay argument that MatchAnalysisTest's version of this helper exposes.
     */
    private fun tab(key: String, request: INanoDataSourcesRequest, pollOnVisible: Boolean = true): MatchAnalysisViewModel =
        ViewModelProvider(store, MatchAnalysisViewModel.provideFactory(analysisFactory, request, pollOnVisible, 0))[key, MatchAnalysisViewModel::class.java]

    @Test
    fun anUnsupportedSportAndARefusedRequestShowTheirMessage() {
        // A code other than the 10000 the successful answers in MatchAnalysisTest carry, with a
        // message that the tab must pass to its toast unchanged.
        harness.answers["common/sport/v1/analysis/odds"] = """{"code":"30001","message":"数据维护中"}"""

        // The lineup tab of a tennis match: only soccer and basketball have lineups.
        val lineup = tab("lineup", NanoDataSourcesRequest.createLineupAnalysisRequest("5", "m1", "甲", "乙"), pollOnVisible = false)
        // A copy-on-write list, because the observer appends to it while harness.await keeps
        // reading it.
        val lineupToasts = CopyOnWriteArrayList<String>()
        lineup.toast.observeForever { lineupToasts += it.content }
        // This tab is never made visible, yet its toast still arrives, so a tab built without
        // polling starts its load as soon as it is created.
        assertEquals("该API目前仅提供足球、篮球数据。", harness.await { lineupToasts.firstOrNull() })
        // After the refusal the tab still reports loading and keeps no model, so no stale rows are
        // drawn.
        assertTrue(lineup.isLoading)
        assertNull(lineup.uimodel)

        val odds = tab("odds", NanoDataSourcesRequest.createOddsAnalysisRequest("1", "m1"))
        val oddsToasts = CopyOnWriteArrayList<String>()
        odds.toast.observeForever { oddsToasts += it.content }
        // The odds tab is built with polling on and sends its request only once it is made
        // visible.
        odds.setVisible(true)
        assertEquals("数据维护中", harness.await { oddsToasts.firstOrNull() })
        // The tab shows its empty rows, no company's odds.
        assertTrue(harness.await { odds.uimodel?.oddsAnalysis }.eu.none { it.company.isNotEmpty() && it.company != "--" })
    }

    @Test
    fun expertPickFavouriteFollowsTheServersAnswer() {
        // getMatchResultPB answers with an empty list, and the favourite toggle answers "1".
        harness.answers += mapOf(
            "yewu11/v1/m/matchDetail/getMatchResultPB" to harness.obBase64("[]"),
            "yewu11/v1/m/collect/addOrCancelMatch" to """{"code":"0000000","msg":"ok","ts":1,"data":"1"}""",
        )
        val request = ExpertRecommendationsRequest.createExpertRecommendedBetOptionsRequest(
            true, "m1", "阿森纳", "切尔西", "", "", System.currentTimeMillis() + 3_600_000, 1, "足球", "t1", "英超", "", emptyList(),
        )
        // An inline factory, because the pick's view model is built from the request by its
        // generated factory and not through the assisted one.
        val model = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                RedListPushBetOptionsViewModel_Factory.getInstance().createViewModel(request) as T
        })[RedListPushBetOptionsViewModel::class.java]
        model.setVisible(true)
        // Without the match's details the pick counts as over.
        harness.await { model.uimodel?.betOption }
        // An empty match-result list is enough for the pick to be treated as over, even with a
        // kick-off one hour ahead.
        assertTrue(model.ifMatchIsOver())

        // The favourite flag follows the server's data field: "1" turns the star on, and the sent
        // body must hold the match id with cf 1.
        model.onAddedToFavoritesClicked()
        harness.await { model.isAddedToFavorites.get().takeIf { it } }
        // The body is cloned before reading, so the recorded request keeps its buffer for any
        // later read.
        val sent = JSONObject(harness.requests.last { it.path!!.contains("addOrCancelMatch") }.body.clone().readUtf8())
        assertEquals("m1" to 1, sent.getString("mid") to sent.getInt("cf"))

        // The server refuses the removal: the star stays on and the screen says so.
        harness.answers["yewu11/v1/m/collect/addOrCancelMatch"] = """{"code":"0000000","msg":"ok","ts":1,"data":"0"}"""
        // This second click is a removal; the server's "0" reply leaves the flag true and sets the
        // failure toast.
        model.onAddedToFavoritesClicked()
        harness.await { model.toast?.takeIf { it == "取消收藏失败!" } }
        assertTrue(model.isAddedToFavorites.get())
    }
}
