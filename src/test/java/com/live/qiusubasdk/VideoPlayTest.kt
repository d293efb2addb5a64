/*
 * Drives VideoPlayActivity under Robolectric against a MovieServer, which answers the detail
 * request (reqType 012) and the guess-you-like request (031) with JSON built by item and detail.
 * Each test sets Global.fromApp through open, launches the screen and waits on Compose text. It
 * then checks both the screen and the query parameters the server received. Answers can be
 * replaced mid-test, so the next request, after a suggestion click or a reopened screen, gets the
 * new data. The stored key "<id>@line" carries the chosen line across launches.
 */
package com.live.qiusubasdk

import android.content.Intent
import android.view.View
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.live.qiusubasdk.data.Global
import com.live.qiusubasdk.data.VideoInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h800dp")
class VideoPlayTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val api = MovieServer()
    private var screen: ActivityScenario<VideoPlayActivity>? = null

    /**
     * Its url points at the MovieServer so the cast test can match it; from is self-hw8 or other,
     * and only self-hw8 lines survive when fromApp is false.
     */
    private fun item(index: Int, name: String, from: String) =
        """{"index":$index,"name":"$name","url":"${api.url("/v/$name.m3u8")}","from":"$from"}"""

    /**
     * AF1 (the lines map) and AF5 (the tags) are JSON passed as quoted strings, not nested
     * objects; ClassID comes back as class_id on the 031 call.
     */
    private fun detail(id: Int, title: String, classId: Int, lines: String) =
        """{"code":0,"list":{"AF1":${api.quote(lines)},"AF5":${api.quote("""[{"TagName":"剧情","TagType":4}]""")},""" +
            """"ClassID":$classId,"ID":$id,"Title":"$title","PlayCount":"99","CreateDate":"2023-05-01","DownCount":0,""" +
            """"HashValue":0,"ParentClassID":0,"Status":0,"TjCount":0,"UpCount":0,"UserID":0,"ViewCount":0,"WebsiteID":0}}"""

    @Before
    fun setUp() {
        // Media 1 has lineA with two self-hw8 episodes and lineB with one other episode, shown as
        // 推荐线路1 and 推荐线路2.
        api.answers["012"] = detail(
            1, "电影一详情", 7,
            """{"lineA":[${item(0, "A第1集", "self-hw8")},${item(1, "A第2集", "self-hw8")}],"lineB":[${item(0, "B第1集", "other")}]}"""
        )
        api.answers["031"] = """{"code":0,"list":[${api.media(2, "猜你喜欢一")}]}"""
        api.connect()
    }

    @After
    fun tearDown() {
        screen?.close()
        api.shutdown()
    }

    /**
     * fromApp is set before launch so the screen starts with it; the extra carries only title and
     * id, and the rest comes from reqType 012.
     */
    private fun open(id: String, fromApp: Boolean) {
        Global.fromApp = fromApp
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = Intent(context, VideoPlayActivity::class.java).putExtra("media", VideoInfo(title = "电影一", id = id))
        screen = ActivityScenario.launch(intent)
    }

    private fun hasText(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(10_000) {
        rule.onAllNodes(isRoot()).fetchSemanticsNodes()
        condition()
    }

    @Test
    fun playShowsDetailLinesEpisodesAndGuessYouLikeAndSwitchesThem() {
        open("1", fromApp = true)

        waitFor { hasText("猜你喜欢一") }
        assertTrue(hasText("电影一详情"))
        assertTrue(hasText("发布时间·2023-05-01"))
        assertTrue(hasText("剧情"))
        assertTrue(hasText("推荐线路1") && hasText("推荐线路2"))
        assertTrue(hasText("A第1集") && hasText("A第2集"))
        assertEquals("1", api.calls("012").single().requestUrl!!.queryParameter("id"))
        // class_id 7 is the detail's ClassID, so the suggestion call follows the detail answer.
        assertEquals("7", api.calls("031").single().requestUrl!!.queryParameter("class_id"))

        // another line lists its own episodes
        rule.onAllNodesWithText("推荐线路2").onFirst().performClick()
        waitFor { hasText("B第1集") }
        assertFalse(hasText("A第2集"))

        // a suggestion opens its own detail in the same screen
        api.answers["012"] = detail(2, "猜你喜欢一详情", 7, """{"lineC":[${item(0, "C第1集", "self-hw8")}]}""")
        // The 012 answer was already swapped, so this click fetches id 2's detail; scrolling first
        // reaches a suggestion below the visible area.
        rule.onAllNodesWithText("猜你喜欢一").onFirst().performScrollTo().performClick()
        waitFor { hasText("猜你喜欢一详情") }
        assertEquals("2", api.calls("012").last().requestUrl!!.queryParameter("id"))
        assertTrue(hasText("C第1集"))
    }

    /**
     * Outside the app only lineA remains, so one line label shows; a media whose only line is
     * other leaves nothing to play and shows the no-source dialog instead.
     */
    @Test
    fun outsideTheAppOnlyOwnLinesPlayAndNoneLeftShowsTheNoSourceDialog() {
        open("1", fromApp = false)
        waitFor { hasText("A第1集") }
        assertTrue(hasText("推荐线路1"))
        assertFalse(hasText("推荐线路2"))

        screen!!.close()
        api.answers["012"] = detail(3, "外站电影", 7, """{"lineB":[${item(0, "B第1集", "other")}]}""")
        open("3", fromApp = false)
        waitFor { hasText("暂无数据源") }
        assertFalse(hasText("B第1集"))
    }

    @Test
    fun thePlayerCastButtonHandsThePlayingEpisodeToTheCastScreen() {
        open("1", fromApp = true)
        waitFor { hasText("A第1集") }
        screen!!.onActivity { activity ->
            val found = ArrayList<View>()
            // The cast button is a classic View found by content description, and its intent must
            // carry the URL of the playing episode, A第1集.
            activity.window.decorView.findViewsWithText(found, activity.getString(R.string.movie_cast), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            found.single().performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(ScreenCastActivity::class.java.name, started.component!!.className)
            assertEquals(api.url("/v/A第1集.m3u8"), started.getStringExtra("mediaUrl"))
        }
    }

    @Test
    fun theChosenLineIsKeptPerMediaAndAnOutOfRangeOneFallsBackToTheFirst() {
        val prefs = ApplicationProvider.getApplicationContext<android.content.Context>().getSharedPreferences("default", 0)
        prefs.edit().putInt("1@line", 1).commit()
        open("1", fromApp = true)
        waitFor { hasText("B第1集") }
        assertFalse(hasText("A第1集"))

        screen!!.close()
        prefs.edit().putInt("1@line", 5).commit()
        open("1", fromApp = true)
        waitFor { hasText("A第1集") }
        assertEquals(0, prefs.getInt("1@line", -1))
    }
}
