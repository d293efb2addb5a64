/*
 * Inflates a playback control bar and turns its buttons and seek bar into ControlWrapper calls for
 * play or pause, fullscreen, speed and ten-second skips. The player drives it through attach, then
 * onPlayStateChanged, onPlayerStateChanged, setProgress and onVisibilityChanged. attach must come
 * first, because controlWrapper is used without null checks. The seeking flag is shared between
 * the seek-bar callbacks and setProgress, so periodic updates do not fight a drag. Seeks,
 * play-state changes and the danmaku button also reach a DanmakuScheduler and a toggle listener,
 * but only when the three-argument constructor supplied them; the other constructors leave both
 * null.
 */
package com.live.shuoqiudi.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.dkplayer.controller.VideoLiveBottomControlView;
import com.live.shuoqiudi.utils.DanmakuScheduler;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.SharedPreferencesUtil;
import com.live.shuoqiudi.utils.XQ;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 底部控制栏
 */
public class VodControlView1 extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Set by attach(). Every click, seek and play-state handler dereferences it, so the component
     * must be attached before the player sends events or the user can tap.
     */
    public ControlWrapper controlWrapper;

    /**
     * 是否处于拖动进度条中, 默认为false
     */
    public boolean seeking;
    /**
     * Its selected state is set by onPlayerStateChanged (false for 10, true for 11). The cancel-ad
     * click handler reads it to choose which RxBus event to post.
     */
    public ImageView fullscreenButton;
    public LinearLayout bottomContainer;
    public SeekBar seekBar;
    public TextView totalTime, currTime;
    public ImageView playButton;

    /**
     * Popup of speed choices. Tapping speedText toggles it, and resetSpeedOptions hides it again
     * after any choice.
     */
    public LinearLayout speedLayout;
    public TextView speed2xView, speed15xView, speed125xView, speed1xView, speed08xView;
    /**
     * Tapping delLayout or addLayout skips back or forward by ten seconds from the current
     * position.
     */
    public LinearLayout addLayout, delLayout;
    /**
     * Shown and hidden together with bottomContainer in onVisibilityChanged and
     * onPlayStateChanged.
     */
    public FrameLayout allLayout;

    /**
     * 是否开启底部进度条常显功能, 默认开启
     */
    public boolean bottomProgressEnabled = true;
    /**
     * Thin strip shown while the full controls are hidden, if bottomProgressEnabled is true.
     * setProgress writes the same progress values to it as to seekBar.
     */
    public ProgressBar bottomProgress;
    public RelativeLayout cancelAdvLayout;

    /**
     * Starts GONE and only becomes visible when onPlayStateChanged receives state 3. The inflated
     * layout must contain every id looked up below, because each result is used at once.
     */
    public VodControlView1(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setVisibility(View.GONE);

        // Inflates with attachToRoot true, so the layout's views become children of this frame and
        // findViewById can reach them. An overriding getLayoutId runs here, before the subclass's
        // own fields are initialized.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

        fullscreenButton = findViewById(R.id.fullscreen);
        fullscreenButton.setOnClickListener(this);

        bottomContainer = findViewById(R.id.bottom_container);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        totalTime = findViewById(R.id.total_time);
        currTime = findViewById(R.id.curr_time);
        playButton = findViewById(R.id.iv_play);

        speedLayout = findViewById(R.id.layout_speed);
        speed2xView = findViewById(R.id.tv1);
        speed15xView = findViewById(R.id.tv2);
        speed125xView = findViewById(R.id.tv3);
        speed1xView = findViewById(R.id.tv4);
        speed08xView = findViewById(R.id.tv5);

        addLayout = findViewById(R.id.layout_add);
        delLayout = findViewById(R.id.layout_del);
        allLayout = findViewById(R.id.layout_all);


        speed2xView.setOnClickListener(this);
        speed15xView.setOnClickListener(this);
        speed125xView.setOnClickListener(this);
        speed1xView.setOnClickListener(this);
        speed08xView.setOnClickListener(this);
        playButton.setOnClickListener(this);

        addLayout.setOnClickListener(this);
        delLayout.setOnClickListener(this);

        speedText = findViewById(R.id.tv_speed);
        speedText.setOnClickListener(this);

        bottomProgress = findViewById(R.id.bottom_progress);

        ((TextView) findViewById(R.id.tv_item1)).setText(FanYiUtils.translate("match_noAdvert",CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0004)));

        // Posts one of two RxBus string events depending on whether the fullscreen button is
        // selected, so subscribers can tell the fullscreen tip click from the normal one.
        cancelAdvLayout = findViewById(R.id.rl_cancel_adv);
        cancelAdvLayout.setOnClickListener(view -> {
            if (fullscreenButton.isSelected()) {
                RxBus.get().post("full_s_cancel_video_adv_tip_click");
            } else {
                RxBus.get().post("cancel_video_adv_tip_click");
            }
        });

        danmakuToggle = findViewById(R.id.iv_close_danmu);
        // The icon follows the stored preference, which defaults to on. danmakuOpen is read from
        // the same preference before this constructor body runs, so the icon and the flag start in
        // agreement.
        if (SharedPreferencesUtil.getBooleanWithDefault(XQ.getApplication(), "IS_OPEN_DANMAKU", Boolean.TRUE)) {
            danmakuToggle.setImageResource(R.mipmap.icon_danmu_open);
        } else {
            danmakuToggle.setImageResource(R.mipmap.icon_danmu_close);
        }
        danmakuToggle.setOnClickListener(this);
    }

    /**
     * Only constructor that stores a toggle listener and a DanmakuScheduler. The other two leave
     * them null, which is why every use of them is null-checked.
     */
    public VodControlView1(@NonNull Context context,
                           VideoLiveBottomControlView.SwitchDanmakuListen switchDanmakuListener,
                           DanmakuScheduler danmakuScheduler) {
        super(context);

        setVisibility(View.GONE);

        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

        fullscreenButton = findViewById(R.id.fullscreen);
        fullscreenButton.setOnClickListener(this);

        bottomContainer = findViewById(R.id.bottom_container);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        totalTime = findViewById(R.id.total_time);
        currTime = findViewById(R.id.curr_time);
        playButton = findViewById(R.id.iv_play);

        speedLayout = findViewById(R.id.layout_speed);
        speed2xView = findViewById(R.id.tv1);
        speed15xView = findViewById(R.id.tv2);
        speed125xView = findViewById(R.id.tv3);
        speed1xView = findViewById(R.id.tv4);
        speed08xView = findViewById(R.id.tv5);

        addLayout = findViewById(R.id.layout_add);
        delLayout = findViewById(R.id.layout_del);
        allLayout = findViewById(R.id.layout_all);


        speed2xView.setOnClickListener(this);
        speed15xView.setOnClickListener(this);
        speed125xView.setOnClickListener(this);
        speed1xView.setOnClickListener(this);
        speed08xView.setOnClickListener(this);
        playButton.setOnClickListener(this);

        addLayout.setOnClickListener(this);
        delLayout.setOnClickListener(this);

        speedText = findViewById(R.id.tv_speed);
        speedText.setOnClickListener(this);

        bottomProgress = findViewById(R.id.bottom_progress);

        ((TextView) findViewById(R.id.tv_item1)).setText(FanYiUtils.translate("match_noAdvert",CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0004)));

        cancelAdvLayout = findViewById(R.id.rl_cancel_adv);
        cancelAdvLayout.setOnClickListener(view -> {
            if (fullscreenButton.isSelected()) {
                RxBus.get().post("full_s_cancel_video_adv_tip_click");
            } else {
                RxBus.get().post("cancel_video_adv_tip_click");
            }
        });

        danmakuToggle = findViewById(R.id.iv_close_danmu);
        if (SharedPreferencesUtil.getBooleanWithDefault(XQ.getApplication(), "IS_OPEN_DANMAKU", Boolean.TRUE)) {
            danmakuToggle.setImageResource(R.mipmap.icon_danmu_open);
        } else {
            danmakuToggle.setImageResource(R.mipmap.icon_danmu_close);
        }
        danmakuToggle.setOnClickListener(this);

        this.switchDanmakuListener = switchDanmakuListener;
        this.danmakuScheduler = danmakuScheduler;
    }

    /**
     * Same setup as the two-argument constructor, plus a default style attribute. The listener and
     * scheduler stay null.
     */
    public VodControlView1(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setVisibility(View.GONE);

        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

        fullscreenButton = findViewById(R.id.fullscreen);
        fullscreenButton.setOnClickListener(this);

        bottomContainer = findViewById(R.id.bottom_container);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        totalTime = findViewById(R.id.total_time);
        currTime = findViewById(R.id.curr_time);
        playButton = findViewById(R.id.iv_play);

        speedLayout = findViewById(R.id.layout_speed);
        speed2xView = findViewById(R.id.tv1);
        speed15xView = findViewById(R.id.tv2);
        speed125xView = findViewById(R.id.tv3);
        speed1xView = findViewById(R.id.tv4);
        speed08xView = findViewById(R.id.tv5);

        addLayout = findViewById(R.id.layout_add);
        delLayout = findViewById(R.id.layout_del);
        allLayout = findViewById(R.id.layout_all);


        speed2xView.setOnClickListener(this);
        speed15xView.setOnClickListener(this);
        speed125xView.setOnClickListener(this);
        speed1xView.setOnClickListener(this);
        speed08xView.setOnClickListener(this);
        playButton.setOnClickListener(this);

        addLayout.setOnClickListener(this);
        delLayout.setOnClickListener(this);

        speedText = findViewById(R.id.tv_speed);
        speedText.setOnClickListener(this);

        bottomProgress = findViewById(R.id.bottom_progress);

        ((TextView) findViewById(R.id.tv_item1)).setText(FanYiUtils.translate("match_noAdvert",CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0004)));

        cancelAdvLayout = findViewById(R.id.rl_cancel_adv);
        cancelAdvLayout.setOnClickListener(view -> {
            if (fullscreenButton.isSelected()) {
                RxBus.get().post("full_s_cancel_video_adv_tip_click");
            } else {
                RxBus.get().post("cancel_video_adv_tip_click");
            }
        });

        danmakuToggle = findViewById(R.id.iv_close_danmu);
        if (SharedPreferencesUtil.getBooleanWithDefault(XQ.getApplication(), "IS_OPEN_DANMAKU", Boolean.TRUE)) {
            danmakuToggle.setImageResource(R.mipmap.icon_danmu_open);
        } else {
            danmakuToggle.setImageResource(R.mipmap.icon_danmu_close);
        }
        danmakuToggle.setOnClickListener(this);
    }

    /**
     * GONE rather than INVISIBLE, so the tip also gives up its layout space.
     */
    public void hideCancelAdv() {
        if (null != cancelAdvLayout) {
            cancelAdvLayout.setVisibility(GONE);
        }
    }

    /**
     * 设置是否开启底部进度条常显功能
     */
    public void setBottomProgressEnabled(boolean progressEnabled) {
        // Read by onVisibilityChanged and onPlayStateChanged. Changing it does not touch views
        // already shown; it takes effect on the next visibility or state change.
        bottomProgressEnabled = progressEnabled;
    }

    /**
     * Every constructor inflates this layout. A subclass can swap it by overriding this method, as
     * long as all the same view ids exist.
     */
    public int getLayoutId() {
        return R.layout.layout_video_bottom;
    }


    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // Only stores the wrapper; none of the handlers below can run safely until this has been
        // called.
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        // Returns this frame, so the whole inflated bar is the component's view.
        return this;
    }

    @Override
    public void onClick(View v) {
        // Branches on the clicked view's id. Each speed option first calls resetSpeedOptions,
        // which greys every option and closes the menu, and then highlights its own entry.
        // Reversing that order would overwrite the highlight.
        if (v.getId() == R.id.fullscreen) {
            toggleFullScreen();
        } else if (v.getId() == R.id.iv_play) {
            controlWrapper.togglePlay();
        } else if (v.getId() == R.id.tv_speed) {
            if (speedLayout.getVisibility() == VISIBLE) {
                speedLayout.setVisibility(GONE);
            } else {
                speedLayout.setVisibility(VISIBLE);
            }
        } else if (v.getId() == R.id.tv1) {
            resetSpeedOptions();
            speed2xView.setTextColor(getResources().getColor(R.color.white));
            speedText.setText("2X");
            controlWrapper.setSpeed(2.0f);
        } else if (v.getId() == R.id.tv2) {
            resetSpeedOptions();
            speed15xView.setTextColor(getResources().getColor(R.color.white));
            speedText.setText("1.5X");
            controlWrapper.setSpeed(1.5f);
        } else if (v.getId() == R.id.tv3) {
            resetSpeedOptions();
            speed125xView.setTextColor(getResources().getColor(R.color.white));
            speedText.setText("1.25X");
            controlWrapper.setSpeed(1.25f);
        } else if (v.getId() == R.id.tv4) {
            resetSpeedOptions();
            speed1xView.setTextColor(getResources().getColor(R.color.white));
            // The 1x choice shows a localized string resource, while the other speeds use literal
            // labels.
            speedText.setText(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0620));
            controlWrapper.setSpeed(1.0f);
        } else if (v.getId() == R.id.tv5) {
            resetSpeedOptions();
            speed08xView.setTextColor(getResources().getColor(R.color.white));
            speedText.setText("0.8X");
            controlWrapper.setSpeed(0.8f);
        } else if (v.getId() == R.id.layout_del) {
            // Positions are in milliseconds, so 65000 becomes 55000. The steps match
            // onStopTrackingTouch: seek, clear seeking, restart progress updates and auto-hide,
            // then move the danmaku to the same position.
            long newPosition = controlWrapper.getCurrentPosition() - 10 * 1000;
            controlWrapper.seekTo((int) newPosition);
            seeking = false;
            controlWrapper.startProgress();
            controlWrapper.startFadeOut();
            if (null != danmakuScheduler){
                danmakuScheduler.seekTo(newPosition);
            }
        } else if (v.getId() == R.id.layout_add) {
            // Mirrors the backward skip with +10000 ms, so 65000 becomes 75000. The long is
            // narrowed to int for seekTo.
            long newPosition = controlWrapper.getCurrentPosition() + 10 * 1000;
            controlWrapper.seekTo((int) newPosition);
            seeking = false;
            controlWrapper.startProgress();
            controlWrapper.startFadeOut();
            if (null != danmakuScheduler){
                danmakuScheduler.seekTo(newPosition);
            }
        } else if (v.getId() == R.id.iv_close_danmu) {
            // Sets the icon for the state being switched to and passes that new state to the
            // listener, then flips danmakuOpen. Afterwards the flag, the icon and the listener all
            // agree.
            if (danmakuOpen) {
                danmakuToggle.setImageResource(R.mipmap.icon_danmu_close);
                if (null != switchDanmakuListener) {
                    switchDanmakuListener.onDanmakuToggle(false);
                }
            } else {
                danmakuToggle.setImageResource(R.mipmap.icon_danmu_open);
                if (null != switchDanmakuListener) {
                    switchDanmakuListener.onDanmakuToggle(true);
                }
            }
            danmakuOpen = !danmakuOpen;
        }
    }

    /**
     * scanForActivity finds the hosting Activity from this view's context, and the wrapper's
     * fullscreen toggle receives it.
     */
    private void toggleFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        controlWrapper.toggleFullScreen(activity);
    }

    /**
     * Receives the controller's show or hide animation and starts that same Animation on both
     * bottomContainer and allLayout, so they move together. When enabled, bottomProgress does the
     * opposite: it is hidden while the controls show, and fades in from transparent over 300 ms
     * when they hide.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible) {
            bottomContainer.setVisibility(View.VISIBLE);
            allLayout.setVisibility(VISIBLE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
                allLayout.startAnimation(anim);
            }
            if (bottomProgressEnabled){
                bottomProgress.setVisibility(View.GONE);
            }
        } else {
            bottomContainer.setVisibility(View.GONE);
            allLayout.setVisibility(GONE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
                allLayout.startAnimation(anim);
            }
            if (bottomProgressEnabled){
                bottomProgress.setVisibility(View.VISIBLE);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
                alphaAnimation.setDuration(300);
                bottomProgress.startAnimation(alphaAnimation);
            }
        }
    }

    /**
     * States -1, 1, 2 and 8 only hide the bar. States 0 and 5 also zero the primary and secondary
     * progress of both bars, so old progress is not shown later. State 3 selects the play button,
     * arranges the containers to match whether the controller is showing, makes the bar visible,
     * starts progress updates and restarts the danmaku. State 4 deselects the button and cancels
     * scheduled danmaku. States 6 and 7 copy isPlaying into the button. Any other value changes
     * nothing.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case -1:
            case 1:
            case 2:
            case 8:
                setVisibility(View.GONE);
                break;
            case 0:
            case 5:
                setVisibility(View.GONE);
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            case 3:
                playButton.setSelected(true);
                if (bottomProgressEnabled) {
                    if (controlWrapper.isShowing()) {
                        bottomProgress.setVisibility(View.GONE);
                        bottomContainer.setVisibility(View.VISIBLE);
                        allLayout.setVisibility(VISIBLE);
                    } else {
                        bottomContainer.setVisibility(View.GONE);
                        allLayout.setVisibility(GONE);
                        bottomProgress.setVisibility(View.VISIBLE);
                    }
                } else {
                    bottomContainer.setVisibility(View.GONE);
                    allLayout.setVisibility(GONE);
                }
                setVisibility(View.VISIBLE);

                controlWrapper.startProgress();

                if (null != danmakuScheduler){
                    danmakuScheduler.restart();
                }

                break;
            case 4:
                playButton.setSelected(false);
                if (null != danmakuScheduler){
                    danmakuScheduler.cancelScheduled();
                }
                break;
            case 6:
            case 7:
                playButton.setSelected(controlWrapper.isPlaying());
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Only 10 and 11 change the fullscreen button. Every value still goes on to the cutout
        // padding below.
        switch (playerState) {
            case 10:
                fullscreenButton.setSelected(false);
                break;
            case 11:
                fullscreenButton.setSelected(true);
                break;
        }

        //实现竖屏的全面屏横屏的处理

        Activity activity = PlayerUtils.scanForActivity(getContext());
        // Padding changes only when there is an Activity and the wrapper reports a cutout.
        // Otherwise the padding stays as it was.
        if (activity == null || !controlWrapper.hasCutout()) {
            return;
        }
        int orientation = activity.getRequestedOrientation();
        int cutoutHeight = controlWrapper.getCutoutHeight();
        // Applies the cutout height as left padding in landscape and as right padding in reverse
        // landscape, and clears padding in portrait. Any other requested orientation leaves the
        // padding unchanged.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            bottomContainer.setPadding(0, 0, 0, 0);
            bottomProgress.setPadding(0, 0, 0, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            bottomContainer.setPadding(cutoutHeight, 0, 0, 0);
            bottomProgress.setPadding(cutoutHeight, 0, 0, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            bottomContainer.setPadding(0, 0, cutoutHeight, 0);
            bottomProgress.setPadding(0, 0, cutoutHeight, 0);
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        // Skipped while the user drags, so timer updates do not move the thumb away from the
        // finger.
        if (seeking) {
            return;
        }
        if (seekBar != null) {
            // A duration of zero or less disables the seek bar and skips the division.
            if (duration > 0) {
                seekBar.setEnabled(true);
                // Computed in double so the ratio is not truncated. For example, position 30000 of
                // duration 120000 with a max of 1000 gives 0.25 * 1000 = 250, which goes to both
                // bars.
                int pos = (int) (position * 1.0 / duration * seekBar.getMax());
                seekBar.setProgress(pos);
                bottomProgress.setProgress(pos);
            } else {
                seekBar.setEnabled(false);
            }
            // The buffered percentage times 10 becomes the secondary progress, so 40 gives 400.
            // From 95 upward, each bar is instead filled to its own max.
            int percent = controlWrapper.getBufferedPercentage();
            if (percent >= 95) { //解决缓冲进度不能100%问题
                seekBar.setSecondaryProgress(seekBar.getMax());
                bottomProgress.setSecondaryProgress(bottomProgress.getMax());
            } else {
                seekBar.setSecondaryProgress(percent * 10);
                bottomProgress.setSecondaryProgress(percent * 10);
            }
        }

        // The time labels are updated even when the seek bar is disabled.
        if (totalTime != null)
            totalTime.setText(PlayerUtils.stringForTime(duration));
        if (currTime != null)
            currTime.setText(PlayerUtils.stringForTime(position));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bar and unlocking shows it again, reusing onVisibilityChanged with no
        // animation.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Ignores updates made by setProgress; only a user drag previews the target time.
        if (!fromUser) {
            return;
        }

        long duration = controlWrapper.getDuration();
        // Multiplies in long before dividing, so duration 600000 ms at progress 500 of max 1000
        // gives 300000 ms. Only the label changes here; the real seek waits for
        // onStopTrackingTouch.
        long newPosition = (duration * progress) / this.seekBar.getMax();
        if (currTime != null) {
            currTime.setText(PlayerUtils.stringForTime((int) newPosition));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Sets seeking so setProgress stops moving the bar. It also pauses the progress timer and
        // the auto-hide, so the controls stay put during the drag.
        seeking = true;
        controlWrapper.stopProgress();
        controlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Uses the same position formula as onProgressChanged. seeking is cleared after the seek
        // so setProgress resumes, then progress updates and auto-hide restart, and the danmaku
        // scheduler moves to the same position.
        long duration = controlWrapper.getDuration();
        long newPosition = (duration * seekBar.getProgress()) / this.seekBar.getMax();
        controlWrapper.seekTo((int) newPosition);
        seeking = false;
        controlWrapper.startProgress();
        controlWrapper.startFadeOut();
        if (null != danmakuScheduler){
            danmakuScheduler.seekTo(newPosition);
        }
    }

    /**
     * Closes the speed menu and paints every option in the assistant color. Callers highlight
     * their own choice afterwards.
     */
    public final void resetSpeedOptions() {
        speedLayout.setVisibility(GONE);
        speed2xView.setTextColor(getResources().getColor(R.color.colorTextAssistant));
        speed15xView.setTextColor(getResources().getColor(R.color.colorTextAssistant));
        speed125xView.setTextColor(getResources().getColor(R.color.colorTextAssistant));
        speed1xView.setTextColor(getResources().getColor(R.color.colorTextAssistant));
        speed08xView.setTextColor(getResources().getColor(R.color.colorTextAssistant));
    }

    public TextView speedText;
    /**
     * Field initializers run after the superclass constructor but before each constructor body, so
     * this value is ready when the constructors pick the danmaku icon. Each toggle click flips it.
     */
    public boolean danmakuOpen = SharedPreferencesUtil.getBooleanWithDefault(XQ.getApplication(), "IS_OPEN_DANMAKU", Boolean.TRUE);
    public ImageView danmakuToggle;
    /**
     * Receives the new on or off state on each danmaku toggle. It is null unless given to the
     * three-argument constructor.
     */
    public VideoLiveBottomControlView.SwitchDanmakuListen switchDanmakuListener;
    /**
     * Moved on every seek, restarted in play state 3 and cancelled in state 4. It is null unless
     * supplied.
     */
    public DanmakuScheduler danmakuScheduler;

    public interface switchDanmakuLisen {
        void onSwitchDanmaku(boolean isOn);
    }
}
