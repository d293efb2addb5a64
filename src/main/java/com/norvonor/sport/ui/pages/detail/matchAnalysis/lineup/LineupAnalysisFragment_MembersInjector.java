/*
 * Sets LineupAnalysisFragment's dataAnalysislViewModelFactory from a provider of
 * MatchAnalysisViewModel.AssistedFactory. The injector holds the provider, and injectMembers reads
 * one factory from it for each fragment. The public static setter then stores that factory on the
 * fragment.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup;

import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LineupAnalysisFragment_MembersInjector implements MembersInjector<LineupAnalysisFragment> {
  /**
   * Set once in the constructor and read on every injectMembers call.
   */
  public final Provider<MatchAnalysisViewModel.AssistedFactory> assistedFactoryProvider;

  public LineupAnalysisFragment_MembersInjector(
      Provider<MatchAnalysisViewModel.AssistedFactory> assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  public static MembersInjector<LineupAnalysisFragment> create(
      Provider<MatchAnalysisViewModel.AssistedFactory> assistedFactoryProvider) {
    return new LineupAnalysisFragment_MembersInjector(assistedFactoryProvider);
  }

  public static MembersInjector<LineupAnalysisFragment> createJavaxProvider(
      javax.inject.Provider<MatchAnalysisViewModel.AssistedFactory> assistedFactoryProvider) {
    // Adapts a javax provider into a Dagger Provider so that the single constructor serves both
    // create paths.
    return new LineupAnalysisFragment_MembersInjector(Providers.asDaggerProvider(assistedFactoryProvider));
  }

  @Override
  public void injectMembers(LineupAnalysisFragment instance) {
    // Calling get here, and not at construction, delays getting the factory until a fragment is
    // injected.
    injectDataAnalysislViewModelFactory(instance, assistedFactoryProvider.get());
  }

  @InjectedFieldSignature("com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup.LineupAnalysisFragment.dataAnalysislViewModelFactory")
  public static void injectDataAnalysislViewModelFactory(LineupAnalysisFragment instance,
      MatchAnalysisViewModel.AssistedFactory dataAnalysislViewModelFactory) {
    instance.dataAnalysislViewModelFactory = dataAnalysislViewModelFactory;
  }
}
