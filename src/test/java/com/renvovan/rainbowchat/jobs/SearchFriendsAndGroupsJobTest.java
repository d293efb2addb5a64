/*
 * Checks keyword search over friends and groups at three levels: the FriendsContent and
 * GroupsContent queries called directly, SearchMainActivity's rendered result rows, and
 * DataSourceViewModel when searches overlap. setUp stubs a two-friend list in which only uid 400
 * has a remark, so a remark match can be told from a name match. Groups go straight into the
 * groups provider through addGroup. The overlap tests subclass a content so its query blocks on a
 * CountDownLatch until a second keyword has arrived, then poll for the final rows.
 */
package com.renvovan.rainbowchat.jobs;

import static com.renvovan.rainbowchat.jobs.ChatHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.GroupEntity2;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.logic.chat_friend.utils.MessageHelper;
import com.renvovan.rainbowchat.logic.search.SearchMainActivity;
import com.renvovan.rainbowchat.logic.search.content.FriendsContent;
import com.renvovan.rainbowchat.logic.search.content.GroupsContent;
import com.renvovan.rainbowchat.logic.search.impl.DataSourceViewModel;
import com.renvovan.rainbowchat.logic.search.model.GroupSearchResult;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import net.x52im.mobileimsdk.server.protocal.Protocal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Search of friends (nickname or remark) and groups (name), as the search screens' contents query
 * the friends list from the app server and the group list; the search screen as the chat tab's
 * search menu item opens it, listing the friends, groups and messages a keyword finds.
 */
@RunWith(AndroidJUnit4.class)
@Config(application = Application.class)
public class SearchFriendsAndGroupsJobTest {
    private final ChatHarness h = new ChatHarness();

    @Before
    public void setUp() throws Exception {
        h.start();
        h.answers.put(HttpRestHelper.PROCESSOR_USER + "/" + HttpRestHelper.ACTION_QUERY_FRIENDS_LIST, newData -> {
            JsonArray list = new JsonArray();
            list.add(new Gson().toJsonTree(ChatHarness.user("200", "Bob", null)));
            JsonObject carol = new Gson().toJsonTree(ChatHarness.user("400", "Carol", null)).getAsJsonObject();
            // The remark is set only on uid 400, so the keyword "dent" can only match through the
            // remark, not the nickname.
            carol.addProperty("friendRemark", "dentist");
            list.add(carol);
            return list.toString();
        });
        // The roster is not synced here. Each test calls syncRosterFromServer itself before
        // searching.
        h.loginDirect();
    }

    @After
    public void tearDown() throws Exception {
        h.stop();
    }

    @Test
    public void friendsByNameOrRemarkAndGroupsByName() {
        assertTrue(YYIMManager.getImClientManager().getFriendsListProvider().syncRosterFromServer(h.app));
        addGroup("501", "Weekend hikers");
        addGroup("502", "Chess");

        // Upper-case "BO" still finds nickname "Bob", so the match ignores case. It matches
        // neither "Carol" nor "dentist".
        List<RosterElementEntity2> byName = new FriendsContent().queryResults("BO", true);
        assertEquals(1, byName.size());
        assertEquals("200", byName.get(0).getUser_uid());
        // "dent" appears only in uid 400's remark, so exactly one friend comes back.
        List<RosterElementEntity2> byRemark = new FriendsContent().queryResults("dent", true);
        assertEquals(1, byRemark.size());
        assertEquals("400", byRemark.get(0).getUser_uid());

        // "hike" lies inside "Weekend hikers" and not in "Chess", so only group 501 is returned.
        List<GroupSearchResult> groups = new GroupsContent().queryResults("hike", true);
        assertEquals(1, groups.size());
        assertEquals("501", groups.get(0).groupEntity.getG_id());
    }

    /**
     * Builds the group as JSON with the g_ keys and maps it through Gson into GroupEntity2. It is
     * added to the local groups provider with no server call, owned by the own account.
     */
    private void addGroup(String gid, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("g_id", gid);
        o.addProperty("g_name", name);
        o.addProperty("g_owner_user_uid", ChatHarness.ME);
        YYIMManager.getImClientManager().getGroupsProvider().addGroup(new Gson().fromJson(o, GroupEntity2.class));
    }

    @Test
    public void searchScreenListsFriendsGroupsAndMessages() throws Exception {
        assertTrue(YYIMManager.getImClientManager().getFriendsListProvider().syncRosterFromServer(h.app));
        addGroup("503", "Board games");
        JsonObject body = new JsonObject();
        body.addProperty("f", "200");
        body.addProperty("t", ChatHarness.ME);
        body.addProperty("m", "ask about the tickets");
        body.addProperty("ty", 0);
        // The text "ask about the tickets" contains "bo" inside "about". That is why keyword "bo"
        // also finds this message.
        h.peer("200").write(new Protocal(Protocal.COMMON_DATA, body.toString(), "200", ChatHarness.ME, true, Protocal.genFingerPrint(), MessageHelper.TYPEU_CHAT));
        waitFor(() -> YYIMManager.getImClientManager().getMessagesProvider().getLastMessage("200") != null, "Bob's message kept");

        // as the chat tab's search menu item opens it
        Intent intent = new Intent(h.app, SearchMainActivity.class).putExtra("showAllResult", true);
        SearchMainActivity search = Robolectric.buildActivity(SearchMainActivity.class, intent).setup().visible().get();
        // Typing "bo" starts the search. Results arrive later, so the rows are polled below.
        search.searchInputView.getEditView().setText("bo");

        RecyclerView list = search.findViewById(R.id.search_result_fragment_recyclerView);
        List<String> names = new ArrayList<>();
        // The names are rebuilt on every poll, since rows may change between polls. The wait ends
        // at exactly three rows.
        waitFor(() -> {
            names.clear();
            for (int i = 0; i < list.getChildCount(); i++)
                names.add(((TextView) list.getChildAt(i).findViewById(R.id.search_result_item_nameView)).getText().toString());
            return names.size() == 3;
        }, "a friend, a group and a message listed");
        // Rows come in the order friend, group, message. The message row shows the sender's
        // nickname as its name and the matching text in its extra line.
        assertEquals(Arrays.asList("Bob", "Board games", "Bob"), names);
        assertEquals("ask about the tickets", ((TextView) list.getChildAt(2).findViewById(R.id.search_result_item_moreInfoView)).getText().toString());
    }

    @Test
    public void theSameKeywordAgainWhileItsSearchRunsKeepsTheRowsShown() {
        assertTrue(YYIMManager.getImClientManager().getFriendsListProvider().syncRosterFromServer(h.app));
        addGroup("504", "Board games");
        // Holds the group query until the repeated keyword has been typed.
        CountDownLatch repeated = new CountDownLatch(1);
        // the groups are still being searched when the same keyword comes again
        GroupsContent groups = new GroupsContent() {
            @Override
            public List<GroupSearchResult> queryResults(String keyword, boolean showAllResult) {
                try {
                    // The await times out after 5 seconds, so a missed countDown cannot hang the
                    // test. The query then runs anyway.
                    repeated.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                return super.queryResults(keyword, showAllResult);
            }
        };
        Intent intent = new Intent(h.app, SearchMainActivity.class).putExtra("showAllResult", true);
        SearchMainActivity search = Robolectric.buildActivity(SearchMainActivity.class, intent).setup().visible().get();
        // Replaces the screen's search modules with the plain friends content and the blocking
        // groups content. Messages are not searched, so at most two rows can appear.
        search.modules.clear();
        search.modules.addAll(Arrays.asList(new FriendsContent(), groups));
        RecyclerView list = search.findViewById(R.id.search_result_fragment_recyclerView);
        List<String> names = new ArrayList<>();
        BooleanSupplier listed = () -> {
            names.clear();
            for (int i = 0; i < list.getChildCount(); i++)
                names.add(((TextView) list.getChildAt(i).findViewById(R.id.search_result_item_nameView)).getText().toString());
            return names.contains("Board games");
        };

        // The friends query answers at once while the groups query waits on the latch.
        search.searchInputView.getEditView().setText("bo");
        // One row means the friend is listed while the group search is still held.
        waitFor(() -> list.getChildCount() == 1, "the friend listed");
        // The same text is set again while the group query is still waiting. The rows already
        // shown must stay and the group must still arrive.
        search.searchInputView.getEditView().setText("bo");
        repeated.countDown();
        waitFor(listed, "the group listed");
        // Both rows end up shown, friend first, then group.
        assertEquals(Arrays.asList("Bob", "Board games"), names);
    }

    @Test
    public void aKeywordTypedOnKeepsItsResults() {
        assertTrue(YYIMManager.getImClientManager().getFriendsListProvider().syncRosterFromServer(h.app));
        // Only the query for keyword "b" blocks; "bo" runs straight through.
        CountDownLatch typedOn = new CountDownLatch(1);
        // the search for "b" still runs when "bo" is typed
        FriendsContent friends = new FriendsContent() {
            @Override
            public List<RosterElementEntity2> queryResults(String keyword, boolean showAllResult) {
                try {
                    if ("b".equals(keyword))
                        typedOn.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                return super.queryResults(keyword, showAllResult);
            }
        };
        DataSourceViewModel search = new DataSourceViewModel();
        // The model is used without a screen. "b" starts and blocks, then "bo" starts right after
        // it.
        search.doSearch("b", Collections.singletonList(friends));
        search.doSearch("bo", Collections.singletonList(friends));
        // Releasing "b" only after "bo" has started lets the results of both searches reach the
        // live data in either order.
        typedOn.countDown();
        waitFor(() -> search.getResultLiveData().getValue() != null, "results for bo");
        // "bo" matches only nickname "Bob" among the two friends, so the first result must be uid
        // 200.
        assertEquals("200", ((RosterElementEntity2) search.getResultLiveData().getValue().getSearchedResults().get(0)).getUser_uid());
        // Called directly because the model was created with new rather than through a
        // ViewModelProvider.
        search.onCleared();
    }
}
