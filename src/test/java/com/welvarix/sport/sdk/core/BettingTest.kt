/*
 * Exercises the SDK's betting calls against the mocked server in SdkTestEnvironment. Each test
 * saves what the platform needs, queues canned replies (plain, encrypted or answered by path) and
 * runs one App.serviceLocator call to its first emission through env.await. It then checks the
 * request the SDK sent, by path, header or body, and the UI model it built. Several tests chain
 * calls so that one result feeds the next request: an FB odd goes into bet info and then into a
 * single bet, and an IM crawler slip goes into a buy-back offer and then a buy-back submit.
 * Replies are queued in the order the calls make their requests, and takeRequest is read back in
 * that same order.
 */
package com.welvarix.sport.sdk.core

import android.os.Parcel
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.response.LoggedInUser
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.testing.SdkTestEnvironment
import com.welvarix.sport.sdk.core.testing.events
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest as FBBetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest as OBBetInfoRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest as FBBettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest as FBMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest as FBPlaceBetRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.BettingSlipRequest as BTIBettingSlipRequest
import com.welvarix.sport.sdk.core.data.im.model.request.BettingSlipRequest as IMCrawlerBettingSlipRequest
import com.welvarix.sport.sdk.core.data.imservice.model.request.BettingSlipRequest as IMBettingSlipRequest
import com.welvarix.sport.sdk.core.network.utils.AESUtil
import java.net.URLDecoder
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Bet info, placing bets, betting slips and cash-out, balance. */
@RunWith(AndroidJUnit4::class)
class BettingTest {

    /**
     * A new environment per test: setUp starts it and tearDown stops it, so queued replies and
     * recorded requests belong to one test only.
     */
    private lateinit var env: SdkTestEnvironment

    @Before
    fun setUp() {
        env = SdkTestEnvironment().start()
    }

    @After
    fun tearDown() = env.stop()

    @Test
    fun btiBalanceIsAskedOfTheAppServerForTheLoggedInUser() {
        // The balance request is built from the saved user's loginName: alice shows up as userName
        // in the asserted path.
        App.appDataSource.saveUser(LoggedInUser(token = "tok-1", loginName = "alice"))
        // The app server's reply is queued encrypted, and code "10000" with a bare number as data
        // is what the balance call returns as 1234.5.
        env.enqueueEncrypted("""{"code":"10000","data":1234.5}""")

        // first() takes only the flow's first emission, and await hands back the block's value.
        val balance = env.await { App.serviceLocator.fetchUserBalance(PlatformIdentifier.BTI).first() }

        assertEquals(1234.5, balance, 0.0)
        assertEquals("/common/sport/sport/v1/getBalance?userName=alice", env.takeRequest().path)
    }

    /**
     * One FB match, id 9001, whose market 55 has three options with od 2.1, 3.2 and 3.5;
     * fbHomeWinOdd finds its odd by the 2.1.
     */
    private val fbRecord = """{"id":9001,"sid":1,"ty":2,"ms":5,"bt":1767225600000,"ne":0,"tms":12,
        "lg":{"id":77,"na":"英超","lurl":null,"hot":true,"rnm":"英格兰"},
        "ts":[{"id":1,"na":"阿森纳","lurl":null},{"id":2,"na":"切尔西","lurl":null}],
        "mc":{"s":1800,"pe":1001,"r":true,"tp":1},"nsg":[{"pe":1001,"tyg":5,"sc":[1,0]}],
        "mg":[{"mty":1000,"pe":1001,"nm":"独赢","tps":["1001"],
               "mks":[{"id":55,"ss":1,"au":1,"mbl":1,"li":"",
                       "op":[{"ty":1,"na":"阿森纳","nm":"主","od":2.1,"li":""},
                             {"ty":3,"na":"和局","nm":"和","od":3.2,"li":""},
                             {"ty":2,"na":"切尔西","nm":"客","od":3.5,"li":""}]}]}]}"""

    /** The home-win odd of the FB match above, as the match detail shows it. */
    private fun fbHomeWinOdd(): Market.Odd {
        // The match-detail reply is reused from fbRecord, and the request is taken right after so
        // that the caller's own takeRequest calls see only their requests.
        env.enqueueJson("""{"data":$fbRecord,"code":0}""")
        val league = env.await {
            App.serviceLocator.fetchMarkets(PlatformIdentifier.FB, FBMarketsRequest.createMarketsRequest(eventId = 9001)).first()
        }!!
        env.takeRequest()
        // Walks categories, markets, handicaps and odds and takes the first odd equal to 2.1.
        // first throws if the model holds no such odd.
        return league.itemSublist.events().single().markets!!.allMarketsList
            .flatMap { it.marketList }.flatMap { it.handicapList }.flatMap { it.oddList.orEmpty() }
            .first { it.odd.toDouble() == 2.1 }
    }

    @Test
    fun fbBetInfoForAnOddThenASingleBet() {
        App.appDataSource.saveAuthorizationCode(PlatformIdentifier.FB, "fb-token")
        val odd = fbHomeWinOdd()

        // The bet-info reply gives smin 10 and smax 5000 for market 55 and a fresh od of 2.15, not
        // the 2.1 that was picked.
        env.enqueueJson(
            """{"data":{"bms":[{"mid":55,"omid":0,"ss":1,"au":1,"ip":1,"smax":5000.0,"smin":10.0,"re":null,
               "op":{"ty":1,"nm":"主","od":2.15,"li":"","betTeam":"阿森纳"}}],"sos":[]},"code":0}"""
        )
        val bet = env.await {
            // The request wraps the picked odd's FB bet info as the only item of a mutable list.
            App.serviceLocator.fetchBetInfo(
                PlatformIdentifier.FB,
                FBBetInfoRequest.createBetInfoRequest(false, mutableListOf(odd.platform.fb!!.createBetInfo()), false)
            ).first()
        }
        assertEquals("/v1/order/batchBetMatchMarketOfJumpLine", env.takeRequest().path)
        val selection = bet.betSelectionItems.single()
        // Min and max stake are read from the reply's smin and smax.
        assertEquals(10.0 to 5000.0, selection.minBetAmount to selection.maxBetAmount)

        // The stake is set on the returned model itself, and createSingleBet reads it from there,
        // as the "unitStake":100.0 in the body shows.
        selection.betAmount = 100.0
        // A placement reply with st 1 and order id order-1.
        env.enqueueJson("""{"data":[{"st":1,"id":"order-1","ops":[{"mid":"55","od":"2.15","of":1,"bod":"2.15"}]}],"code":0}""")
        val placed = env.await {
            App.serviceLocator.doPlaceBet(PlatformIdentifier.FB, FBPlaceBetRequest.createSingleBet(bet, 1)).first()
        }
        val request = env.takeRequest()
        assertEquals("/v1/order/bet/singlePass", request.path)
        assertTrue(request.body.readUtf8().contains("\"unitStake\":100.0"))
        // The reply's id becomes the selection's wagerId.
        assertEquals("order-1", placed.betSelectionItems.single().wagerId)
    }

    @Test
    fun fbOpenSlipsWithTheirCashOutOfferThenCashingOut() {
        App.appDataSource.saveAuthorizationCode(PlatformIdentifier.FB, "fb-token")
        // Two replies are queued up front because fetching open slips makes two requests: first
        // the slip list, then the cash-out price, as the two path checks below confirm.
        env.enqueueJson(
            """{"data":{"current":1,"size":50,"tamt":100.0,"total":1,"totalType":0,"tsamt":215.0,
               "records":[{"id":"order-1","al":1,"bn":1,"ic":0,"sv":0,"bt":"1767225600000","cid":1,"coc":0,"ab":false,
                 "exr":1,"sat":100.0,"sa":100.0,"co":1,"cots":100.0,"cops":215.0,"mla":215.0,"lwa":0.0,"mwa":0.0,
                 "oc":0,"sert":1,"st":1,"stm":1767225600000,"cte":0,"ct":1767225600000,"mt":1767225600000,"us":42,
                 "ops":[{"bo":"","od":2.15,"bt":1767225600000,"ip":false,"ln":"1","sr":0,"mgn":"进行中","mid":9001,
                   "mn":"","mrid":0,"mtp":2,"of":1,"on":"1","onm":"阿森纳","mty":1000,"pe":1001,"sid":1,"ty":1,"ms":5,
                   "te":[{"na":"阿森纳"},{"na":"切尔西"}]}]}]},"code":0}"""
        )
        // A cash-out offer of amt 150 for order-1.
        env.enqueueJson("""{"data":{"mxc":1,"pr":[{"amt":150.0,"oid":"order-1","pmis":1.0,"smis":1.0,"rcs":null,"st":1}]},"code":0}""")

        val slips = env.await {
            App.serviceLocator.fetchBettingSlip(
                PlatformIdentifier.FB, FBBettingSlipRequest.createUnSettledBettingSlipRequest(), false
            ).first()
        }
        assertEquals("/v1/order/bet/list", env.takeRequest().path)
        assertEquals("/v1/order/cashOut/price", env.takeRequest().path)
        // single with a predicate throws unless exactly one item has wagerId order-1.
        val item = slips.recordList.values.flatMap { it.itemList }.single { it.wagerId == "order-1" }
        // the open slips' total stake is the one open bet's 100, not that on top of the server's total
        assertEquals(100.0, slips.totalStakes.toDouble(), 0.0)

        // The reply to the cash-out submit.
        env.enqueueJson("""{"data":{"id":"order-1","st":1},"code":0}""")
        env.await {
            // The cash-out is sent through the same fetchBettingSlip call, and the request object
            // decides the endpoint, here /v1/order/cashOut/bet.
            App.serviceLocator.fetchBettingSlip(
                PlatformIdentifier.FB, FBBettingSlipRequest.createSubmitCashOutRequest(item), false
            ).first()
        }
        val submit = env.takeRequest()
        assertEquals("/v1/order/cashOut/bet", submit.path)
        assertTrue(submit.body.readUtf8().contains("order-1"))
    }

    @Test
    fun imCrawlerOpenSlipsTheirCashOutOfferThenCashingOut() {
        // The crawler's token and base URL are both stored, and the base URL is the mock server's,
        // so the crawler's requests reach env.
        App.appDataSource.saveAuthorizationCode(PlatformIdentifier.IM_CRAWLER, "im-token")
        App.appDataSource.saveBaseUrl(PlatformIdentifier.IM_CRAWLER, env.baseUrl())
        val apis = App.serviceLocator
        // One open wager, 8001, with cse true and bbp 180.
        env.enqueueJson(
            """{"StatusCode":100,"d":1,"mc":"alice","wl":[{"wid":"8001","bcs":2,"bss":0,"sdt":null,"btsdt":null,"btbba":null,
               "bbp":180.0,"bts":0,"cs":0,"cse":true,"noc":1,"ot":3,"pp":210.0,"sa":100.0,"edt":"2026-01-01T00:00:00",
               "wcdt":"2026-01-01T00:00:00","wla":0.0,"wt":2,"pid":"p1",
               "wil":[{"as":0,"hs":1,"htas":0,"hths":0,"atid":2,"atn":"切尔西","htid":1,"htn":"阿森纳","otid":0,"bt":1,
                 "btn":"让球","bts":1,"cid":77,"cn":"英超","edt":"2026-01-01T00:00:00","et":1,"egt":1,"eid":"5001","h":-0.5,
                 "m":3,"md":0,"o":"2.10","p":1,"se":0,"wics":2,"wicr":0,"wict":0,"ot":3,"s":"1"}]}]}"""
        )
        val slips = env.await {
            apis.fetchBettingSlip(PlatformIdentifier.IM_CRAWLER, IMCrawlerBettingSlipRequest.createUnSettledBettingSlipRequest(), false).first()
        }
        val slipsRequest = env.takeRequest()
        assertEquals("/api/MyBet/GetBetList", slipsRequest.path)
        // The crawler token is sent as the x-token header.
        assertEquals("im-token", slipsRequest.getHeader("x-token"))
        val item = slips.recordList.values.flatMap { it.itemList }.single()
        // canSell is taken from the wager's cse.
        assertEquals("8001" to true, item.wagerId to item.canSell)

        // The latest buy-back offer for wager 8001: bbp 185.5 under the new pricing id p2.
        env.enqueueJson("""{"StatusCode":100,"dl":1700,"lbbil":[{"as":0,"bbp":185.5,"bts":0,"cs":true,"eid":5001,"hs":1,"pid":"p2","wid":8001}]}""")
        val offer = env.await {
            apis.fetchBettingSlip(
                PlatformIdentifier.IM_CRAWLER, IMCrawlerBettingSlipRequest.createLatestBuyBackInfoRequest(listOf(item.wagerId)), false
            ).first()
        }.cashOut.im!!.submitCashOutResponse!!
        val offerRequest = env.takeRequest()
        assertEquals("/api/MyBet/GetLatestBuyBackInfo/undefined", offerRequest.path)
        // The wager ids travel in the body as a JSON array of strings.
        assertEquals("[\"8001\"]", offerRequest.body.readUtf8())
        assertEquals(185.5, offer.lbbil!!.single().bbp, 0.0)

        // The buy-back submit reply repeats bbp, pid and wid.
        env.enqueueJson("""{"StatusCode":100,"bbp":185.5,"pid":"p2","wid":"8001"}""")
        val cashedOut = env.await {
            apis.fetchBettingSlip(
                PlatformIdentifier.IM_CRAWLER, IMCrawlerBettingSlipRequest.createSubmitBuyBackRequest(offer), false
            ).first()
        }.cashOut.im!!
        val submit = env.takeRequest()
        assertEquals("/api/MyBet/SubmitBuyBack", submit.path)
        // The submit uses the offer's pid p2, not the p1 from the slip list, so it must be built
        // from the offer response.
        assertTrue(submit.body.readUtf8().contains("\"pricingId\":\"p2\""))
        // The reply's wid comes back as 8001, and betTradeStatus is 1 after the submit.
        assertEquals("8001" to 1, cashedOut.submitCashOutSuccessResponse!!.wid to cashedOut.betTradeStatus)
    }

    @Test
    fun btiCashOutStatusesGoIntoAParcelWithTheirSlip() {
        App.appDataSource.saveAuthorizationCode(PlatformIdentifier.BTI, "bti-jwt")
        // The BTI cash-out status reply is a map keyed by P1.
        env.enqueueJson("""{"P1":{"Amount":150.0,"Status":"Available"}}""")

        val slip = env.await {
            App.serviceLocator.fetchBettingSlip(PlatformIdentifier.BTI, BTIBettingSlipRequest.createCashOutStatusListRequest(), false).first()
        }
        assertEquals("/v1/cashout/getInfo", env.takeRequest().path)

        // the Parcelable model can be handed on, e.g. in an intent's extras
        val parcel = Parcel.obtain()
        // Writing, rewinding with setDataPosition(0) and reading back is a full Parcel round trip.
        // Without the rewind the read would start after the written data.
        parcel.writeParcelable(slip, 0)
        parcel.setDataPosition(0)
        // The class loader argument lets the parcel find BettingSlipUiModel when it re-creates the
        // object.
        val handedOn = parcel.readParcelable<BettingSlipUiModel>(BettingSlipUiModel::class.java.classLoader)!!
        // The parcel is recycled only after handedOn has been read out of it.
        parcel.recycle()
        assertEquals(150.0, handedOn.cashOut.bti!!.cashOutStatusListResponse!!["P1"]!!.Amount, 0.0)
    }

    @Test
    fun imOpenSlipsComeFromTheIMServiceWithAnEncryptedRequest() {
        // No token is saved for the IM service call, and its reply wraps the wager list in code
        // "10000".
        env.enqueueJson(
            """{"code":"10000","data":{"WagerList":[{"WagerId":"7001","BetConfirmationStatus":2,"BetSettlementStatus":0,
               "BetResettled":0,"BuyBackPricing":150.0,"PricingId":"p1","BetTradeStatus":-1,"ComboSelection":0,"CanSell":true,
               "NoOfCombination":1,"OddsType":3,"PotentialPayout":210.0,"InputtedStakeAmount":100.0,
               "WagerCreationDateTime":"2026-01-01T00:00:00","MemberWinLossAmount":0.0,"WagerType":1,"MemberCode":"alice",
               "WagerItemList":[{"AwayTeamId":2,"AwayTeamName":"切尔西","HomeTeamId":1,"HomeTeamName":"阿森纳","EventTypeId":1,
                 "BetTypeId":1,"BetTypeName":"让球","BetTypeSelectionId":1,"ProgrammeId":0,"ProgrammeName":"","CompetitionId":77,
                 "CompetitionName":"英超","EventDateTime":"2026-01-01T00:00:00","EventGroupTypeId":"1","EventId":5001,
                 "Handicap":-0.5,"Market":3,"Odds":2.1,"PeriodId":1,"OutrightTeamId":0,"OutrightTeamName":"","SportId":"1",
                 "WagerItemConfirmationStatus":2,"WagerItemConfirmationType":0,"WagerItemCancelReason":0,"WagerItemCancelType":0}]}]}}"""
        )

        val slips = env.await {
            App.serviceLocator.fetchBettingSlip(PlatformIdentifier.IM, IMBettingSlipRequest.createUnSettledBettingSlipRequest(), false).first()
        }

        val request = env.takeRequest()
        assertEquals("/imsport/v1/getBetList", request.path)
        // The body is form-encoded as requestData=<URL-encoded ciphertext>, so it is URL-decoded,
        // then decrypted with AESUtil to read the JSON the SDK sent.
        val sent = AESUtil.getInstance().decrypt(URLDecoder.decode(request.body.readUtf8().substringAfter("requestData="), "UTF-8"))
        // sent is also the failure message, so a mismatch prints the decrypted request. Open slips
        // ask for confirmation statuses 1, 2 and 3.
        assertTrue(sent, sent.contains("\"betConfirmationStatus\":[1,2,3]"))
        val item = slips.recordList.values.flatMap { it.itemList }.single()
        // totalStakes is a string with two decimals, "100.00" from InputtedStakeAmount 100.0.
        assertEquals(Triple("7001", "100.00", true), Triple(item.wagerId, item.totalStakes, item.canSell))
        // The item's first participant is the HomeTeamName.
        assertEquals("阿森纳", item.wagerItemList.single().participant.first())
    }

    @Test
    fun obBetInfoKeepsThePickedOdd() {
        App.appDataSource.saveAuthorizationCode(PlatformIdentifier.OB, "ob-token")
        // OB bet info makes two requests, and both are answered by path, so their order does not
        // matter.
        env.route(
            "/yewu13/v1/betOrder/queryLatestMarketInfo",
            """{"code":"0000000","msg":"ok","ts":1,"data":[{"away":"切尔西","home":"阿森纳","matchHandicapStatus":0,
               "matchStatus":1,"matchInfoId":"m1","matchOver":0,"matchPeriodId":6,"playId":1,"playName":"全场独赢",
               "marketType":0,"status":0,"currentMarket":{"id":"2001","marketType":0,"score":"","status":0,"ctsp":"",
               "marketOddsList":[{"id":"1001","oddsStatus":1,"oddsType":"1","oddsValue":215000,"name":"阿森纳","optionValue":""},
                 {"id":"1002","oddsStatus":1,"oddsType":"X","oddsValue":330000,"name":"和局","optionValue":""},
                 {"id":"1003","oddsStatus":1,"oddsType":"2","oddsValue":360000,"name":"切尔西","optionValue":""}]}}]}"""
        )
        // Stake limits for play 1: minBet "10" and orderMaxPay "5000".
        env.route(
            "/yewu13/v1/betOrder/queryMarketMaxMinBetMoney",
            """{"code":"0000000","msg":"ok","ts":1,"data":[{"code":0,"globalId":"g1","minBet":"10","orderMaxPay":"5000",
               "playId":"1","seriesOdds":"","type":"1"}]}"""
        )
        // the away win, picked at 3.50
        val request = OBBetInfoRequest.createSingleBetInfoRequest(
            OBBetInfoRequest.Bet.Info("1", "m1", "2001", "1003", playId = "1", matchType = 1,
                supportHKhandicap = false, canComboSelection = false),
            OBBetInfoRequest.BetSelection.OrderMaxBetMoney("1", "2001", "m1", "6", 1, "3.50", 350000, "1003",
                "切尔西", "1", "全场独赢", "阿森纳", "切尔西", "切尔西", "", playOptions = "2", seriesType = "1",
                sportId = "1", tournamentId = "77", tournamentLevel = 1, tourname = "英超"),
            "EU"
        )

        val bet = env.await { App.serviceLocator.fetchBetInfo(PlatformIdentifier.OB, request).first() }

        // The displayed odd is the server's latest 3.60 (oddsValue 360000, that is 360000 /
        // 100000), not the picked 3.50 (350000), while the odd id stays 1003.
        assertEquals("3.60" to "1003", bet.wagerItemList.single().let { it.displayOdd to it.oddId })
        // The request's own idList still holds the picked odd 1003 after the call.
        assertEquals("1003", request.bet.idList.single().oddsId)
    }
}
