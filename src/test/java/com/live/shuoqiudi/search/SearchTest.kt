/*
 * Exercises the two search screens against the fake host. ActivitySearch is reached by calling the
 * web page's JS bridge inside WebViewActivity, and ActivityLiveSearch is reached from the first
 * button of the match tab's filter bar. Each test registers canned answers per search tab and
 * builds each screen from the intent the screen before it started. It then waits for rows to
 * appear and checks the query parameters the host recorded. The web-launched tests share
 * openSearchFromWebPage, which signs out through startMain and checks the page URL before
 * triggering the bridge.
 */
package com.live.shuoqiudi.search

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.live.shuoqiudi.R
import com.live.shuoqiudi.matches.HostServer18
import com.live.shuoqiudi.matches.HostServer18.Companion.lastToast
import com.live.shuoqiudi.matches.HostServer18.Companion.texts
import com.live.shuoqiudi.matches.HostServer18.Companion.waitFor
import com.live.shuoqiudi.ui.activity.ActivityLiveSearch
import com.live.shuoqiudi.ui.activity.ActivitySearch
import com.live.shuoqiudi.ui.activity.MainActivity
import com.live.shuoqiudi.utils.ServiceXQ
import com.live.shuoqiudi.ui.activity.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Search as the app opens it: ActivitySearch from a web page's search button (WebViewActivity's JS
 * bridge), with its hot words, results, history and the empty keyword refused; the live search
 * from the match tab's filter bar, whose empty box searches the hot word it hints.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SearchTest {
    /**
     * There is one host per test instance, started inside each test and stopped in stop().
     */
    private val host = HostServer18()
    /**
     * The application context whose shadow holds the queue of started activities that the helpers
     * read.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * One match-tab page holding a single match row. Its home name shows in team_left and its away
     * name in team_right. It is reused as the tab 1 answer in three tests.
     */
    private val row = """{"code":"0","msg":"ok","data":{"currentPage":1,"total":1,"totalPage":1,"dataList":[
            {"id":501,"type":1,"status":0,"name":"Premier League","hteam_name":"Arsenal","ateam_name":"Chelsea","score":"1-0"}]}}"""

    @After
    fun stop() = host.stop()

    private fun startMain(): MainActivity {
        // nobody signed in (an earlier test in this JVM may have signed in)
        ServiceXQ.getInstance().logout()
        // setup() drives MainActivity through create, start and resume, so it can start other
        // screens straight away.
        return Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get()
    }

    /** The search screen as a web page's search button opens it (WebViewActivity's JS bridge). */
    private fun openSearchFromWebPage(): ActivitySearch {
        val main = startMain()
        // The relative path is resolved against the fake host, and the assertion below pins the
        // full URL, including host.server.port.
        WebViewActivity.launch(main, "database?search=0")
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val webView = web.findViewById<WebView>(R.id.web_view)!!
        assertEquals("http://127.0.0.1:${host.server.port}/database?search=0", shadowOf(webView).lastLoadedUrl)
        (shadowOf(webView).getJavascriptInterface("android") as WebViewActivity.H5ToNativeInterface).nativeCall(1)
        var next: Intent? = null
        // The start is not expected to happen synchronously, so the queue is polled until an
        // intent appears.
        waitFor(what = "the search screen") { next = shadowOf(app).nextStartedActivity; next != null }
        // The first intent found must be the search screen; any other screen fails here instead of
        // being passed over.
        assertEquals(ActivitySearch::class.java.name, next!!.component!!.className)
        return Robolectric.buildActivity(ActivitySearch::class.java, next).setup().get()
    }

    @Test
    fun webPageOpensSearchWhichShowsResultsAndKeepsHistory() {
        host.start()
        host.answers["search/hot"] = """{"code":"0","msg":"ok","data":[{"content":"Derby"}]}"""
        host.answers["search/content?tab=1"] = row
        val search = openSearchFromWebPage()
        val root = search.window.decorView
        waitFor(what = "hot search") { texts(search.findViewById<View>(R.id.zfl_hot_search)!!) == listOf("Derby") }
        // This screen sends tab 2 with its hot-word request, whereas the live search sends tab 1
        // with its history request.
        assertEquals("2", host.sent("search/hot").last().queryParameter("tab"))

        // The box is still empty. The refusal is immediate: the toast is read without waiting, and
        // no content request has been sent.
        search.findViewById<View>(R.id.tv_go_search)!!.performClick()
        assertEquals(search.getString(R.string.app_i18n_0157), lastToast())
        assertTrue(host.sent("search/content").isEmpty())

        search.findViewById<EditText>(R.id.et_search)!!.setText("Arsenal")
        search.findViewById<View>(R.id.tv_go_search)!!.performClick()
        // The test waits on the away name, then checks the home name without waiting, since both
        // come from the same row.
        waitFor(what = "result row") { texts(root, R.id.team_right).contains("Chelsea") }
        assertTrue(texts(root, R.id.team_left).contains("Arsenal"))
        // single() works because the refused click sent nothing.
        val sent = host.sent("search/content").single()
        assertEquals("Arsenal", sent.queryParameter("key"))
        assertEquals("1", sent.queryParameter("tab"))
        // The searched keyword is the only history entry afterwards.
        assertEquals(listOf("Arsenal"), texts(search.findViewById<View>(R.id.zfl_history_search)!!))
    }

    @Test
    fun allPageAsksEveryCategoryAndItsMoreLinkOpensTheCategory() {
        host.start()
        // one() wraps a single row, holding the given JSON field, in the page envelope that all
        // tabs share.
        fun one(field: String) = """{"code":"0","msg":"ok","data":{"currentPage":1,"total":1,"totalPage":1,"dataList":[{"id":7,$field}]}}"""
        host.answers["search/content?tab=1"] = row
        host.answers["search/content?tab=2"] = one("\"name\":\"Premier League\"")
        host.answers["search/content?tab=3"] = one("\"name\":\"Arsenal FC\"")
        host.answers["search/content?tab=4"] = one("\"name\":\"Bukayo Saka\"")
        host.answers["search/content?tab=6"] = one("\"title\":\"Arsenal win the derby\"")
        val search = openSearchFromWebPage()
        search.findViewById<EditText>(R.id.et_search)!!.setText("Arsenal")
        // Selecting page 0 starts one request per category without the search button being
        // pressed.
        search.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)!!.currentItem = 0
        val root = search.window.decorView
        // Waits for every section at once. League, team and player names share tv_text, news
        // titles sit in rv_info, and the match row fills team_left.
        waitFor(what = "the sections") {
            texts(root, R.id.tv_text).containsAll(listOf("Premier League", "Arsenal FC", "Bukayo Saka")) &&
                texts(search.findViewById<View>(R.id.rv_info)!!).contains("Arsenal win the derby") && texts(root, R.id.team_left).contains("Arsenal")
        }
        // Tab 5 is neither answered nor expected, so the sorted list of tabs is 1 to 4, then 6.
        assertEquals(listOf("1", "2", "3", "4", "6"), host.sent("search/content").mapNotNull { it.queryParameter("tab") }.sorted())
        // Every request from this page asks for a preview of 4 items with the same keyword.
        assertTrue(host.sent("search/content").all { it.queryParameter("ps") == "4" && it.queryParameter("key") == "Arsenal" })

        // five teams: the section shows three and its "more" link opens the team page, which asks for a full page
        host.answers["search/content?tab=3"] = """{"code":"0","msg":"ok","data":{"currentPage":1,"total":5,"totalPage":1,"dataList":[""" +
            (1..5).joinToString(",") { "{\"id\":$it,\"name\":\"Team $it\"}" } + "]}}"
        // Pressing search runs the page again with the same keyword and picks up the new tab 3
        // answer.
        search.findViewById<View>(R.id.tv_go_search)!!.performClick()
        // the new rows replace the old ones
        val teams = search.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_team)!!
        // Waiting for "Team 1" as the first row ensures the old single row is gone before the rows
        // are counted.
        waitFor(what = "the team section") { texts(teams).firstOrNull() == "Team 1" }
        // The answer lists 5 teams and the request asked for 4, yet the adapter holds 3.
        assertEquals(3, teams.adapter!!.itemCount)
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.tv_more_team)!!.visibility)
        search.findViewById<View>(R.id.tv_more_team)!!.performClick()
        // The team page asks for tab 3 again, now with a page size of 20 instead of the preview's
        // 4.
        waitFor(what = "the team page") { host.sent("search/content").any { it.queryParameter("tab") == "3" && it.queryParameter("ps") == "20" } }
        // After the "more" click the pager sits on page 3.
        assertEquals(3, search.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)!!.currentItem)
    }

    @Test
    fun newsResultWhoseReleaseTimeIsNoDashDateShowsItsRow() {
        host.start()
        // The releasetime uses slashes and a time without seconds.
        host.answers["search/content?tab=6"] = """{"code":"0","msg":"ok","data":{"currentPage":1,"total":1,"totalPage":1,"dataList":[
            {"id":7,"title":"Arsenal win the derby","releasetime":"2026/12/01 10:00"}]}}"""
        val search = openSearchFromWebPage()
        search.findViewById<EditText>(R.id.et_search)!!.setText("Arsenal")
        search.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)!!.currentItem = 0
        // This is a function, not a value, so each call reads the rows as they are at that moment.
        val info = { texts(search.findViewById<View>(R.id.rv_info)!!) }
        waitFor(what = "the news row") { info().contains("Arsenal win the derby") }
        // a time that is neither a dashed date nor milliseconds counts as unknown (0)
        assertTrue(info().contains(search.getString(R.string.app_i18n_0065)))
    }

    @Test
    fun liveSearchFromTheMatchTabSearchesTheHintedHotWord() {
        host.start()
        // Two hot words and no user history; the first one becomes the box's hint, as checked
        // below.
        host.answers["get/search/history"] = """{"code":"0","data":{"hotSearchHistory":[{"key":"Arsenal"},{"key":"Derby"}],"userSearchHistory":[]}}"""
        host.answers["search/content?tab=1"] = row
        val main = startMain()
        // The filter bar gets its buttons only after MainActivity is built, so the test waits for
        // a child before tapping.
        waitFor(what = "the match tab's filter bar") {
            (main.matchCatFragment?.view?.findViewById<ViewGroup>(R.id.ll_home_filter_bar)?.childCount ?: 0) > 0
        }
        // its first button is the search
        main.matchCatFragment!!.requireView().findViewById<ViewGroup>(R.id.ll_home_filter_bar)!!.getChildAt(0).performClick()
        var next: Intent? = null
        // Each poll takes one intent off the queue, passing over other screens until the live
        // search's own intent appears.
        waitFor(what = "the live search") { next = shadowOf(app).nextStartedActivity; next?.component?.className == ActivityLiveSearch::class.java.name }
        val search = Robolectric.buildActivity(ActivityLiveSearch::class.java, next).setup().get()
        val input = search.findViewById<EditText>(R.id.et_search)!!
        waitFor(what = "hot words") { texts(search.findViewById<View>(R.id.zfl_hot_search)!!) == listOf("Arsenal", "Derby") }
        assertEquals("1", host.sent("get/search/history").last().queryParameter("tab"))
        assertEquals("Arsenal", input.hint.toString())

        // searching with the box empty searches the hint
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Only rows inside rv_search_results count, not team_right views elsewhere on the screen.
        waitFor(what = "result row") { texts(search.findViewById<View>(R.id.rv_search_results)!!, R.id.team_right).contains("Chelsea") }
        // The hint was sent as the key, and that key is then the only history entry.
        val sent = host.sent("search/content").single()
        assertEquals("Arsenal", sent.queryParameter("key"))
        assertEquals("1", sent.queryParameter("tab"))
        assertEquals(listOf("Arsenal"), texts(search.findViewById<View>(R.id.zfl_history_search)!!))
    }
}
