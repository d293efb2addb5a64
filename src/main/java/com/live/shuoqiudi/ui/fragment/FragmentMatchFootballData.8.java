package com.live.shuoqiudi.ui.fragment;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.TabFootballDataBean;
import com.live.shuoqiudi.httpServer.OkHttpConnect;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.SmartViewHolder;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.widget.MyNoBarListView;
import com.live.shuoqiudi.widget.tablayout.SegmentTabLayout;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

// Football match data fragment: view bindings and setup for the comparison, injury, schedule,
// history, performance and transfer sections, plus the handling of the data response.
public class FragmentMatchFootballData extends FragmentBase implements OkHttpConnect.FeatureCallback, View.OnClickListener {

    public LinearLayout halfFullContent;
    public LinearLayout halfFullCollapse;
    public LinearLayout halfFullExpand;
    public RecyclerView firstBarRecycler;
    public TextView halfFullCollapseText;
    public BaseRecyclerAdapter<Integer> firstBarAdapter;
    public TextView halfFullExpandText;
    public LinearLayoutManager firstBarLayoutManager;
    public LinearLayout injuryContent;
    public LinearLayout injuryCollapse;
    public TabFootballDataBean footballData;
    public LinearLayout injuryExpand;
    public TextView injuryCollapseText;
    public MyNoBarListView historyListView;
    public TextView injuryExpandText;
    public ImageView refreshIcon;
    public LinearLayout goalSectionLayout;
    public View firstBarDivider;
    public TextView emptyStateView;
    public LinearLayout goalLayout;
    public View bottomDivider;
    public LinearLayout goalDistributionContainer;
    public RecyclerView detailRecycler;
    public LinearLayout recentScheduleContent;
    public TextView homeGoalsText;
    public LinearLayout recentScheduleCollapse;
    public TextView awayTitleText;
    public LinearLayout recentScheduleExpand;
    public LinearLayout errorLayout;
    public TextView recentScheduleCollapseText;
    public ImageView backButton;
    public TextView recentScheduleExpandText;
    public FrameLayout contentFrame;
    public LinearLayoutManager detailLayoutManager;
    public NestedScrollView scrollView;
    public LinearLayoutManager injuryLayoutManager;
    public SegmentTabLayout segmentTabs;
    public LinearLayout comparePointsContent;
    public LinearLayout headerLayout;
    public LinearLayout comparePointsCollapse;
    public LinearLayout footerLayout;
    public LinearLayout comparePointsExpand;
    public TextView comparePointsCollapseText;
    public TextView clearLoadingPending;
    public LinearLayout compareHistoryContent;
    public LinearLayout aboveTeamLayout;
    public TextView titleText1;
    public LinearLayout awayTeamLayout;
    public TextView compareHistoryCollapseText;
    public TextView awayRankText;
    public LinearLayout rootLayout;
    public TextView titleText2;
    public MyNoBarListView awayListView;
    public LinearLayout playerLayout;
    public LinearLayout comparePerformanceCollapse;
    public LinearLayout bottomTeamLayout;
    public LinearLayout compareLayout;
    public RecyclerView comparePointsRecycler2;
    public TextView comparePerformanceCollapseText;
    public LinearLayout detailLayout;
    public BaseRecyclerAdapter<ComparePointsRankingItem> comparePointsAdapter2;
    public TextView comparePerformanceExpandText;
    public LinearLayoutManager comparePointsLayoutManager2;
    public TextView homeTeamText;
    public LinearLayout historyContent;
    public LinearLayout historyCollapseText;
    public LinearLayout menuLayout;
    public LinearLayout historyExpand;
    public CheckBox homeFilterCheck;
    public TextView historyCollapseText_text;
    public TextView awayTeamText;
    public CheckBox awayFilterCheck;
    public TextView goalDistributionText;
    public LinearLayout recentPerformanceContent;
    public TextView homeFormText;
    public LinearLayout recentPerformanceCollapse;
    public TextView awayFormText;
    public LinearLayout recentPerformanceExpand;
    public TextView recentPerformanceCollapseText;
    public TextView tabText;
    public TextView recentPerformanceExpandText;
    /**
     * These counters all start at 10; refreshSectionSix starts at 0.
     */
    public int awayLimit = 10;
    public int awayLimit2 = 10;
    public int pageSizeTwo = 10;
    public int refreshSectionSix = 0;
    /**
     * The array is final and keeps its length of 2; its entries can be overwritten in place.
     */
    public final int[] awayLocation = new int[2];

    public final void initCompareViews(View rootView) {
        // 对比 - 积分排名（可展开折叠）
        comparePointsContent = rootView.findViewById(R.id.ll_compare_points_ranking_content);
        comparePointsCollapse = rootView.findViewById(R.id.ll_compare_points_ranking_collapse);
        comparePointsExpand = rootView.findViewById(R.id.ll_compare_points_ranking_expand);
        comparePointsCollapseText = rootView.findViewById(R.id.tv_compare_points_ranking_collapse);
        // clearLoadingPending holds the expand label of the points-ranking section.
        clearLoadingPending = rootView.findViewById(R.id.tv_compare_points_ranking_expand);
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
        // aboveTeamLayout and awayTeamLayout hold the collapse and expand toggles of the compare
        // history section.
        this.aboveTeamLayout = (LinearLayout) rootView.findViewById(R.id.ll_compare_history_collapse);
        this.awayTeamLayout = (LinearLayout) rootView.findViewById(R.id.ll_compare_history_expand);
        compareHistoryCollapseText = rootView.findViewById(R.id.tv_compare_history_collapse);
        // awayRankText holds the history section's expand label.
        awayRankText = rootView.findViewById(R.id.tv_compare_history_expand);
        if (this.aboveTeamLayout != null) {
            this.aboveTeamLayout.setOnClickListener(this);
        }
        if (this.awayTeamLayout != null) {
            this.awayTeamLayout.setOnClickListener(this);
        }

        // 对比 - 近期战绩（可展开折叠）
        playerLayout = (LinearLayout) rootView.findViewById(R.id.ll_compare_performance_content);
        this.comparePerformanceCollapse = (LinearLayout) rootView.findViewById(R.id.ll_compare_performance_collapse);
        this.bottomTeamLayout = (LinearLayout) rootView.findViewById(R.id.ll_compare_performance_expand);
        comparePerformanceCollapseText = rootView.findViewById(R.id.tv_compare_performance_collapse);
        comparePerformanceExpandText = rootView.findViewById(R.id.tv_compare_performance_expand);
        if (this.comparePerformanceCollapse != null) {
            this.comparePerformanceCollapse.setOnClickListener(this);
        }
        if (this.bottomTeamLayout != null) {
            this.bottomTeamLayout.setOnClickListener(this);
        }

        // Initialize complex compare modules
        initCompareRanking();
        initCompareHistory();
        initComparePerformance();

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

                    // The last item takes its width from index 1 of getHomeLocation and every
                    // other item from index 0. A width of 0 or less leaves the item's layout width
                    // unchanged.
                    int width = position == getItemCount() - 1
                            ? getHomeLocation(FragmentMatchFootballData.this)[1]
                            : getHomeLocation(FragmentMatchFootballData.this)[0];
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
                    if (getFootballRecycler(FragmentMatchFootballData.this).getWidth() <= 0 || getRankAdapter(FragmentMatchFootballData.this) == null) {
                        return;
                    }
                    // The listener removes itself before refreshing, so refreshContent runs once
                    // per successful check, not on every later layout pass.
                    getFootballRecycler(FragmentMatchFootballData.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    refreshContent(FragmentMatchFootballData.this);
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
        animator.setDuration(1200);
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
        emptyStateView = rootView.findViewById(R.id.tv_detail_injury_empty);
        if (emptyStateView != null) {
            emptyStateView.setText(FanYiUtils.translate("match_no_injury_detail", getString(R.string.app_i18n_0436)));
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
        goalSectionLayout = rootView.findViewById(R.id.ll_detail_transfer_content);
        goalLayout = rootView.findViewById(R.id.ll_detail_transfer_collapse);
        goalDistributionContainer = rootView.findViewById(R.id.ll_detail_transfer_expand);
        homeGoalsText = rootView.findViewById(R.id.tv_detail_transfer_collapse);
        awayTitleText = rootView.findViewById(R.id.tv_detail_transfer_expand);
        if (goalLayout != null) {
            goalLayout.setOnClickListener(this);
        }
        if (goalDistributionContainer != null) {
            goalDistributionContainer.setOnClickListener(this);
        }

        // Initialize complex detail modules
        initInjurySection();
        initRecentScheduleSection();
        initHistorySection();
        initRecentPerformanceSection();
        initHalfFullSection();
        initTransferSection();
    }

    /**
     * A plain row holder for the points-ranking list. homeProgress and awayProgress are read
     * against a bar max of 100.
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
                    startProgressAnimation(FragmentMatchFootballData.this, pbHome, item.homeProgress);
                    pbAway.setMax(100);
                    startProgressAnimation(FragmentMatchFootballData.this, pbAway, item.awayProgress);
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
            getActivity().runOnUiThread(() -> finishRefresh());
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

}
