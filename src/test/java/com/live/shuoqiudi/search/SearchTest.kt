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
    private val host = HostServer18()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val row = """{"code":"0","msg":"ok","data":{"currentPage":1,"total":1,"totalPage":1,"dataList":[
            {"id":501,"type":1,"status":0,"name":"Premier League","hteam_name":"Arsenal","ateam_name":"Chelsea","score":"1-0"}]}}"""

    @After
    fun stop() = host.stop()

    private fun startMain(): MainActivity {
        // nobody signed in (an earlier test in this JVM may have signed in)
        ServiceXQ.getInstance().logout()
        return Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get()
    }

    @Test
    fun webPageOpensSearchWhichShowsResultsAndKeepsHistory() {
        host.start()
        host.answers["search/hot"] = """{"code":"0","msg":"ok","data":[{"content":"Derby"}]}"""
        host.answers["search/content?tab=1"] = row
        val main = startMain()
        WebViewActivity.launch(main, "database?search=0")
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val webView = web.findViewById<WebView>(R.id.web_view)!!
        assertEquals("http://127.0.0.1:${host.server.port}/database?search=0", shadowOf(webView).lastLoadedUrl)

        // the page's search button
        (shadowOf(webView).getJavascriptInterface("android") as WebViewActivity.H5ToNativeInterface).nativeCall(1)
        var next: Intent? = null
        waitFor(what = "the search screen") { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(ActivitySearch::class.java.name, next!!.component!!.className)
        val search = Robolectric.buildActivity(ActivitySearch::class.java, next).setup().get()
        val root = search.window.decorView
        waitFor(what = "hot search") { texts(search.findViewById<View>(R.id.zfl_hot_search)!!) == listOf("Derby") }
        assertEquals("2", host.sent("search/hot").last().queryParameter("tab"))

        search.findViewById<View>(R.id.tv_go_search)!!.performClick()
        assertEquals(search.getString(R.string.app_i18n_0157), lastToast())
        assertTrue(host.sent("search/content").isEmpty())

        search.findViewById<EditText>(R.id.et_search)!!.setText("Arsenal")
        search.findViewById<View>(R.id.tv_go_search)!!.performClick()
        waitFor(what = "result row") { texts(root, R.id.team_right).contains("Chelsea") }
        assertTrue(texts(root, R.id.team_left).contains("Arsenal"))
        val sent = host.sent("search/content").single()
        assertEquals("Arsenal", sent.queryParameter("key"))
        assertEquals("1", sent.queryParameter("tab"))
        assertEquals(listOf("Arsenal"), texts(search.findViewById<View>(R.id.zfl_history_search)!!))
    }

    @Test
    fun liveSearchFromTheMatchTabSearchesTheHintedHotWord() {
        host.start()
        host.answers["get/search/history"] = """{"code":"0","data":{"hotSearchHistory":[{"key":"Arsenal"},{"key":"Derby"}],"userSearchHistory":[]}}"""
        host.answers["search/content?tab=1"] = row
        val main = startMain()
        waitFor(what = "the match tab's filter bar") {
            (main.matchCatFragment?.view?.findViewById<ViewGroup>(R.id.ll_home_filter_bar)?.childCount ?: 0) > 0
        }
        // its first button is the search
        main.matchCatFragment!!.requireView().findViewById<ViewGroup>(R.id.ll_home_filter_bar)!!.getChildAt(0).performClick()
        var next: Intent? = null
        waitFor(what = "the live search") { next = shadowOf(app).nextStartedActivity; next?.component?.className == ActivityLiveSearch::class.java.name }
        val search = Robolectric.buildActivity(ActivityLiveSearch::class.java, next).setup().get()
        val input = search.findViewById<EditText>(R.id.et_search)!!
        waitFor(what = "hot words") { texts(search.findViewById<View>(R.id.zfl_hot_search)!!) == listOf("Arsenal", "Derby") }
        assertEquals("1", host.sent("get/search/history").last().queryParameter("tab"))
        assertEquals("Arsenal", input.hint.toString())

        // searching with the box empty searches the hint
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor(what = "result row") { texts(search.findViewById<View>(R.id.rv_search_results)!!, R.id.team_right).contains("Chelsea") }
        val sent = host.sent("search/content").single()
        assertEquals("Arsenal", sent.queryParameter("key"))
        assertEquals("1", sent.queryParameter("tab"))
        assertEquals(listOf("Arsenal"), texts(search.findViewById<View>(R.id.zfl_history_search)!!))
    }
}
