/*
 * Base activity that performs Hilt member injection for AccountThawingActivity and gives it Hilt's
 * view model factory. The constructor registers a context-available listener, so inject() runs as
 * soon as the activity has a context. inject() reaches the activity component through a component
 * manager that is built lazily on first use. onCreate ties the saved-state holder to this
 * activity's creation extras, and onDestroy clears that holder.
 */
package com.mt.jxf.ui.customerservice;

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

public abstract class Hilt_AccountThawingActivity<T extends ViewDataBinding> extends BaseBindingActivity<T> implements
    GeneratedComponentManagerHolder {
  /**
   * Built on first use through double-checked locking; volatile makes the finished manager visible
   * to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Turns inject() into a no-op after the first call, whether that call came from the listener or
   * from a subclass.
   */
  private boolean injected = false;

  public Hilt_AccountThawingActivity(int layoutId) {
    super(layoutId);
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

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models registered in Hilt's map come from the
    // component, while all other view models fall back to the wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }

  private void initSavedStateHandleHolder() {
    // Skipped when the application is not a Hilt component holder; the holder then stays null, and
    // onDestroy does nothing.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = ((ActivityComponentManager) this.componentManager()).getSavedStateHandleHolder();
      // Extras are supplied only while the holder is invalid, so a holder that is already valid
      // keeps its existing extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((AccountThawingActivity_GeneratedInjector) generatedComponent()).injectAccountThawingActivity((AccountThawingActivity) UnsafeCasts.unsafeCast(this));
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
}
