package com.renvovan.rainbowchat.logic.chat_friend.utils;

import android.content.Context;

import com.renvovan.rainbowchat.network.im.SendDataHelper;

/**
 * 实时语音聊天相关业务消息的辅助类。
 */
public class RealTimeVoiceMessageHelper
{
	/**
	 * 生成“音视业务”挂机消息内容的辅助方法（原样返回）。
	 * 
	 * @param obj
	 * @return
	 */
	public static String toCallHangupMsg(String obj)
	{
		// The to*Msg helpers return their argument unchanged, null included, so the content sent
		// is exactly the input.
		return obj;
	}
	
	/**
	 * 生成“音视业务”拒绝消息内容的辅助方法（原样返回）。
	 * 
	 * @param obj
	 * @return
	 */
	public static String toCallRejectMsg(String obj)
	{
		return obj;
	}
	
	/**
	 * 生成“实时监控业务”消息内容的辅助方法（原样返回）。
	 * 
	 * @param obj
	 * @return
	 */
	public static String toRealTimeCallMsg(String obj)
	{
		return obj;
	}
	
	/**
	 * 生成“视频业务”消息内容的辅助方法（原样返回）。
	 * 
	 * @param obj
	 * @return
	 */
	public static String toVideoCallMsg(String obj)
	{
		return obj;
	}
	
	/**
	 * 生成“语音聊天业务”消息内容的辅助方法（原样返回）。
	 * 
	 * @param obj
	 * @return
	 */
	public static String toVoiceChatMsg(String obj)
	{
		return obj;
	}
	
	/**
	 * 发送一条语音通话退出（hang up）消息给服务器，以主动停止本次会话。
	 * 
	 * @param context
	 *            用于网络数据发送的Android上下文context
	 * @param to_user_id
	 *            对方的user_id
	 * @param localUserUid
	 *            本地用户的uid
	 * @return 发送结果
	 */
	public static int sendVoiceCallHangup(Context context, String to_user_id , String localUserUid)
	{
		// Every send method here posts localUserUid as the content and differs only in the last
		// argument: 31 request, 32 accept, 33 busy, 34 cancel, 35 hang up. The int result comes
		// from SendDataHelper and is returned as is.
		return SendDataHelper.sendMessage(context, to_user_id
				, localUserUid, true, 35);
	}
	
	/**
	 * 发送一条“语音聊天请求”消息给服务器。
	 * 
	 * @param context
	 *            用于网络数据发送的Android上下文context
	 * @param to_user_id
	 *            对方的user_id
	 * @param localUserUid
	 *            本地用户的uid
	 * @param forAnyChat
	 *            标识是否使用AnyChatSDK进行语音等通话业务（本方法未使用）
	 * @param local_user_id_anychat
	 *            本地用户在AnyChat中的id（本方法未使用）
	 * @return 发送结果
	 */
	public static int sendVoiceCallRequest(Context context, String to_user_id
			, String localUserUid, boolean forAnyChat, int local_user_id_anychat)
	{
		// forAnyChat and local_user_id_anychat are ignored, so any values produce the same
		// message. The same holds for the busy and cancel methods.
		return SendDataHelper.sendMessage(context, to_user_id
				, localUserUid, true, 31);
	}
	
	/**
	 * 发送一条语音通话确认（ack）消息给服务器。
	 * 
	 * @param context
	 *            用于网络数据发送的Android上下文context
	 * @param to_user_id
	 *            对方的user_id
	 * @param localUserUid
	 *            本地用户的uid
	 * @return 发送结果
	 */
	public static int sendVoiceCallAccept(Context context, String to_user_id , String localUserUid)
	{
		return SendDataHelper.sendMessage(context, to_user_id
				, localUserUid, true, 32);
	}
	
	/**
	 * 发送一条音频通话忙消息给服务器，告知对方当前本人正忙，请稍后再试。
	 * 
	 * @param context
	 *            用于网络数据发送的Android上下文context
	 * @param to_user_id
	 *            对方的user_id
	 * @param localUserUid
	 *            本地用户的uid
	 * @param forAnyChat
	 *            标识是否使用AnyChatSDK进行语音等通话业务（本方法未使用）
	 * @param local_user_id_anychat
	 *            本地用户在AnyChat中的id（本方法未使用）
	 * @return 发送结果
	 */
	public static int sendVoiceCallBusy(Context context, String to_user_id
			, String localUserUid, boolean forAnyChat, int local_user_id_anychat)
	{
		return SendDataHelper.sendMessage(context, to_user_id
				, localUserUid, true, 33);
	}
	
	/**
	 * 发送一条音频通话取消消息给服务器。
	 * 
	 * @param context
	 *            用于网络数据发送的Android上下文context
	 * @param to_user_id
	 *            对方的user_id
	 * @param localUserUid
	 *            本地用户的uid
	 * @param forAnyChat
	 *            标识是否使用AnyChatSDK进行语音等通话业务（本方法未使用）
	 * @param local_user_id_anychat
	 *            本地用户在AnyChat中的id（本方法未使用）
	 * @return 发送结果
	 */
	public static int sendVoiceCallCancel(Context context, String to_user_id
			, String localUserUid, boolean forAnyChat, int local_user_id_anychat)
	{
		return SendDataHelper.sendMessage(context, to_user_id
				, localUserUid, true, 34);
	}
}
