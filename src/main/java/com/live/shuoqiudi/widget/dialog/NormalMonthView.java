package com.live.shuoqiudi.widget.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.jpush.ExampleUtil;

/**
 * 此类用于自定义月视图
 */
public class NormalMonthView extends MonthView {

    public Paint textPaint = new Paint();
    public Paint schemePaint = new Paint();
    public float circleRadius;
    public int circleInset;
    public float textBaseY;

    public NormalMonthView(Context context) {
        super(context);

        // The scheme label is drawn with this paint: white, bold, 8dp, with the size rounded to
        // whole pixels by dpToPx.
        textPaint.setTextSize(dpToPx(context, 8));
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);
        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setTextAlign(Paint.Align.CENTER);
        schemePaint.setFakeBoldText(true);

        circleRadius = dpToPx(getContext(), 7);
        // With a zero inset the scheme circle and the selection rectangle reach the cell edges;
        // the week view uses 4dp instead.
        circleInset = 0;

        Paint.FontMetrics metrics = schemePaint.getFontMetrics();
        // Baseline offset from the circle's top: the radius, minus the descent, plus half the
        // font's full height, plus 1dp. The metrics come from schemePaint at its default text
        // size, not from textPaint's 8dp size.
        textBaseY = circleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1);
    }

    private float measureText(String text) {
        return textPaint.measureText(text);
    }

    private static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 7dp at density 2.75
        // gives 19.25 + 0.5, which becomes 19.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        //日标记初始x坐标
        schemePaint.setColor(calendar.getSchemeColor());
        // The centre sits circleRadius / 2 left of x + mItemWidth - circleInset, so half a radius of the
        // circle lies beyond that line.
        canvas.drawCircle(x + mItemWidth - circleInset - circleRadius / 2f, y + circleInset + circleRadius, circleRadius, schemePaint);
        // textPaint keeps left alignment, so half the measured width is subtracted to centre the
        // label on the circle. The width is measured with textPaint because that paint draws it.
        canvas.drawText(calendar.getScheme(), (x + mItemWidth - circleInset - circleRadius / 2f) - measureText(calendar.getScheme()) / 2, y + circleInset + textBaseY, textPaint);
    }

    /**
     * 绘制选中的日期
     *
     * @param canvas   canvas
     * @param calendar 日历日历calendar
     * @param x        日历Card x起点坐标
     * @param y        日历Card y起点坐标
     * @return true
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The style is forced to FILL before each draw so the rectangle is solid whatever style mSelectedPaint
        // had before.
        mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x + circleInset, y + circleInset,
                x + mItemWidth - circleInset,
                y + mItemHeight - circleInset, mSelectedPaint);
        return true;
    }

    /**
     * 绘制文本
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否有标记
     * @param isSelected 是否选中
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Lifts the date line a sixth of mItemHeight above y, leaving room for the count line drawn lower at
        // y + mItemHeight / 10.
        int top = y - mItemHeight / 6;
        boolean inRange = isInRange(calendar);
        // An empty scheme still shows a count: "0" followed by the site suffix.
        String text = ExampleUtil.isEmpty(calendar.getScheme()) ? "0" : calendar.getScheme();

        // Selected takes priority over hasScheme. The three branches draw the same two lines and
        // differ only in the paints used.
        if (isSelected) {
            if (calendar.isCurrentDay()) {
                canvas.drawText(CoreApplicationLike.getApplicationLike().getString(R.string.today), cx,
                        mTextBaseLine + top,
                        mSelectTextPaint);
            } else {
                canvas.drawText(calendar.getMonth()+"-"+calendar.getDay(), cx,
                        mTextBaseLine + top,
                        mSelectTextPaint);
            }

            canvas.drawText(text + CoreApplicationLike.getApplicationLike().getString(R.string.site), cx,
                    mTextBaseLine + y + mItemHeight / 10,
                    mCurMonthLunarTextPaint);
        } else if (hasScheme) {
            if (calendar.isCurrentDay()) {
                canvas.drawText(CoreApplicationLike.getApplicationLike().getString(R.string.today), cx,
                        mTextBaseLine + top,
                        calendar.isCurrentMonth() && inRange ? mSchemeTextPaint : mOtherMonthTextPaint);
            } else {
                canvas.drawText(calendar.getMonth()+"-"+calendar.getDay(), cx,
                        mTextBaseLine + top,
                        calendar.isCurrentMonth() && inRange ? mSchemeTextPaint : mOtherMonthTextPaint);
            }

            canvas.drawText(text + CoreApplicationLike.getApplicationLike().getString(R.string.site), cx,
                    mTextBaseLine + y + mItemHeight / 10,
                    mCurMonthLunarTextPaint);

        } else {
            if (calendar.isCurrentDay()) {
                canvas.drawText(CoreApplicationLike.getApplicationLike().getString(R.string.today), cx,
                        mTextBaseLine + top,
                        calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && inRange ? mCurMonthTextPaint : mOtherMonthTextPaint);
            } else {
                canvas.drawText(calendar.getMonth()+"-"+calendar.getDay(), cx,
                        mTextBaseLine + top,
                        calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && inRange ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }

            // In the plain state the count line uses mCurDayLunarTextPaint only for today within range, otherwise
            // mCurMonthLunarTextPaint for the current month and mOtherMonthLunarTextPaint for other days.
            canvas.drawText(text + CoreApplicationLike.getApplicationLike().getString(R.string.site), cx,
                    mTextBaseLine + y + mItemHeight / 10,
                    calendar.isCurrentDay() && inRange ? mCurDayLunarTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint
            );
        }
    }

}
