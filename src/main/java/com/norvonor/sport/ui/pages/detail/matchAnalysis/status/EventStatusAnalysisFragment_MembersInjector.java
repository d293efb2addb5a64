/*
 * Injects EventStatusAnalysisFragment's dataAnalysislViewModelFactory field. The injector keeps a
 * Dagger provider of MatchAnalysisViewModel.AssistedFactory, built by create or, from a javax
 * provider, by createJavaxProvider. injectMembers asks the provider for a factory and hands it to
 * the static setter, which assigns the field directly.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.status;

import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EventStatusAnalysisFragment_MembersInjector implements MembersInjector<EventStatusAnalysisFragment> {
  /**
   * One provider serves every fragment that this injector handles.
   */
  public final Provider<MatchAnalysisViewModel.AssistedFactory> assistedFactoryProvider;

  public EventStatusAnalysisFragment_MembersInjector(
      Provider<MatchAnalysisViewModel.AssistedFactory> assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  public static MembersInjector<EventStatusAnalysisFragment> create(
      Provider<MatchAnalysisViewModel.AssistedFactory> assistedFactoryProvider) {
    return new EventStatusAnalysisFragment_MembersInjector(assistedFactoryProvider);
  }

  public static MembersInjector<EventStatusAnalysisFragment> createJavaxProvider(
      javax.inject.Provider<MatchAnalysisViewModel.AssistedFactory> assistedFactoryProvider) {
    return new EventStatusAnalysisFragment_MembersInjector(Providers.asDaggerProvider(assistedFactoryProvider));
  }

  @Override
  public void injectMembers(EventStatusAnalysisFragment instance) {
    // The factory is fetched on each call, so injecting two fragments calls get twice.
    injectDataAnalysislViewModelFactory(instance, assistedFactoryProvider.get());
  }

  /**
   * Records the fully qualified name of the field that this setter assigns.
   */
  @InjectedFieldSignature("com.norvonor.sport.ui.pages.detail.matchAnalysis.status.EventStatusAnalysisFragment.dataAnalysislViewModelFactory")
  public static void injectDataAnalysislViewModelFactory(EventStatusAnalysisFragment instance,
      MatchAnalysisViewModel.AssistedFactory dataAnalysislViewModelFactory) {
    // The fragment's field keeps its default value until this assignment runs.
    instance.dataAnalysislViewModelFactory = dataAnalysislViewModelFactory;
  }
}
