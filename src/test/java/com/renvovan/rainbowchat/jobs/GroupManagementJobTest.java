/*
 * Drives the group screens (GroupInfoActivity, GroupMemberActivity, GroupsActivity,
 * ChatInfoActivity) through a ChatHarness whose `answers` map keys of the form processor/action to
 * functions building the HTTP reply, and whose `requests` record each sent request as a key and
 * body pair. setUp answers the friends list, group info, member list and my-groups queries for
 * group 501, owned by ChatHarness.ME. It then logs in and waits until the log-in's refresh has put
 * 501 in the groups provider, so each test starts with that group. Tests add answers for the
 * actions they drive, act on a screen, read the request back with `sent` and check the groups
 * provider. Server notices arrive as IM messages of types 46, 48, 51 and 101.
 */
package com.renvovan.rainbowchat.jobs;

import static com.renvovan.rainbowchat.jobs.ChatHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.cache.GroupsProvider;
import com.renvovan.rainbowchat.http.logic.dto.GroupMemberEntity;
import com.renvovan.rainbowchat.logic.chat_friend.FriendChattingActivity;
import com.renvovan.rainbowchat.logic.chat_root.config.GroupConfig;
import com.renvovan.rainbowchat.logic.sns_friend.ChatInfoActivity;
import com.renvovan.rainbowchat.logic.sns_group.GroupInfoActivity;
import com.renvovan.rainbowchat.logic.sns_group.GroupMemberActivity;
import com.renvovan.rainbowchat.logic.sns_group.GroupsActivity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.welvarix.commonlibrary.testing.Touch;

import net.x52im.mobileimsdk.server.protocal.Protocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.IntSupplier;
import java.util.stream.Collectors;

/**
 * Group management as the group screens do it: rename, notice (and its @all message), mute,
 * dismiss from the group's info screen (then gone from my groups' screen), exit from it by a member; remove, transfer and invite from the member screen (rows picked by a tap); a group created from a friend's chat info; and
 * the server's group notices over IM (invited, with its notification; renamed, muted, dismissed).
 */
@RunWith(AndroidJUnit4.class)
@Config(application = Application.class)
public class GroupManagementJobTest {
    private final ChatHarness h = new ChatHarness();

    @Before
    public void setUp() throws Exception {
        h.start();
        // Answers are registered before loginDirect so they are in place for requests made during
        // log-in; the friends are Bob (200) and Carol (400).
        h.answers.put(HttpRestHelper.PROCESSOR_USER + "/" + HttpRestHelper.ACTION_QUERY_FRIENDS_LIST, newData -> {
            JsonArray list = new JsonArray();
            list.add(new Gson().toJsonTree(ChatHarness.user("200", "Bob", null)));
            list.add(new Gson().toJsonTree(ChatHarness.user("400", "Carol", null)));
            return list.toString();
        });
        h.answers.put(HttpRestHelper.PROCESSOR_GROUP + "/" + HttpRestHelper.ACTION_QUERY_GROUP_INFO, newData -> group().toString());
        // The members are ME, Bob (200) and Tom (300): 300 is a member but not a friend and 400 a
        // friend but not a member, which is what the remove and invite tests pick.
        h.answers.put(HttpRestHelper.PROCESSOR_GROUP + "/" + HttpRestHelper.ACTION_QUERY_GROUP_MEMBER_LIST, newData -> {
            JsonArray list = new JsonArray();
            for (String[] m : new String[][]{{ChatHarness.ME, "Me"}, {"200", "Bob"}, {"300", "Tom"}}) {
                JsonObject o = new JsonObject();
                o.addProperty("g_id", "501");
                o.addProperty("user_uid", m[0]);
                o.addProperty("nickname", m[1]);
                list.add(o);
            }
            return list.toString();
        });
        // my groups, as the log-in's refresh asks for them
        h.answers.put(HttpRestHelper.PROCESSOR_GROUP + "/" + HttpRestHelper.ACTION_QUERY_GROUPS_FROM_SERVER, newData -> "[" + group() + "]");
        h.loginDirect();
        // Setup blocks until 501 arrives; every test that calls findGroup("501") relies on it.
        waitFor(() -> groups().findGroup("501") != null, "my group from the log-in");
    }

    @After
    public void tearDown() throws Exception {
        h.stop();
    }

    /**
     * A new JsonObject is built on each call, so a test that adds or overrides properties on it,
     * as the notice tests do, leaves the answers' replies unchanged.
     */
    private static JsonObject group() {
        JsonObject g = new JsonObject();
        g.addProperty("g_id", "501");
        g.addProperty("g_name", "Weekend");
        g.addProperty("g_owner_user_uid", ChatHarness.ME);
        g.addProperty("g_member_count", "3");
        g.addProperty("g_notice", "none yet");
        g.addProperty("forbid_status", "0");
        return g;
    }

    private static GroupsProvider groups() {
        return YYIMManager.getImClientManager().getGroupsProvider();
    }

    /**
     * The intent carries the provider's current entity for 501, so a change made to it beforehand,
     * such as a new owner, is what the screen sees.
     */
    private GroupInfoActivity info() {
        return Robolectric.buildActivity(GroupInfoActivity.class,
                IntentFactory.buildGroupInfoIntent(h.activity(), groups().findGroup("501"))).setup().visible().get();
    }

    /** Swipes the info screen to its end, where its buttons (dismiss, transfer or exit) are. */
    private static void scrollToEnd(GroupInfoActivity screen) {
        // Walks up from exitGroupBtn to the nearest NestedScrollView and scrolls to child height
        // minus viewport height, the largest offset: content 2400 px in a 1600 px view scrolls to
        // 800. Each parent is cast to View, so the button must sit inside a NestedScrollView;
        // idling the main looper lets the scroll settle.
        View v = screen.exitGroupBtn;
        while (!(v instanceof NestedScrollView)) v = (View) v.getParent();
        v.scrollTo(0, ((NestedScrollView) v).getChildAt(0).getHeight() - v.getHeight());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    private JsonObject sent(int action) {
        // The key uses the action number, as setUp builds its keys. waitFor polls until such a
        // request is recorded, then the body of the earliest match is returned as JSON; requests
        // is copied before each stream so the stream works on a snapshot while requests keep
        // arriving.
        String key = HttpRestHelper.PROCESSOR_GROUP + "/" + action;
        waitFor(() -> new java.util.ArrayList<>(h.requests).stream().anyMatch(r -> r[0].equals(key)), "request " + key);
        return JsonParser.parseString(new java.util.ArrayList<>(h.requests).stream().filter(r -> r[0].equals(key)).findFirst().get()[1]).getAsJsonObject();
    }

    /**
     * Opens the member screen for group 501 in the given mode, taps the row of uid select and
     * returns the screen for the OK click.
     */
    private GroupMemberActivity members(int mode, String select) {
        return tap(Robolectric.buildActivity(GroupMemberActivity.class,
                IntentFactory.buildGroupMemberIntent(h.activity(), mode, "501", true, null)).setup().visible().get(), select);
    }

    /** Taps a member's row on the member screen, where every row is on screen at once (no scrolling). */
    private static GroupMemberActivity tap(GroupMemberActivity screen, String uid) {
        // at recomputes the uid's adapter index on every call (-1 while absent), because the data
        // may still be loading. The wait needs the index found, a child at that index and its
        // bottom inside the list, since the adapter index is used as the child index, which holds
        // only while nothing has scrolled. The click goes to the row's content layout.
        IntSupplier at = () -> screen.adapter.getListData().stream().map(GroupMemberEntity::getUser_uid).collect(Collectors.toList()).indexOf(uid);
        waitFor(() -> at.getAsInt() >= 0 && at.getAsInt() < screen.listView.getChildCount()
                && screen.listView.getChildAt(at.getAsInt()).getBottom() <= screen.listView.getHeight(), "member " + uid + " shown");
        screen.listView.getChildAt(at.getAsInt()).findViewById(R.id.groupchat_groupmember_list_item_contentLL).performClick();
        return screen;
    }

    @Test
    public void renameAndNoticeWithAtAll() {
        h.answers.put(HttpRestHelper.PROCESSOR_GROUP + "/" + HttpRestHelper.ACTION_UPDATE_GROUP_NAME, newData -> "1");
        h.answers.put(HttpRestHelper.PROCESSOR_GROUP + "/" + HttpRestHelper.ACTION_UPDATE_GROUP_NOTICE, newData -> "1");
        GroupInfoActivity screen = info();
        // The EditText is built here instead of opening the rename dialog; saveGroupName takes the
        // new name from it.
        EditText name = new EditText(screen);
        name.setText("Weekend team");
        screen.saveGroupName(name, null, 0);
        // The rename request carries newName, gid and the local uid.
        JsonObject rename = sent(HttpRestHelper.ACTION_UPDATE_GROUP_NAME);
        assertEquals("Weekend team", rename.get("newName").getAsString());
        assertEquals("501", rename.get("gid").getAsString());
        assertEquals(ChatHarness.ME, rename.get("localUid").getAsString());
        // Polls because the new name reaches the provider asynchronously.
        waitFor(() -> "Weekend team".equals(groups().findGroup("501").getG_name()), "group renamed");

        EditText notice = new EditText(screen);
        notice.setText("bring snacks");
        screen.saveNotice(notice, null, 0);
        JsonObject n = sent(HttpRestHelper.ACTION_UPDATE_GROUP_NOTICE);
        assertEquals("bring snacks", n.get("notice").getAsString());
        assertEquals("501", n.get("gid").getAsString());
        // The notice is checked on the screen's own groupEntity, not on the provider.
        waitFor(() -> "bring snacks".equals(screen.groupEntity.getG_notice()), "notice kept");

        // the notice told to everyone as an @all message to the group
        screen.new BaseDataEditAsyncTask().sendNoticeToAll("bring snacks", null, 0);
        Protocal at = h.nextToServer(44);
        JsonObject body = JsonParser.parseString(at.getDataContent()).getAsJsonObject();
        assertEquals("501", body.get("t").getAsString());
        assertEquals(12, body.get("ty").getAsInt());
        // The m text is passed as the failure message so a mismatch shows what was sent.
        assertTrue(body.get("m").getAsString(), body.get("m").getAsString().contains("bring snacks"));
    }

    @Test
    public void muteTellsTheServerAndTheMembers() {
        h.answers.put(HttpRestHelper.PROCESSOR_GROUP + "/" + HttpRestHelper.ACTION_UPDATE_FORBID_STATUS, newData -> "1");
        GroupInfoActivity screen = info();
        // The expected values depend on the switch before the toggle: checked sends CANCEL and
        // forbidStatus 0, unchecked sends ADD and 1, so the test holds from either state.
        boolean was = screen.msgForbidSwitch.isChecked();
        screen.toggleGroupForbid();
        assertEquals(was ? "CANCEL" : "ADD", sent(HttpRestHelper.ACTION_UPDATE_FORBID_STATUS).get("operation").getAsString());
        // Besides the HTTP request, the toggle sends a type 101 IM message naming the group and
        // its new status.
        JsonObject forbid = JsonParser.parseString(h.nextToServer(101).getDataContent()).getAsJsonObject();
        assertEquals("501", forbid.get("groupId").getAsString());
        assertEquals(was ? "0" : "1", forbid.get("forbidStatus").getAsString());
        waitFor(() -> screen.msgForbidSwitch.isChecked() != was, "switch turned");
    }

    @Test
    public void dismissRemovesTheGroup() {
        h.answers.put(HttpRestHelper.PROCESSOR_GROUP + "/" + HttpRestHelper.ACTION_DISMISS_GROUP, newData -> "1");
        GroupInfoActivity screen = info();
        scrollToEnd(screen);
        // the owner is offered dismiss and transfer, not exit
        assertTrue(screen.transferBtn.isShown());
        assertFalse(screen.exitGroupBtn.isShown());
        // The tap opens a confirmation dialog; the request is awaited only after its positive
        // button is clicked.
        Touch.tap(screen.dismissBtn);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JsonObject d = sent(HttpRestHelper.ACTION_DISMISS_GROUP);
        assertEquals("501", d.get("gid").getAsString());
        assertEquals(ChatHarness.ME, d.get("localUid").getAsString());
        // The screen finishing and the group leaving the provider are both results of the dismiss
        // reply.
        waitFor(screen::isFinishing, "info screen closed");
        assertNull(groups().findGroup("501"));
        // my groups' screen lists it no more
        GroupsActivity mine = Robolectric.buildActivity(GroupsActivity.class, IntentFactory.buildGroupsIntent(h.app, false)).setup().visible().get();
        waitFor(() -> mine.fragment.contentView.getVisibility() == View.VISIBLE, "my groups loaded");
        assertTrue(mine.fragment.listAdapter.getListData().isEmpty());
        assertEquals(View.VISIBLE, mine.fragment.addGroupLayout.getVisibility());
        // Checked again after that load, so the load did not bring 501 back, though setUp's
        // my-groups answer still returns it.
        assertNull(groups().findGroup("501"));
    }

    @Test
    public void aMemberLeavesByTouchingExit() {
        h.answers.put(HttpRestHelper.PROCESSOR_GROUP + "/" + HttpRestHelper.ACTION_SUBMIT_DELETE_GROUP_MEMBERS, newData -> "1");
        // Making 200 the owner on the provider's entity before info() leaves ME as a plain member.
        groups().findGroup("501").setG_owner_user_uid("200");
        GroupInfoActivity screen = info();
        scrollToEnd(screen);
        // a member (not a manager) is offered exit, not dismiss or transfer
        assertFalse(screen.dismissBtn.isShown() || screen.transferBtn.isShown());
        Touch.tap(screen.exitGroupBtn);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Leaving goes out as the delete-members action with ME among the members.
        JsonObject left = sent(HttpRestHelper.ACTION_SUBMIT_DELETE_GROUP_MEMBERS);
        assertTrue(left.toString(), left.get("members").toString().contains(ChatHarness.ME));
        waitFor(screen::isFinishing, "info screen closed");
        assertNull(groups().findGroup("501"));
    }

    @Test
    public void removeAndTransferFromTheMemberScreen() {
        h.answers.put(HttpRestHelper.PROCESSOR_GROUP + "/" + HttpRestHelper.ACTION_SUBMIT_DELETE_GROUP_MEMBERS, newData -> "1");
        h.answers.put(HttpRestHelper.PROCESSOR_GROUP + "/" + HttpRestHelper.ACTION_SUBMIT_TRANSFER_GROUP, newData -> "1");
        // MODE_MANAGE with Tom (300) tapped; OK sends the delete request for him.
        GroupMemberActivity manage = members(GroupMemberActivity.MODE_MANAGE, "300");
        manage.okButton.performClick();
        assertTrue(sent(HttpRestHelper.ACTION_SUBMIT_DELETE_GROUP_MEMBERS).get("members").toString().contains("300"));
        // The count drops from 3 to 2 and is kept as a string, hence the string compare.
        waitFor(() -> "2".equals(groups().findGroup("501").getG_member_count()), "member count lowered");

        // A second member screen, in transfer mode, picks Bob; the provider's owner is checked
        // only after the screen closes.
        GroupMemberActivity transfer = members(GroupMemberActivity.MODE_TRANSFER, "200");
        transfer.okButton.performClick();
        assertEquals("200", sent(HttpRestHelper.ACTION_SUBMIT_TRANSFER_GROUP).get("toUid").getAsString());
        waitFor(transfer::isFinishing, "transfer screen closed");
        assertEquals("200", groups().findGroup("501").getG_owner_user_uid());
    }

    @Test
    public void inviteAFriendFromTheMemberScreen() {
        // Loads Bob and Carol into the friends list provider first, so Carol (400), a friend who
        // is not a member, has a row to tap on the invite screen.
        assertTrue(YYIMManager.getImClientManager().getFriendsListProvider().syncRosterFromServer(h.app));
        h.answers.put(HttpRestHelper.PROCESSOR_GROUP + "/" + HttpRestHelper.ACTION_SUBMIT_INVITE_GROUP_MEMBERS, newData -> "1");
        GroupMemberActivity invite = members(GroupMemberActivity.MODE_INVITE, "400");
        invite.okButton.performClick();
        JsonObject sent = sent(HttpRestHelper.ACTION_SUBMIT_INVITE_GROUP_MEMBERS);
        assertEquals("501", sent.get("gid").getAsString());
        assertTrue(sent.get("members").toString(), sent.get("members").toString().contains("400"));
    }

    @Test
    public void serverGroupNoticesUpdateTheGroups() {
        // A type 46 push carries a whole group object like group() with a new id, name and owner;
        // it must add 502 to the provider and post a notification.
        JsonObject invited = group();
        invited.addProperty("g_id", "502");
        invited.addProperty("g_name", "Chess");
        invited.addProperty("g_owner_user_uid", "200");
        invited.addProperty("initveBeNickName", "Bob");
        h.im.sendToUser(ChatHarness.ME, invited.toString(), 46);
        waitFor(() -> groups().findGroup("502") != null, "invited into 502");
        // Robolectric's shadow of the NotificationManager lists every notification posted in this
        // test.
        android.app.NotificationManager nm = (android.app.NotificationManager) h.app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        waitFor(() -> !org.robolectric.Shadows.shadowOf(nm).getAllNotifications().isEmpty(), "group joined notification");

        JsonObject renamed = new JsonObject();
        // A type 51 push carries the group id, the new name and who changed it.
        renamed.addProperty("gid", "502");
        renamed.addProperty("nnewGroupName", "Chess club");
        renamed.addProperty("changedByUid", "200");
        renamed.addProperty("notificationContent", "Bob renamed the group");
        h.im.sendToUser(ChatHarness.ME, renamed.toString(), 51);
        waitFor(() -> "Chess club".equals(groups().findGroup("502").getG_name()), "502 renamed");

        // A type 101 push with forbidStatus "2" must make GroupConfig report ME as unable to speak
        // in 502.
        h.im.sendToUser(ChatHarness.ME, "{\"groupId\":\"502\",\"forbidStatus\":\"2\"}", 101);
        waitFor(() -> GroupConfig.isUserInGroupNoSay("502"), "muted in 502");

        JsonObject dismissed = new JsonObject();
        // The dismissal arrives as a type 48 message from 200 to 502 with ty 90, and must remove
        // 502 from the provider.
        dismissed.addProperty("f", "200");
        dismissed.addProperty("t", "502");
        dismissed.addProperty("m", "the group was dismissed");
        dismissed.addProperty("ty", 90);
        h.im.sendToUser(ChatHarness.ME, dismissed.toString(), 48);
        waitFor(() -> groups().findGroup("502") == null, "502 gone");
    }

    @Test
    public void anInviteNoticeForAGroupIAmInReplacesIt() {
        // Counts groups before the push, so a duplicate entry would show as a higher count.
        int before = groups().getGroupCount();
        // Same g_id 501 with a new name: the provider must keep one entry and take the new name.
        JsonObject again = group();
        again.addProperty("g_name", "Weekend trip");
        again.addProperty("initveBeNickName", "Bob");
        h.im.sendToUser(ChatHarness.ME, again.toString(), 46);
        waitFor(() -> "Weekend trip".equals(groups().findGroup("501").getG_name()), "501 pushed again");
        assertEquals(before, groups().getGroupCount());
    }

    @Test
    public void createAGroupFromAChatByTappingAFriend() {
        // an admin (only admins see chat info's "+") chats with Bob, then picks Carol too
        YYIMManager.getImClientManager().getLocalUserInfo().setIsAdmin(1);
        assertTrue(YYIMManager.getImClientManager().getFriendsListProvider().syncRosterFromServer(h.app));
        // A concurrent set filled from inside the answer, recording each member the create request
        // carried.
        Set<String> created = ConcurrentHashMap.newKeySet();
        h.answers.put(HttpRestHelper.PROCESSOR_GROUP + "/" + HttpRestHelper.ACTION_SUBMIT_CREATE_GROUP, newData -> {
            // newData is the request's JSON; the reply is group() turned into 503.
            newData.getAsJsonArray("members").forEach(m -> created.add(m.getAsJsonObject().get("user_uid").getAsString()));
            JsonObject g = group();
            g.addProperty("g_id", "503");
            g.addProperty("g_name", "Me, Bob, Carol");
            return g.toString();
        });
        FriendChattingActivity chat = Robolectric.buildActivity(FriendChattingActivity.class,
                IntentFactory.buildFriendChattingIntent(h.activity(), "200")).setup().visible().get();
        // Each screen is built from the intent the previous one started: the chat, then its chat
        // info, then the member screen in create mode.
        chat.seeMoreBtn.performClick();
        ChatInfoActivity info = Robolectric.buildActivity(ChatInfoActivity.class, Shadows.shadowOf(chat).getNextStartedActivity()).setup().visible().get();
        info.createGroupImageView.performClick();
        GroupMemberActivity create = Robolectric.buildActivity(GroupMemberActivity.class,
                Shadows.shadowOf(info).getNextStartedActivity()).setup().visible().get();
        // both friends' rows fit on the screen at once; create mode shows no admin or search controls
        waitFor(() -> create.adapter.getCount() == 2 && create.listView.getChildCount() == 2, "both friends' rows laid out");
        assertTrue(create.listView.getChildAt(1).getBottom() <= create.listView.getHeight());
        assertFalse(create.firstActionButton.isShown() || create.secondActionButton.isShown() || create.searchEdit.isShown());
        // Only Carol is tapped, yet the created set must hold 200, 400 and ME: the chat partner
        // and the local user join without a tap.
        tap(create, "400").okButton.performClick();
        waitFor(create::isFinishing, "member screen closed");
        assertEquals(Set.of("200", "400", ChatHarness.ME), created);
        assertNotNull(groups().findGroup("503"));

        // the new group's member list (the server's: those it was created with) shows all three
        h.answers.put(HttpRestHelper.PROCESSOR_GROUP + "/" + HttpRestHelper.ACTION_QUERY_GROUP_MEMBER_LIST, newData -> created.stream().map(u -> Map.of("user_uid", u, "nickname", "user " + u)).collect(Collectors.toList()));
        GroupMemberActivity list = Robolectric.buildActivity(GroupMemberActivity.class,
                IntentFactory.buildGroupMemberIntent(h.activity(), GroupMemberActivity.MODE_MANAGE, "503", true, null)).setup().visible().get();
        waitFor(() -> list.adapter.getCount() == 3, "three members listed");
        assertEquals(Set.of("200", "400", ChatHarness.ME), list.adapter.getListData().stream().map(GroupMemberEntity::getUser_uid).collect(Collectors.toSet()));
        // my own row stays fixed: a tap selects nothing
        assertFalse(tap(list, ChatHarness.ME).okButton.isEnabled());
    }
}
