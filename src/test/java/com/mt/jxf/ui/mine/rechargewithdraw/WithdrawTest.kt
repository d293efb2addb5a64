/*
 * Tests the withdraw side under Robolectric. The main deposit/withdraw screen is opened by route
 * with type 1, and its withdraw fragment is found through the fragment tree. The payout accounts,
 * amount limits, balance and exchange rate all come from answers set per path. The first test
 * walks through an amount under the limit, a switch to the USDT account, a refused withdraw
 * password and then an accepted one, reading back what each call sent. The second opens the result
 * page directly with the extras the withdraw page passes, while confirmPassword and row help by
 * submitting a password and finding a named payout row.
 */
package com.mt.jxf.ui.mine.rechargewithdraw

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.WithdrawMainFragment
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail.WithdrawSuccessActivity
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail.WithdrawSuccessfulFragment
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.dialog.ChooseWithdrawTypeDialog
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.dialog.VerifyWithdrawPwdDialog
import com.welvarix.commonlibrary.testing.Touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Withdraw: the withdraw page of the deposit/withdraw screen, opened by its route with type 1. */
@RunWith(AndroidJUnit4::class)
class WithdrawTest {
    private val screens = BettingScreens().start()

    @After
    fun tearDown() = screens.stop()

    @Test
    fun payoutTypesAndLimitsShow_aWrongWithdrawPasswordIsRefused_andTheRightOneWithdraws() {
        // The profile lists the bank card before the USDT wallet, and the page takes the first as
        // the default.
        screens.answer("jxf/v4/getUserInfo", """{"loginname":"carol","accountName":"Carol","phone":"13800000001","phoneLoginFlag":1,
            "payPassword":"set","availableBankList":[{"id":"b1","bankname":"ICBC","bankno":"6222000011112222"},
            {"id":"u1","bankname":"USDT wallet","bankno":"TXa1b2c3d4e5f6","withdrawProtocol":"TRC20"}]}""")
        // The limits are bank card 100 to 50000 and USDT 200 to 20000, with a USDT fee of 1.
        screens.answer("jxf/v1/getUserAllWthdrawAmount", """{"CardMinAmount":"100","CardMaxAmount":"50000",
            "UsdtMinAmount":"200","UsdtMaxAmount":"20000","UsdtFee":"1","virtualCodeFlag":"1"}""")
        // The balance of 1000 shows as 1000.00 and bounds the amounts that pass.
        screens.answer("jxf/v1/getTotalBalance", """{"sum":1000.0,"totalMoney":1000.0,"creditMoney":1000.0,"gameMoney":0.0,"lockMoney":0.0}""")
        screens.answer("jxf/v3/oneKeyTransferOutAllPlatMoney", "[]")
        // The rate 7.2 converts the typed amount into USDT.
        screens.answer("common/pay/getCurrencyExchangeRateV2", "\"7.2\"")
        LoginManager.onLoginSuccess("token-3", "carol")

        val activity = screens.open(ARouter.getInstance().build("/mine/rechargeWithdrawMain").withInt("type", 1)) as FragmentActivity
        var page: WithdrawMainFragment? = null
        screens.waitUntil("the withdraw page") { page = all(activity.supportFragmentManager).filterIsInstance<WithdrawMainFragment>().firstOrNull(); page?.view != null }
        val b = page!!.binding
        // The bank card, first in order, is the default payout account.
        screens.waitUntil("the default account") { b.tvAddWithdrawalAccount.text.startsWith("ICBC") }

        // An amount under the bank card's minimum is refused with the screen's tip.
        screens.waitUntil("the limits") { b.ctlWithdrawRoot.visibility == View.VISIBLE }
        // the amount is checked against the available balance first: it answers on its own
        screens.waitUntil("the balance") { b.tvValidBalance.text.toString() == "%.2f".format(java.util.Locale.getDefault(), 1000.0) }
        // 50 is under the bank card's minimum of 100.
        b.cetInputAmount.setText("50")
        screens.waitUntil { true }
        assertEquals("提款金额不能低于100元", b.tvErrorTip.text.toString())
        assertFalse(b.btnWithdraw.isEnabled)

        // Payout types: the choice lists both accounts; the USDT wallet is chosen.
        Touch.tap(screens.swipeTo(b.tvAddWithdrawalAccount))
        var choose: ChooseWithdrawTypeDialog? = null
        screens.waitUntil("the payout types") { choose = page!!.childFragmentManager.findFragmentByTag("ChooseWithdrawTypeDialog") as? ChooseWithdrawTypeDialog; choose?.view != null }
        val rows = choose!!.requireView().findViewById<RecyclerView>(R.id.withdrawRv)!!
        screens.waitUntil("the account rows") { rows.childCount > 0 }
        // The rows' texts go into the failure message, so a missing bank-card row shows what was
        // listed.
        assertTrue(screens.texts(rows).toString(), screens.texts(rows).any { it.startsWith("ICBC") })
        // row scrolls the list until the wallet's row shows, as a user would.
        Touch.tap(row(rows, "USDT wallet"))
        screens.waitUntil("the USDT account") { b.tvAddWithdrawalAccount.text.startsWith("USDT wallet") }

        // 720 at 7.2 less the 1 USDT fee.
        b.cetInputAmount.setText("720")
        screens.waitUntil { true }
        // 720 divided by 7.2 is 100 USDT, less the fee of 1 gives 99, shown to two decimal places.
        assertEquals("预计到账: 99.00 USDT", b.tvExpectReceiveAmount.text.toString())
        assertTrue(b.btnWithdraw.isEnabled)

        // The password sheet's cancel closes it.
        Touch.tap(screens.swipeTo(b.btnWithdraw))
        // The wait is for the sheet to be resumed, not only to exist, before its cancel is tapped.
        screens.waitUntil("the password sheet") { (page!!.childFragmentManager.findFragmentByTag("VerifyWithdrawPwdDialog") as? VerifyWithdrawPwdDialog)?.isResumed == true }
        val sheet = page!!.childFragmentManager.findFragmentByTag("VerifyWithdrawPwdDialog") as VerifyWithdrawPwdDialog
        Touch.tap(sheet.binding.dialogCancelTv)
        screens.waitUntil("the sheet closed") { page!!.childFragmentManager.findFragmentByTag("VerifyWithdrawPwdDialog") == null }
        Thread.sleep(600) // the button's debounce

        // The withdraw password is checked first: refused, nothing is withdrawn.
        screens.answer("jxf/v1/checkWithdrawalPw", "null", code = "20001", message = "wrong withdraw password")
        confirmPassword(page!!, "111111")
        screens.waitUntil("the refusal") { ShadowToast.getLatestToast()?.let { screens.texts(it.view!!).contains("wrong withdraw password") } == true }
        assertEquals("111111", screens.dataSent("jxf/v1/checkWithdrawalPw").getString("payPassword"))
        // After the refusal, currencyWithdraw must not have been requested at all.
        assertFalse(screens.requested("common/pay/currencyWithdraw"))

        // Accepted: the withdrawal goes out and its result page opens.
        screens.answer("jxf/v1/checkWithdrawalPw", "null")
        screens.answer("common/pay/currencyWithdraw", "\"W2026\"")
        Thread.sleep(600) // the button's debounce
        confirmPassword(page!!, "123456")
        val sent = screens.dataSent("common/pay/currencyWithdraw")
        // orderAmount is the typed 720, not the USDT figure, and currencyAddress is the wallet's
        // bankno.
        assertEquals("720", sent.getString("orderAmount"))
        assertEquals("TXa1b2c3d4e5f6", sent.getString("currencyAddress"))
        screens.waitUntil("the result page") { shadowOf(screens.app).peekNextStartedActivity() != null }
        val result = shadowOf(screens.app).nextStartedActivity
        assertEquals(WithdrawSuccessActivity::class.java.name, result.component!!.className)
        // The withdraw call's answer reaches the result page as its resultDesc extra.
        assertEquals("W2026", result.getStringExtra("resultDesc"))
    }

    @Test
    fun aUsdtWithdrawalsResultPageShowsItsNetworkFeeAndExpectedAmount() {
        // Opened as the withdraw page opens it after a USDT withdrawal.
        val usdt = BankCardModel(id = "u1", withdrawType = BankCardModel.TYPE_USDT, bankName = "USDT wallet")
        // The extras are the ones the withdraw page passes: order, amount, selected USDT account,
        // fee and expected-amount text.
        val activity = screens.open("/mine/recharegewithdraw/withdraw/detail/withdrawalSuccessful") {
            withString("resultDesc", "W2026").withString("withdrawAmount", "720").withParcelable("selectModel", usdt)
                .withString("networkFee", "1").withString("usdtActualAmountText", "99.0 USDT")
        } as FragmentActivity
        var page: WithdrawSuccessfulFragment? = null
        screens.waitUntil("the result page") { page = all(activity.supportFragmentManager).filterIsInstance<WithdrawSuccessfulFragment>().firstOrNull(); page?.view != null }
        val b = page!!.binding
        // With a USDT account selected, both the fee and the expected amount show; the fee is
        // followed by USDT with no space.
        assertEquals(View.VISIBLE, b.tvNetworkFeeUSDT.visibility)
        assertEquals("1USDT", b.tvNetworkFeeUSDT.text.toString())
        assertEquals(View.VISIBLE, b.tvExpectUSDT.visibility)
        assertEquals("99.0 USDT", b.tvExpectUSDT.text.toString())
    }

    /**
     * The password dialog is waited on until it has a view and is resumed. Confirm enables only
     * after the typing, and the last wait gives the check's answer a turn.
     */
    private fun confirmPassword(page: WithdrawMainFragment, password: String) {
        Touch.tap(screens.swipeTo(page.binding.btnWithdraw))
        var dialog: VerifyWithdrawPwdDialog? = null
        screens.waitUntil("the password dialog") { dialog = page.childFragmentManager.findFragmentByTag("VerifyWithdrawPwdDialog") as? VerifyWithdrawPwdDialog; dialog?.view != null && dialog!!.isResumed }
        dialog!!.binding.etWithdrawalPwd.setText(password)
        screens.waitUntil("confirm enabled by the typed password") { dialog!!.binding.btnConfirm.isEnabled }
        Touch.tap(dialog!!.binding.btnConfirm)
        screens.waitUntil { true }
    }

    /** The list's row showing [name], scrolled to as the user scrolls the list. */
    private fun row(rows: RecyclerView, name: String): View {
        // There are up to 10 tries, each scrolling by half the list's height, before the test
        // fails naming the row.
        repeat(10) {
            (0 until rows.childCount).map { rows.getChildAt(it) }
                .firstOrNull { row -> screens.texts(row).any { it.startsWith(name) } }?.let { return it }
            rows.scrollBy(0, rows.height / 2)
            screens.waitUntil { true }
        }
        throw AssertionError("no row $name")
    }

    /**
     * Each fragment is listed before its children, and every child manager is searched
     * recursively.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
}
