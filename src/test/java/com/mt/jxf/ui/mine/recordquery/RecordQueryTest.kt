package com.mt.jxf.ui.mine.recordquery

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mt.jxf.R
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.ui.mine.recordquery.detail.DepositRecordDetailFragment
import com.mt.jxf.ui.mine.recordquery.detail.RecordQueryDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Record query: the trade records of the last 30 days, each opening its own detail. */
@RunWith(AndroidJUnit4::class)
class RecordQueryTest {
    private val screens = BettingScreens().start()

    @After
    fun tearDown() = screens.stop()

    @Test
    fun recordsList_andADepositOpensItsDetail() {
        val deposit = screens.app.getString(R.string.i_want_deposit)
        val withdrawal = screens.app.getString(R.string.i_want_withdrawal)
        screens.answer("jxf/v2/getRecordType", """{"全部":[],"$deposit":["全部","处理中"],"$withdrawal":["全部"]}""")
        screens.answer("jxf/v2/getRecords", """{"allCashout":"300","allDeposit":"500","recordsList":[
            {"type":"$deposit","amount":"500","amountStr":"+500","createTime":"2026-12-14 09:00:00","pno":"D100","status":"处理中",
             "recordDetails":{"type":"online bank","createtime":"2026-12-14 09:00:00","amount":"500","realityAmount":"500","fee":"0"}},
            {"type":"$withdrawal","amount":"300","amountStr":"-300","createTime":"2026-12-13 18:00:00","pno":"W200","status":"成功",
             "recordDetails":{"createtime":"2026-12-13 18:00:00","amount":"300","accountno":"6222********2222"}}]}""")
        LoginManager.onLoginSuccess("token-5", "erin")

        val activity = screens.open("/mine/transactionRecord") as RecordQueryActivity
        val list = activity.findViewById<RecyclerView>(R.id.rvList)!!
        screens.waitUntil("the records") { list.childCount == 2 }
        val sent = screens.dataSent("jxf/v2/getRecords")
        assertEquals("3", sent.getString("timeType"))
        assertEquals("全部", sent.getString("transType"))
        assertTrue(screens.texts(list).toString(), screens.texts(list).containsAll(listOf("2026-12-14 09:00:00", "2026-12-13 18:00:00")))
        // The record types from the server as filter tabs.
        val tabs = activity.findViewById<RecyclerView>(R.id.rvFilter)!!
        screens.waitUntil("the record types") { tabs.childCount == 3 }
        assertEquals(listOf("全部", deposit, withdrawal), screens.texts(tabs))

        // The deposit row opens its detail screen, which shows the record's detail fragment.
        list.getChildAt(0).performClick()
        screens.waitUntil("the detail") { shadowOf(screens.app).peekNextStartedActivity() != null }
        val intent = shadowOf(screens.app).nextStartedActivity
        assertEquals(RecordQueryDetailActivity::class.java.name, intent.component!!.className)
        val detail: Activity = Robolectric.buildActivity(RecordQueryDetailActivity::class.java, intent).setup().get()
        var fragment: DepositRecordDetailFragment? = null
        screens.waitUntil("the deposit detail") {
            fragment = (detail as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DepositRecordDetailFragment>().firstOrNull(); fragment?.view != null
        }
        screens.waitUntil { true }
        val b = fragment!!.binding
        assertEquals("D100", b.tvWithdrawOrderNumber.text.toString())
        assertEquals("处理中", b.tvWithdrawStatus.text.toString())
        assertEquals("2026-12-14 09:00:00", b.tvWithdrawCreateDate.text.toString())
    }
}
