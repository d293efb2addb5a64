/*
 * Shows one six-axis radar chart comparing home and away values, along with text rows for each
 * dimension's label and both teams' numbers. newInstance stores the arrays and options in the
 * arguments. onCreate copies them into fields, and onViewCreated renders them through updateViews.
 * updateData replaces the fields, mirrors them into the arguments so that a recreated fragment
 * restores the latest data, and redraws if a view already exists. Inside updateViews the chart
 * receives values reordered by a fixed index mapping, while the text rows keep the original order.
 */
package com.live.shuoqiudi.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.live.shuoqiudi.R
import com.live.shuoqiudi.widget.SixDimensionRadarView

/**
 * 单页雷达图 Fragment。
 */
class FragmentRadarPage : Fragment() {

    /**
     * This array is zero-filled with six entries until arguments or updateData supply real values.
     */
    private var homeValues: FloatArray = FloatArray(MAX_VALUES_COUNT)
    private var awayValues: FloatArray = FloatArray(MAX_VALUES_COUNT)
    private var maxValues: FloatArray? = null
    private var labels: Array<String> = arrayOf("篮板", "胜率", "投篮", "交锋", "得分", "助攻")
    private var swapTeamValues: Boolean = false

    companion object {
        const val HOME_VALUES_KEY = "home_values"
        const val AWAY_VALUES_KEY = "away_values"
        const val MAX_VALUES_KEY = "max_values"
        const val LABELS_KEY = "labels"
        const val SWAP_TEAM_VALUES_KEY = "swap_team_values"

        // 雷达图维度数
        private const val MAX_VALUES_COUNT = 6

        /**
         * 创建 Fragment 实例
         * @param homeValues 主队数值数组
         * @param awayValues 客队数值数组
         * @param maxValues 最大值数组（可选）
         * @param labels 维度标签数组（可选）
         */
        fun newInstance(
            homeValues: FloatArray,
            awayValues: FloatArray,
            maxValues: FloatArray? = null,
            labels: Array<String>? = null,
            swapTeamValues: Boolean = false
        ): FragmentRadarPage {
            val fragment = FragmentRadarPage()
            val args = Bundle()
            args.putFloatArray(HOME_VALUES_KEY, homeValues)
            args.putFloatArray(AWAY_VALUES_KEY, awayValues)
            if (maxValues != null) {
                args.putFloatArray(MAX_VALUES_KEY, maxValues)
            }
            if (labels != null) {
                args.putStringArray(LABELS_KEY, labels)
            }
            args.putBoolean(SWAP_TEAM_VALUES_KEY, swapTeamValues)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key falls back to six zeros, so updateViews still renders a chart with all
            // values at zero.
            homeValues = it.getFloatArray(HOME_VALUES_KEY) ?: FloatArray(MAX_VALUES_COUNT)
            awayValues = it.getFloatArray(AWAY_VALUES_KEY) ?: FloatArray(MAX_VALUES_COUNT)
            maxValues = it.getFloatArray(MAX_VALUES_KEY)
            swapTeamValues = it.getBoolean(SWAP_TEAM_VALUES_KEY, false)
            val labelsArray = it.getStringArray(LABELS_KEY)
            // Labels are accepted only when there are exactly six of them. Otherwise the default
            // labels stay, which keeps labels[i] in range in updateViews.
            if (labelsArray != null && labelsArray.size == MAX_VALUES_COUNT) {
                labels = labelsArray
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_radar_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateViews(view)
    }

    private fun updateViews(view: View) {
        // Arrays shorter than six values leave the views untouched instead of being read out of
        // bounds.
        if (homeValues.size < MAX_VALUES_COUNT || awayValues.size < MAX_VALUES_COUNT) return
        // 原始第 i 个值在雷达图中的位置
        val indexMapping = intArrayOf(5, 0, 1, 2, 3, 4)
        // 按雷达图顺序重新排列 homeValues 和 awayValues（用于绘制和刻度）
        val displayHomeValues = FloatArray(MAX_VALUES_COUNT) { 0f }
        val displayAwayValues = FloatArray(MAX_VALUES_COUNT) { 0f }
        // The chart gets a null max array whenever no maxValues was supplied.
        val displayMaxValues: FloatArray? = if (maxValues != null) FloatArray(MAX_VALUES_COUNT) { 0f } else null
        // 根据主客队调整相关数据
        val actualHomeValues = if(swapTeamValues){
            // Swapping exchanges the two teams in both the chart and the text columns. maxValues
            // are shared by both teams and are not swapped.
            awayValues
        }else{
            homeValues
        }
        val actualAwayValues = if(swapTeamValues){
            homeValues
        }else{
            awayValues
        }
        // Each value moves to slot indexMapping[i]. So actual [a0,a1,a2,a3,a4,a5] becomes the
        // display order [a1,a2,a3,a4,a5,a0]: a0 goes to slot 5, and a1 goes to slot 0.
        for (i in 0 until MAX_VALUES_COUNT) {
            val srcIndex = indexMapping[i]
            displayHomeValues[srcIndex] = actualHomeValues[i]
            displayAwayValues[srcIndex] = actualAwayValues[i]
            if (displayMaxValues != null) {
                // The non-null assertion holds because displayMaxValues is allocated only when
                // maxValues was non-null.
                displayMaxValues[srcIndex] = maxValues!![i]
            }
        }
        // 更新雷达图
        val radarView = view.findViewById<SixDimensionRadarView>(R.id.radar_chart)
        // The safe call skips drawing if the layout has no radar_chart view.
        radarView?.setDataWithMax(displayHomeValues, displayAwayValues, displayMaxValues)
        // 更新标签和数据（标签也需要按顺序使用 labels 数组）
        val labelViewIds = intArrayOf(
            R.id.tv_radar_label_0,
            R.id.tv_radar_label_1,
            R.id.tv_radar_label_2,
            R.id.tv_radar_label_3,
            R.id.tv_radar_label_4,
            R.id.tv_radar_label_5
        )
        val homeViewIds = intArrayOf(
            R.id.tv_radar_rebound_home,
            R.id.tv_radar_winrate_home,
            R.id.tv_radar_shoot_home,
            R.id.tv_radar_h2h_home,
            R.id.tv_radar_score_home,
            R.id.tv_radar_assist_home
        )
        val awayViewIds = intArrayOf(
            R.id.tv_radar_rebound_away,
            R.id.tv_radar_winrate_away,
            R.id.tv_radar_shoot_away,
            R.id.tv_radar_h2h_away,
            R.id.tv_radar_score_away,
            R.id.tv_radar_assist_away
        )
        // 按原始顺序更新标签和主客队数值
        for (i in labelViewIds.indices) {
            // The text rows use the original index i, not the mapping, so label i sits beside home
            // and away value i. Only the chart order is rotated.
            view.findViewById<TextView?>(labelViewIds[i])?.text = labels[i]
            view.findViewById<TextView?>(homeViewIds[i])?.text = formatValue(actualHomeValues[i])
            view.findViewById<TextView?>(awayViewIds[i])?.text = formatValue(actualAwayValues[i])
        }
    }

    /**
     * 格式化数值显示
     */
    fun formatValue(value: Float): String {
        // Whole numbers print without decimals, so 7.0 becomes "7". Other values are rounded to
        // one decimal using the default locale's formatting, so 55.56 becomes "55.6".
        return if (value == value.toLong().toFloat()) {
            value.toLong().toString()
        } else {
            String.format("%.1f", value)
        }
    }

    /**
     * 动态更新雷达图数据（无需重建，直接改数据）
     */
    fun updateData(
        homeValues: FloatArray,
        awayValues: FloatArray,
        maxValues: FloatArray? = null,
        labels: Array<String>? = null,
        swapTeamValues: Boolean? = null
    ) {
        // maxValues is replaced even when null, so an earlier max array is dropped instead of
        // being kept.
        this.homeValues = homeValues
        this.awayValues = awayValues
        this.maxValues = maxValues
        // Wrongly sized labels are ignored here and in the arguments, so the previous labels
        // remain.
        if (labels != null && labels.size == MAX_VALUES_COUNT) {
            this.labels = labels
        }
        // A null swapTeamValues keeps the current swap setting, both in the field and in the
        // arguments.
        if (swapTeamValues != null) {
            this.swapTeamValues = swapTeamValues
        }
        // 同步更新 arguments 中的数据，保持一致
        val args = arguments ?: Bundle().also { arguments = it }
        args.putFloatArray(HOME_VALUES_KEY, homeValues)
        args.putFloatArray(AWAY_VALUES_KEY, awayValues)
        if (maxValues != null) {
            args.putFloatArray(MAX_VALUES_KEY, maxValues)
        } else {
            // The key is removed so that onCreate will not restore an old max array after
            // recreation.
            args.remove(MAX_VALUES_KEY)
        }
        if (labels != null && labels.size == MAX_VALUES_COUNT) {
            args.putStringArray(LABELS_KEY, labels)
        }
        if (swapTeamValues != null) {
            args.putBoolean(SWAP_TEAM_VALUES_KEY, swapTeamValues)
        }
        // With no view yet, nothing is drawn now. onViewCreated later renders from the updated
        // fields.
        view?.let { updateViews(it) }
    }
}
