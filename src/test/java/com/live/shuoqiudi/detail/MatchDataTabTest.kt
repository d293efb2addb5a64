package com.live.shuoqiudi.detail

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager.widget.ViewPager
import com.live.shuoqiudi.R
import com.live.shuoqiudi.matches.HostServer18
import com.live.shuoqiudi.matches.HostServer18.Companion.texts
import com.live.shuoqiudi.matches.HostServer18.Companion.waitFor
import com.live.shuoqiudi.ui.activity.ActivitySimilarVideo
import com.live.shuoqiudi.ui.activity.MainActivity
import com.live.shuoqiudi.ui.fragment.FragmentMatchFootballData
import com.welvarix.commonlibrary.testing.Touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The match detail's Data tab: opened from a row of the match list, it asks for its part of the match and shows it. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MatchDataTabTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private val host = HostServer18()

    // one past match of the home side (a positional row: league, start time, home id and name, away id and name, scores)
    private val pastMatch = """["1","11","Premier League","","1765000000","","31","Everton","33","Leeds","2-1","1-0","0.5","","2.5","","5"]"""

    @After
    fun stop() = host.stop()

    @Test
    fun dataTabShowsTheGoalDistribution() {
        val detail = openDataTab()
        // the tab's goal distribution section (the compare panel's goal rows reuse the same ids)
        fun section() = dataTab(detail)?.findViewById<View>(R.id.layout1)
        // the home side's goals by time bucket, and the totals the tab adds up
        waitFor(what = "goal distribution") { section()?.let { texts(it, R.id.tv_home_num5) } == listOf("7") }
        val section = section()!!
        assertEquals("502", host.sent("match/detail/tabs").single { it.queryParameter("tabtype") == "3" }.queryParameter("mid"))
        assertEquals(listOf("2", "5", "5", "1", "7", "0"), listOf(R.id.tv_home_num1, R.id.tv_home_num2, R.id.tv_home_num3,
            R.id.tv_home_num4, R.id.tv_home_num5, R.id.tv_home_num6).flatMap { texts(section, it) })
        assertEquals(listOf("20"), texts(section, R.id.tv_home_sum))
        assertEquals(listOf("12"), texts(section, R.id.tv_visiting_sum))

        // the points section's rows are touched where they show, as a user scrolls to them: the home team's name opens
        // its page, "full ranking" the league's, and the collapse row folds the table away
        val tab = dataTab(detail)!!
        fun opened() = shadowOf(app).nextStartedActivity?.getStringExtra("URL")
        touch(tab.findViewById<View>(R.id.tv_home_jf)!!)
        assertEquals("playerteam/footeam-info?teamId=31", opened())
        touch(tab.findViewById<ViewGroup>(R.id.llFullRanking)!!.getChildAt(0))
        assertEquals("playerteam/footeam-league?leagurId=11", opened())
        touch(tab.findViewById<View>(R.id.tv_integral_ranking_collapse)!!)
        assertEquals(View.GONE, tab.findViewById<View>(R.id.ll_integral_ranking_content)!!.visibility)

        // the compare panel (its segment touched) shows the points rows from the served table, each a row: label and
        // both values on one line
        Touch.tap(textView(tab.findViewById(R.id.tab_layout)!!, detail.getString(R.string.app_i18n_0435)))
        val points = tab.findViewById<RecyclerView>(R.id.cyComparePointsRanking)!!
        waitFor(what = "points compare rows") { texts(points, R.id.tvHomeTeamData).firstOrNull() == "40/3" }
        val row = points.getChildAt(0)
        assertEquals(listOf(detail.getString(R.string.app_i18n_0448), "40/3", "28/9"),
            listOf(R.id.tvLabel, R.id.tvHomeTeamData, R.id.tvAwayTeamData).flatMap { texts(row, it) })
        fun y(id: Int) = IntArray(2).also { row.findViewById<View>(id)!!.getLocationInWindow(it) }[1]
        assertEquals(listOf(y(R.id.tvLabel), y(R.id.tvLabel)), listOf(y(R.id.tvHomeTeamData), y(R.id.tvAwayTeamData)))
        val dp = detail.resources.displayMetrics.density
        assertTrue("row height ${row.height}", row.height < 48 * dp)
        // the head-to-head rows are worked out from the served history (none here, so 0%), not left as placeholders
        val history = tab.findViewById<RecyclerView>(R.id.cyCompareHistory)!!
        waitFor(what = "head-to-head rows") { texts(history, R.id.tvHomeTeamData).firstOrNull() == "0%" }
        // the recent-form strip: ten cells, each a small round dot within the strip's height; the served away match
        // has no over/under result, so its cell (the last) shows no dot
        val strip = tab.findViewById<RecyclerView>(R.id.cyComparePerformanceBottom)!!
        waitFor(what = "recent-form strip") { strip.childCount == 10 }
        val cells = (0 until strip.childCount).map { strip.getChildAt(it) }
        assertEquals(10, cells.size)
        assertTrue("cell heights ${cells.map { it.height }}", cells.all { it.height < 24 * dp && it.bottom <= strip.height })
        val dots = cells.map { it.findViewById<View>(R.id.viewDot)!! }
        assertTrue(dots.dropLast(1).all { it.isShown && it.height > 0 && it.width == it.height })
        assertEquals(View.INVISIBLE, dots.last().visibility)
    }

    @Test
    fun awayHistoryFilterKeepsTheAwayTeamsHomeMatches() {
        // Fulham's past matches: one at home, one away
        val detail = openDataTab("""[["2","11","Premier League","","1765000000","","32","Fulham","34","Brentford","1-1","0-0","0.5","","2.5","","4"],
            ["3","11","Premier League","","1764000000","","35","Chelsea","32","Fulham","3-0","1-0","1","","2.5","","6"]]""")
        fun awayList() = dataTab(detail)?.findViewById<View>(R.id.lv_v_zj)
        waitFor(what = "away team's past matches") { awayList()?.let { texts(it, R.id.tv_home_team) } == listOf("Fulham", "Chelsea") }
        // the away team's "same home and away" filter, ticked: its list keeps the team's home match
        touch(dataTab(detail)!!.findViewById<View>(R.id.layout_check3)!!)
        assertTrue(dataTab(detail)!!.findViewById<CheckBox>(R.id.checkbox3)!!.isChecked)
        waitFor(what = "away list filtered") { texts(awayList()!!, R.id.tv_home_team) == listOf("Fulham") }
        assertEquals(listOf("Brentford"), texts(awayList()!!, R.id.tv_visiting_team))
    }

    /** Opens match 502, Everton v Fulham, from the match list and turns its detail to the Data tab, served [awayHistory] as the away team's past matches. */
    private fun openDataTab(awayHistory: String = "[$pastMatch]"): ActivitySimilarVideo {
        host.start()
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        val match = """{"id":502,"type":1,"cid":11,"status":0,"name":"Premier League","hteam_name":"Everton",
            "ateam_name":"Fulham","hteam_id":"31","ateam_id":"32","score":"0-0","matchtime":"$today 21:00:00","time":"0","level":0}"""
        host.answers["match/list/new"] = """{"code":"200","msg":"ok","data":{"token":"tk-1","currentPage":1,"dataList":[$match]}}"""
        host.answers["match/detail"] = """{"code":"200","msg":"ok","data":{"haslineup":1,"hascount":0,"token":"tk-2","likeMatchList":[],"matchinfo":$match}}"""
        host.answers["match/detail/tabs?tabtype=3"] = """{"code":"0","msg":"ok","data":{"goal_distribution":{
            "home":{"all":{"matches":10,"scored":[[2],[5],[5],[1],[7],[0]]}},
            "away":{"all":{"matches":10,"scored":[[1],[0],[3],[2],[2],[4]]}}},
            "history":{"vs":[],"home":[$pastMatch],"away":$awayHistory},
            "table":{"data":{"all":[{"team_id":31,"position":3,"pts":40,"played":20,"won":12,"drawn":4,"lost":4},
                {"team_id":32,"position":9,"pts":28,"played":20,"won":8,"drawn":4,"lost":8}]}}}}"""
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get()
        waitFor(30_000, "match row") { texts(main.window.decorView, R.id.team_left).contains("Everton") }
        main.findViewById<View>(R.id.card_view)!!.performClick()
        val detail = Robolectric.buildActivity(ActivitySimilarVideo::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor(what = "detail header") { texts(detail.window.decorView, R.id.tv_home_name) == listOf("Everton") }

        val tabs = texts(detail.findViewById<View>(R.id.video_tab_layout)!!)
        // (at once, as the pager stands after its swipe)
        detail.findViewById<ViewPager>(R.id.view_page)!!.setCurrentItem(tabs.indexOf(detail.getString(R.string.data)), false)
        return detail
    }

    private fun dataTab(detail: ActivitySimilarVideo) =
        detail.supportFragmentManager.fragments.filterIsInstance<FragmentMatchFootballData>().singleOrNull()?.view

    /** Touches [v] in the Data tab as a user does once it has scrolled it to the middle of the screen. */
    private fun touch(v: View) {
        var y = 0
        var p = v
        while (p !is NestedScrollView) { y += p.top; p = p.parent as View }
        p.scrollTo(0, y - p.height / 2)
        Touch.tap(v)
    }

    private fun textView(root: View, text: String): View =
        if (root is TextView && root.text.toString() == text) root
        else (0 until ((root as? ViewGroup)?.childCount ?: 0)).firstNotNullOf { runCatching { textView((root as ViewGroup).getChildAt(it), text) }.getOrNull() }
}
