/*
 * Serves as the application base class: it lazily builds the app-wide dependency component with
 * this application as its context, then injects the application once during onCreate. The
 * injection and the parent onCreate run between two start-up timing calls, so both fall inside the
 * measured create span. generatedComponent delegates to the component manager, and
 * hiltInternalInject casts that component to the injector interface.
 */
package com.live.shuoqiudi;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.sentry.android.core.performance.AppStartMetrics;

abstract class Hilt_CoreApplicationLike extends MultiDexApplication implements GeneratedComponentManagerHolder {
    private boolean injected = false;
    /**
     * The supplier is not run here; the component manager calls it when the component is first
     * requested.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override // dagger.hilt.android.internal.managers.ComponentSupplier
        public Object get() {
            return DaggerCoreApplicationLike_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_CoreApplicationLike.this)).build();
        }
    });

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public Hilt_CoreApplicationLike() {
    }

    public void hiltInternalInject() {
        // The flag makes injection run at most once, even if this method is called again.
        if (!this.injected) {
            this.injected = true;
            ((CoreApplicationLike_GeneratedInjector) generatedComponent()).injectCoreApplicationLike(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // android.app.Application
    @CallSuper
    public void onCreate() {
        // Timing starts before injection and ends after super.onCreate, so both are measured.
        AppStartMetrics.onApplicationCreate(this);
        hiltInternalInject();
        super.onCreate();
        AppStartMetrics.onApplicationPostCreate(this);
    }
}
