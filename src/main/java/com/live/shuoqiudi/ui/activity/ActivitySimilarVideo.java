/*
 * Shows one match's detail screen: it loads the match, fills the headers, toolbar and tab pager,
 * then plays a live stream, a replay URL or an animation page for it. loadMatchDetail feeds
 * onMatchDetailLoaded, which builds the tabs (with a chat room id when a main stream was
 * requested) and, two seconds later, starts playback through playLive or playAnimation. Live
 * streams are probed with a blocking HTTP request on an IO thread, and the first one that answers
 * 200 is attached to a video view that PIPManager keeps under floatVideoTag ("pip" plus the match
 * id), so a floating player can outlive this activity and be re-attached in onResume. A WebSocket
 * (held in static fields shared by every instance) sends a heartbeat and turns server messages
 * into RxBus events, which the @Subscribe methods here use to update scores and status labels.
 * initViews and initPlayerContainer must run before loadMatchDetail, because the playback paths
 * use the views, playerContainer and the tag they set up.
 */
package com.live.shuoqiudi.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.dkplayer.PIPManager;
import com.live.shuoqiudi.dkplayer.Utils;
import com.live.shuoqiudi.dkplayer.controller.VideoController;
import com.live.shuoqiudi.dkplayer.controller.VideoLiveBottomControlView;
import com.live.shuoqiudi.dkplayer.widget.MyDanmakuView;
import com.live.shuoqiudi.entity.EntryRoomID;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.RespAppShare;
import com.live.shuoqiudi.enums.MatchStatus;
import com.live.shuoqiudi.event.EventChangeChatRoom;
import com.live.shuoqiudi.event.EventChatMessage;
import com.live.shuoqiudi.event.EventFinishVideoActivity;
import com.live.shuoqiudi.event.EventFreshMatchDetail;
import com.live.shuoqiudi.event.EventMatchDataChange;
import com.live.shuoqiudi.event.EventPankou;
import com.live.shuoqiudi.event.EventPlayerOnline;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.http.DohAgentWebViewClient;
import com.live.shuoqiudi.httpServer.OkHttpConnect;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.receiver.HomeWatcher;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.ui.fragment.FragmentBase;
import com.live.shuoqiudi.ui.fragment.FragmentBet;
import com.live.shuoqiudi.ui.fragment.FragmentMatchBasketballData;
import com.live.shuoqiudi.ui.fragment.FragmentMatchBasketballLive;
import com.live.shuoqiudi.ui.fragment.FragmentMatchBasketballNumber;
import com.live.shuoqiudi.ui.fragment.FragmentMatchBasketballRoll;
import com.live.shuoqiudi.ui.fragment.FragmentMatchBasketballStat;
import com.live.shuoqiudi.ui.fragment.FragmentMatchChatList;
import com.live.shuoqiudi.ui.fragment.FragmentMatchFootBallSimilarDetails;
import com.live.shuoqiudi.ui.fragment.FragmentMatchFootballData;
import com.live.shuoqiudi.ui.fragment.FragmentMatchFootballLineup;
import com.live.shuoqiudi.ui.fragment.FragmentMatchFootballLive;
import com.live.shuoqiudi.ui.fragment.FragmentMatchFootballNumber;
import com.live.shuoqiudi.ui.fragment.FragmentTabInfomation;
import com.live.shuoqiudi.utils.AppManagerXQ;
import com.live.shuoqiudi.utils.ChatUtils;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.SharedPreferencesUtil;
import com.live.shuoqiudi.utils.UrlUtils;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.utils.share2.Share2;
import com.live.shuoqiudi.widget.MatchHighlightGifPreviewOverlay;
import com.live.shuoqiudi.widget.MyVideoView;
import com.live.shuoqiudi.widget.RushBuyCountDownTimerView;
import com.live.shuoqiudi.widget.tablayout.SlidingTabLayout;
import com.live.shuoqiudi.widget.tablayout.listener.OnTabSelectListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import androidx.compose.ui.platform.ComposeView;
import com.live.shuoqiudi.widget.chat.ComposeUtil;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import timber.log.Timber;

import xyz.doikki.videoplayer.player.BaseVideoView;

public class ActivitySimilarVideo extends ActivityBase implements OkHttpConnect.FeatureCallback   {
    /**
     * Assigned when the Observable built in initTabLayout is subscribed; the pager and tab
     * listeners push positions into it, and a 500 ms throttle passes them on to onTabChanged. It
     * stays null until initTabLayout has run.
     */
    public ObservableEmitter<Integer> positionEmitter;
    public View contentLayout, titleLayout;
    /**
     * Read from the "match_type" extra; setMatchStatusText picks football labels when it is 1, and
     * initTabLayout hides the tab strip when it is 3.
     */
    public int matchType;
    public int matchId;
    /**
     * Name of the stream the user asked for, first from the intent and later from the stream chips
     * or the definition popup; when empty, playback takes the first reachable stream.
     */
    public String liveName;
    public View contentRoot;
    public View toolbarInfoLayout;
    public AppBarLayout appBar;
    public Activity activity;
    /**
     * Filled in step with the tab titles in initTabLayout, so a pager position indexes both lists;
     * onTabChanged reads it by position.
     */
    public ArrayList<Fragment> tabFragments = new ArrayList<>();
    public OkHttpConnect httpConnect;
    public MatchEntry matchEntry;
    public TextView timeText;
    public ImageView loadingImage;
    public View suspendView;
    public LinearLayout liveUrlsLayout;
    public TextView scoreText;
    /**
     * The fragment of the last tab delivered to onTabChanged; the socket handler posts EventPankou
     * only while it is a FragmentBet.
     */
    public Fragment currentFragment;
    public FrameLayout playerContainer;
    public View matchInfoRoot;
    public PopupWindow livePopup;
    public View pipView;
    /**
     * Key under which PIPManager stores this match's video view; null until initPlayerContainer
     * sets it, and every player lookup depends on it.
     */
    public String floatVideoTag;  //视频画中画
    /**
     * Set by showVideoMode and cleared by showContentMode; while it (or isAnimMode) is true,
     * onTabChanged leaves the app bar locked.
     */
    public boolean isVideoMode;
    public boolean isAnimMode;
    public LinearLayout animLoadingLayout,animWebContainer;
    public AgentWeb agentWeb;
    public View animLayout;
    /**
     * The stream being played: restored in onCreate from "live_url_item", replaced by playLive and
     * by onResume from "CUR_LIVEURL", and read by the cast button for its mirrorUrl.
     */
    public MatchEntry.LiveUrl currentLiveUrl;
    /**
     * Set to false while a share sheet or a permission request is in flight, and set back to true
     * when that flow returns.
     */
    public boolean canShowFloat = true;
    public HomeWatcher homeWatcher;
    public BottomSheetDialog permissionDialog;
    public boolean isShared = false;
    public ChatUtils chatUtils;
    public ChatUtils chatUtilsAlt;
    /**
     * Time of the last accepted tap on the similar-matches button, used for its 2000 ms debounce.
     */
    public long lastClickTime = 0;
    public MyDanmakuView danmakuView;
    /**
     * Starts from the "IS_OPEN_DANMAKU" preference (default true); each player's danmaku switch
     * writes it back so the choice persists.
     */
    public boolean isDanmakuOn = true;
    public TextView toolbarHomeScore;
    public TextView toolbarAwayScore;
    public TextView toolbarTitle;
    /**
     * True while the match-info score view shows the score rather than "VS"; the logo tap handler
     * flips it.
     */
    public boolean isScoreShown = false;
    /**
     * Created while the activity is built, so it posts to the main thread; it drives
     * timerRunnable.
     */
    public Handler handler = new Handler();
    /**
     * Seconds counted while the activity is resumed; onDestroy turns them into whole minutes for
     * the watch report.
     */
    public int playbackSeconds = 0;
    /**
     * Replay URL from the "playback" extra; a non-empty value puts the screen in replay mode, and
     * the literal "暂无" stands for a replay that has no address.
     */
    public String playbackUrl;
    public TextView matchStatusText;
    public TextView timeTextView;
    public TextView timeLineText;
    public ImageButton vsButton;
    /**
     * Chat room id handed to the socket connection; it stays "0" until a main-stream room id has
     * been fetched.
     */
    public String chatRoomId = "0";
    /**
     * Set when the live button is tapped, so onDestroy stores playbackUrl under "sp_url" and a
     * later replay of the same URL seeks to the saved position.
     */
    public boolean needSaveUrl = false;
    public RushBuyCountDownTimerView countDownTimer;
    /**
     * Every non-empty chat message received, kept in arrival order.
     */
    public List<String> danmakuMessages;
    /**
     * Period of the socket heartbeat that asks for the online count; the first one is sent as soon
     * as the socket opens.
     */
    public static final long HEARTBEAT_INTERVAL_SECONDS = 15;    // 每隔15秒发送一次心跳，获取在线人数
    /**
     * Static, so every instance of this screen shares the same heartbeat and socket;
     * closeWebSocket on any instance stops whichever one was opened last.
     */
    public static Disposable webSocketDisposable;
    public static WebSocket currentWebSocket;
    // 实现每秒+1
    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // 递增时间
            playbackSeconds++;
            // 每秒递归调用自身
            handler.postDelayed(this, 1000);
        }
    };
    // WebViewClient 子类的扩展，用来监听和拦截web的行为
    public WebViewClient webViewClient = new DohAgentWebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Timber.d("onPageStarted url="+url);
        }
    };

    // WebChromeClient 辅助 WebView 处理 Javascript 事件，网页加载进度，定位等
    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Timber.d("web加载进度调 newProgress=" + newProgress);
            // 进度为100时隐藏加载中
            if (newProgress >= 100) {
                hideAnimLoading();
            }
        }
    };

    /**
     * 自动播放
     */
    private void autoPlay() {

        if (!ExampleUtil.isEmpty(playbackUrl)) {
            Timber.d("回放不需要自动播放");
            return;
        }
        //没有任何直播信息
        if (matchEntry.live_urls.isEmpty()) {
            return;
        }

        // 悬浮画中画播放器为空，第一次进来这个界面播放
        if (PIPManager.getInstance().getVideoViewForTag(floatVideoTag) == null) {

            // Status 1 is the only value counted as playable here; the loop just decides whether
            // to call playLive at all, and playLive picks the stream itself.
            for (MatchEntry.LiveUrl liveUrl : matchEntry.live_urls) {
                if (1 == liveUrl.status) {
                    playLive(false);
                    break;
                }
            }

            Timber.d("开始自动播放");

            return;
        }
        Timber.d("播放器不为空，走onResume逻辑");
    }

    /**
     * 检测直播流地址是否可以连接
     *
     * @param url
     * @return 响应码为200时返回 true
     */
    private boolean checkStreamAvailable(String url) throws Exception {
        URL targetURL = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) targetURL.openConnection();
        try {
            // These headers match getCustomHeaders, so the probe asks the server the same way the
            // player will.
            connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:85.0) Gecko/20100101 Firefox/85.0");
            connection.setRequestProperty("Accept", "*/*");
            connection.setRequestProperty("Accept-Language", "zh,zh-TW;q=0.8,en-US;q=0.5,en;q=0.3");
            connection.setRequestProperty("Referer", "https://player.example/");
            // getResponseCode sends the request and waits for the reply, which is why this method
            // must stay off the main thread.
            int responseCode = connection.getResponseCode();
            Timber.e("#检测直播流连接的状态# 直播连接=%s 状态码=%s", url, responseCode);
            if (responseCode == HttpURLConnection.HTTP_OK)
                return true;
            else {
                // 流错误
                StringBuilder response = new StringBuilder();
                // getErrorStream can be null when the server sent no body, so the body is read
                // only when there is one, just for the log line.
                InputStream errorStream = connection.getErrorStream();
                if (errorStream != null) {
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            response.append(line);
                        }
                    }
                }
                String err = String.format(getString(R.string.app_i18n_0147), responseCode, response);
                Timber.e("#检测直播流连接的状态# %s", err);
                return false;
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * 获取可用清晰度 列表名称
     *
     * @return
     */
    private List<String> getCanPlayLives() {
        List<String> liveLevelItems = new ArrayList<>();
        if (matchEntry != null && matchEntry.allLiveUrlList != null) {
            for (int i = 0; i < matchEntry.allLiveUrlList.size(); i++) {
                MatchEntry.LiveUrl liveUrlItem = matchEntry.allLiveUrlList.get(i);
                if (liveUrlItem != null && !liveUrlItem.name.contains("动画")) {
                    if (1 == liveUrlItem.status) {
                        liveLevelItems.add(liveUrlItem.name);
                    }
                }
            }
        }
        Timber.d("getCanPlayLives=" + liveLevelItems.size());
        return liveLevelItems;
    }

    /**
     * 获取动画直播 列表名称
     *
     * @return
     */
    private List<String> getAnimLiveNames() {
        List<String> liveLevelItems = new ArrayList<>();
        for (int i = 0; i < matchEntry.live_cartoon_url.size(); i++) {
            MatchEntry.LiveUrl liveUrlItem = matchEntry.live_cartoon_url.get(i);
            if (liveUrlItem != null && liveUrlItem.name.contains("动画")) {
                liveLevelItems.add(liveUrlItem.name);
            }
        }
        return liveLevelItems;
    }

    /**
     * A new map on each call, passed with every setUrl and with the first animation page load; it
     * carries the same values as the probe in checkStreamAvailable.
     */
    private Map<String, String> getCustomHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:85.0) Gecko/20100101 Firefox/85.0");
        headers.put("Accept", "*/*");
        headers.put("Accept-Language", "zh,zh-TW;q=0.8,en-US;q=0.5,en;q=0.3");
        headers.put("Referer", "https://player.example/");
        return headers;
    }

    /**
     * 获取清晰度名称
     *
     * @return
     */
    private String getDefinitionName() {
        String livelLevelName = "";
        Timber.d("getDefinitionName mPlayLiveUrlName=" + liveName);
        if (!ExampleUtil.isEmpty(liveName)) {
            livelLevelName = liveName;
            Timber.d("getDefinitionName1=" + liveName);
        } else {
            if (matchEntry != null) {
                for (MatchEntry.LiveUrl liveUrlItem : matchEntry.live_urls) {
                    if (liveUrlItem.status != 0) {
                        if (!ExampleUtil.isEmpty(liveUrlItem.name)) {
                            livelLevelName = liveUrlItem.name;
                            Timber.d("getDefinitionName2=" + liveUrlItem.name);
                            break;
                        }
                    }
                }
            }
        }
        return livelLevelName;
    }

    /**
     * Callbacks for the match socket that connectWebSocket opens; they may run off the main
     * thread, so results go out through RxBus.
     */
    public WebSocketListener webSocketListener = new WebSocketListener() {
        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            Timber.d("Closing : " + code + " / " + reason);
            closeWebSocket();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Timber.e(t, "Error : " + t.getMessage());
        }

        // Each frame is a JSON object with a numeric "msgtype". Type 1 becomes an
        // EventPlayerOnline, handled by eventFootBallOnline; type 3 asks the bet tab to refresh,
        // but only while that tab is selected. The two checks are independent.
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Timber.d("onMessage " + " text=" + text);
            JSONObject msg = JSON.parseObject(text);

            if (1 == msg.getInteger("msgtype")) {
                EventPlayerOnline eventOnline = JSON.toJavaObject(msg, EventPlayerOnline.class);
                RxBus.get().post(eventOnline);
            }
            if (3 == msg.getInteger("msgtype")) {
                if (currentFragment instanceof FragmentBet) {
                    RxBus.get().post(new EventPankou());
                }
            }

        }

        // Keeps the open socket in the static field and starts the heartbeat. Observable.interval
        // with delay 0 ticks at once and then every 15 seconds on RxJava's computation scheduler,
        // and its Disposable is saved so closeWebSocket can stop it.
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            currentWebSocket = webSocket;

            Observable.interval(0, HEARTBEAT_INTERVAL_SECONDS, TimeUnit.SECONDS)
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            Timber.d("onSubscribe Disposable=" + d);
                            webSocketDisposable = d;
                        }

                        @Override
                        public void onNext(@NonNull Long aLong) {
                            // The heartbeat payload is "1-" followed by the match id; for match
                            // 123 it sends "1-123".
                            final String msg1 = "1-" + matchEntry.id;
                            Timber.d("获取在线人数 msg1=" + msg1);
                            if (!ExampleUtil.isEmpty(msg1) && currentWebSocket != null) {
                                currentWebSocket.send(msg1);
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
    };
    /**
     * Used by showChatRoom to show the chat popup from the main thread, since the chat callback
     * may arrive elsewhere.
     */
    public Handler mainHandler = new Handler();

    /**
     * Fills the match-info header shown in video mode: team names and logos, status, time, and
     * score (or "VS" before kick-off). It also wires the logo tap that toggles score and "VS", and
     * the similar-matches button. For basketball it moves the pager according to status_up.
     * onMatchDetailLoaded calls it after initTabLayout.
     */
    private void initMatchInfo() {

        vsButton = findViewById(R.id.btn_vs);

        TextView teamLeft = findViewById(R.id.team_left);// 主队
        ImageView teamLeftLogo = findViewById(R.id.team_left_logo);// 主队logo
        TextView teamRight = findViewById(R.id.team_right);// 客队
        ImageView teamRightLogo = findViewById(R.id.team_right_logo);// 客队logo
        matchStatusText = findViewById(R.id.match_status);
        timeTextView = findViewById(R.id.time);
        timeLineText = findViewById(R.id.img_time_line);

        final TextView b = findViewById(R.id.match_score);
        ImageView matchTypeLogo = findViewById(R.id.match_type_logo);
        teamLeft.setText(matchEntry.hteam_name);// 主队
        teamRight.setText(matchEntry.ateam_name);// 客队
        XQ.loadImage(this, matchEntry.hteam_logo, teamLeftLogo);
        XQ.loadImage(this, matchEntry.ateam_logo, teamRightLogo);
        matchStatusText.setText(matchEntry.status_up_name);

        // The time is shown only next to a visible status label; otherwise the blinking time
        // marker is hidden and its animation cleared.
        if (matchStatusText.getVisibility() == View.VISIBLE) {
            timeTextView.setText(matchEntry.time);

        } else {
            timeLineText.setVisibility(View.INVISIBLE);
            timeLineText.clearAnimation();
        }
        // 赛程的标签，没有比分就是vs
        if (MatchStatus.UN_START == matchEntry.matchStatus) {
            b.setText("VS");
        } else {
            b.setText(matchEntry.score);
        }
        // Matches the text set just above: true when a score is displayed.
        isScoreShown = MatchStatus.UN_START != matchEntry.matchStatus;
        XQ.loadMatchAnim(this, matchTypeLogo, matchEntry.type);
        // Toggles the score view between score and "VS". For a running match the first tap shows
        // "VS" (isScoreShown becomes false) and the next tap shows the score again; a match not
        // yet started shows "VS" either way.
        matchTypeLogo.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (isScoreShown) {
                    b.setText("VS");
                } else {
                    if (MatchStatus.UN_START == matchEntry.matchStatus) {
                        b.setText("VS");
                    } else {
                        b.setText(matchEntry.score);
                    }

                }
                isScoreShown = !isScoreShown;

            }
        });
        matchTypeLogo.clearAnimation();

        // The button appears only when the match has similar matches; onTabChanged hides it on the
        // chat tab and shows it again on the others.
        if (matchEntry.likeMatchList.size() > 0) {
            vsButton.setVisibility(View.VISIBLE);
            vsButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    long time = System.currentTimeMillis();
                    // Taps less than 2000 ms after the last accepted one are dropped. Taps at 0 ms
                    // and 1500 ms open one sheet; a tap at 2500 ms opens another.
                    if (time - lastClickTime > 2000) {
                        FragmentMatchFootBallSimilarDetails.showDetails(getSupportFragmentManager(), matchEntry.likeMatchList);
                        lastClickTime = time;
                    } else {
                        Timber.e("点击太快");
                    }
                }
            });
        }

        // Basketball only: status_up 1 selects page 2 and status_up 2 selects page 1; any other
        // value keeps the current page.
        if (2 == matchEntry.type) {
            ViewPager viewPager = findViewById(R.id.view_page);// viewpage
            int status = matchEntry.status_up;
            if (status == 1) {
                viewPager.setCurrentItem(2);
            } else if (status == 2) {
                viewPager.setCurrentItem(1);
            }
        }
    }

    /**
     * Sets up the floating chat bubble, whose third child is the text view that gets animated. A
     * tap releases chatUtilsAlt and opens the chat room. The bubble pops in from scale 0 to 1.1
     * over 300 ms, then pulses between 1.0 and 1.1 every 750 ms, reversing without end.
     */
    public final void initChatBubble() {
        final RelativeLayout rl = findViewById(R.id.new_chat_root_id);
        final TextView b = (TextView) rl.getChildAt(2);
        rl.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                chatUtilsAlt.release();
                showChatRoom();


            }

        });

        Animation a = new ScaleAnimation(0, 1.1f, 0, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        a.setDuration(300);

        a.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation animation) {
            }


            public void onAnimationRepeat(Animation animation) {
            }


            // The pulse is built only once the pop-in ends, so the two scale animations never run
            // on the view at the same time.
            public void onAnimationEnd(Animation animation) {
                Animation scaleAnimation = new ScaleAnimation(
                        1.0f, (float) 1.1, 1.0f, (float) 1.1, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(750);
                scaleAnimation.setRepeatMode(Animation.REVERSE);
                scaleAnimation.setRepeatCount(Animation.INFINITE);
                b.setAnimation(scaleAnimation);
                b.startAnimation(b.getAnimation());
            }
        });

        b.startAnimation(a);

        animateVsButton();
    }

    /**
     * 初始化直播流切换列表
     */
    public final void initLiveUrlsLayout() {
        if (!ExampleUtil.isEmpty(playbackUrl) && !playbackUrl.equals("暂无")) {
            liveUrlsLayout.setVisibility(View.GONE);
            return;
        }
        if (matchEntry != null && matchEntry.live_urls != null && matchEntry.live_urls.size() > 0) {
            liveUrlsLayout.setVisibility(View.VISIBLE);
            // Clears the previous chips so repeated calls do not add a second set.
            if (liveUrlsLayout.getChildCount() > 0) {
                liveUrlsLayout.removeAllViews();
            }
            Timber.d("mMatchEntry.live_urls.size()=" + matchEntry.live_urls.size());
            for (int i = 0; i < matchEntry.live_urls.size(); i++) {
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                params.leftMargin = 10;
                params.rightMargin = 10;
                textView.setText(matchEntry.live_urls.get(i).name);
                textView.setTextSize(15);
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setLayoutParams(params);
                textView.setPadding(15, 5, 15, 5);
                if (liveName != null && liveName.equals(matchEntry.live_urls.get(i).name)) {
                    textView.setBackgroundResource(R.drawable.shape_line_white_5dp);
                } else if (i == 0 && ExampleUtil.isEmpty(liveName)) {
                    textView.setBackgroundResource(R.drawable.shape_line_white_5dp);
                }
                liveUrlsLayout.addView(textView);
            }

            for (int i = 0; i < liveUrlsLayout.getChildCount(); i++) {
                // Copied into a final local so each click listener keeps its own index.
                int clickedIndex = i;
                liveUrlsLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Highlights the clicked chip and clears the others, then stores the
                        // chosen name in liveName and in both preference stores. A non-empty name
                        // triggers playLive(true), which probes the named stream and swaps the
                        // player's URL.
                        for (int j = 0; j < liveUrlsLayout.getChildCount(); j++) {
                            if (clickedIndex == j) {
                                TextView textView = (TextView) liveUrlsLayout.getChildAt(j);
                                textView.setBackgroundResource(R.drawable.shape_line_white_5dp);
                                if (matchEntry.live_urls.size() >= j) {
                                    liveName = matchEntry.live_urls.get(j).name;
                                }
                                SPUtils.getInstance().put("match_live_name", matchEntry.live_urls.get(j).name, true);
                                SharedPreferencesUtil.putString(XQ.getApplication(), "LIVE_NAME", matchEntry.live_urls.get(j).name);
                                Timber.e("开始切换 mPlayLiveUrlName=" + liveName);
                                if (!ExampleUtil.isEmpty(matchEntry.live_urls.get(j).name)) {
                                    playLive(true);
                                }
                            } else {
                                TextView textView = (TextView) liveUrlsLayout.getChildAt(j);
                                textView.setBackground(null);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Opens this screen from whatever activity AppManagerXQ reports on top, passing the ids, the
     * requested stream name and the replay URL as extras. FLAG_ACTIVITY_CLEAR_TOP removes
     * activities above an existing instance in the task, so launching another match does not stack
     * screens.
     */
    public static void launch(int matchType, int matchId, String liveName, String playbackUrl) {
        Activity currentActivity = AppManagerXQ.getInstance().getTopActivity();
        Intent intent = new Intent(currentActivity, ActivitySimilarVideo.class);
        intent.putExtra("match_type", matchType);
        intent.putExtra("match_id", matchId);
        intent.putExtra("match_live_name", liveName);
        intent.putExtra("playback", playbackUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        Timber.e("launch 比赛类型=" + matchType + "  比赛id=" + matchId+"  指定直播流名称="+liveName);
        currentActivity.startActivity(intent);
    }

    /**
     * 筛选主播流（index 为 0 且地址不为空）
     */
    public final List<MatchEntry.LiveUrl> filterMainLiveUrls(List<MatchEntry.LiveUrl> liveUrlSources) {
        List<MatchEntry.LiveUrl> matchPlayList = new ArrayList<>();
        for (int i = 0; i < liveUrlSources.size(); i++) {
            if (0 == liveUrlSources.get(i).index && !ExampleUtil.isEmpty(liveUrlSources.get(i).url)) {
                matchPlayList.add(liveUrlSources.get(i));
            }
        }
        return matchPlayList;
    }

    /**
     * True when any index-0 entry's name equals findname exactly; entries with other indexes are
     * ignored.
     */
    public final boolean isMainLiveName(String findname, List<MatchEntry.LiveUrl> origin) {

        List<MatchEntry.LiveUrl> matchPlayList = new ArrayList<>();
        for (int i = 0; i < origin.size(); i++) {

            if (0 == origin.get(i).index) {
                if (findname.equals(origin.get(i).name)) {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * Answers a multi-file chooser started with request code 10000 and hands the URIs to
     * chatUtils.filesCallback. A cancelled or empty result delivers null. The callback is cleared
     * afterwards so it fires only once.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 10000 && chatUtils.filesCallback != null) {
            Uri[] uriArr;
            if (resultCode == RESULT_OK && intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // With ClipData, each picked item becomes one URI; choosing three files gives an
                // array of length 3.
                if (clipData != null) {
                    uriArr = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        uriArr[i] = clipData.getItemAt(i).getUri();
                    }
                } else {
                    uriArr = null;
                }
                // A single data string replaces whatever ClipData produced, so a one-file result
                // becomes an array of one.
                if (dataString != null) {
                    uriArr = new Uri[]{Uri.parse(dataString)};
                }
            } else {
                uriArr = null;
            }
            if (chatUtils.filesCallback != null) {
                chatUtils.filesCallback.onReceiveValue(uriArr);
            }
            chatUtils.filesCallback = null;
        }
    }

    /**
     * Runs on the main thread for each throttled position. The chat tab forces the expanded look
     * (content and title opaque, toolbar info hidden), locks the app bar and hides the VS button.
     * Other tabs show the button again when there are similar matches and re-enable app-bar
     * scrolling only when no video or animation is on screen.
     */
    private void onTabChanged(int position) {
        currentFragment = tabFragments.get(position);
        Fragment fragment = tabFragments.get(position);
        Timber.d("选中" + position + "  fragment=" + fragment);
        if (fragment instanceof FragmentBase) {
            ((FragmentBase) fragment).onSelected();
        }
        if (fragment instanceof FragmentMatchChatList) {
            contentLayout.setAlpha(1.0f);
            toolbarTitle.setAlpha(1.0f);
            toolbarInfoLayout.setAlpha(0.0f);
            setAppBarScrollable(false);
            vsButton.setVisibility(View.GONE);
        } else {
            if (matchEntry.likeMatchList.size() > 0) {
                vsButton.setVisibility(View.VISIBLE);
            }
            if (isAnimMode) {
                return;
            }
            if (isVideoMode) {
                return;
            }
            setAppBarScrollable(true);
        }
    }

    /**
     * Switches to the animation page: all PIP players are stopped and released, the layout is
     * reset, and then animation mode is set. The order matters because showContentMode clears
     * isAnimMode. The cartoon URLs are probed on an IO thread and the first one answering 200 is
     * loaded with the custom headers.
     */
    public final void playAnimation() {
        PIPManager.getInstance().pauseAll();
        PIPManager.getInstance().removeFloatView();
        PIPManager.getInstance().releaseAndResetFloatVideo();
        showContentMode();
        isAnimMode = true;
        setAppBarScrollable(false);
        contentRoot.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        toolbarInfoLayout.setVisibility(View.GONE);
        toolbarTitle.setVisibility(View.VISIBLE);
        animLayout.setVisibility(View.VISIBLE);
        showAnimLoading();
        // The list is captured now; the later network work runs on Schedulers.io() and the UI work
        // on the main thread.
        Flowable.just(matchEntry.live_cartoon_url)
                .subscribeOn(Schedulers.io())
                .map(new Function<List<MatchEntry.LiveUrl>, String>() {


                    @Override
                    public String apply(List<MatchEntry.LiveUrl> liveUrls) throws Throwable {
                        for (MatchEntry.LiveUrl liveUrl : liveUrls) {
                            if (checkStreamAvailable(liveUrl.url)) {
                                return liveUrl.url;
                            }
                        }
                        // In RxJava 3, a map function that returns null is an error, so when no
                        // cartoon URL answers 200 the chain ends in the error consumer and the
                        // toast is shown.
                        return null;
                    }
                })
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {


                    @Override
                    public void accept(String url) throws Throwable {
                        // AgentWeb is built once; later calls reload the page it already holds
                        // rather than loading the newly probed URL.
                        if (agentWeb != null) {
                            agentWeb.getUrlLoader().reload();
                        } else {
                            agentWeb = AgentWeb.with(activity)
                                    .setAgentWebParent(animWebContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                                    .useDefaultIndicator()
                                    .additionalHttpHeader(url, getCustomHeaders())
                                    .setWebChromeClient(webChromeClient)
                                    .setWebViewClient(webViewClient)
                                    .createAgentWeb()
                                    .ready()
                                    .go(url);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Timber.e(throwable, "动画直播异常:");
                        String customToastText = getString(R.string.app_i18n_0148);
                        Toast customToast = Toast.makeText(getApplicationContext(), customToastText, Toast.LENGTH_SHORT);
                        customToast.setGravity(Gravity.TOP, 0, 250);
                        customToast.show();
                    }
                });
    }

    /**
     * Starts or re-attaches playback. In replay mode it plays playbackUrl directly. With no replay
     * URL it picks a live stream on an IO thread and attaches it on the main thread. A replay URL
     * of "暂无" matches neither branch and does nothing. onResume true means the user chose another
     * stream: the existing player gets the new URL and a main stream also switches the chat room.
     */
    public final void playLive(boolean onResume) {
        if (!ExampleUtil.isEmpty(playbackUrl)) {
            if (!playbackUrl.equals("暂无")) {
                // Reuses the player PIPManager already holds for this match, so a floating player
                // comes back into the page instead of starting a second one.
                MyVideoView mvv = PIPManager.getInstance().getVideoViewForTag(floatVideoTag);
                if (mvv == null) {
                    mvv = PIPManager.getInstance().createVideoView(floatVideoTag);
                    VideoController mVideoController = new VideoController(activity);
                    mVideoController.setupControls("", false, getDefinitionName(), new VideoLiveBottomControlView.changeDefinitionLisen() {
                        @Override
                        public void onDefinitionClick(View v) {
                            Timber.e("onDefinitionChanged");

                            // 弹出选择插件
                            showDefinitionPopup(v);
                        }
                    }, new VideoLiveBottomControlView.SwitchDanmakuListen() {
                        @Override
                        public void onDanmakuToggle(boolean isChecked) {
                            isDanmakuOn = isChecked;
                            SharedPreferencesUtil.putBoolean(XQ.getApplication(), "IS_OPEN_DANMAKU", isDanmakuOn);
                            if (isDanmakuOn) {
                                showDanmaku();
                            } else {
                                hideDanmaku();
                            }
                        }
                    }, null);

                    mvv.setVideoController(mVideoController);

                    if (isDanmakuOn) {
                        showDanmaku();
                        Timber.d("[playLive] 弹幕打开状态");
                    } else {
                        hideDanmaku();
                        Timber.d("[playLive] 弹幕关闭状态");
                    }

                    playerContainer.addView(mvv);

                } else {
                    Timber.d("不为空，直接添加 mFloatVideoTag=" + floatVideoTag);
                    //已经播放了
                    {
                        // The existing view is detached from its old parent first; adding a view
                        // that still has a parent throws IllegalStateException.
                        Utils.removeViewFormParent(mvv);
                        VideoController mVideoController = new VideoController(activity);
                        mVideoController.setupControls("", false, getDefinitionName(), new VideoLiveBottomControlView.changeDefinitionLisen() {
                            @Override
                            public void onDefinitionClick(View v) {
                                Timber.e("onDefinitionChanged");

                                // 弹出选择插件
                                showDefinitionPopup(v);
                            }
                        }, new VideoLiveBottomControlView.SwitchDanmakuListen() {
                            @Override
                            public void onDanmakuToggle(boolean isChecked) {
                                isDanmakuOn = isChecked;
                                SharedPreferencesUtil.putBoolean(XQ.getApplication(), "IS_OPEN_DANMAKU", isDanmakuOn);
                                if (isDanmakuOn) {
                                    showDanmaku();
                                } else {
                                    hideDanmaku();
                                }
                            }
                        }, null);
                        mvv.setVideoController(mVideoController);
                        mVideoController.setPlayState(BaseVideoView.STATE_PLAYING);
                        playerContainer.addView(mvv);

                        if (isDanmakuOn) {
                            showDanmaku();
                            Timber.d("[playLive] 弹幕打开状态");
                        } else {
                            hideDanmaku();
                            Timber.d("[playLive] 弹幕关闭状态");
                        }

                    }
                }


                String ext = MimeTypeMap.getFileExtensionFromUrl(playbackUrl);
                Timber.d("ext=" + ext);
                if (ext.equals("flv")) {
                    mvv.setUrl(playbackUrl, getCustomHeaders());
                } else {
                    mvv.setUrl(playbackUrl, getCustomHeaders());
                }

                if (mvv.isPlaying()) {
                    initLiveUrlsLayout();
                    Timber.d("还原");
                } else {
                    initLiveUrlsLayout();
                    mvv.start();
                    Timber.e("这里运行了1 videoUrl=" + playbackUrl + "    url=" + SPUtils.getInstance().getString("sp_url"));
                    // Resumes where an earlier visit stopped when the URL equals the saved
                    // "sp_url", seeking to "sp_num".
                    if (playbackUrl.equals(SPUtils.getInstance().getString("sp_url"))) {
                        mvv.seekTo(SPUtils.getInstance().getLong("sp_num"));
                        Timber.e("这里运行了2" + SPUtils.getInstance().getLong("sp_num"));
                    }
                    // If this very view is the floating one, the method returns here, before
                    // showVideoMode.
                    if (PIPManager.getInstance().getFloatVideoView() != null) {
                        // 正是这个VideoView
                        if (mvv == PIPManager.getInstance().getFloatVideoView()) {
                            return;
                        }
                        Timber.d("已经有悬浮窗了");
                        // 已有悬浮窗，关闭
                        PIPManager.getInstance().pauseAll();
                        PIPManager.getInstance().removeFloatView();
                        PIPManager.getInstance().releaseAndResetFloatVideo();
                    } else {
                        Timber.d("没有悬浮窗");
                    }
                }
                showVideoMode();

            }
        } else {

            //直播地址
            Flowable.just(matchEntry.live_urls)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<List<MatchEntry.LiveUrl>, MatchEntry.LiveUrl>() {


                        // Picks the first stream with status other than 0 that answers 200; when
                        // liveName is set, only the stream with that exact name is probed. With
                        // liveName "HD" and streams [SD, HD] both live, only HD is tried; a name
                        // with no reachable match leaves null, which RxJava 3 reports to the error
                        // consumer.
                        @Override
                        public MatchEntry.LiveUrl apply(List<MatchEntry.LiveUrl> liveUrls) throws Throwable {
                            for (MatchEntry.LiveUrl liveUrl : liveUrls) {
                                if (0 == liveUrl.status) {
                                    continue;

                                }
                                if (!TextUtils.isEmpty(liveName)) {
                                    Timber.d("指定清晰度播放");
                                    if (liveName.equals(liveUrl.name)) {
                                        if (checkStreamAvailable(liveUrl.url)) {
                                            return liveUrl;
                                        }
                                    }
                                } else {

                                    if (checkStreamAvailable(liveUrl.url)) {
                                        return liveUrl;
                                    }

                                }
                            }
                            return null;
                        }
                    })
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<MatchEntry.LiveUrl>() {
                        @Override
                        public void accept(MatchEntry.LiveUrl item) throws Throwable {

                            Timber.d("可播放 item=" + item);

                            if (item == null) {
                                Timber.d("直播流item 为空");
                                return;
                            }

                            // Switches the page to the player layout before any view is added, so
                            // the container is visible when playback begins.
                            setPlayerBackground();
                            showVideoMode();
                            setAppBarScrollable(false);
                            currentLiveUrl = item;
                            // Stored as JSON so onResume can restore the stream after the activity
                            // is recreated.
                            SharedPreferencesUtil.putString(XQ.getApplication(), "CUR_LIVEURL", JSON.toJSONString(currentLiveUrl));

                            // 悬浮画中画播放器为空，第一次进入界面播放
                            MyVideoView videoView = PIPManager.getInstance().getVideoViewForTag(floatVideoTag);

                            if (videoView == null) {
                                videoView = PIPManager.getInstance().createVideoView(floatVideoTag);
                                VideoController mVideoController = new VideoController(activity);

                                // This branch runs only with an empty playbackUrl, so the flag
                                // evaluates to true here and the controller offers full screen.
                                boolean showFullScreen = ExampleUtil.isEmpty(playbackUrl);

                                liveName = currentLiveUrl.name;
                                Timber.d("videoView ==null mPlayLiveUrlName=" + liveName);
                                SharedPreferencesUtil.putString(XQ.getApplication(), "LIVE_NAME", item.name);
                                /**
                                 * setupControls
                                 * isTitle  是否显示标题栏
                                 * showFullScreen 回放要不要全屏
                                 * getDefinitionName 当前清晰度
                                 */
                                mVideoController.setupControls("", showFullScreen, item.name, new VideoLiveBottomControlView.changeDefinitionLisen() {
                                    @Override
                                    public void onDefinitionClick(View v) {
                                        showDefinitionPopup(v);
                                        Timber.e("onDefinitionChanged");
                                    }
                                }, new VideoLiveBottomControlView.SwitchDanmakuListen() {
                                    @Override
                                    public void onDanmakuToggle(boolean isChecked) {
                                        isDanmakuOn = isChecked;
                                        SharedPreferencesUtil.putBoolean(XQ.getApplication(), "IS_OPEN_DANMAKU", isDanmakuOn);
                                        if (isDanmakuOn) {
                                            showDanmaku();
                                        } else {
                                            hideDanmaku();
                                        }
                                    }
                                }, null);
                                videoView.setVideoController(mVideoController);
                                // The danmaku view becomes a control component of this player, so
                                // it is drawn over the video.
                                mVideoController.addControlComponent(danmakuView);

                                playerContainer.addView(videoView);


                                /**
                                 * 判断文件的扩展名
                                 */
                                String ext = MimeTypeMap.getFileExtensionFromUrl(currentLiveUrl.url);
                                Timber.d("ext=" + ext);
                                if (ext.equals("flv")) {
                                    videoView.setUrl(currentLiveUrl.url, getCustomHeaders());
                                } else {
                                    videoView.setUrl(currentLiveUrl.url, getCustomHeaders());
                                }

                                if (isDanmakuOn) {
                                    showDanmaku();
                                    Timber.d("[playLive] 弹幕打开状态");
                                } else {
                                    hideDanmaku();
                                    Timber.d("[playLive] 弹幕关闭状态");
                                }


                                videoView.addOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
                                    @Override
                                    public void onPlayStateChanged(int playState) {
                                        Timber.d("onPlayStateChanged=" + playState);
                                    }
                                });


                            } else {
                                // onResume true comes from a stream chip or the definition popup;
                                // the player already exists, so only its URL changes.
                                if (onResume) {
                                    String ext = MimeTypeMap.getFileExtensionFromUrl(currentLiveUrl.url);
                                    Timber.d("ext=" + ext);
                                    if (ext.equals("flv")) {
                                        videoView.setUrl(currentLiveUrl.url, getCustomHeaders());
                                    } else {

                                        videoView.setUrl(currentLiveUrl.url, getCustomHeaders());
                                    }
                                    // 主播流切换聊天室
                                    if (currentLiveUrl.index == 0) {
                                        ApiLoader.getRoomId(matchEntry.type, matchEntry.id, "" + currentLiveUrl.room_num)
                                                .subscribe(new Consumer<EntryRoomID>() {
                                                    @Override
                                                    public void accept(EntryRoomID resp) throws Throwable {
                                                        Timber.e("获取主播聊天室成功resp=" + resp);
                                                        RxBus.get().post(new EventChangeChatRoom(resp.getRoomid()));
                                                        chatRoomId = resp.getRoomid();
                                                        closeWebSocket();
                                                        connectWebSocket();
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable throwable) throws Throwable {
                                                        Timber.e(throwable, "获取主播聊天室失败");
                                                    }
                                                });
                                    }
                                }
                                Timber.d("不为空，直接添加 mFloatVideoTag=" + floatVideoTag);
                                Utils.removeViewFormParent(videoView);
                                VideoController mVideoController = new VideoController(activity);
                                boolean showFullScreen = ExampleUtil.isEmpty(playbackUrl);
                                Timber.d("mPlayLiveUrlName=" + liveName);
                                String definitionName;
                                // Label for the rebuilt controller, in order of preference:
                                // liveName, then the saved "LIVE_NAME", then getDefinitionName.
                                if (ExampleUtil.isEmpty(liveName)) {
                                    definitionName = SharedPreferencesUtil.getStringWithDefault(XQ.getApplication(), "LIVE_NAME", "");
                                    if (ExampleUtil.isEmpty(definitionName)) {
                                        definitionName = getDefinitionName();
                                    }
                                } else {
                                    definitionName = liveName;
                                }
                                mVideoController.setupControls("", showFullScreen, definitionName, new VideoLiveBottomControlView.changeDefinitionLisen() {
                                    @Override
                                    public void onDefinitionClick(View v) {
                                        Timber.e("onDefinitionChanged");
                                        showDefinitionPopup(v);
                                    }
                                }, new VideoLiveBottomControlView.SwitchDanmakuListen() {
                                    @Override
                                    public void onDanmakuToggle(boolean isChecked) {
                                        isDanmakuOn = isChecked;
                                        SharedPreferencesUtil.putBoolean(XQ.getApplication(), "IS_OPEN_DANMAKU", isDanmakuOn);
                                        if (isDanmakuOn) {
                                            showDanmaku();
                                        } else {
                                            hideDanmaku();
                                        }
                                    }
                                }, null);
                                videoView.setVideoController(mVideoController);
                                // The danmaku view is taken off whatever parent it had before the
                                // new controller adds it, which avoids the "child already has a
                                // parent" exception; if none exists yet a new one is made.
                                if (danmakuView != null) {
                                    if (danmakuView.getParent() != null) {
                                        if (danmakuView.getParent() instanceof ViewGroup) {
                                            ((ViewGroup) danmakuView.getParent()).removeView(danmakuView);
                                        }
                                    }
                                    mVideoController.removeView(danmakuView);
                                    Timber.d("[onResume] mMyDanmakuView不为空，移除");
                                } else {
                                    Timber.d("[onResume] mMyDanmakuView为空，新建");
                                    danmakuView = new MyDanmakuView(ActivitySimilarVideo.this);
                                }
                                mVideoController.addControlComponent(danmakuView);
                                if (isDanmakuOn) {
                                    showDanmaku();
                                    Timber.d("[playLive] 弹幕打开状态");
                                } else {
                                    hideDanmaku();
                                    Timber.d("[playLive] 弹幕关闭状态");
                                }
                                // Setting the playing state makes the new controller's widgets
                                // match a player that is already running.
                                mVideoController.setPlayState(BaseVideoView.STATE_PLAYING);
                                playerContainer.addView(videoView);
                            }

                            // A running player only has its chips rebuilt; after a stream switch,
                            // replay(true) restarts it on the new URL. A stopped player is
                            // started, and any other match's floating player is closed.
                            if (videoView.isPlaying()) {
                                initLiveUrlsLayout();
                                Timber.d("还原");
                                if (onResume) {
                                    videoView.replay(true);
                                }
                            } else {
                                initLiveUrlsLayout();

                                Timber.d("开始播放视频");
                                videoView.start();

                                if (PIPManager.getInstance().getFloatVideoView() != null) {
                                    if (videoView == PIPManager.getInstance().getFloatVideoView()) {
                                        return;
                                    }
                                    Timber.d("已经有悬浮窗");
                                    // 已有悬浮窗，关闭
                                    PIPManager.getInstance().pauseAll();
                                    PIPManager.getInstance().removeFloatView();
                                    PIPManager.getInstance().releaseAndResetFloatVideo();
                                } else {
                                    Timber.d("没有悬浮窗");
                                }
                            }


                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            Timber.e(throwable, "播放直播流异常:");
                            String customToastText = getString(R.string.app_i18n_0148);
                            Toast customToast = Toast.makeText(getApplicationContext(), customToastText, Toast.LENGTH_SHORT);
                            customToast.setGravity(Gravity.TOP, 0, 250);
                            customToast.show();

                        }
                    });
        }
    }

    /**
     * Shows the player, the match-info header and the cast button, and hides the tab content and
     * the PIP button; it sets isVideoMode, which onTabChanged checks.
     */
    private void showVideoMode() {
        isVideoMode = true;
        contentRoot.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        toolbarInfoLayout.setVisibility(View.GONE);
        toolbarTitle.setVisibility(View.VISIBLE);
        // 播放容器
        playerContainer.setVisibility(View.VISIBLE);
        matchInfoRoot.setVisibility(View.VISIBLE);
        suspendView.setVisibility(View.VISIBLE);
        pipView.setVisibility(View.GONE);
    }

    /**
     * Requests the match detail, using the logged-in user's token and id or "" and 0 for a guest.
     * On success the match is applied first and the socket is reconnected after that, because
     * connectWebSocket reads matchEntry's token and status. Failure dismisses the loading dialog
     * and shows a toast. onCreate, the refresh event and refreshCurrent call it.
     */
    private void loadMatchDetail(int matchType, int matchId) {
        XQ.showLoadingDialog();
        String token = "";
        int userid = 0;
        if (ServiceXQ.getInstance().getLoginUser() != null) {
            token = ServiceXQ.getInstance().getLoginUser().token;
            userid = ServiceXQ.getInstance().getLoginUser().id;
        }
        String finalToken = token;
        int finalUserid = userid;
        ApiLoader.getMatchDetail(matchType, matchId, finalToken, finalUserid)
                .subscribe(new Consumer<MatchEntry>() {


                    @Override
                    public void accept(MatchEntry matchDetail) throws Exception {
                        onMatchDetailLoaded(matchDetail);
                        closeWebSocket();
                        connectWebSocket();
                        XQ.dismissLoadingDialog();
                    }
                }, new Consumer<Throwable>() {


                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        XQ.dismissLoadingDialog();
                        Timber.e(throwable, "请求比赛详情数据失败");
                        ToastUtils.showLong(getString(R.string.app_i18n_0160));
                    }
                });
    }

    /**
     * Returns the page to tabbed content: clears both mode flags, re-enables app-bar scrolling and
     * hides the player, animation layer, match-info header and cast and PIP buttons.
     */
    public void showContentMode() {
        isAnimMode = false;
        isVideoMode = false;
        setAppBarScrollable(true);
        contentRoot.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
        toolbarInfoLayout.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.VISIBLE);
        // 关闭播放
        playerContainer.setVisibility(View.GONE);
        animLayout.setVisibility(View.GONE);
        matchInfoRoot.setVisibility(View.GONE);
        suspendView.setVisibility(View.GONE);
        pipView.setVisibility(View.GONE);
    }

    /**
     * 控制播放器滚动
     */
    public void setAppBarScrollable(boolean isScroll) {
        View firstView = appBar.getChildAt(0);
        AppBarLayout.LayoutParams firstViewLp = (AppBarLayout.LayoutParams) firstView.getLayoutParams();
        int scrollFlag;
        if (isScroll) {
            scrollFlag = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED;
        } else {
            scrollFlag = AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS;
        }
        firstViewLp.setScrollFlags(scrollFlag);
        firstView.setLayoutParams(firstViewLp);
    }


    /**
     * Fades the view from opaque to clear over 1500 ms and back, forever, so one full blink lasts
     * 3 s; setAnimation only attaches it, and it runs once the view is next drawn.
     */
    public final void startBlinkAnimation(View iv) {
        Animation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(1500);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        iv.setAnimation(alphaAnimation);
    }

    /**
     * Maps the socket's status code to a label, using football meanings when matchType is 1 and
     * quarter names otherwise. For example, code 4 gives "second half" for football and "section
     * 2" for basketball. Code 12 is shared by both; codes 14 and 15 are set only for matchType 2;
     * codes not listed leave the text unchanged.
     */
    public final void setMatchStatusText(EventPlayerOnline event, TextView timeText) {
        switch (event.getStatus()) {
            case 1:
                timeText.setText(getResources().getString(R.string.unplayed));
                break;
            case 2:
                if (this.matchType == 1) {
                    timeText.setText(getResources().getString(R.string.first_half));
                    break;
                } else {
                    timeText.setText(getResources().getString(R.string.section1));
                    break;
                }
            case 3:
                if (this.matchType == 1) {
                    timeText.setText(getResources().getString(R.string.midfield));
                    break;
                } else {
                    timeText.setText(getResources().getString(R.string.the_end_of_the_first_verse));
                    break;
                }
            case 4:
                if (this.matchType == 1) {
                    timeText.setText(getResources().getString(R.string.second_half));
                    break;
                } else {
                    timeText.setText(getResources().getString(R.string.section2));
                    break;
                }
            case 5:
                if (this.matchType == 1) {
                    timeText.setText(getResources().getString(R.string.extra_time));
                    break;
                } else {
                    timeText.setText(getResources().getString(R.string.the_end_of_the_second_verse));
                    break;
                }
            case 6:
                if (this.matchType == 1) {
                    timeText.setText(getResources().getString(R.string.extra_time));
                    break;
                } else {
                    timeText.setText(getResources().getString(R.string.section3));
                    break;
                }
            case 7:
                if (this.matchType == 1) {
                    timeText.setText(getResources().getString(R.string.penalty_shootout));
                    break;
                } else {
                    timeText.setText(getResources().getString(R.string.end_of_the_third_verse));
                    break;
                }
            case 8:
                if (this.matchType == 1) {
                    timeText.setText(getResources().getString(R.string.the_end));
                    break;
                } else {
                    timeText.setText(getResources().getString(R.string.section4));
                    break;
                }
            case 9:
                if (this.matchType == 1) {
                    timeText.setText(getResources().getString(R.string.delay));
                    break;
                } else {
                    timeText.setText(getResources().getString(R.string.extra_time));
                    break;
                }
            case 10:
                if (this.matchType == 1) {
                    timeText.setText(getResources().getString(R.string.discontinue));
                    break;
                } else {
                    timeText.setText(getResources().getString(R.string.the_end));
                    break;
                }
            case 11:
                if (this.matchType == 1) {
                    timeText.setText(getResources().getString(R.string.cut_in_half));
                    break;
                } else {
                    timeText.setText(getResources().getString(R.string.discontinue));
                    break;
                }
            case 12:
                timeText.setText(getResources().getString(R.string.cancel));
                break;
            case 13:
                if (this.matchType == 1) {
                    timeText.setText(getResources().getString(R.string.to_be_determined));
                    break;
                } else {
                    timeText.setText(getResources().getString(R.string.deferment));
                    break;
                }
            case 14:
                if (this.matchType == 2) {
                    timeText.setText(getResources().getString(R.string.cut_in_half));
                    break;
                }
                break;
            case 15:
                if (this.matchType == 2) {
                    timeText.setText(getResources().getString(R.string.to_be_determined));
                    break;
                }
                break;
        }
    }

    /**
     * Placeholder shown behind the player while it loads: the football art for type 1, the
     * basketball art for any other type, and black without a match.
     */
    public final void setPlayerBackground() {
        if (matchEntry != null) {
            if (matchEntry.type == 1) {
                playerContainer.setBackgroundResource(R.mipmap.bg_football_default);
            } else {
                playerContainer.setBackgroundResource(R.mipmap.bg_basketball_default);
            }
        } else {
            playerContainer.setBackgroundColor(Color.parseColor("#000000"));
        }
    }

    /**
     * Applies a loaded match. It fills the toolbar and header, titles chatUtilsAlt after the first
     * main global stream, and builds the tabs. When liveName names a main stream, tab creation
     * waits for that stream's room id; otherwise it happens at once with room "0". Two seconds
     * later it auto-plays, and if this match's player is already running it switches to video mode
     * at once.
     */
    public final void onMatchDetailLoaded(MatchEntry matchDetail) {
        matchEntry = matchDetail;
        initToolbar();
        initMatchHeader();
        if (chatUtilsAlt != null && chatUtilsAlt.titleView != null) {


            if (matchEntry.global_live_urls != null && matchEntry.global_live_urls.size() > 0) {
                for (int i = 0; i < matchEntry.global_live_urls.size(); i++) {
                    MatchEntry.LiveUrl liveUrlItem = matchEntry.global_live_urls.get(i);
                    if (0 == liveUrlItem.index) {
                        chatUtilsAlt.titleView.setText(getString(R.string.app_i18n_0159) + liveUrlItem.name);
                        break;
                    }
                }
            }
        }
        //指定了清晰度
        if (!ExampleUtil.isEmpty(liveName)) {

            // Only a main stream (index 0) has a chat room of its own; anything else uses room
            // "0".
            if (isMainLiveName(liveName, matchEntry.live_urls)) {

                List<MatchEntry.LiveUrl> list = filterMainLiveUrls(matchEntry.live_urls);
                if (list.size() > 0) {

                    for (int i = 0; i < list.size(); i++) {

                        if (0 == list.get(i).index) {
                            if (liveName.equals(list.get(i).name)) {
                                ApiLoader.getRoomId(matchEntry.type, matchEntry.id, "" + list.get(i).room_num)
                                        .subscribe(new Consumer<EntryRoomID>() {


                                            @Override
                                            public void accept(EntryRoomID resp) throws Throwable {
                                                Timber.e("initTabLayout获取主播聊天室成功roomid=" + resp.getRoomid());
                                                // 把房间号传过去
                                                if (resp.getCode().equals("0")) {
                                                    initTabLayout(resp.getRoomid());
                                                    chatRoomId = resp.getRoomid();
                                                } else {
                                                    initTabLayout("0");
                                                }


                                            }
                                        }, new Consumer<Throwable>() {


                                            @Override
                                            public void accept(Throwable throwable) throws Throwable {
                                                Timber.e(throwable, "获取指定主播聊天室失败");
                                                initTabLayout("0");
                                            }
                                        });
                                break;
                            }

                        }
                    }
                } else {
                    initTabLayout("0");
                }

            } else {
                Timber.d("不是主播流");
                initTabLayout("0");
            }
        } else {
            initTabLayout("0");
        }

        initMatchInfo();
        // 两秒后，有指定清晰度，自动播放
        Observable.timer(2, TimeUnit.SECONDS
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {


                    @Override
                    public void accept(Long aLong) throws Throwable {
                        Timber.d("[自动播放] aLong=" + aLong);

                        if (!TextUtils.isEmpty(liveName)) {
                            Timber.d("自动播放 mPlayLiveUrlName=" + liveName);
                            // A requested name containing "动画" plays the animation page. Other
                            // names auto-play only outside replay mode and only when at least one
                            // stream can be played.
                            if (liveName.contains("动画")) {
                                //会跳到动画
                                playAnimation();
                            } else {

                                if (!ExampleUtil.isEmpty(playbackUrl)) {
                                    Timber.d("回放不需要自动播放");
                                    return;
                                }
                                if (getCanPlayLives().size() > 0) {
                                    playLive(false);
                                    Timber.d("自动播放");
                                }
                            }
                        } else {
                            //自动播放第一条流
                            Timber.d("mPlayLiveUrlName为空");
                            autoPlay();
                        }
                    }
                });


        // 画中画播放器
        if (PIPManager.getInstance().isPlayingByTag(floatVideoTag)) {
            Timber.d("播放中,显示计分板");
            showVideoMode();
        }


    }

    /**
     * Fetches the share text and opens the system share sheet with the text and URL. isShared
     * makes onResume restore canShowFloat when the user comes back; a failure shows a toast.
     */
    private void shareApp() {
        XQ.showLoadingDialog();
        ApiLoader.getAppShareText()
                .subscribe(new Consumer<RespAppShare>() {
                    @Override
                    public void accept(RespAppShare resp) throws Exception {

                        XQ.dismissLoadingDialog();

                        canShowFloat = false;
                        isShared = true;
                        new Share2.Builder(activity)
                                .setContentType("text/plain")
                                .setTextContent(resp.share_txt + "  " + resp.share_url)
                                .setTitle(resp.share_txt)
                                .build()
                                .shareBySystem();
                    }
                }, new Consumer<Throwable>() {


                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        XQ.dismissLoadingDialog();
                        Timber.e(throwable, "分享异常");
                        ToastUtils.showLong(getString(R.string.app_i18n_0146));
                    }
                });
    }

    /**
     * The loading layer stays visible until the web page reports 100% progress.
     */
    public final void showAnimLoading() {
        Timber.d("显示加载中");
        if (animLoadingLayout != null) {
            animLoadingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the chat room popup for the first stream with status 1. Its room_num goes into the
     * nStreamId query parameter, or "" when no stream is live. The popup is shown through
     * mainHandler once ChatUtils reports it is ready.
     */
    public final void showChatRoom() {

        String rId = "";
        if (matchEntry != null) {
            List<MatchEntry.LiveUrl> liveUrlsItems = new ArrayList<>();
            for (MatchEntry.LiveUrl liveUrl : matchEntry.live_urls) {
                if (1 == liveUrl.status) {
                    liveUrlsItems.add(liveUrl);
                }
            }
            if (liveUrlsItems.size() > 0) {
                rId = String.valueOf(liveUrlsItems.get(0).room_num);
            }
        }

        String mUrl = ApiLoader.getServerBaseUrl() + "curSer?nPid=" + ApiLoader.getPid() + "&nStreamId=" + rId;

        chatUtils.showChatWithCallback(mUrl, new ChatUtils.chatRomCallBack() {


            @Override
            public void show() {

                mainHandler.post(new Runnable() {


                    @Override
                    public void run() {
                        View rootview = LayoutInflater.from(activity).inflate(R.layout.activity_video, null);
                        chatUtils.popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
                    }
                });

            }
        });
    }

    public void showDanmaku() {
        danmakuView.show();
    }

    /**
     * Saves the match ids and the current stream so a later onCreate can restore currentLiveUrl,
     * then moves the player into a floating window. setFloatClass must come before
     * startFloatVideo, as the comment says; the page itself returns to content mode.
     */
    public void startFloatWindow() {
        SPUtils.getInstance().put("match_type", matchType);
        SPUtils.getInstance().put("match_id", matchId);
        SPUtils.getInstance().put("live_url_item", JSON.toJSONString(currentLiveUrl));
        setPlayerBackground();
        //必须要先调用
        PIPManager.getInstance().setFloatClass(ActivitySimilarVideo.class);
        PIPManager.getInstance().startFloatVideo(floatVideoTag);
        showContentMode();

    }

    /**
     * Called by OkHttpConnect after the watch-time report from onDestroy; it only logs.
     */
    @Override
    public void onResult(int code, String errorMsg) {
        Timber.e("上传成功");
    }

    /**
     * Stops the heartbeat before closing, so no send reaches a closed socket, then closes with
     * code 1000 (normal closure). Both static references are cleared so connectWebSocket sees no
     * socket.
     */
    public void closeWebSocket() {
        Timber.d("关闭ws");
        if (webSocketDisposable != null) {
            webSocketDisposable.dispose();
            webSocketDisposable = null;
        }
        if (currentWebSocket != null) {
            currentWebSocket.close(1000, "Goodbye !");
            currentWebSocket = null;
        }
    }

    /**
     * 获取比赛socket数据
     */
    public void connectWebSocket() {
        String token = "";
        if (matchEntry != null && !ExampleUtil.isEmpty(matchEntry.token)) {
            // 赋值直播流的秘钥
            token = matchEntry.token;
        }

        if (TextUtils.isEmpty(token)) {
            Timber.d("检查连接 直播token为空，跳过ws");
            return;
        } else {
            Timber.d("检查连接websocket mWebSocket=" + currentWebSocket + "  mWebSocketDisposable=" + webSocketDisposable);
        }

        // 只在比赛进行中连接
        if (MatchStatus.MATCHING == matchEntry.matchStatus) {
            if (matchEntry.type == 1) {
                ApiLoader.connectMatchDetailSocket("zuqiu", token, matchEntry.id, webSocketListener, chatRoomId);
            } else {
                ApiLoader.connectMatchDetailSocket("lanqiu", token, matchEntry.id, webSocketListener, chatRoomId);
            }

        }
    }

    /**
     * 返回键事件处理
     *
     * @return true 已处理
     */
    public boolean handleBackPress() {
        try {
            Timber.d("handleBackPress");
            if (MatchHighlightGifPreviewOverlay.isShowing()) {
                MatchHighlightGifPreviewOverlay.dismissCurrentAnimated();
                return true;
            }
            if (PIPManager.getInstance().onBackPressByTag(floatVideoTag)) {
                return true;
            }

            boolean isPlay = PIPManager.getInstance().isPlayingByTag(floatVideoTag);
            BaseVideoView videoView = PIPManager.getInstance().getVideoViewForTag(floatVideoTag);
            Timber.d("[onPausePressed]  isPlay=" + isPlay);
            if (isPlay && videoView != null) {
                videoView.pause();
                PIPManager.getInstance().releaseAndResetFloatVideo();
                PIPManager.getInstance().removeVideoViewIfExists(floatVideoTag);
            }


            // 动画模式下退出动画
            if (isAnimMode && agentWeb != null) {
                // The player has already been paused above, so leaving animation mode also ends
                // video playback.
                agentWeb.getUrlLoader().stopLoading();
                showContentMode();
                return true;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        Timber.d("主动退出页面");
        finish();
        return true;
    }

    public final void hideAnimLoading() {
        if (animLoadingLayout != null) {
            animLoadingLayout.setVisibility(View.GONE);
        }
    }

    public void hideDanmaku() {
        danmakuView.hide();
    }

    /**
     * Fades the collapsed toolbar in as the header collapses. The progress is |offset| / range:
     * with a range of 300 and an offset of -150, toolbarInfoLayout gets 0.5 and the content and
     * title get 0.5.
     */
    public void initAppBarListener() {
        // 监听 AppBarLayout
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int curveRadius = Math.abs(verticalOffset);
                int maxHeight = appBarLayout.getTotalScrollRange();
                // Skips the 0/0 case when nothing can scroll, which would otherwise give a NaN
                // alpha.
                if (curveRadius == 0 && maxHeight == 0) {
                    return;
                }
                float alpha = (float) curveRadius / maxHeight;       // 滑动的进度
                float alphaAssist = 1 - alpha;      // 滑动的进比例
                toolbarInfoLayout.setAlpha(alpha);  // 滑动时渐现
                contentLayout.setAlpha(alphaAssist);
                toolbarTitle.setAlpha(alphaAssist);
            }
        });
    }

    /**
     * Fills the top header: score, team names (falling back to "to be determined"), logos, and a
     * countdown for matches that have not started. It also sets up the live and animation buttons.
     * When the live button stays hidden and some floating player exists, that player is torn down.
     */
    public final void initMatchHeader() {
        timeText = findViewById(R.id.tv_time);
        ImageView homeLogoIV = findViewById(R.id.iv_home_logo);
        TextView homeNameTV = findViewById(R.id.tv_home_name);
        ImageView awayLogoIV = findViewById(R.id.iv_away_logo);
        TextView awayNameTV = findViewById(R.id.tv_away_name);
        scoreText = findViewById(R.id.tv_score);
        if (!ExampleUtil.isEmpty(matchEntry.homeScore)) {
            scoreText.setText(String.format("%s - %s", matchEntry.homeScore, matchEntry.awayScore));
        }

        ImageView topBgLogo = findViewById(R.id.top_match_bg_logo);
        if (2 == matchEntry.type) {
            topBgLogo.setImageResource(R.mipmap.ic_match_detail_bg_basketball);
        }

        // 未开始的比赛显示倒计时
        if (matchEntry.matchStatus.getCode() == 1 && !ExampleUtil.isEmpty(matchEntry.matchtime)) {
            //时分秒的显示
            timeText.setVisibility(View.GONE);
            countDownTimer.setVisibility(View.VISIBLE);
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            // "now" is formatted and parsed back with the same pattern, which drops milliseconds,
            // so the difference counts whole seconds.
            String now = TimeUtils.date2String(new Date(), formatter);

            String date = matchEntry.matchtime;
            // Only logged; the countdown below uses its own arithmetic.
            String diff = TimeUtils.getFitTimeSpan(date, now, formatter, 4);
            Timber.e("diff=" + diff);
            try {
                //日期格式化
                Date nowDate = formatter.parse(date);
                Date todayDate = formatter.parse(now);
                long diffLong = (nowDate.getTime() - todayDate.getTime());   //时间差异
                long days, hours, minutes, second;
                // Splits the gap into parts: 90061000 ms gives 1 day, 1 hour, 1 minute and 1
                // second. A start time already past gives negative parts.
                days = diffLong / (1000 * 60 * 60 * 24); //天数差

                //用毫秒数减去day对应的毫秒数(天数差*24小时*60分钟*60秒*1000毫秒/秒),剩下就是hours占用的毫秒数
                hours = (diffLong - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60); //小时差

                //用毫秒数减去day、hours对应的毫秒数,剩下就是minutes占用的毫秒数
                minutes = (diffLong - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60); //分钟差

                second = diffLong / 1000 - days * (24 * 60 * 60) - hours * (60 * 60) - minutes * 60; //秒钟差(总秒数-days影响的秒数-hours影响的秒数-影响的分钟的秒数)
                Timber.e("diffLong=" + diffLong);
                Timber.e("days=" + days);
                Timber.e("hours=" + hours);
                Timber.e("minutes=" + minutes);
                Timber.e("second=" + second);

                countDownTimer.setCountdown((int) days, (int) hours, (int) minutes, (int) second);
                countDownTimer.startTimer();

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(matchEntry.status_up_name);
        }
        if (!ExampleUtil.isEmpty(matchEntry.hteam_name)) {
            homeNameTV.setText(matchEntry.hteam_name);// 主队
        } else {
            homeNameTV.setText(getString(R.string.to_be_determined));// 待定
        }
        if (!ExampleUtil.isEmpty(matchEntry.ateam_name)) {
            awayNameTV.setText(matchEntry.ateam_name);// 客队
        } else {
            awayNameTV.setText(getString(R.string.to_be_determined));// 待定
        }
        XQ.loadCircleImageWithPlaceholder(this, matchEntry.hteam_logo, homeLogoIV, R.mipmap.ic_launcher_logo);
        XQ.loadCircleImageWithPlaceholder(this, matchEntry.ateam_logo, awayLogoIV, R.mipmap.ic_launcher_logo);


        TextView mLiveTV = findViewById(R.id.tv_live);
        // In replay mode with a real URL, the live button becomes a replay button with its icon.
        // Otherwise it is visible only when some stream can be played.
        if (!ExampleUtil.isEmpty(playbackUrl)) {
            if (!playbackUrl.equals("暂无")) {
                mLiveTV.setVisibility(View.VISIBLE);
                mLiveTV.setText(getString(R.string.play_it_back));
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_playback);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mLiveTV.setCompoundDrawables(drawable, null, null, null);
            }
        } else {
            if (getCanPlayLives().size() > 0) {
                mLiveTV.setVisibility(View.VISIBLE);
            }
        }
        //没有直播,且有悬浮窗
        if (mLiveTV.getVisibility() != View.VISIBLE &&
                PIPManager.getInstance().getFloatVideoView() != null) {
            Timber.d("有悬浮窗干掉");
            PIPManager.getInstance().pauseAll();
            PIPManager.getInstance().removeFloatView();
            PIPManager.getInstance().releaseAndResetFloatVideo();
        }

        //切换直播流
        mLiveTV.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Timber.e("点击视频直播：" + matchEntry.live_urls);

                // playLive's live branch finishes asynchronously, so the check below switches
                // modes only when this match's player was already playing; needSaveUrl makes
                // onDestroy save the replay URL for seeking.
                playLive(false);
                needSaveUrl = true;
                suspendView.setVisibility(View.VISIBLE);

                //视频模式
                if (PIPManager.getInstance().isPlayingByTag(floatVideoTag)) {
                    Timber.d("播放中,显示计分板");
                    showVideoMode();
                }
            }
        });


        TextView mAnimTV = findViewById(R.id.tv_anim);
        // 有动画直播且比赛不是未开始
        if (getAnimLiveNames().size() > 0 && matchEntry.matchStatus.getCode() != 1) {
            mAnimTV.setVisibility(View.VISIBLE);
            mAnimTV.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    Timber.e("点击动画直播：" + matchEntry.live_cartoon_url);
                    playAnimation();
                }
            });

        }
    }

    /**
     * 初始化标签页
     *
     * @param roomid
     */
    public final void initTabLayout(String roomid) {
        // Titles and fragments are appended in pairs, so a tab's position indexes both lists;
        // onTabChanged relies on this. Order: chat, count (if hascount), predict, data, lineups
        // (football with haslineup), information, live, index, and rank for NBA basketball.
        // tabFragments is a field and is cleared first, so a reload rebuilds both lists together.
        Timber.d("initTabLayout");
        // Clearing resets the fragment list for this call; the new Observable then replaces
        // positionEmitter.
        tabFragments.clear();
        List<String> titleList = new ArrayList<>();
        titleList.add(getResources().getString(R.string.chat));
        tabFragments.add(FragmentMatchChatList.newInstance(matchEntry, roomid));
        if (1 == matchEntry.hascount) {
            titleList.add(getResources().getString(R.string.count));
            tabFragments.add(FragmentMatchBasketballStat.newInstance(matchEntry));
        }
        titleList.add(getResources().getString(R.string.predict));
        tabFragments.add(FragmentBet.newInstance(matchEntry));

        if (matchEntry.type == 2) {
            titleList.add(getResources().getString(R.string.data));
            tabFragments.add(FragmentMatchBasketballData.newInstance(matchEntry));
        } else {
            titleList.add(getResources().getString(R.string.data));
            tabFragments.add(FragmentMatchFootballData.newInstance(matchEntry));
            if (1 == matchEntry.haslineup) {
                titleList.add(getResources().getString(R.string.lineups));
                tabFragments.add(FragmentMatchFootballLineup.newInstance(matchEntry));
            }
        }

        titleList.add(getResources().getString(R.string.information));
        tabFragments.add(FragmentTabInfomation.newInstance(matchEntry));

        titleList.add(getResources().getString(R.string.live));
        if (matchEntry.type == 2) {
            tabFragments.add(FragmentMatchBasketballLive.newInstance(matchEntry));
        } else {
            tabFragments.add(FragmentMatchFootballLive.newInstance(matchEntry));
        }

        // 结合 rxjava 使用来实现过滤
        Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> emitter) throws Throwable {
                        positionEmitter = emitter;
                    }
                })
                .throttleLast(500, TimeUnit.MILLISECONDS) // 每500毫秒最多发射一次
                .subscribeOn(Schedulers.io()) // 指定被观察者的线程为 IO 线程
                .observeOn(AndroidSchedulers.mainThread()) // 指定观察者的线程为主线程
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer position) throws Throwable {
                        Timber.e("fragment改变 position=" + position);
                        // 处理onPageSelected事件

                        onTabChanged(position);
                    }
                });


        // The index tab goes in after the throttle setup; titles and fragments are still added in
        // pairs, so positions stay aligned.
        titleList.add(getResources().getString(R.string.index));
        if (matchEntry.type == 2) {
            tabFragments.add(FragmentMatchBasketballNumber.newInstance(matchEntry));
        } else {
            tabFragments.add(FragmentMatchFootballNumber.newInstance(matchEntry));
        }

        // NBA
        if (matchEntry.type == 2 && matchEntry.name.equals("NBA")) {
            titleList.add(getResources().getString(R.string.rank_list));
            tabFragments.add(FragmentMatchBasketballRoll.newInstance(matchEntry));
        }


        ViewPager viewPager = findViewById(R.id.view_page);// viewpage
        SlidingTabLayout tabLayout = findViewById(R.id.video_tab_layout);// tablayout
        Timber.d("titleList=" + titleList);
        tabLayout.setViewPager(viewPager, getSupportFragmentManager(), titleList, tabFragments);// 绑定viewpage
        // Match type 3 hides the tab strip.
        if (matchType != 3) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }

        // Both page selection and tab clicks feed the same emitter; if both fire for one change,
        // the throttle passes one of them on.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                positionEmitter.onNext(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                positionEmitter.onNext(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

    }

    /**
     * Reloads the same match ids when another screen asks for fresh match detail.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void changeVedio(EventFreshMatchDetail event) {

        Timber.d("加载另外的比赛t=" + event);
        loadMatchDetail(matchType, matchId);

    }

    /**
     * 足球socket
     * 展示足球比分，状态信息
     * 展示足球当前时间
     *
     * @param event
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventFootBallOnline(EventPlayerOnline event) {
        Timber.d("收到足球直播事件 msgtype=1 event=" + event.toString());

        // 比赛id
        if (matchEntry != null && matchEntry.id == event.getMid()) {

            String[] hostscore = event.getScore().split("-");
            TextView tv = findViewById(R.id.match_score);
            if (hostscore.length > 1) {
                //直播中 才改变比分
                if (MatchStatus.MATCHING == matchEntry.matchStatus) {
                    if (tv != null) {
                        tv.setText(hostscore[0] + "-" + hostscore[1]);
                    }
                }
                if (toolbarHomeScore != null) {
                    toolbarHomeScore.setText(hostscore[0]);
                }
                if (toolbarAwayScore != null) {
                    toolbarAwayScore.setText(hostscore[1]);
                }
                if (scoreText != null) {
                    scoreText.setText(String.format("%s - %s", hostscore[0], hostscore[1]));
                }
            }
            if (timeText.getVisibility() == View.VISIBLE) {
                setMatchStatusText(event, timeText);
            }

            if (matchStatusText.getVisibility() == View.VISIBLE) {
                setMatchStatusText(event, matchStatusText);
                Timber.d("event.getTime()===================" + event.getTime());
                timeTextView.setText(event.getTime());
                if (!event.getTime().equals("00:00")) {
                    timeLineText.setVisibility(View.VISIBLE);
                    startBlinkAnimation(timeLineText);
                } else {
                    timeLineText.setVisibility(View.INVISIBLE);
                    timeLineText.clearAnimation();
                }
            } else {
                timeLineText.setVisibility(View.INVISIBLE);
                timeLineText.clearAnimation();
            }
        }
    }

    /**
     * @param event
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventMatchDataChange(EventMatchDataChange event) {
        // 数据变动
        Timber.d("收到比赛数据变动事件event=" + event);
        TextView tv = findViewById(R.id.match_score);
        if (matchEntry != null && (matchEntry.matchStatus != null && MatchStatus.MATCHING == matchEntry.matchStatus)) {
            if (tv != null) {
                tv.setText(event.homeScore + "-" + event.awayScore);
            }
        }
        if (toolbarHomeScore != null) {
            toolbarHomeScore.setText(event.homeScore);
        }
        if (toolbarAwayScore != null) {
            toolbarAwayScore.setText(event.awayScore);
        }
        if (scoreText != null) {
            scoreText.setText(String.format("%s - %s", event.homeScore, event.awayScore));
        }

    }

    // 初始化工具栏信息
    public void initToolbar() {

        toolbarHomeScore = findViewById(R.id.tv_toolbar_home_score);
        toolbarAwayScore = findViewById(R.id.tv_toolbar_away_score);
        TextView toolbarTimeTV = findViewById(R.id.tv_toolbar_time);
        ImageView toolbarHomeLogoIV = findViewById(R.id.iv_toolbar_home_logo);
        ImageView toolbarAwayLogoIV = findViewById(R.id.iv_toolbar_away_logo);
        //标题名称
        String leagueName = String.format("%s %s", matchEntry.name, TimeUtils.date2String(TimeUtils.string2Date(matchEntry.matchtime, "yyyy-MM-dd HH:mm:ss"), "HH:mm"));

        // 字符串
        String toolbarData = String.format("%s  %s", matchEntry.name, TimeUtils.date2String(TimeUtils.string2Date(matchEntry.matchtime, "yyyy-MM-dd HH:mm:ss"), "MM-dd HH:mm"));

        toolbarTimeTV.setText(leagueName);
        toolbarTitle.setText(toolbarData);//标题
        toolbarHomeScore.setText(matchEntry.homeScore);//主队比分
        toolbarAwayScore.setText(matchEntry.awayScore);//客队比分
        XQ.loadImage(this, matchEntry.hteam_logo, toolbarHomeLogoIV);//主队图标
        XQ.loadImage(this, matchEntry.ateam_logo, toolbarAwayLogoIV);//客队图标
    }

    /**
     * Closes this screen when another component posts EventFinishVideoActivity.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void finishVideoActivity(EventFinishVideoActivity event) {
        Timber.d("finishVideoActivity");
        finish();
    }

    /**
     * Request code 10000 is the chat's file chooser. A multi-file callback takes priority and goes
     * through handleFileChooserResult; otherwise the single-file callback gets the data URI, or
     * null on cancel, and is cleared.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000) {
            if (chatUtils.fileCallback == null && chatUtils.filesCallback == null) {
                return;
            }

            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (chatUtils.filesCallback != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else {
                if (chatUtils.fileCallback != null) {
                    chatUtils.fileCallback.onReceiveValue(result);
                    chatUtils.fileCallback = null;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // handleBackPress returns true on every path, so the back action is settled there.
        if (handleBackPress()) return;
        super.onBackPressed();
    }

    /**
     * Setup order matters. The RxBus registration and the Home watcher come first, the ids come
     * from the extras, the last floating stream is restored, then views, app-bar listener and
     * player container are prepared before the match is requested. A short Home press moves the
     * player into a floating window and finishes this screen unless this match already floats.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        activity = this;
        RxBus.get().register(this);

        httpConnect = new OkHttpConnect();
        httpConnect.setCallback(this);

        homeWatcher = new HomeWatcher(this);
        homeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {


            @Override
            public void onHomeLongPressed() {
                // 长按Home键按下后的处理逻辑
                Timber.e("onHomeLongPressed");
            }


            @Override
            public void onHomePressed() {
                // 短按Home键按下后的处理逻辑
                Timber.e("onHomePressed");
                if (PIPManager.getInstance().isShowingTag(floatVideoTag)) {
                    Timber.d("已经有悬浮窗了，不显示");
                } else {
                    Timber.d("没有悬浮窗了，开启");
                    startFloatWindow();
                    finish();
                }
            }
        });

        homeWatcher.startWatch();
        danmakuMessages = new ArrayList<>();

        Intent it = getIntent();
        matchType = it.getIntExtra("match_type", 0);
        matchId = it.getIntExtra("match_id", 0);
        liveName = it.getStringExtra("match_live_name");
        playbackUrl = it.getStringExtra("playback");
        Timber.e("比赛类型=" + matchType + "  比赛id=" + matchId + "  指定直播流名称=" + liveName);

        // A missing or malformed "live_url_item" is swallowed, leaving currentLiveUrl null until a
        // stream plays.
        try {
            // 保存正在播放的直播流
            String liveUrlItemJson = SPUtils.getInstance().getString("live_url_item");
            Timber.e("[来自悬浮播放] liveUrlItemJson=" + liveUrlItemJson);
            currentLiveUrl = JSON.parseObject(liveUrlItemJson, MatchEntry.LiveUrl.class);
        } catch (Exception e) {
        }

        initViews();
        initAppBarListener();

        initPlayerContainer();
        loadMatchDetail(matchType, matchId);
        // The page starts with the app bar locked; onTabChanged keeps it that way until
        // showContentMode clears the flag.
        isAnimMode = true;
        setAppBarScrollable(false);
        toolbarInfoLayout.setVisibility(View.GONE);
        toolbarInfoLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Converts counted seconds to whole minutes and reports five or more: 299 s gives 4 and
     * nothing is sent, 300 s gives 5 and it is reported. It then releases the web view,
     * unregisters from RxBus, stops the countdown, saves the replay URL if asked, closes the
     * socket, and takes the danmaku view off a player that PIPManager may keep after this activity
     * is gone.
     */
    @Override
    public void onDestroy() {
        int sum = playbackSeconds / 60;
        if (sum >= 5) {
            Timber.e("大于五分钟上传");
            httpConnect.reportMissionWatch(sum);
        } else {
            Timber.e("时间不够不上传sum=" + sum);
        }
        Timber.d("销毁视频页=" + this + " -> onDestroy");
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }


        RxBus.get().unregister(this);

        countDownTimer.stopTimer();
        if (needSaveUrl) {
            SPUtils.getInstance().put("sp_url", playbackUrl);
        }
        closeWebSocket();
        MyVideoView floatVideoView = PIPManager.getInstance().getVideoViewForTag(floatVideoTag);
        if (floatVideoView != null) {
            if (danmakuView != null) {
                floatVideoView.removeView(danmakuView);
                danmakuView.release();
                danmakuView = null;
            }
        } else {
            Timber.e("哈哈");
        }
        super.onDestroy();
    }

    /**
     * Keeps every non-empty chat message and adds it to the danmaku overlay when one exists.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void onEventMainThread(EventChatMessage event) {
        if (!ExampleUtil.isEmpty(event.message)) {
            danmakuMessages.add(event.message);
            if (danmakuView != null) {
                danmakuView.addDanmaku(event.message, event.color);
            }
        }
    }

    /**
     * Back goes to handleBackPress; all other keys keep their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Timber.d("onkeydown keyCode=" + keyCode + "  event=" + event);

        if (KeyEvent.KEYCODE_BACK == keyCode) {
            Timber.d("按了返回键");
            if (handleBackPress()) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);


    }

    @Override
    public void onPause() {

        // Stops the watch counter, so background time is not counted.
        handler.removeCallbacks(timerRunnable);
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }

        super.onPause();

    }

    /**
     * Restarts the watch counter and, when PIPManager still holds this match's player, brings it
     * back into the page. A player already in the container is just resumed. Otherwise the player
     * is detached, given a new controller labelled with the saved "LIVE_NAME", has the danmaku
     * view re-attached for live streams, and is resumed and replayed. Returning from a share
     * restores canShowFloat.
     */
    @Override
    public void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
        // Removing before posting keeps a single one-second chain even when onResume runs twice
        // without onPause.
        handler.removeCallbacks(timerRunnable);
        handler.postDelayed(timerRunnable, 1000);

        // 已有对应的播放器时重新挂载
        MyVideoView mMyVideoView = PIPManager.getInstance().getVideoViewForTag(floatVideoTag);
        if (mMyVideoView != null) {
            // The floating window is removed first, so the same view is not shown both floating
            // and in the page.
            PIPManager.getInstance().removeFloatView();
            Timber.d("onResume mPlayerContainer.getChildCount()=" + playerContainer.getChildCount());
            // A child in the container means the player never left the page, so the rebuild below
            // is skipped.
            if (playerContainer.getChildCount() > 0) {
                mMyVideoView.resume();
                return;
            }
            Utils.removeViewFormParent(mMyVideoView);
            setPlayerBackground();
            showVideoMode();
            setAppBarScrollable(false);
            VideoController mVideoController = new VideoController(this);
            boolean showFullScreen = ExampleUtil.isEmpty(playbackUrl);
            Timber.d("onResume getDefinitionName=" + getDefinitionName());
            currentLiveUrl = JSON.parseObject(SharedPreferencesUtil.getStringWithDefault(XQ.getApplication(), "CUR_LIVEURL", ""), MatchEntry.LiveUrl.class);
            mVideoController.setupControls("", showFullScreen,
                    SharedPreferencesUtil.getStringWithDefault(XQ.getApplication(), "LIVE_NAME", ""),
                    new VideoLiveBottomControlView.changeDefinitionLisen() {
                        @Override
                        public void onDefinitionClick(View v) {
                            Timber.e("onDefinitionChanged");

                            // 弹出选择插件
                            showDefinitionPopup(v);
                        }
                    }, new VideoLiveBottomControlView.SwitchDanmakuListen() {
                        @Override
                        public void onDanmakuToggle(boolean isChecked) {
                            isDanmakuOn = isChecked;
                            SharedPreferencesUtil.putBoolean(XQ.getApplication(), "IS_OPEN_DANMAKU", isDanmakuOn);
                            if (isDanmakuOn) {
                                showDanmaku();
                            } else {
                                hideDanmaku();
                            }
                        }
                    }, null);
            mMyVideoView.setVideoController(mVideoController);
            if (danmakuView != null) {
                if (danmakuView.getParent() != null) {
                    if (danmakuView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) danmakuView.getParent()).removeView(danmakuView);
                    }
                }
                mVideoController.removeView(danmakuView);


                Timber.d("[onResume] mMyDanmakuView不为空，移除");
            } else {
                Timber.d("[onResume] mMyDanmakuView为空，新建");
                danmakuView = new MyDanmakuView(this);

            }
            Timber.d("[onResume] mMyDanmakuView=" + danmakuView.toString());
            mVideoController.setPlayState(BaseVideoView.STATE_PLAYING);
            // showFullScreen is true only without a replay URL, so the danmaku overlay is attached
            // for live streams only.
            if (showFullScreen) {
                mVideoController.addControlComponent(danmakuView);
            }
            playerContainer.addView(mMyVideoView);
            // Reread because another screen may have changed the danmaku switch while this one was
            // paused.
            isDanmakuOn = SharedPreferencesUtil.getBooleanWithDefault(XQ.getApplication(), "IS_OPEN_DANMAKU", true);
            boolean playing = mMyVideoView.isPlaying();
            if (!playing) {
                mMyVideoView.resume();
            }
            if (isDanmakuOn) {
                showDanmaku();
                try {
                    mMyVideoView.replay(false);
                    Timber.d("[onResume] isPlay=" + playing);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                Timber.d("[onResume] 弹幕打开状态");
            } else {
                hideDanmaku();
                try {
                    mMyVideoView.replay(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Timber.d("[onResume] 弹幕关闭状态");

            }


        }

        Timber.d("[onResume]");

        if (isShared) {
            Timber.d("分享返回，恢复浮窗");
            isShared = false;
            canShowFloat = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.d("[onStart]");
    }

    @Override
    public void onStop() {
        super.onStop();
        Timber.d("[onStop]");
    }

    /**
     * Binds the views used by the mode switches and wires the back, cast, share and PIP buttons.
     * The danmaku view is created first because every later show and hide call uses it. The chat
     * bubble is set up only when ChatUtils.isEnabled() is false; otherwise the chat bar's parent
     * is hidden.
     */
    private void initViews() {
        // 播放view
        danmakuView = new MyDanmakuView(this);
        isDanmakuOn = SharedPreferencesUtil.getBooleanWithDefault(XQ.getApplication(), "IS_OPEN_DANMAKU", true);
        appBar = findViewById(R.id.app_bar);
        toolbarInfoLayout = findViewById(R.id.ll_toolbar_info);
        contentRoot = findViewById(R.id.rl_container);
        titleLayout = findViewById(R.id.layout_title);
        countDownTimer = findViewById(R.id.timerView);
        liveUrlsLayout = findViewById(R.id.ll_play_lives);

        loadingImage = findViewById(R.id.iv_loading);
        contentLayout = findViewById(R.id.layout_content);
        toolbarTitle = findViewById(R.id.toolbar_title);
        matchInfoRoot = findViewById(R.id.root_match_info);
        animLayout = findViewById(R.id.layout_anim);
        animWebContainer = findViewById(R.id.wv_anim);
        animLoadingLayout = findViewById(R.id.app_anim_loading);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                handleBackPress();
            }
        });
        suspendView = findViewById(R.id.iv_suppend);
        suspendView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // In replay mode the cast button passes the replay URL to ActivityLinkTv, or shows
                // a toast for "暂无". For live streams it needs a current stream with a mirrorUrl
                // and passes that URL after UrlUtils replaces its host.
                if (!ExampleUtil.isEmpty(playbackUrl)) {
                   if(!playbackUrl.equals("暂无")){
                       ActivityLinkTv.showThrottledToast(playbackUrl);
                   } else {
                       ToastUtils.showLong(getString(R.string.app_i18n_0145));
                   }
                } else {
                    if (currentLiveUrl == null) {
                        ToastUtils.showLong(getString(R.string.app_i18n_0144));
                        return;
                    }
                    if (TextUtils.isEmpty(currentLiveUrl.mirrorUrl)) {
                        ToastUtils.showLong(getString(R.string.app_i18n_0145));
                        return;
                    }

                    ActivityLinkTv.showThrottledToast(UrlUtils.Companion.replaceHostWithStreamHost(currentLiveUrl.mirrorUrl));
                }


            }
        });
        findViewById(R.id.iv_more).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                shareApp();
            }
        });

        pipView = findViewById(R.id.iv_pip);
        pipView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Floats right away when the overlay permission is held; otherwise the three-way
                // dialog offers an in-app float, a system permission request or cancel.
                if (XXPermissions.isGranted(XQ.getApplication(), "android.permission.SYSTEM_ALERT_WINDOW")) {
                    startFloatWindow();
                } else {
                    showFloatPermissionDialog();
                }
            }
        });

        boolean ads = ChatUtils.isEnabled();
        if (ads) {
            // 隐藏弹幕发送弹幕
            RelativeLayout root = findViewById(R.id.new_chat_root_id);
            ((View) root.getParent()).setVisibility(View.GONE);
        } else {
            initChatBubble();
        }

    }

    /**
     * Builds the PIPManager key from the match id, so match 123 uses "pip123" and a later screen
     * for the same match finds the same player.
     */
    private void initPlayerContainer() {
        floatVideoTag = "pip" + matchId;
        Timber.e(hashCode() + "=activity 浮动视频tag=" + floatVideoTag);
        playerContainer = findViewById(R.id.player_container);
    }

    /**
     * Bottom sheet offering three choices. Deny still starts the in-app floating player; allow
     * asks for the overlay permission and floats only when every requested permission is granted;
     * cancel just closes. canShowFloat is false while the request is pending.
     */
    private void showFloatPermissionDialog() {
        permissionDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);//Dialog定义
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_system_float_perm, null);

        //默认BottomSheetDialog的背景为白色,这里要设置透明
        View parent = permissionDialog.findViewById(R.id.design_bottom_sheet);
        // The sheet background is made transparent only when that view is found.
        if (parent != null) {
            parent.setBackgroundResource(android.R.color.transparent);
        }
        view.findViewById(R.id.btn_deny).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                permissionDialog.dismiss();//Dialog取消
                Timber.d("应用内悬浮窗");
                startFloatWindow();
            }
        });
        view.findViewById(R.id.btn_allow).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                permissionDialog.dismiss();//Dialog取消
                Timber.d("系统悬浮窗");
                canShowFloat = false;
                // 申请系统权限
                XXPermissions.with(activity)
                        .permission("android.permission.SYSTEM_ALERT_WINDOW")
                        .request(new OnPermissionCallback() {


                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    startFloatWindow();
                                } else {
                                    ToastUtils.showLong(getString(R.string.app_i18n_0149));
                                }
                                canShowFloat = true;
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                ToastUtils.showLong(getString(R.string.app_i18n_0149));
                                canShowFloat = true;
                            }
                        });
            }
        });
        view.findViewById(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                permissionDialog.dismiss();
            }
        });
        permissionDialog.setContentView(view);
        permissionDialog.show();
    }

    public final void animateVsButton() {
    }

    /**
     * 点击清晰度按钮弹出选择
     */
    private void showDefinitionPopup(View mIv) {

        View popupView = LayoutInflater.from(this).inflate(R.layout.item_popview, null, false);

        // 创建 PopupWindow 对象，指定宽度和高度
        List<String> liveLevelItems = getCanPlayLives();
        if (liveLevelItems.size() <= 1) {
            return;
        }


        livePopup = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        LinearLayout llPopContent = (LinearLayout) popupView.findViewById(R.id.ll_pop_content);
        for (int i = 0; i < liveLevelItems.size(); i++) {
            TextView tv = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = 10;
            tv.setLayoutParams(params);
            tv.setText(liveLevelItems.get(i));
            tv.setTextColor(Color.WHITE);
            int levelIndex = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    liveName = liveLevelItems.get(levelIndex);
                    SPUtils.getInstance().put("match_live_name", liveLevelItems.get(levelIndex), true);
                    SharedPreferencesUtil.putString(XQ.getApplication(), "LIVE_NAME", liveLevelItems.get(levelIndex));
                    Timber.e("开始切换清晰度 mPlayLiveUrlName=" + liveName);
                    if (!ExampleUtil.isEmpty(liveLevelItems.get(levelIndex))) {
                        TextView textView = (TextView) mIv;
                        textView.setText(liveLevelItems.get(levelIndex));
                        playLive(true);

                    }
                    livePopup.dismiss();
                }
            });
            llPopContent.addView(tv);
        }

        livePopup.setAnimationStyle(R.style.FragmentDialogAnimation);//动画
        livePopup.setTouchable(true);
        livePopup.setTouchInterceptor(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // A background drawable together with a focusable window lets a tap outside dismiss the
        // popup.
        livePopup.setBackgroundDrawable(new ColorDrawable(0x00000000)); //点击其他地方消失


        // A y offset of -200 places the list over the anchor rather than below it.
        livePopup.showAsDropDown(mIv, 0, -200);

    }

    public void addDanmakuWithDrawable(View v) {
        danmakuView.addDrawableDanmaku();
    }


    /** The match id a schedule or history row carries in its first column; 0 when it has none. */
    public static int parseMatchId(List<String> row) {
        // A null or empty row, a null first cell, or text that is not an integer gives 0; for
        // example [" 42 ", ...] gives 42 and ["abc"] gives 0.
        if (row == null || row.isEmpty() || row.get(0) == null) {
            return 0;
        }
        try {
            // trim() lets padded cells such as " 42 " parse.
            return Integer.parseInt(row.get(0).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Loads the match on screen again. */
    public final void refreshCurrent() {
        loadMatchDetail(matchType, matchId);
    }

    /** The chat room's gift card (with onlyBubble, its bubble tab alone) in a bottom sheet. */
    public final void showComposePanel(boolean onlyBubble) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        ComposeView view = new ComposeView(this);
        // dialog::dismiss lets the Compose content close the sheet itself.
        ComposeUtil.INSTANCE.setGiftContent(view, dialog::dismiss, onlyBubble, this);
        dialog.setContentView(view);
        dialog.show();
    }

    /** The chat room's choice card (bubbles, gifts, greeting) in a bottom sheet. */
    public final void openComposePanel() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        ComposeView view = new ComposeView(this);
        ComposeUtil.INSTANCE.setBubbleContent(view, dialog::dismiss);
        dialog.setContentView(view);
        dialog.show();
    }

    /** Where the last touch went down: the private chat's long-press menu opens there. */
    public final Point touchPoint = new Point();
    /** The private chat's send button was pressed (PrivateChattingFragment sets it). */
    public boolean privateChatSending;

    /**
     * Setter for privateChatSending.
     */
    public void setPrivateChatSending(boolean sending) {
        privateChatSending = sending;
    }

    /**
     * Records raw screen coordinates on each ACTION_DOWN before normal dispatch, whichever view
     * then handles the touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchPoint.set((int) ev.getRawX(), (int) ev.getRawY());
        }
        return super.dispatchTouchEvent(ev);
    }
}
