package com.norvonor.sport.ui.pages.settings

import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norvonor.runtime.widget.SwitchTextView
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.matches.platform.ob.OBMatchList
import com.norvonor.sport.DataManager
import com.norvonor.sport.SportHarness
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.ob.model.request.UserPreferenceRequest
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The settings sheet's jobs through what it calls: its view model made by the committed factory
 * (the odds-type and betting-preference sync with OB's server), the platform's sport storage the
 * switches write and the match list reads, and the beginner-mode setting.
 */
@RunWith(AndroidJUnit4::class)
class SettingsTest {

    private val harness = SportHarness()
    private lateinit var model: SettingsViewModel
    private val events = CopyOnWriteArrayList<SettingsBottomSheetEvent>()

    @Before
    fun setUp() {
        harness.start()
        App.get().updateLoginState(true)
        for (type in TokenType.entries) App.appDataSource.saveAuthorizationCode(PlatformIdentifier.OB, "token-ob", type)
        DataManager.setCurrentPlatform(PlatformIdentifier.OB)
        model = harness.viewModel { SettingsViewModel_Factory.newInstance(CoroutinesDispatcherProvider()) }
        model.uiForDisplay.observeForever { events += it }
    }

    @After
    fun tearDown() {
        BeginnerSettings.userId = null
        harness.stop()
    }

    private fun successes() = events.mapNotNull { it.showSuccess?.content }

    @Test
    fun oddsType_sort_autoAccept_andBeginnerMode_areKeptAndSynced() {
        harness.answers["yewu12/user/setUserPreference"] = """{"code":"0000000","msg":"ok","data":true}"""
        val storage = DataManager.getOrCreate(PlatformIdentifier.OB).sportStorage

        // The sheet as the OB match list opens it, with its view model from the committed factory
        // (the Hilt factory it would ask for comes with the host). Its handicap switch stores HK
        // odds and syncs the preference with OB.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f is SettingsBottomSheet) ViewModelProvider(f, viewModelFactory { initializer { model } })[SettingsViewModel::class.java]
            }
        }, false)
        val sheet = SettingsBottomSheet(OBMatchList())
        sheet.show(activity.supportFragmentManager, SettingsBottomSheet.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        sheet.requireView().findViewById<SwitchTextView>(R.id.switch_handicap_settings)!!.performClick()
        harness.awaitUntil { successes().any { it.readOddsTypeChanged() == true } }
        assertEquals("HK", JSONObject(harness.body("/yewu12/user/setUserPreference")).getString("userMarketPrefer"))
        assertEquals("HK", storage.getOddsType())

        // Accepting any odds change.
        storage.putAutomaticallyAcceptOddsChange(2)
        model.fetchAutomaticallyAcceptOddsChanged(UserPreferenceRequest(2, "HK"))
        harness.awaitUntil { successes().any { it.readAutomaticallyAcceptOddsChanged() == true } }
        assertEquals(2, JSONObject(harness.body("/yewu12/user/setUserPreference")).getInt("userBetPrefer"))
        assertEquals(2, storage.getAutomaticallyAcceptOddsChanged())

        // Sorting by time, as the list asks OB for it.
        storage.putSortType(2)
        assertEquals("2", storage.getSortType())

        // Beginner mode is kept for the user and read back as the screens' state.
        BeginnerSettings.userId = "u1"
        BeginnerSettings.setBeginnerType(true)
        BeginnerSettings.refreshBeginnerState()
        assertTrue(BeginnerSettings.beginnerState.value)
        assertTrue(BeginnerSettings.isBeginnerType())
    }

    @Test
    fun failedSync_namesTheSwitchThatFailed_andEnablesItAgain() {
        harness.answers["yewu12/user/setUserPreference"] = """{"code":"0400500","msg":"busy","data":null}"""
        model.bettingPreferenceIsEnabled.set(false)

        model.fetchAutomaticallyAcceptOddsChanged(UserPreferenceRequest(2, "EU"))

        harness.awaitUntil { events.any { it.showError != null } }
        assertEquals("job_auto_matically_accept_odds_changed", events.first { it.showError != null }.showError!!.content.code)
        assertTrue(model.bettingPreferenceIsEnabled.get())
        assertTrue(successes().isEmpty())
    }

    @Test
    fun storedSettings_areReadInEachPlatformsTerms_andBeginnerModeIsPerUser() {
        val storage = DataManager.getOrCreate(PlatformIdentifier.OB).sportStorage
        assertEquals(listOf("EU", "decimal", "1", "3"), platforms.map { storage.getOddsType(it) })
        storage.putOddsType(2)
        assertEquals(listOf("HK", "hk", "2", "2"), platforms.map { storage.getOddsType(it) })
        assertFalse(storage.isEUOddsType())
        storage.putSortType(2)
        assertEquals(listOf("2", "startEventDate", "0", "1"), platforms.map { storage.getSortType(it) })
        // FB knows only 1 and 2; anything else is sent as 0.
        storage.putAutomaticallyAcceptOddsChange(3)
        assertEquals(listOf(3, 3, 0, 3), platforms.map { storage.getAutomaticallyAcceptOddsChanged(it) })

        // Without a user nothing is kept; each user has their own mode.
        BeginnerSettings.setBeginnerType(true)
        assertFalse(BeginnerSettings.isBeginnerType())
        BeginnerSettings.userId = "u1"
        BeginnerSettings.setBeginnerType(true)
        BeginnerSettings.userId = "u2"
        assertFalse(BeginnerSettings.isBeginnerType())
        BeginnerSettings.userId = "u1"
        assertTrue(BeginnerSettings.isBeginnerType())
    }

    private val platforms = listOf(PlatformIdentifier.OB, PlatformIdentifier.BTI, PlatformIdentifier.FB, PlatformIdentifier.IM)
}
