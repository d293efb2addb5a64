package com.renvovan.rainbowchat.logic.chat_group.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.selsatec.android.AppManager;
import com.selsatec.epc.common.util.CommonUtils;
import com.google.gson.Gson;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.Message2;
import com.renvovan.rainbowchat.bean.MsgBody4Group2;
import com.renvovan.rainbowchat.bean.OfflineMsgSqlBean;
import com.renvovan.rainbowchat.global.RedPakLog;
import com.renvovan.rainbowchat.global.RedPakLogCache;
import com.renvovan.rainbowchat.global.RedPakLogItem;
import com.renvovan.rainbowchat.http.logic.dto.GroupEntity;
import com.renvovan.rainbowchat.http.logic.dto.GroupMemberEntity;
import com.renvovan.rainbowchat.logic.chat_friend.utils.ChatDataHelper;
import com.renvovan.rainbowchat.logic.chat_group.GroupChattingActivity;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.logic.chat_root.model.MessageExt;
import com.renvovan.rainbowchat.logic.chat_root.model.RedPakMeta;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.room.entity.GroupChatMsg;
import com.renvovan.rainbowchat.room.service.DBService;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.NotificationPromptHelper;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.utils.PromtHelper;
import com.renvovan.rainbowchat.utils.Tags;
import com.renvovan.rainbowchat.utils.ToolKits;
import com.renvovan.rainbowchat.widgt.VideoCardParser;
import com.renvovan.rainbowchat.logic.chat_root.CMsgType;
import com.renvovan.rainbowchat.im.dto.MsgType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.x52im.mobileimsdk.android.utils.MBThreadPoolExecutor;

import org.json.JSONObject;

/**
 * 群聊等业务数据整理和处理帮助类。
 *
 */
public class GChatDataHelper
{
	public final static String logTag = GChatDataHelper.class.getSimpleName();
	
	/**
	 * 群聊中收到一条消息具体需要业务层做的事情。
	 *
	 * @param ctx 调用方的上下文对象
	 * @param gChatFingerPringOfProtocal 消息的唯一指纹信息
	 * @param gid 群id
	 * @param gname 群名称
	 */
	public static void onGroupMessageReceived(Context ctx, String gChatFingerPringOfProtocal, String gid, String gname, MsgBody4Group2 msgBody, long serverMsgtime, boolean ifShouldShowGroupNofify, boolean playAudioTip)
	{
        // 先获得消息类型
		int messageType = msgBody.getTy();
		int videoCardType = VideoCardParser.isVideoCardText(msgBody.getM()) ? 15 : messageType;
		String gChatHeadUrl = msgBody.getH();

        // 处理消息撤回指令（内容格式是什么无所谓，这里根本不理睬，只把它的nickname等属性取过来用，接下来真正被撤回的消息的相关属性，则要从content中取出来）
		if(videoCardType == 91)
		{
			Logger.info(logTag, "【这是消息撤回指令，马上处理撤回逻辑】 ==> msgType="+videoCardType+"，fingerPrint = "
					+ gChatFingerPringOfProtocal + "，messageContent=" + msgBody.getM());

			boolean isLastMessage = false;
			// 判断被撤回的消息是否为当前群的最后一条消息
			Message lastMessageItem = YYIMManager.getImClientManager().getGroupsMessagesProvider()
					.getLastMessage(gid);

			try {
				String lastMessageFingerPrint = lastMessageItem.getFingerPrintOfParent();
				JSONObject content = new JSONObject(msgBody.getM());
				String revokedMessageFingerPrint = content.getString("fpForMessage");
				isLastMessage = revokedMessageFingerPrint.equals(lastMessageFingerPrint);
				Logger.verbose("fingerprint", "lastMessageFingerprint = " + lastMessageFingerPrint + "revokedMessageFingerprint = " + revokedMessageFingerPrint + ", isLastMessage = " + isLastMessage);

			} catch (Exception e) {
				e.printStackTrace();
			}

            // 处理撤回事件
			ChatDataHelper.processRevokeMessage(2
                    , gChatFingerPringOfProtocal
                    , gid
                    , msgBody.getM());

			// 在消息列表上撤回消息
			if (GroupEntity.isWorldChat(gid)) {
				YYIMManager.getImClientManager().getAlarmsProvider().notifyWorldMessage(msgBody, -1);
			} else {
				String tmpNickname = msgBody.getNickName();
				YYIMManager.getImClientManager().getAlarmsProvider().updateGroupConversation(msgBody.getTy(), gid, gname, msgBody.getNickName(),
						TextUtils.isEmpty(tmpNickname) ? msgBody.getM()
								: tmpNickname + YYIMManager.getAppContext().getString(R.string.sdk_text_say) + msgBody.getM(),
						serverMsgtime, -1,
						gChatHeadUrl, isLastMessage);
			}

			return;
		}

		Message2 newGMessage = MessageExt.prepareChatMessageData_incoming(msgBody.getF()
                , msgBody.getNickName()
                , msgBody.getM()
				, ctx, serverMsgtime <= 0 ? ToolKits.getCurrentTimeMillis() : serverMsgtime
                , videoCardType
				, gChatHeadUrl);
        newGMessage.setLevelData(msgBody.getLevelData());
        newGMessage.setUserType(msgBody.getUserType());

        // 预处理消息中的媒体资源
		Activity currentActivity = AppManager.getCurrentActivity();
		if(currentActivity != null)
		{
			GroupChattingActivity.preloadMessageMedia(AppManager.getCurrentActivity(), newGMessage);

			if (currentActivity instanceof GroupChattingActivity)
			{
				String currentGid = ((GroupChattingActivity) currentActivity).getGroupId();
				// 类型为1或13的消息且正处于该群聊界面时，延迟0.8秒
				if (newGMessage.getMsgType() == MsgType.TYPE_IMAGE || newGMessage.getMsgType() == CMsgType.TYPE_IMG_VIDEO_TEXT_MSG)
				{
					if (TextUtils.equals(gid, currentGid))
					{
						try
						{
							Thread.sleep(800);
						}
						catch (InterruptedException e)
						{
							e.printStackTrace();
						}
					}
				}
			}
		}
		if(videoCardType == 93)
			newGMessage.setText(JSON.toJSONString(msgBody));
		// 保存指纹
		newGMessage.setFingerPrintOfProtocal(gChatFingerPringOfProtocal);

		// 保存消息的parentFp
		newGMessage.setFingerPrintOfParent(msgBody.getParentFp());
		// 已有消息的parentFp与本消息指纹相同时视为重复，不再添加
		boolean isParentFpRepeat = false;
		for(Message2 msg : YYIMManager.getImClientManager().getGroupsMessagesProvider().loadMessages(ctx, gid).getDataList()) {
            try {
                String parentFp = msg.getFingerPrintOfParent();
                if(parentFp != null && gChatFingerPringOfProtocal != null && parentFp.equals(gChatFingerPringOfProtocal)) {
                    isParentFpRepeat = true;
                    break;
                }
            } catch(NullPointerException e) {
                continue;
            }
		}

		if (!isParentFpRepeat) {
			YYIMManager.getImClientManager().getGroupsMessagesProvider().addMessage(ctx, gid, newGMessage);
		}

		if(videoCardType == 93)
			return;

		if(!isParentFpRepeat)
		{
			// 新消息提示声音
			if (playAudioTip && PreferencesToolkits.isGroupMsgToneOpen(ctx, gid))
                PromtHelper.playMsgSound(ctx);

			// 系统消息通知
			String currentGroupId = YYIMManager.getImClientManager().getCurrentFrontGroupChattingGroupId();
			// 用于决定本条消息给消息列表的"未读数"是否递加
			int realMessageCount;

			// 当前未在任何群聊界面时，显示通知并累加未读数
			if(currentGroupId == null)
			{
				if(ifShouldShowGroupNofify && PreferencesToolkits.isGroupMsgToneOpen(ctx, gid))
					NotificationPromptHelper.showChatMessageNotification(ctx, GroupEntity.isWorldChat(gid), msgBody.getTy(), msgBody.getM(), msgBody.getNickName(), gid, gname);
				realMessageCount = 1;
			}
			// 当前在其它群聊界面时，显示通知并累加未读数
			else if(gid != null && !currentGroupId.equals(gid))
			{
				if(ifShouldShowGroupNofify && PreferencesToolkits.isGroupMsgToneOpen(ctx, gid))
					NotificationPromptHelper.showChatMessageNotification(ctx, GroupEntity.isWorldChat(gid), msgBody.getTy(), msgBody.getM(), msgBody.getNickName(), gid, gname);
				realMessageCount = 1;
			}
			else
			{
				realMessageCount = 0;
			}

			// 给消息列表准备要呈现的信息Bean对象
			if (GroupEntity.isWorldChat(gid)) {
				YYIMManager.getImClientManager().getAlarmsProvider().notifyWorldMessage(msgBody, realMessageCount);
			} else {
				String tmpNickname = msgBody.getNickName();
				YYIMManager.getImClientManager().getAlarmsProvider().updateGroupConversation(msgBody.getTy(), gid, gname, msgBody.getNickName(),
						TextUtils.isEmpty(tmpNickname) ? msgBody.getM()
								: tmpNickname + YYIMManager.getAppContext().getString(R.string.sdk_text_say) + msgBody.getM(),
						serverMsgtime, realMessageCount, gChatHeadUrl);
			}
		}
	}

	/**
	 * @param cxt
	 * @param gid 群id
	 * @param newGMessage 消息实体
	 * @return
	 */
	public static Message saveSentGroupMessage(Context cxt, String gid, Message2 newGMessage)
	{
        // 保存指纹
        newGMessage.setFingerPrintOfParent(newGMessage.getFingerPrintOfProtocal());
		newGMessage.setLevelData(PreferencesToolkits.getKzbInfoJson(cxt));
		YYIMManager.getImClientManager().getGroupsMessagesProvider().addMessage(cxt, gid, newGMessage);
		return newGMessage;
	}


	public synchronized static void onGroupMessageReceivedAsync(Context ctx, String gChatFingerPringOfProtocal, String gid,
																String gname, MsgBody4Group2 msgBody,
																long serverMsgtime, boolean ifShouldShowGroupNofify, boolean playAudioTip)
	{
		// 要处理的业务逻辑里的一些数据
		int messageType = msgBody.getTy();
		String gChatHeadUrl = msgBody.getH();

        // 处理消息撤回指令（内容格式是什么无所谓，这里根本不理睬，只把它的nickname等属性取过来用，接下来真正被撤回的消息的相关属性，则要从content中取出来）
		if(messageType == 91)
		{
			Logger.info(logTag, "【这是消息撤回指令，马上处理撤回逻辑】 ==> msgType="+messageType+"，fingerPrint = "
					+ gChatFingerPringOfProtocal + "，messageContent=" + msgBody.getM());

			ChatDataHelper.processRevokeMessage(2
                    , gChatFingerPringOfProtocal
                    , gid
                    , msgBody.getM());

			// 在消息列表上撤回消息
			if (GroupEntity.isWorldChat(gid)) {
				YYIMManager.getImClientManager().getAlarmsProvider().notifyWorldMessage(msgBody, -1);
			} else {
				String tmpNickname = msgBody.getNickName();
				YYIMManager.getImClientManager().getAlarmsProvider().updateGroupConversation(msgBody.getTy(), gid, gname, msgBody.getNickName(),
						TextUtils.isEmpty(tmpNickname) ? msgBody.getM()
								: tmpNickname + YYIMManager.getAppContext().getString(R.string.sdk_text_say) + msgBody.getM(),
						serverMsgtime, -1,
						gChatHeadUrl);
			}

			return;
		}


		Message2 newGMessage = MessageExt.prepareChatMessageData_incoming(msgBody.getF(), msgBody.getNickName(), msgBody.getM()
				, ctx, serverMsgtime <= 0 ? ToolKits.getCurrentTimeMillis() : serverMsgtime, msgBody.getTy(), gChatHeadUrl);

		if(newGMessage != null) {
			newGMessage.setFingerPrintOfProtocal(gChatFingerPringOfProtocal);
			newGMessage.setFingerPrintOfParent(msgBody.getParentFp());
			// 保存消息
			YYIMManager.getImClientManager().getGroupsMessagesProvider().addMessage(ctx, gid, newGMessage);

        }

		// 新消息提示声音
		if (playAudioTip && PreferencesToolkits.isGroupMsgToneOpen(ctx, gid))
		{
			MBThreadPoolExecutor.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					PromtHelper.playMsgSound(ctx);
				}
			});
		}

		String currentGroupId = YYIMManager.getImClientManager().getCurrentFrontGroupChattingGroupId();
		// 用于决定本条消息给消息列表的"未读数"是否递加
		int realMessageCount;

		// 当前未在任何群聊界面时，显示通知并累加未读数
		if(currentGroupId == null)
		{
			MBThreadPoolExecutor.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					if(ifShouldShowGroupNofify && PreferencesToolkits.isGroupMsgToneOpen(ctx, gid))
						NotificationPromptHelper.showChatMessageNotification(ctx, GroupEntity.isWorldChat(gid), msgBody.getTy(), msgBody.getM(), msgBody.getNickName(), gid, gname);
				}
			});
			realMessageCount = 1;
		}
		// 当前在其它群聊界面时，显示通知并累加未读数
		else if(gid != null && !currentGroupId.equals(gid))
		{
			MBThreadPoolExecutor.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					if(ifShouldShowGroupNofify && PreferencesToolkits.isGroupMsgToneOpen(ctx, gid))
						NotificationPromptHelper.showChatMessageNotification(ctx, GroupEntity.isWorldChat(gid), msgBody.getTy(), msgBody.getM(), msgBody.getNickName(), gid, gname);
				}
			});
			realMessageCount = 1;
		}
		else
		{
			realMessageCount = 0;
		}

		// 给消息列表准备要呈现的信息Bean对象
		if (GroupEntity.isWorldChat(gid)) {
			YYIMManager.getImClientManager().getAlarmsProvider().notifyWorldMessage(msgBody, realMessageCount);
		} else {
			String tmpNickname = msgBody.getNickName();
			YYIMManager.getImClientManager().getAlarmsProvider().updateGroupConversation(msgBody.getTy(), gid, gname, msgBody.getNickName(),
					TextUtils.isEmpty(tmpNickname) ? msgBody.getM()
							: tmpNickname + YYIMManager.getAppContext().getString(R.string.sdk_text_say) + msgBody.getM(),
					serverMsgtime, realMessageCount,
					gChatHeadUrl);
		}
	}

	/**
	 * 处理群离线消息。
	 *
	 * @param offlineMsgSqlCacheList 批量保存用的缓存集合
	 */
	public static void onOfflineGroupMessage(Context ctx, String gChatFingerPringOfProtocal, String gid,
											 String gname, MsgBody4Group2 msgBody,
											 long serverMsgtime, boolean ifShouldShowGroupNofify, boolean playAudioTip,
											 boolean ifBatchDataFinished, List<OfflineMsgSqlBean> offlineMsgSqlCacheList, List<GroupChatMsg> offlineMsgSqlCacheList2)
	{
        // 要处理的业务逻辑里的一些数据
		int messageType = msgBody.getTy();
		String gChatHeadUrl = msgBody.getH();

		// 去重检查：本地db中是否已存在该消息
		boolean exists = false;
		try {
			String parentFpMark = msgBody.getParentFp();
			if (parentFpMark != null && !parentFpMark.isEmpty()) {
				exists = DBService.INSTANCE.existByParentFp(parentFpMark);
			}
			if (!exists && gChatFingerPringOfProtocal != null) {
				exists = DBService.INSTANCE.exist(gChatFingerPringOfProtocal);
			}
		} catch (Exception e) {
			Logger.debug(logTag, "群聊离线消息去重检查失败："+e.getMessage());
		}
        // 消息撤回指令
		if(messageType == 91)
		{
			Logger.info(logTag, "【这是消息撤回指令，马上处理撤回逻辑】 ==> msgType="+messageType+"，fingerPrint = "
					+ gChatFingerPringOfProtocal + "，messageContent=" + msgBody.getM());

			// 处理撤回事件
			ChatDataHelper.revokeOfflineMessageLegacy(2
                    , gChatFingerPringOfProtocal
                    , gid
                    , msgBody.getM()
					, offlineMsgSqlCacheList);

			// 在消息列表上撤回消息
			String tmpNickname = msgBody.getNickName();
			YYIMManager.getImClientManager().getAlarmsProvider().updateGroupConversation(msgBody.getTy(), gid, gname, msgBody.getNickName(),
					TextUtils.isEmpty(tmpNickname)?msgBody.getM()
							:tmpNickname+YYIMManager.getAppContext().getString(R.string.sdk_text_say)+msgBody.getM(),
					serverMsgtime, -1,
                    gChatHeadUrl
                    , ifBatchDataFinished);

			return;
		}

		// 越南语环境下，类型为10的消息内容替换为不支持的提示文本
		if (10 == messageType)
		{
			if ("vi".equals(Locale.getDefault().getLanguage()))
			{
				msgBody.setM(YYIMManager.getAppContext().getString(R.string.sdk_text_chat_no_support_text_t));
				msgBody.setTy(MsgType.TYPE_TEXT);
			}
		}
        messageType = VideoCardParser.isVideoCardText(msgBody.getM()) ? 15 : messageType;


		Message2 newGMessage = MessageExt.prepareChatMessageData_incoming(msgBody.getF(), msgBody.getNickName(), msgBody.getM()
				, ctx, serverMsgtime <= 0 ? ToolKits.getCurrentTimeMillis() : serverMsgtime, messageType, gChatHeadUrl);
		// 用户等级信息
		newGMessage.setLevelData(msgBody.getLevelData());
		newGMessage.setUserType(msgBody.getUserType());

		// 红包消息：记录钱包id
		if(newGMessage.getMsgType() == CMsgType.TYPE_RED_PAK) {
			newGMessage.setEx1(new Gson().fromJson(newGMessage.getText(), RedPakMeta.class).getWalletId());
		}
		newGMessage.setFingerPrintOfProtocal(gChatFingerPringOfProtocal);
		newGMessage.setFingerPrintOfParent(msgBody.getParentFp());
		// 批量保存离线消息
		YYIMManager.getImClientManager().getGroupsMessagesProvider().saveMessageWithOffline(ctx, gid, newGMessage, offlineMsgSqlCacheList, offlineMsgSqlCacheList2);

        // 红包领取消息：更新红包领取记录缓存
        if (newGMessage.getMsgType() == CMsgType.TYPE_SYSTEM_INFO_RED_PAK_GET) {
            String nickName = msgBody.getNickName();
            String fromUid = msgBody.getUserId();
            String walletId = msgBody.getWid();
            RedPakLog redPakLog = RedPakLogCache.INSTANCE.get(walletId);
            if(redPakLog == null) {
                try {
                    if(offlineMsgSqlCacheList2 != null) {
                        for (int i = offlineMsgSqlCacheList2.size() - 1; i >= 0; i--) {
                            GroupChatMsg item = offlineMsgSqlCacheList2.get(i);
                            if(TextUtils.equals(walletId, item.getEx1())) {
                                redPakLog = new Gson().fromJson(item.getEx2(), RedPakLog.class);
                                break;
                            }
                        }
                    }
                    if(redPakLog == null)
                        redPakLog = DBService.INSTANCE.getRedPakLog(walletId);
                } catch (Exception e) {
                    Logger.debug(Tags.ROOM_DB.name(), e.getMessage());
                }
            }
            if(redPakLog != null)
                RedPakLogCache.INSTANCE.put(walletId, redPakLog);
            // 加入缓存
            RedPakLogCache.INSTANCE.put(walletId, new RedPakLogItem(fromUid, nickName));
        }

        if (newGMessage.getMsgType() == CMsgType.TYPE_SYSTEM_INFO_RED_PAK_GET)
            return;

        // 用于决定本条消息给消息列表的"未读数"（角标数）是否递加
		int realMessageCount = 0;

        // 当前所在的群聊id
        String currentGroupId = YYIMManager.getImClientManager().getCurrentFrontGroupChattingGroupId();

        // 当前未在任何群聊界面时，累加未读数（本地已存在的除外）
        if(currentGroupId == null)
        {
			if(exists) {
				Logger.error(logTag, "【群聊离线消息去重】fingerPrint="+gChatFingerPringOfProtocal+" 已存在于本地db，未读数不再累加。");
			} else {
				realMessageCount = 1;// 累加未读数
			}
        }
        // 当前在其它群聊界面时，累加未读数（本地已存在的除外）
        else if(gid != null && !currentGroupId.equals(gid))
        {
			if(exists) {
				Logger.error(logTag, "【群聊离线消息去重】fingerPrint="+gChatFingerPringOfProtocal+" 已存在于本地db，未读数不再累加。");
			} else {
				realMessageCount = 1;// 累加未读数
			}
        }

        // 给消息列表准备要呈现的信息Bean对象
		if (GroupEntity.isWorldChat(gid)) {
			YYIMManager.getImClientManager().getAlarmsProvider().notifyWorldMessage(msgBody, realMessageCount);
		} else {
			String tmpNickname = msgBody.getNickName();
			YYIMManager.getImClientManager().getAlarmsProvider().updateGroupConversation(msgBody.getTy(), gid
					, gname
					, msgBody.getNickName(),
					TextUtils.isEmpty(tmpNickname) ? msgBody.getM()
							: tmpNickname + YYIMManager.getAppContext().getString(R.string.sdk_text_say) + msgBody.getM(),
					serverMsgtime, realMessageCount,
					gChatHeadUrl
					, ifBatchDataFinished);
		}
	}

	/**
	 * 群组本地系统消息提示。
	 *
	 * @param gid	被操作的群id
	 * @param gname 被操作的群名称
	 * @param gSysNotifyContent 显示在界面上的提示文本
	 * @param time 消息时间
	 * @param showNotification 是否通知栏notify
	 * @param playAudioTip 是否播放声音提示
	 */
	public static void showGroupSystemMessage(Context ctx, String gid, String gname, String gSysNotifyContent, long time
			, boolean showNotification, boolean playAudioTip)
	{
		MsgBody4Group2 vo = MsgBody4Group2.constructGroupSystenMsgBody(gid, gSysNotifyContent);
		GChatDataHelper.onGroupMessageReceived(ctx, null, gid, gname, vo, time
				, showNotification, playAudioTip);
	}

	/**
	 * 本地显示系统消息：群名称变化了。
	 *
	 * @param gid 被操作的群id
	 * @param newGName 新的群名
	 */
	public static void notifyGroupNameChanged(Context ctx, String gid, String newGName)
	{
		String contentString = YYIMManager.getAppContext().getString(R.string.sdk_text_update_group_name_tip) + "\"" + newGName + "\"";
		long currentTime = 0;
		GChatDataHelper.showGroupSystemMessage(ctx, gid, newGName
				, contentString, currentTime, false, false);
	}

	/**
	 * 本地显示系统消息：加入群聊。
	 *
	 * @param inviterNickName 邀请人
	 * @param gid 被操作的群id
	 * @param gname 被实施操作的群名称
	 * @param currentGroupUserCount 群成员数
	 */
	public static void notifyMemberJoined(Context ctx, String inviterNickName
			, String gid, String gname, int currentGroupUserCount)
	{
		String contentString = YYIMManager.getAppContext().getString(R.string.sdk_text_join_group_tip1) +
				(!CommonUtils.isStringEmpty(inviterNickName, true) ? "\""+inviterNickName+"\""+YYIMManager.getAppContext().getString(R.string.sdk_text_join_group_tip2):"") +
				YYIMManager.getAppContext().getString(R.string.sdk_text_join_group_tip3)
				+ (currentGroupUserCount > 0 ? YYIMManager.getAppContext().getString(R.string.sdk_text_join_group_tip4)+currentGroupUserCount+ YYIMManager.getAppContext().getString(R.string.sdk_text_ren):"")
				+ "。";
		long currentTime = 0;
		GChatDataHelper.showGroupSystemMessage(ctx, gid, gname
				, contentString, currentTime, false, false);
	}

	/**
	 * 由本地发起的成员邀请成功后通知。
	 *
	 * @param beInvitedMembers 被邀请成员
	 * @param gid 被操作的群id
	 * @param gname 被操作的群名称
	 */
	public static void notifyMembersInvited(Context ctx, ArrayList<GroupMemberEntity> beInvitedMembers
			, String gid, String gname)
	{
		int bMemberCount = beInvitedMembers.size();
		String beInvitedName = "";

		if(bMemberCount > 0)
		{
			if(bMemberCount > 1)
				beInvitedName = "\""+beInvitedMembers.get(0).getNickname()+" "+YYIMManager.getAppContext().getString(R.string.sdk_text_deng)+"\" "+bMemberCount+ YYIMManager.getAppContext().getString(R.string.sdk_text_ren);
			else
				beInvitedName = "\""+beInvitedMembers.get(0).getNickname()+"\"";

			String contentString = YYIMManager.getAppContext().getString(R.string.sdk_text_you_invite)+ beInvitedName +YYIMManager.getAppContext().getString(R.string.sdk_text_join_group_chat);
			long currentTime = 0;
			GChatDataHelper.showGroupSystemMessage(ctx, gid, gname
					, contentString, currentTime, false, false);
		}
	}

	/**
	 * 由本地发起的成员踢除成功后通知。
	 *
	 * @param beRemovedMembers 被踢成员
	 * @param gid 被操作的群id
	 * @param gname 被操作的群名称
	 */
	public static void notifyMembersRemoved(Context ctx, ArrayList<GroupMemberEntity> beRemovedMembers
			, String gid, String gname)
	{
		int bMemberCount = beRemovedMembers.size();
		String beRemovedName = "";

		if(bMemberCount > 0)
		{
			if(bMemberCount > 1)
				beRemovedName = "\""+beRemovedMembers.get(0).getNickname()+" "+YYIMManager.getAppContext().getString(R.string.sdk_text_deng)+"\" "+bMemberCount+YYIMManager.getAppContext().getString(R.string.sdk_text_ren);
			else
				beRemovedName = "\""+beRemovedMembers.get(0).getNickname()+"\"";

			String contentString = YYIMManager.getAppContext().getString(R.string.sdk_text_you_jaing)+ beRemovedName +YYIMManager.getAppContext().getString(R.string.sdk_text_remove_group);
			long currentTime = 0;
			GChatDataHelper.showGroupSystemMessage(ctx, gid, gname
					, contentString, currentTime, false, false);
		}
	}


	/**
	 * 群主转让后本地显示系统消息。
	 *
	 * @param beTransferNickname 被转让的新群主昵称
	 * @param gid 被操作的群id
	 * @param gname 被操作的群名称
	 */
	public static void notifyGroupTransferred(Context ctx, String beTransferNickname
			, String gid, String gname)
	{
		if(beTransferNickname != null)
		{
			String contentString = YYIMManager.getAppContext().getString(R.string.sdk_text_zhuan_group_to) + "\""+beTransferNickname+"\"";
			long currentTime = 0;

			GChatDataHelper.showGroupSystemMessage(ctx, gid, gname
					, contentString, currentTime, false, false);
		}
	}

}
