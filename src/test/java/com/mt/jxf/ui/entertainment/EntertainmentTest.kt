package com.mt.jxf.ui.entertainment

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.R
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.ui.entertainment.ag.LivePlatformFragment
import com.mt.jxf.ui.sport.HomeSportFragment
import com.mt.jxf.ui.webview.WebGameLaunchActivity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The entertainment side of the betting main screen (/main/main): opened from the sport home's
 * top entries, its live casino (AG) lists the platform's games and a tapped game opens in the web
 * container (/compose/webview) at the URL the server answered.
 */
@RunWith(AndroidJUnit4::class)
class EntertainmentTest {
    private val screens = BettingScreens().apply { runtimeCipher = false }

    @Before
    fun setUp() {
        screens.start()
        screens.answers["jxf/v1/getMaintainSwitch"] = """{"code":"10000","message":"ok","data":{}}"""
        screens.answers["jxf/v7/getBasicInfo"] = """{"code":"10000","message":"ok","data":{"mainPageTabs":[
            {"tab_name":"游戏大厅","object_data":[{"group_name":"真人","gameCode":"AGIN","gameName":"AG真人","transferCode":"ag"}]}]}}"""
        screens.answers["common/game/queryLiveList"] = """{"code":"10000","message":"ok","data":{"dataList":[
            {"gameCName":"百家乐","gameCategory":"AG_BAC","popularFlag":"Y","imageUrl":""}]}}"""
        screens.answers["jxf/v2/game/getGameLinkExceptSlot"] = """{"code":"10000","message":"ok","data":
            {"gameLoginUrl":"https://game.example/ag/launch?t=42","openType":"webview"}}"""
        LoginManager.onLoginSuccess("token-1", "alice")
    }

    @After
    fun tearDown() = screens.stop()

    @Test
    fun liveCasino_gameOpensInTheWebContainerAtTheServersUrl() {
        ARouter.getInstance().build("/main/main").withInt("start_tab_index", 0).navigation(screens.app)
        val main = screens.launch(shadowOf(screens.app).nextStartedActivity) as FragmentActivity
        var home: HomeSportFragment? = null
        screens.waitUntil("the sport home") { home = screens.fragments(main).filterIsInstance<HomeSportFragment>().firstOrNull { it.isResumed }; home != null }

        // the home's fourth top entry leads to the live casino
        screens.views(home!!.binding.tabsSportType).filterIsInstance<CommonPagerTitleView>()[3].performClick()
        var live: LivePlatformFragment? = null
        screens.waitUntil("the live casino's games") {
            live = screens.fragments(main).filterIsInstance<LivePlatformFragment>().firstOrNull { it.isResumed }
            live?.let { screens.views(it.requireView()).any { v -> v.id == R.id.cl_game } } == true
        }
        assertEquals("AGIN", screens.dataSent("/common/game/queryLiveList").getString("gameCategory"))

        screens.views(live!!.requireView()).first { it.id == R.id.cl_game }.performClick()
        screens.waitUntil("the game's URL") { screens.paths().contains("/jxf/v2/game/getGameLinkExceptSlot") && shadowOf(screens.app).peekNextStartedActivity() != null }
        assertEquals("AGIN", screens.dataSent("/jxf/v2/game/getGameLinkExceptSlot").getString("platCode"))
        val web = shadowOf(screens.app).nextStartedActivity
        assertEquals(WebGameLaunchActivity::class.java.name, web.component!!.className)
        assertEquals("https://game.example/ag/launch?t=42", web.getStringExtra("url"))
    }
}
