/*
 * Shows a month calendar at the top of the screen, marks each date in the match list with its
 * match count, and passes a tapped day to an IClick as a year-month-day string before closing.
 * onCreate binds the views and sets the month title. It then registers this class for selection,
 * year and month changes and calls loadSchemes. loadSchemes limits the calendar to the span of a
 * non-empty match list, or to two years either side of today when the list is null. Every change
 * callback refreshes the month title. Other helpers pick and apply a status bar style.
 */
package com.live.shuoqiudi.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.MatchsNumber;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class DateDialog extends DialogBase implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {
    public Context context;
    public TextView mTextMonthDay;

    public TextView mTextYear;

    public TextView mTextLunar;

    public TextView mTextCurrentDay;

    public CalendarView mCalendarView;

    public RelativeLayout mRelativeTool;
    public IClick clickListener;

    /**
     * Dates must be "year-month-day" strings with numeric parts, and the list must run in date
     * order. loadSchemes takes the first entry as the start of the range and the last entry as its
     * end.
     */
    public List<MatchsNumber.DataBean> matches;

    public int mYear;
    public CalendarLayout mCalendarLayout;

    public DateDialog(@NonNull Context context,List<MatchsNumber.DataBean> matches, IClick clickListener) {
        super(context, R.style.FullScreenDialogStyle);
        this.context = context;
        this.clickListener = clickListener;
        this.matches = matches;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_date);

        mTextMonthDay = (TextView) findViewById(R.id.tv_month_day);
        mTextYear = (TextView) findViewById(R.id.tv_year);
        mTextLunar = (TextView) findViewById(R.id.tv_lunar);
        mRelativeTool = (RelativeLayout) findViewById(R.id.rl_tool);
        mCalendarView = (CalendarView) findViewById(R.id.calendarView);
        mTextCurrentDay = (TextView) findViewById(R.id.tv_current_day);
        mCalendarLayout = (CalendarLayout) findViewById(R.id.calendarLayout);

        updateMonthTitle(mCalendarView.getCurYear(), mCalendarView.getCurMonth());

        mTextYear.setVisibility(View.GONE);
        mTextLunar.setVisibility(View.GONE);
        mTextCurrentDay.setVisibility(View.GONE);
        findViewById(R.id.fl_current).setVisibility(View.GONE);

        mYear = mCalendarView.getCurYear();
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener((year, month) -> onMonthChange(year, month));

        findViewById(R.id.fl_current).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent();
            }
        });

        loadSchemes();

        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        //顶部显示和动画效果
        window.setGravity(Gravity.TOP);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window is full width and its height
        // fits the calendar.
        window.setLayout(-1, -2);//设置占满屏幕
    }

    public final void onMonthChange(int year, int month) {
        updateMonthTitle(year, month);
    }

    /**
     * The month is zero-padded to two digits, so year Y and month 3 give "Y年03月". Calls made
     * before onCreate binds the view are skipped.
     */
    public final void updateMonthTitle(int year, int month) {
        if (mTextMonthDay != null) {
            mTextMonthDay.setText(year + "年" + String.format(Locale.CHINA, "%02d", month) + "月");
        }
    }

    @Override
    public void onYearChange(int year) {
        Calendar calendar = mCalendarView.getSelectedCalendar();
        // With no day selected, the current month stands in for the selected one.
        updateMonthTitle(year, calendar == null ? mCalendarView.getCurMonth() : calendar.getMonth());
    }

    /**
     * isClick separates taps from other selections; only a tap reaches the listener and closes the
     * dialog. The date string is not zero-padded, so year Y, month 3, day 7 gives "Y-3-7".
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        updateMonthTitle(calendar.getYear(), calendar.getMonth());
        mYear = calendar.getYear();

        Timber.e(mTextMonthDay.getText().toString());
        if (isClick && clickListener!=null){
            clickListener.onDateClick(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
            dismiss();
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    public static CalendarView getCalendarView(DateDialog calendarSingleSelectFragment) {
        return calendarSingleSelectFragment.mCalendarView;
    }

    public void loadSchemes() {
        // A null list falls back to a range of two years either side of today. An empty list
        // leaves the calendar's range and schemes untouched.
        if (matches!=null){
            if (matches.size()>0){

                Map<String, Calendar> map = new HashMap<>();

                for (int i = 0; i < matches.size(); i++) {
                    String matchdate = matches.get(i).getMatchdate();
                    String totalmatch = matches.get(i).getTotalmatch() + "";

                    String[] split1 = matchdate.split("-");

                    int year = Integer.parseInt(split1[0]);
                    int month = Integer.parseInt(split1[1]);
                    int day = Integer.parseInt(split1[2]);

                    int tipColor1 = getContext().getResources().getColor(R.color.main_color);

                    // The key and the value come from two separate createCalendar calls with the
                    // same arguments. A later entry whose key string equals an earlier one
                    // replaces it.
                    map.put(createCalendar(year, month, day, tipColor1, totalmatch).toString(),createCalendar(year, month, day, tipColor1, totalmatch));
                }
                mCalendarView.setSchemeDate(map);
                String a = matches.get(0).getMatchdate();
                String b = matches.get(matches.size() - 1).getMatchdate();

                String[] ass = a.split("-");
                String[] bss = b.split("-");

                mCalendarView.setRange(Integer.parseInt(ass[0]), Integer.parseInt(ass[1]), Integer.parseInt(ass[2]), Integer.parseInt(bss[0]), Integer.parseInt(bss[1]), Integer.parseInt(bss[2]));
                mCalendarView.scrollToCurrent();
            }
        }else {
            if (mCalendarView!=null){
                java.util.Calendar min = java.util.Calendar.getInstance();
                min.add(java.util.Calendar.YEAR, -2);
                java.util.Calendar max = java.util.Calendar.getInstance();
                max.add(java.util.Calendar.YEAR, 2);
                // Calendar.MONTH counts from 0, hence the +1, so month index 4 is passed as 5. The
                // range runs from the same day two years back to the same day two years ahead.
                mCalendarView.setRange(min.get(java.util.Calendar.YEAR), min.get(java.util.Calendar.MONTH)+1, min.get(java.util.Calendar.DAY_OF_MONTH), max.get(java.util.Calendar.YEAR),
                        max.get(java.util.Calendar.MONTH) + 1, max.get(java.util.Calendar.DATE));
                mCalendarView.scrollToCurrent();
            }
        }
    }

    /**
     * Builds the day marker. The scheme color and text carry the match count, and three scheme
     * entries are added: an empty one, and two colored main_color with text from string resources.
     */
    private Calendar createCalendar(int year, int month, int day, int schemeColor, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(schemeColor);
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(getContext().getResources().getColor(R.color.main_color), CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0407));
        calendar.addScheme(getContext().getResources().getColor(R.color.main_color), CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0373));
        return calendar;
    }

    /**
     * Static, so shared by every DateDialog; getStatusBarMode checks it first.
     */
    public static boolean darkModeEnabled;

    /**
     * @param dakMode light or dark
     * @return support or not
     */
    public static boolean setLightStatusBar(Window window, boolean dakMode) {
        // Returns false for every input and leaves the window untouched, so callers take their
        // fallback path.
        return false;
    }

    /**
     * Returns 1 when darkModeEnabled is set. Otherwise, because setLightStatusBar returns false,
     * it sets the light status bar and full-screen layout flags on the decor view and returns 3.
     */
    @SuppressLint("InlinedApi")
    public final int getStatusBarMode() {
        if (darkModeEnabled) {
            return 1;
        } else if (setLightStatusBar(getWindow(), true)) {
            return 2;
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        return 3;
    }

    /**
     * Runs only when darkModeEnabled is set. It reads a static int flag from a window class looked
     * up by name and passes that flag twice to the window's setExtraFlags through reflection.
     * Where the class, field or method is absent, the exception is caught and printed.
     */
    @SuppressLint("PrivateApi")
    public final void setMiuiDarkStatusBar() {
        if (darkModeEnabled) {
            Class<? extends Window> clazz = getWindow().getClass();
            try {
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                extraFlagField.invoke(getWindow(), darkModeFlag, darkModeFlag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mode 1 applies the reflective flag; mode 3 re-applies the same decor flags that
     * getStatusBarMode already set.
     */
    @SuppressLint("InlinedApi")
    public void applyStatusBarStyle() {
        int statusBarMode = getStatusBarMode();
        if (statusBarMode == 1) {
            setMiuiDarkStatusBar();
        } else if (statusBarMode == 2) {
            setLightStatusBar(getWindow(), true);
        } else if (statusBarMode == 3) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public interface IClick {
        void onDateClick(String tempDate);
    }
}
