/*
 * Holds match intelligence: a list of IntelligenceItem entries, five loosely typed good, bad and
 * neutral fields for home and away, an id, and four string-to-float maps. Each of the five getters
 * passes one loose field through parseItemList. That method accepts a JSON string, an already
 * parsed list, or any other object, and keeps the second element of each inner list as text.
 */
package com.live.shuoqiudi.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class MatchIntelligenceData(
    val list: List<IntelligenceItem>? = null,
    val away_good: Any? = null,
    val home_good: Any? = null,
    val away_bad: Any? = null,
    val home_bad: Any? = null,
    val neutral: Any? = null,
    val id: Double? = null,
    val home_10: Map<String, Float>? = null,
    val home_20: Map<String, Float>? = null,
    val away_10: Map<String, Float>? = null,
    val away_20: Map<String, Float>? = null
) {
    fun getHomeGoodList(): List<String> = parseItemList(home_good)
    fun getHomeBadList(): List<String> = parseItemList(home_bad)
    fun getAwayGoodList(): List<String> = parseItemList(away_good)
    fun getAwayBadList(): List<String> = parseItemList(away_bad)
    fun getNeutralList(): List<String> = parseItemList(neutral)

    // Each entry is a list whose second element is the text; any parse failure yields an empty list
    fun parseItemList(raw: Any?): List<String> {
        if (raw == null) return emptyList()
        return try {
            val list: List<List<Any?>> = when (raw) {
                is String -> {
                    if (raw.isBlank()) return emptyList()
                    val type = object : TypeToken<List<List<Any>>>() {}.type
                    Gson().fromJson(raw, type) ?: return emptyList()
                }
                is List<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    raw as List<List<Any?>>
                }
                else -> {
                    val type = object : TypeToken<List<List<Any>>>() {}.type
                    // Any other shape is serialized to JSON and parsed back as nested lists; a
                    // shape that does not fit throws and ends in the catch.
                    Gson().fromJson(Gson().toJson(raw), type) ?: return emptyList()
                }
            }
            // Example: [[1,"Injury"],[2,""],[3]] gives ["Injury"], because blank and missing
            // second elements are dropped.
            list.mapNotNull { item -> item.getOrNull(1)?.toString()?.takeIf { it.isNotBlank() } }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
