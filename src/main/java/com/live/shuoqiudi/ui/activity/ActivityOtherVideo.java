/*
 * Shows one match's chat list in a pager and, two seconds after opening, checks the match's live
 * stream lines over HTTP on an io thread, then plays the first reachable one. The player is a
 * video view that PIPManager keeps under a tag built from the match id. The same view moves
 * between this page's player container and a floating window: onPause floats it while it plays,
 * and setupFloatPlayer and onResume take it back. Match type, id, the last played line and a JSON
 * copy of the match data pass between page instances through SPUtils preferences. Sharing and
 * system permission requests switch automatic floating off while the user is away. Back handling
 * goes through exitPage, which finishes this page and opens the main activity.
 */
package com.live.shuoqiudi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hwangjr.rxbus.RxBus;
import com.just.agentweb.AgentWeb;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.dkplayer.PIPManager;
import com.live.shuoqiudi.dkplayer.Utils;
import com.live.shuoqiudi.dkplayer.controller.VideoController;
import com.live.shuoqiudi.dkplayer.controller.VideoLiveBottomControlView;
import com.live.shuoqiudi.entity.EntryMatchOther;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.RespAppShare;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.ui.fragment.FragmentBase;
import com.live.shuoqiudi.ui.fragment.FragmentMatchChatList;
import com.live.shuoqiudi.utils.AppManagerXQ;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.UrlUtils;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.utils.share2.Share2;
import com.live.shuoqiudi.widget.MyVideoView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Holds view references and playback state for one match. floatVideoTag connects this page to its
 * PIPManager video view, so onCreate must read matchId before setupFloatPlayer builds the tag.
 */
public class ActivityOtherVideo extends ActivityBase {
    private ImageView retryView;
    private View rootContainer;
    private View titleLayout;
    private ProgressBar progressBar;
    private ImageView loadingView;
    /**
     * Set to true by showPlayerLayout and to false by hidePlayerLayout.
     */
    private boolean fullScreen;
    /**
     * exitPage stops the web loader and stays on the page only while this flag is set and agentWeb
     * exists; hidePlayerLayout clears the flag.
     */
    private boolean agentWebMode;
    private TextView titleView;
    private FrameLayout playerContainer;
    private AgentWeb agentWeb;
    /**
     * onCreate reads this and matchId from the match_type and match_id preferences, which
     * launchActivity and moveToFloatWindow write; a missing key gives 0.
     */
    private int matchType;
    private int matchId;
    /**
     * Line name the user picked or that was stored in preferences; when it is empty, playLiveUrl
     * takes the first reachable line instead of a named one.
     */
    private String liveName;

    /**
     * Pages of the ViewPager, shared by the adapter and by handleFragmentSelected, which indexes
     * it by page position; it holds one chat fragment when matchData exists and is empty
     * otherwise.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private View suspendView;
    private View pipView;
    /**
     * Key for this match's video view in PIPManager, built as "pip" plus matchId, so match 123
     * gives "pip123".
     */
    private String floatVideoTag;
    /**
     * Line being played, or the one restored from preferences in onCreate; the suspend button
     * reads its URL, and playLiveUrl compares against it to decide whether to reload the stream.
     */
    private EntryMatchOther.DataBean.DataListBean.LiveUrlsBean liveUrl;

    /**
     * 是否自动检查浮窗权限
     */
    private boolean autoFloatEnabled = true;
    /**
     * Permission sheet built by buildPermissionSheet; its button handlers dismiss it through this
     * field.
     */
    private BottomSheetDialog bottomSheet;
    /**
     * Set when the share sheet opens; onResume clears it once and turns automatic floating back
     * on.
     */
    private boolean shareReturning = false;
    private long lastTime = 0L;
    private EntryMatchOther.DataBean.DataListBean matchData;
    private View matchInfoView;
    /**
     * Reference to this activity, used as the Context inside anonymous listeners and Rx callbacks.
     */
    private Activity activity;
    /**
     * Two-second auto-play timer from initPageContent; onDestroy disposes it so playLiveUrl cannot
     * run on a destroyed page.
     */
    private Disposable autoPlayDisposable;

    /**
     * Binds views and click handlers; must run after setContentView and before showPlayerLayout or
     * hidePlayerLayout, which change the visibility of the views stored here.
     */
    private void initViews() {
        rootContainer = findViewById(R.id.rl_container);
        titleLayout = findViewById(R.id.layout_title);
        progressBar = findViewById(R.id.progress);
        retryView = findViewById(R.id.iv_retry);
        loadingView = findViewById(R.id.iv_loading);

        titleView = findViewById(R.id.toolbar_title);
        matchInfoView = findViewById(R.id.root_match_info);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitPage();
            }
        });

        suspendView = findViewById(R.id.iv_suppend);
        suspendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before anything has been played or restored there is no line, and a line may
                // carry an empty URL; each case shows its own toast instead of passing nothing on.
                if (liveUrl == null) {
                    ToastUtils.showLong(getString(R.string.app_i18n_0144));
                    return;
                }
                if (TextUtils.isEmpty(liveUrl.getUrl())) {
                    ToastUtils.showLong(getString(R.string.app_i18n_0145));
                    return;
                }
                // Passes the line URL, with its host replaced by the stream host through UrlUtils,
                // to ActivityLinkTv.showThrottledToast.
                ActivityLinkTv.showThrottledToast(UrlUtils.Companion.replaceHostWithStreamHost(liveUrl.getUrl()));
            }
        });

        findViewById(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareLive();
            }
        });

        pipView = findViewById(R.id.iv_pip);
        pipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With overlay permission the player floats at once; without it, a bottom sheet
                // lets the user choose an in-app float, a system permission request or cancel.
                boolean hasPerm = XXPermissions.isGranted(XQ.getApplication(), Permission.SYSTEM_ALERT_WINDOW);
                if (hasPerm) {
                    moveToFloatWindow();
                } else {
                    buildPermissionSheet();
                }
            }
        });
    }


    /**
     * Static entry point that needs no Context: it starts the page from AppManagerXQ's top
     * activity with NEW_TASK and CLEAR_TOP. Type and id are written with SPUtils' commit flag so
     * onCreate can read them. live_url_item is removed so a line saved by an earlier float is not
     * restored. The match data travels as the serializable extra OTHER_LIVA.
     */
    public static void launchActivity(int matchType, int matchId, EntryMatchOther.DataBean.DataListBean data) {
        SPUtils.getInstance().put("match_type", matchType, true);
        SPUtils.getInstance().put("match_id", matchId, true);
        SPUtils.getInstance().remove("live_url_item", true);
        Activity top = AppManagerXQ.getInstance().getTopActivity();
        Intent intent = new Intent(top, ActivityOtherVideo.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("OTHER_LIVA", data);
        Timber.d("launch");
        Timber.d("launch=" + (data == null ? "null" : data.toString()));
        top.startActivity(intent);
    }

    /**
     * 根据接口请求到的结果进行判断,如果是0,就不进入自动播放流程
     */
    private void autoPlayIfOnline() {
        // Starts playLiveUrl only when at least one line has status 1, then stops scanning. For
        // example, statuses [0, 2] never call it, while [2, 1] calls it once; playLiveUrl then
        // probes every line whose status is not 0.
        if (matchData != null) {
            for (EntryMatchOther.DataBean.DataListBean.LiveUrlsBean liveUrlsBean : matchData.getLive_urls()) {
                if (1 == liveUrlsBean.getStatus()) {
                    //有正常的播放流,尝试播放
                    playLiveUrl();
                    return;
                }
            }
        }
    }

    /**
     * 检测直播流是否连接
     */
    private boolean checkStreamAvailable(String urlStr) throws Exception {
        // Blocks until the server answers, so it must be called off the main thread; playLiveUrl
        // calls it inside the io-scheduled map. It returns true only for HTTP 200. Any other code
        // reads the error body, if there is one, just for the log and returns false.
        URL url = new URL(urlStr);
        // The header values match those in buildHeaders, so the probe sends the same request
        // headers the player uses.
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:85.0) Gecko/20100101 Firefox/85.0");
        conn.setRequestProperty("Accept", "*/*");
        conn.setRequestProperty("Accept-Language", "zh,zh-TW;q=0.8,en-US;q=0.5,en;q=0.3");
        conn.setRequestProperty("Referer", "https://player.huminbird.cn/");
        try {
            int code = conn.getResponseCode();
            Timber.e("#检测直播流连接的状态# 直播连接=%s 状态码=%s", urlStr, code);
            if (code == 200) {
                return true;
            }
            InputStream errorStream = conn.getErrorStream();
            if (errorStream == null) {
                return false;
            }
            BufferedReader in = new BufferedReader(new InputStreamReader(errorStream));
            StringBuilder sb = new StringBuilder();
            try {
                String line;
                while ((line = in.readLine()) != null) {
                    sb = sb.append(line);
                }
            } finally {
                in.close();
            }
            Timber.e("#检测直播流连接的状态# " + String.format(getString(R.string.app_i18n_0147), code, sb));
            return false;
        } finally {
            // Runs on every exit, including an exception from getResponseCode, so the connection
            // is closed in each case.
            conn.disconnect();
        }
    }

    /**
     * Turns any exception from the probe, for example a malformed URL or a failed connection, into
     * false. This lets playLiveUrl move on to the next line instead of ending its Rx chain with an
     * error.
     */
    private boolean probeStream(String urlStr) {
        try {
            return checkStreamAvailable(urlStr);
        } catch (Exception e) {
            Timber.e(e, "#检测直播流连接的状态# 直播连接=%s", urlStr);
            return false;
        }
    }

    /**
     * 查询动画线路名称
     */
    private List<String> getAnimeLineNames() {
        // Collects, in list order, every line whose name contains 动画, whatever its status; null
        // entries are skipped.
        List<String> names = new ArrayList<>();
        if (matchData != null) {
            for (int j = 0; j < matchData.getLive_urls().size(); j++) {
                EntryMatchOther.DataBean.DataListBean.LiveUrlsBean liveUrlsBean = matchData.getLive_urls().get(j);
                if (liveUrlsBean != null && liveUrlsBean.getName().contains("动画")) {
                    names.add(liveUrlsBean.getName());
                }
            }
        }
        return names;
    }

    /**
     * 查询不是动画线路名称
     */
    private List<String> getNormalLineNames() {
        // Collects lines whose name lacks 动画 and whose status is exactly 1. For example, [("A",1),
        // ("B",0), ("C 动画",1)] gives ["A"]. showLinePopup uses the list as menu entries, and the
        // auto-play timer uses its size as a gate.
        List<String> names = new ArrayList<>();
        if (matchData != null) {
            for (int j = 0; j < matchData.getLive_urls().size(); j++) {
                EntryMatchOther.DataBean.DataListBean.LiveUrlsBean liveUrlsBean = matchData.getLive_urls().get(j);
                if (liveUrlsBean != null && !liveUrlsBean.getName().contains("动画")) {
                    if (1 == liveUrlsBean.getStatus()) {
                        names.add(liveUrlsBean.getName());
                    }
                }
            }
        }
        return names;
    }

    /**
     * A stored liveName wins. Otherwise the loop keeps overwriting, so the last line with a
     * non-zero status and a non-empty name is used: [("A",1), ("B",2), ("C",0)] gives "B". With no
     * match data or no such line it is an empty string.
     */
    private String getDefaultLineName() {
        String name = "";
        if (!ExampleUtil.isEmpty(liveName)) {
            name = liveName;
        } else {
            if (matchData != null) {
                for (EntryMatchOther.DataBean.DataListBean.LiveUrlsBean liveUrlsBean : matchData.getLive_urls()) {
                    if (liveUrlsBean.getStatus() != 0 && !ExampleUtil.isEmpty(liveUrlsBean.getName())) {
                        name = liveUrlsBean.getName();
                    }
                }
            }
        }
        return name;
    }

    /**
     * 展示线路选择菜单
     */
    private void showLinePopup(View parent) {
        // The menu lists only the status-1 lines from getNormalLineNames. With one line or none
        // there is nothing to switch to, so it returns without showing anything; the layout is
        // inflated before that check.
        List<String> textList = getNormalLineNames();
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_popview, null, false);
        if (textList.size() <= 1) return;
        PopupWindow popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout llPopContent = contentView.findViewById(R.id.ll_pop_content);
        for (int i = 0; i < textList.size(); i++) {
            //数据和view
            TextView tv = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = 10;
            tv.setLayoutParams(params);
            tv.setText(textList.get(i));
            tv.setTextColor(Color.WHITE);
            int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Timber.e("开始切换清晰度");
                    // Picking an entry stores the name and reruns playLiveUrl, which then probes
                    // only lines with that exact name. The anchor's label is set at once, before
                    // the probe result arrives, so parent must be a TextView.
                    liveName = textList.get(finalI);
                    playLiveUrl();
                    ((TextView) parent).setText(textList.get(finalI));
                    popWindow.dismiss();
                }
            });
            llPopContent.addView(tv);
        }
        //动画效果
        popWindow.setAnimationStyle(R.style.FragmentDialogAnimation);

        popWindow.setTouchable(true);
        popWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        //背景要使用透明，否则会有一些黑色的阴影
        popWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Drops the menu from the anchor, moved up by 200 pixels so it sits over the bottom
        // controls rather than below them.
        popWindow.showAsDropDown(parent, 0, -200);
    }

    /**
     * 初始化聊天列表页面
     */
    private void setupViewPager() {
        // Builds a MatchEntry from the match's sports type and id and adds a single chat page with
        // the argument "0".
        if (matchData != null) {
            MatchEntry matchEntry = new MatchEntry();
            matchEntry.type = matchData.getSports_type();
            matchEntry.id = matchData.getId();
            fragmentList.add(FragmentMatchChatList.newInstance(matchEntry, "0"));
        }
        //创建被观察者
        ObservableOnSubscribe<Integer> ob = new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Throwable {
                emitter = e;
            }
        };
        Observable
                .create(ob)
                .throttleLast(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer i) throws Throwable {
                        Timber.e("fragment改变 position=" + i);
                        handleFragmentSelected(i);
                    }
                });

        ViewPager viewPage = findViewById(R.id.view_page);
        InnerPagerAdapter adapter = new InnerPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPage.setAdapter(adapter);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Sends the position to the throttled stream rather than handling it here, so fast
                // swipes result in one handleFragmentSelected call.
                emitter.onNext(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private ObservableEmitter<Integer> emitter;

    /**
     * Calls onSelected on pages that extend FragmentBase and makes the title fully opaque when the
     * chat page is selected.
     */
    private void handleFragmentSelected(int position) {
        Fragment fragment = fragmentList.get(position);
        Timber.d("选中" + position + "  fragment=" + fragment);
        if (fragment instanceof FragmentBase) {
            ((FragmentBase) fragment).onSelected();
        }
        if (fragment instanceof FragmentMatchChatList) {
            titleView.setAlpha(1.0f);
        }
    }

    /**
     * Formats cname with "%s", so a null cname is shown as the text "null"; nothing changes
     * without match data.
     */
    public void setTitleText() {
        if (matchData != null) {
            String title = String.format("%s", matchData.getCname());
            titleView.setText(title);
        }
    }

    /**
     * Builds the tag, then checks whether a floating window is showing this match's video. If so,
     * the view gets a new controller, leaves the float window, and passes its player and play
     * states to the controller so the controls match the running playback before the view joins
     * the container. This controller's line and danmaku listeners do nothing.
     */
    private void setupFloatPlayer() {
        //设置浮动窗口
        floatVideoTag = "pip" + matchId;
        Timber.e(this.hashCode() + "=activity 浮动视频tag=" + floatVideoTag);
        playerContainer = findViewById(R.id.player_container);
        VideoController controller = new VideoController(this);
        controller.setupControls(
                "",
                true,
                getDefaultLineName(),
                new VideoLiveBottomControlView.changeDefinitionLisen() {
                    @Override
                    public void onDefinitionClick(View v) {
                    }
                },
                new VideoLiveBottomControlView.SwitchDanmakuListen() {
                    @Override
                    public void onDanmakuToggle(boolean onOff) {

                    }
                },
                null
        );
        boolean showing = PIPManager.getInstance().isShowingTag(floatVideoTag);
        if (showing) {
            //如果根据视频的tag显示存在
            MyVideoView videoView = PIPManager.getInstance().getVideoViewForTag(floatVideoTag);
            videoView.setVideoController(controller);
            PIPManager.getInstance().removeFloatView();
            controller.setPlayerState(videoView.getCurrentPlayerState());
            controller.setPlayState(videoView.getCurrentPlayState());
            playerContainer.addView(videoView);
        }
    }

    @Override
    public void onBackPressed() {
        // exitPage decides the back action first; super runs only when it reports the event as
        // unhandled.
        if (exitPage()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Reads everything from preferences and the intent before building views, because
        // setupFloatPlayer needs matchId and liveName. Match data comes from the intent extra, or
        // else from the live_data JSON that moveToFloatWindow saves. liveUrl comes from
        // live_url_item, which launchActivity clears. Any parse error is ignored, leaving
        // matchData or liveUrl null, and later code checks matchData before using it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_video);
        activity = this;
        RxBus.get().register(this);
        matchType = SPUtils.getInstance().getInt("match_type", 0);
        matchId = SPUtils.getInstance().getInt("match_id", 0);
        liveName = SPUtils.getInstance().getString("match_live_name");
        Timber.e("比赛类型=" + matchType + "  比赛id=" + matchId + "  指定直播流名称=" + liveName);
        try {
            String live_url_item = SPUtils.getInstance().getString("live_url_item");
            matchData = (EntryMatchOther.DataBean.DataListBean) getIntent().getSerializableExtra("OTHER_LIVA");
            if (matchData == null) {
                matchData = JSON.parseObject(SPUtils.getInstance().getString("live_data"), EntryMatchOther.DataBean.DataListBean.class);
            }
            Timber.e("[来自悬浮播放] liveUrlItemJson=" + live_url_item);
            liveUrl = JSON.parseObject(live_url_item, EntryMatchOther.DataBean.DataListBean.LiveUrlsBean.class);
        } catch (Exception e) {

        }
        // Order matters: views first, then setupFloatPlayer sets floatVideoTag and
        // playerContainer, which initPageContent and showPlayerLayout use.
        initViews();
        setupFloatPlayer();
        checkLoginAndInit(matchType, matchId);
    }

    @Override
    public void onDestroy() {
        Timber.d("销毁视频页=" + this + " -> onDestroy");
        // Stops the pending auto-play timer, passes destroy to the web view, and unregisters from
        // RxBus to match the register call in onCreate.
        if (autoPlayDisposable != null) {
            autoPlayDisposable.dispose();
        }
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Timber.d("onkeydown keyCode=" + keyCode + "  event=" + event);
        // The back key is consumed whenever exitPage reports it handled; other keys go to the
        // default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (exitPage()) return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
        // Leaving the page while this match's video plays moves it to a floating window, unless a
        // share or permission flow has turned automatic floating off.
        boolean isPlay = PIPManager.getInstance().isPlayingByTag(floatVideoTag);
        Timber.d("[onPause]  isPlay=" + isPlay);
        if (isPlay && autoFloatEnabled) {
            moveToFloatWindow();
        }
    }

    @Override
    protected void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
        // Takes back this match's video view when it exists and the container is empty; a
        // non-empty container means the view is already attached by setupFloatPlayer or
        // playLiveUrl. The new controller uses the application context, shows no line name, opens
        // the line menu, and is marked as playing before any state is read.
        BaseVideoView videoView = PIPManager.getInstance().getVideoViewForTag(floatVideoTag);
        if (videoView != null) {
            Timber.d("onResume mPlayerContainer.getChildCount()=" + playerContainer.getChildCount());
            if (playerContainer.getChildCount() > 0) {
                return;
            }
            //显示
            Utils.removeViewFormParent(videoView);
            playerContainer.setBackgroundColor(Color.parseColor("#000000"));
            showPlayerLayout();
            VideoController controller = new VideoController(getApplicationContext());
            controller.setupControls(
                    "",
                    false,
                    null
                    , new VideoLiveBottomControlView.changeDefinitionLisen() {
                        @Override
                        public void onDefinitionClick(View view) {
                            Timber.e("onDefinitionChanged");
                            showLinePopup(view);
                        }
                    }
                    , new VideoLiveBottomControlView.SwitchDanmakuListen() {
                        @Override
                        public void onDanmakuToggle(boolean onOff) {

                        }
                    }
                    , null
            );
            videoView.setVideoController(controller);
            playerContainer.addView(videoView);
            controller.setPlayState(VideoView.STATE_PLAYING);
        }
        Timber.d("[onResume]");

        // 从分享返回时：开启自动悬浮
        if (shareReturning) {
            Timber.d("分享返回，恢复浮窗");
            shareReturning = false;
            autoFloatEnabled = true;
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
     * Pages for the chat ViewPager. POSITION_NONE makes every data change rebuild the pages. The
     * empty destroyItem skips the superclass's detach, so a fragment scrolled out of range stays
     * attached.
     */
    private class InnerPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;
        List<String> titles = new ArrayList<>();

        public InnerPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }


    /**
     * 播放直播流
     */
    private void playLiveUrl() {
        // The line list is scanned on an io thread, and each line with status 0 is skipped.
        // Without liveName, the first line whose probe returns true wins; with liveName, only
        // lines with that exact name are probed. Probes run one after another, so the wait adds
        // up. For example, with lines [A status 0, B status 1 failing, C status 1 answering 200]
        // and no name, C is played. If no line passes, the Maybe is empty and nothing is played.
        Flowable.just(matchData.getLive_urls())
                .subscribeOn(Schedulers.io())
                .flatMapMaybe(new Function<List<EntryMatchOther.DataBean.DataListBean.LiveUrlsBean>, Maybe<EntryMatchOther.DataBean.DataListBean.LiveUrlsBean>>() {
                    @Override
                    public Maybe<EntryMatchOther.DataBean.DataListBean.LiveUrlsBean> apply(List<EntryMatchOther.DataBean.DataListBean.LiveUrlsBean> liveUrlsBeans) throws Throwable {
                        for (EntryMatchOther.DataBean.DataListBean.LiveUrlsBean liveUrlsBean : liveUrlsBeans) {
                            if (liveUrlsBean.getStatus() == 0) {
                                //不进行检测,不可可连接的
                                continue;
                            }
                            if (TextUtils.isEmpty(liveName)) {
                                //没有指定播放流
                                boolean canPlay = probeStream(liveUrlsBean.getUrl());
                                if (canPlay) {
                                    return Maybe.just(liveUrlsBean);
                                }
                            } else {
                                Timber.d("指定清晰度播放");
                                //指定了播放流
                                if (liveName.equals(liveUrlsBean.getName())) {
                                    boolean canPlay = probeStream(liveUrlsBean.getUrl());
                                    if (canPlay) {
                                        return Maybe.just(liveUrlsBean);
                                    }
                                }
                            }
                        }
                        return Maybe.empty();
                    }
                })
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EntryMatchOther.DataBean.DataListBean.LiveUrlsBean>() {
                    @Override
                    public void accept(EntryMatchOther.DataBean.DataListBean.LiveUrlsBean liveUrlsBean) throws Throwable {
                        Timber.d("可播放 item=" + liveUrlsBean);
                        if (liveUrlsBean == null) {
                            // 不可连接
                            Timber.d("直播流item 为空");
                            return;
                        }
                        //设置页面背景色为黑色,所有的状态切换必须黑色,
                        playerContainer.setBackgroundColor(Color.parseColor("#000000"));
                        //全屏,有展示动画,使用黑色过渡,
                        showPlayerLayout();
                        // The old URL is kept before liveUrl is replaced so the reuse branch can
                        // tell whether the stream changed.
                        String previousUrl = liveUrl == null ? null : liveUrl.getUrl();
                        liveUrl = liveUrlsBean;
                        // When PIPManager has no view for this tag, one is created under the tag,
                        // given a controller showing the chosen line name, added to the container
                        // and pointed at the URL with the same headers as the probe.
                        MyVideoView videoView = PIPManager.getInstance().getVideoViewForTag(floatVideoTag);
                        if (videoView == null) {
                            //为空,新的视频控制器
                            videoView = PIPManager.getInstance().createVideoView(floatVideoTag);
                            VideoController controller = new VideoController(activity);
                            controller.setupControls(
                                    "",
                                    true,
                                    liveUrlsBean.getName(),
                                    new VideoLiveBottomControlView.changeDefinitionLisen() {
                                        @Override
                                        public void onDefinitionClick(View v) {
                                            showLinePopup(v);
                                            Timber.e("onDefinitionChanged");

                                        }
                                    },
                                    new VideoLiveBottomControlView.SwitchDanmakuListen() {
                                        @Override
                                        public void onDanmakuToggle(boolean onOff) {

                                        }
                                    },
                                    null
                            );
                            videoView.setVideoController(controller);//设置控制器，如需定制可继承VideoController
                            playerContainer.addView(videoView);
                            String ext = MimeTypeMap.getFileExtensionFromUrl(liveUrl.getUrl());
                            Timber.d("ext=" + ext);
                            if (ext.equals("flv")) {
                                videoView.setUrl(liveUrl.getUrl(), buildHeaders());
                            } else {
                                videoView.setUrl(liveUrl.getUrl(), buildHeaders());
                            }
                        } else {
                            //显示
                            Timber.d("不为空，直接添加 mFloatVideoTag=" + floatVideoTag);
                            // An existing view may still sit in the float window or the container,
                            // so it is detached first. It is released and given the new URL only
                            // when the URL differs, so picking the line that is already playing
                            // keeps the current playback.
                            Utils.removeViewFormParent(videoView);
                            if (!TextUtils.equals(previousUrl, liveUrl.getUrl())) {
                                videoView.release();
                                videoView.setUrl(liveUrl.getUrl(), buildHeaders());
                            }
                            VideoController controller = new VideoController(activity);
                            controller.setupControls(
                                    "",
                                    true,
                                    null
                                    ,
                                    new VideoLiveBottomControlView.changeDefinitionLisen() {
                                        @Override
                                        public void onDefinitionClick(View v) {
                                            Timber.e("onDefinitionChanged");
                                            showLinePopup(v);
                                        }
                                    },
                                    new VideoLiveBottomControlView.SwitchDanmakuListen() {
                                        @Override
                                        public void onDanmakuToggle(boolean onOff) {

                                        }
                                    },
                                    null
                            );
                            controller.setPlayState(VideoView.STATE_PLAYING);
                            videoView.setVideoController(controller);//设置控制器，如需定制可继承VideoController
                            playerContainer.addView(videoView);
                        }

                        // Only a view that is not playing is started. If PIPManager holds a
                        // different floating video, it is removed and released so only one stream
                        // plays. If the floating video is this view, the method returns and leaves
                        // it as it is.
                        if (videoView.isPlaying()) {
                            Timber.d("还原");
                        } else {
                            Timber.d("开始播放视频");
                            videoView.start();
                            if (PIPManager.getInstance().getFloatVideoView() != null) {
                                if (videoView == PIPManager.getInstance().getFloatVideoView()) {
                                    return;
                                }
                                Timber.d("已经有悬浮窗");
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
                        // Only errors from the chain itself reach here, since probeStream turns
                        // probe failures into false; the toast is shown near the top of the screen
                        // and the progress bar is hidden.
                        Timber.e(throwable, "播放直播流异常:");
                        String toastMsg = getString(R.string.app_i18n_0148);
                        Toast toast = Toast.makeText(getApplicationContext(), toastMsg, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP, 0, 250);
                        toast.show();
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Returns a new map on each call, so callers can change it freely; the values match the probe
     * request in checkStreamAvailable.
     */
    private Map<String, String> buildHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:85.0) Gecko/20100101 Firefox/85.0");
        map.put("Accept", "*/*");
        map.put("Accept-Language", "zh,zh-TW;q=0.8,en-US;q=0.5,en;q=0.3");
        map.put("Referer", "https://player.huminbird.cn/");
        return map;
    }


    /**
     * 返回true表示已处理返回事件
     */
    public boolean exitPage() {
        // Steps in order: if PIPManager handles back for this tag, that is all. A playing video is
        // then paused, the float video released and the tagged view removed, so nothing keeps
        // playing after the page closes. In web mode, loading stops and the page returns to its
        // non-player layout and stays open. Otherwise the main activity opens with the login state
        // and this page finishes. An exception is printed and falls through to leaving the page.
        // Every path returns true.
        try {
            if (PIPManager.getInstance().onBackPressByTag(floatVideoTag)) {
                return true;
            }
            boolean isPlay = PIPManager.getInstance().isPlayingByTag(floatVideoTag);
            BaseVideoView videoView = PIPManager.getInstance().getVideoViewForTag(floatVideoTag);
            Timber.d("[onPausePressed]  isPlay=" + isPlay);
            if (isPlay) {
                if (videoView != null) {
                    videoView.pause();
                    PIPManager.getInstance().releaseAndResetFloatVideo();
                    PIPManager.getInstance().removeVideoViewIfExists(floatVideoTag);
                }
            }

            if (agentWebMode) {
                if (agentWeb != null) {
                    agentWeb.getUrlLoader().stopLoading();
                    hidePlayerLayout();
                    return true;
                }
            }
        } catch (Exception e) {
            // 捕获所有可能的异常情况
            e.printStackTrace(); // 输出异常信息到控制台
        }
        Timber.d("主动退出页面");
        MainActivity.startMainActivity(ActivityOtherVideo.this, ServiceXQ.getInstance().isLoggedIn());
        finish();
        return true;
    }

    /**
     * Undoes showPlayerLayout, and also shows the title bar and clears web mode; match info, the
     * suspend button and the float button are hidden.
     */
    public void hidePlayerLayout() {
        agentWebMode = false;
        fullScreen = false;
        rootContainer.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.GONE);
        playerContainer.setVisibility(View.GONE);
        matchInfoView.setVisibility(View.GONE);
        suspendView.setVisibility(View.GONE);
        pipView.setVisibility(View.GONE);
    }

    /**
     * 显示播放控制层,同时隐藏其余的层
     */
    private void showPlayerLayout() {
        // Hides the page content and shows the player, match info, the suspend button and the
        // float button. The title bar's own visibility is left unchanged.
        fullScreen = true;
        rootContainer.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        playerContainer.setVisibility(View.VISIBLE);
        matchInfoView.setVisibility(View.VISIBLE);
        suspendView.setVisibility(View.VISIBLE);
        pipView.setVisibility(View.VISIBLE);
    }


    /**
     * 初始化页面
     */
    private void checkLoginAndInit(int matchType, int matchId) {
        // Reads the logged-in user's token and id when a user exists, then runs initPageContent
        // whether or not anyone is logged in.
        String token = null;
        int uid = 0;
        if (ServiceXQ.getInstance().getLoginUser() != null) {
            token = ServiceXQ.getInstance().getLoginUser().token;
            uid = ServiceXQ.getInstance().getLoginUser().id;
        }
        initPageContent();
    }


    /**
     * 页面内容初始化
     */
    private void initPageContent() {
        // Fills in the title, the chat pager and the match header, then starts the auto-play
        // timer.
        setTitleText();
        setupViewPager();
        bindTitle();

        //延时两秒自动播放
        autoPlayDisposable = Observable
                .timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        Timber.d("[自动播放] aLong=" + aLong);
                        // With a stored line name, play starts only if at least one status-1 line
                        // without 动画 exists; without a name, autoPlayIfOnline decides.
                        if (!TextUtils.isEmpty(liveName)) {
                            Timber.d("自动播放 mPlayLiveUrlName=" + liveName);
                            if (getNormalLineNames().size() > 0) {
                                playLiveUrl();
                            }
                        } else {
                            autoPlayIfOnline();
                        }
                    }
                });
        // A video already playing under this tag, as when the page reopens from the float window,
        // gets the player layout at once instead of after the timer.
        if (PIPManager.getInstance().isPlayingByTag(floatVideoTag)) {
            Timber.d("在播放种,显示计分板");
            showPlayerLayout();
        }
    }


    /**
     * Closes any loading dialog and fetches the share text. On success, automatic floating is
     * switched off and shareReturning is set, so the onPause caused by the system share sheet does
     * not float the player, and onResume switches it back on. The shared text is share_txt and
     * share_url joined by two spaces; a failure shows a toast.
     */
    private void shareLive() {
        XQ.dismissLoadingOnUiThread();
        ApiLoader.getAppShareText()
                .subscribe(
                        new Consumer<RespAppShare>() {
                            @Override
                            public void accept(RespAppShare respAppShare) throws Throwable {
                                XQ.dismissLoadingDialog();
                                // 分享期间关闭自动悬浮
                                autoFloatEnabled = false;
                                shareReturning = true;
                                new Share2.Builder(activity)
                                        .setContentType("text/plain")
                                        .setTextContent(respAppShare.share_txt + "  " + respAppShare.share_url)
                                        .setTitle(respAppShare.share_txt)
                                        .build()
                                        .shareBySystem();
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                XQ.dismissLoadingDialog();
                                Timber.e(throwable, "分享异常");
                                ToastUtils.showLong(getString(R.string.app_i18n_0146));
                            }
                        }
                );


    }

    /**
     * Builds the permission sheet. The null check covers the sheet's internal container not being
     * found, which is made transparent when it is. Deny floats inside the app without the system
     * permission. Allow switches automatic floating off while the system settings screen is open
     * so onPause does not float the player, then requests the permission. Both callbacks switch
     * automatic floating back on; only a full grant floats the player.
     */
    private void buildPermissionSheet() {
        bottomSheet = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        LayoutInflater factory = LayoutInflater.from(activity);
        View view = factory.inflate(R.layout.layout_system_float_perm, null);
        FrameLayout bottomSheetInternal = bottomSheet.findViewById(R.id.design_bottom_sheet);
        if (null != bottomSheetInternal) {
            bottomSheetInternal.setBackgroundResource(android.R.color.transparent);
        }
        view.findViewById(R.id.btn_deny).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheet.dismiss();
                //不启用系统悬浮窗
                Timber.d("应用内悬浮窗");
                moveToFloatWindow();
            }
        });
        view.findViewById(R.id.btn_allow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheet.dismiss();
                Timber.d("系统悬浮窗");
                autoFloatEnabled = false;
                XXPermissions.with(activity)
                        .permission(Permission.SYSTEM_ALERT_WINDOW)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    moveToFloatWindow();
                                } else {
                                    ToastUtils.showLong(getString(R.string.app_i18n_0149));
                                }
                                autoFloatEnabled = true;
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                ToastUtils.showLong(getString(R.string.app_i18n_0149));
                                autoFloatEnabled = true;
                            }
                        });
            }
        });
        view.findViewById(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheet.dismiss();
            }
        });

        bottomSheet.setContentView(view);
        bottomSheet.show();
    }

    /**
     * 移动到浮窗
     */
    public void moveToFloatWindow() {
        // Saves type, id, the current line and the match data as JSON in preferences so a new
        // instance can rebuild itself in onCreate. It registers this class with PIPManager, starts
        // the float for this tag, and restores the non-player layout.
        SPUtils.getInstance().put("match_type", matchType);
        SPUtils.getInstance().put("match_id", matchId);
        SPUtils.getInstance().put("live_url_item", JSON.toJSONString(liveUrl));
        SPUtils.getInstance().put("live_data", JSON.toJSONString(matchData));
        playerContainer.setBackgroundColor(Color.parseColor("#000000"));
        PIPManager.getInstance().setFloatClass(ActivityOtherVideo.class);
        PIPManager.getInstance().startFloatVideo(floatVideoTag);
        hidePlayerLayout();
    }

    private void bindTitle() {
        TextView cNameView = findViewById(R.id.tv_cnname);
        TextView tvTitle = findViewById(R.id.tv_title);
        if (matchData != null) {
            // Shows the text after the first "VS"; e.g. "A VS B" gives " B", trimmed to "B" in
            // tv_title but kept as " B" in tv_title2. A title without "VS" is shown whole.
            String[] split = matchData.getTitle().split("VS");
            String afterVs = split.length > 1 ? split[1] : matchData.getTitle();
            // cname goes to tv_cnname; the two title views get the text after "VS", one trimmed
            // and one as it is.
            cNameView.setText(this.matchData.getCname());
            tvTitle.setText(afterVs.trim());
            TextView tvTitle2 = findViewById(R.id.tv_title2);
            tvTitle2.setText(afterVs);
        }
    }
}
