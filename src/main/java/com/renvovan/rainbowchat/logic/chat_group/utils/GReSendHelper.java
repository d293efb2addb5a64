package com.renvovan.rainbowchat.logic.chat_group.utils;

import android.app.Activity;
import android.content.Context;

import com.selsatec.android.widget.WidgetUtils;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_root.model.ATMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.AppletMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.ContactMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.FileMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.LocationMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.logic.chat_root.model.RedPakMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.ReplyMeta;
import com.renvovan.rainbowchat.logic.chat_root.sendfile.SendFileProcessor;
import com.renvovan.rainbowchat.logic.chat_root.sendimg.PreviewAndSendActivity;
import com.renvovan.rainbowchat.logic.chat_root.sendshortvideo.SendShortVideoProcessor;
import com.renvovan.rainbowchat.logic.chat_root.sendvoice.SendVoiceProcessor;
import com.renvovan.rainbowchat.logic.chat_root.CMsgType;
import com.renvovan.rainbowchat.im.dto.MsgType;

import java.util.Observer;

/**
 * Static helpers that resend an outgoing group message through the sender for its type, always
 * with the group chat type and the given gid.
 */
public class GReSendHelper
{
	/**
	 * 群聊消息重发送.
	 * 
	 * @param activity
	 * @param cme 预期重发的"outgoing"消息实体
	 * @param gid
	 */
	public static void resendMessage(Activity activity, Message cme, String gid, Observer sucessObsExtra)
	{
		// 参数有效性检查
		if(cme == null || !cme.isOutgoing())
			WidgetUtils.showAlert(activity, activity.getResources().getString(R.string.sdk_general_prompt)
					, "\u6570\u636e\u4e0d\u5b8c\u6574\uff0c\u65e0\u6cd5\u8fdb\u884c\u6d88\u606f\u91cd\u53d1\uff01");
		else
		{
			// Types 1 and 2 take the local file name from getText(); other non-text types need
			// getTextObject() to be the meta class named in that case, or the cast throws.
			// Unlisted types only raise an alert that shows the type number.
			switch(cme.getMsgType())
			{
				// Plain text (0) and quoted text (15) share one path. It is the only path that
				// forwards the original fingerprint and sucessObsExtra; every other type passes no
				// observer.
				case MsgType.TYPE_TEXT:  // 文本
				case CMsgType.TYPE_VIDEO_CARD: // 文本（引用）
					resendTextMessage(activity, gid, cme.getText(), cme.getFingerPrintOfProtocal(), sucessObsExtra);
					break;
				case MsgType.TYPE_IMAGE:  // 图片
					resendImageMessage(activity, gid, cme.getText());
					break;
				case MsgType.TYPE_VOICE:  // 语音
					resendVoiceMessage(activity, gid, cme.getText());
					break;
				case MsgType.TYPE_FILE:  // 大文件
					// Types 5 and 6 both carry a FileMeta. Only its path and MD5 are resent.
					FileMeta fNormal = (FileMeta)cme.getTextObject();
					resendFileMessage(activity, gid, fNormal.getFilePath(), fNormal.getFileMd5());
					break;
				case MsgType.TYPE_SHORTVIDEO:  // 短视频
					FileMeta fVideo = (FileMeta)cme.getTextObject();
					resendShortVideoMessage(activity, gid, fVideo.getFilePath(), fVideo.getFileMd5());
					break;
				case MsgType.TYPE_LOCATION:  // 位置
					LocationMeta lMeta = (LocationMeta)cme.getTextObject();
					resendLocationMessage(activity, gid, lMeta);
					break;
				case CMsgType.TYPE_RED_PAK: // 红包
					RedPakMeta rpMeta = (RedPakMeta)cme.getTextObject();
					resendRedPakMessage(activity, gid, rpMeta);
					break;
				case MsgType.TYPE_CONTACT:  // 名片
					ContactMeta scMeta = (ContactMeta)cme.getTextObject();
					resendContactMessage(activity, gid, scMeta);
					break;
				case CMsgType.TYPE_APPLET:  // 小程序
					AppletMeta miniAppletMeta = (AppletMeta)cme.getTextObject();
					resendAppletMessage(activity, gid, miniAppletMeta);
					break;
				case CMsgType.TYPE_REPLY_MSG: // 回复
					ReplyMeta replyMeta = (ReplyMeta)cme.getTextObject();
					resendReplyMessage(activity, gid,  replyMeta);
					break;
				case CMsgType.TYPE_AT_MSG: // @
					ATMeta atMeta = (ATMeta)cme.getTextObject();
					resendAtMessage(activity, gid, atMeta);
					break;
				default:
					WidgetUtils.showAlert(activity, activity.getResources().getString(R.string.sdk_general_prompt)
							, "\u6682\u65f6\u4e0d\u652f\u6301\u91cd\u53d1\u7c7b\u578b\u4e3a"+cme.getMsgType()+"\u7684\u6d88\u606f\uff01");
					break;
			}
		}
	}
	
	/**
	 * 消息：文本（含引用的"回复他"文本消息）
	 * {@link GMessageHelper#sendText(Activity, String, String, String, Observer, boolean)}
	 * @param activity
	 * @param gid 要发送的目的群id
	 * @param text 要发送的文本内容
	 * @param fpForSending 原文本消息的指纹
	 * @param sucessObsExtra 成功回调
	 */
	public static void resendTextMessage(Activity activity, String gid, String text, String fpForSending, Observer sucessObsExtra)
	{
		// Passes the original fingerprint, the caller's success observer and a fixed true flag.
		GMessageHelper.sendText(activity,gid,text,fpForSending,sucessObsExtra,true);
	}
	
	/**
	 * 消息：图片
	 * {@link com.renvovan.rainbowchat.logic.chat_root.sendimg.PreviewAndSendActivity#doSendLogic}
	 * @param context
	 * @param gid 要发送的目的群id
	 * @param imageFileName 要发送的图片本地名
	 */
	public static void resendImageMessage(Context context, String gid, String imageFileName)
	{
		// Reuses the image sender's send logic with the group chat type, so the image is sent
		// again from its local file name.
		PreviewAndSendActivity.doSendLogic(context, gid, Const.MSG_CHAT_TYPE_GROUP, imageFileName);
	}
	
	/**
	 * 消息：语音
	 * {@link com.renvovan.rainbowchat.logic.chat_root.sendvoice.SendVoiceProcessor#doSendLogic}
	 * @param context
	 * @param gid 要发送的目的群id
	 * @param voiceFileName 要发送的语音本地名
	 */
	public static void resendVoiceMessage(Context context, String gid, String voiceFileName)
	{
		// The voice file is located by the same local name that was stored in the message text.
		SendVoiceProcessor.doSendLogic(context, gid, Const.MSG_CHAT_TYPE_GROUP, voiceFileName);
	}
	
	/**
	 * 消息：功能相关的---位置
	 * {@link GMessageHelper#sendLocation(Activity, String, LocationMeta, Observer)}
	 * @param activity
	 * @param gid 要发送的目的群id
	 * @param lMeta 位置消息内容
	 */
	public static void resendLocationMessage(Activity activity, String gid, LocationMeta lMeta)
	{
		// The null observer means no success callback reaches the caller for location resends. The
		// red packet, contact, applet, reply and @ resends below do the same.
		GMessageHelper.sendLocation(activity,gid,lMeta,null);
	}
	
	
	/**
	 * 消息：功能相关的---红包
	 * {@link GMessageHelper#sendRedPak(Activity, String, RedPakMeta, Observer)}
	 * @param activity
	 * @param gid 要发送的目的群id
	 * @param rpMeta 红包内容
	 */
	public static void resendRedPakMessage(Activity activity, String gid, RedPakMeta rpMeta)
	{
		GMessageHelper.sendRedPak(activity,gid,rpMeta,null);
	}
	
	/**
	 * 消息：功能相关的---大文件（任意文件）
	 * {@link com.renvovan.rainbowchat.logic.chat_root.sendfile.SendFileProcessor#doSendLogic}
	 * @param context
	 * @param gid 要发送的目的群id
	 * @param filePath 要发送的文件本地路径
	 * @param fileMd5 要发送文件的md5串
	 */
	public static void resendFileMessage(Context context, String gid, String filePath, String fileMd5)
	{
		// Passes null as the third argument and the group chat type. Short video resends are
		// called the same way.
		SendFileProcessor.doSendLogic(context, gid, null, Const.MSG_CHAT_TYPE_GROUP, filePath, fileMd5);
	}
	
	/**
	 * 消息：功能相关的---短视频
	 * {@link com.renvovan.rainbowchat.logic.chat_root.sendshortvideo.SendShortVideoProcessor#doSendLogic}
	 * @param context
	 * @param gid 要发送的目的群id
	 * @param filePath 要发送的文件本地路径
	 * @param fileMd5 要发送文件的md5串
	 */
	public static void resendShortVideoMessage(Context context, String gid, String filePath, String fileMd5)
	{
		SendShortVideoProcessor.doSendLogic(context,gid,null,Const.MSG_CHAT_TYPE_GROUP,filePath,fileMd5);
	}
	
	/**
	 * 消息：功能相关的---分享名片
	 * {@link GMessageHelper#sendContact(Activity, String, ContactMeta, Observer)}
	 * @param activity
	 * @param gid 要发送的目的群id
	 * @param scMeta 名片内容
	 */
	public static void resendContactMessage(Activity activity, String gid, ContactMeta scMeta)
	{
		GMessageHelper.sendContact(activity,gid,scMeta,null);
	}

	/**
	 * 消息：功能相关的 - 小程序
	 * {@link GMessageHelper#sendApplet(Activity, String, AppletMeta, Observer)}
	 * @param activity
	 * @param gid
	 * @param metaSrc
	 */
	public static void resendAppletMessage(Activity activity, String gid, AppletMeta metaSrc){
		GMessageHelper.sendApplet(activity,gid,metaSrc,null);
	}
	//消息：回复消息
	public static void resendReplyMessage(Activity activity, String gid, ReplyMeta replyMeta){
		GMessageHelper.sendReply(activity,gid,replyMeta,null);
	}

	//消息：@
	public static void resendAtMessage(Activity activity, String gid, ATMeta atMeta){
		GMessageHelper.sendAt(activity,gid,atMeta,null);
	}
}
