/*
 * Checks that the service locator turns canned server replies into match data: live-stream URLs,
 * event statistics, timing of running matches and expert picks. Each test queues a reply in a
 * fresh test environment, waits on the first value of the returned flow and reads back the
 * recorded request. The OB tests save an authorization code before calling, and the code later
 * travels with the request. A failing call is caught through `onError`, so a null failure means
 * the reply was read without error.
 */
package com.welvarix.sport.sdk.core

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.app.request.LiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel
import com.welvarix.sport.sdk.core.data.ob.model.request.ExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MatchTimingInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.MatchTimingInfoUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.testing.SdkTestEnvironment
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Match analysis data, timing, expert picks and live-stream URLs. */
@RunWith(AndroidJUnit4::class)
class MatchDataTest {

    /**
     * Rebuilt for every test, so queued replies and recorded requests never carry over between
     * tests.
     */
    private lateinit var env: SdkTestEnvironment

    @Before
    fun setUp() {
        env = SdkTestEnvironment().start()
    }

    @After
    fun tearDown() = env.stop()

    @Test
    fun liveStreamUrlsComeFromTheAppServer() {
        env.enqueueJson(
            """{"code":"10000","data":{"videoList":[{"1001":{"type":"hd","defaultUrl":"https://v.example/1001.flv",
               "primary":"https://v.example/1001p.flv","playStatus":1}}]}}"""
        )

        val urls = env.await {
            // The request carries the test server's base URL with the trailing slash removed, so
            // the fetch goes to the queued reply and not to a real host.
            App.serviceLocator.fetchLiveStreamingUrls(
                PlatformIdentifier.APP, LiveStreamingUrlsRequest(env.baseUrl().trimEnd('/'))
            ).first()
        }!!

        assertEquals("/api/sport/v2/liveBroadcast", env.takeRequest().path)
        // `videoList` is a list of maps keyed by stream id, so the single entry is looked up under
        // "1001".
        val info = urls.videoList!!.single()["1001"]!!
        // With the APP platform and FLV protocol the push URL is `defaultUrl`, not the `primary`
        // URL given in the same entry.
        assertEquals(
            "https://v.example/1001.flv",
            info.getPushUrl(PlatformIdentifier.APP, LiveStreamingUrlsUiModel.Info.LiveStreamingProtocol.FLV)
        )
        // the Serializable model can be handed on whole, e.g. in an intent's extras
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(urls)
    }

    @Test
    fun obMatchStatisticsComeFromTheAppServerAsShares() {
        // The OB authorization code must be saved before the fetch; the timing test shows it being
        // sent as the `requestId` header.
        App.appDataSource.saveAuthorizationCode(PlatformIdentifier.OB, "ob-token")
        env.enqueueJson(
            """{"code":"10000","data":{"match_id":"m1","nm_match_id":"n1",
               "stats_str":[{"type":25,"home":60,"away":40},{"type":2,"home":5,"away":3},{"type":3,"home":1,"away":2}]}}"""
        )
        // Set only if `onError` is called, so it stays null when the whole reply is read.
        var failure: SdkException? = null

        val analysis = env.await {
            App.serviceLocator.fetchNanoDataSources(
                PlatformIdentifier.OB,
                NanoDataSourcesRequest.createEventStatusAnalysisRequest("1", "m1", "阿森纳", "切尔西"),
                onError = { failure = it }
            ).first()
        }.eventStatusAnalysis!!

        assertNull(failure)
        val request = env.takeRequest()
        // Only the sport id "1" and match id "m1" reach the query string; the two team names
        // passed to the request builder do not.
        assertEquals("/common/sport/v1/analysis/eventStatus?sportId=1&matchId=m1", request.path)
        // Stat types 25, 2 and 3 in the reply become possession, corners and yellow cards, with
        // each side's number kept as a string, e.g. home 60 becomes "60".
        with(analysis.soccer) {
            assertEquals("60" to "40", possessionRate.homeTeam to possessionRate.awayTeam)
            assertEquals("5" to "3", cornerKickCount.homeTeam to cornerKickCount.awayTeam)
            assertEquals("1" to "2", yellowCardCount.homeTeam to yellowCardCount.awayTeam)
        }
        // the corner row among the extra statistics is filled and its bar sized by both sides
        val corners = analysis.otherDataStatistics.single { it.type == 2 }
        // The bar maximum is the sum of both sides: 5 home corners plus 3 away corners gives 8.
        assertEquals(Triple(5, 3, 8), Triple(corners.homeTeamValue, corners.awayTeamValue, corners.maxValue))
    }

    @Test
    fun obMatchStatisticsAreReadPastAnIncidentInStoppageTime() {
        App.appDataSource.saveAuthorizationCode(PlatformIdentifier.OB, "ob-token")
        env.enqueueJson(
            """{"code":"10000","data":{"match_id":"m1","nm_match_id":"n1",
               "incidents_str":[{"type":1,"time":"90+3","position":1,"second":0,"home_score":1,"away_score":0}],
               "stats_str":[{"type":25,"home":60,"away":40}]}}"""
        )
        // Left null by the check below, which shows the incident with time "90+3" raised no error.
        var failure: SdkException? = null

        val analysis = env.await {
            App.serviceLocator.fetchNanoDataSources(
                PlatformIdentifier.OB,
                NanoDataSourcesRequest.createEventStatusAnalysisRequest("1", "m1", "阿森纳", "切尔西"),
                onError = { failure = it }
            ).first()
        }.eventStatusAnalysis!!

        // the incident that doesn't read is left out; the statistics after it are still read
        assertNull(failure)
        // Possession type 25 follows the incident in the reply, yet it is still read as "60" and
        // "40".
        assertEquals("60" to "40", analysis.soccer.possessionRate.homeTeam to analysis.soccer.possessionRate.awayTeam)
    }

    @Test
    fun obTimingInfoOfRunningMatches() {
        App.appDataSource.saveAuthorizationCode(PlatformIdentifier.OB, "ob-token")
        // Code "0000000" is the OB success code here, unlike the "10000" used by the app server
        // replies above.
        env.enqueueJson(
            """{"code":"0000000","msg":"ok","ts":1,"data":{"data":[{"cds":"","csid":"1","ctt":0,"mess":1,
               "mgt":"1767225600000","mhs":1,"mid":"m1","mle":1,"mlet":"","mmp":"6","mpsc":[],"ms":1,"mst":"1800","mststr":"30:00"}]}}"""
        )

        val timing = env.await {
            App.serviceLocator.fetchMatchTimingInfo(
                PlatformIdentifier.OB, MatchTimingInfoRequest.Request(listOf(MatchTimingInfoRequest.Request.Item("m1", "1")))
            ).first()
        }

        val request = env.takeRequest()
        assertEquals("/yewu11/v1/m/getMatchTimeInfo", request.path)
        // The OB authorization code saved above is sent in the `requestId` header.
        assertEquals("ob-token", request.getHeader("requestId"))
        // The request body is JSON that carries the match id from the request item.
        assertTrue(request.body.readUtf8().contains("\"mid\":\"m1\""))
        val match = timing.matches.single()
        // The running match in the reply comes back with its id and the IN_PLAY status.
        assertEquals("m1" to MatchTimingInfoUiModel.Match.EventStatus.IN_PLAY, match.eventId to match.eventStatus)
    }
    @Test
    fun obExpertPicksListTheExpertsOpenBetsOnComingMatches() {
        App.appDataSource.saveAuthorizationCode(PlatformIdentifier.OB, "ob-token")
        // One hour (3,600,000 ms) after now, so the bet's match has not yet started.
        val kickOff = System.currentTimeMillis() + 3_600_000
        // This reply is queued in the OB base64 form rather than as plain JSON.
        env.enqueueObBase64(
            """{"betTotalAmount":"100","profit":"0","hasNext":false,"hasPrevious":false,"searchCount":true,"size":"100",
               "total":"1","current":"1","pages":"1","optimizeCountSql":false,
               "record":{"2026-01-01":{"betAmount":100.0,"totalOrders":1,"profit":0.0,"data":[
                 {"orderNo":"E1","seriesType":"1","orderStatus":"0","orderAmountTotal":100.0,"maxWinAmount":190.0,
                  "betTime":"1767225600000","marketType":"EU",
                  "detailList":[{"matchType":1,"beginTime":"$kickOff","sportId":1,"homeName":"阿森纳","awayName":"切尔西",
                    "sportName":"足球","matchId":"m1","tournamentId":"t1","matchName":"英超","marketId":"mk1","playId":4,
                    "playOptionsId":"po1","playName":"全场让球","marketValue":"-0.5","oddFinally":"1.90","marketType":"EU",
                    "betResult":0,"betStatus":1}]}]}}}"""
        )

        val picks = env.await {
            App.serviceLocator.fetchExpertRecommendations(
                PlatformIdentifier.OB, ExpertRecommendationsRequest.createExpertRecommendedBetsRequest()
            ).first()
        }

        assertEquals("/yewu13/order/betRecord/getOrderListPB", env.takeRequest().path)
        val pick = picks.bets!!.single()
        // The event title joins home and away names with " VS ", and the handicap title is the
        // leg's `playName`.
        assertEquals(listOf("m1", "阿森纳 VS 切尔西", "全场让球"), listOf(pick.eventId, pick.homeTeamVsAwayTeam, pick.handicapTitle))
    }

    @Test
    fun obExpertPicksOfAComboShowEachLegsOwnMatch() {
        App.appDataSource.saveAuthorizationCode(PlatformIdentifier.OB, "ob-token")
        val kickOff = System.currentTimeMillis() + 3_600_000
        // Builds one leg of a combo; the legs differ only in match, sport and team names, and each
        // starts an hour from now.
        fun leg(match: String, sport: Int, home: String, away: String) =
            """{"matchType":1,"beginTime":"$kickOff","sportId":$sport,"homeName":"$home","awayName":"$away","sportName":"",
               "matchId":"$match","tournamentId":"t1","matchName":"","marketId":"mk1","playId":4,"playOptionsId":"po1",
               "playName":"全场让球","marketValue":"-0.5","oddFinally":"1.90","marketType":"EU","betResult":0,"betStatus":1}"""
        env.enqueueObBase64(
            """{"betTotalAmount":"100","profit":"0","hasNext":false,"hasPrevious":false,"searchCount":true,"size":"100",
               "total":"1","current":"1","pages":"1","optimizeCountSql":false,
               "record":{"2026-01-01":{"betAmount":100.0,"totalOrders":1,"profit":0.0,"data":[
                 {"orderNo":"E2","seriesType":"2","orderStatus":"0","orderAmountTotal":100.0,"maxWinAmount":361.0,
                  "betTime":"1767225600000","marketType":"EU",
                  "detailList":[${leg("m1", 1, "阿森纳", "切尔西")},${leg("m2", 2, "湖人", "勇士")}]}]}}}"""
        )

        val picks = env.await {
            App.serviceLocator.fetchExpertRecommendations(
                PlatformIdentifier.OB, ExpertRecommendationsRequest.createExpertRecommendedBetsRequest()
            ).first()
        }

        // The request is taken off the queue but its path is not checked; the single-bet test
        // above already covers it.
        env.takeRequest()
        // Compared as sets so the order of the picks doesn't matter: each leg becomes its own
        // pick, with its own match, teams and sport id.
        assertEquals(
            setOf(Triple("m1", "阿森纳 VS 切尔西", 1), Triple("m2", "湖人 VS 勇士", 2)),
            picks.bets!!.map { Triple(it.eventId, it.homeTeamVsAwayTeam, it.sportId) }.toSet()
        )
    }
}
