/*
 * Counts the user's logins in the current calendar month in SPUtils preferences, and maps match
 * event type codes to icon resources. recordLogin updates the count and then stores today's date,
 * which the next call compares against.
 */
package com.live.shuoqiudi.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.live.shuoqiudi.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UserInfoUtil {
    public static UserInfoUtil instance;
    /**
     * The yyyy-MM-dd pattern lets recordLogin split a date on "-" into year, month and day.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA);

    public static UserInfoUtil getInstance() {
        if (instance == null) {
            instance = new UserInfoUtil();
        }
        return instance;
    }

    private UserInfoUtil() {
    }

    public int getLoginNumber() {
        return SPUtils.getInstance().getInt("user_login_number", 0);
    }

    public void recordLogin() {
        Date date = new Date(System.currentTimeMillis());
        String today = dateFormat.format(date);
        String saveDay = SPUtils.getInstance().getString("user_login_time");
        int number = SPUtils.getInstance().getInt("user_login_number", 0);
        // No saved date means a first recorded login, so the stored count (0 by default) is
        // incremented.
        if (TextUtils.isEmpty(saveDay)) {
            SPUtils.getInstance(4).put("user_login_number", number + 1);
        } else {
            String[] todays = today.split("-");
            String[] saveDays = saveDay.split("-");
            // Only year and month are compared: a saved date in the same month adds one (3 becomes
            // 4), while a different month or year restarts the count at 1.
            if (TextUtils.equals(todays[0], saveDays[0])) {
                if (TextUtils.equals(todays[1], saveDays[1])) {
                    SPUtils.getInstance(4).put("user_login_number", number + 1);
                } else {
                    SPUtils.getInstance(4).put("user_login_number", 1);
                }
            } else {
                SPUtils.getInstance(4).put("user_login_number", 1);
            }
        }
        // Saved after the count so the next call compares against today.
        SPUtils.getInstance(4).put("user_login_time", today);
    }

    public int getEventIconRes(int matchType) {
        // Type codes without a case return 0, which is not a valid resource id, so callers must
        // check for it.
        int res = 0;
        switch (matchType) {
            case 1:
                res = R.mipmap.event_flag1;
                break;
            case 2:
                res = R.mipmap.event_flag2;
                break;
            case 3:
                res = R.mipmap.event_flag3;
                break;
            case 4:
                res = R.mipmap.event_flag4;
                break;
            case 8:
                res = R.mipmap.event_flag8;
                break;
            case 9:
                res = R.mipmap.event_flag9;
                break;
            case 15:
                res = R.mipmap.event_2rc;
                break;
            case 16:
                res = R.mipmap.event_flag11;
                break;
            case 17:
                res = R.mipmap.event_owngoal;
                break;
            case 18:
                res = R.mipmap.event_flag18;
                break;
            case 28:
                res = R.mipmap.event_flag28;
                break;
        }
        return res;
    }
}
