/*
 * Opens the betting main as the host does, with the maintenance, basic-info and sport endpoints
 * answered. setUp waits until a resumed HomeSportFragment's first platform page shows the "篮球" tab
 * in its live section. Each test then touches one control of that section, found by its shown text
 * or hint through word and tap. It then checks the result: the platform pager moving, a search
 * activity started with the page's live request, a list request for the second sport, the beginner
 * setting flipped, or the SportFragment pager moving to the live tab. tearDown resets the login
 * session before stopping the harness.
 */
package com.mt.jxf.ui.sport

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mt.jxf.R
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.ui.main.SportFragment
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity
import com.norvonor.sport.ui.pages.settings.BeginnerSettings
import com.welvarix.commonlibrary.testing.Touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The sport home's live section (roll_sport_view) on the betting main as the host opens it
 * (/main/main): its platform choice, search box, sport tabs, beginner switch and title, each touched.
 */
@RunWith(AndroidJUnit4::class)
class SportHomeLiveSectionTest {
    /**
     * Created here but started in setUp, so the answers are set on a running harness before the
     * screen opens.
     */
    private val screens = BettingScreens()
    private lateinit var main: FragmentActivity
    private lateinit var home: HomeSportFragment

    @Before
    fun setUp() {
        screens.start()
        // Entries in answers are whole code/message/data bodies. Entries in plain are the raw
        // sport-endpoint bodies.
        screens.answers["jxf/v1/getMaintainSwitch"] = """{"code":"10000","message":"ok","data":{}}"""
        // the basic info read, the home lists its native platforms (FB, OB)
        screens.answers["jxf/v7/getBasicInfo"] = """{"code":"10000","message":"ok","data":{"mainPageTabs":[]}}"""
        // FB's live category: football (3 matches) and basketball (2)
        screens.plain["v1/match/statistical"] = """{"data":{"hls":[],"ht":0,"tc":5,"sl":[
            {"des":"滚球","ssl":[{"c":3,"sid":1},{"c":2,"sid":3}],"tc":5,"ty":1}]},"code":0}"""
        // An empty first page of matches, so the tabs are shown without any match rows.
        screens.plain["v1/match/getList"] = """{"data":{"current":1,"total":0,"size":10,"pageTotal":0,"records":[]},"code":0}"""
        LoginManager.onLoginSuccess("token-1", "alice")
        // The fromHost extra is set to true, which opens the main screen the way the host does.
        main = screens.open("/main/main") { withBoolean("fromHost", true) } as FragmentActivity
        screens.waitUntil("the FB page's sport tabs") {
            // Only a resumed HomeSportFragment is kept. home is assigned only once such a fragment
            // is found.
            screens.fragments(main).filterIsInstance<HomeSportFragment>().firstOrNull { it.isResumed }?.let { home = it }
            // isInitialized guards the lateinit property until the first assignment.
            this::home.isInitialized && home.fbHomeContentFragment.view?.let { word(it, "篮球") } != null
        }
    }

    @After
    fun tearDown() {
        LoginManager.resetSession()
        screens.stop()
    }

    /** The shown view of [page]'s live section that reads [text], swiped into view. */
    private fun word(page: View, text: String): View? = screens.views(page.findViewById<View>(R.id.roll_sport_view)!!)
        .firstOrNull { it is TextView && it.isShown && (it.text.toString() == text || it.text.isEmpty() && it.hint == text) }

    /**
     * Looks the text up on the first platform page and taps it after scrolling. A missing text
     * fails the test with a null error.
     */
    private fun tap(text: String) = Touch.tap(screens.swipeTo(word(home.fbHomeContentFragment.requireView(), text)!!))

    @Test
    fun panda_showsTheObPage_whoseJixiangBringsBackFb() {
        tap(main.getString(R.string.sport_ui_platform_panda))
        // Index 1 is the second platform page. The test also waits for that page's fragment to be
        // resumed before using its view.
        screens.waitUntil("the OB page") { home.binding.viewpagerPlatforms.currentItem == 1 && home.obHomeContentFragment.isResumed }
        Touch.tap(screens.swipeTo(word(home.obHomeContentFragment.requireView(), main.getString(R.string.sport_ui_platform_jixiang))!!))
        screens.waitUntil("the FB page") { home.binding.viewpagerPlatforms.currentItem == 0 }
    }

    @Test
    fun searchBox_startsTheSearchWithTheLiveRequest() {
        tap(main.getString(R.string.text_input_league_or_team_name))
        // The intent is taken without a wait, so the tap must start the search activity before it
        // returns.
        val intent = shadowOf(screens.app).nextStartedActivity
        assertEquals(SearchAndFilterActivity::class.java.name, intent.component?.className)
        // assertSame requires the extra to be the very request object held by the page's model.
        assertSame(home.fbHomeContentFragment.model.rollingEventsRequest, intent.getSerializableExtra("argus_events_request"))
    }

    @Test
    fun secondSportTab_asksForItsLiveEvents() {
        // The request count before the tap, so only requests made after it are searched.
        val lists = screens.requests.size
        tap("篮球")
        screens.waitUntil("basketball's live events asked for") {
            // The body is cloned before reading so the recorded body stays unread. sportId 3 is
            // the sid of the second live sport in the statistical answer.
            screens.requests.drop(lists).any { it.path!!.startsWith("/v1/match/getList") && it.body.clone().readUtf8().contains("\"sportId\":3") }
        }
    }

    @Test
    fun beginnerSwitch_storesTheMode_andASecondTouchRestoresIt() {
        val switch = home.fbHomeContentFragment.requireView().findViewById<View>(R.id.switch_beginner_model)!!
        Touch.tap(screens.swipeTo(switch))
        assertTrue(BeginnerSettings.isBeginnerType())
        // The second tap needs no swipe, because the switch is already in view.
        Touch.tap(switch)
        assertFalse(BeginnerSettings.isBeginnerType())
    }

    @Test
    fun title_opensTheLiveTab() {
        tap(main.getString(R.string.text_living))
        // single() fails unless exactly one SportFragment is present. Index 1 of its pager is the
        // live tab.
        val sport = screens.fragments(main).filterIsInstance<SportFragment>().single()
        screens.waitUntil("the live tab") { sport.binding.viewPager.currentItem == 1 }
    }
}
