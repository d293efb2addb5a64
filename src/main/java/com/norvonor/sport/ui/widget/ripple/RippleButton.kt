/*
 * Turns a button's existing background into a rounded, optionally stroked shape wrapped in a
 * ripple. Styled attributes are read once in init into properties whose setters call
 * refreshBackground when a value changes. refreshBackground does nothing until initialized is
 * true, so the styled values are applied together by the single refresh at the end of init. Each
 * refresh runs applyRadiusShape first and then applyRippleBackground, which wraps whatever
 * background the view then holds in a RippleDrawable masked by shape.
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
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.extension.android.setBackgroundRadiusShape
import com.norvonor.sport.R

/**
 *  水波紋按鈕
 */

open class RippleButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : androidx.appcompat.widget.AppCompatButton(context, attrs, defStyleAttr) {
    //region kotlin properties
    /**
     * 圓角半徑
     */
    var radius = 0f
        set(value) {
            // A new value rebuilds the background at once; during init the refresh returns early
            // because initialized is still false.
            if (field != value) {
                field = value
                refreshBackground()
            }
            field = value
        }

    /**
     * 波紋角落位置
     */
    private var radiusGravity = 0
        set(value) {
            if (field != value) {
                field = value
                refreshBackground()
            }
        }
    /**
     * 邊框顏色
     */
    var strokeColor = 0
        set(value) {
            if (field != value) {
                field = value
                refreshBackground()
            }
        }
    /**
     *邊框寬度
     */
    var strokeWidth = 0f
        set(value) {
            if (field != value) {
                field = value
                refreshBackground()
            }
            field = value
        }
    /**
     * 波紋顏色
     */
    private var rippleColor = 0
        set(value) {
            if (field != value) {
                field = value
                refreshBackground()
            }
        }
    /**
     * Stays false until init has read every attribute, so setters called from init only store
     * values and the background is built once.
     */
    private var initialized: Boolean = false
    //region Initialize
    init {
        if (!isInEditMode) {
            attrs?.let {
                val array: TypedArray = context.obtainStyledAttributes(it, R.styleable.RippleButton)
                radius = array.getDimension(R.styleable.RippleButton_rb_radius, 0f)
                strokeWidth = array.getDimension(R.styleable.RippleButton_rb_srtoke_width, 0f)
                radiusGravity = array.getInt(R.styleable.RippleButton_rb_ripple_radius_gravity, 0)
                strokeColor = array.getColor(R.styleable.RippleButton_rb_stroke_color, 0)
                // The resource color is only the fallback when attrs is present; a button built
                // without attrs keeps rippleColor at 0.
                rippleColor = array.getColor(R.styleable.RippleButton_rb_ripple_color, getColorFromRes(com.norvonor.runtime.R.color.ripple_color))
                array.recycle()
            }
            initialized = true
            refreshBackground()
        }
    }

    /**
     * 取得wave 形狀
     * 圓角形狀作為漣漪遮罩，半徑為 0 時回傳 null
     */
    private val shape: Drawable?
        get() {
            when {
                // With radius 0 no mask is built, so the RippleDrawable gets a null mask layer.
                radius == 0f -> return null
                else -> return GradientDrawable().apply {
                    // A mask only uses its alpha, so it needs an opaque fill.
                    setColor(Color.WHITE)
                    // Uses the same gravity flags and radius as applyRadiusShape, so the ripple
                    // mask has the same corners as the background shape.
                    this.cornerRadii = UIRadiusSet.getRadiusArray(radiusGravity, radius)
                }
            }
            return null
        }

    /**
     * applyRippleBackground  波紋背景
     */
    fun applyRippleBackground() {
        // When called from refreshBackground this is read after applyRadiusShape, so the ripple
        // wraps the new shape; called alone, it wraps whatever background is current, including an
        // earlier RippleDrawable.
        val drawable = getBackground()
        val shapeDrawable = shape
        setBackground(RippleDrawable(ColorStateList.valueOf(rippleColor), drawable, shapeDrawable))
    }

    /***
     *  背景形狀
     */
    fun applyRadiusShape() {
        this.setBackgroundRadiusShape(strokeColor = strokeColor, strokeWidth = strokeWidth, radius = UIRadiusSet.getRadiusArray(radiusGravity, radius))
    }

    //endregion
    //region 波動
    /**
     * 刷新背景
     */
    private fun refreshBackground() {
        // Runs before the initialized check, so every setter call, even inside init, makes the
        // button clickable.
        isClickable = true
        if (!initialized) {
            return
        }
        // A button with no background gets neither the radius shape nor a ripple.
        if (background != null) {
            applyRadiusShape()
            applyRippleBackground()
        }
    }

    /**
     * Refreshes even when the color is unchanged, whereas the rippleColor setter skips equal
     * values.
     */
    fun updateRippleColor(color: Int) {
        rippleColor = color
        refreshBackground()
    }


}
