/*
 * Robolectric tests that run the host's MainActivity and BindingActivity against two MockWebServer
 * instances. [host] is pointed at the host's API when each test instance is built. [bet] only
 * receives the betting module's stored URLs when a test calls pointBetting. Robolectric only
 * records activity starts, so each test reads the recorded intent (from nextStartedActivity or
 * nextStartedActivityForResult) and launches it itself to move to the next screen. Every scenario
 * launched through [launch] is kept in [scenarios], and tearDown closes all of them before both
 * servers shut down.
 */
package com.live.shuoqiudi.modules

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ActivityScenario
import com.norvonor.sport.ui.pages.matches.MatchListFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.Gson
import com.live.shuoqiudi.CoreApplicationLike
import com.live.shuoqiudi.R
import com.live.shuoqiudi.ui.activity.BindingActivity
import com.live.shuoqiudi.ui.activity.MainActivity
import com.live.shuoqiudi.ui.activity.MyActivityNew
import com.live.shuoqiudi.utils.ClickDebounce
import com.live.shuoqiudi.utils.ServiceXQ
import com.welvarix.commonlibrary.testing.Touch
import com.blankj.utilcode.util.SPUtils
import org.robolectric.shadows.ShadowActivity
import com.mt.jxf.core.net.ApiUtils
import com.mt.jxf.core.net.RepositoryManager
import com.mt.jxf.core.net.utils.AESUtil
import com.mt.jxf.sdk.JxfSdk
import com.mt.jxf.sdk.bridge.TransitionActivity
import com.mt.jxf.ui.login.LoginRegisterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Binding a betting account from the host's binding screen; the betting module as the host opens it: the home tab's third-entry strip (its jxfConfig entry)
 * calls JxfSdk.openMain, the module's main screen starts against the betting server stored in
 * ApiUtils, and its back arrow returns to the host's MainActivity.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp")
class BettingFromHostTest {
    private val app = ApplicationProvider.getApplicationContext<CoreApplicationLike>()
    /**
     * JUnit 4 builds a new instance per test, so every test gets a fresh host server already wired
     * into ApiLoader before any activity starts.
     */
    private val host = ModulesServer().pointHost()
    /**
     * Left unpointed here: only tests that call pointBetting route the betting module to it.
     */
    private val bet = ModulesServer()
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    @After
    fun tearDown() {
        // runCatching lets every remaining scenario close, and both servers shut down, even if one
        // close throws.
        scenarios.forEach { runCatching { it.close() } }
        host.shutdown()
        bet.shutdown()
    }

    /**
     * Goes through this helper so the scenario lands in [scenarios] and tearDown closes it; the
     * bind test's direct ActivityScenario.launch calls skip it.
     */
    private fun <A : Activity> launch(intent: Intent): ActivityScenario<A> =
        ActivityScenario.launch<A>(intent).also { scenarios += it }

    /**
     * Builds {"responseData": <encryptDefault(json)>}, the body shape the health-check answer
     * below is served in.
     */
    private fun aes(json: String) = Gson().toJson(mapOf("responseData" to AESUtil.getInstance().encryptDefault(json)))

    /** The betting module's stored servers point at [bet]; then the host's own JxfSdk.init again. */
    private fun pointBetting() {
        ApiUtils.setRemoteMainApiUrl(bet.url("/"))
        ApiUtils.setMainFtpUrl(bet.url("/ftp/"))
        // With an empty local list, the mock's /ftp/ URL is the only FTP address set.
        ApiUtils.setLocalFtps(emptyList())
        RepositoryManager.aliDnsUrl = bet.url("/")
        // The Retrofit instances are rebuilt after the URLs above are stored, so they take the
        // mock's address rather than whatever was built earlier.
        RepositoryManager.getInstance().initFallbackRetrofit()
        RepositoryManager.getInstance().initRetrofits(bet.url("/"))
        // Called after every stored URL points at [bet], so the SDK starts against the mock.
        JxfSdk.init(app)
        // A DoH reply with one TXT record (DNS type 16) whose quoted data is bet's base URL.
        bet.answers["/resolve"] = """{"Status":0,"Answer":[{"name":"api","type":16,"TTL":60,"data":"\"${bet.url("/")}\""}]}"""
        bet.answers["/jxf/app/getHealthCheck"] = aes("""{"code":"10000","message":"ok","data":null}""")
    }

    /**
     * Depth-first walk that collects the text of every TextView, Buttons included, and skips other
     * leaves; e.g. a LinearLayout holding TextViews "A" and "B" gives ["A", "B"].
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** MainActivity's home tab, its betting entry tapped: the betting main as the host opens it. */
    private fun openBettingFromHomeTab(): ActivityScenario<Activity> {
        pointBetting()
        // jxfConfig.status 1 and buttonText "JXF体育" are what the strip is then waited on to show.
        host.answers["/prod-api/api/third/config"] =
            """{"code":"0","msg":"ok","data":{"androidStatus":1,"jxfConfig":{"status":1,"logo":"","buttonText":"JXF体育","jumpUrl":""}}}"""

        val main = launch<MainActivity>(Intent(app, MainActivity::class.java))
        lateinit var strip: LinearLayout
        // The strip is captured so later checks can read it outside onActivity.
        main.onActivity { strip = it.findViewById<LinearLayout>(R.id.llThirdConfigContainer)!! }
        // The config answer arrives on another thread, so waitUntil keeps idling the main looper
        // until the label appears.
        waitUntil("the third-entry strip") { texts(strip).contains("JXF体育") }
        // The last config request must carry type=1.
        assertEquals("1", host.calls("/prod-api/api/third/config").last().requestUrl!!.queryParameter("type"))

        // Taps the first child of the strip, which holds the JXF entry once the wait above passes.
        strip.getChildAt(0).performClick()
        lateinit var opened: Intent
        // nextStartedActivity removes the intent from Robolectric's queue, so it is stored in
        // [opened] the moment it shows up.
        waitUntil("the betting main started") { shadowOf(app).nextStartedActivity?.also { opened = it } != null }
        assertEquals("com.mt.jxf.ui.main.MainActivity", opened.component!!.className)
        assertTrue(opened.getBooleanExtra("fromHost", false))
        // Runs the recorded intent for real; clicking alone only recorded it.
        return launch(opened)
    }

    @Test
    fun homeTabEntryOpensTheBettingMainAndItsBackArrowReturnsToMainActivity() {
        val betting = openBettingFromHomeTab()

        // The back arrow's start goes to TransitionActivity first; launching that one records the
        // start of the host's MainActivity.
        betting.onActivity { it.findViewById<View>(com.mt.jxf.R.id.ivBack)!!.performClick() }
        val transition = shadowOf(app).nextStartedActivity
        assertEquals(TransitionActivity::class.java.name, transition.component!!.className)
        launch<Activity>(transition)
        val back = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component!!.className)
        // fromJxfSdk marks the return as coming from the SDK.
        assertTrue(back.getBooleanExtra("fromJxfSdk", false))
    }

    @Test
    fun bettingMainHoldsTheSportUisMatchList() {
        val betting = openBettingFromHomeTab()
        // The sport tab's live page (rolling ball) holds the sport UI's Hilt match list.
        waitUntil("the sport UI's match list") {
            var found = false
            // Searches nested child managers too; view != null requires that the match list has
            // created its view, not just been added.
            betting.onActivity { a -> found = allFragments((a as FragmentActivity).supportFragmentManager).any { it is MatchListFragment && it.view != null } }
            found
        }
    }

    /** A betting screen started by its own intent, as a start does: its fragment comes from the program's route tables. */
    @Test
    fun bettingLogInStartedByItsIntentShowsTheLogInForm() {
        pointBetting()
        val login = launch<Activity>(Intent(app, LoginRegisterActivity::class.java))
        login.onActivity { assertEquals(View.VISIBLE, it.findViewById<View>(com.mt.jxf.R.id.btn_login)!!.visibility) }
    }

    /**
     * Pre-order: each fragment comes before its own child fragments, down every level.
     */
    private fun allFragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    @Test
    fun bindingTheBettingAccountOpensTheBindPageAndShowsTheBoundAccountOnReturn() {
        // A logged-in user, as the log-in screens store it.
        SPUtils.getInstance().put("login_user", """{"id":7,"username":"zhang123","nickname":"张三"}""", true)
        // Clears the in-memory user so that only the "login_user" JSON stored just above remains.
        ServiceXQ.getInstance().loginUser = null
        val bindPage = host.url("/bind/jxf?token=t1")
        // The bind call answers with [bindPage], which is later expected as the bind page's "url"
        // extra.
        host.answers["/prod-api/jxf/bindThirdAccount"] = """{"code":"0","msg":"ok","data":"$bindPage"}"""
        // After the bind page returns, this status drives the masked account: "zhang123" is shown
        // as "z***3".
        host.answers["/prod-api/third/queryBindStatus"] =
            """{"code":0,"msg":"ok","data":[{"isBind":1,"platform":"jxf","platformAcc":"zhang123"}]}"""

        // My centre's binding row, with the betting platform switched on and nothing bound yet.
        val main = launch<MainActivity>(Intent(app, MainActivity::class.java))
        // Only records the BindingActivity start; the next line launches that intent.
        main.onActivity { BindingActivity.launch(it, false, "", false, "", true, false) }
        val binding = launch<BindingActivity>(shadowOf(app).nextStartedActivity)
        lateinit var action: TextView
        lateinit var account: TextView
        lateinit var status: TextView
        binding.onActivity {
            action = it.findViewById(R.id.tvJxfAction)!!
            account = it.findViewById(R.id.tvJxfAccount)!!
            status = it.findViewById(R.id.tvJxfStatus)!!
            assertEquals(View.VISIBLE, it.findViewById<View>(R.id.card_jxf)!!.visibility)
            assertEquals(View.GONE, it.findViewById<View>(R.id.card_ued)!!.visibility)
        }
        // Before binding, the action shows the unbound label app_i18n_0184.
        assertEquals(app.getString(R.string.app_i18n_0184), action.text.toString())

        Touch.tap(action)
        lateinit var page: ShadowActivity.IntentForResult
        // waitUntil runs inside onActivity so each poll reads this activity's shadow; any
        // started-for-result intent that is not MyActivityNew is discarded as the loop continues.
        binding.onActivity { a -> waitUntil("the bind page") {
            shadowOf(a).nextStartedActivityForResult?.also { page = it }?.intent?.component?.className == MyActivityNew::class.java.name
        } }
        assertEquals(bindPage, page.intent.getStringExtra("url"))
        // The username sent is the stored user's "zhang123".
        assertEquals("zhang123", host.calls("/prod-api/jxf/bindThirdAccount").single().requestUrl!!.queryParameter("username"))

        // Delivers RESULT_OK to the binding screen as if the bind page had finished.
        binding.onActivity { shadowOf(it).receiveResult(page.intent, Activity.RESULT_OK, null) }
        waitUntil("the bound account") { account.text.toString() == "账号：z***3" }
        // After the result, the status and action switch to the bound strings app_i18n_0180 and
        // app_i18n_0181.
        assertEquals(app.getString(R.string.app_i18n_0180), status.text.toString())
        assertEquals(app.getString(R.string.app_i18n_0181), action.text.toString())

        // touching the bound account's action asks first; its cancel keeps the account
        ClickDebounce.lastClickTime = 0
        // Runs after ClickDebounce.lastClickTime is zeroed, so the debounce has no earlier click
        // on record.
        Touch.tap(action)
        val ask = ShadowDialog.getLatestDialog()
        assertTrue(ask.isShowing)
        Touch.tap(ask.findViewById<TextView>(R.id.btnDialogCancel)!!)
        assertFalse(ask.isShowing)
        // Cancelling sent no unbinding request to the host.
        assertTrue(host.calls("/prod-api/jxf/unbinding").isEmpty())
    }
}
