/*
 * Clips the list's drawing to a rectangle whose corners can each be rounded separately. The
 * constructor chain reads the RoundRecycler attributes and passes the radii to setRoundRadius.
 * setRoundRadius stores each corner as an x and y radius pair in mRadiusArray and invalidates.
 * Each onDraw rebuilds mPath from the current scroll offset, the size and the stored radii, then
 * clips the canvas before the base drawing runs.
 */
package com.norvonor.runtime.widget.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.runtime.R;

public class RoundRecyclerView extends RecyclerView {

    /**
     * 绘制圆角的路径
     */
    private final Path mPath = new Path();
    /**
     * 圆角矩形的范围
     */
    private final RectF mRectF = new RectF();
    /**
     * 圆角的大小
     */
    private final float[] mRadiusArray = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

    public RoundRecyclerView(Context context) {
        this(context, null);
    }

    public RoundRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In edit mode (layout preview) no attributes are read, so every radius stays 0 and
        // nothing is rounded.
        if (!isInEditMode())
            init(context, attrs);
    }

    @SuppressLint("CustomViewStyleable")
    private void init(@NonNull Context context, AttributeSet attrs) {
        if (isInEditMode())
            return;
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundRecycler);
        float radius = ta.getDimension(R.styleable.RoundRecycler_radius, 0);
        float topLeftRadius = ta.getDimension(R.styleable.RoundRecycler_top_left_radius, 0);
        float topRightRadius = ta.getDimension(R.styleable.RoundRecycler_top_right_radius, 0);
        float bottomLeftRadius = ta.getDimension(R.styleable.RoundRecycler_bottom_left_radius, 0);
        float bottomRightRadius = ta.getDimension(R.styleable.RoundRecycler_bottom_right_radius, 0);
        // The TypedArray is recycled once all five values are read and must not be used after this
        // point.
        ta.recycle();
        // A positive shared radius overrides the per-corner values. For example, radius 8 with
        // top_left_radius 4 rounds all four corners by 8, while radius 0 keeps each corner's own
        // value.
        if (radius > 0) {
            topLeftRadius = radius;
            topRightRadius = radius;
            bottomLeftRadius = radius;
            bottomRightRadius = radius;
        }
        // Arguments run clockwise from top-left, so bottom-right comes before bottom-left, unlike
        // the order they were read in.
        setRoundRadius(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        final int x = getScrollX();
        final int y = getScrollY();
        // The path is reused every frame, so it must be cleared first, or the new rounded
        // rectangle would be added to the earlier ones.
        mPath.reset();
        // Top and bottom follow the vertical scroll offset; the left edge stays at 0, and the
        // right edge adds the horizontal scroll to the width.
        mRectF.set(0f, y, x + getWidth(), y + getHeight());
        mPath.addRoundRect(mRectF, mRadiusArray, Path.Direction.CW);
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }

    /**
     * 设置四个圆角的大小
     *
     * @param topLeft     左上
     * @param topRight    右上
     * @param bottomRight 右下
     * @param bottomLeft  左下
     */
    public void setRoundRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Values of zero or below become 0, and each corner gets equal x and y radii. The pairs
        // run clockwise from top-left, as Path.addRoundRect reads them: (10, -5, 0, 3) gives [10,
        // 10, 0, 0, 0, 0, 3, 3].
        mRadiusArray[0] = topLeft > 0 ? topLeft : 0;
        mRadiusArray[1] = topLeft > 0 ? topLeft : 0;
        mRadiusArray[2] = topRight > 0 ? topRight : 0;
        mRadiusArray[3] = topRight > 0 ? topRight : 0;
        mRadiusArray[4] = bottomRight > 0 ? bottomRight : 0;
        mRadiusArray[5] = bottomRight > 0 ? bottomRight : 0;
        mRadiusArray[6] = bottomLeft > 0 ? bottomLeft : 0;
        mRadiusArray[7] = bottomLeft > 0 ? bottomLeft : 0;
        // Invalidating makes the next onDraw rebuild the clip path with the new radii.
        invalidate();
    }

    /**
     * 设置四个圆角的大小
     *
     * @param radius 圆角半径
     */
    public void setRoundRadius(float radius) {
        // A negative radius becomes 0, so setRoundRadius(-4) removes all rounding.
        radius = radius > 0 ? radius : 0;
        setRoundRadius(radius, radius, radius, radius);
    }
}
