/*
 * Drives login in two stages. The first is an HTTP login whose reply leads to an update prompt, an
 * error, or the main page. The second is a long-connection IM login that retries and falls back to
 * other domains. Login$CheckUpdateAsyc posts a LoginInfo3 built by buildLoginInfo, then caches the
 * returned user data and sets up the IM client before calling gotoMainPage. On the IM side,
 * connectIMServerWithRetry shows the progress dialog and registers observers, and sendLoginData
 * sends the login packet and calls back into connectIMServer, so every round raises the shared
 * static retryCount. At the eighth round, switchToBackupDomain picks the next resolvable domain
 * and uses the static domainIndex to remember where it stopped.
 */
package com.renvovan.rainbowchat.logic.main.loginimpl;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.pdns.DNSResolver;
import com.selsatec.android.AutoUpdateDaemon;
import com.selsatec.android.widget.DataLoadingAsyncTask;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.selsatec.framework.dto.DataFromServer;
import com.google.gson.Gson;
import com.renvovan.rainbowchat.NetUrlConfig;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.LoginInfo3;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.common.dto.AutoUpdateInfoFromServer;
import com.renvovan.rainbowchat.kt.MCache;
import com.renvovan.rainbowchat.logic.chat_root.model.BusinessIntelligence;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.DomainResolver;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.DeviceIdUtil;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.utils.Tags;

import java.util.Observable;
import java.util.Observer;

import net.x52im.mobileimsdk.android.ClientCoreSDK;
import net.x52im.mobileimsdk.android.core.LocalDataSender;
import net.x52im.mobileimsdk.server.protocal.c.PLoginInfo;

/**
* @module 登录界面 帮助类
* @desc 完成登陆核心逻辑业务
*/

public class LoginHelper {
    public static final String TAG = LoginHelper.class.getSimpleName();

    /**
     * 提示框
     */
    public static AlertDialog alertDialog;

    /**
     * 本机上APP当前的版本号.
     */
    public static int versionCode;

    /**
     * 本机上APP当前的版本名.
     */
    public static String versionName = "";

    /**
     * 读取版本信息
     */
    static {
        // Runs once, when the class is first used. Static initializers run in source order, so the
        // versionName default of "" is assigned before this block and cannot overwrite a loaded
        // name.
        loadPackageInfo();
    }

    /**
     * 错误次数
     */
    public static int retryCount = 0;

    /**
     * 域名参数
     */
    public static int domainIndex = 0;

    public static int getDomainIndex() {
        return domainIndex;
    }

    /**
     * Lets callers choose where the next backup-domain scan starts; resetRetryState puts it back
     * to 0.
     */
    public static void setDomainIndex(int domainIndex) {
        LoginHelper.domainIndex = domainIndex;
    }

    /**
     * 连接IM服务
     * @param activity 父Activity
     * @param loginName 登录名
     * @param loginPsw 登录密码的明文
     * @param successObserver 登录IM服务器成功后通知的Observer
     */
    public static void connectIMServer(Activity activity, String loginName, String loginPsw, Observer successObserver) {
        //发出登录给IM服务器的指令
        connectIMServerWithRetry(activity, loginName, loginPsw, successObserver);
    }

    /**
     * 跳转到主页界面
     */
    public static void gotoMainPage(Activity pParent){
        Logger.verbose("start","开始从git拉取到接口地址，即将跳转到首页时间：" +System.currentTimeMillis());
        pParent.startActivity(IntentFactory.buildMainIntent(pParent));
    }

    /**
     * 构造 登录信息
     */
    public static LoginInfo3 buildLoginInfo(Activity pActivity, String loginName, String loginPsw, String countryCode){
        BusinessIntelligence businessIntelligence = new BusinessIntelligence(pActivity);
        // The second argument turns on pretty formatting, so the server receives the device
        // description as multi-line JSON text.
        String deviceJSONStr = JSON.toJSONString(businessIntelligence, true);
        LoginInfo3 li = new LoginInfo3();
        li.setCountryCode(countryCode);
        li.setLoginName(loginName);
        li.setLoginPsw(loginPsw);
        // Sent as text, e.g. versionCode 57 becomes "57"; it is 0 when loadPackageInfo found no
        // app context at class load.
        li.setClientVersion(getVersionCode() + "");
        li.setDeviceInfo(deviceJSONStr);
        li.setOsType("0");
        // Extra carries the generated device id while deviceID below carries the Android id, so
        // the server receives both identifiers.
        li.setExtra(DeviceIdUtil.generateDeviceId(pActivity));

        // 提交设备ID给服务端
        li.setDeviceID(DeviceIdUtil.getAndroidId(pActivity));

        return li;
    }


    /**
     * 发送登陆信息
     * @param pParentActivity 当前的 activity 主要是为了 toast
     * @param loginName 登陆名称
     * @param loginPsw 登陆密码
     * @param maskObserver 登陆成功回调
     */
    public static void sendLoginData(final Activity pParentActivity,
                                     final String loginName,
                                     final String loginPsw,
                                     final Observer maskObserver){

        Logger.verbose(Tags.TRACE.name(), "doLoginIMServer:"+pParentActivity.getLocalClassName()+":"+loginName);

        // The packet uses the same generated device id as buildLoginInfo's extra field; the async
        // task reports the send result through fireAfterSendLogin.
        new LocalDataSender.SendLoginDataAsync(
                new PLoginInfo(loginName, loginPsw, DeviceIdUtil.generateDeviceId(pParentActivity))) {

            @Override
            public void fireAfterSendLogin(int code) {
                // Both branches continue to connectIMServer, and a nonzero code only adds an error
                // toast first. Because connectIMServer increments retryCount, every send,
                // successful or not, counts toward the switch at eight.
                if (code == 0) {
                    connectIMServer(pParentActivity, loginName, loginPsw, maskObserver);
                } else {
                    //发送失败时显示错误信息，然后继续尝试连接
                    WidgetUtils.showToast(pParentActivity, pParentActivity.getString(R.string.sdk_t_0142), WidgetUtils.ToastType.ERROR);
                    Logger.verbose(Tags.TRACE.name(), "出错啦，请检查您的网络");
                    connectIMServer(pParentActivity, loginName, loginPsw, maskObserver);
                }
            }
        }.execute();
    }

    /**
     * Counts each attempt. The call that brings retryCount to 8 hands off to switchToBackupDomain
     * instead of connecting, except in the test environment, where every call takes the normal
     * path.
     */
    public static void connectIMServerWithRetry(final Activity pParentActivity, final String loginName, final String loginPsw, final Observer maskObserver) {
        retryCount++;
        if (retryCount >= 8 && !PreferencesToolkits.isTestEnvironment(pParentActivity)) {
            Logger.error(TAG, "已重试8次，切换到其他备用IM服务器域名");
            switchToBackupDomain(pParentActivity);
        } else {
            YYIMManager.getImClientManager().initMobileIMSDK();

            // Handed to the progress dialog below. When it fires it resends the login, which comes
            // back here through sendLoginData and connectIMServer.
            Observer doLoginIMServer = new Observer() {
                @Override
                public void update(Observable observable, Object object) {
                    Logger.verbose(Tags.TRACE.name(), "开始重连 doLoginIMServer...");
                    sendLoginData(pParentActivity, loginName, loginPsw, maskObserver);
                }
            };
            //监听连接结果，即：当与IM服务器连接结果事件发生时要通知本observer哦
            Observer loginResultObserver = new Observer() {
                @Override
                public void update(Observable observable, Object object) {
                    // A status of 0 means connected. Any other value appears in the failure
                    // dialog, e.g. status 5 shows "Connected to chat server failure(5)".
                    int status = (Integer) object;
                    if (status == 0) {
                        OnLoginIMServerDialogProgress.getInstance(pParentActivity).showOnLogin(false);
                        ClientCoreSDK.getInstance().setConnectedToServer(true);
                        if (maskObserver != null) {
                            // maskObserver receives null for both arguments, so it only learns
                            // that login succeeded. It may itself be null, which is what
                            // switchToBackupDomain passes.
                            maskObserver.update(null, null);
                        }
                    } else {
                        //提示出错
                        new AlertDialog.Builder(pParentActivity).setCancelable(false).setTitle(R.string.sdk_general_error).setMessage(
                                "Connected to chat server failure(" + status + ")").setPositiveButton(R.string.sdk_general_ok, null).show();
                    }
                }
            };

            // getInstance returns the same object for the same activity, so showing the dialog and
            // setting its observer both act on one dialog.
            OnLoginIMServerDialogProgress.getInstance(pParentActivity).showOnLogin(true);
            OnLoginIMServerDialogProgress.getInstance(pParentActivity).setObsrver(doLoginIMServer);
            // Registered anew on every attempt, with an observer bound to this attempt's activity
            // and maskObserver.
            YYIMManager.getImClientManager().getBaseEventListener().setLoginResultObserver(loginResultObserver);

            Logger.verbose(TAG, "登陆IM长连接服务器的指令已成功发出！");
        }
    }

    /**
     * Resets the retry count. Then, on a new thread, it walks the domain list from domainIndex to
     * the first domain that resolves, points the URLs at it, and resends the login for the cached
     * local user.
     */
    public static void switchToBackupDomain(final Activity pParentActivity) {
        try {
            retryCount = 0;
            // When the list is null or empty, nothing happens beyond the retry-count reset.
            String[] domains = DomainResolver.INSTANCE.getDomains();
            if (domains != null && domains.length > 0) {
                new Thread() {
                    @Override
                    public void run() {
                        // Wraps around: with 3 domains and domainIndex 3, the scan restarts at 0.
                        if (getDomainIndex() >= domains.length) {
                            setDomainIndex(0);
                        }
                        for (int i = getDomainIndex(); i < domains.length; i++) {
                            // The index moves past each domain as it is tried, so the next switch
                            // starts after the one chosen here; e.g. choosing domains[1] leaves
                            // domainIndex at 2.
                            setDomainIndex(getDomainIndex() + 1);
                            // List entries lack the IM prefix; e.g. "example.org" becomes
                            // "im.example.org".
                            String imDomain = "im."+domains[i];
                            Logger.verbose(TAG, "imDomain = " + imDomain);
                            // Skips the domain already in use, unless it is the only one.
                            if (domains.length > 1 && imDomain.equals(NetUrlConfig.apiUrl)) {
                                continue;
                            }
                            // Both URLs move to the new host before it is resolved. If resolution
                            // fails they stay on that host, and the loop moves on to the next
                            // domain.
                            NetUrlConfig.uploadUrl = imDomain;
                            NetUrlConfig.apiUrl = imDomain;
                            String ipv4ByHost = DNSResolver.getInstance().getIPV4ByHost(imDomain);
                            if (ipv4ByHost != null) {
                                // Only uploadUrl switches to the resolved IPv4 address; apiUrl
                                // keeps the host name.
                                NetUrlConfig.uploadUrl = ipv4ByHost;
                                YYIMManager.getImClientManager().initMobileIMSDK();
                                // The resend needs a cached user, whose uid and token serve as
                                // login name and password; no success observer is passed.
                                if (YYIMManager.getImClientManager().getLocalUserInfo() != null) {
                                    sendLoginData(pParentActivity, YYIMManager.getImClientManager().getLocalUserInfo().getUser_uid(), YYIMManager.getImClientManager().getLocalUserInfo().getToken(), null);
                                }
                                Logger.verbose(TAG, "已切换为备用域名= " + imDomain + ", IP = " + ipv4ByHost);
                                // Stops at the first domain that resolves. If none resolves,
                                // domainIndex ends at the list length, so the next switch wraps to
                                // 0.
                                break;
                            }
                        }
                    }
                }.start();
            }
        } catch (Exception e) {
        } finally {
            retryCount = 0;
        }
    }

    /**
     * 获取版本号
     * @return versionCode
     */
    public static int getVersionCode(){
        return versionCode;
    }

    /**
     * 获取版本名称
     * @return versionName
     */
    public static String getVersionName(){
        return versionName;
    }

    /**
     * 根据包名获取信息
     */
    public static void loadPackageInfo(){
        try {
            Context context = YYIMManager.getAppContext();
            // Without an app context the version stays 0 and "", and buildLoginInfo then sends "0"
            // as the client version.
            if(context != null) {
                PackageManager pkgManager = context.getPackageManager();
                PackageInfo packageInfo = pkgManager.getPackageInfo(context.getPackageName(), 0);
                versionCode = packageInfo.versionCode;
                versionName = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.verbose(TAG, "读程序版本信息时出错," + e.getMessage());
        }
    }

    /**
     * 重置重试次数与备用域名下标.
     */
    public static void resetRetryState()
    {
        // Call before a fresh login so that attempts count from 1 and the domain scan starts at
        // the head of the list.
        retryCount = 0;
        domainIndex = 0;
    }

    /**
     * HTTP login task: doInBackground posts the LoginInfo3, onPostExecuteImpl acts on the JSON
     * reply, and httpFailObserver is told about failures.
     */
    public static class Login$CheckUpdateAsyc extends DataLoadingAsyncTask<Object, Integer, DataFromServer> {

        public LoginInfo3 loginInfo;
        public Observer httpFailObserver;
        public Observer imSuccessObserver;

        public Login$CheckUpdateAsyc(Activity pActivity, LoginInfo3 li,
                                     Observer httpFailObserver,
                                     Observer imSuccessObserver) {
            super(pActivity, pActivity.getResources().getString(R.string.sdk_login_form_loading_login));
            this.loginInfo = li;
            this.httpFailObserver = httpFailObserver;
            this.imSuccessObserver = imSuccessObserver;
        }

        /** The screen that started the login (null when the task was given no activity). */
        public Activity getParentActivity() {
            return context instanceof Activity ? (Activity) context : null;
        }

        @Override
        public DataFromServer doInBackground(Object... parems) {
            return HttpRestHelper.submitLogin(loginInfo);
        }

        @Override
        public void onPostExecuteImpl(Object result) {
            // Only a String reply is parsed; any other result is just logged at the end.
            if(result instanceof String) {
                // Expects a JSON object whose update_info and authed_info entries are read as raw
                // JSON strings and parsed separately below.
                JSONObject jsonObject = JSON.parseObject((String)result);

                String updateInfoJson = jsonObject.getString("update_info");
                String userInfoJson = jsonObject.getString("authed_info");
                Logger.verbose(TAG, "服务端返回>>updateInfoJson="+updateInfoJson);

                //** 登录成功的返回数据里如果没能提取到userInfoJson说明登录校验没有通过
                if (userInfoJson == null) {
                    // Activity 可能为空或已关闭
                    final Activity pParentActivity = getParentActivity();
                    // The alert and the httpFailObserver call both depend on the activity still
                    // being open; if it has finished, neither happens.
                    if(pParentActivity != null && !pParentActivity.isFinishing()) {
                        new AlertDialog.Builder(context).setTitle(R.string.sdk_login_form_error_psw_tip)
                                .setMessage(R.string.sdk_login_form_error_psw_message)
                                .setPositiveButton(R.string.sdk_general_ok, null).show();

                        if (this.httpFailObserver != null) {
                            this.httpFailObserver.update(null, null);
                        }
                    }
                }
                else {
                    // 登录信息写入本地缓存
                    if (this.loginInfo != null) {
                        // Stores name, password, type, country code and phone; autoLogin keeps its
                        // default.
                        PreferencesToolkits.saveLoginInfo(context, new LoginInfoToSave(
                                this.loginInfo.getLoginName(),
                                this.loginInfo.getLoginPsw(),
                                this.loginInfo.getLoginType(),
                                this.loginInfo.getCountryCode(),
                                this.loginInfo.getPhone()));
                    }

                    // 缓存登录用户信息数据
                    PreferencesToolkits.putUserString(YYIMManager.getAppContext(), "cur_user_info_json", userInfoJson);

                    // The update check takes priority; the main page is entered only when no
                    // update is needed.
                    AutoUpdateInfoFromServer updateInfo = (new Gson()).fromJson(updateInfoJson, AutoUpdateInfoFromServer.class);
                    // Parsed up front, even on the update branch, where the result is not used.
                    RosterElementEntity2 ree = HttpRestHelper.parseUserInfo(userInfoJson);

                    // 先显示更新提示
                    if(updateInfo.isNeedUpdate()) {
                        Logger.verbose(TAG, "isNeedUpdate?" + updateInfo.isNeedUpdate()
                                + ",getLatestClientAPKVercionCode=" + updateInfo.getLatestClientAPKVercionCode()
                                + ",getLatestClientAPKFileSize=" + updateInfo.getLatestClientAPKFileSize()
                                + ",getLatestClientAPKURL" + updateInfo.getLatestClientAPKURL());

                        final Activity pParentActivity = getParentActivity();
                        if(pParentActivity != null && !pParentActivity.isFinishing()) {
                            // The dialog cannot be cancelled and offers only the update button.
                            // This branch neither enters the main page nor calls httpFailObserver.
                            new AlertDialog.Builder(context).setCancelable(false).setTitle(R.string.sdk_login_form_have_latest_version).setMessage(R.string.sdk_login_form_have_latest_version_descrption)
                                    .setPositiveButton(R.string.sdk_login_form_have_latest_version_update_now, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 再次检查Activity是否仍存在
                                            final Activity pParentActivity = getParentActivity();
                                            if(pParentActivity != null) {
                                                try {
                                                    // Built from the version code, file size and URL in
                                                    // the server's update info. Any exception while
                                                    // building or starting the update shows an error
                                                    // toast and is logged.
                                                    AutoUpdateDaemon aud = new AutoUpdateDaemon(pParentActivity,
                                                            updateInfo.getLatestClientAPKVercionCode(),
                                                            updateInfo.getLatestClientAPKFileSize(),
                                                            updateInfo.getLatestClientAPKURL());
                                                    aud.doUpdate();
                                                } catch (Exception e) {
                                                    WidgetUtils.showToast(context, context.getResources().getString(R.string.sdk_login_form_version_error), WidgetUtils.ToastType.ERROR);
                                                    Logger.verbose(TAG, "新版下载时遇到错误，" + e.getMessage());
                                                }
                                            }
                                        }
                                    }).show();
                        }
                    }
                    // 否则进入主页
                    else {
                        // Without a parsed user the login is treated as failed, even though
                        // authed_info was present.
                        if(ree != null) {
                            Logger.verbose("UUUU", "当前登录的用户ID2："+ree.getUser_uid()+",isAdmin:"+ree.getIsAdmin());

                            // 自己的信息保存下来供后续使用
                            YYIMManager.getImClientManager().setLocalUserInfo(ree);

                            // 运行在后台的 socket 资源重建
                            YYIMManager.getImClientManager().initializeSession();
                            YYIMManager.getImClientManager().initMobileIMSDK();
                            // The uid and token are cached as a pair, the same two values that
                            // switchToBackupDomain resends as login credentials.
                            MCache.INSTANCE.setCachedFirst(ree.getUser_uid());
                            MCache.INSTANCE.setCachedSecond(ree.getToken());

                            // Marked as not connected here; loginResultObserver sets it back to
                            // true when it receives status 0.
                            ClientCoreSDK.getInstance().setConnectedToServer(false);
                            gotoMainPage(getParentActivity());
                        }
                        else {
                            // Activity 可能为空或已关闭
                            final Activity pParentActivity = getParentActivity();
                            if(pParentActivity != null && !pParentActivity.isFinishing()) {
                                new AlertDialog.Builder(context).setTitle(R.string.sdk_login_form_error_psw_tip)
                                        .setMessage(R.string.sdk_t_0095)
                                        .setPositiveButton(R.string.sdk_general_ok, null).show();
                            }

                            // Unlike the rejected-password branch, this notification runs even
                            // when the activity is gone.
                            if (this.httpFailObserver != null) {
                                this.httpFailObserver.update(null, null);
                            }
                        }
                    }
                }
            }
            else {
                // No observer is notified in this case.
                Logger.debug(TAG, "服务端返回了无效的登陆反馈信息，result="+result);
            }
        }

        @Override
        public void onPostExecuteFailImpl(Object result) {
            // A failed request only notifies httpFailObserver; no dialog is shown here.
            if (this.httpFailObserver != null) {
                this.httpFailObserver.update(null, null);
            }
        }
    }
}
