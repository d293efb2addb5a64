/*
 * Implements MatchAnalysisViewModel.AssistedFactory by passing the caller's request, page flag and
 * fixture id straight to a MatchAnalysisViewModel_Factory, which builds the view model.
 * createProvider and createDaggerProvider wrap one such implementation in an InstanceFactory, one
 * for each provider type.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis;

import com.welvarix.sport.sdk.core.network.entities.INanoDataSourcesRequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class MatchAnalysisViewModel_AssistedFactory_Impl implements MatchAnalysisViewModel.AssistedFactory {
  public final MatchAnalysisViewModel_Factory delegateFactory;

  public MatchAnalysisViewModel_AssistedFactory_Impl(MatchAnalysisViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MatchAnalysisViewModel create(INanoDataSourcesRequest req, boolean page,
      long fixtureId) {
    // Nothing is cached, so each call returns a newly constructed view model.
    return delegateFactory.createViewModel(req, page, fixtureId);
  }

  public static Provider<MatchAnalysisViewModel.AssistedFactory> createProvider(
      MatchAnalysisViewModel_Factory delegateFactory) {
    // The returned provider gives back this same implementation object on every get.
    return InstanceFactory.create(new MatchAnalysisViewModel_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<MatchAnalysisViewModel.AssistedFactory> createDaggerProvider(
      MatchAnalysisViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MatchAnalysisViewModel_AssistedFactory_Impl(delegateFactory));
  }
}
