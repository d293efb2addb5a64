package com.welvarix.sport.sdk.core.network.utils.rx

import com.welvarix.sport.sdk.core.network.utils.logMonitorException
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Delivers the emissions on the main thread.
 */
fun <T> Observable<T>.observeOnUI(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

/**
 * Subscribes on the io scheduler and delivers the emissions on the main thread.
 */
fun <T> Observable<T>.io2UI(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Hands every emission to [action]. An error ends the stream and is only logged.
 */
fun <T> Observable<T>.subscribeIgnoreError(action: (T) -> Unit): Disposable =
    subscribe({ action(it) }, { logMonitorException("ignored error", throwable = it) })

/**
 * Subscribes on the io scheduler and delivers the items on the main thread.
 */
fun <T : Any> Flowable<T>.io2UI(): Flowable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Hands every item to [action]. An error ends the stream and is only logged.
 */
fun <T : Any> Flowable<T>.subscribeIgnoreError(action: (T) -> Unit): Disposable =
    subscribe({ action(it) }, { logMonitorException("ignored error", throwable = it) })
