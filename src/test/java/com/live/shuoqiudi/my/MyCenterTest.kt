/*
 * Robolectric tests of the main screen's "my" tab for a signed-in user, served by a HostServer
 * that each test instance starts and tearDown shuts down. openMyCentre stores a user with token
 * "tk-42" in ServiceXQ and answers the IM log-in and profile paths. It then starts MainActivity,
 * selects the my tab, and waits until the profile request has gone out. Each test then drives one
 * entry: profile counts, the feedback page, log-out, or an album avatar. Each test checks what
 * reached the server and what ServiceXQ holds afterwards.
 */
package com.live.shuoqiudi.my

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.UserInfoEntry
import com.live.shuoqiudi.testing.HostServer
import com.live.shuoqiudi.ui.activity.MainActivity
import com.live.shuoqiudi.ui.activity.MyActivityNew
import com.live.shuoqiudi.utils.ServiceXQ
import com.welvarix.commonlibrary.testing.Touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The "my" tab of the main screen for a signed-in user. */
@RunWith(AndroidJUnit4::class)
class MyCenterTest {
    private val host = HostServer().start()

    @After
    fun tearDown() = host.shutdown()

    /** Signs in as the log-in screen does (the user the server answered), then opens the "my" tab. */
    private fun openMyCentre(): ActivityScenario<MainActivity> {
        // The token set here is the one later expected as the profile request's token parameter.
        ServiceXQ.getInstance().updateLoginUser(UserInfoEntry().apply {
            id = 42; username = "13800138000"; nickname = "Swift Falcon"; token = "tk-42"
        })
        // userInfo is itself a JSON string, hence the escaped quotes.
        host.answers["/prod-api/im-login"] = """{"code":"0","userInfo":"{\"user_uid\":\"400042\",\"nickname\":\"Swift Falcon\"}"}"""
        // yinlang 120 is what the profile count is later awaited to start with; userinfo is null.
        host.answers["/prod-api/au/user/mycenter"] = """{"code":0,"msg":"ok","yinlang":120,"userinfo":null}"""
        val main = HostServer.startMain(host)
        main.onActivity { it.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.nav_my }
        // When idleUntil throws IllegalStateException, it is rethrown as an AssertionError listing
        // every request path sent and the login state.
        try {
            HostServer.idleUntil { host.sent("/prod-api/au/user/mycenter").isNotEmpty() }
        } catch (e: IllegalStateException) {
            throw AssertionError("no profile request; sent: " + host.requests.map { it.path } + ", logged in: " + ServiceXQ.getInstance().isLoggedIn, e)
        }
        return main
    }

    @Test
    fun profileShowsTheUserAndTheCentresCounts() {
        openMyCentre().onActivity { main ->
            HostServer.idleUntil { main.findViewById<TextView>(R.id.tv_yinlang)!!.text.startsWith("120") }
            assertEquals("Swift Falcon", main.findViewById<TextView>(R.id.tv_user_nickname)!!.text.toString())
        }
        val sent = host.sent("/prod-api/au/user/mycenter").first().requestUrl!!
        assertEquals("tk-42", sent.queryParameter("token"))
    }

    @Test
    fun feedbackOpensItsPage() {
        // the entry lies below the fold: the user scrolls the centre to it, then touches its word
        openMyCentre().onActivity {
            val entry = it.findViewById<View>(R.id.btn_feedback)!!
            (entry.parent.parent as ScrollView).scrollTo(0, entry.top)
            Touch.tap(entry)
        }
        val page = HostServer.nextStarted(MyActivityNew::class.java)
        // The started page must carry "feedback" as its EXTRA_URL.
        assertEquals("feedback", page.getStringExtra(MyActivityNew.EXTRA_URL))
        // the page gets the screen's height (its back button once took it all); measured, as Robolectric's WebView keeps a 0x0 frame
        ActivityScenario.launch<MyActivityNew>(page).onActivity { assertTrue(it.findViewById<View>(R.id.web_view)!!.measuredHeight > 0) }
    }

    @Test
    fun logOutSignsOutAndRestartsTheMainScreen() {
        openMyCentre().onActivity { it.findViewById<android.view.View>(R.id.btn_logout)!!.performClick() }
        // Log-out is expected to start MainActivity again and leave ServiceXQ signed out.
        HostServer.nextStarted(MainActivity::class.java)
        assertFalse(ServiceXQ.getInstance().isLoggedIn)
    }

    @Test
    fun avatarFromTheAlbumIsUploadedAndSaved() {
        // Temporary storage credentials, answered before the upload.
        host.answers["/prod-api/api/admin/au/oos-temp-key"] =
            """{"code":"0","data":{"credentials":{"tmpSecretId":"sid","tmpSecretKey":"skey","sessionToken":"st"},"startTime":1765000000,"expiredTime":1965000000}}"""
        host.answers["/prod-api/au/user/edit"] = """{"code":"0","msg":"ok"}"""
        val picture = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "portrait.png")
        // A 16x16 PNG in the cache directory acts as the album picture.
        picture.outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        openMyCentre().onActivity { main ->
            main.findViewById<View>(R.id.btn_avatar_setting)!!.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_pick_album)!!.performClick()
            val pick = shadowOf(main).nextStartedActivityForResult
            // Answers the album pick with the file's Uri, as the gallery would.
            shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        }
        // Waits for both the profile edit request and the toast text "app_i18n_0565".
        HostServer.idleUntil { host.sent("/prod-api/au/user/edit").isNotEmpty() && HostServer.latestToast() == "app_i18n_0565" }

        // the stored object's address is what the profile is saved with
        val saved = host.sent("/prod-api/au/user/edit").single().requestUrl!!
        // edittype 1 is the value sent with an avatar change.
        assertEquals("1", saved.queryParameter("edittype"))
        val head = saved.queryParameter("value")!!
        assertTrue(head, head.endsWith(".jpg"))
        // The uploaded address ending in .jpg is both sent as value and stored as the logged-in
        // user's head.
        assertEquals(head, ServiceXQ.getInstance().getLoginUser().head)
    }
}
