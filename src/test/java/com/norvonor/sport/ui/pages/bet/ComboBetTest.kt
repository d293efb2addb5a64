package com.norvonor.sport.ui.pages.bet

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norvonor.sport.DataManager
import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import org.junit.Test
import android.view.View
import androidx.core.view.children
import com.norvonor.sport.R
import org.junit.runner.RunWith
import com.welvarix.commonlibrary.testing.Touch

/**
 * The combo bet dialog's jobs, two picks in the FB combo pool: through the dialog itself and, for
 * its rules, its view model (made by its committed factory), FB's server answering.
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

    private fun views(view: View): List<View> =
        listOf(view) + (view as? android.view.ViewGroup)?.children?.flatMap { views(it) }.orEmpty()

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

    @Test
    fun theDialogPollsThePoolsComboBetInfo_placesTheStakeTyped_andShowsTheResult() {
        harness.answer("/v1/user/base", """{"code":0,"data":{"bl":"256.50","currencyId":1,"uid":"u1","cbs":null}}""")
        // The match detail's combo button with the two picks in the pool opens the combo dialog.
        val activity = harness.openMatchDetail(9002)
        activity.findViewById<View>(R.id.combo_float_view)!!.performClick()
        val fragments = activity.supportFragmentManager
        val dialog = harness.await { fragments.findFragmentByTag(ComboBetDialogFragment::class.java.name) as? ComboBetDialogFragment }
        val model = dialog.model

        // The dialog asks bet info for every pick of the pool and polls it every 3 s.
        harness.await(seconds = 8) { dialog.betInfoUiModel?.takeIf { it.wagerItemList.first().odd == 2.3 } }
        val sent = harness.body("/v1/order/batchBetMatchMarketOfJumpLine")
        assertEquals(listOf(55, 66), (0 until 2).map { sent.getJSONArray("betMatchMarketList").getJSONObject(it).getInt("marketId") })
        assertEquals(listOf("阿森纳", "曼联"), dialog.adapter.models!!.map { (it as IBet).betTeam })
        val row = dialog.betSelectionAdapter.models!!.single() as IBet.BetSelection
        assertEquals("2串1", row.comboSelection)

        // 100 typed into the 2串1 row (focusing its stake field makes it the keyboard's row).
        harness.await { if (model.userBalance.get() == 256.5) true else null }
        model.previousOnFocusInputEditTextView = row
        dialog.binding.keyboardView.onNumberClick("100")
        assertEquals("100", row.inputBetAmount.get())

        harness.answer("/v1/order/betMultiple", """{"data":[{"st":4,"id":"combo-1","ops":[
            {"mid":"55","od":"2.3","of":1,"bod":"2.3"},{"mid":"66","od":"3.1","of":1,"bod":"3.1"}]}],"code":0}""")
        harness.await { if (dialog.binding.actionPlaceBet.isEnabled) true else null }
        // a finger on the button's "Place bet"
        val placeBet = activity.getString(R.string.text_place_bet)
        Touch.tap(views(dialog.binding.actionPlaceBet).first { it is android.widget.TextView && it.text == placeBet })
        val result = harness.await { fragments.findFragmentByTag(BetResultDialogFragment::class.java.name) as? BetResultDialogFragment }
        val bet = harness.body("/v1/order/betMultiple")
        assertEquals(100.0, bet.getJSONArray("betMultipleData").getJSONObject(0).getDouble("unitStake"), 0.0)
        assertEquals(2, bet.getJSONArray("betOptionList").length())
        assertEquals("0" to "combo-1", result.uiModel.status to result.uiModel.betSelectionItems.single().wagerId)
        // A placed combo leaves the pool empty and the combo dialog closed.
        assertEquals(0, DataManager.getOrCreate(PlatformIdentifier.FB).oddsStorage.getComboPoolCount())
        assertFalse(dialog.isAdded)
        result.dismissAllowingStateLoss()
    }
}
