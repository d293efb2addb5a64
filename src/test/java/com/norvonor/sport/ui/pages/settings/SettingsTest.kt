/*
 * Opens the settings sheet the way the OB match list does: through its route, then tab 2 of its
 * bottom bar. Each test checks that the handicap switch or the betting preference toggle sends
 * setUserPreference to OB and then keeps or undoes the choice. setUp logs the user in, saves an OB
 * token under every TokenType and makes OB the current platform before any screen opens. Each test
 * then sets the answer for the preference path and reads the sent body back through harness.body.
 */
package com.norvonor.sport.ui.pages.settings

import android.os.Looper
import android.widget.ToggleButton
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.widget.SwitchTextView
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.SportHarness
import com.norvonor.sport.ui.pages.matches.MatchListActivity
import com.welvarix.commonlibrary.testing.Touch
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * The settings sheet as the OB match list opens it (its settings tab): the handicap switch stores
 * HK odds and syncs the preference with OB's server.
 */
@RunWith(AndroidJUnit4::class)
class SettingsTest {

    /**
     * Started in setUp and stopped in tearDown, so each test runs against a fresh harness.
     */
    private val harness = SportHarness()

    @Before
    fun setUp() {
        harness.start()
        App.get().updateLoginState(true)
        for (type in TokenType.entries) App.appDataSource.saveAuthorizationCode(PlatformIdentifier.OB, "token-ob", type)
        // The list opened later by its route is built for this current platform, here OB.
        DataManager.setCurrentPlatform(PlatformIdentifier.OB)
    }

    @After
    fun tearDown() = harness.stop()

    /** The match list, opened by its route. */
    private fun openList(): ActivityController<MatchListActivity> {
        val app = harness.sdk.application
        QYApp.appRouter.build("/matches_page/main").navigation(app)
        harness.awaitUntil { shadowOf(app).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(MatchListActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    /** The match list's settings tab tapped. */
    private fun openSettings(list: MatchListActivity = openList().get()): SettingsBottomSheet {
        // Tab index 2 is the settings tab. Idling runs the pending fragment transaction so the
        // sheet can be found by its tag.
        list.findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar)!!.selectTab(2)
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails the test if the tag finds no fragment or a different kind.
        return list.supportFragmentManager.findFragmentByTag("MatchesBottomSheet") as SettingsBottomSheet
    }

    @Test
    fun theHandicapSwitch_syncsHKOddsWithOB_andKeepsThem() {
        // A success answer, so the switch keeps its new state.
        harness.answers["yewu12/user/setUserPreference"] = """{"code":"0000000","msg":"ok","data":true}"""
        val handicap = openSettings().requireView().findViewById<SwitchTextView>(R.id.switch_handicap_settings)!!

        // One tap turns the switch on, which asks OB for HK odds.
        Touch.tap(handicap)

        harness.awaitUntil { "/yewu12/user/setUserPreference" in harness.paths() }
        assertEquals("HK", JSONObject(harness.body("/yewu12/user/setUserPreference")).getString("userMarketPrefer"))
        assertTrue(handicap.isChecked)
        // The choice is also stored locally in OB's sport storage.
        assertEquals("HK", DataManager.getOrCreate(PlatformIdentifier.OB).sportStorage.getOddsType())
    }

    /** The list re-created with the sheet open (turned, or restored after the process was ended). */
    @Test
    fun aRecreatedSheet_stillSyncsTheHandicapSwitch() {
        harness.answers["yewu12/user/setUserPreference"] = """{"code":"0000000","msg":"ok","data":true}"""
        val list = openList()
        openSettings(list.get())

        // Recreation rebuilds the sheet from the fragment manager's saved state under the same
        // tag. The old reference belongs to the destroyed activity, so the sheet is looked up
        // again.
        list.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = list.get().supportFragmentManager.findFragmentByTag("MatchesBottomSheet") as SettingsBottomSheet
        Touch.tap(sheet.requireView().findViewById<SwitchTextView>(R.id.switch_handicap_settings)!!)

        harness.awaitUntil { "/yewu12/user/setUserPreference" in harness.paths() }
        assertEquals("HK", JSONObject(harness.body("/yewu12/user/setUserPreference")).getString("userMarketPrefer"))
    }

    @Test
    fun aFailedOddsTypeSync_turnsTheHandicapSwitchBack() {
        // An answer whose code differs from the success code used in the other tests, so the sync
        // is taken as refused.
        harness.answers["yewu12/user/setUserPreference"] = """{"code":"0400500","msg":"failed","data":null}"""
        val handicap = openSettings().requireView().findViewById<SwitchTextView>(R.id.switch_handicap_settings)!!

        Touch.tap(handicap)

        // the tap asked OB for HK odds; the refusal turns the switch back
        harness.awaitUntil { "/yewu12/user/setUserPreference" in harness.paths() && !handicap.isChecked }
        // The request still asked for HK; only the switch is turned back.
        assertEquals("HK", JSONObject(harness.body("/yewu12/user/setUserPreference")).getString("userMarketPrefer"))
    }

    @Test
    fun theBettingPreferenceToggle_sendsAcceptAnyOddsChangeToOB() {
        harness.answers["yewu12/user/setUserPreference"] = """{"code":"0000000","msg":"ok","data":true}"""
        val preference = openSettings().requireView().findViewById<ToggleButton>(R.id.switch_betting_preference)!!
        // Lets the toggle take its initial state before the tap, so the tap is what changes it.
        shadowOf(Looper.getMainLooper()).idle()

        Touch.tap(preference)

        harness.awaitUntil { "/yewu12/user/setUserPreference" in harness.paths() }
        // Turning the toggle on sends userBetPrefer 2.
        assertEquals(2, JSONObject(harness.body("/yewu12/user/setUserPreference")).getInt("userBetPrefer"))
        assertTrue(preference.isChecked)
    }

    @Test
    fun theBettingPreferenceToggledTwice_turnsAcceptAnyOddsChangeOffAgain() {
        harness.answers["yewu12/user/setUserPreference"] = """{"code":"0000000","msg":"ok","data":true}"""
        val preference = openSettings().requireView().findViewById<ToggleButton>(R.id.switch_betting_preference)!!
        shadowOf(Looper.getMainLooper()).idle()

        Touch.tap(preference)
        // Waits for the first request before the second tap, so the body read below belongs to the
        // second request.
        harness.awaitUntil { harness.paths().count { it == "/yewu12/user/setUserPreference" } == 1 }
        Touch.tap(preference)

        harness.awaitUntil { harness.paths().count { it == "/yewu12/user/setUserPreference" } == 2 }
        // The second tap turns the toggle off: 1 is sent and 1 is stored, against 2 for on.
        assertEquals(1, JSONObject(harness.body("/yewu12/user/setUserPreference")).getInt("userBetPrefer"))
        assertEquals(1, DataManager.getOrCreate(PlatformIdentifier.OB).sportStorage.getAutomaticallyAcceptOddsChanged())
    }

    @Test
    fun aStoredAcceptAnyOddsChange_opensWithTheBettingPreferenceOn() {
        // Stored before the sheet opens, so the toggle reads it when created. 2 is the value the
        // toggle test above sends for on.
        DataManager.getOrCreate(PlatformIdentifier.OB).sportStorage.putAutomaticallyAcceptOddsChange(2)
        val preference = openSettings().requireView().findViewById<ToggleButton>(R.id.switch_betting_preference)!!
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(preference.isChecked)
    }
}
