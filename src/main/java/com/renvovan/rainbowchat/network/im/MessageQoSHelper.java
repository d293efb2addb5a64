/*
 * Matches delivery acknowledgements and lost-packet notices against the pending ("ghost") messages
 * that the private-chat and group message providers keep by fingerprint. The confirm methods look
 * up the acknowledged fingerprint, mark a match as delivered (send state 1), save that state,
 * notify observers and then call onResponseReceived. The lost-message handlers mark matched type-2
 * packets as failed (send state 0), call onMessageTimeout and remove those packets from the
 * caller's list. Packets they cannot match stay in the list for the next handler.
 */
package com.renvovan.rainbowchat.network.im;

import android.content.Context;

import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.cache.GroupsMessagesProvider;
import com.renvovan.rainbowchat.cache.MessagesProvider;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.Logger;

import java.util.ArrayList;

import net.x52im.mobileimsdk.server.protocal.Protocal;

/**
 * 客户端消息QoS机制的助手类，负责处理消息应答与未实时送达（丢包）的通知。
 */
public class MessageQoSHelper
{
	// TAG
	public static final String TAG = "MessageQoSHelper";
	
	/**
	 * 确认对群应答包是否有对应"待决定"状态消息的方法。
	 * 
	 * @param fp 指纹码
	 * @return true表示此次收到应答确认成功，否则返回false
	 */
	public static boolean confirmGroupReply(Context context, String fp)
	{
		// The group provider can be null, so a null here means no match is possible and false is
		// returned before any lookup.
		GroupsMessagesProvider theMP = YYIMManager.getImClientManager().getGroupsMessagesProvider();
		
		boolean result = false;
		
		if(theMP == null)
			return false;
		
		Message msg = theMP.getGhostMessages().get(fp);
		if(msg != null)
		{
			result = true;
			
			// Status and send state change on the in-memory message, and the next call saves state
			// 1 under the message's own fingerprint.
			msg.setSendStatus(Message.SEND_STATUS_BE_RECEIVED);
			msg.setSendState(1);
			theMP.updateSendState(msg.getFingerPrintOfProtocal(), 1);
			theMP.notifyAllObservers();
			
			Logger.verbose(TAG, "【QoS】[BBS/群聊]指纹是"+fp+"的应答包在待决聊天消息ghost列表里，本次成功匹配到应答包目标哦.");
		}
		else
			Logger.error(TAG, "【QoS】[BBS/群聊]指纹是"+fp+"的应答包不在待决聊天消息ghost列表里.");
		
		// onResponseReceived runs only after a match and after observers have been notified. A
		// fingerprint that is not pending leaves the provider untouched.
		if(result)
			theMP.onResponseReceived(fp);
		
		return result;
	}
	
	/**
	 * 确认对聊天应答包是否有对应"待决定"状态消息的方法。
	 * 
	 * @param fp 指纹码
	 * @return true表示此次收到应答确认成功，否则返回false
	 */
	public static boolean confirmChatReply(Context context, String fp)
	{
		boolean result = false;
		Message msg = null;

		// Unlike the group variant, the chat provider is used without a null check.
		IMClientManager imClientManager = YYIMManager.getImClientManager();
		// 从待决消息ghost列表中找出消息
		msg = imClientManager.getMessagesProvider()
				.getGhostMessages().get(fp);
		if (msg != null)
		{
			result = true;

			// 将该消息标记为已送达
			msg.setSendStatus(Message.SEND_STATUS_BE_RECEIVED);
			msg.setSendState(1);
			
			// The chat provider's updateSendState takes a Context, which the group provider's
			// version does not.
			imClientManager.getMessagesProvider().updateSendState(context, msg.getFingerPrintOfProtocal(), 1);
			imClientManager.getMessagesProvider().notifyAllObservers();
			
			Logger.verbose(TAG, "【QoS】[正式聊天]指纹是"+fp+"的应答包在待决聊天消息ghost列表里，本次成功匹配到应答包目标哦.");
		}
		else
		{
			Logger.error(TAG, "【QoS】[正式聊天]指纹是"+fp+"的应答包不在待决聊天消息ghost列表里.");
		}
		
		if(result)
		{
			// 已匹配到应答的消息从待决列表中移除
			imClientManager.getMessagesProvider().onResponseReceived(fp);
		}
		
		return result;
	}
	
	/**
	 * 对群聊消息的未实时送达处理方法。
	 * 
	 * @param context
	 * @param lostMessages QoS机制判定为未实时送达的消息列表。
	 */
	public static void handleGroupLostMessages(Context context, ArrayList<Protocal> lostMessages)
	{
		boolean has_lost_info_changed = false;
		
		// If there is no group provider, the method returns and leaves lostMessages unchanged, so
		// every packet is reported as still unhandled.
		MessagesProvider theMP = YYIMManager.getImClientManager().getGroupsMessagesProvider();
		if(theMP == null)
			return;
		
		// Iterating from the end lets remove(i) drop an element without shifting entries not yet
		// visited. For example, with three packets, removing index 2 leaves indices 0 and 1 in
		// place.
		for(int i = lostMessages.size()-1; i >=0; i--)
		{
			boolean needRemoveFlag = false;
			Protocal p = lostMessages.get(i);
			
			if(p != null)
			{
				// 1.1 如果是聊天消息类型
				if(p.getType() == 2)
				{
					Logger.verbose(TAG, "【QoS】[BBS/群聊]====当前待决消息ghost列表中共有"+theMP.getGhostMessages().size()+"条未决的消息=====");
					
					// The ghost lookup uses the lost packet's fingerprint, the same key used when
					// acknowledgements are confirmed.
					Message msg = theMP.getGhostMessages().get(p.getFp());
					if(msg != null)
					{
						msg.setSendStatus(Message.SEND_STATUS_FAILD);
						msg.setSendState(0);
						theMP.onMessageTimeout(context, msg.getFingerPrintOfProtocal());
						
						Logger.verbose(TAG, "【QoS】[BBS/群聊]指纹是"+p.getFp()+"的丢包在待决消息ghost列表里，本次成功匹配到丢包目标哦.");
						
						needRemoveFlag = true;
						// Records that at least one packet matched, so observers are notified once
						// after the loop rather than once per packet.
						has_lost_info_changed = true;
					}
					else
					{
						// Unmatched packets stay in lostMessages.
						needRemoveFlag = false;
						Logger.error(TAG, "【QoS】[BBS/群聊]指纹是"+p.getFp()+"的丢包不在AllFriendsMessagesGhostForNoReceived的消息记录里.");
					}
				}
				// 1.2 其它消息类型暂不支持
				else
				{
					needRemoveFlag = false;
					Logger.error(TAG, "【QoS】[BBS/群聊]目前不能支持协议类型="+p.getType()+"的丢包处理哦~！！");
				}

				// 2. 从返回的"未实时送达列表"中删除掉相关包
				if(needRemoveFlag)
					lostMessages.remove(i);
			}
		}
		
		// Notification is skipped entirely when no packet matched.
		if(has_lost_info_changed)
			theMP.notifyAllObservers();
	}
	
	/**
	 * 对聊天消息的未实时送达处理方法。
	 * 
	 * @param context
	 * @param lostMessages QoS机制判定为未实时送达的消息列表。
	 */
	public static void handleChatLostMessages(Context context, ArrayList<Protocal> lostMessages)
	{
		boolean has_lost_info_changed = false;
		
		// The chat provider is used without a null check, unlike the group handler.
		IMClientManager imClientManager = YYIMManager.getImClientManager();
		
		// The backward walk lets matched packets be removed in place. Whatever remains is what the
		// caller hands to handleGroupLostMessages.
		for(int i = lostMessages.size()-1; i >=0; i--)
		{
			boolean needRemoveFlag = false;
			Protocal p = lostMessages.get(i);
			
			if(p != null)
			{
				// 1.1 如果是聊天消息类型
				if(p.getType() == 2)
				{
					Logger.verbose(TAG, "【QoS】[正式聊天]====当前待决消息ghost列表中共有"+imClientManager.getMessagesProvider().getGhostMessages().size()+"条未决的消息=====");
					
					Message msg = imClientManager.getMessagesProvider().getGhostMessages().get(p.getFp());
					if(msg != null)
					{
						msg.setSendStatus(Message.SEND_STATUS_FAILD);
						msg.setSendState(0);
						// onMessageTimeout receives the message's own fingerprint, after the
						// in-memory status has already been set to failed.
						imClientManager.getMessagesProvider().onMessageTimeout(context, msg.getFingerPrintOfProtocal());
						
						Logger.verbose(TAG, "【QoS】[正式聊天]指纹是"+p.getFp()+"的丢包在待决消息ghost列表里，本次成功匹配到丢包目标哦.");
						
						needRemoveFlag = true;
						has_lost_info_changed = true;
					}
					else
					{
						needRemoveFlag = false;
						Logger.error(TAG, "【QoS】[正式聊天][正式聊天]指纹是"+p.getFp()+"的丢包不在AllFriendsMessagesGhostForNoReceived的消息记录里.");
					}
				}
				// 1.2 其它消息类型暂不支持
				else
				{
					needRemoveFlag = false;
					Logger.error(TAG, "【QoS】[正式聊天]目前不能支持协议类型="+p.getType()+"的丢包处理哦~！！");
				}

				// 2. 从返回的"未实时送达列表"中删除掉相关包
				if(needRemoveFlag)
					lostMessages.remove(i);
			}
		}
		
		// A single observer refresh covers all packets matched in this pass.
		if(has_lost_info_changed)
			imClientManager.getMessagesProvider().notifyAllObservers();
	}
}
