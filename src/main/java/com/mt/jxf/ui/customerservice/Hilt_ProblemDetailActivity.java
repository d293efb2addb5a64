/*
 * Wires ProblemDetailActivity into Hilt on top of BaseBindingActivity. A context-available
 * listener registered in the constructor calls inject(), which asks the activity component to fill
 * the activity's fields a single time. componentManager() creates the component's manager lazily
 * and caches it for generatedComponent(), inject() and initSavedStateHandleHolder(). After the
 * superclass onCreate, the saved-state holder is prepared; onDestroy clears it.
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

/**
 * Superclass of ProblemDetailActivity; inject() casts this to ProblemDetailActivity, which only
 * holds while ProblemDetailActivity extends this class.
 */
public abstract class Hilt_ProblemDetailActivity<T extends ViewDataBinding> extends BaseBindingActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Written once by componentManager(); volatile so an unlocked read that finds it non-null also
   * sees the fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Private lock for the double-checked creation, so outside code cannot hold it.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Makes inject() a no-op after its first call on this instance.
   */
  private boolean injected = false;

  public Hilt_ProblemDetailActivity(int layoutRes) {
    super(layoutRes);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The callback runs during the superclass onCreate, so fields are injected before a subclass's
    // onCreate code after its super call.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // The holder exists only under a Hilt-generated application; otherwise it stays null and
    // onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder has no creation extras yet, so it receives this activity's default ones.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // First check avoids the lock once the manager exists; the second, inside the lock, stops two
    // racing threads from creating two managers.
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
   * Creates a new component manager 
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Wraps the superclass factory so view models can be built from the activity component, with the
   * default factory as the fallback.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The component must implement ProblemDetailActivity_GeneratedInjector, or the cast throws
   * ClassCastException.
   */
  public void inject() {
    if (!injected) {
      // Set before the injector runs, so a failed injection is not attempted again.
      injected = true;
      ((ProblemDetailActivity_GeneratedInjector) generatedComponent()).injectProblemDetailActivity(UnsafeCasts.<ProblemDetailActivity>unsafeCast(this));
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
    // Null when the application is not a generated component manager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
