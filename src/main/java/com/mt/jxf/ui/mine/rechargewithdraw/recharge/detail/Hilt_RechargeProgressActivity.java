/*
 * Injects RechargeProgressActivity through Hilt and gives it Hilt's view model factory. A
 * component manager is built lazily on first use and shared by injection, generatedComponent() and
 * the saved-state setup. Injection runs once, when the activity's context becomes available.
 * onCreate then fills the saved-state holder, and onDestroy clears it.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.detail;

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

public abstract class Hilt_RechargeProgressActivity<T extends ViewDataBinding> extends BaseBindingActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManager() sees a manager that another thread
   * finished building.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  public Hilt_RechargeProgressActivity(int layout) {
    super(layout);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so that injection happens as soon as the context exists,
    // before the activity's own onCreate code uses injected fields.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock: two threads that both saw null build only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    // Wraps the base factory so view models requested by this activity get their dependencies from
    // Hilt.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  private void initSavedStateHandleHolder() {
    // Without a component-holding application the holder stays null, and onDestroy then skips
    // clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only on an invalid holder; a valid one keeps its extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @CallSuper
  @Override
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

  public void inject() {
    // The flag makes any later call a no-op, so fields are injected once.
    if (!injected) {
      injected = true;
      ((RechargeProgressActivity_GeneratedInjector) generatedComponent()).injectRechargeProgressActivity(UnsafeCasts.<RechargeProgressActivity>unsafeCast(this));
    }
  }
}
