/*
 * Hosts an odds analysis screen for one event, with three tabs, each showing an
 * OddsAnalysisHandicapFragment for one odds type. The event arrives in the arguments through
 * newInstance and keys the shared MatchAnalysisViewModel request. onViewCreated splits one ordered
 * map into tab labels for the indicator and type keys for the child pages. The lifecycle callbacks
 * report visibility to the view model.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.odds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.norvonor.runtime.extension.android.getDrawableFromRes
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentOddsAnalysisBinding
import com.norvonor.sport.ui.components.common.GenericFragmentStateAdapter
import com.norvonor.sport.ui.pages.detail.disableOverScroll
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisNavigatorAdapter
import com.norvonor.sport.ui.utils.ViewPager2Helper
import com.skydoves.bundler.Bundler
import com.skydoves.bundler.bundleNonNull
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@AndroidEntryPoint
class OddsAnalysisFragment : Hilt_OddsAnalysisFragment<FragmentOddsAnalysisBinding>(R.layout.fragment_odds_analysis) {

    /**
     * ArgumentValue
     */
    private val uimodel: EventUiModel by bundleNonNull("uimodel")

    /**
     * ViewModel Factory
     */
    @Inject internal lateinit var dataAnalysislViewModelFactory: MatchAnalysisViewModel.AssistedFactory

    /**
     * ViewModel（绑定 fragment）
     */
    internal val vm: MatchAnalysisViewModel by viewModels {
        // The view model is created lazily on first access to vm, so the arguments are already
        // attached; the request takes the sport id as a string plus the event id.
        MatchAnalysisViewModel.provideFactory(
            dataAnalysislViewModelFactory,
            NanoDataSourcesRequest.createOddsAnalysisRequest(
                uimodel.sportId.toString(),
                uimodel.eventId,
            )
        )
    }

    companion object {
        /**
         * The event is stored under the "uimodel" key, the same key that the uimodel delegate
         * reads back.
         */
        fun newInstance(uiModel: EventUiModel?) = OddsAnalysisFragment().apply {
            arguments = Bundler().apply { +("uimodel" to uiModel) }.intent.extras
        }
    }

    //*********************************************************************************************
    //Life Cycle
    //*********************************************************************************************

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base call's return value is ignored; the view handed back is always binding.root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding.apply {
            // Ties data-binding observers to the view's lifecycle rather than the fragment's, so
            // they stop when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the view model sees the screen as visible only between resume
        // and pause.
        vm.setVisible(false)
    }

    override fun onResume() {
        super.onResume()
        vm.setVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {

            val tabModels = mapOf(
                "asia" to "让球",
                "eu" to "独赢",
                "bs" to "大小赔率",
            ).let {
                // mapOf keeps insertion order, so the labels list in first and the keys list in
                // second line up by index; for example, index 1 pairs "独赢" with "eu".
                Pair(it.values.toList(), it.keys.toList())
            }
        
            /**
             * CommonNavigator
             */
            CommonNavigator(requireContext()).also {
                it.adapter = DataAnalysisNavigatorAdapter(tabModels.first, indicator, viewPager)
                it.isAdjustMode = true
                indicator.setBackgroundResource(R.drawable.shape_common_text2_8_bg)
                indicator.navigator = it
                // The title container may be null; when present, dividers appear only between
                // tabs, not at the ends.
                it.titleContainer?.apply {
                    showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                    dividerDrawable = context.getDrawableFromRes(R.drawable.shape_indicator_divider_size1)
                }
            }

            /**
             * ViewPager
             */
            viewPager.apply {
                // Swiping is disabled, so pages change only through the indicator.
                isUserInputEnabled = false
                isNestedScrollingEnabled = true
                // With 3 tabs this gives a limit of 2, so all three pages stay created once the
                // pager has laid them out.
                offscreenPageLimit = tabModels.first.size - 1
                disableOverScroll()
            }

            /**
             * bind MagicIndicator and ViewPager2
             */
            ViewPager2Helper.bindMagicIndicator(indicator, viewPager)

            /**
             * FragmentStateAdapter
             */
            GenericFragmentStateAdapter(
                childFragmentManager,
                lifecycle,
                fragmentIdGenerator = { task -> task.hashCode().toLong() }
            ).also { adapter ->
                viewPager.adapter = adapter
                // Each key becomes one child page, in the same order as the indicator labels.
                adapter.submitList(tabModels.second.map { OddsAnalysisHandicapFragment.newInstance(it) })
            }

            /**
             * 初始选中第一个盘口
             */
            viewPager.currentItem = 0
        }
    }

}
