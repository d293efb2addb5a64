/*
 * Stores and reads group chat messages in the groupchat_msg_new table of a Room database,
 * converting between table rows and GroupChatMsg objects. The constructor builds one insert
 * adapter, one adapter that deletes by _id, and seven fixed SQL statements. Each write method
 * acquires its statement, binds arguments by position, runs it inside a transaction and releases
 * it in a finally block. Reads either run a query built by the caller and turn rows into entities
 * through one shared cursor converter, or run a fixed count or single-column query. Writes mark
 * their span OK only when they succeed, while reads finish their span without setting a status.
 */
package com.renvovan.rainbowchat.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvovan.rainbowchat.room.entity.GroupChatMsg;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data access for the groupchat_msg_new table. Each write runs in its own transaction. _innerSpan
 * is created only when Sentry.getSpan() returns non-null, so every span call is null-guarded.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupChatMsgDAO_Impl implements GroupChatMsgDAO {
  // The owning database, which supplies transactions and query execution to every method below.
  private final RoomDatabase __db;

  // Binds all seventeen GroupChatMsg columns in the order of its INSERT column list.
  private final EntityInsertionAdapter<GroupChatMsg> __insertionAdapterOfGroupChatMsg;

  // Binds only the _id of the entity, which is the sole key the DELETE matches on.
  private final EntityDeletionOrUpdateAdapter<GroupChatMsg> __deletionAdapterOfGroupChatMsg;

  // Each SharedSQLiteStatement field wraps one fixed SQL string. acquire() hands out a compiled
  // statement, and the write methods return it through release() in their finally blocks so the
  // statement can be reused by later calls.
  private final SharedSQLiteStatement __preparedStmtOfClearUserHeadUrl;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHistoryWithFp;

  private final SharedSQLiteStatement __preparedStmtOfUpdateForRevoke;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAlarmRepeatMsg;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMsgSendState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRedPakLog;

  public GroupChatMsgDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupChatMsg = new EntityInsertionAdapter<GroupChatMsg>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a conflict on a unique or primary key replaces the stored row instead
        // of failing. Calling insert again with an existing _id therefore overwrites that message.
        return "INSERT OR REPLACE INTO `groupchat_msg_new` (`_id`,`_acount_uid`,`_gid`,`senderId`,`senderDisplayName`,`date`,`msgType`,`finger_print_of_protocal`,`finger_print_of_parent`,`user_head_url`,`send_state`,`text`,`ex1`,`ex2`,`_update_time`,`levelData`,`userType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupChatMsg value) {
        // The placeholder numbers follow the column list in createQuery: 1 is _id and 17 is
        // userType. Adding or reordering a column means renumbering every bind below. Each
        // nullable getter that returns null is written as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAccountUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountUid());
        }
        if (value.getGid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGid());
        }
        if (value.getSenderId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSenderId());
        }
        if (value.getSenderDisplayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSenderDisplayName());
        }
        // Date is a Long and sendState an Integer, so both go through bindLong, while every other
        // non-id column is bound as text.
        if (value.getDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDate());
        }
        if (value.getMsgType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMsgType());
        }
        if (value.getFingerPrintOfProtocal() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFingerPrintOfProtocal());
        }
        if (value.getFingerPrintOfParent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFingerPrintOfParent());
        }
        if (value.getUserHeadUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserHeadUrl());
        }
        if (value.getSendState() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSendState());
        }
        if (value.getText() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getText());
        }
        if (value.getEx1() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEx1());
        }
        if (value.getEx2() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEx2());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUpdateTime());
        }
        if (value.getLevelData() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLevelData());
        }
        if (value.getUserType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUserType());
        }
      }
    };
    // A null id binds NULL, and `_id = NULL` is never true in SQL, so deleting an entity that has
    // no id removes nothing.
    this.__deletionAdapterOfGroupChatMsg = new EntityDeletionOrUpdateAdapter<GroupChatMsg>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `groupchat_msg_new` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupChatMsg value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfClearUserHeadUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the avatar URL to an empty string rather than NULL. The update covers every row
        // from that sender, in all accounts and groups, because nothing else is filtered.
        final String query = "update groupchat_msg_new set user_head_url = '' where senderId = ?";
        return query;
      }
    };
    this.__preparedStmtOfDeleteHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes one group's whole history for one owning account, and both arguments must match.
        final String query = "delete from groupchat_msg_new where _acount_uid =? and _gid = ?";
        return query;
      }
    };
    this.__preparedStmtOfDeleteHistoryWithFp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the owner's rows that carry a given message fingerprint.
        final String query = "delete from groupchat_msg_new where _acount_uid =? and finger_print_of_protocal = ?";
        return query;
      }
    };
    this.__preparedStmtOfUpdateForRevoke = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SET placeholders come before the WHERE placeholders, so updateForRevoke binds
        // msgType and text as 1 and 2, and only then binds the owner uid and parent fingerprint.
        final String query = "update groupchat_msg_new set msgType = ?, text = ? where _acount_uid =? and finger_print_of_parent = ? ";
        return query;
      }
    };
    this.__preparedStmtOfRemoveAlarmRepeatMsg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes two kinds of rows in one pass. The first kind is duplicates: within each
        // finger_print_of_protocal group only the row with the smallest rowid is kept, and NULL
        // fingerprints count as a single group. The second kind is any row whose date is at least
        // seven days old. strftime returns seconds, so the value is multiplied by 1000 to compare
        // with the millisecond date. For example, if now minus seven days is 1000000 seconds,
        // every row dated 1000000000 ms or earlier is removed.
        final String query = "\n"
                + "    DELETE\n"
                + "    FROM groupchat_msg_new\n"
                + "    WHERE (\n"
                + "    rowid NOT IN (SELECT MIN(rowid) FROM groupchat_msg_new GROUP BY finger_print_of_protocal)\n"
                + "    )\n"
                + "   or (\n"
                + "    date <= strftime('%s', 'now', '-7 days') * 1000\n"
                + "    )\n"
                + "        ";
        return query;
      }
    };
    this.__preparedStmtOfUpdateMsgSendState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the fingerprint alone, so a fingerprint shared across accounts updates each
        // of those rows.
        final String query = "update groupchat_msg_new set send_state = ? where finger_print_of_protocal = ?";
        return query;
      }
    };
    this.__preparedStmtOfUpdateRedPakLog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // ex2 holds the value being written and ex1 is the lookup key. updateRedPakLog therefore
        // binds redPakLog first and wid second, even though its parameter list takes wid first.
        final String query = "update groupchat_msg_new set ex2 = ? where ex1 = ? and  _acount_uid =?";
        return query;
      }
    };
  }

  // Builds one GroupChatMsg from the cursor's current row. Both _get and _listHistory rely on it,
  // and they must position the cursor before calling.
  private GroupChatMsg __entityCursorConverter_comX52imRainbowchatRoomEntityGroupChatMsg(
      final Cursor cursor) {
    // Column indexes are looked up by name on each call, so the caller's projection may omit
    // columns or order them differently. A missing column yields -1.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "_id");
    final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndex(cursor, "_acount_uid");
    final int _cursorIndexOfGid = CursorUtil.getColumnIndex(cursor, "_gid");
    final int _cursorIndexOfSenderId = CursorUtil.getColumnIndex(cursor, "senderId");
    final int _cursorIndexOfSenderDisplayName = CursorUtil.getColumnIndex(cursor, "senderDisplayName");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    final int _cursorIndexOfMsgType = CursorUtil.getColumnIndex(cursor, "msgType");
    final int _cursorIndexOfFingerPrintOfProtocal = CursorUtil.getColumnIndex(cursor, "finger_print_of_protocal");
    final int _cursorIndexOfFingerPrintOfParent = CursorUtil.getColumnIndex(cursor, "finger_print_of_parent");
    final int _cursorIndexOfUserHeadUrl = CursorUtil.getColumnIndex(cursor, "user_head_url");
    final int _cursorIndexOfSendState = CursorUtil.getColumnIndex(cursor, "send_state");
    final int _cursorIndexOfText = CursorUtil.getColumnIndex(cursor, "text");
    final int _cursorIndexOfEx1 = CursorUtil.getColumnIndex(cursor, "ex1");
    final int _cursorIndexOfEx2 = CursorUtil.getColumnIndex(cursor, "ex2");
    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(cursor, "_update_time");
    final int _cursorIndexOfLevelData = CursorUtil.getColumnIndex(cursor, "levelData");
    final int _cursorIndexOfUserType = CursorUtil.getColumnIndex(cursor, "userType");
    final Integer _tmpId;
    // A column that is missing (-1) or holds NULL gives a null field, so a partial SELECT still
    // produces an entity with the unselected fields left null.
    if (_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      // The id is read with getInt although the insert adapter binds it with bindLong.
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final String _tmpAccountUid;
    if (_cursorIndexOfAccountUid == -1 || cursor.isNull(_cursorIndexOfAccountUid)) {
      _tmpAccountUid = null;
    } else {
      _tmpAccountUid = cursor.getString(_cursorIndexOfAccountUid);
    }
    final String _tmpGid;
    if (_cursorIndexOfGid == -1 || cursor.isNull(_cursorIndexOfGid)) {
      _tmpGid = null;
    } else {
      _tmpGid = cursor.getString(_cursorIndexOfGid);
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
    // The date is read as a long, matching the millisecond values that removeAlarmRepeatMsg
    // compares against.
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
    final String _tmpFingerPrintOfParent;
    if (_cursorIndexOfFingerPrintOfParent == -1 || cursor.isNull(_cursorIndexOfFingerPrintOfParent)) {
      _tmpFingerPrintOfParent = null;
    } else {
      _tmpFingerPrintOfParent = cursor.getString(_cursorIndexOfFingerPrintOfParent);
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
    final String _tmpEx1;
    if (_cursorIndexOfEx1 == -1 || cursor.isNull(_cursorIndexOfEx1)) {
      _tmpEx1 = null;
    } else {
      _tmpEx1 = cursor.getString(_cursorIndexOfEx1);
    }
    final String _tmpEx2;
    if (_cursorIndexOfEx2 == -1 || cursor.isNull(_cursorIndexOfEx2)) {
      _tmpEx2 = null;
    } else {
      _tmpEx2 = cursor.getString(_cursorIndexOfEx2);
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
    // The arguments must keep the GroupChatMsg constructor's parameter order, since every field
    // apart from the trailing pair is a same-typed String or a boxed number the compiler cannot
    // tell apart.
    return new GroupChatMsg(_tmpId,_tmpAccountUid,_tmpGid,_tmpSenderId,_tmpSenderDisplayName,_tmpDate,_tmpMsgType,_tmpFingerPrintOfProtocal,_tmpFingerPrintOfParent,_tmpUserHeadUrl,_tmpSendState,_tmpText,_tmpEx1,_tmpEx2,_tmpUpdateTime,_tmpLevelData,_tmpUserType);
  }

  // No type converters are needed, because every column maps directly to a String, Integer or
  // Long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final GroupChatMsg model) {
    final ISpan _span = Sentry.getSpan();
    // The child span exists only while a Sentry transaction is active on this thread. The
    // operation name is the same for every method in this class.
    final ISpan _innerSpan = _span == null ? null : _span.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.GroupChatMsgDAO");
    // Room throws here if the call runs inside a suspending transaction, where this blocking call
    // could deadlock.
    __db.assertNotSuspendingTransaction();
    // Without setTransactionSuccessful, the endTransaction call in finally rolls back. An
    // exception from the insert therefore leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupChatMsg.insert(model);
      __db.setTransactionSuccessful();
      // The OK status is set only after the commit is marked. On an exception only the finish in
      // the finally block runs, so the span carries no OK status.
      if (_innerSpan != null) {
        _innerSpan.finish(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_innerSpan != null) {
        _innerSpan.finish();
      }
    }
  }

  @Override
  public void delete(final GroupChatMsg model) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span == null ? null : _span.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.GroupChatMsgDAO");
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which this method drops. A missing row is
      // indistinguishable from a successful delete.
      __deletionAdapterOfGroupChatMsg.handle(model);
      __db.setTransactionSuccessful();
      if (_innerSpan != null) {
        _innerSpan.finish(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_innerSpan != null) {
        _innerSpan.finish();
      }
    }
  }

  @Override
  public void clearUserHeadUrl(final String uid) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span == null ? null : _span.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.GroupChatMsgDAO");
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins. It is released last in
    // the finally block, after the transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUserHeadUrl.acquire();
    int _argIndex = 1;
    // Binding NULL makes `senderId = NULL` false for every row, so a null uid clears nothing.
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_innerSpan != null) {
        _innerSpan.finish(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_innerSpan != null) {
        _innerSpan.finish();
      }
      __preparedStmtOfClearUserHeadUrl.release(_stmt);
    }
  }

  @Override
  public void deleteHistory(final String acountUidOfOwner, final String gid) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span == null ? null : _span.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.GroupChatMsgDAO");
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistory.acquire();
    int _argIndex = 1;
    if (acountUidOfOwner == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, acountUidOfOwner);
    }
    _argIndex = 2;
    if (gid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_innerSpan != null) {
        _innerSpan.finish(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_innerSpan != null) {
        _innerSpan.finish();
      }
      __preparedStmtOfDeleteHistory.release(_stmt);
    }
  }

  @Override
  public void deleteHistoryWithFp(final String acountUidOfOwner, final String fpForMessage) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span == null ? null : _span.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.GroupChatMsgDAO");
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
      if (_innerSpan != null) {
        _innerSpan.finish(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_innerSpan != null) {
        _innerSpan.finish();
      }
      __preparedStmtOfDeleteHistoryWithFp.release(_stmt);
    }
  }

  @Override
  public int updateForRevoke(final String acountUidOfOwner, final String fpForMessage,
      final String msgType, final String textObj) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span == null ? null : _span.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.GroupChatMsgDAO");
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateForRevoke.acquire();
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
      // executeUpdateDelete returns the number of rows changed. The result is 0 when no row has
      // that owner and parent fingerprint, so callers can tell whether a revoke took effect.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_innerSpan != null) {
        _innerSpan.finish(SpanStatus.OK);
      }
      return _result;
    } finally {
      __db.endTransaction();
      if (_innerSpan != null) {
        _innerSpan.finish();
      }
      __preparedStmtOfUpdateForRevoke.release(_stmt);
    }
  }

  @Override
  public void removeAlarmRepeatMsg() {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span == null ? null : _span.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.GroupChatMsgDAO");
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAlarmRepeatMsg.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_innerSpan != null) {
        _innerSpan.finish(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_innerSpan != null) {
        _innerSpan.finish();
      }
      __preparedStmtOfRemoveAlarmRepeatMsg.release(_stmt);
    }
  }

  @Override
  public void updateMsgSendState(final String fingerPrint, final int state) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span == null ? null : _span.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.GroupChatMsgDAO");
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMsgSendState.acquire();
    int _argIndex = 1;
    // The primitive int state cannot be null, so it is bound directly as a long with no null
    // branch.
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
      if (_innerSpan != null) {
        _innerSpan.finish(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_innerSpan != null) {
        _innerSpan.finish();
      }
      __preparedStmtOfUpdateMsgSendState.release(_stmt);
    }
  }

  @Override
  public void updateRedPakLog(final String wid, final String redPakLog,
      final String acountUidOfOwner) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span == null ? null : _span.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.GroupChatMsgDAO");
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRedPakLog.acquire();
    int _argIndex = 1;
    if (redPakLog == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, redPakLog);
    }
    _argIndex = 2;
    if (wid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wid);
    }
    _argIndex = 3;
    if (acountUidOfOwner == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, acountUidOfOwner);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_innerSpan != null) {
        _innerSpan.finish(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_innerSpan != null) {
        _innerSpan.finish();
      }
      __preparedStmtOfUpdateRedPakLog.release(_stmt);
    }
  }

  @Override
  public GroupChatMsg _get(final SupportSQLiteQuery supportSQLiteQuery) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span == null ? null : _span.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.GroupChatMsgDAO");
    __db.assertNotSuspendingTransaction();
    // Runs whatever query the caller built. The false flag asks for no copied cursor, and null
    // means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
    try {
      final GroupChatMsg _result;
      // Only the first row is converted. An empty result returns null, and any further rows are
      // ignored.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comX52imRainbowchatRoomEntityGroupChatMsg(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_innerSpan != null) {
        _innerSpan.finish();
      }
    }
  }

  @Override
  public List<GroupChatMsg> _listHistory(final SupportSQLiteQuery supportSQLiteQuery) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span == null ? null : _span.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.GroupChatMsgDAO");
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
    try {
      // The list is sized to the row count up front. An empty result gives an empty list, not
      // null.
      final List<GroupChatMsg> _result = new ArrayList<GroupChatMsg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupChatMsg _item;
        _item = __entityCursorConverter_comX52imRainbowchatRoomEntityGroupChatMsg(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      if (_innerSpan != null) {
        _innerSpan.finish();
      }
    }
  }

  @Override
  public GroupChatMsg get(final String acountUidOfOwner, final String condition) {
    // Delegates to the interface's default body, passing this DAO as the receiver.
    return GroupChatMsgDAO.DefaultImpls.get(this, acountUidOfOwner, condition);
  }

  @Override
  public List<GroupChatMsg> listHistory(final String acountUidOfOwner, final String condition) {
    // Delegates in the same way as get, with this DAO as the receiver.
    return GroupChatMsgDAO.DefaultImpls.listHistory(this, acountUidOfOwner, condition);
  }

  @Override
  public int count(final String fp) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span == null ? null : _span.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.GroupChatMsgDAO");
    // Counts rows with a given protocol fingerprint across all accounts. A null fp binds NULL and
    // yields 0.
    final String _sql = "select count(*) from groupchat_msg_new where finger_print_of_protocal = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always returns one row, so the 0 fallback covers only a cursor that returns no
      // rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_innerSpan != null) {
        _innerSpan.finish();
      }
      // The pooled query is released after the cursor closes, so its bound arguments are not
      // reused while results are still being read.
      _statement.release();
    }
  }

  @Override
  public int countByParentFp(final String parentFp) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span == null ? null : _span.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.GroupChatMsgDAO");
    // Counts rows that point to a given parent message through finger_print_of_parent.
    // updateForRevoke matches on the same column.
    final String _sql = "select count(*) from groupchat_msg_new where finger_print_of_parent = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentFp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentFp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_innerSpan != null) {
        _innerSpan.finish();
      }
      _statement.release();
    }
  }

  @Override
  public String getRedPakLog(final String wid, final String acountUidOfOwner) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span == null ? null : _span.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.GroupChatMsgDAO");
    // Reads back the ex2 value that updateRedPakLog writes for the same ex1 and owner pair.
    final String _sql = "select ex2 from groupchat_msg_new where ex1 = ? and  _acount_uid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (wid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wid);
    }
    _argIndex = 2;
    if (acountUidOfOwner == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, acountUidOfOwner);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Returns null both when no row matches and when the stored ex2 is NULL, so callers cannot
      // tell the two cases apart. With several matches, the first row returned wins, and no ORDER
      // BY fixes which one that is.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_innerSpan != null) {
        _innerSpan.finish();
      }
      _statement.release();
    }
  }
}
