/*
 * Routes each IM data packet by its integer typeu to a handler. A first group of types is handled
 * inline with toasts, preference writes and EventBus posts, and returns early. The rest go through
 * one else-if chain, mostly to ChatMessageEventProcessor. Group, invitation, command and
 * one-to-one messages are queued on MBThreadPoolExecutor; the others run on the calling thread.
 * The call-related handlers are given the observer fields the UI has set through the setters, as
 * those fields stand when the packet is dispatched. AV events are ignored.
 */
package com.renvovan.rainbowchat.network.im;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.MsgBody4Group2;
import com.renvovan.rainbowchat.logic.chat_friend.utils.MessageHelper;
import com.renvovan.rainbowchat.logic.chat_group.utils.GMessageHelper;
import com.renvovan.rainbowchat.logic.chat_root.config.GroupConfig;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.async.QueryGroupRedPakNoticeInfo;
import com.renvovan.rainbowchat.utils.DeviceIdUtil;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.NotificationPromptHelper;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.utils.Tags;
import com.renvovan.rainbowchat.im.dto.MsgType;
import com.renvovan.rainbowchat.logic.chat_root.CMsgType;

import java.util.Observer;

import net.x52im.mobileimsdk.android.event.ChatMessageEvent;
import net.x52im.mobileimsdk.android.utils.MBThreadPoolExecutor;
import net.x52im.rainbowav.sdk.iface.IReceiveEventListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 本类主要集中了IM SDK聊天信息类事件处理。
 *
 */
public class ChatMessageEventListener implements ChatMessageEvent, IReceiveEventListener {
	public final static String TAG = "ChatMessageEventListener";
	
	/**
	 * Captured at construction and used by every handler, including those run later inside
	 * background runnables.
	 */
	public Context context;

	public ChatMessageEventListener(Context context) {
		this.context = context;
	}

	/** 实时视频聊天请求的观察者 */
	public Observer videoChatRequestObserver = null;
	
	/** 实时语音聊天请求的观察者（当前在实时语音UI时） */
	public Observer realTimeVoiceChatRequestObserver = null;
	/** 实时语音聊天请求的观察者（当前应用不在聊天UI时） */
	public Observer realTimeVoiceChatRequestForNotIntChatUIObserver = null;

	/** 用于视频通话中收到了对方同意聊天进入实时聊天UI的通知 */
	public Observer videoCallOutObserver = null;
	/** 用于视频通话中收到了对方取消聊天请求的通知 */
	public Observer videoCallComeObserver = null;

	/** 用于实时语音通话中收到了对方同意聊天进入实时聊天UI的通知 */
	public Observer realTimeVoiceCallOutObserver = null;
	/** 用于实时语音聊天中收到了对方取消聊天请求的观察者 */
	public Observer realTimeVoiceCallComeObserver = null;
	
	/** 接收到礼物时的观察者 */
	public Observer receivedGiftObserver = null;
	/** 接收到礼物时的观察者（通用界面） */
	public Observer receivedGiftObserverForCommonUI = null;

	/**
	 * 通用的消息级别异常回调之接口实现.
	 *
	 * @param errorCode
	 * @param errorMessage
	 */
	@Override
	public void onErrorResponse(int errorCode, String errorMessage) {
		// Server error answers are only logged; no observer or UI is told.
		Logger.debug(TAG, "收到了服务端返回的错误信息：errorCode=" + errorCode + ""
        + ", errorMsg=" + errorMessage);
	}

	/**
	 * 收到IM通道数据时的处理.
	 *
	 * @param fingerPrintOfProtocal
	 * @param userid
	 * @param dataContent
	 * @param typeu
	 */
	@Override
	public void onReceiveMessage(String fingerPrintOfProtocal, final String userid, final String dataContent, int typeu) {
		// This try catches exceptions thrown on the calling thread, including from the synchronous
		// processor calls, and logs only the message. Code inside runInBackground runs later on
		// another thread, so this catch does not reach it.
		try {
			Logger.verbose(TAG, "[" + "typeu=" + typeu + "] IM通道收到来自对象"
					+ userid + "的数据dataContent=" + dataContent + "，"
					+ "fingerPrintOfProtocal=" + fingerPrintOfProtocal);

			// Each check in this first group returns, so these types never reach the else-if chain
			// below.
			if (typeu == 777) {
				// The toast appears only when the payload differs from the id DeviceIdUtil
				// generates for this device; an equal payload is dropped silently.
				if (!TextUtils.equals(DeviceIdUtil.generateDeviceId(context), dataContent)) {
					YYIMManager.showToast(context.getString(R.string.sdk_another_device_login));
				}
				return;
			}
			if (typeu == 666) {
				// The payload itself is used as the toast text.
				YYIMManager.showToast(dataContent);
				return;
			}
			if (typeu == 200) {
				// The notice is cached before the event is posted, so subscribers to the fixed
				// event string can read it from the cache.
				QueryGroupRedPakNoticeInfo.addNoticeItemToCache(context, dataContent);
				EventBus.getDefault().post("group_red_pak_notice");
				return;
			}
			if (typeu == 82) {
				// 处理头像更新提醒
				ChatMessageEventProcessor.handleAvatarChanged(context, dataContent);
				return;
			}
			// Type 78 packets are dropped without any handling.
			if (typeu == 78) {
				return;
			}

			// 以下几类通知处理时出现的异常直接忽略
			try {
				if (typeu == 87) {
					// The walletId is both the stored value and the suffix of the preference key
					// and event name. For example walletId "w1" gives key and event
					// "red_pak_complete_w1".
					String messageRedPakGetter = new JSONObject(dataContent).optString("walletId");
					PreferencesToolkits.putUserString(YYIMManager.getAppContext(), "red_pak_complete_" + messageRedPakGetter, messageRedPakGetter);
					EventBus.getDefault().post("red_pak_complete_" + messageRedPakGetter);
					return;
				}
				
				if (typeu == 101) {
					JSONObject jsonObject = new JSONObject(dataContent);
					String gid = jsonObject.optString("groupId");
					String forbidStatus = jsonObject.optString("forbidStatus");
					// The raw groupId and forbidStatus strings are passed on unchanged.
					GroupConfig.setUserInfoGroupSayState(gid, forbidStatus);
					return;
				}
				
				// Types 102 and 103 are accepted and ignored.
				if (typeu == 102 || typeu == 103) {
					return;
				}

				// 已读消息通知的处理
				if (typeu == 84) {
					JSONObject jsonObject = new JSONObject(dataContent);
					String targetId = jsonObject.optString("targetId");
					String userId = jsonObject.optString("userId");
					String time = jsonObject.optString("time");
					// The read time is stored under a per-target key, and an event with the same
					// name is posted. For example targetId "42" writes "set_has_read_msg_42" and
					// posts "set_has_read_msg_42", so a subscriber can read the time back.
					PreferencesToolkits.putUserString(YYIMManager.getAppContext(), "set_has_read_msg_" + targetId, time);
					EventBus.getDefault().post("set_has_read_msg_" + targetId);
					return;
				}
			} catch (Exception e) {
				return;
			}

			// 在线状态通知的处理
			if (typeu == 86) {
				ChatMessageEventProcessor.handleOnlineStatusChanged(context, dataContent);
			}
			// 好友上线通知的处理
			else if(typeu == 1) {
				ChatMessageEventProcessor.handleFriendOnline(context, dataContent);
			}
			// 好友下线通知的处理
			else if(typeu == 2) {
				ChatMessageEventProcessor.handleFriendOffline(dataContent);
			}
			else if(typeu == 43) {
				ChatMessageEventProcessor.handleGuestChatMessage(context, fingerPrintOfProtocal, dataContent);
			}
			// 群聊消息的处理
			else if(typeu == 45) {
				// runInBackground queues the group message and returns at once.
				MBThreadPoolExecutor.runInBackground(new Runnable() {
					@Override
					public void run() {
						ChatMessageEventProcessor.handleGroupChatMessage(context, fingerPrintOfProtocal, dataContent);
					}
				});
			}
			// 被管理员邀请直接加入群聊
			else if(typeu == 46) {
				MBThreadPoolExecutor.runInBackground(() -> ChatMessageEventProcessor.handleGroupInvitationJoined(context, dataContent));
			}
			// 群聊消息的处理（含红包系统消息）
			else if(typeu == 47) {
				MBThreadPoolExecutor.runInBackground(() -> {
					//处理红包系统消息
					MsgBody4Group2 group = GMessageHelper.parseGroupChatMsg(dataContent);
					if (group.getTy() == MsgType.TYPE_SYSTEAM$INFO) {
						if ("1".equals(group.getSt())) {
							Logger.verbose(Tags.TRACE.name(), "锦鲤红包系统消息[在线]:" + dataContent);
							// For st "1" the message is retyped and reserialized, then handled
							// three times with distinct fingerprints. For example "abc" becomes
							// "abc", "abc_1" and "abc_2".
							group.setTy(CMsgType.TYPE_SYSTEM_INFO_RED_PAK_JL);
							String jsrContent = JSON.toJSONString(group);
							ChatMessageEventProcessor.handleGroupChatMessage(context, fingerPrintOfProtocal, jsrContent);
							ChatMessageEventProcessor.handleGroupChatMessage(context, fingerPrintOfProtocal + "_1", jsrContent);
							ChatMessageEventProcessor.handleGroupChatMessage(context, fingerPrintOfProtocal + "_2", jsrContent);

						} else if ("2".equals(group.getSt())) {
							// For st "2" the message is retyped and handled once under the
							// original fingerprint.
							group.setTy(CMsgType.TYPE_SYSTEM_INFO_RED_PAK_GET);
							String jsrContent = JSON.toJSONString(group);
							ChatMessageEventProcessor.handleGroupChatMessage(context, fingerPrintOfProtocal, jsrContent);
						} else {
							// Any other st value passes the original payload through unchanged.
							ChatMessageEventProcessor.handleGroupChatMessage(context, fingerPrintOfProtocal, dataContent);
						}
					} else {
						ChatMessageEventProcessor.handleGroupChatMessage(context, fingerPrintOfProtocal, dataContent);
					}
				});
			}
			// 群解散
			else if(typeu == 48) {
				MBThreadPoolExecutor.runInBackground(new Runnable() {
					@Override
					public void run() {
						ChatMessageEventProcessor.handleGroupDismissedMt48(context, userid, dataContent);
					}
				});
			}
			// "约群"指令
			else if(typeu == 49) {
				MBThreadPoolExecutor.runInBackground(new Runnable() {
					@Override
					public void run() {
						ChatMessageEventProcessor.handleGroupCommandMt49(context, userid, dataContent);
					}
				});
			}
			// "约群"确认回复指令
			else if(typeu == 50) {
				MBThreadPoolExecutor.runInBackground(new Runnable() {
					@Override
					public void run() {
						ChatMessageEventProcessor.handleGroupCommandMt50(context, userid, dataContent);
					}
				});
			}
			// 群名称修改操作
			else if(typeu == 51) {
				MBThreadPoolExecutor.runInBackground(new Runnable() {
					@Override
					public void run() {
						ChatMessageEventProcessor.handleGroupNameChanged(context, dataContent);
					}
				});
			}
			// 错误通知的处理
			else if (typeu == 6) {
				// The command content is parsed twice: once to log it, then to show it as an error
				// notification.
				Logger.debug(TAG, MessageHelper.parseCommandContent(dataContent));
				// 显示错误提示信息
				NotificationPromptHelper.showErrorNotification(context, MessageHelper.parseCommandContent(dataContent));
			}
			// 好友请求的处理
			else if (typeu == 7) {
				ChatMessageEventProcessor.handleFriendRequest(context, dataContent);
			}
			// 好友请求接受后的处理逻辑
			else if(typeu == 10) {
				ChatMessageEventProcessor.handleFriendAdded(context, dataContent);
			}
			// 好友请求拒绝后的处理逻辑
			else if(typeu == 12) {
				ChatMessageEventProcessor.handleFriendRequestRejected(context, dataContent);
			}
			// 处理实时视频聊天结束后的逻辑
			else if(typeu == 14) {
				ChatMessageEventProcessor.handleVideoChatEnd(context, dataContent);
			}
			// 视频转语音请求的处理
			else if(typeu == 15) {
				ChatMessageEventProcessor.handleVideoToAudioSwitch(context, dataContent);
			}
			
			// 对方语音转视频请求，回调处理
			else if(typeu == 16) {
				ChatMessageEventProcessor.handleAudioToVideoSwitch(context, dataContent);
			}

			// 收到对方同意视频聊天请求
			else if(typeu == 19) {
				// Type 19 is handled locally: the parsed command content is taken as the sender
				// uid. Type 20 instead goes to the processor along with the same
				// videoCallOutObserver.
				handleVideoChatAccepted(MessageHelper.parseCommandContent(dataContent));
			}
			else if(typeu == 20) {
				ChatMessageEventProcessor.handleVideoCallAccept(context, dataContent, videoCallOutObserver);
			}
			
			// 视频聊天请求的处理
			else if(typeu == 17) {
				ChatMessageEventProcessor.handleVideoChatRequest(context, dataContent, videoChatRequestObserver);
			}
			else if(typeu == 18) {
				ChatMessageEventProcessor.handleVideoCallCancel(context, dataContent, videoCallComeObserver);
			}
			// 处理实时语音聊天结束后的逻辑
			else if(typeu == 35) {
				ChatMessageEventProcessor.handleRealTimeVoiceChatEnd(context, dataContent);
			}
			// 收到了对方同意实时语音聊天请求
			else if(typeu == 34) {
				ChatMessageEventProcessor.handleRealTimeVoiceCallAccept(context, dataContent, realTimeVoiceCallOutObserver);
			}
			// 实时语音聊天请求的处理
			else if(typeu == 31) {
				// Both voice-request observers are passed, and the processor chooses between them.
				ChatMessageEventProcessor.handleRealTimeVoiceChatRequest(context, dataContent, realTimeVoiceChatRequestObserver, realTimeVoiceChatRequestForNotIntChatUIObserver);
			}
			// 收到了对方取消实时语音聊天请求
			else if(typeu == 32) {
				ChatMessageEventProcessor.handleRealTimeVoiceCallCancel(context, dataContent, realTimeVoiceCallComeObserver);
			}
			// 一对一聊天消息的处理
			else if (typeu == 3) {
				MBThreadPoolExecutor.runInBackground(new Runnable() {
					@Override
					public void run() {
						// The gift observer fields are read inside run(), so the values held when
						// the task runs are used, not those held when the packet arrived.
						ChatMessageEventProcessor.handleOneToOneChatMessage(context, userid, fingerPrintOfProtocal, dataContent, receivedGiftObserver, receivedGiftObserverForCommonUI);
					}
				});
			}
			// 未定义的消息类型
			else {
				// Unknown types are only logged, with the sender and the type.
				Logger.debug(TAG, "【非法】来自" + userid + "的未定义typeu="
                    + typeu + "数据包，无法继续处理，请核实协议定义！！！");
			}
		} catch (Exception e) {
			Logger.error(TAG, e.getMessage());
		}
	}
	
	/**
	 * AV events from the rainbowav SDK are accepted and ignored.
	 */
	@Override
	public void onReceiveEvent(int eventId, long fromAccount, byte[] detail)
	{
		// 不处理AV事件
	}

	/**
	 * 实时视频聊天请求的观察者的设置.
	 *
	 * @param videoChatRequestObserver
	 */
	public void setVideoChatRequestObserver(Observer videoChatRequestObserver) {
		this.videoChatRequestObserver = videoChatRequestObserver;
	}

	/**
	 * Returns without notifying when fromuid is null. Otherwise it calls the observer with
	 * argument 1, or only logs if no observer is set.
	 */
	public final void handleVideoChatAccepted(String fromuid) {
		if(fromuid == null)
			return;
		
		// 通知更新UI，进入实时视频聊天界面
		if( videoCallOutObserver != null) {
			videoCallOutObserver.update(null, 1);
		} 
		else {
			Logger.verbose(TAG, "收到了来自" + fromuid
					+ "的同意视频聊天请求，但videoCallOutObserver==null，无法进入视频聊天!");
		}
	}
	
	
	/**
	 * 实时语音接受后的回调处理.
	 *
	 * @param fromuid
	 */
	public final void handleRealTimeVoiceChatAccepted(String fromuid) {
		// Same pattern as handleVideoChatAccepted, applied to realTimeVoiceCallOutObserver.
		if(fromuid == null)
			return;
		
		// 通知更新UI，进入实时语音聊天界面
		if( realTimeVoiceCallOutObserver != null) {
			realTimeVoiceCallOutObserver.update(null, 1);
		} 
		else {
			Logger.verbose(TAG, "收到了来自" + fromuid
					+ "的同意实时语音聊天请求，但realTimeVoiceCallOutObserver==null，无法进入实时语音聊天!");
		}
	}
	
	
	/**
	 * 实时语音聊天请求的观察者的设置 (当前应用正在实时语音UI时调用).
	 *
	 * @param realTimeVoiceChatRequestObserver
	 */
	public void setRealTimeVoiceChatRequestObserver(Observer realTimeVoiceChatRequestObserver) {
		this.realTimeVoiceChatRequestObserver = realTimeVoiceChatRequestObserver;
	}
	
	/**
	 * 实时语音聊天请求的观察者的设置 （当前应用不在实时语音UI时调用）.
	 *
	 * @param realTimeVoiceChatRequestObserver
	 */
	public void setRealTimeVoiceChatRequestForNotIntChatUIObserver(Observer realTimeVoiceChatRequestObserver) {
		// Despite the parameter name, this sets the not-in-chat-UI observer field.
		this.realTimeVoiceChatRequestForNotIntChatUIObserver = realTimeVoiceChatRequestObserver;
	}
	
	/**
	 * 用于视频通话中收到了对方同意聊天进入实时聊天UI的通知.
	 *
	 * @param videoCallOutObserver
	 */
	public void setVideoCallOutObserver(Observer videoCallOutObserver) {
		this.videoCallOutObserver = videoCallOutObserver;
	}
	/**
	 * 用于视频通话中收到了对方取消聊天请求的通知.
	 *
	 * @param videoCallComeObserver
	 */
	public void setVideoCallComeObserver(Observer videoCallComeObserver) {
		this.videoCallComeObserver = videoCallComeObserver;
	}
	
	/**
	 * 用于实时语音通话中收到了对方同意聊天进入实时聊天UI的通知的观察者对象的设置.
	 *
	 * @param realTimeVoiceCallOutObserver
	 */
	public void setRealTimeVoiceCallOutObserver(Observer realTimeVoiceCallOutObserver) {
		this.realTimeVoiceCallOutObserver = realTimeVoiceCallOutObserver;
	}
	/**
	 * 用于实时语音通话中收到了对方取消聊天请求的观察者对象的设置.
	 *
	 * @param realTimeVoiceCallComeObserver
	 */
	public void setRealTimeVoiceCallComeObserver(Observer realTimeVoiceCallComeObserver) {
		this.realTimeVoiceCallComeObserver = realTimeVoiceCallComeObserver;
	}
	
	
	/**
	 * 用于接收到礼物时的通知之观察者对象的设置.
	 *
	 * @param observer
	 */
	public void setReceivedGiftObserver(Observer observer) {
		// Read by the one-to-one message task when it runs, so swapping the observer affects
		// messages still queued.
		this.receivedGiftObserver = observer;
	}
	/**
	 * 用于接收到礼物时的通知之观察者对象的设置(通用界面).
	 *
	 * @param observer
	 */
	public void setReceivedGiftObserverForCommonUI(Observer observer) {
		this.receivedGiftObserverForCommonUI = observer;
	}

}
