/*
 * Checks bubble and applet flows end to end through ChatHarness, which answers HTTP requests by a
 * "processor/action" key from its answers map and records each request as key and body in its
 * requests list. setUp registers a friend list holding user 200 and logs in, so every test starts
 * signed in. Each test registers the replies it needs before the screen or call that sends the
 * request, then polls with waitFor until results show up in preferences, adapters or the messages
 * provider. Reads of h.requests go through a copied list so the filter runs over a snapshot.
 */
package com.renvovan.rainbowchat.jobs;

import static com.renvovan.rainbowchat.jobs.ChatHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.fragment.app.FragmentActivity;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvovan.rainbowchat.bean.Bubble;
import com.renvovan.rainbowchat.logic.alarm.AlarmsFragment;
import com.renvovan.rainbowchat.logic.chat_friend.utils.MessageHelper;
import com.renvovan.rainbowchat.logic.chat_root.model.AppletMeta;
import com.renvovan.rainbowchat.logic.more.MyActivity;
import com.renvovan.rainbowchat.logic.more.MyAppletListActivity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.network.http.async.SubmitBubbleSettingRequest;
import com.renvovan.rainbowchat.utils.AppletUtils;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.widgt.bubble.ApplyBubbleCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.LongSupplier;

/**
 * Bubbles (the list and the user's coin info fetched by the conversation screen or the my page, a
 * bubble put on through the server) and applets (the list fetched from the server, "app:&lt;name&gt;" typed in a
 * chat goes out as an applet card, ty 9).
 */
@RunWith(AndroidJUnit4.class)
@Config(application = Application.class)
public class BubblesAndAppletsJobTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own harness.
     */
    private final ChatHarness h = new ChatHarness();

    @Before
    public void setUp() throws Exception {
        h.start();
        // The friend list of one user, 200, lets the applet test sync its roster and chat with
        // that peer.
        h.answers.put(HttpRestHelper.PROCESSOR_USER + "/" + HttpRestHelper.ACTION_QUERY_FRIENDS_LIST, newData -> {
            JsonArray list = new JsonArray();
            list.add(new Gson().toJsonTree(ChatHarness.user("200", "Bob", null)));
            return list.toString();
        });
        h.loginDirect();
    }

    @After
    public void tearDown() throws Exception {
        h.stop();
    }

    @Test
    public void bubbleListFetchedAndABubblePutOn() {
        // One bubble with id 3; the id is what the submit request is checked against later.
        h.answers.put(HttpRestHelper.PROCESSOR_GIFT + "/" + HttpRestHelper.ACTION_QUERY_BUBBLE_LIST, newData ->
                "[{\"id\":3,\"bobble_name\":\"Gold\",\"bobble_level\":2,\"bobble_front_color\":\"#FFFFFF\","
                        + "\"bobble_specimen_url\":\"s.png\",\"bobble_background_url\":\"b.png\",\"bobble_background_android_url\":\"a.png\"}]");
        // The coin info starts with bubble id 0 and flag 0, so the 3 and 1 read back later can
        // only come from the submit.
        h.answers.put(HttpRestHelper.PROCESSOR_USER + "/" + HttpRestHelper.ACTION_QUERY_USER_KZB_INFO, newData ->
                "{\"userUid\":\"" + ChatHarness.ME + "\",\"level\":5,\"bobbleId\":0,\"bobbleLevel\":0,\"openBobble\":0}");
        // The submit setting request is answered "true".
        h.answers.put(HttpRestHelper.PROCESSOR_GIFT + "/" + HttpRestHelper.ACTION_SUBMIT_BUBBLE_SETTING, newData -> "true");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AlarmsFragment conversations = new AlarmsFragment();
        // commitNow attaches the fragment at once, so refreshOnResume runs with a host and
        // context.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, conversations).commitNow();
        conversations.refreshOnResume();
        // The screen's refresh stores both the bubble list and the coin info in preferences; the
        // test waits for both.
        waitFor(() -> PreferencesToolkits.getBubbleList(h.app) != null && PreferencesToolkits.getKzbInfo(h.app) != null, "bubbles and coin info kept");
        List<Bubble> bubbles = PreferencesToolkits.getBubbleList(h.app);
        assertEquals(1, bubbles.size());
        assertEquals("Gold", bubbles.get(0).getBobble_name());

        AtomicBoolean done = new AtomicBoolean();
        // The callback flags completion, and the Compose state holds the chosen bubble; 3 and 1
        // are the values later read back as bobbleId and openBobble.
        new SubmitBubbleSettingRequest(host, new ApplyBubbleCallback(host, () -> done.set(true),
                SnapshotStateKt.mutableStateOf(bubbles.get(0), SnapshotStateKt.structuralEqualityPolicy())))
                .execute(ChatHarness.ME, 3, 1);
        waitFor(done::get, "bubble put on");
        // Fails with AssertionError if no submit request was recorded.
        String[] sent = new java.util.ArrayList<>(h.requests).stream().filter(r -> r[0].equals(HttpRestHelper.PROCESSOR_GIFT + "/" + HttpRestHelper.ACTION_SUBMIT_BUBBLE_SETTING))
                .findFirst().orElseThrow(AssertionError::new);
        assertEquals(3, JsonParser.parseString(sent[1]).getAsJsonObject().get("bubbleId").getAsInt());
        assertEquals(Integer.valueOf(3), PreferencesToolkits.getKzbInfo(h.app).getBobbleId());
        assertEquals(Integer.valueOf(1), PreferencesToolkits.getKzbInfo(h.app).getOpenBobble());
    }

    @Test
    public void myPageLeftWhileItsLevelIsAskedFor() throws Exception {
        String key = HttpRestHelper.PROCESSOR_USER + "/" + HttpRestHelper.ACTION_QUERY_USER_KZB_INFO;
        CountDownLatch left = new CountDownLatch(1);
        // the level answered once the page is left: it is kept
        h.answers.put(key, newData -> {
            try {
                left.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return "{\"userUid\":\"" + ChatHarness.ME + "\",\"level\":5,\"bobbleId\":0,\"bobbleLevel\":0,\"openBobble\":0}";
        });
        // Counts the level requests recorded so far.
        LongSupplier asked = () -> new java.util.ArrayList<>(h.requests).stream().filter(r -> r[0].equals(key)).count();
        ActivityController<MyActivity> my = Robolectric.buildActivity(MyActivity.class).setup();
        waitFor(() -> asked.getAsLong() == 1, "level asked for");
        my.pause().stop().destroy();
        left.countDown();
        // The late reply is still stored in preferences even though its page is gone.
        waitFor(() -> PreferencesToolkits.getKzbInfo(h.app) != null, "level kept");
        assertEquals(Integer.valueOf(5), PreferencesToolkits.getKzbInfo(h.app).getLevel());

        // a failed answer that comes after the page is left: no retry once it is gone
        h.answers.remove(key);
        Robolectric.buildActivity(MyActivity.class).setup().pause().stop().destroy();
        // Waits a full second of wall time so the failed reply has come back.
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until, "the failure came");
        long n = asked.getAsLong();
        // Advances the looper clock a second so any delayed retry would fire; the count staying
        // the same means none was sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(n, asked.getAsLong());
    }

    @Test
    public void appletTypedInAChatGoesOutAsACard() throws Exception {
        // Syncs the roster first so 200 is a known friend to send to.
        assertTrue(YYIMManager.getImClientManager().getFriendsListProvider().syncRosterFromServer(h.app));
        h.answers.put(HttpRestHelper.PROCESSOR_APPLET + "/" + HttpRestHelper.ACTION_QUERY_APPLET_LIST, newData ->
                "[{\"appletId\":\"7\",\"appletName\":\"weather\",\"appletTitle\":\"Weather\",\"appletImage\":\"w.png\",\"appletUrl\":\"http://127.0.0.1/w\"}]");
        AppletUtils.loadAppletsAsync();
        waitFor(() -> AppletUtils.findApplet("7") != null, "applets fetched");
        ChatHarness.Peer bob = h.peer("200");

        // "app:weather" matches the applet named weather, so the text is sent as a card.
        MessageHelper.sendText(h.activity(), "200", "app:weather", null, null, false);
        JsonObject body = JsonParser.parseString(bob.nextData(MessageHelper.TYPEU_CHAT).getDataContent()).getAsJsonObject();
        assertEquals(9, body.get("ty").getAsInt());
        // The card's data sits as a JSON string under "m".
        AppletMeta card = AppletMeta.fromJSON(body.get("m").getAsString());
        assertEquals("7", card.getAppletId());
        assertEquals("http://127.0.0.1/w", card.getAppletUrl());
        // The sent card is also kept as the last message with 200, with type 9.
        waitFor(() -> YYIMManager.getImClientManager().getMessagesProvider().getLastMessage("200") != null
                && YYIMManager.getImClientManager().getMessagesProvider().getLastMessage("200").getMsgType() == 9, "card kept");
    }

    @Test
    public void anAppletPinnedFromMyAppletsGoesFirst() {
        h.answers.put(HttpRestHelper.PROCESSOR_APPLET + "/" + HttpRestHelper.ACTION_QUERY_MY_APPLET_LIST, newData ->
                "[{\"appletId\":\"7\",\"appletName\":\"weather\",\"appletUrl\":\"http://127.0.0.1/w\"},"
                        + "{\"appletId\":\"8\",\"appletName\":\"news\",\"appletUrl\":\"http://127.0.0.1/n\"}]");
        MyAppletListActivity screen = Robolectric.buildActivity(MyAppletListActivity.class).setup().get();
        waitFor(() -> screen.appletAdapter.getData().size() == 2, "my applets listed");
        // the second one long-pressed, "pin" chosen
        screen.selectedApplet = screen.appletAdapter.getItem(1);
        screen.pinApplet();
        // Pinning moves the selected applet to the front of the list.
        assertEquals("8", screen.appletAdapter.getItem(0).appletId);
    }
}
