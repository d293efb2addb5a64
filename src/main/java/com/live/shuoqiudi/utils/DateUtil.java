/*
 * Turns server time strings into display text, either relative labels such as minutes, hours or
 * days ago, or an absolute date and time. Two parsers feed it: parseDate, strict and pinned to
 * Asia/Shanghai, serves formatReleaseTime; parseDateOrTimestamp, which accepts a dated string or a
 * millisecond count, serves the rest. Unit suffixes come from app string resources through
 * CoreApplicationLike.
 */
package com.live.shuoqiudi.utils;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    public static final long ONE_MINUTE_MILLIS = 60_000L;
    public static final long ONE_HOUR_MILLIS = 3_600_000L;
    public static final long ONE_DAY_MILLIS = 86_400_000L;
    /**
     * Month is 31 days and year is 372 days, twelve such months; formatElapsedTime divides by
     * these.
     */
    public static final long ONE_MONTH_MILLIS = 2678400000L;
    public static final long ONE_YEAR_MILLIS = 32140800000L;
    public static final TimeZone SHANGHAI_TIME_ZONE = TimeZone.getTimeZone("Asia/Shanghai");

    /**
     * 时间戳转换
     */
    public static String formatTimeString(String date) {
        return formatElapsedTime(parseTimeMillis(date));
    }

    /**
     * 发布时间格式化： yyyy-MM-dd HH:mm（上海时区）
     * 格式化规则：
     * 1. 1小时内：N分钟
     * 2. 24小时内：N小时(不区分是否跨天)
     * 3. 1~7天：昨天、前天、N天前（按满24小时的天数）
     * 4. 超过7天或未来时间：格式化为 yyyy-MM-dd HH:mm
     * 注意：时间差向下取整，不足1分钟/1小时时按1计，保证用户不会看到0
     */
    public static String formatReleaseTime(String releaseTime) {
        // 过滤空时间
        if (TextUtils.isEmpty(releaseTime)) {
            return "";
        }
        releaseTime = releaseTime.trim();
        // 解析时间（失败则截取原字符串返回）
        Date date = parseDate(releaseTime);
        // Unparseable text is not rejected; it is cut to its date and minute part by
        // truncateDateTime.
        if (date == null) {
            return truncateDateTime(releaseTime);
        }
        // 计算毫秒级时间差
        long diffMillis = System.currentTimeMillis() - date.getTime();
        // 未来时间返回格式化
        if (diffMillis < 0) {
            return formatDateTime(date);
        }

        // 1小时内：N分钟
        if (diffMillis < ONE_HOUR_MILLIS) {
            // Integer division floors, and the max keeps it at least 1: 30 seconds gives 1, 59
            // minutes 59 seconds gives 59.
            long minutes = Math.max(1, diffMillis / ONE_MINUTE_MILLIS);
            return minutes + CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0063);
        }

        // 24 小时内：N小时
        if (diffMillis < ONE_DAY_MILLIS) {
            long hours = Math.max(1, diffMillis / ONE_HOUR_MILLIS);
            return hours + CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0064);
        }

        // 1~7天：昨天、前天、N天前
        long days = diffMillis / ONE_DAY_MILLIS;
        if (days == 1) {
            return "昨天";
        } else if (days == 2) {
            return "前天";
        } else if (days >= 3 && days <= 7) {
            return days + CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0062);
        }
        return formatDateTime(date);
    }

    /**
     * 标准格式： yyyy-MM-dd HH:mm
     */
    public static String formatDateTime(Date date) {
        // The pattern has two spaces between date and time, matching truncateDateTime's output.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm", Locale.getDefault());
        sdf.setTimeZone(SHANGHAI_TIME_ZONE);
        return sdf.format(date);
    }

    /**
     * Unparseable or empty input leaves the Calendar at the current time rather than returning
     * null.
     */
    public static Calendar parseCalendar(String date) {
        Date result = parseDateOrTimestamp(date);
        Calendar calendar = Calendar.getInstance();
        if (result != null) {
            calendar.setTime(result);
        }
        return calendar;
    }

    public static int getMonth(String date) {
        Date result = parseDateOrTimestamp(date);
        Calendar calendar = Calendar.getInstance();
        if (result != null) {
            calendar.setTime(result);
        }
        // Calendar.MONTH is zero-based, so January returns 0.
        return calendar.get(Calendar.MONTH);
    }

    /**
     * Thresholds are strict and results floored: 90 minutes exceeds one hour and gives 1 hour;
     * exactly 60 seconds is not above a minute and gives the 0065 string, as does a time below 1.
     */
    public static String formatElapsedTime(long time) {
        if (time < 1) {
            return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0065);
        }
        long difference = new Date().getTime() - time;
        String timeDifference;
        if (difference > ONE_YEAR_MILLIS) {
            timeDifference = (difference / ONE_YEAR_MILLIS)
                    + CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0594);
        } else if (difference > ONE_MONTH_MILLIS) {
            timeDifference = (difference / ONE_MONTH_MILLIS)
                    + CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0595);
        } else if (difference > ONE_DAY_MILLIS) {
            timeDifference = (difference / ONE_DAY_MILLIS)
                    + CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0062);
        } else if (difference > ONE_HOUR_MILLIS) {
            timeDifference = (difference / ONE_HOUR_MILLIS)
                    + CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0064);
        } else if (difference > ONE_MINUTE_MILLIS) {
            timeDifference = (difference / ONE_MINUTE_MILLIS)
                    + CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0063);
        } else {
            timeDifference = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0065);
        }
        return timeDifference;
    }

    public static int getYear(String date) {
        Calendar calendar = Calendar.getInstance();
        Date result = parseDateOrTimestamp(date);
        if (result != null) {
            calendar.setTime(result);
        }
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Unparseable input yields 0, which formatElapsedTime treats as its below-1 case.
     */
    public static Long parseTimeMillis(String date) {
        Date result = parseDateOrTimestamp(date);
        return result == null ? 0 : result.getTime();
    }

    public static String truncateDateTime(String releaseTime) {
        if (TextUtils.isEmpty(releaseTime)) {
            return "";
        }
        // Keeps characters 0 to 9 and 11 to 15, replaces character 10 with two spaces and drops
        // the rest; shorter strings are returned whole.
        if (releaseTime.length() >= 16) {
            return releaseTime.substring(0, 10) + "  " + releaseTime.substring(11, 16);
        }
        return releaseTime;
    }

    /**
     * 按上海时区解析日期字符串
     * 支持格式：yyyy-MM-dd HH:mm 或 yyyy-MM-dd HH:mm:ss
     *
     * @param timeStr 待解析字符串
     * @return 解析后的Date对象，失败返回null
     */
    public static Date parseDate(String timeStr) {
        // The seconds pattern is tried first; text without seconds makes it throw, and the minute
        // pattern is tried next. Non-lenient parsing rejects out-of-range fields such as month 13.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                sdf.setLenient(false);
                sdf.setTimeZone(SHANGHAI_TIME_ZONE);
                return sdf.parse(timeStr);
            } catch (Exception e) {
                // 无需处理，尝试下一个格式
            }
        }
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static Date parseDateOrTimestamp(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        Date result = null;
        if (date.contains("-")) {
            // No time zone is set, so this parser uses the device default zone, unlike parseDate.
            android.icu.text.SimpleDateFormat sdf = new android.icu.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                result = sdf.parse(date);
            } catch (Exception e) {
                return null;
            }
        } else {
            // Text without '-' must be a decimal millisecond count. Anything else returns null.
            try {
                result = new Date(Long.parseLong(date));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return result;
    }
}
