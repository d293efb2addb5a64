package com.mt.jxf.ui.main

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.ui.sport.HomeContentFragment
import com.mt.jxf.ui.sport.HomeSportFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The betting main screen (/main/main) as the log-in, register and splash screens open it. */
@RunWith(AndroidJUnit4::class)
class MainScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val bet = BettingScreens()

    @Before
    fun setUp() {
        bet.start()
    }

    @After
    fun tearDown() = bet.stop()

    @Test
    fun mainOpensOnTheSportHome_andAsksTheServerForItsBasicInfo() {
        ARouter.getInstance().build("/main/main").withInt("start_tab_index", 0).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            // frames run as the clock moves (the pages are laid out in posted passes)
            var home: HomeSportFragment? = null
            frames {
                scenario.onActivity {
                    val sport = it.supportFragmentManager.fragments.filterIsInstance<SportFragment>().single()
                    home = sport.childFragmentManager.fragments.filterIsInstance<HomeSportFragment>().firstOrNull()
                }
                home?.isResumed == true && bet.requested("/jxf/v7/getBasicInfo")
            }
            // the home's first page is the FB platform's content, shown
            val shown = home!!.childFragmentManager.fragments.filterIsInstance<HomeContentFragment>().filter { it.isResumed }
            assertEquals(listOf(home!!.fbHomeContentFragment), shown)
            assertTrue(bet.requested("/jxf/v1/getMaintainSwitch"))
        }
    }

    private fun frames(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; sent: ${bet.paths()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }
}
