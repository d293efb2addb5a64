/*
 * Robolectric tests for the mine hub, reached by paging the sport screen to index 2. One test
 * checks the user name, balance and unread count from canned answers, the four shortcut words and
 * the pages they open, the odds choice, the dark theme with its restart, and logout. The other
 * checks that the login page, opened after logout, sends no token. Each test stubs its endpoints,
 * signs in through LoginManager, opens /sport/sportActivity and then waits on the MineFragment's
 * binding.
 */
package com.mt.jxf.ui.mine

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager.widget.ViewPager
import com.jakewharton.processphoenix.ProcessPhoenix
import com.mt.jxf.R
import com.mt.jxf.manager.AppSettings
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.ui.common.dialog.CommonAlertDialogFragment
import com.mt.jxf.ui.mine.personal.cashflow.CashflowMainActivity
import com.mt.jxf.ui.mine.rechargewithdraw.RechargeWithdrawActivity
import com.mt.jxf.ui.mine.vipcenter.main.VipCenterMainActivity
import com.mt.jxf.ui.mine.welfarecenter.main.WelfareCenterActivity
import com.norvonor.sport.ui.ThemeManager
import com.welvarix.commonlibrary.testing.Touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The mine hub: the sport screen's last tab. */
@RunWith(AndroidJUnit4::class)
class MineHubTest {
    private val screens = BettingScreens().start()

    @After
    fun tearDown() = screens.stop()

    @Test
    fun hubShowsUserBalanceAndUnread_setsThemeAndOdds_andLogsOut() {
        // These answers are registered before sign-in and before the screen opens, so the hub's
        // first requests already find them.
        screens.answer("jxf/v4/getUserInfo", """{"loginname":"alice","lastLoginTime":"2026-12-14 10:00:00",
            "phone":"13800000001","phoneLoginFlag":1,"payPassword":"set"}""")
        screens.answer("jxf/v1/getTotalBalance", """{"sum":120.5,"totalMoney":100.25,"creditMoney":100.0,"gameMoney":20.5,"lockMoney":0.0}""")
        screens.answer("jxf/v3/getAllUnReadNum", """{"totalUnread":3}""")
        screens.answer("jxf/v1/loginOut", "null")
        LoginManager.onLoginSuccess("token-1", "alice")

        val activity = screens.open("/sport/sportActivity") as FragmentActivity
        // The page is changed without smooth scrolling. single() on the next line fails unless
        // exactly one MineFragment is present.
        activity.findViewById<ViewPager>(R.id.view_pager)!!.setCurrentItem(2, false)
        val mine = activity.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        val b = mine.binding
        screens.waitUntil("user info") { b.tvUserName.text == "alice" }
        // The balance line shows totalMoney (100.25), not sum (120.5).
        screens.waitUntil("balance") { b.tvBalance.text == "100.25" }
        screens.waitUntil("unread count") { b.redNumberView.text == "3" }
        // The user-info request must carry the token given at sign-in.
        assertEquals("token-1", screens.sent("jxf/v4/getUserInfo").getString("token"))

        // The row under the balance shows its four words; each, touched, opens its page.
        val row = listOf(b.tvDeposit, b.tvWithdraw, b.tvTransfer, b.tvVip)
        // The expected words are resolved through the application's getString, in row order.
        assertEquals(listOf(R.string.bet_money_deposit, R.string.withdraw, R.string.transfer, R.string.bet_money_vip).map(screens.app::getString),
            row.map { it.text.toString() })
        Touch.tap(b.tvDeposit)
        // Deposit is checked through the pay-URL request it sends rather than through a started
        // activity.
        screens.sent("jxf/v1/getOnlinePayUrl")
        val pages = listOf(RechargeWithdrawActivity::class, CashflowMainActivity::class, VipCenterMainActivity::class, WelfareCenterActivity::class)
        // The last three words plus the benefits icon are zipped with the four pages in order.
        // Withdraw pairs with RechargeWithdrawActivity, transfer with CashflowMainActivity, VIP
        // with VipCenterMainActivity and the icon with WelfareCenterActivity.
        for ((label, page) in (row.drop(1) + b.ivReceiveBenefits).zip(pages)) {
            Touch.tap(label)
            screens.waitUntil("${page.simpleName} opened", frames = false) { shadowOf(screens.app).peekNextStartedActivity() != null }
            // nextStartedActivity removes the intent, so the next loop pass waits for its own.
            assertEquals(page.java.name, shadowOf(screens.app).nextStartedActivity.component!!.className)
        }

        // Odds: the handicap menu's second entry is stored and shown.
        b.handicapSelect.performClick()
        // The handicap menu is read from the latest popup window the shadow application recorded.
        val popup = shadowOf(screens.app).latestPopupWindow
        // Entry index 1 is the second text in the popup. Choosing it is expected to store odds
        // type 1.
        val second = screens.texts(popup.contentView)[1]
        findText(popup.contentView, second).performClick()
        // A condition that is always true, used here as a step before the stored value is read.
        screens.waitUntil { true }
        assertEquals(1, AppSettings.oddsTypeFlow.value)
        assertEquals(second, b.tvHandicapTitle.text.toString())

        // Theme: dark, confirmed, is stored and the app restarts.
        b.btnDark.performClick()
        screens.waitUntil { true }
        // The theme confirmation sits in the mine fragment's child manager under the tag
        // ThemeChangeDialog.
        val dialog = mine.childFragmentManager.findFragmentByTag("ThemeChangeDialog") as CommonAlertDialogFragment
        // btn_right is the confirming button. Once it is pressed, the mode is stored and a
        // ProcessPhoenix restart is started.
        dialog.requireView().findViewById<TextView>(R.id.btn_right)!!.performClick()
        assertEquals(ThemeManager.ThemeMode.DARK, ThemeManager.getThemeMode())
        assertEquals(ProcessPhoenix::class.java.name, shadowOf(screens.app).nextStartedActivity.component!!.className)

        // Log out: the server is told, the session ends.
        Touch.tap(b.login)
        // Waits until the login-state flow turns false after the logout request is answered.
        screens.waitUntil("logged out") { !LoginManager.loginStateFlow.value }
        // Passing navigateToLoginPage = false lets the state be read without opening the login
        // page.
        assertFalse(LoginManager.isLoggedIn(navigateToLoginPage = false))
    }

    @Test
    fun afterLogOutTheNextRequestCarriesNoToken() {
        screens.answer("jxf/v4/getUserInfo", """{"loginname":"bob"}""")
        screens.answer("jxf/v1/loginOut", "null")
        LoginManager.onLoginSuccess("token-2", "bob")

        val activity = screens.open("/sport/sportActivity") as FragmentActivity
        activity.findViewById<ViewPager>(R.id.view_pager)!!.setCurrentItem(2, false)
        val b = activity.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().binding
        screens.waitUntil("user info") { b.tvUserName.text == "bob" }
        Touch.tap(b.login)
        screens.waitUntil("logged out") { !LoginManager.loginStateFlow.value }

        // The login page, opened from the hub, asks for its login options without the old token.
        Touch.tap(b.tvLogin)
        screens.waitUntil("the login page", frames = false) { shadowOf(screens.app).peekNextStartedActivity() != null }
        // Builds the started login activity from the pending intent, so that its first request is
        // sent.
        screens.launchNext()
        val sent = screens.sent("jxf/v1/loginCodeFlag")
        // If a token was sent, the failure message shows its value.
        assertFalse("sent token ${sent.opt("token")}", sent.has("token"))
    }

    /**
     * Collects the views under root whose text contains text, ignoring case as
     * FIND_VIEWS_WITH_TEXT does. It returns the first one and throws if none is found.
     */
    private fun findText(root: android.view.View, text: String): android.view.View {
        val found = arrayListOf<android.view.View>()
        root.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT)
        return found.first()
    }
}
