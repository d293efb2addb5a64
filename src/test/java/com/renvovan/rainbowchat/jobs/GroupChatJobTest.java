/*
 * Drives the group chat screen through a ChatHarness `h`, whose `im` delivers messages to users
 * and whose `nextToServer` returns what the client sent, to check what GroupChattingActivity sends
 * and shows. Each test first registers a group in the groups provider from server-style JSON. It
 * then sends from the screen (type 44) or pushes a member's message (type 45), and checks the
 * providers, the group alarm and the screen's list, rows and layout. setUp starts the harness and
 * logs in before each test, and tearDown stops it after. The helpers `avatarOf`, `mentioned` and
 * `top` read rows, @ message bodies and window positions for the assertions.
 */
package com.renvovan.rainbowchat.jobs;

import static com.renvovan.rainbowchat.jobs.ChatHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.cache.AlarmsProvider;
import com.renvovan.rainbowchat.logic.chat_group.GroupChattingActivity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.IntentFactory;

import net.x52im.mobileimsdk.server.protocal.Protocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Group chat: a group message goes to the server (typeu 44), which passes it on to the members
 * (typeu 45); a member's message to the group lands in the group conversation and its alarm, and
 * the open group chat screen shows both.
 */
@RunWith(AndroidJUnit4.class)
@Config(application = Application.class)
public class GroupChatJobTest {
    /**
     * JUnit 4 makes a new instance for each test method, so every test gets its own harness.
     */
    private final ChatHarness h = new ChatHarness();

    @Before
    public void setUp() throws Exception {
        // start runs before loginDirect because the login goes through this harness; every test
        // below assumes it is logged in as ChatHarness.ME.
        h.start();
        h.loginDirect();
    }

    @After
    public void tearDown() throws Exception {
        // @After runs whether the test passed or failed, so the harness is stopped either way.
        h.stop();
    }

    @Test
    public void groupMessagesGoThroughTheServer() throws Exception {
        // The group is written with the server's g_ keys and mapped onto GroupEntity2 by Gson, so
        // no setters are needed; g_member_count is given as a string.
        JsonObject g = new JsonObject();
        g.addProperty("g_id", "g1");
        g.addProperty("g_name", "Weekend");
        g.addProperty("g_owner_user_uid", ChatHarness.ME);
        g.addProperty("g_member_count", "2");
        YYIMManager.getImClientManager().getGroupsProvider().addGroup(
                new Gson().fromJson(g, com.renvovan.rainbowchat.bean.GroupEntity2.class));
        // The screen is opened by the id g1 below, so the group must already be findable in the
        // provider.
        assertNotNull(YYIMManager.getImClientManager().getGroupsProvider().findGroup("g1"));
        // Peer 200 is Bob; its nextData is read later to see what the IM side passed on to that
        // user.
        ChatHarness.Peer bob = h.peer("200");

        // sent from the group's chat screen
        GroupChattingActivity chat = Robolectric.buildActivity(GroupChattingActivity.class,
                IntentFactory.buildGroupChattingIntent(h.activity(), "g1", "Weekend")).setup().visible().get();
        ((TextView) chat.findViewById(R.id.multi_chatting_list_view_msgEdit)).setText("hello group");
        // The click sends the edit box's text; the Protocal taken back by type 44 has a JSON data
        // content with t as the group id and m as the text.
        chat.sendButton.performClick();
        Protocal toServer = h.nextToServer(44);
        JsonObject body = JsonParser.parseString(toServer.getDataContent()).getAsJsonObject();
        assertEquals("g1", body.get("t").getAsString());
        assertEquals("hello group", body.get("m").getAsString());
        // the server passes it on to the other member
        h.im.sendToUser("200", toServer.getDataContent(), 45);
        assertEquals("hello group", JsonParser.parseString(bob.nextData(45).getDataContent()).getAsJsonObject().get("m").getAsString());

        // Bob writes to the group: the server passes it on to me
        JsonObject fromBob = new JsonObject();
        // f is the sender uid, t the group id and m the text; ty is 0 here, unlike the ty 12 that
        // mentioned expects of an @ message.
        fromBob.addProperty("f", "200");
        fromBob.addProperty("t", "g1");
        fromBob.addProperty("m", "see you Saturday");
        fromBob.addProperty("ty", 0);
        fromBob.addProperty("nickName", "Bob");
        h.im.sendToUser(ChatHarness.ME, fromBob.toString(), 45);
        AlarmsProvider alarms = YYIMManager.getImClientManager().getAlarmsProvider();
        // Delivery is asynchronous, so waitFor polls until the alarm for g1 exists before reading
        // its title, which is the group name Weekend and not the sender's nickname.
        waitFor(() -> alarms.getAlarm(AlarmsProvider.TYPE_GROUP_CHAT, "g1") != null, "group alarm");
        assertEquals("Weekend", alarms.getAlarm(AlarmsProvider.TYPE_GROUP_CHAT, "g1").getTitle());
        // The stored last message is checked on its own, apart from what the screen shows.
        waitFor(() -> "see you Saturday".equals(YYIMManager.getImClientManager().getGroupsMessagesProvider().getLastMessage("g1").getText()), "group message kept");
        // the open screen shows both, the last in a row that fits on the screen
        waitFor(() -> chat.listAdapter.getCount() == 2, "both messages shown");
        assertEquals("hello group", chat.listAdapter.getItem(0).getText());
        assertEquals("see you Saturday", chat.listAdapter.getItem(1).getText());
        // getChildAt indexes the laid-out rows, so childCount - 1 is the last one on screen; its
        // height must stay below the root view's height.
        View last = chat.listView.getChildAt(chat.listView.getChildCount() - 1);
        assertTrue(last.getHeight() < chat.listView.getRootView().getHeight());
        // laid out as a chat screen: the title on top, the list below it taking most of the
        // height, the input bar at the bottom under the list
        View content = chat.findViewById(android.R.id.content);
        View title = chat.findViewById(R.id.widget_title_bar);
        View input = chat.findViewById(R.id.multi_chatting_list_view_msgEdit);
        // top() gives window coordinates, so a view's bottom is top plus height, comparable across
        // views with different parents.
        int titleBottom = top(title) + title.getHeight();
        int listBottom = top(chat.listView) + chat.listView.getHeight();
        assertTrue(titleBottom <= top(chat.listView));
        assertTrue(listBottom <= top(input));
        // The list must take more than half the content height: with content 1000 px tall the list
        // needs over 500.
        assertTrue(chat.listView.getHeight() * 2 > content.getHeight());
        // The gap from the input box's bottom to the content's bottom must be smaller than the
        // box's own height; content ending at 1000 with a 100 px box ending at 950 leaves 50 and
        // passes.
        assertTrue(top(content) + content.getHeight() - (top(input) + input.getHeight()) < input.getHeight());
    }

    @Test
    public void aMentionGoesOnlyToItsOwnMessage() throws Exception {
        JsonObject g = new JsonObject();
        g.addProperty("g_id", "g2");
        g.addProperty("g_name", "Trip");
        g.addProperty("g_owner_user_uid", ChatHarness.ME);
        g.addProperty("g_member_count", "3");
        YYIMManager.getImClientManager().getGroupsProvider().addGroup(
                new Gson().fromJson(g, com.renvovan.rainbowchat.bean.GroupEntity2.class));
        // Bob's and then Carol's message; each pass waits until the last stored message is from
        // that sender before sending the next, so both are kept in order before the screen opens.
        for (String[] m : new String[][]{{"200", "Bob"}, {"300", "Carol"}}) {
            JsonObject from = new JsonObject();
            from.addProperty("f", m[0]);
            from.addProperty("t", "g2");
            from.addProperty("m", "hi from " + m[1]);
            from.addProperty("ty", 0);
            from.addProperty("nickName", m[1]);
            h.im.sendToUser(ChatHarness.ME, from.toString(), 45);
            // The null check comes first, since the group may have no stored message yet.
            waitFor(() -> YYIMManager.getImClientManager().getGroupsMessagesProvider().getLastMessage("g2") != null
                    && m[0].equals(YYIMManager.getImClientManager().getGroupsMessagesProvider().getLastMessage("g2").getSenderId()), m[1] + "'s message kept");
        }
        GroupChattingActivity chat = Robolectric.buildActivity(GroupChattingActivity.class,
                IntentFactory.buildGroupChattingIntent(h.activity(), "g2", "Trip")).setup().visible().get();
        // Waits for laid-out rows and not just adapter items, because avatarOf reads the list's
        // child views.
        waitFor(() -> chat.listAdapter.getCount() == 2 && chat.listView.getChildCount() == 2, "both rows shown");

        // Bob's avatar long-pressed puts "@Bob" in the box; that message mentions Bob
        avatarOf(chat, "200").performLongClick();
        TextView box = chat.findViewById(R.id.multi_chatting_list_view_msgEdit);
        assertEquals("@Bob", box.getText().toString());
        // append keeps the @Bob prefix, so the mention stays part of the sent text.
        box.append(" lunch?");
        chat.sendButton.performClick();
        assertEquals(Arrays.asList("200"), mentioned(h.nextToServer(44)));
        // The second message is composed only once the send button is enabled again.
        waitFor(chat.sendButton::isEnabled, "send button back on");

        // the next message mentions Carol only
        avatarOf(chat, "300").performLongClick();
        // The second send must mention only 300, so the earlier pick of Bob must not carry over
        // into this message.
        box.append(" dinner?");
        chat.sendButton.performClick();
        assertEquals(Arrays.asList("300"), mentioned(h.nextToServer(44)));
    }

    @Test
    public void aMentionWithALinkIsShownOnce() throws Exception {
        JsonObject g = new JsonObject();
        g.addProperty("g_id", "g3");
        g.addProperty("g_name", "Club");
        g.addProperty("g_owner_user_uid", ChatHarness.ME);
        g.addProperty("g_member_count", "2");
        YYIMManager.getImClientManager().getGroupsProvider().addGroup(
                new Gson().fromJson(g, com.renvovan.rainbowchat.bean.GroupEntity2.class));
        JsonObject from = new JsonObject();
        from.addProperty("f", "200");
        from.addProperty("t", "g3");
        from.addProperty("m", "hi");
        from.addProperty("ty", 0);
        from.addProperty("nickName", "Bob");
        h.im.sendToUser(ChatHarness.ME, from.toString(), 45);
        waitFor(() -> YYIMManager.getImClientManager().getGroupsMessagesProvider().getLastMessage("g3") != null, "Bob's message kept");
        GroupChattingActivity chat = Robolectric.buildActivity(GroupChattingActivity.class,
                IntentFactory.buildGroupChattingIntent(h.activity(), "g3", "Club")).setup().visible().get();
        waitFor(() -> chat.listAdapter.getCount() == 1 && chat.listView.getChildCount() == 1, "Bob's row shown");

        avatarOf(chat, "200").performLongClick();
        TextView box = chat.findViewById(R.id.multi_chatting_list_view_msgEdit);
        // The text after the mention holds a web address; the row must show the whole text exactly
        // once, as typed.
        box.append(" see www.example.com");
        chat.sendButton.performClick();
        // The sent protocol is only taken here; its content is not checked.
        h.nextToServer(44);
        waitFor(() -> chat.listAdapter.getCount() == 2, "the mention listed");
        // getView with a null convertView builds a new row for position 1, the sent message; its
        // tag is a ChattingListViewHolder whose mvContent holds the shown text.
        View row = chat.listAdapter.getView(1, null, chat.listView);
        TextView shown = (TextView) ((com.renvovan.rainbowchat.logic.chat_root.ChattingListViewHolder) row.getTag()).mvContent;
        assertEquals("@Bob see www.example.com", shown.getText().toString());
    }

    /**
     * Only rows on screen are searched: child i maps to adapter position firstVisiblePosition + i,
     * so a sender whose row is scrolled off is not found and an AssertionError is thrown; the
     * first matching row's mv_userhead view is returned.
     */
    private static View avatarOf(GroupChattingActivity chat, String uid) {
        for (int i = 0; i < chat.listView.getChildCount(); i++)
            if (uid.equals(chat.listAdapter.getItem(chat.listView.getFirstVisiblePosition() + i).getSenderId()))
                return chat.listView.getChildAt(i).findViewById(R.id.mv_userhead);
        throw new AssertionError("no row of " + uid);
    }

    /** The uids a group message (an @ message, ty 12) mentions. */
    private static List<String> mentioned(Protocal toServer) {
        // Fails the test unless ty is 12; the m field is itself a JSON string, parsed a second
        // time, and each entry of its select_obj array gives one user_uid, kept in array order.
        JsonObject body = JsonParser.parseString(toServer.getDataContent()).getAsJsonObject();
        assertEquals(12, body.get("ty").getAsInt());
        List<String> uids = new ArrayList<>();
        for (com.google.gson.JsonElement e : JsonParser.parseString(body.get("m").getAsString()).getAsJsonObject().getAsJsonArray("select_obj"))
            uids.add(e.getAsJsonObject().get("user_uid").getAsString());
        return uids;
    }

    private static int top(View v) {
        // getLocationInWindow fills x then y, so index 1 is the view's top in window coordinates.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }
}
