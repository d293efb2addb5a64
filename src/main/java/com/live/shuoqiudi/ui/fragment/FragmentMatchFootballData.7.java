package com.live.shuoqiudi.ui.fragment;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.TabFootballDataBean;
import com.live.shuoqiudi.httpServer.OkHttpConnect;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.SmartViewHolder;
import com.live.shuoqiudi.widget.MyNoBarListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the match data comparison sections. Each init method looks up its own views and returns
 * early when its recycler is absent from the inflated layout, which leaves that section's adapter
 * null; the layout listeners check for this before doing any work.
 */
public class FragmentMatchFootballData extends FragmentBase implements OkHttpConnect.FeatureCallback, View.OnClickListener {

    public TextView tvHistoryCompare2;
    public TextView tvHistoryCompare3;
    public TextView tvHistoryCompare4;
    public BaseRecyclerAdapter<Integer> compareDotAdapter;
    public LinearLayoutManager compareDotLayoutManager;
    public RecyclerView cyCompareGoal;
    public BaseRecyclerAdapter<Integer> awayAssistAdapter;
    public LinearLayoutManager goalCompareLayoutManager;
    public View lineCompareGoal;
    public RecyclerView comparePointsRecycler;
    public BaseRecyclerAdapter<ComparePointsRankingItem> comparePointsAdapter;
    public LinearLayoutManager comparePointsLayoutManager;
    public RecyclerView performanceTopRecycler;
    public ImageView imageView;
    public BaseRecyclerAdapter<Integer> awayResultAdapter;
    public LinearLayoutManager layoutManager;
    public RecyclerView injuryRecycler;
    public BaseRecyclerAdapter<Integer> awayBaseInfoAdapter;
    public LinearLayoutManager injuryLayoutManager;
    public TextView tvHomeScoreText;
    public TextView tvAwayAssistText;
    public LinearLayout contentLayout;
    public TextView tvAwayScoreAssistText;
    public MyNoBarListView dataListView;
    public LinearLayout historyCompareLayout;
    public LinearLayout performanceLayout;
    public LinearLayout homeLayout;
    public LinearLayout awayLayout;
    public LinearLayout tabLayout;
    public LinearLayout headerLayout;
    public TextView tvMatchText;
    public LinearLayout emptyLayout;
    public RecyclerView cyCompareHistory;
    public LinearLayout footerLayout;
    public BaseRecyclerAdapter<ComparePointsRankingItem> historyCompareAdapter;
    public LinearLayoutManager historyCompareLayoutManager;
    public CheckBox homeFilterCheck;
    public ProgressBar pbHistoryCompare1;
    public TextView tvShowIncomplete;
    public CheckBox awayFilterCheck;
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
                        ? FragmentMatchFootballData.getAwayLocation(FragmentMatchFootballData.this)[1]
                        : FragmentMatchFootballData.getAwayLocation(FragmentMatchFootballData.this)[0];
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
                if (FragmentMatchFootballData.getMatchRecycler(FragmentMatchFootballData.this).getWidth() <= 0
                        || FragmentMatchFootballData.getAssistAdapter(FragmentMatchFootballData.this) == null) {
                    return;
                }
                FragmentMatchFootballData.getMatchRecycler(FragmentMatchFootballData.this).getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
                FragmentMatchFootballData.refreshContent(FragmentMatchFootballData.this);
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
                FragmentMatchFootballData.updateProgress(FragmentMatchFootballData.this, pbHome, item.homeProgress);
                pbAway.setMax(100);
                FragmentMatchFootballData.updateProgress(FragmentMatchFootballData.this, pbAway, item.awayProgress);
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
                int recyclerWidth = FragmentMatchFootballData.getInjuryRecycler(FragmentMatchFootballData.this).getWidth();
                if (recyclerWidth <= 0 || FragmentMatchFootballData.getTeamAdapter(FragmentMatchFootballData.this) == null) {
                    return;
                }
                FragmentMatchFootballData.getInjuryRecycler(FragmentMatchFootballData.this).getViewTreeObserver()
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
                FragmentMatchFootballData.setSelectedTab(FragmentMatchFootballData.this, itemWidth);
                // Dots that were already bound kept their old widths. Rebinding every position
                // applies the newly computed ones.
                FragmentMatchFootballData.getTeamAdapter(FragmentMatchFootballData.this).notifyItemRangeChanged(0,
                        FragmentMatchFootballData.getTeamAdapter(FragmentMatchFootballData.this).getItemCount());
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
                FragmentMatchFootballData.updateProgress(FragmentMatchFootballData.this, pbHome, item.homeProgress);
                pbAway.setMax(100);
                FragmentMatchFootballData.updateProgress(FragmentMatchFootballData.this, pbAway, item.awayProgress);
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
                int recyclerWidth = FragmentMatchFootballData.getTeamRecycler(FragmentMatchFootballData.this).getWidth();
                if (recyclerWidth <= 0 || FragmentMatchFootballData.getPlayerAdapter(FragmentMatchFootballData.this) == null) {
                    return;
                }
                FragmentMatchFootballData.getTeamRecycler(FragmentMatchFootballData.this).getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
                // Ten dots share the width; the last dot takes the remainder.
                int totalDotWidth = recyclerWidth - itemSpacingDp * 9;
                int itemWidth = totalDotWidth / 10;
                int remainderWidth = totalDotWidth - itemWidth * 9;
                targetWidths[0] = itemWidth;
                targetWidths[1] = remainderWidth;
                FragmentMatchFootballData.getPlayerAdapter(FragmentMatchFootballData.this).notifyItemRangeChanged(0,
                        FragmentMatchFootballData.getPlayerAdapter(FragmentMatchFootballData.this).getItemCount());
                if (viewLine != null) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewLine.getLayoutParams();
                    params.setMarginStart(itemWidth / 2);
                    params.setMarginEnd(remainderWidth / 2);
                    viewLine.setLayoutParams(params);
                }
            }
        });
    }

    /**
     * One labelled row with display text for each side. The progress values are drawn against a
     * bar maximum of 100.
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
