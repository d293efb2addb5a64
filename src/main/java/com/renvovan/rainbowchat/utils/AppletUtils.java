/*
 * Holds the applet list and the third-party entry settings in static fields that the whole app
 * reads. The load...Async methods run the matching fetch method on a CoroutineManager task, and
 * each fetch replaces its field only when parsing yields usable data, so readers keep the earlier
 * value after a failed request. Once the third-party entry loads, the stored callback is posted to
 * the main thread, and it fires only if it was set before the fetch finished.
 */
package com.renvovan.rainbowchat.utils;

import android.os.Handler;
import android.os.Looper;

import com.selsatec.framework.dto.DataFromServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvovan.rainbowchat.bean.AppletListBean;
import com.renvovan.rainbowchat.bean.ThirdEntryBean;
import com.renvovan.rainbowchat.kt.CoroutineManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;

import java.util.ArrayList;
import java.util.List;

public class AppletUtils {

    /**
     * Starts as an empty list rather than null and is swapped for a new list as a whole, never
     * changed in place.
     */
    public static List<AppletListBean> applets = new ArrayList<>();
    /**
     * A default, empty DataBean, so getThirdEntry() returns non-null even before the first fetch
     * succeeds.
     */
    public static ThirdEntryBean.DataBean thirdEntry = new ThirdEntryBean.DataBean();
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread even when the
     * fetch runs on a worker.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Runnable thirdEntryCallback = null;

    //异步发起小程序列表网络请求
    public static void loadAppletsAsync() {
        CoroutineManager.INSTANCE.submitTask(AppletUtils::fetchApplets);
    }

    //从网络中获取小程序列表
    public static void fetchApplets() {
        try {
            DataFromServer dataFromServer = HttpRestHelper.queryAppletList();
            Gson gson = new Gson();
            // A null return value throws at toString() and is caught below; a null or empty parsed
            // list leaves the previous applets in place.
            List<AppletListBean> result = gson.fromJson(dataFromServer.getReturnValue().toString(), new TypeToken<List<AppletListBean>>() {}.getType());
            if(result != null && result.size() > 0) applets = result;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //组合小程序正式地址
    public static String buildAppletUrl(String baseURL, String url, String appId) {
        // The parts are joined as given with no encoding, e.g. baseURL "B", url "u", appId "7"
        // gives "B/coupon/smallProgram.html?url=u&appId=7".
        return baseURL + "/coupon/smallProgram.html?url=" + url + "&appId=" + appId;
    }

    public static String fetchRawData(){
        return HttpRestHelper.queryRawData();
    }

    public static List<AppletListBean> getApplets() {
        return applets;
    }

    public static AppletListBean findApplet(String id) {
        if(applets == null || applets.isEmpty()) return null;
        for (AppletListBean tmp : applets) {
            // Linear scan that returns the first applet whose id matches; it returns null when
            // none matches or when the list is empty.
            if(tmp.appletId.equals(id)) {
                return tmp;
            }
        }
        return null;
    }

    //在子线程中异步发起第3方通道数据请求
    public static void loadThirdEntryAsync() {
        CoroutineManager.INSTANCE.submitTask(AppletUtils::fetchThirdEntry);
    }

    public static ThirdEntryBean.DataBean getThirdEntry() {
        return thirdEntry;
    }

    public static void fetchThirdEntry() {
        try {
            DataFromServer dataFromServer = HttpRestHelper.queryThirdEntry();
            String returnValue = dataFromServer.getReturnValue().toString();
            Logger.verbose("AppletUtils", "getThirdRequest: returnValue=" + returnValue);
            Gson gson = new Gson();
            ThirdEntryBean.DataBean parsedData = gson.fromJson(returnValue, ThirdEntryBean.DataBean.class);
            if (parsedData != null) {
                thirdEntry = parsedData;
                Logger.verbose("AppletUtils", "getThirdRequest: parsed successfully, androidStatus=" + thirdEntry.getAndroidStatus());
                // 数据加载完成后，在主线程通知回调
                if (thirdEntryCallback != null) {
                    // Posted instead of run here because this code runs on a worker task; a
                    // callback set after this point is not replayed.
                    mainHandler.post(thirdEntryCallback);
                }
            } else {
                Logger.error("AppletUtils", "getThirdRequest: parsedData is null");
            }
        } catch (Exception e) {
            // 捕获并记录异常
            Logger.debug("AppletUtils", "getThirdRequest: exception=" + e.getMessage());
            e.printStackTrace();
        }
    }

    // 设置数据加载完成后的回调
    public static void setThirdEntryCallback(Runnable callback) {
        thirdEntryCallback = callback;
    }
}
