/*
 * Runs the match detail screen's jobs through MatchDetailViewModel, built by its generated
 * factory, against a harness that each test starts for its platform. The jobs are markets, the
 * league switcher, live video and animation addresses, and the quick-select list of live matches.
 * Successful states are gathered into results and read with harness.await. Several tests also open
 * the real detail activity through the app router and Robolectric, then drive it with Touch and
 * inspect its views. The companion's record builds the FB match JSON that the canned answers
 * share.
 */
package com.norvonor.sport.ui.pages.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.app.hubert.guide.core.GuideLayout
import com.drake.brv.utils.BRV
import com.norvonor.runtime.QYApp
import com.norvonor.sport.BR
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.SportDataRepository
import com.welvarix.commonlibrary.testing.Touch
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.im.model.request.MarketsRequest as ImMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.testing.events
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The match detail screen's jobs through its view model (made by its committed factory, as the
 * detail activity gets it): the match's markets, the switcher listing the league's other matches
 * and opening one, the quick select list of live matches (its own view model), and the live video /
 * animation URLs.
 */
@RunWith(AndroidJUnit4::class)
class MatchDetailTest {

    /**
     * lateinit, because each test chooses its platform in start(); tearDown assumes every test has
     * called start first.
     */
    private lateinit var harness: DetailHarness
    private lateinit var model: MatchDetailViewModel
    private val results = CopyOnWriteArrayList<Success>()
    private val store = ViewModelStore()

    /**
     * Must run before anything else in a test: it starts the harness for the platform, builds the
     * view model in the shared store, and starts collecting its successful states.
     */
    private fun start(platform: PlatformIdentifier) {
        harness = DetailHarness(platform).start()
        model = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MatchDetailViewModel_Factory.newInstance(CoroutinesDispatcherProvider()) as T
        })[MatchDetailViewModel::class.java]
        model.uiForDisplay.observeForever { state -> state.showSuccess?.content?.let { results += it } }
    }

    @After
    fun tearDown() {
        store.clear()
        harness.stop()
    }

    @Test
    fun marketsOfTheMatch() {
        start(PlatformIdentifier.FB)
        // record 9001 carries a 1X2 group with odds 2.1, 3.2 and 3.5.
        harness.answers["v1/match/getMatchDetail"] = """{"code":0,"data":${record(9001, "阿森纳", "切尔西")}}"""

        model.fetchMarkets(MarketsRequest.createMarketsRequest(9001), polling = false)

        // A non-polling load, so the first value of the pair is false.
        val (polled, event) = harness.await { results.firstNotNullOfOrNull { it.markets } }
        assertFalse(polled)
        assertEquals("阿森纳" to "切尔西", event!!.homeTeamName to event.awayTeamName)
        // The loaded event also becomes the view model's current event.
        assertEquals(event, model.eventUiModel.get())
        val group = model.latestBetTypeCategoryItems!!.flatMap { it.marketList }.single { it.betTypeName.startsWith("独赢") }
        // The 2.1, 3.2 and 3.5 from the record are displayed with two decimals: "2.10", "3.20",
        // "3.50".
        assertEquals(listOf("2.10", "3.20", "3.50"), group.handicapList.flatMap { it.oddList.orEmpty() }.map { it.displayOdd })
        // The last request's JSON body must carry the asked-for match id.
        assertEquals(9001, JSONObject(harness.requests.last().body.clone().readUtf8()).getInt("matchId"))
    }

    @Test
    fun switcherListsTheLeaguesMatchesAndOpensTheChosenOne() {
        start(PlatformIdentifier.FB)
        harness.answers["v1/match/getList"] = """{"code":0,"data":{"current":1,"total":2,"size":50,"pageTotal":1,"records":[
            ${record(9001, "阿森纳", "切尔西")},${record(9002, "利物浦", "埃弗顿")}]}}"""
        harness.answers["v1/match/getMatchDetail"] = """{"code":0,"data":${record(9002, "利物浦", "埃弗顿")}}"""

        // The league's matches, as the FB detail asks for them when the switcher opens.
        model.eventsAndMarketsRequest = EventsAndMarketsRequest.createMatchesByTournamentIdRequest(1, 2, 77, false, true)
        model.fetchMatchesByTournamentId()
        // The view model emits the league's matches as a pair; only the list part is used.
        val matches = harness.await { results.firstNotNullOfOrNull { it.matches } }.second!!
        assertEquals(listOf("9001", "9002"), matches.map { it.eventId })

        // Choosing the second match asks for its markets with the current match's request as template.
        val sheet = MatchesBottomSheet(MarketsRequest.createMarketsRequest(9001, isHKOddsType = true), "英超", matches)
        // The chosen match gets the template's settings: 9002 as its id, with isHKOddsType still
        // true from the 9001 request.
        val chosen = sheet.buildMarketsRequest(matches[1]) as MarketsRequest.Request
        assertEquals(9002 to true, chosen.matchId to chosen.isHKOddsType)
        model.fetchMarkets(chosen, polling = false)
        val event = harness.await { results.firstNotNullOfOrNull { it.markets } }.second!!
        assertEquals("利物浦" to "埃弗顿", event.homeTeamName to event.awayTeamName)
    }

    @Test
    fun liveVideoAndAnimationUrlsSetUpThePlayer() {
        start(PlatformIdentifier.OB)
        harness.answers["yewu11/v1/w/videoAnimationUrl"] = """{"code":"0000000","msg":"ok","ts":1,"data":{
            "referUrl":"https://r.example/","serverTime":"1767225600000","animationUrl":"https://a.example/m1",
            "videoUrlVOList":[{"flvUrl":"https://v.example/m1.flv","muUrl":"https://v.example/m1.m3u8","sid":"m1","sms":1,"sts":"","ds":""}]}}"""
        // The same repository the view model writes to, so the cached addresses can be read here.
        val store = DataManager.getOrCreate().sportStorage as SportDataRepository

        model.fetchLiveBroadcast("m1", isAnimation = false)
        // flvUrl is stored in videoArr and muUrl in hdVideoArr, keyed by match id, and the
        // request's type is "Video".
        assertTrue(harness.await { results.firstNotNullOfOrNull { it.setupVideoPlayer } })
        assertEquals("https://v.example/m1.flv", store.videoArr["m1"]!!.url)
        assertEquals("https://v.example/m1.m3u8", store.hdVideoArr["m1"]!!.url)
        assertTrue(JSONObject(harness.requests.last().body.clone().readUtf8()).getString("type") == "Video")

        results.clear()
        // Asking for the animation stores animationUrl in animArr under the same key.
        model.fetchLiveBroadcast("m1", isAnimation = true)
        assertTrue(harness.await { results.firstNotNullOfOrNull { it.setupVideoPlayer } })
        assertEquals("https://a.example/m1", store.animArr["m1"]!!.url)

        // Both are cached now: opening the player again asks the server nothing.
        results.clear()
        // The request count taken before the third call must not change, which shows the cached
        // addresses were used.
        val asked = harness.requests.size
        model.fetchLiveBroadcast("m1", isAnimation = false)
        assertTrue(harness.await { results.firstNotNullOfOrNull { it.setupVideoPlayer } })
        assertEquals(asked, harness.requests.size)
    }

    @Test
    fun liveVideo_isSwitchedToItsSecondLineByTouch() {
        start(PlatformIdentifier.FB)
        // BRV is told which binding variable receives each row's model, before the activity binds
        // any list.
        BRV.modelId = BR.m
        val video = "\"vs\":{\"have\":true,\"flvSD\":\"https://v.example/a.flv\",\"m3u8HD\":\"https://v.example/a.m3u8\"},"
        // record contains the text "tms":12, exactly once, so the replace inserts the vs video
        // block right after it.
        harness.answers["v1/match/getMatchDetail"] = """{"code":0,"data":${record(9001, "阿森纳", "切尔西").replace("\"tms\":12,", "\"tms\":12,$video")}}"""
        val app = harness.sdk.application
        QYApp.appRouter.build("/matches_page/detail")
            .withSerializable("markets_request", MarketsRequest.createMarketsRequest(eventId = 9001) as Serializable)
            .withParcelable("param_league_ui_model", EventUiModel().apply { eventId = "9001"; sportId = 1 })
            .navigation(app)
        // The activity is built from the Intent that the router's navigation started, so it
        // receives the same extras.
        val detail = Robolectric.buildActivity(MatchDetailActivity::class.java, harness.await { shadowOf(app).nextStartedActivity }).setup().get()
        // The window focus change is delivered by hand; the screen waits for it before it
        // continues.
        detail.onWindowFocusChanged(true)

        // The header's live button opens the player; its first-time guide goes at a touch on its OK.
        Touch.tap(harness.await { detail.findViewById<View>(R.id.actionNavLivePage)!!.takeIf { it.isShown } })
        val line = harness.await { detail.liveFragment?.view?.findViewById<TextView>(R.id.tv_switch_line)?.takeIf { it.isShown } }
        val guide = harness.await { detail.window.decorView.rootView.let { root -> views(root).firstOrNull { it is GuideLayout } } }
        // The guide overlay covers the screen, so it is dismissed before the line switch can
        // receive the tap.
        Touch.tap(guide.findViewById<View>(R.id.container)!!)
        // The player's line switch lists both lines; the second is picked.
        Touch.tap(line)
        val popup = shadowOf(app).latestPopupWindow!!
        Touch.tap(popup.contentView.findViewById<View>(R.id.tvLine2)!!)
        // Picking the second line changes the label and closes the popup.
        assertEquals("线路二" to false, line.text.toString() to popup.isShowing)
    }

    @Test
    fun switcherOpenedFromARowWithoutLeagueAsksForTheMatchsLeague() {
        start(PlatformIdentifier.FB)
        BRV.modelId = BR.m
        harness.answers["v1/match/getMatchDetail"] = """{"code":0,"data":${record(9001, "阿森纳", "切尔西")}}"""
        harness.answers["v1/match/getList"] = """{"code":0,"data":{"current":1,"total":1,"size":50,"pageTotal":1,"records":[${record(9001, "阿森纳", "切尔西")}]}}"""
        val app = harness.sdk.application
        QYApp.appRouter.build("/matches_page/detail")
            .withSerializable("markets_request", MarketsRequest.createMarketsRequest(eventId = 9001) as Serializable)
            .withParcelable("param_league_ui_model", EventUiModel().apply { eventId = "9001"; sportId = 1 })
            .navigation(app)
        val detail = Robolectric.buildActivity(MatchDetailActivity::class.java, harness.await { shadowOf(app).nextStartedActivity }).setup().get()
        detail.onWindowFocusChanged(true)
        // The server's detail (league 77) reaches the screen: its markets show.
        harness.await { views(detail.window.decorView).firstOrNull { it is TextView && it.text.toString() == "2.10" && it.isShown } }

        // The switcher, as the toolbar's league title opens it, lists the matches of the match's league.
        detail.model.fetchMatchesByTournamentId()
        // The league list request is made with league 77 from the loaded detail, because the route
        // supplied no league.
        val list = harness.await { harness.requests.lastOrNull { it.path.orEmpty().contains("v1/match/getList") } }
        assertEquals("[77]", JSONObject(list.body.clone().readUtf8()).getJSONArray("leagueIds").toString())
    }

    @Test
    fun headerWithCollapsingTurnedOffNoLongerScrolls() {
        start(PlatformIdentifier.FB)
        BRV.modelId = BR.m
        harness.answers["v1/match/getMatchDetail"] = """{"code":0,"data":${record(9001, "阿森纳", "切尔西")}}"""
        val app = harness.sdk.application
        QYApp.appRouter.build("/matches_page/detail")
            .withSerializable("markets_request", MarketsRequest.createMarketsRequest(eventId = 9001) as Serializable)
            .withParcelable("param_league_ui_model", EventUiModel().apply { eventId = "9001"; sportId = 1 })
            .navigation(app)
        val detail = Robolectric.buildActivity(MatchDetailActivity::class.java, harness.await { shadowOf(app).nextStartedActivity }).setup().get()
        val appBar = detail.binding.appbar
        // Waits until the app bar has been laid out with something to collapse.
        harness.await { appBar.totalScrollRange.takeIf { it > 0 } }

        // After the flags are turned off and layout has run again, the scroll range must drop to
        // 0.
        detail.headerBehavior.setScrollFlags(false)
        harness.await { appBar.takeIf { !it.isLayoutRequested } }
        assertEquals(0, appBar.totalScrollRange)
    }

    @Test
    fun imCrawlerDetailIsCreatedWithItsMatchsHeader() {
        start(PlatformIdentifier.IM_CRAWLER)
        BRV.modelId = BR.m
        val app = harness.sdk.application
        // The request the IM crawler list hands the detail for a soccer match.
        QYApp.appRouter.build("/matches_page/detail")
            .withSerializable("markets_request", ImMarketsRequest.Request(1, 5001, false, 3, 4) as Serializable)
            .withParcelable("param_league_ui_model", EventUiModel().apply { eventId = "5001"; sportId = 1 })
            .navigation(app)
        // Created only: its quick-select page, started with the pager, has no IM crawler helper.
        val detail = Robolectric.buildActivity(MatchDetailActivity::class.java, harness.await { shadowOf(app).nextStartedActivity }).create().get()

        // The header background picked for a soccer match is already set after create().
        assertEquals(R.mipmap.bg_match_detail_top_soccer, detail.model.appBarBackground.get())
    }

    /**
     * Returns the view and all its descendants, depth first, parent before children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + (view as? ViewGroup)?.children?.flatMap { views(it) }.orEmpty()

    @Test
    fun quickSelectListsTheLiveMatchesWithTheirMainOdds() {
        start(PlatformIdentifier.FB)
        // statistical gives the menu (2 live soccer matches); getList gives the live soccer page
        // with matches 9001 and 9002.
        harness.answers += mapOf(
            "v1/match/statistical" to """{"code":0,"data":{"hls":[],"ht":0,"tc":2,"sl":[{"des":"滚球","ssl":[{"c":2,"sid":1}],"tc":2,"ty":1}]}}""",
            "v1/match/getList" to """{"code":0,"data":{"current":1,"total":2,"size":50,"pageTotal":1,"records":[
                ${record(9001, "阿森纳", "切尔西")},${record(9002, "利物浦", "埃弗顿")}]}}""",
        )
        val quick = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                QuickSelectViewModel_Factory.newInstance(CoroutinesDispatcherProvider(), harness.serviceLocator) as T
        })[QuickSelectViewModel::class.java]
        val shown = CopyOnWriteArrayList<Success>()
        // The quick-select view model exposes a flow instead of LiveData; with an Unconfined
        // dispatcher, each state is collected on the thread that emits it.
        val collecting = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        collecting.launch { quick.uiForDisplay.collect { state -> state.showSuccess?.content?.let { shown += it } } }

        // The requests the FB quick list sets up: the in-play menu and the in-play soccer page.
        quick.fetchMenu(SportCategoryRequest.createSportCategoryRequest(live = true), polling = false)
        // The menu's in-play entry must report sport 1 with 2 matches, matching the canned tc and
        // c values.
        assertEquals(listOf(1 to 2), harness.await { shown.firstNotNullOfOrNull { it.sportCategory } }
            .items!!.single { it.marketTypeName == "滚球" }.items.map { it.sportId to it.eventCount })
        val sent = CopyOnWriteArrayList<Any>()
        // The trailing lambda receives what the view model sends for the page request, and it must
        // be called exactly once.
        quick.fetchEventsAndMarkets(EventsAndMarketsRequest.createLiveRequest(sportId = 1, pageNumber = 1), false, false, false, 50) { sent += it }
        val page = harness.await { shown.firstNotNullOfOrNull { it.eventsAndMarkets } }.second!!
        // Collection stops once the page has arrived, so no later states are gathered.
        collecting.cancel()

        val events = page.items.events()
        assertEquals(listOf("阿森纳", "利物浦"), events.map { it.homeTeamName })
        assertEquals(1, sent.size)
        // Each row shows the first main market's options.
        assertEquals("2.10", quick.getBetItem(events[1], 0, 0)!!.odds)
    }

    companion object {
        /** An FB match record of league 77 with its 1X2 market. */
        fun record(id: Int, home: String, away: String) = """{"id":$id,"sid":1,"ty":2,"ms":5,"bt":1767225600000,"ne":0,"tms":12,
            "lg":{"id":77,"na":"英超","lurl":"https://img.example/77.png","hot":true,"rnm":"英格兰"},
            "ts":[{"id":1,"na":"$home","lurl":null},{"id":2,"na":"$away","lurl":null}],
            "mc":{"s":1800,"pe":1001,"r":true,"tp":1},
            "nsg":[{"pe":1001,"tyg":5,"sc":[1,0]}],
            "mg":[{"mty":1000,"pe":1001,"nm":"独赢","tps":["1001"],
                   "mks":[{"id":${id}5,"ss":1,"au":1,"mbl":1,"li":"",
                           "op":[{"ty":1,"na":"$home","nm":"主","od":2.1,"li":""},
                                 {"ty":3,"na":"和局","nm":"和","od":3.2,"li":""},
                                 {"ty":2,"na":"$away","nm":"客","od":3.5,"li":""}]}]}]}"""
    }
}
