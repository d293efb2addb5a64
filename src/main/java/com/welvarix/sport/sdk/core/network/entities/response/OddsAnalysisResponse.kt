/*
 * Models one odds analysis record whose odds field arrives as a flat list, a list of rows, or a
 * map from type key to rows. The shape checks decide which branch isLocked, isNotStartedHandicap
 * and createOddsList take, always testing flat list first, then rows, then map. adaptMapTypeOdds
 * splits a map record into one record per key. These four readers catch exceptions and fall back
 * to false, null or a default list.
 */
package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

/**
 * 內建賽程服務-指定賽事賠率資料分析(主賠率或雙邊盤賠率)
 */
data class OddsAnalysisResponse(
    val company_name: String,
    val create_time: String,
    val match_id: Int,
    val odds: Any?,
    val score: String?,
    val type: String?
) : BaseMatchDataAnalysis(4), Serializable {
    /**
     * Returns null unless odds is a map. Each entry's key becomes type and its rows become odds,
     * and score comes from index 7 of the last row, or "" when that is missing. The cast checks
     * only that odds is a Map, so rows of another shape throw inside the mapping and yield null.
     */
    fun adaptMapTypeOdds(): List<OddsAnalysisResponse>? {
        try {
            if (!isMapOddsType()) return null
            return (odds as? Map<String, List<List<*>>>)?.run {
                map {
                    val (analysisType, oddsList) = it
                    OddsAnalysisResponse(
                        company_name,
                        create_time,
                        match_id,
                        oddsList,
                        oddsList.lastOrNull()?.getOrNull(7)?.toString() ?: "",
                        analysisType
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    //先用string list解析
    fun isStringListOddsType(): Boolean {
        // An empty list counts as this shape too, since its null first element is not a List.
        if (odds is List<*>) {
            val firstElement = odds.firstOrNull()
            return firstElement !is List<*> //不是List<List<String>>這種形態
        }
        return false
    }

    //再用array list解析
    fun isArrayListOddsType(): Boolean {
        if (odds is List<*>) {
            val firstElement = odds.firstOrNull()
            return firstElement is List<*>
        }
        return false
    }

    fun isMapOddsType(): Boolean = odds is Map<*, *>

    fun isLocked(): Boolean {
        return try {
            when {
                isStringListOddsType() -> {
                    (odds as List<*>).getOrNull(2)?.run {
                        (this as? String)?.split(",")?.run {
                            // The flag is the fourth comma-separated field of the string at index
                            // 2; with fewer fields it defaults to "0", so "a,b,c" is not locked.
                            val status = if (3 < size) get(3) else "0"
                            return status == "1"
                        }
                    } ?: false
                }

                // Only the first element was checked to be a list, so a last element of another
                // type throws on the cast and yields false.
                isArrayListOddsType() -> {
                    (odds as List<*>).lastOrNull()?.run {
                        (this as List<*>).getOrNull(  //6代表序号[6]的“locked”参数
                            6
                        )?.toString()
                    }.run {
                        return this == "1"
                    }
                }

                isMapOddsType() -> {
                    // When the row under type is missing or shorter than 7, createOddsList returns
                    // its default, whose fourth field "1" makes such a map record read as locked.
                    createOddsList()[3].run {
                        return this == "1" //4代表序号[3]的“locked”参数
                    }
                }

                else -> false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /*
     * 盘口状态值不为1时视为未开盘；状态缺失或无数据时返回false
     * */
    fun isNotStartedHandicap(): Boolean {
        // A status counts as started only when it is the number 1, compared as 1.0, or the string
        // "1"; a null or other type gives false.
        return try {
            when {
                isStringListOddsType() -> {
                    (odds as? List<*>)?.lastOrNull().run {
                        when (this) {
                            is Number -> return toDouble() != 1.0 // 判断 Number 类型的值
                            is String -> return this != "1" // 判断 String 类型的值
                            else -> false
                        }
                    }
                }

                isArrayListOddsType() -> {
                    if ((odds as? List<*>)?.size ?: 0 < 1) return false
                    (odds as? List<*>)?.lastOrNull()?.run {
                        (this as List<*>).getOrNull(5)?.run {
                            when (this) {
                                is Number -> return toDouble() != 1.0 // 判断 Number 类型的值
                                is String -> return this != "1" // 判断 String 类型的值
                                else -> false
                            }

                        }
                    } ?: false
                }

                isMapOddsType() -> {
                    // Reads only the rows under this record's own type, so a type missing from the
                    // map gives false.
                    val odds =
                        (odds as? Map<String, List<List<*>>>)?.get( //即map.odds[type]
                            type
                        ) ?: return false

                    if (odds.size < 1) return false

                    odds.lastOrNull()?.run {  //tes odds if null or 1.0/1 then return false; else return true
                        this.getOrNull(5)?.run {
                            when (this) {
                                is Number -> return toDouble() != 1.0 // 判断 Number 类型的值
                                is String -> return this != "1" // 判断 String 类型的值
                                else -> false
                            }
                        }
                    } ?: false
                }

                else -> false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The flat-list branch keeps however many fields the split yields, so "a,b" gives two items,
     * unlike the four taken from indices 2, 3, 4 and 6 of a row.
     */
    fun createOddsList(): List<String> {
        // Fallback for missing or short data; its last field "1" is read by isLocked as locked.
        val defaultList = listOf("", "", "", "1")
        return try {
            when {
                isStringListOddsType() -> {
                    (odds as? List<*>)?.getOrNull(2)?.run {
                        (this as? String)?.split(",")
                    } ?: defaultList
                }

                isArrayListOddsType() -> {
                    val array = (odds as? List<*>)?.lastOrNull()?.run {
                        (this as List<*>)
                    }
                    if ((array
                            ?: return defaultList).size < 7
                    ) return defaultList
                    listOf(array[2].toString(), array[3].toString(), array[4].toString(), array[6].toString())
                }

                isMapOddsType() -> {
                    // 处理 Map 类型
                    val list = (odds as? Map<String, List<List<*>>>)?.get(
                        type
                    )
                        ?.lastOrNull()
                    if ((list?.size ?: 0) < 7) return defaultList
                    listOf(
                        list?.get(2).toString(),
                        list?.get(3).toString(),
                        list?.get(4).toString(),
                        list?.get(6).toString()
                    )
                }

                else -> defaultList
            }
        } catch (e: Exception) {
            e.printStackTrace()
            defaultList
        }
    }
}
