package com.renvovan.rainbowchat.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvovan.rainbowchat.bean.GroupEntity2;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.logic.search.content.FriendsContent;
import com.renvovan.rainbowchat.logic.search.content.GroupsContent;
import com.renvovan.rainbowchat.logic.search.model.GroupSearchResult;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Search of friends (nickname or remark) and groups (name), as the search screens' contents query
 * the friends list from the app server and the group list.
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
            carol.addProperty("friendRemark", "dentist");
            list.add(carol);
            return list.toString();
        });
        h.loginDirect();
    }

    @After
    public void tearDown() throws Exception {
        h.stop();
    }

    @Test
    public void friendsByNameOrRemarkAndGroupsByName() {
        assertTrue(YYIMManager.getImClientManager().getFriendsListProvider().syncRosterFromServer(h.app));
        for (String[] g : new String[][]{{"501", "Weekend hikers"}, {"502", "Chess"}}) {
            JsonObject o = new JsonObject();
            o.addProperty("g_id", g[0]);
            o.addProperty("g_name", g[1]);
            o.addProperty("g_owner_user_uid", ChatHarness.ME);
            YYIMManager.getImClientManager().getGroupsProvider().addGroup(new Gson().fromJson(o, GroupEntity2.class));
        }

        List<RosterElementEntity2> byName = new FriendsContent().queryResults("BO", true);
        assertEquals(1, byName.size());
        assertEquals("200", byName.get(0).getUser_uid());
        List<RosterElementEntity2> byRemark = new FriendsContent().queryResults("dent", true);
        assertEquals(1, byRemark.size());
        assertEquals("400", byRemark.get(0).getUser_uid());

        List<GroupSearchResult> groups = new GroupsContent().queryResults("hike", true);
        assertEquals(1, groups.size());
        assertEquals("501", groups.get(0).groupEntity.getG_id());
    }
}
