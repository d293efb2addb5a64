/*
 * Shows a Compose category banner screen for a chosen item inside a fragment, and reacts to
 * movie-detail events from RxBus. The fragment registers with the bus in onCreate and unregisters
 * in onDestroy, so onEventMainThread receives events only during that span. The view is a
 * ComposeView that sets the SDK theme colours and then renders categoryBannerScreen for the item
 * text taken from the arguments.
 */
package com.live.shuoqiudi.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.thread.EventThread
import com.live.qiusubasdk.Movie
import com.live.qiusubasdk.event.EventMovieDetail
import com.live.qiusubasdk.ui.page.categoryBannerScreen
import com.live.qiusubasdk.util.linearGradient
import com.live.shuoqiudi.R
import com.live.shuoqiudi.ui.activity.ActivityLinkTv
import timber.log.Timber

class SQDMovieFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBus.get().register(this@SQDMovieFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle is destroyed. This keeps it from
            // outliving a view that is recreated while the fragment itself stays.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Runs inside composition, so the theme is set again on every recomposition of
                // this content. Both gradient stops use main_color_a10, giving an even tint along
                // the 105 degree angle.
                Movie.setThemeColor(
                    themeColor = Color(resources.getColor(R.color.main_color)),
                    textTitleColor = Color(resources.getColor(R.color.main_color)),
                    titleBgColor = Brush.linearGradient(
                        0f to Color(resources.getColor(R.color.main_color_a10)),
                        1f to Color(resources.getColor(R.color.main_color_a10)),
                        angle = 105f
                    )
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The default item text is used when there are no arguments or when the
                    // arguments hold no curItemText key.
                    var curItemText = getString(R.string.app_i18n_0197)
                    if (arguments != null) {
                        curItemText = requireArguments().getString("curItemText", getString(R.string.app_i18n_0197))
                    }
                    Timber.d("当前选中的tab:${curItemText}")
                    categoryBannerScreen(curItemText)
                }
            }
        }
        return view
    }

    override fun onDestroy() {
        RxBus.get().unregister(this@SQDMovieFragment)
        super.onDestroy()
    }

    /**
     * RxBus delivers EventMovieDetail here on the main thread, and the movie URL is passed on to
     * ActivityLinkTv.showThrottledToast.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun onEventMainThread(event: EventMovieDetail) {
        ActivityLinkTv.showThrottledToast(event.movieUrl)
    }

}
