package com.welvarix.sport.sdk.core

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.testing.SdkTestEnvironment
import com.welvarix.sport.sdk.core.testing.events
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest as FBEventsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.LeaguesRequest as FBLeaguesRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest as FBMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.SportCategoryRequest as FBSportCategoryRequest

/** Sports menu, leagues, events with markets and one event's markets, per platform. */
@RunWith(AndroidJUnit4::class)
class CatalogueTest {

    private lateinit var env: SdkTestEnvironment

    @Before
    fun setUp() {
        env = SdkTestEnvironment().start()
    }

    @After
    fun tearDown() = env.stop()

    private val fbRecord = """{"id":9001,"sid":1,"ty":2,"ms":5,"bt":1767225600000,"ne":0,"tms":12,
        "lg":{"id":77,"na":"英超","lurl":"https://img.example/77.png","hot":true,"rnm":"英格兰"},
        "ts":[{"id":1,"na":"阿森纳","lurl":null},{"id":2,"na":"切尔西","lurl":null}],
        "mc":{"s":1800,"pe":1001,"r":true,"tp":1},
        "nsg":[{"pe":1001,"tyg":5,"sc":[1,0]}],
        "mg":[{"mty":1000,"pe":1001,"nm":"独赢","tps":["1001"],
               "mks":[{"id":55,"ss":1,"au":1,"mbl":1,"li":"",
                       "op":[{"ty":1,"na":"阿森纳","nm":"主","od":2.1,"li":""},
                             {"ty":3,"na":"和局","nm":"和","od":3.2,"li":""},
                             {"ty":2,"na":"切尔西","nm":"客","od":3.5,"li":""}]}]}]}"""

    @Test
    fun fbMenuLeaguesEventsAndMarkets() {
        App.appDataSource.saveAuthorizationCode(PlatformIdentifier.FB, "fb-token")
        val apis = App.serviceLocator

        env.enqueueJson("""{"data":{"hls":[],"ht":0,"sl":[{"des":"滚球","ssl":[{"c":3,"sid":1},{"c":2,"sid":3}],"tc":5,"ty":1}],"tc":5},"code":0}""")
        val menu = env.await {
            apis.fetchSportCategoryMenu(PlatformIdentifier.FB, FBSportCategoryRequest.createSportCategoryRequest(live = true)).first()
        }!!
        val live = menu.items!!.single { it.marketTypeName == "滚球" }
        assertEquals(listOf(1 to 3, 3 to 2), live.items.map { it.sportId to it.eventCount })
        val menuRequest = env.takeRequest()
        assertEquals("/v1/match/statistical", menuRequest.path)
        assertEquals("fb-token", menuRequest.getHeader("Authorization"))

        env.enqueueJson("""{"data":[{"hot":true,"id":77,"lt":1,"lurl":"https://img.example/77.png","mt":4,"na":"英超","or":1,"rid":1,"rnm":"英格兰","sid":1,"slid":null}],"code":0}""")
        val leagues = env.await {
            apis.fetchLeagueList(PlatformIdentifier.FB, FBLeaguesRequest.createLeaguesFilterRequest(sportId = 1, marketType = 1)).first()
        }
        assertEquals(listOf("77" to "英超"), leagues.map { it.leagueId to it.leagueName })
        assertEquals("/v1/match/getOnSaleLeagues", env.takeRequest().path)

        env.enqueueJson("""{"data":{"current":1,"total":1,"size":50,"pageTotal":1,"records":[$fbRecord]},"code":0}""")
        val events = env.await {
            apis.fetchEventsAndMarkets(PlatformIdentifier.FB, FBEventsRequest.createLiveRequest(sportId = 1, pageNumber = 1)).first()
        }!!
        val event = events.items.events().single()
        assertEquals("9001" to ("阿森纳" to "切尔西"), event.eventId to (event.homeTeamName to event.awayTeamName))
        assertEquals("/v1/match/getList", env.takeRequest().path)

        env.enqueueJson("""{"data":$fbRecord,"code":0}""")
        val markets = env.await {
            apis.fetchMarkets(PlatformIdentifier.FB, FBMarketsRequest.createMarketsRequest(eventId = 9001)).first()
        }!!
        assertEquals("77", markets.leagueId)
        assertTrue(markets.itemSublist.events().single().markets!!.allMarketsList.isNotEmpty())
        assertEquals("/v1/match/getMatchDetail", env.takeRequest().path)
    }
}
