/*
 * Borrows a playing TextureView from another screen, shows it full screen, then hands it back.
 * launch parks the view and player in companion fields. onCreate moves the view into fl_tv_layout
 * at MATCH_PARENT size after 300 ms, remembering its old parent and size, and hides the indicator
 * bar at 700 ms. releaseVideoView reverses the move and runs from finish, onDestroy and a
 * finishing onPause. Only its first call after a move has an effect, because that call clears
 * parentRef.
 */
package com.live.shuoqiudi.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.iielse.imageviewer.utils.Logger
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import com.live.shuoqiudi.R
import com.live.shuoqiudi.tv.VLCPlayer
import java.lang.ref.WeakReference

class FullTvActivity2 : AppCompatActivity() {

    private lateinit var flTvLayout: FrameLayout
    private lateinit var clIndicator: ConstraintLayout
    private lateinit var tvBack: TextView
    private lateinit var btnNormalScreen: ImageButton
    /**
     * Set by releaseVideoView. The delayed attach checks it, so the view is never moved in once
     * this instance has started giving it back.
     */
    private var released = false
    private var controlsVisible = true

    companion object {
        /**
         * These are static so launch can hand the view and player to an instance it never sees. A
         * finishing onPause clears them.
         */
        private var videoView: TextureView? = null
        /**
         * It is weak, so this static field doesn't keep the old parent alive. It is non-null only
         * between the move in and the move back, which turns repeat releases into no-ops.
         */
        private var parentRef: WeakReference<ViewGroup>? = null
        private var vlcPlayer: VLCPlayer? = null
        private var originalWidth = 0
        private var originalHeight = 0

        @JvmStatic
        fun launch(context: Context, videoView: TextureView, vlcPlayer: VLCPlayer?) {
            Companion.videoView = videoView
            Companion.vlcPlayer = vlcPlayer
            context.startActivity(Intent(context, FullTvActivity2::class.java))
        }

        private fun attachVideoView(videoView: TextureView, activity: FullTvActivity2) {
            val parent = videoView.parent as ViewGroup?
            parent?.removeView(videoView)
            parentRef = WeakReference(parent)
            activity.flTvLayout.addView(videoView)
            vlcPlayer?.play()

            // For example, params of 1080 x 608 are saved here, replaced by MATCH_PARENT on both
            // axes, and written back as 1080 x 608 on release.
            val lp = videoView.layoutParams
            originalWidth = lp.width
            originalHeight = lp.height
            // The view is resized to fill the new container.
            val videoLayoutWidth = ViewGroup.LayoutParams.MATCH_PARENT
            val videoLayoutHeight = ViewGroup.LayoutParams.MATCH_PARENT

            lp.height = videoLayoutHeight
            lp.width = videoLayoutWidth
            videoView.layoutParams = lp

            videoView.requestLayout()
            videoView.invalidate()
            vlcPlayer?.resetScale()

            Logger.log("FullTvActivity2", "videoLayoutWidth: $videoLayoutWidth, videoLayoutHeight: $videoLayoutHeight")

            // 设置按钮监听
            activity.btnNormalScreen.setOnClickListener { onNormalScreenClicked(activity, it) }
            activity.tvBack.setOnClickListener { onBackClicked(activity, it) }
        }

        private fun onNormalScreenClicked(activity: FullTvActivity2, it: View) {
            activity.finish()
        }

        private fun onBackClicked(activity: FullTvActivity2, it: View) {
            activity.finish()
        }

        private fun toggleIndicatorDelayed(activity: FullTvActivity2) {
            activity.toggleIndicator()
        }
    }

    private fun releaseVideoView() {
        Logger.log("FullTvActivity2", "release $released")
        // This is set before the early returns, so even a call with nothing to restore still
        // blocks a later attach.
        released = true
        val videoView = videoView ?: return
        // 已经归还过（或从未移入）时不再移动视图
        val ref = parentRef ?: return
        val parentLayout = videoView.parent as ViewGroup?
        parentLayout?.removeView(videoView)
        val lp = videoView.layoutParams
        lp.width = originalWidth
        lp.height = originalHeight
        videoView.layoutParams = lp
        // If the old parent has already been collected, the view simply stays detached.
        ref.get()?.addView(videoView)
        parentRef = null
    }

    // 切换指示器显示/隐藏
    fun toggleIndicator() {
        // For example, from the shown state it slides up 100 px and fades to alpha 0 over 300 ms.
        // The next call slides it back to 0 and fades it in.
        clIndicator.animate()
            .setDuration(300)
            .translationY(if (controlsVisible) -100f else 0f)
            .alpha(if (controlsVisible) 0f else 1f)
            .start()
        controlsVisible = !controlsVisible
    }

    // 进入全屏模式
    fun enterImmersiveMode() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = resources.getColor(android.R.color.black)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }


    /**
     * Releasing here as well as in onDestroy puts the view back as soon as the activity starts
     * closing.
     */
    override fun finish() {
        super.finish()
        Logger.log("FullTvActivity2", "finish")
        releaseVideoView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawableResource(android.R.color.transparent)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_tv2)

        // 初始化视图
        flTvLayout = findViewById(R.id.fl_tv_layout)!!
        clIndicator = findViewById(R.id.cl_indicator)!!
        tvBack = findViewById(R.id.tv_back)!!
        btnNormalScreen = findViewById(R.id.btn_normal_screen)!!

        // 进入全屏模式
        enterImmersiveMode()

        // 处理 TextureView 的附加和按钮点击逻辑
        videoView?.let {
            // The post is never cancelled, so the released check is what stops the move if finish
            // has already run.
            Handler(Looper.getMainLooper()).postDelayed({
                if (!released) attachVideoView(it, this)
            }, 300)
            // 首次进入后隐藏指示器
            Handler(Looper.getMainLooper()).postDelayed({
                toggleIndicatorDelayed(this)
            }, 700)
        } ?: run {
            finish()
            return
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.log("FullTvActivity2","onDestroy")
        releaseVideoView()
    }

    override fun onPause() {
        super.onPause()
        try {
            vlcPlayer?.pause()
        } catch (e: Exception) {
            // 忽略可能的异常
        }
        Logger.log("FullTvActivity2","onPause ${isFinishing}")
        // Shared references are dropped only when finishing, so an ordinary pause keeps them for
        // onResume.
        if (isFinishing) {
            releaseVideoView()
            videoView = null
            vlcPlayer = null
        }
    }

    override fun onResume() {
        super.onResume()
        // 恢复播放
        try {
            vlcPlayer?.play()
        } catch (ignored: java.lang.Exception) {
        }
        ExoVideoView2.setFullScreen(true)
        Logger.log("FullTvActivity2","onResume")
    }

}
