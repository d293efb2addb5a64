/*
 * Robolectric test that the mine tab's play-rules entry opens the URL from the FTP config in
 * WebViewActivity under the play-rules title. It wraps the fixture's mock-server dispatcher so
 * that the config path returns JSON naming a rules URL on the same server. Every other request
 * goes to the previous dispatcher. It points ApiUtils at that server and waits for the view model
 * to hold the URL. It then taps the entry and builds the started activity itself to read the URL
 * it loaded.
 */
package com.mt.jxf.ui.mine.help

import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager.widget.ViewPager
import com.mt.jxf.R
import com.mt.jxf.core.net.ApiUtils
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.ui.mine.MineFragment
import com.mt.jxf.ui.webview.WebViewActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Play rules as the mine tab opens them: the rules page the FTP config names, in the common web
 * view under the play-rules title. (The `/mine/playRules` activity is a route nothing opens.)
 */
@RunWith(AndroidJUnit4::class)
class PlayRulesTest {
    private val screens = BettingScreens().start()

    @After
    fun tearDown() = screens.stop()

    @Test
    fun theMineTabsPlayRulesOpenTheConfiguredRulesPage() {
        // The rules page is a URL on the same mock server. It is compared as a string against the
        // view model's value and the loaded URL.
        val rules = screens.server.url("/rules/game-rules?openApp").toString()
        // The FTP config is plain JSON on the module's stored FTP server; the API answers as before.
        val api = screens.server.dispatcher
        screens.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/APP/config/config.json") MockResponse().setBody("""{"play_rules_h5_url":"$rules"}""")
                else api.dispatch(request)
        }
        // The FTP base is set before the sport screen opens. The config's arrival is awaited later
        // through the view model.
        ApiUtils.setMainFtpUrl(screens.server.url("/").toString())
        screens.answer("jxf/v4/getUserInfo", """{"loginname":"max"}""")
        LoginManager.onLoginSuccess("token-12", "max")

        val sport = screens.open("/sport/sportActivity") as FragmentActivity
        sport.findViewById<ViewPager>(R.id.view_pager)!!.setCurrentItem(2, false)
        val mine = sport.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // The entry is tapped only after the view model holds the configured URL.
        screens.waitUntil("the config") { mine.mineViewModel.playRulesH5Url == rules }
        mine.binding.rulesLayout.performClick()

        screens.waitUntil("the rules page started") { shadowOf(screens.app).peekNextStartedActivity() != null }
        val intent = shadowOf(screens.app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        // The started intent is only recorded, so Robolectric builds the web activity from it and
        // runs it through setup.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        var page: WebView? = null
        // Waits until the web view exists and its shadow has recorded a loaded URL.
        screens.waitUntil("the rules page") { page = web.findViewById(R.id.common_webview); page != null && shadowOf(page).lastLoadedUrl != null }
        assertEquals(rules, shadowOf(page!!).lastLoadedUrl)
        // The title shown is the play_rules string.
        assertEquals(screens.app.getString(R.string.play_rules), web.findViewById<TextView>(R.id.main_title_center_title_tv)!!.text.toString())
    }
}
