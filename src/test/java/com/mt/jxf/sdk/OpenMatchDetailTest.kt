package com.mt.jxf.sdk

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mt.jxf.sdk.model.JxfResult
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.ui.main.MainActivity
import com.norvonor.runtime.components.network.data.uimodel.MatchInfoUiModel
import com.norvonor.sport.ui.pages.detail.MatchDetailActivity
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest as OBMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The host opens a match's betting detail with JxfSdk.openMatchDetail and the match it holds (as
 * ThirdEntryConfigHelper does): with the module closed, the betting main screen opens first and,
 * once it is ready, opens the match detail.
 */
@RunWith(AndroidJUnit4::class)
class OpenMatchDetailTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val bet = BettingScreens()

    @Before
    fun setUp() {
        bet.start()
        JxfSdk.init(app)
        // the host closed the module earlier (or never opened it)
        JxfSdk.finishAllActivity()
    }

    @After
    fun tearDown() = bet.stop()

    @Test
    fun openMatchDetailOpensTheMainScreen_thenTheMatchOnItsPlatform() {
        val fbMatch = MatchInfoUiModel.SingleMatch(PlatformIdentifier.FB, "77", "英超", "9003", "2026-12-20",
            "1", "阿森纳", "2", "切尔西", "1")
        val obMatch = MatchInfoUiModel.SingleMatch(PlatformIdentifier.OB, "88", "英超", "ob-7003", "2026-12-20",
            "11", "阿森纳", "12", "切尔西", "1")
        // the same match on both betting platforms: it opens on the one the module has selected
        val match = MatchInfoUiModel("nami-501", "2026-12-20", listOf(fbMatch), listOf(obMatch))
        // the main screen's home data: its tabs (the sport tab's platforms are the module's own)
        bet.answer("/jxf/v7/getBasicInfo", """{"mainPageTabs":[{"tab_name":"首页","object_data":[]},{"tab_name":"体育","object_data":[]}]}""")
        bet.answer("/jxf/v1/getMaintainSwitch", "{}")
        val hostEntry = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var result: JxfResult? = null
        JxfSdk.openMatchDetail(app, hostEntry, "nami-501", match) { result = it }
        shadowOf(Looper.getMainLooper()).idle()

        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        ActivityScenario.launch<MainActivity>(main).use {
            val end = System.currentTimeMillis() + 15_000
            while (shadowOf(app).peekNextStartedActivity() == null) {
                check(System.currentTimeMillis() < end) { "timed out; sent: ${bet.paths()}" }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                Thread.sleep(10)
            }
            val detail = shadowOf(app).nextStartedActivity
            assertEquals(MatchDetailActivity::class.java.name, detail.component?.className)
            assertTrue(detail.getBooleanExtra("fromHost", false))
            @Suppress("DEPRECATION")
            val request = detail.extras!!.getSerializable("markets_request")
            // the platform's markets request, for that platform's match
            val shown = if (request is OBMarketsRequest.Request) obMatch else fbMatch
            @Suppress("DEPRECATION")
            val event = detail.extras!!.getParcelable<EventUiModel>("param_league_ui_model")!!
            assertEquals(shown.matchId to "阿森纳", event.eventId to event.homeTeamName)
            bet.waitUntil(frames = false) { result != null }
            assertEquals(0, result!!.code)
        }
    }
}
