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

/**
 * The fragment is its own OkHttpConnect.FeatureCallback and its own View.OnClickListener. Every
 * view that registers this instance goes through one onClick(View), which has to tell the clicked
 * view apart.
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
    public ImageView homeLogo;
    public TextView homeName;
    public ImageView awayLogo;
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

    public LinearLayout injuryLayout;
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
    public RecyclerView goalCompareRecycler;
    public BaseRecyclerAdapter<Integer> goalCompareAdapter;
    public LinearLayoutManager goalCompareLayoutManager;
    /**
     * Both location arrays are final, but only the reference is fixed; their two slots can be
     * overwritten at any time. The same array is reused, so any caller that needs an earlier value
     * must copy it before the array is filled again.
     */
    public final int[] firstBarLocation = new int[2];
    public final int[] goalCompareLocation = new int[2];
    public View firstBarDivider;
    public View goalCompareDivider;
    public RecyclerView halfRankingRecycler;
    public BaseRecyclerAdapter<ComparePointsRankingItem> halfRankingAdapter;
    public LinearLayoutManager halfRankingLayoutManager;
    public RecyclerView homeGoalRecycler;
    public BaseRecyclerAdapter<Integer> homeGoalAdapter;
    public LinearLayoutManager homeGoalLayoutManager;
    public RecyclerView awayGoalRecycler;
    public BaseRecyclerAdapter<Integer> awayGoalAdapter;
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
    public LinearLayout comparePerformanceCollapse;
    public LinearLayout comparePerformanceExpand;
    public TextView comparePerformanceCollapseText;
    public TextView comparePerformanceExpandText;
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
    public TextView historyCollapseText;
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
}
