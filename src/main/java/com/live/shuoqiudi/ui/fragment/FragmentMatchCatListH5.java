/*
 * Shows one category's matches as a paged, pull-to-refresh list, with a horizontal date strip and
 * date dialog, a rotating rank banner, a search panel with saved history, pin-to-top rows and
 * in-place live updates. Every load path (first load, pull refresh, strip tap, dialog pick,
 * calendar click, load more) builds its request in requestMatchList, from either a copy of the
 * home filter request or catEntry's fields, and sends the response through getMatchList and
 * bindMatchList into HomeMatchListAdapter. These paths share mutable state: pickDate, searchName,
 * level, pageNum, currentPage, lastStartTime and catEntry's type, id and ishot. RxBus filter
 * events change that state before calling refreshMatchList. onCreate reads the arguments and
 * registers on RxBus, onInitView binds views and starts the first load, and onDestroy stops the
 * rank rotation and unregisters.
 */
package com.live.shuoqiudi.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.CatEntry;
import com.live.shuoqiudi.entity.HomeMatchFilterRequest;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.MatchListHomeResp;
import com.live.shuoqiudi.entity.MatchsNumber;
import com.live.shuoqiudi.entity.RankBean;
import com.live.shuoqiudi.enums.MatchStatus;
import com.live.shuoqiudi.event.EventCatMatchListRefresh;
import com.live.shuoqiudi.event.EventFilter;
import com.live.shuoqiudi.event.EventFinishHomeMatchList;
import com.live.shuoqiudi.event.EventFreshHomeMatchList;
import com.live.shuoqiudi.event.EventGetToken;
import com.live.shuoqiudi.event.EventSwitchMatchList;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.ui.activity.WebViewActivity;
import com.live.shuoqiudi.ui.adapter.HomeMatchListAdapter;
import com.live.shuoqiudi.ui.adapter.HomeMatchNumAdapter;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.SharedPreferencesUtil;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.widget.CenterLayoutManager;
import com.live.shuoqiudi.widget.ZFlowLayout;
import com.live.shuoqiudi.widget.dialog.DateDialog;
import com.live.shuoqiudi.widget.dialog.DialogLoading;
import com.pixplicity.sharp.OnSvgElementListener;
import com.pixplicity.sharp.Sharp;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.core.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

import timber.log.Timber;

/**
 * 类别比赛列表
 */
@SuppressLint("CheckResult")
public class FragmentMatchCatListH5 extends FragmentBase implements OnRefreshListener, OnLoadMoreListener, CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate. ARG_HOME_FILTER is only
     * present when the four-argument overload was used; otherwise filterRequest stays null and the
     * fragment uses the category request path.
     */
    public static final String ARG_ENTRY = "entry";
    public static final String ARG_TYPE = "type";
    public static final String ARG_POS = "pos";
    public static final String ARG_HOME_FILTER = "home_filter";
    /**
     * Rank banner period. rankRotateTask reposts itself after this delay and only advances
     * rankIndex when at least this long has passed since the last advance, so the banner changes
     * at most once every 3000 ms.
     */
    public static final long REFRESH_INTERVAL_MS = 3000L;

    /**
     * Full date list from getMatchesNumber, stored unfiltered. It stays null until the first
     * successful response, and showDatePicker uses that null to decide whether to fetch dates
     * before opening the dialog.
     */
    public List<MatchsNumber.DataBean> dateList;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * pageNum is reset to 1 by each fresh load and passed to its request. pageSize (20) is both
     * sent to the server and compared with the returned row count to decide whether more pages
     * exist.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    public LinearLayoutManager listLayoutManager;
    public HomeMatchListAdapter matchListAdapter;
    public CatEntry catEntry;
    /**
     * Set by showDatePicker(true) while dateList is still null, so that loadDateList opens the
     * date dialog once the first date response arrives; it is cleared as soon as dateList exists.
     */
    public boolean isPickDateOnLoad;
    /**
     * Read from ARG_TYPE. Values 0, 1 and 2 show the rank banner and hide the date bar. Value 4
     * starts hot mode and selects the hot flag in the category request. Any other value shows the
     * date bar.
     */
    public int entryType;
    /**
     * When non-null, requests go to getHomeMatchList with a copy of this object, the date bar
     * stays hidden, and refreshMatchData takes pickDate from its starttime instead of today's
     * date.
     */
    public HomeMatchFilterRequest filterRequest;
    /**
     * Start time for fresh loads. It is left empty for the all category (catEntry.id <= 0), both
     * on refresh and when today's strip item is tapped.
     */
    public String pickDate = "";       //选择日期

    /**
     * Date strip views: calendarRecycler lists the dates up to today through matchNumAdapter, and
     * calendarLayoutManager centres the selected one.
     */
    public RecyclerView calendarRecycler;
    public View emptyView;
    public CenterLayoutManager calendarLayoutManager;
    public HomeMatchNumAdapter matchNumAdapter;
    /**
     * Created lazily by showLoadingDialog and dismissed and dropped in onDestroy.
     */
    public DialogLoading loadingDialog = null;
    /**
     * Login token and user id, captured once in onCreate and sent with every list request; they
     * stay "" and 0 without a logged-in user.
     */
    public String token = "";
    public int userId;
    public RelativeLayout todayLayout;
    public ImageView todayIcon;
    public RelativeLayout dateSelectLayout;
    /**
     * Paging cursor for load more. Both values are overwritten from every response, and onLoadMore
     * requests ++currentPage with lastStartTime, so the server's reported page and start time
     * drive the next request rather than pageNum.
     */
    public String lastStartTime;
    public int currentPage = 1;

    /**
     * Rank banner views, filled by updateRankBanner from one rankList entry at a time.
     */
    public RelativeLayout rankLayout;
    public ImageView rankIcon;
    public TextView rankText;
    public TextView rankNameText;
    public TextView scoreText;
    public TextView pointsText;
    public TextView teamNameText;
    public ImageView teamLogoImage;
    /**
     * Rank entries shown one at a time. onRankLoaded replaces the whole list and never stores an
     * empty one, because an empty response hides the banner instead.
     */
    public List<RankBean.DataBean> rankList;
    public RelativeLayout headerView;
    /**
     * Search views: searchLayout is the history panel, searchContainer the outer search area whose
     * visibility decides whether loads send the typed keyword.
     */
    public ConstraintLayout searchLayout;
    public EditText searchEdit;
    public TextView goSearchText;

    public TextView searchHistoryTitle;                    //历史文本
    public LinearLayout clearHistoryLayout;                //清空按钮布局
    public ZFlowLayout searchHistoryFlow;                  //流式布局
    /**
     * Search keywords, newest first and without duplicates. submitSearch saves them as a JSON
     * array under "search_record_history", and the search filter reads them back from there.
     */
    public List<String> searchHistory = new ArrayList<>(); //历史

    /**
     * isHotMode decides whether the football and basketball filters send ishot 1 or -1. level and
     * searchName are sent as-is with every request; level becomes 1 only for the level-one filter
     * and -1 for the other filters.
     */
    public boolean isHotMode;
    public int level = -1;
    public String searchName = "";
    /**
     * indexImage is the score/index switch icon; searchEmptyLayout is shown when a search returns
     * nothing.
     */
    public ImageView indexImage;
    public LinearLayout searchEmptyLayout;
    public LinearLayout searchContainer;
    public LinearLayout searchHeaderLayout;
    /**
     * Position from ARG_POS. Any non-zero value lets loads show the date header; the value 1 also
     * makes the rank banner show the entry name instead of points for entry types 0 and 2.
     */
    public int initialPosition = 0;

    /**
     * Static read accessors used by the anonymous listeners and lambdas below. Each returns the
     * field as it is at call time, so before onInitView the view fields are null.
     */
    public static int getEntryType(FragmentMatchCatListH5 fragment) {
        return fragment.entryType;
    }

    public static View getEmptyView(FragmentMatchCatListH5 fragment) {
        return fragment.emptyView;
    }

    public static String getPickDate(FragmentMatchCatListH5 fragment) {
        return fragment.pickDate;
    }

    public static HomeMatchNumAdapter getMatchNumAdapter(FragmentMatchCatListH5 fragment) {
        return fragment.matchNumAdapter;
    }

    public static CenterLayoutManager getCalendarLayoutManager(FragmentMatchCatListH5 fragment) {
        return fragment.calendarLayoutManager;
    }

    public static RecyclerView getCalendarRecycler(FragmentMatchCatListH5 fragment) {
        return fragment.calendarRecycler;
    }

    public static RelativeLayout getHeaderView(FragmentMatchCatListH5 fragment) {
        return fragment.headerView;
    }

    public static HomeMatchListAdapter getMatchListAdapter(FragmentMatchCatListH5 fragment) {
        return fragment.matchListAdapter;
    }

    public static CatEntry getCatEntry(FragmentMatchCatListH5 fragment) {
        return fragment.catEntry;
    }

    public static EditText getSearchEdit(FragmentMatchCatListH5 fragment) {
        return fragment.searchEdit;
    }

    public static ConstraintLayout getSearchLayout(FragmentMatchCatListH5 fragment) {
        return fragment.searchLayout;
    }

    public static TextView getSearchHistoryTitle(FragmentMatchCatListH5 fragment) {
        return fragment.searchHistoryTitle;
    }

    public static LinearLayout getClearHistoryLayout(FragmentMatchCatListH5 fragment) {
        return fragment.clearHistoryLayout;
    }

    public static RelativeLayout getDateSelectLayout(FragmentMatchCatListH5 fragment) {
        return fragment.dateSelectLayout;
    }

    public static boolean isPickDateOnLoad(FragmentMatchCatListH5 fragment) {
        return fragment.isPickDateOnLoad;
    }

    public static int getPageNum(FragmentMatchCatListH5 fragment) {
        return fragment.pageNum;
    }

    public static int getPageSize(FragmentMatchCatListH5 fragment) {
        return fragment.pageSize;
    }

    public static LinearLayout getSearchContainer(FragmentMatchCatListH5 fragment) {
        return fragment.searchContainer;
    }

    public static ImageView getIndexImage(FragmentMatchCatListH5 fragment) {
        return fragment.indexImage;
    }

    public static int getInitialPosition(FragmentMatchCatListH5 fragment) {
        return fragment.initialPosition;
    }

    public static LinearLayout getSearchEmptyLayout(FragmentMatchCatListH5 fragment) {
        return fragment.searchEmptyLayout;
    }

    /**
     * 创建实例
     */
    public static FragmentMatchCatListH5 newInstance(CatEntry catEntry, int entryType, int pos) {
        // Packs the category, entry type and position into the arguments bundle so they are
        // restored when the system re-creates the fragment.
        FragmentMatchCatListH5 fragment = new FragmentMatchCatListH5();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTRY, catEntry);
        args.putInt(ARG_TYPE, entryType);
        args.putInt(ARG_POS, pos);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 创建实例（带首页筛选条件）
     */
    public static FragmentMatchCatListH5 newInstance(CatEntry catEntry, int entryType, int pos,
                                                     HomeMatchFilterRequest filterRequest) {
        // Same as the three-argument factory plus the home filter. Its presence switches the
        // fragment into filter mode, which hides the date strip and routes requests through
        // getHomeMatchList.
        FragmentMatchCatListH5 fragment = new FragmentMatchCatListH5();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTRY, catEntry);
        args.putInt(ARG_TYPE, entryType);
        args.putInt(ARG_POS, pos);
        args.putSerializable(ARG_HOME_FILTER, filterRequest);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here means the @Subscribe handlers below receive events from creation until
        // onDestroy unregisters, even before views exist; handlers that touch views assume
        // onInitView has already run.
        searchHistory.clear();
        RxBus.get().register(this);
        // A failure while reading the arguments, such as a bad cast, is only printed. The fragment
        // then continues with default fields, and if catEntry stayed null onInitView returns
        // early.
        try {
            if (getArguments() != null) {
                //调用的是newInstance方法传过来的参数
                catEntry = (CatEntry) getArguments().getSerializable(ARG_ENTRY);
                entryType = getArguments().getInt(ARG_TYPE);
                initialPosition = getArguments().getInt(ARG_POS);
                filterRequest = (HomeMatchFilterRequest) getArguments().getSerializable(ARG_HOME_FILTER);
                // Entry type 4 starts in hot mode with ishot 1. The level set here is overwritten
                // to -1 by onInitView for the same entry type before the first request is sent.
                if (entryType == 4){
                    catEntry.ishot = 1;
                    level = 1;
                    isHotMode = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a logged-in user the token stays "" and userId 0 for the fragment's whole
        // lifetime, since they are not read again.
        if (ServiceXQ.getInstance().getLoginUser() != null) {
            token = ServiceXQ.getInstance().getLoginUser().token;
            userId = ServiceXQ.getInstance().getLoginUser().id;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_cat_list_h5, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 清理排名轮播的 handler
        if (rankRotateTask != null) {
            handler.removeCallbacks(rankRotateTask);
        }
        if (handler != null) {
            handler = null;
        }
        RxBus.get().unregister(this);
        // 清理 loadingDialog 避免内存泄漏
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onInitView() {
        // Without a category nothing is bound: every view field stays null and no load starts, so
        // later callbacks that use views depend on this method having completed.
        if (catEntry == null) {
            return;
        }
        TextView tvNoData = (TextView) findView(R.id.tv_no_data);
        if (tvNoData != null) {
            // Both empty-state labels get the translated text for the "match_noData" key, falling
            // back to the string resource.
            tvNoData.setText(FanYiUtils.translate("match_noData",getString(R.string.app_i18n_0321)));
        }
        TextView tvNoData2 = (TextView) findView(R.id.tv_no_data2);
        if (tvNoData2 != null ) {
            tvNoData2.setText(FanYiUtils.translate("match_noData",getString(R.string.app_i18n_0321)));
        }
        calendarRecycler = (RecyclerView) findView(R.id.recycler_calendar);
        dateSelectLayout = (RelativeLayout) findView(R.id.rl_date_select);
        rankIcon = (ImageView) findView(R.id.iv_s_r_ico);
        rankLayout = (RelativeLayout) findView(R.id.rl_rank);
        rankText = (TextView) findView(R.id.tv_rank);
        rankNameText = (TextView) findView(R.id.tv_bu_rank);
        scoreText = (TextView) findView(R.id.tv_score);
        pointsText = (TextView) findView(R.id.tv_fen);
        teamNameText = (TextView) findView(R.id.tv_team_name);
        teamLogoImage = (ImageView) findView(R.id.iv_team_logo);
        searchLayout = (ConstraintLayout) findView(R.id.cl_search);
        searchEdit = (EditText) findView(R.id.et_search);
        goSearchText = (TextView) findView(R.id.tv_go_search);
        searchHistoryTitle = (TextView) findView(R.id.tv_search_h_text);//最近搜索文本
        clearHistoryLayout = (LinearLayout) findView(R.id.ll_clear_history);//清空历史按钮
        ImageView clearIcon = (ImageView) findView(R.id.iv_clear_ico);//清空图标
        searchHistoryFlow = (ZFlowLayout) findView(R.id.zfl_search_history);//流式布局
        searchEmptyLayout = (LinearLayout) findView(R.id.search_view_empty);
        searchContainer = (LinearLayout) findView(R.id.ll_search);
        // The rank banner is requested only for entry types 0, 1 and 2 and only outside English.
        // Other entry types hide it; in English it keeps the visibility set in the layout.
        if (entryType == 0 || entryType == 1 || entryType == 2) {
            if (!FanYiUtils.isEnglish()) {
                loadRank();
            }
        } else {
            rankLayout.setVisibility(View.GONE);
        }

        // Initial icon by entry type. updateRankBanner chooses the icon again by catEntry.type
        // every time it renders.
        if (entryType == 2) {
            rankIcon.setImageResource(R.mipmap.ic_bb_rank);
        } else {
            rankIcon.setImageResource(R.mipmap.ic_score_rank);
        }
        // The date bar shows only without a home filter and for entry types other than 0, 1 and 2.
        // loadDateList applies the same rule again after its data arrives, and may hide it when
        // there are no dates.
        if (filterRequest != null) {
            dateSelectLayout.setVisibility(View.GONE);
            calendarRecycler.setVisibility(View.GONE);
        } else {
            if (entryType == 0 || entryType == 1 || entryType == 2) {
                dateSelectLayout.setVisibility(View.GONE);
                calendarRecycler.setVisibility(View.GONE);
            } else {
                dateSelectLayout.setVisibility(View.VISIBLE);
                calendarRecycler.setVisibility(View.VISIBLE);
            }
        }

        // Hot-mode setup for entry type 4: category type 4, ishot 1, no level filter and an empty
        // search box.
        if (entryType == 4) {
            isHotMode = true;
            searchEdit.setText("");
            level = -1;
            catEntry.type = 4;
            catEntry.ishot = 1;
        }
        //排名布局被点击查看详情
        rankLayout.setOnClickListener(this::openRankPage);
        // Focus opens or closes the search mode. Gaining focus shows the history panel and posts
        // the plain string "hideRefresh"; losing it posts "showRefresh". These strings use the
        // same RxBus String channel that eventCloseSearch listens to.
        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showSearchPanel();
                    RxBus.get().post("hideRefresh");
                    searchEmptyLayout.setVisibility(View.GONE);
                } else {
                    RxBus.get().post("showRefresh");
                }
            }
        });
        searchEdit.setOnClickListener(this::onSearchClick);
        searchEdit.setOnEditorActionListener(this::onEditorAction);
        if (clearIcon != null) {
            //清空图标着主题色
            Sharp.loadResource(getResources(), R.raw.ic_del).setOnElementListener(new OnSvgElementListener() {
                public <T> T onSvgElement(@Nullable String elementId, @NonNull T svgElement, @Nullable RectF elementBounds, @NonNull Canvas targetCanvas, @Nullable RectF targetBounds, @Nullable Paint targetPaint) {
                    if (targetPaint != null) {
                        targetPaint.setColor(getResources().getColor(R.color.main_color));
                    }
                    return svgElement;
                }

                public void onSvgStart(@NonNull Canvas targetCanvas, @Nullable RectF targetBounds) {
                }

                public <T> void onSvgElementDrawn(@Nullable String elementId, @NonNull T svgElement, @NonNull Canvas targetCanvas, @Nullable Paint targetPaint) {
                }

                public void onSvgEnd(@NonNull Canvas targetCanvas, @Nullable RectF targetBounds) {
                }
            }).into(clearIcon);
        }
        emptyView = findView(R.id.recycler_view_empty);
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        indexImage = (ImageView) findView(R.id.iv_index_img);
        // The switch icon follows the saved "SWITCH_SCORE_INDEX" value, which defaults to 0;
        // toggleScoreIndex flips the same key.
        if (indexImage != null) {
            int pos = SharedPreferencesUtil.getIntWithDefault(
                    XQ.getApplication().getApplicationContext(),
                    "SWITCH_SCORE_INDEX", 0);
            if (pos == 1) {
                Sharp.loadResource(getResources(), R.raw.b_scroe).into(indexImage);

            } else {
                Sharp.loadResource(getResources(), R.raw.home_index).into(indexImage);
            }
        }

        // The empty static handlers still matter: setting a click listener makes these containers
        // clickable, so taps on them are consumed instead of reaching the views beneath.
        searchContainer.setOnClickListener(v -> consumeWidgetClick(v)
        );
        searchLayout.setOnClickListener(v -> consumeSearchClick(v)
        );
        clearHistoryLayout.setOnClickListener(this::clearSearchHistory);
        goSearchText.setOnClickListener(this::onGoSearchClick);

        // Drives the bottom filter bar. A negative dy posts "showBottomFilter"; every other scroll
        // callback, including a dy of 0, posts "hideBottomFilter". A string is therefore posted on
        // every scroll event.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // 上滑显示底部筛选，下滑隐藏
                    if (dy < 0) {
                        RxBus.get().post("showBottomFilter");
                    } else {
                        RxBus.get().post("hideBottomFilter");
                    }
                }
            }
        });
        //点击切换指数比分
        indexImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleScoreIndex(getIndexImage(FragmentMatchCatListH5.this));
            }
        });

        //日期
        calendarLayoutManager = new CenterLayoutManager(getActivity());
        calendarLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//横向滚动
        calendarRecycler.setLayoutManager(calendarLayoutManager);
        matchNumAdapter = new HomeMatchNumAdapter(getActivity(), catEntry.id);// 滚动日期数据适配器

        //避免局部刷新闪烁
        calendarRecycler.getItemAnimator().setChangeDuration(0);
        calendarRecycler.setHasFixedSize(true);
        //分割线
        calendarRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        //关闭动画
        ((SimpleItemAnimator) calendarRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        calendarRecycler.setAdapter(matchNumAdapter);
        headerView = (RelativeLayout) findView(R.id.header_view);
        // headerView shows the day of the match at the top of the list; the second scroll listener
        // below keeps it and the strip in step with scrolling.
        listLayoutManager = new LinearLayoutManager(getContext());
        matchListAdapter = new HomeMatchListAdapter(getActivity());
        if (recyclerView != null) {
            //避免局部刷新闪烁
            Objects.requireNonNull(recyclerView.getItemAnimator()).setChangeDuration(0);

            recyclerView.setLayoutManager(listLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(matchListAdapter);
            // Pin toggle for a row's iv_is_top view. Pinning saves "isTop-<type>-<id>" with
            // SPUtils and moves the row to index 0, keeping its old position in srcNumTopUse;
            // unpinning removes the key and puts the row back. bindMatchList reads the same keys
            // to re-pin rows after every fresh load.
            matchListAdapter.setOnItemClickListenerWithViewId(R.id.iv_is_top, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (view.getId() == R.id.iv_is_top) {
                        MatchEntry info = (MatchEntry) getMatchListAdapter(FragmentMatchCatListH5.this).getItem(position);
                        List<MatchEntry> dataList = getMatchListAdapter(FragmentMatchCatListH5.this).getItems();
                        MatchEntry oldItem = null;
                        // The search is by identity, so oldItem is either info itself or null when
                        // the clicked object is no longer in the list.
                        for (MatchEntry bean : dataList
                        ) {
                            if (bean == info) {
                                oldItem = bean;
                                break;
                            }
                        }
                        if (info.isTop == 0) {
                            info.isTop = 1;
                        } else {
                            info.isTop = 0;
                        }
                        if (oldItem != null) {
                            dataList.remove(oldItem);
                        }

                        if (info.isTop == 1) {
                            //置顶的数据缓存到本地
                            SPUtils.getInstance().put("isTop-" + info.type + "-" + info.id, 1);
                            info.srcNumTopUse = position;
                            dataList.add(0, info);
                        } else {
                            //取消置顶的数据从本地缓存移除
                            SPUtils.getInstance().remove("isTop-" + info.type + "-" + info.id);
                            // After removal the row returns to srcNumTopUse only when that index
                            // is below size - 1; otherwise it is appended. Example: with 10 rows,
                            // pinning the row at 6 moves it to 0 with srcNumTopUse 6; unpinning
                            // removes it (9 rows), 6 < 8, so it goes back to index 6.
                            int index = -1;
                            //原始位置仍有效时放回原处
                            if (info.srcNumTopUse > -1 && info.srcNumTopUse < dataList.size() - 1) {
                                index = info.srcNumTopUse;
                            }

                            if (index != -1) {
                                dataList.add(index, info);
                            } else {
                                dataList.add(info);
                            }
                        }
                        // The whole list is redrawn because rows moved, not only the clicked one.
                        getMatchListAdapter(FragmentMatchCatListH5.this).notifyDataSetChanged();
                    }
                }
            });
        }
        // A strip tap reloads page 1 for the tapped date. It repeats the response steps of
        // refreshMatchData, except that it does not finish the refresh layout.
        if (matchNumAdapter != null) {
            matchNumAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // For the all category (id <= 0), tapping today's item sends an empty
                    // pickDate. Any other item, and every item in other categories, sends the
                    // tapped "yyyy-MM-dd" date.
                    if (getCatEntry(FragmentMatchCatListH5.this).id <= 0) {        //全部
                        SimpleDateFormat selectedDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        String result = TimeUtils.date2String(new Date(), selectedDateFormat);//当天日期
                        if (getMatchNumAdapter(FragmentMatchCatListH5.this).getItems().get(position).getMatchdate().equals(result)) {
                            setPickDate(FragmentMatchCatListH5.this, "");
                        } else {
                            setPickDate(FragmentMatchCatListH5.this, getMatchNumAdapter(FragmentMatchCatListH5.this).getItems().get(position).getMatchdate());
                        }
                    } else {        //其他分类
                        setPickDate(FragmentMatchCatListH5.this, getMatchNumAdapter(FragmentMatchCatListH5.this).getItems().get(position).getMatchdate());
                    }
                    Timber.e("matchNumAdapter刷新数据 onDateItemClick matchDay=" + getPickDate(FragmentMatchCatListH5.this));//2024-05-08

                    // For entry type 4 a date later than now is ignored: the tap returns before
                    // the selection changes. A parse failure is only printed, and the tap then
                    // goes on as usual.
                    SimpleDateFormat selectedDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    if (getEntryType(FragmentMatchCatListH5.this) == 4 && !TextUtils.isEmpty(getPickDate(FragmentMatchCatListH5.this))) {
                        try {
                            Date date = selectedDateFormat.parse(getPickDate(FragmentMatchCatListH5.this));
                            if (date.after(new Date())) {
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    getMatchNumAdapter(FragmentMatchCatListH5.this).setSelectPosition(position);

                    // With the search container open, the current rows are cleared and the empty
                    // view shown first. The reload only happens when the search box holds a
                    // keyword, which becomes searchName for the request.
                    boolean shouldRefresh = true;
                    if (getSearchContainer(FragmentMatchCatListH5.this).getVisibility() == View.VISIBLE) {
                        String key = getSearchEdit(FragmentMatchCatListH5.this).getText().toString();
                        shouldRefresh = !TextUtils.isEmpty(key);
                        List<MatchEntry> data = getMatchListAdapter(FragmentMatchCatListH5.this).getItems();
                        data.clear();
                        getMatchListAdapter(FragmentMatchCatListH5.this).replaceItems(data);
                        getEmptyView(FragmentMatchCatListH5.this).setVisibility(View.VISIBLE);

                        setSearchName(FragmentMatchCatListH5.this, key);
                    }
                    if (!shouldRefresh) return;

                    // Resets the page, centres the tapped date in the strip and requests page 1
                    // for pickDate.
                    setPageNum(FragmentMatchCatListH5.this, 1);
                    getCalendarLayoutManager(FragmentMatchCatListH5.this).smoothScrollToPosition(getCalendarRecycler(FragmentMatchCatListH5.this), new RecyclerView.State(), position);
                    startMatchRequest(FragmentMatchCatListH5.this, getPageNum(FragmentMatchCatListH5.this), getPickDate(FragmentMatchCatListH5.this)).subscribe(resp -> {
                        // lastStartTime and currentPage come from the response so load more
                        // continues from this day. The response token is re-broadcast as
                        // EventGetToken, and the header shows the first match's day.
                        List<MatchEntry> dataList = extractMatchList(FragmentMatchCatListH5.this, resp);
                        setLastStartTime(FragmentMatchCatListH5.this, resolveResponseStartTime(FragmentMatchCatListH5.this, resp));
                        setCurrentPage(FragmentMatchCatListH5.this, resp.getCurrentPage());
                        Timber.d("currentPage405===" + resp.getCurrentPage());
                        Timber.d("resp===" + resp.toString());
                        XQ.dismissLoadingDialog();
                        RxBus.get().post(new EventGetToken(resp.token));
                        TextView matchDayTv = getHeaderView(FragmentMatchCatListH5.this).findViewById(R.id.match_day);
                        if (dataList.size() > 0) {
                            matchDayTv.setText(HomeMatchListAdapter.getDisplayDay(dataList.get(0).matchDay));
                            // The header is shown only when the fragment was created with a
                            // non-zero position.
                            if (getInitialPosition(FragmentMatchCatListH5.this) != 0)
                                getHeaderView(FragmentMatchCatListH5.this).setVisibility(View.VISIBLE);
                            // matchDay is split as "yyyy-MM-dd ...": the first space-separated
                            // token is split on "-" into three integers, which throws on any other
                            // shape. With more than five matches these parts go to logDateParts,
                            // which only writes debug logs.
                            String[] matchDayArr = String.valueOf(dataList.get(0).matchDay).split(" ")[0].split("-");//2023-01-01
                            if (dataList.size() > 5) {
                                int curYear = Integer.parseInt(matchDayArr[0]);
                                int curMonth = Integer.parseInt(matchDayArr[1]);
                                int curDay = Integer.parseInt(matchDayArr[2]);
                                logDateParts(FragmentMatchCatListH5.this, curYear, curMonth, curDay);
                            }
                            Timber.e("matchDay=" + dataList.get(0).matchDay);
                        }
                        // bindMatchList runs after the header update; it pins saved rows and
                        // de-duplicates before the adapter gets the list.
                        applyListResponse(FragmentMatchCatListH5.this, resp);
                        if (CollectionUtils.isEmpty(dataList)) {
                            getEmptyView(FragmentMatchCatListH5.this).setVisibility(View.VISIBLE);
                        } else {
                            getEmptyView(FragmentMatchCatListH5.this).setVisibility(View.GONE);
                        }
                    }, throwable -> {
                        XQ.dismissLoadingDialog();
                        Timber.e(throwable, "下拉刷新异常");
                        getEmptyView(FragmentMatchCatListH5.this).setVisibility(View.VISIBLE);

                    });

                }
            });
        }

        // The first load is posted 50 ms later and calls refreshMatchData directly rather than
        // going through autoRefresh.
        refreshLayout = (SmartRefreshLayout) findView(R.id.smart_refresh);
        if (refreshLayout != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshMatchData(refreshLayout, false);
                }
            }, 50);

            // 是否在列表不满一页时候开启上拉加载功能
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            // onRefresh and onLoadMore below are the refresh and paging entry points for this
            // layout.
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnLoadMoreListener(this);
        }


        //日历图标点击弹出日期选择dialog
        todayLayout = (RelativeLayout) findView(R.id.rl_today);
        todayIcon = (ImageView) findView(R.id.iv_toady);
        View datePicker = findView(R.id.iv_date_picker);
        // The calendar icon opens the date dialog, or first fetches the dates and opens the dialog
        // once they arrive.
        datePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(true);
            }
        });
        todayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshMatchList();
            }
        });
        // Keeps the header and strip in step with scrolling. The row under the header's horizontal
        // centre, 5 px from the top, carries its match day in contentDescription; that text sets
        // the header and, when its date equals a strip date, the strip scrolls to and selects it.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View itemView = recyclerView.findChildViewUnder(getHeaderView(FragmentMatchCatListH5.this).getMeasuredWidth() / 2, 5);
                if (itemView != null && itemView.getContentDescription() != null) {
                    TextView matchDayTv = ((TextView) getHeaderView(FragmentMatchCatListH5.this).findViewById(R.id.match_day));
                    matchDayTv.setText(HomeMatchListAdapter.getDisplayDay(String.valueOf(itemView.getContentDescription())));
                    String[] matchDayArr = String.valueOf(itemView.getContentDescription()).split(" ");//2023-01-01
                    // The date parts are parsed only outside English and are only logged.
                    if (!FanYiUtils.isEnglish()) {
                        String[] matchDayArr2 = matchDayArr[0].split("-");
                        int curYear = Integer.parseInt(matchDayArr2[0]);
                        int curMonth = Integer.parseInt(matchDayArr2[1]);
                        int curDay = Integer.parseInt(matchDayArr2[2]);
                        if (getMatchNumAdapter(FragmentMatchCatListH5.this).getItems().size() > 5) {
                            logDateParts(FragmentMatchCatListH5.this, curYear, curMonth, curDay);
                        }
                    }
                    // The loop stops at the first strip date equal to the row's day.
                    if (matchDayArr.length > 0) {
                        for (int i = 0; i < getMatchNumAdapter(FragmentMatchCatListH5.this).getItems().size(); i++) {
                            if (getMatchNumAdapter(FragmentMatchCatListH5.this).getItems().get(i).getMatchdate().equals(matchDayArr[0])) {
                                getCalendarLayoutManager(FragmentMatchCatListH5.this).smoothScrollToPosition(getCalendarRecycler(FragmentMatchCatListH5.this), new RecyclerView.State(), i);
                                getMatchNumAdapter(FragmentMatchCatListH5.this).setSelectPosition(i);
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Switches to the given home filter, keeping what copy() returns rather than the caller's
     * reference. A non-null filter overwrites level, searchName, pickDate and the category's type,
     * id and ishot. Null only turns filter mode off and leaves those fields as they are.
     * autoRefresh then reloads through refreshMatchList.
     */
    public void applyFilterRequest(HomeMatchFilterRequest filterRequest, boolean autoRefresh) {
        this.filterRequest = filterRequest == null ? null : filterRequest.copy();
        if (this.filterRequest != null) {
            this.level = this.filterRequest.level;
            this.searchName = this.filterRequest.name;
            this.pickDate = this.filterRequest.starttime;
            if (catEntry != null) {
                catEntry.type = this.filterRequest.type;
                catEntry.id = this.filterRequest.cid;
                catEntry.ishot = this.filterRequest.ishot;
            }
        }
        if (autoRefresh) {
            refreshMatchList();
        }
    }

    /**
     * A non-empty keyword is moved to the front of the history, removed first so it appears once,
     * then saved, and the panel is hidden and redrawn. Example: history [a, b, c] and a search for
     * "b" give [b, a, c]. An empty keyword still reloads, with searchName "" and the history
     * unchanged.
     */
    public final void submitSearch() {
        String history = searchEdit.getText().toString();
        if (!TextUtils.isEmpty(history)) {
            searchHistory.remove(history);
            searchHistory.add(0, history);
            SharedPreferencesUtil.putString((Context) Objects.requireNonNull(getActivity()), "search_record_history", GsonUtils.toJson(searchHistory));
            RxBus.get().post("hideRefresh");
            searchLayout.setVisibility(View.GONE);
            renderSearchHistory();
        }
        searchName = history;
        refreshMatchList();
    }

    /**
     * Returning false leaves the IME event unconsumed, so the editor's default action handling
     * still runs after the search.
     */
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            submitSearch();
        }
        return false;
    }

    /**
     * Clears the in-memory list, the chips and the saved value, so a later search filter finds
     * nothing to read back.
     */
    public final void clearSearchHistory(View v) {
        searchHistory.clear();
        searchHistoryFlow.removeAllViews();
        SharedPreferencesUtil.putString((Context) Objects.requireNonNull(getActivity()), "search_record_history", "");
        searchLayout.setVisibility(View.GONE);
        searchHistoryTitle.setVisibility(View.VISIBLE);
        clearHistoryLayout.setVisibility(View.VISIBLE);
    }

    public final void onGoSearchClick(View v) {
        submitSearch();
    }

    /**
     * handler runs the rank rotation and is set to null in onDestroy. rankIndex is the entry to
     * show next, and lastRankTime the wall-clock time of the last advance, 0 until the first one.
     */
    public Handler handler = new Handler();
    public int rankIndex = 0;
    public long lastRankTime = 0;

    /**
     * Each run advances to the next rank entry only when REFRESH_INTERVAL_MS has passed since
     * lastRankTime, then reposts itself while handler is non-null. Because lastRankTime starts at
     * 0, the first run always advances.
     */
    public final Runnable rankRotateTask = new Runnable() {
        @Override
        public void run() {
            // 每隔 REFRESH_INTERVAL_MS 更新排名展示
            if (System.currentTimeMillis() - lastRankTime >= REFRESH_INTERVAL_MS) {
                rankIndex++;
                updateRankBanner();
                lastRankTime = System.currentTimeMillis();
            }
            // 继续轮询更新
            if (getHandler(FragmentMatchCatListH5.this) != null) {
                getHandler(FragmentMatchCatListH5.this).postDelayed(this, REFRESH_INTERVAL_MS);
            }
        }
    };
    public static Handler getHandler(FragmentMatchCatListH5 fragment) {
        return fragment.handler;
    }

    /**
     * Renders rankList[rankIndex]. It returns quietly when detached, without rank data or without
     * a category. An index past the end wraps to 0; for example, with 3 entries rankIndex 3 shows
     * entry 0.
     */
    public final void updateRankBanner() {
        if (!isAdded() || rankList == null || getActivity() == null) return;
        if (catEntry == null) return;
        if (rankIndex >= rankList.size()) {
            rankIndex = 0;
        }

        // 根据品类选择图标
        if(catEntry.type == 2 ) {
            rankIcon.setImageResource(R.mipmap.ic_bb_rank);
        } else {
            rankIcon.setImageResource(R.mipmap.ic_score_rank);
        }

        rankNameText.setVisibility(View.GONE);
        RankBean.DataBean data = rankList.get(rankIndex);

        if (data == null) {
            return;
        }

        // For entry type 2 the points views are hidden in both branches, and only initialPosition
        // 1 shows the name. For type 0, initialPosition 1 shows the name; otherwise points appear
        // unless the category type is 2. Any other type shows points.
        if (entryType == 2) {
            if (initialPosition == 1){
                scoreText.setVisibility(View.GONE);
                pointsText.setVisibility(View.GONE);
                rankNameText.setVisibility(View.VISIBLE);
                rankNameText.setText(data.name);
            }else {
                scoreText.setVisibility(View.GONE);
                pointsText.setVisibility(View.GONE);
                scoreText.setText(data.points);
            }

        } else if (entryType == 0) {
            if (initialPosition == 1){
                scoreText.setVisibility(View.GONE);
                pointsText.setVisibility(View.GONE);
                rankNameText.setVisibility(View.VISIBLE);
                rankNameText.setText(data.name);
            }else {
                if(catEntry.type == 2) {
                    scoreText.setVisibility(View.GONE);
                    pointsText.setVisibility(View.GONE);
                }else {
                    scoreText.setVisibility(View.VISIBLE);
                    pointsText.setVisibility(View.VISIBLE);
                }

                scoreText.setText(data.points);
            }
        } else {
            scoreText.setVisibility(View.VISIBLE);
            pointsText.setVisibility(View.VISIBLE);
            scoreText.setText(data.points);
        }
        // The team id is kept in the team name view's tag, next to its text.
        rankText.setText(data.position);
        teamNameText.setText(data.teamName);
        teamNameText.setTag(data.teamId);
        XQ.loadCircleImage(getActivity(), data.logo, teamLogoImage);

        // 重新安排下次轮播
        handler.postDelayed(rankRotateTask, REFRESH_INTERVAL_MS);
    }

    /**
     * Opens a web page for the current category: the "basteam-league" path when either the entry
     * type or the category type is 2, otherwise the "billboard" path. Both pass catEntry.id as the
     * query value.
     */
    public final void openRankPage(View v) {
        if (entryType == 2 || catEntry.type == 2) {
            WebViewActivity.launch(requireActivity(), "playerteam/basteam-league?leagurId=" + catEntry.id);
        } else {
            WebViewActivity.launch(requireActivity(), "playerteam/billboard?billboard=2&competitionId=" + catEntry.id);
        }
    }

    /**
     * Handles taps while the box already has focus. The focus listener does not fire again in that
     * case, so the panel is reopened here when it was hidden.
     */
    public final void onSearchClick(View v) {
        // 点击输入框时，确保历史搜索面板显示
        if (searchEdit.isFocusable() && searchLayout.getVisibility() == View.GONE) {
            showSearchPanel();
            RxBus.get().post("hideRefresh");
            searchEmptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The history title and clear button are shown only when history exists.
     */
    public final void showSearchPanel() {
        searchLayout.setVisibility(View.VISIBLE);
        if (searchHistory.size() > 0) {
            searchHistoryTitle.setVisibility(View.VISIBLE);
            clearHistoryLayout.setVisibility(View.VISIBLE);
        } else {
            searchHistoryTitle.setVisibility(View.GONE);
            clearHistoryLayout.setVisibility(View.GONE);
        }
    }

    public static void consumeSearchClick(View v) {

    }

    public static void consumeWidgetClick(View v) {

    }

    /**
     * The chip's tag holds its keyword, which becomes searchName and the box text with the cursor
     * at the end. The list is then emptied and the empty view shown until the reload from
     * refreshMatchList arrives.
     */
    public final void onHistoryItemClick(View historyItem, View v) {
        searchName = (String) historyItem.getTag();
        searchEdit.setText(searchName);
        searchEdit.setSelection(searchEdit.getText().length());
        searchLayout.setVisibility(View.GONE);
        List<MatchEntry> data = matchListAdapter.getItems();
        data.clear();
        matchListAdapter.replaceItems(data);
        emptyView.setVisibility(View.VISIBLE);
        refreshMatchList();
    }

    /**
     * Rebuilds all chips from searchHistory in order, so the newest keyword comes first;
     * removeAllViews runs first so chips do not pile up across calls. With no history every part
     * of the panel is hidden, including the empty-result layout.
     */
    public final void renderSearchHistory() {
        if (searchHistory.size() > 0) {
            searchHistoryTitle.setVisibility(View.VISIBLE);
            clearHistoryLayout.setVisibility(View.VISIBLE);
            searchEmptyLayout.setVisibility(View.GONE);
            searchHistoryFlow.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置边距
            layoutParams.setMargins(10, 10, 10, 10);
            searchHistoryFlow.removeAllViews();
            LayoutInflater mInflater = LayoutInflater.from(getActivity());
            for (int i = 0; i < searchHistory.size(); i++) {
                View historyItem = mInflater.inflate(R.layout.common_search_history, null);
                TextView contentText = historyItem.findViewById(R.id.tv_content);
                String content = searchHistory.get(i);
                historyItem.setTag(content);
                contentText.setText(content);
                // Each chip's click handler keeps its own view, whose tag gives the keyword.
                historyItem.setOnClickListener(v -> onHistoryItemClick(historyItem, v));
                searchHistoryFlow.addView(historyItem, layoutParams);
            }
        } else {
            searchHistoryTitle.setVisibility(View.GONE);
            clearHistoryLayout.setVisibility(View.GONE);
            searchHistoryFlow.setVisibility(View.GONE);
            searchEmptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Flips the saved index with (stored + 1) % 2, so 0 becomes 1 and 1 becomes 0, and broadcasts
     * the new value. The icon follows its own tag when one is set, flipping 0 and 1 apart from the
     * saved value; only an untagged view takes the new index and stores it as its tag.
     */
    public void toggleScoreIndex(ImageView imgview) {
        int index = (SharedPreferencesUtil.getInt2(XQ.getApplication().getApplicationContext(),
                "SWITCH_SCORE_INDEX") + 1) % 2;
        SharedPreferencesUtil.putInt(XQ.getApplication().getApplicationContext(),
                "SWITCH_SCORE_INDEX", index);
        RxBus.get().post(new EventSwitchMatchList(index));

        if (imgview != null) {
            if (imgview.getTag() != null) {
                int flag = (int) imgview.getTag();
                if (flag == 0) {
                    imgview.setTag(1);
                    Sharp.loadResource(XQ.getApplication().getResources(), R.raw.b_scroe).into(imgview);
                } else {
                    imgview.setTag(0);
                    Sharp.loadResource(XQ.getApplication().getResources(), R.raw.home_index).into(imgview);
                }
            } else {
                imgview.setTag(index);
                if (index == 1) {
                    Sharp.loadResource(XQ.getApplication().getResources(), R.raw.b_scroe).into(imgview);
                } else {
                    Sharp.loadResource(XQ.getApplication().getResources(), R.raw.home_index).into(imgview);
                }
            }
        }
    }

    /**
     * Creates the dialog on first use and reuses it afterwards; onDestroy dismisses and drops it.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(getActivity());
            loadingDialog.show();
        } else {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    private void hideLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Today's date as "yyyy-MM-dd" in the zone from getZone, so it follows the filter's zoneId
     * when one is set.
     */
    public final String getTodayDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        format.setTimeZone(getZone());
        return format.format(new Date());
    }

    /**
     * Fills the date strip. In filter mode it hides the date bar and strip and makes no request.
     * Otherwise it keeps the full response in dateList and gives the adapter only the dates up to
     * today.
     */
    public final void loadDateList() {
        if (catEntry == null) {
            return;
        }
        //有首页筛选条件时不显示日期栏
        if (filterRequest != null) {
            View dateSelectLayout = getDateSelectLayout(FragmentMatchCatListH5.this);
            if (dateSelectLayout != null) {
                dateSelectLayout.setVisibility(View.GONE);
            }
            if (getCalendarRecycler(FragmentMatchCatListH5.this) != null) {
                getCalendarRecycler(FragmentMatchCatListH5.this).setVisibility(View.GONE);
            }
            return;
        }
        ApiLoader.getMatchesNumber(catEntry.type, catEntry.id).subscribe(resp -> {
            Timber.e("刷新数据 onDateItemClick resp=" + resp.toString());
            // The first response, while dateList is still null, opens the dialog 500 ms later if a
            // click asked for it before the dates existed.
            if (dateList == null && isPickDateOnLoad(FragmentMatchCatListH5.this)) {
                getCalendarRecycler(FragmentMatchCatListH5.this).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showDatePicker(false);
                    }
                }, 500);
            }
            dateList = resp.getData();
            List<MatchsNumber.DataBean> datesUpToToday = new ArrayList<>();
            for (MatchsNumber.DataBean dataBean :
                    dateList) {
                String date = dataBean.getMatchdate();//2023-07-06
                String[] splitDate = date.split("-");
                int year = Integer.parseInt(splitDate[0]);
                int month = Integer.parseInt(splitDate[1]);
                int dayOfMonth = Integer.parseInt(splitDate[2]);
                // Month and day are padded to two digits so the text comparison with today's
                // "yyyy-MM-dd" orders correctly: month 5 and day 8 give "05-08". The loop stops at
                // the first date after today, so the result depends on the server sending dates in
                // ascending order.
                String newMonthAndDay = "";
                if (month < 10) {
                    if (dayOfMonth < 10) {
                        newMonthAndDay = "0" + month + "-0" + dayOfMonth;
                    } else {
                        newMonthAndDay = "0" + month + "-" + dayOfMonth;
                    }
                } else {
                    if (dayOfMonth < 10) {
                        newMonthAndDay = month + "-0" + dayOfMonth;
                    } else {
                        newMonthAndDay = month + "-" + dayOfMonth;
                    }
                }
                SimpleDateFormat selectedDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String result = TimeUtils.date2String(new Date(), selectedDateFormat);//当天日期
                String newFullDate = year + "-" + newMonthAndDay;//2024-05-08
                if (newFullDate.compareTo(result) > 0) { //大于0的话：日期大
                    break;
                }
                datesUpToToday.add(dataBean);
            }
            getMatchNumAdapter(FragmentMatchCatListH5.this).replaceItems(datesUpToToday);
            // Entry types 0, 1 and 2 always hide the date bar. For others, the picker icon's
            // parent and the strip are shown only when the unfiltered dateList is non-empty.
            if (getEntryType(FragmentMatchCatListH5.this) == 0 || getEntryType(FragmentMatchCatListH5.this) == 1 || getEntryType(FragmentMatchCatListH5.this) == 2) {
                getDateSelectLayout(FragmentMatchCatListH5.this).setVisibility(View.GONE);
                getCalendarRecycler(FragmentMatchCatListH5.this).setVisibility(View.GONE);
            } else {
                View parentView = (ViewGroup) findView(R.id.iv_date_picker).getParent();
                parentView.setVisibility(dateList != null && dateList.size() > 0 ? View.VISIBLE : View.GONE);
                getCalendarRecycler(FragmentMatchCatListH5.this).setVisibility(dateList != null && dateList.size() > 0 ? View.VISIBLE : View.GONE);
            }
        }, throwable -> Timber.e(throwable, "[请求服务器地址] 失败"));
    }

    /**
     * Writes today's year, month and day to the debug log, using the locale that matches the app
     * language.
     */
    public final void logCurrentDate(int curYear, int curMonth, int curDay) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat getCurDay = new SimpleDateFormat("yyyy-MM-dd", FanYiUtils.isEnglish() ? Locale.ENGLISH : Locale.CHINA);//当前日期
        String curDate = TimeUtils.date2String(new Date(), getCurDay);
        String[] splitCurDate = curDate.split("-");
        int curYear2 = Integer.parseInt(splitCurDate[0]);
        int curMonth2 = Integer.parseInt(splitCurDate[1]);
        int curDay2 = Integer.parseInt(splitCurDate[2]);
        Timber.d("curYear=" + curYear2);
        Timber.d("curMonth=" + curMonth2);
        Timber.d("curDay=" + curDay2);
    }

    /**
     * A null response changes nothing. An empty or missing list hides the banner. Otherwise the
     * list replaces rankList, and the first render happens before the banner is made visible.
     */
    public final void onRankLoaded(RankBean resp) throws Throwable {
        if (resp == null) {
            return;
        }
        List<RankBean.DataBean> list = resp.getData();
        if (list == null || list.size() <= 0) {
            rankLayout.setVisibility(View.GONE);
            return;
        }
        rankList = list;
        updateRankBanner();
        rankLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Entry type 0 asks for the category's own type; any other entry type is sent as the type
     * itself.
     */
    public final void loadRank() {
        // entryType 为 0 时使用品类自身的 type
        int rType = entryType == 0 ? catEntry.type : entryType;
        ApiLoader.getRank(catEntry.id, rType).subscribe(this::onRankLoaded, e -> logRankError(e));
    }

    public static void logRankError(Throwable throwable) throws Throwable {
        Timber.e(throwable, "[请求排名] 失败");
    }

    /**
     * Builds one calendar cell with the given colour and text as its main scheme. It then adds an
     * empty scheme and two labelled schemes that use a fixed colour value and string resources.
     */
    public final Calendar createSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(-16742400, getString(R.string.app_i18n_0407));
        calendar.addScheme(-16742400, getString(R.string.app_i18n_0373));
        return calendar;
    }

    /**
     * Marks each date that has matches with its total count, keyed by the cell's toString. The
     * calendar range runs from the first entry's date to the last one's, which assumes an ordered
     * list. An empty list leaves the calendar untouched.
     */
    public final void setCalendarSchemes(List<MatchsNumber.DataBean> list, CalendarView calendarView) {
        if (list.size() > 0) {
            Map<String, Calendar> schemeMap = new HashMap<>();
            for (int i = 0; i < list.size(); i++) {
                String matchDate = list.get(i).getMatchdate();
                String totalMatch = "" + list.get(i).getTotalmatch();
                String[] dateParts = matchDate.split("-");
                int year = Integer.parseInt(dateParts[0]);
                int month = Integer.parseInt(dateParts[1]);
                int day = Integer.parseInt(dateParts[2]);
                schemeMap.put(createSchemeCalendar(year, month, day, Color.parseColor("#27C5C3"), totalMatch).toString(),
                        createSchemeCalendar(year, month, day, Color.parseColor("#27C5C3"), totalMatch));
            }
            calendarView.setSchemeDate(schemeMap);
            String startDate = list.get(0).getMatchdate();
            String endDate = list.get(list.size() - 1).getMatchdate();
            String[] startParts = startDate.split("-");
            String[] endParts = endDate.split("-");
            calendarView.setRange(Integer.parseInt(startParts[0]), Integer.parseInt(startParts[1]), Integer.parseInt(startParts[2]),
                    Integer.parseInt(endParts[0]), Integer.parseInt(endParts[1]), Integer.parseInt(endParts[2]));
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    /**
     * Only user clicks reload. The date is built without padding, so month 5 and day 8 give
     * "<year>-5-8". Only in filter mode with topKind 0 does the request get a padded date, through
     * normalizeDate.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        if (isClick) {
            pickDate = String.valueOf(calendar.getYear()) + "-" + calendar.getMonth() + "-" + calendar.getDay();
            Timber.e("刷新数据 onDateItemClick matchDay=" + pickDate);
            pageNum = 1;
            XQ.showLoadingDialog();
            requestMatchList(pageNum, pickDate).subscribe(resp -> {
                XQ.dismissLoadingDialog();
                List<MatchEntry> dataList = extractMatchList(FragmentMatchCatListH5.this, resp);
                setLastStartTime(FragmentMatchCatListH5.this, resolveResponseStartTime(FragmentMatchCatListH5.this, resp));
                setCurrentPage(FragmentMatchCatListH5.this, resp.getCurrentPage());
                Timber.d("896currentPage===" + resp.getCurrentPage());
                RxBus.get().post(new EventGetToken(resp.token));
                TextView matchDayTv = getHeaderView(FragmentMatchCatListH5.this).findViewById(R.id.match_day);
                if (dataList.size() > 0) {
                    matchDayTv.setText(HomeMatchListAdapter.getDisplayDay(dataList.get(0).matchDay));
                    getHeaderView(FragmentMatchCatListH5.this).setVisibility(View.VISIBLE);
                    Timber.e("matchDay=" + dataList.get(0).matchDay);
                }
                applyListResponse(FragmentMatchCatListH5.this, resp);
                if (CollectionUtils.isEmpty(dataList)) {
                    getEmptyView(FragmentMatchCatListH5.this).setVisibility(View.VISIBLE);
                } else {
                    getEmptyView(FragmentMatchCatListH5.this).setVisibility(View.GONE);
                }
            }, throwable -> {
                XQ.dismissLoadingDialog();
                Timber.e(throwable, "下拉刷新异常");
                getEmptyView(FragmentMatchCatListH5.this).setVisibility(View.VISIBLE);
            });
        }
    }

    @Override
    public void onYearChange(int year) {
    }

    /**
     * True only in filter mode with topKind 0. The request start time then always comes from the
     * filter, or from today, instead of the picked date.
     */
    public final boolean isTopKindAll() {
        return filterRequest != null && filterRequest.topKind == 0;
    }

    /**
     * The filter's start time normalised to "yyyy-MM-dd", or today when the filter has none.
     */
    public final String getRequestStartTime() {
        if (filterRequest != null && !TextUtils.isEmpty(filterRequest.starttime)) {
            return normalizeDate(filterRequest.starttime);
        }
        return getTodayDate();
    }

    /**
     * Uses the filter's zoneId when set, otherwise the device default. TimeZone.getTimeZone
     * returns GMT for an ID it does not recognise.
     */
    public final TimeZone getZone() {
        String zoneId = filterRequest == null ? null : filterRequest.zoneId;
        if (TextUtils.isEmpty(zoneId)) {
            zoneId = TimeZone.getDefault().getID();
        }
        return TimeZone.getTimeZone(zoneId);
    }

    /**
     * Strict parsing with "yyyy-M-d" accepts both padded and unpadded month and day, and the
     * output always has two digits, so "<year>-5-8" becomes "<year>-05-08". Text that fails to
     * parse is returned unchanged, and empty input gives today.
     */
    public final String normalizeDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return getTodayDate();
        }
        try {
            SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
            sourceFormat.setLenient(false);
            sourceFormat.setTimeZone(getZone());
            Date parsedDate = sourceFormat.parse(date);
            if (parsedDate != null) {
                SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                targetFormat.setTimeZone(getZone());
                return targetFormat.format(parsedDate);
            }
        } catch (Exception ignored) {
        }
        return date;
    }

    /**
     * The date the adapter marks as selected: the filter's raw starttime when it has one,
     * otherwise pickDate.
     */
    public final String getCurrentStartTime() {
        if (filterRequest != null && !TextUtils.isEmpty(filterRequest.starttime)) {
            return filterRequest.starttime;
        }
        return pickDate;
    }

    /**
     * Filter mode sends a copy of the filter with page, size, token, user, level and keyword
     * overridden, so the stored filter is not changed. Its start time is the normalised filter
     * date for topKind 0; otherwise it is the given startTime, or the filter's own when that is
     * empty.
     */
    public final Observable<MatchListHomeResp> requestMatchList(int pageNum, String startTime) {
        if (filterRequest != null) {
            HomeMatchFilterRequest request = filterRequest.copy();
            request.pageNum = pageNum;
            request.pageSize = pageSize;
            request.starttime = isTopKindAll() ? getRequestStartTime() : TextUtils.isEmpty(startTime)
                    ? filterRequest.starttime : startTime;
            request.token = token;
            request.uid = userId;
            request.level = level;
            request.name = searchName;
            return ApiLoader.getHomeMatchList(request);
        }
        // Without a filter the category's type, id and ishot are sent, with the leading hot flag
        // true only for entry type 4.
        boolean ishot = entryType == 4;

        return ApiLoader.getMatchListByFilter(ishot, catEntry.type, catEntry.id, catEntry.ishot, pageNum, pageSize, startTime,
                null, token, userId, level, searchName);
    }

    /**
     * Start time kept for load more: the filter date for topKind 0, otherwise the response's
     * starttime, or the previous lastStartTime when there is no response.
     */
    public final String resolveStartTime(MatchListHomeResp resp) {
        return isTopKindAll() ? getRequestStartTime() : resp == null ? lastStartTime : resp.starttime;
    }

    /**
     * Rows whose "isTop-<type>-<id>" key holds 1 are marked pinned and moved to the front in
     * response order. The remaining rows are de-duplicated by id, keeping the first occurrence.
     * Example: ids [5, 7, 5, 9] with 9 pinned give [9, 5, 7].
     */
    public final void bindMatchList(MatchListHomeResp resp) {
        List<MatchEntry> dataList = getMatchList(resp);
        List<MatchEntry> list = new ArrayList<>();
        if (dataList != null && dataList.size() > 0) {
            for (MatchEntry bean : dataList) {
                if (1 == SPUtils.getInstance().getInt("isTop-" + bean.type + "-" + bean.id)) {
                    bean.isTop = 1;
                    list.add(bean);
                }
            }
        }
        for (MatchEntry bean1 :
                list) {
            // Removal is by identity, taking out exactly the objects collected as pinned.
            Iterator<MatchEntry> iterator = dataList.iterator();
            while (iterator.hasNext()) {
                MatchEntry bean2 = iterator.next();
                if (bean2 == bean1) {
                    iterator.remove();
                }
            }
        }
        if (dataList != null) {
            Set<Integer> visitedIds = new HashSet<>();
            dataList.removeIf(bean -> !visitedIds.add(bean.id));
            dataList.addAll(0, list);
        }
        // The adapter is told the current start time before it gets the rows, which are the
        // response's own list object.
        matchListAdapter.setSelectedFilterDate(getCurrentStartTime());
        matchListAdapter.replaceItems(dataList);
    }

    /**
     * Never returns null. A missing response gives a new empty list, and a missing dataList is
     * replaced on the response itself, so later callers see the same list.
     */
    public final List<MatchEntry> getMatchList(MatchListHomeResp resp) {
        if (resp == null) {
            return new ArrayList<>();
        }
        // dataList 为 null 时补一个空列表
        if (resp.dataList == null) {
            resp.dataList = new ArrayList<>();
        }
        return resp.dataList;
    }

    /**
     * Scrolls to the top and lets the refresh layout start a refresh, which reaches onRefresh and
     * then refreshMatchData. Before onInitView has found the layout, only the scroll can happen.
     */
    public void refreshMatchList() {
        if (listLayoutManager != null) {
            listLayoutManager.scrollToPositionWithOffset(0, 0);
        }
        SmartRefreshLayout localRefreshLayout = refreshLayout;
        if (localRefreshLayout != null) {
            localRefreshLayout.autoRefresh();
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventCatRefresh(EventCatMatchListRefresh event) {
        // Only the fragment the user can see reacts, so one category tap reloads one list.
        Timber.d("点击分类按钮触发比赛列表刷新 isVisibleToUser=" + isVisibleToUser + " fragment=" + this);
        if (isVisibleToUser) {
            refreshMatchList();
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventCloseSearch(String event) {
        // Receives every String posted on the bus, including this class's own "hideRefresh" and
        // "showRefresh", but acts only on "close_search_page": it closes the search views and
        // reloads if visible.
        if ("close_search_page".equals(event)) {
            RxBus.get().post("showRefresh");
            searchContainer.setVisibility(View.GONE);
            searchLayout.setVisibility(View.GONE);
            if (isVisibleToUser) {
                refreshMatchList();
            }
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventFilterMatchList(EventFilter event) {
        // Handled only while visible. Each tag first hides the search views and posts
        // "hideRefresh"; every tag except "Filter_search" then changes the request fields and
        // reloads.
        Timber.d("点击点击筛选器 isVisibleToUser=" + isVisibleToUser + " fragment=" + this);
        if (isVisibleToUser) {
            searchContainer.setVisibility(View.GONE);
            searchLayout.setVisibility(View.GONE);
            RxBus.get().post("hideRefresh");
            // "Filter_all" leaves hot mode and sends ishot -1 with no level; entry type 4 goes
            // back to category type 4.
            if ("Filter_all".equals(event.getClickTag())) {
                isHotMode = false;
                searchEdit.setText("");
                level = -1;
                if (entryType == 4) {
                    catEntry.type = 4;
                }
                catEntry.ishot = -1;
                refreshMatchList();
            } else if ("Filter_level_one".equals(event.getClickTag())) {
                // The level-one filter sends category id 0, ishot 0 and level 1.
                catEntry.id = 0;
                catEntry.ishot = 0;
                searchEdit.setText("");
                level = 1;
                refreshMatchList();
            } else if ("Filter_search".equals(event.getClickTag())) {
                // The search filter opens the panel without reloading. History is read back from
                // the saved JSON, and the in-memory list is replaced only when something was
                // saved.
                level = -1;
                searchEdit.setText("");
                searchContainer.setVisibility(View.VISIBLE);
                showSearchPanel();
                RxBus.get().post("hideRefresh");
                String history = SharedPreferencesUtil.getStringWithDefault(getActivity(), "search_record_history", "");
                if (!TextUtils.isEmpty(history)) {
                    searchHistory = GsonUtils.fromJson(history, new TypeToken<List<String>>() {
                    }.getType());
                    renderSearchHistory();
                }
            } else if ("Filter_hot".equals(event.getClickTag())) {
                // The hot filter sets ishot 1 and remembers hot mode for later sport filters.
                isHotMode = true;
                searchEdit.setText("");
                level = -1;
                if (entryType == 4) {
                    catEntry.type = 4;
                }
                catEntry.ishot = 1;
                refreshMatchList();
            } else if ("Filter_football".equals(event.getClickTag())) {
                // The football and basketball filters keep the current hot mode in ishot; for
                // entry type 4 they also set the category type to 1 or 2.
                if (isHotMode) {
                    catEntry.ishot = 1;
                } else {
                    catEntry.ishot = -1;
                }
                searchEdit.setText("");
                if (entryType == 4) {
                    catEntry.type = 1;
                }
                level = -1;
                refreshMatchList();
            } else if ("Filter_basketball".equals(event.getClickTag())) {
                if (isHotMode) {
                    catEntry.ishot = 1;
                } else {
                    catEntry.ishot = -1;
                }
                if (entryType == 4) {
                    catEntry.type = 2;
                }
                level = -1;
                searchEdit.setText("");
                refreshMatchList();
            }
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventSwitchMatchList(EventSwitchMatchList event) {
        Timber.d("点击切换指数比分 isVisibleToUser=" + isVisibleToUser + " fragment=" + this);
        // Only the visible list applies the new switch value; the icon is set from the event's
        // index.
        if (isVisibleToUser) {
            matchListAdapter.setScoreSwitchType(event.selectPosition);
            matchListAdapter.notifyDataSetChanged();
            if (event.selectPosition == 1) {
                Sharp.loadResource(getResources(), R.raw.b_scroe).into(indexImage);
            } else {
                Sharp.loadResource(getResources(), R.raw.home_index).into(indexImage);
            }
        }
    }

    /**
     * 推送的实时数据，格式为以 ~ 分隔的字段：第一个字段 1 为足球，其余为篮球，第二个字段为比赛 id
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventWsRefresh(EventFreshHomeMatchList event) {
        // Each pushed string is split on "~", and field 1 must equal a row's id. Football fields:
        // 2 status_up, 3 status_up_name, 4 score, 5 banchang, 6 jiaoqiu, 7 time, 8 yazhi_jishi, 9
        // ouzhi_jishi, 10 daxiao_jishi. Other messages: 2 status_up, 3 status_up_name, 4 score, 5
        // time, 6 yazhi_jishi, 8 home_score_xiaojie, 9 away_score_xiaojie. A field is applied only
        // when isValidValue accepts it.
        if (isVisibleToUser) {
            if (event.liveData.size() < 1) {
                Timber.d("没有更新，跳过");
                return;
            }
            List<String> liveData = event.liveData;
            List<Integer> changedIds = new ArrayList<>();
            List<Integer> changedPositions = new ArrayList<>();
            if (matchListAdapter == null) {
                return;
            }
            if (matchListAdapter.getItems() == null) {
                return;
            }
            // Every message is checked against every row, and each matched row is notified on its
            // own. The whole batch sits inside one try, so an exception from any message, such as
            // a short football message or a non-numeric status, ends the batch and is only
            // printed.
            if (matchListAdapter.getItems().size() > 0) {
                try {
                    for (int i = 0; i < liveData.size(); i++) {
                        for (int row = 0; row < matchListAdapter.getItems().size(); row++) {
                            String[] fields = liveData.get(i).split("~");
                            if (fields[1].equals("" + matchListAdapter.getItems().get(row).id)) {
                                changedIds.add(matchListAdapter.getItems().get(row).id);
                                changedPositions.add(row);
                                if (fields[0].equals("1")) {
                                    if (fields.length <= 2) {
                                        return;
                                    }
                                    if (isValidValue(fields[2])) {
                                        matchListAdapter.getItems().get(row).status_up = Integer.parseInt(fields[2]);
                                    }
                                    if (isValidValue(fields[3])) {
                                        matchListAdapter.getItems().get(row).status_up_name = fields[3];
                                    }
                                    if (isValidValue(fields[4])) {
                                        // isChangeScore marks any difference. changeScore is 1
                                        // when the new score sorts above the old one as text, 2
                                        // when below and 0 when equal.
                                        MatchEntry entry = matchListAdapter.getItems().get(row);
                                        if (!entry.score.equals(fields[4])) {
                                            entry.isChangeScore = true;
                                        } else {
                                            entry.isChangeScore = false;
                                        }
                                        if (fields[4].compareTo(entry.score) > 0) {
                                            entry.changeScore = 1;
                                        } else if (fields[4].compareTo(entry.score) < 0) {
                                            entry.changeScore = 2;
                                        } else {
                                            entry.changeScore = 0;
                                        }
                                        // The per-side flags and values change only once the match
                                        // is not UN_START. Both scores must then contain a "-"
                                        // with two sides.
                                        if (MatchStatus.UN_START != entry.matchStatus) {
                                            String[] oldScore = entry.score.split("-");
                                            String oldLeft = oldScore[0];
                                            String oldRight = oldScore[1];
                                            String[] newScore = fields[4].split("-");
                                            entry.scoreLeftChange = !oldLeft.equals(newScore[0]);
                                            entry.scoreRightChange = !oldRight.equals(newScore[1]);
                                            entry.scoreLeft = newScore[0];
                                            entry.scoreRight = newScore[1];
                                        }
                                        // A level-1 match whose side score changed is posted on
                                        // RxBus as the MatchEntry object itself.
                                        if (entry.level == 1 && (entry.scoreLeftChange || entry.scoreRightChange)) {
                                            RxBus.get().post(entry);
                                        }
                                        entry.score = fields[4];
                                    }
                                    if (isValidValue(fields[5])) {
                                        matchListAdapter.getItems().get(row).banchang = fields[5];
                                    }
                                    if (isValidValue(fields[6])) {
                                        matchListAdapter.getItems().get(row).jiaoqiu = fields[6];
                                    }
                                    if (isValidValue(fields[7])) {
                                        matchListAdapter.getItems().get(row).time = ExampleUtil.formatTime(fields[7]);
                                    }
                                    if (isValidValue(fields[8])) {
                                        MatchEntry entry = matchListAdapter.getItems().get(row);
                                        // The first three comma-separated values are compared
                                        // pairwise as text: 1 up, 2 down, 0 same. The stored
                                        // string is replaced afterwards, so the next message
                                        // compares against this one.
                                        if (!TextUtils.isEmpty(fields[8]) && !TextUtils.isEmpty(entry.yazhi_jishi)) {
                                            String[] newValues = fields[8].split(",");
                                            String[] oldValues = entry.yazhi_jishi.split(",");
                                            if (newValues.length > 0 && oldValues.length > 0) {
                                                for (int k = 0; k < newValues.length; k++) {
                                                    if (k == 0) {
                                                        if (newValues[k].compareTo(oldValues[k]) > 0) {
                                                            entry.changeYazhiJishi1 = 1;
                                                        } else if (newValues[k].compareTo(oldValues[k]) < 0) {
                                                            entry.changeYazhiJishi1 = 2;
                                                        } else {
                                                            entry.changeYazhiJishi1 = 0;
                                                        }
                                                    } else if (k == 1) {
                                                        if (newValues[k].compareTo(oldValues[k]) > 0) {
                                                            entry.changeYazhiJishi2 = 1;
                                                        } else if (newValues[k].compareTo(oldValues[k]) < 0) {
                                                            entry.changeYazhiJishi2 = 2;
                                                        } else {
                                                            entry.changeYazhiJishi2 = 0;
                                                        }
                                                    } else if (k == 2) {
                                                        if (newValues[k].compareTo(oldValues[k]) > 0) {
                                                            entry.changeYazhiJishi3 = 1;
                                                        } else if (newValues[k].compareTo(oldValues[k]) < 0) {
                                                            entry.changeYazhiJishi3 = 2;
                                                        } else {
                                                            entry.changeYazhiJishi3 = 0;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        entry.yazhi_jishi = fields[8];
                                    }
                                    if (isValidValue(fields[9])) {
                                        MatchEntry entry = matchListAdapter.getItems().get(row);
                                        // isOuzhiJishi marks any textual change before the
                                        // per-value comparison below.
                                        if (!entry.ouzhi_jishi.equals(fields[9])) {
                                            entry.isOuzhiJishi = true;
                                        } else {
                                            entry.isOuzhiJishi = false;
                                        }
                                        if (!TextUtils.isEmpty(fields[9]) && !TextUtils.isEmpty(entry.ouzhi_jishi)) {
                                            String[] newValues = fields[9].split(",");
                                            String[] oldValues = entry.ouzhi_jishi.split(",");
                                            if (newValues.length > 0 && oldValues.length > 0) {
                                                for (int k = 0; k < newValues.length; k++) {
                                                    if (k == 0) {
                                                        if (newValues[k].compareTo(oldValues[k]) > 0) {
                                                            entry.changeOuJishi1 = 1;
                                                        } else if (newValues[k].compareTo(oldValues[k]) < 0) {
                                                            entry.changeOuJishi1 = 2;
                                                        } else {
                                                            entry.changeOuJishi1 = 0;
                                                        }
                                                    } else if (k == 1) {
                                                        if (newValues[k].compareTo(oldValues[k]) > 0) {
                                                            entry.changeOuJishi2 = 1;
                                                        } else if (newValues[k].compareTo(oldValues[k]) < 0) {
                                                            entry.changeOuJishi2 = 2;
                                                        } else {
                                                            entry.changeOuJishi2 = 0;
                                                        }
                                                    } else if (k == 2) {
                                                        if (newValues[k].compareTo(oldValues[k]) > 0) {
                                                            entry.changeOuJishi3 = 1;
                                                        } else if (newValues[k].compareTo(oldValues[k]) < 0) {
                                                            entry.changeOuJishi3 = 2;
                                                        } else {
                                                            entry.changeOuJishi3 = 0;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        entry.ouzhi_jishi = fields[9];
                                    }
                                    if (isValidValue(fields[10])) {
                                        MatchEntry entry = matchListAdapter.getItems().get(row);
                                        if (!entry.daxiao_jishi.equals(fields[10])) {
                                            entry.isdaxiaoJishi = true;
                                        } else {
                                            entry.isdaxiaoJishi = false;
                                        }
                                        if (!TextUtils.isEmpty(fields[10]) && !TextUtils.isEmpty(entry.daxiao_jishi)) {
                                            String[] newValues = fields[10].split(",");
                                            String[] oldValues = entry.daxiao_jishi.split(",");
                                            if (newValues.length > 0 && oldValues.length > 0) {
                                                for (int k = 0; k < newValues.length; k++) {
                                                    if (k == 0) {
                                                        if (newValues[k].compareTo(oldValues[k]) > 0) {
                                                            entry.changeDaxiaoJishi1 = 1;
                                                        } else if (newValues[k].compareTo(oldValues[k]) < 0) {
                                                            entry.changeDaxiaoJishi1 = 2;
                                                        } else {
                                                            entry.changeDaxiaoJishi1 = 0;
                                                        }
                                                    } else if (k == 1) {
                                                        // For daxiao_jishi the second value also sets
                                                        // totalChange with the same 1, 2 or 0 code.
                                                        if (newValues[k].compareTo(oldValues[k]) > 0) {
                                                            entry.changeDaxiaoJishi2 = 1;
                                                            entry.totalChange = 1;
                                                        } else if (newValues[k].compareTo(oldValues[k]) < 0) {
                                                            entry.changeDaxiaoJishi2 = 2;
                                                            entry.totalChange = 2;
                                                        } else {
                                                            entry.changeDaxiaoJishi2 = 0;
                                                            entry.totalChange = 0;
                                                        }
                                                    } else if (k == 2) {
                                                        if (newValues[k].compareTo(oldValues[k]) > 0) {
                                                            entry.changeDaxiaoJishi3 = 1;
                                                        } else if (newValues[k].compareTo(oldValues[k]) < 0) {
                                                            entry.changeDaxiaoJishi3 = 2;
                                                        } else {
                                                            entry.changeDaxiaoJishi3 = 0;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        entry.daxiao_jishi = fields[10];
                                    }
                                } else {
                                    // Non-football messages check the field count before each
                                    // index, so shorter messages update fewer fields.
                                    if (fields.length >= 3 && isValidValue(fields[2])) {
                                        matchListAdapter.getItems().get(row).status_up = Integer.parseInt(fields[2]);
                                    }
                                    if (fields.length >= 4 && isValidValue(fields[3])) {
                                        matchListAdapter.getItems().get(row).status_up_name = fields[3];
                                    }
                                    if (fields.length >= 5) {
                                        if (isValidValue(fields[4])) {
                                            MatchEntry entry = matchListAdapter.getItems().get(row);
                                            if (!entry.score.equals(fields[4])) {
                                                entry.isChangeScore = true;
                                            } else {
                                                entry.isChangeScore = false;
                                            }
                                            // These scores use compareScore, which compares each
                                            // side as a number.
                                            if (compareScore(fields[4], entry.score) > 0) {
                                                entry.changeScore = 1;
                                            } else if (compareScore(fields[4], entry.score) < 0) {
                                                entry.changeScore = 2;
                                            } else {
                                                entry.changeScore = 0;
                                            }
                                            if (MatchStatus.UN_START != entry.matchStatus) {
                                                String[] oldScore = entry.score.split("-");
                                                String oldLeft = oldScore[0];
                                                String oldRight = oldScore[1];
                                                String[] newScore = fields[4].split("-");
                                                entry.scoreLeftChange = !oldLeft.equals(newScore[0]);
                                                entry.scoreRightChange = !oldRight.equals(newScore[1]);
                                                entry.scoreLeft = newScore[0];
                                                entry.scoreRight = newScore[1];
                                            }
                                            entry.score = fields[4];
                                        } else {
                                            // An invalid score field clears isChangeScore, so the
                                            // previous highlight flag does not carry over.
                                            matchListAdapter.getItems().get(row).isChangeScore = false;
                                        }
                                    }
                                    if (fields.length >= 6 && isValidValue(fields[5])) {
                                        matchListAdapter.getItems().get(row).time = ExampleUtil.formatTime(fields[5]);
                                    }
                                    if (fields.length >= 7) {
                                        if (isValidValue(fields[6])) {
                                            MatchEntry entry = matchListAdapter.getItems().get(row);
                                            // rangChange follows the second yazhi_jishi value as
                                            // text, 1 up and 2 down. It keeps its previous value
                                            // when equal, and an invalid field sets -1.
                                            if (!TextUtils.isEmpty(entry.yazhi_jishi) && !TextUtils.isEmpty(fields[6])) {
                                                String[] oldValues = entry.yazhi_jishi.split(",");
                                                String[] newValues = fields[6].split(",");
                                                if (newValues.length > 2 && oldValues.length > 2) {
                                                    String newRang = newValues[1];
                                                    String oldRang = oldValues[1];
                                                    if (newRang.compareTo(oldRang) > 0) {
                                                        entry.rangChange = 1;
                                                    } else if (newRang.compareTo(oldRang) < 0) {
                                                        entry.rangChange = 2;
                                                    }
                                                }
                                            }
                                            entry.yazhi_jishi = fields[6];
                                        } else {
                                            matchListAdapter.getItems().get(row).rangChange = -1;
                                        }
                                    }
                                    if (fields.length >= 9 && isValidValue(fields[8])) {
                                        // Period scores are parsed to integers. isHsxChange is
                                        // false when the sizes match and every old value appears
                                        // in the new list, ignoring order. hsx1 to hsx5 compare
                                        // the positions present in both lists. Example: old [20,
                                        // 18] and new [20, 25, 3] give changed, hsx1 0, hsx2 1,
                                        // and hsx3 untouched.
                                        List<Integer> newScores = new ArrayList<>();
                                        String[] scoreParts = fields[8].split(",");
                                        for (int k = 0; k < scoreParts.length; k++) {
                                            newScores.add(Integer.parseInt(scoreParts[k]));
                                        }
                                        MatchEntry entry = matchListAdapter.getItems().get(row);
                                        if (newScores.size() == entry.home_score_xiaojie.size()
                                                && newScores.containsAll(entry.home_score_xiaojie)) {
                                            entry.isHsxChange = false;
                                        } else {
                                            entry.isHsxChange = true;
                                        }
                                        if (newScores.size() > 0 && entry.home_score_xiaojie.size() > 0) {
                                            for (int k = 0; k < newScores.size() && k < entry.home_score_xiaojie.size(); k++) {
                                                int newScore = newScores.get(k);
                                                if (k == 0) {
                                                    if (newScore > entry.home_score_xiaojie.get(k)) {
                                                        entry.hsx1 = 1;
                                                    } else if (newScore < entry.home_score_xiaojie.get(k)) {
                                                        entry.hsx1 = 2;
                                                    } else {
                                                        entry.hsx1 = 0;
                                                    }
                                                } else if (k == 1) {
                                                    if (newScore > entry.home_score_xiaojie.get(k)) {
                                                        entry.hsx2 = 1;
                                                    } else if (newScore < entry.home_score_xiaojie.get(k)) {
                                                        entry.hsx2 = 2;
                                                    } else {
                                                        entry.hsx2 = 0;
                                                    }
                                                } else if (k == 2) {
                                                    if (newScore > entry.home_score_xiaojie.get(k)) {
                                                        entry.hsx3 = 1;
                                                    } else if (newScore < entry.home_score_xiaojie.get(k)) {
                                                        entry.hsx3 = 2;
                                                    } else {
                                                        entry.hsx3 = 0;
                                                    }
                                                } else if (k == 3) {
                                                    if (newScore > entry.home_score_xiaojie.get(k)) {
                                                        entry.hsx4 = 1;
                                                    } else if (newScore < entry.home_score_xiaojie.get(k)) {
                                                        entry.hsx4 = 2;
                                                    } else {
                                                        entry.hsx4 = 0;
                                                    }
                                                } else if (k == 4) {
                                                    if (newScore > entry.home_score_xiaojie.get(k)) {
                                                        entry.hsx5 = 1;
                                                    } else if (newScore < entry.home_score_xiaojie.get(k)) {
                                                        entry.hsx5 = 2;
                                                    } else {
                                                        entry.hsx5 = 0;
                                                    }
                                                }
                                            }
                                        }
                                        entry.home_score_xiaojie = newScores;
                                    }
                                    if (fields.length >= 10 && isValidValue(fields[9])) {
                                        // Same comparison for the away list, setting isAsxChange
                                        // and asx1 to asx5.
                                        List<Integer> newScores = new ArrayList<>();
                                        String[] scoreParts = fields[9].split(",");
                                        for (int k = 0; k < scoreParts.length; k++) {
                                            newScores.add(Integer.parseInt(scoreParts[k]));
                                        }
                                        MatchEntry entry = matchListAdapter.getItems().get(row);
                                        if (newScores.size() == entry.away_score_xiaojie.size()
                                                && newScores.containsAll(entry.away_score_xiaojie)) {
                                            entry.isAsxChange = false;
                                        } else {
                                            entry.isAsxChange = true;
                                        }
                                        if (newScores.size() > 0 && entry.away_score_xiaojie.size() > 0) {
                                            for (int k = 0; k < newScores.size() && k < entry.away_score_xiaojie.size(); k++) {
                                                int newScore = newScores.get(k);
                                                if (k == 0) {
                                                    if (newScore > entry.away_score_xiaojie.get(k)) {
                                                        entry.asx1 = 1;
                                                    } else if (newScore < entry.away_score_xiaojie.get(k)) {
                                                        entry.asx1 = 2;
                                                    } else {
                                                        entry.asx1 = 0;
                                                    }
                                                } else if (k == 1) {
                                                    if (newScore > entry.away_score_xiaojie.get(k)) {
                                                        entry.asx2 = 1;
                                                    } else if (newScore < entry.away_score_xiaojie.get(k)) {
                                                        entry.asx2 = 2;
                                                    } else {
                                                        entry.asx2 = 0;
                                                    }
                                                } else if (k == 2) {
                                                    if (newScore > entry.away_score_xiaojie.get(k)) {
                                                        entry.asx3 = 1;
                                                    } else if (newScore < entry.away_score_xiaojie.get(k)) {
                                                        entry.asx3 = 2;
                                                    } else {
                                                        entry.asx3 = 0;
                                                    }
                                                } else if (k == 3) {
                                                    if (newScore > entry.away_score_xiaojie.get(k)) {
                                                        entry.asx4 = 1;
                                                    } else if (newScore < entry.away_score_xiaojie.get(k)) {
                                                        entry.asx4 = 2;
                                                    } else {
                                                        entry.asx4 = 0;
                                                    }
                                                } else if (k == 4) {
                                                    if (newScore > entry.away_score_xiaojie.get(k)) {
                                                        entry.asx5 = 1;
                                                    } else if (newScore < entry.away_score_xiaojie.get(k)) {
                                                        entry.asx5 = 2;
                                                    } else {
                                                        entry.asx5 = 0;
                                                    }
                                                }
                                            }
                                        }
                                        entry.away_score_xiaojie = newScores;
                                    }
                                }
                                // Notified per matched row, once for each message that matched it.
                                matchListAdapter.notifyItemChanged(row);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventWsRefreshFinish(EventFinishHomeMatchList event) {
        // Only the visible fragment reacts. It removes every row whose id equals field 1 of a
        // finished-match string, then redraws the whole list once.
        if (isVisibleToUser) {
            if (event.finishData.size() < 1) {
                Timber.d("没有更新，跳过");
                return;
            }
            List<String> finishData = event.finishData;
            if (matchListAdapter.getItems().size() > 0) {
                for (int i = 0; i < finishData.size(); i++) {
                    for (int row = 0; row < matchListAdapter.getItems().size(); row++) {
                        if (finishData.get(i).split("~")[1].equals("" + matchListAdapter.getItems().get(row).id)) {
                            matchListAdapter.getItems().remove(row);
                        }
                    }
                }
                matchListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 推送字段是否有值（空或 "no" 表示无变化）
     */
    public final boolean isValidValue(String data) {
        if (ExampleUtil.isEmpty(data)) {
            return false;
        }
        return !data.equals("no");
    }

    /**
     * Compares "home-away" scores side by side as numbers; falls back to text comparison.
     */
    private static int compareScore(String newScore, String oldScore) {
        // Example: "10-0" against "9-3" returns a positive value because 10 > 9, whereas text
        // comparison would sort "10-0" lower. A non-numeric side makes the method compare the
        // whole strings as text, and so do equal common sides.
        String[] newParts = newScore.split("-");
        String[] oldParts = oldScore.split("-");
        try {
            for (int k = 0; k < Math.min(newParts.length, oldParts.length); k++) {
                int diff = Integer.compare(Integer.parseInt(newParts[k].trim()), Integer.parseInt(oldParts[k].trim()));
                if (diff != 0) {
                    return diff;
                }
            }
        } catch (NumberFormatException ignored) {
        }
        return newScore.compareTo(oldScore);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The pull-down entry point, also reached through the autoRefresh in refreshMatchList.
        refreshMatchData(refreshLayout, true);
    }

    public void refreshMatchData(RefreshLayout refreshLayout, boolean isPullFlash) {
        // Fresh load of page 1. It reloads the rank (types 0 to 2, outside English) and the date
        // list, then resets pickDate to the filter's start time, to "" for the all category (id <=
        // 0), or to today's date.
        if (entryType == 0 || entryType == 1 || entryType == 2) {
            if (!FanYiUtils.isEnglish()) {
                loadRank();
            }
        }
        Timber.d("下拉刷新");

        setPageNum(FragmentMatchCatListH5.this, 1);
        currentPage = 1;
        loadDateList();
        Timber.d("pickTime=" + pickDate);
        if (filterRequest != null) {
            pickDate = filterRequest.starttime;
        } else if (catEntry.id <= 0) {
            pickDate = "";
        } else {
            SimpleDateFormat selectedDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            String result = TimeUtils.date2String(new Date(), selectedDateFormat);//当天日期
            pickDate = result;
        }
        // The typed keyword is sent only while the search container is open; otherwise searchName
        // is cleared.
        if (getSearchContainer(FragmentMatchCatListH5.this).getVisibility() == View.VISIBLE) {
            searchName = getSearchEdit(FragmentMatchCatListH5.this).getText().toString();
        } else {
            searchName = "";
        }
        requestMatchList(getPageNum(FragmentMatchCatListH5.this), pickDate).subscribe(resp -> {
            List<MatchEntry> dataList = extractMatchList(FragmentMatchCatListH5.this, resp);
            setLastStartTime(FragmentMatchCatListH5.this, resolveResponseStartTime(FragmentMatchCatListH5.this, resp));
            setCurrentPage(FragmentMatchCatListH5.this, resp.getCurrentPage());
            Timber.d("726currentPage===" + resp.getCurrentPage());
            RxBus.get().post(new EventGetToken(resp.token));

            applyListResponse(FragmentMatchCatListH5.this, resp);

            Timber.e("onRefresh token received=" + !TextUtils.isEmpty(resp.token));
            // Fewer rows than pageSize end paging: 12 rows against a pageSize of 20 finish with no
            // more data.
            if (dataList.size() < getPageSize(FragmentMatchCatListH5.this)) {
                // 如果每页的数量少于 pageSize 则禁用 onLoadMore
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
            if (!CollectionUtils.isEmpty(dataList)) {
                TextView matchDayTv = ((TextView) getHeaderView(FragmentMatchCatListH5.this).findViewById(R.id.match_day));//2023-01-01
                matchDayTv.setText(HomeMatchListAdapter.getDisplayDay(dataList.get(0).matchDay));
                String[] matchDayArr = String.valueOf(dataList.get(0).matchDay).split(" ");//2023-01-01
                String[] matchDayArr2 = matchDayArr[0].split("-");
                // The strip selects and centres the date of the first loaded match.
                for (int i = 0; i < getMatchNumAdapter(FragmentMatchCatListH5.this).getItems().size(); i++) {
                    if (getMatchNumAdapter(FragmentMatchCatListH5.this).getItems().get(i).getMatchdate().equals(matchDayArr[0])) {
                        getCalendarLayoutManager(FragmentMatchCatListH5.this).smoothScrollToPosition(getCalendarRecycler(FragmentMatchCatListH5.this), new RecyclerView.State(), i);
                        getMatchNumAdapter(FragmentMatchCatListH5.this).setSelectPosition(i);
                        break;
                    }
                }
                if (getInitialPosition(FragmentMatchCatListH5.this) != 0)
                    getHeaderView(FragmentMatchCatListH5.this).setVisibility(View.VISIBLE);
                getEmptyView(FragmentMatchCatListH5.this).setVisibility(View.GONE);
                // With search open, results hide the history panel and show the refresh again. An
                // empty result drops focus and shows the search-empty layout instead.
                if (getSearchContainer(FragmentMatchCatListH5.this).getVisibility() == View.VISIBLE) {
                    getSearchLayout(FragmentMatchCatListH5.this).setVisibility(View.GONE);
                    RxBus.get().post("showRefresh");
                }
            } else {
                getEmptyView(FragmentMatchCatListH5.this).setVisibility(View.VISIBLE);
                if (getSearchContainer(FragmentMatchCatListH5.this).getVisibility() == View.VISIBLE) {
                    getSearchEdit(FragmentMatchCatListH5.this).clearFocus();
                    getSearchLayout(FragmentMatchCatListH5.this).setVisibility(View.GONE);
                    RxBus.get().post("hideRefresh");
                    getSearchHistoryTitle(FragmentMatchCatListH5.this).setVisibility(View.GONE);
                    getClearHistoryLayout(FragmentMatchCatListH5.this).setVisibility(View.GONE);
                    getSearchEmptyLayout(FragmentMatchCatListH5.this).setVisibility(View.VISIBLE);
                }
            }
            if (getCatEntry(FragmentMatchCatListH5.this).id == 0 || getCatEntry(FragmentMatchCatListH5.this).id == -1) {
                Timber.d("全部类型不需要滚动到锚点");
            }
        }, throwable -> {
            // Failure finishes both refresh and load more so the layout does not stay in progress,
            // and shows the empty view.
            Timber.e(throwable, "下拉刷新异常");
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            getEmptyView(FragmentMatchCatListH5.this).setVisibility(View.VISIBLE);
            if (getSearchContainer(FragmentMatchCatListH5.this).getVisibility() == View.VISIBLE) {
                getSearchEdit(FragmentMatchCatListH5.this).clearFocus();
                getSearchLayout(FragmentMatchCatListH5.this).setVisibility(View.GONE);
                RxBus.get().post("hideRefresh");
                getSearchHistoryTitle(FragmentMatchCatListH5.this).setVisibility(View.GONE);
                getClearHistoryLayout(FragmentMatchCatListH5.this).setVisibility(View.GONE);
                getSearchEmptyLayout(FragmentMatchCatListH5.this).setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNum is bumped, but the request uses ++currentPage with lastStartTime, and the
        // response's page then overwrites currentPage. On failure currentPage is stepped back: a
        // failed page 2 returns it to 1, so the next attempt asks for 2 again.
        setPageNum(FragmentMatchCatListH5.this, getPageNum(FragmentMatchCatListH5.this) + 1);
        requestMatchList(++currentPage, lastStartTime).subscribe(resp -> {
            List<MatchEntry> dataList = extractMatchList(FragmentMatchCatListH5.this, resp);
            setLastStartTime(FragmentMatchCatListH5.this, resolveResponseStartTime(FragmentMatchCatListH5.this, resp));
            setCurrentPage(FragmentMatchCatListH5.this, resp.getCurrentPage());
            Timber.d("807currentPage===" + resp.getCurrentPage());
            // Appended rows skip bindMatchList, so later pages are neither re-pinned nor
            // de-duplicated.
            getMatchListAdapter(FragmentMatchCatListH5.this).appendItems(dataList);
            if (dataList.size() < getPageSize(FragmentMatchCatListH5.this)) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }, throwable -> {
            Timber.e(throwable, "加载更多异常");
            currentPage--;
            refreshLayout.finishLoadMore();
        });
    }

    /**
     * Static helpers called from the lambdas above; each forwards to the instance method or sets
     * the field.
     */
    public static List<MatchEntry> extractMatchList(FragmentMatchCatListH5 fragment, MatchListHomeResp resp) {
        return fragment.getMatchList(resp);
    }

    public static void applyListResponse(FragmentMatchCatListH5 fragment, MatchListHomeResp resp) {
        fragment.bindMatchList(resp);
    }

    public static String resolveResponseStartTime(FragmentMatchCatListH5 fragment, MatchListHomeResp resp) {
        return fragment.resolveStartTime(resp);
    }

    public static Observable<MatchListHomeResp> startMatchRequest(FragmentMatchCatListH5 fragment, int pageNum, String requestTime) {
        return fragment.requestMatchList(pageNum, requestTime);
    }

    public static void setCurrentPage(FragmentMatchCatListH5 fragment, int value) {
        fragment.currentPage = value;
    }

    public static void setSearchName(FragmentMatchCatListH5 fragment, String value) {
        fragment.searchName = value;
    }

    public static void setPageNum(FragmentMatchCatListH5 fragment, int value) {
        fragment.pageNum = value;
    }

    public static void setPickDate(FragmentMatchCatListH5 fragment, String value) {
        fragment.pickDate = value;
    }

    public static void setLastStartTime(FragmentMatchCatListH5 fragment, String value) {
        fragment.lastStartTime = value;
    }

    /**
     * 弹出日期选择 dialog
     *
     * @param isClick 是否是点击弹窗
     */
    public void showDatePicker(boolean isClick) {
        // Opens the date dialog when dates are loaded. Otherwise it fetches them, and when isClick
        // is true loadDateList opens the dialog 500 ms after the response.
        this.isPickDateOnLoad = isClick;
        if (dateList != null) {
            this.isPickDateOnLoad = false;
            if (dateList.size() > 0) {
                // Picking a date follows the strip-tap flow, with the same entry type 4 future
                // check and search rule. Here the header is shown whenever rows exist, and every
                // strip position whose date equals the header text's first token is selected.
                new DateDialog(this.getActivity(), dateList, new DateDialog.IClick() {
                    @Override
                    public void onDateClick(String date) {
                        Timber.e("刷新数据 onDateItemClick matchDay=" + date);
                        Timber.e("mCatEntry.id=" + date);
                        setPickDate(FragmentMatchCatListH5.this, date);
                        SimpleDateFormat selectedDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        if (getEntryType(FragmentMatchCatListH5.this) == 4 && !TextUtils.isEmpty(getPickDate(FragmentMatchCatListH5.this))) {
                            try {
                                Date dateTime = selectedDateFormat.parse(getPickDate(FragmentMatchCatListH5.this));
                                if (dateTime.after(new Date())) {
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        setPageNum(FragmentMatchCatListH5.this, 1);
                        Timber.e("刷新数据 pickTime=" + getPickDate(FragmentMatchCatListH5.this));
                        boolean shouldRefresh = true;
                        if (getSearchContainer(FragmentMatchCatListH5.this).getVisibility() == View.VISIBLE) {
                            String key = getSearchEdit(FragmentMatchCatListH5.this).getText().toString();
                            shouldRefresh = !TextUtils.isEmpty(key);
                            List<MatchEntry> data = getMatchListAdapter(FragmentMatchCatListH5.this).getItems();
                            data.clear();
                            getMatchListAdapter(FragmentMatchCatListH5.this).replaceItems(data);
                            getEmptyView(FragmentMatchCatListH5.this).setVisibility(View.VISIBLE);
                            setSearchName(FragmentMatchCatListH5.this, key);
                        }
                        if (!shouldRefresh) return;
                        startMatchRequest(FragmentMatchCatListH5.this, getPageNum(FragmentMatchCatListH5.this), getPickDate(FragmentMatchCatListH5.this)).subscribe(resp -> {
                            List<MatchEntry> dataList = extractMatchList(FragmentMatchCatListH5.this, resp);
                            setLastStartTime(FragmentMatchCatListH5.this, resolveResponseStartTime(FragmentMatchCatListH5.this, resp));
                            setCurrentPage(FragmentMatchCatListH5.this, resp.getCurrentPage());
                            Timber.d("487currentPage===" + resp.getCurrentPage());
                            XQ.dismissLoadingDialog();
                            RxBus.get().post(new EventGetToken(resp.token));
                            TextView matchDayTv = getHeaderView(FragmentMatchCatListH5.this).findViewById(R.id.match_day);
                            if (dataList.size() > 0) {
                                matchDayTv.setText(HomeMatchListAdapter.getDisplayDay(dataList.get(0).matchDay));
                                getHeaderView(FragmentMatchCatListH5.this).setVisibility(View.VISIBLE);
                            }
                            // Strip selection is taken from the header text, so it matches only
                            // when the displayed day begins with a strip date.
                            String[] matchDayArr = matchDayTv.getText().toString().split(" ");
                            if (matchDayArr.length > 0) {
                                for (int i = 0; i < getMatchNumAdapter(FragmentMatchCatListH5.this).getItems().size(); i++) {
                                    if (getMatchNumAdapter(FragmentMatchCatListH5.this).getItems().get(i).getMatchdate().equals(matchDayArr[0])) {//判断是否选中的日期是否跟服务器返回的相同
                                        getCalendarLayoutManager(FragmentMatchCatListH5.this).smoothScrollToPosition(getCalendarRecycler(FragmentMatchCatListH5.this), new RecyclerView.State(), i);
                                        getMatchNumAdapter(FragmentMatchCatListH5.this).setSelectPosition(i);
                                    }
                                }
                            }
                            if (dataList.size() > 0) {
                                Timber.e("matchDay=" + dataList.get(0).matchDay);
                            }
                            applyListResponse(FragmentMatchCatListH5.this, resp);
                            Timber.e("onRefresh token received=" + !TextUtils.isEmpty(resp.token));
                            if (CollectionUtils.isEmpty(dataList)) {
                                getEmptyView(FragmentMatchCatListH5.this).setVisibility(View.VISIBLE);
                            } else {
                                getEmptyView(FragmentMatchCatListH5.this).setVisibility(View.GONE);
                            }
                        }, throwable -> {
                            XQ.dismissLoadingDialog();
                            Timber.e(throwable, "下拉刷新异常");
                            getEmptyView(FragmentMatchCatListH5.this).setVisibility(View.VISIBLE);
                        });
                    }
                }).show();
            } else {
                // An empty date list opens no dialog; only a debug line is written.
                Timber.d("data.size()为0");
            }
        } else {
            Timber.d("data为空");
            loadDateList();
        }
    }

    /**
     * Forwards to logCurrentDate, which only writes debug logs.
     */
    public static void logDateParts(FragmentMatchCatListH5 fragment, int curYear, int curMonth, int curDay) {
        fragment.logCurrentDate(curYear, curMonth, curDay);
    }

}
