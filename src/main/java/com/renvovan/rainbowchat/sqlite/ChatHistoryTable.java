/*
 * Stores and reads one-to-one chat messages in the SQLite table chat_msg, where each row belongs
 * to a local owner account and a chat partner and is made unique by its protocol fingerprint.
 * Direct writes and reads go through the TableRoot methods insert, update, count2 and query. The
 * static prepareReplaceSql, buildReplaceSql and buildRevokeUpdateSql methods only assemble REPLACE
 * or UPDATE statements with bind arguments for the table chat_msg_new, and add them as
 * OfflineMsgSqlBean entries to a list the caller owns for later batch execution. The
 * message-loading methods copy cursor columns into Message2 objects by position, so a projection
 * and the index numbers in its loop must change together. The two search methods only build and
 * log their SQL.
 */
package com.renvovan.rainbowchat.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteQueryBuilder;
import android.text.TextUtils;

import com.selsatec.epc.common.util.CommonUtils;
import com.renvovan.rainbowchat.bean.Message2;
import com.renvovan.rainbowchat.bean.OfflineMsgSqlBean;
import com.renvovan.rainbowchat.im.dto.RevokedMeta;
import com.renvovan.rainbowchat.logic.search.model.MsgDetailSearchResult;
import com.renvovan.rainbowchat.logic.search.model.MsgSummarySearchResult;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.ToolKits;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 单聊消息记录数据库表。
 *
 * @see TableRoot
 */
public class ChatHistoryTable extends TableRoot
{
    public final static String TAG = ChatHistoryTable.class.getSimpleName();

    /**
     * Holds the lazily created shared instance; it is public and non-final, so code can also read
     * or replace it directly.
     */
    public static ChatHistoryTable INSTANCE = null;

    /**
     * The first call creates the instance with the Context it was given. The second null check
     * runs inside the class lock, so two threads that both pass the first check still build only
     * one instance; later calls return it and ignore their context.
     */
    public static ChatHistoryTable getInstance(Context context)
    {
        if (INSTANCE == null)
        {
            synchronized (ChatHistoryTable.class)
            {
                if (INSTANCE == null)
                    INSTANCE = new ChatHistoryTable(context);
            }
        }
        return INSTANCE;
    }

    /**
     * 数据表名
     */
    public final static String TABLE_NAME = "chat_msg";

    public final static String COLUMN_ID = "_id";

    /**
     * 本条记录所属的本地账号uid
     */
    public final static String COLUMN_ACOUNT_UID = "_acount_uid";

    /**
     * 聊天对象的uid
     */
    public final static String COLUMN_UID = "_uid";

    public final static String COLUMN_SENDER_ID = "senderId";

    public final static String COLUMN_SENDER_DISPLAY_NAME = "senderDisplayName";

    /**
     * 消息日期
     */
    public final static String COLUMN_DATE = "date";

    public final static String COLUMN_TEXT = "text";

    public final static String COLUMN_MSG_TYPE = "msgType";

    public final static String COLUMN_FINGER_PRINT = "finger_print_of_protocal";

    // 对于聊天界面用来显示人的头像
    public final static String COLUMN_USER_HEAD_URL = "user_head_url";

    // 消息发送状态
    public final static String COLUMN_SEND_STATE = "send_state";

    /**
     * 记录插入时由数据库自动填充的时间戳（用于判断消息是否过期）
     */
    public final static String COLUMN_UPDATE_TIME = "_update_time";

    /**
     * Schema of chat_msg: _id is the autoincrement key that the paging queries compare against,
     * msgType is TEXT so callers store the type as its decimal string, send_state defaults to 1,
     * and _update_time is filled by SQLite with the local insert time as YYYY-MM-DD HH:MM:SS text.
     */
    public final static String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + " ( "
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_ACOUNT_UID + " TEXT  ,"
            + COLUMN_UID + " TEXT  ,"
            + COLUMN_SENDER_ID + " TEXT,"
            + COLUMN_SENDER_DISPLAY_NAME + " TEXT,"
            + COLUMN_DATE + " INTEGER,"
            + COLUMN_MSG_TYPE + " TEXT,"
            + COLUMN_FINGER_PRINT + " TEXT,"
            + COLUMN_USER_HEAD_URL + " TEXT,"
            + COLUMN_SEND_STATE + " INTEGER default 1,"
            + COLUMN_TEXT + " TEXT,"
            + COLUMN_UPDATE_TIME + " TIMESTAMP default (datetime('now', 'localtime'))"
            + ")";

    // 按消息指纹建立唯一索引
    public final static String CREATE_INDEX_SQL = "CREATE UNIQUE INDEX IF NOT EXISTS "
            + TABLE_NAME + "_index" + " on " + TABLE_NAME + " (" +
            COLUMN_FINGER_PRINT +
            ");";


    /**
     * Each direct construction gives a separate object; getInstance is the path that shares one.
     */
    public ChatHistoryTable(Context context)
    {
        super(context);
    }

    /**
     * Turns a value into a quoted SQL string literal by doubling embedded single quotes, so it's
     * becomes 'it''s'; String.valueOf maps null to the text null, giving the literal 'null' rather
     * than SQL NULL.
     */
    private static String sqlLiteral(String value)
    {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public String getTableName()
    {
        return TABLE_NAME;
    }

    /**
     * 保存一条新的聊天记录
     * @param acountUidOfOwner
     * @param message
     * @return 插入的结果，message为null时返回-1
     */
    public long saveMessage(String acountUidOfOwner, String uid, Message2 message)
    {
        // A non-null message is passed to insertMessageRecord with its type turned into a decimal
        // string for the TEXT column; a null message is logged and yields -1.
        if(message != null && (message.getText() == null ||
                    message.getText() != null
                ))
        {
            return insertMessageRecord(acountUidOfOwner
                    , uid
                    , message.getSenderId()
                    , message.getSenderDisplayName()
                    , message.getDate()
                    , message.getText()
                    , String.valueOf(message.getMsgType())
            , message.getFingerPrintOfProtocal(), message.getHeadUrl()
            , message.getSendState());
        }
        else
            Logger.error(ChatHistoryTable.class.getSimpleName(), "未知的text类型："+(message == null ? null : message.getText()));

        return -1;
    }

    /**
     * 更新指定消息的sendState，并把消息日期刷新为当前时间
     * @param fingerPrint 消息指纹
     * @param sendState
     */
    public void updateSendState(String fingerPrint, int sendState)
    {
        ContentValues values = new ContentValues();
        // The match is on fingerprint alone, with no owner filter, so any row with that
        // fingerprint gets the new state and has its date reset to ToolKits.getCurrentTimeMillis;
        // the unique index keeps this to one row for a non-null fingerprint.
        values.put(COLUMN_SEND_STATE, sendState);
        values.put(COLUMN_DATE, ToolKits.getCurrentTimeMillis());
        super.update(TABLE_NAME, values, "finger_print_of_protocal= " + sqlLiteral(fingerPrint));
    }

    /**
     * 为指定消息构造REPLACE SQL并加入到待批量执行的列表中。
     *
     * @param acountUidOfOwner 数据库记录属主的uid
     * @param uid 聊天对象的uid
     * @param message 待插入的消息对象
     */
    public static void prepareReplaceSql(String acountUidOfOwner, String uid, Message2 message, List<OfflineMsgSqlBean> sqlCacheList){
        // Unlike saveMessage, a null message is skipped with no log and nothing is added to the
        // list; otherwise level data and user type are passed on as well.
        if(message != null && (message.getText() == null ||
                message.getText() != null
        ))
        {
            buildReplaceSql(acountUidOfOwner
                    , uid
                    , message.getSenderId()
                    , message.getSenderDisplayName()
                    , message.getDate()
                    , message.getText()
                    , String.valueOf(message.getMsgType())
                    , message.getFingerPrintOfProtocal()
                    , message.getHeadUrl()
                    , message.getSendState()
                    , message.getLevelData()
                    , message.getUserType()
                    , sqlCacheList);
        }
    }

    /**
     * 构造REPLACE SQL语句及其绑定参数，加入到sqlCacheList中以便批量执行。<br>
     * 注意：REPLACE的用法同INSERT一样，区别在于如果有重复记录，则会先DELETE掉重复的，
     *      然后再INSERT。
     */
    public static void buildReplaceSql(String acountUidOfOwner
            , String uid
            , String senderId
            , String senderDisplayName
            , long date
            , String text
            , String msgType
            , String fingerPrint
            , String userHeadUrl
            , Integer sendState
            , String levelData
            , String userType
            , List<OfflineMsgSqlBean> sqlCacheList){

        // ContentValues.put with a null value still records the key, so values always holds these
        // twelve columns and every statement built here has twelve placeholders.
        ContentValues values = new ContentValues();
        values.put(ChatHistoryTable.COLUMN_ACOUNT_UID, acountUidOfOwner);
        values.put(ChatHistoryTable.COLUMN_UID, uid);
        values.put(ChatHistoryTable.COLUMN_SENDER_ID, senderId);
        values.put(ChatHistoryTable.COLUMN_SENDER_DISPLAY_NAME, senderDisplayName);
        values.put(ChatHistoryTable.COLUMN_DATE, date);
        values.put(ChatHistoryTable.COLUMN_TEXT, text);
        values.put(ChatHistoryTable.COLUMN_MSG_TYPE, msgType);
        values.put(ChatHistoryTable.COLUMN_FINGER_PRINT, fingerPrint);
        values.put(ChatHistoryTable.COLUMN_USER_HEAD_URL, userHeadUrl);
        values.put(ChatHistoryTable.COLUMN_SEND_STATE, sendState);
        // These two columns are not part of CREATE_TABLE_SQL; the statement targets chat_msg_new
        // instead of TABLE_NAME.
        values.put("levelData", levelData);
        values.put("userType", userType);

        StringBuilder sql = new StringBuilder();

        sql.append("REPLACE").append(" INTO ").append("chat_msg_new").append('(');
        final int size = values.size();
        Object[] bindArgs = null;
        int i;
        if (size > 0)
        {
            bindArgs = new Object[size];
            i = 0;
            // Column names and bind arguments come from the same keySet pass, so the n-th name
            // always pairs with the n-th ?, whatever order ContentValues iterates in; keys a, b, c
            // yield (a,b,c) VALUES (?,?,?) with bindArgs {va, vb, vc}.
            for (String colName : values.keySet())
            {
                sql.append((i > 0) ? "," : "");
                sql.append(colName);
                bindArgs[i++] = values.get(colName);
            }
            sql.append(')');
            sql.append(" VALUES (");
            for (i = 0; i < size; i++)
            {
                sql.append((i > 0) ? ",?" : "?");
            }
        }
        // Closes the VALUES list; it sits outside the size check, so an empty values set would
        // leave only ().
        sql.append(')');

        // Only the SQL text and its bind arguments are stored; running the list, and any
        // transaction around it, is up to the owner of sqlCacheList.
        OfflineMsgSqlBean offBean = new OfflineMsgSqlBean();
        offBean.sql = sql.toString();
        offBean.bindArgs = bindArgs;
        sqlCacheList.add(offBean);
    }

    public final long insertMessageRecord(String acountUidOfOwner
            , String uid
            , String senderId
            , String senderDisplayName
            , long date
            , String text
            , String msgType
            , String fingerPrint
            , String userHeadUrl
            , Integer sendState)
    {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ACOUNT_UID, acountUidOfOwner);
        values.put(COLUMN_UID, uid);
        values.put(COLUMN_SENDER_ID, senderId);
        values.put(COLUMN_SENDER_DISPLAY_NAME, senderDisplayName);
        values.put(COLUMN_DATE, date);
        values.put(COLUMN_TEXT, text);
        values.put(COLUMN_MSG_TYPE, msgType);
        values.put(COLUMN_FINGER_PRINT, fingerPrint);
        values.put(COLUMN_USER_HEAD_URL, userHeadUrl);
        values.put(COLUMN_SEND_STATE, sendState);

        // countByFingerPrint only counts rows with this owner and fingerprint for the log line and
        // deletes nothing; a second row with the same non-null fingerprint is refused by SQLite
        // because of the unique index from CREATE_INDEX_SQL.
        Logger.verbose("insert", "删除重复私聊消息---" + countByFingerPrint(acountUidOfOwner, fingerPrint));
            return super.insert(TABLE_NAME, null, values);
    }

    /**
     * 把指定消息更新为已撤回状态
     *
     * @param acountUidOfOwner 当前登录账号的uid
     * @param fingerPrint      被撤回消息的指纹
     * @param mRevokedMeta     撤回信息，将以JSON形式存入text字段
     * @return 更新的结果
     */
    public long updateRevoked(String acountUidOfOwner, String fingerPrint, RevokedMeta mRevokedMeta) {
        ContentValues values = new ContentValues();
        // 91：已撤回消息的消息类型
        values.put(ChatHistoryTable.COLUMN_MSG_TYPE, String.valueOf(91));
        String textContent = RevokedMeta.toJSON(mRevokedMeta);//消息撤回时，text存放的已经不再是消息内容哦
        values.put(ChatHistoryTable.COLUMN_TEXT, textContent);

        // Both values are quoted by sqlLiteral: owner u1 and fingerprint fp1 give _acount_uid='u1'
        // and finger_print_of_protocal='fp1', so a revoke only touches the current account's copy
        // of the message.
        String cond = COLUMN_FINGER_PRINT + "=" + sqlLiteral(fingerPrint);

        cond = "_acount_uid=" + sqlLiteral(acountUidOfOwner) + " and " + cond;
        Logger.info(TAG, "【消息撤回】updateForRevoke时where=" + cond);

        return super.update(ChatHistoryTable.TABLE_NAME, values, cond);
    }

    /**
     * 构造“消息撤回”的UPDATE SQL语句及其绑定参数，加入到sqlCacheList中以便批量执行。<br>
     * 本方法构造SQL所使用的参数和{@link #updateRevoked(String, String, RevokedMeta)}方法一样。
     */
    public static void buildRevokeUpdateSql(String acountUidOfOwner, String fingerPrint, RevokedMeta mRevokedMeta, List<OfflineMsgSqlBean> sqlCacheList) {
        // Uses the same values and WHERE clause as updateRevoked, but targets chat_msg_new and
        // runs nothing itself.
        ContentValues values = new ContentValues();
        // 91：已撤回消息的消息类型
        values.put(ChatHistoryTable.COLUMN_MSG_TYPE, String.valueOf(91));
        String textContent = RevokedMeta.toJSON(mRevokedMeta);//消息撤回时，text存放的已经不再是消息内容哦
        values.put(ChatHistoryTable.COLUMN_TEXT, textContent);

        String cond = COLUMN_FINGER_PRINT + "=" + sqlLiteral(fingerPrint);

        cond = "_acount_uid=" + sqlLiteral(acountUidOfOwner) + " and " + cond;
        Logger.info(TAG, "【消息撤回】updateForRevoke时where=" + cond);


        StringBuilder sql = new StringBuilder(120);
        sql.append("UPDATE ");
        sql.append("chat_msg_new");
        sql.append(" SET ");

        // ** 组合更新语句
        final int size = values.size();
        Object[] bindArgs = new Object[size];
        int i = 0;
        // Each SET column gets a ? bound from bindArgs in keySet order, e.g. msgType=?,text=? with
        // bindArgs {"91", json} or the reverse; the WHERE values are already inlined as quoted
        // literals and are not part of bindArgs.
        for (String colName : values.keySet())
        {
            sql.append((i > 0) ? "," : "");
            sql.append(colName);
            bindArgs[i++] = values.get(colName);
            sql.append("=?");
        }

        // cond is always non-empty at this point, so the WHERE part is always added; the check
        // keeps an empty condition from producing a bare WHERE.
        if (!TextUtils.isEmpty(cond))
        {
            sql.append(" WHERE ");
            sql.append(cond);
        }

        OfflineMsgSqlBean offBean = new OfflineMsgSqlBean();
        offBean.sql = sql.toString();
        offBean.bindArgs = bindArgs;
        sqlCacheList.add(offBean);
    }

    /**
     * 跟据userUid清除头像uri
     *
     * @param userUid
     */
    public void clearUserHeadUrl(String userUid) {
        // Blanks the URL with an empty string, not NULL, on every row sent by that user, across
        // all owner accounts and chat partners.
        ContentValues values = new ContentValues();
        values.put(ChatHistoryTable.COLUMN_USER_HEAD_URL, "");
        super.update(ChatHistoryTable.TABLE_NAME, values, ChatHistoryTable.COLUMN_SENDER_ID + " = " + sqlLiteral(userUid));
    }

    /**
     * 获取相应uid的聊天记录条数
     *
     * @param acountUidOfOwner 当前登录账号的uid
     * @param uidOrGid         目标聊天人uid
     * @return
     */
    public long countByUid(String acountUidOfOwner, String uidOrGid) {
        // Counts rows for one owner and one chat partner; for owner a and partner b the condition
        // reads _acount_uid='a' and _uid='b'.
        return super.count2(TABLE_NAME, COLUMN_ACOUNT_UID + "='" + acountUidOfOwner + "' and " + COLUMN_UID + "='" + uidOrGid + "'");
    }

    /**
     * @param fingerPrintOfProtocal
     * @return 指定指纹的记录条数
     */
    public long countByFingerPrint(String acountUidOfOwner, String fingerPrintOfProtocal) {
        // Because of the unique fingerprint index, the result for a non-null fingerprint is 0 or
        // 1.
        return super.count2(TABLE_NAME, COLUMN_ACOUNT_UID + "=" + sqlLiteral(acountUidOfOwner) + " and " + COLUMN_FINGER_PRINT + "=" + sqlLiteral(fingerPrintOfProtocal));
    }

    /**
     * 统计指定聊天对象下_update_time早于当天15天前的记录条数
     *
     * @param acountUidOfOwner
     * @param uidOrGid
     * @return
     */
    public long countExpiredMessages(String acountUidOfOwner, String uidOrGid) {
        // Both sides are YYYY-MM-DD HH:MM:SS text, _update_time from its column default and the
        // bound from datetime(), so <= compares them as strings; the bound is fifteen days before
        // ToolKits.getTodayDate, and a row stamped exactly at that bound counts.
        return super.count2(TABLE_NAME, COLUMN_ACOUNT_UID + "='" + acountUidOfOwner + "' and " + COLUMN_UID + "='" + uidOrGid + "' and " + COLUMN_UPDATE_TIME + "<=datetime('" + ToolKits.getTodayDate() + "','-15 day')");
    }

    /**
     * Shared reader for the paging methods: the nine projected columns land at cursor indices 0 to
     * 8 in this order, and callers read them by those numbers. selectionStr is joined to the owner
     * condition with and, which lets callers append order by and limit clauses; null means the
     * owner filter alone.
     */
    private Cursor queryMessages(String acountUidOfOwner, String selectionStr)
    {
        return super.query(new String[]{
                                    COLUMN_ID
                                , COLUMN_SENDER_ID
                                , COLUMN_SENDER_DISPLAY_NAME
                                , COLUMN_DATE
                                , COLUMN_TEXT
                                , COLUMN_FINGER_PRINT
                                , COLUMN_MSG_TYPE
                                , COLUMN_USER_HEAD_URL
                                , COLUMN_SEND_STATE
                    }, COLUMN_ACOUNT_UID + "='" + acountUidOfOwner + "'"
                + ((selectionStr == null) ? "" : " and " + selectionStr));
    }

    /**
     * 查询指定聊天对象在contentId前后80范围内（按_id）的消息
     *
     * @param acountUidOfOwner
     * @param uidOrGid         聊天对象的uid
     * @return
     */
    public List<Message2> getMessagesAround(String acountUidOfOwner , String uidOrGid, String contentId, String firstId) {
        List<Message2> realList = new ArrayList<Message2>();
        // Example: contentId 500 gives _id >= 420 and _id < 580. An empty or non-numeric contentId
        // leaves both bounds at 0, so _id >= 0 and _id < 0 matches no row and the list comes back
        // empty.
        String startContentId = "0";
        long endContentId = 0;
        try {
            if (!TextUtils.isEmpty(contentId)) {
                long id = Long.parseLong(contentId);
                startContentId = String.valueOf(id - 80);
                endContentId = id + 80;
            }
        } catch (Exception e) {
            // 解析失败时上界按0处理
        }
        // Rows in the window are returned oldest date first, because order by date has no desc.
        Cursor c = queryMessages(acountUidOfOwner, COLUMN_UID + "='" + uidOrGid + "' " + " and " + ChatHistoryTable.COLUMN_ID + " >= " + startContentId + " and " + ChatHistoryTable.COLUMN_ID + " < " + endContentId + " order by " + COLUMN_DATE);
        // On an empty cursor moveToFirst leaves it after the last row, so the loop body never
        // runs.
        c.moveToFirst();
        while (!c.isAfterLast())
        {
            Message2 msgCache = new Message2();
            msgCache.setIdStr(c.getString(0));
            msgCache.setSenderId(c.getString(1));
            msgCache.setSenderDisplayName(c.getString(2));
            msgCache.setDate(c.getLong(3));
            String content = c.getString(4);
            msgCache.setText(content);
            msgCache.setFingerPrintOfProtocal(c.getString(5));
            msgCache.setMsgType(CommonUtils.getIntValue(c.getString(6), -1));
            msgCache.setHeadUrl(c.getString(7));
            msgCache.setSendState(c.getInt(8));
            // Each loaded row is marked as received, with no secondary status and download status
            // 0, whatever it was when sent; send_state still carries the stored value.
            msgCache.setSendStatus(Message.SEND_STATUS_BE_RECEIVED);
            msgCache.setSendStatusSecondary(Message.SEND_STATUS_SECONDARY_NONE);
            msgCache.getDownloadStatus().setStatus(0);

            realList.add(msgCache);

            c.moveToNext();
        }
        c.close();
        return realList;
    }


    /**
     * 按日期倒序查询指定聊天对象_id小于contentId的最多80条消息（contentId为空或"0"时不限_id）
     *
     * @param acountUidOfOwner
     * @param uidOrGid         聊天对象的uid
     * @return
     */
    public ArrayList<Message2> loadOlderMessages(String acountUidOfOwner, String uidOrGid, String contentId) {
        ArrayList<Message2> realList = new ArrayList<Message2>();
        Cursor c;
        // Empty or "0" means start from the newest, i.e. the 80 latest rows by date. Otherwise
        // contentId goes into the SQL unquoted and must be a numeric _id; 500 gives the 80
        // latest-dated rows with _id below 500.
        if (TextUtils.isEmpty(contentId) || "0".equals(contentId))
            c = queryMessages(acountUidOfOwner, COLUMN_UID + "='" + uidOrGid + "' " + " order by " + COLUMN_DATE + " desc limit 0," + 80);
        else
            c = queryMessages(acountUidOfOwner, COLUMN_UID + "='" + uidOrGid + "'" + " and " + ChatHistoryTable.COLUMN_ID + " < " + contentId + "  order by " + COLUMN_DATE + " desc limit 0," + 80);

        c.moveToFirst();
        while (!c.isAfterLast()) {
            Message2 msgCache = new Message2();
            msgCache.setIdStr(c.getString(0));
            msgCache.setSenderId(c.getString(1));
            msgCache.setSenderDisplayName(c.getString(2));
            msgCache.setDate(c.getLong(3));
            String content = c.getString(4);
                msgCache.setText(content);
            msgCache.setFingerPrintOfProtocal(c.getString(5));
            msgCache.setMsgType(CommonUtils.getIntValue(c.getString(6), -1));
            msgCache.setHeadUrl(c.getString(7));
            msgCache.setSendState(c.getInt(8));
            msgCache.setSendStatus(Message.SEND_STATUS_BE_RECEIVED);
            msgCache.setSendStatusSecondary(Message.SEND_STATUS_SECONDARY_NONE);
            msgCache.getDownloadStatus().setStatus(0);

                realList.add(msgCache);

            c.moveToNext();
        }
        c.close();

        // The list stays newest date first, as the query returned it; loadNewerMessages re-sorts
        // instead.
        return realList;
    }



    /**
     * Reads rows of every owner account and chat partner whose date lies in [start, end], both
     * ends included; the projection has seven columns, so head URL and send state stay unset.
     */
    public ArrayList<Message2> getMessagesBetween(long start, long end) {
        ArrayList<Message2> cache = new ArrayList<Message2>();

        Cursor c = super.query(new String[]{COLUMN_ID, COLUMN_SENDER_ID, COLUMN_SENDER_DISPLAY_NAME
                , COLUMN_DATE, COLUMN_TEXT, COLUMN_FINGER_PRINT, COLUMN_MSG_TYPE}
                , COLUMN_DATE + " >= " + start + " AND " + COLUMN_DATE + " <= " + end);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            Message2 msgCache = new Message2();
            msgCache.setIdStr(c.getString(0));
            msgCache.setSenderId(c.getString(1));
            msgCache.setSenderDisplayName(c.getString(2));
            msgCache.setDate(c.getLong(3));
            String content = c.getString(4);
            msgCache.setText(content);
            msgCache.setFingerPrintOfProtocal(c.getString(5));
            msgCache.setMsgType(CommonUtils.getIntValue(c.getString(6), -1));
            msgCache.setSendStatus(Message.SEND_STATUS_BE_RECEIVED);
            msgCache.setSendStatusSecondary(Message.SEND_STATUS_SECONDARY_NONE);
            msgCache.getDownloadStatus().setStatus(0);
            cache.add(msgCache);

            c.moveToNext();
        }
        c.close();
        //按_id倒序排列，最新的在前面
        Collections.sort(cache, new Comparator<Message2>() {
            @Override
            public int compare(Message2 lhs, Message2 rhs) {
                // Long.compare(second, first) reverses the natural order, so ids 3, 7, 5 come out
                // 7, 5, 3; each idStr parses because _id is an integer key.
                long first = Long.parseLong(lhs.getIdStr());
                long second = Long.parseLong(rhs.getIdStr());
                return Long.compare(second, first);
            }
        });
        return cache;
    }




    public ArrayList<Message2> loadNewerMessages(String acountUidOfOwner, String uidOrGid, String contentId)
    {
        ArrayList<Message2> realList = new ArrayList<Message2>();
        Cursor c;
        // Empty or "0" falls back to the same newest-80 query as loadOlderMessages. Otherwise it
        // takes the 80 earliest-dated rows with _id above contentId; after 100, and with dates
        // following ids, that is rows 101 to 180.
        if (TextUtils.isEmpty(contentId) || "0".equals(contentId))
            c = queryMessages(acountUidOfOwner, COLUMN_UID + "='" + uidOrGid + "' " + " order by " + COLUMN_DATE + " desc limit 0," + 80);
        else
            c = queryMessages(acountUidOfOwner, COLUMN_UID + "='" + uidOrGid + "'" + " and " + ChatHistoryTable.COLUMN_ID + " > " + contentId + "  order by " + COLUMN_DATE + " asc limit 0," + 80);


        c.moveToFirst();
        while (!c.isAfterLast())
        {
            Message2 msgCache = new Message2();
            msgCache.setIdStr(c.getString(0));
            msgCache.setSenderId(c.getString(1));
            msgCache.setSenderDisplayName(c.getString(2));
            msgCache.setDate(c.getLong(3));
            String content = c.getString(4);
                msgCache.setText(content);
            msgCache.setFingerPrintOfProtocal(c.getString(5));
            msgCache.setMsgType(CommonUtils.getIntValue(c.getString(6), -1));
            msgCache.setHeadUrl(c.getString(7));
            msgCache.setSendState(c.getInt(8));
            msgCache.setSendStatus(Message.SEND_STATUS_BE_RECEIVED);
            msgCache.setSendStatusSecondary(Message.SEND_STATUS_SECONDARY_NONE);
            msgCache.getDownloadStatus().setStatus(0);

                realList.add(msgCache);

            c.moveToNext();
        }
        c.close();

        //按_id倒序排列，最新的在前面
        Collections.sort(realList, new Comparator<Message2>() {
            @Override
            public int compare(Message2 lhs, Message2 rhs) {
                long first = Long.parseLong(lhs.getIdStr());
                long second = Long.parseLong(rhs.getIdStr());
                return Long.compare(second, first);
            }
        });
        return realList;
    }


    public Message2 getMessageByFingerPrint(String acountUidOfOwner, String fingerPrint)
    {
        // A blank Message2 is created up front, so a fingerprint with no matching row returns an
        // object with default fields, never null.
        Message2 msgCache = new Message2();
        Cursor c = queryMessages(acountUidOfOwner, COLUMN_FINGER_PRINT + "=" + sqlLiteral(fingerPrint));

        c.moveToFirst();
        // The loop writes into the same object, so if several rows matched, the last one read
        // would win; the unique fingerprint index keeps this to one row for a non-null
        // fingerprint.
        while (!c.isAfterLast())
        {
            msgCache.setIdStr(c.getString(0));
            msgCache.setSenderId(c.getString(1));
            msgCache.setSenderDisplayName(c.getString(2));
            msgCache.setDate(c.getLong(3));
            String content = c.getString(4);
                msgCache.setText(content);
            msgCache.setFingerPrintOfProtocal(c.getString(5));
            msgCache.setMsgType(CommonUtils.getIntValue(c.getString(6), -1));
            msgCache.setHeadUrl(c.getString(7));
            msgCache.setSendStatus(Message.SEND_STATUS_BE_RECEIVED);
            msgCache.setSendStatusSecondary(Message.SEND_STATUS_SECONDARY_NONE);
            msgCache.getDownloadStatus().setStatus(0);

            c.moveToNext();
        }
        c.close();

        return msgCache;
    }

    /**
     * 按关键字组织指定聊天对象（单聊或群聊）的消息搜索SQL并输出到日志，返回的结果列表为空。
     *
     * @param resultType 消息查询结果类型（0=单聊、1=群聊）
     * @param uidOrGid 聊天对象的uid或群的gid
     * @param keyword    要搜索的关键字
     * @return 结果列表
     */
    public ArrayList<MsgDetailSearchResult> searchMessages(int resultType, String uidOrGid, String keyword) {
        ArrayList<MsgDetailSearchResult> cache = new ArrayList<>();

        // The owner account is the logged-in user from YYIMManager, not a parameter; a keyword
        // that CommonUtils.isStringEmpty treats as empty, or a missing local uid, ends the call
        // before any SQL is built.
        String localUid = YYIMManager.getImClientManager().getLocalUserInfo().getUser_uid();

        if (CommonUtils.isStringEmpty(keyword, true) || localUid == null) {
            Logger.error(TAG, "searchSomeoneMessages()时，无效的参数：keyword=" + keyword + ", uidOrGid=" + uidOrGid + ", localUid=" + localUid);
            return cache;
        }

        String tableNameStr = null;
        String[] projection = null;
        String selection = null;

        // 单聊
        if(resultType == 0) {
            // Only msgType 0 and 10 rows are searched; msgType is TEXT, so SQLite applies text
            // affinity to the numeric literals and matches the stored strings "0" and "10". The
            // keyword is placed into LIKE '%...%' as given, so any % or _ in it acts as a
            // wildcard.
            projection = new String[]{COLUMN_UID, COLUMN_SENDER_ID, COLUMN_SENDER_DISPLAY_NAME
                    , COLUMN_DATE, COLUMN_TEXT, COLUMN_FINGER_PRINT, COLUMN_MSG_TYPE};
            selection = COLUMN_ACOUNT_UID + "='" + localUid+"'" + " and " + COLUMN_UID + "='" + uidOrGid + "'"
                    +" AND "+ "("+COLUMN_MSG_TYPE+"=" + 0 + " OR "+ COLUMN_MSG_TYPE+"=" + 10 +")"
                    + " AND " + COLUMN_TEXT + " like '%" + keyword + "%'";
            tableNameStr = ChatHistoryTable.TABLE_NAME;
        }
        // 群聊
        else if (resultType == 1) {
            // Group rows are in groupchat_msg, keyed by _gid instead of _uid; the names are
            // written out because this class defines constants only for chat_msg.
            projection = new String[]{"_gid", "senderId"
                    , "senderDisplayName", "date"
                    , "text", "finger_print_of_protocal"
                    , "msgType"};
            selection = "_acount_uid" + "='" + localUid+"'" + " and " + "_gid" + "='" + uidOrGid + "'"
                    + " AND "+ "("+"msgType"+"=" + 0 + " OR "+"msgType"+"=" + 10 +")"
                    + " AND " + "text" + " like '%" + keyword + "%'";
            tableNameStr = "groupchat_msg";
        }
        else {
            Logger.error(TAG, "searchSomeoneMessages()时，无效的searchResultChatType="+resultType);
            return cache;
        }

        // ** 生成SQL
        final String sql = SQLiteQueryBuilder.buildQueryString(false
                , tableNameStr
                , projection, selection
                , null, null, "date DESC", 100 + "");
        Logger.info(TAG, "searchSomeoneMessages()方法内组织完成的SQL=" + sql);

        return cache;
    }

    /**
     * 按关键字组织单聊与群聊消息的概要搜索SQL（按聊天对象或群分组）并输出到日志，返回的结果列表为空。
     *
     * @param keyword 要搜索的关键字
     * @param searchRecentCount 未使用
     * @return 结果列表
     */
    public ArrayList<MsgSummarySearchResult> searchMessagesSummary(String keyword, int searchRecentCount) {

        ArrayList<MsgSummarySearchResult> cache = new ArrayList<MsgSummarySearchResult>();

        String localUid = YYIMManager.getImClientManager().getLocalUserInfo().getUser_uid();

        if (CommonUtils.isStringEmpty(keyword, true) || localUid == null) {
            Logger.error(TAG, "searchAllMessagesSummery()时，无效的参数：keyword=" + keyword + ", localUid=" + localUid);
            return cache;
        }


        // Columns of the derived table: chatType is 0 for one-to-one and 1 for group, cnt is the
        // number of matching rows per partner or group, and dataId is that partner uid or group
        // gid.
        String[] projection = {"chatType", "cnt", "dataId"
                , COLUMN_DATE, COLUMN_TEXT, "fp", COLUMN_MSG_TYPE};

        // ** 生成SQL
        final String sql = SQLiteQueryBuilder.buildQueryString(false
                , "(\t\tSELECT 0 as chatType, count(_uid) AS cnt, _uid as dataId, date, text, finger_print_of_protocal as fp,msgType\t\tFROM chat_msg \t\tWHERE _acount_uid='"
                        + localUid + "' AND (msgType=0 OR msgType=10) AND text like '%" + keyword
                        + "%' \t\tGROUP BY _uid \t\tUNION all \t\tSELECT 1 as chatType, count(_gid) AS cnt, _gid as dataId, date, text, finger_print_of_protocal as fp,msgType\t\tFROM groupchat_msg \t\tWHERE _acount_uid='"
                        + localUid + "' AND (msgType=0 OR msgType=10) AND text like '%" + keyword + "%' \t\tGROUP BY _gid )"
                , projection, null
                , null, null, "date DESC", null);
        Logger.info(TAG, "本次searchAllMessagesSummery()方法内组织完成的SQL=" + sql);

        return cache;
    }
}
