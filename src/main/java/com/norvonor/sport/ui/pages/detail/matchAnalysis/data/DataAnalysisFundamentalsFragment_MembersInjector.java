/*
 * Sets the injected MatchAnalysisViewModel.AssistedFactory field on a
 * DataAnalysisFundamentalsFragment. A provider is captured at construction. Each injectMembers
 * call pulls one factory from it and passes it to the static injectDataAnalysislViewModelFactory,
 * which writes the field. The two create overloads differ only in whether they take a Dagger or a
 * javax.inject provider.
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
public final class DataAnalysisFundamentalsFragment_MembersInjector implements MembersInjector<DataAnalysisFundamentalsFragment> {
  private final Provider<MatchAnalysisViewModel.AssistedFactory> dataAnalysislViewModelFactoryProvider;

  public DataAnalysisFundamentalsFragment_MembersInjector(
      Provider<MatchAnalysisViewModel.AssistedFactory> dataAnalysislViewModelFactoryProvider) {
    this.dataAnalysislViewModelFactoryProvider = dataAnalysislViewModelFactoryProvider;
  }

  public static MembersInjector<DataAnalysisFundamentalsFragment> create(
      Provider<MatchAnalysisViewModel.AssistedFactory> dataAnalysislViewModelFactoryProvider) {
    return new DataAnalysisFundamentalsFragment_MembersInjector(dataAnalysislViewModelFactoryProvider);
  }

  public static MembersInjector<DataAnalysisFundamentalsFragment> create(
      javax.inject.Provider<MatchAnalysisViewModel.AssistedFactory> dataAnalysislViewModelFactoryProvider) {
    // Adapts the javax.inject provider to Dagger's Provider type, so both overloads reach the same
    // constructor.
    return new DataAnalysisFundamentalsFragment_MembersInjector(Providers.asDaggerProvider(dataAnalysislViewModelFactoryProvider));
  }

  @Override
  public void injectMembers(DataAnalysisFundamentalsFragment instance) {
    // get runs once per injection. Whether fragments share a factory depends on the provider; an
    // InstanceFactory returns the same one each time.
    injectDataAnalysislViewModelFactory(instance, dataAnalysislViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisFundamentalsFragment.dataAnalysislViewModelFactory")
  public static void injectDataAnalysislViewModelFactory(
      DataAnalysisFundamentalsFragment instance,
      MatchAnalysisViewModel.AssistedFactory dataAnalysislViewModelFactory) {
    // This writes the field directly, so it must be visible from this package. A second injection
    // overwrites it.
    instance.dataAnalysislViewModelFactory = dataAnalysislViewModelFactory;
  }
}
