/*
 * Robolectric tests that drive NewuiActivity through an ActivityController and inspect its Compose
 * content with a rule that launches nothing itself. launch builds and sets up the activity and
 * keeps the controller, so tearDown can pause, stop and destroy it before it closes the database
 * and resets WebViewManager. shownWebView searches the view tree to tell whether a web route is on
 * screen and what it loaded. The tests cover the theme after the splash, deep links at launch and
 * through onNewIntent, a route outside the graph, and the double back press.
 */
package com.calnevex.compose

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.core.content.ContextCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.platform.app.InstrumentationRegistry
import com.calnevex.compose.data.NewuiHelper
import com.calnevex.compose.ui.web.WebViewManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
@Config(application = NewuiApplication::class)
class NewuiActivityTest {

    /**
     * An empty rule, because the controller starts the activity; the rule is used only to find
     * nodes and to wait for idle.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private var controller: ActivityController<NewuiActivity>? = null

    @After
    fun tearDown() {
        // Null when a test failed before launch stored a controller.
        controller?.pause()?.stop()?.destroy()
        NewuiHelper.closeDB()
        WebViewManager.reset()
        // leaves no Compose dispatch queued for Robolectric to drop between tests
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Without an intent, buildActivity uses its default launch intent; setup runs the lifecycle up
     * to resumed and visible, and waitForIdle lets the first composition settle before the test
     * looks.
     */
    private fun launch(intent: Intent? = null): NewuiActivity {
        val c = if (intent == null) {
            Robolectric.buildActivity(NewuiActivity::class.java)
        } else {
            Robolectric.buildActivity(NewuiActivity::class.java, intent)
        }
        controller = c
        c.setup()
        rule.waitForIdle()
        return c.get()
    }

    private fun link(route: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse("newui://com.calnevex.compose/$route"))

    /**
     * Depth first in child order: returns the first WebView found, or null when there is none, as
     * on the main route.
     */
    private fun shownWebView(root: View): WebView? = when (root) {
        is WebView -> root
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownWebView(root.getChildAt(it)) }
        else -> null
    }

    @Test
    fun opensMainRouteAfterSplashEdgeToEdge() {
        val activity = launch()

        // the splash theme has handed over to its post-splash theme
        val value = TypedValue()
        // resolveAttribute returns false when the current theme lacks the attribute; value.data
        // then holds the colour int that is compared.
        assertTrue(activity.theme.resolveAttribute(R.attr.webViewBackgroundColor, value, true))
        assertEquals(ContextCompat.getColor(activity, R.color.newui_web_background), value.data)
        // edge-to-edge: the content draws behind transparent system bars
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
        // This text marks the main route.
        rule.onNodeWithText("ShuoQiuDi").assertIsDisplayed()
        assertNull(shownWebView(activity.window.decorView))
    }

    @Test
    fun deepLinkOpensItsRouteAtLaunchAndFromOnNewIntent() {
        // The target URL is encoded so that it fits in one route segment; the onNewIntent link
        // below passes its URL raw and must still load it unchanged.
        val activity = launch(link("web_route/" + Uri.encode("https://game.example/lobby?id=1")))
        val first = shownWebView(activity.window.decorView)
        assertEquals("https://game.example/lobby?id=1", shadowOf(first).lastLoadedUrl)

        // delivered the way the framework hands a link to the running (singleTask) activity
        InstrumentationRegistry.getInstrumentation()
            .callActivityOnNewIntent(activity, link("web_route/https://game.example/hall"))
        // Lets the new route compose before the tree is searched again.
        rule.waitForIdle()
        val second = shownWebView(activity.window.decorView)
        assertEquals("https://game.example/hall", shadowOf(second).lastLoadedUrl)
    }

    @Test
    fun deepLinkToARouteOutsideTheGraphStaysOnMain() {
        // Per the test name, LOGIN_ROUTE lies outside the graph; the activity must neither finish
        // nor leave main.
        val activity = launch(link(NewuiDestinations.LOGIN_ROUTE))

        rule.onNodeWithText("ShuoQiuDi").assertIsDisplayed()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun secondBackPressLeavesAfterTheOneMorePressMessage() {
        val activity = launch()

        // The first press only shows the toast; the second moves the task to the back rather than
        // finishing.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(activity.getString(R.string.msg_one_more_press_back), ShadowToast.getTextOfLatestToast())
        assertFalse(shadowOf(activity).isTaskMovedToBack)

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(shadowOf(activity).isTaskMovedToBack)
    }
}
