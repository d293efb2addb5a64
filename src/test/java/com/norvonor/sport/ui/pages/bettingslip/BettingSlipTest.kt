/*
 * Exercises the betting slip view model directly, set up as the screen sets it up for FB, against
 * answers registered per path. Every emitted event is recorded into states from setUp on. Tests
 * pick successes or errors from that list by position, so a second fetch's result is the second
 * entry. setUp also registers a cash-out price for order-1, which every test's unsettled list
 * matches.
 */
package com.norvonor.sport.ui.pages.bettingslip

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norvonor.sport.ui.pages.bet.BetHarness
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The betting slip's jobs through its view model (made by its committed factory with the
 * runtime's service locator), with the requests the FB betting slip gives it, FB's server answering.
 */
@RunWith(AndroidJUnit4::class)
class BettingSlipTest {

    private val harness = BetHarness()
    private lateinit var model: BettingSlipViewModel
    /**
     * All events in emission order; index 1 means the second event of its kind.
     */
    private lateinit var states: MutableList<BettingSlipEvent>

    /**
     * Builds a one-record list answer whose id is order- plus the status. A status-1 list yields
     * order-1, the id the cash-out price names, and a status-5 list yields order-5. The settled
     * flag only changes the amounts sa and mwa.
     */
    private fun slips(settled: Boolean, status: Int) = """{"data":{"current":1,"size":50,"tamt":100.0,"total":1,"totalType":0,"tsamt":215.0,
        "records":[{"id":"order-$status","al":1,"bn":1,"ic":0,"sv":0,"bt":"1767225600000","cid":1,"coc":0,"ab":false,
          "exr":1,"sat":100.0,"sa":${if (settled) 215.0 else 100.0},"co":1,"cots":100.0,"cops":215.0,"mla":215.0,"lwa":0.0,"mwa":${if (settled) 115.0 else 0.0},
          "oc":0,"sert":1,"st":$status,"stm":1767225600000,"cte":0,"ct":1767225600000,"mt":1767225600000,"us":42,
          "ops":[{"bo":"","od":2.15,"bt":1767225600000,"ip":false,"ln":"1","sr":0,"mgn":"进行中","mid":9001,
            "mn":"","mrid":0,"mtp":2,"of":1,"on":"1","onm":"阿森纳","mty":1000,"pe":1001,"sid":1,"ty":1,"ms":5,
            "te":[{"na":"阿森纳"},{"na":"切尔西"}]}]}]},"code":0}"""

    private fun successes() = states.mapNotNull { it.showSuccess?.content }
    /**
     * Flattens the records of every group into one list of items.
     */
    private fun items(slip: BettingSlipUiModel) = slip.recordList.values.flatMap { it.itemList }

    @Before
    fun setUp() {
        harness.start()
        model = BettingSlipViewModel_Factory.newInstance(CoroutinesDispatcherProvider(), harness.serviceLocator)
        states = harness.record(model.uiForDisplay)
        // As the betting slip screen sets itself up for FB.
        model.platformIdentifierName.set("FB")
        // Both requests are set as the screen would set them before any fetch; tests pass them
        // back into fetchBettingSlip.
        model.unSettledRequest = BettingSlipRequest.createUnSettledBettingSlipRequest()
        model.settledRequest = BettingSlipRequest.createSettledBettingSlipRequest(pageNumber = 1, timeType = "今天", orderBy = 2)
        harness.answer("/v1/order/cashOut/price",
            """{"data":{"mxc":1,"pr":[{"amt":1.5,"oid":"order-1","pmis":1.0,"smis":1.0,"rcs":null,"st":1}]},"code":0}""")
    }

    @After
    fun tearDown() = harness.stop()

    @Test
    fun unsettledWithItsCashOutOffer_settled_andCashingOut() {
        // The first list request gets the unsettled body and the second gets the settled one.
        harness.answer("/v1/order/bet/list", slips(settled = false, status = 1), slips(settled = true, status = 5))
        model.fetchBettingSlip(model.unSettledRequest, isSettled = false, isLoadMore = false)
        val unsettled = harness.await { successes().firstNotNullOfOrNull { it.bettingSlipUiModel } }
        val item = items(unsettled).single()
        assertEquals("order-1", item.wagerId)
        assertTrue(item.canSell)
        // 150 equals the price's amt of 1.5 times the record's stake of 100.
        assertEquals(150.0, item.cashOutAmount, 0.0)
        assertEquals(false, harness.body("/v1/order/bet/list").getBoolean("isSettled"))

        model.fetchBettingSlip(model.settledRequest, isSettled = true, isLoadMore = false)
        // getOrNull(1) waits for the second list success; the first is the unsettled one.
        val settled = harness.await { successes().mapNotNull { it.bettingSlipUiModel }.getOrNull(1) }
        assertTrue(settled.isSettled)
        assertEquals("order-5", items(settled).single().wagerId)
        val sent = harness.body("/v1/order/bet/list")
        // Only the settled request carries a time range.
        assertTrue(sent.getBoolean("isSettled") && sent.has("startTime") && sent.has("endTime"))

        // Cash-out of the unsettled order at the offer the list came with.
        harness.answer("/v1/order/cashOut/bet", """{"data":{"id":"co-1","st":0},"code":0}""")
        // Built from the listed item, so the order id and offer come from the list and its price.
        model.submitCashOut(BettingSlipRequest.createSubmitCashOutRequest(item))
        val cashOut = harness.await { successes().firstNotNullOfOrNull { it.cashOutResponse?.fb?.submitCashOutResponse } }
        assertEquals(0, cashOut.st)
        val submit = harness.body("/v1/order/cashOut/bet")
        // The offer is sent as its per-unit value of 1.5, not the 150 total.
        assertEquals("order-1" to 1.5, submit.getString("orderId") to submit.getDouble("unitCashOutPayoutStake"))
    }

    @Test
    fun aFailedListIsTaggedWithItsTab_andARefusedCashOutReachesTheScreenWithFBsCode() {
        harness.answer("/v1/order/bet/list", """{"code":500,"message":"系统繁忙","data":null,"success":false}""")
        model.fetchBettingSlip(model.settledRequest, isSettled = true, isLoadMore = false)
        val listError = harness.await { states.firstNotNullOfOrNull { it.showError?.content } }
        // The tag names which tab failed, here the settled one.
        assertEquals("系统繁忙" to "settled", listError.message() to listError.tag?.name)

        harness.answer("/v1/order/bet/list", slips(settled = false, status = 1))
        model.fetchBettingSlip(model.unSettledRequest, isSettled = false, isLoadMore = false)
        val item = items(harness.await { successes().firstNotNullOfOrNull { it.bettingSlipUiModel } }).single()
        harness.answer("/v1/order/cashOut/bet", """{"code":12009,"message":"提前结算被拒绝","data":null,"success":false}""")
        model.submitCashOut(BettingSlipRequest.createSubmitCashOutRequest(item))
        // Index 1 is needed because the list error above is the first error event.
        val refused = harness.await { states.mapNotNull { it.showError?.content }.getOrNull(1) }
        assertEquals(12009, refused.code())
        // requestUrl tells which call failed.
        assertTrue(refused.requestUrl!!.contains("v1/order/cashOut/bet"))
    }

    @Test
    fun aCashOutWithdrawnWithinItsSecondIsNeverSent() {
        harness.answer("/v1/order/bet/list", slips(settled = false, status = 1))
        model.fetchBettingSlip(model.unSettledRequest, isSettled = false, isLoadMore = false)
        val item = items(harness.await { successes().firstNotNullOfOrNull { it.bettingSlipUiModel } }).single()
        harness.answer("/v1/order/cashOut/bet", """{"data":{"id":"co-1","st":0},"code":0}""")

        model.submitCashOut(BettingSlipRequest.createSubmitCashOutRequest(item))
        // Called right after submitting, with the submit job's key. The test then waits 1.5 s,
        // past the second the test's name allows, and checks that no cash-out request arrived.
        model.checkIfJobCancelled("submit_cash_out_api")
        val waitedUntil = System.currentTimeMillis() + 1500
        // await returns once the time has passed, running the main looper meanwhile, so any queued
        // send would have gone out.
        harness.await { if (System.currentTimeMillis() > waitedUntil) true else null }
        assertTrue("/v1/order/cashOut/bet" !in harness.paths())
    }
}
