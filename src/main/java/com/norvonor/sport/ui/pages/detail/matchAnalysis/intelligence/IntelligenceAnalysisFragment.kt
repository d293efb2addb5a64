/*
 * Shows a match's intelligence analysis as two pages, home side and away side, in a ViewPager2
 * driven by a MagicIndicator tab bar. The event passed to newInstance is stored in the arguments
 * and read back lazily to build both team pages and the request behind the shared view model.
 * onResume and onPause flip the view model's visibility flag, so it follows whether this screen is
 * in the foreground.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.intelligence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentIntelligenceAnalysisBinding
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
class IntelligenceAnalysisFragment :
    Hilt_IntelligenceAnalysisFragment<FragmentIntelligenceAnalysisBinding>(R.layout.fragment_intelligence_analysis) {
    @Inject
    internal lateinit var dataAnalysislViewModelFactory: MatchAnalysisViewModel.AssistedFactory

    /**
     * Read lazily from the arguments under the same "uimodel" key that newInstance writes.
     */
    private val uimodel: EventUiModel by bundleNonNull<EventUiModel>("uimodel")

    /**
     * Lazy, so each side's page is created once per fragment instance and that same instance is
     * handed to the pager adapter.
     */
    private val homeTeamFragment: IntelligenceAnalysisTeamsFragment by lazy {
        IntelligenceAnalysisTeamsFragment.newInstance(uimodel, "home")
    }

    private val awayTeamFragment: IntelligenceAnalysisTeamsFragment by lazy {
        IntelligenceAnalysisTeamsFragment.newInstance(uimodel, "away")
    }


    companion object {
        /**
         * Wraps the event in a Bundler and keeps only its extras as the fragment arguments.
         */
        fun newInstance(uiModel: EventUiModel?) = IntelligenceAnalysisFragment().apply {
            arguments = Bundler().apply {
                +("uimodel" to uiModel)
            }.intent.extras
        }


    }

    /**
     * Built on first access, from the injected factory and a request holding the event id and both
     * team names, with an initial data delay of 2000 ms.
     */
    internal val vm: MatchAnalysisViewModel by viewModels {
        MatchAnalysisViewModel.provideFactory(
            dataAnalysislViewModelFactory,
            NanoDataSourcesRequest.createEventStatusAnalysisRequest(
                "1",
                uimodel.eventId,
                uimodel.homeTeamName,
                uimodel.awayTeamName
            ),
            initialDataDelay = 2000L
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = binding.root
        // Ties data-binding observers to the view's lifetime rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return root
    }

    override fun onPause() {
        super.onPause()
        vm.setVisible(false)
    }

    override fun onResume() {
        super.onResume()
        vm.setVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {

            val titles = listOf(
                "主队",
                "客队"
            )
            //2. 导航器
            // 2. 创建导航器并绑定到 MagicIndicator
            val commonNavigator = CommonNavigator(requireContext())
            // The adapter gets the indicator and pager, so the titles it draws can be linked to
            // pages.
            commonNavigator.adapter = DataAnalysisNavigatorAdapter(titles,indicator,viewPager)
            commonNavigator.isAdjustMode = true // 等宽平分

            binding.indicator.setBackgroundResource(R.drawable.shape_ffffff_r8)

            indicator.navigator = commonNavigator

            // 3. 配置 ViewPager2
            //防止横向联动响应
            viewPager.apply {
                // Pages change only through the indicator tabs.
                isUserInputEnabled = false // 禁止用户滑动
                isNestedScrollingEnabled = true // 允许嵌套滑动
                // With two titles this is 1, which keeps the other team's page alive; ViewPager2
                // rejects a limit of 0, so a single title would throw here.
                offscreenPageLimit = titles.size - 1
                disableOverScroll() // 禁用过度滚动效果

            }

            ViewPager2Helper.bindMagicIndicator(indicator, viewPager)

            //4. 适配器
            val adapter = GenericFragmentStateAdapter(childFragmentManager,lifecycle){fragment ->
               fragment.hashCode().toLong()
            }
            viewPager.adapter = adapter
            // Order must match titles: index 0 is home, index 1 is away.
            adapter.submitList(listOf(homeTeamFragment, awayTeamFragment))

            viewPager.currentItem = 0
        }
    }
}
