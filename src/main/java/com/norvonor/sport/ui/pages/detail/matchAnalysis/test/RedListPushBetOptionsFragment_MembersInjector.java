/*
 * Fills RedListPushBetOptionsFragment's viewModelFactory field with a
 * RedListPushBetOptionsViewModel.AssistedFactory. At construction it stores a Dagger provider of
 * that factory, either given directly or adapted from a javax provider. injectMembers fetches one
 * factory and passes it to the static injectViewModelFactory, which assigns the field.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.test;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RedListPushBetOptionsFragment_MembersInjector implements MembersInjector<RedListPushBetOptionsFragment> {
  /**
   * Read on every injectMembers call, and never reassigned because it is final.
   */
  public final Provider<RedListPushBetOptionsViewModel.AssistedFactory> assistedFactoryProvider;

  public RedListPushBetOptionsFragment_MembersInjector(
      Provider<RedListPushBetOptionsViewModel.AssistedFactory> assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  public static MembersInjector<RedListPushBetOptionsFragment> create(
      Provider<RedListPushBetOptionsViewModel.AssistedFactory> assistedFactoryProvider) {
    return new RedListPushBetOptionsFragment_MembersInjector(assistedFactoryProvider);
  }

  public static MembersInjector<RedListPushBetOptionsFragment> createJavaxProvider(
      javax.inject.Provider<RedListPushBetOptionsViewModel.AssistedFactory> assistedFactoryProvider) {
    // Adapts a javax provider into the Dagger Provider type, for example the one returned by
    // RedListPushBetOptionsViewModel_AssistedFactory_Impl.create.
    return new RedListPushBetOptionsFragment_MembersInjector(Providers.asDaggerProvider(assistedFactoryProvider));
  }

  @Override
  public void injectMembers(RedListPushBetOptionsFragment instance) {
    injectViewModelFactory(instance, assistedFactoryProvider.get());
  }

  @InjectedFieldSignature("com.norvonor.sport.ui.pages.detail.matchAnalysis.test.RedListPushBetOptionsFragment.viewModelFactory")
  public static void injectViewModelFactory(RedListPushBetOptionsFragment instance,
      RedListPushBetOptionsViewModel.AssistedFactory viewModelFactory) {
    // Assigns the field directly, so the fragment's field must be visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
