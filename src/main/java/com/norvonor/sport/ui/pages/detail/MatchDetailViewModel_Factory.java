/*
 * Builds MatchDetailViewModel for Dagger from a single dispatcher provider. Each get call resolves
 * that provider and constructs the view model through newInstance. The create overloads accept
 * Dagger or javax.inject providers.
 */
package com.norvonor.sport.ui.pages.detail;

import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchDetailViewModel_Factory implements Factory<MatchDetailViewModel> {
  /**
   * Resolved on every get call, so its scoping decides whether view models share one dispatcher
   * provider.
   */
  public final Provider<CoroutinesDispatcherProvider> dispatcherProvider;

  public MatchDetailViewModel_Factory(Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MatchDetailViewModel get() {
    // Produces a new view model on every call instead of caching one.
    return newInstance(dispatcherProvider.get());
  }

  public static MatchDetailViewModel_Factory create(
      Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
    return new MatchDetailViewModel_Factory(dispatcherProvider);
  }

  public static MatchDetailViewModel_Factory create(
      javax.inject.Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
    // Adapts the javax.inject provider so both creation paths share one constructor.
    return new MatchDetailViewModel_Factory(Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Direct construction for callers that already hold a dispatcher provider.
   */
  public static MatchDetailViewModel newInstance(CoroutinesDispatcherProvider dispatcherProvider) {
    return new MatchDetailViewModel(dispatcherProvider);
  }
}
