/*
 * Used with compose, this runs the upstream subscription on the IO scheduler and delivers items
 * and errors on the Android main thread, so subscribers may touch views.
 */
package com.mt.jxf.core.net.transformer;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在 IO 线程执行，结果回到主线程
 **/
public class SchedulersTransformer<T> implements FlowableTransformer<T, T> {

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
