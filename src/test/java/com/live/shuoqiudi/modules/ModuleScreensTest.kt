package com.live.shuoqiudi.modules

import android.content.Intent
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonParser
import com.live.shuoqiudi.CoreApplicationLike
import com.live.shuoqiudi.R
import com.live.shuoqiudi.ui.activity.ActivityLinkTv
import com.live.shuoqiudi.ui.activity.MainActivity
import com.live.qiusubasdk.event.EventMovieDetail
import com.hwangjr.rxbus.RxBus
import android.os.Looper
import com.renvovan.rainbowchat.NetUrlConfig
import com.renvovan.rainbowchat.logic.alarm.AlarmsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The modules' screens as the running host opens them from MainActivity's bottom tabs: the chat
 * (its conversations screen and the visitor's log-in request to the chat server) and the casting
 * screen (opened by the movie fragment when a cast is asked for).
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp")
class ModuleScreensTest {
    private val app = ApplicationProvider.getApplicationContext<CoreApplicationLike>()
    private val host = ModulesServer().pointHost()
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    @After
    fun tearDown() {
        scenarios.forEach { runCatching { it.close() } }
        host.shutdown()
    }

    private fun launchMain() = ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java)).also { scenarios += it }

    @Test
    fun chatTabShowsTheConversationsAndLogsTheVisitorInAtTheChatServer() {
        NetUrlConfig.mainUrl = host.url("/")
        // The IM domain look-up is done (the splash's job).
        CoreApplicationLike.setIsGetImDomainCompleted(true)
        val main = launchMain()

        fun visitorLogins() = host.calls("/rest_post").map { JsonParser.parseString(it.body.clone().readUtf8()).asJsonObject }
            .filter { it["processorId"].asInt == 1 && it["actionId"].asInt == 8 }
        waitUntil("the start's visitor log-in") { visitorLogins().isNotEmpty() }
        val before = visitorLogins().size

        main.onActivity { it.bottomNavigationView.selectedItemId = R.id.nav_item2 }
        waitUntil("the chat tab's visitor log-in") { visitorLogins().size > before }
        assertEquals("other", JsonParser.parseString(visitorLogins().last()["newData"].asString).asJsonObject["channel"].asString)
        main.onActivity {
            assertTrue(it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is AlarmsFragment)
            assertEquals(View.VISIBLE, it.tvToLogin.visibility)
        }
    }

    @Test
    fun castRequestOpensTheCastingScreenWithTheChannel() {
        val stream = host.url("/live/cctv5.m3u8")
        val main = launchMain()
        main.onActivity { it.bottomNavigationView.selectedItemId = R.id.nav_item3 }
        shadowOf(Looper.getMainLooper()).idle()

        // What the TV tab's cast button posts (the tab itself can't open here: its VLC player's
        // native library exits the JVM when it fails to load).
        RxBus.get().post(EventMovieDetail(stream))
        lateinit var cast: Intent
        waitUntil("the casting screen") {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == ActivityLinkTv::class.java.name }?.also { cast = it } != null
        }
        assertEquals(stream, cast.getStringExtra("url"))
        ActivityScenario.launch<ActivityLinkTv>(cast).also { scenarios += it }.onActivity {
            assertEquals(View.VISIBLE, it.findViewById<View>(R.id.recycler_view)!!.visibility)
        }
    }
}
