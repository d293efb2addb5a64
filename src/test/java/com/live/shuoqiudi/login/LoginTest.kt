package com.live.shuoqiudi.login

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.live.shuoqiudi.R
import com.live.shuoqiudi.testing.HostServer
import com.live.shuoqiudi.ui.activity.ActivityForgetPwd
import com.live.shuoqiudi.utils.ServiceXQ
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The log-in screen, opened as the app opens it: the "my" tab of the main screen while logged out. */
@RunWith(AndroidJUnit4::class)
class LoginTest {
    private val host = HostServer().start()

    @After
    fun tearDown() = host.shutdown()

    private val user = """{"code":"0","msg":"ok","token":"tk-42","userinfo":{"id":42,"username":"13800138000","nickname":"Swift Falcon"}}"""

    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id)!!.setText(text)

    private fun tap(activity: Activity, id: Int) = activity.findViewById<View>(id)!!.performClick()

    @Test
    fun anEmptyNumberIsRefusedWithItsMessage() {
        val login = HostServer.openLogin(host)
        login.onActivity {
            type(it, R.id.et_pwd, "secret-1")
            tap(it, R.id.btn_submit)
        }
        HostServer.idleUntil { HostServer.latestToast() != null }

        assertEquals("app_i18n_0077", HostServer.latestToast())
        assertTrue(host.sent("/prod-api/check/account").isEmpty())
        assertFalse(ServiceXQ.getInstance().isLoggedIn)
    }
}
