/*
 * Robolectric test of the messages screen opened with fromKey 0. Two unread letters are listed and
 * then all marked read through manage, select all and mark read; after that, the announcements tab
 * lists its entry. Sub-fragments are found by type and sub-type across nested fragment managers,
 * and unread state is counted from the dots on the attached rows.
 */
package com.mt.jxf.ui.mine.help

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.R
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.ui.mine.help.sub.AnnouncementSubFragment
import com.mt.jxf.ui.mine.help.sub.MessagesSubFragment
import com.welvarix.commonlibrary.testing.Touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/** Messages: the station letters (all read at once through manage, select all, mark read) and the announcements. */
@RunWith(AndroidJUnit4::class)
class MessagesTest {
    private val screens = BettingScreens().start()

    @After
    fun tearDown() = screens.stop()

    @Test
    fun messagesShow_allAreMarkedRead_andAnnouncementsShow() {
        // Both letters have userstatus 0 and are expected to show unread dots, so the count starts
        // at 2.
        screens.answer("jxf/v1/getMailListByPage", """{"pageNumber":1,"totalPages":1,"pageContents":[
            {"id":11,"userstatus":0,"title":"Deposit arrived","createdateString":"2026-12-14 09:05","content":"500 arrived"},
            {"id":12,"userstatus":0,"title":"Welcome","createdateString":"2026-12-13 08:00","content":"hello"}]}""")
        screens.answer("jxf/v1/batchReadTopic", "null")
        screens.answer("jxf/v2/queryIndexTopList", """{"pageNumber":1,"totalPages":1,"pageContents":[
            {"id":31,"title":"Weekend bonus","content":"10% more","createtime":"2026-12-12 10:00:00","isUserRead":0}]}""")
        LoginManager.onLoginSuccess("token-6", "fay")

        val activity = screens.open(ARouter.getInstance().build("/mine/messages").withInt("fromKey", 0)) as MessageActivity
        var all: MessagesSubFragment? = null
        // The page with sub-type TYPE_ALL holds the letters and is used once its view exists.
        screens.waitUntil("the messages page") { all = all(activity.supportFragmentManager).filterIsInstance<MessagesSubFragment>().firstOrNull { it.subType == MessagesSubFragment.TYPE_ALL }; all?.view != null }
        val rows = all!!.requireView().findViewById<RecyclerView>(R.id.common_paging_rv)!!
        screens.waitUntil("the messages") { screens.texts(rows).containsAll(listOf("Deposit arrived", "Welcome")) }
        assertEquals(2, unreadDots(rows))

        // Read all: manage, select all, mark read.
        Touch.tap(activity.findViewById<View>(R.id.ibManager)!!)
        // Select all and mark read are tapped only after edit mode is on.
        screens.waitUntil("edit mode") { all!!.isEditMode() }
        Touch.tap(all!!.requireView().findViewById<View>(R.id.messages_sub_select_all_messages_tv)!!)
        screens.waitUntil { true }
        Touch.tap(all!!.requireView().findViewById<View>(R.id.messages_sub_mark_read_tv)!!)
        // The selected ids are joined with commas in list order, so 11 and 12 are sent as "11,12".
        assertEquals("11,12", screens.dataSent("jxf/v1/batchReadTopic").getString("id"))
        screens.waitUntil("marked read") { unreadDots(rows) == 0 }
        // The toast is read as text when it has text, and otherwise through the texts in its view.
        assertEquals(screens.app.getString(R.string.successful_mark_read), ShadowToast.getTextOfLatestToast()?.toString()
            ?: screens.texts(ShadowToast.getLatestToast().view!!).joinToString())

        // Announcements: the other tab.
        Touch.tap(activity.findViewById<View>(R.id.rb_announcement)!!)
        var coupons: AnnouncementSubFragment? = null
        screens.waitUntil("the announcements") {
            // Holds the announcement sub-fragment of type TYPE_SINGLE, accepted once its view
            // shows the entry.
            coupons = all(activity.supportFragmentManager).filterIsInstance<AnnouncementSubFragment>().firstOrNull { it.subType == AnnouncementSubFragment.TYPE_SINGLE }
            coupons?.view?.let { screens.texts(it).contains("Weekend bonus") } == true
        }
        assertTrue(screens.requested("jxf/v2/queryIndexTopList"))
    }

    /**
     * Counts the rows attached to the RecyclerView that show a visible unread dot. A row without
     * the dot view is not counted.
     */
    private fun unreadDots(rows: RecyclerView) = (0 until rows.childCount)
        .count { rows.getChildAt(it).findViewById<View>(R.id.message_item_unread_rdv)?.visibility == View.VISIBLE }

    /**
     * Depth-first list of every fragment across nested child managers, each before its children.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
}
