/*
 * Opens RoomDB on the test application's context and checks its DAOs. Chat rows are filtered by
 * account uid, a second insert with the same fingerprint leaves one row holding the newer content,
 * and send state is updated by fingerprint. The migration test writes a bare SQLite file at the
 * database path, with three tables in their version 16 shape and one row each, and marks it
 * version 16. RoomDB.init then opens that file and the DAOs read the rows back. The @After method
 * closes the database after each test.
 */
package com.renvovan.rainbowchat.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.renvovan.rainbowchat.room.entity.AlarmsHistory;
import com.renvovan.rainbowchat.room.entity.ChatMsg;
import com.renvovan.rainbowchat.room.entity.GroupChatMsg;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.util.List;

/**
 * The chat's message and conversation store (rainbowchat_pro.db) as RoomDB opens it: history kept
 * per logged-in account, one row per message fingerprint, and an old (version 16) file carried
 * over by the migrations.
 */
@RunWith(AndroidJUnit4.class)
public class ChatStoreTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @After
    public void close() {
        // Each test calls init itself. The migration test also writes the file directly before
        // calling init.
        RoomDB.INSTANCE.get().close();
    }

    /**
     * Sender and peer are the same uid, so the row reads as a message received from that peer.
     * Type "0" is used for text, and date drives ordering.
     */
    private static ChatMsg msg(String account, String peer, String fp, String text, long date) {
        ChatMsg m = new ChatMsg();
        m.setAccountUid(account);
        m.setUid(peer);
        m.setSenderId(peer);
        m.setFingerPrintOfProtocal(fp);
        m.setText(text);
        m.setMsgType("0");
        m.setDate(date);
        return m;
    }

    @Test
    public void historyIsKeptPerAccountAndOncePerFingerprint() {
        RoomDB.INSTANCE.init(context);
        RoomDB.INSTANCE.chatMsgDAO().insert(msg("100", "200", "fp-1", "hello", 1L));
        RoomDB.INSTANCE.chatMsgDAO().insert(msg("100", "200", "fp-2", "how are you", 2L));
        RoomDB.INSTANCE.chatMsgDAO().insert(msg("101", "200", "fp-3", "other account", 3L));
        // a message delivered twice (e.g. again from the offline list) replaces the first copy
        RoomDB.INSTANCE.chatMsgDAO().insert(msg("100", "200", "fp-1", "hello again", 4L));

        // The second argument is a raw SQL tail appended to the account filter. After the
        // replacement, fp-1 carries date 4, so ascending order gives fp-2 (date 2) then fp-1 (date
        // 4).
        List<ChatMsg> mine = RoomDB.INSTANCE.chatMsgDAO().listHistory("100", " order by date asc");
        assertEquals(2, mine.size());
        assertEquals("how are you", mine.get(0).getText());
        assertEquals("hello again", mine.get(1).getText());
        // A null tail is accepted and still filters by account: account 101 has only fp-3.
        assertEquals(1, RoomDB.INSTANCE.chatMsgDAO().listHistory("101", null).size());

        // a message starts without a send state and is marked once the server confirms it
        assertNull(mine.get(0).getSendState());
        RoomDB.INSTANCE.chatMsgDAO().updateMsgSendState("fp-2", 2);
        // As with listHistory, the second argument is a raw SQL fragment, here starting with " and
        // ".
        ChatMsg sent = RoomDB.INSTANCE.chatMsgDAO().get("100", " and finger_print_of_protocal = 'fp-2'");
        assertEquals(Integer.valueOf(2), sent.getSendState());
    }

    @Test
    public void anOldVersion16FileIsMigrated() {
        File file = context.getDatabasePath("rainbowchat_pro.db");
        // Creates the databases directory, which a fresh test app may not have yet.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("create table alarms_history (_id INTEGER primary key autoincrement, _acount_uid TEXT, alarmType TEXT,"
                + " dataId TEXT, title TEXT, alarm_content TEXT, date INTEGER, flag_num TEXT, extra_string1 TEXT,"
                + " is_always_top TEXT, user_head_url TEXT, _update_time TEXT)");
        // The old chat_msg has no level column. After migration, getLevelData is checked to read
        // null for the carried-over row.
        old.execSQL("create table chat_msg (_id INTEGER primary key autoincrement, _acount_uid TEXT, _uid TEXT, senderId TEXT,"
                + " senderDisplayName TEXT, date INTEGER, msgType TEXT, finger_print_of_protocal TEXT, user_head_url TEXT,"
                + " send_state INTEGER default 1, text TEXT, _update_time TEXT)");
        old.execSQL("create table groupchat_msg (_id INTEGER primary key autoincrement, _acount_uid TEXT, _gid TEXT, senderId TEXT,"
                + " senderDisplayName TEXT, date INTEGER, msgType TEXT, finger_print_of_protocal TEXT, finger_print_of_parent TEXT,"
                + " text TEXT, user_head_url TEXT, send_state INTEGER default 1, _update_time TEXT)");
        // is_always_top is '1', so after migration the row must come back from listTopHistory and
        // not from listNotTopHistory.
        old.execSQL("insert into alarms_history (_acount_uid, alarmType, dataId, title, alarm_content, date, flag_num, is_always_top)"
                + " values ('100', '2', '200', 'Bob', 'hello', 5, '1', '1')");
        old.execSQL("insert into chat_msg (_acount_uid, _uid, senderId, date, msgType, finger_print_of_protocal, text)"
                + " values ('100', '200', '200', 5, '0', 'fp-old', 'hello')");
        old.execSQL("insert into groupchat_msg (_acount_uid, _gid, senderId, date, msgType, finger_print_of_protocal, text)"
                + " values ('100', 'g1', '300', 6, '0', 'gfp-old', 'hi all')");
        // Sets the file's user_version. Room compares it with its own version to choose which
        // migrations to run.
        old.setVersion(16);
        old.close();

        // Runs only after the old file is closed, so Room opens and migrates it itself.
        RoomDB.INSTANCE.init(context);

        List<ChatMsg> chats = RoomDB.INSTANCE.chatMsgDAO().listHistory("100", null);
        assertEquals(1, chats.size());
        assertEquals("fp-old", chats.get(0).getFingerPrintOfProtocal());
        assertNull(chats.get(0).getLevelData());
        List<GroupChatMsg> groupChats = RoomDB.INSTANCE.groupChatMsgDAO().listHistory("100", null);
        assertEquals(1, groupChats.size());
        assertEquals("hi all", groupChats.get(0).getText());
        List<AlarmsHistory> alarms = RoomDB.INSTANCE.alarmHistoryDAO().listTopHistory("100");
        assertEquals(1, alarms.size());
        assertEquals("Bob", alarms.get(0).getTitle());
        assertTrue(RoomDB.INSTANCE.alarmHistoryDAO().listNotTopHistory("100").isEmpty());
    }
}
