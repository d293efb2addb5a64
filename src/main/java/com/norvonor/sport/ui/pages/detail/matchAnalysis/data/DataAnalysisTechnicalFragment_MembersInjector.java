/*
 * Sets the injected MatchAnalysisViewModel.AssistedFactory field on a
 * DataAnalysisTechnicalFragment. The constructor stores a provider. Each injectMembers call takes
 * one factory from it and hands it to the static injectDataAnalysislViewModelFactory, which writes
 * the field. The create overloads differ only in taking a Dagger or a javax.inject provider.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.data;

import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DataAnalysisTechnicalFragment_MembersInjector implements MembersInjector<DataAnalysisTechnicalFragment> {
  private final Provider<MatchAnalysisViewModel.AssistedFactory> dataAnalysislViewModelFactoryProvider;

  public DataAnalysisTechnicalFragment_MembersInjector(
      Provider<MatchAnalysisViewModel.AssistedFactory> dataAnalysislViewModelFactoryProvider) {
    this.dataAnalysislViewModelFactoryProvider = dataAnalysislViewModelFactoryProvider;
  }

  public static MembersInjector<DataAnalysisTechnicalFragment> create(
      Provider<MatchAnalysisViewModel.AssistedFactory> dataAnalysislViewModelFactoryProvider) {
    return new DataAnalysisTechnicalFragment_MembersInjector(dataAnalysislViewModelFactoryProvider);
  }

  public static MembersInjector<DataAnalysisTechnicalFragment> create(
      javax.inject.Provider<MatchAnalysisViewModel.AssistedFactory> dataAnalysislViewModelFactoryProvider) {
    // Converts the javax.inject provider with Providers.asDaggerProvider, so both overloads use
    // one constructor.
    return new DataAnalysisTechnicalFragment_MembersInjector(Providers.asDaggerProvider(dataAnalysislViewModelFactoryProvider));
  }

  @Override
  public void injectMembers(DataAnalysisTechnicalFragment instance) {
    // Calls get once per injection. An InstanceFactory-backed provider hands every fragment the
    // same factory object.
    injectDataAnalysislViewModelFactory(instance, dataAnalysislViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisTechnicalFragment.dataAnalysislViewModelFactory")
  public static void injectDataAnalysislViewModelFactory(
      DataAnalysisTechnicalFragment instance,
      MatchAnalysisViewModel.AssistedFactory dataAnalysislViewModelFactory) {
    // This is a plain field assignment, so the field can't be private to the fragment. Injecting
    // again overwrites the earlier factory.
    instance.dataAnalysislViewModelFactory = dataAnalysislViewModelFactory;
  }
}
