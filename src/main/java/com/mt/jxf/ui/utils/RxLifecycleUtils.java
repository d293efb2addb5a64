/*
 * Builds an AutoDispose converter for as(), so an Rx subscription is disposed when the given
 * lifecycle reaches its matching end event; a null owner fails at once.
 */
package com.mt.jxf.ui.utils;

import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    public static <T> AutoDisposeConverter<T> autoDisposeConverter(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner == null) {
            throw new NullPointerException("lifecycleOwner can not be null");
        }
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner));
    }
}
