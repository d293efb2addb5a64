/*
 * Base observer that turns every error into RxApkHttpException. Timeouts become code 500 and any
 * other non-RxApkHttpException error becomes code 404 with its localized message. Subclasses
 * implement onNext and the typed onError.
 */
package cn.veldera.lib.wozapi.auxiliary;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;

public abstract class RxApkHttpObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable t) {
        //统一处理错误得的地方
        if (t instanceof RxApkHttpException) {
            // The cast makes Java pick the abstract onError(RxApkHttpException) overload rather
            // than calling this method again.
            onError((RxApkHttpException) t);
        } else if (t instanceof SocketTimeoutException) {
            onError(new RxApkHttpException("请求超时", 500));
        } else {
            onError(new RxApkHttpException(t.getLocalizedMessage(), 404));
        }
    }

    public abstract void onError(RxApkHttpException throwable);


    @Override
    public void onComplete() {

    }

}
