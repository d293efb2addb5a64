/*
 * Checks gifts and red packets against ChatHarness. Setup registers a gift catalogue of two
 * five-string rows, then logs in. The catalogue is loaded over HTTP, and a gift goes to a raw IM
 * peer as JSON. A red packet notice is pushed by the IM server and stored in per-user preferences,
 * and an empty notice answer must leave the cache empty. The red packet page is opened from a
 * friend chat and from a group chat; started intents and activity results are passed along by
 * hand.
 */
package com.renvovan.rainbowchat.jobs;

import static com.renvovan.rainbowchat.jobs.ChatHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_friend.FriendChattingActivity;
import com.renvovan.rainbowchat.logic.chat_friend.gift.GiftsProvider;
import com.renvovan.rainbowchat.logic.chat_friend.gift.model.Gift;
import com.renvovan.rainbowchat.logic.chat_friend.gift.model.GiftsMeta;
import com.renvovan.rainbowchat.logic.chat_friend.utils.MessageHelper;
import com.renvovan.rainbowchat.logic.chat_group.GroupChattingActivity;
import com.renvovan.rainbowchat.logic.chat_root.SendRedPakActivity;
import com.renvovan.rainbowchat.logic.chat_root.sendlocation.utils.LocationSPUtils;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.network.http.async.QueryGroupRedPakNoticeInfo;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;

import net.x52im.mobileimsdk.server.protocal.Protocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Gifts and red packets: the gift catalogue from the app server, a gift sent to a friend over IM
 * (message type 3 carrying the gift), and a red packet's "all taken" notice (typeu 87) kept per
 * packet; the red packet screen opened from a chat's red packet button, showing the packet page for
 * me.
 */
@RunWith(AndroidJUnit4.class)
@Config(application = Application.class)
public class GiftsAndRedPacketsJobTest {
    private final ChatHarness h = new ChatHarness();

    @Before
    public void setUp() throws Exception {
        h.start();
        // Not a String, so the harness encodes it with Gson into a JSON array of arrays; the first
        // element of each row is the key the catalogue is looked up by ("rose").
        h.answers.put(HttpRestHelper.PROCESSOR_GIFT + "/" + HttpRestHelper.ACTION_QUERY_GIFTS_FROM_SERVER, newData ->
                new Gson().toJson(Arrays.asList(
                        Arrays.asList("rose", "Rose", "10", "gift_rose", "A rose for you"),
                        Arrays.asList("car", "Sports car", "500", "gift_car", "Vroom"))));
        h.loginDirect();
    }

    @After
    public void tearDown() throws Exception {
        h.stop();
    }

    @Test
    public void anEmptyRedPacketNoticeAnswerLeavesTheCacheEmpty() {
        // no group has red packet notices: the server answers with an empty body
        h.answers.put(HttpRestHelper.PROCESSOR_GROUP + "/" + HttpRestHelper.ACTION_QUERY_GROUP_RED_PAK_NOTICE_INFO, newData -> "");
        // TextUtils.isEmpty accepts both null and "", so either way of leaving the cache unset
        // passes.
        new QueryGroupRedPakNoticeInfo(h.app).runSyncAndProcess();
        assertTrue(android.text.TextUtils.isEmpty(LocationSPUtils.getString(h.app, QueryGroupRedPakNoticeInfo.cachedNoticeKey)));
    }

    @Test
    public void catalogueGiftAndRedPacketNotice() throws Exception {
        GiftsMeta meta = GiftsProvider.getInstance().getGiftsMeta(false).loadDatas();
        // Passes only if loadDatas marked the meta loaded after the HTTP answer.
        assertTrue(meta.isHasLoaded());
        Gift rose = meta.getGiftsData().get("rose");
        assertNotNull(rose);
        assertEquals("Rose", rose.getGift_name());
        // One key per catalogue row: two rows give 2.
        assertEquals(2, meta.getGiftsData().getKeys().size());

        // The peer logs in while it is constructed, so it is online before the gift is sent.
        ChatHarness.Peer bob = h.peer("200");
        AtomicBoolean sent = new AtomicBoolean();
        MessageHelper.sendGiftForSend(h.activity(), "200", "rose", (o, a) -> sent.set(true));
        // nextData skips common-data packets with any other typeu.
        Protocal got = bob.nextData(MessageHelper.TYPEU_CHAT);
        JsonObject body = JsonParser.parseString(got.getDataContent()).getAsJsonObject();
        assertEquals(3, body.get("ty").getAsInt());
        assertEquals("rose", body.get("m").getAsString());
        // The send callback can run after Bob already has the packet, so it is awaited rather than
        // asserted.
        waitFor(sent::get, "gift sent");

        JsonObject notice = new JsonObject();
        notice.addProperty("walletId", "w-77");
        h.im.sendToUser(ChatHarness.ME, notice.toString(), 87);
        // The preference key ends in the wallet id and the stored value is that id; the "" default
        // keeps the check false until it is written.
        waitFor(() -> "w-77".equals(PreferencesToolkits.getUserString(h.app, "red_pak_complete_w-77", "")), "red packet notice");
    }

    @Test
    public void redPacketButtonOpensThePacketPage() {
        FriendChattingActivity chat = Robolectric.buildActivity(FriendChattingActivity.class,
                IntentFactory.buildFriendChattingIntent(h.activity(), "200")).setup().get();
        chat.redPakBtn.performClick();
        // The red packet screen is built from the intent the button started.
        SendRedPakActivity packet = Robolectric.buildActivity(SendRedPakActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        WebView page = packet.findViewById(R.id.webview);
        // The URL is the failure message; it must carry userId=100 for the local user.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("givRedEnv.html?userId=" + ChatHarness.ME));
        // A tap on the empty area must finish the packet screen.
        packet.findViewById(R.id.v_empty).performClick();
        assertTrue(packet.isFinishing());
    }

    @Test
    public void aRedPacketTheServerRefusesLeavesTheWorldChatOpen() {
        // the packet's query answered with an error and no data
        h.answers.put(HttpRestHelper.PROCESSOR_GIFT + "/" + HttpRestHelper.ACTION_QUERY_RED_PAK, newData ->
                "{\"retCode\":1001,\"errorMsg\":\"all taken\"}");
        // A group chat with id "-1", named World.
        GroupChattingActivity chat = Robolectric.buildActivity(GroupChattingActivity.class,
                IntentFactory.buildGroupChattingIntent(h.activity(), "-1", "World")).setup().visible().get();
        chat.plusButton.performClick();
        // Idling lays out the function grid before its children are read.
        shadowOf(Looper.getMainLooper()).idle();
        GridView functions = chat.findViewById(R.id.gridview);
        // The item is found by its label rather than its position, and clicked through the
        // GridView.
        for (int i = 0; i < functions.getChildCount(); i++) {
            TextView label = functions.getChildAt(i).findViewById(R.id.widget_simple_gridview_item_textView);
            if (chat.getString(R.string.sdk_text_red_pak_title).equals(label.getText().toString()))
                functions.performItemClick(functions.getChildAt(i), i, i);
        }
        Intent started = shadowOf(chat).getNextStartedActivity();
        SendRedPakActivity packet = Robolectric.buildActivity(SendRedPakActivity.class, started).setup().get();
        // the packet page reports the packet it made
        new SendRedPakActivity.H5ToNativeInterface(packet).openSelect("{\"type\":0,\"data\":\"w-9\",\"dbAmountPool\":\"12300\"}");
        // Robolectric does not pass results between activities on its own, so the packet screen's
        // result is handed to the chat by hand.
        shadowOf(chat).receiveResult(started, shadowOf(packet).getResultCode(), shadowOf(packet).getResultIntent());

        // The progress dialog closing marks the packet query as answered.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), "packet query answered");
        // The query must have gone out for the packet the page reported, w-9.
        assertTrue(new java.util.ArrayList<>(h.requests).stream().anyMatch(r -> r[0].equals(HttpRestHelper.PROCESSOR_GIFT + "/" + HttpRestHelper.ACTION_QUERY_RED_PAK) && r[1].contains("w-9")));
        assertFalse(chat.isFinishing());
        // toServer holds every packet the app sent to the server; none of them may have typeu 44.
        assertTrue(h.toServer.stream().noneMatch(p -> p.getTypeu() == 44));
    }
}
