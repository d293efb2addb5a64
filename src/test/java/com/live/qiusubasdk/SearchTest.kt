package com.live.qiusubasdk

import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.live.qiusubasdk.data.Global
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h800dp")
class SearchTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val api = MovieServer()
    private var screen: ActivityScenario<SearchActivity>? = null

    private fun results(totalPages: Int, vararg titles: String) =
        """{"code":0,"data":{"list":[${titles.mapIndexed { i, t -> api.media(500 + i, t, "第10集") }.joinToString(",")}],""" +
            """"pg":"1","ps":30,"total_pg":$totalPages}}"""

    @Before
    fun setUp() {
        api.answers["028"] = """{"code":0,"list":[${api.media(1, "热门长片名")},${api.media(2, "短片")}]}"""
        api.answers["019"] = results(1, "王冠 第五季")
        api.connect()
        Global.fromApp = false
    }

    @After
    fun tearDown() {
        screen?.close()
        api.shutdown()
    }

    private fun hasText(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(30_000) {
        rule.onAllNodes(isRoot()).fetchSemanticsNodes()
        condition()
    }

    private fun search(text: String) {
        rule.onNode(hasSetTextAction()).performTextInput(text)
        rule.onAllNodesWithText("搜索").onFirst().performClick()
    }

    @Test
    fun searchShowsHotLabelsResultsAndKeepsHistory() {
        screen = ActivityScenario.launch(SearchActivity::class.java)
        waitFor { hasText("热门长片名") }
        assertTrue(hasText("短片"))

        search("王冠")
        waitFor { hasText("王冠 第五季") }
        assertTrue(hasText("立即播放"))
        val query = api.calls("019").single().requestUrl!!
        assertEquals("王冠", query.queryParameter("name"))
        assertEquals("1", query.queryParameter("pg"))

        // a hot label searches its own text
        screen!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor { hasText("短片") }
        rule.onAllNodesWithText("短片").onFirst().performClick()
        waitFor { api.calls("019").size == 2 }
        assertEquals("短片", api.calls("019").last().requestUrl!!.queryParameter("name"))

        // the history survives the screen, newest first
        screen!!.close()
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("default", 0)
        assertEquals("""["短片","王冠"]""", prefs.getString("search_history", null))
        screen = ActivityScenario.launch(SearchActivity::class.java)
        waitFor { hasText("王冠") && hasText("全部搜索记录") }
    }

    @Test
    fun resultsPageOnUntilTheLastPage() {
        api.answers["019"] = results(2, "第一部")
        // Answered as over a network, after the first frame of the results has read isLoading. An
        // answer at once is taken on OkHttp's thread under the rule's unconfined dispatcher; when a
        // frame starts meanwhile and first reads isLoading after its change was announced, Compose
        // drops the change and the results stay "loading" without asking page 2. In the app the
        // answer is taken on the main thread, between frames.
        api.delayMs = 300
        screen = ActivityScenario.launch(SearchActivity::class.java)
        waitFor { hasText("短片") }
        search("系列")
        waitFor { api.calls("019").size == 2 }
        rule.waitForIdle()
        assertEquals(listOf("1", "2"), api.calls("019").map { it.requestUrl!!.queryParameter("pg") })
    }
}
