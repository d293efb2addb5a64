/*
 * Stores one summary row per chat item or notice for the logged-in account, keyed by alarm type
 * and data id, and maps rows to and from AlarmDto. Each public operation first reads the current
 * user id from TableRoot and returns -1, 0 or an empty list when there is none. It then limits its
 * SQL to that owner through buildWhereClause or the same owner condition. Rows are written by
 * insertAlarm, changed by updateAlarm and updateAlwaysTop, and read back in date order by
 * findHistory through queryCursor, whose column order findHistory depends on. buildReplaceSql
 * instead queues parameterised REPLACE statements in a list for a caller to run.
 */
package com.renvovan.rainbowchat.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.selsatec.epc.common.util.CommonUtils;
import com.renvovan.rainbowchat.bean.OfflineMsgSqlBean;
import com.renvovan.rainbowchat.logic.alarm.model.AlarmDto;
import com.renvovan.rainbowchat.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 此表：把聊天列表中的消息、加群通知等有提示需求的历史记录信息保存到这个表中，
 * 而不是保存每一条文本聊天记录信息。
 */
public class AlarmsHistoryTable extends TableRoot {

	public static final String TAG = "AlarmsHistoryTable";

	/** 本地当前日期格式 */
	public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/** 表名. */
	public static final String TABLE_NAME = "alarms_history";

	/** column of 数据拥有者的账户ID */
	public static final String COLUMN_ACOUNT_UID = "_acount_uid";

	/**
	 * Holds the numeric message type as text; findHistory parses it back into an int.
	 */
	public static final String COLUMN_ALARM_TYPE = "alarmType";

	/** column of 数据ID：是当前AlarmDto或真实数据对应的ID数据 */
	public static final String COLUMN_DATA_ID = "dataId";

	/** column of 名称 */
	public static final String COLUMN_TITLE = "title";

	/** column of 提示内容 */
	public static final String COLUMN_ALARM_CONTENT = "alarm_content";

	/** column of 消息产生时间 */
	public static final String COLUMN_DATE = "date";

	/** column of 用户头像 */
	public static final String COLUMN_USER_HEAD_URL = "user_head_url";

	/** 未阅读的消息数的col */
	public static final String COLUMN_FLAG_NUM = "flag_num";

	/** column of 额外字段 */
	public static final String COLUMN_EXTRA_STRING1 = "extra_string1";

	/** 是否置顶："1": 置顶; IS NULL: 非置顶 */
	public static final String COLUMN_IS_ALWAYS_TOP = "is_always_top";

	/** SQLite中本地当前时间的表达式 */
	public static final String SQL_LOCAL_NOW = "(datetime('now', 'localtime'))";

	/**
	 * Autoincrement key; this class never sets it.
	 */
	public static final String COLUMN_ID = "_id";

	/**
	 * SQLite fills this with local time on insert, and the update methods rewrite it in the same
	 * yyyy-MM-dd HH:mm:ss form.
	 */
	public static final String COLUMN_UPDATE_TIME = "_update_time";

	/**
	 * SQL of create table：Alarms历史记录表.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME
			+ " ( "+COLUMN_ID+" INTEGER PRIMARY KEY AUTOINCREMENT," +
			COLUMN_ACOUNT_UID+" TEXT  ," +
			COLUMN_ALARM_TYPE+" TEXT," +
			COLUMN_DATA_ID+" TEXT  ," +
			COLUMN_TITLE+" TEXT," +
			COLUMN_ALARM_CONTENT+" TEXT," +
			COLUMN_DATE+" INTEGER," +
			COLUMN_FLAG_NUM+" TEXT," +
			COLUMN_EXTRA_STRING1+" TEXT," +
			COLUMN_IS_ALWAYS_TOP+" TEXT," +
			COLUMN_USER_HEAD_URL+" TEXT," +
			COLUMN_UPDATE_TIME+" TIMESTAMP default "+SQL_LOCAL_NOW+")";

	/**
	 * SQL of 这个表的索引创建.
	 */
	public static final String CREATE_INDEX_SQL = "CREATE UNIQUE INDEX IF NOT EXISTS " + TABLE_NAME + "_index on "
			+ TABLE_NAME + " (" + COLUMN_DATA_ID + ");";

	/**
	 * Shared instance, created lazily by getInstance with the first context passed in.
	 */
	public static AlarmsHistoryTable instance;

	public AlarmsHistoryTable(Context context) {
		super(context);
	}

	/**
	 * Gets the instance.
	 * 
	 * @param context
	 *            the context
	 * @return the instance
	 */
	public synchronized static AlarmsHistoryTable getInstance(Context context) {
		// The method is already synchronized on the class, so the inner check and lock add
		// nothing; calls after the first ignore their context argument.
		if (instance == null) {
			synchronized (AlarmsHistoryTable.class) {
				if (instance == null) {
					instance = new AlarmsHistoryTable(context);
				}
			}
		}

		return instance;
	}

	/**
	 * 描述：表名.
	 * 
	 * @return the table name
	 */
	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * <b>功能描述：</b>重置FlagNum的历史记录(把所有的历史未读数都置为"0") <br>
	 *
	 * @return
	 */
	public long resetFlagNum()
	{
		String currentUserUid = TableRoot.getCurrentUserUid();
		if(currentUserUid == null)
			return -1;

		ContentValues values = new ContentValues();
		values.put(COLUMN_FLAG_NUM, "0");

		// Only the owner condition is used, so every row of the current account gets the count
		// "0", whatever its type.
		return super.update(TABLE_NAME, values,  buildWhereClause(currentUserUid, null, null));
	}

	/**
	 * Blanks the avatar URL of rows with this data id; the condition has no owner clause, so
	 * matching rows of any account are changed.
	 */
	public void clearHeadUrl(String dataId){
		ContentValues vaule = new ContentValues();
		vaule.put(COLUMN_USER_HEAD_URL, "");
		super.update(TABLE_NAME, vaule, COLUMN_DATA_ID +" = " + quote(dataId));
	}

	/**
	 * Escapes the value and wraps it in single quotes for inline SQL; String.valueOf turns null
	 * into the text null, so a null argument matches the literal 'null' rather than SQL NULL.
	 */
	private static String quote(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	/**
	 * 根据参数(acountUidOfOwner、alarmType、dataId)来建立查询条件.
	 *
	 * @param acountUidOfOwner
	 *            数据拥有者的账户ID(即：自己)
	 * @param alarmType
	 *            注意：它可能为null，若为null，则不使用这个参数进行条件。
	 * @param dataId
	 *            历史记录对应的真实数据在原表中的ID
	 *            注意：它可能为null，若为null，则不使用这个参数进行条件。
	 * @return
	 */
	public final String buildWhereClause(
			String acountUidOfOwner, String alarmType, String dataId)
	{
		// Example: ("u1", null, "d9") gives _acount_uid='u1' and dataId='d9'; with both optional
		// arguments null, every row of the owner matches.
		return COLUMN_ACOUNT_UID + "=" + quote(acountUidOfOwner)
				+(alarmType == null ? "" : " and "+COLUMN_ALARM_TYPE+ "="+quote(alarmType))
				+ (dataId != null ? " and " + COLUMN_DATA_ID + "="+quote(dataId) : "")
				;
	}

	/**
	 * <b>功能描述：</b>按type/id统计对应的记录数 <br>
	 *
	 * @param mAlarmType
	 * @param msgId
	 * @return
	 */
	public long countByAlarmTypeAndDataId(int mAlarmType, String msgId) {

		// With no logged-in user this returns 0, which callers see as no matching record.
		String currentUserUid = TableRoot.getCurrentUserUid();
		if(currentUserUid == null)
			return 0;

		// The int type is wrapped in quotes by hand because the column holds text; an int cannot
		// contain a quote character, so no escaping is needed.
		return super.count2(TABLE_NAME, COLUMN_ACOUNT_UID + "=" + quote(currentUserUid) +
				" and " + COLUMN_ALARM_TYPE + "='" + mAlarmType + "'" +
				" and " + COLUMN_DATA_ID+ "=" + quote(msgId));
	}

	/**
	 * Chooses which rows findHistory returns, based on whether is_always_top is null.
	 */
	public enum FindHistotyType {
		OnlyAlwaysTopRecords, // 只查询置顶的
		OnlyNotAlwaysTopRecords, // 只查询非置顶的
		IncludeAll, // 不管是不是置顶的，都查出来
	}

	/**
	 * <b>功能描述：</b>按日期升序查询历史记录<br>
	 *
	 * @param findHistotyType
	 * @return
	 */
	public ArrayList<AlarmDto> findHistory(FindHistotyType findHistotyType)
	{
		ArrayList<AlarmDto> data = new ArrayList<AlarmDto>();

		String currentUserUid = TableRoot.getCurrentUserUid();
		if(currentUserUid == null)
			return data;

		// The filter text goes after the owner condition, which queryCursor joins to it with and;
		// for example OnlyNotAlwaysTopRecords yields " is_always_top is null order by date asc".
		String sql = " order by " +  COLUMN_DATE + " asc";
		switch (findHistotyType) {
			case OnlyAlwaysTopRecords:
				sql = " " + COLUMN_IS_ALWAYS_TOP + " is not null" + sql;
				break;
			case OnlyNotAlwaysTopRecords:
				sql = " " + COLUMN_IS_ALWAYS_TOP + " is null" + sql;
				break;
			case IncludeAll:
				sql = " 1=1" + sql;
				break;
			default:
				sql = "";
				break;
		}
		// The column positions read below follow the order of the columns array in queryCursor, so
		// the two must change together.
		Cursor cursor = queryCursor(currentUserUid, sql);
		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			// A row that fails to convert is logged and skipped; moveToNext stays outside the try,
			// so the loop still advances.
			try{
				AlarmDto up = new AlarmDto();
				int genAlarmType = CommonUtils.getIntValue(cursor.getString(0), 0);
				up.setMessageType(genAlarmType);// columnn 0:类型
				up.setDataId(cursor.getString(1));// 1:dataId
				up.setTitle(cursor.getString(2));// 2
				up.setAlarmContent(cursor.getString(3));// 3
				up.setDate(cursor.getLong(4)); // 4
				up.setFlagNum(cursor.getString(5)); // 5
				cursor.getString(6); // 6:extra_string1（未使用）
				// Only the stored text "1" counts as pinned; null or any other value reads as
				// unpinned.
				up.setAlwaysTop("1".equals(cursor.getString(7))); // 7
				up.setHeadUrl(cursor.getString(8));

				data.add(up);
				Logger.info(TAG, up.toString());
			} catch (Exception e){
				Logger.debug(TAG, e.getMessage());
			}

			cursor.moveToNext();
		}
		cursor.close();

		return data;
	}

	/**
	 * 插入一条通知数据到数据表中.
	 *
	 * @param alarm 要插入的数据
	 */
	public long insertAlarm(final AlarmDto alarm)
	{
		if(alarm != null) {
			// Locking on the DTO keeps other code that synchronizes on the same object from
			// changing it while its fields are copied.
			synchronized (alarm) {
				// The method returns -1 both for a null argument and when no user is logged in.
				String currentUserUid = TableRoot.getCurrentUserUid();
				if(currentUserUid == null)
					return -1;

				// is_always_top is not written, so a new row starts out unpinned.
				return insertAlarmValues(currentUserUid,
						String.valueOf(alarm.getMessageType()),
						alarm.getDataId(),
						alarm.getTitle(),
						alarm.getAlarmContent(),
						alarm.getDate(),
						alarm.getFlagNum(),
						alarm.getHeadUrl());
			}
		}
		return -1;
	}

	public static void addReplaceSqlForAlarm(AlarmDto singleSession, List<OfflineMsgSqlBean> sqls)
	{
		// Nothing is added to sqls when the DTO is null or no user is logged in.
		if(singleSession != null) {
			String currentUserUid = TableRoot.getCurrentUserUid();
			if(currentUserUid == null)
				return;

			buildReplaceSql(currentUserUid,
					String.valueOf(singleSession.getMessageType()),
					singleSession.getDataId(),
					singleSession.getTitle(),
					singleSession.getAlarmContent(),
					singleSession.getDate(),
					singleSession.getFlagNum(),
					singleSession.getHeadUrl(),
					singleSession.isAlwaysTop(),
					sqls);

		}
	}

	/**
	 * <b>功能描述：</b>创建一条SQL的replace（带绑定参数），并加入到sqls中 <br>
	 */
	public static void buildReplaceSql(String acountUidOfOwner,
 										String mAlarmType,
 										String dataId,
										String title,
 										String alarmContent,
 										long date,
										String flagNum,
 										String headUrl,
 										boolean isAlwaysTop,
 										List<OfflineMsgSqlBean> sqls)
	{
		// The columns mirror insertAlarmValues plus is_always_top; ContentValues keeps keys whose
		// value is null, so those still get a placeholder and bind as SQL NULL.
		ContentValues values = new ContentValues();
		values.put(COLUMN_ACOUNT_UID, acountUidOfOwner);

		values.put(COLUMN_ALARM_TYPE, mAlarmType);
		values.put(COLUMN_DATA_ID, dataId);
		// An empty title is left out of the statement rather than written as empty text.
		if (!TextUtils.isEmpty(title)) {
			values.put(COLUMN_TITLE, title);
		}
		values.put(COLUMN_ALARM_CONTENT, alarmContent);
		values.put(COLUMN_DATE, date);
		values.put(COLUMN_USER_HEAD_URL, headUrl);
		values.put(COLUMN_FLAG_NUM, flagNum);

		values.put(COLUMN_IS_ALWAYS_TOP, isAlwaysTop ? "1" : null);


		// --- ! 以下是拼出sql REPLACE ！
		// -----------------------------------------------------------------------
		Object[] bindArgs = null;

		StringBuilder ppsql = new StringBuilder();
		ppsql.append("REPLACE");
		ppsql.append(" INTO ");
		ppsql.append("alarms_history_new");
		ppsql.append('(');

		// The owner, type, id, content, date, head URL, flag count and pin keys are put every
		// time, so size is 8, or 9 with a title, and this branch always runs.
		int size = values.size();
		if (size > 0) {
			int i = 0;
			bindArgs = new Object[size];
			// Column names and bind values come from the same keySet walk, so the nth name lines
			// up with bindArgs[n].
			for (String colName : values.keySet()) {
				ppsql.append((i > 0) ? "," : "");
				ppsql.append(colName);
				bindArgs[i++] = values.get(colName);
			}
			// sql pre-part
			ppsql.append(')');
			ppsql.append(" VALUES (");
			// sql post-part
			for (i = 0; i < size; i++) {
				// Example: with nine columns this appends ?,?,?,?,?,?,?,?,? so each bind argument
				// has its own placeholder.
				ppsql.append((i > 0) ? ",?" : "?");
			}
		}

		// Closes the VALUES list; the column list was already closed before VALUES.
		ppsql.append(')');

		OfflineMsgSqlBean offSql = new OfflineMsgSqlBean();
		offSql.sql = ppsql.toString();
		offSql.bindArgs= bindArgs;
		sqls.add(offSql);
	}


	/**
	 * 插入一条通知数据到数据表中.
	 *
	 * @param acountUidOfOwner
	 * @param mAlarmType
	 * @param dataId
	 * @param title
	 * @param alarmContent
	 * @param date
	 * @param flagNum
	 *            未阅读的消息数
	 * @param headUrl
	 */
	public final long insertAlarmValues(String acountUidOfOwner,
								   String mAlarmType,
								   String dataId,
								   String title,
								   String alarmContent,
								   long date,
								   String flagNum,
								   String headUrl) {

		// 准备好要插入的数据
		ContentValues values = new ContentValues();
		values.put(COLUMN_ACOUNT_UID, acountUidOfOwner);

		values.put(COLUMN_ALARM_TYPE, mAlarmType);
		values.put(COLUMN_DATA_ID, dataId);
		// As in buildReplaceSql, an empty title is skipped, so the column stays NULL in the new
		// row.
		if (!TextUtils.isEmpty(title))
			values.put(COLUMN_TITLE, title);
		values.put(COLUMN_ALARM_CONTENT, alarmContent);
		values.put(COLUMN_DATE, date);
		values.put(COLUMN_USER_HEAD_URL, headUrl);

		values.put(COLUMN_FLAG_NUM, flagNum);

		// 执行数据插入
		return super.insert(TABLE_NAME, null, values);
	}

	/**
	 * 构造查询历史记录的cursor对象
	 *
	 * @param acountUidOfOwner
	 * @param sql
	 *
	 * @return
	 */
	public final Cursor queryCursor(String acountUidOfOwner, String sql)
	{
		// 告诉数据库需要（从每行数据中）取出哪些信息
		String[] columns = new String[] { COLUMN_ALARM_TYPE, COLUMN_DATA_ID, COLUMN_TITLE
				, COLUMN_ALARM_CONTENT, COLUMN_DATE, COLUMN_FLAG_NUM
				, COLUMN_EXTRA_STRING1, COLUMN_IS_ALWAYS_TOP, COLUMN_USER_HEAD_URL
		};

		// A null filter gives only the owner condition; otherwise the filter is joined with and,
		// so it must be a valid continuation like those built in findHistory.
		return query(columns, COLUMN_ACOUNT_UID + "=" + quote(acountUidOfOwner) + (sql == null ? "" : " and " + sql));
	}

	/**
	 * <b>功能描述：</b>更新置顶信息 <br>
	 *
	 * @param alarm
	 * @return
	 */
	public long updateAlwaysTop(AlarmDto alarm) {

		// -1 means either no logged-in user or a null DTO.
		String currentUserUid = TableRoot.getCurrentUserUid();
		if(currentUserUid == null)
			return -1;

		if(alarm != null) {
			return updateAlwaysTopValues(currentUserUid,
					alarm.isAlwaysTop(), String.valueOf(alarm.getMessageType()),
					alarm.getDataId());
		}

		return -1;
	}

	public final long updateAlwaysTopValues(String acountUidOfOwner,
			boolean isAlwaysTop, String alarmType, String dataId)
	{
		ContentValues values = new ContentValues();
		// Unpinning writes NULL rather than a value, because findHistory tests pinning with is
		// null and is not null.
		values.put(COLUMN_IS_ALWAYS_TOP, isAlwaysTop ? "1" : null);

		// A new formatter is made on each call because SimpleDateFormat is not thread-safe and
		// must not be shared across threads.
		SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
		values.put(COLUMN_UPDATE_TIME, dateFormat.format(new Date()));

		// Type and id narrow the match; a null id drops that clause, so the pin flag of every row
		// of that type for the owner would change.
		return super.update(TABLE_NAME, values, buildWhereClause(acountUidOfOwner, alarmType, dataId));
	}

	/**
	 * 更新一条通知数据到数据表中(type/id 作为条件).
	 *
	 * @param alarm
	 *
	 * @return
	 */
	public long updateAlarm(final AlarmDto alarm)
	{
		String currentUserUid = TableRoot.getCurrentUserUid();
		if(currentUserUid == null)
			return -1;

		if(alarm != null) {
			return updateAlarmValues(currentUserUid,
					alarm.getTitle(),
					alarm.getAlarmContent(),
					alarm.getDate(),
					alarm.getFlagNum(),
					alarm.isAlwaysTop(),
					String.valueOf(alarm.getMessageType()),
					alarm.getDataId(),
					alarm.getHeadUrl());
		}

		return -1;
	}

	/**
	 *
	 *
	 * @param newTitle 为空时不更新title
	 * @param newMsgContent
	 * @param newDate
	 * @param newFlagNum
	 * @param isAlwaysTop
	 * @param fromType
	 * @param dataId
	 * @param headUrl
	 */
	public final long updateAlarmValues(String acountUidOfOwner,
			String newTitle,
			String newMsgContent,
			long newDate,
			String newFlagNum,
			boolean isAlwaysTop,
			String fromType,
			String dataId,
			String headUrl)
	{
		ContentValues values = new ContentValues();
		//更新各字段
		if (!TextUtils.isEmpty(newTitle))
			values.put(COLUMN_TITLE,newTitle);
		// Every field except title is overwritten, with null if the DTO holds null.
		values.put(COLUMN_ALARM_CONTENT,newMsgContent);
		values.put(COLUMN_DATE, newDate);
		values.put(COLUMN_USER_HEAD_URL, headUrl);
		values.put(COLUMN_FLAG_NUM, newFlagNum);

		// The pin flag is rewritten on every update, so passing isAlwaysTop false unpins the row.
		values.put(COLUMN_IS_ALWAYS_TOP, isAlwaysTop ? "1" : null);

		SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
		values.put(COLUMN_UPDATE_TIME, dateFormat.format(new Date()));

		// The clause matches owner, type and data id; when dataId is given, the unique index on
		// dataId lets at most one row match.
		return super.update(TABLE_NAME, values, buildWhereClause(acountUidOfOwner, fromType, dataId));
	}
}
