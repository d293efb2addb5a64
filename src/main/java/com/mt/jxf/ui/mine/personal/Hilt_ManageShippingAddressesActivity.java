/*
 * Adds Hilt injection to ManageShippingAddressesActivity on top of BaseBindingActivity. The
 * constructor adds a context-available listener, so inject() runs inside super.onCreate once a
 * context exists. inject() casts the component from the lazily created ActivityComponentManager to
 * ManageShippingAddressesActivity_GeneratedInjector. After super.onCreate, the same manager hands
 * out a SavedStateHandleHolder, which onDestroy clears. The default ViewModel factory is wrapped
 * so Hilt view models resolve through the component.
 */
package com.mt.jxf.ui.mine.personal;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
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

public abstract class Hilt_ManageShippingAddressesActivity<T extends ViewDataBinding> extends BaseBindingActivity<T> implements GeneratedComponentManagerHolder {

    /**
     * This is null until componentManager() creates it. It is volatile so the unlocked check reads
     * a fully published reference.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Used solely to serialize creation of componentManager.
     */
    private final Object componentManagerLock = new Object();

    /**
     * A one-way flag that makes inject() run its injection at most once.
     */
    private boolean injected = false;

    /**
     * The layout id goes to BaseBindingActivity. The listener is registered here, ahead of any
     * context event.
     */
    public Hilt_ManageShippingAddressesActivity(int contentLayoutId) {
        super(contentLayoutId);
        this._initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            public void onContextAvailable(Context context) {
                Hilt_ManageShippingAddressesActivity.this.inject();
            }
        });
    }

    /**
     * Non-null only after onCreate ran with a Hilt Application.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private void initSavedStateHandleHolder() {
        // A non-Hilt Application has no component to ask, so the holder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                // Only an invalid holder receives creation extras, and a valid one is not
                // overwritten.
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Checks twice: outside the lock for speed once the manager is set, then inside it so
        // simultaneous first callers still get a single instance.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called under the lock, at most once per activity instance.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles view models in its map and delegates the rest to the factory from
        // super.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((ManageShippingAddressesActivity_GeneratedInjector) generatedComponent()).injectManageShippingAddressesActivity(UnsafeCasts.<ManageShippingAddressesActivity>unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This must run before the holder setup, since the context-available callback, and so
        // inject(), fires inside it.
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when onCreate left the holder null.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
