/*
 * Drives the sport screens through BettingScreens: each test opens a route, waits until the page
 * shows text built from canned server answers, then checks the shown texts, the request paths or a
 * stored setting. setUp starts the screens and registers every answer before any route opens,
 * because the pages ask for them as soon as they open. A test can still replace an entry before
 * opening its page, as the league test does. tearDown stops the screens after each test.
 */
package com.mt.jxf.ui.sport

import android.widget.RadioButton
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mt.jxf.R
import com.mt.jxf.testing.BettingScreens
import com.welvarix.sport.sdk.core.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The sport home (route /sport/sportActivity): its FB platform page asks FB's server (the sport
 * SDK's base URL) for the leagues and the live matches and shows them. The sport settings
 * (route /mine/sportSetting) store the odds-change choice where the sport bet slips read it.
 */
@RunWith(AndroidJUnit4::class)
class SportPagesTest {
    /**
     * runtimeCipher is set inside apply, so it is already false when setUp calls start.
     */
    private val screens = BettingScreens().apply { runtimeCipher = false }

    /**
     * One match record, placed in getList's records below: its two team names are the texts the
     * first test waits for, and its league id and name match the single getOnSaleLeagues entry.
     */
    private val record = """{"id":9001,"sid":1,"ty":2,"ms":5,"bt":1767225600000,"ne":0,"tms":12,
        "lg":{"id":10392,"na":"葡萄牙超级联赛","lurl":"https://img.example/77.png","hot":true,"rnm":"葡萄牙"},
        "ts":[{"id":1,"na":"本菲卡","lurl":null},{"id":2,"na":"波尔图","lurl":null}],
        "mc":{"s":1800,"pe":1001,"r":true,"tp":1},
        "nsg":[{"pe":1001,"tyg":5,"sc":[1,0]}],
        "mg":[{"mty":1000,"pe":1001,"nm":"独赢","tps":["1001"],
               "mks":[{"id":55,"ss":1,"au":1,"mbl":1,"li":"",
                       "op":[{"ty":1,"na":"本菲卡","nm":"主","od":2.1,"li":""},
                             {"ty":3,"na":"和局","nm":"和","od":3.2,"li":""},
                             {"ty":2,"na":"波尔图","nm":"客","od":3.5,"li":""}]}]}]}"""

    @Before
    fun setUp() {
        screens.start()
        // This answer carries its own code/message/data envelope, while the FB answers below are
        // bare JSON.
        screens.answers["jxf/v1/getMaintainSwitch"] = """{"code":"10000","message":"ok","data":{}}"""
        // Keys have no leading slash, while paths() reports each request with one; the same
        // convention applies to the override in the league test.
        screens.plain += mapOf(
            "v1/match/statistical" to """{"data":{"hls":[],"ht":0,"tc":3,"sl":[
                {"des":"滚球","ssl":[{"c":3,"sid":1}],"tc":3,"ty":1}]},"code":0}""",
            "v1/match/getList" to """{"data":{"current":1,"total":1,"size":10,"pageTotal":1,"records":[$record]},"success":true,"code":0}""",
            "v1/match/getOnSaleLeagues" to """{"data":[{"hot":true,"id":10392,"lt":1,"lurl":"https://img.example/1.png","mt":4,"na":"葡萄牙超级联赛","or":1,"rid":1,"rnm":"葡萄牙","sid":1,"slid":null}],"code":0}""",
        )
    }

    @After
    fun tearDown() = screens.stop()

    @Test
    fun fbPage_showsItsLeaguesAndLiveMatches() {
        val activity = screens.open("/sport/sportActivity")
        val root = activity.window.decorView

        // The failure message of the next assertion is the full text list, so a failing run shows
        // what the page rendered.
        screens.waitUntil("the FB page's live match", frames = false) { screens.texts(root).containsAll(listOf("本菲卡", "波尔图")) }
        assertTrue(screens.texts(root).toString(), screens.texts(root).contains("葡萄牙超级联赛"))
        // containsAll passes whatever the order of the calls and any extra requests.
        assertTrue(screens.paths().containsAll(listOf("/v1/match/getList", "/v1/match/getOnSaleLeagues")))
    }

    @Test
    fun fbPage_showsALeagueOutsideTheAppsTableAsTheServerNamesIt() {
        // Replaces the league answer before the page opens, so the page sees only league 77 and
        // the name the server gives it; no match record refers to that id.
        screens.plain["v1/match/getOnSaleLeagues"] = """{"data":[{"hot":true,"id":77,"lt":1,"lurl":null,"mt":4,"na":"英超","or":1,"rid":1,"rnm":"英格兰","sid":1,"slid":null}],"code":0}"""
        val activity = screens.open("/sport/sportActivity")

        screens.waitUntil("the FB page's league") { screens.texts(activity.window.decorView).contains("英超") }
    }

    @Test
    fun sportSettings_storeTheOddsChangeChoiceForTheBetSlips() {
        val activity = screens.open("/mine/sportSetting")
        assertTrue(screens.texts(activity.window.decorView).contains(activity.getString(R.string.match_set)))

        // idle() lets the click's handling run before the storage read below.
        activity.findViewById<RadioButton>(R.id.rb_never_odds)!!.performClick()
        screens.idle()

        // The read defaults to 1, so the test fails if nothing was written; choosing "never" must
        // store 3.
        assertEquals(3, App.storageManager.userStorage().getInt("odds_display", 1))
    }
}
