package com.mt.jxf.ui.discovery

import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mt.jxf.R
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.testing.BettingScreens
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
    private val screens = BettingScreens().apply { runtimeCipher = false }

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
        screens.waitUntil("the platforms' records") { screens.texts(records.requireView()).contains("AG真人") }

        screens.views(records.requireView()).first { it.id == R.id.item_container }.performClick()
        val detail = screens.launch(shadowOf(screens.app).nextStartedActivity)
        // the detail is the tapped platform's: its name as title, its totals, its bets asked for
        screens.waitUntil("the platform's bets") { screens.paths().contains("/jxf/v2/record/getBetDetailsRecord") }
        assertTrue(screens.texts(detail.window.decorView).contains("AG真人"))
        assertEquals("AGIN", screens.dataSent("/jxf/v2/record/getBetDetailsRecord").getString("platformType"))
    }

    @Test
    fun promotionDetail_showsThePromotionsPageByItsId() {
        val activity = screens.open("/promotion/promotionDetail") { withInt("id", 42) }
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
        screens.waitUntil("the share sheet's link") {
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
        screens.waitUntil("the check-in balance") { checkIn.binding!!.tvAmount.text.contains("50") }
        checkIn.binding!!.tvGoToTransform.performClick()
        var picker: com.mt.jxf.ui.discovery.promocenter.checkin.dialog.CheckInCoinTransformChoosePlatformDialog? = null
        screens.waitUntil("the platform picker") {
            picker = screens.fragments(activity).filterIsInstance<com.mt.jxf.ui.discovery.promocenter.checkin.dialog.CheckInCoinTransformChoosePlatformDialog>().firstOrNull()
            picker?.view != null
        }
        // the picker shows the check-in's title and the server's platform group (without its arguments it crashed)
        val texts = screens.texts(picker!!.requireView())
        assertTrue(texts.contains("真人"))
        assertTrue(texts.contains(activity.getString(R.string.transform_daily_check_in_amount)))
    }
}
