package com.live.shuoqiudi.ui.fragment;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.TabFootballDataBean;
import com.live.shuoqiudi.httpServer.OkHttpConnect;
import com.live.shuoqiudi.ui.adapter.DataFootballAdapter;
import com.live.shuoqiudi.ui.adapter.DataHurtAdapter;
import com.live.shuoqiudi.ui.adapter.DataIntegralAdapter;
import com.live.shuoqiudi.ui.adapter.DataScheduleAdapter;
import com.live.shuoqiudi.ui.adapter.DataTransferAdapter;
import com.live.shuoqiudi.ui.adapter.DataWinAdapter;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.widget.MyNoBarListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Fragment for the football data tab. The tab's sections are rendered inside messageHandler when
 * it receives message 1.
 */
public class FragmentMatchFootballData extends FragmentBase implements OkHttpConnect.FeatureCallback, View.OnClickListener {
    public TextView titleText;
    public DataFootballAdapter footballAdapter;
    public MyNoBarListView homeTableList;
    public DataIntegralAdapter homeIntegralAdapter;
    public DataIntegralAdapter awayIntegralAdapter;
    public DataWinAdapter winAdapter;
    public MyNoBarListView awayListView;
    public DataScheduleAdapter scheduleAdapter;
    public LinearLayout awayContainer;
    public LinearLayout awayHeaderLayout;
    public ImageView arrowIcon;
    public DataHurtAdapter hurtAdapter;
    public TextView homeHistoryTitle;
    public ImageView awayLogo;
    public List<List<String>> awayMatches;
    public List<List<String>> awayMatches2;
    public LinearLayout goalDistributionContainer;
    public TextView homeGoalsText;
    public TextView awayTitleText;
    public ImageView homeLogo;
    public DataTransferAdapter homeInAdapter;
    public DataTransferAdapter homeOutAdapter;
    public DataTransferAdapter awayInAdapter;
    public DataTransferAdapter awayOutAdapter;
    public LinearLayout goalDistributionTitle;
    public LinearLayout awaySectionLayout;
    public LinearLayout headToHeadLayout;
    public LinearLayout integralRankingCollapseLayout;
    public LinearLayout formLayout;
    public TextView awayGoalsText;
    public TextView awayGoalsTextTwo;
    public ImageView awayIcon;
    public TextView awayScoreText;
    public TextView awayWinText2;
    public MyNoBarListView awayRecentList;
    public MatchEntry matchEntry;
    public ImageView awayLogoImage;
    public SmartRefreshLayout refreshLayout;
    public TextView awayTotalText;
    public LinearLayout headerLayout;
    public TextView awayFormText;
    public MyNoBarListView awayListView2;
    public LinearLayout compareCheckSubLayout1;
    public LinearLayout playerLayout;
    public LinearLayout formAwayLayout;
    public LinearLayout awayInjuryLayout;
    public LinearLayout awayHistoryContainer;
    public LinearLayout injuryLayout;
    public LinearLayout integralAwayContainer;
    public LinearLayout optionLayout4;
    public CheckBox filterCheckA;
    public CheckBox awayCheckBox;
    public LinearLayout filterLayoutC;
    public LinearLayout awayInList;
    public TextView compareAllText;
    public LinearLayout awayOutList;
    public TextView awayEmptyView;
    public TextView refreshStatusText;
    public TextView awayCell3;
    public TextView footerText;
    public LinearLayout goalDistributionLayout2;
    public OkHttpConnect httpConnect;
    public TextView integralContainer;
    public DataFootballAdapter footballAdapterTwo;
    public LinearLayout historyLayout;
    public DataFootballAdapter awayAdapter;
    public boolean expanded = true;
    public boolean sectionTenExpanded = true;
    public int pageSize = 10;

    /**
     * The anonymous Handler holds a reference to the fragment and is bound to the looper of the
     * thread that creates it. Queued messages can therefore run after the fragment's view is gone.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Message 0 shows a toast and message 1 renders every data section. Other values are
            // ignored.
            switch (message.what) {
                case 0:
                    // getString throws when the fragment is detached, and a queued message can
                    // arrive after that. The try keeps the handler from crashing.
                    try {
                        Toast.makeText(getActivity(), getString(com.live.shuoqiudi.R.string.app_i18n_0228), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    List<Integer> homeGoals = null;
                    List<Integer> awayGoals = null;
                    // These run before the try, so they take effect even when the history below is
                    // missing.
                    setHomeMatches(FragmentMatchFootballData.this, new ArrayList<>());
                    setAwayMatches(FragmentMatchFootballData.this, new ArrayList<>());
                    setNeutralMatches(FragmentMatchFootballData.this, new ArrayList<>());
                    // A failure anywhere in this block skips the remaining history, recent-match
                    // and injury steps. The goal distribution and ranking sections below still
                    // run.
                    try {
                        //交锋记录
                        getHomeSample(FragmentMatchFootballData.this).addAll(getTabData(FragmentMatchFootballData.this).getData().getHistory().getVs());
                        //主队历史记录
                        getAwaySample(FragmentMatchFootballData.this).addAll(getTabData(FragmentMatchFootballData.this).getData().getHistory().getHome());
                        //客队历史记录
                        getTotalSample(FragmentMatchFootballData.this).addAll(getTabData(FragmentMatchFootballData.this).getData().getHistory().getAway());
                        refreshSchedule(FragmentMatchFootballData.this);
                        //主队最近10场,
                        getTeamFootballAdapter(FragmentMatchFootballData.this).setRows(getAwaySample(FragmentMatchFootballData.this), 10);
                        //客队最近10场,
                        getFootballAdapter(FragmentMatchFootballData.this).setRows(getTotalSample(FragmentMatchFootballData.this), 10);

                        if (getTabData(FragmentMatchFootballData.this).getData().getHistory().getVs().size() > 0) {
                            getSectionLayoutC(FragmentMatchFootballData.this).setVisibility(View.VISIBLE);
                        } else {
                            getHomeLossText(FragmentMatchFootballData.this).setVisibility(View.GONE);
                        }
                        getFootballAdapter2(FragmentMatchFootballData.this).setRows(getHomeSample(FragmentMatchFootballData.this), 10);

                        refreshHalfTime(FragmentMatchFootballData.this);
                        //近期比赛
                        TabFootballDataBean.DataBeanX.RecentMatchBean recentMatch =
                                (getTabData(FragmentMatchFootballData.this).getData() != null) ? getTabData(FragmentMatchFootballData.this).getData().getRecent_match() : null;
                        List<List<String>> homeRecentMatches = (recentMatch != null) ? recentMatch.getHome() : null;
                        List<List<String>> awayRecentMatches = (recentMatch != null) ? recentMatch.getAway() : null;

                        // Either side having rows shows the container. It is never hidden here, so
                        // it keeps its previous state when both lists are empty.
                        if ((homeRecentMatches != null) && (homeRecentMatches.size() > 0)) {
                            //主队近期比赛
                            getRecentContainer(FragmentMatchFootballData.this).setVisibility(View.VISIBLE);
                            getHeaderLayout(FragmentMatchFootballData.this).setVisibility(View.VISIBLE);
                        }
                        if ((awayRecentMatches != null) && (awayRecentMatches.size() > 0)) {
                            //客队近期比赛
                            getRecentContainer(FragmentMatchFootballData.this).setVisibility(View.VISIBLE);
                            getContentLayout(FragmentMatchFootballData.this).setVisibility(View.VISIBLE);
                        }
                        // These receive null when recent_match or one side of it is missing.
                        getScheduleAdapter2(FragmentMatchFootballData.this).setRows(homeRecentMatches);
                        getScheduleAdapter(FragmentMatchFootballData.this).setRows(awayRecentMatches);
                        // AwayLossText follows AwayWinText: it is hidden whenever that view is not
                        // visible.
                        if (getAwayWinText(FragmentMatchFootballData.this).getVisibility() != View.VISIBLE) {
                            getAwayLossText(FragmentMatchFootballData.this).setVisibility(View.GONE);
                        }
                        // While translation is active, neither the injury section nor applyData
                        // runs, so those views keep their previous state.
                        if (!FanYiUtils.isTranslated()) {
                            //伤停
                            TabFootballDataBean.DataBeanX.InjuryBean injurys = (getTabData(FragmentMatchFootballData.this).getData() != null) ? getTabData(FragmentMatchFootballData.this).getData().getInjury() : null;
                            // injurys is dereferenced only after hasInjuryData accepts it, so that
                            // check must return false for null.
                            if (FragmentMatchFootballData.hasInjuryData(injurys)) {
                                getLeftColumnLayout(FragmentMatchFootballData.this).setVisibility(View.VISIBLE);
                                getAwayDrawText(FragmentMatchFootballData.this).setVisibility(View.VISIBLE);
                                updateInjuryLists(FragmentMatchFootballData.this, true, injurys.getHome(), injurys.getAway());
                            } else {
                                //隐藏伤停布局
                                getLeftColumnLayout(FragmentMatchFootballData.this).setVisibility(View.GONE);
                                getAwayDrawText(FragmentMatchFootballData.this).setVisibility(View.GONE);
                            }
                            applyData(FragmentMatchFootballData.this, getTabData(FragmentMatchFootballData.this).getData());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //进球分布
                    TabFootballDataBean.DataBeanX.GoalDistributionBean goalDistribution =
                            getTabData(FragmentMatchFootballData.this).getData().getGoal_distribution();

                    if (isGoalDistributionValid(FragmentMatchFootballData.this, goalDistribution)) {
                        getSectionLayoutA(FragmentMatchFootballData.this).setVisibility(View.VISIBLE);
                        // The bucket cells below are filled even when the result object is null.
                        if (goalDistribution.getGoalDistributionResult() != null) {
                            applyGoalDistribution(FragmentMatchFootballData.this, goalDistribution.getGoalDistributionResult());
                        }
                        //计算总和与最大值
                        int homeSum = 0;
                        int awaySum = 0;
                        int maxHome = 0;
                        int maxAway = 0;
                        // Buckets 0 to 5 each map to one pair of cells, and element 0 of each
                        // scored entry is the count. This loop runs outside any try, so home and
                        // away all.scored each need at least six entries with a non-null first
                        // element, or handleMessage throws.
                        for (int i = 0; i < 6; i++) {
                            homeGoals = (List<Integer>) goalDistribution.getHome().getAll().getScored().get(i);
                            awayGoals = (List<Integer>) goalDistribution.getAway().getAll().getScored().get(i);
                            homeSum += homeGoals.get(0);
                            awaySum += awayGoals.get(0);
                            switch (i) {
                                case 0:
                                    // maxHome starts at 0 and the comparison is strict, so a
                                    // bucket is coloured only when its count beats every earlier
                                    // bucket. Earlier colours are never cleared. Home counts
                                    // 2,5,5,1,7,0 colour buckets 0, 1 and 4 and leave maxHome at
                                    // 7.
                                    if ((Integer) homeGoals.get(0) > maxHome) {
                                        maxHome = (Integer) homeGoals.get(0);
                                        // setType is called at each new maximum, home before away
                                        // within a bucket. Whichever side reaches a new maximum
                                        // last decides the final value.
                                        setType(FragmentMatchFootballData.this, "home");
                                        getTitleText(FragmentMatchFootballData.this).setBackgroundResource(com.live.shuoqiudi.R.color.main_color);
                                    }
                                    getTitleText(FragmentMatchFootballData.this).setText(homeGoals.get(0) + "");
                                    if ((Integer) awayGoals.get(0) > maxAway) {
                                        maxAway = (Integer) awayGoals.get(0);
                                        setType(FragmentMatchFootballData.this, "visiting");
                                        getHomeGoalsText(FragmentMatchFootballData.this).setBackgroundResource(com.live.shuoqiudi.R.color.bg_yellow_pressed);
                                    }
                                    getHomeGoalsText(FragmentMatchFootballData.this).setText(awayGoals.get(0) + "");
                                    break;
                                case 1:
                                    if ((Integer) homeGoals.get(0) > maxHome) {
                                        maxHome = (Integer) homeGoals.get(0);
                                        setType(FragmentMatchFootballData.this, "home");
                                        getSubtitleText(FragmentMatchFootballData.this).setBackgroundResource(com.live.shuoqiudi.R.color.main_color);
                                    }
                                    getSubtitleText(FragmentMatchFootballData.this).setText(homeGoals.get(0) + "");
                                    if ((Integer) awayGoals.get(0) > maxAway) {
                                        maxAway = (Integer) awayGoals.get(0);
                                        setType(FragmentMatchFootballData.this, "visiting");
                                        getAwayGoalsText(FragmentMatchFootballData.this).setBackgroundResource(com.live.shuoqiudi.R.color.bg_yellow_pressed);
                                    }
                                    getAwayGoalsText(FragmentMatchFootballData.this).setText(awayGoals.get(0) + "");
                                    break;
                                case 2:
                                    if ((Integer) homeGoals.get(0) > maxHome) {
                                        maxHome = (Integer) homeGoals.get(0);
                                        setType(FragmentMatchFootballData.this, "home");
                                        getHomeScoreText(FragmentMatchFootballData.this).setBackgroundResource(com.live.shuoqiudi.R.color.main_color);
                                    }
                                    getHomeScoreText(FragmentMatchFootballData.this).setText(homeGoals.get(0) + "");
                                    if ((Integer) awayGoals.get(0) > maxAway) {
                                        maxAway = (Integer) awayGoals.get(0);
                                        setType(FragmentMatchFootballData.this, "visiting");
                                        getAwayAssistText(FragmentMatchFootballData.this).setBackgroundResource(com.live.shuoqiudi.R.color.bg_yellow_pressed);
                                    }
                                    getAwayAssistText(FragmentMatchFootballData.this).setText(awayGoals.get(0) + "");
                                    break;
                                case 3:
                                    if ((Integer) homeGoals.get(0) > maxHome) {
                                        maxHome = (Integer) homeGoals.get(0);
                                        setType(FragmentMatchFootballData.this, "home");
                                        getHomeTeamText(FragmentMatchFootballData.this).setBackgroundResource(com.live.shuoqiudi.R.color.main_color);
                                    }
                                    getHomeTeamText(FragmentMatchFootballData.this).setText(homeGoals.get(0) + "");
                                    if ((Integer) awayGoals.get(0) > maxAway) {
                                        maxAway = (Integer) awayGoals.get(0);
                                        setType(FragmentMatchFootballData.this, "visiting");
                                        getAwayScoreText(FragmentMatchFootballData.this).setBackgroundResource(com.live.shuoqiudi.R.color.bg_yellow_pressed);
                                    }
                                    getAwayScoreText(FragmentMatchFootballData.this).setText(awayGoals.get(0) + "");
                                    break;
                                case 4:
                                    if ((Integer) homeGoals.get(0) > maxHome) {
                                        maxHome = (Integer) homeGoals.get(0);
                                        setType(FragmentMatchFootballData.this, "home");
                                        getAwayTeamText(FragmentMatchFootballData.this).setBackgroundResource(com.live.shuoqiudi.R.color.main_color);
                                    }
                                    getAwayTeamText(FragmentMatchFootballData.this).setText(homeGoals.get(0) + "");
                                    if ((Integer) awayGoals.get(0) > maxAway) {
                                        maxAway = (Integer) awayGoals.get(0);
                                        setType(FragmentMatchFootballData.this, "visiting");
                                        getTimeText(FragmentMatchFootballData.this).setBackgroundResource(com.live.shuoqiudi.R.color.bg_yellow_pressed);
                                    }
                                    getTimeText(FragmentMatchFootballData.this).setText(awayGoals.get(0) + "");
                                    break;
                                case 5:
                                    if ((Integer) homeGoals.get(0) > maxHome) {
                                        maxHome = (Integer) homeGoals.get(0);
                                        setType(FragmentMatchFootballData.this, "home");
                                        getHomeRecentText(FragmentMatchFootballData.this).setBackgroundResource(com.live.shuoqiudi.R.color.main_color);
                                    }
                                    getHomeRecentText(FragmentMatchFootballData.this).setText(homeGoals.get(0) + "");
                                    if ((Integer) awayGoals.get(0) > maxAway) {
                                        maxAway = (Integer) awayGoals.get(0);
                                        setType(FragmentMatchFootballData.this, "visiting");
                                        getAwayRecentText(FragmentMatchFootballData.this).setBackgroundResource(com.live.shuoqiudi.R.color.bg_yellow_pressed);
                                    }
                                    getAwayRecentText(FragmentMatchFootballData.this).setText(awayGoals.get(0) + "");
                                    break;
                                default:
                                    break;
                            }
                            // 显示总和
                            getDateText(FragmentMatchFootballData.this).setText(homeSum + "");
                            getAwaySumText(FragmentMatchFootballData.this).setText(awaySum + "");
                        }
                    } else {
                        //进球分布数据无效, 隐藏组件
                        getSectionLayoutA(FragmentMatchFootballData.this).setVisibility(View.GONE);
                        getHomeWinText(FragmentMatchFootballData.this).setVisibility(View.GONE);
                        // Only these two views are null-checked; the others in this branch are
                        // assumed present.
                        if (getOddsLayout(FragmentMatchFootballData.this) != null) {
                            getOddsLayout(FragmentMatchFootballData.this).setVisibility(View.GONE);
                        }
                        if (getFooterText(FragmentMatchFootballData.this) != null) {
                            getFooterText(FragmentMatchFootballData.this).setVisibility(View.GONE);
                        }
                        reloadTables(FragmentMatchFootballData.this);
                    }
                    updateHistory(FragmentMatchFootballData.this, getTabData(FragmentMatchFootballData.this).getData().getHistory());

                    try {
                        // Table, table data and matchEntry must all be non-null; otherwise the
                        // ranking section is hidden.
                        if (getTabData(FragmentMatchFootballData.this).getData().getTable() != null && getTabData(FragmentMatchFootballData.this).getData().getTable().getData() != null && getMatchEntry(FragmentMatchFootballData.this) != null) {
                            TabFootballDataBean.DataBeanX.TableBean.DataBean dataTable = getTabData(FragmentMatchFootballData.this).getData().getTable().getData();
                            //根据 team_id 获取积分排名并填充数据
                            int homeTeamId = 0;    // 主队ID
                            int awayTeamId = 0;    // 客队ID
                            // 将字符串类型的 team_id 转换为整数类型
                            try {
                                if (getMatchEntry(FragmentMatchFootballData.this).hteam_id != null && !getMatchEntry(FragmentMatchFootballData.this).hteam_id.isEmpty()) {
                                    homeTeamId = Integer.parseInt(getMatchEntry(FragmentMatchFootballData.this).hteam_id);
                                }
                                if (getMatchEntry(FragmentMatchFootballData.this).ateam_id != null && !getMatchEntry(FragmentMatchFootballData.this).ateam_id.isEmpty()) {
                                    awayTeamId = Integer.parseInt(getMatchEntry(FragmentMatchFootballData.this).ateam_id);
                                }
                            } catch (NumberFormatException e) {
                                Timber.e(e, "FragmentMatchFootballData: 转换 team_id 失败");
                            }
                            //主队
                            DataIntegralAdapter.IntegralData integralHome = computeHomeIntegral(FragmentMatchFootballData.this, dataTable.getAll(), homeTeamId);
                            DataIntegralAdapter.IntegralData integralHomeAway = computeTotalIntegral(FragmentMatchFootballData.this, dataTable.getHome(), homeTeamId);
                            DataIntegralAdapter.IntegralData integralHomeHome = computeAwayIntegral(FragmentMatchFootballData.this, dataTable.getAway(), homeTeamId);
                            //客队
                            DataIntegralAdapter.IntegralData integralAway = computeHomeIntegral(FragmentMatchFootballData.this, dataTable.getAll(), awayTeamId);
                            DataIntegralAdapter.IntegralData integralAwayHome = computeTotalIntegral(FragmentMatchFootballData.this, dataTable.getHome(), awayTeamId);
                            DataIntegralAdapter.IntegralData integralAwayAway = computeAwayIntegral(FragmentMatchFootballData.this, dataTable.getAway(), awayTeamId);

                            // IntegralAdapter2 shows the home team and IntegralAdapter shows the
                            // away team.
                            if (getIntegralAdapter2(FragmentMatchFootballData.this) != null) {
                                //主队
                                getIntegralAdapter2(FragmentMatchFootballData.this).setData(integralHome, integralHomeAway, integralHomeHome);
                            }
                            if (getIntegralAdapter(FragmentMatchFootballData.this) != null) {
                                //客队
                                getIntegralAdapter(FragmentMatchFootballData.this).setData(integralAway, integralAwayHome, integralAwayAway);
                            }
                            if (getSectionLayoutB(FragmentMatchFootballData.this) != null) {
                                getSectionLayoutB(FragmentMatchFootballData.this).setVisibility(View.VISIBLE);
                            }

                            // setFirstLoad and refreshSummary run on the success, missing-data and
                            // exception paths alike. Only the visibility of SectionLayoutB and
                            // HomeDrawText differs between them.
                            setFirstLoad(FragmentMatchFootballData.this, true);
                            refreshSummary(FragmentMatchFootballData.this);

                            if (getHomeDrawText(FragmentMatchFootballData.this) != null) {
                                getHomeDrawText(FragmentMatchFootballData.this).setVisibility(View.VISIBLE);
                            }

                            Timber.d("FragmentMatchFootballData: 积分排名数据填充成功");
                        } else {
                            if (getSectionLayoutB(FragmentMatchFootballData.this) != null) {
                                getSectionLayoutB(FragmentMatchFootballData.this).setVisibility(View.GONE);
                            }

                            setFirstLoad(FragmentMatchFootballData.this, true);
                            refreshSummary(FragmentMatchFootballData.this);

                            if (getHomeDrawText(FragmentMatchFootballData.this) != null) {
                                getHomeDrawText(FragmentMatchFootballData.this).setVisibility(View.GONE);
                            }

                            Timber.w("FragmentMatchFootballData: 积分排名数据为 null");
                        }
                    } catch (Exception e) {
                        Timber.e(e, "FragmentMatchFootballData: 填充积分排名数据异常");
                        if (getSectionLayoutB(FragmentMatchFootballData.this) != null) {
                            getSectionLayoutB(FragmentMatchFootballData.this).setVisibility(View.GONE);
                        }

                        setFirstLoad(FragmentMatchFootballData.this, true);
                        refreshSummary(FragmentMatchFootballData.this);

                        if (getHomeDrawText(FragmentMatchFootballData.this) != null) {
                            getHomeDrawText(FragmentMatchFootballData.this).setVisibility(View.GONE);
                        }
                    }
                    // This runs last, after every section has been set. It is reached only if
                    // nothing above threw outside a try.
                    refreshMatchData(FragmentMatchFootballData.this);
                    break;
            }
        }
    };

    /**
     * Returns injuryLayout; the recent-match section shows this view.
     */
    public static LinearLayout getRecentContainer(FragmentMatchFootballData data) {
        return data.injuryLayout;
    }
}
