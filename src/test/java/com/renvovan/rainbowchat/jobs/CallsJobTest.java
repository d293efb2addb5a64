package com.renvovan.rainbowchat.jobs;

import static com.renvovan.rainbowchat.jobs.ChatHarness.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.renvovan.rainbowchat.logic.chat_friend.utils.MessageHelper;
import com.renvovan.rainbowchat.m.YYIMManager;

import net.x52im.mobileimsdk.server.protocal.Protocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Voice and video calls: the call is set up over IM (invite 17, cancel 18, reject 20, end 14);
 * the media engine itself is a device stack (plain stand-in).
 */
@RunWith(AndroidJUnit4.class)
@Config(application = Application.class)
public class CallsJobTest {
    private final ChatHarness h = new ChatHarness();

    @Before
    public void setUp() throws Exception {
        h.start();
        h.loginDirect();
    }

    @After
    public void tearDown() throws Exception {
        h.stop();
    }

    @Test
    public void callIsSetUpAndEndedOverIm() throws Exception {
        ChatHarness.Peer bob = h.peer("200");

        // my invitation reaches Bob, carrying who calls
        assertEquals(0, MessageHelper.sendVideoCallRequest(h.app, "200", ChatHarness.ME));
        Protocal invite = bob.nextData(MessageHelper.TYPEU_VIDEO_REQUEST);
        assertEquals(ChatHarness.ME, invite.getDataContent());
        // and I take it back
        assertEquals(0, MessageHelper.sendVideoCallCancel(h.app, "200", ChatHarness.ME));
        assertEquals(ChatHarness.ME, bob.nextData(MessageHelper.TYPEU_VIDEO_CANCEL).getDataContent());

        // Bob calls me: the incoming-call screen's observer learns who calls
        AtomicReference<Object> caller = new AtomicReference<>();
        YYIMManager.getImClientManager().getMessageEventListener().setVideoChatRequestObserver((o, arg) -> caller.set(arg));
        bob.send(ChatHarness.ME, "200", MessageHelper.TYPEU_VIDEO_REQUEST);
        waitFor(() -> caller.get() != null, "incoming call");
        assertEquals("200", caller.get());

        // I turn it down, then a running call is ended
        assertEquals(0, MessageHelper.sendVideoCallReject(h.app, "200", ChatHarness.ME));
        assertEquals(ChatHarness.ME, bob.nextData(MessageHelper.TYPEU_VIDEO_REJECT).getDataContent());
        assertEquals(0, MessageHelper.sendVideoCallEnd(h.app, "200", ChatHarness.ME));
        assertEquals(ChatHarness.ME, bob.nextData(MessageHelper.TYPEU_VIDEO_END).getDataContent());
    }
}
