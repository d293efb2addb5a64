/*
 * Builds RedListPushBetOptionsViewModel objects from an IExpertRecommendationsRequest. The factory
 * has no dependencies, so one lazily created instance is shared through InstanceHolder.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.test;

import com.welvarix.sport.sdk.core.network.entities.IExpertRecommendationsRequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RedListPushBetOptionsViewModel_Factory {
  public static final class InstanceHolder {
    /**
     * INSTANCE is created when getInstance first touches InstanceHolder, and JVM class
     * initialization makes that thread-safe.
     */
    public static final RedListPushBetOptionsViewModel_Factory INSTANCE = new RedListPushBetOptionsViewModel_Factory();

    private InstanceHolder() {}
  }

  public static RedListPushBetOptionsViewModel_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static RedListPushBetOptionsViewModel newInstance(IExpertRecommendationsRequest args) {
    return new RedListPushBetOptionsViewModel(args);
  }

  public RedListPushBetOptionsViewModel createViewModel(IExpertRecommendationsRequest args) {
    // Each call builds a new view model by going through the static newInstance.
    return newInstance(args);
  }
}
