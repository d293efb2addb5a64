/*
 * Shows the prediction board for one match: it fetches a BetBean for the MatchEntry passed in its
 * arguments, fills up to four option sections (rq, dx, sf, jq) plus a list of dashen entries, and
 * lets a logged-in user stake an amount through a bottom popup. Every reload goes through
 * onRefresh, which is reached from pull-to-refresh, setupRefresh, a login event, a pankou event
 * over RxBus and a successful bet. Each successful response replaces betData and userBalance and
 * re-attaches the option click handlers so they read the latest response. Opening either popup
 * dims the activity window, and each close path restores it.
 */
package com.live.shuoqiudi.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.BetBean;
import com.live.shuoqiudi.entity.BetType;
import com.live.shuoqiudi.entity.EntryInformationDetail;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.event.EventLoginSuccess;
import com.live.shuoqiudi.event.EventPankou;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.ui.activity.ActivityLoginByPwd;
import com.live.shuoqiudi.ui.activity.MyActivityNew;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.ViewTool;
import com.live.shuoqiudi.utils.XQ;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.functions.Consumer;

import java.math.BigDecimal;

import timber.log.Timber;

/**
 * Acts as its own refresh listener, so the pull gesture and the programmatic calls share one load
 * path. onCreate reads the MatchEntry that every request depends on. The first load is started
 * from onInitView only after initView, because the response handler writes straight into the bound
 * views.
 */
public class FragmentBet extends FragmentBase implements
        OnRefreshListener {
    /**
     * Slide-up animations for the two popups; each moves the content from one parent height below
     * to its resting place in 200 ms. ruleAnimation is built once with the cached rule popup,
     * while betAnimation is built again for every bet popup.
     */
    public TranslateAnimation ruleAnimation, betAnimation;
    public TextView playIntroText;
    public ImageView playIntroIcon;
    /**
     * Containers for the four sections, switched between VISIBLE and GONE by the response handler
     * and updateBetData; fatherContent receives one inflated row per dashen entry and is cleared
     * before each rebuild.
     */
    public LinearLayout rqItem, totalItem, sfItem, jqItem, fatherContent;
    /**
     * Views of the rq section: title and status, the two option names, the stake the user already
     * placed (casted) with its divider (mid line), participant counts, and the progress labels
     * whose layout weights show each side's share of the section's sumAmount.
     */
    public TextView rqTitle, rqStatus, rqHomeName, rqAwayName, rqHomeCasted, homeMidLine, awayMidLine, rqAwayCasted, homePeopleNum, awayPeopleNum, homeProgress, awayProgress;
    /**
     * The dx section uses the same roles as rq; its home row carries the big option and its away
     * row the small one.
     */
    public TextView dxBetTitle, dxBetStatus, dxHomeName, dxAwayName, dxHomeCasted, dxMidLine, dxAwayMidLine, dxAwayCasted, dxPeopleNum, dxAwayPeopleNum, dxHomeProgress, dxAwayProgress;
    /**
     * The sf section adds a middle (draw) option; its draw views are shown only when the sf bet
     * list has three entries.
     */
    public TextView sfTitle, sfBetStatus, sfHomeName, sfAwayName, sfDrawName, sfCasted, sfDrawMidLine, sfAwayMidLine, sfDrawCasted, sfAwayCasted, sfPeopleNum, sfMidLine, sfMidPeopleNum, sfAwayPeopleNum, sfHomeProgress, sfMidProgress, sfAwayProgress;

    /**
     * Shown in the middle slot when the sf bet list has fewer than three entries, and hidden when
     * it has three.
     */
    public ImageView sfMidView;
    /**
     * The jq section mirrors rq and dx; its home and away rows carry the big and small values.
     */
    public TextView jqBetTitle, jqBetStatus, jqHomeName, jqAwayName, jqHomeCasted, jqAwayCasted, jqMidLine, jqAwayMidLine, jqPeopleNum, jqAwayPeopleNum, jqHomeProgress, jqAwayProgress;

    /**
     * Tap targets that each open the bet popup for one option; their listeners are replaced on
     * every successful load so they capture the newest response.
     */
    public LinearLayout homeQrLayout,awayQrLayout,dxHomeLayout,dxAwayLayout,drawLayout,sfHomeLayout,sfAwayLayout,godBetLayout,jqHomeLayout,jqAwayLayout;
    /**
     * rulePopupView and betPopupView are the content views of the two popups; emptyView is the
     * no-data placeholder.
     */
    public View rulePopupView, betPopupView, emptyView;
    /**
     * rulePopup is built on first use and then reused; betPopup is replaced by a new instance each
     * time showBetPopup runs, and the close handlers act on whatever this field holds.
     */
    public PopupWindow rulePopup, betPopup;
    /**
     * balanceText shows the balance when logged in or, when logged out, a login prompt that opens
     * the login screen on tap.
     */
    public TextView balanceText, predictionText;
    /**
     * Balance from the last successful response; the bet popup displays it and refuses stakes
     * above it.
     */
    public int userBalance;

    /**
     * Last successful response. It stays null until the first load succeeds, and the error handler
     * shows the empty view only while it is still null.
     */
    public BetBean betData;
    /**
     * Bundle key under which newInstance stores the MatchEntry and onCreate reads it back.
     */
    public static final String ENTRY_ARG = "entry";
    /**
     * Looked up again on each setupRefresh call; it can still be null when an RxBus event arrives
     * early, and onRefresh accepts a null layout.
     */
    public SmartRefreshLayout refreshLayout;
    /**
     * Match whose type and id key every request; null when the argument is missing or unreadable,
     * in which case onRefresh only ends the refresh.
     */
    public MatchEntry matchEntry;

    /**
     * Finds the refresh layout, starts a load at once and then registers this fragment for pull
     * gestures. It runs on view setup, after login and after a successful bet, so each of those
     * reloads the whole board; a missing layout skips both the load and the registration.
     */
    private void setupRefresh() {
        refreshLayout = findView(R.id.smart_refresh);
        if (refreshLayout != null) {
            // 触发自动刷新
            onRefresh(refreshLayout);
            // 设置刷新回调
            refreshLayout.setOnRefreshListener(this);
        }
    }
    // 窗口变暗
    private void dimWindow() {
        // Dims the whole activity window behind an open popup by lowering the window alpha; the
        // change takes effect only because the modified attributes are written back with
        // setAttributes.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f; // 窗口透明度
        getActivity().getWindow().setAttributes(lp);
    }

    // 恢复窗口亮度
    private void restoreWindow() {
        // Undoes dimWindow. Close handlers call it and the dismiss listeners call it again, which
        // is harmless because it only sets alpha back to fully opaque.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1.0f; // 完全不透明
        getActivity().getWindow().setAttributes(lp);
    }

    public FragmentBet() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with the match stored as a Serializable argument, so the framework can
     * recreate it with the same match; onCreate reads it back under ENTRY_ARG.
     */
    public static FragmentBet newInstance(@NonNull MatchEntry entry) {

        Bundle args = new Bundle();
        args.putSerializable(ENTRY_ARG, entry);
        FragmentBet fragment = new FragmentBet();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on the main thread when a login succeeds, so the balance, stakes and option handlers
     * are fetched and rebuilt for the now logged-in session.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventLoginSuccess(EventLoginSuccess event) {
        Timber.e("收到登录成功消息");
        setupRefresh();
    }
    /**
     * Reloads the board on every EventPankou so odds and totals stay current; it passes the stored
     * refresh layout, which may be null, and onRefresh handles that.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventWsUpdatePankou(EventPankou event) {
        Timber.d("收到盘口变化事件 msgtype=3 event=" + event.toString());
        onRefresh(refreshLayout);
        Timber.d("可见");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription lives as long as the fragment instance rather than its view, and is
        // removed in onDestroy.
        RxBus.get().register(this);
        try {
            if (getArguments() != null) {
                // A missing key yields null and a value of another type throws ClassCastException;
                // the exception is printed and matchEntry stays null, so later loads do nothing.
                matchEntry = (MatchEntry) getArguments().getSerializable(ENTRY_ARG);
                Timber.e("直播tab=" + XQ.toJson(matchEntry));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_match_bet, container, false);
    }

    /**
     * Views must be bound before the first load, because the response handler writes into them
     * directly.
     */
    @Override
    public void onInitView() {
        initView();
        setupRefresh();
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, ending RxBus delivery to this fragment.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * Only logs; the RxBus subscription stays active until onDestroy.
     */
    @Override
    public void onDestroyView() {
        Timber.d("取消实时刷新直播数据");
        super.onDestroyView();
    }

    /**
     * Binds every view field and sets the static labels and click handlers; it reads no match
     * data, so it can run before any response arrives.
     */
    private void initView() {
        emptyView = findView(R.id.ll_empty);
        TextView bcdsxdText = findView(R.id.tv_bcdsxd);
        playIntroText = findView(R.id.tv_introduction_play);
        playIntroIcon = findView(R.id.iv_introduction_play);

        // Labels are set through FanYiUtils.translate with a key and a string resource as the
        // second argument; most visible labels in this class follow this pattern.
        playIntroText.setText(FanYiUtils.translate("match_playWay", getString(R.string.app_i18n_0320)));
        balanceText = findView(R.id.my_yinlang_value);
        rqItem = findView(R.id.rq_item);
        totalItem = findView(R.id.total_item);
        sfItem = findView(R.id.sf_item);
        jqItem = findView(R.id.jq_item);
        fatherContent = findView(R.id.father_content);
        predictionText = findView(R.id.my_yuce);
        godBetLayout = findView(R.id.ll_god_bet);
        // These children are looked up inside rqItem, so generic ids such as bet_title resolve
        // within that container; the other sections use fragment-wide ids that carry their own
        // prefixes.
        rqTitle = rqItem.findViewById(R.id.bet_title);
        rqStatus = rqItem.findViewById(R.id.bet_status);
        rqHomeName = rqItem.findViewById(R.id.home_name);
        rqAwayName = rqItem.findViewById(R.id.away_name);
        rqHomeCasted = rqItem.findViewById(R.id.home_tv_casted);
        rqAwayCasted = rqItem.findViewById(R.id.tv_away_casted);
        homeMidLine = rqItem.findViewById(R.id.tv_mid_line);
        awayMidLine = rqItem.findViewById(R.id.tv_away_mid_line);
        homePeopleNum = rqItem.findViewById(R.id.tv_people_num);
        awayPeopleNum = rqItem.findViewById(R.id.tv_away_people_num);
        homeProgress = rqItem.findViewById(R.id.tv_home_progress);
        awayProgress = rqItem.findViewById(R.id.tv_away_progress);
        // The rq tap targets are found from the fragment root, unlike the rq labels above.
        homeQrLayout = findView(R.id.qr_ll_home);
        awayQrLayout = findView(R.id.qr_ll_away);

        dxBetTitle = findView(R.id.dx_bet_title);
        dxBetStatus = findView(R.id.dx_bet_status);
        dxHomeName = findView(R.id.dx_home_name);
        dxAwayName = findView(R.id.dx_away_name);
        dxHomeCasted = findView(R.id.dx_home_tv_casted);
        dxAwayCasted = findView(R.id.dx_tv_away_casted);
        dxMidLine = findView(R.id.dx_tv_mid_line);
        dxAwayMidLine = findView(R.id.dx_tv_away_mid_line);
        dxPeopleNum = findView(R.id.dx_tv_people_num);
        dxAwayPeopleNum = findView(R.id.dx_tv_away_people_num);
        dxHomeProgress = findView(R.id.dx_tv_home_progress);
        dxAwayProgress = findView(R.id.dx_tv_away_progress);
        dxHomeLayout = findView(R.id.dx_ll_home);
        dxAwayLayout = findView(R.id.dx_ll_away);

        sfTitle = findView(R.id.sf_ll_title);
        sfBetStatus = findView(R.id.sf_bet_status);
        sfHomeName = findView(R.id.sf_home_name);
        sfAwayName = findView(R.id.sf_away_name);
        sfDrawName = findView(R.id.sf_ping_name);
        sfCasted = findView(R.id.sf_tv_casted);
        sfDrawCasted = findView(R.id.sf_tv_ping_casted);
        sfAwayCasted = findView(R.id.sf_tv_away_casted);
        sfMidLine = findView(R.id.sf_tv_mid_line);
        sfDrawMidLine = findView(R.id.sf_tv_ping_mid_line);
        sfAwayMidLine = findView(R.id.sf_tv_away_mid_line);
        sfPeopleNum = findView(R.id.sf_tv_people_num);
        sfMidPeopleNum = findView(R.id.sf_tv_mid_people_num);
        sfAwayPeopleNum = findView(R.id.sf_tv_away_people_num);
        sfHomeProgress = findView(R.id.sf_tv_home_progress);
        sfMidProgress = findView(R.id.sf_tv_mid_progress);
        sfAwayProgress = findView(R.id.sf_tv_away_progress);
        drawLayout = findView(R.id.ll_ping);
        sfHomeLayout = findView(R.id.sf_ll_home);
        sfAwayLayout = findView(R.id.sf_ll_away);
        sfMidView = findView(R.id.sf_dx_mid_view);

        jqBetTitle = findView(R.id.jq_bet_title);
        jqBetStatus = findView(R.id.jq_bet_status);
        jqHomeName = findView(R.id.jq_home_name);
        jqAwayName = findView(R.id.jq_away_name);
        jqHomeCasted = findView(R.id.jq_home_tv_casted);
        jqAwayCasted = findView(R.id.jq_tv_away_casted);
        jqMidLine = findView(R.id.jq_tv_mid_line);
        jqAwayMidLine = findView(R.id.jq_tv_away_mid_line);
        jqPeopleNum = findView(R.id.jq_tv_people_num);
        jqAwayPeopleNum = findView(R.id.jq_tv_away_people_num);
        jqHomeProgress = findView(R.id.jq_tv_home_progress);
        jqAwayProgress = findView(R.id.jq_tv_away_progress);
        jqHomeLayout = findView(R.id.jq_ll_home);
        jqAwayLayout = findView(R.id.jq_ll_away);

        //翻译
        ((TextView)emptyView.findViewById(R.id.tv_empty)).setText(FanYiUtils.translate("match_noData", getString(R.string.app_i18n_0321)));
        ((TextView) jqItem.findViewById(R.id.jq_bet_title)).setText(FanYiUtils.translate("match_nocsitg", getString(R.string.app_i18n_0322)));
        predictionText.setText(FanYiUtils.translate("match_myPrediction", getString(R.string.my_prediction)));
        sfTitle.setText(FanYiUtils.translate("match_tootg", getString(R.string.app_i18n_0323)));
        // This label may be absent from the layout, hence the null check before setting its text.
        if (bcdsxdText != null) {
            bcdsxdText.setText(FanYiUtils.translate("match_tggpao", getString(R.string.app_i18n_0324)));
        }

        // The intro text and its icon both open the rule popup and then dim the window; the
        // popup's dismiss listener undoes the dimming.
        playIntroText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRulePopup();
                dimWindow();
            }
        });
        playIntroIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRulePopup();
                dimWindow();
            }
        });
        // Logged-in users go to the user/myforecast page; others are sent to the login screen.
        predictionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(ServiceXQ.getInstance().isLoggedIn()) {
                    MyActivityNew.launch("user/myforecast", null);
                } else {
                    ActivityLoginByPwd.startLoginNew();
                }
            }
        });
    }
    /**
     * Loads the board for matchEntry. Success fills the views, rebinds the option handlers and
     * rebuilds the dashen list; failure ends the refresh and shows the empty view only if nothing
     * loaded before. A null layout is accepted because the RxBus callers pass the stored field.
     */
    @Override
    public void onRefresh(RefreshLayout layout) {
        // Without a match there is nothing to request, but a running refresh animation still has
        // to be ended.
        if (matchEntry == null) {
            if (layout != null) {
                layout.finishRefresh();
            }
            return;
        }
        // The request is keyed by match type and id; the same type also selects the status rules
        // in getBetStatusHint.
        ApiLoader.getForecast(matchEntry.type, matchEntry.id)
                .subscribe(new Consumer<BetBean>() {
                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void accept(BetBean data) throws Throwable {
                        // Hidden first so a successful load after an earlier failure clears the
                        // placeholder; it is shown again below when rq is missing.
                        emptyView.setVisibility(View.GONE);
                        if (layout != null) {
                            layout.finishRefresh();
                        }
                        // Stored before any view work, so the error handler can tell that data has
                        // arrived at least once.
                        betData = data;
                        // A response without rq counts as having no board at all: every section
                        // and the dashen block are hidden, even if dx, sf or jq are present.
                        if (data.getData().getRq() == null) {
                            rqItem.setVisibility(View.GONE);
                            totalItem.setVisibility(View.GONE);
                            sfItem.setVisibility(View.GONE);
                            jqItem.setVisibility(View.GONE);
                            godBetLayout.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            // A null dashenBet leaves the block with whatever visibility it had;
                            // an empty list hides it.
                            if (data.getData().getDashenBet() != null) {
                                if (data.getData().getDashenBet().size() > 0) {
                                    godBetLayout.setVisibility(View.VISIBLE);
                                } else {
                                    godBetLayout.setVisibility(View.GONE);
                                }
                            }

                            // Cached even when logged out, since the bet popup reads this field.
                            userBalance = data.getData().getUserBalance();
                            // When logged out the balance view becomes a login link; the click
                            // listener is attached only in this branch.
                            if(ServiceXQ.getInstance().isLoggedIn()) {
                                balanceText.setText(data.getData().getUserBalance() + "");
                            } else {
                                balanceText.setText(FanYiUtils.translate("match_goLogin", getString(R.string.to_login)));
                                balanceText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ActivityLoginByPwd.startLoginNew();
                                    }
                                });
                            }
                            // The listener captures this response's data, so a click uses the odds
                            // of the load that set it; the next load replaces the listener.
                            homeQrLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(ServiceXQ.getInstance().isLoggedIn()){
                                        String title = "";
                                        // The title depends on the sign of the line at pankou
                                        // index 1: positive uses one prefix with the value,
                                        // negative the other prefix with its absolute value, zero
                                        // the level label. With a line of -0.5 the text shows 0.5
                                        // after the second prefix, followed by the home value from
                                        // index 0.
                                        if ((Double) data.getData().getRq().getPankou().get(1) > 0) {
                                            title = getString(R.string.app_i18n_0300) + data.getData().getRq().getPankou().get(1) + "] " + getString(R.string.app_i18n_0301) + data.getData().getRq().getPankou().get(0);
                                        } else if ((Double) data.getData().getRq().getPankou().get(1) < 0) {
                                            title = getString(R.string.app_i18n_0302) + Math.abs((Double) data.getData().getRq().getPankou().get(1)) + "] " + getString(R.string.app_i18n_0301) + data.getData().getRq().getPankou().get(0);
                                        } else {
                                            title = "[" + FanYiUtils.translate("match_flatPlate", getString(R.string.app_i18n_0303)) + "]" + getString(R.string.app_i18n_0304) + data.getData().getRq().getPankou().get(0);
                                        }
                                        // pankou index 3 must be exactly 0 to bet; any other value
                                        // shows the adjustment notice. Even then, getBetStatusHint
                                        // can still block by match status.
                                        if ((Double) data.getData().getRq().getPankou().get(3) == 0) {
                                            String status = getBetStatusHint();
                                            // Both null and an empty string let the popup open;
                                            // only a non-empty hint is shown as a toast.
                                            if (status != null && !status.isEmpty()) {
                                                ToastUtils.showShort(status);
                                            } else {
                                                // betType 1 with child 1 selects the home side; the
                                                // last argument is the user's existing stake taken
                                                // from bet list index 0 and shown in the popup.
                                                // Dimming follows the show call.
                                                showBetPopup(title, 1, 1, (int) data.getData().getRq().getBetList().get(0).getUserBetAmount());
                                                dimWindow();
                                            }
                                        } else {
                                            ToastUtils.showShort(FanYiUtils.translate("match_adjustmentIndex", getString(R.string.app_i18n_0305)));
                                        }
                                    } else {
                                        ActivityLoginByPwd.startLoginNew();
                                    }
                                }
                            });
                            // Same as the home handler but for child 2, with the value from pankou
                            // index 2 and the stake from bet list index 1.
                            awayQrLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(ServiceXQ.getInstance().isLoggedIn()) {
                                        String title = "";
                                        if ((Double) data.getData().getRq().getPankou().get(1) > 0) {
                                            title = getString(R.string.app_i18n_0300) + data.getData().getRq().getPankou().get(1) + "] " + getString(R.string.app_i18n_0306) + data.getData().getRq().getPankou().get(2);
                                        } else if ((Double) data.getData().getRq().getPankou().get(1) < 0) {
                                            title = getString(R.string.app_i18n_0302) + Math.abs((Double) data.getData().getRq().getPankou().get(1)) + "] " + getString(R.string.app_i18n_0306) + data.getData().getRq().getPankou().get(2);
                                        } else {
                                            title = "[" + FanYiUtils.translate("match_flatPlate", getString(R.string.app_i18n_0303)) + "]" + getString(R.string.app_i18n_0307) + data.getData().getRq().getPankou().get(2);
                                        }
                                        if ((Double) data.getData().getRq().getPankou().get(3) == 0) {
                                            String status = getBetStatusHint();
                                            if (status != null && !status.isEmpty()) {
                                                ToastUtils.showShort(status);
                                            } else {
                                                showBetPopup(title, 1, 2, (int) data.getData().getRq().getBetList().get(1).getUserBetAmount());
                                                dimWindow();
                                            }
                                        } else {
                                            ToastUtils.showShort(FanYiUtils.translate("match_adjustmentIndex", getString(R.string.app_i18n_0305)));
                                        }
                                    } else {
                                        ActivityLoginByPwd.startLoginNew();
                                    }
                                }
                            });
                            // Unlike the other handlers, this one checks data, dx and pankou for
                            // null and does nothing if any of them is missing.
                            dxHomeLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(ServiceXQ.getInstance().isLoggedIn()){
                                        if (data.getData() != null) {
                                            if (data.getData().getDx() != null) {
                                                if (data.getData().getDx().getPankou() != null) {
                                                    String dxTitle = "[" + FanYiUtils.translate("match_goalTotal", getString(R.string.app_i18n_0226)) + data.getData().getDx().getPankou().get(1) + "]"
                                                            + getString(R.string.app_i18n_0308) + data.getData().getDx().getPankou().get(0);
                                                    if ((Double) data.getData().getDx().getPankou().get(3) == 0) {
                                                        String status = getBetStatusHint();
                                                        if (status != null && !status.isEmpty()) {
                                                            ToastUtils.showShort(status);
                                                        } else {
                                                            // The amount's index follows the list order.
                                                            // When index 0 is betvalue 1, the home
                                                            // row bets option 1 with index 0's amount. Otherwise
                                                            // it still bets option 1, with index 1's amount, which is
                                                            // the entry the home row shows in that case.
                                                            if (data.getData().getDx().getBetList().get(0).getBetvalue() == 1) {
                                                                showBetPopup(dxTitle, 2, 1, (int) data.getData().getDx().getBetList().get(0).getUserBetAmount());
                                                            } else {
                                                                showBetPopup(dxTitle, 2, 1, (int) data.getData().getDx().getBetList().get(1).getUserBetAmount());
                                                            }
                                                            dimWindow();
                                                        }
                                                    } else {
                                                        ToastUtils.showShort(FanYiUtils.translate("match_adjustmentIndex", getString(R.string.app_i18n_0305)));
                                                    }
                                                }
                                            }
                                        }
                                    }else {
                                        ActivityLoginByPwd.startLoginNew();
                                    }
                                }
                            });
                            // Away (small) side of dx: betType 2, child 2, titled with the value
                            // at pankou index 2.
                            dxAwayLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(ServiceXQ.getInstance().isLoggedIn()){
                                        String dxTitle = "[" + FanYiUtils.translate("match_goalTotal", getString(R.string.app_i18n_0226)) + data.getData().getDx().getPankou().get(1) + "]"
                                                + getString(R.string.app_i18n_0309) + data.getData().getDx().getPankou().get(2);
                                        if ((Double) data.getData().getDx().getPankou().get(3) == 0) {
                                            String status = getBetStatusHint();
                                            if (status != null && !status.isEmpty()) {
                                                ToastUtils.showShort(status);
                                            } else {
                                                // This mirrors the home row. When index 0 is
                                                // betvalue 1, the away row takes option 2 with index
                                                // 1's amount; otherwise it still takes option 2, with
                                                // index 0's amount.
                                                if (data.getData().getDx().getBetList().get(0).getBetvalue() == 1) {
                                                    showBetPopup(dxTitle, 2, 2, (int) data.getData().getDx().getBetList().get(1).getUserBetAmount());
                                                } else {
                                                    showBetPopup(dxTitle, 2, 2, (int) data.getData().getDx().getBetList().get(0).getUserBetAmount());
                                                }
                                                dimWindow();
                                            }
                                        } else {
                                            ToastUtils.showShort(FanYiUtils.translate("match_adjustmentIndex", getString(R.string.app_i18n_0305)));
                                        }
                                    }else {
                                        ActivityLoginByPwd.startLoginNew();
                                    }
                                }
                            });

                            // sf home option: betType 3, child 1; the title shows the win label,
                            // an x and the pankou index 0 value, and the stake comes from bet list
                            // index 0.
                            sfHomeLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(ServiceXQ.getInstance().isLoggedIn()){
                                        String sfTittle = "[" + FanYiUtils.translate("match_winLoss", getString(R.string.app_i18n_0223)) + "] "+ FanYiUtils.translate("match_win", getString(R.string.app_i18n_0310)) + "x" + data.getData().getSf().getPankou().get(0);
                                        if ((Double) data.getData().getSf().getPankou().get(3) == 0) {
                                            String status = getBetStatusHint();
                                            if (status != null && !status.isEmpty()) {
                                                ToastUtils.showShort(status);
                                            } else {
                                                showBetPopup(sfTittle, 3, 1, (int) data.getData().getSf().getBetList().get(0).getUserBetAmount());
                                                dimWindow();
                                            }
                                        } else {
                                            ToastUtils.showShort(FanYiUtils.translate("match_adjustmentIndex", getString(R.string.app_i18n_0305)));
                                        }
                                    }else {
                                        ActivityLoginByPwd.startLoginNew();
                                    }
                                }
                            });
                            // The middle option sends child 3, not 2, matching getBetType where
                            // betvalue 3 is the draw; its value comes from pankou index 1 and its
                            // stake from bet list index 1.
                            drawLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(ServiceXQ.getInstance().isLoggedIn()){
                                        String sfTittle = "[" + FanYiUtils.translate("match_winLoss", getString(R.string.app_i18n_0223)) + "] "+ FanYiUtils.translate("match_draw", getString(R.string.app_i18n_0311)) + "x" + data.getData().getSf().getPankou().get(1);
                                        if ((Double) data.getData().getSf().getPankou().get(3) == 0) {
                                            String status = getBetStatusHint();
                                            if (status != null && !status.isEmpty()) {
                                                ToastUtils.showShort(status);
                                            } else {
                                                showBetPopup(sfTittle, 3, 3, (int) data.getData().getSf().getBetList().get(1).getUserBetAmount());
                                                dimWindow();
                                            }
                                        } else {
                                            ToastUtils.showShort(FanYiUtils.translate("match_adjustmentIndex", getString(R.string.app_i18n_0305)));
                                        }
                                    }else {
                                        ActivityLoginByPwd.startLoginNew();
                                    }

                                }
                            });
                            // sf away sends child 2, with the value from pankou index 2.
                            sfAwayLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(ServiceXQ.getInstance().isLoggedIn()){
                                        String sfTittle = "[" + FanYiUtils.translate("match_winLoss", getString(R.string.app_i18n_0223)) + "] "+ FanYiUtils.translate("match_loss", getString(R.string.app_i18n_0312)) + "x" + data.getData().getSf().getPankou().get(2);
                                        if ((Double) data.getData().getSf().getPankou().get(3) == 0) {
                                            String status = getBetStatusHint();
                                            if (status != null && !status.isEmpty()) {
                                                ToastUtils.showShort(status);
                                            } else {
                                                // With three entries the away stake sits at index 2
                                                // because the draw occupies index 1; with two
                                                // entries it sits at index 1.
                                                if (data.getData().getSf().getBetList().size() == 3) {
                                                    showBetPopup(sfTittle, 3, 2, (int) data.getData().getSf().getBetList().get(2).getUserBetAmount());
                                                } else {
                                                    showBetPopup(sfTittle, 3, 2, (int) data.getData().getSf().getBetList().get(1).getUserBetAmount());
                                                }
                                                dimWindow();
                                            }
                                        } else {
                                            ToastUtils.showShort(FanYiUtils.translate("match_adjustmentIndex", getString(R.string.app_i18n_0305)));
                                        }
                                    }else {
                                        ActivityLoginByPwd.startLoginNew();
                                    }
                                }
                            });
                            // jq home: betType 4, child 1; the title uses the absolute value of
                            // the line at index 1, so a line of -9.5 reads 9.5.
                            jqHomeLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(ServiceXQ.getInstance().isLoggedIn()){

                                        String sfTittle = "[" + FanYiUtils.translate("match_corner", getString(R.string.app_i18n_0025)) + Math.abs((Double) data.getData().getJq().getPankou().get(1)) + getString(R.string.app_i18n_0313) + data.getData().getJq().getPankou().get(0);
                                        if ((Double) data.getData().getJq().getPankou().get(3) == 0) {
                                            String status = getBetStatusHint();
                                            if (status != null && !status.isEmpty()) {
                                                ToastUtils.showShort(status);
                                            } else {
                                                showBetPopup(sfTittle, 4, 1, (int) data.getData().getJq().getBetList().get(0).getUserBetAmount());
                                                dimWindow();
                                            }
                                        } else {
                                            ToastUtils.showShort(FanYiUtils.translate("match_adjustmentIndex", getString(R.string.app_i18n_0305)));
                                        }
                                    }else {
                                        ActivityLoginByPwd.startLoginNew();
                                    }
                                }
                            });
                            // jq away: child 2, with the value from pankou index 2 and the stake
                            // from bet list index 1.
                            jqAwayLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(ServiceXQ.getInstance().isLoggedIn()){
                                        String sfTittle = "[" + FanYiUtils.translate("match_corner", getString(R.string.app_i18n_0025)) + Math.abs((Double) data.getData().getJq().getPankou().get(1)) + getString(R.string.app_i18n_0314) + data.getData().getJq().getPankou().get(2);
                                        if ((Double) data.getData().getJq().getPankou().get(3) == 0) {
                                            String status = getBetStatusHint();
                                            if (status != null && !status.isEmpty()) {
                                                ToastUtils.showShort(status);
                                            } else {
                                                showBetPopup(sfTittle, 4, 2, (int) data.getData().getJq().getBetList().get(1).getUserBetAmount());
                                                dimWindow();
                                            }
                                        } else {
                                            ToastUtils.showShort(FanYiUtils.translate("match_adjustmentIndex", getString(R.string.app_i18n_0305)));
                                        }
                                    }else {
                                        ActivityLoginByPwd.startLoginNew();
                                    }
                                }
                            });

                            // Runs after the handlers are attached; it fills texts, visibilities
                            // and progress weights for the four sections from the same response.
                            updateBetData(data);
                            // The dashen list is rebuilt from scratch on each load: removeAllViews
                            // first, so repeated refreshes do not stack duplicate rows. A null
                            // dashenBet leaves the previous rows in place.
                            if (data.getData().getDashenBet() != null) {
                                if (data.getData().getDashenBet().size() > 0) {
                                    fatherContent.removeAllViews();
                                    for (int i = 0; i < data.getData().getDashenBet().size(); i++) {
                                        // Inflated without a parent, so layout attributes on the
                                        // item's root are not applied; fatherContent gives it
                                        // default params when it is added.
                                        View godBetView = LayoutInflater.from(getActivity()).inflate(R.layout.item_god_bet, null, false);
                                        TextView dashenName = godBetView.findViewById(R.id.tv_dashen_name);
                                        TextView zhudan = godBetView.findViewById(R.id.tv_zhudan);
                                        TextView shenglv = godBetView.findViewById(R.id.tv_shenglv);

                                        TextView j10 = godBetView.findViewById(R.id.tv_j10);
                                        TextView yadan = godBetView.findViewById(R.id.tv_yadan);
                                        TextView peilv = godBetView.findViewById(R.id.tv_peilv);
                                        TextView time = godBetView.findViewById(R.id.tv_time);
                                        TextView bifen = godBetView.findViewById(R.id.tv_bifen);
                                        TextView jdsj = godBetView.findViewById(R.id.tv_jdsj);

                                        // Column labels are set on every row because each row is a
                                        // fresh inflation.
                                        j10.setText(FanYiUtils.translate("match_nearlyTenGames", getString(R.string.app_i18n_0315)));
                                        yadan.setText(FanYiUtils.translate("match_billCharge", getString(R.string.app_i18n_0316)));
                                        peilv.setText(FanYiUtils.translate("match_odds1", getString(R.string.app_i18n_0317)));
                                        time.setText(FanYiUtils.translate("match_date", getString(R.string.app_i18n_0210)));
                                        bifen.setText(FanYiUtils.translate("match_score", getString(R.string.scores)));
                                        jdsj.setText(FanYiUtils.translate("match_orderTime", getString(R.string.app_i18n_0318)));

                                        ImageView ivLevel = godBetView.findViewById(R.id.iv_level);//等级
                                        TextView tvShenglv = godBetView.findViewById(R.id.tv_shenglv_bot);
                                        LinearLayout dataLayout = godBetView.findViewById(R.id.ll_child_cotent);
                                        LinearLayout winOrWon = godBetView.findViewById(R.id.ll_win_or_won);

                                        // Nickname, sum amount, win rate and win result come
                                        // straight from the entry; the sum amount follows a
                                        // translated label and a full-width colon.
                                        dashenName.setText(data.getData().getDashenBet().get(i).getNickname());
                                        zhudan.setText(FanYiUtils.translate("match_noteSheet", getString(R.string.app_i18n_0319)) + "：" + data.getData().getDashenBet().get(i).getSumAmount());
                                        shenglv.setText(data.getData().getDashenBet().get(i).getWinRate());
                                        tvShenglv.setText(data.getData().getDashenBet().get(i).getWinResult());
                                        // getLevel is turned into a string for the switch; values
                                        // 1 to 30 pick the matching icon, and any other value
                                        // leaves the image defined in the item layout.
                                        switch (data.getData().getDashenBet().get(i).getLevel() + "") {
                                            case "1":
                                                ivLevel.setImageResource(R.mipmap.icon_level1);
                                                break;
                                            case "2":
                                                ivLevel.setImageResource(R.mipmap.icon_level2);
                                                break;
                                            case "3":
                                                ivLevel.setImageResource(R.mipmap.icon_level3);
                                                break;
                                            case "4":
                                                ivLevel.setImageResource(R.mipmap.icon_level4);
                                                break;
                                            case "5":
                                                ivLevel.setImageResource(R.mipmap.icon_level5);
                                                break;
                                            case "6":
                                                ivLevel.setImageResource(R.mipmap.icon_level6);
                                                break;
                                            case "7":
                                                ivLevel.setImageResource(R.mipmap.icon_level7);
                                                break;
                                            case "8":
                                                ivLevel.setImageResource(R.mipmap.icon_level8);
                                                break;
                                            case "9":
                                                ivLevel.setImageResource(R.mipmap.icon_level9);
                                                break;
                                            case "10":
                                                ivLevel.setImageResource(R.mipmap.icon_level10);
                                                break;
                                            case "11":
                                                ivLevel.setImageResource(R.mipmap.icon_level11);
                                                break;
                                            case "12":
                                                ivLevel.setImageResource(R.mipmap.icon_level12);
                                                break;
                                            case "13":
                                                ivLevel.setImageResource(R.mipmap.icon_level13);
                                                break;
                                            case "14":
                                                ivLevel.setImageResource(R.mipmap.icon_level14);
                                                break;
                                            case "15":
                                                ivLevel.setImageResource(R.mipmap.icon_level15);
                                                break;
                                            case "16":
                                                ivLevel.setImageResource(R.mipmap.icon_level16);
                                                break;
                                            case "17":
                                                ivLevel.setImageResource(R.mipmap.icon_level17);
                                                break;
                                            case "18":
                                                ivLevel.setImageResource(R.mipmap.icon_level18);
                                                break;
                                            case "19":
                                                ivLevel.setImageResource(R.mipmap.icon_level19);
                                                break;
                                            case "20":
                                                ivLevel.setImageResource(R.mipmap.icon_level20);
                                                break;
                                            case "21":
                                                ivLevel.setImageResource(R.mipmap.icon_level21);
                                                break;
                                            case "22":
                                                ivLevel.setImageResource(R.mipmap.icon_level22);
                                                break;
                                            case "23":
                                                ivLevel.setImageResource(R.mipmap.icon_level23);
                                                break;
                                            case "24":
                                                ivLevel.setImageResource(R.mipmap.icon_level24);
                                                break;
                                            case "25":
                                                ivLevel.setImageResource(R.mipmap.icon_level25);
                                                break;
                                            case "26":
                                                ivLevel.setImageResource(R.mipmap.icon_level26);
                                                break;
                                            case "27":
                                                ivLevel.setImageResource(R.mipmap.icon_level27);
                                                break;
                                            case "28":
                                                ivLevel.setImageResource(R.mipmap.icon_level28);
                                                break;
                                            case "29":
                                                ivLevel.setImageResource(R.mipmap.icon_level29);
                                                break;
                                            case "30":
                                                ivLevel.setImageResource(R.mipmap.icon_level30);
                                                break;
                                        }
                                        // One ImageView per tenMatch entry, appended to winOrWon
                                        // in list order.
                                        for (int tenMatch = 0; tenMatch < data.getData().getDashenBet().get(i).getTenMatch().size(); tenMatch++) {
                                            ImageView iv = new ImageView(getActivity());
                                            // Padding is in raw pixels, so the gap between icons
                                            // varies with screen density.
                                            iv.setPadding(20, 0, 0, 0);
                                            // Each entry is compared with two fixed literals; one
                                            // selects the icon_win family, the other the icon_won
                                            // family.
                                            if (data.getData().getDashenBet().get(i).getTenMatch().get(tenMatch).equals("胜")) {
                                                // Language code vi or en selects a localized icon
                                                // and any other language the default one; the lookup
                                                // is repeated for every entry.
                                                if("vi".equals(FanYiUtils.getCurrentLanguage())) {
                                                    iv.setImageResource(R.mipmap.icon_win_yn);
                                                } else  if("en".equals(FanYiUtils.getCurrentLanguage())) {
                                                    iv.setImageResource(R.mipmap.icon_win_en);
                                                } else {
                                                    iv.setImageResource(R.mipmap.icon_win);
                                                }
                                            } else if (data.getData().getDashenBet().get(i).getTenMatch().get(tenMatch).equals("负")) {
                                                if("vi".equals(FanYiUtils.getCurrentLanguage())) {
                                                    iv.setImageResource(R.mipmap.icon_won_yn);
                                                } else  if("en".equals(FanYiUtils.getCurrentLanguage())) {
                                                    iv.setImageResource(R.mipmap.icon_won_en);
                                                } else {
                                                    iv.setImageResource(R.mipmap.icon_won);
                                                }
                                            }
                                            // Added even when the entry matches neither literal,
                                            // which leaves a blank padded slot in the row.
                                            winOrWon.addView(iv);

                                        }
                                        // Each nowBetList entry becomes a child row inside the
                                        // entry's ll_child_cotent layout.
                                        for (int nbl = 0; nbl < data.getData().getDashenBet().get(i).getNowBetList().size(); nbl++) {
                                            View childView = LayoutInflater.from(getActivity()).inflate(R.layout.item_god_bet_child, null, false);

                                            TextView yadan1 = childView.findViewById(R.id.tv_yadan);
                                            TextView peilv1 = childView.findViewById(R.id.tv_peilv);
                                            TextView time1 = childView.findViewById(R.id.tv_match_time);
                                            TextView bifen1 = childView.findViewById(R.id.tv_score);
                                            TextView createtime = childView.findViewById(R.id.tv_createtime);
                                            // getBetType maps the entry's bettype and betvalue to
                                            // a label and to the pankou index of the chosen odds.
                                            BetType betType = getBetType(data.getData().getDashenBet().get(i).getNowBetList().get(nbl).getBettype(), data.getData().getDashenBet().get(i).getNowBetList().get(nbl).getBetvalue());

                                            yadan1.setText(betType.getTypeName());
                                            // result_pankou is handled as a bracketed,
                                            // comma-separated list: the first and last characters
                                            // are dropped and the rest is split on commas. For
                                            // example "[1.9,0.5,1.95]" yields the three strings
                                            // 1.9, 0.5 and 1.95; any spaces after commas are kept.
                                            String s1 = data.getData().getDashenBet().get(i).getNowBetList().get(nbl).getResult_pankou().substring(1, data.getData().getDashenBet().get(i).getNowBetList().get(nbl).getResult_pankou().length() - 1);
                                            String[] split = s1.split(",");
                                            // pk_ind picks the odds for the chosen side: 0 for
                                            // home or big, 1 for draw, 2 for away or small. In the
                                            // example above, a betvalue 2 entry shows 1.95.
                                            peilv1.setText((split[betType.getPk_ind()]));
                                            // Longer lists also supply the values shown in the
                                            // match time field (index 5) and the score field
                                            // (index 6).
                                            if(split.length > 3) {
                                                time1.setText(split[5]);
                                                bifen1.setText(split[6]);
                                            }
                                            createtime.setText(data.getData().getDashenBet().get(i).getNowBetList().get(nbl).getCreatetime());
                                            dataLayout.addView(childView);
                                        }

                                        // The finished row is appended only after all its child
                                        // rows are in place.
                                        fatherContent.addView(godBetView);
                                    }
                                }
                            }
                            Timber.d("競猜數據=" + data.toString());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Logs the failure and ends the refresh with finishRefreshWithNoMoreData
                        // rather than finishRefresh.
                        Timber.e(throwable, "请求数据异常");
                        if (layout != null) {
                            layout.finishRefreshWithNoMoreData();
                        }
                        // Only an empty board gets the placeholder; after a failed reload the last
                        // loaded content stays visible.
                        if (betData == null) {
                            showEmptyView();
                        }
                    }
                });
    }

    /**
     * Debug helper that logs the isVisibleToUser flag inherited from FragmentBase.
     */
    public final void logBasketballVisible() {
        Timber.d("篮球直播是否可见=" + isVisibleToUser);
    }

    /**
     * Builds and shows a fresh bet popup. status is the title line, betType and betChild are
     * passed unchanged to ApiLoader.bet, and myAmount is the user's stake already on that option,
     * shown for reference. Setup runs inside a try block, so a failure while building leaves no
     * popup and only prints the stack trace.
     */
    public final void showBetPopup(String status, int betType, int betChild, int myAmount) {
        try {

            // Running chip total kept in a one-element array, because the anonymous listeners
            // below can capture only effectively final locals. It starts at 0 for every new popup.
            final int[] bet_amount = {0};
            betPopupView = View.inflate(getActivity(), R.layout.item_pop_bet, null);
            View spaceView = (View) betPopupView.findViewById(R.id.space_view);
            TextView myAmountText = (TextView) betPopupView.findViewById(R.id.tv_my_amount);
            TextView getAmountText = (TextView) betPopupView.findViewById(R.id.tv_get_amount);
            TextView betStatusText = (TextView) betPopupView.findViewById(R.id.tv_bet_status);
            TextView allPushText = (TextView) betPopupView.findViewById(R.id.all_push);
            TextView finalBetValueText = (TextView) betPopupView.findViewById(R.id.tv_final_bet_value);
            TextView bet20 = (TextView) betPopupView.findViewById(R.id.tv_bet_20);
            TextView bet50 = (TextView) betPopupView.findViewById(R.id.tv_bet_50);
            TextView bet100 = (TextView) betPopupView.findViewById(R.id.tv_bet_100);
            TextView bet200 = (TextView) betPopupView.findViewById(R.id.tv_bet_200);
            TextView bet500 = (TextView) betPopupView.findViewById(R.id.tv_bet_500);
            TextView bet1000 = (TextView) betPopupView.findViewById(R.id.tv_bet_1000);
            TextView bet2000 = (TextView) betPopupView.findViewById(R.id.tv_bet_2000);
            EditText finalBetText = (EditText) betPopupView.findViewById(R.id.et_bet);
            TextView betNow = (TextView) betPopupView.findViewById(R.id.tv_bet_now);
            // The balance shown is the cached userBalance from the last load, not a fresh query.
            myAmountText.setText(userBalance + "");
            finalBetValueText.setText(myAmount + "");
            Timber.d("status===========================" + status);
            betStatusText.setText(status);
            // Opens the user/mission page through MyActivityNew.
            getAmountText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyActivityNew.launch("user/mission", null);
                }
            });
            // spaceView fills the area outside the panel in this full-screen popup, so tapping it
            // closes the popup and restores the window.
            spaceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    betPopup.dismiss();
                    restoreWindow();
                }
            });
            // Each chip adds its value to the running total and writes the total into the field;
            // 50 then 100 gives 150. The total ignores anything typed, so a chip tap replaces a
            // typed amount with the chip sum.
            bet20.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bet_amount[0] = bet_amount[0] + 20 ;
                    finalBetText.setText(bet_amount[0] + "");
                }
            });
            bet50.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bet_amount[0] = bet_amount[0] + 50 ;
                    finalBetText.setText(bet_amount[0] + "");
                }
            });
            bet100.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bet_amount[0] = bet_amount[0] + 100 ;
                    finalBetText.setText(bet_amount[0] + "");
                }
            });
            bet200.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bet_amount[0] = bet_amount[0] + 200 ;
                    finalBetText.setText(bet_amount[0] + "");
                }
            });
            bet500.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bet_amount[0] = bet_amount[0] + 500 ;
                    finalBetText.setText(bet_amount[0] + "");
                }
            });
            bet1000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bet_amount[0] = bet_amount[0] + 1000 ;
                    finalBetText.setText(bet_amount[0] + "");
                }
            });
            bet2000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bet_amount[0] = bet_amount[0] + 2000;
                    finalBetText.setText(bet_amount[0] + "");
                }
            });
            finalBetText.addTextChangedListener(new TextWatcher() {
                @Override
                //文本变化之前调用这个方法
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                //文本变化时调用这个方法
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }


                @Override
                //文本变化之后调用这个方法
                public void afterTextChanged(Editable s) {

                }
            });
            // All-in writes the cached balance into the field but leaves bet_amount alone, so a
            // later chip tap continues from the earlier chip total.
            allPushText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalBetText.setText(userBalance + "");
                }
            });
            // Validates and sends the stake. A non-empty field is parsed and compared with
            // userBalance: with a balance of 500, entering 600 gives 600 - 500 = 100 > 0 and stops
            // with a toast, while 500 passes. An empty field skips the check and is sent as it is.
            betNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ExampleUtil.isEmpty(finalBetText.getText().toString().trim())) {
                        if (Integer.parseInt(finalBetText.getText().toString().trim()) - userBalance > 0) {
                            ToastUtils.showShort(FanYiUtils.translate("match_trswiipr", getString(R.string.app_i18n_0325)));
                            return;
                        }
                    }
                    // Sends match type and id, the section (betType), the side (betChild), the
                    // trimmed field text and the match entry.
                    ApiLoader.bet(matchEntry.type, matchEntry.id, betType, betChild, finalBetText.getText().toString().trim(), matchEntry).subscribe(new Consumer<EntryInformationDetail>() {
                        @Override
                        public void accept(EntryInformationDetail entryInformationDetail) throws Throwable {
                            Timber.d("entryInformationDetail=" + entryInformationDetail);
                            // Code "0" means success: toast, close the popup, restore brightness
                            // and reload through setupRefresh so the balance and stakes update.
                            if (entryInformationDetail.getCode().equals("0")) {
                                //投注成功
                                ToastUtils.showShort(FanYiUtils.translate("match_itbispwpftl", getString(R.string.app_i18n_0326)));
                                betPopup.dismiss();
                                restoreWindow();
                                setupRefresh();
                            } else if (entryInformationDetail.getCode().equals("1")) {
                                balanceText.setText(FanYiUtils.translate("match_goLogin", FanYiUtils.translate("match_goLogin", getString(R.string.to_login))));
                                balanceText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ActivityLoginByPwd.startLoginNew();
                                    }
                                });
                                //身份过期跳转到登录页面
                                ServiceXQ.getInstance().logout();
                                ActivityLoginByPwd.startLoginNew();
                            } else {
                                // Any other code shows the message returned with the response.
                                ToastUtils.showShort(entryInformationDetail.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            // Request errors are only logged; the popup stays open with the
                            // entered stake.
                            Timber.e(throwable, "请求数据异常");
                        }
                    });
                }
            });

            // The popup covers the whole window; the visible panel sits at the bottom of
            // item_pop_bet and the rest is spaceView.
            betPopup = new PopupWindow(betPopupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Dismissal by back key or outside touch also restores brightness through this
            // listener.
            betPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    restoreWindow();
                }
            });

            // A background drawable is set so that the back key and outside touches can dismiss
            // the popup, which older platform versions require.
            betPopup.setBackgroundDrawable(new BitmapDrawable());
            // Focusable so the EditText can receive input and the back key reaches the popup.
            betPopup.setFocusable(true);
            betPopup.setOutsideTouchable(true);
            // Slides the content up from one parent height below (y from 1.0 to 0.0 relative to
            // the parent), accelerating over 200 ms.
            betAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 1.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
            betAnimation.setInterpolator(new AccelerateInterpolator()); //加速
            betAnimation.setDuration(200);

            betPopupView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    betPopup.dismiss();
                    restoreWindow();
                }
            });
            if (betPopup.isShowing()) {
                betPopup.dismiss();
                restoreWindow();
            }
            // Anchored to playIntroText only to obtain its window; the gravity places the popup at
            // the bottom centre, and its full-screen size fills the window.
            betPopup.showAtLocation(playIntroText, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // The animation starts after showing, so the content is attached when it runs.
            betPopupView.startAnimation(betAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the error path when no data has loaded yet.
     */
    public void showEmptyView() {
        ViewTool.show(emptyView);
    }

    /**
     * Shows the rules popup, creating it only on the first call; later calls reuse the same view,
     * popup and animation.
     */
    public final void showRulePopup() {
        if (rulePopup == null) {
            rulePopupView = View.inflate(getActivity(), R.layout.item_pop_bet_rule, null);
            rulePopup = new PopupWindow(rulePopupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            rulePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    restoreWindow();
                }
            });
            rulePopup.setBackgroundDrawable(new BitmapDrawable());
            rulePopup.setFocusable(true);

            TextView ruleTitleText = (TextView) rulePopupView.findViewById(R.id.tv_title);
            TextView ruleSubItem1Text = (TextView) rulePopupView.findViewById(R.id.tv_sub_item1);
            TextView ruleSubItem2Text = (TextView) rulePopupView.findViewById(R.id.tv_sub_item2);
            TextView ruleSubItem3Text = (TextView) rulePopupView.findViewById(R.id.tv_sub_item3);
            TextView ruleSubItem4Text = (TextView) rulePopupView.findViewById(R.id.tv_sub_item4);
            TextView ruleSubItem5Text = (TextView) rulePopupView.findViewById(R.id.tv_sub_item5);
            TextView ruleSubItem6Text = (TextView) rulePopupView.findViewById(R.id.tv_sub_item6);
            TextView ruleSubItem7Text = (TextView) rulePopupView.findViewById(R.id.tv_sub_item7);
            TextView ruleContent1Text = (TextView) rulePopupView.findViewById(R.id.tv_content1);
            TextView ruleContent2Text = (TextView) rulePopupView.findViewById(R.id.tv_content2);
            TextView ruleContent3Text = (TextView) rulePopupView.findViewById(R.id.tv_content3);
            TextView ruleContent4Text = (TextView) rulePopupView.findViewById(R.id.tv_content4);
            TextView ruleContent5Text = (TextView) rulePopupView.findViewById(R.id.tv_content5);
            TextView ruleContent6Text = (TextView) rulePopupView.findViewById(R.id.tv_content6);
            TextView ruleContent7Text = (TextView) rulePopupView.findViewById(R.id.tv_content7);
            TextView ruleContent8Text = (TextView) rulePopupView.findViewById(R.id.tv_content8);
            TextView ruleContent9Text = (TextView) rulePopupView.findViewById(R.id.tv_content9);
            TextView ruleContent10Text = (TextView) rulePopupView.findViewById(R.id.tv_content10);
            TextView ruleContent11Text = (TextView) rulePopupView.findViewById(R.id.tv_content11);
            TextView ruleContent12Text = (TextView) rulePopupView.findViewById(R.id.tv_content12);
            rulePopup.setOutsideTouchable(true);
            // Same slide-up as the bet popup: from one parent height below to rest in 200 ms,
            // accelerating.
            ruleAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 1.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
            ruleAnimation.setInterpolator(new AccelerateInterpolator()); //加速
            ruleAnimation.setDuration(200);

            // The close icon and the backdrop both close the popup and restore brightness.
            rulePopupView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rulePopup.dismiss();
                    restoreWindow();
                }
            });
            rulePopupView.findViewById(R.id.space_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rulePopup.dismiss();
                    restoreWindow();
                }
            });
        }
        // A popup that is already on screen is closed first, so showing it again replays the slide
        // from the bottom.
        if (rulePopup.isShowing()) {
            rulePopup.dismiss();
            restoreWindow();
        }
        rulePopup.showAtLocation(playIntroText, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        rulePopupView.startAnimation(ruleAnimation);
    }

    // 根据比赛状态返回不可投注的提示，可投注时返回 null
    public final String getBetStatusHint() {
        // Without a match there is no status to check, so betting is not blocked.
        if (matchEntry == null) return null;

        int status = matchEntry.status_up;
        // A null status name becomes empty so the composed message does not contain the text null.
        String statusName = matchEntry.status_up_name == null ? "" : matchEntry.status_up_name;

        // Type 1 rules: status 1, 9 and 13 allow betting; 2 to 7 return one fixed message; 8
        // returns an empty string, which callers also treat as allowed; any other status returns a
        // message built from two resources around statusName.
        if (matchEntry.type == 1) {
            switch (status) {
                case 1:
                case 9:
                    return null;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    return getString(R.string.app_i18n_0327);
                case 13:
                    return null;
                case 8:
                    return "";
                // For example type 1 with status 11 returns the first resource, then
                // status_up_name, then the second resource.
                default:
                    return getString(R.string.app_i18n_0154) +statusName + getString(R.string.app_i18n_0328);
            }
        } else if (matchEntry.type == 2) {
            // Type 2 rules: 1, 13 and 15 allow betting; 2 to 9 return the fixed message; 10
            // returns an empty string; any other status returns the composed message.
            switch (status) {
                case 1:
                    return null;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    return getString(R.string.app_i18n_0327);
                case 13:
                case 15:
                    return null;
                case 10:
                    return "";
                default:
                    return getString(R.string.app_i18n_0154) + statusName + getString(R.string.app_i18n_0328);
            }
        }
        // Match types other than 1 and 2 are not blocked by status.
        return null;
    }

    /**
     * Maps a bet's type and betvalue to a display label (section name, an @ sign, option name) and
     * to pk_ind, the position of that option's odds in a pankou list. Types 1 to 4 match the
     * section codes this class passes to ApiLoader.bet.
     */
    public final BetType getBetType(int type, int betvalue) {
        if (type == 1) {
            if (betvalue == 1) {
               return new BetType(FanYiUtils.translate("match_asia", getString(R.string.app_i18n_0215)) + "@"+ FanYiUtils.translate("match_homeWin", getString(R.string.app_i18n_0219)), 0);
            } else if (betvalue == 2) {
                return new BetType(FanYiUtils.translate("match_asia", getString(R.string.app_i18n_0215)) + "@"+ FanYiUtils.translate("match_awayWin", getString(R.string.app_i18n_0221)) , 2);
            }
        } else if (type == 2) {
            if (betvalue == 1) {
                return new BetType(FanYiUtils.translate("match_goalTotal", getString(R.string.app_i18n_0226)) + "@"+ FanYiUtils.translate("match_big", getString(R.string.app_i18n_0329)), 0);
            } else if (betvalue == 2) {
                return new BetType(FanYiUtils.translate("match_goalTotal", getString(R.string.app_i18n_0226)) + "@"+ FanYiUtils.translate("match_small", getString(R.string.app_i18n_0330)), 2);
            }
        } else if (type == 3) {
            if (betvalue == 1) {
                return  new BetType(FanYiUtils.translate("match_winLoss", getString(R.string.app_i18n_0223)) + "@"+ FanYiUtils.translate("match_win", getString(R.string.app_i18n_0310)), 0);
            } else if (betvalue == 2) {
                return  new BetType(FanYiUtils.translate("match_winLoss", getString(R.string.app_i18n_0223)) + "@"+ FanYiUtils.translate("match_loss", getString(R.string.app_i18n_0312)), 2);
            } else if (betvalue == 3) {
                // The draw is betvalue 3 and points at index 1, the middle odds; win and loss
                // point at 0 and 2.
                return  new BetType(FanYiUtils.translate("match_winLoss", getString(R.string.app_i18n_0223)) + "@"+ FanYiUtils.translate("match_draw", getString(R.string.app_i18n_0311)), 1);
            }
        } else if (type == 4) {
            if (betvalue == 1) {
                return  new BetType(FanYiUtils.translate("match_corner", getString(R.string.app_i18n_0025)) + "@"+ FanYiUtils.translate("match_big", getString(R.string.app_i18n_0329)), 0);
            } else if (betvalue == 2) {
                return  new BetType(FanYiUtils.translate("match_corner", getString(R.string.app_i18n_0025)) + "@"+ FanYiUtils.translate("match_small", getString(R.string.app_i18n_0330)), 2);
            }
        }
        // Returned for any type and betvalue pair not listed above.
        return null;
    }

    /**
     * Writes one response into the four sections, handling each only if present. Per section it
     * sets status and title from pankou, the casted stake, progress text and participant count for
     * each side from the bet list, then progress weights from each side's share of sumAmount.
     * Sides are matched by betvalue for rq, dx and jq, and by position for sf.
     */
    public final void updateBetData(BetBean data) {
        // A missing response or payload leaves every view as it is.
        if (data == null || data.getData() == null) return;

        // 更新 让球
        if (data.getData().getRq() != null) {
            // Sections are only made visible here; hiding them when rq is missing is done by the
            // response handler.
            rqItem.setVisibility(View.VISIBLE);
            if (data.getData().getRq().getPankou() != null)
                if (data.getData().getRq().getPankou().size() > 0) {
                    // For rq the status flag is type-checked before use; a value of 1 appends the
                    // adjustment notice to the participant count.
                    if ((data.getData().getRq().getPankou().get(3) instanceof Double)) {
                        if ((Double) data.getData().getRq().getPankou().get(3) == 1) {
                            rqStatus.setText(data.getData().getRq().getSumNumPeople() + FanYiUtils.translate("match_peopleParticipate", getString(R.string.app_i18n_0331)) + " " + FanYiUtils.translate("match_adjustmentIndex", getString(R.string.app_i18n_0305)));
                        } else {
                            rqStatus.setText(data.getData().getRq().getSumNumPeople() + FanYiUtils.translate("match_peopleParticipate", getString(R.string.app_i18n_0331)));
                        }
                    }
                    // Positive line: home team name with the home label gives that many; negative:
                    // away team gives the absolute value; zero: a single level label. A line of
                    // 1.25 reads home name, home label, give-way text, 1.25 and the ball label.
                    if ((Double) data.getData().getRq().getPankou().get(1) > 0) {
                        rqTitle.setText(matchEntry.hteam_name + "(" + FanYiUtils.translate("match_home", getString(R.string.app_i18n_0248)) + ")" + FanYiUtils.translate("index_giveWay", getString(R.string.give_way))
                                + data.getData().getRq().getPankou().get(1) + FanYiUtils.translate("match_ball", getString(R.string.app_i18n_0332)));
                    } else if ((Double) data.getData().getRq().getPankou().get(1) < 0) {
                        rqTitle.setText(matchEntry.ateam_name + "(" + FanYiUtils.translate("match_away", getString(R.string.app_i18n_0249)) + ")" + FanYiUtils.translate("index_giveWay", getString(R.string.give_way))
                                + Math.abs((Double) data.getData().getRq().getPankou().get(1)) + FanYiUtils.translate("match_ball", getString(R.string.app_i18n_0332)));
                    } else {
                        rqTitle.setText(FanYiUtils.translate("match_letTheBallTie", getString(R.string.app_i18n_0333)));
                    }
                    // Option names carry the values at pankou index 0 and index 2.
                    rqHomeName.setText(FanYiUtils.translate("match_homeWin", getString(R.string.app_i18n_0219)) + data.getData().getRq().getPankou().get(0));
                    rqAwayName.setText(FanYiUtils.translate("match_awayWin", getString(R.string.app_i18n_0221)) + data.getData().getRq().getPankou().get(2));

                }
            if (data.getData().getRq().getBetList() != null && data.getData().getRq().getBetList().size() > 0) {
                if (data.getData().getRq().getBetList().get(0) != null) {
                    // The home row reads the entry whose betvalue is 1: index 0 if it holds
                    // betvalue 1, otherwise index 1, so the list order is not assumed.
                    if (data.getData().getRq().getBetList().get(0).getBetvalue() == 1) {
                        if (data.getData().getRq().getBetList().get(0).getTotalAmount() > 0) {

                            // The casted label and its divider appear only when the user has a
                            // stake on this side; the progress text shows the side's total.
                            if(data.getData().getRq().getBetList().get(0).getUserBetAmount() > 0){
                                rqHomeCasted.setVisibility(View.VISIBLE);
                                rqHomeCasted.setText(FanYiUtils.translate("match_alreadyCast", getString(R.string.app_i18n_0334)) + data.getData().getRq().getBetList().get(0).getUserBetAmount());
                                homeMidLine.setVisibility(View.VISIBLE);
                            }else {
                                rqHomeCasted.setVisibility(View.GONE);
                                homeMidLine.setVisibility(View.GONE);
                            }

                            homeProgress.setText(data.getData().getRq().getBetList().get(0).getTotalAmount() + "");
                        }else{
                            // With no total on this side the label is cleared and hidden, and the
                            // progress text shows 0.
                            rqHomeCasted.setText("");
                            rqHomeCasted.setVisibility(View.GONE);
                            homeMidLine.setVisibility(View.GONE);
                            homeProgress.setText("0");
                        }
                        // The participant count is prefixed with x, for example x12.
                        homePeopleNum.setText("x" + data.getData().getRq().getBetList().get(0).getNumPeople() );
                    } else {
                        if (data.getData().getRq().getBetList().get(1).getTotalAmount() > 0) {
                            if(data.getData().getRq().getBetList().get(1).getUserBetAmount() > 0) {
                                rqHomeCasted.setVisibility(View.VISIBLE);
                                rqHomeCasted.setText(FanYiUtils.translate("match_alreadyCast", getString(R.string.app_i18n_0334)) + data.getData().getRq().getBetList().get(1).getUserBetAmount());
                                homeMidLine.setVisibility(View.VISIBLE);
                            }else {
                                rqHomeCasted.setVisibility(View.GONE);
                                homeMidLine.setVisibility(View.GONE);
                            }
                            homeProgress.setText(data.getData().getRq().getBetList().get(1).getTotalAmount() + "");
                        }else{
                            rqHomeCasted.setText("");
                            rqHomeCasted.setVisibility(View.GONE);
                            homeMidLine.setVisibility(View.GONE);
                            homeProgress.setText("0");
                        }
                        homePeopleNum.setText("x" + data.getData().getRq().getBetList().get(1).getNumPeople());
                    }
                }
                // The away row reads index 1 if it holds betvalue 2, otherwise index 0.
                if (data.getData().getRq().getBetList().get(1) != null) {
                    if (data.getData().getRq().getBetList().get(1).getBetvalue() == 2) {
                        if (data.getData().getRq().getBetList().get(1).getTotalAmount() > 0) {
                            if(data.getData().getRq().getBetList().get(1).getUserBetAmount() > 0) {
                                rqAwayCasted.setVisibility(View.VISIBLE);
                                rqAwayCasted.setText(FanYiUtils.translate("match_alreadyCast", getString(R.string.app_i18n_0334)) + data.getData().getRq().getBetList().get(1).getUserBetAmount());
                                awayMidLine.setVisibility(View.VISIBLE);
                            }else{
                                rqAwayCasted.setVisibility(View.GONE);
                                awayMidLine.setVisibility(View.GONE);
                            }
                            awayProgress.setText(data.getData().getRq().getBetList().get(1).getTotalAmount() + "");
                        }else{
                            rqAwayCasted.setText("");
                            awayMidLine.setVisibility(View.GONE);
                            awayProgress.setText("0");
                        }
                        awayPeopleNum.setText("x" + data.getData().getRq().getBetList().get(1).getNumPeople() );
                    } else {
                        if (data.getData().getRq().getBetList().get(0).getTotalAmount() > 0) {
                            if (data.getData().getRq().getBetList().get(0).getUserBetAmount() > 0) {
                                rqAwayCasted.setVisibility(View.VISIBLE);
                                rqAwayCasted.setText(FanYiUtils.translate("match_alreadyCast", getString(R.string.app_i18n_0334)) + data.getData().getRq().getBetList().get(0).getUserBetAmount());
                                awayMidLine.setVisibility(View.VISIBLE);
                            } else {
                                rqAwayCasted.setVisibility(View.GONE);
                                awayMidLine.setVisibility(View.GONE);
                            }
                            awayProgress.setText(data.getData().getRq().getBetList().get(0).getTotalAmount() + "");
                        }else{
                            rqAwayCasted.setText("");
                            awayMidLine.setVisibility(View.GONE);
                            awayProgress.setText("0" );
                        }
                        awayPeopleNum.setText("x" + data.getData().getRq().getBetList().get(0).getNumPeople());
                    }
                }
                // Weights are recomputed only when sumAmount is positive, which also keeps the
                // division from dividing by zero; otherwise the previous weights remain.
                if (data.getData().getRq().getSumAmount() > 0) {
                    BigDecimal bigDecimal1, bigDecimal2;
                    if (data.getData().getRq().getBetList().get(0).getBetvalue() == 1) {
                        // Each share is rounded to one decimal with HALF_UP. Totals 300 and 700 of
                        // 1000 give 0.3 and 0.7; totals 30 and 970 give 0.03, rounded to 0.0, and
                        // 0.97, rounded to 1.0.
                        bigDecimal1 = new BigDecimal(data.getData().getRq().getBetList().get(0).getTotalAmount()).divide(new BigDecimal(data.getData().getRq().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP);
                        bigDecimal2 = new BigDecimal(data.getData().getRq().getBetList().get(1).getTotalAmount()).divide(new BigDecimal(data.getData().getRq().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP);
                    } else {
                        bigDecimal1 = new BigDecimal(data.getData().getRq().getBetList().get(1).getTotalAmount()).divide(new BigDecimal(data.getData().getRq().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP);
                        bigDecimal2 = new BigDecimal(data.getData().getRq().getBetList().get(0).getTotalAmount()).divide(new BigDecimal(data.getData().getRq().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP);
                    }
                    // The home share is whichever entry the betvalue check above assigned to the
                    // home side, matching the rows filled earlier.
                    float homeWeight = bigDecimal1.floatValue();
                    float awayWeight = bigDecimal2.floatValue();
                    if (homeWeight == 0 && awayWeight == 0) {
                        //都为0则统一分配宽度
                        homeProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                        awayProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                    } else if (homeWeight == 0 && awayWeight > 0) {
                        homeProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2f));
                        awayProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 8f));
                    } else if (homeWeight > 0 && awayWeight == 0) {
                        homeProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 8f));
                        awayProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2f));
                    } else {
                        // Otherwise the rounded shares are the weights, such as 0.3 and 0.7. Width
                        // is WRAP_CONTENT, so the weights split only the space left after the
                        // labels' own widths.
                        homeProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, homeWeight));
                        awayProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, awayWeight));
                    }
                }
            }
        }
        // 更新 大小
        if (data.getData().getDx() != null) {
            // dx follows rq, except that pankou index 3 is cast without a type check and the title
            // is a label plus the line at index 1.
            totalItem.setVisibility(View.VISIBLE);
            if (data.getData().getDx().getPankou() != null)
                if (data.getData().getDx().getPankou().size() > 0) {
                    if ((Double) data.getData().getDx().getPankou().get(3) == 1) {
                        dxBetStatus.setText(data.getData().getDx().getSumNumPeople() + FanYiUtils.translate("match_peopleParticipate", getString(R.string.app_i18n_0331)) + " " + FanYiUtils.translate("match_adjustmentIndex", getString(R.string.app_i18n_0305)));
                    } else {
                        dxBetStatus.setText(data.getData().getDx().getSumNumPeople() + FanYiUtils.translate("match_peopleParticipate", getString(R.string.app_i18n_0331)));
                    }
                    dxBetTitle.setText(FanYiUtils.translate("match_tgitg", getString(R.string.app_i18n_0335)) + ":" + data.getData().getDx().getPankou().get(1));
                    dxHomeName.setText(FanYiUtils.translate("match_big", getString(R.string.app_i18n_0329)) + data.getData().getDx().getPankou().get(0));
                    dxAwayName.setText(FanYiUtils.translate("match_small", getString(R.string.app_i18n_0330)) + data.getData().getDx().getPankou().get(2));
                }
            if (data.getData().getDx().getBetList() != null && data.getData().getDx().getBetList().size() > 0) {

                if (data.getData().getDx().getBetList().get(0) != null) {
                    // Home (big) row: index 0 when it holds betvalue 1, index 1 when index 0 holds
                    // betvalue 2; any other betvalue leaves the row unchanged.
                    if (data.getData().getDx().getBetList().get(0).getBetvalue() == 1) {
                        if (data.getData().getDx().getBetList().get(0).getTotalAmount() > 0) {
                            if (data.getData().getDx().getBetList().get(0).getUserBetAmount() > 0) {
                                dxHomeCasted.setVisibility(View.VISIBLE);
                                dxHomeCasted.setText(FanYiUtils.translate("match_alreadyCast", getString(R.string.app_i18n_0334)) + data.getData().getDx().getBetList().get(0).getUserBetAmount());
                                dxMidLine.setVisibility(View.VISIBLE);
                            } else {
                                dxHomeCasted.setVisibility(View.GONE);
                                dxMidLine.setVisibility(View.GONE);
                            }
                            dxHomeProgress.setText(data.getData().getDx().getBetList().get(0).getTotalAmount() + "");
                        }else{
                            dxHomeCasted.setText("");
                            dxHomeCasted.setVisibility(View.GONE);
                            dxMidLine.setVisibility(View.GONE);
                            dxHomeProgress.setText("0" );
                        }
                        dxPeopleNum.setText("x" + data.getData().getDx().getBetList().get(0).getNumPeople() );
                    } else if (data.getData().getDx().getBetList().get(0).getBetvalue() == 2) {
                        if (data.getData().getDx().getBetList().get(1).getTotalAmount() > 0) {
                            if (data.getData().getDx().getBetList().get(1).getUserBetAmount() > 0) {
                                dxHomeCasted.setVisibility(View.VISIBLE);
                                dxHomeCasted.setText(FanYiUtils.translate("match_alreadyCast", getString(R.string.app_i18n_0334)) + data.getData().getDx().getBetList().get(1).getUserBetAmount());
                                dxMidLine.setVisibility(View.VISIBLE);
                            } else {
                                dxHomeCasted.setText("");
                                dxHomeCasted.setVisibility(View.GONE);
                                dxMidLine.setVisibility(View.GONE);
                            }
                            dxHomeProgress.setText(data.getData().getDx().getBetList().get(1).getTotalAmount() + "");
                        }else{
                            dxHomeCasted.setText("");
                            dxHomeCasted.setVisibility(View.GONE);
                            dxMidLine.setVisibility(View.GONE);
                            dxHomeProgress.setText("0" );
                        }
                        dxPeopleNum.setText("x" + data.getData().getDx().getBetList().get(1).getNumPeople() );
                    }
                }
                // Away (small) row: index 1 when it holds betvalue 2, index 0 when index 1 holds
                // betvalue 1; any other betvalue leaves the row unchanged.
                if (data.getData().getDx().getBetList().get(1) != null) {
                    if (data.getData().getDx().getBetList().get(1).getBetvalue() == 2) {
                        if (data.getData().getDx().getBetList().get(1).getTotalAmount() > 0) {
                            if (data.getData().getDx().getBetList().get(1).getUserBetAmount() > 0) {
                                dxAwayCasted.setVisibility(View.VISIBLE);
                                dxAwayCasted.setText(FanYiUtils.translate("match_alreadyCast", getString(R.string.app_i18n_0334)) + data.getData().getDx().getBetList().get(1).getUserBetAmount());
                                dxAwayMidLine.setVisibility(View.VISIBLE);
                            } else {
                                dxAwayCasted.setVisibility(View.GONE);
                                dxAwayMidLine.setVisibility(View.GONE);
                            }
                            dxAwayProgress.setText(data.getData().getDx().getBetList().get(1).getTotalAmount() + "");
                        }else{
                            dxAwayCasted.setText("");
                            dxAwayMidLine.setVisibility(View.GONE);
                            dxAwayProgress.setText("0" );
                        }
                        dxAwayPeopleNum.setText("x" + data.getData().getDx().getBetList().get(1).getNumPeople() );
                    } else if (data.getData().getDx().getBetList().get(1).getBetvalue() == 1) {
                        if (data.getData().getDx().getBetList().get(0).getTotalAmount() > 0) {
                            if (data.getData().getDx().getBetList().get(0).getUserBetAmount() > 0) {
                                dxAwayCasted.setVisibility(View.VISIBLE);
                                dxAwayCasted.setText(FanYiUtils.translate("match_alreadyCast", getString(R.string.app_i18n_0334)) + data.getData().getDx().getBetList().get(0).getUserBetAmount());
                                dxAwayMidLine.setVisibility(View.VISIBLE);
                            } else {
                                dxAwayCasted.setVisibility(View.GONE);
                                dxAwayMidLine.setVisibility(View.GONE);
                            }
                            dxAwayProgress.setText(data.getData().getDx().getBetList().get(0).getTotalAmount() + "");
                        }else{
                            dxAwayCasted.setText("");
                            dxAwayMidLine.setVisibility(View.GONE);
                            dxAwayProgress.setText("0" );
                        }
                        dxAwayPeopleNum.setText("x" + data.getData().getDx().getBetList().get(0).getNumPeople() );
                    }
                }
                // Same share rounding and weight rules as rq.
                if (data.getData().getDx().getSumAmount() > 0) {
                    BigDecimal bigDecimal1, bigDecimal2;
                    if (data.getData().getDx().getBetList().get(0).getBetvalue() == 1) {
                        bigDecimal1 = new BigDecimal(data.getData().getDx().getBetList().get(0).getTotalAmount()).divide(new BigDecimal(data.getData().getDx().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP);
                        bigDecimal2 = new BigDecimal(data.getData().getDx().getBetList().get(1).getTotalAmount()).divide(new BigDecimal(data.getData().getDx().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP);
                    } else {
                        bigDecimal1 = new BigDecimal(data.getData().getDx().getBetList().get(1).getTotalAmount()).divide(new BigDecimal(data.getData().getDx().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP);
                        bigDecimal2 = new BigDecimal(data.getData().getDx().getBetList().get(0).getTotalAmount()).divide(new BigDecimal(data.getData().getDx().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP);
                    }
                    float homeWeight = bigDecimal1.floatValue();
                    float awayWeight = bigDecimal2.floatValue();
                    if (homeWeight == 0 && awayWeight == 0) {
                        //都为0则统一分配宽度
                        dxHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                        dxAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                    } else if (homeWeight == 0 && awayWeight > 0) {
                        dxHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2f));
                        dxAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 8f));
                    } else if (homeWeight > 0 && awayWeight == 0) {
                        dxHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 8f));
                        dxAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2f));
                    } else {
                        dxHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, homeWeight));
                        dxAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, awayWeight));
                    }

                }
            }
        }
        //更新胜负
        if (data.getData().getSf() != null) {
            // sf supports two or three options, and the bet list size decides which layout is
            // used.
            sfItem.setVisibility(View.VISIBLE);
            if (data.getData().getSf().getPankou() != null)
                if (data.getData().getSf().getPankou().size() > 0) {
                    if ((Double) data.getData().getSf().getPankou().get(3) == 1) {
                        sfBetStatus.setText(data.getData().getSf().getSumNumPeople() + FanYiUtils.translate("match_peopleParticipate", getString(R.string.app_i18n_0331)) + " " + FanYiUtils.translate("match_adjustmentIndex", getString(R.string.app_i18n_0305)));
                    } else {
                        sfBetStatus.setText(data.getData().getSf().getSumNumPeople() + FanYiUtils.translate("match_peopleParticipate", getString(R.string.app_i18n_0331)));
                    }
                    // All three option names are set from pankou indexes 0, 1 and 2, even when the
                    // draw option is hidden.
                    sfHomeName.setText(FanYiUtils.translate("match_win", getString(R.string.app_i18n_0310)) + data.getData().getSf().getPankou().get(0));
                    sfDrawName.setText(FanYiUtils.translate("match_draw", getString(R.string.app_i18n_0311)) + data.getData().getSf().getPankou().get(1));
                    sfAwayName.setText(FanYiUtils.translate("match_loss", getString(R.string.app_i18n_0312)) + data.getData().getSf().getPankou().get(2));
                }
            if (data.getData().getSf().getBetList() != null && data.getData().getSf().getBetList().size() > 0) {
                // Three entries show the draw option and its progress bar; fewer hide them.
                if (data.getData().getSf().getBetList().size() == 3) {
                    drawLayout.setVisibility(View.VISIBLE);
                    sfMidProgress.setVisibility(View.VISIBLE);
                } else {
                    drawLayout.setVisibility(View.GONE);
                    sfMidProgress.setVisibility(View.GONE);
                }
                // Entry 0 is taken as the home side by position, with no betvalue check.
                if (data.getData().getSf().getBetList().get(0) != null) {  //获取投注主队数据
                    if (data.getData().getSf().getBetList().get(0).getTotalAmount() > 0) {
                        if(data.getData().getSf().getBetList().get(0).getUserBetAmount() > 0) {
                            sfCasted.setVisibility(View.VISIBLE);
                            sfCasted.setText(FanYiUtils.translate("match_alreadyCast", getString(R.string.app_i18n_0334)) + data.getData().getSf().getBetList().get(0).getUserBetAmount());
                            sfMidLine.setVisibility(View.VISIBLE);
                        }else{
                            sfCasted.setVisibility(View.GONE);
                            sfMidLine.setVisibility(View.GONE);
                        }
                        sfHomeProgress.setText(data.getData().getSf().getBetList().get(0).getTotalAmount() + "");
                    }else{
                        sfCasted.setText("");
                        sfCasted.setVisibility(View.GONE);
                        sfMidLine.setVisibility(View.GONE);
                        sfHomeProgress.setText("0" );
                    }
                    sfPeopleNum.setText("x" + data.getData().getSf().getBetList().get(0).getNumPeople());
                }

                // Three entries: index 1 is the draw and index 2 the away side, and the middle
                // placeholder image is hidden.
                if (data.getData().getSf().getBetList().size() == 3) {
                    sfMidView.setVisibility(View.GONE);
                    if (data.getData().getSf().getBetList().get(1) != null) {
                        if (data.getData().getSf().getBetList().get(1).getTotalAmount() > 0) {
                            if (data.getData().getSf().getBetList().get(1).getUserBetAmount() > 0) {
                                sfDrawCasted.setVisibility(View.VISIBLE);
                                sfDrawCasted.setText(FanYiUtils.translate("match_alreadyCast", getString(R.string.app_i18n_0334)) + data.getData().getSf().getBetList().get(1).getUserBetAmount());
                                sfDrawMidLine.setVisibility(View.VISIBLE);
                            } else {
                                sfDrawCasted.setVisibility(View.GONE);
                                sfDrawMidLine.setVisibility(View.GONE);
                            }
                            sfMidProgress.setText(data.getData().getSf().getBetList().get(1).getTotalAmount() + "");
                        }else{
                            sfDrawCasted.setText("");
                            sfDrawMidLine.setVisibility(View.GONE);
                            sfMidProgress.setText("0" );
                        }
                        sfMidPeopleNum.setText("x" + data.getData().getSf().getBetList().get(1).getNumPeople() );
                    }

                    if (data.getData().getSf().getBetList().get(2) != null) {
                        if (data.getData().getSf().getBetList().get(2).getTotalAmount() > 0) {
                            if(data.getData().getSf().getBetList().get(2).getUserBetAmount() > 0) {
                                sfAwayCasted.setVisibility(View.VISIBLE);
                                sfAwayCasted.setText(FanYiUtils.translate("match_alreadyCast", getString(R.string.app_i18n_0334)) + data.getData().getSf().getBetList().get(2).getUserBetAmount());
                                sfAwayMidLine.setVisibility(View.VISIBLE);
                            }else{
                                sfAwayCasted.setVisibility(View.GONE);
                                sfAwayMidLine.setVisibility(View.GONE);
                            }
                            sfAwayProgress.setText(data.getData().getSf().getBetList().get(2).getTotalAmount() + "");
                        }else{
                            sfAwayCasted.setText("");
                            sfAwayMidLine.setVisibility(View.GONE);
                            sfAwayProgress.setText("0");
                        }
                        sfAwayPeopleNum.setText("x" + data.getData().getSf().getBetList().get(2).getNumPeople());
                    }
                } else {
                    // Two entries: index 1 is the away side and the placeholder image takes the
                    // middle slot.
                    sfMidView.setVisibility(View.VISIBLE);
                    if (data.getData().getSf().getBetList().get(1) != null) {
                        if (data.getData().getSf().getBetList().get(1).getTotalAmount() > 0) {
                            if(data.getData().getSf().getBetList().get(1).getUserBetAmount() > 0) {
                                sfAwayCasted.setVisibility(View.VISIBLE);
                                sfAwayCasted.setText(FanYiUtils.translate("match_alreadyCast", getString(R.string.app_i18n_0334)) + data.getData().getSf().getBetList().get(1).getUserBetAmount());
                                sfAwayMidLine.setVisibility(View.VISIBLE);
                            }else{
                                sfAwayCasted.setVisibility(View.GONE);
                                sfAwayMidLine.setVisibility(View.GONE);
                            }
                            sfAwayProgress.setText(data.getData().getSf().getBetList().get(1).getTotalAmount() + "");
                        }else{
                            sfAwayCasted.setText("");
                            sfAwayMidLine.setVisibility(View.GONE);
                            sfAwayProgress.setText("0" );
                        }
                        sfAwayPeopleNum.setText("x" + data.getData().getSf().getBetList().get(1).getNumPeople() );
                    }
                }
                if (data.getData().getSf().getSumAmount() > 0) {
                    if (data.getData().getSf().getBetList().size() == 3) {
                        BigDecimal bigDecimal1, bigDecimal2, bigDecimal3;
                        // Three-way shares use the same one-decimal rounding; totals 200, 300 and
                        // 500 of 1000 give 0.2, 0.3 and 0.5.
                        bigDecimal1 = new BigDecimal(data.getData().getSf().getBetList().get(0).getTotalAmount()).divide(new BigDecimal(data.getData().getSf().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP);
                        bigDecimal2 = new BigDecimal(data.getData().getSf().getBetList().get(1).getTotalAmount()).divide(new BigDecimal(data.getData().getSf().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP);
                        bigDecimal3 = new BigDecimal(data.getData().getSf().getBetList().get(2).getTotalAmount()).divide(new BigDecimal(data.getData().getSf().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP);
                        float homeWeight = bigDecimal1.floatValue();
                        float midWeight = bigDecimal2.floatValue();
                        float awayWeight = bigDecimal3.floatValue();
                        // Fixed ratios apply only when exactly the listed bars round to 0: all
                        // zero gives 1:1:1, only away above zero gives 2:2:8, only home gives
                        // 8:2:2, only draw gives 2:8:2.
                        if (homeWeight == 0 && awayWeight == 0 && midWeight == 0) {
                            //都为0则统一分配宽度
                            sfHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                            sfMidProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                            sfAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                        } else if (homeWeight == 0 && midWeight == 0 && awayWeight > 0) {
                            sfHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2f));
                            sfMidProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2f));
                            sfAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 8f));
                        } else if (homeWeight > 0 && awayWeight == 0 && midWeight == 0) {
                            sfHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 8f));
                            sfAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2f));
                            sfMidProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2f));
                        } else if (homeWeight == 0 && awayWeight == 0 && midWeight > 0) {
                            sfMidProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 8f));
                            sfHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2f));
                            sfAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2f));
                        } else {
                            // Every other mix uses the raw shares, so a bar that rounds to 0
                            // beside two non-zero bars gets weight 0; totals 5, 600 and 395 of
                            // 1000 give 0.0, 0.6 and 0.4.
                            sfHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, homeWeight));
                            sfMidProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, midWeight));
                            sfAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, awayWeight));
                        }
                    } else {
                        // With two options the two-way rule of rq applies, by position.
                        BigDecimal bigDecimal1, bigDecimal2;
                        bigDecimal1 = new BigDecimal(data.getData().getSf().getBetList().get(0).getTotalAmount()).divide(new BigDecimal(data.getData().getSf().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP);
                        bigDecimal2 = new BigDecimal(data.getData().getSf().getBetList().get(1).getTotalAmount()).divide(new BigDecimal(data.getData().getSf().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP);
                        float homeWeight = bigDecimal1.floatValue();
                        float awayWeight = bigDecimal2.floatValue();
                        if (homeWeight == 0 && awayWeight == 0) {
                            //都为0则统一分配宽度
                            sfHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                            sfAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                        } else if (homeWeight == 0 && awayWeight > 0) {
                            sfHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2f));
                            sfAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 8f));
                        } else if (homeWeight > 0 && awayWeight == 0) {
                            sfHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 8f));
                            sfAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2f));
                        } else {
                            sfHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, homeWeight));
                            sfAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, awayWeight));
                        }
                    }
                }
            }
        }
        //更新 进球
        if (data.getData().getJq() != null) {
            // jq mirrors rq: a type-checked status flag, rows matched by betvalue and the same
            // weight rules.
            jqItem.setVisibility(View.VISIBLE);
            if (data.getData().getJq().getPankou() != null)
                if (data.getData().getJq().getPankou().size() > 0) {
                    if (data.getData().getJq().getPankou().get(3) instanceof Double) {
                        if ((Double) data.getData().getJq().getPankou().get(3) == 1) {
                            jqBetStatus.setText(data.getData().getJq().getSumNumPeople() + FanYiUtils.translate("match_peopleParticipate", getString(R.string.app_i18n_0331)) + " " + FanYiUtils.translate("match_adjustmentIndex", getString(R.string.app_i18n_0305)));
                        } else {
                            jqBetStatus.setText(data.getData().getJq().getSumNumPeople() + FanYiUtils.translate("match_peopleParticipate", getString(R.string.app_i18n_0331)) );
                        }
                    }
                    // The title shows the absolute line, so a negative value appears without its
                    // sign.
                    jqBetTitle.setText(FanYiUtils.translate("match_nocsitg", getString(R.string.app_i18n_0322)) + " " + Math.abs((Double) data.getData().getJq().getPankou().get(1)));
                    jqHomeName.setText(FanYiUtils.translate("match_big", getString(R.string.app_i18n_0329)) + data.getData().getJq().getPankou().get(0));
                    jqAwayName.setText(FanYiUtils.translate("match_small", getString(R.string.app_i18n_0330)) + data.getData().getJq().getPankou().get(2));
                }
            if (data.getData().getJq().getBetList() != null && data.getData().getJq().getBetList().size() > 0) {
                jqItem.setVisibility(View.VISIBLE);
                if (data.getData().getJq().getBetList().get(0) != null) {
                    // Home (big) row: index 0 when it holds betvalue 1, otherwise index 1.
                    if (data.getData().getJq().getBetList().get(0).getBetvalue() == 1) {
                        if (data.getData().getJq().getBetList().get(0).getTotalAmount() > 0) {
                            if (data.getData().getJq().getBetList().get(0).getUserBetAmount()  > 0){
                                jqHomeCasted.setVisibility(View.VISIBLE);
                                jqHomeCasted.setText( FanYiUtils.translate("match_alreadyCast", getString(R.string.app_i18n_0334)) + data.getData().getJq().getBetList().get(0).getUserBetAmount() );
                                jqMidLine.setVisibility(View.VISIBLE);
                            }else{
                                jqHomeCasted.setVisibility(View.GONE);
                                jqMidLine.setVisibility(View.GONE);
                            }
                            jqHomeProgress.setText(data.getData().getJq().getBetList().get(0).getTotalAmount() + "");
                        } else {
                            jqHomeCasted.setText("");
                            jqMidLine.setVisibility(View.GONE);
                            jqHomeProgress.setText("0");
                        }
                        jqPeopleNum.setText("x" + data.getData().getJq().getBetList().get(0).getNumPeople());
                    } else {
                        if (data.getData().getJq().getBetList().get(1).getTotalAmount() > 0) {
                            if (data.getData().getJq().getBetList().get(1).getUserBetAmount() > 0){
                                jqHomeCasted.setVisibility(View.VISIBLE);
                                jqHomeCasted.setText(FanYiUtils.translate("match_alreadyCast", getString(R.string.app_i18n_0334)) + data.getData().getJq().getBetList().get(1).getUserBetAmount());
                                jqMidLine.setVisibility(View.VISIBLE);
                            }else {
                                jqHomeCasted.setVisibility(View.GONE);
                                jqMidLine.setVisibility(View.GONE);
                            }
                            jqHomeProgress.setText(data.getData().getJq().getBetList().get(1).getTotalAmount() + "");
                        } else {
                            jqHomeCasted.setText("");
                            jqMidLine.setVisibility(View.GONE);
                            jqHomeProgress.setText("0");
                        }
                        jqPeopleNum.setText("x" + data.getData().getJq().getBetList().get(1).getNumPeople());
                    }
                }

                // Away (small) row: index 1 when it holds betvalue 2, otherwise index 0.
                if (data.getData().getJq().getBetList().get(1) != null) {
                    if (data.getData().getJq().getBetList().get(1).getBetvalue() == 2) {
                        if (data.getData().getJq().getBetList().get(1).getTotalAmount() > 0) {
                            if (data.getData().getJq().getBetList().get(1).getUserBetAmount()  > 0) {
                                jqAwayCasted.setVisibility(View.VISIBLE);
                                jqAwayCasted.setText(FanYiUtils.translate("match_alreadyCast", getString(R.string.app_i18n_0334)) + data.getData().getJq().getBetList().get(1).getUserBetAmount());
                                jqAwayMidLine.setVisibility(View.VISIBLE);
                            } else {
                                jqAwayCasted.setVisibility(View.GONE);
                                jqAwayMidLine.setVisibility(View.GONE);
                            }
                            jqAwayProgress.setText(data.getData().getJq().getBetList().get(1).getTotalAmount() + "");
                        } else {
                            jqAwayCasted.setText("");
                            jqAwayMidLine.setVisibility(View.GONE);
                            jqAwayProgress.setText("0");
                        }
                        jqAwayPeopleNum.setText("x" + data.getData().getJq().getBetList().get(1).getNumPeople());
                    } else {
                        if (data.getData().getJq().getBetList().get(0).getTotalAmount() > 0) {
                            if (data.getData().getJq().getBetList().get(0).getUserBetAmount()  > 0){
                                jqAwayCasted.setVisibility(View.VISIBLE);
                                jqAwayCasted.setText(FanYiUtils.translate("match_alreadyCast", getString(R.string.app_i18n_0334)) + data.getData().getJq().getBetList().get(0).getUserBetAmount());
                                jqAwayMidLine.setVisibility(View.VISIBLE);
                            } else{
                                jqAwayCasted.setVisibility(View.GONE);
                                jqAwayMidLine.setVisibility(View.GONE);
                            }
                            jqAwayProgress.setText(data.getData().getJq().getBetList().get(0).getTotalAmount() + "");
                        } else {
                            jqAwayCasted.setText("");
                            jqAwayMidLine.setVisibility(View.GONE);
                            jqAwayProgress.setText("0");
                        }
                        jqAwayPeopleNum.setText("x" + data.getData().getJq().getBetList().get(0).getNumPeople());
                    }
                }
                // Same share rounding and weight rules as rq, with the home share taken from the
                // betvalue 1 entry.
                if (data.getData().getJq().getSumAmount() > 0) {
                    BigDecimal bigDecimal1, bigDecimal2;
                    if (data.getData().getJq().getBetList().get(0).getBetvalue() == 1) {
                        bigDecimal1 = new BigDecimal(data.getData().getJq().getBetList().get(0).getTotalAmount()).divide(new BigDecimal(data.getData().getJq().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP);
                        bigDecimal2 = new BigDecimal(data.getData().getJq().getBetList().get(1).getTotalAmount()).divide(new BigDecimal(data.getData().getJq().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP);
                    } else {
                        bigDecimal1 = new BigDecimal(data.getData().getJq().getBetList().get(1).getTotalAmount()).divide(new BigDecimal(data.getData().getJq().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP);
                        bigDecimal2 = new BigDecimal(data.getData().getJq().getBetList().get(0).getTotalAmount()).divide(new BigDecimal(data.getData().getJq().getSumAmount()), 1, BigDecimal.ROUND_HALF_UP);
                    }
                    float homeWeight = bigDecimal1.floatValue();
                    float awayWeight = bigDecimal2.floatValue();
                    if (homeWeight == 0 && awayWeight == 0) {
                        //都为0则统一分配宽度
                        jqHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                        jqAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                    } else if (homeWeight == 0 && awayWeight > 0) {
                        jqHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2f));
                        jqAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 8f));
                    } else if (homeWeight > 0 && awayWeight == 0) {
                        jqHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 8f));
                        jqAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2f));
                    } else {
                        jqHomeProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, homeWeight));
                        jqAwayProgress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, awayWeight));
                    }
                }
            }
        }
    }

}
