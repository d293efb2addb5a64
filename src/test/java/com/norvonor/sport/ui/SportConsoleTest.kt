/*
 * Runs the console's Compose content inside a bare ComponentActivity against SportHarness's mock
 * server, with answers scripted by path prefix before each tap. setUp registers the app-server and
 * platform answers, points the runtime's router at this test's application, and only then composes
 * the content. Each test types and taps through the compose rule, then waits on the UI, on request
 * counts or on started intents. It then checks the decrypted login body, the SDK's stored
 * authorization codes and the activity the router launched. The main looper is pumped by hand
 * throughout, and tearDown destroys the activity before the harness resets DataManager and stops
 * the servers.
 */
package com.norvonor.sport.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norvonor.runtime.components.router.RouterManager
import com.norvonor.runtime.compose.theme.AppThemeState
import com.norvonor.sport.DataManager
import com.norvonor.sport.SportHarness
import com.norvonor.sport.theme.ComposeSdkTheme
import com.norvonor.sport.ui.pages.home.HomeViewModel
import com.norvonor.sport.ui.pages.matches.MatchListActivity
import com.norvonor.sport.ui.pages.matches.MatchListHarness.Companion.obBase64
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * SportActivity's console, its Compose content run in a plain activity (the console's view model
 * needs only its saved state): log in through the SDK's internal APIs, the platforms' auth codes
 * fetched, then a platform button opens the match list through the runtime's router.
 */
@OptIn(ExperimentalAnimationApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1000dp-h3000dp")
class SportConsoleTest {

    /**
     * An empty rule launches no activity of its own: it finds nodes in, and waits on, the content
     * set on the activity built in setUp.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * JUnit makes a new test instance per test, so each test gets its own answers map and request
     * list.
     */
    private val harness = SportHarness()
    private lateinit var controller: ActivityController<ComponentActivity>

    @Before
    fun setUp() {
        // Must come before baseUrl is read, because baseUrl reads the lateinit sdk that start
        // assigns.
        harness.start()
        // Both getToken answers embed this address as the platform's server, so FB's and OB's
        // follow-up calls (such as yewu12/user/getUserInfo) reach the same mock server.
        val base = harness.baseUrl
        // Keys are prefixes without the leading slash. The harness wraps answers under
        // common/sport/ in the AES envelope and sends the others as written. checkVerification
        // answers flag false here; one test overrides it with flag true.
        harness.answers += mapOf(
            "common/sport/v1/checkVerification" to """{"code":"10000","message":"ok","data":{"flag":false}}""",
            "common/sport/v1/login" to """{"code":"10000","message":"ok","data":{"token":"tok-1","loginName":"alice"}}""",
            "common/sport/fbsport/v2/getToken" to """{"code":"10000","message":"ok","data":{"code":0,"success":true,"message":"ok",
                "data":{"token":"fb-token","themeBgColor":"","themeFgColor":"","serverInfo":{"apiServerAddress":"$base",
                "h5Address":"","pcAddress":"","pushServerAddress":"","virtualAddress":""}}}}""",
            "common/sport/ob/v2/getToken" to """{"code":"10000","message":"ok","data":{"code":"0000000","msg":"ok","serverTime":1,
                "status":true,"data":{"userId":"ob-u1","domain":"d","token":"ob-token","apiDomain":"$base","wssDomain":"w","imgDomain":"i"}}}""",
            "yewu12/user/getUserInfo" to """{"code":"0000000","msg":"ok","data":{"userId":"ob-u1","userName":"alice","userBetPrefer":1}}""",
            "v1/merchant/detail" to """{"data":{},"code":0}""",
        )
        // Set up before composing, so a platform button can navigate as soon as it is tapped.
        openRoutes()
        // setup() takes the activity through create, start and resume, so setContent composes into
        // a resumed activity.
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            ComposeSdkTheme(darkTheme = false) { MainAppContent(remember { mutableStateOf(AppThemeState()) }) }
        }
        // Lets the first composition finish before any test looks up nodes.
        rule.waitForIdle()
    }

    @After
    fun tearDown() {
        // The activity is destroyed and the main looper drained of its lifecycle work before the
        // harness clears its store and shuts the servers down.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        harness.stop()
    }

    /** The runtime's router over ARouter. */
    private fun openRoutes() {
        RouterManager.init(harness.sdk.application)
        // ARouter keeps the context and main handler of its first start for the process; this
        // test is a new process for them.
        val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        // The fields are static, hence the null receiver. The saved context is replaced with this
        // test's application.
        router.getDeclaredField("mContext").apply { isAccessible = true }.set(null, harness.sdk.application)
        // The handler is bound to the main looper, so anything ARouter posts runs when the test
        // idles that looper.
        router.getDeclaredField("mHandler").apply { isAccessible = true }.set(null, Handler(Looper.getMainLooper()))
    }

    /**
     * Like harness.awaitUntil, but it also waits for Compose idleness, so recompositions caused by
     * responses settle between checks. After 10 s it fails, listing the paths requested.
     */
    private fun awaitUi(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out; requests: ${harness.paths()}")
            rule.waitForIdle()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Depth-first texts of shown TextViews, empty ones included. A hidden view drops its whole
     * subtree, and views that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = if (!view.isShown) emptyList()
        else (view as? TextView)?.let { listOf(it.text.toString()) } ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()

    /**
     * Compares exact paths with the query stripped, so callers pass the leading slash.
     */
    private fun count(path: String) = harness.paths().count { it == path }

    @Test
    fun logIn_fetchPlatformCodes_thenOpenTheMatchList() {
        // The console's text-input nodes in order: the first gets the account, the second the
        // password, and both must appear in the login body.
        val fields = rule.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("alice")
        fields[1].performTextInput("secret")
        rule.onNodeWithText("as guest", substring = true).performClick()

        // Logged in with the typed account; FB's and OB's codes fetched for the user.
        awaitUi { rule.onAllNodesWithText("退出登录").fetchSemanticsNodes().isNotEmpty() }
        // Decrypts the requestData form field of the last login request sent.
        val sent = harness.appRequest("/common/sport/v1/login")
        assertTrue(sent, sent.contains("\"alice\"") && sent.contains("\"secret\""))
        assertTrue(App.get().isLoggedIn)
        assertEquals("fb-token", App.appDataSource.getAuthorizationCode(PlatformIdentifier.FB, TokenType.DEFAULT))
        assertEquals("ob-token", App.appDataSource.getAuthorizationCode(PlatformIdentifier.OB, TokenType.DEFAULT))

        // OB's code button: a new code from the app server, checked with OB's server.
        val userInfo = count("/yewu12/user/getUserInfo")
        // Counts are taken before the taps, so the later checks measure only the calls those taps
        // cause.
        val codes = count("/common/sport/ob/v2/getToken")
        rule.onAllNodesWithText("Official Account")[2].performClick()
        // Lets the console recompose, so the next lookup sees the nodes as they are after the
        // first tap.
        rule.waitForIdle()
        rule.onAllNodesWithText("Official Account")[0].performClick()
        awaitUi { count("/yewu12/user/getUserInfo") > userInfo }
        // Waiting on getUserInfo first, then requiring exactly one more getToken, checks that the
        // button fetched one new code before the OB call.
        assertEquals(codes + 1, count("/common/sport/ob/v2/getToken"))

        // OB's platform button opens the match list for OB.
        val app = harness.sdk.application
        rule.onNodeWithText("OTHER-API").performClick()
        // OB-API is looked up only after the first tap has recomposed the console.
        rule.waitForIdle()
        rule.onNodeWithText("OB-API").performClick()
        // Peeking leaves the intent in place, so nextStartedActivity below can take it.
        awaitUi { shadowOf(app).peekNextStartedActivity() != null }
        val list = shadowOf(app).nextStartedActivity
        assertEquals(MatchListActivity::class.java.name, list.component?.className)
        // Opening the list through the router has made OB DataManager's current platform.
        assertEquals(PlatformIdentifier.OB, DataManager.getCurrentPlatformIdentifier())

        // The list shows its market tabs with OB's menu, and the menu's live football matches.
        harness.answers += mapOf(
            "yewu11/v1/m/menu/initPB" to obBase64("""[{"menuId":"1","menuName":"滚球","menuType":1,"count":1,"subList":[
                {"menuId":"101","menuName":"足球","name":"足球","field1":"1","count":1,"menuType":1}]}]"""),
            "yewu11/v1/m/matchesPagePB" to obBase64("""{"cto":"1","pages":"1","data":[{"mid":"m1","csid":"1","csna":"足球","tid":"77",
                "tn":"英超","mhn":"阿森纳","man":"切尔西","mgt":"1767225600000","mcg":1,"mess":1,"ms":1,"mmp":"6","mst":"1800","th":1,"hps":[]}]}"""),
        )
        // an observer that dies on the main thread ends there, uncaught
        val died = mutableListOf<Throwable>()
        // Kept so the finally block can restore it, even when the wait times out.
        val uncaught = Thread.currentThread().uncaughtExceptionHandler
        // Collecting throwables lets the loop keep running, and the assert below then reports all
        // of them at once.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> died += e }
        // Launches the exact intent the router started, extras included.
        val screen = Robolectric.buildActivity(MatchListActivity::class.java, list).setup()
        // Recomputed on each call, because the views change as answers arrive.
        val shown = { texts(screen.get().window.decorView) }
        // the list asks after its start's delays: the looper's clock moves
        val end = System.currentTimeMillis() + 30_000
        try {
            // Waits for the mhn value of the one match in the matchesPagePB answer.
            while (!shown().contains("阿森纳")) {
                check(System.currentTimeMillis() < end) { "timed out; requests: ${harness.paths()}" }
                // Each pass moves the looper clock 100 ms but sleeps only 10 ms, so delayed posts
                // come due about ten times faster than wall time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
            }
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = uncaught
        }
        assertEquals(emptyList<Throwable>(), died)
        // The shown texts serve as the failure message.
        assertTrue(shown().toString(), shown().containsAll(listOf("滚球", "早盘", "串关")))
        // This activity is not the one tearDown destroys, so the test closes it itself.
        screen.pause().stop().destroy()
    }

    @Test
    fun aLoginTheServerVerifiesItselfIsSentAndLogsIn() {
        // Verification is asked for, by the server's own method rather than the captcha.
        harness.answers["common/sport/v1/checkVerification"] = """{"code":"10000","message":"ok","data":{"flag":true,"captchaId":"c1"}}"""
        // With flag true and this answer, login must still go through without any typed
        // verification.
        harness.answers["common/sport/v1/authMethod"] = """{"code":"10000","message":"ok","data":{"validateSwitch":"1"}}"""
        rule.onNodeWithText("as guest", substring = true).performClick()

        awaitUi { rule.onAllNodesWithText("退出登录").fetchSemanticsNodes().isNotEmpty() }
        // Exactly one login request was sent during the verification step.
        assertEquals(1, count("/common/sport/v1/login"))
        assertTrue(App.get().isLoggedIn)
    }

    @Test
    fun failedLogin_keepsTheLoginFormAndFetchesNoCodes() {
        // The envelope carries a non-10000 code, so the console must treat this login as failed.
        harness.answers["common/sport/v1/login"] = """{"code":"30001","message":"密码错误","data":null}"""
        rule.onNodeWithText("as guest", substring = true).performClick()

        // Fetched from the activity's store, so the wait can read its loading flag.
        val console = ViewModelProvider(controller.get())[HomeViewModel::class.java]
        // Requires both the single login request and loading back off, so the failure has been
        // handled before the asserts run.
        awaitUi { count("/common/sport/v1/login") == 1 && !console.loading.value }
        // Both input fields still present means the login form was kept.
        assertEquals(2, rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size)
        assertFalse(App.get().isLoggedIn)
        assertTrue(rule.onAllNodesWithText("退出登录").fetchSemanticsNodes().isEmpty())
        // Summing the two paths checks that neither platform's code was requested.
        assertEquals(0, count("/common/sport/ob/v2/getToken") + count("/common/sport/fbsport/v2/getToken"))
        // With nothing typed the console logs in with its demo account.
        assertTrue(harness.appRequest("/common/sport/v1/login").contains("\"demo_user\""))
    }
}
