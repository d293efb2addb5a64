/*
 * Exercises the cash-flow screen's three pages against canned server answers, from the data each
 * page loads to the request it submits and what opens next. The type extra picks the page: 1 for
 * deposit, 2 for transfer and 0 for withdrawal in these tests. setUp logs a user in and stores
 * their info before any page opens. Pages and dialogs are fragments, so find walks the whole
 * fragment tree for the first one of a type whose view exists, and waitUntil polls that lookup.
 * Robolectric's application shadow catches the progress activities that a deposit or withdrawal
 * order starts.
 */
package com.mt.jxf.ui.mine.personal

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.mt.jxf.R
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.main.DepositFragment
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.order.DepositProgressActivity
import com.mt.jxf.ui.mine.personal.cashflow.transfer.dialog.SelectTransferPlatformsDialog
import com.mt.jxf.ui.mine.personal.cashflow.transfer.main.TransferFragment
import com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.main.WithdrawalFragment
import com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.progress.WithdrawalProgressActivity
import com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.dialog.UnifiedWithdrawalPwdDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider
import com.mt.jxf.ui.common.dialog.CommonTipDialog
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.dialog.ChooseDepositCardDialog
import com.welvarix.commonlibrary.testing.Touch

/** The cash flow screen (route /mine/cashflowMain): deposit, withdrawal and transfer. */
@RunWith(AndroidJUnit4::class)
class CashflowTest {
    private val screens = BettingScreens().apply { otherwise = "{}" }

    @After
    fun tearDown() = screens.stop()

    @Before
    fun setUp() {
        screens.start()
        // Logging in with a token and user name, then saving user info parsed with Gson, runs
        // before every open, so each page starts out as for a logged-in user.
        LoginManager.onLoginSuccess("token-7", "lucky01")
        LoginManager.saveUserInfo(Gson().fromJson("""{"loginname":"lucky01","accountName":"张三","phone":"13800138000"}""", UserInfoResponse::class.java))
    }

    /**
     * Recurses depth-first: each fragment comes before the fragments of its own child manager, so
     * nested pages and their dialogs are listed too; a manager with no fragments gives an empty
     * list.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Fragments whose view is not created yet are skipped, so a hit is ready for requireView; null
     * means none is shown yet, which the waitUntil loops below keep polling on.
     */
    private inline fun <reified F : Fragment> FragmentActivity.find(): F? =
        all(supportFragmentManager).filterIsInstance<F>().firstOrNull { it.view != null }

    @Test
    fun depositChannelIsFilteredChosenAndOrdered() {
        // Two top-level types: USDT with one channel and bank with two. The tab count of 2 below
        // follows from these two types, and each channel's title is its min-max range, which
        // becomes the amount hint.
        screens.answer("/common/pay/showListV4", """[
            {"id":1,"name":"USDT","typeMark":"szhb","flag":"Y","secondLevelList":[{"min":10,"max":500,
              "paySpecialConfigResDTO":{"id":31,"subType":"31","name":"USDT-TRC20","title":"10-500","columnTag":""}}]},
            {"id":2,"name":"bank","typeMark":"yhzz","flag":"Y","secondLevelList":[
              {"min":100,"max":5000,"paySpecialConfigResDTO":{"id":7,"subType":"7","name":"online bank","title":"100-5000","columnTag":""}},
              {"min":50,"max":3000,"paySpecialConfigResDTO":{"id":8,"subType":"8","name":"bank transfer","title":"50-3000","columnTag":""}}]}]""")
        screens.answer("/common/pay/submitThirdV4", """{"type":"yhzz","data":{}}""")
        val activity = (screens.open("/mine/cashflowMain") { withInt("type", 1) } as FragmentActivity)
        var deposit: DepositFragment? = null
        screens.waitUntil("deposit page", frames = false) { deposit = activity.find(); deposit != null }
        val page = deposit!!.requireView()
        val tabs = page.findViewById<TabLayout>(R.id.tab)!!
        val name = page.findViewById<TextView>(R.id.deposit_name_tv)!!
        screens.waitUntil("currency tabs", frames = false) { tabs.tabCount == 2 }
        // The first tab is selected at start, so its only channel's name is shown.
        assertEquals("USDT-TRC20", name.text.toString())

        tabs.getTabAt(1)!!.select()
        screens.idle()
        // Selecting the bank tab shows that tab's first channel, id 7.
        assertEquals("online bank", name.text.toString())
        Touch.tap(page.findViewById<View>(R.id.deposit_name_tv)!!) // the channel row (ctl_select) shows its name
        var choose: ChooseDepositCardDialog? = null
        screens.waitUntil("channel dialog", frames = false) { choose = activity.find(); choose != null }
        val channels = choose!!.requireView().findViewById<RecyclerView>(R.id.choose_withdrawal_bank_card_rv)!!
        // The adapter reports 3 items for the bank tab's two channels; the third laid-out child is
        // the second channel, id 8, as the name check after the tap shows.
        assertEquals(3, channels.adapter!!.itemCount)
        screens.waitUntil("the channel rows", frames = false) { channels.childCount == 3 }
        Touch.tap(channels.getChildAt(2))
        screens.idle()
        assertEquals("bank transfer", name.text.toString())
        // The chosen channel's range becomes the hint, and the 200 typed below lies inside
        // 50-3000.
        assertEquals("50-3000", page.findViewById<EditText>(R.id.deposit_amount_et)!!.hint.toString())

        page.findViewById<EditText>(R.id.deposit_amount_et)!!.setText("200")
        // swipeTo brings the button into view before the tap lands on it.
        Touch.tap(screens.swipeTo(page.findViewById<View>(R.id.deposit_btn)!!))
        var tip: CommonTipDialog? = null
        screens.waitUntil("payer-name tip", frames = false) { tip = activity.find(); tip != null }
        // tv_right confirms the payer-name tip, and the order request follows that confirmation.
        tip!!.requireView().findViewById<View>(R.id.tv_right)!!.performClick()
        val order = screens.dataSent("/common/pay/submitThirdV4")
        // payWay carries the chosen channel's subType 8, and amount the text typed.
        assertEquals("8", order.getString("payWay"))
        assertEquals("200", order.getString("amount"))
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        // With the order answered as type yhzz, DepositProgressActivity is started and gets the
        // amount and the channel name as extras.
        screens.waitUntil("order progress", frames = false) { app.peekNextStartedActivity() != null }
        val progress = app.nextStartedActivity
        assertEquals(DepositProgressActivity::class.java.name, progress.component!!.className)
        assertEquals("200", progress.getStringExtra("amount"))
        assertEquals("bank transfer", progress.getStringExtra("name"))
    }

    @Test
    fun depositListWithOnlyRmbChannelsShowsTheRmbTab() {
        // With only the bank type, there is a single tab whose custom view carries its label, and
        // that type's first channel is preselected along with its range as the hint.
        screens.answer("/common/pay/showListV4", """[{"id":2,"name":"bank","typeMark":"yhzz","flag":"Y","secondLevelList":[
            {"min":100,"max":5000,"paySpecialConfigResDTO":{"id":7,"subType":"7","name":"online bank","title":"100-5000","columnTag":""}}]}]""")
        val activity = (screens.open("/mine/cashflowMain") { withInt("type", 1) } as FragmentActivity)
        var deposit: DepositFragment? = null
        screens.waitUntil("deposit page", frames = false) { deposit = activity.find(); deposit != null }
        val page = deposit!!.requireView()
        val tabs = page.findViewById<TabLayout>(R.id.tab)!!
        screens.waitUntil("currency tab", frames = false) { tabs.tabCount == 1 }
        assertEquals(listOf("人民币充值"), screens.texts(tabs.getTabAt(0)!!.customView!!))
        assertEquals("online bank", page.findViewById<TextView>(R.id.deposit_name_tv)!!.text.toString())
        assertEquals("100-5000", page.findViewById<EditText>(R.id.deposit_amount_et)!!.hint.toString())
    }

    @Test
    fun transferBetweenChosenPlatforms() {
        // The helper returns the activity, the transfer page and the open platform dialog, with
        // the platform list and balances already fetched.
        val (activity, page, select) = transferPlatformDialog()
        val platforms = select.requireView().findViewById<RecyclerView>(R.id.rv_platform)!!
        // Children 0 and 2 are the group headers, so children 1 and 3 are the first platform of
        // each group; the from side is picked first, then the to side, as the two labels checked
        // next show.
        Touch.tap(platforms.getChildAt(1))
        Touch.tap(platforms.getChildAt(3))
        val dialogView = select.requireView()
        assertEquals("中心钱包", dialogView.findViewById<TextView>(R.id.select_from_account_tv)!!.text.toString())
        assertEquals("AG电子", dialogView.findViewById<TextView>(R.id.select_to_account_tv)!!.text.toString())
        Touch.tap(dialogView.findViewById<View>(R.id.confirm_selected_btn)!!)
        screens.idle()
        // The from-account row shows the platform name with its balance on a second line, the
        // 50.00 answered for getGamePlatBalance.
        assertEquals("中心钱包\n50.00", page.findViewById<TextView>(R.id.tvFromAccount)!!.text.toString())

        val amount = page.findViewById<EditText>(R.id.etTransferAmount)!!
        val button = page.findViewById<View>(R.id.btnTransfer)!!
        amount.setText("500")
        // 500 is more than the 50.00 balance, so the page refuses with the balance toast.
        Touch.tap(screens.swipeTo(button))
        screens.waitUntil("over-balance refused", frames = false) { screens.toast() == activity.getString(R.string.from_account_balance_not_enough) }
        amount.setText("30")
        Thread.sleep(600) // the button's debounce
        Touch.tap(button)
        val sent = screens.dataSent("/jxf/v1/transfer")
        // The platforms go out by their plat_value codes, not by their display names.
        assertEquals("self", sent.getString("from"))
        assertEquals("ag", sent.getString("to"))
        assertEquals("30", sent.getString("money"))
        // The success dialog may sit in the activity's own manager or in a nested one, so both
        // places are checked.
        screens.waitUntil("transfer done", frames = false) { activity.supportFragmentManager.findFragmentByTag("transferSuccessful") != null ||
            all(activity.supportFragmentManager).any { it.tag == "transferSuccessful" } }
    }

    @Test
    fun bothPlatformsChosenTheSwapButtonSwapsThem() {
        // The same two taps as in the transfer test pick the central wallet as the from side and
        // the first electronic platform as the to side.
        val dialogView = transferPlatformDialog().third.requireView()
        val platforms = dialogView.findViewById<RecyclerView>(R.id.rv_platform)!!
        Touch.tap(platforms.getChildAt(1))
        Touch.tap(platforms.getChildAt(3))
        val swap = dialogView.findViewById<View>(R.id.switch_account_ib)!!
        // The swap button is visible once both sides are chosen.
        assertEquals(View.VISIBLE, swap.visibility)
        Touch.tap(swap)
        assertEquals("AG电子", dialogView.findViewById<TextView>(R.id.select_from_account_tv)!!.text.toString())
        assertEquals("中心钱包", dialogView.findViewById<TextView>(R.id.select_to_account_tv)!!.text.toString())
    }

    /**
     * The transfer page (its balances shown) and the platform dialog its manual transfer's
     * from-account picker opens, once the platforms and their balances are in.
     */
    private fun transferPlatformDialog(): Triple<FragmentActivity, View, SelectTransferPlatformsDialog> {
        // 100.5 credit plus 20 locked gives 120.50 for the main balance, while the valid balance
        // shows the credit alone, 100.50. The switch answer "0" leaves automatic transfer off, so
        // the manual form is shown.
        screens.answer("/jxf/v1/getTotalBalance", """{"creditMoney":100.5,"lockMoney":20}""")
        screens.answer("/jxf/gameTransfer/getTransferSwitch", "\"0\"")
        // Two groups with one and two platforms give the dialog five rows: each group's header
        // followed by its platforms.
        screens.answer("/jxf/v5/getTransferPlatInfo", """[{"中心钱包":[{"plat_key":"中心钱包","plat_value":"self"}]},
            {"电子":[{"plat_key":"AG电子","plat_value":"ag"},{"plat_key":"PT电子","plat_value":"pt"}]}]""")
        screens.answer("/jxf/gameTransfer/getGamePlatBalance", "\"50.00\"")
        val activity = (screens.open("/mine/cashflowMain") { withInt("type", 2) } as FragmentActivity)
        var transfer: TransferFragment? = null
        screens.waitUntil("transfer page", frames = false) { transfer = activity.find(); transfer != null }
        val page = transfer!!.requireView()
        screens.waitUntil("balances", frames = false) { page.findViewById<TextView>(R.id.tvMainAccountBalance)!!.text.toString() == "120.50" }
        assertEquals("100.50", page.findViewById<TextView>(R.id.tvValidBalance)!!.text.toString())

        // The platform list request must be out before its answer is left to the main looper
        // below.
        screens.dataSent("/jxf/v5/getTransferPlatInfo")
        Thread.sleep(300) // its answer handled on the main looper
        screens.idle()
        // the manual transfer unfolds (automatic transfer is off), and its from-account picker is touched
        val from = page.findViewById<View>(R.id.tvFromAccount)!!
        screens.waitUntil("the manual transfer shown") { from.isShown }
        Touch.tap(from)
        var select: SelectTransferPlatformsDialog? = null
        screens.waitUntil("platform dialog, toast: ${screens.toast()}", frames = false) { select = activity.find(); select != null }
        val platforms = select!!.requireView().findViewById<RecyclerView>(R.id.rv_platform)!!
        // 5 rows: 1 header plus 1 platform in the first group, 1 header plus 2 platforms in the
        // second.
        assertEquals(5, platforms.adapter!!.itemCount)
        // The dialog asks for a platform balance after it opens; until that request is sent, any
        // throw from dataSent counts as not yet.
        screens.waitUntil("pending balance fetched", frames = false) { runCatching { screens.dataSent("/jxf/gameTransfer/getGamePlatBalance") }.isSuccess }
        Thread.sleep(300) // the balances' answers handled on the main looper
        screens.idle()
        return Triple(activity, page, select!!)
    }

    @Test
    fun withdrawalToTheBoundCard() {
        // One bound bank card; its bankno is what the withdrawal request must carry as accountNo.
        screens.answer("/jxf/v4/getUserInfo", """{"loginname":"lucky01","accountName":"张三","phone":"13800138000","payPassword":"x",
            "availableBankList":[{"id":"b1","bankno":"6222020012345678","bankname":"工商银行","familyName":"张三"}]}""")
        // Card limits run from 100 to 50000, and the 200 typed below lies between them.
        screens.answer("/jxf/v1/getUserAllWthdrawAmount", """{"CardMinAmount":"100","CardMaxAmount":"50000"}""")
        screens.answer("/jxf/v1/getTotalBalance", """{"creditMoney":1000,"lockMoney":0}""")
        screens.answer("/jxf/v3/submittk", "{}")
        val activity = (screens.open("/mine/cashflowMain") { withInt("type", 0) } as FragmentActivity)
        var withdraw: WithdrawalFragment? = null
        screens.waitUntil("withdraw page", frames = false) { withdraw = activity.find(); withdraw != null }
        val page = withdraw!!.requireView()
        val amount = page.findViewById<EditText>(R.id.cetInputAmount)!!
        // The amount field is enabled and the main balance filled only once user info, limits and
        // balance are in.
        screens.waitUntil("bound card selected", frames = false) { amount.isEnabled && page.findViewById<TextView>(R.id.tvMainAccountBalance)!!.text.isNotEmpty() }
        amount.setText("200")
        screens.idle()
        Touch.tap(screens.swipeTo(page.findViewById<View>(R.id.btnWithdraw)!!))
        var pwd: UnifiedWithdrawalPwdDialog? = null
        screens.waitUntil("withdrawal password dialog", frames = false) { pwd = activity.find(); pwd != null }
        // The password typed here goes out as answer in the withdrawal body.
        pwd!!.requireView().findViewById<EditText>(R.id.etWithdrawalPwd)!!.setText("193572")
        Touch.tap(pwd!!.requireView().findViewById<View>(R.id.btnConfirm)!!)
        val sent = screens.dataSent("/jxf/v3/submittk")
        assertEquals("6222020012345678", sent.getString("accountNo"))
        assertEquals("200", sent.getString("amount"))
        assertEquals("193572", sent.getString("answer"))
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        screens.waitUntil("withdrawal progress", frames = false) { app.peekNextStartedActivity() != null }
        // A successful withdrawal starts the progress screen.
        assertEquals(WithdrawalProgressActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone's screen: the dialog's SMS row fits
    fun aWrongSmsCodeOnTheWithdrawalPasswordDialogShowsTheServersMessage() {
        // One bound account of a kind other than a bank card, with a QR image path; the limits
        // below use that kind's keys.
        screens.answer("/jxf/v4/getUserInfo", """{"loginname":"lucky01","accountName":"张三","phone":"13800138000","payPassword":"x",
            "availableBankList":[{"id":"a1","bankno":"lucky01@alipay.com","bankname":"支付宝","familyName":"张三","alipayQrCode":"qr/a1.png"}]}""")
        screens.answer("/jxf/v1/getUserAllWthdrawAmount", """{"AlipayMinAmount":"100","AlipayMaxAmount":"50000","AlipaySmsFlag":"0"}""")
        screens.answer("/jxf/v1/getTotalBalance", """{"creditMoney":1000,"lockMoney":0}""")
        // checkValidateCode is refused with code 20001 and a message, which the dialog is expected
        // to show as its toast.
        screens.answer("/jxf/v1/checkValidateCode", "null", code = "20001", message = "验证码错误")
        val activity = (screens.open("/mine/cashflowMain") { withInt("type", 0) } as FragmentActivity)
        var withdraw: WithdrawalFragment? = null
        screens.waitUntil("withdraw page", frames = false) { withdraw = activity.find(); withdraw != null }
        val page = withdraw!!.requireView()
        val amount = page.findViewById<EditText>(R.id.cetInputAmount)!!
        screens.waitUntil("bound Alipay selected", frames = false) { amount.isEnabled && page.findViewById<TextView>(R.id.tvMainAccountBalance)!!.text.isNotEmpty() }
        amount.setText("200")
        screens.idle()
        Touch.tap(screens.swipeTo(page.findViewById<View>(R.id.btnWithdraw)!!))
        var pwd: UnifiedWithdrawalPwdDialog? = null
        screens.waitUntil("withdrawal password dialog", frames = false) { pwd = activity.find(); pwd != null }
        val dialog = pwd!!.requireView()
        dialog.findViewById<EditText>(R.id.etWithdrawalPwd)!!.setText("193572")
        // Besides the password, this account kind needs an SMS code in the dialog.
        dialog.findViewById<EditText>(R.id.etPhoneSms)!!.setText("111111")
        val confirm = dialog.findViewById<View>(R.id.btnConfirm)!!
        Touch.tap(confirm)
        // The SMS code typed goes out as smsCode before the refusal comes back.
        assertEquals("111111", screens.dataSent("/jxf/v1/checkValidateCode").getString("smsCode"))
        screens.waitUntil("the error shown, toast: ${screens.toast()}", frames = false) { screens.toast() == "验证码错误" }
    }

    @Test
    fun withdrawAllFillsTheCreditWithoutTheFrozenBalance() {
        screens.answer("/jxf/v4/getUserInfo", """{"loginname":"lucky01","accountName":"张三","phone":"13800138000","payPassword":"x",
            "availableBankList":[{"id":"b1","bankno":"6222020012345678","bankname":"工商银行","familyName":"张三"}]}""")
        screens.answer("/jxf/v1/getUserAllWthdrawAmount", """{"CardMinAmount":"100","CardMaxAmount":"50000"}""")
        // 1000 credit and 20 locked.
        screens.answer("/jxf/v1/getTotalBalance", """{"creditMoney":1000,"lockMoney":20}""")
        val activity = (screens.open("/mine/cashflowMain") { withInt("type", 0) } as FragmentActivity)
        var withdraw: WithdrawalFragment? = null
        screens.waitUntil("withdraw page", frames = false) { withdraw = activity.find(); withdraw != null }
        val page = withdraw!!.requireView()
        val amount = page.findViewById<EditText>(R.id.cetInputAmount)!!
        screens.waitUntil("bound card selected", frames = false) { amount.isEnabled && page.findViewById<TextView>(R.id.tvMainAccountBalance)!!.text.isNotEmpty() }
        // The main balance is credit plus locked: 1000 + 20 shows as 1020.00.
        assertEquals("1020.00", page.findViewById<TextView>(R.id.tvMainAccountBalance)!!.text.toString())
        Touch.tap(screens.swipeTo(page.findViewById<View>(R.id.withdrawal_all_tv)!!))
        // Withdraw-all fills in only the credit, 1000, leaving out the 20 locked, and without
        // decimals.
        assertEquals("1000", amount.text.toString())
    }
}
