/*
 * Checks the app's start-up against HostServer. The launcher is opened through its real launch
 * intent, and each test follows it to MainActivity by polling Robolectric's queue of started
 * activities. Each instance starts a fresh host in its field initializer, which clears the
 * activity stacks, event-bus subscribers, domain list and login. It also points the DoH client and
 * ApiLoader at the loopback server. Answers are keyed by full path including /prod-api/, anything
 * unanswered gets a 404, and /resolve returns a TXT record built from txtDomains.
 */
package com.live.shuoqiudi.start

import android.app.Activity
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.ResponsNickName
import com.live.shuoqiudi.http.ApiLoader
import com.live.shuoqiudi.testing.HostServer
import com.live.shuoqiudi.ui.activity.MainActivity
import com.live.shuoqiudi.utils.SharedPreferencesUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

/** The program's start: the launcher (SplashActivity) through its look-ups to MainActivity. */
@RunWith(AndroidJUnit4::class)
class StartTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * start() runs as each test instance is made, before the test body, so the host URLs are set
     * before the splash launches.
     */
    private val host = HostServer().start()

    @After
    fun tearDown() = host.shutdown()

    /**
     * Launches whatever the package declares as its launcher, not a named class.
     */
    private fun startSplash() = ActivityScenario.launch<Activity>(
        context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    )

    @Test
    fun splashFetchesNicknameAndTvSwitchThenMainShowsBottomAndTopTabs() {
        host.answers["/prod-api/sys/get/nickname"] = """{"code":"0","name":"Swift Falcon"}"""
        host.answers["/prod-api/iptv/getIptvConfig"] = """{"code":"0","list":{"param_value":"1"}}"""
        host.answers["/prod-api/category/list"] =
            """{"code":"0","data":{"twoCategoryList":[{"id":7,"name":"Premier League","type":1,"ishot":1}]}}"""
        startSplash()

        // nextStarted passes over any other started screen until MainActivity's intent appears.
        // The host log is read straight afterwards.
        val next = HostServer.nextStarted(MainActivity::class.java)
        // The message lists every requested path, so a failure shows what the splash asked for
        // instead.
        assertEquals(host.requests.map { it.path }.toString(), 1, host.sent("/prod-api/sys/get/nickname").size)
        assertEquals("Swift Falcon", SharedPreferencesUtil.getString2(context, "NIKI_NAME"))

        ActivityScenario.launch<MainActivity>(next).onActivity { main ->
            HostServer.idleUntil { host.sent("/prod-api/category/list").isNotEmpty() && main.llTopTab.childCount > 4 }
            val menu = main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.menu
            assertEquals(R.id.nav_item1, main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId)
            // the TV switch "1" shows the TV item
            assertTrue(menu.findItem(R.id.nav_tv).isVisible)
            assertTrue(menu.findItem(R.id.nav_my).isVisible)
            val titles = (0 until main.llTopTab.childCount).map {
                main.llTopTab.getChildAt(it).findViewById<TextView>(R.id.tv_item_tab)!!.text.toString()
            }
            // Four fixed tabs come first, followed by the one category from the answer.
            assertEquals(listOf("Trend", "Football", "Basketball", "Race result", "Premier League"), titles)
        }
    }

    @Test
    fun splashTakesTheApiDomainFromTheTxtRecord() {
        // No nickname or TV answers are given here, so those paths get 404 and the splash is still
        // expected to reach MainActivity.
        host.txtDomains = "api-a.example,api-b.example"
        startSplash()

        HostServer.nextStarted(MainActivity::class.java)
        // The first /resolve request is the DoH query; its type and name parameters are checked.
        val lookup = host.sent("/resolve").first().requestUrl!!
        assertEquals("TXT", lookup.queryParameter("type"))
        assertEquals("_domains.news.backend.example", lookup.queryParameter("name"))
        // the record's domains are kept in its order as the spare list; neither answers here, so
        // the API's interceptor may already have moved on from the first to a spare one
        assertEquals("[\"api-a.example\",\"api-b.example\"]", SharedPreferencesUtil.getString2(context, "SpareUrls"))
        val url = ApiLoader.getServerHttpUrl()
        // The base URL is now https on one of the TXT domains with /prod-api/ appended, not the
        // loopback URL that start() set.
        assertTrue(url, url in listOf("https://api-a.example/prod-api/", "https://api-b.example/prod-api/"))
        // The websocket URL moves with it, to wss on one of those domains.
        assertTrue(ApiLoader.getWsUrl()!!.startsWith("wss://api-"))
    }

    @Test
    fun databaseTabLoadsTheDatabasePageBesideTheApi() {
        // startMain adds default nickname and TV answers and goes through the splash first.
        HostServer.startMain(host).onActivity { main ->
            main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.nav_item4
            // Polls until the fragment's WebView reports a loaded URL.
            HostServer.idleUntil { main.webFragment?.webView?.let { shadowOf(it).lastLoadedUrl } != null }
            // The page comes from the same host and port as the API, but without /prod-api/.
            assertEquals("http://${HostServer.HOST}:${host.server.port}/database?search=0", shadowOf(main.webFragment!!.webView).lastLoadedUrl)
        }
    }

    /** A host API call declared to give one answer. */
    interface NicknameOnce {
        /**
         * The relative path resolves against ApiLoader's base URL ending in /prod-api/, so it
         * reaches the answered path.
         */
        @GET("sys/get/nickname")
        fun nickname(): Single<ResponsNickName>
    }

    @Test
    fun apiCallDeclaredAsSingleGetsItsAnswer() {
        host.answers["/prod-api/sys/get/nickname"] = """{"code":"0","name":"Swift Falcon"}"""
        // through the Retrofit that ApiLoader builds for the host's API
        val answer = ApiLoader.createRetrofit().create(NicknameOnce::class.java).nickname().blockingGet()
        assertEquals("Swift Falcon", answer.name)
    }
}
