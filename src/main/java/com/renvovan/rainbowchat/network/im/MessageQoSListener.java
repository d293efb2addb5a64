/*
 * Implements the SDK's QoS callbacks and routes them to MessageQoSHelper using the context given
 * at construction. For lost packets, it plays a prompt sound, runs the chat handler first, then
 * passes whatever that handler left to the group handler. For acknowledgements, it tries the chat
 * pending list, then the group list, then the revoke manager, stopping at the first match.
 */
package com.renvovan.rainbowchat.network.im;

import android.content.Context;

import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PromtHelper;

import java.util.ArrayList;

import net.x52im.mobileimsdk.android.event.MessageQoSEvent;
import net.x52im.mobileimsdk.server.protocal.Protocal;

/**
 * 消息QoS超时通知的接口实现类。
 */
public class MessageQoSListener implements MessageQoSEvent
{
	// TAG
	public static final String TAG = "MessageQoSListener";
	
	public Context context;
	
	public MessageQoSListener(Context context)
	{
		this.context = context;
	}

	/**
	 * 消息发送是否成功的QoS机制中，发现消息发送失败的通知方法。
	 * 
	 * @param lostMessages QoS机制判定为未实时送达的消息列表。
	 */
	@Override
	public void messagesLost(ArrayList<Protocal> lostMessages)
	{
		Logger.verbose(TAG, "【QoS丢包通知】收到系统的未实时送达消息通知，当前共有" +
				lostMessages.size() + "个包QoS保证机制结束，判定为【无法实时送达】！");

		// 播放提示音
		PromtHelper.playPromptSound(context);
				
		// 【1】对【聊天消息】类型的消息进行处理
		if(lostMessages.size() > 0)
		{
			MessageQoSHelper.handleChatLostMessages(context, lostMessages);
		}
		
		// 【2】对【群聊消息】类型的消息进行处理
		if(lostMessages.size() > 0)
		{
			MessageQoSHelper.handleGroupLostMessages(context, lostMessages);
		}
	}
	
	/**
	 * 消息寄达的回调方法。
	 * <p>
	 * 回调方法里的代码为本次应答包是否有对应消息指纹的处理，处理流程如下：<br>
	 * 1. 如果在聊天或群聊的待决消息中找到，将该消息的状态改为“已送达”<br>
	 * 2. 否则交由撤回逻辑匹配，仍未匹配则记录日志并忽略<br>
	 * 
	 * @param messageFingerPrint 消息的指纹（每条消息都是有一个唯一的指纹的，以证管理之用）
	 */
	@Override
	public void messagesBeReceived(String messageFingerPrint)
	{
		// 找到对应的消息记录
		if(messageFingerPrint != null)
		{
			boolean hasFound = MessageQoSHelper.confirmChatReply(this.context, messageFingerPrint);

			// 从聊天信息中找该指纹对应的消息不到
			if(!hasFound)
			{
				// 则直接到群聊信息中去找
				hasFound = MessageQoSHelper.confirmGroupReply(this.context, messageFingerPrint);
			}

			// A fingerprint that matches no pending chat or group message may still be a revoke
			// command's acknowledgement.
			if (!hasFound)
			{
				// 撤回相关处理（如果该指纹匹配到了撤回指令报，则在此做撤回逻辑处理）
				hasFound = YYIMManager.getImClientManager()
						.getMessageRevokingManager()
						.revokeCmdBeRecieved(messageFingerPrint);
			}

			// A fingerprint that no stage matches is only logged.
			if (!hasFound)
			{
				Logger.verbose(MessageQoSListener.TAG
						, "【QoS】指纹是" + messageFingerPrint
								+ "的应答包没有找到匹配目标，意味着目前应用层不用理会此类应答包，忽略之...");
			}
		}
	}
}
