/*
 * Adds Hilt wiring to a data-binding fragment that BettingSlipFragment builds on, with T as the
 * binding type passed through to BindingFragment. An attach calls super.onAttach, checks that the
 * fragment is not being moved to a different activity, wraps the host context once, and then
 * injects fields through the fragment component. That component is reached through a component
 * manager created lazily under a lock. getContext and onGetLayoutInflater return wrappers that
 * carry the component. The default view model factory is routed through the component as well.
 */
package com.norvonor.sport.ui.pages.bettingslip;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.components.bindables.BindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for BettingSlipFragment that injects its members when it is attached, through the fragment component
 * of its Hilt activity, and supplies view model factories backed by that component.
 */
public abstract class Hilt_BettingSlipFragment<T extends ViewDataBinding> extends BindingFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Created once, on the first attach, and returned by getContext for as long as the fragment is
   * attached.
   */
  private ContextWrapper componentContext;

  /**
   * Taken from the attach-time context together with the wrapper; it decides whether getContext
   * may return the wrapper while detached.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the unlocked first check in componentManager is sound.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops a second injection when both onAttach overloads run for the same attach.
   */
  private boolean injected = false;

  /**
   * The layout id goes to BindingFragment unchanged; the package-private constructor keeps
   * subclasses in this package.
   */
  Hilt_BettingSlipFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Runs before the wrapper is built, since the wrapper needs super.getContext() to be set.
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
    // Passes on a first attach, when no wrapper exists yet, or when the kept wrapper leads back to
    // this same activity; any other activity makes it throw.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The wrapper hands the fragment component to views inflated with this context.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment has no context, unless the fix is disabled by the application.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Builds the wrapper lazily if getContext is called before any attach has created it.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is made around each inflater the superclass returns.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer test avoids the lock after creation, and the inner one
    // stops racing threads from building two managers.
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
   * Only called under the lock in componentManager, hence at most once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Raised before the injector runs, so a failed injection is not retried on a later attach.
      injected = true;
      ((BettingSlipFragment_GeneratedInjector) generatedComponent()).injectBettingSlipFragment(UnsafeCasts.<BettingSlipFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models come from the fragment component, and the inherited factory handles the
    // others.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
