/*
 * Gives an image view the same rounded, stroked background with a ripple as the button variant,
 * but its ripple color is not configurable: applyRippleBackground always reads the runtime
 * ripple_color resource. Init reads the styled radius, stroke and gravity values through setters
 * that call refreshBackground. Until initialized turns true, a refresh only sets the view
 * clickable. After that, a refresh applies the radius shape and then wraps the resulting
 * background in a RippleDrawable masked by shape. A view without a background gets no ripple.
 */
package com.norvonor.sport.ui.widget.ripple

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.extension.android.setBackgroundRadiusShape
import com.norvonor.sport.R

open class RippleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Guards refreshBackground so the attribute setters in init only store values and a single
     * refresh follows.
     */
    private var initialized: Boolean = false

    /**
     * 0f 代表shape 为rectangle
     */
    var radius: Float = 0f
        set(value) {
            // Rebuilds shape and ripple on each real change; equal values do nothing.
            if (field != value) {
                field = value
                refreshBackground()
            }
            field = value
        }
    /**
     * 圓角位置（角落旗標組合）
     */
    private var radiusGravity: Int = 0
        set(value) {
            if (field != value) {
                field = value
                refreshBackground()
            }
        }

    var strokeColor: Int = 0
        set(value) {
            if (field != value) {
                field = value
                refreshBackground()
            }
        }
    var strokeWidth: Float = 0f
        set(value) {
            if (field != value) {
                field = value
                refreshBackground()
            }
            field = value
        }

    init {
        // In the layout editor no attribute is read and no background is built.
        if (!isInEditMode) {

            attrs?.let {
                val array: TypedArray = context.obtainStyledAttributes(it, R.styleable.RippleImageView)
                radius = array.getDimension(R.styleable.RippleImageView_riv_radius, 0f)
                strokeWidth = array.getDimension(R.styleable.RippleImageView_riv_srtoke_width, 0f)
                radiusGravity = array.getInt(R.styleable.RippleImageView_riv_ripple_radius_gravity, 0)
                strokeColor = array.getColor(R.styleable.RippleImageView_riv_stroke_color, 0)
                array.recycle()
            }
            initialized = true
            refreshBackground()
        }
    }

    private fun applyRippleBackground() {
        @ColorInt val fill = getColorFromRes(com.norvonor.runtime.R.color.ripple_color)
        @ColorInt val gray = fill
        // The mask is built again on every call from the current radius and radiusGravity.
        setBackground(RippleDrawable(ColorStateList.valueOf(gray), getBackground(), shape))
    }

    private fun refreshBackground() {
        // Set before the initialized check, so even the setter calls in init make the view
        // clickable.
        isClickable = true
        if (!initialized) {
            return
        }
        // Without a background both steps are skipped, so the order shape-then-ripple only applies
        // to views that already have one.
        if (background != null) {
            applyRadiusShape()
            applyRippleBackground()
        }
    }

    private fun applyRadiusShape() {
        setBackgroundRadiusShape(strokeColor = strokeColor, strokeWidth = strokeWidth, radius = UIRadiusSet.getRadiusArray(radiusGravity, radius))
    }

    // 圓角形狀作為漣漪遮罩，半徑為 0 時回傳 null
    private val shape: Drawable?
        get() {
            when {
                // A zero radius yields no mask, which matches the rectangle meaning of 0f on
                // radius.
                radius == 0f -> return null
                else -> return GradientDrawable().apply {
                    // A mask only uses its alpha, so it needs an opaque fill.
                    setColor(Color.WHITE)
                    // Example: radiusGravity 6 with radius 12f gives [12,12,12,12,0,0,0,0], which
                    // rounds only the two top corners.
                    cornerRadii = UIRadiusSet.getRadiusArray(radiusGravity, radius)
                }
            }
            return null
        }
}
