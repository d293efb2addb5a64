/*
 * Runs the app's friend flows against ChatHarness. Each test starts the HTTP and IM servers,
 * registers a friends-list answer holding Bob (200) and Carol (201), and logs in before running.
 * Roster syncs pull that list over HTTP, and some tests swap the answer to shrink it. What the app
 * sends is checked in two places: the harness's request log for HTTP, and its server queue for IM.
 * Screens are driven under Robolectric, where each started intent is picked up and built by hand.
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
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.cache.AlarmsProvider;
import com.renvovan.rainbowchat.logic.chat_friend.utils.MessageHelper;
import com.renvovan.rainbowchat.logic.main.MainActivity;
import com.renvovan.rainbowchat.logic.sns_friend.FriendInfoActivity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.network.http.async.QueryFriendInfo;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.welvarix.commonlibrary.testing.Touch;

import net.x52im.mobileimsdk.server.protocal.Protocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Friends: the list from the app server, a friend request sent to the server over IM, a request
 * arriving (alarm and request count), and the new friend added when accepted; a friend deleted
 * from the "more" menu of the friend's info screen.
 */
@RunWith(AndroidJUnit4.class)
@Config(application = Application.class)
public class FriendsJobTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own servers,
     * answer map, request log and peers.
     */
    private final ChatHarness h = new ChatHarness();

    @Before
    public void setUp() throws Exception {
        h.start();
        // Keyed "processor/action" as the harness builds keys, so any friends-list request from
        // login on gets this list; a key with no answer is replied to with success false.
        h.answers.put(HttpRestHelper.PROCESSOR_USER + "/" + HttpRestHelper.ACTION_QUERY_FRIENDS_LIST, newData -> {
            JsonArray list = new JsonArray();
            list.add(new Gson().toJsonTree(ChatHarness.user("200", "Bob", null)));
            list.add(new Gson().toJsonTree(ChatHarness.user("201", "Carol", null)));
            // Returned as a String, so the harness puts it into returnValue as is; any other
            // object would be encoded with Gson first.
            return list.toString();
        });
        h.loginDirect();
    }

    @After
    public void tearDown() throws Exception {
        h.stop();
    }

    @Test
    public void listRequestAndNewFriend() throws Exception {
        // The sync is asserted directly, with no waiting, so the roster must be filled by the time
        // it returns.
        assertTrue(YYIMManager.getImClientManager().getFriendsListProvider().syncRosterFromServer(h.app));
        String friendsList = HttpRestHelper.PROCESSOR_USER + "/" + HttpRestHelper.ACTION_QUERY_FRIENDS_LIST;
        String[] asked = null;
        // A synchronized list must be locked by whoever iterates it, because MockWebServer threads
        // may append while the loop runs; the last matching request wins.
        synchronized (h.requests) {
            for (String[] r : h.requests) if (r[0].equals(friendsList)) asked = r;
        }
        assertNotNull(asked);
        // A substring check on the newData JSON text: the request must carry the local uid "100"
        // somewhere.
        assertTrue(asked[1].contains(ChatHarness.ME));
        // Carol's nickname proves the returned array was parsed into roster entities, not just
        // fetched.
        assertEquals("Carol", YYIMManager.getImClientManager().getFriendsListProvider().getRosterEntity("201").getNickname());
        // the contacts tab shows them right under its entries (new friends, add friend, groups)
        MainActivity main = Robolectric.buildActivity(MainActivity.class, IntentFactory.buildMainIntent(h.app)).setup().visible().get();
        main.binding.bottomNavigation.setSelectedItemId(MainActivity.TAB_CONTACTS);
        RecyclerView list = main.friendListFragment.recyclerView;
        // waitFor idles the main looper between checks so the adapter can bind; only laid-out
        // children are searched, so Bob must be in a row visible without scrolling.
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.contact_item_nameView);
                if (name != null && "Bob".contentEquals(name.getText()))
                    return true;
            }
            return false;
        }, "Bob shown without scrolling");
        // the add-friend entry (the second of the entries) shows its word beside its icon; a touch on it opens the find-friend form
        TextView addFriend = (TextView) ((android.view.ViewGroup) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llGroup)).getChildAt(1);
        assertEquals(h.app.getString(R.string.chat_ui_add_friend), addFriend.getText().toString());
        Touch.tap(addFriend);
        // Robolectric records a started activity instead of launching it; getNextStartedActivity
        // takes that intent and checks its target class.
        assertEquals(com.renvovan.rainbowchat.logic.sns_friend.FindFriendFormActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // a request to Dave goes to the server, which hands it on
        assertEquals(0, MessageHelper.sendAddFriendWithDesc(h.app, "300", "hi Dave"));
        // nextToServer skips server-bound packets of other typeu and idles the main looper while
        // it polls, failing after 10 s.
        Protocal req = h.nextToServer(MessageHelper.TYPEU_ADD_FRIEND);
        JsonObject body = JsonParser.parseString(req.getDataContent()).getAsJsonObject();
        assertEquals("300", body.get("friendUserUid").getAsString());
        assertEquals("hi Dave", body.get("desc").getAsString());

        // Erin asks me: an alarm and one more pending request
        int before = YYIMManager.getImClientManager().getFriendsReqProvider().getReqCount();
        // The IM server pushes a typeu 7 packet to "100" whose content is Erin's user JSON.
        h.im.sendToUser(ChatHarness.ME, new Gson().toJson(ChatHarness.user("400", "Erin", null)), 7);
        AlarmsProvider alarms = YYIMManager.getImClientManager().getAlarmsProvider();
        // A non-negative index means an alarm exists for that type, keyed by the type written as a
        // string.
        waitFor(() -> alarms.getAlarmIndex(AlarmsProvider.TYPE_FRIEND_REQUEST, String.valueOf(AlarmsProvider.TYPE_FRIEND_REQUEST)) >= 0,
                "friend request alarm");
        // Compared with the count read before the push, so requests left pending earlier do not
        // matter; exactly one must be added.
        assertEquals(before + 1, YYIMManager.getImClientManager().getFriendsReqProvider().getReqCount());

        // Dave accepted: he is in the list now
        h.im.sendToUser(ChatHarness.ME, new Gson().toJson(ChatHarness.user("300", "Dave", null)), 10);
        // The roster entry for 300 only appears once the typeu 10 packet is handled, hence the
        // wait.
        waitFor(() -> YYIMManager.getImClientManager().getFriendsListProvider().getRosterEntity("300") != null, "new friend");
        assertNotNull(YYIMManager.getImClientManager().getFriendsListProvider().getRosterEntity("300"));
    }

    @Test
    public void aFriendTheServerNoLongerListsIsNoFriendAfterARefresh() {
        // The first sync fills the roster with Bob and Carol, so the second one below has
        // something to remove.
        assertTrue(YYIMManager.getImClientManager().getFriendsListProvider().syncRosterFromServer(h.app));
        // Bob deleted me elsewhere: the server lists Carol only
        h.answers.put(HttpRestHelper.PROCESSOR_USER + "/" + HttpRestHelper.ACTION_QUERY_FRIENDS_LIST, newData -> {
            JsonArray list = new JsonArray();
            list.add(new Gson().toJsonTree(ChatHarness.user("201", "Carol", null)));
            return list.toString();
        });
        // The second sync must replace the roster rather than merge into it, or Bob (200) would
        // survive.
        assertTrue(YYIMManager.getImClientManager().getFriendsListProvider().syncRosterFromServer(h.app));
        // Both lookups are checked: the entity by uid and the plain membership test.
        assertNull(YYIMManager.getImClientManager().getFriendsListProvider().getRosterEntity("200"));
        assertFalse(YYIMManager.getImClientManager().getFriendsListProvider().containsUid("200"));
    }

    @Test
    public void aRefreshWhenTheServerListsNoFriendsLeavesNone() {
        assertTrue(YYIMManager.getImClientManager().getFriendsListProvider().syncRosterFromServer(h.app));
        // Bob and Carol both deleted me elsewhere: the server lists nobody
        h.answers.put(HttpRestHelper.PROCESSOR_USER + "/" + HttpRestHelper.ACTION_QUERY_FRIENDS_LIST, newData -> "[]");
        // refreshRoster returns nothing here, so its effect is awaited below instead of asserted.
        YYIMManager.getImClientManager().getFriendsListProvider().refreshRoster(h.app);
        waitFor(() -> !YYIMManager.getImClientManager().getFriendsListProvider().containsUid("200"), "Bob no longer a friend");
        // Checked only after Bob is gone, so Carol is judged on the same refresh.
        assertFalse(YYIMManager.getImClientManager().getFriendsListProvider().containsUid("201"));
    }

    @Test
    public void friendDeletedFromTheInfoScreensMenu() {
        assertTrue(YYIMManager.getImClientManager().getFriendsListProvider().syncRosterFromServer(h.app));
        // Any answer for the delete action counts as success; "1" is what the screen gets back.
        h.answers.put(HttpRestHelper.PROCESSOR_USER + "/" + HttpRestHelper.ACTION_DEL_FRIEND, newData -> "1");
        // A plain set-up Activity exists only to start the info screen from, so its started intent
        // can be captured.
        android.app.Activity from = h.activity();
        QueryFriendInfo.openUserInfo(from, "200", YYIMManager.getImClientManager().getFriendsListProvider().getRosterEntity("200"), true);
        // The info screen is built from the exact intent openUserInfo started, extras included.
        FriendInfoActivity info = Robolectric.buildActivity(FriendInfoActivity.class,
                org.robolectric.Shadows.shadowOf(from).getNextStartedActivity()).setup().visible().get();
        // the title's more button, its "delete" item, then "yes"
        info.titleBarMoreBtn.performClick();
        assertTrue(info.morePopWindow.isShowing());
        info.morePopWindow.deleteBtn.performClick();
        // The latest alert dialog is the delete confirmation; its positive button confirms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        String delete = HttpRestHelper.PROCESSOR_USER + "/" + HttpRestHelper.ACTION_DEL_FRIEND;
        // Copying into a new ArrayList snapshots the synchronized list under its lock, so
        // streaming cannot race with appends from the HTTP thread.
        waitFor(() -> new java.util.ArrayList<>(h.requests).stream().anyMatch(r -> r[0].equals(delete)), "delete request");
        // The first delete request's newData is parsed, so two deletes would still be judged by
        // the first.
        JsonObject sent = JsonParser.parseString(new java.util.ArrayList<>(h.requests).stream().filter(r -> r[0].equals(delete)).findFirst().get()[1]).getAsJsonObject();
        assertEquals("200", sent.get("friendUid").getAsString());
        assertEquals(ChatHarness.ME, sent.get("localUid").getAsString());
        waitFor(() -> !YYIMManager.getImClientManager().getFriendsListProvider().containsUid("200"), "Bob no longer a friend");
        // then the main screen, which the action it starts names
        Intent main = org.robolectric.Shadows.shadowOf(info).getNextStartedActivity();
        // Resolved through the package manager because the intent names an action rather than a
        // class.
        assertEquals(MainActivity.class.getName(), h.app.getPackageManager().resolveActivity(main, 0).activityInfo.name);
    }
}
