/*
 * Shows an event's data analysis as three child fragments in a ViewPager2 with a tab indicator.
 * The event model comes in through the arguments bundle written by create and is read by the
 * uimodel delegate. Each child fragment is built from that model the first time it is needed.
 * onViewCreated sets up the indicator, then the pager and its adapter, then submits the pages and
 * selects the first one.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvonor.runtime.components.bindables.BindingFragment
import com.norvonor.runtime.extension.android.getDrawableFromRes
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentDataAnalysisBinding
import com.norvonor.sport.ui.components.common.GenericFragmentStateAdapter
import com.norvonor.sport.ui.pages.detail.disableOverScroll
import com.norvonor.sport.ui.utils.ViewPager2Helper
import com.skydoves.bundler.Bundler
import com.skydoves.bundler.bundleNonNull
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 数据
 */
class DataAnalysisFragment : BindingFragment<FragmentDataAnalysisBinding>(
    contentLayoutId = R.layout.fragment_data_analysis
) {
    /**
     * The key must match the one create writes, or the model cannot be read back from the
     * arguments.
     */
    private val uimodel: EventUiModel by bundleNonNull("uimodel")

    /**
     * Lazy, so each child is created once per instance, and only after the arguments have been
     * set.
     */
    private val fundamentalsFragment by lazy {
        DataAnalysisFundamentalsFragment.create(uimodel)
    }
    private val handicapFragment by lazy {
        DataAnalysisHandicapFragment.create(uimodel)
    }
    private val technicalFragment by lazy {
        DataAnalysisTechnicalFragment.create(uimodel)
    }

    companion object {

        fun create(uiModel: EventUiModel?): DataAnalysisFragment {
            val fragment =
                DataAnalysisFragment().apply {
                    // Bundler puts the model into an Intent, and that Intent's extras become this
                    // fragment's arguments.
                    arguments = Bundler().apply { +("uimodel" to uiModel) }.intent.extras
                }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tab index maps to page index, so this order must match the order of the fragments passed
        // to submitList.
        val titles = listOf("基本面", "盘面", "技术面")
        binding.indicator.run {
            val commonNavigator = CommonNavigator(this@DataAnalysisFragment.requireContext()).apply {
                adapter = DataAnalysisNavigatorAdapter(titles, binding.indicator, binding.viewPager)
                isAdjustMode = true
            }
            setBackgroundResource(R.drawable.shape_common_text2_8_bg)
            navigator = commonNavigator
            commonNavigator.titleContainer?.run {
                // The value 0x2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so dividers are drawn only
                // between tabs, not at the ends.
                showDividers = 0x00000002
                dividerDrawable = context.getDrawableFromRes(R.drawable.shape_indicator_divider_size1)
            }
        }
        binding.viewPager.run {
            adapter = GenericFragmentStateAdapter(
                fragmentManager = childFragmentManager,
                lifecycle = lifecycle,
                fragmentIdGenerator = { it.hashCode().toLong() }
            )
            // Swiping is turned off, so pages change only through the indicator.
            isUserInputEnabled = false
            isNestedScrollingEnabled = true
            // With three titles the limit is 2, which keeps both other pages alive offscreen.
            offscreenPageLimit = titles.size - 1
            disableOverScroll()
            // Ties the indicator's selection and scroll to the pager's page changes.
            ViewPager2Helper.bindMagicIndicator(binding.indicator, binding.viewPager)
        }

        (binding.viewPager.adapter as? GenericFragmentStateAdapter)?.run{
            submitList(listOf(
                fundamentalsFragment ,
                handicapFragment,
                technicalFragment
            ))
        }

        binding.viewPager.currentItem = 0
    }
}
