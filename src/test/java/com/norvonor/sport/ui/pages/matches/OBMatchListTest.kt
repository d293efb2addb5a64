/*
 * Drives the OB match list in two ways: its view model alone, and the whole screen. In the view
 * model tests, each fetch the list makes is called and the results the harness records are read.
 * The screen tests open it by its route and build it from the started intent with Robolectric.
 * setUp fills the harness with OB answers per path before start, some wrapped through obBase64 and
 * the rest plain JSON, and tearDown stops it after every test. The screen tests first reset
 * ARouter's static context and handler, which outlive a single test in one process. They then move
 * the main looper's clock forward so the list's delayed start requests go out.
 */
package com.norvonor.sport.ui.pages.matches

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norvonor.runtime.QYApp
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipActivity
import com.norvonor.sport.ui.pages.matches.MatchListHarness.Companion.obBase64
import com.welvarix.commonlibrary.testing.Touch
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.AnnouncementRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.testing.events
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The OB match list: its view model with the requests the OB list builds, OB's server answering. */
@RunWith(AndroidJUnit4::class)
class OBMatchListTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own harness and answers
     * changed by one test never reach another.
     */
    private val harness = MatchListHarness(PlatformIdentifier.OB)

    @Before
    fun setUp() {
        // Answers are keyed by path without the leading slash, while paths() and body() are
        // matched with it, as the asserts below show.
        harness.answers += mapOf(
            "yewu11/v1/m/menu/initPB" to obBase64(
                """[{"menuId":"1","menuName":"滚球","menuType":1,"count":5,"subList":[
                 {"menuId":"101","menuName":"足球","name":"足球","field1":"1","count":3,"menuType":1},
                 {"menuId":"102","menuName":"篮球","name":"篮球","field1":"2","count":2,"menuType":1}]}]"""
            ),
            "yewu11/v1/m/matchesPagePB" to obBase64(
                """{"cto":"1","pages":"1","data":[{"mid":"m1","csid":"1","csna":"足球","tid":"77","tn":"英超","mhn":"阿森纳","man":"切尔西",
               "mgt":"1767225600000","mcg":1,"mess":1,"ms":1,"mmp":"6","mst":"1800","th":1,"hps":[
                 {"hmm":1,"hpid":"1","hpn":"全场独赢","hpnb":"","hpon":1,"hpt":1,"hids":0,"hshow":"","hsw":"1","mid":"m1","hl":[
                   {"hid":"2001","hmt":1,"hs":0,"ol":[
                     {"oddSort":1,"cds":"1","obv":0,"ov":210000,"oid":"1001","on":"阿森纳","os":1,"ot":"1","otd":1,"ots":"T1","ott":""},
                     {"oddSort":2,"cds":"1","obv":0,"ov":320000,"oid":"1002","on":"和局","os":1,"ot":"X","otd":0,"ots":"","ott":""},
                     {"oddSort":3,"cds":"1","obv":0,"ov":350000,"oid":"1003","on":"切尔西","os":1,"ot":"2","otd":2,"ots":"T2","ott":""}]}]}]}]}"""
            ),
            "yewu11/v1/m/getFilterMatchListNew" to """{"code":"0000000","msg":"ok","ts":1,"data":[{"id":"r1","spell":"Y","tournaments":[
               {"hotStatus":1,"id":"t1","nameCode":"","nameText":"英超","picUrlthumb":"77.png","regionId":"1","spell":"Y",
                "num":4,"sportId":"1","tournamentId":"77","tournamentLevel":1,"tournamentName":"英超"}]}]}""",
            "yewu12/user/amount" to """{"code":"0000000","msg":"ok","ts":1,"data":{"uid":"u1","amount":88.5,"frozenAmount":"0"}}""",
            "yewu11/v1/notice/marqueeList" to """{"code":"0000000","msg":"ok","ts":1,"data":[{"context":"今晚维护","id":"n1","isShuf":0,
               "isTop":1,"noticeType":1,"noticeTypeName":"公告","sendTime":"1767225600000","title":"维护通知"}]}""",
        )
        harness.start()
    }

    @After
    fun tearDown() = harness.stop()

    @Test
    fun sportsMenu_eventsWithOdds_leagues_balance_announcements_andPolling() {
        val model = harness.model
        // The requests the OB list starts with (OBMatchList.dispose).
        model.fetchMenu(SportCategoryRequest.createSportCategoryRequest(true, true, true, true, true, true), polling = false, filterByDate = false)
        val menu = harness.await { it.marketType }
        assertTrue(menu.requestAllMarket)
        // The menu items take sportId from field1 and eventCount from count: sport 1 with 3 events
        // and sport 2 with 2, both under the one live group.
        assertEquals(listOf(1 to 3, 2 to 2), menu.items!!.single { it.marketTypeName == "滚球" }.items.map { it.sportId to it.eventCount })

        val request = EventsAndMarketsRequest.Request(1, "101", 1, cpn = 1)
        model.fetchEventsAndMarkets(request, false, false, false, 50) {}
        // single fails unless exactly one event comes back. Its home and away names come from the
        // answer's mhn and man.
        val event = harness.await { it.eventsAndMarkets }.second.items.events().single()
        assertEquals("m1" to ("阿森纳" to "切尔西"), event.eventId to (event.homeTeamName to event.awayTeamName))
        // Odds are read from ov: the test expects 210000, 320000 and 350000 to show as 2.10, 3.20
        // and 3.50, in the order of the main market's outcomes.
        assertEquals(listOf("2.10", "3.20", "3.50"), event.markets!!.mainMarketsMap.values.single().map { it.odds })

        // The league filter request reuses euid, type and md from the events request, so it asks
        // about the same listing.
        model.fetchLeagueType(LeaguesRequest.createLeaguesFilterRequest(request.euid, request.type, request.md, null, true))
        assertEquals(listOf("77" to "英超"), harness.await { it.leagueCategory }.map { it.leagueId to it.leagueName })

        model.fetchUserBalance()
        // 88.5 is the amount field of the balance answer set in setUp.
        assertEquals(88.5, harness.await { it.userBalance }, 0.001)

        model.fetchAnnouncement(AnnouncementRequest.Request(true, false))
        // The marquee text carries the notice's context string.
        assertTrue(harness.await { it.announcement }.marquee.contains("今晚维护"))

        // A poll asks the server again.
        harness.results.clear()
        // The same request as before, now sent as a poll.
        model.fetchEventsAndMarkets(request, true, false, false, 50) {}
        // For a poll call, the first value of the result pair comes back true.
        assertTrue(harness.await { it.eventsAndMarkets }.first)
        // Two calls reach the events path, the first fetch and the poll, so the poll is not
        // answered from what the first fetch returned.
        assertEquals(2, harness.paths().count { it == "/yewu11/v1/m/matchesPagePB" })
    }

    /**
     * Collects every TextView the user can see under a view. A hidden view drops its whole
     * subtree, a ViewGroup recurses into its children in order, and any other view adds nothing.
     */
    private fun shown(view: View): List<TextView> = if (!view.isShown) emptyList() else (view as? TextView)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } }.orEmpty()

    @Test
    fun theBottomBarsBettingSlipTab_opensTheSlipForOB() {
        val app = harness.sdk.application
        // ARouter keeps the context and main handler of its first start for the process; this test is a new one.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").run {
            getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
            getDeclaredField("mHandler").apply { isAccessible = true }.set(null, Handler(Looper.getMainLooper()))
        }
        // Robolectric records the started activity instead of launching it. The test waits for
        // that record and then builds MatchListActivity from its intent.
        QYApp.appRouter.build("/matches_page/main").navigation(app)
        harness.awaitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val list = Robolectric.buildActivity(MatchListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // single fails unless exactly one shown text in the bottom bar reads Betting slip.
        Touch.tap(shown(list.findViewById(R.id.bottom_navigation_bar)!!).single { it.text == "Betting slip" })

        harness.awaitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(BettingSlipActivity::class.java.name, started.component?.className)
        // The slip learns its platform from the platform_identifier extra, here OB.
        assertEquals("OB", started.getStringExtra("platform_identifier"))
        // The slip's page builds its OB helper and shows its two tabs.
        val slip = Robolectric.buildActivity(BettingSlipActivity::class.java, started).setup().get()
        // Runs the work the slip posted during setup so its tabs are laid out and shown before the
        // texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(slip.window.decorView).map { it.text.toString() }.containsAll(listOf("Unsettled", "Settled")))
    }

    /** The list screen re-created (turned, or restored after the process was ended) lists its matches again. */
    @Test
    fun aRecreatedList_showsItsMatchesAgain() {
        val app = harness.sdk.application
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").run {
            getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
            getDeclaredField("mHandler").apply { isAccessible = true }.set(null, Handler(Looper.getMainLooper()))
        }
        QYApp.appRouter.build("/matches_page/main").navigation(app)
        harness.awaitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val controller = Robolectric.buildActivity(MatchListActivity::class.java, shadowOf(app).nextStartedActivity).setup()

        // Robolectric destroys the activity and builds a new one from the same intent and its
        // saved state.
        controller.recreate()

        // Waits up to 30 s of wall time. Each pass moves the looper clock 100 ms so delayed posts
        // run, then sleeps 10 ms so answers on other threads can arrive. A timeout fails with the
        // paths requested so far.
        val end = System.currentTimeMillis() + 30_000
        while (!shown(controller.get().window.decorView).any { it.text == "阿森纳" }) {
            check(System.currentTimeMillis() < end) { "timed out; requests: ${harness.paths()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // Takes the recreated screen through the rest of its lifecycle before tearDown stops the
        // harness.
        controller.pause().stop().destroy()
    }

    @Test
    fun theEarlyMarketTab_showsTheDateTabsAndTheCalendarButton() {
        // Adds a second menu group of menuType 4 beside the live one. Its menuName is the tab text
        // tapped below.
        harness.answers["yewu11/v1/m/menu/initPB"] = obBase64(
            """[{"menuId":"1","menuName":"滚球","menuType":1,"count":5,"subList":[
             {"menuId":"101","menuName":"足球","name":"足球","field1":"1","count":3,"menuType":1}]},
             {"menuId":"4","menuName":"早盘","menuType":4,"count":7,"subList":[
             {"menuId":"401","menuName":"足球","name":"足球","field1":"1","count":7,"menuType":4}]}]"""
        )
        // Two date entries, so the date tab list is expected to hold exactly 2 items.
        harness.answers["yewu11/v2/menu/getDateMenuListPB"] = obBase64(
            """[{"menuId":"40101","menuName":"01月02日","dayOfWeek":"周五","count":4,"field1":"1767312000000"},
             {"menuId":"40102","menuName":"01月03日","dayOfWeek":"周六","count":3,"field1":"1767398400000"}]"""
        )
        val app = harness.sdk.application
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").run {
            getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
            getDeclaredField("mHandler").apply { isAccessible = true }.set(null, Handler(Looper.getMainLooper()))
        }
        QYApp.appRouter.build("/matches_page/main").navigation(app)
        harness.awaitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val list = Robolectric.buildActivity(MatchListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // the list asks after its start's delays: the looper's clock moves
        val shownTexts = { shown(list.window.decorView).map { it.text.toString() } }
        val end = System.currentTimeMillis() + 30_000
        while (!shownTexts().contains("阿森纳")) {
            check(System.currentTimeMillis() < end) { "timed out; requests: ${harness.paths()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }

        // Taps the first shown text matching the early market group's name from the menu answer.
        Touch.tap(shown(list.window.decorView).first { it.text == "早盘" })
        val dateTabs = list.findViewById<RecyclerView>(R.id.tabs_date_type)!!
        // The date tabs fill from the date menu answer only after the tap, so the test waits for
        // the adapter to reach 2 items.
        harness.awaitUntil { (dateTabs.adapter?.itemCount ?: 0) == 2 }
        // Runs the layout pending after the adapter change so that isShown reflects what is on
        // screen.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dateTabs.isShown)
        // the calendar that picks a day of the early market
        assertTrue(list.findViewById<View>(R.id.action_date_filter)!!.isShown)
    }
}
