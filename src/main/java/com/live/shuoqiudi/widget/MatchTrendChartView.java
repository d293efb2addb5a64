package com.live.shuoqiudi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.live.shuoqiudi.entity.EntryMatchDetailLiveTextLive;
import com.live.shuoqiudi.entity.MatchTrendDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * The football match's attack trend: one bar a time slot, the halves' lists of the trend data one
 * after the other; a positive value (home pressure) rises from the centre line, a negative one
 * (away pressure) hangs below it. The live events are marked on the time axis at their minute.
 */
public class MatchTrendChartView extends View {

    public final Paint homePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint awayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint centerLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint eventPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final List<Integer> values = new ArrayList<>();
    public final List<Integer> eventMinutes = new ArrayList<>();
    /** Minutes a half lasts on the axis (the trend's "per"), 45 by default. */
    public int minutesPerHalf = 45;
    public int halves = 2;
    public float lastDataLineX;
    public int slotWidthPx;

    public MatchTrendChartView(Context context) {
        this(context, null);
    }

    public MatchTrendChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        slotWidthPx = Math.max(1, Math.round(3 * density));
        homePaint.setColor(Color.parseColor("#27C5C3"));
        awayPaint.setColor(Color.parseColor("#F97522"));
        centerLinePaint.setColor(Color.parseColor("#D8D8D8"));
        centerLinePaint.setStrokeWidth(density);
        eventPaint.setColor(Color.parseColor("#999999"));
    }

    /** Takes the trend's slots and redraws; onReady runs once the new data is in place. */
    public void setTrendData(MatchTrendDetail trendDetail, Runnable onReady) {
        values.clear();
        if (trendDetail != null && trendDetail.data != null) {
            for (List<Integer> half : trendDetail.data) {
                if (half == null) continue;
                for (Integer value : half) {
                    values.add(value == null ? 0 : value);
                }
            }
            if (trendDetail.per > 0) minutesPerHalf = trendDetail.per;
            if (trendDetail.count > 0) halves = trendDetail.count;
        }
        requestLayout();
        invalidate();
        if (onReady != null) {
            post(onReady);
        }
    }

    /** The text-live events to mark, at the minute their time starts with ("45+2'" is 45). */
    public void setEvents(List<?> events) {
        eventMinutes.clear();
        if (events != null) {
            for (Object event : events) {
                if (event instanceof EntryMatchDetailLiveTextLive) {
                    int minute = leadingNumber(((EntryMatchDetailLiveTextLive) event).time);
                    if (minute >= 0) eventMinutes.add(minute);
                }
            }
        }
        invalidate();
    }

    /** The x of the last drawn slot: the scroll view beside the chart follows the match to it. */
    public float getLastDataLineX() {
        return lastDataLineX;
    }

    public static int leadingNumber(String text) {
        if (text == null) return -1;
        int i = 0;
        int n = 0;
        while (i < text.length() && Character.isDigit(text.charAt(i))) {
            n = n * 10 + (text.charAt(i) - '0');
            i++;
        }
        return i == 0 ? -1 : n;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = getPaddingLeft() + getPaddingRight() + values.size() * slotWidthPx;
        int width = resolveSize(wanted, widthMeasureSpec);
        int height = resolveSize(Math.round(80 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float centerY = (top + bottom) / 2f;
        canvas.drawLine(left, centerY, right, centerY, centerLinePaint);
        int max = 1;
        for (int value : values) max = Math.max(max, Math.abs(value));
        float slot = values.isEmpty() ? 0 : Math.min(slotWidthPx, (right - left) / values.size());
        float halfHeight = centerY - top;
        lastDataLineX = left;
        for (int i = 0; i < values.size(); i++) {
            int value = values.get(i);
            float x = left + i * slot;
            float barHeight = halfHeight * Math.abs(value) / max;
            if (value >= 0) {
                canvas.drawRect(x, centerY - barHeight, x + slot * 0.8f, centerY, homePaint);
            } else {
                canvas.drawRect(x, centerY, x + slot * 0.8f, centerY + barHeight, awayPaint);
            }
            lastDataLineX = x + slot;
        }
        int totalMinutes = Math.max(1, minutesPerHalf * halves);
        float radius = Math.max(2f, slotWidthPx / 2f);
        for (int minute : eventMinutes) {
            float x = left + (right - left) * Math.min(minute, totalMinutes) / totalMinutes;
            canvas.drawCircle(x, bottom - radius, radius, eventPaint);
        }
    }
}
