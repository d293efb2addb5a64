/*
 * Covers the discovery and promo-centre screens end to end against BettingScreens' mock server.
 * Each test sets answers by path and opens a screen by its ARouter route. It then taps views,
 * waits on the main looper, and checks the visible texts, the decrypted request data, started
 * intents, loaded URLs or the clipboard. The shown helper waits for a fragment of a given type
 * whose view exists, and fromPromoCentre opens an entry of the promo centre; the coin, deposit and
 * rebate tests rely on both. Every test starts logged in with the same token and name.
 */
package com.mt.jxf.ui.discovery

import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mt.jxf.R
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.testing.BettingScreens
import com.welvarix.commonlibrary.testing.Touch
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Discovery: game records (/mine/gameRecord) with a platform's detail; a promotion's detail page. */
@RunWith(AndroidJUnit4::class)
class DiscoveryTest {
    /**
     * With runtimeCipher off, every answer is wrapped in the module's own cipher.
     */
    private val screens = BettingScreens().apply { runtimeCipher = false }

    @Before
    fun setUp() {
        screens.start()
        // Runs after start(), so each test's screens open with this token and name already stored.
        LoginManager.onLoginSuccess("token-1", "alice")
    }

    @After
    fun tearDown() = screens.stop()

    @Test
    fun gameRecords_listThePlatformsAndOpenOnesDetail() {
        // One platform row with code AGIN; its name and code are what the detail screen is
        // expected to show and send.
        screens.answers["jxf/v2/record/getBetListRecord"] = """{"code":"10000","message":"ok","data":{"profitSum":"12.5","betSum":"100",
            "betOrders":3,"list":[{"count":"3","bet":"100","platCode":"AGIN","profit":"12.5","platform":"AG真人","icon":""}]}}"""
        // An empty last page means the detail's list request gets an answer, not a 404.
        screens.answers["jxf/v2/record/getBetDetailsRecord"] = """{"code":"10000","message":"ok","data":{"isLastPage":true,"list":[]}}"""
        val activity = screens.open("/mine/gameRecord") as FragmentActivity
        // the records tab after the two sport platforms' bet slips
        val records = screens.fragments(activity).filterIsInstance<GameRecordFragment>().single()
        // Jumps straight to page 2 without a scroll animation.
        records.binding.vp.setCurrentItem(2, false)
        screens.waitUntil("the platforms' records") { screens.texts(records.requireView()).contains("AG真人") }

        // The first item_container is the only platform row the answer produced.
        screens.views(records.requireView()).first { it.id == R.id.item_container }.performClick()
        val detail = screens.launch(shadowOf(screens.app).nextStartedActivity)
        // the detail is the tapped platform's: its name as title, its totals, its bets asked for
        screens.waitUntil("the platform's bets") { screens.paths().contains("/jxf/v2/record/getBetDetailsRecord") }
        assertTrue(screens.texts(detail.window.decorView).contains("AG真人"))
        // dataSent decrypts the last request's envelope and takes its data object; the
        // platformType must be the tapped row's platCode.
        assertEquals("AGIN", screens.dataSent("/jxf/v2/record/getBetDetailsRecord").getString("platformType"))
    }

    @Test
    fun promotionDetail_showsThePromotionsPageByItsId() {
        // The id goes into the route's extras through the Postcard builder.
        val activity = screens.open("/promotion/promotionDetail") { withInt("id", 42) }
        screens.idle()
        val web = screens.views(activity.window.decorView).filterIsInstance<com.mt.jxf.ui.widget.CommonWebView>().single()
        // The expected URL is the cached promotion base URL with the id appended as text; for id
        // 42 that is the base followed by "42". Robolectric's WebView records the URL it was asked
        // to load.
        assertEquals(com.mt.jxf.core.net.local.GlobalCache.getInstance().discountH5OnlineUrl + "42", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun shareTheApp_sharesTheServersDownloadTextAndUrl() {
        screens.answers["jxf/v1/queryAgentDownLoadAddress"] = """{"code":"10000","message":"ok","data":
            {"appDownloadText":"下载体育APP","appDownloadUrl":"https://dl.example/app?agent=7"}}"""
        val activity = screens.open("/sport/sportActivity") as FragmentActivity
        // Page 2 of the main pager holds the mine tab; single() fails if there is none or more
        // than one.
        activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)!!.setCurrentItem(2, false)
        val mine = screens.fragments(activity).filterIsInstance<com.mt.jxf.ui.mine.MineFragment>().single()
        mine.binding.shareLayout.performClick()
        // The sheet exists before its presenter has the link, so the test waits for
        // getAppDownloadUrl to be non-null before tapping share.
        var share: com.mt.jxf.ui.discovery.shareapp.ShareAppFragment? = null
        screens.waitUntil("the share sheet's link") {
            share = screens.fragments(activity).filterIsInstance<com.mt.jxf.ui.discovery.shareapp.ShareAppFragment>().firstOrNull()
            share?.presenter?.getAppDownloadUrl() != null
        }
        share!!.binding!!.moreLl.performClick()
        // The share is sent through a chooser, whose EXTRA_INTENT carries the actual share intent.
        val chooser = shadowOf(screens.app).nextStartedActivity
        val sent = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        // The shared text must begin with the server's download text and end with its URL.
        assertTrue(sent.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.let { it.startsWith("下载体育APP") && it.endsWith("https://dl.example/app?agent=7") })
    }

    @Test
    fun shareTheApp_aFrozenAccountsThawButtonOpensTheThawPage() {
        // The same frozen code as at log-in, with a limit object whose jumpUrl is empty.
        screens.answers["jxf/v1/queryAgentDownLoadAddress"] = """{"code":"90002","message":"账号已冻结","data":null,"limit":{"jumpUrl":""}}"""
        val activity = screens.open("/sport/sportActivity") as FragmentActivity
        activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)!!.setCurrentItem(2, false)
        screens.fragments(activity).filterIsInstance<com.mt.jxf.ui.mine.MineFragment>().single().binding.shareLayout.performClick()
        // the share sheet closes itself and leaves the alert; its thaw button opens the thaw page (it crashed)
        val alert = shown<com.mt.jxf.ui.common.dialog.CommonAlertDialogFragment>(activity, "the frozen-account alert")
        // The alert's left-hand button is the one expected to start account thawing.
        Touch.tap(alert.requireView().findViewById<android.widget.TextView>(R.id.btn_left)!!)
        assertEquals(com.mt.jxf.ui.customerservice.AccountThawingActivity::class.java.name, shadowOf(screens.app).nextStartedActivity?.component?.className)
    }

    @Test
    fun dailyCheckIn_transferOpensThePlatformPickerWithTheServersPlatforms() {
        // The stored user info is parsed from JSON with only a login name and level code.
        LoginManager.saveUserInfo(com.google.gson.Gson().fromJson("""{"loginname":"alice","levelCode":"1"}""",
            com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse::class.java))
        screens.answers["jxf/v1/everyday/getSignInInfo"] = """{"code":"10000","message":"ok","data":{"mouth":"2026-12-15","signRecorInfo":[]}}"""
        // The prize of 50 is what the balance wait below looks for; the platform map has one group
        // with one platform.
        screens.answers["jxf/v3/everyday/getEveryDayTaskInfo"] = """{"code":"10000","message":"ok","data":{"prizeMoney":"50",
            "gamePlatform":{"真人":[{"code":"AGIN","name":"AG真人"}]}}}"""
        val activity = screens.open("/promoCenter/dailyCheckIn") as FragmentActivity
        val checkIn = screens.fragments(activity).filterIsInstance<com.mt.jxf.ui.discovery.promocenter.checkin.main.DailyCheckInFragment>().single()
        screens.waitUntil("the check-in balance") { checkIn.binding!!.tvAmount.text.contains("50") }
        Touch.tap(checkIn.binding!!.tvGoToTransform)
        var picker: com.mt.jxf.ui.discovery.promocenter.checkin.dialog.CheckInCoinTransformChoosePlatformDialog? = null
        screens.waitUntil("the platform picker") {
            picker = screens.fragments(activity).filterIsInstance<com.mt.jxf.ui.discovery.promocenter.checkin.dialog.CheckInCoinTransformChoosePlatformDialog>().firstOrNull()
            // The picker counts as open once its fragment has a view.
            picker?.view != null
        }
        // the picker shows the check-in's title and the server's platform group (without its arguments it crashed)
        val texts = screens.texts(picker!!.requireView())
        assertTrue(texts.contains("真人"))
        // The picker must show both the server's group name and the check-in title string.
        assertTrue(texts.contains(activity.getString(R.string.transform_daily_check_in_amount)))
    }

    @Test
    fun dailyCheckIn_aLoneDotInTheTransferAmountKeepsThePickerWithConfirmOff() {
        LoginManager.saveUserInfo(com.google.gson.Gson().fromJson("""{"loginname":"alice","levelCode":"1"}""",
            com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse::class.java))
        screens.answers["jxf/v1/everyday/getSignInInfo"] = """{"code":"10000","message":"ok","data":{"mouth":"2026-12-15","signRecorInfo":[]}}"""
        screens.answers["jxf/v3/everyday/getEveryDayTaskInfo"] = """{"code":"10000","message":"ok","data":{"prizeMoney":"50",
            "gamePlatform":{"真人":[{"code":"AGIN","name":"AG真人","value":"AG真人"}]}}}"""
        val activity = screens.open("/promoCenter/dailyCheckIn") as FragmentActivity
        val checkIn = screens.fragments(activity).filterIsInstance<com.mt.jxf.ui.discovery.promocenter.checkin.main.DailyCheckInFragment>().single()
        screens.waitUntil("the check-in balance") { checkIn.binding!!.tvAmount.text.contains("50") }
        Touch.tap(checkIn.binding!!.tvGoToTransform)
        val picker = shown<com.mt.jxf.ui.discovery.promocenter.checkin.dialog.CheckInCoinTransformChoosePlatformDialog>(activity, "the platform picker")
        val sheet = picker.binding!!
        screens.waitUntil("the platform's cell") { sheet.platformRv.childCount > 0 }
        // Tapping the name in the first cell chooses that platform before an amount is typed.
        Touch.tap(sheet.platformRv.getChildAt(0).findViewById<android.widget.TextView>(R.id.choose_platform_name_tv)!!)
        // a partial amount (it crashed the screen): the picker stays with the dot typed and confirm off
        sheet.amountEt.setText(".")
        screens.idle()
        assertTrue(picker.isAdded && sheet.amountEt.isShown)
        assertEquals(".", sheet.amountEt.text.toString())
        assertTrue(!sheet.sureBtn.isEnabled)
    }

    // ---- The promo centre's coin exchange, deposit discount and self rebate ----

    /** The promo centre as the mine tab and the sidebar open it; [entry] tapped; the screen it started. */
    private fun fromPromoCentre(entry: Int): FragmentActivity {
        // Opens the promo centre; the entry's first child is scrolled fully into view before it is
        // tapped.
        val centre = screens.open("/discovery/promotion/main")
        // the entry's word, touched where the page shows it
        Touch.tap(screens.swipeTo(centre.findViewById<android.view.ViewGroup>(entry)!!.getChildAt(0)))
        // The tapped entry records an intent; it is launched here, and the cast fails unless the
        // screen is a FragmentActivity.
        return screens.launch(shadowOf(screens.app).nextStartedActivity) as FragmentActivity
    }

    /**
     * Inline with a reified type so that filterIsInstance can test T at run time; fragments that
     * are added but have no view yet are skipped, so the returned fragment's views can be read at
     * once.
     */
    private inline fun <reified T : androidx.fragment.app.Fragment> shown(activity: FragmentActivity, what: String): T {
        var found: T? = null
        screens.waitUntil(what) { found = screens.fragments(activity).filterIsInstance<T>().firstOrNull { it.view != null }; found != null }
        return found!!
    }

    @Test
    fun coinExchange_showsTheBalanceAndExchangesTheTypedCoins() {
        // A balance of 1234 coins at a ratio of 10.
        screens.answers["jxf/v1/everyday/getIntegralAndRatio"] = """{"code":"10000","message":"ok","data":{"integral":"1234","ratio":"10"}}"""
        screens.answers["jxf/v1/everyday/commitIntegralExchange"] = """{"code":"10000","message":"ok"}"""
        val activity = fromPromoCentre(R.id.rv_promo_coin_exchange)
        val page = shown<com.mt.jxf.ui.discovery.promocenter.coinexchange.CoinExchangeFragment>(activity, "the coin exchange")
        // The balance is shown with a grouping comma, so 1234 reads "1,234".
        screens.waitUntil("the server's coin balance") { page.balanceView.text.toString() == "1,234" }
        page.amountInput.setText("50")
        page.exchangeButton.performClick()
        val result = shown<com.mt.jxf.ui.common.dialog.CoinExchangeSuccessDialog>(activity, "the exchange result")
        // The typed 50 is sent as remit.
        assertEquals("50", screens.dataSent("/jxf/v1/everyday/commitIntegralExchange").getString("remit"))
        // 50 coins at 10 points each: ¥50 credited, 500 points spent, 734 left
        assertTrue(screens.texts(result.requireView()).contains(activity.getString(R.string.rmb_symbol) + "50"))
        assertEquals("734", page.balanceView.text.toString())
    }

    @Test
    fun depositDiscount_listsThePlatformsDiscountsAndClaimsTheChosenOne() {
        // Two discounts, one on FB and one on AGIN, while the platform map lists only FB; the rows
        // below must show only the FB discount.
        screens.answers["jxf/v1/self/queryDepositByPlatformV2"] = """{"code":"10000","message":"ok","data":{
            "gamePlatform":{"体育":[{"code":"FB","value":"FB体育"}]},
            "typeList":[{"id":7,"platformId":"FB","titleId":"T1","aliasTitle":"首存送100%","betMultiples":10,"percent":1.0,"limitMoney":88},
                        {"id":8,"platformId":"AGIN","titleId":"T2","aliasTitle":"真人返利","betMultiples":5,"percent":0.5,"limitMoney":50}]}}"""
        screens.answers["jxf/v1/self/saveDepositV2"] = """{"code":"10000","message":"ok","data":{"result":"ok"}}"""
        val activity = fromPromoCentre(R.id.rl_promo_deposit)
        val page = shown<com.mt.jxf.ui.discovery.promocenter.depositdiscount.main.SelfDepositDiscountFragment>(activity, "the deposit discount")
        // the platform picker reads the answer the page keeps (it has no view of its own)
        val loaded = page.javaClass.getDeclaredField("initResponse").apply { isAccessible = true }
        screens.waitUntil("the server's discounts") { loaded.get(page) != null }
        page.platformTv!!.performClick()
        val platforms = shown<com.mt.jxf.ui.discovery.promocenter.depositdiscount.dialog.DepositDiscountChoosePlatformDialog>(activity, "the platform picker")
        screens.waitUntil("the platform's cell") { platforms.recyclerView!!.childCount > 0 }
        // The first cell is the only platform, FB, and confirming applies it to the page.
        platforms.recyclerView!!.getChildAt(0).performClick()
        platforms.confirmButton!!.performClick()
        // Lets the chosen platform reach the page before the discount picker opens.
        screens.idle()
        page.discountTv!!.performClick()
        val discounts = shown<com.mt.jxf.ui.discovery.promocenter.depositdiscount.dialog.DepositDiscountSelectDialog>(activity, "the discounts")
        screens.waitUntil("the discount rows") { discounts.recyclerView!!.childCount > 0 }
        // only the chosen platform's discount, with its bet multiple
        val rows = screens.texts(discounts.recyclerView!!)
        // The bet multiple 10 is shown as "10" followed by the multiple string.
        assertTrue(rows.contains("首存送100%") && rows.contains("10" + activity.getString(R.string.multiple_running_water)))
        assertTrue(!rows.contains("真人返利"))
        // Chooses the only row, the FB discount with id 7.
        discounts.recyclerView!!.getChildAt(0).performClick()
        page.amountEt!!.setText("100")
        page.useDiscountBtn!!.performClick()
        val claimed = shown<com.mt.jxf.ui.common.dialog.CouponClaimDialog>(activity, "the claim's result")
        val sent = screens.dataSent("/jxf/v1/self/saveDepositV2")
        // The request carries the discount's id, its platformId, its titleId as youhuiType and the
        // typed amount as remit.
        assertEquals(listOf("7", "FB", "T1", "100"), listOf("id", "platform", "youhuiType", "remit").map { sent.getString(it) })
        // the total received: 100 deposited and 100% of it as bonus, capped at 88
        assertTrue(screens.texts(claimed.requireView()).containsAll(listOf(activity.getString(R.string.received_successfully), "188.0")))
    }

    @Test
    fun selfRebate_showsTheAmountsAndReceivesAll() {
        // Two rows, for FB and AGIN, with rebate amounts 10.5 and 5.
        screens.answers["jxf/v1/self/getOnekeyJsonArry"] = """{"code":"10000","message":"ok","data":{"totalXimaAmount":15.5,"autoXimaList":[
            {"platfrom":"FB","platfromName":"FB体育","rate":0.01,"validAmount":1000,"ximaAmount":10.5},
            {"platfrom":"AGIN","platfromName":"AG真人","rate":0.005,"validAmount":1000,"ximaAmount":5}]}}"""
        screens.answers["jxf/v1/self/excOneKeyXima"] = """{"code":"10000","message":"ok","data":[
            {"platform":"FB","code":"10000","message":"领取成功"},{"platform":"AGIN","code":"10000","message":"领取成功"}]}"""
        val activity = fromPromoCentre(R.id.rl_promo_rebate)
        val page = shown<com.mt.jxf.ui.discovery.promocenter.selfrebate.main.SelfRebateFragment>(activity, "the self rebate")
        val list = page.binding!!.waterRv
        // The wait is for exactly two rows, one for each entry in the answer.
        screens.waitUntil("the rebate rows") { list.childCount == 2 }
        val rows = screens.texts(list)
        // The integer 5 is shown as "5.0" and 10.5 as "10.5".
        assertTrue(rows.containsAll(listOf("FB体育", "10.5", "AG真人", "5.0")))
        page.binding!!.waterOneKeyReceiveTv.performClick()
        val result = shown<com.mt.jxf.ui.common.dialog.CommonTipDialog>(activity, "the receive-all result")
        assertTrue(screens.paths().contains("/jxf/v1/self/excOneKeyXima"))
        // One text in the result must name both platforms and the success message.
        assertTrue(screens.texts(result.requireView()).any { it.contains("FB") && it.contains("AGIN") && it.contains("领取成功") })
        // both platforms' rows now read received
        screens.waitUntil("the rows marked received") { screens.texts(list).count { it == activity.getString(R.string.has_get) } == 2 }
    }

    // ---- game record detail rows ----

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone's screen
    fun gameRecordDetail_rowsShowTheServersBets() {
        // One bet: amount 50.0, profit -20.0 and a valid bet given as the string "45".
        screens.answers["jxf/v2/record/getBetDetailsRecord"] = """{"code":"10000","message":"ok","data":{"isLastPage":true,"list":[
            {"gameName":"百家乐","betOrder":"AG20261215001","betTime":"2026-12-15 12:00:00","status":"已结算","bet":50.0,"profit":-20.0,"vaildbet":"45"}]}}"""
        // a platform's row opens its detail with these extras (GameRecordSubFragment)
        val platform = com.mt.jxf.data.model.accountcenter.account.entity.response.ListBean("1", "50", "AGIN", "-20", "AG真人")
        val detail = screens.open("/mine/gameRecord/detail") {
            withSerializable("commonValue", platform).withString("platCode", "AGIN")
                .withString("startTime", "2026-12-08").withString("endTime", "2026-12-15")
        }
        val list = detail.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_record)!!
        // The list fills once the server's answer arrives, so the test waits for its first row.
        screens.waitUntil("the record's row") { list.childCount > 0 }
        val row = list.getChildAt(0)
        // each of the row's values is laid out and wholly on screen, with the bet as answered
        val shown = listOf(R.id.tv_game_name, R.id.itemBetStatusTv, R.id.itemTimeValueTv, R.id.itemOrderNumberTv,
            R.id.itemValuedBetTv, R.id.itemBetBalanceTv).map { row.findViewById<android.widget.TextView>(it)!! }
        // getGlobalVisibleRect is true when any part of the view is visible; the rect's height
        // equals the view's height only when no part is cut off vertically.
        for (v in shown) {
            val rect = android.graphics.Rect()
            assertTrue("${v.text}: ${v.height} px, ${rect.height()} px on screen",
                v.height > 0 && v.getGlobalVisibleRect(rect) && rect.height() == v.height)
        }
        // The valid bet is shown as "¥45" from the string "45", and the bet as "¥50.0" from the
        // number 50.0.
        assertEquals(listOf("百家乐", "已结算", "2026-12-15 12:00:00", "AG20261215001", "¥45", "¥50.0"), shown.map { it.text.toString() })
        // the copy text's tap area has a size (a tap can land on it) and copies the order number
        val copy = row.findViewById<android.view.View>(R.id.item_copy_click_view)!!
        // A view with zero width or height could not receive a tap, so both sizes must be
        // positive.
        assertTrue("copy area ${copy.width}x${copy.height}", copy.width > 0 && copy.height > 0)
        copy.performClick()
        // The copied order number is read back through the platform's ClipboardManager.
        val clipboard = screens.app.getSystemService(android.content.ClipboardManager::class.java)!!
        assertEquals("AG20261215001", clipboard.primaryClip!!.getItemAt(0).text.toString())
        val sent = screens.dataSent("/jxf/v2/record/getBetDetailsRecord")
        // The detail's request must carry the platform code and the start and end extras it was
        // opened with.
        assertEquals(listOf("AGIN", "2026-12-08", "2026-12-15"), listOf("platformType", "startTime", "endTime").map(sent::getString))
    }
}
