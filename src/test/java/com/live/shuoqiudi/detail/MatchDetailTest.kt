package com.live.shuoqiudi.detail

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager.widget.ViewPager
import com.live.shuoqiudi.R
import com.live.shuoqiudi.testing.HostServer
import com.live.shuoqiudi.testing.HostServer.Companion.texts
import com.live.shuoqiudi.testing.HostServer.Companion.waitUntil
import com.live.shuoqiudi.ui.activity.ActivitySimilarVideo
import com.live.shuoqiudi.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Match detail: opened by tapping a row of the match list; its header and tabs follow the server's detail. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MatchDetailTest {
    private val host = HostServer()

    @After
    fun stop() = host.shutdown()

    @Test
    fun rowOpensTheDetailWithItsHeaderAndTabs() {
        host.start(domainPicked = true)
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        val match = """{"id":501,"type":1,"cid":11,"status":0,"name":"Premier League","hteam_name":"Arsenal",
            "ateam_name":"Chelsea","score":"1-0","matchtime":"$today 20:00:00","time":"30","level":0,"yazhi_jishi":"0.5,1.9,1.8","ouzhi_jishi":"2.1,3.2,3.5","daxiao_jishi":"2.5,1.9,1.9"}"""
        host.answers["/prod-api/match/list/new"] = """{"code":"200","msg":"ok","data":{"token":"tk-1","currentPage":1,"dataList":[$match]}}"""
        host.answers["/prod-api/match/detail"] = """{"code":"200","msg":"ok","data":{"haslineup":1,"hascount":0,"token":"tk-2","likeMatchList":[],"matchinfo":${match.replace("Arsenal", "Arsenal FC")}}}"""
        val app = ApplicationProvider.getApplicationContext<Application>()
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get()
        waitUntil(what = "match row") { texts(main.window.decorView, R.id.team_left).contains("Arsenal") }
        main.findViewById<View>(R.id.card_view)!!.performClick()

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ActivitySimilarVideo::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(ActivitySimilarVideo::class.java, intent).setup().get()
        val root = detail.window.decorView
        // the header: the match as the server's detail describes it
        waitUntil(what = "detail header") { texts(root, R.id.tv_home_name) == listOf("Arsenal FC") }
        assertEquals(listOf("Chelsea"), texts(root, R.id.tv_away_name))
        assertEquals("501", host.sent("/prod-api/match/detail").map { it.requestUrl!! }.first().queryParameter("mid"))

        // the tabs: lineups shown as the detail's haslineup says; the live tab, once shown, asks for its part of 501
        val tabs = texts(detail.findViewById<View>(R.id.video_tab_layout)!!)
        detail.findViewById<ViewPager>(R.id.view_page)!!.currentItem = tabs.indexOf(detail.getString(R.string.live))
        waitUntil(what = "live tab request") {
            host.sent("/prod-api/match/detail/tabs").map { it.requestUrl!! }.any { it.queryParameter("tabtype") == "1" && it.queryParameter("mid") == "501" }
        }
        assertEquals(listOf(R.string.chat, R.string.predict, R.string.data, R.string.lineups, R.string.information,
            R.string.live, R.string.index).map(detail::getString), tabs)
    }
}
