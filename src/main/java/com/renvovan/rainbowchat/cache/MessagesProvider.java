/*
 * Keeps an in-memory, observable message list for each conversation, keyed by the peer's uid and
 * backed by the local database through DBService, and tracks sent messages that are still waiting
 * for a receipt. loadMessages fills a conversation's list from queryHistory on first use.
 * addMessage appends to that list on the main thread, registers the fingerprint in ghostMessages
 * and persists the message; onResponseReceived and onMessageTimeout later settle it. Red packet
 * receipt notices skip the list and update the red packet log cache and database instead, then
 * post an EventBus refresh. Most database calls are skipped when no local user is logged in, and
 * database exceptions are logged and swallowed, so callers get empty or default results.
 */
package com.renvovan.rainbowchat.cache;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selsatec.android.ArrayListObservable;
import com.google.gson.Gson;
import com.renvovan.rainbowchat.bean.Message2;
import com.renvovan.rainbowchat.bean.OfflineMsgSqlBean;
import com.renvovan.rainbowchat.global.RedPakLog;
import com.renvovan.rainbowchat.global.RedPakLogCache;
import com.renvovan.rainbowchat.global.RedPakLogItem;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.logic.chat_root.model.RedPakMeta;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.room.entity.GroupChatMsg;
import com.renvovan.rainbowchat.room.service.DBService;
import com.renvovan.rainbowchat.sqlite.ChatHistoryTable;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.Tags;
import com.renvovan.rainbowchat.logic.chat_root.CMsgType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import net.x52im.mobileimsdk.android.utils.MBThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;

public class MessagesProvider {

	public static final String TAG = "MessagesProvider";

	/**
	 * Sent messages keyed by protocol fingerprint: filled in addMessage's main-thread task,
	 * removed by onResponseReceived, and emptied by clear.
	 */
	public ConcurrentHashMap<String, Message> ghostMessages = new ConcurrentHashMap<String, Message>();

	/**
	 * One message list per peer uid; loadMessages and reloadMessages create and store them, and
	 * removeObservable, clearMessages and clear drop them.
	 */
	public ConcurrentHashMap<String, ArrayListObservable<Message2>> observables = new ConcurrentHashMap<String, ArrayListObservable<Message2>>();

	/**
	 * When there is no previous message the flag is forced to false; when the two fall on
	 * different days it is set to true; on the same day it is left as it was. For example, a
	 * message at 00:10 after one at 23:50 the day before gets true.
	 */
	public static void applyTopTimeFlag(Message theMessage, Message previousMessage) {
		if (theMessage != null) {
			if (previousMessage == null) {
				theMessage.setShowTopTime(false);
			} else {
				if (!MessagesProvider.isSameDay(theMessage.getDate(), previousMessage.getDate())) {
					theMessage.setShowTopTime(true);
				}
			}
		}
	}


	public static String getTag() {
		return TAG;
	}

	/**
	 * 清理某个uid的头像url地址
	 */
	public static void clearUserHeadUrl(String uidForFriend) {
		try {
			DBService.INSTANCE.clearFChatUserHeadUrl(uidForFriend);
		} catch (Exception e) {
			Logger.error(Tags.ROOM_DB.name(),e.getMessage());
		}
	}

	/**
	 * 判断两个时间是不是同一天. 消息列表顶部的日期是按天来划分的，同一天的消息只显示一个。判定就使用此逻辑的。
	 * 
	 * @param time1
	 *            时间1
	 * @param time2
	 *            时间2
	 * @return 是true，不是false
	 */
	public static boolean isSameDay(long time1, long time2) {
		// Compares year and day-of-year in the default time zone, so the same day-of-year in two
		// different years still gives false.
		Date date1 = new Date(time1);
		Date date2 = new Date(time2);

		Calendar cmd1 = Calendar.getInstance();
		cmd1.setTime(date1);

		Calendar cmd2 = Calendar.getInstance();
		cmd2.setTime(date2);

		return cmd1.get(Calendar.YEAR) == cmd2.get(Calendar.YEAR) && cmd1.get(Calendar.DAY_OF_YEAR) == cmd2.get(Calendar.DAY_OF_YEAR);
	}

	public void removeObservable(String userId) {
		if (observables != null)
			observables.remove(userId);
	}

	/**
	 * 保存聊天记录到本地数据库
	 */
	public void saveMessage(Context context, String fUID, Message2 msg) {
		// 本地登陆用户 uid
		RosterElementEntity loginUserInfo = YYIMManager.getImClientManager().getLocalUserInfo();
		// Without a logged-in user there is no owner uid for the row, so nothing is saved.
		if (loginUserInfo == null) {
			return;
		}
		try {
			String user_uid = loginUserInfo.getUser_uid();
			// The row is stored under both the local user's uid and the peer uid, so each
			// logged-in account keeps its own history.
			DBService.INSTANCE.insertFChatHistory(user_uid, fUID, msg);
		} catch (Exception e) {
			Logger.error(Tags.ROOM_DB.name(),e.getMessage());
		}
	}



	/**
	 * 保存聊天记录到本地数据库
	 */
	public void saveMessageWithSqlCache(Context context, String fUID, Message2 msg,List<OfflineMsgSqlBean> redPakList) {

		// 本地登陆用户 uid
		RosterElementEntity loginUserInfo = YYIMManager.getImClientManager().getLocalUserInfo();
		if (loginUserInfo == null) {
			return;
		}
		String user_uid = loginUserInfo.getUser_uid();

		// Nothing is written through DBService here: the message goes to
		// ChatHistoryTable.prepareReplaceSql along with redPakList, and there is no try/catch, so
		// exceptions reach the caller.
		ChatHistoryTable.prepareReplaceSql(user_uid,fUID,msg,redPakList);
	}



	public void onMessageTimeout(Context context, String fingerPrint) {
		if (fingerPrint != null) {
			// A timed-out message is stored with send state 0; the log reports the current size of
			// ghostMessages.
			updateSendState(context, fingerPrint, 0);
			Logger.warn(TAG, "【QoS------------R2】fingerPrint=" + fingerPrint + "未收到应答且超时了，已从ghost中删除！" + ghostMessages.size());
		}
	}


	public void updateSendState(Context context, String fingerPrint, int status) {
		try {
			// The update is keyed by fingerprint alone, not by the local user's uid.
			DBService.INSTANCE.updateFChatMsgSendState(fingerPrint, status);
		} catch (Exception e) {
			Logger.error(Tags.ROOM_DB.name(),e.getMessage());
		}
	}


	/**
	 * 从本地数据库删除聊天记录
	 */
	public void deleteChatHistory(Context context, String fUID) {
		// 本地登陆用户 uid
		RosterElementEntity loginUserInfo = YYIMManager.getImClientManager().getLocalUserInfo();
		if (loginUserInfo == null) {
			return;
		}
		// A null peer uid returns before any delete is issued.
		if (fUID == null) {
			return;
		}

		try {
			DBService.INSTANCE.deleteFChatHistory(loginUserInfo.getUser_uid(), fUID);
		} catch (Exception e) {
			Logger.error(Tags.ROOM_DB.name(),e.getMessage());
		}
	}

	public void deleteChatHistoryByFp(Context context, String fp) {
		// 本地登陆用户 uid
		RosterElementEntity loginUserInfo = YYIMManager.getImClientManager().getLocalUserInfo();
		if (loginUserInfo == null) {
			return;
		}
		if (fp == null) {
			return;
		}

		try {
			DBService.INSTANCE.deleteFChatHistoryWithFp(loginUserInfo.getUser_uid(), fp);
		} catch (Exception e) {
			Logger.error(Tags.ROOM_DB.name(),e.getMessage());
		}
	}

	/**
	 * 查询某个 fp 之后的所有fp 列表
	 */
	public List<Message2> findMessagesAfter(String fuid, String fp, String orderBy) {
		List<Message2> list = new ArrayList<Message2>();
		// 本地登陆用户 uid
		RosterElementEntity loginUserInfo = YYIMManager.getImClientManager().getLocalUserInfo();
		if (loginUserInfo == null) {
			return list;
		}

		try {
			// The sort order string is handed unchanged to the database query; with no user, or
			// when the query throws, the empty list made above is returned.
			list = DBService.INSTANCE.findFChatHisFpAfter(loginUserInfo.getUser_uid(), fuid, fp,orderBy);

		} catch (Exception e) {
			Logger.error(Tags.ROOM_DB.name(),e.getMessage());
		}

		return list;
	}

	public int findMessageIndex(String userId, String fingerPrint) {
		// Only the in-memory list is searched, so a message that is stored but not cached gives
		// -1.
		FindResult findResult = findInCache(userId, fingerPrint);
		if (findResult != null) {
			return findResult.getIndex();
		}
		return -1;
	}

	public Message findMessage(String userId, String fingerPrint) {
		FindResult findResult = findInCache(userId, fingerPrint);
		if (findResult != null) {
			return findResult.getMessage();
		}
		return null;
	}

	/**
	 * Scans the peer's cached list from the start and stops at the first fingerprint match. It
	 * returns null when the fingerprint is null, when the peer has no cached list, or when nothing
	 * matches.
	 */
	public FindResult findInCache(String userId, String fingerPrint) {
		FindResult findResult = null;
		if (fingerPrint != null) {
			int index;
			Message messageForFor;
			ArrayListObservable<Message2> aList = observables.get(userId);
			if (aList != null && aList.getDataList().size() > 0) {
				for (index = 0; index < aList.getDataList().size(); index++) {
					messageForFor = aList.getDataList().get(index);
					String fpForFor = messageForFor.getFingerPrintOfProtocal();
					// Cached entries that have no fingerprint are passed over.
					if (fpForFor != null) {
						if (fingerPrint.equals(fpForFor)) {
							findResult = new FindResult(messageForFor, index);
							break;
						}
					}
				}
			}
		}

		return findResult;
	}

	public Message2 loadMessageByFp(String userId, String fp) {
		// This fresh, empty Message2 is what comes back when no user is logged in or the lookup
		// throws.
		Message2 msg = new Message2();

		// 本地登陆用户 uid
		RosterElementEntity loginUserInfo = YYIMManager.getImClientManager().getLocalUserInfo();
		if (loginUserInfo == null) {
			return msg;
		}

		try {
			msg = DBService.INSTANCE.getFChatMsgDbByFp(loginUserInfo.getUser_uid(), fp);
		} catch (Exception e) {
			Logger.error(Tags.ROOM_DB.name(),e.getMessage());
		}

		return msg;
	}

	/**
	 * 收到某个消息的应答后回调
	 */
	public void onResponseReceived(String fingerPrint) {
		// The log line is written only when an entry was actually removed, since remove returns
		// the previous value or null.
		if (fingerPrint != null && ghostMessages.remove(fingerPrint) != null) {
			Logger.warn(TAG, "【QoS------------R1】fingerPrint=" + fingerPrint + "已收到应答，已从ghost中删除！" + ghostMessages.size());
		}
	}

	public ConcurrentHashMap<String, Message> getGhostMessages() {
		return ghostMessages;
	}

	public Message2 getLastMessage(String userId) {
		ArrayListObservable<Message2> messages = observables.get(userId);
		// Returns the newest message because lists are kept oldest first; a missing or empty list
		// gives null.
		if ((messages != null) && (messages.getDataList() != null) && !messages.getDataList().isEmpty()) {
			return messages.get(messages.getDataList().size() - 1);
		}
		return null;
	}

	public ArrayListObservable<Message2> loadMessages(Context context, String userId) {
		// An existing list that is empty (for example after clearConversation) is refilled from
		// the database just like a new one. The single-argument add is used here, whereas
		// reloadMessages passes false.
		ArrayListObservable<Message2> messages = observables.get(userId);
		if (messages == null) {
			messages = new ArrayListObservable<Message2>();
		}

		if (messages.getDataList().isEmpty()) {
			ArrayList<Message2> chatMessages = queryHistory(context, userId, "0");
			for (Message2 msg : chatMessages) {
				messages.add(msg);
			}
			observables.put(userId, messages);
		}

		return messages;
	}

	public ArrayListObservable<Message2> reloadMessages(Context context, String userId) {
		// Always queries again and refills the existing list in place with clear(false) and
		// add(msg, false), so anyone holding this list instance sees the new contents.
		ArrayList<Message2> chatMessages = queryHistory(context, userId, "0");

		ArrayListObservable<Message2> messages = observables.get(userId);
		if (messages == null) {
			messages = new ArrayListObservable<Message2>();
		}

		messages.clear(false);
		for (Message2 msg : chatMessages) {
			messages.add(msg, false);
		}
		observables.put(userId, messages);
		return messages;
	}

	public ArrayList<Message2> loadHistory(Context context, String userId, String firstMessage)
	{
		// Passes the caller's firstMessage straight to queryHistory; loadMessages uses "0".
		return queryHistory(context, userId, firstMessage);
	}

	/**
	 * 从本地数据库获取消息，并已时间为单位做顶部时间的显示标志
	 */
	public ArrayList<Message2> queryHistory(final Context context, final String userId, String firstMessage) {
		ArrayList<Message2> chatHistoryRetrived = new ArrayList<Message2>();

		// 本地登陆用户 uid
		RosterElementEntity loginUserInfo = YYIMManager.getImClientManager().getLocalUserInfo();
		if (loginUserInfo == null) {
			return chatHistoryRetrived;
		}

		try {
			// The final argument false is what separates this query from the paging query in
			// queryHistoryBefore.
			List<Message2> aList = DBService.INSTANCE.listFChatHistory(loginUserInfo.getUser_uid(), userId, firstMessage, false);
			if ((aList != null) && (aList.size() > 0)) {
				// 设置顶部是否显示消息的发送时间逻辑：当当前这条与上一条不是同一天时，就要显示哦
				for (int i = (aList.size() - 1); i >= 0; i--) {
					applyTopTimeFlag(aList.get(i),
							(i == (aList.size() - 1) ? null : aList.get(i + 1)));
				}

				{
					for (Message2 aListItem : aList) {
						// Inserting each row at index 0 reverses the query order, so the returned
						// list is oldest first.
						chatHistoryRetrived.add(0,aListItem);
					}
				}

				Logger.info(TAG, "与uid:" + userId + "本地历史记录读取完成，读取的行数为：" + aList.size());
			} else {
				Logger.info(TAG, "与uid:" + userId + "本地历史记录读取完成，但没有数据记录.");
			}
		} catch (Exception e) {
			Logger.error(Tags.ROOM_DB.name(),e.getMessage());
		}
		return  chatHistoryRetrived;
	}








	/**
	 * 翻页获取下一页数据
	 */
	public ArrayList<Message2> queryHistoryBefore(final Context context, final String userId, String limitFirstMessage)
	{

		ArrayList<Message2> chatHistoryRetrived = new ArrayList<Message2>();

		// 本地登陆用户 uid
		RosterElementEntity loginUserInfo = YYIMManager.getImClientManager().getLocalUserInfo();
		if (loginUserInfo == null)
		{
			return chatHistoryRetrived;
		}

		try
		{
			// Same as queryHistory but passes true for paging before limitFirstMessage. The oldest
			// row of each page has no previous row in that page, so its top time flag is set to
			// false.
			List<Message2> list = DBService.INSTANCE.listFChatHistory(loginUserInfo.getUser_uid(), userId, limitFirstMessage, true);
			if (list != null && list.size() > 0)
			{
				for (int i = list.size() - 1; i >= 0; i--)
				{
					applyTopTimeFlag(list.get(i),
							(i == (list.size() - 1) ? null : list.get(i + 1)));
				}

				{
					for (Message2 aListItem : list) {
						chatHistoryRetrived.add(0,aListItem);
					}
				}

				Logger.info(TAG, "与uid:"+userId +"本地历史记录读取完成，读取的行数为："+list.size());
			}
			else
			{
				Logger.info(TAG, "与uid:"+userId +"本地历史记录读取完成，但没有数据记录.");
			}
		}
		catch (Exception e)
		{
			Logger.error(Tags.ROOM_DB.name(),e.getMessage());
		}

		return chatHistoryRetrived;
	}



	public void notifyAllObservers() {
		Iterator itear = observables.keySet().iterator();
		while (itear.hasNext()) {
			String key = (String) itear.next();
			ArrayListObservable<Message2> list = observables.get(key);
			if (list != null) {
				// Every cached list gets an update of type unknow with null data, which tells
				// observers to refresh in full without saying what changed.
				list.notifyObservers(new ArrayListObservable.UpdateDataToObserver<Message2>(ArrayListObservable.UpdateTypeToObserver.unknow, null));
			}
		}
	}

	/**
	 * 收到新消息后，由此方法进行现实逻辑的处理 注：发出的消息也走的是这个逻辑
	 */
	public void addMessage(final Context context, final String userId,final Message2 message) {
		// Loading first makes sure the peer's list exists and already holds its stored history
		// before the new message is appended.
		ArrayListObservable<Message2> messageList = loadMessages(context, userId);

		// The append and the ghost registration run later on the main thread, so they may happen
		// after this method returns and after saveMessage.
		MBThreadPoolExecutor.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// Red packet receipt notices never enter the visible list, but their fingerprint
				// is still put into ghostMessages below.
				if (message.getMsgType() != CMsgType.TYPE_SYSTEM_INFO_RED_PAK_GET) {
					if (messageList != null) {
						Message previousMessage = messageList.getDataList().size() > 0 ? messageList.get(messageList.getDataList().size() - 1) : null;
						// 当第一条消息时，收到新消息的时间不做显示
						applyTopTimeFlag(message, previousMessage);
						messageList.add(message);
					}
				}


				if (message.getFingerPrintOfProtocal() != null) {
					ghostMessages.put(message.getFingerPrintOfProtocal(), message);
					Logger.warn(MessagesProvider.getTag(), "【QoS------------A0】fingerPrint=" + message.getFingerPrintOfProtocal() + "已发出，正在放入ghost列表中哦." + ghostMessages.size());
				}

			}
		});

		// The wallet id taken from the red packet JSON is stored in ex1 before saveMessage, so the
		// saved row carries it.
		if(message.getMsgType()  == CMsgType.TYPE_RED_PAK) {
			//解析红包Json结构体，得到 WalletId 红包Id
			Gson gson = new Gson();
			RedPakMeta meta = gson.fromJson(message.getText(),RedPakMeta.class);
			message.setEx1(meta.getWalletId());
		}

		// The receipt notice's text is JSON with fields nickName, userId, wid (wallet id) and t,
		// which is appended to the refresh event.
		if(message.getMsgType() == CMsgType.TYPE_SYSTEM_INFO_RED_PAK_GET) {
			//前台不做显示处理，只更新红包领取记录
			JSONObject textObj = JSON.parseObject(message.getText());
			String key = textObj.getString("nickName");
			String userUid = textObj.getString("userId");
			String walletId = textObj.getString("wid");
			String cid = textObj.getString("t");
			RedPakLog redPakLog = null;
			// On a cache miss the log is loaded from the database and cached only if a row exists,
			// so the put below can extend the stored record.
			if(RedPakLogCache.INSTANCE.get(walletId) == null) {
				try {
					redPakLog = DBService.INSTANCE.getRedPakLog(walletId);

					if(redPakLog != null) {
						RedPakLogCache.INSTANCE.put(walletId, redPakLog);
					}
				} catch (Exception e) {
					Logger.error(Tags.ROOM_DB.name(),e.getMessage());
				}
			}

			{
                // Whatever the cache's put returns is what gets written back to the database for
                // this wallet id.
                redPakLog = RedPakLogCache.INSTANCE.put(walletId, new RedPakLogItem(userUid, key));
            }

			try {
				DBService.INSTANCE.updateRedPakLog(walletId,redPakLog);
			} catch (Exception e) {
				Logger.error(Tags.ROOM_DB.name(),e.getMessage());
			}
			// Listeners receive the plain string "refresh_list_by_red_pak_get$" followed by the t
			// value.
			EventBus.getDefault().post("refresh_list_by_red_pak_get$" + cid);
			// Returning here keeps receipt notices out of the chat history table.
			return;
		}

		saveMessage(context, userId, message);
	}
	
	/**
	 * Only writes through saveMessageWithSqlCache with sqlCacheList; the in-memory list and
	 * ghostMessages are not touched.
	 */
	public void saveMessageWithOffline(final Context context, final String userId,final Message2 message,List<OfflineMsgSqlBean> sqlCacheList,List<GroupChatMsg> redPakList) {
		// 离线保存
		saveMessageWithSqlCache(context, userId, message,sqlCacheList);

	}

	public void postRefreshRedPakList(String cid) {

		// Posts the same event string as addMessage does for a receipt notice.
		EventBus.getDefault().post("refresh_list_by_red_pak_get$" + cid);

	}

	/**
	 * Drops every cached conversation and the sent messages still waiting for their receipt, so
	 * the next login reads its conversations from the database again.
	 */
	public void clear() {
		observables.clear();
		ghostMessages.clear();
	}

	public void clearMessages(String userId) {
		// Does the same as removeObservable: the next loadMessages for this uid reads it again
		// from the database.
		if (observables != null)
			observables.remove(userId);
	}

	public  RemoveResult removeMessage(Context context, String id, String fingerprint,
			boolean deleteInDb) {
		// A message that is not in the cached list gives index -1, so removeMessageAt fails and
		// the database row is left in place.
		int index = findMessageIndex(id, fingerprint);
		RemoveResult removeResult = removeMessageAt(id, index);
		if (removeResult.isDeletedSuccess()) {
			if (deleteInDb) {
				deleteChatHistoryByFp(context, fingerprint);
			}
		} else {
			Logger.warn(TAG, "removeMessage时，removeResult.isDeletedSucess()?" + removeResult.isDeletedSuccess() + ".");
		}
		return removeResult;
	}

	/**
	 * Synchronized on the provider so that concurrent removals do not interleave the read of
	 * neighbours and the removal. A uid with no cached list ends in the catch block with an
	 * unsuccessful result.
	 */
	public   synchronized RemoveResult removeMessageAt(String userId, int index) {
		RemoveResult removeResult = new RemoveResult();
		try {
			if (index >= 0) {
				ArrayListObservable<Message2> messages = observables.get(userId);
				int messageCount = messages.getDataList().size();
				if (messageCount > 0) {
					int lastIndex = messageCount - 1;
					if(index <= lastIndex) {
						boolean isLast = (index == lastIndex);
						Message previousMessage = null;
						Message behindMessage = null;
						// Only one neighbour is captured. With three messages, removing index 2
						// records index 1 as previous, while removing index 0 records index 1 as
						// behind and leaves previous null.
						if (isLast)// 被删除的消息是最后一条（也可能是唯一一条）
						{
							int previousIndex = (index - 1);
							previousMessage = (previousIndex >= 0 ? messages.get(previousIndex) : null);
						} else// 删除的消息不是最后一条
						{
							int behindIndex = (index + 1);
							if (behindIndex <= lastIndex) {
								behindMessage = messages.get(behindIndex);
							}
						}

						// The neighbours are read before this call because removal shifts the
						// later indexes down by one.
						Message deletedMessage = messages.remove(index, true);
						if (deletedMessage != null) {
							// setBehindDeletedMessage returns void, so it has to be the last call
							// in this chain.
							removeResult.setDeletedSuccess(true).setDeletedMessage(deletedMessage).setLast(isLast).setPreviousDeletedMessage(previousMessage).setBehindDeletedMessage(behindMessage);
						}
					}

				}
			} else {
				Logger.warn(TAG, "removeMessage时，无效的index=" + index + "，无法完成删除操作！");
			}
		} catch (Exception e) {
			Logger.warn(TAG, e.getMessage());
		}


		return removeResult;
	}

	/**
	 * Defaults to an unsuccessful result with null messages; removeMessageAt fills the fields only
	 * after the list removal returns a message.
	 */
	public static class RemoveResult {
		public boolean deletedSuccess = false;
		public Message deletedMessage;
		public Message previousDeletedMessage;
		public Message behindDeletedMessage;
		public boolean last = false;

		public Message getBehindDeletedMessage() {
			return behindDeletedMessage;
		}

		public Message getDeletedMessage() {
			return deletedMessage;
		}

		public Message getPreviousDeletedMessage() {
			return previousDeletedMessage;
		}

		public boolean isDeletedSuccess() {
			return deletedSuccess;
		}

		public boolean isLast() {
			return last;
		}

		public void setBehindDeletedMessage(Message behindDeletedMessage) {
			this.behindDeletedMessage = behindDeletedMessage;
		}

		public RemoveResult setDeletedMessage(Message deletedMessage) {
			this.deletedMessage = deletedMessage;
			return this;
		}

		public RemoveResult setDeletedSuccess(boolean deletedSucess) {
			this.deletedSuccess = deletedSucess;
			return this;
		}

		public RemoveResult setLast(boolean last) {
			this.last = last;
			return this;
		}

		public RemoveResult setPreviousDeletedMessage(Message previousDeletedMessage) {
			this.previousDeletedMessage = previousDeletedMessage;
			return this;
		}

	}

	/**
	 * The index is the position at the time of the scan and goes stale once the list changes.
	 */
	public static class FindResult {
		public int index;
		public Message message;

		public FindResult(Message message, int index) {
			this.message = message;
			this.index = index;
		}

		public int getIndex() {
			return index;
		}

		public Message getMessage() {
			return message;
		}

		public void setIndex(int index) {
			this.index = index;
		}

		public void setMessage(Message message) {
			this.message = message;
		}

	}

	/**
	 * 清除某个会话聊天内容
	 * @param context
	 * @param friend_uid
	 * @param removeDB	是否从本地数据库一起删除
	 * @param clearList	是否通知订阅者列表更新消息
	 */
	public void clearConversation(Context context, String friend_uid,boolean removeDB,boolean clearList) {
		ArrayListObservable<Message2> alist = observables.get(friend_uid);
		if (alist != null) {
			// The emptied list stays in observables, so a later loadMessages refills it from the
			// database; the clearList flag is passed to clear.
			alist.clear(clearList);
		}
		// 从本地数据库删除
		if (removeDB){
			// Deletes every stored row for this peer under the current login, through
			// deleteChatHistory's null checks.
			deleteChatHistory(context, friend_uid);
		}
	}
}
