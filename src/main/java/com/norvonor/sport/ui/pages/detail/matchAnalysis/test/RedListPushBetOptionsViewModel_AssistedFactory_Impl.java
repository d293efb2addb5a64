/*
 * Implements RedListPushBetOptionsViewModel.AssistedFactory by passing each createViewModel call
 * to a RedListPushBetOptionsViewModel_Factory. Its static methods wrap one instance of this
 * implementation as either a javax provider or a Dagger provider.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.test;

import com.welvarix.sport.sdk.core.network.entities.IExpertRecommendationsRequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class RedListPushBetOptionsViewModel_AssistedFactory_Impl implements RedListPushBetOptionsViewModel.AssistedFactory {
  public final RedListPushBetOptionsViewModel_Factory delegateFactory;

  public RedListPushBetOptionsViewModel_AssistedFactory_Impl(
      RedListPushBetOptionsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RedListPushBetOptionsViewModel createViewModel(IExpertRecommendationsRequest request) {
    // The request is the assisted argument and is passed through unchanged. Each call yields a new
    // view model, because the delegate builds one every time.
    return delegateFactory.createViewModel(request);
  }

  public static Provider<RedListPushBetOptionsViewModel.AssistedFactory> create(
      RedListPushBetOptionsViewModel_Factory delegateFactory) {
    // InstanceFactory returns this same object on every get of the provider.
    return InstanceFactory.create(new RedListPushBetOptionsViewModel_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<RedListPushBetOptionsViewModel.AssistedFactory> createDaggerProvider(
      RedListPushBetOptionsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RedListPushBetOptionsViewModel_AssistedFactory_Impl(delegateFactory));
  }
}
