/*
 * Opens the welfare-centre route with canned welfare-list, VIP info and VIP task answers, and
 * finds the WelfareCenterFragment through a recursive walk of the fragment managers. It then
 * claims the VIP free chip from that row's action view. The claim's success is read from the
 * CouponClaimDialog in the page's child fragment manager. The page's reload after the claim is
 * detected by comparing the welfare-list request count with the count taken before the tap. The
 * companion's VIP_INFO and VIP_TASKS are also used by VipCenterTest, so changing them changes that
 * test's expected values.
 */
package com.mt.jxf.ui.mine.welfarecenter

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mt.jxf.R
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.ui.common.dialog.CouponClaimDialog
import com.mt.jxf.ui.mine.welfarecenter.main.WelfareCenterFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Welfare centre: the welfare on offer, and the VIP free chip claimed from its row. */
@RunWith(AndroidJUnit4::class)
class WelfareCenterTest {
    /**
     * Each test instance gets its own started harness.
     */
    private val screens = BettingScreens().start()

    @After
    fun tearDown() = screens.stop()

    @Test
    fun welfareShows_andTheVipFreeChipIsClaimed() {
        // Two welfare entries of types 2 and 4, both with status 0. The rows are later found by
        // their names.
        screens.answer("jxf/v2/record/getYouHuiDetailsRecord", """[
            {"name":"VIP free chip","type":2,"amount":"88","betMultiples":"1","describe":"once a month","status":0},
            {"name":"Birthday bonus","type":4,"amount":"188","betMultiples":"3","describe":"on your birthday","status":0}]""")
        screens.answer("jxf/v1/self/queryPersonVipInfo", VIP_INFO)
        screens.answer("jxf/v1/isVipTask", VIP_TASKS)
        screens.answer("jxf/v2/self/drawVipMoney", """{"status":"10000","amount":"88","message":"ok"}""")
        LoginManager.onLoginSuccess("token-7", "gus")

        val activity = screens.open("/welfareCenter/welfareCenter") as FragmentActivity
        var page: WelfareCenterFragment? = null
        screens.waitUntil("the welfare page") { page = all(activity.supportFragmentManager).filterIsInstance<WelfareCenterFragment>().firstOrNull(); page?.view != null }
        // The welfare rows are in the page's common paging list, found by id.
        val rows = page!!.requireView().findViewById<RecyclerView>(R.id.common_paging_rv)!!
        screens.waitUntil("the welfare rows") { screens.texts(rows).containsAll(listOf("VIP free chip", "Birthday bonus")) }

        // Requests counted before the claim, so the final wait passes only on a reload made after
        // it.
        val asked = screens.allSent("jxf/v2/record/getYouHuiDetailsRecord").size
        // The row is picked by its text rather than its position. first throws if no bound row
        // shows the name.
        val freeChip = (0 until rows.childCount).map { rows.getChildAt(it) }.first { screens.texts(it).contains("VIP free chip") }
        freeChip.findViewById<View>(R.id.tv_welfare_action)!!.performClick()
        screens.waitUntil("the claim") { screens.requested("jxf/v2/self/drawVipMoney") }
        var dialog: CouponClaimDialog? = null
        screens.waitUntil("the result") { dialog = all(page!!.childFragmentManager).filterIsInstance<CouponClaimDialog>().firstOrNull(); dialog?.view != null }
        val shown = screens.texts(dialog!!.requireView())
        // The message text is included in the assertion so a failure shows what the dialog
        // displayed.
        assertTrue(shown.toString(), shown.contains(screens.app.getString(R.string.receive_successful_free_chip_in_main_account, "88")))
        // The page loads the welfare again after a claim.
        screens.waitUntil("the welfare again") { screens.allSent("jxf/v2/record/getYouHuiDetailsRecord").size > asked }
    }

    /**
     * Depth-first list of every fragment in fm and in the child managers beneath it.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    companion object {
        /**
         * A VIP2 member with 2500 of 10000 upgrade points and 1500 of 3000 keep points.
         * VipCenterTest asserts these pairs as they are shown.
         */
        const val VIP_INFO = """{"vipName":"VIP2","nextVipName":"VIP3","sumBetAmount":"5000","promotedPoints":"10000",
            "nowPromotedPoints":"2500","relegationPoints":"3000","nowRelegationPoints":"1500","promotedMark":0,"levelMark":"member"}"""
        /**
         * VIP2's free chip (88), withdrawal maximum (50000) and birthday bonus (188) are keyed 2,
         * and the upgrade bonus is keyed 3.
         */
        const val VIP_TASKS = """{"maxAmount":"888","allVipDay":[],"pointMax":[],"allVipFree":[{"key":2,"value":"88"}],
            "withdrawalMax":[{"key":2,"value":"50000"}],"ximaMax":[],"holidayMax":[],"allBirthday":[{"key":2,"value":"188"}],
            "allUpgrade":[{"key":3,"value":"288"}],"vipFree":{"code":"10000","message":"ready"},
            "vipday":{"code":"20000","message":"ready","level":"VIP2","amount":"58"}}"""
    }
}
