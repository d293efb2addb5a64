package com.renvovan.rainbowchat.network.im;

import android.content.Context;

import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.im.ext.VisitorLocalDataSender;
import com.renvovan.rainbowchat.utils.Logger;

import net.x52im.mobileimsdk.android.ClientCoreSDK;
import net.x52im.mobileimsdk.android.core.LocalDataSender;
import net.x52im.mobileimsdk.server.protocal.Protocal;

/**
 * 消息底层处理专用辅助类。
 */
public class SendDataHelper
{
	// TAG
	public static final String TAG = "SendDataHelper";

	/**
	 * 客户端自定义数据发送入口，开启QoS时自动生成消息指纹码。
	 *
	 * @param context
	 * @param user_id 信息接收方的user_id
	 * @param content 要发送的消息内容
	 * @param QoS 是否需要Qos支持
	 * @param typeu 消息类型
	 * @return 底层发送返回的代码
	 * @see #sendMessageWithFingerPrint(Context, String, String, boolean,
	 *      String, int)
	 */
	public static int sendMessage(final Context context, final String user_id,
								  final String content, final boolean QoS, final int typeu)
	{
		// A fingerprint is generated only when QoS is requested; otherwise null is passed down
		// together with a false QoS flag.
		return sendMessageWithFingerPrint(context, user_id, content, QoS,
				QoS?Protocal.genFingerPrint():null, typeu);
	}
	
	/**
	 * 客户端自定义数据发送入口，游客模式下使用游客专用的发送器。
	 *
	 * @param context
	 * @param m_user_id 信息接收方的user_id
	 * @param mContentText 要发送的消息内容
	 * @param showSendLoading 是否需要Qos支持
	 * @param fingerPrint 此消息的指纹码
	 * @param typeu 消息类型
	 * @return 底层发送返回的代码，未发送或出错时为0
	 */
	public static int sendMessageWithFingerPrint(final Context context, final String m_user_id,
			final String mContentText, final boolean showSendLoading
			, final String fingerPrint, final int typeu)
	{
		// Stays 0 when the content is null or empty, when no sender instance is returned, or when
		// any exception is thrown. Exceptions are printed, not rethrown.
		int code = 0;
		
		try
		{
			// 未连接到服务器时仅记录日志，仍继续尝试发送
			if(!ClientCoreSDK.getInstance().isConnectedToServer())
			{
				Logger.verbose("message", "发送消息前未链接到服务器-内容是:"+mContentText);
			}

			if(mContentText != null && mContentText.length() > 0)	// 要发送的消息内容有内容
			{
				// 调用发送逻辑去发送
				Logger.verbose("message", "发送出去的消息内容:"+mContentText);

				// Visitor mode uses a separate sender. showSendLoading is forwarded as the QoS
				// flag in both branches.
				if(!YYIMManager.isVisitorMode()) // 非游客模式时
				{
					final LocalDataSender ds = LocalDataSender.getInstance();
					if(ds != null)
						code = ds.sendCommonData(mContentText, m_user_id
								, showSendLoading, fingerPrint ,typeu);
				}
				else // 游客模式时
				{
					VisitorLocalDataSender ds = VisitorLocalDataSender.getInstance();
					if(ds != null)
						code = ds.sendCommonData(mContentText, m_user_id
								, showSendLoading, fingerPrint, typeu);
				}
			}
			else	// 没有内容
			{
				Logger.error(TAG, "message为null或length<=0，请检查参数.");
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return code;
	}
}
