/*
 * Drives the bind screen through a full phone bind, a full email bind and two server refusals,
 * using canned server answers and reading back the request bodies the screen sends. The @Before
 * step answers the code-switch and picture-code endpoints, so every code request goes through the
 * picture-code dialog. open picks the kind through the phoneAndEmail extra: 1 for a phone and 2
 * for an email in these tests. requestCode then fills the account, taps get-code and types the
 * answered picture code. Each test goes on to check the code request, the bind request, and the
 * toast or closing screen that follows.
 */
package com.mt.jxf.ui.mine.personal

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mt.jxf.R
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.testing.view
import com.mt.jxf.ui.mine.personal.cashflow.dialog.DigitalVerifyCodeDialog
import com.mt.jxf.ui.widget.LoginItemLayout
import com.welvarix.commonlibrary.testing.Touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Binding an email or a phone number with its verification code (route /mine/bindEmail). */
@RunWith(AndroidJUnit4::class)
class BindEmailAndPhoneTest {
    private val screens = BettingScreens().apply { otherwise = "{}" }

    @After
    fun tearDown() = screens.stop()

    @Before
    fun setUp() {
        screens.start()
        // The server asks for the picture code (not the slider captcha) before it sends a code.
        screens.answer("/jxf/v1/validateCodeSwitch", """{"validateSwitch":"1"}""")
        screens.answer("/jxf/v2/getValidateCode", """{"validateCode":"K7P2"}""")
    }

    /**
     * The cast matters because requestCode reaches the dialog through supportFragmentManager,
     * which only AppCompatActivity offers here.
     */
    private fun open(type: Int): AppCompatActivity =
        (screens.open("/mine/bindEmail") { withInt("phoneAndEmail", type) } as AppCompatActivity)

    /** Types [account], asks for a code and enters the picture code in the dialog that opens. */
    private fun requestCode(screen: Activity, account: String) {
        screen.view<LoginItemLayout>(R.id.ll_account).etCenter.setText(account)
        Touch.tap(screen.view<LoginItemLayout>(R.id.ll_verify_code).tvGetCode)
        val dialog = (screen as AppCompatActivity).supportFragmentManager
        // The dialog is looked up by its "code" tag and counted only once its view exists, because
        // the EditText lookup below goes through requireView.
        screens.waitUntil("picture code dialog", frames = false) { dialog.findFragmentByTag("code")?.view != null }
        val code = dialog.findFragmentByTag("code") as DigitalVerifyCodeDialog
        // Waiting for the picture-code request means K7P2 is typed only after the screen has
        // fetched the code answered in setUp.
        screens.dataSent("/jxf/v2/getValidateCode")
        // No confirm button is tapped here; each caller goes straight on to read the SMS or email
        // request that carries this code.
        code.requireView().findViewById<EditText>(R.id.et_code)!!.setText("K7P2")
    }

    @Test
    fun phoneIsBoundWithItsSmsCode() {
        val screen = open(1)
        requestCode(screen, "13900139000")
        val sms = screens.dataSent("/jxf/v3/getSmsCode")
        assertEquals("13900139000", sms.getString("phone"))
        assertEquals("K7P2", sms.getString("validateCode"))
        screens.waitUntil("code sent toast", frames = false) { screens.toast() == screen.getString(R.string.sms_verification_code_sent_your_phone_please_check) }

        screen.view<LoginItemLayout>(R.id.ll_verify_code).etCenter.setText("123456")
        val next = screen.view<TextView>(R.id.btn_next)
        // Submit turns enabled only after the received code is typed, so the click waits for it
        // instead of hitting a disabled view.
        screens.waitUntil("submit enabled", frames = false) { next.isEnabled }
        next.performClick()
        val bind = screens.dataSent("/jxf/v1/verificationPhone")
        assertEquals("13900139000", bind.getString("phone"))
        assertEquals("123456", bind.getString("sms"))
        screens.waitUntil("screen closed", frames = false) { screen.isFinishing }
        assertEquals(screen.getString(R.string.bind_phone_success), screens.toast())
    }

    @Test
    fun emailIsBoundWithItsCode() {
        screens.answer("/jxf/v1/sendSmsByEmails", "\"sent\"")
        val screen = open(2)
        requestCode(screen, "lucky@mail.example")
        val mail = screens.dataSent("/jxf/v1/sendSmsByEmails")
        assertEquals("lucky@mail.example", mail.getString("email"))
        assertEquals("K7P2", mail.getString("validateCode"))
        screens.waitUntil("code sent toast", frames = false) { screens.toast() == screen.getString(R.string.sms_verification_code_sent_your_email_please_check) }

        screen.view<LoginItemLayout>(R.id.ll_verify_code).etCenter.setText("654321")
        val next = screen.view<TextView>(R.id.btn_next)
        screens.waitUntil("submit enabled", frames = false) { next.isEnabled }
        next.performClick()
        val bind = screens.dataSent("/jxf/v3/updateUserInfo")
        assertEquals("lucky@mail.example", bind.getString("email"))
        assertEquals("654321", bind.getString("emailCode"))
        screens.waitUntil("screen closed", frames = false) { screen.isFinishing }
    }

    @Test
    fun malformedAddressAndNumberAreRefused() {
        // The email code request is refused with code 31001 and a message, which the screen is
        // expected to show as its toast.
        screens.answer("/jxf/v1/sendSmsByEmails", "null", code = "31001", message = "邮箱格式不正确")
        val email = open(2)
        val getCode = email.view<LoginItemLayout>(R.id.ll_verify_code).tvGetCode
        val idle = getCode.text.toString()
        requestCode(email, "lucky@mail")
        screens.waitUntil("refusal shown", frames = false) { screens.toast() == "邮箱格式不正确" }
        // The get-code label still showing its idle text means no countdown started after the
        // refusal.
        assertEquals(idle, getCode.text.toString())

        // The phone half runs on a second screen opened in the same test, with its own refusal
        // answered for the SMS code request.
        screens.answer("/jxf/v3/getSmsCode", "null", code = "31002", message = "手机号格式不正确")
        val phone = open(1)
        requestCode(phone, "1390")
        screens.waitUntil("refusal shown", frames = false) { screens.toast() == "手机号格式不正确" }
        // With no SMS code ever sent, the bind button stays disabled.
        assertFalse(phone.view<TextView>(R.id.btn_next).isEnabled)
    }
}
