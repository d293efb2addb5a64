package com.renvovan.rainbowchat.logic.chat_guest.utils;

import android.app.Activity;
import android.content.Context;

import com.selsatec.android.widget.WidgetUtils;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_root.model.AppletMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.ContactMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.FileMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.LocationMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.logic.chat_root.sendfile.SendFileProcessor;
import com.renvovan.rainbowchat.logic.chat_root.sendimg.PreviewAndSendActivity;
import com.renvovan.rainbowchat.logic.chat_root.sendshortvideo.SendShortVideoProcessor;
import com.renvovan.rainbowchat.logic.chat_root.sendvoice.SendVoiceProcessor;
import com.renvovan.rainbowchat.logic.chat_root.CMsgType;
import com.renvovan.rainbowchat.im.dto.MsgType;

/**
 * 临时聊天消息重发的逻辑封装类。
 *
 * @see TMessageHelper
 */
public class TReSendHelper
{
	/**
	 * 通用的消息重发送入口。
	 *
	 * @param context 当前 {@link Activity} 对象
	 * @param oldMessage 要重发的消息实体
	 * @param toUid 好友ID
	 * @param toNickname 好友昵称
	 */
	public static void resend(Activity context, Message oldMessage, String toUid, String toNickname) {
		// 【缺少重发送消息所必须的数据时，直接弹出友好提示吧】
		if(oldMessage == null ||!oldMessage.isOutgoing()) {
			// Only outgoing messages can be resent. A null or incoming message shows an alert and
			// stops.
			WidgetUtils.showAlert(context, context.getResources().getString(R.string.sdk_general_prompt)
					, "数据不完整，无法进行消息重发！");
			return;
		}

		// 消息类型
		int msgType = oldMessage.getMsgType();

		switch (msgType) {
			// 重发文本或短视频卡片时
			case MsgType.TYPE_TEXT:
			// Type 15 goes through resendText because sendText detects video cards again from the
			// text. Text starting with "app:" is again treated as an applet lookup. sendText
			// generates a new fingerprint, so the resent message does not carry the old one.
			case CMsgType.TYPE_VIDEO_CARD:
				resendText(context, toUid, toNickname, oldMessage.getText());
				break;
			// 重发图片时
			case MsgType.TYPE_IMAGE:
				resendImage(context, toUid, oldMessage.getText());
				break;
			// 重发声音时
			case MsgType.TYPE_VOICE:
				resendVoice(context, toUid, oldMessage.getText());
				break;
			// 重发送文件时
			case MsgType.TYPE_FILE: {
				// The cast relies on getTextObject() holding a FileMeta for type 5. A different
				// object throws ClassCastException, and a null one fails on getFilePath().
				FileMeta content = (FileMeta)oldMessage.getTextObject();
				resendFile(context, toUid, toNickname, content.getFilePath(), content.getFileMd5());
				break;
			}
			// 重发送短视频时
			case MsgType.TYPE_SHORTVIDEO: {
				FileMeta content = (FileMeta)oldMessage.getTextObject();
				resendShortVideo(context, toUid, toNickname, content.getFilePath(), content.getFileMd5());
				break;
			}
			// 重发名片时
			case MsgType.TYPE_CONTACT: {
				ContactMeta content = (ContactMeta)oldMessage.getTextObject();
				resendContact(context, toUid, toNickname, content);
				break;
			}
			// 重发位置时
			case MsgType.TYPE_LOCATION: {
				LocationMeta content = (LocationMeta)oldMessage.getTextObject();
				resendLocation(context, toUid, toNickname, content);
				break;
			}
			// 重发小程序时
			case CMsgType.TYPE_APPLET: {
				AppletMeta content = (AppletMeta)oldMessage.getTextObject();
				resendApplet(context, toUid, toNickname, content);
				break;
			}
			// 不支持的消息类型
			default:
				// Any type not listed, including revoke commands (91), cannot be resent.
				WidgetUtils.showAlert(context, context.getResources().getString(R.string.sdk_general_prompt)
						, "暂时不支持重发类型为" + oldMessage.getMsgType() + "的消息！");
				break;
		}
	}

	/**
	 * 重发小程序消息。
	 *
	 * @param context 当前 {@link Activity} 对象
	 * @param toUid 好友ID
	 * @param toName 好友昵称
	 * @param appletMeta 重发的小程序内容
	 * @see TMessageHelper#sendApplet(Activity, String, String, AppletMeta, Observer)
	 */
	public static void resendApplet(Activity context, String toUid, String toName, AppletMeta appletMeta) {
		// With a null extra observer there is no caller callback. sendApplet still saves the local
		// record after a successful send, under a new fingerprint.
		TMessageHelper.sendApplet(context, toUid, toName, appletMeta, null);
	}

	/**
	 * 重发名片消息。
	 *
	 * @param context 当前 {@link Activity} 对象
	 * @param toUid 好友ID
	 * @param toName 好友昵称
	 * @param contactMeta 重发的名片内容
	 * @see TMessageHelper#sendContact(Activity, String, String, ContactMeta, Observer)
	 */
	public static void resendContact(Activity context, String toUid, String toName, ContactMeta contactMeta) {
		TMessageHelper.sendContact(context, toUid, toName, contactMeta, null);
	}

	/**
	 * 重发文件。
	 *
	 * @param context 上下文对象
	 * @param toUid 好友ID
	 * @param toName 好友昵称
	 * @param fileName 文件路径
	 * @param fileMD5 文件MD5
	 */
	public static void resendFile(Context context, String toUid, String toName, String fileName, String fileMD5) {
		// File resends go through SendFileProcessor with the stored path and MD5 instead of
		// TMessageHelper.sendFile.
		SendFileProcessor.doSendLogic(context, toUid, toName, Const.ZERO_STR, fileName, fileMD5);
	}

	/**
	 * 重发图片。
	 *
	 * @param context 上下文对象
	 * @param toUid 好友ID
	 * @param imageFileName imageFileName
	 */
	public static void resendImage(Context context, String toUid, String imageFileName) {
		PreviewAndSendActivity.doSendLogic(context, toUid, Const.ONE_STR, imageFileName);
	}

	/**
	 * 重发位置消息。
	 *
	 * @param context 上下文对象
	 * @param toUid 好友ID
	 * @param toName 好友昵称
	 * @param locationMeta 重发的位置内容
	 * @see TMessageHelper#sendLocation(Activity, String, String, LocationMeta, Observer)
	 */
	public static void resendLocation(Activity context, String toUid, String toName, LocationMeta locationMeta) {
		TMessageHelper.sendLocation(context, toUid, toName, locationMeta, null);
	}

	/**
	 * 重发短视频。
	 *
	 * @param context 上下文对象
	 * @param toUid 好友ID
	 * @param toName 好友昵称
	 * @param filename 文件路径
	 * @param fileMD5 文件MD5
	 */
	public static void resendShortVideo(Context context, String toUid, String toName, String filename, String fileMD5) {
		SendShortVideoProcessor.doSendLogic(context, toUid, toName, Const.ZERO_STR, filename, fileMD5);
	}

	/**
	 * 重发文本消息。
	 *
	 * @param context 上下文对象
	 * @param toUid 好友ID
	 * @param toNickname 好友昵称
	 * @param textContent 文本内容
	 * @see TMessageHelper#sendText(Activity, String, String, String, Observer)
	 */
	public static void resendText(Activity context, String toUid, String toNickname, String textContent) {
		TMessageHelper.sendText(context, toUid, toNickname, textContent, null);
	}

	/**
	 * 重发语音。
	 *
	 * @param context 上下文对象
	 * @param toUid 好友ID
	 * @param voiceFileName 语音文件的文件名
	 */
	public static void resendVoice(Context context, String toUid, String voiceFileName) {
		SendVoiceProcessor.doSendLogic(context, toUid, Const.ONE_STR, voiceFileName);
	}
}
