package com.live.shuoqiudi.chat

import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.live.shuoqiudi.entity.UserInfoEntry
import com.live.shuoqiudi.ui.activity.ActivityLoginNew
import com.live.shuoqiudi.ui.activity.ChatAlarmsActivity
import com.live.shuoqiudi.ui.activity.MainActivity
import com.renvovan.rainbowchat.logic.chat_friend.utils.MessageHelper
import com.live.shuoqiudi.utils.ServiceXQ
import com.renvovan.rainbowchat.logic.alarm.AlarmsFragment
import com.renvovan.rainbowchat.network.http.DohHelper
import com.renvovan.rainbowchat.utils.ActivityTracker
import com.renvovan.rainbowchat.utils.PreferencesToolkits
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.live.shuoqiudi.CoreApplicationLike
import com.live.shuoqiudi.R
import com.live.shuoqiudi.testing.HostServer
import com.renvovan.rainbowchat.jobs.ChatHarness
import com.renvovan.rainbowchat.logic.chat_friend.FriendChattingActivity
import com.renvovan.rainbowchat.m.YYIMManager
import com.renvovan.rainbowchat.network.http.HttpRestHelper
import com.renvovan.rainbowchat.utils.IntentFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The chat module as the host opens it: customer service from the log-in screen's link (a visitor
 * log-in at the chat server, the IM log-in, the visitor's customer-service uid, the friend list,
 * then the private chat with that uid), and the chat screen (ChatAlarmsActivity) from the match
 * tab's chat entry for a signed-in user (the host's IM account check, the IM log-in, then its
 * conversations).
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ChatTest {
    private val host = HostServer()
    private val chat = ChatHarness()

    @After
    fun stop() {
        ServiceXQ.getInstance().logout()
        chat.stop()
        host.shutdown()
    }

    @Test
    fun matchTabChatEntryOpensTheConversationsOfTheSignedInUser() {
        host.start()
        chat.start()
        CoreApplicationLike.setIsGetImDomainCompleted(true)
        DohHelper.dohServerUrl = host.server.url("/resolve").toString()
        // a user who signed in with no chat session kept (a log-out removes it) and no chat screen kept open
        PreferencesToolkits.removeUserPreference(chat.app, "cur_user_info_json")
        chat.initYYIM()
        ActivityTracker.clearAll()
        ServiceXQ.getInstance().updateLoginUser(UserInfoEntry().apply {
            id = 42; username = "13800138000"; nickname = "Swift Falcon"; token = "tk-42"
        })
        host.answers["/prod-api/im-login"] =
            """{"code":"0","userInfo":"{\"user_uid\":\"${ChatHarness.ME}\",\"nickname\":\"Swift Falcon\",\"token\":\"${ChatHarness.ME_TOKEN}\"}"}"""
        host.answers["/prod-api/api/third/config"] =
            """{"code":"0","data":{"androidStatus":1,"imConfig":{"status":1,"buttonText":"Messages","logo":""}}}"""
        val main = HostServer.startMain(host)
        lateinit var entries: ViewGroup
        main.onActivity { entries = it.matchCatFragment!!.requireView().findViewById(R.id.llThirdConfigContainer)!! }
        HostServer.idleUntil { entries.childCount > 0 }
        entries.getChildAt(0).performClick()

        val alarms = ActivityScenario.launch<ChatAlarmsActivity>(HostServer.nextStarted(ChatAlarmsActivity::class.java))
        HostServer.idleUntil { var shown = false; alarms.onActivity { shown = it.alarmsFragment?.isAdded == true }; shown }
        assertEquals("13800138000", host.sent("/prod-api/im-login").last().requestUrl!!.queryParameter("account"))
        alarms.onActivity {
            assertTrue(it.currentFragment is AlarmsFragment)
            val tabs = it.findViewById<ViewGroup>(R.id.ll_top_tab)!!
            assertEquals(listOf("联系人", "消息", "群组"), (0 until tabs.childCount).map { i -> tabs.getChildAt(i).findViewById<TextView>(R.id.tv_item_tab)!!.text.toString() })
        }
    }

    /** The chat tab's "To login" link, then a password log-in on the screen it opens. */
    private fun logInFromTheChatTab(main: ActivityScenario<MainActivity>) {
        main.onActivity { it.bottomNavigationView.selectedItemId = R.id.nav_item2 }
        main.onActivity { m -> HostServer.idleUntil { m.tvToLogin.visibility == View.VISIBLE }; m.tvToLogin.performClick() }
        val login = ActivityScenario.launch<ActivityLoginNew>(HostServer.nextStarted(ActivityLoginNew::class.java))
        login.onActivity {
            it.findViewById<EditText>(R.id.et_phone)!!.setText("13800138000")
            it.findViewById<EditText>(R.id.et_pwd)!!.setText("secret-1")
            it.findViewById<View>(R.id.btn_submit)!!.performClick()
        }
        HostServer.idleUntil { var done = false; login.onActivity { done = it.isFinishing }; done }
        login.close()
    }

    /** The main screen open, its chat tab signed in (no log-in link, the three tabs), the user online, [text] from Bob listed. */
    private fun assertChatSignedIn(main: ActivityScenario<MainActivity>, bob: ChatHarness.Peer, text: String) {
        HostServer.idleUntil { chat.im.isOnline(ChatHarness.ME) }
        main.onActivity { m ->
            // the chat tab built again for the user: their conversations among the three tabs
            HostServer.idleUntil { m.currentFragment === m.alarmsFragment && m.alarmsFragment!!.isVisible }
            assertFalse("the main screen stays open", m.isFinishing)
            assertEquals(View.GONE, m.tvToLogin.visibility)
            assertEquals(3, m.llTopTab.childCount)
        }
        bob.send(ChatHarness.ME, """{"f":"200","t":"${ChatHarness.ME}","m":"$text","ty":0}""", MessageHelper.TYPEU_CHAT)
        main.onActivity { m ->
            val list = m.alarmsFragment!!.alarmsListView
            HostServer.idleUntil { (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.main_alarms_list_item_msgView)?.text?.contains(text) == true } }
        }
    }

    @Test
    fun logInFromTheChatTabSignsTheChatInAlsoAfterALogOut() {
        host.start()
        chat.start()
        CoreApplicationLike.setIsGetImDomainCompleted(true)
        DohHelper.dohServerUrl = host.server.url("/resolve").toString()
        PreferencesToolkits.removeUserPreference(chat.app, "cur_user_info_json")
        chat.initYYIM()
        chat.answers["${HttpRestHelper.PROCESSOR_LOGIN}/${HttpRestHelper.ACTION_PRIVATE_CHAT_AUTO_LOGIN}"] = ChatHarness.Answer {
            """{"authed_info":{"user_uid":"900001","token":"tok-900001","nickname":"Visitor"}}"""
        }
        chat.answers["${HttpRestHelper.PROCESSOR_USER}/${HttpRestHelper.ACTION_QUERY_FRIENDS_LIST}"] = ChatHarness.Answer {
            JsonArray().apply { add(Gson().toJsonTree(ChatHarness.user("200", "Bob", null))) }.toString()
        }
        // (the conversations ask for the chat bubbles and the user's coins; a failed ask is tried again later)
        chat.answers["${HttpRestHelper.PROCESSOR_GIFT}/${HttpRestHelper.ACTION_QUERY_BUBBLE_LIST}"] = ChatHarness.Answer { "[]" }
        chat.answers["${HttpRestHelper.PROCESSOR_USER}/${HttpRestHelper.ACTION_QUERY_USER_KZB_INFO}"] = ChatHarness.Answer {
            """{"userUid":"${ChatHarness.ME}","level":5,"bobbleId":0,"bobbleLevel":0,"openBobble":0}"""
        }
        host.answers["/prod-api/check/account"] = """{"code":"0","isReg":1}"""
        host.answers["/prod-api/loginNew"] = """{"code":"0","msg":"ok","token":"tk-42","userinfo":{"id":42,"username":"13800138000","nickname":"Swift Falcon"}}"""
        host.answers["/prod-api/au/user/mycenter"] = """{"code":0,"msg":"ok","yinlang":120,"userinfo":null}"""
        host.answers["/prod-api/im-login"] =
            """{"code":"0","userInfo":"{\"user_uid\":\"${ChatHarness.ME}\",\"nickname\":\"Swift Falcon\",\"token\":\"${ChatHarness.ME_TOKEN}\"}"}"""
        val bob = chat.peer("200")
        val main = HostServer.startMain(host)
        logInFromTheChatTab(main)
        assertChatSignedIn(main, bob, "hello")

        // logged out from the my centre (which starts the main screen again), then in again
        main.onActivity { it.bottomNavigationView.selectedItemId = R.id.nav_my }
        main.onActivity { m -> HostServer.idleUntil { m.findViewById<View>(R.id.btn_logout) != null }; m.findViewById<View>(R.id.btn_logout)!!.performClick() }
        val again = ActivityScenario.launch<MainActivity>(HostServer.nextStarted(MainActivity::class.java))
        main.close() // the system destroys the finished screen
        HostServer.idleUntil { !chat.im.isOnline(ChatHarness.ME) }
        logInFromTheChatTab(again)
        assertChatSignedIn(again, bob, "hello again")
        again.close()
    }

    @Test
    fun customerServiceLinkLogsTheVisitorInAndOpensTheirChat() {
        host.start()
        chat.start()
        // the IM domain look-up is done (the splash's job)
        CoreApplicationLike.setIsGetImDomainCompleted(true)
        DohHelper.dohServerUrl = host.server.url("/resolve").toString()
        // no chat session kept from an earlier start
        PreferencesToolkits.removeUserPreference(chat.app, "cur_user_info_json")
        chat.initYYIM()
        chat.answers["${HttpRestHelper.PROCESSOR_LOGIN}/${HttpRestHelper.ACTION_PRIVATE_CHAT_AUTO_LOGIN}"] = ChatHarness.Answer {
            """{"authed_info":{"user_uid":"900001","token":"tok-900001","nickname":"Visitor"}}"""
        }
        chat.answers["${HttpRestHelper.PROCESSOR_USER}/${HttpRestHelper.ACTION_GET_PRIVATE_CHAT_UID}"] = ChatHarness.Answer {
            """{"customerUid":"800","content":"How can we help?"}"""
        }
        chat.answers["${HttpRestHelper.PROCESSOR_USER}/${HttpRestHelper.ACTION_QUERY_FRIENDS_LIST}"] = ChatHarness.Answer {
            JsonArray().apply { add(Gson().toJsonTree(ChatHarness.user("800", "Service Desk", null))) }.toString()
        }
        fun sent(key: String) = synchronized(chat.requests) { chat.requests.filter { it[0] == key }.map { it[1] } }
        val visitorLogIn = "${HttpRestHelper.PROCESSOR_LOGIN}/${HttpRestHelper.ACTION_PRIVATE_CHAT_AUTO_LOGIN}"
        val login = HostServer.openLogin(host)
        // signed out, the start logs a visitor in at the chat server
        HostServer.idleUntil { sent(visitorLogIn).isNotEmpty() }
        login.onActivity { it.findViewById<View>(R.id.tv_customer_service)!!.performClick() }

        val chatting = HostServer.nextStarted(FriendChattingActivity::class.java)
        assertEquals("800", IntentFactory.parseFriendChattingExtras(chatting)[0])
        assertTrue(sent(visitorLogIn).all { it.contains("\"channel\"") })
        // the customer-service uid asked for the visitor the chat server logged in
        assertTrue(sent("${HttpRestHelper.PROCESSOR_USER}/${HttpRestHelper.ACTION_GET_PRIVATE_CHAT_UID}").last().contains("900001"))
        assertEquals("Service Desk", YYIMManager.getImClientManager().friendsListProvider.getRosterEntity("800").nickname)
    }
}
