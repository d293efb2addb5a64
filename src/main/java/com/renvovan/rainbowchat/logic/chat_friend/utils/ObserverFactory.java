/*
 * Turns observer notifications into UI actions on the main thread, each class overriding
 * updateInMain from ObserverMain and casting the payload to the shape it expects. Friend presence
 * changes arrive as a String array and are routed to two empty hooks for subclasses to fill. A
 * received gift starts an async load of gift metadata whose callback shows a toast. Incoming voice
 * and video call requests are checked against calls already in progress and the caller's roster
 * entry before a dialog or screen opens. Each observer keeps the Activity it was built with, and
 * for voice calls also a layout and a voice wrapper, and reads them again in later callbacks.
 */
package com.renvovan.rainbowchat.logic.chat_friend.utils;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import com.selsatec.android.ObserverMain;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.logic.chat_friend.gift.GiftsProvider;
import com.renvovan.rainbowchat.logic.chat_friend.gift.model.Gift;
import com.renvovan.rainbowchat.logic.chat_friend.gift.model.GiftInPackageMeta;
import com.renvovan.rainbowchat.logic.chat_friend.gift.model.GiftsMeta;
import com.renvovan.rainbowchat.logic.chat_friend.vv.IRealTimeVoiceWrapper;
import com.renvovan.rainbowchat.logic.chat_friend.vv.RealTimeVoiceWrapper;
import com.renvovan.rainbowchat.logic.chat_friend.vv.VideoActivityNew;
import com.renvovan.rainbowchat.logic.chat_friend.vv.VoiceCallComeDialog;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;

import java.text.MessageFormat;
import java.util.Observable;
import java.util.Observer;

/**
 * 观察者相关的工厂方法类。
 */
public class ObserverFactory
{
    /**
     * 用于好友在线状态变化的观察者。
     * <p>
     * 使用方法是在onFriendOnline(String, String)和onFriendOffline(String, String)方法中写上业务逻辑
     * 即可，因为这两个方法会自动是在UI主线程执行哦。
     */
    public static class FriendLiveStatusChangeObs extends ObserverMain
    {
        /**
         * 当有好友上线时被调用。
         * <p>
         * <b>注意：</b>本方法是在{@link #updateInMain(Observable, Object)}的基础上封装的，
         * 即本方法是会自动在UI主线程触发的，所以请放心在本方法里写更新UI的代码吧:)
         *
         * @param nickName 好友的昵称
         * @param friendUid 好友的UID
         * @see {@link #updateInMain(Observable, Object)}
         */
        public void onFriendOnline(String nickName, String friendUid)
        {
            // 做UI界面更新的工作放在此处即可（这是自动运行于UI主线程哦）
        }

        /**
         * 当有好友下线时被调用。
         * <p>
         * <b>注意：</b>本方法是在{@link #updateInMain(Observable, Object)}的基础上封装的，
         * 即本方法是会自动在UI主线程触发的，所以请放心在本方法里写更新UI的代码吧:)
         *
         * @param nickName 好友的昵称
         * @param friendUid 好友的UID
         * @see {@link #updateInMain(Observable, Object)}
         */
        public void onFriendOffline(String nickName, String friendUid)
        {
            // 做UI界面更新的工作放在此处即可（这是自动运行于UI主线程哦）
        }

        /**
         * 根据在线状态分发到onFriendOnline或onFriendOffline。
         *
         * @param observable
         * @param data 包含三个String类型的内容：friendName, onlineType, friendUid
         * @see Observer#update(Observable, Object)
         */
        @Override
        public void updateInMain(
                Observable observable, Object data)
        {
            /****************************以下开始处理好友的实时在线状态事件****************************/
            if (data != null) {
                // The payload is cast without a check and must be a String array holding name,
                // status and uid at indexes 0, 1 and 2; indexes 0 and 2 are read only when the
                // status is "1" or "0".
                String[] changedInfoArray = (String[]) data;
                // Status "1" goes to onFriendOnline and "0" to onFriendOffline; any other value,
                // null included, is ignored without error because equals is called on the literal.
                if ("1".equals(changedInfoArray[1])) {
                    onFriendOnline(changedInfoArray[0], changedInfoArray[2]);
                } else if ("0".equals(changedInfoArray[1])) {
                    onFriendOffline(changedInfoArray[0], changedInfoArray[2]);
                }
            }
            /****************************以上处理好友的实时在线状态事件****************************/
        }
    }

    /**
     * 用于处理通用界面（也可以理解成所有聊天界面）上的礼物接收时的观察者。
     */
    public static class ReceivedGiftObserverForCommonUI extends ObserverMain
    {
        /**
         * Read again inside the async callback after updateInMain has returned, so the toast is
         * shown with this Activity.
         */
        public Activity activity = null;

        public ReceivedGiftObserverForCommonUI(Activity activity)
        {
            this.activity = activity;
        }

        @Override
        public void updateInMain(Observable observable, Object data)
        {
            // The payload must be an Object array with the gift identifier as a String at index 0
            // and a GiftInPackageMeta at index 1.
            Object[] _paramArray = (Object[])data;
            // Final because the anonymous observer below captures it.
            final String giftIdent = (String)_paramArray[0];
            GiftInPackageMeta gfp = (GiftInPackageMeta)_paramArray[1];

            //** 收集到本地礼物包信息后，要收到礼物包“礼物收到”的提示
            AsyncTask task = new GiftsProvider.LoadGiftsMetaAsyncTask(this.activity).setShowProgress(false);
            // The task gets the current gift metadata from GiftsProvider and a result observer;
            // that observer's update receives the loaded GiftsMeta, in which the gift is looked up
            // by identifier.
            task.execute(GiftsProvider.getInstance().getGiftsMeta(false), new Observer()
            {
                @Override
                public void update(Observable observable, Object data)
                {
                    GiftsMeta gm = (GiftsMeta)data;
                    Gift g = gm.getGift(giftIdent);
                    // An identifier missing from the metadata gives no toast; otherwise the gift
                    // name and price are passed as arguments 0 and 1 to MessageFormat to fill the
                    // hint string.
                    if(g != null)
                    {
                        //** 礼物收到提示
                        WidgetUtils.showToast(activity, MessageFormat.format(activity.getString(R.string.sdk_chatting_gift_received_hint), g.getGift_name(), g.getPrice()), WidgetUtils.ToastType.OK);
                    }
                }
            });
        }
    }

    /**
     * 用于处理通用界面（也可以理解成所有聊天界面）上的实时语音聊天请求时的观察者。
     */
    public static class RealTimeVoiceChatRequestObserver extends ObserverMain
    {
        public static final String TAG = "RealTimeVoiceChatRequestObserver";
        public Activity activity = null;
        public ViewGroup layout = null;
        /**
         * May be null; every use below checks it, so without a wrapper the in-call check is
         * skipped and accepting a call starts nothing.
         */
        public IRealTimeVoiceWrapper realTimeVoiceWrapper = null;

        /**
         * The layout is shown when a call is accepted and hidden when accepting fails, and those
         * callbacks do not check it, so it must not be null by then.
         */
        public RealTimeVoiceChatRequestObserver(Activity activity, ViewGroup layoutOfRealTimeVoiceOpr, IRealTimeVoiceWrapper realTimeVoiceWrapper)
        {
            this.activity = activity;
            this.layout = layoutOfRealTimeVoiceOpr;
            this.realTimeVoiceWrapper = realTimeVoiceWrapper;
        }

        @Override
        public void updateInMain(Observable observable, Object data)
        {
            // With no Activity no toast or dialog can be built, so the request is dropped.
            if(this.activity == null)
                return;

            //** 如果呼入对话框已在显示，则不处理
            if(VoiceCallComeDialog.isCallShowing())
            {
                //* 呼入对话框已在显示中，不再重复弹出，仅作提示
                WidgetUtils.showToast(this.activity, activity.getString(R.string.sdk_real_time_chat_be_request_from_notification_duplicate_be_calling), WidgetUtils.ToastType.WARN);
                // Returns before the payload is read, so a second request while the incoming-call
                // dialog is up does not stack another dialog.
                return;
            }

            //** 发起请求的好友
            String friendUid = (String)data;
            // A null roster entry is allowed here; it only blanks the name in the busy prompt or
            // cancels the request below.
            RosterElementEntity2 rm = YYIMManager.getImClientManager().getFriendsListProvider().getRosterEntity(friendUid);

            //** 如果正在实时语音通话中，则提示后不处理
            if(realTimeVoiceWrapper != null && realTimeVoiceWrapper.isInCall())
            {
                new AlertDialog.Builder(this.activity)
                        .setTitle(this.activity.getString(R.string.sdk_general_prompt))
                        .setMessage(MessageFormat.format(activity.getString(R.string.sdk_real_time_chat_request_at_real_time_voice_chating), rm != null?(rm.getNickNameWithRemark()+" "):""))
                        .setPositiveButton(this.activity.getString(R.string.sdk_general_got_it), null)
                        .show();
            }
            else
            {
                // The uid must parse as an int, since Integer.parseInt throws otherwise and the
                // rest of this branch would not run.
                Logger.verbose("ObserverFactory", ">>>>Integer.parseInt(A_UID)="+Integer.parseInt(friendUid));
                // A caller not found in the roster or not online gets no dialog; the request is
                // only logged.
                if(rm == null || !rm.isOnline())
                {
                    Logger.error(TAG, "！接收到的实时语音聊天请求用户的UID是："+friendUid+"，但他现在不在线，实时语音聊天取消！");
                }
                else
                {
                    Logger.info(TAG, "！接收到的视频请求用户的UID是："+friendUid+",user_id="+rm.getUser_uid());
                    // The dialog's callbacks tie it to this observer's state through the captured
                    // friendUid, layout and voice wrapper.
                    VoiceCallComeDialog dlg = new VoiceCallComeDialog(this.activity, friendUid)
                    {
                        @Override
                        public void onAcceptFailed()
                        {
                            // When accepting fails, any call held by the wrapper is stopped with
                            // false and the layout is hidden, reverting the visible state set in
                            // onAccepted.
                            super.onAcceptFailed();
                            if(realTimeVoiceWrapper != null)
                                realTimeVoiceWrapper.stopCall(false);
                            layout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAccepted()
                        {
                            super.onAccepted();
                            layout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onCallAccepted()
                        {
                            super.onCallAccepted();

                            // The call itself starts only here, once the dialog reports it
                            // accepted, with false, the caller uid and -1 as arguments.
                            if(realTimeVoiceWrapper != null)
                                realTimeVoiceWrapper.startCall(false, friendUid, -1);
                        }

                        @Override
                        public void onRejected()
                        {
                            super.onRejected();
                        }
                    };
                    dlg.show();
                }
            }
        }
    }

    /**
     * 收到实时语音聊天邀请时，自动启动并跳转到聊天界面的观察者。
     */
    public static class RealTimeVoiceChatRequestForNotIntChatUIObserver extends ObserverMain
    {
        public Activity activity = null;

        public RealTimeVoiceChatRequestForNotIntChatUIObserver(Activity activity)
        {
            this.activity = activity;
        }

        @Override
        public void updateInMain(Observable observable, Object data)
        {
            //** 发起请求的好友
            String friendUid = (String)data;
            // Instead of prompting, opens the friend chat screen built by IntentFactory with the
            // voice flag true and the current time in milliseconds; with no Activity the request
            // is dropped.
            if(activity != null)
                activity.startActivity(IntentFactory.buildFriendChattingIntentWithVoice(activity, friendUid, true, System.currentTimeMillis()));
        }
    }

    /**
     * 用于处理通用界面（也可以理解成所有聊天界面）上的视频聊天实时请求时的观察者。
     */
    public static class ViodeoChatRequestObserver extends ObserverMain
    {
        public static final String TAG = "ViodeoChatRequestObserver";
        public Activity activity = null;

        public ViodeoChatRequestObserver(Activity activity)
        {
            this.activity = activity;
        }

        @Override
        public void updateInMain(Observable observable, Object data)
        {
            //** 发起请求的好友
            String friendUid = (String) data;
            // The roster entry may be null; it then blanks the name in the busy prompts and
            // prevents the call screen from opening.
            RosterElementEntity2 rm = YYIMManager.getImClientManager().getFriendsListProvider().getRosterEntity(friendUid);

            // The uid must parse as an int, since Integer.parseInt throws otherwise and none of
            // the checks below run.
            Logger.verbose("ObserverFactory", ">>>>Integer.parseInt(A_UID)=" + Integer.parseInt(friendUid));

            //** 如果正在实时语音通话或视频通话中，则提示后不处理
            if (RealTimeVoiceWrapper.isCallActive()) {
                new AlertDialog.Builder(this.activity)
                        .setTitle(this.activity.getString(R.string.sdk_general_prompt))
                        .setMessage(MessageFormat.format(activity.getString(R.string.sdk_video_chat_request_at_real_time_chating), rm != null ? (rm.getNickNameWithRemark() + " ") : ""))
                        .setPositiveButton(this.activity.getString(R.string.sdk_general_got_it), null)
                        .show();
            } else {
                if (VideoActivityNew.isActive()) {
                    new AlertDialog.Builder(this.activity)
                            .setTitle(this.activity.getString(R.string.sdk_general_prompt))
                            .setMessage(MessageFormat.format(activity.getString(R.string.sdk_video_chat_request_at_video_chating), rm != null ? (rm.getNickNameWithRemark() + " ") : ""))
                            .setPositiveButton(this.activity.getString(R.string.sdk_general_got_it), null)
                            .show();
                } else {
                    // Only an online caller found in the roster opens the incoming video call
                    // screen, keyed by the roster entry's user uid rather than the notified
                    // string; otherwise the request is logged and dropped.
                    if (rm != null && rm.isOnline()) {
                        Logger.info(TAG, "！接收到的视频请求用户的UID是：" + friendUid + ",user_id=" + rm.getUser_uid());
                        activity.startActivity(IntentFactory.buildVideoCallComeIntent(activity, rm.getUser_uid()));
                    } else {
                        Logger.error(TAG, "！！！！！！！！！接收到的视频请求用户的UID是：" + friendUid + "，但他现在不在线，视频聊天取消！");
                    }
                }
            }
        }
    }
}
