/*
 * Robolectric tests walk the e-mail forgot-password flow from log-in, through the verify and
 * new-password screens, and back to log-in. A second test follows the register screen's
 * user-protocol link to the terms page. Each test starts the BettingScreens harness in setUp,
 * stops it in tearDown, and sets replies for the paths it will hit. It then chains screens: a
 * click queues the next intent on the application's shadow, nextStarted waits for it and checks
 * its target, and ActivityScenario.launch opens it. waitFor polls a lookup until it yields a
 * value, which lets the test pick up the digit-code dialog that appears only after the get-code
 * tap.
 */
package com.mt.jxf.ui.login

import android.app.Application
import android.os.Looper
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.R
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.ui.utils.ClickSpanUtils
import com.mt.jxf.ui.mine.personal.cashflow.dialog.DigitalVerifyCodeDialog
import com.mt.jxf.ui.widget.LoginItemLayout
import com.welvarix.commonlibrary.testing.Touch
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * Forgot password by e-mail (the code asked for behind the digit check, the code checked, the new
 * password set, back to log-in) and the user protocol the register screen links to.
 */
@RunWith(AndroidJUnit4::class)
class PasswordRecoveryTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val bet = BettingScreens()

    @Before
    fun setUp() {
        bet.start()
    }

    @After
    fun tearDown() = bet.stop()

    /**
     * Unlike LoginTest's version, this one waits for the routed intent through nextStarted instead
     * of reading it at once.
     */
    private fun openLogin(action: Int): ActivityScenario<LoginRegisterActivity> {
        ARouter.getInstance().build("/loginRegister/loginRegister")
            .withInt("action", action).withBoolean("toHome", true).withBoolean("fromSplash", false)
            .navigation(app)
        return ActivityScenario.launch<LoginRegisterActivity>(nextStarted(LoginRegisterActivity::class.java)).also {
            // Idling 200 ms lets the rows' delayed checks attach before any text is typed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }

    private fun nextStarted(type: Class<*>): android.content.Intent {
        // Peeking waits without consuming; the intent is then taken and its class asserted, so
        // every call uses up exactly one started screen.
        bet.waitUntil(frames = false) { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity.also { assertEquals(type.name, it.component?.className) }
    }

    @Test
    fun forgotPasswordByEmailSendsTheCode_checksIt_setsTheNewPassword_andReturnsToLogIn() {
        // validateSwitch 1 turns the digit check on, so the get-code tap opens the code dialog
        // instead of sending the e-mail at once.
        bet.answer("/jxf/v1/validateCodeSwitch", """{"validateSwitch":"1"}""")
        // The reply's code 4821 is the same value typed into the dialog below, and it is forwarded
        // as validateCode.
        bet.answer("/jxf/v2/getValidateCode", """{"validateCode":"4821"}""")
        // A JSON string reply; the flow only needs the send to return.
        bet.answer("/jxf/v1/security/getPwdByEmail", "\"sent\"")
        bet.answer("/jxf/v1/security/validateEmailCode", "null")
        bet.answer("/jxf/v1/security/resetPassword", "null")
        openLogin(0).use { scenario ->
            scenario.onActivity { it.findViewById<View>(R.id.tv_forgot_password)!!.performClick() }
        }
        ActivityScenario.launch<ForgotPasswordActivity>(nextStarted(ForgotPasswordActivity::class.java)).use { scenario ->
            scenario.onActivity { Touch.tap(it.findViewById<android.view.ViewGroup>(R.id.emailVerificationMethod)!!.getChildAt(0)) }
        }
        val verify = nextStarted(VerifyPhoneAndEmailActivity::class.java)
        // type 1 marks the e-mail way, against 0 for the phone way in LoginTest.
        assertEquals(1, verify.getIntExtra("type", -1))
        ActivityScenario.launch<VerifyPhoneAndEmailActivity>(verify).use { scenario ->
            var activity: FragmentActivity? = null
            scenario.onActivity {
                activity = it
                it.findViewById<LoginItemLayout>(R.id.ll_account)!!.etCenter.setText("player1")
                it.findViewById<LoginItemLayout>(R.id.ll_phone_email)!!.etCenter.setText("p1@mail.example")
                // Tapping the get-code label is what brings up the digit dialog; the e-mail
                // request waits behind it.
                Touch.tap(it.findViewById<LoginItemLayout>(R.id.ll_verify_code)!!.tvGetCode)
            }
            // the server's check is the digit code: its dialog shows the code image; four digits send the request
            val dialog = waitFor { activity!!.supportFragmentManager.findFragmentByTag("code") as? DigitalVerifyCodeDialog }
            // Both the image request and the dialog's view are needed before et_code can be looked
            // up.
            bet.waitUntil(frames = false) { bet.requested("/jxf/v2/getValidateCode") && dialog.view != null }
            dialog.requireView().findViewById<EditText>(R.id.et_code)!!.setText("4821")
            bet.waitUntil(frames = false) { bet.requested("/jxf/v1/security/getPwdByEmail") }
            val ask = bet.dataSent("/jxf/v1/security/getPwdByEmail")
            assertEquals("player1", ask.getString("loginName"))
            assertEquals("p1@mail.example", ask.getString("email"))
            assertEquals("4821", ask.getString("validateCode"))
            val getCode = activity!!.findViewById<LoginItemLayout>(R.id.ll_verify_code)!!.tvGetCode
            // The get-code label turning disabled shows that the send went through, and only after
            // that is the e-mail code typed.
            bet.waitUntil(frames = false) { !getCode.isEnabled }

            var next: Button? = null
            scenario.onActivity {
                it.findViewById<LoginItemLayout>(R.id.ll_verify_code)!!.etCenter.setText("246813")
                next = it.findViewById(R.id.btn_next)
            }
            bet.waitUntil(frames = false) { next!!.isEnabled }
            next!!.performClick()
            val setPassword = nextStarted(SetLoginPasswordActivity::class.java)
            val check = bet.dataSent("/jxf/v1/security/validateEmailCode")
            assertEquals("p1@mail.example", check.getString("email"))
            // The e-mail check sends its code under the smsValidateCode key, the same key the SMS
            // check uses.
            assertEquals("246813", check.getString("smsValidateCode"))
            assertEquals("player1", setPassword.getStringExtra("loginName"))
            ActivityScenario.launch<SetLoginPasswordActivity>(setPassword).use { set ->
                var done: Button? = null
                var success: View? = null
                set.onActivity {
                    it.findViewById<TextView>(R.id.et_new_password)!!.text = "mailpw2"
                    it.findViewById<TextView>(R.id.et_conform_password)!!.text = "mailpw2"
                    done = it.findViewById(R.id.btn_next)
                    success = it.findViewById(R.id.success_layout)
                }
                bet.waitUntil(frames = false) { done!!.isEnabled }
                done!!.performClick()
                bet.waitUntil(frames = false) { success!!.visibility == View.VISIBLE }
                // Only the new password is checked here; the account passed through as loginName
                // was asserted above.
                assertEquals("mailpw2", bet.dataSent("/jxf/v1/security/resetPassword").getString("newPassword"))
                // the same button (past its double-tap guard) now goes back to log-in
                Thread.sleep(600)
                // The second click on the same button must start log-in again; nextStarted fails
                // the test if another screen starts.
                done!!.performClick()
                nextStarted(LoginRegisterActivity::class.java)
            }
        }
    }

    @Test
    fun theRegisterScreensUserProtocolLinkOpensTheUserTerms() {
        // action 1 opens the register page, which holds the agreement text.
        openLogin(1).use { scenario ->
            scenario.onActivity {
                val agreement = it.findViewById<TextView>(R.id.user_agreement)!!
                val text = agreement.text as android.text.Spanned
                // The span is matched by identity with userProtocolSpan, so another link in the
                // same text can't be chosen; first throws if it is absent.
                text.getSpans(0, text.length, ClickableSpan::class.java).first { it === ClickSpanUtils.userProtocolSpan }.onClick(agreement)
            }
        }
        val protocol = nextStarted(ProtocolActivity::class.java)
        ActivityScenario.launch<ProtocolActivity>(protocol).use { scenario ->
            scenario.onActivity {
                assertEquals(it.getString(R.string.protocol_user), it.findViewById<TextView>(R.id.tv_toolbar_title)!!.text.toString())
                // The body must begin with the terms' first heading, which shows the user terms
                // were loaded rather than some other text.
                assertTrue(it.findViewById<TextView>(R.id.tvAgreement)!!.text.startsWith("1. 账号条例"))
            }
        }
    }

    /**
     * The lookup result is stored inside the condition, so the caller gets the very value that
     * ended the wait, non-null by then.
     */
    private fun <T : Any> waitFor(get: () -> T?): T {
        var value: T? = null
        bet.waitUntil(frames = false) { get().also { value = it } != null }
        return value!!
    }
}
