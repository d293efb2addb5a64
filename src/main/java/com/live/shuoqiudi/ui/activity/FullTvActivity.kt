/*
 * Plays a live stream full screen through a VLCPlayer drawn on a TextureView, with a header that
 * fades away and a tap-to-pause overlay. launch stores the main address and an optional
 * subscription address in companion fields before starting the activity. startPlayback reads them
 * and prefers the subscription address; when that stream ends, onEndReached clears it and restarts
 * on the main address. The player is also held in the companion, so startPlayback and
 * releasePlayer release any existing instance before replacing or clearing it. Buffering and error
 * callbacks drive the spinner and an error toast.
 */
package com.live.shuoqiudi.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.iielse.imageviewer.utils.Logger
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import com.live.shuoqiudi.R
import com.live.shuoqiudi.tv.VLCPlayer
import com.renvovan.rainbowchat.media.utils.setOnClickCallback

/*
播放直播电视
 */
class FullTvActivity : AppCompatActivity(), VLCPlayer.VLCPlayerCallback {
    companion object {
        /**
         * Must be set through launch before the activity starts playback; reading it while unset
         * throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var mUrl: String

        @JvmStatic
        var subscribeUrl: String? = null

        @JvmStatic
        private var player: VLCPlayer? = null
        @JvmStatic
        fun launch(context: Context, url: String, subscribeUrl: String?) {
            mUrl = url
            this.subscribeUrl = subscribeUrl

            val intent = Intent(context, FullTvActivity::class.java)
            context.startActivity(intent)
        }
    }
    private lateinit var clIndicator: ConstraintLayout
    private lateinit var tvBack: TextView
    private lateinit var btnNormalScreen: ImageButton
    private lateinit var videoView: TextureView
    private lateinit var mProgressBar: ProgressBar
    private lateinit var imgPause: ImageView
    private var released = false
    private var controlsVisible = true

    //切换播放状态
    private fun togglePlayback() {
        // While playing with no spinner showing, a tap pauses playback and fades the pause icon in
        // over 300 ms, holds it 500 ms, then fades it out. In every other case, including a tap
        // during buffering, the spinner is shown and play is called.
        if (player == null) return
        if (player!!.isPlaying) {
            if(mProgressBar.visibility != View.VISIBLE) {
                player!!.pause()
                imgPause.visibility = View.VISIBLE

                imgPause.animate()
                    .setDuration(300)
                    .alpha(1f)
                    .withEndAction {
                        Handler().postDelayed({
                            fadeOutPauseIcon()
                        }, 500)
                    }
                    .start()

                return
            }
        }
        mProgressBar.visibility = View.VISIBLE
        player!!.play()
    }

    /**
     * 切换头部显示/隐藏
     */
    private fun toggleIndicator() {
        // Flips the header between shown and hidden: from visible it slides up 100 px and fades to
        // 0, and the flag becomes false so the next call reverses it.
        clIndicator.animate()
            ?.setDuration(300)
            ?.translationY(if (controlsVisible) -100f else 0f)
            ?.alpha(if (controlsVisible) 0f else 1f)
            ?.start()
        controlsVisible = !controlsVisible
    }

    private fun fadeOutPauseIcon() {
        imgPause.animate()
            .setDuration(300)
            .alpha(0f)
            .withEndAction { imgPause.visibility = View.GONE }
            .start()
    }

    //全屏：隐藏状态栏，导航栏设为黑色，布局延伸到状态栏区域
    private fun enterImmersiveMode() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = resources.getColor(android.R.color.black)
        // ORs in the layout flag so the flags already set on the decor view are kept.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility.or(
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        )
    }


    override fun onPositionChanged(position: Float) {
    }

    //加载缓冲
    override fun onBufferingChanged(buffering: Float) {
        // The spinner stays until buffering reports 100 or more.
        if (buffering >= 100f) {
            mProgressBar.visibility = View.GONE;
        } else {
            mProgressBar.visibility = View.VISIBLE;
        }
    }

    //播放结束：订阅地址播完后改播主地址
    override fun onEndReached() {
        Logger.log("onEndReached","播放地址："+player!!.mediaUri)
        // Only the end of the subscription stream triggers a restart; clearing subscribeUrl first
        // makes startPlayback choose mUrl, while the end of the main stream just stops.
        if(player!!.mediaUri==subscribeUrl){
            subscribeUrl=null
            startPlayback()
        }
    }

    //运行中更新时间
    override fun onTimeChanged(time: Long) {
    }

    //播放错误
    override fun onError() {
        mProgressBar.visibility = View.GONE
        Toast.makeText(
            this,
            getString(R.string.app_i18n_0187),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawableResource(android.R.color.transparent)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_full_tv)
        videoView = findViewById(R.id.video_view)!!
        clIndicator = findViewById(R.id.cl_indicator)!!
        tvBack = findViewById(R.id.tv_back)!!
        btnNormalScreen = findViewById(R.id.btn_normal_screen)!!
        mProgressBar = findViewById(R.id.progress_bar)!!
        imgPause = findViewById(R.id.img_pause)!!


        videoView.setOnClickCallback {
            togglePlayback()
            toggleIndicator()
        }
        btnNormalScreen.setOnClickListener { finish() }
        tvBack.setOnClickListener { finish() }
        enterImmersiveMode()

        // Playback starts 300 ms after creation and is skipped if the activity is already
        // finishing. The header auto-hide at 2 s is a toggle, so a tap before then hides the
        // header and the timer shows it again.
        Handler(Looper.getMainLooper()).postDelayed({ if (!isFinishing) startPlayback() }, 300)
        Handler(Looper.getMainLooper()).postDelayed({
            // 2秒后隐藏头部和按钮
            toggleIndicator()
        }, 2000)

    }

    private fun startPlayback() {
        // Releases any previous player, including one left in the companion by another instance,
        // before creating a new one bound to this activity's view and callbacks.
        player?.releasePlayer()
        player = VLCPlayer(this)
        player!!.attachTextureView(videoView)
        player!!.setCallback(this@FullTvActivity)

        if(!subscribeUrl.isNullOrEmpty()){
            player!!.setMediaUrl(subscribeUrl!!)
            player!!.play()
        }else{
            player!!.setMediaUrl(mUrl)
            player!!.play()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            player?.pause()
        }catch (e:Exception){}

        Logger.log("FullTvActivity","onPause ${isFinishing}")

        // Releases here when finishing; onDestroy and finish release too, and the null check plus
        // player = null make the later calls do nothing.
        if(isFinishing){
            releasePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        try {

            player?.play()
        }catch (e:Exception){}
        ExoVideoView2.setFullScreen(true)
        Logger.log("FullTvActivity","onResume")

    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.log("FullTvActivity","onDestroy")
        releasePlayer()
    }

    override fun finish() {
        super.finish()
        Logger.log("FullTvActivity","finish")
        releasePlayer()
    }

    private fun releasePlayer() {
        Logger.log("FullTvActivity","release $released")
        player?.releasePlayer()
        player = null
    }
}
