package com.norvonor.sharedui

import com.alibaba.android.arouter.launcher.ARouter
import androidx.databinding.Observable
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mt.jxf.testing.BettingScreens
import com.norvonor.runtime.AppServer
import com.norvonor.runtime.BR
import com.mt.jxf.ui.main.MainActivity
import com.norvonor.sharedui.vm.AppSharedViewModel_Factory
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.testing.SdkTestEnvironment
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The shared balance the screens bind (AppSharedViewModel, built as its Hilt factory builds it)
 * and the betting main screen's polling of the home-page data while the screen is resumed.
 */
@RunWith(AndroidJUnit4::class)
class AppSharedViewModelTest {

    private val server = AppServer(
        ConcurrentHashMap(
            mapOf(
                "jxf/v4/getUserInfo" to """{"loginname":"player1","credit_str":"88.50","totalAmount":"120.75"}""",
                "jxf/v7/getBasicInfo" to "{}",
            )
        )
    )

    private lateinit var sdk: SdkTestEnvironment

    @Before
    fun start() {
        sdk = server.startApp()
        App.get().updateLoginState(true)
    }

    @After
    fun stop() {
        server.server.shutdown()
        sdk.stop()
    }

    /** Waits (in real time, idling the main looper) until [condition] holds, at most 15 s. */
    private fun awaitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun fetchingTheTotalBalanceUpdatesTheBoundBalance() {
        val model = AppSharedViewModel_Factory.newInstance()
        val changed = mutableListOf<Int>()
        model.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                changed += propertyId
            }
        })

        model.fetchUserTotalBalance()
        awaitUntil { model.userBalance == "120.75" && !model.userBalanceLoading }

        assertTrue(BR.userBalance in changed)
        assertTrue(BR.userBalanceLoading in changed)
        assertEquals("/jxf/v4/getUserInfo", server.paths().single())
    }

    /**
     * The betting main screen, opened by its route: its MainViewModel polls the home page's basic
     * info (asPrecisePollingBindingProperty) while the screen is resumed, and stops when paused.
     */
    @Test
    fun theBettingMainScreenPollsTheHomePageWhileResumedAndStopsWhenPaused() {
        val app = sdk.application
        val bet = BettingScreens()
        try {
            pollsOnTheBettingMain(app, bet)
        } finally {
            bet.stop()
        }
    }

    /** The betting module's stored servers at [bet] (as BettingFromHostTest points them), then /main/main. */
    private fun pollsOnTheBettingMain(app: android.app.Application, bet: BettingScreens) {
        bet.start()
        ARouter.getInstance().build("/main/main").navigation(app)
        awaitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // The runtime's app server is the stored one, or the betting server once the module has set it.
        fun polls() = server.paths().count { it == "/jxf/v7/getBasicInfo" } + bet.paths().count { it == "/jxf/v7/getBasicInfo" }

        awaitUntil { polls() >= 1 }
        val first = polls()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        awaitUntil { polls() > first }

        screen.pause()
        Thread.sleep(500)
        val whenPaused = polls()
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS)
        Thread.sleep(1_000)
        assertEquals(whenPaused, polls())
        // closed: a paused screen still observes the module's platform and would take a later test's pending match detail
        screen.stop().destroy()
    }
}
