/*
 * Runs the single-bet flow against fake server answers, registered per path. setUp registers the
 * bet-info and balance answers, builds the view model and records every event it emits into
 * states. Each test then reads successes or errors back out of that list through harness.await.
 * The first test stays at view-model level. The other two open match detail 9001, put the odd in
 * the combo pool and click the combo button, then find the real dialog fragment by its class-name
 * tag. An answer must be registered before the call that requests its path.
 */
package com.norvonor.sport.ui.pages.bet

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norvonor.sport.ui.pages.bet.platform.fb.FBSinglePlaceBet
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.norvonor.sport.databinding.ItemKeyboardBinding
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import org.junit.runner.RunWith
import com.welvarix.commonlibrary.testing.Touch
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.TimeUnit

/**
 * The single bet dialog's jobs: through the dialog itself and, for its rules, its view model (made
 * by its committed factory) with the FB helper's place-bet request, FB's server answering.
 */
@RunWith(AndroidJUnit4::class)
class SingleBetTest {

    private val harness = BetHarness()
    private lateinit var model: SingleBetDialogViewModel
    /**
     * Every UI event the model has emitted since setUp, in order. Tests search this list rather
     * than waiting for the next event, so an event emitted before an await is not missed.
     */
    private lateinit var states: MutableList<SingleBetInfoEvent>
    private lateinit var request: BetInfoRequest.Request
    private lateinit var odd: Market.Odd

    /**
     * Bet-info answer for market 55, the same market as the odd built in setUp. Its smin 10 and
     * smax 5000 become the stake limits asserted in the dialog test; odds is the only part that
     * changes between answers.
     */
    private fun betInfo(odds: Double) = """{"data":{"bms":[{"mid":55,"omid":0,"ss":1,"au":1,"ip":1,"smax":5000.0,"smin":10.0,
        "re":null,"op":{"ty":1,"nm":"主","od":$odds,"li":"","betTeam":"阿森纳"}}],"sos":[]},"code":0}"""

    /**
     * Success payloads only, skipping events that carry an error or nothing.
     */
    private fun successes() = states.mapNotNull { it.showSuccess?.content }

    @Before
    fun setUp() {
        harness.start()
        // Record 9001 is also the match the dialog tests open, and 55 is the market id checked in
        // the sent bet-info body.
        odd = harness.fbOdd(BetHarness.fbRecord(9001, 55, "阿森纳", "切尔西"), 2.1)
        // As the match detail opens the dialog for a tapped odd.
        request = BetInfoRequest.createBetInfoRequest(false, mutableListOf(odd.platform.fb!!.createBetInfo()), false)
        // Two bodies for one path: the dialog test expects the first poll to see 2.15 and a later
        // poll 2.2.
        harness.answer("/v1/order/batchBetMatchMarketOfJumpLine", betInfo(2.15), betInfo(2.2))
        // The bl value 256.50 is the balance the dialog tests wait for as 256.5, and it caps the
        // stake.
        harness.answer("/v1/user/base", """{"code":0,"data":{"bl":"256.50","currencyId":1,"uid":"u1","cbs":null}}""")
        model = SingleBetDialogViewModel_Factory.newInstance(CoroutinesDispatcherProvider())
        // Recording starts before any fetch, so the first bet-info state is captured.
        states = harness.record(model.uiForDisplay)
    }

    @After
    fun tearDown() = harness.stop()

    @Test
    fun aRefusedBetReachesTheDialogAsTheServersError_andNoSecondBetGoesOutWhileOneIsInFlight() {
        model.fetchBetIfo(PlatformIdentifier.FB, request)
        val info = harness.await { successes().firstNotNullOfOrNull { it.betInfoUiModel } }
        // The refusal answer for placing; the model's error event must carry its code and message
        // unchanged.
        harness.answer("/v1/order/bet/singlePass", """{"code":14020,"message":"赔率已变更","data":null,"success":false}""")

        val placeBet = FBSinglePlaceBet().buildSinglePlaceBetRequest("100", info)
        // The first call is accepted and starts the request. The second, made before the refusal
        // returns, gives false, and the path count below confirms that only one place-bet request
        // reached the server.
        assertTrue(model.doPlaceBet(PlatformIdentifier.FB, placeBet))
        assertFalse(model.doPlaceBet(PlatformIdentifier.FB, placeBet))

        val error = harness.await { states.firstNotNullOfOrNull { it.showError?.content } }
        assertEquals(14020 to "赔率已变更", error.code() to error.message())
        assertEquals(1, harness.paths().count { it == "/v1/order/bet/singlePass" })
    }

    @Test
    fun theDialogPollsBetInfo_placesTheStakeTyped_andTheResultDialogConfirmsTheBet() {
        // The match detail's combo button with one pick in the pool opens the single bet dialog.
        // Bet info answers late, so the balance is loaded before the dialog knows the market's limits.
        val answers = harness.sdk.server.dispatcher
        // Wraps the dispatcher already set, keeping its answers but holding bet-info headers back
        // by one second, so the balance request answers first.
        harness.sdk.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answers.dispatch(request).apply {
                if (request.path!!.startsWith("/v1/order/batchBetMatchMarketOfJumpLine")) setHeadersDelay(1, TimeUnit.SECONDS)
            }
        }
        val pool = DataManager.getOrCreate(PlatformIdentifier.FB).oddsStorage
        pool.putInComboPool(pool.createOddModel(odd), request)
        val activity = harness.openMatchDetail(9001)
        activity.findViewById<View>(R.id.combo_float_view)!!.performClick()
        val fragments = activity.supportFragmentManager
        val dialog = harness.await { fragments.findFragmentByTag(SingleBetDialogFragment::class.java.name) as? SingleBetDialogFragment }
        val model = dialog.model

        // The dialog polls bet info every 3 s: its second answer's odds replace the first.
        harness.await(seconds = 10) { model.uiModel?.takeIf { it.wagerItemList.single().odd == 2.2 } }
        assertEquals(10.0 to 5000.0, model.uiModel!!.betSelectionItems.single().let { it.minBetAmount to it.maxBetAmount })
        assertEquals(55, harness.body("/v1/order/batchBetMatchMarketOfJumpLine")
            .getJSONArray("betMatchMarketList").getJSONObject(0).getInt("marketId"))
        // The keyboard takes a stake up to the balance the dialog loaded.
        harness.await { if (model.userBalance.get() == 256.5) true else null }
        dialog.binding.keyboardView.onNumberClick("500")
        // 500 is above the 256.5 balance and comes back as 256, the balance without its fraction.
        // 100 is within the balance and within 10..5000, so it stays as given.
        assertEquals("256", model.inputBetAmount.get())
        dialog.binding.keyboardView.onNumberClick("100")
        assertEquals("100", model.inputBetAmount.get())

        // FB takes the order as still being confirmed; the result dialog asks until it is settled.
        harness.answer("/v1/order/bet/singlePass", """{"data":[{"st":1,"id":"order-1","ops":[{"mid":"55","od":"2.2","of":1,"bod":"2.2"}]}],"code":0}""")
        harness.answer("/v1/order/getStakeOrderStatus", """{"data":[{"st":4,"oid":"order-1"}],"code":0}""")
        // A tap before the button is enabled would place nothing.
        harness.await { if (dialog.binding.actionPlaceBet.isEnabled) true else null }
        Touch.tap(dialog.binding.tvPlaceBet)
        val result = harness.await { fragments.findFragmentByTag(BetResultDialogFragment::class.java.name) as? BetResultDialogFragment }
        assertEquals(100.0, harness.body("/v1/order/bet/singlePass").getJSONArray("singleBetList").getJSONObject(0).getDouble("unitStake"), 0.0)
        // Opening the result dialog has already closed the bet dialog.
        assertFalse(dialog.isAdded)
        // Up to 8 s, as the result dialog asks for status on its own schedule until
        // checkIfNeedConfirmationWagerStatus turns false.
        harness.await(seconds = 8) { result.uiModel.takeIf { !it.checkIfNeedConfirmationWagerStatus() } }
        assertEquals("order-1", harness.body("/v1/order/getStakeOrderStatus").getJSONArray("orderIds").getString(0))
        result.dismissAllowingStateLoss()
    }

    @Test
    fun theKeypadShowsAllItsKeysAtOnce_andAStakeIsTypedWithThem() {
        val pool = DataManager.getOrCreate(PlatformIdentifier.FB).oddsStorage
        pool.putInComboPool(pool.createOddModel(odd), request)
        val activity = harness.openMatchDetail(9001)
        activity.findViewById<View>(R.id.combo_float_view)!!.performClick()
        val dialog = harness.await { activity.supportFragmentManager.findFragmentByTag(SingleBetDialogFragment::class.java.name) as? SingleBetDialogFragment }
        // Waits for both the UI model and the balance, so the keypad is checked in its loaded
        // layout.
        harness.await { dialog.model.uiModel?.takeIf { dialog.model.userBalance.get() == 256.5 } }

        // Each key's shown view lies whole inside the keypad as it is shown, with no scrolling.
        val keypad = dialog.binding.keyboardView
        val pad = Rect().also { keypad.getGlobalVisibleRect(it) }
        // Keeps each key whose one visible view is on screen, not clipped in height and inside the
        // keypad's on-screen rect. single fails if no view or several views are visible.
        val shown = keypad.binding.list.children.map { DataBindingUtil.getBinding<ItemKeyboardBinding>(it)!! }.filter { key ->
            val view = listOf(key.tvNumber, key.actionDelete, key.actionCollapsed).single { it.visibility == View.VISIBLE }
            val at = Rect()
            view.getGlobalVisibleRect(at) && at.height() == view.height && at.height() > 0 && pad.contains(at)
        }.toList()
        // Equality with keypad.keys, in order, means every key passed the filter. A key that is
        // cut off or scrolled out would be missing from the list.
        assertEquals(keypad.keys, shown.map { it.m!!.number.get() })

        // The taps go through the key views themselves, 4 then 5, to give 45.
        shown.single { it.m!!.number.get() == "4" }.tvNumber.performClick()
        shown.single { it.m!!.number.get() == "5" }.tvNumber.performClick()
        // The stake field shows what was typed once the screen has drawn its next frame.
        harness.await { dialog.binding.inputEditText.binding.etBetAmount.text.toString().takeIf { it == "45" } }
    }
}
