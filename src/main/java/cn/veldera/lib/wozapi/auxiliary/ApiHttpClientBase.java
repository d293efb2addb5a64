/*
 * Builds a Retrofit client for the IApiHttpClientBase interface and gets a JWT access token for
 * it. The constructor loads the cached token and its validity from AuthTokenCache, reads the
 * server settings, then builds the client. The interceptor keeps the token as it was at that
 * moment, or an empty string if it was not valid. JWTAnth either calls the auth endpoint and, on
 * success, stores the new token in the fields and the cache, or, while the cached token is still
 * valid, emits a success result made locally with no network call.
 */
package cn.veldera.lib.wozapi.auxiliary;

import android.content.Context;

import cn.veldera.lib.wozapi.i.IApiHttpClientBase;
import cn.veldera.lib.wozapi.info.ApiServiceInfo;
import cn.veldera.lib.wozapi.model.ApkHttpResult;
import cn.veldera.lib.wozapi.model.AuthTokenModel;
import cn.veldera.lib.wozapi.model.JwtAuthInput;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * http client 共通
 */

public class ApiHttpClientBase
{
    public AuthTokenCache tokenCache;
    public String token;
    public boolean tokenValid;
    public Context context;
    public ApiServiceInfo serviceInfo;
    public IApiHttpClientBase apiHub;

    public ApiHttpClientBase(Context context){
        this.context = context;
        this.tokenCache = new AuthTokenCache();
        this.tokenValid = this.tokenCache.isEffective(context);
        this.token = this.tokenCache.getToken(context);
        this.serviceInfo = new ApiServiceInfo(context);
        // Must run after serviceInfo, token and tokenValid are set, because createApiHub reads the
        // base URL from serviceInfo and passes the current token into the interceptor.
        this.apiHub = createApiHub(IApiHttpClientBase.class);
    }

    /**
     * 认证
     */
    public Observable<ApkHttpResult> JWTAnth() {
        Observable<ApkHttpResult<AuthTokenModel>> observable = null;

        // token 是否有效
        if (this.tokenValid == false) {
            // 认证请求
            JwtAuthInput jwtAuthInput = new JwtAuthInput();
            jwtAuthInput.setUserNameOrEmailAddress(serviceInfo.getName());
            jwtAuthInput.setPassword(serviceInfo.getPassword());
            jwtAuthInput.setRememberClient(true);

            // The request runs on the io scheduler. doOnNext calls saveAuthResult before
            // downstream observers get the result, so when a subscriber receives a successful
            // result, token and the cache already hold the new value.
            observable = apiHub.Auth(jwtAuthInput)
                    .subscribeOn(Schedulers.io())
                    .doOnNext(result -> saveAuthResult(result));
        }
        else {
            // There is no subscribeOn on this branch, so emitAuthResult runs on the subscribing
            // thread.
            observable = Observable.create(emitter -> emitAuthResult(emitter));
        }
        // The raw cast lets the typed observable be returned as Observable<ApkHttpResult>, which
        // drops the inner type argument.
        return (Observable) observable;
    }

    /**
     * The result wraps a freshly constructed AuthTokenModel that carries nothing from the cache,
     * so callers that need the token should read the token field.
     */
    public static void emitAuthResult(ObservableEmitter<ApkHttpResult<AuthTokenModel>> emitter) throws Exception {

        AuthTokenModel authToken = new AuthTokenModel();
        ApkHttpResult<AuthTokenModel> result = new ApkHttpResult<>();
        result.setResult(authToken);
        result.setSuccess(true);

        emitter.onNext(result);
        emitter.onComplete();
    }
    // 保存认可结果
    public final void saveAuthResult(ApkHttpResult<AuthTokenModel> result) throws Exception {
        // token 换取成功后，保存结果，与过期时间
        if(result.isSuccess()){
            // If success is false nothing changes, so tokenValid stays as it was and a failed
            // login leads the next JWTAnth call to request again.
            this.tokenValid = true;
            AuthTokenModel model = result.getResult();
            this.token = model.AccessToken;

            // 保存认证token
            this.tokenCache.setToken(context, model.AccessToken, model.ExpireInSeconds);
        }
    }

    public <T> T createApiHub(Class<T> cls)
    {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addNetworkInterceptor(
                        new HttpLoggingInterceptor()
                                .setLevel(HttpLoggingInterceptor.Level.HEADERS)
                                .setLevel(HttpLoggingInterceptor.Level.BODY)
                                .setLevel(HttpLoggingInterceptor.Level.BASIC));

        // 添加基础拦截器
        builder.addInterceptor(new RxApkHttpInterceptor(this.tokenValid ? this.token : ""));

        OkHttpClient okHttpClient = builder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(serviceInfo.getUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build();

        return retrofit.create(cls);
    }

}
