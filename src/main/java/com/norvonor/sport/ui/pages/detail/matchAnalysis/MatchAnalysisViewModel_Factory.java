/*
 * Builds MatchAnalysisViewModel instances. create returns one shared factory held in
 * InstanceHolder, and createViewModel forwards to the static newInstance, which calls the
 * constructor with the given request, page flag and fixture id.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis;

import com.welvarix.sport.sdk.core.network.entities.INanoDataSourcesRequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchAnalysisViewModel_Factory {
  public static final class InstanceHolder {
    /**
     * Initialised on first access to InstanceHolder, giving a single, lazily made factory.
     */
    public static final MatchAnalysisViewModel_Factory INSTANCE = new MatchAnalysisViewModel_Factory();

    private InstanceHolder() {
    }
  }

  public static MatchAnalysisViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MatchAnalysisViewModel newInstance(INanoDataSourcesRequest req, boolean page,
      long fixtureId) {
    return new MatchAnalysisViewModel(req, page, fixtureId);
  }

  public MatchAnalysisViewModel createViewModel(INanoDataSourcesRequest req, boolean page,
      long fixtureId) {
    return newInstance(req, page, fixtureId);
  }
}
