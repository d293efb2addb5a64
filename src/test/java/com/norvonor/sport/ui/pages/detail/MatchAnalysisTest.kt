/*
 * Runs each match-analysis tab's view model (status, data, lineup, odds, intelligence) against
 * canned answers keyed by request path, then reads the model each tab builds, and in some tests
 * the views bound to it. Tab view models are fetched from one shared ViewModelStore by key through
 * the assisted factory and are switched on with setVisible(true). The expert-pick tests use the
 * pick's own view model and its adapter in a real RecyclerView, hosted in a Robolectric activity.
 * Waiting is done with harness.await, which hands back the first non-null value its block
 * produces. Helpers at the end build player JSON and flatten a view tree.
 */
package com.norvonor.sport.ui.pages.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.view.children
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentDataAnalysisTechnicalBinding
import com.norvonor.sport.databinding.StubLineupSoccerAnalysisTeamsBinding
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel_AssistedFactory_Impl
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel_Factory
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.TechnicalAdapter
import com.norvonor.sport.ui.pages.detail.matchAnalysis.test.RedListPushBetOptionsAdapter
import com.norvonor.sport.ui.pages.detail.matchAnalysis.test.RedListPushBetOptionsViewModel
import com.norvonor.sport.ui.pages.detail.matchAnalysis.test.RedListPushBetOptionsViewModel_Factory
import com.welvarix.commonlibrary.testing.Touch
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.ExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.INanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The match analysis tabs (status, data, lineup, odds, intelligence) through the view model each
 * tab makes with the committed assisted factory and its own request, and the expert picks through
 * theirs; the app's analysis server and the OB server answered by MockWebServer.
 */
@RunWith(AndroidJUnit4::class)
class MatchAnalysisTest {

    /**
     * OB platform, so both the analysis paths and the OB yewu11 match-detail paths are answered by
     * the harness.
     */
    private val harness = DetailHarness(PlatformIdentifier.OB)
    private val store = ViewModelStore()
    /**
     * The generated assisted factory, wrapped the way provideFactory takes it, so each tab is
     * built the way its fragment builds it.
     */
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

    /** A tab's view model as the tab's fragment gets it: its factory with the tab's request. */
    private fun tab(key: String, request: INanoDataSourcesRequest, pollOnVisible: Boolean = true, delay: Long = 0): MatchAnalysisViewModel =
        ViewModelProvider(store, MatchAnalysisViewModel.provideFactory(analysisFactory, request, pollOnVisible, delay))[key, MatchAnalysisViewModel::class.java]

    /**
     * One set of answers serves all five tabs; each tab asks only for its own path.
     */
    @Test
    fun analysisTabsShowTheMatchData() {
        harness.answers += mapOf(
            "common/sport/v1/analysis/eventStatus" to """{"code":"10000","data":{"match_id":"m1","nm_match_id":"n1",
                "stats_str":[{"type":25,"home":60,"away":40},{"type":2,"home":5,"away":3}]}}""",
            "common/sport/v1/analysis/technical" to """{"code":"10000","data":[
                {"age":50,"birthday":0,"logo":null,"name":"阿尔特塔","preferred_formation":"4-3-3"},
                {"age":0,"birthday":0,"logo":null,"name":"马雷斯卡","preferred_formation":null}]}""",
            "common/sport/v1/analysis/soccerLineup" to """{"code":"10000","data":{"away_color":"","home_color":"",
                "away_formation":"4-2-3-1","home_formation":"4-3-3","confirmed":1,"match_id":1,
                "home_str":[${player("萨卡", "F", 7, 1)},${player("拉亚", "G", 22, 1)},${player("热苏斯", "F", 9, 0)}],
                "away_str":[${player("帕尔默", "M", 20, 1)}]}}""",
            "common/sport/v1/analysis/odds" to """{"code":"10000","data":[
                {"company_name":"Bet365","create_time":"1","match_id":1,"odds":["1767225600","1","2.10,3.30,3.40,0","2"],"score":null,"type":"eu"}]}""",
        )

        // Status and intelligence send the same request and stay separate view models only because
        // their keys differ.
        val status = tab("status", NanoDataSourcesRequest.createEventStatusAnalysisRequest("1", "m1", "阿森纳", "切尔西"), delay = 1000)
        val data = tab("data", NanoDataSourcesRequest.createDataAnalysisOfTechnicalRequest("1", "m1", "阿森纳", "切尔西"), delay = 1000)
        val lineup = tab("lineup", NanoDataSourcesRequest.createLineupAnalysisRequest("1", "m1", "阿森纳", "切尔西"), pollOnVisible = false, delay = 0)
        val odds = tab("odds", NanoDataSourcesRequest.createOddsAnalysisRequest("1", "m1"))
        val intelligence = tab("intelligence", NanoDataSourcesRequest.createEventStatusAnalysisRequest("1", "m1", "阿森纳", "切尔西"), delay = 2000)
        // Lineup is left out on purpose: built without polling, it loads on creation, and the test
        // reads it without ever making it visible.
        listOf(status, data, odds, intelligence).forEach { it.setVisible(true) }

        // Of the two stat entries, only the type 25 entry holds 60 and 40, so the possession rate
        // is expected to come from that one.
        val soccer = harness.await { status.uimodel?.eventStatusAnalysis }.soccer
        assertEquals("60" to "40", soccer.possessionRate.homeTeam to soccer.possessionRate.awayTeam)
        // The await block yields the model only once loading has ended, so the assert runs after
        // the tab has settled.
        assertFalse(harness.await { status.takeIf { !it.isLoading } }.isLoading)

        // Rows whose coach has an empty name are placeholders and are dropped. The second coach's
        // age of 0 must show as "--", while 50 shows as "50".
        val coaches = harness.await { data.uimodel?.dataAnalysis?.technical }.mapNotNull { it.coach.takeIf { c -> c.name.isNotEmpty() } }
        assertEquals(listOf("阿尔特塔" to "50", "马雷斯卡" to "--"), coaches.map { it.name to it.age })
        // The technical page on screen as its fragment builds it (its layout, its adapter, the tab's view model): rows show the coaches.
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Setting lifecycleOwner is what lets LiveData in the binding expressions update the
        // layout; without it the list would never receive the coaches.
        val page = FragmentDataAnalysisTechnicalBinding.inflate(screen.layoutInflater).apply { adapter = TechnicalAdapter(); viewModel = data; lifecycleOwner = screen }
        screen.setContentView(page.root)
        // Polls until the RecyclerView has laid out at least one row with a coach name, because
        // binding and layout happen after the data arrives.
        val names = harness.await { (0 until page.list.childCount).mapNotNull { page.list.getChildAt(it).findViewById<TextView>(R.id.tv_coach_name)?.text?.toString() }.takeIf { it.isNotEmpty() } }
        assertTrue(names.toString(), "阿尔特塔" in names)

        // The answer lists 萨卡 (F) before 拉亚 (G), so the expected order shows that starters are
        // re-sorted keeper first. 热苏斯 has first 0 and must appear only among the substitutes.
        val home = harness.await { lineup.uimodel?.lineupAnalysis }.homeTeam
        assertEquals("4-3-3", home.preferredFormation)
        // Starters keyper first, then by position; the substitute on his own list.
        assertEquals(listOf("拉亚", "萨卡"), home.preferredLineup.map { it.name }.filter { it.isNotEmpty() })
        assertEquals(listOf("热苏斯"), home.substitutesLineup.map { it.name }.filter { it.isNotEmpty() })

        // From the odds array, "2.10,3.30,3.40,0" supplies the three columns: 2.10 as homeOdds,
        // 3.30 as handicap and 3.40 as awayOdds. The trailing 0 is not shown.
        val eu = harness.await { odds.uimodel?.oddsAnalysis }.eu.single { it.company == "Bet365" }
        assertEquals(listOf("2.10", "3.30", "3.40"), listOf(eu.homeOdds, eu.handicap, eu.awayOdds))

        // The answers hold no team names, so the intelligence tab must take "阿森纳" from its
        // request.
        assertEquals("阿森纳", harness.await { intelligence.uimodel?.eventStatusAnalysis }.homeTeamName)
    }

    @Test
    fun dataTabRanksTheLeagueTableByPoints() {
        // Arsenal comes first in the answer with 9 points; Chelsea comes second with 12.
        harness.answers["common/sport/v1/analysis/fundamentals"] = """{"code":"10000","data":{"integral":[{"rows_str":[
            {"team_name":"阿森纳","total":4,"won":3,"draw":0,"loss":1,"points":9},
            {"team_name":"切尔西","total":5,"won":4,"draw":0,"loss":1,"points":12}]}]}}"""
        val data = tab("data", NanoDataSourcesRequest.createDataAnalysisOfFundamentalsRequest("1", "77", "m1", "英超", "阿森纳", "切尔西"))
        data.setVisible(true)

        val table = harness.await { data.uimodel?.dataAnalysis?.fundamentals?.leaguePoints }
        // Ranks follow points rather than answer order: Chelsea (12) gets rank 1 and Arsenal (9)
        // gets rank 2. Rows with an empty rank are skipped.
        assertEquals(listOf("切尔西" to "1", "阿森纳" to "2"), table.filter { it.rank.isNotEmpty() }.map { it.teamName to it.rank })
    }

    @Test
    fun dataTabReadsBasketballScoresWrittenWithSpaces() {
        // The score arrays are JSON-like strings with a space after each comma, which the parser
        // has to accept.
        harness.answers["common/sport/v1/analysis/handicap"] = """{"code":"10000","data":[{"type":1,"home_team_id":1,"away_team_id":2,
            "match_time":1767225600,"odds":["","","0,180.5,0"],"home_scores":"[25, 30, 22, 24]","away_scores":"[20, 21, 19, 18]"}]}"""
        val data = tab("data", NanoDataSourcesRequest.createDataAnalysisOfHandicapRequest("2", "m1", "湖人", "勇士"))
        data.setVisible(true)

        // The home side won 101 to 78, under the 180.5 line.
        val home = harness.await { data.uimodel?.dataAnalysis?.handicap }.first { it.asiaHandicap != null }
        // Only rows carrying an asiaHandicap are taken, and both of that row's handicap results
        // are expected filled.
        assertEquals("赢" to "小", home.asiaHandicap!!.recentMatchesResults to home.overUnderHandicap!!.recentMatchesResults)
    }

    @Test
    fun expertPickShowsTheRecommendedOptionWithItsLiveOdds() {
        // Kick-off is one hour from now, so the pick is not over when the match detail answers.
        val kickOff = System.currentTimeMillis() + 3_600_000
        harness.answers += mapOf(
            "yewu11/v1/m/matchDetail/getMatchDetailPB" to harness.obBase64("""{"csid":"1","csna":"足球","tid":"t1","tn":"英超","tlev":1,
                "mhid":"h1","mhn":"阿森纳","maid":"a1","man":"切尔西","mcg":1,"mf":false,"mgt":"$kickOff","mhs":0,"mid":"m1",
                "mms":0,"mvs":0,"ms":0}"""),
            "yewu11/v1/m/matchDetail/getMatchOddsInfo1PB" to harness.obBase64("""[{"hpid":"4","hpn":"全场让球","hlid":"1","hmm":0,
                "hpon":1,"hsw":"","hton":"","mid":"m1","hl":[{"hid":"mk1","hmt":0,"hs":0,"hv":"-0.5","ol":[
                {"cds":"","obv":0,"oid":"o1","on":"-0.5","os":1,"ot":"1","otd":0,"ott":"","ov":190000},
                {"cds":"","obv":0,"oid":"o2","on":"+0.5","os":1,"ot":"2","otd":0,"ott":"","ov":195000}]}]}]"""),
            "yewu11/v1/m/matchDetail/getMatchResultPB" to harness.obBase64("[]"),
        )
        // The request recommends option o1 at "1.85", and the true flag on it marks that option as
        // the recommended one.
        val request = ExpertRecommendationsRequest.createExpertRecommendedBetOptionsRequest(
            true, "m1", "阿森纳", "切尔西", "", "", kickOff, 1, "足球", "t1", "英超", "",
            listOf(
                ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest.HandicapRequest(
                    "mk1", "4", "全场让球",
                    listOf(ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest.BetOptionRequest("o1", "阿森纳 -0.5", "1.85", true)),
                ),
            ),
        )
        val model = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                RedListPushBetOptionsViewModel_Factory.getInstance().createViewModel(request) as T
        })[RedListPushBetOptionsViewModel::class.java]
        model.setVisible(true)

        // Waits until the view model has merged the request's picks with the live OB markets.
        val pick = harness.await { model.uimodel?.betOption }
        val handicap = pick.handicaps.single()
        assertEquals("全场让球", handicap.handicapTitle)
        val recommended = handicap.betOptions.single { it.betOptionId == "o1" }
        // The live ov of 190000 shows as "1.90", replacing the "1.85" stored in the request, so
        // the pick shows the current odds.
        assertEquals("1.90" to false, recommended.odds to recommended.isLocked)
        assertTrue(recommended.isRecommendedOdds)
        // Unlike the rules test, getMatchDetailPB answers here with a future mgt, and the pick is
        // not over.
        assertFalse(model.ifMatchIsOver())
    }

    @Test
    fun expertPickRowWithALockedOptionCannotBeChosen() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val list = RecyclerView(screen).apply { layoutManager = LinearLayoutManager(screen) }
        // Collects each selection flag the adapter reports; if it stays empty, the callback never
        // fired.
        val chosen = mutableListOf<Boolean>()
        val adapter = RedListPushBetOptionsAdapter(list) { selected, _ -> chosen += selected }
        list.adapter = adapter
        screen.setContentView(list)
        fun option(id: String, name: String, locked: Boolean) =
            RecommendedBetOption.BetOption(Market.Odd.Platform(), "0", "阿森纳", "切尔西", "mk1", id, name, "1.90", locked, !locked, "")
        // One row holding a locked option and an unlocked one; the locked option alone must block
        // the whole row.
        adapter.submitList(listOf(RecommendedBetOption.Handicap("全场让球", "mk1", listOf(option("o1", "阿森纳 -0.5", true), option("o2", "切尔西 +0.5", false)))))

        // The row's title touched: a row holding a locked option stays unchosen, so no bet can be placed on it.
        Touch.tap(harness.await { views(list).filterIsInstance<TextView>().firstOrNull { it.text == "全场让球" && it.isShown } })
        assertEquals(emptyList<Boolean>(), chosen)
    }

    @Test
    fun expertPickRowShowsItsNewOptionsWhenTheirCountChanges() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The list as the expert-pick page sets it up: without item animations a changed row is bound again in place.
        val list = RecyclerView(screen).apply { layoutManager = LinearLayoutManager(screen); itemAnimator = null }
        val adapter = RedListPushBetOptionsAdapter(list) { _, _ -> }
        list.adapter = adapter
        screen.setContentView(list)
        // Options are named o0, o1 and so on by index, and none is locked.
        fun handicap(vararg odds: String) = RecommendedBetOption.Handicap("全场独赢", "mk1", odds.mapIndexed { i, odd ->
            RecommendedBetOption.BetOption(Market.Odd.Platform(), "0", "阿森纳", "切尔西", "mk1", "o$i", "选项$i", odd, false, false, "")
        })
        // Collects the shown odds (text such as "2.10") only after the adapter holds the expected
        // option count and has no pending updates or layout left, so the previous list's views are
        // not read.
        fun shownOdds(options: Int) = harness.await {
            views(list).filterIsInstance<TextView>().filter { it.isShown && it.text.matches(Regex("\\d\\.\\d+")) }.map { it.text.toString() }
                .takeIf { adapter.currentList.single().betOptions.size == options && !list.hasPendingAdapterUpdates() && !list.isLayoutRequested }
        }

        adapter.submitList(listOf(handicap("2.10", "3.20", "3.50")))
        assertEquals(listOf("2.10", "3.20", "3.50"), shownOdds(3))
        // The server's next answer has two options for the row, then three again.
        adapter.submitList(listOf(handicap("1.90", "1.95")))
        assertEquals(listOf("1.90", "1.95"), shownOdds(2))
        adapter.submitList(listOf(handicap("2.05", "3.10", "3.60")))
        assertEquals(listOf("2.05", "3.10", "3.60"), shownOdds(3))
    }

    @Test
    fun lineupPitchHoldsEachStarterOnceWhenBoundAgain() {
        // Two starters, 萨卡 and 拉亚, and one substitute, 热苏斯, for the home side.
        harness.answers["common/sport/v1/analysis/soccerLineup"] = """{"code":"10000","data":{"away_color":"","home_color":"",
            "away_formation":"4-2-3-1","home_formation":"4-3-3","confirmed":1,"match_id":1,
            "home_str":[${player("萨卡", "F", 7, 1)},${player("拉亚", "G", 22, 1)},${player("热苏斯", "F", 9, 0)}],
            "away_str":[${player("帕尔默", "M", 20, 1)}]}}"""
        val lineup = tab("lineup", NanoDataSourcesRequest.createLineupAnalysisRequest("1", "m1", "阿森纳", "切尔西"), pollOnVisible = false, delay = 0)
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // whichTeam selects the home side; lifecycleOwner lets the bound LiveData fill the field
        // view.
        val pitch = StubLineupSoccerAnalysisTeamsBinding.inflate(screen.layoutInflater).apply { whichTeam = "home"; viewModel = lineup; lifecycleOwner = screen }
        screen.setContentView(pitch.root)
        // Waits until the field has placed at least one player view.
        harness.await { pitch.viewSoccerField.childCount.takeIf { it > 0 } }

        // Bound again, as a refresh or a rebind of the same view binds it: the two starters stay two players.
        pitch.invalidateAll()
        pitch.executePendingBindings()
        // Exactly two views after a full re-bind: re-binding must replace the players and not add
        // them again.
        assertEquals(2, pitch.viewSoccerField.childCount)
    }

    @Test
    fun lineupPitchPutsEachStarterOfAFourPartFormationInHisRow() {
        // Eleven starters: 1 G, 4 D, 5 M and 1 F, to fit the home formation 4-2-3-1.
        val starters = listOf("G") + List(4) { "D" } + List(5) { "M" } + "F"
        harness.answers["common/sport/v1/analysis/soccerLineup"] = """{"code":"10000","data":{"away_color":"","home_color":"",
            "away_formation":"4-3-3","home_formation":"4-2-3-1","confirmed":1,"match_id":1,"away_str":[],
            "home_str":[${starters.mapIndexed { i, position -> player("$position$i", position, i + 1, 1) }.joinToString(",")}]}}"""
        val lineup = tab("lineup", NanoDataSourcesRequest.createLineupAnalysisRequest("1", "m1", "阿森纳", "切尔西"), pollOnVisible = false, delay = 0)
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val pitch = StubLineupSoccerAnalysisTeamsBinding.inflate(screen.layoutInflater).apply { whichTeam = "home"; viewModel = lineup; lifecycleOwner = screen }
        screen.setContentView(pitch.root)
        // Waits for all 11 views and a finished layout, because row positions are read from top
        // and height.
        val field = harness.await { pitch.viewSoccerField.takeIf { it.childCount == 11 && !it.isLayoutRequested } }

        // Rows from the keeper's end: the keeper, four defenders, five midfielders (two and three), the striker.
        val rows = field.children.groupBy { it.top + it.height / 2 }.toSortedMap().values
        assertEquals(listOf(1, 4, 5, 1), rows.map { it.size })
    }

    /**
     * Returns the view and all its descendants, depth first, parent before children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + (view as? ViewGroup)?.children?.flatMap { views(it) }.orEmpty()

    /**
     * A lineup player JSON in which id and shirt_number both take the number; first is 1 for a
     * starter and 0 for a substitute.
     */
    private fun player(name: String, position: String, number: Int, first: Int) = """{"captain":0,"first":$first,"id":$number,
        "incidents":[],"logo":null,"name":"$name","national_logo":null,"position":"$position","rating":"7.0",
        "shirt_number":$number,"team_id":1,"x":0,"y":0}"""
}
