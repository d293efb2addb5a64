/*
 * Keeps the home conversation list in memory as an observable list and mirrors each change into
 * the local alarm history through DBService. The list is filled once by loadAlarmsOnce or rebuilt
 * wholesale by syncAlarms, which also ends saveOfflineMessages. Every lookup goes by the pair of
 * type and dataId. putAlarm is the one method that adds a single entry, and every helper that may
 * create an entry routes through it, then saves and, when asked, resorts and notifies observers.
 * Static helpers find the live instance through the IM client manager and do nothing without one.
 * Database errors are caught and logged, and the in-memory change stands.
 */
package com.renvovan.rainbowchat.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.selsatec.android.ArrayListObservable;
import com.selsatec.epc.common.util.CommonUtils;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.MsgBody4Group2;
import com.renvovan.rainbowchat.bean.OfflineMsgSqlBean;
import com.renvovan.rainbowchat.logic.alarm.AlarmsFragment;
import com.renvovan.rainbowchat.logic.alarm.model.AlarmDto;
import com.renvovan.rainbowchat.logic.alarm.model.BBSAlarmDataObservable;
import com.renvovan.rainbowchat.logic.chat_root.model.MessageExt;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.room.RoomDB;
import com.renvovan.rainbowchat.room.service.DBService;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.ToolKits;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 首页“消息”（会话提醒）列表的数据提供者：内存中的列表（可被观察）与本地表 alarms_history_new 同步。
 * <p>
 * 列表项类型（AlarmDto.messageType）：1 好友请求、2 加好友被拒、4 好友聊天、8 临时聊天、9 群聊、
 * 6 论坛、7 帮助。未读数存于 flagNum（字符串形式的整数）。
 */
public class AlarmsProvider
{
	private static final String TAG = AlarmsProvider.class.getSimpleName();

	/**
	 * Message types that, paired with dataId, form the key every lookup here uses.
	 */
	public static final int TYPE_FRIEND_REQUEST = 1;
	public static final int TYPE_FRIEND_REJECTED = 2;
	public static final int TYPE_FRIEND_CHAT = 4;
	public static final int TYPE_BBS = 6;
	public static final int TYPE_QNA = 7;
	public static final int TYPE_TEMP_CHAT = 8;
	public static final int TYPE_GROUP_CHAT = 9;

	/**
	 * Captured at construction. Methods without a context parameter use it for strings, previews
	 * and removeGroupAlarm.
	 */
	public final Context context;
	/**
	 * Its order is set by AlarmsFragment.compareAlarms each time notifyAlarmsChanged runs, so an
	 * index from getAlarmIndex holds only until the next sort or removal.
	 */
	public final ArrayListObservable<AlarmDto> alarms = new ArrayListObservable<>();
	/**
	 * World channel unread state, kept outside the list but added into getTotalUnreadCount.
	 */
	public final BBSAlarmDataObservable bbsAlarmObservable = new BBSAlarmDataObservable();
	/** 本地表中的数据是否已加载进内存 */
	public boolean loaded = false;

	public AlarmsProvider(Context context)
	{
		this.context = context;
	}

	//------------------------------------------------------------------------------ 列表

	/** 可被观察的会话列表（首次使用前请先 {@link #loadAlarmsOnce()}）。 */
	public ArrayListObservable<AlarmDto> getAlarmsList()
	{
		return alarms;
	}

	public BBSAlarmDataObservable getBbsAlarmObservable()
	{
		return bbsAlarmObservable;
	}

	/** 只在第一次调用时从本地表加载列表。 */
	public synchronized void loadAlarmsOnce()
	{
		// Runs under the instance lock, so two first calls cannot both load. Later calls return at
		// once because syncAlarms sets loaded.
		if (!loaded)
			syncAlarms(context);
	}

	/** 重新从本地表加载整个列表（例如离线消息存入之后）。 */
	public synchronized void syncAlarms(Context context)
	{
		// The new contents are gathered in a separate list first. If either DBService call throws,
		// the error is logged, whatever was collected replaces the list (possibly nothing), and
		// loaded still becomes true.
		ArrayList<AlarmDto> list = new ArrayList<>();
		try {
			// removeAlarmRepeatMsg runs before the read, so its cleanup is reflected in what
			// listAlarmHistory returns.
			DBService.INSTANCE.removeAlarmRepeatMsg();
			list.addAll(DBService.INSTANCE.listAlarmHistory());
		} catch (Exception e) {
			Logger.error(TAG, "会话列表加载失败：" + e.getMessage());
		}
		loaded = true;
		// Entries go straight into the backing list. Observers learn of the whole reload from the
		// single notifyAlarmsChanged call that follows.
		alarms.clear(false);
		alarms.getDataList().addAll(list);
		notifyAlarmsChanged();
	}

	/** 重新排序并通知观察者。 */
	public void notifyAlarmsChanged()
	{
		// Sorts in place before notifying. The notification carries the update type unknow and no
		// item.
		Collections.sort(alarms.getDataList(), AlarmsFragment::compareAlarms);
		alarms.notifyObservers(new ArrayListObservable.UpdateDataToObserver<AlarmDto>(ArrayListObservable.UpdateTypeToObserver.unknow, null));
	}

	/**
	 * Linear scan on type and dataId, where TextUtils.equals also matches two null dataIds.
	 * Returns -1 when nothing matches, which the removeAlarm range check treats as nothing to
	 * delete.
	 */
	public int getAlarmIndex(int type, String dataId)
	{
		List<AlarmDto> list = alarms.getDataList();
		for (int i = 0; i < list.size(); i++) {
			AlarmDto a = list.get(i);
			if (a.getAlarmType() == type && TextUtils.equals(a.getDataId(), dataId))
				return i;
		}
		return -1;
	}

	public AlarmDto getAlarm(int type, String dataId)
	{
		int i = getAlarmIndex(type, dataId);
		return i >= 0 ? alarms.get(i) : null;
	}

	/** 会话的头像文件名（列表项中记录的），没有该会话时返回null。 */
	public String getAlarmAvatarFileName(int type, String dataId)
	{
		AlarmDto a = getAlarm(type, dataId);
		return a != null ? a.getHeadUrl() : null;
	}

	public boolean isAlarmTop(int type, String dataId)
	{
		AlarmDto a = getAlarm(type, dataId);
		return a != null && a.isAlwaysTop();
	}

	public boolean isFriendAlwaysTop(String friendUid)
	{
		return isAlarmTop(TYPE_FRIEND_CHAT, friendUid);
	}

	/** 帮助、论坛类会话是系统固有的，不可删除。 */
	public static boolean isUndeletableType(int type)
	{
		return type == TYPE_BBS || type == TYPE_QNA;
	}

	//------------------------------------------------------------------------------ 未读数

	public static int unreadOf(AlarmDto a)
	{
		// flagNum is text and is read with 0 as the default passed to CommonUtils.getIntValue,
		// then clamped at 0. So "3" gives 3 and "-2" gives 0.
		return Math.max(0, CommonUtils.getIntValue(a.getFlagNum(), 0));
	}

	public int getTotalUnreadCount()
	{
		// Sums every entry's unread count, then adds the world channel's count, which is not in
		// the list.
		int total = 0;
		for (AlarmDto a : alarms.getDataList())
			total += unreadOf(a);
		return total + bbsAlarmObservable.getUnreadCount();
	}

	/** 把会话的未读数设为count（会话不存在时什么也不做）。 */
	public void setUnreadCount(int type, String dataId, int count, boolean notify)
	{
		AlarmDto a = getAlarm(type, dataId);
		if (a == null)
			return;
		// A negative count is stored as "0". The entry is only updated in the table, never
		// inserted.
		a.setFlagNum(String.valueOf(Math.max(0, count)));
		save(a, false);
		if (notify)
			notifyAlarmsChanged();
	}

	/** 给某类会话（dataId为null时取该类的第一个会话）的未读数加上delta（不会小于0）。 */
	public void addUnreadCountByType(int type, String dataId, int delta)
	{
		// Stops at the first match, so with dataId null only the earliest entry of that type in
		// the current order changes; for example, "2" with delta -5 becomes "0". Nothing happens
		// when no entry matches.
		for (AlarmDto a : alarms.getDataList()) {
			if (a.getAlarmType() == type && (dataId == null || TextUtils.equals(a.getDataId(), dataId))) {
				a.setFlagNum(String.valueOf(Math.max(0, unreadOf(a) + delta)));
				save(a, false);
				notifyAlarmsChanged();
				return;
			}
		}
	}

	/** 好友请求类会话的未读数清零。 */
	public void clearAddFriendFlag()
	{
		// Every friend-request entry is zeroed and saved. Observers are then notified once, even
		// when no entry matched.
		for (AlarmDto a : alarms.getDataList()) {
			if (a.getAlarmType() == TYPE_FRIEND_REQUEST) {
				a.setFlagNum("0");
				save(a, false);
			}
		}
		notifyAlarmsChanged();
	}

	public void clearAllUnread(Context context, boolean notify)
	{
		// Memory is zeroed entry by entry, but the table is cleared with one separate DBService
		// call. If that call throws, memory and table disagree until the next syncAlarms.
		for (AlarmDto a : alarms.getDataList())
			a.setFlagNum("0");
		try {
			DBService.INSTANCE.clearAlarmHistoryAllUnread();
		} catch (Exception e) {
			Logger.error(TAG, "清除未读失败：" + e.getMessage());
		}
		if (notify)
			notifyAlarmsChanged();
	}

	/** 标为已读（未读数清零）或未读（未读数为1）。 */
	public void markAlarmRead(Context context, AlarmDto alarm, boolean read)
	{
		// Any previous count is replaced, so an entry with 5 unread that is marked unread shows 1.
		alarm.setFlagNum(read ? "0" : "1");
		save(alarm, false);
		notifyAlarmsChanged();
	}

	//------------------------------------------------------------------------------ 增改

	/**
	 * 新增或更新一条会话：会话已存在时更新标题（非空时）、内容、时间、头像（非空时）并把未读数加上unreadDelta；
	 * 不存在时新建之。unreadDelta小于0表示未读数保持不变。
	 */
	public synchronized AlarmDto putAlarm(int type, String dataId, String title, String content, long date
			, String headUrl, int unreadDelta, boolean notify)
	{
		// Synchronized like loadAlarmsOnce and syncAlarms, so a create here cannot interleave with
		// a reload.
		AlarmDto a = getAlarm(type, dataId);
		boolean isNew = a == null;
		if (isNew) {
			a = new AlarmDto();
			a.setMessageType(type);
			a.setDataId(dataId);
			// A new entry starts at "0" so that the unreadDelta step below adds to a defined
			// value.
			a.setFlagNum("0");
			// 置顶状态由本地表中保留的值决定（insertAlarmHistory会保持之）
		}
		if (!TextUtils.isEmpty(title))
			a.setTitle(title);
		// Content is always replaced, with null stored as an empty string. Title and headUrl, by
		// contrast, keep their old values when empty.
		a.setAlarmContent(content == null ? "" : content);
		// A date of 0 or less keeps an existing entry's time, while a new entry gets the current
		// time.
		if (date > 0)
			a.setDate(date);
		else if (isNew)
			a.setDate(ToolKits.getCurrentTimeMillis());
		if (!TextUtils.isEmpty(headUrl))
			a.setHeadUrl(headUrl);
		// Only a positive delta changes the count; 0 and -1 both leave it as it is. For example, 2
		// with a delta of 3 becomes "5".
		if (unreadDelta > 0)
			a.setFlagNum(String.valueOf(unreadOf(a) + unreadDelta));

		// A new entry is inserted into the table and then appended to memory. It takes its sorted
		// place only when notifyAlarmsChanged runs, so with notify false it sits at the end of the
		// list.
		if (isNew) {
			save(a, true);
			alarms.getDataList().add(a);
		} else {
			save(a, false);
		}
		if (notify)
			notifyAlarmsChanged();
		return a;
	}

	/** 本地用户发出一条好友（或临时）聊天消息后，更新对应的会话。 */
	public static void createChatAlarm(Context context, int msgType, String friendUid, String friendName, String msg)
	{
		AlarmsProvider ap = current();
		if (ap == null)
			return;
		// A uid the friends list provider knows gets a friend chat entry; any other uid, or no
		// provider at all, gets a temp chat entry. unreadDelta -1 and a null headUrl keep the
		// stored count and avatar.
		boolean isFriend = YYIMManager.getImClientManager().getFriendsListProvider() != null
				&& YYIMManager.getImClientManager().getFriendsListProvider().containsUid(friendUid);
		ap.putAlarm(isFriend ? TYPE_FRIEND_CHAT : TYPE_TEMP_CHAT, friendUid, friendName
				, MessageExt.parseMessageContentPreview(context, msg, msgType), ToolKits.getCurrentTimeMillis(), null, -1, true);
	}

	/** 本地用户发出一条群聊消息后，更新对应的会话。 */
	public static void createGroupAlarm(Context context, int msgType, String gid, String gname, String msg)
	{
		AlarmsProvider ap = current();
		if (ap == null)
			return;
		ap.putAlarm(TYPE_GROUP_CHAT, gid, gname
				, MessageExt.parseMessageContentPreview(context, msg, msgType), ToolKits.getCurrentTimeMillis(), null, -1, true);
	}

	/**
	 * 收到一条好友聊天消息后更新会话（increaseUnread为true时未读数加1）。
	 */
	public void updateFriendChatAlarm(Context context, int msgType, String friendUid, String friendName, String msg
			, String headUrl, long time, boolean increaseUnread)
	{
		// A time of 0 or less becomes the current time before putAlarm runs, so an existing entry
		// moves to now as well. This differs from putAlarm's own rule for dates.
		putAlarm(TYPE_FRIEND_CHAT, friendUid, friendName, MessageExt.parseMessageContentPreview(context, msg, msgType)
				, time > 0 ? time : ToolKits.getCurrentTimeMillis(), headUrl, increaseUnread ? 1 : -1, true);
	}

	/**
	 * 收到临时聊天消息（或其撤回指令）后更新会话；unread为-1时未读数不变。
	 */
	public void updateTempChatConversation(Context context, int msgType, String uid, String nickname, String msg
			, long time, int unread)
	{
		putAlarm(TYPE_TEMP_CHAT, uid, nickname, MessageExt.parseMessageContentPreview(context, msg, msgType)
				, time > 0 ? time : ToolKits.getCurrentTimeMillis(), null, unread, true);
	}

	/**
	 * 收到群聊消息（在线、离线或撤回）后更新群会话：content为已带发言人昵称的内容，unread为-1时未读数不变。
	 */
	public void updateGroupConversation(int msgType, String gid, String gname, String nickname, String content
			, long time, int unread, String headUrl)
	{
		updateGroupConversation(msgType, gid, gname, nickname, content, time, unread, headUrl, true);
	}

	/**
	 * 同上；notify为false时（例如一批离线消息尚未处理完）不通知观察者。
	 */
	public void updateGroupConversation(int msgType, String gid, String gname, String nickname, String content
			, long time, int unread, String headUrl, boolean notify)
	{
		putAlarm(TYPE_GROUP_CHAT, gid, gname, MessageExt.parseMessageContentPreview(context, content, msgType)
				, time > 0 ? time : ToolKits.getCurrentTimeMillis(), headUrl, unread, notify);
	}

	/**
	 * 世界频道的消息不进会话列表，只把世界频道的状态标为有新消息。
	 */
	public void notifyWorldMessage(MsgBody4Group2 msgBody, int unread)
	{
		// msgBody is only logged and may be null. A negative unread is clamped to 0 before it is
		// added to the world channel.
		Logger.verbose(TAG, "世界频道消息：" + (msgBody != null ? msgBody.getM() : null) + "，未读" + unread);
		bbsAlarmObservable.addUnread(Math.max(0, unread), true);
	}

	/** 更新会话的内容与时间（time不大于0时保持原时间），会话不存在时什么也不做。 */
	public void updateAlarmContent(int type, String dataId, String content, long time, boolean notify)
	{
		// Unlike putAlarm, this method never creates an entry.
		AlarmDto a = getAlarm(type, dataId);
		if (a == null)
			return;
		a.setAlarmContent(content == null ? "" : content);
		if (time > 0)
			a.setDate(time);
		save(a, false);
		if (notify)
			notifyAlarmsChanged();
	}

	public void updateAlarmTitleByType(int type, String dataId, String title, boolean notify)
	{
		// Passes null as headUrl, which the next method treats as keeping the old avatar.
		updateAlarmTitleAndExtraByType(type, dataId, title, null, notify);
	}

	/** 更新会话的标题与头像（为空的不改）。 */
	public void updateAlarmTitleAndExtraByType(int type, String dataId, String title, String headUrl, boolean notify)
	{
		AlarmDto a = getAlarm(type, dataId);
		if (a == null)
			return;
		if (!TextUtils.isEmpty(title))
			a.setTitle(title);
		if (!TextUtils.isEmpty(headUrl))
			a.setHeadUrl(headUrl);
		save(a, false);
		if (notify)
			notifyAlarmsChanged();
	}

	/** 收到一条加好友请求（count为要加上的未读数）。 */
	public void addFriendRequestAlarm(String uid, String nickname, long time, int count, boolean notify, boolean playSound)
	{
		// All friend requests share one entry whose dataId is the text "1", the type number, not
		// the requester's uid. Each new request rewrites that entry's text and adds count to its
		// unread.
		putAlarm(TYPE_FRIEND_REQUEST, TYPE_FRIEND_REQUEST + "", context.getString(R.string.sdk_notification_sns_add_friend_request_info_title)
				, java.text.MessageFormat.format(context.getString(R.string.sdk_notification_sns_add_friend_request_info_text), nickname)
				, time, null, count, notify);
		// The sound plays after the entry is saved, whether or not observers were notified.
		if (playSound)
			com.renvovan.rainbowchat.utils.PromtHelper.playMsgSound(context);
	}

	/** 对方同意了好友请求：生成一条好友聊天会话。 */
	public void addFriendAddedAlarm(Context context, String friendUid, String nickname, String headUrl)
	{
		// Adds 1 unread to the friend's chat entry, creating the entry first if there is none.
		putAlarm(TYPE_FRIEND_CHAT, friendUid, nickname
				, java.text.MessageFormat.format(context.getString(R.string.sdk_notification_sns_add_friend_success_info_text), nickname)
				, ToolKits.getCurrentTimeMillis(), headUrl, 1, true);
	}

	/** 对方拒绝了好友请求。 */
	public void addFriendRejectedAlarm(String uid, String nickname)
	{
		// Keyed by the rejecting user's uid, so each rejection gets its own entry, unlike friend
		// requests.
		putAlarm(TYPE_FRIEND_REJECTED, uid, context.getString(R.string.sdk_notification_sns_add_friend_reject_info_title)
				, java.text.MessageFormat.format(context.getString(R.string.sdk_notification_sns_add_friend_reject_info_text), nickname)
				, ToolKits.getCurrentTimeMillis(), null, 1, true);
	}

	//------------------------------------------------------------------------------ 置顶

	public void setAlarmAlwaysTop(Context context, boolean top, AlarmDto alarm)
	{
		// The flag changes in memory first. The list is resorted and observers notified even if
		// the database write fails.
		alarm.setAlwaysTop(top);
		try {
			DBService.INSTANCE.updateAlarmHistoryAlwaysTop(alarm);
		} catch (Exception e) {
			Logger.error(TAG, "置顶状态保存失败：" + e.getMessage());
		}
		notifyAlarmsChanged();
	}

	/** 从聊天信息界面设置或取消置顶：会话不存在时先建一条空内容的会话。 */
	public static void setAlwaysTopNow(Context context, boolean top, int type, String dataId, String title)
	{
		AlarmsProvider ap = current();
		if (ap == null)
			return;
		// A missing entry is created without notifying, so the only notification is the one
		// setAlarmAlwaysTop sends after the flag is set.
		AlarmDto a = ap.getAlarm(type, dataId);
		if (a == null)
			a = ap.putAlarm(type, dataId, title, "", ToolKits.getCurrentTimeMillis(), null, -1, false);
		ap.setAlarmAlwaysTop(context, top, a);
	}

	//------------------------------------------------------------------------------ 删除

	public boolean removeAlarm(Context context, AlarmDto alarm, boolean notify)
	{
		// Looks the entry up by type and dataId rather than by reference, so any AlarmDto with the
		// same key removes the listed one.
		int i = getAlarmIndex(alarm.getAlarmType(), alarm.getDataId());
		return i >= 0 && removeAlarm(context, i, notify);
	}

	public boolean removeAlarm(Context context, int index, boolean notify)
	{
		// By default the table row is removed and the chat history is kept.
		return removeAlarm(context, index, notify, true, false);
	}

	/**
	 * 删除第index条会话。
	 *
	 * @param removeFromDb 同时删除本地表中的会话记录
	 * @param removeHistory 同时删除该会话的聊天记录
	 */
	public boolean removeAlarm(Context context, int index, boolean notify, boolean removeFromDb, boolean removeHistory)
	{
		// An out-of-range index, including -1 from getAlarmIndex, returns false and changes
		// nothing.
		if (index < 0 || index >= alarms.size())
			return false;
		AlarmDto a = alarms.getDataList().remove(index);
		// Memory is updated first. The local data calls run only when at least one of the two
		// flags is set.
		if (removeFromDb || removeHistory)
			removeAlarmLocalData(context, a.getAlarmType(), a.getDataId(), removeFromDb, removeHistory);
		if (notify)
			notifyAlarmsChanged();
		return true;
	}

	public void removeGroupAlarm(String gid)
	{
		// When the group has no entry, getAlarmIndex gives -1, and the range check turns the call
		// into a no-op.
		removeAlarm(context, getAlarmIndex(TYPE_GROUP_CHAT, gid), true, true, false);
	}

	/**
	 * 删除会话在本地的数据：会话记录（removeAlarm）和/或聊天记录（removeHistory）。
	 */
	public static void removeAlarmLocalData(Context context, int type, String dataId, boolean removeAlarm, boolean removeHistory)
	{
		try {
			if (removeAlarm)
				DBService.INSTANCE.deleteAlarmHistory(type, dataId);
			if (removeHistory) {
				// History is removed only when a local user uid exists. Group entries use
				// deleteGChatHistory; every other type uses deleteFChatHistory.
				String uid = DBService.INSTANCE.getLocalUserUid();
				if (uid != null) {
					if (type == TYPE_GROUP_CHAT) {
						DBService.INSTANCE.deleteGChatHistory(uid, dataId);
						// The in-memory group messages are also cleared when that provider exists.
						if (YYIMManager.getImClientManager().getGroupsMessagesProvider() != null)
							YYIMManager.getImClientManager().getGroupsMessagesProvider().deleteChatHistory(context, dataId);
					} else {
						DBService.INSTANCE.deleteFChatHistory(uid, dataId);
						// the open chat's list is emptied on the main thread, where its observers redraw
						if (YYIMManager.getImClientManager().getMessagesProvider() != null)
							new Handler(Looper.getMainLooper()).post(() -> YYIMManager.getImClientManager().getMessagesProvider().loadMessages(context, dataId).clear());
					}
				}
			}
		} catch (Exception e) {
			Logger.error(TAG, "删除会话本地数据失败：" + e.getMessage());
		}
	}

	/** 用户头像变了：清除会话表中该用户的头像地址，使之重新加载。 */
	public static void clearHeadUrlHistory(String uid)
	{
		try {
			// The table is changed first. Any live entry of any type whose dataId equals uid then
			// loses its headUrl.
			RoomDB.INSTANCE.alarmHistoryDAO().clearUserHeadUrl(uid);
		} catch (Exception e) {
			Logger.error(TAG, "清除头像地址失败：" + e.getMessage());
		}
		// No notification is sent after this in-memory change.
		AlarmsProvider ap = current();
		if (ap != null) {
			for (AlarmDto a : ap.alarms.getDataList()) {
				if (TextUtils.equals(a.getDataId(), uid))
					a.setHeadUrl(null);
			}
		}
	}

	//------------------------------------------------------------------------------ 离线消息

	/**
	 * 执行离线消息处理时累积下来的SQL（聊天记录与会话快照），然后重新加载会话列表。
	 */
	public void saveOfflineMessages(Context context, List<OfflineMsgSqlBean> sqls)
	{
		// A null or empty list skips the write. The syncAlarms reload runs in every case,
		// including after a failed write.
		if (sqls != null && !sqls.isEmpty()) {
			try {
				DBService.INSTANCE.execute(sqls);
			} catch (Exception e) {
				Logger.error(TAG, "离线消息保存失败：" + e.getMessage());
			}
		}
		syncAlarms(context);
	}

	//------------------------------------------------------------------------------ 内部

	private void save(AlarmDto a, boolean insert)
	{
		// insert is used only for entries new to memory, from putAlarm. Errors are logged and
		// swallowed, so callers keep their in-memory change.
		try {
			if (insert)
				DBService.INSTANCE.insertAlarmHistory(a);
			else
				DBService.INSTANCE.updateAlarmHistory(a);
		} catch (Exception e) {
			Logger.error(TAG, "会话保存失败：" + e.getMessage());
		}
	}

	private static AlarmsProvider current()
	{
		// Returns null until the IM client manager exists, which the static helpers treat as
		// nothing to do.
		return YYIMManager.getImClientManager() != null ? YYIMManager.getImClientManager().getAlarmsProvider() : null;
	}
}
