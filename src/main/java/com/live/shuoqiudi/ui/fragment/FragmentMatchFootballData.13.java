package com.live.shuoqiudi.ui.fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.TabFootballDataBean;
import com.live.shuoqiudi.entity.WinBasketballBean;
import com.live.shuoqiudi.httpServer.OkHttpConnect;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.DataFootballAdapter;
import com.live.shuoqiudi.ui.adapter.DataIntegralAdapter;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.widget.MyNoBarListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class FragmentMatchFootballData extends FragmentBase implements OkHttpConnect.FeatureCallback , View.OnClickListener {

    public DataFootballAdapter footballAdapter;

    public MatchEntry matchEntry;
    public BaseRecyclerAdapter<Integer> awayResultAdapter;
    
    
    // 筛选复选框
    public CheckBox check4Box;
    public CheckBox awayCheckBox2;

    public View dividerView;
    public View compareMenuContainer;
    public LinearLayoutManager historyCompareLayoutManager;
    public RecyclerView performanceTopRecycler;

    public TextView awayRankText;
    public TextView homeRankText;
    public TextView titleText;

    public ProgressBar awayProgress;

    public TextView homeProgressText;
    public TextView drawProgressText;
    public TextView awayProgressText;

    // 最近比赛的最大条数
    public int pageSizeTwo = 10;

    public DataFootballAdapter footballAdapterTwo;

    public DataFootballAdapter awayAdapter;

    public TextView awayFormText;

    public LinearLayout headerLayout;
    public LinearLayout playerLayout;

    public MyNoBarListView awayListView2;
    public LinearLayout detailLayout;

    public LinearLayoutManager comparePointsLayoutManager;
    public BaseRecyclerAdapter<ComparePointsRankingItem> historyCompareAdapter;
    public LinearLayout compareLayout;
    public LinearLayout compareCheckSubLayout1;

    public View bottomBar;
    public TextView historyCollapseText;

    public boolean detailHistoryExpanded = true;

    // 各进球左侧
    public TextView compareHomeNum1Text;
    public TextView compareHomeNum2Text;
    public TextView compareHomeNum3Text;
    public TextView compareHomeNum4Text;
    public TextView compareHomeNum5Text;
    public TextView compareHomeNum6Text;
    // 左侧进球总数
    public TextView compareHomeSumText;
    // 各进球右侧
    public TextView compareVisitingNum1Text;
    public TextView compareVisitingNum2Text;
    public TextView compareVisitingNum3Text;
    public TextView compareVisitingNum4Text;
    public TextView compareVisitingNum5Text;
    public TextView compareVisitingNum6Text;
    // 右侧进球总数
    public TextView compareVisitingSumText;

    // 半全场统计标签
    public TextView homeWinText;
    public TextView homeDrawText;
    public TextView homeLossText;
    public TextView awayWinText;
    public TextView awayDrawText;
    public TextView awayLossText;

    /**
     * Nine slots, one for each half-time and full-time outcome pair. The private constructor means
     * only this class creates instances.
     */
    public static final class HalfFullStats {
        public int count;
        public final int[] fullCounts = new int[9];
        public final int[] fullCounts2 = new int[9];

        private HalfFullStats() {}
    }

    public LinearLayout goalDistributionLayout;
    public RelativeLayout goalBarContainer;

    public ProgressBar historyProgressBar1;
    public ProgressBar historyProgressBar2;

    public ProgressBar historyProgressBar4;

    public TextView goalTimeRangeText;
    public TextView goalPercentText;
    public View goalBarMarker;

    public TextView goalText;
    public TextView goalDistributionText;

    public TabFootballDataBean.DataBeanX.GoalDistributionBean.GoalDistributionResultBean goalDistributionResult;
    
    
        @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // matchEntry stays null without arguments, so every reader below checks it before use.
        if (getArguments() != null) {
            matchEntry = (MatchEntry) getArguments().getSerializable("entry");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_football_data, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This reapplies the last goal distribution because the bar position depends on a laid-out
        // container.
        if (goalDistributionResult != null) {
            showGoalDistribution(goalDistributionResult);
        }
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews2(view);
    }
    
            /**
             * Fills the six per-interval goal counts for each side and their totals. Home data
             * feeds the left column and away data the right.
             */
            public final void fillCompareGoalDistribution(TabFootballDataBean.DataBeanX.GoalDistributionBean goalDistribution) {
        if (goalDistribution == null) {
            Timber.w("fillCompareGoalDistribution: goalDistribution is null");
            return;
        }
        
        TabFootballDataBean.DataBeanX.GoalDistributionBean.HomeBeanXX homeData = goalDistribution.getHome();
        TabFootballDataBean.DataBeanX.GoalDistributionBean.AwayBeanX awayData = goalDistribution.getAway();
        
        Timber.d("fillCompareGoalDistribution: home=" + (homeData != null) + ", away=" + (awayData != null));
        
        int homeSum = 0;
        int visitingSum = 0;
        
        if (homeData != null && homeData.getAll() != null && homeData.getAll().getScored() != null &&
            awayData != null && awayData.getAll() != null && awayData.getAll().getScored() != null) {
            
            List<List<Integer>> homeScored = homeData.getAll().getScored();
            List<List<Integer>> awayScored = awayData.getAll().getScored();
            
            Timber.d("fillCompareGoalDistribution: homeScored.size=" + homeScored.size() + ", awayScored.size=" + awayScored.size());
            
            // 先计算前6项的最大值
            int maxHomeValue = 0;
            int maxVisitingValue = 0;
            // The first pass finds each side's maximum so the second pass can highlight it. Both
            // passes stop at the shorter list and at six entries, and only the first number of
            // each inner list is used.
            for (int i = 0; i < 6 && i < homeScored.size() && i < awayScored.size(); i++) {
                List<Integer> homeItem = homeScored.get(i);
                List<Integer> awayItem = awayScored.get(i);
                
                int homeValue = homeItem.get(0);
                int visitingValue = awayItem.get(0);
                
                if (homeValue > maxHomeValue) {
                    maxHomeValue = homeValue;
                }
                if (visitingValue > maxVisitingValue) {
                    maxVisitingValue = visitingValue;
                }
            }
            
            // 左侧进球数（主场）- 1-6对应当前各进球数
            TextView[] homeTextViews = {compareHomeNum1Text, compareHomeNum2Text, compareHomeNum3Text, 
                                        compareHomeNum4Text, compareHomeNum5Text, compareHomeNum6Text};
            // 右侧进球数（客场）- 1-6对应当前各进球数
            TextView[] visitingTextViews = {compareVisitingNum1Text, compareVisitingNum2Text, compareVisitingNum3Text, 
                                            compareVisitingNum4Text, compareVisitingNum5Text, compareVisitingNum6Text};
            
            // If fewer than six entries arrive, the remaining views keep their earlier text and
            // colour.
            for (int i = 0; i < 6 && i < homeScored.size() && i < awayScored.size(); i++) {
                List<Integer> homeItem = homeScored.get(i);
                List<Integer> awayItem = awayScored.get(i);
                
                // 填充左侧进球数
                int homeValue = homeItem.get(0);
                homeSum += homeValue;
                
                // 填充右侧进球数
                int visitingValue = awayItem.get(0);
                visitingSum += visitingValue;
                
                // 设置左侧文本和背景
                if (homeTextViews[i] != null) {
                    homeTextViews[i].setText(String.valueOf(homeValue));
                    // 只有当值等于最大值且最大值大于0时才设置为高亮色，否则设置为默认背景
                    if (homeValue == maxHomeValue && maxHomeValue > 0) {
                        homeTextViews[i].setBackgroundColor(0xFF27C5C3);  // 最大值：青色
                    } else {
                        homeTextViews[i].setBackgroundColor(0xFF7DDCDB);  // 普通值：浅青色
                    }
                }
                
                // 设置右侧文本和背景
                if (visitingTextViews[i] != null) {
                    visitingTextViews[i].setText(String.valueOf(visitingValue));
                    // 只有当值等于最大值且最大值大于0时才设置为高亮色，否则设置为默认背景
                    if (visitingValue == maxVisitingValue && maxVisitingValue > 0) {
                        visitingTextViews[i].setBackgroundColor(0xFFF97522);  // 最大值：橙色
                    } else {
                        visitingTextViews[i].setBackgroundColor(0xFFFFB587);  // 普通值：浅橙色
                    }
                }
            }
            
        }
        
        // 填充左侧总数
        if (compareHomeSumText != null) {
            compareHomeSumText.setText(String.valueOf(homeSum));
        } else {
            Timber.w("fillCompareGoalDistribution: tvCompareHomeSum is null");
        }
        
        // 填充右侧总数
        if (compareVisitingSumText != null) {
            compareVisitingSumText.setText(String.valueOf(visitingSum));
        } else {
            Timber.w("fillCompareGoalDistribution: tvCompareVisitingSum is null");
        }
        
        Timber.d("fillCompareGoalDistribution: homeSum=" + homeSum + ", visitingSum=" + visitingSum);
    }

    /**
     * Hides the detail section and divider and shows the compare section, bottom bar and compare
     * menu. If a goal distribution is already stored, the bar is repositioned after a short delay.
     */
    public final void showDetailSections() {
        if (detailLayout != null) detailLayout.setVisibility(View.GONE);
        if (compareLayout != null) compareLayout.setVisibility(View.VISIBLE);
        if (bottomBar != null) bottomBar.setVisibility(View.VISIBLE);
        if (dividerView != null) dividerView.setVisibility(View.GONE);
        if (compareMenuContainer != null) compareMenuContainer.setVisibility(View.VISIBLE);

        if (goalDistributionResult != null) {
            if (goalBarContainer != null) {
                goalBarContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The result is re-read when the runnable fires, 150 ms later. A result
                        // set in the meantime is the one positioned, and nothing happens if it is
                        // null by then.
                        if (getGoalDistributionResult(FragmentMatchFootballData.this) != null) {
                            FragmentMatchFootballData fragment = FragmentMatchFootballData.this;
                            updateGoalDistribution(fragment, getGoalDistributionResult(fragment), 0);
                        }
                    }
                }, 150L);
            }
        }
    }

    public final List<List<String>> filterMatchRows(List<List<String>> rows, boolean isHome) {
        // For null or empty input, an immutable empty list is returned. Callers must not add to
        // the result in that case.
        if (rows == null || rows.isEmpty()) {
            return Collections.emptyList();
        }
        boolean only4 = check4Box != null && check4Box.isChecked();
        boolean onlyAwayTeamName = awayCheckBox2 != null && awayCheckBox2.isChecked();
        // The team-row filter uses the home team id for the home list and the away team id
        // otherwise. With no match entry, the id parses to 0.
        long matchTeamId = isHome ?
                parseLongOrZero(matchEntry == null ? null : matchEntry.hteam_id) :
                parseLongOrZero(matchEntry == null ? null : matchEntry.ateam_id);
        String matchTeamName = matchEntry == null ? null : matchEntry.name;
        List<List<String>> result = new ArrayList<>();
        for (List<String> row : rows) {
            if (row == null) {
                continue;
            }
            // Null rows were skipped above, so the filters only see real rows.
            if (only4 && !matchesTeamRow(row, isHome, matchTeamId)) {
                continue;
            }
            // Column 2 of the row is compared with the entry's name. With no match entry, that
            // name is null.
            if (onlyAwayTeamName && !TextUtils.equals(matchTeamName, getRowValue(row, 2))) {
                continue;
            }
            result.add(row);
            // This stops once pageSizeTwo rows are kept. pageSizeTwo must be at least 1: with 0
            // the size never equals it after an add, so every row passes.
            if (result.size() == pageSizeTwo) {
                break;
            }
        }
        return result;
    }

    /**
     * Returns the first row whose team id matches, or null when the list is null, empty or has no
     * match. Null items are skipped.
     */
    public final TabFootballDataBean.DataBeanX.TableBean.DataBean.AllBeanXX findTableRow(
            List<TabFootballDataBean.DataBeanX.TableBean.DataBean.AllBeanXX> rows, int teamId) {
        if (rows == null || rows.isEmpty()) {
            return null;
        }
        for (TabFootballDataBean.DataBeanX.TableBean.DataBean.AllBeanXX item : rows) {
            if (item == null) {
                continue;
            }
            if (item.getTeam_id() == teamId) {
                return item;
            }
        }
        return null;
    }

    public final void refreshTeamNames() {
        // With no entry, null names are passed to the adapters.
        String homeName = matchEntry == null ? null : matchEntry.hteam_name;
        String awayName = matchEntry == null ? null : matchEntry.ateam_name;
        if (footballAdapter != null) {
            footballAdapter.setTeamNames(homeName, awayName);
            footballAdapter.notifyDataSetChanged();
        }
        if (footballAdapterTwo != null) {
            footballAdapterTwo.setTeamNames(homeName, awayName);
            footballAdapterTwo.notifyDataSetChanged();
        }
        if (awayAdapter != null) {
            awayAdapter.setTeamNames(homeName, awayName);
            awayAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the eight standings figures of the first matching team into a new IntegralData.
     * Returns null when nothing matches.
     */
    public final DataIntegralAdapter.IntegralData findIntegralRow(
            List<TabFootballDataBean.DataBeanX.TableBean.DataBean.AllBeanXX> data, int id) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        for (TabFootballDataBean.DataBeanX.TableBean.DataBean.AllBeanXX item : data) {
            if (item == null) {
                continue;
            }
            if (item.getTeam_id() == id) {
                return new DataIntegralAdapter.IntegralData(item.getPlayed(),
                        item.getWon(),
                        item.getDrawn(),
                        item.getLost(),
                        item.getGoals(),
                        item.getAgainst(),
                        item.getPts(),
                        item.getPosition());
            }
        }
        return null;
    }

    public final void showGoalDistribution(
            TabFootballDataBean.DataBeanX.GoalDistributionBean.GoalDistributionResultBean goalDistributionInfo) {
        if (goalDistributionInfo == null) {
            return;
        }
        // The result is kept so that onResume can redraw it after the fragment returns.
        goalDistributionResult = goalDistributionInfo;
        if (goalTimeRangeText != null) {
            int startMinutes = goalDistributionInfo.getStartMinute();
            int startMinutesValue = startMinutes;
            int endMinutes = goalDistributionInfo.getEndMinute();
            int endMinutesValue = endMinutes;
            goalTimeRangeText.setText(startMinutesValue + "'-" + endMinutesValue + "'");
        }
        if (goalPercentText != null) {
            double percent = goalDistributionInfo.getPercent();
            int percentInt = (int) percent;
            // Whole percentages drop the decimals and others keep one. For example, 45.0 shows
            // "45%" and 37.5 shows "37.5%".
            String percentText = (percent == percentInt) ? 
                    String.valueOf(percentInt) + "%" : 
                    String.format("%.1f%%", percent);
            goalPercentText.setText(percentText);
        }
        if (goalBarContainer != null && goalBarMarker != null) {
            // 容器尚未完成布局时，等布局后再定位
            if (goalBarContainer.getWidth() > 0) {
                positionGoalBar(goalDistributionInfo, 0);
            } else {
                goalBarContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        updateGoalDistribution(FragmentMatchFootballData.this, goalDistributionInfo, 0);
                    }
                });
            }
        }
    }

    /**
     * Same lookup as findIntegralRow, but over the away-only standings.
     */
    public final DataIntegralAdapter.IntegralData findAwayIntegralRow(
            List<TabFootballDataBean.DataBeanX.TableBean.DataBean.AwayBeanXXXX> data, int id) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        for (TabFootballDataBean.DataBeanX.TableBean.DataBean.AwayBeanXXXX item : data) {
            if (item == null) {
                continue;
            }
            if (item.getTeam_id() == id) {
                return new DataIntegralAdapter.IntegralData(item.getPlayed(),
                        item.getWon(),
                        item.getDrawn(),
                        item.getLost(),
                        item.getGoals(),
                        item.getAgainst(),
                        item.getPts(),
                        item.getPosition());
            }
        }
        return null;
    }

    public final void updateHalfFullLabels(HalfFullStats stats, List<List<String>> rows,
                                      TextView homeText, TextView awayText, TextView totalText) {
        // The away count is derived as total minus stats.count. For example, 10 rows with count 6
        // shows 4. This assumes stats.count does not exceed the number of rows.
        int total = rows == null ? 0 : rows.size();
        homeText.setText(FanYiUtils.translate("match_home", getString(R.string.app_i18n_0248)) + "(" + stats.count + ")");
        awayText.setText(FanYiUtils.translate("match_away", getString(R.string.app_i18n_0249)) + "(" + (total - stats.count) + ")");
        totalText.setText(FanYiUtils.translate("match_total", getString(R.string.total)) + "(" + total + ")");
    }

    /**
     * Same lookup as findIntegralRow, but over the home-only standings.
     */
    public final DataIntegralAdapter.IntegralData findHomeIntegralRow(
            List<TabFootballDataBean.DataBeanX.TableBean.DataBean.HomeBeanXXXX> data, int id) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        for (TabFootballDataBean.DataBeanX.TableBean.DataBean.HomeBeanXXXX item : data) {
            if (item == null) {
                continue;
            }
            if (item.getTeam_id() == id) {
                return new DataIntegralAdapter.IntegralData(item.getPlayed(),
                        item.getWon(),
                        item.getDrawn(),
                        item.getLost(),
                        item.getGoals(),
                        item.getAgainst(),
                        item.getPts(),
                        item.getPosition());
            }
        }
        return null;
    }

    /**
     * Tallies the nine half-time and full-time combinations for the home and away recent lists.
     * Each result is split by whether the row's team matches the match's team for that side.
     */
    public final List<WinBasketballBean> buildWinStats(List<List<String>> homeRecent, List<List<String>> awayRecent) {
        List<List<String>> homeRows = homeRecent == null ? Collections.emptyList() : homeRecent;
        List<List<String>> awayRows = awayRecent == null ? Collections.emptyList() : awayRecent;
        
        Integer[] leftSameTeamCounts = new Integer[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
        Integer[] leftOtherTeamCounts = new Integer[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
        Integer[] rightSameTeamCounts = new Integer[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
        Integer[] rightOtherTeamCounts = new Integer[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
        
        // Only the first pageSizeTwo rows of each list are tallied, matching the cap in
        // filterMatchRows. For example, 14 recent rows with pageSizeTwo = 10 gives 10.
        int homeTotal = Math.min(homeRows.size(), pageSizeTwo);
        int awayTotal = Math.min(awayRows.size(), pageSizeTwo);
        
        int leftSameTeamMatches = 0;
        int homeTotalMatches = 0;
        int leftOtherTeamMatches = 0;
        
        for (int i = 0; i < homeTotal; i++) {
            List<String> row = homeRows.get(i);
            // Column 11 holds the full-time score and column 10 the half-time score. Each parsed
            // array is read as [home goals, away goals].
            int[] full = parseScore(row, 11);
            int[] half = parseScore(row, 10);
            
            homeTotalMatches++;
            int fullHome = full[0];
            int fullAway = full[1];
            int halfHome = half[0];
            int halfAway = half[1];

            boolean isSameTeam = isSameTeam(row, matchEntry == null ? null : matchEntry.hteam_id);
            
            // Slot = 3 × full-time outcome + half-time outcome, where the outcome is 0 when the
            // row's home score is higher, 1 when level and 2 when lower. For example, full 2-1
            // with half 0-0 gives 3 × 0 + 1 = slot 1. The order must match the names array below.
            if (isSameTeam) {
                leftSameTeamMatches++;
                if (fullHome > fullAway) {
                    if (halfHome > halfAway) {
                        leftSameTeamCounts[0]++;
                    } else if (halfHome == halfAway) {
                        leftSameTeamCounts[1]++;
                    } else {
                        leftSameTeamCounts[2]++;
                    }
                } else if (fullHome == fullAway) {
                    if (halfHome > halfAway) {
                        leftSameTeamCounts[3]++;
                    } else if (halfHome == halfAway) {
                        leftSameTeamCounts[4]++;
                    } else {
                        leftSameTeamCounts[5]++;
                    }
                } else {
                    if (halfHome > halfAway) {
                        leftSameTeamCounts[6]++;
                    } else if (halfHome == halfAway) {
                        leftSameTeamCounts[7]++;
                    } else {
                        leftSameTeamCounts[8]++;
                    }
                }
            } else {
                // When the row does not pass isSameTeam, each outcome lands in the mirrored slot
                // (8 minus the same-team slot). For example, a row whose listed home side leads at
                // both half and full time goes to slot 8 here instead of slot 0.
                leftOtherTeamMatches++;
                if (fullHome > fullAway) {
                    if (halfHome > halfAway) {
                        leftOtherTeamCounts[8]++;
                    } else if (halfHome == halfAway) {
                        leftOtherTeamCounts[7]++;
                    } else {
                        leftOtherTeamCounts[6]++;
                    }
                } else if (fullHome == fullAway) {
                    if (halfHome > halfAway) {
                        leftOtherTeamCounts[5]++;
                    } else if (halfHome == halfAway) {
                        leftOtherTeamCounts[4]++;
                    } else {
                        leftOtherTeamCounts[3]++;
                    }
                } else {
                    if (halfHome > halfAway) {
                        leftOtherTeamCounts[2]++;
                    } else if (halfHome == halfAway) {
                        leftOtherTeamCounts[1]++;
                    } else {
                        leftOtherTeamCounts[0]++;
                    }
                }
            }
        }
        
        int rightSameTeamMatches = 0;
        int awayTotalMatches = 0;
        int rightOtherTeamMatches = 0;
        
        for (int i = 0; i < awayTotal; i++) {
            List<String> row = awayRows.get(i);
            int[] full = parseScore(row, 11);
            int[] half = parseScore(row, 10);
            
            // Away rows whose full or half score cannot be parsed are skipped entirely. They count
            // toward neither awayTotalMatches nor any slot, so the right-side total can be smaller
            // than awayTotal.
            if (full == null || half == null) {
                continue;
            }
            
            awayTotalMatches++;
            int fullHome = full[0];
            int fullAway = full[1];
            int halfHome = half[0];
            int halfAway = half[1];
            
            boolean isSameTeam = isSameTeam(row, matchEntry == null ? null : matchEntry.ateam_id);
            
            if (isSameTeam) {
                rightSameTeamMatches++;
                if (fullHome > fullAway) {
                    if (halfHome > halfAway) {
                        rightSameTeamCounts[0]++;
                    } else if (halfHome == halfAway) {
                        rightSameTeamCounts[1]++;
                    } else {
                        rightSameTeamCounts[2]++;
                    }
                } else if (fullHome == fullAway) {
                    if (halfHome > halfAway) {
                        rightSameTeamCounts[3]++;
                    } else if (halfHome == halfAway) {
                        rightSameTeamCounts[4]++;
                    } else {
                        rightSameTeamCounts[5]++;
                    }
                } else {
                    if (halfHome > halfAway) {
                        rightSameTeamCounts[6]++;
                    } else if (halfHome == halfAway) {
                        rightSameTeamCounts[7]++;
                    } else {
                        rightSameTeamCounts[8]++;
                    }
                }
            } else {
                rightOtherTeamMatches++;
                if (fullHome > fullAway) {
                    if (halfHome > halfAway) {
                        rightOtherTeamCounts[8]++;
                    } else if (halfHome == halfAway) {
                        rightOtherTeamCounts[7]++;
                    } else {
                        rightOtherTeamCounts[6]++;
                    }
                } else if (fullHome == fullAway) {
                    if (halfHome > halfAway) {
                        rightOtherTeamCounts[5]++;
                    } else if (halfHome == halfAway) {
                        rightOtherTeamCounts[4]++;
                    } else {
                        rightOtherTeamCounts[3]++;
                    }
                } else {
                    if (halfHome > halfAway) {
                        rightOtherTeamCounts[2]++;
                    } else if (halfHome == halfAway) {
                        rightOtherTeamCounts[1]++;
                    } else {
                        rightOtherTeamCounts[0]++;
                    }
                }
            }
        }
        
        List<WinBasketballBean> list = new ArrayList<>();
        // These nine names are indexed in the same slot order as the count arrays. Reordering
        // either one mislabels every row of the table.
        String[] names = {
                FanYiUtils.translate("match_winWin", getString(R.string.app_i18n_0359)),
                FanYiUtils.translate("match_winDraw", getString(R.string.app_i18n_0454)),
                FanYiUtils.translate("match_winLoss", getString(R.string.app_i18n_0223)),
                FanYiUtils.translate("match_drawWin", getString(R.string.app_i18n_0360)),
                FanYiUtils.translate("match_drawDraw", getString(R.string.app_i18n_0455)),
                FanYiUtils.translate("match_drawLoss", getString(R.string.app_i18n_0361)),
                FanYiUtils.translate("match_lossWin", getString(R.string.app_i18n_0362)),
                FanYiUtils.translate("match_lossDraw", getString(R.string.app_i18n_0456)),
                FanYiUtils.translate("match_lossLoss", getString(R.string.app_i18n_0363))
        };
        
        for (int i = 0; i < names.length; i++) {
            WinBasketballBean item = new WinBasketballBean();
            item.setName(names[i]);
            
            // Right columns come from the away-team list and left columns from the home-team list.
            // Column 3 is the sum of the same-team and other-team counts for that slot.
            item.setRight1(rightSameTeamCounts[i]);
            item.setRight2(rightOtherTeamCounts[i]);
            item.setRight3(rightSameTeamCounts[i] + rightOtherTeamCounts[i]);
            item.setLeft1(leftSameTeamCounts[i]);
            item.setLeft2(leftOtherTeamCounts[i]);
            item.setLeft3(leftSameTeamCounts[i] + leftOtherTeamCounts[i]);
            
            list.add(item);
        }

        // R.id.ll_qc must exist in the inflated layout, and the six labels below must already be
        // bound. None of them is null-checked here.
        View llQc = findView(R.id.ll_qc);
        llQc.setVisibility(View.VISIBLE);
        // These six labels show the same-team, other-team and total match counts for each side,
        // not win, draw and loss counts.
        homeWinText.setText(FanYiUtils.translate("match_home", getString(R.string.app_i18n_0248)) + "(" + leftSameTeamMatches + ")");
        homeDrawText.setText(FanYiUtils.translate("match_away", getString(R.string.app_i18n_0249)) + "(" + leftOtherTeamMatches + ")");
        homeLossText.setText(FanYiUtils.translate("match_total", getString(R.string.total)) + "(" + homeTotalMatches + ")");
        awayWinText.setText(FanYiUtils.translate("match_home", getString(R.string.app_i18n_0248)) + "(" + rightSameTeamMatches + ")");
        awayDrawText.setText(FanYiUtils.translate("match_away", getString(R.string.app_i18n_0249)) + "(" + rightOtherTeamMatches + ")");
        awayLossText.setText(FanYiUtils.translate("match_total", getString(R.string.total)) + "(" + awayTotalMatches + ")");

        
        return list;
    }

}
