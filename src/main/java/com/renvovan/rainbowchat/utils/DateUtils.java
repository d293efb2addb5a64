/*
 * Checks whether a "yyyy-MM-dd HH:mm" timestamp, read in the default time zone, lies more than
 * seven calendar days before now.
 */
package com.renvovan.rainbowchat.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static boolean isOlderThanSevenDays(String registerTimeStr) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date registerDate = sdf.parse(registerTimeStr);

            Calendar currentCalendar = Calendar.getInstance();
            Date currentDate = currentCalendar.getTime();

            // Moves the calendar back seven days from the current moment, so the cutoff keeps the
            // current time of day.
            currentCalendar.add(Calendar.DAY_OF_MONTH, -7); 
            long sevenDaysAgo = currentCalendar.getTime().getTime();

            // Strictly before: a time exactly at the cutoff gives false, and so does any
            // unparseable input, through the catch.
            return registerDate.before(new Date(sevenDaysAgo));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
