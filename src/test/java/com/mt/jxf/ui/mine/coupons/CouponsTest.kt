/*
 * Robolectric tests for the coupon centre. One lists an unused red-envelope coupon and follows its
 * use button to the receive page. The other switches to the deposit coupons, opens a deposit
 * gift's receive page and types a lone dot into its amount. Both stub the unused and expired
 * lists, sign in, open /coupons/couponsCenter, and search every nested fragment manager for the
 * sub-fragment whose status is 1.
 */
package com.mt.jxf.ui.mine.coupons

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mt.jxf.R
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.ui.mine.coupons.redenvelope.ReceiveRedEnvelopeCouponActivity
import com.mt.jxf.ui.mine.coupons.sub.CouponsCenterAreaSubFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Coupons: the unused red-envelope coupons listed, one used (its receive page opened). */
@RunWith(AndroidJUnit4::class)
class CouponsTest {
    private val screens = BettingScreens().start()

    @After
    fun tearDown() = screens.stop()

    @Test
    fun unusedCouponsShow_andOneIsUsed() {
        // A single unused red-envelope coupon on a single page, whose title is expected in the
        // list.
        screens.answer("jxf/v2/self/findUnUseCouponList", """{"pageNumber":1,"totalPages":1,"pageContents":[
            {"id":5,"couponType":"419","couponTitle":"Weekend red envelope","title":"RE","status":"1","gameTypesStr":"Sports",
             "platformType":"419","platformTypeName":"Red envelope","giftAmount":18.0,"remark":"2026-12-31","betMultiplesDescription":"3",
             "couponCode":"C5","lave":3,"mutualExclusion":""}]}""")
        // The expired list is answered empty, so only the unused side has rows.
        screens.answer("jxf/v2/self/findExpireCouponPageList", """{"pageNumber":1,"totalPages":1,"pageContents":[]}""")
        LoginManager.onLoginSuccess("token-9", "ivy")

        val activity = screens.open("/coupons/couponsCenter") as FragmentActivity
        var unused: CouponsCenterAreaSubFragment? = null
        // Of the sub-fragments, the one with status 1 holds the unused coupons. It is used once
        // its view exists.
        screens.waitUntil("the unused coupons") { unused = all(activity.supportFragmentManager).filterIsInstance<CouponsCenterAreaSubFragment>().firstOrNull { it.status == 1 }; unused?.view != null }
        val rows = unused!!.requireView().findViewById<RecyclerView>(R.id.common_paging_rv)!!
        screens.waitUntil("the coupon") { screens.texts(rows).contains("Weekend red envelope") }
        // At least one request for the unused list sent status "1" in its data.
        assertTrue(screens.allSent("jxf/v2/self/findUnUseCouponList").any { it.getJSONObject("data").getString("status") == "1" })

        // The first row is the only coupon here, and its immediate-use text opens the receive
        // page.
        rows.getChildAt(0).findViewById<View>(R.id.concessionary_coupon_area_sub_immediate_use_tv)!!.performClick()
        screens.waitUntil("the receive page") { shadowOf(screens.app).peekNextStartedActivity() != null }
        assertEquals(ReceiveRedEnvelopeCouponActivity::class.java.name, shadowOf(screens.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun depositGiftAmount_aLoneDotKeepsConfirmOff() {
        // A deposit-gift coupon with a minimum amount, a percentage and a money limit. Its receive
        // page takes an amount.
        screens.answer("jxf/v2/self/findUnUseCouponList", """{"pageNumber":1,"totalPages":1,"pageContents":[
            {"id":6,"couponType":"319","couponTitle":"Deposit gift","title":"DG","status":"1","gameTypesStr":"Sports",
             "platformType":"319","platformTypeName":"Deposit gift","minAmount":100.0,"percent":0.1,"percentStr":"10%","limitMoney":50.0,
             "betMultiplesDescription":"3","couponCode":"C6","lave":3,"mutualExclusion":""}]}""")
        screens.answer("jxf/v2/self/findExpireCouponPageList", """{"pageNumber":1,"totalPages":1,"pageContents":[]}""")
        LoginManager.onLoginSuccess("token-9", "ivy")

        val activity = screens.open("/coupons/couponsCenter") as FragmentActivity
        var unused: CouponsCenterAreaSubFragment? = null
        // the red envelopes' first page shown (none here), as a user sees it before switching
        screens.waitUntil("the unused coupons") { unused = all(activity.supportFragmentManager).filterIsInstance<CouponsCenterAreaSubFragment>().firstOrNull { it.status == 1 }; unused?.view != null && unused!!.getPageIndex() > 1 }
        // the deposit coupons' side
        activity.findViewById<View>(R.id.tv_coupons_deposit)!!.performClick()
        val rows = unused!!.requireView().findViewById<RecyclerView>(R.id.common_paging_rv)!!
        screens.waitUntil("the coupon") { screens.texts(rows).contains("Deposit gift") }
        rows.getChildAt(0).findViewById<View>(R.id.concessionary_coupon_area_sub_immediate_use_tv)!!.performClick()
        screens.waitUntil("the receive page") { shadowOf(screens.app).peekNextStartedActivity() != null }
        // Builds the receive activity from the pending intent, so its views can be reached.
        val receive = screens.launchNext()

        receive.findViewById<EditText>(R.id.receiveRechargeGiftConcessionaryCouponAmountEt)!!.setText(".")
        // A lone dot is no amount, and the confirm button must stay disabled.
        assertFalse(receive.findViewById<View>(R.id.receiveRechargeGiftConcessionaryCouponConfirmReceiveBtn)!!.isEnabled)
    }

    /**
     * Lists every fragment depth-first, each before its children, across nested child managers.
     * The sub-fragments are searched for below the activity's own fragments too.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
}
