// Stand-in for CalendarView (com.haibin.calendarview; not served on Maven Central): the members the
// host's date pickers call. One month at a time, drawn by a MonthView (the layout's app:month_view
// class when given, else a plain one); a tap selects a day within the range.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** What a month or week view draws with: its paints, cell size and days. */
public abstract class BaseView extends View {
    CalendarView mDelegate;
    protected Paint mCurMonthTextPaint = paint(0xFF111111);
    protected Paint mOtherMonthTextPaint = paint(0xFFE1E1E1);
    protected Paint mCurMonthLunarTextPaint = paint(0xFF666666);
    protected Paint mSelectedLunarTextPaint = paint(0xFFFFFFFF);
    protected Paint mOtherMonthLunarTextPaint = paint(0xFFE1E1E1);
    protected Paint mSchemeLunarTextPaint = paint(0xFF666666);
    protected Paint mSchemePaint = paint(0xFFEFEFEF);
    protected Paint mSelectedPaint = paint(0x80CFCFCF);
    protected Paint mSchemeTextPaint = paint(0xFF333333);
    protected Paint mSelectTextPaint = paint(0xFFFFFFFF);
    protected Paint mCurDayTextPaint = paint(Color.RED);
    protected Paint mCurDayLunarTextPaint = paint(Color.RED);
    protected List<Calendar> mItems = new ArrayList<>();
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;

    public BaseView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            p.setTextSize(14 * density);
        }
        for (Paint p : new Paint[]{mCurMonthLunarTextPaint, mSelectedLunarTextPaint, mOtherMonthLunarTextPaint,
                mSchemeLunarTextPaint, mCurDayLunarTextPaint}) {
            p.setTextSize(10 * density);
        }
        mItemHeight = (int) (56 * density);
        Paint.FontMetrics m = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - m.descent + (m.bottom - m.top) / 2;
    }

    private static Paint paint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    /** Whether the day lies inside the calendar's range. */
    protected boolean isInRange(Calendar calendar) {
        return mDelegate == null || mDelegate.isInRange(calendar);
    }

    protected boolean isSelected(Calendar calendar) {
        return mDelegate != null && calendar.equals(mDelegate.getSelectedCalendar());
    }
}
