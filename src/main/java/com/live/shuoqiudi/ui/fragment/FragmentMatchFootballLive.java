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

import io.reactivex.rxjava3.annotations.NonNull;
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

public class FragmentMatchFootballLive extends FragmentBase implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Static socket state below is shared by all instances of this fragment; a second instance
     * overwrites what the first stored.
     */
    public static final int DEFAULT_MAX_HEIGHT = 1200;
    public static final int PAGE_SIZE = 100;
    public static final int PAGE_SIZE2 = 20;
    public static final String ENTRY_KEY = "entry";

    public static final int ANIM_DURATION_MS = 250;

    public static final int SCROLL_STEP = 50;
    public static final boolean DEBUG_ENABLED = false;

    public static Disposable liveDisposable;
    public static WebSocket webSocket;
    public static int liveCounter;

    public static final long INTERVAL_MS = 1000L;
    public static final long HEARTBEAT_SECONDS = 15L;


    // =============================================================================
    // Constants
    // =============================================================================
    public static final int COLLAPSED_ITEM_COUNT = 12;
    public static final int MAX_VISIBLE_EVENTS = 30;
    public static final int DEFAULT_VISIBLE_EVENTS = 29;
    public static final int HOME_LAYOUT_ID = R.id.rl_home;
    /**
     * Arrays.asList gives a fixed-size list: add or remove throws UnsupportedOperationException.
     */
    public static final List<Integer> HIGHLIGHT_TYPES = Arrays.asList(21, 22, 23, 24, 25);
    /**
     * Matches scores written with "-", ":" or a full-width colon, with optional spaces; "3 ：0"
     * gives group 1 = "3" and group 2 = "0".
     */
    public static final Pattern SCORE_PATTERN = Pattern.compile("(\\d+)\\s*[-:：]\\s*(\\d+)");


    public Handler refreshHandler;

    public DepthDataDialog depthDialog;

    // UI
    public SmartRefreshLayout refreshLayout;
    public View rootView;
    public RespMatchDetailLive matchDetail;
    public MatchEntry matchEntry;
    public int pageIndex = 0;


    public View headerView;
    public View infoView;
    public View actionButton;

    public PenaltyBarAdapter homePenaltyAdapter;
    public PenaltyBarAdapter awayPenaltyAdapter;
    public View loadingView;
    public View emptyEventView;
    public FrameLayout eventContainer;
    public FrameLayout statContainer;
    public FrameLayout commentContainer;
    public FrameLayout newsContainer;
    public FrameLayout infoContainer;
    public FrameLayout environmentContainer;
    public FrameLayout timelineContainer;
    public FrameLayout bottomContainer;

    public View contentView;
    public BaseRecyclerAdapter eventAdapter;

    public BaseRecyclerAdapter<EntryMatchDetailLiveStats> statsAdapter;
    public BaseRecyclerAdapter<MatchNewsInformationResp.DataBean> newsAdapter;


    public PopupWindow popupWindow;

    public boolean aboutLive;

    public RecyclerView eventRecyclerView;
    public View emptyEventTextView;
    public View fallbackView;
    public View trendView;


    public BaseRecyclerAdapter<ImportantEventWithGif> importantEventAdapter;
    public MatchTrendChartView trendChart;
    public View eventsPlaceholder;

    public LinearLayout chipContainer;
    public HorizontalScrollView barScroll;
    public GoalOnlyToggleView goalOnlyToggle;
    public boolean eventsExpanded;
    public boolean autoScroll = true;
    public int eventCursor = -1;
    public int currentEventIndex = -1;
    public boolean hasMore = true;
    public boolean loading;
    public LinearLayoutManager layoutManager;
    public boolean connected;
    public int eventCount = 0;

    public WebSocketListener socketListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            //  连接已打开
            FragmentMatchFootballLive.setWebSocket(socket);
            // Starts at 0, so both messages go out as soon as the socket opens and then every
            // HEARTBEAT_SECONDS (15 s) for as long as this subscription lives.
            Observable.interval(0L, HEARTBEAT_SECONDS, TimeUnit.SECONDS)

                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            // 设置直播数据更新通过rxJava设置
                            Timber.d("onSubscribe Disposable=" + d);
                            // The subscription handle is kept in a static field, so it outlives
                            // this listener and is shared by every instance of the fragment.
                            FragmentMatchFootballLive.setLiveDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull Long aLong) {

                            // Checks the socket passed to onOpen, which stays the same for this
                            // subscription even if the static webSocket is replaced later.
                            if (socket == null) {
                                Timber.w("ws 为空，跳过发送 msg1/msg2");
                                return;
                            }

                            // Without an entry there is no match id, so neither message can be
                            // built and this tick sends nothing.
                            if (FragmentMatchFootballLive.this.matchEntry == null) {
                                Timber.w("mMatchEntry 为空，跳过发送 msg1/msg2");
                                return;
                            }

                            // 上线人数
                            String msg1 = "1-" + FragmentMatchFootballLive.this.matchEntry.id;
                            Timber.d("获取在线人数 msg1=" + msg1);
                            if (!ExampleUtil.d(msg1)) {
                                socket.send(msg1);
                            }

                            // 文本直播数据
                            if (FragmentMatchFootballLive.this.matchDetail == null) {
                                // msg1 has already been sent at this point; only the text live
                                // request waits until match detail is loaded.
                                Timber.w("mResp 为空，无法组 msg2，跳过");
                                return;
                            }
                            // These counts tell the server how many text live entries and
                            // incidents the client already holds; a null list counts as 0.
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

                            // With match id 123, 40 text live entries and 5 incidents this gives
                            // "2-123-40-5".
                            String msg2 = String.format("2-%s-%s-%s", Integer.valueOf(FragmentMatchFootballLive.this.matchEntry.id),
                                    Integer.valueOf(dataSocket), Integer.valueOf(matchEvent));
                            Timber.d("获取足球文字直播消息 msg2=" + msg2);
                            if (!ExampleUtil.d(msg2)) {
                                socket.send(msg2);
                            }

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // After onError the interval stream stops, and nothing here restarts
                            // it.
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
            JSONObject jObj = JSON.parseObject(text);

            // A message without msgtype, or with a type other than 1 or 2, is logged and dropped.
            Integer msgtype = jObj.getInteger("msgtype");
            if (msgtype == null) {
                Timber.w("onMessage 未包含 msgtype，忽略");
                return;
            }

            if (1 == msgtype.intValue()) {
                // 在线人数
                EventPlayerOnline eventPlayerOnline = JSON.toJavaObject(jObj, EventPlayerOnline.class);

                // msgtype 1 carries the online count.
                RxBus.get().post(eventPlayerOnline);

            } else if (2 == msgtype.intValue()) {

                // 足球直播默认数据
                EventFootBallLiveData eventFootBallLiveData = JSON.toJavaObject(jObj, EventFootBallLiveData.class);
                Timber.d("足球data=" + eventFootBallLiveData.toString());
                // msgtype 2 carries football text live data.
                RxBus.get().post(eventFootBallLiveData);

            } else {

                Timber.w("onMessage 未处理的消息类型 msgtype=%s，若服务端有更多数据类型需在此处理或增加对应订阅请求", msgtype);
            }

        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {

            Timber.d("Closing : " + code + " / " + reason);
            // A close started by the server also tears down the local socket state.
            FragmentMatchFootballLive.this.closeLiveSocket();

        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Timber.e(t, "Error : " + t.getMessage());
            FragmentMatchFootballLive.this.closeLiveSocket();
            FragmentMatchFootballLive live = FragmentMatchFootballLive.this;
            MatchEntry entry = live.matchEntry;
            // A reconnect is scheduled only while the match is in progress and a handler exists;
            // otherwise the socket stays closed after a failure.
            if (entry != null && MatchStatus.MATCHING == entry.matchStatus && FragmentMatchFootballLive.getHandler(live) != null) {

                Timber.d("WebSocket 断开，3秒后尝试重连");
                // If the new connection fails too, this path runs again, so retries repeat every 3
                // s for as long as the match is in progress.
                FragmentMatchFootballLive.getHandler(live).postDelayed(() -> reconnect(), 3000L);


            }


        }

        private void reconnect() {

            FragmentMatchFootballLive.this.connectWebSocket();
        }
    };
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // The next refresh is scheduled before reconnecting, so periodic refresh goes on even
            // when connecting does not succeed.
            FragmentMatchFootballLive.this.scheduleRefresh();
            FragmentMatchFootballLive.this.connectWebSocket();

        }
    };

    public boolean showLineUpTemporarily;
    public boolean animateProgress = true;
    public final List<MatchNewsInformationResp.DataBean> newsList = new ArrayList<>();
    public final List<MatchNewsInformationResp.DataBean> displayedNews = new ArrayList<>();
    public final List<MatchNewsInformationResp.DataBean> pendingNews = new ArrayList<>();
    public Disposable newsSubscription;
    public Disposable newsDisposable;

    public BaseRecyclerAdapter<MatchNewsInformationResp.DataBean> newsSubscriptionAdapter;
    public int currentPage = 1;
    public int totalPage = 1;
    public boolean filterEnabled = false;

    // Important events
    public List<ImportantEventWithGif> importantEvents = new ArrayList<>();

    public final Runnable deferredRefresh = new Runnable() {

        @Override
        public void run() {
            // The runnable can run after the fragment has been detached; touching its controls
            // then would fail, so it returns early.
            if (!FragmentMatchFootballLive.this.isAdded()) {
                return;
            }
            FragmentMatchFootballLive.setControlsEnabled(FragmentMatchFootballLive.this, true);
        }
    };

    public static void setEventCursor(FragmentMatchFootballLive live, int eventCursor) {
        live.eventCursor = eventCursor;
    }

    public static void setHasMore(FragmentMatchFootballLive live, boolean hasMore) {
        live.hasMore = hasMore;
    }

    /**
     * Weather codes 1 to 13 map to localized strings; any other code gives an empty string.
     */
    public static String getWeatherText(int weather) {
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

    /**
     * True when any of p1, p2 or ft has entries; a null half counts as no stats.
     */
    public static boolean hasHalfStats(MatchHalfTeamStats half) {
        if (half == null) {
            return false;
        }
        return (half.getP1() != null && !half.getP1().isEmpty())
                || (half.getP2() != null && !half.getP2().isEmpty())
                || (half.getFt() != null && !half.getFt().isEmpty());
    }

    public static void accessAnimateHeight(FragmentMatchFootballLive live, View view, int fromHeight, int toHeight, Runnable onEnd) {
        live.animateHeight(view, fromHeight, toHeight, onEnd);
    }

    /**
     * Trend data counts as present only when the data list is non-null and has at least one row.
     */
    public static boolean hasTrendData(@Nullable RespMatchDetailLive liveData) {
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

    public static void accessAnimateProgressBar(FragmentMatchFootballLive live, ProgressBar bar, int targetProgress) {
        live.animateProgressBar(bar, targetProgress);
    }

    public static void accessSetProgressAnimated(FragmentMatchFootballLive live, ProgressBar bar, int targetProgress) {
        live.setProgressAnimated(bar, targetProgress);
    }

    public static void accessUpdateUi(FragmentMatchFootballLive live) {
        live.updateUi();
    }

    // Numbers every type-2 event in order and writes the numbered label into its player name
    public static void numberTypeTwoEvents(List<EntryMatchDetailLiveEvent> merged) {
        // Null elements are skipped and do not advance the count, so three type-2 events get
        // numbers 1, 2 and 3 whatever lies between them.
        if (merged == null) {
            return;
        }
        int count = 0;
        // player_name is overwritten, so calling this again on the same list renumbers from 1 and
        // gives the same labels.
        for (EntryMatchDetailLiveEvent event : merged) {
            if (event != null && event.type == 2) {
                count++;
                event.player_name = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0372) + count
                        + CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0535);
            }
        }
    }

    /**
     * A null list counts as having no type-2 entry.
     */
    public static boolean hasTypeTwoTextLive(List<EntryMatchDetailLiveTextLive> tlive) {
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

    public static void accessLoadNewsIcon(FragmentMatchFootballLive live, ImageView view, MatchNewsInformationResp.DataBean bean) {
        live.loadNewsIcon(view, bean);
    }

    public static void accessBindNewsList(FragmentMatchFootballLive live, List list, boolean append, int currentPage, int totalPage) {
        live.bindNewsList(list, append, currentPage, totalPage);
    }

    public static void accessBindPlayerName(FragmentMatchFootballLive live, SmartViewHolder holder, int textViewId, String playerName) {
        live.bindPlayerName(holder, textViewId, playerName);
    }

    public static String accessGetNewsTitle(FragmentMatchFootballLive live, MatchNewsInformationResp.DataBean bean) {
        return live.getNewsTitle(bean);
    }

    public static String accessFormatViewCount(FragmentMatchFootballLive live, long viewNumber) {
        return live.formatViewCount(viewNumber);
    }

    public static String accessGetNewsTime(FragmentMatchFootballLive live, MatchNewsInformationResp.DataBean bean) {
        return live.getNewsTime(bean);
    }

    public static String accessGetNewsSource(FragmentMatchFootballLive live, MatchNewsInformationResp.DataBean bean) {
        return live.getNewsSource(bean);
    }

    // Builds "minute' player home-away" for an important event
    public static String buildEventSummary(ImportantEventWithGif item) {
        // A null item or a null event gives an empty string.
        if (item != null) {
            EntryMatchDetailLiveEvent event = item.event;
            if (event != null) {
                StringBuilder builder = new StringBuilder();
                int time = event.time;
                // A time of 0 or less is left out; with time 67, player "X" and score 2-1 the
                // result is "67' X 2-1".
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
                // The score is added when either side is 0 or more, so it is omitted only when
                // both are negative.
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

    public static String accessTranslateLabel(FragmentMatchFootballLive live, String label) {
        return live.translateLabel(label);
    }

    // Identity key of an event: its index when set, else time, position, type and player or VAR text
    public static String eventKey(EntryMatchDetailLiveEvent event) {
        // Every null event maps to the same empty key.
        if (event == null) {
            return "";
        }
        // An index of 0 or less counts as unset and falls back to the composite key.
        if (event.index > 0) {
            return "idx:" + event.index;
        }
        String playerName;
        if (!TextUtils.isEmpty(event.player_name)) {
            playerName = event.player_name;
        } else {
            String varReason = event.var_reason;
            String varResult = event.var_result;
            // Without a player name, the VAR reason and result stand in; time 45, position 1, type
            // 3, no reason and result "goal" give "event:45:1:3::goal".
            playerName = (varReason == null ? "" : varReason) + ":" + (varResult != null ? varResult : "");
        }
        // The "idx:" and "event:" prefixes keep an index key from ever matching a composite key.
        return "event:" + event.time + ":" + event.position + ":" + event.type + ":" + playerName;
    }

    public static boolean accessIsPageActive(FragmentMatchFootballLive live) {
        return live.isPageActive();
    }

    public static void accessOpenNewsDetail(FragmentMatchFootballLive live, MatchNewsInformationResp.DataBean bean) {
        live.openNewsDetail(bean);
    }

    // Identity key of a text live entry: its index when set, else minute, position, type and text
    public static String textLiveKey(EntryMatchDetailLiveTextLive textLive, int timeMinute) {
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

    /**
     * Pairs an important event with its GIF address; gifUrl is never null and becomes "" when none
     * is given, while event may be null.
     */
    public static class ImportantEventWithGif {
        public final EntryMatchDetailLiveEvent event;
        public final String gifUrl;

        public ImportantEventWithGif(EntryMatchDetailLiveEvent event, String gifUrl) {
            this.event = event;
            this.gifUrl = gifUrl == null ? "" : gifUrl;
        }
    }



}
