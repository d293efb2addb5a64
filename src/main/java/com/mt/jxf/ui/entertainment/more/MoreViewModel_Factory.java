/*
 * Builds MoreViewModel instances for Dagger. Each get call fetches an EntertainmentRepository from
 * the stored provider and passes it to the constructor. One create overload takes Dagger's
 * Provider; the other wraps a javax.inject.Provider with Providers.asDaggerProvider, so both store
 * the same provider type.
 */
package com.mt.jxf.ui.entertainment.more;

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
public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  /**
   * The factory queries this provider on every get, so the provider's scope decides whether view
   * models share a repository.
   */
  private final Provider<EntertainmentRepository> repositoryProvider;

  public MoreViewModel_Factory(Provider<EntertainmentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MoreViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static MoreViewModel_Factory create(
      Provider<EntertainmentRepository> repositoryProvider) {
    return new MoreViewModel_Factory(repositoryProvider);
  }

  public static MoreViewModel_Factory create(
      javax.inject.Provider<EntertainmentRepository> repositoryProvider) {
    return new MoreViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  /**
   * Lets callers that already hold a repository skip the provider and build the view model
   * directly.
   */
  public static MoreViewModel newInstance(EntertainmentRepository repository) {
    return new MoreViewModel(repository);
  }
}
