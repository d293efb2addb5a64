/*
 * Builds EntertainmentViewModel instances for Dagger. The factory keeps a provider of
 * EntertainmentRepository; each get() call takes a repository from it and passes it to
 * newInstance, which invokes the constructor. Both create overloads return a new factory, the
 * javax one after adapting its provider into a Dagger provider.
 */
package com.mt.jxf.ui.main;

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
public final class EntertainmentViewModel_Factory implements Factory<EntertainmentViewModel> {
  private final Provider<EntertainmentRepository> repositoryProvider;

  public EntertainmentViewModel_Factory(Provider<EntertainmentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EntertainmentViewModel get() {
    // Each call yields a new view model; whether the repository instance is shared depends on the
    // provider.
    return newInstance(repositoryProvider.get());
  }

  public static EntertainmentViewModel_Factory create(
      Provider<EntertainmentRepository> repositoryProvider) {
    return new EntertainmentViewModel_Factory(repositoryProvider);
  }

  public static EntertainmentViewModel_Factory create(
      javax.inject.Provider<EntertainmentRepository> repositoryProvider) {
    // Adapts the javax provider so the factory only ever stores Dagger providers.
    return new EntertainmentViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static EntertainmentViewModel newInstance(EntertainmentRepository repository) {
    return new EntertainmentViewModel(repository);
  }
}
