/*
 * Adds a rounded, stroked background and a ripple to a text view, in the same way as the image
 * view variant. The ripple color always comes from the runtime ripple_color resource. Property
 * setters call refreshBackground when a value changes, but those calls return early until init has
 * read all styled attributes and set initialized. The final refresh then replaces the background
 * with the radius shape and wraps it in a RippleDrawable whose mask comes from shape. Views
 * without a background are only made clickable.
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

open class RippleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {
    //region kotlin properties
    /**
     * 0f 代表shape 為rectangle
     */
    var radius = 0f
        set(value) {
            // Setting a different radius rebuilds the background immediately once the view is
            // initialized.
            if (field != value) {
                field = value
                refreshBackground()
            }
            field = value
        }

    private var radiusGravity = 0
        set(value) {
            if (field != value) {
                field = value
                refreshBackground()
            }
        }

    var strokeColor = 0
        set(value) {
            if (field != value) {
                field = value
                refreshBackground()
            }
        }
    var strokeWidth = 0f
        set(value) {
            if (field != value) {
                field = value
                refreshBackground()
            }
            field = value
        }
    //endregion
    private var initialized: Boolean = false

    init {
        // Layout-editor previews skip both attribute reading and the background rebuild.
        if (!isInEditMode) {
            attrs?.let {
                val array: TypedArray =
                    context.obtainStyledAttributes(it, R.styleable.RippleTextView)
                radius = array.getDimension(R.styleable.RippleTextView_rtv_radius, 0f)
                strokeWidth = array.getDimension(R.styleable.RippleTextView_rtv_srtoke_width, 0f)
                // The gravity is a sum of corner flags decoded by UIRadiusSet, with 0 meaning all
                // corners.
                radiusGravity = array.getInt(R.styleable.RippleTextView_rtv_ripple_radius_gravity, 0)
                strokeColor = array.getColor(R.styleable.RippleTextView_rtv_stroke_color, 0)
                array.recycle()
            }
            initialized = true
            refreshBackground()
        }
    }

    private fun applyRippleBackground() {
        val fill = getColorFromRes(com.norvonor.runtime.R.color.ripple_color)
        @ColorInt val gray = fill
        // getBackground is read after applyRadiusShape has run, so the ripple's content layer is
        // the new shaped background.
        setBackground(RippleDrawable(ColorStateList.valueOf(gray), getBackground(), shape))
    }

    private fun refreshBackground() {
        // Every refresh makes the view clickable, even before initialization finishes.
        isClickable = true
        if (!initialized) {
            return
        }
        // A null background skips both steps, so the text view keeps no ripple.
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
                // No mask for a zero radius; the ripple then has a null mask layer.
                radius == 0f -> return null
                else -> return GradientDrawable().apply {
                    // A mask only uses its alpha, so it needs an opaque fill.
                    setColor(Color.WHITE)
                    // Example: radiusGravity 24 with radius 8f gives [0,0,0,0,8,8,8,8], which
                    // rounds the two bottom corners.
                    this.cornerRadii = UIRadiusSet.getRadiusArray(radiusGravity, radius)
                }
            }
            return null
        }
}
