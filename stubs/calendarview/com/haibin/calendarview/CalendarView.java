// Stand-in for CalendarView (com.haibin.calendarview; not served on Maven Central): the members the
// host's date pickers call. One month at a time, drawn by a MonthView (the layout's app:month_view
// class when given, else a plain one); a tap selects a day within the range.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final Calendar today = new Calendar();
    private final MonthView monthView;
    private Map<String, Calendar> schemes = new HashMap<>();
    private Calendar min;
    private Calendar max;
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;
    private OnMonthChangeListener monthListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today.setYear(now.get(java.util.Calendar.YEAR));
        today.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        today.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        today.setCurrentDay(true);
        selected = today;
        MonthView view = null;
        String cls = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "month_view");
        if (cls != null) {
            try {
                view = (MonthView) Class.forName(cls).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException | ClassCastException e) {
                android.util.Log.w("CalendarView", "month_view " + cls + " not made", e);
            }
        }
        monthView = view != null ? view : new PlainMonthView(context);
        monthView.mDelegate = this;
        // Only this one MonthView is ever added, and show() refills it for each month, so the
        // month changes only through select, scrollToCalendar or scrollToCurrent; the library's
        // CalendarView pages months in a swipeable pager, which this stub lacks.
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        show(today.getYear(), today.getMonth());
    }

    public int getCurYear() { return today.getYear(); }
    public int getCurMonth() { return today.getMonth(); }
    public Calendar getSelectedCalendar() { return selected; }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) { this.selectListener = listener; }
    public void setOnYearChangeListener(OnYearChangeListener listener) { this.yearListener = listener; }
    public void setOnMonthChangeListener(OnMonthChangeListener listener) { this.monthListener = listener; }

    /** Marks days: the map's keys are the days' yyyyMMdd. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : schemeDates;
        show(shownYear, shownMonth);
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        min = day(minYear, minYearMonth, minYearDay);
        max = day(maxYear, maxYearMonth, maxYearDay);
        show(shownYear, shownMonth);
    }

    public void scrollToCurrent() {
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay());
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(day(year, month, day), false);
    }

    boolean isInRange(Calendar c) {
        return (min == null || c.compareTo(min) >= 0) && (max == null || c.compareTo(max) <= 0);
    }

    void select(Calendar day, boolean isClick) {
        Calendar c = item(day.getYear(), day.getMonth(), day.getDay(), true);
        if (!isInRange(c)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(c);
            }
            return;
        }
        selected = c;
        show(c.getYear(), c.getMonth());
        if (selectListener != null) {
            selectListener.onCalendarSelect(c, isClick);
        }
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private Calendar item(int year, int month, int day, boolean inMonth) {
        Calendar c = day(year, month, day);
        Calendar marked = schemes.get(c.toString());
        if (marked != null) {
            c.setScheme(marked.getScheme());
            c.setSchemeColor(marked.getSchemeColor());
            if (marked.getSchemes() != null) {
                for (Calendar.Scheme s : marked.getSchemes()) {
                    c.addScheme(s);
                }
            }
        }
        c.setCurrentMonth(inMonth);
        c.setCurrentDay(c.equals(today));
        return c;
    }

    /** Lays out the six weeks around the month, Sunday first. */
    private void show(int year, int month) {
        if (year != shownYear && shownYear != 0 && yearListener != null) {
            yearListener.onYearChange(year);
        }
        boolean changed = shownYear != 0 && (year != shownYear || month != shownMonth);
        shownYear = year;
        shownMonth = month;
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        cal.add(java.util.Calendar.DAY_OF_MONTH, 1 - cal.get(java.util.Calendar.DAY_OF_WEEK));
        monthView.mItems.clear();
        for (int i = 0; i < 42; i++) {
            int y = cal.get(java.util.Calendar.YEAR);
            int m = cal.get(java.util.Calendar.MONTH) + 1;
            monthView.mItems.add(item(y, m, cal.get(java.util.Calendar.DAY_OF_MONTH), y == year && m == month));
            cal.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.requestLayout();
        monthView.invalidate();
        if (changed && monthListener != null) {
            monthListener.onMonthChange(year, month);
        }
    }

    /** The month view used when the layout names none: day numbers, the selected day on a block. */
    static final class PlainMonthView extends MonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - 8, 4, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                            : calendar.isCurrentMonth() && isInRange(calendar) ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
