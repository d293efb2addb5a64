package com.live.shuoqiudi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.live.shuoqiudi.entity.EntryMatchDetailLiveTextLive;
import com.live.shuoqiudi.entity.MatchTrendDetail;
import com.live.shuoqiudi.utils.MatchCodeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The football live tab's trend chart: one bar per data point, the home side's pressure (data[0])
 * upwards from the middle line and the away side's (data[1]) downwards, and the match events at
 * their minute as their icons (home above, away below). The chart is as wide as the whole match
 * (count points), so it scrolls inside its HorizontalScrollView.
 */
public class MatchTrendChartView extends View {

    private static final int HOME_COLOR = Color.parseColor("#FF5B5B");
    private static final int AWAY_COLOR = Color.parseColor("#4A90E2");

    private final Paint homePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint awayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float step;
    private final float barWidth;
    private final int iconSize;

    private List<Integer> home = Collections.emptyList();
    private List<Integer> away = Collections.emptyList();
    private int count;
    private int per = 1;
    private final List<EntryMatchDetailLiveTextLive> events = new ArrayList<>();

    public MatchTrendChartView(Context context) {
        this(context, null);
    }

    public MatchTrendChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchTrendChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        step = 6 * density;
        barWidth = 4 * density;
        iconSize = Math.round(12 * density);
        homePaint.setColor(HOME_COLOR);
        awayPaint.setColor(AWAY_COLOR);
        linePaint.setColor(Color.parseColor("#33FFFFFF"));
        linePaint.setStrokeWidth(density);
    }

    /** Shows the trend and runs onReady once the chart has taken it (after its new layout). */
    public void setTrendData(MatchTrendDetail detail, Runnable onReady) {
        List<List<Integer>> data = detail == null ? null : detail.data;
        home = data != null && data.size() > 0 && data.get(0) != null ? data.get(0) : Collections.<Integer>emptyList();
        away = data != null && data.size() > 1 && data.get(1) != null ? data.get(1) : Collections.<Integer>emptyList();
        count = Math.max(detail == null ? 0 : detail.count, Math.max(home.size(), away.size()));
        per = detail == null || detail.per <= 0 ? 1 : detail.per;
        requestLayout();
        invalidate();
        if (onReady != null) {
            post(onReady);
        }
    }

    /** The match events drawn over the trend, by their minute (time) and side (position 1 home). */
    public void setEvents(List<EntryMatchDetailLiveTextLive> list) {
        events.clear();
        if (list != null) {
            events.addAll(list);
        }
        invalidate();
    }

    /** The x of the last data point's bar centre, or -1 when the chart has no data. */
    public float getLastDataLineX() {
        int points = Math.max(home.size(), away.size());
        if (points == 0) {
            return -1f;
        }
        return barX(points - 1);
    }

    private float barX(int index) {
        return getPaddingLeft() + index * step + step / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minWidth = Math.round(getPaddingLeft() + count * step + getPaddingRight());
        int width = Math.max(minWidth, MeasureSpec.getSize(widthMeasureSpec));
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        int height = resolveSize(Math.round(80 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop() + iconSize;
        float bottom = getHeight() - getPaddingBottom() - iconSize;
        float mid = (top + bottom) / 2f;
        float half = Math.max(0f, (bottom - top) / 2f);
        canvas.drawLine(getPaddingLeft(), mid, getWidth() - getPaddingRight(), mid, linePaint);

        int max = 1;
        for (Integer v : home) max = Math.max(max, v == null ? 0 : Math.abs(v));
        for (Integer v : away) max = Math.max(max, v == null ? 0 : Math.abs(v));
        for (int i = 0; i < home.size(); i++) {
            float h = valueAt(home, i) * half / max;
            float x = barX(i);
            canvas.drawRect(x - barWidth / 2f, mid - h, x + barWidth / 2f, mid, homePaint);
        }
        for (int i = 0; i < away.size(); i++) {
            float h = valueAt(away, i) * half / max;
            float x = barX(i);
            canvas.drawRect(x - barWidth / 2f, mid, x + barWidth / 2f, mid + h, awayPaint);
        }

        for (EntryMatchDetailLiveTextLive event : events) {
            int minute = minuteOf(event.time);
            int iconRes = MatchCodeUtils.EventType.fromCode(event.type).getIconResId();
            if (minute < 0 || iconRes == 0) {
                continue;
            }
            Drawable icon = ContextCompat.getDrawable(getContext(), iconRes);
            if (icon == null) {
                continue;
            }
            int x = Math.round(barX(minute / per));
            int y = Math.round(event.position == 1 ? getPaddingTop() : getHeight() - getPaddingBottom() - iconSize);
            icon.setBounds(x - iconSize / 2, y, x + iconSize / 2, y + iconSize);
            icon.draw(canvas);
        }
    }

    private static int valueAt(List<Integer> list, int i) {
        Integer v = list.get(i);
        return v == null ? 0 : Math.abs(v);
    }

    /** The minute at the start of an event time such as "45'" or "90+3"; -1 when it has none. */
    private static int minuteOf(String time) {
        if (time == null) {
            return -1;
        }
        int i = 0;
        while (i < time.length() && Character.isDigit(time.charAt(i))) {
            i++;
        }
        return i == 0 ? -1 : Integer.parseInt(time.substring(0, i));
    }
}
