package com.live.shuoqiudi.ui.fragment;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.TabFootballDataBean;
import com.live.shuoqiudi.httpServer.OkHttpConnect;
import com.live.shuoqiudi.ui.adapter.DataFootballAdapter;
import com.live.shuoqiudi.ui.adapter.DataHurtAdapter;
import com.live.shuoqiudi.ui.adapter.DataIntegralAdapter;
import com.live.shuoqiudi.ui.adapter.DataScheduleAdapter;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

/**
 * Match data tab for one football match. It implements FeatureCallback so results from the
 * OkHttpConnect it creates are delivered back to this fragment.
 */
public class FragmentMatchFootballData extends FragmentBase implements OkHttpConnect.FeatureCallback, View.OnClickListener {

    public DataFootballAdapter footballAdapterThree;
    public TextView resultSummaryText;
    public DataIntegralAdapter integralAdapter;
    public TextView handicapSummaryText;
    public TextView overUnderSummaryText;
    public RecyclerView performanceTopRecycler;
    public DataScheduleAdapter scheduleAdapter;
    public DataHurtAdapter hurtAdapter;
    public TextView summaryThird;
    public ImageView firstTeamBack;
    public List<List<String>> homeMatches;
    public TextView titleText;
    public List<List<String>> awayMatches;
    public List<List<String>> awayMatches2;
    public TextView historyText;
    public RecyclerView comparePointsRecycler;
    public LinearLayout performanceBottomContainer;
    public RecyclerView firstBarRecycler;
    public boolean dataLoaded;
    public LinearLayout footerLayout;
    public TextView homeContentText;
    public LinearLayout collapsedPanel;
    public TabFootballDataBean.DataBeanX.GoalDistributionBean.GoalDistributionResultBean goalDistributionResult;
    public View compareMenuContainer;
    public View dividerView;
    public View compareCloseView;
    public View bottomDivider;
    public LinearLayout detailLayout;
    public MatchEntry matchEntry;
    public TextView goalText;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout compareLayout;
    public LinearLayout awayInList;
    public LinearLayout section1Layout;
    public LinearLayout section2Layout;
    public LinearLayout awayOutList;
    public LinearLayout section3Layout;
    public RecyclerView injuryRecycler;
    public TextView textM;
    public TextView awayTeamText;
    public LinearLayout homeIn;
    public LinearLayout homeOut;
    public LinearLayout sectionA;
    public CheckBox filterCheckA;
    public LinearLayout sectionB;
    public CheckBox filterCheckB;
    public LinearLayout sectionC;
    public LinearLayout filterLayoutA;
    public CheckBox filterCheckC;
    public ProgressBar goalRatioBar;
    public TextView refreshStatusText;
    public TextView compareAllText;
    public LinearLayout filterLayoutB;
    public CheckBox filterCheckD;
    public ProgressBar winRateBar;
    public LinearLayout filterLayoutC;
    public TextView awayNameText;
    public ProgressBar handicapWinRateBar;
    public LinearLayout filterLayoutD;
    public TextView footerText;
    public ProgressBar overRateBar;
    public TextView historyLabel;
    public TextView awayHeaderText;
    public TextView goalTotalText;
    public TextView injuryCountText;
    public TextView textW1;
    public TextView historyCollapseText;
    public TextView winRateText;
    public LinearLayout optionLayout;
    public OkHttpConnect httpConnect;
    public TextView handicapWinRateText;
    public TextView awayCellText;
    public DataFootballAdapter footballAdapter;
    public TextView overRateText;
    public LinearLayout historyLayout;
    public DataFootballAdapter footballAdapterTwo;
    public TextView goalsSummaryText;
    /**
     * pageSize, awayLimit and awayLimit2 cap how many rows of homeMatches, awayMatches and
     * awayMatches2 are summarised.
     */
    public int pageSize = 10;
    public int awayLimit = 10;
    public int awayLimit2 = 10;
    public boolean halfTimeEnabled = true;

    /**
     * Fills the three recent-form summaries (head to head, home team, away team)
     * and the goal / win-rate bars from the loaded match rows.
     */
    private void refreshHistorySummary() {

        resetSummaryBars();

        // Each list is capped at its own limit (10 by default); all three lists must be non-null
        // or this throws.
        int num = homeMatches.size() > pageSize ? pageSize : homeMatches.size();
        int num2 = awayMatches.size() > awayLimit ? awayLimit : awayMatches.size();
        int num3 = awayMatches2.size() > awayLimit2 ? awayLimit2 : awayMatches2.size();

        int w = 0;
        int m = 0;

        int goal = 0;
        int fumble = 0;

        int handicapWin = 0;
        int over = 0;
        int handicapPush = 0;
        int overPush = 0;

        String selfScore;
        String sizeResult;

        String selfName;

        for (int i2 = 0; i2 < num; i2++) {
            // Each row must hold at least 16 cells. Cell 10 is the full-time score "home-away"; a
            // value with no "-" or with non-digits throws here and aborts the whole summary.
            String[] score = homeMatches.get(i2).get(10).split("-");
            int i3 = Integer.valueOf(score[0]).intValue();
            int i4 = Integer.valueOf(score[1]).intValue();

            // The handicap result string is compared with "赢" for a win and "走" for a push; any
            // other value counts as a handicap loss.
            selfScore = getHandicapResult(homeMatches.get(i2),
                    matchEntry != null ? matchEntry.hteam_name : null,
                    matchEntry != null ? matchEntry.ateam_name : null);

            if ("赢".equals(selfScore)) {
                handicapWin++;
            } else if ("走".equals(selfScore)) {
                handicapPush++;
            }

            // Cell 15 holds the over/under outcome: "大" counts as over, "走" as a push, anything
            // else as under.
            sizeResult = homeMatches.get(i2).get(15);
            if ("大".equals(sizeResult)) {
                over++;
            } else if ("走".equals(sizeResult)) {
                overPush++;
            }

            selfName = homeMatches.get(i2).get(7);
            // Goals and the win/draw tally are taken from the side whose name matches the match's
            // home team. When matchEntry is null, every row with a non-null cell 7 is read from
            // the away side.
            if (Objects.equals(selfName, matchEntry != null ? matchEntry.hteam_name : null)) {
                goal += i3;
                fumble += i4;
                if (i3 > i4) {
                    w++;
                } else if (i3 == i4) {
                    m++;
                }
            } else {
                goal += i4;
                fumble += i3;
                if (i3 < i4) {
                    w++;
                } else if (i3 == i4) {
                    m++;
                }
            }
        }

        // Rates use integer division and truncate: 2 wins of 3 gives 66, not 67. The zero check
        // keeps an empty list from dividing by zero.
        int num1 = num == 0 ? 0 : (w * 100) / num;//胜率
        int num3Rate = num == 0 ? 0 : (handicapWin * 100) / num;//比率
        int num4 = num == 0 ? 0 : (over * 100) / num;//比率
        // Every row not counted as a win or draw is a loss, so win + draw + loss always equals
        // num.
        int loss = num - w - m;

        String c = FanYiUtils.translate("match_near", getString(com.live.shuoqiudi.R.string.app_i18n_0347)) + num +
                FanYiUtils.translate("match_fieldConfrontation", getString(com.live.shuoqiudi.R.string.app_i18n_0457)) +
                "<font color='#da4155'>" + w + "</font>" +
                FanYiUtils.translate("match_win", getString(com.live.shuoqiudi.R.string.app_i18n_0310)) +
                m +
                FanYiUtils.translate("match_draw", getString(com.live.shuoqiudi.R.string.app_i18n_0311)) +
                "<font color='#27c5c3'>" + loss + "</font>" +
                FanYiUtils.translate("match_loss", getString(com.live.shuoqiudi.R.string.app_i18n_0312)) +
                FanYiUtils.translate("match_goal", getString(com.live.shuoqiudi.R.string.app_i18n_0458)) + " " + goal +
                FanYiUtils.translate("match_ball", getString(com.live.shuoqiudi.R.string.app_i18n_0332)) +
                " " + FanYiUtils.translate("match_concede", getString(com.live.shuoqiudi.R.string.app_i18n_0459)) + fumble +
                FanYiUtils.translate("match_ball", getString(com.live.shuoqiudi.R.string.app_i18n_0332)) +
                "，" + FanYiUtils.translate("other_wonRate", getString(com.live.shuoqiudi.R.string.app_i18n_0342)) +
                "<font color='#da4155'>" + num1 + "%</font> " +
                FanYiUtils.translate("match_winRate", getString(com.live.shuoqiudi.R.string.app_i18n_0460)) +
                "<font color='#da4155'>" + num3Rate + "%</font> " +
                FanYiUtils.translate("match_bigRate", getString(com.live.shuoqiudi.R.string.app_i18n_0461)) +
                "<font color='#da4155'>" + num4 + "%</font>";

        // The same summary block is used for both cases; with no rows it is filled but then
        // hidden.
        historyText.setText(getString(com.live.shuoqiudi.R.string.app_i18n_0462) + Html.fromHtml(c));

        if (num == 0) {
            historyText.setVisibility(View.GONE);
        } else {
            historyText.setVisibility(View.VISIBLE);
        }

        // Only the first list feeds the bars and the short summaries below; the second and third
        // lists update only their own text blocks.
        int goalTotal = goal + fumble;
        // share of conceded goals in all goals, 50 when no goals at all
        int concededRate = goalTotal == 0 ? 50 : fumble * 100 / goalTotal;

        // The bar shows the scored share: 6 scored and 4 conceded gives concededRate 40 and
        // progress 60. With no goals it sits at 50.
        if (goalRatioBar != null) {
            goalRatioBar.setMax(100);
            goalRatioBar.setProgress(100 - concededRate);
        }
        if (goalTotalText != null) {
            goalTotalText.setText(String.valueOf(goalTotal));
        }
        // Progress is the complement of the rate, so a 70% win rate sets the bar to 30 while the
        // text still shows 70.
        if (winRateBar != null) {
            winRateBar.setMax(100);
            winRateBar.setProgress(100 - num1);
        }
        if (winRateText != null) {
            winRateText.setText(String.valueOf(num1));
        }
        if (handicapWinRateBar != null) {
            handicapWinRateBar.setMax(100);
            handicapWinRateBar.setProgress(100 - num3Rate);
        }
        if (handicapWinRateText != null) {
            handicapWinRateText.setText(String.valueOf(num3Rate));
        }
        if (overRateBar != null) {
            overRateBar.setMax(100);
            overRateBar.setProgress(100 - num4);
        }
        if (overRateText != null) {
            overRateText.setText(String.valueOf(num4));
        }

        // Handicap losses and unders are what is left after wins/overs and pushes, so each trio
        // sums to num.
        int handicapLoss = num - handicapWin - handicapPush;
        int under = num - over - overPush;

        // These short texts use plain string resources, not FanYiUtils.translate, unlike the HTML
        // summaries.
        if (goalsSummaryText != null) {
            goalsSummaryText.setText(getString(com.live.shuoqiudi.R.string.app_i18n_0458) + goal
                    + getString(com.live.shuoqiudi.R.string.app_i18n_0459) + fumble);
        }
        if (resultSummaryText != null) {
            resultSummaryText.setText(w + getString(com.live.shuoqiudi.R.string.app_i18n_0310) + m
                    + getString(com.live.shuoqiudi.R.string.app_i18n_0311) + loss
                    + getString(com.live.shuoqiudi.R.string.app_i18n_0312));
        }
        if (handicapSummaryText != null) {
            handicapSummaryText.setText(handicapWin + getString(com.live.shuoqiudi.R.string.app_i18n_0242) + handicapPush
                    + getString(com.live.shuoqiudi.R.string.app_i18n_0241) + handicapLoss
                    + getString(com.live.shuoqiudi.R.string.app_i18n_0243));
        }
        if (overUnderSummaryText != null) {
            overUnderSummaryText.setText(over + getString(com.live.shuoqiudi.R.string.app_i18n_0329) + overPush
                    + getString(com.live.shuoqiudi.R.string.app_i18n_0241) + under
                    + getString(com.live.shuoqiudi.R.string.app_i18n_0330));
        }

        // Counters are cleared before reuse. handicapPush and overPush are left as they are
        // because the later loops count only handicap wins and "大" results.
        w = 0;
        m = 0;

        goal = 0;
        fumble = 0;

        handicapWin = 0;
        over = 0;

        for (int i2 = 0; i2 < num2; i2++) {
            String[] score = awayMatches.get(i2).get(10).split("-");
            int i3 = Integer.valueOf(score[0]).intValue();
            int i4 = Integer.valueOf(score[1]).intValue();

            String str = getHandicapResult(awayMatches.get(i2),
                    matchEntry != null ? matchEntry.hteam_name : null,
                    matchEntry != null ? matchEntry.ateam_name : null);
            if ("赢".equals(str)) {
                handicapWin++;
            }

            String str2 = awayMatches.get(i2).get(15);
            if ("大".equals(str2)) {
                over++;
            }

            selfName = awayMatches.get(i2).get(7);
            // This list is also read from the home team's side, matched against hteam_name.
            if (Objects.equals(selfName, matchEntry != null ? matchEntry.hteam_name : null)) {
                goal += i3;
                fumble += i4;
                if (i3 > i4) {
                    w++;
                } else if (i3 == i4) {
                    m++;
                }
            } else {
                goal += i4;
                fumble += i3;
                if (i3 < i4) {
                    w++;
                } else if (i3 == i4) {
                    m++;
                }
            }
        }

        int num12 = num2 == 0 ? 0 : (w * 100) / num2;//胜率
        int num32 = num2 == 0 ? 0 : (handicapWin * 100) / num2;//比率
        int num42 = num2 == 0 ? 0 : (over * 100) / num2;//比率

        String c2 = FanYiUtils.translate("match_near", getString(com.live.shuoqiudi.R.string.app_i18n_0347)) + num2 +
                FanYiUtils.translate("match_fieldConfrontation", getString(com.live.shuoqiudi.R.string.app_i18n_0457)) +
                "<font color='#da4155'>" + w + "</font>" +
                FanYiUtils.translate("match_win", getString(com.live.shuoqiudi.R.string.app_i18n_0310)) +
                m +
                FanYiUtils.translate("match_draw", getString(com.live.shuoqiudi.R.string.app_i18n_0311)) +
                "<font color='#27c5c3'>" + (num2 - w - m) + "</font>" +
                FanYiUtils.translate("match_loss", getString(com.live.shuoqiudi.R.string.app_i18n_0312)) +
                FanYiUtils.translate("match_goal", getString(com.live.shuoqiudi.R.string.app_i18n_0458)) + goal +
                FanYiUtils.translate("match_ball", getString(com.live.shuoqiudi.R.string.app_i18n_0332)) +
                FanYiUtils.translate("match_concede", getString(com.live.shuoqiudi.R.string.app_i18n_0459)) + fumble +
                FanYiUtils.translate("match_ball", getString(com.live.shuoqiudi.R.string.app_i18n_0332)) +
                "，" + FanYiUtils.translate("other_wonRate", getString(com.live.shuoqiudi.R.string.app_i18n_0342)) +
                "<font color='#da4155'>" + num12 + "%</font> " +
                FanYiUtils.translate("match_winRate", getString(com.live.shuoqiudi.R.string.app_i18n_0460)) +
                "<font color='#da4155'>" + num32 + "%</font> " +
                FanYiUtils.translate("match_bigRate", getString(com.live.shuoqiudi.R.string.app_i18n_0461)) +
                "<font color='#da4155'>" + num42 + "%</font>";

        // Hidden when the second list is empty, in the same way as the first block.
        homeContentText.setText(getString(com.live.shuoqiudi.R.string.app_i18n_0462) + Html.fromHtml(c2));

        if (num2 == 0) {
            homeContentText.setVisibility(View.GONE);
        } else {
            homeContentText.setVisibility(View.VISIBLE);
        }


        w = 0;
        m = 0;

        goal = 0;
        fumble = 0;

        handicapWin = 0;
        over = 0;
        for (int i2 = 0; i2 < num3; i2++) {
            String[] score = awayMatches2.get(i2).get(10).split("-");
            int i3 = Integer.valueOf(score[0]).intValue();
            int i4 = Integer.valueOf(score[1]).intValue();

            selfScore = getTeamHandicapResult(awayMatches2.get(i2),
                    matchEntry != null ? matchEntry.hteam_name : null,
                    matchEntry != null ? matchEntry.ateam_name : null, false);
            if ("赢".equals(selfScore)) {
                handicapWin++;
            }

            sizeResult = awayMatches2.get(i2).get(15);
            if ("大".equals(sizeResult)) {
                over++;
            }

            selfName = awayMatches2.get(i2).get(7);
            // The third list is read from the away team's side, so goals and wins follow
            // ateam_name here.
            if (Objects.equals(selfName, matchEntry != null ? matchEntry.ateam_name : null)) {
                goal += i3;
                fumble += i4;
                if (i3 > i4) {
                    w++;
                } else if (i3 == i4) {
                    m++;
                }
            } else {
                goal += i4;
                fumble += i3;
                if (i3 < i4) {
                    w++;
                } else if (i3 == i4) {
                    m++;
                }
            }
        }

        int num13 = num3 == 0 ? 0 : (w * 100) / num3;//胜率
        int num33 = num3 == 0 ? 0 : (handicapWin * 100) / num3;//比率
        int num43 = num3 == 0 ? 0 : (over * 100) / num3;//比率

        String c3 = FanYiUtils.translate("match_near", getString(com.live.shuoqiudi.R.string.app_i18n_0347)) + num3 +
                FanYiUtils.translate("match_fieldConfrontation", getString(com.live.shuoqiudi.R.string.app_i18n_0457)) +
                "<font color='#da4155'>" + w + "</font>" +
                FanYiUtils.translate("match_win", getString(com.live.shuoqiudi.R.string.app_i18n_0310)) +
                m +
                FanYiUtils.translate("match_draw", getString(com.live.shuoqiudi.R.string.app_i18n_0311)) +
                "<font color='#27c5c3'>" + (num3 - w - m) + "</font>" +
                FanYiUtils.translate("match_loss", getString(com.live.shuoqiudi.R.string.app_i18n_0312)) +
                FanYiUtils.translate("match_goal", getString(com.live.shuoqiudi.R.string.app_i18n_0458)) + goal +
                FanYiUtils.translate("match_ball", getString(com.live.shuoqiudi.R.string.app_i18n_0332)) +
                FanYiUtils.translate("match_concede", getString(com.live.shuoqiudi.R.string.app_i18n_0459)) + fumble +
                FanYiUtils.translate("match_ball", getString(com.live.shuoqiudi.R.string.app_i18n_0332)) +
                "，" + FanYiUtils.translate("other_wonRate", getString(com.live.shuoqiudi.R.string.app_i18n_0342)) +
                "<font color='#da4155'>" + num13 + "%</font> " +
                FanYiUtils.translate("match_winRate", getString(com.live.shuoqiudi.R.string.app_i18n_0460)) +
                "<font color='#da4155'>" + num33 + "%</font> " +
                FanYiUtils.translate("match_bigRate", getString(com.live.shuoqiudi.R.string.app_i18n_0461)) +
                "<font color='#da4155'>" + num43 + "%</font>";

        // The third block uses a different leading resource string from the first two.
        if (num3 == 0) {
            summaryThird.setVisibility(View.GONE);
        } else {
            summaryThird.setVisibility(View.VISIBLE);
        }
        summaryThird.setText(getString(com.live.shuoqiudi.R.string.app_i18n_0213) + Html.fromHtml(c3));

    }

    /**
     * The static access and call methods below only forward to the given instance's fields and
     * methods; the instance must be non-null.
     */
    public static RecyclerView accessFirstBarRecycler(FragmentMatchFootballData data) {
        return data.firstBarRecycler;
    }

    public static void setAwayMatches2(FragmentMatchFootballData data, List list) {
        data.awayMatches2 = list;
    }

    public static RecyclerView accessComparePointsRecycler(FragmentMatchFootballData data) {
        return data.comparePointsRecycler;
    }

    public static void setAwayMatches(FragmentMatchFootballData data, List list) {
        data.awayMatches = list;
    }

    public static RecyclerView accessPerformanceTopRecycler(FragmentMatchFootballData data) {
        return data.performanceTopRecycler;
    }

    public static void setHomeMatches(FragmentMatchFootballData data, List list) {
        data.homeMatches = list;
    }

    /**
     * Switches to the expanded layout: footer, compare menu and divider shown, collapsed panel and
     * close view hidden. Each view is null-checked, so unbound views are skipped.
     */
    private void showPanels() {
        if (footerLayout != null) {
            footerLayout.setVisibility(View.VISIBLE);
        }
        if (collapsedPanel != null) {
            collapsedPanel.setVisibility(View.GONE);
        }
        if (compareMenuContainer != null) {
            compareMenuContainer.setVisibility(View.VISIBLE);
        }
        if (compareCloseView != null) {
            compareCloseView.setVisibility(View.GONE);
        }
        if (dividerView != null) {
            dividerView.setVisibility(View.VISIBLE);
        }
    }

    public static DataFootballAdapter accessFootballAdapterThree(FragmentMatchFootballData data) {
        return data.footballAdapterThree;
    }

    public static void callAnimateProgress(FragmentMatchFootballData data, ProgressBar bar, int target) {
        data.animateProgress(bar, target);
    }

    public static DataHurtAdapter accessHurtAdapter(FragmentMatchFootballData data) {
        return data.hurtAdapter;
    }

    public static void callRefreshPanels(FragmentMatchFootballData data) {
        data.refreshPanels();
    }

    public static DataIntegralAdapter accessIntegralAdapter(FragmentMatchFootballData data) {
        return data.integralAdapter;
    }

    public static void callShowInjuryLists(FragmentMatchFootballData data, boolean hasRows, List home, List away) {
        data.showInjuryLists(hasRows, home, away);
    }

    public static DataScheduleAdapter accessScheduleAdapter(FragmentMatchFootballData data) {
        return data.scheduleAdapter;
    }

    public static void callPositionGoalBar(FragmentMatchFootballData data,
            TabFootballDataBean.DataBeanX.GoalDistributionBean.GoalDistributionResultBean bean, int total) {
        data.positionGoalBar(bean, total);
    }

    public static DataFootballAdapter accessFootballAdapter(FragmentMatchFootballData data) {
        return data.footballAdapter;
    }

    public static void callUpdateLayoutState(FragmentMatchFootballData data) {
        data.updateLayoutState();
    }

    private void loadMatchData() {
        // A new connection replaces any earlier one each time this runs. The callback is set
        // before the first request so that request's result reaches this fragment.
        httpConnect = new OkHttpConnect();
        httpConnect.setCallback(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a match id no request is sent and the refresh indicator is not finished
                // here.
                if (matchEntry != null) {
                    Timber.d("FragmentMatchFootballData: 下拉刷新，请求数据，matchId = " + matchEntry.id);
                    httpConnect.loadFootballTabs(matchEntry.id);
                } else {
                    Timber.w("FragmentMatchFootballData: 下拉刷新，mMatchEntry 为 null");
                }
            }
        });

        if (matchEntry != null) {
            Timber.d("FragmentMatchFootballData: 初始化请求数据，matchId = " + matchEntry.id);
            httpConnect.loadFootballTabs(matchEntry.id);
        } else {
            Timber.w("FragmentMatchFootballData: 初始化时，mMatchEntry 为 null，无法请求数据");
        }
    }

    public static TabFootballDataBean.DataBeanX.GoalDistributionBean.GoalDistributionResultBean accessGoalDistributionResult(FragmentMatchFootballData data) {
        return data.goalDistributionResult;
    }

    public static void callBindTabData(FragmentMatchFootballData data, TabFootballDataBean.DataBeanX tabData) {
        data.bindTabData(tabData);
    }

    /**
     * Index 0-8 of the half-time/full-time outcome seen from the target team:
     * each half counts win as 0, draw as 1, loss as 2, half-time weighted by 3.
     */
    public static int halfFullResultIndex(int[] halfScore, int[] fullScore, boolean targetIsHome) {
        // Integer.compare yields only -1, 0 or 1, so each (1 - compare) term is 0 for a win, 1 for
        // a draw and 2 for a loss. Half-time lead then full-time draw gives 0 * 3 + 1 = 1; losing
        // both halves gives 2 * 3 + 2 = 8. Both arrays need at least two elements.
        int halfCompare = Integer.compare(halfScore[0], halfScore[1]);
        int fullCompare = Integer.compare(fullScore[0], fullScore[1]);
        // Negating both comparisons reads the same score from the away side, so a 2-1 home win
        // counts as a loss when targetIsHome is false.
        if (!targetIsHome) {
            halfCompare = -halfCompare;
            fullCompare = -fullCompare;
        }
        return (1 - halfCompare) * 3 + (1 - fullCompare);
    }

    public static LinearLayout accessSection1Layout(FragmentMatchFootballData data) {
        return data.section1Layout;
    }

    public static void callUpdateHistory(FragmentMatchFootballData data, TabFootballDataBean.DataBeanX.HistoryBean bean) {
        data.updateHistory(bean);
    }

    public static LinearLayout accessSection2Layout(FragmentMatchFootballData data) {
        return data.section2Layout;
    }

    public static void callLoadByType(FragmentMatchFootballData data, String type) {
        data.loadByType(type);
    }

    /**
     * Returns null for a null row or an index past the end; a negative index still throws.
     */
    public static String cellAt(List<String> row, int index) {
        return row != null && row.size() > index ? row.get(index) : null;
    }

    public static LinearLayout accessSection3Layout(FragmentMatchFootballData data) {
        return data.section3Layout;
    }

    public static void callResetTabs(FragmentMatchFootballData data) {
        data.resetTabs();
    }

}
