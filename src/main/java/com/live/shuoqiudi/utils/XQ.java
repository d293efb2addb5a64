/*
 * Collects static helpers used across the app: Glide image loading behind a liveness check, Gson
 * conversion, turning update responses into an UpdateEntity, libphonenumber country and phone
 * checks, a shared loading dialog, and queries about the running process, top activity and
 * manifest meta-data. State lives in static fields, so init must store the Application and its
 * display metrics before any method reads them. Both loading-dialog variants run on the main
 * thread. Each dismisses whatever loadingDialog holds, then builds and stores a new dialog, which
 * dismissLoadingDialog later closes.
 */
package com.live.shuoqiudi.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.AppUpdateResp;
import com.live.shuoqiudi.entity.EntryCountry;
import com.live.shuoqiudi.ui.activity.ActivityLoginByPwd;
import com.live.shuoqiudi.ui.activity.ChatAlarmsActivity;
import com.live.shuoqiudi.ui.activity.MainActivity;
import com.live.shuoqiudi.xupdate.entity.UpdateEntity;
import com.live.shuoqiudi.xupdate.utils.UpdateUtils;

import java.lang.reflect.Type;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import timber.log.Timber;

/**
 * 杂项方法
 */
public class XQ {

    public static final String TAG = "---XQ---";
    public static final boolean DEBUG = false;
    /**
     * Set by init and dereferenced by the process, top-activity and JPush meta-data helpers, which
     * throw or fall back to a default if init has not run.
     */
    public static Application app;
    /**
     * Single slot for the current loading dialog: each show method overwrites it, and
     * dismissLoadingDialog closes whatever it holds.
     */
    public static AlertDialog loadingDialog;
    public static DisplayMetrics displayMetrics;
    /**
     * Shared by convertMapToBean, toJson and parseJson; parseJsonList creates its own Gson
     * instances instead.
     */
    public static final Gson gson = new Gson();
    /**
     * When true, isChatAlarmPageTopEx returns true without looking at the top activity.
     */
    public static boolean chatAlarmAllowed = false;
    public static boolean tokenExpired = false;
    /** Set when the chat screen is opened from another screen (ChatAlarmsActivity.startFromActivity). */
    public static boolean launchedFromActivity = false;
    public static boolean networkConnected = false;
    public static boolean updateChecked = false;

    /**
     * Every Glide loader here checks isContextAlive first, because Glide.with rejects an Activity
     * that is already destroyed. When the check fails, the view is left untouched.
     */
    public static void loadImage(Context context, Object resId, final ImageView iv) {
        if (isContextAlive(context)) {
            Glide.with(context).load(resId).into(iv);
        }
    }

    /**
     * 加载图片-圆角
     */
    public static void loadRoundedImage(final Context context, Object url, ImageView iv, @DrawableRes int resId) {
        // Glide applies only the options actually passed to apply(); the corners are rounded by
        // the RoundedCorners transformation.
        RequestOptions placeholder = RequestOptions.noTransformation()
                .placeholder(resId).error(resId);
        // RoundedCorners takes its radius in pixels, so 10 is not scaled by screen density. resId
        // is shown both while loading and when the load fails.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        if (isContextAlive(context)) {
            Glide.with(context)
                    .load(url)
                    .apply(placeholder)
                    .apply(options)
                    .into(iv);
        }
    }

    public static void loadHotAnim(Context context, final ImageView iv) {
        if (isContextAlive(context)) {
            Glide.with(context).asGif().load(R.mipmap.match_hot_anim).into(iv);
        }
    }

    /**
     * 加载比赛动画
     */
    public static void loadMatchAnim(Context context, ImageView iv, int type) {
        // type 1 plays the football GIF, 2 the basketball GIF and 3 sets a static icon. Any other
        // value only clears the view animation and keeps the current image.
        if (isContextAlive(context)) {
            iv.clearAnimation();
            if (type == 1) {
                Glide.with(context).asGif().load(R.mipmap.ic_anim_football).into(iv);
            } else if (type == 2) {
                Glide.with(context).asGif().load(R.mipmap.ic_anim_basketball).into(iv);
            } else if (type == 3) {
                iv.setImageResource(R.mipmap.icon_olympic);
            }
        }
    }

    /**
     * The map goes through a JSON tree, so its keys must match the bean's JSON field names. Keys
     * with no matching field are ignored, and fields with no key keep their defaults.
     */
    public static <T> T convertMapToBean(Map map, Class<T> clazz) {
        JsonElement jsonElement = gson.toJsonTree(map);
        return gson.fromJson(jsonElement, clazz);
    }

    /**
     * Reports a new version only when the server version, read as an integer, is greater than the
     * installed version code. For example, server "105" against local 104 sets hasNewVersion true,
     * while 104 against 104 leaves it false. The same string is both the compared code and the
     * shown version name. Errors in the comparison are logged and the entity is still returned
     * without a new version; a failure in UpdateUtils.fromJson propagates to the caller.
     */
    public static UpdateEntity parseUpdateEntity(String json) throws Exception {
        AppUpdateResp updateResp = com.live.shuoqiudi.xupdate.utils.UpdateUtils.fromJson(json, AppUpdateResp.class);
        UpdateEntity updateEntity = new UpdateEntity()
                .setHasNewVersion(false);
        try {
            int serverVersion = NumberXQ.toInt(updateResp.version);
            int localVersion = UpdateUtils.getVersionCode(getApplication());
            boolean isForce = updateResp.updatetype == 1; // 1=强制更新
            if (serverVersion > localVersion) {
                updateEntity
                        .setHasNewVersion(true)
                        .setUpdateContent(updateResp.updatecontent)
                        .setVersionName(updateResp.version)
                        .setForce(isForce)
                        .setDownloadUrl(updateResp.download_url);
            }
        } catch (Exception e) {
            Timber.e(e, "解析版本更新内容异常");
        }
        return updateEntity;
    }

    /**
     * nextInt(max - min + 1) gives 0 to max - min, then min is added. For min 3 and max 5,
     * nextInt(3) yields 0 to 2, giving 3 to 5. If max is below min, the bound is not positive and
     * nextInt throws IllegalArgumentException.
     */
    public static int randomInt(int min, int max) {
        Random random = new Random();
        // 生成区间在[min,max]范围的数字
        return random.nextInt(max - min + 1) + min;
    }

    /**
     * ThreadUtils runs the task at once when already on the main thread, and otherwise posts it to
     * the main looper.
     */
    public static void runOnMainThread(final Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }

    /**
     * The calling code comes from the default locale's region, and libphonenumber returns 0 for a
     * region it does not recognize. The display name is in the default locale's language.
     */
    public static EntryCountry getCurrentCountry() {
        Locale locale = Locale.getDefault();
        int code = PhoneNumberUtil.getInstance().getCountryCodeForRegion(locale.getCountry());
        EntryCountry c = new EntryCountry();
        c.code = code;
        c.displayCountry = locale.getDisplayCountry();
        return c;
    }

    /**
     * Hashes the bytes in the platform default charset and prints the digest as an unsigned
     * hexadecimal number. Any exception, including one from null input, yields null.
     */
    public static String md5(String data) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(data.getBytes());
            return new BigInteger(1, instance.digest()).toString(16);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Safe to call from any thread. When called off the main thread, the dismissal runs after UI
     * tasks already posted, such as a pending showLoadingDialog.
     */
    public static void dismissLoadingOnUiThread() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Each call dismisses the dialog held in loadingDialog, then builds a new dialog and stores
     * it there for dismissLoadingDialog().
     */
    public static void showLoadingDialog() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The top activity from AppManagerXQ must be non-null, because both the builder
                // and the inflater need it.
                Activity activity = AppManagerXQ.getInstance().getTopActivity();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                final View alertView = LayoutInflater.from(activity).inflate(R.layout.loading_alert, null, false);
                ImageView ivLoading = alertView.findViewById(R.id.iv_loading);
                // The iv_loading image in loading_alert must be an animation-list drawable, or
                // this cast throws ClassCastException.
                AnimationDrawable ad = (AnimationDrawable) ivLoading.getDrawable();
                ad.start();
                // Closes any dialog still in the slot before it is overwritten, so an earlier
                // dialog is not left on screen with no reference to it.
                dismissLoadingDialog();
                setLoadingDialog(builder.create());
                // A ColorDrawable created with no color is fully transparent, so only the inflated
                // layout shows.
                getLoadingDialog().getWindow().setBackgroundDrawable(new ColorDrawable());
                getLoadingDialog().setCancelable(false);
                // Consuming Back and Search, together with setCancelable(false) and no
                // outside-touch cancel, leaves dismissLoadingDialog as the only way to close this
                // dialog.
                getLoadingDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                });
                getLoadingDialog().show();
                // AlertDialog installs its own layout in onCreate, which runs during the first
                // show(). Setting the content view afterwards replaces that layout, whereas
                // setting it before show() would be overwritten.
                getLoadingDialog().setContentView(alertView);
                getLoadingDialog().setCanceledOnTouchOutside(false);
            }
        });
    }

    public static void showLoadingDialogWithTouchCancel(boolean isCancel) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Activity activity = AppManagerXQ.getInstance().getTopActivity();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                final View alertView = LayoutInflater.from(activity).inflate(R.layout.loading_alert, null, false);
                ImageView ivLoading = alertView.findViewById(R.id.iv_loading);
                AnimationDrawable ad = (AnimationDrawable) ivLoading.getDrawable();
                ad.start();
                dismissLoadingDialog();
                setLoadingDialog(builder.create());
                getLoadingDialog().getWindow().setBackgroundDrawable(new ColorDrawable());
                getLoadingDialog().setCancelable(false);
                getLoadingDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                });
                getLoadingDialog().show();
                getLoadingDialog().setContentView(alertView);
                // setCanceledOnTouchOutside(true) also marks the dialog cancelable, so an outside
                // touch cancels it. Back and Search stay blocked because the key listener consumes
                // them first.
                getLoadingDialog().setCanceledOnTouchOutside(isCancel);
            }
        });
    }

    /**
     * Builds one entry per region that libphonenumber supports, holding the region, its calling
     * code and a display name, then sorts the list by calling code.
     */
    public static List<EntryCountry> getSupportedCountries() {
        List<EntryCountry> countries = new ArrayList<>();
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        Set<String> supportedRegions = util.getSupportedRegions();
        for (String region : supportedRegions) {
            // getDisplayCountry() names the country in the default locale's language, so the "en"
            // given here does not change the shown name.
            Locale locale = new Locale("en", region);
            int code = util.getCountryCodeForRegion(locale.getCountry());
            EntryCountry c = new EntryCountry();
            c.code = code;
            c.region = region;
            c.displayCountry = locale.getDisplayCountry();
            countries.add(c);
        }
        // Sorts ascending by calling code: for o1 = 1 and o2 = 86, a is 85 and the comparator
        // returns -1, so 1 comes first. Collections.sort is stable, so regions that share a code
        // keep the order of the supported-regions set.
        Collections.sort(countries, new Comparator<EntryCountry>() {
            @Override
            public int compare(EntryCountry o1, EntryCountry o2) {
                int a = o2.code - o1.code;
                if (a > 0) {
                    return -1;
                } else if (a < 0) {
                    return 1;
                }
                return 0;
            }
        });
        return countries;
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context such as the Application.
     * The package URI opens the settings page for this app.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * The message is logged as well as shown, and String.valueOf turns null into "null" instead of
     * throwing.
     */
    public static void showLongToast(Object msg) {
        logError(msg);
        ToastUtils.showLong(String.valueOf(msg));
    }

    public static AlertDialog getLoadingDialog() {
        return loadingDialog;
    }

    public static void setLoadingDialog(AlertDialog loadingDialog) {
        XQ.loadingDialog = loadingDialog;
    }

    /**
     * Scales from the 160 dpi baseline using integer math: 16 dp at densityDpi 480 gives 16 * 480
     * / 160 = 48 px. The division truncates, so 1 dp at 200 dpi gives 1. Requires init to have set
     * displayMetrics.
     */
    public static int dpToPx(int dp) {
        return dp * XQ.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    }

    /**
     * Tolerates an empty slot or a dialog that is no longer showing, and logs any exception
     * instead of throwing. The slot keeps its reference after dismissal.
     */
    public static void dismissLoadingDialog() {
        try {
            int count = 0;
            while (count < 5) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                count++;
            }
        } catch (Exception ex) {
            Timber.e(ex, "关闭进度条弹窗异常");
        }
    }

    public static void logError(Object msg) {
        Timber.e(String.valueOf(msg));
    }

    /**
     * Returns null for malformed JSON, and Gson itself returns null for null input, so callers
     * must check the result.
     */
    public static <T> T parseJson(String json, Class<T> claxx) {
        try {
            return gson.fromJson(json, claxx);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Any exception, such as an empty task list or app not yet set, yields null. getRunningTasks
     * is deprecated, and on newer Android versions it reports only the caller's own tasks.
     */
    public static String getTopActivityClassName() {
        try {
            return ((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                    .getRunningTasks(1).get(0).topActivity.getClassName();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * If the lookup fails, including when the meta-data bundle is absent, the error is logged and
     * the empty initial value is returned. If only the key is missing, getString returns null.
     */
    public static String getJpushChannel() {
        String channel = "";
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            channel = info.metaData.getString("JPUSH_CHANNEL");
        } catch (Exception e) {
            logError(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0613));
        }
        return channel;
    }

    public static String getJpushAppKey() {
        String jpushAppKey = "";
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            jpushAppKey = info.metaData.getString("JPUSH_APPKEY");
        } catch (Exception e) {
            logError(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0612));
        }
        return jpushAppKey;
    }

    public static Application getApplication() {
        return app;
    }

    /**
     * Keeps the name of the last entry whose pid matches this process. If no entry matches, the
     * result stays empty.
     */
    public static String getCurrentProcessName() {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> pis = am.getRunningAppProcesses();
        String processName = "";
        for (ActivityManager.RunningAppProcessInfo processInfo : pis) {
            Timber.e("processInfo=" + processInfo);
            if (processInfo.pid == Process.myPid()) {
                processName = processInfo.processName;
            }
        }
        return processName;
    }

    /**
     * Must run before dpToPx, getApplication, isMainProcess, the top-activity queries or the
     * meta-data readers are used.
     */
    public static void init(Application mApp) {
        XQ.app = mApp;
        displayMetrics = mApp.getResources().getDisplayMetrics();
    }

    /**
     * Applies a heuristic to Build fields, where any single match, such as a fingerprint starting
     * with "generic", reports an emulator.
     */
    public static boolean isEmulator() {
        return (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT));
    }

    /**
     * Android names an app's default process after its package, so equality means the current
     * process is the default one.
     */
    public static boolean isMainProcess() {
        return app.getPackageName().equals(getCurrentProcessName());
    }

    /**
     * Matches a substring of the simple name, so any top class name that contains "MainActivity"
     * counts. A null from the lookup gives false.
     */
    public static boolean isMainActivityTop() {
        String classname = getTopActivityClassName();
        if (classname != null) {
            return classname.contains(MainActivity.class.getSimpleName());
        }
        return false;
    }

    /**
     * The calling code is mapped to a region for parsing, for example 86 to CN. Without an area
     * code, only numbers that begin with + and a country code can parse. Parse errors and invalid
     * numbers both return false.
     */
    public static boolean isValidPhoneNumber(String phoneNumber, Integer areaCode) {
        Timber.d("号码: " + phoneNumber + " 区号=" + areaCode);
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        String p = areaCode != null ? util.getRegionCodeForCountryCode(areaCode) : "";
        try {
            Phonenumber.PhoneNumber p1 = util.parse(phoneNumber, p);
            return util.isValidNumber(p1);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A null context counts as dead, and a non-Activity context such as the Application always
     * counts as alive. An Activity counts as alive only while it is neither destroyed nor
     * finishing.
     */
    public static boolean isContextAlive(final Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity mActivity = (Activity) context;
            if (mActivity.isDestroyed() || mActivity.isFinishing()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 聊天警报页面或登录页面处于最顶层
     */
    public static boolean isChatAlarmPageTopEx() {
        // The flag short-circuits the check. Otherwise the top class name must contain the simple
        // name of ChatAlarmsActivity or ActivityLoginByPwd.
        if (chatAlarmAllowed) {
            return true;
        }
        String classname = getTopActivityClassName();
        if (classname != null) {
            return classname.contains(ChatAlarmsActivity.class.getSimpleName())
                    || classname.contains(ActivityLoginByPwd.class.getSimpleName());
        }
        return false;
    }

    /**
     * Parses the text into JSON objects first, then maps each one to claxx. Unlike parseJson,
     * parse errors reach the caller, and an element that is not a JSON object fails the first
     * step.
     */
    public static <T> ArrayList<T> parseJsonList(String json, Class<T> claxx) {
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(json, type);
        ArrayList<T> arrayList = new ArrayList<>();
        for (JsonObject jsonObject : jsonObjects) {
            arrayList.add(new Gson().fromJson(jsonObject, claxx));
        }
        return arrayList;
    }

    public static void loadAnchorLivingGif(final Context context, final ImageView iv) {
        if (isContextAlive(context)) {
            Glide.with(context).asGif().load(R.mipmap.ic_anchor_living).into(iv);
        }
    }

    /**
     * placeholderId is shown while loading and when the load fails, and the loaded image is
     * cropped to a circle.
     */
    public static void loadCircleImageWithPlaceholder(final Context context, Object resId, final ImageView iv, @DrawableRes int placeholderId) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderId)
                .error(placeholderId)
                .circleCrop();
        if (isContextAlive(context)) {
            Glide.with(context).load(resId).apply(options).into(iv);
        }
    }

    public static void loadCircleImage(final Context context, Object url, final ImageView iv) {
        if (isContextAlive(context)) {
            Glide.with(context).load(url).circleCrop().into(iv);
        }
    }


    /** The chat room refused this user's message as muted (set from the room's send answer). */
    public static boolean speakForbidden;

    public static boolean isSpeakForbidden() {
        return speakForbidden;
    }
}
