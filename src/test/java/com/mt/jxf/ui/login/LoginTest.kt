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
import com.mt.jxf.ui.main.BettingServer
import com.mt.jxf.ui.main.MainActivity
import com.mt.jxf.ui.main.waitUntil
import com.mt.jxf.ui.widget.LoginItemLayout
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
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val bet = BettingServer()

    @Before
    fun setUp() {
        bet.start()
    }

    @After
    fun tearDown() = bet.stop()

    private fun openLogin(): ActivityScenario<LoginRegisterActivity> {
        ARouter.getInstance().build("/loginRegister/loginRegister")
            .withInt("action", 0).withBoolean("toHome", true).withBoolean("fromSplash", false)
            .navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LoginRegisterActivity::class.java.name, intent.component?.className)
        return ActivityScenario.launch<LoginRegisterActivity>(intent).also {
            // the fields' checks are attached 100 ms after they are bound
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }

    @Test
    fun passwordLogInSendsTheAccount_savesTheToken_andOpensTheMainScreen() {
        bet.answer("/jxf/v1/queryVerificationCodeWhether", """{"errorNum":"0","flag":false}""")
        bet.answer("/jxf/v3/login", """{"token":"tok-1","loginName":"player1","role":"1"}""")
        openLogin().use { scenario ->
            scenario.onActivity {
                it.findViewById<LoginItemLayout>(R.id.ll_account)!!.etCenter.setText("Player1")
                it.findViewById<LoginItemLayout>(R.id.ll_pwd)!!.etCenter.setText("secret1")
                val button = it.findViewById<Button>(R.id.btn_login)!!
                assertTrue(button.isEnabled)
                button.performClick()
            }
            waitUntil { TokenManager.isTokenAvailable }
            val sent = bet.sent("/jxf/v3/login")!!.getJSONObject("data")
            assertEquals("player1", sent.getString("loginname"))
            assertEquals("secret1", sent.getString("password"))
            assertEquals("Player1", bet.sent("/jxf/v1/queryVerificationCodeWhether")!!.getJSONObject("data").getString("loginname"))
            waitUntil { shadowOf(app).peekNextStartedActivity() != null }
            assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun anAllDigitPasswordShowsTheRuleAndKeepsLogInOff() {
        openLogin().use { scenario ->
            scenario.onActivity {
                it.findViewById<LoginItemLayout>(R.id.ll_account)!!.etCenter.setText("Player1")
                val pwd = it.findViewById<LoginItemLayout>(R.id.ll_pwd)!!
                pwd.etCenter.setText("123456")
                val tip: TextView = pwd.tipText
                assertEquals(View.VISIBLE, tip.visibility)
                assertEquals("密码需使用6-12位字母或数字组成，且不能为纯数字", tip.text.toString())
                assertFalse(it.findViewById<Button>(R.id.btn_login)!!.isEnabled)
            }
        }
        assertTrue(bet.sent("/jxf/v3/login") == null)
    }
}
