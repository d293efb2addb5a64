/*
 * Bottom control bar for a live video player that the player's controller drives as a component:
 * it holds play/pause, full-screen, definition label, danmaku toggle, an ad-cancel entry and a
 * chat box for sending danmaku. The controller calls attach first, then feeds visibility,
 * play-state, player-state and lock callbacks. The player state (normal or full screen) decides
 * whether the chat row shows and whether typing keeps the bar on screen. A sent message is first
 * checked by a server call; only on code "0" is it posted on the event bus, after which the input
 * is cleared and the bar hidden. The keyboardShowing flag is shared by the text watcher, the
 * window layout listener and onVisibilityChanged, so the bar stays visible while the user types in
 * full screen.
 */
package com.live.shuoqiudi.dkplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.RespBase;
import com.live.shuoqiudi.entity.UserInfoEntry;
import com.live.shuoqiudi.event.EventAddMessageToChat;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.utils.DanmakuUtils;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.SharedPreferencesUtil;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.utils.keyboard.widget.EmoticonsEditText;
import com.live.shuoqiudi.utils.keyboard.widget.EmoticonsFuncView;
import com.live.shuoqiudi.utils.keyboard.widget.FuncLayout;
import com.live.shuoqiudi.utils.keyboard.widget.SoftKeyboardSizeWatchLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 底部播放控制条；包括播放暂停、文本、全屏切换按钮等
 */
public class VideoLiveBottomControlView extends FrameLayout implements IControlComponent, View.OnClickListener {

    public static final int INVALID_VALUE = -1;

    /**
     * Null until attach is called; toggleFullScreen, the play button and the buffering branch
     * check it for null before use.
     */
    public ControlWrapper controlWrapper;

    public ImageView playButton;
    public TextView definitionText;//清晰度文本
    public ImageView fullscreenButton;
    public LinearLayout bottomContainer;

    /**
     * Last value passed to onPlayerStateChanged; the text watcher and the keyboard layout listener
     * read it to decide whether typing should keep the bar visible.
     */
    public int playerState;
    /**
     * While true, a hide request in onVisibilityChanged is ignored, so the bar stays on screen
     * during typing.
     */
    public boolean keyboardShowing = false;
    public LinearLayout chatContainer;
    public Context hostContext;
    public SoftKeyboardSizeWatchLayout keyboardWatchLayout;
    public EmoticonsEditText chatEditText;
    public ImageButton sendMoreButton;
    public FuncLayout funcLayout;
    public EmoticonsFuncView emoticonsFuncView;
    public RelativeLayout cancelAdvLayout;
    public ImageView danmakuButton;
    /**
     * Mirrors the danmaku icon: read from preferences in the constructor and flipped on each
     * click. This class never writes it back to preferences.
     */
    public boolean danmakuOpen;
    /**
     * Stored from the sampling stream's subscribe call; any item pushed into it reaches the
     * sampling subscriber at most once per second because of throttleLast.
     */
    public ObservableEmitter emitter;
    private Disposable samplingDisposable;
    /**
     * Kept so listenKeyboardHeight can remove the previous listener before adding a new one,
     * leaving at most one registered through this field.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    /**
     * Definition label text; when empty, the label is hidden instead of shown.
     */
    public String name; //清晰度
    public String liveUserName = ""; //发送弹幕传这个值
    public String matchId = "";      //发送弹幕传这个值
    public String streamId = "";      //发送弹幕传这个值
    /**
     * Last height difference measured by the layout listener, starting at 0; the listener only
     * acts when a new measurement differs from it.
     */
    public int keyboardHeight = 0;
    public changeDefinitionLisen definitionListener;
    public SwitchDanmakuListen danmakuListener;

    public VideoLiveBottomControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLiveBottomControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only this constructor inflates the layout and wires the views; the two XML constructors
     * leave every view field null. The bar starts GONE and appears only through
     * onVisibilityChanged or the text watcher.
     */
    public VideoLiveBottomControlView(@NonNull Context context, String name, changeDefinitionLisen definitionListener, SwitchDanmakuListen danmakuListener) {
        super(context, null, 0);
        hostContext = context;
        this.definitionListener = definitionListener;
        this.danmakuListener = danmakuListener;
        this.name = name;
        setVisibility(View.GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_video_live_bottom, this, true);

        fullscreenButton = findViewById(R.id.fullscreen);
        definitionText = findViewById(R.id.tv_definition);
        danmakuButton = findViewById(R.id.iv_close_danmu);
        // The icon and danmakuOpen follow the stored preference, and show open when nothing is stored.
        danmakuOpen = SharedPreferencesUtil.getBooleanWithDefault(XQ.getApplication(), "IS_OPEN_DANMAKU", true);
        if (danmakuOpen) {
            danmakuButton.setImageResource(R.mipmap.icon_danmu_open);
        } else {
            danmakuButton.setImageResource(R.mipmap.icon_danmu_close);
        }
        chatContainer = findViewById(R.id.ll_chat);
        // A null or empty name hides the definition label instead of showing blank text.
        if (!ExampleUtil.isEmpty(name)) {
            definitionText.setText(name);
        } else {
            definitionText.setVisibility(View.GONE);
        }
        Timber.d("name=" + name);
        definitionText.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        bottomContainer = findViewById(R.id.bottom_container);
        playButton = findViewById(R.id.iv_play);
        TextView tv_live = findViewById(R.id.tv_live);
        TextView tv_go_adv = findViewById(R.id.tv_go_adv);
        // Both labels go through FanYiUtils.translate with a key and the local string resource as
        // the second argument.
        tv_live.setText(FanYiUtils.translate("match_live", getResources().getString(R.string.live)));
        tv_go_adv.setText(FanYiUtils.translate("match_noAdvert", CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0004)));
        playButton.setOnClickListener(this);
        danmakuButton.setOnClickListener(this);
        cancelAdvLayout = findViewById(R.id.rl_cancel_adv);
        // The ad-cancel row has its own handler instead of going through onClick.
        cancelAdvLayout.setOnClickListener(this::onCancelAdvClicked);
        Timber.d("name=" + name);
        // Called last because it looks up views inside the layout inflated above.
        initInputViews();
    }

    //隐藏软键盘
    public static boolean hideSoftKeyboard(Activity activity) {
        // Returns false when the activity or the input method service is missing; otherwise it
        // returns the result of hiding the soft input for the decor view's window token.
        if (activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                return inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
            }
        }
        return false;
    }

    private void toggleFullScreen() {
        // scanForActivity looks for the Activity behind the view's context; before attach the
        // toggle does nothing.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (controlWrapper != null)
            controlWrapper.toggleFullScreen(activity);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    /**
     * Blocks sending on an emulator with a toast. Otherwise it gathers a device UUID, the
     * logged-in mobile number and two stored ids, and sends them with the text for the word check.
     * The checked text is read from chatEditText while the posted text is the message argument;
     * both callers pass the edit text's current content, so they match.
     */
    public final void sendDanmaku(String message) {
        if (XQ.isEmulator()) {
            ToastUtils.showShort(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0005));
            return;
        }
        String imeiStr = "";
        // Any failure while reading the device UUID leaves deviceId as an empty string.
        try {
            UUID uuid = CoreApplicationLike.deviceUuidFactory.getDeviceUuid();
            imeiStr = uuid.toString();
            Timber.d("imei=" + imeiStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String deviceId = imeiStr;

        String phone = "";
        try {
            UserInfoEntry loginUser;
            // The mobile number is used only when a user is logged in and the number is not empty;
            // any exception here leaves it empty.
            if (ServiceXQ.getInstance().isLoggedIn() && !ExampleUtil.isEmpty((loginUser = ServiceXQ.getInstance().getLoginUser()).mobile)) {
                phone = loginUser.mobile;
            }
            Timber.d("mobile=" + phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String mobile = phone;

        // accId is read from key NIM_UID and token from key ACCID; both default to an empty
        // string.
        String accId = SharedPreferencesUtil.getStringWithDefault(XQ.getApplication(), "NIM_UID", "");
        String token = SharedPreferencesUtil.getStringWithDefault(XQ.getApplication(), "ACCID", "");
        ApiLoader
                .checkWords(chatEditText.getText().toString(), token, deviceId, mobile, accId, liveUserName, matchId, streamId)
                .subscribe(new Consumer<RespBase>() {
                    @Override
                    public void accept(RespBase s) throws Throwable {
                        // Code "0" means the text passed the check. The message is posted with a
                        // danmaku color, the keyboard is hidden and the text cleared. Clearing
                        // fires the first text watcher's empty branch, which also resets
                        // keyboardShowing and hides the bar.
                        if (s.code.equals("0")) {
                            Timber.e("合法");
                            RxBus.get().post(new EventAddMessageToChat(message, DanmakuUtils.getDanmakuColor()));
                            // Casts hostContext to Activity, so it throws if the view was built
                            // with a non-Activity context.
                            hideSoftKeyboard((Activity) getHostContext(VideoLiveBottomControlView.this));
                            chatEditText.setText("");
                            setKeyboardShowing(VideoLiveBottomControlView.this, false);
                            setVisibility(View.GONE);
                        } else {
                            // On rejection the server's msg is shown in a toast raised 450 px from
                            // the bottom, and the typed text stays in the box.
                            Toast toast = Toast.makeText(XQ.getApplication(), s.msg, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.BOTTOM, 0, 450);
                            toast.show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Network or parse errors are only logged; the text stays in the box and
                        // the bar stays as it is.
                        Timber.e(throwable, "检查发言接口失败");
                    }
                });
    }


    /**
     * Looks up the input views, sets the hint, wires editor-action, text and touch listeners,
     * starts the sampling stream and hooks up the send button.
     */
    public final void initInputViews() {
        keyboardWatchLayout = findViewById(R.id.rl_softkeyboard_watch);
        chatEditText = findViewById(R.id.et_chat);
        sendMoreButton = findViewById(R.id.ib_send_more);
        funcLayout = findViewById(R.id.ly_kvml);

        chatEditText.setHint(FanYiUtils.translate("match_saySomething", getResources().getString(R.string.say_something)));
        chatEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String message = chatEditText.getText().toString();
                // An empty message returns false, so the editor keeps its default action handling;
                // otherwise the message is sent and the action is consumed.
                if (message.equals("")) {
                    return false;
                }
                sendChatText(VideoLiveBottomControlView.this, message);
                return true;
            }
        });
        //设置EditText输入监听事件
        chatEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Timber.d("onTextChanged charSequence=" + charSequence);
                // Non-empty text in normal mode clears keyboardShowing. In full screen it sets the
                // flag and shows the bar, so typing "a" in full screen keeps the bar up even when
                // the controller asks to hide it. Empty text clears the flag and hides the bar.
                if (!ExampleUtil.isEmpty(charSequence.toString())) {
                    if (playerState == VideoView.PLAYER_NORMAL) {
                        setKeyboardShowing(VideoLiveBottomControlView.this, false);
                    } else {
                        Timber.d("软键盘弹起");
                        setKeyboardShowing(VideoLiveBottomControlView.this, true);
                        setVisibility(View.VISIBLE);
                    }
                } else {
                    Timber.d("软键盘关闭");
                    setKeyboardShowing(VideoLiveBottomControlView.this, false);
                    setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Timber.d("afterTextChanged editable=" + editable.toString());
            }
        });
        startSampling();

        chatEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Makes the box focusable on the first touch. Returning false lets the EditText
                // still handle the touch itself, so the cursor and keyboard work.
                if (!chatEditText.isFocused()) {
                    chatEditText.setFocusable(true);
                    chatEditText.setFocusableInTouchMode(true);
                }
                return false;
            }
        });

        chatEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The send button shares the empty-text guard in onSendClicked.
        sendMoreButton.setOnClickListener((View v) -> onSendClicked(v));
    }

    private void startSampling() {
        // The created stream only stores its emitter. throttleLast passes on the latest item in
        // each 1000 ms window, subscription runs on the io scheduler and results arrive on the
        // main thread, where the login state is logged.
        samplingDisposable = Observable
                .create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Throwable {
                        setEmitter(VideoLiveBottomControlView.this, emitter);
                    }
                })
                .throttleLast(1000, TimeUnit.MILLISECONDS)       //节流，1000毫秒
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Throwable {
                        Timber.e("检查登录 isLogin=" + ServiceXQ.getInstance().isLoggedIn());
                    }
                });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only after a detach has disposed the stream; on the first attach the
        // subscription made during construction is still live and is kept.
        if (samplingDisposable != null && samplingDisposable.isDisposed()) {
            startSampling();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing on detach stops the throttle timer so the stream does not outlive the window.
        if (samplingDisposable != null) {
            samplingDisposable.dispose();
        }
    }

    public final void onSendClicked(View view) {
        String message = chatEditText.getText().toString();
        // Empty text sends nothing; sendDanmaku does its own checks and the server call.
        if (message.equals("")) {
            return;
        }
        sendDanmaku(message);
    }

    public final void onCancelAdvClicked(View view) {
        // The full-screen button's selected state, set in onPlayerStateChanged, marks full-screen
        // mode and picks which event string is posted.
        if (fullscreenButton.isSelected()) {
            RxBus.get().post("full_s_cancel_video_adv_tip_click");
        } else {
            RxBus.get().post("cancel_video_adv_tip_click");
        }
    }

    public void hideCancelAdv() {
        // Null only when the view came from an XML constructor, where nothing is inflated.
        if (cancelAdvLayout != null) {
            cancelAdvLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Static helpers through which the anonymous listeners read and write this view's fields.
     */
    public static Context getHostContext(VideoLiveBottomControlView videoLiveBottomControlView) {
        return videoLiveBottomControlView.hostContext;
    }

    public static void setKeyboardShowing(VideoLiveBottomControlView videoLiveBottomControlView, boolean keyboardShowing) {
        videoLiveBottomControlView.keyboardShowing = keyboardShowing;
    }

    public static int getPlayerState(VideoLiveBottomControlView videoLiveBottomControlView) {
        return videoLiveBottomControlView.playerState;
    }

    public static int getKeyboardHeight(VideoLiveBottomControlView videoLiveBottomControlView) {
        return videoLiveBottomControlView.keyboardHeight;
    }

    public static void setKeyboardHeight(VideoLiveBottomControlView videoLiveBottomControlView, int keyboardHeight) {
        videoLiveBottomControlView.keyboardHeight = keyboardHeight;
    }

    public static void sendChatText(VideoLiveBottomControlView videoLiveBottomControlView, String message) {
        videoLiveBottomControlView.sendDanmaku(message);
    }

    public static void setEmitter(VideoLiveBottomControlView videoLiveBottomControlView, ObservableEmitter emitter) {
        videoLiveBottomControlView.emitter = emitter;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        Timber.d("onVisibilityChanged isVisible=" + isVisible);
        if (isVisible) {
            if (getVisibility() == View.GONE) {
                setVisibility(View.VISIBLE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        } else {
            if (getVisibility() == View.VISIBLE) {
                if (keyboardShowing) {
                    Timber.d("不隐藏操作界面");
                } else {
                    setVisibility(View.GONE);
                    if (anim != null) {
                        startAnimation(anim);
                    }
                }
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        Timber.d("onPlayStateChanged=" + playState);
        // Idle, error, preparing, prepared, completed and aborted states hide the bar. Playing and
        // paused set the play icon, and buffering states copy the controller's current isPlaying.
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_PLAYBACK_COMPLETED:
            case VideoView.STATE_START_ABORT:
                setVisibility(View.GONE);
                break;
            case VideoView.STATE_PLAYING:
                playButton.setSelected(true);
                break;
            case VideoView.STATE_PAUSED:
                playButton.setSelected(false);
                break;
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                if (controlWrapper != null) {
                    playButton.setSelected(controlWrapper.isPlaying());
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Stored first so the listeners see the new mode before the switch below runs.
        this.playerState = playerState;
        switch (playerState) {
            case VideoView.PLAYER_NORMAL:
                // INVISIBLE keeps the chat row's space in the layout. Leaving full screen also
                // clears keyboardShowing, so the hide just after it cannot be vetoed.
                chatContainer.setVisibility(View.INVISIBLE);
                fullscreenButton.setSelected(false);
                keyboardShowing = false;
                setVisibility(View.GONE);
                break;
            case VideoView.PLAYER_FULL_SCREEN:
                // Registers the window layout listener each time full screen is entered; it
                // replaces any earlier one.
                listenKeyboardHeight();
                chatContainer.setVisibility(View.VISIBLE);
                fullscreenButton.setSelected(true);
                break;
        }
        //可能有刘海屏
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // With a cutout, landscape pads the left side by the cutout height and reverse landscape
        // pads the right; a cutout height of 80 in landscape gives left padding 80. Portrait
        // clears padding, and any other orientation leaves it unchanged.
        if (activity != null && controlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutPadding = controlWrapper.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                bottomContainer.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                bottomContainer.setPadding(cutPadding, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                bottomContainer.setPadding(0, 0, cutPadding, 0);
            }
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking sends a hide request, which keyboardShowing can still veto; unlocking sends a
        // show request with no animation.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fullscreen) {
            toggleFullScreen();
        } else if (id == R.id.iv_play) {
            if (controlWrapper != null)
                controlWrapper.togglePlay();
        } else if (id == R.id.tv_definition) {
            // definitionListener is set only by the four-argument constructor and is called
            // without a null check.
            definitionListener.onDefinitionClick(v);
        } else if (id == R.id.iv_close_danmu) {
            // The icon and the callback take the new state, and danmakuOpen is flipped afterwards
            // to match.
            if (danmakuOpen) {
                danmakuButton.setImageResource(R.mipmap.icon_danmu_close);
                danmakuListener.onDanmakuToggle(false);
            } else {
                danmakuButton.setImageResource(R.mipmap.icon_danmu_open);
                danmakuListener.onDanmakuToggle(true);
            }
            danmakuOpen = !danmakuOpen;
        }
    }

    public final void listenKeyboardHeight() {
        // hostContext must be an Activity, or this cast throws. Each call replaces the previous
        // global layout listener on the decor view.
        Window window = ((Activity) hostContext).getWindow();
        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }

        if (keyboardLayoutListener != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        decorView.getViewTreeObserver().
                addOnGlobalLayoutListener
                        (keyboardLayoutListener = new ViewTreeObserver.
                                OnGlobalLayoutListener() {

                    final Rect visibleFrame = new Rect();

                    @Override
                    public void onGlobalLayout() {
                        // The visible frame shrinks when the soft keyboard covers part of the
                        // window.
                        decorView.getWindowVisibleDisplayFrame(visibleFrame);
                        // The difference between root height and visible height counts as an open
                        // keyboard only above 200 px; for example a root of 1080 with a visible
                        // frame of 480 gives 600, so the keyboard is open. Smaller differences
                        // count as closed.
                        int heightDiff = decorView.getRootView().getHeight() - visibleFrame.height();
                        boolean isOpen = heightDiff > 200;
                        // Repeated layouts with an unchanged difference do nothing, so each
                        // keyboard change is handled once.
                        if (heightDiff != VideoLiveBottomControlView.getKeyboardHeight(VideoLiveBottomControlView.this)) {
                            Timber.d("keyboard open: " + isOpen);
                            setKeyboardHeight(VideoLiveBottomControlView.this, heightDiff);

                            // An open keyboard sets keyboardShowing only in full screen. A closed
                            // keyboard clears it and hides the bar in any mode.
                            if (isOpen) {
                                if (getPlayerState(VideoLiveBottomControlView.this) == VideoView.PLAYER_NORMAL) {
                                    setKeyboardShowing(VideoLiveBottomControlView.this, false);
                                } else {
                                    Timber.d("软键盘弹起");
                                    setKeyboardShowing(VideoLiveBottomControlView.this, true);
                                }
                            } else {
                                Timber.d("软键盘关闭");
                                setKeyboardShowing(VideoLiveBottomControlView.this, false);
                                setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Told whether danmaku is now shown after each toggle click.
     */
    public interface SwitchDanmakuListen {
        void onDanmakuToggle(boolean isOpen);
    }

    /**
     * Receives the clicked definition label view.
     */
    public interface changeDefinitionLisen {
        void onDefinitionClick(View v);
    }

    public void resetEmoticonKeyboard() {
        // Hides every function panel, such as the emoticon panel, only when the panel area is
        // currently shown.
        if (funcLayout.isShown()) {
            Timber.d("重置表情键盘");
            funcLayout.hideAllFuncView();
        }
    }

    public void setLiveInfo(String liveUserName, String matchId, String streamId) {
        // Null values are stored as empty strings, since these three fields are passed straight to
        // the word-check call.
        this.liveUserName = liveUserName == null ? "" : liveUserName;
        this.matchId = matchId == null ? "" : matchId;
        this.streamId = streamId == null ? "" : streamId;
    }
}
