/*
 * Dagger factory that builds HomeViewModel from a SavedStateHandle provider. get() asks the
 * provider for a handle on each call and passes it to newInstance, which calls the constructor
 * directly. The two create overloads accept either a Dagger provider or a javax.inject provider.
 * The javax.inject provider is wrapped by Providers.asDaggerProvider, so both end up in the same
 * field.
 */
package com.norvonor.sport.ui.pages.home;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  public final Provider<SavedStateHandle> handleProvider;

  public HomeViewModel_Factory(Provider<SavedStateHandle> handleProvider) {
    this.handleProvider = handleProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance(handleProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<SavedStateHandle> handleProvider) {
    return new HomeViewModel_Factory(handleProvider);
  }

  public static HomeViewModel_Factory create(javax.inject.Provider<SavedStateHandle> handleProvider) {
    return new HomeViewModel_Factory(Providers.asDaggerProvider(handleProvider));
  }

  public static HomeViewModel newInstance(SavedStateHandle handle) {
    return new HomeViewModel(handle);
  }
}
