/*
 * Puts the sport home on FB and serves canned FB match responses, then checks that starring a
 * match stores its id, that the favourites screen asks FB's match list for the stored ids and
 * lists them, that taking one off clears the store, and that a row shows the home side's yellow
 * cards. Favourites are kept in App.appDataSource, and clearFavourites empties them before and
 * after every test so no star carries over. Two tests add the favourite through App.serviceLocator
 * instead of the UI and then open the screen. stored() reads back what was kept, and
 * favouritesRequest() picks out the recorded list request that named match ids.
 */
package com.mt.jxf.ui.favorite

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.ui.sport.HomeContentFragment
import com.welvarix.commonlibrary.testing.Touch
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.FavouriteRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * Favourite matches: a match starred in the sport home's FB list, the favourites screen
 * (/mine/myFavorite) asking FB for the stored matches and listing them, and one taken off there.
 */
@RunWith(AndroidJUnit4::class)
class FavoritesTest {
    private val screens = BettingScreens().apply { runtimeCipher = false }

    /**
     * One FB match, id 9001, with teams 1 and 2 and one market of three outcomes; the yellow-card
     * test edits its nsg array.
     */
    private val record = """{"id":9001,"sid":1,"ty":2,"ms":5,"bt":1767225600000,"ne":0,"tms":12,
        "lg":{"id":10392,"na":"葡萄牙超级联赛","lurl":"https://img.example/77.png","hot":true,"rnm":"葡萄牙"},
        "ts":[{"id":1,"na":"本菲卡","lurl":null},{"id":2,"na":"波尔图","lurl":null}],
        "mc":{"s":1800,"pe":1001,"r":true,"tp":1},
        "nsg":[{"pe":1001,"tyg":5,"sc":[1,0]}],
        "mg":[{"mty":1000,"pe":1001,"nm":"独赢","tps":["1001"],
               "mks":[{"id":55,"ss":1,"au":1,"mbl":1,"li":"",
                       "op":[{"ty":1,"na":"本菲卡","nm":"主","od":2.1,"li":""},
                             {"ty":3,"na":"和局","nm":"和","od":3.2,"li":""},
                             {"ty":2,"na":"波尔图","nm":"客","od":3.5,"li":""}]}]}]}"""

    @Before
    fun setUp() {
        screens.start()
        // the user's sport home is FB's
        com.norvonor.sport.DataManager.setCurrentPlatform(PlatformIdentifier.FB)
        screens.answers["jxf/v1/getMaintainSwitch"] = """{"code":"10000","message":"ok","data":{}}"""
        // getList always answers with this one record, both for the home list and for the
        // favourites query.
        screens.plain += mapOf(
            "v1/match/statistical" to """{"data":{"hls":[],"ht":0,"tc":3,"sl":[
                {"des":"滚球","ssl":[{"c":3,"sid":1}],"tc":3,"ty":1}]},"code":0}""",
            "v1/match/getList" to """{"data":{"current":1,"total":1,"size":10,"pageTotal":1,"records":[$record]},"success":true,"code":0}""",
            "v1/match/getOnSaleLeagues" to """{"data":[{"hot":true,"id":10392,"lt":1,"lurl":"https://img.example/1.png","mt":4,"na":"葡萄牙超级联赛","or":1,"rid":1,"rnm":"葡萄牙","sid":1,"slid":null}],"code":0}""",
        )
        LoginManager.onLoginSuccess("token-1", "alice")
        // Cleared after login so that each test starts with nothing stored.
        clearFavourites()
    }

    @After
    fun tearDown() {
        clearFavourites()
        LoginManager.resetSession()
        screens.stop()
    }

    /**
     * null is saved under every TokenType entry, so no token type keeps a stored match.
     */
    private fun clearFavourites() = TokenType.entries.forEach { App.appDataSource.saveFavouriteEvent(PlatformIdentifier.FB, null, it) }

    /**
     * Flattens the NFB favourites into event id strings, e.g. listOf("9001") after the star; null
     * when nothing or no sport list is stored.
     */
    private fun stored() = App.appDataSource.getFavouriteEvent(PlatformIdentifier.FB, TokenType.NFB)?.sportList?.flatMap { it.eventIdList }

    /** The favourites screen's FB page, once it shows [home]. */
    private fun openFavourites(home: String): FavoriteListFragment {
        val activity = screens.open("/mine/myFavorite") as FragmentActivity
        var page: FavoriteListFragment? = null
        screens.waitUntil("the favourites list") {
            // The FB page is chosen by its model's platformName, and the wait ends only once its
            // view shows home.
            page = screens.fragments(activity).filterIsInstance<FavoriteListFragment>().firstOrNull { it.model.platformName == "FB" }
            page?.view?.let { screens.texts(it).contains(home) } == true
        }
        return page!!
    }

    /** The FB match list's request for the favourites (the one naming match ids). */
    private fun favouritesRequest() = screens.requests.map { it.path to it.body.clone().readUtf8() }
        .last { it.first!!.startsWith("/v1/match/getList") && it.second.contains("matchIds") }.second

    @Test
    fun aMatchStarredInTheSportHome_isListedInTheFavourites() {
        val home = screens.open("/sport/sportActivity") as FragmentActivity
        // the sport home's FB page (the activity's other pages list the same match with their own star)
        var fb: HomeContentFragment? = null
        screens.waitUntil("the FB page's match", frames = false) {
            fb = screens.fragments(home).filterIsInstance<HomeContentFragment>().firstOrNull { it.model.platformName == "FB" }
            fb?.view?.let { screens.texts(it).contains("本菲卡") } == true
        }
        // getList calls are counted before the star so the wait below can see a new one.
        val lists = screens.paths().count { it == "/v1/match/getList" }
        // Only a shown star counts, since hidden views can hold the same id.
        val star = screens.views(fb!!.requireView()).first { it.id == com.norvonor.sport.R.id.action_favourite && it.isShown }
        // the section's match list stands inside the section (skeleton blocks of wrap_content height once took it all)
        val section = fb!!.requireView().findViewById<View>(com.mt.jxf.R.id.roll_sport_view)!!
        val list = section.findViewById<View>(com.mt.jxf.R.id.list)!!
        // Sums the top offsets from the list up through each ancestor below the section, giving
        // the list's top inside the section; a list 40 px down in a child placed at 100 gives 140,
        // which must be under the section's height.
        val listTop = generateSequence(list) { it.parent as? View }.takeWhile { it !== section }.sumOf { it.top }
        assertTrue(listTop < section.height)
        star.performClick()
        // the match is stored, and the list, asked for again, still shows it (the polled page once crashed the list)
        screens.waitUntil("the match stored and the list asked for again") { stored() == listOf("9001") && screens.paths().count { it == "/v1/match/getList" } > lists }
        val settle = System.currentTimeMillis() + 500
        // The wait lasts at least 500 ms so the polled reload has time to arrive before the
        // match's text is checked.
        screens.waitUntil("the polled list shown") { System.currentTimeMillis() > settle && screens.texts(fb!!.requireView()).contains("本菲卡") }

        val page = openFavourites("本菲卡")
        // The matchIds array is turned into a list of ints, so the id must go out as a number, not
        // a string.
        assertEquals(listOf(9001), JSONObject(favouritesRequest()).getJSONArray("matchIds").let { a -> List(a.length()) { a.getInt(it) } })
        assertTrue(screens.texts(page.requireView()).containsAll(listOf("本菲卡", "波尔图")))
    }

    @Test
    fun aMatchTakenOffInTheFavourites_leavesTheList() {
        runBlocking {
            // runBlocking with first() waits for one emission, so the favourite is stored before
            // the screen opens.
            App.serviceLocator.addOrRemoveFavoriteMatch(PlatformIdentifier.FB,
                FavouriteRequest.createAddOrRemoveMatchRequest(isAddOperation = true, sportId = "1", eventId = "9001"), TokenType.NFB).first()
        }
        val page = openFavourites("本菲卡")
        assertEquals(listOf(9001), JSONObject(favouritesRequest()).getJSONArray("matchIds").let { a -> List(a.length()) { a.getInt(it) } })
        // the title's sport picker (once an empty 0 px box) opens its choices
        Touch.tap(page.requireActivity().findViewById<View>(com.mt.jxf.R.id.tv_sport_title)!!)
        // The shadow app keeps the latest popup window, which should be showing after the tap.
        val popup = shadowOf(screens.app).latestPopupWindow
        assertTrue(popup?.isShowing == true)
        popup!!.dismiss()

        screens.views(page.requireView()).first { it.id == com.mt.jxf.R.id.action_favourite && it.isShown }.performClick()
        // null means no NFB favourite event or sport list remains stored.
        screens.waitUntil("the match taken off") { stored() == null }
        // The row's absence is polled separately because the list redraws after the store changes.
        screens.waitUntil("the row gone") { !screens.texts(page.requireView()).contains("本菲卡") }
        assertNull(stored())
    }

    @Test
    fun aFavouriteRowShowsTheHomeSidesYellowCards() {
        // the home side has two yellow cards, the away side no red card
        screens.plain["v1/match/getList"] = screens.plain["v1/match/getList"]!!.replace(""""nsg":[""", """"nsg":[{"pe":1001,"tyg":7,"sc":[2,0]},{"pe":1001,"tyg":8,"sc":[0,0]},""")
        runBlocking {
            App.serviceLocator.addOrRemoveFavoriteMatch(PlatformIdentifier.FB,
                FavouriteRequest.createAddOrRemoveMatchRequest(isAddOperation = true, sportId = "1", eventId = "9001"), TokenType.NFB).first()
        }
        val page = openFavourites("本菲卡")
        // single fails if the page shows no such view or more than one.
        val yellow = screens.views(page.requireView()).single { it.id == com.mt.jxf.R.id.tvHomeTeamYellowCards } as android.widget.TextView
        assertTrue("the home yellow badge, reading \"${yellow.text}\", hidden", yellow.isShown)
        assertEquals("2", yellow.text.toString())
    }
}
