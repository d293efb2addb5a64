/*
 * A floating-window control layer for the video player, with a play button, a loading spinner, and
 * close and skip buttons. The player hands in a ControlWrapper through attach(), then calls
 * onPlayStateChanged, which shows or hides these views for each state. All three buttons share
 * onClick, which branches on the view id. Close tears down the float through the PIPManager
 * singleton and posts an event on RxBus. Play toggles playback through the wrapper. Skip
 * relaunches the activity class that PIPManager reports.
 */
package com.live.shuoqiudi.dkplayer.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.dkplayer.PIPManager;
import com.live.shuoqiudi.event.EventFinishVideoActivity;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * The public view fields are filled by whichever constructor runs. Each constructor repeats the
 * same inflate-and-bind steps, so a change to the layout or to the listeners has to be made in all
 * three.
 */
public class PipControlView extends FrameLayout implements IControlComponent, View.OnClickListener {

    /**
     * Stays null until attach() runs. The play click and play state 7 both dereference it, so the
     * player must attach this component before either can happen.
     */
    public ControlWrapper controlWrapper;
    public ImageView startPlayButton;
    public ProgressBar loadingBar;
    public ImageView closeButton;

    public PipControlView(@NonNull Context context) {
        super(context);
        // Passing true as attachToRoot makes the inflated views children of this FrameLayout,
        // which is what lets the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_float_controller, this, true);
        startPlayButton = (ImageView) findViewById(R.id.start_play);
        loadingBar = (ProgressBar) findViewById(R.id.loading);

        closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(this);
        startPlayButton.setOnClickListener(this);
        // The skip button is bound without keeping a field. Its clicks still reach onClick, which
        // identifies it by R.id.btn_skip.
        findViewById(R.id.btn_skip).setOnClickListener(this);//返回播放界面



    }

    /**
     * Inflation and listener binding are the same as in the single-argument constructor.
     */
    public PipControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_float_controller, this, true);

        startPlayButton = (ImageView) findViewById(R.id.start_play);
        loadingBar = (ProgressBar) findViewById(R.id.loading);

        closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(this);
        startPlayButton.setOnClickListener(this);
        findViewById(R.id.btn_skip).setOnClickListener(this);//返回播放界面
    }

    /**
     * Inflation and listener binding are the same again, with defStyleAttr passed on to
     * FrameLayout.
     */
    public PipControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_float_controller, this, true);

        startPlayButton = (ImageView) findViewById(R.id.start_play);
        loadingBar = (ProgressBar) findViewById(R.id.loading);

        closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(this);
        startPlayButton.setOnClickListener(this);
        findViewById(R.id.btn_skip).setOnClickListener(this);//返回播放界面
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
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // The early returns skip both setVisibility and startAnimation when the button already has
        // the target visibility, so repeated calls do not replay the animation.
        if (isVisible){
            if (startPlayButton.getVisibility() == VISIBLE){
                return;
            }
            startPlayButton.setVisibility(VISIBLE);
            startPlayButton.startAnimation(anim);
        }else {
            if (startPlayButton.getVisibility() == GONE){
                return;
            }
            startPlayButton.setVisibility(GONE);
            startPlayButton.startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Any state without a case leaves both views exactly as they were.
        switch (playState){
            // State -1 hides both the button and the spinner and raises this view above its
            // siblings.
            case -1:
                loadingBar.setVisibility(GONE);
                startPlayButton.setVisibility(GONE);
                bringToFront();
                break;
            // State 3 marks the button selected but hides it. States 4 and 0 clear the selection
            // and show it.
            case 3:
                startPlayButton.setSelected(true);
                startPlayButton.setVisibility(GONE);
                loadingBar.setVisibility(GONE);
                break;
            case 4:
                startPlayButton.setSelected(false);
                startPlayButton.setVisibility(VISIBLE);
                loadingBar.setVisibility(GONE);
                break;
            // States 1 and 6 show only the spinner. State 2 hides both views.
            case 1:
                startPlayButton.setVisibility(GONE);
                loadingBar.setVisibility(VISIBLE);
                break;
            case 2:
                startPlayButton.setVisibility(GONE);
                loadingBar.setVisibility(GONE);
                break;
            // State 5 only raises this view to the front and leaves visibility untouched.
            case 5:
                bringToFront();
                break;
            case 6:
                startPlayButton.setVisibility(GONE);
                loadingBar.setVisibility(VISIBLE);
                break;
            case 7:
                startPlayButton.setVisibility(GONE);
                loadingBar.setVisibility(GONE);
                // The selected flag follows controlWrapper.isPlaying() at this moment. For
                // example, it becomes true if the wrapper reports playing.
                startPlayButton.setSelected(controlWrapper.isPlaying());
                break;
            case 0:
                startPlayButton.setSelected(false);
                startPlayButton.setVisibility(VISIBLE);
                loadingBar.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The float view is removed from the screen before the floating player is released and
        // reset. Afterwards an EventFinishVideoActivity is posted on RxBus's default bus for any
        // subscriber.
        if (id == R.id.btn_close) {
            PIPManager.getInstance().removeFloatView();
            PIPManager.getInstance().releaseAndResetFloatVideo();
            RxBus.get().post(new EventFinishVideoActivity());
        } else if (id == R.id.start_play) {
            controlWrapper.togglePlay();
        } else if (id == R.id.btn_skip) {
            // If PIPManager has no class set, a skip tap does nothing.
            if (PIPManager.getInstance().getFloatClass() != null) {
                Intent intent = new Intent(getContext(), PIPManager.getInstance().getFloatClass());
                intent.putExtra("x_from", 1);
                // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that
                // may not be an Activity. FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing
                // instance of that activity forward instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                getContext().startActivity(intent);
            }
        }
    }

}
