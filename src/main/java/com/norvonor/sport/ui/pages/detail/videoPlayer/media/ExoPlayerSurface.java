/*
 * Wraps an ExoPlayer in a FrameLayout that inflates a PlayerView with its controller turned off.
 * It plays one URL through an HTTP upstream that sends fixed headers, with a shared disk cache
 * that is only read from, and reports to two optional callbacks. Callers set a source with
 * setSource and then call play(), which builds the media source lazily from the URL's last path
 * segment. The player is created during inflation, and again by play() after release. State
 * changes arrive through the Player.Listener methods, which retry the first idle, post a delayed
 * idle check on a main-thread handler for later ones, and record the last state in playbackState.
 */
package com.norvonor.sport.ui.pages.detail.videoPlayer.media;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ExoPlayerSurface extends FrameLayout implements Player.Listener, IPlayerInterface {


    /**
     * User agent handed to the HTTP data source factory; filled in by init from the application
     * context.
     */
    public String userAgent;
    public String mediaUrl;
    public String referer;
    public SimpleExoPlayer player;
    /**
     * Last state recorded by onPlayerStateChanged, or -1 after onPlayerError; idleCheck reads it
     * through getPlaybackState.
     */
    public int playbackState;
    /**
     * Applied to the player on each play(); setReady changes it, pause does not.
     */
    public boolean playWhenReady = true;
    public PlayerView playerView;
    /**
     * Media source built for mediaUrl; setSource clears it so the next play() rebuilds it from the
     * new URL.
     */
    public BaseMediaSource mediaSource;
    public OnVideoNotWorkCallback notWorkCallback;
    public OnPlayerStateListener playerStateListener;
    /**
     * False until the first STATE_IDLE and again after STATE_READY; decides whether an idle state
     * triggers a retry or the delayed check.
     */
    public boolean idleReported;
    /**
     * Main-looper handler that runs idleCheck; createPlayer creates it and release clears it.
     */
    public Handler handler;

    /**
     * Built on the first createMediaSource and reused afterwards, so its headers carry the
     * userAgent and referer values current at that moment.
     */
    @Nullable
    public DataSource.Factory dataSourceFactory;
    public static final String DOWNLOAD_CACHE_DIR = "downloads";
    @Nullable
    public File downloadDirectory;
    /**
     * Static, so every surface in the process shares one SimpleCache on the same folder.
     */
    @Nullable
    public static Cache downloadCache = null;
    public DefaultBandwidthMeter bandwidthMeter;


    public ExoPlayerSurface(@NonNull Context context) {
        super(context);
        init(context);
    }



    public ExoPlayerSurface(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExoPlayerSurface(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * An empty url reports failure at once and keeps the previous source; otherwise the values are
     * only stored and nothing plays until play().
     */
    public void setSource(String url, String referrer) {
        if (TextUtils.isEmpty(url)) {
            notifyNotWorked();
            return;
        }
        mediaSource=null;
        this.mediaUrl = url;
        this.referer = referrer;
    }

    public void retry() {
        if (player != null) player.prepare();
    }

    /**
     * A second call does nothing to the player; a later play() rebuilds the player through
     * createPlayer.
     */
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        handler=null;
    }

    public void play() {
        play(true);
    }

    /**
     * isSetPosition chooses the setMediaSource overload that passes resetPosition as true over the
     * one-argument overload. Example: the first call after setSource builds the source, and later
     * calls reuse it.
     */
    public void play(boolean isSetPosition) {
        if (player == null) createPlayer();

        // First play after setSource builds the source; if building fails, nothing is prepared and
        // the check at the end reports it.
        if (mediaSource == null) {
            mediaSource = createMediaSource(mediaUrl);
            if (mediaSource != null) {
                if (isSetPosition){
                    player.setMediaSource(mediaSource, true);
                }else {
                    player.setMediaSource(mediaSource);
                }
                player.prepare();
                player.setPlayWhenReady(playWhenReady);
            }
        } else {
            if (isSetPosition){
                player.setMediaSource(mediaSource, true);
            }else {
                player.setMediaSource(mediaSource);
            }

            // An ended player would stay ended after prepare; seeking to C.TIME_UNSET moves to the
            // default position of the current window so playback starts again.
            if (player.getPlaybackState() == Player.STATE_ENDED)
                player.seekTo(player.getCurrentWindowIndex(), C.TIME_UNSET);
            player.prepare();
            player.setPlayWhenReady(playWhenReady);
        }

        // Catches empty or unparseable URLs, for which createMediaSource returned null.
        if (mediaSource == null || getContext() == null) {
            notifyNotWorked();
        }
    }

    public void pause() {
        // Without a player, pause neither changes anything nor notifies the listener.
        if (player != null) {
            player.setPlayWhenReady(false);
            if (playerStateListener != null) playerStateListener.onPlayerStatePaused();
        }
    }

    public int getLayoutId() {
        return R.layout.layout_video_surface;
    }

    /**
     * Returns a cache-backed DataSource.Factory with an HTTP upstream.
     */
    public DataSource.Factory createDataSourceFactory() {
        // DefaultDataSource sends http and https URIs to the HTTP factory below and handles local
        // schemes itself; the cache factory wraps the result.
        DataSource.Factory upstreamFactory = new DefaultDataSource.Factory(
                getContext().getApplicationContext(),createHttpDataSourceFactory());
        return createCacheDataSourceFactory(upstreamFactory,getDownloadCache());
    }

    public HttpDataSource.Factory createHttpDataSourceFactory() {
        return new DefaultHttpDataSource.Factory().setUserAgent(userAgent).setDefaultRequestProperties(getDefaultRequestProperties());
    }

    @Nullable
    public final BaseMediaSource createMediaSource(String uri) {
        if (TextUtils.isEmpty(uri)) return null;
        try {
            Uri url = Uri.parse(uri);
            if (url == null) return null;

            if (dataSourceFactory == null) dataSourceFactory = createDataSourceFactory();
            String lastPathSegment = url.getLastPathSegment();
            // A URL without a path gives a null segment; the empty string then falls through to
            // the progressive default.
            int type = Util.inferContentType(lastPathSegment == null ? "" : lastPathSegment);
            switch (type) {
                case C.TYPE_DASH:
                    return new DashMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url));
                case C.TYPE_SS:
                    return new SsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url));
                case C.TYPE_HLS:
                    return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url));
                default:
                    return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Headers attached to the HTTP factory; Referer takes the value from the last setSource made
     * before the factory was built.
     */
    private Map<String, String> getDefaultRequestProperties() {
        Map<String,String> map = new HashMap<>();
        map.put("Accept", "*/*");
        map.put("Connection", "keep-alive");
        map.put("Referer", referer);
        map.put("sec-ch-ua-platform", "Android");
        map.put("Accept-Encoding", "gzip, deflate, br");
        return map;
    }

    /**
     * A null write sink means data is read from the cache when present but never written to it;
     * FLAG_IGNORE_CACHE_ON_ERROR switches to the upstream source when a cache read fails.
     */
    public final CacheDataSource.Factory createCacheDataSourceFactory(DataSource.Factory upstreamFactory, Cache cache) {
        return new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(upstreamFactory)
                .setCacheWriteDataSinkFactory(null)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }

    private synchronized Cache getDownloadCache() {
        if (downloadCache == null) {
            // The cache folder is downloads, inside the directory returned by
            // getDownloadDirectory.
            File downloadContentDirectory = new File(getDownloadDirectory(), DOWNLOAD_CACHE_DIR);
            // NoOpCacheEvictor never removes entries.
            downloadCache = new SimpleCache(downloadContentDirectory, new NoOpCacheEvictor());
        }
        return downloadCache;
    }

    private File getDownloadDirectory() {
        if (downloadDirectory == null) {
            // getExternalFilesDir returns null when shared storage is unavailable, so internal
            // storage is the fallback.
            downloadDirectory = getContext().getApplicationContext().getExternalFilesDir(null);
            if (downloadDirectory == null) {
                downloadDirectory = getContext().getApplicationContext().getFilesDir();
            }
        }
        return downloadDirectory;
    }

    public final void notifyNotWorked() {
        if (notWorkCallback != null) notWorkCallback.callbackWhenNotWorked();
    }

    public final void init(Context context) {
        // In the layout editor preview, inflation and player creation are skipped.
        if (isInEditMode()) return;
        userAgent = Util.getUserAgent(context.getApplicationContext(), "ExoPlayer");
        View.inflate(context, getLayoutId(), this);

        bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
        playerView = findViewById(R.id.exoplayer);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        // Must run after playerView and bandwidthMeter are set, because createPlayer uses both.
        createPlayer();
    }

    public final void createPlayer() {
        // Releases any earlier player first; release also clears handler, which is created again
        // below.
        if (player != null) release();
        if (getContext() == null) {
            notifyNotWorked();
            return;
        }
        handler = new Handler(Looper.getMainLooper());

        player = new SimpleExoPlayer.Builder(getContext())
                .setBandwidthMeter(bandwidthMeter).build();
        playerView.setPlayer(player);
        player.addListener(this);
        // With the controller disabled, playback is driven only through this class's methods.
        playerView.setControllerAutoShow(false);
        playerView.hideController();
        playerView.setUseController(false);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the player when the view leaves the window; a later play() creates a new one.
        release();
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        // -1 matches no Player state, so a pending idleCheck will not report idle after an error.
        playbackState = -1;
        player.setPlayWhenReady(false);
        if (playerStateListener != null)
            playerStateListener.onPlayerStateError(error.getMessage());
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Any state change cancels a pending idle report, so idle is reported only if no other
        // state arrives within the delay.
        handler.removeCallbacks(idleCheck);
        switch (playbackState) {
            case Player.STATE_IDLE:
                // First idle: retry at once; repeated idle: report it if still idle after a delay
                if (!idleReported) retry();
                else handler.postDelayed(idleCheck, 6000);
                // Set after both branches, so a second idle in a row takes the delayed path.
                // Example: idle leads to a retry, idle again schedules a check in 6000 ms, and
                // ready resets the flag.
                idleReported = true;
                break;
            case Player.STATE_BUFFERING:
                if (playerStateListener != null) playerStateListener.onPlayerStateBuffering();
                break;
            case Player.STATE_ENDED:
                if (playerStateListener != null) playerStateListener.onPlayerStateEnded();
                break;
            case Player.STATE_READY:
                if (playerStateListener != null) playerStateListener.onPlayerStatePlaying();
                idleReported=false;
                break;
        }

        this.playbackState = playbackState;
        Log.i("PlayerSurface=", "playbackState==" + playbackState);

    }


    /**
     * Six seconds after a repeated idle, reports idle only if the player is neither loading nor
     * playing and the recorded state is still STATE_IDLE; it also turns off play-when-ready.
     */
    public final Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            if (getContext() == null) return;

            if (player!=null&&!player.isLoading() && !player.isPlaying() && getPlaybackState(ExoPlayerSurface.this) == Player.STATE_IDLE) {
                player.setPlayWhenReady(false);
                if (playerStateListener != null) playerStateListener.onPlayerStateIdle();
            }
        }
    };

    /**
     * Returns the recorded field, not the player's live state, so it reads -1 after an error.
     */
    public static int getPlaybackState(ExoPlayerSurface player) {
        return player.playbackState;
    }

    @Override
    public void setOnNotWorkedCallback(OnVideoNotWorkCallback notWorkCallback) {
        this.notWorkCallback = notWorkCallback;
    }

    @Override
    public void setOnPlayerStateListener(OnPlayerStateListener playerStateListener) {
        this.playerStateListener = playerStateListener;
    }

    /**
     * Takes effect on the next play() and leaves a running player unchanged.
     */
    public void setReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

}
