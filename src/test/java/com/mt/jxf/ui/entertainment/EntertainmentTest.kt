/*
 * Drives the main screen under Robolectric to check that each entertainment page (live casino,
 * hall tabs, chess, slots, slot search and more) asks the server for its games and opens a tapped
 * game in WebGameLaunchActivity at the URL the reply carried. setUp registers a JSON reply per
 * endpoint path in screens.answers, and a test may replace one by assigning the same key again
 * before the request goes out. Each test reaches its page through entertainment(), which routes to
 * /main/main, launches the started intent and clicks one of the sport home's top entries. shown()
 * then polls until the wanted fragment is resumed with its content. Assertions read the request
 * bodies through dataSent or allSent, and the launched intent through assertWebGameOpened.
 */
package com.mt.jxf.ui.entertainment

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.R
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.ui.entertainment.ag.LivePlatformFragment
import com.mt.jxf.ui.entertainment.chess.ChessPlatformFragment
import com.mt.jxf.ui.entertainment.lhj.SlotMachineHomeFragment
import com.mt.jxf.ui.entertainment.lhj.SlotMachineSearchActivity
import com.mt.jxf.ui.entertainment.more.MoreFragment
import com.mt.jxf.ui.main.EntertainmentFragment
import com.mt.jxf.ui.sport.HomeSportFragment
import com.mt.jxf.ui.webview.WebGameLaunchActivity
import com.welvarix.commonlibrary.testing.Touch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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
    /**
     * JUnit makes a new instance for each test, so each test gets its own BettingScreens,
     * bracketed by start() in setUp and stop() in tearDown.
     */
    private val screens = BettingScreens().apply { runtimeCipher = false }

    @Before
    fun setUp() {
        screens.start()
        screens.answers["jxf/v1/getMaintainSwitch"] = """{"code":"10000","message":"ok","data":{}}"""
        // One hall tab with four platforms, one per group; their gameCode values (AGIN, PG, KY,
        // IA) are the codes the tests later expect in the list and link requests.
        screens.answers["jxf/v7/getBasicInfo"] = """{"code":"10000","message":"ok","data":{"mainPageTabs":[
            {"tab_name":"游戏大厅","object_data":[{"group_name":"真人","gameCode":"AGIN","gameName":"AG真人","transferCode":"ag"},
            {"group_name":"老虎机","gameCode":"PG","gameName":"PG电子","transferCode":"pg"},
            {"group_name":"棋牌","gameCode":"KY","gameName":"开元棋牌","transferCode":"ky"},
            {"group_name":"电竞","group_code":"DJ","gameCode":"IA","gameName":"IA电竞","transferCode":"ia"}]}]}}"""
        // A single live game whose gameCategory AG_BAC differs from the platform code, so the link
        // request can show which of the two codes was sent.
        screens.answers["common/game/queryLiveList"] = """{"code":"10000","message":"ok","data":{"dataList":[
            {"gameCName":"百家乐","gameCategory":"AG_BAC","popularFlag":"Y","imageUrl":""}]}}"""
        // assertWebGameOpened compares the launched url extra with the gameLoginUrl given here.
        screens.answers["jxf/v2/game/getGameLinkExceptSlot"] = """{"code":"10000","message":"ok","data":
            {"gameLoginUrl":"https://game.example/ag/launch?t=42","openType":"webview"}}"""
        // The session is set before any screen opens, so each screen starts out logged in.
        LoginManager.onLoginSuccess("token-1", "alice")
    }

    @After
    fun tearDown() = screens.stop()

    /** The main screen (/main/main) with the entertainment side opened by the sport home's top entry [entry]. */
    private fun entertainment(entry: Int): FragmentActivity {
        // Under Robolectric the route only records the started intent on the shadow app, so the
        // next line takes that intent and launches it by hand.
        ARouter.getInstance().build("/main/main").withInt("start_tab_index", 0).navigation(screens.app)
        val main = screens.launch(shadowOf(screens.app).nextStartedActivity) as FragmentActivity
        var home: HomeSportFragment? = null
        // The fragments attach only after the launch, so the lookup is polled; the found fragment
        // leaves the lambda through the captured var.
        screens.waitUntil("the sport home") { home = screens.fragments(main).filterIsInstance<HomeSportFragment>().firstOrNull { it.isResumed }; home != null }
        // entry indexes the title views of tabsSportType in order, so entry 3 is the fourth title;
        // an index past the last title throws.
        screens.views(home!!.binding.tabsSportType).filterIsInstance<CommonPagerTitleView>()[entry].performClick()
        return main
    }

    /**
     * reified lets filterIsInstance test T at run time, and crossinline is needed because done
     * runs inside the waitUntil lambda; a done of { true } waits only for a resumed T.
     */
    private inline fun <reified T : Fragment> shown(main: FragmentActivity, what: String, crossinline done: (View) -> Boolean): T {
        var found: T? = null
        screens.waitUntil(what) { found = screens.fragments(main).filterIsInstance<T>().firstOrNull { it.isResumed && done(it.requireView()) }; found != null }
        return found!!
    }

    /** The web container (/compose/webview) started at [url]. */
    private fun assertWebGameOpened(url: String) {
        // peekNextStartedActivity leaves the intent queued while polling, so nextStartedActivity
        // on the next line can still take it and read its url extra.
        screens.waitUntil("the web container") { shadowOf(screens.app).peekNextStartedActivity()?.component?.className == WebGameLaunchActivity::class.java.name }
        assertEquals(url, shadowOf(screens.app).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun liveCasino_gameOpensInTheWebContainerAtTheServersUrl() {
        // the home's fourth top entry leads to the live casino
        val main = entertainment(3)
        // Waits until at least one cl_game row exists, which is only after the live list reply has
        // been bound.
        val live = shown<LivePlatformFragment>(main, "the live casino's games") { root -> screens.views(root).any { it.id == R.id.cl_game } }
        // The live list is requested with the platform's gameCode from the basic info as its
        // gameCategory.
        assertEquals("AGIN", screens.dataSent("/common/game/queryLiveList").getString("gameCategory"))

        // The tap goes to the name view inside the first row, not to the row itself.
        Touch.tap(screens.views(live.requireView()).first { it.id == R.id.cl_game }.findViewById<View>(R.id.tv_game_name)!!)
        assertWebGameOpened("https://game.example/ag/launch?t=42")
        // the tapped game's code, not the platform's
        assertEquals("AG_BAC", screens.dataSent("/jxf/v2/game/getGameLinkExceptSlot").getString("platCode"))
    }

    @Test
    fun hall_opensOnTheTabItIsCreatedWith() {
        ARouter.getInstance().build("/main/main").withInt("start_tab_index", 0).navigation(screens.app)
        val main = screens.launch(shadowOf(screens.app).nextStartedActivity) as FragmentActivity
        // created asking for the chess tab (the third)
        val hall = EntertainmentFragment.newInstance(2)
        // commitNow attaches the fragment at once, and idle() lets its pending work run before the
        // pager's position is read.
        main.supportFragmentManager.beginTransaction().add(R.id.fragment_container, hall).commitNow()
        screens.idle()
        assertEquals(2, hall.binding.viewPager.currentItem)
    }

    @Test
    fun chess_listsTheServersGamesAndOpensOneAtItsUrl() {
        screens.answers["common/game/queryChessList"] = """{"code":"10000","message":"ok","data":{"dataList":[
            {"gameCName":"抢庄牛牛","gameCode":"830","gameCategory":"KY","openMode":"0","transferCode":"ky"}]}}"""
        // This endpoint answers with a bare URL string as data, not an object.
        screens.answers["common/game/gameCommonChessUrl"] = """{"code":"10000","message":"ok","data":"https://game.example/ky/830"}"""
        val main = entertainment(3)
        val hall = shown<EntertainmentFragment>(main, "the entertainment side") { true }
        // Index 2 is the hall's third title, the chess tab.
        screens.views(hall.binding.tab).filterIsInstance<CommonPagerTitleView>()[2].performClick()
        val chess = shown<ChessPlatformFragment>(main, "the chess games") { root -> screens.texts(root).contains("抢庄牛牛") }
        assertEquals("KY", screens.dataSent("/common/game/queryChessList").getString("gameCategory"))

        Touch.tap(screens.views(chess.requireView()).first { it.id == R.id.cl_game }.findViewById<View>(R.id.tv_game_name)!!)
        assertWebGameOpened("https://game.example/ky/830")
        val asked = screens.dataSent("/common/game/gameCommonChessUrl")
        // Comparing a pair checks both fields in one assertion, and a failure shows both values.
        assertEquals("830" to "KY", asked.getString("gameCode") to asked.getString("platCode"))
    }

    @Test
    fun slots_listThePlatformsGamesAndFavouriteOne() {
        // Only the first game carries collectFlag N; its id 7 is what the favourite request must
        // send.
        screens.answers["common/game/queryList"] = """{"code":"10000","message":"ok","data":{"dataList":[
            {"id":7,"gameCName":"麻将胡了","gameCategory":"PG","gameCode":"mahjong","collectFlag":"N","recommendIndex":1},
            {"id":9,"gameCName":"赏金船长","gameCategory":"PG","gameCode":"captain"}]}}"""
        screens.answers["common/game/addGameCollect"] = """{"code":"10000","message":"ok","data":{}}"""
        // the home's fifth top entry leads to the slots
        val main = entertainment(4)
        val slots = shown<SlotMachineHomeFragment>(main, "the slot games") { root -> screens.texts(root).containsAll(listOf("PG电子", "麻将胡了")) }
        // allSent with any is used because queryList may go out more than once; the category sits
        // inside the body's data object.
        assertTrue(screens.allSent("/common/game/queryList").any { it.optJSONObject("data")?.optString("gameCategory") == "PG" })
        // the PG row's two game cards sit side by side on the screen
        val cards = screens.views(slots.requireView()).filter { (it.parent as? View)?.id == R.id.recycler_game_items }
        // getLocationOnScreen fills the array with the view's screen x and y, and index 0 keeps
        // each card's left edge.
        val x = cards.map { IntArray(2).also(it::getLocationOnScreen)[0] }
        // With card 0 at x 0 and 300 px wide, card 1 must start at 300 or later and end within the
        // display width; the size check comes first, so fewer than two cards fail before any
        // indexing.
        assertTrue("cards at $x", cards.size >= 2 && x[1] >= x[0] + cards[0].width && x[1] + cards[1].width <= slots.resources.displayMetrics.widthPixels)
        // a finger on the first game's icon opens that game
        screens.answers["common/game/gamePGLogin"] = """{"code":"10000","message":"ok","data":"https://game.example/pg/mahjong"}"""
        val icon = cards.first { screens.texts(it).contains("麻将胡了") }.findViewById<View>(R.id.iv_game_icon)!!
        val at = IntArray(2).also(icon::getLocationOnScreen)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // A real down and up at the icon's centre go through the decor view's hit testing
            // instead of calling performClick; an 80 px icon at (100, 200) is touched at (140,
            // 240).
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + icon.width / 2f, at[1] + icon.height / 2f, 0))
        assertWebGameOpened("https://game.example/pg/mahjong")
        assertEquals("mahjong", screens.dataSent("/common/game/gamePGLogin").getString("gameCode"))

        // The first ib_collect on the page is taken as the button to press.
        Touch.tap(screens.views(slots.requireView()).first { it.id == R.id.ib_collect })
        // The favourite shows as the button's selected state, which is polled because it changes
        // only after the request completes.
        screens.waitUntil("the favourite shown") { screens.views(slots.requireView()).first { it.id == R.id.ib_collect }.isSelected }
        assertEquals(7, screens.dataSent("/common/game/addGameCollect").getInt("id"))
    }

    @Test
    fun slotSearch_sendsTheTypedNameAndListsTheGamesFound() {
        screens.answers["common/game/queryList"] = """{"code":"10000","message":"ok","data":{"dataList":[
            {"id":7,"gameCName":"麻将胡了","gameCategory":"PG","gameCode":"mahjong"}]}}"""
        val main = entertainment(4)
        val slots = shown<SlotMachineHomeFragment>(main, "the slot games") { root -> screens.texts(root).contains("麻将胡了") }
        Touch.tap(slots.requireView().findViewById<View>(R.id.ibSearch)!!)
        // Started intents are pulled one by one until the search screen's, so the others are
        // consumed; when none is left, nextStartedActivity returns null, the sequence ends, and
        // first throws.
        val intent = generateSequence { shadowOf(screens.app).nextStartedActivity }
            .first { it.component?.className == SlotMachineSearchActivity::class.java.name }
        // A non-null resolve means the manifest declares the search activity; without that, a real
        // device could not start it.
        assertNotNull("the search screen is declared", screens.app.packageManager.resolveActivity(intent, 0))
        val search = screens.launch(intent)

        // The reply is replaced after the home list has loaded, so the results come from the
        // search request and not from the home list.
        screens.answers["common/game/queryList"] = """{"code":"10000","message":"ok","data":{"dataList":[
            {"id":9,"gameCName":"赏金船长","gameCategory":"PG","gameCode":"captain","rtp":96.5}]}}"""
        search.findViewById<EditText>(R.id.et_search)!!.setText(" 船长 ")
        search.findViewById<View>(R.id.bt_search)!!.performClick()
        screens.waitUntil("the games found") { screens.texts(search.findViewById<View>(R.id.rv_games)!!).contains("赏金船长") }
        // The name is typed with spaces around it and expected in the request trimmed.
        assertEquals("船长", screens.dataSent("/common/game/queryList").getString("gameCName"))
    }

    @Test
    fun more_listsTheCategoryGamesAndOpensOneAtItsUrl() {
        // This replaces setUp's link reply for this test only.
        screens.answers["jxf/v2/game/getGameLinkExceptSlot"] = """{"code":"10000","message":"ok","data":
            {"gameLoginUrl":"https://game.example/ia/lobby","openType":"webview"}}"""
        // the home's third top entry leads to the "more" page's e-sports
        val main = entertainment(2)
        val more = shown<MoreFragment>(main, "the more page's games") { root -> screens.texts(root).contains("IA电竞") }

        // The click goes to the parent of the name's TextView, the item container that holds the
        // click.
        screens.views(more.requireView()).first { it is TextView && it.text == "IA电竞" }.let { it.parent as View }.performClick()
        assertWebGameOpened("https://game.example/ia/lobby")
        // The platCode sent is the platform's gameCode from the basic info.
        assertEquals("IA", screens.dataSent("/jxf/v2/game/getGameLinkExceptSlot").getString("platCode"))
    }
}
