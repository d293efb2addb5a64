/*
 * Opens the betting slip screen against one settled list record with two selections and checks its
 * row on screen: the texts present, no cash-out labels, and no text over another. The harness
 * starts when the class is built, with no setUp, and the answer is registered before the screen
 * opens. The tall screen qualifier lets the whole row lay out without scrolling.
 */
package com.norvonor.sport.ui.pages.bettingslip

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.bet.BetHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The betting slip opened as the detail's slip button opens it, on its Settled tab, showing a settled FB combo. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h3000dp")
class ComboRowTest {

    private val harness = BetHarness().start()

    /**
     * One selection for the record's ops, differing only in match id and team names.
     */
    private fun op(mid: Int, home: String, away: String) = """{"bo":"","od":2.0,"bt":1767225600000,"ip":false,"ln":"1","sr":0,
        "mgn":"全场","mid":$mid,"mn":"","mrid":0,"mtp":2,"of":1,"on":"1","onm":"$home","mty":1000,"pe":1001,"sid":1,"ty":1,"ms":0,
        "te":[{"na":"$home"},{"na":"$away"}]}"""

    @After
    fun tearDown() = harness.stop()

    @Test
    fun aSettledComboRowShowsItsSelectionsAndStake_noCashOutState_noOverlap() {
        harness.answer("/v1/order/bet/list", """{"data":{"current":1,"size":50,"tamt":100.0,"total":1,"totalType":0,"tsamt":0.0,
            "records":[{"id":"order-c","al":1,"bn":1,"ic":2,"sv":0,"bt":"1767225600000","cid":1,"coc":0,"ab":false,"exr":1,
              "sat":100.0,"sa":0.0,"co":0,"mla":400.0,"lwa":0.0,"mwa":300.0,"oc":0,"sert":1,"st":5,"stm":1767225600000,
              "cte":0,"ct":1767225600000,"mt":1767225600000,"us":42,
              "ops":[${op(9001, "阿森纳", "切尔西")},${op(9002, "曼城", "利物浦")}]}]},"code":0}""")
        val screen = harness.openBettingSlip()

        // Finds the row as the ancestor of the combo title whose parent is the RecyclerView, so
        // every text checked belongs to this row.
        val row = harness.await {
            screen.window.decorView.findViewById<View>(R.id.tv_combo_selection_title)?.takeIf { it.isShown }
                ?.let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.parent is RecyclerView } }
        }
        val texts = harness.shownTexts(row)
        val words = texts.joinToString("|") { it.text }
        // 100.00 is the record's 100.0 stake with two decimals.
        for (word in listOf("阿森纳 v 切尔西", "曼城 v 利物浦", "100.00", "order-c")) assertTrue(words, word in words)
        assertTrue(words, listOf("Cash out get", "Cash out pending", "Cash out rejected", "Cash out amount").none { it in words })
        // Each text must have a visible area, or the assert fails with that text.
        val rects = texts.map { Rect().apply { assertTrue(it.text.toString(), it.getGlobalVisibleRect(this)) } }
        for (i in rects.indices) for (j in i + 1 until rects.size)
            assertEquals("${texts[i].text} over ${texts[j].text}", false, Rect.intersects(rects[i], rects[j]))
    }
}
