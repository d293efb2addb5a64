/*
 * Opens two applets from the client's applet list by fixed id, through actions the host can
 * replace. talkAction and betAction start as calls to openTalkApplet and openBetApplet, and
 * setTalkAction/setBetAction swap them. findApplet looks entries up by id, and the talk path
 * records the applet in YYIMManager's minimized list. appletRunning is a plain static flag that
 * only setAppletRunning and clearAppletRunning change.
 */
package com.renvovan.rainbowchat.m;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.bean.AppletListBean;
import com.renvovan.rainbowchat.kt.CoroutineManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.AppletUtils;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.ToolKits;

import java.util.List;

public class YYIMEventManager {

    public interface ParamRunnable<T> {
        void run(T t);
    }

    /**
     * These are the default actions; callers should go through getTalkAction/getBetAction so a
     * replaced action is used.
     */
    public static ParamRunnable<Context> talkAction = (context) -> {
        openTalkApplet(context);
    };
    public static ParamRunnable<Context> betAction = (context) -> {
        openBetApplet(context);
    };

    // 从后往前查找指定id的小程序，找不到时返回null
    public static AppletListBean findApplet(String id,List<AppletListBean> applets){
        AppletListBean target = null;
        // The loop scans from the end, so the last entry with a matching id wins. An empty list
        // gives null. id must be non-null because id.equals is called; entries with a null
        // appletId simply do not match.
        for (int i = applets.size() - 1;i >= 0;i --){
            AppletListBean candidate = applets.get(i);
            if (id.equals(candidate.appletId)) {
                target = candidate;
                break;
            }
        }
        return target;
    }

    public static ParamRunnable<Context> getBetAction() {
        return betAction;
    }

    public static ParamRunnable<Context> getTalkAction() {
        return talkAction;
    }


    public static boolean appletRunning;

    public static boolean isAppletRunning() {
        return appletRunning;
    }

    public static void openTalkApplet(Context context){
        Intent intent = IntentFactory.buildMainIntent(context);
        // Caching the applet moves it to the end of the minimized list and resets the WebView
        // count. If the id is not found, the main screen still opens and the flag is still set.
        AppletListBean appletListBean = findApplet("212",AppletUtils.getApplets());
        if(appletListBean!=null){
            YYIMManager.cacheApplet(appletListBean);
            YYIMManager.webViewCount = 0;
        }
        setAppletRunning();
        context.startActivity(intent);
    }

    public static void reportAppletOpened(String appletId){
        HttpRestHelper.submitAppletOpen(appletId, ToolKits.getCurrentUserUid());
    }

    public static void openBetApplet(Context context) {
        // Nothing happens when the applet is absent. context is cast to Activity, so callers must
        // pass an Activity here.
        AppletListBean appletListBean = findApplet("203",AppletUtils.getApplets());
        if(appletListBean!=null){
            Intent intent = IntentFactory.buildCommonWebIntentWithAppId(
                    ((Activity)context),
                    appletListBean.appletUrl,
                    appletListBean.appletName,
                    true,
                    true,
                    appletListBean.appletImage,
                    "203"
            );
            context.startActivity(intent);
            // The open is reported only when the applet is not already in the minimized list, and
            // the report runs as a coroutine task off the caller.
            AppletListBean bean = findApplet("203",YYIMManager.getCachedApplets());
            if(bean == null){
                CoroutineManager.INSTANCE.launchTask(()-> reportAppletOpened("203"));
            }
        }
    }

    public static void setAppletRunning() {
        appletRunning = true;
    }

    public static void clearAppletRunning() {
        appletRunning = false;
    }

    public static void setBetAction(ParamRunnable<Context> betAction) {
        YYIMEventManager.betAction = betAction;
    }

    public static void setTalkAction(ParamRunnable<Context> talkAction) {
        YYIMEventManager.talkAction = talkAction;
    }
}
