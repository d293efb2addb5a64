package com.live.shuoqiudi.chatroom

import android.app.Application
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.live.shuoqiudi.R
import com.live.shuoqiudi.matches.HostServer18
import com.live.shuoqiudi.dkplayer.PIPManager
import com.live.shuoqiudi.dkplayer.Utils
import com.live.shuoqiudi.entity.UserInfoEntry
import com.live.shuoqiudi.event.EventFreshTalkEnable
import com.hwangjr.rxbus.RxBus
import com.live.shuoqiudi.matches.HostServer18.Companion.lastToast
import com.live.shuoqiudi.matches.HostServer18.Companion.texts
import com.live.shuoqiudi.matches.HostServer18.Companion.waitFor
import com.live.shuoqiudi.ui.activity.ActivitySimilarVideo
import com.live.shuoqiudi.ui.activity.MainActivity
import com.live.shuoqiudi.ui.fragment.FragmentMatchChatList
import com.live.shuoqiudi.utils.ServiceXQ
import com.mt.jxf.sdk.JxfSdk
import com.mt.jxf.testing.BettingScreens
import com.norvonor.runtime.components.network.data.repo.gson.GsonApiRepository
import com.norvonor.sport.ui.pages.detail.MatchDetailActivity
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.netease.nimlib.LocalCloud
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The match chat room: the detail's chat tab on the NIM room the app server names. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MatchChatRoomTest {
    private val host = HostServer18()
    private val screens = mutableListOf<ActivityController<*>>()
    private var bet: BettingScreens? = null

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() {
        // the match's player outlives its screen (the picture-in-picture keeps it by tag): let it go
        PIPManager.getInstance().getVideoView("pip501")?.let { Utils.removeViewFormParent(it); PIPManager.getInstance().releaseByTag("pip501") }
        // closed, so their chat tabs leave the event bus (a later room's events would reach them)
        screens.reversed().forEach { it.pause().stop().destroy() }
        host.stop()
        bet?.stop()
        ServiceXQ.getInstance().logout()
    }

    /** The server's side of AES256GcmUtil: Base64 of a 12-byte IV, the ciphertext and its tag, keyed by SHA-256 of the key text. */
    private fun sealed(text: String, key: String): String {
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray()), "AES"),
            GCMParameterSpec(128, iv))
        return Base64.getEncoder().encodeToString(iv + cipher.doFinal(text.toByteArray()))
    }

    /** Opens match 501 from the list (as the app does) and waits for its chat tab to be in the [room] the server names (server started). */
    private fun enterRoom(room: String, liveUrls: String = "[]", status: Int = 0): Pair<ActivitySimilarVideo, FragmentMatchChatList> {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        // a match not started (status 1) kicks off in an hour
        val time = if (status == 1) SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(System.currentTimeMillis() + 3_600_000)) else "$today 20:00:00"
        val match = """{"id":501,"type":1,"cid":11,"status":$status,"name":"Premier League","hteam_name":"Arsenal",
            "ateam_name":"Chelsea","score":"1-0","matchtime":"$time","time":"30","level":0,"live_urls":$liveUrls}"""
        host.answers["match/list/new"] = """{"code":"200","msg":"ok","data":{"token":"tk-1","currentPage":1,"dataList":[$match]}}"""
        host.answers["match/detail"] = """{"code":"200","msg":"ok","data":{"haslineup":0,"hascount":0,"token":"tk-2","likeMatchList":[],"matchinfo":$match}}"""
        // the app server names the room and hands out the NIM account; the words check lets the text through
        host.answers["words/wangyi/match/chatroom"] = """{"code":"0","msg":"ok","roomid":"$room"}"""
        host.answers["words/wangyi/user/add"] = """{"code":"0","msg":"ok","uid":7,"accid":"acc-7","token":"nim-7","nickname":"Swift Falcon"}"""
        host.answers["words/wangyi/check"] = """{"code":"0","msg":"ok"}"""
        // the NIM appKey as the server hands it out at the start (AES-256-GCM under the key the app names)
        host.answers["sys/init"] = """{"code":"0","msg":"ok","data":"${sealed("local-app-key", "YOUR_AES256_GCM_KEY")}"}"""
        val app = ApplicationProvider.getApplicationContext<Application>()
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).also { screens += it }.setup().get()
        waitFor(30_000, "match row") { texts(main.window.decorView, R.id.team_left).contains("Arsenal") }
        main.findViewById<View>(R.id.card_view)!!.performClick()
        val detail = Robolectric.buildActivity(ActivitySimilarVideo::class.java, shadowOf(app).nextStartedActivity)
            .also { screens += it }.setup().get()
        waitFor(what = "chat tab") { detail.supportFragmentManager.fragments.any { it is FragmentMatchChatList && it.view != null } }
        val chat = detail.supportFragmentManager.fragments.filterIsInstance<FragmentMatchChatList>().first()
        // in the room: its (empty) history answered
        waitFor(what = "room entered") { chat.view!!.findViewById<View>(R.id.nomsg_root)!!.isShown }
        return detail to chat
    }

    private fun send(chat: FragmentMatchChatList, text: String) {
        // one send per five seconds app-wide: another test's send may be less than that ago
        FragmentMatchChatList.lastSendTime = 0
        chat.inputEdit.setText(text)
        chat.view!!.findViewById<View>(R.id.ib_send_more)!!.performClick()
        waitFor(what = "own message") { texts(chat.recyclerView).any { it.contains(text) } }
    }

    @Test
    fun sentMessageAndAnotherMembersMessageShowInTheRoom() {
        host.start()
        val (_, chat) = enterRoom("9001")
        assertEquals(1, host.sent("words/wangyi/user/add").size)
        assertEquals("501", host.sent("words/wangyi/match/chatroom").first().queryParameter("mid"))

        // this user sends: the words check, then the room shows the message
        send(chat, "Up the Gunners")
        assertEquals("Up the Gunners", host.sent("words/wangyi/check").single().queryParameter("txt"))

        // another member of room 9001 writes: the message arrives in the list
        LocalCloud.get()!!.sendAsMember("acc-8", "Bold Otter", ChatRoomMessageBuilder.createChatRoomTextMessage("9001", "Come on Chelsea"))
        waitFor(what = "member's message") { texts(chat.recyclerView).any { it.contains("Come on Chelsea") } }
    }

    @Test
    fun chatClosedBeforeKickOffOpensWhenTheCountdownReachesTheTalkTime() {
        host.start()
        val (_, chat) = enterRoom("9006", status = 1)
        assertFalse(chat.inputEdit.isEnabled)
        // the detail's countdown reaches the time the chat opens
        RxBus.get().post(EventFreshTalkEnable())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(chat.inputEdit.isEnabled)
        send(chat, "Kick-off soon")
        assertEquals("Kick-off soon", host.sent("words/wangyi/check").single().queryParameter("txt"))
    }

    @Test
    fun membersAudioMessageLeavesTheRoomListShowingTheNextMessage() {
        host.start()
        val (detail, chat) = enterRoom("9005")

        // another member sends a voice message (the list has no row layout for it), then words: the words still show
        LocalCloud.get()!!.sendAsMember("acc-8", "Bold Otter", ChatRoomMessage("9005", MsgTypeEnum.audio))
        LocalCloud.get()!!.sendAsMember("acc-8", "Bold Otter", ChatRoomMessageBuilder.createChatRoomTextMessage("9005", "Come on Chelsea"))
        waitFor(what = "member's message") { texts(chat.recyclerView).any { it.contains("Come on Chelsea") } }
        assertFalse(detail.isFinishing)
    }

    @Test
    fun membersGiftShowsInTheListAndTheirWordsOnThePlayersDanmaku() {
        host.start()
        host.answers["live/501.m3u8"] = "#EXTM3U"
        val stream = "http://127.0.0.1:${host.server.port}/prod-api/live/501.m3u8"
        val (detail, chat) = enterRoom("9002", """[{"name":"HD","url":"$stream","status":1,"index":0}]""")
        // the live line plays by itself (two seconds after the detail): the player carries the danmaku overlay
        waitFor(what = "player's danmaku view") { detail.danmakuView?.isAttachedToWindow == true }
        assertTrue(host.sent("live/501.m3u8").isNotEmpty())

        // another member's words run across the player (each line leaves once its animation ends: the views added are kept)
        val danmaku = mutableListOf<String>()
        detail.danmakuView!!.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { danmaku += (child as TextView).text.toString() }
            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        LocalCloud.get()!!.sendAsMember("acc-8", "Bold Otter", ChatRoomMessageBuilder.createChatRoomTextMessage("9002", "Come on Chelsea"))
        waitFor(what = "danmaku") { danmaku.contains("Come on Chelsea") }

        // the server's gift message (subtype 103) for a member's gift: the giver, the gift's name and picture
        val gift = ChatRoomMessageBuilder.createChatRoomTextMessage("9002", "gift").apply {
            subtype = 103
            remoteExtension = mapOf("giftName" to "Golden Boot", "nickName" to "Bold Otter",
                "giftTrendsUrl" to "http://127.0.0.1:${host.server.port}/prod-api/gift/boot.png")
        }
        LocalCloud.get()!!.sendAsMember("acc-8", "Bold Otter", gift)
        val shown = chat.getString(R.string.app_i18n_0274) + "Golden Boot"
        waitFor(what = "gift row") { texts(chat.recyclerView, R.id.jmui_msg_content).contains(shown) }
        val row = (0 until chat.recyclerView.childCount).map { chat.recyclerView.getChildAt(it) }
            .single { texts(it, R.id.jmui_msg_content) == listOf(shown) }
        assertEquals(listOf("Bold Otter:"), texts(row, R.id.jmui_display_name_tv))
        assertTrue(row.findViewById<View>(R.id.jmui_msg_gift)!!.isShown)
    }

    @Test
    fun bubbleChosenInTheRoomsPanelStylesTheUsersMessages() {
        host.start()
        // a signed-in user of level 5: the room opens its bubble panel once in
        ServiceXQ.getInstance().updateLoginUser(UserInfoEntry().apply { id = 7; level = 5; nickname = "Swift Falcon"; token = "tk-7" })
        host.answers["au/user/mycenter"] = """{"code":0,"msg":"ok","yinlang":120,"userinfo":null}"""
        host.answers["bobble/getBobbleList"] = """{"code":0,"msg":"ok","data":[{"id":3,"bobble_name":"Gold Frame","bobble_level":2,
            "bobble_specimen_url":"","bobble_background_url":"http://127.0.0.1/b3.png","bobble_front_color":"#FF8800",
            "bobble_background_android_url":""}]}"""
        host.answers["bobble/editOpenBobble"] = """{"code":0,"msg":"ok"}"""
        host.answers["bobble/editBobbleId"] = """{"code":0,"msg":"ok"}"""
        val (detail, chat) = enterRoom("9003")

        // the panel's bubble tab: a bubble picked and worn (a chat tab another test left open gets the room's
        // event too and opens its panel over its own screen: that one is closed)
        val ours = { d: Dialog -> generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.any { it === detail } }
        waitFor(what = "bubble panel") { ShadowDialog.getShownDialogs().any { ours(it) && it.isShowing } }
        ShadowDialog.getShownDialogs().filterNot(ours).forEach { it.dismiss() }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Gold Frame").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Gold Frame").performClick()
        compose.onNodeWithText(chat.getString(R.string.app_i18n_0632)).performClick()
        waitFor(what = "bubble worn") { host.sent("bobble/editBobbleId").isNotEmpty() }
        assertEquals("7", host.sent("au/user/mycenter").last().queryParameter("uid"))
        assertEquals("1", host.sent("bobble/editOpenBobble").single().queryParameter("openBobble"))
        assertEquals("3", host.sent("bobble/editBobbleId").single().queryParameter("bobbleId"))
        waitFor(what = "worn toast") { lastToast() == chat.getString(R.string.app_i18n_0633) }

        // the user's message now comes in the bubble's style: its text colour, the name cut short
        send(chat, "Up the Gunners")
        val row = (0 until chat.recyclerView.childCount).map { chat.recyclerView.getChildAt(it) }
            .single { texts(it, R.id.jmui_msg_content) == listOf("Up the Gunners") }
        assertEquals(Color.parseColor("#FF8800"), row.findViewById<TextView>(R.id.jmui_msg_content)!!.currentTextColor)
        assertEquals(listOf("Sw...n:"), texts(row, R.id.jmui_display_name_tv))
    }

    @Test
    fun thirdEntriesOpenTheSportsbookAndTheBettingDetailOfAMatchTheServerKnows() {
        host.start()
        // the betting module's server; the match look-up by Nami id goes there too, and knows 501 on FB and OB
        val bet = BettingScreens().start().also { this.bet = it }
        GsonApiRepository.matchInfoUrl = bet.url() + "common/v1/getAllMatchsR"
        bet.plain["common/v1/getAllMatchsR"] = """{"code":"10000","message":"ok","data":[{"id":"1","nmMatchId":"501",
            "nmMatchDate":"2026-12-20","fbMatchId":"9003","fbLeagueId":"77","fbLeagueName":"Premier League","fbMatchDate":"2026-12-20",
            "fbSportId":"1","fbHomeTeamId":"1","fbHomeTeamName":"Arsenal","fbAwayTeamId":"2","fbAwayTeamName":"Chelsea",
            "obMatchId":"ob-7003","obLeagueId":"88","obLeagueName":"Premier League","obMatchDate":"2026-12-20","obSportId":"1",
            "obHomeTeamId":"11","obHomeTeamName":"Arsenal","obAwayTeamId":"12","obAwayTeamName":"Chelsea"}]}"""
        // the betting main's home data; the module closed (as OpenMatchDetailTest has it)
        bet.answer("/jxf/v7/getBasicInfo", """{"mainPageTabs":[{"tab_name":"首页","object_data":[]},{"tab_name":"体育","object_data":[]}]}""")
        bet.answer("/jxf/v1/getMaintainSwitch", "{}")
        JxfSdk.finishAllActivity()
        host.answers["api/third/config?type=2"] = """{"code":"0","msg":"ok","data":{"androidStatus":1,
            "jxfConfig":{"status":1,"logo":"","buttonText":"Sportsbook","jumpUrl":""},
            "thisBettingConfig":{"status":1,"logo":"","buttonText":"Bet on this match","jumpUrl":""}}}"""
        val (_, chat) = enterRoom("9004")
        val entries = chat.view!!.findViewById<ViewGroup>(R.id.llThirdConfigContainer)!!
        waitFor(what = "third entries") { texts(entries) == listOf("Sportsbook", "Bet on this match") }
        assertTrue(bet.requests.single { it.path == "/common/v1/getAllMatchsR" }.body.clone().readUtf8().contains("\"501\""))
        fun tap(text: String) = (0 until entries.childCount).map(entries::getChildAt).single { texts(it) == listOf(text) }.performClick()
        val app = ApplicationProvider.getApplicationContext<Application>()
        fun started(cls: Class<*>): Intent {
            var next: Intent? = null
            waitFor(30_000, cls.name) { next = shadowOf(app).nextStartedActivity; next?.component?.className == cls.name }
            return next!!
        }

        tap("Sportsbook")
        assertTrue(started(com.mt.jxf.ui.main.MainActivity::class.java).getBooleanExtra("fromHost", false))

        // the match's betting detail: the betting main opens first, then the match on its platform
        tap("Bet on this match")
        bet.launch(started(com.mt.jxf.ui.main.MainActivity::class.java))
        @Suppress("DEPRECATION")
        val event = started(MatchDetailActivity::class.java).extras!!.getParcelable<EventUiModel>("param_league_ui_model")!!
        assertEquals("Arsenal", event.homeTeamName)
        assertTrue(event.eventId in listOf("9003", "ob-7003"))
    }
}
