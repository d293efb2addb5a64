package com.norvonor.runtime.extension.dsl

import android.content.res.Resources
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.concurrent.ConcurrentHashMap

/*
 * Constants and helpers for building views in code: sizes, gravity, text style, drawable shapes,
 * view states and ids given by name.
 */

const val match_parent = ViewGroup.LayoutParams.MATCH_PARENT
const val wrap_content = ViewGroup.LayoutParams.WRAP_CONTENT

const val visible = View.VISIBLE
const val gone = View.GONE
const val invisible = View.INVISIBLE

const val gravity_center = Gravity.CENTER
const val gravity_center_vertical = Gravity.CENTER_VERTICAL
const val gravity_center_horizontal = Gravity.CENTER_HORIZONTAL

const val bold = Typeface.BOLD
const val normal = Typeface.NORMAL

const val shape_rectangle = GradientDrawable.RECTANGLE
const val gradient_type_linear = GradientDrawable.LINEAR_GRADIENT
val gradient_left_right = GradientDrawable.Orientation.LEFT_RIGHT

const val state_enable = android.R.attr.state_enabled
const val state_disable = -android.R.attr.state_enabled

const val packed = ConstraintLayout.LayoutParams.CHAIN_PACKED

/** The name that toLayoutId maps to ConstraintLayout's parent id. */
const val parent_id = "parent"

/** Value in dp (whole pixels, rounded to nearest); a value below zero stays below zero. */
fun Number.getDp(): Int = (toFloat() * Resources.getSystem().displayMetrics.density).let {
    (if (it >= 0) it + 0.5f else it - 0.5f).toInt()
}

private val layoutIds = ConcurrentHashMap<String, Int>()

/**
 * A view id for [this] name: the same name always gives the same id, parent_id gives
 * ConstraintLayout's PARENT_ID.
 */
fun String.toLayoutId(): Int {
    if (this == parent_id) return ConstraintLayout.LayoutParams.PARENT_ID
    return layoutIds.getOrPut(this) { View.generateViewId() }
}

/** The descendant whose id was given by toLayoutId(name), or null. */
fun <T : View?> View.find(name: String): T? = findViewById<View>(name.toLayoutId()) as? T

/** This view's bounds relative to [other], an ancestor of it. */
fun View.getRelativeRectTo(other: View): Rect {
    val rect = Rect(0, 0, width, height)
    (other as? ViewGroup)?.offsetDescendantRectToMyCoords(this, rect)
    return rect
}

/** A click listener that takes a Kotlin function. */
fun View.setOnClick(onClick: (View) -> Unit) {
    setOnClickListener(onClick)
}

/** A GradientDrawable border: [width] and dash lengths in dp, [color] as #RRGGBB. */
data class Stroke(
    var width: Int = 0,
    var color: String = "#000000",
    var dashWidth: Float = 0f,
    var dashGap: Float = 0f,
)
