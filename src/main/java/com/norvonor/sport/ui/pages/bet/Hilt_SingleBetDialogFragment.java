/*
 * Gives SingleBetDialogFragment, a bottom sheet dialog, its Hilt wiring. Each attach lets
 * super.onAttach finish, wraps the host context once, and then injects the fragment's fields
 * through the fragment component. The component manager is created on first use under
 * double-checked locking and is shared by generatedComponent and inject. The context and layout
 * inflater it hands out are wrappers that reach the same component. The default view model factory
 * is wrapped so that the fragment component can serve Hilt view models.
 */
package com.norvonor.sport.ui.pages.bet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.norvonor.runtime.base.dialog.BaseBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for SingleBetDialogFragment that injects its members from the fragment component once it is attached,
 * gives it a context and layout inflater that reach that component, and supplies view model
 * factories backed by it.
 */
public abstract class Hilt_SingleBetDialogFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach only; every later getContext or attach returns this same wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Captured alongside the wrapper, from the attach-time context, and checked by getContext while
   * detached.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the unlocked read in componentManager never observes a half-constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject: both onAttach overloads call it, and only the first call injects.
   */
  private boolean injected = false;

  public Hilt_SingleBetDialogFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // The superclass must attach first, because the wrapper is built from super.getContext().
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment re-attached to another activity would keep the old component.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // A repeat call after the other overload has already injected falls through without work.
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Null while detached, unless the app turned the fix off.
    if (super.getContext() == null && !disableGetContextFix) {
      // Example: after onDetach super.getContext() is null, and with the fix enabled the caller
      // gets null rather than the old wrapper.
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps whatever inflater the superclass produced, so inflated views see the fragment
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Fast path: once the manager exists no lock is taken. The inner re-check ensures that only
    // one manager is ever assigned.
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
   * Invoked only from inside the locked block, so at most once per fragment instance; subclasses
   * may override it.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // The component comes from the lazily built manager, so the first call here also creates that
    // manager.
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // The flag is raised before injecting, so injection is not attempted again on a later
      // attach, even after a failure.
      injected = true;
      ((SingleBetDialogFragment_GeneratedInjector) this.generatedComponent()).injectSingleBetDialogFragment(UnsafeCasts.<SingleBetDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory, which stays in use for view models that are not built through
    // Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
