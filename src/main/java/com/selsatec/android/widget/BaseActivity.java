/*
 * A base activity that the app's screens extend. Before the window is created it picks a theme
 * from the subclass's simple name, and it registers the activity with AppManager. It watches
 * connectivity through a ConnectivityManager callback and feeds changes into netIsAvailable, which
 * reconnects the IM client. It hides the soft keyboard when a touch lands outside the focused
 * view, except on the image viewers, the @ list and the send view. Subclasses opt into extra
 * behaviour through the setters: the send view, the @ list, and a view that gets the back key
 * first.
 */
package com.selsatec.android.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.selsatec.android.AppManager;
import com.selsatec.android.ToolKits;
import com.selsatec.android.x.XToolKits;
import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.logic.main.SplashActivity;
import com.renvovan.rainbowchat.logic.main.loginimpl.LoginHelper;
import com.renvovan.rainbowchat.logic.main.loginimpl.LoginInfoToSave;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.DomainResolver;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;

import kotlin.Unit;

import net.x52im.mobileimsdk.android.ClientCoreSDK;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.atomic.AtomicBoolean;

public class BaseActivity extends AppCompatActivity {

    /**
     * Set only in onCreate, so it is a snapshot from creation time and the network callbacks never
     * refresh it.
     */
    protected NetworkInfo activeNetworkInfo = null;

    /**
     * While set, a touch on this view leaves the keyboard open even when the touch is outside the
     * focused view.
     */
    View sendView = null;

    /**
     * Only takes effect when view is non-null: then a back key press with this false skips
     * super.onKeyDown.
     */
    private boolean allowDestroy = true;

    private View view;

    private RecyclerView rvAtList;

    private static final String TAG = "BaseActivity";

    private ConnectivityManager connectivityManager;

    /**
     * Kept so that onDestroy can unregister the same instance that onCreate registered.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    // Shared by every activity's callback, so one change in availability is handled once.
    private static final AtomicBoolean networkAvailable = new AtomicBoolean(false);


    /**
     * Does nothing when the input method is inactive or no view has focus, because it needs a
     * window token to hide the keyboard.
     */
    public static void hideSoftInputFromWindow(Activity context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        if (imm.isActive()) {
            View currentFocus = context.getCurrentFocus();
            if (currentFocus != null) {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    /**
     * Formats the string resource resId with formatArgs through ToolKits.formatString, using this
     * activity as the context.
     */
    private String i18n(int resId, Object... formatArgs) {
        return ToolKits.formatString(this, resId, formatArgs);
    }


    /**
     * Always returns false, so onCreate always goes on to configStatusBarTextColorDark.
     */
    private boolean appHearthCheckInvalid() {
           return false;
    }


    /**
     * The edges count as inside. For example, a view at screen (0, 1000) sized 1080x300 contains a
     * touch at y=1300 but not one at y=1301.
     */
    private boolean inRangeOfView(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        if (ev.getX() < x
                || ev.getX() > (x + view.getWidth())
                || ev.getY() < y
                || ev.getY() > (y + view.getHeight())) {
            return false;
        } else {
            return true;
        }
    }



    //已保存登录信息且开启自动登录时，重新连接IM
    private void initImConnect(){
        LoginInfoToSave loginInfo = PreferencesToolkits.getLoginInfo(this);
        if(loginInfo!=null) {
            String userName = loginInfo.getLoginName();
            String password = loginInfo.getLoginPsw();
            if(userName!=null&& password!=null&&loginInfo.isAutoLogin()) {
                startConnect();
                LoginHelper.sendLoginData(this, YYIMManager.getImClientManager().getLocalUserInfo().getUser_uid(), YYIMManager.getImClientManager().getLocalUserInfo().getToken(), null);
            }
        }
    }


    /**
     * Returns false for a null event or view. Otherwise it runs the same inclusive bounds test as
     * inRangeOfView, built on a RectF.
     */
    public static boolean isTouchView(MotionEvent ev, View view) {

        if (ev == null || view == null) {
            return false;
        }
        float x = ev.getX();
        float y = ev.getY();

        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        RectF rectF = new RectF(xy[0], xy[1], xy[0] + view.getWidth(), xy[1] + view.getHeight());

        return x >= rectF.left && x <= rectF.right && y >= rectF.top && y <= rectF.bottom;
    }


    /**
     * Returns the plain resource string, with no format arguments applied.
     */
    public String $$(int id){
        return getResources().getString(id);
    }

    /**
     * 状态栏字体颜色改为深色
     */
    public void configStatusBarTextColorDark() {
        XToolKits.setStatusBarTextColorDark(this);
    }


    /**
     * Every branch ends in exactly one super.dispatchTouchEvent call. The keyboard check only runs
     * beforehand and never consumes the event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        String className = getClass().getSimpleName();

        // The match is on the runtime subclass's simple name, so renaming those activities changes
        // their touch behaviour.
        if ("ImageViewActivity2".equals(className) || "ImageViewActivity".equals(className)) {

            return super.dispatchTouchEvent(ev);
        } else {

            //触摸在@列表区域内时不隐藏键盘
            if (rvAtList != null && rvAtList.getVisibility() == View.VISIBLE) {
                if (inRangeOfView(rvAtList, ev)) {
                    return super.dispatchTouchEvent(ev);
                }
            }

            //判断当前触屏区域不在输入焦点上面就隐藏键盘
            hideSolftKeyboard(ev);
        }
        return super.dispatchTouchEvent(ev);
    }


    public NetworkInfo getActiveNetworkInfo() {
        return activeNetworkInfo;
    }

    /**
     * Acts only on ACTION_DOWN. For example, tapping outside the focused EditText hides the
     * keyboard, while tapping the registered send view leaves it open. Any exception is printed
     * and swallowed.
     */
    public void hideSolftKeyboard(MotionEvent ev) {
        try {

            if (ev.getAction() == MotionEvent.ACTION_DOWN) {

                View currentFocus = getCurrentFocus();
                if (currentFocus != null
                        && currentFocus.getWindowToken() != null
                        && !isTouchView(ev, currentFocus)) {

                    if (sendView == null) {
                        hideSoftInputFromWindow(BaseActivity.this);
                    } else if (!isTouchView(ev, sendView)) {
                        hideSoftInputFromWindow(BaseActivity.this);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public IMClientManager imc() {
        return YYIMManager.getImClientManager();
    }

    /**
     * Returns null when the manager is null or when reading the user info throws.
     */
    public RosterElementEntity2 lu() {
        try {
            IMClientManager imClientManager = YYIMManager.getImClientManager();
            if (imClientManager != null) {
                return imClientManager.getLocalUserInfo();
            }

        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
        return null;
    }


    /**
     * This runs from onCreate and from the network callbacks. Those callbacks arrive on a
     * ConnectivityManager thread, not the main thread. Every live activity registers its own
     * callback, but only the first callback to see a change in availability runs this.
     */
    public void netIsAvailable(boolean available) {
        // When loggingOut is set, it reconnects only if ClientCoreSDK reports no server
        // connection. Otherwise it resolves a domain in the activity's lifecycle scope before
        // reconnecting. The lambdas return Unit.INSTANCE because they implement Kotlin function
        // types.
        if (available) {

            //网络可用
            if (YYIMManager.loggingOut.get()) {
                //处于logout状态
                if (!ClientCoreSDK.getInstance().isConnectedToServer()) {
                    initImConnect();
                }
            } else {
                //启动动态域名解析
                DomainResolver.startDomainResolution(this, LifecycleOwnerKt.getLifecycleScope(this), (availableBaseUrl) -> {
                    // Both result callbacks ignore their outcome, so the reconnect and list
                    // refresh go ahead whatever this request returns.
                    DomainResolver.requestResourceBaseUrl(this, availableBaseUrl, (str) -> Unit.INSTANCE, () -> Unit.INSTANCE);

                    //连接IM服务器
                    initImConnect();
                    EventBus.getDefault().post("refresh_app_list");
                    return Unit.INSTANCE;
                }, () -> Unit.INSTANCE);
            }

        } else {

            //网络不可用
            if (!YYIMManager.loggingOut.get()) {
                // The SDK is marked disconnected before startConnect runs, and this is skipped
                // entirely while logging out.
                ClientCoreSDK.getInstance().setConnectedToServer(false);
                startConnect();
            }
        }
    }


    /**
     * Only logs here. Subclasses may override it, since initImConnect and netIsAvailable both call
     * it.
     */
    public void startConnect() {
        Logger.verbose("NETCONNECT", "startConnect");
    }



    /**
     * Mirrors dispatchTouchEvent and runs only for touches that no child view consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        String className = getClass().getSimpleName();

        // The image viewers skip the keyboard handling and fall straight through to super.
        if ("ImageViewActivity2".equals(className) || "ImageViewActivity".equals(className)) {

        } else {
            //触摸在@列表区域内时不隐藏键盘
            if (rvAtList != null && rvAtList.getVisibility() == View.VISIBLE) {
                if (inRangeOfView(rvAtList, event)) {
                    return super.onTouchEvent(event);
                }
            }
            //判断当前触屏区域不在输入焦点上面就隐藏键盘
            hideSolftKeyboard(event);
        }

        return super.onTouchEvent(event);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {


        // The theme must be set before super.onCreate so that the window is built with it.
        String className = getClass().getSimpleName();
        if ("ImageViewActivity2".equals(className) || "ImageViewActivity".equals(className) || "ShortVideoPlayerActivity".equals(className)) {
            setTheme(com.renvovan.rainbowchat.R.style.AppTheme_Fullscreen);
        } else {
            //闪屏页不设置主题
            if (!className.equals(SplashActivity.class.getSimpleName())) {
                setTheme(com.renvovan.rainbowchat.R.style.AppTheme2);
            }
        }

        super.onCreate(savedInstanceState);

        connectivityManager =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if(activeNetworkInfo != null && activeNetworkInfo.isAvailable()){
            Logger.verbose("network","activeNetworkInfo.isAvailable()----可用");

        }else{
            Logger.verbose("network","activeNetworkInfo.isAvailable()----不可用");
            // The shared networkAvailable flag is not touched here, so a later onAvailable still
            // sees the initial false and runs.
            netIsAvailable(false);
        }



        networkCallback =new ConnectivityManager.NetworkCallback(){

            @Override
            public void onAvailable(@NonNull Network network) {
                super.onAvailable(network);
                Logger.verbose("network","onAvailable----可用");
                // getAndSet returns the previous value, so only a false-to-true change calls
                // netIsAvailable. When a second live activity's callback fires for the same
                // change, it sees true and skips.
                if (!networkAvailable.getAndSet(true)) {
                    netIsAvailable(true);
                }

            }

            @Override
            public void onLost(@NonNull Network network) {
                super.onLost(network);
                Logger.verbose("network","onLost----网络丢失");
                // Only a true-to-false change triggers the unavailable path.
                if (networkAvailable.getAndSet(false)) {
                    netIsAvailable(false);
                }

            }
        };

        // The builder is built without any capabilities or transports added here.
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder()
                        .build(),   //注册要监听的网络请求条件
                networkCallback  //网络情况的回调
        );



        // Paired with removeActivity in onDestroy.
        AppManager.getInstance().addActivity(this);

        if (appHearthCheckInvalid()) {
            return;
        }

        configStatusBarTextColorDark();

    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering stops the system from calling back into a destroyed activity.
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }

        AppManager.getInstance().removeActivity(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (null != getWindow().getDecorView()) {
            Logger.verbose(TAG, getWindow().getDecorView().toString());
        }
    }


    /**
     * Gives a direct activity reference, for example from inside inner classes or lambdas.
     */
    public Activity self() {
        return this;
    }


    /**
     * The back key goes to the registered view first. When allowDestroy is false it returns false
     * without calling super, so super's default back handling does not run. If view is null,
     * allowDestroy is ignored.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && view != null) {

            view.onKeyDown(keyCode, event);
            if (allowDestroy == false) {
                return false;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    public void setAllowDestroy(boolean allowDestroy) {
        this.allowDestroy = allowDestroy;
    }


    /**
     * The view registered here receives back key presses before the activity does.
     */
    public void setAllowDestroy(boolean allowDestroy, View view) {
        this.allowDestroy = allowDestroy;
        this.view = view;
    }


    public void setCurSendView(View view) {
        this.sendView = view;
    }


    /**
     * While this list is visible, touches inside it do not hide the keyboard.
     */
    public void setRvAtList(RecyclerView rvAtList) {
        this.rvAtList = rvAtList;
    }


    /**
     * 等待键盘收起后执行回调
     */
    public void waitForKeyboardToHideThen(final Runnable onHidden) {
        // rootHeight is read once, at call time. If the root is not laid out yet its height is 0,
        // the test is true on the first pre-draw, and the callback runs at once.
        final View rootView = getWindow().getDecorView().getRootView();
        final ViewTreeObserver vto = rootView.getViewTreeObserver();
        final int rootHeight = rootView.getHeight();

        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int rHeight = r.bottom - r.top;

                // 可见高度与根视图高度相差不足10%时视为键盘已收起
                boolean isKbdOpen = (rootHeight - rHeight) < rootHeight * 0.1;
                if (isKbdOpen) {
                    // The listener is removed through a fresh getViewTreeObserver call because the
                    // vto captured earlier may no longer be alive.
                    rootView.getViewTreeObserver().removeOnPreDrawListener(this); // 反注册监听器
                    onHidden.run(); // 执行回调
                }
                // Returning true lets the frame draw whether or not the callback fired.
                return true;
            }
        });
    }
}
