/*
 * Checks the FB match list view model against a mock server holding one answer each for
 * statistics, the match list, on-sale leagues, the user's base data and top bulletins. Each model
 * call is followed by the harness's await, which runs the main looper until a success result
 * carries the requested field. Assertions then compare that field to the fixed JSON. The final
 * poll runs after the results are cleared, so its await sees only the poll's result, and the
 * request count on the list path confirms a second server call.
 */
package com.norvonor.sport.ui.pages.matches

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.request.AnnouncementRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.testing.events
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The FB match list: its view model with the requests the FB list builds, FB's server answering. */
@RunWith(AndroidJUnit4::class)
class FBMatchListTest {

    private val harness = MatchListHarness(PlatformIdentifier.FB)

    /**
     * One match record in FB's short-key form, holding the league, two teams and one market group
     * with three options at odds 2.1, 3.2 and 3.5.
     */
    private val record = """{"id":9001,"sid":1,"ty":2,"ms":5,"bt":1767225600000,"ne":0,"tms":12,
        "lg":{"id":77,"na":"英超","lurl":"https://img.example/77.png","hot":true,"rnm":"英格兰"},
        "ts":[{"id":1,"na":"阿森纳","lurl":null},{"id":2,"na":"切尔西","lurl":null}],
        "mc":{"s":1800,"pe":1001,"r":true,"tp":1},
        "nsg":[{"pe":1001,"tyg":5,"sc":[1,0]}],
        "mg":[{"mty":1000,"pe":1001,"nm":"独赢","tps":["1001"],
               "mks":[{"id":55,"ss":1,"au":1,"mbl":1,"li":"",
                       "op":[{"ty":1,"na":"阿森纳","nm":"主","od":2.1,"li":""},
                             {"ty":3,"na":"和局","nm":"和","od":3.2,"li":""},
                             {"ty":2,"na":"切尔西","nm":"客","od":3.5,"li":""}]}]}]}"""

    @Before
    fun setUp() {
        harness.answers += mapOf(
            "v1/match/statistical" to """{"code":0,"data":{"hls":[],"ht":0,"tc":5,"sl":[
                {"des":"滚球","ssl":[{"c":3,"sid":1},{"c":2,"sid":3}],"tc":5,"ty":1},
                {"des":"早盘","ssl":[{"c":7,"sid":1}],"tc":7,"ty":4}]}}""",
            "v1/match/getList" to """{"code":0,"data":{"current":1,"total":1,"size":50,"pageTotal":1,"records":[$record]}}""",
            "v1/match/getOnSaleLeagues" to """{"code":0,"data":[{"hot":true,"id":77,"lt":1,"lurl":"https://img.example/77.png","mt":4,"na":"英超","or":1,"rid":1,"rnm":"英格兰","sid":1,"slid":null}]}""",
            "v1/user/base" to """{"code":0,"data":{"bl":"256.50","currencyId":1,"uid":"u1","cbs":null}}""",
            "v1/bulletin/listTop" to """{"code":0,"data":[{"id":"n1","ti":"维护通知","co":"今晚维护","pt":1767225600000}]}""",
        )
        harness.start()
    }

    @After
    fun tearDown() = harness.stop()

    @Test
    fun sportsMenu_eventsWithOdds_leagues_balance_announcements_andPolling() {
        val model = harness.model
        // The market tabs' request (every market) and the list's first page, as the FB list sets them.
        model.fetchMenu(
            SportCategoryRequest.createSportCategoryRequest(combo = true, early = true, championsLeague = true, live = true, today = true),
            polling = false, filterByDate = false,
        )
        val menu = harness.await { it.marketType }
        assertTrue(menu.requestAllMarket)
        // From the statistical answer: the entry named 滚球 lists sport 1 with count 3 and sport 3
        // with count 2, kept in answer order.
        assertEquals(listOf(1 to 3, 3 to 2), menu.items!!.single { it.marketTypeName == "滚球" }.items.map { it.sportId to it.eventCount })

        val request = EventsAndMarketsRequest.createLiveRequest(sportId = 1, pageNumber = 1)
        model.fetchEventsAndMarkets(request, false, false, false, 50) {}
        val (polled, page) = harness.await { it.eventsAndMarkets }
        // A first-page fetch reports false as its polling flag; the poll below reports true.
        assertFalse(polled)
        val event = page.items.events().single()
        assertEquals("阿森纳" to "切尔西", event.homeTeamName to event.awayTeamName)
        assertEquals(listOf("2.10", "3.20", "3.50"), event.markets!!.mainMarketsMap.values.first().map { it.odds })
        // The page handed to the UI is also kept on the model as its current events model.
        assertEquals(page, model.currentEventsAndMarketsUiModel)
        // The page size of 50 passed to fetchEventsAndMarkets ends up in the JSON body of the last
        // getList request.
        assertEquals(50, JSONObject(harness.body("/v1/match/getList")).getInt("size"))

        model.fetchLeagueType(LeaguesRequest.createLeaguesFilterRequest(1, 1))
        // The numeric league id 77 in the answer reaches the UI as the string "77".
        assertEquals(listOf("77" to "英超"), harness.await { it.leagueCategory }.map { it.leagueId to it.leagueName })

        model.fetchUserBalance()
        // The balance arrives as the string 256.50 in bl and is read as the number 256.5.
        assertEquals(256.5, harness.await { it.userBalance }, 0.001)

        model.fetchAnnouncement(AnnouncementRequest.createAnnouncementRequest(fetchTop10 = true, pageNumber = 1))
        assertTrue(harness.await { it.announcement }.marquee.contains("今晚维护"))

        // A poll asks the server again, never from the local copy, and updates the list in place.
        harness.results.clear()
        model.fetchEventsAndMarkets(request, true, false, false, 50) {}
        val (polledAgain, _) = harness.await { it.eventsAndMarkets }
        assertTrue(polledAgain)
        assertFalse(request.fetchLocalData)
        // Two getList requests in all: the first page and the poll.
        assertEquals(2, harness.paths().count { it == "/v1/match/getList" })
    }
}
