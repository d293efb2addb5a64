/*
 * Base activity that wires Hilt injection into ChangePhoneOrEmailActivity. The constructor
 * registers a context-available listener, and that listener triggers inject once. inject casts the
 * lazily built activity component to ChangePhoneOrEmailActivity_GeneratedInjector and injects this
 * activity. onCreate links a SavedStateHandleHolder from the component manager, and onDestroy
 * clears it. The default view-model factory is replaced with Hilt's, so view models bound in the
 * component are created there.
 */
package com.mt.jxf.ui.mine.personal.bind;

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

public abstract class Hilt_ChangePhoneOrEmailActivity<T extends ViewDataBinding> extends BaseBindingActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked lock in componentManager makes the built manager visible
   * to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject run at most once, even if the context-available callback fires again.
   */
  private boolean injected = false;

  public Hilt_ChangePhoneOrEmailActivity(int layoutId) {
    super(layoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection runs as soon as a context is available during creation, so injected fields are set
    // before subclass onCreate code reads them.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        inject();
      }
    });
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // Only applies when the application holds a Hilt component. Otherwise the holder stays null
    // and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked: the common path reads the volatile field without locking, and only the first
    // caller builds the manager while holding componentManagerLock.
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
   * Creates a new component manager each time it is called.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so view models in Hilt's map come from the component while
    // other classes fall back to the given default.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ChangePhoneOrEmailActivity_GeneratedInjector) generatedComponent()).injectChangePhoneOrEmailActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate. By then the context listener has already called inject.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the application was not a GeneratedComponentManager, because
    // initSavedStateHandleHolder then never assigns it.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
