package com.live.shuoqiudi.detail

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager.widget.ViewPager
import com.live.shuoqiudi.R
import com.live.shuoqiudi.matches.HostServer18
import com.live.shuoqiudi.matches.HostServer18.Companion.lastToast
import com.live.shuoqiudi.matches.HostServer18.Companion.texts
import com.live.shuoqiudi.matches.HostServer18.Companion.waitFor
import com.live.shuoqiudi.entity.EntryMatchOther
import com.live.shuoqiudi.ui.activity.ActivityOtherVideo
import com.live.shuoqiudi.ui.activity.ActivitySimilarVideo
import com.live.shuoqiudi.ui.activity.MainActivity
import com.live.shuoqiudi.ui.fragment.FragmentMatchBasketballLive
import com.live.shuoqiudi.ui.fragment.FragmentMatchFootballLineup
import com.live.shuoqiudi.ui.fragment.FragmentMatchFootballLive
import com.live.shuoqiudi.ui.fragment.FragmentTabInfomation
import com.live.shuoqiudi.widget.dialog.DepthDataDialog
import com.live.shuoqiudi.widget.dialog.LineupAnalysisDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Match detail: opened by tapping a row of the match list; its header and tabs follow the server's detail. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MatchDetailTest {
    private val host = HostServer18()

    @After
    fun stop() = host.stop()

    /** Lists one match (football, or basketball for [type] 2), taps its row and launches the detail the row starts. */
    private fun openDetail(type: Int = 1): ActivitySimilarVideo {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        val match = """{"id":501,"type":$type,"cid":11,"status":0,"name":"Premier League","hteam_name":"Arsenal",
            "ateam_name":"Chelsea","score":"1-0","matchtime":"$today 20:00:00","time":"30","level":0,"yazhi_jishi":"0.5,1.9,1.8","ouzhi_jishi":"2.1,3.2,3.5","daxiao_jishi":"2.5,1.9,1.9"}"""
        host.answers["match/list/new"] = """{"code":"200","msg":"ok","data":{"token":"tk-1","currentPage":1,"dataList":[$match]}}"""
        host.answers["match/detail"] = """{"code":"200","msg":"ok","data":{"haslineup":1,"hascount":0,"token":"tk-2","likeMatchList":[],"matchinfo":${match.replace("Arsenal", "Arsenal FC")}}}"""
        val app = ApplicationProvider.getApplicationContext<Application>()
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get()
        // (a basketball row puts the away side first)
        waitFor(30_000, "match row") { "Arsenal" in texts(main.window.decorView, R.id.team_left) + texts(main.window.decorView, R.id.team_right) }
        main.findViewById<View>(R.id.card_view)!!.performClick()

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ActivitySimilarVideo::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ActivitySimilarVideo::class.java, intent).setup().get()
    }

    /** Shows the detail's tab titled [title], once the detail's tabs are made. */
    private fun showTab(detail: ActivitySimilarVideo, title: Int) {
        fun tabs() = texts(detail.findViewById<View>(R.id.video_tab_layout)!!)
        waitFor(what = "detail tabs") { detail.getString(title) in tabs() }
        detail.findViewById<ViewPager>(R.id.view_page)!!.currentItem = tabs().indexOf(detail.getString(title))
    }

    @Test
    fun otherSportsEventWhoseTitleHasNoVsOpensWithItsTitle() {
        host.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup()
        // as a row of the other sports' list opens it: an event that is no match of two sides
        ActivityOtherVideo.launchActivity(5, 601, EntryMatchOther.DataBean.DataListBean().apply {
            id = 601; sports_type = 5; cname = "Formula 1"; title = "Monaco Grand Prix"
            live_urls = listOf(EntryMatchOther.DataBean.DataListBean.LiveUrlsBean().apply { name = "HD"; url = "http://127.0.0.1:9/f1.m3u8" }) })
        val screen = Robolectric.buildActivity(ActivityOtherVideo::class.java, shadowOf(app).nextStartedActivity).setup()
        assertEquals("Monaco Grand Prix", screen.get().findViewById<TextView>(R.id.tv_title)!!.text.toString())
        screen.pause().stop().destroy()
    }

    @Test
    fun rowOpensTheDetailWithItsHeaderAndTabs() {
        host.start()
        val detail = openDetail()
        val root = detail.window.decorView
        // the header: the match as the server's detail describes it
        waitFor(what = "detail header") { texts(root, R.id.tv_home_name) == listOf("Arsenal FC") }
        assertEquals(listOf("Chelsea"), texts(root, R.id.tv_away_name))
        assertEquals("501", host.sent("match/detail").first().queryParameter("mid"))

        // the tabs: lineups shown as the detail's haslineup says; the live tab, once shown, asks for its part of 501
        val tabs = texts(detail.findViewById<View>(R.id.video_tab_layout)!!)
        detail.findViewById<ViewPager>(R.id.view_page)!!.currentItem = tabs.indexOf(detail.getString(R.string.live))
        waitFor(what = "live tab request") {
            host.sent("match/detail/tabs").any { it.queryParameter("tabtype") == "1" && it.queryParameter("mid") == "501" }
        }
        assertEquals(listOf(R.string.chat, R.string.predict, R.string.data, R.string.lineups, R.string.information,
            R.string.live, R.string.index).map(detail::getString), tabs)
    }

    @Test
    fun informationTabAsksForTheOpenedMatchsNews() {
        host.start()
        host.answers["news/list"] = """{"code":"0","msg":"ok","data":{"dataList":[{"id":77,"title":"Derby preview","coverurl":"","releasetime":"2026-12-15"}]}}"""
        val detail = openDetail()
        showTab(detail, R.string.information)
        waitFor(what = "news request") { host.sent("news/list").isNotEmpty() }
        assertEquals("501", host.sent("news/list").first().queryParameter("mid"))
        // the tab shows the news in its refresh layout, without the layout's "no content" warning
        fun tab() = detail.supportFragmentManager.fragments.filterIsInstance<FragmentTabInfomation>().single().requireView()
        waitFor(what = "news row") { "Derby preview" in texts(tab()) }
        assertTrue(texts(tab()).none { "SmartRefreshLayout is empty" in it })
        // a pull (the refresh layout's own refresh) asks for the news again
        tab().findViewById<SmartRefreshLayout>(R.id.smart_refresh)!!.autoRefresh()
        waitFor(what = "news asked again") { host.sent("news/list").size >= 2 }
    }

    @Test
    fun liveTabShowsTheServersCommentaryAndEvents() {
        host.start()
        // the live tab's part of 501: two commentary lines (words with spaces, as the server writes them) and a goal
        host.answers["match/detail/tabs?tabtype=1"] = """{"code":"200","msg":"ok","token":"tk-3","data":{"id":501,
            "tlive":[{"index":1,"time":"12'","type":3,"position":2,"data":"Rice is booked for a late tackle"},
            {"index":2,"time":"30'","type":1,"position":1,"data":"Saka scores from close range"}],
            "incidents":[{"type":1,"time":30,"position":1,"player_name":"Bukayo Saka","home_score":1,"away_score":0}]}}"""
        val detail = openDetail()
        showTab(detail, R.string.live)
        fun live() = detail.supportFragmentManager.fragments.filterIsInstance<FragmentMatchFootballLive>().single().requireView()
        fun segment(i: Int) = live().findViewById<ViewGroup>(R.id.tab_layout)!!.getChildAt(i).performClick()
        // the answer shows in whichever list the tab opens on
        waitFor(what = "live tab's answer") { texts(live()).any { it == "Bukayo Saka" || it == "Saka scores from close range" } }

        // the important events (second segment): the home side's goal
        segment(1)
        waitFor(what = "important events") { texts(live(), R.id.tv_home_event_1) == listOf("Bukayo Saka") }
        assertEquals(listOf("1-0"), texts(live(), R.id.tv_home_score))
        assertEquals(listOf("30'"), texts(live(), R.id.tv_event_time))
        assertEquals(emptyList<String>(), texts(live(), R.id.iv_event_content))
        // the commentary (first segment), newest first
        segment(0)
        waitFor(what = "commentary") { texts(live(), R.id.iv_event_content).isNotEmpty() }
        assertEquals(listOf("Saka scores from close range", "Rice is booked for a late tackle"), texts(live(), R.id.iv_event_content))
        assertEquals(listOf("30'", "12'"), texts(live(), R.id.tv_time))
        assertEquals(emptyList<String>(), texts(live(), R.id.tv_event_time))
    }

    @Test
    fun liveTabShowsTheStatsAndTheirDepthData() {
        host.start()
        // the live tab's part of 501: each side's score list, one stat (type 21) and its two halves
        host.answers["match/detail/tabs?tabtype=1"] = """{"code":"200","msg":"ok","token":"tk-3","data":{"id":501,
            "score":[501,2,[7,0,5,6,4,0,0],[3,0,1,2,0,0,0]],"stats":[{"type":21,"home":"5","away":"3"}],
            "matchHalfTeamStats":{"code":0,"results":{"p1":{"21":[2,1]},"p2":{"21":[3,2]}}}}}"""
        val detail = openDetail()
        showTab(detail, R.string.live)
        fun live() = detail.supportFragmentManager.fragments.filterIsInstance<FragmentMatchFootballLive>().single().requireView()
        waitFor(what = "stat rows") { "5" in texts(live(), R.id.tv_stat_win) }
        assertEquals(listOf("3"), texts(live(), R.id.tv_stat_lose).filter { it != "0" })
        // each team's score table: flags 1 to 4 take the score list's items 4, 2, 3 and 0
        waitFor(what = "score table") { texts(live(), R.id.event_flag4_win) == listOf("7") }
        assertEquals(listOf("4", "5", "6"), listOf(R.id.event_flag1_win, R.id.event_flag2_win, R.id.event_flag3_win).map { texts(live(), it).single() })
        // a stat row is a row: its bars and numbers, nothing else
        val rows = live().findViewById<RecyclerView>(R.id.recycler_view_stat)!!
        assertTrue((0 until rows.childCount).all { rows.getChildAt(it).height in 1..200 })

        // depth data: the whole match adds both halves; the first half shows its own numbers
        live().findViewById<View>(R.id.llDepthData)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DepthDataDialog
        fun shown(id: Int) = texts(dialog.window!!.decorView, id)
        waitFor(what = "depth data") { "5" in shown(R.id.tv_stat_win) && "3" in shown(R.id.tv_stat_lose) }
        dialog.findViewById<View>(R.id.btnFirstHalf)!!.performClick()
        waitFor(what = "first half") { "2" in shown(R.id.tv_stat_win) && "1" in shown(R.id.tv_stat_lose) }
    }

    @Test
    fun depthDataShowsAStatOnlyTheSecondHalfHasWhole() {
        host.start()
        // no full-time stats; possession (type 25) only in the second half's
        host.answers["match/detail/tabs?tabtype=1"] = """{"code":"200","msg":"ok","token":"tk-3","data":{"id":501,
            "score":[501,2,[7,0,5,6,4,0,0],[3,0,1,2,0,0,0]],"stats":[{"type":21,"home":"5","away":"3"}],
            "matchHalfTeamStats":{"code":0,"results":{"p1":{"21":[2,1]},"p2":{"21":[3,2],"25":[60,40]}}}}}"""
        val detail = openDetail()
        showTab(detail, R.string.live)
        fun live() = detail.supportFragmentManager.fragments.filterIsInstance<FragmentMatchFootballLive>().single().requireView()
        waitFor(what = "stat rows") { "5" in texts(live(), R.id.tv_stat_win) }
        live().findViewById<View>(R.id.llDepthData)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DepthDataDialog
        fun shown(id: Int) = texts(dialog.window!!.decorView, id)
        waitFor(what = "depth data") { "5" in shown(R.id.tv_stat_win) }
        assertTrue(shown(R.id.tv_stat_win).toString(), "60" in shown(R.id.tv_stat_win))
        assertTrue(shown(R.id.tv_stat_lose).toString(), "40" in shown(R.id.tv_stat_lose))
    }

    @Test
    fun basketballLiveTabShowsEachSidesTextLive() {
        host.start()
        // the basketball live tab's part of 501: the first quarter's lines as the server writes them
        // (index^^time^position^^score^text, oldest first), position 1 the home side and 2 the away side
        host.answers["match/detail/tabs?type=2&tabtype=1"] = """{"code":"200","msg":"ok","token":"tk-3",
            "data":"{\"stats\":[],\"tlive\":[[\"1^0^10:12^1^0^2-0^James makes a layup\",\"2^0^09:40^2^0^2-3^Curry hits a three\"]]}"}"""
        val detail = openDetail(type = 2)
        showTab(detail, R.string.live)
        fun list() = detail.supportFragmentManager.fragments.filterIsInstance<FragmentMatchBasketballLive>().single()
            .requireView().findViewById<View>(R.id.rv_basketball_text_live)!!
        // newest first: each line's time (the quarter before it) and text
        waitFor(what = "text live") { texts(list(), R.id.iv_event_content).isNotEmpty() }
        assertEquals(listOf("Curry hits a three", "James makes a layup"), texts(list(), R.id.iv_event_content))
        val quarter = detail.getString(R.string.section1)
        assertEquals(listOf(quarter + "09:40", quarter + "10:12"), texts(list(), R.id.tv_time))
    }

    @Test
    fun lineupTabPlacesThePlayersAndListsTheSubstitutionsAndInjuries() {
        host.start()
        // the lineup part of 501 (tab type 5): two home starters and one away starter with their places on the pitch,
        // one home substitution; the injuries: one home player out
        host.answers["match/detail/tabs?tabtype=5"] = """{"code":"200","msg":"ok","data":{"id":501,"home_formation":"4-3-3","away_formation":"4-4-2",
            "home_zhengxing":[{"id":1,"name":"Raya","x":50,"y":10,"first":1,"shirt_number":"1"},{"id":7,"name":"Saka","x":80,"y":70,"first":1,"shirt_number":"7"}],
            "away_zhengxing":[{"id":21,"name":"Sanchez","x":50,"y":10,"first":1,"shirt_number":"1"}],
            "home_huanren":[{"minute":70,"in_id":11,"in_name":"Gabriel Martinelli","in_shirt_number":"11","in_rating":"7.2","position":"F",
            "out_id":7,"out_name":"Bukayo Saka","out_shirt_number":"7","out_rating":"8.1"}]}}"""
        host.answers["match/detail/injury"] = """{"code":"200","msg":"ok","data":{"home_injury":[{"id":4,"name":"Ben White",
            "reason":"Knee injury","shirt_number":"4","position":"D"}],"away_injury":[]}}"""
        val detail = openDetail()
        showTab(detail, R.string.lineups)
        fun lineup() = detail.supportFragmentManager.fragments.filterIsInstance<FragmentMatchFootballLineup>().single().requireView()
        // each starter is placed on the pitch, and the pitch starts within the tab (not pushed below it by empty views)
        waitFor(what = "players on the pitch") { texts(lineup().findViewById<View>(R.id.cl_lineup_main)!!, R.id.tv_name).size == 3 }
        assertEquals(listOf("Raya", "Saka", "Sanchez"), texts(lineup().findViewById<View>(R.id.cl_lineup_main)!!, R.id.tv_name))
        fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        val pitch = lineup().findViewById<View>(R.id.image_lineup_bg)!!
        assertTrue(top(pitch) - top(lineup()) in 0 until lineup().height)

        // the substitution row under the home header: who came on, who went off, and when
        val changes = lineup().findViewById<View>(R.id.rv_lineup_substitution)!!
        waitFor(what = "substitutions") { texts(changes, R.id.tv_in_player_name) == listOf("Gabriel Martinelli") }
        assertEquals(listOf("Arsenal FC"), texts(changes, R.id.riv_name))
        assertEquals(listOf("Bukayo Saka"), texts(changes, R.id.tv_out_player_name))
        assertEquals(listOf("70'"), texts(changes, R.id.tv_time))
        assertEquals(listOf("7.2"), texts(changes, R.id.tv_in_score))
        // the injured row under the home header
        val injured = lineup().findViewById<View>(R.id.rv_lineup_injured)!!
        waitFor(what = "injuries") { texts(injured, R.id.tv_player) == listOf("Ben White") }
        assertEquals(listOf("Arsenal FC"), texts(injured, R.id.riv_name))
        assertEquals(listOf("Knee injury"), texts(injured, R.id.tv_reason))
        assertEquals(listOf(detail.getString(R.string.app_i18n_0245)), texts(injured, R.id.tv_position))
    }

    @Test
    fun lineupAnalysisFirstMinutesTapListsThePlayersFewestMinutesFirst() {
        host.start()
        // the season lineup analysis of 501: three home players with their average minutes
        host.answers["match/detail/lineupAnalysis"] = """{"code":"200","msg":"ok","data":{"seasonHomePlayerList":[
            {"name_zh":"Raya","minutes_played_avg":90.0},{"name_zh":"Saka","minutes_played_avg":30.0},{"name_zh":"Rice","minutes_played_avg":60.0}]}}"""
        val detail = openDetail()
        showTab(detail, R.string.lineups)
        fun entry() = detail.supportFragmentManager.fragments.filterIsInstance<FragmentMatchFootballLineup>().single()
            .requireView().findViewById<View>(R.id.llLineUpAnalysis)!!
        // the entry shows once the analysis is answered
        waitFor(what = "analysis entry") { entry().visibility == View.VISIBLE }
        entry().performClick()
        val dialog = ShadowDialog.getLatestDialog() as LineupAnalysisDialog
        // one tap on the minutes sort: ascending
        dialog.findViewById<View>(R.id.layout_lineup_sort_minutes)!!.performClick()
        // the rows the player list is given (the compare tables above leave the list no height on this screen)
        assertEquals(listOf("Saka", "Rice", "Raya"), dialog.playerAdapter.summaries.map { it.name_zh })
    }

    /** Opens 501's lineup tab, the server answering its season analysis with [analysis], and taps the analysis entry. */
    private fun openLineupAnalysis(analysis: String): Pair<ActivitySimilarVideo, LineupAnalysisDialog> {
        host.answers["match/detail/lineupAnalysis"] = """{"code":"200","msg":"ok","data":$analysis}"""
        val detail = openDetail()
        showTab(detail, R.string.lineups)
        fun entry() = detail.supportFragmentManager.fragments.filterIsInstance<FragmentMatchFootballLineup>().single()
            .requireView().findViewById<View>(R.id.llLineUpAnalysis)!!
        waitFor(what = "analysis entry") { entry().visibility == View.VISIBLE }
        entry().performClick()
        return detail to ShadowDialog.getLatestDialog() as LineupAnalysisDialog
    }

    @Test
    fun lineupAnalysisGoalsAgainstRowFillsTheAwayBarFromItsEnd() {
        host.start()
        // the sides' season averages: the away side lets in 0.6 a match, a fifth of the row's scale of 3
        val (_, dialog) = openLineupAnalysis("""{"seasonHomeTeamAvg":{"goals_against_avg":1.5},"seasonAwayTeamAvg":{"goals_against_avg":0.6}}""")
        val rows = dialog.findViewById<RecyclerView>(R.id.rv_lineup_analysis_start)!!
        waitFor(what = "compare rows") { rows.childCount > 1 }
        val row = rows.getChildAt(1)
        assertEquals(listOf("-(1.5)", "(0.6)-"), listOf(R.id.tv_stat_win, R.id.tv_stat_lose).flatMap { texts(row, it) })
        // its away bar fills from the other end, as the other rows' away bars do
        assertEquals(80, row.findViewById<ProgressBar>(R.id.pb_stat_lose)!!.progress)
    }

    @Test
    fun lineupAnalysisDismissedAsTheDetailClosesIsTakenDown() {
        host.start()
        val (detail, dialog) = openLineupAnalysis("{}")
        // the detail is closing (back) with the dialog up, and its closing dismisses the dialog
        detail.finish()
        dialog.dismiss()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun indexTabWhoseRequestTheServerRefusesSaysSo() {
        host.start()
        // no index part (tab type 6) of 501 here: the server answers 404
        val detail = openDetail()
        showTab(detail, R.string.index)
        waitFor(what = "failure toast") { lastToast() == detail.getString(R.string.app_i18n_0228) }
    }
}
