/*
 * Creates SearchAndFilterViewModel for Dagger by taking a CoroutinesDispatcherProvider from its
 * provider on each get call and passing it to the constructor. The two create overloads accept
 * either Dagger or javax.inject providers; the javax.inject one is wrapped with
 * Providers.asDaggerProvider. newInstance builds the view model directly from a value already in
 * hand.
 */
package com.norvonor.sport.ui.pages.searchfilter;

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
public final class SearchAndFilterViewModel_Factory implements Factory<SearchAndFilterViewModel> {
  public final Provider<CoroutinesDispatcherProvider> dispatcherProvider;

  public SearchAndFilterViewModel_Factory(
      Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SearchAndFilterViewModel get() {
    // Builds a new view model on every call; this factory keeps no instance of its own.
    return newInstance(dispatcherProvider.get());
  }

  public static SearchAndFilterViewModel_Factory create(
      Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
    return new SearchAndFilterViewModel_Factory(dispatcherProvider);
  }

  public static SearchAndFilterViewModel_Factory create(
      javax.inject.Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
    return new SearchAndFilterViewModel_Factory(Providers.asDaggerProvider(dispatcherProvider));
  }

  public static SearchAndFilterViewModel newInstance(CoroutinesDispatcherProvider dispatcherProvider) {
    return new SearchAndFilterViewModel(dispatcherProvider);
  }
}
