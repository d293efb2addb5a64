/*
 * Draws a rounded bar whose filled part is `progress` percent of its length. The fill grows
 * bottom-up when vertical, the default, or left-to-right when horizontal. The constructor builds
 * both paints once. onDraw paints the full track and then the fill over it. setProgress and
 * setOrientation store a value and schedule a redraw.
 */
package com.live.shuoqiudi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ProgressBar extends View {
    /**
     * onDraw reads this as a percentage (length / 100 × progress) with no clamping, so values
     * outside 0–100 draw a fill beyond the track.
     */
    public float progress;
    /**
     * Read only in the constructor, so assigning this or progressColor later does not recolor the
     * existing paints.
     */
    public String backgroundColor = "#D8D8D8";
    public String progressColor = "#39CAC8";
    public Paint backgroundPaint;
    public Paint progressPaint;
    /**
     * Values other than the two constants below make onDraw draw nothing beyond the base View.
     */
    public int orientation = ORIENTATION_VERTICAL;
    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;

    public float getProgress() {
        return progress;
    }

    public ProgressBar(Context context) {
        this(context, null);
    }

    public ProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor chains here; the four-argument View constructor it calls exists
     * from API 21.
     */
    public ProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor(backgroundColor));
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint();
        progressPaint.setColor(Color.parseColor(progressColor));
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画控件背景
        if (orientation == ORIENTATION_VERTICAL) {
            // Both corner radii use the bar's width, so the rounding scales with the bar's
            // thickness.
            int radius = getMeasuredWidth();
            // Track first, then the fill on top rising from the bottom edge: height 200 and
            // progress 25 give a fill 50 px tall, spanning y 150 to 200.
            canvas.drawRoundRect(0, 0, getMeasuredWidth(),
                    getMeasuredHeight(),
                    radius,
                    radius,
                    backgroundPaint);
            //算出当前进度条值占总进度条的百分比
            float progressValue = getMeasuredHeight() / 100f * progress;
            //画进度
            canvas.drawRoundRect(0, getMeasuredHeight() - progressValue, getMeasuredWidth(),
                    getMeasuredHeight(),
                    radius,
                    radius,
                    progressPaint);
        } else if (orientation == ORIENTATION_HORIZONTAL) {
            int radius = getMeasuredHeight();
            // The horizontal fill grows from the left edge: width 300 and progress 40 give a fill
            // from x 0 to 120.
            canvas.drawRoundRect(0, 0,
                    getMeasuredWidth(),
                    getMeasuredHeight(),
                    radius,
                    radius,
                    backgroundPaint);
            //算出当前进度条值占总进度条的百分比
            float progressValue = getMeasuredWidth() / 100f * progress;
            //画进度
            canvas.drawRoundRect(0, 0, progressValue,
                    getMeasuredHeight(),
                    radius,
                    radius,
                    progressPaint);
        }
    }

    /**
     * 设置进度条显示方向
     *
     * @param orientation ORIENTATION_HORIZONTAL 横向 ORIENTATION_VERTICAL 纵向
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        // postInvalidate, unlike invalidate, lets both setters be called from a non-UI thread.
        postInvalidate();
    }

    /**
     * 设置当前进度值
     *
     * @param progress 当前进度值
     */
    public void setProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }
}
