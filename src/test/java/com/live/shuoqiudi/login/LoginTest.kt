/*
 * Drives the app's password log-in, SMS-code log-in, registration and password-reset screens under
 * Robolectric against a HostServer that answers API paths with the JSON each test puts in
 * host.answers and records what was sent. Each test types into fields and taps buttons inside
 * onActivity. It then runs the main looper with HostServer.idleUntil until a request arrives or
 * the screen finishes. Afterwards it checks the query parameters sent, ServiceXQ's log-in state
 * and the latest toast. tearDown stops the chat harness, if one was started, and then the host
 * server.
 */
package com.live.shuoqiudi.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.live.shuoqiudi.R
import com.live.shuoqiudi.testing.HostServer
import com.live.shuoqiudi.ui.activity.ActivityForgetPwd
import com.live.shuoqiudi.ui.activity.ActivityLoginNew
import com.live.shuoqiudi.ui.widget.CountryPickerPopup
import com.live.shuoqiudi.utils.ServiceXQ
import com.renvovan.rainbowchat.jobs.ChatHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The log-in screen, opened as the app opens it: the "my" tab of the main screen while logged out. */
@RunWith(AndroidJUnit4::class)
class LoginTest {
    /**
     * This runs as each test's instance is built, so the server is listening before any screen
     * opens.
     */
    private val host = HostServer().start()

    /**
     * Only the password test starts a chat harness; it stays null elsewhere, which is why tearDown
     * uses a null-safe call.
     */
    private var chat: ChatHarness? = null

    @After
    fun tearDown() {
        chat?.stop()
        host.shutdown()
    }

    /**
     * This is the loginNew answer the tests share. Its token "tk-42" must later appear on the
     * mycenter request, and its nickname "Swift Falcon" must appear on the my tab.
     */
    private val user = """{"code":"0","msg":"ok","token":"tk-42","userinfo":{"id":42,"username":"13800138000","nickname":"Swift Falcon"}}"""

    /**
     * The !! makes a missing view id fail with an exception instead of the typing being lost.
     */
    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id)!!.setText(text)

    private fun tap(activity: Activity, id: Int) = activity.findViewById<View>(id)!!.performClick()

    /** The screen has finished itself (Robolectric leaves a finished activity's scenario where it was). */
    private fun closing(screen: ActivityScenario<*>): Boolean {
        var finishing = false
        // onActivity runs the block on the main thread before it returns, so the flag is already
        // set when it is read.
        screen.onActivity { finishing = it.isFinishing }
        return finishing
    }

    @Test
    fun passwordLogInSignsTheUserInAndTheMyTabShowsThem() {
        // the chat's servers: a log-in drops the old chat session and signs the user in there
        chat = ChatHarness().start().apply { initYYIM() }
        // isReg 1 here and 0 in the registration test steer the screen between signing in and
        // registering.
        host.answers["/prod-api/check/account"] = """{"code":"0","isReg":1}"""
        host.answers["/prod-api/loginNew"] = user
        // userInfo is itself a JSON string, so its inner quotes are escaped. It carries the chat
        // harness's user id and token.
        host.answers["/prod-api/im-login"] = """{"code":"0","userInfo":"{\"user_uid\":\"${ChatHarness.ME}\",\"nickname\":\"Swift Falcon\",\"token\":\"${ChatHarness.ME_TOKEN}\"}"}"""
        host.answers["/prod-api/au/user/mycenter"] = """{"code":0,"msg":"ok","yinlang":120,"userinfo":null}"""
        val main = HostServer.startMain(host)
        // While logged out, selecting the my tab starts ActivityLoginNew; the next line launches
        // that screen from the intent the main screen started.
        main.onActivity { it.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.nav_my }
        val login = ActivityScenario.launch<ActivityLoginNew>(HostServer.nextStarted(ActivityLoginNew::class.java))
        login.onActivity {
            type(it, R.id.et_phone, "13800138000")
            type(it, R.id.et_pwd, "secret-1")
            tap(it, R.id.btn_submit)
        }
        // Answers come back on the main looper, so the looper is run until the log-in screen has
        // finished itself.
        HostServer.idleUntil { closing(login) }
        login.close() // the system destroys the finished screen

        // single() also asserts that exactly one loginNew request was sent.
        val sent = host.sent("/prod-api/loginNew").single().requestUrl!!
        assertEquals("13800138000", sent.queryParameter("account"))
        assertEquals("secret-1", sent.queryParameter("password"))
        assertTrue(ServiceXQ.getInstance().isLoggedIn)
        // back on the main screen the "my" tab shows the signed-in user
        main.onActivity { m ->
            HostServer.idleUntil {
                // Both conditions are needed: the nickname alone could appear before the mycenter
                // request has gone out.
                m.findViewById<TextView>(R.id.tv_user_nickname)?.text?.toString() == "Swift Falcon" &&
                    host.sent("/prod-api/au/user/mycenter").isNotEmpty()
            }
            assertEquals(R.id.nav_my, m.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId)
        }
        assertFalse("the main screen stays open", closing(main))
        // last() takes the newest mycenter request, and that request must carry the token from the
        // loginNew answer.
        assertEquals("tk-42", host.sent("/prod-api/au/user/mycenter").last().requestUrl!!.queryParameter("token"))
    }

    @Test
    fun phoneCodeLogInSendsTheCodeThenSignsIn() {
        // the match tab's chat list asks for the user's centre on a log-in and signs out when it fails
        host.answers["/prod-api/au/user/mycenter"] = """{"code":0,"msg":"ok","yinlang":120,"userinfo":null}"""
        host.answers["/prod-api/check/account"] = """{"code":"0","isReg":1}"""
        host.answers["/prod-api/sms"] = """{"code":"0","msg":"sent"}"""
        host.answers["/prod-api/loginNew"] = user
        // The countries arrive in the order China, Brazil, Canada. The picker is expected to show
        // the headers B and C, so China and Canada share one header after sorting.
        host.answers["/prod-api/sys/getSmsConfig"] = """{"code":"0","msg":"ok","data":[{"name":"China","stateCode":"86"},
            {"name":"Brazil","stateCode":"55"},{"name":"Canada","stateCode":"1"}]}"""
        val login = HostServer.openLogin(host)
        // the area code opens the country picker: the countries under their letter headers
        login.onActivity { HostServer.idleUntil { it.countryPicker.getSelectedCountry() != null } }
        login.onActivity { tap(it, R.id.tv_phone_code) }
        HostServer.idleUntil { (ShadowDialog.getLatestDialog() as? CountryPickerPopup)?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog()
        val countries = picker.findViewById<RecyclerView>(R.id.rv_country_list)!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame lays the list out
        // mapNotNull keeps only the rows that carry a letter header, which drops the country rows
        // themselves.
        val letters = (0 until countries.childCount).mapNotNull { countries.getChildAt(it).findViewById<TextView>(R.id.tv_letter)?.text?.toString() }
        assertEquals(listOf("B", "C"), letters)
        picker.dismiss()
        login.onActivity {
            tap(it, R.id.tv_no_register_hint) // to the SMS mode
            type(it, R.id.et_phone, "13800138000")
            tap(it, R.id.tv_code)
        }
        // Tapping tv_code sends the SMS request; the test waits until the server has seen it.
        HostServer.idleUntil { host.sent("/prod-api/sms").isNotEmpty() }
        login.onActivity {
            // In SMS mode the code input row must be shown before a code can be typed.
            assertEquals(View.VISIBLE, it.findViewById<View>(R.id.ll_phone_code)!!.visibility)
            type(it, R.id.et_code, "246810")
            tap(it, R.id.btn_submit)
        }
        HostServer.idleUntil { closing(login) }

        val sent = host.sent("/prod-api/loginNew").single().requestUrl!!
        assertEquals("246810", sent.queryParameter("code"))
        // The code log-in is sent with loginType "1" alongside the code.
        assertEquals("1", sent.queryParameter("loginType"))
        // This flow ends the screen with RESULT_OK, which the screen that launched it can read.
        login.onActivity { assertEquals(Activity.RESULT_OK, shadowOf(it).resultCode) }
        assertTrue(ServiceXQ.getInstance().isLoggedIn)
    }

    @Test
    fun anUnknownNumberRegistersWithCodeAndPassword() {
        // the match tab's chat list asks for the user's centre on a log-in and signs out when it fails
        host.answers["/prod-api/au/user/mycenter"] = """{"code":0,"msg":"ok","yinlang":120,"userinfo":null}"""
        // An unregistered number sends the screen into its register flow once the code has been
        // asked for.
        host.answers["/prod-api/check/account"] = """{"code":"0","isReg":0}"""
        host.answers["/prod-api/sms"] = """{"code":"0","msg":"sent"}"""
        host.answers["/prod-api/loginNew"] = user
        val login = HostServer.openLogin(host)
        login.onActivity {
            tap(it, R.id.tv_no_register_hint)
            type(it, R.id.et_phone, "13800138000")
            tap(it, R.id.tv_code)
        }
        HostServer.idleUntil { host.sent("/prod-api/sms").isNotEmpty() }
        login.onActivity {
            // the register flow asks for a password and its confirmation
            assertEquals(View.VISIBLE, it.findViewById<View>(R.id.ll_input_pwd)!!.visibility)
            type(it, R.id.et_code, "246810")
            type(it, R.id.et_pwd, "secret-1")
            // The password and its confirmation are the same, so the submit goes through to
            // loginNew.
            type(it, R.id.et_config_pwd, "secret-1")
            tap(it, R.id.btn_submit)
        }
        HostServer.idleUntil { closing(login) }

        val sent = host.sent("/prod-api/loginNew").single().requestUrl!!
        assertEquals("246810", sent.queryParameter("code"))
        assertEquals("secret-1", sent.queryParameter("password"))
        assertTrue(ServiceXQ.getInstance().isLoggedIn)
    }

    @Test
    fun anEmptyNumberIsRefusedWithItsMessage() {
        val login = HostServer.openLogin(host)
        login.onActivity {
            type(it, R.id.et_pwd, "secret-1")
            tap(it, R.id.btn_submit)
        }
        // With no number typed, the screen answers with a toast, and the test waits for it.
        HostServer.idleUntil { HostServer.latestToast() != null }

        // The toast text is compared as the app stores it. No check/account request went out, so
        // the number is refused before any network call.
        assertEquals("app_i18n_0077", HostServer.latestToast())
        assertTrue(host.sent("/prod-api/check/account").isEmpty())
        assertFalse(ServiceXQ.getInstance().isLoggedIn)
    }

    @Test
    fun forgottenPasswordIsResetAfterTheSmsCheck() {
        host.answers["/prod-api/checkSmsCode"] = """{"code":"0","msg":"ok"}"""
        host.answers["/prod-api/resetUserLoginPwd"] = """{"code":"0","msg":"ok"}"""
        // The forgot-password tap starts ActivityForgetPwd, and the next line launches that screen
        // from the started intent.
        HostServer.openLogin(host).onActivity { tap(it, R.id.tv_forget_pwd) }
        val reset = ActivityScenario.launch<ActivityForgetPwd>(HostServer.nextStarted(ActivityForgetPwd::class.java))
        reset.onActivity {
            // one step at a time: the new password waits until the code is checked
            assertFalse(it.findViewById<View>(R.id.et_pwd)!!.isShown)
            type(it, R.id.et_phone, "13800138000")
            type(it, R.id.et_code, "246810")
            tap(it, R.id.btn_submit)
        }
        // The code is checked first; the password page shows only after checkSmsCode has been
        // answered.
        HostServer.idleUntil { host.sent("/prod-api/checkSmsCode").isNotEmpty() }
        reset.onActivity {
            // The page switch follows the server's answer on the looper, so the test waits for
            // pwd_page to become visible.
            HostServer.idleUntil { it.findViewById<View>(R.id.pwd_page)!!.visibility == View.VISIBLE }
            assertFalse(it.findViewById<View>(R.id.et_phone)!!.isShown)
            type(it, R.id.et_pwd, "newPass7")
            type(it, R.id.et_pwd_2, "newPass7")
            tap(it, R.id.btn_forget_pwd)
        }
        HostServer.idleUntil { closing(reset) }

        assertEquals("246810", host.sent("/prod-api/checkSmsCode").single().requestUrl!!.queryParameter("code"))
        // The reset request carries the account from the first step and the new password from the
        // second.
        val sent = host.sent("/prod-api/resetUserLoginPwd").single().requestUrl!!
        assertEquals("13800138000", sent.queryParameter("account"))
        assertEquals("newPass7", sent.queryParameter("password"))
        // A toast confirms the reset as the screen closes.
        assertEquals("app_i18n_0080", HostServer.latestToast())
    }
}
