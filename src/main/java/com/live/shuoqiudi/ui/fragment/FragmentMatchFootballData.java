package com.live.shuoqiudi.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.TabFootballDataBean;
import com.live.shuoqiudi.httpServer.OkHttpConnect;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.DataFootballAdapter;
import com.live.shuoqiudi.ui.adapter.DataHurtAdapter;
import com.live.shuoqiudi.ui.adapter.DataIntegralAdapter;
import com.live.shuoqiudi.ui.adapter.DataScheduleAdapter;
import com.live.shuoqiudi.ui.adapter.DataTransferAdapter;
import com.live.shuoqiudi.ui.adapter.DataWinAdapter;
import com.live.shuoqiudi.widget.MyNoBarListView;
import com.live.shuoqiudi.widget.tablayout.SegmentTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.util.List;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;
import com.live.shuoqiudi.utils.FanYiUtils;
import java.util.ArrayList;
import timber.log.Timber;
import androidx.annotation.Nullable;
import com.live.shuoqiudi.entity.WinBasketballBean;
import com.live.shuoqiudi.ui.activity.ActivitySimilarVideo;
import android.graphics.Rect;
import android.widget.AdapterView;
import com.bumptech.glide.Glide;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.jpush.ExampleUtil;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.ui.activity.WebViewActivity;
import android.text.Html;
import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.util.Objects;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import com.live.shuoqiudi.ui.adapter.SmartViewHolder;
import android.view.animation.LinearInterpolator;
import com.alibaba.fastjson.JSON;
import com.live.shuoqiudi.utils.XQ;
import android.widget.Adapter;
import com.live.shuoqiudi.widget.tablayout.listener.OnTabSelectListener;
import java.util.Collections;
import android.view.LayoutInflater;

/**
 * The fragment is its own OkHttpConnect.FeatureCallback and its own View.OnClickListener. Every
 * view that registers this instance goes through one onClick(View), which has to tell the clicked
 * view apart.
 * <p>
 * Fragment for the football data tab. The tab's sections are rendered inside messageHandler when
 * it receives message 1.
 * <p>
 * Football match data page. This fragment is the single click listener for every tappable view it
 * binds, and it also implements OkHttpConnect.FeatureCallback. Its view and adapter fields are
 * public.
 * <p>
 * Fragment for a match's football data. It takes OkHttp feature callbacks and view clicks. The
 * static accessors let other classes read and set its fields through an instance.
 * <p>
 * Match data tab for one football match. It implements FeatureCallback so results from the
 * OkHttpConnect it creates are delivered back to this fragment.
 * <p>
 * Hosts the match data comparison sections. Each init method looks up its own views and returns
 * early when its recycler is absent from the inflated layout, which leaves that section's adapter
 * null; the layout listeners check for this before doing any work.
 * <p>
 * Football match data fragment: view bindings and setup for the comparison, injury, schedule,
 * history, performance and transfer sections, plus the handling of the data response.
 * <p>
 * 赛事详情里的「数据」Tab：SegmentTabLayout 切换「详情」与「对比」两个面板，各面板由可折叠的 Section 组成。
 * <p>
 * This is a fragment whose onClick is the click handler for every tappable view it registers, and
 * it dispatches on view id. Filter toggles rebuild the row lists in place and hand them to their
 * adapter with a count of 10 or 20. Tab pairs change that count, and menu items scroll to
 * sections.
 */
public class FragmentMatchFootballData extends FragmentBase implements OkHttpConnect.FeatureCallback, View.OnClickListener {

    /**
     * Plain holder for one comparison row. The constructor stores all five values as given: there
     * is no null check, no clamping of the progress ints and no link between a value string and
     * its progress number. A caller that needs consistent bars must compute both progress values
     * itself.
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

    /**
     * These constants are public static final, so other classes can read them. Primitive and
     * String constants like these are inlined into the code that uses them, and a changed value
     * only reaches that code once it is recompiled.
     */
    public static final String ENTRY_KEY = "entry";
    public static final int SECTION_COUNT = 4;
    public static final int MAX_COUNT = 30;
    /**
     * DELAY_MS is a long, while ANIMATION_DURATION is an int with no unit in its name. Keep the
     * two types in mind when passing them to APIs that expect a particular width.
     */
    public static final long DELAY_MS = 50L;
    public static final int ANIMATION_DURATION = 1200;

    public MatchEntry matchEntry;
    public SmartRefreshLayout refreshLayout;

    public LinearLayout headerLayout;
    public TextView homeName;
    public TextView awayName;
    public TextView homeRowTitle;
    public TextView homeCell1;
    public TextView homeCell2;
    public TextView homeCell3;
    public TextView homeCell4;
    public TextView homeCell5;
    public TextView homeCell6;
    public TextView awayRowTitle;
    public TextView awayCell1;
    public TextView awayCell2;
    public TextView awayCell3;
    public TextView awayCell4;
    public TextView awayCell5;
    public TextView awayCell6;

    public ImageView historyHomeLogo;
    public TextView historyHomeName;
    public TextView historySummary;
    public MyNoBarListView historyList;

    public TextView homeRecentTitle;
    public ImageView homeRecentLogo;
    public TextView homeRecentName;
    public TextView homeRecentSummary;
    public TextView homeRecentRate;
    public MyNoBarListView homeRecentList;

    public LinearLayout awayRecentLayout;
    public CheckBox awayRecentCheck;
    public TextView awayRecentName;
    public TextView awayRecentSummary;
    public MyNoBarListView awayRecentList;

    public TextView homeIntegralTitle;
    public ImageView homeIntegralLogo;
    public TextView homeIntegralName;
    public LinearLayout homeIntegralLayout;
    public CheckBox homeIntegralCheck;
    public TextView homeIntegralSummary;
    public TextView homeIntegralRank;
    public MyNoBarListView homeIntegralList;

    public TextView awayIntegralTitle;
    public ImageView awayIntegralLogo;
    public TextView awayIntegralName;
    public LinearLayout awayIntegralLayout;
    public CheckBox awayIntegralCheck;
    public TextView awayIntegralSummary;
    public TextView awayIntegralRank;
    public TextView awayIntegralWinText;
    public TextView awayIntegralLossText;
    public MyNoBarListView awayIntegralList;

    public TextView winTitle;
    public ImageView winHomeLogo;
    public TextView winHomeName;
    public MyNoBarListView winList;

    public ImageView homeScheduleLogo;
    public TextView homeScheduleName;
    public MyNoBarListView homeScheduleList;

    public LinearLayout awayScheduleLayout;
    public CheckBox awayScheduleCheck;
    public ImageView awayScheduleLogo;
    public TextView awayScheduleName;
    public TextView awayScheduleSummary;
    public ImageView awayScheduleArrow;
    public TextView awayScheduleDateHeader;
    public TextView awayScheduleLeagueHeader;
    public TextView awayScheduleMatchHeader;
    public TextView awayScheduleGapHeader;
    public TextView awayScheduleEmptyText;
    public TextView awayScheduleMoreText;
    public MyNoBarListView awayScheduleList;

    public FrameLayout transferFrame;
    public TextView transferTitle;
    public TextView transferHomeInTab;
    public TextView transferHomeOutTab;
    public TextView transferAwayInTab;
    public TextView transferAwayOutTab;
    public TextView transferHomeHint;
    public TextView transferAwayHint;
    public LinearLayout transferHomeInTabLayout;
    public LinearLayout transferHomeOutTabLayout;
    public LinearLayout transferAwayInTabLayout;
    public LinearLayout transferAwayOutTabLayout;
    public LinearLayout transferHomeInHeader;
    public LinearLayout transferHomeOutHeader;
    public LinearLayout transferAwayInHeader;
    public LinearLayout transferAwayOutHeader;
    public LinearLayout transferHomeInContent;
    public LinearLayout transferHomeOutContent;
    public LinearLayout transferAwayInContent;
    public LinearLayout transferAwayOutContent;
    public TextView transferHomeInCount;
    public TextView transferHomeOutCount;
    public LinearLayout transferAwayCountLayout;
    public TextView transferAwayInCount;
    public LinearLayout transferHomeCountLayout;
    public TextView transferAwayOutCount;
    public MyNoBarListView transferHomeInList;
    public MyNoBarListView transferHomeOutList;
    public MyNoBarListView transferAwayInList;
    public MyNoBarListView transferAwayOutList;
    public LinearLayout transferHomeContainer;
    public LinearLayout transferAwayContainer;
    public ImageView transferHomeLogo;
    public TextView transferHomeTeam;
    public ImageView transferAwayLogo;
    public TextView transferAwayTeam;
    public LinearLayout transferEmptyLayout;
    public LinearLayout transferHomeEmptyLayout;
    public LinearLayout transferAwayEmptyLayout;
    public TextView transferHomeEmptyText;
    public TextView transferAwayEmptyText;
    /**
     * Both toggles start on the home side: the incoming list for transfers and the home team for
     * injuries. Each is a single boolean, so it only records which of two choices is active.
     */
    public boolean transferHomeShowIn = true;
    public DataTransferAdapter homeTransferInAdapter;
    public DataTransferAdapter homeTransferOutAdapter;
    public DataTransferAdapter awayTransferInAdapter;
    public DataTransferAdapter awayTransferOutAdapter;

    public LinearLayout injuryHomeLayout;
    public LinearLayout injuryAwayLayout;
    public LinearLayout injuryHomeEmptyLayout;
    public LinearLayout injuryAwayEmptyLayout;
    public TextView injuryHomeEmptyText;
    public TextView injuryAwayEmptyText;
    public boolean injuryHomeSelected = true;
    public ImageView injuryHomeLogo;
    public TextView injuryHomeName;
    public MyNoBarListView injuryHomeList;
    public ImageView injuryAwayLogo;
    public TextView injuryAwayName;
    public MyNoBarListView injuryAwayList;

    public LinearLayout filterBarLayout;
    public LinearLayout filterPanelLayout;
    public LinearLayout leagueFilterLayout;
    public LinearLayout hostFilterLayout;
    public LinearLayout countFilterLayout;
    public LinearLayout halfFilterLayout;
    public CheckBox leagueFilterCheck;
    public CheckBox hostFilterCheck;
    public CheckBox countFilterCheck;
    public CheckBox halfFilterCheck;
    public TextView leagueFilterText;
    public TextView hostFilterText;
    public TextView countFilterText;
    public TextView halfFilterText;

    public OkHttpConnect httpConnect;
    public DataFootballAdapter historyAdapter;
    public DataFootballAdapter homeRecentAdapter;
    public DataFootballAdapter awayRecentAdapter;
    public DataIntegralAdapter homeIntegralAdapter;
    public DataIntegralAdapter awayIntegralAdapter;
    public DataWinAdapter winAdapter;
    public DataScheduleAdapter scheduleAdapter;
    public DataScheduleAdapter awayScheduleAdapter;
    public DataHurtAdapter homeInjuryAdapter;
    public DataHurtAdapter awayInjuryAdapter;
    public TabFootballDataBean footballData;
    /**
     * All three row lists start null and have no default value. Each row is itself a list of
     * string cells, and nothing here fixes the number of cells in a row.
     */
    public List<List<String>> historyRows;
    public List<List<String>> homeRecentRows;
    public List<List<String>> awayRecentRows;
    /**
     * Each list has its own show count, and all four start at 10. MAX_COUNT is 30, so a limit at
     * MAX_COUNT would let a list grow to three times its starting size.
     */
    public int historyShowCount = 10;
    public int homeRecentShowCount = 10;
    public int awayRecentShowCount = 10;
    public int scheduleShowCount = 10;

    public LinearLayout contentLayout;
    public LinearLayout emptyLayout;
    public FrameLayout contentFrame;
    public NestedScrollView scrollView;
    /**
     * The stored scroll offset starts at the top, 0.
     */
    public int scrollY = 0;
    /**
     * Starts false by Java default. The same applies to every object field here without an
     * initializer: views, adapters and footballData are all null until something assigns them.
     */
    public boolean dataLoaded;
    public SegmentTabLayout segmentTabs;
    public LinearLayout tabBarLayout;
    public LinearLayout floatingTabLayout;
    public View pointsAnchor;
    public View historyAnchor;
    public View recentAnchor;
    public View futureAnchor;

    public LinearLayout comparePointsLayout;
    public LinearLayout comparePerformanceLayout;
    public LinearLayout goalCompareLayout;
    public LinearLayout firstGoalLayout;
    public LinearLayout goalTimeLayout;
    public LinearLayout halfFullLayout;
    public LinearLayout homeGoalBarLayout;
    public LinearLayout awayGoalBarLayout;
    public RecyclerView comparePointsRecycler;
    /**
     * This type backs three adapters: this one, comparePointsAdapter2 and halfRankingAdapter. A
     * field added to ComparePointsRankingItem therefore reaches all three lists.
     */
    public BaseRecyclerAdapter<ComparePointsRankingItem> comparePointsAdapter;
    public LinearLayoutManager comparePointsLayoutManager;
    public RecyclerView comparePointsRecycler2;
    public BaseRecyclerAdapter<ComparePointsRankingItem> comparePointsAdapter2;
    public LinearLayoutManager comparePointsLayoutManager2;

    public ProgressBar homeGoalProgress;
    public ProgressBar awayGoalProgress;
    public ProgressBar homeConcedeProgress;
    public ProgressBar awayConcedeProgress;
    public TextView homeGoalText;
    public TextView awayGoalText;
    public TextView homeConcedeText;
    public TextView awayConcedeText;
    public TextView homeGoalAvgText;
    public TextView awayGoalAvgText;
    public TextView homeConcedeAvgText;
    public TextView awayConcedeAvgText;

    public RecyclerView firstBarRecycler;
    public BaseRecyclerAdapter<Integer> firstBarAdapter;
    public LinearLayoutManager firstBarLayoutManager;
    public LinearLayoutManager goalCompareLayoutManager;
    /**
     * Both location arrays are final, but only the reference is fixed; their two slots can be
     * overwritten at any time. The same array is reused, so any caller that needs an earlier value
     * must copy it before the array is filled again.
     */
    public final int[] firstBarLocation = new int[2];
    public final int[] goalCompareLocation = new int[2];
    public View firstBarDivider;
    public RecyclerView halfRankingRecycler;
    public BaseRecyclerAdapter<ComparePointsRankingItem> halfRankingAdapter;
    public LinearLayoutManager halfRankingLayoutManager;
    public RecyclerView homeGoalRecycler;
    public BaseRecyclerAdapter<Integer> homeGoalAdapter;
    public LinearLayoutManager homeGoalLayoutManager;
    public RecyclerView awayGoalRecycler;
    public LinearLayoutManager awayGoalLayoutManager;

    // Collapsible sections: content, collapse bar, expand bar, their labels and the expanded state
    public LinearLayout comparePointsContent;
    public LinearLayout comparePointsCollapse;
    public LinearLayout comparePointsExpand;
    public TextView comparePointsCollapseText;
    public TextView comparePointsExpandText;
    /**
     * Every collapsible section starts expanded. Each section keeps its own flag, so the sections
     * can be collapsed one at a time.
     */
    public boolean comparePointsExpanded = true;

    public LinearLayout comparePerformanceContent;
    public LinearLayout comparePerformanceExpand;
    public boolean comparePerformanceExpanded = true;

    public LinearLayout integralRankingContent;
    public LinearLayout integralRankingCollapse;
    public LinearLayout integralRankingExpand;
    public TextView integralRankingCollapseText;
    public TextView integralRankingExpandText;
    public boolean integralRankingExpanded = true;

    public LinearLayout historyContent;
    public LinearLayout historyCollapse;
    public LinearLayout historyExpand;
    public LinearLayout historyCollapseText;
    public TextView historyExpandText;
    public boolean historyExpanded = true;

    public LinearLayout recentPerformanceContent;
    public LinearLayout recentPerformanceCollapse;
    public LinearLayout recentPerformanceExpand;
    public TextView recentPerformanceCollapseText;
    public TextView recentPerformanceExpandText;
    public boolean recentPerformanceExpanded = true;

    public LinearLayout recentScheduleContent;
    public LinearLayout recentScheduleCollapse;
    public LinearLayout recentScheduleExpand;
    public TextView recentScheduleCollapseText;
    public TextView recentScheduleExpandText;
    public boolean recentScheduleExpanded = true;

    public LinearLayout injuryContent;
    public LinearLayout injuryCollapse;
    public LinearLayout injuryExpand;
    public TextView injuryCollapseText;
    public TextView injuryExpandText;
    public TextView injuryCountText;
    public boolean injuryExpanded = true;

    public LinearLayout transferContent;
    public LinearLayout transferCollapse;
    public LinearLayout transferExpand;
    public TextView transferCollapseText;
    public TextView transferExpandText;
    public boolean transferExpanded = true;

    public RelativeLayout goalDistributionLayout;
    public View goalBarMarker;
    public LinearLayout goalDistributionBar;
    public TextView goalText;
    public TextView concedeText;
    /**
     * Holds one nested result from TabFootballDataBean and starts null. It is separate from
     * footballData, so the two can go out of sync if only one of them is replaced.
     */
    public TabFootballDataBean.DataBeanX.GoalDistributionBean.GoalDistributionResultBean goalDistributionResult;
    public TextView homeHalfText1;
    public TextView homeHalfText2;
    public TextView homeHalfText3;
    public TextView homeHalfText4;
    public TextView homeFullText1;
    public TextView homeFullText2;
    public TextView homeFullText3;
    public TextView homeFullText4;
    public TextView awayHalfText1;
    public TextView awayHalfText2;
    public TextView awayHalfText3;
    public TextView awayHalfText4;
    public TextView awayFullText1;
    public TextView awayFullText2;
    public TextView awayFullText3;
    public TextView awayFullText4;

    public ImageView homeDistributionLogo;
    public ImageView awayDistributionLogo;
    public TextView homeDistributionName;
    public TextView awayDistributionName;
    public ImageView homeFirstGoalLogo;
    public ImageView awayFirstGoalLogo;
    public TextView homeFirstGoalName;
    public TextView awayFirstGoalName;
    public ImageView compareHomeLogo;
    public ImageView compareAwayLogo;
    public TextView compareHomeName;
    public TextView compareAwayName;
    public ImageView comparePerformanceHomeImage;
    public ImageView comparePerformanceAway1Image;
    public ImageView comparePerformanceHome2Image;
    public ImageView comparePerformanceAway2Image;
    public TextView comparePerformanceHomeText;
    public TextView comparePerformanceAwayText;
    public TextView comparePerformanceHome2Text;
    public TextView comparePerformanceAway2Text;
    /**
     * The tab index starts at 0, the first tab, independently of segmentTabs. The two only match
     * if both are updated together.
     */
    public int selectedTab = 0;
    public TextView titleText;
    public MyNoBarListView homeTableList;
    public MyNoBarListView awayListView;
    public LinearLayout awayContainer;
    public LinearLayout awayHeaderLayout;
    public ImageView arrowIcon;
    public DataHurtAdapter hurtAdapter;
    public TextView homeHistoryTitle;
    public List<List<String>> homeMatches;
    public List<List<String>> awayMatches;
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
    public ImageView awayLogoImage;
    public TextView awayFormText;
    public MyNoBarListView awayListView2;
    public LinearLayout compareCheckSubLayout1;
    public LinearLayout playerLayout;
    public LinearLayout formAwayLayout;
    public LinearLayout awayHistoryContainer;
    public LinearLayout integralAwayContainer;
    public LinearLayout optionLayout4;
    public LinearLayout filterLayoutC;
    public LinearLayout awayInList;
    public TextView compareAllText;
    public LinearLayout awayOutList;
    public TextView awayEmptyView;
    public TextView refreshStatusText;
    public TextView footerText;
    public LinearLayout goalDistributionLayout2;
    public TextView integralContainer;
    public LinearLayout historyLayout;
    public DataFootballAdapter awayAdapter;
    public boolean expanded = true;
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
                    if (!isAdded()) {
                        break;
                    }
                    List<Integer> homeGoals = null;
                    List<Integer> awayGoals = null;
                    // These run before the try, so they take effect even when the history below is
                    // missing.
                    setVsMatches(FragmentMatchFootballData.this, new ArrayList<>());
                    setHomeMatches(FragmentMatchFootballData.this, new ArrayList<>());
                    setAwayMatches(FragmentMatchFootballData.this, new ArrayList<>());
                    // A failure anywhere in this block skips the remaining history, recent-match
                    // and injury steps. The goal distribution and ranking sections below still
                    // run.
                    try {
                        //交锋记录
                        vsMatches.addAll(footballData.getData().getHistory().getVs());
                        //主队历史记录
                        homeMatches.addAll(footballData.getData().getHistory().getHome());
                        //客队历史记录
                        awayMatches.addAll(footballData.getData().getHistory().getAway());
                        refreshHistorySummary();
                        //主队最近10场,
                        homeRecordAdapter.setRows(homeMatches, 10);
                        //客队最近10场,
                        awayRecordAdapter.setRows(awayMatches, 10);

                        if (footballData.getData().getHistory().getVs().size() > 0) {
                            section3Layout.setVisibility(View.VISIBLE);
                        } else {
                            menu3Text.setVisibility(View.GONE);
                        }
                        historyAdapter.setRows(vsMatches, 10);

                        winAdapter.setItems(buildHalfFullList(homeMatches, awayMatches));
                        //近期比赛
                        TabFootballDataBean.DataBeanX.RecentMatchBean recentMatch =
                                (footballData.getData() != null) ? footballData.getData().getRecent_match() : null;
                        List<List<String>> homeRecentMatches = (recentMatch != null) ? recentMatch.getHome() : null;
                        List<List<String>> awayRecentMatches = (recentMatch != null) ? recentMatch.getAway() : null;

                        // Either side having rows shows the container. It is never hidden here, so
                        // it keeps its previous state when both lists are empty.
                        if ((homeRecentMatches != null) && (homeRecentMatches.size() > 0)) {
                            //主队近期比赛
                            getRecentContainer(FragmentMatchFootballData.this).setVisibility(View.VISIBLE);
                            scLayout1.setVisibility(View.VISIBLE);
                        }
                        if ((awayRecentMatches != null) && (awayRecentMatches.size() > 0)) {
                            //客队近期比赛
                            getRecentContainer(FragmentMatchFootballData.this).setVisibility(View.VISIBLE);
                            scLayout2.setVisibility(View.VISIBLE);
                        }
                        // These receive null when recent_match or one side of it is missing.
                        scheduleAdapter.setRows(homeRecentMatches);
                        awayScheduleAdapter.setRows(awayRecentMatches);
                        // AwayLossText follows AwayWinText: it is hidden whenever that view is not
                        // visible.
                        if (section6Layout.getVisibility() != View.VISIBLE) {
                            menu6Text.setVisibility(View.GONE);
                        }
                        // While translation is active, neither the injury section nor applyData
                        // runs, so those views keep their previous state.
                        if (!FanYiUtils.isEnabled()) {
                            //伤停
                            TabFootballDataBean.DataBeanX.InjuryBean injurys = (footballData.getData() != null) ? footballData.getData().getInjury() : null;
                            // injurys is dereferenced only after hasInjuryData accepts it, so that
                            // check must return false for null.
                            if (hasInjuries(injurys)) {
                                section5Layout.setVisibility(View.VISIBLE);
                                menu5Text.setVisibility(View.VISIBLE);
                                bindInjuryLists(true, injurys.getHome(), injurys.getAway());
                            } else {
                                //隐藏伤停布局
                                section5Layout.setVisibility(View.GONE);
                                menu5Text.setVisibility(View.GONE);
                            }
                            bindTransferInfo(footballData.getData());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //进球分布
                    TabFootballDataBean.DataBeanX.GoalDistributionBean goalDistribution =
                            footballData.getData() != null ? footballData.getData().getGoal_distribution() : null;

                    if (hasValidGoalDistribution(goalDistribution)) {
                        section1Layout.setVisibility(View.VISIBLE);
                        // The bucket cells below are filled even when the result object is null.
                        if (goalDistribution.getGoalDistributionResult() != null) {
                            showGoalDistribution(goalDistribution.getGoalDistributionResult());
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
                            homeGoals = goalDistribution.getHome().getAll().getScored().get(i);
                            awayGoals = goalDistribution.getAway().getAll().getScored().get(i);
                            homeSum += homeGoals.get(0);
                            awaySum += awayGoals.get(0);
                            switch (i) {
                                case 0:
                                    // maxHome starts at 0 and the comparison is strict, so a
                                    // bucket is coloured when its count beats every earlier
                                    // bucket. After the loop, cells below the final maximum are
                                    // reset. Home counts 2,5,5,1,7,0 leave only bucket 4
                                    // coloured and maxHome at 7.
                                    if (homeGoals.get(0) > maxHome) {
                                        maxHome = homeGoals.get(0);
                                        // setType is called at each new maximum, home before away
                                        // within a bucket. Whichever side reaches a new maximum
                                        // last decides the final value.
                                        type = "home";
                                        homeNum1Text.setBackgroundResource(com.live.shuoqiudi.R.color.main_color);
                                    }
                                    homeNum1Text.setText(homeGoals.get(0) + "");
                                    if (awayGoals.get(0) > maxAway) {
                                        maxAway = awayGoals.get(0);
                                        type = "visiting";
                                        visitingNum1Text.setBackgroundResource(com.live.shuoqiudi.R.color.bg_yellow_pressed);
                                    }
                                    visitingNum1Text.setText(awayGoals.get(0) + "");
                                    break;
                                case 1:
                                    if (homeGoals.get(0) > maxHome) {
                                        maxHome = homeGoals.get(0);
                                        type = "home";
                                        homeNum2Text.setBackgroundResource(com.live.shuoqiudi.R.color.main_color);
                                    }
                                    homeNum2Text.setText(homeGoals.get(0) + "");
                                    if (awayGoals.get(0) > maxAway) {
                                        maxAway = awayGoals.get(0);
                                        type = "visiting";
                                        visitingNum2Text.setBackgroundResource(com.live.shuoqiudi.R.color.bg_yellow_pressed);
                                    }
                                    visitingNum2Text.setText(awayGoals.get(0) + "");
                                    break;
                                case 2:
                                    if (homeGoals.get(0) > maxHome) {
                                        maxHome = homeGoals.get(0);
                                        type = "home";
                                        homeNum3Text.setBackgroundResource(com.live.shuoqiudi.R.color.main_color);
                                    }
                                    homeNum3Text.setText(homeGoals.get(0) + "");
                                    if (awayGoals.get(0) > maxAway) {
                                        maxAway = awayGoals.get(0);
                                        type = "visiting";
                                        visitingNum3Text.setBackgroundResource(com.live.shuoqiudi.R.color.bg_yellow_pressed);
                                    }
                                    visitingNum3Text.setText(awayGoals.get(0) + "");
                                    break;
                                case 3:
                                    if (homeGoals.get(0) > maxHome) {
                                        maxHome = homeGoals.get(0);
                                        type = "home";
                                        homeNum4Text.setBackgroundResource(com.live.shuoqiudi.R.color.main_color);
                                    }
                                    homeNum4Text.setText(homeGoals.get(0) + "");
                                    if (awayGoals.get(0) > maxAway) {
                                        maxAway = awayGoals.get(0);
                                        type = "visiting";
                                        visitingNum4Text.setBackgroundResource(com.live.shuoqiudi.R.color.bg_yellow_pressed);
                                    }
                                    visitingNum4Text.setText(awayGoals.get(0) + "");
                                    break;
                                case 4:
                                    if (homeGoals.get(0) > maxHome) {
                                        maxHome = homeGoals.get(0);
                                        type = "home";
                                        homeNum5Text.setBackgroundResource(com.live.shuoqiudi.R.color.main_color);
                                    }
                                    homeNum5Text.setText(homeGoals.get(0) + "");
                                    if (awayGoals.get(0) > maxAway) {
                                        maxAway = awayGoals.get(0);
                                        type = "visiting";
                                        visitingNum5Text.setBackgroundResource(com.live.shuoqiudi.R.color.bg_yellow_pressed);
                                    }
                                    visitingNum5Text.setText(awayGoals.get(0) + "");
                                    break;
                                case 5:
                                    if (homeGoals.get(0) > maxHome) {
                                        maxHome = homeGoals.get(0);
                                        type = "home";
                                        homeNum6Text.setBackgroundResource(com.live.shuoqiudi.R.color.main_color);
                                    }
                                    homeNum6Text.setText(homeGoals.get(0) + "");
                                    if (awayGoals.get(0) > maxAway) {
                                        maxAway = awayGoals.get(0);
                                        type = "visiting";
                                        visitingNum6Text.setBackgroundResource(com.live.shuoqiudi.R.color.bg_yellow_pressed);
                                    }
                                    visitingNum6Text.setText(awayGoals.get(0) + "");
                                    break;
                                default:
                                    break;
                            }
                            // 显示总和
                            homeSumText.setText(homeSum + "");
                            visitingSumText.setText(awaySum + "");
                        }
                        TextView[] homeCells = {homeNum1Text, homeNum2Text, homeNum3Text, homeNum4Text, homeNum5Text, homeNum6Text};
                        TextView[] awayCells = {visitingNum1Text, visitingNum2Text, visitingNum3Text, visitingNum4Text, visitingNum5Text, visitingNum6Text};
                        for (int i = 0; i < 6; i++) {
                            if (goalDistribution.getHome().getAll().getScored().get(i).get(0) != maxHome) {
                                homeCells[i].setBackgroundColor(-8528677);
                            }
                            if (goalDistribution.getAway().getAll().getScored().get(i).get(0) != maxAway) {
                                awayCells[i].setBackgroundColor(-19065);
                            }
                        }
                    } else {
                        //进球分布数据无效, 隐藏组件
                        section1Layout.setVisibility(View.GONE);
                        menu1Text.setVisibility(View.GONE);
                        // Only these two views are null-checked; the others in this branch are
                        // assumed present.
                        if (goalBarContainer != null) {
                            goalBarContainer.setVisibility(View.GONE);
                        }
                        if (goalPercentText != null) {
                            goalPercentText.setVisibility(View.GONE);
                        }
                        resetStatCells();
                    }
                    bindHistory(footballData.getData() != null ? footballData.getData().getHistory() : null);

                    try {
                        // Table, table data and matchEntry must all be non-null; otherwise the
                        // ranking section is hidden.
                        if (footballData.getData().getTable() != null && footballData.getData().getTable().getData() != null && getMatchEntry(FragmentMatchFootballData.this) != null) {
                            TabFootballDataBean.DataBeanX.TableBean.DataBean dataTable = footballData.getData().getTable().getData();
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
                            DataIntegralAdapter.IntegralData integralHome = findIntegralRow(dataTable.getAll(), homeTeamId);
                            DataIntegralAdapter.IntegralData integralHomeAway = findHomeIntegralRow(dataTable.getHome(), homeTeamId);
                            DataIntegralAdapter.IntegralData integralHomeHome = findAwayIntegralRow(dataTable.getAway(), homeTeamId);
                            //客队
                            DataIntegralAdapter.IntegralData integralAway = findIntegralRow(dataTable.getAll(), awayTeamId);
                            DataIntegralAdapter.IntegralData integralAwayHome = findHomeIntegralRow(dataTable.getHome(), awayTeamId);
                            DataIntegralAdapter.IntegralData integralAwayAway = findAwayIntegralRow(dataTable.getAway(), awayTeamId);

                            // IntegralAdapter2 shows the home team and IntegralAdapter shows the
                            // away team.
                            if (homeIntegralAdapter != null) {
                                //主队
                                homeIntegralAdapter.setData(integralHome, integralHomeAway, integralHomeHome);
                            }
                            if (awayIntegralAdapter != null) {
                                //客队
                                awayIntegralAdapter.setData(integralAway, integralAwayHome, integralAwayAway);
                            }
                            if (section2Layout != null) {
                                section2Layout.setVisibility(View.VISIBLE);
                            }

                            // setFirstLoad and refreshSummary run on the success, missing-data and
                            // exception paths alike. Only the visibility of SectionLayoutB and
                            // HomeDrawText differs between them.
                            setFirstLoad(FragmentMatchFootballData.this, true);
                            updatePointsRankingSection();

                            if (menu2Text != null) {
                                menu2Text.setVisibility(View.VISIBLE);
                            }

                            Timber.d("FragmentMatchFootballData: 积分排名数据填充成功");
                        } else {
                            if (section2Layout != null) {
                                section2Layout.setVisibility(View.GONE);
                            }

                            setFirstLoad(FragmentMatchFootballData.this, true);
                            updatePointsRankingSection();

                            if (menu2Text != null) {
                                menu2Text.setVisibility(View.GONE);
                            }

                            Timber.w("FragmentMatchFootballData: 积分排名数据为 null");
                        }
                    } catch (Exception e) {
                        Timber.e(e, "FragmentMatchFootballData: 填充积分排名数据异常");
                        if (section2Layout != null) {
                            section2Layout.setVisibility(View.GONE);
                        }

                        setFirstLoad(FragmentMatchFootballData.this, true);
                        updatePointsRankingSection();

                        if (menu2Text != null) {
                            menu2Text.setVisibility(View.GONE);
                        }
                    }
                    // This runs last, after every section has been set. It is reached only if
                    // nothing above threw outside a try.
                    fillCompareData();
                    break;
            }
        }
    };

    /**
     * Returns section6Layout; the recent-match section shows this view.
     */
    public static LinearLayout getRecentContainer(FragmentMatchFootballData data) {
        return data.section6Layout;
    }
    public TextView standingsTitleText;
    public MyNoBarListView standingsListView;
    public TextView recentTitleText;
    public MyNoBarListView historyListView;
    public TextView injuryTitleText;
    public MyNoBarListView homeRecentListView;
    public RecyclerView winRecycler;
    public MyNoBarListView awayRecentListView;
    public DataScheduleAdapter homeScheduleAdapter;
    public LinearLayout standingsLayout;
    public TextView emptyText;
    public TextView homeTeamNameText;
    public List<List<String>> headToHeadMatches;
    public TextView awayTeamNameText;
    public List<List<String>> homeRecentMatches;
    public LinearLayout homeRecentLayout;
    public List<List<String>> awayRecentMatches;
    public TextView homeRankText;
    public CheckBox sameLeagueCheckBox;
    public TextView awayRankText;
    public LinearLayout futureScheduleLayout;
    public TextView goalDistributionTitleText;
    public LinearLayout homeFilterLayout;
    public TextView homeStatsText;
    public LinearLayout awayFilterLayout;
    public RecyclerView goalRecycler;
    public TextView awayStatsText;
    public LinearLayout historyFilterLayout;
    public LinearLayout winLayout;
    public TextView halfFullHomeTitleText;
    public ProgressBar homeWinProgress;
    public TextView halfFullAwayTitleText;
    public ProgressBar drawProgress;
    public ProgressBar awayWinProgress;
    /**
     * Both history filters start switched on.
     */
    public boolean filterSameLeague = true;
    public boolean filterSameSide = true;

    // Half-time/full-time outcome counts, nine outcomes from win-win to loss-loss.
    public static final class HalfFullStats {
        public int matchCount;
        public final int[] homeCounts = new int[9];
        public final int[] awayCounts = new int[9];

        /**
         * Only this file can create instances. Outside code reaches the fields through the static
         * accessors below.
         */
        private HalfFullStats() {}

        /**
         * Returns the live array rather than a copy, so callers that write to it change the stored
         * counts.
         */
        public static int[] getAwayCounts(HalfFullStats stats) {
            return stats.awayCounts;
        }

        public static int[] getHomeCounts(HalfFullStats stats) {
            return stats.homeCounts;
        }

        public static int getMatchCount(HalfFullStats stats) {
            return stats.matchCount;
        }

        public static void setMatchCount(HalfFullStats stats, int matchCount) {
            stats.matchCount = matchCount;
        }
    }

    /**
     * Static forwarders like this let other classes call the fragment's own methods. Each one
     * passes the instance straight through without null checks.
     */
    public static void accessFillCompareData(FragmentMatchFootballData data) {
        data.fillCompareData();
    }

    /**
     * Builds one row per half-time/full-time outcome. Left columns come from the home team's
     * sample and right columns from the away team's. Each side splits into home games, away games
     * and their sum.
     */
    private List<WinBasketballBean> buildHalfFullList(List<List<String>> homeSample, List<List<String>> awaySample) {
        MatchEntry entry = this.matchEntry;
        // With no bound match the team id is null for both sides, so the stats are still built
        // without a team to match against.
        HalfFullStats homeStats = buildHalfFullStats(homeSample, entry == null ? null : entry.hteam_id);
        MatchEntry entry1 = this.matchEntry;
        HalfFullStats awayStats = buildHalfFullStats(awaySample, entry1 != null ? entry1.ateam_id : null);
        List<WinBasketballBean> list = new ArrayList<>();
        String[] names = {FanYiUtils.translate("match_winWin", getString(com.live.shuoqiudi.R.string.app_i18n_0359)),
                FanYiUtils.translate("match_winDraw", getString(com.live.shuoqiudi.R.string.app_i18n_0454)),
                FanYiUtils.translate("match_winLoss", getString(com.live.shuoqiudi.R.string.app_i18n_0223)),
                FanYiUtils.translate("match_drawWin", getString(com.live.shuoqiudi.R.string.app_i18n_0360)),
                FanYiUtils.translate("match_drawDraw", getString(com.live.shuoqiudi.R.string.app_i18n_0455)),
                FanYiUtils.translate("match_drawLoss", getString(com.live.shuoqiudi.R.string.app_i18n_0361)),
                FanYiUtils.translate("match_lossWin", getString(com.live.shuoqiudi.R.string.app_i18n_0362)),
                FanYiUtils.translate("match_lossDraw", getString(com.live.shuoqiudi.R.string.app_i18n_0456)),
                FanYiUtils.translate("match_lossLoss", getString(com.live.shuoqiudi.R.string.app_i18n_0363))};
        // The index i selects both the label and the count slot, so the names array must keep the
        // same outcome order as the counts in HalfFullStats.
        for (int i = 0; i < 9; i++) {
            WinBasketballBean bean = new WinBasketballBean();
            bean.setName(names[i]);
            bean.setLeft1(HalfFullStats.getHomeCounts(homeStats)[i]);
            bean.setLeft2(HalfFullStats.getAwayCounts(homeStats)[i]);
            // Total column is home plus away count for the same outcome, e.g. 3 home and 2 away
            // win-win results give 5.
            bean.setLeft3(HalfFullStats.getHomeCounts(homeStats)[i] + HalfFullStats.getAwayCounts(homeStats)[i]);
            bean.setRight1(HalfFullStats.getHomeCounts(awayStats)[i]);
            bean.setRight2(HalfFullStats.getAwayCounts(awayStats)[i]);
            bean.setRight3(HalfFullStats.getHomeCounts(awayStats)[i] + HalfFullStats.getAwayCounts(awayStats)[i]);
            list.add(bean);
        }
        // The summary texts are updated as a side effect, and the ll_qc section is made visible
        // whenever the list is built, even if every count is zero.
        updateHalfFullLabels(homeStats, homeSample, leftHomeText, leftVisitingText, leftSumText);
        updateHalfFullLabels(awayStats, awaySample, rightHomeText, rightVisitingText, rightSumText);
        findView(com.live.shuoqiudi.R.id.ll_qc).setVisibility(View.VISIBLE);
        return list;
    }

    /**
     * Static getters expose view and state fields of the given instance. They return whatever is
     * currently set, which may be null before views are bound.
     */
    public static LinearLayout getHomeFilterLayout(FragmentMatchFootballData data) {
        return data.homeFilterLayout;
    }

    public static DataIntegralAdapter.IntegralData accessFindAllIntegral(FragmentMatchFootballData data,
            List<TabFootballDataBean.DataBeanX.TableBean.DataBean.AllBeanXX> list, int teamId) {
        return data.findIntegralRow(list, teamId);
    }

    /**
     * Does nothing when rows is null, the position is out of range or no match is bound yet. A row
     * whose parsed id is not positive shows a toast instead of navigating.
     */
    private void openMatch(@Nullable List<List<String>> rows, int position) {
        if (rows != null && position >= 0 && position < rows.size() && matchEntry != null) {
            int matchId = ActivitySimilarVideo.parseMatchId(rows.get(position));
            if (matchId <= 0) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), getString(com.live.shuoqiudi.R.string.app_i18n_0367), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // The row is the match already on screen
            if (matchId == matchEntry.id && getActivity() instanceof ActivitySimilarVideo) {
                ((ActivitySimilarVideo) getActivity()).refreshCurrent();
                return;
            }
            // requireActivity is reached only after the guards above. The two empty strings are
            // passed through unchanged.
            ActivitySimilarVideo.launch(matchEntry.type, matchId, "", "");
        }
    }

    public static LinearLayout getAwayFilterLayout(FragmentMatchFootballData data) {
        return data.awayFilterLayout;
    }

    public static DataIntegralAdapter.IntegralData accessFindAwayIntegral(FragmentMatchFootballData data,
            List<TabFootballDataBean.DataBeanX.TableBean.DataBean.AwayBeanXXXX> list, int teamId) {
        return data.findAwayIntegralRow(list, teamId);
    }

    public static LinearLayout getHistoryFilterLayout(FragmentMatchFootballData data) {
        return data.historyFilterLayout;
    }

    public static DataIntegralAdapter.IntegralData accessFindHomeIntegral(FragmentMatchFootballData data,
            List<TabFootballDataBean.DataBeanX.TableBean.DataBean.HomeBeanXXXX> list, int teamId) {
        return data.findHomeIntegralRow(list, teamId);
    }

    /**
     * Null-safe: true when at least one side has a non-empty injury list. A null bean or two
     * null/empty lists gives false.
     */
    public static boolean hasInjuries(@Nullable TabFootballDataBean.DataBeanX.InjuryBean injury) {
        if (injury == null) {
            return false;
        }
        List<TabFootballDataBean.DataBeanX.InjuryBean.AwayBeanXXX> home = injury.getHome();
        List<TabFootballDataBean.DataBeanX.InjuryBean.AwayBeanXXX> away = injury.getAway();
        return (home != null && !home.isEmpty()) || (away != null && !away.isEmpty());
    }

    public static LinearLayout getHomeInjuryLayout(FragmentMatchFootballData data) {
        return data.injuryLayout1;
    }

    public static boolean accessIsGoalDistributionComplete(FragmentMatchFootballData data,
            TabFootballDataBean.DataBeanX.GoalDistributionBean bean) {
        return data.hasValidGoalDistribution(bean);
    }

    public static LinearLayout getAwayInjuryLayout(FragmentMatchFootballData data) {
        return data.injuryLayout2;
    }

    public static void accessOpenPlayerInfo(FragmentMatchFootballData data, int playerId) {
        data.openPlayerInfo(playerId);
    }

    public static List<List<String>> getAwayRecentMatches(FragmentMatchFootballData data) {
        return data.awayRecentMatches;
    }

    public static void accessSelectFilterTab(FragmentMatchFootballData data, int index) {
        data.selectFilterTab(index);
    }

    public static List<List<String>> getHomeRecentMatches(FragmentMatchFootballData data) {
        return data.homeRecentMatches;
    }

    public static void accessRequestData(FragmentMatchFootballData data) {
        data.loadMatchData();
    }

    public static List<List<String>> getHeadToHeadMatches(FragmentMatchFootballData data) {
        return data.headToHeadMatches;
    }

    public static void accessRefreshHistory(FragmentMatchFootballData data) {
        data.bindHistoryFromData();
    }

    public static MatchEntry getMatchEntry(FragmentMatchFootballData data) {
        return data.matchEntry;
    }


    public static OkHttpConnect getHttpConnect(FragmentMatchFootballData data) {
        return data.httpConnect;
    }


    public static boolean isDataLoaded(FragmentMatchFootballData data) {
        return data.dataLoaded;
    }

    public static void accessShowGoalDistribution(FragmentMatchFootballData data,
            TabFootballDataBean.DataBeanX.GoalDistributionBean.GoalDistributionResultBean bean) {
        data.showGoalDistribution(bean);
    }

    public static NestedScrollView getScrollView(FragmentMatchFootballData data) {
        return data.scrollView;
    }

    /**
     * Same result as hasInjuries, including for a null bean.
     */
    public static boolean accessHasInjuries(TabFootballDataBean.DataBeanX.InjuryBean bean) {
        return hasInjuries(bean);
    }

    public static TextView getEmptyText(FragmentMatchFootballData data) {
        return data.emptyText;
    }

    public static TextView getHomeStatsText(FragmentMatchFootballData data) {
        return data.homeStatsText;
    }

    public static TextView getAwayStatsText(FragmentMatchFootballData data) {
        return data.awayStatsText;
    }
    public TextView visitingNum1Text;
    public TextView visitingNum2Text;
    public TextView visitingNum3Text;
    public TextView visitingNum4Text;
    public TextView visitingNum5Text;
    public TextView visitingSumText;
    public TextView compareHalfText;
    public TextView compareAll1Text;
    public TextView compareHalf1Text;
    public TextView transferTitleText;
    public LinearLayout transferMoreHomeLayout;
    public TextView transferMoreHomeText;
    public LinearLayout transferMoreAwayLayout;
    public LinearLayout transferAwayInLayout;
    public LinearLayout transferAwayOutLayout;
    public ImageView compareHomeTopImage;
    public ImageView compareVisitingTopImage;
    public TextView compareHistoryHomeText;
    public TextView compareHistoryAwayText;
    public ImageView compareHistoryHomeImage;
    public ImageView compareHistoryAwayImage;
    public DataFootballAdapter homeRecordAdapter;
    public DataFootballAdapter awayRecordAdapter;
    /** The side ("home" or "visiting") whose goal-distribution bucket last set a new maximum. */
    public String type;
    public TextView visitingNum6Text;
    public TextView transferMoreAwayText;
    public TextView compareAwayPerformanceText;
    public ImageView homeJfImage;
    public CheckBox check3Box;
    public TextView homeJfText;
    public TextView all3Text;
    public TextView homeTitleText;
    public TextView half3Text;
    public MyNoBarListView homeJfList;
    public TextView all4Text;
    public TextView homeJfContentText;
    public TextView half4Text;
    public LinearLayout transferHomeBlock;
    public TextView compareMenu1Text;
    public ImageView visitingJfImage;
    public MyNoBarListView visitingZjList;
    public LinearLayout transferAwayBlock;
    public DataHurtAdapter homeHurtAdapter;
    public TextView compareMenu2Text;
    public TextView visitingJfText;
    public TextView visitingContentText;
    public DataHurtAdapter awayHurtAdapter;
    public TextView compareMenu3Text;
    public TextView awayJfText;
    public ImageView homeScImage;
    public TextView transferHomeTeamText;
    public TextView compareMenu4Text;
    public TextView visitingTitleText;
    public TextView homeScText;
    public MyNoBarListView visitingJfList;
    public MyNoBarListView homeScList;
    public TextView transferAwayTeamText;
    public LinearLayout check1Layout;
    public ImageView visitingScImage;
    public LinearLayout awayContent;
    public CheckBox check1Box;
    public TextView visitingScText;
    public LinearLayout leagueRankings;
    public TextView all1Text;
    public MyNoBarListView visitingScList;
    public TextView half1Text;
    public LinearLayout check4Layout;
    public CheckBox check4Box;
    public TextView historyText;
    public ImageView homeImage1;
    public LinearLayout menuLayout;
    public ImageView homeLogoImage;
    public TextView home1Text;
    public LinearLayout collapsedPanel;
    public TextView homeText;
    public TextView visiting1Text;
    public LinearLayout check2Layout;
    public ImageView visitingImage1;
    public RelativeLayout goalBarContainer;
    public CheckBox check2Box;
    public TextView leftHomeText;
    public TextView all2Text;
    public TextView leftVisitingText;
    public LinearLayout scLayout1;
    public LinearLayout goalTickRow;
    public TextView half2Text;
    public TextView leftSumText;
    public LinearLayout scLayout2;
    public TextView goalTimeRangeText;
    public MyNoBarListView homeZjList;
    public TextView rightHomeText;
    public LinearLayout detailList1;
    public TextView goalPercentText;
    public TextView homeContentText;
    public TextView rightVisitingText;
    public LinearLayout detailList2;
    public ImageView visitingImage;
    public TextView rightSumText;
    public LinearLayout integralRankingExpandLayout;
    public TextView headerText;
    public TextView compareHomeSumText;
    public TextView compareHomeNum1Text;
    public FrameLayout closeLayout;
    public TextView compareHomeNum2Text;
    public TextView menu1Text;
    public TextView compareHomeNum3Text;
    public TextView menu2Text;
    public ImageView homeInjuryImage;
    public LinearLayout detailList3;
    public TextView compareHomeNum4Text;
    public TextView menu3Text;
    public TextView homeInjuryText;
    public TextView compareHomeNum5Text;
    public TextView menu4Text;
    public MyNoBarListView homeInjuryList;
    public TextView compareHomeNum6Text;
    public TextView menu5Text;
    public ImageView awayInjuryImage;
    public TextView compareVisitingSumText;
    public TextView menu6Text;
    public TextView awayInjuryText;
    public LinearLayout compareCheckLayout1;
    public TextView compareVisitingNum1Text;
    public LinearLayout dataLayout;
    public TextView menu7Text;
    public MyNoBarListView awayInjuryList;
    public TextView compareVisitingNum2Text;
    public ImageView homeTopImage;
    public LinearLayout section1Layout;
    public LinearLayout injuryLayout1;
    public LinearLayout compareCheckLayout2;
    public TextView compareVisitingNum3Text;
    public TextView homeTopText;
    public TextView visitingText;
    public LinearLayout section2Layout;
    public LinearLayout injuryLayout2;
    public LinearLayout compareCheckSubLayout2;
    public TextView compareVisitingNum4Text;
    public ImageView visitingTopImage;
    public LinearLayout section3Layout;
    public LinearLayout optionLayout1;
    public TextView compareVisitingNum5Text;
    public TextView visitingTopText;
    public LinearLayout section4Layout;
    public LinearLayout optionLayout2;
    public TextView compareVisitingNum6Text;
    public TextView homeSumText;
    public LinearLayout section5Layout;
    public LinearLayout optionLayout3;
    public TextView compareHomeText;
    public TextView homeNum1Text;
    public LinearLayout section6Layout;
    public TextView compareAwayText;
    public TextView homeNum2Text;
    public LinearLayout check3Layout;
    public LinearLayout section7Layout;
    public CheckBox optionCheckBox1;
    public ImageView compareHomeImage;
    public TextView homeNum3Text;
    public LinearLayout transferLayout;
    public CheckBox optionCheckBox2;
    public ImageView compareAwayImage;
    public TextView homeNum4Text;
    public LinearLayout transferHomeInLayout;
    public CheckBox optionCheckBox3;
    public TextView compareHomeTopText;
    public TextView homeNum5Text;
    public LinearLayout transferHomeOutLayout;
    public CheckBox optionCheckBox4;
    public TextView compareVisitingTopText;
    public TextView homeNum6Text;


    /**
     * Binds every view of the data page and sets its translated labels. It then wires all clicks
     * to this fragment, fills team names and logos from matchEntry, creates one adapter per list,
     * and attaches the scroll-to-menu sync. matchEntry should be assigned before this runs. If it
     * is null, the team headers keep their layout text and the schedule adapters get -1 as the
     * selected match.
     */
    private void bindViews2(View contentView) {
        refreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.smart_refresh);
        dataLayout = (LinearLayout) contentView.findViewById(R.id.layout_data);

        // 顶部主客队信息：队徽 + 队名
        homeTopImage = (ImageView) contentView.findViewById(R.id.image_home_top);
        homeTopText = (TextView) contentView.findViewById(R.id.tv_home_top);

        visitingTopImage = (ImageView) contentView.findViewById(R.id.image_visiting_top);
        visitingTopText = (TextView) contentView.findViewById(R.id.tv_visiting_top);

        homeSumText = (TextView) contentView.findViewById(R.id.tv_home_sum);
        homeNum1Text = (TextView) contentView.findViewById(R.id.tv_home_num1);
        homeNum2Text = (TextView) contentView.findViewById(R.id.tv_home_num2);
        homeNum3Text = (TextView) contentView.findViewById(R.id.tv_home_num3);
        homeNum4Text = (TextView) contentView.findViewById(R.id.tv_home_num4);
        homeNum5Text = (TextView) contentView.findViewById(R.id.tv_home_num5);
        homeNum6Text = (TextView) contentView.findViewById(R.id.tv_home_num6);

        visitingSumText = (TextView) contentView.findViewById(R.id.tv_visiting_sum);
        visitingNum1Text = (TextView) contentView.findViewById(R.id.tv_visiting_num1);
        visitingNum2Text = (TextView) contentView.findViewById(R.id.tv_visiting_num2);
        visitingNum3Text = (TextView) contentView.findViewById(R.id.tv_visiting_num3);
        visitingNum4Text = (TextView) contentView.findViewById(R.id.tv_visiting_num4);
        visitingNum5Text = (TextView) contentView.findViewById(R.id.tv_visiting_num5);
        visitingNum6Text = (TextView) contentView.findViewById(R.id.tv_visiting_num6);

        homeJfImage = (ImageView) contentView.findViewById(R.id.image_home_jf);
        homeJfText = (TextView) contentView.findViewById(R.id.tv_home_jf);

        homeTitleText = (TextView) contentView.findViewById(R.id.tv_home_title);
        homeJfList = (MyNoBarListView) contentView.findViewById(R.id.lv_home_jf);

        homeJfContentText = (TextView) contentView.findViewById(R.id.tv_home_jf_content);

        visitingJfImage = (ImageView) contentView.findViewById(R.id.image_visiting_jf);
        visitingJfText = (TextView) contentView.findViewById(R.id.tv_visiting_jf);

        visitingTitleText = (TextView) contentView.findViewById(R.id.tv_v_title);
        visitingJfList = (MyNoBarListView) contentView.findViewById(R.id.lv_v_jf);

        awayJfText = (TextView) contentView.findViewById(R.id.tv_away_jf);

        check1Layout = (LinearLayout) contentView.findViewById(R.id.layout_check1);
        check1Box = (CheckBox) contentView.findViewById(R.id.checkbox1);
        all1Text = (TextView) contentView.findViewById(R.id.tv_all1);
        half1Text = (TextView) contentView.findViewById(R.id.tv_half1);

        historyList = (MyNoBarListView) contentView.findViewById(R.id.lv_history);
        historyText = (TextView) contentView.findViewById(R.id.tv_history);

        homeLogoImage = (ImageView) contentView.findViewById(R.id.image_home);
        homeText = (TextView) contentView.findViewById(R.id.tv_home);

        check2Layout = (LinearLayout) contentView.findViewById(R.id.layout_check2);
        check2Box = (CheckBox) contentView.findViewById(R.id.checkbox2);
        all2Text = (TextView) contentView.findViewById(R.id.tv_all2);
        half2Text = (TextView) contentView.findViewById(R.id.tv_half2);

        homeZjList = (MyNoBarListView) contentView.findViewById(R.id.lv_home_zj);
        homeContentText = (TextView) contentView.findViewById(R.id.tv_home_content);

        visitingImage = (ImageView) contentView.findViewById(R.id.image_visiting);
        visitingText = (TextView) contentView.findViewById(R.id.tv_visiting);

        check3Layout = (LinearLayout) contentView.findViewById(R.id.layout_check3);
        check3Box = (CheckBox) contentView.findViewById(R.id.checkbox3);
        all3Text = (TextView) contentView.findViewById(R.id.tv_all3);
        half3Text = (TextView) contentView.findViewById(R.id.tv_half3);

        all4Text = (TextView) contentView.findViewById(R.id.tv_all4);
        half4Text = (TextView) contentView.findViewById(R.id.tv_half4);

        visitingZjList = (MyNoBarListView) contentView.findViewById(R.id.lv_v_zj);
        visitingContentText = (TextView) contentView.findViewById(R.id.tv_visiting_content);

        homeScImage = (ImageView) contentView.findViewById(R.id.image_home_sc);
        homeScText = (TextView) contentView.findViewById(R.id.tv_home_sc);

        homeScList = (MyNoBarListView) contentView.findViewById(R.id.lv_home_sc);

        visitingScImage = (ImageView) contentView.findViewById(R.id.image_visiting_sc);
        visitingScText = (TextView) contentView.findViewById(R.id.tv_visiting_sc);

        visitingScList = (MyNoBarListView) contentView.findViewById(R.id.lv_v_sc);

        check4Layout = (LinearLayout) contentView.findViewById(R.id.layout_check4);
        check4Box = (CheckBox) contentView.findViewById(R.id.checkbox4);

        homeImage1 = (ImageView) contentView.findViewById(R.id.image_home1);
        home1Text = (TextView) contentView.findViewById(R.id.tv_home1);

        visiting1Text = (TextView) contentView.findViewById(R.id.tv_visiting1);
        visitingImage1 = (ImageView) contentView.findViewById(R.id.image_visiting1);
        leftHomeText = (TextView) contentView.findViewById(R.id.tv_left_home);

        leftVisitingText = (TextView) contentView.findViewById(R.id.tv_left_visiting);
        leftSumText = (TextView) contentView.findViewById(R.id.tv_left_sum);

        rightHomeText = (TextView) contentView.findViewById(R.id.tv_right_home);
        rightVisitingText = (TextView) contentView.findViewById(R.id.tv_right_visiting);
        rightSumText = (TextView) contentView.findViewById(R.id.tv_right_sum);

        TextView fullCourtText = (TextView) contentView.findViewById(R.id.tv_qc);

        winList = (MyNoBarListView) contentView.findViewById(R.id.lv_win);
        closeLayout = (FrameLayout) contentView.findViewById(R.id.image_close);

        // 菜单栏
        menu1Text = (TextView) contentView.findViewById(R.id.tv_menu1);
        menu2Text = (TextView) contentView.findViewById(R.id.tv_menu2);
        menu3Text = (TextView) contentView.findViewById(R.id.tv_menu3);
        menu4Text = (TextView) contentView.findViewById(R.id.tv_menu4);
        menu5Text = (TextView) contentView.findViewById(R.id.tv_menu5);
        menu6Text = (TextView) contentView.findViewById(R.id.tv_menu6);
        menu7Text = (TextView) contentView.findViewById(R.id.tv_menu7);

        compareAllText = (TextView) contentView.findViewById(R.id.tv_compare_all);
        compareHalfText = (TextView) contentView.findViewById(R.id.tv_compare_half);
        compareAll1Text = (TextView) contentView.findViewById(R.id.tv_compare_all1);
        compareHalf1Text = (TextView) contentView.findViewById(R.id.tv_compare_half1);
        compareCheckLayout1 = (LinearLayout) contentView.findViewById(R.id.layout_compare_check1);
        compareCheckSubLayout1 = (LinearLayout) contentView.findViewById(R.id.layout_compare_check_1);
        compareCheckLayout2 = (LinearLayout) contentView.findViewById(R.id.layout_compare_check2);
        compareCheckSubLayout2 = (LinearLayout) contentView.findViewById(R.id.layout_compare_check_2);

        // fullCourtText is only labelled here and not kept in a field. Each label passes a
        // translation key first and a local string resource second.
        fullCourtText.setText(FanYiUtils.translate("match_fullCourt", getString(R.string.app_i18n_0214)));
        menu1Text.setText(FanYiUtils.translate("match_getGoal", getString(R.string.app_i18n_0026)));
        menu2Text.setText(FanYiUtils.translate("match_integral", getString(R.string.app_i18n_0415)));
        menu3Text.setText(FanYiUtils.translate("match_confrontation", getString(R.string.app_i18n_0416)));
        menu4Text.setText(FanYiUtils.translate("match_record", getString(R.string.app_i18n_0417)));
        menu5Text.setText(FanYiUtils.translate("match_injury", getString(R.string.app_i18n_0011)));
        menu6Text.setText(FanYiUtils.translate("match_cource", getString(R.string.app_i18n_0418)));
        menu7Text.setText(FanYiUtils.translate("match_halfAll", getString(R.string.app_i18n_0419)));
        // The compare menu views are optional in the layout, so each label is set only when the
        // field is non-null.
        compareMenu1Text = (TextView) contentView.findViewById(R.id.tv_compare_menu1);
        compareMenu2Text = (TextView) contentView.findViewById(R.id.tv_compare_menu2);
        compareMenu3Text = (TextView) contentView.findViewById(R.id.tv_compare_menu3);
        compareMenu4Text = (TextView) contentView.findViewById(R.id.tv_compare_menu4);
        if (compareMenu1Text != null) {
            compareMenu1Text.setText(FanYiUtils.translate("match_goalDistribution", getString(R.string.app_i18n_0420)));
        }
        if (compareMenu2Text != null) {
            compareMenu2Text.setText(FanYiUtils.translate("match_integral", getString(R.string.app_i18n_0415)));
        }
        if (compareMenu3Text != null) {
            compareMenu3Text.setText(FanYiUtils.translate("match_confrontation", getString(R.string.app_i18n_0416)));
        }
        if (compareMenu4Text != null) {
            compareMenu4Text.setText(FanYiUtils.translate("match_record", getString(R.string.app_i18n_0417)));
        }

        // These three use findView rather than lookups on contentView.
        menuLayout = (LinearLayout) findView(R.id.layout_menu);
        collapsedPanel = (LinearLayout) findView(R.id.layout_open);
        contentFrame = (FrameLayout) findView(R.id.image_open);

        ((TextView) findView(R.id.tv_jqzj)).setText(FanYiUtils.translate("match_recentRecord", getString(R.string.app_i18n_0421)));
        ((TextView) findView(R.id.tv_jqfb)).setText(FanYiUtils.translate("match_goalDistribution", getString(R.string.app_i18n_0420)));
        ((TextView) findView(R.id.tv_jqfb_tip)).setText("(" + FanYiUtils.translate("match_seasonGoalDistribution", getString(R.string.app_i18n_0422)) + ")");
        ((TextView) findView(R.id.tv_jqfb)).setText(FanYiUtils.translate("match_goalDistribution", getString(R.string.app_i18n_0420)));
        ((TextView) findView(R.id.tv_jfpm)).setText(FanYiUtils.translate("match_scoreRank", getString(R.string.app_i18n_0423)));
        ((TextView) findView(R.id.tv_lsjf)).setText(FanYiUtils.translate("match_scoreRank", getString(R.string.app_i18n_0424)));
        ((TextView) findView(R.id.tv_bqcsf)).setText(FanYiUtils.translate("match_halfAllResult", getString(R.string.app_i18n_0425)));

        ((TextView) findView(R.id.tv_tzk1)).setText(FanYiUtils.translate("match_sameHomeAndAway", getString(R.string.app_i18n_0426)));
        ((TextView) findView(R.id.tv_tzk2)).setText(FanYiUtils.translate("match_sameHomeAndAway", getString(R.string.app_i18n_0426)));
        ((TextView) findView(R.id.tv_tzk3)).setText(FanYiUtils.translate("match_sameHomeAndAway", getString(R.string.app_i18n_0426)));
        ((TextView) findView(R.id.tv_tzk4)).setText(FanYiUtils.translate("match_sameHomeAndAway", getString(R.string.app_i18n_0426)));


        ((TextView) findView(R.id.tv_tss1)).setText(FanYiUtils.translate("other_sameMatch", getString(R.string.app_i18n_0427)));
        ((TextView) findView(R.id.tv_tss2)).setText(FanYiUtils.translate("other_sameMatch", getString(R.string.app_i18n_0427)));
        ((TextView) findView(R.id.tv_tss3)).setText(FanYiUtils.translate("other_sameMatch", getString(R.string.app_i18n_0427)));
        ((TextView) findView(R.id.tv_tss4)).setText(FanYiUtils.translate("other_sameMatch", getString(R.string.app_i18n_0427)));


        ((TextView) findView(R.id.tv_all1)).setText("10" + FanYiUtils.translate("match_games", getString(R.string.site)));
        ((TextView) findView(R.id.tv_all2)).setText("10" + FanYiUtils.translate("match_games", getString(R.string.site)));
        ((TextView) findView(R.id.tv_all3)).setText("10" + FanYiUtils.translate("match_games", getString(R.string.site)));
        ((TextView) findView(R.id.tv_all4)).setText("10" + FanYiUtils.translate("match_games", getString(R.string.site)));

        ((TextView) findView(R.id.tv_half1)).setText("20" + FanYiUtils.translate("match_games", getString(R.string.site)));
        ((TextView) findView(R.id.tv_half2)).setText("20" + FanYiUtils.translate("match_games", getString(R.string.site)));
        ((TextView) findView(R.id.tv_half3)).setText("20" + FanYiUtils.translate("match_games", getString(R.string.site)));
        ((TextView) findView(R.id.tv_half4)).setText("20" + FanYiUtils.translate("match_games", getString(R.string.site)));

        ((TextView) findView(R.id.tv_zd1)).setText(FanYiUtils.translate("match_homeTeam", getString(R.string.app_i18n_0211)));
        ((TextView) findView(R.id.tv_zd2)).setText(FanYiUtils.translate("match_homeTeam", getString(R.string.app_i18n_0211)));
        ((TextView) findView(R.id.tv_zd3)).setText(FanYiUtils.translate("match_homeTeam", getString(R.string.app_i18n_0211)));
        ((TextView) findView(R.id.tv_zd4)).setText(FanYiUtils.translate("match_homeTeam", getString(R.string.app_i18n_0211)));
        ((TextView) findView(R.id.tv_zd5)).setText(FanYiUtils.translate("match_homeTeam", getString(R.string.app_i18n_0211)));

        ((TextView) findView(R.id.tv_date_ss1)).setText(FanYiUtils.translate("match_date", getString(R.string.app_i18n_0428)) + "/" + FanYiUtils.translate("match_cource", getString(R.string.app_i18n_0418)));
        ((TextView) findView(R.id.tv_date_ss2)).setText(FanYiUtils.translate("match_date", getString(R.string.app_i18n_0428)) + "/" + FanYiUtils.translate("match_cource", getString(R.string.app_i18n_0418)));
        ((TextView) findView(R.id.tv_date_ss3)).setText(FanYiUtils.translate("match_date", getString(R.string.app_i18n_0428)) + "/" + FanYiUtils.translate("match_cource", getString(R.string.app_i18n_0418)));
        ((TextView) findView(R.id.tv_date_ss4)).setText(FanYiUtils.translate("match_date", getString(R.string.app_i18n_0428)) + "/" + FanYiUtils.translate("match_cource", getString(R.string.app_i18n_0418)));
        ((TextView) findView(R.id.tv_date_ss5)).setText(FanYiUtils.translate("match_date", getString(R.string.app_i18n_0428)) + "/" + FanYiUtils.translate("match_cource", getString(R.string.app_i18n_0418)));
        ((TextView) findView(R.id.tv_bf1)).setText(FanYiUtils.translate("match_score", getString(R.string.scores)));
        ((TextView) findView(R.id.tv_bf2)).setText(FanYiUtils.translate("match_score", getString(R.string.scores)));
        ((TextView) findView(R.id.tv_bf3)).setText(FanYiUtils.translate("match_score", getString(R.string.scores)));


        ((TextView) findView(R.id.tv_kd1)).setText(FanYiUtils.translate("match_awayTeam", getString(R.string.app_i18n_0213)));
        ((TextView) findView(R.id.tv_kd2)).setText(FanYiUtils.translate("match_awayTeam", getString(R.string.app_i18n_0213)));
        ((TextView) findView(R.id.tv_kd3)).setText(FanYiUtils.translate("match_awayTeam", getString(R.string.app_i18n_0213)));
        ((TextView) findView(R.id.tv_kd4)).setText(FanYiUtils.translate("match_awayTeam", getString(R.string.app_i18n_0213)));
        ((TextView) findView(R.id.tv_kd5)).setText(FanYiUtils.translate("match_awayTeam", getString(R.string.app_i18n_0213)));


        ((TextView) findView(R.id.tv_pl1)).setText(FanYiUtils.translate("match_odds", getString(R.string.app_i18n_0429)));
        ((TextView) findView(R.id.tv_pl2)).setText(FanYiUtils.translate("match_odds", getString(R.string.app_i18n_0429)));
        ((TextView) findView(R.id.tv_pl3)).setText(FanYiUtils.translate("match_odds", getString(R.string.app_i18n_0429)));


        ((TextView) findView(R.id.tv_jq1)).setText(FanYiUtils.translate("match_getGoal", getString(R.string.app_i18n_0026)));
        ((TextView) findView(R.id.tv_jq2)).setText(FanYiUtils.translate("match_getGoal", getString(R.string.app_i18n_0026)));
        ((TextView) findView(R.id.tv_jq3)).setText(FanYiUtils.translate("match_getGoal", getString(R.string.app_i18n_0026)));

        ((TextView) findView(R.id.tv_jiaoqiu1)).setText(FanYiUtils.translate("match_corner", getString(R.string.app_i18n_0025)));
        ((TextView) findView(R.id.tv_jiaoqiu2)).setText(FanYiUtils.translate("match_corner", getString(R.string.app_i18n_0025)));
        ((TextView) findView(R.id.tv_jiaoqiu3)).setText(FanYiUtils.translate("match_corner", getString(R.string.app_i18n_0025)));


        ((TextView) findView(R.id.tv_jqsc)).setText(FanYiUtils.translate("match_recentCource", getString(R.string.app_i18n_0430)));


        // The section layouts bound here are the blocks the page is split into. The scroll
        // listener below tests section visibility to pick the menu item.
        section1Layout = (LinearLayout) contentView.findViewById(R.id.layout1);

        /**
         * 积分排名
         */
        section2Layout = (LinearLayout) contentView.findViewById(R.id.layout2);
        // The integral ranking has separate collapse and expand rows. Both are optional and both
        // route clicks to onClick.
        integralRankingContent = (LinearLayout) contentView.findViewById(R.id.ll_integral_ranking_content);
        integralRankingCollapseLayout = (LinearLayout) contentView.findViewById(R.id.ll_integral_ranking_collapse);
        integralRankingExpandLayout = (LinearLayout) contentView.findViewById(R.id.ll_integral_ranking_expand);
        integralRankingCollapseText = (TextView) contentView.findViewById(R.id.tv_integral_ranking_collapse);
        integralRankingExpandText = (TextView) contentView.findViewById(R.id.tv_integral_ranking_expand);

        section3Layout = (LinearLayout) contentView.findViewById(R.id.layout3);
        section4Layout = (LinearLayout) contentView.findViewById(R.id.layout4);
        section5Layout = (LinearLayout) contentView.findViewById(R.id.layout5);
        section6Layout = (LinearLayout) contentView.findViewById(R.id.layout6);
        section7Layout = (LinearLayout) contentView.findViewById(R.id.layout7);

        scLayout1 = (LinearLayout) contentView.findViewById(R.id.layout_sc1);
        scLayout2 = (LinearLayout) contentView.findViewById(R.id.layout_sc2);

        // The option rows and their check boxes are bound separately. Clicks are attached to the
        // rows, not the boxes.
        optionLayout1 = (LinearLayout) contentView.findViewById(R.id.layout_check_1);
        optionLayout2 = (LinearLayout) contentView.findViewById(R.id.layout_check_2);
        optionLayout3 = (LinearLayout) contentView.findViewById(R.id.layout_check_3);
        optionLayout4 = (LinearLayout) contentView.findViewById(R.id.layout_check_4);

        optionCheckBox1 = (CheckBox) contentView.findViewById(R.id.checkbox_1);
        optionCheckBox2 = (CheckBox) contentView.findViewById(R.id.checkbox_2);
        optionCheckBox3 = (CheckBox) contentView.findViewById(R.id.checkbox_3);
        optionCheckBox4 = (CheckBox) contentView.findViewById(R.id.checkbox_4);


        homeInjuryImage = (ImageView) contentView.findViewById(R.id.image_home_st);
        homeInjuryText = (TextView) contentView.findViewById(R.id.tv_home_st);
        homeInjuryList = (MyNoBarListView) contentView.findViewById(R.id.lv_home_st);


        awayInjuryImage = (ImageView) contentView.findViewById(R.id.image_visiting_st);
        awayInjuryText = (TextView) contentView.findViewById(R.id.tv_visiting_st);
        awayInjuryList = (MyNoBarListView) contentView.findViewById(R.id.lv_v_st);

        // The injury section wrappers are bound apart from the lists they contain.
        injuryLayout1 = (LinearLayout) contentView.findViewById(R.id.layout_st1);

        injuryLayout2 = (LinearLayout) contentView.findViewById(R.id.layout_st2);

        /* *********************************************************************
         *
         * 转会数据
         *
         *************************************************************************/
        transferLayout = (LinearLayout) contentView.findViewById(R.id.layout_transfer);
        transferTitleText = (TextView) contentView.findViewById(R.id.tv_transfer_section_title);
        transferMoreHomeLayout = (LinearLayout) contentView.findViewById(R.id.ll_transfer_more_home);
        transferMoreHomeText = (TextView) contentView.findViewById(R.id.tv_transfer_more_home);
        transferMoreAwayLayout = (LinearLayout) contentView.findViewById(R.id.ll_transfer_more_away);
        transferMoreAwayText = (TextView) contentView.findViewById(R.id.tv_transfer_more_away);

        transferEmptyText = (TextView) contentView.findViewById(R.id.tv_detail_transfer_empty);

        transferHomeInLayout = (LinearLayout) contentView.findViewById(R.id.ll_transfer_home_in);
        transferHomeOutLayout = (LinearLayout) contentView.findViewById(R.id.ll_transfer_home_out);
        transferAwayInLayout = (LinearLayout) contentView.findViewById(R.id.ll_transfer_away_in);
        transferAwayOutLayout = (LinearLayout) contentView.findViewById(R.id.ll_transfer_away_out);


        transferHomeInList = (MyNoBarListView) contentView.findViewById(R.id.lv_transfer_home_in);
        transferHomeOutList = (MyNoBarListView) contentView.findViewById(R.id.lv_transfer_home_out);
        transferAwayInList = (MyNoBarListView) contentView.findViewById(R.id.lv_transfer_away_in);
        transferAwayOutList = (MyNoBarListView) contentView.findViewById(R.id.lv_transfer_away_out);

        // Home and away transfer blocks are bound separately from their in/out lists, so each
        // side's block can be handled on its own.
        transferHomeBlock = (LinearLayout) contentView.findViewById(R.id.ll_transfer_home_block);
        transferAwayBlock = (LinearLayout) contentView.findViewById(R.id.ll_transfer_away_block);


        transferHomeLogo = (ImageView) contentView.findViewById(R.id.iv_transfer_home_logo);
        transferHomeTeamText = (TextView) contentView.findViewById(R.id.tv_transfer_home_team);


        transferAwayLogo = (ImageView) contentView.findViewById(R.id.iv_transfer_away_logo);
        transferAwayTeamText = (TextView) contentView.findViewById(R.id.tv_transfer_away_team);
        // The transfer title, "more" links and empty text are optional. Each label is set only if
        // its view exists.
        if (transferTitleText != null) {
            transferTitleText.setText(FanYiUtils.translate("match_transfer_info", getString(R.string.app_i18n_0431)));
        }
        // One translated string is used for both "more transfers" links, so it is looked up once.
        String moreTransferText = FanYiUtils.translate("match_more_transfer", getString(R.string.app_i18n_0432));
        if (transferMoreHomeText != null) {
            transferMoreHomeText.setText(moreTransferText);
        }
        if (transferMoreAwayText != null) {
            transferMoreAwayText.setText(moreTransferText);
        }
        if (transferEmptyText != null) {
            transferEmptyText.setText(FanYiUtils.translate("match_no_transfer_detail", getString(R.string.app_i18n_0433)));
        }
        // Runs after every transfer view above has been found, so the header binding can use them.
        bindTransferHeaders(contentView);

        scrollView = (NestedScrollView) contentView.findViewById(R.id.scrollView);

        // These four click targets are looked up without a null check. The inflated layout must
        // contain them, or bindViews2 throws before any adapter is created.
        contentView.findViewById(R.id.ll_above_team).setOnClickListener(this);
        contentView.findViewById(R.id.ll_bottom_team).setOnClickListener(this);
        contentView.findViewById(R.id.ll_recent_match1).setOnClickListener(this);
        contentView.findViewById(R.id.ll_recent_match2).setOnClickListener(this);
        // These two rows are optional in the layout. A listener is attached only when the view is
        // found.
        View ll_ful_match_home = contentView.findViewById(R.id.ll_ful_match_home);
        if (ll_ful_match_home != null) {
            ll_ful_match_home.setOnClickListener(this);
        }
        View ll_ful_match_away = contentView.findViewById(R.id.ll_ful_match_away);
        if (ll_ful_match_away != null) {
            ll_ful_match_away.setOnClickListener(this);
        }
        // Also required views. The null-check pattern used for the optional rows above does not
        // apply here.
        contentView.findViewById(R.id.ll_st1).setOnClickListener(this);
        contentView.findViewById(R.id.ll_st2).setOnClickListener(this);
        contentView.findViewById(R.id.llFullRanking).setOnClickListener(this);
        if (transferMoreHomeLayout != null) {
            transferMoreHomeLayout.setOnClickListener(this);
        }
        if (transferMoreAwayLayout != null) {
            transferMoreAwayLayout.setOnClickListener(this);
        }
        if (integralRankingCollapseLayout != null) {
            integralRankingCollapseLayout.setOnClickListener(this);
        }
        if (integralRankingExpandLayout != null) {
            integralRankingExpandLayout.setOnClickListener(this);
        }
        // These two init calls run before the goal-distribution and compare views are looked up
        // further down. Any field assigned later in this method is not yet set by this call when
        // they run.
        bindMatchHeader();
        initDetailViews(contentView);

        // 进球分布
        goalBarContainer = (RelativeLayout) contentView.findViewById(R.id.rlGoalDistributionProgress);
        goalBarMarker = contentView.findViewById(R.id.viewGoalDistributionProgress);
        goalTickRow = (LinearLayout) contentView.findViewById(R.id.llGoalDistributionTimeline);
        goalTimeRangeText = (TextView) contentView.findViewById(R.id.tv_goal_distribution_time_range);
        goalPercentText = (TextView) contentView.findViewById(R.id.tv_goal_distribution_percent);

        // Compare totals: one sum and six numbered cells per side, matching the home and visiting
        // cells bound near the top.
        compareHomeSumText = (TextView) contentView.findViewById(R.id.tv_compare_home_sum);
        compareHomeNum1Text = (TextView) contentView.findViewById(R.id.tv_compare_home_num1);
        compareHomeNum2Text = (TextView) contentView.findViewById(R.id.tv_compare_home_num2);
        compareHomeNum3Text = (TextView) contentView.findViewById(R.id.tv_compare_home_num3);
        compareHomeNum4Text = (TextView) contentView.findViewById(R.id.tv_compare_home_num4);
        compareHomeNum5Text = (TextView) contentView.findViewById(R.id.tv_compare_home_num5);
        compareHomeNum6Text = (TextView) contentView.findViewById(R.id.tv_compare_home_num6);

        compareVisitingSumText = (TextView) contentView.findViewById(R.id.tv_compare_visiting_sum);
        compareVisitingNum1Text = (TextView) contentView.findViewById(R.id.tv_compare_visiting_num1);
        compareVisitingNum2Text = (TextView) contentView.findViewById(R.id.tv_compare_visiting_num2);
        compareVisitingNum3Text = (TextView) contentView.findViewById(R.id.tv_compare_visiting_num3);
        compareVisitingNum4Text = (TextView) contentView.findViewById(R.id.tv_compare_visiting_num4);
        compareVisitingNum5Text = (TextView) contentView.findViewById(R.id.tv_compare_visiting_num5);
        compareVisitingNum6Text = (TextView) contentView.findViewById(R.id.tv_compare_visiting_num6);

        compareHomeText = (TextView) contentView.findViewById(R.id.tv_compare_home);
        compareAwayText = (TextView) contentView.findViewById(R.id.tv_compare_away);
        compareHomeImage = (ImageView) contentView.findViewById(R.id.image_compare_home);
        compareAwayImage = (ImageView) contentView.findViewById(R.id.image_compare_away);
        compareHomeTopText = (TextView) contentView.findViewById(R.id.tv_compare_home_top);
        compareVisitingTopText = (TextView) contentView.findViewById(R.id.tv_compare_visiting_top);
        compareHomeTopImage = (ImageView) contentView.findViewById(R.id.image_compare_home_top);
        compareVisitingTopImage = (ImageView) contentView.findViewById(R.id.image_compare_visiting_top);
        compareHistoryHomeText = (TextView) contentView.findViewById(R.id.tv_compare_history_home);
        compareHistoryAwayText = (TextView) contentView.findViewById(R.id.tv_compare_history_away);
        compareHistoryHomeImage = (ImageView) contentView.findViewById(R.id.image_compare_history_home);
        compareHistoryAwayImage = (ImageView) contentView.findViewById(R.id.image_compare_history_away);
        comparePerformanceHomeText = (TextView) contentView.findViewById(R.id.tv_compare_performance_home);
        compareAwayPerformanceText = (TextView) contentView.findViewById(R.id.tv_compare_performance_away);
        comparePerformanceHomeImage = (ImageView) contentView.findViewById(R.id.image_compare_performance_home);
        comparePerformanceAway1Image = (ImageView) contentView.findViewById(R.id.image_compare_performance_away1);
        comparePerformanceHome2Image = (ImageView) contentView.findViewById(R.id.image_compare_performance_home2);
        comparePerformanceAway2Image = (ImageView) contentView.findViewById(R.id.image_compare_performance_away2);

        // When FanYiUtils.isEnabled() is true, section five and the whole transfer block are
        // hidden. section5Layout is assumed present; transferLayout may be missing from the
        // layout.
        if (FanYiUtils.isEnabled()) {
            section5Layout.setVisibility(View.GONE);
            if (transferLayout != null) {
                transferLayout.setVisibility(View.GONE);
            }
        }

        // Every view in this unconditional block must exist in the layout. A missing id here fails
        // with a NullPointerException rather than being skipped.
        menu1Text.setOnClickListener(this);
        menu2Text.setOnClickListener(this);
        menu3Text.setOnClickListener(this);
        menu4Text.setOnClickListener(this);
        menu5Text.setOnClickListener(this);
        menu6Text.setOnClickListener(this);
        menu7Text.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
        collapsedPanel.setOnClickListener(this);
        check1Layout.setOnClickListener(this);
        check2Layout.setOnClickListener(this);
        check3Layout.setOnClickListener(this);
        check4Layout.setOnClickListener(this);
        optionLayout1.setOnClickListener(this);
        optionLayout2.setOnClickListener(this);
        optionLayout3.setOnClickListener(this);
        optionLayout4.setOnClickListener(this);
        // The compare check rows may be absent from the layout, so each is guarded. Clicks from
        // them, like all others here, go to this fragment's onClick.
        if (compareCheckLayout1 != null) {
            compareCheckLayout1.setOnClickListener(this);
        }
        if (compareCheckSubLayout1 != null) {
            compareCheckSubLayout1.setOnClickListener(this);
        }
        if (compareCheckLayout2 != null) {
            compareCheckLayout2.setOnClickListener(this);
        }
        if (compareCheckSubLayout2 != null) {
            compareCheckSubLayout2.setOnClickListener(this);
        }

        // The compare menu views are optional. Each one gets a click listener only when its id
        // exists in the inflated layout.
        compareMenu1Text = (TextView) contentView.findViewById(R.id.tv_compare_menu1);
        compareMenu2Text = (TextView) contentView.findViewById(R.id.tv_compare_menu2);
        compareMenu3Text = (TextView) contentView.findViewById(R.id.tv_compare_menu3);
        compareMenu4Text = (TextView) contentView.findViewById(R.id.tv_compare_menu4);
        if (compareMenu1Text != null) {
            compareMenu1Text.setOnClickListener(this);
        }
        if (compareMenu2Text != null) {
            compareMenu2Text.setOnClickListener(this);
        }
        if (compareMenu3Text != null) {
            compareMenu3Text.setOnClickListener(this);
        }
        if (compareMenu4Text != null) {
            compareMenu4Text.setOnClickListener(this);
        }

        // The half texts carry the "20 games" label and the all texts the "10 games" label set
        // above. Both kinds route their clicks to onClick, which decides which count is shown.
        half1Text.setOnClickListener(this);

        half2Text.setOnClickListener(this);

        half3Text.setOnClickListener(this);

        half4Text.setOnClickListener(this);

        all1Text.setOnClickListener(this);

        all2Text.setOnClickListener(this);

        all3Text.setOnClickListener(this);

        all4Text.setOnClickListener(this);
        // The compare all/half switches are optional views, so each is guarded on its own.
        if (compareAllText != null) compareAllText.setOnClickListener(this);
        if (compareHalfText != null) compareHalfText.setOnClickListener(this);
        if (compareAll1Text != null) compareAll1Text.setOnClickListener(this);
        if (compareHalf1Text != null) compareHalf1Text.setOnClickListener(this);


        // findViewWithId results are used without a null check, so these four team rows must be
        // present.
        findView(R.id.ll_team_1).setOnClickListener(this);
        findView(R.id.ll_team_2).setOnClickListener(this);
        findView(R.id.ll_team_3).setOnClickListener(this);
        findView(R.id.ll_team_4).setOnClickListener(this);


        // Every header fill below is skipped as a whole when matchEntry is null. Each name or logo
        // is also skipped on its own when empty, so missing values leave the layout's own text or
        // image in place.
        if (matchEntry != null) {
            if (!ExampleUtil.isEmpty(matchEntry.name)) {
                homeTitleText.setText(matchEntry.name);
                visitingTitleText.setText(matchEntry.name);
            }
            if (!ExampleUtil.isEmpty(matchEntry.hteam_name)) {
                home1Text.setText(matchEntry.hteam_name);

                homeText.setText(matchEntry.hteam_name);
                // The tags carry a team id next to the shown name, so later click handling can
                // read the id from the view. Changing which id goes on which view changes which
                // team a tap refers to.
                homeText.setTag(matchEntry.hteam_id);
                home1Text.setTag(matchEntry.hteam_id);

                homeJfText.setText(matchEntry.hteam_name);
                homeScText.setText(matchEntry.hteam_name);
                homeScText.setTag(matchEntry.hteam_id);

                homeInjuryText.setText(matchEntry.hteam_name);
                homeInjuryText.setTag(matchEntry.hteam_id);

                homeTopText.setText(matchEntry.hteam_name);

                if (compareHomeText != null) {
                    compareHomeText.setText(matchEntry.hteam_name);
                }
                if (compareHomeTopText != null) {
                    compareHomeTopText.setText(matchEntry.hteam_name);
                }
                if (compareHistoryHomeText != null) {
                    compareHistoryHomeText.setText(matchEntry.hteam_name);
                }
                if (comparePerformanceHomeText != null) {
                    comparePerformanceHomeText.setText(matchEntry.hteam_name);
                }
            }

            // Glide.with(this) ties each load to this fragment's lifecycle, so pending requests
            // follow the fragment rather than the activity. The same logo URL is loaded once per
            // target view.
            if (!ExampleUtil.isEmpty(matchEntry.hteam_logo)) {
                Glide.with(this).load(matchEntry.hteam_logo).into(homeJfImage);
                Glide.with(this).load(matchEntry.hteam_logo).into(homeLogoImage);
                Glide.with(this).load(matchEntry.hteam_logo).into(homeImage1);
                Glide.with(this).load(matchEntry.hteam_logo).into(homeScImage);
                Glide.with(this).load(matchEntry.hteam_logo).into(homeInjuryImage);
                Glide.with(this).load(matchEntry.hteam_logo).into(homeTopImage);

                // Only the compare image views are null-checked. The six logo views above are
                // assumed to exist in every layout that uses this fragment.
                if (compareHomeImage != null) {
                    Glide.with(this).load(matchEntry.hteam_logo).into(compareHomeImage);
                }
                if (compareHomeTopImage != null) {
                    Glide.with(this).load(matchEntry.hteam_logo).into(compareHomeTopImage);
                }
                if (compareHistoryHomeImage != null) {
                    Glide.with(this).load(matchEntry.hteam_logo).into(compareHistoryHomeImage);
                }
                if (comparePerformanceHomeImage != null) {
                    Glide.with(this).load(matchEntry.hteam_logo).into(comparePerformanceHomeImage);
                }

                if (comparePerformanceHome2Image != null) {
                    Glide.with(this).load(matchEntry.hteam_logo).into(comparePerformanceHome2Image);
                }
            }

            // The away side mirrors the home side. Name, tag and optional compare labels are set
            // only when the away team name is not empty.
            if (!ExampleUtil.isEmpty(matchEntry.ateam_name)) {
                visiting1Text.setText(matchEntry.ateam_name);
                visitingText.setText(matchEntry.ateam_name);
                visitingText.setTag(matchEntry.ateam_id);

                if (compareAwayText != null) {
                    compareAwayText.setText(matchEntry.ateam_name);
                }
                visiting1Text.setTag(matchEntry.ateam_id);

                visitingJfText.setText(matchEntry.ateam_name);
                visitingScText.setText(matchEntry.ateam_name);
                visitingScText.setTag(matchEntry.ateam_id);

                awayInjuryText.setText(matchEntry.ateam_name);
                awayInjuryText.setTag(matchEntry.ateam_id);

                visitingTopText.setText(matchEntry.ateam_name);
                if (compareAwayText != null) {
                    compareAwayText.setText(matchEntry.ateam_name);
                }
                if (compareVisitingTopText != null) {
                    compareVisitingTopText.setText(matchEntry.ateam_name);
                }
                if (compareHistoryAwayText != null) {
                    compareHistoryAwayText.setText(matchEntry.ateam_name);
                }
                if (compareAwayPerformanceText != null) {
                    compareAwayPerformanceText.setText(matchEntry.ateam_name);
                }
            }

            // Away logos follow the same rule as home logos. Required views are loaded directly
            // and compare views only when present.
            if (!ExampleUtil.isEmpty(matchEntry.ateam_logo)) {
                Glide.with(this).load(matchEntry.ateam_logo).into(visitingJfImage);
                Glide.with(this).load(matchEntry.ateam_logo).into(visitingImage);
                Glide.with(this).load(matchEntry.ateam_logo).into(visitingImage1);
                Glide.with(this).load(matchEntry.ateam_logo).into(visitingScImage);
                Glide.with(this).load(matchEntry.ateam_logo).into(awayInjuryImage);

                Glide.with(this).load(matchEntry.ateam_logo).into(visitingTopImage);
                if (compareAwayImage != null) {
                    Glide.with(this).load(matchEntry.ateam_logo).into(compareAwayImage);
                }
                if (compareVisitingTopImage != null) {
                    Glide.with(this).load(matchEntry.ateam_logo).into(compareVisitingTopImage);
                }
                if (compareHistoryAwayImage != null) {
                    Glide.with(this).load(matchEntry.ateam_logo).into(compareHistoryAwayImage);
                }
                if (comparePerformanceAway1Image != null) {
                    Glide.with(this).load(matchEntry.ateam_logo).into(comparePerformanceAway1Image);
                }
                if (comparePerformanceAway2Image != null) {
                    Glide.with(this).load(matchEntry.ateam_logo).into(comparePerformanceAway2Image);
                }
            }
        }


        // 初始化适配器
        homeRecordAdapter = new DataFootballAdapter(getContext());
        // Both record lists use the same adapter class. The away list turns off the home-team flag
        // so its rows are read from the away team's side.
        awayRecordAdapter = new DataFootballAdapter(getContext());
        awayRecordAdapter.setUseHomeTeam(false);
        awayAdapter = awayRecordAdapter;

        historyAdapter = new DataFootballAdapter(getContext());
        homeIntegralAdapter = new DataIntegralAdapter(getContext());
        awayIntegralAdapter = new DataIntegralAdapter(getContext());
        winAdapter = new DataWinAdapter(getContext());
        scheduleAdapter = new DataScheduleAdapter(getContext());
        awayScheduleAdapter = new DataScheduleAdapter(getContext());
        // -1 stands for "no current match" when matchEntry is absent. Both schedule lists get the
        // same id so the current match can be marked in each team's schedule.
        int curMatchId = matchEntry != null ? matchEntry.id : -1;
        scheduleAdapter.setSelectedMatchId(curMatchId);
        awayScheduleAdapter.setSelectedMatchId(curMatchId);
        homeHurtAdapter = new DataHurtAdapter(getContext());
        awayHurtAdapter = new DataHurtAdapter(getContext());
        // The boolean picks the direction. true is used for the two "in" lists and false for the
        // two "out" lists, matching how each adapter is attached to its list below.
        homeInAdapter = new DataTransferAdapter(getContext(), true);
        homeOutAdapter = new DataTransferAdapter(getContext(), false);
        awayInAdapter = new DataTransferAdapter(getContext(), true);
        awayOutAdapter = new DataTransferAdapter(getContext(), false);



        // Each list gets its own adapter instance, so home and away data never share a backing
        // list.
        homeZjList.setAdapter(homeRecordAdapter);
        visitingZjList.setAdapter(awayRecordAdapter);
        historyList.setAdapter(historyAdapter);

        homeJfList.setAdapter(homeIntegralAdapter);
        visitingJfList.setAdapter(awayIntegralAdapter);

        winList.setAdapter(winAdapter);
        homeScList.setAdapter(scheduleAdapter);
        visitingScList.setAdapter(awayScheduleAdapter);
        // The recent-match lists forward taps to separate handlers for home and away. Each handler
        // therefore knows which team's schedule the position belongs to.
        homeScList.setOnItemClickListener((parent, v, position, id) ->
                onHomeRecentItemClick(parent, v, position, id));
        visitingScList.setOnItemClickListener((parent, v, position, id) ->
                onAwayRecentItemClick(parent, v, position, id));


        // Injury adapters are attached before the click listeners that read from them are set.
        homeInjuryList.setAdapter(homeHurtAdapter);
        awayInjuryList.setAdapter(awayHurtAdapter);

        transferHomeInList.setAdapter(homeInAdapter);
        transferHomeOutList.setAdapter(homeOutAdapter);

        transferAwayInList.setAdapter(awayInAdapter);
        transferAwayOutList.setAdapter(awayOutAdapter);
        homeInjuryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is used directly as an index into the adapter's injury
                // list, so the list must have no header rows. Otherwise positions would be shifted
                // by one and could run past the end. Both injury lists cast their items to the
                // same AwayBeanXXX type, so both adapters must hold that type.
                TabFootballDataBean.DataBeanX.InjuryBean.AwayBeanXXX entry = (TabFootballDataBean.DataBeanX.InjuryBean.AwayBeanXXX) homeHurtAdapter
                        .getInjuries().get(position);
                // A null entry in the injury list is skipped silently, so no player page opens for
                // it.
                if (entry != null) {
                    openPlayerInfo(entry.getId());
                }
            }
        });

        awayInjuryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same lookup as the home injury list, but read through getHurtAdapter. Each list
                // must read from the adapter that feeds it, or a tap would open the wrong player.
                TabFootballDataBean.DataBeanX.InjuryBean.AwayBeanXXX entry = (TabFootballDataBean.DataBeanX.InjuryBean.AwayBeanXXX) awayHurtAdapter
                        .getInjuries().get(position);
                if (entry != null) {
                    openPlayerInfo(entry.getId());
                }
            }
        });

        // One listener instance serves all four transfer lists. onTransferItemClick therefore has
        // to tell the lists apart by the parent it receives, not by which listener fired.
        AdapterView.OnItemClickListener transferClickListener = (parent, v, position, id) ->
                onTransferItemClick(parent, v, position, id);
        transferHomeInList.setOnItemClickListener(transferClickListener);
        transferHomeOutList.setOnItemClickListener(transferClickListener);
        transferAwayInList.setOnItemClickListener(transferClickListener);
        transferAwayOutList.setOnItemClickListener(transferClickListener);

        // Keeps the highlighted menu item in step with whatever section is on screen while the
        // user scrolls. Sections are tested in a fixed order, one through seven, and the first
        // match wins. So when two sections are both partly visible, the one tested earlier is
        // selected. The listener returns at once whenever isDataLoaded(...) reports true for this
        // fragment or isScrolling is set by a menu jump, so no menu change happens in those states.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (FragmentMatchFootballData.isDataLoaded(FragmentMatchFootballData.this) || isScrolling) {
                    return;
                }
                // One Rect is reused for every test. getHitRect fills it with the scroll view's
                // bounds, and each getLocalVisibleRect call then overwrites it with that section's
                // own visible area. The branch decisions rest on the boolean that
                // getLocalVisibleRect returns: true when any part of the section is on screen.
                Rect rect = new Rect();
                FragmentMatchFootballData.getScrollView(FragmentMatchFootballData.this).getHitRect(rect);
                // 按当前可见的板块同步选中的菜单项
                if (section1Layout.getVisibility() == View.VISIBLE
                        && section1Layout.getLocalVisibleRect(rect)) {
                    // The number passed to onTabSelected is the menu position, counted from 1.
                    // Changing the order of these branches changes which item is chosen when
                    // sections overlap on screen.
                    selectFilterTab(1);
                } else if (section2Layout.getVisibility() == View.VISIBLE
                        && section2Layout.getLocalVisibleRect(rect)) {
                    selectFilterTab(2);
                } else if (section3Layout.getVisibility() == View.VISIBLE
                        && section3Layout.getLocalVisibleRect(rect)) {
                    selectFilterTab(3);
                } else if (section4Layout.getVisibility() == View.VISIBLE
                        && section4Layout.getLocalVisibleRect(rect)) {
                    selectFilterTab(4);
                } else if (section5Layout.getVisibility() == View.VISIBLE
                        && section5Layout.getLocalVisibleRect(rect)) {
                    selectFilterTab(5);
                } else if (FragmentMatchFootballData.getRecentContainer(FragmentMatchFootballData.this).getVisibility() == View.VISIBLE
                        && FragmentMatchFootballData.getRecentContainer(FragmentMatchFootballData.this).getLocalVisibleRect(rect)) {
                    selectFilterTab(6);
                } else if (section7Layout.getVisibility() == View.VISIBLE
                        && section7Layout.getLocalVisibleRect(rect)) {
                    selectFilterTab(7);
                }
            }
        });
        // Called last, after every compare field above has been assigned and the compare click
        // listeners are in place.
        initCompareViews(contentView);

    }
    public BaseRecyclerAdapter<Integer> awayResultAdapter;
    public LinearLayoutManager layoutManager;
    public TextView awayDrawText2;
    public TextView awayLossText2;
    public TextView awayTeamText;
    public TextView dateText;
    public MyNoBarListView homeListView;
    public LinearLayout filterLayoutD;
    public LinearLayout lineupLayout;
    public LinearLayout compareAnchor1;
    public TextView filterTab1;
    public TextView filterTab3;
    public ProgressBar historyProgressBar2;
    public TextView awayRecentText;
    public TextView awayAssistText;
    public final int[] homeLocation = new int[2];
    public final int[] awayLocation = new int[2];

    public static TextView getFilterTab1(FragmentMatchFootballData instance) {
        return instance.filterTab1;
    }

    /**
     * An id that is not above zero never matches. Two rows whose ids both resolve to zero are
     * therefore not treated as the same team. Only column 6 of the row is compared.
     */
    public static boolean isSameTeam(List<String> row, String currentTeamId) {
        long currentId = parseLongOrZero(currentTeamId);
        if (currentId <= 0) return false;
        return currentId == parseLongOrZero(cellAt(row, 6));
    }

    public static TextView getFilterTab3(FragmentMatchFootballData instance) {
        return instance.filterTab3;
    }

    public static void updateProgress(ProgressBar bar, ValueAnimator animator) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does. Any other value
        // type throws ClassCastException here.
        bar.setProgress(((Integer) animator.getAnimatedValue()).intValue());
    }

    public static TextView getAwayScoreText(FragmentMatchFootballData instance) {
        return instance.awayScoreText;
    }

    public static TextView getAwayRankText(FragmentMatchFootballData instance) {
        return instance.awayRankText;
    }

    public static TextView getAwayTeamText(FragmentMatchFootballData instance) {
        return instance.awayTeamText;
    }

    public static TextView getDateText(FragmentMatchFootballData instance) {
        return instance.dateText;
    }

    public static TextView getHomeCell3(FragmentMatchFootballData instance) {
        return instance.homeCell3;
    }

    public static TextView getAwayCell1(FragmentMatchFootballData instance) {
        return instance.awayCell1;
    }

    public static TextView getAwayCell2(FragmentMatchFootballData instance) {
        return instance.awayCell2;
    }

    public static TextView getAwayCell4(FragmentMatchFootballData instance) {
        return instance.awayCell4;
    }

    public static TextView getAwayGoalsText(FragmentMatchFootballData instance) {
        return instance.awayGoalsText;
    }

    public static TextView getAwayGoalsTextTwo(FragmentMatchFootballData instance) {
        return instance.awayGoalsTextTwo;
    }

    public static TextView getAwayFormText(FragmentMatchFootballData instance) {
        return instance.awayFormText;
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, and
     * matchEntry must already be set. The URL is a relative path handed to WebViewActivity.
     */
    private void openHomeTeamInfo() {
        String url = "playerteam/footeam-info?teamId=" + matchEntry.hteam_id;
        WebViewActivity.launch(requireActivity(), url);
    }

    public static TextView getAwayRecentText(FragmentMatchFootballData instance) {
        return instance.awayRecentText;
    }

    public static FragmentMatchFootballData newInstance(MatchEntry matchEntry) {
        FragmentMatchFootballData fragment = new FragmentMatchFootballData();
        Bundle args = new Bundle();
        // The match is stored under the key "entry". Whatever reads the arguments must use the
        // same key.
        args.putSerializable("entry", matchEntry);
        fragment.setArguments(args);
        return fragment;
    }

    public static TabFootballDataBean getFootballData(FragmentMatchFootballData instance) {
        return instance.footballData;
    }

    public static TextView getAwayTotalText(FragmentMatchFootballData instance) {
        return instance.visitingSumText;
    }

    public static BaseRecyclerAdapter getAwayResultAdapter(FragmentMatchFootballData instance) {
        return instance.awayResultAdapter;
    }

    public static TextView getAwayWinText2(FragmentMatchFootballData instance) {
        return instance.awayWinText2;
    }

    // 解析 "主-客" 形式的比分，缺失时返回 {0, 0}
    public static int[] parseScore(List<String> matchRow, int scoreIndex) {
        // A null row, an index past the end or an empty cell all give {0, 0}. Example: " 3 - 1"
        // trims and splits into "3 " and " 1", which become {3, 1}.
        if (matchRow != null && matchRow.size() > scoreIndex) {
            String score = matchRow.get(scoreIndex);
            if (TextUtils.isEmpty(score)) {
                return new int[]{0, 0};
            }
            int[] result = new int[2];
            // The -1 limit keeps empty trailing parts, so "3-" becomes {3, 0} and not a
            // one-element array.
            String[] parts = score.trim().split("-", -1);
            result[0] = parseIntPart(parts, 0);
            result[1] = parseIntPart(parts, 1);
            return result;
        }
        return new int[]{0, 0};
    }

    public static int[] getAwayLocation(FragmentMatchFootballData instance) {
        return instance.awayLocation;
    }

    public static TextView getGoalText(FragmentMatchFootballData instance) {
        return instance.goalText;
    }

    /**
     * Returns 0 for a null array, an index past the end or text that is not an integer. Callers
     * cannot tell a real 0 from a failed parse.
     */
    public static int parseIntPart(String[] parts, int index) {
        if (parts == null || parts.length <= index) {
            return 0;
        }
        try {
            return Integer.parseInt(parts[index].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static LinearLayout getHeaderLayout(FragmentMatchFootballData instance) {
        return instance.headerLayout;
    }

    public static DataHurtAdapter getHurtAdapter(FragmentMatchFootballData instance) {
        return instance.hurtAdapter;
    }

    public static BaseRecyclerAdapter getAssistAdapter(FragmentMatchFootballData instance) {
        return instance.awayAssistAdapter;
    }

    public static DataIntegralAdapter getAwayIntegralAdapter(FragmentMatchFootballData instance) {
        return instance.awayIntegralAdapter;
    }

    public static BaseRecyclerAdapter getFirstBarAdapter(FragmentMatchFootballData instance) {
        return instance.firstBarAdapter;
    }

    public static DataScheduleAdapter getAwayScheduleAdapter(FragmentMatchFootballData instance) {
        return instance.awayScheduleAdapter;
    }

    public static String getHomeResultLabel(List<String> row, String homeName, String awayName) {
        return getResultLabel(row, homeName, awayName, true);
    }

    private void openAwayTeamInfo() {
        String url = "playerteam/footeam-info?teamId=" + matchEntry.ateam_id;
        WebViewActivity.launch(requireActivity(), url);
    }

    public static BaseRecyclerAdapter getAwayGoalAdapter(FragmentMatchFootballData instance) {
        return instance.awayAssistAdapter;
    }

    public static DataFootballAdapter getAwayAdapter(FragmentMatchFootballData instance) {
        return instance.awayAdapter;
    }

    /**
     * Rates the handicap result of one past match from the point of view of homeName or awayName,
     * chosen by homeRow. Column 10 holds the score, 12 the odds, 7 and 9 the team names and 13 a
     * fallback label. Any parse failure yields column 13 rather than an exception.
     */
    public static String getResultLabel(List<String> row, String homeName, String awayName, boolean homeRow) {
        // 1. 数据行为空或不足 14 列时无法判定，返回默认文字
        if (row == null || row.size() <= 13) {
            return (row != null && row.size() > 13)
                    ? row.get(13)
                    : CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0241);
        }

        try {
            // 2. 取出比分与盘口
            String fullScore = row.get(10); // 比赛全场比分（如 "2-1"）
            String companyOdds = row.get(12); // 盘口

            // From here on the row has at least 14 columns, so every row.get(13) below stays in
            // range.
            if (fullScore == null || companyOdds == null) {
                // 缺少比分或盘口时直接返回第 13 列的文字
                return row.get(13);
            }

            // 3. 解析比分与盘口
            String[] scores = fullScore.split("-");
            // split without a limit drops trailing empty parts, so "2-" gives one part and falls
            // back to column 13. This differs from parseScore, which reads the missing side as 0.
            if (scores.length < 2) {
                return row.get(13);
            }

            // A side that is not a whole number throws NumberFormatException, which the outer
            // catch turns into column 13. That column exists here, because the size check above
            // passed.
            int rawHomeScore = Integer.parseInt(scores[0].trim());
            int rawAwayScore = Integer.parseInt(scores[1].trim());

            float handicap;
            try {
                handicap = Float.parseFloat(companyOdds.trim());
            } catch (NumberFormatException e) {
                // 盘口无法解析，返回第 13 列的文字
                return row.get(13);
            }

            // 4. 确定需要对比的参考队伍
            String targetTeam;
            if (homeRow) {
                targetTeam = homeName;
            } else {
                targetTeam = awayName;
            }
            boolean reverseScore = false;

            // 5. 取出该行记录中的主客队名称
            String payoutHomeTeam = (row.size() > 7) ? row.get(7) : null;
            String payoutAwayTeam = (row.size() > 9) ? row.get(9) : null;

            // If the reference name is empty, or the row lacks team names, nothing is swapped. The
            // reference team is then taken to be the row's home team.
            if (targetTeam != null && !targetTeam.isEmpty() &&
                    payoutHomeTeam != null && payoutAwayTeam != null) {

                // 参考队伍不是该行的主队
                if (!targetTeam.equals(payoutHomeTeam)) {
                    if (targetTeam.equals(payoutAwayTeam)) {
                        // 参考队伍是该行的客队
                        reverseScore = true;
                    } else {
                        // 参考队伍与两队都对不上，返回第 13 列的文字
                        return row.size() > 13
                                ? row.get(13)
                                : CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0241);
                    }
                }
            }

            // 6. 参考队伍为客队时对调比分
            int officialHome = reverseScore ? rawAwayScore : rawHomeScore;
            int officialAway = reverseScore ? rawHomeScore : rawAwayScore;

            // 7. 按盘口修正净胜球：对调时加上盘口，否则减去盘口
            float adjustedDiff = reverseScore
                    ? (officialHome - officialAway) + handicap
                    : (officialHome - officialAway) - handicap;

            // 8. 差值大于 0、等于 0、小于 0 分别对应三种结果
            CoreApplicationLike app = CoreApplicationLike.getApplicationLike();
            // Worked example: a row scored "2-1" with odds "0.5" gives 1 - 0.5 = 0.5 for the row's
            // home team (string 0242). For its away team the score is swapped to 1-2, giving -1 +
            // 0.5 = -0.5 (string 0243). The zero branch needs an exact float match, such as a
            // one-goal margin against odds of 1.
            if (adjustedDiff > 0) {
                return app.getString(R.string.app_i18n_0242);
            } else if (adjustedDiff == 0) {
                return app.getString(R.string.app_i18n_0241);
            } else {
                return app.getString(R.string.app_i18n_0243);
            }
        } catch (Exception e) {
            // 比分解析失败时返回默认文字
            return row.size() > 13
                    ? row.get(13)
                    : CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0241);
        }
    }

    public static int[] getHomeLocation(FragmentMatchFootballData instance) {
        return instance.homeLocation;
    }

    public static void setScrollY(FragmentMatchFootballData instance, int scrollY) {
        instance.scrollY = scrollY;
    }

    public static RecyclerView getComparePointsRecycler2(FragmentMatchFootballData instance) {
        return instance.comparePointsRecycler2;
    }

    /**
     * The value is written to integralRankingExpanded.
     */
    public static void setFirstLoad(FragmentMatchFootballData instance, boolean firstLoad) {
        instance.integralRankingExpanded = firstLoad;
    }

    public DataFootballAdapter footballAdapterThree;
    public DataIntegralAdapter integralAdapter;
    public RecyclerView performanceTopRecycler;
    public ImageView firstTeamBack;
    public List<List<String>> vsMatches;
    public View compareMenuContainer;
    public View compareCloseView;
    public View bottomDivider;
    public LinearLayout detailLayout;
    public LinearLayout compareLayout;
    public RecyclerView injuryRecycler;
    public TextView textM;
    public LinearLayout homeIn;
    public LinearLayout homeOut;
    public LinearLayout sectionA;
    public LinearLayout sectionB;
    public CheckBox filterCheckB;
    public LinearLayout sectionC;
    public LinearLayout filterLayoutA;
    public CheckBox filterCheckC;
    public LinearLayout filterLayoutB;
    public CheckBox filterCheckD;
    public TextView awayNameText;
    public TextView historyLabel;
    public TextView awayHeaderText;
    public TextView textW1;
    public LinearLayout optionLayout;
    public TextView awayCellText;
    public int homeLimit = 10;
    public int awayLimit = 10;

    /**
     * Fills the three recent-form summaries (head to head, home team, away team)
     * and the goal / win-rate bars from the loaded match rows.
     */
    private void refreshHistorySummary() {

        resetStatCells();

        // Each list is capped at its own limit (10 by default); all three lists must be non-null
        // or this throws.
        int historyCount = vsMatches.size() > pageSize ? pageSize : vsMatches.size();
        int homeCount = homeMatches.size() > homeLimit ? homeLimit : homeMatches.size();
        int visitingCount = awayMatches.size() > awayLimit ? awayLimit : awayMatches.size();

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

        for (int i = 0; i < historyCount; i++) {
            // Each row must hold at least 16 cells. Cell 10 is the full-time score "home-away"; a
            // value with no "-" or with non-digits throws here and aborts the whole summary.
            String[] score = vsMatches.get(i).get(10).split("-");
            int homeGoals = Integer.parseInt(score[0]);
            int awayGoals = Integer.parseInt(score[1]);

            // The handicap result string is compared with "赢" for a win and "走" for a push; any
            // other value counts as a handicap loss.
            selfScore = getHomeResultLabel(vsMatches.get(i),
                    matchEntry != null ? matchEntry.hteam_name : null,
                    matchEntry != null ? matchEntry.ateam_name : null);

            if ("赢".equals(selfScore)) {
                handicapWin++;
            } else if ("走".equals(selfScore)) {
                handicapPush++;
            }

            // Cell 15 holds the over/under outcome: "大" counts as over, "走" as a push, anything
            // else as under.
            sizeResult = vsMatches.get(i).get(15);
            if ("大".equals(sizeResult)) {
                over++;
            } else if ("走".equals(sizeResult)) {
                overPush++;
            }

            selfName = vsMatches.get(i).get(7);
            // Goals and the win/draw tally are taken from the side whose name matches the match's
            // home team. When matchEntry is null, every row with a non-null cell 7 is read from
            // the away side.
            if (Objects.equals(selfName, matchEntry != null ? matchEntry.hteam_name : null)) {
                goal += homeGoals;
                fumble += awayGoals;
                if (homeGoals > awayGoals) {
                    w++;
                } else if (homeGoals == awayGoals) {
                    m++;
                }
            } else {
                goal += awayGoals;
                fumble += homeGoals;
                if (homeGoals < awayGoals) {
                    w++;
                } else if (homeGoals == awayGoals) {
                    m++;
                }
            }
        }

        // Rates use integer division and truncate: 2 wins of 3 gives 66, not 67. The zero check
        // keeps an empty list from dividing by zero.
        int winRate = historyCount == 0 ? 0 : (w * 100) / historyCount;//胜率
        int handicapWinRate = historyCount == 0 ? 0 : (handicapWin * 100) / historyCount;//比率
        int overRate = historyCount == 0 ? 0 : (over * 100) / historyCount;//比率
        // Every row not counted as a win or draw is a loss, so win + draw + loss always equals
        // historyCount.
        int loss = historyCount - w - m;

        String historySummaryHtml = FanYiUtils.translate("match_near", getString(com.live.shuoqiudi.R.string.app_i18n_0347)) + historyCount +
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
                "<font color='#da4155'>" + winRate + "%</font> " +
                FanYiUtils.translate("match_winRate", getString(com.live.shuoqiudi.R.string.app_i18n_0460)) +
                "<font color='#da4155'>" + handicapWinRate + "%</font> " +
                FanYiUtils.translate("match_bigRate", getString(com.live.shuoqiudi.R.string.app_i18n_0461)) +
                "<font color='#da4155'>" + overRate + "%</font>";

        // The same summary block is used for both cases; with no rows it is filled but then
        // hidden.
        historyText.setText(TextUtils.concat(getString(com.live.shuoqiudi.R.string.app_i18n_0462), Html.fromHtml(historySummaryHtml)));

        if (historyCount == 0) {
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
        if (pbHistoryCompare1 != null) {
            pbHistoryCompare1.setMax(100);
            pbHistoryCompare1.setProgress(100 - concededRate);
        }
        if (tvHistoryCompareProgress1 != null) {
            tvHistoryCompareProgress1.setText(String.valueOf(goalTotal));
        }
        // Progress is the complement of the rate, so a 70% win rate sets the bar to 30 while the
        // text still shows 70.
        if (pbHistoryCompare2 != null) {
            pbHistoryCompare2.setMax(100);
            pbHistoryCompare2.setProgress(100 - winRate);
        }
        if (tvHistoryCompareProgress2 != null) {
            tvHistoryCompareProgress2.setText(String.valueOf(winRate));
        }
        if (pbHistoryCompare3 != null) {
            pbHistoryCompare3.setMax(100);
            pbHistoryCompare3.setProgress(100 - handicapWinRate);
        }
        if (tvHistoryCompareProgress3 != null) {
            tvHistoryCompareProgress3.setText(String.valueOf(handicapWinRate));
        }
        if (pbHistoryCompare4 != null) {
            pbHistoryCompare4.setMax(100);
            pbHistoryCompare4.setProgress(100 - overRate);
        }
        if (tvHistoryCompareProgress4 != null) {
            tvHistoryCompareProgress4.setText(String.valueOf(overRate));
        }

        // Handicap losses and unders are what is left after wins/overs and pushes, so each trio
        // sums to historyCount.
        int handicapLoss = historyCount - handicapWin - handicapPush;
        int under = historyCount - over - overPush;

        // These short texts use plain string resources, not FanYiUtils.translate, unlike the HTML
        // summaries.
        if (tvHistoryCompare1 != null) {
            tvHistoryCompare1.setText(getString(com.live.shuoqiudi.R.string.app_i18n_0458) + goal
                    + getString(com.live.shuoqiudi.R.string.app_i18n_0459) + fumble);
        }
        if (tvHistoryCompare2 != null) {
            tvHistoryCompare2.setText(w + getString(com.live.shuoqiudi.R.string.app_i18n_0310) + m
                    + getString(com.live.shuoqiudi.R.string.app_i18n_0311) + loss
                    + getString(com.live.shuoqiudi.R.string.app_i18n_0312));
        }
        if (tvHistoryCompare3 != null) {
            tvHistoryCompare3.setText(handicapWin + getString(com.live.shuoqiudi.R.string.app_i18n_0242) + handicapPush
                    + getString(com.live.shuoqiudi.R.string.app_i18n_0241) + handicapLoss
                    + getString(com.live.shuoqiudi.R.string.app_i18n_0243));
        }
        if (tvHistoryCompare4 != null) {
            tvHistoryCompare4.setText(over + getString(com.live.shuoqiudi.R.string.app_i18n_0329) + overPush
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

        for (int i = 0; i < homeCount; i++) {
            String[] score = homeMatches.get(i).get(10).split("-");
            int homeGoals = Integer.parseInt(score[0]);
            int awayGoals = Integer.parseInt(score[1]);

            String handicapResult = getHomeResultLabel(homeMatches.get(i),
                    matchEntry != null ? matchEntry.hteam_name : null,
                    matchEntry != null ? matchEntry.ateam_name : null);
            if ("赢".equals(handicapResult)) {
                handicapWin++;
            }

            String overUnderResult = homeMatches.get(i).get(15);
            if ("大".equals(overUnderResult)) {
                over++;
            }

            selfName = homeMatches.get(i).get(7);
            // This list is also read from the home team's side, matched against hteam_name.
            if (Objects.equals(selfName, matchEntry != null ? matchEntry.hteam_name : null)) {
                goal += homeGoals;
                fumble += awayGoals;
                if (homeGoals > awayGoals) {
                    w++;
                } else if (homeGoals == awayGoals) {
                    m++;
                }
            } else {
                goal += awayGoals;
                fumble += homeGoals;
                if (homeGoals < awayGoals) {
                    w++;
                } else if (homeGoals == awayGoals) {
                    m++;
                }
            }
        }

        int homeWinRate = homeCount == 0 ? 0 : (w * 100) / homeCount;//胜率
        int homeHandicapWinRate = homeCount == 0 ? 0 : (handicapWin * 100) / homeCount;//比率
        int homeOverRate = homeCount == 0 ? 0 : (over * 100) / homeCount;//比率

        String homeSummaryHtml = FanYiUtils.translate("match_near", getString(com.live.shuoqiudi.R.string.app_i18n_0347)) + homeCount +
                FanYiUtils.translate("match_fieldConfrontation", getString(com.live.shuoqiudi.R.string.app_i18n_0457)) +
                "<font color='#da4155'>" + w + "</font>" +
                FanYiUtils.translate("match_win", getString(com.live.shuoqiudi.R.string.app_i18n_0310)) +
                m +
                FanYiUtils.translate("match_draw", getString(com.live.shuoqiudi.R.string.app_i18n_0311)) +
                "<font color='#27c5c3'>" + (homeCount - w - m) + "</font>" +
                FanYiUtils.translate("match_loss", getString(com.live.shuoqiudi.R.string.app_i18n_0312)) +
                FanYiUtils.translate("match_goal", getString(com.live.shuoqiudi.R.string.app_i18n_0458)) + goal +
                FanYiUtils.translate("match_ball", getString(com.live.shuoqiudi.R.string.app_i18n_0332)) +
                FanYiUtils.translate("match_concede", getString(com.live.shuoqiudi.R.string.app_i18n_0459)) + fumble +
                FanYiUtils.translate("match_ball", getString(com.live.shuoqiudi.R.string.app_i18n_0332)) +
                "，" + FanYiUtils.translate("other_wonRate", getString(com.live.shuoqiudi.R.string.app_i18n_0342)) +
                "<font color='#da4155'>" + homeWinRate + "%</font> " +
                FanYiUtils.translate("match_winRate", getString(com.live.shuoqiudi.R.string.app_i18n_0460)) +
                "<font color='#da4155'>" + homeHandicapWinRate + "%</font> " +
                FanYiUtils.translate("match_bigRate", getString(com.live.shuoqiudi.R.string.app_i18n_0461)) +
                "<font color='#da4155'>" + homeOverRate + "%</font>";

        // Hidden when the second list is empty, in the same way as the first block.
        homeContentText.setText(TextUtils.concat(getString(com.live.shuoqiudi.R.string.app_i18n_0462), Html.fromHtml(homeSummaryHtml)));

        if (homeCount == 0) {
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
        for (int i = 0; i < visitingCount; i++) {
            String[] score = awayMatches.get(i).get(10).split("-");
            int homeGoals = Integer.parseInt(score[0]);
            int awayGoals = Integer.parseInt(score[1]);

            selfScore = getResultLabel(awayMatches.get(i),
                    matchEntry != null ? matchEntry.hteam_name : null,
                    matchEntry != null ? matchEntry.ateam_name : null, false);
            if ("赢".equals(selfScore)) {
                handicapWin++;
            }

            sizeResult = awayMatches.get(i).get(15);
            if ("大".equals(sizeResult)) {
                over++;
            }

            selfName = awayMatches.get(i).get(7);
            // The third list is read from the away team's side, so goals and wins follow
            // ateam_name here.
            if (Objects.equals(selfName, matchEntry != null ? matchEntry.ateam_name : null)) {
                goal += homeGoals;
                fumble += awayGoals;
                if (homeGoals > awayGoals) {
                    w++;
                } else if (homeGoals == awayGoals) {
                    m++;
                }
            } else {
                goal += awayGoals;
                fumble += homeGoals;
                if (homeGoals < awayGoals) {
                    w++;
                } else if (homeGoals == awayGoals) {
                    m++;
                }
            }
        }

        int visitingWinRate = visitingCount == 0 ? 0 : (w * 100) / visitingCount;//胜率
        int visitingHandicapWinRate = visitingCount == 0 ? 0 : (handicapWin * 100) / visitingCount;//比率
        int visitingOverRate = visitingCount == 0 ? 0 : (over * 100) / visitingCount;//比率

        String visitingSummaryHtml = FanYiUtils.translate("match_near", getString(com.live.shuoqiudi.R.string.app_i18n_0347)) + visitingCount +
                FanYiUtils.translate("match_fieldConfrontation", getString(com.live.shuoqiudi.R.string.app_i18n_0457)) +
                "<font color='#da4155'>" + w + "</font>" +
                FanYiUtils.translate("match_win", getString(com.live.shuoqiudi.R.string.app_i18n_0310)) +
                m +
                FanYiUtils.translate("match_draw", getString(com.live.shuoqiudi.R.string.app_i18n_0311)) +
                "<font color='#27c5c3'>" + (visitingCount - w - m) + "</font>" +
                FanYiUtils.translate("match_loss", getString(com.live.shuoqiudi.R.string.app_i18n_0312)) +
                FanYiUtils.translate("match_goal", getString(com.live.shuoqiudi.R.string.app_i18n_0458)) + goal +
                FanYiUtils.translate("match_ball", getString(com.live.shuoqiudi.R.string.app_i18n_0332)) +
                FanYiUtils.translate("match_concede", getString(com.live.shuoqiudi.R.string.app_i18n_0459)) + fumble +
                FanYiUtils.translate("match_ball", getString(com.live.shuoqiudi.R.string.app_i18n_0332)) +
                "，" + FanYiUtils.translate("other_wonRate", getString(com.live.shuoqiudi.R.string.app_i18n_0342)) +
                "<font color='#da4155'>" + visitingWinRate + "%</font> " +
                FanYiUtils.translate("match_winRate", getString(com.live.shuoqiudi.R.string.app_i18n_0460)) +
                "<font color='#da4155'>" + visitingHandicapWinRate + "%</font> " +
                FanYiUtils.translate("match_bigRate", getString(com.live.shuoqiudi.R.string.app_i18n_0461)) +
                "<font color='#da4155'>" + visitingOverRate + "%</font>";

        // The third block uses a different leading resource string from the first two.
        if (visitingCount == 0) {
            visitingContentText.setVisibility(View.GONE);
        } else {
            visitingContentText.setVisibility(View.VISIBLE);
        }
        visitingContentText.setText(TextUtils.concat(getString(com.live.shuoqiudi.R.string.app_i18n_0213), Html.fromHtml(visitingSummaryHtml)));

    }

    /**
     * The static access and call methods below only forward to the given instance's fields and
     * methods; the instance must be non-null.
     */
    public static RecyclerView accessFirstBarRecycler(FragmentMatchFootballData data) {
        return data.firstBarRecycler;
    }

    public static void setAwayMatches(FragmentMatchFootballData data, List list) {
        data.awayMatches = list;
    }

    public static RecyclerView accessComparePointsRecycler(FragmentMatchFootballData data) {
        return data.comparePointsRecycler;
    }

    public static void setHomeMatches(FragmentMatchFootballData data, List list) {
        data.homeMatches = list;
    }

    public static RecyclerView accessPerformanceTopRecycler(FragmentMatchFootballData data) {
        return data.performanceTopRecycler;
    }

    public static void setVsMatches(FragmentMatchFootballData data, List list) {
        data.vsMatches = list;
    }

    /**
     * Switches to the expanded layout: footer, compare menu and divider shown, collapsed panel and
     * close view hidden. Each view is null-checked, so unbound views are skipped.
     */
    private void showPanels() {
        if (bottomBar != null) {
            bottomBar.setVisibility(View.VISIBLE);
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
        if (menuContainer != null) {
            menuContainer.setVisibility(View.VISIBLE);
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


    public static DataIntegralAdapter accessIntegralAdapter(FragmentMatchFootballData data) {
        return data.integralAdapter;
    }

    public static void callShowInjuryLists(FragmentMatchFootballData data, boolean hasRows, List home, List away) {
        data.bindInjuryLists(hasRows, home, away);
    }

    public static DataScheduleAdapter accessScheduleAdapter(FragmentMatchFootballData data) {
        return data.scheduleAdapter;
    }

    public static void callPositionGoalBar(FragmentMatchFootballData data,
            TabFootballDataBean.DataBeanX.GoalDistributionBean.GoalDistributionResultBean bean, int total) {
        data.layoutGoalDistributionBar(bean, total);
    }

    public static DataFootballAdapter accessFootballAdapter(FragmentMatchFootballData data) {
        return data.historyAdapter;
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
        data.bindHistory(bean);
    }

    public static LinearLayout accessSection2Layout(FragmentMatchFootballData data) {
        return data.section2Layout;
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


    public TextView tvHistoryCompare2;
    public TextView tvHistoryCompare3;
    public TextView tvHistoryCompare4;
    public BaseRecyclerAdapter<Integer> compareDotAdapter;
    public LinearLayoutManager compareDotLayoutManager;
    public RecyclerView cyCompareGoal;
    public BaseRecyclerAdapter<Integer> awayAssistAdapter;
    public View lineCompareGoal;
    public ImageView imageView;
    public BaseRecyclerAdapter<Integer> awayBaseInfoAdapter;
    public LinearLayoutManager injuryLayoutManager;
    public TextView tvHomeScoreText;
    public TextView tvAwayAssistText;
    public TextView tvAwayScoreAssistText;
    public MyNoBarListView dataListView;
    public LinearLayout historyCompareLayout;
    public LinearLayout performanceLayout;
    public LinearLayout homeLayout;
    public LinearLayout awayLayout;
    public LinearLayout tabLayout;
    public TextView tvMatchText;
    public RecyclerView cyCompareHistory;
    public BaseRecyclerAdapter<ComparePointsRankingItem> historyCompareAdapter;
    public LinearLayoutManager historyCompareLayoutManager;
    public CheckBox homeFilterCheck;
    public ProgressBar pbHistoryCompare1;
    public TextView tvShowIncomplete;
    public ProgressBar pbHistoryCompare2;
    public ProgressBar pbHistoryCompare3;
    public ProgressBar pbHistoryCompare4;
    public TextView tvHomeTitleView;
    public TextView tvHistoryCompareProgress1;
    public TextView tvHistoryCompareProgress2;
    public TextView tvHistoryCompareProgress3;
    public TextView tvAwayTitleView;
    public TextView tvHistoryCompareProgress4;
    public TextView tvHistoryCompare1;
    public final int[] goalDotWidths = new int[2];

    /**
     * Returns 0 for null, empty or non-numeric text. Surrounding whitespace is trimmed first, so "
     * 12 " gives 12. A value outside the long range also makes Long.parseLong throw
     * NumberFormatException, so it gives 0 as well.
     */
    public static long parseLongOrZero(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * True only when both home and away have an "all" block whose scored rows pass
     * hasValidScoreRows. Any missing level on either side makes it false rather than throwing.
     */
    public final boolean hasValidGoalDistribution(TabFootballDataBean.DataBeanX.GoalDistributionBean distribution) {
        return distribution != null && distribution.getHome() != null && distribution.getAway() != null
                && distribution.getHome().getAll() != null && distribution.getAway().getAll() != null
                && hasValidScoreRows(distribution.getHome().getAll().getScored())
                && hasValidScoreRows(distribution.getAway().getAll().getScored());
    }

    // Needs at least six rows, each with a non-null first value.
    public final boolean hasValidScoreRows(List<List<Integer>> scoreRows) {
        // Only the first six rows are checked. Any rows after the sixth are accepted without
        // looking at them, and a list with fewer than six rows fails.
        if (scoreRows != null && scoreRows.size() >= 6) {
            for (int i = 0; i < 6; i++) {
                List<Integer> row = scoreRows.get(i);
                if (row == null || row.isEmpty() || row.get(0) == null) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final void initGoalCompare(View view) {
        cyCompareGoal = view.findViewById(R.id.cyCompareGoal);
        lineCompareGoal = view.findViewById(R.id.view_compare_goal_line);
        if (cyCompareGoal == null) {
            return;
        }
        // Each item is one dot colour. A null entry is drawn in #DDDDDD. An entry of 0 hides the
        // dot with INVISIBLE, so its slot still takes up width in the row.
        awayAssistAdapter = new BaseRecyclerAdapter<Integer>(R.layout.item_match_compare_compare_dot_bottom) {
            @Override
            public void bindItem(SmartViewHolder holder, Integer color, int position) {
                android.view.View itemView = holder.itemView;
                android.view.View viewDot = holder.getView(R.id.viewDot);

                int resolvedColor = (color != null) ? color : android.graphics.Color.parseColor("#DDDDDD");
                boolean isGrayDot = color != null && color == 0;
                itemView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                // The tint is reset on every bind, and visibility is set both ways, because
                // recycled holders keep the tint and visibility from their previous item.
                viewDot.setBackgroundTintList(android.content.res.ColorStateList.valueOf(isGrayDot ? android.graphics.Color.TRANSPARENT : resolvedColor));
                viewDot.setVisibility(isGrayDot ? View.INVISIBLE : View.VISIBLE);

                // The last position reads index 1 and every other position reads index 0, so the
                // final dot can have a different width from the rest.
                int dotWidth = position == getItemCount() - 1
                        ? goalCompareItemWidths[1]
                        : goalCompareItemWidths[0];
                // A width of 0 means the sizes have not been worked out yet. In that case the item
                // keeps the width from its layout file instead of collapsing.
                if (dotWidth > 0) {
                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                    lp.width = dotWidth;
                    itemView.setLayoutParams(lp);
                }
            }
        };
        // Turning off horizontal scrolling keeps the dots as a fixed strip that cannot be dragged
        // inside the page.
        goalCompareLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        cyCompareGoal.setLayoutManager(goalCompareLayoutManager);
        cyCompareGoal.setNestedScrollingEnabled(false);
        cyCompareGoal.setOverScrollMode(View.OVER_SCROLL_NEVER);
        awayAssistAdapter.setAnimationEnabled(false);
        cyCompareGoal.setAdapter(awayAssistAdapter);
        awayAssistAdapter.replaceItems(new ArrayList<>());
        cyCompareGoal.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout passes before the view has a width, or before the adapter exists, return
                // without detaching. A later pass then gets another try.
                if (cyCompareGoal.getWidth() <= 0
                        || FragmentMatchFootballData.getAssistAdapter(FragmentMatchFootballData.this) == null) {
                    return;
                }
                cyCompareGoal.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
                alignBarDividers();
            }
        });
    }

    public final void initHistoryCompare(View view) {
        cyCompareHistory = view.findViewById(R.id.cyCompareHistory);
        pbHistoryCompare1 = view.findViewById(R.id.pbHistoryCompare1);
        pbHistoryCompare2 = view.findViewById(R.id.pbHistoryCompare2);
        pbHistoryCompare3 = view.findViewById(R.id.pbHistoryCompare3);
        pbHistoryCompare4 = view.findViewById(R.id.pbHistoryCompare4);
        tvHistoryCompareProgress1 = view.findViewById(R.id.tvHistoryCompareProgress1);
        tvHistoryCompareProgress2 = view.findViewById(R.id.tvHistoryCompareProgress2);
        tvHistoryCompareProgress3 = view.findViewById(R.id.tvHistoryCompareProgress3);
        tvHistoryCompareProgress4 = view.findViewById(R.id.tvHistoryCompareProgress4);
        tvHistoryCompare1 = view.findViewById(R.id.tvHistoryCompare1);
        tvHistoryCompare2 = view.findViewById(R.id.tvHistoryCompare2);
        tvHistoryCompare3 = view.findViewById(R.id.tvHistoryCompare3);
        tvHistoryCompare4 = view.findViewById(R.id.tvHistoryCompare4);
        if (cyCompareHistory == null) {
            return;
        }
        // The bars use a maximum of 100, so homeProgress and awayProgress are read as percentages.
        historyCompareAdapter = new BaseRecyclerAdapter<ComparePointsRankingItem>(R.layout.item_lv_data_point_compare) {
            @Override
            public void bindItem(SmartViewHolder holder, ComparePointsRankingItem item, int position) {
                if (item == null) {
                    return;
                }
                ((TextView) holder.getView(R.id.tvLabel)).setText(item.label);
                ((TextView) holder.getView(R.id.tvHomeTeamData)).setText(item.homeValue);
                ((TextView) holder.getView(R.id.tvAwayTeamData)).setText(item.awayValue);
                ProgressBar pbHome = (ProgressBar) holder.getView(R.id.pbHomeData);
                ProgressBar pbAway = (ProgressBar) holder.getView(R.id.pbAwayData);
                pbHome.setMax(100);
                animateProgress(pbHome, item.homeProgress);
                pbAway.setMax(100);
                animateProgress(pbAway, item.awayProgress);
            }
        };
        historyCompareLayoutManager = new LinearLayoutManager(getContext());
        cyCompareHistory.setLayoutManager(historyCompareLayoutManager);
        cyCompareHistory.setNestedScrollingEnabled(false);
        historyCompareAdapter.setAnimationEnabled(false);
        cyCompareHistory.setAdapter(historyCompareAdapter);
        // The placeholder rows are added only while the adapter is empty, so rows that are already
        // loaded are never replaced.
        if (historyCompareAdapter.getItemCount() == 0) {
            java.util.List<ComparePointsRankingItem> list = new java.util.ArrayList<>();
            list.add(new ComparePointsRankingItem(getString(R.string.app_i18n_0451), "40%", "30%", 40, 30));
            list.add(new ComparePointsRankingItem(getString(R.string.app_i18n_0026), "22(2.2)", "(1.8)18", 55, 45));
            list.add(new ComparePointsRankingItem(getString(R.string.app_i18n_0450), "12(1.2)", "(0.8)8", 35, 25));
            historyCompareAdapter.replaceItems(list);
        }
    }

    public final void initPerformanceBottom(View view) {
        injuryRecycler = view.findViewById(R.id.cyComparePerformanceBottom);
        View viewLine = view.findViewById(R.id.view_compare_performance_bottom_line);
        if (injuryRecycler == null) {
            return;
        }
        // Converts 4dp to pixels, rounding to the nearest pixel. At density 2.75 this gives 4 *
        // 2.75 + 0.5 = 11.5, which truncates to 11px.
        int itemSpacingDp = (int) (4 * getResources().getDisplayMetrics().density + 0.5f);
        // bindItem and the layout listener share this array. It holds zeros until the first
        // measured layout: index 0 is the regular dot width and index 1 is the last dot's width.
        final int[] bottomWidths = new int[]{0, 0};
        awayBaseInfoAdapter = new BaseRecyclerAdapter<Integer>(R.layout.item_match_compare_compare_dot_bottom) {
            @Override
            public void bindItem(SmartViewHolder holder, Integer color, int position) {
                android.view.View itemView = holder.itemView;
                android.view.View viewDot = holder.getView(R.id.viewDot);

                int resolvedColor = (color != null) ? color : android.graphics.Color.parseColor("#DDDDDD");
                boolean isGrayDot = color != null && color == 0;
                itemView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                viewDot.setBackgroundTintList(android.content.res.ColorStateList.valueOf(isGrayDot ? android.graphics.Color.TRANSPARENT : resolvedColor));
                viewDot.setVisibility(isGrayDot ? View.INVISIBLE : View.VISIBLE);

                int targetWidth = position == getItemCount() - 1 ? bottomWidths[1] : bottomWidths[0];
                if (targetWidth > 0) {
                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                    lp.width = targetWidth;
                    itemView.setLayoutParams(lp);
                }
            }
        };
        injuryRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Only items after the first get a left gap, so ten dots have nine gaps. An
                // unattached view reports a position of -1 and gets no gap.
                outRect.left = position > 0 ? itemSpacingDp : 0;
                outRect.right = 0;
            }
        });
        injuryLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        injuryRecycler.setLayoutManager(injuryLayoutManager);
        injuryRecycler.setNestedScrollingEnabled(false);
        injuryRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        awayBaseInfoAdapter.setAnimationEnabled(false);
        injuryRecycler.setAdapter(awayBaseInfoAdapter);

        // The count of ten must match the divisor of 10 and the nine gaps used in the width
        // calculation below. Otherwise the row will not fill the recycler exactly.
        List<Integer> initialItems = new ArrayList<>();
        int defaultColor = android.graphics.Color.parseColor("#DDDDDD");
        for (int i = 0; i < 10; i++) {
            initialItems.add(defaultColor);
        }
        awayBaseInfoAdapter.replaceItems(initialItems);
        injuryRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int recyclerWidth = injuryRecycler.getWidth();
                if (recyclerWidth <= 0 || awayBaseInfoAdapter == null) {
                    return;
                }
                injuryRecycler.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
                // Ten dots share the width; the last dot takes the remainder.
                int totalDotWidth = recyclerWidth - itemSpacingDp * 9;
                // Example: a width of 1080 with 11px gaps leaves 1080 - 99 = 981. That gives 981 /
                // 10 = 98 per dot, and the last dot gets 981 - 882 = 99. So 9 * 98 + 99 + 99 =
                // 1080, and integer division never leaves pixels unused.
                int itemWidth = totalDotWidth / 10;
                int remainderWidth = totalDotWidth - itemWidth * 9;
                bottomWidths[0] = itemWidth;
                bottomWidths[1] = remainderWidth;
                // Dots that were already bound kept their old widths. Rebinding every position
                // applies the newly computed ones.
                awayBaseInfoAdapter.notifyItemRangeChanged(0,
                        awayBaseInfoAdapter.getItemCount());
                if (viewLine != null) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewLine.getLayoutParams();
                    // Insetting the line by half of the first dot's width and half of the last
                    // dot's width makes it run from the centre of the first dot to the centre of
                    // the last.
                    params.setMarginStart(itemWidth / 2);
                    params.setMarginEnd(remainderWidth / 2);
                    viewLine.setLayoutParams(params);
                }
            }
        });
    }

    public final void initPerformance(View view) {
        comparePointsRecycler = view.findViewById(R.id.cyComparePerformance);
        if (comparePointsRecycler == null) {
            return;
        }
        comparePointsAdapter = new BaseRecyclerAdapter<ComparePointsRankingItem>(R.layout.item_lv_data_point_compare) {
            @Override
            public void bindItem(SmartViewHolder holder, ComparePointsRankingItem item, int position) {
                if (item == null) {
                    return;
                }
                ((TextView) holder.getView(R.id.tvLabel)).setText(item.label);
                ((TextView) holder.getView(R.id.tvHomeTeamData)).setText(item.homeValue);
                ((TextView) holder.getView(R.id.tvAwayTeamData)).setText(item.awayValue);
                ProgressBar pbHome = (ProgressBar) holder.getView(R.id.pbHomeData);
                ProgressBar pbAway = (ProgressBar) holder.getView(R.id.pbAwayData);
                pbHome.setMax(100);
                animateProgress(pbHome, item.homeProgress);
                pbAway.setMax(100);
                animateProgress(pbAway, item.awayProgress);
            }
        };
        comparePointsLayoutManager = new LinearLayoutManager(getContext());
        comparePointsRecycler.setLayoutManager(comparePointsLayoutManager);
        comparePointsRecycler.setNestedScrollingEnabled(false);
        comparePointsAdapter.setAnimationEnabled(false);
        comparePointsRecycler.setAdapter(comparePointsAdapter);
        if (comparePointsAdapter.getItemCount() == 0) {
            java.util.List<ComparePointsRankingItem> list = new java.util.ArrayList<>();
            list.add(new ComparePointsRankingItem(getString(R.string.app_i18n_0026), "22(2.2)", "(1.8)18", 55, 45));
            list.add(new ComparePointsRankingItem(getString(R.string.app_i18n_0450), "12(1.2)", "(0.8)8", 35, 25));
            list.add(new ComparePointsRankingItem(getString(R.string.app_i18n_0451), "40%", "30%", 40, 30));
            list.add(new ComparePointsRankingItem(getString(R.string.app_i18n_0452), "40%", "30%", 40, 30));
            list.add(new ComparePointsRankingItem(getString(R.string.app_i18n_0453), "40%", "30%", 40, 30));
            comparePointsAdapter.replaceItems(list);
        }
    }

    public final void initPerformanceTop(View view) {
        performanceTopRecycler = view.findViewById(R.id.cyComparePerformanceTop);
        View viewLine = view.findViewById(R.id.view_compare_performance_top_line);
        if (performanceTopRecycler == null) {
            return;
        }
        int itemSpacingDp = (int) (4 * getResources().getDisplayMetrics().density + 0.5f);
        final int[] targetWidths = new int[]{0, 0};
        // Same dot rules as the bottom strip. It reads targetWidths, which stays at zero until
        // this recycler has been measured.
        awayResultAdapter = new BaseRecyclerAdapter<Integer>(R.layout.item_match_compare_compare_dot_bottom) {
            @Override
            public void bindItem(SmartViewHolder holder, Integer color, int position) {
                android.view.View itemView = holder.itemView;
                android.view.View viewDot = holder.getView(R.id.viewDot);

                int resolvedColor = (color != null) ? color : android.graphics.Color.parseColor("#DDDDDD");
                boolean isGrayDot = color != null && color == 0;
                itemView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                viewDot.setBackgroundTintList(android.content.res.ColorStateList.valueOf(isGrayDot ? android.graphics.Color.TRANSPARENT : resolvedColor));
                viewDot.setVisibility(isGrayDot ? View.INVISIBLE : View.VISIBLE);

                int targetWidth = position == getItemCount() - 1 ? targetWidths[1] : targetWidths[0];
                // With zero widths, before measurement, the item keeps its layout width.
                if (targetWidth > 0) {
                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                    lp.width = targetWidth;
                    itemView.setLayoutParams(lp);
                }
            }
        };
        performanceTopRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                outRect.left = position > 0 ? itemSpacingDp : 0;
                outRect.right = 0;
            }
        });
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        performanceTopRecycler.setLayoutManager(layoutManager);
        performanceTopRecycler.setNestedScrollingEnabled(false);
        performanceTopRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        awayResultAdapter.setAnimationEnabled(false);
        performanceTopRecycler.setAdapter(awayResultAdapter);

        List<Integer> initialItems = new ArrayList<>();
        int defaultColor = android.graphics.Color.parseColor("#DDDDDD");
        for (int i = 0; i < 10; i++) {
            initialItems.add(defaultColor);
        }
        awayResultAdapter.replaceItems(initialItems);
        performanceTopRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Same one-time sizing as the bottom strip. It waits for a non-zero width and an
                // existing adapter before detaching and computing the widths.
                int recyclerWidth = performanceTopRecycler.getWidth();
                if (recyclerWidth <= 0 || awayResultAdapter == null) {
                    return;
                }
                performanceTopRecycler.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
                // Ten dots share the width; the last dot takes the remainder.
                int totalDotWidth = recyclerWidth - itemSpacingDp * 9;
                int itemWidth = totalDotWidth / 10;
                int remainderWidth = totalDotWidth - itemWidth * 9;
                targetWidths[0] = itemWidth;
                targetWidths[1] = remainderWidth;
                awayResultAdapter.notifyItemRangeChanged(0,
                        awayResultAdapter.getItemCount());
                if (viewLine != null) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewLine.getLayoutParams();
                    params.setMarginStart(itemWidth / 2);
                    params.setMarginEnd(remainderWidth / 2);
                    viewLine.setLayoutParams(params);
                }
            }
        });
    }

    public LinearLayout halfFullContent;
    public LinearLayout halfFullCollapse;
    public LinearLayout halfFullExpand;
    public TextView halfFullCollapseText;
    public TextView halfFullExpandText;
    public ImageView refreshIcon;
    public RecyclerView detailRecycler;
    public LinearLayout errorLayout;
    public ImageView backButton;
    public LinearLayoutManager detailLayoutManager;
    public LinearLayout compareHistoryContent;
    public TextView titleText1;
    public TextView compareHistoryCollapseText;
    public LinearLayout rootLayout;
    public TextView titleText2;
    public TextView homeTeamText;
    public TextView historyCollapseText_text;
    public TextView goalDistributionText;
    public TextView homeFormText;
    public TextView tabText;
    public int pageSizeTwo = 10;
    public int refreshSectionSix = 0;

    public final void initCompareViews(View rootView) {
        // 对比 - 积分排名（可展开折叠）
        comparePointsContent = rootView.findViewById(R.id.ll_compare_points_ranking_content);
        comparePointsCollapse = rootView.findViewById(R.id.ll_compare_points_ranking_collapse);
        comparePointsExpand = rootView.findViewById(R.id.ll_compare_points_ranking_expand);
        comparePointsCollapseText = rootView.findViewById(R.id.tv_compare_points_ranking_collapse);
        comparePointsExpandText = rootView.findViewById(R.id.tv_compare_points_ranking_expand);
        // findViewById returns null when the id is not in this layout. The null checks let the
        // fragment run without that section's toggles.
        if (comparePointsCollapse != null) {
            comparePointsCollapse.setOnClickListener(this);
        }
        if (comparePointsExpand != null) {
            comparePointsExpand.setOnClickListener(this);
        }

        // 对比 - 历史交锋（可展开折叠）
        compareHistoryContent = rootView.findViewById(R.id.ll_compare_history_content);
        // compareHistoryCollapse and compareHistoryExpand hold the collapse and expand toggles of the compare
        // history section.
        this.compareHistoryCollapse = (LinearLayout) rootView.findViewById(R.id.ll_compare_history_collapse);
        this.compareHistoryExpand = (LinearLayout) rootView.findViewById(R.id.ll_compare_history_expand);
        compareHistoryCollapseText = rootView.findViewById(R.id.tv_compare_history_collapse);
        compareHistoryExpandText = rootView.findViewById(R.id.tv_compare_history_expand);
        if (this.compareHistoryCollapse != null) {
            this.compareHistoryCollapse.setOnClickListener(this);
        }
        if (this.compareHistoryExpand != null) {
            this.compareHistoryExpand.setOnClickListener(this);
        }

        // 对比 - 近期战绩（可展开折叠）
        playerLayout = (LinearLayout) rootView.findViewById(R.id.ll_compare_performance_content);
        this.playerCollapse = (LinearLayout) rootView.findViewById(R.id.ll_compare_performance_collapse);
        this.playerExpand = (LinearLayout) rootView.findViewById(R.id.ll_compare_performance_expand);
        playerCollapseText = rootView.findViewById(R.id.tv_compare_performance_collapse);
        playerExpandText = rootView.findViewById(R.id.tv_compare_performance_expand);
        if (this.playerCollapse != null) {
            this.playerCollapse.setOnClickListener(this);
        }
        if (this.playerExpand != null) {
            this.playerExpand.setOnClickListener(this);
        }

        // Initialize complex compare modules
        updateComparePointsSection();
        updateCompareHistorySection();
        updatePlayerSection();

    }

    public final void initTrendView(View rootView) {
        firstBarRecycler = rootView.findViewById(R.id.cyCompareTrend);
        firstBarDivider = rootView.findViewById(R.id.view_compare_trend_line);
        if (firstBarRecycler != null) {
            firstBarAdapter = new BaseRecyclerAdapter<Integer>(R.layout.item_match_compare_compare_dot_bottom) {
                @Override
                public void bindItem(SmartViewHolder holder, Integer color, int position) {
                    View itemView = holder.itemView;
                    View viewDot = holder.getView(R.id.viewDot);
                    // A null colour falls back to light grey, so missing entries still show a dot.
                    int resolvedColor = color != null ? color : Color.parseColor("#DDDDDD");
                    // Only an explicit Color.TRANSPARENT hides the dot; a null colour does not.
                    boolean isTransparent = color != null && color == Color.TRANSPARENT;
                    // The background is reset on every bind because holders are recycled.
                    itemView.setBackgroundColor(Color.TRANSPARENT);
                    viewDot.setBackgroundTintList(ColorStateList.valueOf(isTransparent ? Color.TRANSPARENT : resolvedColor));
                    // INVISIBLE rather than GONE, so a hidden dot still keeps its slot in the bar.
                    viewDot.setVisibility(isTransparent ? View.INVISIBLE : View.VISIBLE);

                    // The last item takes its width from index 1 of firstBarItemWidths and every
                    // other item from index 0. A width of 0 or less leaves the item's layout width
                    // unchanged.
                    int width = position == getItemCount() - 1
                            ? firstBarItemWidths[1]
                            : firstBarItemWidths[0];
                    if (width > 0) {
                        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                        lp.width = width;
                        itemView.setLayoutParams(lp);
                    }
                }
            };
            // Horizontal scrolling is switched off, so the dots stay a fixed row inside the outer
            // scroll view.
            firstBarLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            firstBarRecycler.setLayoutManager(firstBarLayoutManager);
            firstBarRecycler.setNestedScrollingEnabled(false);
            firstBarRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
            firstBarAdapter.setAnimationEnabled(false);
            firstBarRecycler.setAdapter(firstBarAdapter);
            // The bar starts empty; items only appear once data is supplied.
            firstBarAdapter.replaceItems(new ArrayList<>());
            firstBarRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // This waits until the checked recycler has a positive width and the rank
                    // adapter exists. Earlier layout passes return without removing the listener,
                    // so the check repeats on each pass.
                    if (firstBarRecycler.getWidth() <= 0 || firstBarAdapter == null) {
                        return;
                    }
                    // The listener removes itself before refreshing, so refreshContent runs once
                    // per successful check, not on every later layout pass.
                    firstBarRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    alignBarDividers();
                }
            });
        }
    }

    /** 动画更新进度条 */
    public final void animateProgress(ProgressBar progressBar, int targetProgress) {
        // The bar resets to 0 first, so each call animates from empty even if the view was
        // recycled with old progress.
        progressBar.setProgress(0);
        // The animation runs linearly from 0 to targetProgress over 1200 ms. targetProgress is
        // measured against the bar's max; with a max of 100, 60 fills 60%.
        ValueAnimator animator = ValueAnimator.ofInt(0, targetProgress);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> updateProgress(progressBar, animation));
        animator.start();
    }

    // ========== Item 模块展开/折叠 逻辑 ==========
    public final void initDetailViews(View rootView) {
        // 分析 - 伤停（可展开折叠）
        injuryContent = rootView.findViewById(R.id.ll_detail_injury_content);
        injuryCollapse = rootView.findViewById(R.id.ll_detail_injury_collapse);
        injuryExpand = rootView.findViewById(R.id.ll_detail_injury_expand);
        injuryCollapseText = rootView.findViewById(R.id.tv_detail_injury_collapse);
        injuryExpandText = rootView.findViewById(R.id.tv_detail_injury_expand);
        // The empty-state text is set here once, using the translated string with the resource
        // string as fallback.
        injuryEmptyText = rootView.findViewById(R.id.tv_detail_injury_empty);
        if (injuryEmptyText != null) {
            injuryEmptyText.setText(FanYiUtils.translate("match_no_injury_detail", getString(R.string.app_i18n_0436)));
        }
        if (injuryCollapse != null) {
            injuryCollapse.setOnClickListener(this);
        }
        if (injuryExpand != null) {
            injuryExpand.setOnClickListener(this);
        }

        // 分析 - 近期赛程（可展开折叠）
        recentScheduleContent = rootView.findViewById(R.id.ll_detail_recent_schedule_content);
        recentScheduleCollapse = rootView.findViewById(R.id.ll_detail_recent_schedule_collapse);
        recentScheduleExpand = rootView.findViewById(R.id.ll_detail_recent_schedule_expand);
        recentScheduleCollapseText = rootView.findViewById(R.id.tv_detail_recent_schedule_collapse);
        recentScheduleExpandText = rootView.findViewById(R.id.tv_detail_recent_schedule_expand);
        if (recentScheduleCollapse != null) {
            recentScheduleCollapse.setOnClickListener(this);
        }
        if (recentScheduleExpand != null) {
            recentScheduleExpand.setOnClickListener(this);
        }

        // 分析 - 历史交锋（可展开折叠）
        historyContent = rootView.findViewById(R.id.ll_detail_history_content);
        // historyCollapseText is the LinearLayout toggle; its label TextView is
        // historyCollapseText_text.
        this.historyCollapseText = (LinearLayout) rootView.findViewById(R.id.ll_detail_history_collapse);
        this.historyExpand = (LinearLayout) rootView.findViewById(R.id.ll_detail_history_expand);
        historyCollapseText_text = rootView.findViewById(R.id.tv_detail_history_collapse);
        // goalDistributionText holds the history section's expand label.
        goalDistributionText = rootView.findViewById(R.id.tv_detail_history_expand);
        if (this.historyCollapseText != null) {
            this.historyCollapseText.setOnClickListener(this);
        }
        if (this.historyExpand != null) {
            this.historyExpand.setOnClickListener(this);
        }

        // 近期战绩（可展开折叠）
        recentPerformanceContent = rootView.findViewById(R.id.ll_detail_recent_performance_content);
        this.recentPerformanceCollapse= (LinearLayout) rootView.findViewById(R.id.ll_detail_recent_performance_collapse);
        this.recentPerformanceExpand = (LinearLayout) rootView.findViewById(R.id.ll_detail_recent_performance_expand);
        recentPerformanceCollapseText = rootView.findViewById(R.id.tv_detail_recent_performance_collapse);
        recentPerformanceExpandText = rootView.findViewById(R.id.tv_detail_recent_performance_expand);
        if (this.recentPerformanceCollapse != null) {
            this.recentPerformanceCollapse.setOnClickListener(this);
        }
        if (this.recentPerformanceExpand != null) {
            this.recentPerformanceExpand.setOnClickListener(this);
        }

        // 半全场（可展开折叠）
        halfFullContent = rootView.findViewById(R.id.ll_detail_half_full_content);
        halfFullCollapse = rootView.findViewById(R.id.ll_detail_half_full_collapse);
        halfFullExpand = rootView.findViewById(R.id.ll_detail_half_full_expand);
        halfFullCollapseText = rootView.findViewById(R.id.tv_detail_half_full_collapse);
        halfFullExpandText = rootView.findViewById(R.id.tv_detail_half_full_expand);
        if (halfFullCollapse != null) {
            halfFullCollapse.setOnClickListener(this);
        }
        if (halfFullExpand != null) {
            halfFullExpand.setOnClickListener(this);
        }

        // 转会（可展开折叠）
        transferContent = rootView.findViewById(R.id.ll_detail_transfer_content);
        transferCollapseLayout = rootView.findViewById(R.id.ll_detail_transfer_collapse);
        transferExpandLayout = rootView.findViewById(R.id.ll_detail_transfer_expand);
        transferCollapseText = rootView.findViewById(R.id.tv_detail_transfer_collapse);
        transferExpandText = rootView.findViewById(R.id.tv_detail_transfer_expand);
        if (transferCollapseLayout != null) {
            transferCollapseLayout.setOnClickListener(this);
        }
        if (transferExpandLayout != null) {
            transferExpandLayout.setOnClickListener(this);
        }

        // Initialize complex detail modules
        updateInjurySection();
        updateRecentScheduleSection();
        updateHistorySection();
        updateRecentPerformanceSection();
        updateHalfFullSection();
        updateTransferSection();
    }

    public final void initComparePoints(View rootView) {
        comparePointsRecycler2 = rootView.findViewById(R.id.cyComparePointsRanking);

        if (comparePointsRecycler2 != null) {
            comparePointsAdapter2 = new BaseRecyclerAdapter<ComparePointsRankingItem>(R.layout.item_lv_data_point_compare) {
                @Override
                public void bindItem(SmartViewHolder holder, ComparePointsRankingItem item, int position) {
                    // For a null item the method returns at once, so the holder's views keep
                    // whatever was bound last.
                    if(item == null) return;
                    TextView tvLabel = (TextView) holder.getView(R.id.tvLabel);
                    tvLabel.setText(item.label);
                    TextView tvHome = (TextView) holder.getView(R.id.tvHomeTeamData);
                    tvHome.setText(item.homeValue);
                    TextView tvAway = (TextView) holder.getView(R.id.tvAwayTeamData);
                    tvAway.setText(item.awayValue);
                    ProgressBar pbHome = (ProgressBar) holder.getView(R.id.pbHomeData);
                    ProgressBar pbAway = (ProgressBar) holder.getView(R.id.pbAwayData);
                    
                    // The max is set before the animation starts, so progress values read as
                    // percentages. For example, home 60 and away 40 fill 60% and 40% of their
                    // bars.
                    pbHome.setMax(100);
                    animateProgress(pbHome, item.homeProgress);
                    pbAway.setMax(100);
                    animateProgress(pbAway, item.awayProgress);
                }
            };
            comparePointsLayoutManager2 = new LinearLayoutManager(getContext());
            comparePointsRecycler2.setLayoutManager(comparePointsLayoutManager2);
            comparePointsRecycler2.setNestedScrollingEnabled(false);
            comparePointsAdapter2.setAnimationEnabled(false);
            comparePointsRecycler2.setAdapter(comparePointsAdapter2);

            // Four placeholder rows are shown only while the adapter has no items, so the section
            // has content before real data replaces it.
            if (comparePointsAdapter2.getItemCount() == 0) {
                List<ComparePointsRankingItem> dummyData = new ArrayList<>();
                dummyData.add(new ComparePointsRankingItem(getString(R.string.app_i18n_0448), "36/2", "28/5", 60, 40));
                dummyData.add(new ComparePointsRankingItem(getString(R.string.app_i18n_0449), "1/2/3", "9/3/3", 55, 45));
                dummyData.add(new ComparePointsRankingItem(getString(R.string.app_i18n_0026), "22(2.2)", "(1.8)18", 55, 45));
                dummyData.add(new ComparePointsRankingItem(getString(R.string.app_i18n_0450), "12(1.2)", "(0.8)8", 35, 25));
                comparePointsAdapter2.replaceItems(dummyData);
            }
        }
    }

    @Override
    public void onResult(int code, String featureCallbackResult) {
        Timber.d("FragmentMatchFootballData: featureCallbackResult code = " + code);
        // A null body is logged with length 0.
        Timber.d("FragmentMatchFootballData: featureCallbackResult feature length = " + (featureCallbackResult != null ? featureCallbackResult.length() : 0));
        
        if (getActivity() != null) {
            // The refresh indicator is stopped on the UI thread for every outcome, before parsing
            // starts. When the fragment is detached (getActivity() is null), this step is skipped.
            getActivity().runOnUiThread(() -> stopRefreshing());
        }

        if (code == 200) {
            Timber.d("FragmentMatchFootballData: 接口返回成功，开始解析数据");
            // Bodies under 500 characters are logged whole. Anything of 500 or more is cut to its
            // first 500 characters plus "...". A body of exactly 500 characters therefore still
            // gets the suffix.
            Timber.d("FragmentMatchFootballData: 原始数据 = " + (featureCallbackResult != null && featureCallbackResult.length() < 500 ? featureCallbackResult : (featureCallbackResult != null ? featureCallbackResult.substring(0, 500) + "..." : "null")));
            
            try {
                // The whole parse and dispatch sit in one try, so any exception while reading the
                // bean ends as message 0 instead of escaping the callback.
                TabFootballDataBean tabDataBean = JSON.parseObject(featureCallbackResult, TabFootballDataBean.class);
                
                if (tabDataBean != null) {
                    Timber.d("FragmentMatchFootballData: 解析成功，code = " + tabDataBean.getCode());
                    
                    // Success is the string code "0"; any other code sends message 0. A null code
                    // throws inside the try, so the catch below also turns it into message 0.
                    if (tabDataBean.getCode().equals("0")) {
                        Timber.d("FragmentMatchFootballData: 数据获取成功");
                        Timber.d("FragmentMatchFootballData: 完整数据 = " + XQ.toJson(tabDataBean));
                        
                        // 打印关键数据信息
                        if (tabDataBean.getData() != null) {
                            Timber.d("FragmentMatchFootballData: data 不为 null");
                            
                            // 打印 history 数据
                            if (tabDataBean.getData().getHistory() != null) {
                                Timber.d("FragmentMatchFootballData: history 数据 = " + XQ.toJson(tabDataBean.getData().getHistory()));
                            } else {
                                Timber.w("FragmentMatchFootballData: history 为 null");
                            }
                            
                            // 打印 recent_match 数据
                            if (tabDataBean.getData().getRecent_match() != null) {
                                Timber.d("FragmentMatchFootballData: recent_match 数据存在");
                                Timber.d("FragmentMatchFootballData: recent_match.home size = " + 
                                    (tabDataBean.getData().getRecent_match().getHome() != null ? 
                                        tabDataBean.getData().getRecent_match().getHome().size() : 0));
                                Timber.d("FragmentMatchFootballData: recent_match.away size = " + 
                                    (tabDataBean.getData().getRecent_match().getAway() != null ? 
                                        tabDataBean.getData().getRecent_match().getAway().size() : 0));
                            } else {
                                Timber.w("FragmentMatchFootballData: recent_match 为 null");
                            }
                            
                            // 打印 injury 数据
                            if (tabDataBean.getData().getInjury() != null) {
                                Timber.d("FragmentMatchFootballData: injury 数据存在");
                                Timber.d("FragmentMatchFootballData: injury.home size = " + 
                                    (tabDataBean.getData().getInjury().getHome() != null ? 
                                        tabDataBean.getData().getInjury().getHome().size() : 0));
                                Timber.d("FragmentMatchFootballData: injury.away size = " + 
                                    (tabDataBean.getData().getInjury().getAway() != null ? 
                                        tabDataBean.getData().getInjury().getAway().size() : 0));
                            } else {
                                Timber.w("FragmentMatchFootballData: injury 为 null");
                            }
                            
                            // 打印 goal_distribution 数据
                            if (tabDataBean.getData().getGoal_distribution() != null) {
                                Timber.d("FragmentMatchFootballData: goal_distribution 数据存在");
                            } else {
                                Timber.w("FragmentMatchFootballData: goal_distribution 为 null");
                            }
                            
                            // 打印 table 数据（积分排名）
                            if (tabDataBean.getData().getTable() != null) {
                                Timber.d("FragmentMatchFootballData: table (积分排名) 数据 = " + 
                                    XQ.toJson(tabDataBean.getData().getTable()));
                            } else {
                                Timber.w("FragmentMatchFootballData: table (积分排名) 为 null");
                            }
                        } else {
                            Timber.w("FragmentMatchFootballData: data 为 null");
                        }
                        
                        // footballData is assigned before message 1 is sent, so the handler reads
                        // the new bean. It is replaced only on code "0"; every failure path leaves
                        // the previous data in place.
                        footballData = tabDataBean;
                        messageHandler.sendEmptyMessage(1);
                    } else {
                        Timber.e("FragmentMatchFootballData: 数据获取失败，code = " + tabDataBean.getCode());
                        Timber.e("FragmentMatchFootballData: 错误信息 = " + (tabDataBean.getMsg() != null ? tabDataBean.getMsg() : "无"));
                        // Message 0 is the single failure signal for a bad code, a null parse, a
                        // parse exception and a non-200 response.
                        messageHandler.sendEmptyMessage(0);
                    }
                } else {
                    Timber.e("FragmentMatchFootballData: 解析失败，tabDataBean 为 null");
                    messageHandler.sendEmptyMessage(0);
                }
            } catch (Exception e) {
                Timber.e(e, "FragmentMatchFootballData: 解析数据异常");
                messageHandler.sendEmptyMessage(0);
            }
        } else {
            Timber.e("FragmentMatchFootballData: 接口返回失败，code = " + code);
            Timber.e("FragmentMatchFootballData: 错误信息 = " + featureCallbackResult);
            messageHandler.sendEmptyMessage(0);
        }
    }
    public TextView bottomTitle;
    public List<List<String>> tableRows;
    public TextView injuryEmptyText;
    public LinearLayout transferCollapseLayout;
    public LinearLayout transferExpandLayout;
    public LinearLayout goalDistributionContent;
    public LinearLayout goalDistributionCollapse;
    public LinearLayout goalDistributionExpand;
    public LinearLayout compareCheckSubLayout;
    public TextView goalDistributionCollapseText;
    public ImageView arrowImage;
    public LinearLayout compareHistoryContentLayout;
    public TextView goalDistributionExpandText;
    public BaseRecyclerAdapter<Integer> performanceTopAdapter;
    public boolean loadingPending;
    public LinearLayoutManager performanceTopLayoutManager;
    public View bottomBar;
    public View menuContainer;
    public LinearLayout compareHistoryCollapse;
    public LinearLayout compareAnchor2;
    public LinearLayout compareHistoryExpand;
    public LinearLayout compareAnchor3;
    public LinearLayout compareAnchor4;
    public TextView compareHistoryExpandText;
    public MyNoBarListView matchListView;
    public LinearLayout compareExtraLayout;
    public LinearLayout historyCollapseLayout;
    public LinearLayout historyExpandLayout;
    public LinearLayout playerCollapse;
    public LinearLayout playerExpand;
    public TextView playerCollapseText;
    public TextView playerExpandText;
    public int currentPosition = 0;
    // 首/末项宽度，供分隔线与条目对齐
    public final int[] firstBarItemWidths = new int[2];
    /**
     * Same layout as firstBarItemWidths: index 0 holds the regular item width, index 1 the last
     * item's width.
     */
    public final int[] goalCompareItemWidths = new int[2];
    public boolean compareHistoryExpanded = true;
    public boolean playerExpanded = true;
    public boolean halfFullExpanded = true;
    public boolean goalDistributionExpanded = true;

    /**
     * Every collapsible section follows this pattern. When expanded, the content and the collapse
     * control show and the expand control hides; when collapsed, the reverse. Nothing changes
     * unless all three views are bound. Only this section also realigns the bar dividers.
     */
    public final void updateCompareHistorySection() {
        View content = this.compareHistoryContent;
        if (content != null && compareHistoryExpand != null && compareHistoryCollapse != null) {
            content.setVisibility(compareHistoryExpanded ? View.VISIBLE : View.GONE);
            compareHistoryExpand.setVisibility(compareHistoryExpanded ? View.GONE : View.VISIBLE);
            compareHistoryCollapse.setVisibility(compareHistoryExpanded ? View.VISIBLE : View.GONE);
            TextView collapseText = this.compareHistoryCollapseText;
            if (collapseText != null) {
                collapseText.setText(getString(R.string.app_i18n_0338));
            }
            TextView expandText = this.compareHistoryExpandText;
            if (expandText != null) {
                expandText.setText(getString(R.string.app_i18n_0444));
            }
            // Posting defers the alignment until after the visibility change has been laid out.
            // While the content was GONE the bar lists had zero width, which alignBarDividers only
            // treats as a reason to hide the dividers.
            if (compareHistoryExpanded && getView() != null) {
                FragmentMatchFootballData data = this;
                getView().post(() -> data.alignBarDividers());
            }
        }
    }

    public final void initContentViews(View contentView) {
        segmentTabs = (SegmentTabLayout) contentView.findViewById(R.id.tab_layout);
        detailLayout = (LinearLayout) contentView.findViewById(R.id.layout_detail);
        compareLayout = (LinearLayout) contentView.findViewById(R.id.layout_compare);
        bottomBar = contentView.findViewById(R.id.flBottom);
        menuContainer = contentView.findViewById(R.id.layout_menu_container);
        compareMenuContainer = contentView.findViewById(R.id.layout_compare_menu_container);
        View closeView = contentView.findViewById(R.id.image_compare_close);
        compareCloseView = closeView;
        // Clicks on the close view go to this fragment's onClick.
        if (closeView != null) {
            closeView.setOnClickListener(this);
        }
        compareAnchor1 = (LinearLayout) contentView.findViewById(R.id.compare_layout1);
        compareAnchor2 = (LinearLayout) contentView.findViewById(R.id.compare_layout2);
        compareAnchor3 = awayInHeader = (LinearLayout) contentView.findViewById(R.id.compare_layout3);
        compareAnchor4 = awayOutHeader = (LinearLayout) contentView.findViewById(R.id.compare_layout4);
        // The title order fixes the tab indices. Position 0 shows the detail panel and every other
        // position shows the compare panel.
        String[] titles = {FanYiUtils.translate("match_detail", getString(R.string.app_i18n_0434)),
                FanYiUtils.translate("match_compare", getString(R.string.app_i18n_0435))};
        SegmentTabLayout tabs = segmentTabs;
        if (tabs != null) {
            tabs.setTabData(titles);
            segmentTabs.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabReselect(int position) {}

                @Override
                public void onTabSelect(int position) {
                    Timber.d("onTabSelect position=" + position);
                    if (position == 0) {
                        showDetailTab();
                    } else {
                        showDetailSections();
                    }
                }
            });
        }
        initPerformanceBottom(contentView);
        initHistoryCompare(contentView);
        initCompareViews(contentView);
        initGoalCompare(contentView);
        initPerformance(contentView);
        initPerformanceTop(contentView);
        initTrendView(contentView);
        initComparePoints(contentView);
    }

    public final void updateRecentPerformanceSection() {
        View content = this.recentPerformanceContent;
        if (content != null && recentPerformanceExpand != null && recentPerformanceCollapse != null) {
            content.setVisibility(recentPerformanceExpanded ? View.VISIBLE : View.GONE);
            recentPerformanceExpand.setVisibility(recentPerformanceExpanded ? View.GONE : View.VISIBLE);
            recentPerformanceCollapse.setVisibility(recentPerformanceExpanded ? View.VISIBLE : View.GONE);
            TextView collapseText = this.recentPerformanceCollapseText;
            if (collapseText != null) {
                collapseText.setText(getString(R.string.app_i18n_0338));
            }
            TextView expandText = this.recentPerformanceExpandText;
            if (expandText != null) {
                expandText.setText(getString(R.string.app_i18n_0445));
            }
        }
    }

    public final void updateComparePointsSection() {
        View content = comparePointsContent;
        if (content != null && comparePointsExpand != null && comparePointsCollapse != null) {
            content.setVisibility(comparePointsExpanded ? View.VISIBLE : View.GONE);
            comparePointsExpand.setVisibility(comparePointsExpanded ? View.GONE : View.VISIBLE);
            comparePointsCollapse.setVisibility(comparePointsExpanded ? View.VISIBLE : View.GONE);
            TextView collapseText = comparePointsCollapseText;
            if (collapseText != null) {
                collapseText.setText(getString(R.string.app_i18n_0338));
            }
            TextView expandText = this.comparePointsExpandText;
            if (expandText != null) {
                expandText.setText(getString(R.string.app_i18n_0447));
            }
        }
    }

    /** 该行（主队列表取第 6 列，客队列表取第 8 列）的球队 id 是否为目标球队 */
    public final boolean isTargetTeamRow(List<String> row, boolean homeTeamList, long targetTeamId) {
        // Rows carry the home team id in column 6 and the away team id in column 8. A target id of
        // 0 or below never matches, so a row whose id parses to 0 cannot match when no target is
        // known.
        return targetTeamId > 0L && targetTeamId == parseLongOrZero(cellAt(row, homeTeamList ? 6 : 8));
    }

    @Override
    public void lazyInit() {
        // Data loads the first time the tab becomes visible, not when the fragment is created.
        loadMatchData();
    }

    /** 按列表宽度均分条目，并让分隔线从首项中心延伸到末项中心 */
    public final void alignBarDividers() {
        View firstRecycler = firstBarRecycler;
        if (firstRecycler != null && firstBarAdapter != null && firstBarDivider != null) {
            int width = firstRecycler.getWidth();
            int itemCount = firstBarAdapter.getItemCount();
            if (width > 0 && itemCount > 1) {
                firstBarDivider.setVisibility(View.VISIBLE);
                // Both lists follow this rule. Integer division gives every item width /
                // itemCount, and the last item absorbs the remainder. For example, width 1000 with
                // 3 items gives 333, 333 and 334, and the divider gets margins 166 and 167. That
                // way it runs from the first item's centre to the last item's centre.
                int itemWidth = width / itemCount;
                int lastItemWidth = width - (itemCount - 1) * itemWidth;
                int[] widths = firstBarItemWidths;
                widths[0] = itemWidth;
                widths[1] = lastItemWidth;
                // The divider's parent must supply MarginLayoutParams, otherwise this cast throws.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) firstBarDivider.getLayoutParams();
                layoutParams.setMarginStart(itemWidth / 2);
                layoutParams.setMarginEnd(lastItemWidth / 2);
                firstBarDivider.setLayoutParams(layoutParams);
                // Rebinds every item after the width array has changed.
                firstBarAdapter.notifyItemRangeChanged(0, itemCount);
            } else if (width > 0 && itemCount == 1) {
                firstBarDivider.setVisibility(View.GONE);
                int[] widths = firstBarItemWidths;
                widths[0] = width;
                widths[1] = width;
                firstBarAdapter.notifyItemRangeChanged(0, itemCount);
            } else {
                firstBarDivider.setVisibility(View.GONE);
            }
        }
        View goalRecycler = cyCompareGoal;
        if (goalRecycler != null && awayAssistAdapter != null && lineCompareGoal != null) {
            int width = goalRecycler.getWidth();
            int itemCount = awayAssistAdapter.getItemCount();
            if (width > 0 && itemCount > 1) {
                lineCompareGoal.setVisibility(View.VISIBLE);
                int itemWidth = width / itemCount;
                int lastItemWidth = width - (itemCount - 1) * itemWidth;
                int[] widths = goalCompareItemWidths;
                widths[0] = itemWidth;
                widths[1] = lastItemWidth;
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) lineCompareGoal.getLayoutParams();
                layoutParams.setMarginStart(itemWidth / 2);
                layoutParams.setMarginEnd(lastItemWidth / 2);
                lineCompareGoal.setLayoutParams(layoutParams);
                awayAssistAdapter.notifyItemRangeChanged(0, itemCount);
            } else if (width > 0 && itemCount == 1) {
                lineCompareGoal.setVisibility(View.GONE);
                int[] widths = goalCompareItemWidths;
                widths[0] = width;
                widths[1] = width;
                awayAssistAdapter.notifyItemRangeChanged(0, itemCount);
            } else {
                lineCompareGoal.setVisibility(View.GONE);
            }
        }
    }

    public final void updateHalfFullSection() {
        View content = halfFullContent;
        if (content != null && halfFullExpand != null && halfFullCollapse != null) {
            content.setVisibility(halfFullExpanded ? View.VISIBLE : View.GONE);
            halfFullExpand.setVisibility(halfFullExpanded ? View.GONE : View.VISIBLE);
            halfFullCollapse.setVisibility(halfFullExpanded ? View.VISIBLE : View.GONE);
            TextView collapseText = halfFullCollapseText;
            if (collapseText != null) {
                collapseText.setText(getString(R.string.app_i18n_0338));
            }
            TextView expandText = halfFullExpandText;
            if (expandText != null) {
                expandText.setText(getString(R.string.app_i18n_0446));
            }
        }
    }

    public final void updateHistorySection() {
        View content = this.historyContent;
        if (content != null && historyExpand != null && historyCollapseText != null) {
            content.setVisibility(historyExpanded ? View.VISIBLE : View.GONE);
            historyExpand.setVisibility(historyExpanded ? View.GONE : View.VISIBLE);
            historyCollapseText.setVisibility(historyExpanded ? View.VISIBLE : View.GONE);
            TextView collapseText = this.historyCollapseText_text;
            if (collapseText != null) {
                collapseText.setText(getString(R.string.app_i18n_0338));
            }
            TextView expandText = this.goalDistributionText;
            if (expandText != null) {
                expandText.setText(getString(R.string.app_i18n_0444));
            }
        }
    }

    public final void onHomeTeamClick(View view) {
        MatchEntry entry = this.matchEntry;
        // Does nothing until the match has a non-empty home team id.
        if (entry != null && !TextUtils.isEmpty(entry.hteam_id)) {
            openHomeTeamInfo();
        }
    }

    public final void updateInjurySection() {
        View content = injuryContent;
        if (content != null && injuryExpand != null && injuryCollapse != null) {
            content.setVisibility(injuryExpanded ? View.VISIBLE : View.GONE);
            injuryExpand.setVisibility(injuryExpanded ? View.GONE : View.VISIBLE);
            injuryCollapse.setVisibility(injuryExpanded ? View.VISIBLE : View.GONE);
            TextView collapseText = injuryCollapseText;
            if (collapseText != null) {
                collapseText.setText(getString(R.string.app_i18n_0338));
            }
            TextView expandText = injuryExpandText;
            if (expandText != null) {
                expandText.setText(getString(R.string.app_i18n_0438));
            }
        }
    }

    public final void onAwayTeamClick(View view) {
        MatchEntry entry = this.matchEntry;
        // Does nothing until the match has a non-empty away team id.
        if (entry != null && !TextUtils.isEmpty(entry.ateam_id)) {
            openAwayTeamInfo();
        }
    }

    public final void bindInjuryLists(boolean hasRows, List<TabFootballDataBean.DataBeanX.InjuryBean.AwayBeanXXX> home,
            List<TabFootballDataBean.DataBeanX.InjuryBean.AwayBeanXXX> away) {
        View emptyView = injuryEmptyText;
        if (emptyView != null) {
            emptyView.setVisibility(hasRows ? View.GONE : View.VISIBLE);
        }
        // With hasRows false, both sides are hidden and both adapters are cleared with null,
        // whatever home and away contain.
        if (!hasRows) {
            View homeLayout = this.injuryLayout1;
            if (homeLayout != null) {
                homeLayout.setVisibility(View.GONE);
            }
            View awayLayout = this.injuryLayout2;
            if (awayLayout != null) {
                awayLayout.setVisibility(View.GONE);
            }
            DataHurtAdapter homeAdapter = homeHurtAdapter;
            if (homeAdapter != null) {
                homeAdapter.setInjuries(null);
            }
            DataHurtAdapter awayAdapter = awayHurtAdapter;
            if (awayAdapter != null) {
                awayAdapter.setInjuries(null);
            }
            return;
        }
        // With hasRows true, the empty text stays hidden even if both lists turn out empty. Each
        // side is shown only when its list is non-null and non-empty, but its adapter still
        // receives the list as given, null included.
        boolean homeHasRows = home != null && home.size() > 0;
        boolean awayHasRows = away != null && away.size() > 0;
        View homeLayout = this.injuryLayout1;
        if (homeLayout != null) {
            homeLayout.setVisibility(homeHasRows ? View.VISIBLE : View.GONE);
        }
        View awayLayout = this.injuryLayout2;
        if (awayLayout != null) {
            awayLayout.setVisibility(awayHasRows ? View.VISIBLE : View.GONE);
        }
        DataHurtAdapter homeAdapter = homeHurtAdapter;
        if (homeAdapter != null) {
            homeAdapter.setInjuries(home);
        }
        DataHurtAdapter awayAdapter = awayHurtAdapter;
        if (awayAdapter != null) {
            awayAdapter.setInjuries(away);
        }
    }

    public final void stopRefreshing() {
        // refreshLayout must be bound before this is called.
        refreshLayout.finishRefresh(true);
    }

    public final void updatePlayerSection() {
        View content = this.playerLayout;
        if (content != null && playerExpand != null && playerCollapse != null) {
            content.setVisibility(playerExpanded ? View.VISIBLE : View.GONE);
            playerExpand.setVisibility(playerExpanded ? View.GONE : View.VISIBLE);
            playerCollapse.setVisibility(playerExpanded ? View.VISIBLE : View.GONE);
            TextView collapseText = this.playerCollapseText;
            if (collapseText != null) {
                collapseText.setText(getString(R.string.app_i18n_0338));
            }
            TextView expandText = this.playerExpandText;
            if (expandText != null) {
                expandText.setText(getString(R.string.app_i18n_0445));
            }
        }
    }

    public final void refreshGoalSelection() {
        // Reapplies the last stored goal distribution result.
        showGoalDistribution(goalDistributionResult);
    }

    public final void updateGoalDistributionSection() {
        View content = goalDistributionContent;
        if (content != null && goalDistributionExpand != null && goalDistributionCollapse != null) {
            content.setVisibility(goalDistributionExpanded ? View.VISIBLE : View.GONE);
            goalDistributionExpand.setVisibility(goalDistributionExpanded ? View.GONE : View.VISIBLE);
            goalDistributionCollapse.setVisibility(goalDistributionExpanded ? View.VISIBLE : View.GONE);
            TextView collapseText = goalDistributionCollapseText;
            if (collapseText != null) {
                collapseText.setText(getString(R.string.app_i18n_0338));
            }
            TextView expandText = goalDistributionExpandText;
            if (expandText != null) {
                expandText.setText(getString(R.string.app_i18n_0443));
            }
        }
    }

    public final void onHomeRecentItemClick(AdapterView parent, View view, int position, long id) {
        TabFootballDataBean bean = footballData;
        if (bean != null && bean.getData() != null && footballData.getData().getRecent_match() != null) {
            // The clicked list position is used directly as the index into the home recent-match
            // rows, so the list must show those rows in the same order.
            openMatch(footballData.getData().getRecent_match().getHome(), position);
        }
    }

    /**
     * Same pattern as the other sections, but here both labels go through FanYiUtils.translate
     * with a key.
     */
    public final void updateTransferSection() {
        View content = transferContent;
        if (content != null && transferExpandLayout != null && transferCollapseLayout != null) {
            content.setVisibility(transferExpanded ? View.VISIBLE : View.GONE);
            transferExpandLayout.setVisibility(transferExpanded ? View.GONE : View.VISIBLE);
            transferCollapseLayout.setVisibility(transferExpanded ? View.VISIBLE : View.GONE);
            TextView collapseText = transferCollapseText;
            if (collapseText != null) {
                collapseText.setText(FanYiUtils.translate("match_transfer_collapse",
                        getString(R.string.app_i18n_0338)));
            }
            TextView expandText = transferExpandText;
            if (expandText != null) {
                expandText.setText(FanYiUtils.translate("match_transfer_expand",
                        getString(R.string.app_i18n_0437)));
            }
        }
    }

    public final void onAwayRecentItemClick(AdapterView parent, View view, int position, long id) {
        TabFootballDataBean bean = footballData;
        if (bean != null && bean.getData() != null && footballData.getData().getRecent_match() != null) {
            // The clicked list position is used directly as the index into the away recent-match
            // rows.
            openMatch(footballData.getData().getRecent_match().getAway(), position);
        }
    }

    /** 按开始/结束分钟把进球分布条放到 0'~90' 刻度轴上；容器尚未完成布局时每 50ms 重试，最多 30 次 */
    public final void layoutGoalDistributionBar(final TabFootballDataBean.DataBeanX.GoalDistributionBean.GoalDistributionResultBean bean,
            final int attempt) {
        View container = goalBarContainer;
        if (container != null && goalBarMarker != null && bean != null) {
            int width = container.getWidth();
            // A zero width means the container has not been laid out yet. The retry re-enters
            // through updateGoalDistribution with attempt + 1, so retries stop after attempt 30,
            // about 1.5 s of 50 ms waits. After that the bar keeps whatever layout it last had.
            if (width <= 0) {
                if (attempt < 30) {
                    goalBarContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            layoutGoalDistributionBar(bean, attempt + 1);
                        }
                    }, 50L);
                }
                return;
            }
            int startMinute = bean.getStartMinute();
            int endMinute = bean.getEndMinute();
            ViewGroup tickRow = goalTickRow;
            int axisStart;
            int axisEnd;
            // 以第 1 个与第 7 个刻度的中心作为时间轴的起点与终点
            if (tickRow != null && tickRow.getChildCount() >= 7) {
                View firstTick = goalTickRow.getChildAt(0);
                View lastTick = goalTickRow.getChildAt(6);
                if (firstTick != null && lastTick != null && firstTick.getWidth() > 0 && lastTick.getWidth() > 0) {
                    axisStart = firstTick.getLeft() + firstTick.getWidth() / 2;
                    axisEnd = lastTick.getLeft() + lastTick.getWidth() / 2;
                } else {
                    // Unmeasured ticks fall back to the whole container width starting at x = 0.
                    // The same fallback applies when the row has fewer than seven ticks.
                    axisEnd = width;
                    axisStart = 0;
                }
            } else {
                axisEnd = width;
                axisStart = 0;
            }
            int axisWidth = axisEnd - axisStart;
            // A non-positive axis span still schedules a retry, but the bar is also drawn now
            // across the whole container width from x = 0. A later attempt that measures the ticks
            // replaces this provisional layout.
            if (axisWidth <= 0) {
                if (attempt < 30) {
                    goalBarContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            layoutGoalDistributionBar(bean, attempt + 1);
                        }
                    }, 50L);
                }
                axisStart = 0;
            } else {
                width = axisWidth;
            }
            // Minutes map linearly onto 0..90 across the axis. Example: tick centres at 30 and 930
            // give axisStart 30 and a scale of 900. Then startMinute 45 and endMinute 90 give left
            // = 450 + 30 = 480 and barWidth = 30 + 900 - 480 = 450. Minutes are not clamped, so
            // values past 90 run beyond the last tick.
            float scale = width;
            int left = (int) (startMinute / 90.0F * scale) + axisStart;
            int barWidth = axisStart + (int) (endMinute / 90.0F * scale) - left;
            // The width is at least 1 px, so an end minute at or before the start minute still
            // leaves a visible sliver instead of a zero or negative width.
            int finalWidth = barWidth <= 0 ? 1 : barWidth;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) goalBarMarker.getLayoutParams();
            layoutParams.width = finalWidth;
            layoutParams.leftMargin = left;
            // The bar is placed only by leftMargin from the parent's left edge. Any right margin
            // from an earlier layout is cleared so it cannot squeeze the width.
            layoutParams.rightMargin = 0;
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            goalBarMarker.setLayoutParams(layoutParams);
            goalBarMarker.setVisibility(View.VISIBLE);
            goalBarMarker.requestLayout();
            goalBarContainer.requestLayout();
        }
    }

    public final void onTransferItemClick(AdapterView parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        // Clicks from a list backed by any other adapter type are ignored.
        if (!(adapter instanceof DataTransferAdapter)) {
            return;
        }
        DataTransferAdapter transferAdapter = (DataTransferAdapter) adapter;
        // Positions past the end of the adapter data are ignored. Each element is cast to a
        // transfer record, so the adapter must hold only that type.
        if (transferAdapter.getTransfers() != null && position < transferAdapter.getTransfers().size()) {
            TabFootballDataBean.DataBeanX.FootballTransferRecordBean bean = (TabFootballDataBean.DataBeanX.FootballTransferRecordBean) transferAdapter.getTransfers()
                    .get(position);
            if (bean != null) {
                openPlayerInfo(bean.getPlayer_id());
            }
        }
    }

    public final void updatePointsRankingSection() {
        View content = integralRankingContent;
        if (content != null && integralRankingExpandLayout != null && integralRankingCollapseLayout != null) {
            content.setVisibility(integralRankingExpanded ? View.VISIBLE : View.GONE);
            integralRankingExpandLayout.setVisibility(integralRankingExpanded ? View.GONE : View.VISIBLE);
            integralRankingCollapseLayout.setVisibility(integralRankingExpanded ? View.VISIBLE : View.GONE);
            TextView collapseText = this.integralRankingCollapseText;
            if (collapseText != null) {
                collapseText.setText(getString(R.string.app_i18n_0338));
            }
            TextView expandText = this.integralRankingExpandText;
            if (expandText != null) {
                expandText.setText(getString(R.string.app_i18n_0447));
            }
        }
    }

    public final void clearLoadingPending() {
        loadingPending = false;
    }

    /** 转会表头：第 0 列为转入/转出，第 2 列为球队/时间，第 3 列为转会费 */
    public final void bindTransferRow(@Nullable LinearLayout row, boolean inSection) {
        // Rows with fewer than four children are left untouched. Child 1 is never changed, and
        // children 0, 2 and 3 must be TextViews or the casts throw.
        if (row != null && row.getChildCount() >= 4) {
            TextView title = (TextView) row.getChildAt(0);
            TextView teamTime = (TextView) row.getChildAt(2);
            TextView fee = (TextView) row.getChildAt(3);
            // inSection picks the transfer-in label; false picks the transfer-out label.
            title.setText(FanYiUtils.translate(inSection ? "match_transfer_in_short" : "match_transfer_out_short",
                    getString(inSection ? R.string.app_i18n_0439
                    : R.string.app_i18n_0440)));
            teamTime.setText(FanYiUtils.translate("match_transfer_col_team_time",
                    getString(R.string.app_i18n_0441)));
            fee.setText(FanYiUtils.translate("match_transfer_col_fee_eur",
                    getString(R.string.app_i18n_0442)));
        }
    }

    public final void openLeaguePage() {
        // Without a match entry there is no league id to open, so the call is a no-op.
        if (matchEntry == null) {
            return;
        }
        // The path is relative, and cid is sent under the query name leagurId exactly as written.
        WebViewActivity.launch(requireActivity(), "playerteam/footeam-league?leagurId=" + matchEntry.cid);
    }

    public TextView homeRowCell1, homeRowCell2, homeRowCell3, homeRowCell4, homeRowCell5, homeRowCell6;
    public TextView awayRowCell1, awayRowCell2, awayRowCell3, awayRowCell4, awayRowCell5, awayRowCell6;

    public ImageView iconImage;

    public TextView transferEmptyText;

    public BaseRecyclerAdapter<Integer> firstNumberAdapter, secondNumberAdapter;
    public RecyclerView recyclerView;
    public BaseRecyclerAdapter<ComparePointsRankingItem> pointsRankingAdapter;
    public LinearLayoutManager primaryLayoutManager, secondaryLayoutManager;

    public TextView subtitleText, captionText, labelText, noteText;
    public LinearLayout containerLayout, summaryLayout, listLayout;
    public LinearLayout panelLayout, groupLayout, wrapperLayout, blockLayout, boxLayout, bodyLayout;
    public View spacerView;

    /**
     * 1-based index of the selected menu tab, as passed to selectFilterTab.
     */
    public int currentMenuIndex = 0;
    // 是否正在滚动
    public boolean isScrolling = false;

    /**
     * Shows the transfer section only when translation is off, the bean is non-null and at least
     * one of the four lists has entries. Every path that hides it also clears the four adapters
     * and hides the groups, so no earlier match's transfers stay behind.
     */
    public final void bindTransferInfo(@Nullable TabFootballDataBean.DataBeanX bean) {
        if (transferLayout == null) return;

        if(FanYiUtils.isEnabled()) {
            transferLayout.setVisibility(View.GONE);
            clearTransferLists();
            return;
        }

        if (bean == null) {
            transferLayout.setVisibility(View.GONE);
            clearTransferLists();
            return;
        }

        List<TabFootballDataBean.DataBeanX.FootballTransferRecordBean> hi = bean.getHome_transfer_in();
        List<TabFootballDataBean.DataBeanX.FootballTransferRecordBean> ho = bean.getHome_transfer_out();
        List<TabFootballDataBean.DataBeanX.FootballTransferRecordBean> ai = bean.getAway_transfer_in();
        List<TabFootballDataBean.DataBeanX.FootballTransferRecordBean> ao = bean.getAway_transfer_out();

        boolean hasHomeIn = hi != null && !hi.isEmpty();
        boolean hasHomeOut = ho != null && !ho.isEmpty();
        boolean hasAwayIn = ai != null && !ai.isEmpty();
        boolean hasAwayOut = ao != null && !ao.isEmpty();

        // All four lists are null or empty, which is treated the same as having no bean.
        if (!hasHomeIn && !hasHomeOut && !hasAwayIn && !hasAwayOut) {
            transferLayout.setVisibility(View.GONE);
            clearTransferLists();
            return;
        }

        // A team's whole group is shown if it has either incoming or outgoing transfers. Each
        // in/out block is then toggled on its own below.
        boolean hasA = hasHomeIn || hasHomeOut;
        boolean hasB = hasAwayIn || hasAwayOut;

        transferLayout.setVisibility(View.VISIBLE);

        // 数据存在时隐藏转会空view
        if (transferEmptyText != null) {
            transferEmptyText.setVisibility(View.GONE);
        }


        // 有数据才绑定比赛信息（转会相关）
        bindMatchHeader();


        // A 组整组显示
        if (transferHomeBlock != null) {
            transferHomeBlock.setVisibility(hasA ? View.VISIBLE : View.GONE);
        }
        // B 组整组显示
        if (transferAwayBlock != null) {
            transferAwayBlock.setVisibility(hasB ? View.VISIBLE : View.GONE);
        }

        // A 区
        updateTransferSection(transferHomeInLayout, homeInAdapter, hi, hasHomeIn);
        updateTransferSection(transferHomeOutLayout, homeOutAdapter, ho, hasHomeOut);
        // B 区
        updateTransferSection(transferAwayInLayout, awayInAdapter, ai, hasAwayIn);
        updateTransferSection(transferAwayOutLayout, awayOutAdapter, ao, hasAwayOut);

        updateTransferSection();
    }

    /**
     * Does nothing without a current match or a team id. requireActivity throws if the fragment is
     * not attached.
     */
    public final void openTeamInfo(@Nullable String teamId) {
        if (matchEntry == null) return;
        if (TextUtils.isEmpty(teamId)) return;

        WebViewActivity.launch(requireActivity(), "playerteam/footeam-info?teamId=" + teamId + "&tabType=8");
    }

    /**
     * true marks the "in" header rows and false marks the "out" rows, for both teams.
     */
    public final void bindTransferHeaders(View v) {
        bindTransferRow(v.findViewById(R.id.ll_transfer_header_home_in), true);
        bindTransferRow(v.findViewById(R.id.ll_transfer_header_home_out), false);
        bindTransferRow(v.findViewById(R.id.ll_transfer_header_away_in), true);
        bindTransferRow(v.findViewById(R.id.ll_transfer_header_away_out), false);
    }

    /**
     * Returns early when there is no history or adapter, so the adapter keeps whatever items it
     * already had.
     */
    public final void bindHistory(TabFootballDataBean.DataBeanX.HistoryBean h) {
        if (h == null || winAdapter == null) return;

        List<List<String>> hr = filterMatchRows(h.getHome(), true);
        List<List<String>> ar = filterMatchRows(h.getAway(), false);

        winAdapter.setItems(buildWinStats(hr, ar));
    }

    public final void bindMatchHeader() {
        if (matchEntry == null) return;

        if (transferHomeTeamText != null) {
            transferHomeTeamText.setText(TextUtils.isEmpty(matchEntry.hteam_name) ? "" : matchEntry.hteam_name);
        }
        if (transferAwayTeamText != null) {
            transferAwayTeamText.setText(TextUtils.isEmpty(matchEntry.ateam_name) ? "" : matchEntry.ateam_name);
        }

        // Glide.with(Fragment) needs the fragment to be attached, so logo loading stops here when
        // it is not. The names above are still set.
        if (!isAdded()) return;
        if (transferHomeLogo != null) {
            if (!TextUtils.isEmpty(matchEntry.hteam_logo)) {
                Glide.with(this).load(matchEntry.hteam_logo).into(transferHomeLogo);
            } else {
                transferHomeLogo.setImageResource(R.mipmap.ic_launcher_logo);
            }

            // The listener is reassigned on every bind, replacing the earlier one rather than
            // adding a second.
            transferHomeLogo.setOnClickListener(v -> onHomeTeamClick(v));
        }

        if (transferAwayLogo != null) {
            if (!TextUtils.isEmpty(matchEntry.ateam_logo)) {
                Glide.with(this).load(matchEntry.ateam_logo).into(transferAwayLogo);
            } else {
                transferAwayLogo.setImageResource(R.mipmap.ic_launcher_logo);
            }

            transferAwayLogo.setOnClickListener(v -> onAwayTeamClick(v));
        }
    }

    /**
     * Marks a programmatic scroll in progress for 400 ms, so that code reading isScrolling can
     * tell it apart from a user scroll. scrollView must already be bound, because it is used
     * without a null check.
     */
    public final void scrollToMenu(int type, View v) {
        isScrolling = true;
        currentMenuIndex = type;
        selectFilterTab(type);
        // 滚动顶层 scroll
        scrollView.scrollTo(0, v.getTop());
        // Clears the flag once the jump has settled.
        scrollView.postDelayed(() -> isScrolling = false, 400);
    }

    /**
     * Tallies half-time/full-time outcomes for one team across the rows. Each row keeps its
     * full-time score at index 10 and its half-time score at index 11. If rows is null, it returns
     * all-zero stats.
     */
    public final HalfFullStats buildHalfFullStats(List<List<String>> rows, String teamIdNum) {
        HalfFullStats stats = new HalfFullStats();
        if (rows == null) return stats;

        for (List<String> row : rows) {
            // 半场比分、全场比分、目标队是否主队
            int[] halfScore = parseScore(row, 11);
            int[] fullScore = parseScore(row, 10);
            boolean isTargetHome = isSameTeam(row, teamIdNum);

            if (isTargetHome) stats.matchCount++;

            // The result indexes a 9-slot array, so calculatePoints must return 0..8. Any other
            // value throws ArrayIndexOutOfBoundsException.
            int result = halfFullResultIndex(halfScore, fullScore, isTargetHome);
            // 目标队为主队时计入主场统计，否则计入客场统计
            if (isTargetHome) {
                stats.homeCounts[result]++;
            } else {
                stats.awayCounts[result]++;
            }
        }
        return stats;
    }

    /**
     * Any value other than "home" highlights the away row. The type must be non-null, and all six
     * cells of the chosen row must be bound. The other row's background is left unchanged.
     */
    public final void highlightTeamRow(String type) {
        if (type.equals("home")) {
            homeRowCell1.setBackgroundResource(R.color.bg_green_normal);
            homeRowCell2.setBackgroundResource(R.color.bg_green_normal);
            homeRowCell3.setBackgroundResource(R.color.bg_green_normal);
            homeRowCell4.setBackgroundResource(R.color.bg_green_normal);
            homeRowCell5.setBackgroundResource(R.color.bg_green_normal);
            homeRowCell6.setBackgroundResource(R.color.bg_green_normal);
        } else {
            awayRowCell1.setBackgroundResource(R.color.bg_yellow_normal);
            awayRowCell2.setBackgroundResource(R.color.bg_yellow_normal);
            awayRowCell3.setBackgroundResource(R.color.bg_yellow_normal);
            awayRowCell4.setBackgroundResource(R.color.bg_yellow_normal);
            awayRowCell5.setBackgroundResource(R.color.bg_yellow_normal);
            awayRowCell6.setBackgroundResource(R.color.bg_yellow_normal);
        }
    }

    /**
     * Puts both totals and all twelve stat cells back to "0". Home and away cells each get their
     * own fixed background colour. Unbound cells are skipped.
     */
    public final void resetStatCells() {
        if (homeSumText != null) {
            homeSumText.setText("0");
        }
        TextView[] homeCells = {homeNum1Text, homeNum2Text, homeNum3Text, homeNum4Text, homeNum5Text, homeNum6Text};
        for (TextView cell : homeCells) {
            if (cell != null) {
                cell.setText("0");
                cell.setBackgroundColor(-8528677);
            }
        }

        if (visitingSumText != null) {
            visitingSumText.setText("0");
        }
        TextView[] awayCells = {visitingNum1Text, visitingNum2Text, visitingNum3Text, visitingNum4Text, visitingNum5Text, visitingNum6Text};
        for (TextView cell : awayCells) {
            if (cell != null) {
                cell.setText("0");
                cell.setBackgroundColor(-19065);
            }
        }
    }

    public final void openPlayerInfo(int playerId) {
        WebViewActivity.launch(getActivity(), "playerinfo/fooPlayer-info?id=" + playerId);
    }

    // ================= 转会信息 =================
    public final void clearTransferLists() {
        if (this.homeInAdapter != null) this.homeInAdapter.setTransfers(null);
        if (this.homeOutAdapter != null) this.homeOutAdapter.setTransfers(null);
        if (this.awayInAdapter != null) this.awayInAdapter.setTransfers(null);
        if (this.awayOutAdapter != null) this.awayOutAdapter.setTransfers(null);

        if (this.transferHomeInLayout != null) this.transferHomeInLayout.setVisibility(View.GONE);
        if (this.transferHomeOutLayout != null) this.transferHomeOutLayout.setVisibility(View.GONE);
        if (this.transferAwayInLayout != null) this.transferAwayInLayout.setVisibility(View.GONE);
        if (this.transferAwayOutLayout != null) this.transferAwayOutLayout.setVisibility(View.GONE);

        if (this.transferHomeBlock != null) this.transferHomeBlock.setVisibility(View.GONE);
        if (this.transferAwayBlock != null) this.transferAwayBlock.setVisibility(View.GONE);
    }



    /**
     * Does nothing until data has been loaded.
     */
    public final void bindHistoryFromData() {
        if (this.footballData != null && this.footballData.getData() != null) {
            this.bindHistory(this.footballData.getData().getHistory());
        }
    }



    /**
     * Tabs are 1-based, from 1 to 4. Any other index leaves every tab unselected. It is a no-op
     * unless all four tabs are bound.
     */
    public final void selectDataTab(int index) {
        if (compareMenu1Text == null || compareMenu2Text == null || compareMenu3Text == null || compareMenu4Text == null) return;

        int main = getResources().getColor(R.color.main_color);
        int font = getResources().getColor(R.color.font11);

        compareMenu1Text.setBackgroundResource(index == 1 ? R.drawable.bg_data_green_orner : R.color.transparent);
        compareMenu1Text.setTextColor(index == 1 ? main : font);

        compareMenu2Text.setBackgroundResource(index == 2 ? R.drawable.bg_data_green_orner : R.color.transparent);
        compareMenu2Text.setTextColor(index == 2 ? main : font);

        compareMenu3Text.setBackgroundResource(index == 3 ? R.drawable.bg_data_green_orner : R.color.transparent);
        compareMenu3Text.setTextColor(index == 3 ? main : font);

        compareMenu4Text.setBackgroundResource(index == 4 ? R.drawable.bg_data_green_orner : R.color.transparent);
        compareMenu4Text.setTextColor(index == 4 ? main : font);

    }


    /**
     * Copies the nine standings fields so an away-table entry can be shown through the same type
     * as the overall table. A null input gives null.
     */
    public final TabFootballDataBean.DataBeanX.TableBean.DataBean.AllBeanXX toAllBeanFromAway(TabFootballDataBean.DataBeanX.TableBean.DataBean.AwayBeanXXXX a) {
        if(a == null) return null;
        TabFootballDataBean.DataBeanX.TableBean.DataBean.AllBeanXX x = new TabFootballDataBean.DataBeanX.TableBean.DataBean.AllBeanXX();
        x.setPlayed(a.getPlayed());
        x.setWon(a.getWon());
        x.setDrawn(a.getDrawn());
        x.setLost(a.getLost());
        x.setGoals(a.getGoals());
        x.setAgainst(a.getAgainst());
        x.setPts(a.getPts());
        x.setPosition(a.getPosition());
        x.setTeam_id(a.getTeam_id());
        return x;
    }

    /**
     * Same rule as selectDataTab, but for the seven menu tabs, numbered 1 to 7.
     */
    public final void selectFilterTab(int index) {
        if (menu1Text == null || menu2Text == null || menu3Text == null || menu4Text == null || menu5Text == null || menu6Text == null || menu7Text == null) {
            return;
        }

        int main = getResources().getColor(R.color.main_color);
        int font = getResources().getColor(R.color.font11);

        menu1Text.setBackgroundResource(index == 1 ? R.drawable.bg_data_green_orner : R.color.transparent);
        menu1Text.setTextColor(index == 1 ? main : font);

        menu2Text.setBackgroundResource(index == 2 ? R.drawable.bg_data_green_orner : R.color.transparent);
        menu2Text.setTextColor(index == 2 ? main : font);

        menu3Text.setBackgroundResource(index == 3 ? R.drawable.bg_data_green_orner : R.color.transparent);
        menu3Text.setTextColor(index == 3 ? main : font);
        menu4Text.setBackgroundResource(index == 4 ? R.drawable.bg_data_green_orner : R.color.transparent);
        menu4Text.setTextColor(index == 4 ? main : font);

        menu5Text.setBackgroundResource(index == 5 ? R.drawable.bg_data_green_orner : R.color.transparent);
        menu5Text.setTextColor(index == 5 ? main : font);

        menu6Text.setBackgroundResource(index == 6 ? R.drawable.bg_data_green_orner : R.color.transparent);
        menu6Text.setTextColor(index == 6 ? main : font);

        menu7Text.setBackgroundResource(index == 7 ? R.drawable.bg_data_green_orner : R.color.transparent);
        menu7Text.setTextColor(index == 7 ? main : font);
    }

    /**
     * Home-table counterpart of toAllBeanFromAway, copying the same nine fields. A null input
     * gives null.
     */
    public final TabFootballDataBean.DataBeanX.TableBean.DataBean.AllBeanXX toAllBeanFromHome(TabFootballDataBean.DataBeanX.TableBean.DataBean.HomeBeanXXXX h) {
        if(h == null) return null;
        TabFootballDataBean.DataBeanX.TableBean.DataBean.AllBeanXX x = new TabFootballDataBean.DataBeanX.TableBean.DataBean.AllBeanXX();
        x.setPlayed(h.getPlayed());
        x.setWon(h.getWon());
        x.setDrawn(h.getDrawn());
        x.setLost(h.getLost());
        x.setGoals(h.getGoals());
        x.setAgainst(h.getAgainst());
        x.setPts(h.getPts());
        x.setPosition(h.getPosition());
        x.setTeam_id(h.getTeam_id());
        return x;
    }


    public LinearLayout awayOutHeader, awayLimitLayout1, awayInHeader;
    public TextView comparePointsContentNum;
    public ProgressBar historyProgressBar1;


    public RecyclerView historyCompareRecycler;


    public ImageView matchLogo;
    public int vsLimit = 10;

    public FrameLayout chartContainer;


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
            int count = vsMatches != null ? Math.min(pageSize, vsMatches.size()) : 0;
            for (int i = 0; i < count; i++) {
                List<String> match = vsMatches.get(i);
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
            if (awayAssistAdapter != null) {
                awayAssistAdapter.replaceItems(assistColors);
            }
            // Posting defers divider alignment until the adapters' new items have been laid out.
            // It is skipped when the fragment has no view.
            if (getView() != null) {
                getView().post(this::alignBarDividers);
            }
            // 获取近10场的数据 - 下方
            List<Integer> awayFirstBarColors = new ArrayList<>(pageSize);
            List<Integer> awayAssistColors = new ArrayList<>(pageSize);

            final int awayDataCount1 = homeMatches != null ? Math.min(pageSize, homeMatches.size()) : 0;
            final int awayDataCount2 = awayMatches != null ? Math.min(pageSize, awayMatches.size()) : 0;

            // 数据为0时使用无颜色背景
            int defaultColor1 = awayDataCount1 == 0 ? 0 : GRAY_COLOR;
            int defaultColor2 = awayDataCount2 == 0 ? 0 : GRAY_COLOR;

            for (int i = 0; i < awayDataCount1; i++) {
                List<String> match = homeMatches.get(i);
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
                List<String> match = awayMatches.get(i);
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
            if (awayBaseInfoAdapter != null) {
                awayBaseInfoAdapter.replaceItems(awayAssistColors);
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
                        fillCompareGoalDistribution(goalDistribution);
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
                        homeGoalsFor = homeTableData.goals;
                        homeGoalsAgainst = homeTableData.against;
                    }
                    int awayPlayed = 0, awayWins = 0, awayDrawn = 0, awayLosses = 0, awayGoalsFor = 0, awayGoalsAgainst = 0;
                    if (awayTableData != null) {
                        awayPlayed = awayTableData.played;
                        awayWins = awayTableData.won;
                        awayDrawn = awayTableData.drawn;
                        awayLosses = awayTableData.lost;
                        awayGoalsFor = awayTableData.goals;
                        awayGoalsAgainst = awayTableData.against;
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
                                findTableRow(allList, homeTeamId);
                            TabFootballDataBean.DataBeanX.TableBean.DataBean.AllBeanXX away_team_record =
                                findTableRow(allList, awayTeamId);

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
                        homePointsCol1 = homeTableData.pts + "/" + homeTableData.position;
                        awayPointsCol1 = awayTableData.pts + "/" + awayTableData.position;

                        int homeTotalPoints = homeTableData.played * 3;
                        homeTotalPoints = homeTotalPoints > 0 ? homeTotalPoints : 1;
                        int awayTotalPoints = awayTableData.played * 3;
                        awayTotalPoints = awayTotalPoints > 0 ? awayTotalPoints : 1;
                        homeProgress = homeTableData.pts * 100 / homeTotalPoints;
                        awayProgress = awayTableData.pts * 100 / awayTotalPoints;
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

            // 数据分析 - vsMatches 统计
            if (awayInHeader != null) {
                awayInHeader.setVisibility(View.VISIBLE);
                if (historyCompareAdapter != null && matchEntry != null) {
                    List<ComparePointsRankingItem> rankingItems = new ArrayList<>();
                    int winCount = 0, dogCount = 0;
                    int attackSum = 0, attackMax = 0, lossSum = 0, totalSum = 0;
                    int totalMatches = 0;

                    // The head-to-head statistics use up to vsLimit rows, independent of the 10-bar cap
                    // above.
                    if (vsMatches != null && !vsMatches.isEmpty()) {
                        int numMatches = Math.min(vsLimit, vsMatches.size());
                        for (int idx = 0; idx < numMatches; idx++) {
                            List<String> match = vsMatches.get(idx);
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
            // 数据分析 - homeMatches 与 awayMatches 统计
            if (awayOutHeader != null) {
                if (comparePointsAdapter != null) {
                    if (matchEntry != null) {
                        int winCount = 0, dogCount = 0, loseCount = 0;
                        int totalMatches = 0;
                        int attackSum = 0, lossSum = 0;
                        // The home list is bounded by homeLimit and the away list by
                        // awayLimit, so the two columns can cover different numbers of matches.
                        if (homeMatches != null && !homeMatches.isEmpty()) {
                            totalMatches = Math.min(homeLimit, homeMatches.size());
                            for (int idx = 0; idx < totalMatches; idx++) {
                                List<String> match = homeMatches.get(idx);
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
                        if (awayMatches != null && !awayMatches.isEmpty()) {
                            totalMatches2 = Math.min(awayLimit, awayMatches.size());
                            for (int idx = 0; idx < totalMatches2; idx++) {
                                List<String> match = awayMatches.get(idx);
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
    public TextView recentMatch2Text;
    public TextView team4Text;
    public TextView team3Text;
    public LinearLayout detailSectionLayout;
    public int team2Index = 0;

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
                Object teamAwayIdObj = visitingText.getTag();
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
                Object teamHistoryHomeIdObj = visiting1Text.getTag();
                if (teamHistoryHomeIdObj != null) {
                    WebViewActivity.launch(requireActivity(),"playerteam/footeam-info?teamId="+String.valueOf(teamHistoryHomeIdObj));
                }
                break;
            case R.id.ll_team_3:
                Object teamHistoryIdObj = home1Text.getTag();
                if (teamHistoryIdObj != null) {
                    WebViewActivity.launch(requireActivity(),"playerteam/footeam-info?teamId="+String.valueOf(teamHistoryIdObj));
                }
                break;
            case R.id.ll_recent_match2:
                Object teamHistoryLastIdObj = visitingScText.getTag();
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
                openLeaguePage();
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
                Object teamHistoryLastAwayIdObj = homeInjuryText.getTag();
                if (teamHistoryLastAwayIdObj != null) {
                    WebViewActivity.launch(requireActivity(),"playerteam/footeam-info?teamId="+String.valueOf(teamHistoryLastAwayIdObj));
                }
                break;

            case R.id.ll_st2:
                Object teamHistoryLastAwayTotalIdObj = awayInjuryText.getTag();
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
                    // vsMatches is shared by layout_check1, layout_check_1 and
                    // layout_compare_check1. Each of them rebuilds it in place from the full
                    // getVs() list, so their filters never stack. The last toggle tapped decides
                    // the rows, and the other boxes keep whatever checked state they already had.
                    vsMatches.clear();
                    for (List<String> item : footballData.getData().getHistory().getVs()){
                        // Each history row is a list of strings. This filter keeps rows whose
                        // entry 7 equals the home team name. A row with fewer than eight entries
                        // throws IndexOutOfBoundsException, and a null hteam_name throws
                        // NullPointerException before any row is kept.
                        if (matchEntry.hteam_name.equals(item.get(7))){
                            vsMatches.add(item);
                        }
                    }
                    historyAdapter.setRows(vsMatches, pageSize);
                    refreshHistorySummary();
                } else {
                    vsMatches.clear();
                    vsMatches.addAll(footballData.getData().getHistory().getVs());
                    historyAdapter.setRows(vsMatches, pageSize);
                    refreshHistorySummary();
                }
                break;
            case R.id.layout_check2:
                check2Box.setChecked(!check2Box.isChecked());
                if (check2Box.isChecked()) {
                    // The box flips even when homeMatches is null. In that case the list, the
                    // adapter and the statistics are all left as they were.
                    if (homeMatches != null) {
                        homeMatches.clear();
                        TabFootballDataBean.DataBeanX.HistoryBean historyBean = footballData.getData().getHistory();
                        // If the history or its home list is null, homeMatches stays empty after
                        // the clear. The adapter then gets zero rows, not the previous ones.
                        if (historyBean != null && historyBean.getHome() != null) {
                            List<List<String>> homeAwayList = historyBean.getHome();
                            for (List<String> item : homeAwayList){
                                if (matchEntry.hteam_name.equals(item.get(7))){
                                    homeMatches.add(item);
                                }
                            }
                        }
                        homeRecordAdapter.setRows(homeMatches, homeLimit);
                        refreshHistorySummary();
                    }
                } else {
                    if (homeMatches != null) {
                        homeMatches.clear();
                        TabFootballDataBean.DataBeanX.HistoryBean historyBean = footballData.getData().getHistory();
                        if (historyBean != null && historyBean.getHome() != null) {
                            homeMatches.addAll(historyBean.getHome());
                        }
                        homeRecordAdapter.setRows(homeMatches, homeLimit);
                        refreshHistorySummary();
                    }
                }
                break;
            case R.id.layout_check3:
                check3Box.setChecked(!check3Box.isChecked());
                if (check3Box.isChecked()) {
                    awayMatches.clear();
                    // These rows come from getAway() and are kept when entry 7 equals the away
                    // team name. Here getHistory() and getAway() must be non-null, because only
                    // the getHome() cases check them.
                    for (List<String> item : footballData.getData().getHistory().getAway()){
                        if (matchEntry.ateam_name.equals(item.get(7))){
                            awayMatches.add(item);
                        }
                    }
                    awayAdapter.setRows(awayMatches, awayLimit);
                    refreshHistorySummary();
                }else {
                    awayMatches.clear();
                    awayMatches.addAll(footballData.getData().getHistory().getAway());
                    awayAdapter.setRows(awayMatches, awayLimit);
                    refreshHistorySummary();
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
                optionCheckBox1.setChecked(!optionCheckBox1.isChecked());
                if (optionCheckBox1.isChecked()) {

                    vsMatches.clear();
                    for (List<String> item : footballData.getData().getHistory().getVs()){
                        // This is the same rebuild as layout_check1, but it is keyed on entry 2
                        // matched against matchEntry.name. It does not use entry 7 or a team name.
                        // Every row needs at least three entries, and a null name throws.
                        if (matchEntry.name.equals(item.get(2))){
                            vsMatches.add(item);
                        }
                    }
                    historyAdapter.setRows(vsMatches, pageSize);
                    refreshHistorySummary();
                } else {
                    vsMatches.clear();
                    vsMatches.addAll(footballData.getData().getHistory().getVs());
                    historyAdapter.setRows(vsMatches, pageSize);
                    refreshHistorySummary();
                }
                break;
            case R.id.layout_check_2:
                optionCheckBox2.setChecked(!optionCheckBox2.isChecked());
                if (optionCheckBox2.isChecked()) {
                    homeMatches.clear();
                    TabFootballDataBean.DataBeanX.HistoryBean historyBean = footballData.getData().getHistory();
                    if (historyBean != null && historyBean.getHome() != null) {
                        List<List<String>> homeAwayList = historyBean.getHome();
                        for (List<String> item : homeAwayList){
                            if (matchEntry.name.equals(item.get(2))){
                                homeMatches.add(item);
                            }
                        }
                    }
                    homeRecordAdapter.setRows(homeMatches, homeLimit);
                    refreshHistorySummary();
                } else {
                    homeMatches.clear();
                    TabFootballDataBean.DataBeanX.HistoryBean historyBean = footballData.getData().getHistory();
                    if (historyBean != null && historyBean.getHome() != null) {
                        homeMatches.addAll(historyBean.getHome());
                    }
                    homeRecordAdapter.setRows(homeMatches, homeLimit);
                    refreshHistorySummary();
                }
                break;
            case R.id.layout_check_3:
                optionCheckBox3.setChecked(!optionCheckBox3.isChecked());
                if (optionCheckBox3.isChecked()) {
                    awayMatches.clear();
                    for (List<String> item : footballData.getData().getHistory().getAway()){
                        // awayMatches is shared by layout_check3, layout_check_3 and
                        // layout_compare_check_2. Each rebuilds it from getAway(), so the last one
                        // tapped decides what awayAdapter shows.
                        if (matchEntry.name.equals(item.get(2))){
                            awayMatches.add(item);
                        }
                    }
                    awayAdapter.setRows(awayMatches, awayLimit);
                    refreshHistorySummary();
                }else {
                    awayMatches.clear();
                    awayMatches.addAll(footballData.getData().getHistory().getAway());
                    awayAdapter.setRows(awayMatches, awayLimit);
                    refreshHistorySummary();
                }

                break;
            case R.id.layout_check_4:
                optionCheckBox4.setChecked(!optionCheckBox4.isChecked());
                bindHistoryFromData();
                break;
            case R.id.ll_detail_transfer_collapse:
                // Each collapse/expand pair sets its flag to false or true and then calls one
                // section's update method. The flag names do not follow the section names, for
                // example comparePointsExpanded for points ranking, playerExpanded for performance
                // and integralRankingExpanded for integral ranking. Change a flag only together with
                // the update call that follows it.
                transferExpanded = false;
                updateTransferSection();
                break;
            case R.id.ll_detail_transfer_expand:
                transferExpanded = true;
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
                historyAdapter.setRows(vsMatches, pageSize);

                refreshHistorySummary();
                break;
            case R.id.tv_half1:
                all1Text.setBackgroundResource(R.color.transparent);
                all1Text.setTextColor(getContext().getResources().getColor(R.color.white));

                half1Text.setBackgroundResource(R.drawable.root_tab_white_bg);
                half1Text.setTextColor(getContext().getResources().getColor(R.color.main_color));
                pageSize=20;
                historyAdapter.setRows(vsMatches, pageSize);
                refreshHistorySummary();
                break;
            case R.id.tv_all2:
                all2Text.setBackgroundResource(R.drawable.root_tab_white_bg);
                all2Text.setTextColor(getContext().getResources().getColor(R.color.main_color));
                half2Text.setBackgroundResource(R.color.transparent);
                half2Text.setTextColor(getContext().getResources().getColor(R.color.white));
                // Only homeLimit changes here; awayLimit keeps its value.
                homeLimit=10;
                homeRecordAdapter.setRows(homeMatches, homeLimit);
                refreshHistorySummary();
                break;
            case R.id.tv_half2:
                all2Text.setBackgroundResource(R.color.transparent);
                all2Text.setTextColor(getContext().getResources().getColor(R.color.white));
                half2Text.setBackgroundResource(R.drawable.root_tab_white_bg);
                half2Text.setTextColor(getContext().getResources().getColor(R.color.main_color));
                homeLimit=20;
                homeRecordAdapter.setRows(homeMatches, homeLimit);
                refreshHistorySummary();

                break;
            case R.id.tv_all3:
                all3Text.setBackgroundResource(R.drawable.root_tab_white_bg);
                all3Text.setTextColor(getContext().getResources().getColor(R.color.main_color));
                half3Text.setBackgroundResource(R.color.transparent);
                half3Text.setTextColor(getContext().getResources().getColor(R.color.white));
                awayLimit=10;
                // awayMatches is null-checked here before it reaches the adapter. tv_half3 passes
                // it without a check, so there it must already exist.
                if (awayMatches!=null){
                    awayAdapter.setRows(awayMatches,awayLimit);
                }
                refreshHistorySummary();
                break;
            case R.id.tv_half3:
                all3Text.setBackgroundResource(R.color.transparent);
                all3Text.setTextColor(getContext().getResources().getColor(R.color.white));
                half3Text.setBackgroundResource(R.drawable.root_tab_white_bg);
                half3Text.setTextColor(getContext().getResources().getColor(R.color.main_color));
                awayLimit=20;
                awayAdapter.setRows(awayMatches, awayLimit);
                refreshHistorySummary();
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
                comparePointsExpanded = false;
                updateComparePointsSection();
                break;
            case R.id.ll_compare_points_ranking_expand:
                comparePointsExpanded = true;
                updateComparePointsSection();
                break;
            case R.id.ll_compare_performance_collapse:
                playerExpanded = false;
                updatePlayerSection();
                break;
            case R.id.ll_compare_performance_expand:
                playerExpanded = true;
                updatePlayerSection();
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
                historyExpanded = false;
                updateHistorySection();
                break;
            case R.id.ll_detail_history_expand:
                historyExpanded = true;
                updateHistorySection();
                break;
            case R.id.ll_compare_history_collapse:
                compareHistoryExpanded = false;
                updateCompareHistorySection();
                break;
            case R.id.ll_compare_history_expand:
                compareHistoryExpanded = true;
                updateCompareHistorySection();
                break;
            case R.id.ll_integral_ranking_collapse:
                integralRankingExpanded = false;
                updatePointsRankingSection();
                break;
            case R.id.ll_integral_ranking_expand:
                integralRankingExpanded = true;
                updatePointsRankingSection();
                break;
            case R.id.ll_above_team:
                onHomeTeamClick(v);
                break;
            case R.id.ll_bottom_team:
                onAwayTeamClick(v);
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
                        vsMatches.clear();
                        if (isCheck) {
                            List<List<String>> homeAwayList = footballData.getData().getHistory().getVs();
                            for (List<String> item : homeAwayList){
                                if (matchEntry.name.equals(item.get(2))){
                                    vsMatches.add(item);
                                }
                            }
                        } else {
                            vsMatches.addAll(footballData.getData().getHistory().getVs());
                        }
                        historyAdapter.setRows(vsMatches, pageSize);
                        refreshHistorySummary();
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
                        homeMatches.clear();
                        TabFootballDataBean.DataBeanX.HistoryBean historyBean = footballData.getData().getHistory();
                        if (historyBean != null && historyBean.getHome() != null) {
                            if (isCheck) {
                                for (List<String> item : historyBean.getHome()){
                                    // This case matches entry 7 against the home team name, as
                                    // layout_check2 does. layout_compare_check_1 below uses entry
                                    // 2 against matchEntry.name on the same getHome() list.
                                    if (matchEntry.hteam_name.equals(item.get(7))){
                                        homeMatches.add(item);
                                    }
                                }
                            } else {
                                homeMatches.addAll(historyBean.getHome());
                            }
                        }
                        homeRecordAdapter.setRows(homeMatches, homeLimit);
                        refreshHistorySummary();
                    }
                }
                break;
            case R.id.layout_compare_check_1:
                if (footballData != null && footballData.getData() != null && footballData.getData().getHistory() != null) {
                    CheckBox compareCheckbox = v.getRootView().findViewById(R.id.checkbox_compare_1);
                    if (compareCheckbox != null) {
                        compareCheckbox.setChecked(!compareCheckbox.isChecked());
                        boolean isCheck = compareCheckbox.isChecked();
                        homeMatches.clear();
                        TabFootballDataBean.DataBeanX.HistoryBean historyBean = footballData.getData().getHistory();
                        if (historyBean != null && historyBean.getHome() != null) {
                            if (isCheck) {
                                for (List<String> item : historyBean.getHome()){
                                    if (matchEntry.name.equals(item.get(2))){
                                        homeMatches.add(item);
                                    }
                                }
                            } else {
                                homeMatches.addAll(historyBean.getHome());
                            }
                        }
                        homeRecordAdapter.setRows(homeMatches, homeLimit);
                        refreshHistorySummary();
                    }
                }
                break;
            case R.id.layout_compare_check_2:
                if (footballData != null && footballData.getData() != null && footballData.getData().getHistory() != null) {
                    CheckBox compareCheckbox = v.getRootView().findViewById(R.id.checkbox_compare_2);
                    if (compareCheckbox != null) {
                        compareCheckbox.setChecked(!compareCheckbox.isChecked());
                        boolean isCheck = compareCheckbox.isChecked();
                        awayMatches.clear();
                        TabFootballDataBean.DataBeanX.HistoryBean historyBean = footballData.getData().getHistory();
                        if (historyBean != null && historyBean.getAway() != null) {
                            if (isCheck) {
                                for (List<String> item : historyBean.getAway()){
                                    if (matchEntry.name.equals(item.get(2))){
                                        awayMatches.add(item);
                                    }
                                }
                            } else {
                                awayMatches.addAll(historyBean.getAway());
                            }
                        }
                        awayAdapter.setRows(awayMatches, awayLimit);
                        refreshHistorySummary();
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
                if (vsMatches != null) {
                    historyAdapter.setRows(vsMatches, 10);
                }
                refreshHistorySummary();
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
                if (vsMatches != null) {
                    historyAdapter.setRows(vsMatches, 20);
                }
                refreshHistorySummary();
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
                // This pair drives two lists at once. Both homeLimit and awayLimit become 10
                // here, or 20 in the case below. A null list skips only its own adapter, while the
                // other is still updated.
                homeLimit = 10;
                awayLimit = 10;
                if (homeMatches != null) {
                    homeRecordAdapter.setRows(homeMatches, 10);
                }
                if (awayMatches != null) {
                    awayAdapter.setRows(awayMatches, awayLimit);
                }
                refreshHistorySummary();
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
                homeLimit = 20;
                awayLimit = 20;
                if (homeMatches != null) {
                    homeRecordAdapter.setRows(homeMatches, 20);
                }
                if (awayMatches != null) {
                    awayAdapter.setRows(awayMatches, awayLimit);
                }
                refreshHistorySummary();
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
                    // bottomBar shows. Afterwards exactly one of menuContainer and
                    // compareMenuContainer is visible. The choice depends on whether compareLayout
                    // is VISIBLE right now, and INVISIBLE or GONE both count as not shown.
                    collapsedPanel.setVisibility(View.GONE);

                }
                if (bottomBar != null) {
                    bottomBar.setVisibility(View.VISIBLE);
                }
                if (compareLayout != null && compareLayout.getVisibility() == View.VISIBLE) {
                    if (menuContainer != null) {
                        menuContainer.setVisibility(View.GONE);
                    }
                    if (compareMenuContainer != null) {
                        compareMenuContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (compareMenuContainer != null) {
                        compareMenuContainer.setVisibility(View.GONE);
                    }
                    if (menuContainer != null) {
                        menuContainer.setVisibility(View.VISIBLE);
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
                scrollToMenu(4, section4Layout);
                break;
            case R.id.tv_menu5:
                scrollToMenu(5, section5Layout);
                break;
            case R.id.tv_menu6:
                Timber.e("赛程");
                scrollToMenu(6, section6Layout);
                break;
            case R.id.tv_menu7:
                Timber.e("半全场");
                scrollToMenu(7, section7Layout);
                break;
            default:
                break;
        }
    }

    public ProgressBar awayProgress;

    public TextView homeProgressText;
    public TextView drawProgressText;
    public TextView awayProgressText;

    // 半全场统计标签

    public ProgressBar historyProgressBar4;
    
    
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
        messageHandler.removeCallbacksAndMessages(null);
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
        initContentViews(view);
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
        if (menuContainer != null) menuContainer.setVisibility(View.GONE);
        if (compareMenuContainer != null) compareMenuContainer.setVisibility(View.VISIBLE);

        if (goalDistributionResult != null) {
            if (goalBarContainer != null) {
                goalBarContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The result is re-read when the runnable fires, 150 ms later. A result
                        // set in the meantime is the one positioned, and nothing happens if it is
                        // null by then.
                        if (goalDistributionResult != null) {
                            FragmentMatchFootballData fragment = FragmentMatchFootballData.this;
                            layoutGoalDistributionBar(goalDistributionResult, 0);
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
        boolean onlyAwayTeamName = optionCheckBox4 != null && optionCheckBox4.isChecked();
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
            if (only4 && !isTargetTeamRow(row, isHome, matchTeamId)) {
                continue;
            }
            // Column 2 of the row is compared with the entry's name. With no match entry, that
            // name is null.
            if (onlyAwayTeamName && !TextUtils.equals(matchTeamName, cellAt(row, 2))) {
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
        if (historyAdapter != null) {
            historyAdapter.setTeamNames(homeName, awayName);
            historyAdapter.notifyDataSetChanged();
        }
        if (homeRecordAdapter != null) {
            homeRecordAdapter.setTeamNames(homeName, awayName);
            homeRecordAdapter.notifyDataSetChanged();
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
                layoutGoalDistributionBar(goalDistributionInfo, 0);
            } else {
                goalBarContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        layoutGoalDistributionBar(goalDistributionInfo, 0);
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
        // The away count is derived as total minus stats.matchCount. For example, 10 rows with count 6
        // shows 4. This assumes stats.matchCount does not exceed the number of rows.
        int total = rows == null ? 0 : rows.size();
        homeText.setText(FanYiUtils.translate("match_home", getString(R.string.app_i18n_0248)) + "(" + stats.matchCount + ")");
        awayText.setText(FanYiUtils.translate("match_away", getString(R.string.app_i18n_0249)) + "(" + (total - stats.matchCount) + ")");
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
        leftHomeText.setText(FanYiUtils.translate("match_home", getString(R.string.app_i18n_0248)) + "(" + leftSameTeamMatches + ")");
        leftVisitingText.setText(FanYiUtils.translate("match_away", getString(R.string.app_i18n_0249)) + "(" + leftOtherTeamMatches + ")");
        leftSumText.setText(FanYiUtils.translate("match_total", getString(R.string.total)) + "(" + homeTotalMatches + ")");
        rightHomeText.setText(FanYiUtils.translate("match_home", getString(R.string.app_i18n_0248)) + "(" + rightSameTeamMatches + ")");
        rightVisitingText.setText(FanYiUtils.translate("match_away", getString(R.string.app_i18n_0249)) + "(" + rightOtherTeamMatches + ")");
        rightSumText.setText(FanYiUtils.translate("match_total", getString(R.string.total)) + "(" + awayTotalMatches + ")");

        
        return list;
    }

    public final void updateRecentScheduleSection() {
        View content = recentScheduleContent;
        if (content != null && recentScheduleExpand != null && recentScheduleCollapse != null) {
            content.setVisibility(recentScheduleExpanded ? View.VISIBLE : View.GONE);
            recentScheduleExpand.setVisibility(recentScheduleExpanded ? View.GONE : View.VISIBLE);
            recentScheduleCollapse.setVisibility(recentScheduleExpanded ? View.VISIBLE : View.GONE);
            TextView collapseText = recentScheduleCollapseText;
            if (collapseText != null) {
                collapseText.setText(getString(R.string.app_i18n_0338));
            }
        }
    }

    /** The detail panel of the segment tab: the reverse of showDetailSections. */
    public final void showDetailTab() {
        if (detailLayout != null) detailLayout.setVisibility(View.VISIBLE);
        if (compareLayout != null) compareLayout.setVisibility(View.GONE);
        if (compareMenuContainer != null) compareMenuContainer.setVisibility(View.GONE);
    }
}
