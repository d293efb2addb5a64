/*
 * Builds SplashViewModel objects from an AppRepository provider. Each get() asks the provider for
 * a repository and passes it to newInstance, so a new ViewModel results on every call.
 */
package com.mt.jxf.ui.splash;

import com.mt.jxf.data.model.app.AppRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  public SplashViewModel_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<AppRepository> repositoryProvider) {
    return new SplashViewModel_Factory(repositoryProvider);
  }

  public static SplashViewModel_Factory create(
      javax.inject.Provider<AppRepository> repositoryProvider) {
    // Wraps a javax.inject provider as a Dagger provider, so that either provider type can create
    // this factory.
    return new SplashViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  /**
   * Builds directly from a repository that is already in hand, skipping any provider.
   */
  public static SplashViewModel newInstance(AppRepository repository) {
    return new SplashViewModel(repository);
  }
}
