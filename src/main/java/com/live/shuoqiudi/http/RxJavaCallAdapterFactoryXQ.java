/*
 * Wraps Retrofit's RxJava 3 adapter factory. Each RxJava-typed call is adapted by the delegate and
 * turned into an Observable that subscribes on the io scheduler. Retries via RetryWhenXQ are added
 * unless the request turns them off, and the result is converted back to the declared type.
 */
package com.live.shuoqiudi.http;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class RxJavaCallAdapterFactoryXQ extends CallAdapter.Factory {

    private RxJava3CallAdapterFactory rxJava3Factory;

    private RxJavaCallAdapterFactoryXQ() {
        // The delegate is built with the io scheduler, so the underlying call is subscribed there.
        rxJava3Factory = RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io());
    }


    public static RxJavaCallAdapterFactoryXQ create() {
        return new RxJavaCallAdapterFactoryXQ();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter adapter = rxJava3Factory.get(returnType, annotations, retrofit);

        // Null means the return type is not an RxJava type; returning null lets Retrofit try its
        // other adapter factories.
        if (adapter == null) {
            return null;
        }
        // The raw type picks the conversion; a plain Observable matches none of the flags and
        // takes the default branches.
        Class<?> rawType = getRawType(returnType);
        boolean isCompletable = rawType == Completable.class;
        boolean isFlowable = rawType == Flowable.class;
        boolean isSingle = rawType == Single.class;
        boolean isMaybe = rawType == Maybe.class;
        return new FCallAdapter(adapter, isCompletable, isFlowable, isMaybe, isSingle);
    }


    /**
     * The adapted result is handled as an Observable and handed back as the type the method
     * declares (Single, Maybe, Completable, Flowable or Observable).
     */
    public static class FCallAdapter<R> implements CallAdapter<R, Object> {
        private CallAdapter delegate;
        private final boolean isFlowable;
        private final boolean isCompletable;
        private final boolean isMaybe;
        private final boolean isSingle;

        public FCallAdapter(CallAdapter delegate, boolean isCompletable, boolean isFlowable, boolean isMaybe, boolean isSingle) {
            this.delegate = delegate;

            this.isCompletable = isCompletable;
            this.isFlowable = isFlowable;
            this.isMaybe = isMaybe;
            this.isSingle = isSingle;
        }

        @Override
        public Type responseType() {
            return delegate.responseType();
        }

        @Override
        public Object adapt(Call<R> call) {
            // A missing header keeps retries on. parseBoolean is true only for "true" in any case,
            // so any other value, such as "no" or "0", turns them off.
            String retryOnFailureStr = call.request().header("retryOnFailure");
            boolean retryOnFailure = true;
            if (null != retryOnFailureStr) {
                retryOnFailure = Boolean.parseBoolean(retryOnFailureStr);
            }
            Object adapted = delegate.adapt(call);
            Observable observable = isFlowable ? ((Flowable) adapted).toObservable()
                    : isSingle ? ((Single) adapted).toObservable()
                    : isMaybe ? ((Maybe) adapted).toObservable()
                    : isCompletable ? ((Completable) adapted).toObservable()
                    : (Observable) adapted;

            observable = observable.subscribeOn(Schedulers.io());
            if (retryOnFailure) {
                // A new RetryWhenXQ per adapt call, so each adapted call starts counting from
                // zero: up to 3 retries on IOException, 4 attempts in all.
                observable = observable.retryWhen(new RetryWhenXQ(3));
            }
            if (isFlowable) {
                // LATEST keeps only the newest item when the subscriber falls behind.
                return observable.toFlowable(BackpressureStrategy.LATEST);
            }
            if (isSingle) {
                // singleOrError fails if the stream ends empty or emits more than one item.
                return observable.singleOrError();
            }
            if (isMaybe) {
                // singleElement completes empty on an empty stream and errors on more than one
                // item.
                return observable.singleElement();
            }
            if (isCompletable) {
                // Only completion or error reaches the Completable.
                return observable.ignoreElements();
            }
            return observable;
        }
    }
}
