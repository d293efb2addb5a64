/*
 * Sends device connect, projection, start-up and shutdown calls through IDSCHttpClient, gating
 * each request on the ApkHttpResult that JWTAnth emits: only a result whose isSuccess is true lets
 * the request go out. The end and shutdown methods subscribe at once and discard the response. The
 * other methods wrap the work in Observable.create, so the auth step and the request run per
 * subscriber, and they feed the emitter one value and completion, or an error. The constructor
 * also runs JWTAnth once and ignores its result.
 */
package cn.veldera.lib.wozapi;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.veldera.lib.wozapi.auxiliary.ApiHttpClientBase;
import cn.veldera.lib.wozapi.auxiliary.RxApkHttpException;
import cn.veldera.lib.wozapi.auxiliary.RxApkHttpObserver;
import cn.veldera.lib.wozapi.i.IDSCHttpClient;
import cn.veldera.lib.wozapi.model.ApkHttpResult;
import cn.veldera.lib.wozapi.model.GetByPjCodeResult;
import cn.veldera.lib.wozapi.model.StartConnectInput;
import cn.veldera.lib.wozapi.model.StartProjectionInput;
import cn.veldera.lib.wozapi.model.StartUpInput;
import cn.veldera.lib.wozapi.model.StartUpResult;
import cn.veldera.lib.wozkit.info.DeviceInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

public class DSCHttpClient extends ApiHttpClientBase {
    @SuppressLint("CheckResult")
    public DSCHttpClient(Context context) {
        super(context);
        //获取授权
        Observable<ApkHttpResult> authChain = JWTAnth();
        // Because this subscribes inside the constructor, every new instance starts an auth
        // request of its own; failures are only printed.
        authChain.subscribe(DSCHttpClient::ignoreAuthResult, Throwable::printStackTrace);
    }

    public static void ignoreAuthResult(ApkHttpResult apkHttpResult) throws Exception {

    }

    @SuppressLint("CheckResult")
    public void EndConnect(String DeviceId) {
        Observable<ApkHttpResult> authChain = JWTAnth();
        // Only a success consumer is given, so an auth error goes to RxJava's global error handler
        // instead of to the caller.
        authChain.subscribe(result -> endConnectAfterAuth(DeviceId, result));
    }

    public final void endConnectAfterAuth(String DeviceId, ApkHttpResult result) throws Exception {
        if (result.isSuccess()) {
            // The request runs on the io scheduler with an empty subscribe, so its response and
            // errors are dropped; when auth is unsuccessful no request is sent at all.
            createApiHub(IDSCHttpClient.class).EndConnect(DeviceId).subscribeOn(Schedulers.io()).subscribe();
        }
    }

    @SuppressLint("CheckResult")
    public void EndProjection(String DeviceId) {
        Observable<ApkHttpResult> authChain = JWTAnth();
        authChain.subscribe(result -> endProjectionAfterAuth(DeviceId, result));
    }

    public final void endProjectionAfterAuth(String DeviceId, ApkHttpResult result) throws Exception {
        if (result.isSuccess()) {
            createApiHub(IDSCHttpClient.class).EndProjection(DeviceId).subscribeOn(Schedulers.io()).subscribe();
        }
    }

    @SuppressLint("CheckResult")
    public Observable<GetByPjCodeResult> GetByPjCode(String PjCode) {
        // Nothing runs until subscription, and each subscriber triggers its own auth step and
        // server request.
        return Observable.create(emitter -> getByPjCodeWithAuth(PjCode, emitter));
    }

    public final void getByPjCodeWithAuth(String PjCode, ObservableEmitter<GetByPjCodeResult> emitter) throws Exception {
        //获取授权
        Observable<ApkHttpResult> authChain = JWTAnth();
        // Errors from the auth chain are passed to the caller's emitter, so the caller sees them
        // as the Observable's error.
        authChain.subscribe(result -> getByPjCodeAfterAuth(PjCode, emitter, result), emitter::onError);
    }

    public final void getByPjCodeAfterAuth(String PjCode, ObservableEmitter<GetByPjCodeResult> emitter, ApkHttpResult result) throws Exception {
        if (result.isSuccess()) {
            createApiHub(IDSCHttpClient.class)
                    .GetByPjCode(PjCode)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new RxApkHttpObserver<ApkHttpResult<GetByPjCodeResult>>() {
                        @Override
                        public void onError(RxApkHttpException e) {
                            emitter.onError(e);
                        }

                        @Override
                        public void onNext(ApkHttpResult<GetByPjCodeResult> getByPjCodeResultApkHttpResult) {
                            // A reply whose isSuccess is false becomes an RxApkHttpException with
                            // code -1, and so does a transport error. Only a successful reply
                            // emits one GetByPjCodeResult and completes.
                            if (getByPjCodeResultApkHttpResult.isSuccess()) {
                                GetByPjCodeResult result = getByPjCodeResultApkHttpResult.getResult();
                                emitter.onNext(result);
                                emitter.onComplete();
                            } else {
                                emitter.onError(new RxApkHttpException("获取连接码失败", -1));
                            }
                        }
                    });
        } else {
            // An unsuccessful auth result fails with the same message and code -1 as an
            // unsuccessful server reply.
            emitter.onError(new RxApkHttpException("获取连接码失败", -1));
        }
    }

    @SuppressLint("CheckResult")
    public void Shutdown() {
        Observable<ApkHttpResult> authChain = JWTAnth();
        authChain.subscribe(this::shutdownAfterAuth);
    }

    public final void shutdownAfterAuth(ApkHttpResult result) throws Exception {
        if (result.isSuccess()) {
            createApiHub(IDSCHttpClient.class)
                    .Shutdown(new DeviceInfo(context).TryGetMac())
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    @SuppressLint("CheckResult")
    public Observable<String> StartConnect(StartConnectInput input) {
        return Observable.create(emitter -> startConnectWithAuth(input, emitter));
    }

    public final void startConnectWithAuth(StartConnectInput input, ObservableEmitter<String> emitter) throws Exception {
        //获取授权
        Observable<ApkHttpResult> authChain = JWTAnth();
        authChain.subscribe(result -> startConnectAfterAuth(input, emitter, result), emitter::onError);
    }

    public final void startConnectAfterAuth(StartConnectInput input, ObservableEmitter<String> emitter, ApkHttpResult result) throws Exception {
        if (result.isSuccess()) {
            createApiHub(IDSCHttpClient.class)
                    .StartConnect(input)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new RxApkHttpObserver<ApkHttpResult<String>>() {
                        @Override
                        public void onError(RxApkHttpException e) {
                            emitter.onError(e);
                            emitter.onComplete();
                        }

                        @Override
                        public void onNext(ApkHttpResult<String> result) {
                            // Unlike GetByPjCode, failures here use a plain Exception, which
                            // carries no numeric code.
                            if (result.isSuccess()) {
                                emitter.onNext(result.getResult());
                                emitter.onComplete();
                            } else {
                                emitter.onError(new Exception("连接记录失败"));
                            }
                        }
                    });
        } else {
            // Auth failure ends the stream with the same message as a server-side failure.
            emitter.onError(new Exception("连接记录失败"));
            emitter.onComplete();
        }
    }

    @SuppressLint("CheckResult")
    public Observable<String> StartProjection(StartProjectionInput input) {
        return Observable.create(emitter -> startProjectionWithAuth(input, emitter));
    }

    public final void startProjectionWithAuth(StartProjectionInput input, ObservableEmitter<String> emitter) throws Exception {
        //获取授权
        Observable<ApkHttpResult> authChain = JWTAnth();
        authChain.subscribe(result -> startProjectionAfterAuth(input, emitter, result), emitter::onError);
    }

    public final void startProjectionAfterAuth(StartProjectionInput input, ObservableEmitter<String> emitter, ApkHttpResult result) throws Exception {
        if (result.isSuccess()) {
            createApiHub(IDSCHttpClient.class)
                    .StartProjection(input)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new RxApkHttpObserver<ApkHttpResult<String>>() {
                        @Override
                        public void onError(RxApkHttpException e) {
                            emitter.onError(e);
                            emitter.onComplete();
                        }

                        @Override
                        public void onNext(ApkHttpResult<String> result) {
                            // On success the server's string result is emitted and the stream
                            // completes; a reply without success becomes an error.
                            if (result.isSuccess()) {
                                emitter.onNext(result.getResult());
                                emitter.onComplete();
                            } else {
                                emitter.onError(new Exception("投屏记录失败"));
                            }
                        }
                    });
        } else {
            // When auth is unsuccessful, no projection request is sent and the subscriber gets an
            // error.
            emitter.onError(new Exception("投屏记录失败"));
        }
    }

    @SuppressLint("CheckResult")
    public Observable<StartUpResult> StartUp(String classCode, String requestId, String sign) {
        return Observable.create(emitter -> startUpWithAuth(classCode, requestId, sign, emitter));
    }

    public final void startUpWithAuth(String classCode, String requestId, String sign, ObservableEmitter<StartUpResult> emitter) throws Exception {
        //获取授权
        Observable<ApkHttpResult> authChain = JWTAnth();
        authChain.subscribe(result -> startUpAfterAuth(classCode, requestId, sign, emitter, result), emitter::onError);
    }

    public final void startUpAfterAuth(String classCode, String requestId, String sign, ObservableEmitter<StartUpResult> emitter, ApkHttpResult result) throws Exception {
        if (result.isSuccess()) {
            createApiHub(IDSCHttpClient.class)
                    .StartUp(new StartUpInput(context, classCode, requestId, sign))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new RxApkHttpObserver<ApkHttpResult<StartUpResult>>() {
                        @Override
                        public void onError(RxApkHttpException e) {
                            emitter.onError(e);
                            emitter.onComplete();
                        }

                        @Override
                        public void onNext(ApkHttpResult<StartUpResult> result) {
                            // getResult is forwarded without checking isSuccess, so the caller
                            // receives whatever payload the server reply holds, whatever its
                            // status.
                            emitter.onNext(result.getResult());
                            emitter.onComplete();
                        }
                    });
        } else {
            // Only an unsuccessful auth result produces this error; a failed StartUp call reaches
            // the caller through the observer's onError.
            emitter.onError(new Exception("启动记录失败"));
        }
    }
}
