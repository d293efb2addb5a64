/*
 * Robolectric tests of the movie screens inside MainActivity, answered by a MovieServer. setUp
 * registers a JSON body for each reqType and then connects, so Requests finds the mock domain and
 * the shared caches start empty; a test may replace answers or set route before it opens the tab.
 * showMoviesTab selects the movies item, checks that SQDMovieFragment is shown and returns a
 * function that clicks a top tab by its title. Assertions read what the screens asked for through
 * api.calls.
 */
package com.live.qiusubasdk

import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.live.qiusubasdk.ui.theme.ColorPrimaryRes
import com.live.shuoqiudi.R
import com.live.shuoqiudi.ui.activity.MainActivity
import com.live.shuoqiudi.ui.fragment.SQDMovieFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The movie screens as the host shows them: MainActivity's movies tab (SQDMovieFragment without
 * arguments, so its default category), its top tabs (one SQDMovieFragment per category).
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h800dp")
class CategoryFeedTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * MovieServer starts its MockWebServer when it is constructed, once for each test.
     */
    private val api = MovieServer()
    private var host: ActivityScenario<*>? = null

    @Before
    fun setUp() {
        api.answers["028"] = """{"code":0,"list":[${api.media(1, "海报一")},${api.media(2, "海报二")}]}"""
        // One entry per tag, with ids 100 to 103 and TagId set to the index: for example 电影 gives
        // id 100, titled "电影新片".
        api.answers["020"] = """{"code":0,"list":[""" + listOf("电影", "电视剧", "综艺", "动漫").mapIndexed { i, tag ->
            """{"List_new":[${api.media(100 + i, "${tag}新片")}],"List_rand":[],"TagId":"$i","TagName":"$tag"}"""
        }.joinToString(",") + "]}"
        // One label group: 全部 with an empty v, and 动作 with v "6".
        api.answers["016"] = """{"code":0,"data":[{"list":[{"l":"全部","v":""},{"l":"动作","v":"6"}],"type":1,"name":"类型"}]}"""
        api.answers["018"] = """{"code":0,"data":{"list":[${api.media(200, "动作大片")}],"pg":"1","ps":30,"total_pg":1}}"""
        // The second group is expected to be left out of the page.
        api.answers["027"] = """{"code":0,"data":[{"list":[${api.media(300, "喜剧电影甲")}],"name":"喜剧片"},""" +
            """{"list":[${api.media(301, "不该出现")}],"name":"伦理电影"}]}"""
        // Called after the answers are set, since discovery fetches movie.json; connect then
        // clears the recorded requests, so the counts start at zero.
        api.connect()
    }

    @After
    fun tearDown() {
        // Null when the test failed before showMoviesTab.
        host?.close()
        api.shutdown()
    }

    private fun waitForText(text: String) = waitFor { hasText(text) }

    /** Waits with the screen kept drawing: reading the tree lets compose run its frames. */
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(10_000) {
        rule.onAllNodes(isRoot()).fetchSemanticsNodes()
        condition()
    }

    /**
     * True when any node's text equals text exactly.
     */
    private fun hasText(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Opens the host's main screen on its movies tab; the result switches to a top tab's category. */
    private fun showMoviesTab(): (String) -> Unit {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val main = ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java))
        host = main
        // Selecting the item navigates; idling the main looper commits the fragment transaction
        // before findFragmentById runs.
        main.onActivity { it.bottomNavigationView.selectedItemId = R.id.nav_item3 }
        shadowOf(Looper.getMainLooper()).idle()
        main.onActivity { assertTrue(it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is SQDMovieFragment) }
        return { category ->
            main.onActivity { activity ->
                val tabs = activity.findViewById<LinearLayout>(R.id.ll_top_tab)!!
                // Tabs are matched by their shown title rather than by position.
                val titles = (0 until tabs.childCount).map { i -> tabs.getChildAt(i).findViewById<android.widget.TextView>(R.id.tv_item_tab)!!.text.toString() }
                tabs.getChildAt(titles.indexOf(category)).performClick()
            }
        }
    }

    @Test
    fun homeFeedShowsHotCardsWithLabelsAndSwitchesListByLabelAndCategory() {
        val switchTo = showMoviesTab()

        // "热播综艺" is awaited as the sign that the hot lists have loaded; the other texts are then
        // checked at once.
        waitForText("热播综艺")
        listOf("热播电影", "热播新剧", "热播动漫", "电影新片", "电视剧新片", "综艺新片", "动漫新片").forEach {
            assertTrue("$it shown", hasText(it))
        }
        // posters and the four hot lists came from the discovered domain
        assertEquals(1, api.calls("028").size)
        assertEquals(1, api.calls("020").size)
        // One 016 request for each of four type values, compared as a set so their order does not
        // matter.
        assertEquals(setOf("5738", "5749", "5767", "5758"), api.calls("016").map { it.requestUrl!!.queryParameter("type") }.toSet())

        // list by label: the 电影 card loads the 动作 list
        rule.onAllNodesWithText("动作").onFirst().performScrollTo().performClick()
        waitForText("动作大片")
        val byLabel = api.calls("018").single().requestUrl!!
        // s1 carries the v of the tapped label, "6" for 动作.
        assertEquals("5738", byLabel.queryParameter("code"))
        assertEquals("6", byLabel.queryParameter("s1"))

        // category page: its groups become cards, without the 伦理电影 group
        switchTo("电影")
        waitForText("喜剧电影甲")
        assertTrue(hasText("喜剧片"))
        assertTrue(!hasText("伦理电影") && !hasText("不该出现"))
        // The category page asks 027 with the same code the card used.
        assertEquals("5738", api.calls("027").single().requestUrl!!.queryParameter("code"))
    }

    @Test
    fun failedPosterRequestShowsItsMessageAndRequestsNothingMore() {
        // A nonzero code with a msg: the toast shows that msg, and neither the 020 nor the 016
        // request follows.
        api.answers["028"] = """{"code":3,"msg":"海报失败"}"""
        showMoviesTab()
        waitFor { ShadowToast.getTextOfLatestToast() == "海报失败" }
        assertEquals(0, api.calls("020").size)
        assertEquals(0, api.calls("016").size)
    }

    @Test
    fun llPageCardsSkipTheMoviesAlreadyInItsBanner() {
        // A page of 018 entries titled "伦N", reporting 9 pages in all.
        fun page(ids: IntRange) = """{"code":0,"data":{"list":[${ids.joinToString(",") { api.media(it, "伦$it") }}],"pg":"1","ps":30,"total_pg":9}}"""
        api.answers["016"] = """{"code":0,"data":[{"list":[{"l":"全部","v":""},{"l":"剧情","v":"9"}],"type":1,"name":"伦理剧情"}]}"""
        // route is asked first: 018 with s5=2 gives ids 1–4 on pg 1 and an empty list after that;
        // 018 with s1=9 gives ids 3–12; anything else falls back to answers.
        api.route = { url ->
            val pg = url.queryParameter("pg")
            when {
                url.queryParameter("reqType") != "018" -> null
                url.queryParameter("s5") == "2" -> if (pg == "1") page(1..4) else page(IntRange.EMPTY)
                url.queryParameter("s1") == "9" -> page(3..12)
                else -> null
            }
        }
        showMoviesTab()("伦理")

        waitForText("伦5")
        assertTrue(hasText("伦理剧情"))
        (5..10).forEach { assertTrue("伦$it shown", hasText("伦$it")) }
        listOf(3, 4, 11).forEach { assertTrue("伦$it not shown", !hasText("伦$it")) }
        // The banner is requested for pg 1, then pg 2, which is empty.
        assertEquals(listOf("1", "2"), api.calls("018").filter { it.requestUrl!!.queryParameter("s5") == "2" }.map { it.requestUrl!!.queryParameter("pg") })
        assertEquals("5748", api.calls("016").last().requestUrl!!.queryParameter("type"))
    }

    @Test
    fun seeAllOpensTheCategoryPageFilteredByTheCardsLabel() {
        showMoviesTab()
        waitForText("热播综艺")
        rule.onAllNodesWithText("动作").onFirst().performScrollTo().performClick()
        waitForText("动作大片")

        rule.onAllNodesWithText("查看全部").onFirst().performScrollTo().performClick()
        lateinit var page: Intent
        // Started activities are drained until the CategoryActivity intent turns up; first throws
        // when there is none.
        host!!.onActivity { page = generateSequence { shadowOf(it).nextStartedActivity }.first { i -> i.component?.className == CategoryActivity::class.java.name } }
        assertEquals(CategoryActivity::class.java.name, page.component!!.className)
        assertEquals("电影", page.getStringExtra("header"))
        assertEquals("6", page.getStringExtra("tag_value"))

        // Set before the page launches; the second entry has an empty score, and it must still be
        // listed.
        api.answers["018"] = """{"code":0,"data":{"list":[${api.media(400, "大全里的片")},${api.media(401, "没有评分的片", score = "")}],"pg":"1","ps":30,"total_pg":1}}"""
        ActivityScenario.launch<CategoryActivity>(page).use {
            waitForText("大全里的片")
            assertTrue(hasText("没有评分的片"))
            assertTrue(hasText("电影大全"))
            val list = api.calls("018").last().requestUrl!!
            assertEquals("5738", list.queryParameter("code"))
            assertEquals("6", list.queryParameter("s1"))
        }
    }

    @Test
    fun primaryResourceColourIsTheColourTheResourceHolds() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A Compose Color built from the resource's int must equal ColorPrimaryRes.
        assertEquals(Color(app.getColor(com.live.qiusubasdk.R.color.colorPrimary)), ColorPrimaryRes)
    }
}
