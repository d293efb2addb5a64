/*
 * Sends a temporary-chat text to uid 300, who is not on the roster, and takes the packet that
 * reaches the server with typeu 42, checking addressee, sender and text in its JSON body. It then
 * has the server push an answer with typeu 43 to the own account. The test waits for that answer
 * to become uid 300's last message and for a temp-chat alarm keyed by 300, whose title is the
 * answer's nickName.
 */
package com.renvovan.rainbowchat.jobs;

import static com.renvovan.rainbowchat.jobs.ChatHarness.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvovan.rainbowchat.cache.AlarmsProvider;
import com.renvovan.rainbowchat.logic.chat_guest.utils.TMessageHelper;
import com.renvovan.rainbowchat.m.YYIMManager;

import net.x52im.mobileimsdk.server.protocal.Protocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Temporary (customer-service) chat with someone who is not a friend: the message goes to the
 * server (typeu 42, the addressee inside the body), and the other side's answer (typeu 43) is kept
 * under the sender with a temp-chat conversation.
 */
@RunWith(AndroidJUnit4.class)
@Config(application = Application.class)
public class TempChatJobTest {
    private final ChatHarness h = new ChatHarness();

    @Before
    public void setUp() throws Exception {
        h.start();
        // No friends-list answer is stubbed, so uid 300 is a stranger to this client.
        h.loginDirect();
    }

    @After
    public void tearDown() throws Exception {
        h.stop();
    }

    @Test
    public void tempChatGoesThroughTheServerAndTheAnswerIsKept() {
        Activity a = h.activity();
        TMessageHelper.sendText(a, "300", "Service", "where is my order?", null);
        // Takes the next packet the server receives with typeu 42. The addressee is read from the
        // body's t, not from the packet.
        Protocal out = h.nextToServer(42);
        JsonObject body = JsonParser.parseString(out.getDataContent()).getAsJsonObject();
        assertEquals("300", body.get("t").getAsString());
        assertEquals(ChatHarness.ME, body.get("f").getAsString());
        assertEquals("where is my order?", body.get("m").getAsString());
        // The sent text is also kept locally under uid 300.
        waitFor(() -> YYIMManager.getImClientManager().getMessagesProvider().getLastMessage("300") != null, "sent message kept");

        JsonObject answer = new JsonObject();
        answer.addProperty("ty", 0);
        answer.addProperty("f", "300");
        // This nickName becomes the title of the temp-chat alarm checked at the end.
        answer.addProperty("nickName", "Service");
        answer.addProperty("t", ChatHarness.ME);
        answer.addProperty("m", "it ships today");
        h.im.sendToUser(ChatHarness.ME, answer.toString(), 43);
        AlarmsProvider alarms = YYIMManager.getImClientManager().getAlarmsProvider();
        // getLastMessage("300") cannot be null here, because the sent message was already waited
        // for above.
        waitFor(() -> "it ships today".equals(YYIMManager.getImClientManager().getMessagesProvider().getLastMessage("300").getText()), "answer kept");
        waitFor(() -> alarms.getAlarm(AlarmsProvider.TYPE_TEMP_CHAT, "300") != null, "temp chat conversation");
        assertEquals("Service", alarms.getAlarm(AlarmsProvider.TYPE_TEMP_CHAT, "300").getTitle());
    }
}
