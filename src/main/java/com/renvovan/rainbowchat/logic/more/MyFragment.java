/*
 * Builds the "more" page for the signed-in user: nickname, chat ID, avatar, level icon, a
 * horizontal row of applets, and rows that open other screens or change saved preferences.
 * createContentView inflates the layout, binds every view field and restores saved switch states.
 * initListeners then attaches a handler to each view, so it depends on those fields already being
 * set. On each resume the page redraws user info, starts an async applet query and posts a kzb
 * info request; failures of that request are retried through a shared RetryHelper, which onPause
 * cancels. The level icon is always read back from preferences, where the kzb request stores its
 * answer.
 */
package com.renvovan.rainbowchat.logic.more;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selsatec.android.AutoUpdateDaemon;
import com.selsatec.android.widget.BaseFragment;
import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.framework.dto.DataFromServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.utils.ToastUtils;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.adapter.AppletAdapter;
import com.renvovan.rainbowchat.bean.AppletListBean;
import com.renvovan.rainbowchat.bean.KzbInfo;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.common.dto.AutoUpdateInfoFromServer;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.chat_group.utils.GMessageHelper;
import com.renvovan.rainbowchat.logic.main.loginimpl.LoginHelper;
import com.renvovan.rainbowchat.logic.more.avatar.AvatarHelper;
import com.renvovan.rainbowchat.logic.sns_group.GroupSendActivity;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.network.http.async.GetUserKzbInfoRequest;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.utils.RetryHelper;
import com.renvovan.rainbowchat.utils.ToolKits;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class MyFragment extends BaseFragment {
    public static final String LOG_TAG = MyFragment.class.getSimpleName();
    
    public Button aboutBtn = null;
    public Button exitBtn = null;
    public Button helpBtn = null;
    public Button versionBtn = null;
    public Button groupSendBtn = null;
    public Button walletBtn = null;

    public RelativeLayout myAppletLayout = null;
    public TextView allAppletView = null;
    public RecyclerView appletListView = null;
    public ImageView avatarView = null;
    public ImageView chatIdCopyView = null;
    public ImageView levelView = null;
    public TextView chatIdView = null;
    public TextView nicknameView = null;
    /**
     * Shared by every kzb info request this fragment makes: onFailed schedules through it,
     * onSuccess resets it, and onPause cancels whatever is pending.
     */
    public final RetryHelper retryHelper = new RetryHelper(10, 500);
    public KzbInfo kzbInfo;
    public ViewGroup currentUserContainer;
    public CheckBox smsBlockSwitch;
    public Button loginNameBtn;
    public CheckBox bubbleSwitch;
    public Button bubbleBtn;
    public Button feedbackBtn;
    public AppletAdapter appletAdapter;
    /**
     * Index 0 holds 0, meaning no icon, and indices 1 to 50 hold the matching level drawable, so a
     * level is used directly as the array index.
     */
    public final static int[] LEVEL_ICONS = new int[]{0, R.drawable.icon_level1, R.drawable.icon_level2,
            R.drawable.icon_level3, R.drawable.icon_level4, R.drawable.icon_level5, R.drawable.icon_level6,
            R.drawable.icon_level7, R.drawable.icon_level8, R.drawable.icon_level9, R.drawable.icon_level10,
            R.drawable.icon_level11, R.drawable.icon_level12, R.drawable.icon_level13, R.drawable.icon_level14,
            R.drawable.icon_level15, R.drawable.icon_level16, R.drawable.icon_level17, R.drawable.icon_level18,
            R.drawable.icon_level19, R.drawable.icon_level20, R.drawable.icon_level21, R.drawable.icon_level22,
            R.drawable.icon_level23, R.drawable.icon_level24, R.drawable.icon_level25, R.drawable.icon_level26,
            R.drawable.icon_level27, R.drawable.icon_level28, R.drawable.icon_level29, R.drawable.icon_level30,
            R.drawable.icon_level31, R.drawable.icon_level32, R.drawable.icon_level33, R.drawable.icon_level34,
            R.drawable.icon_level35, R.drawable.icon_level36, R.drawable.icon_level37, R.drawable.icon_level38,
            R.drawable.icon_level39, R.drawable.icon_level40, R.drawable.icon_level41, R.drawable.icon_level42,
            R.drawable.icon_level43, R.drawable.icon_level44, R.drawable.icon_level45, R.drawable.icon_level46,
            R.drawable.icon_level47, R.drawable.icon_level48, R.drawable.icon_level49, R.drawable.icon_level50};


    /**
     * Returns 0 for any level outside 1..50, which keeps the index inside the 51-entry array and
     * tells callers to hide the icon. For example, level 7 gives icon_level7, while 0 or 51 gives
     * 0.
     */
    public static int getLevelIcon(int level) {
        if (level < 1 || level > 50) {
            return 0;
        }
        return LEVEL_ICONS[level];
    }
    
    // 跳转值Activity的请求code
    public static final int REQUEST_CODE_USER = 1;
    
    /**
     * Fetches kzb info for the current user's uid and stores it for refreshLevelIcon. With no
     * current roster it only logs. On failure it calls itself again through retryLoad while the
     * retry helper allows it.
     */
    private void loadKzbInfo() {
        RosterElementEntity curUser = ToolKits.getCurrentRoster();
        if (curUser != null) {
            // the answer may come after the page is left
            Context context = requireContext();
            new GetUserKzbInfoRequest(context, new GetUserKzbInfoRequest.OnAfterRequest() {
                private void retryLoad() {
                    // a failure that came after the page was left retries nothing
                    if (isAdded())
                        loadKzbInfo();
                }

                private void logRetriesExceeded() {
                    Logger.verbose("GetUserKzbLevelRequest", "Exceeded max retries for getUserKzbInfo");
                }

                @Override
                public void onFailed() {
                    Logger.verbose("GetUserKzbLevelRequest", "MyFragment getUserKzbInfo onFailed");
                    // Each failure hands both callbacks to the retry helper. The first reloads
                    // while the page is still added; the second only logs once the helper gives
                    // up.
                    retryHelper.scheduleRetry(()-> retryLoad(), ()-> logRetriesExceeded());
                }

                @Override
                public void onSuccess(String result) {
                    Logger.verbose("GetUserKzbLevelRequest", "MyFragment getUserKzbInfo = " + result);
                    // A null or empty answer saves nothing and leaves the icon as it was.
                    if (result != null && !result.isEmpty()) {
                        // The result must be saved before refreshLevelIcon runs, since
                        // refreshLevelIcon reads the level back from preferences and not from this
                        // string. The page may be gone by now: the level is still kept.
                        PreferencesToolkits.saveKzbInfo(context, result);
                        if (isAdded())
                            refreshLevelIcon();
                    }
                    // Runs after every answer from the server, including an empty one, so the
                    // retry state is cleared whenever the request succeeds.
                    retryHelper.resetRetry();
                }
            }).execute(curUser.getUser_uid());
        } else {
            Logger.verbose("GetUserKzbLevelRequest", "curUser is null");
        }
    }

    /**
     * Copies the same text the ID label shows, without its "ID: " prefix. With no current roster,
     * buildChatId yields an empty string, which is still copied and confirmed by the toast.
     */
    private void copyChatId(View v) {
        com.selsatec.android.ToolKits.copyText(getHostContext(),
                buildChatId(getCurrentRoster()));
        ToastUtils.showToast(getHostContext(), "已复制");
    }

    /**
     * Opens the avatar viewer for the current user; when nobody is signed in, a tap does nothing.
     */
    private void openAvatar(View v) {
        RosterElementEntity u = getCurrentRoster();
        if (u != null) {
            AvatarHelper.showUserAvatar(getActivity(), u.getUser_uid(), u.getUserAvatarFileName(), null);
        }
    }

    /**
     * Only flips the checkbox. Its change listener, onBubbleChanged, then saves the new state, so
     * the row button and the checkbox never disagree.
     */
    private void toggleBubble(View v) {
        bubbleSwitch.setChecked(!bubbleSwitch.isChecked());
    }

    private void openHelp(View v) {
        startActivity(IntentFactory.buildHelpIntent(getActivity(), 0, true));
    }

    /**
     * Each tap starts a fresh task; tasks are never reused.
     */
    private void checkVersion(View v) {
        new VersionCheckAsyncTask().execute();
    }

    private void openAppletList(View v) {
        startActivity(new Intent(getContext(), MyAppletListActivity.class));
    }

    private void openFeedback(View v) {
        startActivity(new Intent(getContext(), FeedBackActivity.class));
    }

    private void openGroupSend(View v) {
        startActivity(new Intent(getContext(), GroupSendActivity.class));
    }

    private void openAbout(View v) {
        startActivity(new Intent(getContext(), AboutActivity.class));
    }

    private void openApplet(String url, String appletName, String appletAvatar, String appletId) {
        startActivity(IntentFactory.buildCommonWebIntentWithAppId(getHostActivity(),
                url, appletName,
                true, true,
                appletAvatar, appletId));
    }

    /**
     * 刷新界面上显示的用户基本信息。
     */
    private void refreshUserInfo() {
        // requireView throws IllegalStateException when there is no view yet, which can happen if
        // setUserVisibleHint fires before the layout exists. This catch turns that, and any other
        // failure, into a log line.
        try {
            if (this.getActivity() != null) {
                RosterElementEntity2 u = this.getCurrentRoster();

                // With no current roster, the name, ID and avatar keep whatever they showed
                // before; only the version label below is updated.
                if (u != null) {
                    ((TextView) requireView().findViewById(R.id.main_more_settings_currentUserInfoView)).setText(u.getNickname());
                    ((TextView) requireView().findViewById(R.id.main_more_settings_kchatIdView)).setText("ID: " + buildChatId(u));

                    // 如果有头像文件名，就加载它
                    String avatarFileName = u.getUserAvatarFileName();
                    // Avatar sources are tried in this order: a server file name, loaded by URL
                    // through the image cache loader; then a bitmap already held in memory for
                    // this uid; then the ToolKits fallback with the round default drawable.
                    if (!TextUtils.isEmpty(avatarFileName)) {
                        String avatarUrl = AvatarHelper.getUserAvatarUrl(avatarFileName);
                        ImageCacheLoader.loadAvatarImpl(Glide.with(this), u.getUser_uid(), avatarUrl, avatarView, 30, R.drawable.default_avatar_yuan, true, false, u.getNickname());
                    } else {
                        Bitmap cacheAvatarBitmap = YYIMManager.getCachedBitmap(u.getUser_uid());
                        if (cacheAvatarBitmap != null) {
                            // The raw bitmap is shown at once. Glide then loads the same bitmap
                            // again with a centre crop and 30dp rounded corners into the same
                            // view, replacing it.
                            avatarView.setImageBitmap(cacheAvatarBitmap);
                            RequestOptions options = new RequestOptions().optionalTransform(new MultiTransformation<>(new CenterCrop(),
                                    new RoundedCorners(WidgetUtils.dip2px(YYIMManager.getAppContext(), 30))));
                            Glide.with(YYIMManager.getAppContext()).asBitmap().load(cacheAvatarBitmap).apply(options).into(avatarView);
                        } else {
                            ToolKits.loadAvatarWithCache(u.getUser_uid(), u.getNickname(), avatarView, 30, R.drawable.default_avatar_yuan);
                        }
                    }
                }

                ((TextView) requireView().findViewById(R.id.main_more_settings_currentVersionInfoView)).setText(LoginHelper.getVersionName());
            }
        } catch (Exception e) {
            Logger.error(LOG_TAG, e.getMessage());
        }
    }

    /**
     * 切换短信拦截（小项目中只是通知铃声）的开关。
     */
    public final void toggleSmsBlock(View view) {
        // The row button only flips the checkbox; onSmsBlockChanged does the saving and the toast.
        smsBlockSwitch.setChecked(!smsBlockSwitch.isChecked());
    }

    /**
     * 短信拦截的开关键点击事件监听器。
     */
    public final void onSmsBlockChanged(CompoundButton buttonView, boolean isChecked) {
        // The setting is saved before the hint toast, which shows the opened or closed text to
        // match isChecked. createContentView restores this state before initListeners attaches the
        // listener, so loading the page raises no toast as long as that order holds.
        PreferencesToolkits.setMsgToneOpen(getActivity(), isChecked);
        WidgetUtils.showToast(getActivity(),
                getResString(isChecked ? R.string.sdk_main_more_msg_tone_opend_hint
                        : R.string.sdk_main_more_msg_tone_closed_hint), WidgetUtils.ToastType.OK);
    }

    public final void onBubbleChanged(CompoundButton buttonView, boolean isChecked) {
        // Unlike the tone switch, this only saves the flag and shows no toast.
        PreferencesToolkits.setShowBubble(getActivity(), isChecked);
    }


    public final void onAppletClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current list, which is the filtered list that
        // MyAppletListAsyncTask last set.
        AppletListBean data = appletAdapter.getItem(position);
        openApplet(data.appletUrl, data.appletName, data.appletImage, data.appletId);
    }

    public final void openWallet(View v) {
        RosterElementEntity u = getCurrentRoster();
        if (u != null) {
            // For example, uid 123 gives "…wallet.html?userId=123&pfont=43px&isWeb=0&t=" followed
            // by the current milliseconds, so each open produces a distinct query string.
            String url = Const.getCouponUrl() + "wallet.html?userId=" + u.getUser_uid() + "&pfont=43px&isWeb=0&t=" + System.currentTimeMillis();
            startActivity(IntentFactory.buildCommonWebIntent(getActivity(), url, YYIMManager.getAppContext().getString(R.string.sdk_text_my_wallet), true));
        }
    }
    public final void openUserActivity(View v) {
        // The answer comes back in onActivityResult under REQUEST_CODE_USER.
        startActivityForResult(new Intent(getContext(), UserActivity.class), REQUEST_CODE_USER);
    }

    public final void confirmLogout(View view) {
        // Only the positive button logs out. The cancel button is given no listener, so it takes
        // no action of its own.
        new AlertDialog.Builder(getContext())
                .setTitle(getResString(R.string.sdk_general_are_u_sure))
                .setMessage(getResString(R.string.sdk_main_more_msg_tone_exit_to_login))
                .setPositiveButton(getResString(R.string.sdk_general_ok),
                        (dialog, which) -> ToolKits.logout(getActivity()))
                .setNegativeButton(getResString(R.string.sdk_general_cancel), null)
                .show();
    }

    /**
     * Queries the current user's applets in the background and shows or hides the applet row with
     * the result. doInBackground returns null when there is no user or the uid is empty, which
     * onPostExecuteImpl logs and ignores.
     */
    public class MyAppletListAsyncTask extends DataLoadingAsyncTask2<Object, Integer, DataFromServer> {

        public MyAppletListAsyncTask() {
            super(getActivity(), getResString(R.string.sdk_main_more_version_check_loading));
        }

        @Override
        public DataFromServer doInBackground(Object... params) {
            if (getCurrentRoster() == null) {
                return null;
            }
            String uid = getCurrentRoster().getUser_uid();
            if (TextUtils.isEmpty(uid)){
                return null;
            }
            return HttpRestHelper.queryMyAppletList(uid);
        }

        @Override
        public void onPostExecuteImpl(Object jsonOfResult) {
            if (getActivity() == null || jsonOfResult == null) {
                Logger.error(LOG_TAG, "getActivity() == null || jsonOfResult == null，VersionCheckAsyncTask.onPostExecuteImpl(..)无法继续!");
                return;
            }

            // Only a String result is parsed, as a JSON array of AppletListBean. Any other type
            // leaves the row untouched, and a parse error is swallowed by the empty catch, with
            // the same effect.
            if (jsonOfResult instanceof String) {
                try {
                    List<AppletListBean> b = new Gson().fromJson((String) jsonOfResult, new TypeToken<List<AppletListBean>>() {
                    }.getType());

                    // The view changes are posted to the UI thread through the activity.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The row is made visible first. Applets whose id is in YYIMManager's
                            // pending ids are then removed through the iterator, which avoids a
                            // ConcurrentModificationException. For example, [a, b, c] with b
                            // pending leaves [a, c]; if every applet is pending, the row is hidden
                            // again.
                            if (b != null && b.size() > 0) {
                                myAppletLayout.setVisibility(View.VISIBLE);
                                Iterator<AppletListBean> it = b.iterator();
                                while (it.hasNext()) {
                                    AppletListBean dt = it.next();
                                    List<String> pendingId = YYIMManager.getPendingIds();
                                    if (pendingId != null && pendingId.contains(dt.appletId)) {
                                        it.remove();
                                    }
                                }
                                if (b.size() > 0) {
                                    appletAdapter.setList(b);
                                } else {
                                    myAppletLayout.setVisibility(View.GONE);
                                }
                            } else {
                                myAppletLayout.setVisibility(View.GONE);
                            }
                        }
                    });
                } catch (Exception e) {

                }
            }
        }
    }


    /**
     * 版本更新检查的异步任务。
     */
    public class VersionCheckAsyncTask extends DataLoadingAsyncTask2<Object, Integer, DataFromServer> {

        /**
         * Asks the server whether a newer client exists, passing the current version code, and
         * then shows either an update dialog or an "already latest" dialog.
         */
        public VersionCheckAsyncTask() {
            super(getActivity(),
                    getResString(R.string.sdk_main_more_version_check_loading));
        }

        @Override
        public DataFromServer doInBackground(Object... paramArrayOfParams) {
            // The empty-string concatenation turns the version code into its string form, so 42 is
            // sent as "42".
            return HttpRestHelper.queryClientUpdateInfo("" + LoginHelper.getVersionCode());
        }

        @Override
        public void onPostExecuteImpl(Object jsonOfResult) {

            if (getActivity() == null) {
                Logger.error(LOG_TAG, "getActivity() == null，VersionCheckAsyncTask.onPostExecuteImpl(..)无法继续!");
                return;
            }

            // Only a String result is parsed into update info. Any other result is logged at debug
            // level and shows no dialog.
            if (jsonOfResult instanceof String) {
                // 调用服务服返回的字符串解析成AutoUpdateInfoFromServer对象
                final AutoUpdateInfoFromServer b = HttpRestHelper.parseAutoUpdateInfo((String) jsonOfResult);
                // 是否需要更新
                if (b.isNeedUpdate()) {
                    Logger.verbose("MoreActivity", "isNeedUpdate?" + b.isNeedUpdate() + ""
                            + ",getLatestClientAPKVercionCode=" + b.getLatestClientAPKVercionCode() + ""
                            + ",getLatestClientAPKFileSize=" + b.getLatestClientAPKFileSize() + ""
                            + ",getLatestClientAPKURL" + b.getLatestClientAPKURL());
                    new AlertDialog.Builder(getActivity())
                            .setTitle(getResString(R.string.sdk_login_form_have_latest_version))
                            .setMessage(getResString(R.string.sdk_login_form_have_latest_version_descrption))
                            .setPositiveButton(getResString(R.string.sdk_login_form_have_latest_version_update_now),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The update-now button starts AutoUpdateDaemon with
                                            // the latest version code, file size and URL. Any
                                            // exception is shown as an error toast and logged, not
                                            // rethrown.
                                            try {
                                                new AutoUpdateDaemon(getActivity(),
                                                        b.getLatestClientAPKVercionCode(),
                                                        b.getLatestClientAPKFileSize(),
                                                        b.getLatestClientAPKURL()).doUpdate();
                                            } catch (Exception e) {
                                                WidgetUtils.showToast(getActivity(),
                                                        getResString(R.string.sdk_login_form_version_error),
                                                        WidgetUtils.ToastType.ERROR);
                                                // 正常情况下，不应该有走到这里来的：除了的确遇到网络错误或APK服务器没部署好等，而且以下日志中有具体的错误信息说明
                                                Logger.verbose("MoreActivity",
                                                        "新版检查和下载时遇到错误，" + e.getMessage());
                                            }
                                        }
                                    })
                            .show();
                }
                // 不需要更新则提示已是最新版
                else {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.sdk_general_prompt)
                            .setMessage(R.string.sdk_main_more_version_check_is_latest)
                            .setPositiveButton(R.string.sdk_general_ok, null)
                            .show();
                }
            } else {
                Logger.debug(LOG_TAG, "服务端返回了无效的登陆反馈信息，result=" + jsonOfResult);
            }
        }
    }

    /**
     * Reads the level from preferences, never from the network. A null level counts as 0, so the
     * icon is hidden. When nothing is stored, the icon is left as the layout set it. For example,
     * level 12 shows icon_level12, and 0 or 60 hides the view.
     */
    public final void refreshLevelIcon() {
        kzbInfo = PreferencesToolkits.getKzbInfo(getContext());
        if (kzbInfo != null) {
            int level = 0;
            if (kzbInfo.getLevel() != null) {
               level = kzbInfo.getLevel();
            }
            int icon = getLevelIcon(level);
            if (icon != 0){
                levelView.setImageResource(icon);
                levelView.setVisibility(View.VISIBLE);
            }else {
                levelView.setVisibility(View.GONE);
            }
        }
    }
    
    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Binds every field that initListeners later dereferences. It also restores both switches
        // from preferences before any listener is attached.
        View view = inflater.inflate(R.layout.fragment_my, container, false);

        chatIdCopyView = (ImageView)view.findViewById(R.id.iv_chat_id_copy);
        chatIdView = (TextView) view.findViewById(R.id.main_more_settings_kchatIdView);
        currentUserContainer = view.findViewById(R.id.main_more_settings_currentUserBtn);
        smsBlockSwitch = view.findViewById(R.id.sms_block_info_switch);
        loginNameBtn = view.findViewById(R.id.main_more_settings_recordLoginNameBtn);
        bubbleSwitch = view.findViewById(R.id.cb_bubble);
        bubbleBtn = view.findViewById(R.id.btn_bubble);
        exitBtn = (Button) view.findViewById(R.id.main_more_settings_exitSystemBtn);
        aboutBtn = (Button) view.findViewById(R.id.main_more_settings_aboutBtn);
        helpBtn = (Button) view.findViewById(R.id.main_more_settings_helpBtn);
        avatarView = view.findViewById(R.id.main_more_settings_avatarView);
        versionBtn = (Button) view.findViewById(R.id.main_more_settings_currentVersionBtn);
        groupSendBtn = (Button) view.findViewById(R.id.main_more_settings_recordLoginNameBtn2);
        FrameLayout testSmsBtn = view.findViewById(R.id.fl_test_send_msg);
        smsBlockSwitch.setChecked(PreferencesToolkits.isMsgToneOpen(getContext()));
        bubbleSwitch.setChecked(PreferencesToolkits.isShowBubble(getContext()));
        feedbackBtn = view.findViewById(R.id.main_more_feedback);

        myAppletLayout = view.findViewById(R.id.rl_my_applet);
        allAppletView = view.findViewById(R.id.tv_all_applet);
        appletListView = view.findViewById(R.id.rv_my_applet);
        walletBtn = view.findViewById(R.id.main_more_settings_my_wallet);
        // 定义线性布局管理器, 设置方向为物品排列方向为水平排列
        LinearLayoutManager ms = new LinearLayoutManager(getActivity());
        // The applet row scrolls horizontally.
        ms.setOrientation(RecyclerView.HORIZONTAL);
        appletListView.setLayoutManager(ms);

        appletAdapter = new AppletAdapter();
        appletListView.setAdapter(appletAdapter);

        String language = Locale.getDefault().getLanguage();
        // The wallet entry is hidden only when the default locale language is "vi" and shown for
        // every other language. walletBtn still gets its click listener either way.
        if ("vi".equals(language)) {
            view.findViewById(R.id.fl_my_wallet).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.fl_my_wallet).setVisibility(View.VISIBLE);
        }

        levelView = view.findViewById(R.id.iv_level);
        // levelView must be bound before this call, which dereferences it. The stored level is
        // shown before the network answer arrives.
        refreshLevelIcon();
        return view;
    }

    /**
     * Sends 1000 text messages through GMessageHelper to the fixed id, with the bodies "---0"
     * through "---999" in order.
     */
    public final void sendTestMessages() {
        for (int i = 0; i < 1000; i++) {
            GMessageHelper.sendText(getActivity(),
                    "0000000712",
                    "---" + i, null, null, false);

            // i equals 999 only on the last pass, so the toast appears once, after every send call
            // has been made.
            if (i == 999) {
                Toast.makeText(getActivity(),
                        R.string.sdk_t_0022, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void initListeners() {
        // Every field used here is set in createContentView, so this must run after it or it
        // throws NullPointerException. Method references keep each handler a separate method.
        chatIdCopyView.setOnClickListener(this::copyChatId);
        avatarView.setOnClickListener(this::openAvatar);
        allAppletView.setOnClickListener(this::openAppletList);
        feedbackBtn.setOnClickListener(this::openFeedback);
        groupSendBtn.setOnClickListener(this::openGroupSend);
        walletBtn.setOnClickListener(this::openWallet);
        currentUserContainer.setOnClickListener(this::openUserActivity);
        exitBtn.setOnClickListener(this::confirmLogout);
        aboutBtn.setOnClickListener(this::openAbout);
        // The button bound to loginNameBtn toggles the message tone switch, not anything about
        // login names.
        loginNameBtn.setOnClickListener(this::toggleSmsBlock);
        smsBlockSwitch.setOnCheckedChangeListener(this::onSmsBlockChanged);
        bubbleBtn.setOnClickListener(this::toggleBubble);
        bubbleSwitch.setOnCheckedChangeListener(this::onBubbleChanged);
        helpBtn.setOnClickListener(this::openHelp);
        versionBtn.setOnClickListener(this::checkVersion);
        appletAdapter.setOnItemClickListener(this::onAppletClick);
    }

    // startActivityForResult被调用时的回调函数
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 运行结果不成功时直接返回
        if (resultCode != -1) {
            // -1 is Activity.RESULT_OK. Any other result returns before super.onActivityResult is
            // reached.
            return;
        }
        // 头像、昵称等修改了的情况
        if (requestCode == REQUEST_CODE_USER) {
            // The returned roster is discarded. The redraw after returning from UserActivity comes
            // from refreshUserInfo in onResume.
            getCurrentRoster();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops pending kzb retries while the page is not in front. The request posted by the next
        // onResume starts a new chain.
        retryHelper.cancelRetry();
    }

    @Override
    public void onResume() {
        super.onResume();

        // 加载刷新一次用户基本资料
        refreshUserInfo();
        // A new applet task starts on every resume, so the row reflects the latest pending ids
        // each time.
        new MyAppletListAsyncTask().execute();
        // Posted to the main looper so loadKzbInfo runs after onResume returns. requireContext
        // inside it can still throw if the fragment has been detached by then.
        new Handler(Looper.getMainLooper()).post(this::loadKzbInfo);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers a redraw; being hidden does nothing.
        if (isVisibleToUser) {
            refreshUserInfo();
        }
    }

    /**
     * Appends lastBit to the uid when it is non-empty. For example, uid 1001 with lastBit "7"
     * gives "10017", an empty lastBit gives "1001", and a null roster gives "".
     */
    public final String buildChatId(RosterElementEntity2 u) {
        if (u == null) {
            return "";
        }
        return u.getUser_uid() + (!TextUtils.isEmpty(u.getLastBit()) ? u.getLastBit() : "");
    }
}
