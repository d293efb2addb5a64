package com.live.shuoqiudi.ui.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.TabFootballDataBean;
import com.live.shuoqiudi.httpServer.OkHttpConnect;
import com.live.shuoqiudi.ui.activity.WebViewActivity;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.DataFootballAdapter;
import com.live.shuoqiudi.ui.adapter.DataHurtAdapter;
import com.live.shuoqiudi.ui.adapter.DataIntegralAdapter;
import com.live.shuoqiudi.ui.adapter.DataScheduleAdapter;
import com.live.shuoqiudi.ui.adapter.DataTransferAdapter;
import com.live.shuoqiudi.widget.MyNoBarListView;
import java.util.List;

/**
 * Fragment for a match's football data. It takes OkHttp feature callbacks and view clicks. The
 * static accessors let other classes read and set its fields through an instance.
 */
public class FragmentMatchFootballData extends FragmentBase implements OkHttpConnect.FeatureCallback, View.OnClickListener {
    public TextView awayWinText2;
    public DataIntegralAdapter awayIntegralAdapter;
    public BaseRecyclerAdapter<Integer> awayGoalAdapter;
    public DataScheduleAdapter awayScheduleAdapter;
    public RecyclerView comparePointsRecycler2;
    public DataHurtAdapter hurtAdapter;
    public BaseRecyclerAdapter<Integer> awayResultAdapter;
    public TabFootballDataBean footballData;
    public DataTransferAdapter awayInAdapter;
    public BaseRecyclerAdapter<Integer> firstBarAdapter;
    public DataTransferAdapter awayOutAdapter;
    public LinearLayoutManager layoutManager;
    public DataTransferAdapter homeInAdapter;
    public DataTransferAdapter homeOutAdapter;
    public BaseRecyclerAdapter<Integer> assistAdapter;
    public LinearLayout awayTeamLayout;
    public LinearLayout awayRecentList;
    public LinearLayout integralAwayContainer;
    public LinearLayout awayHistoryContainer;
    public LinearLayout injuryLayout;
    public TextView awayDrawText2;
    public TextView awayLossText2;
    public TextView awayTeamText;
    public TextView dateText;
    public ImageView awayLogoImage;
    public LinearLayout headerLayout;
    public LinearLayout formLayout;
    public TextView homeCell3;
    public TextView homeCell4;
    public LinearLayout formAwayLayout;
    public TextView awayCell1;
    public MyNoBarListView homeListView;
    public MatchEntry matchEntry;
    public TextView awayCell2;
    public ImageView awayIcon;
    public TextView awayCell3;
    public TextView awayCell4;
    public TextView awayCell6;
    public LinearLayout filterLayoutD;
    public TextView homeCell6;
    public MyNoBarListView awayListView2;
    public LinearLayout compareCheckSubLayout2;
    public LinearLayout integralRankingCollapseLayout;
    public LinearLayout aboveTeamLayout;
    public LinearLayout section1Layout;
    public LinearLayout section2Layout;
    public LinearLayout section3Layout;
    public LinearLayout awayInjuryLayout;
    public LinearLayout bottomTeamLayout;
    public RecyclerView goalCompareRecycler;
    public LinearLayout section5Layout;
    public LinearLayout lineupLayout;
    public TextView awayRankText;
    public LinearLayout headToHeadLayout;
    public LinearLayout compareAnchor1;
    public TextView filterTab1;
    public TextView awayStatsText;
    public TextView filterTab3;
    public LinearLayout goalDistributionTitle;
    public CheckBox awayCheckBox2;
    public ProgressBar historyProgressBar2;
    public TextView awayScoreText;
    public TextView goalText;
    public TextView awayGoalsText;
    public TextView awayGoalsTextTwo;
    public TextView awayFormText;
    public TextView awayRecentText;
    public TextView awayAssistText;
    public TextView awayTotalText;
    public DataFootballAdapter awayAdapter;
    /**
     * These flags start true, so the collapsible sections begin expanded.
     */
    public boolean expanded = true;
    public boolean sectionTenExpanded = true;
    public final int[] homeLocation = new int[2];
    public final int[] awayLocation = new int[2];
    public boolean historyExpanded = true;
    public int scrollY = 0;

    public static TextView getFilterTab1(FragmentMatchFootballData instance) {
        return instance.filterTab1;
    }

    public static TextView getAwayStatsText(FragmentMatchFootballData instance) {
        return instance.awayStatsText;
    }

    /**
     * An id that is not above zero never matches. Two rows whose ids both resolve to zero are
     * therefore not treated as the same team. Only column 6 of the row is compared.
     */
    public static boolean isSameTeam(List<String> row, String currentTeamId) {
        long currentId = parseLongOrZero(currentTeamId);
        if (currentId <= 0) return false;
        return currentId == parseLongOrZero(getRowValue(row, 6));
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
        return instance.awayTotalText;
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
        return instance.assistAdapter;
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
        return instance.awayGoalAdapter;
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
     * The value is written to sectionTenExpanded.
     */
    public static void setFirstLoad(FragmentMatchFootballData instance, boolean firstLoad) {
        instance.sectionTenExpanded = firstLoad;
    }
}
