/*
 * Fills IntelligenceAnalysisFragment's dataAnalysislViewModelFactory field with a
 * MatchAnalysisViewModel.AssistedFactory taken from a Dagger provider. The static factory methods
 * build the injector from either a Dagger provider or a javax provider. injectMembers pulls one
 * factory per call, and the static setter writes it straight into the field.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.intelligence;

import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class IntelligenceAnalysisFragment_MembersInjector implements MembersInjector<IntelligenceAnalysisFragment> {
  /**
   * This is queried once on each injectMembers call, and the binding behind it decides whether
   * each call gets a new factory or a shared one.
   */
  public final Provider<MatchAnalysisViewModel.AssistedFactory> assistedFactoryProvider;

  public IntelligenceAnalysisFragment_MembersInjector(
      Provider<MatchAnalysisViewModel.AssistedFactory> assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  public static MembersInjector<IntelligenceAnalysisFragment> create(
      Provider<MatchAnalysisViewModel.AssistedFactory> assistedFactoryProvider) {
    return new IntelligenceAnalysisFragment_MembersInjector(assistedFactoryProvider);
  }

  public static MembersInjector<IntelligenceAnalysisFragment> createJavaxProvider(
      javax.inject.Provider<MatchAnalysisViewModel.AssistedFactory> assistedFactoryProvider) {
    // Wraps the javax provider so that both entry paths store the same Dagger Provider type.
    return new IntelligenceAnalysisFragment_MembersInjector(Providers.asDaggerProvider(assistedFactoryProvider));
  }

  @Override
  public void injectMembers(IntelligenceAnalysisFragment instance) {
    injectDataAnalysislViewModelFactory(instance, assistedFactoryProvider.get());
  }

  @InjectedFieldSignature("com.norvonor.sport.ui.pages.detail.matchAnalysis.intelligence.IntelligenceAnalysisFragment.dataAnalysislViewModelFactory")
  public static void injectDataAnalysislViewModelFactory(IntelligenceAnalysisFragment instance,
      MatchAnalysisViewModel.AssistedFactory dataAnalysislViewModelFactory) {
    // Assigns the field directly, so the field must be visible from this package.
    instance.dataAnalysislViewModelFactory = dataAnalysislViewModelFactory;
  }
}
