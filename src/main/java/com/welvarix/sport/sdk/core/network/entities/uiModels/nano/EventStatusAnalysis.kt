/*
 * Holds the live statistics comparing a home and an away team for one event: a fixed soccer block,
 * a fixed basketball block and an open list of extra rows. Every nested type also implements
 * Serializable, because Java serialization of the outer object throws NotSerializableException if
 * any field's class does not.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels.nano

import java.io.Serializable

/**
 * Both sport blocks are required non-null values, so the one that does not apply must still be
 * given.
 */
data class EventStatusAnalysis(var title:String,var sportId: String,
                               var homeTeamName: String, var awayTeamName: String,
                               var soccer: Soccer, // 足球
                               var basketball: BasketBall, // 篮球
                               var otherDataStatistics: MutableList<OtherDataStatistics>
) :
        Serializable {
    data class Soccer(var dangerousOffense: Info, // 危险进攻
                      var possessionRate: Info, // 控球率
                      var yellowCardCount: Info, // 黄牌
                      var redCardCount: Info, // 红牌
                      var cornerKickCount: Info // 角球
    ) : Serializable
    data class BasketBall(var threePointShootingPercentage: Info, // 三分命中率
                          var shootingPercentage: Info, // 投篮命中率
                          var freeThrowPercentage: Info, // 罚球命中率
                          var foulCount: Info, //犯规
                          var remainingTimeouts: Info // 剩余暂停
    ) : Serializable
    // 其他统计数据
    data class OtherDataStatistics(
                                   var type: Int,
                                   var title: String,
                                   var maxValue: Int, // 用于判断两队进度条最大值
                                   var homeTeamValue: Int,
                                   var awayTeamValue: Int) :
            Serializable
    /**
     * Only title is required; text values default to "0" and progress values to 0. Text and
     * progress are stored separately, so the two need not agree.
     */
    data class Info(var title: String,
                    var homeTeam: String = "0", var awayTeam: String = "0",
                    var homeTeamProgressValue: Int = 0, // 主队进度值
                    var awayTeamProgressValue: Int = 0 // 客队进度值
    ) : Serializable
}
