/*
 * Describes one day in a week of check-ins: its record date, weekday label, signed and today
 * flags, and signed amount, all behind plain accessors.
 */
package com.mt.jxf.data.model.promocenter.checkin.entity;

import com.mt.jxf.core.net.base.BaseEntity;

public class WeekCheckInBean implements BaseEntity {

    /**
     * 有签到记录才有day
     */
    private String day;
    /**
     * 星期几
     */
    private String weekDay;
    /**
     * 是否签到
     */
    private boolean isSign;
    /**
     * 是否当日
     */
    private boolean isToday;

    /**
     * Starts at "0", so a day with no record reports zero instead of null, and Gson keeps that
     * default when the key is absent because the class has an implicit no-arg constructor.
     */
    private String signAmount = "0";

    public String getDay() {
        return day;
    }

    public String getSignAmount() {
        return signAmount;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public boolean isSign() {
        return isSign;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * setSign and setToday drop the "is" prefix but write the isSign and isToday fields.
     */
    public void setSign(boolean sign) {
        isSign = sign;
    }

    public void setSignAmount(String signAmount) {
        this.signAmount = signAmount;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }
}
