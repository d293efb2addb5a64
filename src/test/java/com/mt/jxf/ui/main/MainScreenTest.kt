/*
 * Robolectric tests open the betting main screen through ARouter. They follow a signed-in user
 * from the sport home's match rows into a match detail, its odds, and the single and combo bet
 * dialogs. answer sets replies for the app's own paths, while the plain map holds sport-server
 * replies built by record and betInfo. The helpers run in order: signedInHome signs in and opens
 * main, openDetail taps a row and launches the detail, tapOdd returns a resumed bet dialog, and
 * key types on that dialog's keypad. frames steps the main looper in 16 ms passes until its
 * condition holds or ten seconds pass.
 */
package com.mt.jxf.ui.main

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.ui.sport.HomeContentFragment
import com.mt.jxf.ui.sport.HomeSportFragment
import com.norvonor.sport.ui.pages.bet.BetResultDialogFragment
import com.norvonor.sport.ui.pages.bet.ComboBetDialogFragment
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.norvonor.sport.ui.pages.detail.MatchDetailActivity
import com.welvarix.commonlibrary.testing.Touch
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The betting main screen (/main/main) as the log-in, register and splash screens open it. */
@RunWith(AndroidJUnit4::class)
class MainScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val bet = BettingScreens()

    @Before
    fun setUp() {
        bet.start()
    }

    @After
    fun tearDown() = bet.stop()

    @Test
    fun mainOpensOnTheSportHome_andAsksTheServerForItsBasicInfo() {
        // start_tab_index 0 asks for the first tab, which the test expects to be the sport home.
        ARouter.getInstance().build("/main/main").withInt("start_tab_index", 0).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            // frames run as the clock moves (the pages are laid out in posted passes)
            var home: HomeSportFragment? = null
            frames {
                scenario.onActivity {
                    // single fails if the main screen holds no SportFragment or several of them.
                    val sport = it.supportFragmentManager.fragments.filterIsInstance<SportFragment>().single()
                    home = sport.childFragmentManager.fragments.filterIsInstance<HomeSportFragment>().firstOrNull()
                }
                // The wait ends only when the home is resumed and the basic-info request has gone
                // out, which ties these two steps together.
                home?.isResumed == true && bet.requested("/jxf/v7/getBasicInfo")
            }
            // the home's first page is the FB platform's content, shown
            val shown = home!!.childFragmentManager.fragments.filterIsInstance<HomeContentFragment>().filter { it.isResumed }
            // Exactly one content fragment may be resumed, and it must be fbHomeContentFragment.
            assertEquals(listOf(home!!.fbHomeContentFragment), shown)
            assertTrue(bet.requested("/jxf/v1/getMaintainSwitch"))
        }
    }

    @Test
    fun signedIn_aSportHomeRowsOddOpensTheBetDialog_whichRefusesEmptyAndSmallStakes_placesAGoodOne_andTheBalanceFalls() {
        // Match 9001 with market 55, 本菲卡 at home, priced 2.1, 3.2 and 3.5 for home, draw and away.
        val main = signedInHome(record(9001, 55, "本菲卡", "波尔图"))
        val detail = openDetail(main, "本菲卡")
        bet.plain["v1/order/batchBetMatchMarketOfJumpLine"] = betInfo(55, "本菲卡")
        // bl 256.50 is the balance the dialog loads and shows; the reply is replaced later with
        // 100 less.
        bet.plain["v1/user/base"] = """{"code":0,"data":{"bl":"256.50","currencyId":1,"uid":"u1","cbs":null}}"""
        // the detail asks FB's server for the match and shows its markets under the indicator
        var dialog = tapOdd<SingleBetDialogFragment>(detail, "2.10")
        assertTrue(bet.requested("/v1/match/getMatchDetail"))
        // the market's row of odds is as high as its odds, not as the whole list (one row a screen)
        val chain = generateSequence(bet.views(detail.window.decorView).first { it is TextView && it.text == "3.50" }) { it.parent as? View }.toList()
        // last picks the outermost list with that id, the one holding the market rows.
        val list = chain.last { it is RecyclerView && it.id == com.norvonor.sport.R.id.list }
        // The chain entry just under the list is the market's row: for example, a 120 px row in a
        // 900 px list passes, while a row as tall as the list fails.
        assertTrue("row ${chain[chain.indexOf(list) - 1].height} px, list ${list.height} px", chain[chain.indexOf(list) - 1].height * 2 < list.height)
        val limit = dialog.binding.tvLimitContent
        // The limit line is built from betInfo's smin 10.0 and smax 5000.0.
        bet.waitUntil("the dialog's limits and balance") { limit.text == "限额:10.0~5000.0" && dialog.model.isBalanceLoaded.get() }
        // Kept so the balance after the bet can be compared against it.
        val balance = dialog.binding.tvBalance.text.toString()
        // no stake: the limits are shown and the button takes no tap
        Touch.tap(dialog.binding.tvPlaceBet)
        assertFalse(bet.requested("/v1/order/bet/singlePass"))
        // A stake of 1 is below smin 10, so the limit line changes and the place tap still sends
        // nothing.
        key(dialog.binding.root, "1")
        assertEquals("低于最小投注额", limit.text)
        Touch.tap(dialog.binding.tvPlaceBet)
        assertFalse(bet.requested("/v1/order/bet/singlePass"))

        bet.plain["v1/order/bet/singlePass"] = """{"data":[{"st":4,"id":"order-1","ops":[{"mid":"55","od":"2.1","of":1,"bod":"2.1"}]}],"code":0}"""
        // The stake sent is asserted as 100, so the 100 key leaves 100 rather than adding to the
        // earlier 1.
        key(dialog.binding.root, "100")
        // tapped just after a bet-info poll: the dialog's state is one LiveData that keeps only the last
        // value posted between two main-loop turns, so a poll's answer landing with the bet's would hide it
        val polls = bet.paths().count { it == "/v1/order/batchBetMatchMarketOfJumpLine" }
        // The poll count is taken now and the wait runs until it grows, so the tap follows a fresh
        // poll.
        bet.waitUntil("a bet-info poll") { bet.paths().count { it == "/v1/order/batchBetMatchMarketOfJumpLine" } > polls }
        val polled = System.currentTimeMillis()
        // 300 ms of wall-clock time lets that poll's answer land before the tap.
        bet.waitUntil("its answer") { System.currentTimeMillis() - polled > 300 }
        Touch.tap(dialog.binding.tvPlaceBet)
        bet.waitUntil("the bet's result") { detail.supportFragmentManager.findFragmentByTag(BetResultDialogFragment::class.java.name) != null }
        assertEquals(100.0, bet.sent("/v1/order/bet/singlePass").getJSONArray("singleBetList").getJSONObject(0).getDouble("unitStake"), 0.0)
        // the server now holds 100 less; the dialog opened again shows it
        bet.plain["v1/user/base"] = """{"code":0,"data":{"bl":"156.50","currencyId":1,"uid":"u1","cbs":null}}"""
        val result = detail.supportFragmentManager.findFragmentByTag(BetResultDialogFragment::class.java.name)!!
        // Confirming closes the result dialog so the odd can be tapped again for a fresh dialog.
        Touch.tap(result.requireView().findViewById<View>(com.norvonor.sport.R.id.btn_confirmation)!!)
        dialog = tapOdd(detail, "2.10")
        bet.waitUntil("the balance after the bet") { dialog.model.isBalanceLoaded.get() }
        // Only the 256 part changes: 256.50 becomes 156.50 in whatever format the dialog shows.
        assertEquals(balance.replace("256", "156"), dialog.binding.tvBalance.text.toString())
    }

    @Test
    fun signedIn_oddsFromTwoHomeMatchesDetails_goIntoACombo_whichIsPlaced() {
        // Two matches with distinct ids 9001 and 9002 and markets 55 and 66, so the combo holds
        // two picks.
        val matches = listOf(record(9001, 55, "本菲卡", "波尔图"), record(9002, 66, "里斯本竞技", "布拉加"))
        val main = signedInHome(*matches.toTypedArray())
        bet.plain["v1/user/base"] = """{"code":0,"data":{"bl":"256.50","currencyId":1,"uid":"u1","cbs":null}}"""
        lateinit var detail: MatchDetailActivity
        for ((team, market) in listOf("本菲卡" to 55, "里斯本竞技" to 66)) {
            // Each detail is answered with its own match record, chosen by the market number.
            detail = openDetail(main, team, matches[if (market == 55) 0 else 1])
            bet.plain["v1/order/batchBetMatchMarketOfJumpLine"] = betInfo(market, team)
            val single = tapOdd<SingleBetDialogFragment>(detail, "2.10")
            Touch.tap(single.binding.tvAddToCombo)
            // The single dialog going away is the sign that the pick was added to the combo.
            bet.waitUntil("the pick in the combo") { !single.isAdded }
            // Back only from the first detail; the second stays open because its combo float view
            // is tapped next.
            if (market == 55) detail.onBackPressedDispatcher.onBackPressed()
        }
        // Both picks are at 2.1, and the sos row gives the 2串1 combination odds 4.41, which is 2.1
        // × 2.1, with limits 10 to 3000.
        bet.plain["v1/order/batchBetMatchMarketOfJumpLine"] = """{"data":{"bms":[
            {"mid":55,"omid":0,"ss":1,"au":1,"ip":1,"smax":5000.0,"smin":10.0,"re":null,"op":{"ty":1,"nm":"主","od":2.1,"li":"","betTeam":"本菲卡"}},
            {"mid":66,"omid":0,"ss":1,"au":1,"ip":1,"smax":5000.0,"smin":10.0,"re":null,"op":{"ty":1,"nm":"主","od":2.1,"li":"","betTeam":"里斯本竞技"}}],
            "sos":[{"sn":2,"in":1,"mx":3000.0,"mi":10.0,"sodd":4.41}]},"code":0}"""
        Touch.tap(detail.findViewById<View>(com.norvonor.sport.R.id.combo_float_view)!!)
        var combo: ComboBetDialogFragment? = null
        bet.waitUntil("the combo dialog's 2串1 row") {
            combo = detail.supportFragmentManager.findFragmentByTag(ComboBetDialogFragment::class.java.name) as? ComboBetDialogFragment
            // The wait ends when the dialog is resumed, the balance reads 256.5 parsed from bl
            // 256.50, and an amount field is shown.
            combo?.isResumed == true && combo!!.model.userBalance.get() == 256.5 &&
                bet.views(combo!!.binding.root).any { it.id == com.norvonor.sport.R.id.etBetAmount && it.isShown }
        }
        // the stake goes into the 2串1 row's field
        bet.views(combo!!.binding.root).first { it.id == com.norvonor.sport.R.id.etBetAmount && it.isShown }.requestFocus()
        // The keypad types into the focused 2串1 field.
        key(combo!!.binding.root, "100")
        bet.plain["v1/order/betMultiple"] = """{"data":[{"st":4,"id":"combo-1","ops":[
            {"mid":"55","od":"2.1","of":1,"bod":"2.1"},{"mid":"66","od":"2.1","of":1,"bod":"2.1"}]}],"code":0}"""
        bet.waitUntil("the place button") { combo!!.binding.actionPlaceBet.isEnabled }
        val placeBet = detail.getString(com.norvonor.sport.R.string.text_place_bet)
        // The place label is found inside actionPlaceBet by its string, and the tap lands on that
        // label.
        Touch.tap(bet.views(combo!!.binding.actionPlaceBet).first { it is TextView && it.text == placeBet })
        bet.waitUntil("the combo's result") { detail.supportFragmentManager.findFragmentByTag(BetResultDialogFragment::class.java.name) != null }
        val sent = bet.sent("/v1/order/betMultiple")
        assertEquals(100.0, sent.getJSONArray("betMultipleData").getJSONObject(0).getDouble("unitStake"), 0.0)
        // Both picks must be sent as options of the one combination bet.
        assertEquals(2, sent.getJSONArray("betOptionList").length())
    }

    /**
     * Builds one match's JSON for getList and getMatchDetail. id and market are the numbers the
     * other replies refer to, and home and away fill the team names and the first and third odds.
     */
    private fun record(id: Int, market: Int, home: String, away: String) = """{"id":$id,"sid":1,"ty":2,"ms":5,"bt":1767225600000,"ne":0,"tms":12,
        "lg":{"id":10392,"na":"葡萄牙超级联赛","lurl":null,"hot":true,"rnm":"葡萄牙"},
        "ts":[{"id":1,"na":"$home","lurl":null},{"id":2,"na":"$away","lurl":null}],
        "mc":{"s":1800,"pe":1001,"r":true,"tp":1},"nsg":[{"pe":1001,"tyg":5,"sc":[1,0]}],
        "mg":[{"mty":1000,"pe":1001,"nm":"独赢","tps":["1001"],"mks":[{"id":$market,"ss":1,"au":1,"mbl":1,"li":"",
            "op":[{"ty":1,"na":"$home","nm":"主","od":2.1,"li":""},{"ty":3,"na":"和局","nm":"和","od":3.2,"li":""},
                  {"ty":2,"na":"$away","nm":"客","od":3.5,"li":""}]}]}]}"""

    /**
     * mid repeats the market id from record, and smin and smax set the limits the dialog shows.
     */
    private fun betInfo(market: Int, team: String) = """{"data":{"bms":[{"mid":$market,"omid":0,"ss":1,"au":1,"ip":1,"smax":5000.0,
        "smin":10.0,"re":null,"op":{"ty":1,"nm":"主","od":2.1,"li":"","betTeam":"$team"}}],"sos":[]},"code":0}"""

    /** The betting main screen of a signed-in user, its FB home listing [records] as live matches. */
    private fun signedInHome(vararg records: String): Activity {
        bet.runtimeCipher = false
        bet.answer("/jxf/v1/getMaintainSwitch", "{}")
        // The list reply's total follows the number of records, so one record gives total 1.
        bet.plain += mapOf(
            "v1/match/statistical" to """{"data":{"hls":[],"ht":0,"tc":1,"sl":[{"des":"滚球","ssl":[{"c":1,"sid":1}],"tc":1,"ty":1}]},"code":0}""",
            "v1/match/getList" to """{"data":{"current":1,"total":${records.size},"size":10,"pageTotal":1,"records":${records.joinToString(",", "[", "]")}},"code":0}""",
        )
        // Signing in before the screen opens means it starts already as a signed-in user.
        LoginManager.onLoginSuccess("token-1", "alice")
        return bet.open("/main/main") { withInt("start_tab_index", 0) }
    }

    /** Taps the home's row of [team]'s match and launches the detail it starts, which FB's server answers with [record]. */
    private fun openDetail(main: Activity, team: String, record: String = record(9001, 55, team, "波尔图")): MatchDetailActivity {
        // The detail reply is set before the row is tapped, because the detail asks for it as it
        // opens.
        bet.plain["v1/match/getMatchDetail"] = """{"data":$record,"code":0}"""
        bet.waitUntil("the FB home's live match") { bet.texts(main.window.decorView).contains(team) }
        // A row is the container view whose texts include the team, so a header merely mentioning
        // it elsewhere is not chosen.
        val row = bet.views(main.window.decorView).first { it.id == com.mt.jxf.R.id.container && bet.texts(it).contains(team) }
        row.performClick()
        bet.waitUntil("the detail started", frames = false) { shadowOf(app).peekNextStartedActivity() != null }
        val detail = bet.launchNext() as MatchDetailActivity
        // the match's header shows its team apart from the markets below it
        val home = detail.findViewById<View>(com.norvonor.sport.R.id.layoutBehavior)!!.findViewById<TextView>(com.norvonor.sport.R.id.tv_home_team)!!
        // The header only takes the team's name once the detail reply is applied, so this wait
        // orders the steps after it.
        bet.waitUntil("the detail's header") { home.text == team }
        Touch.assertSeen(home)
        return detail
    }

    /**
     * Touches the detail's shown odd [odds], swiped up into view as a user does (the header folds
     * away), and gives the bet dialog it opens. The odd lies whole in the window, uncovered.
     */
    private inline fun <reified D : Fragment> tapOdd(detail: MatchDetailActivity, odds: String): D {
        // A lambda so each call searches afresh, because a markets refresh can replace the view.
        val odd = { bet.views(detail.window.decorView).firstOrNull { it is TextView && it.isShown && it.text == odds } }
        bet.waitUntil("the detail's odd") { odd() != null }
        // Collapsing without animation brings the odd into view at once, before it is checked as
        // seen.
        detail.findViewById<com.google.android.material.appbar.AppBarLayout>(com.norvonor.sport.R.id.appbar)!!.setExpanded(false, false)
        bet.idle()
        Touch.assertSeen(odd()!!)
        var dialog: D? = null
        // Starting at 0 makes the first pass tap immediately, since the time since 0 is far above
        // 2 000 ms.
        var tapped = 0L
        bet.waitUntil("the bet dialog") {
            dialog = detail.supportFragmentManager.findFragmentByTag(D::class.java.name) as? D
            // With no dialog yet, the odd is tapped again at most every 2 seconds.
            if (dialog == null && System.currentTimeMillis() - tapped > 2_000) {
                // a markets refresh can take the tapped row away: tapped again, the window's focus back
                // as the system gives it when a dialog closes (Robolectric doesn't)
                detail.onWindowFocusChanged(true)
                // If the odd is missing this round, the wait goes on without tapping.
                Touch.tap(odd() ?: return@waitUntil false)
                tapped = System.currentTimeMillis()
            }
            dialog?.isResumed == true
        }
        return dialog!!
    }

    /** Taps [label] on the keyboard under [dialog]. */
    private fun key(dialog: View, label: String) {
        val keys = bet.views(dialog).filter { it.id == com.norvonor.sport.R.id.tv_number && it is TextView && it.text == label }
        // single fails if no key or several keys carry the label.
        keys.single().performClick()
        // Idling applies the key's effect before the caller reads the dialog.
        bet.idle()
    }

    private fun frames(done: () -> Boolean) {
        // A ten-second deadline; the failure message lists the paths sent so far.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; sent: ${bet.paths()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // The sleep lets wall-clock time pass as well, which the time-based waits elsewhere
            // depend on.
            Thread.sleep(10)
        }
    }
}
