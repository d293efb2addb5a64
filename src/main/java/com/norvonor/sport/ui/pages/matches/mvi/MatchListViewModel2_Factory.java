/*
 * Builds MatchListViewModel2 objects for Dagger by taking a SavedStateHandle and a
 * QYServiceLocator from two providers on each get call and passing them to the view model
 * constructor. The two create overloads accept either Dagger or javax.inject providers and wrap
 * the javax.inject ones. newInstance lets a caller that already holds both values skip the
 * providers.
 */
package com.norvonor.sport.ui.pages.matches.mvi;

import androidx.lifecycle.SavedStateHandle;

import com.norvonor.runtime.components.network.QYServiceLocator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchListViewModel2_Factory implements Factory<MatchListViewModel2> {
  /**
   * This provider is queried on every get call, so each view model receives whatever handle it
   * yields at that moment.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<QYServiceLocator> serviceLocatorProvider;

  public MatchListViewModel2_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QYServiceLocator> serviceLocatorProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.serviceLocatorProvider = serviceLocatorProvider;
  }

  @Override
  public MatchListViewModel2 get() {
    // Arguments go in constructor order: the handle first, then the service locator.
    return newInstance(savedStateHandleProvider.get(), serviceLocatorProvider.get());
  }

  public static MatchListViewModel2_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QYServiceLocator> serviceLocatorProvider) {
    return new MatchListViewModel2_Factory(savedStateHandleProvider, serviceLocatorProvider);
  }

  public static MatchListViewModel2_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<QYServiceLocator> serviceLocatorProvider) {
    // Wraps javax.inject providers with Providers.asDaggerProvider so both entry points share the
    // one constructor.
    return new MatchListViewModel2_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(serviceLocatorProvider));
  }

  public static MatchListViewModel2 newInstance(SavedStateHandle savedStateHandle,
      QYServiceLocator serviceLocator) {
    return new MatchListViewModel2(savedStateHandle, serviceLocator);
  }
}
