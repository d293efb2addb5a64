/*
 * Room database implementation for three tables: alarm history, one-to-one chat messages and group
 * chat messages. createOpenHelper wires a RoomOpenHelper delegate that creates, drops and
 * validates those tables for schema version 20, and records the identity hash that later opens
 * must match. onOpen stores the live database in mDatabase and starts the invalidation tracker,
 * which watches the same three tables. The DAO accessors create each DAO lazily once and then
 * share it, and clearAllTables empties all three tables in one transaction.
 */
package com.renvovan.rainbowchat.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.renvovan.rainbowchat.room.dao.AlarmHistoryDAO;
import com.renvovan.rainbowchat.room.dao.AlarmHistoryDAO_Impl;
import com.renvovan.rainbowchat.room.dao.ChatMsgDAO;
import com.renvovan.rainbowchat.room.dao.ChatMsgDAO_Impl;
import com.renvovan.rainbowchat.room.dao.GroupChatMsgDAO;
import com.renvovan.rainbowchat.room.dao.GroupChatMsgDAO_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile, so that a thread reading a non-null DAO through the unlocked fast path sees a fully
  // built object; the two fields below work the same way.
  private volatile ChatMsgDAO _chatMsgDAO;

  private volatile GroupChatMsgDAO _groupChatMsgDAO;

  private volatile AlarmHistoryDAO _alarmHistoryDAO;

  // Only builds the helper; no database file is opened or created until the helper is first asked
  // for a database, and at that point the delegate methods below run.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 20 is compared with the database file's version. A fresh file gets createAllTables
    // and then onCreate, an older one goes through the configured migrations, and when the
    // destructive fallback is used, dropAllTables runs before createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(20) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column except `_id` is nullable with no default; `_id` is assigned by
        // AUTOINCREMENT, so ids of deleted rows are not handed out again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `alarms_history_new` (`date` INTEGER, `extra_string1` TEXT, `alarmType` TEXT, `user_head_url` TEXT, `dataId` TEXT, `flag_num` TEXT, `alarm_content` TEXT, `_acount_uid` TEXT, `is_always_top` TEXT, `_update_time` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT)");
        // Unique on dataId: a second row with the same dataId breaks the index, and the insert's
        // conflict strategy decides whether it fails, is ignored or replaces the old row. SQLite
        // still lets several rows with a NULL dataId coexist.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `alarms_history_new_index` ON `alarms_history_new` (`dataId` ASC)");
        // send_state falls back to 1 when an insert leaves it out; onValidateSchema expects
        // exactly that default, so changing one needs the other changed too.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_msg_new` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `_acount_uid` TEXT, `_uid` TEXT, `senderId` TEXT, `senderDisplayName` TEXT, `date` INTEGER, `msgType` TEXT, `finger_print_of_protocal` TEXT, `user_head_url` TEXT, `send_state` INTEGER DEFAULT 1, `text` TEXT, `_update_time` TEXT, `levelData` TEXT, `userType` TEXT)");
        // Messages are unique by finger_print_of_protocal, so receiving the same message twice
        // cannot store two rows under the same non-null fingerprint.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `chat_msg_new_index` ON `chat_msg_new` (`finger_print_of_protocal` ASC)");
        // Same layout as chat_msg_new, with `_gid` in place of `_uid`, plus
        // finger_print_of_parent, ex1 and ex2, and the same send_state default.
        db.execSQL("CREATE TABLE IF NOT EXISTS `groupchat_msg_new` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `_acount_uid` TEXT, `_gid` TEXT, `senderId` TEXT, `senderDisplayName` TEXT, `date` INTEGER, `msgType` TEXT, `finger_print_of_protocal` TEXT, `finger_print_of_parent` TEXT, `user_head_url` TEXT, `send_state` INTEGER DEFAULT 1, `text` TEXT, `ex1` TEXT, `ex2` TEXT, `_update_time` TEXT, `levelData` TEXT, `userType` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `groupchat_msg_new_index` ON `groupchat_msg_new` (`finger_print_of_protocal` ASC)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the first hash passed to RoomOpenHelper at the end of
        // this method; a later open that finds a different stored hash fails instead of using a
        // mismatched schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b1e9a2d4c0f8e7a3b5d9c1e2f4a6b8d')");
      }

      // Drops only the three entity tables and leaves room_master_table in place; callbacks are
      // then told of the destructive migration so they can react to the lost data.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `alarms_history_new`");
        db.execSQL("DROP TABLE IF EXISTS `chat_msg_new`");
        db.execSQL("DROP TABLE IF EXISTS `groupchat_msg_new`");
        // mCallbacks is copied to a local once and may be null when no callbacks were registered,
        // hence the null check before each loop.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables, on a new file only; it just forwards to the registered
      // callbacks.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set first so that the invalidation tracker and the callbacks that follow
        // already see the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration step and removes FTS sync triggers; this schema declares no
        // FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after migration, since no views or FTS tables need rebuilding.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks the three tables in order and returns on the first mismatch, with the expected and
      // found descriptions; the result is valid only when all three match. RoomOpenHelper throws
      // on an invalid result instead of opening.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Capacity 12 matches the twelve columns put below; the map is keyed by column name, so
        // their order does not matter.
        final HashMap<String, TableInfo.Column> _columnsAlarmsHistoryNew = new HashMap<String, TableInfo.Column>(12);
        _columnsAlarmsHistoryNew.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmsHistoryNew.put("extra_string1", new TableInfo.Column("extra_string1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmsHistoryNew.put("alarmType", new TableInfo.Column("alarmType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmsHistoryNew.put("user_head_url", new TableInfo.Column("user_head_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmsHistoryNew.put("dataId", new TableInfo.Column("dataId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmsHistoryNew.put("flag_num", new TableInfo.Column("flag_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmsHistoryNew.put("alarm_content", new TableInfo.Column("alarm_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmsHistoryNew.put("_acount_uid", new TableInfo.Column("_acount_uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmsHistoryNew.put("is_always_top", new TableInfo.Column("is_always_top", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmsHistoryNew.put("_update_time", new TableInfo.Column("_update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A primary key position of 1 marks `_id` as the sole key column and 0 marks the rest;
        // notNull is false because the DDL declares no NOT NULL.
        _columnsAlarmsHistoryNew.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmsHistoryNew.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlarmsHistoryNew = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlarmsHistoryNew = new HashSet<TableInfo.Index>(1);
        // The name, unique flag, column list and sort order must all equal the CREATE UNIQUE INDEX
        // statement above.
        _indicesAlarmsHistoryNew.add(new TableInfo.Index("alarms_history_new_index", true, Arrays.asList("dataId"), Arrays.asList("ASC")));
        final TableInfo _infoAlarmsHistoryNew = new TableInfo("alarms_history_new", _columnsAlarmsHistoryNew, _foreignKeysAlarmsHistoryNew, _indicesAlarmsHistoryNew);
        // Reads the live table from the database; a missing table reads back with no columns and
        // so fails the equals check.
        final TableInfo _existingAlarmsHistoryNew = TableInfo.read(db, "alarms_history_new");
        if (!_infoAlarmsHistoryNew.equals(_existingAlarmsHistoryNew)) {
          // The message names the table and its entity class, so the failing mapping is easy to
          // find.
          return new RoomOpenHelper.ValidationResult(false, "alarms_history_new(com.renvovan.rainbowchat.room.entity.AlarmsHistory).\n"
                  + " Expected:\n" + _infoAlarmsHistoryNew + "\n"
                  + " Found:\n" + _existingAlarmsHistoryNew);
        }
        final HashMap<String, TableInfo.Column> _columnsChatMsgNew = new HashMap<String, TableInfo.Column>(14);
        _columnsChatMsgNew.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgNew.put("_acount_uid", new TableInfo.Column("_acount_uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgNew.put("_uid", new TableInfo.Column("_uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgNew.put("senderId", new TableInfo.Column("senderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgNew.put("senderDisplayName", new TableInfo.Column("senderDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgNew.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgNew.put("msgType", new TableInfo.Column("msgType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgNew.put("finger_print_of_protocal", new TableInfo.Column("finger_print_of_protocal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgNew.put("user_head_url", new TableInfo.Column("user_head_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "1" is compared as the text SQLite stores for DEFAULT 1.
        _columnsChatMsgNew.put("send_state", new TableInfo.Column("send_state", "INTEGER", false, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgNew.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgNew.put("_update_time", new TableInfo.Column("_update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgNew.put("levelData", new TableInfo.Column("levelData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgNew.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMsgNew = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatMsgNew = new HashSet<TableInfo.Index>(1);
        _indicesChatMsgNew.add(new TableInfo.Index("chat_msg_new_index", true, Arrays.asList("finger_print_of_protocal"), Arrays.asList("ASC")));
        final TableInfo _infoChatMsgNew = new TableInfo("chat_msg_new", _columnsChatMsgNew, _foreignKeysChatMsgNew, _indicesChatMsgNew);
        final TableInfo _existingChatMsgNew = TableInfo.read(db, "chat_msg_new");
        if (!_infoChatMsgNew.equals(_existingChatMsgNew)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_msg_new(com.renvovan.rainbowchat.room.entity.ChatMsg).\n"
                  + " Expected:\n" + _infoChatMsgNew + "\n"
                  + " Found:\n" + _existingChatMsgNew);
        }
        // Seventeen columns: the fourteen of chat_msg_new with `_gid` replacing `_uid`, plus
        // finger_print_of_parent, ex1 and ex2.
        final HashMap<String, TableInfo.Column> _columnsGroupchatMsgNew = new HashMap<String, TableInfo.Column>(17);
        _columnsGroupchatMsgNew.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupchatMsgNew.put("_acount_uid", new TableInfo.Column("_acount_uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupchatMsgNew.put("_gid", new TableInfo.Column("_gid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupchatMsgNew.put("senderId", new TableInfo.Column("senderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupchatMsgNew.put("senderDisplayName", new TableInfo.Column("senderDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupchatMsgNew.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupchatMsgNew.put("msgType", new TableInfo.Column("msgType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupchatMsgNew.put("finger_print_of_protocal", new TableInfo.Column("finger_print_of_protocal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupchatMsgNew.put("finger_print_of_parent", new TableInfo.Column("finger_print_of_parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupchatMsgNew.put("user_head_url", new TableInfo.Column("user_head_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupchatMsgNew.put("send_state", new TableInfo.Column("send_state", "INTEGER", false, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupchatMsgNew.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupchatMsgNew.put("ex1", new TableInfo.Column("ex1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupchatMsgNew.put("ex2", new TableInfo.Column("ex2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupchatMsgNew.put("_update_time", new TableInfo.Column("_update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupchatMsgNew.put("levelData", new TableInfo.Column("levelData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupchatMsgNew.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupchatMsgNew = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupchatMsgNew = new HashSet<TableInfo.Index>(1);
        _indicesGroupchatMsgNew.add(new TableInfo.Index("groupchat_msg_new_index", true, Arrays.asList("finger_print_of_protocal"), Arrays.asList("ASC")));
        final TableInfo _infoGroupchatMsgNew = new TableInfo("groupchat_msg_new", _columnsGroupchatMsgNew, _foreignKeysGroupchatMsgNew, _indicesGroupchatMsgNew);
        final TableInfo _existingGroupchatMsgNew = TableInfo.read(db, "groupchat_msg_new");
        if (!_infoGroupchatMsgNew.equals(_existingGroupchatMsgNew)) {
          return new RoomOpenHelper.ValidationResult(false, "groupchat_msg_new(com.renvovan.rainbowchat.room.entity.GroupChatMsg).\n"
                  + " Expected:\n" + _infoGroupchatMsgNew + "\n"
                  + " Found:\n" + _existingGroupchatMsgNew);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6b1e9a2d4c0f8e7a3b5d9c1e2f4a6b8d", "3c7d0e5f9a1b2c4d6e8f0a1b3c5d7e9f");
    // The file name comes from the configuration; under SupportSQLiteOpenHelper's rules, a null
    // name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and only the three listed
    // tables are watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "alarms_history_new","chat_msg_new","groupchat_msg_new");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since deleting every row can be slow.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction: either every table is emptied or, if a delete
      // throws, endTransaction rolls all of them back.
      super.beginTransaction();
      // DELETE keeps each table's AUTOINCREMENT counter, so new rows continue numbering after the
      // largest id used before the clear.
      _db.execSQL("DELETE FROM `alarms_history_new`");
      _db.execSQL("DELETE FROM `chat_msg_new`");
      _db.execSQL("DELETE FROM `groupchat_msg_new`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failed delete: it checkpoints the write-ahead log and closes the
      // returned cursor at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation says it needs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatMsgDAO.class, ChatMsgDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupChatMsgDAO.class, GroupChatMsgDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlarmHistoryDAO.class, AlarmHistoryDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: there are no auto-migration specs, and getAutoMigrations below returns no migrations
    // either.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ChatMsgDAO chatMsgDAO() {
    // Double-checked lazy creation: the unlocked read serves the common case, and the second null
    // check inside the lock makes two racing first callers share one ChatMsgDAO_Impl.
    if (_chatMsgDAO != null) {
      return _chatMsgDAO;
    } else {
      synchronized(this) {
        if(_chatMsgDAO == null) {
          _chatMsgDAO = new ChatMsgDAO_Impl(this);
        }
        return _chatMsgDAO;
      }
    }
  }

  @Override
  public GroupChatMsgDAO groupChatMsgDAO() {
    // Same pattern as chatMsgDAO, locking on this database instance.
    if (_groupChatMsgDAO != null) {
      return _groupChatMsgDAO;
    } else {
      synchronized(this) {
        if(_groupChatMsgDAO == null) {
          _groupChatMsgDAO = new GroupChatMsgDAO_Impl(this);
        }
        return _groupChatMsgDAO;
      }
    }
  }

  @Override
  public AlarmHistoryDAO alarmHistoryDAO() {
    // Same pattern again; all three accessors share one lock, so the first creations of different
    // DAOs wait on each other.
    if (_alarmHistoryDAO != null) {
      return _alarmHistoryDAO;
    } else {
      synchronized(this) {
        if(_alarmHistoryDAO == null) {
          _alarmHistoryDAO = new AlarmHistoryDAO_Impl(this);
        }
        return _alarmHistoryDAO;
      }
    }
  }
}
