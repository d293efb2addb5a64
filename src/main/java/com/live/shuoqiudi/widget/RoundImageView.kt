/*
 * ImageView that draws its drawable clipped to a circle or a rounded rectangle, or unchanged.
 * readAttributes takes the shape and corner radii from XML, and onMeasure makes the view square
 * for the circle shape. For the circle and rounded shapes, onDraw renders the drawable through
 * imageMatrix into a view-sized bitmap with drawableToBitmap, then paints it with a clamped
 * BitmapShader. The square and default shapes draw the drawable directly with imageMatrix. One
 * Paint, created by initPaint, serves every draw and gets a new shader each time.
 */
package com.live.shuoqiudi.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import com.live.shuoqiudi.R

open class RoundImageView : AppCompatImageView {

    /**
     * Null only until initPaint runs in each constructor. While it is null, the shader-based
     * shapes draw nothing.
     */
    private var paint: Paint? = null
    /**
     * Stays SHAPE_NONE unless XML sets it, because the one-argument constructor never reads
     * attributes.
     */
    private var shapeType = SHAPE_NONE

    /**
     * Each radius defaults to 10 dp converted to px, and XML values replace it in readAttributes.
     */
    var topLeftRadius = dpToPx(10f)
    var topRightRadius = dpToPx(10f)
    var bottomRightRadius = dpToPx(10f)
    var bottomLeftRadius = dpToPx(10f)
    var borderRadius = dpToPx(10f)

    /**
     * The context must not be null; the !! throws otherwise.
     */
    constructor(context: Context?) : super(context!!) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        readAttributes(context, attrs, defStyle)
        initPaint()
    }

    /**
     * Truncates instead of rounding: 10 dp at density 2.625 is 26.25, giving 26 px.
     */
    private fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
        ).toInt()
    }

    private fun initPaint() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    }

    /**
     * The bitmap covers the whole view, not just the padded area. The drawable is placed with
     * imageMatrix, so it follows the scale type. A zero view width or height makes createBitmap
     * throw, and every call allocates a new bitmap.
     */
    fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) {
            return null
        }

        // 创建Bitmap
        val bitmap = Bitmap.createBitmap(
            width,  //获得视图的宽
            height, //获得视图的高
            Bitmap.Config.ARGB_8888
        )

        //获得该Bitmap对应的Canvas
        val canvas = Canvas(bitmap)

        //获得Matrix，并将该矩阵应用给Canvas
        canvas.concat(this.imageMatrix)
        drawable.draw(canvas)

        //返回Bitmap对象
        return bitmap
    }

    fun readAttributes(context: Context, attrs: AttributeSet, defStyle: Int) {
        // Attributes are read by raw index into R.styleable.RoundImageView. Each value is taken
        // only when present, so otherwise the field keeps its dp default. The TypedArray is
        // recycled at the end.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, defStyle, 0)
        shapeType =
            if (ta.hasValue(7)) ta.getInt(7, SHAPE_NONE) else SHAPE_NONE
        topLeftRadius =
            if (ta.hasValue(1)) ta.getDimensionPixelSize(
                1, topLeftRadius
            ) else topLeftRadius
        topLeftRadius =
            if (ta.hasValue(1)) ta.getDimensionPixelSize(
                1, topLeftRadius
            ) else topLeftRadius
        if (ta.hasValue(3)) topRightRadius =
            ta.getDimensionPixelSize(
                3, topRightRadius
            )
        if (ta.hasValue(6)) bottomRightRadius =
            ta.getDimensionPixelSize(
                6, bottomRightRadius
            )
        if (ta.hasValue(2)) bottomLeftRadius =
            ta.getDimensionPixelSize(
                2, bottomLeftRadius
            )
        if (ta.hasValue(5)) borderRadius =
            ta.getDimensionPixelSize(
                5, borderRadius
            )
        ta.recycle()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // Returns before drawing any image when there is no drawable or it reports a zero
        // intrinsic width or height.
        val drawable = drawable ?: return
        val matrix = imageMatrix
        if (drawable.intrinsicWidth == 0 || drawable.intrinsicHeight == 0) {
            return
        }
        // Recording the count before save() lets restoreToCount undo both the clip and the
        // translate in one step.
        val saveCount = canvas.saveCount
        canvas.save()
        // Applies ImageView's cropToPadding clipping, offset by the current scroll position.
        if (this.cropToPadding) {
            val scrollX = scrollX
            val scrollY = scrollY
            canvas.clipRect(
                scrollX + paddingLeft, scrollY + paddingTop,
                scrollX + right - left - paddingRight,
                scrollY + bottom - top - paddingBottom
            )
        }
        // From here on, every shape draws in coordinates relative to the padding.
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        when (shapeType) {  //根据不同的类型执行不同的onDraw方法
            SHAPE_CIRCLE -> {
                val bitmap = drawableToBitmap(drawable)
                paint?.let {
                    // CLAMP repeats the bitmap's edge pixels wherever the shape reaches past the
                    // bitmap.
                    val shader: Shader = BitmapShader(
                        bitmap!!,
                        Shader.TileMode.CLAMP,
                        Shader.TileMode.CLAMP
                    )
                    it.setShader(shader)
                }
                paint?.let {
                    // The circle is centred in the padded area with a radius of half its width;
                    // onMeasure keeps the view square so the circle fits.
                    val radius = (width - paddingLeft - paddingRight) / 2f
                    // The centre x equals the radius. For example, a 100 px square with 10 px
                    // padding on every side gives a radius of 40 and a centre at (40, 40) after
                    // the translate.
                    canvas.drawCircle(radius, (height - paddingTop - paddingBottom) / 2f, radius, it)
                }
            }

            SHAPE_SQUARE -> {
                canvas.concat(matrix)
                drawable.draw(canvas)
            }
            SHAPE_ROUND_RECT -> {
                val bitmap = drawableToBitmap(drawable)
                paint?.let {
                    val shader1: Shader = BitmapShader(
                        bitmap!!,
                        Shader.TileMode.CLAMP,
                        Shader.TileMode.CLAMP
                    )
                    it.setShader(shader1)
                }
                paint?.let {
                    //绘制圆角矩形
                    val rect = RectF(
                        0f,
                        0f,
                        (width - paddingLeft - paddingRight).toFloat(),
                        (height - paddingTop - paddingBottom).toFloat()
                    )
                    // All four corners use topLeftRadius for both the x and y radius. For example,
                    // the 10 dp default at density 3 gives 30 px corners.
                    canvas.drawRoundRect(
                        rect, topLeftRadius.toFloat(), topLeftRadius.toFloat(), it
                    )
                }
            }

            else -> {
                canvas.concat(matrix)
                drawable.draw(canvas)
            }
        }
        canvas.restoreToCount(saveCount)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //设置为圆形,取最小值
        if (shapeType == SHAPE_CIRCLE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // The smaller measured side wins, so a 200×120 measurement becomes 120×120.
            val min = measuredHeight.coerceAtMost(measuredWidth)
            setMeasuredDimension(min, min)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * These codes match the integer that readAttributes reads for the shape.
     */
    companion object {
        private const val SHAPE_NONE = 0 //不设置样式，就显示原图
        private const val SHAPE_CIRCLE = 1 //圆形
        private const val SHAPE_ROUND_RECT = 2 //圆角矩形
        private const val SHAPE_SQUARE = 3 //正方形
    }
}
