/*
 * Robolectric tests that drive the betting main screen through its ARouter route. They cover the
 * drawer sidebar and its customer-service entry, the third tab's long-press choice between help
 * and the bet record, and the update dialog that a newer version in the home data raises. Before
 * each test, setUp starts the fixture, answers the maintenance switch and clears any session, and
 * tearDown stops the fixture afterwards. Each test opens MainActivity through openMain and then
 * polls with frames until the view state it waits for has appeared.
 */
package com.mt.jxf.ui.main

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.R
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.ui.customerservice.CustomerServiceActivity
import com.mt.jxf.ui.customerservice.CustomerServiceFragment
import com.mt.jxf.ui.discovery.GameRecordFragment
import com.mt.jxf.ui.main.update.UpdateVersionDialog
import com.welvarix.commonlibrary.testing.Touch
import java.time.Duration
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The betting main screen's sidebar (its drawer) and its version check with the update dialog. */
@RunWith(AndroidJUnit4::class)
class MainSidebarAndUpdateTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit builds a new instance for each test, so each test gets its own fixture, started in
     * setUp and stopped in tearDown.
     */
    private val bet = BettingScreens()

    @Before
    fun setUp() {
        bet.start()
        // Every test gets this empty answer. The update test adds its own home-data answer on top
        // of it.
        bet.answer("/jxf/v1/getMaintainSwitch", "{}")
        // a signed-out player (an earlier test may have signed one in)
        LoginManager.resetSession()
    }

    @After
    fun tearDown() = bet.stop()

    /**
     * Navigates to /main/main with the first tab and takes the intent ARouter started from the
     * shadow application. It checks that the intent targets MainActivity and then launches it as a
     * scenario, which callers close through use.
     */
    private fun openMain(): ActivityScenario<MainActivity> {
        // A start_tab_index of 0 opens the screen on its first tab.
        ARouter.getInstance().build("/main/main").withInt("start_tab_index", 0).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        return ActivityScenario.launch(intent)
    }

    /**
     * Polls done until it holds, moving the main looper forward one frame of fake time and
     * sleeping briefly between checks. It fails after 15 seconds of wall time and puts the paths
     * the fixture has recorded into the message, so a missing request shows up.
     */
    private fun frames(done: () -> Boolean) {
        // The limit is wall-clock time, not looper time. Since each pass sleeps about 10 ms, the
        // loop runs at most about 1,500 passes.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; sent: ${bet.paths()}" }
            // Runs the main-looper tasks that fall due in the next 16 ms, so delayed posts come
            // due as they would after a frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // Gives background threads real time to deliver responses before the condition is
            // checked again.
            Thread.sleep(10)
        }
    }

    @Test
    fun theSidebarOpensInTheDrawer_andItsServiceEntryOpensCustomerService() {
        openMain().use { scenario ->
            var main: MainActivity? = null
            // onActivity runs on the main thread; the reference is kept so that later lookups and
            // waits can read the activity directly.
            scenario.onActivity { main = it }
            // the sidebar is put in the drawer once the module's API is ready
            frames { main!!.supportFragmentManager.findFragmentById(R.id.fl_sidebar_container)?.isResumed == true }
            val drawer = main!!.findViewById<DrawerLayout>(R.id.drawer_layout)!!
            val sidebar = main!!.findViewById<View>(R.id.fl_sidebar_container)!!
            // the user's swipe, settled (drawer slides are animated in draw passes, which don't run here)
            drawer.openDrawer(sidebar, false)
            assertTrue(drawer.isDrawerOpen(sidebar))
            // With no one signed in, the sidebar shows a zero balance in two-decimal form.
            assertEquals("0.00", sidebar.findViewById<TextView>(R.id.tv_account_balance)!!.text.toString())
            sidebar.findViewById<View>(R.id.service_center_layout)!!.performClick()
            // The click starts the activity through a posted step, so the test waits for an intent
            // to appear. It then takes that intent with nextStartedActivity, which also removes
            // it.
            frames { shadowOf(app).peekNextStartedActivity() != null }
            assertEquals(CustomerServiceActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun theThirdTabsLongPressOffersHelpOrRecord_theConfirmedOneTakesTheTabAndOpensOnItsTouch() {
        // signed in: a signed-out player's touch on the record tab opens the log-in instead
        LoginManager.onLoginSuccess("token-1", "alice")
        openMain().use { scenario ->
            var main: MainActivity? = null
            scenario.onActivity { main = it }
            var sport: SportFragment? = null
            // This is a lambda, so each call reads the CommonPagerTitleView children under the
            // sport fragment's tab indicator anew.
            val tabs = { bet.views(sport!!.binding.tab).filterIsInstance<CommonPagerTitleView>() }
            // Waits for a resumed SportFragment and all four tab titles before the third tab is
            // touched.
            frames { sport = main!!.supportFragmentManager.fragments.filterIsInstance<SportFragment>().firstOrNull { it.isResumed }; sport != null && tabs().size == 4 }
            // to the other entry, then back (the pager then already shows the third page)
            repeat(2) {
                // toHelp is true when the third tab doesn't yet read the help string. The first
                // pass therefore switches to whichever entry isn't shown, and the second pass
                // switches back.
                val toHelp = tabs()[2].findViewById<TextView>(R.id.tv_indicator)!!.text.toString() != main!!.getString(R.string.help)
                // a long press on the third tab (Touch has no long press)
                tabs()[2].performLongClick()
                var dialog: CustomTabDialogFragment? = null
                // The dialog sits in the sport fragment's child manager under the tag
                // CustomTabDialog. It is read only once it has resumed, so that its window and
                // views exist.
                frames { dialog = sport!!.childFragmentManager.findFragmentByTag("CustomTabDialog") as? CustomTabDialogFragment; dialog?.isResumed == true }
                // Views are looked up from the dialog window's decor view, because the dialog is
                // not part of the activity's view tree.
                val view = dialog!!.dialog!!.window!!.decorView
                // a finger on the other entry's word (its row was an empty 0 px box) chooses it
                Touch.tap(view.findViewById<View>(if (toHelp) R.id.tv_help_text else R.id.tv_record_text)!!)
                assertTrue(view.findViewById<CompoundButton>(if (toHelp) R.id.ck_help_check else R.id.ck_record_check)!!.isChecked)
                Touch.tap(view.findViewById<View>(R.id.btnConfirm)!!)
                // Confirm dismisses the dialog. Waiting until it has detached means the tab has
                // taken the choice before its word is read.
                frames { !dialog!!.isAdded }
                val word = tabs()[2].findViewById<TextView>(R.id.tv_indicator)!!
                // The help entry shows the help string, and the record entry shows jxf_bet.
                assertEquals(main!!.getString(if (toHelp) R.string.help else R.string.jxf_bet), word.text.toString())
                Touch.tap(word)
                val page = if (toHelp) CustomerServiceFragment::class.java else GameRecordFragment::class.java
                // The test passes only once the pager is on index 2 and a fragment of the chosen
                // page's class has resumed.
                frames { sport!!.binding.viewPager.currentItem == 2 && sport!!.childFragmentManager.fragments.any { page.isInstance(it) && it.isResumed } }
                val icon = tabs()[2].findViewById<ImageView>(R.id.iv_indicator_icon)!!.drawable
                // The icon is compared by the resource it was created from: customer_night for
                // help, bet_record_select for the record.
                assertEquals(if (toHelp) R.mipmap.customer_night else R.mipmap.bet_record_select, shadowOf(icon).createdFromResId)
            }
        }
    }

    @Test
    fun aNewerVersionInTheHomeDataShowsTheUpdateDialog_whichLaterDismisses() {
        // The home data carries version 9.9.9 with force set to N. The test expects this to raise
        // the dialog with its later button shown.
        bet.answer("/jxf/v7/getBasicInfo", """{"mainPageTabs":[],"versionInfo":{"plat":"Android","title":"新版本",
            "version":"9.9.9","upgrade_context":"修复问题","download_url":"https://dl.example/app.apk","force":"N"}}""")
        openMain().use { scenario ->
            var main: MainActivity? = null
            scenario.onActivity { main = it }
            var dialog: UpdateVersionDialog? = null
            frames {
                // The dialog is found among the activity's fragments by type, with no tag, and
                // only the first match is taken.
                dialog = main!!.supportFragmentManager.fragments.filterIsInstance<UpdateVersionDialog>().firstOrNull()
                dialog?.isResumed == true
            }
            val view = dialog!!.dialog!!.window!!.decorView
            assertEquals("9.9.9", view.findViewById<TextView>(R.id.tv_new_version)!!.text.toString())
            assertEquals("修复问题", view.findViewById<TextView>(R.id.tv_update_content)!!.text.toString())
            val later = view.findViewById<TextView>(R.id.tv_left)!!
            assertEquals(View.VISIBLE, later.visibility)
            Touch.tap(later)
            // Tapping later must remove the dialog. The next line then confirms that the dialog
            // came from the requested home data.
            frames { !dialog!!.isAdded }
            assertTrue(bet.requested("/jxf/v7/getBasicInfo"))
        }
    }
}
