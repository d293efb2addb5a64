/*
 * Re-sends a message the local user already sent by reading its type and handing its stored
 * content to the matching sender, addressed to the given target uid. resend checks and dispatches,
 * and each resendX method forwards in one call to MessageHelper or to a media processor. Only the
 * text path passes on the message fingerprint and the caller's success observer; the MessageHelper
 * paths pass a null callback and the media processors take none.
 */
package com.renvovan.rainbowchat.logic.chat_friend.utils;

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
 * 消息重发辅助类。
 * <p>
 * 用于对自已发出的消息进行重新发送。
 */
public class ReSendHelper
{
	/**
	 * 消息重发方法。
	 *
	 * @param fromContext 调用发送操作的
	 *            {@link Context}上下文对象，一般均为调用本方法的拿个
	 *            {@link Activity}.this即可
	 * @param cme 消息对象
	 * @param to_user_id 要重新发送给的目标好友的uid
	 * @param sucessObsExtra 本参数是在发送是为需要发送成功后的回调动作，即成功后所需要执行的回调动作
	 */
	public static void resend(Activity fromContext, Message cme
			, String to_user_id
			, Observer sucessObsExtra)
	{
		// A null or incoming message is refused with an alert; only outgoing messages can be
		// resent.
		if(cme == null || !cme.isOutgoing())
		{
			WidgetUtils.showAlert(fromContext, fromContext.getResources().getString(R.string.sdk_general_prompt), "数据不完整，无法进行消息重发！");
		}
		else
		{
			// 按消息类型分别重发
			switch (cme.getMsgType())
			{
				// File and short video read the path and MD5 from the FileMeta in getTextObject,
				// so that object must be a FileMeta for these types or the cast throws
				// ClassCastException.
				case MsgType.TYPE_FILE: {
					FileMeta fm = (FileMeta) cme.getTextObject();
					resendFile(fromContext, to_user_id, fm.getFilePath(), fm.getFileMd5());
					break;
				}
				// For images and voice the message text itself holds the local file URI or path
				// handed to the processor.
				case MsgType.TYPE_IMAGE: {
					resendImage(fromContext, to_user_id, cme.getText());
					break;
				}
				case MsgType.TYPE_SHORTVIDEO: {
					FileMeta fm = (FileMeta) cme.getTextObject();
					resendShortVideo(fromContext, to_user_id, fm.getFilePath(), fm.getFileMd5());
					break;
				}
				// These cases cast getTextObject to the type's meta class and forward it
				// unchanged.
				case CMsgType.TYPE_RED_PAK: {
					resendRedPacket(fromContext, to_user_id, (RedPakMeta) cme.getTextObject());
					break;
				}
				case CMsgType.TYPE_AT_MSG: {
					resendAtMessage(fromContext, to_user_id, (ATMeta) cme.getTextObject());
					break;
				}
				case CMsgType.TYPE_REPLY_MSG: {
					resendReply(fromContext, to_user_id, (ReplyMeta) cme.getTextObject());
					break;
				}
				case MsgType.TYPE_LOCATION: {
					resendLocation(fromContext, to_user_id, (LocationMeta) cme.getTextObject());
					break;
				}
				case MsgType.TYPE_VOICE: {
					resendVoice(fromContext, to_user_id, cme.getText());
					break;
				}
				case MsgType.TYPE_CONTACT: {
					resendContact(fromContext, to_user_id, (ContactMeta) cme.getTextObject());
					break;
				}
				case CMsgType.TYPE_APPLET: {
					resendApplet(fromContext, to_user_id, (AppletMeta) cme.getTextObject());
					break;
				}
				// 0和15均按文本内容重发
				case MsgType.TYPE_TEXT:
				// Text and video-card messages are resent with the original message's fingerprint
				// and the caller's observer, the only path that uses sucessObsExtra.
				case CMsgType.TYPE_VIDEO_CARD: {
					resendText(fromContext, to_user_id, cme.getText(), cme.getFingerPrintOfProtocal(), sucessObsExtra);
					break;
				}
				// Gift messages carry only the gift identifier in their text.
				case MsgType.TYPE_GIFT$GET: {
					resendGiftInPackage(fromContext, to_user_id, cme.getText());
					break;
				}
				case MsgType.TYPE_GIFT$SEND: {
					resendGift(fromContext, to_user_id, cme.getText());
					break;
				}
				// A type not listed gets an alert naming it instead of being sent.
				default: {
					WidgetUtils.showAlert(fromContext, fromContext.getResources().getString(R.string.sdk_general_prompt), "暂时不支持重发类型为" + cme.getMsgType() + "的消息！");
				}
			}
		}
	}

	/**
	 * cme_fp carries the fingerprint of the message being resent, and true is passed as the last
	 * argument of MessageHelper.sendText.
	 */
	public static void resendText(Activity fromContext, String to_user_id, String text, String cme_fp, Observer observerExtra)
	{
		MessageHelper.sendText(fromContext, to_user_id, text, cme_fp, observerExtra, true);
	}

	public static void resendImage(Context fromContext, String to_user_id, String local_current_file_uri)
	{
		// Const.ZERO_STR fills the processor's third argument, as it also does in resendVoice.
		PreviewAndSendActivity.doSendLogic(fromContext, to_user_id, Const.ZERO_STR, local_current_file_uri);
	}

	public static void resendVoice(Context fromContext, String to_user_id, String vocie_local_path)
	{
		SendVoiceProcessor.doSendLogic(fromContext, to_user_id, Const.ZERO_STR, vocie_local_path);
	}

	public static void resendShortVideo(Context fromContext, String to_user_id, String file_local_path, String file_md5)
	{
		// null and Const.ZERO_STR fill the third and fourth arguments, the same layout resendFile
		// uses.
		SendShortVideoProcessor.doSendLogic(fromContext, to_user_id, null, Const.ZERO_STR, file_local_path, file_md5);
	}

	public static void resendFile(Context fromContext, String to_user_id, String file_local_path, String file_md5)
	{
		SendFileProcessor.doSendLogic(fromContext, to_user_id, null, Const.ZERO_STR, file_local_path, file_md5);
	}

	/**
	 * Gift resends pass the identifier with a null callback, so no result reaches resend.
	 */
	public static void resendGiftInPackage(Activity fromContext, String to_user_id, String gift_identify)
	{
		MessageHelper.sendGiftForSend(fromContext, to_user_id, gift_identify, null);
	}
	public static void resendGift(Activity fromContext, String to_user_id, String gift_identify)
	{
		MessageHelper.sendGiftForGet(fromContext, to_user_id, gift_identify, null);
	}
	/**
	 * Location, red packet, contact, reply, @ and applet resends forward the meta object read from
	 * the message, each with a null callback.
	 */
	public static void resendLocation(Activity fromContext, String to_user_id, LocationMeta lm)
	{
		MessageHelper.sendLocation(fromContext, to_user_id, lm, null);
	}
	public static void resendRedPacket(Activity fromContext, String to_user_id, RedPakMeta rpm)
	{
		MessageHelper.sendRedPak(fromContext, to_user_id, rpm, null);
	}
	public static void resendContact(Activity fromContext, String to_user_id, ContactMeta tm)
	{
		MessageHelper.sendContact(fromContext, to_user_id, tm, null);
	}

	public static void resendReply(Activity fromContext, String to_user_id, ReplyMeta tm)
	{
		MessageHelper.sendReply(fromContext, to_user_id, tm, null);
	}

	public static void resendAtMessage(Activity fromContext, String to_user_id, ATMeta atMeta)
	{
		MessageHelper.sendAt(fromContext, to_user_id, atMeta, null);
	}

	public static void resendApplet(Activity fromContext, String to_user_id, AppletMeta tm)
	{
		MessageHelper.sendApplet(fromContext, to_user_id, tm, null);
	}
}
