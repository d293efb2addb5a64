/*
 * Exercises the IM crawler match list view model against a mock server that answers the sport
 * config, menu, live events, live delta, league and balance paths. Setup starts the harness, which
 * for this platform stores the mock server's address as the platform's base URL. It then fetches
 * the crawler headers from the encrypted sport config before the test runs. The test walks through
 * menu, live events, leagues and balance, and ends with a poll that must send the version string
 * from the full live answer to the delta path.
 */
package com.norvonor.sport.ui.pages.matches

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norvonor.sport.ui.pages.matches.MatchListHarness.Companion.encrypted
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.testing.events
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The IM crawler match list: its view model with the requests the list builds, the crawler's server answering. */
@RunWith(AndroidJUnit4::class)
class IMCrawlerMatchListTest {

    private val harness = MatchListHarness(PlatformIdentifier.IM_CRAWLER)

    /**
     * The body of one live event without its outer braces; the live answer wraps it as {$event}.
     * Its one main market has two selections at 1.9 and 1.95.
     */
    private val event = """"on":1,"esid":0,"pid":0,"pon":0,"cpmon":1,"crbon":1,"scn":"英格兰",
        "eid":5001,"egtid":1,"rbpid":"1H","rbt":"1H 35:12","st":1,"egid":0,"gtid":1,"rbtSts":1,
        "hv":false,"is":false,"il":false,"iop":true,"isFav":false,"htid":0,"htn":"阿森纳","atid":0,"atn":"切尔西",
        "isrbt":true,"isll":false,"edt":"2026-01-01T00:00:00","mlc":10,"hs":1,"as":0,"hlsu":false,"mdy":0,"ssnid":0,
        "cid":77,"cn":"英超","m":3,"io":false,"arc":0,"hrc":0,"rss":[{"egti":1,"hs":1,"as":0}],
        "mls":[{"bti":1,"btn":"让球","mi":501,"ml":1,"pi":1,"il":false,"ws":[
          {"hdp":-0.5,"o":1.9,"eo":2.9,"si":1,"wsi":9001,"ics":false,"s":""},
          {"hdp":0.5,"o":1.95,"eo":2.95,"si":2,"wsi":9002,"ics":false,"s":""}]}]"""

    @Before
    fun setUp() {
        harness.answers += mapOf(
            // The app server's sport config: soccer's crawler headers.
            "common/sport/v1/im/events/getWebImSportConfig" to encrypted(
                """{"code":"10000","data":[{"sportId":1,"sportName":"足球","headers":{"x-oddstemp":3,"x-oddstempbettype":4,"x-platform":5},
                   "betTypePeriods":{"Periods":[1,2],"BetTypes":[1]}}]}"""
            ),
            "api/Home/GetSportMenuByPage" to """{"StatusCode":100,"StatusDesc":"","pgl":[],"secl":[{"s":1,"c":3,"apt":0}]}""",
            "api/Event/GetAllLiveEvents" to """{"StatusCode":100,"d":"v1","ale":[{"sid":1,"egtid":1,"ono":1,"sels":[{$event}]}]}""",
            "api/Event/GetAllLiveEventsDelta" to """{"StatusCode":100,"Delta":"v2","dc":[]}""",
            "api/Event/GetSelectLeague" to """{"StatusCode":100,"cg":[{"spn":"足球","sid":1,"egtid":1,"pic":false,"gic":false,
               "cs":[{"sid":1,"cid":77,"cn":"英超","cic":false,"cc":4,"scn":"英格兰"}]}]}""",
            "api/Member/GetMemberBalance" to """{"StatusCode":100,"mc":"CNY","cc":"CNY","ab":77.5,"ob":0}""",
        )
        // Start saves the login state, a token for each token type and, for this platform, the
        // mock server's address as the stored base URL. The headers fetch on the next line follows
        // it and awaits the first value of that flow through the SDK environment.
        harness.start()
        // The host fetches the crawler's headers after sign-in.
        harness.sdk.await { App.internalApis!!.fetchHeadersConfig(PlatformIdentifier.IM_CRAWLER).first() }
    }

    @After
    fun tearDown() = harness.stop()

    @Test
    fun sportsMenu_eventsWithOdds_leagues_balance_andPolling() {
        val model = harness.model
        // The requests the IM crawler list starts with (IMCrawlerMatchList.dispose).
        model.fetchMenu(SportCategoryRequest.createSportCategoryRequest(true, true, true, false, true), polling = false, filterByDate = false)
        val live = harness.await { it.marketType }.items!!.first { it.marketTypeName == "滚球" }
        // The menu's secl entry with s 1 and c 3 becomes sport 1 with 3 events under the live tab.
        assertEquals(listOf(1 to 3), live.items.map { it.sportId to it.eventCount })

        val request = EventsAndMarketsRequest.Request(3, listOf(1), false, false)
        model.fetchEventsAndMarkets(request, false, false, false, 50) {}
        val event = harness.await { it.eventsAndMarkets }.second.items.events().single()
        // The numeric eid 5001 becomes the string event id.
        assertEquals("5001" to ("阿森纳" to "切尔西"), event.eventId to (event.homeTeamName to event.awayTeamName))
        // Unlike the other two lists, these odds are not padded to two decimals, so 1.9 stays 1.9.
        // Flattening reads the selections across all main markets.
        assertEquals(listOf("1.9", "1.95"), event.markets!!.mainMarketsMap.values.flatten().map { it.odds })

        model.fetchLeagueType(LeaguesRequest.createLeaguesFilterRequest(1, listOf(3)))
        assertEquals(listOf("77" to "英超"), harness.await { it.leagueCategory }.map { it.leagueId to it.leagueName })

        model.fetchUserBalance()
        assertEquals(77.5, harness.await { it.userBalance }, 0.001)

        // A poll asks only for the changes since the version the full page gave.
        harness.results.clear()
        // The results cleared just before this mean await sees only the poll's result, whose first
        // value is the polling flag.
        model.fetchEventsAndMarkets(request, true, false, false, 50) {}
        assertTrue(harness.await { it.eventsAndMarkets }.first)
        // The full live answer carried d as v1, and the poll's delta request body must quote that
        // version.
        assertTrue(harness.body("/api/Event/GetAllLiveEventsDelta").contains("\"v1\""))
    }
}
