/*
 * Writes diagnostic records of HTTP exchanges to text files in the app's private files directory.
 * logToFile makes the folder if needed, formats the current time, and on a new thread appends that
 * time plus writeLogHeader's block to a fresh file: app and OS versions, device, the cached user's
 * phone and login name, whether a token exists, the channel, CPU ABI, then request and response.
 * One shared instance comes from getInstance.
 */
package com.mt.jxf.stastic;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.welvarix.commonlibrary.utils.kv.KeyValueUtils;
import com.mt.jxf.core.net.local.GlobalCache;
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse;
import com.mt.jxf.utils.AppUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.annotation.Nullable;

import okhttp3.Request;

public class HttpException {


    /**
     * Computed when the class is first loaded, so AppUtil must already hold an application context
     * by then; the trailing slash lets file names be appended directly.
     */
    public final static String LOG_DIR = AppUtil.getAppContext().getFilesDir().getPath() + "/httpException/log/";
    /**
     * 错误日志文件前缀
     */
    public final static String LOG_FILE_PREFIX = "catch";
    /**
     * 错误日志文件后缀
     */
    public final static String LOG_FILE_EXTENSION = ".text";

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this nested class, and
     * class initialisation makes that creation thread safe.
     */
    public static class InstanceHolder {
        public static HttpException INSTANCE = new HttpException();

        private InstanceHolder() {}
    }

    public static HttpException getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public final void writeLogHeader(PrintWriter printWriter, Request request, @Nullable String response) throws PackageManager.NameNotFoundException {
        // Only versionName and versionCode are read from the result; a missing package entry
        // throws NameNotFoundException to the caller.
        PackageInfo pi = AppUtil.getAppContext().getPackageManager().getPackageInfo(AppUtil.getAppContext().getPackageName(), PackageManager.GET_ACTIVITIES);

        printWriter.print("App version: ");
        printWriter.print(pi.versionName);
        printWriter.print('_');
        printWriter.println(pi.versionCode);
        printWriter.print("OS Version: ");
        printWriter.print(Build.VERSION.RELEASE);
        printWriter.print(" _ sdk: ");
        printWriter.println(Build.VERSION.SDK_INT);
        printWriter.print("Vendor: ");
        printWriter.println(Build.MANUFACTURER);
        printWriter.print("Model: ");
        printWriter.println(Build.MODEL);

        printWriter.print("UserName: ");
        UserInfoResponse userInfoResponse = GlobalCache.getInstance().getUserInfo();
        // The user line is printed after the UserName label on the same line; with no cached user
        // the label stays empty and the println below ends it.
        if (userInfoResponse != null) {
            printWriter.println("PhoneNum: " +userInfoResponse.getPhone() + "   loginName: " + userInfoResponse.getLoginname());
        }
        printWriter.println();
        printWriter.print("Token: ");
        // only record whether a token exists, never its value
        String token = KeyValueUtils.getCurrent().getString("token", "");
        printWriter.println(TextUtils.isEmpty(token) ? "" : "***");
        printWriter.print("IsAgent: ");
        printWriter.println(AppUtil.getChannel());
        printWriter.print("CPU ABI : ");
        printWriter.println(Build.CPU_ABI);
        printWriter.println();
        printWriter.print("Request : ");
        printWriter.println(request.toString());
        printWriter.println();
        printWriter.print("Response : ");
        // response is nullable; PrintWriter writes a null String as the word null.
        printWriter.println(response);
        printWriter.println();
    }

    /**
     * 字符流写入文件
     */
    public void logToFile(Request request, String response) {

        File file = new File(LOG_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }

        long timestamp = System.currentTimeMillis();
        String time = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss").format(new Date(timestamp));
        // One file per call, named by the current millisecond count, e.g. LOG_DIR +
        // catch_1234567890123.text.
        final File logFile = new File(LOG_DIR + LOG_FILE_PREFIX + "_" + System.currentTimeMillis() + LOG_FILE_EXTENSION);
        // File writing runs on a new thread so the caller is not blocked; time was formatted
        // beforehand, so it records when logToFile was called.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PrintWriter printWriter = null;

                try {
                    printWriter = new PrintWriter(new BufferedWriter(new FileWriter(logFile, true)));
                    printWriter.println(time);
                    writeLogHeader(printWriter, request, response);
                    // Closing flushes the buffered text; an exception from any earlier step skips
                    // this close and ends the thread silently.
                    printWriter.close();

                } catch (Exception e) {

                }
            }
        }).start();

    }
}
