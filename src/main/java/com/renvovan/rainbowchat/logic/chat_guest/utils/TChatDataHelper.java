/*
 * Handles an incoming temporary-chat message body. A revoke command goes to the shared revoke
 * logic and refreshes the conversation. Any other type becomes a Message2 tagged with the protocol
 * fingerprint and is stored through the messages provider. It may then trigger a sound and a
 * notification before the conversation is refreshed. Sound and notification also depend on the
 * sender's tone preference, and the unread count grows only when the sender is not the user being
 * chatted with on screen.
 */
package com.renvovan.rainbowchat.logic.chat_guest.utils;

import android.content.Context;

import com.renvovan.rainbowchat.bean.Message2;
import com.renvovan.rainbowchat.im.dto.MsgBody4Guest;
import com.renvovan.rainbowchat.logic.chat_friend.utils.ChatDataHelper;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.logic.chat_root.model.MessageExt;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.NotificationPromptHelper;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.utils.PromtHelper;
import com.renvovan.rainbowchat.utils.ToolKits;
import com.renvovan.rainbowchat.im.dto.MsgType;

/**
 * 临时聊天相关的聊天消息/数据存储的封装Helper类。
 * <p>
 * 用于收到临时聊天消息后的本地存储、提示和会话列表刷新等处理。
 *
 * @see ChatDataHelper
 */
public class TChatDataHelper
{
	public final static String TAG = "TChatDataHelper";

	/**
	 * 临时聊天时，接收到新消息时调用此方法：处理消息撤回指令，或存储消息、提示并刷新会话列表。
	 *
	 * @param context 上下文对象
	 * @param the_fingerPrint fingerPrint
	 * @param tcmd 临时聊天数据content
	 * @param currentTimeStamp 消息时间戳（小于等于0时使用当前时间）
	 * @param needToNotification 是否需要显示通知栏消息通知（true表示是、false表示否）
	 * @param needPlayMsgSound 是否需要播放消息提示音（true表示是、false表示否）
	 */
	public static void dispatchIncomingMessage(Context context, String the_fingerPrint,
											   MsgBody4Guest tcmd, long currentTimeStamp,
											   boolean needToNotification, boolean needPlayMsgSound)
	{
		// 收到的是服务端发过来的消息撤回指令，那就马上处理之
		if(tcmd.getTy() == MsgType.TYPE_REVOKE)
		{
			// For a revoke, the conversation refresh below passes -1 as its last argument, instead
			// of the 0 or 1 that the normal branch uses.
			Logger.info(TAG, "【这是消息撤回指令，马上处理撤回逻辑】 ==> msgType="+tcmd.getTy()
					+"，fingerPrint = "+the_fingerPrint +"，messageContent="+tcmd.getM());

			// 处理消息撤回
			ChatDataHelper.processRevokeMessage(1, the_fingerPrint, tcmd.getF(), tcmd.getM());
			// 刷新会话列表
			YYIMManager.getImClientManager().getAlarmsProvider().updateTempChatConversation(context, tcmd.getTy(), tcmd.getF(), tcmd.getNickName(), tcmd.getM(), currentTimeStamp, -1);
		}
		// 接收到的是普通的消息，则直接展示
		else
		{
			// 构建消息实体
			Message2 ce = MessageExt.prepareChatMessageData_incoming(tcmd.getF(), tcmd.getNickName()
					, tcmd.getM(), context, currentTimeStamp <= 0 ? ToolKits.getCurrentTimeMillis() : currentTimeStamp, tcmd.getTy(), null);
			// If building the entity fails and returns null, nothing is stored, but sound,
			// notification and conversation refresh still run.
			if(ce != null) {
				// 存入FP
				ce.setFingerPrintOfProtocal(the_fingerPrint);
				// 保存消息
				saveMessage(context, tcmd.getF(), ce);
			}

			// 是否播放消息提示音
			if(needPlayMsgSound && PreferencesToolkits.isGroupMsgToneOpen(context, tcmd.getF()))
				PromtHelper.playMsgSound(context);

			// 如果当前正在聊天的ID正是本条消息的发出方ID，则本消息无需设置未读数量哦
			boolean increaseUnRead = true;
			// A null front-chat uid means no chat is open, so this branch is skipped: the unread
			// count grows and a notification may show.
			if(YYIMManager.getImClientManager().getCurrentFrontChattingUserUid() != null
					&& YYIMManager.getImClientManager().getCurrentFrontChattingUserUid().equals(tcmd.getF()) ) {
				increaseUnRead = false;
			}
			// 当前正在聊天的ID不是本条消息的发出方，则本消息需要设置未读数量哦
			else {
				// 需要显示聊天消息通知时
				if(needToNotification && PreferencesToolkits.isGroupMsgToneOpen(context, tcmd.getF())) {
					// 通知栏消息通知
					NotificationPromptHelper.showGenericMessageNotification(context, tcmd.getTy()
							, tcmd.getM(), tcmd.getF(), tcmd.getNickName());
				}
			}

			// 刷新会话列表
			YYIMManager.getImClientManager().getAlarmsProvider().updateTempChatConversation(context, tcmd.getTy(), tcmd.getF(), tcmd.getNickName(), tcmd.getM(), currentTimeStamp, increaseUnRead ? 1 : 0);
		}
	}

	/**
	 * 存储消息至本地。
	 *
	 * @param context 上下文对象
	 * @param friendUid 好友ID
	 * @param ce 待存储的消息内容等
	 * @return 用于显示的 {@link Message}
	 */
	public static Message saveMessage(Context context, String friendUid, Message2 ce)
	{
		// The same object is returned as a Message, so a caller can display exactly what was
		// stored.
		YYIMManager.getImClientManager().getMessagesProvider().addMessage(context, friendUid, ce);
		return ce;
	}
}
