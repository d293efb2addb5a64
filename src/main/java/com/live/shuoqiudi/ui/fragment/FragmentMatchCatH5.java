/*
 * Shows the match list for one top tab (hot, football, basketball, results or a single league)
 * below a bar of filter buttons whose option panel opens in a popup window. onCreate fixes the top
 * kind from the arguments. The chosen leagues, zhubos, teams, match type and date are kept in
 * fields, and buildRequest turns them into a HomeMatchFilterRequest that is handed to the single
 * FragmentMatchCatListH5 page. Option lists come from ApiLoader calls started in onInitView, and
 * each response redraws the panel only if that filter's panel is open. The date filter inflates a
 * calendar whose range and day marks come from per-day match counts. onDestroyView hides the popup
 * and puts the panel view back into its layout parent.
 */
package com.live.shuoqiudi.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.TimeUtils;
import com.haibin.calendarview.CalendarView;
import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.CatEntry;
import com.live.shuoqiudi.entity.HomeMatchFilterRequest;
import com.live.shuoqiudi.entity.LiveZhuboEntry;
import com.live.shuoqiudi.entity.MatchsNumber;
import com.live.shuoqiudi.entity.TeamEntry;
import com.live.shuoqiudi.entity.ThirdEntryBean;
import com.live.shuoqiudi.event.EventFreshHomeSwitch;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.activity.ActivityLiveSearch;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.SharedPreferencesUtil;
import com.live.shuoqiudi.utils.ThirdEntryConfigHelper;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.widget.ZFlowLayout;
import com.live.shuoqiudi.widget.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import timber.log.Timber;

/**
 * findView and the onInitView callback come from FragmentBase; onInitView is where every view
 * field below is first assigned, so the view fields are null before it runs.
 */
public class FragmentMatchCatH5 extends FragmentBase {
    /**
     * Top-kind values choose the filter buttons, the request fields and the calendar bounds; a
     * value other than 0, 1, 2 or 4 takes the same else branches as TOP_KIND_LEAGUE in
     * buildFilterButtons and buildRequest.
     */
    public static final int TOP_KIND_HOT = 0;
    public static final int TOP_KIND_FOOTBALL = 1;
    public static final int TOP_KIND_BASKETBALL = 2;

    public static final int TOP_KIND_RESULT = 4;
    public static final int TOP_KIND_LEAGUE = 5;
    /**
     * Bundle keys written by newInstance and newLeagueInstance and read back in onCreate.
     */
    public static final String ARG_TYPE = "type";
    public static final String ARG_TOP_KIND = "top_kind";
    public static final String ARG_LEAGUE_ID = "league_id";
    public static final String ARG_LEAGUE_TYPE = "league_type";
    public static final String ARG_LEAGUE_NAME = "league_name";

    // Filter button types
    public static final int FILTER_ZHUBO = 1;
    /**
     * No filter type uses 0, because openFilterType uses 0 to mean that no panel is open.
     */
    public static final int FILTER_LEAGUE = 2;
    public static final int FILTER_TEAM = 3;
    public static final int FILTER_DATE = 4;
    public static final int FILTER_MATCH_TYPE = 5;
    public static final int FILTER_SEARCH = 6;
    /**
     * Text placed on calendar days that have no matches, by markUnmatchedDays and
     * getCalendarLabel.
     */
    public static final String NO_MATCH_LABEL = "无";

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout emptyView;
    public SmartRefreshLayout refreshLayout;

    public LinearLayout filterBar;
    public View filterHeader;
    public HorizontalScrollView thirdConfigScroll;
    public LinearLayout thirdConfigContainer;
    /**
     * Panel view from the layout; ensurePopupShown moves it into popupRoot and restorePopupView
     * moves it back using the three popupHome fields recorded in onInitView.
     */
    public View filterPopup;
    public View filterMask;
    public ScrollView optionsScroll;
    public ZFlowLayout optionsFlow;
    public TextView optionsEmptyView;
    public FrameLayout datePopup;
    public PopupWindow popupWindow;
    public FrameLayout popupRoot;
    public ViewGroup popupHomeParent;
    public ViewGroup.LayoutParams popupHomeParams;
    /**
     * Stays -1 if onInitView found no parent for the panel; restorePopupView then appends the
     * panel at the end of its parent.
     */
    public int popupHomeIndex = -1;

    /**
     * Holds at most the one list page built by setupPager; getListFragment reads index 0.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    /**
     * One entry per button in filterBar, in the same order, so refreshButtonLabels can retitle
     * each button's TextView.
     */
    public final List<FilterButton> filterButtons = new ArrayList<>();
    /**
     * Filled by loadFilterOptions with duplicates dropped; buildOptions turns these lists into
     * chips.
     */
    public final List<CatEntry> leagues = new ArrayList<>();
    public final List<LiveZhuboEntry> zhubos = new ArrayList<>();
    public final List<TeamEntry> teams = new ArrayList<>();
    // Dates (yyyy-MM-dd) that have at least one match
    public final Set<String> matchDates = new HashSet<>();

    public String leagueName = "";
    /**
     * Filter type of the panel now open, or 0; hidePopup and onPopupDismissed reset it.
     */
    public int openFilterType = 0;

    /**
     * Multi-select state: leagues match by their type:id key, teams by teamId and zhubos by
     * username, never by object identity.
     */
    public final List<CatEntry> selectedLeagues = new ArrayList<>();
    public final List<LiveZhuboEntry> selectedZhubos = new ArrayList<>();
    public final List<TeamEntry> selectedTeams = new ArrayList<>();
    /**
     * 0 means all types; 1 and 2 match the values of the FILTER_MATCH_TYPE options.
     */
    public int selectedMatchType = 0;
    /**
     * Kept as yyyy-MM-dd; an empty selectedDateLabel makes the date button show its default text.
     */
    public String selectedDate = "";
    public String selectedDateLabel = "";
    /**
     * True once populateCalendar has received a count list, even an empty one; only then do dates
     * outside matchDates count as unavailable.
     */
    public boolean hasMatchNumbers = false;

    public int argType;
    public int leagueId;
    public int leagueType;
    public int topKind;

    /**
     * Rebuilt from the selection fields by applyFilter and resetFilters; its zoneId also drives
     * getFilterTimeZone.
     */
    public HomeMatchFilterRequest filterRequest;

    /**
     * The same int becomes both the type and the top kind, so newInstance(TOP_KIND_RESULT) builds
     * the results tab.
     */
    public static FragmentMatchCatH5 newInstance(int type) {
        FragmentMatchCatH5 fragment = new FragmentMatchCatH5();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, type);
        bundle.putInt(ARG_TOP_KIND, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null league still gives a league tab, with type 0, id 0 and an empty name.
     */
    public static FragmentMatchCatH5 newLeagueInstance(CatEntry league) {
        FragmentMatchCatH5 fragment = new FragmentMatchCatH5();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, league == null ? 0 : league.type);
        bundle.putInt(ARG_TOP_KIND, TOP_KIND_LEAGUE);
        bundle.putInt(ARG_LEAGUE_ID, league == null ? 0 : league.id);
        bundle.putInt(ARG_LEAGUE_TYPE, league == null ? 0 : league.type);
        bundle.putString(ARG_LEAGUE_NAME, getLeagueName(league));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argType = getArguments().getInt(ARG_TYPE);
            // Missing keys fall back to argType for the top kind and league type, to 0 for the
            // league id and to an empty name.
            topKind = getArguments().getInt(ARG_TOP_KIND, argType);
            leagueId = getArguments().getInt(ARG_LEAGUE_ID, 0);
            leagueType = getArguments().getInt(ARG_LEAGUE_TYPE, argType);
            leagueName = getArguments().getString(ARG_LEAGUE_NAME, "");
        }
        // selectedDate must be set before buildRequest, which copies it into starttime;
        // buildRequest also reads topKind and the league fields assigned just above.
        selectedDate = getToday();
        filterRequest = buildRequest();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_cat_home_h5, container, false);
    }

    @Override
    public void onInitView() {
        RxBus.get().post(new EventFreshHomeSwitch(true));
        ((TextView) findView(R.id.tv_no_data)).setText(FanYiUtils.translate("match_noData", getString(R.string.app_i18n_0321)));
        emptyView = (LinearLayout) findView(R.id.recycler_view_empty);
        viewPager = (ViewPager) findView(R.id.view_page);
        tabLayout = (SlidingTabLayout) findView(R.id.tab_layout);
        refreshLayout = (SmartRefreshLayout) findView(R.id.smart_refresh);
        filterHeader = findView(R.id.home_filter_header);
        filterBar = (LinearLayout) findView(R.id.ll_home_filter_bar);
        thirdConfigScroll = (HorizontalScrollView) findView(R.id.hsThirdConfig);
        thirdConfigContainer = (LinearLayout) findView(R.id.llThirdConfigContainer);
        filterPopup = findView(R.id.fl_home_filter_popup);
        filterMask = findView(R.id.v_home_filter_mask);
        optionsScroll = (ScrollView) findView(R.id.sv_home_filter_options);
        optionsFlow = (ZFlowLayout) findView(R.id.zfl_home_filter_options);
        optionsEmptyView = (TextView) findView(R.id.tv_home_filter_empty);
        datePopup = (FrameLayout) findView(R.id.fl_home_date_popup);
        // Records where the panel sits in the layout before ensurePopupShown first moves it into
        // the popup root.
        if (filterPopup.getParent() instanceof ViewGroup) {
            popupHomeParent = (ViewGroup) filterPopup.getParent();
            popupHomeIndex = popupHomeParent.indexOfChild(filterPopup);
            popupHomeParams = filterPopup.getLayoutParams();
        }
        filterMask.setOnClickListener(this::onPopupMaskClick);
        tabLayout.setTabPadding(0);
        // Pull-to-refresh and load-more are both turned off on this outer layout.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // Buttons are built before the pager; the third-entry strip stays hidden until
        // loadThirdEntry's response decides; option lists load last and refresh a panel only if
        // one is open.
        buildFilterButtons();
        setThirdConfigVisible(false);
        loadThirdEntry();
        setupPager();
        loadFilterOptions();
    }

    /**
     * Clears the bar and the button list first, so calling it again does not duplicate buttons;
     * refreshButtonLabels then writes each button's text.
     */
    public final void buildFilterButtons() {
        filterBar.removeAllViews();
        filterButtons.clear();
        // Hot shows search, league and date; football and basketball show league, team and date;
        // results show search, match type, league and date; any other kind shows team and date.
        if (topKind == TOP_KIND_HOT) {
            addFilterButton(FILTER_SEARCH, "搜索");
            addFilterButton(FILTER_LEAGUE, "筛选联赛");
            addFilterButton(FILTER_DATE, "比赛日期");
        } else if (topKind == TOP_KIND_FOOTBALL || topKind == TOP_KIND_BASKETBALL) {
            addFilterButton(FILTER_LEAGUE, "筛选联赛");
            addFilterButton(FILTER_TEAM, "筛选球队");
            addFilterButton(FILTER_DATE, "比赛日期");
        } else if (topKind == TOP_KIND_RESULT) {
            addFilterButton(FILTER_SEARCH, "搜索");
            addFilterButton(FILTER_MATCH_TYPE, "比赛类型");
            addFilterButton(FILTER_LEAGUE, "筛选联赛");
            addFilterButton(FILTER_DATE, "比赛日期");
        } else {
            addFilterButton(FILTER_TEAM, "筛选球队");
            addFilterButton(FILTER_DATE, "比赛日期");
        }
        refreshButtonLabels();
    }

    /**
     * The label is stored in FilterButton but not set on the TextView here; refreshButtonLabels
     * writes either it or the current selection.
     */
    public final void addFilterButton(int filterType, @NonNull String label) {
        TextView textView = new TextView(requireContext());
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setEllipsize(android.text.TextUtils.TruncateAt.END);
        textView.setIncludeFontPadding(false);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        FrameLayout frameLayout;
        // The search button puts an icon before the text and has no arrow; every other button puts
        // a down arrow after the text.
        if (filterType == FILTER_SEARCH) {
            frameLayout = new FrameLayout(requireContext());
            frameLayout.setBackgroundResource(R.drawable.bg_home_filter_box);
            LinearLayout searchLayout = new LinearLayout(requireContext());
            searchLayout.setGravity(Gravity.CENTER);
            searchLayout.setOrientation(LinearLayout.HORIZONTAL);

            ImageView imageView = new ImageView(requireContext());
            imageView.setImageResource(R.mipmap.ic_home_filter_search);

            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(dpToPx(12), dpToPx(12));
            imageParams.rightMargin = dpToPx(2);
            searchLayout.addView(imageView, imageParams);
            textView.setPadding(0, 0, 0, 0);
            searchLayout.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            frameLayout.addView(searchLayout, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        } else {
            frameLayout = new FrameLayout(requireContext());
            frameLayout.setBackgroundResource(R.drawable.bg_home_filter_box);

            LinearLayout contentLayout = new LinearLayout(requireContext());
            contentLayout.setGravity(Gravity.CENTER);
            contentLayout.setOrientation(LinearLayout.HORIZONTAL);
            textView.setPadding(0, 0, 0, 0);
            contentLayout.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ImageView arrowView = new ImageView(requireContext());
            arrowView.setImageResource(R.mipmap.ic_home_filter_arrow_down);

            LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(-2, -2);
            arrowParams.leftMargin = dpToPx(4);
            contentLayout.addView(arrowView, arrowParams);
            frameLayout.addView(contentLayout, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        }
        // Zero width with weight 1 gives every button an equal share of the bar; only buttons
        // after the first get the 7dp left gap.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, dpToPx(25), 1);
        if (filterBar.getChildCount() > 0) {
            layoutParams.leftMargin = dpToPx(7);
        }
        filterBar.addView(frameLayout, layoutParams);

        filterButtons.add(new FilterButton(filterType, label, textView));
        // filterType is captured per button, so each click reaches onFilterButtonClick with that
        // button's own type.
        frameLayout.setOnClickListener(view -> onFilterButtonClick(filterType, view));
    }

    /**
     * Builds one page with an empty tab title; the entry's type, id and hot flag come from
     * filterRequest, and the page type is leagueType for a league tab, otherwise topKind.
     */
    public final void setupPager() {
        fragments.clear();
        List<String> titles = new ArrayList<>();
        titles.add("");
        CatEntry entry = new CatEntry();
        entry.name = topKind == TOP_KIND_LEAGUE ? leagueName : "";
        entry.type = filterRequest.type;
        entry.id = filterRequest.cid;
        entry.ishot = filterRequest.ishot;
        int fragmentType = topKind == TOP_KIND_LEAGUE ? leagueType : topKind;
        fragments.add(FragmentMatchCatListH5.newInstance(entry, fragmentType, 0, filterRequest.copy()));
        emptyView.setVisibility(View.GONE);
        tabLayout.setViewPager(viewPager, getChildFragmentManager(), titles, fragments);
    }

    /**
     * Search always closes the panel and opens the search activity, adding an initial_tab_value
     * extra on the results tab; date and the other filters open or close their panels.
     */
    private void onFilterButtonClick(int filterType, @NonNull View anchor) {
        if (filterType == FILTER_SEARCH) {
            hidePopup();
            Intent intent = new Intent(requireContext(), ActivityLiveSearch.class);
            if (topKind == TOP_KIND_RESULT) {
                intent.putExtra("initial_tab_value", 8);
            }
            startActivity(intent);
        } else if (filterType == FILTER_DATE) {
            // A second tap on the date button while its panel is open closes it; any other state
            // opens the date panel.
            if (isPopupShowing() && openFilterType == FILTER_DATE) {
                hidePopup();
            } else {
                showDatePanel();
            }
        } else {
            toggleFilterPanel(filterType);
        }
    }

    /**
     * A tap on the open filter's button closes the panel; a tap on another button rebuilds the
     * same popup with the new options without closing it.
     */
    public final void toggleFilterPanel(int filterType) {
        if (isPopupShowing() && openFilterType == filterType) {
            hidePopup();
            return;
        }
        showFilterPanel(filterType);
    }

    /**
     * openFilterType is set before the chips are built, because createOptionView and
     * refreshOptionChips read it to decide which chips look selected.
     */
    public final void showFilterPanel(int filterType) {
        openFilterType = filterType;
        showOptionPanel();
        resetPopupLayout();
        optionsFlow.removeAllViews();
        List<OptionItem> options = buildOptions(filterType);
        // With no options the scroll area is hidden and the empty text shown instead; buildOptions
        // adds no all option to an empty list, so this case can happen.
        if (options.isEmpty()) {
            optionsScroll.setVisibility(View.GONE);
            optionsEmptyView.setVisibility(View.VISIBLE);
        } else {
            for (OptionItem option : options) {
                optionsFlow.addView(createOptionView(option, filterType));
            }
            optionsScroll.setVisibility(View.VISIBLE);
            optionsEmptyView.setVisibility(View.GONE);
        }
        ensurePopupShown();
        filterPopup.setVisibility(View.VISIBLE);
        // Posted so the height is computed after a layout pass, when the flow's measured height
        // reflects the new chips.
        filterPopup.post(this::adjustPopupHeight);
    }

    /**
     * Inflates a fresh calendar each time the panel opens, binds it with no counts so it is usable
     * at once, then loadMatchCounts binds it again when the counts arrive.
     */
    public final void showDatePanel() {
        openFilterType = FILTER_DATE;
        ensurePopupShown();
        filterPopup.setVisibility(View.VISIBLE);
        filterPopup.setPadding(0, 0, 0, 0);
        optionsScroll.setVisibility(View.GONE);
        optionsEmptyView.setVisibility(View.GONE);
        datePopup.setVisibility(View.VISIBLE);
        datePopup.removeAllViews();
        LayoutInflater.from(requireContext()).inflate(R.layout.dialog_date, datePopup, true);
        ViewGroup.LayoutParams params = filterPopup.getLayoutParams();
        // Clears any fixed height left by adjustPopupHeight from an option panel, so the calendar
        // sets the panel's height.
        params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        filterPopup.setLayoutParams(params);
        bindCalendarView(null);
        loadMatchCounts();
    }

    /**
     * Builds seven days starting today, going forward, or backward on the results tab; i = 1 is
     * tomorrow, or yesterday for results.
     */
    @NonNull
    public final List<OptionItem> buildDateOptions() {
        List<OptionItem> options = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();

        for (int i = 0; i < 7; i++) {
            Calendar day = (Calendar) calendar.clone();
            day.add(Calendar.DATE, topKind == TOP_KIND_RESULT ? -i : i);
            String date = formatCalendarDate(day);
            options.add(new OptionItem(getDayLabel(day, i), date, 0, null));
        }

        return options;
    }

    /**
     * Does nothing until showDatePanel has inflated the calendar; every call sets the listeners
     * again, then recomputes the range and day marks.
     */
    public final void bindCalendarView(@Nullable List<MatchsNumber.DataBean> numberList) {
        if (datePopup == null || datePopup.getChildCount() == 0) {
            return;
        }
        TextView tvMonthDay = datePopup.findViewById(R.id.tv_month_day);
        TextView tvYear = datePopup.findViewById(R.id.tv_year);
        TextView tvLunar = datePopup.findViewById(R.id.tv_lunar);
        TextView tvCurrentDay = datePopup.findViewById(R.id.tv_current_day);
        CalendarView calendarView = datePopup.findViewById(R.id.calendarView);
        android.view.View flCurrent = datePopup.findViewById(R.id.fl_current);
        if (calendarView == null) {
            return;
        }
        setMonthText(tvMonthDay, calendarView.getCurYear(), calendarView.getCurMonth());
        if (tvYear != null) tvYear.setVisibility(View.GONE);
        if (tvLunar != null) tvLunar.setVisibility(View.GONE);
        if (tvCurrentDay != null) tvCurrentDay.setVisibility(View.GONE);
        if (flCurrent != null) flCurrent.setVisibility(View.GONE);
        // Only a click changes the filter: an unavailable date scrolls the calendar back to the
        // current selection, and an allowed one is stored and applied with the panel closed.
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                setMonthText(tvMonthDay, calendar.getYear(), calendar.getMonth());
                if (isClick) {
                    // The date is built without zero padding, so month 3 day 5 gives yyyy-3-5;
                    // normalizing makes it yyyy-03-05, which matches matchDates and compares
                    // correctly as a string.
                    String selected = normalizeDateText(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
                    if (isDateUnavailable(selected)) {
                        updateCalendarSelection(calendarView);
                        return;
                    }
                    selectedDate = selected;
                    selectedDateLabel = formatDateLabel(selectedDate);
                    applyFilter(true);
                }
            }
        });
        calendarView.setOnMonthChangeListener((year, month) -> onMonthChanged(tvMonthDay, year, month));
        calendarView.setOnYearChangeListener(year -> onYearChanged(calendarView, tvMonthDay, year));
        populateCalendar(calendarView, numberList);
    }

    /**
     * Builds a throwaway request only for its type and cid, so the counts follow the tab: hot asks
     * for type 0 and cid 0, results for type 4 and cid -1.
     */
    public final void loadMatchCounts() {
        HomeMatchFilterRequest request = buildRequest();
        ApiLoader.getMatchesNumber(request.type, request.cid).subscribe(response -> {
            // A late response is dropped if the user has since closed the date panel or switched
            // to another filter.
            if (openFilterType == FILTER_DATE && datePopup != null && datePopup.getVisibility() == View.VISIBLE) {
                List<MatchsNumber.DataBean> data = response == null ? null : response.getData();
                bindCalendarView(data);
            }
        }, throwable -> Timber.e(throwable, "get home date match numbers failed"));
    }

    private void onMonthChanged(@Nullable TextView tvMonthDay, int year, int month) {
        setMonthText(tvMonthDay, year, month);
    }

    /**
     * Takes the month of the selected day when one exists, otherwise the calendar's current month.
     */
    private void onYearChanged(@NonNull CalendarView calendarView, @Nullable TextView tvMonthDay, int year) {
        com.haibin.calendarview.Calendar selectedCalendar = calendarView.getSelectedCalendar();
        int month = selectedCalendar == null ? calendarView.getCurMonth() : selectedCalendar.getMonth();
        setMonthText(tvMonthDay, year, month);
    }

    public final void setMonthText(@Nullable TextView tvMonthDay, int year, int month) {
        if (tvMonthDay != null) {
            // Month is zero-padded to two digits, so 3 is shown as 03.
            tvMonthDay.setText(year + "年" + String.format(Locale.CHINA, "%02d", month) + "月");
        }
    }

    /**
     * With counts, the range spans the earliest to latest listed date, widened for today and the
     * selected date, then rounded out to whole months; without counts fixed spans are used. It
     * ends by scrolling to the selection.
     */
    public final void populateCalendar(@Nullable CalendarView calendarView, @Nullable List<MatchsNumber.DataBean> numberList) {
        if (calendarView == null) {
            return;
        }
        matchDates.clear();
        // A non-null but empty list still sets the flag and leaves matchDates empty, so
        // isDateUnavailable then rejects every date the kind allows.
        hasMatchNumbers = numberList != null;
        String today = getTodayIn(getFilterTimeZone());
        if (hasMatchNumbers) {
            Map<String, com.haibin.calendarview.Calendar> schemeMap = new HashMap<>();
            Calendar minDate = null;
            Calendar maxDate = null;
            for (MatchsNumber.DataBean item : numberList) {
                if (item == null || android.text.TextUtils.isEmpty(item.getMatchdate())) {
                    continue;
                }
                try {
                    String date = normalizeDateText(item.getMatchdate());
                    // Past dates on the hot tab and future dates on the results tab are skipped
                    // entirely, so they neither get a mark nor widen the range.
                    if (topKind == TOP_KIND_HOT && compareDates(date, today) < 0) {
                        continue;
                    }
                    if (topKind == TOP_KIND_RESULT && compareDates(date, today) > 0) {
                        continue;
                    }
                    Calendar current = parseCalendar(date);
                    // The range bounds include listed dates with a zero count, even though only
                    // positive counts become matchDates.
                    if (minDate == null || current.before(minDate)) {
                        minDate = (Calendar) current.clone();
                    }
                    if (maxDate == null || current.after(maxDate)) {
                        maxDate = (Calendar) current.clone();
                    }
                    if (item.getTotalmatch() > 0) {
                        matchDates.add(date);
                        // The mark's text is the match count, so a date with 5 matches shows 5 in
                        // the main color.
                        com.haibin.calendarview.Calendar scheme = makeDayScheme(current, String.valueOf(item.getTotalmatch()), getResources().getColor(R.color.main_color));
                        schemeMap.put(scheme.toString(), scheme);
                    }
                } catch (Exception ignored) {
                }
            }
            // Hot: the range starts no later than today, and with no usable entries it runs two
            // years from today.
            if (topKind == TOP_KIND_HOT) {
                Calendar todayCalendar = parseCalendar(today);
                if (minDate == null || todayCalendar.before(minDate)) minDate = todayCalendar;
                if (maxDate == null) {
                    maxDate = (Calendar) minDate.clone();
                    maxDate.add(Calendar.YEAR, 2);
                }
            } else if (topKind == TOP_KIND_RESULT) {
                Calendar todayCalendar = parseCalendar(today);
                if (maxDate == null || todayCalendar.before(maxDate)) maxDate = todayCalendar;
                if (minDate == null) {
                    minDate = (Calendar) todayCalendar.clone();
                    minDate.add(Calendar.YEAR, -2);
                }
            } else if (minDate == null || maxDate == null) {
                minDate = Calendar.getInstance();
                minDate.add(Calendar.YEAR, -2);
                maxDate = Calendar.getInstance();
                maxDate.add(Calendar.YEAR, 2);
            }
            // The selected date, clamped by resolveSelectedDate, must lie inside the range so the
            // calendar can scroll to it.
            String selected = resolveSelectedDate(today);
            Calendar selectedCalendar = parseCalendar(selected);
            if (minDate == null || selectedCalendar.before(minDate)) minDate = (Calendar) selectedCalendar.clone();
            if (maxDate == null || selectedCalendar.after(maxDate)) maxDate = (Calendar) selectedCalendar.clone();
            // Except on the results tab the range reaches at least two years past the selected
            // date; with the selection today and the data ending next month, the end moves two
            // years out.
            if (topKind != TOP_KIND_RESULT) {
                Calendar extendedMax = (Calendar) selectedCalendar.clone();
                extendedMax.add(Calendar.YEAR, 2);
                if (maxDate.before(extendedMax)) maxDate = extendedMax;
            }
            // Widening to whole months lets markUnmatchedDays also mark days in the edge months
            // that lie outside the data.
            Calendar startDate = getStartOfMonth(minDate);
            Calendar endDate = getEndOfMonth(maxDate);
            // Runs after the count marks and only touches days missing from matchDates, so it
            // never replaces a count mark.
            markUnmatchedDays(schemeMap, startDate, endDate);
            calendarView.setSchemeDate(schemeMap);
            // java.util.Calendar months are zero-based and the calendar widget's are one-based,
            // hence the + 1 on each month.
            calendarView.setRange(
                    startDate.get(Calendar.YEAR),
                    startDate.get(Calendar.MONTH) + 1,
                    startDate.get(Calendar.DAY_OF_MONTH),
                    endDate.get(Calendar.YEAR),
                    endDate.get(Calendar.MONTH) + 1,
                    endDate.get(Calendar.DAY_OF_MONTH)
            );
        } else {
            // Without counts all marks are cleared: hot runs from today for two years, results
            // from two years ago up to today, and other kinds two years either side of now.
            calendarView.setSchemeDate(new HashMap<>());
            if (topKind == TOP_KIND_HOT) {
                setCalendarRange(calendarView, today, 2);
            } else if (topKind == TOP_KIND_RESULT) {
                Calendar minDate = Calendar.getInstance();
                minDate.add(Calendar.YEAR, -2);
                Calendar maxDate = parseCalendar(today);
                calendarView.setRange(
                        minDate.get(Calendar.YEAR),
                        minDate.get(Calendar.MONTH) + 1,
                        minDate.get(Calendar.DAY_OF_MONTH),
                        maxDate.get(Calendar.YEAR),
                        maxDate.get(Calendar.MONTH) + 1,
                        maxDate.get(Calendar.DAY_OF_MONTH)
                );
            } else {
                Calendar minDate = Calendar.getInstance();
                minDate.add(Calendar.YEAR, -2);
                Calendar maxDate = Calendar.getInstance();
                maxDate.add(Calendar.YEAR, 2);
                calendarView.setRange(
                        minDate.get(Calendar.YEAR),
                        minDate.get(Calendar.MONTH) + 1,
                        minDate.get(Calendar.DAY_OF_MONTH),
                        maxDate.get(Calendar.YEAR),
                        maxDate.get(Calendar.MONTH) + 1,
                        maxDate.get(Calendar.DAY_OF_MONTH)
                );
            }
        }
        updateCalendarSelection(calendarView);
    }

    /**
     * Sets a range from the parsed start date to the same day addYears later; an unparseable start
     * falls back to now through parseCalendar.
     */
    public static void setCalendarRange(@NonNull CalendarView calendarView, @NonNull String startDate, int addYears) {
        Calendar minDate = parseCalendar(startDate);
        Calendar maxDate = (Calendar) minDate.clone();
        maxDate.add(Calendar.YEAR, addYears);
        calendarView.setRange(
                minDate.get(Calendar.YEAR),
                minDate.get(Calendar.MONTH) + 1,
                minDate.get(Calendar.DAY_OF_MONTH),
                maxDate.get(Calendar.YEAR),
                maxDate.get(Calendar.MONTH) + 1,
                maxDate.get(Calendar.DAY_OF_MONTH)
        );
    }

    /**
     * An empty selection scrolls to the current day; otherwise the selection is first clamped by
     * the top kind, so the hot tab never scrolls before today.
     */
    public final void updateCalendarSelection(@Nullable CalendarView calendarView) {
        if (calendarView == null) {
            return;
        }
        if (android.text.TextUtils.isEmpty(selectedDate)) {
            calendarView.scrollToCurrent();
            return;
        }

        String selected = resolveSelectedDate(getTodayIn(getFilterTimeZone()));
        Calendar calendar = parseCalendar(selected);
        calendarView.scrollToCalendar(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
        );
    }

    // Keeps the selected date within the range allowed by the top kind
    public final String resolveSelectedDate(@NonNull String today) {
        // On the results tab a stored date of tomorrow resolves to today; on the hot tab a stored
        // date of yesterday also resolves to today.
        String currentDate = android.text.TextUtils.isEmpty(selectedDate) ? today : normalizeDateText(selectedDate);
        if (topKind == TOP_KIND_HOT && compareDates(currentDate, today) < 0) {
            return today;
        }
        if (topKind == TOP_KIND_RESULT && compareDates(currentDate, today) > 0) {
            return today;
        }
        return currentDate;
    }

    /**
     * Called by the option loaders so a list that arrives while its panel is open is redrawn, and
     * ignored otherwise.
     */
    public final void refreshIfOpen(int filterType) {
        if (isPopupShowing() && openFilterType == filterType) {
            showFilterPanel(filterType);
        }
    }

    /**
     * The list page always reloads; multi-select filters keep the panel open and just recolor the
     * chips, while single-choice filters pass true to close it.
     */
    public final void applyFilter(boolean closePopup) {
        filterRequest = buildRequest();
        refreshButtonLabels();
        if (closePopup) {
            hidePopup();
        } else {
            refreshOptionChips();
        }
        FragmentMatchCatListH5 listFragment = getListFragment();
        if (listFragment != null) {
            listFragment.applyFilterRequest(filterRequest.copy(), true);
        }
    }

    /**
     * Resets every selection, with the date back to today, and rebuilds the request; the filterBar
     * check lets this run before onInitView, and the list reloads only when refresh is true and a
     * page exists.
     */
    public void resetFilters(boolean refresh) {
        selectedLeagues.clear();
        selectedZhubos.clear();
        selectedTeams.clear();
        selectedMatchType = 0;
        selectedDate = getToday();
        selectedDateLabel = "";
        hasMatchNumbers = false;
        matchDates.clear();
        openFilterType = 0;
        filterRequest = buildRequest();
        if (isPopupShowing()) {
            hidePopup();
        }
        if (filterBar != null) {
            refreshButtonLabels();
        }
        FragmentMatchCatListH5 listFragment = getListFragment();
        if (refresh && listFragment != null) {
            listFragment.applyFilterRequest(filterRequest.copy(), true);
        }
    }

    /**
     * Returns null before setupPager has run or if index 0 holds some other fragment type.
     */
    @Nullable
    public final FragmentMatchCatListH5 getListFragment() {
        if (fragments.size() < 1) {
            return null;
        }
        Fragment fragment = fragments.get(0);
        return fragment instanceof FragmentMatchCatListH5 ? (FragmentMatchCatListH5) fragment : null;
    }

    /**
     * The option is stored as the tag so refreshOptionChips can recolor chips later without
     * rebuilding them.
     */
    public final TextView createOptionView(@NonNull OptionItem option, int filterType) {
        TextView textView = new TextView(requireContext());
        textView.setTag(option);
        textView.setText(option.label);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setEllipsize(android.text.TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(isOptionSelected(option, filterType) ? Color.WHITE : Color.parseColor("#333333"));
        textView.setBackgroundResource(isOptionSelected(option, filterType)
                ? R.drawable.bg_home_filter_chip_selected
                : R.drawable.bg_home_filter_chip_normal);
        // League and team chips wrap their text between 78dp and 154dp, zhubo chips split the row
        // into four columns, and other chips are 83dp wide.
        boolean wideChip = filterType == FILTER_LEAGUE || filterType == FILTER_TEAM;
        boolean fillFourColumns = filterType == FILTER_ZHUBO;
        textView.setPadding(wideChip ? dpToPx(14) : dpToPx(6), 0, wideChip ? dpToPx(14) : dpToPx(6), 0);
        if (wideChip) {
            textView.setMinWidth(dpToPx(78));
            textView.setMaxWidth(dpToPx(154));
        }
        int itemWidth = wideChip ? ViewGroup.LayoutParams.WRAP_CONTENT : dpToPx(83);
        if (fillFourColumns) {
            // With density 1 on a 360px screen: content is 336, minus 24 is 312, divided by 4
            // gives 78, which is above the 64 floor.
            int contentWidth = getResources().getDisplayMetrics().widthPixels - dpToPx(24);
            itemWidth = Math.max(dpToPx(64), (contentWidth - dpToPx(24)) / 4);
        }
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(itemWidth, dpToPx(29));
        params.rightMargin = dpToPx(6);
        params.bottomMargin = dpToPx(14);
        textView.setLayoutParams(params);
        textView.setOnClickListener(view -> onOptionViewClick(option, filterType, view));
        return textView;
    }

    private void onOptionViewClick(@NonNull OptionItem option, int filterType, @NonNull View view) {
        onOptionChosen(option, filterType);
    }

    /**
     * Reads openFilterType rather than taking a type, so it must run while the panel whose chips
     * are shown is still open.
     */
    public final void refreshOptionChips() {
        if (optionsFlow == null) {
            return;
        }
        for (int i = 0; i < optionsFlow.getChildCount(); i++) {
            View child = optionsFlow.getChildAt(i);
            if (!(child instanceof TextView) || !(child.getTag() instanceof OptionItem)) {
                continue;
            }
            TextView textView = (TextView) child;
            boolean selected = isOptionSelected((OptionItem) child.getTag(), openFilterType);
            textView.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
            textView.setBackgroundResource(selected ? R.drawable.bg_home_filter_chip_selected : R.drawable.bg_home_filter_chip_normal);
        }
    }

    /**
     * Each list gets an all option at index 0 with an empty value, only if it is non-empty; match
     * type has three fixed options and date has the seven days from buildDateOptions.
     */
    @NonNull
    public final List<OptionItem> buildOptions(int filterType) {
        List<OptionItem> options = new ArrayList<>();
        if (filterType == FILTER_ZHUBO) {
            for (LiveZhuboEntry zhubo : zhubos) {
                // Zhubos without a username are left out, because the username is the option value
                // and the selection key.
                if (zhubo != null && !android.text.TextUtils.isEmpty(zhubo.username)) {
                    options.add(new OptionItem(zhubo.getDisplayName(), zhubo.username, 0, zhubo));
                }
            }
            addAllOption(options);
        } else if (filterType == FILTER_LEAGUE) {
            for (CatEntry league : leagues) {
                // matchesLeagueFilter narrows leagues to the tab's sport, or to the chosen match
                // type on the results tab.
                if (matchesLeagueFilter(league)) {
                    options.add(new OptionItem(getLeagueName(league), String.valueOf(league.id), league.id, league));
                }
            }
            addAllOption(options);
        } else if (filterType == FILTER_TEAM) {
            for (TeamEntry team : teams) {
                if (team != null && team.teamId > 0 && !android.text.TextUtils.isEmpty(team.teamName)) {
                    options.add(new OptionItem(team.teamName, String.valueOf(team.teamId), team.teamId, team));
                }
            }
            addAllOption(options);
        } else if (filterType == FILTER_MATCH_TYPE) {
            options.clear();
            options.add(new OptionItem("全部", "0", 0, null));
            options.add(new OptionItem("足球", "1", 1, null));
            options.add(new OptionItem("篮球", "2", 2, null));
        } else if (filterType == FILTER_DATE) {
            options.clear();
            options.addAll(buildDateOptions());
        }
        return options;
    }

    /**
     * The all option, which has an empty value, counts as selected exactly when nothing of that
     * kind is selected; the others compare keys against the selection lists.
     */
    public final boolean isOptionSelected(@NonNull OptionItem option, int filterType) {
        if (filterType == FILTER_ZHUBO) {
            return android.text.TextUtils.isEmpty(option.value)
                    ? selectedZhubos.isEmpty()
                    : isZhuboSelected(option.value);
        }
        if (filterType == FILTER_LEAGUE) {
            return android.text.TextUtils.isEmpty(option.value)
                    ? selectedLeagues.isEmpty()
                    : isLeagueSelected((CatEntry) option.data);
        }
        if (filterType == FILTER_TEAM) {
            return android.text.TextUtils.isEmpty(option.value)
                    ? selectedTeams.isEmpty()
                    : isTeamSelected(option.intValue);
        }
        if (filterType == FILTER_MATCH_TYPE) {
            return option.intValue == selectedMatchType;
        }
        if (filterType == FILTER_DATE) {
            return option.value.equals(selectedDate);
        }
        return false;
    }

    /**
     * League, team and zhubo choices toggle one entry and keep the panel open; match type and date
     * replace the value and close it.
     */
    public final void onOptionChosen(@NonNull OptionItem option, int filterType) {
        if (filterType == FILTER_ZHUBO) {
            toggleZhuboOption(option);
            applyFilter(false);
        } else if (filterType == FILTER_LEAGUE) {
            toggleLeagueOption(option);
            applyFilter(false);
        } else if (filterType == FILTER_TEAM) {
            toggleTeamOption(option);
            applyFilter(false);
        } else if (filterType == FILTER_MATCH_TYPE) {
            selectedMatchType = option.intValue;
            // Changing match type drops leagues of another sport before the request is rebuilt.
            pruneLeagueSelection();
            applyFilter(true);
        } else if (filterType == FILTER_DATE) {
            selectedDate = option.value;
            selectedDateLabel = formatDateLabel(selectedDate);
            applyFilter(true);
        }
    }

    /**
     * The all option clears the selection; any other option adds its league or removes the first
     * selected league with the same key.
     */
    public final void toggleLeagueOption(@NonNull OptionItem option) {
        if (android.text.TextUtils.isEmpty(option.value)) {
            selectedLeagues.clear();
            return;
        }
        CatEntry entry = option.data instanceof CatEntry ? (CatEntry) option.data : null;
        if (entry == null) {
            return;
        }
        // The key joins type and id, so the same id under football and under basketball counts as
        // two leagues.
        String key = getLeagueKey(entry);
        for (int i = 0; i < selectedLeagues.size(); i++) {
            if (key.equals(getLeagueKey(selectedLeagues.get(i)))) {
                selectedLeagues.remove(i);
                return;
            }
        }
        selectedLeagues.add(entry);
    }

    /**
     * Same toggle as for leagues, keyed by teamId; options without a positive teamId change
     * nothing.
     */
    public final void toggleTeamOption(@NonNull OptionItem option) {
        if (android.text.TextUtils.isEmpty(option.value)) {
            selectedTeams.clear();
            return;
        }
        TeamEntry entry = option.data instanceof TeamEntry ? (TeamEntry) option.data : null;
        if (entry == null || entry.teamId <= 0) {
            return;
        }
        for (int i = 0; i < selectedTeams.size(); i++) {
            if (selectedTeams.get(i).teamId == entry.teamId) {
                selectedTeams.remove(i);
                return;
            }
        }
        selectedTeams.add(entry);
    }

    /**
     * Same toggle again, keyed by username; options without a username change nothing.
     */
    public final void toggleZhuboOption(@NonNull OptionItem option) {
        if (android.text.TextUtils.isEmpty(option.value)) {
            selectedZhubos.clear();
            return;
        }
        LiveZhuboEntry entry = option.data instanceof LiveZhuboEntry ? (LiveZhuboEntry) option.data : null;
        if (entry == null || android.text.TextUtils.isEmpty(entry.username)) {
            return;
        }
        for (int i = 0; i < selectedZhubos.size(); i++) {
            if (entry.username.equals(selectedZhubos.get(i).username)) {
                selectedZhubos.remove(i);
                return;
            }
        }
        selectedZhubos.add(entry);
    }

    public final boolean isLeagueSelected(@Nullable CatEntry league) {
        if (league == null) {
            return false;
        }
        String key = getLeagueKey(league);
        for (CatEntry selectedLeague : selectedLeagues) {
            if (key.equals(getLeagueKey(selectedLeague))) {
                return true;
            }
        }
        return false;
    }

    // Drops selected leagues that do not belong to the chosen match type
    public final void pruneLeagueSelection() {
        // Iterates backward so removing an entry does not shift the ones not yet checked; with
        // type 1 chosen, a type 2 league at index 0 of two is removed after index 1 is checked.
        if (selectedMatchType == 0 || selectedLeagues.isEmpty()) {
            return;
        }
        for (int i = selectedLeagues.size() - 1; i >= 0; i--) {
            CatEntry league = selectedLeagues.get(i);
            if (league == null || league.type != selectedMatchType) {
                selectedLeagues.remove(i);
            }
        }
    }

    /**
     * Football and basketball tabs show only leagues whose type equals topKind; results with a
     * match type chosen show that type only; other cases show every non-null league.
     */
    public final boolean matchesLeagueFilter(@Nullable CatEntry league) {
        if (league == null) {
            return false;
        }
        if (topKind == TOP_KIND_FOOTBALL || topKind == TOP_KIND_BASKETBALL) {
            return league.type == topKind;
        }
        if (topKind == TOP_KIND_RESULT && selectedMatchType != 0) {
            return league.type == selectedMatchType;
        }
        return true;
    }

    /**
     * An empty list gets no all option, so showFilterPanel shows its empty text rather than a lone
     * chip.
     */
    public final void addAllOption(@NonNull List<OptionItem> options) {
        if (!options.isEmpty()) {
            options.add(0, new OptionItem("全部", "", 0, null));
        }
    }

    public final boolean isTeamSelected(int teamId) {
        if (teamId <= 0) {
            return false;
        }
        for (TeamEntry team : selectedTeams) {
            if (team != null && team.teamId == teamId) {
                return true;
            }
        }
        return false;
    }

    public final boolean isZhuboSelected(@Nullable String value) {
        if (android.text.TextUtils.isEmpty(value)) {
            return false;
        }
        for (LiveZhuboEntry zhubo : selectedZhubos) {
            if (zhubo != null && value.equals(zhubo.username)) {
                return true;
            }
        }
        return false;
    }

    /**
     * One selection shows its name and more show a count through getSelectionLabel; the match-type
     * button shows the chosen type's name, and the date button shows selectedDateLabel when set.
     */
    public final void refreshButtonLabels() {
        for (FilterButton filterButton : filterButtons) {
            String text = filterButton.defaultText;
            if (filterButton.filterType == FILTER_ZHUBO && !selectedZhubos.isEmpty()) {
                text = getSelectionLabel(filterButton.defaultText, selectedZhubos.size(), selectedZhubos.get(0).getDisplayName());
            } else if (filterButton.filterType == FILTER_LEAGUE && !selectedLeagues.isEmpty()) {
                text = getSelectionLabel(filterButton.defaultText, selectedLeagues.size(), getLeagueName(selectedLeagues.get(0)));
            } else if (filterButton.filterType == FILTER_TEAM && !selectedTeams.isEmpty()) {
                text = getSelectionLabel(filterButton.defaultText, selectedTeams.size(), selectedTeams.get(0).teamName);
            } else if (filterButton.filterType == FILTER_MATCH_TYPE) {
                text = selectedMatchType == 1 ? "足球" : selectedMatchType == 2 ? "篮球" : filterButton.defaultText;
            } else if (filterButton.filterType == FILTER_DATE && !android.text.TextUtils.isEmpty(selectedDateLabel)) {
                text = selectedDateLabel;
            }
            filterButton.textView.setText(text);
        }
    }

    /**
     * dismiss also triggers onPopupDismissed; clearing popupWindow afterwards makes isPopupShowing
     * false and makes ensurePopupShown create a new window next time.
     */
    public final void hidePopup() {
        openFilterType = 0;
        if (filterMask != null) {
            filterMask.setVisibility(View.GONE);
        }
        if (filterPopup != null) {
            filterPopup.setVisibility(View.GONE);
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public final void setThirdConfigVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        if (thirdConfigScroll != null) {
            thirdConfigScroll.setVisibility(visibility);
        }
        if (thirdConfigContainer != null) {
            thirdConfigContainer.setVisibility(visibility);
        }
    }

    /**
     * Starts up to three independent requests that can finish in any order; each one replaces its
     * list, drops duplicates and refreshes only its own panel if open.
     */
    public final void loadFilterOptions() {
        ApiLoader.getCatList(0, 1, 1).subscribe(entries -> {
            leagues.clear();
            Set<String> leagueSet = new HashSet<>();
            if (entries != null) {
                for (CatEntry entry : entries) {
                    if (entry == null) {
                        continue;
                    }
                    // The dedupe key joins id and type, so a league id shared by two sports is
                    // kept once per sport.
                    String key = entry.id + ":" + entry.type;
                    if (leagueSet.add(key)) {
                        leagues.add(entry);
                    }
                }
            }
            refreshIfOpen(FILTER_LEAGUE);
        }, throwable -> Timber.e(throwable, "get home league filters failed"));

        // Zhubo options load only on the hot and results tabs.
        if (topKind == TOP_KIND_HOT || topKind == TOP_KIND_RESULT) {
            ApiLoader.getLiveZhuboList().subscribe(entries -> {
                zhubos.clear();
                Set<String> zhuboSet = new HashSet<>();
                if (entries != null) {
                    for (LiveZhuboEntry entry : entries) {
                        if (entry == null || android.text.TextUtils.isEmpty(entry.username)) {
                            continue;
                        }
                        if (zhuboSet.add(entry.username)) {
                            zhubos.add(entry);
                        }
                    }
                }
                refreshIfOpen(FILTER_ZHUBO);
            }, throwable -> Timber.e(throwable, "get home zhubo filters failed"));
        }

        // Teams load only for a sport type of 1 or 2; a league tab also passes its league id as
        // cid so only that league's teams come back.
        int sportType = getFilterSportType();
        if (sportType == 1 || sportType == 2) {
            int cid = topKind == TOP_KIND_LEAGUE ? leagueId : 0;
            ApiLoader.getTeamListWithCids(sportType, cid).subscribe(entries -> {
                teams.clear();
                Set<Integer> teamSet = new HashSet<>();
                if (entries != null) {
                    for (TeamEntry team : entries) {
                        if (team == null || team.teamId <= 0) {
                            continue;
                        }
                        if (teamSet.add(team.teamId)) {
                            teams.add(team);
                        }
                    }
                }
                refreshIfOpen(FILTER_TEAM);
            }, throwable -> Timber.e(throwable, "get home team filters failed"));
        }
    }

    public final void loadThirdEntry() {
        ApiLoader.getThirdEntry("1").subscribe(new Consumer<ThirdEntryBean>() {
            @Override
            public void accept(ThirdEntryBean thirdEntryBean) {
                // The response can arrive after the fragment has been detached, so it stops before
                // touching any views.
                if (!isAdded() || getActivity() == null) {
                    return;
                }
                ThirdEntryBean.DataBean dataBean = thirdEntryBean == null ? null : thirdEntryBean.getData();
                // Any status other than 1 clears and hides the strip; otherwise it is shown only
                // if the helper added at least one child.
                if (dataBean == null || dataBean.getAndroidStatus() != 1) {
                    thirdConfigContainer.removeAllViews();
                    setThirdConfigVisible(false);
                    return;
                }
                ThirdEntryConfigHelper.addThirdEntryConfigs(thirdConfigContainer, dataBean, getActivity(), null, null);
                setThirdConfigVisible(thirdConfigContainer.getChildCount() > 0);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Timber.e(throwable, "load third entry config failed");
                if (thirdConfigContainer != null) {
                    thirdConfigContainer.removeAllViews();
                }
                setThirdConfigVisible(false);
            }
        });
    }

    // Moves the filter panel into a popup shown below the filter header
    public final void ensurePopupShown() {
        if (!isAdded() || getActivity() == null || filterPopup == null) {
            return;
        }

        // The root is created once and reused; clicking it, outside the panel, closes the popup.
        if (popupRoot == null) {
            popupRoot = new FrameLayout(requireContext());
            popupRoot.setBackgroundColor(Color.parseColor("#AB000000"));
            popupRoot.setClickable(true);
            popupRoot.setOnClickListener(view -> hidePopup());
        }

        ViewGroup currentParent = filterPopup.getParent() instanceof ViewGroup
                ? (ViewGroup) filterPopup.getParent()
                : null;
        // The panel is moved in only when it is not already in the root, and marking it clickable
        // stops taps inside it from reaching the root's close listener.
        if (currentParent != popupRoot) {
            if (currentParent != null) {
                currentParent.removeView(filterPopup);
            }
            popupRoot.removeAllViews();
            filterPopup.setClickable(true);
            popupRoot.addView(filterPopup, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
        }

        View anchorView = getActivity().getWindow().getDecorView();
        int yOffset = getPopupOffset(anchorView);
        // The window fills from the header's bottom edge to the bottom of the decor view, with a
        // floor of 1px when the offset is as large as the decor height.
        int height = Math.max(1, anchorView.getHeight() - yOffset);
        // An open window is moved and resized in place rather than shown again, which is what lets
        // toggleFilterPanel switch panels without closing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.update(0, yOffset, -1, height);
            return;
        }

        popupWindow = new PopupWindow(popupRoot, -1, height, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOnDismissListener(this::onPopupDismissed);
        popupWindow.showAtLocation(anchorView, 8388659, 0, yOffset);
    }

    // Puts the filter panel back into its original parent
    public final void restorePopupView() {
        if (filterPopup == null || popupHomeParent == null) {
            return;
        }

        ViewGroup currentParent = filterPopup.getParent() instanceof ViewGroup
                ? (ViewGroup) filterPopup.getParent()
                : null;
        if (currentParent == popupHomeParent) {
            return;
        }
        if (currentParent != null) {
            currentParent.removeView(filterPopup);
        }

        // The recorded index is capped by the current child count, so index 3 in a parent that now
        // has 2 children inserts at 2.
        int insertIndex = popupHomeIndex < 0 ? popupHomeParent.getChildCount() : Math.min(popupHomeIndex, popupHomeParent.getChildCount());
        popupHomeParent.addView(filterPopup, insertIndex, popupHomeParams);
    }

    /**
     * Also runs when the window is closed by an outside touch or back press, not only by
     * hidePopup; isPopupShowing stays false because it checks isShowing.
     */
    private void onPopupDismissed() {
        openFilterType = 0;
        if (filterPopup != null) {
            filterPopup.setVisibility(View.GONE);
        }
    }

    private void onPopupMaskClick(View view) {
        hidePopup();
    }

    /**
     * Gives the header's bottom edge relative to the decor view, plus 15dp; with the header top at
     * 200px, height 100px and density 2, the offset is 330px.
     */
    public final int getPopupOffset(@Nullable View anchorView) {
        if (anchorView == null || filterHeader == null) {
            return 0;
        }
        int[] anchorLocation = new int[2];
        int[] panelLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);
        filterHeader.getLocationOnScreen(panelLocation);
        return Math.max(0, panelLocation[1] - anchorLocation[1] + filterHeader.getHeight() + dpToPx(15));
    }

    public final void showOptionPanel() {
        filterPopup.setPadding(dpToPx(12), dpToPx(8), dpToPx(12), dpToPx(12));
        optionsScroll.setVisibility(View.VISIBLE);
        optionsEmptyView.setVisibility(View.GONE);
        datePopup.setVisibility(View.GONE);
    }

    /**
     * Puts both heights back to wrap content so the new chips are measured freely instead of
     * inside the last fixed height, and returns the scroll to the top.
     */
    public final void resetPopupLayout() {
        ViewGroup.LayoutParams params = filterPopup.getLayoutParams();
        params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        filterPopup.setLayoutParams(params);
        ViewGroup.LayoutParams scrollParams = optionsScroll.getLayoutParams();
        scrollParams.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        optionsScroll.setLayoutParams(scrollParams);
        optionsScroll.scrollTo(0, 0);
    }

    public final void adjustPopupHeight() {
        if (filterPopup == null || !isPopupShowing()) {
            return;
        }
        // The date and match-type panels keep their wrap-content height.
        if (openFilterType == FILTER_DATE || openFilterType == FILTER_MATCH_TYPE) {
            return;
        }
        int minHeight = dpToPx(200);
        int maxHeight = dpToPx(320);
        int contentHeight = optionsEmptyView.getVisibility() == View.VISIBLE
                ? optionsEmptyView.getMeasuredHeight() + filterPopup.getPaddingTop() + filterPopup.getPaddingBottom()
                : optionsFlow.getMeasuredHeight() + filterPopup.getPaddingTop() + filterPopup.getPaddingBottom();
        // Clamps content height to 200dp to 320dp; at density 2 a flow of 800px plus 40px padding
        // gives 840, which is cut to 640, and the scroll area gets 600.
        int targetHeight = Math.max(minHeight, Math.min(maxHeight, contentHeight));
        ViewGroup.LayoutParams params = filterPopup.getLayoutParams();
        params.height = targetHeight;
        filterPopup.setLayoutParams(params);
        ViewGroup.LayoutParams scrollParams = optionsScroll.getLayoutParams();
        scrollParams.height = Math.max(0, targetHeight - filterPopup.getPaddingTop() - filterPopup.getPaddingBottom());
        optionsScroll.setLayoutParams(scrollParams);
    }

    public final int dpToPx(float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 12dp at density 2.625 is 31.5,
        // which becomes 32.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public final boolean isPopupShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    // Marks every day in range without matches with a grey placeholder scheme
    public final void markUnmatchedDays(Map<String, com.haibin.calendarview.Calendar> schemeMap, Calendar startDate, Calendar endDate) {
        if (schemeMap == null || startDate == null || endDate == null) {
            return;
        }
        // Walks the range one day at a time including endDate, so a range of several years adds
        // one map entry per day without matches.
        Calendar current = (Calendar) startDate.clone();
        while (!current.after(endDate)) {
            String date = formatCalendarDate(current);
            if (!matchDates.contains(date)) {
                com.haibin.calendarview.Calendar scheme = makeDayScheme(current, NO_MATCH_LABEL, 0xFFCFCFCF);
                schemeMap.put(scheme.toString(), scheme);
            }
            current.add(Calendar.DATE, 1);
        }
    }

    @NonNull
    public static Calendar parseCalendar(String dateText) {
        Calendar calendar = Calendar.getInstance();
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            format.setLenient(false);
            Date date = format.parse(normalizeDateText(dateText));
            if (date != null) {
                calendar.setTime(date);
            }
        } catch (Exception ignored) {
        }
        return calendar;
    }

    // Converts "yyyy-M-d" to "yyyy-MM-dd"; empty input yields today
    private static String normalizeDateText(String dateText) {
        if (android.text.TextUtils.isEmpty(dateText)) {
            return getToday();
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
            format.setLenient(false);
            Date date = format.parse(dateText);
            if (date != null) {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
            }
        } catch (Exception ignored) {
        }
        // Text that does not parse as yyyy-M-d is returned unchanged.
        return dateText;
    }

    /**
     * Plain string comparison works because both sides are zero-padded yyyy-MM-dd with four-digit
     * years, so text order equals date order.
     */
    public static int compareDates(String leftDate, String rightDate) {
        return normalizeDateText(leftDate).compareTo(normalizeDateText(rightDate));
    }

    @NonNull
    public final Calendar getStartOfMonth(@NonNull Calendar calendar) {
        Calendar result = (Calendar) calendar.clone();
        result.set(Calendar.DAY_OF_MONTH, 1);
        return result;
    }

    @NonNull
    public final Calendar getEndOfMonth(@NonNull Calendar calendar) {
        Calendar result = (Calendar) calendar.clone();
        // Uses the month's actual length, so February ends on 28 or 29 depending on the year.
        result.set(Calendar.DAY_OF_MONTH, result.getActualMaximum(Calendar.DAY_OF_MONTH));
        return result;
    }

    @NonNull
    public static String formatCalendarDate(@NonNull Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    @NonNull
    public final com.haibin.calendarview.Calendar makeDayScheme(@NonNull Calendar calendar, @NonNull String label, int color) {
        return createScheme(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                label,
                color
        );
    }

    /**
     * The label and color are set both as the day's main mark and as an entry in its mark list.
     */
    @NonNull
    public final com.haibin.calendarview.Calendar createScheme(int year, int month, int day, @NonNull String label, int color) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(label);
        calendar.addScheme(color, label);
        return calendar;
    }

    /**
     * Returns the no-match label for a date without matches once counts are known, otherwise the
     * widget's lunar text for that day.
     */
    public final String getCalendarLabel(@Nullable com.haibin.calendarview.Calendar calendar) {
        if (calendar == null) {
            return "";
        }
        String date = normalizeDateText(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
        if (hasMatchNumbers && !matchDates.contains(date)) {
            return NO_MATCH_LABEL;
        }
        return calendar.getLunar();
    }

    /**
     * Checked in order: hot rejects dates before today, results reject dates after today, then
     * with counts known any date not in matchDates is rejected.
     */
    public final boolean isDateUnavailable(String date) {
        if (topKind == TOP_KIND_HOT && isBeforeToday(date)) {
            return true;
        }
        if (topKind == TOP_KIND_RESULT && isAfterToday(date)) {
            return true;
        }
        return hasMatchNumbers && !matchDates.contains(normalizeDateText(date));
    }

    public final boolean isBeforeToday(String date) {
        // Today is taken in the request's time zone, so on the hot tab it follows the
        // Asia/Shanghai day rather than the device's.
        return compareDates(date, getTodayIn(getFilterTimeZone())) < 0;
    }

    public final boolean isAfterToday(String date) {
        return compareDates(date, getTodayIn(getFilterTimeZone())) > 0;
    }

    /**
     * Offset 0 gets the same-day label and offset 1 gets the next-day label, or the previous-day
     * label on the results tab; other offsets show MM-dd.
     */
    @NonNull
    public final String getDayLabel(@NonNull Calendar calendar, int offset) {
        if (offset == 0) {
            return "今天";
        }
        if (topKind != TOP_KIND_RESULT && offset == 1) {
            return "明天";
        }
        if (topKind == TOP_KIND_RESULT && offset == 1) {
            return "昨天";
        }
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    public final String formatDateLabel(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date target = format.parse(date);
            Date today = format.parse(getToday());
            if (target == null || today == null) {
                return date;
            }
            Calendar targetCalendar = Calendar.getInstance();
            targetCalendar.setTime(target);
            Calendar todayCalendar = Calendar.getInstance();
            todayCalendar.setTime(today);
            // Integer division of epoch milliseconds by 86400000, the number of milliseconds in a
            // day, gives whole day numbers; their difference of -1, 0 or 1 picks a word, and any
            // other difference shows the full date.
            long diff = targetCalendar.getTimeInMillis() / 86400000L - todayCalendar.getTimeInMillis() / 86400000L;
            if (diff == 0) {
                return "今天";
            }
            if (diff == 1) {
                return "明天";
            }
            if (diff == -1) {
                return "昨天";
            }
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(target);
        } catch (Exception ignored) {
            // Input that fails to parse is returned as it was given.
            return date;
        }
    }

    @NonNull
    public final TimeZone getFilterTimeZone() {
        // buildRequest sets zoneId to the device zone, except on the hot tab where it is
        // Asia/Shanghai; with no request yet the device zone is used.
        String zoneId = filterRequest == null ? null : filterRequest.zoneId;
        return TimeZone.getTimeZone(android.text.TextUtils.isEmpty(zoneId) ? TimeZone.getDefault().getID() : zoneId);
    }

    public static String getToday() {
        return getTodayIn(TimeZone.getDefault());
    }

    public static String getTodayIn(@Nullable TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // A null zone falls back to the device default; the pattern yields zero-padded yyyy-MM-dd
        // like every other date field here.
        format.setTimeZone(timeZone == null ? TimeZone.getDefault() : timeZone);
        return TimeUtils.date2String(new Date(), format);
    }

    @NonNull
    public final String getLeagueKey(@Nullable CatEntry league) {
        // A null league gives an empty key, which joinLeagueKeys skips.
        return league == null ? "" : league.type + ":" + league.id;
    }

    @NonNull
    public final String joinLeagueKeys() {
        // Joins type:id keys with commas, so two leagues give something like 1:12,2:7; an empty
        // selection gives an empty string.
        StringBuilder cids = new StringBuilder();
        for (CatEntry league : selectedLeagues) {
            String key = getLeagueKey(league);
            if (android.text.TextUtils.isEmpty(key)) {
                continue;
            }
            if (cids.length() > 0) {
                cids.append(",");
            }
            cids.append(key);
        }
        return cids.toString();
    }

    @NonNull
    public final String joinTeamIds() {
        // Joins positive team ids with commas, skipping null entries and ids of 0 or less.
        StringBuilder teamIds = new StringBuilder();
        for (TeamEntry team : selectedTeams) {
            if (team == null || team.teamId <= 0) {
                continue;
            }
            if (teamIds.length() > 0) {
                teamIds.append(",");
            }
            teamIds.append(team.teamId);
        }
        return teamIds.toString();
    }

    /**
     * Zero selected returns the default text, one returns that entry's name, and more return a
     * count label such as the one for 3 items.
     */
    public final String getSelectionLabel(String defaultText, int selectedCount, String firstLabel) {
        if (selectedCount <= 0) {
            return defaultText;
        }
        if (selectedCount == 1) {
            return firstLabel;
        }
        return "已选" + selectedCount + "项";
    }

    /**
     * Returns 1 or 2 for the football and basketball tabs, the league's type on a league tab, and
     * 0 for hot and results, which loadFilterOptions reads as no team list.
     */
    public final int getFilterSportType() {
        if (topKind == TOP_KIND_FOOTBALL || topKind == TOP_KIND_BASKETBALL) {
            return topKind;
        }
        if (topKind == TOP_KIND_LEAGUE) {
            return leagueType;
        }
        return 0;
    }

    @NonNull
    public final HomeMatchFilterRequest buildRequest() {
        HomeMatchFilterRequest request = new HomeMatchFilterRequest();
        request.topKind = topKind;
        // Defaults shared by every kind; the branches below then set the hot flag, type, cid and
        // league filters for each top kind.
        request.pageSize = 20;
        // When no date is chosen, the device-zone today is sent. The hot branch below overrides
        // zoneId after this default is set and clamps starttime to today in that zone.
        request.starttime = android.text.TextUtils.isEmpty(selectedDate) ? getToday() : selectedDate;
        request.zoneId = TimeZone.getDefault().getID();
        request.level = -1;
        request.name = "";
        if (topKind == TOP_KIND_HOT) {
            request.isResult = false;
            request.ishot = 1;
            request.type = 0;
            request.cid = 0;
            request.cids = joinLeagueKeys();
            request.zhuboType = 1;
            request.zoneId = "Asia/Shanghai";
            // The hot tab's start date is clamped to no earlier than today in that zone, so a
            // stale past selection is not sent.
            request.starttime = resolveSelectedDate(getTodayIn(TimeZone.getTimeZone(request.zoneId)));
        } else if (topKind == TOP_KIND_FOOTBALL || topKind == TOP_KIND_BASKETBALL) {
            request.isResult = false;
            request.ishot = -1;
            request.type = topKind;
            request.cid = 0;
            request.cids = joinLeagueKeys();
        } else if (topKind == TOP_KIND_RESULT) {
            request.isResult = true;
            request.ishot = 1;
            request.type = 4;
            request.cid = -1;
            // On the results tab a league selection takes priority: types is sent only when no
            // league is selected and a match type is chosen.
            if (!selectedLeagues.isEmpty()) {
                request.cids = joinLeagueKeys();
            } else if (selectedMatchType != 0) {
                request.types = String.valueOf(selectedMatchType);
            }
        } else {
            request.isResult = false;
            request.ishot = -1;
            request.type = leagueType;
            request.cid = leagueId;
        }
        request.zhubos = joinZhuboNames();
        // Any selected zhubo forces zhuboType to 1 on every kind, not only on the hot tab where it
        // is already 1.
        if (!android.text.TextUtils.isEmpty(request.zhubos)) {
            request.zhuboType = 1;
        }
        request.teamIds = joinTeamIds();
        // Every call also stores the request type in shared preferences under FATHER_MATCH_TYPE,
        // including the throwaway request made by loadMatchCounts.
        SharedPreferencesUtil.putInt(XQ.getApplication().getApplicationContext(), "FATHER_MATCH_TYPE", request.type);
        return request;
    }

    @NonNull
    public final String joinZhuboNames() {
        // Joins usernames with commas, skipping null entries and empty usernames.
        StringBuilder names = new StringBuilder();
        for (LiveZhuboEntry zhubo : selectedZhubos) {
            if (zhubo == null || android.text.TextUtils.isEmpty(zhubo.username)) {
                continue;
            }
            if (names.length() > 0) {
                names.append(",");
            }
            names.append(zhubo.username);
        }
        return names.toString();
    }

    @NonNull
    public static String getLeagueName(@Nullable CatEntry item) {
        if (item == null) {
            return "";
        }
        if (!android.text.TextUtils.isEmpty(item.name_zh)) {
            return item.name_zh;
        }
        return item.name == null ? "" : item.name;
    }

    public int getTopKind() {
        return topKind;
    }

    @Override
    public void onDestroyView() {
        // Hiding comes first so the popup window is gone before the panel is put back into its
        // original parent for the next view.
        hidePopup();
        restorePopupView();
        super.onDestroyView();
    }

    /**
     * Links a button's filter type to its default label and the TextView that refreshButtonLabels
     * retitles.
     */
    public static class FilterButton {
        public final int filterType;
        public final String defaultText;
        public final TextView textView;

        public FilterButton(int filterType, String defaultText, TextView textView) {
            this.filterType = filterType;
            this.defaultText = defaultText;
            this.textView = textView;
        }
    }

    /**
     * An empty value marks the all option in isOptionSelected and in the toggle methods; data
     * holds the league, team or zhubo object behind a chip, or null.
     */
    public static class OptionItem {
        public final String label;
        public final String value;
        public final int intValue;
        public final Object data;

        public OptionItem(String label, String value, int intValue, Object data) {
            // A missing label becomes the same text as the all option, and a null value becomes an
            // empty string, which also makes the option behave as all.
            this.label = android.text.TextUtils.isEmpty(label) ? "全部" : label;
            this.value = value == null ? "" : value;
            this.intValue = intValue;
            this.data = data;
        }
    }
}
