/*
 * Draws a round skip button: a filled circle, a border arc that sweeps clockwise from 12 o'clock
 * as a countdown advances, and centred text. start creates a CountDownTimer ticking every 40 ms
 * that turns elapsed time into an arc angle, stores it, redraws the view and passes ticks and the
 * finish to a CountDownTimerListener. The duration and the arc angle are static fields, shared by
 * every instance. cancel stops the timer and drops the listener, so a later start begins a new
 * countdown.
 */
package com.mt.jxf.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.mt.jxf.R;

public class CountDownView extends View {

    private static final String TEXT = "跳过";
    private static final float TEXT_SIZE = 50;
    private static final int TEXT_COLOR = Color.WHITE;
    private static final int COUNT_DOWN_TIME = 3000;
    /**
     * Written by each constructor from the XML attribute (3000 ms by default) and read by the
     * timer to turn remaining time into degrees.
     */
    private static int countDownTime;

    private static final float BORDER_WIDTH = 15;
    private static final int BORDER_COLOR = 0xFF6ADBFE;

    private static final int BACKGROUND_COLOR = 0x50555555;

    private final float borderWidth;
    private final int borderColor;
    private final int textColor;
    private final int backgroundColor;

    private final float textSize;

    private Paint borderPaint;
    private Paint circlePaint;

    private TextPaint textPaint;

    private StaticLayout staticLayout;

    private String text;

    private ViewCountDownTimer viewCountDownTimer;

    private CountDownTimerListener listener;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When attrs is null, each value takes its default constant.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CountDownView);
        backgroundColor = array.getColor(R.styleable.CountDownView_background_color, BACKGROUND_COLOR);
        borderWidth = array.getDimension(R.styleable.CountDownView_border_width, BORDER_WIDTH);
        borderColor = array.getColor(R.styleable.CountDownView_border_color, BORDER_COLOR);
        String passText = array.getString(R.styleable.CountDownView_text);
        text = passText == null ? TEXT : passText;
        textSize = array.getDimension(R.styleable.CountDownView_text_size, TEXT_SIZE);
        textColor = array.getColor(R.styleable.CountDownView_text_color, TEXT_COLOR);
        countDownTime = array.getInteger(R.styleable.CountDownView_count_down_time, COUNT_DOWN_TIME);
        array.recycle();

        init();
    }

    /**
     * Sweep angle in degrees from 0 to 360, written by the timer and read by onDraw.
     */
    private static float progress;

    public static int getCountDownTime() {
        return countDownTime;
    }

    public static void setProgress(float progress) {
        CountDownView.progress = progress;
    }

    private void init() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setColor(backgroundColor);
        circlePaint.setStyle(Paint.Style.FILL);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Wraps the text to the width of its first half, rounded up. For the two-character
        // default, (2 + 1) / 2 = 1 character per line, so the layout is two lines tall. onMeasure
        // uses this size when no exact size is given.
        int strWidth = (int) textPaint.measureText(text.substring(0, (text.length() + 1) / 2));
        staticLayout = new StaticLayout(text, textPaint, strWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
    }

    /**
     * With no timer running, only the listener is cleared; a later start then runs without
     * callbacks unless a listener is set again.
     */
    public void cancel() {
        if (viewCountDownTimer != null) {
            viewCountDownTimer.cancel();
            viewCountDownTimer = null;
        }
        listener = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        int diameter = Math.min(w, h);

        // Centre and radius come from integer halving, so the circle fits the shorter side.
        int cx = w >> 1;
        int cy = h >> 1;

        int radius = diameter >> 1;

        canvas.drawCircle(cx, cy, radius, circlePaint); //画背景图

        RectF rectF;
        // The arc's square is the circle's bounds inset by half the stroke width, so the whole
        // stroke lands inside the view.
        if (w > h) {
            rectF = new RectF(cx - radius + borderWidth / 2, 0 + borderWidth / 2, cx + radius - borderWidth / 2, h - borderWidth / 2);//矩形
        } else {
            rectF = new RectF(borderWidth / 2, cy - radius + borderWidth / 2, w - borderWidth / 2, cy - borderWidth / 2 + radius);//矩形
        }
        // Starts at -90 degrees (12 o'clock) and sweeps clockwise by progress degrees.
        canvas.drawArc(rectF, -90, progress, false, borderPaint); //根据进度画圆弧
        // The baseline sits half the text size below the centre, minus the descent, so the glyphs
        // look vertically centred.
        canvas.drawText(text, w / 2, h / 2 - textPaint.descent() + textPaint.getTextSize() / 2, textPaint);//文字
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // With AT_MOST or UNSPECIFIED, the wrapped text layout decides the size; the default text
        // gives a box one character wide and two lines tall.
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = staticLayout.getWidth();
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            //高度跟随字体大小，最好不要写死
            heightSize = staticLayout.getHeight();
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    public void setCountDownTimerListener(CountDownTimerListener listener) {
        this.listener = listener;
    }


    /**
     * Only the drawn string changes; the layout that onMeasure uses was built in init from the
     * earlier text.
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * onStartCount fires on every call, but a timer is made only if none exists, so repeated calls
     * do not restart a running countdown.
     */
    public void start() {
        if (listener != null) {
            listener.onStartCount();
        }
        if (viewCountDownTimer == null) {
            // The timer keeps the listener passed here; a listener set later does not reach it.
            viewCountDownTimer = new ViewCountDownTimer(countDownTime, 40, this, listener);
            viewCountDownTimer.start();
        }
    }


    public interface CountDownTimerListener {

        void onStartCount();

        void onTick(long millisUntilFinished);

        void onFinishCount();

    }

    public static class ViewCountDownTimer extends CountDownTimer {

        private CountDownView countDownView;
        private CountDownView.CountDownTimerListener listener;

        public ViewCountDownTimer(long millisInFuture, long countDownInterval,
                                  CountDownView countDownView, CountDownView.CountDownTimerListener listener) {
            super(millisInFuture, countDownInterval);
            this.countDownView = countDownView;
            this.listener = listener;
        }

        @Override
        public void onFinish() {
            // Sets a full circle, since the last tick can stop short of 360.
            setProgress(360);
            if (countDownView != null) {
                countDownView.invalidate();
            }

            if (listener != null) {
                listener.onFinishCount();
                // Both references are dropped, so onFinishCount fires once and the view is no
                // longer held.
                listener = null;
            }
            countDownView = null;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            int countDownTime = CountDownView.getCountDownTime();
            // Elapsed fraction times 360: with 3000 ms in total and 1500 ms left, (3000 - 1500) /
            // 3000 * 360 = 180 degrees, a half circle.
            setProgress((float) (countDownTime - millisUntilFinished) / countDownTime * 360);
            if (countDownView != null) {
                countDownView.invalidate();
            }

            if (listener != null) {
                listener.onTick(millisUntilFinished);
            }
        }


    }
}
