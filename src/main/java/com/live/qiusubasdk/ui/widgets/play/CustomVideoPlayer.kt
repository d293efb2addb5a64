/*
 * Plays an HLS stream in Compose through an ExoPlayer kept across recompositions and shown in a
 * custom styled player view. A lifecycle observer copies each event into state, and the view's
 * update block reacts to it: stop saves the position and pauses, resume seeks back or plays again,
 * and destroy releases the player. Positions are stored per media id in shared preferences. They
 * are written before a stream is replaced or the effect is disposed, and read right after a new
 * source is set.
 */
package com.live.qiusubasdk.ui.widgets.play

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.live.qiusubasdk.ui.theme.Black
import com.live.qiusubasdk.ui.widgets.exo.MyStyledPlayerView
import com.live.qiusubasdk.util.SharePreferenceUtil
import timber.log.Timber

const val TAG = "VideoPlayActivity Player"

/**
 * Buffer bounds in milliseconds passed to the load control: at least 2 s buffered, at most 10 s,
 * 1.5 s needed to start playback and 2 s after a stall.
 */
const val MIN_BUFFER_MS = 2000
const val MAX_BUFFER_MS = 10000
const val BUFFER_FOR_PLAYBACK_MS = 1500
const val BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 2000

@Composable
fun CustomVideoPlayer(
    url: String?,
    id: String?,
    modifier: Modifier = Modifier,
    onFullscreenClick: () -> Unit = {},
) {
    val context = LocalContext.current
    // Saved offset waiting to be restored on resume; it is cleared once the seek is done.
    var lastPlayPosition by remember { mutableStateOf(0L) }
    // Set when stop paused a playing player, so resume knows to start it again.
    var wasPlaying by remember { mutableStateOf(false) }
    // ✅ 使用 remember 保持播放器实例
    val exoPlayer = remember {
        Timber.d("exoPlayer remember init")
        createExoPlayer(context)
    }

    Timber.d("exoPlayer init id:${exoPlayer.hashCode()}")

    // ✅ 添加生命周期处理
    val lifecycleEvent = remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }

    // 🔥 监听生命周期并释放播放器
    val lifecycleOwner = LocalLifecycleOwner.current
    // Registers the observer again if the lifecycle owner changes; disposal saves the position and
    // releases the player.
    DisposableEffect(lifecycleOwner) {
        observeLifecycle(
            lifecycleOwner = lifecycleOwner,
            lifecycleEvent = lifecycleEvent,
            exoPlayer = exoPlayer,
            context = context
        )
    }

    // ✅ 只在 url 变化时更新 mediaItem
    if (url != null && exoPlayer.currentMediaItem?.mediaId != url) {
        Timber.d("setMedia: $url, last media pos: ${exoPlayer.currentPosition}")
        // The player still holds the previous item here, so this stores the old stream's position
        // under its id before the source is swapped.
        savePlaybackPosition(context, exoPlayer)
        // The media id is the url, which the check above compares against, so the source is set
        // once per url and not on every recomposition.
        exoPlayer.setMediaSource(createHlsMediaSource(context, url, id))
        exoPlayer.prepare()
        exoPlayer.play()

        // Now reads the new item's id; a stream last stopped at 42000 ms yields 42000, which the
        // resume branch will seek to.
        lastPlayPosition = getSavedPosition(context, exoPlayer)
        Timber.d("init lastPlayPosition=$lastPlayPosition, url=$url")
    }

    AndroidView(
        factory = { ctx ->
            MyStyledPlayerView(ctx).apply {
                player = exoPlayer
                setFullscreenButtonClickListener { _ ->
                    onFullscreenClick()
                }
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
        },
        modifier = modifier
            .background(Black)
            .fillMaxWidth(),
        update = {
            when (lifecycleEvent.value) {
                // The state starts as ON_CREATE, so the first update prepares and plays if a
                // source was already set.
                Lifecycle.Event.ON_CREATE -> {
                    Timber.d("ON_CREATE")
                    if (exoPlayer.currentMediaItem != null) {
                        exoPlayer.prepare()
                        exoPlayer.play()
                    }
                }

                Lifecycle.Event.ON_START -> {
                    Timber.d("ON_START")
                }

                Lifecycle.Event.ON_RESUME -> {
                    Timber.d("ON_RESUME lastPos:$lastPlayPosition")
                    // Only offsets over 10 s are restored; a saved 8000 ms falls through to the
                    // wasPlaying branch, and the stream keeps its current position.
                    if (lastPlayPosition > 10 * 1000L) {
                        exoPlayer.seekTo(lastPlayPosition)
                        lastPlayPosition = 0L
                    } else if (wasPlaying) {
                        exoPlayer.play()
                        wasPlaying = false
                    }
                }

                Lifecycle.Event.ON_PAUSE -> {
                    Timber.d("ON_PAUSE")
                }

                Lifecycle.Event.ON_STOP -> {
                    Timber.d("ON_STOP pos:${exoPlayer.currentPosition}")
                    // Saving comes before pausing, so the stored offset matches the last frame
                    // shown.
                    savePlaybackPosition(context, exoPlayer)
                    if (exoPlayer.isPlaying) {
                        wasPlaying = true
                        exoPlayer.pause()
                    }
                }

                Lifecycle.Event.ON_DESTROY -> {
                    Timber.d("ON_DESTROY")
                    if (exoPlayer.isPlaying) {
                        exoPlayer.stop()
                    }
                    exoPlayer.release()
                }

                else -> {}
            }
        }
    )
}

/**
 * Copies every lifecycle event into the shared state, which the view's update block reads.
 */
private fun DisposableEffectScope.observeLifecycle(
    lifecycleOwner: LifecycleOwner,
    lifecycleEvent: MutableState<Lifecycle.Event>,
    exoPlayer: ExoPlayer,
    context: Context
): DisposableEffectResult {
    val observer = LifecycleEventObserver { _, event ->
        lifecycleEvent.value = event
    }

    lifecycleOwner.lifecycle.addObserver(observer)

    return onDispose {
        lifecycleOwner.lifecycle.removeObserver(observer)
        Timber.d("onDispose release pos:${exoPlayer.currentPosition}")
        savePlaybackPosition(context, exoPlayer)
        if (exoPlayer.isPlaying) {
            exoPlayer.stop()
        }
        exoPlayer.release()
    }
}

/**
 * Returns 0 when there is no current item or its id is empty; otherwise it returns the stored
 * value for that id, with 0 as the default.
 */
fun getSavedPosition(ctx: Context, exoPlayer: ExoPlayer): Long {
    // ✅ 读取已保存的播放位置
    if (exoPlayer.currentMediaItem != null) {
        // Items built by createHlsMediaSource carry extras with an id key, which is empty when no
        // id was given.
        val id = exoPlayer.currentMediaItem!!.mediaMetadata.extras!!.getString("id", "")
        if (id != "") {
            return SharePreferenceUtil(ctx, id, 0L).getStoredValue()
        }
    }
    return 0L
}

fun savePlaybackPosition(ctx: Context, exoPlayer: ExoPlayer) {
    // ✅ 保存当前播放位置
    if (exoPlayer.currentMediaItem != null) {
        val id = exoPlayer.currentMediaItem!!.mediaMetadata.extras!!.getString("id", "")
        // With an empty id nothing is saved, so streams without an id never resume from a stored
        // offset.
        if (id != "") {
            SharePreferenceUtil(ctx, id, 0L).saveValue(exoPlayer.currentPosition)
        }
    }
}

fun createHlsMediaSource(ctx: Context, url: String, id: String?): HlsMediaSource {
    val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(ctx)
    val hlsMediaSource = HlsMediaSource.Factory(dataSourceFactory)
    val extra = Bundle()
    // A null id is stored as an empty string, which turns off position saving for this stream.
    extra.putString("id", id ?: "")
    val mediaMetadata: MediaMetadata = MediaMetadata.Builder()
        .setExtras(extra)
        .build()

    // The url also serves as the media id, which lets the composable detect a url change.
    val mediaItem = MediaItem.Builder()
        .setUri(url)
        .setMediaId(url)
        .setMediaMetadata(mediaMetadata)
        .build()
    return hlsMediaSource.createMediaSource(mediaItem)
}

// 构建播放器
fun createExoPlayer(ctx: Context): ExoPlayer {
    // Time thresholds take priority and no byte target is set, so buffering is bounded by the
    // millisecond limits above.
    val loadControl: LoadControl = DefaultLoadControl.Builder()
        .setAllocator(DefaultAllocator(true, 16))
        .setBufferDurationsMs(
            MIN_BUFFER_MS,
            MAX_BUFFER_MS,
            BUFFER_FOR_PLAYBACK_MS,
            BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
        )
        .setTargetBufferBytes(-1)
        .setPrioritizeTimeOverSizeThresholds(true)
        .build()
    return ExoPlayer.Builder(ctx)
        .setLoadControl(loadControl)
        .build()
}
