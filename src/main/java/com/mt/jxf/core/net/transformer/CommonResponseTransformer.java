/*
 * Unwraps the common ResponseInfo envelope of an Rx stream into its data, so subscribers receive
 * only payloads and one error type.
 */
package com.mt.jxf.core.net.transformer;

import android.text.TextUtils;

import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.entity.ResponseInfo;
import com.mt.jxf.core.net.error.ExceptionHandle;
import com.mt.jxf.core.net.error.ResponseThrowable;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

/**
 * 取出成功响应（"10000"）的 data（为空时给 NullData），业务码非成功或请求失败都以 ResponseThrowable 结束
 **/
public class CommonResponseTransformer<T> implements FlowableTransformer<ResponseInfo<T>, T> {

    @SuppressWarnings("unchecked")
    @Override
    public Publisher<T> apply(Flowable<ResponseInfo<T>> upstream) {
        // Errors are mapped before flatMap, so the ResponseThrowable raised below for a
        // non-success code reaches subscribers as built, without a second pass through
        // ExceptionHandle.
        return upstream
                .onErrorResumeNext((Throwable t) -> Flowable.error(ExceptionHandle.handleException(t)))
                .flatMap(response -> {
                    if (TextUtils.equals(response.code, "10000")) {
                        // Flowable.just rejects null, so a success without data emits the NullData
                        // singleton through an unchecked cast to T.
                        return Flowable.just(response.data != null ? response.data : (T) NullData.getInstance());
                    }
                    // Any other code, including a null one, since TextUtils.equals(null, "10000")
                    // is false, ends the stream with the server's code, message and limit and no
                    // cause.
                    return Flowable.error(new ResponseThrowable(null, response.code, response.message, response.limit));
                });
    }
}
