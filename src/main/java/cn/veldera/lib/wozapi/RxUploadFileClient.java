/*
 * Uploads one or more files as a multipart form in a single request through
 * IRxUploadFileClient.OfficeFile. The constructor builds the Retrofit client with a Jackson
 * converter and an RxJava2 call adapter. Each file part is wrapped in an UploadFileRequestBody
 * that is given the caller's observer. The request runs on the io scheduler and the observer is
 * called back on the Android main thread.
 */
package cn.veldera.lib.wozapi;

import cn.veldera.lib.wozapi.i.IRxUploadFileClient;
import cn.veldera.lib.wozapi.model.FileUploadObserver;
import cn.veldera.lib.wozapi.model.UploadFileRequestBody;
import cn.veldera.lib.wozapi.model.UploadFileResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class RxUploadFileClient {

    /**
     * createApi sets this; replacing it changes which client the upload methods call.
     */
    public IRxUploadFileClient api;

    public RxUploadFileClient() {
        createApi();
    }

    public void upLoadFile(File file, FileUploadObserver<UploadFileResult> observer) {
        // The wrapped body is built first so that buildFileBody can add it as the only part.
        UploadFileRequestBody uploadFileRequestBody = new UploadFileRequestBody<>(file, observer);
        MultipartBody multipartBody = buildFileBody(file, uploadFileRequestBody);
        api.OfficeFile(multipartBody)
                .subscribeOn(Schedulers.io()) //在io线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //在主线程回调
                .subscribe(observer);
    }

    public void upLoadFiles(List<File> files, FileUploadObserver<UploadFileResult> observer) {
        MultipartBody multipartBody = buildFilesBody(files, observer);
        api.OfficeFile(multipartBody)
                .subscribeOn(Schedulers.io()) //在io线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //在主线程回调
                .subscribe(observer);
    }


    /**
     * Every part uses the form name "files" with the file's own name. An empty list makes OkHttp's
     * builder throw IllegalStateException, because a multipart body needs at least one part.
     */
    public static  MultipartBody buildFilesBody(List<File> files, FileUploadObserver<UploadFileResult> observer) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (File file : files) {
            UploadFileRequestBody uploadFileRequestBody = new UploadFileRequestBody<>(file, observer);
            builder.addFormDataPart("files", file.getName(), uploadFileRequestBody);
        }
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * Called from the constructor, so each instance gets its own OkHttpClient with default
     * settings.
     */
    public final void createApi() {
        //创建okhttp对象
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder().build();
        //创建retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .baseUrl("http://upload.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build();
        api = retrofit.create(IRxUploadFileClient.class);
    }


    public final MultipartBody buildFileBody(File file, RequestBody body) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The single-file form uses the same "files" part name as the multi-file form.
        builder.addFormDataPart("files", file.getName(), body);
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

}
