package com.mt.jxf.sdk

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mt.jxf.sdk.model.JxfResult
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.ui.main.MainActivity
import com.mt.jxf.sdk.bridge.TransitionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The host starts the betting module with JxfSdk.init (CoreApplicationLike does) and opens its
 * screens through JxfSdk: the main screen, and back to the host.
 */
@RunWith(AndroidJUnit4::class)
class JxfSdkTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val bet = BettingScreens()

    @Before
    fun setUp() {
        bet.start()
    }

    @After
    fun tearDown() = bet.stop()

    @Test
    fun openMainStartsTheBettingMain_andReturnToHostStartsTheHostEntry() {
        var initError: Throwable? = Throwable("not called")
        JxfSdk.init(app) { initError = it }
        assertNull(initError)
        assertTrue(JxfSdk.isRunAsSdk())
        val hostEntry = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

        var opened: JxfResult? = null
        JxfSdk.openMain(app, hostEntry) { opened = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, opened?.code)
        val mainIntent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, mainIntent.component?.className)
        assertTrue(mainIntent.getBooleanExtra("fromHost", false))

        // Back to the host: the SDK's screens start its bridge (TransitionActivity), which starts
        // the host's entry recorded by openMain.
        val bridge = Robolectric.buildActivity(TransitionActivity::class.java).setup().get()
        val back = shadowOf(app).nextStartedActivity
        assertEquals(hostEntry.component, back.component)
        assertTrue(back.getBooleanExtra("fromJxfSdk", false))
        assertTrue(bridge.isFinishing)
    }
}
