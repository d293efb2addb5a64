package com.renvovan.rainbowchat.logic.chat_root.impl;

import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.im.dto.RevokedMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.room.service.DBService;
import com.renvovan.rainbowchat.utils.BroadcastToolKits;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.im.dto.MsgType;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 本地用户发起的消息撤回的管理：撤回指令发出后登记在此（以指令的指纹为键），
 * 待指令经QoS确认送达后，才把本地的那条消息改为“已撤回”并广播通知聊天界面。
 */
public class MessageRevokingManager
{
	private static final String TAG = MessageRevokingManager.class.getSimpleName();

	/** 撤回指令指纹 -> 被撤回的消息 */
	public final ConcurrentHashMap<String, MessageBeRevoke> revoking = new ConcurrentHashMap<>();

	/**
	 * 构造撤回指令的元信息：被撤回消息的指纹，以及撤回操作者（uid为null时即本地用户）。
	 *
	 * @return 本地用户不存在时返回null
	 */
	public static RevokedMeta constructRevokedMetaForOperator(String fpForMessage, String uid, String nickName)
	{
		RosterElementEntity local = YYIMManager.getImClientManager().getLocalUserInfo();
		if (local == null)
			return null;
		RevokedMeta meta = new RevokedMeta();
		meta.setFp(fpForMessage);
		meta.setUid(uid != null ? uid : local.getUser_uid());
		meta.setNickName(nickName != null ? nickName : local.getNickname());
		return meta;
	}

	/** 撤回指令发出时登记。 */
	public void revokeStart(String fpForRevokeCMD, MessageBeRevoke messageBeRevoke)
	{
		revoking.put(fpForRevokeCMD, messageBeRevoke);
	}

	/**
	 * 收到QoS送达确认时调用：指纹是登记过的撤回指令时，执行本地撤回并返回true，否则返回false。
	 */
	public boolean revokeCmdBeRecieved(String fpForRevokeCMD)
	{
		MessageBeRevoke mbr = revoking.remove(fpForRevokeCMD);
		if (mbr == null)
			return false;

		String fpForMessage = mbr.getFpForMessage();
		RevokedMeta meta = constructRevokedMetaForOperator(fpForMessage, null, null);
		if (meta != null) {
			mbr.message.setMsgType(MsgType.TYPE_REVOKE);
			mbr.message.setText(RevokedMeta.toJSON(meta));
			try {
				String localUid = DBService.INSTANCE.getLocalUserUid();
				if (localUid != null) {
					if (mbr.chatType == 2)
						DBService.INSTANCE.updateGChatForRevoke(localUid, fpForMessage, meta);
					else
						DBService.INSTANCE.updateFChatForRevoke(localUid, fpForMessage, meta);
				}
			} catch (Exception e) {
				Logger.error(TAG, "【消息撤回】本地记录更新失败：" + e.getMessage());
			}
		}
		BroadcastToolKits.sendRevokeCmdReceived(YYIMManager.getAppContext(), fpForRevokeCMD, fpForMessage);
		return true;
	}

	public void clear()
	{
		revoking.clear();
	}

	/**
	 * 一条要被撤回的消息及其所在的聊天类型（0好友、1临时、2群聊）。
	 */
	public static class MessageBeRevoke
	{
		public final int chatType;
		public final Message message;

		public MessageBeRevoke(int chatType, Message message)
		{
			this.chatType = chatType;
			this.message = message;
		}

		/** message为null时返回null。 */
		public static MessageBeRevoke create(int chatType, Message message)
		{
			return message != null ? new MessageBeRevoke(chatType, message) : null;
		}

		/** 群聊消息以父指纹标识，其它以协议指纹标识。 */
		public String getFpForMessage()
		{
			return chatType == 2 ? message.getFingerPrintOfParent() : message.getFingerPrintOfProtocal();
		}
	}
}
