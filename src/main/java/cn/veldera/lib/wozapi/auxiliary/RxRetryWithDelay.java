/*
 * A retryWhen handler that resubscribes after delayMillis for most errors, up to maxRetries times.
 * RxApkHttpException, which holds an HTTP error response, is passed on at once and never retried.
 */
package cn.veldera.lib.wozapi.auxiliary;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

// 连接失败后，重连接
public class RxRetryWithDelay implements Function<Observable<Throwable>, Observable<?>> {

    public final int maxRetries;//最大重试次数
    public final int delayMillis;//重试间隔
    /**
     * Counts across every use of this instance and is never reset, so reusing one instance for
     * several subscriptions shares a single budget.
     */
    public int retryCount;//已经重试次数

    public RxRetryWithDelay(int maxRetries, int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public Observable<?> apply(Observable<Throwable> observable) {
        return observable.flatMap(new Function<Throwable, Observable<?>>() {
            @Override
            public Observable<?> apply(Throwable throwable) {
                if ((throwable instanceof RxApkHttpException)) {
                    return Observable.error(throwable);
                } else if (++retryCount <= maxRetries) {
                    return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
                } else {
                    return Observable.error(throwable);
                }
            }
        });
    }
}
