/*
 * Shows a match's live content, either as a video player or as an animation page in a WebView,
 * chosen by a fragment argument. onViewCreated reads the arguments and wires the controls, and
 * play() then starts the chosen mode. Video playback starts on line one when the shared store has
 * an entry for it, otherwise on line two. When the player goes idle or fails, it steps through
 * that line's backup URLs, then the other line, and finally closes. An isRetrying flag and a
 * 5-second timer stop repeated idle events from skipping several URLs at once. A URL that plays is
 * written back into the shared store, and finish() waits until the screen is back in portrait.
 */
package com.norvonor.sport.ui.pages.detail

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.transition.Fade
import android.transition.Transition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible
import com.blankj.utilcode.util.NetworkUtils
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.runtime.utils.dp
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentLiveBinding
import com.norvonor.sport.ui.pages.SportDataRepository
import com.norvonor.sport.ui.pages.detail.videoPlayer.LayoutVideoPlayer
import com.norvonor.sport.ui.pages.detail.videoPlayer.LayoutVideoPlayerFunctions
import com.norvonor.sport.ui.pages.detail.videoPlayer.OnIconsShowChangedListener
import com.norvonor.sport.ui.pages.detail.videoPlayer.VideoPlayerController
import com.norvonor.sport.ui.pages.detail.videoPlayer.WebViewHelper
import com.norvonor.sport.ui.pages.detail.videoPlayer.guide.NewbieGuideManager
import com.norvonor.sport.ui.pages.detail.videoPlayer.media.OnVideoNotWorkCallback
import com.norvonor.sport.ui.utils.ToastUtils
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import dagger.hilt.android.AndroidEntryPoint
import com.norvonor.runtime.R as RuntimeR

/**
 * 直播内容Fragment
 *
 * 功能：
 * - 播放视频直播，支持线路切换和备选地址重试
 * - 通过WebView显示动画直播内容
 *
 */
@AndroidEntryPoint
class LiveFragment : Hilt_LiveFragment(), OnVideoNotWorkCallback,
    LayoutVideoPlayer.OnVideoPlayerStateListener {
    /**
     * Shared store of per-event video, HD video and animation entries, looked up by eventId.
     * updateVideoSourceCache writes back into it, so other readers of the store see the URL that
     * last played.
     */
    private val sportDataStore: SportDataRepository by lazy {
        DataManager.getOrCreate().sportStorage as SportDataRepository
    }

    /**
     * Lazy, and reads binding, so it must not be touched before onCreateView has inflated the
     * layout.
     */
    private val controller: LayoutVideoPlayerFunctions by lazy {
        binding.videoPlayerController.functionsLayout
    }

    private val matchDetailActivity: MatchDetailActivity?
        get() = activity as? MatchDetailActivity

    /**
     * Scoped to the host activity, so this fragment and the activity share the same instance.
     */
    internal val model: MatchDetailViewModel by viewModels({ requireActivity() })
    internal lateinit var binding: FragmentLiveBinding

    init {
        // Fades the fragment in over 350 ms when it enters.
        val transition: Transition = Fade(Fade.MODE_IN)
        transition.duration = 350L
        enterTransition = transition
    }

    /**
     * Mode switch set from the arguments: VIDEO_PAGE or ANIMATION_PAGE; the playback and retry
     * paths check it.
     */
    private lateinit var whoIsThis: String
    private lateinit var eventId: String
    private var sportName: String = ""
    private var isLive = false
    private var currentPlayingUrl: String? = null
    /**
     * Line currently playing; it decides which store map the fallback and cache-update code read.
     */
    private var videoLine: Int = VIDEO_LINE_TYPE_ONE
    private var isLandscape = false
    /**
     * Set once the landscape exit has been handled, so the back press and onDestroyView do not
     * both report watching time and click back.
     */
    private var livePageFinished = false
    /**
     * Index into the filtered backup list of the current line for the next backup to try.
     */
    private var currentUrlIndex = 0
    /**
     * 1-based count of the current attempt, shown as the numerator in the retry toast.
     */
    private var currentTryIndex = 0
    private var totalAvailableUrls = 0
    /**
     * Lines that have already been given up on during fallback; cleared only on release or view
     * destruction.
     */
    private val triedVideoLines = mutableSetOf<Int>()

    internal var onVideoIconsShowOrHideCallback: OnIconsShowChangedListener? = null
    /**
     * True while a retry is in progress; later idle events are ignored until playback starts or
     * the 5-second reset runs.
     */
    private var isRetrying = false
    private var retryResetRunnable: Runnable? = null

    /**
     * Counts the primary URL plus every non-empty backup that differs from it. Duplicates among
     * the backups are not merged. Example: url "a" and moreUrls ["a","b","","c"] give 1 + 2 = 3. A
     * line with no store entry counts as 1. It also resets the attempt counter to the primary,
     * which is attempt 1.
     */
    private fun calculateTotalAvailableUrls(lineType: Int) {
        totalAvailableUrls = when (lineType) {
            VIDEO_LINE_TYPE_ONE -> {
                sportDataStore.hdVideoArr[eventId]?.let { hdVideo ->
                    1 + (hdVideo.moreUrls?.filter { it != hdVideo.url && it.isNotEmpty() } ?: emptyList()).size
                } ?: 1
            }

            VIDEO_LINE_TYPE_TWO -> {
                sportDataStore.videoArr[eventId]?.let { video ->
                    1 + (video.moreUrls?.filter { it != video.url && it.isNotEmpty() } ?: emptyList()).size
                } ?: 1
            }

            else -> 1
        }
        currentTryIndex = 1
    }

    /**
     * Removes a pending reset from the player view's queue so it cannot clear isRetrying later.
     */
    private fun cancelRetryResetRunnable() {
        retryResetRunnable?.let {
            binding.videoPlayerView.removeCallbacks(it)
            retryResetRunnable = null
        }
    }

    private fun closeFloatVideoViewIfExisted() {}

    /**
     * In landscape it re-posts itself every 600 ms until switchPortrait clears isLandscape. Only
     * then does it ask the activity to close the live content, so the close never happens while
     * the screen is rotated.
     */
    private fun finish() {
        if (isLandscape) {
            binding.videoPlayerView.postDelayed({ this.finish() }, 600.toLong())
        } else {
            matchDetailActivity?.closeLiveContentFromFragment()
        }
    }

    private fun initViews() {
        // Bare access to the lateinit binding; it throws if called before onCreateView.
        binding
        whoIsThis =
            arguments?.getString(KEY_WHO_IS_THIS) ?: VIDEO_PAGE  // 视频 or 动画
        // Falls back to "0" when no event id is passed, so the store lookups simply miss.
        eventId = arguments?.getString(KEY_EVENT_ID) ?: "0"
        sportName = arguments?.getString(KEY_SPORT_NAME) ?: ""
        // The flag arrives as a string and only the exact value "true" counts as live.
        isLive = arguments?.getString(KEY_IS_LIVE) == "true"
        // Keeps the screen awake while the fragment is shown; onDestroyView clears the same flag.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun listeners() {
        binding.videoPlayerController.addGestureListener(object : VideoPlayerController.SimpleGestureListener() {
            override fun onDoubleTap(controller: VideoPlayerController?) {
                // A double tap toggles the screen orientation through the controller's button,
                // except on the animation page, where that button is hidden.
                if (whoIsThis != ANIMATION_PAGE) {
                    this@LiveFragment.controller.ivScreenStatus.performClick()
                }
            }
        })
        // 直接获取加载好的控制层
        binding.videoPlayerController.functionsLayout.apply {
            this.actionCloseCallback = { finish() }
            this.switchLineCallback = { showSwitchLinePopup() }
            // Forwards the controller's show and hide events to whoever set
            // onVideoIconsShowOrHideCallback.
            onIconsShowChangedCallbackForLiveFragment = object : OnIconsShowChangedListener {
                override fun onIconsShow() {
                    onVideoIconsShowOrHideCallback?.onIconsShow()
                }

                override fun onIconsHide() {
                    onVideoIconsShowOrHideCallback?.onIconsHide()
                }
            }
        }
    }

    /**
     * Prefers the line-one (HD) entry over the line-two entry, and returns false when the store
     * has neither for this event. It does not check canPlay, unlike switchVideoLine.
     */
    private fun playIfHasVideo(): Boolean {
        closeFloatVideoViewIfExisted()
        // Clears retry counters before calculateTotalAvailableUrls sets them for the line about to
        // start.
        resetLineRetryState()

        sportDataStore.hdVideoArr[eventId]?.let {
            val backupUrl = it.moreUrls
            calculateTotalAvailableUrls(VIDEO_LINE_TYPE_ONE)
            startMediaPlayer(it.url, it.referer)
            controller.actionChangeLine.text = "线路一"
            videoLine = VIDEO_LINE_TYPE_ONE
            return true
        }
        sportDataStore.videoArr[eventId]?.let {
            calculateTotalAvailableUrls(VIDEO_LINE_TYPE_TWO)
            startMediaPlayer(it.url, it.referer)
            controller.actionChangeLine.text = "线路二"
            videoLine = VIDEO_LINE_TYPE_TWO
            return true
        }
        return false
    }

    private fun releasePlayerAndFinish() {
        // Releases the player before the state is cleared and the close is requested, so nothing
        // keeps playing while finish() waits for portrait.
        binding.videoPlayerView.playerSurface.release()
        cancelRetryResetRunnable()
        isRetrying = false
        triedVideoLines.clear()
        currentUrlIndex = 0
        currentTryIndex = 0
        totalAvailableUrls = 0
        finish()
    }

    private fun resetLineRetryState() {
        currentUrlIndex = 0
        currentTryIndex = 0
        totalAvailableUrls = 0
    }

    /**
     * Five seconds after a fallback starts, the runnable clears isRetrying if playback has not
     * begun. This lets the next idle event move on to the next source. onPlayerStatePlaying
     * cancels it on success.
     */
    private fun scheduleRetryReset() {
        cancelRetryResetRunnable()
        val runnable = Runnable {
            isRetrying = false
            retryResetRunnable = null
        }
        retryResetRunnable = runnable
        binding.videoPlayerView.postDelayed(runnable, 5000L)
    }

    private fun setupVideoPlayer() {
        binding.videoPlayerView.apply {
            visible()

            // Listeners are only registered when a video was actually started, so with no source
            // no retry callbacks fire.
            if (playIfHasVideo()) {
                setOnNotWorkedCallback(this@LiveFragment)
                setOnVideoPlayerStateListener(this@LiveFragment)
            }

            binding.videoPlayerController.functionsLayout.videoType = 0
            // The line-switch button is shown only when both lines exist for this event.
            if (sportDataStore.hdVideoArr[eventId] != null && sportDataStore.videoArr[eventId] != null) {
                controller.actionChangeLine.visible()
            } else {
                controller.actionChangeLine.gone()
            }
            controller.videoType = 0// 直播

            showGuideWhenFirstTimeOpened()
        }
    }

    private fun setupWebViewForAnimation() {
        binding.webView.visible()
        binding.progressBar.visible()

        // The animation page has no rotate or line switching, so both buttons are hidden.
        controller.run {
            ivScreenStatus.gone()
            actionChangeLine.gone()
        }

        // Two sport names get their own background colours; any other sport gets black.
        when (sportName) {
            "足球" -> binding.container.setBackgroundColor(getColorFromRes(RuntimeR.color.color_37853e))
            "篮球" -> binding.container.setBackgroundColor(getColorFromRes(RuntimeR.color.color_d9b470))
            else -> binding.container.setBackgroundColor(getColorFromRes(RuntimeR.color.color_000000))
        }

        WebViewHelper.setupWebView(binding.webView, binding.progressBar)
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        val animation = sportDataStore.animArr[eventId]
        // The URL loads only when the entry exists and is marked playable; otherwise a "no live
        // resource" toast is shown.
        if (animation != null && animation.canPlay) {
            binding.webView.loadUrl(animation.url)
        } else {
            activity?.run {
                ToastUtils.showCustomToast(getString(R.string.text_no_live_resource), context = this)
            }
        }
    }

    private fun showGuideWhenFirstTimeOpened() {
        // Delayed by 500 ms and re-fetches the activity when it runs, so the guide only appears if
        // the activity is still a MatchDetailActivity.
        binding.container.postDelayed({
            matchDetailActivity?.let {
                NewbieGuideManager.showVideoPlayerGuide(it, binding.rlVideoPlayerContainer)
            }
        }, 500)
    }

    /**
     * Builds a popup for picking between the two lines. The current line is highlighted, and
     * tapping it only dismisses. Tapping the other line calls switchVideoLine. The controller's
     * auto-hide is paused while the popup is open and restarted on dismiss.
     */
    private fun showSwitchLinePopup() {
        val popupView = View.inflate(getContext(), R.layout.popup_switch_line, null)
        val popupWindow = PopupWindow(
            popupView,
            110.dp, // 宽度
            LinearLayout.LayoutParams.WRAP_CONTENT, // 高度
            true
        )
        // Tapping anywhere outside the two rows closes the popup.
        popupView.setOnClickListener { popupWindow.dismiss() }
        val line1 = popupView.findViewById<TextView>(R.id.tvLine1)!!
        val line2 = popupView.findViewById<TextView>(R.id.tvLine2)!!
        val line1Select = popupView.findViewById<ImageView>(R.id.ivLine1Select)!!
        val line2Select = popupView.findViewById<ImageView>(R.id.ivLine2Select)!!

        if (this@LiveFragment.videoLine == VIDEO_LINE_TYPE_ONE) {
            line1.setTextColor(getColorFromRes(RuntimeR.color.color_4fafaa))
            line1Select.visible()
        } else {
            line2.setTextColor(getColorFromRes(RuntimeR.color.color_4fafaa))
            line2Select.visible()
        }

        popupView.findViewById<LinearLayout>(R.id.line1)!!.debounceClick {
            if (this@LiveFragment.videoLine == VIDEO_LINE_TYPE_ONE) {
                popupWindow.dismiss()
            } else {
                switchVideoLine(VIDEO_LINE_TYPE_ONE)
                popupWindow.dismiss()
            }
        }
        popupView.findViewById<LinearLayout>(R.id.line2)!!.debounceClick {
            if (this@LiveFragment.videoLine == VIDEO_LINE_TYPE_TWO) {
                popupWindow.dismiss()
            } else {
                switchVideoLine(VIDEO_LINE_TYPE_TWO)
                popupWindow.dismiss()
            }
        }

        popupWindow.setOnDismissListener {
            // Restarts the controller's auto-hide timer that cancelHide stopped when the popup
            // opened.
            controller.scheduleHide()
        }
        // 在按钮下方弹出，偏移一点
        popupWindow.showAsDropDown(controller.actionChangeLine,
            -controller.showBetOrder.width - 16.dp,
            0)
        // 不自动隐藏
        controller.cancelHide()
    }

    /**
     * Records the URL so onPlayerStatePlaying can tell which source succeeded.
     */
    private fun startMediaPlayer(playerUrl: String?, referer: String? = null) {
        currentPlayingUrl = playerUrl
        binding.videoPlayerView.startPlayback(playerUrl, referer)
    }


    private fun switchLandscape() {
        binding
        isLandscape = true
    }

    /** 切换为竖屏状态 */
    private fun switchPortrait() {
        binding
        isLandscape = false
    }

    /**
     * Manual line switch from the popup. It refuses lines not marked canPlay and shows a toast
     * instead. Retry counters are reset first, even when the store has no entry for the line and
     * nothing starts.
     */
    private fun switchVideoLine(lineType: Int) {
        resetLineRetryState()
        if (lineType == VIDEO_LINE_TYPE_ONE) {
            sportDataStore.hdVideoArr[eventId]?.let {
                if (it.canPlay) {
                    calculateTotalAvailableUrls(VIDEO_LINE_TYPE_ONE)
                    startMediaPlayer(it.url, it.referer)
                    controller.actionChangeLine.text = "线路一"
                    videoLine = VIDEO_LINE_TYPE_ONE
                } else {
                    ToastAlertManager.showMessage(getString(R.string.text_no_live_resource))
                }
            }
        } else {
            sportDataStore.videoArr[eventId]?.let {
                if (it.canPlay) {
                    calculateTotalAvailableUrls(VIDEO_LINE_TYPE_TWO)
                    startMediaPlayer(it.url, it.referer)
                    controller.actionChangeLine.text = "线路二"
                    videoLine = VIDEO_LINE_TYPE_TWO
                } else {
                    activity?.run {
                        ToastUtils.showCustomToast(getString(R.string.text_no_live_resource), context = this)
                    }
                }
            }
        }
    }

    /**
     * Plays the next backup on the current line, using the same filtered list as
     * calculateTotalAvailableUrls. It returns false when the line has no entry, no backups, or all
     * backups have been tried. Example: with 3 sources and currentUrlIndex 0, it plays backup 0
     * and shows attempt 2/3.
     */
    private fun tryToSwitchNextUrl(): Boolean {
        when (videoLine) {
            VIDEO_LINE_TYPE_ONE -> {
                val videoModel = sportDataStore.hdVideoArr[eventId] ?: return false
                val availableUrls = videoModel.moreUrls?.filter { it != videoModel.url && it.isNotEmpty() } ?: emptyList()
                if (availableUrls.isEmpty() || currentUrlIndex >= availableUrls.size) return false
                val nextUrl = availableUrls[currentUrlIndex]
                currentUrlIndex += 1
                currentTryIndex += 1
                ToastAlertManager.showSuccess("已切换第 $currentTryIndex/$totalAvailableUrls 个备选线路。")
                startMediaPlayer(nextUrl, videoModel.referer)
                return true
            }

            VIDEO_LINE_TYPE_TWO -> {
                val videoModel = sportDataStore.videoArr[eventId] ?: return false
                val availableUrls = videoModel.moreUrls?.filter { it != videoModel.url && it.isNotEmpty() } ?: emptyList()
                if (availableUrls.isEmpty() || currentUrlIndex >= availableUrls.size) return false
                val nextUrl = availableUrls[currentUrlIndex]
                currentUrlIndex += 1
                currentTryIndex += 1
                ToastAlertManager.showSuccess("已切换第 $currentTryIndex/$totalAvailableUrls 个备选线路。")
                startMediaPlayer(nextUrl, videoModel.referer)
                return true
            }

            else -> return false
        }
    }

    /**
     * Collects the playable lines in order (line one first), skips any in triedVideoLines, and
     * starts the first one left from its primary URL. It returns false when none remain. The toast
     * text assumes the other line was the one that failed.
     */
    private fun tryToSwitchToAnotherLine(): Boolean {
        val candidateLines = mutableListOf<Int>()

        sportDataStore.hdVideoArr[eventId]?.let { line1 ->
            if (line1.canPlay) candidateLines.add(VIDEO_LINE_TYPE_ONE)
        }
        sportDataStore.videoArr[eventId]?.let { line2 ->
            if (line2.canPlay) candidateLines.add(VIDEO_LINE_TYPE_TWO)
        }
        val nextLineType = candidateLines.filterNot { triedVideoLines.contains(it) }.firstOrNull()
            ?: return false

        resetLineRetryState()

        when (nextLineType) {
            VIDEO_LINE_TYPE_ONE -> {
                sportDataStore.hdVideoArr[eventId]?.let { video ->
                    calculateTotalAvailableUrls(VIDEO_LINE_TYPE_ONE)
                    currentTryIndex = 1
                    ToastAlertManager.showSuccess("线路二不可用，正在尝试线路一。")
                    startMediaPlayer(video.url, video.referer)
                    controller.actionChangeLine.text = "线路一"
                    videoLine = VIDEO_LINE_TYPE_ONE
                    return true
                }
            }

            VIDEO_LINE_TYPE_TWO -> {
                sportDataStore.videoArr[eventId]?.let { video ->
                    calculateTotalAvailableUrls(VIDEO_LINE_TYPE_TWO)
                    currentTryIndex = 1
                    ToastAlertManager.showSuccess("线路一不可用，正在尝试线路二。")
                    startMediaPlayer(video.url, video.referer)
                    controller.actionChangeLine.text = "线路二"
                    videoLine = VIDEO_LINE_TYPE_TWO
                    return true
                }
            }
        }

        return false
    }

    /**
     * Reports, in whole seconds, the time since the activity's playback start timestamp. The event
     * label includes the platform description and sport name.
     */
    private fun uMengPostWatchingTime() {
        matchDetailActivity?.let {
            Umeng.onEventValue("residence_time_of_page",
                "观看${DataManager.getCurrentPlatformIdentifier().description}赛事视频-$sportName",
                ((timestampMillis() - it.calculateVideoPlaybackMillis) / 1_000).toInt())
        }
    }

    /**
     * After a source starts playing, stores its URL as the line's primary URL so later opens start
     * there. It also moves currentUrlIndex past it, so a later failure continues with the backups
     * that follow it instead of starting the list again.
     */
    private fun updateVideoSourceCache() {
        val playingUrl = currentPlayingUrl ?: return
        when (videoLine) {
            VIDEO_LINE_TYPE_ONE -> {
                val videoModel = sportDataStore.hdVideoArr[eventId]
                if (videoModel != null && videoModel.url != playingUrl) {
                    sportDataStore.hdVideoArr[eventId] = videoModel.copy(url = playingUrl)
                    currentUrlIndex = backupIndexAfter(videoModel.moreUrls, playingUrl)
                }
            }

            VIDEO_LINE_TYPE_TWO -> {
                sportDataStore.videoArr[eventId]?.let { videoModel ->
                    if (videoModel.url != playingUrl) {
                        sportDataStore.videoArr[eventId] = videoModel.copy(url = playingUrl)
                        currentUrlIndex = backupIndexAfter(videoModel.moreUrls, playingUrl)
                    }
                }
            }
        }
    }

    /**
     * Counts the non-empty backups that come before the playing URL. Under the new primary URL
     * this is the filtered index of the backup after it. Example: moreUrls ["b","c","d"] playing
     * "c" gives 1. With "c" as primary the filtered list is ["b","d"], so index 1 is "d". If the
     * list is null or lacks the URL, the index is unchanged.
     */
    private fun backupIndexAfter(moreUrls: List<String>?, playingUrl: String): Int {
        val urls = moreUrls ?: return currentUrlIndex
        val pos = urls.indexOf(playingUrl)
        if (pos < 0) return currentUrlIndex
        return urls.take(pos).count { it != playingUrl && it.isNotEmpty() }
    }

    /**
     * The player reports that it cannot work at all, so the live content is closed.
     */
    override fun callbackWhenNotWorked() {
        finish()
    }

    /**
     * 横屏时拦截返回键，交给播放控制层的返回按钮处理
     * */
    override fun handleBackPress(): Boolean {
        // Despite its name, this only checks for landscape orientation.
        val isPlaying = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // The first back press in landscape is consumed. It reports watching time and triggers the
        // controller's back action. Later presses, or presses in portrait, go to the default
        // handling.
        if (!livePageFinished && isPlaying) {
            livePageFinished = true
            uMengPostWatchingTime()
            controller.actionBack.performClick()
            return true
        }
        return super.handleBackPress()
    }

    @SuppressLint("ChromeOsOnConfigurationChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A missing surface requests a close, but the layout below is still updated for the new
        // orientation.
        if (binding.videoPlayerView.playerSurface == null) {
            finish()
        }
        binding.videoPlayerController.applyOrientationLayout(newConfig.orientation)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                val set = ConstraintSet()
                set.clone(binding.rlVideoPlayerContainer)
                // The ratio prefix "h" makes the height follow the width; landscape uses 16:8.
                set.setDimensionRatio(R.id.video_player_view, "h, 16:8")
                set.applyTo(binding.rlVideoPlayerContainer)
                binding.videoPlayerView.exoPlayerSurface.playerView.resizeMode = 3
                switchLandscape()
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                val set = ConstraintSet()
                set.clone(binding.rlVideoPlayerContainer)
                // In portrait the OB platform uses a 16:10 player and every other platform uses
                // 16:9.
                when (DataManager.getCurrentPlatformIdentifier()) {
                    PlatformIdentifier.OB -> set.setDimensionRatio(R.id.video_player_view, "h, 16:10")
                    else -> set.setDimensionRatio(R.id.video_player_view, "h, 16:9")
                }
                set.applyTo(binding.rlVideoPlayerContainer)
                binding.videoPlayerView.exoPlayerSurface.playerView.resizeMode = 4
                // Clearing isLandscape lets a pending finish() loop close the content on its next
                // 600 ms check.
                switchPortrait()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentLiveBinding.inflate(inflater, container, false)

        // Binds LiveData in the layout to the view lifecycle, not the fragment's, so observers
        // stop with the view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = model

        return binding.root
    }

    override fun onDestroyView() {
        // Drops the pending reset and every retry counter, and detaches all player and controller
        // callbacks, so nothing calls back into a destroyed view.
        cancelRetryResetRunnable()
        triedVideoLines.clear()
        currentUrlIndex = 0
        currentTryIndex = 0
        totalAvailableUrls = 0
        currentPlayingUrl = null
        isRetrying = false
        onVideoIconsShowOrHideCallback = null
        binding.videoPlayerView.setOnNotWorkedCallback(null)
        binding.videoPlayerView.setOnVideoPlayerStateListener(null)
        binding.videoPlayerController.functionsLayout.apply {
            actionCloseCallback = null
            switchLineCallback = null
            onIconsShowChangedCallbackForLiveFragment = null
        }
        // Same landscape exit as handleBackPress, run only if the back press has not already done
        // it.
        if (!livePageFinished) {
            val isPlaying = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            if (isPlaying) {
                livePageFinished = true
                uMengPostWatchingTime()
                controller.actionBack.performClick()
            }
        }
        // Undoes the keep-screen-on flag from initViews and restores the activity's match page
        // views.
        matchDetailActivity?.let { activity ->
            activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            activity.showOrHideVideoPlayerInfo(View.GONE)
            activity.showOrHideMatchInfo(false)
            activity.contentFragment.selectPage()
        }
        super.onDestroyView()
    }

    /** 播放产生错误 */
    override fun onPlayerStateError(error: String?) {
        super.onPlayerStateError(error)
        // Only the video page reacts, and only while the network is connected; offline errors are
        // left alone. Live streams go into the idle retry chain, while other content just closes.
        if (whoIsThis == VIDEO_PAGE) {
            if (NetworkUtils.isConnected()) {
                if (isLive) {
                    onPlayerStateIdle()
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Drives the fallback chain for video: next backup on this line, then the other line, then a
     * message and close. The isRetrying guard makes one idle burst trigger a single step. The
     * current line is marked tried only after its backups run out. The animation page just asks
     * the surface to retry.
     */
    override fun onPlayerStateIdle() {
        super.onPlayerStateIdle()
        if (whoIsThis == VIDEO_PAGE) {
            if (isRetrying) return
            isRetrying = true
            if (tryToSwitchNextUrl()) {
                scheduleRetryReset()
                return
            }
            triedVideoLines.add(videoLine)
            if (tryToSwitchToAnotherLine()) {
                scheduleRetryReset()
            } else {
                ToastAlertManager.showMessage("暂无可用视频源，请稍后再试。")
                releasePlayerAndFinish()
            }
        } else if (whoIsThis == ANIMATION_PAGE) {
            binding.videoPlayerView.playerSurface.retry()
        }
    }

    /**
     * Successful playback ends the retry window at once and saves the working URL.
     */
    override fun onPlayerStatePlaying() {
        super.onPlayerStatePlaying()
        cancelRetryResetRunnable()
        isRetrying = false
        updateVideoSourceCache()
    }

    override fun onStop() {
        super.onStop()
        // Pauses playback whenever the fragment is no longer visible.
        binding.videoPlayerView.playerSurface.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        listeners()

        // Non-null cast: the fragment assumes it is always hosted by MatchDetailActivity.
        val activity = this.activity as MatchDetailActivity
        val uiHelper = activity.uiHelper
        // A non-empty tag for this event (the second argument is true for non-video pages) is
        // shown as a message and the content is closed.
        uiHelper.getEventTag(eventId, whoIsThis != VIDEO_PAGE)?.takeIf { it.isNotEmpty() }?.let {
            ToastAlertManager.showMessage(it)
            finish()
        }
    }

    /**
     * Entry point once the fragment is set up. hasUrl false shows a "no live resource" toast and
     * closes; otherwise the mode from the arguments picks player or WebView.
     */
    fun play(hasUrl: Boolean) {
        if (hasUrl) {
            if (whoIsThis == VIDEO_PAGE) {
                setupVideoPlayer()
            } else if (whoIsThis == ANIMATION_PAGE) {
                setupWebViewForAnimation()
            }
        } else {
            activity?.run {
                ToastUtils.showCustomToast(getString(R.string.text_no_live_resource), context = this)
            }
            finish()
        }
    }

    /**
     * Passes the auto-hide setting straight to the player controller.
     */
    fun setAutoHide(autoHide: Boolean) {
        binding.videoPlayerController.setAutoHide(autoHide)
    }

    companion object {
        /**
         * Argument keys read in initViews; every value is passed as a string, including the live
         * flag.
         */
        const val KEY_WHO_IS_THIS = "im_video_or_animation_key"
        const val KEY_EVENT_ID = "key_event_id"
        const val KEY_SPORT_NAME = "key_sport_name"
        const val KEY_IS_LIVE = "key_is_live"

        /**
         * Line one maps to the HD video entries and line two to the regular video entries in the
         * store.
         */
        const val VIDEO_LINE_TYPE_ONE = 1
        const val VIDEO_LINE_TYPE_TWO = 2

        /**
         * Values expected under KEY_WHO_IS_THIS; a missing value means VIDEO_PAGE.
         */
        const val VIDEO_PAGE = "video_page"
        const val ANIMATION_PAGE = "animation_page"
    }
}
