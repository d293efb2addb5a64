/*
 * Robolectric tests drive the log-in and register screen reached through an ARouter path. They
 * fill its LoginItemLayout rows, press its buttons, and check both the JSON each request carried
 * and the screen started next. Every test starts the shared BettingScreens harness in setUp and
 * stops it in tearDown. It sets the replies for the paths it expects before opening a screen, then
 * uses waitUntil to wait for the token, the request or the started activity, since each of these
 * arrives asynchronously. Multi-screen flows chain through nextStarted, which consumes one queued
 * intent per step, so the steps must run in the order the app starts the screens.
 */
package com.mt.jxf.ui.login

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.R
import com.mt.jxf.manager.TokenManager
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.ui.main.MainActivity
import com.mt.jxf.ui.widget.LoginItemLayout
import com.welvarix.commonlibrary.testing.Touch
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Log-in by password on the screen the main screen's and the splash's "log in" open. */
@RunWith(AndroidJUnit4::class)
class LoginTest {
    /**
     * The application context whose shadow records every started activity; ARouter navigates from
     * it, so the started intents are read back from its shadow rather than from an activity.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val bet = BettingScreens()

    @Before
    fun setUp() {
        bet.start()
    }

    @After
    fun tearDown() = bet.stop()

    /**
     * action picks the page the activity shows: the default 0 is log-in, and the register test
     * passes 1 and then finds a RegisterFragment in the container.
     */
    private fun openLogin(action: Int = 0): ActivityScenario<LoginRegisterActivity> {
        ARouter.getInstance().build("/loginRegister/loginRegister")
            .withInt("action", action).withBoolean("toHome", true).withBoolean("fromSplash", false)
            .navigation(app)
        // nextStartedActivity removes the intent from the shadow's queue, so later peeks only see
        // activities started after this one.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LoginRegisterActivity::class.java.name, intent.component?.className)
        // The looper is idled twice the attach delay so the checks are surely in place before any
        // text is typed.
        return ActivityScenario.launch<LoginRegisterActivity>(intent).also {
            // the fields' checks are attached 100 ms after they are bound
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }

    @Test
    fun passwordLogInSendsTheAccount_savesTheToken_andOpensTheMainScreen() {
        bet.answer("/jxf/v1/queryVerificationCodeWhether", """{"errorNum":"0","flag":false}""")
        // The reply's token is what TokenManager is later polled for, and the role and loginName
        // come back alongside it.
        bet.answer("/jxf/v3/login", """{"token":"tok-1","loginName":"player1","role":"1"}""")
        openLogin().use { scenario ->
            scenario.onActivity {
                it.findViewById<LoginItemLayout>(R.id.ll_account)!!.etCenter.setText("Player1")
                it.findViewById<LoginItemLayout>(R.id.ll_pwd)!!.etCenter.setText("secret1")
                val button = it.findViewById<Button>(R.id.btn_login)!!
                // Asserting the enabled state first makes a failing field check show up here,
                // rather than later as a request that never went out.
                assertTrue(button.isEnabled)
                button.performClick()
            }
            // The token becoming available marks the login reply as handled, so the request data
            // below can be read safely.
            bet.waitUntil(frames = false) { TokenManager.isTokenAvailable }
            val sent = bet.dataSent("/jxf/v3/login")
            // The account typed as Player1 goes out lowercased as player1 in the login request.
            assertEquals("player1", sent.getString("loginname"))
            assertEquals("secret1", sent.getString("password"))
            // The check request carries the account exactly as typed, Player1, unlike the login
            // request.
            assertEquals("Player1", bet.dataSent("/jxf/v1/queryVerificationCodeWhether").getString("loginname"))
            // The main screen starts after the token is saved, so it is waited for separately
            // rather than assumed already queued.
            bet.waitUntil(frames = false) { shadowOf(app).peekNextStartedActivity() != null }
            assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun phoneRegisterSendsPhonePasswordAndSmsCode_savesTheToken_andOpensTheMainScreen() {
        // the register switch: 1 is registering by phone and SMS code
        bet.answer("/jxf/v1/phoneCodeFlag", """{"flag":"1"}""")
        // The register reply has its own token, tok-2, so the wait below can tell this reply apart
        // from any other.
        bet.answer("/jxf/v1/register",
            """{"loginName":"u13800138000","token":"tok-2","referWebsite":"","agentLv":"0","authority":false}""")
        openLogin(action = 1).use { scenario ->
            var register: RegisterFragment? = null
            scenario.onActivity {
                // The fragment is captured to watch its view model; the cast fails the test if the
                // container holds another fragment.
                register = it.supportFragmentManager.findFragmentById(R.id.login_register_container_fl) as RegisterFragment
            }
            // registerType turns 1 once the phoneCodeFlag reply is applied; typing earlier would
            // fill rows that the switch then rebinds.
            bet.waitUntil(frames = false) { register!!.vm.registerType.value == 1 }
            // the rows' checks are attached again 100 ms after the switch rebinds them
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            scenario.onActivity {
                it.findViewById<LoginItemLayout>(R.id.ll_account)!!.etCenter.setText("13800138000")
                it.findViewById<LoginItemLayout>(R.id.ll_pwd)!!.etCenter.setText("abc123")
                it.findViewById<LoginItemLayout>(R.id.ll_verify_code)!!.etCenter.setText("246810")
                val button = it.findViewById<Button>(R.id.register_register_btn)!!
                assertTrue(button.isEnabled)
                button.performClick()
            }
            // The wait compares against tok-2 instead of just checking availability, so it ends
            // only on this reply's token.
            bet.waitUntil(frames = false) { TokenManager.token == "tok-2" }
            val sent = bet.dataSent("/jxf/v1/register")
            assertEquals("13800138000", sent.getString("phone"))
            assertEquals("abc123", sent.getString("password"))
            assertEquals("246810", sent.getString("sms"))
            // The view model held 1 for the phone way, while the request carries registerType 2,
            // so the two numberings differ.
            assertEquals(2, sent.getInt("registerType"))
            bet.waitUntil(frames = false) { shadowOf(app).peekNextStartedActivity() != null }
            assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun forgotPasswordByPhoneChecksTheSmsCode_thenSetsTheNewPassword() {
        // Both security endpoints answer with the JSON literal null; the flow below only needs
        // these calls to return.
        bet.answer("/jxf/v1/security/validateSmsCode", "null")
        bet.answer("/jxf/v1/security/resetPassword", "null")
        // The log-in scenario closes right after the tap; the forgot-password intent it started
        // stays queued for nextStarted.
        openLogin().use { scenario ->
            scenario.onActivity { it.findViewById<View>(R.id.tv_forgot_password)!!.performClick() }
        }
        ActivityScenario.launch<ForgotPasswordActivity>(nextStarted(ForgotPasswordActivity::class.java)).use { scenario ->
            // a finger on the way's word (the row was an empty 0 px box)
            scenario.onActivity { Touch.tap(it.findViewById<android.view.ViewGroup>(R.id.phoneVerificationMethod)!!.getChildAt(0)) }
        }
        val verify = nextStarted(VerifyPhoneAndEmailActivity::class.java)
        // type 0 marks the phone way here; the e-mail flow in PasswordRecoveryTest expects 1.
        assertEquals(0, verify.getIntExtra("type", -1))
        ActivityScenario.launch<VerifyPhoneAndEmailActivity>(verify).use { scenario ->
            scenario.onActivity {
                it.findViewById<LoginItemLayout>(R.id.ll_account)!!.etCenter.setText("player1")
                it.findViewById<LoginItemLayout>(R.id.ll_phone_email)!!.etCenter.setText("13800138000")
                it.findViewById<LoginItemLayout>(R.id.ll_verify_code)!!.etCenter.setText("135790")
            }
            // Views are held outside onActivity so the test can wait on them while the looper
            // runs, then click them afterwards.
            var next: Button? = null
            scenario.onActivity { next = it.findViewById(R.id.btn_next) }
            // The next button turns on only after the delayed row checks pass, hence the wait
            // instead of an immediate click.
            bet.waitUntil(frames = false) { next!!.isEnabled }
            next!!.performClick()
            // SetLoginPasswordActivity starts only after the SMS check request, so once its intent
            // is here the sent data can be read.
            val setPassword = nextStarted(SetLoginPasswordActivity::class.java)
            val sent = bet.dataSent("/jxf/v1/security/validateSmsCode")
            assertEquals("13800138000", sent.getString("phone"))
            assertEquals("135790", sent.getString("smsValidateCode"))
            // The account typed on the verify screen is handed on as the loginName extra, and
            // reset later sends it back as loginname.
            assertEquals("player1", setPassword.getStringExtra("loginName"))
            ActivityScenario.launch<SetLoginPasswordActivity>(setPassword).use { set ->
                var done: Button? = null
                var success: View? = null
                set.onActivity {
                    // These are plain text fields, not LoginItemLayout rows, so their text is set
                    // directly.
                    it.findViewById<TextView>(R.id.et_new_password)!!.text = "newpw1"
                    it.findViewById<TextView>(R.id.et_conform_password)!!.text = "newpw1"
                    done = it.findViewById(R.id.btn_next)
                    success = it.findViewById(R.id.success_layout)
                }
                bet.waitUntil(frames = false) { done!!.isEnabled }
                done!!.performClick()
                // success_layout becoming visible is the sign that the reset reply was handled.
                bet.waitUntil(frames = false) { success!!.visibility == View.VISIBLE }
                val reset = bet.dataSent("/jxf/v1/security/resetPassword")
                assertEquals("player1", reset.getString("loginname"))
                assertEquals("newpw1", reset.getString("newPassword"))
            }
        }
    }

    /** The next screen the app started (ARouter starts it from its main-thread handler). */
    private fun nextStarted(type: Class<*>): android.content.Intent {
        // Peeking leaves the intent queued until one exists; it is then taken and its target
        // asserted, so an unexpected screen fails here.
        bet.waitUntil(frames = false) { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity.also { assertEquals(type.name, it.component?.className) }
    }

    @Test
    fun anAllDigitPasswordShowsTheRuleAndKeepsLogInOff() {
        openLogin().use { scenario ->
            scenario.onActivity {
                it.findViewById<LoginItemLayout>(R.id.ll_account)!!.etCenter.setText("Player1")
                val pwd = it.findViewById<LoginItemLayout>(R.id.ll_pwd)!!
                // 123456 has six characters, but all of them are digits, so the rule tip shows and
                // log-in stays off.
                pwd.etCenter.setText("123456")
                val tip: TextView = pwd.tipText
                assertEquals(View.VISIBLE, tip.visibility)
                assertEquals("密码需使用6-12位字母或数字组成，且不能为纯数字", tip.text.toString())
                assertFalse(it.findViewById<Button>(R.id.btn_login)!!.isEnabled)
            }
        }
        // Checked after the scenario closes: the invalid form must not have sent any login
        // request.
        assertTrue(!bet.requested("/jxf/v3/login"))
    }
}
