package cn.veldera.lib.wozapi.i;

import cn.veldera.lib.wozapi.model.UploadFileResult;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Upload of office files for the preview server.
 */
public interface IRxUploadFileClient {
    @POST("api/File/OfficeFile")
    Observable<UploadFileResult> OfficeFile(@Body MultipartBody body);
}
