package com.live.shuoqiudi.tv

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.live.shuoqiudi.R
import com.live.shuoqiudi.matches.HostServer18
import com.live.shuoqiudi.matches.HostServer18.Companion.lastToast
import com.live.shuoqiudi.matches.HostServer18.Companion.texts
import com.live.shuoqiudi.matches.HostServer18.Companion.waitFor
import com.live.shuoqiudi.ui.activity.ActivityLinkTv
import com.live.shuoqiudi.ui.activity.FullTvActivity
import com.live.shuoqiudi.ui.activity.MainActivity
import com.live.shuoqiudi.utils.ServiceXQ
import com.live.shuoqiudi.widget.MyBottomNavigationView
import com.welvarix.commonlibrary.testing.Touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * IPTV: MainActivity's TV tab lists the channels, casts the playing one and opens it full screen.
 * The player is libVLC's (org.videolan, instrumented): its native library can't load on a JVM and
 * its failed load calls System.exit, so its native calls do nothing here and the screens are
 * tested up to the player.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = ["org.videolan"])
class TvTest {
    private val host = HostServer18()

    @After
    fun stop() = host.stop()

    @Test
    fun tvTabListsChannelsCastsAndOpensFullScreen() {
        host.start()
        host.answers["iptv/getIptvList"] = """{"list":[
            {"id":3,"play_source_name":"Sports One","play_source_type":1,"play_source_url":"http://127.0.0.1:9/one.m3u8"},
            {"id":4,"play_source_name":"Sports Two","play_source_type":1,"play_source_url":"http://127.0.0.1:9/two.m3u8"},
            {"id":5,"play_source_name":"News","play_source_type":2,"play_source_url":"http://127.0.0.1:9/news.m3u8"}]}"""
        val app = ApplicationProvider.getApplicationContext<Application>()
        // nobody signed in (an earlier test in this JVM may have signed in)
        ServiceXQ.getInstance().logout()
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get()
        main.findViewById<MyBottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.nav_tv
        val picker = { main.findViewById<RecyclerView>(R.id.recycler_picker) }
        waitFor(what = "channels") { picker()?.let { texts(it) } == listOf("Sports One", "Sports Two") }
        assertEquals("0", host.sent("iptv/getIptvList").single().queryParameter("liveType"))

        // the second type's tab shows its own channels
        main.findViewById<View>(R.id.tv_2)!!.performClick()
        waitFor(what = "type two") { texts(picker()!!) == listOf("News") }

        main.findViewById<View>(R.id.btn_castscreen)!!.performClick()
        var cast: Intent? = null
        waitFor(what = "the casting screen") { cast = shadowOf(app).nextStartedActivity; cast != null }
        assertEquals(ActivityLinkTv::class.java.name, cast!!.component!!.className)
        assertEquals("http://127.0.0.1:9/news.m3u8", cast!!.getStringExtra("url"))

        main.findViewById<View>(R.id.btn_fullscreen)!!.performClick()
        val full = shadowOf(app).nextStartedActivity
        assertEquals(FullTvActivity::class.java.name, full.component!!.className)
        val tv = Robolectric.buildActivity(FullTvActivity::class.java, full).setup().get()
        // what the display gives the video view on a device once it is drawn; its player starts 300 ms after it opens
        tv.findViewById<android.view.TextureView>(R.id.video_view)!!.setSurfaceTexture(android.graphics.SurfaceTexture(false))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertEquals("http://127.0.0.1:9/news.m3u8", FullTvActivity.mUrl)
        Touch.tap(tv.findViewById<View>(R.id.btn_normal_screen)!!)
        assertTrue(tv.isFinishing)
    }

    @Test
    fun channelListTheServerFailsToGiveIsSaidSo() {
        // no answer for iptv/getIptvList: the server fails the request
        host.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceXQ.getInstance().logout()
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get()
        main.findViewById<MyBottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.nav_tv
        waitFor(what = "the failure said") { lastToast() == main.getString(R.string.app_i18n_0055) }
        assertTrue(host.sent("iptv/getIptvList").isNotEmpty())
    }

    @Test
    fun videoTappedBeforePlaybackStartsKeepsFullScreenOpen() {
        host.start()
        host.answers["iptv/getIptvList"] = """{"list":[
            {"id":3,"play_source_name":"Sports One","play_source_type":1,"play_source_url":"http://127.0.0.1:9/one.m3u8"}]}"""
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceXQ.getInstance().logout()
        // the first full screen of the run: no player left by an earlier test in this JVM
        val player = FullTvActivity::class.java.getDeclaredField("player").apply { isAccessible = true }
        player.set(null, null)
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get()
        main.findViewById<MyBottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.nav_tv
        waitFor(what = "channels") { main.findViewById<RecyclerView>(R.id.recycler_picker)?.let { texts(it) } == listOf("Sports One") }
        Touch.tap(main.findViewById<View>(R.id.btn_fullscreen)!!)
        val tv = Robolectric.buildActivity(FullTvActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        tv.findViewById<android.view.TextureView>(R.id.video_view)!!.setSurfaceTexture(android.graphics.SurfaceTexture(false))

        // the user taps the video before its player starts (300 ms after it opens)
        Touch.tap(tv.findViewById<View>(R.id.video_view)!!)
        assertFalse(tv.isFinishing)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertNotNull("the player starts after the early tap", player.get(null))
        assertEquals("http://127.0.0.1:9/one.m3u8", FullTvActivity.mUrl)
    }
}
