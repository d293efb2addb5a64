/*
 * Sends a video call invitation to a friend and waits for the answer, with a calling sound and a
 * timeout. initViews registers a listener for P2P controller events, starts the sound, then sends
 * the invite on a worker thread. The peer's answer arrives through the ObserverMain, which is
 * attached only while the screen is resumed. It opens the call screen on acceptance or shows the
 * refusal, and closes either way. finish() releases resources and sends a cancel to the peer,
 * while finishCall() releases them silently. releaseCall unregisters the listener, stops the
 * timeout and frees the player.
 */
package com.renvovan.rainbowchat.logic.chat_friend.vv;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsatec.android.DelayedHandler;
import com.selsatec.android.ObserverMain;
import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.chat_friend.utils.MessageHelper;
import com.renvovan.rainbowchat.logic.qrcode.utils.StatusBarUtils;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PromtHelper;

import java.text.MessageFormat;
import java.util.Observable;

import net.x52im.rainbowav.sdk.iface.IReceiveEventListener;

/**
 * 视频通话的“邀请”界面：发出邀请后等待对方应答。
 * 界面显示被邀请方的头像和昵称。
 */
public class VideoCallOutActivity extends DataLoadableActivity
{
    public static final String TAG = VideoCallOutActivity.class
            .getSimpleName();
    
    /** 通话的对方的昵称显示对象 */
    public TextView nickNameView = null;
    /** 等待/提示界面中的文本显示对象 */
    public TextView hintView = null;
    /** 结束按钮 */
    public View endBtn = null;
    /** 对方的头像显示对象 */
    public ImageView avatarView = null;
    
    /** 邀请的等待音 */
    public MediaPlayer mediaPlayer = null;
    
    /** 对方好友的uid */
    public String friendUid = null;
    
    /** 来自VC的事件通知监听器 */
    public NewVVReceiveEventListener receiveListener = null;
    
    /**
     * 释放通话所用到的资源
     */
    public void releaseCall(boolean finishNotSendCancle)
    {
        // Unregistering first stops controller events from reaching the listener once the screen
        // is closing.
        VVP2PProvider.getInstance(VideoCallOutActivity.this).getP2PController().unRegistryRequestEventListener(receiveListener);
        
        // Nulling the handler makes a repeated releaseCall skip this step and keeps a late timeout
        // from closing the screen again.
        if (delayedHandler != null)
        {
            delayedHandler.stop();
            delayedHandler= null;
        }
        
        // stop() can throw IllegalStateException in some player states; it is only logged so that
        // release() below still runs.
        try
        {
            if (mediaPlayer != null)
                mediaPlayer.stop();
        }
        catch (Exception e)
        {
            Logger.error(TAG, e.getMessage());
        }
        
        if (mediaPlayer != null)
        {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        
        // finishCall passes true and finish passes false; only false sends the cancel to the peer.
        if(!finishNotSendCancle)
            sendCancelInvite();
    }
    
    /**
     * 结束本邀请等待(或提示)界面（不向对方发送“取消”消息）.
     */
    public void finishCall()
    {
        releaseCall(true);
        // super.finish() is called directly, so the overridden finish() and its cancel message are
        // skipped.
        super.finish();
    }
    
    /**
     * 向对方发送“取消”邀请的消息（在finish()中调用）。
     */
    public final void sendCancelInvite()
    {
        // Sent on a worker thread; a result of 0 shows a hint, and any other value is logged and
        // shown as a warning toast.
        new AsyncTask<Object, Integer, Integer>()
        {
            @Override
            public Integer doInBackground(Object... params)
            {
                // getUser_uid() is called on the roster entry without a null check, so this path
                // requires friendUid to be in the friends list.
                final RosterElementEntity friendInfo = VideoCallOutActivity.this.imc().getFriendsListProvider()
                        .getRosterEntity(friendUid);
                
                int result = MessageHelper.sendVideoCallCancel(VideoCallOutActivity.this.self(),
                        friendInfo.getUser_uid(), VideoCallOutActivity.this.imc().getLocalUserInfo().getUser_uid());
                return result;
            }
            
            @Override
            public void onPostExecute(Integer result)
            {
                // 根据“取消”消息的发送结果给出提示
                if (result == 0)
                {
                    showHint($$(R.string.sdk_video_call_out_cancle_invite), false);
                }
                else
                {
                    Logger.error(VideoCallOutActivity.class.getSimpleName(), $$(R.string.sdk_video_call_out_send_cancle_failure));
                    WidgetUtils.showToast(VideoCallOutActivity.this, $$(R.string.sdk_video_call_out_send_cancle_failure),
                            WidgetUtils.ToastType.WARN);
                }
            }
        }.execute();
    }

    @Override
    public DataFromServer queryData(String... params)
    {
        return null;
    }

    @Override
    public void refreshToView(Object ret)
    {
    }

    @Override
    public void initDataFromIntent()
    {
        // Must run before initViews, which needs friendUid for the roster lookup, the sound and
        // the invite.
        this.friendUid = IntentFactory.parseVideoCallOutFriendUid(this.getIntent());
    }
    
    @Override
    public void initListeners()
    {
        // The end button goes through finish(), so the peer receives a cancel.
        this.endBtn.setOnClickListener((view) -> onEndClick(view));
    }
    
    @Override
    public void initViews(Bundle savedInstanceState)
    {
        setContentView(R.layout.video_call_out);
        //配置应用内部的title栏
        setTitle($$(R.string.sdk_video_call_out_inviting));
        //设置状态栏背景状态
        StatusBarUtils.setTranslucentStatusBar(this,findViewById(R.id.toolbar),0.2f);
        
        this.nickNameView = (TextView) this.findViewById(R.id.video_call_out_friendNickNameView);
        this.hintView = (TextView) this.findViewById(R.id.video_call_out_hintView);
        this.endBtn = this.findViewById(R.id.video_call_out_endBtn);
        this.avatarView = (ImageView) this.findViewById(R.id.voipcall_avatarView);
        
        // If the uid is not in the friends list, the avatar and nickname views are left as the
        // layout sets them.
        RosterElementEntity friendInfo = imc().getFriendsListProvider().getRosterEntity(friendUid);
        if (friendInfo != null)
        {
            // The cache key is the uid plus "_pic.jpg", e.g. uid 400070 gives 400070_pic.jpg.
            ImageCacheLoader.loadAvatarWithKey(this, friendInfo.getUser_uid(),
                    friendInfo.getUser_uid()+"_pic.jpg",
                    this.avatarView,
                    25, R.drawable.default_avatar_yuan,
                    true, false, friendInfo.getNickname());
            this.nickNameView.setText(friendInfo.getNickname());
        }
   
        // 收到对方的多媒体信号的回调
        receiveListener = new NewVVReceiveEventListener(
                this);
        // Registered here and unregistered in releaseCall; each initViews call creates and
        // registers a new listener instance.
        VVP2PProvider.getInstance(VideoCallOutActivity.this).getP2PController().registryRequestEventListener(receiveListener);
        
        // 播放拨打电话音乐
        mediaPlayer = PromtHelper.playCallingSound(this, friendUid);
        
        // The invite goes out only after the listener is registered and the sound has started.
        sendInvite();
        
        this.setLoadDataOnCreate(false);
    }
    
    /**
     * 当用户点击“取消”按钮时，将发送一条取消请求给被邀请方。
     */
    public final void onEndClick(View v)
    {
        // finish()中会向对方发送“取消”消息
        finish();
    }
    
    /**
     * 给被邀请方发送视频通话邀请消息。
     */
    public final void sendInvite()
    {
        new AsyncTask<Object, Integer, Integer>()
        {
            @Override
            public Integer doInBackground(Object... params)
            {
                final RosterElementEntity friendInfo = VideoCallOutActivity.this.imc().getFriendsListProvider()
                        .getRosterEntity(friendUid);
                // As with the cancel, the roster entry is dereferenced directly, so friendUid must
                // be in the friends list; 0 from the send means success.
                int result = MessageHelper.sendVideoCallRequest(VideoCallOutActivity.this.self(),friendInfo.getUser_uid(), VideoCallOutActivity.this.imc().getLocalUserInfo().getUser_uid());
                return result;
            }
            
            @Override
            public void onPostExecute(Integer result)
            {
                if (result == 0)
                {
                    // 这里只表示“邀请”消息发送成功，对方的应答由observer处理
                    showHint($$(R.string.sdk_video_call_out_wait_respone), false);
                }
                else
                {
                    // On failure the screen closes through finishCall, so no cancel is sent for an
                    // invite that never went out.
                    showHint($$(R.string.sdk_video_call_out_send_invite_failure), false);
                    WidgetUtils.showToast(VideoCallOutActivity.this.self(), $$(R.string.sdk_video_call_out_send_invite_failure), WidgetUtils.ToastType.WARN);

                    // 终止本界面
                    finishCall();
                }
            }
        }.execute();
    }
    
    public void showHint(String hint, boolean withPromptSound)
    {
        // Only the refusal branch of the answer observer passes true, adding the end sound.
        if(withPromptSound)
            PromtHelper.playEndSound(this);
        this.hintView.setText(hint);
    }
    
    @Override
    public void onPause()
    {
        // The observer is detached before super.onPause, so answers arriving while paused are not
        // delivered to it; the listener also stops forwarding events.
        imc().getMessageEventListener().setVideoCallOutObserver(null);
        
        if (this.receiveListener != null)
            this.receiveListener.setInBackground(true);
        
        super.onPause();
    }
    
    @Override
    public void onResume()
    {
        // Reattaching the observer and re-enabling the listener lets answers and events reach this
        // screen again.
        imc().getMessageEventListener().setVideoCallOutObserver(observer);
        
        if (this.receiveListener != null)
            this.receiveListener.setInBackground(false);
        
        super.onResume();
    }

    @Override
    public void finish()
    {
        // releaseCall(false) sends the cancel, so every exit through finish(), such as the end
        // button, notifies the peer.
        releaseCall(false);
        super.finish();
    }

    /**
     * 界面呼叫超时：超时后给出提示并关闭本界面。
     */
    public DelayedHandler delayedHandler = new DelayedHandler(30000)
    {
        @Override
        public void fireRun()
        {
            // On timeout a warning toast is shown and the screen closes through finishCall, so no
            // cancel is sent.
            WidgetUtils.showToast(VideoCallOutActivity.this, $$(R.string.sdk_video_call_out_invite_time_out), WidgetUtils.ToastType.WARN);
            // 关闭本界面
            finishCall();
        }
    };

    /**
     * 对方对视频通话邀请的应答observer.
     */
    public ObserverMain observer = new ObserverMain()
    {
        @Override
        public void updateInMain(Observable o, Object arg)
        {
            // arg is cast to Integer, so the answer must arrive as an Integer: 0 is handled as a
            // refusal, 1 as acceptance, and any other value is shown in a toast.
            int errorCode = (Integer) arg;

            if (errorCode == 0)
            {
                showHint($$(R.string.sdk_video_call_out_invite_refused), true);
                WidgetUtils.showToast(VideoCallOutActivity.this, $$(R.string.sdk_video_call_out_invite_refused)
                        , WidgetUtils.ToastType.INFO);
            }
            else
            {
                if(errorCode == 1)
                {
                    // On acceptance the call screen opens with the friend's numeric uid and
                    // nickname; the roster entry is used without a null check, so the friend must
                    // be in the list.
                    Logger.verbose(TAG, "好友同意了你的视频请求！");

                    // 好友接受了视频请求将直接打开视频通话界面
                    VVP2PProvider.startIncomingVideo(
                            VideoCallOutActivity.this, 2 ,
                            Long.parseLong(friendUid),
                            imc().getFriendsListProvider().getRosterEntity(friendUid).getNickname());
                }
                else
                {
                    // The code is formatted into the string resource, e.g. an answer of 3 is shown
                    // as argument 0 = 3.
                    WidgetUtils.showToast(self(), MessageFormat.format($$(R.string.sdk_video_call_out_respone_unkown), errorCode));
                }
            }

            // Every branch ends here, closing the screen without sending a cancel.
            finishCall();
        }
    };
    
    /**
     * 负责监听VC中发生的各种网络事件通知.
     */
    public static class NewVVReceiveEventListener implements IReceiveEventListener
    {
        /**
         * Set from onPause and onResume; while true, incoming events are dropped rather than
         * queued.
         */
        public boolean inBackground = false;
        public Activity activity = null;
        /**
         * The no-argument Handler binds to the Looper of the thread that builds the listener;
         * initViews runs on the main thread.
         */
        public Handler handler = null;
        
        public NewVVReceiveEventListener(Activity acitvityIn)
        {
            super();
            this.activity = acitvityIn;

            // 通过Handler把事件切换到创建它的线程中处理
            this.handler = new Handler() {
                @Override
                public void handleMessage(android.os.Message msg) {
                    // 提取出要连接的对方uid
                    long toUid = msg.getData().getLong("fromAccount", 0);
                    // Only types 20 and -2 are logged; every other type falls through to default
                    // and is ignored.
                    switch (msg.what) {
                        // p2p连接成功
                        case 20:
                            Logger.verbose(TAG, "DEBUG: 与对方p2p连接成功!");
                            break;
                        // p2p连接失败
                        case -2:
                            Logger.verbose(TAG, "DEBUG: 与对方p2p连接失败!");
                            break;
                        default:
                            break;
                    }
                }
            };
        }
        
        public void setInBackground(boolean inBackground)
        {
            this.inBackground = inBackground;
        }
        
        @Override
        public void onReceiveEvent(int type, long sender, byte[] detail)
        {
            // 不在后台
            if (!this.inBackground)
            {
                // 不能在子线程中刷新UI
                Message msg = new Message();
                // The event type becomes msg.what, and the sender and detail travel in the Bundle
                // under fromAccount and detail, which handleMessage reads back.
                msg.what = type;
                Bundle data = new Bundle();
                data.putLong("fromAccount", sender);
                data.putByteArray("detail", detail);
                msg.setData(data);
                // sendMessage queues the event onto the handler's thread, so handleMessage runs
                // there, whatever thread called onReceiveEvent.
                this.handler.sendMessage(msg);
            }
        }
    }
}
