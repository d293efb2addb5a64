package com.live.shuoqiudi.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.TabFootballDataBean;
import com.live.shuoqiudi.entity.WinBasketballBean;
import com.live.shuoqiudi.httpServer.OkHttpConnect;
import com.live.shuoqiudi.ui.activity.ActivityVideo;
import com.live.shuoqiudi.ui.adapter.DataFootballAdapter;
import com.live.shuoqiudi.ui.adapter.DataHurtAdapter;
import com.live.shuoqiudi.ui.adapter.DataIntegralAdapter;
import com.live.shuoqiudi.ui.adapter.DataScheduleAdapter;
import com.live.shuoqiudi.ui.adapter.DataWinAdapter;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.widget.MyNoBarListView;

import java.util.ArrayList;
import java.util.List;

public class FragmentMatchFootballData extends FragmentBase implements
        OkHttpConnect.FeatureCallback, View.OnClickListener {

    public DataFootballAdapter footballAdapter;
    public TextView standingsTitleText;
    public MyNoBarListView standingsListView;
    public DataIntegralAdapter homeIntegralAdapter;
    public TextView recentTitleText;
    public MyNoBarListView historyListView;
    public DataIntegralAdapter awayIntegralAdapter;
    public TextView injuryTitleText;
    public MyNoBarListView homeRecentListView;
    public DataWinAdapter winAdapter;
    public RecyclerView winRecycler;
    public MyNoBarListView awayRecentListView;
    public DataScheduleAdapter homeScheduleAdapter;
    public LinearLayout standingsLayout;
    public DataScheduleAdapter awayScheduleAdapter;
    public TextView emptyText;
    public LinearLayout historyLayout;
    public DataHurtAdapter homeInjuryAdapter;
    public ImageView homeLogo;
    public DataHurtAdapter awayInjuryAdapter;
    public TextView homeTeamNameText;
    public TabFootballDataBean footballData;
    public ImageView awayLogo;
    public List<List<String>> headToHeadMatches;
    public TextView awayTeamNameText;
    public List<List<String>> homeRecentMatches;
    public LinearLayout homeRecentLayout;
    public List<List<String>> awayRecentMatches;
    public LinearLayout awayRecentLayout;
    public LinearLayout injuryLayout;
    public TextView homeRankText;
    public CheckBox sameLeagueCheckBox;
    public TextView awayRankText;
    public NestedScrollView scrollView;
    public TextView homeTeamHomeCountText;
    public TextView homeTeamAwayCountText;
    public LinearLayout homeInjuryLayout;
    public boolean dataLoaded;
    public TextView homeTeamTotalCountText;
    public LinearLayout awayInjuryLayout;
    public TextView awayTeamHomeCountText;
    public TextView awayTeamAwayCountText;
    public TextView awayTeamTotalCountText;
    public MatchEntry matchEntry;
    public LinearLayout goalDistributionLayout;
    public LinearLayout contentLayout;
    public LinearLayout futureScheduleLayout;
    public TextView goalDistributionTitleText;
    public LinearLayout homeFilterLayout;
    public TextView homeStatsText;
    public LinearLayout awayFilterLayout;
    public RecyclerView goalRecycler;
    public TextView awayStatsText;
    public LinearLayout historyFilterLayout;
    public LinearLayout halfFullLayout;
    public LinearLayout winLayout;
    public TextView halfFullHomeTitleText;
    public ProgressBar homeWinProgress;
    public TextView halfFullAwayTitleText;
    public ProgressBar drawProgress;
    public ProgressBar awayWinProgress;
    public OkHttpConnect httpConnect;
    public int pageSize = 10;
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
        showHalfFullCounts(homeStats, homeSample, homeTeamHomeCountText, homeTeamAwayCountText, homeTeamTotalCountText);
        showHalfFullCounts(awayStats, awaySample, awayTeamHomeCountText, awayTeamAwayCountText, awayTeamTotalCountText);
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
        return data.findAllIntegral(list, teamId);
    }

    /**
     * Does nothing when rows is null, the position is out of range or no match is bound yet. A row
     * whose parsed id is not positive shows a toast instead of navigating.
     */
    private void openMatch(@Nullable List<List<String>> rows, int position) {
        if (rows != null && position >= 0 && position < rows.size() && matchEntry != null) {
            int matchId = ActivityVideo.parseMatchId(rows.get(position));
            if (matchId <= 0) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), getString(com.live.shuoqiudi.R.string.app_i18n_0367), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // The row is the match already on screen
            if (matchId == matchEntry.id && getActivity() instanceof ActivityVideo) {
                ((ActivityVideo) getActivity()).refreshCurrent();
                return;
            }
            // requireActivity is reached only after the guards above. The two empty strings are
            // passed through unchanged.
            ActivityVideo.start(requireActivity(), matchEntry.type, matchId, "", "");
        }
    }

    public static LinearLayout getAwayFilterLayout(FragmentMatchFootballData data) {
        return data.awayFilterLayout;
    }

    public static DataIntegralAdapter.IntegralData accessFindAwayIntegral(FragmentMatchFootballData data,
            List<TabFootballDataBean.DataBeanX.TableBean.DataBean.AwayBeanXXXX> list, int teamId) {
        return data.findAwayIntegral(list, teamId);
    }

    public static LinearLayout getHistoryFilterLayout(FragmentMatchFootballData data) {
        return data.historyFilterLayout;
    }

    public static DataIntegralAdapter.IntegralData accessFindHomeIntegral(FragmentMatchFootballData data,
            List<TabFootballDataBean.DataBeanX.TableBean.DataBean.HomeBeanXXXX> list, int teamId) {
        return data.findHomeIntegral(list, teamId);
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
        return data.homeInjuryLayout;
    }

    public static boolean accessIsGoalDistributionComplete(FragmentMatchFootballData data,
            TabFootballDataBean.DataBeanX.GoalDistributionBean bean) {
        return data.isGoalDistributionComplete(bean);
    }

    public static LinearLayout getAwayInjuryLayout(FragmentMatchFootballData data) {
        return data.awayInjuryLayout;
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
        data.requestData();
    }

    public static List<List<String>> getHeadToHeadMatches(FragmentMatchFootballData data) {
        return data.headToHeadMatches;
    }

    public static void accessRefreshHistory(FragmentMatchFootballData data) {
        data.refreshHistory();
    }

    public static MatchEntry getMatchEntry(FragmentMatchFootballData data) {
        return data.matchEntry;
    }

    public static void accessRefreshRecent(FragmentMatchFootballData data) {
        data.refreshRecent();
    }

    public static OkHttpConnect getHttpConnect(FragmentMatchFootballData data) {
        return data.httpConnect;
    }

    public static void accessRefreshFuture(FragmentMatchFootballData data) {
        data.refreshFuture();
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
}
