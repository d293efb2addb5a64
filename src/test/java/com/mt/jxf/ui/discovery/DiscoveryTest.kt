package com.mt.jxf.ui.discovery

import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mt.jxf.R
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.sport.BettingScreens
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
    private val screens = BettingScreens()

    @Before
    fun setUp() {
        screens.start()
        LoginManager.onLoginSuccess("token-1", "alice")
    }

    @After
    fun tearDown() = screens.stop()

    @Test
    fun gameRecords_listThePlatformsAndOpenOnesDetail() {
        screens.answers["jxf/v2/record/getBetListRecord"] = """{"code":"10000","message":"ok","data":{"profitSum":"12.5","betSum":"100",
            "betOrders":3,"list":[{"count":"3","bet":"100","platCode":"AGIN","profit":"12.5","platform":"AG真人","icon":""}]}}"""
        screens.answers["jxf/v2/record/getBetDetailsRecord"] = """{"code":"10000","message":"ok","data":{"isLastPage":true,"list":[]}}"""
        val activity = screens.open("/mine/gameRecord") as FragmentActivity
        // the records tab after the two sport platforms' bet slips
        val records = screens.fragments(activity).filterIsInstance<GameRecordFragment>().single()
        records.binding.vp.setCurrentItem(2, false)
        screens.frames("the platforms' records") { screens.texts(records.requireView()).contains("AG真人") }

        screens.views(records.requireView()).first { it.id == R.id.item_container }.performClick()
        val detail = screens.launch(shadowOf(screens.app).nextStartedActivity)
        // the detail is the tapped platform's: its name as title, its totals, its bets asked for
        screens.frames("the platform's bets") { screens.paths().contains("/jxf/v2/record/getBetDetailsRecord") }
        assertTrue(screens.texts(detail.window.decorView).contains("AG真人"))
        assertEquals("AGIN", JSONObject(screens.sent("/jxf/v2/record/getBetDetailsRecord")).getJSONObject("data").getString("platformType"))
    }

    @Test
    fun promotionDetail_showsThePromotionsPageByItsId() {
        val activity = screens.open("/promotion/promotionDetail") { it.withInt("id", 42) }
        screens.idle()
        val web = screens.views(activity.window.decorView).filterIsInstance<com.mt.jxf.ui.widget.CommonWebView>().single()
        assertEquals(com.mt.jxf.core.net.local.GlobalCache.getInstance().discountH5OnlineUrl + "42", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun shareTheApp_sharesTheServersDownloadTextAndUrl() {
        screens.answers["jxf/v1/queryAgentDownLoadAddress"] = """{"code":"10000","message":"ok","data":
            {"appDownloadText":"下载体育APP","appDownloadUrl":"https://dl.example/app?agent=7"}}"""
        val activity = screens.open("/sport/sportActivity") as FragmentActivity
        activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)!!.setCurrentItem(2, false)
        val mine = screens.fragments(activity).filterIsInstance<com.mt.jxf.ui.mine.MineFragment>().single()
        mine.binding.shareLayout.performClick()
        var share: com.mt.jxf.ui.discovery.shareapp.ShareAppFragment? = null
        screens.frames("the share sheet's link") {
            share = screens.fragments(activity).filterIsInstance<com.mt.jxf.ui.discovery.shareapp.ShareAppFragment>().firstOrNull()
            share?.presenter?.getAppDownloadUrl() != null
        }
        share!!.binding!!.moreLl.performClick()
        val chooser = shadowOf(screens.app).nextStartedActivity
        val sent = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.let { it.startsWith("下载体育APP") && it.endsWith("https://dl.example/app?agent=7") })
    }

    @Test
    fun dailyCheckIn_transferOpensThePlatformPickerWithTheServersPlatforms() {
        LoginManager.saveUserInfo(com.google.gson.Gson().fromJson("""{"loginname":"alice","levelCode":"1"}""",
            com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse::class.java))
        screens.answers["jxf/v1/everyday/getSignInInfo"] = """{"code":"10000","message":"ok","data":{"mouth":"2026-12-15","signRecorInfo":[]}}"""
        screens.answers["jxf/v3/everyday/getEveryDayTaskInfo"] = """{"code":"10000","message":"ok","data":{"prizeMoney":"50",
            "gamePlatform":{"真人":[{"code":"AGIN","name":"AG真人"}]}}}"""
        val activity = screens.open("/promoCenter/dailyCheckIn") as FragmentActivity
        val checkIn = screens.fragments(activity).filterIsInstance<com.mt.jxf.ui.discovery.promocenter.checkin.main.DailyCheckInFragment>().single()
        screens.frames("the check-in balance") { checkIn.binding!!.tvAmount.text.contains("50") }
        checkIn.binding!!.tvGoToTransform.performClick()
        var picker: com.mt.jxf.ui.discovery.promocenter.checkin.dialog.CheckInCoinTransformChoosePlatformDialog? = null
        screens.frames("the platform picker") {
            picker = screens.fragments(activity).filterIsInstance<com.mt.jxf.ui.discovery.promocenter.checkin.dialog.CheckInCoinTransformChoosePlatformDialog>().firstOrNull()
            picker?.view != null
        }
        // the picker shows the check-in's title and the server's platform group (without its arguments it crashed)
        val texts = screens.texts(picker!!.requireView())
        assertTrue(texts.contains("真人"))
        assertTrue(texts.contains(activity.getString(R.string.transform_daily_check_in_amount)))
    }

    // ---- game record detail rows (issue 17, v17a) ----

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone's screen
    fun gameRecordDetail_rowsShowTheServersBets() {
        screens.answers["jxf/v2/record/getBetDetailsRecord"] = """{"code":"10000","message":"ok","data":{"isLastPage":true,"list":[
            {"gameName":"百家乐","betOrder":"AG20261215001","betTime":"2026-12-15 12:00:00","status":"已结算","bet":50.0,"profit":-20.0,"vaildbet":"45"}]}}"""
        // a platform's row opens its detail with these extras (GameRecordSubFragment)
        val platform = com.mt.jxf.data.model.accountcenter.account.entity.response.ListBean("1", "50", "AGIN", "-20", "AG真人")
        val detail = screens.open("/mine/gameRecord/detail") {
            it.withSerializable("commonValue", platform).withString("platCode", "AGIN")
                .withString("startTime", "2026-12-08").withString("endTime", "2026-12-15")
        }
        val list = detail.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_record)!!
        screens.frames("the record's row") { list.childCount > 0 }
        val row = list.getChildAt(0)
        // each of the row's values is laid out and wholly on screen, with the bet as answered
        val shown = listOf(R.id.tv_game_name, R.id.itemBetStatusTv, R.id.itemTimeValueTv, R.id.itemOrderNumberTv,
            R.id.itemValuedBetTv, R.id.itemBetBalanceTv).map { row.findViewById<android.widget.TextView>(it)!! }
        for (v in shown) {
            val rect = android.graphics.Rect()
            assertTrue("${v.text}: ${v.height} px, ${rect.height()} px on screen",
                v.height > 0 && v.getGlobalVisibleRect(rect) && rect.height() == v.height)
        }
        assertEquals(listOf("百家乐", "已结算", "2026-12-15 12:00:00", "AG20261215001", "¥45", "¥50.0"), shown.map { it.text.toString() })
        // the copy text's tap area has a size (a tap can land on it) and copies the order number
        val copy = row.findViewById<android.view.View>(R.id.item_copy_click_view)!!
        assertTrue("copy area ${copy.width}x${copy.height}", copy.width > 0 && copy.height > 0)
        copy.performClick()
        val clipboard = screens.app.getSystemService(android.content.ClipboardManager::class.java)!!
        assertEquals("AG20261215001", clipboard.primaryClip!!.getItemAt(0).text.toString())
        val sent = JSONObject(screens.sent("/jxf/v2/record/getBetDetailsRecord")).getJSONObject("data")
        assertEquals(listOf("AGIN", "2026-12-08", "2026-12-15"), listOf("platformType", "startTime", "endTime").map(sent::getString))
    }
}
