/*
 * Wraps an ExoPlayerSurface in a frame of overlay views and drives their visibility from player
 * state. The overlays are a thumbnail, a start button, a loading spinner, retry and replay
 * controls, a seek bar and time labels. Construction inflates the layout and creates the surface,
 * and playVideo or startPlayback then hands a URL to the player. Player callbacks reach
 * internalStateListener, which posts each one to the view's queue, toggles the overlays there and
 * then forwards the event to the optional outside listener. Detaching from the window releases the
 * player.
 */
package com.norvonor.sport.ui.pages.detail.videoPlayer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.videoPlayer.media.ExoPlayerSurface;
import com.norvonor.sport.ui.pages.detail.videoPlayer.media.IPlayerInterface;
import com.norvonor.sport.ui.pages.detail.videoPlayer.media.OnPlayerStateListener;
import com.norvonor.sport.ui.pages.detail.videoPlayer.media.OnVideoNotWorkCallback;

import timber.log.Timber;

public class LayoutVideoPlayer extends FrameLayout {

    /**
     * Lets a caller override only the state events it cares about, because every event has an
     * empty default body.
     */
    public interface OnVideoPlayerStateListener extends OnPlayerStateListener {

        @Override
        default void onPlayerStateError(String error) {

        }

        @Override
        default void onPlayerStateIdle() {

        }

        @Override
        default void onPlayerStateBuffering() {

        }

        @Override
        default void onPlayerStatePlaying() {

        }

        @Override
        default void onPlayerStatePaused() {

        }

        @Override
        default void onPlayerStateEnded() {

        }
    }

    public ProgressBar loadingProgress;
    public LinearLayout retryLayout;
    public SeekBar seekBar;
    public TextView replayText;
    public TextView totalTimeText;
    public TextView currentTimeText;

    public FrameLayout surfaceContainer;
    public View bottomLayout;
    public View startLayout;

    public ImageView thumbImage;

    public ExoPlayerSurface exoPlayerSurface;

    /**
     * Holds the URL most recently given to the player, and playVideo compares against it, so
     * asking again for the same URL does nothing.
     */
    public String currentUrl = "";
    public boolean autoPlay = true;
    /**
     * Set through setStartPosition and reset to -1 by release.
     */
    public int startPosition = -1;
    public IPlayerInterface player;
    /**
     * Receives state callbacks from the surface and posts each one with View.post, so the overlay
     * changes run on the UI thread whatever thread the player reports on.
     */
    public OnPlayerStateListener internalStateListener = new OnPlayerStateListener() {
        @Override
        public void onPlayerStateError(String error) {
            post(() -> onErrorState(error));
        }

        @Override
        public void onPlayerStateIdle() {
            post(() -> onIdleState());
        }

        @Override
        public void onPlayerStateBuffering() {
            post(() -> onLoadingState());
        }

        @Override
        public void onPlayerStatePlaying() {
            post(() -> onPlayingState());
        }

        @Override
        public void onPlayerStatePaused() {
            post(() -> onPausedState());
        }

        @Override
        public void onPlayerStateEnded() {
            post(() -> onCompletedState());
        }

        // On end, shows the replay text and the thumbnail and leaves the start layout as it was.
        public final void onCompletedState() {
            replayText.setVisibility(VISIBLE);
            thumbImage.setVisibility(VISIBLE);
            if (playerStateListener != null) {
                playerStateListener.onPlayerStateEnded();
            }
        }

        // Shows the retry layout over the thumbnail and passes the error string on unchanged.
        public final void onErrorState(String error) {
            retryLayout.setVisibility(VISIBLE);
            thumbImage.setVisibility(VISIBLE);
            if (playerStateListener != null) {
                playerStateListener.onPlayerStateError(error);
            }
        }

        // Idle and paused make the same overlay change: the start layout is shown and the spinner
        // hidden. They differ only in which outside event they forward.
        public final void onIdleState() {
            startLayout.setVisibility(VISIBLE);
            loadingProgress.setVisibility(INVISIBLE);
            if (playerStateListener != null) {
                playerStateListener.onPlayerStateIdle();
            }
        }

        public final void onPausedState() {
            startLayout.setVisibility(VISIBLE);
            loadingProgress.setVisibility(INVISIBLE);
            if (playerStateListener != null) {
                playerStateListener.onPlayerStatePaused();
            }
        }

        // Hides the spinner, the thumbnail and the start layout, so only the video surface stays
        // visible.
        public final void onPlayingState() {
            loadingProgress.setVisibility(INVISIBLE);
            thumbImage.setVisibility(INVISIBLE);
            startLayout.setVisibility(INVISIBLE);
            if (playerStateListener != null) {
                playerStateListener.onPlayerStatePlaying();
            }
        }

        // Shows the spinner and hides the retry, start and replay controls, so no earlier error or
        // end overlay stays on top of the loading view.
        public final void onLoadingState() {
            loadingProgress.setVisibility(VISIBLE);
            retryLayout.setVisibility(INVISIBLE);

            startLayout.setVisibility(INVISIBLE);
            replayText.setVisibility(INVISIBLE);
            if (playerStateListener != null) {
                playerStateListener.onPlayerStateBuffering();
            }
        }
    };
    /**
     * The outside listener may be null, and each forward checks for that first.
     */
    public OnVideoPlayerStateListener playerStateListener;
    public OnVideoNotWorkCallback notWorkedCallback;

    /**
     * Does nothing when no callback has been set.
     */
    public final void notifyNotWorked() {
        if (notWorkedCallback != null) notWorkedCallback.callbackWhenNotWorked();
    }

    public LayoutVideoPlayer(Context context) {
        // The two-argument constructor already initialises the views
        this(context, null);
    }

    /**
     * initViews runs here, so every view field is filled once construction returns, except in edit
     * mode.
     */
    public LayoutVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }


    /**
     * Starts playback only when the URL is non-empty and differs from currentUrl. For example,
     * playVideo("a", c) followed by playVideo("a", c) returns at once on the second call. The
     * method returns this so calls can be chained.
     */
    public LayoutVideoPlayer playVideo(String url, String coverUrl) {
        if (!TextUtils.isEmpty(url) && !url.equals(currentUrl)) {
            currentUrl = url;
            try {
                startPlayback(url, coverUrl);
            } catch (Exception e) {
                Timber.e(e.toString());
                startPlayback(url, coverUrl);
            }

        }
        return this;
    }

    public LayoutVideoPlayer setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /**
     * In edit mode it returns before inflating, and every view field stays null. initSurface must
     * come after the surfaceContainer lookup because it adds the surface to that container.
     */
    public void initViews(Context context) {
        if (isInEditMode()) return;
        inflate(context, getLayoutId(), this);
        surfaceContainer = (FrameLayout) findViewById(R.id.surface_container);
        initSurface();

        thumbImage = (ImageView) findViewById(R.id.thumb);
        bottomLayout = findViewById(R.id.layout_bottom);
        currentTimeText = findViewById(R.id.current);
        totalTimeText = findViewById(R.id.total);
        seekBar = findViewById(R.id.bottom_seek_progress);
        loadingProgress = findViewById(R.id.loading);
        startLayout = findViewById(R.id.start_layout);
        // The start button's click goes through onStartClick.
        findViewById(R.id.start).setOnClickListener((v) -> onStartClick(v));

        replayText = findViewById(R.id.replay_text);
        replayText.setOnClickListener((v) -> onReplayClick(v));

        retryLayout = findViewById(R.id.retry_layout);
        // The retry layout starts hidden and only an error state shows it.
        retryLayout.setVisibility(INVISIBLE);
        findViewById(R.id.retry_btn).setOnClickListener((v) -> onRetryClick(v));
    }

    /**
     * Gives the layout that initViews inflates, which must contain every id looked up there.
     */
    public int getLayoutId() {
        return R.layout.layout_video_player;
    }

    public IPlayerInterface getPlayerSurface() {
        return player;
    }

    /**
     * Switches to the loading overlay at once, before the player reports anything. It then calls
     * play(false), while startPlayback calls play(true).
     */
    public final void onStartClick(View v) {
        internalStateListener.onPlayerStateBuffering();
        //手动请求加载视频
        player.play(false);
    }

    public final void onReplayClick(View v) {
        player.play();
    }

    public final void onRetryClick(View view) {
        player.retry();
    }

    /**
     * Pauses before releasing and is safe when player is null. The player field is kept, not
     * cleared.
     */
    public void release() {
        // Pauses before releasing and skips both calls when there is no player. The player field
        // is kept.
        if (player != null) {
            player.pause();
            player.release();
        }
        startPosition = -1;
    }

    /**
     * Clearing the container first keeps a single surface inside it. The new surface is wired to
     * internalStateListener before it is added, and player then points to it, so every player call
     * goes to this surface.
     */
    public void initSurface() {
        surfaceContainer.removeAllViews();
        exoPlayerSurface = new ExoPlayerSurface(getContext());
        exoPlayerSurface.setOnPlayerStateListener(internalStateListener);
        surfaceContainer.addView(exoPlayerSurface, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        player = exoPlayerSurface;
    }

    public LayoutVideoPlayer setStartPosition(int startPosition) {
        this.startPosition = startPosition;
        return this;
    }

    /**
     * Sets the url and ready flag before play(true). An empty url does nothing.
     */
    public void startPlayback(String newUrl, String thumbUrl) {
        // Shows the loading overlay first, then sets the source and the ready flag, then plays.
        // Unlike playVideo, it does not compare against currentUrl.
        if (!TextUtils.isEmpty(newUrl)) {
            currentUrl = newUrl;
            internalStateListener.onPlayerStateBuffering();
            player.setSource(newUrl, thumbUrl);
            player.setReady(true);
            player.play(true);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Release runs after the superclass detach, each time the view leaves the window.
        release();
    }

    /**
     * When there is no player the callback fires immediately. Otherwise the player takes it over.
     * It is also stored so notifyNotWorked can reach it.
     */
    public void setOnNotWorkedCallback(OnVideoNotWorkCallback onNotWorkedCallback) {
        this.notWorkedCallback = onNotWorkedCallback;
        if (player == null) {
            onNotWorkedCallback.callbackWhenNotWorked();
        } else {
            player.setOnNotWorkedCallback(onNotWorkedCallback);
        }
    }

    public void setOnVideoPlayerStateListener(OnVideoPlayerStateListener onVideoPlayerStateListener) {
        playerStateListener = onVideoPlayerStateListener;
    }
}
