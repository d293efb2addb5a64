package com.live.shuoqiudi.matches

import android.app.Application
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.live.shuoqiudi.R
import com.live.shuoqiudi.matches.HostServer18.Companion.texts
import com.live.shuoqiudi.matches.HostServer18.Companion.waitFor
import com.live.shuoqiudi.ui.activity.MainActivity
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import com.haibin.calendarview.CalendarView
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.LinkedBlockingQueue

/** The match list: MainActivity's first tab (hot), as the splash opens it. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MatchListTest {
    private val host = HostServer18()
    private val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
    // the hot tab pins Asia/Shanghai: its request asks for today there, as its calendar shows
    private val todayInShanghai = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        .apply { timeZone = TimeZone.getTimeZone("Asia/Shanghai") }.format(Date())

    private var main: ActivityController<MainActivity>? = null

    // the screen is closed after each test: a MainActivity left open stays on the event bus and its
    // live socket would answer the next test's list token, opening a second socket to that test's server
    @After
    fun stop() {
        main?.pause()?.stop()?.destroy()
        host.stop()
    }

    private fun match(id: Int, home: String, away: String, liveUrls: String = "[]", type: Int = 1, yazhi: String = "0.5,1.9,1.8", more: String = "") = """{"id":$id,"type":$type,"cid":11,"status":0,"name":"Premier League",
        "hteam_name":"$home","ateam_name":"$away","score":"1-0","matchtime":"$today 20:00:00","time":"30","level":0,"live_urls":$liveUrls,
        "yazhi_jishi":"$yazhi","ouzhi_jishi":"2.1,3.2,3.5","daxiao_jishi":"2.5,1.9,1.9"$more}"""

    private fun startMain(liveUrls: String = "[]", rows: String = match(501, "Arsenal", "Chelsea", liveUrls)): MainActivity {
        host.start()
        host.answers["category/list"] = """{"code":"200","msg":"ok","data":{"twoCategoryList":[
            {"id":11,"name":"Premier League","name_zh":"Premier League","name_zht":"Premier League","type":1,"ishot":1}]}}"""
        host.answers["match/list/new"] = """{"code":"200","msg":"ok","data":{"token":"tk-1","currentPage":1,
            "dataList":[$rows]}}"""
        val app = ApplicationProvider.getApplicationContext<Application>()
        main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup()
        return main!!.get()
    }

    @Test
    fun listShowsTheMatchesAndALiveScorePushChangesTheRow() {
        val socket = LinkedBlockingQueue<WebSocket>()
        host.ws = object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                socket += webSocket
            }
        }
        val root = startMain("""[{"name":"HD Line","url":"http://127.0.0.1/hd.m3u8","index":2,"status":1,"room_num":1}]""").window.decorView

        // categories: the league from the category list becomes a top tab
        waitFor(what = "league tab") { texts(root, R.id.tv_item_tab).contains("Premier League") }
        // the list: today's date header, then the row with both teams and the score
        waitFor(30_000, "match row") { texts(root, R.id.team_left).contains("Arsenal") }
        assertEquals(listOf("Chelsea"), texts(root, R.id.team_right))
        assertEquals(" 1 - 0 ", texts(root, R.id.match_score).single())
        assertEquals(listOf("$today Today"), texts(root, R.id.match_day))
        val asked = host.sent("match/list/new").first()
        assertEquals("1", asked.queryParameter("pn"))
        assertEquals(todayInShanghai, asked.queryParameter("starttime"))

        // the list's token opens the live socket; the server's push (match 501 now 2-0) changes the row
        waitFor(what = "live socket") { socket.isNotEmpty() }
        // (a main screen an earlier test left open hears the same token and, its own socket gone, opens one too)
        val upgrades = host.requests.filter { it.path!!.contains("ws/live/home/list") }
        assertEquals(setOf("tk-1"), host.sent("ws/live/home/list").map { it.queryParameter("token") }.toSet())
        assertEquals(setOf("127.0.0.1:${host.server.port}"), upgrades.map { it.getHeader("Host") }.toSet())
        socket.peek()!!.send("""{"data":{"liveList":["1~501~2~45~2-0~1-0~3~45~0.5,1.9,1.8~2.1,3.2,3.5~2.5,1.9,1.9"],"finishList":[]}}""")
        waitFor(what = "pushed score") { texts(root, R.id.match_score) == listOf(" 2 - 0 ") }

        // the score switch shows the index card: the row's live source is a chip of its icon and name only
        root.findViewById<View>(R.id.iv_index_img)!!.performClick()
        waitFor(what = "index card") { texts(root, R.id.team_left2).contains("Arsenal") }
        assertEquals(listOf("HD Line"), texts(root, R.id.tv_live_video))
        assertEquals(listOf("Arsenal"), texts(root, R.id.team_left2))
    }

    @Test
    fun leagueFilterAsksForTheChosenLeagueAndShowsItsMatches() {
        val main = startMain()
        val root = main.window.decorView
        waitFor(30_000, "match row") { texts(root, R.id.team_left).contains("Arsenal") }
        val hot = main.matchCatFragment!!
        waitFor(what = "league options") { hot.leagues.isNotEmpty() }

        host.answers["match/list/new?cids=1:11"] = """{"code":"200","msg":"ok","data":{"token":"tk-1","currentPage":1,
            "dataList":[${match(502, "Liverpool", "Everton")}]}}"""
        // the league button opens the panel of leagues; a tap on one narrows the list to it
        (hot.filterButtons.single { it.defaultText == "筛选联赛" }.textView.parent.parent as View).performClick()
        waitFor(what = "league chip") { texts(hot.optionsFlow).contains("Premier League") }
        (0 until hot.optionsFlow.childCount).map { hot.optionsFlow.getChildAt(it) as TextView }
            .single { it.text == "Premier League" }.performClick()

        waitFor(what = "filtered row") { texts(root, R.id.team_left).contains("Liverpool") }
        assertEquals(listOf("Everton"), texts(root, R.id.team_right))
        assertEquals("Premier League", hot.filterButtons.single { it.defaultText == "筛选联赛" }.textView.text)
    }

    @Test
    fun dayPickedInTheCalendarReloadsTheListForThatDay() {
        val main = startMain()
        val root = main.window.decorView
        waitFor(30_000, "match row") { texts(root, R.id.team_left).contains("Arsenal") }
        val hot = main.matchCatFragment!!
        val day = LocalDate.now().plusDays(2)
        host.answers["match/date/count"] = """{"code":"200","msg":"ok","data":[{"matchdate":"$today","totalmatch":1},
            {"matchdate":"$day","totalmatch":3}]}"""
        host.answers["match/list/new?starttime=$day"] = """{"code":"200","msg":"ok","data":{"token":"tk-1","currentPage":1,
            "dataList":[${match(503, "Liverpool", "Everton").replace("$today 20:00", "$day 20:00")}]}}"""

        // the date button opens the calendar with the days that have matches
        val dateButton = hot.filterButtons.single { it.defaultText == "比赛日期" }
        (dateButton.textView.parent.parent as View).performClick()
        waitFor(what = "match days") { hot.matchDates.contains("$day") }
        assertEquals("-1", host.sent("match/date/count").last().queryParameter("type"))

        // a tap on the day's cell (six weeks from the Sunday before the 1st)
        val month = (hot.datePopup.findViewById<CalendarView>(R.id.calendarView) as ViewGroup).getChildAt(0)
        val first = LocalDate.now().withDayOfMonth(1).with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
        val cell = ChronoUnit.DAYS.between(first, day).toInt()
        val x = (cell % 7 + 0.5f) * month.width / 7
        val y = (cell / 7 + 0.5f) * month.height / 6
        val time = SystemClock.uptimeMillis()
        month.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        month.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))

        // the list asks again for that day and shows its matches; the button names the day
        waitFor(what = "day's row") { texts(root, R.id.team_left).contains("Liverpool") }
        assertEquals("$day", host.sent("match/list/new").last().queryParameter("starttime"))
        assertEquals(listOf("Everton"), texts(root, R.id.team_right))
        assertEquals("$day", dateButton.textView.text.toString())
    }

    @Test
    fun aSealedHandicapFieldShowsAsSentInTheRowAndInTheIndexCard() {
        // the odds' middle field is the sealed label, not a number
        val sealed = "0.5,Sealing,1.8"
        val root = startMain(rows = match(504, "Lakers", "Celtics", type = 2, yazhi = sealed) + "," +
            match(505, "Milan", "Inter", yazhi = sealed)).window.decorView

        // both rows show (basketball puts the away team first); the basketball row's handicap line gives the field as sent
        waitFor(30_000, "match rows") { texts(root, R.id.team_left) == listOf("Celtics", "Milan") }
        assertEquals(listOf("Lakers", "Inter"), texts(root, R.id.team_right))
        assertTrue(texts(root, R.id.tv_half_score).contains("Give way:Sealing"))

        // the index card: the football row's odds grid gives it too
        // (the score switch sits in the list's sticky day header, hidden at the top of the hot list, so it is clicked as above)
        root.findViewById<View>(R.id.iv_index_img)!!.performClick()
        waitFor(what = "index card") { texts(root, R.id.team_left2).contains("Milan") }
        val list = generateSequence(root.findViewById<View>(R.id.team_left2)) { it.parent as? View }.filterIsInstance<RecyclerView>().first()
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.team_left2)?.text == "Milan" }
        assertEquals(listOf("0.50", "Sealing", "1.80"), texts(row.findViewById<View>(R.id.ll_parent_content)!!).take(3))
    }

    @Test
    fun aBasketballPushThatStartsANewPeriodChangesTheRow() {
        val socket = LinkedBlockingQueue<WebSocket>()
        host.ws = object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                socket += webSocket
            }
        }
        // a basketball match (1-0) with the scores of its first period only; the row puts the away side first, as the push does
        val root = startMain(rows = match(506, "Lakers", "Celtics", type = 2,
            more = ""","home_score_xiaojie":[1],"away_score_xiaojie":[0]""")).window.decorView
        waitFor(30_000, "match row") { texts(root, R.id.team_left).contains("Celtics") }
        assertEquals(listOf(" 0 - 1 "), texts(root, R.id.match_score))

        // the second quarter starts: the push's period lists have two entries, and the row shows the new score
        waitFor(what = "live socket") { socket.isNotEmpty() }
        socket.peek()!!.send("""{"data":{"liveList":["2~506~2~Q2~0-3~10~no~no~1,2~0,0"],"finishList":[]}}""")
        waitFor(what = "pushed score") { texts(root, R.id.match_score) == listOf(" 0 - 3 ") }
    }
}
