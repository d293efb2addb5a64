/*
 * Builds SlotMachineSearchViewModel instances for Dagger. Each get call pulls an
 * EntertainmentRepository from the stored provider and passes it to the view model constructor.
 * Both create overloads end in the same constructor: one takes Dagger's own Provider, and the
 * other wraps a javax.inject.Provider with Providers.asDaggerProvider first.
 */
package com.mt.jxf.ui.entertainment.lhj;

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
public final class SlotMachineSearchViewModel_Factory implements Factory<SlotMachineSearchViewModel> {
  /**
   * The factory keeps this provider and queries it again on every get, so whether view models
   * share a repository depends on how the provider is scoped.
   */
  private final Provider<EntertainmentRepository> repositoryProvider;

  public SlotMachineSearchViewModel_Factory(Provider<EntertainmentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SlotMachineSearchViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SlotMachineSearchViewModel_Factory create(
      Provider<EntertainmentRepository> repositoryProvider) {
    return new SlotMachineSearchViewModel_Factory(repositoryProvider);
  }

  public static SlotMachineSearchViewModel_Factory create(
      javax.inject.Provider<EntertainmentRepository> repositoryProvider) {
    return new SlotMachineSearchViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  /**
   * Lets callers that already hold a repository build the view model directly, without going
   * through a provider.
   */
  public static SlotMachineSearchViewModel newInstance(EntertainmentRepository repository) {
    return new SlotMachineSearchViewModel(repository);
  }
}
