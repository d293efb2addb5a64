/*
 * Hilt base activity that injects its dependencies and ties Hilt's view model support into the
 * activity lifecycle. The constructor registers a context-available listener, so inject() runs
 * when the activity gets its context, ahead of the code that follows super.onCreate. inject() asks
 * the lazily created component manager for the activity component and hands itself to
 * SportActivity_GeneratedInjector. onCreate takes the SavedStateHandleHolder from that same
 * manager, and onDestroy clears it.
 */
package com.norvonor.sport.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SportActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
public Hilt_SportActivity() {
            // Registering in the constructor means the listener is in place before any context can
            // be attached.
            super();_initHiltInternal();
        }private void _initHiltInternal() {addOnContextAvailableListener(new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {inject();
                }
            });}

  /**
   * Volatile, so the unlocked null check in componentManager() sees a fully built manager
   * published by another thread. It stays null until the first call.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The outer check skips the lock once the manager is set, and the
    // inner check stops two threads that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Returns the default Hilt view model factory for the hosting activity or fragment. */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models come from this factory, and the activity's own default factory is passed in
    // as the fallback.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // The holder is set only when the application holds a Hilt component; otherwise it stays null,
    // which is why onDestroy checks for null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Creation extras are filled in only when the holder reports itself invalid, so a valid
      // holder keeps what it already has.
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

  /** @hide */
  public void inject() {
    // The flag limits inject() to one run, even if it is called again directly or by a subclass.
    if (!injected) {
      injected = true;
      ((SportActivity_GeneratedInjector) generatedComponent()).injectSportActivity(UnsafeCasts.<SportActivity>unsafeCast(this));
    }
  }
  private boolean injected = false;}
