/*
 * Drives the BTI match list view model against a mock server that answers the sports, events,
 * leagues and balance paths with fixed JSON, then checks what reaches the model's success results.
 * The test calls the model in a fixed order: menu, events page, leagues, balance, then a polled
 * events page. After each call it blocks in the harness's await, which runs the main looper until
 * a collected result carries the field asked for. Clearing the results before the poll lets await
 * pick out the poll's own result rather than the first page's.
 */
package com.norvonor.sport.ui.pages.matches

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norvonor.sport.ui.pages.matches.MatchListHarness.Companion.encrypted
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.testing.events
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The BTI match list: its view model with the requests the BTI list builds, BTI's server answering. */
@RunWith(AndroidJUnit4::class)
class BTIMatchListTest {

    /**
     * A new harness per test instance, so each test gets its own server, answers and recorded
     * requests.
     */
    private val harness = MatchListHarness(PlatformIdentifier.BTI)

    /**
     * Shared by the sport answer and the league answer: Live 3 plus PreLive 5 events gives the
     * Total of 8, and the menu assertion only needs soccer's count to be above zero.
     */
    private val counts = """{"Live":{"EventsTotalCount":3,"EventsInTimeRangeCount":3,"FixturesTotalCount":3,"FixturesInTimeRangeCount":3,"OutrightsTotalCount":0,"OutrightsInTimeRangeCount":0},
        "PreLive":{"EventsTotalCount":5,"EventsInTimeRangeCount":5,"FixturesTotalCount":5,"FixturesInTimeRangeCount":5,"OutrightsTotalCount":0,"OutrightsInTimeRangeCount":0},
        "Total":{"EventsTotalCount":8,"EventsInTimeRangeCount":8,"FixturesTotalCount":5,"FixturesInTimeRangeCount":5,"OutrightsTotalCount":0,"OutrightsInTimeRangeCount":0}}"""

    /**
     * One pre-live soccer match whose single main market has three open selections with true odds
     * 2.1, 3.2 and 3.5.
     */
    private val event = """{"_id":"E1","sportId":"1","sportName":"Soccer","leagueId":"L77","leagueName":"英超","leagueOrder":1,"regionCode":"GB",
        "isLive":false,"status":0,"startEventDate":"2026-01-01T12:00:00.000Z","betslipLine":"E1","totalMarketsCount":1,
        "participants":[{"name":"阿森纳","venueRole":"Home"},{"name":"切尔西","venueRole":"Away"}],
        "score":{"homeScore":"0","awayScore":"0"},"liveGameState":{"gameTime":0,"clockDirection":1,"gamePart":""},
        "markets":[{"_id":"M1","eventId":"E1","leagueId":"L77","name":"独赢","marketOrder":1,"isSuspended":false,
          "marketTableRole":"Main","marketType":{"_id":"1_0","name":"全场独赢","lineTypeId":1},"inMarketGroups":[{"name":"Main"}],
          "selections":[{"_id":"S1","name":"阿森纳","outcomeType":"Home","side":1,"trueOdds":2.1,"betslipLine":"S1","status":"Open"},
                        {"_id":"S2","name":"和局","outcomeType":"Tie","side":0,"trueOdds":3.2,"betslipLine":"S2","status":"Open"},
                        {"_id":"S3","name":"切尔西","outcomeType":"Away","side":2,"trueOdds":3.5,"betslipLine":"S3","status":"Open"}]}]}"""

    @Before
    fun setUp() {
        // Keys are path prefixes without the leading slash; the harness answers with the longest
        // matching key, and with 404 for any other path. The balance answer goes through
        // encrypted, which puts the payload in the AES envelope under responseData.
        harness.answers += mapOf(
            "v1/sportsdata/sports" to """{"Sports":[{"EventCounts":$counts,"SportId":"1","SportName":"Soccer","SportOrder":1}]}""",
            "v1/sportsdata/events" to """{"events":[$event],"totalCount":1}""",
            "v1/sportsdata/leagues" to """{"TotalCount":1,"Leagues":[{"LeagueId":"L77","LeagueName":"英超","LeagueOrder":1,"SportId":"1","SportName":"Soccer",
               "RegionId":"R1","RegionCode":"GB","IsTopLeague":true,"MasterLeagueId":"L77","EventCounts":$counts}]}""",
            "common/sport/sport/v1/getBalance" to encrypted("""{"code":"10000","message":"ok","data":66.5}"""),
        )
        harness.start()
    }

    @After
    fun tearDown() = harness.stop()

    @Test
    fun sportsMenu_eventsWithOdds_leagues_balance_andPolling() {
        val model = harness.model
        // The requests the BTI list starts with (BTIMatchList.dispose).
        model.fetchMenu(
            SportCategoryRequest.createSportCategoryRequest(today = true, live = true, early = true, combo = true, championsLeague = true),
            polling = false, filterByDate = false,
        )
        val menu = harness.await { it.marketType }
        assertTrue(menu.items!!.flatMap { it.items }.any { it.sportId == 1 && it.eventCount > 0 })

        val request = EventsAndMarketsRequest.createTodayRequest("1", 1, 50)
        model.fetchEventsAndMarkets(request, false, false, false, 50) {}
        val event = harness.await { it.eventsAndMarkets }.second.items.events().first()
        assertEquals("阿森纳" to "切尔西", event.homeTeamName to event.awayTeamName)
        // Odds come out as two-decimal text, so 2.1 becomes 2.10 and the main market reads 2.10,
        // 3.20, 3.50 in selection order.
        assertEquals(listOf("2.10", "3.20", "3.50"), event.markets!!.mainMarketsMap.values.first().map { it.odds })

        model.fetchLeagueType(LeaguesRequest.createLeaguesFilterRequest(sportId = 1, marketType = 1))
        assertTrue(harness.await { it.leagueCategory }.any { it.leagueId == "L77" && it.leagueName == "英超" })

        model.fetchUserBalance()
        assertEquals(66.5, harness.await { it.userBalance }, 0.001)

        // A poll asks the server again.
        val sent = harness.paths().count { it == "/v1/sportsdata/events" }
        // The earlier fetches stay in results; without this clear, await would return the first
        // page's pair, whose polling flag is false.
        harness.results.clear()
        model.fetchEventsAndMarkets(request, true, false, false, 50) {}
        assertTrue(harness.await { it.eventsAndMarkets }.first)
        // The count in sent was taken before the poll, so a higher count shows the poll reached
        // the server rather than reusing the earlier page.
        assertTrue(harness.paths().count { it == "/v1/sportsdata/events" } > sent)
    }
}
