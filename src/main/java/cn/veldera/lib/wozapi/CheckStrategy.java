/*
 * Registers the app through RxApkHttpClient.AppRegister and retries a failed registration with
 * RxRetryWithDelay. Each registration result that is emitted schedules a one-off device-info
 * upload ten seconds later, unless WozStorage already holds the pushed flag. The chain then maps
 * the result to its DpsAppNetInfo payload.
 */
package cn.veldera.lib.wozapi;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.veldera.lib.wozapi.auxiliary.RxRetryWithDelay;
import cn.veldera.lib.wozapi.model.ApkHttpResult;
import cn.veldera.lib.wozapi.model2.DpsAppNetInfo;
import cn.veldera.lib.wozkit.WozStorage;

import io.reactivex.Observable;

import java.util.Timer;
import java.util.TimerTask;

public class CheckStrategy {
    public int maxRetries = 5;
    /**
     * Passed to RxRetryWithDelay as its delay argument together with maxRetries, which is 5.
     */
    public int retryDelay = 2 * 1000;

    @SuppressLint("CheckResult")
    public Observable<DpsAppNetInfo> RxCheck(Context context, String secret, int  appType,int  platform, int verSdk) {
        var api = new RxApkHttpClient(context);
        return api.AppRegister(secret, appType, platform, verSdk)
                .retryWhen(new RxRetryWithDelay(maxRetries, retryDelay))
                .doOnNext(result -> handleRegistered(context, result))
                .map(CheckStrategy::extractNetInfo);
    }

    public final void pushDeviceInfoDelayed(Context context) {
        try {
            final Timer timer = new Timer();
            // Timer.schedule takes milliseconds, so 10 * 1000 runs the task once after ten
            // seconds. A new Timer is made on every call, and calls can overlap.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        var IsPushDeviceInfo = WozStorage.of(context).getAsBoolean(WozStorage.Key_IsPushDeviceInfo);
                        if (!IsPushDeviceInfo) {
                            new RxApkHttpClient(context).SetDeviceInfo();
                        }
                    } finally {
                        // Cancelling in finally ends this timer's thread after its single run,
                        // even if the storage read or the upload start throws.
                        timer.cancel();
                    }
                }
            }, 10 * 1000);
        } catch (Exception ignored) {
        }
    }

    public final void handleRegistered(Context context, ApkHttpResult<DpsAppNetInfo> result) throws Exception {
        pushDeviceInfoDelayed(context);
    }

    public static DpsAppNetInfo extractNetInfo(ApkHttpResult<DpsAppNetInfo> result) throws Exception {
        if (result.isSuccess()) {
            return result.getResult();
        }
        return null;
    }
}
