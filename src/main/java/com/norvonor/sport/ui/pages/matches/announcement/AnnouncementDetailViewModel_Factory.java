/*
 * Builds AnnouncementDetailViewModel instances from a provider of coroutine dispatcher providers.
 * get() draws a value from the provider on every call and passes it to newInstance, so each call
 * yields a new view model. create and createFromJavaxProvider build the factory, the latter
 * adapting a javax.inject provider.
 */
package com.norvonor.sport.ui.pages.matches.announcement;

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
public final class AnnouncementDetailViewModel_Factory implements Factory<AnnouncementDetailViewModel> {
  public final Provider<CoroutinesDispatcherProvider> dispatcherProvider;

  public AnnouncementDetailViewModel_Factory(
      Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AnnouncementDetailViewModel get() {
    return newInstance(dispatcherProvider.get());
  }

  public static AnnouncementDetailViewModel_Factory create(
      Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
    return new AnnouncementDetailViewModel_Factory(dispatcherProvider);
  }

  public static AnnouncementDetailViewModel_Factory createFromJavaxProvider(
      javax.inject.Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
    // Adapts the javax.inject provider so that both kinds reach the same constructor.
    return new AnnouncementDetailViewModel_Factory(Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Static, so the view model can be built from a ready dispatcher provider without a factory.
   */
  public static AnnouncementDetailViewModel newInstance(
      CoroutinesDispatcherProvider dispatcherProvider) {
    return new AnnouncementDetailViewModel(dispatcherProvider);
  }
}
