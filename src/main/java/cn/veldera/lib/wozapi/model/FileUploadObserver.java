package cn.veldera.lib.wozapi.model;

import io.reactivex.Observer;

/**
 * Observer of a file upload: the response as success or failure, and the progress in percent
 * reported by UploadFileRequestBody while the file is written.
 */
public abstract class FileUploadObserver<T> implements Observer<T> {

    public abstract void onUploadSuccess(T t);

    public abstract void onUploadFail(Throwable e);

    public abstract void onProgress(int progress);

    @Override
    public void onNext(T t) {
        onUploadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onUploadFail(e);
    }

    @Override
    public void onComplete() {
    }

    public void onProgressChange(long bytesWritten, long contentLength) {
        onProgress((int) (bytesWritten * 100 / contentLength));
    }
}
