/*
 * Keeps the current logged-in user in memory, loading it lazily from the "login_user" SPUtils
 * entry as JSON, and keeps a separate H5 user read from "h5_login_user". updateLoginUser writes
 * new JSON and clears the cache, so the next getLoginUser reparses it. logout clears the cache,
 * blanks the entry and also signs out of the IM auth service. isLoggedIn goes through
 * getLoginUser, so it reflects whatever is stored.
 */
package com.live.shuoqiudi.utils;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.entity.UserBean;
import com.live.shuoqiudi.entity.UserInfoEntry;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.m.AuthService;
import com.renvovan.rainbowchat.m.YYIMManager;

import timber.log.Timber;

/**
 * ServiceXQ: 全局用户信息管理.
 * LoginUser通过SPUtils进行存取,
 * 注销用户后会把本地持有的LoginUser设置为null并清空SharedPreferences中的登录信息.
 */
public class ServiceXQ {
    /**
     * Double-checked locking: volatile makes other threads see a fully built instance once the
     * unsynchronized check finds it non-null.
     */
    public static volatile ServiceXQ instance = null;

    public volatile UserInfoEntry loginUser = null;
    public volatile UserBean h5LoginUser = null;

    public static ServiceXQ getInstance() {
        if (instance == null) {
            synchronized (ServiceXQ.class) {
                if (instance == null) {
                    instance = new ServiceXQ();
                }
            }
        }
        return instance;
    }


    public void init(Application application) {

    }

    public UserInfoEntry getLoginUser() {
        // If the entry is empty or parsing throws, the cache stays null and the next call tries
        // again; errors are logged, not rethrown.
        if (loginUser == null) {
            try {
                final String userText = SPUtils.getInstance().getString("login_user");
                if (!TextUtils.isEmpty(userText)) {
                    loginUser = XQ.parseJson(userText, UserInfoEntry.class);
                    Timber.d("[mLoginUser为空获取登录用户数据]=" + loginUser.toString());
                }
            } catch (Exception e) {
                Timber.e(e, "读取缓存登录用户数据异常");
            }
        }
        return loginUser;
    }

    public UserBean getH5LoginUser() {
        // Rereads the entry on every call; when it is empty, the value held from an earlier call
        // is returned unchanged.
        try {
            final String userText = SPUtils.getInstance().getString("h5_login_user");
            if (!TextUtils.isEmpty(userText)) {
                h5LoginUser = XQ.parseJson(userText, UserBean.class);
                Timber.d("[mLoginUser为空获取登录用户数据]=" + h5LoginUser.toString());
            }
        } catch (Exception e) {
            Timber.e(e, "读取缓存登录用户数据异常");
        }
        return h5LoginUser;
    }

    public boolean isLoggedIn() {
        UserInfoEntry loginUser = getLoginUser();
        // A parsed user whose id is 0 still counts as logged out.
        if (loginUser != null && loginUser.id != 0) {
            return true;
        }
        return false;
    }

    public void updateLoginUser(UserInfoEntry userInfo) {
        // Pushes the new nickname into the IM client's local user info when both the manager and
        // that info exist; userInfo must be non-null.
        IMClientManager imClientManager = YYIMManager.getImClientManager();
        if (imClientManager != null) {
            RosterElementEntity2 selfInfo = imClientManager.getLocalUserInfo();
            if (selfInfo != null) {
                selfInfo.setNickname(userInfo.getNickname());
                imClientManager.setLocalUserInfo(selfInfo);
            }
        }
        Timber.d("[更新登录用户信息] " + userInfo.toString());
        SPUtils.getInstance().put("login_user", XQ.toJson(userInfo), true);
        // 下次读取时重新从缓存加载
        loginUser = null;
    }

    public final void logNickName(UserInfoEntry loginUser) {
        String nikeName;
        // Nickname fallback order: the user's own nickname, then the stored NIKI_NAME value, then
        // a generated name; a null user starts at the second choice.
        if (loginUser == null) {
            if (!ExampleUtil.isEmpty(SharedPreferencesUtil.getString2(XQ.getApplication(), "NIKI_NAME"))) {
                nikeName = SharedPreferencesUtil.getString2(XQ.getApplication(), "NIKI_NAME");
            } else {
                nikeName = ChineseNameTool.generateName();
            }
        } else {
            if (!TextUtils.isEmpty(loginUser.nickname)) {
                nikeName = loginUser.nickname;
            } else if (!ExampleUtil.isEmpty(SharedPreferencesUtil.getString2(XQ.getApplication(), "NIKI_NAME"))) {
                nikeName = SharedPreferencesUtil.getString2(XQ.getApplication(), "NIKI_NAME");
            } else {
                nikeName = ChineseNameTool.generateName();
            }
        }
        Timber.d("setNickName=" + nikeName);
    }

    public void logout() {
        loginUser = null;
        RxBus.get().post("clearCookie");
        // Set to an empty string rather than removed; getLoginUser treats an empty entry as no
        // stored user.
        SPUtils.getInstance().put("login_user", "", true);
        AuthService authService = YYIMManager.getAuthService();
        if (authService != null) {
            authService.logout(null);
        }
        YYIMManager.saveLiveUser(null);
    }


}
