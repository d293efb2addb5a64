/*
 * Shows one football match's live page: text commentary, important events with highlight GIFs, a
 * stats comparison, a momentum trend chart, a penalty shootout bar, match news and venue weather.
 * onCreate reads the MatchEntry argument and registers with RxBus. onInitView inflates each
 * section into its container, builds the adapters and ends with initRefresh, whose detail request
 * feeds updateStats, setupEventView, setupProgressView, showEnvironment and applyDetail. While the
 * match is live, a WebSocket sends two requests every 15 seconds, and its replies reach
 * eventFootBallLiveDataChange through RxBus, which merges them into matchDetail and redraws the
 * affected sections. The socket, its heartbeat Disposable and the response counter eventCursor are
 * static, so all instances share them; closeLiveSocket and onDestroyView release them.
 */
package com.live.shuoqiudi.ui.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveEvent;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveStats;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveTextLive;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.MatchHalfTeamStats;
import com.live.shuoqiudi.entity.MatchNewsInformationResp;
import com.live.shuoqiudi.entity.MatchTrendDetail;
import com.live.shuoqiudi.entity.RespMatchDetailLive;
import com.live.shuoqiudi.enums.MatchStatus;
import com.live.shuoqiudi.event.EventFootBallLiveData;
import com.live.shuoqiudi.event.EventPlayerOnline;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.SmartViewHolder;
import com.live.shuoqiudi.widget.GoalOnlyToggleView;
import com.live.shuoqiudi.widget.MatchTrendChartView;
import com.live.shuoqiudi.widget.dialog.DepthDataDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import timber.log.Timber;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.live.shuoqiudi.enums.EnumMatchFootballStat;
import com.live.shuoqiudi.utils.NumberXQ;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import java.util.Collection;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import android.animation.Animator;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import com.blankj.utilcode.util.CollectionUtils;
import com.live.shuoqiudi.entity.MatchNewsRelatedInformationResp;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.activity.ActivityInformationDetail;
import com.live.shuoqiudi.utils.DateUtil;
import com.live.shuoqiudi.utils.ViewTool;
import com.live.shuoqiudi.utils.XQ;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.MatchCodeUtils;
import com.live.shuoqiudi.widget.tablayout.SegmentTabLayout;
import com.live.shuoqiudi.widget.tablayout.listener.OnTabSelectListener;
import com.live.shuoqiudi.ui.activity.MatchHighlightGifActivity;
import android.util.TypedValue;
import com.live.shuoqiudi.widget.CirleImageView;
import java.util.Comparator;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.live.shuoqiudi.widget.dialog.PenaltyShootoutDialog;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.live.shuoqiudi.event.EventMatchDataChange;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import com.alibaba.fastjson.JSONArray;
import java.text.DateFormat;

/**
 * 足球图文直播 Fragment
 */
public class FragmentMatchFootballLive extends FragmentBase implements OnRefreshListener, OnLoadMoreListener {

    public static final int DEFAULT_MAX_HEIGHT = 1200;
    public static final int PAGE_SIZE = 100;
    public static final int PAGE_SIZE2 = 20;
    /**
     * Same key that newInstance writes and onCreate reads back, although both of those spell out
     * the literal instead of using this constant.
     */
    public static final String ENTRY_KEY = "entry";

    /**
     * Duration in milliseconds of the height animation that animateHeight runs.
     */
    public static final int ANIM_DURATION_MS = 250;

    public static final int SCROLL_STEP = 50;
    public static final boolean DEBUG_ENABLED = false;

    /**
     * Subscription of the 15-second heartbeat started in onOpen. It is static, so all instances
     * share it. closeLiveSocket disposes it and sets it back to null so that a later connection
     * can install its own.
     */
    public static Disposable liveDisposable;
    /**
     * Socket handed over in onOpen. scheduleRefresh keeps polling only while this is null, and
     * closeLiveSocket closes it with code 1000 and clears it.
     */
    public static WebSocket webSocket;
    public static int liveCounter;

    public static final long INTERVAL_MS = 1000L;
    /**
     * Period of the socket heartbeat. Observable.interval with an initial delay of 0 fires at once
     * and then at 15, 30, 45 seconds and so on.
     */
    public static final long HEARTBEAT_SECONDS = 15L;


    // =============================================================================
    // Constants
    // =============================================================================
    public static final int COLLAPSED_ITEM_COUNT = 12;
    public static final int MAX_VISIBLE_EVENTS = 30;
    public static final int DEFAULT_VISIBLE_EVENTS = 29;
    public static final int HOME_LAYOUT_ID = R.id.rl_home;
    /**
     * Stat types that fillMissingStats adds to the stats list when the server leaves them out.
     * Each missing type from 21 to 25 is added as a "0" versus "0" row.
     */
    public static final List<Integer> HIGHLIGHT_TYPES = Arrays.asList(21, 22, 23, 24, 25);
    /**
     * Two digit groups separated by a hyphen, an ASCII colon or a full-width colon, with optional
     * spaces around the separator. parseScore uses the first such pair in the text.
     */
    public static final Pattern SCORE_PATTERN = Pattern.compile("(\\d+)\\s*[-:：]\\s*(\\d+)");


    /**
     * Main-thread handler created in onCreate for the polling and reconnect posts. onDestroyView
     * clears its queue and sets it to null, and the posting code in this class checks for null
     * first, so nothing is queued once the view is gone.
     */
    public Handler refreshHandler;

    /**
     * Open depth-data dialog, or null. showDepthDataDialog uses it to avoid stacking a second
     * dialog, and the dismiss listener clears it.
     */
    public DepthDataDialog depthDialog;

    // UI
    public SmartRefreshLayout refreshLayout;
    /**
     * Root of the inflated stats layout, not of the fragment. updateStats, updateEventFlags,
     * bindPeriodTabs and hideMoreAndRefresh look up their views inside it.
     */
    public View rootView;
    /**
     * Latest detail response. Each refresh replaces it with a non-null object, while pushed socket
     * data is merged into its lists and fields in place.
     */
    public RespMatchDetailLive matchDetail;
    /**
     * Match passed in through the "entry" argument. connectWebSocket, scheduleRefresh and
     * updateStats dereference it without a null check, so they depend on the argument having been
     * set.
     */
    public MatchEntry matchEntry;
    /**
     * Selected stats period, read by updateEventFlags and updatePeriodTabs. 0 shows full-match
     * numbers taken from score. 1 and 2 show the first-half and second-half maps of
     * matchHalfTeamStats.
     */
    public int pageIndex = 0;


    /**
     * Inflated trend-chart layout placed in commentContainer. It also holds the penalty shootout
     * bar that setupPenaltyShootout wires up.
     */
    public View headerView;
    /**
     * Inflated match-info layout placed in infoContainer. It holds the first-news card, the
     * horizontal news list and the collapse header.
     */
    public View infoView;
    /**
     * The ll_switch row in the important-events section. Clicking it flips the goal-only filter.
     */
    public View actionButton;

    /**
     * Created the first time updatePenaltyShootout finds the matching RecyclerView. Later updates
     * reuse it and pass it fresh data.
     */
    public PenaltyBarAdapter homePenaltyAdapter;
    public PenaltyBarAdapter awayPenaltyAdapter;
    /**
     * The ll_empty view shown while loading. Each detail response hides it.
     */
    public View loadingView;
    public View emptyEventView;
    /**
     * Section containers that setupViews fills. resetSectionViews hides them all, and the data
     * methods show each one once its content arrives.
     */
    public FrameLayout eventContainer;
    public FrameLayout statContainer;
    public FrameLayout commentContainer;
    public FrameLayout newsContainer;
    public FrameLayout infoContainer;
    public FrameLayout environmentContainer;
    public FrameLayout timelineContainer;
    public FrameLayout bottomContainer;

    public View contentView;
    /**
     * Raw-typed adapter for the text commentary, built in setupTextLive. setupEventView feeds it
     * matchDetail.tlive.
     */
    public BaseRecyclerAdapter eventAdapter;

    /**
     * Stats rows. Its getItemCount and replaceItems overrides in initStatsList implement the
     * collapse to four rows.
     */
    public BaseRecyclerAdapter<EntryMatchDetailLiveStats> statsAdapter;
    /**
     * Horizontal news list inside the info card. showNews fills it with everything after the
     * labelled first item.
     */
    public BaseRecyclerAdapter<MatchNewsInformationResp.DataBean> newsAdapter;


    public PopupWindow popupWindow;

    public boolean aboutLive;

    /**
     * Important-events list. postLayoutCheck waits for its layout before re-arming the refresh
     * task.
     */
    public RecyclerView eventRecyclerView;
    /**
     * Placeholder shown when matchDetail.tlive is empty.
     */
    public View emptyEventTextView;
    /**
     * The root_important_live panel. showFallbackView shows it and hides eventsPlaceholder, and
     * showPrimaryView does the reverse.
     */
    public View fallbackView;
    public View trendView;


    /**
     * Binds ImportantEventWithGif rows. refreshImportantEventList gives it the filtered and
     * reordered list.
     */
    public BaseRecyclerAdapter<ImportantEventWithGif> importantEventAdapter;
    public MatchTrendChartView trendChart;
    /**
     * The root_text_live panel, shown for the first tab of the segment control.
     */
    public View eventsPlaceholder;

    /**
     * Floating button over the trend chart. A click scrolls barScroll back to its start while the
     * chart is visible.
     */
    public LinearLayout chipContainer;
    /**
     * Horizontal scroller that wraps trendChart. scrollTrendToLastPoint moves it so that the
     * latest data point sits at the right edge.
     */
    public HorizontalScrollView barScroll;
    /**
     * Visual state of the goal-only filter. Its checked state follows filterEnabled.
     */
    public GoalOnlyToggleView goalOnlyToggle;
    public boolean eventsExpanded;
    /**
     * When true, applyDetail and updateHeaderHeight take the laid-out height of the collapsible
     * info area as it is. When false, updateHeaderHeight measures the area itself.
     */
    public boolean autoScroll = true;

    /**
     * 详情接口返回次数，首次返回时调用 showPrimaryView()。
     */
    public static int eventCursor = 0;
    /**
     * While this is negative, the layout listener in setupInfoEvents pins the news list to its
     * first measured height.
     */
    public int currentEventIndex = -1;
    /**
     * Whether related news has further pages. onNewsLoaded sets it from currentPage and totalPage,
     * resetPaging clears it, and onLoadMore stops early while it is false.
     */
    public boolean hasMore = true;
    /**
     * Cleared after each detail response and set by hideMoreAndRefresh. In a non-live updateStats
     * call it keeps the stats list expanded.
     */
    public boolean loading;
    /**
     * Layout manager of the text commentary. setupTextLive sets stackFromEnd, so the list fills
     * from the bottom.
     */
    public LinearLayoutManager layoutManager;
    /**
     * When true, refreshImportantEventList resets it to false and calls postLayoutCheck.
     */
    public boolean connected;
    /**
     * Number of news items left in the horizontal list after showNews skips the labelled first
     * item.
     */
    public int eventCount = 0;

    /**
     * Live channel for a match in progress. onOpen starts the heartbeat, and onMessage turns
     * replies into RxBus events. onClosing and onFailure tear the connection down, and onFailure
     * can also schedule a reconnect.
     */
    public WebSocketListener socketListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            //  连接已打开
            FragmentMatchFootballLive.setWebSocket(socket);
            // connectWebSocket tests mWebSocket, so setting it here stops a second connection from
            // opening while this one is alive.
            mWebSocket = socket;
            // Emits at once and then every 15 seconds. Each tick sends the online-count request
            // and the live-data request on this socket.
            Observable.interval(0L, HEARTBEAT_SECONDS, TimeUnit.SECONDS)

                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            // 设置直播数据更新通过rxJava设置
                            Timber.d("onSubscribe Disposable=" + d);
                            // Stored statically so that closeLiveSocket can stop the ticks when
                            // the socket closes or the view is destroyed.
                            FragmentMatchFootballLive.setLiveDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull Long aLong) {

                            if (socket == null) {
                                Timber.w("ws 为空，跳过发送 msg1/msg2");
                                return;
                            }

                            // A tick that finds no match is skipped, so no request without an id
                            // is sent.
                            if (FragmentMatchFootballLive.this.matchEntry == null) {
                                Timber.w("mMatchEntry 为空，跳过发送 msg1/msg2");
                                return;
                            }

                            // 上线人数
                            String msg1 = "1-" + FragmentMatchFootballLive.this.matchEntry.id;
                            // For match id 123 the message is "1-123".
                            Timber.d("获取在线人数 msg1=" + msg1);
                            if (!ExampleUtil.isEmpty(msg1)) {
                                socket.send(msg1);
                            }

                            // 文本直播数据
                            if (FragmentMatchFootballLive.this.matchDetail == null) {
                                Timber.w("mResp 为空，无法组 msg2，跳过");
                                return;
                            }
                            // The counts of text and incident entries already held are sent along
                            // with the match id. With 40 text entries and 6 incidents for match
                            // 123, the message becomes "2-123-40-6". A missing list counts as 0.
                            int dataSocket = 0;
                            int matchEvent = 0;
                            try {

                                if (FragmentMatchFootballLive.this.matchDetail.tlive != null) {
                                    dataSocket = FragmentMatchFootballLive.this.matchDetail.tlive.size();
                                }
                            } catch (Exception ignored) {
                                Timber.e(ignored, "文字直播长度异常，默认0");
                                dataSocket = 0;
                            }
                            try {

                                if (FragmentMatchFootballLive.this.matchDetail.incidents != null) {
                                    matchEvent = FragmentMatchFootballLive.this.matchDetail.incidents.size();
                                }
                            } catch (Exception e) {
                                Timber.e(e, "重要事件长度异常，默认0");
                                matchEvent = 0;
                            }

                            String msg2 = String.format("2-%s-%s-%s", FragmentMatchFootballLive.this.matchEntry.id,
                                    dataSocket, matchEvent);
                            Timber.d("获取足球文字直播消息 msg2=" + msg2);
                            if (!ExampleUtil.isEmpty(msg2)) {
                                socket.send(msg2);
                            }

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Timber.e(e, "--直播长连接异常--");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {

            Timber.d("onMessage  text=" + text);
            // The reply is a JSON object whose msgtype field selects the event class it is
            // converted into.
            JSONObject jObj = JSON.parseObject(text);

            Integer msgtype = jObj.getInteger("msgtype");
            if (msgtype == null) {
                Timber.w("onMessage 未包含 msgtype，忽略");
                return;
            }

            // Type 1 carries the online viewer count. It is posted as EventPlayerOnline for other
            // subscribers.
            if (1 == msgtype.intValue()) {
                // 在线人数
                EventPlayerOnline eventPlayerOnline = JSON.toJavaObject(jObj, EventPlayerOnline.class);

                RxBus.get().post(eventPlayerOnline);

            } else if (2 == msgtype.intValue()) {

                // 足球直播默认数据
                EventFootBallLiveData eventFootBallLiveData = JSON.toJavaObject(jObj, EventFootBallLiveData.class);
                Timber.d("足球data=" + eventFootBallLiveData.toString());
                // eventFootBallLiveDataChange in this class receives this event. Its @Subscribe
                // asks for EventThread.MAIN_THREAD, so it runs on the main thread even though this
                // callback runs on the socket's thread.
                RxBus.get().post(eventFootBallLiveData);

            } else {

                Timber.w("onMessage 未处理的消息类型 msgtype=%s，若服务端有更多数据类型需在此处理或增加对应订阅请求", msgtype);
            }

        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {

            Timber.d("Closing : " + code + " / " + reason);
            // closeLiveSocket disposes the heartbeat and clears both static socket references, so
            // that a new connection can be made later.
            FragmentMatchFootballLive.this.closeLiveSocket();

        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Timber.e(t, "Error : " + t.getMessage());
            // The socket is torn down first, so the reconnect below finds mWebSocket null and
            // connectWebSocket is free to open a new socket.
            FragmentMatchFootballLive.this.closeLiveSocket();
            FragmentMatchFootballLive live = FragmentMatchFootballLive.this;
            MatchEntry entry = live.matchEntry;
            // Reconnects only during a live match and only while the handler still exists.
            // onDestroyView sets the handler to null, so a failure after that schedules nothing.
            if (entry != null && MatchStatus.MATCHING == entry.matchStatus && refreshHandler != null) {

                Timber.d("WebSocket 断开，3秒后尝试重连");
                refreshHandler.postDelayed(() -> reconnect(), 3000L);


            }


        }

        // Goes through connectWebSocket, so the token, status and mWebSocket checks there still
        // apply when the delayed retry fires.
        private void reconnect() {

            FragmentMatchFootballLive.this.connectWebSocket();
        }
    };
    /**
     * Polling fallback posted by scheduleRefresh. It re-arms itself for another 15 seconds and
     * retries the socket connection, so it keeps cycling while the match is live and no socket is
     * open.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            FragmentMatchFootballLive.this.scheduleRefresh();
            FragmentMatchFootballLive.this.connectWebSocket();

        }
    };

    public boolean showLineUpTemporarily;
    /**
     * Read by the stats binder. updateStats sets it and then posts disableProgressAnimation, so
     * the bars animate during the first binds after a refresh and later binds set progress
     * directly.
     */
    public boolean animateProgress = true;
    /**
     * Deduplicated news shown in the info card. setNewsList and mergePendingNews rebuild it and
     * pass it to showNews.
     */
    public final List<MatchNewsInformationResp.DataBean> newsList = new ArrayList<>();
    /**
     * Copy of pendingNews. Its size drives the new-items text of the collapse header, and clearing
     * it returns the header to its normal text.
     */
    public final List<MatchNewsInformationResp.DataBean> displayedNews = new ArrayList<>();
    /**
     * Pushed news held back while the user has scrolled away from the start of the news list.
     * mergePendingNews moves it into newsList.
     */
    public final List<MatchNewsInformationResp.DataBean> pendingNews = new ArrayList<>();
    /**
     * Related-news request. It is disposed before each new request and in onDestroyView, so an
     * older response cannot overwrite newer state.
     */
    public Disposable newsSubscription;
    /**
     * Match-news request made by loadNews, disposed in the same way as newsSubscription.
     */
    public Disposable newsDisposable;
    /**
     * Detail request made by onRefresh. It is disposed before a new request and in onDestroyView.
     */
    private Disposable detailDisposable;

    public BaseRecyclerAdapter<MatchNewsInformationResp.DataBean> newsSubscriptionAdapter;
    /**
     * Paging state of related news. onNewsLoaded keeps totalPage at least as large as currentPage,
     * and resetPaging puts both back to 1.
     */
    public int currentPage = 1;
    public int totalPage = 1;
    /**
     * Goal-only filter flag. When it is set, refreshImportantEventList shows only the types that
     * filterImportantEvents keeps.
     */
    public boolean filterEnabled = false;

    // Important events
    public List<ImportantEventWithGif> importantEvents = new ArrayList<>();

    /**
     * Re-enables the filter controls, unless the fragment has been detached in the meantime.
     */
    public final Runnable deferredRefresh = new Runnable() {

        @Override
        public void run() {
            if (!FragmentMatchFootballLive.this.isAdded()) {
                return;
            }
            setInteractable(true);
        }
    };

    /**
     * eventCursor is static, so this writes the count shared by all instances through an instance
     * reference, exactly as the one-argument overload does.
     */
    public static void setEventCursor(FragmentMatchFootballLive live, int eventCursor) {
        live.eventCursor = eventCursor;
    }

    public static void setHasMore(FragmentMatchFootballLive live, boolean hasMore) {
        live.hasMore = hasMore;
    }

    public static String getWeatherText(int weather) {
        // Weather codes 1 to 13 map to localized text and any other code maps to an empty string.
        // hasEnvironmentInfo and showEnvironment use the same 1 to 13 range.
        switch (weather) {
            case 1:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0522);
            case 2:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0523);
            case 3:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0524);
            case 4:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0525);
            case 5:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0526);
            case 6:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0527);
            case 7:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0528);
            case 8:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0529);
            case 9:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0530);
            case 10:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0531);
            case 11:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0532);
            case 12:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0533);
            case 13:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0534);
            default:
                return "";
        }
    }

    public static void setCurrentEventIndex(FragmentMatchFootballLive live, int currentEventIndex) {
        live.currentEventIndex = currentEventIndex;
    }

    public static void setPageIndex(FragmentMatchFootballLive live, int pageIndex) {
        live.pageIndex = pageIndex;
    }

    public static boolean hasHalfStats(MatchHalfTeamStats half) {
        // True when any of the first-half, second-half or full-time maps has entries. updateStats
        // shows the depth-data entry only in that case.
        if (half == null) {
            return false;
        }
        return (half.getP1() != null && !half.getP1().isEmpty())
                || (half.getP2() != null && !half.getP2().isEmpty())
                || (half.getFt() != null && !half.getFt().isEmpty());
    }

    public static void accessAnimateHeight(FragmentMatchFootballLive live, View view, int fromHeight, int toHeight, Runnable onEnd) {
        // Static pass-throughs such as this one forward to the instance method that does the work.
        live.animateHeight(view, fromHeight, toHeight, onEnd);
    }

    public static boolean hasTrendData(@Nullable RespMatchDetailLive liveData) {
        // True only when the trend detail has a non-empty data list. updateCommentContainer uses
        // it to decide whether the trend section is shown.
        if (liveData != null) {
            MatchTrendDetail matchTrendDetail = liveData.matchTrendDetail;
            if (matchTrendDetail != null) {
                List<List<Integer>> data = matchTrendDetail.data;
                if (data != null && !data.isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    // Numbers every type-2 event in order and writes the numbered label into its player name
    public static void numberTypeTwoEvents(List<EntryMatchDetailLiveEvent> merged) {
        // Numbering follows list order, so this runs after merging. Three type-2 events get the
        // numbers 1, 2 and 3, each placed between the two localized strings, and any player_name
        // they had is overwritten.
        if (merged == null) {
            return;
        }
        int count = 0;
        for (EntryMatchDetailLiveEvent event : merged) {
            if (event != null && event.type == 2) {
                count++;
                event.player_name = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0372) + count
                        + CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0535);
            }
        }
    }

    public static boolean hasTypeTwoTextLive(List<EntryMatchDetailLiveTextLive> tlive) {
        // mergeEventsData uses this to drop type-2 incidents when the text commentary already has
        // type-2 entries, so the text-derived version is the one shown.
        if (tlive == null) {
            return false;
        }
        for (EntryMatchDetailLiveTextLive live : tlive) {
            if (live != null && live.type == 2) {
                return true;
            }
        }
        return false;
    }

    public static void accessBindPlayerName(FragmentMatchFootballLive live, SmartViewHolder holder, int textViewId, String playerName) {
        live.bindPlayerName(holder, textViewId, playerName);
    }

    // Builds "minute' player home-away" for an important event
    public static String buildEventSummary(ImportantEventWithGif item) {
        // For time 67, a player name and scores 2 and 1, this gives "67' Name 2-1". A time of 0
        // drops the minute, and the score part is added whenever either score is zero or more.
        if (item != null) {
            EntryMatchDetailLiveEvent event = item.event;
            if (event != null) {
                StringBuilder builder = new StringBuilder();
                int time = event.time;
                if (time > 0) {
                    builder.append(time);
                    builder.append("'");
                }
                if (!TextUtils.isEmpty(event.player_name)) {
                    if (builder.length() > 0) {
                        builder.append(" ");
                    }
                    builder.append(event.player_name);
                }
                if (event.home_score >= 0 || event.away_score >= 0) {
                    if (builder.length() > 0) {
                        builder.append(" ");
                    }
                    builder.append(event.home_score);
                    builder.append("-");
                    builder.append(event.away_score);
                }
                return builder.toString().trim();
            }
        }
        return "";
    }

    // Identity key of an event: its index when set, else time, position, type and player or VAR text
    public static String eventKey(EntryMatchDetailLiveEvent event) {
        // mergeEventsData compares these keys with textLiveKey results, so an incident and a text
        // entry match when both carry the same positive index or when the fallback parts line up.
        // An incident with index 0 at minute 45, side 1, type 28, VAR reason "2" and no result
        // gives "event:45:1:28:2:".
        if (event == null) {
            return "";
        }
        if (event.index > 0) {
            return "idx:" + event.index;
        }
        String playerName;
        if (!TextUtils.isEmpty(event.player_name)) {
            playerName = event.player_name;
        } else {
            String varReason = event.var_reason;
            String varResult = event.var_result;
            playerName = (varReason == null ? "" : varReason) + ":" + (varResult != null ? varResult : "");
        }
        return "event:" + event.time + ":" + event.position + ":" + event.type + ":" + playerName;
    }

    // Identity key of a text live entry: its index when set, else minute, position, type and text
    public static String textLiveKey(EntryMatchDetailLiveTextLive textLive, int timeMinute) {
        // timeMinute is the parsed minute of the entry, passed in so that the key uses the same
        // minute value as the incident keys.
        if (textLive == null) {
            return "";
        }
        if (textLive.index > 0) {
            return "idx:" + textLive.index;
        }
        String data = textLive.data;
        return "event:" + timeMinute + ":" + textLive.position + ":" + textLive.type + ":"
                + (data != null ? data : "");
    }

    public static class ImportantEventWithGif {
        public final EntryMatchDetailLiveEvent event;
        public final String gifUrl;

        public ImportantEventWithGif(EntryMatchDetailLiveEvent event, String gifUrl) {
            this.event = event;
            // The URL is stored as an empty string rather than null, so an empty string means
            // there is no GIF for this event.
            this.gifUrl = gifUrl == null ? "" : gifUrl;
        }
    }
    /**
     * Whether the stats adapter reports all rows or at most four. replaceItems sets it to true
     * only when the new list has four or fewer rows.
     */
    public boolean showMore = true; // 当前统计视图是否展示全部
    /**
     * Holds a measured height in pixels of the collapsible info area or of the news list, or -1
     * before the first measurement. The listener in bindInfoCollapse records a height only while
     * this is still negative.
     */
    public int lastScrollIndex = -1;

    public static FragmentMatchFootballLive newInstance(MatchEntry entry) {
        // The match goes in under the "entry" argument, which onCreate reads back. MatchEntry has
        // to be Serializable for putSerializable to accept it.
        FragmentMatchFootballLive fragment = new FragmentMatchFootballLive();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entry", entry); // 确保Entry类实现了Serializable接口
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        // Binds the section containers declared in the fragment layout. setupViews and
        // setupTextLive rely on them, so onInitView calls this first.
        timelineContainer = (FrameLayout) findView(R.id.chart_container);
        statContainer = (FrameLayout) findView(R.id.stat_container);
        eventContainer = (FrameLayout) findView(R.id.event_container);
        bottomContainer = (FrameLayout) findView(R.id.bottom_container);
        infoContainer = (FrameLayout) findView(R.id.flMatchInfo);
        commentContainer = (FrameLayout) findView(R.id.flMatchProgress);
        environmentContainer = (FrameLayout) findView(R.id.environment_container);
        newsContainer = (FrameLayout) findView(R.id.related_news_container);
        loadingView = findView(R.id.ll_empty);
    }

    /**
     * 按时间升序把事件插入列表
     */
    public static void mergeEvent(List<EntryMatchDetailLiveEvent> merged, EntryMatchDetailLiveEvent incoming) {
        // A null list or a null event leaves the list untouched.
        if (merged == null || incoming == null) return;

        // 若时间为0或无效，直接追加即可
        if (incoming.time <= 0) {
            // Events with no valid minute go to the end, after all timed events.
            merged.add(incoming);
            return;
        }

        // 按时间正序，将incoming插到第一个比它大的位置前
        int insertIndex = merged.size();
        // Inserts before the first event with a strictly later time, so the new event lands after
        // existing ones at the same minute. With times [10, 30, 30, 60], an incoming 30 lands at
        // index 3. With no later event it is appended. Null entries are passed over during the
        // scan.
        for (int i = 0; i < merged.size(); i++) {
            EntryMatchDetailLiveEvent cur = merged.get(i);
            if (cur == null) continue;
            if (cur.time > incoming.time) {
                insertIndex = i;
                break;
            }
        }
        merged.add(insertIndex, incoming);
    }

    private void initStatsList() {


        // Builds the stats adapter and its divider decoration on recycler_view_stat inside
        // rootView, which setupViews must already have inflated.
        statsAdapter = new BaseRecyclerAdapter<EntryMatchDetailLiveStats>(R.layout.item_match_common_live_stat) {
            @Override
            public int getItemCount() {
                // While collapsed, the list reports four rows even if it holds more. The
                // replaceItems override below sets showMore for short lists, so they never report
                // more rows than they hold.
                return getShowAllStats(FragmentMatchFootballLive.this) ? super.getItemCount() : 4; // 展开显示全部，收起最多显示4项
            }

            @Override
            public BaseRecyclerAdapter<EntryMatchDetailLiveStats> replaceItems(Collection<EntryMatchDetailLiveStats> list) {
                // With four or fewer rows there is nothing to expand, so the list is marked as
                // fully shown. Longer lists start collapsed.
                setShowMore(FragmentMatchFootballLive.this, list.size() <= 4);
                return super.replaceItems(list);
            }

            @Override
            public void bindItem(SmartViewHolder holder, EntryMatchDetailLiveStats model, int position) {
                // Values are scaled by 100 so the bars move in fine steps. With home 6 and away 4
                // the total is 10: the first bar gets max 1000 and progress 600, and the second
                // gets max 1000 and progress (10 - 4) * 100 = 600. A total of 0 is replaced by 2,
                // so 0 versus 0 gives max 200 with progress 0 and 200.
                final int homeValue = NumberXQ.toInt(model.home);
                final int awayValue = NumberXQ.toInt(model.away);
                final int sum = awayValue + homeValue;
                final int totalValue = (sum <= 0) ? 2 : sum;

                ProgressBar pbWin = (ProgressBar) holder.getView(R.id.pb_stat_win);
                // Math.max(1, ...) keeps the max positive and Math.max(0, ...) keeps the progress
                // non-negative, even if negative values arrive.
                int winMax = Math.max(1, totalValue * 100);
                int winValue = Math.max(0, homeValue * 100);
                pbWin.setMax(winMax);
                // Animates only during the binds that follow a refresh. Later binds, such as while
                // scrolling, set the progress directly and clamp it to the max.
                if(isAnimateProgress(FragmentMatchFootballLive.this)){
                    animateProgressFromZero(pbWin, winValue);
                }else{
                    pbWin.setProgress(Math.min(winValue, winMax));
                }
                ProgressBar pbLose = (ProgressBar) holder.getView(R.id.pb_stat_lose);
                int loseMax = Math.max(1, totalValue * 100);
                int loseVal = Math.max(0, (totalValue - awayValue) * 100); // 往左移动
                pbLose.setMax(loseMax);
                if(isAnimateProgress(FragmentMatchFootballLive.this)) {
                    // This bar starts full and shrinks to its value, while the first bar grows
                    // from zero.
                    animateProgressUp(pbLose, loseVal);
                }else{
                    pbLose.setProgress(Math.min(loseVal, loseMax));
                }
                holder.setText2(R.id.tv_stat_title, EnumMatchFootballStat.getByCode(model.type).getInfo());
                holder.setText2(R.id.tv_stat_win, NumberXQ.toText(model.home));
                holder.setText2(R.id.tv_stat_lose, NumberXQ.toText(model.away));
            }
        };

        RecyclerView rvStat = rootView.findViewById(R.id.recycler_view_stat);
        rvStat.setLayoutManager(new LinearLayoutManager(getContext()));
        rvStat.setNestedScrollingEnabled(false);
        final Drawable divider = getResources().getDrawable(R.drawable.divider_recyclerview_white);
        // Reserves divider space below every row except the last and draws the divider into that
        // space, across the padded width.
        rvStat.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (divider == null) return;
                // A view that is being removed reports position -1 and gets no offset.
                int pos = parent.getChildAdapterPosition(view);
                int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
                boolean isLast = pos >= count - 1;
                // 最后一项或无效位置不预留分隔线
                if (pos >= 0 && !isLast) {
                    outRect.set(0, 0, 0, divider.getIntrinsicHeight());
                }
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (divider == null) return;
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                int childCount = parent.getChildCount();
                int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    int pos = parent.getChildAdapterPosition(child);
                    if (pos == RecyclerView.NO_POSITION) continue;
                    boolean isLast = pos >= count - 1;
                    if (isLast) continue;
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + divider.getIntrinsicHeight();
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
        });
        // Row animation is off, so stats changes redraw in place. refreshChangedStats flashes the
        // rows that changed instead.
        statsAdapter.setAnimationEnabled(false);
        rvStat.setAdapter(statsAdapter);
    }

    public static boolean accessIsMatchEnded(FragmentMatchFootballLive live) {
        return live.isMatchEnded();
    }

    public static void accessShowPrimaryView(FragmentMatchFootballLive live) {
        live.showPrimaryView();
    }

    public static void accessSetNewsList(FragmentMatchFootballLive live, List list) {
        live.setNewsList(list);
    }

    public static void accessLoadRelatedNews(FragmentMatchFootballLive live, boolean isRefresh) {
        live.loadRelatedNews(isRefresh);
    }

    public static void accessSwitchToLineupTab(FragmentMatchFootballLive live) {
        live.switchToLineupTab();
    }

    /**
     * Writes the animator's current integer as text. animateEventFlags uses it for its count-up.
     */
    public static void setAnimatedText(TextView view, ValueAnimator animator) {
        view.setText(String.valueOf(animator.getAnimatedValue()));
    }

    public static int[] parseScore(String scoreText) {
        // Returns {home, away} for the first score-like pair in the text. It returns null for
        // empty text, for no match, or for digit runs too long for an int. "2-1" gives {2, 1} and
        // "3：0" gives {3, 0}.
        if (TextUtils.isEmpty(scoreText)) return null;
        Matcher m = SCORE_PATTERN.matcher(scoreText);
        if (!m.find()) return null;
        try {
            int h = Integer.parseInt(m.group(1));
            int a = Integer.parseInt(m.group(2));
            return new int[]{h, a};
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Both progress callbacks copy the animated integer into the bar. animateProgressUp uses one
     * and animateProgressFromZero the other.
     */
    public static void onProgressAnimated(ProgressBar bar, ValueAnimator animator) {
        bar.setProgress((Integer) animator.getAnimatedValue());
    }

    public static void onSecondProgressAnimated(ProgressBar bar, ValueAnimator animator) {
        bar.setProgress((Integer) animator.getAnimatedValue());
    }

    /**
     * 把动画当前的颜色值设为 View 的背景色
     */
    public static void applyBackgroundDrawable(View view, ValueAnimator animator) {
        // Overload for colour animators. The int overload further down instead applies a drawable
        // resource.
        view.setBackgroundColor((Integer) animator.getAnimatedValue());
    }

    /**
     * 高亮显示可见项中位置在集合内的条目
     */
    public static void highlightVisibleItems(RecyclerView recyclerView, Set<Integer> violenceFilterResult) {
        // The child index is added to the first visible adapter position, so child 2 with the
        // first visible row at 5 maps to position 7. A matching row fades from white to #FFECEC in
        // 600 ms and then back once in reverse.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() + i;

            if (violenceFilterResult.contains(position)){
                View itemView = recyclerView.getChildAt(i);
                if (itemView != null) {
                    // 创建背景色动画：白色→粉色→白色
                    ValueAnimator animator = ValueAnimator.ofObject(
                            new ArgbEvaluator(),
                            Color.WHITE,
                            Color.parseColor("#FFECEC")  // 粉色
                    );

                    animator.setDuration(600);          // 单次跳动时长
                    animator.setRepeatCount(1);         // 一次完整跳动即可
                    animator.setRepeatMode(ValueAnimator.REVERSE);

                    animator.addUpdateListener(animation -> applyBackgroundDrawable(itemView, animation));

                    animator.start();
                }
            }
        }
    }

    public static boolean isFilterEnabled(FragmentMatchFootballLive live) {
        return live.filterEnabled;
    }

    public static Runnable getDeferredRefresh(FragmentMatchFootballLive live) {
        return live.deferredRefresh;
    }

    public static void accessShowEnvironment(FragmentMatchFootballLive live, RespMatchDetailLive.Environment environment) {
        live.showEnvironment(environment);
    }

    public static HorizontalScrollView getBarScroll(FragmentMatchFootballLive live) {
        return live.barScroll;
    }

    public static void accessShowDepthDataDialog(FragmentMatchFootballLive live) {
        live.showDepthDataDialog();
    }

    public static boolean getShowAllStats(FragmentMatchFootballLive live) {
        return live.showMore;
    }

    public static View getActionButton(FragmentMatchFootballLive live) {
        return live.actionButton;
    }

    public static void accessUpdateStats(FragmentMatchFootballLive live, List stats, List score, boolean shrink, boolean animate) {
        live.updateStats(stats, score, shrink, animate);
    }

    public static Handler getRefreshHandler(FragmentMatchFootballLive live) {
        return live.refreshHandler;
    }

    public static String formatRating(String rating) {
        // Blank or non-numeric input gives "--". Otherwise the value is shown with one decimal and
        // a dot regardless of device locale, so "6.84" becomes "6.8".
        if (TextUtils.isEmpty(rating)) return "--";
        try {
            double v = Double.parseDouble(rating.trim());
            return String.format(Locale.US, "%.1f", v);
        } catch (NumberFormatException e) {
            return "--";
        }
    }

    public static SmartRefreshLayout getRefreshLayout(FragmentMatchFootballLive live) {
        return live.refreshLayout;
    }

    public static void accessScrollEventsToTop(FragmentMatchFootballLive live) {
        live.scrollEventsToTop();
    }

    public static String formatNationalityAge(String country, int age) {
        // Joins country and age with a space, and the age gets a localized suffix. An age of 0 or
        // less is left out, and with neither part present the result is empty.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(country)) sb.append(country);
        if (age > 0) {
            if (sb.length() > 0) sb.append(" ");
            sb.append(age).append(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0256));
        }
        return sb.length() > 0 ? sb.toString() : "";
    }

    public static String getReasonText(String reasonCode) {
        // Blank or non-numeric codes give the not_yet text, and codes 0 to 7 get their own
        // strings. Any other number falls back to the same "other" string as 0.
        int code = parseIntOrMinValue(reasonCode);
        if (code == Integer.MIN_VALUE) return CoreApplicationLike.getApplicationLike().getString(R.string.not_yet);
        switch (code) {
            case 7: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0505);
            case 6: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0504);
            case 5: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0503);
            case 4: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0502);
            case 3: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0501);
            case 2: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0500);
            case 1: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0499);
            case 0: return CoreApplicationLike.getApplicationLike().getString(R.string.other);
        }
       return CoreApplicationLike.getApplicationLike().getString(R.string.other);
    }

    public static List getDisplayedNews(FragmentMatchFootballLive live) {
        return live.displayedNews;
    }

    public static void accessConnectWebSocket(FragmentMatchFootballLive live) {
        live.connectWebSocket();
    }

    public static String getPositionName(String position) {
        // Matching ignores case, so "g" and "G" map to the same text. Unknown codes get the
        // app_i18n_0027 text, and blank input gives an empty string.
        if (TextUtils.isEmpty(position)) return "";
        switch (position.toUpperCase()) {
            case "G": return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0246);
            case "D": return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0245);
            case "M": return CoreApplicationLike.getApplicationLike().getString(R.string.midfield);
            case "F": return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0244);
            default: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0027);
        }
    }

    public static String getResultText(String resultCode) {
        // Same scheme as getReasonText, with codes 0 to 10. 0 and unknown numbers share the
        // app_i18n_0027 text.
        int code = parseIntOrMinValue(resultCode);
        if (code == Integer.MIN_VALUE) return CoreApplicationLike.getApplicationLike().getString(R.string.not_yet);
        switch (code) {
            case 10: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0515);
            case 9: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0514);
            case 8: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0513);
            case 7: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0512);
            case 6: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0511);
            case 5: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0510);
            case 4: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0509);
            case 3: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0508);
            case 2: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0507);
            case 1: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0506);
            case 0: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0027);
        }
        return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0027);
    }

    public static int getCurrentEventIndex(FragmentMatchFootballLive live) {
        return live.currentEventIndex;
    }

    public static String getFootName(int foot) {
        // Codes 1 to 3 have their own strings, and anything else gets the app_i18n_0027 text.
        switch (foot) {
            case 3: {
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0518);
            }
            case 2:{
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0517);
            }
            case 1: {
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0516);
            }
            default: return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0027);
        }
    }

    public static boolean isAutoScroll(FragmentMatchFootballLive live) {
        return live.autoScroll;
    }

    public static void accessUpdateCollapseText(FragmentMatchFootballLive live, TextView view) {
        live.updateCollapseText(view);
    }

    public static int getLastScrollIndex(FragmentMatchFootballLive live) {
        return live.lastScrollIndex;
    }

    public static RecyclerView getEventRecyclerView(FragmentMatchFootballLive live) {
        return live.eventRecyclerView;
    }

    public static String formatEventTime(EntryMatchDetailLiveEvent model) {
        // Uses display_time first and adds an apostrophe if it is missing, so "45+2" becomes
        // "45+2'" and "90'" stays as it is. Otherwise time 67 gives "67'", and a time of 0 or less
        // gives an empty string.
        if (model == null) return "";
        if (!TextUtils.isEmpty(model.display_time)) {
            String text = model.display_time.trim();
            if (!TextUtils.isEmpty(text)) {
                return text.endsWith("'") ? text : text + "'";
            }
        }
        return model.time > 0 ? model.time + "'" : "";
    }

    public static boolean isAnimateProgress(FragmentMatchFootballLive live) {
        return live.animateProgress;
    }

    public static int getEventCursor() {
        return eventCursor;
    }

    public static GoalOnlyToggleView getGoalOnlyToggle(FragmentMatchFootballLive live) {
        return live.goalOnlyToggle;
    }

    public static void setEventCursor(int eventCursor) {
        FragmentMatchFootballLive.eventCursor = eventCursor;
    }

    public static LinearLayout getChipContainer(FragmentMatchFootballLive live) {
        return live.chipContainer;
    }

    public static void setWebSocket(WebSocket socket) {
        webSocket = socket;
    }

    /** 取出字符串中的全部数字作为分钟数，没有数字时返回 -1 */
    public static int parseMinute(String s) {
        // Keeps the digits of the string and parses them together, so "67'" gives 67. A null or
        // digit-free string gives -1. buildImportantEvents compares the result with event minutes.
        if (s == null) return -1;

        String numOnly = s.replaceAll("[^0-9]", "");
        if (!numOnly.isEmpty()) {
            return NumberXQ.toInt(numOnly);
        }
        return -1;
    }

    public static void setDepthDialog(FragmentMatchFootballLive live, DepthDataDialog dialog) {
        live.depthDialog = dialog;
    }

    public static void setLiveDisposable(Disposable disposable) {
        liveDisposable = disposable;
    }

    public static void setFilterEnabled(FragmentMatchFootballLive live, boolean enabled) {
        live.filterEnabled = enabled;
    }
    public boolean isConnected;
    public View awayPenaltyView;

    public boolean eventsLoaded;
    public BaseRecyclerAdapter<MatchNewsInformationResp.DataBean> relatedNewsAdapter;

    /**
     * Text used as the title of the GIF overlay for an important event.
     */
    public static String toImportantEventText(ImportantEventWithGif gif) {
        return buildEventSummary(gif);
    }

    /**
     * 解析整数，为空或无法解析时返回 Integer.MIN_VALUE。
     */
    public static int parseIntOrMinValue(String raw) {
        // The input is trimmed, so " 3 " parses to 3. Integer.MIN_VALUE is the sentinel that
        // getReasonText and getResultText test for.
        if (TextUtils.isEmpty(raw)) {
            return Integer.MIN_VALUE;
        }
        try {
            return Integer.parseInt(raw.trim());
        } catch (NumberFormatException e) {
            return Integer.MIN_VALUE;
        }
    }

    public static void setConnected(FragmentMatchFootballLive live, boolean value) {
        live.isConnected = value;
    }

    public static String toEventTimeText(EntryMatchDetailLiveEvent event) {
        return formatEventTime(event);
    }

    public static void setShowMore(FragmentMatchFootballLive live, boolean value) {
        live.showMore = value;
    }

    public static String toReasonText(String raw) {
        return getReasonText(raw);
    }

    public static void setLoading(FragmentMatchFootballLive live, boolean value) {
        live.loading = value;
    }

    public static String toResultText(String raw) {
        return getResultText(raw);
    }

    /**
     * Counts each event-flag number up from 0 to its current text over 600 ms. It runs after a
     * pushed update, once updateStats has written the new values.
     */
    public final void animateEventFlags() {
        if (rootView == null) return;

        int[] flagIds = {
                R.id.event_flag1_win, R.id.event_flag1_lose,
                R.id.event_flag2_win, R.id.event_flag2_lose,
                R.id.event_flag3_win, R.id.event_flag3_lose,
                R.id.event_flag4_win, R.id.event_flag4_lose
        };

        for (int id : flagIds) {
            TextView tv = rootView.findViewById(id);
            if (tv != null) {
                try {
                    // Text that is not a whole number is skipped, and so is a value of 0 or less,
                    // which keeps its current text.
                    int targetValue = Integer.parseInt(tv.getText().toString().trim()); // 目标数字
                    if (targetValue <= 0) continue;
                    ValueAnimator animator = ValueAnimator.ofInt(0, targetValue);
                    animator.setDuration(600); // 动画时长
                    animator.addUpdateListener(animation -> setAnimatedText(tv, animation));
                    animator.start();
                } catch (NumberFormatException ignored) {
                }
            }
        }
    }

    public final String getTeamLogo(String eventFlag) {
        // Returns the home or away logo when the flag equals that team's id. It returns an empty
        // string for a missing match, an empty flag, an unknown id or a null logo.
        String eventLogo = "";
        if (matchEntry == null || TextUtils.isEmpty(eventFlag)) {
            return eventLogo;
        }

        if (eventFlag.equals(matchEntry.hteam_id)) {
            // 主队
            eventLogo = matchEntry.hteam_logo;
        } else if (eventFlag.equals(matchEntry.ateam_id)) {
            // 客队
            eventLogo = matchEntry.ateam_logo;
        }

        eventLogo = eventLogo == null ? "" : eventLogo;
        return eventLogo;
    }

    /**
     * 将接口返回的详情数据交由各个子视图模块解析，统一驱动 UI 渲染。
     */
    public final void applyDetail(RespMatchDetailLive detail) {
        // The news list is emptied and eventsLoaded reset before loadNews asks for fresh news. The
        // reply arrives later and refills the list through showNews.
        List<MatchNewsInformationResp.DataBean> events = Collections.emptyList();
        if (newsAdapter != null) {
            newsAdapter.replaceItems(events);
        }
        eventsLoaded = false;
        // Hides the player card on each new detail.
        hidePlayerCard(detail == null ? null : detail.ratingMap);
        loadNews();

        if (infoContainer != null) {
            // events is the empty list created at the top of the method, so this hides
            // infoContainer. showNews later calls updateInfoContainer, which can show it again.
            if (CollectionUtils.isEmpty(events)) {
                ViewTool.hide(infoContainer);
            } else {
                ViewTool.show(infoContainer);

                if (infoView != null && autoScroll) {
                    final View infoCollapsible = infoView.findViewById(com.live.shuoqiudi.R.id.ll_match_info_collapsible);
                    if (infoCollapsible != null) {
                        infoCollapsible.post(new Runnable() {
                            @Override
                            public void run() {
                                if (infoCollapsible.getHeight() > 0) {
                                    lastScrollIndex = infoCollapsible.getHeight();
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * @param view      要动画的 View
     * @param fromHeight 动画起始高度
     * @param toHeight   动画目标高度
     * @param onEnd     动画结束后执行的 Runnable，可为 null
     */
    public final void animateHeight(final View view, int fromHeight, int toHeight, @Nullable final Runnable onEnd) {
        // Sets the view's layout height on every frame, moving from fromHeight to toHeight over
        // 250 ms. onEnd also runs when the animation is cancelled, because Android calls
        // onAnimationEnd after onAnimationCancel.
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
        animator.setDuration(ANIM_DURATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (int) animation.getAnimatedValue();
                // Writing back the same LayoutParams object through setLayoutParams is what makes
                // the view request a new layout at the new height.
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height = val;
                view.setLayoutParams(lp);
            }
        });

        if (onEnd != null) {
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    onEnd.run();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        animator.start();
    }

    /**
     * 测量比赛信息折叠区域的实际高度并记录
     */
    public final void updateHeaderHeight() {
        // Records the full height of the collapsible info area in lastScrollIndex. The work is
        // posted so that it runs after the next layout pass.
        if (infoView == null) return;

        final View infoCollapsible = infoView.findViewById(com.live.shuoqiudi.R.id.ll_match_info_collapsible);
        if (infoCollapsible == null) return;

        infoCollapsible.post(new Runnable() {
            @Override
            public void run() {
                // When autoScroll is on and the area is laid out with a height, that height is
                // taken as it is.
                if (autoScroll && infoCollapsible.getHeight() > 0) {
                    lastScrollIndex = infoCollapsible.getHeight();
                } else {
                    // Otherwise the area is measured with its current width, or an unspecified
                    // width before layout, and an unspecified height. This yields its full content
                    // height even while it is collapsed to zero.
                    int targetWidth = infoCollapsible.getWidth();
                    int widthSpec = targetWidth > 0 ? View.MeasureSpec.makeMeasureSpec(targetWidth, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    infoCollapsible.measure(widthSpec, heightSpec);
                    if (infoCollapsible.getMeasuredHeight() > 0) {
                        lastScrollIndex = infoCollapsible.getMeasuredHeight();
                    }
                }
            }
        });
    }

    /**
     * Animates the bar from full down to the target over 1200 ms at constant speed. A target of
     * 600 on a bar with max 1000 runs from 1000 to 600. Targets are clamped to 0 to max.
     */
    public final void animateProgressUp(final ProgressBar target, int targetProgress) {
        if (target == null) return;
        int max = target.getMax();
        int clamped = Math.max(0, Math.min(targetProgress, max));

        // 取消旧动画
        Object tag = target.getTag();
        // The running animator is kept in the view tag, so a recycled row that is bound again
        // cancels the old run before starting a new one.
        if (tag instanceof ValueAnimator) {
            ((ValueAnimator) tag).cancel();
        }

        // 初始到 max，然后动画到 clamped
        target.setProgress(max);
        // The progress is set to max first, so the first frame does not jump from whatever value
        // the recycled bar held.
        ValueAnimator animator = ValueAnimator.ofInt(max, clamped);
        animator.setDuration(1200);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> onProgressAnimated(target, animation));
        target.setTag(animator);
        animator.start();
    }

    /**
     * True when there is stadium data (name, city or a positive capacity), a weather code from 1
     * to 13, or any non-blank temperature, humidity, pressure or wind text.
     */
    public final boolean hasEnvironmentInfo(RespMatchDetailLive.Environment environment) {
        if (environment == null) {
            return false;
        }
        if (hasText(environment.nameZh) || hasText(environment.city) || environment.capacity > 0) {
            return true;
        }
        if (environment.weather >= 1 && environment.weather <= 13) {
            return true;
        }
        return hasText(environment.temperature) || hasText(environment.humidity) || hasText(environment.pressure) || hasText(environment.wind);
    }

    public final void onDetailLoaded(@Nullable RespMatchDetailLive detail, @Nullable RefreshLayout refreshLayout, boolean shouldConnectSocket) {
        // Shared handler for a detail response. onRefresh calls it on error with an empty response
        // and shouldConnectSocket false, so the page still renders its empty states.
        matchDetail = detail != null ? detail : new RespMatchDetailLive();
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        loading = false;

        // The stats are updated as live and animated. The sections then render in order from the
        // same matchDetail.
        updateStats(matchDetail.stats, matchDetail.score, true, true);
        setupEventView();
        setupProgressView(matchDetail);
        showEnvironment(matchDetail.environment);

        // 比赛进行中时重置相关新闻分页，否则加载相关新闻。
        if (isMatchInProgress()) {
            // During a live match, related news is cleared and load-more turned off. Otherwise the
            // first page is requested.
            resetPaging();
        } else {
            loadRelatedNews(false);
        }

        applyDetail(matchDetail);
        updatePenaltyShootout();
        // Only the first response counted in the static eventCursor switches to the
        // text-commentary panel. Later responses leave the chosen tab as it is.
        if (eventCursor == 0) {
            showPrimaryView();
        }
        eventCursor++;
        // Arms the 15-second polling fallback, which does nothing unless the match is live and no
        // socket is open.
        scheduleRefresh();
        if (shouldConnectSocket) {
            connectWebSocket();
        }
    }

    /**
     * Mirror of animateProgressUp. The bar starts empty and grows to the clamped target over 1200
     * ms, cancelling any animator stored in its tag.
     */
    public final void animateProgressFromZero(final ProgressBar target, int targetProgress) {
        if (target == null) return;

        int max = target.getMax();
        int clamped = Math.max(0, Math.min(targetProgress, max));

        // 取消旧动画
        Object tag = target.getTag();
        if (tag instanceof ValueAnimator) {
            ((ValueAnimator) tag).cancel();
        }

        // 初始到 0，然后动画到 clamped
        target.setProgress(0);

        ValueAnimator animator = ValueAnimator.ofInt(0, clamped);
        animator.setDuration(1200);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> onSecondProgressAnimated(target, animation));
        target.setTag(animator);
        animator.start();
    }

    /**
     * 清空并重新填充新闻列表。
     */
    public final void setNewsList(List<MatchNewsInformationResp.DataBean> news) {
        // displayedNews is cleared as well, so the collapse header stops showing a pending count.
        // A null list ends up as an empty newsList, because dedupeNews returns an empty list for
        // it.
        displayedNews.clear();
        newsList.clear();
        newsList.addAll(dedupeNews(news));
        showNews(newsList);
    }

    public final void refreshChangedStats(Set<Integer> changedPositions) {
        // Flashes the stats rows whose values changed. Nothing happens for an empty set or before
        // the stats layout exists.
        if (rootView == null || changedPositions == null || changedPositions.isEmpty()) return;

        RecyclerView rv = rootView.findViewById(R.id.recycler_view_stat);
        if (rv == null) return;

        // Posted so that the highlight runs after the new rows have been laid out.
        rv.post(() -> highlightVisibleItems(rv, changedPositions));
    }

    /**
     * 加载比赛新闻列表。
     */
    public final void loadNews() {
        // Without a valid match id, the list is cleared and nothing is requested.
        if (matchEntry == null || matchEntry.id <= 0) {
            setNewsList(null);
            return;
        }

        // Disposes the previous request, so its reply cannot overwrite the newer one.
        if (newsDisposable != null) {
            newsDisposable.dispose();
        }

        // The card is emptied before the request, so stale news does not stay on screen while the
        // request is in flight.
        setNewsList(null);

        // The first argument is passed to ApiLoader as the literal 1. A failed request shows the
        // empty state through showNews(null).
        newsDisposable = ApiLoader.getMatchNewsInformation(1, matchEntry.id).subscribe(new Consumer<MatchNewsInformationResp>() {
            @Override
            public void accept(MatchNewsInformationResp resp) throws Throwable {
                showNews(resp != null ? resp.getData() : null);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                Timber.e(throwable, "request match news information failed");
                showNews(null);
            }
        });
    }

    /**
     * 将 type_v2 为 12 的事件移到列表末尾，其余事件保持原顺序。
     */
    public final List<ImportantEventWithGif> reorderEvents(List<ImportantEventWithGif> events) {
        // Returns a new list even for empty input. A null list becomes an empty ArrayList.
        if (events == null || events.isEmpty()) {
            return events == null ? new ArrayList<ImportantEventWithGif>() : new ArrayList<>(events);
        }
        List<ImportantEventWithGif> orderedEvents = new ArrayList<>();
        List<ImportantEventWithGif> cardEvents = new ArrayList<>();
        for (ImportantEventWithGif event : events) {
            // Entries without an event keep their position instead of being dropped.
            if (event == null || event.event == null) {
                orderedEvents.add(event);
                continue;
            }
            // [A, B, C] where B has type_v2 12 becomes [A, C, B].
            if (event.event.type_v2 == 12) {
                cardEvents.add(event);
            } else {
                orderedEvents.add(event);
            }
        }
        orderedEvents.addAll(cardEvents);
        return orderedEvents;
    }

    /**
     * 是否存在待合并的新闻。
     */
    public final boolean hasPendingNews() {
        // True while pushed news is waiting for mergePendingNews.
        return !pendingNews.isEmpty();
    }

    /**
     * 分页拉取比赛相关新闻。
     */
    public final void loadRelatedNews(final boolean loadMore) {
        // Without a valid match id, paging is reset and nothing is requested.
        if (matchEntry == null || matchEntry.id <= 0) {
            resetPaging();
            return;
        }

        // Disposes a request still in flight, so a refresh and a load-more cannot both deliver.
        if (newsSubscription != null) {
            newsSubscription.dispose();
            newsSubscription = null;
        }

        // 比赛进行中时不加载相关新闻
        if (isMatchInProgress()) {
            // Live matches show no related news. A pending load-more is closed as having no more
            // data, so the footer does not spin.
            resetPaging();
            if (loadMore && refreshLayout != null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }

        // Load-more asks for the page after currentPage. A refresh asks for page 1 and clears the
        // list first.
        int targetPage = loadMore ? currentPage + 1 : 1;
        if (!loadMore) {
            resetPaging();
        }

        final int requestPage = targetPage;
        // Requests pages of 20 items. The first argument is passed to ApiLoader as the literal 1.
        newsSubscription = ApiLoader.getMatchNewsRelated(1, matchEntry.id, targetPage, 20).subscribe(new Consumer<MatchNewsRelatedInformationResp>() {
            @Override
            public void accept(MatchNewsRelatedInformationResp resp) throws Throwable {
                MatchNewsRelatedInformationResp.DataBean data = resp != null ? resp.getData() : null;
                List<MatchNewsInformationResp.DataBean> list = data != null ? data.getDataList() : null;
                // Missing paging fields fall back to the requested page, and a missing total is
                // treated as equal to the current page. For example, page 2 with no total gives
                // total 2, which leaves hasMore false.
                int page = data != null && data.getCurrentPage() > 0 ? data.getCurrentPage() : requestPage;
                int total = data != null && data.getTotalPage() > 0 ? data.getTotalPage() : page;
                onNewsLoaded(list, loadMore, page, total);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                Timber.e(throwable, "request related match news failed");
                // A failed load-more keeps the loaded pages and just stops the footer. A failed
                // refresh shows an empty list.
                if (loadMore) {
                    if (getRefreshLayout(FragmentMatchFootballLive.this) != null) {
                        getRefreshLayout(FragmentMatchFootballLive.this).finishLoadMore();
                    }
                } else {
                    onNewsLoaded(null, false, 1, 1);
                }
            }
        });
    }

    /**
     * 将待插入的新闻去重后合并到新闻列表首部。
     */
    public final void mergePendingNews() {
        // Rebuilds newsList with pending items first and existing items after them. An existing
        // item whose key is already taken by a pending item is dropped.
        if (!hasPendingNews()) {
            return;
        }

        // The LinkedHashMap keeps insertion order while removing duplicates by key.
        Map<String, MatchNewsInformationResp.DataBean> mergedMap = new LinkedHashMap<>();

        // Items whose key is empty (no id and no GIF) are dropped from both lists.
        for (MatchNewsInformationResp.DataBean pending : pendingNews) {
            String key = buildDedupKey(pending);
            if (TextUtils.isEmpty(key)) continue;
            mergedMap.put(key, pending);
        }

        // Existing items are added only when their key is not already taken.
        for (MatchNewsInformationResp.DataBean exist : newsList) {
            String key = buildDedupKey(exist);
            if (TextUtils.isEmpty(key)) continue;
            if (!mergedMap.containsKey(key)) {
                mergedMap.put(key, exist);
            }
        }

        pendingNews.clear();
        newsList.clear();
        // After merging, the first item with a known label moves to the front, where showNews
        // shows it as the top card.
        newsList.addAll(moveLabelledNewsFirst(new ArrayList<>(mergedMap.values())));
        showNews(newsList);
        Timber.d("\u74d2\u5d07\u6086\u74a7\u52ee\ue186\u93ba\u3129\u20ac\u4f7a\u5063\u9351\u8bf2\u57db\u93c2\u5e2e\u7d1dtotalSize=%s", newsList.size());
    }

    public final boolean hasText(String value) {
        // A string made only of whitespace counts as having no text.
        return !TextUtils.isEmpty(value) && !TextUtils.isEmpty(value.trim());
    }

    public void bindScoreViews(SmartViewHolder holder) {

        // 主队控制
        holder.hideView(R.id.rl_home);
        // Row holders are recycled, so every side view is hidden and its drawable cleared before
        // each bind. The switch in the important-events binder then shows only what the row needs.
        holder.hideView(R.id.tv_home_score);
        clearDrawables(holder, R.id.tv_home_score);
        holder.hideView(R.id.tv_home_event_1);
        holder.hideView(R.id.iv_home_1);
        holder.hideView(R.id.tv_home_event_2);
        holder.hideView(R.id.iv_home_2);
        holder.hideView(R.id.iv_home_gif);

        // 客队控制
        holder.hideView(R.id.rl_away);
        holder.hideView(R.id.tv_away_score);
        clearDrawables(holder, R.id.tv_away_score);
        holder.hideView(R.id.iv_away_1);
        holder.hideView(R.id.tv_away_event_1);

        holder.hideView(R.id.iv_away_2);
        holder.hideView(R.id.tv_away_event_2);

        holder.hideView(R.id.iv_away_gif);
    }

    /**
     * Goes back to page 1 with no further pages and an empty related-news list.
     * updateNewsContainer then hides the section and turns load-more off.
     */
    public final void resetPaging() {
        currentPage = 1;
        totalPage = 1;
        hasMore = false;
        if (relatedNewsAdapter != null) {
            relatedNewsAdapter.replaceItems(Collections.emptyList());
        }
        updateNewsContainer();
    }

    /**
     * 渲染详情顶部第一条新闻，数据为空或标签不符时隐藏整块区域。
     */
    public final void bindFirstNews(final MatchNewsInformationResp.DataBean dataBean) {
        // Does nothing before the info layout exists.
        if (infoView == null) return;

        final View firstNewsLayout = infoView.findViewById(com.live.shuoqiudi.R.id.ll_match_news_first);
        if (firstNewsLayout == null) return;

        // An item without a known first label hides the card and removes its click handler, so a
        // stale click cannot open old news.
        if (dataBean == null || !containsLabel(dataBean.getLabel())) {
            firstNewsLayout.setVisibility(View.GONE);
            firstNewsLayout.setOnClickListener(null);
            return;
        }

        firstNewsLayout.setVisibility(View.VISIBLE);

        TextView titleView = infoView.findViewById(com.live.shuoqiudi.R.id.tv_info_title);
        TextView labelView = infoView.findViewById(com.live.shuoqiudi.R.id.tv_info_label);
        TextView timeView = infoView.findViewById(com.live.shuoqiudi.R.id.tv_info_time);
        TextView viewsView = infoView.findViewById(com.live.shuoqiudi.R.id.tv_info_views);
        View dividerView = infoView.findViewById(com.live.shuoqiudi.R.id.view_info_news_divider);
        ImageView imageView = infoView.findViewById(com.live.shuoqiudi.R.id.ivInfoImage);

        if (titleView != null) {
            // The label is drawn inside the title as a pill span, which is why the separate label
            // view is hidden.
            CharSequence title = buildLabeledTitle(dataBean.getLabel(), dataBean.getTitle());
            titleView.setText(title);
        }

        if (labelView != null) {
            labelView.setVisibility(View.GONE);
        }

        if (timeView != null) {
            timeView.setText(DateUtil.formatReleaseTime(dataBean.getReleasetime()));
        }

        // A view count of 0 or less gives empty text, which hides both the count and the divider
        // before it.
        String viewText = formatViewNumber(dataBean.getViewNumber());
        if (viewsView != null) {
            viewsView.setVisibility(TextUtils.isEmpty(viewText) ? View.GONE : View.VISIBLE);
            viewsView.setText(viewText);
        }
        if (dividerView != null) {
            dividerView.setVisibility(TextUtils.isEmpty(viewText) ? View.GONE : View.VISIBLE);
        }

        // Items without a cover show the launcher logo.
        if (imageView != null) {
            if (!TextUtils.isEmpty(dataBean.getCoverurl())) {
                XQ.loadImage(getActivity(), dataBean.getCoverurl(), imageView);
            } else {
                imageView.setImageResource(R.mipmap.ic_launcher_logo);
            }
        }

        // Opens the news detail by id, provided the fragment is still attached to an activity.
        firstNewsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ActivityInformationDetail.start(getActivity(), dataBean.getId());
                }
            }
        });
    }

    /**
     * 判断已展示的新闻集合是否非空。
     */
    public final boolean hasEvents() {
        // True while displayedNews holds pushed items that are not merged yet. updateCollapseText
        // and updateCollapseArrow branch on it.
        return !displayedNews.isEmpty();
    }

    /**
     * 等事件列表布局完成后再启动刷新任务。
     */
    public final void postLayoutCheck() {
        // The task re-posts refreshRunnable one second later, replacing a pending one. If the
        // handler is already gone, it re-enables the filter controls instead.
        final Runnable startTask = new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) return;

                if (refreshHandler != null) {
                    refreshHandler.removeCallbacks(refreshRunnable);
                    refreshHandler.postDelayed(refreshRunnable, 1000);
                } else {
                    setInteractable(true);
                }
            }
        };

        // Without the list there is no layout to wait for, so the task runs at once.
        if (eventRecyclerView == null) {
            startTask.run();
            return;
        }

        // When the important-events panel and its list are both visible, the task waits for the
        // next global layout and then for one more frame.
        if (awayPenaltyView != null && awayPenaltyView.getVisibility() == View.VISIBLE && eventRecyclerView.getVisibility() == View.VISIBLE) {

            // 等布局完成后启动刷新
            ViewTreeObserver vto = eventRecyclerView.getViewTreeObserver();
            // A dead observer cannot take listeners, so the task falls back to a plain post.
            if (vto.isAlive()) {
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself so that it fires only once.
                        getEventRecyclerView(FragmentMatchFootballLive.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        getEventRecyclerView(FragmentMatchFootballLive.this).post(startTask); // 再等下一帧
                    }
                });
            } else {
                eventRecyclerView.post(startTask);
            }
        } else {
            eventRecyclerView.post(startTask);
        }
    }
    /**
     * Set by showNews. updateInfoContainer keeps the info section visible while this is true.
     */
    public boolean hasNews;

    public static class BottomGridItem {
        /**
         * Legend cell: a positive gridIndex is a drawable resource. With gridIndex 0, desc is
         * loaded as an image URL. gridValue is the caption.
         */
        public int gridIndex;
        public String desc;
        public String gridValue;

        /**
         * Private constructor. Only buildBottomGridItems, inside this class, creates cells.
         */
        private BottomGridItem() {}
    }

    public final void increaseViewCount(MatchNewsInformationResp.DataBean news) {
        // Does nothing for null news.
        if (news == null) {
            return;
        }
        // Adds 9 views, saturating at Long.MAX_VALUE
        long current = Math.max(news.getViewNumber(), 0L);
        // For example, 40 becomes 49, and a negative count is treated as 0 first.
        long next = current > Long.MAX_VALUE - 9 ? Long.MAX_VALUE : current + 9L;
        news.setViewNumber(next);
        BaseRecyclerAdapter<MatchNewsInformationResp.DataBean> adapter = relatedNewsAdapter;
        if (adapter == null) {
            return;
        }
        // Only the row holding this item is redrawn, and nothing is redrawn if the item is not in
        // the list.
        int index = adapter.getItems().indexOf(news);
        if (index >= 0) {
            relatedNewsAdapter.notifyItemChanged(index);
        }
    }

    public final void setEventIcon(ImageView ivIcon, MatchNewsInformationResp.DataBean data) {
        if (ivIcon == null) {
            return;
        }
        // The icon shows only for GIF items whose event type has an icon resource. Anything else
        // hides it.
        if (data == null || TextUtils.isEmpty(data.getGif())) {
            ivIcon.setVisibility(View.GONE);
            return;
        }
        // The item's type is mapped through MatchCodeUtils.EventType.fromCode to find the icon.
        MatchCodeUtils.EventType eventType = MatchCodeUtils.EventType.fromCode(data.getType());
        if (eventType.hasIcon() && eventType.getIconResId() != 0) {
            ivIcon.setImageResource(eventType.getIconResId());
            ivIcon.setVisibility(View.VISIBLE);
        } else {
            ivIcon.setVisibility(View.GONE);
        }
    }

    public final void scrollEventsToTop() {
        if (infoView == null) {
            return;
        }
        RecyclerView revents = infoView.findViewById(R.id.rv_match_info_events);
        // Nothing happens while the list is missing or empty.
        if (revents == null || revents.getAdapter() == null || revents.getAdapter().getItemCount() <= 0) {
            return;
        }
        revents.scrollToPosition(0);
    }

    public final void showNews(List<MatchNewsInformationResp.DataBean> list) {
        // When the first item has a known label, it goes to the top card and is left out of the
        // horizontal list. [L, a, b] with L labelled gives card L and list [a, b], while an
        // unlabelled first item hides the card and keeps all three.
        hasNews = !CollectionUtils.isEmpty(list);
        MatchNewsInformationResp.DataBean firstNews = hasNews ? list.get(0) : null;
        int skip = containsLabel(firstNews != null ? firstNews.getLabel() : null) ? 1 : 0;
        bindFirstNews(skip == 0 ? null : firstNews);

        List<MatchNewsInformationResp.DataBean> items = new ArrayList<>();
        // subList views are copied into a new list, so the adapter does not hold a view into the
        // caller's list.
        if (hasNews && list.size() > skip) {
            items.addAll(list.subList(skip, list.size()));
        }
        // The count shown in the header is the number of items left after the skip.
        eventCount = items.size();
        if (newsAdapter != null) {
            newsAdapter.replaceItems(items);
        }
        // The horizontal list is hidden when nothing remains after the skip.
        RecyclerView revents = infoView == null ? null : infoView.findViewById(R.id.rv_match_info_events);
        if (revents != null) {
            revents.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if (infoView != null) {
            updateCollapseText((TextView) infoView.findViewById(R.id.tv_info_collapse));
        }
        // Updates section visibility and then records the new height of the collapsible area.
        updateInfoContainer();
        updateHeaderHeight();
    }

    /**
     * Fills the five-column legend of event icons at the bottom of the page. Nothing happens when
     * the root or the grid is missing.
     */
    public final void setupBottomGrid(View root) {
        if (root == null) {
            return;
        }
        RecyclerView rvGrid = root.findViewById(R.id.rv_bottom_grid);
        if (rvGrid == null) {
            return;
        }
        rvGrid.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rvGrid.setNestedScrollingEnabled(false);
        BaseRecyclerAdapter<BottomGridItem> adapter =
                new BaseRecyclerAdapter<BottomGridItem>(R.layout.item_football_live_bottom_grid) {
                    @Override
                    public void bindItem(SmartViewHolder holder, BottomGridItem item, int position) {
                        ImageView iv = (ImageView) holder.getView(R.id.iv_icon);
                        TextView tv = (TextView) holder.getView(R.id.tv_text);
                        if (item == null) {
                            return;
                        }
                        // A positive gridIndex is used as a resource id. Otherwise a non-empty
                        // desc is loaded as an image, and with neither the icon keeps its current
                        // image.
                        if (item.gridIndex > 0) {
                            iv.setImageResource(item.gridIndex);
                        } else if (!TextUtils.isEmpty(item.desc)) {
                            XQ.loadImage(FragmentMatchFootballLive.this.getContext(), item.desc, iv);
                        }
                        if (tv != null) {
                            tv.setText(item.gridValue == null ? "" : item.gridValue);
                        }
                    }
                };
        rvGrid.setAdapter(adapter);
        adapter.replaceItems(buildBottomGridItems());
    }

    /**
     * Moves the trend scroller so that the latest data point sits at the right edge of the
     * viewport.
     */
    public final void scrollTrendToLastPoint() {
        if (barScroll == null || barScroll.getChildCount() == 0 || trendChart == null) {
            return;
        }
        int viewportWidth = barScroll.getWidth();
        int contentWidth = barScroll.getChildAt(0).getWidth();
        // Before the views have widths, this retries after layout through scrollTrendWhenLaidOut.
        if (viewportWidth <= 0 || contentWidth <= 0) {
            scrollTrendWhenLaidOut();
            return;
        }
        // A negative x means the chart has no data line yet, so only the indicator is refreshed.
        float lastPointX = trendChart.getLastDataLineX();
        if (lastPointX < 0.0F) {
            updateScrollIndicator();
            return;
        }
        // Target is lastX minus the viewport width, clamped to the scroll range. Content 2000,
        // viewport 800 and lastX 1500 give 700. lastX 500 gives -300, clamped to 0.
        int maxScrollX = Math.max(0, contentWidth - viewportWidth);
        int targetScrollX = Math.round(lastPointX - viewportWidth);
        targetScrollX = Math.max(0, Math.min(targetScrollX, maxScrollX));
        barScroll.scrollTo(targetScrollX, 0);
        updateScrollIndicator();
    }

    /**
     * Applies one related-news page. A null list counts as empty.
     */
    public final void onNewsLoaded(List<MatchNewsInformationResp.DataBean> newsList, boolean isLoadMore, int page, int totalPage) {
        if (newsList == null) {
            newsList = Collections.emptyList();
        }
        // totalPage is kept at least at the current page, and hasMore is set when pages remain:
        // page 2 of 5 leaves hasMore true, and page 5 of 5 clears it.
        currentPage = page;
        this.totalPage = Math.max(totalPage, currentPage);
        hasMore = currentPage < this.totalPage;

        if (relatedNewsAdapter != null) {
            // Load-more appends to the rows already shown, while a refresh replaces them.
            if (isLoadMore) {
                relatedNewsAdapter.appendItems(newsList);
            } else {
                relatedNewsAdapter.replaceItems(newsList);
            }
        }
        updateNewsContainer();

        // Closes the load-more footer, marking it as having no more data when the last page has
        // arrived.
        if (isLoadMore && refreshLayout != null) {
            if (hasMore) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    public final void setupViews() {
        // Inflates the five section layouts into their containers. The containers must be bound by
        // initView first, and the text and important-event views looked up here are needed by
        // setupTextLive and initImportantEvents.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        infoView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_match_football_live_info, null);
        infoContainer.addView(infoView, layoutParams);
        bindInfoCollapse();
        setupInfoEvents();

        // initProgressView reads headerView, so it runs right after headerView is added.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_match_football_live_progress, null);
        commentContainer.addView(headerView, layoutParams);
        initProgressView();

        // rootView is the stats layout. Its first "more" label gets translated text through
        // FanYiUtils.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_match_football_live_stat, null);
        ((TextView) ((LinearLayout) rootView.findViewById(R.id.linearLayout_more)).getChildAt(0)).setText(FanYiUtils.translate("match_seeMore", getString(R.string.app_i18n_0484)));
        statContainer.addView(rootView, layoutParams);

        contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_match_football_live_event, null);
        eventContainer.addView(contentView, layoutParams);

        // The bottom layout only holds the legend grid, so it is not kept in a field.
        View bottomView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_match_football_live_bottom, null);
        bottomContainer.addView(bottomView, layoutParams);
        setupBottomGrid(bottomView);

        // Tab 0 shows the text-commentary panel and tab 1 shows the important-events panel.
        eventsPlaceholder = contentView.findViewById(R.id.root_text_live);
        fallbackView = contentView.findViewById(R.id.root_important_live);

        String[] tabArrays = {
                FanYiUtils.translate("match_textLive", getString(R.string.app_i18n_0485)),
                FanYiUtils.translate("match_importantEvent", getString(R.string.app_i18n_0486))
        };
        SegmentTabLayout tabLayout = contentView.findViewById(R.id.tab_layout);
        tabLayout.setTabData(tabArrays);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Timber.d("onTabSelect position=" + position);
                if (position == 0) {
                    showPrimaryView();
                } else {
                    showFallbackView();
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // A finished match opens on the important-events tab.
        if (isMatchEnded()) {
            tabLayout.setCurrentTab(1);
            showFallbackView();
        }

        // The "more" link expands the stats list.
        rootView.findViewById(R.id.text_more).setOnClickListener(v -> hideMoreAndRefresh(v));
        // The depth-data entry starts hidden. updateStats shows it once half-time stats exist.
        LinearLayout llDepthData = rootView.findViewById(R.id.llDepthData);
        if (llDepthData != null) {
            llDepthData.setVisibility(View.GONE);
            llDepthData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDepthDataDialog();
                }
            });
        }
        bindPeriodTabs();
    }

    /**
     * Scrolls the trend chart to its last point once both the scroller and the chart have real
     * widths.
     */
    public final void scrollTrendWhenLaidOut() {
        HorizontalScrollView scrollView = barScroll;
        MatchTrendChartView chart = trendChart;
        if (scrollView == null || chart == null) {
            return;
        }
        // Any zero width means layout has not happened yet, so the scroll waits for the next
        // global layout.
        if (scrollView.getWidth() <= 0 || scrollView.getChildCount() <= 0
                || scrollView.getChildAt(0).getWidth() <= 0 || chart.getWidth() <= 0) {
            // A dead observer cannot take a listener, so this try is dropped.
            ViewTreeObserver observer = scrollView.getViewTreeObserver();
            if (!observer.isAlive()) {
                return;
            }
            // The listener removes itself on its first call and posts the check to the next frame.
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewTreeObserver observer = scrollView.getViewTreeObserver();
                    if (observer.isAlive()) {
                        observer.removeOnGlobalLayoutListener(this);
                    }
                    scrollView.post(() -> checkTrendLayout(scrollView, chart));
                }

                // Scrolls only if both views are still the ones this fragment holds, since the
                // views may have been replaced while the post was pending.
                public final void checkTrendLayout(HorizontalScrollView scrollView, MatchTrendChartView chart) {
                    // Only scroll if the views have not been replaced in the meantime
                    if (scrollView == FragmentMatchFootballLive.getBarScroll(FragmentMatchFootballLive.this)) {
                        FragmentMatchFootballLive live = FragmentMatchFootballLive.this;
                        if (chart == live.trendChart) {
                            live.scrollTrendToLastPoint();
                        }
                    }
                }
            });
            return;
        }
        // Already laid out, so one post is enough.
        scrollView.post(() -> scrollTrendIfCurrent(scrollView, chart));
    }

    public final void bindPlayerName(SmartViewHolder holder, int viewId, String actPname) {
        // A view id of 0 or less, such as the -1 passed for neutral events, is ignored.
        if (viewId <= 0) {
            return;
        }
        TextView tvPlayer = (TextView) holder.getView(viewId);
        if (tvPlayer == null) {
            return;
        }
        // An empty name falls back to the description of event type 28.
        if (TextUtils.isEmpty(actPname)) {
            MatchCodeUtils.EventType eventType = MatchCodeUtils.EventType.fromCode(28);
            actPname = eventType.getDesc();
        }
        // Puts a 14 dp flag icon to the left of the text with 6 dp padding.
        Drawable flagDrawable = ContextCompat.getDrawable(tvPlayer.getContext(), R.mipmap.event_flag_28);
        if (flagDrawable != null) {
            int iconSize = ViewTool.dp2px(tvPlayer.getContext(), 14.0F);
            flagDrawable.setBounds(0, 0, iconSize, iconSize);
            tvPlayer.setCompoundDrawables(flagDrawable, null, null, null);
            tvPlayer.setCompoundDrawablePadding(ViewTool.dp2px(tvPlayer.getContext(), 6.0F));
        }
        tvPlayer.setText(actPname);
        tvPlayer.setVisibility(View.VISIBLE);
    }

    /**
     * The explain button opens the rules dialog through the fragment manager.
     */
    public final void setupRulesButton() {
        findView(R.id.ib_explain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentMatchFootballRules.showRulesDialog(FragmentMatchFootballLive.this.getFragmentManager());
            }
        });
    }

    public final void setInteractable(boolean interactable) {
        // Disabled controls fade to 45% opacity. The toggle is disabled but not made unclickable.
        float alpha = interactable ? 1f : 0.45f;
        if (actionButton != null) {
            actionButton.setEnabled(interactable);
            actionButton.setClickable(interactable);
            actionButton.setAlpha(alpha);
        }
        if (goalOnlyToggle != null) {
            goalOnlyToggle.setEnabled(interactable);
            goalOnlyToggle.setAlpha(alpha);
        }
    }

    /**
     * Returns the plain title when the label is blank. Otherwise it returns "label title" with the
     * label drawn as a pill span.
     */
    public final CharSequence buildLabeledTitle(String label, String title) {
        String safeTitle = TextUtils.isEmpty(title) ? "" : title;
        String safeLabel = TextUtils.isEmpty(label) ? "" : label.trim();
        if (TextUtils.isEmpty(safeLabel)) {
            return safeTitle;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(safeLabel)
                .append(" ")
                .append(safeTitle);
        // The pill is at least 27 dp wide and 16 dp tall, with 4 dp side padding, 3 dp corners and
        // 11 sp text. The span covers only the label characters, not the space after them.
        builder.setSpan(new MatchNewsLabelSpan(
                        dpToPx(27.0F),
                        dpToPx(16.0F),
                        dpToPx(4.0F),
                        dpToPx(3.0F),
                        spToPx(11.0F)),
                0,
                safeLabel.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Binds the important-events panel: the empty view, the goal-only toggle and its click row,
     * and the list with its adapter. It needs contentView from setupViews.
     */
    public final void initImportantEvents() {
        awayPenaltyView = contentView.findViewById(R.id.root_event_important);
        emptyEventView = contentView.findViewById(R.id.ll_empty_event);

        TextView emptyTextView = emptyEventView.findViewById(R.id.tv_empty);
        emptyTextView.setText(FanYiUtils.translate("match_noImportantEVents", getString(R.string.app_i18n_0536)));

        // The toggle starts in the current filter state without animating.
        goalOnlyToggle = contentView.findViewById(R.id.switch_goal_only);
        if (goalOnlyToggle != null) {
            goalOnlyToggle.setCheckedAnimated(filterEnabled, false);
        }

        actionButton = contentView.findViewById(R.id.ll_switch);
        if (actionButton != null) {
            // A click cancels the pending refresh, disables the controls, flips the filter,
            // animates the toggle and rebuilds the list.
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The enabled check drops clicks that arrive while the controls are disabled.
                    if (actionButton == null
                            || !actionButton.isEnabled()) {
                        return;
                    }
                    if (refreshHandler != null) {
                        refreshHandler
                                .removeCallbacks(refreshRunnable);
                    }
                    setConnected(FragmentMatchFootballLive.this, true);
                    setInteractable(false);

                    FragmentMatchFootballLive live = FragmentMatchFootballLive.this;
                    setFilterEnabled(live, !isFilterEnabled(live));
                    if (getGoalOnlyToggle(FragmentMatchFootballLive.this) != null) {
                        getGoalOnlyToggle(FragmentMatchFootballLive.this)
                                .setCheckedAnimated(isFilterEnabled(FragmentMatchFootballLive.this), true);
                    }
                    refreshImportantEventList();
                }
            });
        }

        importantEventAdapter = new BaseRecyclerAdapter<ImportantEventWithGif>(
                R.layout.item_match_football_live_important) {
            @Override
            public void bindItem(SmartViewHolder holder, ImportantEventWithGif item,
                    int position) {
                // Binds one event row. Which parts are shown depends on side (position) and event
                // type.
                EntryMatchDetailLiveEvent model = item.event;

                Timber.d("重要事件适配器 onBindViewHolder: position=" + position + ", model.type=" + model.type + ", model.position=" + model.position + ", model.time=" + model.time);

                // The stat enum supplies the event name used in the centered text of types 11, 12
                // and 19.
                EnumMatchFootballStat enumsI = EnumMatchFootballStat.getByCode(model.type);
                Timber.d("重要事件= " + enumsI.getInfo() + " -> model=" + model);

                // The view ids stay -1 for neutral events, so the > 0 checks in the switch skip
                // the side-specific views.
                int topScoreId = -1;
                int topIconId_1 = -1;
                int topEventId_1 = -1;
                int bottomIconId_2 = -1;
                int bottomEventId_2 = -1;

                // Recycled rows are reset before this bind shows anything.
                FragmentMatchFootballLive.this.bindScoreViews(holder);

                // A row with a GIF gets the GIF background and icon.
                String gifUrl = item.gifUrl;
                boolean hasGif = !TextUtils.isEmpty(gifUrl);

                // Position 1 binds the home side, 2 the away side, and 0 no side. Other values
                // show no side either.
                if (model.position == 1) { // 主队
                    holder.showView(R.id.rl_home);
                    // The background is applied on the next frame, and only if no newer request
                    // has been made for this view in the meantime.
                    applyBackgroundDrawable(holder.getView(R.id.rl_home), hasGif
                            ? R.drawable.icon_fb_event_gif_bg_l
                            : R.drawable.icon_fb_event_bg_l);
                    if (hasGif) {
                        holder.showView(R.id.iv_home_gif);
                    }
                    topScoreId = R.id.tv_home_score;
                    topEventId_1 = R.id.tv_home_event_1;
                    topIconId_1 = R.id.iv_home_1;
                    bottomEventId_2 = R.id.tv_home_event_2;
                    bottomIconId_2 = R.id.iv_home_2;
                } else if (model.position == 2) { // 客队
                    holder.showView(R.id.rl_away);
                    applyBackgroundDrawable(holder.getView(R.id.rl_away), hasGif
                            ? R.drawable.icon_fb_event_gif_bg_r
                            : R.drawable.icon_fb_event_bg_r);
                    if (hasGif) {
                        holder.showView(R.id.iv_away_gif);
                    }
                    topScoreId = R.id.tv_away_score;
                    topEventId_1 = R.id.tv_away_event_1;
                    topIconId_1 = R.id.iv_away_1;
                    bottomEventId_2 = R.id.tv_away_event_2;
                    bottomIconId_2 = R.id.iv_away_2;
                } else if (model.position == 0) {
                    // 中立事件：不绑定主/客队
                    Timber.d("重要事件: position=0（中立事件），type=" + model.type + ", time=" + model.time);
                }

                // Omitted when the event has no displayable time.
                String eventTime = toEventTimeText(model);
                if (!TextUtils.isEmpty(eventTime)) {
                    holder.setText2(R.id.tv_event_time, eventTime);
                    holder.showView(R.id.tv_event_time);
                }

                // The overlay anchors to whichever GIF icon is visible, or to the whole row if
                // neither is.
                String fGifUrl = gifUrl;
                String fGifTitle = toImportantEventText(item);
                // GIF 弹层的锚点：优先可见的主/客队 GIF 图标，否则整条 item
                View fGifHost = holder.getView(R.id.iv_home_gif);
                // The lookup goes home icon, then away icon, then the whole row.
                if (fGifHost == null || fGifHost.getVisibility() != View.VISIBLE) {
                    fGifHost = holder.getView(R.id.iv_away_gif);
                }
                if (fGifHost == null || fGifHost.getVisibility() != View.VISIBLE) {
                    fGifHost = holder.itemView;
                }
                final View fGifHostFinal = fGifHost;
                // Rows without a GIF get no click handler, which also clears one left on a
                // recycled row.
                if (!TextUtils.isEmpty(fGifUrl)) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (FragmentMatchFootballLive.this.getActivity() != null) {
                                MatchHighlightGifActivity.showOverlay(FragmentMatchFootballLive.this.getActivity(),
                                        fGifHostFinal, fGifUrl, fGifTitle);
                            }
                        }
                    });
                } else {
                    holder.itemView.setOnClickListener(null);
                }

                // The player name is preferred, and the event-type description is used when there
                // is no name.
                String info;
                if (!TextUtils.isEmpty(model.player_name)) {
                    info = model.player_name;
                } else {
                    info = MatchCodeUtils.EventType.fromCode(model.type).getDesc();
                }
                // Each case picks an icon and fills the top and bottom lines for its event type.
                switch (model.type) {
                    case 0:
                        if (topIconId_1 > 0) {
                            holder.setImageResource2(topIconId_1, R.mipmap.event_flag0);
                            holder.showView(topIconId_1);
                        }
                        break;
                    // Type 1 shows the score and the scorer, plus a second line with the assist
                    // when assist1_name is set.
                    case 1:
                        if (topIconId_1 > 0) {
                            holder.setImageResource2(topIconId_1, R.mipmap.event_flag1);
                            holder.showView(topIconId_1);
                        }
                        if (topScoreId > 0) {
                            holder.setText2(topScoreId, model.home_score + "-" + model.away_score);
                            holder.showView(topScoreId);
                        }
                        if (topEventId_1 > 0) {
                            holder.setText2(topEventId_1, info);
                            holder.showView(topEventId_1);
                        }

                        if (!TextUtils.isEmpty(model.assist1_name)) {
                            if (bottomEventId_2 > 0) {
                                holder.setText2(bottomEventId_2, model.assist1_name);
                                holder.showView(bottomEventId_2);
                            }
                            if (bottomIconId_2 > 0) {
                                holder.setImageResource2(bottomIconId_2, R.mipmap.event_assist);
                                holder.showView(bottomIconId_2);
                            }
                        }
                        break;
                    case 2:
                        if (topIconId_1 > 0) {
                            holder.setImageResource2(topIconId_1, R.mipmap.event_flag2);
                            holder.showView(topIconId_1);
                        }
                        if (topEventId_1 > 0) {
                            holder.setText2(topEventId_1, info);
                            holder.showView(topEventId_1);
                        }
                        break;
                    case 3:
                        if (topIconId_1 > 0) {
                            holder.setImageResource2(topIconId_1, R.mipmap.event_flag3);
                            holder.showView(topIconId_1);
                        }
                        if (topEventId_1 > 0) {
                            holder.setText2(topEventId_1, info);
                            holder.showView(topEventId_1);
                        }
                        break;
                    case 4:
                        if (topIconId_1 > 0) {
                            holder.setImageResource2(topIconId_1, R.mipmap.event_flag4);
                            holder.showView(topIconId_1);
                        }
                        if (topEventId_1 > 0) {
                            holder.setText2(topEventId_1, info);
                            holder.showView(topEventId_1);
                        }
                        break;
                    case 8:
                        if (topIconId_1 > 0) {
                            holder.setImageResource2(topIconId_1, R.mipmap.event_flag8);
                            holder.showView(topIconId_1);
                        }
                        if (topScoreId > 0) {
                            holder.setText2(topScoreId, model.home_score + "-" + model.away_score);
                            holder.showView(topScoreId);
                        }
                        if (topEventId_1 > 0) {
                            holder.setText2(topEventId_1, info);
                            holder.showView(topEventId_1);
                        }
                        break;
                    // Type 9 puts the incoming player with an up icon on the top line and the
                    // outgoing player with a down icon on the bottom line.
                    case 9:
                        if (topEventId_1 > 0) {
                            holder.setText2(topEventId_1, model.in_player_name);
                            holder.showView(topEventId_1);
                        }
                        if (topIconId_1 > 0) {
                            holder.setImageResource2(topIconId_1, R.mipmap.event_flag9_up);
                            holder.showView(topIconId_1);
                        }
                        if (bottomEventId_2 > 0) {
                            holder.setText2(bottomEventId_2, model.out_player_name);
                            holder.showView(bottomEventId_2);
                        }
                        if (bottomIconId_2 > 0) {
                            holder.setImageResource2(bottomIconId_2, R.mipmap.event_flag9_down);
                            holder.showView(bottomIconId_2);
                        }
                        break;
                    case 10:
                        if (topIconId_1 > 0) {
                            holder.setImageResource2(topIconId_1, R.mipmap.event_flag10);
                            holder.showView(topIconId_1);
                        }
                        break;
                    // Type 11 centers the event name and score in the time slot, for example "
                    // Name 1-0 ", and hides both side blocks.
                    case 11:
                        // 只显示事件名称和比分，不显示主/客队相关 View
                        String scoreText;

                        Timber.d("重要事件 type=11: position=" + model.position + ", time=" + model.time);

                        scoreText = String.format(" %s %s-%s ",
                                enumsI.getInfo(), model.home_score, model.away_score);

                        Timber.d("重要事件 type=11: 显示时间文本 = " + scoreText);
                        holder.setText2(R.id.tv_event_time, scoreText);
                        holder.showView(R.id.tv_event_time);

                        if (model.position == 0) {
                            Timber.d("重要事件 type=11: position=0，只显示时间文本");
                        }

                        // invisibleView rather than hideView, so the side blocks keep their space
                        // and the centered text stays in place.
                        holder.invisibleView(R.id.rl_home);
                        holder.invisibleView(R.id.rl_away);
                        break;
                    // Type 12 uses the same layout with spaces around the hyphen, " Name 1 - 0 ".
                    case 12:
                        holder.setText2(R.id.tv_event_time, String.format(" %s %s - %s ",
                                enumsI.getInfo(), model.home_score, model.away_score));
                        holder.showView(R.id.tv_event_time);
                        holder.invisibleView(R.id.rl_home);
                        holder.invisibleView(R.id.rl_away);
                        break;
                    case 15:
                        if (topIconId_1 > 0) {
                            holder.setImageResource2(topIconId_1, R.mipmap.event_2rc);
                            holder.showView(topIconId_1);
                        }
                        if (topEventId_1 > 0) {
                            holder.setText2(topEventId_1, info);
                            holder.showView(topEventId_1);
                        }
                        break;
                    case 17:
                        if (topIconId_1 > 0) {
                            holder.setImageResource2(topIconId_1, R.mipmap.event_owngoal);
                            holder.showView(topIconId_1);
                        }
                        if (topScoreId > 0) {
                            holder.setText2(topScoreId, model.home_score + "-" + model.away_score);
                            holder.showView(topScoreId);
                        }
                        if (topEventId_1 > 0) {
                            holder.setText2(topEventId_1, info);
                            holder.showView(topEventId_1);
                        }
                        break;
                    case 19:
                        // 与 type=11 相同：只显示事件名称和比分
                        Timber.d("重要事件 type=11: position=" + model.position + ", time=" + model.time);

                        String eventText;
                        eventText = String.format(" %s %s-%s ",
                                enumsI.getInfo(), model.home_score, model.away_score);

                        Timber.d("重要事件 type=11: 显示时间文本 = " + eventText);
                        holder.setText2(R.id.tv_event_time, eventText);
                        holder.showView(R.id.tv_event_time);

                        if (model.position == 0) {
                            Timber.d("重要事件 type=11: position=0，只显示时间文本");
                        }

                        holder.invisibleView(R.id.rl_home);
                        holder.invisibleView(R.id.rl_away);
                        break;
                    case 28:
                        // VAR：显示判罚原因和结果
                        bindPlayerName(holder, topScoreId, info);

                        // With a VAR reason or result, both lines get a localized prefix and the
                        // mapped text. Without either, the top line is hidden.
                        if (!TextUtils.isEmpty(model.var_reason) || !TextUtils.isEmpty(model.var_result)) {
                            String reasonText = toReasonText(model.var_reason);
                            String resultText = toResultText(model.var_result);
                            if (topEventId_1 > 0) {
                                holder.setText2(topEventId_1,
                                        FragmentMatchFootballLive.this.getString(R.string.app_i18n_0537) + reasonText);
                                holder.showView(topEventId_1);
                            }
                            if (bottomEventId_2 > 0) {
                                holder.setText2(bottomEventId_2,
                                        FragmentMatchFootballLive.this.getString(R.string.app_i18n_0538) + resultText);
                                holder.showView(bottomEventId_2);
                            }
                        } else {
                            if (topEventId_1 > 0) {
                                holder.hideView(topEventId_1);
                            }
                        }
                        break;
                    // Other types show nothing on either side.
                    default:
                        FragmentMatchFootballLive.this.bindScoreViews(holder);
                        break;
                }
            }
        };

        // The list scrolls with the page instead of on its own.
        eventRecyclerView = contentView.findViewById(R.id.rv_event_live);
        eventRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        eventRecyclerView.setNestedScrollingEnabled(false);
        importantEventAdapter.setAnimationEnabled(true);
        eventRecyclerView.setAdapter(importantEventAdapter);
    }

    public final void setHalfScores(Map<String, List<Integer>> scores, String key, TextView winView, TextView loseView) {
        // Looks up a [home, away] pair under key. A missing or short pair shows "0" and "0".
        List<Integer> hScore = scores.get(key);

        String winScore = "0";
        String loseScore = "0";

        if (hScore != null && hScore.size() >= 2) {
            winScore = String.valueOf(hScore.get(0));
            loseScore = String.valueOf(hScore.get(1));
        }

        if (winView != null) winView.setText(winScore);
        if (loseView != null) loseView.setText(loseScore);
    }

    /**
     * Binds the trend-chart views inside headerView, loads team logos and wires the hint and
     * penalty controls. setupViews calls it after adding headerView.
     */
    public final void initProgressView() {
        Timber.d("initProgressView: 开始初始化走势视图");

        if (headerView == null) {
            Timber.e("initProgressView: mMatchProgressRootView 为 null");
            return;
        }

        // chipContainer is the iv_trend_mask view, used as the scroll-to-start button.
        trendChart = headerView.findViewById(R.id.chart_progress);
        barScroll = headerView.findViewById(R.id.hsv_chart_progress);
        chipContainer = headerView.findViewById(R.id.iv_trend_mask);
        // updateCommentContainer looks for the penalty section inside this view.
        penaltySectionView = headerView;

        if (trendChart == null) {
            Timber.e("initProgressView: mTrendChartView 为 null");
        } else {
            Timber.d("initProgressView: mTrendChartView 初始化成功");
        }

        setupScrollControls();

        // Logos load only when a match is present. setupProgressView loads them again later with a
        // fallback image.
        if (matchEntry != null) {
            ImageView homeLogo = headerView.findViewById(R.id.iv_home_team_logo);
            ImageView awayLogo = headerView.findViewById(R.id.iv_away_team_logo);

            if (!TextUtils.isEmpty(matchEntry.hteam_logo)) {
                XQ.loadImage(getActivity(), matchEntry.hteam_logo, homeLogo);
            }

            if (!TextUtils.isEmpty(matchEntry.ateam_logo)) {
                XQ.loadImage(getActivity(), matchEntry.ateam_logo, awayLogo);
            }
        }

        // 默认隐藏
        ViewTool.hide(commentContainer);
        // The section stays hidden until updateCommentContainer finds trend data or a visible
        // penalty bar.
        Timber.d("initProgressView: 完成，flMatchProgress 默认隐藏");

        ImageView ivHint = headerView.findViewById(R.id.ivHint);
        if (ivHint != null) {
            ivHint.setOnClickListener(v -> toggleTrendHint(v));
        }

        // Wires the penalty bar click to the shootout dialog.
        setupPenaltyShootout();
    }

    // 为指定 view 设置背景 drawable；以 tag 记录最近一次请求，只应用最新的那个
    public final void applyBackgroundDrawable(View view, int drawableResId) {
        // The resource id is stored in the view tag first, so that a second call before the post
        // runs replaces the first.
        if (view == null) return;
        // R.id.rl_home serves here only as a unique tag key.
        view.setTag(R.id.rl_home, drawableResId);
        view.post(new Runnable() {
            @Override
            public void run() {
                Object tag = view.getTag(R.id.rl_home);
                // A stale post finds a newer id in the tag and does nothing.
                if (!Integer.valueOf(drawableResId).equals(tag)) return;
                Drawable background = ContextCompat.getDrawable(view.getContext(), drawableResId);
                if (background != null) {
                    // mutate gives this view its own drawable state, so changes do not reach other
                    // views using the same resource.
                    view.setBackground(background.mutate());
                }
            }
        });
    }

    public final void initRefresh() {
        // Load-more stays off until related news exists. updateNewsContainer turns it on.
        refreshLayout = (SmartRefreshLayout) findView(R.id.smart_refresh);
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            // The first load runs directly, before the listeners are attached.
            onRefresh(refreshLayout);
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnLoadMoreListener(this);
        }
    }
    public BaseRecyclerAdapter<MatchNewsInformationResp.DataBean> secondaryNewsAdapter;
    public FrameLayout layoutEnvironmentStadium;

    public final void showEnvironment(RespMatchDetailLive.Environment environment) {

        // layoutEnvironmentStadium is the section root. Without it nothing is drawn.
        if (layoutEnvironmentStadium == null) return;

        if (environment == null) {
            ViewTool.hide(layoutEnvironmentStadium);
            return;
        }

        if (!hasEnvironmentInfo(environment)) {
            ViewTool.hide(layoutEnvironmentStadium);
            return;
        }

        View contentView = getView();
        if (contentView == null) {
            ViewTool.hide(layoutEnvironmentStadium);
            return;
        }

        ViewTool.show(layoutEnvironmentStadium);

        View layoutEnvironmentStadiumRow = contentView.findViewById(R.id.layout_environment_stadium_row);
        TextView tvEnvironmentStadiumName = contentView.findViewById(R.id.tv_environment_stadium_name);
        TextView tvEnvironmentCountry = contentView.findViewById(R.id.tv_environment_country);
        TextView tvEnvironmentCapacity = contentView.findViewById(R.id.tv_environment_capacity);
        // The stadium row shows when there is a name, a city or a positive capacity. Missing text
        // gets the app_i18n_0027 text and a missing capacity "--".
        boolean hasStadiumInfo = !TextUtils.isEmpty(environment.nameZh)
                || !TextUtils.isEmpty(environment.city)
                || environment.capacity > 0;
        if (layoutEnvironmentStadiumRow != null) {
            layoutEnvironmentStadiumRow.setVisibility(hasStadiumInfo ? View.VISIBLE : View.GONE);
        }
        if (tvEnvironmentStadiumName != null) {
            tvEnvironmentStadiumName.setText(TextUtils.isEmpty(environment.nameZh)
                    ? getString(R.string.app_i18n_0027) : environment.nameZh);
        }
        if (tvEnvironmentCountry != null) {
            tvEnvironmentCountry.setText(TextUtils.isEmpty(environment.city)
                    ? getString(R.string.app_i18n_0027) : environment.city);
        }
        if (tvEnvironmentCapacity != null) {
            tvEnvironmentCapacity.setText(environment.capacity > 0
                    ? String.valueOf(environment.capacity) : "--");
        }

        ImageView ivEnvironmentWeather = contentView.findViewById(R.id.iv_environment_weather);
        // The icon is looked up by name, "icon_weather_" plus the code, first among mipmaps and
        // then among drawables. The view is hidden when neither exists or the code is outside 1 to
        // 13.
        if (ivEnvironmentWeather != null && environment.weather >= 1 && environment.weather <= 13) {
            int resId = getResources().getIdentifier(
                    "icon_weather_" + environment.weather,
                    "mipmap",
                    getContext().getPackageName()
            );
            if (resId == 0) {
                resId = getResources().getIdentifier(
                        "icon_weather_" + environment.weather,
                        "drawable",
                        getContext().getPackageName()
                );
            }
            if (resId != 0) {
                ivEnvironmentWeather.setImageResource(resId);
                ivEnvironmentWeather.setVisibility(View.VISIBLE);
            } else {
                ivEnvironmentWeather.setVisibility(View.GONE);
            }
        } else if (ivEnvironmentWeather != null) {
            ivEnvironmentWeather.setVisibility(View.GONE);
        }

        TextView tvEnvironmentTemp = contentView.findViewById(R.id.tv_environment_temp);
        TextView tvEnvironmentTempUnit = contentView.findViewById(R.id.tv_environment_temp_unit);
        TextView tvEnvironmentWeatherDesc = contentView.findViewById(R.id.tv_environment_weather_desc);
        TextView tvEnvironmentHumidity = contentView.findViewById(R.id.tv_environment_humidity);
        TextView tvEnvironmentPressure = contentView.findViewById(R.id.tv_environment_pressure);
        TextView tvEnvironmentWind = contentView.findViewById(R.id.tv_environment_wind);

        if (tvEnvironmentTemp != null || tvEnvironmentTempUnit != null) {
            String tempValue = environment.temperature;
            if (!TextUtils.isEmpty(tempValue)) {
                // Strips everything but digits, dots and minus signs, so "23℃" shows "23". If
                // nothing is left, the raw text is shown. The unit is set in every case.
                String numericTemp = tempValue.replaceAll("[^0-9.-]", "").trim();
                if (tvEnvironmentTemp != null) {
                    tvEnvironmentTemp.setText(TextUtils.isEmpty(numericTemp) ? tempValue : numericTemp);
                }
                if (tvEnvironmentTempUnit != null) {
                    tvEnvironmentTempUnit.setText("℃");
                }
            } else {
                if (tvEnvironmentTemp != null) tvEnvironmentTemp.setText("");
                if (tvEnvironmentTempUnit != null) tvEnvironmentTempUnit.setText("℃");
            }
        }

        if (tvEnvironmentWeatherDesc != null) {
            tvEnvironmentWeatherDesc.setText(getWeatherText(environment.weather));
        }

        if (tvEnvironmentHumidity != null) {
            tvEnvironmentHumidity.setText(TextUtils.isEmpty(environment.humidity) ? ""
                    : getString(R.string.app_i18n_0519) + environment.humidity);
        }

        if (tvEnvironmentPressure != null) {
            tvEnvironmentPressure.setText(TextUtils.isEmpty(environment.pressure) ? ""
                    : getString(R.string.app_i18n_0520) + environment.pressure);
        }

        if (tvEnvironmentWind != null) {
            tvEnvironmentWind.setText(TextUtils.isEmpty(environment.wind) ? ""
                    : getString(R.string.app_i18n_0521) + environment.wind);
        }
    }

    /**
     * Builds the list for the important-events panel from the merged incidents and text entries,
     * adding scores and highlight GIFs.
     */
    public final List<ImportantEventWithGif> buildImportantEvents(RespMatchDetailLive resp) {
        List<ImportantEventWithGif> list = new ArrayList<>();
        if (resp == null) return list;

        // Type 19 entries are left out of the list.
        for (EntryMatchDetailLiveEvent event : mergeEventsData(resp.incidents, resp.tlive)) {
            if (event != null && event.type == 19) continue;
            // Neutral score events (types 11, 12 and 19 at position 0) get their score from the
            // text commentary.
            fillEventScore(event, resp.tlive);

            // 查找与事件类型、位置和时间一致的集锦 GIF
            String gifUrl = "";
            // Takes the first highlight whose type, side and minute equal the event's. The
            // highlight's time text is read with parseMinute.
            if (!CollectionUtils.isEmpty(resp.matchHighlightDetail)) {
                for (RespMatchDetailLive.MatchHighlightItem item : resp.matchHighlightDetail) {
                    // A match with a null gif keeps an empty URL, and the search stops there.
                    if (event.type == item.type && event.position == item.position
                            && event.time == parseMinute(item.time)) {
                        if (item.gif != null) {
                            gifUrl = item.gif;
                        }
                        break;
                    }
                }
            }
            list.add(new ImportantEventWithGif(event, gifUrl));
        }
        return list;
    }

    public final void bindPeriodTabs() {
        // The three period buttons set pageIndex and redraw the flags and button styles.
        periodTabView = rootView != null ? rootView.findViewById(R.id.ll_stat_period_tabs) : null;
        if (periodTabView == null) return;

        TextView btnFullMatch = rootView.findViewById(R.id.btnFullMatch);
        TextView btnFirstHalf = rootView.findViewById(R.id.btnFirstHalf);
        TextView btnSecondHalf = rootView.findViewById(R.id.btnSecondHalf);
        if (btnFullMatch == null || btnFirstHalf == null || btnSecondHalf == null) return;

        // Full match is 0, first half 1 and second half 2, the same values updateEventFlags reads.
        btnFullMatch.setOnClickListener(v -> {
            pageIndex = 0;
            updateEventFlags();
            updatePeriodTabs();
        });

        btnFirstHalf.setOnClickListener(v -> {
            pageIndex = 1;
            updateEventFlags();
            updatePeriodTabs();
        });

        btnSecondHalf.setOnClickListener(v -> {
            pageIndex = 2;
            updateEventFlags();
            updatePeriodTabs();
        });

        updatePeriodTabs();
    }

    public final void setupEventView() {

        // Redraws the text commentary and rebuilds the important-events list from matchDetail,
        // which must be non-null. Callers set it before calling.
        boolean hiddenTextLive = CollectionUtils.isEmpty(matchDetail.tlive);
        boolean hiddenIncident = CollectionUtils.isEmpty(matchDetail.incidents);

        Timber.d("显示事件容器 hiddenTextLive=" + hiddenTextLive + "  hiddenIncident=" + hiddenIncident);
        Timber.d("setupEventView: mResp.incidents = " + (matchDetail.incidents == null ? "null" : "不为null"));
        if (matchDetail.incidents != null) {
            Timber.d("setupEventView: mResp.incidents.size() = " + matchDetail.incidents.size());
            Timber.d("setupEventView: mResp.incidents = " + XQ.toJson(matchDetail.incidents));
        }
        Timber.d("setupEventView: CollectionUtils.isEmpty(mResp.incidents) = " + hiddenIncident);

        ViewTool.show(eventContainer);

        ViewTool.show(bottomContainer);

        // An empty commentary shows the placeholder and leaves the adapter's previous items in
        // place.
        if (hiddenTextLive)emptyEventTextView.setVisibility(View.VISIBLE);
        else {
            emptyEventTextView.setVisibility(View.GONE);
            eventAdapter.replaceItems(matchDetail.tlive);
        }

        // Rebuilt in full from matchDetail, so pushed entries merged into its lists show up here.
        importantEvents = buildImportantEvents(matchDetail);
        refreshImportantEventList();
    }

    @Override
    public void onInitView() {

        // Order matters: the containers must exist before setupViews fills them, and each later
        // step reads views inflated earlier. initRefresh runs last because its first response uses
        // every adapter.
        initView();

        setupViews();

        setupRelatedNews();

        setupRulesButton();

        setupTextLive();

        initImportantEvents();

        initStatsList();

        initRefresh();
    }

    /**
     * Wires the info-card collapse. The first positive height of the collapsible area is recorded,
     * and the header click is handled by a separate listener class.
     */
    public final void bindInfoCollapse() {
        if (infoView == null) return;
        View collapseHeader = infoView.findViewById(R.id.ll_match_info_collapse);
        View collapseContent = infoView.findViewById(R.id.ll_match_info_collapsible);
        TextView collapseText = infoView.findViewById(R.id.tv_info_collapse);
        ImageView collapseArrow = infoView.findViewById(R.id.iv_info_collapse_arrow);
        if (collapseHeader == null || collapseContent == null) return;

        // The listener stays until a height has been recorded and then removes itself.
        collapseContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Records only if no other code has recorded a height yet.
                if (getLastScrollIndex(FragmentMatchFootballLive.this) < 0 && collapseContent.getHeight() > 0) {
                    lastScrollIndex = collapseContent.getHeight();
                    collapseContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        collapseHeader.setOnClickListener(new FragmentMatchFootballLive$22(this, collapseText, collapseContent, collapseArrow));
    }

    /**
     * 合并新闻：新推送的在前，按去重键去掉重复项
     */
    public final void mergeNews(List<MatchNewsInformationResp.DataBean> newDataList) {
        // New items come first, and pending items follow when their key is not already taken. New
        // [A, B] with pending [B2, C], where B2 shares B's key, gives [A, B, C] with B from the
        // new list.
        LinkedHashMap<String, MatchNewsInformationResp.DataBean> uniqueNewsMap = new LinkedHashMap<>();
        for (MatchNewsInformationResp.DataBean bean : newDataList) {
            String key = buildDedupKey(bean);
            if (!TextUtils.isEmpty(key)) {
                uniqueNewsMap.put(key, bean);
            }
        }
        // Items with an empty key are dropped from both lists.
        for (MatchNewsInformationResp.DataBean bean : pendingNews) {
            String key = buildDedupKey(bean);
            if (!TextUtils.isEmpty(key) && !uniqueNewsMap.containsKey(key)) {
                uniqueNewsMap.put(key, bean);
            }
        }
        pendingNews.clear();
        pendingNews.addAll(new ArrayList<>(uniqueNewsMap.values()));
    }

    /**
     * Builds the text-commentary list and the empty texts. It needs contentView and loadingView,
     * which setupViews and initView provide.
     */
    public final void setupTextLive() {

        emptyEventTextView = contentView.findViewById(R.id.empty_event_text_live);
        TextView tvEmptyText = emptyEventTextView.findViewById(R.id.tv_empty);
        TextView tvLoadingText = loadingView.findViewById(R.id.tv_empty);
        tvEmptyText.setText(FanYiUtils.translate("match_noLiveDate",getString(R.string.app_i18n_0384)));
        tvLoadingText.setText(FanYiUtils.translate("other_noData",getString(R.string.app_i18n_0321)));

        // 初始化适配器
        eventAdapter = new BaseRecyclerAdapter<EntryMatchDetailLiveTextLive>(R.layout.item_match_football_text_live_new) {
            @Override
            public void bindItem(SmartViewHolder holder, EntryMatchDetailLiveTextLive model, int position) {
                holder.setText2(R.id.tv_time, model.time);
                holder.setText2(R.id.iv_event_content, model.data);
                ImageView ivTeamLogo = (ImageView) holder.getView(R.id.iv_event_flag);

                // 使用 EventType 枚举直接获取图标资源 ID
                MatchCodeUtils.EventType eventType = MatchCodeUtils.EventType.fromCode(model.type);
                // The icon comes from the event type. Types without an icon leave the view as it
                // was.
                if (eventType.hasIcon()) {
                    ivTeamLogo.setImageResource(eventType.getIconResId());
                }

                // 显示球队图标
                ImageView ivTeamColorBar = (ImageView) holder.getView(R.id.iv_event_color_bar);

                // Side 1 shows the home logo, side 2 the away logo, and anything else hides the
                // logo view.
                if (model.position == 1) {
                    // 主队 - 显示主队图标
                    ivTeamColorBar.setVisibility(View.VISIBLE);
                    if (matchEntry != null && !TextUtils.isEmpty(matchEntry.hteam_logo)) {
                        XQ.loadImage(getActivity(), matchEntry.hteam_logo, ivTeamColorBar);
                    } else {
                        // 没有图标则清空
                        ivTeamColorBar.setImageDrawable(null);
                    }
                } else if (model.position == 2) {
                    // 客队 - 显示客队图标
                    ivTeamColorBar.setVisibility(View.VISIBLE);
                    if (matchEntry != null && !TextUtils.isEmpty(matchEntry.ateam_logo)) {
                        XQ.loadImage(getActivity(), matchEntry.ateam_logo, ivTeamColorBar);
                    } else {
                        // 没有图标则清空
                        ivTeamColorBar.setImageDrawable(null);
                    }
                } else {
                    // 中性事件，隐藏队徽
                    ivTeamColorBar.setVisibility(View.GONE);
                    ivTeamColorBar.setImageDrawable(null);
                }
            }
        };

        // 找到RecyclerView并设置适配器
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_text_live);
        // 设置 LayoutManager，stackFromEnd = true 表示从底部开始显示
        layoutManager = new LinearLayoutManager(getContext());
        // Stacks from the end, so the list fills from the bottom.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        eventAdapter.setAnimationEnabled(true);

        recyclerView.setAdapter(eventAdapter);
    }

    /**
     * Builds the horizontal news list inside the info card.
     */
    public final void setupInfoEvents() {
        if (infoView == null) return;

        RecyclerView infoEventsList = infoView.findViewById(R.id.rv_match_info_events);
        if (infoEventsList == null) return;

        // 使用HORIZONTAL布局，新闻正序排列
        infoEventsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Padding is not clipped, so edge items can scroll under it.
        infoEventsList.setClipToPadding(false);
        infoEventsList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Each card shows a rounded cover, a title line, an optional event icon and a relative
        // release time.
        newsAdapter = new BaseRecyclerAdapter<MatchNewsInformationResp.DataBean>(R.layout.item_match_info_event) {
            @Override
            public void bindItem(SmartViewHolder holder, MatchNewsInformationResp.DataBean model, int position) {
                View ivInfoImage = holder.getView(R.id.ivInfoImage);
                CirleImageView infoImageView = (CirleImageView) ivInfoImage;
                TextView tvInfoTime = (TextView) holder.getView(R.id.tv_info_time);
                ImageView ivInfoEvent1Icon = (ImageView) holder.getView(R.id.iv_info_event_1_icon);
                TextView tvInfoDesc = (TextView) holder.getView(R.id.tv_info_desc);

                // 设置图片圆角
                if (infoImageView != null) {
                    float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, getResources().getDisplayMetrics());
                    infoImageView.setCornerRadii(radius, radius, radius, radius);
                    // A non-empty cover is used first, then coverurl, then the launcher logo.
                    String imageUrl = resolveCoverUrl(model);
                    if (!TextUtils.isEmpty(imageUrl)) {
                        XQ.loadImage(getActivity(), imageUrl, infoImageView);
                    } else {
                        infoImageView.setImageResource(R.mipmap.ic_launcher_logo);
                    }
                    infoImageView.setVisibility(View.VISIBLE);
                }
                // 设置标题文字
                if (tvInfoTime != null) {
                    // GIF items show their event type name. Other items show their data text, or
                    // their title if there is no data.
                    tvInfoTime.setText(resolveDisplayText(model));
                }
                setEventIcon(ivInfoEvent1Icon, model);
                String footerText = formatNewsReleaseTime(model);
                if (tvInfoDesc != null) {
                    tvInfoDesc.setText(footerText);
                }
                if (holder.itemView != null) {
                    View clickTarget = infoImageView != null ? ivInfoImage : holder.itemView;
                    String gifUrl = model == null ? "" : model.getGif();
                    // A click on a GIF item opens the overlay anchored on the cover. Other items
                    // open the news detail when their id is positive.
                    holder.itemView.setOnClickListener(v -> {
                        if (model != null && getActivity() != null) {
                            if (!TextUtils.isEmpty(gifUrl)) {
                                MatchHighlightGifActivity.showOverlay(getActivity(), clickTarget, gifUrl, footerText);
                            } else if (model.getId() > 0) {
                                ActivityInformationDetail.start(getActivity(), model.getId());
                            }
                        }
                    });
                }
            }
        };

        infoEventsList.setAdapter(newsAdapter);
        // Pins the list to its first measured height, so later lists of other sizes do not resize
        // the card.
        infoEventsList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs only while currentEventIndex is negative. The listener removes itself after
                // the first positive height.
                if (getCurrentEventIndex(FragmentMatchFootballLive.this) < 0 && infoEventsList.getHeight() > 0) {
                    lastScrollIndex = infoEventsList.getHeight();
                    ViewGroup.LayoutParams layoutParams1 = infoEventsList.getLayoutParams();
                    layoutParams1.height = lastScrollIndex;
                    infoEventsList.setLayoutParams(layoutParams1);
                    infoEventsList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    public final void clearDrawables(SmartViewHolder holder, int viewId) {
        // Clears icons left on a recycled text view, so a new bind starts from plain text.
        TextView tv = (TextView) holder.getView(viewId);
        if (tv == null) return;
        tv.setCompoundDrawables(null, null, null, null);
        tv.setCompoundDrawablePadding(0);
    }

    public final void hidePlayerCard(RespMatchDetailLive.RatingMap ratingMap) {
        // Hides the player-card container inside the info card.
        if (infoView == null) return;
        View playerEventContainer = infoView.findViewById(R.id.fl_match_info_player_card);
        if (playerEventContainer == null) return;
        playerEventContainer.setVisibility(View.GONE);
    }


    /**
     * Stops the heartbeat and closes the socket with the normal-closure code 1000. All three
     * static references end up null, so connectWebSocket can open a new socket and scheduleRefresh
     * can poll again.
     */
    public void closeLiveSocket() {
        Timber.d("关闭ws");
        if (liveDisposable != null) {
            liveDisposable.dispose();
            liveDisposable = null;
        }
        if (webSocket != null) {
            webSocket.close(1000, "Goodbye !");
            webSocket = null;
        }
        mWebSocket = null;
    }

    /**
     * 判断标签是否在预定义的标签中
     */
    public final boolean containsLabel(String label) {
        // Compares the trimmed label with the first labels for the current match state. A blank
        // label, or a match with no state list, gives false.
        String normalized = TextUtils.isEmpty(label) ? "" : label.trim();
        if (TextUtils.isEmpty(normalized)) {
            return false;
        }
        for (String item : getFirstLabels()) {
            String base = TextUtils.isEmpty(item) ? "" : item.trim();
            if (normalized.equals(base)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 填充资讯卡片的图片、标题和时间
     */
    public final void bindInfoCard(String imageUrl, String title, String timeStr) {
        // Fills the card's cover (launcher logo if none), its title and its time, then shows the
        // info section.
        if (infoView == null) return;

        CirleImageView infoImage = (CirleImageView) infoView.findViewById(R.id.ivInfoImage);
        TextView infoTitle = infoView.findViewById(R.id.tv_info_title);
        TextView infoTime = infoView.findViewById(R.id.tv_info_time);

        if (infoImage != null) {
            float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, getResources().getDisplayMetrics());
            infoImage.setCornerRadii(radius, radius, radius, radius);
        }

        if (infoImage != null) {
            if (!TextUtils.isEmpty(imageUrl)) {
                XQ.loadImage(getActivity(), imageUrl, infoImage);
            } else {
                infoImage.setImageResource(R.mipmap.ic_launcher_logo);
            }
        }

        if (infoTitle != null) {
            if (!TextUtils.isEmpty(title)) {
                infoTitle.setText(title);
            } else {
                infoTitle.setText("");
            }
        }

        if (infoTime != null) {
            if (!TextUtils.isEmpty(timeStr)) {
                // Numeric times are read as milliseconds before formatting.
                infoTime.setText(formatNewsTime(timeStr));
            } else {
                infoTime.setText("");
            }
        }

        ViewTool.show(infoContainer);
    }

    /**
     * Connection reference that connectWebSocket tests. It is set in onOpen and cleared in
     * closeLiveSocket.
     */
    public static WebSocket mWebSocket;
    public static Disposable mWebSocketDisposable;

    public void connectWebSocket() {


            // An empty token means there is no live channel for this match. matchDetail must
            // already be non-null here.
            if (TextUtils.isEmpty(matchDetail.token)) {
                Timber.d("检查连接 直播token为空，跳过ws");
                return;
            }

        Timber.d("检查连接websocket mWebSocket="+mWebSocket+"  mWebSocketDisposable="+mWebSocketDisposable);
        // Connects only while the match is live and no socket exists. matchEntry must be non-null.
        if (MatchStatus.MATCHING == matchEntry.matchStatus && mWebSocket == null) {

            // The sport key and the trailing "0" are passed through to ApiLoader as literals.
            // socketListener receives every socket callback.
            ApiLoader.connectMatchDetailSocket("zuqiu", matchDetail.token, matchEntry.id, socketListener, "0");
        }
    }

    public final boolean isLiveType(int type) {
        // Stat types 1 to 4, which filterVisibleStats removes from the stats list.
        return type == 1 || type == 2 || type == 3 || type == 4;
    }
    /**
     * 设置点球大战组件
     */
    public final void setupPenaltyShootout() {
        // Does nothing until headerView has the penalty layout.
        View flPenaltyView = headerView != null ? headerView.findViewById(R.id.rlPenaltyShootout) : null;
        View penaltyBar = flPenaltyView != null ? flPenaltyView.findViewById(R.id.penalty_shootout_bar) : null;
        
        if (flPenaltyView == null || penaltyBar == null) {
            return;
        }
        
        penaltyBar.setOnClickListener(l -> showPenaltyShootout());
    }

    /**
     * Converts a text-commentary entry into an event for mergeEventsData. A null entry gives null.
     */
    public final EntryMatchDetailLiveEvent convertTextLiveEvent(EntryMatchDetailLiveTextLive textLive) {
        if (textLive == null) {
            return null;
        }
        EntryMatchDetailLiveEvent event = new EntryMatchDetailLiveEvent();
        event.type = textLive.type;
        event.position = textLive.position; 
       
        
        // "45+2'" becomes minute 47 for sorting, while display_time keeps the original text for
        // the label.
        event.time = parseEventMinute(textLive.time);
        event.display_time = textLive.time;
        
        // 复制索引
        event.index = textLive.index;
       
        // For VAR entries the commentary text stands in as the player name, which bindPlayerName
        // then shows.
        if (textLive.type == 28 && !TextUtils.isEmpty(textLive.data)) {
            event.player_name = textLive.data;
        }
        
        // 复制比分数据
        if (!TextUtils.isEmpty(textLive.score)) {
            // A score text of "1-0" sets 1 and 0. Text that fails to parse is logged and leaves
            // the scores at their defaults.
            try {
                String[] scores = textLive.score.split("-");
                if (scores.length >= 2) {
                    event.home_score = Integer.parseInt(scores[0].trim());
                    event.away_score = Integer.parseInt(scores[1].trim());
                }
            } catch (Exception e) {
                Timber.e(e, "解析比分失败: " + textLive.score);
            }
        }
        
        return event;
    }
    
    public final boolean isMatchEnded() {
        // A missing match is treated as not ended.
        if (matchEntry == null) {
            return false;
        }

        // Ended means MatchStatus.END, or type 1 with status_up 8.
        return MatchStatus.END == matchEntry.matchStatus
            || (matchEntry.type == 1 && matchEntry.status_up == 8);
    }

    /**
     * 设置走势图视图
     */

    public final void setupProgressView(RespMatchDetailLive matchDetail) {
        // Shows the trend chart when there is trend data and hides it otherwise. In both cases the
        // section's visibility is settled through updateCommentContainer.
        Timber.d("setupProgressView: 开始设置走势视图");
        
        if (headerView == null) {
            Timber.e("setupProgressView: mMatchProgressRootView 为 null");
            return;
        }
        
        if (trendChart == null) {
            Timber.e("setupProgressView: mTrendChartView 为 null");
            return;
        }
        
        Timber.d("setupProgressView: flMatchProgress 当前可见性 = " + commentContainer.getVisibility());
        
        // 设置球队图标


        ImageView ivHomeTeamLogo = headerView.findViewById(R.id.iv_home_team_logo);
        ImageView ivAwayTeamLogo = headerView.findViewById(R.id.iv_away_team_logo);

        // 加载主队图标
        if (matchEntry != null && !TextUtils.isEmpty(matchEntry.hteam_logo)) {
            XQ.loadImage(getActivity(), matchEntry.hteam_logo, ivHomeTeamLogo);
        } else {
            ivHomeTeamLogo.setImageResource(R.mipmap.ic_launcher_logo);
        }
        
        // 加载客队图标
        if (matchEntry != null && !TextUtils.isEmpty(matchEntry.ateam_logo)) {
            XQ.loadImage(getActivity(), matchEntry.ateam_logo, ivAwayTeamLogo);
        } else {
            ivAwayTeamLogo.setImageResource(R.mipmap.ic_launcher_logo);
        }
        
        // 获取空态视图
        TextView tvEmptyTrend = headerView.findViewById(R.id.tv_empty_trend);
        
        // 检查走势图是否有数据
        boolean hasTrendData = false;
        
        // Same test as hasTrendData.
        if (matchDetail != null && 
            matchDetail.matchTrendDetail != null && 
            matchDetail.matchTrendDetail.data != null && 
            !matchDetail.matchTrendDetail.data.isEmpty()) {
            hasTrendData = true;
            
            Timber.d("setupProgressView: 有走势数据，data.size = " + matchDetail.matchTrendDetail.data.size());
            Timber.d("setupProgressView: 第一个数组长度 = " + (matchDetail.matchTrendDetail.data.get(0) != null ? matchDetail.matchTrendDetail.data.get(0).size() : 0));
            if (matchDetail.matchTrendDetail.data.size() > 1) {
                Timber.d("setupProgressView: 第二个数组长度 = " + (matchDetail.matchTrendDetail.data.get(1) != null ? matchDetail.matchTrendDetail.data.get(1).size() : 0));
            }
        }
        
        // 显示/隐藏对应的视图
        if (hasTrendData) {
            // 有数据：显示走势图
            trendChart.setVisibility(View.VISIBLE);
            // The empty-trend text stays hidden in both branches.
            if (tvEmptyTrend != null) {
                tvEmptyTrend.setVisibility(View.GONE);
            }
            
            // Shows the section before the chart data is set.
            updateCommentContainer(matchDetail);
            
            // 保存变量供 post 内部使用
            final MatchTrendDetail trendDetail = matchDetail.matchTrendDetail;
            // Captured now because the post runs later, after matchDetail may have been replaced.
            final List events = matchDetail.tlive;
            
            // 延迟设置数据，确保视图已完成布局
            trendChart.post(new Runnable() {
                // Posted so that the chart has a size when it receives its data.
                @Override
                public void run() {
                    // 设置走势图数据
                    trendChart.setTrendData(trendDetail,()->onTrendReady());
                    
                    // 设置事件数据
                    if (events != null && !events.isEmpty()) {
                        trendChart.setEvents(events);
                        Timber.d("setupProgressView: 设置事件数据，事件总数 = " + events.size());
                    }
                    
                    Timber.d("setupProgressView: post 中设置数据完成");
                    Timber.d("setupProgressView: mTrendChartView 宽度=" + trendChart.getWidth() + ", 高度=" + trendChart.getHeight());
                }
                // Redraws the environment once the chart reports its data is set, provided the
                // fragment is still attached.
                private void onTrendReady() {
                    // 走势图数据设置完成后更新环境视图
                    if (FragmentMatchFootballLive.this.isAdded()) {
                        showEnvironment(matchDetail == null ? null : matchDetail.environment);
                    }
                }
            });
            
            Timber.d("setupProgressView: 设置完成，flMatchProgress 可见性 = " + commentContainer.getVisibility());
        } else {
            // 无数据：隐藏走势图和空态视图
            trendChart.setVisibility(View.GONE);
            if (tvEmptyTrend != null) {
                tvEmptyTrend.setVisibility(View.GONE);
            }
            // Without a trend, the section stays only if the penalty bar is visible.
            updateCommentContainer(matchDetail);
            
            // The reason is only logged. It tells a missing response apart from a missing trend
            // and from an empty trend.
            String reason = matchDetail == null ? getString(R.string.app_i18n_0495) : 
                           (matchDetail.matchTrendDetail == null ? getString(R.string.app_i18n_0496) : getString(R.string.app_i18n_0497));
            Timber.d("setupProgressView: 无走势曲线数据，原因: " + reason);
        }
    }

    /**
     * Fixed legend of fifteen icon-and-caption cells, shown in this order. Only the VAR caption is
     * a literal string.
     */
    public final List<BottomGridItem> buildBottomGridItems() {
        List<BottomGridItem> list = new ArrayList<>();

        BottomGridItem item1 = new BottomGridItem();
        item1.gridIndex = R.mipmap.event_flag1;
        item1.gridValue = getString(R.string.app_i18n_0026);
        list.add(item1);

        BottomGridItem item8 = new BottomGridItem();
        item8.gridIndex = R.mipmap.event_flag8;
        item8.gridValue = getString(R.string.app_i18n_0487);
        list.add(item8);

        BottomGridItem item11 = new BottomGridItem();
        item11.gridIndex = R.mipmap.event_flag11;
        item11.gridValue = getString(R.string.app_i18n_0488);
        list.add(item11);

        BottomGridItem item_owngoal = new BottomGridItem();
        item_owngoal.gridIndex = R.mipmap.event_owngoal;
        item_owngoal.gridValue = getString(R.string.app_i18n_0489);
        list.add(item_owngoal);

        BottomGridItem item_assist = new BottomGridItem();
        item_assist.gridIndex = R.mipmap.event_assist;
        item_assist.gridValue = getString(R.string.app_i18n_0035);
        list.add(item_assist);

        BottomGridItem item2 = new BottomGridItem();
        item2.gridIndex = R.mipmap.event_flag2;
        item2.gridValue = getString(R.string.app_i18n_0025);
        list.add(item2);

        BottomGridItem item3 = new BottomGridItem();
        item3.gridIndex = R.mipmap.event_flag3;
        item3.gridValue = getString(R.string.app_i18n_0024);
        list.add(item3);

        BottomGridItem item4 = new BottomGridItem();
        item4.gridIndex = R.mipmap.event_flag4;
        item4.gridValue = getString(R.string.app_i18n_0023);
        list.add(item4);

        BottomGridItem item9 = new BottomGridItem();
        item9.gridIndex = R.mipmap.event_flag9;
        item9.gridValue = getString(R.string.app_i18n_0490);
        list.add(item9);

        BottomGridItem item_2rc = new BottomGridItem();
        item_2rc.gridIndex = R.mipmap.event_2rc;
        item_2rc.gridValue = getString(R.string.app_i18n_0491);
        list.add(item_2rc);

        BottomGridItem item_28 = new BottomGridItem();
        item_28.gridIndex = R.mipmap.event_flag_28;
        item_28.gridValue = "VAR";
        list.add(item_28);
       
        BottomGridItem item5 = new BottomGridItem();
        item5.gridIndex = R.mipmap.event_flag_injuried;
        item5.gridValue = getString(R.string.app_i18n_0492);
        list.add(item5);
       
        BottomGridItem item6 = new BottomGridItem();
        item6.gridIndex = R.mipmap.event_flag_29;
        item6.gridValue = getString(R.string.app_i18n_0493);
        list.add(item6);
       
        BottomGridItem item7 = new BottomGridItem();
        item7.gridIndex = R.mipmap.event_flag_21;
        item7.gridValue = getString(R.string.app_i18n_0464);
        list.add(item7);
       
        BottomGridItem item10 = new BottomGridItem();
        item10.gridIndex = R.mipmap.event_flag_22;
        item10.gridValue = getString(R.string.app_i18n_0494);
        list.add(item10);

        return list;
    }



    /**
     * 设置相关新闻列表
     */
    public final void setupRelatedNews() {
        // Returning early leaves relatedNewsAdapter as it was, so callers must allow it to still be null.
        if (newsContainer == null) {
            // Without the related-news views there is nothing to set up.
            return;
        }

        RecyclerView rvRelatedNews = newsContainer.findViewById(R.id.rv_match_related_news);
        if (rvRelatedNews == null) {
            return;
        }

        // The list scrolls with the page instead of on its own.
        rvRelatedNews.setNestedScrollingEnabled(false);
        rvRelatedNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRelatedNews.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Each row shows a title, a relative release time, a whitelisted label, a view count and a
        // cover, and opens the news detail on click.
        relatedNewsAdapter = new BaseRecyclerAdapter<MatchNewsInformationResp.DataBean>(R.layout.item_match_related_news) {
            @Override
            public void bindItem(SmartViewHolder holder, MatchNewsInformationResp.DataBean b, int position) {
                TextView title = (TextView) holder.getView(R.id.tv_related_news_title);
                TextView time = (TextView) holder.getView(R.id.tv_related_news_time);
                TextView label = (TextView) holder.getView(R.id.tv_related_news_label);
                TextView views = (TextView) holder.getView(R.id.tv_related_news_views);
                ImageView cover = (ImageView) holder.getView(R.id.iv_related_news_cover);
                View divider = holder.getView(R.id.view_related_news_divider);

                if (title != null) {
                    title.setText(b != null && !TextUtils.isEmpty(b.getTitle()) ? b.getTitle() : "");
                }
                if (time != null) {
                    time.setText(b == null ? "" : DateUtil.formatReleaseTime(b.getReleasetime()));
                }

                if (label != null) {
                    // Labels outside the filterLabel whitelist hide the label view.
                    String labelText = b == null ? "" : filterLabel(b.getLabel());
                    label.setVisibility(TextUtils.isEmpty(labelText) ? View.GONE : View.VISIBLE);
                    label.setText(labelText);
                }

                if (views != null) {
                    String viewText = b == null ? "" : formatViewNumber(b.getViewNumber());
                    views.setVisibility(TextUtils.isEmpty(viewText) ? View.GONE : View.VISIBLE);
                    views.setText(viewText);
                }

                if (cover != null) {
                    if (b != null && !TextUtils.isEmpty(b.getCoverurl())) {
                        XQ.loadImage(getActivity(), b.getCoverurl(), cover);
                    } else {
                        cover.setImageResource(R.mipmap.ic_launcher_logo);
                    }
                }
                if (divider != null) {
                    // The last row has no divider.
                    divider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
                }
                if (holder.itemView != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (b == null || getActivity() == null) {
                                return;
                            }
                            ActivityInformationDetail.start(getActivity(), b.getId());
                        }
                    });
                }
            }
        };
        rvRelatedNews.setAdapter(relatedNewsAdapter);
    }


    /**
     * Placeholder stat row with "0" versus "0", used by fillMissingStats.
     */
    public final EntryMatchDetailLiveStats createEmptyStats(int type) {
        EntryMatchDetailLiveStats s = new EntryMatchDetailLiveStats();
        s.type = type;
        s.home = "0";
        s.away = "0";
        return s;
    }


    public final boolean isEventsAtStart() {
        // The news list counts as at the start while it is scrolled less than 50 px, or when it
        // does not exist.
        RecyclerView rv_match_info_events = infoView != null ? infoView.findViewById(R.id.rv_match_info_events) : null;
        return rv_match_info_events == null || rv_match_info_events.computeHorizontalScrollOffset() < 50;
    }

    public final void updateStats(List<EntryMatchDetailLiveStats> statsList, List<Object> score, boolean isLive, boolean animateProgress) {
        // Works on a copy, so reordering and padding do not change matchDetail.stats.
        if (CollectionUtils.isEmpty(statsList)) {
            statsList = new ArrayList<>();
        } else {
            statsList = new ArrayList<>(statsList);
        }
        // Redraws the stats card: team names, flags, the row list and the "more" button.
        View line_stat = rootView.findViewById(R.id.view_stat);
        View fl_stat = rootView.findViewById(R.id.fl_stat);
        if (line_stat!=null){
            line_stat.setVisibility(View.VISIBLE);
        }
        if (fl_stat!=null){
            fl_stat.setVisibility(View.VISIBLE);
        }
       
        // Stored for the binds triggered below. A post then turns it off after the first frame.
        this.animateProgress = animateProgress;


        // Team names come from matchEntry, which must be non-null.
        TextView tvTeamA = rootView.findViewById(R.id.team_name_win);
        TextView tvTeamB = rootView.findViewById(R.id.team_name_lose);

        if (tvTeamA != null) {
            tvTeamA.setText(matchEntry.hteam_name);
        }

        if (tvTeamB != null) {
            tvTeamB.setText(matchEntry.ateam_name);
        }

        // 更新事件标志
        updateEventFlags();
        
        // 过滤并填充统计数据
        List<EntryMatchDetailLiveStats> finalStats = fillMissingStats(filterVisibleStats(statsList));
        
        // 按type从小到大排序
        Collections.sort(finalStats, new Comparator<EntryMatchDetailLiveStats>() {
            @Override
            public int compare(EntryMatchDetailLiveStats o1, EntryMatchDetailLiveStats o2) {
                // Sorts rows by type in ascending order.
                if (o1.type > o2.type) return 1;
                else if (o1.type == o2.type) return 0;
                return -1;
            }
        });
        
        // replaceItems also sets showMore from the list size.
        statsAdapter.replaceItems(finalStats);
        
        // Animation is kept for the first layout pass and turned off in the next frame.
        if (rootView != null) {
            rootView.post(this::disableProgressAnimation);
        } else {
            this.animateProgress = false;
        }
        
        Timber.d("statsList="+finalStats.toString());


        
        // The depth-data entry shows when half-time stats exist and is otherwise made invisible,
        // keeping its space.
        View llDepthData = rootView.findViewById(R.id.llDepthData);
        if (llDepthData != null) {
            llDepthData.setVisibility(matchDetail != null && hasHalfStats(matchDetail.matchHalfTeamStats) ? View.VISIBLE : View.INVISIBLE);
        }
        
        Timber.d("显示统计容器");
        ViewTool.show(statContainer);
        
        // Live updates show "more" only when there are over four rows to expand to.
        if(isLive){
            if(statsAdapter.getItems().size()<=4){
                rootView.findViewById(R.id.linearLayout_more).setVisibility(View.INVISIBLE);
            }else{
                rootView.findViewById(R.id.linearLayout_more).setVisibility(View.VISIBLE);
            }
        }else{
            // After the user pressed "more", a pushed update keeps the list expanded instead of
            // collapsing it again.
            if (loading){
                rootView.findViewById(R.id.linearLayout_more).setVisibility(View.INVISIBLE);
                showMore=true;
                statsAdapter.notifyDataSetChanged();
            } else {
                if(statsAdapter.getItems().size()<=4){
                    rootView.findViewById(R.id.linearLayout_more).setVisibility(View.INVISIBLE);
                }else{
                    rootView.findViewById(R.id.linearLayout_more).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * dp转px
     */
    public final int dpToPx(float dp) {
        // Rounds to the nearest pixel: 27 dp at density 3 gives 81 px.
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
    
    /**
     * 判断比赛是否未开赛
     */
    public final boolean isMatchNotStarted() {
        // A missing match is treated as not started.
        if (matchEntry == null) {
            return false;
        }
        // Not started means MatchStatus.UN_START, or type 1 with status_up 1.
        return MatchStatus.UN_START == matchEntry.matchStatus || 
               (matchEntry.type == 1 && matchEntry.status_up == 1);
    }
    
    /**
     * 判断比赛是否进行中
     */
    public final boolean isMatchInProgress() {
        // A missing match is treated as not in progress.
        if (matchEntry == null) {
            return false;
        }
        if (MatchStatus.MATCHING == matchEntry.matchStatus) {
            return true;
        }
        // type 为 1 时按 status_up 2-7 判断进行中
        if (matchEntry.type == 1) {
            // With type 1, status_up values 2 to 7 count as in progress.
            int statusUp = matchEntry.status_up;
            return statusUp >= 2 && statusUp <= 7;
        }
        return false;
    }
    public static int LAST_TEXT_INDEX;

    public PopupWindow trendHintPopup;
    public boolean hasMatchInfo;
    public View penaltySectionView;

    /**
     * 资讯区域是否展开
     */
    public boolean infoExpanded = true;
    /**
     * Count shown in the collapse header while the info card is folded.
     */
    public int dynamicCount = 0;

    /**
     * 点球大战中的一次罚球
     */
    public static class PenaltyKick {
        /**
         * One shootout kick. A null name is stored as an empty string.
         */
        public String playerName;
        public boolean scored;

        public PenaltyKick(String playerName, boolean scored) {
            this.playerName = playerName == null ? "" : playerName;
            this.scored = scored;
        }
    }

    public final void setupScrollControls() {
        // Wires the trend controls only when both the scroller and the button exist.
        if (barScroll != null && chipContainer != null) {
            // 始终显示悬浮按钮
            chipContainer.setVisibility(View.VISIBLE);
            // The mask view is made clickable and focusable so it can act as a button.
            chipContainer.setClickable(true);
            chipContainer.setFocusable(true);
            // 点击滚到顶部
            chipContainer.setOnClickListener(v -> {
                if (trendChart.getVisibility() == View.VISIBLE
                        && barScroll != null) {
                    barScroll.smoothScrollTo(0, 0);
                }
            });
            // 监听滚动事件更新文字
            barScroll.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                    onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
            // Scrolls the chart to its latest point once layout has happened.
            scrollTrendWhenLaidOut();
        }
    }

    /**
     * 补全统计数据，缺失的必需类型用空数据填充
     */
    public final List<EntryMatchDetailLiveStats> fillMissingStats(List<EntryMatchDetailLiveStats> stats) {
        // Keeps the non-null rows, fills blank values with "0", and appends a zero row for each
        // type from 21 to 25 that is missing. Rows of types 21 and 23 with a missing 25 give those
        // two plus a zero row for 25.
        List<EntryMatchDetailLiveStats> result = new ArrayList<>();
        Set<Integer> presentTypes = new HashSet<>();

        if (!CollectionUtils.isEmpty(stats)) {
            for (EntryMatchDetailLiveStats s : stats) {
                if (s == null) continue;
                normalizeStatValues(s);
                result.add(s);
                // Only the types 21 to 25 are tracked here.
                if (HIGHLIGHT_TYPES.contains(s.type)) {
                    presentTypes.add(s.type);
                }
            }
        }

        for (Integer type : HIGHLIGHT_TYPES) {
            if (!presentTypes.contains(type)) {
                result.add(createEmptyStats(type));
            }
        }

        return result;
    }

    /**
     * 资讯是否有可用的内容
     */
    public final boolean hasNewsText(MatchNewsInformationResp.DataBean item) {
        // True when buildDedupKey finds an id or a GIF.
        return !TextUtils.isEmpty(buildDedupKey(item));
    }

    /**
     * 显示深度数据弹窗
     */
    public final void showDepthDataDialog() {
        // Needs an attached context.
        if (getContext() == null) return;

        // A dialog already showing is left as it is.
        if (depthDialog != null && depthDialog.isShowing()) {
            return;
        }

        depthDialog = new DepthDataDialog(getContext());
        // The dismiss listener clears the field, so the next tap can open a new dialog.
        depthDialog.setOnDismissListener(dialog -> setDepthDialog(this, null));
        depthDialog.show();

        // Data is set after show(). Half-time and player stats are passed only when present.
        if (matchDetail != null) {
            if (matchDetail.matchHalfTeamStats != null) {
                depthDialog.setHalfTeamStats(matchDetail.matchHalfTeamStats);
            }
            depthDialog.setMatchData(matchEntry, matchDetail.stats, matchDetail.score);
            if (matchDetail.playerStats != null) {
                depthDialog.setPlayerStats(matchDetail.playerStats);
            }
        }
    }

    public final void normalizeStatValues(EntryMatchDetailLiveStats stats) {
        // Blank values become "0".
        if (TextUtils.isEmpty(stats.home)) stats.home = "0";
        if (TextUtils.isEmpty(stats.away)) stats.away = "0";
    }

    /***
     * 隐藏所有模块，只显示 loading
     */
    public void resetSectionViews() {
        // Hides every section and shows the loading view.
        ViewTool.hide(timelineContainer);
        ViewTool.hide(statContainer);
        ViewTool.hide(eventContainer);
        ViewTool.hide(bottomContainer);
        ViewTool.hide(infoContainer);
        ViewTool.hide(commentContainer);
        ViewTool.hide(environmentContainer);
        ViewTool.hide(newsContainer);
        ViewTool.show(loadingView);
    }

    /**
     * Switches to the important-events panel.
     */
    public final void showFallbackView() {
        if (eventsPlaceholder != null) {
            eventsPlaceholder.setVisibility(View.GONE);
        }
        if (fallbackView != null) {
            fallbackView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 从文字直播中查找对应事件的比分
     * 仅用于无主客方位（position 为 0）的事件
     */
    public final void fillEventScore(EntryMatchDetailLiveEvent event, List<EntryMatchDetailLiveTextLive> tlive) {
        // Fills the score of a neutral score event from the text commentary. Null input or an
        // empty list leaves the event unchanged.
        if (event == null || tlive == null || tlive.isEmpty()) {
            return;
        }

        if (event.position != 0) {
            return;
        }

        // Only types 11, 19 and 12 are filled.
        if (event.type != 11 && event.type != 19 && event.type != 12) {
            return;
        }

        int[] scores = null;

        // type 12 取 index 最大的一条
        if (event.type == 12) {
            // For type 12, the neutral entry with the highest index whose text parses as a score
            // wins. Entries with index 80 "1-1" and index 95 "2-1" give 2-1.
            int bestIndex = Integer.MIN_VALUE;
            for (int i = tlive.size() - 1; i >= 0; i--) {
                EntryMatchDetailLiveTextLive live = tlive.get(i);
                if (live == null || live.type != event.type || live.position != event.position) {
                    continue;
                }

                // Entries whose text has no score are passed over.
                int[] candidate = parseScore(live.data);
                if (candidate != null && live.index > bestIndex) {
                    bestIndex = live.index;
                    scores = candidate;
                }
            }
        }

        // Next, the first entry of the same type in the same minute with a parsable score.
        if (scores == null) {
            for (EntryMatchDetailLiveTextLive live : tlive) {
                if (live == null || live.type != event.type) {
                    continue;
                }

                int liveTime = parseEventMinute(live.time);
                if (liveTime == event.time) {
                    scores = parseScore(live.data);
                    if (scores != null) {
                        break;
                    }
                }
            }
        }

        // type 19 还可匹配同一分钟的 type 11/12 文字
        if (scores == null && event.type == 19) {
            // Type 19 may also borrow the score of a type 11 or 12 entry in the same minute.
            for (EntryMatchDetailLiveTextLive live : tlive) {
                if (live == null) {
                    continue;
                }

                if (live.type != 11 && live.type != 12) {
                    continue;
                }

                int liveTime = parseEventMinute(live.time);
                if (liveTime == event.time) {
                    scores = parseScore(live.data);
                    if (scores != null) {
                        break;
                    }
                }
            }
        }

        // 最后只按时间匹配
        if (scores == null) {
            // Last resort: any entry in the same minute with a parsable score.
            for (EntryMatchDetailLiveTextLive live : tlive) {
                if (live == null) {
                    continue;
                }

                int liveTime = parseEventMinute(live.time);
                if (liveTime == event.time) {
                    scores = parseScore(live.data);
                    if (scores != null) {
                        break;
                    }
                }
            }
        }

        // If no pass finds a score, the event's scores stay as they are.
        if (scores != null) {
            event.home_score = scores[0];
            event.away_score = scores[1];
        }
    }

    /**
     * 显示点球大战弹窗
     */
    public final void showPenaltyShootout() {
        // Needs a context and loaded data.
        if (getContext() == null || matchDetail == null) {
            return;
        }

        PenaltyShootoutDialog dialog = new PenaltyShootoutDialog(getContext());

        // The total shows "0 - 0" when the score list holds no penalty values.
        int[] scores = getPenaltyScore(matchDetail.score);
        String totalScore = scores != null ? scores[0] + " - " + scores[1] : "0 - 0";
        dialog.setScore(totalScore);

        if (matchEntry != null) {
            String homeName = matchEntry.hteam_name != null ? matchEntry.hteam_name : "";
            String awayName = matchEntry.ateam_name != null ? matchEntry.ateam_name : "";
            dialog.setTeamNames(homeName, awayName);
            dialog.setLogos(
                    TextUtils.isEmpty(matchEntry.hteam_logo) ? null : matchEntry.hteam_logo,
                    TextUtils.isEmpty(matchEntry.ateam_logo) ? null : matchEntry.ateam_logo
            );
        }

        // Kicks come from incidents, sorted by time, separately for each side.
        List<PenaltyKick> homeKicks = new ArrayList<>();
        List<PenaltyKick> awayKicks = new ArrayList<>();
        collectPenaltyKicks(matchDetail.incidents, homeKicks, awayKicks);

        // Row i pairs kick i of each side. Five home kicks and four away kicks give five rows, and
        // the fifth row has an empty away name and a null away result.
        int roundCount = Math.max(homeKicks.size(), awayKicks.size());
        List<PenaltyShootoutDialog.PenaltyRow> rows = new ArrayList<>();
        for (int i = 0; i < roundCount; i++) {
            String homeName = i < homeKicks.size() ? homeKicks.get(i).playerName : "";
            Boolean homeResult = i < homeKicks.size() ? Boolean.valueOf(homeKicks.get(i).scored) : null;
            String awayName = i < awayKicks.size() ? awayKicks.get(i).playerName : "";
            Boolean awayResult = i < awayKicks.size() ? Boolean.valueOf(awayKicks.get(i).scored) : null;
            rows.add(new PenaltyShootoutDialog.PenaltyRow(i + 1, homeName, homeResult, awayName, awayResult));
        }
        dialog.setRows(rows);

        dialog.show();
    }

    /**
     * Keeps the types the goal-only filter shows: 1, 8, 17, 11 and 12. Null items and items
     * without an event are dropped.
     */
    public final List<ImportantEventWithGif> filterImportantEvents(List<ImportantEventWithGif> source) {
        List<ImportantEventWithGif> result = new ArrayList<>();
        if (source == null) {
            return result;
        }

        for (ImportantEventWithGif item : source) {
            if (item == null || item.event == null) {
                continue;
            }
            int type = item.event.type;
            if (type == 1 || type == 8 || type == 17 || type == 11 || type == 12) {
                result.add(item);
            }
        }

        return result;
    }

    /**
     * Switches to the text-commentary panel.
     */
    public final void showPrimaryView() {
        if (eventsPlaceholder != null) {
            eventsPlaceholder.setVisibility(View.VISIBLE);
        }
        if (fallbackView != null) {
            fallbackView.setVisibility(View.GONE);
        }
    }

    /**
     * WebSocket 实时事件
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventFootBallLiveDataChange(EventFootBallLiveData event) {
        // Handles pushed live data. It updates the score, news, commentary, incidents, stats,
        // half-time and trend data, then flashes the stats rows that changed.
        Timber.d("收到足球直播事件 msgtype=2");

        // A push without data is ignored.
        if (event.getData() == null) {
            return;
        }

        // Broadcasts the new score before anything else.
        updateScoreFromPush(event.getData());

        // When news arrived before kick-off, the related-news list is reloaded from page 1.
        boolean hasChanges = handlePushedNews(event.getData().getInformationList());
        if (hasChanges && isMatchNotStarted()) {
            loadRelatedNews(false);
        }

        if (matchDetail != null) {
            // Pushed entries are merged only into lists that already have entries.
            if (matchDetail.tlive != null && !CollectionUtils.isEmpty(matchDetail.tlive)) {
                // 更新 tlive
                if (event.getData().getTlive() != null && event.getData().getTlive().size() > 0) {
                    // Pushed commentary is inserted at the front of the list.
                    matchDetail.tlive.addAll(0, event.getData().getTlive());
                    Timber.d("足球文字直播数据刷新");
                    Timber.d("mResp.tlive=" + matchDetail.tlive.toString());
                    setupEventView();
                }
            }

            // 更新 incidents
            if (matchDetail.incidents != null && !CollectionUtils.isEmpty(matchDetail.incidents)) {
                if (event.getData().getIncidents() != null && event.getData().getIncidents().size() > 0) {
                    // Pushed incidents are appended at the end. setupEventView then re-merges and
                    // re-sorts them by time.
                    matchDetail.incidents.addAll(event.getData().getIncidents());
                    Timber.d("足球重要事件刷新");
                    setupEventView();
                }
            }

            // 更新 stats
            if (event.getData().getStats() != null && event.getData().getStats().size() > 0) {
                // A non-empty pushed list replaces the stored one.
                matchDetail.stats = event.getData().getStats();
            }

            // 更新 score
            if (event.getData().getScore() != null && event.getData().getScore().size() > 0) {
                matchDetail.score = event.getData().getScore();
            }

            // 更新详细数据
            if (event.getData().getMatchHalfTeamStats() != null) {
                // Stored for the period tabs and the depth dialog.
                matchDetail.matchHalfTeamStats = event.getData().getMatchHalfTeamStats();
                Timber.d("足球推送: 更新 matchHalfTeamStats");
            }

            // A pushed trend redraws the chart.
            if (event.getData().getMatchTrendDetail() != null) {
                matchDetail.matchTrendDetail = event.getData().getMatchTrendDetail();
                Timber.d("足球推送: 更新 matchTrendDetail");
                setupProgressView(matchDetail);
            }

            // 构建旧值映射,用于对比更新
            Map<Integer, String> oldStatsMap = new HashMap<>();
            // Snapshot of each type's "home|away" before the update, used to find changed rows.
            List<EntryMatchDetailLiveStats> currentStats = statsAdapter.getItems();
            if (currentStats != null) {
                for (EntryMatchDetailLiveStats stat : currentStats) {
                    oldStatsMap.put(stat.type, stat.home + "|" + stat.away);
                }
            }

            // A non-live, non-animated update, so the bars jump to their new values.
            updateStats(matchDetail.stats, matchDetail.score, false, false);

            updatePenaltyShootout();

            // 对比差异，只刷新变化的 holder
            Set<Integer> changedPositions = new HashSet<>();
            // A row counts as changed when its type is new or its "home|away" text differs. A type
            // going from "3|2" to "4|2" is flagged.
            List<EntryMatchDetailLiveStats> newStats = statsAdapter.getItems();
            if (newStats != null) {
                for (int i = 0; i < newStats.size(); i++) {
                    EntryMatchDetailLiveStats newStat = newStats.get(i);
                    String newKey = newStat.home + "|" + newStat.away;
                    String oldKey = oldStatsMap.get(newStat.type);
                    if (oldKey == null || !oldKey.equals(newKey)) {
                        changedPositions.add(i);
                    }
                }
            }

            if (!changedPositions.isEmpty()) {
                refreshChangedStats(changedPositions);
            }

            // The flag numbers count up to their new values.
            animateEventFlags();
        }
    }

    public final List<EntryMatchDetailLiveStats> filterVisibleStats(List<EntryMatchDetailLiveStats> stats) {
        List<EntryMatchDetailLiveStats> filteredStats = new ArrayList<>();
        // Drops null rows and the types 1 to 4.
        if (CollectionUtils.isEmpty(stats)) {
            return filteredStats;
        }

        for (EntryMatchDetailLiveStats stat : stats) {
            if (stat == null) continue;
            if (isLiveType(stat.type)) continue;
            filteredStats.add(stat);
        }
        return filteredStats;
    }

    /**
     * 显示走势图提示浮层
     */
    public final void showTrendHint() {
        // Needs an attached context and view.
        if (getContext() == null || getView() == null) {
            return;
        }
        // A tap on the overlay dismisses the hint.
        View hintView = LayoutInflater.from(getContext()).inflate(R.layout.popup_trend_hint, null);
        hintView.findViewById(R.id.trend_hint_overlay).setOnClickListener(v -> dismissTrendHint(v));
        // A full-screen popup with a transparent background. With setOutsideTouchable and a
        // background set, it can also be dismissed by touching outside.
        trendHintPopup = new PopupWindow(hintView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        trendHintPopup.setTouchable(true);
        trendHintPopup.setOutsideTouchable(true);
        trendHintPopup.setFocusable(true);
        trendHintPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Anchors to the activity's decor view, or to the fragment view when there is no activity.
        View decorView;
        if (getActivity() != null) {
            decorView = getActivity().getWindow().getDecorView();
        } else {
            decorView = getView();
        }
        if (decorView != null) {
            trendHintPopup.showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * Keeps the items that have an id or a GIF.
     */
    public final List<MatchNewsInformationResp.DataBean> filterNewsWithText(List<MatchNewsInformationResp.DataBean> source) {
        List<MatchNewsInformationResp.DataBean> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(source)) {
            return result;
        }
        for (MatchNewsInformationResp.DataBean item : source) {
            if (hasNewsText(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * 隐藏“更多”按钮并展示全部统计
     */
    public final void hideMoreAndRefresh(View view) {
        // Expands the stats list and hides the "more" link.
        View linearLayoutMore = rootView.findViewById(R.id.linearLayout_more);
        linearLayoutMore.setVisibility(View.INVISIBLE);

        showMore = true;
        // loading stays set, so a later non-live updateStats keeps the list expanded.
        loading = true;

        // Rebinds so getItemCount reports every row.
        statsAdapter.notifyDataSetChanged();
    }

    public final float spToPx(float sp) {
        // sp to px through the scaled density, so the user's font size setting applies.
        return sp * getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * 时间戳（毫秒）或时间字符串转为展示文本
     */
    public final String formatNewsTime(String time) {
        // Formats news times. An empty input gives an empty string.
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String value = time.trim();
        // A numeric string is read as epoch milliseconds and reformatted before DateUtil formats
        // it. Any other text goes to DateUtil as it is.
        try {
            long millis = Long.parseLong(value);
            value = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
        } catch (NumberFormatException e) {
            // 非时间戳，按原字符串处理
        }
        return DateUtil.formatTimeString(value);
    }

    public final void toggleTrendHint(View view) {
        // Toggles the trend hint: a second tap hides it.
        if (trendHintPopup != null && trendHintPopup.isShowing()) {
            trendHintPopup.dismiss();
            return;
        }
        showTrendHint();
    }

    /**
     * 比赛进行中且未连接 WebSocket 时，15 秒后刷新
     */
    public void scheduleRefresh() {
        // matchEntry must be non-null. While a socket is open, nothing is posted.
        if (MatchStatus.MATCHING == matchEntry.matchStatus && webSocket == null) {
            Timber.d("15秒后 刷新直播数据");
            if (refreshHandler != null) {
                // Clears every pending post on this handler, including a reconnect queued by
                // onFailure, before posting the next poll.
                refreshHandler.removeCallbacksAndMessages(null);
                refreshHandler.postDelayed(refreshRunnable, 15 * 1000);
            }
        }
    }

    /** 将发布时间格式化为相对时间（小时前/昨天/前天），超过两天显示日期 */
    public final String formatReleaseTime(String releaseTime) {
        // Empty input gives an empty string.
        if (TextUtils.isEmpty(releaseTime)) {
            return "";
        }
        try {
            // Needs a full timestamp with seconds. Other formats throw and use the fallback.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(releaseTime.trim());
            if (date == null) {
                return fallbackReleaseTime(releaseTime);
            }
            // A release time in the future uses the fallback.
            long elapsed = System.currentTimeMillis() - date.getTime();
            if (elapsed < 0L) {
                return fallbackReleaseTime(releaseTime);
            }
            // Under a day it shows whole hours, at least 1: 20 minutes gives "1小时前" and 5 hours
            // "5小时前".
            if (elapsed < 86400000L) {
                return Math.max(1L, elapsed / 3600000L) + "小时前";
            }
            // 24 to 48 hours gives "昨天", 48 to 72 hours "前天", and anything older the date and
            // time.
            long days = elapsed / 86400000L;
            if (days == 1L) {
                return "昨天";
            }
            if (days == 2L) {
                return "前天";
            }
            return new SimpleDateFormat("yyyy-MM-dd  HH:mm", Locale.getDefault()).format(date);
        } catch (Exception e) {
            return fallbackReleaseTime(releaseTime);
        }
    }

    public final void scrollTrendIfCurrent(HorizontalScrollView scrollView, MatchTrendChartView chartView) {
        // Scrolls only if both views are still the current ones.
        if (scrollView == barScroll && chartView == trendChart) {
            scrollTrendToLastPoint();
        }
    }

    public final void syncDisplayedNews() {
        // Makes the header count match the pending news.
        displayedNews.clear();
        displayedNews.addAll(pendingNews);
    }

    /**
     * Null news gives an empty string.
     */
    public final String formatNewsReleaseTime(MatchNewsInformationResp.DataBean model) {
        if (model == null) {
            return "";
        }
        return formatReleaseTime(model.getReleasetime());
    }

    /**
     * Posted by updateStats, so bars animate only during the first frame after a refresh.
     */
    public final void disableProgressAnimation() {
        animateProgress = false;
    }

    /**
     * 有走势数据或点球大战可见时显示该模块
     */
    public final void updateCommentContainer(@Nullable RespMatchDetailLive liveData) {
        // Nothing happens before the section views exist.
        if (commentContainer != null && penaltySectionView != null) {
            boolean hasTrend = hasTrendData(liveData);
            View penaltyView = penaltySectionView.findViewById(R.id.rlPenaltyShootout);
            boolean penaltyVisible = penaltyView != null && penaltyView.getVisibility() == View.VISIBLE;
            // The section shows when there is a trend or the penalty bar inside penaltySectionView
            // is visible.
            if (!hasTrend && !penaltyVisible) {
                ViewTool.hide(commentContainer);
            } else {
                ViewTool.show(commentContainer);
            }
        }
    }

    /**
     * 无法解析时截取 "yyyy-MM-dd" 与 "HH:mm"
     */
    public final String fallbackReleaseTime(String releaseTime) {
        // Empty input gives an empty string.
        if (TextUtils.isEmpty(releaseTime)) {
            return "";
        }
        String value = releaseTime.trim();
        // Texts of at least 16 characters keep characters 0 to 9 and 11 to 15, joined by two
        // spaces. Shorter text is returned trimmed.
        return value.length() >= 16 ? value.substring(0, 10) + "  " + value.substring(11, 16) : value;
    }

    public final void onScrollChanged(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Keeps the indicator in step with the scroll position.
        updateScrollIndicator();
    }

    /**
     * The arrow is hidden while there is pending news, and rotated by 0 or 180 degrees for
     * expanded or folded.
     */
    public final void updateCollapseArrow() {
        View infoView = this.infoView;
        if (infoView == null) {
            return;
        }
        ImageView arrow = (ImageView) infoView.findViewById(R.id.iv_info_collapse_arrow);
        if (arrow == null) {
            return;
        }
        if (hasEvents()) {
            arrow.setVisibility(View.GONE);
        } else {
            arrow.setVisibility(View.VISIBLE);
            arrow.setRotation(infoExpanded ? 0.0F : 180.0F);
        }
    }

    /**
     * Dismisses the trend hint.
     */
    public final void dismissTrendHint(View view) {
        if (trendHintPopup != null) {
            trendHintPopup.dismiss();
        }
    }

    public final void updateCollapseText(TextView tvCollapse) {
        if (tvCollapse != null) {
            // Three states: pending news shows the new-items count in the main colour, an expanded
            // card shows the app_i18n_0338 text, and a folded card shows dynamicCount, both in
            // grey.
            if (hasEvents()) {
                tvCollapse.setText(getString(R.string.match_info_new_dynamic_count, displayedNews.size()));
                tvCollapse.setTextColor(getResources().getColor(R.color.main_color));
            } else if (infoExpanded) {
                tvCollapse.setText(getString(R.string.app_i18n_0338));
                tvCollapse.setTextColor(Color.parseColor("#666666"));
            } else {
                tvCollapse.setText(getString(R.string.match_info_dynamic_count, dynamicCount));
                tvCollapse.setTextColor(Color.parseColor("#666666"));
            }
        }
        // The arrow is updated after the text.
        updateCollapseArrow();
    }

    /**
     * Shows the info section when it has match info, news or pending news, and hides it otherwise.
     */
    public final void updateInfoContainer() {
        if (infoContainer == null) {
            return;
        }
        if (!hasMatchInfo && !hasNews && !hasPendingNews()) {
            ViewTool.hide(infoContainer);
            return;
        }
        ViewTool.show(infoContainer);
        View infoView = this.infoView;
        // While expanded, the area's height is recorded after layout.
        if (infoView != null && infoExpanded) {
            View collapsible = infoView.findViewById(R.id.ll_match_info_collapsible);
            if (collapsible != null) {
                // 布局完成后记录可折叠区域的高度
                collapsible.post(() -> {
                    // Heights of 0 are ignored.
                    if (collapsible.getHeight() > 0) {
                        lastScrollIndex = collapsible.getHeight();
                    }
                });
            }
        }
    }

    /**
     * Indicator view that updateScrollIndicator shows or hides from tabScrollView's position.
     */
    public LinearLayout scrollIndicator;
    public HorizontalScrollView tabScrollView;
    public View periodTabView;
    /** 统计 Tab：0=全场, 1=上半场, 2=下半场 */

    public final void updatePenaltyShootout() {
        // Shows the penalty bar inside infoView when there is a penalty score or there are penalty
        // kicks, and hides it otherwise.
        if (infoView == null || matchDetail == null) return;

        // 定位外部容器
        View rlPenalty = infoView.findViewById(R.id.rlPenaltyShootout);
        // 定位内部布局元素
        View bar = rlPenalty != null ? rlPenalty.findViewById(R.id.penalty_shootout_bar) : null;

        if (rlPenalty == null || bar == null) return;

        // 读取点球比分
        int[] penaltyScore = getPenaltyScore(matchDetail.score);

        // 从 incidents 收集点球详情
        List<PenaltyKick> homeKicks = new ArrayList<>();
        // Kicks sorted by time, per side.
        List<PenaltyKick> awayKicks = new ArrayList<>();
        collectPenaltyKicks(matchDetail.incidents, homeKicks, awayKicks);

        // A score counts only when either side is above 0. A 0-0 score with no kicks hides the
        // bar.
        boolean hasScore = penaltyScore != null && (penaltyScore[0] > 0 || penaltyScore[1] > 0);
        boolean hasIncidents = !homeKicks.isEmpty() || !awayKicks.isEmpty();

        if (!hasScore && !hasIncidents) {
            rlPenalty.setVisibility(View.GONE);
            return;
        }

        rlPenalty.setVisibility(View.VISIBLE);

        // 更新中间分数（无比分时显示 "0 - 0"）
        String scoreText = penaltyScore != null
                ? penaltyScore[0] + " - " + penaltyScore[1]
                : "0 - 0";
        // The text shows "0 - 0" when no score was found.
        TextView tvScore = bar.findViewById(R.id.penalty_score);
        if (tvScore != null) tvScore.setText(scoreText);

        // 主队点球列表（反向显示 + 水平滚动）
        RecyclerView rvHome = bar.findViewById(R.id.rv_penalty_home);
        // The home list uses a reversed horizontal layout, so its first kick sits next to the
        // score. The away list runs forward.
        if (rvHome != null) {
            if (homePenaltyAdapter == null) {
                homePenaltyAdapter = new PenaltyBarAdapter(true);
                LinearLayoutManager llm = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true);
                rvHome.setLayoutManager(llm);
                rvHome.setAdapter(homePenaltyAdapter);
            }
            homePenaltyAdapter.setData(homeKicks);
        }

        // 客队点球列表（正向显示 + 水平滚动）
        RecyclerView rvAway = bar.findViewById(R.id.rv_penalty_away);
        // The adapter and layout manager are created on first use and reused afterwards.
        if (rvAway != null) {
            if (awayPenaltyAdapter == null) {
                awayPenaltyAdapter = new PenaltyBarAdapter(false);
                LinearLayoutManager llm = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                rvAway.setLayoutManager(llm);
                rvAway.setAdapter(awayPenaltyAdapter);
            }
            awayPenaltyAdapter.setData(awayKicks);
        }

        // Redraws the parent section once the bar is shown.
        updateCommentContainer(matchDetail);
    }

    /**
     * 处理事件和文字直播数据
     * @param incidents incidents 事件列表
     * @param tlive     tlive 文字直播列表
     */
    public final List<EntryMatchDetailLiveEvent> mergeEventsData(List<EntryMatchDetailLiveEvent> incidents, List<EntryMatchDetailLiveTextLive> tlive) {
        // Merges incidents and text commentary into one list, sorted by minute where possible.
        List<EntryMatchDetailLiveEvent> merged = new ArrayList<>();
        // When the commentary has type-2 entries, incident type-2 events are dropped and the
        // commentary versions are used.
        boolean tliveHasGoal = hasTypeTwoTextLive(tlive);
        Set<Integer> tliveGoalIndexes = new HashSet<>();

        // 1. 先添加 incidents 中的事件，并记录其中 VAR（type=28）事件的 key
        Set<String> incidentVarEventKeys = new HashSet<>();
        // Incidents are copied in their original order, and VAR keys are kept for matching against
        // commentary.
        if (incidents != null && !incidents.isEmpty()) {
            for (EntryMatchDetailLiveEvent event : incidents) {
                if (tliveHasGoal && event != null && event.type == 2) {
                    continue;
                }
                merged.add(event);
                if (event != null && event.type == 28) {
                    incidentVarEventKeys.add(eventKey(event));
                }
            }
            Timber.d("mergeEventsData: incidents 数量 = " + incidents.size());
        }

        // 2. 从 tlive 补充事件
        if (tlive != null && !tlive.isEmpty()) {
            Timber.d("mergeEventsData: tlive 原始数量 = " + tlive.size());
            // 收集已有事件的时间
            Set<Object> incidentEventKeys = new HashSet<>();
            // The minutes of incidents are collected before the loop, so two commentary entries in
            // the same minute can both be added.
            for (EntryMatchDetailLiveEvent event : merged) {
                if (event != null) {
                    incidentEventKeys.add(event.time);
                }
            }

            int addedCount = 0;
            int addedGoalCount = 0;
            int filteredCount = 0;
            // Commentary types 1, 3, 9 and 12 are skipped, and the incidents supply those events.
            for (EntryMatchDetailLiveTextLive textItem : tlive) {
                // 2.1 过滤进球事件（type=1）
                if (textItem.type == 1) {
                    filteredCount++;
                    Timber.d("mergeEventsData: 过滤 tlive 进球事件，time=" + textItem.time);
                    continue;
                }

                // 2.2 过滤黄牌事件（type=3）
                if (textItem.type == 3) {
                    filteredCount++;
                    Timber.d("mergeEventsData: 过滤 tlive 黄牌事件 type=3，time=" + textItem.time);
                    continue;
                }

                // 2.3 过滤换人事件（type=9）
                if (textItem.type == 9) {
                    filteredCount++;
                    Timber.d("mergeEventsData: 过滤 tlive 换人事件 type=9，time=" + textItem.time);
                    continue;
                }

                // 2.4 过滤比赛结束事件（type=12）
                if (textItem.type == 12) {
                    filteredCount++;
                    Timber.d("mergeEventsData: 过滤 tlive 结束事件 type=12，time=" + textItem.time);
                    continue;
                }

                // 2.5 转换 tlive 为 incidents 格式
                int minute = parseEventMinute(textItem.time);

                // VAR 事件（type=28）按 key 去重后合并
                if (textItem.type == 28) {
                    // A VAR entry is added only when its key is not already taken by an incident
                    // or an earlier entry. add returns false for an existing key.
                    String varKey = textLiveKey(textItem, minute);
                    if (!incidentVarEventKeys.add(varKey)) {
                        Timber.d("mergeEventsData: 跳过重复 VAR tlive key=" + varKey);
                        continue;
                    }
                    EntryMatchDetailLiveEvent event = convertTextLiveEvent(textItem);
                    if (event != null) {
                        mergeEvent(merged, event);
                        addedCount++;
                        Timber.d("mergeEventsData: 从 tlive 合并 VAR type=28，time=" + textItem.time);
                    }
                    continue;
                }

                // 角球事件（type=2）按 index 去重后合并
                if (textItem.type == 2) {
                    // Type-2 entries with the same positive index are added once. Entries with
                    // index 0 are not deduplicated.
                    if (textItem.index > 0 && !tliveGoalIndexes.add(textItem.index)) {
                        Timber.d("mergeEventsData: 跳过重复角球 tlive index=" + textItem.index
                                + ", time=" + textItem.time);
                        continue;
                    }
                    EntryMatchDetailLiveEvent event = convertTextLiveEvent(textItem);
                    if (event != null) {
                        // Type 2 is set again after conversion, which keeps the type
                        // numberTypeTwoEvents looks for.
                        event.type = 2;
                        mergeEvent(merged, event);
                        addedCount++;
                        addedGoalCount++;
                        Timber.d("mergeEventsData: 从 tlive 合并角球 type=2，time=" + textItem.time);
                    }
                    continue;
                }

                // 检查是否在 incidents 中已存在相同时间的事件
                if (incidentEventKeys.contains(minute)) {
                    // Other types are skipped when an incident already covers that minute: with
                    // incidents at 23 and 67, a commentary entry at "23'" is dropped and one at
                    // "40'" is inserted by minute.
                    Timber.d("mergeEventsData: 跳过 tlive 事件（incidents 中已有该分钟），time=" + textItem.time + ", type=" + textItem.type);
                    continue; // 跳过重复事件
                }

                EntryMatchDetailLiveEvent event = convertTextLiveEvent(textItem);
                if (event != null) {
                    mergeEvent(merged, event);
                    addedCount++;
                    Timber.d("mergeEventsData: 添加 tlive 事件，time=" + textItem.time + ", type=" + textItem.type);
                }
            }
            Timber.d("mergeEventsData: 从 tlive 添加了 " + addedCount + " 个事件（含角球 " + addedGoalCount + "），过滤了 " + filteredCount + " 条 tlive（进球/黄牌/换人等）");
        }
        // Type-2 events are numbered in the merged order.
        numberTypeTwoEvents(merged);
        Timber.d("mergeEventsData: 合并后总数量 = " + merged.size());
        return merged;
    }

    /** 根据新闻列表是否有数据，切换新闻容器显示及加载更多 */
    public final void updateNewsContainer() {
        // The section shows when related news exists, and load-more is on only if further pages
        // remain.
        boolean hasNews = relatedNewsAdapter != null && relatedNewsAdapter.getItemCount() > 0;
        if (newsContainer != null) {
            newsContainer.setVisibility(hasNews ? View.VISIBLE : View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(hasNews && hasMore);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the match argument and registers for RxBus events before any view exists.
        super.onCreate(savedInstanceState);
        //RxBus注册
        RxBus.get().register(this);
        // The match comes from the "entry" argument written by newInstance.
        if (getArguments() != null) {
            matchEntry = (MatchEntry) getArguments().getSerializable("entry");
            Timber.e("足球直播tab=" + XQ.toJson(matchEntry));
        }
        // Created on the main thread, so its posts run on the main thread.
        refreshHandler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container layout that initView and setupViews fill.
        return inflater.inflate(R.layout.fragment_match_football_live, container, false);
    }

    @Override
    public void onDestroy() {
        // Unregisters from RxBus, so pushed events stop reaching this fragment.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * 取消轮询，断开连接
     */
    @Override
    public void onDestroyView() {
        // Tears down the live channel and pending work with the view.
        Timber.d("取消实时刷新直播数据");
        // Closes the socket and the heartbeat.
        closeLiveSocket();
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
            // The handler is set to null, so the guards in the posting code stop further posts.
            refreshHandler = null;
        }
        // Requests still in flight are disposed, so their replies do not touch destroyed views.
        if (newsDisposable != null) {
            newsDisposable.dispose();
            newsDisposable = null;
        }
        if (newsSubscription != null) {
            newsSubscription.dispose();
            newsSubscription = null;
        }
        if (detailDisposable != null) {
            detailDisposable.dispose();
            detailDisposable = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no further pages, the footer is closed as having no more data.
        if (!hasMore) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        loadRelatedNews(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Requests the match detail. The previous request is disposed first, so only the newest
        // reply is applied.
        Timber.d("onRefresh: 加载比赛数据，matchId = " + (matchEntry != null ? matchEntry.id : 0));
        if (detailDisposable != null) {
            detailDisposable.dispose();
        }
        // Without a match, id 0 is requested.
        detailDisposable = ApiLoader.getMatchTextLive(matchEntry != null ? matchEntry.id : 0)
                .subscribe(new Consumer<RespMatchDetailLive>() {
                    @Override
                    public void accept(RespMatchDetailLive respMatchDetailLive) throws Throwable {
                        // A null reply becomes an empty detail, so the sections show their empty
                        // states.
                        matchDetail = respMatchDetailLive != null ? respMatchDetailLive : new RespMatchDetailLive();
                        Timber.d("onRefresh: 数据加载成功");
                        Timber.d("onRefresh: mResp = " + XQ.toJson(matchDetail));
                        Timber.d("onRefresh: respMatchDetailLive.id = " + matchDetail.id);
                        Timber.d("onRefresh: matchTrendDetail = " + (matchDetail.matchTrendDetail != null ? getString(R.string.app_i18n_0482) : "null"));
                        if (matchDetail.matchTrendDetail != null) {
                            Timber.d("onRefresh: matchTrendDetail.data = " + (matchDetail.matchTrendDetail.data != null ? (getString(R.string.app_i18n_0483)+matchDetail.matchTrendDetail.data.size()) : "null"));
                            Timber.d("onRefresh: matchTrendDetail.count = " + matchDetail.matchTrendDetail.count);
                            Timber.d("onRefresh: matchTrendDetail.per = " + matchDetail.matchTrendDetail.per);
                        }
                        // The sections render in the same order as in onDetailLoaded.
                        loadingView.setVisibility(View.GONE);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        setLoading(FragmentMatchFootballLive.this, false);
                        // 统计数据 — 刷新数据
                        updateStats(matchDetail.stats, matchDetail.score, true, true);

                        // 重置显示状态
                        setupEventView();

                        // 更新顶部比赛信息
                        setupProgressView(matchDetail);

                        // 更新环境信息
                        showEnvironment(matchDetail.environment);
                        // A finished match connects here, but connectWebSocket connects only for a
                        // live match. Otherwise the bar animation is turned off.
                        if (isMatchEnded()) {
                            connectWebSocket();
                        } else {
                            disableProgressAnimation();
                        }
                        // 数据加载完成
                        applyDetail(matchDetail);
                        // Redraws the flags for the selected period.
                        updateEventFlags();
                        // 仅首次加载时更新时间线或事件列表
                        if (getEventCursor() == 0) {
                            // On the first response, a live match opens on important events and
                            // other states open on text commentary.
                            if (isMatchInProgress()) {
                                showFallbackView();
                            } else {
                                showPrimaryView();
                            }
                        }
                        // Counts the response in the static eventCursor.
                        setEventCursor(getEventCursor() + 1);
                        // Arms polling, then tries the socket. connectWebSocket checks the token
                        // and status itself.
                        scheduleRefresh();
                        // 连接 WebSocket
                        connectWebSocket();
                    }
                }, (throwable) -> {
                    // On error, the page renders an empty detail without connecting.
                    Timber.e(throwable, "请求数据异常");
                    onDetailLoaded(new RespMatchDetailLive(), refreshLayout, false);
                });
    }

    /** 处理推送的资讯列表：列表在顶部时直接合并，否则暂存 */
    public final boolean handlePushedNews(List<MatchNewsInformationResp.DataBean> pushedList) {
        // Returns true when valid news was merged or held. A null or empty list gives false.
        if (CollectionUtils.isEmpty(pushedList)) {
            return false;
        }
        // Items without an id or GIF are discarded.
        List<MatchNewsInformationResp.DataBean> validList = filterNewsWithText(pushedList);
        if (validList.isEmpty()) {
            Timber.d("足球资讯推送 informationList 无有效数据，跳过刷新");
            return false;
        }
        mergeNews(validList);
        // At the start of the list, pending news is merged and shown at once.
        if (isEventsAtStart()) {
            displayedNews.clear();
            mergePendingNews();
            return true;
        }
        // Otherwise the news is held, and the header shows how many new items are waiting.
        syncDisplayedNews();
        updateCollapseText(headerView != null ? (TextView) headerView.findViewById(R.id.tv_info_collapse) : null);
        updateNewsContainer();
        Timber.d("足球资讯推送暂存，pendingSize=%s", pendingNews.size());
        return true;
    }

    /** 从推送数据中取出比分并广播 */
    public final void updateScoreFromPush(EventFootBallLiveData.DataBean data) {
        // Reads the first value of score elements 2 and 3 as the home and away scores.
        List<Object> score = data != null ? data.getScore() : null;
        if (score != null && score.size() > 3) {
            // An element that is not a list, or an empty list, gives an empty string, and nothing
            // is posted.
            String homeScore = firstValueAsString(score.get(2));
            String awayScore = firstValueAsString(score.get(3));
            if (!TextUtils.isEmpty(homeScore) && !TextUtils.isEmpty(awayScore)) {
                EventMatchDataChange change = new EventMatchDataChange();
                change.homeScore = homeScore;
                change.awayScore = awayScore;
                // EventMatchDataChange carries the new score to other subscribers.
                RxBus.get().post(change);
                Timber.d("Score=" + homeScore + "-" + awayScore);
                return;
            }
            Timber.d("足球推送 score 结构异常，跳过比分更新");
            return;
        }
        Timber.d("足球推送未包含完整 score，跳过比分更新");
    }

    public final String formatViewNumber(long viewNumber) {
        // Counts of 0 or less give an empty string, which hides the count. Positive counts get a
        // localized suffix.
        if (viewNumber <= 0L) {
            return "";
        }
        return viewNumber + getString(R.string.related_news_view_suffix);
    }

    /** 切换到阵容 Tab */
    public final void switchToLineupTab() {
        // Needs an attached activity.
        if (getActivity() == null) {
            return;
        }
        // Looks for the pager with id view_page in the host activity.
        ViewPager pager = (ViewPager) getActivity().findViewById(R.id.view_page);
        if (pager == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        if (adapter instanceof FragmentPagerAdapter) {
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                // Goes to the first page holding a lineup fragment. Nothing happens if there is
                // none or the adapter is not a FragmentPagerAdapter.
                if (((FragmentPagerAdapter) adapter).getItem(i) instanceof FragmentMatchFootballLineup) {
                    pager.setCurrentItem(i, true);
                    return;
                }
            }
        }
    }

    /** 刷新全场/上半场/下半场按钮的选中样式 */
    public final void updatePeriodTabs() {
        if (periodTabView == null) {
            return;
        }
        // Each button gets the selected style when its index equals pageIndex.
        TextView btnFullMatch = (TextView) periodTabView.findViewById(R.id.btnFullMatch);
        TextView btnFirstHalf = (TextView) periodTabView.findViewById(R.id.btnFirstHalf);
        TextView btnSecondHalf = (TextView) periodTabView.findViewById(R.id.btnSecondHalf);
        // Nothing is restyled unless all three buttons exist. A pageIndex outside 0 to 2
        // leaves all three unselected.
        if (btnFullMatch != null && btnFirstHalf != null && btnSecondHalf != null) {
            int selectedColor = getResources().getColor(R.color.main_color);
            int normalColor = getResources().getColor(R.color.font11);
            btnFullMatch.setTextColor(pageIndex == 0 ? selectedColor : normalColor);
            btnFullMatch.setBackgroundResource(pageIndex == 0 ? R.drawable.tab_number_check
                    : android.R.color.transparent);
            btnFirstHalf.setTextColor(pageIndex == 1 ? selectedColor : normalColor);
            btnFirstHalf.setBackgroundResource(pageIndex == 1 ? R.drawable.tab_number_check
                    : android.R.color.transparent);
            btnSecondHalf.setTextColor(pageIndex == 2 ? selectedColor : normalColor);
            btnSecondHalf.setBackgroundResource(pageIndex == 2 ? R.drawable.tab_number_check
                    : android.R.color.transparent);
        }
    }

    /** 根据横向滚动位置及内容宽度切换滚动提示的显示 */
    public final void updateScrollIndicator() {
        // Needs both the scroller and the indicator.
        if (tabScrollView == null || scrollIndicator == null) {
            return;
        }
        int scrollX = tabScrollView.getScrollX();
        boolean hideIndicator;
        if (tabScrollView.getChildCount() > 0) {
            int contentWidth = tabScrollView.getChildAt(0).getWidth();
            int viewWidth = tabScrollView.getWidth();
            // The indicator is hidden when the content fits in the viewport or the view is
            // scrolled 5 px or less.
            hideIndicator = (viewWidth > 0 && contentWidth > 0 && contentWidth <= viewWidth) || scrollX <= 5;
        } else {
            hideIndicator = false;
        }
        scrollIndicator.setVisibility(hideIndicator ? View.GONE : View.VISIBLE);
    }
    public FrameLayout contentFrame;

    public static final int HALF_TIME_MINUTE = 30;

    /**
     * 根据比赛状态获取一级标签列表
     */
    public final String[] getFirstLabels() {
        // Label set for the match state: before, during or after the match. A missing match or an
        // unknown state gives an empty array.
        if (matchEntry == null) {
            return new String[0];
        }

        if (isMatchNotStarted()) {
            // 未开赛
            return getResources().getStringArray(R.array.match_news_first_labels_before);
        } else if (isMatchInProgress()) {
            // 正在赛中
            return getResources().getStringArray(R.array.match_news_first_labels_live);
        } else if (isMatchEnded()) {
            // 已结束/赛果
            return getResources().getStringArray(R.array.match_news_first_labels_after);
        }

        return new String[0];
    }

    public final List<MatchNewsInformationResp.DataBean> dedupeNews(List<MatchNewsInformationResp.DataBean> newsList) {
        // Empty input gives an empty list.
        if (CollectionUtils.isEmpty(newsList)) {
            return Collections.emptyList();
        }

        // 先按“真正的新闻项”做语义去重
        Map<String, MatchNewsInformationResp.DataBean> semanticMap = new LinkedHashMap<>();
        // Items without an id or GIF are dropped. A later duplicate replaces the earlier item's
        // value but keeps the earlier position in the map.
        for (MatchNewsInformationResp.DataBean item : newsList) {
            if (!hasNewsText(item)) {
                continue;
            }

            String semanticKey = buildDedupKey(item);
            if (TextUtils.isEmpty(semanticKey)) {
                continue;
            }

            semanticMap.put(semanticKey, item);
        }

        // The labelled first item is then moved to the front.
        List<MatchNewsInformationResp.DataBean> result = new ArrayList<>(semanticMap.values());
        return moveLabelledNewsFirst(result);
    }

    public final String firstValueAsString(Object value) {
        // A JSONArray or other List gives its first element as text. An empty list or any other
        // value gives an empty string.
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            return array.isEmpty() ? "" : String.valueOf(array.get(0));
        }

        if (value instanceof List) {
            List<?> list = (List<?>) value;
            return list.isEmpty() ? "" : String.valueOf(list.get(0));
        }

        return "";
    }

    public final Date parseReleaseTime(String timeText) {
        // Blank input gives null.
        String normalizedText = timeText == null ? "" : timeText.trim();
        if (TextUtils.isEmpty(normalizedText)) {
            return null;
        }

        // The full format is tried first, then the one without seconds. Parsing is strict, so
        // out-of-range fields fail.
        String[] patterns = new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"};
        for (String pattern : patterns) {
            try {
                DateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
                formatter.setLenient(false);
                return formatter.parse(normalizedText);
            } catch (Exception ignored) {
                // 继续尝试下一个格式
            }
        }

        return null;
    }

    public final String resolveCoverUrl(MatchNewsInformationResp.DataBean item) {
        if (item == null) {
            return "";
        }
        // The cover field is preferred over coverurl.
        return !TextUtils.isEmpty(item.getCover()) ? item.getCover() : item.getCoverurl();
    }

    public final String resolveDisplayText(MatchNewsInformationResp.DataBean item) {
        if (item == null) {
            return "";
        }

        // GIF items show their event type name.
        if (!TextUtils.isEmpty(item.getGif())) {
            return MatchCodeUtils.EventType.fromCode(item.getType()).getDesc();
        }

        if (!TextUtils.isEmpty(item.getData())) {
            return item.getData();
        }

        return !TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : "";
    }

    public final int parseEventMinute(String timeText) {
        // Empty text gives minute 0.
        if (TextUtils.isEmpty(timeText)) {
            return 0;
        }

        String cleanText = timeText;
        try {
            // Apostrophes are removed and added time is summed: "45+2'" gives 47 and "90+" gives
            // 90.
            cleanText = cleanText.replace("'", "").trim();
            if (cleanText.contains("+")) {
                String[] parts = cleanText.split("\\+");
                int baseMinute = Integer.parseInt(parts[0]);
                int extraMinute = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
                return baseMinute + extraMinute;
            }
            // "67'" gives 67.
            return Integer.parseInt(cleanText);
        } catch (Exception e) {
            // Text that does not parse is logged and treated as minute 0.
            Timber.e(e, "解析时间失败: " + cleanText);
            return 0;
        }
    }

    public final String buildDedupKey(MatchNewsInformationResp.DataBean item) {
        if (item == null) {
            return "";
        }

        // An id above 0 gives "id:5". Otherwise the trimmed GIF URL is used.
        if (item.getId() > 0) {
            return "id:" + item.getId();
        }

        String gif = TextUtils.isEmpty(item.getGif()) ? "" : item.getGif().trim();
        if (!TextUtils.isEmpty(gif)) {
            return "gif:" + gif;
        }

        // An empty key marks the item as having no identity, and callers drop it.
        return "";
    }

    /**
     * 把第一条带有一级标签的资讯移到列表最前
     */
    public final List<MatchNewsInformationResp.DataBean> moveLabelledNewsFirst(List<MatchNewsInformationResp.DataBean> newsList) {
        // An empty list gives an empty list.
        if (CollectionUtils.isEmpty(newsList)) {
            return Collections.emptyList();
        }

        // With no label set for the match state, the list is returned unchanged.
        if (getFirstLabels().length == 0) {
            return newsList;
        }

        // Only the first labelled item is moved, and the list is changed in place, so callers pass
        // a mutable list.
        for (int i = 0; i < newsList.size(); i++) {
            MatchNewsInformationResp.DataBean item = newsList.get(i);
            if (item == null || !containsLabel(item.getLabel())) {
                continue;
            }
            if (i > 0) {
                newsList.remove(i);
                newsList.add(0, item);
            }
            break;
        }

        return newsList;
    }

    public final int[] getPenaltyScore(List<Object> scoreList) {
        // Returns {home, away} penalty values, or null when the structure does not match.
        if (scoreList == null || scoreList.isEmpty()) return null;

        try {
            // The score list may be wrapped in an outer list, in which case its first element is
            // used.
            List<Object> list = scoreList.get(0) instanceof List
                    ? (List<Object>) scoreList.get(0)
                    : scoreList;

            if (list.size() < 4) return null;

            Object homeObj = list.get(2);
            Object awayObj = list.get(3);

            // Elements 2 and 3 must be lists holding at least seven values. Index 6 of each is the
            // penalty value.
            if (!(homeObj instanceof List) || !(awayObj instanceof List)) return null;

            List<Object> home = (List<Object>) homeObj;
            List<Object> away = (List<Object>) awayObj;

            if (home.size() <= 6 || away.size() <= 6) return null;

            // A parsing error is logged and gives null.
            int homePenalty = NumberXQ.toInt(home.get(6));
            int awayPenalty = NumberXQ.toInt(away.get(6));

            return new int[]{homePenalty, awayPenalty};
        } catch (Exception e) {
            Timber.w(e, "getPenaltyScoreFromScore 解析异常");
            return null;
        }
    }

    /**
     * Draws one side's shootout kicks as numbered balls.
     */
    public static class PenaltyBarAdapter extends RecyclerView.Adapter<PenaltyBarAdapter.VH> {

        public static class VH extends RecyclerView.ViewHolder {
            public final TextView roundText;
            public final ImageView ballImage;

            public VH(View itemView) {
                super(itemView);
                roundText = itemView.findViewById(R.id.tv_penalty_bar_round);
                ballImage = itemView.findViewById(R.id.iv_penalty_bar_ball);
            }
        }

        /**
         * The kicks shown, replaced as a whole by setData.
         */
        public final List<PenaltyKick> items = new ArrayList<>();

        public PenaltyBarAdapter(boolean reverseNumber) {
        }

        /**
         * A null list shows nothing.
         */
        public void setData(List<PenaltyKick> data) {
            items.clear();
            if (data != null) items.addAll(data);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_penalty_bar_ball, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // Rounds are numbered from 1.
            holder.roundText.setText(String.valueOf(position + 1));

            PenaltyKick item = items.get(position);
            // A scored kick uses the event_flag1 icon and a missed kick the event_flag11 icon.
            if (item.scored) {
                holder.ballImage.setBackgroundResource(R.mipmap.event_flag1);
            } else {
                holder.ballImage.setBackgroundResource(R.mipmap.event_flag11);
            }

        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /*
     * 规则：type_v2 为 29（罚进）或 30（未罚进）的事件按时间排序
     * 主队 position==1，客队 position==2
     */
    public final void collectPenaltyKicks(List<EntryMatchDetailLiveEvent> events,
                                          List<PenaltyKick> outHomePenalties,
                                          List<PenaltyKick> outAwayPenalties) {
        // Both output lists are cleared first, so a null event list leaves them empty.
        outHomePenalties.clear();
        outAwayPenalties.clear();
        if (events == null) return;

        List<EntryMatchDetailLiveEvent> penalties = new ArrayList<>();
        // type_v2 29 marks a scored kick and 30 a missed one.
        for (EntryMatchDetailLiveEvent e : events) {
            if (e.type_v2 == 29 || e.type_v2 == 30) {
                penalties.add(e);
            }
        }

        // Sorts by minute, then by second within the minute.
        Collections.sort(penalties, new Comparator<EntryMatchDetailLiveEvent>() {
            @Override
            public int compare(EntryMatchDetailLiveEvent a, EntryMatchDetailLiveEvent b) {
                int r = Integer.compare(a.time, b.time);
                return r != 0 ? r : Integer.compare(a.second, b.second);
            }
        });

        for (EntryMatchDetailLiveEvent e : penalties) {
            boolean scored = (e.type_v2 == 29);
            String name = e.player_name == null ? "" : e.player_name;

            // Kicks with a side other than 1 or 2 are dropped.
            if (e.position == 1) {
                outHomePenalties.add(new PenaltyKick(name, scored));
            } else if (e.position == 2) {
                outAwayPenalties.add(new PenaltyKick(name, scored));
            }
        }
    }

    /**
     * 更新事件flag显示：全场取 score，上/下半场取 matchHalfTeamStats
     */
    public final void updateEventFlags() {
        // Needs the stats layout and data.
        if (rootView == null || matchDetail == null) return;

        TextView flag1Win = rootView.findViewById(R.id.event_flag1_win);
        TextView flag2Win = rootView.findViewById(R.id.event_flag2_win);
        TextView flag3Win = rootView.findViewById(R.id.event_flag3_win);
        TextView flag4Win = rootView.findViewById(R.id.event_flag4_win);

        TextView flag1Lose = rootView.findViewById(R.id.event_flag1_lose);
        TextView flag2Lose = rootView.findViewById(R.id.event_flag2_lose);
        TextView flag3Lose = rootView.findViewById(R.id.event_flag3_lose);
        TextView flag4Lose = rootView.findViewById(R.id.event_flag4_lose);

        if (pageIndex == 0) {
            // 全场统计：从matchDetail.score获取

            List score = matchDetail.score;
            // Full match reads score elements 2 and 3 as the home and away lists. A short or
            // malformed score leaves the flags as they were.
            if (score == null || score.size() < 4) return;

            Object homeObj = score.get(2);
            Object awayObj = score.get(3);

            if (!(homeObj instanceof List) || !(awayObj instanceof List)) return;

            List<Object> home = (List<Object>) homeObj;
            List<Object> away = (List<Object>) awayObj;

            // Flag 1 shows index 4, flag 2 index 2, flag 3 index 3 and flag 4 index 0 of each
            // side's list.
            if (flag1Win != null && home.size() > 4) {

                flag1Win.setText(NumberXQ.toText(home.get(4)));
            }

            if (flag2Win != null && home.size() > 2) {

                flag2Win.setText(NumberXQ.toText(home.get(2)));

            }

            if (flag3Win != null && home.size() > 3) {

                flag3Win.setText(NumberXQ.toText(home.get(3)));

            }

            if (flag4Win != null && home.size() > 1) {

                flag4Win.setText(NumberXQ.toText(home.get(0)));
            }

            if (flag1Lose != null && away.size() > 4) {

                flag1Lose.setText(NumberXQ.toText(away.get(4)));
            }

            if (flag2Lose != null && away.size() > 2) {

                flag2Lose.setText(NumberXQ.toText(away.get(2)));
            }

            if (flag3Lose != null && away.size() > 3) {

                flag3Lose.setText(NumberXQ.toText(away.get(3)));
            }

            if (flag4Lose != null && away.size() > 1) {

                flag4Lose.setText(NumberXQ.toText(away.get(0)));
            }


        } else {
            // 上半场或下半场：从 matchHalfTeamStats 获取

            MatchHalfTeamStats halfStats = matchDetail.matchHalfTeamStats;
            // Halves read p1 or p2 from the half-time stats.
            Map<String, List<Integer>> halfMap;

            if (pageIndex == 1 && halfStats != null) {

                halfMap = halfStats.getP1();

            } else if (pageIndex == 2 && halfStats != null) {

                halfMap = halfStats.getP2();

            } else {

                halfMap = null;

            }

            // Missing half data shows 0 on every flag.
            if (halfMap == null || halfMap.isEmpty()) {

                if (flag1Win != null) {
                    flag1Win.setText("0");
                }

                if (flag2Win != null) {
                    flag2Win.setText("0");
                }

                if (flag3Win != null) {
                    flag3Win.setText("0");
                }

                if (flag4Win != null) {
                    flag4Win.setText("0");
                }

                if (flag1Lose != null) {
                    flag1Lose.setText("0");
                }

                if (flag2Lose != null) {
                    flag2Lose.setText("0");
                }

                if (flag3Lose != null) {
                    flag3Lose.setText("0");
                }

                if (flag4Lose != null) {
                    flag4Lose.setText("0");
                }

                return;
            }

            // Half keys map to flags: "1" to flag 4, "2" to flag 1, "3" to flag 2 and "4" to flag
            // 3, each a [home, away] pair.
            setHalfScores(halfMap, "1", flag4Win, flag4Lose);
            setHalfScores(halfMap, "2", flag1Win, flag1Lose);
            setHalfScores(halfMap, "3", flag2Win, flag2Lose);
            setHalfScores(halfMap, "4", flag3Win, flag3Lose);


        }
    }

    public final String filterLabel(String label) {
        String s = TextUtils.isEmpty(label) ? "" : label.trim();
        // Blank labels give an empty string.
        if (TextUtils.isEmpty(s)) return "";
        // Only these eight labels are shown on related-news rows. Others give an empty string.
        if ("伤病".equals(s)
                || "转会".equals(s)
                || "深度".equals(s)
                || "热议".equals(s)
                || "首发".equals(s)
                || "前瞻".equals(s)
                || "战报".equals(s)
                || "半场战报".equals(s)) {
            return s;
        }
        return "";
    }

    /**
     * 刷新重要事件列表的显示（用于筛选切换时更新）
     */
    public final void refreshImportantEventList() {
        // Filters when the goal-only filter is on, otherwise copies the full list, and then moves
        // type_v2 12 events to the end.
        List<FragmentMatchFootballLive.ImportantEventWithGif> displayList = filterEnabled
                ? filterImportantEvents(importantEvents)
                : new ArrayList<>(importantEvents);
        displayList = reorderEvents(displayList);

        // An empty result shows the empty view and hides the list.
        if (CollectionUtils.isEmpty(displayList)) {
            Timber.d("refreshImportantEventList: 列表为空，显示空状态");

            emptyEventView.setVisibility(View.VISIBLE);
            awayPenaltyView.setVisibility(View.GONE);
        } else {
            Timber.d("refreshImportantEventList: 刷新列表，数量 = " + displayList.size());

            emptyEventView.setVisibility(View.GONE);
            awayPenaltyView.setVisibility(View.VISIBLE);
            importantEventAdapter.replaceItems(displayList);
        }


        // The pending layout check runs once per set of connected.
        if (connected) {
            connected=false;

            postLayoutCheck();

        }
    }

    /**
     * Span: 自适应宽度 + 圆角描边 + 居中文字
     */
    public static class MatchNewsLabelSpan extends ReplacementSpan {
        /**
         * Colours of the label pill's border and text, and of its fill.
         */
        public static final int BORDER_COLOR = Color.parseColor("#27C5C3");   // 描边及文字色
        public static final int FILL_COLOR = Color.parseColor("#E9F9F9");     // 填充色

        /**
         * Pixel sizes passed in by buildLabeledTitle.
         */
        public final int minWidth;
        public final int height;
        public final int horizontalPadding;
        public final int radius;
        public final float textSize;

        /**
         * Stores the pill's sizes: minimum width, height, side padding, corner radius and text
         * size.
         */
        public MatchNewsLabelSpan(int minWidth, int height, int horizontalPadding, int radius, float textSize) {
            this.minWidth = minWidth;
            this.height = height;
            this.horizontalPadding = horizontalPadding;
            this.radius = radius;
            this.textSize = textSize;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // 按标签字号测量，测完恢复原字号
            final float oldSize = paint.getTextSize();
            // Measures at the label's text size and restores the paint afterwards, since it is
            // shared with the surrounding text.
            paint.setTextSize(textSize);

            // Width is the text width plus padding on both sides, at least minWidth. 22 px of text
            // with 12 px padding gives 46, raised to a minimum of 81.
            int textW = (int) Math.ceil(paint.measureText(text, start, end));

            int w = textW + horizontalPadding * 2;
            w = Math.max(minWidth, w);

            // fm is not changed, so the line keeps the height of the surrounding text.
            paint.setTextSize(oldSize);
            return w;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, @NonNull Paint paint) {
            // The paint's state is saved here and restored at the end.
            final int oldColor = paint.getColor();
            final Paint.Style oldStyle = paint.getStyle();
            final float oldStrokeWidth = paint.getStrokeWidth();
            final float oldTextSize = paint.getTextSize();
            final boolean oldAntiAlias = paint.isAntiAlias();

            // 使用 Paint.FontMetricsInt 让文本在胶囊里尽量垂直居中
            Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
            // y 是该行 baseline，用它做垂直居中校正
            float centerY = y + (fmi.ascent + fmi.descent) / 2f;

            // Anti-aliasing smooths the rounded corners.
            paint.setAntiAlias(true);

            // 切换到标签字号
            paint.setTextSize(textSize);

            // getSize is called with the label text size already set, so it returns the same width
            // as during layout.
            int w = getSize(paint, text, start, end, null);
            // The pill is centred on the middle of the surrounding text.
            RectF rect = new RectF(x, centerY - height / 2f, x + w, centerY + height / 2f);

            // 1) 填充
            paint.setStyle(Paint.Style.FILL);
            // Fill first, then a 1 px border.
            paint.setColor(FILL_COLOR);
            canvas.drawRoundRect(rect, radius, radius, paint);

            // 2) 描边
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1f);
            paint.setColor(BORDER_COLOR);
            canvas.drawRoundRect(rect, radius, radius, paint);

            // 3) 文字居中
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(BORDER_COLOR);
            // drawText 的 y 参数是 baseline；按标签字号的度量把文字落到胶囊中线附近
            Paint.FontMetricsInt textFmi = paint.getFontMetricsInt();
            // Puts the label text's vertical centre on the pill's centre line.
            float textBaseline = centerY - (textFmi.ascent + textFmi.descent) / 2f;

            float textWidth = paint.measureText(text, start, end);
            // Centres the text horizontally inside the pill.
            float tx = x + (w - textWidth) / 2f;
            canvas.drawText(text, start, end, tx, textBaseline, paint);

            // 恢复画笔
            paint.setColor(oldColor);
            // Restores the paint so the rest of the line draws as before.
            paint.setStyle(oldStyle);
            paint.setStrokeWidth(oldStrokeWidth);
            paint.setTextSize(oldTextSize);
            paint.setAntiAlias(oldAntiAlias);
        }
    }



}
