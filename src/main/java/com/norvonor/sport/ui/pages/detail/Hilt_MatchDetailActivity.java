/*
 * Base class through which MatchDetailActivity gets Hilt member injection and Hilt-backed view
 * models on top of BindingActivity. The constructor's context-available listener triggers a
 * one-time inject through the activity component, and componentManager builds that component on
 * first use with double-checked locking. onCreate then fetches a SavedStateHandleHolder from the
 * component, and onDestroy releases it.
 */
package com.norvonor.sport.ui.pages.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.norvonor.runtime.components.bindables.BindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MatchDetailActivity<T extends ViewDataBinding> extends BindingActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Volatile is needed because componentManager reads this field without holding the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Ensures injectMatchDetailActivity runs only once per instance, however many times inject is
   * called.
   */
  private boolean injected = false;

  public Hilt_MatchDetailActivity(int contentLayoutId) {
    super(contentLayoutId);
    // The listener must exist before context availability is reported, which is why it is added
    // during construction.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
    }

  private void initSavedStateHandleHolder() {
    // The holder is only available when the application implements GeneratedComponentManager; for
    // any other application it stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // A freshly invalid holder lacks creation extras, so it receives this activity's defaults.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check avoids synchronizing on every call; the inner one prevents a second manager
    // when two threads race past the first.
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
   * Overridable hook for supplying a different manager; the locking in componentManager limits it
   * to one call.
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
    // View models found in the Hilt map come from the component, and all others come from the
    // wrapped superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Setting the flag first means a nested inject call during injection is ignored.
    if (!injected) {
      injected = true;
      ((MatchDetailActivity_GeneratedInjector) generatedComponent()).injectMatchDetailActivity(UnsafeCasts.<MatchDetailActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Placed after super.onCreate so the holder is set up once base creation has finished.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stays null when initSavedStateHandleHolder skipped assignment for an application that is not
    // a component manager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
