package com.mt.jxf.ui.widget.checkin;

import android.content.Context;
import android.widget.LinearLayout;

import com.mt.jxf.ui.widget.checkin.model.MonthSignData;
import com.mt.jxf.ui.widget.checkin.util.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Set;

/**
 * The month grid of the check-in calendar: one row per week (Sunday first, as the weekday header),
 * one DateSignView per day, marked signed when the day is among the month's sign dates.
 */
public class MonthSignView extends LinearLayout {
    private SignCalendar signCalendar;

    public MonthSignView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setSignCalendar(SignCalendar signCalendar) {
        this.signCalendar = signCalendar;
    }

    public void setMonthSignData(MonthSignData data) {
        removeAllViews();
        int year = data.getYear();
        int month = data.getMonth();
        Set<Date> signDates = data.getSignDates();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month, 1);
        int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = DateUtil.getDateNum(year - 1900, month);
        int cells = offset + days;
        int rows = (cells + 6) / 7;
        for (int r = 0; r < rows; r++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            for (int c = 0; c < 7; c++) {
                int day = r * 7 + c - offset + 1;
                DateSignView cell = new DateSignView(getContext());
                if (day >= 1 && day <= days) {
                    // Midnight of the day, as the sign dates are built, so the set lookup matches.
                    Date date = new Date(year - 1900, month, day);
                    cell.setSignCalendar(signCalendar);
                    cell.setSignData(date, signDates != null && signDates.contains(date));
                }
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
