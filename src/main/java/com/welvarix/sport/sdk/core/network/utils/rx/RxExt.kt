package com.welvarix.sport.sdk.core.network.utils.rx

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/** Delivers the stream's items on the main (UI) thread. */
fun <T> Observable<T>.observeOnUI(): Observable<T> = observeOn(AndroidSchedulers.mainThread())
