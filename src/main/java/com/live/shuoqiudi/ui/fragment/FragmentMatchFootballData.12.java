package com.live.shuoqiudi.ui.fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.TabFootballDataBean;
import com.live.shuoqiudi.httpServer.OkHttpConnect;
import com.live.shuoqiudi.ui.activity.WebViewActivity;
import com.live.shuoqiudi.ui.adapter.DataFootballAdapter;
import com.live.shuoqiudi.widget.tablayout.SegmentTabLayout;
import java.util.List;

import timber.log.Timber;

/**
 * This is a fragment whose onClick is the click handler for every tappable view it registers, and
 * it dispatches on view id. Filter toggles rebuild the row lists in place and hand them to their
 * adapter with a count of 10 or 20. Tab pairs change that count, and menu items scroll to
 * sections.
 */
public class FragmentMatchFootballData extends FragmentBase implements OkHttpConnect.FeatureCallback, View.OnClickListener {

    public DataFootballAdapter footballAdapter;
    public CheckBox awayCheck;
    public TextView all3Text;
    public TextView awayHalfTab;
    public TextView all4Text;
    public TextView half4Text;
    public TabFootballDataBean footballData;
    public TextView homeScText;
    /**
     * These are the lists passed to footballAdapter, footballAdapterTwo and awayAdapter. onClick
     * only clears and refills them and never assigns new list objects. A null list makes most
     * cases that touch it throw.
     */
    public List<List<String>> homeMatches;
    public List<List<String>> awayMatches;
    public List<List<String>> awayMatches2;
    public CheckBox check1Box;
    public TextView recentMatch2Text;
    public TextView all1Text;
    public TextView half1Text;
    public CheckBox check4Box;
    public LinearLayout menuLayout;
    public TextView bottomTitle;
    public LinearLayout collapsedPanel;
    public TextView homeText;
    public TextView team4Text;
    public FrameLayout contentFrame;
    public NestedScrollView scrollView;
    public CheckBox check2Box;
    public TextView all2Text;
    public TextView half2Text;
    public SegmentTabLayout segmentTabs;
    public LinearLayout compareHistoryContent;
    public LinearLayout compareLayout;
    public View bottomBar;
    public View dividerView;
    public View compareMenuContainer;
    public LinearLayout aboveTeamLayout;
    public LinearLayout compareAnchor1;
    public LinearLayout bottomTeamLayout;
    public TextView awayScoreText;
    public LinearLayout compareAnchor2;
    public LinearLayout awayInHeader;
    public TextView compareHistoryCollapseText;
    public MatchEntry matchEntry;
    public LinearLayout awayOutHeader;
    public TextView awayTotalText;
    public LinearLayout section1Layout;
    public LinearLayout comparePerformanceCollapse;
    public TextView team3Text;
    public LinearLayout section2Layout;
    public LinearLayout detailSectionLayout;
    public LinearLayout section3Layout;
    public TextView comparePerformanceCollapseText;
    public LinearLayout injuryLayout;
    public LinearLayout section5Layout;
    public LinearLayout performanceBottomContainer;
    public RecyclerView historyCompareRecycler;
    public LinearLayout bottomLayout;
    public CheckBox filterCheckA;
    public CheckBox awayCheckBox;
    public CheckBox awayFilterCheck;
    public CheckBox awayCheckBox2;
    public DataFootballAdapter footballAdapterTwo;
    public DataFootballAdapter awayAdapter;
    /**
     * Every section flag starts true, so all sections start expanded. The count fields start at
     * 10, which matches the first tab of each pair.
     */
    public boolean expanded = true;
    public boolean sectionTenExpanded = true;
    public int pageSize = 10;
    public int awayLimit = 10;
    public int awayLimit2 = 10;
    public int pageSizeTwo = 10;
    public int team2Index = 0;
    public boolean openTeamLeaguePage = true;
    public boolean historyExpanded = true;
    public boolean halfTimeEnabled = true;
    public boolean detailHistoryExpanded = true;
    public boolean recentPerformanceExpanded = true;
    public boolean halfFullExpanded = true;
    public boolean injuryExpanded = true;
    public boolean recentScheduleExpanded = true;

    @Override
    public void onClick(View v) {
        // Switching on view ids needs R.id values to be compile-time constants. That holds in an
        // application module. In an Android library module the fields are not final, and this
        // switch would not compile there.
        switch (v.getId()) {
            case R.id.ll_transfer_more_home:{
                // When matchEntry is missing, null is passed on to openTeamInfo. How that case is
                // handled is up to that method.
                String teamId = this.matchEntry != null ? this.matchEntry.hteam_id : null;
                openTeamInfo(teamId);
                break;
            }
            case R.id.ll_transfer_more_away:{
                String teamId = this.matchEntry != null ? this.matchEntry.ateam_id : null;
                openTeamInfo(teamId);
                break;
            }
            case R.id.ll_team_2:
                // The team id for each of these links is read from the tag of a TextView, and the
                // tag is set elsewhere. A null tag means there is no id, and the tap does nothing.
                // Any non-null tag is turned into text with String.valueOf and appended to the
                // page path as it is.
                Object teamAwayIdObj = bottomTitle.getTag();
                if (teamAwayIdObj != null) {
                    WebViewActivity.launch(requireActivity(),"playerteam/footeam-info?teamId="+String.valueOf(teamAwayIdObj));

                }
                break;
            case R.id.ll_team_1:
                Object teamHomeIdObj = homeText.getTag();
                if (teamHomeIdObj != null) {
                    WebViewActivity.launch(requireActivity(),"playerteam/footeam-info?teamId="+String.valueOf(teamHomeIdObj));
                }
                break;
            case R.id.ll_team_4:
                Object teamHistoryHomeIdObj = team4Text.getTag();
                if (teamHistoryHomeIdObj != null) {
                    WebViewActivity.launch(requireActivity(),"playerteam/footeam-info?teamId="+String.valueOf(teamHistoryHomeIdObj));
                }
                break;
            case R.id.ll_team_3:
                Object teamHistoryIdObj = team3Text.getTag();
                if (teamHistoryIdObj != null) {
                    WebViewActivity.launch(requireActivity(),"playerteam/footeam-info?teamId="+String.valueOf(teamHistoryIdObj));
                }
                break;
            case R.id.ll_recent_match2:
                Object teamHistoryLastIdObj = recentMatch2Text.getTag();
                if (teamHistoryLastIdObj != null) {
                    WebViewActivity.launch(requireActivity(),"playerteam/footeam-info?teamId="+String.valueOf(teamHistoryLastIdObj));
                }
                break;
            case R.id.ll_recent_match1:
                Object teamHistoryLastHomeIdObj = homeScText.getTag();
                if (teamHistoryLastHomeIdObj != null) {
                    WebViewActivity.launch(requireActivity(),"playerteam/footeam-info?teamId="+String.valueOf(teamHistoryLastHomeIdObj));
                }
                break;
            case R.id.llFullRanking:
                showFullRanking();
                break;
            case R.id.ll_ful_match_home:
                // TextUtils.isEmpty treats null and "" the same way, so no page opens without a
                // team id.
                if (this.matchEntry != null && !TextUtils.isEmpty(this.matchEntry.hteam_id)) {
                    WebViewActivity.launch(requireActivity(),"playerteam/footeam-info?teamId="+String.valueOf(this.matchEntry .hteam_id));
                }
                break;
            case R.id.ll_ful_match_away:
                if (this.matchEntry != null && !TextUtils.isEmpty(this.matchEntry.ateam_id)) {
                    WebViewActivity.launch(requireActivity(),"playerteam/footeam-info?teamId="+String.valueOf(this.matchEntry .ateam_id));
                }
                break;
            case R.id.ll_st1:
                Object teamHistoryLastAwayIdObj = awayScoreText.getTag();
                if (teamHistoryLastAwayIdObj != null) {
                    WebViewActivity.launch(requireActivity(),"playerteam/footeam-info?teamId="+String.valueOf(teamHistoryLastAwayIdObj));
                }
                break;

            case R.id.ll_st2:
                Object teamHistoryLastAwayTotalIdObj = awayTotalText.getTag();
                if (teamHistoryLastAwayTotalIdObj != null) {
                    WebViewActivity.launch(requireActivity(),"playerteam/footeam-info?teamId="+String.valueOf(teamHistoryLastAwayTotalIdObj));
                }
                break;
            case R.id.image_close:
                // Both close buttons do the same thing: they hide bottomBar and show
                // collapsedPanel. Each view is null-checked on its own, so one missing view does
                // not block the other change.
                if (bottomBar != null) {
                    bottomBar.setVisibility(View.GONE);
                }
                if (collapsedPanel != null) {
                    collapsedPanel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.image_compare_close:
                if (bottomBar != null) {
                    bottomBar.setVisibility(View.GONE);
                }
                if (collapsedPanel != null) {
                    collapsedPanel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.layout_check1:
                // The tap lands on the surrounding layout, not on the box, so the box is flipped
                // by hand first. Its new state then picks the branch. Checked keeps only matching
                // rows, and unchecked restores every getVs() row.
                check1Box.setChecked(!check1Box.isChecked());
                if (check1Box.isChecked()) {
                    // homeMatches is shared by layout_check1, layout_check_1 and
                    // layout_compare_check1. Each of them rebuilds it in place from the full
                    // getVs() list, so their filters never stack. The last toggle tapped decides
                    // the rows, and the other boxes keep whatever checked state they already had.
                    homeMatches.clear();
                    for (List<String> item : footballData.getData().getHistory().getVs()){
                        // Each history row is a list of strings. This filter keeps rows whose
                        // entry 7 equals the home team name. A row with fewer than eight entries
                        // throws IndexOutOfBoundsException, and a null hteam_name throws
                        // NullPointerException before any row is kept.
                        if (matchEntry.hteam_name.equals(item.get(7))){
                            homeMatches.add(item);
                        }
                    }
                    footballAdapter.setRows(homeMatches, pageSize);
                    refreshStatistics();
                } else {
                    homeMatches.clear();
                    homeMatches.addAll(footballData.getData().getHistory().getVs());
                    footballAdapter.setRows(homeMatches, pageSize);
                    refreshStatistics();
                }
                break;
            case R.id.layout_check2:
                check2Box.setChecked(!check2Box.isChecked());
                if (check2Box.isChecked()) {
                    // The box flips even when awayMatches is null. In that case the list, the
                    // adapter and the statistics are all left as they were.
                    if (awayMatches != null) {
                        awayMatches.clear();
                        TabFootballDataBean.DataBeanX.HistoryBean historyBean = footballData.getData().getHistory();
                        // If the history or its home list is null, awayMatches stays empty after
                        // the clear. The adapter then gets zero rows, not the previous ones.
                        if (historyBean != null && historyBean.getHome() != null) {
                            List<List<String>> homeAwayList = historyBean.getHome();
                            for (List<String> item : homeAwayList){
                                if (matchEntry.hteam_name.equals(item.get(7))){
                                    awayMatches.add(item);
                                }
                            }
                        }
                        footballAdapterTwo.setRows(awayMatches, awayLimit);
                        refreshStatistics();
                    }
                } else {
                    if (awayMatches != null) {
                        awayMatches.clear();
                        TabFootballDataBean.DataBeanX.HistoryBean historyBean = footballData.getData().getHistory();
                        if (historyBean != null && historyBean.getHome() != null) {
                            awayMatches.addAll(historyBean.getHome());
                        }
                        footballAdapterTwo.setRows(awayMatches, awayLimit2);
                        refreshStatistics();
                    }
                }
                break;
            case R.id.layout_check3:
                awayCheck.setChecked(!awayCheck.isChecked());
                if (awayCheck.isChecked()) {
                    awayMatches2.clear();
                    // These rows come from getAway() and are kept when entry 7 equals the away
                    // team name. Here getHistory() and getAway() must be non-null, because only
                    // the getHome() cases check them.
                    for (List<String> item : footballData.getData().getHistory().getAway()){
                        if (matchEntry.ateam_name.equals(item.get(7))){
                            awayMatches2.add(item);
                        }
                    }
                    awayAdapter.setRows(awayMatches2, awayLimit2);
                    refreshStatistics();
                }else {
                    awayMatches2.clear();
                    awayMatches2.addAll(footballData.getData().getHistory().getAway());
                    awayAdapter.setRows(awayMatches2, awayLimit2);
                    refreshStatistics();
                }
                break;
            case R.id.layout_check4:
                // Like layout_check_4, this only flips its box and rebinds. The two boxes are
                // separate, and both feed the same bindHistoryFromData call.
                check4Box.setChecked(!check4Box.isChecked());
                // The box is flipped before the rebind, and no list is filtered in this case. All
                // work after the flip is left to bindHistoryFromData.
                bindHistoryFromData();
                break;
            // 第二个列表
            case R.id.layout_check_1:
                filterCheckA.setChecked(!filterCheckA.isChecked());
                if (filterCheckA.isChecked()) {

                    homeMatches.clear();
                    for (List<String> item : footballData.getData().getHistory().getVs()){
                        // This is the same rebuild as layout_check1, but it is keyed on entry 2
                        // matched against matchEntry.name. It does not use entry 7 or a team name.
                        // Every row needs at least three entries, and a null name throws.
                        if (matchEntry.name.equals(item.get(2))){
                            homeMatches.add(item);
                        }
                    }
                    footballAdapter.setRows(homeMatches, pageSize);
                    refreshStatistics();
                } else {
                    homeMatches.clear();
                    homeMatches.addAll(footballData.getData().getHistory().getVs());
                    footballAdapter.setRows(homeMatches, pageSize);
                    refreshStatistics();
                }
                break;
            case R.id.layout_check_2:
                awayCheckBox.setChecked(!awayCheckBox.isChecked());
                if (awayCheckBox.isChecked()) {
                    awayMatches.clear();
                    TabFootballDataBean.DataBeanX.HistoryBean historyBean = footballData.getData().getHistory();
                    if (historyBean != null && historyBean.getHome() != null) {
                        List<List<String>> homeAwayList = historyBean.getHome();
                        for (List<String> item : homeAwayList){
                            if (matchEntry.name.equals(item.get(2))){
                                awayMatches.add(item);
                            }
                        }
                    }
                    footballAdapterTwo.setRows(awayMatches, awayLimit);
                    refreshStatistics();
                } else {
                    awayMatches.clear();
                    TabFootballDataBean.DataBeanX.HistoryBean historyBean = footballData.getData().getHistory();
                    if (historyBean != null && historyBean.getHome() != null) {
                        awayMatches.addAll(historyBean.getHome());
                    }
                    footballAdapterTwo.setRows(awayMatches, awayLimit2);
                    refreshStatistics();
                }
                break;
            case R.id.layout_check_3:
                awayFilterCheck.setChecked(!awayFilterCheck.isChecked());
                if (awayFilterCheck.isChecked()) {
                    awayMatches2.clear();
                    for (List<String> item : footballData.getData().getHistory().getAway()){
                        // awayMatches2 is shared by layout_check3, layout_check_3 and
                        // layout_compare_check_2. Each rebuilds it from getAway(), so the last one
                        // tapped decides what awayAdapter shows.
                        if (matchEntry.name.equals(item.get(2))){
                            awayMatches2.add(item);
                        }
                    }
                    awayAdapter.setRows(awayMatches2, awayLimit2);
                    refreshStatistics();
                }else {
                    awayMatches2.clear();
                    awayMatches2.addAll(footballData.getData().getHistory().getAway());
                    awayAdapter.setRows(awayMatches2, awayLimit2);
                    refreshStatistics();
                }

                break;
            case R.id.layout_check_4:
                awayCheckBox2.setChecked(!awayCheckBox2.isChecked());
                bindHistoryFromData();
                break;
            case R.id.ll_detail_transfer_collapse:
                // Each collapse/expand pair sets its flag to false or true and then calls one
                // section's update method. The flag names do not follow the section names, for
                // example openTeamLeaguePage for points ranking, halfTimeEnabled for performance
                // and sectionTenExpanded for integral ranking. Change a flag only together with
                // the update call that follows it.
                expanded = false;
                updateTransferSection();
                break;
            case R.id.ll_detail_transfer_expand:
                expanded = true;
                updateTransferSection();
                break;
            case R.id.tv_all1:
                // Each tab pair is styled the same way. The chosen tab gets the root_tab_white_bg
                // drawable and main_color text, and its partner turns transparent with white text.
                // The first tab of a pair sets the count to 10 and the second sets it to 20, and
                // the list is re-handed to its adapter with that count.
                all1Text.setBackgroundResource(R.drawable.root_tab_white_bg);
                all1Text.setTextColor(getContext().getResources().getColor(R.color.main_color));

                half1Text.setBackgroundResource(R.color.transparent);
                half1Text.setTextColor(getContext().getResources().getColor(R.color.white));
                pageSize=10;
                footballAdapter.setRows(homeMatches, pageSize);

                refreshStatistics();
                break;
            case R.id.tv_half1:
                all1Text.setBackgroundResource(R.color.transparent);
                all1Text.setTextColor(getContext().getResources().getColor(R.color.white));

                half1Text.setBackgroundResource(R.drawable.root_tab_white_bg);
                half1Text.setTextColor(getContext().getResources().getColor(R.color.main_color));
                pageSize=20;
                footballAdapter.setRows(homeMatches, pageSize);
                refreshStatistics();
                break;
            case R.id.tv_all2:
                all2Text.setBackgroundResource(R.drawable.root_tab_white_bg);
                all2Text.setTextColor(getContext().getResources().getColor(R.color.main_color));
                half2Text.setBackgroundResource(R.color.transparent);
                half2Text.setTextColor(getContext().getResources().getColor(R.color.white));
                // Only awayLimit changes here. awayLimit2 keeps its value even though the
                // unchecked branches of layout_check2 and layout_check_2 pass it to the same
                // adapter.
                awayLimit=10;
                footballAdapterTwo.setRows(awayMatches, awayLimit);
                refreshStatistics();
                break;
            case R.id.tv_half2:
                all2Text.setBackgroundResource(R.color.transparent);
                all2Text.setTextColor(getContext().getResources().getColor(R.color.white));
                half2Text.setBackgroundResource(R.drawable.root_tab_white_bg);
                half2Text.setTextColor(getContext().getResources().getColor(R.color.main_color));
                awayLimit=20;
                footballAdapterTwo.setRows(awayMatches, awayLimit);
                refreshStatistics();

                break;
            case R.id.tv_all3:
                all3Text.setBackgroundResource(R.drawable.root_tab_white_bg);
                all3Text.setTextColor(getContext().getResources().getColor(R.color.main_color));
                awayHalfTab.setBackgroundResource(R.color.transparent);
                awayHalfTab.setTextColor(getContext().getResources().getColor(R.color.white));
                awayLimit2=10;
                // awayMatches2 is null-checked here before it reaches the adapter. tv_half3 passes
                // it without a check, so there it must already exist.
                if (awayMatches2!=null){
                    awayAdapter.setRows(awayMatches2,awayLimit2);
                }
                refreshStatistics();
                break;
            case R.id.tv_half3:
                all3Text.setBackgroundResource(R.color.transparent);
                all3Text.setTextColor(getContext().getResources().getColor(R.color.white));
                awayHalfTab.setBackgroundResource(R.drawable.root_tab_white_bg);
                awayHalfTab.setTextColor(getContext().getResources().getColor(R.color.main_color));
                awayLimit2=20;
                awayAdapter.setRows(awayMatches2, awayLimit2);
                refreshStatistics();
                break;
            case R.id.tv_all4:
                all4Text.setBackgroundResource(R.drawable.root_tab_white_bg);
                all4Text.setTextColor(getContext().getResources().getColor(R.color.main_color));
                half4Text.setBackgroundResource(R.color.transparent);
                half4Text.setTextColor(getContext().getResources().getColor(R.color.white));
                pageSizeTwo=10;
                // In onClick, pageSizeTwo is only written, never read. It is set before
                // bindHistoryFromData runs.
                bindHistoryFromData();
                break;
            case R.id.tv_half4:
                all4Text.setBackgroundResource(R.color.transparent);
                all4Text.setTextColor(getContext().getResources().getColor(R.color.white));
                half4Text.setBackgroundResource(R.drawable.root_tab_white_bg);
                half4Text.setTextColor(getContext().getResources().getColor(R.color.main_color));
                pageSizeTwo=20;
                bindHistoryFromData();
                break;

            case R.id.ll_compare_points_ranking_collapse:
                openTeamLeaguePage = false;
                updateComparePointsRankingSection();
                break;
            case R.id.ll_compare_points_ranking_expand:
                openTeamLeaguePage = true;
                updateComparePointsRankingSection();
                break;
            case R.id.ll_compare_performance_collapse:
                halfTimeEnabled = false;
                updateComparePerformanceSection();
                break;
            case R.id.ll_compare_performance_expand:
                halfTimeEnabled = true;
                updateComparePerformanceSection();
                break;
            case R.id.ll_detail_injury_collapse:
                injuryExpanded = false;
                updateInjurySection();
                break;
            case R.id.ll_detail_injury_expand:
                injuryExpanded = true;
                updateInjurySection();
                break;
            case R.id.ll_detail_recent_schedule_collapse:
                recentScheduleExpanded = false;
                updateRecentScheduleSection();
                break;
            case R.id.ll_detail_recent_schedule_expand:
                recentScheduleExpanded = true;
                updateRecentScheduleSection();
                break;
            case R.id.ll_detail_recent_performance_collapse:
                recentPerformanceExpanded = false;
                updateRecentPerformanceSection();
                break;
            case R.id.ll_detail_recent_performance_expand:
                recentPerformanceExpanded = true;
                updateRecentPerformanceSection();
                break;
            case R.id.ll_detail_half_full_collapse:
                halfFullExpanded = false;
                updateHalfFullSection();
                break;
            case R.id.ll_detail_half_full_expand:
                halfFullExpanded = true;
                updateHalfFullSection();
                break;
            case R.id.ll_detail_history_collapse:
                detailHistoryExpanded = false;
                updateDetailHistorySection();
                break;
            case R.id.ll_detail_history_expand:
                detailHistoryExpanded = true;
                updateDetailHistorySection();
                break;
            case R.id.ll_compare_history_collapse:
                historyExpanded = false;
                updateCompareHistorySection();
                break;
            case R.id.ll_compare_history_expand:
                historyExpanded = true;
                updateCompareHistorySection();
                break;
            case R.id.ll_integral_ranking_collapse:
                sectionTenExpanded = false;
                updateIntegralRankingSection();
                break;
            case R.id.ll_integral_ranking_expand:
                sectionTenExpanded = true;
                updateIntegralRankingSection();
                break;
            case R.id.ll_above_team:
                showAboveTeam();
                break;
            case R.id.ll_bottom_team:
                showBottomTeam();
                break;
            // 交锋表格
            case R.id.layout_compare_check1:
                // Nothing happens in this case, not even the box flip, until footballData, its
                // data and its history are all present. The box is looked up through the root view
                // on each tap. If the lookup finds nothing, the list is left as it was.
                if (footballData != null && footballData.getData() != null && footballData.getData().getHistory() != null) {
                    CheckBox compareCheckbox = v.getRootView().findViewById(R.id.checkbox_compare1);
                    if (compareCheckbox != null) {
                        compareCheckbox.setChecked(!compareCheckbox.isChecked());
                        boolean isCheck = compareCheckbox.isChecked();
                        // The list is cleared before the branch, so both outcomes rebuild it from
                        // scratch and never append to old rows.
                        homeMatches.clear();
                        if (isCheck) {
                            List<List<String>> homeAwayList = footballData.getData().getHistory().getVs();
                            for (List<String> item : homeAwayList){
                                if (matchEntry.name.equals(item.get(2))){
                                    homeMatches.add(item);
                                }
                            }
                        } else {
                            homeMatches.addAll(footballData.getData().getHistory().getVs());
                        }
                        footballAdapter.setRows(homeMatches, pageSize);
                        refreshStatistics();
                    }
                }
                break;
            case R.id.layout_compare_check2:
                if (footballData != null && footballData.getData() != null && footballData.getData().getHistory() != null) {
                    CheckBox compareCheckbox = v.getRootView().findViewById(R.id.checkbox_compare2);
                    if (compareCheckbox != null) {
                        compareCheckbox.setChecked(!compareCheckbox.isChecked());
                        boolean isCheck = compareCheckbox.isChecked();
                        // Clearing happens before the null check on the home list. A null
                        // getHome() therefore ends with zero rows handed to the adapter.
                        awayMatches.clear();
                        TabFootballDataBean.DataBeanX.HistoryBean historyBean = footballData.getData().getHistory();
                        if (historyBean != null && historyBean.getHome() != null) {
                            if (isCheck) {
                                for (List<String> item : historyBean.getHome()){
                                    // This case matches entry 7 against the home team name, as
                                    // layout_check2 does. layout_compare_check_1 below uses entry
                                    // 2 against matchEntry.name on the same getHome() list.
                                    if (matchEntry.hteam_name.equals(item.get(7))){
                                        awayMatches.add(item);
                                    }
                                }
                            } else {
                                awayMatches.addAll(historyBean.getHome());
                            }
                        }
                        footballAdapterTwo.setRows(awayMatches, awayLimit);
                        refreshStatistics();
                    }
                }
                break;
            case R.id.layout_compare_check_1:
                if (footballData != null && footballData.getData() != null && footballData.getData().getHistory() != null) {
                    CheckBox compareCheckbox = v.getRootView().findViewById(R.id.checkbox_compare_1);
                    if (compareCheckbox != null) {
                        compareCheckbox.setChecked(!compareCheckbox.isChecked());
                        boolean isCheck = compareCheckbox.isChecked();
                        awayMatches.clear();
                        TabFootballDataBean.DataBeanX.HistoryBean historyBean = footballData.getData().getHistory();
                        if (historyBean != null && historyBean.getHome() != null) {
                            if (isCheck) {
                                for (List<String> item : historyBean.getHome()){
                                    if (matchEntry.name.equals(item.get(2))){
                                        awayMatches.add(item);
                                    }
                                }
                            } else {
                                awayMatches.addAll(historyBean.getHome());
                            }
                        }
                        footballAdapterTwo.setRows(awayMatches, awayLimit);
                        refreshStatistics();
                    }
                }
                break;
            case R.id.layout_compare_check_2:
                if (footballData != null && footballData.getData() != null && footballData.getData().getHistory() != null) {
                    CheckBox compareCheckbox = v.getRootView().findViewById(R.id.checkbox_compare_2);
                    if (compareCheckbox != null) {
                        compareCheckbox.setChecked(!compareCheckbox.isChecked());
                        boolean isCheck = compareCheckbox.isChecked();
                        awayMatches2.clear();
                        TabFootballDataBean.DataBeanX.HistoryBean historyBean = footballData.getData().getHistory();
                        if (historyBean != null && historyBean.getAway() != null) {
                            if (isCheck) {
                                for (List<String> item : historyBean.getAway()){
                                    if (matchEntry.name.equals(item.get(2))){
                                        awayMatches2.add(item);
                                    }
                                }
                            } else {
                                awayMatches2.addAll(historyBean.getAway());
                            }
                        }
                        awayAdapter.setRows(awayMatches2, awayLimit2);
                        refreshStatistics();
                    }
                }
                break;
            case R.id.tv_compare_all:
                // The cast assumes the clicked view is a TextView. The partner tab is found
                // through the root view, which searches the whole window hierarchy and returns the
                // first view with that id. If the partner is missing, neither tab is restyled, but
                // the count still changes.
                TextView compareAll = (TextView) v;
                TextView compareHalf = v.getRootView().findViewById(R.id.tv_compare_half);
                if (compareHalf != null) {
                    compareAll.setBackgroundResource(R.drawable.root_tab_white_bg);
                    compareAll.setTextColor(getContext().getResources().getColor(R.color.main_color));
                    compareHalf.setBackgroundResource(R.color.transparent);
                    compareHalf.setTextColor(getContext().getResources().getColor(R.color.white));
                }
                // pageSize is stored and the literal 10 is also passed to setRows. Keep the two
                // equal, because later toggles pass pageSize to the same adapter.
                pageSize = 10;
                if (homeMatches != null) {
                    footballAdapter.setRows(homeMatches, 10);
                }
                refreshStatistics();
                // fillCompareData runs only after footballData has arrived. It runs after the
                // adapters and the statistics have been refreshed.
                if (footballData != null) {
                    fillCompareData();
                }
                break;
            case R.id.tv_compare_half:
                TextView compareAll2 = v.getRootView().findViewById(R.id.tv_compare_all);
                TextView compareHalf2 = (TextView) v;
                if (compareAll2 != null) {
                    compareAll2.setBackgroundResource(R.color.transparent);
                    compareAll2.setTextColor(getContext().getResources().getColor(R.color.white));
                    compareHalf2.setBackgroundResource(R.drawable.root_tab_white_bg);
                    compareHalf2.setTextColor(getContext().getResources().getColor(R.color.main_color));
                }
                pageSize = 20;
                if (homeMatches != null) {
                    footballAdapter.setRows(homeMatches, 20);
                }
                refreshStatistics();
                if (footballData != null) {
                    fillCompareData();
                }
                break;
            case R.id.tv_compare_all1:
                TextView compareAll1 = (TextView) v;
                TextView compareHalf1 = v.getRootView().findViewById(R.id.tv_compare_half1);
                if (compareHalf1 != null) {
                    compareAll1.setBackgroundResource(R.drawable.root_tab_white_bg);
                    compareAll1.setTextColor(getContext().getResources().getColor(R.color.main_color));
                    compareHalf1.setBackgroundResource(R.color.transparent);
                    compareHalf1.setTextColor(getContext().getResources().getColor(R.color.white));
                }
                // This pair drives two lists at once. Both awayLimit and awayLimit2 become 10
                // here, or 20 in the case below. A null list skips only its own adapter, while the
                // other is still updated.
                awayLimit = 10;
                awayLimit2 = 10;
                if (awayMatches != null) {
                    footballAdapterTwo.setRows(awayMatches, 10);
                }
                if (awayMatches2 != null) {
                    awayAdapter.setRows(awayMatches2, awayLimit2);
                }
                refreshStatistics();
                if (footballData != null) {
                    fillCompareData();
                }
                break;
            case R.id.tv_compare_half1:
                TextView compareAll3 = v.getRootView().findViewById(R.id.tv_compare_all1);
                TextView compareHalf3 = (TextView) v;
                if (compareAll3 != null) {
                    compareAll3.setBackgroundResource(R.color.transparent);
                    compareAll3.setTextColor(getContext().getResources().getColor(R.color.white));
                    compareHalf3.setBackgroundResource(R.drawable.root_tab_white_bg);
                    compareHalf3.setTextColor(getContext().getResources().getColor(R.color.main_color));
                }
                awayLimit = 20;
                awayLimit2 = 20;
                if (awayMatches != null) {
                    footballAdapterTwo.setRows(awayMatches, 20);
                }
                if (awayMatches2 != null) {
                    awayAdapter.setRows(awayMatches2, awayLimit2);
                }
                refreshStatistics();
                if (footballData != null) {
                    fillCompareData();
                }
                break;
            case R.id.tv_compare_menu1:
                selectDataTab(1);
                View anchor1 = compareAnchor1;
                if (anchor1 != null) {
                    // getTop() is the anchor's offset inside its own parent. This jump therefore
                    // lands on the anchor only while the anchor sits directly in the scroll view's
                    // child. selectDataTab runs first, so the tab changes even when the anchor is
                    // null.
                    scrollView.scrollTo(0, anchor1.getTop());
                }
                break;
            case R.id.tv_compare_menu2:
                selectDataTab(2);
                View anchor2 = compareAnchor2;
                if (anchor2 != null) {
                    scrollView.scrollTo(0, anchor2.getTop());
                }
                break;
            case R.id.tv_compare_menu3:
                selectDataTab(3);
                View headerIn = awayInHeader;
                if (headerIn != null) {
                    scrollView.scrollTo(0, headerIn.getTop());
                }
                break;
            case R.id.tv_compare_menu4:
                selectDataTab(4);
                View headerOut = awayOutHeader;
                if (headerOut != null) {
                    scrollView.scrollTo(0, headerOut.getTop());
                }
                break;
            case R.id.layout_open:
                if (collapsedPanel != null) {
                    // Opening is the reverse of image_close: the collapsed panel hides and
                    // bottomBar shows. Afterwards exactly one of dividerView and
                    // compareMenuContainer is visible. The choice depends on whether compareLayout
                    // is VISIBLE right now, and INVISIBLE or GONE both count as not shown.
                    collapsedPanel.setVisibility(View.GONE);

                }
                if (bottomBar != null) {
                    bottomBar.setVisibility(View.VISIBLE);
                }
                if (compareLayout != null && compareLayout.getVisibility() == View.VISIBLE) {
                    if (dividerView != null) {
                        dividerView.setVisibility(View.GONE);
                    }
                    if (compareMenuContainer != null) {
                        compareMenuContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (compareMenuContainer != null) {
                        compareMenuContainer.setVisibility(View.GONE);
                    }
                    if (dividerView != null) {
                        dividerView.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case R.id.tv_menu1:
                scrollToMenu(1, section1Layout);
                break;
            case R.id.tv_menu2:
                scrollToMenu(2, section2Layout);
                break;
            case R.id.tv_menu3:
                scrollToMenu(3, section3Layout);
                break;
            case R.id.tv_menu4:
                // Timber.e logs at error level on every tap of these menu items. scrollToMenu
                // receives the menu index and the layout paired with that index.
                Timber.e("战绩");
                scrollToMenu(4, performanceBottomContainer);
                break;
            case R.id.tv_menu5:
                scrollToMenu(5, section5Layout);
                break;
            case R.id.tv_menu6:
                Timber.e("赛程");
                scrollToMenu(6, injuryLayout);
                break;
            case R.id.tv_menu7:
                Timber.e("半全场");
                scrollToMenu(7, bottomLayout);
                break;
            default:
                break;
        }
    }

}
