package com.norvonor.sport.ui.pages.searchfilter

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.reflect.TypeToken
import com.norvonor.runtime.QYApp
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.SportHarness
import com.norvonor.sport.ui.pages.matches.MatchListActivity
import com.norvonor.sport.ui.pages.searchfilter.filter.SideBarLetterDistance
import com.norvonor.sport.ui.pages.searchfilter.filter.fb.FBLeagueFilter
import com.norvonor.sport.ui.pages.searchfilter.filter.ob.OBLeagueFilter
import com.norvonor.sport.ui.pages.searchfilter.search.SearchFragment
import com.norvonor.sport.ui.pages.searchfilter.search.fb.FBSearch
import com.welvarix.commonlibrary.testing.Touch
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.fb.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.testing.events
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * Search and league filter (FB) through what the screen calls: its view model made by the committed
 * factory, the platform helpers that build its requests and group the leagues by pinyin letter,
 * FB's server answering.
 */
@RunWith(AndroidJUnit4::class)
class SearchAndFilterTest {

    private val harness = SportHarness()
    private lateinit var model: SearchAndFilterViewModel
    private val successes = CopyOnWriteArrayList<Success>()
    private val errors = CopyOnWriteArrayList<SdkException>()

    private val record = """{"id":9001,"sid":1,"ty":2,"ms":5,"bt":1767225600000,"ne":0,"tms":12,
        "lg":{"id":77,"na":"英超","lurl":null,"hot":true,"rnm":"英格兰"},
        "ts":[{"id":1,"na":"阿森纳","lurl":null},{"id":2,"na":"切尔西","lurl":null}],
        "mc":{"s":1800,"pe":1001,"r":true,"tp":1},"nsg":[],"mg":[]}"""

    private fun league(id: Int, name: String, hot: Boolean = false) =
        """{"hot":$hot,"id":$id,"lt":1,"lurl":null,"mt":4,"na":"$name","or":1,"rid":1,"rnm":"","sid":1,"slid":null}"""

    @Before
    fun setUp() {
        harness.start()
        App.get().updateLoginState(true)
        for (type in TokenType.entries) App.appDataSource.saveAuthorizationCode(PlatformIdentifier.FB, "token-fb", type)
        DataManager.setCurrentPlatform(PlatformIdentifier.FB)
        model = harness.viewModel { SearchAndFilterViewModel_Factory.newInstance(CoroutinesDispatcherProvider()) }
        model.uiForDisplay.observeForever { event ->
            event.showSuccess?.content?.let { successes += it }
            event.showError?.content?.let { errors += it }
        }
    }

    @After
    fun tearDown() = harness.stop()

    private fun <T : Any> await(pick: (Success) -> T?): T {
        harness.awaitUntil { successes.any { pick(it) != null } }
        return successes.firstNotNullOf(pick)
    }

    private fun storedHistory(): List<String>? = App.storageManager.userStorage()
        .getEntity("history_local_history_key", object : TypeToken<List<String>>() {}.type)

    @Test
    fun searchByKeyword_andLeaguesGroupedByPinyinLetter() {
        harness.answers["v1/match/queryMatchByRecommend"] = """{"code":0,"data":[$record]}"""
        harness.answers["v1/match/getOnSaleLeagues"] = """{"code":0,"data":[${league(77, "英超", hot = true)},
            ${league(12, "阿甲")},${league(31, "德甲")},${league(45, "澳超")}]}"""

        // Search: the typed key is sent, its events come back, the key joins the history.
        model.fetchSearchByKeyWords(FBSearch().createSearchRequest("阿森纳")!!, "阿森纳", true)
        val (key, found) = await { it.getSearchList() }
        assertEquals("阿森纳", key)
        assertEquals("阿森纳" to "切尔西", found.items.events().single().let { it.homeTeamName to it.awayTeamName })
        assertTrue(harness.body("/v1/match/queryMatchByRecommend").contains("阿森纳"))
        assertEquals(listOf("阿森纳"), storedHistory())

        // League filter: the leagues on sale, grouped under their pinyin letter for the side bar.
        model.requestByFilter = LeaguesRequest.createLeaguesFilterRequest(1, 1)
        model.fetchFilterLeagues()
        val leagues = await { it.getFilterLeagueList() }
        val groups = FBLeagueFilter().groupLeaguesByLetter(leagues)
        assertEquals(listOf("A", "D", "Y"), groups.keys.toList())
        assertEquals(listOf("阿甲", "澳超"), groups.getValue("A").map { it.leagueName })
        assertEquals(listOf("45", "12"), groups.getValue("A").map { it.leagueId }.sortedDescending())
        // Each letter's rows start after the previous letter's header and leagues.
        assertEquals(
            listOf(SideBarLetterDistance(0, 3), SideBarLetterDistance(3, 5), SideBarLetterDistance(5, 7)),
            groups.buildSideBarDistances().values.toList()
        )
        assertEquals(1, JSONObject(harness.body("/v1/match/getOnSaleLeagues")).getInt("sportId"))
    }

    /** The search page as the FB match list's search box opens it. */
    private fun openFromMatchList(): ActivityController<SearchAndFilterActivity> {
        val app = harness.sdk.application
        QYApp.appRouter.build("/matches_page/main").navigation(app)
        harness.awaitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val list = Robolectric.buildActivity(MatchListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val search = list.findViewById<View>(R.id.ll_search_input)!!
        harness.awaitUntil { runCatching { Touch.assertSeen(search) }.isSuccess }
        Touch.tap(search)
        harness.awaitUntil { shadowOf(app).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(SearchAndFilterActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    private fun shownResultRows(screen: SearchAndFilterActivity) =
        screen.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single().searchResultFragment.binding.list

    /** As a user searches on FB: the match list's search box, then a team name typed in the search page. */
    @Test
    fun fbMatchList_filterTab_typingATeam_sendsFBsSearch_andListsItsMatch() {
        harness.answers["v1/match/queryMatchByRecommend"] = """{"code":0,"data":[$record]}"""
        App.storageManager.userStorage().putEntity("history_local_history_key", listOf("曼联", "阿森纳"))
        val screen = openFromMatchList().get()

        // the two history tags share one line: the second starts where the first ends
        val tags = screen.findViewById<RecyclerView>(R.id.rv_search_history)!!
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // the user reads the page first: the empty field's own debounced search (500 ms) has passed
        // and would otherwise clear a tag tapped at the very moment it arrives
        Thread.sleep(1_000)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(2, tags.childCount)
        val (first, second) = tags.getChildAt(0) to tags.getChildAt(1)
        assertEquals(first.top, second.top)
        assertTrue(second.left >= first.right && first.right > 0)
        // a tapped tag becomes the search text
        first.findViewById<TextView>(R.id.tv_label)!!.performClick()
        harness.awaitUntil { screen.findViewById<EditText>(R.id.et_input)!!.text.toString() == "曼联" }

        screen.findViewById<EditText>(R.id.et_input)!!.setText("阿森纳")

        val rows = shownResultRows(screen)
        harness.awaitUntil { rows.isShown && rows.findViewById<TextView>(R.id.tv_away_name)?.text.toString() == "切尔西" }
        assertTrue(harness.body("/v1/match/queryMatchByRecommend").contains("阿森纳"))
    }

    private fun shown(view: View, id: Int): List<View> = if (!view.isShown) emptyList() else
        listOfNotNull(view.takeIf { it.id == id }) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it), id) } } ?: emptyList())

    /** The page re-created (turned, or restored after the process was ended): a team typed then is listed on it. */
    @Test
    fun recreatedSearchPage_listsTheMatchOfATeamTypedAfterwards() {
        harness.answers["v1/match/queryMatchByRecommend"] = """{"code":0,"data":[$record]}"""
        App.storageManager.userStorage().putEntity("history_local_history_key", listOf("曼联"))
        val controller = openFromMatchList()
        controller.recreate()
        val screen = controller.get()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        screen.findViewById<EditText>(R.id.et_input)!!.setText("阿森纳")

        val rows = shownResultRows(screen)
        harness.awaitUntil { rows.isShown && rows.findViewById<TextView>(R.id.tv_away_name)?.text.toString() == "切尔西" }
        // the search history is not left showing under the results
        assertEquals(emptyList<View>(), shown(screen.window.decorView, R.id.rv_search_history))
    }

    @Test
    fun letterIndex_latinAndChineseNamesShareLetters_obPutsHotLeaguesFirst() {
        val leagues = listOf("英超", "bundesliga", "NBA", "巴甲", "意甲").map { leagueModel(it) }
        val groups = FBLeagueFilter().groupLeaguesByLetter(leagues)
        assertEquals(mapOf("B" to listOf("bundesliga", "巴甲"), "N" to listOf("NBA"), "Y" to listOf("英超", "意甲")),
            groups.mapValues { (_, v) -> v.map { it.leagueName } })

        // OB's server gives each league its index letter; "热" (hot) comes before every letter.
        val ob = listOf("C" to "中超", "热" to "英超", "A" to "澳超").map { (index, name) -> leagueModel(name, index) }
        assertEquals(listOf("热", "A", "C"), OBLeagueFilter().groupLeaguesByLetter(ob).keys.toList())
    }

    /** A league as the SDK hands it to the filter; OB's index letter rides in its placeholder. */
    private fun leagueModel(name: String, index: String? = null) = LeagueUiModel(
        platformIdentifier = PlatformIdentifier.FB, sportId = 1, leagueId = name.hashCode().toString(), leagueName = name,
        isLiveGroup = false, itemGroupPosition = 0, placeholder = index,
    )

    @Test
    fun searchHistory_keepsTwelveNewestFirst_withoutRepeats() {
        harness.answers["v1/match/queryMatchByRecommend"] = """{"code":0,"data":[]}"""
        model.history = (1..12).map { "key$it" }.toMutableList()

        model.fetchSearchByKeyWords(FBSearch().createSearchRequest("key5")!!, "key5", true)
        await { it.getSearchList() }
        assertEquals(listOf("key5") + (1..12).map { "key$it" }.filter { it != "key5" }, model.history)
        successes.clear()

        model.fetchSearchByKeyWords(FBSearch().createSearchRequest("new")!!, "new", true)
        await { it.getSearchList() }
        assertEquals(12, model.history.size)
        assertEquals(listOf("new", "key5", "key1"), model.history.take(3))
        assertEquals(model.history, storedHistory())
    }

    @Test
    fun failedLeagueRequest_reachesTheScreenWithItsUrl_forTheFiltersRetry() {
        harness.answers["v1/match/getOnSaleLeagues"] = """{"code":2,"msg":"服务繁忙","data":null}"""
        model.requestByFilter = LeaguesRequest.createLeaguesFilterRequest(1, 1)

        model.fetchFilterLeagues()

        harness.awaitUntil { errors.isNotEmpty() }
        assertTrue(errors.single().requestUrl!!.contains("v1/match/getOnSaleLeagues"))
        assertTrue(successes.isEmpty())
    }
}
