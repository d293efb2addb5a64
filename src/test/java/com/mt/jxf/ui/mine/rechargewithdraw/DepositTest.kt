package com.mt.jxf.ui.mine.rechargewithdraw

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.ui.common.dialog.CommonTipDialog
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.RmbRechargeFragment
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.detail.RechargeProgressActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Deposit: the recharge page of the deposit/withdraw screen, opened by its route with type 0. */
@RunWith(AndroidJUnit4::class)
class DepositTest {
    private val screens = BettingScreens().start()

    @After
    fun tearDown() = screens.stop()

    @Test
    fun depositChannelShows_anAmountUnderItsMinimumIsRefused_andAnOrderOpensItsProgress() {
        screens.answer("common/pay/showListV4", """[{"id":1,"name":"bank","typeMark":"yhzz","flag":"Y",
            "secondLevelList":[{"min":100,"max":5000,"paySpecialConfigResDTO":{"subType":"7","name":"online bank","title":"100-5000 per deposit","typeMark":"yhzz"}}]}]""")
        screens.answer("common/pay/submitThirdV4", """{"type":"yhzz","data":{}}""")
        LoginManager.onLoginSuccess("token-2", "bob")
        // The profile the mine hub fetched: a real name and a phone bound, so no bind step first.
        LoginManager.saveUserInfo(Gson().fromJson("""{"loginname":"bob","accountName":"Bob Li","phone":"13800000000"}""", UserInfoResponse::class.java))

        val activity = screens.open(ARouter.getInstance().build("/mine/rechargeWithdrawMain").withInt("type", 0)) as FragmentActivity
        var rmb: RmbRechargeFragment? = null
        screens.waitUntil("the RMB page") { rmb = all(activity.supportFragmentManager).filterIsInstance<RmbRechargeFragment>().firstOrNull(); rmb != null }
        val b = rmb!!.binding
        screens.waitUntil("the channel") { b.etAmount.hint?.toString() == "100-5000 per deposit" }
        assertEquals("5", screens.dataSent("common/pay/showListV4").getString("useType"))

        b.etAmount.setText("50")
        b.depositBtn.performClick()
        screens.waitUntil { true }
        assertEquals(screens.app.getString(R.string.deposit_amount_below_min, "100"), toastText())

        b.etAmount.setText("200")
        Thread.sleep(600) // the button's debounce
        b.depositBtn.performClick()
        var tip: CommonTipDialog? = null
        screens.waitUntil("the payer-name tip") { tip = rmb!!.childFragmentManager.fragments.filterIsInstance<CommonTipDialog>().firstOrNull(); tip?.view != null }
        tip!!.requireView().findViewById<View>(R.id.tv_right)!!.performClick()
        val sent = screens.dataSent("common/pay/submitThirdV4")
        assertEquals("7", sent.getString("payWay"))
        assertEquals("200", sent.getString("amount"))
        assertEquals("Bob Li", sent.getString("realname"))
        screens.waitUntil("the progress page") { shadowOf(screens.app).peekNextStartedActivity() != null }
        val progress = shadowOf(screens.app).nextStartedActivity
        assertEquals(RechargeProgressActivity::class.java.name, progress.component!!.className)
        assertEquals("200", progress.getStringExtra("amount"))
    }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun toastText() = screens.texts(ShadowToast.getLatestToast().view!!).joinToString()
}
