/*
 * Draws each day cell of the one-row week strip for the calendar library's WeekView. A selected
 * day gets a filled rectangle; a day with a scheme gets a small coloured circle with its scheme
 * text near the top-right corner; every day gets a centred label showing the today string or
 * month-day. The constructor sizes the paints and the circle once from screen density, and the
 * draw callbacks then read those fields together with the inherited cell size and paints.
 */
package com.live.shuoqiudi.widget.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;

/**
 * 此类用于自定义周视图
 */
public class NormalWeekView extends WeekView {

    /**
     * Left-aligned white 8dp text for the scheme label; onDrawScheme centres it itself by
     * subtracting half its measured width.
     */
    public Paint textPaint = new Paint();
    public Paint schemePaint = new Paint();
    public float circleRadius;
    public int circleInset;
    public float textBaseY;

    public NormalWeekView(Context context) {
        super(context);

        textPaint.setTextSize(dpToPx(context, 8));
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);
        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setTextAlign(Paint.Align.CENTER);
        schemePaint.setColor(0xFFed5353);
        schemePaint.setFakeBoldText(true);

        circleRadius = dpToPx(getContext(), 7);
        circleInset = dpToPx(getContext(), 4);

        Paint.FontMetrics metrics = schemePaint.getFontMetrics();
        // Baseline offset of the scheme text, measured from the circle's top: the radius minus the
        // descent, plus half the full line height, plus 1dp.
        textBaseY = circleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1);
    }

    private float measureText(String text) {
        return textPaint.measureText(text);
    }

    /**
     * Rounds half up: 7dp at density 2.75 gives 19.25 + 0.5 = 19.75, truncated to 19 px.
     */
    private static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        //日标记初始x坐标
        schemePaint.setColor(calendar.getSchemeColor());
        // Centre x lies half a radius left of the inset right edge. At density 2, with inset 8 and
        // radius 14, it is x + mItemWidth - 15, so the circle's right edge falls at x + mItemWidth
        // - 1, and centre y is 8 + 14 = 22. The colour set in the constructor is replaced here by
        // the day's scheme colour.
        canvas.drawCircle(x + mItemWidth - circleInset - circleRadius / 2f, circleInset + circleRadius, circleRadius, schemePaint);
        canvas.drawText(calendar.getScheme(), (x + mItemWidth - circleInset - circleRadius / 2f) - measureText(calendar.getScheme()) / 2, circleInset + textBaseY, textPaint);
    }

    /**
     * 绘制选中的日期
     *
     * @param canvas   canvas
     * @param calendar 日历日历calendar
     * @param x        日历Card x起点坐标
     * @return true
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // The rectangle is inset by circleInset on every side; its vertical bounds start from 0
        // because a week view is one row high.
        canvas.drawRect(x + circleInset, circleInset,
                x + mItemWidth - circleInset,
                mItemHeight - circleInset, mSelectedPaint);

        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Only the date line is drawn, at baseline mTextBaseLine; unlike the month view, there is no count
        // line.
        int top = (int) mTextBaseLine;
        boolean inRange = isInRange(calendar);
        // Non-today days are labelled with month and day joined without padding, e.g. month 3 day
        // 7 gives "3-7"; today shows the today string instead.
        String monthDay = calendar.getMonth()+"-"+calendar.getDay();
        // Paint priority: selected wins over scheme. In the plain branch, today within range takes
        // mCurDayTextPaint, current-month days within range take mCurMonthTextPaint, and all
        // others take mOtherMonthTextPaint.
        if (isSelected) {
            if (calendar.isCurrentDay()) {
                canvas.drawText(CoreApplicationLike.getApplicationLike().getString(R.string.today), cx, top, mSelectTextPaint);
            } else {
                canvas.drawText(monthDay, cx, top, mSelectTextPaint);
            }
        } else if (hasScheme) {
            if (calendar.isCurrentDay()) {
                canvas.drawText(CoreApplicationLike.getApplicationLike().getString(R.string.today), cx, top, calendar.isCurrentMonth() && inRange ? mSchemeTextPaint : mOtherMonthTextPaint);
            } else {
                canvas.drawText(monthDay, cx, top, calendar.isCurrentMonth() && inRange ? mSchemeTextPaint : mOtherMonthTextPaint);
            }
        } else {
            if (calendar.isCurrentDay()) {
                canvas.drawText(CoreApplicationLike.getApplicationLike().getString(R.string.today), cx, top, calendar.isCurrentDay() && inRange ? mCurDayTextPaint : calendar.isCurrentMonth() && inRange ? mCurMonthTextPaint : mOtherMonthTextPaint);
            } else {
                canvas.drawText(monthDay, cx, top, calendar.isCurrentDay() && inRange ? mCurDayTextPaint : calendar.isCurrentMonth() && inRange ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }
        }
    }

}
