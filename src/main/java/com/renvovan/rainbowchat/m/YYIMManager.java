/*
 * Process-wide static state for the chat SDK. It holds the app context, the IM client, the auth
 * service and a worker pool, plus caches for bitmaps, offline messages, minimized applets with
 * their WebViews, and live-user credentials. It also carries UI hooks the host can replace: back
 * text, a pre-toast runnable, a fallback runnable and visitor mode. init must run before anything
 * that needs the context or the IM client. Before that, getAppContext, getImClientManager and
 * getInstance return null, and getLiveUserPrefs returns null. Most fields are plain public statics
 * with no locking.
 */
package com.renvovan.rainbowchat.m;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.selsatec.android.AppManager;
import com.selsatec.android.widget.WidgetUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.bean.AppletListBean;
import com.renvovan.rainbowchat.bean.GroupMemberEntity2;
import com.renvovan.rainbowchat.bean.LiveUser;
import com.renvovan.rainbowchat.bean.OfflineMsgSqlBean;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.logic.chat_root.sendlocation.utils.LocationSPUtils;
import com.renvovan.rainbowchat.network.http.DohHelper;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.room.RoomDB;
import com.renvovan.rainbowchat.utils.ActivityTracker;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.utils.ToolKits;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class YYIMManager {

    public static final boolean DEBUG = true;
    public static final String LIVE_USER_PREF_NAME = "live_user";
    public static final String LIVE_USER_ID_KEY = "live_user_id";
    public static final String LIVE_USER_TOKEN_KEY = "live_user_token";


    /**
     * Null until init has created the pool.
     */
    public static ThreadPoolExecutor getThreadPool() {
        return threadPool;
    }
    public static ThreadPoolExecutor threadPool;
    /**
     * Set to true only after the IM client and auth service exist, so a repeated init skips setup.
     */
    public static volatile boolean initialized;
    public static Context appContext;
    public static IMClientManager imClientManager;
    public static AuthService authService;
    public static ArrayList<GroupMemberEntity2> curClickGroupList;

    public static void init(Application application){
        // Only the first call builds anything. The pool is made before execute uses it.
        // initialized becomes true before initDataServices has finished on the pool, so
        // isInitialized can report true while DohHelper and RoomDB are still initializing.
        if(!initialized){
            YYIMManager.application = application;
            appContext = application.getApplicationContext();
            initThreadPool();
            PreferencesToolkits.clearGroupCache();
            VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                    //使用ExoPlayer解码
                    .setPlayerFactory(ExoMediaPlayerFactory.create())
                    .build());
            imClientManager = new IMClientManager(application);
            imClientManager.configureServer();
            authService = new AuthServiceImpl();
            initialized = true;
            getThreadPool().execute(()->{
                initDataServices(application);
            });
        }
        // This runs on every call, repeats included, and reloads the saved user JSON into the IM
        // client. An empty string or a failed parse leaves the current local user unchanged.
        String userInfoJSONString = PreferencesToolkits.getUserString(appContext, "cur_user_info_json", "");
        if (!TextUtils.isEmpty(userInfoJSONString)) {
            RosterElementEntity2 curUserInfo = HttpRestHelper.parseUserInfo(userInfoJSONString);
            if (curUserInfo != null) {
                Logger.verbose("UUUU","当前登录的用户ID："+curUserInfo.getUser_uid());
                imClientManager.setLocalUserInfo(curUserInfo);
            }
        }
    }

    public static void initWithChannel(Application application,String channelName){
        init(application);
        // channel is assigned after init returns, so it is still unset while init runs.
        channel = channelName;
    }

    /**
     * This records the minimized activity and registers the new one with the tracker;
     * clearMinimized undoes both.
     */
    public static void minimizeAndPush(Activity minimizeMe, Activity openNew){
        minimized = true;
        minimizedActivity = minimizeMe;
        ActivityTracker.register(openNew);
    }

    public static void initThreadPool() {
        // For example, 8 processors give 33 core threads and a maximum of 132. Tasks rejected by
        // the pool run on the submitting thread.
        int processors = Runtime.getRuntime().availableProcessors();
        int coreSize = processors * 4 + 1;
        int maxPoolSize = coreSize * 4;
        long keepAliveTime = 10;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
        ThreadFactory threadFactory = Executors.defaultThreadFactory();
        ThreadPoolExecutor.CallerRunsPolicy handler = new ThreadPoolExecutor.CallerRunsPolicy();
        threadPool = new ThreadPoolExecutor(coreSize,maxPoolSize,keepAliveTime,timeUnit,workQueue,threadFactory,handler);
        // Core threads also exit after 10 idle seconds, so an idle pool can shrink to zero
        // threads.
        threadPool.allowCoreThreadTimeOut(true);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Holds one YYIMManager object, created when the holder class is first loaded. The outer
     * getInstance() returns the IM client instead.
     */
    public static class YYIMManagerHolder{
        public static final YYIMManager ourInstance = new YYIMManager();

        private YYIMManagerHolder(){}

        public static YYIMManager getInstance(){
            return ourInstance;
        }
    }

    public static Application application;

    public static Application getApplication() {
        return application;
    }

    public static AuthService getAuthService() {
        return authService;
    }


    public static String getBackString() {
        return backString;
    }

    public static void setBackString(String backString) {
        YYIMManager.backString = backString;
    }

    public static String backString = "返回";

    public static boolean longDialog = false;

    public static boolean visitorMode = false;

    /**
     * showToast runs this first; it may be set to null, which showToast skips.
     */
    public static Runnable preToastRunnable = ()->{doNothing();};

    public static boolean isLongDialog() {
        return longDialog;
    }

    public static void setLongDialog(boolean longDialog) {
        YYIMManager.longDialog = longDialog;
    }

    public static boolean isVisitorMode() {
        return visitorMode;
    }

    public static void setVisitorMode(boolean visitorMode) {
        YYIMManager.visitorMode = visitorMode;
    }

    public static void doNothing(){

    }

    public static Runnable getPreToastRunnable() {
        return preToastRunnable;
    }

    public static void setPreToastRunnable(Runnable preToastRunnable) {
        YYIMManager.preToastRunnable = preToastRunnable;
    }

    /**
     * Plain HashMap keyed by file name. The first bitmap stored under a name is kept, and later
     * cacheBitmap calls for that name are ignored.
     */
    public static Map<String,Bitmap> bitmapCache = new HashMap<>();

    public static void cacheBitmap(String fileName,Bitmap bitmap){
        if(!bitmapCache.containsKey(fileName)){
            bitmapCache.put(fileName,bitmap);
        }
    }

    public static Bitmap getCachedBitmap(String fileName){
        if(bitmapCache.containsKey(fileName)){
            // Null means either absent or a stored null; the map entry stays in place.
            return bitmapCache.get(fileName);
        }
        return null;
    }

    public static Bitmap takeBitmap(String fileName){
        // Removes as it returns, so a later getCachedBitmap for that name gives null until the
        // bitmap is cached again.
        return bitmapCache.remove(fileName);
    }

    public static void clearBitmapCache(){
        if(bitmapCache!=null){
            bitmapCache.clear();
        }
    }

    /**
     * getOfflineMsgs hands out this live list itself. addOfflineMsg recreates it if it has been
     * set to null.
     */
    public static List<OfflineMsgSqlBean> offlineMsgs = new ArrayList<>();

    public static void addOfflineMsg(OfflineMsgSqlBean offlineMsg){
        if(offlineMsgs == null){
            offlineMsgs = new ArrayList<>();
        }
        offlineMsgs.add(offlineMsg);
    }

    public static List<OfflineMsgSqlBean> getOfflineMsgs() {
        return offlineMsgs;
    }

    public static void clearOfflineMsgs(){
        if(offlineMsgs!=null){
            offlineMsgs.clear();
        }
    }


    /** Minimized applets (most recent last) and the WebView each keeps, by applet id. */
    public static List<AppletListBean> cachedApplets = new ArrayList<>();
    /**
     * WebViews kept by applet id; removeCachedApplet and clearWebViews destroy them.
     */
    public static Map<String, WebView> webViewCache = new HashMap<>();
    /**
     * Reset to 0 by clearWebViews and whenever the talk applet is cached.
     */
    public static int webViewCount = 0;
    /** Where the user last dragged the applet float menu (y, -1 before any drag) and its page. */
    public static float appletMenuPositionY = -1;
    public static int webviewFloatMenuPosition = 0;

    public static List<AppletListBean> getCachedApplets() {
        return cachedApplets;
    }

    /**
     * Keeps the applet in the minimized list, replacing an entry with the same id.
     */
    public static void cacheApplet(AppletListBean applet) {
        // Removing first collapses duplicates and moves the applet to the end. For example,
        // [A,B,C] with B cached again becomes [A,C,B].
        removeFromList(applet.appletId);
        cachedApplets.add(applet);
    }

    /**
     * Drops the applet from the minimized list and destroys its WebView.
     */
    public static void removeCachedApplet(String appletId) {
        removeFromList(appletId);
        // The list entry is dropped even when no WebView was cached for that id.
        WebView webView = webViewCache.remove(appletId);
        if (webView != null) {
            webView.destroy();
        }
    }

    /**
     * Closes the first minimized applet (the one the float menu shows).
     */
    public static void closeFirstApplet() {
        if (!cachedApplets.isEmpty()) {
            removeCachedApplet(cachedApplets.get(0).appletId);
        }
    }

    public static void clearWebViews() {
        // Every WebView is destroyed before the map is cleared; the minimized list and the count
        // are reset too. Logout calls this.
        for (WebView webView : webViewCache.values()) {
            webView.destroy();
        }
        webViewCache.clear();
        cachedApplets.clear();
        webViewCount = 0;
    }

    private static void removeFromList(String appletId) {
        // The loop walks backwards so each removal does not shift entries not yet visited. Every
        // entry with the id is removed. A null appletId removes nothing, and entries with a null
        // id are never removed.
        for (int i = cachedApplets.size() - 1; i >= 0; i--) {
            if (cachedApplets.get(i).appletId != null && cachedApplets.get(i).appletId.equals(appletId)) {
                cachedApplets.remove(i);
            }
        }
    }

    /** Time of the newest offline message fetched so far (told to the server once they are saved). */
    public static long maxTime = 0;
    /** Set once the offline messages of this login have been loaded. */
    public static boolean offlineMsgsLoaded = false;

    public static void updateMaxTime(long time) {
        // Keeps only the largest value: with maxTime 100, updateMaxTime(90) leaves 100 and
        // updateMaxTime(120) sets 120.
        if (time > maxTime) {
            maxTime = time;
        }
    }

    public static void onOfflineMsgLoaded() {
        offlineMsgsLoaded = true;
    }

    /** Index of the chat page to show first; the splash screen sets it. */
    public static int cachedIndex = 0;

    public static boolean minimized;

    /** Whether the chat screen's floating menu is open. */
    public static boolean floatMenuShowing;

    public static void setFloatMenuShowing(boolean showing) {
        floatMenuShowing = showing;
    }
    /**
     * Holds a reference to the activity until clearMinimized.
     */
    public static Activity minimizedActivity;

    /**
     * This clears every entry in ActivityTracker, not only the one minimizeAndPush registered.
     */
    public static void clearMinimized() {
        minimized = false;
        minimizedActivity = null;
        ActivityTracker.clearAll();
    }

    public static void setFallbackRunnable(Runnable fallbackRunnable) {
        YYIMManager.fallbackRunnable = fallbackRunnable;
    }

    public static Runnable getFallbackRunnable() {
        return fallbackRunnable;
    }

    /**
     * showToast runs this when there is no current activity; by default it opens the logout/login
     * screen.
     */
    public static Runnable fallbackRunnable = ()->{openMainActivity();};

    public static void openMainActivity(){
        Context context = getAppContext();
        Intent intent = IntentFactory.buildLogoutLoginIntent(context);
        // The start comes from the application context rather than an Activity, and Android
        // requires NEW_TASK for that.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String getAppName(String appName) {
        // Returns the stored name, or the given value if none is saved; needs init to have set
        // appContext.
        return LocationSPUtils.getString(appContext,"__APP_NAME",appName);
    }

    public static void saveAppName(String appName) {
        LocationSPUtils.putString(appContext,"__APP_NAME",appName);
    }

    public static List<String> pendingIds = new ArrayList<>();

    public static List<String> getPendingIds() {
        return pendingIds;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getFileProviderSuffix(){
        return ".fileProvider";
    }

    public static IMClientManager getImClientManager() {
        return imClientManager;
    }

    public static String channel;

    public static ArrayList<GroupMemberEntity2> getCurClickGroupList() {
        return curClickGroupList;
    }

    public static void setCurClickGroupList(ArrayList<GroupMemberEntity2> curClickGroupList) {
        YYIMManager.curClickGroupList = curClickGroupList;
    }

    public static void setImClientManager(IMClientManager imClientManager) {
        YYIMManager.imClientManager = imClientManager;
    }

    /**
     * The IM client manager (what callers use getInstance() for); null before init.
     */
    public static final IMClientManager getInstance() {
        return imClientManager;
    }

    /**
     * init runs this on the worker pool, not on the caller's thread.
     */
    public static void initDataServices(Application application){
        DohHelper.init(application);
        RoomDB.INSTANCE.init(application);
    }



    public static View.OnClickListener wrapClickListener(View.OnClickListener clickListener){
        // Visitor mode is checked at click time, not when the listener is wrapped, so toggling it
        // affects listeners already wrapped.
        return (view) -> {
            guardedClick(clickListener,view);
        };
    }

    // 游客模式下忽略点击
    public static void guardedClick(View.OnClickListener clickListener,View view){
        if(isVisitorMode()){
            return;
        }
        clickListener.onClick(view);
    }

    public static void placeholder(){

    }

    public static final AtomicBoolean loggingOut = new AtomicBoolean(false);

    public static ArrayList<LocalMedia> selectedMedia;

    public static LiveUser liveUser = null;

    public static LiveUser getLiveUser() {
        // The stored user is loaded lazily. It is built when either the id or the token is
        // non-empty, and a missing value comes back as "". When both are empty, or init has not
        // run, null is returned and the store is read again on the next call.
        if(liveUser == null){
            SharedPreferences liveUserPrefs = getLiveUserPrefs();
            if (liveUserPrefs != null) {
                String user_id = liveUserPrefs.getString(LIVE_USER_ID_KEY, "");
                String token = liveUserPrefs.getString(LIVE_USER_TOKEN_KEY, "");
                if (!TextUtils.isEmpty(user_id) || !TextUtils.isEmpty(token)) {
                    liveUser = new LiveUser(user_id, token);
                }
            }
        }
        return liveUser;
    }

    public static void saveLiveUser(LiveUser liveUser) {
        // The in-memory value changes even when there is no context to persist it.
        YYIMManager.liveUser = liveUser;
        SharedPreferences prefs = getLiveUserPrefs();
        if(prefs==null){
            return;
        }
        SharedPreferences.Editor edit = prefs.edit();
        // Null removes both keys. apply writes asynchronously, but the next read through these
        // prefs already sees the change.
        if(liveUser==null){
            edit.remove(LIVE_USER_ID_KEY)
                    .remove(LIVE_USER_TOKEN_KEY);
        }else {
            edit.putString(LIVE_USER_ID_KEY, liveUser.getId())
                    .putString(LIVE_USER_TOKEN_KEY, liveUser.getToken());
        }
        edit.apply();
    }

    /**
     * Null before init, since appContext is not yet set.
     */
    public static SharedPreferences getLiveUserPrefs(){
        if(appContext==null){
            return null;
        }
        return appContext.getSharedPreferences(LIVE_USER_PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void showToast(String msg){
        Runnable preWork = getPreToastRunnable();
        if(preWork!=null){
            preWork.run();
        }
        Activity activity = AppManager.currentActivity();
        Context appContext = getAppContext();
        // With no current activity, only a warning toast and the fallback run. Otherwise
        // auto-login is turned off and ToolKits.logout runs before a longer toast.
        if(activity==null){
            WidgetUtils.showToast(getAppContext(),msg, WidgetUtils.ToastType.WARN);
            Runnable fallback = fallbackRunnable;
            if(fallback!=null){
                fallback.run();
            }
        }else {
            PreferencesToolkits.setAutoLogin(appContext, false);
            ToolKits.logout(appContext);
            WidgetUtils.showToast(getAppContext(),msg, 6000, WidgetUtils.ToastType.WARN);
        }
    }

}
