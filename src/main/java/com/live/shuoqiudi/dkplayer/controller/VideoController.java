/*
 * Controller that assembles the player's components for each stream and forwards app data to them.
 * setupControls registers either a live or an on-demand bottom bar, the shared AdvController
 * overlay, and new complete, error, prepare, title and gesture views. updateAdv, showNoAdvInfo and
 * updateLiveInfo reach their targets only after setupControls has created them. The class also
 * drives a lock button and a loading bar from play and player state changes, and sets the lock
 * margins on screens with a cutout. Back presses are consumed while the player is locked or in
 * full screen.
 */
package com.live.shuoqiudi.dkplayer.controller;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.NoAdvInfoResp;
import com.live.shuoqiudi.utils.DanmakuScheduler;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.widget.MyErrorView;
import com.live.shuoqiudi.widget.VodControlView1;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class VideoController extends GestureVideoController implements View.OnClickListener {
    public ImageView lockView;
    public ProgressBar loadingBar;
    public VideoLiveBottomControlView liveBottomControl;
    public VodControlView1 vodControl;
    /**
     * Created on the first setupControls call and reused afterward. It is null before that call,
     * which the forwarding methods check.
     */
    public AdvController advController=null;
    /**
     * Components registered by the last setupControls call. They are kept so the next call can
     * unregister them before adding new ones.
     */
    private IControlComponent[] streamComponents;

    public VideoController(@NonNull Context context) {
        this(context, null);
    }

    public VideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoController(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Rebuilds the components for one stream. The current mode's bottom bar is removed before it
     * is replaced, so only one instance stays registered. The ad overlay is created once, then
     * removed and re-added, so it keeps its last ad and downloadUrl across calls. The other mode's
     * bar is unregistered but stays in its field.
     */
    public void setupControls(String title, boolean isLive, String streamId,VideoLiveBottomControlView.changeDefinitionLisen changeDefinitionLisen,
                              VideoLiveBottomControlView.SwitchDanmakuListen switchDanmakuListen,
                              DanmakuScheduler danmakuScheduler) {
        // Both bars are removed in either branch, so switching between live and on-demand never
        // leaves the earlier bar registered.
        if (isLive){
            if (liveBottomControl != null)removeControlComponent(liveBottomControl);
            if (vodControl != null)removeControlComponent(vodControl);
            liveBottomControl= new VideoLiveBottomControlView(getContext(),streamId,changeDefinitionLisen,switchDanmakuListen);
        }else{
            if (vodControl != null)removeControlComponent(vodControl);
            if (liveBottomControl != null)removeControlComponent(liveBottomControl);
            vodControl    = new VodControlView1(getContext(),switchDanmakuListen, danmakuScheduler);
        }

        CompleteView completeView = new CompleteView(getContext());
        TextView textView = completeView.findViewById(R.id.tv_re_play);
        // Guarded because the replay label is looked up by id inside a library view.
        if (textView != null)textView.setText(FanYiUtils.translate("match_replay",getResources().getString(R.string.dkplayer_replay)));
        MyErrorView errorView = new MyErrorView(getContext());
        PrepareView prepareView = new PrepareView(getContext());
        prepareView.setClickStart();
        TitleView titleView = new TitleView(getContext());
        titleView.setTitle(title);
        // On later calls the existing overlay is only unregistered and then added again below, so
        // it keeps its last ad and panel.
        if (advController != null)removeControlComponent(advController);
        else advController=new AdvController(getContext());
        // Without this step, each call would add another set of complete, error, prepare, title
        // and gesture views.
        if (streamComponents != null) for (IControlComponent c : streamComponents) removeControlComponent(c);
        GestureView gestureView = new GestureView(getContext());
        streamComponents = new IControlComponent[]{completeView, errorView, prepareView, titleView, gestureView};

        if (isLive){
            // Components are added in this order, with the bottom bar first and the ad overlay
            // second.
            addControlComponent(liveBottomControl,advController, completeView, errorView, prepareView, titleView, gestureView);
        }else{
            addControlComponent(vodControl,advController, completeView, errorView, prepareView, titleView, gestureView);
        }

        // Position changes are allowed only for on-demand streams.
        setCanChangePosition(!isLive);
    }

    /**
     * Hides the cancel-ad tips on both bars, then the ad overlay.
     */
    public void hideAll(){
        stopControls();
        if (advController != null)advController.hide();
    }

    /**
     * Both bars are asked, because the bar of the other mode can still be held in its field after
     * it is unregistered.
     */
    public void stopControls(){
        if (liveBottomControl!=null) liveBottomControl.hideCancelAdv();
        if (vodControl!=null) vodControl.hideCancelAdv();
    }

    /**
     * Does nothing until setupControls has created the overlay.
     */
    public void updateAdv(String topAdv,String bottomAdv,String logoUrl,int position,String downloadUrl){
        if (advController != null)advController.showAdv(topAdv, bottomAdv,logoUrl, position,downloadUrl);
    }

    /**
     * Does nothing if no live bar has been created yet.
     */
    public void updateLiveInfo(String anchorName, String matchId, String host){
        if (liveBottomControl!=null) liveBottomControl.setLiveInfo(anchorName,matchId,host);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dkplayer_layout_standard_controller;
    }

    @Override
    public void initView() {
        // super runs first so the base layout is in place before the lock and loading views are
        // looked up.
        super.initView();
        lockView = findViewById(R.id.lock);
        lockView.setOnClickListener(this);
        loadingBar = findViewById(R.id.loading);
    }

    @Override
    public boolean onBackPressed() {
        // While locked, the press is consumed: the controls are shown with a toast, and the player
        // stays open until it is unlocked.
        if (isLocked()) {
            show();
            Toast.makeText(getContext(), R.string.dkplayer_lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }
        // In full screen, the press only leaves full screen and returns whatever stopFullScreen
        // returns.
        if (mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        return super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lock) {
            mControlWrapper.toggleLockState();
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        if (isLocked) {
            lockView.setSelected(true);
            Toast.makeText(getContext(), R.string.dkplayer_locked, Toast.LENGTH_SHORT).show();
        } else {
            lockView.setSelected(false);
            Toast.makeText(getContext(), R.string.dkplayer_unlocked, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Base handling runs first. States not listed below leave the loading bar and the lock
        // unchanged.
        super.onPlayStateChanged(playState);
        switch (playState) {
            // States 1 and 6 show the loading bar, and -1, 2, 3, 4 and 7 hide it.
            case 1:
            case 6:
                loadingBar.setVisibility(View.VISIBLE);
                break;
            case -1:
            case 2:
            case 3:
            case 4:
            case 7:
                loadingBar.setVisibility(View.GONE);
                break;
            // State 5 also hides the lock and clears its selection.
            case 5:
                loadingBar.setVisibility(View.GONE);
                lockView.setVisibility(View.GONE);
                lockView.setSelected(false);
                break;
            // State 0 clears the lock selection but does not change whether the lock is visible.
            case 0:
                lockView.setSelected(false);
                loadingBar.setVisibility(View.GONE);
                break;
        }
    }

    public interface OnControlVisibilityListener {
        void onControlVisibilityChanged(boolean visibility);
    }

    /**
     * Null until set; onVisibilityChanged checks it before calling.
     */
    public OnControlVisibilityListener controlVisibilityListener;

    public void setOnControlVisibilityListener(OnControlVisibilityListener listener) {
        controlVisibilityListener = listener;
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        switch (playerState) {
            // For 11, the state AdvController marks as full screen, the lock is shown only if the
            // controls are showing at that moment.
            case 11:
                if (isShowing()) {
                    lockView.setVisibility(View.VISIBLE);
                } else {
                    lockView.setVisibility(View.GONE);
                }
                break;
            // State 10 resets this view to fill its parent and hides the lock.
            case 10:
                setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                lockView.setVisibility(View.GONE);
                break;
        }
        // Runs after every player state, including those the switch ignores. Portrait and reverse
        // landscape use 24 dp on both sides, and landscape adds the cutout height. At 3x density
        // dp24 is 72 px, so with a cutoutHeight of 80 px the landscape margins are 152 px. Other
        // orientations keep the existing margins.
        if (mActivity != null && hasCutout()) {
            int orientation = mActivity.getRequestedOrientation();
            int dp24 = PlayerUtils.dp2px(getContext(), 24);
            int cutoutHeight = getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                LayoutParams lp = (LayoutParams) lockView.getLayoutParams();
                lp.setMargins(dp24, 0, dp24, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                LayoutParams lp = (LayoutParams) lockView.getLayoutParams();
                lp.setMargins(dp24 + cutoutHeight, 0, dp24 + cutoutHeight, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                LayoutParams lp = (LayoutParams) lockView.getLayoutParams();
                lp.setMargins(dp24, 0, dp24, 0);
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // The lock follows the controls only in full screen. Outside full screen it is not touched
        // here.
        if (mControlWrapper.isFullScreen()) {
            if (isVisible) {
                // The show animation runs only when the lock was gone, so a repeated show does not
                // restart it.
                if (lockView.getVisibility() == GONE) {
                    lockView.setVisibility(VISIBLE);
                    if (anim != null) {
                        lockView.startAnimation(anim);
                    }
                }
            } else {
                // Hiding always sets the lock to gone and runs any given animation.
                lockView.setVisibility(GONE);
                if (anim != null) {
                    lockView.startAnimation(anim);
                }
            }
        }
        // The listener is told about every visibility change, in any screen mode.
        if (controlVisibilityListener != null) {
            controlVisibilityListener.onControlVisibilityChanged(isVisible);
        }
    }

    /**
     * Does nothing until setupControls has created the overlay.
     */
    public void showNoAdvInfo(NoAdvInfoResp entry) {
        if (advController != null)advController.showUserInfo(entry);
    }
}
