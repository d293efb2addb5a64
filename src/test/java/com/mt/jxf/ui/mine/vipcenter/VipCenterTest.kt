package com.mt.jxf.ui.mine.vipcenter

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mt.jxf.R
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.ui.common.dialog.CouponClaimDialog
import com.mt.jxf.ui.mine.vipcenter.main.vip.VipCenterFragment
import com.mt.jxf.ui.mine.welfarecenter.WelfareCenterTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** VIP centre: the member's level among the levels, its progress and welfare, and the free chip claimed. */
@RunWith(AndroidJUnit4::class)
class VipCenterTest {
    private val screens = BettingScreens().start()

    @After
    fun tearDown() = screens.stop()

    @Test
    fun currentLevelShowsItsProgressAndWelfare_andTheFreeChipIsClaimed() {
        screens.answer("jxf/v1/self/queryPersonVipInfo", WelfareCenterTest.VIP_INFO)
        screens.answer("jxf/v1/isVipTask", WelfareCenterTest.VIP_TASKS)
        screens.answer("jxf/v2/self/drawVipMoney", """{"status":"10000","amount":"88","message":"ok"}""")
        LoginManager.onLoginSuccess("token-8", "hal")

        val activity = screens.open("/vipCenter/vipCenterMain") as FragmentActivity
        var page: VipCenterFragment? = null
        screens.waitUntil("the VIP page") { page = all(activity.supportFragmentManager).filterIsInstance<VipCenterFragment>().firstOrNull(); page?.view != null }
        screens.waitUntil("the levels") { page!!.levelInfoList != null }
        val b = page!!.binding!!
        // VIP2 of all the levels, shown at its own card with its progress and welfare.
        assertEquals(screens.app.resources.getStringArray(R.array.vip_center_levels).size, b.vipLevelVp.adapter!!.count)
        assertEquals(2, b.vipLevelVp.currentItem)
        assertEquals("2500 / 10000", b.upgradeLevelPointTv.text.toString())
        assertEquals("1500 / 3000", b.keepLevelPointsTv.text.toString())
        assertTrue(b.freeChipAmountTv.text.startsWith("88"))
        assertTrue(b.birthdayBonusAmountTv.text.startsWith("188"))

        b.freeChipBtn.performClick()
        screens.waitUntil("the claim") { screens.requested("jxf/v2/self/drawVipMoney") }
        var dialog: CouponClaimDialog? = null
        screens.waitUntil("the result") { dialog = all(page!!.childFragmentManager).filterIsInstance<CouponClaimDialog>().firstOrNull(); dialog?.view != null }
        assertTrue(screens.texts(dialog!!.requireView()).contains(screens.app.getString(R.string.receive_successful_free_chip_in_main_account, "88")))
        assertEquals(screens.app.getString(R.string.has_get), b.freeChipBtn.text.toString())
        assertFalse(b.freeChipBtn.isEnabled)
        assertEquals(View.VISIBLE, b.updateLl.visibility)
    }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
}
