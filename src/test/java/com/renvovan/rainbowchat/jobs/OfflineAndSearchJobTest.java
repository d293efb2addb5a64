/*
 * Checks the offline-message path end to end against the harness's canned app-server answers.
 * setUp serves a one-friend list and three offline rows, then logs in. The test loads the roster,
 * fetches the offline messages, and reads the results back from the Room database, the
 * conversation alarms and the message search. The roster sync comes before the offline query so
 * that uid 200 is a known friend and uid 999 is not. The assertions expect only the friend's two
 * rows to be kept, and only the friend to get a conversation.
 */
package com.renvovan.rainbowchat.jobs;

import static com.renvovan.rainbowchat.jobs.ChatHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.renvovan.rainbowchat.cache.AlarmsProvider;
import com.renvovan.rainbowchat.logic.search.model.MsgSummarySearchResult;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.network.http.async.QueryOfflineChatMsgAsync;
import com.renvovan.rainbowchat.room.RoomDB;
import com.renvovan.rainbowchat.room.entity.ChatMsg;
import com.renvovan.rainbowchat.room.service.DBService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Offline messages and the conversation list: what friends wrote while I was away comes from the
 * app server after login, is kept in rainbowchat_pro.db, raises the friend's conversation with
 * its unread count, and the message search finds it.
 */
@RunWith(AndroidJUnit4.class)
@Config(application = Application.class)
public class OfflineAndSearchJobTest {
    private final ChatHarness h = new ChatHarness();

    /** One offline message row as the server lists it. */
    private static List<String> row(String fromUid, String nick, String text, long time, String fp) {
        // h, history_time, content, fingerprint, type, nickname, sender uid, parent fp, st, wid, level, user type
        return Arrays.asList("", String.valueOf(time), text, fp, "0", nick, fromUid, "", "", "", "", "");
    }

    @Before
    public void setUp() throws Exception {
        h.start();
        h.answers.put(HttpRestHelper.PROCESSOR_USER + "/" + HttpRestHelper.ACTION_QUERY_FRIENDS_LIST, newData -> {
            JsonArray list = new JsonArray();
            list.add(new Gson().toJsonTree(ChatHarness.user("200", "Bob", null)));
            return list.toString();
        });
        // Three rows are served: two from friend 200, sixty seconds apart, and one from uid 999,
        // which the friends list above does not contain.
        h.answers.put(HttpRestHelper.PROCESSOR_MESSAGE + "/" + HttpRestHelper.ACTION_QUERY_OFFLINE_CHAT_MSG_BY_TIME, newData -> {
            List<List<String>> rows = new ArrayList<>();
            rows.add(row("200", "Bob", "are you there?", 1_700_000_000_000L, "off-1"));
            rows.add(row("200", "Bob", "call me about the tickets", 1_700_000_060_000L, "off-2"));
            rows.add(row("999", "Stranger", "not a friend", 1_700_000_070_000L, "off-3"));
            return new Gson().toJson(rows);
        });
        h.loginDirect();
    }

    @After
    public void tearDown() throws Exception {
        h.stop();
    }

    @Test
    public void offlineMessagesAreKeptListedAndFound() {
        assertTrue(YYIMManager.getImClientManager().getFriendsListProvider().syncRosterFromServer(h.app));
        // The database is read straight after this call, so the test expects the rows to be stored
        // by the time it returns; the conversation alarm, by contrast, is polled below.
        new QueryOfflineChatMsgAsync(h.app).queryOfflineChatMsgs();

        // Sorted by date ascending, the earlier row comes first; of the three served rows only the
        // two from 200 are expected, and the stranger's is dropped.
        List<ChatMsg> kept = RoomDB.INSTANCE.chatMsgDAO().listHistory(ChatHarness.ME, " order by date asc");
        assertEquals(2, kept.size());
        assertEquals("are you there?", kept.get(0).getText());
        assertEquals("off-2", kept.get(1).getFingerPrintOfProtocal());

        AlarmsProvider alarms = YYIMManager.getImClientManager().getAlarmsProvider();
        waitFor(() -> alarms.getAlarm(AlarmsProvider.TYPE_FRIEND_CHAT, "200") != null, "Bob's conversation");
        // Both kept rows are unread, so the count is 2; uid 999 is expected to have no
        // conversation at all.
        assertEquals(2, AlarmsProvider.unreadOf(alarms.getAlarm(AlarmsProvider.TYPE_FRIEND_CHAT, "200")));
        assertEquals(null, alarms.getAlarm(AlarmsProvider.TYPE_FRIEND_CHAT, "999"));

        // The search term occurs only in the second message, so one summary is expected, for
        // conversation 200, with a result count of 1.
        ArrayList<MsgSummarySearchResult> found = DBService.INSTANCE.searchMessagesSummery("tickets", 10);
        assertEquals(1, found.size());
        assertEquals("200", found.get(0).getDataId());
        assertEquals(1, found.get(0).getResultCount());
    }
}
