/*
 * Robolectric tests of the WebScreen composable hosted in a plain ComponentActivity.
 * WebViewManager is reset before setup and again in teardown, so no pooled WebView carries over
 * between tests. setContent wraps content in NewuiTheme; shownWebView finds the WebView on
 * display; request builds a fake main-frame GET so the client callbacks can be called directly;
 * press clicks and moves the main looper clock past the debounce. The tests check the JS bridge,
 * back and forward, request interception, browse history in Room, and saving a picture below API
 * 29.
 */
package com.calnevex.compose.ui.web

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calnevex.compose.NewuiApplication
import com.calnevex.compose.base.utils.CacheUtil
import com.calnevex.compose.base.utils.saveImageUrlToAlbum
import com.calnevex.compose.data.NewuiHelper
import com.calnevex.compose.data.database.AppDataBase
import com.calnevex.compose.data.model.History
import com.calnevex.compose.theme.NewuiTheme
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.util.ReflectionHelpers

@RunWith(AndroidJUnit4::class)
@Config(application = NewuiApplication::class)
class WebScreenTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * JUnit creates a fresh instance for each test, so each test builds its own controller; setUp
     * runs setup after the reset.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java)
    private val activity: ComponentActivity get() = controller.get()

    @Before
    fun setUp() {
        WebViewManager.reset()
        controller.setup()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        WebViewManager.reset()
        // Closed after the history test has written through AppDataBase.
        NewuiHelper.closeDB()
        // leaves no Compose dispatch queued for Robolectric to drop between tests
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * waitForIdle lets the WebView attach before a test looks for it.
     */
    private fun setContent(content: @Composable () -> Unit) {
        activity.setContent { NewuiTheme(content = content) }
        rule.waitForIdle()
    }

    /**
     * The screen must show a WebView: the !! below fails the test when there is none.
     */
    private fun shownWebView(): WebView {
        fun find(view: View): WebView? = when (view) {
            is WebView -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        rule.waitForIdle()
        return find(activity.window.decorView)!!
    }

    /**
     * A minimal request that is for the main frame and not a redirect; gesture says whether a user
     * tap started it, which the link test sets to true.
     */
    private fun request(url: String, gesture: Boolean = false) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = gesture
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** The navigator handles a button press once its 350 ms debounce has passed. */
    private fun press(description: String) {
        rule.onNodeWithContentDescription(description).performClick()
        rule.waitForIdle()
        // 400 ms of looper time exceeds the 350 ms debounce, so the press is handled; the last
        // waitForIdle lets the page it shows compose.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        rule.waitForIdle()
    }

    @Test
    fun loadsTheUrlInAPooledWebViewWithTheJsBridge() {
        // Any object will do; the test checks that this exact instance is registered under "gsmc".
        val bridge = Any()
        setContent {
            WebScreen(
                subUrl = "https://game.example/lobby",
                onNavigateToDeposit = {},
                onNavigateHome = {},
                onNavigateCustomService = {},
                jsInterface = bridge
            )
        }

        val web = shownWebView()
        assertEquals("https://game.example/lobby", shadowOf(web).lastLoadedUrl)
        assertSame(bridge, shadowOf(web).getJavascriptInterface("gsmc"))
        assertTrue(web.settings.javaScriptEnabled)
    }

    @Test
    fun backAndForwardWalkThroughTheManagersStacks() {
        // Only the URL is given; the other parameters keep their defaults.
        setContent { WebScreen("https://site.example/a") }
        val pageA = shownWebView()

        // a tapped link opens in its own page
        val client = shadowOf(pageA).webViewClient
        // true means the screen handled the link itself, opening a new pooled WebView rather than
        // loading b into pageA.
        assertTrue(client.shouldOverrideUrlLoading(pageA, request("https://site.example/b", gesture = true)))
        val pageB = shownWebView()
        assertNotSame(pageA, pageB)
        assertEquals("https://site.example/b", shadowOf(pageB).lastLoadedUrl)

        // Back and forward return the same instances, not reloaded copies.
        press("Navigate Back")
        assertSame(pageA, shownWebView())

        press("Navigate Forward")
        assertSame(pageB, shownWebView())
    }

    @Test
    fun assetAndLocalRequestsAreAnsweredFromTheApp() {
        setContent { WebScreen("https://site.example/a") }
        val web = shownWebView()
        val client = shadowOf(web).webViewClient

        // An asset under android_asset comes back as text/html with a non-empty body; !! fails the
        // test on null.
        val asset = client.shouldInterceptRequest(web, request("file:///android_asset/www/day/error.html"))!!
        assertEquals("text/html", asset.mimeType)
        assertTrue(asset.data.readBytes().isNotEmpty())

        val file = File(activity.filesDir, "saved.html").apply { writeText("<p>saved</p>") }
        val local = client.shouldInterceptRequest(web, request(Uri.fromFile(file).toString()))!!
        assertEquals("<p>saved</p>", local.data.reader().readText())

        // what the app does not hold goes to the WebView's own handling
        assertNull(client.shouldInterceptRequest(web, request("file:///android_asset/www/missing.html")))
        // The same holds for a remote https resource.
        assertNull(client.shouldInterceptRequest(web, request("https://site.example/app.js")))
    }

    @Test
    fun pageTitlesAreKeptAsBrowseHistoryOncePerPage() {
        setContent { WebScreen("https://site.example/a") }
        val web = shownWebView()
        val chrome = shadowOf(web).webChromeClient
        // A Flow of rows, read through awaitRows because the writes are asynchronous.
        val history = AppDataBase.historyDao.getByKey("browse_history")

        // Titles are fed straight into the chrome client; each wait confirms that row count before
        // the next step.
        chrome.onReceivedTitle(web, "Page A")
        awaitRows(history) { it.size == 1 }
        // Loading b first means the row's url follows the page, as asserted below.
        web.loadUrl("https://site.example/b")
        chrome.onReceivedTitle(web, "Page B")
        awaitRows(history) { it.size == 2 }
        web.loadUrl("https://site.example/a")
        chrome.onReceivedTitle(web, "Page A again")

        // the revisit replaces the older row of its page and comes first
        val rows = awaitRows(history) { it.first().value == "Page A again" }
        // Two rows, not three: the revisit replaced the "Page A" row, and the newest row comes
        // first.
        assertEquals(listOf("Page A again", "Page B"), rows.map { it.value })
        assertEquals(listOf("https://site.example/a", "https://site.example/b"), rows.map { it.url })
    }

    @Test
    fun aPictureSavedFromItsUrlBelowApi29IsInThePicturesFolderWhenScanned() {
        val png = Buffer()
        // A 2×2 PNG serves as the response body.
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png.outputStream())
        val server = MockWebServer().apply { enqueue(MockResponse().setBody(png)) }
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is forced to P (28) to take the path below 29; the finally block restores it,
        // since the static field would otherwise leak into later tests.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            // The callback is ignored: completion is found by polling below.
            activity.saveImageUrlToAlbum(server.url("/goal.png").toString()) { _, _ -> }
            // done once the file went to the scanner and the download left the cache
            val cache = CacheUtil.getCacheDirectory(activity, Environment.DIRECTORY_PICTURES)
            // At most 200 × 10 ms, about 2 s; a timeout leaves no scanned path, and single() below
            // then fails.
            for (attempt in 0 until 200) {
                if (ShadowMediaScannerConnection.getSavedPaths().isNotEmpty() && cache.list().isNullOrEmpty()) break
                Thread.sleep(10)
            }

            // the scanned file is still there, in the public Pictures folder
            val picture = File(ShadowMediaScannerConnection.getSavedPaths().single())
            assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), picture.parentFile)
            assertTrue(picture.length() > 0)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
            server.shutdown()
        }
    }

    /** The writes run on Room's executor: waits until the stored rows meet [done]. */
    private fun awaitRows(flow: Flow<List<History>>, done: (List<History>) -> Boolean): List<History> {
        // At most 100 × 10 ms, about 1 s; an empty list never counts as done, and the last rows
        // are returned even when done never held, so the assertions report what was stored.
        var rows = emptyList<History>()
        for (attempt in 0 until 100) {
            rule.waitForIdle()
            // first() takes the table's current rows from the Flow.
            rows = runBlocking { flow.first() }
            if (rows.isNotEmpty() && done(rows)) break
            Thread.sleep(10)
        }
        return rows
    }
}
