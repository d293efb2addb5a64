/*
 * Shows the guide images as a swipeable pager and hides the page indicator on the last page so the
 * button row shows there. The layout is bound to GuideViewModel, and the activity finishes when
 * the view model's finish event fires. guideImageArray sets the page count, the indicator size and
 * which page is last.
 */
package com.mt.jxf.ui.common.guide

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivityGuideBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/guide/guide")
class GuideActivity : Hilt_GuideActivity<ActivityGuideBinding>(R.layout.activity_guide) {

    /**
     * Bound into the layout, so layout elements can call the view model's methods.
     */
    private val viewModel by viewModels<GuideViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setupViewPager()

        // Fires after the view model has started navigation, closing the guide.
        viewModel.finishEvent.observe(this) {
            finish()
        }
    }

    private fun setupViewPager() {
        with(binding) {
            guideVp.adapter = VpAdapter(this@GuideActivity)
            // Keeps one page on each side of the current page alive.
            guideVp.offscreenPageLimit = 1
            guideVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    updateIndicator(position)
                    // With four images, position 3 shows the buttons and hides the indicator;
                    // swiping back to an earlier page reverses this.
                    if (position == guideImageArray.size - 1) {
                        llButtons.visibility = View.VISIBLE

                        indicator.visibility = View.GONE
                    } else {
                        llButtons.visibility = View.GONE
                        indicator.visibility = View.VISIBLE
                    }

                }
            })

            indicator.setIndicators(guideImageArray.size)
            // Page 0 is marked directly because the listener fires only on page changes.
            updateIndicator(0)
        }
    }

    private fun updateIndicator(index: Int) {
        binding.indicator.updateSelectedIndicator(index)
    }

    /**
     * Each page is a bare ImageView created when the pager asks for it and removed when the pager
     * destroys it.
     */
    class VpAdapter(private val context: GuideActivity) : PagerAdapter() {
        override fun isViewFromObject(view: View, objects: Any): Boolean {
            // instantiateItem returns the view itself as the page key, so identity comparison is
            // enough.
            return objects === view
        }

        override fun getCount(): Int = guideImageArray.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(context)
            imageView.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // FIT_XY stretches the image to fill the page and ignores its aspect ratio.
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.setImageResource(guideImageArray[position])
            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    companion object {
        /**
         * Array order is page order.
         */
        private val guideImageArray = intArrayOf(
            R.mipmap.img_guide_1,
            R.mipmap.img_guide_3,
            R.mipmap.img_guide_4,
            R.mipmap.img_guide_5,
        )
    }
}
