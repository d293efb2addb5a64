/*
 * Issues app-level requests on IRxApkHttpClient: install registration, app and support config, the
 * latest version, and the device-info upload. Most calls chain on JWTAnth first; GetLastVersion
 * calls the API directly. The constructor builds an AppInfo whose app id, version code and package
 * name fill the request bodies, and it fires one JWTAnth run whose errors are only logged.
 * SetDeviceInfo sets Key_IsPushDeviceInfo in WozStorage on success, the flag CheckStrategy reads
 * before it uploads again.
 */
package cn.veldera.lib.wozapi;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.veldera.lib.wozapi.auxiliary.ApiHttpClientBase;
import cn.veldera.lib.wozapi.auxiliary.RxApkHttpException;
import cn.veldera.lib.wozapi.auxiliary.RxApkHttpObserver;
import cn.veldera.lib.wozapi.i.IRxApkHttpClient;
import cn.veldera.lib.wozapi.model.ApkHttpResult;
import cn.veldera.lib.wozapi.model.ApkVersionModel;
import cn.veldera.lib.wozapi.model.AppInstallInput;
import cn.veldera.lib.wozapi.model.AppSupportCfg;
import cn.veldera.lib.wozapi.model.DeviceInfoInput;
import cn.veldera.lib.wozapi.model2.DpsAppNetCfg;
import cn.veldera.lib.wozapi.model2.DpsAppNetInfo;
import cn.veldera.lib.wozkit.WozLogger;
import cn.veldera.lib.wozkit.WozStorage;
import cn.veldera.lib.wozkit.info.AppInfo;
import cn.veldera.lib.wozkit.info.DeviceInfo;
import cn.veldera.lib.wozkit.info.DpsAppConst;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

public class RxApkHttpClient extends ApiHttpClientBase {

    @SuppressLint("CheckResult")
    public RxApkHttpClient(Context context) {
        super(context);
        this.context = context;
        // appInfo must be set before any request method runs, because those methods read the app
        // id and version from it.
        appInfo = new AppInfo(context);
        //获取授权
        Observable<ApkHttpResult> authChain = JWTAnth();
        authChain.subscribe(RxApkHttpClient::ignoreAuthResult,
                throwable -> WozLogger.i("获取授权  onError->" + throwable.getMessage()));
    }

    private static void ignoreAuthResult(ApkHttpResult apkHttpResult) throws Exception {
    }

    public AppInfo appInfo;

    /**
     * installApp does not read the auth result's success flag, so Install is sent after any
     * emitted auth result. subscribeOn places the whole chain on the io scheduler.
     */
    public Observable<ApkHttpResult<DpsAppNetInfo>> AppRegister(String secret, int  appType,int  platform, int verSdk) {
        return JWTAnth()//第一步
                .flatMap(result -> installApp(secret, appType, platform, verSdk, result))
                .subscribeOn(Schedulers.io());
    }

    @Deprecated
    @SuppressLint("CheckResult")
    public Observable<DpsAppNetCfg> GetAppCfg() {
        // Deferred: each subscriber triggers its own auth step and config request.
        return Observable.create(this::getAppCfgWithAuth);
    }

    @Deprecated
    @SuppressLint("CheckResult")
    public Observable<AppSupportCfg> GetAppSupportCfg() {
        return Observable.create(this::getAppSupportCfgWithAuth);
    }

    public Observable<ApkHttpResult<ApkVersionModel>> GetLastVersion() {
        // This request has no JWTAnth step, so it relies on whatever auth state earlier calls have
        // left.
        return createApiHub(IRxApkHttpClient.class)
                .GetLastVersion(appInfo.getAppId())
                .subscribeOn(Schedulers.io());
    }

    public void SetDeviceInfo() {
        // postDeviceInfo ignores the auth result's success flag, so the device info is posted
        // after any emitted auth result.
        JWTAnth()
                .flatMap(this::postDeviceInfo)
                .subscribeOn(Schedulers.io())
                .subscribe(new RxApkHttpObserver<Object>() {
                    @Override
                    public void onError(RxApkHttpException e) {
                        WozLogger.i("设备注册  onError->" + e.eMessage);
                    }

                    @Override
                    public void onNext(Object JsonNode) {
                        // The flag is set only when a reply arrives. After a failed upload it
                        // stays unset, so a later pushDeviceInfoDelayed call tries again.
                        WozStorage.of(context).put(WozStorage.Key_IsPushDeviceInfo, true);
                    }
                });
    }

    public final ObservableSource installApp(String secret, int  appType,int  platform, int verSdk, ApkHttpResult result) throws Exception {
        // DeviceInfo is created per call; its Id() becomes the install request's device id.
        DeviceInfo deviceInfo = new DeviceInfo(context);

        AppInstallInput input = new AppInstallInput();
        input.setAppId(appInfo.getAppId());
        input.setDeviceId(deviceInfo.Id());
        input.setVerCode(appInfo.getVerCode());
        input.setSecret(secret);
        input.setAppType(appType);
        input.setPlatform(platform);
        input.setVerSdk(verSdk);
        input.setPackageName(appInfo.getPackageName());

        return createApiHub(IRxApkHttpClient.class)
                .Install(input);
    }

    public final void getAppCfgWithAuth(ObservableEmitter<DpsAppNetCfg> emitter) throws Exception {
        Observable<ApkHttpResult> authChain = JWTAnth();
        authChain.subscribe(result -> fetchAppCfg(emitter, result), emitter::onError);
    }

    public final void getAppSupportCfgWithAuth(ObservableEmitter<AppSupportCfg> emitter) throws Exception {
        Observable<ApkHttpResult> authChain = JWTAnth();
        authChain.subscribe(result -> fetchAppSupportCfg(emitter, result), emitter::onError);
    }

    public final Observable postDeviceInfo(ApkHttpResult result) throws Exception {
        DeviceInfoInput deviceInfoInput = new DeviceInfoInput(context);
        return createApiHub(IRxApkHttpClient.class)
                .SetDeviceInfo(deviceInfoInput);
    }

    public final void fetchAppSupportCfg(ObservableEmitter<AppSupportCfg> emitter, ApkHttpResult result) throws Exception {
        if (result.isSuccess()) {
            createApiHub(IRxApkHttpClient.class)
                    .GetAppSupportCfg(appInfo.getAppId())
                    .subscribeOn(Schedulers.io())
                    .subscribe(result1 -> emitSupportCfg(emitter, result1), emitter::onError);
        } else {
            // An unsuccessful auth result becomes an error, so a subscriber still gets a terminal
            // event instead of waiting forever.
            emitter.onError(new IllegalStateException("auth result not successful"));
        }
    }

    public final void fetchAppCfg(ObservableEmitter<DpsAppNetCfg> emitter, ApkHttpResult result) throws Exception {
        if (result.isSuccess()) {
            createApiHub(IRxApkHttpClient.class)
                    .GetAppCfg(appInfo.getAppId(), DpsAppConst.getSecret())
                    .subscribeOn(Schedulers.io())
                    .subscribe(result1 -> emitAppCfg(emitter, result1), emitter::onError);
        } else {
            emitter.onError(new IllegalStateException("auth result not successful"));
        }
    }

    public static void emitSupportCfg(ObservableEmitter<AppSupportCfg> emitter, ApkHttpResult<AppSupportCfg> result1) throws Exception {
        // The payload is emitted without checking isSuccess; the server's status is not inspected
        // here.
        emitter.onNext(result1.getResult());
        emitter.onComplete();
    }

    public static void emitAppCfg(ObservableEmitter<DpsAppNetCfg> emitter, ApkHttpResult<DpsAppNetCfg> result1) throws Exception {
        emitter.onNext(result1.getResult());
        emitter.onComplete();
    }
}
