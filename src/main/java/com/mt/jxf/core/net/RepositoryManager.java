/*
 * Builds and holds the app's Retrofit clients and the shared request envelope as a lazily created
 * singleton. The constructor resolves the base URL from ApiUtils. It then creates three main-host
 * Retrofits on one client with 15-second timeouts, a Gson Retrofit on a 3-second client, a
 * fallback Retrofit aimed at aliDnsUrl, and last the RequestInfo template with app version, device
 * data, token and theme. Callers get API interfaces from the create*Service methods and wrap
 * payloads with buildRequestInfo, which copies the template into a fresh envelope. setToken,
 * clearToken and setThemeDarkMode change the template and the key-value store together, so later
 * envelopes pick up the change.
 */
package com.mt.jxf.core.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.norvonor.runtime.components.network.data.repo.AppConfigManager;
import com.norvonor.sport.ui.ThemeManager;
import com.blankj.utilcode.util.AppUtils;
import com.welvarix.commonlibrary.utils.DeviceUtils;
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils;
import com.welvarix.sport.sdk.core.App;
import com.welvarix.sport.sdk.core.common.BaseUrlType;
import com.welvarix.sport.sdk.core.network.utils.BaseUtils;
import com.welvarix.sport.sdk.core.network.utils.HttpsUtils;
import com.welvarix.sport.sdk.core.network.utils.UniqueIDUtils;
import com.mt.jxf.core.net.converters.CipherConverterFactory;
import com.mt.jxf.core.net.converters.NewOkHttpProfilerInterceptor;
import com.mt.jxf.core.net.converters.TextCipherConverterFactory;
import com.mt.jxf.core.net.dns.AliOkhttpDns;
import com.mt.jxf.core.net.entity.RequestInfo;
import com.mt.jxf.ui.utils.HostBetaUtil;
import com.mt.jxf.ui.utils.UiUtils;
import com.mt.jxf.utils.AppUtil;
import com.mt.jxf.utils.GLogger;

import io.nerdythings.okhttp.profiler.OkHttpProfilerInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RepositoryManager {
    /**
     * Sets the connect and read timeouts of the shared main-host client; the Gson and fallback
     * clients use 3 seconds instead.
     */
    public static final long TIMEOUT_SECONDS = 15L;

    /**
     * Template copied by buildRequestInfo; if a step inside initRequestInfo throws, every field
     * after that step stays unset.
     */
    public RequestInfo<Object> requestInfo;

    /**
     * Each Retrofit field is reassigned whenever its init method runs, and the create methods read
     * whichever instance is current.
     */
    public Retrofit gsonRetrofit;
    public Retrofit cipherRetrofit;
    public Retrofit textCipherRetrofit;
    public Retrofit scalarsRetrofit;
    public Retrofit fallbackRetrofit;
    /** 阿里云 HTTP-DNS 的地址（initFallbackRetrofit 读取） */
    public static String aliDnsUrl = "https://223.5.5.5/";

    public final HttpsUtils.SSLParams sslParams;

    private RepositoryManager() {
        String baseUrl = ApiUtils.getRemoteMainApiUrl();
        if (!TextUtils.equals("release", "release")) {
            String testHost = HostBetaUtil.INSTANCE.getTestHost();
            if (!TextUtils.isEmpty(testHost))
                baseUrl = testHost;
        }
        //https ssl 证书
        sslParams = HttpsUtils.getSslSocketFactory(null, null, null);
        //初始化Retrofit
        initRetrofits(baseUrl);
        initGsonRetrofit(baseUrl);
        initFallbackRetrofit();
        initRequestInfo();
    }

    /**
     * Holder-class idiom: the JVM initialises SingletonHolder on the first call and synchronizes
     * class initialisation, so concurrent first calls still build only one instance.
     */
    public static RepositoryManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Public, so it can be run again with a new base URL; that replaces the cipher, scalars and
     * text-cipher Retrofits and re-stores the URL in AppConfigManager, App and ApiUtils, but
     * leaves gsonRetrofit and fallbackRetrofit untouched.
     */
    public void initRetrofits(String baseUrl) {
        AppConfigManager.INSTANCE.storeBaseUrl(baseUrl);
        AppConfigManager.INSTANCE.getEnvironment();
        App.setBaseUrl(BaseUrlType.PRODUCT, baseUrl);
        ApiUtils.setRemoteMainApiUrl(baseUrl);
        // One client backs all three Retrofits below, so they share its connection pool, timeouts,
        // logging interceptor and AliOkhttpDns resolver.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new LoggingInterceptor())
                .dns(AliOkhttpDns.getInstance());
        if (!TextUtils.equals("release", "release")) {
            builder.addInterceptor(new NewOkHttpProfilerInterceptor());
        }
        OkHttpClient client = builder.build();
        // The three Retrofits differ only in their converter: cipher, scalars (plain strings and
        // primitives), and text cipher.
        cipherRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(CipherConverterFactory.createDefault())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        scalarsRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        textCipherRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(TextCipherConverterFactory.createDefault())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    /**
     * Uses 3-second timeouts and does not store the base URL elsewhere, so rerunning initRetrofits
     * alone leaves this Retrofit on the old host.
     */
    public void initGsonRetrofit(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.SECONDS)
                .addInterceptor(new LoggingInterceptor())
                .dns(AliOkhttpDns.getInstance());
        if (!TextUtils.equals("release", "release")) {
            builder.addInterceptor(new OkHttpProfilerInterceptor());
        }
        OkHttpClient client = builder.build();
        // Retrofit asks converter factories in the order they are added, so the cipher converter
        // gets the first chance at each type and Gson handles only what it declines.
        gsonRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(CipherConverterFactory.createDefault())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    /**
     * No dns() is set, so OkHttp's system resolver is used; aliDnsUrl is read only here, so
     * changing it later has no effect until this method runs again.
     */
    public void initFallbackRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.SECONDS)
                .addInterceptor(new LoggingInterceptor());
        if (!TextUtils.equals("release", "release")) {
            builder.addInterceptor(new NewOkHttpProfilerInterceptor());
        }
        OkHttpClient client = builder.build();
        fallbackRetrofit = new Retrofit.Builder()
                .baseUrl(aliDnsUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    /**
     * Each call returns a new proxy bound to the Retrofit current at that moment; services
     * obtained earlier keep using the old Retrofit after a re-init.
     */
    public synchronized <T> T createFallbackService(Class<T> service) {
        return fallbackRetrofit.create(service);
    }

    public synchronized <T> T createCipherService(Class<T> service) {
        return cipherRetrofit.create(service);
    }

    public synchronized <T> T createScalarsService(Class<T> service) {
        return scalarsRetrofit.create(service);
    }

    public synchronized <T> T createTextCipherService(Class<T> service) {
        return textCipherRetrofit.create(service);
    }

    public synchronized <T> T createGsonService(Class<T> service) {
        return gsonRetrofit.create(service);
    }

    /**
     * 构建网络请求信息体
     *
     * @param data 内容
     */
    public <T> RequestInfo<T> buildRequestInfo(T data) {
        // The template is read at call time, so a token set through setToken appears in envelopes
        // built afterwards but not in ones already built.
        RequestInfo<T> request = new RequestInfo<>();
        request.setVersion(requestInfo.getVersion());
        request.setPlat(requestInfo.getPlat());
        request.setProduct(requestInfo.getProduct());
        request.setSid(requestInfo.getSid());
        request.setMobileModel(requestInfo.getMobileModel());
        request.setManufacturer(requestInfo.getManufacturer());
        request.setPlatVersion(requestInfo.getPlatVersion());
        request.setAgcode(requestInfo.getAgcode());
        request.setToken(requestInfo.getToken());
        request.setImei(requestInfo.getImei());
        request.setImsi(requestInfo.getImsi());
        request.setMacAddress(requestInfo.getMacAddress());
        request.setEmulator(requestInfo.getEmulator());
        request.setPageLayoutType(requestInfo.getPageLayoutType());
        // Only the payload differs between envelopes; every other field comes from the template.
        request.setData(data);
        return request;
    }

    /**
     * 设置 token
     */
    public void setToken(String token) {
        // Writes both the template and the store, so the token is in envelopes now and is reloaded
        // by initRequestInfo at the next start.
        requestInfo.setToken(token);
        KeyValueUtils.getCurrent().putString("token", token);
    }

    /**
     * Reads the store, not the template, and returns null when no token was saved.
     */
    public String getToken() {
        return KeyValueUtils.getCurrent().getString("token", null);
    }

    /**
     * 清除 token
     */
    public void clearToken() {
        // Clearing both places keeps a stale token out of new envelopes and out of the next start.
        requestInfo.setToken(null);
        KeyValueUtils.getCurrent().remove("token");
    }

    /**
     * The value is saved under theme_dark_mode, but initRequestInfo takes the layout type from
     * ThemeManager, not from this key.
     */
    public void setThemeDarkMode(int pageLayoutType) {
        requestInfo.setPageLayoutType(pageLayoutType);
        KeyValueUtils.getCurrent().putInt("theme_dark_mode", pageLayoutType);
    }

    /**
     * 初始化请求信息
     */
    public final void initRequestInfo() {
        try {
            requestInfo = new RequestInfo<>();
            requestInfo.setVersion(AppUtils.getAppVersionName());
            requestInfo.setPlat("android");
            requestInfo.setProduct("jxf");
            requestInfo.setMobileModel(DeviceUtils.getModel());
            requestInfo.setManufacturer(DeviceUtils.getManufacturer());
            requestInfo.setPlatVersion(DeviceUtils.getSystemVersion());
            requestInfo.setAgcode(AppUtil.getChannel());
            // A saved token is restored here, so an earlier login carries over into new envelopes.
            requestInfo.setToken(getToken());
            requestInfo.setMacAddress(DeviceUtils.getMacAddress(AppUtil.getAppContext()));
            requestInfo.setPageLayoutType(ThemeManager.INSTANCE.getNightModeValue());
            // 需要手机状态读取权限
            fillDeviceIdentifiers();
        } catch (Exception e) {
            // Only the message is logged; the constructor still finishes and the singleton is
            // created.
            GLogger.e("initializeRequestInfo", e.getMessage());
        }
    }

    /**
     * 填充设备标识符
     */
    public void fillDeviceIdentifiers() {
        Context context = AppUtil.getAppContext();
        // The sid is generated once and kept, so repeated calls do not change it.
        if (TextUtils.isEmpty(requestInfo.getSid())) {
            requestInfo.setSid(BaseUtils.generateSid());
        }
        // Every identifier below depends on the READ_PHONE_STATE grant.
        boolean hasPhonePermission = UiUtils.hasAllPermissions(context, "android.permission.READ_PHONE_STATE");
        // Q is API 29; from Android 10 on, IMEI and IMSI are never filled here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (hasPhonePermission && TextUtils.isEmpty(requestInfo.getImei())) {
                requestInfo.setImei(DeviceUtils.getImei(context));
            }
            if (hasPhonePermission && TextUtils.isEmpty(requestInfo.getImsi())) {
                requestInfo.setImsi(DeviceUtils.getImsi(context));
            }
        }
        // Unlike sid, IMEI and IMSI, this field is overwritten on every call when the permission
        // is granted; without it, the earlier value stays.
        if (hasPhonePermission) {
            requestInfo.setEmulator(UniqueIDUtils.getUniqueID(context));
        }
    }

    public static class SingletonHolder {
        /**
         * Built when SingletonHolder is first initialised, which getInstance triggers.
         */
        public static final RepositoryManager instance = new RepositoryManager();

        private SingletonHolder() {
        }
    }
}
