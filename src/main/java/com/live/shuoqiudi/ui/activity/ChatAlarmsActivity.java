/*
 * Hosts a three-tab chat screen (contacts, messages, groups) and brings the IM connection up
 * before the tab fragments are shown. onCreate builds the tab strip, the top-right actions and the
 * more-menu, and registers the entry callback; it opens the login screen for a result if the user
 * is not logged in. Each onResume starts domain resolution, initializes the IM session and view
 * model, and, when logged in, logs into IM either directly with the AuthService user or after an
 * imLogin account check. Both login paths end in initFragments, which builds the fragments once
 * and shows the messages tab. Tab clicks restyle the strip and swap fragments through switchTo,
 * while back and minimize bring the minimized IM activity to the front instead of finishing this
 * one.
 */
package com.live.shuoqiudi.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.ImLoginBean;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.http.async.PrivateChatHelper;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.SystemUtils;
import com.live.shuoqiudi.utils.XQ;
import com.noober.floatmenu.FloatMenu;
import com.noober.floatmenu.MenuItem;
import com.renvovan.rainbowchat.bean.AppletListBean;
import com.renvovan.rainbowchat.bean.Assistant;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.logic.alarm.AlarmsFragment;
import com.renvovan.rainbowchat.logic.alarm.impl.AlarmsViewModel;
import com.renvovan.rainbowchat.logic.contact.FriendListFragment;
import com.renvovan.rainbowchat.logic.main.loginimpl.LoginHelper;
import com.renvovan.rainbowchat.logic.qrcode.QRCodeScanActivity;
import com.renvovan.rainbowchat.logic.search.SearchMainActivity;
import com.renvovan.rainbowchat.logic.sns_group.GroupsFragment;
import com.renvovan.rainbowchat.m.AuthService;
import com.renvovan.rainbowchat.m.YYIMEventManager;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.DomainResolver;
import com.renvovan.rainbowchat.utils.AppletUtils;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.widgt.SdkTopRightActionsView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import timber.log.Timber;

/**
 * 聊天消息Activity
 * 包含联系人、消息、群组三个Tab
 */
public class ChatAlarmsActivity extends ActivityBase {

    /**
     * Stays null until initFragments runs, so dispatchTouchEvent and bindAlarmsViewModel skip it
     * before IM login completes.
     */
    public AlarmsFragment alarmsFragment;
    public FriendListFragment friendListFragment;
    public GroupsFragment groupsFragment;
    /**
     * The fragment now shown; switchTo keeps it updated, and tab clicks pass it as the fragment to
     * hide.
     */
    public Fragment currentFragment;

    /**
     * Taken from alarmsFragment when that exists, so the activity and the fragment share one
     * model; otherwise it is an activity-scoped ViewModelProvider instance.
     */
    public AlarmsViewModel alarmsViewModel;

    public SdkTopRightActionsView topRightActionsView;
    public FloatMenu moreMenu = null;

    /**
     * Sent both as the "req_code" extra and as the request code, and onActivityResult only reacts
     * to results carrying this code.
     */
    public static final int loginRequestCode = 123;
    public LinearLayout tabContainer;
    /**
     * Index order must match the order initFragments fills fragments in, because a tab's position
     * indexes both arrays: 0 contacts, 1 messages, 2 groups.
     */
    public final String[] tabTitles = {"联系人", "消息", "群组"};
    public final List<Fragment> fragments  = new ArrayList<>();
    /**
     * Makes initFragments run its body only once, although every resume can log in again and reach
     * it.
     */
    public boolean fragmentsLoaded = false;
    public LinearLayout backLayout;
    /**
     * Static so it outlives a single instance; startFromActivity sets it and onResume hands it to
     * minimizeAndPush.
     */
    public static Activity lastActivity;

    /**
     * These are constant variables, which lets onMoreMenuItemClick use them as switch case labels.
     */
    public final int menuAddFriend = 1;
    public final int menuSearch = 2;
    public final int menuScan = 3;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_alarms);
        // Must follow setContentView, because setupTabs looks up views in that layout.
        setupTabs();

        // 注册入口回调
        registerAppletEntry();
        
        // The login screen returns here; this onResume finds the user logged out and skips
        // loginIm, and the resume after a successful login performs it.
        if (!ServiceXQ.getInstance().isLoggedIn()) {
            Intent intent = new Intent(ChatAlarmsActivity.this, ActivityLoginNew.class);
            intent.putExtra("req_code", loginRequestCode);
            startActivityForResult(intent, loginRequestCode);
        }
    }



    /**
     * Clearing the container first keeps child index i equal to tab position i, which the click
     * handler and initFragments rely on.
     */
    private void setupTabs() {
        // 返回按钮点击事件
        backLayout = findViewById(R.id.ll_back);
        backLayout.setOnClickListener(this::onBackClick);
        tabContainer = findViewById(R.id.ll_top_tab);
        tabContainer.removeAllViews();
        for (int i = 0; i < tabTitles.length; i++) {
            tabContainer.addView(getTabView(i));
        }

        setupTopRightActions();
        createMoreMenu();
    }

    private View getTabView(final int position) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.activity_home_h5_tab_item, null);
        TextView tvItemTab = tabView.findViewById(R.id.tv_item_tab);
        tvItemTab.setText(tabTitles[position]);

        // Position 1 starts highlighted to match the messages fragment that initFragments shows
        // first.
        if (position == 1) {
            tvItemTab.setTextColor(Color.parseColor("#ffffff"));
            tvItemTab.setBackgroundResource(R.drawable.home_top_tab_select);
            int paddingPx = SystemUtils.dp2px(this, 6.0F);
            tvItemTab.setPadding(paddingPx, 0, paddingPx, 0);
        } else {
            tvItemTab.setTextColor(Color.parseColor("#333333"));
            int paddingPx = SystemUtils.dp2px(this, 6.0F);
            tvItemTab.setPadding(paddingPx, 0, paddingPx, 0);
        }

        tabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before initFragments runs, fragments is empty, so fragments.get throws
                // IndexOutOfBoundsException and this catch absorbs it after the restyling is done.
                try {
                    for (int i = 0; i < tabContainer.getChildCount(); i++) {
                        View r = tabContainer.getChildAt(i);
                        TextView textView = r.findViewById(R.id.tv_item_tab);
                        if (position == i) {
                            textView.setTextColor(Color.parseColor("#ffffff"));
                            textView.setBackgroundResource(R.drawable.home_top_tab_select);
                            int paddingPx = SystemUtils.dp2px(ChatAlarmsActivity.this, 6.0F);
                            textView.setPadding(paddingPx, 0, paddingPx, 0);
                        } else {
                            textView.setTextColor(Color.parseColor("#333333"));
                            int paddingPx = SystemUtils.dp2px(ChatAlarmsActivity.this, 6.0F);
                            textView.setPadding(paddingPx, 0, paddingPx, 0);
                            // Resource id 0 clears the highlight drawable left on the previously
                            // selected tab.
                            textView.setBackgroundResource(0);
                        }
                    }

                    Fragment fragment = fragments.get(position);
                    switchTo(currentFragment, fragment);
                } catch (Exception ignored) {

                }

            }
        });

        return tabView;
    }

    private void setupTopRightActions() {
        topRightActionsView = findViewById(R.id.sdk_top_right_actions_view);
        // The view takes Kotlin function types, hence returning Unit.INSTANCE from the Java
        // lambdas.
        topRightActionsView.setOnMoreClickListener(() -> {
            showMoreMenu();
            return Unit.INSTANCE;
        });
        topRightActionsView.setOnMinimizeClickListener(this::onMinimizeClick);
    }

    private Unit dismissMoreMenu() {
        moreMenu.dismiss();
        return null;
    }
    private void onBackClick(View view) {
        onBackPressed();
    }


    @Override
    public void onResume() {
        super.onResume();

        YYIMManager.setBackString(getString(R.string.back_live));
        // Passes the static activity that launched this screen, which is null if it was opened
        // through start rather than startFromActivity.
        YYIMManager.minimizeAndPush(lastActivity, this);
        initImSession();

    }

    /**
     * 初始化 IM 会话
     */
    public final void initImSession() {
        // Hands over the activity's lifecycle scope; success goes to onImDomainResolved and
        // failure to onImDomainFailed.
        DomainResolver.startDomainResolution(this, LifecycleOwnerKt.getLifecycleScope(this), this::onImDomainResolved, ChatAlarmsActivity::onImDomainFailed);

        YYIMManager.initWithChannel(CoreApplicationLike.getApplicationLike(), CoreApplicationLike.getChannel());

        // 数据初始化
        YYIMManager.getInstance().initializeSession();
        // 初始化业务数据
        bindAlarmsViewModel();

        // The loggingOut flag is reset before logging in, and only for a logged-in user, so a
        // logged-out resume leaves IM and the fragments untouched.
        if(ServiceXQ.getInstance().isLoggedIn()){
            YYIMManager.loggingOut.set(false);
            loginIm();
        }
    }

    private void bindAlarmsViewModel() {
        if (alarmsFragment != null) {
            alarmsViewModel = alarmsFragment.getAlarmsViewModel();
        }
        if (alarmsViewModel == null) {
            alarmsViewModel = (AlarmsViewModel) new ViewModelProvider(this).get(AlarmsViewModel.class);
        }
        // Every change of the alarm list triggers onAlarmsChanged.
        alarmsViewModel.getAlarmsLiveData().observe(this, this::onAlarmsChanged);
    }

    /**
     * The new list itself is not read; each change only makes the view model recount unread
     * alarms.
     */
    public final void onAlarmsChanged(CopyOnWriteArrayList alarms) {
        alarmsViewModel.loadAlarmsUnread();
    }

    /**
     * 启动ChatAlarmsActivity
     */
    public static void start(Context context) {
        // CLEAR_TOP reuses an existing instance in the task and removes activities above it
        // instead of stacking a new copy.
        Intent intent = new Intent(context, ChatAlarmsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        
        YYIMEventManager.setAppletRunning();

        AppletListBean cacheEntries = YYIMEventManager.findApplet("212", AppletUtils.getApplets());

        // The applet is cached and webViewCount reset only when findApplet finds an entry; with a
        // null result both are left alone.
        if(cacheEntries != null){
            YYIMManager.cacheApplet(cacheEntries);
            YYIMManager.webViewCount = 0;
        }
        
        // Only an Activity context launches the screen, since the intent carries no NEW_TASK flag;
        // for any other context the applet side effects still happen but nothing opens.
        if (context instanceof Activity) {
            context.startActivity(intent);
        }
    }
    public static void startFromActivity(Activity activity) {
        XQ.launchedFromActivity = true;
        Intent intent = new Intent(activity, ChatAlarmsActivity.class);
        // REORDER_TO_FRONT moves an existing instance to the top of the task rather than creating
        // a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
        // Set after startActivity, which is fine because onResume, the reader, runs later on the
        // main thread.
        lastActivity = activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == loginRequestCode && resultCode == RESULT_OK && data != null) {
            // A missing clickTag extra defaults to 0, which keeps the activity open; only 1
            // finishes it.
            Integer clickTag = data.getIntExtra("clickTag", 0);
			if (clickTag == 1) {
                finish();
			}
		}
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 将触摸事件传给 AlarmsFragment 处理
        if (alarmsFragment != null) {
            // The fragment sees every touch, including ones a child view later consumes, because
            // it gets the event before normal dispatch.
            alarmsFragment.handleTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back does not finish this activity; with no minimized activity
        // it does nothing.
        returnToImActivity(false);
    }

    public final Unit onMinimizeClick() {
        returnToImActivity(true);
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        YYIMManager.clearMinimized();
    }

    /**
     * The intent targets the minimized activity's class with REORDER_TO_FRONT, so its existing
     * instance is resumed. Minimize uses fade-in with a shrinking exit, while back uses a slide
     * from the left.
     */
    public final void returnToImActivity(boolean isMinimize) {
        if (YYIMManager.minimizedActivity != null) {
            Intent intent = new Intent(this, YYIMManager.minimizedActivity.getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            overridePendingTransition(
                    isMinimize ? R.anim.anim_fade_enter : R.anim.anim_slide_in_left,
                    isMinimize ? R.anim.anim_shrink_exit : R.anim.anim_slide_out_right
            );
        }
    }

    /**
     * 显示更多菜单
     */
    public final void showMoreMenu() {
        // The menu is normally built in setupTabs; this rebuild only matters if moreMenu was
        // cleared.
        if (moreMenu == null) {
            createMoreMenu();
        }
        moreMenu.show(topRightActionsView.getMoreButton());
    }

    public final void createMoreMenu() {
        ArrayList<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem().setItem(getString(R.string.sdk_main_alarms_more_menuitem_add_friend)).setItemResId(R.drawable.main_alarms_floatmenu_adduser).setItemId(menuAddFriend));
        items.add(new MenuItem().setItem(getString(R.string.sdk_text_search)).setItemResId(R.drawable.common_title_btn_search).setItemId(menuSearch));
        items.add(new MenuItem().setItem(getString(R.string.sdk_main_alarms_more_menuitem_scan)).setItemResId(R.drawable.main_alarms_floatmenu_scan).setItemId(menuScan));
        moreMenu = new FloatMenu(this, null, 140);
        moreMenu.items(items);
        // The listener captures this items list, so lookups by position see the same three entries
        // the menu displays.
        moreMenu.setOnItemClickListener((view, position) -> onMoreMenuItemClick(items, view, position));
    }

    public final void onMoreMenuItemClick( ArrayList<MenuItem> items,View view, int position) {
        // The action is chosen by the item's id, not its position, so reordering the list keeps
        // each action bound to its entry; an unknown id does nothing.
        MenuItem item = items.get(position);

        if (item != null) {
            switch (item.getItemId()) {
                case menuAddFriend:
                    // 添加好友/群
                    startActivity(IntentFactory.buildFindFriendFormIntent(this));
                    break;
                case menuSearch:
                    Intent searchIntent = new Intent(this, SearchMainActivity.class);
                    // Asks SearchMainActivity for its full result view through the "showAllResult"
                    // extra.
                    searchIntent.putExtra("showAllResult", true);
                    startActivity(searchIntent);
                    break;
                case menuScan:
                    // 扫描二维码
                    QRCodeScanActivity.startScanWithPermission(this);
                    break;
            }

        }
    }

    /**
     * 在聊天Tab使用后台接口登录IM
     */
    @SuppressLint("CheckResult")
    private void loginIm() {
        AuthService s = YYIMManager.getAuthService();
        // With a current AuthService user, login data is sent directly; the callback may arrive
        // off the main thread, so onImReady is posted to the UI thread.
        if(s != null && s.getCurrentUser() != null){
            LoginHelper.sendLoginData(this, s.getCurrentUser().getUser_uid(), s.getCurrentUser().getToken(), (o,arg) -> {
                Timber.d("IM登录成功，加载聊天Fragment");
                this.runOnUiThread(this::onImReady);
            });
        }else{
            // Otherwise the account is checked through imLogin with the stored country code,
            // defaulting to "86"; errors go to ignoreError, which leaves the fragments unloaded
            // until a later resume retries.
            String countryCode = SPUtils.getInstance().getString("sp_country_code", "86");
            ApiLoader.imLogin(ServiceXQ.getInstance().getLoginUser().getUsername(), ServiceXQ.getInstance().getLoginUser().getNickname(),countryCode).subscribe(this::onImAccountChecked,
                    ChatAlarmsActivity::ignoreError);
        }
    }

    /**
     * 账号检测结果返回后登录IM
     */
    public final void onImAccountChecked(ImLoginBean imLoginBean) throws Throwable {
        Timber.d("响应账号检测时间:" + System.currentTimeMillis());
        // A non-empty code is required, but its value is not inspected; an empty code or a null
        // bean ends the login attempt silently.
        if (imLoginBean != null && !TextUtils.isEmpty(imLoginBean.code)) {
            String userInfo = imLoginBean.userInfo;
            String adminInfo = imLoginBean.adminInfo;
            // Assistant data is applied independently of user info, so it is stored even when
            // userInfo is empty and no login follows.
            if (!TextUtils.isEmpty(adminInfo)) {
                AlarmsFragment.setAssistant(GsonUtils.fromJson(adminInfo, Assistant.class));
            }
            if (!TextUtils.isEmpty(userInfo)) {
                // 本地缓存用户信息
                PreferencesToolkits.putUserString(YYIMManager.getAppContext(), "cur_user_info_json", userInfo);
                RosterElementEntity2 curUserInfo = GsonUtils.fromJson(userInfo, RosterElementEntity2.class);
                // The session is re-initialized here before the local user is set, so the parsed
                // user lands in an initialized session.
                YYIMManager.initWithChannel(CoreApplicationLike.getApplicationLike(), CoreApplicationLike.getChannel());
                YYIMManager.getInstance().initializeSession();
                YYIMManager.getInstance().setLocalUserInfo(curUserInfo);
                // LoginHelper calls this observer possibly off the main thread; runOnUiThread
                // moves onImLoginResult onto it before fragments are touched.
                Observer loginObserver = (o, arg) -> runOnUiThread(() -> onImLoginResult(o, arg));
                Timber.d("开始im登录时间:" + System.currentTimeMillis());
                LoginHelper.sendLoginData(this, curUserInfo.getUser_uid(), curUserInfo.getToken(), loginObserver);
            }
        }
    }

    /**
     * IM 登录回调：绑定数据并加载界面
     */
    public final void onImLoginResult(Observable observable, Object arg) {
        // Rebinding picks up alarmsFragment's view model if the fragment exists by now;
        // loadAlarmsDataOnce and the unread count load before the fragments are shown.
        bindAlarmsViewModel();
        AlarmsViewModel viewModel = this.alarmsViewModel;
        if (viewModel != null) {
            viewModel.loadAlarmsDataOnce();
            this.alarmsViewModel.loadAlarmsUnread();
        }
        PrivateChatHelper.INSTANCE.clearPrivateChatConfig(this);
        YYIMManager.loggingOut.set(false);
        initFragments();
    }

    /**
     * IM 登录成功后加载界面
     */
    public final void onImReady() {
        // im登录成功后设置一些参数
        PrivateChatHelper.INSTANCE.clearPrivateChatConfig(this);
        // Unlike onImLoginResult, this path does not load alarm data; it only resets state and
        // builds the fragments.
        YYIMManager.loggingOut.set(false);

        initFragments();
    }

    public final void initFragments() {
        if(!fragmentsLoaded){
            // Fragments restored into the container after recreation are replaced by new ones.
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f.getId() == R.id.fragment_container) {
                    getSupportFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
                }
            }
            if(friendListFragment == null){
                friendListFragment = new FriendListFragment();
            }

            if(alarmsFragment == null){
                alarmsFragment = new AlarmsFragment();
                alarmsFragment.setNetOffline(true);
            }

            if (groupsFragment == null) {
                groupsFragment = new GroupsFragment();
            }

            // Filled in tab order: for example, tab 1 ("消息") maps to fragments.get(1),
            // alarmsFragment.
            fragments.clear();
            fragments.add(friendListFragment);
            fragments.add(alarmsFragment);
            fragments.add(groupsFragment);
            if (fragments.size() > 1) {
                // switchTo with a null from adds the messages fragment without hiding anything.
                // The following performClick restyles the tabs and calls switchTo(currentFragment,
                // alarmsFragment), which does nothing because that fragment is already current.
                switchTo(null, fragments.get(1));
                if (tabContainer.getChildCount() > 1) {
                    tabContainer.getChildAt(1).performClick();
                }
            }

            fragmentsLoaded = true;
        }
    }

    /**
     * With a null from, the target is only added or shown and nothing is hidden. Otherwise the
     * swap happens only when the target differs from currentFragment, hiding from and adding or
     * showing to. commitAllowingStateLoss lets these commits run after state saving without
     * throwing.
     */
    public final void switchTo(Fragment from, Fragment to) {
        if(from == null){
            currentFragment = to;
            if(!to.isAdded()){
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, to).commitAllowingStateLoss();
            }else{
                getSupportFragmentManager().beginTransaction().show(to).commitAllowingStateLoss();
            }
        }else{
            if(currentFragment != to){
                currentFragment = to;
                if(!to.isAdded()){
                    // 隐藏当前的fragment，add下一个到Activity中
                    getSupportFragmentManager().beginTransaction().hide(from)
                            .add(R.id.fragment_container, to).commitAllowingStateLoss();
                }else {
                    // 隐藏当前的fragment，显示下一个
                    getSupportFragmentManager().beginTransaction()
                            .hide(from).show(to).commitAllowingStateLoss();
                }
            }
        }
    }

    public static void ignoreError(Throwable throwable) throws Throwable {

    }

    /**
     * IM 域名解析完成回调
     *
     * @param resolvedDomain 解析出来的域名
     */
    public final Unit onImDomainResolved(String resolvedDomain) {
        // startDomainResolution has already set up the IM server on the domain it hands here.
        onImDomainSet(resolvedDomain);

        CoreApplicationLike.setIsGetImDomainCompleted(true);
        return Unit.INSTANCE;
    }

    /**
     * 成功设置 IM 服务器域名后的回调
     *
     * @param domain 成功设置的 IM 服务器域名
     */
    public static Unit onImDomainSet(String domain) {
        return Unit.INSTANCE;
    }

    public static Unit onImDomainSetFailed() {
        return Unit.INSTANCE;
    }

    /**
     * IM 域名解析失败回调
     */
    public static Unit onImDomainFailed() {
        return Unit.INSTANCE;
    }

    /**
     * 注册入口回调
     */
    public final void registerAppletEntry() {
        YYIMManager.getPendingIds().add("5");

        YYIMEventManager.setTalkAction(context -> {
            start(context);
        });
    }
}
