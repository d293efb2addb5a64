/*
 * Extends the player view with a cast button. The init block places a square image at the top end.
 * A tap reads the uri of the player's current media item and starts the cast activity with it
 * under "mediaUrl".
 */
package com.live.qiusubasdk.ui.widgets.exo

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.live.qiusubasdk.R
import com.live.qiusubasdk.ScreenCastActivity

/**
 * The player view with a cast button at the top end, which hands the playing url to
 * ScreenCastActivity.
 */
class MyStyledPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StyledPlayerView(context, attrs, defStyleAttr) {

    init {
        // 40 dp in pixels: at density 3 this is 120 px square.
        val size = (40 * resources.displayMetrics.density).toInt()
        val castButton = ImageView(context).apply {
            setImageResource(R.drawable.ic_cast)
            contentDescription = context.getString(R.string.movie_cast)
            scaleType = ImageView.ScaleType.CENTER
            setOnClickListener { openScreenCast() }
        }
        // The superclass constructor has already added the player's own views, so this last child
        // draws above them.
        addView(castButton, FrameLayout.LayoutParams(size, size, Gravity.TOP or Gravity.END))
    }

    // 没有正在播放的地址时不投屏
    private fun openScreenCast() {
        // Any missing link returns here: no player, no current item, or an item without a local
        // configuration.
        val url = player?.currentMediaItem?.localConfiguration?.uri?.toString() ?: return
        context.startActivity(Intent(context, ScreenCastActivity::class.java).putExtra("mediaUrl", url))
    }
}
