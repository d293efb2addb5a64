package com.live.shuoqiudi.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.TabFootballDataBean;
import com.live.shuoqiudi.httpServer.OkHttpConnect;
import com.live.shuoqiudi.ui.activity.WebViewActivity;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.DataHurtAdapter;
import com.live.shuoqiudi.ui.adapter.DataTransferAdapter;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.widget.MyNoBarListView;
import com.live.shuoqiudi.widget.tablayout.SegmentTabLayout;
import com.live.shuoqiudi.widget.tablayout.listener.OnTabSelectListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.util.List;

import timber.log.Timber;

/**
 * 赛事详情里的「数据」Tab：SegmentTabLayout 切换「详情」与「对比」两个面板，各面板由可折叠的 Section 组成。
 */
public class FragmentMatchFootballData extends FragmentBase implements OkHttpConnect.FeatureCallback, View.OnClickListener {
    public LinearLayout halfFullContent;
    public TextView bottomTitle;
    public LinearLayout halfFullCollapse;
    public LinearLayout halfFullExpand;
    public RecyclerView firstBarRecycler;
    public TextView halfFullCollapseText;
    public BaseRecyclerAdapter<Integer> firstBarAdapter;
    public TextView halfFullExpandText;
    public LinearLayoutManager firstBarLayoutManager;
    public DataHurtAdapter homeHurtAdapter;
    public RecyclerView goalCompareRecycler;
    public LinearLayout injuryContent;
    public DataHurtAdapter awayHurtAdapter;
    public BaseRecyclerAdapter<Integer> goalCompareAdapter;
    public LinearLayout injuryCollapse;
    public TabFootballDataBean footballData;
    public LinearLayoutManager goalCompareLayoutManager;
    public LinearLayout injuryExpand;
    public List<List<String>> tableRows;
    public TextView injuryCollapseText;
    public TextView injuryExpandText;
    public LinearLayout transferContent;
    public View firstBarDivider;
    public TextView injuryEmptyText;
    public LinearLayout transferCollapseLayout;
    public View goalCompareDivider;
    public LinearLayout transferExpandLayout;
    public LinearLayout goalDistributionContent;
    public TextView transferCollapseText;
    public BaseRecyclerAdapter<ComparePointsRankingItem> comparePointsAdapter;
    public LinearLayout goalDistributionCollapse;
    public TextView transferExpandText;
    public LinearLayout goalDistributionExpand;
    public LinearLayout compareCheckSubLayout;
    public RecyclerView comparePointsRecycler;
    public TextView goalDistributionCollapseText;
    public ImageView arrowImage;
    public TextView awayHeaderText;
    public LinearLayout compareHistoryContentLayout;
    public TextView goalDistributionExpandText;
    public FrameLayout contentFrame;
    public NestedScrollView scrollView;
    public RecyclerView performanceTopRecycler;
    public RelativeLayout goalBarContainer;
    public BaseRecyclerAdapter<Integer> performanceTopAdapter;
    public View goalBarView;
    public boolean loadingPending;
    public LinearLayoutManager performanceTopLayoutManager;
    public LinearLayout goalTickRow;
    public SegmentTabLayout segmentTabs;
    public LinearLayout comparePointsContent;
    public LinearLayout pointsRankingContent;
    public LinearLayout detailLayout;
    public LinearLayout comparePointsCollapse;
    public LinearLayout pointsRankingCollapse;
    public LinearLayout compareLayout;
    public LinearLayout comparePointsExpand;
    public TabFootballDataBean.DataBeanX.GoalDistributionBean.GoalDistributionResultBean goalDistributionResult;
    public LinearLayout pointsRankingExpand;
    public View bottomBar;
    public TextView comparePointsCollapseText;
    public TextView pointsRankingCollapseText;
    public View menuContainer;
    public TextView comparePointsExpandText;
    public TextView pointsRankingExpandText;
    public View compareMenuContainer;
    public View compareCloseView;
    public LinearLayout compareHistoryContent;
    public LinearLayout compareAnchor1;
    public LinearLayout compareHistoryCollapse;
    public LinearLayout compareAnchor2;
    public LinearLayout compareHistoryExpand;
    public LinearLayout compareAnchor3;
    public TextView compareHistoryCollapseText;
    public MatchEntry matchEntry;
    public LinearLayout compareAnchor4;
    public TextView compareHistoryExpandText;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout contentLayout;
    public TextView goalText;
    public MyNoBarListView matchListView;
    public LinearLayout compareExtraLayout;
    public LinearLayout recentPerformanceContent;
    public TextView emptyStateView;
    public LinearLayout homeInjuryLayout;
    public LinearLayout recentPerformanceCollapse;
    public LinearLayout awayInjuryLayout;
    public LinearLayout recentPerformanceExpand;
    public TextView recentPerformanceCollapseText;
    public TextView recentPerformanceExpandText;
    public LinearLayout historyContent;
    public LinearLayout historyCollapseLayout;
    public LinearLayout historyExpandLayout;
    public TextView historyCollapseText;
    public TextView historyExpandText;
    public TextView injuryCountText;
    public LinearLayout playerLayout;
    public TextView awayGoalsText;
    public LinearLayout playerCollapse;
    public LinearLayout playerExpand;
    public TextView playerCollapseText;
    public TextView awayGoalsTextTwo;
    public TextView playerExpandText;
    public TextView awayFormText;
    /**
     * Every collapsible section starts expanded.
     */
    public boolean transferExpanded = true;
    public boolean pointsRankingExpanded = true;
    public int pageSize = 10;
    public int pageSizeTwo = 10;
    public int currentPosition = 0;
    // 首/末项宽度，供分隔线与条目对齐
    public final int[] firstBarItemWidths = new int[2];
    /**
     * Same layout as firstBarItemWidths: index 0 holds the regular item width, index 1 the last
     * item's width.
     */
    public final int[] goalCompareItemWidths = new int[2];
    public boolean comparePointsExpanded = true;
    public boolean compareHistoryExpanded = true;
    public boolean recentPerformanceExpanded = true;
    public boolean historyExpanded = true;
    public boolean playerExpanded = true;
    public boolean halfFullExpanded = true;
    public boolean injuryExpanded = true;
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
        compareAnchor3 = (LinearLayout) contentView.findViewById(R.id.compare_layout3);
        compareAnchor4 = (LinearLayout) contentView.findViewById(R.id.compare_layout4);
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
                        FragmentMatchFootballData.showDetailTab(FragmentMatchFootballData.this);
                    } else {
                        FragmentMatchFootballData.showCompareTab(FragmentMatchFootballData.this);
                    }
                }
            });
        }
        initSectionTitles();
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
        return targetTeamId > 0L && targetTeamId == parseLongOrZero(getRowValue(row, homeTeamList ? 6 : 8));
    }

    @Override
    public void onFirstVisible() {
        // Data loads the first time the tab becomes visible, not when the fragment is created.
        initData();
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
        View goalRecycler = goalCompareRecycler;
        if (goalRecycler != null && goalCompareAdapter != null && goalCompareDivider != null) {
            int width = goalRecycler.getWidth();
            int itemCount = goalCompareAdapter.getItemCount();
            if (width > 0 && itemCount > 1) {
                goalCompareDivider.setVisibility(View.VISIBLE);
                int itemWidth = width / itemCount;
                int lastItemWidth = width - (itemCount - 1) * itemWidth;
                int[] widths = goalCompareItemWidths;
                widths[0] = itemWidth;
                widths[1] = lastItemWidth;
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) goalCompareDivider.getLayoutParams();
                layoutParams.setMarginStart(itemWidth / 2);
                layoutParams.setMarginEnd(lastItemWidth / 2);
                goalCompareDivider.setLayoutParams(layoutParams);
                goalCompareAdapter.notifyItemRangeChanged(0, itemCount);
            } else if (width > 0 && itemCount == 1) {
                goalCompareDivider.setVisibility(View.GONE);
                int[] widths = goalCompareItemWidths;
                widths[0] = width;
                widths[1] = width;
                goalCompareAdapter.notifyItemRangeChanged(0, itemCount);
            } else {
                goalCompareDivider.setVisibility(View.GONE);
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
        if (content != null && historyExpandLayout != null && historyCollapseLayout != null) {
            content.setVisibility(historyExpanded ? View.VISIBLE : View.GONE);
            historyExpandLayout.setVisibility(historyExpanded ? View.GONE : View.VISIBLE);
            historyCollapseLayout.setVisibility(historyExpanded ? View.VISIBLE : View.GONE);
            TextView collapseText = this.historyCollapseText;
            if (collapseText != null) {
                collapseText.setText(getString(R.string.app_i18n_0338));
            }
            TextView expandText = this.historyExpandText;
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
            View homeLayout = this.homeInjuryLayout;
            if (homeLayout != null) {
                homeLayout.setVisibility(View.GONE);
            }
            View awayLayout = this.awayInjuryLayout;
            if (awayLayout != null) {
                awayLayout.setVisibility(View.GONE);
            }
            DataHurtAdapter homeAdapter = homeHurtAdapter;
            if (homeAdapter != null) {
                homeAdapter.setData(null);
            }
            DataHurtAdapter awayAdapter = awayHurtAdapter;
            if (awayAdapter != null) {
                awayAdapter.setData(null);
            }
            return;
        }
        // With hasRows true, the empty text stays hidden even if both lists turn out empty. Each
        // side is shown only when its list is non-null and non-empty, but its adapter still
        // receives the list as given, null included.
        boolean homeHasRows = home != null && home.size() > 0;
        boolean awayHasRows = away != null && away.size() > 0;
        View homeLayout = this.homeInjuryLayout;
        if (homeLayout != null) {
            homeLayout.setVisibility(homeHasRows ? View.VISIBLE : View.GONE);
        }
        View awayLayout = this.awayInjuryLayout;
        if (awayLayout != null) {
            awayLayout.setVisibility(awayHasRows ? View.VISIBLE : View.GONE);
        }
        DataHurtAdapter homeAdapter = homeHurtAdapter;
        if (homeAdapter != null) {
            homeAdapter.setData(home);
        }
        DataHurtAdapter awayAdapter = awayHurtAdapter;
        if (awayAdapter != null) {
            awayAdapter.setData(away);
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
        applyGoalDistribution(goalDistributionResult);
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
            openMatchFromRow(footballData.getData().getRecent_match().getHome(), position);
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
            openMatchFromRow(footballData.getData().getRecent_match().getAway(), position);
        }
    }

    /** 按开始/结束分钟把进球分布条放到 0'~90' 刻度轴上；容器尚未完成布局时每 50ms 重试，最多 30 次 */
    public final void layoutGoalDistributionBar(final TabFootballDataBean.DataBeanX.GoalDistributionBean.GoalDistributionResultBean bean,
            final int attempt) {
        View container = goalBarContainer;
        if (container != null && goalBarView != null && bean != null) {
            int width = container.getWidth();
            // A zero width means the container has not been laid out yet. The retry re-enters
            // through updateGoalDistribution with attempt + 1, so retries stop after attempt 30,
            // about 1.5 s of 50 ms waits. After that the bar keeps whatever layout it last had.
            if (width <= 0) {
                if (attempt < 30) {
                    goalBarContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FragmentMatchFootballData.updateGoalDistribution(FragmentMatchFootballData.this, bean, attempt + 1);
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
                            FragmentMatchFootballData.updateGoalDistribution(FragmentMatchFootballData.this, bean, attempt + 1);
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
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) goalBarView.getLayoutParams();
            layoutParams.width = finalWidth;
            layoutParams.leftMargin = left;
            // The bar is placed only by leftMargin from the parent's left edge. Any right margin
            // from an earlier layout is cleared so it cannot squeeze the width.
            layoutParams.rightMargin = 0;
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            goalBarView.setLayoutParams(layoutParams);
            goalBarView.setVisibility(View.VISIBLE);
            goalBarView.requestLayout();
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
        if (transferAdapter.getData() != null && position < transferAdapter.getData().size()) {
            TabFootballDataBean.DataBeanX.FootballTransferRecordBean bean = (TabFootballDataBean.DataBeanX.FootballTransferRecordBean) transferAdapter.getData()
                    .get(position);
            if (bean != null) {
                openPlayerInfo(bean.getPlayer_id());
            }
        }
    }

    public final void updatePointsRankingSection() {
        View content = pointsRankingContent;
        if (content != null && pointsRankingExpand != null && pointsRankingCollapse != null) {
            content.setVisibility(pointsRankingExpanded ? View.VISIBLE : View.GONE);
            pointsRankingExpand.setVisibility(pointsRankingExpanded ? View.GONE : View.VISIBLE);
            pointsRankingCollapse.setVisibility(pointsRankingExpanded ? View.VISIBLE : View.GONE);
            TextView collapseText = this.pointsRankingCollapseText;
            if (collapseText != null) {
                collapseText.setText(getString(R.string.app_i18n_0338));
            }
            TextView expandText = this.pointsRankingExpandText;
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
}
