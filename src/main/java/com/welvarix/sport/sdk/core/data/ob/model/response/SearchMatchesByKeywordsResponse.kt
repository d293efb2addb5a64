/*
 * Models a keyword search result as Serializable data classes, grouping OBMatch lists under league
 * names and under team names.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

// 根据关键字搜索所有的赛事
data class SearchMatchesByKeywordsResponse(
    val `data`: Data,
    val pagedata: List<Any>
):Serializable{
/**
 * Each list here defaults to empty but is typed nullable, so callers must still handle null.
 */
data class Data(
    val league: List<League>? = emptyList(),
    val bowling: List<Any?>? = emptyList(),
    val team: List<Team>? = emptyList(),
    val teamH5: List<Any?>? = emptyList()
):Serializable {
    data class League(
        val leagueName: String,
        val matchList: List<OBMatch>
    ):Serializable


    data class Team(
        val matchList: List<OBMatch>,
        val teamName: String
    ):Serializable
}
}
