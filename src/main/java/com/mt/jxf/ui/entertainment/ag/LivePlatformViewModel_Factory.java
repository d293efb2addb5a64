/*
 * Dagger factory that builds LivePlatformViewModel from an EntertainmentRepository provider: get
 * asks the provider for a repository and passes it to newInstance. The two create overloads take
 * either a Dagger provider or a javax.inject provider, and the latter is wrapped by
 * Providers.asDaggerProvider first, so both paths end in the same constructor.
 */
package com.mt.jxf.ui.entertainment.ag;

import com.mt.jxf.data.model.entertainment.EntertainmentRepository;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LivePlatformViewModel_Factory implements Factory<LivePlatformViewModel> {
  private final Provider<EntertainmentRepository> repositoryProvider;

  public LivePlatformViewModel_Factory(Provider<EntertainmentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LivePlatformViewModel get() {
    // No caching happens here: each call builds a new view model, and the repository's lifetime is
    // whatever its provider supplies.
    return newInstance(repositoryProvider.get());
  }

  public static LivePlatformViewModel_Factory create(
      Provider<EntertainmentRepository> repositoryProvider) {
    return new LivePlatformViewModel_Factory(repositoryProvider);
  }

  public static LivePlatformViewModel_Factory create(
      javax.inject.Provider<EntertainmentRepository> repositoryProvider) {
    return new LivePlatformViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static LivePlatformViewModel newInstance(EntertainmentRepository repository) {
    return new LivePlatformViewModel(repository);
  }
}
