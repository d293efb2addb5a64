package com.live.shuoqiudi.chatroom

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.live.shuoqiudi.R
import com.live.shuoqiudi.testing.HostServer
import com.live.shuoqiudi.testing.HostServer.Companion.texts
import com.live.shuoqiudi.testing.HostServer.Companion.waitUntil
import com.live.shuoqiudi.ui.activity.ActivitySimilarVideo
import com.live.shuoqiudi.ui.activity.MainActivity
import com.live.shuoqiudi.ui.fragment.FragmentMatchChatList
import com.netease.nimlib.LocalCloud
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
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
    private val host = HostServer()

    @After
    fun stop() = host.shutdown()

    /** The server's side of AES256GcmUtil: Base64 of a 12-byte IV, the ciphertext and its tag, keyed by SHA-256 of the key text. */
    private fun sealed(text: String, key: String): String {
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray()), "AES"),
            GCMParameterSpec(128, iv))
        return Base64.getEncoder().encodeToString(iv + cipher.doFinal(text.toByteArray()))
    }

    @Test
    fun sentMessageAndAnotherMembersMessageShowInTheRoom() {
        host.start(domainPicked = true)
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        val match = """{"id":501,"type":1,"cid":11,"status":0,"name":"Premier League","hteam_name":"Arsenal",
            "ateam_name":"Chelsea","score":"1-0","matchtime":"$today 20:00:00","time":"30","level":0}"""
        host.answers["/prod-api/match/list/new"] = """{"code":"200","msg":"ok","data":{"token":"tk-1","currentPage":1,"dataList":[$match]}}"""
        host.answers["/prod-api/match/detail"] = """{"code":"200","msg":"ok","data":{"haslineup":0,"hascount":0,"token":"tk-2","likeMatchList":[],"matchinfo":$match}}"""
        // the app server names the room and hands out the NIM account; the words check lets the text through
        host.answers["/prod-api/words/wangyi/match/chatroom"] = """{"code":"0","msg":"ok","roomid":"9001"}"""
        host.answers["/prod-api/words/wangyi/user/add"] = """{"code":"0","msg":"ok","uid":7,"accid":"acc-7","token":"nim-7","nickname":"Swift Falcon"}"""
        host.answers["/prod-api/words/wangyi/check"] = """{"code":"0","msg":"ok"}"""
        // the NIM appKey as the server hands it out at the start (AES-256-GCM under the key the app names)
        host.answers["/prod-api/sys/init"] = """{"code":"0","msg":"ok","data":"${sealed("local-app-key", "YOUR_AES256_GCM_KEY")}"}"""
        val app = ApplicationProvider.getApplicationContext<Application>()
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get()
        waitUntil(what = "match row") { texts(main.window.decorView, R.id.team_left).contains("Arsenal") }
        main.findViewById<View>(R.id.card_view)!!.performClick()
        val detail = Robolectric.buildActivity(ActivitySimilarVideo::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitUntil(what = "chat tab") { detail.supportFragmentManager.fragments.any { it is FragmentMatchChatList && it.view != null } }
        val chat = detail.supportFragmentManager.fragments.filterIsInstance<FragmentMatchChatList>().first()
        // in the room: its (empty) history answered
        waitUntil(what = "room entered") { chat.view!!.findViewById<View>(R.id.nomsg_root)!!.isShown }
        assertEquals(1, host.sent("/prod-api/words/wangyi/user/add").map { it.requestUrl!! }.size)
        assertEquals("501", host.sent("/prod-api/words/wangyi/match/chatroom").map { it.requestUrl!! }.first().queryParameter("mid"))

        // this user sends: the words check, then the room shows the message
        chat.inputEdit.setText("Up the Gunners")
        chat.view!!.findViewById<View>(R.id.ib_send_more)!!.performClick()
        waitUntil(what = "own message") { texts(chat.recyclerView).any { it.contains("Up the Gunners") } }
        assertEquals("Up the Gunners", host.sent("/prod-api/words/wangyi/check").map { it.requestUrl!! }.single().queryParameter("txt"))

        // another member of room 9001 writes: the message arrives in the list
        LocalCloud.get()!!.sendAsMember("acc-8", "Bold Otter", ChatRoomMessageBuilder.createChatRoomTextMessage("9001", "Come on Chelsea"))
        waitUntil(what = "member's message") { texts(chat.recyclerView).any { it.contains("Come on Chelsea") } }
    }
}
