/*
 * Drives the news flow end to end against a local fake host. It opens MainActivity, starts the
 * information detail for news 77, then the comment list for the same id, and finally posts through
 * the comment dialog. Each screen is built by Robolectric from the intent the screen before it
 * started, and each check waits for the host's canned JSON to reach the views. The empty post is
 * tried before the real one, so the comment endpoint's request log is still empty when it is
 * checked.
 */
package com.live.shuoqiudi.news

import android.app.Application
import android.content.Intent
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.UserInfoEntry
import com.live.shuoqiudi.matches.HostServer18
import com.live.shuoqiudi.matches.HostServer18.Companion.lastToast
import com.live.shuoqiudi.matches.HostServer18.Companion.texts
import com.live.shuoqiudi.matches.HostServer18.Companion.waitFor
import com.live.shuoqiudi.ui.activity.ActivityCommentList
import com.live.shuoqiudi.ui.activity.ActivityInformationDetail
import com.live.shuoqiudi.ui.activity.MainActivity
import com.live.shuoqiudi.utils.ServiceXQ
import com.welvarix.commonlibrary.testing.Touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** News: the information detail, its comment list, and posting a comment (an empty one refused). */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NewsCommentsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own host, which is stopped
     * in stop().
     */
    private val host = HostServer18()

    @After
    fun stop() = host.stop()

    @Test
    fun detailAndCommentsShowAndAnEmptyCommentIsRefused() {
        host.start()
        // The answers are registered before any screen is built, so the first requests the screens
        // send already find them.
        host.answers["news/information/detail"] = """{"code":"0","msg":"ok","data":{"id":77,"title":"Derby preview","content":"<p>text</p>"}}"""
        // One comment row with no replies, so "Great read" is the only comment text expected
        // below.
        host.answers["news/comment/list"] = """{"code":"0","msg":"ok","data":{"total":1,"dataList":[
            {"id":9,"nickname":"fan1","msg":"Great read","createtime":"2026-12-15 10:00:00","replyList":[]}]}}"""
        host.answers["au/news/comment"] = """{"code":"0","msg":"ok"}"""
        val app = ApplicationProvider.getApplicationContext<Application>()
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get()

        // start() only records the intent in Robolectric's shadow application. nextStartedActivity
        // then takes it from the queue, so the detail screen is built with the same extras, here
        // id 77.
        ActivityInformationDetail.start(main, 77)
        val detail = Robolectric.buildActivity(ActivityInformationDetail::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor(what = "news title") { texts(detail.window.decorView, R.id.title).contains("Derby preview") }
        // single() also fails if the detail was fetched more than once.
        assertEquals("77", host.sent("news/information/detail").single().queryParameter("id"))

        ActivityCommentList.startCommentList(detail, 77)
        val comments = Robolectric.buildActivity(ActivityCommentList::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor(what = "comment row") { texts(comments.window.decorView).contains("Great read") }

        // A user with id 5 and token tk-5 is stored just before the comment button is tapped, so
        // the dialog is reached with a session already in place.
        ServiceXQ.getInstance().updateLoginUser(UserInfoEntry().apply { id = 5; token = "tk-5"; nickname = "me" })
        Touch.tap(comments.findViewById<android.view.View>(R.id.detail_page_do_comment)!!)
        // The dialog the tap opened is the latest one, and the same instance is used for both
        // sends below.
        val dialog = ShadowDialog.getLatestDialog()
        // This send happens with the text box untouched. The toast is compared at once, without
        // waiting, and no request may have reached the comment endpoint.
        dialog.findViewById<android.view.View>(R.id.dialog_comment_bt)!!.performClick()
        assertEquals(comments.getString(R.string.app_i18n_0067), lastToast())
        assertTrue(host.sent("au/news/comment").isEmpty())

        dialog.findViewById<EditText>(R.id.dialog_comment_et)!!.setText("Nice match")
        dialog.findViewById<android.view.View>(R.id.dialog_comment_bt)!!.performClick()
        // The real post is asynchronous, so the test waits for the success toast before it reads
        // the request log.
        waitFor(what = "posted") { lastToast() == comments.getString(R.string.app_i18n_0066) }
        // single() works here because the empty attempt sent nothing. The one request carries the
        // typed text as msg and the detail's id 77 as newsid.
        val posted = host.sent("au/news/comment").single()
        assertEquals("Nice match", posted.queryParameter("msg"))
        assertEquals("77", posted.queryParameter("newsid"))
    }
}
