/*
 * Builds the coach and formation section of the match analysis screen from at most two
 * TechnicalResponse items and the team names and logos in the request. Its rows form a flat list:
 * a title bar, then for each team a sub-title bar followed by either a coach row or a no-data bar.
 * Index 0 fills the home section and index 1 the away section, so list order must match that. Java
 * callers see these functions under the class name TechnicalResponseKT.
 */
@file:JvmMultifileClass
@file:JvmName("TechnicalResponseKT")

package com.welvarix.sport.sdk.core.network.entities.response

import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis

/**
 * @param request 主客队名及logo图
 */
fun List<TechnicalResponse>?.toUiModel(request: NanoDataSourcesRequest.DataAnalysisRequest.Technical) =
    DataAnalysis().apply {
        // The order of the add calls is the display order, so home rows must stay before away
        // rows.
        technical = arrayListOf<DataAnalysis.Technical>().apply {
            add(DataAnalysis.Technical.createTitleBar())
            // With a null or empty list, both teams still get their sub-title bar, followed by a
            // no-data bar.
            if (this@toUiModel.isNullOrEmpty()) {
                add(
                    DataAnalysis.Technical.createSubTitleBar(
                        request.homeTeamName,
                        request.homeTeamLogo
                    )
                )

                //主队
                add(DataAnalysis.Technical.createNoMoreDataBar())

                add(
                    DataAnalysis.Technical.createSubTitleBar(
                        request.awayTeamName,
                        request.awayTeamLogo
                    )
                )

                //客队
                add(DataAnalysis.Technical.createNoMoreDataBar())
            } else {
                add(DataAnalysis.Technical.createSubTitleBar(request.homeTeamName, request.homeTeamLogo))

                // A missing element falls through to the no-data bar. For example, a one-element
                // list with a named coach gives the home team a coach row and the away team a
                // no-data bar.
                this@toUiModel.getOrNull(0)?.let { awayFormation ->
                    if (award(awayFormation)) {
                        // An age of 0 is shown as "--", and so is a null preferred formation. A
                        // null logo is passed on unchanged.
                        DataAnalysis.Technical.Coach(
                            awayFormation.name ?: return@let,
                            (
                                    if (awayFormation.age == 0) "--"
                                    else awayFormation.age.toString()
                                    ),
                            awayFormation.logo,
                            awayFormation.preferred_formation ?: "--"
                        ).run {
                            add(
                                DataAnalysis.Technical(
                                    teamName = request.homeTeamName,
                                    teamLogo = request.homeTeamLogo,
                                    coach = this
                                )
                            )
                        }
                    } else {
                        //主队
                        add(DataAnalysis.Technical.createNoMoreDataBar())
                    }
                } ?: let {
                    //主队
                    add(DataAnalysis.Technical.createNoMoreDataBar())
                }

                add(DataAnalysis.Technical.createSubTitleBar(request.awayTeamName, request.awayTeamLogo))

                // This mirrors the home branch, reading index 1 and labelling the row with the
                // away team.
                this@toUiModel.getOrNull(1)?.let { homeFormation ->
                    if (award(homeFormation)) {
                        DataAnalysis.Technical.Coach(
                            homeFormation.name ?: return@let,
                            (
                                    if (homeFormation.age == 0) "--"
                                    else homeFormation.age.toString()
                                    ),
                            homeFormation.logo,
                            homeFormation.preferred_formation ?: "--"
                        ).run {
                            add(
                                DataAnalysis.Technical(
                                    teamName = request.awayTeamName,
                                    teamLogo = request.awayTeamLogo,
                                    coach = this
                                )
                            )
                        }
                    } else {
                        //客队
                        add(DataAnalysis.Technical.createNoMoreDataBar())
                    }
                } ?: let {
                    //客队
                    add(DataAnalysis.Technical.createNoMoreDataBar())
                }
            }
        }
    }

/**
 * Accepts a response only when its name is neither null nor empty, so a nameless coach shows as no
 * data.
 */
private fun award(response: TechnicalResponse): Boolean {
    if (response.name.isNullOrEmpty()) {
        return false
    }
    return true
}
