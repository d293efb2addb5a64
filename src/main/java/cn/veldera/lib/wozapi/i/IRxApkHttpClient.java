/*
 * Retrofit endpoints of the vendor server. Install registers the app and returns what the server
 * grants, and SetDeviceInfo posts the device description. The three GET calls each look up data
 * for one app id: the latest version, the support config or the app config.
 */
package cn.veldera.lib.wozapi.i;

import cn.veldera.lib.wozapi.model.ApkHttpResult;
import cn.veldera.lib.wozapi.model.ApkVersionModel;
import cn.veldera.lib.wozapi.model.AppInstallInput;
import cn.veldera.lib.wozapi.model.AppSupportCfg;
import cn.veldera.lib.wozapi.model.DeviceInfoInput;
import cn.veldera.lib.wozapi.model2.DpsAppNetCfg;
import cn.veldera.lib.wozapi.model2.DpsAppNetInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * App registration (the vendor's licence check), app config and device info.
 */
public interface IRxApkHttpClient {
    @POST("api/services/app/AppInstall/Install")
    Observable<ApkHttpResult<DpsAppNetInfo>> Install(@Body AppInstallInput input);

    @POST("api/services/app/DeviceInfo/SetDeviceInfo")
    Observable<ApkHttpResult<Object>> SetDeviceInfo(@Body DeviceInfoInput input);

    @GET("api/services/app/ApkVersion/GetLastVersion")
    Observable<ApkHttpResult<ApkVersionModel>> GetLastVersion(@Query("appId") String appId);

    @GET("api/services/app/AppInstall/GetAppSupportCfg")
    Observable<ApkHttpResult<AppSupportCfg>> GetAppSupportCfg(@Query("appId") String appId);

    /**
     * Unlike the other lookups, this one also sends the app's secret as a query parameter.
     */
    @GET("api/services/app/AppInstall/GetAppCfg")
    Observable<ApkHttpResult<DpsAppNetCfg>> GetAppCfg(@Query("appId") String appId, @Query("secret") String secret);
}
