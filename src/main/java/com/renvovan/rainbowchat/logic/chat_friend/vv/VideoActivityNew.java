/*
 * Runs a one-to-one voice or video call screen on top of the SDK's VideoActivity. onCreate reads
 * the peer account and call type from the Intent, looks up the friend and builds the views. It
 * then either answers the call (receiveAction plus audioStart) or places it (requestAction), and
 * registers itself for P2P events. Those events arrive through onReceiveEvent, are dropped while
 * paused, and are re-posted to handler, which logs them, finishes on rejections and starts audio
 * on two codes. The voice/video checkbox sends a switch instruction in the background and then
 * changes local state through setMicrophoneEnabled or setSpeakerEnabled, which share chatType (1
 * voice, 2 video) and the ignoreSwitchEvent flag.
 */
package com.renvovan.rainbowchat.logic.chat_friend.vv;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selsatec.android.AppManager;
import com.selsatec.android.NewAsyncTask;
import com.selsatec.android.ToolKits;
import com.selsatec.android.widget.TimerViewWrapper;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.android.x.XToolKits;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.logic.chat_friend.utils.MessageHelper;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PromtHelper;

import net.x52im.rainbowav.sdk.AccountManager;
import net.x52im.rainbowav.sdk.activity.VideoActivity;
import net.x52im.rainbowav.sdk.iface.IReceiveEventListener;
import net.x52im.rainbowav.sdk.util.NetworkUtil;

public class VideoActivityNew extends VideoActivity implements IReceiveEventListener, IVideoActivity
{
    public final static String TAG = VideoActivityNew.class.getSimpleName();
    /**
     * Created with the no-argument constructor during field initialization, so it binds to the
     * Looper of the thread constructing the activity. Messages posted from onReceiveEvent
     * therefore run on that thread, where views may be touched.
     */
    public final Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            Logger.verbose(TAG, "handler.handleMessage|current thread=" + Thread.currentThread());
            // Only the peer account is read; the bytes stored under "detail" are not used here. A
            // missing key yields 0.
            long nFromAccount = msg.getData().getLong("fromAccount", 0);
            switch (msg.what)
            {
                // Codes 10 and 11 are logged as the peer rejecting a video or voice request, and
                // both end this screen.
                case 10:
                    Logger.verbose(TAG, nFromAccount + "拒绝了视频请求！");
                    finish();
                    break;
                case 11:
                    Logger.verbose(TAG, nFromAccount + "拒绝了语音请求！");
                    finish();
                    break;
                // The hang-up, pause, resume, mode-switch and connection-failure codes below are
                // only logged; nothing is closed or changed.
                case 18:
                    Logger.verbose(TAG, nFromAccount + "关闭了语音通话！");

                    break;
                case 15:
                    Logger.verbose(TAG, nFromAccount + "关闭了视频通话！");

                    break;
                case 13:
                    Logger.verbose(TAG, nFromAccount + "暂停了视频！");
                    break;
                case 14:
                    Logger.verbose(TAG, nFromAccount + "已继续视频！");
                    break;
                case 30:
                    Logger.verbose(TAG, nFromAccount + "已切换到视频通话！");
                    break;
                case 29:
                    Logger.verbose(TAG, nFromAccount + "已切换到语音通话！");

                    break;
                case -2:
                    Logger.verbose(TAG, "【VV】与对方连接建立失败，通话结束...");
                    break;
                case 8:
                    // 启动音频，并重置麦克风和扬声器状态
                    audioStart();
                    myController.mMicphone = false;
                    myController.mSound = false;
                    break;
                case 7:
                    // 启动音频，并重置麦克风和扬声器状态
                    if (myController == null)
                    {
                        Logger.debug(TAG, "》myController为Null？？");
                        return;
                    }
                    audioStart();
                    myController.mMicphone = false;
                    myController.mSound = false;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 本次聊天的类型
     */
    public int chatType = 0;// 默认为0，0表示还未指定语音还是还是视频聊天，这个值应该被赋予其它意义的值

    /**
     * 是否为接听方（从Intent的"receive"参数读取）
     */
    public boolean receiving;

    /**
     * 对方的账号
     */
    public long toAccount;

    /**
     * 本次私聊的好友及其信息
     */
    public RosterElementEntity2 friend = null;

    /**
     * 标识此Activity是否已处于活动状态中（在onCreate时置为true，在onDestroy时置为false）。
     */
    public static boolean active = false;
    public boolean paused = false;// 是进行（在onResume时置为false）还是暂停（在onPause时置为true）

    public PowerManager powerManager = null;
    /**
     * Created in initViews, acquired in onResume and released in onPause, so the lock is held only
     * while this screen is in front.
     */
    public PowerManager.WakeLock wakeLock = null;

    /**
     * 本按钮负责进行语音视频切换。选中时切换为仅语音模式，未选中时切换为语音视频模式，切换时会向对方发送相应指令。
     */
    public CheckBox videoOrVoiceSwitch = null;
    /**
     * 退出按钮。
     */
    public Button exitButton = null;
    /**
     * 提示信息View。
     */
    public TextView hintView = null;
    /**
     * 仅语音模式下的提示View。
     */
    public ViewGroup voiceOnlyHintLayout = null;
    /**
     * 语音视频模式下的提示View。
     */
    public ViewGroup voiceAndVideoLayout = null;

    /**
     * Made visible in onCreate only when the device reports more than one camera; a click flips
     * the local preview camera.
     */
    public ImageView switchCameraView;

    /**
     * Set true just before a programmatic setChecked on videoOrVoiceSwitch, so the resulting
     * onSwitchChanged call clears it and sends nothing back to the peer.
     */
    public boolean ignoreSwitchEvent = false;
    /**
     * 显示通话时间的View.
     */
    public TextView timerView = null;
    /**
     * Started in initViews and stopped in onDestroy; each formatted hh:mm:ss tick is written into
     * timerView.
     */
    public TimerViewWrapper timerWrapper = null;

    // ************************************************************************
    // ============================= 初化的相关函数实现 开始 ===========================
    private void initViews()
    {
        // Requires a non-null friend, which onCreate checks before calling here, because the title
        // is built from the friend's nickname.
        super.setContentView(R.layout.video_room);

        super.setTitle(this.getFormattedString(R.string.sdk_video_call_title, this.friend.getNickNameWithRemark()));

        this.timerView = (TextView) super.findViewById(R.id.video_room_timerView);
        this.timerWrapper = new TimerViewWrapper(this)
        {
            @Override
            public void onTimeTextChanged(String hh_mm_ssStr)
            {
                VideoActivityNew.this.timerView.setText(hh_mm_ssStr);
            }
        };
        // The call timer starts when the views are built, which is before requestAction or
        // receiveAction runs in onCreate.
        timerWrapper.start();

        this.videoOrVoiceSwitch = (CheckBox) super.findViewById(R.id.video_room_videoOrOnlyVoiceSwitchBtn);
        this.exitButton = (Button) super.findViewById(R.id.video_room_exitChattingBtn);
        this.hintView = (TextView) super.findViewById(R.id.video_room_hintView);
        this.voiceOnlyHintLayout = (ViewGroup) super.findViewById(R.id.video_room_voiceOnlyHintRL);
        this.voiceAndVideoLayout = (ViewGroup) super.findViewById(R.id.video_room_voiceAndVideoRL);
        this.switchCameraView = (ImageView) super.findViewById(R.id.image_switch_camera);

        bindListeners();

        this.powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The lock is only created here; acquiring it is left to onResume.
        this.wakeLock = this.powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "RainbowChat:My Lock VideoActivityNew");
    }

    /**
     * 本Activity是否处于活动状态。在onCreate里置为true，在onDestroy里置为false。
     *
     * @return true表示是，否则不是
     */
    public static boolean isActive()
    {
        return active;
    }
    // ============================= 初化的相关函数实现 结束 ===========================
    // ************************************************************************

    private void bindListeners()
    {
        this.exitButton.setOnClickListener(v -> onExitClicked(v));

        // Fires for user taps and also for the setChecked calls in setMicrophoneEnabled and
        // setSpeakerEnabled when the checked state changes.
        this.videoOrVoiceSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(buttonView, isChecked));

        switchCameraView.setOnClickListener(v -> onSwitchCameraClicked(v));
    }

    private void onExitClicked(View v)
    {
        this.showExitDialog();
    }

    private void onExitConfirmed(DialogInterface dialog, int which)
    {
        this.exitChat();
    }

    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked)
    {
        // A pending ignore flag consumes exactly one change event and is reset, so the next user
        // toggle sends an instruction again.
        if (ignoreSwitchEvent)
        {
            ignoreSwitchEvent = false;
        }
        else
        {
            // Checked means voice-only, so checking sends switch-to-voice and unchecking sends
            // switch-to-video. The local mode changes only after the send completes.
            if (isChecked)
            {
                //send voice to friend
                sendVoiceInstruct();
            }
            else
            {
                //send video to friend
                sendVideoInstruct();
            }
        }
    }

    private void onSwitchCameraClicked(View v)
    {
        switchCamera();
    }

    /**
     * 提示给用户。
     */
    public void showHint(String hintText, boolean andShowToast, boolean playAudioPrompt)
    {
        // The on-screen hint is always overwritten; the toast and the prompt sound are optional.
        this.hintView.setText(hintText);

        if (andShowToast)
        {
            WidgetUtils.showToast(this, hintText, WidgetUtils.ToastType.INFO);
        }

        if (playAudioPrompt)
        {
            PromtHelper.playPromptSound(this);
        }
    }

    public void switchCamera()
    {
        // Runs the superclass runnable synchronously on the caller's thread for the local preview
        // surface instead of posting it.
        new VideoActivity.SwitchCameraRunnable(R.id.surface_local).run();
    }

    /**
     * @param isVideoChat 如果为true则切换到视频聊天模式，否则切换到语音聊天模式。
     */
    public final void switchChatMode(boolean isVideoChat)
    {
        // Tells the controller to switch for toAccount and records the new type, 2 for video and 1
        // for voice, which onDestroy later passes to closeAction.
        if (isVideoChat)
        {
            this.myController.switchVideoChat(this.toAccount);
            chatType = 2;
        }
        else
        {
            this.myController.switchAudioChat(this.toAccount);
            chatType = 1;
        }
    }

    /*
        发送语音视频切换请求到对端.
     */
    public final void sendVideoInstruct()
    {
        new NewAsyncTask<Object, Integer, Integer>()
        {
            @Override
            public Integer doInBackground(Object... params)
            {
                // Runs off the main thread. The send result code is handed to onPostExecute, where
                // 0 means success.
                return MessageHelper.sendSwitchToVideo(VideoActivityNew.this, friend.getUser_uid());
            }

            @Override
            public void onPostExecute(Integer code)
            {
                // A non-zero code only produces a warning toast; the local switch to video below
                // still happens.
                if (code != 0)
                {
                    WidgetUtils.showToast(VideoActivityNew.this, getFormattedString(R.string.sdk_video_call_send_voice_video_instruct_failure,
                            friend.getNickNameWithRemark(), friend.getUser_uid(), friend.getUser_mail())
                            , WidgetUtils.ToastType.WARN);
                }

                // Passing false leaves ignoreSwitchEvent cleared and does not touch the checkbox,
                // which the user's own toggle already unchecked.
                setMicrophoneEnabled(false);
            }
        }.execute();
    }

    public final void sendVoiceInstruct() {

        new NewAsyncTask<Object, Integer, Integer>()
        {
            @Override
            public Integer doInBackground(Object... params)
            {
                return MessageHelper.sendSwitchToVoice(VideoActivityNew.this, friend.getUser_uid());
            }

            @Override
            public void onPostExecute(Integer code)
            {
                if (code != 0)
                {
                    WidgetUtils.showToast(VideoActivityNew.this, getFormattedString(R.string.sdk_video_call_send_voice_instruct_failure,
                            friend.getNickNameWithRemark(), friend.getUser_uid(), friend.getUser_mail())
                            , WidgetUtils.ToastType.WARN);
                }

                // As in sendVideoInstruct, local mode moves to voice-only whatever the send
                // result, without re-checking the checkbox the user already checked.
                setSpeakerEnabled(false);
            }
        }.execute();
    }

    @Override
    public void setMicrophoneEnabled(boolean ignorevideoOrOnlyVoiceSwitchBtnEvent)
    {
        // With true, the flag is armed before setChecked(false) below, so the resulting
        // onSwitchChanged does not send a video instruction back.
        this.ignoreSwitchEvent = ignorevideoOrOnlyVoiceSwitchBtnEvent;

        // Shows the local preview, switches the controller to video so that chatType becomes 2,
        // and swaps to the voice-and-video layout.
        this.localSurfaceView.setVisibility(View.VISIBLE);

        this.switchChatMode(true);

        this.showRemoteStatus(getString(R.string.sdk_video_call_common_hint), false);

        this.voiceOnlyHintLayout.setVisibility(View.GONE);
        this.voiceAndVideoLayout.setVisibility(View.VISIBLE);
        if (ignorevideoOrOnlyVoiceSwitchBtnEvent)
            this.videoOrVoiceSwitch.setChecked(false);
    }

    @Override
    public void showRemoteStatus(String hintText, boolean playAudioPrompt)
    {
        // Remote status only updates the hint text; no toast is shown.
        this.showHint(hintText, false, playAudioPrompt);
    }

    @Override
    public void setSpeakerEnabled(boolean ignorevideoOrOnlyVoiceSwitchBtnEvent)
    {
        // Follows the same flag protocol as setMicrophoneEnabled, here guarding setChecked(true)
        // from sending a voice instruction.
        this.ignoreSwitchEvent = ignorevideoOrOnlyVoiceSwitchBtnEvent;

        this.localSurfaceView.setVisibility(View.GONE);

        this.switchChatMode(false);

        // The hint depends on the path: true shows the video-closed text, false the voice-running
        // text.
        this.showRemoteStatus(
                ignorevideoOrOnlyVoiceSwitchBtnEvent ? getString(R.string.sdk_video_call_voice_video_close) : getString(R.string.sdk_video_call_voice_running)
                , false);

        this.voiceOnlyHintLayout.setVisibility(View.VISIBLE);
        this.voiceAndVideoLayout.setVisibility(View.GONE);

        if (ignorevideoOrOnlyVoiceSwitchBtnEvent)
            this.videoOrVoiceSwitch.setChecked(true);
    }

    @Override
    public void onBackPressed()
    {
        // Back does not leave directly; it asks for confirmation, and only the OK button ends the
        // call.
        this.showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        XToolKits.applyWindowStyle(this, true);
        super.onCreate(savedInstanceState);

        AppManager.getAppManager().addActivity(this);

        // Set before any early return, so isActive reports true even if this screen finishes at
        // once; onDestroy resets it.
        active = true;
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // readIntentExtras may call finish, but finish does not stop execution. Only a null friend
        // returns early here; a bad type continues into call setup.
        this.readIntentExtras();
        if (this.friend == null)
        {
            return;
        }
        this.initViews();
        // Both surfaces are set up before the controller and camera are fetched below.
        this.initGLSurfaceView(R.id.surface_remote);
        this.initLocalSurfaceView(R.id.surface_local);
        if (Camera.getNumberOfCameras() > 1)
        {
            switchCameraView.setVisibility(View.VISIBLE);
        }

        //获取MyController
        if (this.myController == null)
        {
            Logger.debug(TAG, "【VV】myController is null");
            finish();
        }
        else
        {
            //获取myCamera
            myCamera = this.myController.getVcCamera();
            // Without a camera from the controller, no call action is started.
            if (myCamera == null)
            {
                Logger.debug(TAG, "【VV】Create video failed because camera open failed.");
                finish();
            }
            else
            {
                int nRet;
                // Answering side: accept with the Intent's chatType and a trailing 0, then start
                // audio at once; a failed audioStart shows a toast and finishes.
                if (receiving)
                {
                    nRet = this.p2pController.receiveAction(AccountManager.myAccount, toAccount
                            , NetworkUtil.getApn(this), chatType, 0);

                    if (!audioStart())
                    {
                        Toast.makeText(this, "audioStart fail!", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }
                else
                {
                    // Calling side: only the request is sent here; audio is started by the handler
                    // on event 7 or 8.
                    nRet = this.p2pController.requestAction(AccountManager.myAccount, toAccount, NetworkUtil
                            .getApn(this), chatType);
                    // 设置默认开麦克风
                    myController.mMicphone = true;
                    // 设置默认开喇叭
                    myController.mSound = true;
                }

                // nRet comes from whichever action ran, and any non-zero code ends the screen with
                // that code shown in a toast.
                if (nRet != 0)
                {
                    Toast.makeText(this, "request or receive fail,errorCode=" + nRet, Toast.LENGTH_LONG).show();
                    Logger.debug(TAG, "action fail, chatType=" + chatType);
                    finish();
                }
                else
                {
                    //注册P2P事件监听
                    this.p2pController.registryRequestEventListener(this);
                    // Events are forwarded to this screen only after a successful request or
                    // receive.
                    registerOrientationListener();
                    Logger.verbose(TAG, "VideoChatActivity.onCreate...");
                }
            }
        }
    }

    @Override
    public void onDestroy()
    {
        Logger.verbose(TAG, "VideoChatActivity.onDestroy begin");

        if (this.p2pController != null)
        {
            this.p2pController.unRegistryRequestEventListener(this);
            // closeAction gets the current chatType, which switchChatMode may have changed from
            // the Intent value; a type of 0 closes nothing.
            if (chatType == 2)
            {
                this.p2pController.closeAction(AccountManager.myAccount, toAccount, 2);
            }
            else if (chatType == 1)
            {
                this.p2pController.closeAction(AccountManager.myAccount, toAccount, 1);
            }
        }

        this.release();
        active = false;
        // timerWrapper is null when onCreate returned before initViews, for example when the
        // friend lookup failed.
        if (this.timerWrapper != null)
        {
            this.timerWrapper.stop();
        }
        super.onDestroy();

        Logger.verbose(TAG, "VideoChatActivity.onDestroy end");
        AppManager.getAppManager().removeActivity(this);
    }

    @Override
    public void onPause()
    {
        // Set first, so onReceiveEvent starts dropping events immediately.
        this.paused = true;
        super.onPause();

        // Clears this screen as the IM client's current video chat while it is not in front;
        // onResume sets it again.
        YYIMManager.getImClientManager().setCurrentVideoChattingActivity(null);

        this.wakeLock.release();
    }

    /**
     * 收到P2P事件通知。
     * <p>
     * 注意：Android的Handler机制（Looper、Handler、Message、MessageQueue）起到
     * 将本方法收到的事件通知转发到主线程来处理的目的，主要为了处理界面元素的方便和线程安全。
     */
    @Override
    public void onReceiveEvent(int event, long fromAccount, byte[] extra)
    {
        // Events that arrive while paused are discarded rather than queued, so the handler never
        // sees them.
        if (!paused)
        {
            // Each event becomes a new Message whose what is the event code, with fromAccount and
            // extra carried in its Bundle.
            Message myMsg = new Message();
            myMsg.what = event;
            Bundle b = new Bundle();
            b.putLong("fromAccount", fromAccount);
            b.putByteArray("detail", extra);
            myMsg.setData(b);
            handler.sendMessage(myMsg);
        }
    }

    @Override
    public void onResume()
    {
        // Cleared first, so events arriving during resume are forwarded.
        this.paused = false;
        this.startOrientationListener();
        super.onResume();

        YYIMManager.getImClientManager().setCurrentVideoChattingActivity(this);

        // Paired with the release in onPause.
        this.wakeLock.acquire();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    public void showExitDialog()
    {
        // Cancel passes a null listener and only dismisses; OK routes to onExitConfirmed and then
        // exitChat.
        new AlertDialog.Builder(this)
                .setTitle(this.getResources().getString(R.string.sdk_general_prompt))
                .setMessage(this.getResources().getString(R.string.sdk_video_call_exit_talking_confirm))
                .setPositiveButton(this.getResources().getString(R.string.sdk_general_ok),
                        (dialog, which) -> this.onExitConfirmed(dialog, which) )
                .setNegativeButton(this.getResources().getString(R.string.sdk_general_cancel), null)
                .show();
    }

    public void exitChat()
    {
        try
        {
            // The end-call message is sent synchronously on the calling thread, here the dialog
            // click, with the friend's uid and the local user's uid.
            int ret = MessageHelper.sendVideoCallEnd(this, this.friend.getUser_uid(), YYIMManager.getImClientManager().getLocalUserInfo().getUser_uid());
            if (ret == 0)
            {
                WidgetUtils.showToast(this, this.getFormattedString(R.string.sdk_video_call_send_exit_instruct
                        , this.friend.getNickNameWithRemark()), WidgetUtils.ToastType.OK);
                PromtHelper.playPromptSound(this);
            }
            else
            {
                WidgetUtils.showToast(this, this.getFormattedString(R.string.sdk_video_call_send_exit_instruct_failure
                        , this.friend.getNickNameWithRemark(), this.friend.getUser_uid(), this.friend.getUser_mail())
                        , WidgetUtils.ToastType.WARN);
            }

            // The screen finishes whether or not the send returned 0; only an exception skips
            // finish, leaving a warning toast.
            this.finish();
        }
        catch (Exception e)
        {
            WidgetUtils.showToast(this, e.getMessage(), WidgetUtils.ToastType.WARN);
        }
    }

    public final String getFormattedString(int msgFormatResId, Object... formatArgs)
    {
        // Resolves the format resource and fills its placeholders with formatArgs through
        // ToolKits.
        return ToolKits.formatString(this, msgFormatResId, formatArgs);
    }

    public boolean isVoiceOnlyMode()
    {
        // The checked state defines voice-only mode, the same meaning onSwitchChanged uses.
        return videoOrVoiceSwitch.isChecked();
    }

    /**
     * 从Intent中获得activity所需要的参数信息并做好基本有效性检查。
     */
    public void readIntentExtras()
    {
        // The defaults are receiving true when the extra is absent, toAccount 0 and chatType 0,
        // which fails the check below.
        receiving = super.getIntent().getBooleanExtra("receive", true);
        toAccount = super.getIntent().getLongExtra("toAccount", 0);
        chatType = super.getIntent().getIntExtra("type", 0);

        Logger.verbose(TAG, "【VV】@@@ myAccount=" + AccountManager.myAccount
                + ",toAccount=" + toAccount
                + ",mReceive=" + receiving
                + ",chatType=" + chatType);

        // Only 1 (voice) and 2 (video) are accepted. Any other value, including the default 0,
        // shows an error toast and finishes, yet the friend lookup below still runs.
        if (!(chatType == 2 || chatType == 1))
        {
            WidgetUtils.showToast(this, this.getString(R.string.sdk_t_0121), WidgetUtils.ToastType.ERROR);
            Logger.debug(TAG, "无效的通话方式，chatType=" + chatType);
            finish();
        }

        // The roster key is the account number as a decimal string, so toAccount 10086 looks up
        // "10086".
        this.friend = YYIMManager.getImClientManager().getFriendsListProvider().getRosterEntity("" + toAccount);
        // A missing friend triggers finish, and onCreate then returns early because friend is
        // null.
        if (!(this.friend != null))
        {
            WidgetUtils.showToast(this, this.getString(R.string.sdk_t_0122), WidgetUtils.ToastType.ERROR);
            Logger.debug(TAG, "无效的好友信息，toFriend=" + this.friend);
            finish();
        }
    }
}
