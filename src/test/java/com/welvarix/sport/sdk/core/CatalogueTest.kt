/*
 * Drives the SDK's catalogue calls (sport menu, league list, events with markets, event search and
 * one event's markets) for the FB, OB, BTI and IM crawler platforms against the mocked server in
 * SdkTestEnvironment. Each test stores a platform token, plus a base URL for the crawler, then
 * queues or routes canned replies and runs one App.serviceLocator call to its first emission
 * through env.await. It checks both the request the SDK sent and the UI model built from the
 * reply. OB replies are either plain JSON or wrapped as Base64 in the data field by obBase64 or
 * enqueueObBase64. Calls that make several requests get one queued reply per request in call
 * order, or replies routed by path. The OB virtual tests also write models through an
 * ObjectOutputStream to show they serialize whole.
 */
package com.welvarix.sport.sdk.core

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchesResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel
import com.welvarix.sport.sdk.core.testing.SdkTestEnvironment
import com.welvarix.sport.sdk.core.testing.events
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest as BTILeaguesRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.MarketsRequest as BTIMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.SportCategoryRequest as BTISportCategoryRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest as FBEventsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest as OBEventsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest as OBLeaguesRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest as OBMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.SportCategoryRequest as OBSportCategoryRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.LeaguesRequest as FBLeaguesRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsBySearchRequest as FBSearchRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest as FBMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.SportCategoryRequest as FBSportCategoryRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest as BTIEventsRequest
import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest as IMEventsRequest
import com.welvarix.sport.sdk.core.data.im.model.request.LeaguesRequest as IMLeaguesRequest
import com.welvarix.sport.sdk.core.data.im.model.request.MarketsRequest as IMMarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest as IMSportCategoryRequest

/** Sports menu, leagues, events with markets and one event's markets, per platform. */
@RunWith(AndroidJUnit4::class)
class CatalogueTest {

    /**
     * A new environment per test, started in setUp and stopped in tearDown.
     */
    private lateinit var env: SdkTestEnvironment

    @Before
    fun setUp() {
        env = SdkTestEnvironment().start()
    }

    @After
    fun tearDown() = env.stop()

    /**
     * Match 9001 in league 77 of sport 1 with ms 5. The search test derives other matches by
     * replacing these exact substrings, so editing id, ms, sid or the league id here changes those
     * records too.
     */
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

        // Menu reply: one group with sports 1 and 3 holding c counts 3 and 2.
        env.enqueueJson("""{"data":{"hls":[],"ht":0,"sl":[{"des":"滚球","ssl":[{"c":3,"sid":1},{"c":2,"sid":3}],"tc":5,"ty":1}],"tc":5},"code":0}""")
        val menu = env.await {
            apis.fetchSportCategoryMenu(PlatformIdentifier.FB, FBSportCategoryRequest.createSportCategoryRequest(live = true)).first()
        }!!
        val live = menu.items!!.single { it.marketTypeName == "滚球" }
        // sid becomes sportId and c becomes eventCount.
        assertEquals(listOf(1 to 3, 3 to 2), live.items.map { it.sportId to it.eventCount })
        val menuRequest = env.takeRequest()
        assertEquals("/v1/match/statistical", menuRequest.path)
        // The stored FB token is sent unchanged as the Authorization header.
        assertEquals("fb-token", menuRequest.getHeader("Authorization"))

        // A single on-sale league whose numeric id 77 reaches the model as the string "77".
        env.enqueueJson("""{"data":[{"hot":true,"id":77,"lt":1,"lurl":"https://img.example/77.png","mt":4,"na":"英超","or":1,"rid":1,"rnm":"英格兰","sid":1,"slid":null}],"code":0}""")
        val leagues = env.await {
            apis.fetchLeagueList(PlatformIdentifier.FB, FBLeaguesRequest.createLeaguesFilterRequest(sportId = 1, marketType = 1)).first()
        }
        assertEquals(listOf("77" to "英超"), leagues.map { it.leagueId to it.leagueName })
        assertEquals("/v1/match/getOnSaleLeagues", env.takeRequest().path)

        // A paged events reply with one page holding fbRecord.
        env.enqueueJson("""{"data":{"current":1,"total":1,"size":50,"pageTotal":1,"records":[$fbRecord]},"code":0}""")
        val events = env.await {
            apis.fetchEventsAndMarkets(PlatformIdentifier.FB, FBEventsRequest.createLiveRequest(sportId = 1, pageNumber = 1)).first()
        }!!
        val event = events.items.events().single()
        assertEquals("9001" to ("阿森纳" to "切尔西"), event.eventId to (event.homeTeamName to event.awayTeamName))
        assertEquals("/v1/match/getList", env.takeRequest().path)

        // The match detail reuses the same record, so its league id 77 becomes the model's
        // leagueId.
        env.enqueueJson("""{"data":$fbRecord,"code":0}""")
        val markets = env.await {
            apis.fetchMarkets(PlatformIdentifier.FB, FBMarketsRequest.createMarketsRequest(eventId = 9001)).first()
        }!!
        assertEquals("77", markets.leagueId)
        assertTrue(markets.itemSublist.events().single().markets!!.allMarketsList.isNotEmpty())
        assertEquals("/v1/match/getMatchDetail", env.takeRequest().path)
    }

    @Test
    fun fbSearchOverTwoSportsSplitsLiveFromNotStarted() {
        App.appDataSource.saveAuthorizationCode(PlatformIdentifier.FB, "fb-token")
        // notStarted is fbRecord with id 9002 and ms 4 in place of 5. basketball takes notStarted
        // and changes id to 9003, sid to 2 and league id 77 to 78. Each replaced substring occurs
        // only once in fbRecord.
        val notStarted = fbRecord.replace("\"id\":9001", "\"id\":9002").replace("\"ms\":5", "\"ms\":4")
        val basketball = notStarted.replace("\"id\":9002", "\"id\":9003").replace("\"sid\":1", "\"sid\":2")
            .replace("\"id\":77", "\"id\":78")
        // The search reply is a bare list of the three records.
        env.enqueueJson("""{"data":[$fbRecord,$notStarted,$basketball],"code":0}""")

        val found = env.await {
            App.serviceLocator.fetchEventsBySearch(
                PlatformIdentifier.FB, FBSearchRequest.createEventsBySearchRequest("阿森纳", false)
            ).first()
        }

        assertEquals("/v1/match/queryMatchByRecommend", env.takeRequest().path)
        // Each section is reduced to its sportId, whether it is the live group, its event count
        // and its event ids.
        val sections = found.items!!.map { listOf(it.sportId, it.isLiveGroup, it.totalEventCount, it.itemSublist.events().map { e -> e.eventId }) }
        // Sport 1 is split into a live section (9001, ms 5) and a not-started one (9002, ms 4),
        // and sport 2 follows with 9003 alone; each section counts one event.
        assertEquals(
            listOf(listOf(1, true, 1, listOf("9001")), listOf(1, false, 1, listOf("9002")), listOf(2, false, 1, listOf("9003"))),
            sections
        )
    }

    @Test
    fun obMenuLeaguesAndEvents() {
        App.appDataSource.saveAuthorizationCode(PlatformIdentifier.OB, "ob-token")
        val apis = App.serviceLocator

        // Menu reply wrapped as Base64; each sub-menu's field1 is read as the sport id and count
        // as the event count, so 101 gives 1 with 3 and 102 gives 2 with 2.
        env.enqueueObBase64(
            """[{"menuId":"1","menuName":"滚球","menuType":1,"count":5,"subList":[
                 {"menuId":"101","menuName":"足球","name":"足球","field1":"1","count":3,"menuType":1},
                 {"menuId":"102","menuName":"篮球","name":"篮球","field1":"2","count":2,"menuType":1}]}]"""
        )
        val menu = env.await {
            apis.fetchSportCategoryMenu(PlatformIdentifier.OB, OBSportCategoryRequest.createSportCategoryRequest(live = true)).first()
        }!!
        val menuRequest = env.takeRequest()
        // Only the prefix is checked because the SDK appends a query string.
        assertTrue(menuRequest.path!!.startsWith("/yewu11/v1/m/menu/initPB?"))
        // The OB token is sent as the requestId header.
        assertEquals("ob-token", menuRequest.getHeader("requestId"))
        assertEquals(listOf(1 to 3, 2 to 2), menu.items!!.flatMap { it.items }.map { it.sportId to it.eventCount })

        // The league reply is plain JSON, not Base64, and tournamentId 77 becomes the league id.
        env.enqueueJson(
            """{"code":"0000000","msg":"ok","ts":1,"data":[{"id":"r1","spell":"Y","tournaments":[
               {"hotStatus":1,"id":"t1","nameCode":"","nameText":"英超","picUrlthumb":"77.png","regionId":"1","spell":"Y",
                "num":4,"sportId":"1","tournamentId":"77","tournamentLevel":1,"tournamentName":"英超"}]}]}"""
        )
        val leagues = env.await {
            apis.fetchLeagueList(PlatformIdentifier.OB, OBLeaguesRequest.createLeaguesFilterRequest("101", 1)).first()
        }
        assertEquals(listOf("77" to "英超"), leagues.map { it.leagueId to it.leagueName })
        // Menu id 101 and type 1 appear as euid and type in the query.
        assertTrue(env.takeRequest().path!!.startsWith("/yewu11/v1/m/getFilterMatchListNew?euid=101&type=1"))

        // Events reply wrapped as Base64 with one match, m1.
        env.enqueueObBase64(
            """{"cto":"1","pages":"1","data":[{"mid":"m1","csid":"1","csna":"足球","tid":"77","tn":"英超","mhn":"阿森纳","man":"切尔西",
               "mgt":"1767225600000","mcg":1,"mess":1,"ms":1,"mmp":"6","mst":"1800","th":1,"hps":[]}]}"""
        )
        val events = env.await {
            apis.fetchEventsAndMarkets(PlatformIdentifier.OB, OBEventsRequest.createLiveRequest(menuId = "101", pageNumber = 1)).first()
        }!!
        assertEquals("/yewu11/v1/m/matchesPagePB", env.takeRequest().path)
        val event = events.items.events().single()
        assertEquals("m1" to ("阿森纳" to "切尔西"), event.eventId to (event.homeTeamName to event.awayTeamName))
    }

    @Test
    fun obChampionsMarketsAreAllListedWhenOneHasNoOrderName() {
        App.appDataSource.saveAuthorizationCode(PlatformIdentifier.OB, "ob-token")
        // Builds one OB champion market whose hpn is padded with spaces. The hps order name is
        // left out of the JSON entirely when orderName is null, rather than sent as null.
        fun market(hid: String, name: String, orderName: String?) =
            """{"hid":"$hid","hpid":"$hid","hpn":" $name ","hsw":"1","hids":0,"hs":0,"hn":1,${orderName?.let { "\"hps\":\"$it\"," } ?: ""}
               "ol":[{"oddSort":1,"cds":"1","obv":0,"ov":350000,"oid":"o$hid","on":"阿森纳","os":1,"ot":"1","otd":1}]}"""
        // One champion event with market 301, which has no hps, and market 302, which has hps 射手榜.
        env.enqueueObBase64(
            """[{"mid":"c1","csid":"1","csna":"足球","tid":"77","tn":"英超","mhn":"","man":"",
               "mgt":"1767225600000","mcg":100,"mess":1,"ms":0,"mmp":"0","mst":"0","th":1,
               "hps":[${market("301", "冠军", null)},${market("302", "最佳射手", "射手榜")}]}]"""
        )

        val events = env.await {
            App.serviceLocator.fetchEventsAndMarkets(
                PlatformIdentifier.OB, OBEventsRequest.createChampionsLeagueRequest(menuId = "101", pageNumber = 1)
            ).first()
        }!!

        assertEquals("/yewu11/v1/m/matchesPB", env.takeRequest().path)
        val markets = events.items!!.flatMap { it.leagues() }.flatMap { it.itemSublist.orEmpty() }
        // Both markets are listed. 301 takes its title from its trimmed hpn (冠军) and 302 from its
        // hps (射手榜).
        assertEquals(listOf("冠军", "射手榜"), markets.map { (it as ChampionsLeagueUiModel).title })
    }

    @Test
    fun obOneEventsMarketsFromItsThreeParallelCalls() {
        App.appDataSource.saveAuthorizationCode(PlatformIdentifier.OB, "ob-token")
        // The three requests behind OB's markets call are answered by path, so the replies do not
        // depend on the order they arrive in.
        env.route(
            "/yewu11/v1/m/matchDetail/getMatchDetailPB",
            obBase64(
                """{"csid":"1","csna":"足球","tid":"77","tn":"英超","tlev":1,"mhid":"h1","mhn":"阿森纳","maid":"a1","man":"切尔西",
                   "mcg":1,"mess":1,"mf":false,"mgt":"1767225600000","mhs":0,"mid":"m1","mms":0,"mvs":0,"mmp":"6","mst":"1800"}"""
            )
        )
        // A plain-JSON category list with one category, 主要, covering play 1.
        env.route(
            "/yewu11/v1/m/category/getCategoryList",
            """{"code":"0000000","msg":"ok","ts":1,"data":[{"id":"1","marketName":"主要","orderNo":1,"plays":[1]}]}"""
        )
        // The odds list, wrapped as Base64: one play with three odds on handicap 2001.
        env.route(
            "/yewu11/v1/m/matchDetail/getMatchOddsInfo1PB",
            obBase64(
                """[{"hlid":"1","hmm":0,"hpid":"1","hpn":"全场独赢","hpon":1,"hpt":1,"hsw":"1","hton":"0","mid":"m1",
                    "hl":[{"hid":"2001","hmt":0,"hs":0,"ol":[
                      {"oddSort":1,"cds":"1","obv":0,"ov":210000,"oid":"1001","on":"阿森纳","os":1,"ot":"1","otd":1,"ots":"T1","ott":""},
                      {"oddSort":2,"cds":"1","obv":0,"ov":320000,"oid":"1002","on":"和局","os":1,"ot":"X","otd":0,"ots":"","ott":""},
                      {"oddSort":3,"cds":"1","obv":0,"ov":350000,"oid":"1003","on":"切尔西","os":1,"ot":"2","otd":2,"ots":"T2","ott":""}]}]}]"""
            )
        )

        val league = env.await {
            App.serviceLocator.fetchMarkets(PlatformIdentifier.OB, OBMarketsRequest.createMarketsRequest(1, "m1")).first()
        }!!

        val event = league.itemSublist.events().single()
        assertEquals("m1" to "英超", event.eventId to league.leagueName)
        val categories = event.markets!!.allMarketsList
        // A 全部 category is placed before the server's single 主要 category.
        assertEquals(listOf("全部", "主要"), categories.map { it.title })
        val odds = categories.first().marketList.flatMap { it.handicapList }.flatMap { it.oddList.orEmpty() }
        // ov values map by division by 100000: 210000 gives 2.1, 320000 gives 3.2 and 350000 gives
        // 3.5, in the listed order.
        assertEquals(listOf(2.1, 3.2, 3.5), odds.map { it.odd.toDouble() })
    }

    @Test
    fun obVirtualReplayCanBeHandedOnWhole() {
        App.appDataSource.saveAuthorizationCode(PlatformIdentifier.OB, "ob-token")
        // The replay reply's detail is keyed by match id v1 with totalTime 60, and lastMatchScore
        // holds a separate map.
        env.route(
            "/yewu11/v1/w/virtualReplay",
            """{"code":"0000000","msg":"ok","ts":1,"data":{"batchNo":"b1","no":"1","matchs":[],
               "detail":{"v1":{"csid":"1004","mid":"v1","mgt":"2","thirdMatchVideoUrl":"","totalTime":"60","list":[]}},
               "lastMatchScore":{"v0":{"S1":"20"}}}}"""
        )
        // The video max time reply is a map from match id to seconds as a string, v1 to 90.
        env.route("/yewu11/v1/w/virtual/getVideoMaxTime", """{"code":"0000000","msg":"ok","ts":1,"data":{"v1":"90"}}""")

        // One VR request carries both the replay and the max-time parts, and both results end up
        // under events.vr.ob.
        val events = env.await {
            App.serviceLocator.fetchEventsAndMarkets(
                PlatformIdentifier.OB,
                OBEventsRequest.createVRRequest(
                    virtualReplay = OBEventsRequest.VRRequest.VirtualReplay("1004", "t1", "b1", "1"),
                    videoMaxTime = OBEventsRequest.VRRequest.VideoMaxTime("t1", "b1")
                )
            ).first()
        }!!

        val vr = events.vr!!
        assertEquals("60", vr.ob!!.virtualReplay!!["v1"]!!.totalTime)
        assertEquals("90", vr.ob!!.videoMaxTime!!["v1"])
        // the Serializable models can be handed on whole, e.g. in an intent's extras
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(vr)
        // A response built directly with null fields and an empty match list must serialize too,
        // not only ones parsed from a reply.
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(
            VirtualMatchesResponse(batchNo = "b2", lod = null, matchs = emptyList(), mmp = null, nextBatchNo = null, nextNo = null, nextTime = null, no = "1")
        )
    }

    @Test
    fun obVirtualBasketballResultsCanBeHandedOnWhole() {
        App.appDataSource.saveAuthorizationCode(PlatformIdentifier.OB, "ob-token")
        // A score reply keyed by match id v1 with S1 25 and S2 30.
        env.enqueueJson("""{"code":"0000000","msg":"ok","ts":1,"data":{"v1":{"S1":"25","S2":"30"}}}""")

        val events = env.await {
            App.serviceLocator.fetchEventsAndMarkets(
                PlatformIdentifier.OB,
                OBEventsRequest.createVRRequest(matchResult = OBEventsRequest.VRRequest.MatchResult("1004", listOf("v1")))
            ).first()
        }!!

        assertEquals("/yewu11/v1/w/virtual/getMatchScore", env.takeRequest().path)
        val result = events.vr!!.ob!!.matchResult!!
        // The result is read from the basketball field, keyed by the match id v1 given in the
        // request.
        assertEquals("25", result.basketball!!.data["v1"]!!.S1)
        // the Serializable result can be handed on whole, e.g. in an intent's extras
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(result)
    }

    /**
     * Wraps json in OB's envelope with code 0000000 and data set to the Base64 of its UTF-8 bytes.
     * NO_WRAP keeps line breaks out of the Base64 so the data string stays valid JSON.
     */
    private fun obBase64(json: String): String {
        val payload = android.util.Base64.encodeToString(json.toByteArray(), android.util.Base64.NO_WRAP)
        return "{\"code\":\"0000000\",\"msg\":\"ok\",\"data\":\"$payload\",\"ts\":1}"
    }

    @Test
    fun btiMenuLeaguesAndOneEventsMarkets() {
        App.appDataSource.saveAuthorizationCode(PlatformIdentifier.BTI, "bti-jwt")
        val apis = App.serviceLocator
        // Event counts shared by the menu and league replies: 3 live, 5 pre-live and 8 in total.
        val counts = """{"Live":{"EventsTotalCount":3,"EventsInTimeRangeCount":3,"FixturesTotalCount":3,"FixturesInTimeRangeCount":3,"OutrightsTotalCount":0,"OutrightsInTimeRangeCount":0},
            "PreLive":{"EventsTotalCount":5,"EventsInTimeRangeCount":5,"FixturesTotalCount":5,"FixturesInTimeRangeCount":5,"OutrightsTotalCount":0,"OutrightsInTimeRangeCount":0},
            "Total":{"EventsTotalCount":8,"EventsInTimeRangeCount":8,"FixturesTotalCount":5,"FixturesInTimeRangeCount":5,"OutrightsTotalCount":0,"OutrightsInTimeRangeCount":0}}"""

        // The menu reply has the single sport 1 with these counts.
        env.enqueueJson("""{"Sports":[{"EventCounts":$counts,"SportId":"1","SportName":"Soccer","SportOrder":1}]}""")
        val menu = env.await {
            apis.fetchSportCategoryMenu(PlatformIdentifier.BTI, BTISportCategoryRequest.createSportCategoryRequest(live = true)).first()
        }!!
        // Only the prefix is checked because the query string is appended.
        assertTrue(env.takeRequest().path!!.startsWith("/v1/sportsdata/sports?"))
        assertTrue(menu.items!!.flatMap { it.items }.any { it.sportId == 1 && it.eventCount > 0 })

        // Routed rather than queued, so every request to the leagues path gets this reply. The
        // check below requires only that every recorded request is a leagues query, not how many
        // there are.
        env.route(
            "/v1/sportsdata/leagues",
            """{"TotalCount":1,"Leagues":[{"LeagueId":"L77","LeagueName":"英超","LeagueOrder":1,"SportId":"1","SportName":"Soccer",
               "RegionId":"R1","RegionCode":"GB","IsTopLeague":true,"MasterLeagueId":"L77","EventCounts":$counts}]}"""
        )
        val leagues = env.await {
            apis.fetchLeagueList(PlatformIdentifier.BTI, BTILeaguesRequest.createLeaguesFilterRequest(sportId = 1, marketType = 1)).first()
        }
        assertTrue(leagues.toString(), leagues.any { it.leagueId == "L77" && it.leagueName == "英超" })
        assertTrue(env.drainPaths().all { it.startsWith("/v1/sportsdata/leagues?") })

        // One live BTI event, E1, with a 1X2 market of three selections.
        env.enqueueJson(
            """{"_id":"E1","sportId":"1","sportName":"Soccer","leagueId":"L77","leagueName":"英超","leagueOrder":1,"regionCode":"GB",
               "isLive":true,"status":1,"startEventDate":"2026-01-01T00:00:00.000Z","betslipLine":"E1","totalMarketsCount":1,
               "participants":[{"name":"阿森纳","venueRole":"Home"},{"name":"切尔西","venueRole":"Away"}],
               "score":{"homeScore":"1","awayScore":"0"},"liveGameState":{"gameTime":1800,"clockDirection":1,"gamePart":"FirstHalf"},
               "markets":[{"_id":"M1","eventId":"E1","leagueId":"L77","name":"独赢","marketOrder":1,"isSuspended":false,
                 "marketType":{"_id":"1_0","name":"1X2","lineTypeId":1},"inMarketGroups":[{"name":"Main"}],
                 "selections":[{"_id":"S1","name":"阿森纳","outcomeType":"Home","side":1,"trueOdds":2.1,"betslipLine":"S1","status":"Open"},
                               {"_id":"S2","name":"和局","outcomeType":"Tie","side":0,"trueOdds":3.2,"betslipLine":"S2","status":"Open"},
                               {"_id":"S3","name":"切尔西","outcomeType":"Away","side":2,"trueOdds":3.5,"betslipLine":"S3","status":"Open"}]}]}"""
        )
        val league = env.await {
            apis.fetchMarkets(PlatformIdentifier.BTI, BTIMarketsRequest.createMarketsRequest(1, "E1", 1)).first()
        }!!
        // The event id travels as the id query parameter.
        assertTrue(env.takeRequest().path!!.startsWith("/v1/sportsdata/event?id=E1"))
        val event = league.itemSublist.events().single()
        assertEquals("阿森纳" to "切尔西", event.homeTeamName to event.awayTeamName)
        assertTrue(event.markets!!.allMarketsList.isNotEmpty())
    }

    /**
     * Builds a not-live BTI event with no markets from the given id, league and team names.
     */
    private fun btiEvent(id: String, leagueId: String, league: String, home: String, away: String) =
        """{"_id":"$id","sportId":"1","sportName":"Soccer","leagueId":"$leagueId","leagueName":"$league","leagueOrder":1,
           "regionCode":"GB","isLive":false,"status":0,"startEventDate":"2026-01-01T12:00:00.000Z","betslipLine":"$id",
           "totalMarketsCount":0,"participants":[{"name":"$home","venueRole":"Home"},{"name":"$away","venueRole":"Away"}],
           "score":{"homeScore":"0","awayScore":"0"},"liveGameState":{"gameTime":0,"clockDirection":1,"gamePart":""},"markets":[]}"""

    @Test
    fun btiTodaysEventsFromTheTopLeaguesAndTheOthers() {
        App.appDataSource.saveAuthorizationCode(PlatformIdentifier.BTI, "bti-jwt")
        // Two replies: the top-league event E1 first, then E2 from another league, matching the
        // order of the two requests checked below.
        env.enqueueJson("""{"events":[${btiEvent("E1", "L77", "英超", "阿森纳", "切尔西")}],"totalCount":1}""")
        env.enqueueJson("""{"events":[${btiEvent("E2", "L78", "西甲", "皇马", "巴萨")}],"totalCount":1}""")

        val events = env.await {
            App.serviceLocator.fetchEventsAndMarkets(PlatformIdentifier.BTI, BTIEventsRequest.createTodayRequest("1", 1)).first()
        }!!

        val paths = listOf(env.takeRequest().path!!, env.takeRequest().path!!)
        assertTrue(paths.toString(), paths.all { it.startsWith("/v1/sportsdata/events?") && it.contains("sportIDs=1") })
        // The first request asks for isTopLeague=true and the second does not, so the top-league
        // reply must be the first one queued.
        assertEquals(listOf(true, false), paths.map { it.contains("isTopLeague=true") })
        val leagues = events.items.orEmpty().flatMap { it.leagues() }
        // Leagues keep the replies' order: L77, then L78.
        assertEquals(listOf("L77" to "英超", "L78" to "西甲"), leagues.map { it.leagueId to it.leagueName })
        assertEquals(listOf("E1", "E2"), events.items.events().map { it.eventId })
        // totalEventsCount is the string "2" from two replies with totalCount 1 each.
        assertEquals("2", events.totalEventsCount)
    }

    /** The IM crawler's server and token, as the host stores them. */
    private fun imCrawlerServer() {
        // The crawler's requests go to the mock server with this token.
        App.appDataSource.saveAuthorizationCode(PlatformIdentifier.IM_CRAWLER, "im-token")
        App.appDataSource.saveBaseUrl(PlatformIdentifier.IM_CRAWLER, env.baseUrl())
    }

    @Test
    fun imCrawlerMenuByDateShowsOnlySportsWithCrawlerHeaders() {
        imCrawlerServer()
        // The app server's sport config: only soccer (1) has crawler headers.
        env.enqueueEncrypted(
            """{"code":"10000","data":[{"sportId":1,"sportName":"足球",
               "headers":{"x-oddstemp":3,"x-oddstempbettype":4,"x-platform":5},
               "betTypePeriods":{"Periods":[1,2],"BetTypes":[1]}}]}"""
        )
        // The header config is loaded through internalApis before the menu call, and its request
        // is taken and dropped. The menu depends on this config, since sport 2 in the reply is
        // left out.
        env.await { App.internalApis!!.fetchHeadersConfig(PlatformIdentifier.IM_CRAWLER).first() }
        env.takeRequest()

        // The menu reply lists sport 1 with c 3 and sport 2 with c 4.
        env.enqueueJson("""{"StatusCode":100,"StatusDesc":"","pgl":[],"secl":[{"s":1,"c":3,"apt":0},{"s":2,"c":4,"apt":0}]}""")
        val menu = env.await {
            App.serviceLocator.fetchSportCategoryMenu(
                PlatformIdentifier.IM_CRAWLER, IMSportCategoryRequest.createSportCategoryRequest(live = true)
            ).first()
        }!!

        val request = env.takeRequest()
        assertEquals("/api/Home/GetSportMenuByPage", request.path)
        assertEquals("im-token", request.getHeader("x-token"))
        // The live menu is requested with pageType "1" in the body.
        assertTrue(request.body.readUtf8().contains("\"pageType\":\"1\""))
        val live = menu.items!!.single()
        assertEquals("滚球", live.marketTypeName)
        // Only sport 1 remains, even though the reply also counted 4 events for sport 2.
        assertEquals(listOf(1 to 3), live.items.map { it.sportId to it.eventCount })
    }

    /**
     * The body of an IM event without its braces, so callers can splice it into objects that hold
     * extra fields. m is 3 here, and imEarlyEvent changes it to 1.
     */
    private val imEvent = """"eid":5001,"egtid":1,"rbpid":"1H","rbt":"1H 35:12","st":1,"egid":0,"gtid":1,"rbtSts":1,
        "hv":false,"is":false,"il":false,"iop":true,"isFav":false,"htid":0,"htn":"阿森纳","atid":0,"atn":"切尔西",
        "isrbt":true,"isll":false,"edt":"2026-01-01T00:00:00","mlc":10,"hs":1,"as":0,"hlsu":false,"mdy":0,"ssnid":0,
        "cid":77,"cn":"英超","m":3,"io":false,"arc":0,"hrc":0,"rss":[{"egti":1,"hs":1,"as":0}]"""

    /**
     * A 让球 market with two selections at odds 1.9 and 1.95.
     */
    private val imHandicap = """{"bti":1,"btn":"让球","mi":501,"ml":1,"pi":1,"il":false,"ws":[
        {"hdp":-0.5,"o":1.9,"eo":2.9,"si":1,"wsi":9001,"ics":false,"s":""},
        {"hdp":0.5,"o":1.95,"eo":2.95,"si":2,"wsi":9002,"ics":false,"s":""}]}"""

    @Test
    fun imCrawlerLeaguesLiveEventsAndOneEventsMarkets() {
        imCrawlerServer()
        val apis = App.serviceLocator

        // Leagues reply: competition 77 under sport 1.
        env.enqueueJson(
            """{"StatusCode":100,"cg":[{"spn":"足球","sid":1,"egtid":1,"pic":false,"gic":false,
               "cs":[{"sid":1,"cid":77,"cn":"英超","cic":false,"cc":4,"scn":"英格兰"}]}]}"""
        )
        val leagues = env.await {
            apis.fetchLeagueList(PlatformIdentifier.IM_CRAWLER, IMLeaguesRequest.createLeaguesFilterRequest(1, listOf(3))).first()
        }
        assertEquals(listOf("77" to "英超"), leagues.map { it.leagueId to it.leagueName })
        assertEquals("/api/Event/GetSelectLeague", env.takeRequest().path)

        env.enqueueJson(
            """{"StatusCode":100,"d":"v1","ale":[{"sid":1,"egtid":1,"ono":1,"sels":[{
               "on":1,"esid":0,"pid":0,"pon":0,"cpmon":1,"crbon":1,"scn":"英格兰",$imEvent,"mls":[$imHandicap]}]}]}"""
        )
        val events = env.await {
            apis.fetchEventsAndMarkets(PlatformIdentifier.IM_CRAWLER, IMEventsRequest.createLiveRequest(sportId = 1)).first()
        }!!
        assertEquals("/api/Event/GetAllLiveEvents", env.takeRequest().path)
        val event = events.items.events().single()
        assertEquals("5001" to ("阿森纳" to "切尔西"), event.eventId to (event.homeTeamName to event.awayTeamName))
        // Main-market odds stay strings, "1.9" and "1.95", taken from imHandicap's o values.
        assertEquals(listOf("1.9", "1.95"), event.markets!!.mainMarketsMap.values.flatten().map { it.odds })

        // The event-by-ids reply adds a 独赢 market after imHandicap.
        env.enqueueJson(
            """{"StatusCode":100,"Delta":"d1","es":[{"breid":0,"satn":"","shtn":"","tz":"",$imEvent,"mls":[$imHandicap,
               {"bti":3,"btn":"独赢","mi":502,"ml":1,"pi":1,"il":false,"ws":[
                 {"hdp":0.0,"o":2.1,"eo":2.1,"si":1,"wsi":9101,"ics":false,"s":""},
                 {"hdp":0.0,"o":3.5,"eo":3.5,"si":2,"wsi":9102,"ics":false,"s":""},
                 {"hdp":0.0,"o":3.2,"eo":3.2,"si":3,"wsi":9103,"ics":false,"s":""}]}]}]}"""
        )
        val league = env.await {
            apis.fetchMarkets(PlatformIdentifier.IM_CRAWLER, IMMarketsRequest.createMarketsRequest(3, 1, 5001, 3)).first()
        }!!
        // The path is built from the request's values 1, 5001 and 3 with false between them.
        assertEquals("/api/Event/GetEventByIds/1/5001/false/3", env.takeRequest().path)
        assertEquals("77", league.leagueId)
        // Both markets fall into one single category.
        val markets = league.itemSublist.events().single().markets!!.allMarketsList.single().marketList
        assertEquals(listOf("让球", "独赢"), markets.map { it.betTypeName })
        val odds = markets.flatMap { it.handicapList }.flatMap { it.oddList.orEmpty() }
        // Odds keep the reply's order within each market: the 独赢 options come out as 2.1, 3.5, 3.2
        // for si 1, 2, 3, not sorted.
        assertEquals(listOf(1.9, 1.95, 2.1, 3.5, 3.2), odds.map { it.odd.toDouble() })
    }

    /**
     * Selection-level fields followed by imEvent with "m":3 replaced by "m":1; that substring
     * occurs only once in imEvent.
     */
    private val imEarlyEvent = """"on":1,"esid":0,"pid":0,"pon":0,"cpmon":1,"crbon":1,"scn":"英格兰",""" +
        imEvent.replace("\"m\":3", "\"m\":1")

    @Test
    fun imCrawlerEarlyEventsSortedByTimeAreListed() {
        imCrawlerServer()
        // Early events arrive under sel rather than ale.
        env.enqueueJson("""{"StatusCode":100,"d":"v1","sel":[{$imEarlyEvent,"mls":[$imHandicap]}]}""")
        val events = env.await {
            App.serviceLocator.fetchEventsAndMarkets(
                PlatformIdentifier.IM_CRAWLER, IMEventsRequest.createEarlyRequest(sportId = 1, sortType = 1)
            ).first()
        }!!
        assertEquals("/api/Event/GetSportEvents", env.takeRequest().path)
        assertEquals(listOf("5001"), events.items.events().map { it.eventId })
    }

    @Test
    fun imCrawlerEarlyEventsSortedByLeagueAreListedWithTheirCompetitions() {
        imCrawlerServer()
        // sortType 2 makes two requests: the competition list, queued first, then the sport
        // events.
        env.enqueueJson(
            """{"StatusCode":100,"cbml":[{"m":1,"com":[{"c":1,"cid":77,"cn":"英超","cpmon":1,"crbon":1,"il":false,"io":false,
               "m":1,"pid":0,"pn":"","pon":0,"scn":"英格兰"}]}]}"""
        )
        env.enqueueJson(
            """{"StatusCode":100,"d":"v1","sel":[{$imEarlyEvent,"mls":[$imHandicap]}],
               "com":[{"c":1,"cid":77,"cn":"英超","il":false,"io":false,"m":1,
                       "mindt":"2026-01-01T00:00:00","maxdt":"2026-01-01T00:00:00"}]}"""
        )
        val events = env.await {
            App.serviceLocator.fetchEventsAndMarkets(
                PlatformIdentifier.IM_CRAWLER, IMEventsRequest.createEarlyRequest(sportId = 1, sortType = 2)
            ).first()
        }!!
        assertEquals("/api/Event/GetCompetitionList", env.takeRequest().path)
        assertEquals("/api/Event/GetSportEvents", env.takeRequest().path)
        assertEquals(listOf("5001"), events.items.events().map { it.eventId })
    }

    @Test
    fun imCrawlerLiveSportsCountOnlyTheirOwnEvents() {
        imCrawlerServer()
        // The same selection, event 5001, goes under two sports in one reply.
        val sel = """{"on":1,"esid":0,"pid":0,"pon":0,"cpmon":1,"crbon":1,"scn":"英格兰",$imEvent,"mls":[$imHandicap]}"""
        env.enqueueJson(
            """{"StatusCode":100,"d":"v1","ale":[{"sid":1,"egtid":1,"ono":1,"sels":[$sel]},
               {"sid":2,"egtid":1,"ono":2,"sels":[$sel]}]}"""
        )
        val events = env.await {
            App.serviceLocator.fetchEventsAndMarkets(PlatformIdentifier.IM_CRAWLER, IMEventsRequest.createLiveRequest(sportId = 1)).first()
        }!!
        assertEquals("/api/Event/GetAllLiveEvents", env.takeRequest().path)
        // Each sport counts only the events in its own sels, 1 each, not the 2 across the whole
        // reply.
        assertEquals(listOf(1 to 1, 2 to 1), events.items!!.map { it.sportId to it.totalEventCount })
    }
}
