/*
 * Robolectric tests for the account balance screen, opened by its route with a signed-in session.
 * They cover the total, main and game balances, per-platform balances, recall all, and the
 * auto-transfer switch turned on, turned off and refused by the server. Each test stubs the
 * endpoints the screen calls and then waits on bindings, the GlobalCache entry or the requests the
 * fixture recorded. It also checks the JSON those requests carried.
 */
package com.mt.jxf.ui.mine.accountbalance

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.ui.common.dialog.CommonAlertDialogFragment
import com.welvarix.commonlibrary.testing.Touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/** Account balance: the wallet's total, main and game balances, each game platform's balance, recall all, and the auto-transfer switch. */
@RunWith(AndroidJUnit4::class)
class AccountBalanceTest {
    private val screens = BettingScreens().start()

    @After
    fun tearDown() = screens.stop()

    @Test
    fun platformBalancesShow_andRecallAllBringsThemBack() {
        // Each group title maps to its platforms. plat_key is the name shown in the list, and
        // plat_value is the platform the balance request sends.
        screens.answer("jxf/v5/getTransferPlatInfo", """[{"Sports":[{"plat_key":"IM Sports","plat_value":"IM"}],
            "Casino":[{"plat_key":"AG Casino","plat_value":"AG"}]}]""")
        // Every platform's balance request gets the same answer, so the list should show 12.50
        // twice.
        screens.answer("jxf/gameTransfer/getGamePlatBalance", "\"12.50\"")
        screens.answer("jxf/gameTransfer/getTransferSwitch", "\"0\"")
        // sum gives the total, creditMoney the main account and gameMoney the game balance.
        screens.answer("jxf/v1/getTotalBalance", """{"sum":150.0,"totalMoney":150.0,"creditMoney":100.0,"gameMoney":50.0,"lockMoney":0.0}""")
        // Each recall result has its platform and message, which the dialog later shows together.
        screens.answer("jxf/v3/oneKeyTransferOutAllPlatMoney", """[{"platform":"IM Sports","message":"12.50 moved back"},
            {"platform":"AG Casino","message":"nothing to move"}]""")
        LoginManager.onLoginSuccess("token-4", "dave")

        val activity = screens.open("/mine/AccountBalanceActivity") as AccountBalanceActivity
        val b = activity.binding
        Touch.tap(b.ibRefreshBalanceTotal)
        // The screen shows 150.0 with two decimals as 150.00, and the main and game lines are
        // formatted the same way.
        screens.waitUntil("the balances") { b.tvTotalAmount.text.toString() == "150.00" }
        assertEquals("100.00", b.tvMainAccountBalance.text.toString())
        assertEquals("50.00", b.tvGameBalance.text.toString())

        // Each platform row under its group's title, with the balance its own request brought.
        screens.waitUntil("the platform balances") { screens.texts(b.list).count { it == "12.50" } == 2 }
        val rows = screens.texts(b.list)
        assertTrue(rows.toString(), rows.containsAll(listOf("Sports", "IM Sports", "Casino", "AG Casino")))
        // There must be one balance request for each platform, keyed by plat_value, giving the set
        // IM and AG.
        assertEquals(setOf("IM", "AG"), screens.allSent("jxf/gameTransfer/getGamePlatBalance")
            .map { it.getJSONObject("data").getString("platform") }.toSet())

        // Recall all: each platform's result in the screen's dialog, the balance fetched again.
        val balanceAsks = screens.allSent("jxf/v1/getTotalBalance").size
        // swipeTo is given the recall button, and the view it returns is tapped.
        Touch.tap(screens.swipeTo(b.tvBalanceRecover))
        var dialog: CommonAlertDialogFragment? = null
        screens.waitUntil("the recall result") { dialog = activity.supportFragmentManager.findFragmentByTag("CommonAlertDialog") as? CommonAlertDialogFragment; dialog?.view != null }
        val shown = screens.texts(dialog!!.requireView()).joinToString("|")
        // Each result shows as the platform, a colon and the message, for example "AG
        // Casino:nothing to move".
        assertTrue(shown, shown.contains("IM Sports:12.50 moved back") && shown.contains("AG Casino:nothing to move"))
        // After recall, the total balance is requested again.
        screens.waitUntil("the balance again") { screens.allSent("jxf/v1/getTotalBalance").size > balanceAsks }
    }

    @Test
    fun autoTransferSwitch_sendsTheNewState_andShowsIt() {
        screens.answer("jxf/v5/getTransferPlatInfo", "[]")
        screens.answer("jxf/gameTransfer/getTransferSwitch", "\"0\"")
        screens.answer("jxf/gameTransfer/updateSwitchStatus", "null")
        screens.answer("jxf/v3/oneKeyTransferOutAllPlatMoney", "[]")
        screens.answer("jxf/v1/getTotalBalance", """{"sum":10.0,"totalMoney":10.0,"creditMoney":10.0,"gameMoney":0.0,"lockMoney":0.0}""")
        LoginManager.onLoginSuccess("token-4", "dave")
        // As on a fresh launch: the switch's state not yet cached, so the screen asks the server.
        GlobalCache.getInstance().autoTransferStatus = null

        val activity = screens.open("/mine/AccountBalanceActivity") as AccountBalanceActivity
        val switch = activity.binding.sbAutomaticTransferSwitch
        // Its answer taken in (cached as it is shown), so that it can't come after the change below.
        screens.waitUntil("the switch state") { GlobalCache.getInstance().autoTransferStatus == "0" }
        // With the cached status "0", the switch starts off.
        assertFalse(switch.isChecked)

        // On: confirmed in the screen's dialog, sent, the game money brought back, the switch on.
        switch.performClick()
        var dialog: CommonAlertDialogFragment? = null
        // The confirmation sits in the activity's manager under the tag CommonAlertDialog and is
        // read once its view exists.
        screens.waitUntil("the confirm dialog") { dialog = activity.supportFragmentManager.findFragmentByTag("CommonAlertDialog") as? CommonAlertDialogFragment; dialog?.view != null }
        dialog!!.requireView().findViewById<android.view.View>(com.mt.jxf.R.id.btn_right)!!.performClick()
        // Confirming sends status "1" as the data of the update request.
        assertEquals("1", screens.dataSent("jxf/gameTransfer/updateSwitchStatus").getString("status"))
        // Both checked and enabled are waited for.
        screens.waitUntil("the switch on") { switch.isChecked && switch.isEnabled }
        // Turning the switch on also triggers recall all.
        screens.waitUntil("recall all") { screens.requested("jxf/v3/oneKeyTransferOutAllPlatMoney") }

        // Off: sent at once, the switch off again.
        switch.performClick()
        screens.waitUntil("the switch off") { !switch.isChecked && switch.isEnabled }
        // Turning the switch off sends status "0".
        assertEquals("0", screens.dataSent("jxf/gameTransfer/updateSwitchStatus").getString("status"))
    }

    @Test
    fun autoTransferRefused_showsTheServersMessage_andTheSwitchBackOff() {
        screens.answer("jxf/v5/getTransferPlatInfo", "[]")
        screens.answer("jxf/gameTransfer/getTransferSwitch", "\"0\"")
        // Code 20001 with a message stands for a refusal instead of success, and that message is
        // expected in a toast.
        screens.answer("jxf/gameTransfer/updateSwitchStatus", "null", code = "20001", message = "auto transfer not open for this account")
        LoginManager.onLoginSuccess("token-4", "dave")
        GlobalCache.getInstance().autoTransferStatus = null

        val activity = screens.open("/mine/AccountBalanceActivity") as AccountBalanceActivity
        val switch = activity.binding.sbAutomaticTransferSwitch
        // Only the request for the switch state is awaited here, not its cached value.
        screens.waitUntil("the switch state") { screens.requested("jxf/gameTransfer/getTransferSwitch") }
        switch.performClick()
        var dialog: CommonAlertDialogFragment? = null
        screens.waitUntil("the confirm dialog") { dialog = activity.supportFragmentManager.findFragmentByTag("CommonAlertDialog") as? CommonAlertDialogFragment; dialog?.view != null }
        dialog!!.requireView().findViewById<android.view.View>(com.mt.jxf.R.id.btn_right)!!.performClick()
        assertEquals("1", screens.dataSent("jxf/gameTransfer/updateSwitchStatus").getString("status"))
        // The toast is matched through the texts in its view, so it must have one.
        screens.waitUntil("the refusal") { ShadowToast.getLatestToast()?.let { screens.texts(it.view!!).contains("auto transfer not open for this account") } == true }
        // After the refusal, the switch must fall back to off and be usable again.
        screens.waitUntil("the switch back off") { !switch.isChecked && switch.isEnabled }
    }
}
