/*
 * Runs one-to-one chat flows against the harness: setUp serves a one-friend list and logs in, and
 * each test first syncs the roster so uid 200 is a friend. One test sends a text out through the
 * IM connection and checks the packet the friend's peer receives. It then replies through the peer
 * and checks the stored message, the conversation alarm and the row in the main screen's list.
 * Another test opens the friend chat on a received message and inspects the shown text. The third
 * fills a chat with three messages, clears it through the chat info screen and expects the open
 * chat to empty.
 */
package com.renvovan.rainbowchat.jobs;

import static com.renvovan.rainbowchat.jobs.ChatHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.cache.AlarmsProvider;
import com.renvovan.rainbowchat.cache.MessagesProvider;
import com.renvovan.rainbowchat.logic.chat_root.ChattingListViewHolder;
import com.renvovan.rainbowchat.logic.chat_friend.FriendChattingActivity;
import com.renvovan.rainbowchat.logic.chat_friend.utils.MessageHelper;
import com.renvovan.rainbowchat.logic.main.MainActivity;
import com.renvovan.rainbowchat.logic.sns_friend.ChatInfoActivity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.CustomUrlSpan;
import com.renvovan.rainbowchat.utils.IntentFactory;

import net.x52im.mobileimsdk.server.protocal.Protocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * One-to-one chat: the friends list comes from the app server; a text goes to the friend through
 * the IM server (typeu 3), and the friend's answer lands in the conversation and its alarm, shown
 * in the open conversation list; the chat info screen's "clear history" empties the open chat.
 */
@RunWith(AndroidJUnit4.class)
@Config(application = Application.class)
public class OneToOneChatJobTest {
    private final ChatHarness h = new ChatHarness();

    @Before
    public void setUp() throws Exception {
        h.start();
        // The canned friends list holds the single user 200 and is registered before loginDirect,
        // so the login already sees it.
        h.answers.put(HttpRestHelper.PROCESSOR_USER + "/" + HttpRestHelper.ACTION_QUERY_FRIENDS_LIST, newData -> {
            JsonArray list = new JsonArray();
            list.add(new com.google.gson.Gson().toJsonTree(ChatHarness.user("200", "Bob", null)));
            return list.toString();
        });
        h.loginDirect();
    }

    @After
    public void tearDown() throws Exception {
        h.stop();
    }

    @Test
    public void textGoesToTheFriendAndTheAnswerIsKept() throws Exception {
        assertTrue(YYIMManager.getImClientManager().getFriendsListProvider().syncRosterFromServer(h.app));
        assertNotNull(YYIMManager.getImClientManager().getFriendsListProvider().getRosterEntity("200"));
        ChatHarness.Peer bob = h.peer("200");
        // The main screen is built before any message moves, so its conversation list is live when
        // the answer arrives and its rows can be checked at the end.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, IntentFactory.buildMainIntent(h.app)).setup().visible().get();

        // The test treats a return code of 0 as sent; each message gets a freshly generated
        // fingerprint.
        int code = MessageHelper.sendFriendMessage(h.app, 0, "200", "hello Bob", Protocal.genFingerPrint());
        assertEquals(0, code);
        // The peer receives the raw protocol packet: its sender must be the logged-in user, and
        // its content a JSON body with the text under m and type 0 under ty.
        Protocal got = bob.nextData(MessageHelper.TYPEU_CHAT);
        assertEquals(ChatHarness.ME, got.getFrom());
        JsonObject body = JsonParser.parseString(got.getDataContent()).getAsJsonObject();
        assertEquals("hello Bob", body.get("m").getAsString());
        assertEquals(0, body.get("ty").getAsInt());

        // The answer mirrors that body with f and t swapped, so the app sees the friend writing to
        // the logged-in user.
        JsonObject answer = new JsonObject();
        answer.addProperty("f", "200");
        answer.addProperty("t", ChatHarness.ME);
        answer.addProperty("m", "hi, how are you?");
        answer.addProperty("ty", 0);
        bob.send(ChatHarness.ME, answer.toString(), MessageHelper.TYPEU_CHAT);

        AlarmsProvider alarms = YYIMManager.getImClientManager().getAlarmsProvider();
        // Arrival is asynchronous, so the alarm and the stored message are polled before they are
        // read; one incoming message gives an unread count of 1.
        waitFor(() -> alarms.getAlarm(AlarmsProvider.TYPE_FRIEND_CHAT, "200") != null, "chat alarm of Bob");
        waitFor(() -> YYIMManager.getImClientManager().getMessagesProvider().getLastMessage("200") != null, "message kept");
        assertEquals("hi, how are you?", YYIMManager.getImClientManager().getMessagesProvider().getLastMessage("200").getText());
        assertEquals(1, AlarmsProvider.unreadOf(alarms.getAlarm(AlarmsProvider.TYPE_FRIEND_CHAT, "200")));
        // the open conversation list shows it, in a row that leaves room for more below
        RecyclerView list = main.alarmsFragment.alarmsListView;
        waitFor(() -> list.getChildCount() == 1, "Bob's conversation listed");
        assertEquals("Bob", ((TextView) list.getChildAt(0).findViewById(R.id.main_alarms_list_item_titleView)).getText().toString());
        // For example, in an 800-pixel list the row must stay under 400 pixels.
        assertTrue(list.getChildAt(0).getHeight() * 2 < list.getHeight());
    }

    @Test
    public void aSentenceEndingInWIsNoLink() throws Exception {
        assertTrue(YYIMManager.getImClientManager().getFriendsListProvider().syncRosterFromServer(h.app));
        MessagesProvider mp = YYIMManager.getImClientManager().getMessagesProvider();
        JsonObject m = new JsonObject();
        m.addProperty("f", "200");
        m.addProperty("t", ChatHarness.ME);
        // The text is a word, a dot and a word; the chat row must show it exactly as sent and
        // carry no CustomUrlSpan.
        m.addProperty("m", "see you tomorrow. bye");
        m.addProperty("ty", 0);
        h.peer("200").send(ChatHarness.ME, m.toString(), MessageHelper.TYPEU_CHAT);
        waitFor(() -> mp.getLastMessage("200") != null, "Bob's message kept");
        FriendChattingActivity chat = Robolectric.buildActivity(FriendChattingActivity.class,
                IntentFactory.buildFriendChattingIntent(h.activity(), "200")).setup().visible().get();
        waitFor(() -> chat.chattingAdapter.getCount() == 1, "Bob's row");

        // The row is built straight from the adapter with no recycled view; its tag is the holder
        // whose content view shows the text.
        View row = chat.chattingAdapter.getView(0, null, chat.listView);
        TextView shown = (TextView) ((ChattingListViewHolder) row.getTag()).mvContent;
        assertEquals("see you tomorrow. bye", shown.getText().toString());
        assertEquals(0, ((Spanned) shown.getText()).getSpans(0, shown.length(), CustomUrlSpan.class).length);
    }

    @Test
    public void chatInfoClearsTheHistoryOfTheOpenChat() throws Exception {
        assertTrue(YYIMManager.getImClientManager().getFriendsListProvider().syncRosterFromServer(h.app));
        ChatHarness.Peer bob = h.peer("200");
        MessagesProvider mp = YYIMManager.getImClientManager().getMessagesProvider();
        // Each message is waited on until it is the stored last message before the next one is
        // sent, so all three arrive in order and the chat opens with exactly three rows. The
        // lambda can capture text because the for-each variable is fresh on each pass.
        for (String text : new String[]{"one", "two", "three"}) {
            JsonObject m = new JsonObject();
            m.addProperty("f", "200");
            m.addProperty("t", ChatHarness.ME);
            m.addProperty("m", text);
            m.addProperty("ty", 0);
            bob.send(ChatHarness.ME, m.toString(), MessageHelper.TYPEU_CHAT);
            waitFor(() -> mp.getLastMessage("200") != null && text.equals(mp.getLastMessage("200").getText()), "message " + text + " kept");
        }
        FriendChattingActivity chat = Robolectric.buildActivity(FriendChattingActivity.class,
                IntentFactory.buildFriendChattingIntent(h.activity(), "200")).setup().visible().get();
        waitFor(() -> chat.chattingAdapter.getCount() == 3, "three rows");

        // the title's "more" opens the chat info screen: clear history, confirmed
        chat.seeMoreBtn.performClick();
        // The info screen is built from the intent the chat just started, since Robolectric
        // records started activities without launching them.
        ChatInfoActivity info = Robolectric.buildActivity(ChatInfoActivity.class, Shadows.shadowOf(chat).getNextStartedActivity()).setup().get();
        info.clearMsgHistoryBtn.performClick();
        // Clearing asks for confirmation first; only the dialog's positive button goes on to
        // clear.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String done = h.app.getString(R.string.sdk_text_log_tip3);
        // The toast is matched with endsWith, so the success string may follow other text in it.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().endsWith(done), "success toast");
        // Both the adapter and the list view must reach zero, which means the already open chat is
        // emptied on screen as well.
        waitFor(() -> chat.chattingAdapter.getCount() == 0 && chat.listView.getCount() == 0, "chat emptied");
    }
}
