/*
 * Holds one month of check-in calendar data behind plain getters and setters that do no checks.
 * Fields stay 0, false or null until set. MonthSignView reads the year, month and sign dates to
 * build its grid, and looks each day up in the set.
 */
package com.mt.jxf.ui.widget.checkin.model;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * One month of the check-in calendar: the month shown (month zero-based, as Date and Calendar
 * count), today, the days signed and the amounts they earned.
 */
public class MonthSignData {
    private int year;
    /**
     * MonthSignView passes this value straight to Calendar.set and to the Date constructor, so 11
     * is December.
     */
    private int month;
    private Date today;
    private boolean todayCheckedIn;
    private float amount;
    /**
     * Looked up with Date.equals, which compares exact milliseconds, so each entry must be that
     * day's local midnight; an entry at noon would not match its cell. Null marks no day.
     */
    private Set<Date> signDates;
    private List<String> signAmounts;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public Date getToday() {
        return today;
    }

    public void setToday(Date today) {
        this.today = today;
    }

    public boolean isTodayCheckedIn() {
        return todayCheckedIn;
    }

    public void setTodayCheckedIn(boolean todayCheckedIn) {
        this.todayCheckedIn = todayCheckedIn;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public Set<Date> getSignDates() {
        return signDates;
    }

    public void setSignDates(Set<Date> signDates) {
        this.signDates = signDates;
    }

    public List<String> getSignAmounts() {
        return signAmounts;
    }

    public void setSignAmounts(List<String> signAmounts) {
        this.signAmounts = signAmounts;
    }
}
