/*
 * Runs the revoke and pinned-message flows end to end through ChatHarness. setUp logs in and syncs
 * a roster holding only uid 200, so peer 200 can write protocol packets into the client. An
 * incoming revoke is checked by polling the MessagesProvider until the row under the original
 * fingerprint reports type 91. An outgoing revoke is checked by reading the next chat packet peer
 * 200 receives. The pinned test stubs two app-server answers that share one AtomicBoolean, then
 * inspects the chat screen's pinned bar and the recorded set request.
 */
package com.renvovan.rainbowchat.jobs;

import static com.renvovan.rainbowchat.jobs.ChatHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvovan.rainbowchat.cache.MessagesProvider;
import com.renvovan.rainbowchat.im.dto.RevokedMeta;
import com.renvovan.rainbowchat.logic.chat_friend.FriendChattingActivity;
import com.renvovan.rainbowchat.logic.chat_friend.utils.MessageHelper;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.IntentFactory;

import net.x52im.mobileimsdk.server.protocal.Protocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Revoke (ty 91 with the revoked message's fingerprint, both ways) and pinned messages (set on the
 * app server from the chat screen, then listed in the screen's pinned bar).
 */
@RunWith(AndroidJUnit4.class)
@Config(application = Application.class)
public class RevokeAndPinnedJobTest {
    private final ChatHarness h = new ChatHarness();
    private ChatHarness.Peer bob;

    @Before
    public void setUp() throws Exception {
        h.start();
        // This answer is put before loginDirect and the roster sync at the end of setUp, which
        // asks the app server for the friends list.
        h.answers.put(HttpRestHelper.PROCESSOR_USER + "/" + HttpRestHelper.ACTION_QUERY_FRIENDS_LIST, newData -> {
            JsonArray list = new JsonArray();
            list.add(new com.google.gson.Gson().toJsonTree(ChatHarness.user("200", "Bob", null)));
            return list.toString();
        });
        h.loginDirect();
        // setUp fails at once if the sync reports false, so each test starts with uid 200 on the
        // roster.
        assertTrue(YYIMManager.getImClientManager().getFriendsListProvider().syncRosterFromServer(h.app));
        bob = h.peer("200");
    }

    @After
    public void tearDown() throws Exception {
        h.stop();
    }

    /** Bob sends a text with this fingerprint; returns once it is kept. */
    private void textFromBob(String fp, String text) throws Exception {
        // The body uses f for the sender, t for the addressee, m for the text and ty 0. The
        // fingerprint goes into the Protocal so that the kept message carries it.
        JsonObject m = new JsonObject();
        m.addProperty("f", "200");
        m.addProperty("t", ChatHarness.ME);
        m.addProperty("m", text);
        m.addProperty("ty", 0);
        bob.write(new Protocal(Protocal.COMMON_DATA, m.toString(), "200", ChatHarness.ME, true, fp, MessageHelper.TYPEU_CHAT));
        MessagesProvider mp = YYIMManager.getImClientManager().getMessagesProvider();
        // The wait compares the last message's fingerprint rather than only checking for a
        // non-null message, so an earlier message from 200 cannot end it.
        waitFor(() -> mp.getLastMessage("200") != null && fp.equals(mp.getLastMessage("200").getFingerPrintOfProtocal()), "message " + fp + " kept");
    }

    @Test
    public void revokeWorksBothWays() throws Exception {
        // The same fingerprint is used for Bob's text and for the revoke packet, which carries it
        // both as its protocol fingerprint and inside RevokedMeta.
        String fp = Protocal.genFingerPrint();
        textFromBob(fp, "oops, wrong chat");
        RevokedMeta meta = new RevokedMeta();
        meta.setFp(fp);
        meta.setUid("200");
        meta.setNickName("Bob");
        JsonObject revoke = new JsonObject();
        revoke.addProperty("f", "200");
        revoke.addProperty("t", ChatHarness.ME);
        // The revoke's m is itself JSON text from RevokedMeta.toJSON, nested as a string inside
        // the body. The outgoing case reads it back the same way with fromJSON.
        revoke.addProperty("m", RevokedMeta.toJSON(meta));
        revoke.addProperty("ty", 91);
        bob.write(new Protocal(Protocal.COMMON_DATA, revoke.toString(), "200", ChatHarness.ME, true, fp, MessageHelper.TYPEU_CHAT));
        MessagesProvider mp = YYIMManager.getImClientManager().getMessagesProvider();
        // The row found under the original fingerprint must now report message type 91.
        waitFor(() -> mp.loadMessageByFp("200", fp) != null && mp.loadMessageByFp("200", fp).getMsgType() == 91, "Bob's message revoked here");

        // my own message revoked: Bob gets the command under the message's fingerprint
        String mine = Protocal.genFingerPrint();
        RevokedMeta myMeta = new RevokedMeta();
        myMeta.setFp(mine);
        myMeta.setUid(ChatHarness.ME);
        // The fingerprint mine is never stored as a real message here. Only the outgoing command
        // packet is checked.
        MessageHelper.sendRevoke(h.activity(), mine, "200", myMeta, null);
        // Takes the next packet of chat type that peer 200 receives. Its body is parsed as JSON
        // below.
        Protocal got = bob.nextData(MessageHelper.TYPEU_CHAT);
        JsonObject body = JsonParser.parseString(got.getDataContent()).getAsJsonObject();
        assertEquals(91, body.get("ty").getAsInt());
        assertEquals(mine, got.getFp());
        assertEquals(mine, RevokedMeta.fromJSON(body.get("m").getAsString()).getFp());
    }

    @Test
    public void pinnedMessageIsSetAndShownInTheChat() throws Exception {
        String fp = Protocal.genFingerPrint();
        textFromBob(fp, "meet at 8");
        // A final holder the two answer lambdas share. The pinned-list answer holds a row only
        // after the set answer has run.
        AtomicBoolean pinned = new AtomicBoolean();
        h.answers.put(HttpRestHelper.PROCESSOR_MESSAGE + "/" + HttpRestHelper.ACTION_SET_TOP_MSG, newData -> {
            pinned.set(true);
            return "true";
        });
        // Each row is a JSON array of peer uid, message fingerprint and a pinned-entry id, in that
        // order.
        h.answers.put(HttpRestHelper.PROCESSOR_MESSAGE + "/" + HttpRestHelper.ACTION_QUERY_TOP_MSG_LIST, newData -> {
            JsonArray list = new JsonArray();
            if (pinned.get()) {
                JsonArray row = new JsonArray();
                row.add("200");
                row.add(fp);
                row.add("top-1");
                list.add(row);
            }
            return list.toString();
        });
        // The screen is built after both stubs are in place. Its first read of the pinned list
        // therefore gets the empty answer, which is why the bar is GONE below.
        FriendChattingActivity chat = Robolectric.buildActivity(FriendChattingActivity.class,
                IntentFactory.buildFriendChattingIntent(h.activity(), "200")).setup().get();
        assertEquals(View.GONE, chat.topMsgContainer.getVisibility());

        // Pins the message textFromBob kept, loaded back by its fingerprint.
        chat.doSetTopMessage(YYIMManager.getImClientManager().getMessagesProvider().loadMessageByFp("200", fp));
        // The bar can only show a row once the set answer has flipped the flag. A visible bar
        // therefore means the list was read again after the set call.
        waitFor(() -> chat.topMsgContainer.getVisibility() == View.VISIBLE, "pinned bar shown");
        // Streams a copy of the recorded requests. Each entry's [0] is the processor/action key
        // and [1] the body sent, as read here. A missing set request throws AssertionError.
        String[] set = new java.util.ArrayList<>(h.requests).stream().filter(r -> r[0].equals(HttpRestHelper.PROCESSOR_MESSAGE + "/" + HttpRestHelper.ACTION_SET_TOP_MSG))
                .findFirst().orElseThrow(AssertionError::new);
        JsonObject sent = JsonParser.parseString(set[1]).getAsJsonObject();
        // The session id joins the own uid and the peer uid with an underscore, for example ME +
        // "_200".
        assertEquals(ChatHarness.ME + "_200", sent.get("sessionId").getAsString());
        assertEquals(fp, sent.get("fingerPrint").getAsString());
        assertNotNull(chat.topMsgList);
        // Exactly one row, the one the list answer returns once pinned.
        assertEquals(1, chat.topMsgList.size());
    }
}
