/*
 * Retrofit endpoints of the device service centre, each returning an Observable of the server's
 * wrapped result. GetByPjCode turns a cast code into an address. The Start calls post a JSON body
 * and return a string, while EndConnect, EndProjection and Shutdown send only one query parameter
 * and return an untyped result.
 */
package cn.veldera.lib.wozapi.i;

import cn.veldera.lib.wozapi.model.ApkHttpResult;
import cn.veldera.lib.wozapi.model.GetByPjCodeResult;
import cn.veldera.lib.wozapi.model.StartConnectInput;
import cn.veldera.lib.wozapi.model.StartProjectionInput;
import cn.veldera.lib.wozapi.model.StartUpInput;
import cn.veldera.lib.wozapi.model.StartUpResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Device service centre: cast-code lookup and the records of connections and projections.
 */
public interface IDSCHttpClient {
    @GET("api/services/app/Dsc/GetByPjCode")
    Observable<ApkHttpResult<GetByPjCodeResult>> GetByPjCode(@Query("pjCode") String pjCode);

    @POST("api/services/app/Dsc/StartConnect")
    Observable<ApkHttpResult<String>> StartConnect(@Body StartConnectInput input);

    /**
     * The device id goes in the query string, not in a request body, although the call is a POST.
     */
    @POST("api/services/app/Dsc/EndConnect")
    Observable<ApkHttpResult<Object>> EndConnect(@Query("deviceId") String deviceId);

    @POST("api/services/app/Dsc/StartProjection")
    Observable<ApkHttpResult<String>> StartProjection(@Body StartProjectionInput input);

    @POST("api/services/app/Dsc/EndProjection")
    Observable<ApkHttpResult<Object>> EndProjection(@Query("deviceId") String deviceId);

    @POST("api/services/app/Dsc/StartUp")
    Observable<ApkHttpResult<StartUpResult>> StartUp(@Body StartUpInput input);

    /**
     * The device is named by its MAC here, not by the device id that the End calls use.
     */
    @POST("api/services/app/Dsc/Shutdown")
    Observable<ApkHttpResult<Object>> Shutdown(@Query("mac") String mac);
}
