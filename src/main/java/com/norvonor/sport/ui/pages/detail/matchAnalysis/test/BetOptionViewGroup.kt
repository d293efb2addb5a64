/*
 * Lays out one handicap row: a title on the left, taking a fifth of the width, and the handicap's
 * bet options in a two-column grid to its right, with a rounded border and a check icon drawn when
 * the group is selected. setHandicap, also reached from data binding through bindItem, keeps child
 * 0 as the title and matches children 1..n to the options. Each option gets a BetResultItemView or
 * a BetOptionItemView depending on its match result. onMeasure and onLayout size every option from
 * the first one's height, and setSelectedGroup passes selection down and redraws.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.test

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.norvonor.runtime.extension.dsl.getDp
import com.norvonor.sport.R
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption
import kotlin.math.max
import kotlin.math.min

class BetOptionViewGroup @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : ViewGroup(context, attrs, defStyle) {
  companion object {
    private val textStartPadding = 5.getDp()
    private val columnSpacing = 10.getDp()
    private val horizontalPadding = 10.getDp()
    private val verticalPadding = 3.getDp()
    private val contentPadding = 10.getDp()

    @JvmStatic
    @BindingAdapter("bindItem")
    fun bindHandicap(group: BetOptionViewGroup, handicap: RecommendedBetOption.Handicap?) {
      // A null handicap leaves the current children and title as they are.
      handicap?.let(group::setHandicap)
    }
  }

  /**
   * dispatchDraw reads this for the border colour and the check icon, and it changes only through
   * setSelectedGroup.
   */
  var isGroupSelected: Boolean = false
    private set
  private val unselectedColor = Color.parseColor("#8F97A7")
  private val selectedColor = Color.parseColor("#C8A96F")
  /**
   * In pixels; it also insets the border rectangle and the check icon.
   */
  private val strokeWidth = 3f
  private val cornerRadius = 15f
  private val checkIcon = ContextCompat.getDrawable(context, R.drawable.ic_selected_bet_option)
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = unselectedColor
    style = Paint.Style.STROKE
    strokeWidth = this@BetOptionViewGroup.strokeWidth
  }
  private val titleView: TextView = TextView(context).apply {
    textSize = 12f
    setTextColor(Color.parseColor("#E1E9FF"))
    setPadding(textStartPadding, 0, 0, 0)
  }

  init {
    setWillNotDraw(false)
    // The bottom padding gets an extra half column spacing over the top.
    setPadding(
      horizontalPadding, verticalPadding,
      horizontalPadding, columnSpacing / 2 + verticalPadding
    )
    // The title must stay at child index 0, because every loop over options starts at index 1.
    addView(titleView)
  }

  private fun createOptionView(
    betOption: RecommendedBetOption.BetOption,
    wonOptions: List<String>,
  ): View = if (betOption.matchResult in wonOptions) {
    // These set the group's own clickable, enabled and alpha state, not the new child's. When
    // several options are created in a row, the last one created decides them.
    isClickable = false
    isEnabled = false
    BetResultItemView(context).apply {
      setItem(betOption)
    }
  } else {
    isClickable = !betOption.isLocked
    isEnabled = !betOption.isLocked
    alpha = if (betOption.isLocked) .75f else 1f
    BetOptionItemView(context).apply {
      setItem(betOption)
    }
  }

  /**
   * Starts at 1 to skip the title. BetResultItemView children are not passed the selection.
   */
  private fun updateChildrenSelection(selected: Boolean) {
    (1 until childCount).forEach { index ->
      (getChildAt(index) as? BetOptionItemView)?.updateSelected(selected)
    }
  }

  override fun dispatchDraw(canvas: Canvas) {
    super.dispatchDraw(canvas)

    // Only the presence of a BetOptionItemView matters: one border is drawn around the whole
    // padded area and the loop stops. A group whose options are all result views gets no border.
    for (i in 1 until childCount) {
      if (getChildAt(i) is BetOptionItemView) {
        // Inset by half the stroke width so the stroke is drawn inside the padding.
        val rect = RectF(
          paddingLeft + strokeWidth / 2,
          paddingTop + strokeWidth / 2,
          width - paddingRight - strokeWidth / 2,
          height - paddingBottom - strokeWidth / 2
        )

        paint.color = if (isGroupSelected) selectedColor else unselectedColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        if (isGroupSelected) {
          checkIcon?.let { drawable ->
            val iconWidth = drawable.intrinsicWidth
            val iconHeight = drawable.intrinsicHeight
            // The icon's top-left corner sits half an icon plus one stroke in from the border's
            // bottom-right corner. The bounds are then shrunk by 5dp on each side of the intrinsic
            // size.
            val right = (rect.right - iconWidth / 2 - strokeWidth).toInt()
            val bottom = (rect.bottom - iconHeight / 2 - strokeWidth).toInt()
            drawable.setBounds(
              right, bottom,
              right + iconWidth - 5.getDp(), bottom + iconHeight - 5.getDp()
            )
            drawable.draw(canvas)
          }
        }

        break
      }
    }
  }

  fun setHandicap(item: RecommendedBetOption.Handicap) {
    // If every child is gone, the title is added back so option indices again start at 1.
    if (childCount == 0) {
      addView(titleView)
    }
    titleView.text = item.handicapTitle
    // The counts leave out the title child.
    val currentCount = childCount - 1
    val optionsCount = item.betOptions.size
    // Match results that are shown as a result view instead of a selectable option.
    val wonOptions = listOf("2", "3", "4", "5", "6")
    // Missing option views are appended and surplus ones removed; the views already present then
    // take their new options in the equal-count branch.
    when {
      currentCount < optionsCount -> {
        for (i in currentCount until optionsCount) {
          addView(createOptionView(item.betOptions[i], wonOptions))
        }
        setHandicap(item)
      }

      currentCount == optionsCount -> {
        var index = 1
        item.betOptions.forEach { betOption ->
          val view = getChildAt(index)
          val type = if (betOption.matchResult in wonOptions) {
            BetResultItemView::class
          } else {
            BetOptionItemView::class
          }
          // An option whose kind switched between selectable and result is swapped for a fresh
          // view at the same index.
          if (view::class != type) {
            val newView = createOptionView(betOption, wonOptions)
            removeViewAt(index)
            addView(newView, index)
          } else {
            when (view) {
              is BetOptionItemView -> {
                isClickable = !betOption.isLocked
                isEnabled = !betOption.isLocked
                alpha = if (betOption.isLocked) .75f else 1f
                view.setItem(betOption)
              }

              is BetResultItemView -> {
                isClickable = false
                isEnabled = false
                view.setItem(betOption)
              }
            }
          }
          index += 1
        }
      }

      else -> {
        // Surplus views are cut from the end. For example, 5 existing options and 3 new ones
        // removes the children at indices 4 and 5.
        removeViews(optionsCount + 1, currentCount - optionsCount)
        setHandicap(item)
      }
    }
    requestLayout()
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    val layoutWidth = width - paddingLeft - paddingRight
    var currentColumn = 0

    val childCount = childCount
    // Every option is laid out with the first option's measured height.
    val childHeight = if (childCount - 1 > 0) getChildAt(1).measuredHeight else 0
    val titleWidth = (width * 0.2).toInt()
    val columnWidth = (layoutWidth - titleWidth - columnSpacing)
    val titleHeight = titleView.measuredHeight
    val availableRows = height - paddingTop - paddingBottom
    // childCount / 2 gives the row count, since n options plus the title yields (n + 1) / 2 rows.
    // For example, 3 options make childCount 4, which is 2 rows with one 10dp gap. The block is
    // then centred vertically.
    var totalHeight =
      (childCount / 2) * childHeight + if ((childCount / 2) > 1) ((childCount / 2) - 1) * 10.getDp() else 0
    var currentY = paddingTop + (availableRows - totalHeight) / 2

    val titleY = paddingTop + (availableRows - titleHeight) / 2
    titleView.layout(
      paddingLeft + textStartPadding,
      titleY,
      paddingLeft + textStartPadding + titleWidth,
      titleY + titleHeight
    )

    for (i in 1 until childCount) {
      val child = getChildAt(i)
      val columnLeftEdge = paddingLeft + titleWidth
      // Each column is half of columnWidth. With a 280 px layout width, a 60 px title and 10 px
      // spacing, columnWidth is 210, so children are 105 wide and the second column starts 115 px
      // after the first.
      val x = columnLeftEdge + (currentColumn * (columnWidth / 2 + columnSpacing))
      child.layout(
        x,
        currentY,
        x + columnWidth / 2,
        currentY + childHeight
      )

      currentColumn++
      if (currentColumn == 2) {
        currentColumn = 0
        // The row gap is added only when more children follow.
        currentY += childHeight + if (i < childCount - 1) 10.getDp() else 0
      }
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Children are measured with the group's own specs, so their heights come from those limits.
    measureChildren(widthMeasureSpec, heightMeasureSpec)

    val widthMode = MeasureSpec.getMode(widthMeasureSpec)
    var width = MeasureSpec.getSize(widthMeasureSpec)
    val heightMode = MeasureSpec.getMode(heightMeasureSpec)
    var height = MeasureSpec.getSize(heightMeasureSpec)
    var minHeight = 0
    val maxRows = childCount - 1
    var childHeight = 0
    if (maxRows > 0) {
      childHeight = getChildAt(1).measuredHeight
    }
    val childSpacing = 12.getDp()

    minHeight += paddingTop + paddingBottom
    minHeight += contentPadding
    if (maxRows > 0) {
      // This is the same row count as onLayout, but the gaps here are 12dp rather than 10dp.
      val maxColums = (childCount / 2)
      minHeight += (maxColums) * childHeight + if (maxColums > 1) ((maxColums - 1) * childSpacing) else 0
    }
    val titleHeight = titleView.measuredHeight
    val viewHeight =
      titleHeight + paddingTop + paddingBottom
    // viewHeight minus the paddings is just the title height, so this adds the title height on top
    // of minHeight.
    minHeight = max(minHeight, viewHeight + minHeight - (paddingTop + paddingBottom))

    // AT_MOST caps the computed height, EXACTLY keeps the given size, and UNSPECIFIED uses
    // minHeight. The width is always the spec size.
    when (heightMode) {
      MeasureSpec.AT_MOST -> height = min(minHeight, height)
      MeasureSpec.EXACTLY -> height = height
      else -> height = minHeight
    }
    setMeasuredDimension(width, height)
  }

  fun setSelectedGroup(value: Boolean) {
    isGroupSelected = value
    // Each option view still ignores selection unless its option is flagged as recommended odds.
    updateChildrenSelection(value)
    invalidate()
  }
}
