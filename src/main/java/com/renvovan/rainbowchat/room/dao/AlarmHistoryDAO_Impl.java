/*
 * Stores alarm-history rows in the SQLite table alarms_history_new through Room, mapping each
 * AlarmsHistory entity to twelve columns and back. The constructor builds an insert-or-replace
 * adapter, a delete-by-_id adapter and six reusable SQL statements, all tied to one RoomDatabase.
 * Each write method acquires its statement, binds arguments in placeholder order, runs it in a
 * transaction and releases it afterwards. Each read method borrows a pooled RoomSQLiteQuery, walks
 * a Cursor and rebuilds entities column by column. Each overridden DAO method opens a Sentry child
 * span only when a parent span is active, and closes it in finally.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvovan.rainbowchat.room.entity.AlarmsHistory;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements AlarmHistoryDAO with fixed SQL strings. Column names in these strings must match the
 * table's schema, because reads look columns up by name and throw if one is missing.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AlarmHistoryDAO_Impl implements AlarmHistoryDAO {
    // Database shared by every adapter and statement below. It supplies transactions, the
    // blocking-call check and the query entry point.
    private final RoomDatabase __db;

    // Insert-or-replace adapter used by both insert overloads. It binds all twelve columns of one
    // entity per execution.
    private final EntityInsertionAdapter<AlarmsHistory> __insertionAdapterOfAlarmsHistory;

    // Deletes a row by matching its _id. Only the entity's id is read; its other fields are
    // ignored.
    private final EntityDeletionOrUpdateAdapter<AlarmsHistory> __deletionAdapterOfAlarmsHistory;

    // Statement behind update(...). It rewrites seven columns of every row whose dataId matches.
    private final SharedSQLiteStatement __updateStatementOfAlarmsHistory;

    // Statement behind clearUserHeadUrl. It overwrites user_head_url with a fixed literal on rows
    // whose dataId matches.
    private final SharedSQLiteStatement __clearUserHeadUrlStatementOfAlarmsHistory;

    // Statement behind updateAlwaysTop. It changes only the is_always_top flag and the update
    // time.
    private final SharedSQLiteStatement __updateAlwaysTopStatementOfAlarmsHistory;

    // Statement behind clearAllUnread. Its scope is one account, not one dataId.
    private final SharedSQLiteStatement __clearAllUnreadStatementOfAlarmsHistory;

    // Statement behind deleteHistory. A row is removed only when account, type and dataId all
    // match.
    private final SharedSQLiteStatement __deleteHistoryStatementOfAlarmsHistory;

    // Statement behind removeAlarmRepeatMsg. It takes no arguments.
    private final SharedSQLiteStatement __removeAlarmRepeatMsgStatementOfAlarmsHistory;

    // Only prepares the adapters and statements. Nothing touches the database until a method runs,
    // and each statement is compiled when first used.
    public AlarmHistoryDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAlarmsHistory = new EntityInsertionAdapter<AlarmsHistory>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that collides on a unique or primary-key constraint is
                // deleted and the new one is written in its place. Re-inserting the same key
                // therefore overwrites instead of failing. The column order here fixes the
                // placeholder numbers that bind uses below.
                return "INSERT OR REPLACE INTO `alarms_history_new` (`date`,`extra_string1`,`alarmType`,`user_head_url`,`dataId`,`flag_num`,`alarm_content`,`_acount_uid`,`is_always_top`,`_update_time`,`_id`,`title`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AlarmsHistory value) {
                // Each null getter value maps to bindNull. Each placeholder index must match the
                // column's position in createQuery's column list: for example, index 5 is dataId
                // and index 11 is _id.
                if (value.getDate() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getDate());
                }
                if (value.getExtraString1() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getExtraString1());
                }
                if (value.getAlarmType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAlarmType());
                }
                if (value.getUserHeadUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserHeadUrl());
                }
                if (value.getDataId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDataId());
                }
                if (value.getFlagNum() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFlagNum());
                }
                if (value.getAlarmContent() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAlarmContent());
                }
                if (value.getAccountUid() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAccountUid());
                }
                // is_always_top is stored as text, exactly as the entity holds it. A null puts the
                // row in listNotTopHistory's results, and any non-null string puts it in
                // listTopHistory's.
                if (value.isAlwaysTop() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.isAlwaysTop());
                }
                if (value.getUpdateTime() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getUpdateTime());
                }
                // A null id is bound as NULL. The _id the row then gets depends on how the table
                // defines that column.
                if (value.getId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getTitle());
                }
            }
        };
        this.__deletionAdapterOfAlarmsHistory = new EntityDeletionOrUpdateAdapter<AlarmsHistory>(__db) {
            @Override
            public String createQuery() {
                // Rows are removed by _id only. An entity whose id is null matches nothing,
                // because _id = NULL is never true in SQL, so the delete does nothing.
                return "DELETE FROM `alarms_history_new` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AlarmsHistory value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        this.__updateStatementOfAlarmsHistory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders run title, date, user_head_url, flag_num, alarm_content,
                // is_always_top, _update_time, then dataId in the WHERE clause. update(...) must
                // bind in exactly this order, even though its own parameter list is ordered
                // differently. Every row sharing the dataId is changed, not just one.
                final String _query = "\n"
                        + "        update alarms_history_new set \n"
                        + "            title = ?,\n"
                        + "            date = ?,\n"
                        + "            user_head_url = ?,\n"
                        + "            flag_num = ?,\n"
                        + "            alarm_content = ?,\n"
                        + "            is_always_top = ?,\n"
                        + "            _update_time = ?\n"
                        + "        where dataId = ?\n"
                        + "        ";
                return _query;
            }
        };
        this.__clearUserHeadUrlStatementOfAlarmsHistory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only user_head_url changes. The other columns, including _update_time, are left
                // as they are.
                final String _query = "\n"
                        + "        update alarms_history_new set \n"
                        + "            user_head_url = ''\n"
                        + "        where dataId = ?\n"
                        + "        ";
                return _query;
            }
        };
        this.__updateAlwaysTopStatementOfAlarmsHistory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the flag, 2 is the update time and 3 is the dataId.
                final String _query = "\n"
                        + "        update alarms_history_new set \n"
                        + "            is_always_top = ?,\n"
                        + "            _update_time = ?\n"
                        + "        where dataId = ?\n"
                        + "        ";
                return _query;
            }
        };
        this.__clearAllUnreadStatementOfAlarmsHistory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets flag_num for all rows of one account in a single statement. The value
                // written is text, matching how flag_num is bound elsewhere.
                final String _query = "\n"
                        + "        update alarms_history_new set \n"
                        + "            flag_num = '0'\n"
                        + "        where _acount_uid = ?\n"
                        + "        ";
                return _query;
            }
        };
        this.__deleteHistoryStatementOfAlarmsHistory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // All three conditions must hold. A null for any of them binds NULL, and since =
                // NULL is never true, nothing is deleted.
                final String _query = "\n"
                        + "        delete from alarms_history_new\n"
                        + "        where _acount_uid = ?\n"
                        + "        and  alarmType = ?\n"
                        + "        and  dataId = ?\n"
                        + "        ";
                return _query;
            }
        };
        this.__removeAlarmRepeatMsgStatementOfAlarmsHistory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // For each dataId, only the row with the smallest rowid is kept. Example: rows
                // with rowid 1 (dataId a), 2 (a) and 3 (b) give MIN values 1 and 3, so rowid 2 is
                // deleted. GROUP BY puts all NULL dataIds in one group, so only one such row
                // survives. _acount_uid is not considered, so the same dataId under two accounts
                // also collapses to one row.
                final String _query = "\n"
                        + "        DELETE FROM alarms_history_new WHERE rowid NOT IN( SELECT MIN(rowid) FROM alarms_history_new GROUP BY dataId)\n"
                        + "    ";
                return _query;
            }
        };
    }

    // No type converters are needed, because every mapped column is read and written as Long,
    // Integer or String.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Writes one entity in its own transaction. Because of OR REPLACE, an existing row with the
    // same key is overwritten.
    @Override
    public void insert(final AlarmsHistory user) {
        // Tracing is optional. A child span is opened only when Sentry reports a current span;
        // otherwise _span stays null and every later span call is skipped.
        ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
            _span = _parentSpan.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.AlarmHistoryDAO");
        } else {
            _span = null;
        }
        // Room's check that this blocking call is not made from inside a suspending transaction.
        // It runs before this method opens its own transaction.
        __db.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is never reached, and endTransaction rolls
        // the write back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfAlarmsHistory.insert(user);
            __db.setTransactionSuccessful();
            // The OK status is set only on the success path. On an exception, the finally block
            // closes the span without it.
            if (_span != null) {
                _span.finish(SpanStatus.OK);
            }
        } finally {
            // endTransaction runs before the span closes, so the span's duration includes the
            // commit or rollback.
            __db.endTransaction();
            if (_span != null) {
                _span.finish();
            }
        }
    }

    // All entities are written in one transaction, so a failure on any row rolls back the whole
    // list. An empty list opens and commits the transaction but writes nothing.
    @Override
    public void insertAll(final List<AlarmsHistory> user) {
        ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
            _span = _parentSpan.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.AlarmHistoryDAO");
        } else {
            _span = null;
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAlarmsHistory.insert(user);
            __db.setTransactionSuccessful();
            if (_span != null) {
                _span.finish(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
            if (_span != null) {
                _span.finish();
            }
        }
    }

    // Deletes the row whose _id equals the entity's id. An id that matches no row is not an error.
    @Override
    public void delete(final AlarmsHistory user) {
        ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
            _span = _parentSpan.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.AlarmHistoryDAO");
        } else {
            _span = null;
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows affected, but this method discards the count.
            __deletionAdapterOfAlarmsHistory.handle(user);
            __db.setTransactionSuccessful();
            if (_span != null) {
                _span.finish(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
            if (_span != null) {
                _span.finish();
            }
        }
    }

    // Matches rows on dataId and overwrites seven columns with the given values. Nulls are written
    // too, so passing null for a field clears it instead of leaving it unchanged.
    @Override
    public void update(final String title, final String alarmContent, final Long date,
            final String flagNum, final String isAlwaysTop, final String dataId,
            final String headUrl, final String updateTime) {
        ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
            _span = _parentSpan.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.AlarmHistoryDAO");
        } else {
            _span = null;
        }
        __db.assertNotSuspendingTransaction();
        // acquire hands back the shared compiled statement. It must be released in the finally
        // block below, after the transaction ends.
        final SupportSQLiteStatement _stmt = __updateStatementOfAlarmsHistory.acquire();
        // Arguments are bound in SQL placeholder order, not parameter order: headUrl goes third
        // and dataId goes last, for the WHERE clause.
        int _argIndex = 1;
        if (title == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, title);
        }
        _argIndex = 2;
        // date is bound as a long; the other arguments are bound as text.
        if (date == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, date);
        }
        _argIndex = 3;
        if (headUrl == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, headUrl);
        }
        _argIndex = 4;
        if (flagNum == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, flagNum);
        }
        _argIndex = 5;
        if (alarmContent == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, alarmContent);
        }
        _argIndex = 6;
        if (isAlwaysTop == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, isAlwaysTop);
        }
        _argIndex = 7;
        if (updateTime == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, updateTime);
        }
        // A null dataId binds NULL. dataId = NULL matches no row, so the call then changes
        // nothing.
        _argIndex = 8;
        if (dataId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, dataId);
        }
        // Binding happens before the transaction starts; only the execution runs inside it.
        __db.beginTransaction();
        try {
            // The affected-row count is not returned, so callers cannot tell whether any row with
            // that dataId existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            if (_span != null) {
                _span.finish(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
            if (_span != null) {
                _span.finish();
            }
            // Returns the statement for reuse. Each call rebinds every placeholder, so bindings
            // from an earlier call never carry over.
            __updateStatementOfAlarmsHistory.release(_stmt);
        }
    }

    // Overwrites the head URL of every row with this dataId, whatever account the row belongs to.
    @Override
    public void clearUserHeadUrl(final String dataId) {
        ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
            _span = _parentSpan.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.AlarmHistoryDAO");
        } else {
            _span = null;
        }
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __clearUserHeadUrlStatementOfAlarmsHistory.acquire();
        int _argIndex = 1;
        if (dataId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, dataId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            if (_span != null) {
                _span.finish(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
            if (_span != null) {
                _span.finish();
            }
            __clearUserHeadUrlStatementOfAlarmsHistory.release(_stmt);
        }
    }

    // Sets the flag and update time of every row with this dataId. Passing null for isAlwaysTop
    // moves those rows from listTopHistory's results to listNotTopHistory's.
    @Override
    public void updateAlwaysTop(final String dataId, final String isAlwaysTop,
            final String updateTime) {
        ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
            _span = _parentSpan.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.AlarmHistoryDAO");
        } else {
            _span = null;
        }
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __updateAlwaysTopStatementOfAlarmsHistory.acquire();
        // Placeholder order is isAlwaysTop, updateTime, then dataId, which differs from the
        // parameter order.
        int _argIndex = 1;
        if (isAlwaysTop == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, isAlwaysTop);
        }
        _argIndex = 2;
        if (updateTime == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, updateTime);
        }
        _argIndex = 3;
        if (dataId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, dataId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            if (_span != null) {
                _span.finish(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
            if (_span != null) {
                _span.finish();
            }
            __updateAlwaysTopStatementOfAlarmsHistory.release(_stmt);
        }
    }

    // Writes the text '0' into flag_num for every row of the given account. Rows of other accounts
    // are untouched, and a null uid matches nothing.
    @Override
    public void clearAllUnread(final String uid) {
        ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
            _span = _parentSpan.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.AlarmHistoryDAO");
        } else {
            _span = null;
        }
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __clearAllUnreadStatementOfAlarmsHistory.acquire();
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
            if (_span != null) {
                _span.finish(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
            if (_span != null) {
                _span.finish();
            }
            __clearAllUnreadStatementOfAlarmsHistory.release(_stmt);
        }
    }

    // Deletes the rows of one account that match both the type and the dataId. Zero matches is not
    // an error.
    @Override
    public void deleteHistory(final String alarmType, final String dataId, final String uid) {
        ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
            _span = _parentSpan.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.AlarmHistoryDAO");
        } else {
            _span = null;
        }
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __deleteHistoryStatementOfAlarmsHistory.acquire();
        // uid is bound first because it comes first in the WHERE clause, although it is the last
        // parameter.
        int _argIndex = 1;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        if (alarmType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, alarmType);
        }
        _argIndex = 3;
        if (dataId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, dataId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            if (_span != null) {
                _span.finish(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
            if (_span != null) {
                _span.finish();
            }
            __deleteHistoryStatementOfAlarmsHistory.release(_stmt);
        }
    }

    // Runs the table-wide deduplication in one transaction, so a failure leaves every row in
    // place.
    @Override
    public void removeAlarmRepeatMsg() {
        ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
            _span = _parentSpan.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.AlarmHistoryDAO");
        } else {
            _span = null;
        }
        __db.assertNotSuspendingTransaction();
        // There are no arguments to bind, so the statement runs as acquired.
        final SupportSQLiteStatement _stmt = __removeAlarmRepeatMsgStatementOfAlarmsHistory.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            if (_span != null) {
                _span.finish(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
            if (_span != null) {
                _span.finish();
            }
            __removeAlarmRepeatMsgStatementOfAlarmsHistory.release(_stmt);
        }
    }

    // Returns every row of the table across all accounts. The order is not guaranteed, because the
    // query has no ORDER BY. An empty table yields an empty list, never null.
    @Override
    public List<AlarmsHistory> listAll() {
        ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
            _span = _parentSpan.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.AlarmHistoryDAO");
        } else {
            _span = null;
        }
        final String _sql = "SELECT * FROM alarms_history_new";
        // Borrows a pooled query object with zero arguments. It is released in finally, only after
        // the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor into memory first, and null means there is no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are located by name, so the column order of SELECT * does not matter. A
            // missing column throws IllegalArgumentException before any row is read.
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfExtraString1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_string1");
            final int _cursorIndexOfAlarmType = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmType");
            final int _cursorIndexOfUserHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_head_url");
            final int _cursorIndexOfDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataId");
            final int _cursorIndexOfFlagNum = CursorUtil.getColumnIndexOrThrow(_cursor, "flag_num");
            final int _cursorIndexOfAlarmContent = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_content");
            final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "_acount_uid");
            final int _cursorIndexOfIsAlwaysTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_always_top");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_update_time");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            // The list is presized to the cursor's row count.
            final List<AlarmsHistory> _result = new ArrayList<AlarmsHistory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final AlarmsHistory _item;
                final Long _tmpDate;
                // Every column is checked with isNull first, because getLong and getInt return
                // primitives and cannot report SQL NULL.
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                }
                final String _tmpExtraString1;
                if (_cursor.isNull(_cursorIndexOfExtraString1)) {
                    _tmpExtraString1 = null;
                } else {
                    _tmpExtraString1 = _cursor.getString(_cursorIndexOfExtraString1);
                }
                final String _tmpAlarmType;
                if (_cursor.isNull(_cursorIndexOfAlarmType)) {
                    _tmpAlarmType = null;
                } else {
                    _tmpAlarmType = _cursor.getString(_cursorIndexOfAlarmType);
                }
                final String _tmpUserHeadUrl;
                if (_cursor.isNull(_cursorIndexOfUserHeadUrl)) {
                    _tmpUserHeadUrl = null;
                } else {
                    _tmpUserHeadUrl = _cursor.getString(_cursorIndexOfUserHeadUrl);
                }
                final String _tmpDataId;
                if (_cursor.isNull(_cursorIndexOfDataId)) {
                    _tmpDataId = null;
                } else {
                    _tmpDataId = _cursor.getString(_cursorIndexOfDataId);
                }
                final String _tmpFlagNum;
                if (_cursor.isNull(_cursorIndexOfFlagNum)) {
                    _tmpFlagNum = null;
                } else {
                    _tmpFlagNum = _cursor.getString(_cursorIndexOfFlagNum);
                }
                final String _tmpAlarmContent;
                if (_cursor.isNull(_cursorIndexOfAlarmContent)) {
                    _tmpAlarmContent = null;
                } else {
                    _tmpAlarmContent = _cursor.getString(_cursorIndexOfAlarmContent);
                }
                final String _tmpAccountUid;
                if (_cursor.isNull(_cursorIndexOfAccountUid)) {
                    _tmpAccountUid = null;
                } else {
                    _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
                }
                final String _tmpIsAlwaysTop;
                if (_cursor.isNull(_cursorIndexOfIsAlwaysTop)) {
                    _tmpIsAlwaysTop = null;
                } else {
                    _tmpIsAlwaysTop = _cursor.getString(_cursorIndexOfIsAlwaysTop);
                }
                final String _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                // Arguments must follow the AlarmsHistory constructor's order. Swapping two String
                // columns here would still compile but silently put data in the wrong fields.
                _item = new AlarmsHistory(_tmpDate,_tmpExtraString1,_tmpAlarmType,_tmpUserHeadUrl,_tmpDataId,_tmpFlagNum,_tmpAlarmContent,_tmpAccountUid,_tmpIsAlwaysTop,_tmpUpdateTime,_tmpId,_tmpTitle);
                _result.add(_item);
            }
            // The finally block still closes the cursor and releases the query on this return
            // path.
            return _result;
        } finally {
            _cursor.close();
            // This span closes without an OK status; the read methods only call plain finish.
            if (_span != null) {
                _span.finish();
            }
            _statement.release();
        }
    }

    // Returns the is_always_top text of one row with this dataId. It returns null both when no row
    // matches and when the stored flag is NULL, so callers cannot tell those cases apart.
    @Override
    public String getAlwaysTopByDataId(final String dataId) {
        ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
            _span = _parentSpan.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.AlarmHistoryDAO");
        } else {
            _span = null;
        }
        // LIMIT 1 has no ORDER BY, so if several rows share the dataId, SQLite picks which one
        // answers. removeAlarmRepeatMsg is what collapses such duplicates.
        final String _sql = "SELECT is_always_top FROM alarms_history_new WHERE dataId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (dataId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, dataId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            // moveToFirst is false on an empty result, which leads to the null branch below.
            if (_cursor.moveToFirst()) {
                // Column 0 is the only selected column.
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
            if (_span != null) {
                _span.finish();
            }
            _statement.release();
        }
    }

    // Returns one account's rows ordered by date ascending. SQLite sorts NULL dates first in
    // ascending order, and rows with equal dates have no defined order among themselves.
    @Override
    public List<AlarmsHistory> listHistory(final String accountUid) {
        ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
            _span = _parentSpan.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.AlarmHistoryDAO");
        } else {
            _span = null;
        }
        final String _sql = "SELECT * FROM alarms_history_new where _acount_uid = ? order by date asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null accountUid binds NULL, so the WHERE clause matches nothing and the result is an
        // empty list.
        if (accountUid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accountUid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfExtraString1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_string1");
            final int _cursorIndexOfAlarmType = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmType");
            final int _cursorIndexOfUserHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_head_url");
            final int _cursorIndexOfDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataId");
            final int _cursorIndexOfFlagNum = CursorUtil.getColumnIndexOrThrow(_cursor, "flag_num");
            final int _cursorIndexOfAlarmContent = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_content");
            final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "_acount_uid");
            final int _cursorIndexOfIsAlwaysTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_always_top");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_update_time");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            // Gives an empty list rather than null when the account has no rows.
            final List<AlarmsHistory> _result = new ArrayList<AlarmsHistory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final AlarmsHistory _item;
                final Long _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                }
                final String _tmpExtraString1;
                if (_cursor.isNull(_cursorIndexOfExtraString1)) {
                    _tmpExtraString1 = null;
                } else {
                    _tmpExtraString1 = _cursor.getString(_cursorIndexOfExtraString1);
                }
                final String _tmpAlarmType;
                if (_cursor.isNull(_cursorIndexOfAlarmType)) {
                    _tmpAlarmType = null;
                } else {
                    _tmpAlarmType = _cursor.getString(_cursorIndexOfAlarmType);
                }
                final String _tmpUserHeadUrl;
                if (_cursor.isNull(_cursorIndexOfUserHeadUrl)) {
                    _tmpUserHeadUrl = null;
                } else {
                    _tmpUserHeadUrl = _cursor.getString(_cursorIndexOfUserHeadUrl);
                }
                final String _tmpDataId;
                if (_cursor.isNull(_cursorIndexOfDataId)) {
                    _tmpDataId = null;
                } else {
                    _tmpDataId = _cursor.getString(_cursorIndexOfDataId);
                }
                final String _tmpFlagNum;
                if (_cursor.isNull(_cursorIndexOfFlagNum)) {
                    _tmpFlagNum = null;
                } else {
                    _tmpFlagNum = _cursor.getString(_cursorIndexOfFlagNum);
                }
                final String _tmpAlarmContent;
                if (_cursor.isNull(_cursorIndexOfAlarmContent)) {
                    _tmpAlarmContent = null;
                } else {
                    _tmpAlarmContent = _cursor.getString(_cursorIndexOfAlarmContent);
                }
                final String _tmpAccountUid;
                if (_cursor.isNull(_cursorIndexOfAccountUid)) {
                    _tmpAccountUid = null;
                } else {
                    _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
                }
                final String _tmpIsAlwaysTop;
                if (_cursor.isNull(_cursorIndexOfIsAlwaysTop)) {
                    _tmpIsAlwaysTop = null;
                } else {
                    _tmpIsAlwaysTop = _cursor.getString(_cursorIndexOfIsAlwaysTop);
                }
                final String _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                // Each row becomes a new entity holding plain values, so the list stays usable
                // after the cursor is closed just below.
                _item = new AlarmsHistory(_tmpDate,_tmpExtraString1,_tmpAlarmType,_tmpUserHeadUrl,_tmpDataId,_tmpFlagNum,_tmpAlarmContent,_tmpAccountUid,_tmpIsAlwaysTop,_tmpUpdateTime,_tmpId,_tmpTitle);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            if (_span != null) {
                _span.finish();
            }
            _statement.release();
        }
    }

    // Works like listHistory but keeps only rows whose is_always_top is NULL. Together with
    // listTopHistory, it splits listHistory's rows into two disjoint sets, each in date order.
    @Override
    public List<AlarmsHistory> listNotTopHistory(final String accountUid) {
        ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
            _span = _parentSpan.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.AlarmHistoryDAO");
        } else {
            _span = null;
        }
        // Only SQL NULL counts as unset. Any non-NULL value, whatever its text, excludes the row
        // here.
        final String _sql = "SELECT * FROM alarms_history_new where _acount_uid = ? and is_always_top is null order by date asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (accountUid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accountUid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfExtraString1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_string1");
            final int _cursorIndexOfAlarmType = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmType");
            final int _cursorIndexOfUserHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_head_url");
            final int _cursorIndexOfDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataId");
            final int _cursorIndexOfFlagNum = CursorUtil.getColumnIndexOrThrow(_cursor, "flag_num");
            final int _cursorIndexOfAlarmContent = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_content");
            final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "_acount_uid");
            final int _cursorIndexOfIsAlwaysTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_always_top");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_update_time");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final List<AlarmsHistory> _result = new ArrayList<AlarmsHistory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final AlarmsHistory _item;
                final Long _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                }
                final String _tmpExtraString1;
                if (_cursor.isNull(_cursorIndexOfExtraString1)) {
                    _tmpExtraString1 = null;
                } else {
                    _tmpExtraString1 = _cursor.getString(_cursorIndexOfExtraString1);
                }
                final String _tmpAlarmType;
                if (_cursor.isNull(_cursorIndexOfAlarmType)) {
                    _tmpAlarmType = null;
                } else {
                    _tmpAlarmType = _cursor.getString(_cursorIndexOfAlarmType);
                }
                final String _tmpUserHeadUrl;
                if (_cursor.isNull(_cursorIndexOfUserHeadUrl)) {
                    _tmpUserHeadUrl = null;
                } else {
                    _tmpUserHeadUrl = _cursor.getString(_cursorIndexOfUserHeadUrl);
                }
                final String _tmpDataId;
                if (_cursor.isNull(_cursorIndexOfDataId)) {
                    _tmpDataId = null;
                } else {
                    _tmpDataId = _cursor.getString(_cursorIndexOfDataId);
                }
                final String _tmpFlagNum;
                if (_cursor.isNull(_cursorIndexOfFlagNum)) {
                    _tmpFlagNum = null;
                } else {
                    _tmpFlagNum = _cursor.getString(_cursorIndexOfFlagNum);
                }
                final String _tmpAlarmContent;
                if (_cursor.isNull(_cursorIndexOfAlarmContent)) {
                    _tmpAlarmContent = null;
                } else {
                    _tmpAlarmContent = _cursor.getString(_cursorIndexOfAlarmContent);
                }
                final String _tmpAccountUid;
                if (_cursor.isNull(_cursorIndexOfAccountUid)) {
                    _tmpAccountUid = null;
                } else {
                    _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
                }
                final String _tmpIsAlwaysTop;
                if (_cursor.isNull(_cursorIndexOfIsAlwaysTop)) {
                    _tmpIsAlwaysTop = null;
                } else {
                    _tmpIsAlwaysTop = _cursor.getString(_cursorIndexOfIsAlwaysTop);
                }
                final String _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item = new AlarmsHistory(_tmpDate,_tmpExtraString1,_tmpAlarmType,_tmpUserHeadUrl,_tmpDataId,_tmpFlagNum,_tmpAlarmContent,_tmpAccountUid,_tmpIsAlwaysTop,_tmpUpdateTime,_tmpId,_tmpTitle);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            if (_span != null) {
                _span.finish();
            }
            _statement.release();
        }
    }

    // Returns the account's rows whose is_always_top is non-NULL, oldest date first. The stored
    // text is not inspected, so any value counts.
    @Override
    public List<AlarmsHistory> listTopHistory(final String accountUid) {
        ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
            _span = _parentSpan.startChild("db.sql.room", "com.renvovan.rainbowchat.room.dao.AlarmHistoryDAO");
        } else {
            _span = null;
        }
        final String _sql = "SELECT * FROM alarms_history_new where _acount_uid = ? and is_always_top is not null order by date asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (accountUid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accountUid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfExtraString1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_string1");
            final int _cursorIndexOfAlarmType = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmType");
            final int _cursorIndexOfUserHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_head_url");
            final int _cursorIndexOfDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataId");
            final int _cursorIndexOfFlagNum = CursorUtil.getColumnIndexOrThrow(_cursor, "flag_num");
            final int _cursorIndexOfAlarmContent = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_content");
            final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "_acount_uid");
            final int _cursorIndexOfIsAlwaysTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_always_top");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_update_time");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final List<AlarmsHistory> _result = new ArrayList<AlarmsHistory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final AlarmsHistory _item;
                final Long _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                }
                final String _tmpExtraString1;
                if (_cursor.isNull(_cursorIndexOfExtraString1)) {
                    _tmpExtraString1 = null;
                } else {
                    _tmpExtraString1 = _cursor.getString(_cursorIndexOfExtraString1);
                }
                final String _tmpAlarmType;
                if (_cursor.isNull(_cursorIndexOfAlarmType)) {
                    _tmpAlarmType = null;
                } else {
                    _tmpAlarmType = _cursor.getString(_cursorIndexOfAlarmType);
                }
                final String _tmpUserHeadUrl;
                if (_cursor.isNull(_cursorIndexOfUserHeadUrl)) {
                    _tmpUserHeadUrl = null;
                } else {
                    _tmpUserHeadUrl = _cursor.getString(_cursorIndexOfUserHeadUrl);
                }
                final String _tmpDataId;
                if (_cursor.isNull(_cursorIndexOfDataId)) {
                    _tmpDataId = null;
                } else {
                    _tmpDataId = _cursor.getString(_cursorIndexOfDataId);
                }
                final String _tmpFlagNum;
                if (_cursor.isNull(_cursorIndexOfFlagNum)) {
                    _tmpFlagNum = null;
                } else {
                    _tmpFlagNum = _cursor.getString(_cursorIndexOfFlagNum);
                }
                final String _tmpAlarmContent;
                if (_cursor.isNull(_cursorIndexOfAlarmContent)) {
                    _tmpAlarmContent = null;
                } else {
                    _tmpAlarmContent = _cursor.getString(_cursorIndexOfAlarmContent);
                }
                final String _tmpAccountUid;
                if (_cursor.isNull(_cursorIndexOfAccountUid)) {
                    _tmpAccountUid = null;
                } else {
                    _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
                }
                final String _tmpIsAlwaysTop;
                if (_cursor.isNull(_cursorIndexOfIsAlwaysTop)) {
                    _tmpIsAlwaysTop = null;
                } else {
                    _tmpIsAlwaysTop = _cursor.getString(_cursorIndexOfIsAlwaysTop);
                }
                final String _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item = new AlarmsHistory(_tmpDate,_tmpExtraString1,_tmpAlarmType,_tmpUserHeadUrl,_tmpDataId,_tmpFlagNum,_tmpAlarmContent,_tmpAccountUid,_tmpIsAlwaysTop,_tmpUpdateTime,_tmpId,_tmpTitle);
                _result.add(_item);
            }
            // Whether or not mapping threw, the finally block closes the cursor, ends the span and
            // releases the pooled query, in that order.
            return _result;
        } finally {
            _cursor.close();
            if (_span != null) {
                _span.finish();
            }
            _statement.release();
        }
    }
}
