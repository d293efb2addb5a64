/*
 * One Retrofit login call: the JWT input goes as the JSON body, and the wrapped result carries the
 * bearer token and its lifetime.
 */
package cn.veldera.lib.wozapi.i;

import cn.veldera.lib.wozapi.model.ApkHttpResult;
import cn.veldera.lib.wozapi.model.AuthTokenModel;
import cn.veldera.lib.wozapi.model.JwtAuthInput;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Login of the API client (JWT).
 */
public interface IApiHttpClientBase {
    @POST("api/TokenAuth/Authenticate")
    Observable<ApkHttpResult<AuthTokenModel>> Auth(@Body JwtAuthInput input);
}
