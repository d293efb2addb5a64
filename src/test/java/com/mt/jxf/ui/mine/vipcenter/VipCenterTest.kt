/*
 * Exercises the VIP centre with canned VIP info, VIP tasks, claim and platform answers. Some
 * answers are shared from WelfareCenterTest and some come from this file's TASKS and PLATFORMS.
 * Each test opens the VIP route and waits through vipPage for the VipCenterFragment and its level
 * list, then reads and taps the fragment's binding. The VIP day and birthday buttons start
 * activities, which launchStarted builds from the recorded intent. claim then goes through the
 * platform group row, the chooser dialog and the claim button, and assertSuccess checks the
 * success fragment's title, account, amount and the current date. The all helper flattens nested
 * fragment managers, because the pages and dialogs are child fragments.
 */
package com.mt.jxf.ui.mine.vipcenter

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mt.jxf.R
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.ui.common.dialog.ChoosePlatformDialog
import com.mt.jxf.ui.common.dialog.CouponClaimDialog
import com.mt.jxf.ui.mine.vipcenter.main.vip.VipCenterFragment
import com.mt.jxf.ui.mine.vipcenter.main.vip.birthdaybonus.BirthdayBonusActivity
import com.mt.jxf.ui.mine.vipcenter.main.vip.birthdaybonus.BirthdayBonusFragment
import com.mt.jxf.ui.mine.vipcenter.main.vip.birthdaybonus.BirthdayBonusReceiveSuccessFragment
import com.mt.jxf.ui.mine.vipcenter.main.vip.vipday.VipDayActivity
import com.mt.jxf.ui.mine.vipcenter.main.vip.vipday.VipDayFragment
import com.mt.jxf.ui.mine.welfarecenter.WelfareCenterTest
import com.welvarix.commonlibrary.testing.Touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

/** VIP centre: the member's level among the levels, its progress and welfare, the free chip claimed, the VIP day and birthday bonuses received. */
@RunWith(AndroidJUnit4::class)
class VipCenterTest {
    /**
     * Each test instance gets its own started harness.
     */
    private val screens = BettingScreens().start()

    @After
    fun tearDown() {
        // The birthday page caches the member it fetched; no other test inherits it.
        GlobalCache.getInstance().clearUserInfo()
        // The user cache is cleared before the harness stops.
        screens.stop()
    }

    @Test
    fun currentLevelShowsItsProgressAndWelfare_andTheFreeChipIsClaimed() {
        // These shared constants describe a VIP2 member. See WelfareCenterTest's companion for
        // their values.
        screens.answer("jxf/v1/self/queryPersonVipInfo", WelfareCenterTest.VIP_INFO)
        screens.answer("jxf/v1/isVipTask", WelfareCenterTest.VIP_TASKS)
        // A claim answer with status "10000" and amount "88". The success text checked further
        // down is built from that amount.
        screens.answer("jxf/v2/self/drawVipMoney", """{"status":"10000","amount":"88","message":"ok"}""")
        LoginManager.onLoginSuccess("token-8", "hal")

        val activity = screens.open("/vipCenter/vipCenterMain") as FragmentActivity
        var page: VipCenterFragment? = null
        // all searches child fragment managers too, because the VIP page may be nested.
        screens.waitUntil("the VIP page") { page = all(activity.supportFragmentManager).filterIsInstance<VipCenterFragment>().firstOrNull(); page?.view != null }
        // The binding is read only after the level list has arrived, so the pager and the progress
        // texts are filled.
        screens.waitUntil("the levels") { page!!.levelInfoList != null }
        val b = page!!.binding!!
        // VIP2 of all the levels, shown at its own card with its progress and welfare.
        assertEquals(screens.app.resources.getStringArray(R.array.vip_center_levels).size, b.vipLevelVp.adapter!!.count)
        // The answer's vipName is VIP2, and the pager sits at index 2.
        assertEquals(2, b.vipLevelVp.currentItem)
        // Upgrade progress is nowPromotedPoints over promotedPoints (2500 / 10000). Keep progress
        // is nowRelegationPoints over relegationPoints (1500 / 3000).
        assertEquals("2500 / 10000", b.upgradeLevelPointTv.text.toString())
        assertEquals("1500 / 3000", b.keepLevelPointsTv.text.toString())
        // The amounts come from the key-2 entries of allVipFree (88) and allBirthday (188).
        // startsWith allows for text after the number.
        assertTrue(b.freeChipAmountTv.text.startsWith("88"))
        assertTrue(b.birthdayBonusAmountTv.text.startsWith("188"))

        Touch.tap(screens.swipeTo(b.freeChipBtn))
        screens.waitUntil("the claim") { screens.requested("jxf/v2/self/drawVipMoney") }
        var dialog: CouponClaimDialog? = null
        screens.waitUntil("the result") { dialog = all(page!!.childFragmentManager).filterIsInstance<CouponClaimDialog>().firstOrNull(); dialog?.view != null }
        // The dialog text is the string resource formatted with the amount from the claim answer.
        assertTrue(screens.texts(dialog!!.requireView()).contains(screens.app.getString(R.string.receive_successful_free_chip_in_main_account, "88")))
        // After the claim, the button shows the claimed text and is disabled, and updateLl is
        // visible.
        assertEquals(screens.app.getString(R.string.has_get), b.freeChipBtn.text.toString())
        assertFalse(b.freeChipBtn.isEnabled)
        assertEquals(View.VISIBLE, b.updateLl.visibility)
        // The level's privileges (rebate limit, coin exchange) are reached where they show their values.
        for (privilege in listOf(b.rebateLimitTv, b.coinExchangeDiscountTv)) Touch.tap(screens.swipeTo(privilege))
    }

    @Test
    fun freeChipStaysClaimedAfterPagingAwayAndBack() {
        screens.answer("jxf/v1/self/queryPersonVipInfo", WelfareCenterTest.VIP_INFO)
        screens.answer("jxf/v1/isVipTask", WelfareCenterTest.VIP_TASKS)
        screens.answer("jxf/v2/self/drawVipMoney", """{"status":"10000","amount":"88","message":"ok"}""")
        LoginManager.onLoginSuccess("token-12", "ivy")

        val b = vipPage().binding!!
        Touch.tap(screens.swipeTo(b.freeChipBtn))
        // The button becoming disabled marks the finished claim.
        screens.waitUntil("the claim") { !b.freeChipBtn.isEnabled }
        // The member looks at VIP1's card and comes back to their own: the chip can't be claimed again.
        b.vipLevelVp.setCurrentItem(1, false)
        b.vipLevelVp.setCurrentItem(2, false)
        screens.idle()
        assertFalse(b.freeChipBtn.isEnabled)
    }

    @Test
    fun vipDayBonusIsClaimedToTheChosenPlatform() {
        screens.answer("jxf/v1/self/queryPersonVipInfo", WelfareCenterTest.VIP_INFO)
        // TASKS replaces VIP_TASKS here because it adds a VIP2 entry to allVipDay and a birthday
        // block.
        screens.answer("jxf/v1/isVipTask", TASKS)
        screens.answer("jxf/v1/everyday/getVipDayPlatform", PLATFORMS)
        screens.answer("jxf/v1/everyday/receiveVipDay", """{"gameCode":"FB","gameName":"FB Sports","result":"ok"}""")
        LoginManager.onLoginSuccess("token-10", "kim")

        val b = vipPage().binding!!
        // The VIP day row of the member's level: its amount, and the claim open (code 20000).
        assertTrue(b.vipDayAmountTv.text.startsWith("58"))
        assertEquals(screens.app.getString(R.string.get), b.vipDayBtn.text.toString())
        assertTrue(b.vipDayBtn.isEnabled)

        Touch.tap(screens.swipeTo(b.vipDayBtn))
        // The button starts VipDayActivity, which is built from the recorded intent.
        val activity = launchStarted(VipDayActivity::class.java)
        // The amount reaches the started screen as the string extra "amount".
        assertEquals("58", activity.intent.getStringExtra("amount"))
        // single() fails unless there is exactly one VipDayFragment.
        val page = all(activity.supportFragmentManager).filterIsInstance<VipDayFragment>().single()
        assertEquals("¥58", page.amountText.text.toString())
        assertTrue(page.levelText.text.contains("VIP2"))

        claim(activity, page.recyclerView, page.claimButton)
        // The claim sends the code of the account chosen in the chooser as platform.
        assertEquals("FB", screens.dataSent("jxf/v1/everyday/receiveVipDay").getString("platform"))
        // The success page shows the answer's gameName in upper case, and the amount.
        assertSuccess(activity, R.string.vip_day_bonus, "FB SPORTS", "58")
    }

    @Test
    fun birthdayBonusIsReceivedToTheChosenPlatform() {
        screens.answer("jxf/v1/self/queryPersonVipInfo", WelfareCenterTest.VIP_INFO)
        screens.answer("jxf/v1/isVipTask", TASKS)
        // The member's level and birthday, which the birthday page fetches because the cache is
        // cleared below.
        screens.answer("jxf/v4/getUserInfo", """{"loginname":"lee","aliasName":"Lee","level":"VIP2","levelCode":"2","birthday":"1990-05-17"}""")
        // Birthday money 188 with states "1". The page's amount text and button wording are
        // checked against these.
        screens.answer("jxf/v1/everyday/getBirthdayMoney", """{"money":"188","states":"1"}""")
        screens.answer("jxf/v3/everyday/queryBirthdayPlat", PLATFORMS)
        screens.answer("jxf/v2/everyday/drawBirthdayMoney", """{"gameCode":"FB","gameName":"FB Sports","result":"ok"}""")
        LoginManager.onLoginSuccess("token-11", "lee")
        // No user cached from before: the page asks for the member's birthday and level.
        GlobalCache.getInstance().clearUserInfo()

        val b = vipPage().binding!!
        assertEquals(screens.app.getString(R.string.view), b.birthdayBonusBtn.text.toString())
        Touch.tap(screens.swipeTo(b.birthdayBonusBtn))
        val activity = launchStarted(BirthdayBonusActivity::class.java)
        val page = all(activity.supportFragmentManager).filterIsInstance<BirthdayBonusFragment>().single()
        // The amount arrives through the network, so the test waits for it, shown with the ¥
        // prefix.
        screens.waitUntil("the bonus") { page.amountText.text.toString() == "¥188" }
        // The reminder is the tip string formatted with the member's level from getUserInfo.
        assertEquals(screens.app.getString(R.string.birthday_bonus_tip_0, "VIP2"), page.reminderText.text.toString())
        assertEquals(screens.app.getString(R.string.receive_immediately), page.actionButton.text.toString())

        claim(activity, page.recyclerView, page.actionButton)
        val sent = screens.dataSent("jxf/v2/everyday/drawBirthdayMoney")
        // The birthday claim body must hold exactly one value, the chosen platform code.
        assertEquals(listOf("FB"), sent.keys().asSequence().map { sent.getString(it) }.toList())
        assertSuccess(activity, R.string.vip_birthday_bonus, "FB SPORTS", "188")
    }

    /**
     * Opens the VIP route and returns the page only after both its view and its level list exist,
     * so the caller's binding reads are filled.
     */
    private fun vipPage(): VipCenterFragment {
        val activity = screens.open("/vipCenter/vipCenterMain") as FragmentActivity
        var page: VipCenterFragment? = null
        screens.waitUntil("the VIP page") { page = all(activity.supportFragmentManager).filterIsInstance<VipCenterFragment>().firstOrNull(); page?.view != null }
        screens.waitUntil("the levels") { page!!.levelInfoList != null }
        return page!!
    }

    /**
     * Waits for a recorded start, takes it out of the queue, checks that it targets type, and
     * builds that activity with setup().
     */
    private fun <A : FragmentActivity> launchStarted(type: Class<A>): A {
        screens.waitUntil("${type.simpleName} started") { shadowOf(screens.app).peekNextStartedActivity() != null }
        val intent = shadowOf(screens.app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The platform group's row, its account chosen in the chooser, then the claim button. */
    private fun claim(activity: FragmentActivity, rows: RecyclerView, button: View) {
        // PLATFORMS has a single group, "Sports", so exactly one group row is expected.
        screens.waitUntil("the platforms") { rows.childCount == 1 && screens.texts(rows).contains("Sports") }
        rows.getChildAt(0).performClick()
        var chooser: ChoosePlatformDialog? = null
        // The chooser is a ChoosePlatformDialog found anywhere in the activity's fragment tree.
        screens.waitUntil("the chooser") { chooser = all(activity.supportFragmentManager).filterIsInstance<ChoosePlatformDialog>().firstOrNull(); chooser?.view != null }
        val accounts = chooser!!.requireView().findViewById<RecyclerView>(R.id.rv_platform)!!
        screens.waitUntil("the accounts") { screens.texts(accounts).contains("FB Sports") }
        // The only account in the group is the first row.
        accounts.getChildAt(0).performClick()
        // After the choice, the group row shows the chosen account, and the claim button must be
        // enabled before it is clicked.
        screens.waitUntil("the account chosen") { screens.texts(rows).contains("FB Sports") }
        assertTrue(button.isEnabled)
        button.performClick()
    }

    private fun assertSuccess(activity: FragmentActivity, title: Int, platform: String, amount: String) {
        var done: BirthdayBonusReceiveSuccessFragment? = null
        screens.waitUntil("the success page") { done = all(activity.supportFragmentManager).filterIsInstance<BirthdayBonusReceiveSuccessFragment>().firstOrNull(); done?.view != null }
        val b = done!!.binding!!
        assertEquals(screens.app.getString(title), done!!.titleText!!.text.toString())
        assertEquals(platform, b.tvTransferAccount.text.toString())
        assertEquals(amount, b.tvTransferAmount.text.toString())
        // The transfer time is compared with today's date formatted as year-month-day.
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date()), b.tvTransferTime.text.toString())
    }

    /**
     * Depth-first: each fragment is listed before the fragments in its child manager. A manager
     * with no fragments gives an empty list.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    companion object {
        /** VIP2's welfare: VIP day 58 (open: code 20000), free chip 88, birthday 188 (open). */
        const val TASKS = """{"maxAmount":"888","allVipDay":[{"key":2,"value":"58"}],"pointMax":[],"allVipFree":[{"key":2,"value":"88"}],
            "withdrawalMax":[],"ximaMax":[],"holidayMax":[],"allBirthday":[{"key":2,"value":"188"}],"allUpgrade":[],
            "vipFree":{"code":"10000","message":"ready"},"birthday":{"code":"10000","message":"ready"},
            "vipday":{"code":"20000","message":"ready","level":"VIP2","amount":"58"}}"""
        /**
         * One group, "Sports", holding one account whose code is FB.
         */
        const val PLATFORMS = """{"gamePlatform":{"Sports":[{"code":"FB","name":"FB","value":"FB Sports"}]}}"""
    }
}
