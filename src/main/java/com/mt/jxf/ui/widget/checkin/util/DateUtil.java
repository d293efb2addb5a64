/*
 * Calendar helpers for the check-in views: a day-level comparison of two Date values and the
 * number of days in a month.
 */
package com.mt.jxf.ui.widget.checkin.util;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * Compares year, then month, then day of month, and returns 1, -1 or 0 at the first field that
     * differs. The time of day is ignored, so two moments on the same day give 0.
     */
    public static int compareDateDay(Date today, Date dateValue) {
        int y1 = today.getYear() + 1900;
        int y2 = dateValue.getYear() + 1900;
        int m1 = today.getMonth();
        int m2 = dateValue.getMonth();
        int based1 = today.getDate();
        int based2 = dateValue.getDate();
        if (y1 > y2) {
            return 1;
        }

        if (y1 < y2) {
            return -1;
        }

        if (m1 > m2) {
            return 1;
        }

        if (m1 < m2) {
            return -1;
        }

        if (based1 > based2) {
            return 1;
        }

        if (based1 < based2) {
            return -1;
        }

        return 0;
    }

    /**
     *
     * @param year 年份偏移量，实际年份为 year + 1900
     * @param month 月份，从0开始
     * @return 该月的天数
     */
    public static int getDateNum(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current day and time, so a leftover day such as the 31st cannot push the
        // month forward; e.g. year offset 100 with month 1 gives 29, since that year is a leap
        // year.
        calendar.clear();
        calendar.set(Calendar.YEAR, year + 1900);
        calendar.set(Calendar.MONTH, month);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
