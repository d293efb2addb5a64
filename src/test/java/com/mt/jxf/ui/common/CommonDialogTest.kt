/*
 * Drives the log-in screen against BettingScreens' mock server until its common alert appears for
 * a frozen account. The server answers the log-in with code 90002 and a message. The test checks
 * the alert's title, message and right-hand button, then taps that button to close the alert and
 * start account thawing. BettingScreens starts in @Before and stops in @After, so each test gets a
 * new server and a new module start.
 */
package com.mt.jxf.ui.common

import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.R
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.ui.common.dialog.CommonAlertDialog
import com.mt.jxf.ui.customerservice.AccountThawingActivity
import com.mt.jxf.ui.login.LoginRegisterActivity
import com.mt.jxf.ui.widget.LoginItemLayout
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The common alert dialog as the log-in screen shows it for a frozen account. */
@RunWith(AndroidJUnit4::class)
class CommonDialogTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val bet = BettingScreens()

    @Before
    fun setUp() {
        bet.start()
    }

    @After
    fun tearDown() = bet.stop()

    @Test
    fun aFrozenAccountsLogInShowsTheAlert_whoseUnfreezeButtonOpensAccountThawing() {
        // The log-in screen queries this path before it logs in, so it gets an answer here instead
        // of the dispatcher's 404.
        bet.answer("/jxf/v1/queryVerificationCodeWhether", """{"errorNum":"0","flag":false}""")
        // The data is null; the 90002 code and this message are what the assertions below expect
        // to see in the alert.
        bet.answer("/jxf/v3/login", "null", code = "90002", message = "账号已冻结，请解冻后登录")
        ARouter.getInstance().build("/loginRegister/loginRegister")
            .withInt("action", 0).withBoolean("toHome", true).withBoolean("fromSplash", false)
            .navigation(app)
        // ARouter only queues the intent under Robolectric, so ActivityScenario launches it and
        // closes it at the end of use.
        ActivityScenario.launch<LoginRegisterActivity>(shadowOf(app).nextStartedActivity).use { scenario ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            scenario.onActivity {
                it.findViewById<LoginItemLayout>(R.id.ll_account)!!.etCenter.setText("Player9")
                it.findViewById<LoginItemLayout>(R.id.ll_pwd)!!.etCenter.setText("secret9")
                it.findViewById<Button>(R.id.btn_login)!!.performClick()
            }
            // The log-in answer comes back from the server thread through the main looper, so the
            // test idles until the alert is a CommonAlertDialog and is showing; frames=false keeps
            // the clock still.
            bet.waitUntil(frames = false) { ShadowDialog.getLatestDialog() is CommonAlertDialog && ShadowDialog.getLatestDialog().isShowing }
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals(app.getString(R.string.account_frozen), dialog.findViewById<TextView>(R.id.tv_title)!!.text.toString())
            assertEquals("账号已冻结，请解冻后登录", dialog.findViewById<TextView>(R.id.tv_message)!!.text.toString())
            val unfreeze = dialog.findViewById<TextView>(R.id.btn_right)!!
            assertEquals(app.getString(R.string.unfrozen_account), unfreeze.text.toString())
            unfreeze.performClick()
            // The right-hand button dismisses the alert at once.
            assertFalse(dialog.isShowing)
            // The thawing screen may start only after more looper work, so the test waits for the
            // started intent before reading it.
            bet.waitUntil(frames = false) { shadowOf(app).peekNextStartedActivity() != null }
            assertEquals(AccountThawingActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        }
    }
}
