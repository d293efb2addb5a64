/*
 * Builds the OddsAnalysis odds tables for four market types keyed "eu", "asia", "bs" and "cr". The
 * four lists in handicapLists are the same instances held by the OddsAnalysis object, so every
 * later add shows up in the result. Input items are flattened first when the first item is of map
 * type. They are then grouped by company and by market type, and each company gets one Handicap
 * row per known type, filled with formatted pre-match or live odds and reciprocal rates. Finally
 * each list gets a title bar in front, or a title bar plus a no-data bar when it stayed empty.
 */
@file:JvmMultifileClass
@file:JvmName("LineupAnalysisResponseKT")

package com.welvarix.sport.sdk.core.network.entities.response

import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.OddsAnalysis
import com.welvarix.sport.sdk.core.network.utils.formatOdds
import com.welvarix.sport.sdk.core.network.utils.formatToOneDecimalRounding
import com.welvarix.sport.sdk.core.network.utils.toValidOdds

fun List<OddsAnalysisResponse>?.toUiModel(): OddsAnalysis {
    // 创建有序类型映射（保持顺序）
    val handicapLists = mutableMapOf<String, MutableList<OddsAnalysis.Handicap>>(
        "eu" to mutableListOf(),
        "asia" to mutableListOf(),
        "bs" to mutableListOf(),
        "cr" to mutableListOf()
    )

    // 初始化结果对象
    val oddsAnalysis = OddsAnalysis(
        eu = handicapLists["eu"] ?: mutableListOf(),
        asia = handicapLists["asia"] ?: mutableListOf(),
        overUnder = handicapLists["bs"] ?: mutableListOf(),
        cornerKick = handicapLists["cr"] ?: mutableListOf()
    )

    // 检查空数据情况
    if (this.isNullOrEmpty()) {
        // 为每种盘口类型添加默认数据
        handicapLists.keys.forEach { type ->
            handicapLists[type]?.addAll(listOf(
                OddsAnalysis.createTitleBar(type),
                OddsAnalysis.createNoMoreDataBar()
            ))
        }
        // With no input, each of the four lists holds just a title bar and a no-data bar.
        return oddsAnalysis
    }

    // 处理包含map类型的数据
    val firstItem = this.firstOrNull()
    // Only the first item decides the path. If it is of map type, every item goes through
    // adaptMapTypeOdds, and an item whose adaptation returns null adds nothing.
    val processedList = if (firstItem?.isMapOddsType() == true) {
        this.flatMap { it.adaptMapTypeOdds() ?: emptyList() }
    } else {
        this
    }

    // 按公司分组
    val groupedByCompany = processedList.groupBy { it.company_name }

    // 为每个公司处理盘口数据
    groupedByCompany.forEach { (_, items) ->
        // 按盘口类型分组
        val typeGroups = items.groupBy { it.type }

        // 处理每个盘口类型
        typeGroups.forEach { (type, oddsList) ->
            if (type.isNullOrEmpty() || !handicapLists.containsKey(type)) return@forEach

            // 创建当前盘口项，除公司、类型、比分外其余字段初始化为--
            val currentHandicap = OddsAnalysis.Handicap(
                UIComponentIdentifier.CONTENT,
                "--",
                type,
                "",
                "--", "--", "--", "--", "--", "--",
                false,
                "--", "--", "--", "--", "--", "--"
            )

            // 处理每个赔率数据
            oddsList.forEach { item ->
                val (
                    homeOdds,     // 主队赔率
                    handicap,     // 盘口值
                    awayOdds,     // 客队赔率
                    lockStatus    // 锁定状态
                ) = item.createOddsList()

                var homeWinOuterValues = 0.0
                var awayWinOuterValues = 0.0
                var avgWinOuterValues = 0.0

                // Rates are computed only when home odds, away odds and handicap are all
                // non-empty; otherwise the row's rate fields stay as they were.
                if (homeOdds.isNotEmpty() && awayOdds.isNotEmpty() && handicap.isNotEmpty()) {
                    val homeOddsV = homeOdds.toValidOdds()
                    val awayOddsV = awayOdds.toValidOdds()
                    val handicapV = handicap.toValidOdds()
                    // 赔付率=1/赔率*100%
                    homeWinOuterValues = 1.0 / homeOddsV  //主胜赔付率
                    awayWinOuterValues = 1.0 / awayOddsV  //客胜赔付率
                    // Only for "eu" is the middle value treated as a third price whose reciprocal
                    // joins the total; for the other types it adds 0.
                    val handicapOuterValues = if (type == "eu") 1.0 / handicapV else 0.0  //盘口值对应赔付率
                    // Example: eu values 2.0, 4.0 and 4.0 give 0.5 + 0.25 + 0.25 = 1.0, shown as
                    // 100.0%.
                    avgWinOuterValues = homeWinOuterValues + awayWinOuterValues + handicapOuterValues // 总赔付率

                    // 赛中与赛前分别记录赔付率
                    if (!item.isNotStartedHandicap()) {
                        // Live items write the live rate fields and pre-match items the plain
                        // ones, so one row can hold both phases.
                        currentHandicap.apply {
                            liveHomeWinRate = "${(homeWinOuterValues * 100).formatToOneDecimalRounding()}%"
                            liveAwayWinRate = "${(awayWinOuterValues * 100).formatToOneDecimalRounding()}%"
                            liveRestitutionRate = "${(avgWinOuterValues * 100).formatToOneDecimalRounding()}%"
                        }
                    }else{
                        currentHandicap.apply {
                            homeWinRate = "${(homeWinOuterValues * 100).formatToOneDecimalRounding()}%"
                            awayWinRate = "${(awayWinOuterValues * 100).formatToOneDecimalRounding()}%"
                            restitutionRate = "${(avgWinOuterValues * 100).formatToOneDecimalRounding()}%"
                        }
                    }
                }

                // Every item in this type group writes into the same Handicap, so a later item
                // overwrites what an earlier item of the same phase set.
                if (!item.isNotStartedHandicap()) { // 赛中
                    currentHandicap.apply {
                        company = item.company_name
                        homeLiveOdds = homeOdds.formatOdds()
                        awayLiveOdds = awayOdds.formatOdds()
                        // Only eu handicap values are reformatted as odds; other types keep the
                        // raw handicap text.
                        liveHandicap = if (type == "eu") handicap.formatOdds() else handicap
                        // A live item without a score shows "0-0".
                        score = item.score ?: "0-0"
                        // Only the exact string "1" marks the row as locked, and showLockedView is
                        // set to match.
                        locked = lockStatus == "1"
                        showLockedView.set(locked)
                    }
                } else {  // 赛前
                    currentHandicap.apply {
                        company = item.company_name
                        this.homeOdds = homeOdds.formatOdds()
                        this.awayOdds = awayOdds.formatOdds()
                        this.handicap = if (type == "eu") handicap.formatOdds() else handicap
                        // Pre-match items clear the score and leave the lock fields untouched.
                        score = ""
                    }
                }
            }

            // 添加到对应类型的列表
            handicapLists[type]?.add(currentHandicap)
        }
    }

    // 添加标题栏和空数据提示
    handicapLists.forEach { (type, list) ->
        if (list.isEmpty()) {
            list.addAll(listOf(
                OddsAnalysis.createTitleBar(type),
                OddsAnalysis.createNoMoreDataBar()
            ))
        } else {
            // The title bar goes in at index 0 so it precedes the company rows, which keep their
            // grouping order.
            list.add(0, OddsAnalysis.createTitleBar(type))
        }
    }

    // This is the object built at the start, whose lists now hold all the rows.
    return oddsAnalysis
}
