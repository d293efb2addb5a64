/*
 * Supplies OddsAnalysisFragment with its dataAnalysislViewModelFactory. A provider of
 * MatchAnalysisViewModel.AssistedFactory is stored at construction, through create or
 * createJavaxProvider. injectMembers resolves it and passes the result to the static setter, which
 * assigns the fragment's field.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.odds;

import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OddsAnalysisFragment_MembersInjector implements MembersInjector<OddsAnalysisFragment> {
  /**
   * Final and public, it holds the binding that yields a factory for each injection.
   */
  public final Provider<MatchAnalysisViewModel.AssistedFactory> assistedFactoryProvider;

  public OddsAnalysisFragment_MembersInjector(
      Provider<MatchAnalysisViewModel.AssistedFactory> assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  public static MembersInjector<OddsAnalysisFragment> create(
      Provider<MatchAnalysisViewModel.AssistedFactory> assistedFactoryProvider) {
    return new OddsAnalysisFragment_MembersInjector(assistedFactoryProvider);
  }

  public static MembersInjector<OddsAnalysisFragment> createJavaxProvider(
      javax.inject.Provider<MatchAnalysisViewModel.AssistedFactory> assistedFactoryProvider) {
    // Providers.asDaggerProvider adapts the javax interface to the Dagger one that the constructor
    // accepts.
    return new OddsAnalysisFragment_MembersInjector(Providers.asDaggerProvider(assistedFactoryProvider));
  }

  @Override
  public void injectMembers(OddsAnalysisFragment instance) {
    injectDataAnalysislViewModelFactory(instance, assistedFactoryProvider.get());
  }

  @InjectedFieldSignature("com.norvonor.sport.ui.pages.detail.matchAnalysis.odds.OddsAnalysisFragment.dataAnalysislViewModelFactory")
  public static void injectDataAnalysislViewModelFactory(OddsAnalysisFragment instance,
      MatchAnalysisViewModel.AssistedFactory dataAnalysislViewModelFactory) {
    // There is no null check, so whatever the provider returned, null included, is assigned as it
    // is.
    instance.dataAnalysislViewModelFactory = dataAnalysislViewModelFactory;
  }
}
