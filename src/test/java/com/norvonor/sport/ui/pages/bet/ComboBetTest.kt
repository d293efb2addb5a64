package com.norvonor.sport.ui.pages.bet

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.bet.platform.fb.FBComboPlaceBet
import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The combo bet dialog's jobs through its view model (made by its committed factory) and the FB
 * helper the dialog builds its place-bet request with, two picks in the FB combo pool.
 */
@RunWith(AndroidJUnit4::class)
class ComboBetTest {

    private val harness = BetHarness()
    private lateinit var model: ComboBetDialogViewModel
    private lateinit var states: MutableList<ComboBetInfoEvent>
    private lateinit var request: BetInfoRequest.Request

    private fun betInfo(firstOdds: Double) = """{"data":{"bms":[
        {"mid":55,"omid":0,"ss":1,"au":1,"ip":1,"smax":5000.0,"smin":10.0,"re":null,"op":{"ty":1,"nm":"主","od":$firstOdds,"li":"","betTeam":"阿森纳"}},
        {"mid":66,"omid":0,"ss":1,"au":1,"ip":1,"smax":5000.0,"smin":10.0,"re":null,"op":{"ty":2,"nm":"客","od":3.1,"li":"","betTeam":"曼联"}}],
        "sos":[{"sn":2,"in":1,"mx":3000.0,"mi":10.0,"sodd":6.66}]},"code":0}"""

    private fun betInfos(): List<BetUiModel> = states.mapNotNull { it.showSuccess?.content?.betInfoUiModel }

    @Before
    fun setUp() {
        harness.start()
        // Two picks the match detail put in the combo pool, each with its own bet-info request.
        val pool = DataManager.getOrCreate(PlatformIdentifier.FB).oddsStorage
        val picks = listOf(
            harness.fbOdd(BetHarness.fbRecord(9001, 55, "阿森纳", "切尔西"), 2.1),
            harness.fbOdd(BetHarness.fbRecord(9002, 66, "利物浦", "曼联"), 3.5),
        ).map { odd ->
            val betInfo = odd.platform.fb!!.createBetInfo()
            pool.putInComboPool(pool.createOddModel(odd), BetInfoRequest.createBetInfoRequest(false, mutableListOf(betInfo), false))
            betInfo
        }
        // The combo dialog's request holds every pick of the pool.
        request = BetInfoRequest.createBetInfoRequest(true, picks.toMutableList(), false)
        harness.answer("/v1/order/batchBetMatchMarketOfJumpLine", betInfo(2.15), betInfo(2.3))
        model = ComboBetDialogViewModel_Factory.newInstance(CoroutinesDispatcherProvider())
        states = harness.record(model.uiForDisplay)
    }

    @After
    fun tearDown() = harness.stop()

    @Test
    fun betInfoForThePool_polling_andPlacingTheCombo() {
        // Two picks: the dialog shows the combo and starts polling its bet info.
        assertEquals(2, harness.await { harness.record(model.refresh).firstOrNull() })

        model.fetchBetIfo(PlatformIdentifier.FB, request)
        val info = harness.await { betInfos().firstOrNull() }
        assertEquals(listOf("阿森纳", "曼联"), info.wagerItemList.map { it.betTeam })
        val combo = info.betSelectionItems.single()
        assertEquals(Triple("2串1", 10.0, 3000.0), Triple(combo.comboSelection, combo.minBetAmount, combo.maxBetAmount))
        val sent = harness.body("/v1/order/batchBetMatchMarketOfJumpLine")
        assertEquals(listOf(55, 66), (0 until 2).map { sent.getJSONArray("betMatchMarketList").getJSONObject(it).getInt("marketId") })

        model.fetchBetIfo(PlatformIdentifier.FB, request)
        val polled = harness.await { betInfos().getOrNull(1) }

        // 50 typed into the 2串1 row, as the dialog's keyboard stores it, then placed.
        harness.answer("/v1/order/betMultiple", """{"data":[{"st":4,"id":"combo-1","ops":[
            {"mid":"55","od":"2.3","of":1,"bod":"2.3"},{"mid":"66","od":"3.1","of":1,"bod":"3.1"}]}],"code":0}""")
        val row = polled.betSelectionItems.single()
        row.inputBetAmount.set("50")
        row.betAmount = 50.0
        model.doPlaceBet(PlatformIdentifier.FB, FBComboPlaceBet().buildComboPlaceBetRequest(polled, polled.betSelectionItems))
        val placed = harness.await { states.firstNotNullOfOrNull { it.showSuccess?.content?.placeBetUiModel } }
        val bet = harness.body("/v1/order/betMultiple")
        assertEquals(50.0, bet.getJSONArray("betMultipleData").getJSONObject(0).getDouble("unitStake"), 0.0)
        assertEquals(2, bet.getJSONArray("betOptionList").length())
        assertEquals("0" to "combo-1", placed.status to placed.betSelectionItems.single().wagerId)
        assertFalse(placed.checkIfNeedConfirmationWagerStatus())
    }

    @Test
    fun oddsChangedBetweenPolls_showAsUpOnlyOnTheLegThatMoved() {
        model.fetchBetIfo(PlatformIdentifier.FB, request)
        // The dialog's rows keep each leg's last shown bet and compare the next poll's odds with it.
        harness.await { betInfos().firstOrNull() }.wagerItemList.forEach { model.storeBetOnForId(it.eventId, it) }
        model.fetchBetIfo(PlatformIdentifier.FB, request)
        val next = harness.await { betInfos().getOrNull(1) }

        val changes = next.wagerItemList.map { it.getOddsChangeStatus(model.getStoredBetOnForId(it.eventId)!!.displayOdd) }
        assertEquals(listOf(OddsChangeStatus.UP, OddsChangeStatus.NORMAL), changes)
    }
}
