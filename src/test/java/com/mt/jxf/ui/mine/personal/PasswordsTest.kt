/*
 * Drives the login-password change and the two-screen withdrawal-password setup, typing on the
 * screens and checking both local validation and the body each screen sends. The login test first
 * sees a weak new password refused on the spot, then a valid one sent with the old one. The
 * withdrawal test enters digits through the screen's own key views one tap at a time, and follows
 * the second screen with launchNext.
 */
package com.mt.jxf.ui.mine.personal

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mt.jxf.R
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.testing.view
import com.mt.jxf.ui.mine.personal.withdraw.WithdrawPasswordTwoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Changing the login password and setting the withdrawal password. */
@RunWith(AndroidJUnit4::class)
class PasswordsTest {
    private val screens = BettingScreens().apply { otherwise = "{}" }

    @After
    fun tearDown() = screens.stop()

    @Before
    fun setUp() {
        screens.start()
    }

    @Test
    fun loginPasswordIsChanged() {
        val screen = screens.open("/mine/modifyLoginPwd") as AppCompatActivity
        val submit = screen.view<TextView>(R.id.btn_submit)
        screen.view<EditText>(R.id.et_old_password).setText("old123")
        screen.view<EditText>(R.id.et_new_password).setText("123456")
        // An all-digit new password such as 123456 shows the error tip and keeps submit disabled.
        screens.waitUntil("digits-only password flagged", frames = false) { screen.view<View>(R.id.new_error_tip).visibility == View.VISIBLE }
        assertEquals(false, submit.isEnabled)
        assertEquals(View.GONE, screen.view<View>(R.id.success_layout).visibility)

        // new456 passes the check, and once the confirmation matches it, submit turns enabled.
        screen.view<EditText>(R.id.et_new_password).setText("new456")
        screen.view<EditText>(R.id.et_confirm_password).setText("new456")
        screens.waitUntil("submit enabled", frames = false) { submit.isEnabled }
        submit.performClick()
        val sent = screens.dataSent("/jxf/v1/changePasswordV4")
        assertEquals("old123", sent.getString("originalPassword"))
        assertEquals("new456", sent.getString("newPassword"))
        screens.waitUntil("success shown", frames = false) { screen.view<View>(R.id.success_layout).visibility == View.VISIBLE }
        // On success the success layout replaces the password form.
        assertEquals(View.GONE, screen.view<View>(R.id.ll_password_container).visibility)
    }

    @Test
    fun withdrawPasswordIsSetInTwoSteps() {
        val one = screens.open("/mine/setWithdrawPwdOne") as AppCompatActivity
        // Taps the key view for each digit and idles after each tap. Only the digits 1 to 7 and 9
        // are mapped, which is enough for the codes typed below; any other digit fails at !!.
        fun AppCompatActivity.type(digits: String) = digits.forEach {
            val key = mapOf('1' to R.id.one_tv, '3' to R.id.three_tv, '5' to R.id.five_tv, '7' to R.id.seven_tv,
                '9' to R.id.nine_tv, '2' to R.id.two_tv, '4' to R.id.four_tv, '6' to R.id.six_tv)[it]!!
            view<View>(key).performClick()
            screens.idle()
        }
        one.type("123456")
        // 123456 is refused on the first screen with the consecutive-digits tip, and no next
        // screen opens.
        assertEquals("请勿使用连续数字", one.view<TextView>(R.id.tv_unmatch_tip).text.toString())
        Thread.sleep(600) // the keys take one tap per half second
        // 193572 is accepted, and the first screen starts the confirmation screen that launchNext
        // picks up.
        one.type("193572")

        val two = screens.launchNext() as WithdrawPasswordTwoActivity
        // The same six digits on the second screen enable next, and the body's newPassword must
        // match them.
        two.type("193572")
        val next = two.view<TextView>(R.id.btn_next)
        screens.waitUntil("submit enabled", frames = false) { next.isEnabled }
        next.performClick()
        assertEquals("193572", screens.dataSent("/jxf/v1/setPayPassword").getString("newPassword"))
        screens.waitUntil("set", frames = false) { two.isFinishing }
        assertEquals(two.getString(R.string.set_success), screens.toast())
    }
}
