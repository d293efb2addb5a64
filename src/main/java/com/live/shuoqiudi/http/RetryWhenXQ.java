/*
 * A retryWhen handler that turns each IOException into a delayed signal to resubscribe, up to a
 * fixed count, and turns any other error, or one past the limit, into a terminating error. The
 * retry counter lives in the instance and is never reset, so every subscription using one instance
 * shares it.
 */
package com.live.shuoqiudi.http;

import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * 自定义超时重连接管理器
 */

public class RetryWhenXQ implements Function<Observable<? extends Throwable>, Observable<?>> {

    // 设置允许重试的最大次数
    private int maxConnectCount;
    // 当前已重试次数
    private int currentRetryCount = 0;
    // 延迟等待时间
    private int delayMillis = 0;

    /**
     * The number of retries allowed; with 0 the first IOException fails at once.
     */
    public RetryWhenXQ(int maxRetryCount) {
        this.maxConnectCount = maxRetryCount;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> throwableObservable) throws Exception {

        // Each upstream error maps either to a delayed item, which makes retryWhen resubscribe, or
        // to an error, which ends the stream.
        return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                Timber.d("\u53d1\u751f\u5f02\u5e38 = " + throwable.toString());

                // 使用Rxjava中的异常，该异常类都属于IO异常，属于网络异常范畴
                if ((throwable instanceof IOException)) {
                    Timber.d("\u5c5e\u4e8e\u7f51\u7edc\u5f02\u5e38\uff0c\u9700\u91cd\u8bd5 currentRetryCount=" + currentRetryCount + "  maxConnectCount=" + maxConnectCount);

                    if ((currentRetryCount) < maxConnectCount) {
                        // 记录重试次数
                        currentRetryCount++;
                        Timber.d("\u91cd\u8bd5\u6b21\u6570 = " + currentRetryCount);

                        // 设置等待时间（目的：让等待重连时间持续增多）
                        delayMillis = (currentRetryCount * 500) + 500;
                        Timber.d("\u7b49\u5f85\u65f6\u95f4 =" + delayMillis);
                        // 设置等待时间
                        return Observable.just(1).delay(delayMillis, TimeUnit.MILLISECONDS);


                    } else {
                        // 若超出了设置的重连次数，则不重试连接，发送错误事件
                        return Observable.error(new Throwable(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0053) + (currentRetryCount) + CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0054) + throwable));
                    }

                }


                /*
                    发生了非网络异常（非I/O异常）
                 */
                Timber.e(new Throwable("\u53d1\u751f\u4e86\u975e\u7f51\u7edc\u5f02\u5e38\uff08\u975eI/O\u5f02\u5e38\uff09"));
                // Non-IO errors pass through unchanged, with no retry.
                return Observable.error(throwable);
            }
        });

    }
}
