package com.live.shuoqiudi.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.TabFootballDataBean;
import com.live.shuoqiudi.httpServer.OkHttpConnect;
import com.live.shuoqiudi.ui.activity.WebViewActivity;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.DataTransferAdapter;
import com.live.shuoqiudi.ui.adapter.DataWinAdapter;
import com.live.shuoqiudi.utils.FanYiUtils;
import java.util.List;

public class FragmentMatchFootballData extends FragmentBase
        implements OkHttpConnect.FeatureCallback, View.OnClickListener {

    public TabFootballDataBean footballData;

    public DataWinAdapter winAdapter;

    public TextView menuTab1, menuTab2, menuTab3, menuTab4, menuTab5, menuTab6, menuTab7;
    public TextView statsTab1, statsTab2, statsTab3, statsTab4;
    public TextView homeTotalText, homeStatCell1, homeStatCell2, homeStatCell3, homeStatCell4, homeStatCell5, homeStatCell6;
    public TextView awayTotalText, awayStatCell1, awayStatCell2, awayStatCell3, awayStatCell4, awayStatCell5, awayStatCell6;
    public TextView homeRowCell1, homeRowCell2, homeRowCell3, homeRowCell4, homeRowCell5, homeRowCell6;
    public TextView awayRowCell1, awayRowCell2, awayRowCell3, awayRowCell4, awayRowCell5, awayRowCell6;

    public TextView awayTeamName;
    public TextView homeTeamName;

    // 主客队 logo
    public ImageView homeLogo;
    public ImageView awayLogo;
    public ImageView iconImage;

    // 滚动控制
    public NestedScrollView scrollView;

    public LinearLayout transferSection;
    public LinearLayout awayTransferGroup;
    public LinearLayout homeTransferGroup;
    public LinearLayout homeInLayout, homeOutLayout, awayInLayout, awayOutLayout;
    public DataTransferAdapter homeInAdapter, homeOutAdapter, awayInAdapter, awayOutAdapter;
    public TextView transferEmptyText;

    public BaseRecyclerAdapter<Integer> firstNumberAdapter, secondNumberAdapter;
    public RecyclerView recyclerView;
    public BaseRecyclerAdapter<ComparePointsRankingItem> pointsRankingAdapter;
    public LinearLayoutManager primaryLayoutManager, secondaryLayoutManager;

    public TextView headerText, titleText, subtitleText, captionText, labelText, noteText, footerText;
    public LinearLayout containerLayout, headerLayout, contentLayout, footerLayout, summaryLayout, detailLayout, listLayout;
    public LinearLayout panelLayout, groupLayout, wrapperLayout, blockLayout, boxLayout, bodyLayout;
    public View dividerView, spacerView;

    public MatchEntry matchEntry;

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
        if (transferSection == null) return;

        if(FanYiUtils.isEnabled()) {
            transferSection.setVisibility(View.GONE);
            clearTransferLists();
            return;
        }

        if (bean == null) {
            transferSection.setVisibility(View.GONE);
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
            transferSection.setVisibility(View.GONE);
            clearTransferLists();
            return;
        }

        // A team's whole group is shown if it has either incoming or outgoing transfers. Each
        // in/out block is then toggled on its own below.
        boolean hasA = hasHomeIn || hasHomeOut;
        boolean hasB = hasAwayIn || hasAwayOut;

        transferSection.setVisibility(View.VISIBLE);

        // 数据存在时隐藏转会空view
        if (transferEmptyText != null) {
            transferEmptyText.setVisibility(View.GONE);
        }


        // 有数据才绑定比赛信息（转会相关）
        bindMatchHeader();


        // A 组整组显示
        if (homeTransferGroup != null) {
            homeTransferGroup.setVisibility(hasA ? View.VISIBLE : View.GONE);
        }
        // B 组整组显示
        if (awayTransferGroup != null) {
            awayTransferGroup.setVisibility(hasB ? View.VISIBLE : View.GONE);
        }

        // A 区
        updateTransferSection(homeInLayout, homeInAdapter, hi, hasHomeIn);
        updateTransferSection(homeOutLayout, homeOutAdapter, ho, hasHomeOut);
        // B 区
        updateTransferSection(awayInLayout, awayInAdapter, ai, hasAwayIn);
        updateTransferSection(awayOutLayout, awayOutAdapter, ao, hasAwayOut);

        refreshCompareSection();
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

        List<List<String>> hr = filterTeamRows(h.getHome(), true);
        List<List<String>> ar = filterTeamRows(h.getAway(), false);

        winAdapter.setItems(buildWinRateList(hr, ar));
    }

    public final void bindMatchHeader() {
        if (matchEntry == null) return;

        if (homeTeamName != null) {
            homeTeamName.setText(TextUtils.isEmpty(matchEntry.hteam_name) ? "" : matchEntry.hteam_name);
        }
        if (awayTeamName != null) {
            awayTeamName.setText(TextUtils.isEmpty(matchEntry.ateam_name) ? "" : matchEntry.ateam_name);
        }

        // Glide.with(Fragment) needs the fragment to be attached, so logo loading stops here when
        // it is not. The names above are still set.
        if (!isAdded()) return;
        if (homeLogo != null) {
            if (!TextUtils.isEmpty(matchEntry.hteam_logo)) {
                Glide.with(this).load(matchEntry.hteam_logo).into(homeLogo);
            } else {
                homeLogo.setImageResource(R.mipmap.ic_launcher_logo);
            }

            // The listener is reassigned on every bind, replacing the earlier one rather than
            // adding a second.
            homeLogo.setOnClickListener(v -> onHomeTeamClick(v));
        }

        if (awayLogo != null) {
            if (!TextUtils.isEmpty(matchEntry.ateam_logo)) {
                Glide.with(this).load(matchEntry.ateam_logo).into(awayLogo);
            } else {
                awayLogo.setImageResource(R.mipmap.ic_launcher_logo);
            }

            awayLogo.setOnClickListener(v -> onAwayTeamClick(v));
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
        scrollView.postDelayed(() -> resetScrollState(), 400);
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

            if (isTargetHome) stats.homeCount++;

            // The result indexes a 9-slot array, so calculatePoints must return 0..8. Any other
            // value throws ArrayIndexOutOfBoundsException.
            int result = calculatePoints(halfScore, fullScore, isTargetHome);
            // 目标队为主队时计入主场统计，否则计入客场统计
            if (isTargetHome) {
                stats.homeResults[result]++;
            } else {
                stats.awayResults[result]++;
            }
        }
        return stats;
    }

    /** 半全场统计：主场场次及主/客场各结果计数 */
    public static final class HalfFullStats {
        public int homeCount;
        public final int[] homeResults = new int[9];
        public final int[] awayResults = new int[9];

        private HalfFullStats() {}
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
        if (homeTotalText != null) {
            homeTotalText.setText("0");
        }
        TextView[] homeCells = {homeStatCell1, homeStatCell2, homeStatCell3, homeStatCell4, homeStatCell5, homeStatCell6};
        for (TextView cell : homeCells) {
            if (cell != null) {
                cell.setText("0");
                cell.setBackgroundColor(-8528677);
            }
        }

        if (awayTotalText != null) {
            awayTotalText.setText("0");
        }
        TextView[] awayCells = {awayStatCell1, awayStatCell2, awayStatCell3, awayStatCell4, awayStatCell5, awayStatCell6};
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

        if (this.homeInLayout != null) this.homeInLayout.setVisibility(View.GONE);
        if (this.homeOutLayout != null) this.homeOutLayout.setVisibility(View.GONE);
        if (this.awayInLayout != null) this.awayInLayout.setVisibility(View.GONE);
        if (this.awayOutLayout != null) this.awayOutLayout.setVisibility(View.GONE);

        if (this.homeTransferGroup != null) this.homeTransferGroup.setVisibility(View.GONE);
        if (this.awayTransferGroup != null) this.awayTransferGroup.setVisibility(View.GONE);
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
        if (statsTab1 == null || statsTab2 == null || statsTab3 == null || statsTab4 == null) return;

        int main = getResources().getColor(R.color.main_color);
        int font = getResources().getColor(R.color.font11);

        statsTab1.setBackgroundResource(index == 1 ? R.drawable.bg_data_green_orner : R.color.transparent);
        statsTab1.setTextColor(index == 1 ? main : font);

        statsTab2.setBackgroundResource(index == 2 ? R.drawable.bg_data_green_orner : R.color.transparent);
        statsTab2.setTextColor(index == 2 ? main : font);

        statsTab3.setBackgroundResource(index == 3 ? R.drawable.bg_data_green_orner : R.color.transparent);
        statsTab3.setTextColor(index == 3 ? main : font);

        statsTab4.setBackgroundResource(index == 4 ? R.drawable.bg_data_green_orner : R.color.transparent);
        statsTab4.setTextColor(index == 4 ? main : font);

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
        if (menuTab1 == null || menuTab2 == null || menuTab3 == null || menuTab4 == null || menuTab5 == null || menuTab6 == null || menuTab7 == null) {
            return;
        }

        int main = getResources().getColor(R.color.main_color);
        int font = getResources().getColor(R.color.font11);

        menuTab1.setBackgroundResource(index == 1 ? R.drawable.bg_data_green_orner : R.color.transparent);
        menuTab1.setTextColor(index == 1 ? main : font);

        menuTab2.setBackgroundResource(index == 2 ? R.drawable.bg_data_green_orner : R.color.transparent);
        menuTab2.setTextColor(index == 2 ? main : font);

        menuTab3.setBackgroundResource(index == 3 ? R.drawable.bg_data_green_orner : R.color.transparent);
        menuTab3.setTextColor(index == 3 ? main : font);
        menuTab4.setBackgroundResource(index == 4 ? R.drawable.bg_data_green_orner : R.color.transparent);
        menuTab4.setTextColor(index == 4 ? main : font);

        menuTab5.setBackgroundResource(index == 5 ? R.drawable.bg_data_green_orner : R.color.transparent);
        menuTab5.setTextColor(index == 5 ? main : font);

        menuTab6.setBackgroundResource(index == 6 ? R.drawable.bg_data_green_orner : R.color.transparent);
        menuTab6.setTextColor(index == 6 ? main : font);

        menuTab7.setBackgroundResource(index == 7 ? R.drawable.bg_data_green_orner : R.color.transparent);
        menuTab7.setTextColor(index == 7 ? main : font);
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

}
