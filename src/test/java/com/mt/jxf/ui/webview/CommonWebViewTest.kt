/*
 * Opens the main screen by its ARouter route, clicks the title bar's deposit switch, and follows
 * the resulting intent into WebViewActivity to check the URL its web view loaded. Robolectric does
 * not start activities itself, so each step takes the next started intent from the shadow
 * application and launches it by hand with ActivityScenario. setUp answers the maintenance switch
 * and logs a player in before each test; tearDown resets the session before stopping the server.
 */
package com.mt.jxf.ui.webview

import android.app.Application
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.R
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.ui.main.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The common web view (/commonWebView/commonWebView) as the main screen opens it: the title bar's
 * deposit button with an H5 deposit asks for the pay URLs, checks them, and opens the first that
 * answers in the web view.
 */
@RunWith(AndroidJUnit4::class)
class CommonWebViewTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val bet = BettingScreens()

    @Before
    fun setUp() {
        bet.start()
        bet.answer("/jxf/v1/getMaintainSwitch", "{}")
        LoginManager.onLoginSuccess("tok-web", "player1")
    }

    @After
    fun tearDown() {
        LoginManager.resetSession()
        bet.stop()
    }

    /**
     * Each round advances the main looper by 16 ms of virtual time, then sleeps 10 ms of real time
     * so that network threads can answer; it fails after 15 real seconds and lists the paths sent
     * so far.
     */
    private fun frames(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; sent: ${bet.paths()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }

    @Test
    fun theMainScreensH5DepositOpensThePayPageInTheCommonWebView() {
        // The pay page is served from the fake server's own URL, so the expected value is known
        // before the app builds it.
        val payPage = bet.url() + "pay/h5?order=1"
        // A single pay entry: the app calls its apiUrl and should then open its openUrl in the web
        // view.
        bet.answer("/jxf/v1/getOnlinePayUrl", """{"depositOpenType":"h5","openType":"webview","onlinePayUrlListV2":[
            {"apiUrl":"${bet.url()}jxf/app/getHealthCheck","openUrl":"$payPage","openType":"webview"}]}""")
        ARouter.getInstance().build("/main/main").withInt("start_tab_index", 0).navigation(app)
        ActivityScenario.launch<MainActivity>(shadowOf(app).nextStartedActivity).use { scenario ->
            var main: MainActivity? = null
            scenario.onActivity { main = it }
            // Waits for the main screen to attach its fragments before clicking.
            frames { main!!.supportFragmentManager.fragments.isNotEmpty() }
            main!!.findViewById<View>(R.id.withdraw_deposit_switch)!!.performClick()
            // peek leaves the intent queued, so the next line can still take it.
            frames { shadowOf(app).peekNextStartedActivity() != null }
        }
        val web = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        ActivityScenario.launch<WebViewActivity>(web).use { scenario ->
            var page: WebView? = null
            scenario.onActivity { page = it.findViewById(R.id.common_webview) }
            frames { page != null }
            assertEquals(payPage, shadowOf(page!!).lastLoadedUrl)
        }
    }
}
