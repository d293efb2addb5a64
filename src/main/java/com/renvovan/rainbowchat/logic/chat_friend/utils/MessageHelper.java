/*
 * Send side of friend chat. A sendX method picks the type, content and an Observer. sendMessage
 * takes the friend's display name and starts an AsyncTask. sendFriendMessage wraps the content in
 * a CMsgBody4Friend built from the local user and sends it. On result 0 the Observer runs and a
 * chat alarm is created; any other code shows an error toast. saveThen stores a prepared outgoing
 * Message2 before calling the caller's observer, and notifyOnly leaves storage to the caller.
 * Command methods skip the body and call SendDataHelper directly with their own typeu, addressed
 * to a friend or to uid "0".
 */
package com.renvovan.rainbowchat.logic.chat_friend.utils;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.selsatec.android.widget.WidgetUtils;
import com.google.gson.Gson;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.AppletListBean;
import com.renvovan.rainbowchat.bean.CMsgBody4Friend;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.cache.AlarmsProvider;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.im.dto.CMDBody4ProcessFriendRequest;
import com.renvovan.rainbowchat.im.dto.RevokedMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.ATMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.AppletMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.ContactMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.FileMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.LocationMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.MessageExt;
import com.renvovan.rainbowchat.logic.chat_root.model.MultiTypeMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.RedPakMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.ReplyMeta;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.im.SendDataHelper;
import com.renvovan.rainbowchat.utils.AppletUtils;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.ToolKits;
import com.renvovan.rainbowchat.widgt.VideoCardParser;
import com.renvovan.rainbowchat.logic.chat_root.CMsgType;
import com.renvovan.rainbowchat.im.dto.MsgType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;

import net.x52im.mobileimsdk.server.protocal.Protocal;
import org.json.JSONObject;

/**
 * 好友聊天消息工具类。
 * <p>
 * 该Helper类，主要用于好友（一对一）聊天消息及好友相关指令的构建、解析、发送，以及发送成功后的本地存储处理。
 * 聊天消息以 {@link CMsgBody4Friend} 的JSON经IM通道（typeu=3）直接发给好友；指令类消息的内容为发送方uid。
 */
public class MessageHelper
{
	public final static String TAG = "MessageHelper";

	/** IM通道数据类型：一对一聊天消息 */
	public static final int TYPEU_CHAT = 3;
	/** IM通道数据类型：加好友请求（发往服务端） */
	public static final int TYPEU_ADD_FRIEND = 5;
	/** IM通道数据类型：同意好友请求（发往服务端） */
	public static final int TYPEU_FRIEND_REQ_AGREE = 8;
	/** IM通道数据类型：拒绝好友请求（发往服务端） */
	public static final int TYPEU_FRIEND_REQ_REJECT = 9;
	/** IM通道数据类型：视频聊天结束 */
	public static final int TYPEU_VIDEO_END = 14;
	/** IM通道数据类型：视频转语音 */
	public static final int TYPEU_SWITCH_TO_VOICE = 15;
	/** IM通道数据类型：语音转视频 */
	public static final int TYPEU_SWITCH_TO_VIDEO = 16;
	/** IM通道数据类型：视频聊天请求 */
	public static final int TYPEU_VIDEO_REQUEST = 17;
	/** IM通道数据类型：取消视频聊天请求 */
	public static final int TYPEU_VIDEO_CANCEL = 18;
	/** IM通道数据类型：拒绝视频聊天请求 */
	public static final int TYPEU_VIDEO_REJECT = 20;
	/** IM通道数据类型：已读回执 */
	public static final int TYPEU_READ_RECEIPT = 84;
	/** IM通道数据类型：群禁言状态变更 */
	public static final int TYPEU_GROUP_FORBID = 101;

	public static String getTag()
	{
		return TAG;
	}

	//------------------------------------------------------------------------------ 解析

	/**
	 * 指令类消息（上下线通知、视频聊天指令、错误通知）的内容原样即是要用的数据（通常为发送方uid）。
	 */
	public static String parseCommandContent(String message)
	{
		Logger.verbose(TAG, "!!!!!!收到指令内容：" + message);
		return message;
	}

	/**
	 * 解析好友请求、新好友、被拒绝等通知中的用户信息（JSON）。
	 */
	public static RosterElementEntity2 parseRosterElement(String message)
	{
		Logger.verbose(TAG, "!!!!!!收到用户信息：" + message);
		// Gson returns null for null input, throws JsonSyntaxException for malformed JSON and
		// ignores fields that RosterElementEntity2 does not declare.
		return new Gson().fromJson(message, RosterElementEntity2.class);
	}

	//------------------------------------------------------------------------------ 聊天消息

	/**
	 * 构建好友聊天消息数据结构（含发送方的昵称、头像等自定义数据）。
	 */
	public static CMsgBody4Friend buildFriendMsgBody(int msgType, String friendUid, String messageContent)
	{
		// Requires a logged-in local user; if getLocalUserInfo() returns null, this line throws
		// NullPointerException.
		RosterElementEntity local = YYIMManager.getImClientManager().getLocalUserInfo();
		CMsgBody4Friend body = CMsgBody4Friend.constructFriendChatMsgBody(local.getUser_uid(), friendUid, messageContent, msgType);
		body.setN(local.getNickname());
		body.setH(local.getUserAvatarFileName());
		body.setUed(ToolKits.getUserExtraInfoJson());
		body.setQ(YYIMManager.channel);

		// Device info is sent as a small JSON map, e.g. {"d":"0","pm":<device model>,"pv":<Android
		// release>}; because it is a HashMap, key order in the string is not fixed.
		Map<String, String> map = new HashMap<>();
		map.put("d", "0");
		map.put("pm", Build.MODEL);
		map.put("pv", Build.VERSION.RELEASE);
		body.setApp(new Gson().toJson(map));
		return body;
	}

	/**
	 * 以QoS方式同步发送一条好友聊天消息。
	 *
	 * @return 发送结果码，0表示成功
	 */
	public static int sendFriendMessage(Context context, int msgType, String friendUid, String content, String fingerPrint)
	{
		// The whole CMsgBody4Friend is serialised, so the content travels wrapped with the local
		// user's data and the device map; fingerPrint is passed through unchanged.
		String body = new Gson().toJson(buildFriendMsgBody(msgType, friendUid, content));
		return SendDataHelper.sendMessageWithFingerPrint(context, friendUid, body, true, fingerPrint, TYPEU_CHAT);
	}

	/**
	 * 在后台线程中发送好友聊天消息，成功后调用回调并创建聊天提醒，失败时给出提示。
	 *
	 * @param sucessObs 在数据成功发送给对方后要额外处理的事情
	 */
	public static void sendMessage(final Activity activity, final int msgType, final String friendUid
			, final String msg, final String fingerPrint, Observer sucessObs)
	{
		// Null or empty content returns at once: nothing is sent, and there is no callback, alarm
		// or toast.
		if (msg == null || msg.length() <= 0)
			return;

		// The display name for the alarm is resolved before the task starts: the remark-aware
		// nickname from the roster, or the raw uid when the friend is not in the list.
		RosterElementEntity friend = YYIMManager.getImClientManager().getFriendsListProvider().getRosterEntity(friendUid);
		final String friendName = friend != null ? friend.getNickNameWithRemark() : friendUid;

		new AsyncTask<Object, Integer, Integer>() {
			// The observer travels as the task's single execute argument and is held here until
			// onPostExecute.
			public Observer callback = null;

			@Override
			public Integer doInBackground(Object... params) {
				// execute(sucessObs) always passes a one-element array, so params[0] may be null,
				// and callback then stays null.
				if (params != null)
					callback = (Observer) params[0];
				// Runs on the background thread; the code it returns goes to onPostExecute on the
				// main thread.
				return sendFriendMessage(activity, msgType, friendUid, msg, fingerPrint);
			}

			@Override
			public void onPostExecute(Integer code) {
				// Only code 0 counts as success. Any other code is logged and shows the send-error
				// toast, and then neither the observer nor the alarm runs, so saveThen's local
				// save is skipped as well.
				if (code == 0) {
					if (callback != null)
						callback.update(null, null);
					// 创建一条聊天提醒
					AlarmsProvider.createChatAlarm(activity, msgType, friendUid, friendName, msg);
				} else {
					Logger.debug(getTag(), "网络发送数据失败，错误码：code=" + code);
					WidgetUtils.showToast(activity, activity.getString(R.string.sdk_chat_message_send_error)
							, WidgetUtils.ToastType.ERROR);
				}
			}
		}.execute(sucessObs);
	}

	/** 发送成功后保存到本地再回调调用者的观察者。 */
	private static Observer saveThen(final Context context, final String friendUid, final com.renvovan.rainbowchat.bean.Message2 toSave, final Observer sucessObsExtra)
	{
		// Saves first and then notifies, so the caller's observer runs after the message is in the
		// provider. A null toSave, which sendText passes when reusing a fingerprint, only
		// notifies.
		return (observable, arg) -> {
			if (toSave != null)
				ChatDataHelper.saveChatMessage(context, friendUid, toSave);
			if (sucessObsExtra != null)
				sucessObsExtra.update(null, null);
		};
	}

	/** 发送成功后只回调调用者的观察者（本地记录由调用者自己保存）。 */
	private static Observer notifyOnly(final Observer sucessObsExtra)
	{
		// Used by sends whose local record the caller handles itself, or that keep none, such as
		// the revoke command.
		return (observable, arg) -> {
			if (sucessObsExtra != null)
				sucessObsExtra.update(null, null);
		};
	}

	/**
	 * 发送文本：可能是文本，也可能是小程序（格式为 app:小程序ID或名称），还可能是短视频卡片。
	 *
	 * @param fingerPrint 指纹ID（needBuildFingerPrint为true时使用，此时不在本地保存：重发时记录已存在）
	 * @param needBuildFingerPrint true表示沿用传入的指纹、不保存本地记录；false表示新生成指纹并在成功后保存
	 */
	public static void sendText(Activity context, String friendUid, String content, String fingerPrint
			, Observer sucessObsExtra, boolean needBuildFingerPrint)
	{
		final String fp = needBuildFingerPrint ? fingerPrint : Protocal.genFingerPrint();
		// The prefix match ignores case, so "APP:x" and "app:x" both take the applet branch, but
		// the id or name lookup below is case-sensitive. content must not be null.
		if (content.toLowerCase().startsWith("app:"))
		{
			// Only exactly one colon works: "app:weather" gives "weather", while "app:" splits to
			// one part and "app:a:b" to three, so both end at the not-found toast.
			String[] _arr = content.split(":");
			String headerIdOrName = _arr.length == 2 ? _arr[1] : "";
			if (!TextUtils.isEmpty(headerIdOrName))
			{
				List<AppletListBean> apps = AppletUtils.getApplets();
				// The first applet whose id or name equals the text wins, and it is sent as
				// AppletMeta JSON under CMsgType.TYPE_APPLET.
				for (AppletListBean app : apps)
				{
					if (app.appletId.equals(headerIdOrName) || app.appletName.equals(headerIdOrName))
					{
						AppletMeta am = new AppletMeta(friendUid, app.appletId, app.appletName
								, app.appletTitle, app.appletImage, app.appletUrl);
						sendMessage(context, CMsgType.TYPE_APPLET, friendUid, new Gson().toJson(am), fp
								, saveThen(context, friendUid, needBuildFingerPrint ? null : MessageExt.createChatMsgEntity_OUTGO_APPLET(am, fp), sucessObsExtra));
						// Returning here stops the not-found toast below from showing after a
						// match.
						return;
					}
				}
			}
			// Reached when the part after the colon is empty or matches no applet: nothing is sent
			// and the observer never runs.
			WidgetUtils.showToast(context, context.getString(R.string.sdk_t_0039));
		}
		else if (VideoCardParser.isVideoCardText(content))
		{
			// Checked before the plain-text fallback; video card text is sent unchanged under its
			// own type.
			sendMessage(context, CMsgType.TYPE_VIDEO_CARD, friendUid, content, fp
					, saveThen(context, friendUid, needBuildFingerPrint ? null : MessageExt.createChatMsgEntity_OUTGO_VIDEO_CARD(content, fp), sucessObsExtra));
		}
		else
		{
			sendMessage(context, MsgType.TYPE_TEXT, friendUid, content, fp
					, saveThen(context, friendUid, needBuildFingerPrint ? null : MessageExt.createChatMsgEntity_OUTGO_TEXT(content, fp), sucessObsExtra));
		}
	}

	/** 发送图片（内容为服务端的图片文件名，本地记录由调用者保存）。 */
	public static void sendImage(Activity context, String friendUid, String imageFileName, String fingerPrint, Observer sucessObsExtra)
	{
		// The caller's fingerprint goes on the wire unchanged, tying this send to whatever record
		// the caller keeps; the same holds for voice, file and short video.
		sendMessage(context, MsgType.TYPE_IMAGE, friendUid, imageFileName, fingerPrint, notifyOnly(sucessObsExtra));
	}

	/** 发送语音（内容为语音文件名，本地记录由调用者保存）。 */
	public static void sendVoice(Activity context, String friendUid, String voiceFileName, String fingerPrint, Observer sucessObsExtra)
	{
		sendMessage(context, MsgType.TYPE_VOICE, friendUid, voiceFileName, fingerPrint, notifyOnly(sucessObsExtra));
	}

	/** 发送“送礼”礼物（内容为礼物标识）。 */
	public static void sendGiftForSend(Activity context, String friendUid, String giftIdent, Observer sucessObsExtra)
	{
		// Gift, contact, location, applet, red packet, reply, @ and multi-type sends share one
		// pattern. A new fingerprint is generated here and used both on the wire and in the
		// outgoing record. That record is built before the send starts but is stored by saveThen
		// only after success.
		String fp = Protocal.genFingerPrint();
		sendMessage(context, MsgType.TYPE_GIFT$SEND, friendUid, giftIdent, fp
				, saveThen(context, friendUid, MessageExt.createChatMsgEntity_OUTGO_GIFT$FOR$SEND(giftIdent, fp), sucessObsExtra));
	}

	/** 发送“索要”礼物（内容为礼物标识）。 */
	public static void sendGiftForGet(Activity context, String friendUid, String giftIdent, Observer sucessObsExtra)
	{
		String fp = Protocal.genFingerPrint();
		sendMessage(context, MsgType.TYPE_GIFT$GET, friendUid, giftIdent, fp
				, saveThen(context, friendUid, MessageExt.createChatMsgEntity_OUTGO_GIFT$FOR$GET(giftIdent, fp), sucessObsExtra));
	}

	/** 发送文件（本地记录由调用者保存）。 */
	public static void sendFile(Activity context, String friendUid, FileMeta content, String fingerPrint, Observer sucessObsExtra)
	{
		sendMessage(context, MsgType.TYPE_FILE, friendUid, new Gson().toJson(content), fingerPrint, notifyOnly(sucessObsExtra));
	}

	/** 发送短视频（本地记录由调用者保存）。 */
	public static void sendShortVideo(Activity context, String friendUid, FileMeta content, String fingerPrint, Observer sucessObsExtra)
	{
		sendMessage(context, MsgType.TYPE_SHORTVIDEO, friendUid, new Gson().toJson(content), fingerPrint, notifyOnly(sucessObsExtra));
	}

	/** 发送名片。 */
	public static void sendContact(Activity context, String friendUid, ContactMeta content, Observer sucessObsExtra)
	{
		String fp = Protocal.genFingerPrint();
		sendMessage(context, MsgType.TYPE_CONTACT, friendUid, new Gson().toJson(content), fp
				, saveThen(context, friendUid, MessageExt.createChatMsgEntity_OUTGO_CONTACT(content, fp), sucessObsExtra));
	}

	/** 发送位置。 */
	public static void sendLocation(Activity context, String friendUid, LocationMeta content, Observer sucessObsExtra)
	{
		String fp = Protocal.genFingerPrint();
		sendMessage(context, MsgType.TYPE_LOCATION, friendUid, new Gson().toJson(content), fp
				, saveThen(context, friendUid, MessageExt.createChatMsgEntity_OUTGO_LOCATION(content, fp), sucessObsExtra));
	}

	/** 发送小程序。 */
	public static void sendApplet(Activity context, String friendUid, AppletMeta content, Observer sucessObsExtra)
	{
		String fp = Protocal.genFingerPrint();
		sendMessage(context, CMsgType.TYPE_APPLET, friendUid, new Gson().toJson(content), fp
				, saveThen(context, friendUid, MessageExt.createChatMsgEntity_OUTGO_APPLET(content, fp), sucessObsExtra));
	}

	/** 发送红包。 */
	public static void sendRedPak(Activity context, String friendUid, RedPakMeta content, Observer sucessObsExtra)
	{
		String fp = Protocal.genFingerPrint();
		sendMessage(context, CMsgType.TYPE_RED_PAK, friendUid, new Gson().toJson(content), fp
				, saveThen(context, friendUid, MessageExt.createChatMsgEntity_OUTGO_REDPAK(content, fp), sucessObsExtra));
	}

	/** 发送引用回复。 */
	public static void sendReply(Activity context, String friendUid, ReplyMeta content, Observer sucessObsExtra)
	{
		String fp = Protocal.genFingerPrint();
		sendMessage(context, CMsgType.TYPE_REPLY_MSG, friendUid, new Gson().toJson(content), fp
				, saveThen(context, friendUid, MessageExt.createChatMsgEntity_OUTGO_REPLY(content, fp), sucessObsExtra));
	}

	/** 发送@消息。 */
	public static void sendAt(Activity context, String friendUid, ATMeta content, Observer sucessObsExtra)
	{
		String fp = Protocal.genFingerPrint();
		sendMessage(context, CMsgType.TYPE_AT_MSG, friendUid, new Gson().toJson(content), fp
				, saveThen(context, friendUid, MessageExt.createChatMsgEntity_OUTGO_AT(content, fp), sucessObsExtra));
	}

	/** 发送图集等多类型消息。 */
	public static void sendMultiType(Activity context, String friendUid, MultiTypeMeta content, Observer sucessObsExtra)
	{
		String fp = Protocal.genFingerPrint();
		sendMessage(context, CMsgType.TYPE_IMG_VIDEO_TEXT_MSG, friendUid, new Gson().toJson(content), fp
				, saveThen(context, friendUid, MessageExt.createChatMsgEntity_OUTGO_MULTI(content, fp), sucessObsExtra));
	}

	/**
	 * 发送消息撤回指令：沿用被撤回消息的指纹，本地不保存。
	 */
	public static void sendRevoke(Activity context, String the_fingerPrint, String friendUid, RevokedMeta content, Observer sucessObsExtra)
	{
		// The revoked message's own fingerprint becomes the command's fingerprint. The receiver's
		// ChatDataHelper.processRevokeMessage falls back to it when the meta has no fp.
		sendMessage(context, MsgType.TYPE_REVOKE, friendUid, new Gson().toJson(content), the_fingerPrint, notifyOnly(sucessObsExtra));
	}

	//------------------------------------------------------------------------------ 指令

	/**
	 * 发送已读回执：告诉消息发送方，本地用户已读到time为止的消息。
	 */
	public static int sendHasReadReceipt(Context context, String chatType, String localUid, String senderUid, String time, String fingerPrint)
	{
		// Any JSON or send exception is logged and returned as -1. Fields are named from the
		// receiver's side: targetId holds the reader (the local uid), and userId holds the
		// original sender, who is also the recipient.
		try {
			JSONObject o = new JSONObject();
			o.put("chatType", chatType);
			o.put("targetId", localUid);
			o.put("userId", senderUid);
			o.put("time", time);
			o.put("fp", fingerPrint);
			return SendDataHelper.sendMessage(context, senderUid, o.toString(), false, TYPEU_READ_RECEIPT);
		} catch (Exception e) {
			Logger.error(TAG, "已读回执发送失败：" + e.getMessage());
			return -1;
		}
	}

	/**
	 * 通知群成员群禁言状态的变化（forbidStatus："1"禁言、"0"解除）。
	 */
	public static int sendGroupForbid(Context context, String gid, String forbidStatus)
	{
		try {
			JSONObject o = new JSONObject();
			o.put("groupId", gid);
			o.put("forbidStatus", forbidStatus);
			// Addressed to uid "0", the same target as the friend-request commands below, whose
			// typeu comments mark them as going to the server.
			return SendDataHelper.sendMessage(context, "0", o.toString(), true, TYPEU_GROUP_FORBID);
		} catch (Exception e) {
			Logger.error(TAG, "禁言通知发送失败：" + e.getMessage());
			return -1;
		}
	}

	/**
	 * 发送加好友请求（附言desc），由服务端转给对方。
	 *
	 * @return 发送结果码，0表示成功
	 */
	public static int sendAddFriendWithDesc(Context context, String friendUid, String desc)
	{
		// Requires a logged-in local user; a null getLocalUserInfo() throws here, unlike the
		// localUid() helper used by the switch commands.
		RosterElementEntity local = YYIMManager.getImClientManager().getLocalUserInfo();
		// Example payload:
		// {"localUserUid":"u1","localUserNickName":"nick","friendUserUid":"u2","desc":"hi"}; the
		// HashMap does not fix the key order.
		Map<String, String> req = new HashMap<>();
		req.put("localUserUid", local.getUser_uid());
		req.put("localUserNickName", local.getNickname());
		req.put("friendUserUid", friendUid);
		req.put("desc", desc);
		return SendDataHelper.sendMessage(context, "0", new Gson().toJson(req), true, TYPEU_ADD_FRIEND);
	}

	/** 提交“同意”好友请求的处理指令。 */
	public static int sendFriendRequestAccept(Context context, CMDBody4ProcessFriendRequest req)
	{
		// Gson serialises the whole CMDBody4ProcessFriendRequest; with Gson's defaults, null
		// fields are left out of the JSON.
		return SendDataHelper.sendMessage(context, "0", new Gson().toJson(req), true, TYPEU_FRIEND_REQ_AGREE);
	}

	/** 提交“拒绝”好友请求的处理指令。 */
	public static int sendFriendRequestReject(Context context, CMDBody4ProcessFriendRequest req)
	{
		return SendDataHelper.sendMessage(context, "0", new Gson().toJson(req), true, TYPEU_FRIEND_REQ_REJECT);
	}

	/** 发起视频通话邀请。 */
	public static int sendVideoCallRequest(Context context, String friendUid, String localUid)
	{
		// Video call commands carry only the local uid as content, the form parseCommandContent
		// describes for such commands.
		return SendDataHelper.sendMessage(context, friendUid, localUid, true, TYPEU_VIDEO_REQUEST);
	}

	/** 取消已发出的视频通话邀请。 */
	public static int sendVideoCallCancel(Context context, String friendUid, String localUid)
	{
		return SendDataHelper.sendMessage(context, friendUid, localUid, true, TYPEU_VIDEO_CANCEL);
	}

	/** 拒绝对方的视频通话邀请。 */
	public static int sendVideoCallReject(Context context, String friendUid, String localUid)
	{
		return SendDataHelper.sendMessage(context, friendUid, localUid, true, TYPEU_VIDEO_REJECT);
	}

	/** 结束视频通话。 */
	public static int sendVideoCallEnd(Context context, String friendUid, String localUid)
	{
		return SendDataHelper.sendMessage(context, friendUid, localUid, true, TYPEU_VIDEO_END);
	}

	/** 请求对方把通话切换为视频。 */
	public static int sendSwitchToVideo(Context context, String friendUid)
	{
		// The uid comes from localUid() instead of a parameter, so with no local user info the
		// content sent is null.
		return SendDataHelper.sendMessage(context, friendUid, localUid(), true, TYPEU_SWITCH_TO_VIDEO);
	}

	/** 请求对方把通话切换为语音。 */
	public static int sendSwitchToVoice(Context context, String friendUid)
	{
		return SendDataHelper.sendMessage(context, friendUid, localUid(), true, TYPEU_SWITCH_TO_VOICE);
	}

	/**
	 * Returns null when no local user info is loaded instead of throwing as
	 * getLocalUserInfo().getUser_uid() would.
	 */
	private static String localUid()
	{
		RosterElementEntity local = YYIMManager.getImClientManager().getLocalUserInfo();
		return local != null ? local.getUser_uid() : null;
	}
}
