/*
 * Handles received friend chat data. processIncomingMessage and dispatchOfflineChatMessage follow
 * one shape: a revoke command goes to processRevokeMessage. Otherwise a Message2 is built with
 * MessageExt, stamped with the protocol fingerprint and stored, a sound may play, and the
 * conversation alarm is updated through the AlarmsProvider. The online path stores through
 * MessagesProvider.addMessage and may show a notification. The offline path appends its SQL to the
 * caller's batch, never notifies, and always counts the message as unread. A revoke changes both
 * the stored row and any loaded copy in memory.
 */
package com.renvovan.rainbowchat.logic.chat_friend.utils;

import android.content.Context;
import android.text.TextUtils;

import com.renvovan.rainbowchat.bean.Message2;
import com.renvovan.rainbowchat.bean.MsgBodyRoot2;
import com.renvovan.rainbowchat.bean.OfflineMsgSqlBean;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.cache.AlarmsProvider;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.im.dto.RevokedMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.logic.chat_root.model.MessageExt;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.room.service.DBService;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.NotificationPromptHelper;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.utils.PromtHelper;
import com.renvovan.rainbowchat.utils.ToolKits;
import com.renvovan.rainbowchat.im.dto.MsgType;

import java.util.List;

/**
 * 好友聊天数据的处理类：收到的（在线、离线）好友消息的存储、提示与会话更新，以及消息撤回。
 */
public class ChatDataHelper
{
	private final static String TAG = ChatDataHelper.class.getSimpleName();

	/** 撤回指令的聊天类型：好友聊天 */
	public static final int CHAT_TYPE_FRIEND = 0;
	/** 撤回指令的聊天类型：临时聊天 */
	public static final int CHAT_TYPE_TEMP = 1;
	/** 撤回指令的聊天类型：群聊 */
	public static final int CHAT_TYPE_GROUP = 2;

	/**
	 * 存储一条好友（或临时）聊天消息至本地，并放入内存中的聊天列表。
	 *
	 * @return 用于显示的 {@link Message}
	 */
	public static Message saveChatMessage(Context context, String friendUid, Message2 ce)
	{
		// Hands the message to the IM client's MessagesProvider under friendUid and returns the
		// same instance, which is a Message as well as a Message2.
		YYIMManager.getImClientManager().getMessagesProvider().addMessage(context, friendUid, ce);
		return ce;
	}

	/**
	 * 处理一条在线收到的好友聊天消息（message为发送方的 {@link MsgBodyRoot2} JSON）。
	 *
	 * @param serverTS 服务端时间戳（不大于0时使用当前时间）
	 */
	public static void processIncomingMessage(Context context, String fingerPrint, RosterElementEntity2 friend
			, String message, long serverTS, boolean needToNotification, boolean needPlayMsgSound)
	{
		MsgBodyRoot2 mbr = MsgBodyRoot2.parseFromSender(message);
		// A null body drops the message: nothing is stored, played, notified or added to the
		// alarm.
		if (mbr == null)
			return;
		// friend must not be null; its uid keys storage, the alarm and the current-chat check
		// below.
		String friendUid = friend.getUser_uid();

		// 收到的是消息撤回指令
		if (mbr.getTy() == MsgType.TYPE_REVOKE) {
			// A revoke carries RevokedMeta JSON as its content; it stores no new message, plays no
			// sound and leaves the alarm unchanged.
			processRevokeMessage(CHAT_TYPE_FRIEND, fingerPrint, friendUid, mbr.getM());
			return;
		}

		// For example, serverTS 0 or -1 uses the local clock; the same time goes to both the
		// message and the alarm.
		long time = serverTS <= 0 ? ToolKits.getCurrentTimeMillis() : serverTS;
		Message2 ce = MessageExt.prepareChatMessageData_incoming(friendUid, friend.getNickNameWithRemark()
				, mbr.getM(), context, time, mbr.getTy(), mbr.getH());
		// When MessageExt returns null, nothing is stored, but the sound, notification and alarm
		// steps below still run.
		if (ce != null) {
			// The fingerprint is set before saving so that a later revoke can find this message
			// with MessagesProvider.findMessage.
			ce.setFingerPrintOfProtocal(fingerPrint);
			saveChatMessage(context, friendUid, ce);
		}

		// The per-friend tone setting gates both the sound and the notification below.
		if (needPlayMsgSound && PreferencesToolkits.isFriendMsgToneOpen(context, friendUid))
			PromtHelper.playMsgSound(context);

		// 正在与发送方聊天时，本消息不计未读、不通知
		boolean increaseUnread = !TextUtils.equals(YYIMManager.getImClientManager().getCurrentFrontChattingUserUid(), friendUid);
		// A notification needs all three conditions: the friend's chat is not in front, the
		// caller's flag is set and the tone setting is on.
		if (increaseUnread && needToNotification && PreferencesToolkits.isFriendMsgToneOpen(context, friendUid))
			NotificationPromptHelper.showGenericMessageNotification(context, mbr.getTy(), mbr.getM(), friendUid, friend.getNickNameWithRemark());

		// Without an AlarmsProvider the alarm update is skipped; the message has already been
		// stored by then.
		AlarmsProvider ap = YYIMManager.getImClientManager().getAlarmsProvider();
		if (ap != null)
			ap.updateFriendChatAlarm(context, mbr.getTy(), friendUid, friend.getNickNameWithRemark(), mbr.getM()
					, friend.getUserAvatarFileName(), time, increaseUnread);
	}

	/**
	 * 处理一条离线好友消息：消息与会话快照的写入SQL追加到sqlCacheList，由调用方最后统一执行。
	 *
	 * @param fingerPrint 消息指纹
	 * @param msgContent 消息内容
	 * @param msgType 消息类型
	 * @param headUrl 发送方头像
	 */
	public static void dispatchOfflineChatMessage(Context context, String fingerPrint, RosterElementEntity friend
			, String msgContent, long time, boolean needToNotification, boolean needPlayMsgSound, int msgType
			, String headUrl, List<OfflineMsgSqlBean> sqlCacheList, String levelData, String userType)
	{
		String friendUid = friend.getUser_uid();
		// Offline revokes go through processRevokeMessage with the friend chat type, just as
		// online ones do.
		if (msgType == MsgType.TYPE_REVOKE) {
			revokeOfflineMessageLegacy(CHAT_TYPE_FRIEND, fingerPrint, friendUid, msgContent, sqlCacheList);
			return;
		}

		// A non-positive time falls back to the local clock, as on the online path.
		long t = time <= 0 ? ToolKits.getCurrentTimeMillis() : time;
		Message2 ce = MessageExt.prepareChatMessageData_incoming(friendUid, friend.getNickNameWithRemark()
				, msgContent, context, t, msgType, headUrl);
		if (ce != null) {
			ce.setFingerPrintOfProtocal(fingerPrint);
			// Uses saveMessageWithSqlCache instead of saveChatMessage so that the row joins the
			// caller's batch.
			YYIMManager.getImClientManager().getMessagesProvider().saveMessageWithSqlCache(context, friendUid, ce, sqlCacheList);
		}

		if (needPlayMsgSound && PreferencesToolkits.isFriendMsgToneOpen(context, friendUid))
			PromtHelper.playMsgSound(context);

		// Offline messages always pass true for unread and use the avatar passed in, not the
		// roster entry's.
		AlarmsProvider ap = YYIMManager.getImClientManager().getAlarmsProvider();
		if (ap != null)
			ap.updateFriendChatAlarm(context, msgType, friendUid, friend.getNickNameWithRemark(), msgContent
					, headUrl, t, true);
	}

	/**
	 * 处理消息撤回指令：把被撤回的消息（指纹为fingerPrint）在本地记录和内存中改为“已撤回”。
	 *
	 * @param chatType 见 CHAT_TYPE_*
	 * @param uidOrGid 好友uid（临时聊天对方uid）或群id
	 * @param revokedMetaJson {@link RevokedMeta} 的JSON
	 */
	public static void processRevokeMessage(int chatType, String fingerPrint, String uidOrGid, String revokedMetaJson)
	{
		// Gson returns null for a null string, and that case is logged and dropped; malformed JSON
		// throws to the caller.
		RevokedMeta meta = RevokedMeta.fromJSON(revokedMetaJson);
		if (meta == null) {
			Logger.warn(TAG, "无效的撤回指令：" + revokedMetaJson);
			return;
		}
		// Prefers the fingerprint inside the meta and falls back to the command's own; e.g. meta
		// fp "A" with command fp "B" revokes "A", while an empty meta fp revokes "B".
		String fp = !TextUtils.isEmpty(meta.getFp()) ? meta.getFp() : fingerPrint;
		String localUid = DBService.INSTANCE.getLocalUserUid();
		// Without a local uid, neither the database nor the in-memory copy changes.
		if (localUid == null)
			return;

		// Group revokes update the group chat table; friend and temporary chats both use the
		// friend chat table.
		if (chatType == CHAT_TYPE_GROUP)
			DBService.INSTANCE.updateGChatForRevoke(localUid, fp, meta);
		else
			DBService.INSTANCE.updateFChatForRevoke(localUid, fp, meta);

		// 内存中（若已加载）的那条消息同时改为撤回提示
		Message inMemory = chatType == CHAT_TYPE_GROUP
				? YYIMManager.getImClientManager().getGroupsMessagesProvider().findParentMessage(uidOrGid, fp)
				: YYIMManager.getImClientManager().getMessagesProvider().findMessage(uidOrGid, fp);
		// Only a copy already loaded in memory is changed; for groups the lookup goes through
		// findParentMessage. The copy gets the revoke type, and its text becomes the meta
		// serialised again by toJSON.
		if (inMemory != null) {
			inMemory.setMsgType(MsgType.TYPE_REVOKE);
			inMemory.setText(RevokedMeta.toJSON(meta));
		}
	}

	/**
	 * 离线消息中的撤回指令：与在线时的处理相同（直接更新本地记录）。
	 */
	public static void revokeOfflineMessageLegacy(int chatType, String fingerPrint, String uidOrGid, String revokedMetaJson
			, List<OfflineMsgSqlBean> sqlCacheList)
	{
		// Delegates straight to processRevokeMessage, so the update is applied at once rather than
		// added to the batch.
		processRevokeMessage(chatType, fingerPrint, uidOrGid, revokedMetaJson);
	}
}
