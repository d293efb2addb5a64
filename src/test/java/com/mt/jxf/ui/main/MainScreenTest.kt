package com.mt.jxf.ui.main

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.ui.sport.HomeContentFragment
import com.mt.jxf.ui.sport.HomeSportFragment
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.norvonor.sport.ui.pages.detail.MatchDetailActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The betting main screen (/main/main) as the log-in, register and splash screens open it. */
@RunWith(AndroidJUnit4::class)
class MainScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val bet = BettingScreens()

    @Before
    fun setUp() {
        bet.start()
    }

    @After
    fun tearDown() = bet.stop()

    @Test
    fun mainOpensOnTheSportHome_andAsksTheServerForItsBasicInfo() {
        ARouter.getInstance().build("/main/main").withInt("start_tab_index", 0).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            // frames run as the clock moves (the pages are laid out in posted passes)
            var home: HomeSportFragment? = null
            frames {
                scenario.onActivity {
                    val sport = it.supportFragmentManager.fragments.filterIsInstance<SportFragment>().single()
                    home = sport.childFragmentManager.fragments.filterIsInstance<HomeSportFragment>().firstOrNull()
                }
                home?.isResumed == true && bet.requested("/jxf/v7/getBasicInfo")
            }
            // the home's first page is the FB platform's content, shown
            val shown = home!!.childFragmentManager.fragments.filterIsInstance<HomeContentFragment>().filter { it.isResumed }
            assertEquals(listOf(home!!.fbHomeContentFragment), shown)
            assertTrue(bet.requested("/jxf/v1/getMaintainSwitch"))
        }
    }

    @Test
    fun signedIn_aSportHomeRowOpensItsDetail_whoseOddOpensTheBetDialog() {
        val record = """{"id":9001,"sid":1,"ty":2,"ms":5,"bt":1767225600000,"ne":0,"tms":12,
            "lg":{"id":10392,"na":"葡萄牙超级联赛","lurl":null,"hot":true,"rnm":"葡萄牙"},
            "ts":[{"id":1,"na":"本菲卡","lurl":null},{"id":2,"na":"波尔图","lurl":null}],
            "mc":{"s":1800,"pe":1001,"r":true,"tp":1},"nsg":[{"pe":1001,"tyg":5,"sc":[1,0]}],
            "mg":[{"mty":1000,"pe":1001,"nm":"独赢","tps":["1001"],"mks":[{"id":55,"ss":1,"au":1,"mbl":1,"li":"",
                "op":[{"ty":1,"na":"本菲卡","nm":"主","od":2.1,"li":""},{"ty":3,"na":"和局","nm":"和","od":3.2,"li":""},
                      {"ty":2,"na":"波尔图","nm":"客","od":3.5,"li":""}]}]}]}"""
        bet.runtimeCipher = false
        bet.answer("/jxf/v1/getMaintainSwitch", "{}")
        bet.plain += mapOf(
            "v1/match/statistical" to """{"data":{"hls":[],"ht":0,"tc":1,"sl":[{"des":"滚球","ssl":[{"c":1,"sid":1}],"tc":1,"ty":1}]},"code":0}""",
            "v1/match/getList" to """{"data":{"current":1,"total":1,"size":10,"pageTotal":1,"records":[$record]},"code":0}""",
            "v1/match/getMatchDetail" to """{"data":$record,"code":0}""",
        )
        LoginManager.onLoginSuccess("token-1", "alice")
        val main = bet.open("/main/main") { withInt("start_tab_index", 0) }
        bet.waitUntil("the FB home's live match") { bet.texts(main.window.decorView).contains("本菲卡") }
        val row = bet.views(main.window.decorView).first { it.id == com.mt.jxf.R.id.container && bet.texts(it).contains("本菲卡") }
        row.performClick()
        bet.waitUntil("the detail started", frames = false) { shadowOf(app).peekNextStartedActivity() != null }

        // the detail asks FB's server for the match and shows its markets under the indicator
        val detail = bet.launchNext() as MatchDetailActivity
        bet.waitUntil("the detail's odd") { bet.views(detail.window.decorView).any { it is TextView && it.isShown && it.text == "2.10" } }
        assertTrue(bet.requested("/v1/match/getMatchDetail"))
        var odd: View = bet.views(detail.window.decorView).first { it is TextView && it.isShown && it.text == "2.10" }
        while (!odd.isClickable) odd = odd.parent as View
        odd.performClick()
        bet.waitUntil("the bet dialog") { detail.supportFragmentManager.findFragmentByTag(SingleBetDialogFragment::class.java.name) != null }
    }

    private fun frames(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; sent: ${bet.paths()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }
}
