/*
 * Checks friend-related screens and the requests they post against the harness. setUp serves a
 * one-friend list and logs in, and each test registers the answer for its own action. The helper
 * sent reads back the JSON body a screen posted. The remark test also follows the change into the
 * roster and the contacts tab, and the lookup test follows the search into the started info
 * screen.
 */
package com.renvovan.rainbowchat.jobs;

import static com.renvovan.rainbowchat.jobs.ChatHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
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
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.logic.main.MainActivity;
import com.renvovan.rainbowchat.logic.more.FeedBackActivity;
import com.renvovan.rainbowchat.logic.sns_friend.FriendRemarkEditActivity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.IntentFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Friends' and profile extras: someone's info looked up on the app server from the find-friend form and shown, a friend's
 * remark edited on its screen (sent, then kept on the friend and shown in the contacts tab), a friend invited by mail, and
 * feedback submitted from the feedback screen.
 */
@RunWith(AndroidJUnit4.class)
@Config(application = Application.class)
public class RemarkAndFeedbackJobTest {
    private final ChatHarness h = new ChatHarness();

    @Before
    public void setUp() throws Exception {
        h.start();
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

    /**
     * Waits until a request under the user processor with this action is recorded, then parses the
     * body of the earliest such request as a JSON object. A later repeat of the same action is
     * never read.
     */
    private JsonObject sent(int action) {
        String key = HttpRestHelper.PROCESSOR_USER + "/" + action;
        waitFor(() -> new java.util.ArrayList<>(h.requests).stream().anyMatch(r -> r[0].equals(key)), "request " + key);
        return JsonParser.parseString(new java.util.ArrayList<>(h.requests).stream().filter(r -> r[0].equals(key)).findFirst().get()[1]).getAsJsonObject();
    }

    /** Whether the contacts tab's list shows a row of this name. */
    private static boolean listed(RecyclerView list, String name) {
        // Only rows currently laid out as children are checked; a row with no name view is
        // skipped, and an empty list yields false.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.contact_item_nameView);
            if (row != null && name.contentEquals(row.getText()))
                return true;
        }
        return false;
    }

    @Test
    public void remarkIsSentAndKeptOnTheFriend() {
        // the friends as the log-in's roster refresh keeps them, listed in the contacts tab
        waitFor(() -> YYIMManager.getImClientManager().getFriendsListProvider().getRosterEntity("200") != null, "friends of the log-in");
        // Main is built only after the friend is in the roster that the login refreshed, with no
        // explicit sync, so the contacts tab can list the friend.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, IntentFactory.buildMainIntent(h.app)).setup().visible();
        // Selecting the contacts tab brings up the friend list fragment whose RecyclerView is
        // polled.
        main.get().binding.bottomNavigation.setSelectedItemId(MainActivity.TAB_CONTACTS);
        RecyclerView list = main.get().friendListFragment.recyclerView;
        waitFor(() -> listed(list, "Bob"), "Bob listed");
        // Main is paused and stopped while the remark screen is in front, and it is restarted and
        // resumed afterwards before the list is checked for the remark.
        main.pause().stop();
        // The remark answer is registered only now, since setUp serves none for it.
        h.answers.put(HttpRestHelper.PROCESSOR_USER + "/" + HttpRestHelper.ACTION_SUBMIT_FRIEND_REMARK_TO_SERVER, newData -> "1");
        FriendRemarkEditActivity screen = Robolectric.buildActivity(FriendRemarkEditActivity.class,
                IntentFactory.buildFriendRemarkEditIntent(h.activity(), "200")).setup().get();
        ((TextView) screen.findViewById(R.id.sns_friend_remark_edit_form_remarkView)).setText("Bob from work");
        screen.okButton.performClick();
        // The body must name the remark, the friend's uid and the logged-in uid.
        JsonObject sent = sent(HttpRestHelper.ACTION_SUBMIT_FRIEND_REMARK_TO_SERVER);
        assertEquals("Bob from work", sent.get("remark").getAsString());
        assertEquals("200", sent.get("friendUid").getAsString());
        assertEquals(ChatHarness.ME, sent.get("localUid").getAsString());
        // The screen is expected to close on success; after that the roster entity must carry the
        // remark.
        waitFor(screen::isFinishing, "remark screen closed");
        assertEquals("Bob from work", YYIMManager.getImClientManager().getFriendsListProvider().getRosterEntity("200").getFriendRemark());
        // back on the contacts tab, the friend goes by the remark
        main.restart().start().resume();
        // The contacts row is polled until it shows the remark in place of the nickname.
        waitFor(() -> listed(list, "Bob from work"), "Bob listed by his remark");
    }

    @Test
    public void feedbackIsSubmitted() {
        // Feedback is answered with true. The body must carry the typed content and the logged-in
        // uid, and the screen is expected to finish.
        h.answers.put(HttpRestHelper.PROCESSOR_USER + "/" + HttpRestHelper.ACTION_SUBMIT_FEED_BACK_TO_SERVER, newData -> "true");
        Activity screen = Robolectric.buildActivity(FeedBackActivity.class, new Intent(h.app, FeedBackActivity.class)).setup().get();
        ((TextView) screen.findViewById(R.id.et_input)).setText("the voice button is hard to find");
        screen.findViewById(R.id.btn_submit).performClick();
        JsonObject sent = sent(HttpRestHelper.ACTION_SUBMIT_FEED_BACK_TO_SERVER);
        assertEquals("the voice button is hard to find", sent.get("content").getAsString());
        assertEquals(ChatHarness.ME, sent.get("localUid").getAsString());
        waitFor(screen::isFinishing, "feedback screen closed");
    }

    @Test
    public void friendInvitedByMail() {
        // The address given in the intent is expected back as toMail in the request body, along
        // with the logged-in uid.
        h.answers.put(HttpRestHelper.PROCESSOR_USER + "/" + HttpRestHelper.ACTION_INVITE_FRIEND_BY_MAIL, newData -> "1");
        com.renvovan.rainbowchat.logic.sns_friend.InviteFriendActivity screen = Robolectric.buildActivity(
                com.renvovan.rainbowchat.logic.sns_friend.InviteFriendActivity.class,
                IntentFactory.buildInviteFriendByMailIntent(h.activity(), "dave@example.org")).setup().get();
        screen.sendBtn.performClick();
        JsonObject sent = sent(HttpRestHelper.ACTION_INVITE_FRIEND_BY_MAIL);
        assertEquals("dave@example.org", sent.get("toMail").getAsString());
        assertEquals(ChatHarness.ME, sent.get("localUid").getAsString());
    }

    @Test
    public void someonesInfoLookedUpAndShown() {
        h.answers.put(HttpRestHelper.PROCESSOR_USER + "/" + HttpRestHelper.ACTION_QUERY_FRIEND_INFO_FOR_ADD,
                newData -> new Gson().toJson(ChatHarness.user("300", "Tom", null)));
        // the find-friend form, as the contacts tab's "add friend" opens it: the uid typed, the search button touched
        com.renvovan.rainbowchat.logic.sns_friend.FindFriendFormActivity form = Robolectric.buildActivity(
                com.renvovan.rainbowchat.logic.sns_friend.FindFriendFormActivity.class,
                IntentFactory.buildFindFriendFormIntent(h.activity())).setup().visible().get();
        // The uid is typed into the strict-uid field and the search button is tapped as a touch;
        // the request's searchKey must be that uid.
        form.strictUidEdit.setText("300");
        com.welvarix.commonlibrary.testing.Touch.tap(form.searchBtn);
        assertEquals("300", sent(HttpRestHelper.ACTION_QUERY_FRIEND_INFO_FOR_ADD).get("searchKey").getAsString());
        // A one-element array carries the intent out of the lambda, because getNextStartedActivity
        // removes the intent it returns and a second call would not see it.
        Intent[] shown = new Intent[1];
        waitFor(() -> (shown[0] = org.robolectric.Shadows.shadowOf(form).getNextStartedActivity()) != null, "info screen started");
        assertEquals(com.renvovan.rainbowchat.logic.sns_friend.FriendInfoActivity.class.getName(), shown[0].getComponent().getClassName());
        // The extras' first element must be the looked-up user 300, and the info screen built from
        // them must not finish at once.
        assertEquals("300", ((RosterElementEntity2) IntentFactory.parseFriendInfoExtras(shown[0]).get(0)).getUser_uid());
        Activity info = Robolectric.buildActivity(com.renvovan.rainbowchat.logic.sns_friend.FriendInfoActivity.class, shown[0]).setup().get();
        assertFalse(info.isFinishing());
    }
}
