/*
 * Shows a bottom sheet dialog of match analysis tabs for one EventUiModel passed in the fragment
 * arguments. newInstance stores the model under "uimodel", and the lazy uimodel reads it back. The
 * lazy tab fragments are built from that model when onViewCreated submits them to the pager. Sport
 * id 1 gets four tabs, including odds, and any other sport gets three; the title list and the page
 * list must keep the same order and length. When the dialog shows, the sheet height is set to the
 * activity's contentLayout height, or to 70% of the screen if that can't be used.
 */
package com.norvonor.sport.ui.pages.detail

import android.content.Intent
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvonor.runtime.utils.dp
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentMatchAnalysisBinding
import com.norvonor.sport.ui.components.common.GenericFragmentStateAdapter
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisFragment
import com.norvonor.sport.ui.pages.detail.matchAnalysis.intelligence.IntelligenceAnalysisFragment
import com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup.LineupAnalysisFragment
import com.norvonor.sport.ui.pages.detail.matchAnalysis.odds.OddsAnalysisFragment
import com.norvonor.sport.ui.pages.detail.matchAnalysis.status.EventStatusAnalysisFragment
import com.norvonor.sport.ui.utils.ViewPager2Helper
import com.norvonor.sport.ui.widget.indicator.AppNavigatorAdapter
import com.skydoves.bundler.Bundler
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import java.io.Serializable
import kotlin.LazyThreadSafetyMode
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 赛果分析
 */
class MatchAnalysisBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: FragmentMatchAnalysisBinding? = null

    // 按声明类型从参数中读取必需的 "uimodel"
    private val uimodel: EventUiModel by lazy(LazyThreadSafetyMode.NONE) {
        // requireArguments throws if there are no arguments; wrapping them in an Intent lets the
        // typed Intent getters read them.
        val intent = Intent().putExtras(requireArguments())
        val type = EventUiModel::class.java
        val key = "uimodel"
        // Branches are tested in order, and the first kind the declared type is assignable to
        // chooses the getter. The cast then fails if the stored value is missing or of another
        // class, and a type matching no kind throws.
        when {
            Bundle::class.java.isAssignableFrom(type) -> intent.getBundleExtra(key) as EventUiModel
            CharSequence::class.java.isAssignableFrom(type) -> intent.getCharSequenceExtra(key) as EventUiModel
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
     * Each tab fragment is created on first access, which happens only in onViewCreated, so the
     * odds page is created only when sportId is 1.
     */
    private val eventStatusFragment by lazy { EventStatusAnalysisFragment.newInstance(uimodel) }
    private val dataFragment by lazy { DataAnalysisFragment.create(uimodel) }
    private val lineupFragment by lazy { LineupAnalysisFragment.newInstance(uimodel) }
    private val oddsFragment by lazy { OddsAnalysisFragment.newInstance(uimodel) }
    private val intelligenceFragment by lazy { IntelligenceAnalysisFragment.newInstance(uimodel) }

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val nonNullBinding get() = binding!!


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Sizing waits for the show event, when the sheet view exists inside the dialog.
        dialog.setOnShowListener { dialogInterface ->
            adjustBottomSheetHeight(dialogInterface)
        }
        return dialog
    }

    private fun adjustBottomSheetHeight(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // If the material sheet container isn't found, the default height is kept.
        val bottomSheet = bottomSheetDialog.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        ) ?: return

        val activity = activity ?: run {
            // 如果 Activity 为空，使用屏幕高度的 70%
            val displayMetrics = resources.displayMetrics
            // For example, a screen 2400 px tall gives a sheet of 1680 px.
            val maxHeight = (displayMetrics.heightPixels * 0.7).toInt()
            bottomSheet.layoutParams.height = maxHeight
            bottomSheet.requestLayout()
            return
        }

        val contentLayout = activity.findViewById<View>(R.id.contentLayout)
        if (contentLayout != null) {
            // A height of 0 means the activity layout has not been measured yet.
            val contentHeight = contentLayout.height
            if (contentHeight > 0) {
                bottomSheet.layoutParams.height = contentHeight
                bottomSheet.requestLayout()
            } else {
                // 如果高度还没有计算出来，等待布局完成
                contentLayout.post {
                    // Read again after the posted layout pass and applied as is.
                    val height = contentLayout.height
                    bottomSheet.layoutParams.height = height
                    bottomSheet.requestLayout()
                }
            }
        } else {
            // 如果找不到 contentLayout，使用屏幕高度的 70%
            val displayMetrics = resources.displayMetrics
            // Same 70% rule as when there is no activity.
            val maxHeight = (displayMetrics.heightPixels * 0.7).toInt()
            bottomSheet.layoutParams.height = maxHeight
            bottomSheet.requestLayout()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentMatchAnalysisBinding.inflate(inflater, container, false)
            .apply {
                // Ties data binding observers to the view lifecycle rather than the fragment's.
                lifecycleOwner = viewLifecycleOwner
            }.also {
                binding = it
            }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        nonNullBinding.apply {
            // Sport id 1 adds the odds tab; these titles must match the pages submitted below by
            // index.
            val titles = if (uimodel.sportId == 1) listOf(
                "赛况",
                "数据",
                "阵容",
                "赔率"
            ) else listOf("赛况", "数据", "阵容")

            // Built from the same titles list, so the tab count follows the sport id.
            indicator.navigator = CommonNavigator(requireContext()).apply {
                adapter = AppNavigatorAdapter(titles, indicator, viewPager, 0)
                leftPadding = 15.dp
                rightPadding = 15.dp
            }.apply {
                isSkimOver = true
            }

            viewPager.apply {
                // Each page's item id is its fragment's hash code.
                val pagerAdapter = GenericFragmentStateAdapter(
                    childFragmentManager,
                    lifecycle
                ) { it.hashCode().toLong() }
                adapter = pagerAdapter
                // Swiping is off, so pages change only through the indicator or from code.
                isUserInputEnabled = false
                // Keeps every page alive: four titles give a limit of 3, and three titles give a
                // limit of 2.
                offscreenPageLimit = titles.size - 1
                disableOverScroll()
                ViewPager2Helper.bindMagicIndicator(indicator, this)
                // The fragment order here must follow the titles order above.
                pagerAdapter.submitList(if (uimodel.sportId == 1) listOf(
                    eventStatusFragment,
                    dataFragment,
                    lineupFragment,
                    oddsFragment,
                ) else listOf(
                    eventStatusFragment,
                    dataFragment,
                    lineupFragment,
                ))
            }
        }.viewPager.apply {
            // Opens the first tab, the status page.
            setCurrentItem(0)
        }
    }

    companion object {

        /**
         * Puts the model under the "uimodel" key that the lazy uimodel getter reads, so both keys
         * must stay equal.
         */
        fun newInstance(uiModel: EventUiModel) = MatchAnalysisBottomSheetFragment().apply {
            val bundler = Bundler()
            bundler.apply {
                +("uimodel" to uiModel)
            }
            // The Bundler's intent extras become the fragment arguments.
            arguments = bundler.intent.extras
        }
    }
}
