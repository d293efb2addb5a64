package com.live.shuoqiudi.ui.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.TabFootballDataBean;
import com.live.shuoqiudi.httpServer.OkHttpConnect;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.DataIntegralAdapter;
import com.live.shuoqiudi.ui.adapter.DataTransferAdapter;
import com.live.shuoqiudi.widget.MyNoBarListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public class FragmentMatchFootballData extends FragmentBase implements OkHttpConnect.FeatureCallback, View.OnClickListener {


    public LinearLayout compareCheckSubLayout1, comparePointsContent, compareCheckSubLayout2, compareAnchor1, compareAnchor2, awayOutHeader, awayLimitLayout1, awayInHeader;
    public TextView compareMenu1Text, comparePointsContentNum, comparePerformanceCollapseText, compareMenu2Text, compareVisitingTopText, compareVisitingNum2Text;
    public MatchEntry matchEntry;
    public LinearLayout historyContent;
    public ProgressBar historyProgressBar1, historyProgressBar2;


    public TabFootballDataBean footballData;
    public boolean sectionTenExpanded = true;

    public List<List<String>> homeMatches, awayMatches2, awayMatches;
    public RecyclerView comparePointsRecycler2;
    public BaseRecyclerAdapter<ComparePointsRankingItem> comparePointsAdapter2;
    public TextView titleText2;

    public BaseRecyclerAdapter<Integer> firstBarAdapter;
    public BaseRecyclerAdapter<Integer> assistAdapter;


    public RecyclerView historyCompareRecycler;

    public BaseRecyclerAdapter<ComparePointsRankingItem> historyCompareAdapter;

    public MyNoBarListView homeRecentList, awayRecentList, awayListView2;
    public BaseRecyclerAdapter<ComparePointsRankingItem> comparePointsAdapter;

    public LinearLayout playerLayout;


    public ImageView matchLogo, awayLogoImage;
    public TextView goalDistributionText, titleText;
    public LinearLayout collapsedPanel;
    public LinearLayout awayHistoryContainer;
    public TextView awayCell2;
    public CheckBox awayCheckBox2;
    public TextView awayTeamText, awayStatsText, awayFormText, awayScoreText, awayGoalsTextTwo, awayWinText2, awayDrawText2;
    public BaseRecyclerAdapter<Integer> awayResultAdapter;
    public BaseRecyclerAdapter<Integer> awayGoalAdapter;
    public int homeLimit = 10;
    public int awayLimit = 10;
    public int awayLimit2 = 10;

    public FrameLayout chartContainer;
    public TabFootballDataBean.DataBeanX.GoalDistributionBean.GoalDistributionResultBean goalDistributionResult;

    public SmartRefreshLayout refreshLayout;


    /**
     * Builds every section of the comparison page from footballData and the three match lists. It
     * returns without touching any view when there is no data. All steps share one outer try, so
     * an exception in any section, such as a score that does not parse, is only logged, and every
     * section after it keeps its previous state.
     */
    public final void fillCompareData() {
        if (footballData == null || footballData.getData() == null) {
            return;
        }
        try {
            // 提前解析颜色资源，避免在循环中重复调用
            int RED_COLOR = Color.parseColor("#E14B4B");
            int YELLOW_COLOR = Color.parseColor("#FAD05C");
            int GRAY_COLOR = Color.parseColor("#DDDDDD");

            // 获取近10场的数据 - 上方
            List<Integer> firstBarColors = new ArrayList<>();
            List<Integer> assistColors = new ArrayList<>();
            final int pageSize = 10;
            // Only the first 10 rows are used, and a null list gives no bars. These top lists are
            // not padded to 10, unlike the lower pair.
            int count = homeMatches != null ? Math.min(pageSize, homeMatches.size()) : 0;
            for (int i = 0; i < count; i++) {
                List<String> match = homeMatches.get(i);
                // 检查数据有效性
                if (match == null || match.size() <= 15) {
                    firstBarColors.add(0);
                    assistColors.add(0);
                    continue;
                }
                // 第一个 barView - 根据胜负结果设置颜色
                String result = getHomeResultLabel(match, matchEntry != null ? matchEntry.hteam_name : null, matchEntry != null ? matchEntry.ateam_name : null);
                if (result != null && !result.trim().isEmpty()) {
                    if ("赢".equals(result)) {
                        firstBarColors.add(RED_COLOR);
                    } else if ("走".equals(result)) {
                        firstBarColors.add(YELLOW_COLOR);
                    } else {
                        firstBarColors.add(GRAY_COLOR);
                    }
                } else {
                    firstBarColors.add(0);
                }
                // 第二个 barView - 根据 index 15 的值设置颜色
                String ouResult = match.get(15);
                if (ouResult != null && !ouResult.trim().isEmpty()) {
                    if ("大".equals(ouResult)) {
                        assistColors.add(RED_COLOR);  // 大 - 红色
                    } else if ("走".equals(ouResult)) {
                        assistColors.add(YELLOW_COLOR);  // 走 - 黄色
                    } else {
                        assistColors.add(GRAY_COLOR);  // 其他 - 灰色
                    }
                } else {
                    assistColors.add(0);
                }
            }
            // 反转列表
            Collections.reverse(firstBarColors);
            Collections.reverse(assistColors);
            // 更新多个 RecyclerView 的数据
            if (firstBarAdapter != null) {
                firstBarAdapter.replaceItems(firstBarColors);
            }
            if (assistAdapter != null) {
                assistAdapter.replaceItems(assistColors);
            }
            // Posting defers divider alignment until the adapters' new items have been laid out.
            // It is skipped when the fragment has no view.
            if (getView() != null) {
                getView().post(this::alignBarDividers);
            }
            // 获取近10场的数据 - 下方
            List<Integer> awayFirstBarColors = new ArrayList<>(pageSize);
            List<Integer> awayAssistColors = new ArrayList<>(pageSize);

            final int awayDataCount1 = awayMatches != null ? Math.min(pageSize, awayMatches.size()) : 0;
            final int awayDataCount2 = awayMatches2 != null ? Math.min(pageSize, awayMatches2.size()) : 0;

            // 数据为0时使用无颜色背景
            int defaultColor1 = awayDataCount1 == 0 ? 0 : GRAY_COLOR;
            int defaultColor2 = awayDataCount2 == 0 ? 0 : GRAY_COLOR;

            for (int i = 0; i < awayDataCount1; i++) {
                List<String> match = awayMatches.get(i);
                if (match == null || match.size() <= 15) {
                    awayFirstBarColors.add(0);
                    continue;
                }
                // 表1的颜色数据使用index 15：大=红色，走=黄色，其他=灰色
                String barValue = match.get(15);
                if (barValue != null && !barValue.trim().isEmpty()) {
                    if ("大".equals(barValue)) {
                        awayFirstBarColors.add(RED_COLOR);  // 大 - 红色
                    } else if ("走".equals(barValue)) {
                        awayFirstBarColors.add(YELLOW_COLOR);  // 走 - 黄色
                    } else {
                        awayFirstBarColors.add(GRAY_COLOR);  // 其他 - 灰色
                    }
                } else {
                    awayFirstBarColors.add(0);
                }
            }
            // 填充到10个（如果数据不足）
            while (awayFirstBarColors.size() < pageSize) {
                awayFirstBarColors.add(defaultColor1);
            }

            for (int i = 0; i < awayDataCount2; i++) {
                List<String> match = awayMatches2.get(i);
                if (match == null || match.size() <= 15) {
                    awayAssistColors.add(0);
                    continue;
                }
                // 表2的颜色数据也使用index 15：大=红色，走=黄色，其他=灰色
                String gradientValue = match.get(15);
                if (gradientValue != null && !gradientValue.trim().isEmpty()) {
                    if ("大".equals(gradientValue)) {
                        awayAssistColors.add(RED_COLOR);  // 大 - 红色
                    } else if ("走".equals(gradientValue)) {
                        awayAssistColors.add(YELLOW_COLOR);  // 走 - 黄色
                    } else {
                        awayAssistColors.add(GRAY_COLOR);  // 其他 - 灰色
                    }
                } else {
                    awayAssistColors.add(0);
                }
            }
            // 填充到10个（如果数据不足）
            while (awayAssistColors.size() < pageSize) {
                awayAssistColors.add(defaultColor2);
            }

            // 反转列表
            Collections.reverse(awayFirstBarColors);
            Collections.reverse(awayAssistColors);
            // 更新多个 RecyclerView 的数据
            if (awayResultAdapter != null) {
                awayResultAdapter.replaceItems(awayFirstBarColors);
            }
            if (awayGoalAdapter != null) {
                awayGoalAdapter.replaceItems(awayAssistColors);
            }

            // 进球分布数据加载
            if (compareAnchor1 != null) {
                try {
                    TabFootballDataBean.DataBeanX.GoalDistributionBean goalDistribution = footballData.getData().getGoal_distribution();
                    // 验证数据完整性
                    if (goalDistribution != null && 
                        goalDistribution.getHome() != null && goalDistribution.getHome().getAll() != null &&
                        goalDistribution.getHome().getAll().getScored() != null &&
                        goalDistribution.getAway() != null && goalDistribution.getAway().getAll() != null &&
                        goalDistribution.getAway().getAll().getScored() != null &&
                        goalDistribution.getHome().getAll().getScored().size() >= 6 &&
                        goalDistribution.getAway().getAll().getScored().size() >= 6) {
                        
                        compareAnchor1.setVisibility(View.VISIBLE);
                        // 同步菜单按钮显示状态
                        if (compareMenu1Text != null) {
                            compareMenu1Text.setVisibility(View.VISIBLE);
                        }
                        bindGoalDistribution(goalDistribution);
                        // 绑定完成后刷新一次
                        if (goalDistributionResult != null) {
                            // The refresh is posted only when bindGoalDistribution left a result
                            // to show. Posting defers it until after the newly visible panel is
                            // laid out.
                            compareAnchor1.post(this::refreshGoalSelection);
                        }
                    } else {
                        compareAnchor1.setVisibility(View.GONE);
                        // 同步菜单按钮隐藏状态
                        if (compareMenu1Text != null) {
                            compareMenu1Text.setVisibility(View.GONE);
                        }
                        // 数据不完整时重置
                        resetStatCells();
                    }
                } catch (Exception e) {
                    Timber.e("对比页面进球分布数据异常: " + e.getMessage());
                    compareAnchor1.setVisibility(View.GONE);
                    if (compareMenu1Text != null) {
                        compareMenu1Text.setVisibility(View.GONE);
                    }
                    resetStatCells();
                }
            } else {
                if (compareMenu1Text != null) {
                    compareMenu1Text.setVisibility(View.GONE);
                }
                resetStatCells();
            }

            // 积分排名数据加载
            if (compareAnchor2 != null) {
                // The points section needs a non-empty table, its adapter and matchEntry.
                // Otherwise the section and its header are hidden.
                if (footballData.getData().getTable() != null && 
                    footballData.getData().getTable().getData() != null &&
                    footballData.getData().getTable().getData().getAll() != null &&
                    !footballData.getData().getTable().getData().getAll().isEmpty() &&
                    comparePointsAdapter2 != null &&
                    matchEntry != null) {
                    compareAnchor2.setVisibility(View.VISIBLE);
                    if (compareVisitingTopText != null) {
                        compareVisitingTopText.setVisibility(View.VISIBLE);
                    }

                    List<ComparePointsRankingItem> rankingItems = new ArrayList<>();

                    // 1. 获取主队和客队的队伍 ID，并从 table 中查找两队的积分数据
                    int homeTeamId = 0, awayTeamId = 0;
                    DataIntegralAdapter.IntegralData homeTableData = null;
                    DataIntegralAdapter.IntegralData awayTableData = null;

                    if (footballData.getData().getTable() != null &&
                        footballData.getData().getTable().getData() != null) {
                        // A non-numeric team id throws and is caught here, leaving both table rows
                        // null; an away id after a failed home id is never parsed. An empty or
                        // null id stays 0 and is still looked up.
                        try {
                            // 先提取队伍 ID
                            if (matchEntry.hteam_id != null && !matchEntry.hteam_id.isEmpty()) {
                                homeTeamId = Integer.parseInt(matchEntry.hteam_id);
                            }
                            if (matchEntry.ateam_id != null && !matchEntry.ateam_id.isEmpty()) {
                                awayTeamId = Integer.parseInt(matchEntry.ateam_id);
                            }

                            TabFootballDataBean.DataBeanX.TableBean.DataBean tableBeanData =
                                footballData.getData().getTable().getData();
                            homeTableData = findIntegralRow(tableBeanData.getAll(), homeTeamId);
                            awayTableData = findIntegralRow(tableBeanData.getAll(), awayTeamId);
                        } catch (Exception e) {
                            Timber.e(e, "对比积分排名: 获取 table 数据异常");
                        }
                    }

                    // 2. 提取两队的场次、胜、平、负、进球、失球
                    int homePlayed = 0, homeWins = 0, homeDrawn = 0, homeLosses = 0, homeGoalsFor = 0, homeGoalsAgainst = 0;
                    // A team missing from the table keeps zero for every count, which sends the
                    // rows below to their zero-played branches.
                    if (homeTableData != null) {
                        homePlayed = homeTableData.played;
                        homeWins = homeTableData.won;
                        homeDrawn = homeTableData.drawn;
                        homeLosses = homeTableData.lost;
                        homeGoalsFor = homeTableData.goalsFor;
                        homeGoalsAgainst = homeTableData.goalsAgainst;
                    }
                    int awayPlayed = 0, awayWins = 0, awayDrawn = 0, awayLosses = 0, awayGoalsFor = 0, awayGoalsAgainst = 0;
                    if (awayTableData != null) {
                        awayPlayed = awayTableData.played;
                        awayWins = awayTableData.won;
                        awayDrawn = awayTableData.drawn;
                        awayLosses = awayTableData.lost;
                        awayGoalsFor = awayTableData.goalsFor;
                        awayGoalsAgainst = awayTableData.goalsAgainst;
                    }

                    // 3. 从 table 中根据 team_id 提取射门、射正数据
                    int homeShots = 0, awayShots = 0;
                    int homeShotsOnTarget = 0, awayShotsOnTarget = 0;
                    if (footballData.getData().getTable() != null &&
                        footballData.getData().getTable().getData() != null) {
                        TabFootballDataBean.DataBeanX.TableBean.DataBean tableBeanData =
                            footballData.getData().getTable().getData();
                        List<TabFootballDataBean.DataBeanX.TableBean.DataBean.AllBeanXX> allList =
                            tableBeanData.getAll();
                            
                        if (allList != null) {
                            TabFootballDataBean.DataBeanX.TableBean.DataBean.AllBeanXX home_team_record =
                                findTeamRecord(allList, homeTeamId);
                            TabFootballDataBean.DataBeanX.TableBean.DataBean.AllBeanXX away_team_record =
                                findTeamRecord(allList, awayTeamId);

                            if (home_team_record != null) {
                                homeShots = home_team_record.getShots();
                                homeShotsOnTarget = home_team_record.getShots_on_target();
                            }
                            if (away_team_record != null) {
                                awayShots = away_team_record.getShots();
                                awayShotsOnTarget = away_team_record.getShots_on_target();
                            }

                        }
                    }

                    // 积分行：积分/排名，进度为积分占满分的比例
                    String homePointsCol1 = "-/-", awayPointsCol1 = "-/-";
                    int homeProgress = 50, awayProgress = 50;

                    // Both table rows are needed. Otherwise the row shows "-/-" with 50/50
                    // progress. Progress is points over the maximum possible points: 40 points
                    // from 20 played gives 40*100/60 = 66. With 0 played the divisor falls back to
                    // 1, so the value is not capped at 100.
                    if (homeTableData != null && awayTableData != null) {
                        homePointsCol1 = homeTableData.points + "/" + homeTableData.rank;
                        awayPointsCol1 = awayTableData.points + "/" + awayTableData.rank;

                        int homeTotalPoints = homeTableData.played * 3;
                        homeTotalPoints = homeTotalPoints > 0 ? homeTotalPoints : 1;
                        int awayTotalPoints = awayTableData.played * 3;
                        awayTotalPoints = awayTotalPoints > 0 ? awayTotalPoints : 1;
                        homeProgress = homeTableData.points * 100 / homeTotalPoints;
                        awayProgress = awayTableData.points * 100 / awayTotalPoints;
                    }

                    rankingItems.add(new ComparePointsRankingItem(getString(R.string.app_i18n_0448), homePointsCol1, awayPointsCol1, homeProgress, awayProgress));

                    // 战绩行：胜/负/平
                    String homeTotalCol1 = homeWins + "/" + homeLosses + "/" + homeDrawn;
                    String awayTotalCol1 = awayWins + "/" + awayLosses + "/" + awayDrawn;
                    // Uses the same points-per-possible-points formula built from wins and draws.
                    // For example 12 wins and 4 draws in 20 played gives (36+4)*100/60 = 66. With
                    // 0 played it shows a neutral 50.
                    int homeTotalProgress = homePlayed == 0 ? 50 : (homeWins * 3 + homeDrawn) * 100 / (homePlayed * 3);
                    int awayTotalProgress = awayPlayed == 0 ? 50 : (awayWins * 3 + awayDrawn) * 100 / (awayPlayed * 3);

                    rankingItems.add(new ComparePointsRankingItem(getString(R.string.app_i18n_0449), homeTotalCol1, awayTotalCol1, homeTotalProgress, awayTotalProgress));

                    // 进球行：总进球（场均）
                    String homeGoalsCol1 = homeGoalsFor + "(" + (homePlayed == 0 ? "0" : String.format("%.1f", (double) homeGoalsFor / homePlayed)) + ")";
                    // 右边先显示场均，最后显示进球数
                    String awayGoalsCol1 = "(" + (awayPlayed == 0 ? "0" : String.format("%.1f", (double) awayGoalsFor / awayPlayed)) + ")" + awayGoalsFor;
                    // Goals progress uses played*3 as its scale, so 30 goals in 20 played gives
                    // 50. More than 3 per match goes past 100 because the value is not clamped.
                    int homeGoalsProgress = homePlayed == 0 ? 50 : homeGoalsFor * 100 / (homePlayed * 3);
                    int awayGoalsProgress = awayPlayed == 0 ? 50 : awayGoalsFor * 100 / (awayPlayed * 3);

                    rankingItems.add(new ComparePointsRankingItem(getString(R.string.app_i18n_0026), homeGoalsCol1, awayGoalsCol1, homeGoalsProgress, awayGoalsProgress));

                    // 失球行：总失球（场均）
                    String homeConcededCol1 = homeGoalsAgainst + "(" + (homePlayed == 0 ? "0" : String.format("%.1f", (double) homeGoalsAgainst / homePlayed)) + ")";
                    // 右边先显示场均，最后显示失球数
                    String awayConcededCol1 = "(" + (awayPlayed == 0 ? "0" : String.format("%.1f", (double) awayGoalsAgainst / awayPlayed)) + ")" + awayGoalsAgainst;
                    int homeConcededProgress = homePlayed == 0 ? 50 : homeGoalsAgainst * 100 / (homePlayed * 3);
                    int awayConcededProgress = awayPlayed == 0 ? 50 : awayGoalsAgainst * 100 / (awayPlayed * 3);

                    rankingItems.add(new ComparePointsRankingItem(getString(R.string.app_i18n_0450), homeConcededCol1, awayConcededCol1, homeConcededProgress, awayConcededProgress));

                    // 射门行
                    if (homeShots + awayShots > 0) {
                        // Shots progress is scaled against a fixed 745 and capped at 100, unlike
                        // the other rows. For example 372 shots gives 372*100/745 = 49, and 800
                        // shots gives 100.
                        int homeShotsProgress = Math.min(100, homeShots * 100 / 745);
                        int awayShotsProgress = Math.min(100, awayShots * 100 / 745);

                        String homeShotsText = homeShots + "("+(homePlayed == 0 ? "0" : String.format("%.1f", (double) homeShots / homePlayed)) + ")";
                        String awayShotsText = "("+(awayPlayed == 0 ? "0" : String.format("%.1f", (double) awayShots / awayPlayed)) + ")" + awayShots;
                        rankingItems.add(new ComparePointsRankingItem(getString(R.string.app_i18n_0463), homeShotsText, awayShotsText, homeShotsProgress, awayShotsProgress));
                    }

                    // 射正行：进度为射正占射门的比例
                    if (homeShotsOnTarget + awayShotsOnTarget > 0) {
                        int homeShotsOnTargetProgress =  homeShots == 0 ? 50 : homeShotsOnTarget * 100 / homeShots;
                        int awayShotsOnTargetProgress = awayShots == 0 ? 50 : awayShotsOnTarget * 100 / awayShots;

                        String homeShotOnText = homeShotsOnTarget + "（"+(homePlayed == 0 ? "0" : String.format("%.1f", (double) homeShotsOnTarget / homePlayed)) + "）";
                        String awayShotOnText = "（"+(awayPlayed == 0 ? "0" : String.format("%.1f", (double) awayShotsOnTarget / awayPlayed)) + "）" + awayShotsOnTarget;
                        rankingItems.add(new ComparePointsRankingItem(getString(R.string.app_i18n_0464), homeShotOnText, awayShotOnText, homeShotsOnTargetProgress, awayShotsOnTargetProgress));
                    }

                    comparePointsAdapter2.replaceItems(rankingItems);
                } else {
                    compareAnchor2.setVisibility(View.GONE);
                    if (compareVisitingTopText != null) {
                        compareVisitingTopText.setVisibility(View.GONE);
                    }
                }
            }

            // 数据分析 - homeMatches 统计
            if (awayInHeader != null) {
                awayInHeader.setVisibility(View.VISIBLE);
                if (historyCompareAdapter != null && matchEntry != null) {
                    List<ComparePointsRankingItem> rankingItems = new ArrayList<>();
                    int winCount = 0, dogCount = 0;
                    int attackSum = 0, attackMax = 0, lossSum = 0, totalSum = 0;
                    int totalMatches = 0;

                    // The home statistics use up to homeLimit rows, independent of the 10-bar cap
                    // above.
                    if (homeMatches != null && !homeMatches.isEmpty()) {
                        int numMatches = Math.min(homeLimit, homeMatches.size());
                        for (int idx = 0; idx < numMatches; idx++) {
                            List<String> match = homeMatches.get(idx);
                            if (match == null || match.size() <= 15) {
                                continue;
                            }
                            // 索引 10 为比分，格式为 "主-客"
                            String balance = match.get(10);
                            String[] parts = balance.split("-");
                            int homeScore = Integer.parseInt(parts[0]);
                            int awayScore = Integer.parseInt(parts[1]);
                            String result = getHomeResultLabel(match, matchEntry != null ? matchEntry.hteam_name : null, matchEntry != null ? matchEntry.ateam_name : null);
                            boolean isDog = false;
                            if (result != null && "赢".equals(result)) {
                                isDog = match.get(7).equals(matchEntry.hteam_name);
                            }
                            // 获取盘口大小
                            String dik = match.get(15);
                            boolean isBall = dik.equals("大");

                            // Index 7 is compared with the home team name to pick which side's
                            // score belongs to this team. For example "2-1" with index 7 equal to
                            // hteam_name adds 2 scored and 1 conceded and counts a win. If index 7
                            // is another name, the sides swap.
                            if (match.get(7).equals(matchEntry.hteam_name)) {
                                attackSum += homeScore;
                                totalSum += awayScore;
                                lossSum += awayScore;
                                attackMax += homeScore;
                                if (homeScore > awayScore) {
                                    winCount++;
                                } else if (homeScore == awayScore) {
                                    // 平局
                                } else {
                                    dogCount++;
                                }
                            } else {
                                lossSum += homeScore;
                                attackMax += awayScore;
                                attackSum += awayScore;
                                totalSum += homeScore;
                                if (homeScore > awayScore) {
                                    dogCount++;
                                } else if (homeScore == awayScore) {
                                    // 平局
                                } else {
                                    winCount++;
                                }
                            }

                        }
                        totalMatches = numMatches;
                    }

                    // Percentages use integer division, so 7 wins in 10 matches gives 70. With no
                    // matches the bar is 50 but the text reads "0%".
                    int winPct = (totalMatches == 0) ? 50 : (winCount * 100 / totalMatches);
                    int dogPct = (totalMatches == 0) ? 50 : (dogCount * 100 / totalMatches);
                    String winText = totalMatches == 0 ? 0 + "%" : winCount * 100 / totalMatches + "%";
                    String dogText = totalMatches == 0 ? 0 + "%" : dogCount * 100 / totalMatches + "%";
                    rankingItems.add(new ComparePointsRankingItem(getString(R.string.app_i18n_0451), winText, dogText, winPct, dogPct));

                    String attackText = attackSum + "(" + (totalMatches == 0 ? "0" : String.format("%.1f", (double) attackSum / totalMatches)) + ")";
                    String attackText2 = "(" + (totalMatches == 0 ? "0" : String.format("%.1f", (double) lossSum / totalMatches)) + ")" + lossSum;
                    int attackPct = totalMatches == 0 ? 50 : attackSum * 100 / (totalMatches * 3);
                    int perfPct2 = totalMatches == 0 ? 50 : lossSum * 100 / (totalMatches * 3);
                    rankingItems.add(new ComparePointsRankingItem(getString(R.string.app_i18n_0026), attackText, attackText2, attackPct, perfPct2));


                    String attackText3 = totalSum + "(" + (totalMatches == 0 ? "0" : String.format("%.1f", (double) totalSum / totalMatches)) + ")";
                    String attackText4 = "(" + (totalMatches == 0 ? "0" : String.format("%.1f", (double) attackMax / totalMatches)) + ")" + attackMax;
                    int attackPct3 = totalMatches == 0 ? 50 : totalSum * 100 / (totalMatches * 3);
                    int totalPct = totalMatches == 0 ? 50 : attackMax * 100 / (totalMatches * 3);
                    rankingItems.add(new ComparePointsRankingItem(getString(R.string.app_i18n_0450), attackText3, attackText4, attackPct3, totalPct));
                    historyCompareAdapter.replaceItems(rankingItems);
                }
            }
            // 数据分析 - awayMatches 与 awayMatches2 统计
            if (awayOutHeader != null) {
                if (comparePointsAdapter != null) {
                    if (matchEntry != null) {
                        int winCount = 0, dogCount = 0, loseCount = 0;
                        int totalMatches = 0;
                        int attackSum = 0, lossSum = 0;
                        // The first away list is bounded by awayLimit and the second by
                        // awayLimit2, so the two columns can cover different numbers of matches.
                        if (awayMatches != null && !awayMatches.isEmpty()) {
                            totalMatches = Math.min(awayLimit, awayMatches.size());
                            for (int idx = 0; idx < totalMatches; idx++) {
                                List<String> match = awayMatches.get(idx);
                                if (match == null || match.size() <= 15) {
                                    continue;
                                }
                                String balance = match.get(10);
                                String[] parts = balance.split("-");
                                int homeScore = Integer.parseInt(parts[0]);
                                int awayScore = Integer.parseInt(parts[1]);
                                String result = getHomeResultLabel(match, matchEntry != null ? matchEntry.hteam_name : null, matchEntry != null ? matchEntry.ateam_name : null);
                                if (result != null && "赢".equals(result)) {
                                    winCount++;
                                }

                                // 获取盘口大小
                                boolean isBall = "大".equals(match.get(15));
                                if (isBall) {
                                    dogCount++;
                                }

                                // Objects.equals lets a null index-7 entry count as "not the home
                                // team" instead of throwing.
                                if (Objects.equals(match.get(7), matchEntry.hteam_name)) {
                                    attackSum += homeScore;
                                    lossSum += awayScore;
                                    if (homeScore > awayScore) {
                                        loseCount++;
                                    }
                                } else {
                                    attackSum += awayScore;
                                    lossSum += homeScore;
                                    if (homeScore < awayScore) {
                                        loseCount++;
                                    }
                                }

                            }
                        }

                        int totalMatches2 = 0;
                        int dogCount2 = 0, loseCount2 = 0, winCount2 = 0;
                        int totalSum2 = 0, attackSum2 = 0;
                        if (awayMatches2 != null && !awayMatches2.isEmpty()) {
                            totalMatches2 = Math.min(awayLimit2, awayMatches2.size());
                            for (int idx = 0; idx < totalMatches2; idx++) {
                                List<String> match = awayMatches2.get(idx);
                                if (match == null || match.size() <= 15) {
                                    continue;
                                }
                                String balance = match.get(10);
                                String[] parts = balance.split("-");
                                int homeScore = Integer.parseInt(parts[0]);
                                int awayScore = Integer.parseInt(parts[1]);
                                // The second list is labelled through getResultLabel with false,
                                // and its orientation is checked against the away team name at
                                // index 7.
                                String result = getResultLabel(match, matchEntry != null ? matchEntry.hteam_name : null, matchEntry != null ? matchEntry.ateam_name : null, false);
                                if (result != null && "赢".equals(result)) {
                                    winCount2++;
                                }

                                // 获取盘口大小
                                boolean isBall = "大".equals(match.get(15));
                                if (isBall) {
                                    dogCount2++;
                                }

                                if (Objects.equals(match.get(7), matchEntry.ateam_name)) {
                                    attackSum2 += homeScore;
                                    totalSum2 += awayScore;
                                    if (homeScore > awayScore) {
                                        loseCount2++;
                                    }
                                } else {
                                    attackSum2 += awayScore;
                                    totalSum2 += homeScore;
                                    if (homeScore < awayScore) {
                                        loseCount2++;
                                    }
                                }

                            }
                        }

                        List<ComparePointsRankingItem> rankingItems = new ArrayList<>();
                        String textf1 = attackSum + "(" + (totalMatches == 0 ? "0" : String.format("%.1f", (double) attackSum / totalMatches)) + ")";
                        String textf12 = "(" + (totalMatches2 == 0 ? "0" : String.format("%.1f", (double) attackSum2 / totalMatches2)) + ")" + attackSum2;
                        int pctf1 = (totalMatches == 0) ? 50 : attackSum * 100 / (totalMatches * 3);
                        int pctf11 = (totalMatches2 == 0) ? 50 : attackSum2 * 100 / (totalMatches2 * 3);
                        rankingItems.add(new ComparePointsRankingItem(getString(R.string.app_i18n_0026), textf1, textf12, pctf1, pctf11));

                        String textf2 = lossSum + "(" + (totalMatches == 0 ? "0" : String.format("%.1f", (double) lossSum / totalMatches)) + ")";
                        String textf22 = "(" + (totalMatches2 == 0 ? "0" : String.format("%.1f", (double) totalSum2 / totalMatches2)) + ")" + totalSum2;
                        int pctf2 = (totalMatches == 0) ? 50 : lossSum * 100 / (totalMatches * 3);
                        int pctf22 = (totalMatches2 == 0) ? 50 : totalSum2 * 100 / (totalMatches2 * 3);
                        rankingItems.add(new ComparePointsRankingItem(getString(R.string.app_i18n_0450), textf2, textf22, pctf2, pctf22));

                        // With no matches these rows fall back to 0, not the 50 used by the goal
                        // rows above.
                        int perf = (totalMatches == 0) ? 0 : loseCount * 100 / totalMatches;
                        int conc = (totalMatches2 == 0) ? 0 : loseCount2 * 100 / totalMatches2;
                        rankingItems.add(new ComparePointsRankingItem(getString(R.string.app_i18n_0451), perf + "%", conc + "%", perf, conc));

                        int drawPct = (totalMatches == 0) ? 0 : winCount * 100 / totalMatches;
                        int drawPct2 = (totalMatches2 == 0) ? 0 : winCount2 * 100 / totalMatches2;
                        rankingItems.add(new ComparePointsRankingItem(getString(R.string.app_i18n_0452), drawPct + "%", drawPct2 + "%", drawPct, drawPct2));

                        int losePct = (totalMatches == 0) ? 0 : dogCount * 100 / totalMatches;
                        int losePct2 = (totalMatches2 == 0) ? 0 : dogCount2 * 100 / totalMatches2;
                        rankingItems.add(new ComparePointsRankingItem(getString(R.string.app_i18n_0453), losePct + "%", losePct2 + "%", losePct, losePct2));


                        comparePointsAdapter.replaceItems(rankingItems);
                    }
                }
                // 检查历史比赛数据，如果都为空则隐藏该区域
                if (footballData.getData().getHistory() != null) {
                    List<List<String>> homeHistoryList = footballData.getData().getHistory().getHome();
                    List<List<String>> awayHistoryList = footballData.getData().getHistory().getAway();
                    boolean hasHomeData = homeHistoryList != null && homeHistoryList.size() > 0;
                    boolean hasAwayData = awayHistoryList != null && awayHistoryList.size() > 0;
                    if (!hasHomeData && !hasAwayData) {
                        awayOutHeader.setVisibility(View.GONE);
                    } else {
                        awayOutHeader.setVisibility(View.VISIBLE);
                    }
                } else {
                    awayOutHeader.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Timber.e("填充对比页面数据异常: " + e.getMessage());
            e.printStackTrace();
        }

    }
    /**
     * Shows or hides one transfer section. When hidden, the adapter receives null instead of the
     * records. A null layout or adapter is skipped.
     */
    public final void updateTransferSection(LinearLayout layout, DataTransferAdapter adapter, List<TabFootballDataBean.DataBeanX.FootballTransferRecordBean> transferRecords, boolean show) {
        if (layout != null) {
            layout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (adapter != null) {
            adapter.setTransfers(show ? transferRecords : null);
        }
    }

    /**
     * One comparison row: a label, a display string for each side, and each side's bar progress.
     * Progress is usually 0 to 100, but only the shots row is clamped.
     */
    public static class ComparePointsRankingItem {
        public String label;
        public String homeValue;
        public String awayValue;
        public int homeProgress;
        public int awayProgress;

        public ComparePointsRankingItem(String label, String homeValue, String awayValue, int homeProgress, int awayProgress) {
            this.label = label;
            this.homeValue = homeValue;
            this.awayValue = awayValue;
            this.homeProgress = homeProgress;
            this.awayProgress = awayProgress;
        }
    }

}
