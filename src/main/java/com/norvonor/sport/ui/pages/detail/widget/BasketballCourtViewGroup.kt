/*
 * Lays out up to five players in three horizontal rows, each player shown as a numbered circle
 * with a one-line name below it. bindData, called directly or through the data binding adapter,
 * filters and trims the lineup, keeps it in playerLineups and adds the child views in circle/name
 * pairs. onMeasure then measures every child, and onLayout groups the pairs into rows and places
 * them using computePlayerPositions. The calculatePlayerPositions flag decides both how bindData
 * orders players and how onLayout assigns rows: by fixed index when false, by position code when
 * true.
 */
package com.norvonor.sport.ui.pages.detail.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.extension.dsl.dp
import com.norvonor.sport.R
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis

/**
 * 篮球场阵容展示布局
 */
class BasketballCourtViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    
    companion object {
        /**
         * With requireAll false either attribute may be absent. A null team leaves the current
         * children untouched, and a missing flag becomes true, whereas bindData's own default is
         * false.
         */
        @BindingAdapter(
            value = ["data", "calculatePlayerViewPosition"],
            requireAll = false
        )
        @JvmStatic
        fun bindTeamData(root: BasketballCourtViewGroup, data: LineupAnalysis.Team?,calculatePlayerViewPosition:Boolean?) {
            data?.let {
                root.bindData(it,calculatePlayerViewPosition?:true)
            }
        }
    }
    
    /**
     * Holds exactly the players that have views, in child order, so entry i maps to children 2i
     * and 2i+1.
     */
    private val playerLineups = mutableListOf<LineupAnalysis.Team.Lineup>()
    /**
     * Only bindData sets this, so the row rule onLayout uses always matches the ordering rule that
     * built the children.
     */
    private var calculatePlayerPositions: Boolean = true
    
    // 位置排序映射
    private val positionOrder = mapOf(
        "C" to 1,  // 中锋排在第一行
        "F" to 2,  // 前锋排在第二行
        "G" to 3,  // 后卫排在第三行
        "--" to 3  // 未知位置同样排在第三行
    )

    /**
     * Rebuilds from scratch: old children and lineups are dropped first, so repeated binds never
     * stack views. Players with an empty shirt number are removed before the limit of five is
     * applied.
     */
    fun bindData(data: LineupAnalysis.Team,calculatePlayerViewPosition: Boolean = false) {
        removeAllViews()
        playerLineups.clear()
        calculatePlayerPositions = calculatePlayerViewPosition
        
        // 过滤有球员号码的阵容
        val filteredLineups = data.preferredLineup
            .filter { it.shirtNumber.isNotEmpty() }
        
        // calculatePlayerViewPosition为true时不需要排序，否则按照位置顺序排序
        val displayLineups = if (calculatePlayerViewPosition) {
            filteredLineups.take(5) // 直接取前5个球员，不排序
        } else {
            // sortedBy is stable, so players of equal rank keep their source order, and codes
            // missing from positionOrder sort last through Int.MAX_VALUE. For example, G, C, X, F,
            // G, G becomes C, F, G, G, G, and X is dropped by take(5).
            filteredLineups.sortedBy { lineup ->
                positionOrder[lineup.position] ?: Int.MAX_VALUE
            }.take(5) // 按照position排序后取前5个球员
        }
        
        playerLineups.addAll(displayLineups)
        
        // Adds each circle before its name so that player i occupies children 2i and 2i+1, which
        // onLayout depends on.
        displayLineups.forEach { lineup ->
            // 球员圆形视图
            val circleView = BasketballPlayerView(context)
            circleView.setBackgroundImage(ContextCompat.getDrawable(context, R.drawable.basketball_player_background)!!)
            circleView.setPlayerNumber(lineup.shirtNumber)
            addView(circleView)
            
            // 球员姓名
            val textView = TextView(context)
            textView.typeface = ResourcesCompat.getFont(textView.context,com.norvonor.runtime.R.font.pingfang_regular)
            textView.text = lineup.name
            textView.textSize = 12f
            textView.setTextColor(textView.getColorFromRes(com.norvonor.runtime.R.color.white))
            textView.maxLines = 1
            textView.ellipsize = TextUtils.TruncateAt.END
            // With maxLines 1 and end ellipsis, this caps each name at 120dp, so a long name is
            // cut off rather than growing wider.
            textView.maxWidth = 120.dp
            textView.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            addView(textView)
        }
        
        requestLayout()
    }
    
    /**
     * 计算一行内每个球员的水平中心位置
     */
    private fun computePlayerPositions(
        rowIndex: Int,
        containerWidth: Int,
        rowCount: Int
    ): List<Int> {
        val positions = mutableListOf<Int>()
        // Returns one horizontal center per player. rowIndex matters only for two-player rows when
        // calculatePlayerPositions is false.
        when (rowCount) {
            1 -> {
                positions.add(containerWidth / 2)
            }
            2 -> {
                // In index mode, row 1 (middle) is split into thirds and row 2 (back) into
                // quarters: at width 360 that gives 120/240 versus 90/270.
                if(!calculatePlayerPositions) {
                    when (rowIndex) {
                        1 -> {
                            positions.add(containerWidth/3)
                            positions.add(containerWidth*2/3)
                        }
                        2 -> {
                            positions.add(containerWidth/4)
                            positions.add(containerWidth*3/4)
                        }
                    }
                }else{
                    positions.add(containerWidth / 4)
                    positions.add(3 * containerWidth / 4)
                }
            }

            3 -> {
                // Three players span the width minus 100dp, leaving 50dp on each side: width 1080
                // px at density 3 gives rowWidth 780, interval 390 and centers 150, 540 and 930.
                val rowWidth = containerWidth - 100.dp
                val interval = rowWidth / 2
                val left = (containerWidth - rowWidth) / 2
                positions.add(left)
                positions.add(left + interval)
                positions.add(left + interval * 2)
            }

            4 -> {
                // 中间一排 4 人：横向分散
                val sidePadding = 50.dp
                // Four players are inset 25dp on each side: width 1080 px at density 3 gives
                // rowWidth 930, interval 310 and centers 75, 385, 695 and 1005.
                val rowWidth = containerWidth - sidePadding
                val interval = rowWidth / 3
                val left = (containerWidth - rowWidth) / 2
                positions.add(left)
                positions.add(left + interval)
                positions.add(left + interval * 2)
                positions.add(left + interval * 3)
            }

            else -> {
                // 其他人数：均匀水平分散
                val interval = containerWidth / (rowCount + 1)
                // Five players in one row, possible only in position mode, use steps of width / 6:
                // width 1080 gives 180, 360, 540, 720 and 900. Integer division drops any
                // remainder.
                for (i in 1..rowCount) {
                    positions.add(interval * i)
                }
            }
        }
        return positions
    }
    
    /**
     * The suppression covers the list and map that are built again on every layout pass.
     */
    @SuppressLint("DrawAllocation")
        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            val width = r - l
            // Row centers sit at 22.5%, 50% and 72.5% of the height: at height 400 that is 90, 200
            // and 290 px, and each circle is centered vertically on its row's value.
            val height = b - t
            
            // 三排基础纵向位置：前排 / 中排 / 后排
            val rowYs = listOf(
                height * 0.9 / 4,  // 前排
                height / 2,        // 中排
                height * 2.9 / 4   // 后排
            )
            
            val rowPlayers = mutableMapOf<Int, MutableList<Pair<View, TextView>>>()
    
            // Index mode ignores position codes: player 0 goes to the front row, players 1–2 to
            // the middle and players 3–4 to the back. Children that getChildAt returns as null are
            // skipped.
            if(!calculatePlayerPositions) {
                // 按照手动设置的行分配球员
                for (rowIndex in 0..2) {
                    rowPlayers[rowIndex] = mutableListOf()
                }
                
                for (index in playerLineups.indices) {
                    val circleView = getChildAt(index * 2)
                    val textView = getChildAt(index * 2 + 1) as? TextView
                    
                    // 根据索引直接确定应该放在哪一行
                    val targetRow = when (index) {
                        0 -> 0      // 第一个球员放在前排
                        1, 2 -> 1   // 第二、三个球员放在中排
                        3, 4 -> 2   // 第四、五个球员放在后排
                        else -> null
                    }
                    
                    if (circleView != null && textView != null && targetRow != null) {
                        rowPlayers[targetRow]?.add(circleView to textView)
                    }
                }
            } else {
                // 按照positionOrder模式（正常模式），未知位置的球员不参与布局
                playerLineups.forEachIndexed { index, lineup ->
                    val order = positionOrder[lineup.position] ?: return@forEachIndexed
                    // Orders 1 to 3 become rows 0 to 2, so C goes front, F middle, and G and "--"
                    // share the back row. Codes absent from positionOrder get no row, so their
                    // children are never laid out.
                    val rowIndex = order - 1
                    
                    val circleView = getChildAt(index * 2)
                    val textView = getChildAt(index * 2 + 1) as? TextView
                    
                    if (circleView != null && textView != null) {
                        val playersInRow = rowPlayers.getOrPut(rowIndex) { mutableListOf() }
                        playersInRow.add(circleView to textView)
                    }
                }
            }
            
            // 逐行布局
            for (rowIndex in 0..2) {
                // A row with no map entry (position mode) or an empty list (index mode) is
                // skipped, so computePlayerPositions never receives a count of zero.
                val rowPlayerList = rowPlayers[rowIndex] ?: continue
                if (rowPlayerList.isEmpty()) continue
                
                val centerYBase = rowYs[rowIndex].toInt()
                val positions = computePlayerPositions(rowIndex, width, rowPlayerList.size)
                
                rowPlayerList.forEachIndexed { idx, (circleView, textView) ->
                    val circleWidth = circleView.measuredWidth
                    val circleHeight = circleView.measuredHeight
                    
                    val centerX = positions.getOrNull(idx) ?: (width / 2)
                    // The left edge is half the measured width to the left of center: a 60 px
                    // circle at center 150 spans 120 to 180.
                    val circleLeft = centerX - circleWidth / 2
                    val circleTop = centerYBase - circleHeight / 2
                    
                    circleView.layout(
                        circleLeft,
                        circleTop,
                        circleLeft + circleWidth,
                        circleTop + circleHeight
                    )
                    
                    // 球员名字在圆形下方
                    val textW = textView.measuredWidth
                    val textH = textView.measuredHeight
                    val textLeft = centerX - textW / 2
                    // The name sits 2dp below the circle and is centered on the same x, so a name
                    // wider than the circle extends equally on both sides, bounded by its 120dp
                    // maxWidth.
                    val textTop = circleTop + circleHeight + 2.dp
                    
                    textView.layout(
                        textLeft,
                        textTop,
                        textLeft + textW,
                        textTop + textH
                    )
                }
            }
        }
    
    /**
     * Each child is measured against this view's own specs so that onLayout can read measuredWidth
     * and measuredHeight. The view then takes the spec sizes as they are, whatever the mode, so
     * its size comes entirely from the parent.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
        }
        
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        
        setMeasuredDimension(widthSize, heightSize)
    }
}
