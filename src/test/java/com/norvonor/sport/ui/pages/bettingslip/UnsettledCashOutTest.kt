/*
 * Opens the slip, switches to Unsettled, and checks each bet's texts and the cash-out button's
 * offer. It then confirms a cash-out in its dialog and checks the order id sent. The second test
 * makes the list answer an error reading token expired. It points process-wide routing state at
 * this test's app, then checks that the re-login dialog survives recreation and still opens the
 * login screen. The small screen qualifier means rows need scrolling, which row handles.
 */
package com.norvonor.sport.ui.pages.bettingslip

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.fragment.app.DialogFragment
import com.mt.jxf.ui.login.LoginRegisterActivity
import com.norvonor.runtime.QYApp
import com.norvonor.sport.R
import com.norvonor.sport.ui.base.ReLoginDialogManager
import com.norvonor.sport.ui.pages.bet.BetHarness
import com.welvarix.commonlibrary.testing.Touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The betting slip's Unsettled tab as the detail's slip button opens it for FB: its bets, each with
 * its cash-out offer, and a cash-out confirmed in its dialog, FB's server answering.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class UnsettledCashOutTest {

    private val harness = BetHarness()

    /**
     * One unsettled record: stake fills sat and co fills the record's co field. Only order-1 gets
     * a price answer below.
     */
    private fun bet(id: String, stake: Int, co: Int, home: String, away: String) = """{"id":"$id","al":1,"bn":1,"ic":0,"sv":0,
        "bt":"1767225600000","cid":1,"coc":0,"ab":false,"exr":1,"sat":$stake.0,"sa":0.0,"co":$co,"mla":0.0,"lwa":0.0,"mwa":0.0,
        "oc":0,"sert":1,"st":0,"stm":1767225600000,"cte":1767225600000,"ct":1767225600000,"mt":1767225600000,"us":42,
        "ops":[{"bo":"","od":2.15,"bt":1767225600000,"ip":false,"ln":"1","sr":0,"mgn":"独赢","mid":9001,"mn":"","mrid":0,
          "mtp":2,"of":1,"on":"1","onm":"$home","mty":1000,"pe":1001,"sid":1,"ty":1,"ms":5,"te":[{"na":"$home"},{"na":"$away"}]}]}"""

    @Before
    fun setUp() { harness.start() }

    @After
    fun tearDown() = harness.stop()

    /**
     * Exact text match among the shown texts; first throws if none matches.
     */
    private fun word(root: View, text: String) = harness.shownTexts(root).first { it.text.toString() == text }

    /**
     * The view's full on-screen bounds from its location and size, even where part of it is
     * clipped.
     */
    private fun area(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    @Test
    fun eachUnsettledBetShowsWithItsOffer_andConfirmSendsTheCashOut() {
        harness.answer("/v1/order/bet/list", """{"data":{"current":1,"size":50,"tamt":65.0,"total":2,"totalType":0,"tsamt":0.0,
            "records":[${bet("order-1", 40, 1, "阿森纳", "切尔西")},${bet("order-2", 25, 0, "利物浦", "埃弗顿")}]},"code":0}""")
        harness.answer("/v1/order/cashOut/price",
            """{"data":{"mxc":1,"pr":[{"amt":1.15,"oid":"order-1","pmis":1.0,"smis":1.0,"rcs":null,"st":1}]},"code":0}""")
        harness.answer("/v1/order/cashOut/bet", """{"data":{"id":"co-1","st":0},"code":0}""")
        // As BettingSlipClickListener opens the slip for FB.
        val slip = harness.openBettingSlip()
        Touch.tap(word(slip.window.decorView, "Unsettled"))

        val page = harness.await { slip.supportFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.fragments.filterIsInstance<UnSettledFragment>().firstOrNull() } }
        val list = page.requireView().findViewById<RecyclerView>(R.id.list)!!
        // Scrolls to the position and waits until its holder is bound and has a cash-out button,
        // so a header row is never returned.
        fun row(at: Int): View {
            list.scrollToPosition(at)
            return harness.await { list.findViewHolderForAdapterPosition(at)?.itemView?.takeIf { it.findViewById<View>(R.id.action_submit_cash_out) != null } }
        }
        // Each bet (rows 1 and 2, under their day's header) reads its match, pick and stake, apart.
        for ((at, bet) in listOf(1 to listOf("阿森纳 v 切尔西", "独赢 阿森纳", "40.00"), 2 to listOf("利物浦 v 埃弗顿", "独赢 利物浦", "25.00"))) {
            val shown = harness.shownTexts(row(at))
            // Matches by contains, so a text holding more than the word still counts. A missing
            // word fails with all the shown texts.
            val words = bet.map { word -> shown.firstOrNull { it.text.contains(word) } ?: throw AssertionError("$word not in ${shown.map { it.text }}") }
            val areas = words.map(::area)
            assertTrue(areas.toString(), areas.indices.all { i -> areas.indices.all { j -> i == j || !Rect.intersects(areas[i], areas[j]) } })
        }

        val cashOut = row(1).findViewById<TextView>(R.id.action_submit_cash_out)!!
        // Scrolls the button fully into view before it is tapped.
        cashOut.requestRectangleOnScreen(Rect(0, 0, cashOut.width, cashOut.height), true)
        // 46.00 equals the price's amt of 1.15 times the stake of 40.
        harness.await { cashOut.text.toString().takeIf { it.contains("46.00") } }
        Touch.tap(cashOut)
        val dialog = harness.await { page.childFragmentManager.findFragmentByTag("CashOutConfirmDialog") as? CashOutConfirmDialog }
        // The sheet says what it confirms, and names each number on its row: title at the start, value at the end.
        val sheet = harness.await { dialog.dialog?.window?.decorView?.takeIf { it.isShown && it.height > 0 } }
        word(sheet, "Submit cash out")
        // The sheet writes the refund as 46.0, with one decimal unlike the button's 46.00, and
        // word needs the exact text.
        for ((title, value) in listOf("Stake" to "40.00", "Refund amount" to "46.0")) {
            val (t, v) = area(word(sheet, title)) to area(word(sheet, value))
            // Title and value must overlap vertically, sitting on one line, and the title must end
            // at or before the value begins.
            assertTrue("$title $t beside $value $v", t.top < v.bottom && v.top < t.bottom && t.right <= v.left)
        }
        Touch.tap(dialog.binding.btnConfirm)
        // Waits until the server has recorded the request before reading its body.
        harness.await { "/v1/order/cashOut/bet".takeIf { it in harness.paths() } }
        assertEquals("order-1", harness.body("/v1/order/cashOut/bet").getString("orderId"))
    }

    @Test
    fun theExpiredLoginDialog_keepsItsTextAndItsWayToTheLoginWhenTheScreenTurns() {
        harness.answer("/v1/order/bet/list", """{"code":40001,"message":"token expired","data":null,"success":false}""")
        // The re-login manager and ARouter keep the application and main handler of their first start
        // for the process; this test is a new one for them.
        val app = harness.sdk.application
        // Clears the manager's stored application through reflection, so init takes this test's
        // app.
        ReLoginDialogManager::class.java.getDeclaredField("application").apply { isAccessible = true }.set(ReLoginDialogManager.instance, null)
        ReLoginDialogManager.instance.init(app)
        // Sets ARouter's static context and handler to this app and the main looper.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").run {
            getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
            getDeclaredField("mHandler").apply { isAccessible = true }.set(null, Handler(Looper.getMainLooper()))
        }
        // Navigation leaves a started-activity intent on the app, and the activity is then built
        // from that intent under Robolectric.
        QYApp.appRouter.build("/matches_page/bettingSlip").withString("platform_identifier", "FB").navigation(app)
        val slip = Robolectric.buildActivity(BettingSlipActivity::class.java, harness.await { shadowOf(app).nextStartedActivity }).setup()
        // The failed list answer makes the screen show the re-login dialog.
        harness.await { slip.get().supportFragmentManager.findFragmentByTag("ReLoginDialog") }

        slip.recreate()
        // After recreate, the dialog must come back with its window shown.
        val dialog = harness.await { (slip.get().supportFragmentManager.findFragmentByTag("ReLoginDialog") as? DialogFragment)?.dialog?.window?.decorView?.takeIf { it.isShown } }
        word(dialog, "用户登录已过期，请重新登陆。")
        Touch.tap(word(dialog, "确定"))
        // The dialog's confirm text, once tapped, starts the login screen.
        assertEquals(LoginRegisterActivity::class.java.name, harness.await { shadowOf(app).nextStartedActivity }.component?.className)
    }
}
