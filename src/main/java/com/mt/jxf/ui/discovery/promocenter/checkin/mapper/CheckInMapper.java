/*
 * Turns check-in query results into view models: a month calendar model and a Monday-to-Sunday
 * week of beans. The month builder keeps signed dates and amounts in static fields shared by every
 * call. A full query (isCheckIn false) replaces them, and a single check-in (true) adds today's
 * date on top of whatever the last query left. The week builder uses no shared state and works
 * from its argument and the device clock.
 */
package com.mt.jxf.ui.discovery.promocenter.checkin.mapper;

import com.mt.jxf.data.model.promocenter.checkin.entity.CheckInResponse;
import com.mt.jxf.data.model.promocenter.checkin.entity.WeekCheckInBean;
import com.mt.jxf.ui.widget.checkin.model.MonthSignData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class CheckInMapper {

  /**
   * Process-wide state. Dates are built at local midnight, so contains() matches entries created
   * the same way.
   */
  public static HashSet<java.util.Date> signDates;
  public static List<String> signAmounts;

  /**
   * 构建签到日历组件需要的数据
   *
   * @param response 签到查询返回数据
   */
  public static MonthSignData buildMonthSignData(CheckInResponse response, boolean isCheckIn) {
    MonthSignData monthSignData = new MonthSignData();
    // The chosen string must hold at least three '-'-separated numeric parts (year, month, day),
    // otherwise the split indexing or parseInt throws.
    String date = isCheckIn ? response.getTimeStr() : response.getMouth();
    String[] split = date.split("-");
    String y = split[0];
    String month = split[1];
    String d = split[2];

    int year = Integer.parseInt(y);
    // The month is made zero-based for Date, so a month part of "03" becomes 2.
    int m = Integer.parseInt(month) - 1;
    int day = Integer.parseInt(d);

    monthSignData.setYear(year);
    monthSignData.setMonth(m);

    // The year is offset by 1900 as the deprecated Date constructor requires, and the result is
    // local midnight of that day.
    java.util.Date today = new java.util.Date(year - 1900, m, day);
    monthSignData.setToday(today);
    if (signDates == null) signDates = new HashSet<>();
    if (signAmounts == null) signAmounts = new ArrayList<>();
    if (isCheckIn) {
      // Only the date is added; signAmounts is not extended, so the total below still sums the
      // amounts from the last full query.
      signDates.add(today);
      monthSignData.setTodayCheckedIn(true);
    } else {
      // On a full query both shared collections are emptied before the response records are
      // loaded.
      signDates.clear();
      signAmounts.clear();
      List<CheckInResponse.SignRecorInfo> signRecorInfoList = response.getSignRecorInfo();
      if (signRecorInfoList != null && !signRecorInfoList.isEmpty()) {
        for (CheckInResponse.SignRecorInfo signRecorInfo : signRecorInfoList) {
          // Each record day is parsed as a number and placed in the same year and month as the
          // response date.
          int signDay = Integer.parseInt(signRecorInfo.getDay());
          java.util.Date signDate = new java.util.Date(year - 1900, m, signDay);
          signDates.add(signDate);
          signAmounts.add(signRecorInfo.getSignAmount());
        }
        monthSignData.setTodayCheckedIn(signDates.contains(today));
      } else {
        // With no records the collections stay empty and the total below is 0.
        monthSignData.setTodayCheckedIn(false);
      }
    }
    float amounts = 0;
    // Each amount must parse as a float; a non-numeric string throws NumberFormatException.
    for (String amount : signAmounts) {
      float anFloat = Float.parseFloat(amount);
      amounts += anFloat;
    }
    monthSignData.setAmount(amounts);
    // The static collections themselves are passed to the setters.
    monthSignData.setSignDates(signDates);
    monthSignData.setSignAmounts(signAmounts);
    return monthSignData;
  }

  public static List<WeekCheckInBean> buildWeekDays(CheckInResponse data) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
    Date date;
    try {
      // A null response, or a missing, blank or unparseable month string, falls back to the
      // device's current date.
      if (data == null || data.getMouth() == null || data.getMouth().trim().isEmpty()) {
        date = new Date();
      } else {
        date = format.parse(data.getMouth());
      }
    } catch (ParseException e) {
      date = new Date();
    }
    Calendar nowCalendar = Calendar.getInstance();
    Calendar c = Calendar.getInstance();
    c.setTime(date);
    // Month of the source date, taken before moving to Monday, so days of that week that lie in a
    // neighbouring month can be kept out of record matching.
    int dataMonth = c.get(Calendar.MONTH);
    c.setFirstDayOfWeek(Calendar.MONDAY);
    // With Monday as the first day, this moves c back to the Monday of the week holding the date,
    // so a Sunday moves back six days.
    c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
    int total = 7;
    List<WeekCheckInBean> list = new ArrayList<>();
    for (int i = 0; i < total; i++) {
      WeekCheckInBean bean = new WeekCheckInBean();
      // Indexes 0 to 6 give the Chinese labels for Monday to Sunday, matching the day order
      // produced from c.
      switch (i) {
        case 0:
          bean.setWeekDay("周一");
          break;
        case 1:
          bean.setWeekDay("周二");
          break;
        case 2:
          bean.setWeekDay("周三");
          break;
        case 3:
          bean.setWeekDay("周四");
          break;
        case 4:
          bean.setWeekDay("周五");
          break;
        case 5:
          bean.setWeekDay("周六");
          break;
        case 6:
          bean.setWeekDay("周日");
          break;
        default:
          break;
      }
      // Today is judged against the device clock, not the response date, by comparing year and day
      // of year.
      bean.setToday(
          nowCalendar.get(Calendar.YEAR) == c.get(Calendar.YEAR) &&
              nowCalendar.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR));
      // The day is two-digit, for example "05". Matching records by string means record days need
      // the same padding. Only days in the response month are compared.
      bean.setDay(dayFormat.format(c.getTime()));
      if (data != null) {
        // Each bean starts with the response's default amount, which is replaced by the record
        // amount when that day is signed.
        bean.setSignAmount((data.getAmount()));
        List<CheckInResponse.SignRecorInfo> signRecorInfoList = data.getSignRecorInfo();
        if (signRecorInfoList != null && !signRecorInfoList.isEmpty()) {
          bean.setSign(false);
          for (CheckInResponse.SignRecorInfo infoBean : signRecorInfoList) {
            // Records carry only a day string, so the month check stops a day number from a
            // neighbouring month from matching.
            if (c.get(Calendar.MONTH) == dataMonth && bean.getDay().equals(infoBean.getDay())) {
              bean.setSign(true);
              bean.setSignAmount((infoBean.getSignAmount()));
              break;
            }
          }
        } else {
          bean.setSign(false);
        }
      }
      list.add(bean);
      // Advances one day; Calendar rolls over month and year ends, which gives seven consecutive
      // days.
      c.add(Calendar.DAY_OF_MONTH, +1);
    }
    return list;
  }
}
