/*
 * Stores and reads group chat messages in the groupchat_msg table, one row per message, keyed by
 * an autoincrement _id and a unique protocol fingerprint. Read methods build a WHERE string and
 * pass it through queryMessageRows or queryMessageRowsByCondition, which prepend the owner account
 * filter and fix the column order; each row is then mapped into a Message2 by column index. Write
 * methods go through the update, insert and count2 inherited from TableRoot. The static
 * prepareRevokeUpdate and queueReplaceStatement run nothing: they only build SQL text plus bind
 * arguments against groupchat_msg_new and append them to a caller-owned list for later batch
 * execution.
 */
package com.renvovan.rainbowchat.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.selsatec.epc.common.util.CommonUtils;
import com.renvovan.rainbowchat.bean.Message2;
import com.renvovan.rainbowchat.bean.OfflineMsgSqlBean;
import com.renvovan.rainbowchat.im.dto.RevokedMeta;
import com.renvovan.rainbowchat.room.service.DBService;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.ToolKits;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 群聊聊天历史消息表.
 */
public class GroupChatHistoryTable extends TableRoot
{
	public final static String TABLE_NAME = "groupchat_msg";

	// field definition start.
	public final static String ID = "_id";
	/**
	 * Owning local account of each row; the account-scoped reads and counts put this column first
	 * in their condition, so one table holds the history of several local accounts.
	 */
	public final static String ACOUNT_UID = "_acount_uid";
	public final static String GROUP_ID = "_gid";
	public final static String SENDER_ID = "senderId";
	public final static String SENDER_DISPLAY_NAME = "senderDisplayName";
	public final static String DATE = "date";
	public final static String TEXT = "text";
	public final static String MSG_TYPE = "msgType";
	public final static String FINGER_PRINT_OF_PROTOCAL = "finger_print_of_protocal";
	public final static String FINGER_PRINT_OF_PARENT = "finger_print_of_parent";
	public final static String USER_HEAD_URL = "user_head_url";
	public final static String SEND_STATE = "send_state";// 消息发送状态标识
	/**
	 * Filled at insert by the column default with local time; countExpiredMessages compares it
	 * with a date 15 days back, and queueReplaceStatement sets it explicitly.
	 */
	public final static String UPDATE_TIME = "_update_time";
	// field definition end.

	//uniq index definition for FINGER_PRINT_OF_PROTOCAL.
    public final static String CREATE_INDEX_SQL = "CREATE UNIQUE INDEX IF NOT EXISTS groupchat_msg_index on " + TABLE_NAME + " (" + FINGER_PRINT_OF_PROTOCAL + ");";

	/**
	 * The column order here has no bearing on cursor indices, which come from the projection in
	 * queryMessageRows. send_state falls back to 1 when an insert omits it.
	 */
	public final static String CREATE_TABLE_SQL = "CREATE TABLE groupchat_msg ( _id INTEGER PRIMARY KEY AUTOINCREMENT,_acount_uid TEXT  ,_gid TEXT ,senderId TEXT ,senderDisplayName TEXT,date INTEGER,msgType TEXT,finger_print_of_protocal TEXT,finger_print_of_parent TEXT,text TEXT,user_head_url TEXT,send_state INTEGER default 1,_update_time TIMESTAMP default (datetime('now', 'localtime')))";

	public static final String TAG = GroupChatHistoryTable.class.getSimpleName();

	/** 单例对象*/
	public static GroupChatHistoryTable instance;

	/**
	 * Lazily creates the shared instance; the Context of the first caller is kept for the
	 * instance's whole life, and contexts passed on later calls are ignored.
	 */
	public static synchronized GroupChatHistoryTable getInstance(Context context)
	{
		if(instance == null)
		{
			synchronized(GroupChatHistoryTable.class)
			{
				if(instance == null)
				{
					instance = new GroupChatHistoryTable(context);
				}
			}
		}
		return instance;
	}

	public GroupChatHistoryTable(Context context)
	{
		super(context);
	}

	/**
	 * 取出与指定id相关的前/后80条消息.
	 *
	 * @param gid
	 *            群id
	 * @param currentRid
	 *            当前消息的id
	 */
	public List<Message2> getMessagesAround(String acountUidOfOwner, String gid, String currentRid,
			String firstRid)
	{
		List<Message2> result = new ArrayList<Message2>();

		long searchEndId = 0;
		try
		{
			if (!TextUtils.isEmpty(currentRid))
			{
				// Builds a window of 80 ids on each side of the anchor: for currentRid "500" the
				// lower bound becomes "420" and searchEndId 580, so _id 420 through 579 are read.
				// A non-numeric id is caught and leaves both values as they were.
				long rid = Long.parseLong(currentRid);
				searchEndId = rid + 80;
				currentRid = String.valueOf(rid - 80);
			}
		}
		catch (Exception e)
		{
			;
		}

		// gid is spliced into the SQL text inside quotes. The order by clause travels inside the
		// selection string, because queryMessageRowsByCondition appends the selection after an
		// and.
		String findWhereStr = GROUP_ID + "='" + gid + "' " + " and _id >= "
				+ (TextUtils.isEmpty(currentRid) ? "0" : currentRid) + " and _id < " + searchEndId + " order by " + "_id";
		Cursor cursor = this.queryMessageRowsByCondition(acountUidOfOwner,findWhereStr);
		cursor.moveToFirst();

		while (!cursor.isAfterLast())
		{
			// Indices 0 to 9 follow the projection of queryMessageRowsByCondition: sender, display
			// name, date, text, fingerprint, parent fingerprint, type, _id, head URL, send state.
			Message2 cme = new Message2();
			cme.setSenderId(cursor.getString(0));
			cme.setSenderDisplayName(cursor.getString(1));
			cme.setDate(cursor.getLong(2));
			cme.setText(cursor.getString(3));
			cme.setFingerPrintOfProtocal(cursor.getString(4));
			cme.setFingerPrintOfParent(cursor.getString(5));
			cme.setMsgType(CommonUtils.getIntValue(cursor.getString(6),-1));
			cme.setIdStr(cursor.getString(7));
			cme.setHeadUrl(cursor.getString(8));
			cme.setSendState(cursor.getInt(9));//消息成功或失败标识

			// Rows read from local storage are marked as already received, with no secondary
			// status and download status 0, whatever their send_state.
			cme.setSendStatus(Message.SEND_STATUS_BE_RECEIVED);
			cme.setSendStatusSecondary(Message.SEND_STATUS_SECONDARY_NONE);//本地数据可以设成0
			cme.getDownloadStatus().setStatus(0);//文件下载状态

			result.add(cme);
			cursor.moveToNext();
		}

		cursor.close();

		return result;
	}

	/**
	 * 取出最新的80条消息.
	 */
	public ArrayList<Message2> getLatestMessages(String acountUidOfOwner,String gid,
			String currentRid)
	{
		ArrayList<Message2> curConversation = new ArrayList<Message2>();
		Cursor cursor = null;

		// null, empty and "0" all mean there is no anchor, so the 80 newest rows by date are
		// taken. Otherwise the 80 newest rows with _id below currentRid are taken, which pages
		// backwards. Both branches return the newest message first.
		if(currentRid == null || "".equals(currentRid) || "0".equals(currentRid))//未指定id时取最新消息
			cursor = queryMessageRows(acountUidOfOwner,GROUP_ID + "='" + gid + "'  order by date desc limit 0,80");
		else//取id小于currentRid的消息
			cursor = queryMessageRows(acountUidOfOwner,GROUP_ID + "='" + gid + "' and _id < " + currentRid + "  order by date desc limit 0,80");

		cursor.moveToFirst();

		while (!cursor.isClosed() && !cursor.isAfterLast())
		{
			Message2 cme = new Message2();
			cme.setSenderId(cursor.getString(0));
			cme.setSenderDisplayName(cursor.getString(1));
			cme.setDate(cursor.getLong(2));
			cme.setText(cursor.getString(3));
			cme.setFingerPrintOfProtocal(cursor.getString(4));
			cme.setFingerPrintOfParent(cursor.getString(5));
			cme.setMsgType(CommonUtils.getIntValue(cursor.getString(6),-1));
			cme.setIdStr(cursor.getString(7));//消息id
			cme.setHeadUrl(cursor.getString(8));
			cme.setSendState(cursor.getInt(9));//消息成功或失败标识

			cme.setSendStatus(Message.SEND_STATUS_BE_RECEIVED);
			cme.setSendStatusSecondary(Message.SEND_STATUS_SECONDARY_NONE);//本地数据可以设成0
			cme.getDownloadStatus().setStatus(0);//文件下载状态

			curConversation.add(cme);

			cursor.moveToNext();
		}

		cursor.close();

		return curConversation;
	}

	/**
	 * 取出指定时间的消息.
	 */
	public ArrayList<Message2> getMessagesBetween(long startTime, long endTime)
	{
		ArrayList<Message2> curConversation = new ArrayList<Message2>();
		// Not limited to an owner account or a group, and only eight columns are read, so head URL
		// and send state stay unset on these messages. Both time bounds are inclusive.
		Cursor cursor = query(
				new String[] { SENDER_ID, SENDER_DISPLAY_NAME, DATE, TEXT,
						FINGER_PRINT_OF_PROTOCAL, FINGER_PRINT_OF_PARENT, MSG_TYPE, ID },
				DATE + " >= " + startTime + " AND " + DATE + " <= " + endTime);
		cursor.moveToFirst();

		while (!cursor.isAfterLast())
		{
			Message2 cme = new Message2();
			cme.setSenderId(cursor.getString(0));
			cme.setSenderDisplayName(cursor.getString(1));
			cme.setDate(cursor.getLong(2));
			cme.setText(cursor.getString(3));
			cme.setFingerPrintOfProtocal(cursor.getString(4));
			cme.setFingerPrintOfParent(cursor.getString(5));
			cme.setMsgType(CommonUtils.getIntValue(cursor.getString(6),-1));
			cme.setIdStr(cursor.getString(7));

			cme.setSendStatus(Message.SEND_STATUS_BE_RECEIVED);
			cme.setSendStatusSecondary(Message.SEND_STATUS_SECONDARY_NONE);//本地数据可以设成0
			cme.getDownloadStatus().setStatus(0);//文件下载状态

			curConversation.add(cme);
			cursor.moveToNext();
		}

		cursor.close();

		return curConversation;
	}


	/**
	 * 加载本地历史信息—— 取出指定id之后的80条消息
	 */
	public ArrayList<Message2> getMessagesAfter(String acountUidOfOwner, String gid, String currentRid)
	{
		ArrayList<Message2> curConversation = new ArrayList<Message2>();
		Cursor cursor = null;

		// Without an anchor this behaves like getLatestMessages. With one, it takes the 80 rows
		// after currentRid, oldest date first, so the rows just after the anchor are chosen rather
		// than the newest ones.
		if(currentRid == null || "".equals(currentRid)  || "0".equals(currentRid))
			cursor = queryMessageRows(acountUidOfOwner, GROUP_ID + "='" + gid + "'  order by date desc limit 0,80");
		else//从指定id后开始搜索
			cursor = queryMessageRows(acountUidOfOwner, GROUP_ID + "='" + gid + "' and _id > " + currentRid + "  order by date asc limit 0,80");

		cursor.moveToFirst();

		while (!cursor.isAfterLast())
		{
			Message2 cme = new Message2();
			cme.setSenderId(cursor.getString(0));
			cme.setSenderDisplayName(cursor.getString(1));
			cme.setDate(cursor.getLong(2));
			cme.setText(cursor.getString(3));
			cme.setFingerPrintOfProtocal(cursor.getString(4));
			cme.setFingerPrintOfParent(cursor.getString(5));
			cme.setMsgType(CommonUtils.getIntValue(cursor.getString(6),-1));
			cme.setIdStr(cursor.getString(7));//消息id
			cme.setHeadUrl(cursor.getString(8));
			cme.setSendState(cursor.getInt(9));//消息成功或失败标识

			cme.setSendStatus(Message.SEND_STATUS_BE_RECEIVED);
			cme.setSendStatusSecondary(Message.SEND_STATUS_SECONDARY_NONE);//本地数据可以设成0
			cme.getDownloadStatus().setStatus(0);//文件下载状态

			curConversation.add(cme);
			cursor.moveToNext();
		}

		cursor.close();
		// Only the anchored branch was read in ascending order; reversing it makes both branches
		// newest first, so ids 501..580 come back as 580..501.
		if(!(currentRid == null || "".equals(currentRid)  || "0".equals(currentRid)))
			Collections.reverse(curConversation);

		return curConversation;
	}

	/**
	 * 根据msgFingerPrint获取一条聊天消息.
	 */
	public Message2 getMessageByFingerPrint(String acountUidOfOwner, String msgFingerPrint)
	{
		// An empty new Message2 is returned when no row matches, so a null check cannot detect
		// absence. If several rows matched, the loop would keep the last one, but the unique index
		// on finger_print_of_protocal allows at most one.
		Message2 msg = new Message2();
		Cursor cursor = queryMessageRows(acountUidOfOwner,
				FINGER_PRINT_OF_PROTOCAL + "='" + msgFingerPrint + "'");
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			msg.setSenderId(cursor.getString(0));
			msg.setSenderDisplayName(cursor.getString(1));
			msg.setDate(cursor.getLong(2));
			msg.setText(cursor.getString(3));
			msg.setFingerPrintOfProtocal(cursor.getString(4));
			msg.setFingerPrintOfParent(cursor.getString(5));
			msg.setMsgType(CommonUtils.getIntValue(cursor.getString(6),-1));
			msg.setIdStr(cursor.getString(7));//消息id
			msg.setHeadUrl(cursor.getString(8));
			msg.setSendState(cursor.getInt(9));//消息成功或失败标识

			msg.setSendStatus(Message.SEND_STATUS_BE_RECEIVED);
			msg.setSendStatusSecondary(Message.SEND_STATUS_SECONDARY_NONE);//本地数据可以设成0
			msg.getDownloadStatus().setStatus(0);//文件下载状态

			cursor.moveToNext();
		}

		cursor.close();

		return msg;
	}

	/**
	 * 更新消息————消息发送状态.
	 */
	public void updateSendState(String msgFingerPrint,int sendState){
		ContentValues values = new ContentValues();
		values.put(SEND_STATE, sendState);
		// Also overwrites date with the current time, so the message moves up in date-ordered
		// reads. The match uses only the protocol fingerprint, across all accounts.
		values.put(DATE, ToolKits.getCurrentTimeMillis());
		super.update(TABLE_NAME, values, FINGER_PRINT_OF_PROTOCAL+"='" + msgFingerPrint + "'");
	}

	/**
	 * 更新消息————接收到消息撤回通知时.
	 */
	public long updateForRevoke(String acountUidOfOwner, String msgFingerPrint, RevokedMeta textObj){
		ContentValues values = new ContentValues();
		values.put(MSG_TYPE, String.valueOf(91));// 撤回后的消息类型
		values.put(TEXT, RevokedMeta.toJSON(textObj));
		// Revocation targets rows whose parent fingerprint equals msgFingerPrint, not the protocol
		// fingerprint. sqlEscapeString quotes and escapes both values, and a null argument becomes
		// the literal text null through String.valueOf.
		String whereClause = FINGER_PRINT_OF_PARENT + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(msgFingerPrint));
		whereClause = ACOUNT_UID + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(acountUidOfOwner)) + " and " + whereClause;
		Logger.info(TAG,"【消息撤回-群聊】updateForRevoke时where="+whereClause);
		return super.update(TABLE_NAME, values, whereClause);
	}

	/**
	 * 更新消息————接收到消息撤回通知时（只构建sql语句，放入列表中）.
	 */
	public static void prepareRevokeUpdate(String acountUidOfOwner, String msgFingerPrint, com.renvovan.rainbowchat.im.dto.RevokedMeta textObj, List<OfflineMsgSqlBean> batchSqls){
		ContentValues values = new ContentValues();
		values.put(MSG_TYPE, String.valueOf(91));// 撤回后的消息类型
		values.put(TEXT, RevokedMeta.toJSON(textObj));
		// Placeholders replace literals here. Their order, owner account and then parent
		// fingerprint, must match the two values appended to bindArgs after the SET values.
		String whereClause = FINGER_PRINT_OF_PARENT + "=?";
		whereClause = ACOUNT_UID + "=?" + " and " + whereClause;
		Logger.info(TAG,"【消息撤回】updateForRevoke时where="+whereClause);

		Object[] bindArgs= null;
		// Build user SET clause.
		StringBuilder sql = new StringBuilder(60 + values.size() * 40);
		sql.append("UPDATE ");
		// Aimed at groupchat_msg_new rather than TABLE_NAME, the same table queueReplaceStatement
		// writes to.
		sql.append(TABLE_NAME + "_new");
		sql.append(" SET ");

		// Two extra slots hold the WHERE arguments. The loop writes each SET placeholder and its
		// bind slot in the same keySet pass, so they stay aligned whatever that order is; SET
		// msgType=?,text=? gives bindArgs [type, json, owner, fingerprint].
		bindArgs = new Object[values.size() + 2];
		int i = 0;
		for (String colName : values.keySet()) {
			sql.append((i > 0) ? "," : "");
			sql.append(colName);
			bindArgs[i++] = values.get(colName);
			sql.append("=?");
		}
		bindArgs[i++] = acountUidOfOwner;
		bindArgs[i++] = msgFingerPrint;

		// whereClause is a non-empty constant here, so the WHERE part is always appended.
		if (!android.text.TextUtils.isEmpty(whereClause)) {
			sql.append(" WHERE ");
			sql.append(whereClause);
		}

		OfflineMsgSqlBean omq = new OfflineMsgSqlBean();
		omq.sql = sql.toString();
		omq.bindArgs = bindArgs;
		batchSqls.add(omq);//把构建后的sql语句和参数先放进list里保存起来，将来批量执行
	}

	/**
	 * 统计出指定群聊天记录的数量.
	 * @see #countExpiredMessages(String, String)
	 */
	public long countForGroup(String acountUidOfOwner, String gid)
	{
		// Delegates to count2, with both ids quoted into the SQL text.
		return super.count2(TABLE_NAME,ACOUNT_UID + "='" + acountUidOfOwner + "'" + " and "
				+ GROUP_ID+"='" + gid + "'");
	}

	/**
	 * 检查具体的聊天记录是否在表中.
	 */
	public long countByFingerPrint(String acountUidOfOwner, String fp){
		return super.count2(TABLE_NAME,ACOUNT_UID + "='" + acountUidOfOwner + "'" + " and "
				+ FINGER_PRINT_OF_PROTOCAL+"='" + fp + "'");
	}

	/**
	 * 统计出指定群id中已过期的消息数量.
	 *
	 * @param gid 群id
     * @see #countForGroup(String, String)
	 */
	public long countExpiredMessages(String acountUidOfOwner, String gid)
	{
		// A row counts as expired when its _update_time is at or before 15 days earlier than the
		// date string returned by ToolKits.getTodayDate, computed by SQLite's datetime modifier.
		return super.count2(TABLE_NAME, ACOUNT_UID + "='" + acountUidOfOwner + "'" + " and "
				+ GROUP_ID + "='" + gid + "' and " + UPDATE_TIME + "<=datetime('"
				+ ToolKits.getTodayDate() + "','-" + "15" + " day')");
	}

	/**
	 * 保存群聊消息.
	 */
	public long insertMessage(String acountUidOfOwner, String gid, Message2 message)
	{
		// Accepts a message whose text is null or a String. Any other message, a null one
		// included, is logged and rejected with -1, and nothing is written.
		if(message != null
				&& (message.getText() == null
						|| (message.getText() instanceof String)))
		{
			return this.insertMessageRecord(acountUidOfOwner
					, gid
					, message.getSenderId()
					, message.getSenderDisplayName()
					, message.getDate()
					, message.getText()
					, String.valueOf(message.getMsgType())
					, message.getFingerPrintOfProtocal()
					, message.getFingerPrintOfParent()
					, message.getHeadUrl()
					, message.getSendState());//获取发送状态（发送成功、失败等）
		}
		else
		{
			Logger.error(GroupChatHistoryTable.class.getSimpleName(), "未知的text类型："+(message == null ? null : message.getText()));
			return -1;
		}
	}

	/**
	 * 插入一条最新消息.
	 *
	 * @param gid
	 *            群id
	 * @param senderId
	 *            消息发送者id
	 * @param senderDisplayName
	 *            消息发送者名称
	 * @param createTime
	 *            本条消息创建时间
	 * @param text
	 *            消息内容
	 * @param fingerPrintOfProtocal
	 *            本条消息指纹码
	 * @param fingerPrintOfParent
	 *            父消息指纹码
	 */
	public final long insertMessageRecord(String acountUidOfOwner, String gid, String senderId
			, String senderDisplayName, long createTime, String text, String type
			, String fingerPrintOfProtocal, String fingerPrintOfParent, String headUrl, Integer result)
	{
		ContentValues values = new ContentValues();
		values.put(ACOUNT_UID, acountUidOfOwner);
		values.put(GROUP_ID, gid);
		values.put(SENDER_ID, senderId);
		values.put(SENDER_DISPLAY_NAME, senderDisplayName);
		values.put(DATE, createTime);
		values.put(TEXT, text);
		values.put(MSG_TYPE, type);
		values.put(FINGER_PRINT_OF_PROTOCAL, fingerPrintOfProtocal);
		values.put(FINGER_PRINT_OF_PARENT, fingerPrintOfParent);
		values.put(USER_HEAD_URL, headUrl);
		values.put(SEND_STATE, result);
		// Only logs how many rows have a protocol fingerprint equal to this message's parent
		// fingerprint; nothing is deleted, and the insert below runs either way, at the cost of
		// one extra count query per insert.
		Logger.verbose("insert", "删除重复群聊消息-fingerPrintOfParent--"+countByFingerPrint(acountUidOfOwner,fingerPrintOfParent));
		// A second row with the same protocol fingerprint violates the unique index on
		// finger_print_of_protocal.
		return super.insert(TABLE_NAME, null, values);
	}

	/**
	 * 执行查询并返回游标Cursor.
	 *
	 * @param acountUidOfOwner
	 *            当前用户id
	 * @param selection
	 *            查询条件
	 * @return
	 */
	private Cursor queryMessageRows(String acountUidOfOwner, String selection)
	{
		// Fixes the column order that every row mapper reads by index, so reordering this array
		// breaks them. The selection is appended after and, so it can carry order by and limit
		// clauses; null means the owner filter alone.
		return query(
				new String[]{SENDER_ID, SENDER_DISPLAY_NAME, DATE, TEXT
						, FINGER_PRINT_OF_PROTOCAL, FINGER_PRINT_OF_PARENT, MSG_TYPE, ID
						, USER_HEAD_URL, SEND_STATE},
				ACOUNT_UID+"='" + acountUidOfOwner + "'" + ((selection == null) ? "" : (" and " + selection)));
	}

	/**
	 * 执行查询并返回游标Cursor.
	 *
	 * @param acountUidOfOwner
	 *            当前用户id
	 * @param selection
	 *            查询条件
	 * @return
	 */
	public final Cursor queryMessageRowsByCondition(String acountUidOfOwner, String selection)
	{
		// Same projection and account filter as queryMessageRows; getMessagesAround depends on
		// this identical index order.
		return query(
				new String[] { SENDER_ID, SENDER_DISPLAY_NAME, DATE, TEXT,
						FINGER_PRINT_OF_PROTOCAL, FINGER_PRINT_OF_PARENT,
						MSG_TYPE, ID, USER_HEAD_URL,SEND_STATE },
				ACOUNT_UID+"='" + acountUidOfOwner + "'" + ((selection == null) ? "" : (" and " + selection)));
	}

	public void clearUserHeadUrl(String senderId){
		ContentValues values = new ContentValues();
		values.put(USER_HEAD_URL, "");
		// Clears the head URL for that sender in every group and account. senderId is concatenated
		// without quotes, so it is compared as a bare SQL token.
		super.update(TABLE_NAME, values, SENDER_ID+" = " + senderId);
	}




    public static void queueReplaceFromMessage(String ownerUid, String roomId,
                                               Message2 e,
                                               List<OfflineMsgSqlBean> batchSqls) {
        // A null message queues nothing. Otherwise every field, plus ex1, ex2, levelData and
        // userType, is forwarded unchanged.
        if (e != null) {
            if ((e.getText() == null) || (e.getText() != null)) {
                queueReplaceStatement(
                        ownerUid,
                        roomId,
                        e.getSenderId(),
                        e.getSenderDisplayName(),
                        e.getDate(),
                        e.getText(),
                        String.valueOf(e.getMsgType()),
                        e.getFingerPrintOfProtocal(),
                        e.getFingerPrintOfParent(),
                        e.getHeadUrl(),
                        e.getSendState(),
                        e.getEx1(),
                        e.getEx2(),
                        e.getLevelData(),
                        e.getUserType(),
                        batchSqls);
            }
        }
    }

    /**
     * Builds one REPLACE statement for groupchat_msg_new and appends it, with its arguments, to
     * batchSqls; nothing is executed here. In SQLite, REPLACE deletes a row that conflicts on a
     * unique constraint before inserting, so queueing the same message again overwrites it instead
     * of failing.
     */
    public static void queueReplaceStatement(String ownerUid,
                                              String roomId,
                                              String senderId,
                                              String senderDisplayName,
                                              long createTime,
                                              String text,
                                              String msgType,
                                              String fingerPrintOfProtocal,
                                              String fingerPrintOfParent,
                                              String userHeadUrl,
                                              Integer result,
                                              String ex1,
                                              String ex2,
                                              String levelData,
                                              String userType,
                                              List<OfflineMsgSqlBean> batchSqls) {
        ContentValues values = new ContentValues();
        values.put(ACOUNT_UID, ownerUid);
        values.put(GROUP_ID, roomId);
        values.put(SENDER_ID, senderId);
        values.put(SENDER_DISPLAY_NAME, senderDisplayName);
        values.put(DATE, createTime);
        values.put(TEXT, text);
        values.put(MSG_TYPE, msgType);
        values.put(FINGER_PRINT_OF_PROTOCAL, fingerPrintOfProtocal);
        values.put(FINGER_PRINT_OF_PARENT, fingerPrintOfParent);
        values.put(USER_HEAD_URL, userHeadUrl);
        values.put(SEND_STATE, result);
        // _update_time is written explicitly from DBService rather than left to a column default.
        values.put(UPDATE_TIME, DBService.INSTANCE.now());
        values.put("ex1", ex1);
        values.put("ex2", ex2);

        values.put("levelData", levelData);
        values.put("userType", userType);

        String table = TABLE_NAME + "_new";

        Object[] bindArgs = null;
        StringBuilder sql = new StringBuilder(60);
        sql.append("REPLACE");

        sql.append(" INTO ");
        sql.append(table);
        { //  column
            // All 16 columns are always put, so the statement gets 16 column names and 16
            // placeholders; the size check only guards against an empty map.
            int size = values.size();
            if (size > 0) {
                bindArgs = new Object[size];
                int i = 0;
                sql.append('(');
                // Column names and bindArgs are filled in one keySet pass, so argument i belongs
                // to column i.
                for (String c : values.keySet()) {
                    sql.append((i > 0) ? "," : "");
                    sql.append(c);
                    bindArgs[i++] = values.get(c);
                }
                sql.append(')');

                sql.append(" VALUES (");
                for (int idx = 0; idx < size; idx++) {
                    sql.append((idx > 0) ? ",?" : "?");
                }
            }
        }

        // Closes the VALUES list opened above.
        sql.append(')');


        OfflineMsgSqlBean omq = new OfflineMsgSqlBean();
        omq.sql = sql.toString();
        omq.bindArgs = bindArgs;
        batchSqls.add(omq);//把构建后的sql语句和参数先放进list里保存起来，将来批量执行

    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }
}
