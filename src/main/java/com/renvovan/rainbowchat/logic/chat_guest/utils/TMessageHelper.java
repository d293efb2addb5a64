package com.renvovan.rainbowchat.logic.chat_guest.utils;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.selsatec.android.widget.WidgetUtils;
import com.google.gson.Gson;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.AppletListBean;
import com.renvovan.rainbowchat.cache.AlarmsProvider;
import com.renvovan.rainbowchat.im.dto.MsgBody4Guest;
import com.renvovan.rainbowchat.im.dto.RevokedMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.AppletMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.ContactMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.FileMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.LocationMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.MessageExt;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.im.SendDataHelper;
import com.renvovan.rainbowchat.utils.AppletUtils;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.widgt.VideoCardParser;
import com.renvovan.rainbowchat.logic.chat_root.CMsgType;
import com.renvovan.rainbowchat.im.dto.MsgType;

import java.text.MessageFormat;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import net.x52im.mobileimsdk.server.protocal.Protocal;

/**
 * 临时聊天消息工具类。
 * <p>
 * 该Helper类，主要用于临时聊天消息的构建、解析、发送，以及发送成功后的本地存储处理。
 */
public class TMessageHelper {
	public final static String TAG = "TMessageHelper";

	public static String getTag()
	{
		return TAG;
	}

	/**
	 * 构建临时聊天消息数据结构。
	 *
	 * @param msgType 消息类型
	 * @param srcUserUid 发送方用户的ID
	 * @param srcNickName 发送方用户的昵称
	 * @param friendUid 当前聊天的好友ID
	 * @param messageContent 消息内容
	 * @return 消息体对象
	 */
	public static MsgBody4Guest buildGuestMsgBody(int msgType, String srcUserUid, String srcNickName, String friendUid, String messageContent) {
		MsgBody4Guest result = MsgBody4Guest.constructGuestChatMsgBody(
				msgType, srcUserUid,
				srcNickName,
				friendUid, messageContent);

		return result;
	}

	/**
	 * Sender uid and nickname always come from the local user, so callers supply only type, target
	 * and content.
	 */
	public static MsgBody4Guest buildOwnGuestMsgBody(Context context, int msgType, String friendUid, String messageContent) {
		MsgBody4Guest result = buildGuestMsgBody(msgType
				, YYIMManager.getImClientManager().getLocalUserInfo().getUser_uid()
				, YYIMManager.getImClientManager().getLocalUserInfo().getNickname()
				,friendUid, messageContent);

		return result;
	}

	/**
	 * 发送小程序后，保存聊天记录到本地并调用回调。
	 *
	 * @param context 应用上下文对象
	 * @param friendUid 好友ID
	 * @param content 要发送的小程序内容
	 * @param fingerPrint 指纹ID
	 * @param aFto 回调
	 */
	public static void onAppletSent(Activity context, String friendUid
			, AppletMeta content, String fingerPrint, Observer aFto, Observable observable, Object data) {
		// 保存聊天记录到本地
		TChatDataHelper.saveMessage(context, friendUid, MessageExt.createChatMsgEntity_OUTGO_APPLET(content, fingerPrint));

		// 调用回调
		if(aFto != null) {
			// The callback is always called with (null, null), and the observable and data
			// arguments are ignored. The stored record uses the same fingerprint as the sent
			// packet.
			aFto.update(null, null);
		}
	}

	/**
	 * 在使用者发送短视频卡片后，保存聊天记录到本地并调用回调。
	 *
	 * @param context 应用上下文对象
	 * @param friendUid 好友ID
	 * @param content 要发送的短视频卡片文本
	 * @param fingerPrint 指纹ID
	 * @param aFto 回调
	 */
	public static void onVideoCardSent(Activity context
			, String friendUid, String content, String fingerPrint, Observer aFto, Observable observable, Object data) {
		// 保存聊天记录到本地
		TChatDataHelper.saveMessage(context, friendUid, MessageExt.createChatMsgEntity_OUTGO_VIDEO_CARD(content, fingerPrint));

		// 调用回调
		if(aFto != null) {
			aFto.update(null, null);
		}
	}

	/**
	 * 在使用者发送文本后，保存聊天记录到本地并调用回调。
	 *
	 * @param context 应用上下文对象
	 * @param friendUid 好友ID
	 * @param content 要发送的文本
	 * @param fingerPrint 指纹ID
	 * @param aFto 回调
	 */
	public static void onTextSent(Activity context
			, String friendUid, String content, String fingerPrint, Observer aFto, Observable observable, Object data) {
		// 保存聊天记录到本地
		TChatDataHelper.saveMessage(context, friendUid, MessageExt.createChatMsgEntity_OUTGO_TEXT(content, fingerPrint));

		// 调用回调
		if(aFto != null) {
			aFto.update(null, null);
		}
	}

	/**
	 * 解析从服务端发过来的临时聊天json消息为对象。
	 *
	 * @param originalMsgContent 消息内容
	 * @return 返回的 {@link MsgBody4Guest} 对象
	 */
	public static MsgBody4Guest parseGuestMsgBody(String originalMsgContent) {
		Logger.verbose("TMessageHelper", "!!!!!!收到服务端发过来的临时聊天信息：" + originalMsgContent);

		// A null input returns null. Malformed JSON throws JsonSyntaxException instead of
		// returning null.
		return new Gson().fromJson(originalMsgContent, MsgBody4Guest.class);
	}

	/**
	 * 发送小程序。
	 *
	 * @param context  上下文对象
	 * @param toUid    好友ID
	 * @param toNickname 好友昵称
	 * @param content  要发送的小程序内容
	 * @param sucessObsExtra 该参数存在的意义请参阅 {@link #sendMessage(Activity, int, String, String, String, String, Observer)} 中同名参数描述
	 */
	public static void sendApplet(Activity context, String toUid, String toNickname
			, AppletMeta content, Observer sucessObsExtra) {
		// 生成指纹ID
		String fingerPrint = Protocal.genFingerPrint();
		// The fingerprint is generated once and shared by the sent packet and the local record, so
		// a later revoke (type 91) carries the same value. The record is written only in this
		// observer, that is, after the send returns 0. A failed send leaves nothing stored.
		Observer sucessObs = new Observer() {
			@Override
			public void update(Observable o, Object arg) {
				// 保存聊天记录到本地
				TChatDataHelper.saveMessage(context, toUid, MessageExt.createChatMsgEntity_OUTGO_APPLET(content, fingerPrint));
				// 调用回调
				if(sucessObsExtra != null) {
					sucessObsExtra.update(null, null);
				}
			}
		};

		// 发送消息（内容为小程序对象的json）
		String msgContent = new Gson().toJson(content);
		sendMessage(context, CMsgType.TYPE_APPLET, toUid, toNickname, msgContent, fingerPrint, sucessObs);
	}

	/**
	 * 以QoS方式发送临时聊天消息。
	 *
	 * @param context 上下文对象
	 * @param ty 消息类型
	 * @param toUid 好友ID
	 * @param content 消息内容
	 * @param fingerPrint 指纹ID
	 * @return 发送结果码，0表示成功
	 */
	public static int sendGuestMessage(Context context, int ty, String toUid, String content, String fingerPrint) {
		// Always sends with QoS enabled.
		return sendGuestMessageWithQoS(context, ty, toUid, content, true, fingerPrint);
	}

	/**
	 * 发送名片。
	 *
	 * @param context  上下文对象
	 * @param toUid    好友ID
	 * @param toNickname 好友昵称
	 * @param content  要发送的名片内容
	 * @param sucessObsExtra 该参数存在的意义请参阅 {@link #sendMessage(Activity, int, String, String, String, String, Observer)} 中同名参数描述
	 */
	public static void sendContact(Activity context, String toUid, String toNickname
			, ContactMeta content, Observer sucessObsExtra) {
		// 生成指纹ID
		String fingerPrint = Protocal.genFingerPrint();
		Observer sucessObs = new Observer() {
			@Override
			public void update(Observable o, Object arg) {
				// 保存聊天记录到本地
				TChatDataHelper.saveMessage(context, toUid, MessageExt.createChatMsgEntity_OUTGO_CONTACT(content, fingerPrint));
				// 调用回调
				if(sucessObsExtra != null) {
					sucessObsExtra.update(null, null);
				}
			}
		};

		// 发送消息（内容为名片对象的json）
		String msgContent = new Gson().toJson(content);
		sendMessage(context, MsgType.TYPE_CONTACT, toUid, toNickname, msgContent, fingerPrint, sucessObs);
	}

	/**
	 * 发送文件。
	 *
	 * @param context  上下文对象
	 * @param tempChatUIDForInit 好友ID
	 * @param friendName 好友显示名称
	 * @param content  要发送的文件内容
	 * @param fingerPring 指纹ID
	 * @param sucessObsExtra 该参数存在的意义请参阅 {@link #sendMessage(Activity, int, String, String, String, String, Observer)} 中同名参数描述
	 */
	public static void sendFile(Activity context, String tempChatUIDForInit
			, String friendName, FileMeta content, String fingerPring, Observer sucessObsExtra) {
		// Unlike sendApplet, sendContact and sendLocation, this saves no local record. The
		// fingerprint comes from the caller.
		String msgContent = new Gson().toJson(content);
		sendMessage(context, MsgType.TYPE_FILE, tempChatUIDForInit, friendName, msgContent, fingerPring, new Observer() {
			@Override
			public void update(Observable o, Object arg) {
				// 调用回调
				if(sucessObsExtra != null) {
					sucessObsExtra.update(null, null);
				}
			}
		});
	}

	/**
	 * 发送图片。
	 *
	 * @param context  上下文对象
	 * @param tempChatUIDForInit 好友ID
	 * @param friendName 好友显示名称
	 * @param content  要发送的图片内容
	 * @param fingerPrint 指纹ID
	 * @param sucessObsExtra 该参数存在的意义请参阅 {@link #sendMessage(Activity, int, String, String, String, String, Observer)}中同名参数描述
	 */
	public static void sendImage(Activity context
			, String tempChatUIDForInit, String friendName, String content,String fingerPrint, Observer sucessObsExtra) {
		// The image content is sent as the raw string, not JSON.
		sendMessage(context, MsgType.TYPE_IMAGE, tempChatUIDForInit, friendName, content, fingerPrint, new Observer() {
			@Override
			public void update(Observable o, Object arg) {
				// 调用回调
				if(sucessObsExtra != null) {
					sucessObsExtra.update(null, null);
				}
			}
		});
	}

	/**
	 * 发送位置。
	 *
	 * @param context  上下文对象
	 * @param toUid    好友ID
	 * @param toNickname 好友昵称
	 * @param content  要发送的位置内容
	 * @param sucessObsExtra 该参数存在的意义请参阅 {@link #sendMessage(Activity, int, String, String, String, String, Observer)} 中同名参数描述
	 */
	public static void sendLocation(Activity context, String toUid, String toNickname
			, LocationMeta content, Observer sucessObsExtra) {
		// 生成指纹ID
		String fingerPrint = Protocal.genFingerPrint();
		Observer sucessObs = new Observer() {
			@Override
			public void update(Observable o, Object arg) {
				// 保存聊天记录到本地
				TChatDataHelper.saveMessage(context, toUid, MessageExt.createChatMsgEntity_OUTGO_LOCATION(content, fingerPrint));
				// 调用回调
				if(sucessObsExtra != null) {
					sucessObsExtra.update(null, null);
				}
			}
		};

		// 发送消息（内容为位置对象的json）
		String msgContent = new Gson().toJson(content);
		sendMessage(context, MsgType.TYPE_LOCATION, toUid, toNickname, msgContent, fingerPrint, sucessObs);
	}

	/**
	 * 在后台线程中发送临时聊天消息，成功后调用回调并创建聊天提醒，失败时给出提示。
	 *
	 * @param activity 当前 {@link Activity} 对象
	 * @param msgType 消息类型
	 * @param friendUid 好友ID
	 * @param friendName 好友显示名称
	 * @param msg 消息内容
	 * @param fingerPrint 指纹ID
	 * @param sucessObs 在数据成功发送给对方后要额外处理的事情
	 */
	public static void sendMessage(final Activity activity, final int msgType
			, final String friendUid, final String friendName, final String msg
			, final String fingerPrint, Observer sucessObs) {
		// A null or empty msg returns silently: no toast, no send, and the observer is never
		// called.
		if (null != msg && msg.length() > 0)
		{
			// 检查临时聊天对象是否已经是好友，是的话就无法继续发送消息了，并给出友好提示
			if(YYIMManager.getImClientManager().getFriendsListProvider().containsUid(friendUid))
			{
				// A target who is already a friend is refused before anything is sent, and the
				// observer is not called. A null name is shown as "He/She".
				WidgetUtils.showToast(activity
						, MessageFormat.format(activity.getString(R.string.sdk_temp_chat_has_already_be_friend), (friendName == null? "He/She" : friendName))
						, WidgetUtils.ToastType.WARN);
				return;
			}

			String originalFriendName = friendName;

			// doInBackground runs the network send off the main thread. onPostExecute runs on the
			// main thread, so the observers, which write local records and may touch the UI,
			// execute there.
			new AsyncTask<Object, Integer, Integer>() {
				public Observer callback = null;

				@Override
				public Integer doInBackground(Object... arg0) {

					// execute(sucessObs) always passes a one-element array, so arg0 is non-null.
					// With a null observer the element is null and callback stays null.
					if(arg0 != null) {
						// 记录回调observer
						callback = (Observer)arg0[0];
					}

					return sendGuestMessage(activity, msgType, friendUid, msg, fingerPrint);
				}

				@Override
				public void onPostExecute(Integer code) {
					// 0 means sent. Only then do the observer and the chat alarm run, the observer
					// first. Any other code is logged, shows an error toast, and skips both.
					if(code == 0) {
						// 调用回调
						if(callback != null) {
							callback.update(null, null);
						}

						// 创建一条聊天提醒
						AlarmsProvider.createChatAlarm(activity, msgType, friendUid, originalFriendName, msg);
					}
					else {
						Logger.debug(getTag(), "网络发送数据失败，错误码：code=" + code);

						WidgetUtils.showToast(activity, activity.getString(R.string.sdk_chat_message_send_error)
								, WidgetUtils.ToastType.ERROR);
					}
				}
			}.execute(sucessObs);
		}
	}

	/**
	 * 发送文本。
	 * <p>
	 * 可能是文本，也可能是小程序，还可能是短视频卡片。
	 *
	 * @param context  上下文对象
	 * @param tempChatUIDForInit 好友ID
	 * @param friendName 好友显示名称
	 * @param content  要发送的文本内容
	 * @param sucessObsExtra 该参数存在的意义请参阅 {@link #sendMessage(Activity, int, String, String, String, String, Observer)} 中同名参数描述
	 */
	public static void sendText(Activity context, String tempChatUIDForInit
			, String friendName, String content, Observer sucessObsExtra) {
		// 发送小程序时（格式为 app:小程序ID或名称）
		if(content.toLowerCase().startsWith("app:"))
		{
			// The "app:" prefix is matched case-insensitively, but the id or name must match
			// exactly. "app:weather" splits into two parts and looks up "weather". "app:" or
			// "app:a:b" yields no name and ends in the not-found toast.
			String[] _arr = content.split(":");
			// 找到小程序的ID或名称
			String headerIdOrName = _arr.length == 2?_arr[1]:"";
			if(!TextUtils.isEmpty(headerIdOrName))
			{
				List<AppletListBean> apps = AppletUtils.getApplets();
				if(apps.size() > 0) {
					for(AppletListBean app : apps) {
						// 小程序ID
						String appletId = app.appletId;
						// 小程序名称
						String appletName = app.appletName;

						// 找到匹配的小程序
						if(appletId.equals(headerIdOrName) || appletName.equals(headerIdOrName)) {
							// 生成小程序消息内容
							AppletMeta msgAppletObject = new AppletMeta(tempChatUIDForInit, appletId, appletName
									, app.appletTitle, app.appletImage, app.appletUrl);
							// 生成指纹ID
							String fingerPrint = Protocal.genFingerPrint();
							// 发送成功后的回调
							Observer sucessObs = (observable, arg) ->
									onAppletSent(context, tempChatUIDForInit, msgAppletObject, fingerPrint, sucessObsExtra, observable, arg);
							// 生成发送出去的json内容
							String msgContent = new Gson().toJson(msgAppletObject);
							sendMessage(context, CMsgType.TYPE_APPLET, tempChatUIDForInit, friendName, msgContent, fingerPrint, sucessObs);

							// Returning here skips the not-found toast below. The first applet
							// whose id or name matches wins.
							return; // 找到后就不用再找下去了
						}
					}
				}
			}

			// 未找到匹配的小程序
			WidgetUtils.showToast(context, context.getString(R.string.sdk_t_0039));
		}
		// 发送短视频卡片时
		else if(VideoCardParser.isVideoCardText(content)) {
			// 生成指纹ID
			String fingerPrint = Protocal.genFingerPrint();
			// 发送成功后的回调
			Observer sucessObs = (observable, arg) ->
					onVideoCardSent(context, tempChatUIDForInit, content, fingerPrint, sucessObsExtra, observable, arg);
			// Video card text is sent as is with type 15, not wrapped in JSON.
			sendMessage(context, CMsgType.TYPE_VIDEO_CARD, tempChatUIDForInit, friendName, content, fingerPrint, sucessObs);
		}
		// 都不是时，则为：文本
		else {
			// 生成指纹ID
			String fingerPrint = Protocal.genFingerPrint();
			// 发送成功后的回调
			Observer sucessObs = (observable, arg) ->
					onTextSent(context, tempChatUIDForInit, content, fingerPrint, sucessObsExtra, observable, arg);
			sendMessage(context, MsgType.TYPE_TEXT, tempChatUIDForInit, friendName, content, fingerPrint, sucessObs);
		}
	}

	/**
	 * 发送消息撤回指令。
	 *
	 * @param context  上下文对象
	 * @param the_fingerPrint the_fingerPrint
	 * @param tempChatUIDForInit 好友ID
	 * @param friendName 好友显示名称
	 * @param content  要发送的消息撤回指令内容
	 * @param sucessObsExtra 该参数存在的意义请参阅 {@link #sendMessage(Activity, int, String, String, String, String, Observer)} 中同名参数描述
	 */
	public static void sendRevoke(Activity context
			, String the_fingerPrint, String tempChatUIDForInit, String friendName, RevokedMeta content, Observer sucessObsExtra) {
		// The revoke reuses the fingerprint of the message being revoked instead of generating a
		// new one, and saves nothing locally.
		sendMessage(context, MsgType.TYPE_REVOKE, tempChatUIDForInit, friendName, new Gson().toJson(content), the_fingerPrint, new Observer() {
			@Override
			public void update(Observable o, Object arg) {
				// 调用回调
				if(sucessObsExtra != null) {
					sucessObsExtra.update(null, null);
				}
			}
		});
	}

	/**
	 * 发送短视频。
	 *
	 * @param context  上下文对象
	 * @param tempChatUIDForInit 好友ID
	 * @param friendName 好友显示名称
	 * @param content  要发送的短视频内容
	 * @param fingerPring 指纹ID
	 * @param sucessObsExtra 该参数存在的意义请参阅 {@link #sendMessage(Activity, int, String, String, String, String, Observer)} 中同名参数描述
	 */
	public static void sendShortVideo(Activity context
			, String tempChatUIDForInit, String friendName, FileMeta content, String fingerPring, Observer sucessObsExtra) {
		sendMessage(context, MsgType.TYPE_SHORTVIDEO, tempChatUIDForInit, friendName, new Gson().toJson(content), fingerPring, new Observer() {
			@Override
			public void update(Observable o, Object arg) {
				// 调用回调
				if(sucessObsExtra != null) {
					sucessObsExtra.update(null, null);
				}
			}
		});
	}

	/**
	 * 发送语音。
	 *
	 * @param context  上下文对象
	 * @param tempChatUIDForInit 好友ID
	 * @param friendName 好友显示名称
	 * @param voiceFileName 要发送的语音文件名
	 * @param fingerPring 指纹ID
	 * @param sucessObsExtra 该参数存在的意义请参阅 {@link #sendMessage(Activity, int, String, String, String, String, Observer)} 中同名参数描述
	 */
	public static void sendVoice(Activity context
			, String tempChatUIDForInit, String friendName, String voiceFileName, String fingerPring, Observer sucessObsExtra) {
		// The voice content is the file name itself, not JSON.
		sendMessage(context, MsgType.TYPE_VOICE, tempChatUIDForInit, friendName, voiceFileName, fingerPring, new Observer() {
			@Override
			public void update(Observable o, Object arg) {
				// 调用回调
				if(sucessObsExtra != null) {
					sucessObsExtra.update(null, null);
				}
			}
		});
	}

	public static int sendGuestMessageWithQoS(Context context, int msgType, String friendUid, String msgContent, boolean QoS, String fingerPrint)
	{
		MsgBody4Guest tcmd = buildOwnGuestMsgBody(context, msgType, friendUid, msgContent);
		return sendMsgBody(context, tcmd, QoS, fingerPrint);
	}

	public static int sendMsgBody(Context context
			, MsgBody4Guest tcmd, boolean QoS, String fingerPrint) {
		// 目标
		String targetId = "0";
		// 发送消息内容
		String content = null;
		content = new Gson().toJson(tcmd);
		// Every guest message goes out with target "0". The real recipient travels inside the JSON
		// body, set by buildOwnGuestMsgBody. 42 is passed for every such packet.
		return SendDataHelper.sendMessageWithFingerPrint(context, targetId, content, QoS, fingerPrint, 42);
	}
}
