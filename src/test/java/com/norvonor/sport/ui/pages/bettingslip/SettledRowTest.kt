/*
 * Holds two screen-level tests of the Settled tab, each registering one settled record before
 * opening the slip. The first climbs from the pick text to its row and checks the match, pick and
 * stake. It also checks that there is no cash-out text and that no two shown texts overlap. The
 * second finds the Settled fragment's view, ticks latest buy back, picks yesterday and waits for
 * the empty-page tip.
 */
package com.norvonor.sport.ui.pages.bettingslip

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.bet.BetHarness
import com.welvarix.commonlibrary.testing.Touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The betting slip as the detail's slip button opens it for FB, on its Settled tab, FB's server
 * listing one settled single bet: its row reads top to bottom, without any cash-out state.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h1600dp")
class SettledRowTest {

    private val harness = BetHarness().start()

    @After
    fun tearDown() = harness.stop()

    @Test
    fun aSettledBetShowsItsMatchPickAndStake_noCashOutState_andNoTextOverAnother() {
        harness.answer("/v1/order/bet/list", """{"data":{"current":1,"size":50,"tamt":40.0,"total":1,"totalType":0,"tsamt":86.0,
            "records":[{"id":"order-5","al":1,"bn":1,"ic":0,"sv":0,"bt":"1767225600000","cid":1,"coc":0,"ab":false,
              "exr":1,"sat":40.0,"sa":86.0,"co":1,"mla":86.0,"lwa":0.0,"mwa":46.0,"oc":0,"sert":1,"st":5,
              "stm":1767225600000,"cte":1767225600000,"ct":1767225600000,"mt":1767225600000,"us":42,
              "ops":[{"bo":"","od":2.15,"bt":1767225600000,"ip":false,"ln":"1","sr":0,"mgn":"独赢","mid":9001,
                "mn":"","mrid":0,"mtp":2,"of":1,"on":"1","onm":"阿森纳","mty":1000,"pe":1001,"sid":1,"ty":1,"ms":5,
                "te":[{"na":"阿森纳"},{"na":"切尔西"}]}]}]},"code":0}""")
        // As BettingSlipClickListener opens it; the slip opens on its Settled tab.
        val slip = harness.openBettingSlip()
        // Waits until the pick text has laid out with a height, so the positions read below are
        // final.
        val pick = harness.await {
            slip.findViewById<TextView>(R.id.tv_bet_on)?.takeIf { it.isShown && it.height > 0 }
        }
        var row: View = pick
        // Climbs parents to the row's container. If no ancestor has that id, the cast fails once
        // the climb leaves the view tree.
        while (row.id != R.id.container) row = row.parent as View
        val shown = harness.shownTexts(row)
        val words = shown.map { it.text.toString() }

        // Built from the record's two team names, home first.
        assertEquals("阿森纳 v 切尔西", row.findViewById<TextView>(R.id.tv_match_info)!!.text.toString())
        // The pick ends with onm, the picked team's name.
        assertTrue(words.toString(), pick.text.endsWith("阿森纳"))
        // The stake shown is sat 40.0 with two decimals.
        assertEquals("40.00", row.findViewById<TextView>(R.id.tvBetAmount)!!.text.toString())
        assertTrue(words.toString(), words.none { it.startsWith("Cash out") })
        // No shown text lies over another.
        val rects = shown.map { Rect().apply { it.getGlobalVisibleRect(this) } }
        for (i in rects.indices) for (j in i + 1 until rects.size) {
            assertTrue("${words[i]} ${rects[i]} overlaps ${words[j]} ${rects[j]}", !Rect.intersects(rects[i], rects[j]))
        }
    }

    /** "Latest buy back" ticked, then another day picked: a day without bought-back bets shows the empty page. */
    @Test
    fun latestBuyBackTicked_aDayWithoutBuyBacks_showsTheEmptyPage() {
        harness.answer("/v1/order/bet/list", """{"data":{"current":1,"size":50,"tamt":40.0,"total":1,"totalType":0,"tsamt":86.0,
            "records":[{"id":"order-5","al":1,"bn":1,"ic":0,"sv":0,"bt":"1767225600000","cid":1,"coc":0,"ab":false,
              "exr":1,"sat":40.0,"sa":86.0,"co":1,"mla":86.0,"lwa":0.0,"mwa":46.0,"oc":0,"sert":1,"st":5,
              "stm":1767225600000,"cte":1767225600000,"ct":1767225600000,"mt":1767225600000,"us":42,
              "ops":[{"bo":"","od":2.15,"bt":1767225600000,"ip":false,"ln":"1","sr":0,"mgn":"独赢","mid":9001,
                "mn":"","mrid":0,"mtp":2,"of":1,"on":"1","onm":"阿森纳","mty":1000,"pe":1001,"sid":1,"ty":1,"ms":5,
                "te":[{"na":"阿森纳"},{"na":"切尔西"}]}]}]},"code":0}""")
        val slip = harness.openBettingSlip()
        // The Settled page sits in a child fragment manager of one of the activity's fragments, so
        // every child manager is searched.
        val page = harness.await { slip.supportFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.fragments.filterIsInstance<SettledFragment>().firstOrNull() } }.requireView()
        // The taps wait for the list's first row, so they act on a loaded page.
        harness.await { page.findViewById<TextView>(R.id.tv_bet_on)?.takeIf { it.isShown && it.height > 0 } }

        Touch.tap(page.findViewById(R.id.cb_latest_buy_back)!!)
        // Ticked first, then the day changed; the tip must be shown after both taps.
        Touch.tap(page.findViewById(R.id.tvYesterday)!!)

        harness.await { page.findViewById<TextView>(R.id.tv_tip_empty)?.takeIf { it.isShown } }
    }
}
