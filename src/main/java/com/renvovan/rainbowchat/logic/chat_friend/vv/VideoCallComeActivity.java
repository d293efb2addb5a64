/*
 * Shows an incoming video call invitation from the friend whose uid comes in the launching intent,
 * plays a calling sound, and lets the user accept or refuse. initViews reads friendUid for the
 * roster lookup, avatar and sound, so it relies on initDataFromIntent having filled it first.
 * There are two exit paths. finish() stops the alert and sends a refusal to the peer. finishCall()
 * stops the alert and closes silently, and is used after accepting, on peer cancellation and on
 * timeout. The peer-cancel observer is attached only between onResume and onPause.
 */
package com.renvovan.rainbowchat.logic.chat_friend.vv;

import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsatec.android.DelayedHandler;
import com.selsatec.android.widget.DataLoadableActivity;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.chat_friend.utils.MessageHelper;
import com.renvovan.rainbowchat.logic.qrcode.utils.StatusBarUtils;
import com.renvovan.rainbowchat.permission2.PermissionManager;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PromtHelper;

import java.text.MessageFormat;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 收到别人的视频通话请求后显示的界面。
 * 可选择"接听"（将跳转到视频通话界面）或直接"拒绝"。
 */
public class VideoCallComeActivity extends DataLoadableActivity
{
    public static final String TAG = VideoCallComeActivity.class
            .getSimpleName();
    
    /** 通话的对方的昵称显示对象 */
    public TextView nickNameView = null;
    /** 等待/提示界面中的文本显示对象 */
    public TextView hintView = null;
    /** 接听按钮 */
    public View acceptBtn = null;
    /** 拒绝按钮 */
    public View rejectBtn = null;
    /** 对方的头像显示对象 */
    public ImageView avatarView = null;
    
    /** 来电的等待音 */
    public MediaPlayer mediaPlayer = null;
    
    /** 对方好友的uid */
    public String friendUid = null;
    
    /**
     * 结束本界面（不向对方发送“拒绝”消息）.
     */
    public void finishCall()
    {
        // stopAlert(true) stops the timeout and the ringtone without sending a refusal;
        // super.finish() is called directly so the overridden finish() and its refusal are
        // bypassed.
        stopAlert(true);
        super.finish();
    }
    
    /**
     * 点击“拒绝”时，向对方发送“拒绝”数据包。
     */
    public final void sendRefuse()
    {
        // The refusal is sent on a worker thread and its int result comes back to onPostExecute on
        // the UI thread, where 0 counts as success and any other value as failure.
        new AsyncTask<Object, Integer, Integer>()
        {
            @Override
            public Integer doInBackground(Object... params)
            {
                // Runs on a worker thread. The refusal is addressed to friendUid, so it is sent even
                // when friendUid is not in the friends list.
                final RosterElementEntity friendInfo = VideoCallComeActivity.this.imc().getFriendsListProvider()
                        .getRosterEntity(friendUid);
                
                // 发送一条“拒绝”消息给对方
                return MessageHelper.sendVideoCallReject(VideoCallComeActivity.this.self(),
                        friendInfo != null ? friendInfo.getUser_uid() : friendUid,
                        VideoCallComeActivity.this.imc().getLocalUserInfo().getUser_uid());
            }
            
            @Override
            public void onPostExecute(Integer result)
            {
                if (result == 0)
                    showHint($$(R.string.sdk_video_call_come_refuse_invite), false);
                else
                    showHint($$(R.string.sdk_video_call_come_send_refuse_failure), false);
            }
        }.execute();
    }
    
    /**
     * 终止提示界面.
     */
    public void stopAlert(boolean finishNotSendReject)
    {
        // Stopping and nulling the timeout handler keeps it from firing finishCall() while the
        // screen is already closing, and makes a second stopAlert call skip this block.
        if ( this.delayedHandler != null)
        {
            this.delayedHandler.stop();
            this.delayedHandler = null;
        }
        // MediaPlayer.stop() throws IllegalStateException in states that do not allow stopping;
        // the exception is only logged so that release() below still runs.
        try
        {
            if (this.mediaPlayer != null)
                this.mediaPlayer.stop();
        }
        catch (Exception ex)
        {
            Logger.error(TAG ,ex.getMessage());
        }

        // Releasing and then nulling the player means it is released at most once; later calls see
        // null and skip it.
        if (this.mediaPlayer != null)
        {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }

        // Only the false path sends a refusal; finish() passes false, finishCall() passes true.
        if(!finishNotSendReject)
            sendRefuse();
    }

    @Override
    public void finish()
    {
        // Any exit through finish(), including the reject button and a denied permission, sends a
        // refusal before the screen closes.
        stopAlert(false);
        super.finish();
    }

    /**
     * Nothing is loaded from the server here; initViews also turns off loading on create.
     */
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
        // Must run before initViews, which uses friendUid for the roster lookup, the avatar key
        // and the calling sound.
        this.friendUid = IntentFactory.parseVideoCallFriendUid(this.getIntent());
    }
    
    @Override
    public void initListeners()
    {
        // Accepting starts the call and closes through finishCall; rejecting goes through finish()
        // and so sends a refusal.
        this.acceptBtn.setOnClickListener((view) -> onAcceptClick(view));
        this.rejectBtn.setOnClickListener((view) -> onRejectClick(view));
    }
    
    @Override
    public void initViews(Bundle savedInstanceState)
    {
        setContentView(R.layout.video_call_come);
        //设置状态栏背景状态
        StatusBarUtils.setTranslucentStatusBar(this,findViewById(R.id.toolbar),0.2f);
        //配置应用内部的title栏
        setTitle($$(R.string.sdk_video_call_come_asking));
        
        this.nickNameView = (TextView) this.findViewById(R.id.video_call_come_friendNickNameView);
        this.hintView = (TextView) this.findViewById(R.id.video_call_come_hintView);
        this.acceptBtn = this.findViewById(R.id.video_call_come_acceptBtn);
        this.rejectBtn = this.findViewById(R.id.video_call_come_rejectBtn);
        this.avatarView = (ImageView) this.findViewById(R.id.voipcall_avatarView);
        
        // If the uid is not in the friends list, the avatar and nickname views keep whatever the
        // layout gives them.
        final RosterElementEntity friendInfo = imc().getFriendsListProvider().getRosterEntity(friendUid);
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
        
        showHint($$(R.string.sdk_video_call_come_invite_to),false);
        // The returned player is kept so stopAlert and onAcceptClick can stop it; both check it
        // for null first.
        this.mediaPlayer = PromtHelper.playCallingSound(this, friendUid);
        
        this.setLoadDataOnCreate(false);

        // [6.0后动态权限申请]
        registerPermissionListener();
    }
    
    /**
     * 对方取消了视频通话请求时的回调.
     */
    public final void onPeerCancelled(Observable observable, Object obj)
    {
        // The hint is set just before finishCall closes the screen, and no refusal is sent because
        // the peer already cancelled.
        showHint($$(R.string.sdk_video_call_come_cancle_ask),false);
        finishCall();
    }
    
    /**
     * 当用户点击“接听”按钮时，打开视频通话界面。
     */
    public final void onAcceptClick(View v)
    {
        // Accept flow: stop the ringtone on the UI thread, start the call in the background, then
        // update the hint and close.
        new AsyncTask<Object, Integer, Integer>()
        {
            @Override
            public void onPreExecute()
            {
                // 停止来电铃声
                try
                {
                    // Only stops the ringtone here; the player is released later by finishCall
                    // through stopAlert.
                    if (mediaPlayer != null)
                        mediaPlayer.stop();
                }
                catch (Exception e)
                {
                    Logger.error(TAG, e.getMessage());
                }
            }
            
            // Long.parseLong throws if friendUid is not numeric. If the friend is not in the list,
            // the uid is used as the nickname.
            @Override
            public Integer doInBackground(Object... params)
            {
                // 邀请者的好友信息
                final RosterElementEntity friendInfo = VideoCallComeActivity.this.imc().getFriendsListProvider()
                        .getRosterEntity(friendUid);
                // 打开视频通话界面
                VVP2PProvider.startVideoCall(VideoCallComeActivity.this.self(), 2 ,
                        Long.parseLong(friendUid),
                        friendInfo != null ? friendInfo.getNickname() : friendUid);
   
                return 0;
            }
            
            @Override
            public void onPostExecute(Integer result)
            {
                if (result == 0) {
                    showHint($$(R.string.sdk_video_call_come_received), false);
                }
                else {
                    showHint($$(R.string.sdk_video_call_come_receive_failure), false);
                }

                // finishCall rather than finish, so accepting never sends a refusal to the peer.
                finishCall();
            }
        }.execute();
    }
    
    /**
     * 当用户点击“拒绝”按钮时，结束界面.
     */
    public final void onRejectClick(View v)
    {
        // finish()中会向对方发送“拒绝”消息
        finish();
    }

    /**
     * 来电动态权限（摄像头和麦克风）被拒绝时的回调.
     */
    public final void onPermissionDenied(Observable o, Object arg)
    {
        // arg is cast to a list of the denied permissions and passed to MessageFormat as argument
        // 0 of the string resource.
        List<?> deniedPermission = (List<?>) arg;
        String err = MessageFormat.format($$(R.string.sdk_rb_permission_fail_to_cancel) , deniedPermission);
        Logger.error(TAG, "[动态权限onDenied]"+err);

        WidgetUtils.showToast(self(), err, WidgetUtils.ToastType.WARN);
        // Clicking reject runs onRejectClick and finish(), so a denied camera or microphone
        // permission sends a refusal and closes the screen.
        rejectBtn.performClick();
    }

    /**
     * 申请来电动态权限（摄像头和麦克风）.
     */
    public final void registerPermissionListener()
    {
        Observer withDeniedObserver = (o, arg) -> onPermissionDenied(o, arg);
        // Grant events go to onPermissionEvent, which does nothing, so the screen keeps waiting;
        // denials go to onPermissionDenied.
        PermissionManager.requestCameraAndAudio(self(), (o, arg) -> onPermissionEvent(o,arg), withDeniedObserver);
    }

    /**
     * 来电动态权限（摄像头和麦克风）申请的回调代理.
     */
    public static void onPermissionEvent(Observable o, Object arg)
    {}

    /**
     * When withPromptSound is true, an end sound plays before the text is set; every call in this
     * class passes false.
     */
    public void showHint(String hint, boolean withPromptSound)
    {
        if(withPromptSound)
            PromtHelper.playEndSound(self());
        this.hintView.setText(hint);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // The observer is detached on pause and reattached on resume, so a peer cancellation
        // arriving while the screen is paused is not delivered to this observer.
        imc().getMessageEventListener().setVideoCallComeObserver(null);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        imc().getMessageEventListener().setVideoCallComeObserver(observer);
    }

    /**
     * 界面呼叫超时：超时后给出提示并关闭本界面。
     */
    public DelayedHandler delayedHandler = new DelayedHandler(30000)
    {
        // On timeout a warning toast is shown and the screen closes through finishCall, so no
        // refusal is sent.
        @Override
        public void fireRun()
        {
            WidgetUtils.showToast(VideoCallComeActivity.this.self(), $$(R.string.sdk_video_call_come_ask_time_out), WidgetUtils.ToastType.WARN);
            // 关闭本界面
            finishCall();
        }
    };

    /**
     * 对方取消视频通话请求的事件observer.
     */
    public Observer observer = ((o, arg) -> { onPeerCancelled(o ,arg);});
}
