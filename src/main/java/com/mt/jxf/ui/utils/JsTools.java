/*
 * Bridges JavaScript in a WebView to native actions. A page can open in-app routes, post a back
 * event, or call jsToMobile to open external links, clear the app cache directory, clear WebView
 * cookies or load another http(s) page. jsToMobile has two overloads, one taking a JSON string and
 * one taking nine strings. Both dispatch on the type value to private helpers. Dialogs and
 * WebView.loadUrl are posted through the Handler made in the constructor, because
 * JavaScript-interface methods run on a WebView background thread, not the UI thread.
 */
package com.mt.jxf.ui.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hwangjr.rxbus.RxBus;
import com.mt.jxf.event.BackEvent;
import com.mt.jxf.utils.GLogger;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class JsTools {

    private static final String TAG = "JsTools";

    /**
     * Used to start activities, build dialogs and reach the cache directory and package manager;
     * AlertDialog needs it to be an Activity context.
     */
    private final Context mContext;
    /**
     * new Handler() binds to the Looper of the constructing thread, so JsTools must be built on a
     * thread that has one, normally the main thread, where all posted work then runs.
     */
    private final Handler mHandler;
    private final WebView webView;

    public JsTools(Context context, WebView webView) {
        this.mContext = context;
        this.mHandler = new Handler();
        this.webView = webView;
    }

    /**
     * 跳转客服
     */
    @JavascriptInterface
    public void navigateCustomService() {
        ARouter.getInstance().build("/customerService/customerServiceCenter").navigation();
    }

    /**
     * 跳转首页
     */
    @JavascriptInterface
    public void navigateHome() {
        // REORDER_TO_FRONT brings an existing instance of the main route's activity to the top of
        // the task instead of starting another.
        ARouter.getInstance().build("/main/main")
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .navigation(mContext);
    }

    /**
     * 返回上一页
     */
    @JavascriptInterface
    public void onBackPress() {
        // Nothing navigates here; the actual back behaviour is left to whatever subscribes to
        // BackEvent on RxBus.
        RxBus.get().post(new BackEvent());
    }

    @JavascriptInterface
    public void jsToMobile(String json) {
        GLogger.i(TAG, "------------jsToMobile----------" + json);
        if ((json == null) || "".equals(json)) {
            return;
        }
        // Every field keeps its empty default unless it is read before a parse error.
        String type = "";
        String extra1 = "";
        String extra2 = "";
        String extra3 = "";
        String extra4 = "";
        String extra5 = "";
        String extra6 = "";
        String extra7 = "";
        String extra8 = "";

        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString throws on the first missing key, so later fields stay empty but dispatch
            // still runs. Example: {"type":"clear_cache"} sets type, fails at extra1, and still
            // clears the cache.
            type = jsonObject.getString("type");

            extra1 = jsonObject.getString("extra1");

            extra2 = jsonObject.getString("extra2");

            extra3 = jsonObject.getString("extra3");

            extra4 = jsonObject.getString("extra4");

            extra5 = jsonObject.getString("extra5");

            extra6 = jsonObject.getString("extra6");

            extra7 = jsonObject.getString("extra7");

            extra8 = jsonObject.getString("extra8");

            GLogger.i(TAG, "type-->" + type + "\n extra1-->" + extra1

                    + "\n extra2-->" + extra2

                    + "\n extra3-->" + extra3

                    + "\n extra4-->" + extra4

                    + "\n extra5-->" + extra5

                    + "\n extra6-->" + extra6

                    + "\n extra7-->" + extra7

                    + "\n extra8-->" + extra8);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // open_appKeFu only logs.
        if ("open_appKeFu".equals(type)) {
            GLogger.i(TAG, "------------open_appKeFu----------");
        } else if ("open_url".equals(type)) {
            GLogger.i(TAG, "------------open_url----------");
            openUrl(extra1, extra2, extra3);
        } else if ("open_qq".equals(type)) {
            GLogger.i(TAG, "------------open_qq----------");
            // In this overload open_qq goes through the same openUrl as open_url.
            openUrl(extra1, extra2, extra3);
        } else if ("clear_cache".equals(type)) {
            GLogger.i(TAG, "------------clear_cache----------");
            // Passing the current time makes every file modified before this moment eligible for
            // deletion.
            clearCacheFolder(mContext.getCacheDir(), System.currentTimeMillis());
        } else if ("clear_cookie".equals(type)) {
            GLogger.i(TAG, "------------clear_cookie----------");
            removeCookie(mContext);
        } else if ("import_url".equals(type)) {
            GLogger.i(TAG, "------------import_url----------" + extra1);
            String url = extra1;
            String scheme = Uri.parse(url).getScheme();
            // Only http and https are loaded; any other scheme returns early. A scheme-less string
            // such as an empty one has a null scheme and also returns.
            if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                return;
            }
            // loadUrl is posted because WebView methods must be called on the thread the WebView
            // belongs to.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(url);
                }
            });
        }
    }


    /**
     * js交互-跳转到外部APP
     */
    @JavascriptInterface
    public void jsToMobile(String type, final String extra1, final String extra2, final String extra3, String extra4, String extra5, String extra6, String extra7, String extra8) {
        // Same dispatch as the JSON overload, except that import_url is not handled and open_qq
        // only logs.
        if ((type == null) || "".equals(type)) {
            return;
        }
        if ("open_appKeFu".equals(type)) {
            GLogger.i(TAG, "------------open_appKeFu----------");
        } else if ("open_url".equals(type)) {
            GLogger.i(TAG, "------------open_url----------");
            openUrl(extra1, extra2, extra3);
        } else if ("open_qq".equals(type)) {
            GLogger.i(TAG, "------------open_qq----------");
        } else if ("clear_cache".equals(type)) {
            GLogger.i(TAG, "------------clear_cache----------");
            clearCacheFolder(mContext.getCacheDir(), System.currentTimeMillis());
        } else if ("clear_cookie".equals(type)) {
            GLogger.i(TAG, "------------clear_cookie----------");
            removeCookie(mContext);
        }
    }

    /**
     * 根据当前系统时间，更新缓存
     */
    private int clearCacheFolder(File dir, long curTime) {
        // Returns how many files and directories were deleted; the callers in this class ignore
        // the count.
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                for (File child : dir.listFiles()) {
                    if (child.isDirectory()) {
                        // Recursing first empties a subdirectory so the delete below can remove
                        // it, since File.delete fails on a non-empty directory. The returned count
                        // includes nested deletions.
                        deletedFiles += clearCacheFolder(child, curTime);
                    }
                    if (child.lastModified() < curTime) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return deletedFiles;
    }

    /**
     * 调用系统浏览器打开外部链接，失败时弹窗提示，确定后打开第三个参数的链接
     */
    private void openUrl(final String uri, String alert_message, String packageName) {
        // A null uri passes this check and then throws at startsWith inside the try, which leads
        // to the prompt dialog.
        if (!"".equals(uri)) {
            try {
                if (uri.startsWith("http://") || uri.startsWith("https://")) {
                    Intent intent;
                    try {
                        intent = browsableViewIntent(uri);
                        // Targets Chrome's main activity explicitly. If it is not installed,
                        // startActivity throws and the catch retries with any browsable handler.
                        intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        intent = browsableViewIntent(uri);
                        mContext.startActivity(intent);
                    }
                } else {
                    // Non-http schemes go straight to an ACTION_VIEW intent.
                    Intent intent;
                    intent = browsableViewIntent(uri);
                    mContext.startActivity(intent);
                }
            } catch (Exception e) {
                // Shown only when alert_message is non-empty; its confirm button opens the third
                // argument as a URI.
                showPromptDialog(alert_message, packageName);
            }
        }
    }

    private Intent browsableViewIntent(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // BROWSABLE limits the match to activities that accept being opened from a web link.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        return intent;
    }

    /**
     * Launches uri when packageName is empty, or when the package is installed and either
     * versionCode is empty or the installed version is at least the required one. Otherwise
     * warningStr is shown if non-empty. Example: required "120" with 118 installed shows the
     * warning.
     */
    private void openUrl(String uri, String packageName, String versionCode, String warningStr) {
        if (!"".equals(uri)) {
            if ("".equals(packageName)) {
                mContext.startActivity(browsableViewIntent(uri));
            } else if (isPkgInstalled(packageName)) {
                if ("".equals(versionCode)) {
                    mContext.startActivity(browsableViewIntent(uri));
                } else {
                    if (getVersionCode(packageName) >= NumberUtil.parseIntSafe(versionCode)) {
                        mContext.startActivity(browsableViewIntent(uri));
                    } else {
                        if (!"".equals(warningStr)) {
                            showPromptDialog(warningStr);
                        }
                    }
                }
            } else if (!"".equals(warningStr)) {
                showPromptDialog(warningStr);
            }
        }
    }

    /**
     * 展示错误弹窗提示
     */
    private void showPromptDialog(String warningStr) {
        // An empty or null message shows nothing.
        if ((warningStr == null) || "".equals(warningStr)) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("提示");
                // The message is parsed as HTML, so markup in it is rendered.
                builder.setMessage(Html.fromHtml(warningStr));
                builder.setPositiveButton("确定",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    android.content.DialogInterface dialog,
                                    int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            }
        });
    }

    /**
     * 获取应用程序版本（versionCode），未安装时返回0
     */
    private int getVersionCode(String name) {
        int versionCode = 0;
        PackageInfo pi = null;

        try {
            pi = mContext.getPackageManager().getPackageInfo(name, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A package that is not installed yields 0.
            return versionCode;
        }

        versionCode = pi.versionCode;

        return versionCode;
    }

    /**
     * 判断包是否已经安装
     */
    private boolean isPkgInstalled(String packageName) {
        PackageInfo pi = null;
        try {
            // Same lookup as getVersionCode; a missing package leaves pi null and returns false.
            pi = mContext.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pi == null) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * 显示提示弹窗，如果点击确定按钮，跳转链接
     */
    private void showPromptDialog(String alertMessage, final String uri) {
        if ((alertMessage == null) || "".equals(alertMessage)) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Confirm opens uri through a browsable intent, and cancel only dismisses the
                // dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("提示");
                builder.setMessage(Html.fromHtml(alertMessage));
                builder.setPositiveButton("确定",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    android.content.DialogInterface dialog,
                                    int which) {
                                Intent intent = browsableViewIntent(uri);
                                mContext.startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                builder.setNegativeButton("取消",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    android.content.DialogInterface dialog,
                                    int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            }
        });
    }

    /**
     * 删除cookie
     */
    private void removeCookie(Context context) {
        // createInstance must come before CookieSyncManager.getInstance, which otherwise throws
        // IllegalStateException. removeAllCookie clears all WebView cookies of the app, and sync
        // flushes the change to storage.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Static accessors for the stored context and WebView.
     */
    public static Context getContext(JsTools obj) {
        return obj.mContext;
    }

    public static WebView getWebView(JsTools obj) {
        return obj.webView;
    }
}
