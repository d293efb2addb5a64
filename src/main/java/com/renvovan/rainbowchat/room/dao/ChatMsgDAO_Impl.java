/*
 * Stores, changes and reads chat message rows in the SQLite table chat_msg_new through Room. The
 * constructor builds one insertion adapter, one delete-by-id adapter and six reusable statements.
 * Each write method follows the same path: open a Sentry child span when a parent span exists,
 * bind the arguments in placeholder order, run inside a database transaction, then release the
 * shared statement. The two query-based reads turn cursor rows into ChatMsg objects through the
 * private cursor converter, while `search`, `get`, `searchDetail`, `searchGroupDetail` and the
 * string overload of `listHistory` hand this instance and their arguments to
 * ChatMsgDAO.DefaultImpls.
 */
package com.renvovan.rainbowchat.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvovan.rainbowchat.room.entity.ChatMsg;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ChatMsgDAO_Impl implements ChatMsgDAO {
    /**
     * Database every adapter and statement below is bound to; all transactions in this class are
     * opened and closed on it.
     */
    private final @NonNull RoomDatabase __db;
    /**
     * Writes one full ChatMsg row; the fourteen bound values must stay in the same order as the
     * column list in its query.
     */
    private final @NonNull EntityInsertionAdapter<ChatMsg> __insertionAdapterOfChatMsg;
    /**
     * Removes a row by `_id` only; no other field of the passed message affects which row is
     * deleted.
     */
    private final @NonNull EntityDeletionOrUpdateAdapter<ChatMsg> __deletionAdapterOfChatMsg;
    /**
     * Each SharedSQLiteStatement keeps one compiled statement that is reused across calls, so
     * every acquire in the methods below is paired with a release in a finally block.
     */
    private final @NonNull SharedSQLiteStatement __preparedStmtOfDeleteHistory;
    private final @NonNull SharedSQLiteStatement __preparedStmtOfDeleteHistoryWithFp;
    private final @NonNull SharedSQLiteStatement __preparedStmtOfUpdateForRevoke;
    private final @NonNull SharedSQLiteStatement __preparedStmtOfClearUserHeadUrl;
    private final @NonNull SharedSQLiteStatement __preparedStmtOfUpdateMsgSendState;
    private final @NonNull SharedSQLiteStatement __preparedStmtOfRemoveAlarmRepeatMsg;

    /**
     * All adapters and statements are created eagerly here, but the SQL inside each is only
     * compiled when it is first acquired or used.
     */
    public ChatMsgDAO_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        // With INSERT OR REPLACE, a new row that collides with an existing row on a unique or
        // primary key replaces that row instead of failing the insert.
        this.__insertionAdapterOfChatMsg = new EntityInsertionAdapter<ChatMsg>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `chat_msg_new` (`_id`,`_acount_uid`,`_uid`,`senderId`,`senderDisplayName`,`date`,`msgType`,`finger_print_of_protocal`,`user_head_url`,`send_state`,`text`,`_update_time`,`levelData`,`userType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholders are one-based: index 1 is `_id`, and index 14 is `userType`. Every
            // nullable field is checked first and sent as SQL NULL, because the bind calls take
            // non-null values.
            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull ChatMsg entity) {
                if (entity.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, entity.getId());
                }
                if (entity.getAccountUid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getAccountUid());
                }
                if (entity.getUid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getUid());
                }
                if (entity.getSenderId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getSenderId());
                }
                if (entity.getSenderDisplayName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getSenderDisplayName());
                }
                // The date is bound as a 64-bit integer, and the cursor converter reads it back
                // with getLong, so the full long value survives a round trip.
                if (entity.getDate() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, entity.getDate());
                }
                if (entity.getMsgType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getMsgType());
                }
                if (entity.getFingerPrintOfProtocal() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getFingerPrintOfProtocal());
                }
                if (entity.getUserHeadUrl() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getUserHeadUrl());
                }
                // Send state is stored as an integer here and is also the column that
                // updateMsgSendState rewrites later.
                if (entity.getSendState() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, entity.getSendState());
                }
                if (entity.getText() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity.getText());
                }
                if (entity.getUpdateTime() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity.getUpdateTime());
                }
                if (entity.getLevelData() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.getLevelData());
                }
                if (entity.getUserType() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, entity.getUserType());
                }
            }
        };
        // `handle` binds only the id, so a message whose id is null binds NULL, and `_id = NULL`
        // matches no row, so nothing is deleted.
        this.__deletionAdapterOfChatMsg = new EntityDeletionOrUpdateAdapter<ChatMsg>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `chat_msg_new` WHERE `_id` = ?";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull ChatMsg entity) {
                if (entity.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, entity.getId());
                }
            }
        };
        // Removes the whole conversation between one local account (`_acount_uid`) and one peer
        // (`_uid`).
        this.__preparedStmtOfDeleteHistory = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "delete from chat_msg_new where _acount_uid =? and _uid = ?";
                return _query;
            }
        };
        // Removes messages by fingerprint, limited to one local account, so equal fingerprints
        // stored under other accounts survive.
        this.__preparedStmtOfDeleteHistoryWithFp = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "delete from chat_msg_new where _acount_uid =? and finger_print_of_protocal = ?";
                return _query;
            }
        };
        // The two SET values come before the two WHERE values, which fixes the bind order used in
        // updateForRevoke.
        this.__preparedStmtOfUpdateForRevoke = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "update chat_msg_new set msgType = ?, text = ? where _acount_uid =? and finger_print_of_protocal = ? ";
                return _query;
            }
        };
        // Sets the column to an empty string, not NULL, for every row sent by that sender, across
        // all local accounts, because there is no account filter.
        this.__preparedStmtOfClearUserHeadUrl = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "update chat_msg_new set user_head_url = '' where senderId = ?";
                return _query;
            }
        };
        // Matches on fingerprint alone, so a fingerprint shared by rows of several accounts
        // updates all of them.
        this.__preparedStmtOfUpdateMsgSendState = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "update chat_msg_new set send_state = ? where finger_print_of_protocal = ?";
                return _query;
            }
        };
        this.__preparedStmtOfRemoveAlarmRepeatMsg = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Keeps, for each fingerprint, only the row with the smallest rowid and deletes
                // the rest across the whole table. Example: rows with rowid 3, 7 and 9 that share
                // one fingerprint leave only rowid 3. SQLite groups NULL fingerprints together, so
                // among rows with no fingerprint only the lowest rowid remains.
                final String _query = "\n        DELETE FROM chat_msg_new WHERE rowid NOT IN( SELECT MIN(rowid) FROM chat_msg_new GROUP BY finger_print_of_protocal)    \n        ";
                return _query;
            }
        };
    }

    /**
     * Builds one ChatMsg from the cursor's current row without moving the cursor, so callers
     * position it first with moveToFirst or moveToNext.
     */
    @NonNull
    private ChatMsg __entityCursorConverter_comX52imRainbowchatRoomEntityChatMsg(
            @NonNull Cursor cursor) {
        // getColumnIndex returns -1 when the query did not select that column, and each field
        // below then becomes null instead of raising an error. Example: a query selecting only
        // `_id` and `text` yields a message with the other twelve fields null.
        final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "_id");
        final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndex(cursor, "_acount_uid");
        final int _cursorIndexOfUid = CursorUtil.getColumnIndex(cursor, "_uid");
        final int _cursorIndexOfSenderId = CursorUtil.getColumnIndex(cursor, "senderId");
        final int _cursorIndexOfSenderDisplayName = CursorUtil.getColumnIndex(cursor, "senderDisplayName");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
        final int _cursorIndexOfMsgType = CursorUtil.getColumnIndex(cursor, "msgType");
        final int _cursorIndexOfFingerPrintOfProtocal = CursorUtil.getColumnIndex(cursor, "finger_print_of_protocal");
        final int _cursorIndexOfUserHeadUrl = CursorUtil.getColumnIndex(cursor, "user_head_url");
        final int _cursorIndexOfSendState = CursorUtil.getColumnIndex(cursor, "send_state");
        final int _cursorIndexOfText = CursorUtil.getColumnIndex(cursor, "text");
        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(cursor, "_update_time");
        final int _cursorIndexOfLevelData = CursorUtil.getColumnIndex(cursor, "levelData");
        final int _cursorIndexOfUserType = CursorUtil.getColumnIndex(cursor, "userType");
            // Every field is read through the same two checks: a missing column or an SQL NULL
            // gives Java null, and any other value is read with the getter that matches the
            // field's type.
            final Integer _tmpId;
            if (_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
            } else {
                _tmpId = cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpAccountUid;
            if (_cursorIndexOfAccountUid == -1 || cursor.isNull(_cursorIndexOfAccountUid)) {
                _tmpAccountUid = null;
            } else {
                _tmpAccountUid = cursor.getString(_cursorIndexOfAccountUid);
            }
            final String _tmpUid;
            if (_cursorIndexOfUid == -1 || cursor.isNull(_cursorIndexOfUid)) {
                _tmpUid = null;
            } else {
                _tmpUid = cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpSenderId;
            if (_cursorIndexOfSenderId == -1 || cursor.isNull(_cursorIndexOfSenderId)) {
                _tmpSenderId = null;
            } else {
                _tmpSenderId = cursor.getString(_cursorIndexOfSenderId);
            }
            final String _tmpSenderDisplayName;
            if (_cursorIndexOfSenderDisplayName == -1 || cursor.isNull(_cursorIndexOfSenderDisplayName)) {
                _tmpSenderDisplayName = null;
            } else {
                _tmpSenderDisplayName = cursor.getString(_cursorIndexOfSenderDisplayName);
            }
            final Long _tmpDate;
            if (_cursorIndexOfDate == -1 || cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
            } else {
                _tmpDate = cursor.getLong(_cursorIndexOfDate);
            }
            final String _tmpMsgType;
            if (_cursorIndexOfMsgType == -1 || cursor.isNull(_cursorIndexOfMsgType)) {
                _tmpMsgType = null;
            } else {
                _tmpMsgType = cursor.getString(_cursorIndexOfMsgType);
            }
            final String _tmpFingerPrintOfProtocal;
            if (_cursorIndexOfFingerPrintOfProtocal == -1 || cursor.isNull(_cursorIndexOfFingerPrintOfProtocal)) {
                _tmpFingerPrintOfProtocal = null;
            } else {
                _tmpFingerPrintOfProtocal = cursor.getString(_cursorIndexOfFingerPrintOfProtocal);
            }
            final String _tmpUserHeadUrl;
            if (_cursorIndexOfUserHeadUrl == -1 || cursor.isNull(_cursorIndexOfUserHeadUrl)) {
                _tmpUserHeadUrl = null;
            } else {
                _tmpUserHeadUrl = cursor.getString(_cursorIndexOfUserHeadUrl);
            }
            final Integer _tmpSendState;
            if (_cursorIndexOfSendState == -1 || cursor.isNull(_cursorIndexOfSendState)) {
                _tmpSendState = null;
            } else {
                _tmpSendState = cursor.getInt(_cursorIndexOfSendState);
            }
            final String _tmpText;
            if (_cursorIndexOfText == -1 || cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null;
            } else {
                _tmpText = cursor.getString(_cursorIndexOfText);
            }
            final String _tmpUpdateTime;
            if (_cursorIndexOfUpdateTime == -1 || cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmpUpdateTime = null;
            } else {
                _tmpUpdateTime = cursor.getString(_cursorIndexOfUpdateTime);
            }
            final String _tmpLevelData;
            if (_cursorIndexOfLevelData == -1 || cursor.isNull(_cursorIndexOfLevelData)) {
                _tmpLevelData = null;
            } else {
                _tmpLevelData = cursor.getString(_cursorIndexOfLevelData);
            }
            final String _tmpUserType;
            if (_cursorIndexOfUserType == -1 || cursor.isNull(_cursorIndexOfUserType)) {
                _tmpUserType = null;
            } else {
                _tmpUserType = cursor.getString(_cursorIndexOfUserType);
            }
        // Arguments are positional and follow the same column order as the insert statement;
        // swapping two String fields here would compile but put values into the wrong properties.
        final ChatMsg _entity = new ChatMsg(_tmpId,_tmpAccountUid,_tmpUid,_tmpSenderId,_tmpSenderDisplayName,_tmpDate,_tmpMsgType,_tmpFingerPrintOfProtocal,_tmpUserHeadUrl,_tmpSendState,_tmpText,_tmpUpdateTime,_tmpLevelData,_tmpUserType);
        return _entity;
    }

    /**
     * An empty list means no Room type converters are involved, because every column maps directly
     * to Integer, Long or String.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Runs the insert in its own transaction, so the row is either written in full or rolled back
     * if the adapter throws.
     */
    @Override
    public void insert(final ChatMsg model) {
        // Tracing is optional: without an active Sentry span no child span is created, and all
        // later span calls are skipped by their null checks.
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryQuerySpan;
        if (_sentrySpan != null) {
            _sentryQuerySpan = _sentrySpan.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.ChatMsgDAO");
        } else {
            _sentryQuerySpan = null;
        }
        // Guards against running this blocking call inside a suspending Room transaction, where it
        // could block that transaction's thread.
        __db.assertNotSuspendingTransaction();
        // setTransactionSuccessful must run before endTransaction, or the work is rolled back; an
        // exception skips it and so causes the rollback.
        __db.beginTransaction();
        try {
            __insertionAdapterOfChatMsg.insert(model);
            // The span receives OK status only on this success path; after an exception only the
            // plain finish in the finally block runs.
            __db.setTransactionSuccessful();
            if (_sentryQuerySpan != null) {
                _sentryQuerySpan.finish(SpanStatus.OK);
            }
        } finally {
            // Runs on both paths, so the transaction is always closed and the span always
            // finished, even when the insert throws.
            __db.endTransaction();
            if (_sentryQuerySpan != null) {
                _sentryQuerySpan.finish();
            }
        }
    }

    /**
     * Deletes by the message's id within a transaction; a message whose row is already gone leaves
     * the table unchanged.
     */
    @Override
    public void delete(final ChatMsg model) {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryQuerySpan;
        if (_sentrySpan != null) {
            _sentryQuerySpan = _sentrySpan.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.ChatMsgDAO");
        } else {
            _sentryQuerySpan = null;
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows affected, which this method drops, so callers
            // cannot tell whether a row was deleted.
            __deletionAdapterOfChatMsg.handle(model);
            __db.setTransactionSuccessful();
            if (_sentryQuerySpan != null) {
                _sentryQuerySpan.finish(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
            if (_sentryQuerySpan != null) {
                _sentryQuerySpan.finish();
            }
        }
    }

    /**
     * Wipes every message between the given owner account and the given peer. A null argument
     * binds NULL, and `= NULL` matches nothing, so nothing is deleted.
     */
    @Override
    public void deleteHistory(final String acountUidOfOwner, final String srcUid) {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryQuerySpan;
        if (_sentrySpan != null) {
            _sentryQuerySpan = _sentrySpan.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.ChatMsgDAO");
        } else {
            _sentryQuerySpan = null;
        }
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts, so its release has to stay in
        // the finally block below to cover failures during binding or execution.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistory.acquire();
        int _argIndex = 1;
        // Bind order follows the placeholders: owner account first, then peer uid.
        if (acountUidOfOwner == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, acountUidOfOwner);
        }
        _argIndex = 2;
        if (srcUid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, srcUid);
        }
        // executeUpdateDelete runs inside the transaction; its affected-row count is not used by
        // this method.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            if (_sentryQuerySpan != null) {
                _sentryQuerySpan.finish(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
            if (_sentryQuerySpan != null) {
                _sentryQuerySpan.finish();
            }
            // Returning the statement lets the next caller reuse the compiled SQL instead of
            // compiling it again.
            __preparedStmtOfDeleteHistory.release(_stmt);
        }
    }

    /**
     * Deletes the messages with this fingerprint that belong to the owner account; with a null
     * fingerprint or account nothing matches, and nothing is removed.
     */
    @Override
    public void deleteHistoryWithFp(final String acountUidOfOwner, final String fpForMessage) {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryQuerySpan;
        if (_sentrySpan != null) {
            _sentryQuerySpan = _sentrySpan.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.ChatMsgDAO");
        } else {
            _sentryQuerySpan = null;
        }
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistoryWithFp.acquire();
        int _argIndex = 1;
        if (acountUidOfOwner == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, acountUidOfOwner);
        }
        _argIndex = 2;
        if (fpForMessage == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, fpForMessage);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            if (_sentryQuerySpan != null) {
                _sentryQuerySpan.finish(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
            if (_sentryQuerySpan != null) {
                _sentryQuerySpan.finish();
            }
            __preparedStmtOfDeleteHistoryWithFp.release(_stmt);
        }
    }

    /**
     * Overwrites msgType and text of the matching message and returns how many rows changed. For
     * example, 0 means no message with that fingerprint exists under that account, and values
     * above 1 mean the fingerprint was stored more than once.
     */
    @Override
    public int updateForRevoke(final String acountUidOfOwner, final String fpForMessage,
            final String msgType, final String textObj) {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryQuerySpan;
        if (_sentrySpan != null) {
            _sentryQuerySpan = _sentrySpan.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.ChatMsgDAO");
        } else {
            _sentryQuerySpan = null;
        }
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateForRevoke.acquire();
        // Parameters arrive in a different order than the SQL needs: msgType and textObj fill the
        // SET placeholders 1 and 2, then the account and fingerprint fill the WHERE placeholders 3
        // and 4.
        int _argIndex = 1;
        if (msgType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, msgType);
        }
        _argIndex = 2;
        if (textObj == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, textObj);
        }
        _argIndex = 3;
        if (acountUidOfOwner == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, acountUidOfOwner);
        }
        _argIndex = 4;
        if (fpForMessage == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, fpForMessage);
        }
        __db.beginTransaction();
        try {
            // The count is captured before the commit flag is set and returned from inside the try
            // block, and the finally block still ends the transaction and releases the statement
            // before the value reaches the caller.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            if (_sentryQuerySpan != null) {
                _sentryQuerySpan.finish(SpanStatus.OK);
            }
            return _result;
        } finally {
            __db.endTransaction();
            if (_sentryQuerySpan != null) {
                _sentryQuerySpan.finish();
            }
            __preparedStmtOfUpdateForRevoke.release(_stmt);
        }
    }

    /**
     * Despite the parameter name, the uid is matched against senderId, so every message that user
     * sent, in any account's history, has its head URL emptied.
     */
    @Override
    public void clearUserHeadUrl(final String uid) {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryQuerySpan;
        if (_sentrySpan != null) {
            _sentryQuerySpan = _sentrySpan.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.ChatMsgDAO");
        } else {
            _sentryQuerySpan = null;
        }
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearUserHeadUrl.acquire();
        int _argIndex = 1;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uid);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            if (_sentryQuerySpan != null) {
                _sentryQuerySpan.finish(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
            if (_sentryQuerySpan != null) {
                _sentryQuerySpan.finish();
            }
            __preparedStmtOfClearUserHeadUrl.release(_stmt);
        }
    }

    /**
     * The state is a primitive int, so it is always bound as a number; only the fingerprint can be
     * null, and a null fingerprint updates no row.
     */
    @Override
    public void updateMsgSendState(final String fingerPrint, final int state) {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryQuerySpan;
        if (_sentrySpan != null) {
            _sentryQuerySpan = _sentrySpan.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.ChatMsgDAO");
        } else {
            _sentryQuerySpan = null;
        }
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMsgSendState.acquire();
        int _argIndex = 1;
        // Placeholder 1 is the new send_state value and placeholder 2 is the fingerprint in the
        // WHERE clause.
        _stmt.bindLong(_argIndex, state);
        _argIndex = 2;
        if (fingerPrint == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, fingerPrint);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            if (_sentryQuerySpan != null) {
                _sentryQuerySpan.finish(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
            if (_sentryQuerySpan != null) {
                _sentryQuerySpan.finish();
            }
            __preparedStmtOfUpdateMsgSendState.release(_stmt);
        }
    }

    /**
     * Takes no arguments and removes duplicates by fingerprint across all accounts in one
     * transaction; running it again on an already deduplicated table deletes nothing.
     */
    @Override
    public void removeAlarmRepeatMsg() {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryQuerySpan;
        if (_sentrySpan != null) {
            _sentryQuerySpan = _sentrySpan.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.ChatMsgDAO");
        } else {
            _sentryQuerySpan = null;
        }
        __db.assertNotSuspendingTransaction();
        // With no parameters to bind, the acquired statement is executed as is.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAlarmRepeatMsg.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            if (_sentryQuerySpan != null) {
                _sentryQuerySpan.finish(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
            if (_sentryQuerySpan != null) {
                _sentryQuerySpan.finish();
            }
            __preparedStmtOfRemoveAlarmRepeatMsg.release(_stmt);
        }
    }

    /**
     * Reads only the first row of the result: more than one matching row still returns just the
     * first, and an empty result returns null.
     */
    @Override
    @Nullable
    public ChatMsg get(@NonNull final SupportSQLiteQuery query) {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryQuerySpan;
        if (_sentrySpan != null) {
            _sentryQuerySpan = _sentrySpan.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.ChatMsgDAO");
        } else {
            _sentryQuerySpan = null;
        }
        __db.assertNotSuspendingTransaction();
        // The query runs outside any transaction, with no copying of the cursor and no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final ChatMsg _result;
          // moveToFirst returns false on an empty cursor, which selects the null result instead of
          // calling the converter.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comX52imRainbowchatRoomEntityChatMsg(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentryQuerySpan != null) {
            _sentryQuerySpan.finish();
          }
        }
    }

    /**
     * Forwards to the interface's default implementation with this instance, so that logic can
     * call back into this DAO's other methods.
     */
    @Override
    @NonNull
    public Cursor search(@NonNull final String keyword,
            @NonNull final String localUid) {
        return ChatMsgDAO.DefaultImpls.search(this, keyword, localUid);
    }

    /**
     * Unlike the other reads, this skips the span and the transaction check and returns the open
     * cursor as is; the caller owns it and must close it.
     */
    @Override
    @NonNull
    public Cursor searchCursor(@NonNull final SupportSQLiteQuery query) {
        final Cursor _result = __db.query(query);
        return _result;
    }

    /**
     * This String overload forwards to the default implementation, and the query-based overload
     * above performs the actual row read.
     */
    @Override
    @Nullable
    public ChatMsg get(@NonNull final String acountUidOfOwner, @NonNull final String condition) {
        return ChatMsgDAO.DefaultImpls.get(this, acountUidOfOwner, condition);
    }

    /**
     * Forwards to the default implementation, which receives this instance along with the local
     * uid, the peer or group id and the keyword.
     */
    @Override
    @Nullable
    public Cursor searchDetail(@NonNull final String localUid,
            @NonNull final String uidOrGid, @NonNull final String keyword) {
        return ChatMsgDAO.DefaultImpls.searchDetail(this, localUid, uidOrGid, keyword);
    }

    /**
     * Delegates in the same way as searchDetail, to the group variant of the default
     * implementation.
     */
    @Override
    @Nullable
    public Cursor searchGroupDetail(@NonNull final String localUid,
            @NonNull final String uidOrGid, @NonNull final String keyword) {
        return ChatMsgDAO.DefaultImpls.searchGroupDetail(this, localUid, uidOrGid, keyword);
    }

    /**
     * Converts every row of the query into a ChatMsg in cursor order; an empty result yields an
     * empty list, never null.
     */
    @Override
    @NonNull
    public List<ChatMsg> listHistory(@NonNull final SupportSQLiteQuery query) {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryQuerySpan;
        if (_sentrySpan != null) {
            _sentryQuerySpan = _sentrySpan.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.ChatMsgDAO");
        } else {
            _sentryQuerySpan = null;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          // The list is presized to the cursor's row count, so adding the rows never has to grow
          // it.
          final List<ChatMsg> _result = new ArrayList<ChatMsg>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatMsg _item = __entityCursorConverter_comX52imRainbowchatRoomEntityChatMsg(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentryQuerySpan != null) {
            _sentryQuerySpan.finish();
          }
        }
    }

    /**
     * This overload forwards to the default implementation with the owner account and condition
     * string; the query-based listHistory above holds the row-reading loop.
     */
    @Override
    @Nullable
    public List<ChatMsg> listHistory(@NonNull final String acountUidOfOwner,
            @NonNull final String condition) {
        return ChatMsgDAO.DefaultImpls.listHistory(this, acountUidOfOwner, condition);
    }
}
