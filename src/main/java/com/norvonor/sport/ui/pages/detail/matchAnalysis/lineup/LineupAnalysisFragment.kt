/*
 * Shows the lineup analysis for one event as two tabs, home and away, each holding a
 * LineupAnalysisTeamsFragment built from the same EventUiModel. newInstance stores the model in
 * the arguments under "uimodel", and uimodel reads it back lazily. The child fragments and the
 * MatchAnalysisViewModel request are both derived from it, so the arguments must be set before any
 * of them is touched. onViewCreated links a CommonNavigator tab indicator to a ViewPager2 and
 * submits the two child fragments to a generic state adapter.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.norvonor.runtime.extension.android.getDrawableFromRes
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentLineupAnalysisBinding
import com.norvonor.sport.ui.components.common.GenericFragmentStateAdapter
import com.norvonor.sport.ui.pages.detail.disableOverScroll
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisNavigatorAdapter
import com.norvonor.sport.ui.utils.ViewPager2Helper
import com.skydoves.bundler.Bundler
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 阵容分析
 */
@AndroidEntryPoint
class LineupAnalysisFragment : Hilt_LineupAnalysisFragment<FragmentLineupAnalysisBinding>(R.layout.fragment_lineup_analysis) {

    // 按参数类型从 fragment 参数中读取 "uimodel"，缺失时抛出异常
    private val uimodel: EventUiModel by lazy(LazyThreadSafetyMode.NONE) {
        // The arguments are copied into an Intent so its typed getters can be used.
        // requireArguments throws if the fragment has no arguments.
        val intent = Intent().putExtras(requireArguments())
        val type = EventUiModel::class.java
        val key = "uimodel"
        when {
            Bundle::class.java.isAssignableFrom(type) -> intent.getBundleExtra(key) as EventUiModel
            CharSequence::class.java.isAssignableFrom(type) -> intent.getCharSequenceExtra(key) as EventUiModel
            // Which branch runs depends only on which listed type EventUiModel extends, checked
            // top to bottom. If the extra is missing, for example because newInstance was given
            // null, the getter yields null and the cast to the non-null type throws.
            Parcelable::class.java.isAssignableFrom(type) -> intent.getParcelableExtra<Parcelable>(key) as EventUiModel
            Serializable::class.java.isAssignableFrom(type) -> intent.getSerializableExtra(key) as EventUiModel
            BooleanArray::class.java.isAssignableFrom(type) -> intent.getBooleanArrayExtra(key) as EventUiModel
            ByteArray::class.java.isAssignableFrom(type) -> intent.getByteArrayExtra(key) as EventUiModel
            CharArray::class.java.isAssignableFrom(type) -> intent.getCharArrayExtra(key) as EventUiModel
            DoubleArray::class.java.isAssignableFrom(type) -> intent.getDoubleArrayExtra(key) as EventUiModel
            FloatArray::class.java.isAssignableFrom(type) -> intent.getFloatArrayExtra(key) as EventUiModel
            IntArray::class.java.isAssignableFrom(type) -> intent.getIntArrayExtra(key) as EventUiModel
            LongArray::class.java.isAssignableFrom(type) -> intent.getLongArrayExtra(key) as EventUiModel
            ShortArray::class.java.isAssignableFrom(type) -> intent.getShortArrayExtra(key) as EventUiModel
            else -> throw IllegalArgumentException("Illegal value type $type for key \"$key\"")
        }
    }

    /**
     * Hilt injects this field, and the viewModels factory lambda reads it, so vm must not be
     * accessed before injection.
     */
    @Inject
    internal lateinit var dataAnalysislViewModelFactory: MatchAnalysisViewModel.AssistedFactory

    /**
     * Each child fragment is created lazily once and then reused, which keeps its hashCode-based
     * item id stable. "home" or "away" selects the side.
     */
    private val homeTeamFragment by lazy { LineupAnalysisTeamsFragment.newInstance(uimodel, "home") }

    private val awayTeamFragment by lazy { LineupAnalysisTeamsFragment.newInstance(uimodel, "away") }

    /**
     * The ViewModel is scoped to this fragment. Its request is built from the sport id, the event
     * id and both team names, and false and 1500L are passed through positionally.
     */
    internal val vm: MatchAnalysisViewModel by viewModels {
        MatchAnalysisViewModel.provideFactory(
            assistedFactory = dataAnalysislViewModelFactory,
            request = NanoDataSourcesRequest.createLineupAnalysisRequest(
                uimodel.sportId.toString(), uimodel.eventId,
                uimodel.homeTeamName, uimodel.awayTeamName
            ),
            false,
            1500L
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.apply {
            // Using the view's lifecycle lets the layout's data bindings observe only while the
            // view exists.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    companion object {

        fun newInstance(uiModel: EventUiModel?): LineupAnalysisFragment {
            val fragment = LineupAnalysisFragment()
            val bundler = Bundler()
            with(bundler) {
                +("uimodel" to uiModel)
            }
            // Bundler's extras become the arguments that uimodel later reads with the same
            // "uimodel" key.
            fragment.arguments = bundler.intent.extras
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val indicatorView = binding.indicator
        // The tab titles are in the same order as the submitted fragments. Their count also sets
        // offscreenPageLimit.
        val tabs = listOf("主队", "客队")
        // 设置 MagicIndicator
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = DataAnalysisNavigatorAdapter(
            tabs,
            indicatorView,
            binding.viewPager
        )
        commonNavigator.isAdjustMode = true
        binding.indicator.setBackgroundResource(R.drawable.shape_common_text2_8_bg)
        binding.indicator.navigator = commonNavigator
        // 设置分隔线
        val titleContainer = commonNavigator.titleContainer
        // Dividers are drawn only between titles, not at the ends. The safe calls skip this when
        // titleContainer is null.
        titleContainer?.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer?.dividerDrawable = titleContainer?.context?.getDrawableFromRes(
            R.drawable.shape_indicator_divider_size1
        )
        // ViewPager2 设置
        binding.viewPager.apply {
            // With swiping off, pages change only through the indicator tabs.
            this.isUserInputEnabled = false
            this.isNestedScrollingEnabled = true
            // With two tabs the limit is 1, so the inactive team page stays created.
            this.offscreenPageLimit = tabs.size - 1
            disableOverScroll()
        }
        ViewPager2Helper.bindMagicIndicator(binding.indicator, binding.viewPager)
        // Item ids are the fragments' hashCodes, so resubmitting the same lazy instances keeps
        // their pages.
        val pagerAdapter = GenericFragmentStateAdapter(childFragmentManager, lifecycle) { fragment ->
            fragment.hashCode().toLong()
        }
        binding.viewPager.adapter = pagerAdapter
        pagerAdapter.submitList(
            listOf(
                homeTeamFragment,
                awayTeamFragment
            )
        )
        // The view opens on the home tab.
        binding.viewPager.setCurrentItem(0)
    }
}
