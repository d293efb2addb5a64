/*
 * Base for ProfilePictureActivity that wires dependency injection into it. The constructor
 * registers a listener so inject() runs once the activity's context becomes available. inject()
 * pulls the injector from a lazily built ActivityComponentManager. onCreate then binds the
 * SavedStateHandleHolder from that manager, and onDestroy clears it.
 * getDefaultViewModelProviderFactory routes ViewModel creation through Hilt.
 */
package com.mt.jxf.ui.mine.personal.header;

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

public abstract class Hilt_ProfilePictureActivity<T extends ViewDataBinding> extends BaseBindingActivity<T>
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked locking in componentManager() never hands another thread a
   * half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ProfilePictureActivity(int layoutResId) {
    super(layoutResId);
    // Registered in the constructor so the listener is in place before the activity dispatches
    // context availability during onCreate.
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
    // Skipped unless the Application holds a component; in that case savedStateHandleHolder stays
    // null and onDestroy clears nothing.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        // An invalid holder gets the default creation extras so ViewModels can still receive a
        // SavedStateHandle.
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Provides the ActivityComponentManager which is scoped to this activity.
   *
   * @return The ActivityComponentManager instance.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check inside the lock stops two threads that both saw null from creating two
        // managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ActivityComponentManager.
   * <p>
   * This can be overridden to create a custom {@link ActivityComponentManager}.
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
    // Wraps the superclass factory so Hilt-registered ViewModels are built with their
    // dependencies, keeping the superclass factory as the delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so any repeated call does nothing.
      injected = true;
      ((ProfilePictureActivity_GeneratedInjector) generatedComponent()).injectProfilePictureActivity(UnsafeCasts.<ProfilePictureActivity>unsafeCast(this));
    }
  }
  // Reruns initialization on activity recreation (i.e., configuration changes)
  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle bundle) {
    super.onCreate(bundle);
    initSavedStateHandleHolder();
  }
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;
}
