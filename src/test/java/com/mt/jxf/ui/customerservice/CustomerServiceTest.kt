/*
 * Opens the customer service centre and the account thawing form by their ARouter routes and
 * checks what they show against a help-centre answer. The centre must list its problem groups, and
 * tapping a group must start the sub-problem screen that shows only that group's questions. The
 * thawing form keeps its next button off until every field has text. Both tests use one
 * BettingScreens, started before each test and stopped after it.
 */
package com.mt.jxf.ui.customerservice

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mt.jxf.R
import com.mt.jxf.testing.BettingScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The customer service centre (/customerService/customerServiceCenter): its problem groups and a group's sub-problems. */
@RunWith(AndroidJUnit4::class)
class CustomerServiceTest {
    /**
     * With runtimeCipher off, every answer is wrapped in the module's own cipher.
     */
    private val screens = BettingScreens().apply { runtimeCipher = false }

    @Before
    fun setUp() {
        // The keys "1" and "2" link the titles, questions and labels; only group "2" holds the
        // withdrawal question, so its presence and group "1"'s absence show which group was
        // opened.
        screens.start()
        // the help centre: group titles, each group's questions, each group's answer
        screens.answers["jxf/v1/queryHelpcenter"] = """{"code":"10000","message":"ok","data":[
            {"1":"充值问题","2":"提现问题"},
            {"1":[{"question":"充值多久到账","answer":"一般五分钟内","itemSort":1},{"question":"充值方式有哪些","answer":"银行卡与钱包","itemSort":2}],
             "2":[{"question":"提现失败怎么办","answer":"请联系客服","itemSort":1}]},
            {"1":"充值相关","2":"提现相关"}]}"""
    }

    @After
    fun tearDown() = screens.stop()

    @Test
    fun centreListsItsProblemGroups_andAGroupOpensItsSubProblems() {
        val centre = screens.open("/customerService/customerServiceCenter")
        // Moves the looper's clock in frames until both group titles appear among the visible
        // texts.
        screens.waitUntil("the problem groups") { screens.texts(centre.window.decorView).containsAll(listOf("充值问题", "提现问题")) }
        // The centre shows the groups' questions as well as their titles.
        assertTrue(screens.texts(centre.window.decorView).contains("提现失败怎么办"))

        // Several rows share the tv_question_name id, so the row to tap is picked by its text.
        val group = screens.views(centre.window.decorView).filter { it.id == R.id.tv_question_name }
            .first { (it as android.widget.TextView).text == "提现问题" }
        group.performClick()
        // The tap only records the intent; screens.launch runs it and keeps its controller so
        // stop() tears it down.
        val started = shadowOf(screens.app).nextStartedActivity
        assertEquals(CustomerSubProblemActivity::class.java.name, started.component!!.className)
        val sub = screens.launch(started)
        screens.waitUntil("the group's sub-problems") { screens.texts(sub.window.decorView).contains("提现失败怎么办") }
        // Group "1"'s question must be missing, so the sub-problem list holds only the tapped
        // group.
        assertTrue(!screens.texts(sub.window.decorView).contains("充值多久到账"))
    }

    @Test
    fun accountThawing_nextStaysDisabledWhileOneFieldIsEmpty() {
        // The cast fails if the route opens any other class.
        val thawing = screens.open("/accountThawing/accountThawing") as AccountThawingActivity
        val form = thawing.binding
        form.llAccount.etCenter.setText("alice")
        form.llRegisterName.etCenter.setText("Alice")
        form.llRegisterEmail.etCenter.setText("alice@mail.example")
        // Lets any posted work from the text changes run before the button is checked.
        screens.idle()
        // the phone is still empty: the form keeps its next button off
        assertTrue(!form.btnNext.isEnabled)
        form.llRegisterPhone.etCenter.setText("13800000000")
        // The button may turn on through posted work, so the test waits for it instead of
        // asserting at once.
        screens.waitUntil("next enabled once every field is filled") { form.btnNext.isEnabled }
    }
}
