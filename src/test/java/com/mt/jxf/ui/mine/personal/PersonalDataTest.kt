/*
 * Checks the personal data screen against a canned user-info answer: the fields it shows and
 * masks, the real-name, nickname and birthday editors its rows open, and the avatar picker. setUp
 * answers getUserInfo with the shared user JSON, and one test re-answers it with fields nulled.
 * Each test opens the screen and waits for the login name before acting. Editors are followed with
 * launchNext, and the bodies they send to updateUserInfo or updateHeadPicture are read back.
 */
package com.mt.jxf.ui.mine.personal

import android.widget.EditText
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mt.jxf.R
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.testing.view
import com.mt.jxf.ui.mine.personal.header.ProfilePictureActivity
import com.welvarix.commonlibrary.testing.Touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** The personal data screen: the user's fields, real name, nickname and avatar. */
@RunWith(AndroidJUnit4::class)
class PersonalDataTest {
    private val screens = BettingScreens().apply { otherwise = "{}" }

    @After
    fun tearDown() = screens.stop()

    /**
     * The shared user: its real name, nickname, phone, birthday, last login time and head picture
     * feed the assertions below, and tests change fields by plain string replace.
     */
    private val user = """{"loginname":"lucky01","accountName":"张三","aliasName":"Lucky7",
        "phone":"13800138000","phoneLoginFlag":1,"email":"lucky@mail.example","emailLoginFlag":1,
        "birthday":"1990-05-03","lastLoginTime":"2026-12-14 20:00:00","payPassword":"x","gender":1,
        "userAddressNum":0,"headPicture":"https://img.example/a.png"}"""

    @Before
    fun setUp() {
        screens.start()
        screens.answer("/jxf/v4/getUserInfo", user)
    }

    @Test
    fun showsTheUserFieldsFromTheServer() {
        val activity = screens.open("/mine/personalDataActivity") as PersonalDataActivity

        screens.waitUntil("user info shown", frames = false) { activity.view<TextView>(R.id.tv_user_name).text == "lucky01" }
        // The two-character real name shows as its first character followed by one asterisk.
        assertEquals("张*", activity.view<TextView>(R.id.tvRealName).text.toString())
        assertEquals("Lucky7", activity.view<TextView>(R.id.tv_nick_name).text.toString())
        assertEquals("1990-05-03", activity.view<TextView>(R.id.tvBirthday).text.toString())
        // The phone keeps its first three and last four digits, with the middle four masked.
        assertEquals("138****8000", activity.view<TextView>(R.id.tv_phone).text.toString())
        assertEquals("2026-12-14 20:00:00", activity.view<TextView>(R.id.tv_login_time).text.toString())
    }

    @Test
    fun realNameAndNicknameAreSaved() {
        // Re-answered with real name and birthday null, so the real-name row opens its editor and
        // the birthday row opens the date picker.
        screens.answer("/jxf/v4/getUserInfo", user.replace("\"accountName\":\"张三\"", "\"accountName\":null")
            .replace("\"birthday\":\"1990-05-03\"", "\"birthday\":null"))
        val personal = screens.open("/mine/personalDataActivity") as PersonalDataActivity
        screens.waitUntil("user info shown", frames = false) { personal.view<TextView>(R.id.tv_user_name).text == "lucky01" }

        // a finger on a row's value opens the row's page (the rows once were empty 0 px boxes)
        Touch.tap(personal.view<TextView>(R.id.tvRealName))
        // Real name and nickname both open RealNameActivity, with the same field id.
        val realName = screens.launchNext() as RealNameActivity
        realName.view<EditText>(R.id.et_real_name).setText("李四")
        realName.view<TextView>(R.id.tv_toolbar_right).performClick()
        assertEquals("李四", screens.dataSent("/jxf/v3/updateUserInfo").getString("accountName"))
        screens.waitUntil("real name screen closed", frames = false) { realName.isFinishing }

        Touch.tap(personal.view<TextView>(R.id.tv_nick_name))
        val nick = screens.launchNext() as RealNameActivity
        val field = nick.view<EditText>(R.id.et_real_name)
        // The nickname editor opens prefilled with the current alias.
        assertEquals("Lucky7", field.text.toString())
        field.setText("Lucky8")
        nick.view<TextView>(R.id.tv_toolbar_right).performClick()
        // updateUserInfo was already sent once for the real name, so the wait checks the body for
        // the new aliasName; any throw from the lookup counts as not yet.
        screens.waitUntil("nickname sent", frames = false) { runCatching { screens.dataSent("/jxf/v3/updateUserInfo").getString("aliasName") == "Lucky8" }.getOrDefault(false) }
        screens.waitUntil("nickname screen closed", frames = false) { nick.isFinishing }

        // the birthday row opens the date picker, whose finish saves the date picked
        Touch.tap(personal.view<TextView>(R.id.tvBirthday))
        screens.waitUntil("date picker", frames = false) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Finishing the picker without scrolling saves its preselected date, so only a non-empty
        // birthday is checked.
        Touch.tap(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.choose_date_finish_tv)!!)
        screens.waitUntil("birthday sent", frames = false) { runCatching { screens.dataSent("/jxf/v3/updateUserInfo").getString("birthday").isNotEmpty() }.getOrDefault(false) }
    }

    @Test
    fun avatarIsPickedAndSaved() {
        // Two pictures; the second one's url is what updateHeadPicture is expected to carry.
        screens.answer("/jxf/v1/queryHeadPictureList", """[{"name":"a","url":"https://img.example/a.png"},{"name":"b","url":"https://img.example/b.png"}]""")
        screens.answer("/jxf/v1/updateHeadPicture", "[]")
        val personal = screens.open("/mine/personalDataActivity") as PersonalDataActivity
        screens.waitUntil("user info shown", frames = false) { personal.view<TextView>(R.id.tv_user_name).text == "lucky01" }

        Touch.tap(personal.view<android.view.View>(R.id.iv_avatar))
        val pictures = screens.launchNext() as ProfilePictureActivity
        val list = pictures.view<androidx.recyclerview.widget.RecyclerView>(R.id.list)
        // Both adapter items and laid-out children are awaited, because getChildAt(1) needs a
        // bound row.
        screens.waitUntil("pictures listed", frames = false) { list.adapter?.itemCount == 2 && list.childCount == 2 }
        Touch.tap(list.getChildAt(1)!!.findViewById<android.view.View>(R.id.iv_avatar)!!)
        screens.idle()
        pictures.view<TextView>(R.id.btn_next).performClick()

        assertEquals("https://img.example/b.png", screens.dataSent("/jxf/v1/updateHeadPicture").getString("headPicture"))
        val next = pictures.view<TextView>(R.id.btn_next)
        // After the save, the button turns disabled and shows the already-set label.
        screens.waitUntil("picture saved", frames = false) { !next.isEnabled }
        assertEquals(pictures.getString(R.string.seted), next.text.toString())
    }
}
