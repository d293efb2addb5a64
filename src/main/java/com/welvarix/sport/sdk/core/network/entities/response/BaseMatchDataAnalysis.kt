package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

/**
 * Base of the match-analysis answers of the app server; [analysisType] tells which analysis the
 * answer belongs to (1 event status, 2 data analysis, 3 lineup, 4 odds).
 */
abstract class BaseMatchDataAnalysis(val analysisType: Int) : Serializable
