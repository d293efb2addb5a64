/*
 * Checks that the web container screen opens with the title and URL it was started with, and that
 * the page's JavaScript bridge can close it. The test runs the main screen first, starts the
 * container through ActivityWeb.start, then launches the recorded intent itself, because
 * Robolectric does not launch started activities. A small recursive search finds the WebView under
 * the container view.
 */
package com.live.shuoqiudi.web

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.live.shuoqiudi.R
import com.live.shuoqiudi.ui.activity.ActivityWeb
import com.live.shuoqiudi.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The web container: opened from the running app, loads its page, and the page's JS bridge closes it. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WebContainersTest {

    @Test
    fun activityWebLoadsThePageAndItsBridgeClosesIt() {
        // The main screen is set up first, so the container opens from a running app;
        // ActivityWeb.start takes no context, so the test reads the started intent from the
        // application's shadow.
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup()
        ActivityWeb.start("Rules", "http://127.0.0.1:9/rules.html")
        // nextStartedActivity removes the queued intent, and setup() takes the activity through
        // create, start and resume.
        val web = Robolectric.buildActivity(ActivityWeb::class.java, shadowOf(app).nextStartedActivity).setup().get()

        assertEquals("Rules", web.findViewById<android.widget.TextView>(R.id.titlebar_title)!!.text.toString())
        // The WebView is found by walking the container, not looked up by its own id; if none is
        // found, the !! throws.
        val webView = find(web.findViewById<android.view.View>(R.id.container)!!)!!
        assertEquals("http://127.0.0.1:9/rules.html", shadowOf(webView).lastLoadedUrl)
        // Returns the object the screen registered with addJavascriptInterface under the name
        // "android"; the cast fails if a different type is registered.
        val bridge = shadowOf(webView).getJavascriptInterface("android") as ActivityWeb.AndroidInterface
        // Calling the bridge method directly plays the part of the page's script calling it.
        bridge.activityFinish()
        assertTrue(web.isFinishing)
    }

    /**
     * A depth-first search in child order returns the first WebView found, or null when the tree
     * has none.
     */
    private fun find(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
