/*
 * Sets up the home banner on a HomeContentFragment's binding: optional sizing of the banner and
 * its shimmer placeholder, indicator styling and autoplay settings, all applied once in init.
 * Instances are made only through Builder, whose build call also registers the instance as a
 * lifecycle observer, so autoplay stops on pause and restarts on resume. The fragment is held
 * through a weak reference, and the indicator view is created lazily on first access.
 */
package com.mt.jxf.ui.banner

import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.widget.banner.IndicatorView
import com.mt.jxf.R
import com.mt.jxf.databinding.FragmentHomeContentBinding
import com.mt.jxf.ui.sport.HomeContentFragment
import java.lang.ref.WeakReference

class BannerManager private constructor(
    fragment: HomeContentFragment,
    private val binding: FragmentHomeContentBinding,
    private val bannerWidth: Int = 0,
    private val bannerHeight: Float = 0f
) : DefaultLifecycleObserver {

    private val fragmentRef = WeakReference(fragment)
    private val indicatorLazy = lazy {
        // Builds the indicator with the fragment's context, falling back to the binding root's
        // context.
        IndicatorView(fragment?.requireContext() ?: binding.root.context).apply {
            setIndicatorRadius(2.5f)
            setIndicatorSelectedRadius(2.5f)
            setIndicatorSpacing(4f)  // 间距
            setIndicatorStyle(0)
            setIndicatorColor(getColorFromRes(R.color.color_FFFFFF))
            setIndicatorSelectorColor(getColorFromRes(R.color.color_B83A3F))
        }
    }

    // 获取Fragment实例
    private val fragment: HomeContentFragment?
        get() = fragmentRef.get()

    // 获取Indicator实例
    val indicator: IndicatorView
        get() = indicatorLazy.value


    init {
        // 设置宽高
        if (bannerWidth > 0 && bannerHeight > 0) {
            binding.flBanner.apply {
                // Both views must have FrameLayout.LayoutParams; any other params type throws
                // ClassCastException here.
                layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                    width = bannerWidth
                    // bannerHeight acts as a height-to-width ratio: width 1000 with 0.4 gives a
                    // height of 400, truncated by toInt.
                    height = (bannerWidth * bannerHeight).toInt()
                }
                requestLayout()
            }
            binding.shimmerBanner.apply {
                layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                    width = bannerWidth
                    height = (bannerWidth * bannerHeight).toInt()
                }
                requestLayout()
                // Deferred to the view's message queue. If the fragment is gone or has no banner
                // items yet, the shimmer runs; otherwise it is stopped and the view hidden.
                post {
                    val bannerItems = fragment?.model?.bannerList?.items
                    if (!bannerItems.isNullOrEmpty()) {
                        stopShimmer()
                        gone()
                    } else {
                        startShimmer()
                    }
                }
            }
        }

        // 配置Banner组件
        binding.banner.apply {
            setAutoPlay(true)
            setRoundCorners(16f)
            // Reading indicator here triggers its lazy creation, so the indicator view exists from
            // init onward.
            setIndicator(indicator, 2, false, 30, 0, 30)
            setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
            setPagerScrollDuration(800)
            setAutoTurningTime(4000)
        }
    }


    // 生命周期管理
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        binding.banner.setAutoPlay(true)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        binding.banner.setAutoPlay(false)
    }

    // 构建器
    class Builder(private val fragment: HomeContentFragment) {
        private var bannerWidth = 0
        private var bannerHeight = 0f
        private lateinit var binding: FragmentHomeContentBinding

        fun setBannerWidth(width: Int) = apply { bannerWidth = width }
        fun setBannerHeight(scaled: Float) = apply { bannerHeight = scaled }
        fun setBinding(binding: FragmentHomeContentBinding) = apply { this.binding = binding }

        /**
         * setBinding must be called first, since reading an unset lateinit binding throws
         * UninitializedPropertyAccessException. addObserver replays the lifecycle events up to the
         * current state, so onResume runs at once if the fragment is already resumed.
         */
        fun build(): BannerManager {
            return BannerManager(
                fragment,
                binding,
                bannerWidth,
                bannerHeight
            ).also {
                fragment.lifecycle.addObserver(it)
            }
        }
    }
}
