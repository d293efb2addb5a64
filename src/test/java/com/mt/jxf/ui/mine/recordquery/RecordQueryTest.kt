/*
 * Drives the transaction-record screen under Robolectric with canned server answers. Each test
 * scripts the record-type and record endpoints, logs in, opens the route and waits until both
 * record rows are bound, then taps through to a record's detail. Robolectric only records an
 * activity start, so the tests take the next started intent from the application shadow and build
 * the detail activity from it themselves. Both private helpers serve that path: settled waits
 * until the pull-to-refresh layout is idle before a row is tapped, and detail taps a row, builds
 * the detail activity and returns its fragment of the asked type once that fragment has a view.
 */
package com.mt.jxf.ui.mine.recordquery

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mt.jxf.R
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.ui.mine.recordquery.detail.CancelOrderDialog
import com.mt.jxf.ui.mine.recordquery.detail.DepositRecordDetailFragment
import com.mt.jxf.ui.mine.recordquery.detail.RecordQueryDetailActivity
import com.mt.jxf.ui.mine.recordquery.detail.WithdrawalRecordDetailFragment
import com.welvarix.commonlibrary.testing.Touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Record query: the trade records of the last 30 days, each opening its own detail; a deposit awaiting payment cancelled from its detail. */
@RunWith(AndroidJUnit4::class)
class RecordQueryTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own started harness.
     * The value that start() returns is the one whose answer, open and wait calls the tests use.
     */
    private val screens = BettingScreens().start()

    /**
     * JUnit runs this after every test whether it passed or failed, so the harness is always
     * stopped.
     */
    @After
    fun tearDown() = screens.stop()

    @Test
    fun recordsList_andADepositOpensItsDetail() {
        // The two type labels come from the app's string resources, so the JSON keys and each
        // record's type match whatever the current locale gives them.
        val deposit = screens.app.getString(R.string.i_want_deposit)
        val withdrawal = screens.app.getString(R.string.i_want_withdrawal)
        // Three keys in this order. The filter-tab check further down expects exactly these three
        // keys, in the same order.
        screens.answer("jxf/v2/getRecordType", """{"全部":[],"$deposit":["全部","处理中"],"$withdrawal":["全部"]}""")
        // The deposit comes first and the withdrawal second, so row 0 is the deposit that is
        // tapped further down.
        screens.answer("jxf/v2/getRecords", """{"allCashout":"300","allDeposit":"500","recordsList":[
            {"type":"$deposit","amount":"500","amountStr":"+500","createTime":"2026-12-14 09:00:00","pno":"D100","status":"处理中",
             "recordDetails":{"type":"online bank","createtime":"2026-12-14 09:00:00","amount":"500","realityAmount":"500","fee":"0"}},
            {"type":"$withdrawal","amount":"300","amountStr":"-300","createTime":"2026-12-13 18:00:00","pno":"W200","status":"成功",
             "recordDetails":{"createtime":"2026-12-13 18:00:00","amount":"300","accountno":"6222********2222"}}]}""")
        LoginManager.onLoginSuccess("token-5", "erin")

        val activity = screens.open("/mine/transactionRecord") as RecordQueryActivity
        val list = activity.findViewById<RecyclerView>(R.id.rvList)!!
        // Two children means both records have been bound to rows.
        screens.waitUntil("the records") { list.childCount == 2 }
        // These are the parameters of the record request that was sent before any filter was
        // touched: timeType "3" and the all-types key as transType.
        val sent = screens.dataSent("jxf/v2/getRecords")
        assertEquals("3", sent.getString("timeType"))
        assertEquals("全部", sent.getString("transType"))
        assertTrue(screens.texts(list).toString(), screens.texts(list).containsAll(listOf("2026-12-14 09:00:00", "2026-12-13 18:00:00")))
        // The record types from the server as filter tabs.
        val tabs = activity.findViewById<RecyclerView>(R.id.rvFilter)!!
        // One tab for each key in the record-type answer.
        screens.waitUntil("the record types") { tabs.childCount == 3 }
        assertEquals(listOf("全部", deposit, withdrawal), screens.texts(tabs))

        // The filters, touched by their words: the type filter opens its choices; the time filter's
        // sheet, a quick range and submit, asks for the records again.
        Touch.tap(activity.findViewById<ViewGroup>(R.id.llFilter)!!.getChildAt(0))
        // The type filter opens as a DialogFragment under this tag. It is dismissed at once,
        // because the test only checks that it opens.
        screens.waitUntil("the type filter") { activity.supportFragmentManager.findFragmentByTag("RecordFilterDialog") != null }
        (activity.supportFragmentManager.findFragmentByTag("RecordFilterDialog") as DialogFragment).dismiss()
        // The request count before the time filter is used, so the wait after submit passes only
        // on a request made after it.
        val asked = screens.allSent("jxf/v2/getRecords").size
        Touch.tap(activity.findViewById(R.id.tvFilterTime)!!)
        // The time sheet is a plain Dialog rather than a fragment, so it is found through
        // ShadowDialog as the latest dialog shown.
        val sheet = ShadowDialog.getLatestDialog()
        Touch.tap(sheet.findViewById(R.id.rb_7day)!!)
        Touch.tap(sheet.findViewById(R.id.tv_submit)!!)
        screens.waitUntil("the records again") { screens.allSent("jxf/v2/getRecords").size > asked }

        // The deposit row opens its detail screen, which shows the record's detail fragment.
        Touch.tap(settled(list).getChildAt(0))
        // peek leaves the intent in the queue. nextStartedActivity then takes it out, so a later
        // tap on a row finds only its own intent.
        screens.waitUntil("the detail") { shadowOf(screens.app).peekNextStartedActivity() != null }
        val intent = shadowOf(screens.app).nextStartedActivity
        assertEquals(RecordQueryDetailActivity::class.java.name, intent.component!!.className)
        // setup() takes the activity through create, start and resume, so the detail activity can
        // add its fragment.
        val detail: Activity = Robolectric.buildActivity(RecordQueryDetailActivity::class.java, intent).setup().get()
        var fragment: DepositRecordDetailFragment? = null
        // The detail fragment may appear only after setup has returned, so the wait checks for
        // both the fragment and its view.
        screens.waitUntil("the deposit detail") {
            fragment = (detail as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DepositRecordDetailFragment>().firstOrNull(); fragment?.view != null
        }
        screens.waitUntil { true }
        val b = fragment!!.binding
        // The deposit's number, status and creation time are shown in views whose ids use the
        // withdraw wording.
        assertEquals("D100", b.tvWithdrawOrderNumber.text.toString())
        assertEquals("处理中", b.tvWithdrawStatus.text.toString())
        assertEquals("2026-12-14 09:00:00", b.tvWithdrawCreateDate.text.toString())
    }

    @Test
    fun aWithdrawalShowsItsDetail_andAPendingDepositIsCancelledFromItsDetail() {
        val deposit = screens.app.getString(R.string.i_want_deposit)
        val withdrawal = screens.app.getString(R.string.i_want_withdrawal)
        // Only the all-types key is answered, because this test touches no filter tab.
        screens.answer("jxf/v2/getRecordType", """{"全部":[]}""")
        screens.answer("jxf/v2/getRecords", """{"allCashout":"300","allDeposit":"500","recordsList":[
            {"type":"$deposit","amount":"500","amountStr":"+500","createTime":"2026-12-14 09:00:00","pno":"D300","status":"待支付",
             "recordDetails":{"type":"online bank","createtime":"2026-12-14 09:00:00","amount":"500","realityAmount":"500","fee":"0"}},
            {"type":"$withdrawal","amount":"300","amountStr":"-300","createTime":"2026-12-13 18:00:00","pno":"W200","status":"处理中",
             "recordDetails":{"createtime":"2026-12-13 18:00:00","amount":"300","accountno":"6222********2222","payFee":"2"}}]}""")
        // The cancel endpoint answers with a JSON null body. The checks further down expect the
        // detail and the list to show the order as cancelled after that answer.
        screens.answer("jxf/v1/cancelOrder", "null")
        LoginManager.onLoginSuccess("token-5", "erin")
        val activity = screens.open("/mine/transactionRecord") as RecordQueryActivity
        val list = activity.findViewById<RecyclerView>(R.id.rvList)!!
        screens.waitUntil("the records") { list.childCount == 2 }

        // The withdrawal's detail: its order, status, account and fee.
        val w = detail<WithdrawalRecordDetailFragment>(list, 1).binding
        assertEquals("W200", w.tvWithdrawOrderNumber.text.toString())
        assertEquals("处理中", w.tvWithdrawStatus.text.toString())
        // The type line is the withdrawal label, a hyphen and then the record's account number.
        assertEquals("$withdrawal-6222********2222", w.tvWithdrawalType.text.toString())
        // The fee is the payFee value from the record's details.
        assertEquals("2", w.tvWithdrawHandleFee.text.toString())

        // The deposit awaiting payment: cancel offered, confirmed in the order's dialog, sent by number.
        Thread.sleep(600) // the list's click throttle
        // Row 0 is the deposit awaiting payment. Its detail is a second screen built from the same
        // list.
        val d = detail<DepositRecordDetailFragment>(list, 0)
        // The cancel button is visible for this record, whose status is awaiting payment.
        assertEquals(View.VISIBLE, d.binding.cancelOrderBtn.visibility)
        // swipeTo scrolls the button into view first, so the tap reaches it.
        Touch.tap(screens.swipeTo(d.binding.cancelOrderBtn))
        var dialog: CancelOrderDialog? = null
        // The dialog is a child fragment of the detail fragment, added under the tag
        // "cancelOrder".
        screens.waitUntil("the cancel dialog") { dialog = d.childFragmentManager.findFragmentByTag("cancelOrder") as? CancelOrderDialog; dialog?.view != null }
        // The dialog shows the channel from the details' type, then the amount, then the creation
        // time.
        assertEquals(listOf("online bank", "500", "2026-12-14 09:00:00"),
            listOf(dialog!!.binding.channelTv, dialog!!.binding.amountTv, dialog!!.binding.dateTv).map { it.text.toString() })
        Touch.tap(dialog!!.binding.confirmTv)
        // The cancel request identifies the order by the record's pno.
        assertEquals("D300", screens.dataSent("jxf/v1/cancelOrder").getString("pno"))
        screens.waitUntil("the order cancelled") { d.binding.tvWithdrawStatus.text.toString() == screens.app.getString(R.string.cancel) }
        assertEquals(View.GONE, d.binding.cancelOrderBtn.visibility)
        // The toast is checked through the texts in its view.
        assertEquals("取消成功", screens.texts(ShadowToast.getLatestToast().view!!).joinToString())
        // The list's row shows it cancelled too.
        screens.waitUntil("the row cancelled") { screens.texts(list.getChildAt(0)).contains("已取消") }
    }

    /** [list], once its refresh header has gone back (a refreshing page takes no taps on its rows). */
    private fun settled(list: RecyclerView): RecyclerView {
        // The refresh layout is found by id in the list's root view.
        val page = list.rootView.findViewById<com.drake.brv.PageRefreshLayout>(R.id.page)!!
        screens.waitUntil("the refresh done") { page.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
        return list
    }

    /** Taps row [index] of [list] and launches the detail screen it starts; its detail fragment [F]. */
    private inline fun <reified F : Fragment> detail(list: RecyclerView, index: Int): F {
        // settled waits until the refresh state is back to None, because a refreshing page ignores
        // taps on its rows.
        Touch.tap(settled(list).getChildAt(index))
        // The same peek-then-take order as in the first test, so each detail built here comes from
        // its own tap.
        screens.waitUntil("the detail") { shadowOf(screens.app).peekNextStartedActivity() != null }
        val intent = shadowOf(screens.app).nextStartedActivity
        val screen = Robolectric.buildActivity(RecordQueryDetailActivity::class.java, intent).setup().get()
        var fragment: F? = null
        // The type argument F picks the deposit or withdrawal fragment. The wait ends once an
        // instance of that type has a view.
        screens.waitUntil("the detail fragment") { fragment = screen.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull(); fragment?.view != null }
        screens.waitUntil { true }
        return fragment!!
    }
}
