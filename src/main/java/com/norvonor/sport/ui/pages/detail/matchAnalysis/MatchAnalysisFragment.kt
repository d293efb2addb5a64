/*
 * Builds a tabbed match-analysis screen for one EventUiModel passed in through the fragment
 * arguments. The model is read back on demand, and each child analysis fragment is built lazily
 * from it. In onViewCreated, the close button, a MagicIndicator tab strip and a ViewPager2 are
 * wired together. The pager's fragment list is then submitted in the same order as the tab labels.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvonor.runtime.components.bindables.BindingFragment
import com.norvonor.runtime.utils.getDp
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentMatchAnalysisBinding
import com.norvonor.sport.ui.components.common.GenericFragmentStateAdapter
import com.norvonor.sport.ui.pages.detail.MatchDetailActivity
import com.norvonor.sport.ui.pages.detail.disableOverScroll
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisFragment
import com.norvonor.sport.ui.pages.detail.matchAnalysis.intelligence.IntelligenceAnalysisFragment
import com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup.LineupAnalysisFragment
import com.norvonor.sport.ui.pages.detail.matchAnalysis.odds.OddsAnalysisFragment
import com.norvonor.sport.ui.pages.detail.matchAnalysis.status.EventStatusAnalysisFragment
import com.norvonor.sport.ui.utils.ViewPager2Helper
import com.norvonor.sport.ui.widget.indicator.AppNavigatorAdapter
import com.skydoves.bundler.Bundler
import com.skydoves.bundler.bundleNonNull
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MatchAnalysisFragment :
    BindingFragment<FragmentMatchAnalysisBinding>(R.layout.fragment_match_analysis) {
    companion object {
        /**
         * Stores the model under the key "uimodel", which the bundleNonNull delegate below reads
         * back, so the two key strings must stay identical.
         */
        fun create(uimodel: EventUiModel?) = MatchAnalysisFragment().apply {
            arguments = Bundler().apply { +("uimodel" to uimodel) }.intent.extras
        }
    }

    /**
     * Resolved from arguments on first access, so it can only be read once create has set the
     * arguments.
     */
    val uimodel: EventUiModel by bundleNonNull("uimodel")

    /**
     * Each lazy builds its child at most once per instance, so repeated getter calls return the
     * same fragment object.
     */
    private val eventStatusFragmentLazy: Lazy<EventStatusAnalysisFragment> =
        lazy { EventStatusAnalysisFragment.newInstance(uimodel) }
    private val dataFragmentLazy: Lazy<DataAnalysisFragment> = lazy { DataAnalysisFragment.create(uimodel) }
    private val lineupFragmentLazy: Lazy<LineupAnalysisFragment> = lazy { LineupAnalysisFragment.newInstance(uimodel) }
    private val oddsFragmentLazy: Lazy<OddsAnalysisFragment> = lazy { OddsAnalysisFragment.newInstance(uimodel) }

    private val eventStatusFragment get() = eventStatusFragmentLazy.value
    private val dataFragment get() = dataFragmentLazy.value
    private val lineupFragment get() = lineupFragmentLazy.value
    private val oddsFragment get() = oddsFragmentLazy.value

    private val intelligenceFragmentLazy: Lazy<IntelligenceAnalysisFragment> = lazy { IntelligenceAnalysisFragment.newInstance(uimodel) }

    private val intelligenceFragment get() = intelligenceFragmentLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The super call inflates the layout and sets up binding; tying lifecycleOwner to
        // viewLifecycleOwner scopes data-binding observers to the view rather than the fragment.
        super.onCreateView(inflater, container, savedInstanceState).also {
            binding.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Inside the match detail screen the analysis is a bottom sheet; elsewhere it is on the back stack.
            btnClose.setOnClickListener {
                if (activity is MatchDetailActivity) {
                    (activity as MatchDetailActivity).hideAnalysisBottomSheet()
                } else {
                    parentFragmentManager.popBackStack()
                }
            }
            // Only sportId 1 gets the fourth label; other sports get three.
            val tabs = if (uimodel.sportId == 1) {
                listOf("赛况", "数据", "阵容", "赔率")
            } else {
                listOf("赛况", "数据", "阵容")
            }
            indicator.navigator = CommonNavigator(requireContext()).apply {
                // The adapter receives both the indicator and the pager so tab clicks can drive
                // pages; getDp(5) passes 5 dp.
                adapter = AppNavigatorAdapter(tabs, indicator, viewPager, getDp(5))
                leftPadding = getDp(15)
                rightPadding = getDp(23)
                isSkimOver = true
            }
            viewPager.apply {
                adapter =
                        GenericFragmentStateAdapter(childFragmentManager, lifecycle) { it.hashCode().toLong() }
                // Swiping is off, so pages change only through the tab strip.
                isUserInputEnabled = false
                // Keeps every other page alive: 4 tabs give a limit of 3, and 3 tabs give 2.
                offscreenPageLimit = tabs.size - 1
                disableOverScroll()
                // Links pager scroll and selection events back to the indicator so the highlighted
                // tab follows the page.
                ViewPager2Helper.bindMagicIndicator(indicator, this)
                (adapter as GenericFragmentStateAdapter).apply {
                    val fragments = listOf(
                        eventStatusFragment,
                        dataFragment,
                        lineupFragment,
                        oddsFragment
                    )
                    // List position must match the tab label index: 0 status, 1 data, 2 lineup, 3
                    // odds.
                    submitList(fragments)
                }
                // Opens on the first tab every time the view is created.
                setCurrentItem(0)
            }
        }
    }
}
