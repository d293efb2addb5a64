/*
 * Base activity that adds Hilt injection to WithdrawProgressActivity and passes its layout id on
 * to BaseBindingActivity. The constructor registers a context-available listener that calls
 * inject(). inject() gets the component through the lazily built ActivityComponentManager and
 * casts it to WithdrawProgressActivity_GeneratedInjector. onCreate then takes the
 * SavedStateHandleHolder from the same manager, and onDestroy clears it.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.mt.jxf.ui.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * 提现进度
 */
public abstract class Hilt_WithdrawProgressActivity<T extends ViewDataBinding> extends BaseBindingActivity<T> implements GeneratedComponentManagerHolder {
    /**
     * Built on first use by componentManager(); volatile so a thread that reads it as non-null
     * also sees a fully constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Lock for the second null check in componentManager(), so each activity creates only one
     * manager.
     */
    private final Object componentManagerLock = new Object();

    /**
     * Set by inject() before it injects, so a second context callback does not inject again.
     */
    private boolean injected = false;

    public Hilt_WithdrawProgressActivity(int layoutId) {
        super(layoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                inject();
            }
        });
    }

    /**
     * The holder is fetched only when the application carries a Hilt component; otherwise it stays
     * null and onDestroy skips clearing it. An invalid holder is given this activity's default
     * view model creation extras.
     */
    private void initSavedStateHandleHolder() {
        Application application = getApplication();
        if (application instanceof GeneratedComponentManager) {
            savedStateHandleHolder =  componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The unlocked check skips synchronization once the manager exists.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models Hilt knows about come from the component and
        // all others come from the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((WithdrawProgressActivity_GeneratedInjector) generatedComponent()).injectWithdrawProgressActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
