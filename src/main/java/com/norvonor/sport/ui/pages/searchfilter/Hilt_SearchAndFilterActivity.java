/*
 * Base activity that fills SearchAndFilterActivity's injected members through Hilt. The
 * constructor registers a context-available listener that calls inject. inject casts the activity
 * component to SearchAndFilterActivity_GeneratedInjector and runs it at most once. The component
 * manager is created lazily under a lock. onCreate attaches the default view model creation extras
 * to the SavedStateHandleHolder, and onDestroy clears the holder.
 */
package com.norvonor.sport.ui.pages.searchfilter;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.norvonor.runtime.base.activity.AppBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SearchAndFilterActivity extends AppBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Marked volatile so the double-checked locking in componentManager never hands another thread a
   * partly built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_SearchAndFilterActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection is tied to the context becoming available, so it happens once the activity has a
    // context rather than in the constructor.
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          inject();
        }
    });
  }

  /**
   * Returns the generated component.
   */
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
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void initSavedStateHandleHolder() {
    // Skipped when the application is not a GeneratedComponentManager. Extras are set only while
    // the holder reports itself invalid.
    if (getApplication() instanceof GeneratedComponentManager
        && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder stays null if initSavedStateHandleHolder skipped it, so this guard prevents a
    // NullPointerException.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes view model creation through Hilt's activity factory and keeps the superclass factory
    // as the fallback.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag turns repeat calls into no-ops, so a second context event or a direct call never
    // injects twice.
    if (!injected) {
      injected = true;
      ((SearchAndFilterActivity_GeneratedInjector) this.generatedComponent()).injectSearchAndFilterActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
